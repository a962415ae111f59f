/*
 * Shows a couple's marriage-match preview and sends the user on to the full result once a paid
 * order exists. onCreate reads the couple string and any pay number from the intent. When no pay
 * number was passed, it looks for an earlier order in the local database, then posts message 0 so
 * initView runs shortly afterwards on the main thread. initView sizes the banner images to the
 * screen width, shows both names, can store the couple as a person, and starts a background
 * request; the worker posts the reply back as message 1 to analyzeJson, which fills in the score
 * and description and caches the raw reply. A pay number found at start, in Constants.payNo on
 * resume, or on a payment event opens NewHehunResultActivity and closes this screen; otherwise the
 * buy buttons open Payment.
 */
package com.talvirio.overseas.ui.hehun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBaziHehunExample extends BaseActivity implements
        View.OnClickListener {
    /**
     * Intent extra keys: USERINFO carries the couple as "man#woman", each side split by '|' with
     * the name first; SAVE decides whether the couple is stored as a person; PAYNO carries an
     * existing order's pay number.
     */
    public static final String USERINFO = "nameInfo";
    public static final String SAVE = "save";
    public static final String PAYNO = "payNo";
    private TextView tvBName, tvGName, tvScore, tvZhiliang;
    PersonDBManage erdbM;
    OrderDBManage orderDB;
    /**
     * Defaults to true when the SAVE extra is missing.
     */
    private boolean saveUser = true;
    private boolean isSaveCache = false;
    /**
     * Cleared when a request starts and set again once a non-empty reply arrives.
     */
    private boolean isGetData = false;
    /**
     * Scroll offset where the bottom button last switched between hidden and shown; later scroll
     * distances are measured from here.
     */
    int scrollOldY = 0;
    private static final String SHARE_URL = "http://m.fortune-app.example/Share/AppOrder/Hehun.aspx?fr=android";//分享的地址
    /**
     * Keeps the worker loop alive; the worker clears it after one request, and onDestroy clears it
     * too.
     */
    private boolean isRun = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bazi_hehun_new);
        upStatusBarBg(Color.parseColor("#E33737"));
        MobclickAgent.onEvent(this, "OpenBzhhR");
        // Registered before anything can post the payment event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before queryPayNo, which relies on the userInfos and payNo it fills.
        getIntentData();
        isGetData = true;
        setTitleContent(getString(R.string.bazihehun), View.GONE, View.GONE);
        queryPayNo();
        // View setup is deferred by 50 ms through the handler's message 0, so initView runs after
        // onCreate has returned.
        handler.sendEmptyMessageDelayed(0, 50);
    }

    String userInfos;
    private String payNo;

    /**
     * 自动查询是否有购买订单
     */
    private void queryPayNo() {
        // Only searches when the intent gave no pay number, and only for a logged-in user. The
        // first matching order wins; an empty list leaves payNo unset.
        if (payNo == null || payNo.equals("")) {//第一次启动
            if (UserUtils.isLanded(this)) {
                SharedPreferences share = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
                String userId = share.getString("MemberId", "");
                orderDB = new OrderDBManage(this);
                String userInfo = UserUtils.compatibleUserInfoByOr(userInfos);
                // The order is matched on both the raw couple string and the form returned by
                // compatibleUserInfoByOr.
                ArrayList<HeHunOrder> list = orderDB.queryUserHeHunOrderPayNo(userId,
                        userInfos, userInfo);
                // The database is closed as soon as the query returns.
                orderDB.closeDb();
                if (list.size() > 0) {
                    payNo = list.get(0).payNo;
                }
            }
        }
    }

    private void getIntentData() {
        userInfos = getIntent().getStringExtra(USERINFO);
        payNo = getIntent().getStringExtra(PAYNO);
        // Mirrored into Constants.payNo because onResume and onEvent read the pay number back from
        // there.
        Constants.payNo = payNo;
        saveUser = getIntent().getBooleanExtra(SAVE, true);
    }

    private void initView() {
        ImageView iv_share = (ImageView) ViewUtls.find(this, R.id.activity_share);
        iv_share.setBackground(getResources().getDrawable(
                R.mipmap.topfx2));
        iv_share.setOnClickListener(this);
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ViewUtls.find(this, R.id.iv_bottom).setOnClickListener(this);
        ViewUtls.find(this, R.id.iv_jiesuo).setOnClickListener(this);

        ImageView iv_top = (ImageView) ViewUtls.find(this, R.id.iv_top);
        ImageView iv_top2 = (ImageView) ViewUtls.find(this, R.id.iv_top2);
        ImageView iv_middle = (ImageView) ViewUtls.find(this, R.id.iv_middle);
        ImageView iv_middle2 = (ImageView) ViewUtls.find(this, R.id.iv_middle2);
        ImageView iv_middle3 = (ImageView) ViewUtls.find(this, R.id.iv_middle3);
        ImageView iv_middle4 = (ImageView) ViewUtls.find(this, R.id.iv_middle4);
        ImageView iv_middle5 = (ImageView) ViewUtls.find(this, R.id.iv_middle5);
        ImageView iv_middle6 = (ImageView) ViewUtls.find(this, R.id.iv_middle6);
        ImageView iv_middle7 = (ImageView) ViewUtls.find(this, R.id.iv_middle7);
        ImageView iv_middle8 = (ImageView) ViewUtls.find(this, R.id.iv_middle8);
        ImageView iv_middle9 = (ImageView) ViewUtls.find(this, R.id.iv_middle9);
        ImageView iv_jiesuo = (ImageView) ViewUtls.find(this, R.id.iv_jiesuo);

        // Each image is sized to the device width, with height = width × ratio; for example, a
        // width of 1080 px with 0.65 gives 702 px.
        setBackground(iv_top2, R.mipmap.cs_2, 0.30f);
        setBackground(iv_middle, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_3.png", 0.65f);
        setBackground(iv_middle2, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_4.png", 0.65f);
        setBackground(iv_middle3, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_5.png", 0.65f);
        setBackground(iv_middle4, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_6.png", 0.66f);
        setBackground(iv_middle5, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_7.png", 0.70f);
        setBackground(iv_middle6, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_8.png", 0.69f);
        setBackground(iv_middle7, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_9.png", 0.68f);
        setBackground(iv_middle8, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_10.png", 0.68f);
        setBackground(iv_middle9, "http://img.fortune-app.example/Images/App/AndoidTraditional/Hehun/cs_11.png", 0.82f);
        setBackground(iv_jiesuo, R.mipmap.btn, 0.17f);
        tvBName = (TextView) ViewUtls.find(this, R.id.tv_bname);
        tvGName = (TextView) ViewUtls.find(this, R.id.tv_gname);
        tvScore = (TextView) ViewUtls.find(this, R.id.tv_score);
        tvZhiliang = (TextView) ViewUtls.find(this, R.id.tv_zhiliang);
        final ImageView iv_bottom = (ImageView) ViewUtls.find(this, R.id.iv_bottom);
        setBackground(iv_bottom, R.mipmap.btn2, 0.15f);
        MyScrollView3 scrollView = (MyScrollView3) ViewUtls.find(this, R.id.scroll_view);
        // Hides the bottom buy button after a downward scroll of more than 50 px from scrollOldY,
        // and shows it again after an upward scroll of more than 50 px or on reaching the top.
        // With scrollOldY 0 and oldy 60 the button hides and scrollOldY becomes 60; a later oldy
        // of 5 gives −55 and it reappears.
        scrollView.setScrollViewListener(new MyScrollView3.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView3 scrollView, int x, int y, int oldx, int oldy) {
                int minScroll = 50;
                if (oldy - scrollOldY > minScroll) {//下滑
                    scrollOldY = oldy;
                    // isViewGONE stops the hide animation from starting again while the button is
                    // already hidden.
                    if (iv_bottom.getVisibility() == View.VISIBLE && !isViewGONE) {
                        isViewGONE = true;
                        AnimationUtils.HideBottonAnimation(iv_bottom);
                    }
                } else if (oldy - scrollOldY < -minScroll || y == 0) {//上滑
                    isViewGONE = false;
                    scrollOldY = oldy;
                    if (iv_bottom.getVisibility() == View.GONE) {
                        AnimationUtils.showViewAnimation(iv_bottom);
                    }
                }
            }

            @Override
            public void onScrollBotton(boolean isBotton) {
                // Reaching the bottom always brings the button back, whatever the last scroll
                // direction was.
                if (isBotton && iv_bottom.getVisibility() == View.GONE) {
                    isViewGONE = false;
                    AnimationUtils.showViewAnimation(iv_bottom);
                }
            }

        });
        // userInfos must contain '#' with two parts, or the index access throws. The text before
        // the first '|' on each side is added to the label in red.
        String[] userInfo = userInfos.split("#");
        String[] manInfo = userInfo[0].split("\\|");
        SpannableString spanna = new SpannableString(manInfo[0]);
        spanna.setSpan(new ForegroundColorSpan(Color.parseColor("#E33737")),
                0, spanna.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBName.append(spanna);
        String[] womanInfo = userInfo[1].split("\\|");
        spanna = new SpannableString(womanInfo[0]);
        spanna.setSpan(new ForegroundColorSpan(Color.parseColor("#E33737")),
                0, spanna.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGName.append(spanna);
        erdbM = new PersonDBManage(this);
        if (saveUser) {
            // Only when the caller did not pass SAVE=false.
            erdbM.addPerson(ResolveString.heHuResolve(userInfos, 4));
        }
        getDataInfo();
    }

    private void getDataInfo() {
        isGetData = false;
        // With no network, the progress indicator is hidden and the open-network prompt is shown;
        // nothing retries later.
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            setProgressVisibility(View.GONE);
            CheckNet.showOpenNetwork(this);
        }
    }

    private void setBackground(ImageView background, int resId, float biLi) {
        int width = UnitConverterUtils.getDeviceWidth(this);
        float native_height = width * biLi;
        ViewGroup.LayoutParams layout = background.getLayoutParams();
        layout.width = width;
        layout.height = (int) native_height;
        background.setLayoutParams(layout);
        ImageLoader.getInstance().displayImage("drawable://" + resId,
                background, options);
    }

    /**
     * Shared by both setBackground overloads: shows a placeholder while loading and caches in
     * memory and on disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().
            showImageOnLoading(R.mipmap.load_icon)   // 设置图片在下载期间显示的图片
            .cacheInMemory(true)     // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true).build();

    private void setBackground(ImageView background, String url, float biLi) {
        int width = UnitConverterUtils.getDeviceWidth(this);
        float native_height = width * biLi;
        ViewGroup.LayoutParams layout = background.getLayoutParams();
        layout.width = width;
        layout.height = (int) native_height;
        background.setLayoutParams(layout);
        ImageLoader.getInstance().displayImage(url,
                background, options);
    }
    /**
     * 合婚分数
     */
    int mRate;
    /**
     * 合婚质量描述
     */
    String mRateString;

    @Override
    public void onClick(View v) {
        // Both buy images share one path: logged in with a pay number goes to the result page,
        // logged in without one opens Payment, and a logged-out user is sent to login. Share shows
        // progress and posts message 5, so the share chooser is built inside the handler.
        switch (v.getId()) {
            case R.id.activity_return01:
                finish();
                break;
            case R.id.iv_bottom:
            case R.id.iv_jiesuo:
                // 购买
                if (UserUtils.isLanded(this)) {
                    MobclickAgent.onEvent(this, "heHun_buy");
                    if (payNo != null && !payNo.equals("")) {
                        gotoDetail(payNo, 0);
                    } else {
                        // 购买弹出框
                        showBuyTipDialog();
                    }
                } else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case R.id.activity_share:// 分享
                MobclickAgent.onEvent(this, "BzhhR_share");
                if (UserUtils.isLanded(this)) {
                    setProgressVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(5);
                } else {
                    UserUtils.startChooseLanding(this);
                }
                break;
        }
    }


    /**
     * 购买（48元）
     */
    private void showBuyTipDialog() {
        // The couple string is also kept in Constants; Payment receives each half separately, a
        // price of 48.0, a credit of 480 and payType 2.
        Constants.userInfos = userInfos;
        String[] userInfo = userInfos.split("#");
        Intent intent = new Intent(this, Payment.class);
        intent.putExtra("manString", userInfo[0]);
        intent.putExtra("womanString", userInfo[1]);
        intent.putExtra("payType", 2);
        intent.putExtra("payPrice", 48.0);
        intent.putExtra("payCredit", 480);
        // Request code 0; onActivityResult only checks resultCode.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("合婚-详情页");
        MobclickAgent.onResume(this);
        // tvBName is null until initView has run, so the first onResume after onCreate skips this
        // check. Later resumes go straight to the result page if Constants.payNo now holds a pay
        // number.
        if (tvBName != null) {
            payNo = Constants.payNo;
            Log.e("YIQI_BAZI_ISPAY_HEHUN", payNo + "");
            if (UserUtils.isLanded(this)) {
                if (payNo != null && !payNo.equals("")) {
                    gotoDetail(payNo, 0);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("合婚-详情页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the worker loop and cancels the queued runnable. Clearing the handler means a
        // pending message 0, 1 or 5 cannot touch views after destroy.
        isRun = false;
        ThreadPoolManager.getsInstance().cancel(run);
        if (handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event) {
        // Only this one event string triggers the jump; the check is the same as the one in
        // onResume.
        if ("com.talvirio.overseas.ispay_HeHun".equals(event)) {
            payNo = Constants.payNo;
            Log.e("YIQI_BAZI_ISPAY_HEHUN", payNo + "");
            if (UserUtils.isLanded(this)) {
                if (payNo != null && !payNo.equals("")) {
                    gotoDetail(payNo, 0);
                }
            }
        }
    }

    /**
     * 跳转到详情页面
     */
    void gotoDetail(String payNo, int examplePosition) {
        String[] ns = userInfos.split("#");
        Intent intent = new Intent(this, NewHehunResultActivity.class);
        intent.putExtra("payNo", payNo);
        intent.putExtra("example", examplePosition);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        // This screen is finished, so Back from the result page does not return here.
        finish();
        System.gc();
    }


    //上一页返回结果码11时，用新的用户信息重新获取数据并关闭本页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            // When resultCode is 11, data must be non-null and carry a "userInfo" extra in the
            // same "man#woman" form.
            String name = data.getStringExtra("userInfo");
            updata(name);
            finish();
        }
    }

    private void updata(String name) {
        // The worker splits userInfos when it runs, so replacing it here before getDataInfo makes
        // the new request use the new couple.
        userInfos = name;
        String[] userInfo = name.split("#");
        String[] manInfo = userInfo[0].split("\\|");
        String[] womanInfo = userInfo[1].split("\\|");
        setProgressVisibility(View.VISIBLE);
        getDataInfo();
    }

    private boolean isViewGONE = false;

    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The body runs once, since isRun is cleared after the message is sent; a null or
            // empty reply is still posted and then ignored by analyzeJson.
            while (isRun) {
                String userInfo[] = userInfos.split("#");
                String time = WebServiceData.GetHeHunData(NewBaziHehunExample.this, userInfo[0],
                        userInfo[1]);
                Message msg = new Message();
                msg.what = 1;
                Bundle b = new Bundle();
                b.putString("result", time);
                msg.setData(b);
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    };
    /**
     * Created while the activity is being built on the main thread, so its callbacks run on the UI
     * thread. Message 0 builds the views, 1 parses the worker's reply under "result", and 5 opens
     * the share chooser. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initView();
                    break;
                case 1:
                    Bundle b = msg.getData();
                    String result = b.getString("result");
                    analyzeJson(result);
                    break;
                case 5:
                    setProgressVisibility(View.GONE);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, SHARE_URL);
                    startActivity(Intent.createChooser(share, getString(R.string.bazihehun)));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    void analyzeJson(String result) {
        setProgressVisibility(View.GONE);
        // An empty reply only hides the progress indicator; the labels stay as they were.
        if (result == null || result.trim().equals("")) {
            return;
        }
        isGetData = true;
        JSONObject json;
        try {
            json = new JSONObject(result);
            // Practice fields use opt* getters, so missing keys fall back to 0, "" or false before
            // being passed on to UserUtils.setPractice.
            int up = json.optInt("UserPractice");
            String practiceLevel = json.optString("PracticeLevel");// 用户修行级数
            String practiceLevel2 = json.optString("PracticeLevel2");// 显示修行级数
            boolean isUpgrade = json.optBoolean("IsUpgrade");
            UserUtils.setPractice(this, up, practiceLevel, practiceLevel2,
                    isUpgrade, "HeHunResult");
            // A missing Rate reads as 0. The score is appended after the label's existing text;
            // for example, Rate 85 shows "85" followed by the Score string, all in red.
            mRate = json.optInt("Rate");

            String rs = getString(R.string.Score);
            SpannableString spannableString = new SpannableString(mRate + rs);
            ForegroundColorSpan colorSpan = new
                    ForegroundColorSpan(Color.parseColor("#E33737"));
            spannableString.setSpan(colorSpan, 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvScore.append(spannableString);
            // Unlike the fields above, getString throws if RateString is absent. The score has
            // then already been appended, but the description and the cache write are skipped.
            mRateString = json.getString("RateString");
            spannableString = new SpannableString(mRateString);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E33737")), 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvZhiliang.append(spannableString);
            // The raw response is cached, once it parsed fully, keyed by userInfos together with
            // the current time in milliseconds.
            if (!isSaveCache) {
                CacheDBManage db = new CacheDBManage(NewBaziHehunExample.this);
                long cTime = System.currentTimeMillis();
                db.addHeHunData(userInfos, result, cTime);
                db.closeDb();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so a failed parse never leaves the progress
        // indicator showing.
        setProgressVisibility(View.GONE);
    }
}
