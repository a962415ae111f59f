/*
 * Runs the app's main screen: a bottom tab bar that swaps fragments inside R.id.main_content, plus
 * ad pop-ups, a first-run hint, a help animation, and routing to other screens from launch extras.
 * onCreate binds the views, adds the first fragment, routes by the push_type and openType extras,
 * and starts background services and worker threads. Each worker Runnable makes one blocking web
 * call on its own thread and posts the reply to myHandler, which parses it on the main thread.
 * Replies are stored mostly in SharedPreferences and in static fields of Constant, where later
 * calls and other screens read them. Ad pop-ups are capped per day by counters whose keys combine
 * the date and the member id.
 */
package com.talvirio.overseas.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.GifEvent;
import com.talvirio.overseas.ben.NoticeContent;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.PayDBManage;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.service.BaziService;
import com.talvirio.overseas.service.DiaryServer;
import com.talvirio.overseas.service.OrderService;
import com.talvirio.overseas.ui.appbusiness.LatestNews;
import com.talvirio.overseas.ui.appbusiness.YiQiLetter;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.dream.DreamActivity;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.information.InformationText;
import com.talvirio.overseas.ui.luckybag.BagDetailsActivity;
import com.talvirio.overseas.ui.luckybag.LuckyBagActivity;
import com.talvirio.overseas.ui.luckybag.LuckyTreeActivity;
import com.talvirio.overseas.ui.luckybag.MyBagActivity;
import com.talvirio.overseas.ui.message.MessageListActivity;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.packs.PacksTask;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.RankingActivity;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.ShangXiaongUtils;
import com.talvirio.overseas.utils.StatusBarUtil;
import com.talvirio.overseas.utils.TimeDoubleUtil;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UpdateAppVersion;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.LoginRegist;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.AdvertisementDialog;
import com.talvirio.overseas.widgets.ExitConfirmDialog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.android.agoo.message.MessageService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainCardActivity extends BaseActivity implements View.OnClickListener,
        OnFragmentInteractionListener {

    /**
     * Passed to UserUtils.setActionByPhone, but only when the READ_CONTACTS_REQUEST_CODE
     * permission request comes back granted.
     */
    private static final String phoneNumber = "5550100123";
    /**
     * Request codes that onRequestPermissionsResult tells apart. In the shown code, onCreate
     * requests only READ_PHONE_REQUEST_CODE, and only on API 23 and above.
     */
    private static final int READ_CONTACTS_REQUEST_CODE = 101;

    private static final int READ_PHONE_REQUEST_CODE = 102;
    private static final int CLOSE_COURSE = 16;

    /**
     * initContent creates this as an EstimateFragment and adds it first, under tag fragment01. The
     * guide buttons in onClick cast it back to EstimateFragment to scroll it, so it must stay that
     * type.
     */
    Fragment fragment01;

    /**
     * Home tab fragment, created lazily by setContontView(1). When it exists, initData calls
     * refTopMsg on it after each init reply.
     */
    HomeFragment2 fragment02;

    /**
     * Fragment for tab 3, created lazily. onResume re-applies the solid status bar while it is
     * shown, and initData calls refNewOrderH5Msg on it when it exists.
     */
    MyFragment fragment04;

    /**
     * Fragment for tab 4, created lazily as a LuckyOpenFragment the first time that tab is chosen.
     */
    Fragment fragment05;
    /**
     * The what code for messages that onEvent builds from a GifEvent. myHandler passes them to
     * setGifImage, so the GIF view is updated on the main thread.
     */
    private static final int GIF = 17;
    /**
     * Read from the NoviceActivity key of the full init reply in InitSet. While it is false,
     * setPackImagView returns at once with the pack flag cleared.
     */
    private boolean NoviceActivity;
    InputMethodManager inputManager;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams param;
    private String s;
    private RelativeLayout main_menu_layout;
    private ImageView mainRightMenu;
    private ImageView expert_set;
    private TextView yiwen_order;
    private RelativeLayout main_title;
    private View top_line;
    private TextView main_title_text;
    private TextView main_right_message;
    private TextView yiwen_order_count;
    /**
     * isVRun, isLRun, isCreditRun, isGetInfo, isLoaction, isYiWenRun, isUpDateTokenRun and
     * isQuestionRnu each gate the while loop of one worker Runnable. The caller sets the flag
     * before starting the thread, and the worker clears it at the end of its first pass, so the
     * body runs at most once per start. colseRun clears them all, so a worker whose loop has not
     * yet begun exits without calling the server.
     */
    private boolean isVRun = false;
    private boolean isLRun = false;
    private boolean isCreditRun = false;
    private boolean isGetInfo = false;
    private boolean isLoaction = false;
    private boolean isXMPPRun = false;
    private boolean isYiWenRun = false;
    private boolean isUpDateTokenRun = false;
    /**
     * Set only for push_type 1 in infoContent. Handler case 8 starts MessageService only while it
     * is still false.
     */
    private boolean isStartServer = false;
    private boolean isQuestionRnu = false;
    private boolean isOrderCountRun = false;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Tab that currently holds the content area: 0 home, 1 the lucky-open tab (setContontView(4)),
     * 2 the mine tab (setContontView(3)). setContontView(2) opens an activity and leaves it
     * unchanged. onClick compares against it so that tapping the tab already shown does nothing.
     */
    private int fragmentIndex = 0;
    /**
     * Set by showOpenNetwork, so getData shows the no-network dialog at most once for each
     * instance of this activity.
     */
    private boolean isShowOpenNetwork = false;
    private ImageView help_icon;
    private GifImageView help_icon_gif;
    /**
     * 0 while the help icon is idle and 1 while its GIF plays. A tap is ignored unless it is 0,
     * and handler case 13 resets it.
     */
    private int helpOnclick;
    /**
     * Intent extra that infoContent reads to choose which screen to open on top of the home tab.
     * 0, or any value without a branch, only selects the home tab.
     */
    public static final String PUSH_TYPE = "push_type";
    /**
     * Computed by setPackImagView from the novice flags, the read-letter mark and the seven-day
     * window.
     */
    private boolean isShowPacks_img_layout = false;
    private TextView packs_but;
    private RelativeLayout packs_layout;
    private ImageView packs_close;
    /**
     * While this dialog is showing, the exit button in onBackPressed dismisses it and stores -1
     * under coursePlayIndex instead of finishing the activity.
     */
    private Dialog courseDialog = null;

    public static boolean goToOrderList;
    private LinearLayout main_msg_layout;
    private ImageView main_msg_icon;
    private ImageView main_ranking_icon;
    private TextView main_msg_count;

    private RelativeLayout main_host_layout03;
    private TextView main_host_text01;
    private TextView main_host_text04;
    private TextView main_host_text02;
    private TextView main_host_text03;
    private LinearLayout main_host_layout01;
    private LinearLayout main_host_layout04;
    private ImageView main_host_image01,main_host_image04,main_host_image03,main_host_image02;
    private LinearLayout main_host_layout02;
    private RelativeLayout main_ad_layout;
    private GifImageView ad_image;
    private ImageView ad_close_image;
    private TextView character_prompt;
    private ImageView help_icon1;
    private LinearLayout guide_layout1;
    private RelativeLayout guide_layout2;
    private LinearLayout guide_layout3;
    private LinearLayout guide_layout4;
    private TextView guide_but1;
    private TextView guide_but2;
    private TextView guide_but3;

    private ImageView ivPlay;
    private ImageView ivCourse;
    private ImageView ivWhite;
    private ImageView ivClose;
    private TextView tvText;
    private ObjectAnimator rotation;
    /**
     * Copied from the OPEN_TYPE extra in onCreate before openTypeContent runs. 0 leaves the user
     * on the main screen.
     */
    private int openType = 0;
    public static final String OPEN_TYPE = "openType";
    /**
     * Extra holding a string parameter for some openType values: a lamp id for 5, an article id
     * for 18 and a brand id for 23. The values for 5 and 23 are parsed as integers.
     */
    public static final String OPEN_TYPE_VALUE = "openTypeValue";
    private int centerUnReadCount = 0;

    public static final String SHARE_URL = "share_url";
    public static final String SHARE_DESCRIPTION = "share_description";
    private boolean isResumeCourse = false;
    /**
     * Set false in onResume and true in onPause, so it reflects whether the activity is currently
     * paused.
     */
    private boolean isOnPause = false;


     DisplayImageOptions options3 = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.empty_photo) // 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.empty_photo)// 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.empty_photo) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .displayer(new RoundedBitmapDisplayer(360))// 设置成圆角图片
            .build();

    /**
     * Created during construction, which happens on the main thread, so this Handler runs on the
     * main looper. Worker threads post their replies here, and all parsing and view updates
     * therefore happen on the UI thread. onDestroy removes every pending message, which also
     * cancels the delayed tab-icon and help-animation messages.
     */
    Handler myHandler = new Handler(){

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Results from the worker Runnables and the delayed sends in this class arrive here. 0
            // is a login reply, 2 the version check, 4 an init reply with the request type in arg1, 5 a credit reply, 7
            // and 10 unread-count XML, 9 an order check, 13 the end of the help animation, 991–993
            // the end of a tab GIF, and GIF a forwarded GifEvent.
            switch (msg.what) {

                case 0:
                    String result = msg.getData().getString("result");

                    longinParseData(result);
                    break;

                case 2:

                    versionParseData(msg.getData().getString("result"));
                    break;

                case 4:

                    // GetinfoData stores its reply under "result1" rather than "result", so the
                    // key here must match that worker.
                    String result1 = msg.getData().getString("result1");

                    // arg1 carries the GetinfoData type: 0 asks InitSet to apply the whole reply,
                    // 1 asks it to store only the DeviceId.
                    int type = msg.arg1;

                    InitSet(result1,type);
                    break;

                case 5:

                    // CreditUpdate stores its reply under "result2".
                    String result2 = msg.getData().getString("result2");

                    setOneLanded(result2);
                    break;

                case 7:

                    String result4 = msg.getData().getString("result");

                    xiWenParseData(result4);
                    break;

                case 9:

                    Bundle bundle = msg.getData();
                    String result5 = bundle.getString("result");

                    String outTradeNO = bundle.getString("outTradeNO");

                    // Closes the waiting dialog that CheckWeiXinOrder showed, whatever the answer.
                    WaitingDialog.dismiss();
                    parseData(result5,outTradeNO);
                    break;

                case 10:

                    String result6 = msg.getData().getString("result");

                    YiWenQuestionParseData(result6);
                    break;

                // Starts the location upload through LoactionLog, which sends nothing when
                // offline.
                case 12:

                    LoactionLog();
                    break;

                // Arrives 700 ms after the help icon tap. It restores the static icon and resets
                // helpOnclick so the next tap works again. It then opens EstimateDialogActivity
                // for a result; onActivityResult picks the follow-up from the result code it
                // returns.
                case 13:
                    help_icon.setVisibility(View.VISIBLE);
                    help_icon_gif.setVisibility(View.GONE);
                    helpOnclick = 0;

                    Intent intent = new Intent(MainCardActivity.this, EstimateDialogActivity.class);
                    intent.putExtra("open_type",0);
                    startActivityForResult(intent,1);
                    break;
                // Sent 100 ms before the home-tab GIF's total frame time ends. It clears isf1 and
                // puts the static enabled icon in place. The other two tab icons are switched to
                // their disabled images only when their own GIF is not running, so an animation
                // still playing on another tab is not cut off.
                case 991:
                    isf1=false;
                    Glide.with(MainCardActivity.this).load(R.mipmap.icon_enable_1).into(main_host_image01);
                    if (!isf2){
                        Glide.with(MainCardActivity.this).load(R.mipmap.tab_icon6).into(main_host_image03);
                    }
                    if (!isf3){
                        Glide.with(MainCardActivity.this).load(R.mipmap.ic_lucky_open_disable).into(main_host_image04);
                    }

                    break;
                // Same handling as 991 for the mine-tab icon (isf2). It resets the home and
                // lucky-open icons only when neither of their GIFs is running.
                case 992:
                    isf2=false;
                    Glide.with(MainCardActivity.this).load(R.mipmap.icon_enable_4).into(main_host_image03);
                    if (!isf1){
                        Glide.with(MainCardActivity.this).load(R.mipmap.ic_baguagif_disable).into(main_host_image01);
                    }
                    if (!isf3){
                        Glide.with(MainCardActivity.this).load(R.mipmap.ic_lucky_open_disable).into(main_host_image04);
                    }
                    break;
                // Same handling as 991 for the lucky-open icon (isf3). It resets the mine and home
                // icons only when their GIFs have finished.
                case 993:
                    isf3=false;
                    Glide.with(MainCardActivity.this).load(R.mipmap.icon_enable_2).into(main_host_image04);
                    if (!isf2){

                        Glide.with(MainCardActivity.this).load(R.mipmap.tab_icon6).into(main_host_image03);
                    }
                    if (!isf1){
                        Glide.with(MainCardActivity.this).load(R.mipmap.ic_baguagif_disable).into(main_host_image01);
                    }
                    break;
                case GIF:

                    setGifImage(msg);
                    break;



                // Starts the push library's MessageService with the new-task flag, unless
                // infoContent handled push_type 1 and set isStartServer.
                case 8:
                    if (!isStartServer) {
                        Intent intent1 = new Intent(MainCardActivity.this, MessageService.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startService(intent1);
                    }

                    break;


            }
        }
    };

    /**
     * Each flag is true while one tab icon's GIF plays: from Glide's onResourceReady in
     * setContontView until handler case 991, 992 or 993 clears it.
     */
    boolean isf1=false;
    boolean isf2=false;
    boolean isf3=false;
    /**
     * Filled by testAdDIALOG. A NewUserPop entry found first in the reply is inserted at index 0,
     * and every other key is appended after it.
     */
    List<AdvertisementDialog> AdvertisementDialogList = new ArrayList<>();
    /**
     * These guards allow at most one NewUserPop dialog and one Alert dialog per activity instance.
     * onResume clears both after a login so a fresh ad fetch can show them again.
     */
    boolean isShowNewUserAD = false;
    boolean isAdDialog = false;

    /**
     * Decodes the event's bytes with GifDrawable, and only type -1 is shown, in the full-screen ad
     * overlay. Bytes that cannot be decoded throw IOException, which is logged, and the overlay
     * stays hidden.
     */
    private void setGifImage(Message msg) {

        Object o=msg.obj;
        if (o instanceof GifEvent){
            byte[] data = ((GifEvent)o).data;
            GifDrawable gifDrawable= null;
            try {
                gifDrawable = new GifDrawable(data);
                if (((GifEvent)o).type==-1){
                    ad_image.setImageDrawable(gifDrawable);
                    main_ad_layout.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);


        // toast_tag defaults to true, so the bottom hint shows on every launch until it is tapped
        // once. The tap writes false with commit, which saves it at once, so the hint stays hidden
        // on later launches.
        SharedPreferences isFirst = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
        bottom_toast_tag_layout = findViewById(R.id.bottom_toast_tag_layout);
        if (isFirst.getBoolean("toast_tag", true)){
            bottom_toast_tag_layout.setVisibility(View.VISIBLE);
            bottom_toast_tag_layout.setOnClickListener((v)->{

                getSharedPreferences("ShareLoginTag", MODE_PRIVATE).edit().putBoolean("toast_tag", false).commit();
                bottom_toast_tag_layout.setVisibility(View.GONE);
            });

        }else {
            bottom_toast_tag_layout.setVisibility(View.GONE);

        }

        // onDestroy clears this static reference again; onResume sets it back to this instance
        // each time it runs its main block.
        SelnoVioApplication.mainCardActivity = this;
        setTitleVisibility(View.GONE);

        PushAgent.getInstance(this).onAppStart();
        MobclickAgent.onEvent(this, "OpenMainCardActivityt");
        manager = getSupportFragmentManager();


        openType = getIntent().getIntExtra(OPEN_TYPE, 0);
        EventBus.getDefault().register(this);
        // Order matters here. viewInit binds the views that setContontView touches, and
        // initContent records fragment01 as mContent, which switchContent later hides. infoContent
        // calls setContontView(1) on every path, so both must come first.
        viewInit();
        initContent();
        infoContent();
        openTypeContent();
        // The runtime permission is asked only on API 23 and above. Whatever the user answers,
        // onRequestPermissionsResult calls upDeviceId, which re-sends the device info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_REQUEST_CODE);
            }
        }

        startQiFuPush();
        // BaziService is started only when the device is online and a user is logged in.
        if (CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)) {
            String memberid = getSharedPreferences("ShareLoginTag", MODE_PRIVATE).getString("MemberId", "0");

            Intent intent1 = new Intent(this, BaziService.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent1);
        }

        // DiaryServer also waits for the upDiaryServer_V365 preference to be false. Nothing in the
        // shown code sets that flag.
        if (CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)&&!SharedPreferencesUtil.getBoolean(this,"upDiaryServer_V365",false)) {
            Intent intent1 = new Intent(this, DiaryServer.class);
            startService(intent1);
        }
        // PayDBManage returns the logged-in member's pending trade number. When there is one,
        // CheckWeiXinOrder shows a waiting dialog, and handler case 9 dismisses it once the server
        // has answered.
        if (CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)) {
            String memberid = getSharedPreferences("ShareLoginTag", MODE_PRIVATE).getString("MemberId", "0");

            PayDBManage manage = new PayDBManage(this);
            String outTradeNO = manage.queryOutTradeNo(memberid);
            manage.closeDb();
            if (outTradeNO != null){
                CheckWeiXinOrder(memberid, outTradeNO);
            }
        }

        // A missing push token is sent as an empty string, and a logged-out user is sent as member
        // id "0".
        String udtoken = getSharedPreferences("push_token", MODE_PRIVATE).getString("token", "");
        String memberid = UserUtils.isLanded(this) ? getSharedPreferences("ShareLoginTag", MODE_PRIVATE).getString("MemberId", "0") : "0";
        UpdateUmengToken(memberid, udtoken);

        // The flag must be true before the thread starts, otherwise VersionSelect's loop would not
        // run at all.
        isVRun = true;
        new Thread(new VersionSelect()).start();


        // isUpOrder is written before OrderService starts, so OrderService is started only once
        // for logged-in users; every later launch skips it.
        if (!SharedPreferencesUtil.getBoolean(this,"isUpOrder",false)&&UserUtils.isLanded(this)){
            SharedPreferencesUtil.putBoolean(this,"isUpOrder",true);

            Intent intent1 = new Intent(this, OrderService.class);

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startService(intent1);
        }
        SharedPreferencesUtil.putInt(this,"main_type",0);
    }

    /**
     * Runs the same steps for the two alarm kinds, each only when its push setting is on. A stored
     * time of 0 means none was saved, so the start time from getStartAlarmTiem("") is used
     * instead. Only a positive time schedules the alarm.
     */
    private void startQiFuPush() {
        if(ShangXiaongUtils.getIsTaoismPush(this)){
            long time = ShangXiaongUtils.getTaoismAlarmPushTime(this);
            if(time == 0){
                time = ShangXiaongUtils.getStartAlarmTiem("");
            }
            if(time > 0){
                ShangXiaongUtils.Instance().startTaoismAlarm(this,time);
            }
        }

        if(ShangXiaongUtils.getIsBuddhismPush(this)){
            long time = ShangXiaongUtils.getBuddhismAlarmPushTime(this);
            if(time == 0){
                time = ShangXiaongUtils.getStartAlarmTiem("");
            }
            if(time > 0){
                ShangXiaongUtils.Instance().startBuddhismAlarm(this,time);
            }
        }
    }

    /**
     * Opens one screen for the openType launch extra, on top of the main screen. 0 and 4 open
     * nothing. Cases 9, 10, 11, 13, 21 and 25 need a logged-in user and otherwise go to the login
     * chooser, and case 15 does nothing while offline. Cases 2, 6, 19 and 20 first make sure
     * userInformation holds a user-info string.
     */
    private void openTypeContent() {

        switch (openType){
            case 0:
                break;
            case 1:

                Intent intent_yun_shi = new Intent(this, MonthShippingInput.class);
                startActivity(intent_yun_shi);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 2:

                // A stored userInfo is kept. Only a null or empty value is replaced with
                // UserUtils.getUserInfo, and it is saved with commit before the result screen
                // starts.
                SharedPreferences sharedPreferences = getSharedPreferences("userInformation", MODE_PRIVATE);
                String userInfo = sharedPreferences.getString("userInfo", (String) null);

                if (userInfo == null || userInfo.equals("")){
                    String userInfo1 = UserUtils.getUserInfo(this);
                    sharedPreferences.edit().putString("userInfo",userInfo1).commit();
                }
                Intent intentCar = new Intent(this, FortuCarResult.class);
                startActivity(intentCar);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 3:

                Intent intentNav1 = new Intent(this, WishingLampActivity.class);

                intentNav1.putExtra("isShowRecord",false);
                intentNav1.putExtra("isNeedShowTip",false);
                startActivity(intentNav1);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;

            case 4:

                break;
            case 5:
                // The extra must hold a decimal integer. Integer.parseInt throws on null or on
                // other text, and nothing catches it here.
                String value = getIntent().getStringExtra(OPEN_TYPE_VALUE);

                Intent intentNav2 = new Intent(this, WishingLampActivity.class);
                intentNav2.putExtra("isShowRecord",false);
                intentNav2.putExtra("isNeedShowTip",false);
                intentNav2.putExtra("lampId",Integer.parseInt(value));
                startActivity(intentNav2);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;

            case 6:

                SharedPreferences sharedPreferences2 = getSharedPreferences("userInformation", MODE_PRIVATE);
                String userInfo2 = sharedPreferences2.getString("userInfo", (String) null);

                if (userInfo2 == null || userInfo2.equals("")){
                    String userInfo1 = UserUtils.getUserInfo(this);
                    sharedPreferences2.edit().putString("userInfo",userInfo1).commit();
                }

                Intent intent = new Intent(this, NewBaZiPaiPanActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 7:

                Intent intent3 = new Intent(this, GonFengDao.class);
                intent3.putExtra("isNeedShowTip",true);
                startActivity(intent3);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 8:

                Intent intent4 = new Intent(this, GongFengFo.class);
                intent4.putExtra("isNeedShowTip",true);
                startActivity(intent4);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 9:

                // Logged-in users go straight to YunShiActivity. Others get the login chooser and
                // no further screen.
                if (UserUtils.isLanded(this)) {

                    Intent intentFLY = new Intent(this, YunShiActivity.class);
                    startActivity(intentFLY);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                }else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case 10:

                // Same gate as case 9, but YunShiActivity opens with set_item 1.
                if (UserUtils.isLanded(this)) {

                    Intent intentFLY = new Intent(this, YunShiActivity.class);
                    intentFLY.putExtra("set_item",1);
                    startActivity(intentFLY);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                }else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case 11:

                if (UserUtils.isLanded(this)) {

                    Intent intentFLY = new Intent(this, MessageListActivity.class);
                    startActivity(intentFLY);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                } else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case 12:

                Intent intentFLY = new Intent(this, IntegrationActivity.class);
                startActivity(intentFLY);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 13:
                if (UserUtils.isLanded(this)) {

                    Intent intentFLY1 = new Intent(this, KaBaoActivity.class);
                    startActivity(intentFLY1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                } else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case 14:

                Intent intentGuaRound = new Intent(this, GuaRound.class);
                startActivity(intentGuaRound);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                break;
            // HuangLiActivity opens only when a network is connected; offline, the case does
            // nothing.
            case 15:
                if (CheckNet.isNetworkConnected(this)) {

                    Intent intentHuangJi = new Intent(this, HuangLiActivity.class);
                    startActivity(intentHuangJi);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case 16:

                Intent heHunActivity = new Intent(this, NewBaziHenhunHome.class);
                startActivity(heHunActivity);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 17:

                Intent intentDream = new Intent(this, DreamActivity.class);
                startActivity(intentDream);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 18:
                // The article id is passed on unchanged as the target_id string, without parsing.
                String articleId = getIntent().getStringExtra(OPEN_TYPE_VALUE);

                Intent intentInformationText = new Intent(this, InformationText.class);
                intentInformationText.putExtra("target_id", articleId);
                startActivity(intentInformationText);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                break;
            case 19:

                SharedPreferences sharedPreferences1 = getSharedPreferences("userInformation", MODE_PRIVATE);
                String userInfo1 = sharedPreferences1.getString("userInfo", (String) null);

                if (userInfo1 == null || userInfo1.equals("")){
                    String userInfoValue = UserUtils.getUserInfo(this);
                    sharedPreferences1.edit().putString("userInfo",userInfoValue).commit();
                }
                Intent intentMarria = new Intent(this, MarriageResult2Activity.class);
                startActivity(intentMarria);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 20:

                SharedPreferences sharedPreferences3 = getSharedPreferences("userInformation", MODE_PRIVATE);
                String userInfo3 = sharedPreferences3.getString("userInfo", (String) null);

                if (userInfo3 == null || userInfo3.equals("")){
                    String userInfo4 = UserUtils.getUserInfo(this);
                    sharedPreferences3.edit().putString("userInfo",userInfo4).commit();
                }
                Intent intentBoat = new Intent(this, FortuBoatResult.class);
                startActivity(intentBoat);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 21:
                if (UserUtils.isLanded(this)) {

                    Intent intent1 = new Intent(this, IntegrationActivity.class);
                    intent1.putExtra("isShowTask",true);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    UserUtils.startChooseLanding(this);
                }
                break;
            case 22:

                Intent intentLuckyBag = new Intent(this, LuckyBagActivity.class);
                startActivity(intentLuckyBag);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 23:
                String brandId = getIntent().getStringExtra(OPEN_TYPE_VALUE);
                Intent intentNewsLuckyBag = new Intent(this, BagDetailsActivity.class);
                // Same precondition as case 5: brandId must parse as an integer or parseInt
                // throws.
                intentNewsLuckyBag.putExtra("brandId",Integer.parseInt(brandId));
                startActivity(intentNewsLuckyBag);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                break;
            case 24:

                Intent intentLuckyTree = new Intent(this, LuckyTreeActivity.class);
                startActivity(intentLuckyTree);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                break;
            case 25:

                if (UserUtils.isLanded(this)) {

                    Intent intentMyBag = new Intent(this, MyBagActivity.class);
                    startActivity(intentMyBag);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                } else {
                    UserUtils.startChooseLanding(this);

                }
                break;
        }
    }

    /**
     * Opens the screen named by the push_type extra when the app is launched from a notification.
     * Every branch, including the default, first calls setContontView(1), so the home tab is
     * selected under whatever opens. At the end, if online and logged in, it asks for the unread
     * question count, which arrives in handler case 10.
     */
    private void infoContent() {

        Intent intent = getIntent();

        int push_type = intent.getIntExtra(PUSH_TYPE, 0);

        if (push_type == 1) {

            // Marks push launches of type 1, so handler case 8 will not start MessageService for
            // them.
            isStartServer = true;
            setContontView(1);

            if (CheckNet.isNetworkConnected(this)) {
                String articleId = intent.getStringExtra("articleId");

                Intent intentInformationText = new Intent(this, InformationText.class);
                intentInformationText.putExtra("target_id", articleId);
                startActivity(intentInformationText);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            }
        } else if (push_type == 2) {

            setContontView(1);

            if (CheckNet.isNetworkConnected(this)) {

                Intent intentHuangJi = new Intent(this, HuangLiActivity.class);
                startActivity(intentHuangJi);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }

        } else if (push_type == 3) {

            setContontView(1);

            if (CheckNet.isNetworkConnected(this)) {

                Intent latestNews = new Intent(this, LatestNews.class);
                startActivity(latestNews);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }

        } else if (push_type == 7 || push_type == 8) {

            setContontView(1);

            // Types 7 and 8 both open the web view with the notification's url and title. Nothing
            // opens when the device is offline.
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");

            if (CheckNet.isNetworkConnected(this)) {

                Intent intentWeb = new Intent(this, WebViewActivity.class);
                intentWeb.putExtra("url_str", url);
                intentWeb.putExtra("title", title);
                startActivity(intentWeb);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else if (push_type == 9) {

            setContontView(1);

            // Sends the UP_DATA broadcast whether or not the user is logged in, before the screen
            // or the login chooser opens.
            sendBroadcast(new Intent().setAction("android.intent.action.UP_DATA"));

            if (UserUtils.isLanded(this)) {

                Intent intentFLY = new Intent(this, YunShiActivity.class);
                startActivity(intentFLY);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            }else {
                UserUtils.startChooseLanding(this);
            }
        } else if (push_type == 10) {

            setContontView(1);

            Intent intentNav1 = new Intent(this, WishingLampActivity.class);
            intentNav1.putExtra("isShowRecord",false);
            intentNav1.putExtra("isNeedShowTip",false);
            startActivity(intentNav1);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (push_type == 11) {

            setContontView(1);

            Intent intentLamp = new Intent(this, GonFengDao.class);
            startActivity(intentLamp);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (push_type == 12) {

            setContontView(1);

            Intent intentLamp = new Intent(this, GongFengFo.class);
            intentLamp.putExtra("isNeedShowTip",true);
            startActivity(intentLamp);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (push_type == 13) {

            setContontView(1);

            SharedPreferences sharedPreferences = getSharedPreferences("userInformation", MODE_PRIVATE);
            String userInfo = sharedPreferences.getString("userInfo", (String) null);
            if (userInfo == null || userInfo.equals("")){
                String userInfo1 = UserUtils.getUserInfo(this);
                sharedPreferences.edit().putString("userInfo",userInfo1).commit();
            }

            Intent intentBaziPaiPanNew = new Intent(this, NewBaZiPaiPanActivity.class);
            startActivity(intentBaziPaiPanNew);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (push_type == 14) {

            setContontView(1);

            String value = intent.getStringExtra("articleId");

            Intent intentNav2 = new Intent(this, WishingLampActivity.class);
            intentNav2.putExtra("isShowRecord",false);
            intentNav2.putExtra("isNeedShowTip",false);
            // Unlike openType 5, an empty or missing lamp id is skipped here, and the lamp screen
            // opens without a lampId.
            if (value != null && !value.equals("")){
                intentNav2.putExtra("lampId",Integer.parseInt(value));
            }
            startActivity(intentNav2);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 15) {

            setContontView(1);
            if (UserUtils.isLanded(this)) {

                Intent intentFLY = new Intent(this, YunShiActivity.class);
                intentFLY.putExtra("set_item",1);
                startActivity(intentFLY);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            }else {
                UserUtils.startChooseLanding(this);
            }
        } else if (push_type == 16) {

            setContontView(1);
            Intent intentFLY = new Intent(this, IntegrationActivity.class);
            startActivity(intentFLY);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 17) {

            setContontView(1);
            if (UserUtils.isLanded(this)) {

                Intent intentFLY1 = new Intent(this, KaBaoActivity.class);
                startActivity(intentFLY1);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            } else {
                UserUtils.startChooseLanding(this);
            }
        } else if (push_type == 18) {
            setContontView(1);

            Intent intentGuaRound = new Intent(this, GuaRound.class);
            startActivity(intentGuaRound);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 19) {

            setContontView(1);

            Intent intentBaziHunHome = new Intent(this, NewBaziHenhunHome.class);
            startActivity(intentBaziHunHome);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 20) {

            setContontView(1);

            Intent intentDecodeDream = new Intent(this, DreamActivity.class);
            startActivity(intentDecodeDream);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 21) {
            setContontView(1);

            Intent intentYunShiFLy = new Intent(this, MonthShippingInput.class);
            startActivity(intentYunShiFLy);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (push_type == 22) {
            setContontView(1);
            if (UserUtils.isLanded(this)) {

                Intent intentFLY = new Intent(this, MessageListActivity.class);
                startActivity(intentFLY);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            } else {
                UserUtils.startChooseLanding(this);
            }
        } else if (push_type == 23) {

            setContontView(1);

            SharedPreferences sharedPreferences = getSharedPreferences("userInformation", MODE_PRIVATE);
            String userInfo1 = sharedPreferences.getString("userInfo", (String) null);

            if (userInfo1 == null || userInfo1.equals("")){
                String userInfo2 = UserUtils.getUserInfo(this);
                sharedPreferences.edit().putString("userInfo",userInfo2).commit();
            }
            Intent intentFortuCar = new Intent(this, FortuCarResult.class);
            startActivity(intentFortuCar);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 24) {

            setContontView(1);

            SharedPreferences sharedPreferences = getSharedPreferences("userInformation", MODE_PRIVATE);
            String userInfo1 = sharedPreferences.getString("userInfo", (String) null);

            if (userInfo1 == null || userInfo1.equals("")){
                String userInfo2 = UserUtils.getUserInfo(this);
                sharedPreferences.edit().putString("userInfo",userInfo2).commit();
            }
            Intent intentHehun = new Intent(this, MarriageResult2Activity.class);
            startActivity(intentHehun);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 25) {

            setContontView(1);

            SharedPreferences sharedPreferences = getSharedPreferences("userInformation", MODE_PRIVATE);
            String userInfo1 = sharedPreferences.getString("userInfo", (String) null);

            if (userInfo1 == null || userInfo1.equals("")){
                String userInfo2 = UserUtils.getUserInfo(this);
                sharedPreferences.edit().putString("userInfo",userInfo2).commit();
            }
            Intent intentHehun = new Intent(this, FortuBoatResult.class);
            startActivity(intentHehun);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 26) {

            setContontView(1);
            if (UserUtils.isLanded(this)) {

                Intent intent1 = new Intent(this, IntegrationActivity.class);
                intent1.putExtra("isShowTask",true);
                startActivity(intent1);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(this);
            }
        } else if (push_type == 27) {

            setContontView(1);
            Intent intentLuckyBag = new Intent(this, LuckyBagActivity.class);
            startActivity(intentLuckyBag);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 28) {

            setContontView(1);
            String value = intent.getStringExtra("articleId");
            Intent intentNewsLuckyBag = new Intent(this, BagDetailsActivity.class);
            // The brand id is parsed without a guard, so a missing or non-numeric articleId throws
            // NumberFormatException.
            intentNewsLuckyBag.putExtra("brandId",Integer.parseInt(value));
            startActivity(intentNewsLuckyBag);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 29) {

            setContontView(1);
            Intent intentLuckyTree = new Intent(this, LuckyTreeActivity.class);
            startActivity(intentLuckyTree);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (push_type == 30) {
            setContontView(1);
            if (UserUtils.isLanded(this)) {
                Intent intentMyBag = new Intent(this, MyBagActivity.class);
                startActivity(intentMyBag);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(this);
            }
        }  else {

            setContontView(1);
        }
        // The count is fetched after routing, and its reply updates main_right_message through
        // setTopMessageNumber.
        if(CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)){
            String memberId = getSharedPreferences("ShareLoginTag", MODE_PRIVATE).getString("MemberId", "0");
            yiWenQuestionNotReadCount(memberId);
        }

    }

    /**
     * Builds AdvertisementDialogList from the opening-ad reply, but only when ads have not yet
     * been fetched and no login result is pending. Each entry needs a non-empty AdList, because
     * item 0 is read for its link, images, GIF flag, type and pop cap. A cap of 0 becomes 99999,
     * which in effect means no limit.
     */
    void testAdDIALOG(){

        if (!Constant.isGetAD&&!Constant.isLoginResult){
            DeviceInfo mInfo = DeviceUtils.getDeviceInfo(this);
            String imei = mInfo.getImei();
            String brand = mInfo.getBrand();
            String model = mInfo.getModel();
            String sdk = mInfo.getSdk() + "";
            String systemVersion = mInfo.getSystemVersion();
            HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
            params.put("imei", imei);
            params.put("brand", brand);
            params.put("model", model);
            params.put("sdk", sdk);
            params.put("systemVersion", systemVersion);
            params.put("memberId", WebServiceData.getMemberIdCode2(this));

            // The device fields and member id go through RequestManager.encryParams before the
            // call. The reply reaches onSuccess through the app's scheduler transformer.
            ApiHelper.getAndroidApi().Openning_ForOverseasString(RequestManager.encryParams(params)).
                    compose(Transformer.schedulersTransformer(this))
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onSuccess(String data) {

                            Log.e("GetAndroidInitialSetting_ForOverseas","" + data);

                            // The raw reply is cached under ADDataResult. A null reply removes the
                            // entry, because putString with null acts as remove.
                            getSharedPreferences("Score", MODE_PRIVATE).edit().putString("ADDataResult", data).commit();
                            if (data != null) {
                                InitResultDataBean bean = new Gson().fromJson(data, InitResultDataBean.class);

                                List<InitResultDataBean.AdvertisementListDTO> advertisementList = bean.getAdvertisementList();
                                if (advertisementList != null) {

                                    // only the first entry is checked for the new-user pop-up
                                    Iterator<InitResultDataBean.AdvertisementListDTO> iterator = advertisementList.iterator();
                                    if (iterator.hasNext()) {
                                        InitResultDataBean.AdvertisementListDTO advertisementBean = iterator.next();

                                        if ("NewUserPop".equals(advertisementBean.getKey())) {

                                            //弹出广告数据
                                            String linkUrl = advertisementBean.getAdList().get(0).getLinkUrl();
                                            String imageUrl = advertisementBean.getAdList().get(0).getImageUrl();
                                            String isGif = advertisementBean.getAdList().get(0).getIsGif();
                                            String imageUrl2 = advertisementBean.getAdList().get(0).getImageUrl2();
                                            String key = advertisementBean.getKey();
                                            String type = advertisementBean.getAdList().get(0).getType();
                                            int popNumber = advertisementBean.getAdList().get(0).getPopNumber();
                                            if (popNumber == 0) {
                                                popNumber = 99999;
                                            }
                                            AdvertisementDialogList.add(0, new AdvertisementDialog(MainCardActivity.this, imageUrl, imageUrl2, isGif, linkUrl, popNumber, key,type));


                                        }

                                    }

                                    // This second pass appends every entry whose key is not
                                    // NewUserPop, in reply order. A NewUserPop entry that was not
                                    // first in the list is skipped.
                                    for (InitResultDataBean.AdvertisementListDTO advertisementBean : advertisementList) {

                                        if (!"NewUserPop".equals(advertisementBean.getKey())) {


                                            //弹出广告数据
                                            String linkUrl = advertisementBean.getAdList().get(0).getLinkUrl();
                                            String imageUrl = advertisementBean.getAdList().get(0).getImageUrl();
                                            String isGif = advertisementBean.getAdList().get(0).getIsGif();
                                            String imageUrl2 = advertisementBean.getAdList().get(0).getImageUrl2();
                                            String key = advertisementBean.getKey();
                                            String type = advertisementBean.getAdList().get(0).getType();
                                            int popNumber = advertisementBean.getAdList().get(0).getPopNumber();
                                            if (popNumber == 0) {
                                                popNumber = 99999;
                                            }
                                            AdvertisementDialogList.add(new AdvertisementDialog(MainCardActivity.this, imageUrl, imageUrl2, isGif, linkUrl, popNumber, key,type));


                                        }

                                    }
                                }
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The rest of the body sits inside this if, so analytics, the ad logic, the init fetch,
        // the badge and the status bar all run only when TimeDoubleUtil.isDouble() returns true.
        if (TimeDoubleUtil.isDouble()){

            Log.e("TimeDoubleUtil","onResume "+1);

        MobclickAgent.onPageStart("OpenMainCardActivityt"); //统计页面
        MobclickAgent.onResume(this);

        isOnPause = false;
        SelnoVioApplication.mainCardActivity = this;

        // HasNewH5Order is saved by the last initData reply. While it is true, every qualifying
        // resume refreshes the init settings.
        SharedPreferences score = getSharedPreferences("Score", MODE_PRIVATE);
        if (score.getBoolean("HasNewH5Order",false)){
            initData();

        }

        // Three cases. On the first pass with no login pending, mark ads as fetched and call
        // getADinfo. On later passes with no login, show the cached Alert pop-up if today's count
        // is under its cap. After a login, the block at the end resets the guards and fetches
        // again.
        if (!Constant.isGetAD&&!Constant.isLoginResult){
            Constant.isGetAD=true;

            getADinfo();
            Log.e("getADinfo","1");
        }else if (!Constant.isLoginResult){
            Log.e("getADinfo","2");

            if (!isAdDialog) {
                if (advertisementDialog != null && advertisementDialog.isShowing()) {
                    Log.e("getADinfo","3");
                } else {
                    Log.e("getADinfo","4");
                    // Counts and caps are kept per day and member, for example
                    // Alert-<yyyy-MM-dd>-<memberId> and Alert-PopNumber-<yyyy-MM-dd>-<memberId>.
                    // With a stored cap of 3 and a count of 2, the check 2 < 3 passes, the dialog
                    // shows and the count becomes 3. The next resume checks 3 < 3 and shows
                    // nothing. A cap of 0 turns into 99999.
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    String memberId = UserUtils.getMemberId(MainCardActivity.this);
                    String key="Alert" + "-" + time + "-" + memberId;
                    int showPopNumber2 = score.getInt(key, 0);
                    String keyPopNumber = "Alert" + "-PopNumber-" + time + "-" + memberId;
                    int PopNumber2 = score.getInt(keyPopNumber, 0);
                    if (PopNumber2==0){
                        PopNumber2=99999;
                    }
                    Log.e("Alert-PopNumber"," isAdDialog = "+isAdDialog +"  showPopNumber2 = "+showPopNumber2+"     PopNumber2 = "+PopNumber2);
                    if(!isAdDialog && showPopNumber2<PopNumber2 ) {
                        showADDialog("Alert");
                        isAdDialog=true;
                        score.edit().putInt(key, showPopNumber2 + 1).commit();
                    }
                }
            }
        }

        // Constant.isLoginResult marks a login finished elsewhere. This block re-selects the home
        // tab, reloads the init settings, clears both ad guards so the new member can see pop-ups,
        // and consumes the flag.
        if (Constant.isLoginResult){
            setContontView(1);
            initData();
            isShowNewUserAD=false;
            isAdDialog=false;
            Constant.isLoginResult=false;
            getADinfo();
            Log.e("getADinfo","5");
        }




        // getData is called on each qualifying resume until InitSet finishes a full parse and sets
        // Constant.isGetData.
        if (!Constant.isGetData) {
            getData();
        }

        // The badge shows the count saved by longinParseData, but only when it is above zero and
        // someone is logged in.
        int unReadMessageCount = SharedPreferencesUtil.getInt(this,"UnReadMessageCount");
       if (main_msg_count!=null) {
           main_msg_count.setText(unReadMessageCount + "");

           if (unReadMessageCount > 0 && UserUtils.isLanded(this)) {

               main_msg_count.setVisibility(View.VISIBLE);
           } else {

               main_msg_count.setVisibility(View.GONE);

           }
       }

        // position 2 with fragmentIndex 2 means the mine tab is on screen, which uses the solid
        // status bar rather than the translucent one.
        if (fragment04!=null&&position==2&&fragmentIndex==2) {
            updateStatusBar(false);
        }


        }


    }

    RelativeLayout bottom_toast_tag_layout;

    /**
     * Binds every view used later, loads the static enabled icons for tabs 1, 3 and 4, and
     * registers this activity as the click listener for all clickable views. It must run before
     * any setContontView call.
     */
    private void viewInit() {

        guide_layout1 = ViewUtls.find(this, R.id.guide_layout1);
        guide_layout2 = ViewUtls.find(this, R.id.guide_layout2);
        guide_layout3 = ViewUtls.find(this, R.id.guide_layout3);
        guide_layout4 = ViewUtls.find(this, R.id.guide_layout4);
        guide_but1 = ViewUtls.find(this, R.id.guide_but1);
        guide_but2 = ViewUtls.find(this, R.id.guide_but2);
        guide_but3 = ViewUtls.find(this, R.id.guide_but3);

        main_title = findViewById(R.id.main_title);
        top_line = findViewById(R.id.top_line);
        main_title_text = findViewById(R.id.main_title_text);
        main_right_message = findViewById(R.id.main_right_message);
        yiwen_order = findViewById(R.id.yiwen_order);
        yiwen_order_count = findViewById(R.id.yiwen_order_count);
        expert_set = findViewById(R.id.expert_set);
        mainRightMenu = findViewById(R.id.main_right_menu);
        main_menu_layout = findViewById(R.id.main_menu_layout);
        help_icon = ViewUtls.find(this, R.id.help_icon);
        help_icon1 = ViewUtls.find(this, R.id.help_icon1);
        character_prompt = ViewUtls.find(this, R.id.character_prompt);
        help_icon_gif = ViewUtls.find(this, R.id.help_icon_gif);

        main_host_layout01 = findViewById(R.id.main_host_layout01);
        main_host_layout04 = findViewById(R.id.main_host_layout04);
        main_host_layout02 = findViewById(R.id.main_host_layout02);
        main_host_layout03 = findViewById(R.id.main_host_layout03);

        main_host_text01 = findViewById(R.id.main_host_text01);
        main_host_text04 = findViewById(R.id.main_host_text04);
        main_host_text02 = findViewById(R.id.main_host_text02);
        main_host_text03 = findViewById(R.id.main_host_text03);
        main_host_image01 = findViewById(R.id.main_host_image01);
        main_host_image04 = findViewById(R.id.main_host_image04);
        main_host_image02 = findViewById(R.id.main_host_image02);
        main_host_image03 = findViewById(R.id.main_host_image03);
        Glide.with(this).load(R.mipmap.icon_enable_1).into(main_host_image01);


        Glide.with(this).load(R.mipmap.icon_enable_4).into(main_host_image03);
        Glide.with(this).load(R.mipmap.icon_enable_2).into(main_host_image04);
        packs_layout = findViewById(R.id.packs_layout);
        packs_but = findViewById(R.id.packs_but);
        packs_close = findViewById(R.id.packs_close);

        main_msg_layout = findViewById(R.id.main_msg_layout);
        main_msg_icon = findViewById(R.id.main_msg_icon);
        main_ranking_icon = findViewById(R.id.main_ranking_icon);
        main_msg_count = findViewById(R.id.main_msg_count);
        main_ad_layout = ViewUtls.find(this, R.id.main_ad_layout);
        ad_image = ViewUtls.find(this, R.id.ad_image);
        ad_close_image = ViewUtls.find(this, R.id.ad_close_image);


        main_host_layout04.setOnClickListener(this);
        help_icon.setOnClickListener(this);
        help_icon1.setOnClickListener(this);
        character_prompt.setOnClickListener(this);
        mainRightMenu.setOnClickListener(this);
        main_host_layout01.setOnClickListener(this);
        main_host_layout02.setOnClickListener(this);
        main_host_layout03.setOnClickListener(this);
        main_ad_layout.setOnClickListener(this);
        ad_image.setOnClickListener(this);
        ad_close_image.setOnClickListener(this);
        yiwen_order.setOnClickListener(this);
        packs_close.setOnClickListener(this);
        packs_but.setOnClickListener(this);
        packs_layout.setOnClickListener(this);
        main_msg_icon.setOnClickListener(this);
        main_ranking_icon.setOnClickListener(this);


        ivPlay = ViewUtls.find(this, R.id.iv_play);
        ivCourse = ViewUtls.find(this, R.id.image);
        ivWhite = ViewUtls.find(this, R.id.iv_white);
        ivClose = ViewUtls.find(this, R.id.iv_close);
        tvText = ViewUtls.find(this, R.id.tv_text);
        ivPlay.setOnClickListener(this);
        ivCourse.setOnClickListener(this);
        tvText.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        guide_but1.setOnClickListener(this);
        guide_but2.setOnClickListener(this);
        guide_but3.setOnClickListener(this);
        guide_layout1.setOnClickListener(this);
        guide_layout2.setOnClickListener(this);
        guide_layout3.setOnClickListener(this);
        guide_layout4.setOnClickListener(this);
        SharedPreferencesUtil.getBoolean(this, "guide_layout", false);
    }

    /**
     * All clicks registered in viewInit arrive here and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the overlay background or the close icon only hides the ad.
            case R.id.main_ad_layout:
            case R.id.ad_close_image:

                main_ad_layout.setVisibility(View.GONE);
                break;
            // The ad target comes from the AlertNoticeTypeNew and AlertNoticeUrlNew values saved
            // by InitSet. Type "Link" opens the URL in the web view. Any other type, null
            // included, goes to Constant.openByActivity. The overlay is hidden either way.
            case R.id.ad_image:
                MobclickAgent.onEvent(this, "main_ad_click");
                String alertNoticeTypeNew = SharedPreferencesUtil.getString(this, "AlertNoticeTypeNew");
                String alertNoticeUrlNew = SharedPreferencesUtil.getString(this, "AlertNoticeUrlNew");

                if (alertNoticeTypeNew != null && alertNoticeTypeNew.equals("Link")){

                    Intent intentWeb = new Intent(this, WebViewActivity.class);
                    intentWeb.putExtra("url_str", alertNoticeUrlNew);
                    startActivity(intentWeb);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    Constant.openByActivity(this,alertNoticeTypeNew,alertNoticeUrlNew);
                }

                main_ad_layout.setVisibility(View.GONE);
                break;
            case R.id.character_prompt:

                MobclickAgent.onEvent(this, "character_prompt");
                showGuideLayout();

                break;
            // The guide has three steps: button 1 shows layout 2, button 2 shows layout 3 and
            // scrolls fragment01 to step 2, and button 3 hides the guide, saves guide_layout as
            // done and scrolls to step 3.
            case R.id.guide_but1:
                guide_layout1.setVisibility(View.GONE);
                guide_layout2.setVisibility(View.VISIBLE);
                break;
            case R.id.guide_but2:
                guide_layout2.setVisibility(View.GONE);
                guide_layout3.setVisibility(View.VISIBLE);
                if (fragment01 != null) {
                    ((EstimateFragment) fragment01).scrollviewByGuide(2);
                }
                break;
            case R.id.guide_but3:
                guide_layout3.setVisibility(View.GONE);
                SharedPreferencesUtil.putBoolean(this, "guide_layout", true);
                if (fragment01 != null) {
                    ((EstimateFragment) fragment01).scrollviewByGuide(3);
                }
                break;
            // Moves show_character from 0 to 1 or from 2 to 3. Any other value is left as it is.
            case R.id.guide_layout4:
                guide_layout4.setVisibility(View.GONE);

                int show_character = SharedPreferencesUtil.getInt(this, "show_character");

                if (show_character == 0) {

                    SharedPreferencesUtil.putInt(this, "show_character", 1);
                } else if (show_character == 2) {

                    SharedPreferencesUtil.putInt(this, "show_character", 3);
                }
                break;
            // Only a tap while idle starts the help GIF. The 700 ms delayed message 13 then
            // restores the icon and opens the estimate dialog.
            case R.id.help_icon:
                MobclickAgent.onEvent(this, "Card_open_tail");
                if (helpOnclick == 0){

                    helpOnclick = 1;
                    help_icon.setVisibility(View.GONE);
                    help_icon_gif.setVisibility(View.VISIBLE);

                    help_icon_gif.setImageResource(R.drawable.animation1);
                    myHandler.sendEmptyMessageDelayed(13, 100 * 7);

                }


                break;
            case R.id.help_icon1:

                showGuideLayout();
                break;
            // Tabs 1, 3 and 4 skip the switch when their fragment is already shown. Tab 2 always
            // calls setContontView(2), which opens an activity.
            case R.id.main_host_layout01:
                if (fragmentIndex != 0) {
                    setContontView(1);
                }
                break;
            case R.id.main_host_layout02:
                setContontView(2);
                break;
            case R.id.main_host_layout03:

                if (fragmentIndex != 2) {
                    setContontView(3);
                }
                break;
            case R.id.main_host_layout04:

                if (fragmentIndex != 1) {
                    setContontView(4);
                }
                break;
            case R.id.main_right_menu:

                if (UserUtils.isLanded(this)) {
                    Intent intentBaZiBeng = new Intent(this,NewBaziLibraryActivity.class);
                    startActivity(intentBaZiBeng);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }else {

                    startActivity(new Intent(this,LoginActivity.class));
                }

                break;

            case R.id.packs_but:

                getPacks();
                break;
            case R.id.packs_close:

                packs_layout.setVisibility(View.GONE);
                break;
            case R.id.main_msg_icon:

                if (UserUtils.isLanded(this)) {

                    Intent intent = new Intent(this, MessageListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }else {

                    login();
                }

                break;
            case R.id.main_ranking_icon:

                Intent intentRanking = new Intent(this, RankingActivity.class);
                startActivity(intentRanking);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
        }
    }

    /**
     * 打开红包
     */
    private void openPacks() {


        // Reached from onActivityResult when the result code is 12. Logged-in novice users and
        // logged-out users see the pack overlay. Other logged-in users have isReadLetter<memberId>
        // set to 1, which hides the pack image in setPackImagView, and then YiQiLetter opens.
        if (UserUtils.isLanded(this)) {

            SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);

            boolean noviceActivityUser = sharedPreferences.getBoolean("NoviceActivityUser", false);
            if (noviceActivityUser) {

                MobclickAgent.onEvent(this, "showPacks");
                packs_layout.setVisibility(View.VISIBLE);
            } else {
                MobclickAgent.onEvent(this, "mainOPenAbout");
                SharedPreferencesUtil.putInt(this, "isReadLetter" + UserUtils.getMemberId(this), 1);
                Intent intent = new Intent(this, YiQiLetter.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else {
            packs_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the pack button. Logged-in novice users go to PacksTask, other logged-in users to
     * YiQiLetter, and logged-out users to login. The overlay is hidden in every case.
     */
    private void getPacks() {

        if (UserUtils.isLanded(this)) {

            SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);

            boolean noviceActivityUser = sharedPreferences.getBoolean("NoviceActivityUser", false);

            if (noviceActivityUser) {
                Intent intent = new Intent(this, PacksTask.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent intent = new Intent(this, YiQiLetter.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else {

            login();
        }
        packs_layout.setVisibility(View.GONE);
    }

    /**
     * Reuses fragment01 if it already exists. Recording it as mContent lets switchContent hide it
     * on the first tab change; without this, the first switch would call hide on null.
     */
    private void initContent() {

        if (fragment01 == null) {
            fragment01 = EstimateFragment.newInstance("","");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_content, fragment01,"fragment01").show(fragment01);
        mContent = fragment01;
        transaction.commit();
    }

    /**
     * true gives a translucent bar with dark icons, and falls back to the tint 0x55000000 when
     * setStatusBarDarkTheme returns false. false paints a solid color and sets the bar mode
     * through the other StatusBarUtil.
     */
    void updateStatusBar(boolean isW){
        if (isW){
            StatusBarUtil.setTranslucentStatus(this);
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
            }
        } else {
            me.goldze.mvvmhabit.utils.StatusBarUtil.setStatusBarColor(this, Color.parseColor("#e9b368"));
            me.goldze.mvvmhabit.utils.StatusBarUtil.setStatusBarMode(this, true);
        }
    }

    /**
     * Selects a tab: 1 home, 2 opens the library screen (or login), 3 mine, 4 lucky open. Only tab
     * 3 gets the solid status bar. position is recorded for every index, even 2 and values that
     * match no case, while fragmentIndex changes only for the three fragment tabs.
     */
    public void setContontView(int index) {

        this.position = index;
        transaction = manager.beginTransaction();

        updateStatusBar(index==3?false:true);
        Log.e("setContontView", "position = " + position);

        switch (index) {
            case 1:
                fragmentIndex = 0;
                main_title.setVisibility(View.GONE);
                top_line.setVisibility(View.GONE);
                main_host_text01.setTextColor(Color.parseColor("#333333"));
                main_host_text02.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text04.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text03.setTextColor(Color.parseColor("#FFA3A3A3"));
                // Glide plays the tab GIF once, because the target's loop count is 1. When it is
                // ready, the listener adds up every frame delay to get the play time. For example,
                // 20 frames of 50 ms give 1000 ms, so message 991 is posted after 900 ms and the
                // static icon replaces the GIF just before its last frame.
                Glide.with(this).load(R.mipmap.ic_baguagif).listener(( new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        isf1=true;

                        // The cast assumes the resource is a GIF. A still image here would throw
                        // ClassCastException inside the listener.
                        com.bumptech.glide.load.resource.gif.GifDrawable gif = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
                        GifDecoder decoder = gif.getDecoder();
                        int duration = 0;
                        for (int i = 0; i < gif.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }

                        Log.e("sendEmptyMessageDelayed",""+duration);
                        myHandler.sendEmptyMessageDelayed(991,duration-100);
                        return false;
                    }
                })).into(new GlideDrawableImageViewTarget(main_host_image01,1));

                Glide.with(this).load(R.mipmap.ic_archives_disable).into(main_host_image02);
                Glide.with(this).load(R.mipmap.ic_lucky_open_disable).into(main_host_image04);
                Glide.with(this).load(R.mipmap.tab_icon6).into(main_host_image03);


                mainRightMenu.setVisibility(View.GONE);
                main_menu_layout.setVisibility(View.GONE);
                expert_set.setVisibility(View.GONE);
                yiwen_order.setVisibility(View.GONE);
                yiwen_order_count.setVisibility(View.GONE);
                main_msg_layout.setVisibility(View.GONE);

                help_icon.setVisibility(View.GONE);
                // Each tab fragment is created once and then reused. switchContent adds it on its
                // first use and only shows it after that.
                if (fragment02 == null) {
                    fragment02 = HomeFragment2.newInstance(this);
                }
                switchContent(fragment02, "fragment02");
                break;
            case 2:

                // Tab 2 never changes the content area: a logged-in user gets the library screen
                // and everyone else the login screen.
                if (UserUtils.isLanded(this)) {

                    Intent intentBaZiBeng = new Intent(this,NewBaziLibraryActivity.class);
                    startActivity(intentBaZiBeng);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }else {

                    startActivity(new Intent(this,LoginActivity.class));
                }

                break;
            case 3:

                // The mine tab shows the title bar with the mine text and the message icon row,
                // and plays the mine icon GIF once (message 992).
                fragmentIndex = 2;
                main_title.setVisibility(View.VISIBLE);
                main_title_text.setText(R.string.mine);
                top_line.setVisibility(View.GONE);
                main_title_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                main_title.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                MobclickAgent.onEvent(this, "Open_User");
                main_host_text01.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text04.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text02.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text03.setTextColor(Color.parseColor("#333333"));
                Glide.with(this).load(R.mipmap.ic_baguagif_disable).into(main_host_image01);
                Glide.with(this).load(R.mipmap.ic_archives_disable).into(main_host_image02);
                Glide.with(this).load(R.mipmap.ic_lucky_open_disable).into(main_host_image04);
                Glide.with(this).load(R.mipmap.ic_my_enable).listener(( new RequestListener<Integer, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        isf2=true;

                        com.bumptech.glide.load.resource.gif.GifDrawable gif = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
                        GifDecoder decoder = gif.getDecoder();
                        int duration = 0;
                        for (int i = 0; i < gif.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }

                        Log.e("sendEmptyMessageDelayed",""+duration);

                        myHandler.sendEmptyMessageDelayed(992,duration-100);
                        return false;
                    }
                })).into(new GlideDrawableImageViewTarget(main_host_image03,1));

                mainRightMenu.setVisibility(View.GONE);
                main_menu_layout.setVisibility(View.GONE);
                expert_set.setVisibility(View.GONE);
                yiwen_order.setVisibility(View.GONE);
                yiwen_order_count.setVisibility(View.GONE);
                main_msg_layout.setVisibility(View.VISIBLE);
                help_icon.setVisibility(View.GONE);

                if (fragment04 == null) {
                    fragment04 = MyFragment.newInstance(this);
                }
                switchContent(fragment04, "fragment04");
                break;
            case 4:
                // The lucky-open tab sets the title text and colors but keeps the title bar
                // hidden, and plays its GIF once (message 993).
                fragmentIndex = 1;
                main_title.setVisibility(View.GONE);
                main_title_text.setText(R.string.lucky_open);
                top_line.setVisibility(View.GONE);
                main_title_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                main_title.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                MobclickAgent.onEvent(this, "Open_User");
                main_host_text01.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text04.setTextColor(Color.parseColor("#333333"));
                main_host_text02.setTextColor(Color.parseColor("#FFA3A3A3"));
                main_host_text03.setTextColor(Color.parseColor("#FFA3A3A3"));

                Glide.with(this).load(R.mipmap.ic_baguagif_disable).into(main_host_image01);
                Glide.with(this).load(R.mipmap.ic_archives_disable).into(main_host_image02);
                Glide.with(this).load(R.mipmap.ic_lucky_open_enable).listener(( new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        isf3=true;

                        com.bumptech.glide.load.resource.gif.GifDrawable gif = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
                        GifDecoder decoder = gif.getDecoder();
                        int duration = 0;
                        for (int i = 0; i < gif.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }

                        Log.e("sendEmptyMessageDelayed",""+duration);
                        myHandler.sendEmptyMessageDelayed(993,duration-100);
                        return false;
                    }
                })).into(new GlideDrawableImageViewTarget(main_host_image04,1));
                Glide.with(this).load(R.mipmap.tab_icon6).into(main_host_image03);
                mainRightMenu.setVisibility(View.GONE);
                main_menu_layout.setVisibility(View.GONE);
                expert_set.setVisibility(View.GONE);
                yiwen_order.setVisibility(View.GONE);
                yiwen_order_count.setVisibility(View.GONE);
                main_msg_layout.setVisibility(View.GONE);
                help_icon.setVisibility(View.GONE);

                if (fragment05 == null) {

                    fragment05 = LuckyOpenFragment.newInstance();
                }
                switchContent(fragment05, "fragment05");



                break;
        }
    }

    /*
     * 切换选项卡 隐藏之前的Fragment 添加或显示当前的Fragment.
     */
    public void switchContent(Fragment to, String tag) {

        // Does nothing when the target is already shown. Otherwise it hides the current fragment,
        // then adds the target with its tag the first time or shows it later. mContent must be
        // non-null, which initContent ensures.
        if (mContent != to) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();


            if (!to.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(mContent).add(R.id.main_content, to, tag).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentTransaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    private Fragment mContent;

    /**
     * Only a reply with Status 1 counts. Every profile field is copied into ShareLoginTag in a
     * single commit, and missing keys are stored as an empty string, 0 or false. IsMobileEffective
     * is removed first and then written again as an int. Parse errors are logged and change
     * nothing.
     */
    private void longinParseData(String result) {

        if (result == null) {

            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);

            int status = jsonObject.optInt("Status");

            if (status == 1) {
                SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);

                sharedPreferences.edit().remove("IsMobileEffective").commit();
                String memberId = jsonObject.optString("MemberId", "");
                long credit = jsonObject.optLong("Credit");
                String nickName = jsonObject.optString("Name", "");

                sharedPreferences.edit().putString("MemberId", memberId)
                        .putBoolean("isCache", true)
                        .putString("Email", jsonObject.optString("Email", ""))
                        .putString("LastMemberId", memberId)
                        .putString("Mobile", jsonObject.optString("Mobile", ""))
                        .putLong("Integration", credit)
                        .putString("Name", nickName)
                        .putString("SinaId", jsonObject.optString("SinaId", ""))
                        .putString("TxId", jsonObject.optString("TxId", ""))
                        .putString("WxId", jsonObject.optString("WxId", ""))
                        .putString("Qq", jsonObject.optString("Qq", ""))
                        .putString("Address", jsonObject.optString("Address", ""))
                        .putString("Userstring", jsonObject.optString("Userstring", ""))
                        .putString("Bean", jsonObject.optString("Bean", ""))
                        .putString("Tokens", jsonObject.optString("Tokens", ""))
                        .putString("Mac", jsonObject.optString("Mac", ""))
                        .putString("Appavatar", jsonObject.optString("Appavatar", ""))
                        .putString("IsEmailEffective", jsonObject.optString("IsEmailEffective", ""))
                        .putString("Uptime", jsonObject.optString("Uptime", ""))
                        .putInt("Practice", jsonObject.optInt("UserPractice", 0))
                        .putString("PracticeLevel", jsonObject.optString("PracticeLevel2"))
                        .putInt("IsMobileEffective", jsonObject.optInt("IsMobileEffective"))
                        .putString("xmppAccount", jsonObject.optString("XMPPAccount", ""))
                        .putString("DefaultName", jsonObject.optString("DefaultName"))
                        .putString("DefaultMobile", jsonObject.optString("DefaultMobile"))
                        .putString("DefaultAddress", jsonObject.optString("DefaultAddress"))
                        .putBoolean("IsSign", jsonObject.optBoolean("IsSign"))
                        .putBoolean("NoviceActivityUser", jsonObject.optBoolean("NoviceActivityUser"))
                        .putBoolean("NoviceActivityFinish", jsonObject.optBoolean("NoviceActivityFinish"))
                        .putBoolean("NoviceActivityTestName", jsonObject.optBoolean("NoviceActivityTestName"))
                        .putBoolean("NoviceActivityDailyLuck", jsonObject.optBoolean("NoviceActivityDailyLuck"))
                        .putBoolean("NoviceActivityTrigram", jsonObject.optBoolean("NoviceActivityTrigram"))
                        .putString("ShowCard", jsonObject.optString("ShowBlockCard",""))
                        .putString("HideCard", jsonObject.optString("HideBlockCard",""))
                        .putString("xmppPassword", jsonObject.optString("XMPPPassword",""))
                        .commit();

                // The unread count from the login reply is saved for onResume, and the badge is
                // shown only when it is above zero.
                int count = jsonObject.optInt("UnReadMessageCount",0);
                SharedPreferencesUtil.putInt(this,"UnReadMessageCount",count);
                main_msg_count.setText(count+"");
                if (count<=0){
                    main_msg_count.setVisibility(View.GONE);
                }else {

                    main_msg_count.setVisibility(View.VISIBLE);
                }

                setPackImagView();
                Constant.isDisconnect = false;
                // Clears the disconnect flag and saves the reply's UserToken as loginToken, which
                // loginout empties again.
                SharedPreferencesUtil.putString(this,"loginToken",jsonObject.optString("UserToken",""));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides whether the pack image shows. Logged-in non-novice users see it until the letter has
     * been read. Everyone else sees it for seven days (604,800,000 ms) from a first-seen time, and
     * only on the home tab. On the very first call the local packsTime is still 0, so the check
     * compares against the whole clock value and the result is false; the time is saved for later
     * calls.
     */
    private void setPackImagView() {

        if (!NoviceActivity) {
            isShowPacks_img_layout = false;
            return;
        }

        String  memberId=UserUtils.getMemberId(this);
        if (UserUtils.isLanded(this)) {

            SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);

            boolean noviceActivityUser = sharedPreferences.getBoolean("NoviceActivityUser", false);
            if (!noviceActivityUser) {

                int isReadLetter = SharedPreferencesUtil.getInt(this,"isReadLetter"+memberId);

                if (isReadLetter>0){
                    isShowPacks_img_layout = false;
                }else {
                    isShowPacks_img_layout = true;
                }
                return;
            }
        }
        long packsTime = SharedPreferencesUtil.getLong(this,"Packs_time"+memberId);
        long currentTimeMillis = System.currentTimeMillis();
        if (packsTime == 0){

            SharedPreferencesUtil.putLong(this,"Packs_time"+memberId,currentTimeMillis);
        }

        if (currentTimeMillis - packsTime < (long) 7 * 24 * 60 * 60 * 1000 && fragmentIndex == 0) {

            isShowPacks_img_layout = true;
        } else {
            isShowPacks_img_layout = false;
        }

    }

    /**
     * Only a reply with Status 1 counts. It saves the credit as Integration and, when a fragment
     * tagged RightMenuFragment exists, writes the credit with a unit suffix into its
     * user_integration text.
     */
    private void setOneLanded(String result) {

        if (result == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optInt("Status") == 1) {

                long credit = jsonObject.optLong("Credit", 0);

                getSharedPreferences("ShareLoginTag", MODE_PRIVATE).edit().putLong("Integration", credit).commit();

                MyFragment fragment = (MyFragment) manager.findFragmentByTag("RightMenuFragment");

                if (fragment != null) {

                    ((TextView) fragment.getView().findViewById(R.id.user_integration)).setText(credit + " \u5206");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one GetVersion call and posts the reply as what 2. The reply may be null, which
     * versionParseData ignores.
     */
    class VersionSelect implements Runnable {

        @Override
        public void run() {

            while (isVRun) {

                String version = WebServiceData.GetVersion("GetVersion");

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();
                data.putString("result", version);

                message.setData(data);

                message.what = 2;

                myHandler.sendMessage(message);
                isVRun = false;

            }
        }
    }


    /**
     * Offers an update only when the server's VersionCode is greater than the installed one and no
     * prompt has been shown today. Saving version_time first caps it at one prompt per day. A
     * literal backslash-n in Descn becomes a newline plus four spaces, so "a\nb" shows as "a",
     * then "    b" on the next line.
     */
    protected void versionParseData(String vResult) {
        if (vResult == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(vResult);

            String downLoadUrl = jsonObject.optString("Url");

            String Copywriting = jsonObject.optString("Descn");

            int newVersion = jsonObject.optInt("VersionCode");

            Copywriting = Copywriting.replace("\\n", "\n    ");

            int localVersion = getVersionCode();


            long time = SharedPreferencesUtil.getLong(this, "version_time");

            if (newVersion > localVersion&&!TimeUtil.isToday(time)) {

                SharedPreferencesUtil.putLong(this, "version_time", System.currentTimeMillis());

                UpdateAppVersion updateAppVersion = new UpdateAppVersion(this);

                updateAppVersion.update(this, downLoadUrl, Copywriting, R.mipmap.share_icon);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private int getVersionCode() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for the basic package info, which is enough to read versionCode.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int versionCode = packInfo.versionCode;
        return versionCode;
    }

    /**
     * Logs in with the stored user name and password and posts the reply as what 0 for
     * longinParseData. The device id it is given is kept in a field but not passed to the call.
     */
    class LoginHanlder implements Runnable {

        private String emailOrMobile;
        private String password;
        private String deviceid;

        LoginHanlder(String emailOrMobile, String password, String deviceid) {
            this.emailOrMobile = emailOrMobile;
            this.password = password;
            this.deviceid = deviceid;

        }

        @Override
        public void run() {

            while (isLRun) {

                String userInfo = LoginRegist.MemberLogin(MainCardActivity.this, emailOrMobile, password);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result", userInfo);

                message.what = 0;

                message.setData(data);

                myHandler.sendMessage(message);
                isLRun = false;

            }
        }

    }

    /**
     * 第三方登陆线程
     */
    class SinaLoginHanlder implements Runnable {

        private String thirdUID;
        private String thirdName;
        private String unionid;
        private int type;
        private String typeStr;

        /**
         * Login types 2, 3 and 4 map to "sina", "tx" and "wx". Any other type leaves typeStr null.
         */
        SinaLoginHanlder(int type, String thirdUID,
                         String thirdName, String unionid) {

            this.type = type;
            this.thirdUID = thirdUID;
            this.thirdName = thirdName;
            this.unionid = unionid;


            switch (type) {

                case 2:
                    typeStr = "sina";
                    break;
                case 3:
                    typeStr = "tx";
                    break;
                case 4:
                    typeStr = "wx";
                    break;

                default:
                    break;
            }
        }

        /**
         * Logs in through the linked third-party account id (plus unionid for type 4) and posts
         * the reply as what 0, the same path as a password login.
         */
        @Override
        public void run() {

            while (isLRun) {

                String userInfo = LoginRegist.MemberRegAndLoginBySinaWeibo(MainCardActivity.this, typeStr, thirdUID,
                        thirdName, unionid);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result", userInfo);

                message.what = 0;

                message.setData(data);

                myHandler.sendMessage(message);

                isLRun = false;

            }
        }

    }


    /**
     * 有token登陆
     */
    class LoginTokenHanlder implements Runnable {

        private String token;
        private String mobile;

        /**
         * Logs in with a stored mobile number and token, and replies as what 0 like the other
         * login workers.
         */
        LoginTokenHanlder(String token, String mobile) {

            this.token = token;
            this.mobile = mobile;
        }

        @Override
        public void run() {

            while (isLRun) {

                String userInfo = LoginRegist.MobileTokenLogin(MainCardActivity.this, mobile, token);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result", userInfo);

                message.what = 0;

                message.setData(data);

                myHandler.sendMessage(message);

                isLRun = false;

            }
        }
    }

    /**
     * Asks for the member's daily credit update and posts it as what 5 for setOneLanded.
     */
    class CreditUpdate implements Runnable {

        String MemberId;

        CreditUpdate(String MemberId) {

            this.MemberId = MemberId;

        }

        @Override
        public void run() {

            while (isCreditRun) {

                String userInfo = WebServiceData.DeviceDailyCreditUpdate(MainCardActivity.this, "AndroidDeviceDailyCreditUpdateByMemberId", MemberId);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result2", userInfo);

                message.what = 5;

                message.setData(data);

                myHandler.sendMessage(message);

                isCreditRun = false;

            }
        }

    }

    /**
     * Sends the device info and posts the reply as what 4, carrying the type in arg1, so InitSet
     * knows whether to apply the whole reply (0) or only the DeviceId (1).
     */
    class GetinfoData implements Runnable {

        private DeviceInfo mInfo;
        private int type;

        GetinfoData(DeviceInfo mInfo, int type) {
            this.mInfo = mInfo;
            this.type = type;

        }

        @Override
        public void run() {

            while (isGetInfo) {

                String dataStr = WebServiceData.getinfoData(MainCardActivity.this, mInfo);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result1", dataStr);

                message.what = 4;

                message.arg1 = type;

                message.setData(data);

                myHandler.sendMessage(message);
                isGetInfo = false;

            }
        }


    }

    /**
     * 位置信息
     */
    class LoactionLogRun implements Runnable {

        private String lat;
        private String lng;


        LoactionLogRun(String lat, String lng) {

            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void run() {

            // Uploads the coordinates and posts nothing back, so the result is never read.
            while (isLoaction) {

                WebServiceData.LoactionLog(MainCardActivity.this, lat, lng);
                isLoaction = false;
            }
        }
    }

    /**
     * 易问信息
     */
    class YiWenMemberMessageInit implements Runnable {

        private String memberid;


        YiWenMemberMessageInit(String memberid) {

            this.memberid = memberid;
        }

        /**
         * Fetches member message info and posts the XML as what 7 for xiWenParseData.
         */
        @Override
        public void run() {

            while (isYiWenRun) {

                String dataResult = SharedWebServerData.YiWenMemberMessageInit(memberid);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result", dataResult);

                message.setData(data);

                message.what = 7;

                myHandler.sendMessage(message);
                isYiWenRun = false;
            }
        }
    }

    /**
     * Walks the XML pull events and parses the text of the ReplyNotReadOrder and GetNotReadOrder
     * tags into Constant. nextText moves the parser to the end tag, and parser.next continues from
     * there. Non-numeric text throws, which is logged, so tags after it are not read.
     */
    protected void xiWenParseData(String result) {

        if (result == null) {
            return;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tag = parser.getName();

                if (eventType == XmlPullParser.START_TAG) {

                    if ("ReplyNotReadOrder".equals(tag)) {

                        Constant.ReplyNotReadOrder = Integer.parseInt(parser.nextText());

                    } else if ("GetNotReadOrder".equals(tag)) {

                        Constant.GetNotReadOrder = Integer.parseInt(parser.nextText());

                    }

                }
                eventType = parser.next();
            }

            String xmppAccount = getSharedPreferences("ShareLoginTag", MODE_PRIVATE).getString("xmppAccount", null);
            if (xmppAccount != null && !xmppAccount.equals("")) {
            }

        } catch (XmlPullParserException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * The flag is set before the thread starts, so YiWenQuestionRnu's loop makes exactly one call.
     */
    private void yiWenQuestionNotReadCount(String memberid) {

        isQuestionRnu = true;
        YiWenQuestionRnu rnu = new YiWenQuestionRnu(memberid);

        new Thread(rnu).start();
    }

    class YiWenQuestionRnu implements Runnable {


        private String memberid;

        YiWenQuestionRnu(String memberid) {

            this.memberid = memberid;
        }

        /**
         * Fetches the unread question count and posts the XML as what 10.
         */
        @Override
        public void run() {

            while (isQuestionRnu) {

                String dataResult = SharedWebServerData.YiWen_QuestionNotReadCount(memberid);

                Message message = myHandler.obtainMessage();

                Bundle data = new Bundle();

                data.putString("result", dataResult);

                message.what = 10;

                message.setData(data);

                myHandler.sendMessage(message);
                isQuestionRnu = false;
            }
        }
    }

    /**
     * Stores the text of each Count tag in Constant.YiWenQuestion; when there are several, the
     * last one wins. The badge is refreshed only if the whole document parses.
     */
    private void YiWenQuestionParseData(String result) {

        if (result == null) {
            return;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tag = parser.getName();

                if (eventType == XmlPullParser.START_TAG) {

                    if ("Count".equals(tag)) {

                        Constant.YiWenQuestion = Integer.parseInt(parser.nextText());

                    }
                }
                eventType = parser.next();
            }

            setTopMessageNumber();

        } catch (XmlPullParserException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * A count of 0 or less hides the top badge instead of showing a zero.
     */
    private void setTopMessageNumber() {

        int questionNumber = Constant.YiWenQuestion;

        if (questionNumber > 0) {

            main_right_message.setText(questionNumber+"");
            main_right_message.setVisibility(View.VISIBLE);
        } else {
            main_right_message.setVisibility(View.GONE);
        }

    }

    /**
     * 获取信息
     */
    private void getData() {


        // When online, GetinfoData of type 0 fetches the full init settings that InitSet applies.
        // When offline, the network dialog shows once and the progress view is hidden, because no
        // reply will come to hide it.
        if (CheckNet.isNetworkConnected(this)) {

            DeviceInfo mInfo = DeviceUtils.getDeviceInfo(this);

            isGetInfo = true;

            GetinfoData getInfoData = new GetinfoData(mInfo, 0);

            new Thread(getInfoData).start();
        } else {

            if (!isShowOpenNetwork) {

                showOpenNetwork();

            }
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Fetches the opening ads, caches the raw reply for showADDialog, and picks at most one
     * pop-up. NewUserPop wins when the reply has it, this instance has not shown it, and today's
     * count is under its cap. Otherwise an Alert shows if it is under its own cap. The Alert cap
     * is also saved per day and member for onResume.
     */
    void getADinfo(){
        DeviceInfo mInfo = DeviceUtils.getDeviceInfo(this);
        String imei = mInfo.getImei();
        String brand = mInfo.getBrand();
        String model = mInfo.getModel();
        String sdk = mInfo.getSdk() + "";
        String systemVersion = mInfo.getSystemVersion();
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("imei", imei);
        params.put("brand", brand);
        params.put("model", model);
        params.put("sdk", sdk);
        params.put("systemVersion", systemVersion);
        params.put("memberId", WebServiceData.getMemberIdCode2(this));




        ApiHelper.getAndroidApi().Openning_ForOverseasString(RequestManager.encryParams(params)).
                compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {

                        Log.e("GetAndroidInitialSetting_ForOverseas","" + data);

                        SharedPreferences score = getSharedPreferences("Score", MODE_PRIVATE);
                        score.edit().putString("ADDataResult", data).commit();
                        int index=0;

                        int popNumber=0;
                        int alertPopNumber=0;
                        if (data != null) {
                            InitResultDataBean bean = new Gson().fromJson(data, InitResultDataBean.class);

                            List<InitResultDataBean.AdvertisementListDTO> advertisementList = bean.getAdvertisementList();
                            if (advertisementList!=null) {
                                for (InitResultDataBean.AdvertisementListDTO advertisementBean : advertisementList) {

                                    // Only AdList item 0 of a matching key is read, so each ad
                                    // entry needs at least one item. index becoming 1 records that
                                    // a NewUserPop entry was present.
                                    if("NewUserPop".equals(advertisementBean.getKey())){

                                        //弹出广告数据
                                        popNumber = advertisementBean.getAdList().get(0).getPopNumber();
                                        index=1;
                                    } else if ("Alert".equals(advertisementBean.getKey())) {

                                        //弹出广告数据
                                        alertPopNumber = advertisementBean.getAdList().get(0).getPopNumber();

                                        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                        String memberId = UserUtils.getMemberId(MainCardActivity.this);
                                        String key="Alert" + "-PopNumber-" + time + "-" + memberId;
                                        score.edit().putInt(key, alertPopNumber).commit();
                                    }

                                }
                            }

                        }

                        // A cap of 0 or a missing key turns into 999999, which in effect means no
                        // limit. onResume uses 99999 for the same case.
                        if (popNumber==0){
                            popNumber=999999;
                        }
                        if (alertPopNumber==0){
                            alertPopNumber=999999;
                        }
                        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        String memberId = UserUtils.getMemberId(MainCardActivity.this);
                        String key="PopNumber-" +  date + "-" + memberId;
                        String key2="Alert-" + date + "-" + memberId;
                        int showPopNumber = score.getInt(key, 0);
                        int showPopNumber2 = score.getInt(key2, 0);

                        Log.e("Alert-PopNumber"," isAdDialog = "+isAdDialog +"  showPopNumber2 = "+showPopNumber2+"     PopNumber2 = "+alertPopNumber);
                        // Worked example: with a NewUserPop cap of 2 and a count for today of 1,
                        // the check 1 < 2 passes, the dialog shows and the count becomes 2. On the
                        // next fetch 2 < 2 fails, so that call falls through to the Alert check.
                        if(!isShowNewUserAD && showPopNumber<popNumber && index!=0){
                            Log.e("getADinfo","6");

                            showADDialog("NewUserPop");
                            isShowNewUserAD=true;
                            score.edit().putInt(key, showPopNumber+1).commit();
                        }else {
                            Log.e("getADinfo","7");
                            if (!isAdDialog&&showPopNumber2<alertPopNumber ) {

                                showADDialog("Alert");
                                isAdDialog=true;
                                score.edit().putInt(key2, showPopNumber2 + 1).commit();
                            }
                        }


                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }
    /**
     * Reads the reply cached by getADinfo, so it shows nothing when no reply has been saved. Every
     * entry whose key matches opens its own dialog from AdList item 0, and advertisementDialog
     * keeps the last one. Type "Link" opens the URL in the web view; any other type goes to
     * Constant.openByActivity, with "" for a null link. The tap then closes the dialog.
     */
    void showADDialog(String key){
        Log.e("getADinfo","" + key);

        String initData = getSharedPreferences("Score", MODE_PRIVATE).getString("ADDataResult", null);
        if (initData != null) {
            InitResultDataBean bean = new Gson().fromJson(initData, InitResultDataBean.class);
            List<InitResultDataBean.AdvertisementListDTO> advertisementList = bean.getAdvertisementList();
            if (advertisementList!=null) {
                for (InitResultDataBean.AdvertisementListDTO advertisementBean : advertisementList) {

                    if (key.equals(advertisementBean.getKey())){

                        //弹出广告数据
                        String LinkUrl = advertisementBean.getAdList().get(0).getLinkUrl();
                        String imageUrl = advertisementBean.getAdList().get(0).getImageUrl();
                        String isGif = advertisementBean.getAdList().get(0).getIsGif();

                        String type = advertisementBean.getAdList().get(0).getType();
                        String imageUrl2 = advertisementBean.getAdList().get(0).getImageUrl2();
                        advertisementDialog = new AdvertisementDialog(this, imageUrl,imageUrl2,isGif);

                        advertisementDialog.show();
                        Log.e("LinkUrlqqq", LinkUrl + "");
                        if (type.equals("Link")){

                            advertisementDialog.advertisementImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LinkUrl!=null) {
                                        Intent intentGuaRound = new Intent(MainCardActivity.this, WebViewActivity.class);
                                        intentGuaRound.putExtra("url_str",LinkUrl);
                                        startActivity(intentGuaRound);
                                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                                    }
                                    advertisementDialog.dismiss();

                                }
                            });
                        }else {
                            advertisementDialog.advertisementImg.setOnClickListener((v)->{
                                Constant.openByActivity(this,type,LinkUrl==null?"":LinkUrl);
                                advertisementDialog.dismiss();
                            });
                        }
                    }

                }
            }
        }


    }
    /**
     * The most recent pop-up from showADDialog. onResume checks isShowing on it so that a second
     * Alert does not stack on top.
     */
    AdvertisementDialog advertisementDialog;


    /**
     * 初始化数据
     *
     * @param dataStr
     */
    private void InitSet(String dataStr, int type) {

        // A null reply still hides the progress view. Every other path reaches the finally block,
        // which hides it too, including the early return for type 1.
        if (dataStr == null) {
            setProgressVisibility(View.GONE);
            return;
        }

        try {
            System.out.println("初始数据: " + dataStr);
            JSONObject jsonObject = new JSONObject(dataStr);

            // Type 1 comes from the permission path through upDeviceId, and only the DeviceId is
            // refreshed.
            SharedPreferencesUtil.putString(this,"DeviceId",jsonObject.optString("DeviceId", ""));
            if (type==1){
                return;
            }

            int showmarket = jsonObject.optInt("AndroidMarketShow");



            getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("AndroidMarketShow", showmarket).commit();



            boolean isHeHunFree = jsonObject.optBoolean("HeHunFree");
            getSharedPreferences("HeHunFree",MODE_PRIVATE).edit().putBoolean("isHeHunFree",isHeHunFree).commit();


            String MonthOrderSynUrl = jsonObject.optString("MonthOrderSynUrl");
            Constant.MonthOrderSynUrl = MonthOrderSynUrl;
            NoticeContent.AlertNotice = jsonObject.optString("AlertNotice");
            NoticeContent.IndexNotice = jsonObject.optString("IndexNotice");

            String bottomAd = jsonObject.optString("BottomAd");


            String bottomAdLink = jsonObject.optString("BottomAdLink");



            String carYear = jsonObject.optString("CarYear");
            getSharedPreferences("shareCar", MODE_PRIVATE).edit().putString("CarYear", carYear).commit();
            Log.e("CarYear",""+carYear);

            boolean weiXinPay = jsonObject.optBoolean("WeXinPay",false);
            getSharedPreferences("sharePay", MODE_PRIVATE).edit().putBoolean("WeXinPay", weiXinPay).commit();


            String communityLoginLink = jsonObject.optString("CommunityLoginLink");
            String communitySearchLink = jsonObject.optString("CommunitySearchLink");
            String communityLink = jsonObject.optString("CommunityLink");

            if (communityLoginLink != null && !communityLoginLink.equals("")){

                getSharedPreferences("Community",MODE_PRIVATE).edit().putString("CommunityLoginLink", communityLoginLink).commit();
            }

            if (communitySearchLink != null && !communitySearchLink.equals("")){

                getSharedPreferences("Community",MODE_PRIVATE).edit().putString("CommunitySearchLink", communitySearchLink).commit();
            }

            if (communityLink != null && !communityLink.equals("")){

                getSharedPreferences("Community",MODE_PRIVATE).edit().putString("CommunityLink", communityLink).commit();
            }

            boolean isShowPaiPanTopAd = jsonObject.optBoolean("PaiPanTopAdShow",false);
            String paiPanTopAdImage = jsonObject.optString("PaiPanTopAdImage");
            String paiPanTopAdUrl = jsonObject.optString("PaiPanTopAdUrl");
            SharedPreferencesUtil.putBoolean(this,"PaiPanTopAdShow",isShowPaiPanTopAd);
            SharedPreferencesUtil.putString(this,"PaiPanTopAdImage",paiPanTopAdImage);
            SharedPreferencesUtil.putString(this,"PaiPanTopAdUrl",paiPanTopAdUrl);

            // A non-blank AlertNotice opens a simple dialog whose only button closes it.
            if (NoticeContent.AlertNotice != null && !NoticeContent.AlertNotice.trim().equals("")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainCardActivity.this);

                builder.setMessage(NoticeContent.AlertNotice);
                builder.setTitle(getString(R.string.prompt));
                builder.setPositiveButton(R.string.Cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();

            }


            NoviceActivity = jsonObject.optBoolean("NoviceActivity", false);
            boolean isQuestionShow = jsonObject.optBoolean("QuestionShow",false);
            SharedPreferencesUtil.putBoolean(this,"question_show",isQuestionShow);

            String DaoJiaoQiFuTaiRefresh = jsonObject.optString("DaoJiaoQiFuTaiRefresh");
            String daoJiaoQifushuju = SharedPreferencesUtil.getString(this, "dao_jiao_qifutai_refresh");
            // When the server's refresh marker differs from the saved one, the new marker is saved
            // and an update flag is raised. The Taoist flag key starts with the device locale; the
            // Buddhist one does not.
            if (!DaoJiaoQiFuTaiRefresh.equals(daoJiaoQifushuju)){
               String locales = DeviceUtils.getLocales(this);
                SharedPreferencesUtil.putString(this,"dao_jiao_qifutai_refresh",DaoJiaoQiFuTaiRefresh);
                SharedPreferencesUtil.putBoolean(this,locales + "dao_jiao_up_data",true);
                SharedPreferencesUtil.putBoolean(this,locales + "dao_jiao_up_data",true);
            }

            String FoJiaoQiFuTaiRefresh = jsonObject.optString("FoJiaoQiFuTaiRefresh");
            String foJiaoQifushuju = SharedPreferencesUtil.getString(this, "fo_jiao_qifutai_refresh");
            if (!FoJiaoQiFuTaiRefresh.equals(foJiaoQifushuju)){

                SharedPreferencesUtil.putString(this,"fo_jiao_qifutai_refresh",FoJiaoQiFuTaiRefresh);
                SharedPreferencesUtil.putBoolean(this,"fo_jiao_up_data",true);
                SharedPreferencesUtil.putBoolean(this,"fo_jiao_up_data",true);
            }

            String aboutUsQQ = jsonObject.optString("AboutUsQQ");
            SharedPreferencesUtil.putString(this, "about_us_qq", aboutUsQQ);

            String KefuQQ = jsonObject.optString("KefuQQ");
            SharedPreferencesUtil.putString(this, "KefuQQ", KefuQQ);

            String BusinessQQ = jsonObject.optString("BusinessQQ");
            SharedPreferencesUtil.putString(this, "BusinessQQ", BusinessQQ);

            String FounderUrl = jsonObject.optString("FounderUrl");
            SharedPreferencesUtil.putString(this, "founder_said", FounderUrl);

            String WapMallUrl = jsonObject.optString("WapMallUrl");
            SharedPreferencesUtil.putString(this, "WapMallUrl", WapMallUrl);

            //每日一卦

            boolean dailyAdShow = jsonObject.optBoolean("DailyAdShow",false);
            String dailyAdImage = jsonObject.optString("DailyAdImage","");
            String dailyAdUrl = jsonObject.optString("DailyAdUrl","");

            SharedPreferencesUtil.putBoolean(this,"daily_ad_show",dailyAdShow);
            SharedPreferencesUtil.putString(this,"daily_ad_image",dailyAdImage);
            SharedPreferencesUtil.putString(this,"daily_ad_url",dailyAdUrl);



            String RelationshipShareTitle = jsonObject.optString("RelationshipShareTitle","");
            String RelationshipShareDescn = jsonObject.optString("RelationshipShareDescn","");
            String RelationshipShareUrl = jsonObject.optString("RelationshipShareUrl","");

            SharedPreferencesUtil.putString(this,"RelationshipShareTitle",RelationshipShareTitle);
            SharedPreferencesUtil.putString(this,"RelationshipShareDescn",RelationshipShareDescn);
            SharedPreferencesUtil.putString(this,"RelationshipShareUrl",RelationshipShareUrl);

            // NameAdList is required. getJSONArray throws JSONException when it is missing or not
            // an array, which skips every later setting, UserLogin and the isGetData flag, so the
            // next onResume calls getData again.
            JSONArray jsonArray = jsonObject.getJSONArray("NameAdList");

            SharedPreferencesUtil.putString(this,"NameAdList",jsonArray.toString());

            String LampBottomWord = jsonObject.optString("LampBottomWord","");

            SharedPreferencesUtil.putString(this,"LampBottomWord",LampBottomWord);

            String homeSuspensionUrl = jsonObject.optString("HomeSuspensionUrl", "");
            String homeSuspensionImage = jsonObject.optString("HomeSuspensionImage", "");
            SharedPreferencesUtil.putString(this,"HomeSuspensionUrl", homeSuspensionUrl);
            SharedPreferencesUtil.putString(this,"HomeSuspensionImage", homeSuspensionImage);
            SharedPreferencesUtil.putInt(this,"homeSuspensionImageIsGif", jsonObject.optInt("homeSuspensionImageIsGif"));

            String PaiPanBottomUrl = jsonObject.optString("PaiPanBottomUrl","");
            String PaiPanBottomVoice = jsonObject.optString("PaiPanBottomVoice","");

            SharedPreferencesUtil.putString(this,"PaiPanBottomUrl",PaiPanBottomUrl);
            SharedPreferencesUtil.putString(this,"PaiPanBottomVoice",PaiPanBottomVoice);

            SharedPreferencesUtil.putString(this,"DailyLuckAdUrl",jsonObject.optString("DailyLuckAdUrl",""));
            String alertNoticeWord = jsonObject.optString("AlertNoticeWord","");

            SharedPreferencesUtil.putBoolean(this,"IndexTopDailyAdShow",jsonObject.optBoolean("IndexTopDailyAdShow"));
            SharedPreferencesUtil.putString(this,"IndexTopDailyAdType",jsonObject.optString("IndexTopDailyAdType"));
            SharedPreferencesUtil.putString(this,"IndexTopDailyAdImage",jsonObject.optString("IndexTopDailyAdImage"));
            SharedPreferencesUtil.putInt(this,"IndexTopDailyAdImageIsGif",jsonObject.optInt("IndexTopDailyAdImageIsGif"));
            SharedPreferencesUtil.putString(this,"IndexTopDailyAdUrl",jsonObject.optString("IndexTopDailyAdUrl"));
            SharedPreferencesUtil.putString(this,"IndexTopDailyAdTitle",jsonObject.optString("IndexTopDailyAdTitle"));

            SharedPreferencesUtil.putString(this,"IndexTopDailyAdRadio",jsonObject.optString("IndexTopDailyAdRadio"));
            SharedPreferencesUtil.putString(this,"IndexTopDailyAdDuration",jsonObject.optString("IndexTopDailyAdDuration"));
            SharedPreferencesUtil.putInt(this,"IndexTopDailyAdSchoolId",jsonObject.optInt("IndexTopDailyAdSchoolId"));


            SharedPreferencesUtil.putBoolean(this,"IndexMiddleAdShow",jsonObject.optBoolean("IndexMiddleAdShow"));
            SharedPreferencesUtil.putString(this,"IndexMiddleAdImage",jsonObject.optString("IndexMiddleAdImage"));
            SharedPreferencesUtil.putInt(this,"IndexMiddleAdImageIsGif",jsonObject.optInt("IndexMiddleAdImageIsGif"));
            SharedPreferencesUtil.putString(this,"IndexMiddleAdUrl",jsonObject.optString("IndexMiddleAdUrl"));

            SharedPreferencesUtil.putBoolean(this,"PaiPanMiddleAdShow",jsonObject.optBoolean("PaiPanMiddleAdShow"));
            SharedPreferencesUtil.putString(this,"PaiPanMiddleAdImage",jsonObject.optString("PaiPanMiddleAdImage"));
            SharedPreferencesUtil.putInt(this,"PaiPanMiddleAdImageIsGif",jsonObject.optInt("PaiPanMiddleAdImageIsGif"));
            SharedPreferencesUtil.putString(this,"PaiPanMiddleAdUrl",jsonObject.optString("PaiPanMiddleAdUrl"));


            SharedPreferencesUtil.putString(this,"CarTeachingUrl",jsonObject.optString("CarTeachingUrl"));
            SharedPreferencesUtil.putBoolean(this,"CarAdShow",jsonObject.optBoolean("CarAdShow"));
            SharedPreferencesUtil.putString(this,"CarAdUrl",jsonObject.optString("CarAdUrl"));

            SharedPreferencesUtil.putString(this,"AlertNoticeNew",jsonObject.optString("AlertNoticeNew"));
            SharedPreferencesUtil.putInt(this,"AlertNoticeNewIsGif",jsonObject.optInt("AlertNoticeNewIsGif"));
            int AlertNoticeNewWidth = jsonObject.optInt("AlertNoticeNewWidth");
            int AlertNoticeNewHeight = jsonObject.optInt("AlertNoticeNewHeight");
            SharedPreferencesUtil.putInt(this,"AlertNoticeNewWidth",AlertNoticeNewWidth);
            SharedPreferencesUtil.putInt(this,"AlertNoticeNewHeight",AlertNoticeNewHeight);

            SharedPreferencesUtil.putString(this,"AlertCloseNoticeNew",jsonObject.optString("AlertCloseNoticeNew"));
            int AlertCloseNoticeNewWidth = jsonObject.optInt("AlertCloseNoticeNewWidth");
            int AlertCloseNoticeNewHiehgt = jsonObject.optInt("AlertCloseNoticeNewHiehgt");
            SharedPreferencesUtil.putInt(this,"AlertCloseNoticeNewWidth",AlertCloseNoticeNewWidth);
            SharedPreferencesUtil.putInt(this,"AlertCloseNoticeNewHiehgt",AlertCloseNoticeNewHiehgt);


            SharedPreferencesUtil.putString(this,"AlertNoticeTypeNew",jsonObject.optString("AlertNoticeTypeNew"));
            SharedPreferencesUtil.putString(this,"AlertNoticeUrlNew",jsonObject.optString("AlertNoticeUrlNew"));
            SharedPreferencesUtil.putString(this,"AdminWeChat",jsonObject.optString("AdminWeChat"));


            // Login runs only after the DeviceId and settings above are saved. isGetData is set
            // last, so any earlier exception leaves it false.
            UserLogin();
            Constant.isGetData = true;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }

    }

    /**
     * Shows a notice with one action. For type AppMarket with a package id, it opens the store
     * page, and a toast appears if no app can handle it. For type Link with a URL, it opens the
     * web view. Blank text shows nothing.
     */
    private void showDownloadAppDiaolog(String alertNoticeWord,
                                        final String alertNoticeType, final String alertNoticeUrl) {

        if (alertNoticeWord == null || alertNoticeWord.trim().equals("")) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainCardActivity.this);

        builder.setMessage(alertNoticeWord);
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();
                        if (alertNoticeType.equals("AppMarket")) {
                            if (alertNoticeUrl != null
                                    && !alertNoticeUrl.equals("")) {

                                try {

                                    Uri uri = Uri.parse("market://details?id=" + alertNoticeUrl);
                                    Intent intent = new Intent(
                                            Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivityForResult(intent, 0);
                                } catch (Exception e) {


                                    Toast.makeText(MainCardActivity.this, getString(R.string.main_card_text2), Toast.LENGTH_SHORT)
                                            .show();
                                }
                                return;
                            }
                        }
                        if (alertNoticeType.equals("Link")) {
                            if (alertNoticeUrl != null
                                    && !alertNoticeUrl.equals("")) {
                                Intent intentWeb = new Intent(
                                        MainCardActivity.this,
                                        WebViewActivity.class);
                                intentWeb.putExtra("url_str", alertNoticeUrl);
                                MainCardActivity.this.startActivity(intentWeb);
                                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                            }
                        }
                    }
                });

        builder.setNegativeButton(R.string.Cancel, null);

        builder.show();
    }

    /**
     * 用户登陆
     */
    private void UserLogin() {


        // Only for a logged-in user. LoginStatus 1 to 4 picks the password or third-party login
        // worker. Any other value skips login, but the credit update and the message init still
        // start for the saved member id.
        if (UserUtils.isLanded(this)) {

            String deviceId = SharedPreferencesUtil.getString(this,"DeviceId");
            SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
            int loginStatus = sharedPreferences.getInt("LoginStatus", 0);
            switch (loginStatus) {
                case 1:

                    String systemLoginUserName = sharedPreferences.getString("SystemLoginUserName", "");
                    String systemLoginPassword = sharedPreferences.getString("SystemLoginPassword", "");
                    isLRun = true;
                    new Thread(new LoginHanlder(systemLoginUserName, systemLoginPassword,deviceId)).start();

                    break;
                case 2:
                    String sinaId = sharedPreferences.getString("SinaId", "");

                    isLRun = true;
                    new Thread(new SinaLoginHanlder(2, sinaId, "", "")).start();
                    break;
                case 3:
                    String txId = sharedPreferences.getString("TxId", "");

                    isLRun = true;
                    new Thread(new SinaLoginHanlder(3, txId, "", "")).start();
                    break;
                case 4:
                    String wxId = sharedPreferences.getString("WxId", "");
                    String unionid = sharedPreferences.getString("unionid", "");

                    isLRun = true;

                    new Thread(new SinaLoginHanlder(4, wxId, "", unionid)).start();
                    break;
            }


            isCreditRun = true;
            String memberId = sharedPreferences.getString("MemberId", "");
            new Thread(new CreditUpdate(memberId)).start();

            String membeId = sharedPreferences.getString("MemberId", "0");

            isYiWenRun = true;

            new Thread(new YiWenMemberMessageInit(membeId)).start();



        }

    }

    /**
     * Splits the notice on runs of eight '|' characters, then splits each part on four ':'
     * characters. For example, "a::::b||||||||c" gives [["a","b"],["c"]]. A null or empty notice
     * gives an empty list.
     */
    private ArrayList<String[]> resolveIndexNotice(String indexNotice) {


        ArrayList<String[]> list = new ArrayList<String[]>();

        if (indexNotice == null || indexNotice.equals(""))

            return list;

        String[] IndexNotices = indexNotice.split("\\|\\|\\|\\|\\|\\|\\|\\|");

        for (int i = 0; i < IndexNotices.length; i++) {
            String[] strings = IndexNotices[i].split("\\:\\:\\:\\:");

            list.add(strings);
        }

        return list;

    }

    class UpToken implements Runnable {

        private String memberId;
        private String token;

        UpToken(String memberId, String token) {
            this.memberId = memberId;
            this.token = token;
        }

        @Override
        public void run() {
            // Makes one upload of the push token with the member id. The result is only printed.
            while (isUpDateTokenRun) {
                System.out.println("推送toke上传token: " + token);
                System.out.println("推送toke上传memberId: " + memberId);
                String result = WebServiceData
                        .UpdateUmengToken(memberId, token);
                System.out.println("推送toke上传:" + result);
                isUpDateTokenRun = false;
            }
        }

    }

    /**
     * 更新友盟token
     */
    private void UpdateUmengToken(String memberId, String token) {

        // The flag must be set before the thread starts, or UpToken's loop would skip the upload.
        isUpDateTokenRun = true;
        UpToken upToken = new UpToken(memberId, token);

        new Thread(upToken).start();
    }

    /**
     * 当没有网络的时候
     */
    private void showOpenNetwork() {

        // Set first, so getData will not open this dialog a second time. The positive button opens
        // the system settings screen.
        isShowOpenNetwork = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.Network_Unavailable1));
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

        builder.setNegativeButton(R.string.Cancel, null);

        builder.show();

    }

    /**
     * 验证微信支付
     *
     * @param memberId
     * @param outTradeNO
     */
    protected void CheckWeiXinOrder(String memberId, String outTradeNO) {

        // The waiting dialog shown here is dismissed in handler case 9, after the worker has
        // posted the server's answer.
        WaitingDialog.show(this);
        CheckWeiXinOrderRun run = new CheckWeiXinOrderRun(memberId, outTradeNO);

        new Thread(run).start();

    }

    class CheckWeiXinOrderRun implements Runnable {

        private String memberId;
        private String outTradeNO;

        CheckWeiXinOrderRun(String memberId, String outTradeNO) {
            this.memberId = memberId;
            this.outTradeNO = outTradeNO;
        }

        /**
         * Unlike the other workers, this one has no flag: it always makes exactly one call, and
         * colseRun cannot stop it.
         */
        @Override
        public void run() {

            String result = WebServiceData.CheckWeiXinOrder(memberId, outTradeNO);

            Message message = myHandler.obtainMessage();

            Bundle data = new Bundle();

            data.putString("result", result);
            data.putString("outTradeNO", outTradeNO);

            message.what = 9;

            message.setData(data);

            myHandler.sendMessage(message);

        }

    }

    /**
     * When Status is 1, marks the trade as paid (status 1) in PayDBManage for the saved member,
     * stores the returned credit as Integration and shows a confirmation toast. Any other status,
     * or a reply that will not parse, changes nothing.
     */
    protected void parseData(String result, String outTradeNO) {

        if (result == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("Status");

            if (status == 1) {
                long credit = jsonObject.optLong("Credit",0);

                SharedPreferences sharedPreferencesTag = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
                String memberId = sharedPreferencesTag.getString("MemberId", "");
                PayDBManage mPayDBManage=new PayDBManage(this);
                mPayDBManage.upPayStatus(memberId,outTradeNO,1);
                mPayDBManage.closeDb();

                sharedPreferencesTag.edit().putLong("Integration", credit).commit();
                Toast.makeText(this, getString(R.string.main_card_text3), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示对话框
     */
    private void showDialogExit() {

        // Confirming calls killActivity and then finishes this activity. Cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainCardActivity.this);

        builder.setMessage(R.string.main_card_text4);
        builder.setTitle(R.string.prompt);
        builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                killActivity(MainCardActivity.this);
                MainCardActivity.this.finish();
            }
        });

        builder.setNegativeButton(R.string.Cancel,null);

        builder.show();
    }

    /**
     * 通过反射调用 ActivityManager 的 Launch 方法，传入上一个任务的包名
     * @param context
     */
    private void killActivity(Activity context) {
        // Asks for the top two running tasks and passes the package of the second one, index 1, to
        // a method looked up by reflection. With fewer than two tasks, or if the lookup fails, the
        // exception is caught and logged.
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(2);
        if (runningTaskInfos != null) {
            try {
                Method mh = activityManager.getClass().getDeclaredMethod("Launch", Launch.class);
                mh.setAccessible(true);
                mh.invoke(activityManager,
                        runningTaskInfos.get(1).topActivity.getPackageName());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }



    /**
     * 位置信息记录 上传位置
     */
    private void LoactionLog() {

        // A missing or empty coordinate is sent as "0". Nothing is uploaded while offline.
        String lat = SharedPreferencesUtil.getString(this,"lat");

        if (lat == null || lat.equals("")) {

            lat = "0";
        }

        String lng = SharedPreferencesUtil.getString(this,"lng");

        if (lng == null || lng.equals("")) {

            lng = "0";
        }
        if (CheckNet.isNetworkConnected(this)) {
            isLoaction = true;
            LoactionLogRun run = new LoactionLogRun(lat, lng);
            new Thread(run).start();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch uses resultCode, not requestCode, so any screen that returns one of these
        // codes triggers the matching action.
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 1:

                // Result code 1 needs a non-null data intent. Result 1 stops the workers and
                // finishes, and 0 fetches the init settings again. After that the case continues
                // into the page opening of case 10.
                int result = data.getIntExtra("result", 0);
                switch (result) {
                    case 1:

                        colseRun();
                        finish();
                        break;
                    case 0:

                        getData();
                        break;
                }
                // result code 1 continues with the same page opening as 10
            case 10:

                Bundle extras = data.getExtras();

                int activityIndes = extras.getInt("activityIndes");

                String nameInfo = extras.getString("userInfo");

                System.out.println("nameInfo: " + nameInfo);
                // activityIndes indexes Constant.classs, so it must lie within that array's
                // bounds. The extras must be present, or getExtras returns null and getInt throws.
                Intent intent = new Intent(this, Constant.classs[activityIndes]);
                intent.putExtra("nameInfo", nameInfo);
                intent.putExtra("save", false);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case 12:

                openPacks();


                break;
            case 13:
                // Opens the founder URL saved by InitSet under founder_said in the web view, with
                // share text added.
                String founderUrl = SharedPreferencesUtil.getString(this, "founder_said");
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url_str",founderUrl);
                intent1.putExtra("shareTitle",getString(R.string.main_card_text5));
                intent1.putExtra("shareContent",R.string.main_card_text6);
                startActivity(intent1);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;


            default:
                break;
        }

    }

    /**
     * Fades the view from opaque to clear and back, forever, at 600 ms per pass. The view is made
     * visible when the animation starts and gone when it ends. One AnimatorSet is created and
     * reused across calls.
     */
    private void startAnimator(final ImageView view) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);


            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
               view.setVisibility(View.VISIBLE);

            }
        });
        animator.setRepeatCount(ObjectAnimator.INFINITE);//重复次数,无限重复
        animator.setRepeatMode(ObjectAnimator.REVERSE);//重复方式,往返播放
        if(mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(600);
        mAnimatorSet.playTogether(animator);
        mAnimatorSet.start();
    }

    private AnimatorSet mAnimatorSet;

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 if it does not
     * exist.
     */
    private static int getStatusBarHeight(Context context1) {
        int result = 0;

        Resources resources = context1.getResources();

        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume. The Umeng page end and pause calls close the session that onResume
        // opened.
        isOnPause = true;
        MobclickAgent.onPageEnd("OpenMainCardActivityt");

        MobclickAgent.onPause(this);


    }

    /**
     * 当runnable关闭
     */
    private void colseRun() {
        // Clearing these flags only stops workers that have not yet entered their loop. A worker
        // already inside its web call finishes it and still posts the reply.
        if (isVRun) {
            isVRun = false;
        }
        if (isLRun) {
            isLRun = false;
        }
        if (isCreditRun) {
            isCreditRun = false;
        }

        if (isGetInfo) {
            isGetInfo = false;
        }
        if (isLoaction) {
            isLoaction = false;
        }
        if (isXMPPRun) {
            isXMPPRun = false;
        }

        if (isYiWenRun) {

            isYiWenRun = false;
        }

        if (isUpDateTokenRun) {
            isUpDateTokenRun = false;
        }
        if (isQuestionRnu) {
            isQuestionRnu = false;
        }
    }


    /**
     * 当关闭activity
     */
    @Override
    protected void onDestroy() {
        // Clears the static reference, stops the rotation, unregisters from EventBus, and drops
        // all pending handler messages, so delayed icon and help messages cannot touch the views
        // after destruction.
        super.onDestroy();
        SelnoVioApplication.mainCardActivity = null;
        stopSetAnimate();
        EventBus.getDefault().unregister(this);
        if(myHandler!=null){
            myHandler.removeCallbacksAndMessages(null);
        }
        if (UserUtils.isLanded(this)) {
            Constant.isEnterMain = false;
        }
    }

    /**
     * Ends and cancels the rotation, then sets it to null, so the next startRotate builds a new
     * animator instead of resuming this one.
     */
    private void stopSetAnimate() {
        if (rotation != null) {
            rotation.end();
            rotation.cancel();
            rotation = null;
        }
    }

    /**
     * The first back press of a day shows ExitConfirmDialog and saves the time as TimeStampTag.
     * Later presses on the same day show the plain exit dialog instead. Any earlier confirm dialog
     * is dismissed first, so only one exists at a time.
     */
    @Override
    public void onBackPressed() {

        SharedPreferences score = getSharedPreferences("Score", MODE_PRIVATE);
        long timeStampTag = score.getLong("TimeStampTag", 0);
        boolean todayFormTimeStamp = TimeUtil.isTodayFormTimeStamp(timeStampTag);

        if (!todayFormTimeStamp) {

            if(exitConfirmDialog != null){
                exitConfirmDialog.dismiss();
                exitConfirmDialog = null;
            }
            exitConfirmDialog = new ExitConfirmDialog(this);
            exitConfirmDialog.show();
            exitConfirmDialog.exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A showing course dialog takes priority: the first exit tap closes it and
                    // resets coursePlayIndex to -1, and a second tap leaves the app.
                    if ( courseDialog != null && courseDialog.isShowing() ) {

                        courseDialog.dismiss();
                        SharedPreferencesUtil.putInt(MainCardActivity.this, "coursePlayIndex", -1);
                        return;
                    }
                    colseRun();
                    Constant.upMainYunShi = true;
                    finish();
                    exitConfirmDialog.dismiss();
                }
            });

            // A saved Userstring sends the user to YunShiActivity. Without one, the login screen
            // opens with type 2, for request code 0.
            exitConfirmDialog.gotoJumpButton.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        String userStr = getSharedPreferences(
                                                                                "ShareLoginTag", MODE_PRIVATE).getString(
                                                                                "Userstring", null);
                                                                        if (userStr != null && !userStr.equals("")) {

                                                                            Intent intent = new Intent(MainCardActivity.this,YunShiActivity.class);
                                                                            startActivity(intent);
                                                                        } else {

                                                                            Intent intent = new Intent(MainCardActivity.this,
                                                                                    LoginActivity.class);

                                                                            intent.putExtra("type", 2);

                                                                            startActivityForResult(intent, 0);
                                                                        }

                                                                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                                                                        exitConfirmDialog.dismiss();
                                                                    }
                                                                }

            );
            score.edit().putLong("TimeStampTag", new Date().getTime()).commit();
        } else {
            showDialogExit();
        }
    }
    ExitConfirmDialog exitConfirmDialog=null;

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_CONTACTS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意权限申请

                    UserUtils.setActionByPhone(this, phoneNumber, READ_CONTACTS_REQUEST_CODE);
                } else {// 用户拒绝权限申请的情况
                    Toast.makeText(this, getString(R.string.main_card_text7), Toast.LENGTH_LONG).show();
                }
                break;

            // The authority-dialog flag is set once. upDeviceId runs whether or not the permission
            // was granted.
            case READ_PHONE_REQUEST_CODE:

                if (!SharedPreferencesUtil.getBoolean(this,"isShowAuthorityDialog",false)) {
                    SharedPreferencesUtil.putBoolean(this,"isShowAuthorityDialog",true);
                }
                upDeviceId();
                break;

            default:
                break;
        }
    }

    /**
     * Re-sends the device info with type 1, so InitSet saves only the returned DeviceId. Nothing
     * is sent while offline.
     */
    private void upDeviceId() {

        if (CheckNet.isNetworkConnected(this)) {

            DeviceInfo mInfo = DeviceUtils.getDeviceInfo(this);

            isGetInfo = true;

            GetinfoData getInfoData = new GetinfoData(mInfo, 1);

            new Thread(getInfoData).start();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {


        // A missing position key gives 0, which matches no tab case, so only the status bar and
        // position change.
        int position = savedInstanceState.getInt("position");
        setContontView(position);
        this.position = position;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Starts at 1, the home tab. setContontView overwrites it on every call.
     */
    private int position = 1;

    /**
     * On API 23 and above, Context.checkSelfPermission is called by reflection, and any failure
     * counts as not granted. Below 23, PackageManager checks the permission against this package.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
    /**
     * Returns JSON with "mac" and "device_id". The device id falls back from the telephony id
     * (only with READ_PHONE_STATE) to the MAC address, and then to ANDROID_ID. The MAC is read
     * from wlan0, or from eth0 if wlan0 has no file; if neither file exists, the error reaches the
     * outer catch and the method returns null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }

            String mac = null;
            FileReader fstream = null;
            try {
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subscribed to Object, so it receives every event type posted on the default EventBus. Of
     * string events, only the logout string has an effect, through loginout. A GifEvent is handed
     * to myHandler so the view changes happen on the main thread. A FirebaseEventData is logged to
     * Firebase Analytics as a one-entry bundle whose key is also the event name, and the analytics
     * instance is created on first use.
     */
    @Subscribe
    public void onEvent(Object event) {

        if (event instanceof String) {

            if ("com.talvirio.overseas.app.login.success.broast".equals(event)) {

            } else if ("com.talvirio.overseas.loginOut_app".equals(event)) {

                loginout();
            }

        }else if (event instanceof GifEvent){

            Message message = myHandler.obtainMessage(GIF);
            message.obj=event;
            myHandler.sendMessage(message);
        }else if (event instanceof FirebaseEventData){
            FirebaseEventData firebaseEventData= (FirebaseEventData) event;
            Bundle bundle=new Bundle();
            bundle.putString(firebaseEventData.getKey(),firebaseEventData.getValue());

            if (mFirebaseAnalytics == null) {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }
            mFirebaseAnalytics.logEvent(firebaseEventData.getKey(), bundle);
        }
    }


    /**
     * Hides the play button, the course image, the white layer, the text and the whole course
     * container.
     */
    private void coursePlayGone() {
        ivPlay.setVisibility(View.GONE);
        ivCourse.setVisibility(View.GONE);
        ivWhite.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);
        ViewUtls.find(this, R.id.rl_course).setVisibility(View.GONE);
    }

    /**
     * One full turn takes 30,000 ms at constant speed and repeats forever. A
     * later call resumes the paused animator instead of restarting it.
     */
    private void startRotate() {
        try {
            if ( rotation == null ) {

                // Spins the course image from 0 to 360 degrees, and the same instance is reused
                // until stopSetAnimate clears it. Any exception while building or resuming it is
                // logged.
                rotation = ObjectAnimator.ofFloat(ivCourse, "rotation", new float[]{0, 360});
                rotation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });

                rotation.setDuration(30000);
                rotation.setRepeatCount(ObjectAnimator.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.start();
            } else {

                rotation.resume();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Pauses the rotation in place, so a later startRotate continues from the same angle. Does
     * nothing when no rotation exists.
     */
    private void rotatePause() {
        if ( rotation != null ) {
            rotation.pause();
        }
    }

    /**
     * Zeroes every unread and follow counter in Constant, clears the saved unread count and the
     * login token, hides both badges, and reloads the init settings for the logged-out state.
     */
    private void loginout() {

        Constant.ReplyNotReadOrder = 0;
        Constant.GetNotReadOrder = 0;
        Constant.YiWenQuestion = 0;
        Constant.SubFollowCount = 0;
        Constant.SubCount = 0;
        Constant.FollowCount = 0;
        SharedPreferencesUtil.putInt(this,"UnReadMessageCount",0);
        SharedPreferencesUtil.putString(this,"loginToken","");

        main_msg_count.setVisibility(View.GONE);
        yiwen_order_count.setVisibility(View.GONE);


        initData();
    }

    /**
     * Fetches the init settings. The raw reply is kept in Pub.initDataStr and in the Score
     * preferences before parsing. MemberLogOffUrl, HasNewH5Order, IndexModuleList and IsPass are
     * read with the throwing getters, so if any is missing, the keys after it and the fragment
     * refreshes are skipped. The error is logged.
     */
    void initData(){
        DeviceInfo mInfo = DeviceUtils.getDeviceInfo(this);
        String imei = mInfo.getImei();
        String brand = mInfo.getBrand();
        String model = mInfo.getModel();
        String sdk = mInfo.getSdk() + "";
        String systemVersion = mInfo.getSystemVersion();
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("imei", imei);
        params.put("brand", brand);
        params.put("model", model);
        params.put("sdk", sdk);
        params.put("systemVersion", systemVersion);
        params.put("memberId", UserUtils.getMemberId(this));

        ApiHelper.getAndroidApi().GetAndroidInitialSetting_ForOverseasString(RequestManager.encryParams(params)).
                compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        Pub.initDataStr=data;
                        SharedPreferences score = getSharedPreferences("Score", MODE_PRIVATE);
                        score.edit().putString("InitDataResult", data).commit();

                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            Log.e("jsonObject",""+jsonObject.getString("MemberLogOffUrl"));
                            score.edit().putString("MemberLogOffUrl", jsonObject.getString("MemberLogOffUrl")).commit();
                            score.edit().putBoolean("HasNewH5Order", jsonObject.getBoolean("HasNewH5Order")).commit();
                            SharedPreferencesUtil.putString(MainCardActivity.this, "newIndexModuleList", jsonObject.getJSONArray("IndexModuleList").toString());
                            boolean isPass = jsonObject.getBoolean("IsPass");
                            score.edit().putBoolean("IsPass",isPass).commit();
                            if (fragment02!=null){
                                fragment02.refTopMsg();
                            }
                            if (fragment04!=null){
                                fragment04.refNewOrderH5Msg();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("GetAndroidInitialSetting_ForOverseas", "onError = " + errorMsg);

                    }
                });

    }

    /**
     * 去登陆
     */
    private void login() {

        // type 3 tells the login screen how it was opened; other callers in this activity use type
        // 2 or none.
        Intent intent = new Intent(this,LoginActivity.class);

        intent.putExtra("type", 3);

        startActivity(intent);

        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Only the two exact progress URIs have an effect: one shows the progress view and the
        // other hides it. A null URI or any other URI is ignored.
        if (uri==null){
            return;
        }
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")){
            setProgressVisibility(View.VISIBLE);
        }  else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")){
            setProgressVisibility(View.GONE);
        }
    }

    private void showGuideLayout() {
    }


}
