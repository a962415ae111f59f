/*
 * An activity that shows a three-page ViewPager of GonFengDaoFragment pages, with header buttons,
 * a music switch and a popup menu. On first creation it copies record values from the
 * "QIFUTAI_PREFERENCE" preferences into the database one time only. On resume it syncs local data
 * through QiFuUtils, and for a logged-in member it fetches the latest records on a pool thread.
 * Those results come back to the main thread through mHandler, are written to the database, and
 * only then is the pager built. Background music is the BgMusic service, and its on or off state
 * is kept in the "Music" preferences under "isStopMusic".
 */
package com.talvirio.overseas.ui.qifu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FragmentAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.GongFengBen;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.GuiRenBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.service.BgMusic;
import com.talvirio.overseas.service.DaoGongFenService;
import com.talvirio.overseas.ui.qifu.wishinglamp.ChooseQifuTypeActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick handles all header buttons, page icons and the tip image by view id, while the
 * hosted fragments report back through onFragmentInteraction.
 */
public class GonFengDao extends BaseActivity implements
        OnFragmentInteractionListener, OnClickListener {

    /**
     * Request code for the chooser started from the popup; onActivityResult acts only on results
     * that carry this same code.
     */
    private int qifuType = 300;
    private ImageView qifu_return;// 返回
    /**
     * True means music is off. It is loaded from preferences with default true and flipped by the
     * music button. Before leaving for another screen it is also set to true in memory only, so
     * onPause, finish and onBackPressed skip stopping BgMusic.
     */
    private boolean isStopMusic = false;
    /**
     * Set by onPause when it stops playing music, then cleared by getMusic on the next resume, so
     * the service is restarted only after this screen paused it itself.
     */
    private boolean isOnRestarMusic = false;
    private boolean isRunning = false;

    private ImageView button_share;
    private ImageView qifu_quick;
    private ImageView fo_page01, fo_page02, fo_page03;
    /**
     * Memory and disk caching are both off; these options are used only for the tip image.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisc(false).build();

    /**
     * Opened in upGuiRenData; it holds the old record values and the "isUpDB" flag that guards the
     * copy.
     */
    private SharedPreferences shared;// 存贮是否需要更新贵人
    private SharedPreferences.Editor editor;

    /**
     * The message what value that MemberLastGuiRen uses to pass its result to mHandler.
     */
    public static final int GET_DATA = 1;
    private String MemberId;
    /**
     * Taken from the launching intent; false when the extra is absent.
     */
    private boolean isNeedShowTips;
    private ImageView ivGlide;
    private View view_glide;
    /**
     * Intent extra key that a caller sets to true to ask for the tip overlay.
     */
    public static final String IS_NEED_SHOW_TIP = "isNeedShowTip";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.gon_feng_dao);
        MobclickAgent.onEvent(this, "OpenQifu");
        // Read before viewInfo, because viewInfo uses it to decide whether to show the tip
        // overlay.
        isNeedShowTips = getIntent().getBooleanExtra(IS_NEED_SHOW_TIP, false);
        MemberId = UserUtils.getMemberId(this);
        viewInfo();
        // The pager is not built here; the first onResume builds it through getGuiRen.
        upGuiRenData();
        setTitleVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("祈福台-道教首页");
        MobclickAgent.onResume(this); // 统计时长
        getMusic();
        // On each resume, stored music state is restored first, then local data is refreshed. The
        // pager is built only while isGetData is false. Only setContent sets that flag, so a
        // resume after an offline, null or failed load tries again.
        getGuiRenList();
        getIncenseData();
        if (!isGetData) {
            getGuiRen();
        }
    }

    private void upGuiRenData() {
        // 当QIFUTAI_PREFERENCE表的isUpDB为false时,把偏好里的贵人数据写入数据库
        shared = getSharedPreferences("QIFUTAI_PREFERENCE", MODE_PRIVATE);
        editor = shared.edit();
        long xiongListTime = shared.getLong("xiaongListTiem", 0);
        GuiRenRecordDBManage manage = new GuiRenRecordDBManage(this);
        // Runs only while "isUpDB" is false. Each id of 0 means that slot is empty and is skipped.
        if (!shared.getBoolean("isUpDB", false)) {
            // 贵人ID,记录ID,供奉次数.Location(0:左贵人1：右贵人)
            int gID01 = shared.getInt("guiren_id_1", 0);
            int gID02 = shared.getInt("guiren_id_2", 0);
            int guiRenRecord01 = shared.getInt("gui_ren_log01", 0);
            int guiRenRecord02 = shared.getInt("gui_ren_log02", 0);
            int totalTimes01 = shared.getInt("worship_times_1", 0);
            int totalTimes02 = shared.getInt("worship_times_2", 0);

            // The record id is the guiren id's digits followed by the current milliseconds; for
            // example, id 7 at 123456 ms gives "7123456".
            String recordId01 = "" + gID01 + System.currentTimeMillis();
            if (gID01 > 0) {
                GuiRen guiRen01 = new GuiRen();
                guiRen01.setMemberId(UserUtils.getMemberId(GonFengDao.this));
                guiRen01.setId(guiRenRecord01);
                guiRen01.setGuiRenId(gID01);
                guiRen01.setDuration(totalTimes01);
                // Location 0 marks the left slot, as the comment above says; the second record
                // below uses 1 for the right slot.
                guiRen01.setLocation(0);
                guiRen01.setAddTime(xiongListTime);
                guiRen01.setRecordId(recordId01);
                guiRen01.setShangxiangTime(xiongListTime);
                manage.addGuiRenList(guiRen01);
            }

            if (gID02 > 0) {
                String recordId02 = "" + gID02 + System.currentTimeMillis();
                GuiRen guiRen02 = new GuiRen();
                guiRen02.setMemberId(UserUtils.getMemberId(GonFengDao.this));
                guiRen02.setId(guiRenRecord02);
                guiRen02.setGuiRenId(gID02);
                guiRen02.setDuration(totalTimes02);
                guiRen02.setLocation(1);
                guiRen02.setAddTime(xiongListTime);
                guiRen02.setRecordId(recordId02);
                guiRen02.setShangxiangTime(xiongListTime);
                manage.addGuiRenList(guiRen02);
            }
            manage.closeDb();
            // The flag is committed even when both ids were 0, so later launches skip this whole
            // block.
            shared.edit().putBoolean("isUpDB", true).commit();
        }
    }

    private void viewInfo() {
        qifu_return = (ImageView) findViewById(R.id.qifu_return);
        button_share = (ImageView) findViewById(R.id.qifu_share);
        content_viewPage = (ViewPager) findViewById(R.id.content_viewPage);
        qifu_quick = (ImageView) findViewById(R.id.qifu_quick);

        fo_page01 = (ImageView) findViewById(R.id.fo_page01);
        fo_page02 = (ImageView) findViewById(R.id.fo_page02);
        fo_page03 = (ImageView) findViewById(R.id.fo_page03);

        ivGlide = (ImageView) ViewUtls.find(this, R.id.iv_glide);
        view_glide = ViewUtls.find(this, R.id.view_glide);
        if (isNeedShowTips) {
            boolean isFirstEnterQifu = SharedPreferencesUtil.getBoolean(this,
                    "isFirstEnterQifu", true);
            int enterQifuTime = SharedPreferencesUtil.getInt(this,
                    "enterQifuTime");
            // Shown while the stored counter is below 3. Only a tap on the tip raises the counter,
            // so the tip keeps appearing until it has been tapped away three times.
            if (enterQifuTime < 3) {// 需要展示提示,但最多展示3次
                ImageLoader.getInstance().displayImage("drawable://" + 353239467, ivGlide, options);
                SharedPreferencesUtil.putInt(this,
                        "qifuType", 0);
                ivGlide.setVisibility(View.VISIBLE);
                view_glide.setVisibility(View.VISIBLE);
            }
        }

        // Same key and default as getMusic. With nothing stored, music counts as off and the
        // service is not started.
        isStopMusic = getSharedPreferences("Music", MODE_PRIVATE).getBoolean(
                "isStopMusic", true);
        if (!isStopMusic) {
            startService(new Intent(this, BgMusic.class));
            qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
        } else {
            qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
        }

        fo_page01.setOnClickListener(this);
        fo_page02.setOnClickListener(this);
        fo_page03.setOnClickListener(this);
        qifu_return.setOnClickListener(this);
        button_share.setOnClickListener(this);
        qifu_quick.setOnClickListener(this);
        ivGlide.setOnClickListener(this);

        // Hidden at first; getGuiRen shows it again during a remote fetch.
        setProgressVisibility(View.GONE);
    }

    /**
     * The pages get arguments 0, 2 and 4, while their pager positions are 0, 1 and 2. Those
     * positions match fo_page01 to fo_page03 and the cases in setPageIcon.
     */
    private void setContent() {
        fList = new ArrayList<Fragment>();
        Fragment fragment01 = GonFengDaoFragment.newInstance(0, "");
        Fragment fragment02 = GonFengDaoFragment.newInstance(2, "");
        Fragment fragment03 = GonFengDaoFragment.newInstance(4, "");
        fList.add(fragment01);
        fList.add(fragment02);
        fList.add(fragment03);

        manager = getSupportFragmentManager();
        fAdapter = new FragmentAdapter(manager, fList);
        content_viewPage.setAdapter(fAdapter);
        // A limit of 3 covers more than the two neighbours a three-page pager can have, so swiping
        // never destroys a page.
        content_viewPage.setOffscreenPageLimit(3);
        content_viewPage.setOnPageChangeListener(new TestPagerListener());
        // Marks the pager as built so that onResume stops calling getGuiRen.
        isGetData = true;
    }

    class TestPagerListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps mPosition and the icons in step after a swipe. It also fires when an icon
            // click calls setCurrentItem, which repeats the same setPageIcon call.
            mPosition = arg0;
            setPageIcon(arg0);
        }

    }

    /**
     * 获取会员最近的贵人供奉记录
     */
    class MemberLastGuiRen implements Runnable {

        @Override
        public void run() {
            // Blocks on this pool thread for the web call. The result, which may be null, travels
            // in the message bundle under "result", so parsing and UI work run in mHandler on the
            // main thread.
            String result = WebServiceData.MemberLastGuiRen(GonFengDao.this);
            Message message = mHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = GET_DATA;
            mHandler.sendMessage(message);
        }
    };

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Fragments send fixed content URIs to show or hide the progress indicator. Any other URI
        // may carry isStopMusic=true, which marks music off in memory only, without saving it, so
        // leaving this screen will not stop BgMusic.
        if (uri.toString()
                .equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals(
                "content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        } else {
            String isStop = uri.getQueryParameter("isStopMusic");
            if (isStop != null && isStop.equals("true")) {
                isStopMusic = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qifu_return:
                onBackPressed();
                break;
            case R.id.qifu_share:
                MobclickAgent.onEvent(this, "Dao_Huajian");
                // If the popup is showing, close it
                if (popuWindow != null && popuWindow.isShowing()) {
                    popuWindow.dismiss();
                    popuWindow = null;
                } else {
                    showPopupWindow();
                }
                break;

            case R.id.qifu_quick:
                MobclickAgent.onEvent(this, "qifu_dao_music");
                EventBus.getDefault().post(
                        new FirebaseEventData("qifu_dao_music", "祈福台-道教-音乐开关"));
                // Toggles both the service and the icon. The new state is committed so that
                // getMusic and the next onCreate read it.
                if (isStopMusic) {
                    isStopMusic = false;
                    qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
                    startService(new Intent(this, BgMusic.class));
                } else {
                    isStopMusic = true;
                    stopService(new Intent(this, BgMusic.class));
                    qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
                }
                getSharedPreferences("Music", MODE_PRIVATE).edit()
                        .putBoolean("isStopMusic", isStopMusic).commit();
                break;

            case R.id.fo_page01:
                // Clicking the page already shown does nothing. mPosition is set before
                // setCurrentItem, so onPageSelected sees the same index.
                if (mPosition != 0) {
                    mPosition = 0;
                    setPageIcon(mPosition);
                    content_viewPage.setCurrentItem(mPosition);
                }
                break;

            case R.id.fo_page02:
                if (mPosition != 1) {
                    mPosition = 1;
                    setPageIcon(mPosition);
                    content_viewPage.setCurrentItem(mPosition);
                }
                break;

            case R.id.fo_page03:
                if (mPosition != 2) {
                    mPosition = 2;
                    setPageIcon(mPosition);
                    content_viewPage.setCurrentItem(mPosition);
                }
                break;
            case R.id.iv_glide:
                ivGlide.setVisibility(View.GONE);
                view_glide.setVisibility(View.GONE);
                // Read, add one, write back: this is the counter that viewInfo compares against 3.
                SharedPreferencesUtil.putBoolean(this,
                        "isFirstEnterQifu", false);
                SharedPreferencesUtil.putInt(this,
                        "enterQifuTime",
                        SharedPreferencesUtil.getInt(this,
                                "enterQifuTime") + 1);
                break;
            default:
                break;
        }
    }

    /**
     * The selected page's icon gets the "2" image and the other two get the "3" image. An index
     * outside 0 to 2 leaves all icons unchanged.
     */
    private void setPageIcon(int arg0) {
        switch (arg0) {
            case 0:
                fo_page01.setBackgroundResource(R.mipmap.daodetianzun2);
                fo_page02.setBackgroundResource(R.mipmap.xunbaotianzun3);
                fo_page03.setBackgroundResource(R.mipmap.yuanshitianzun3);
                break;
            case 1:
                fo_page01.setBackgroundResource(R.mipmap.daodetianzun3);
                fo_page02.setBackgroundResource(R.mipmap.xunbaotianzun2);
                fo_page03.setBackgroundResource(R.mipmap.yuanshitianzun3);
                break;
            case 2:
                fo_page01.setBackgroundResource(R.mipmap.daodetianzun3);
                fo_page02.setBackgroundResource(R.mipmap.xunbaotianzun3);
                fo_page03.setBackgroundResource(R.mipmap.yuanshitianzun2);
                break;
        }
    }

    /**
     * Treats its argument as a page index. For example, setDuration(1) highlights the second icon
     * but does not move the pager.
     */
    public void setDuration(int times) {
        setPageIcon(times);
    }

    private void getGuiRenList() {
        QiFuUtils qiFuUtils = new QiFuUtils(this);
        // The flag is kept per locale with default true, so the first visit in a locale always
        // fetches. Fetching is skipped only when QiFuUtils reports data and the flag is false.
        String key = DeviceUtils.getLocales(this)
                + "dao_jiao_up_data";
        boolean isDo = SharedPreferencesUtil.getBoolean(this, key, true);
        if (qiFuUtils.getIsDataToGuiRen() && !isDo) {

        } else {
            if (CheckNet.isNetworkConnected(this)) {
                qiFuUtils.getGuiRen();
            } else {
                // When offline and a fetch is needed, the user is prompted to turn on the network.
                CheckNet.showOpenNetwork(this);
            }
        }
    }

    /**
     * Logged in: shows progress and queues MemberLastGuiRen. Not logged in: builds the pager at
     * once with no remote records. Offline: prompts, and the pager stays unbuilt until a later
     * resume with a connection.
     */
    private void getGuiRen() {
        if (CheckNet.isNetworkConnected(this)) {
            if (UserUtils.isLanded(this)) {
                setProgressVisibility(View.VISIBLE);
                ThreadPoolManager.getsInstance().execute(new MemberLastGuiRen());
            } else {
                setContent();
            }
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * 获取上香记录
     */
    private void getIncenseData() {
        QiFuUtils qiFuUtils = new QiFuUtils(this);
        // Same per-locale key as getGuiRenList. Unlike that method, a needed fetch while offline
        // is skipped without a prompt.
        String key = DeviceUtils.getLocales(this)
                + "dao_jiao_up_data";
        boolean isDo = SharedPreferencesUtil.getBoolean(this, key, true);
        if (qiFuUtils.getIsDataToIncense() && !isDo) {
            // 已登录时获取上香记录
            if (UserUtils.isLanded(this)) {
                // With local data present and the flag false, only the logs are loaded, and only
                // for a logged-in member.
                qiFuUtils.getIncenseLog();
            }
        } else {
            if (CheckNet.isNetworkConnected(this)) {
                qiFuUtils.getIncense();
            }
        }
    }

    /**
     * Called on the main thread from mHandler. A null result returns early and hides progress
     * itself, because the finally below covers only the try block; setContent is not reached, so
     * the next resume asks again.
     */
    protected void MemberGuiRenParseData(String result) {
        System.out.println("拿到贵人供奉记录: " + result);
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(result);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // Each array element is one slot. Its Location is copied onto every log in
                    // that element's TributeLogList.
                    int location = object.optInt("Location");
                    JSONObject objectL = object.optJSONObject("Left");
                    JSONObject objectR = object.optJSONObject("Right");
                    Gson gson = new Gson();
                    GuiRenBen renBenL = null, renBenR = null;
                    // A missing or empty Left or Right object leaves that side null, so the
                    // matching RecordIdL or RecordIdR on the logs is 0.
                    if (objectL != null && objectL.length() > 0) {
                        renBenL = gson.fromJson(objectL.toString(), GuiRenBen.class);
                        QiFuUtils.upGuiRen(this, renBenL);
                    }
                    if (objectR != null && objectR.length() > 0) {
                        renBenR = gson.fromJson(objectR.toString(), GuiRenBen.class);
                        QiFuUtils.upGuiRen(this, renBenR);
                    }
                    JSONArray tributeLogList = object
                            .optJSONArray("TributeLogList");
                    if (tributeLogList != null && tributeLogList.length() > 0) {
                        Gson gson1 = new Gson();
                        Type listType = new TypeToken<List<GongFengBen>>() {
                        }.getType();
                        List<GongFengBen> gongFengBens = gson1.fromJson(
                                tributeLogList.toString(), listType);
                        // Each log is completed before the batch write: it gets location, date,
                        // upload set to 1, both side ids, a numeric date and the MemberId read in
                        // onCreate.
                        for (int j = 0; j < gongFengBens.size(); j++) {
                            GongFengBen gongFengBen = gongFengBens.get(j);
                            gongFengBen.setLocation(location);
                            gongFengBen.setData(QiFuUtils
                                    .getCurrentData(gongFengBen.getTime()));
                            gongFengBen.setUpload(1);
                            gongFengBen
                                    .setRecordIdL((renBenL != null) ? renBenL
                                            .getGuiRenId() : 0);
                            gongFengBen
                                    .setRecordIdR((renBenR != null) ? renBenR
                                            .getGuiRenId() : 0);
                            // A formatted date that is not all digits makes parseInt throw. The
                            // catch below then ends the parse early, and setContent is skipped.
                            gongFengBen.setDateInt(Integer
                                    .parseInt(TimeUtil.getToDate(gongFengBen
                                            .getTime())));
                            gongFengBen.setMemberId(MemberId);
                        }
                        RecordDBOperator operator = new RecordDBOperator(this);
                        operator.upShangXiaong(gongFengBens);
                    }
                }
            } else {
                // An empty array starts DaoGongFenService, and the pager is still built just
                // after.
                startService(new Intent(this, DaoGongFenService.class));
            }
            setContent();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for both success and exception, so progress never stays visible after a parse.
            setProgressVisibility(View.GONE);
        }
    }

    private void sendShare() {
    }

    /**
     * Null until the first popup is created; each close path in this class sets it back to null.
     */
    PopupWindow popuWindow = null;
    private FragmentManager manager;
    private FragmentAdapter fAdapter;
    private List<Fragment> fList = null;
    private FragmentTransaction transaction;
    private String[] fTages = {"Fragment01", "Fragment02", "Fragment03"};
    private ViewPager content_viewPage;
    /**
     * Current pager position, from 0 to 2, kept in step by onPageSelected and the icon clicks.
     */
    private int mPosition = 0;
    private boolean isGetData = false;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. The activity is
     * created on the main thread, so handleMessage runs there and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case GET_DATA: // 贵人供奉记录
                    String result = msg.getData().getString("result");
                    MemberGuiRenParseData(result);
                    break;

                default:
                    break;
            }
        }
    };

    @SuppressLint("InflateParams")
    private void showPopupWindow() {
        // A fresh content view is inflated on every call. A new PopupWindow is built only when the
        // field is null, and it is not focusable.
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View popupView = mLayoutInflater.inflate(
                R.layout.qifu_popupwindow, null);
        TextView button01 = (TextView) popupView
                .findViewById(R.id.qiuf_popu_but01);
        TextView button02 = (TextView) popupView
                .findViewById(R.id.qiuf_popu_but02);
        TextView button03 = (TextView) popupView
                .findViewById(R.id.qiuf_popu_but03);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_wishing_lamp);
        TextView tvWishLamp = (TextView) popupView.findViewById(R.id.tv_wishing_lamp);
        tvWishLamp.setText(getString(R.string.wishing_lamp_text1));
        button03.setVisibility(View.GONE);
        if (popuWindow == null)
            popuWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, false);
        // Resets the "qifuType" preference to 0, then opens the chooser for a result with request
        // code qifuType.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GonFengDao.this, "Wish_choose");
                // Setting this in memory before leaving makes onPause leave BgMusic playing while
                // the next screen is open.
                isStopMusic = true;
                SharedPreferencesUtil.putInt(GonFengDao.this, "qifuType", 0);
                Intent intent = new Intent();
                intent.setClass(GonFengDao.this, ChooseQifuTypeActivity.class);
                startActivityForResult(intent, qifuType);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        button01.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isStopMusic = true;
                Intent intent = new Intent();
                intent.setClass(GonFengDao.this, QiFiRecordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        button02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
                popuWindow = null;
                setProgressVisibility(View.VISIBLE);
            }
        });
        button03.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
                popuWindow = null;
                mHandler.sendEmptyMessage(12);
            }
        });
        // Outside touch plus a background drawable lets a tap outside close the popup. Because it
        // is not focusable, touches still reach the rest of the screen.
        popuWindow.setOutsideTouchable(true);
        // 如果不设置PopupWindow的背景，有时是点击外面无法dismiss的
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        popuWindow.setBackgroundDrawable(dw);
        // 设置非PopupWindow区域可触摸，
        popuWindow.setFocusable(false);
        // Anchored directly below the share button with no offset.
        popuWindow.showAsDropDown(button_share, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == qifuType) {
            // Result 302 opens WishingLampActivity and 303 opens GongFengFo, each then closing
            // this screen. Any other result code leaves this screen as it is.
            switch (resultCode) {
                case 302: // 许愿灯
                    // onActivityResult runs before onResume, so this reload replaces the in-memory
                    // true set by the popup. The onBackPressed below then stops BgMusic only if
                    // the saved state says music is on.
                    getMusic();
                    startActivity(new Intent(this, WishingLampActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                case 303: // 供奉佛
                    getMusic();
                    startActivity(new Intent(this, GongFengFo.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Always reloads the saved flag. It restarts the service and refreshes the icon only after
     * onPause stopped playback, so the resume right after onCreate just reads the flag.
     */
    private void getMusic() {
        isStopMusic = getSharedPreferences("Music", MODE_PRIVATE).getBoolean("isStopMusic", true);
        if (isOnRestarMusic) {
            isOnRestarMusic = false;
            if (!isStopMusic) {
                startService(new Intent(this, BgMusic.class));
                qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
            } else {
                qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("祈福台-道教首页");
        MobclickAgent.onPause(this);
        // Stops music only while it is on, and records that it should come back on the next
        // resume.
        if (!isStopMusic) {
            stopService(new Intent(this, BgMusic.class));
            isOnRestarMusic = true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Same check as onPause, so music the user left on does not outlive this screen.
        if (!isStopMusic) {
            stopService(new Intent(this, BgMusic.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press while the popup is showing only closes it; the next one leaves the
        // screen.
        if (popuWindow != null && popuWindow.isShowing()) {
            popuWindow.dismiss();
            popuWindow = null;
        } else {
            if (!isStopMusic) {
                stopService(new Intent(this, BgMusic.class));
            }
            // The exit animation is set before super.onBackPressed finishes the activity.
            overridePendingTransition(R.anim.day_push_right_in01,
                    R.anim.day_push_right_out);
            super.onBackPressed();
        }

    }

}
