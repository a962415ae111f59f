/*
 * Splash activity that shows an optional opening ad, runs start-up work, and then opens
 * MainCardActivity once after a delay or a tap. onCreate either sends a browser deep link straight
 * to Constant.openByActivity, or shows the splash layout and calls getAdUrl. getAdUrl runs init,
 * which reads any launch link into openType and target_id, sets up analytics and push, and fetches
 * local data. It then requests the opening ad, and whether that succeeds or fails it chains into
 * initData. initData posts message 1 after sleepTime, and the handler then calls lStartActivity,
 * whose isStartActivity flag lets only the first of the timer, the skip button, the ad tap or Back
 * take effect.
 */
package com.talvirio.overseas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.FateDataManage;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Launch extends Activity {

    private ImageView launch_image;
    /**
     * The handler starts the main screen for message 1 only while this is 0, and initData resets
     * it to 0 each time it schedules that message.
     */
    private int startIndex = 0;
    /**
     * One-shot guard read by lStartActivity: the first caller clears it and opens the main screen,
     * and any later timer message or click does nothing.
     */
    private boolean isStartActivity = true;
    /**
     * Delay in milliseconds before message 1 fires, 2000 by default. It is static, so a value
     * taken from an ad's showTime stays for later launches in the same process.
     */
    static int sleepTime = 2000;
    private boolean isRun = false;
    /**
     * Code passed to MainCardActivity as "openType". It stays 0 unless getActionUrl reads a link;
     * 4 means a shared link, and 5, 18 and 23 also carry target_id.
     */
    private int openType = 0;
    private String target_id;
    /**
     * The callback returns false, so Handler.handleMessage still runs after it. Message 0 carries
     * a "result" string for parseData, and message 1 is the delayed or skipped start of the main
     * screen.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 0:
                // 解析data
                String result = msg.getData().getString("result");
                parseData(result);
                break;
            case 1:
                // 启动activity
                if (startIndex == 0) {
                    lStartActivity();
                }
                break;
        }
        return false;
    });

    /**
     * 处理h5页面转发至app的地址的数据
     */
    private void getDataFromBrowser() {
        Uri data = this.getIntent().getData();
        Log.e("getDataFromBrowser", "" + data);
        if (data != null) {
            Log.e("getDataFromBrowser", "host =" + data.getHost() + "path = " + data.getPath() + " query = " + data.getQuery());
            String target = data.getQueryParameter("target");
            String target_id = data.getQueryParameter("target_id");
            Log.e("getDataFromBrowser", "param: " + target);
            Constant.openByActivity(this,target,target_id);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // The match is a substring test on the whole URI text. Links that do not contain it,
          // including other VIEW links, take the normal splash path, where getActionUrl reads
          // them.
          if (getIntent().getData() != null && getIntent().getData().toString().contains("overseas://com.talvirio.overseas/launch?type=")) {
              getDataFromBrowser();
          } else {

            // When the launcher icon is tapped while the app's task already exists, this activity
            // is not the root. Finishing it then brings the existing task forward instead of
            // showing a second splash.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }

            }
            // requestWindowFeature must come before setContentView, or Android throws, so the
            // title and fullscreen setup stays above the layout call.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.launch);
            launch_image = (ImageView) findViewById(R.id.launch_image);
            launch_start = (TextView) findViewById(R.id.launch_start);
            // getAdUrl also starts the whole start-up chain, and the delayed start of the main
            // screen is scheduled only at the end of it.
            getAdUrl();
            launch_start.setOnClickListener(view -> {
                // This drops the pending delayed message so the main screen is not started a
                // second time. It then calls lStartActivity, which opens the main screen once and
                // finishes this activity.
                handler.removeMessages(1);
                lStartActivity();
            });
        }
    }

    private TextView launch_start;
    private String description;
    private String url;

    /**
     * Start-up work that runs before the ad request. It reads the launch link, configures
     * analytics and push, resets the "isCache" flag, may wipe the local cache tables, and
     * refreshes locally stored data.
     */
    void init() {
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            // This must run before any start message is scheduled, because openMainActivity reads
            // the openType, target_id, description and url that it fills in.
            getActionUrl();

            UMConfigure.setLogEnabled(true); // 显示调试logcat日志
            UMConfigure.setEncryptEnabled(false);//日志加密设置
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.setSessionContinueMillis(1000);

            PushAgent mPushAgent = PushAgent.getInstance(this);
            // The push SDK's start call for this launch, made before the "OpenLaunch" event is
            // logged.
            mPushAgent.onAppStart();

            MobclickAgent.onEvent(this, "OpenLaunch");

            SharedPreferencesUtil.getString(this, "Launch_img");
            SharedPreferencesUtil.getString(this, "Launch_img_url");
            SharedPreferencesUtil.getString(this, "Launch_img_type");


            SharedPreferences shechar = getSharedPreferences("ShareLoginTag", Activity.MODE_PRIVATE);
            // Each launch writes "isCache" as false in ShareLoginTag.
            shechar.edit().putBoolean("isCache", false).commit();

            SharedPreferences appCachePrefs = getSharedPreferences("appCache", Activity.MODE_PRIVATE);
            boolean isDEL = false;
            isDEL = appCachePrefs.getBoolean("Cache", false);
            // When the appCache "Cache" flag is true, the CacheDBManage and FateDataManage tables
            // are both emptied, and the fate database is closed afterwards.
            if (isDEL) {
                CacheDBManage cacheDBM = new CacheDBManage(this);
                cacheDBM.deleteAll();
                appCachePrefs.edit().putBoolean("Cache", true).commit();

                FateDataManage fateDataManage = new FateDataManage(this);
                fateDataManage.deleteAll();
                fateDataManage.closeDb();
            }

            getRuiRenData();
            getIncenseData();
        }
    }

    /**
     * Builds one request map from the base Android parameters plus device fields and the member
     * id, then encrypts it with encryParams for the ad request. initData reuses the same map, so
     * both calls send identical parameters.
     */
    private void getAdUrl() {
        init();
        DeviceInfo deviceInfo = DeviceUtils.getDeviceInfo(this);
        String imei = deviceInfo.getImei();
        String DeviceBrand = deviceInfo.getBrand();
        String DeviceModel = deviceInfo.getModel();
        String sdk = deviceInfo.getSdk() + "";
        String systemVersion = deviceInfo.getSystemVersion();
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("imei", imei);
        params.put("brand", DeviceBrand);
        params.put("model", DeviceModel);
        params.put("sdk", sdk);
        params.put("systemVersion", systemVersion);
        params.put("memberId", WebServiceData.getMemberIdCode2(this));
        Log.e("initmainc", "" + RequestManager.encryParams(params));
        Log.e("initmainc-desc", "" + params.toString());
        ApiHelper.getAndroidApi().Openning_ForOverseasString(RequestManager.encryParams(params))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String error) {
                        Log.e("GetAndroidInitialSetting_ForOverseas", "" + error);
                        // A failed ad request still continues to initData, so the splash moves on
                        // even without an ad.
                        initData(params);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("GetAndroidInitialSetting_ForOverseas", "" + data);
                        // The raw ad response is saved under "ADDataResult" before it is parsed.
                        getSharedPreferences("Score", Activity.MODE_PRIVATE).edit().putString("ADDataResult", data).commit();
                        if (data != null) {
                            InitResultDataBean initResultData = new Gson().fromJson(data, InitResultDataBean.class);
                            if (initResultData.getAdvertisementList() != null) {
                                for (InitResultDataBean.AdvertisementListDTO list : initResultData.getAdvertisementList()) {
                                    // Only ad groups of type "Opening" with a non-empty list are
                                    // used, and only their first entry. If several such groups
                                    // exist, the later one's image and click handler replace the
                                    // earlier one's.
                                    if (list.getAdType().equals("Opening") && list.getAdList() != null && !list.getAdList().isEmpty()) {
                                        String linkUrl = list.getAdList().get(0).getLinkUrl();
                                        String imageUrl = list.getAdList().get(0).getImageUrl();
                                        String showTime = list.getAdList().get(0).getShowTime();
                                        String type = list.getAdList().get(0).getType();

                                        try {
                                            // showTime is in seconds: "3" gives 3000 ms. A
                                            // non-numeric value is caught and leaves sleepTime as
                                            // it was.
                                            sleepTime = Integer.parseInt(showTime) * 1000;
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        // Glide is given the application context, so the load is
                                        // not tied to this activity's lifecycle.
                                        // DiskCacheStrategy.SOURCE keeps the original downloaded
                                        // image in the disk cache.
                                        Glide.with(SelnoVioApplication.getInstance().getApplicationContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(launch_image);
                                        // The skip button is shown only once an opening ad has
                                        // been found.
                                        launch_start.setVisibility(View.VISIBLE);

                                        if (type.equals("Link")) {
                                            if (linkUrl != null) {
                                                // Tapping a "Link" ad cancels the timer and opens
                                                // the main screen, which also finishes the splash.
                                                // It then starts the web view, so the web page opens
                                                // above the main screen and Back returns to it.
                                                launch_image.setOnClickListener(view -> {
                                                    handler.removeMessages(1);
                                                    lStartActivity();
                                                    Intent intent = new Intent(Launch.this, WebViewActivity.class);
                                                    intent.putExtra("url_str", linkUrl);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                                                });
                                            }
                                        } else {
                                            // Any other ad type is routed by
                                            // Constant.openByActivity using the ad type as the
                                            // target. A null link is passed as an empty string.
                                            launch_image.setOnClickListener(view -> {
                                                handler.removeMessages(1);
                                                lStartActivity();
                                                Constant.openByActivity(Launch.this, type, linkUrl == null ? "" : linkUrl);
                                            });

                                        }
                                    }
                                }
                            }
                        }
                        // initData is called only after the ad data has been handled, so the delay
                        // it schedules already uses any showTime taken from the ad.
                        initData(params);

                    }

                });
    }

    /**
     * Fetches the initial settings and caches them: the raw text goes in Pub.initDataStr and the
     * "InitDataResult" preference, and selected fields go in separate preferences. On success or
     * failure it then posts message 1 after sleepTime, so the splash always moves on.
     */
    void initData(HashMap<String, String> params) {
        ApiHelper.getAndroidApi().GetAndroidInitialSetting_ForOverseasString(RequestManager.encryParams(params))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String error) {
                        Log.e("GetAndroidInitialSetting_ForOverseas", "onError = " + error);
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, sleepTime);
                        startIndex = 0;
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Pub.initDataStr = data;  //保存
                        SharedPreferences scorePrefs = getSharedPreferences("Score", Activity.MODE_PRIVATE);
                        scorePrefs.edit().putString("InitDataResult", data).commit();
                        try {
                            // Fields are read in order with getString, getBoolean and
                            // getJSONArray, which throw on a missing key. The first missing field
                            // skips all later ones, and the fields committed before it stay saved.
                            JSONObject jsonObject = new JSONObject(data);
                            Log.e("jsonObject", "" + jsonObject.getString("MemberLogOffUrl"));
                            scorePrefs.edit().putString("MemberLogOffUrl", jsonObject.getString("MemberLogOffUrl")).commit();

                            scorePrefs.edit().putBoolean("HasNewH5Order", jsonObject.getBoolean("HasNewH5Order")).commit();

                            // The IndexModuleList array is stored as JSON text under
                            // "newIndexModuleList".
                            SharedPreferencesUtil.putString(Launch.this, "newIndexModuleList", jsonObject.getJSONArray("IndexModuleList").toString());

                            boolean isPass = jsonObject.getBoolean("IsPass");
                            Log.e("IsPasstt", "" + isPass);
                            // The IsPass flag is saved in the Score preferences.
                            scorePrefs.edit().putBoolean("IsPass", isPass).commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("GetAndroidInitialSetting_ForOverseas", "" + data);
                        // A fresh delayed message 1 is posted. A tap on skip or on the ad removes
                        // it through handler.removeMessages(1).
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, sleepTime);
                        startIndex = 0;
                    }

                });
    }

    boolean isJump = false;
    String jumpLink = null;
    String jumptype = "";

    // 保存图片到本地
    void savePictureToAlbum(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "BitmapSave_im");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File appDir2 = new File(appDir, "ad.jpg");

        try {
            FileOutputStream fos = new FileOutputStream(appDir2);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取外链跳转的地址
     */
    private void getActionUrl() {
        final Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String target = uri.getQueryParameter("target");
                // target_id is read before the type check, so it is kept even when type is not
                // "app".
                target_id = uri.getQueryParameter("target_id");
                if (type != null && type.equals("app") && target != null) {
                    if (target.equals("Share")) {
                        openType = 4;
                        description = uri.getQueryParameter("description");
                        url = uri.getQueryParameter("url");
                    } else {
                        openType = Constant.openByMainActivity(target);
                    }
                }
            }
        }
    }

    /**
     * 进入首页
     */
    private void lStartActivity() {
        if (isStartActivity) {
            isStartActivity = false;
            openMainActivity();
        }
    }

    /**
     * Starts MainCardActivity with openType and, depending on its value, the share extras or
     * target_id under "openTypeValue".
     */
    private void openMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainCardActivity.class);
        intent.putExtra("openType", openType);
        if (openType == 4) {// 好友分享
            intent.putExtra("share_description", description);
            intent.putExtra("share_url", url);
        }
        if (openType == 5 || openType == 18 || openType == 23) {
            intent.putExtra("openTypeValue", target_id);
        }
        startActivity(intent);
        if (isJump) {
            if (jumpLink != null) {
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url_str", jumpLink);
                startActivity(intent2);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Constant.openByActivity(this, jumptype, "");
            }
        }
        // The splash finishes after starting the next screen, so Back from the main screen does
        // not return to it.
        finish();
    }

    /**
     * Asks QiFuUtils to fetch its data when none is stored locally, or when the locale-prefixed
     * "dao_jiao_up_data" flag is true. That flag counts as true when it has not been saved for
     * this locale yet.
     */
    private void getRuiRenData() {
        QiFuUtils q = new QiFuUtils(this);
        boolean b = q.getIsDataToGuiRen();//判断本地数据是否有瑞人贵人
        boolean show = SharedPreferencesUtil.getBoolean(this, DeviceUtils.getLocales(this) + "dao_jiao_up_data", true);
        if (!b || show) {
            q.getGuiRen();
        }
    }

    /**
     * Uses the same rule as getRuiRenData: fetch incense data when none is stored locally, or when
     * the locale-prefixed "dao_jiao_up_data" flag is true or not yet saved.
     */
    private void getIncenseData() {
        QiFuUtils q = new QiFuUtils(this);
        boolean d = q.getIsDataToIncense();

        boolean show = SharedPreferencesUtil.getBoolean(this, DeviceUtils.getLocales(this) + "dao_jiao_up_data", true);

        System.out.println("香枝: " + d);
        if (!d || show) {
            q.getIncense();
        }
    }

    Runnable run = () -> {

        while (isRun) {

            String result = WebServiceData.GetLogoImg(Launch.this);
            Message msg = handler.obtainMessage();
            Bundle bd = new Bundle();
            bd.putString("result", result);
            msg.setData(bd);
            msg.what = 0;

            handler.sendMessage(msg);
            isRun = false;
        }
    };

    // 解析闪屏图数据
    protected void parseData(String result) {
        System.out.println("拿到闪屏图:" + result);
        if (result == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(result);
            String imageUrl = jo.optString("img");
            String linkUrl = jo.optString("LinkUrl");
            String jumpType = jo.optString("Type");

            String shareInfo = jo.optString("ShareInfo");
            String shareUrl = jo.optString("ShareUrl");
            String shareImage = jo.optString("ShareImage");

            String mingliUrl = jo.optString("MingliUrl");
            String chatHistoryUrl = jo.optString("CheckChatRecordAppUrl");

            // The image URL and link URL are stored as empty strings rather than null.
            if (imageUrl == null) {
                imageUrl = "";
            }
            if (linkUrl == null) {
                linkUrl = "";
            }
            SharedPreferencesUtil.putString(this, "Launch_img", imageUrl);
            SharedPreferencesUtil.putString(this, "Launch_img_url", linkUrl);
            SharedPreferencesUtil.putString(this, "Launch_img_type", jumpType);


            SharedPreferencesUtil.putString(this, "Launch_Share_Info", shareInfo);
            SharedPreferencesUtil.putString(this, "Launch_Share_Url", shareUrl);
            SharedPreferencesUtil.putString(this, "Launch_Share_Image", shareImage);

            SharedPreferencesUtil.putString(this, "mingli_url", mingliUrl);
            SharedPreferencesUtil.putString(this, "chatHistoryUrl", chatHistoryUrl);

            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resume and pause report the "OpenLaunch" page start and end to analytics, so each visible
     * period is measured as a pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenLaunch");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenLaunch");
        MobclickAgent.onPause(this);
    }

    /**
     * Clearing isStartActivity on Back makes a pending delayed message 1 do nothing, so the main
     * screen does not open after the user has left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isStartActivity) {
            isStartActivity = false;
        }

        finish();
    }

}
