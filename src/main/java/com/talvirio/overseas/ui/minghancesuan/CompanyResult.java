/*
 * Shows the result of a company-name calculation. The name from the company_name extra is sent to
 * a web service, and the JSON reply fills in a score, a WxStr-based icon, a ZyStr text and a list
 * of section texts. onCreate posts message 0 with a 50 ms delay, so the main-thread handler runs
 * init, which wires listeners and, if the network is up, starts a worker thread whose reply
 * returns as message 2 to parseData. The name and score, joined as 'name#score', key the favourite
 * stored in NameDBManage under type '2'. The first back press runs showPacks, and only a later one
 * leaves the screen.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CesuanAdapter;
import com.talvirio.overseas.ben.CesuanBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.SmallBang;
import com.talvirio.overseas.widgets.SmallBangListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompanyResult extends BaseActivity {
    /**
     * 公司名测算结果页面布局
     */
    private LinearLayout company_result_layout;
    private ImageView company_result_return, activity_share;// 返回 ,收藏
    private String companyName;// 用户输入的公司名
    private InputMethodManager imm;
    /**
     * Loop flag for the request thread. The thread clears it after one pass, and closeRun clears
     * it so that a thread which has not yet entered its loop sends no request.
     */
    private boolean isRun = false;
    /**
     * Opened in onCreate, then closed and set to null in onDestroy.
     */
    NameDBManage nameDB;
    private TextView company_result_name, company_result_score, company_result_wx,
            company_result_zy;
    /**
     * Attached to the window in init and used by collect for the burst animation on the favourite
     * icon.
     */
    private SmallBang mSmallBang;
    private ImageView company_result_image;// 底部图片

    private RecyclerView recyclerView;
    private TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_result);
        nameDB = new NameDBManage(this);
        MobclickAgent.onEvent(this, "useGSMCS");
        companyName = getIntent().getStringExtra("company_name");
        //设置头部标题
        setTitleContent(getString(R.string.company_result_text1), View.GONE, View.VISIBLE);
        imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // init is not called directly; the handler runs it 50 ms later on the main thread.
        handler.sendEmptyMessageDelayed(0, 50);

    }

    /**
     * Runs from handler message 0. Any exception while finding views or starting the thread is
     * printed, and the only other effect is that the progress indicator is hidden.
     */
    private void init() {

        try {
            company_result_layout = (LinearLayout) findViewById(R.id.company_result_layout);

            company_result_return = (ImageView) findViewById(R.id.activity_return01);
            activity_share = (ImageView) findViewById(R.id.activity_share);
            activity_share.setImageResource(R.mipmap.topsc1);


            mSmallBang = SmallBang.attach2Window(this);
            company_result_name = (TextView) findViewById(R.id.company_result_name);
            company_result_score = (TextView) findViewById(R.id.company_result_score);
            company_result_wx = (TextView) findViewById(R.id.company_result_wx);
            company_result_zy = (TextView) findViewById(R.id.company_result_zy);
            company_result_image = (ImageView) findViewById(R.id.company_result_image);

            recyclerView = (RecyclerView) ViewUtls.find(this, R.id.recycleview);
            //设置不自动滚动
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);

            tvShare = (TextView) ViewUtls.find(this, R.id.tv_share);


            // 设置监听
            DreamOnclick onclick = new DreamOnclick();
            tvShare.setOnClickListener(onclick);
            company_result_return.setOnClickListener(onclick);
            activity_share.setOnClickListener(onclick);
            company_result_layout.setOnClickListener(onclick);
            ViewUtls.find(this,R.id.iv_qiming).setOnClickListener(onclick);
            ViewUtls.find(this,R.id.iv_share).setOnClickListener(onclick);

            // 检查网络是否连接
            if (CheckNet.isNetworkConnected(this)) {// 网络已连接
                isRun = true;
                // The request runs off the main thread, and its result comes back through the
                // handler as message 2.
                new Thread(run).start();
            } else {// 未连接
                Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Stays -1 until parseData reads a reply, and collect does nothing while it is -1. A reply
     * without Score sets it to 0.
     */
    private int Score=-1;

    /**
     * 用户点击右上角的收藏图片，收藏或取消收藏
     */
    private void collect(View v) {
        if (Score==-1){
            return;
        }

        String collect_name = companyName + "#" + Score;
        final boolean isExist = nameDB
                .queryCollectExist(collect_name, "2");
        if (isExist) {// 如果处于收藏状态，再点击时，取消收藏
            activity_share.setImageResource(R.mipmap.topsc1);
            nameDB.cancelCollect(collect_name, "2");
            ToastUtil.showShortToast(getString(R.string.company_result_text2));
        } else {// 如果不是处于收藏状态，则收藏
            activity_share.setImageResource(R.mipmap.topsc2);
            nameDB.addCollecyData(collect_name, "2");
            ToastUtil.showShortToast(getString(R.string.company_result_text3));
        }
        // The burst plays on the tapped view, and its listener shows the same toast again when the
        // animation ends.
        mSmallBang.bang(v);
        mSmallBang.setmListener(new SmallBangListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                if (isExist) {
                    ToastUtil.showShortToast(getString(R.string.company_result_text2));

                } else {
                    ToastUtil.showShortToast(getString(R.string.company_result_text3));
                }

            }
        });

    }

    // 第一个子线程联网请求用户输入的公司名并解析数据
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // Sends one request for companyName and posts the raw result, which may be null, as
            // message 2. The body runs at most once because isRun is cleared at the end of the
            // pass.
            while (isRun) {
                String result = WebServiceData.GetTestCompany(
                        CompanyResult.this, companyName);
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.what = 2;
                handler.sendMessage(msg);
                isRun = false;
            }

        }
    };

    Runnable getImageRun = new Runnable() {

        @Override
        public void run() {
            // Requests the ad with id 8 and posts the raw reply as message 3; like run, the loop
            // makes at most one pass.
            while (isGetImageRun) {
                String result = WebServiceData.GetAppArticleAd(8,
                        "GetAppArticleAd");
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.what = 3;
                handler.sendMessage(msg);
                isGetImageRun = false;
            }

        }
    };

    private boolean isGetImageRun = false;
    /**
     * Created on the main thread, so init and parseData both run on the UI thread. Message 0
     * starts init, message 2 parses the company result, and other what values fall through the
     * switch with no action.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle b ;
            switch (msg.what) {
                case 0:
                    init();
                    break;
                case 2://公司名测算
                    b = msg.getData();
                    String result = b.getString("result");
                    parseData(result);
                    break;

            }
        }

        ;
    };

    /**
     * 解析服务器返回的数据
     *
     * @param result 返回结果
     */
    protected void parseData(String result) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Jobj and UserPractice refer to the same object as jsonObject, so the level fields
            // are read from the top level of the reply.
            JSONObject Jobj = jsonObject;
            JSONObject UserPractice = Jobj;
            int user_practice = UserPractice.optInt("UserPractice");// 用户修行等级数字简称
            String user_practice_level = UserPractice
                    .optString("PracticeLevel");// 用户修行等级字符串
            String user_practice_level2 = UserPractice
                    .optString("PracticeLevel2");// 用户修行等级字符串
            boolean isUpgrade = UserPractice.optBoolean("IsUpgrade");// 是否升级
            UserUtils.setPractice(CompanyResult.this, (user_practice),
                    user_practice_level, user_practice_level2, isUpgrade,
                    "CompanyResult");
            ActivityFinish = jsonObject
                    .optBoolean("ActivityFinish");
            ActivityDescn = jsonObject
                    .optString("ActivityDescn");
            NextAction = jsonObject
                    .optString("NextAction");
            // Once any reply parses, Score leaves -1 (a missing value defaults to 0), which
            // enables collect.
            Score = jsonObject.optInt("Score", 0);

            List<CesuanBean> list = new ArrayList<>();
            String[] cesuan_array = getResources().getStringArray(R.array.company_array);
            // One CesuanBean is created per title in company_array.
            for (int i = 0; i < cesuan_array.length; i++) {
                CesuanBean bean = new CesuanBean();
                bean.title = cesuan_array[i];
                list.add(bean);
            }

            String wuge = jsonObject.optString("QzStr", "");
            // company_array must hold at least four titles, because indexes 0 to 3 are filled
            // directly from QzStr, JiYeStr, ShiYueStr and HanYiStr.
            list.get(0).des = wuge;

            String jiye = jsonObject.optString("JiYeStr", "");
            list.get(1).des = jiye;
            String shiyue = jsonObject.optString("ShiYueStr", "");
            list.get(2).des = shiyue;

            String hanyi = jsonObject.optString("HanYiStr", "");
            list.get(3).des = hanyi;

            MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            CesuanAdapter adapter = new CesuanAdapter(this, list);
            recyclerView.setAdapter(adapter);

            String wxStr = jsonObject.optString("WxStr", "");
            String zyStr = jsonObject.optString("ZyStr", "");


            company_result_name.setText(companyName);
            company_result_score.setText(Score + "");

            // Uses the same key and type as collect, so the icon shows whether this name and score
            // are already stored.
            String collectName = companyName + "#" + Score;
            boolean isExist = nameDB
                    .queryCollectExist(collectName, "2");
            if (isExist){
                activity_share.setImageResource(R.mipmap.topsc2);
            }else{
                activity_share.setImageResource(R.mipmap.topsc1);
            }
            company_result_zy.setText("        "+zyStr);
            Drawable drawable = null;
            // wxStr is compared with five string resources, each choosing its own icon. When
            // nothing matches, drawable stays null and the right compound drawable is cleared.
            if (getString(R.string.company_result_text4).equals(wxStr)) {
                drawable = getResources().getDrawable(R.mipmap.five_shu_xing1);
            } else if (getString(R.string.company_result_text5).equals(wxStr)) {
                drawable = getResources().getDrawable(R.mipmap.five_shu_xing2);
            } else if (getString(R.string.company_result_text6).equals(wxStr)) {
                drawable = getResources().getDrawable(R.mipmap.five_shu_xing3);
            } else if (getString(R.string.company_result_text7).equals(wxStr)) {
                drawable = getResources().getDrawable(R.mipmap.five_shu_xing4);
            } else if (getString(R.string.company_result_text8).equals(wxStr)) {
                drawable = getResources().getDrawable(R.mipmap.five_shu_xing5);
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            company_result_wx.setCompoundDrawables(null, null, drawable, null);

            ShareTitle = jsonObject.optString("ShareTitle");
            ShareDescn = jsonObject.optString("ShareDescn");
            ShareUrl = jsonObject.optString("ShareUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setProgressVisibility(View.GONE);
    }

    /**
     * Reads ImageVertical and Url from an ad reply. The image is loaded only when ImageVertical is
     * present, and a tap opens Url through ACTION_VIEW only when Url is present. A parse error is
     * printed and leaves the image unchanged.
     */
    protected void parseImageData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String imageVertical = jsonObject
                    .optString("ImageVertical", null);
            final String url = jsonObject.optString("Url", null);
            if (imageVertical != null) {
                ImageLoader.getInstance().displayImage(imageVertical,
                        company_result_image);
            }
            company_result_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * These fields are filled by parseData and read by showPacks.
     */
    private boolean ActivityFinish = false;
    private String ActivityDescn;
    private String NextAction;
    private String ShareTitle;
    private String ShareDescn;
    private String ShareUrl;
    private boolean isCancel = true;

    /**
     * If the reply marked the activity finished, it stores NoviceActivityTestName=true in the
     * ShareLoginTag preferences and opens PacksCarryOut. If NextAction is null, empty or the
     * literal 'anyType{}', it calls onBackPressed, which leaves the screen because onBack is
     * already 1. Otherwise it stores the same flag and shows a PacksDialog with the description
     * and the next action.
     */
    private void showPacks() {

        if (ActivityFinish == true) {
            getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit().putBoolean("NoviceActivityTestName", true).commit();
            startActivity(new Intent(this, PacksCarryOut.class));
            return;
        }
        if (NextAction == null || NextAction.equals("") || NextAction.equals("anyType{}")) {
            onBackPressed();
            return;
        }
        //更改完成基础测算
        getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit().putBoolean("NoviceActivityTestName", true).commit();
        PacksDialog packsDialog = new PacksDialog(this, ActivityDescn, NextAction);
        packsDialog.show();

    }

    /**
     * Clears both loop flags so that threads which have not entered their loop send nothing. A
     * request already in progress still completes and posts its message.
     */
    private void closeRun() {
        if (isRun) {
            isRun = false;
        }
        if (isGetImageRun) {
            isGetImageRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The flags are cleared before the database is closed.
        closeRun();
        if (nameDB != null) {
            nameDB.closeDb();
            nameDB = null;
        }
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        // Page timing is ended under the same page name that onResume starts.
        MobclickAgent.onPageEnd("名号测算-公司名-结果页");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("名号测算-公司名-结果页");
        MobclickAgent.onResume(this);
    }

    /**
     * Counts back presses; only its first value, 0, triggers showPacks.
     */
    private int onBack = 0;

    @Override
    public void onBackPressed() {

        // The first press runs the packs flow instead of leaving; every later press finishes the
        // screen with the slide-out animation.
        if (onBack == 0) {
            onBack++;
            showPacks();
        } else {
            super.onBackPressed();
            closeRun();
            overridePendingTransition(R.anim.day_push_right_in01,
                    R.anim.day_push_right_out);
            finish();
        }
    }

    class DreamOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.activity_return01:// 返回
                    onBackPressed();
                    break;
                case R.id.company_result_layout:// 点击空白处
                    if (imm.isActive()) {// 隐藏软键盘
                        imm.hideSoftInputFromWindow(
                                company_result_layout.getWindowToken(), 0);
                    }
                    break;

                case R.id.activity_share:// 右上角收藏
                    collect(v);
                    break;

                case R.id.iv_qiming:
                    // Logs the event and then hands off to Constant.opeKefu.
                    MobclickAgent.onEvent(CompanyResult.this, "CompanyResult_Qiming");
                    Constant.opeKefu(CompanyResult.this);
                    break;

            }
        }
    }

    ;
}
