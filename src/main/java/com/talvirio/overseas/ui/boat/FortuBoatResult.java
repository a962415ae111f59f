/*
 * Shows a boat-themed fortune result for one user info string: onCreate picks that string and
 * fills two ad slots from cached init data, then a delayed handler message runs setView to bind
 * the views. setView either posts a cached result from CacheDBManage or starts a worker thread
 * that calls WebServiceData. Every result reaches the main-thread handler as message 1, and parse
 * turns its JSON into images, labels, icon visibility, fish markers and a cache entry. Taps switch
 * the board between a plain mode and a framed mode (viewVisible 1 and 2); in framed mode an
 * element icon opens DetailedContents with that element's text. The flags isRun, isGetData,
 * isSaveCache and isShare carry state between the lifecycle callbacks, the worker thread and
 * parse.
 */
package com.talvirio.overseas.ui.boat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Combine_Split_userInfo;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.DescriptionActivity;
import com.talvirio.overseas.common.DetailedContents;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import java.text.ParseException;

import me.goldze.mvvmhabit.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the toolbar, header and drawer controls through onClick; the board's element icons use
 * the separate ImageViewOnclick listener, so the two kinds of tap follow different rules.
 */
public class FortuBoatResult extends BaseActivity implements View.OnClickListener {
    /**
     * When the launching intent carries this extra, its value becomes userInfo and the "save"
     * extra decides whether setView stores the person record.
     */
    public static final String NAME_INFO = "nameInfo";
    /**
     * 1 means frames are hidden and 2 means they are shown; setViewVisibility flips the value, and
     * ImageViewOnclick opens details only while it is 2.
     */
    private int viewVisible = 1;
    PopupWindow[] frameWindows = new PopupWindow[12];
    /**
     * Key for the result cache and the XiYong lookup, payload for the web calls, and the value
     * handed to Input; when it is null, setView asks Input for one instead of loading data.
     */
    String userInfo = null;
    float rateOfScale = 1;
    /**
     * Holds the 1-based boat kind from the JSON "Boat" field; every use subtracts one to index the
     * four-entry arrays, so only 1 to 4 give a valid index.
     */
    int resultBoatId = 1;
    private int CarScore = 0;
    /**
     * Read from "FishYuan"; openFish draws this many plain fish markers before the red ones.
     */
    int fishYuan = 0;// 钓到的鱼
    int fishJian = 0;// 渔网鱼数量
    /**
     * Average of fishYuan and fishJian; parse rounds it up to pick the fish image, e.g. 3 and 4
     * give 3.5, which selects Image03[4].
     */
    float fish = 0f;

    /**
     * Oil, Flag and Water come straight from the JSON with a default of 0 and act as indexes into
     * Image02, Image01 and Image02.
     */
    int Oil = 0;
    int Flag = 0;
    int Water = 0;
    /**
     * Count of positive entries in the "Partner" array, used as the index into Image04.
     */
    int partner = 0;

    int sizeOfExtra = 6;
    /**
     * One slot per extra element in the order XianHua, YiMa, XingFa, YuWang, ChiKe, TiaoYu; a slot
     * holds that element's text when the JSON flag is true and null otherwise, and null both hides
     * the icon and selects the boat_array2 label.
     */
    String[] rightExtras = new String[6];

    /**
     * Each pair holds a short label shown on the board (the *Text field) and a longer text passed
     * to DetailedContents (the *Info field); oilText, flagText and waterText start as resource
     * strings in onCreate and parse overwrites them.
     */
    String boatText, hillText;
    String oilText, oilInfo;
    String flagText, flagInfo;
    String waterText, waterInfo;
    String fishText, fishInfo;
    String partnerText, partnerInfo;
    /**
     * Reassigned to different preference files: "ShareLoginTag" in onCreate and "userInformation"
     * in updata.
     */
    SharedPreferences UserInformation;

    /**
     * Both arrays have four entries indexed by resultBoatId - 1; the icon order matches the
     * per-boat "resid" values that openTextWindow passes for the main ship.
     */
    int[] idOfIconShips = {R.mipmap.ship_icon14, R.mipmap.ship_icon16, R.mipmap.ship_icon13, R.mipmap.ship_icon9};
    int[] ships = {R.mipmap.ship1, R.mipmap.ship3, R.mipmap.ship2, R.mipmap.ship4};
    /**
     * Six icons listed in the same order as the six extra keys that parse reads into rightExtras.
     */
    int[] idOfShipsExtra = {R.mipmap.ship_icon_xianhua, R.mipmap.ship_icon_yima,
            R.mipmap.ship_icon_xingfa, R.mipmap.ship_icon_yuwang,
            R.mipmap.ship_icon_chike, R.mipmap.ship_icon_tiaoyu};

    /**
     * Six flag images, so Flag must be in 0..5 for the lookup in parse.
     */
    int[] Image01 = {R.mipmap.ship_flag00, R.mipmap.ship_flag01,
            R.mipmap.ship_flag02, R.mipmap.ship_flag03,
            R.mipmap.ship_flag04, R.mipmap.ship_flag05,};
    /**
     * Nine images shared by Oil and Water, so both must be in 0..8.
     */
    int[] Image02 = {R.mipmap.ship_table00, R.mipmap.ship_table01, R.mipmap.ship_table02,
            R.mipmap.ship_table03, R.mipmap.ship_table04, R.mipmap.ship_table05,
            R.mipmap.ship_table06, R.mipmap.ship_table07, R.mipmap.ship_table08,};
    /**
     * Eleven fish images for ceil(fish) in 0..10.
     */
    int[] Image03 = { R.mipmap.ship_fish00, R.mipmap.ship_fish01, R.mipmap.ship_fish02,
            R.mipmap.ship_fish03, R.mipmap.ship_fish04, R.mipmap.ship_fish05,
            R.mipmap.ship_fish06, R.mipmap.ship_fish07, R.mipmap.ship_fish08,
            R.mipmap.ship_fish09, R.mipmap.ship_fish10};
    /**
     * Eight partner images, one for each partner count from 0 to 7.
     */
    int[] Image04 = {R.mipmap.ship_huoban00, R.mipmap.ship_huoban01,
            R.mipmap.ship_huoban02, R.mipmap.ship_huoban03,
            R.mipmap.ship_huoban04, R.mipmap.ship_huoban05,
            R.mipmap.ship_huoban06, R.mipmap.ship_huoban07,};
    /**
     * Defaults to true and becomes false only when the intent passes save=false next to NAME_INFO.
     */
    private boolean saveUser = true;
    PopupWindow handlerWindow;
    // 类
    PersonDBManage erdbM;

    /**
     * Ad slots filled in onCreate from the cached init JSON; each stays empty and unclickable when
     * no matching, current ad exists.
     */
    ImageView float_ad_iv, bottom_ad_iv;
    // 控件
    ImageView[] ship_icon_oil0s = new ImageView[4];// 桅杆
    /**
     * Root of the board: tapping it toggles frame mode, and the share path renders this view to a
     * JPEG.
     */
    RelativeLayout fortu_boat_layout;
    ImageView img;
    /**
     * Container for the fish markers; openFish empties and refills it on every parse.
     */
    RelativeLayout layout;
    ImageView ship_icon_main, ship_icon_shan;
    /**
     * Like the other four-slot icon arrays, this holds one view per boat kind, and only slot
     * resultBoatId - 1 is meant to be shown.
     */
    ImageView[] ship_icon_flags = new ImageView[4];// 旗帜
    ImageView ship_icon_shui, ship_icon_yu;
    ImageView[] ship_icon_huobans = new ImageView[4];// 伙伴
    ImageView ship_icon_xianhua, ship_icon_yima;
    ImageView[] ship_icon_xingfas = new ImageView[4];// 行法
    ImageView[] ship_icon_yuwangs = new ImageView[4];// 渔网
    ImageView[] ship_icon_chikes = new ImageView[4];
    ImageView ship_icon_tiaoyu;// 钓鱼

    private ImageView fortu_boat_return, fortu_boat_share, fortu_car_help,
            fortu_boat_edit;
    TextView userText;
    private Button fortu_boat_right;
    /**
     * Built in setView as 500 ms slides that move in from one parent height below and out to it.
     */
    Animation bottonShowAction,bottonHideAction;
    private RelativeLayout rl_drawer_content_marriager;
    /**
     * True when the current result came from the cache, which stops parse from writing the same
     * result back.
     */
    private boolean isSaveCache = false;
    /**
     * True once data is in hand or being loaded from the cache; onResume starts a network fetch
     * while it is false.
     */
    private boolean isGetData = false;
    /**
     * Loop guard for the worker Runnable: set before the thread starts, cleared after one pass and
     * on destroy, back or finish.
     */
    private boolean isRun = false;
    /**
     * Blocks repeated share taps until the next onResume resets it.
     */
    private boolean isShare = false;
    /**
     * Created on the main thread, so it runs there; it is the only route by which the worker
     * thread and the delayed steps reach the UI. Message codes: 0 binds views, 1 parses the
     * "result" string, 2 opens Input, 3 snapshots the board for sharing, 5 stops the worker flag
     * and finishes.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setView();
                    break;
                case 1:
                    // The bundle may hold null when the web call returned nothing; parse handles
                    // null and empty strings with an error toast.
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    parse(result);
                    break;
                // Opens Input with request code 1; onActivityResult branches on the result code
                // rather than the request code, so this and the edit buttons end in the same
                // handling.
                case 2:
                    Intent intent = new Intent(FortuBoatResult.this,
                            Input.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("activity", 3);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    break;
                case 3:
                    // Draws fortu_boat_layout into an image file named boat_share_icon.jpg and
                    // passes the returned path to startShare.
                    String imagePath = BitmapUtil.saveShareBitmapToView(
                            FortuBoatResult.this, fortu_boat_layout,
                            "boat_share_icon.jpg");
                    startShare(imagePath);
                    break;
                case 5:
                    // Clearing the flag keeps the worker loop from running another pass once the
                    // activity is closing.
                    if (isRun) {
                        isRun = false;
                    }
                    finish();
                    break;
            }
        }

    };

    /**
     * Runs in three steps: choose userInfo, schedule setView through the handler, then fill the ad
     * slots from cached init data. Deferring setView to a message lets onCreate and the first
     * onResume finish before views are bound and data is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fortu_boat_result);
        float_ad_iv = findViewById(R.id.float_ad_iv);
        bottom_ad_iv = findViewById(R.id.bottom_ad_iv);
        MobclickAgent.onEvent(this, "OpenCfc");
        Intent intent = getIntent();
        String userstring = intent.getStringExtra(NAME_INFO);
        // An intent value takes priority; otherwise the stored login string is read, with a
        // built-in default string used when the key is absent.
        if (userstring != null) {
            userInfo = userstring;
            saveUser = intent.getBooleanExtra("save", true);
        } else {
            UserInformation = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            userInfo = UserInformation.getString("Userstring", "小易|男|公曆|1990|10|21|12|0|否");
            Log.e("UserInformation", "   "+userInfo);
        }
        setTitleText(getString(R.string.caifuchuan));
        oilText = getString(R.string.boat_result_text10);
        flagText = getString(R.string.boat_result_text11);
        waterText = getString(R.string.company_result_text6);
        // Set before the first onResume so it does not start a fetch before setView has chosen
        // between the cache and the network; setView clears it again on a cache miss.
        isGetData = true;
        // The 50 ms delay queues setView behind onCreate and onResume instead of running it
        // inline.
        handler.sendEmptyMessageDelayed(0, 50);
        // The init response saved under "InitDataResult" in the "Score" preferences supplies the
        // ad list; with nothing saved, both ad slots stay empty.
        SharedPreferences sharedPreferences = getSharedPreferences("Score", Context.MODE_PRIVATE);
        String saveJson1 = sharedPreferences.getString("InitDataResult", null);

        if (saveJson1 != null) {
            Gson gson = new Gson();
            InitResultDataBean initResultDataBean = gson.fromJson(saveJson1, InitResultDataBean.class);
            if (initResultDataBean.getAdvertisementList() != null) {
                // Ad groups are matched by key: "ShipMiddleImgAdv" fills the bottom slot and
                // "ShipSuspension" fills the floating slot; other keys are ignored.
                for (InitResultDataBean.AdvertisementListDTO advertisementListDTO : initResultDataBean.getAdvertisementList()) {
                    if ("ShipMiddleImgAdv".equals(advertisementListDTO.getKey())) {
                        try {
                            // Only the first ad of a group is used, and only while
                            // TimeUtil.isEffectiv accepts its start and end times; a bad time
                            // format or an empty list is caught here and leaves the slot as it
                            // was.
                            if (TimeUtil.isEffectiv(advertisementListDTO.getAdList().get(0).getStartTime(), advertisementListDTO.getAdList().get(0).getEndTime())) {
                                GlideUtils.loadImageView(FortuBoatResult.this, advertisementListDTO.getAdList().get(0).getImageUrl(), bottom_ad_iv);
                                // "Link" and "H5" ads open WebViewActivity with the link as
                                // "url_str"; any other type goes to Constant.openByActivity, with
                                // a null link replaced by an empty string.
                                bottom_ad_iv.setOnClickListener(v -> {
                                    if ("Link".equals(advertisementListDTO.getAdList().get(0).getType()) || "H5".equals(advertisementListDTO.getAdList().get(0).getType())) {
                                        Intent intent1 = new Intent(FortuBoatResult.this, WebViewActivity.class);
                                        intent1.putExtra("url_str", advertisementListDTO.getAdList().get(0).getLinkUrl());
                                        startActivity(intent1);
                                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                                    } else {
                                        Constant.openByActivity(FortuBoatResult.this, advertisementListDTO.getAdList().get(0).getType(), advertisementListDTO.getAdList().get(0).getLinkUrl() == null ? "" : advertisementListDTO.getAdList().get(0).getLinkUrl());
                                    }
                                });
                            }
                        } catch (ParseException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    if ("ShipSuspension".equals(advertisementListDTO.getKey())) {
                        try {
                            if (TimeUtil.isEffectiv(advertisementListDTO.getAdList().get(0).getStartTime(), advertisementListDTO.getAdList().get(0).getEndTime())) {
                                GlideUtils.loadImageView(FortuBoatResult.this, advertisementListDTO.getAdList().get(0).getImageUrl(), float_ad_iv);
                                float_ad_iv.setOnClickListener(v -> {
                                    if ("Link".equals(advertisementListDTO.getAdList().get(0).getType()) || "H5".equals(advertisementListDTO.getAdList().get(0).getType())) {
                                        Intent intent1 = new Intent(FortuBoatResult.this, WebViewActivity.class);
                                        intent1.putExtra("url_str", advertisementListDTO.getAdList().get(0).getLinkUrl());
                                        startActivity(intent1);
                                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                                    } else {
                                        Constant.openByActivity(FortuBoatResult.this, advertisementListDTO.getAdList().get(0).getType(), advertisementListDTO.getAdList().get(0).getLinkUrl() == null ? "" : advertisementListDTO.getAdList().get(0).getLinkUrl());
                                    }
                                });
                            }
                        } catch (ParseException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }

    /**
     * Binds every view and listener, builds the drawer animations, then loads data. A null
     * userInfo schedules the Input screen after 300 ms; otherwise the person record may be saved
     * and the cache decides between posting a stored result and starting a fetch. Any exception is
     * printed and the progress view is hidden, leaving the screen without data.
     */
    private void setView() {
        try {
            ImageView fortu_boat_bg = findViewById(R.id.fortu_boat_bg);
            ImageView fortu_boat_bg02 = findViewById(R.id.fortu_boat_bg02);
            BitmapUtil.setImageViewBg(this, fortu_boat_bg, R.mipmap.ship_bg);
            BitmapUtil.setImageViewBg(this, fortu_boat_bg02, R.mipmap.ship_bg2);
            fortu_boat_layout = findViewById(R.id.fortu_boat_layout);
            fortu_boat_return = findViewById(R.id.activity_return01);
            fortu_boat_share = findViewById(R.id.activity_share);
            fortu_boat_edit = findViewById(R.id.activity_edit01);
            fortu_car_help = findViewById(R.id.fortu_car_help);
            rl_drawer_content_marriager = findViewById(R.id.rl_drawer_content_marriager);
            fortu_boat_right = findViewById(R.id.fortu_boat_right);
            layout = findViewById(R.id.fortu_boat_result_layout);
            userText = findViewById(R.id.boat_userInfo);
            // The header shows a readable form of userInfo built by Combine_Split_userInfo, and
            // tapping it opens Input.
            userText.setText(Combine_Split_userInfo.combineToShowInText(
                    FortuBoatResult.this, userInfo));
            fortu_boat_layout.setOnClickListener(this);
            fortu_boat_return.setOnClickListener(this);
            fortu_boat_share.setOnClickListener(this);
            fortu_boat_edit.setOnClickListener(this);
            fortu_boat_right.setOnClickListener(this);
            userText.setOnClickListener(this);
            fortu_car_help.setOnClickListener(this);
            rl_drawer_content_marriager.setOnClickListener(this);

            // One listener instance serves every element icon, so they all follow the same
            // frame-mode rule.
            ImageViewOnclick onclick = new ImageViewOnclick();

            ship_icon_main = (ImageView) findViewById(R.id.ship_icon_main);
            ship_icon_main.setOnClickListener(onclick);
            ship_icon_shan = (ImageView) findViewById(R.id.ship_icon_shan);
            ship_icon_shan.setOnClickListener(onclick);

            ship_icon_oil0s[0] = (ImageView) findViewById(R.id.ship_icon_oil01);
            ship_icon_oil0s[1] = (ImageView) findViewById(R.id.ship_icon_oil02);
            ship_icon_oil0s[2] = (ImageView) findViewById(R.id.ship_icon_oil03);
            ship_icon_oil0s[3] = (ImageView) findViewById(R.id.ship_icon_oil04);

            ship_icon_oil0s[0].setOnClickListener(onclick);
            ship_icon_oil0s[1].setOnClickListener(onclick);
            ship_icon_oil0s[2].setOnClickListener(onclick);
            ship_icon_oil0s[3].setOnClickListener(onclick);

            ship_icon_flags[0] = (ImageView) findViewById(R.id.ship_icon_flag01);
            ship_icon_flags[1] = (ImageView) findViewById(R.id.ship_icon_flag02);
            ship_icon_flags[2] = (ImageView) findViewById(R.id.ship_icon_flag03);
            ship_icon_flags[3] = (ImageView) findViewById(R.id.ship_icon_flag04);

            ship_icon_flags[0].setOnClickListener(onclick);
            ship_icon_flags[1].setOnClickListener(onclick);
            ship_icon_flags[2].setOnClickListener(onclick);
            ship_icon_flags[3].setOnClickListener(onclick);

            ship_icon_shui = (ImageView) findViewById(R.id.ship_icon_shui);
            ship_icon_shui.setOnClickListener(onclick);
            ship_icon_yu = (ImageView) findViewById(R.id.ship_icon_yu);
            ship_icon_yu.setOnClickListener(onclick);
            ship_icon_huobans[0] = (ImageView) findViewById(R.id.ship_icon_huoban01);
            ship_icon_huobans[1] = (ImageView) findViewById(R.id.ship_icon_huoban02);
            ship_icon_huobans[2] = (ImageView) findViewById(R.id.ship_icon_huoban03);
            ship_icon_huobans[3] = (ImageView) findViewById(R.id.ship_icon_huoban04);

            ship_icon_huobans[0].setOnClickListener(onclick);
            ship_icon_huobans[1].setOnClickListener(onclick);
            ship_icon_huobans[2].setOnClickListener(onclick);
            ship_icon_huobans[3].setOnClickListener(onclick);

            ship_icon_xianhua = (ImageView) findViewById(R.id.ship_icon_xianhua);
            ship_icon_xianhua.setOnClickListener(onclick);
            ship_icon_yima = (ImageView) findViewById(R.id.ship_icon_yima);
            ship_icon_yima.setOnClickListener(onclick);
            ship_icon_xingfas[0] = (ImageView) findViewById(R.id.ship_icon_xingfa01);
            ship_icon_xingfas[1] = (ImageView) findViewById(R.id.ship_icon_xingfa02);
            ship_icon_xingfas[2] = (ImageView) findViewById(R.id.ship_icon_xingfa03);
            ship_icon_xingfas[3] = (ImageView) findViewById(R.id.ship_icon_xingfa04);

            ship_icon_xingfas[0].setOnClickListener(onclick);
            ship_icon_xingfas[1].setOnClickListener(onclick);
            ship_icon_xingfas[2].setOnClickListener(onclick);
            ship_icon_xingfas[3].setOnClickListener(onclick);

            // Slots 0 and 1 both hold the yuwang01 view and slots 2 and 3 both hold yuwang03,
            // which is why openTextWindow has cases for only those two ids.
            ship_icon_yuwangs[0] = (ImageView) findViewById(R.id.ship_icon_yuwang01);
            ship_icon_yuwangs[1] = (ImageView) findViewById(R.id.ship_icon_yuwang01);
            ship_icon_yuwangs[2] = (ImageView) findViewById(R.id.ship_icon_yuwang03);
            ship_icon_yuwangs[3] = (ImageView) findViewById(R.id.ship_icon_yuwang03);

            ship_icon_yuwangs[0].setOnClickListener(onclick);
            ship_icon_yuwangs[1].setOnClickListener(onclick);
            ship_icon_yuwangs[2].setOnClickListener(onclick);
            ship_icon_yuwangs[3].setOnClickListener(onclick);

            // As with the net icons, slots 0 and 1 share chike01 and slots 2 and 3 share chike03.
            ship_icon_chikes[0] = (ImageView) findViewById(R.id.ship_icon_chike01);
            ship_icon_chikes[1] = (ImageView) findViewById(R.id.ship_icon_chike01);
            ship_icon_chikes[2] = (ImageView) findViewById(R.id.ship_icon_chike03);
            ship_icon_chikes[3] = (ImageView) findViewById(R.id.ship_icon_chike03);

            ship_icon_chikes[0].setOnClickListener(onclick);
            ship_icon_chikes[1].setOnClickListener(onclick);
            ship_icon_chikes[2].setOnClickListener(onclick);
            ship_icon_chikes[3].setOnClickListener(onclick);

            ship_icon_tiaoyu = (ImageView) findViewById(R.id.ship_icon_tiaoyu);
            ship_icon_tiaoyu.setOnClickListener(onclick);

            // The from-Y and to-Y arguments are fractions of the parent height: 1 to 0 slides in
            // from below, and 0 to 1 slides out.
            bottonShowAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,1,Animation.RELATIVE_TO_PARENT,0);
            bottonShowAction.setDuration(500);
            bottonHideAction=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,1);
            bottonHideAction.setDuration(500);

            // Created here and used again by updata, so updata(null) depends on setView having run
            // first.
            erdbM = new PersonDBManage(FortuBoatResult.this);
            // The 300 ms delay moves the Input screen until after the current layout pass; the
            // message what=2 is handled by the handler.
            if (userInfo == null) {
                Message message = this.handler.obtainMessage();
                message.what = 2;
                handler.sendMessageDelayed(message, 300);
            } else {
                // The resolved person record is stored only when the caller did not pass
                // save=false.
                if (saveUser) {
                    erdbM.addPerson(ResolveString
                            .baZiResolve(userInfo, 3));
                }
                Message message;
                // The cache is keyed by the exact userInfo string and the database is closed right
                // after the single query.
                CacheDBManage manage = new CacheDBManage(this);
                String result = manage.queryFortuBoatUserinfo(userInfo);
                manage.closeDb();
                // A null or empty entry counts as a miss: isGetData is cleared and the network
                // path starts.
                if (result == null || result.equals("")) {
                    isGetData = false;
                    getDataInfo();
                } else {
                    // On a hit, isSaveCache stops parse from writing the entry again, and sending
                    // the result as a message runs parse after setView returns.
                    isGetData = true;
                    isSaveCache = true;
                    message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    message.setData(bundle);
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // The progress view is hidden so a failed bind does not leave a spinner on screen.
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Besides the analytics page start, it re-enables sharing and retries the fetch whenever no
     * data is in hand, e.g. after setView found no network.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("财富船");
        MobclickAgent.onResume(this);
        isShare = false;
        if (isGetData) {

        } else {
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
    }

    /**
     * Starts the worker only when a network is connected, setting isRun first so its loop runs;
     * without a network, CheckNet prompts the user and isGetData stays false for the next
     * onResume.
     */
    private void getDataInfo() {
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            new Thread(run).start();
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Runs on a background thread and touches the UI only by posting message 1 to the handler.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The flag is read once before the pass; if destroy or back cleared it before the
            // thread ran, no request is made, but a pass already under way still completes and
            // posts its result.
            while (isRun) {

                // A stored XiYong string for this user selects the second web call; without one
                // the first call is used.
                XiYongManage manage = new XiYongManage(FortuBoatResult.this);
                String WuXingXiYongString = manage.queryWuXiong(userInfo);
                manage.closeDb();
                String result;
                SharedPreferences cartime = FortuBoatResult.this.getSharedPreferences("shareCar", Context.MODE_PRIVATE);
                // The year sent to GetBazipaiData comes from the "shareCar" preferences, with a
                // built-in default when none is stored.
                String CarYear = cartime.getString("CarYear", "2020");
                if (WuXingXiYongString == null || WuXingXiYongString.equals("")) {
                    result = WebServiceData.GetBazipaiData(
                            FortuBoatResult.this, CarYear, userInfo,
                            "GetShipForTraditional");
                } else {

                    result = WebServiceData.GetShipByShouDong(
                            FortuBoatResult.this, userInfo, WuXingXiYongString);
                }
                Message message = new Message();
                Bundle data = new Bundle();
                data.putString("result", result);
                message.setData(data);
                message.what = 1;
                handler.sendMessage(message);
                // Clearing the flag after posting ends the loop, so each started thread makes
                // exactly one request.
                isRun = false;
            }
        }
    };

    /**
     * Shows the tip after each parse unless the user has already chosen the negative button, which
     * stores "dialog" = true in "fortuDialogShared"; the positive button only dismisses, so the
     * tip comes back next time.
     */
    protected void showTipDialog() {
        SharedPreferences shared = getSharedPreferences("fortuDialogShared",
                Context.MODE_PRIVATE);
        boolean tip = shared.getBoolean("dialog", false);
        if (tip == false) {
            final SharedPreferences preferences = shared;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置提示框的内容
            builder.setMessage(getString(R.string.boat_result_text1));
            // 设置标题
            builder.setTitle(getString(R.string.prompt));

            builder.setPositiveButton(getString(R.string.Ensure),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int i) {
                            dialogInterface.dismiss();
                        }
                    });

            builder.setNegativeButton(getString(R.string.boat_result_text2),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int i) {
                            // commit writes synchronously, so the choice is on disk before the
                            // dialog closes.
                            preferences.edit().putBoolean("dialog", true)
                                    .commit();
                            dialogInterface.dismiss();
                        }
                    });

            builder.show();
        }
    }

    /**
     * Reloads after Input reported a change. A non-null argument is used as the new userInfo; null
     * reads "userInfo" from the "userInformation" preferences and stores that person. Then the
     * header is refreshed and the same cache-or-fetch choice as in setView is made.
     */
    private void updata(String change) {
        if (change != null) {
            userInfo = change;
        } else {
            UserInformation = getSharedPreferences("userInformation", Context.MODE_PRIVATE);
            userInfo = UserInformation.getString("userInfo", null);
            erdbM.addPerson(ResolveString.baZiResolve(userInfo, 3));
        }

        userText.setText(Combine_Split_userInfo.combineToShowInText(
                FortuBoatResult.this, userInfo));

        Message message;
        CacheDBManage manage = new CacheDBManage(this);
        String result = manage.queryFortuBoatUserinfo(userInfo);
        manage.closeDb();
        // On a miss it calls getDataInfo directly, so the result arrives later as message 1.
        if (result == null || result.equals("")) {
            getDataInfo();

        } else {
            // On a hit the cached string is posted to parse, which does not store it again.
            isGetData = true;
            isSaveCache = true;
            message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Turns one result JSON string into the whole board. Null or empty input only hides the
     * progress view and shows the error toast. Any exception while parsing, such as a missing
     * "Partner" array or an index out of range, is caught and shows the same toast. The progress
     * view is hidden on every path.
     */
    private void parse(String result) {
        if (result == null || result.equals("")) {

            // 关闭进度框
            setProgressVisibility(View.GONE);
            Toast.makeText(FortuBoatResult.this,
                    getString(R.string.boat_result_text3), Toast.LENGTH_SHORT)
                    .show();
        } else {
            try {

                // Set before parsing, so onResume does not start another fetch even when the
                // fields below fail.
                isGetData = true;

                JSONObject jsonString = null;
                jsonString = new JSONObject(result);

                // The four practice fields are passed on together with this screen's name as the
                // source.
                int level = jsonString.optInt("UserPractice");
                String level2 = jsonString.optString("PracticeLevel");
                String practiceLevel = jsonString.optString("PracticeLevel2");
                boolean isUpGrade = jsonString.optBoolean("IsUpgrade");
                UserUtils.setPractice(FortuBoatResult.this, level, level2, practiceLevel, isUpGrade, "FortuBoatResult");

                // A missing "Boat" gives 0, and ships[-1] then throws, which lands in the catch
                // below.
                resultBoatId = jsonString.optInt("Boat");

                // Stored only; no other shown code reads CarScore.
                CarScore = jsonString.optInt("CarScore");

                img = findViewById(R.id.ship_ship_main);
                img.setImageResource(ships[resultBoatId - 1]);

                boatText = jsonString.optString("BoatText");
                hillText = jsonString.optString("HillText");

                // The text fields are split on runs of three or more characters outside the basic
                // CJK ideograph range; element 1 is the label and element 2 the detail. For
                // example "<b>标题</b>内容" splits into "", "标题" and "内容". A string with fewer than
                // three parts throws and ends the parse in the catch.
                String[] aaString = jsonString.optString("OilText")
                        .split("[^\u4E00-\u9FA5]{3,}");

                oilText = aaString[1];
                oilInfo = aaString[2];

                String[] bbString = jsonString.optString("FlagText").split(
                        "[^\u4E00-\u9FA5]{3,}");

                flagText = bbString[1];
                flagInfo = bbString[2];

                String[] ccString = jsonString.optString("WaterText").split(
                        "[^\u4E00-\u9FA5]{3,}");

                waterText = ccString[1];
                waterInfo = ccString[2];

                String[] ddString = jsonString.optString("FishText").split(
                        "[^\u4E00-\u9FA5]{3,}");
                fishText = ddString[1];
                fishInfo = ddString[2];

                String[] eeString = jsonString.optString("PartnerText").split(
                        "[^\u4E00-\u9FA5]{3,}");
                partnerText = eeString[1];
                partnerInfo = eeString[2];

                // The two arrays pair by index with the six rightExtras slots, the six TextViews
                // below and the cases in setViewInfo; reordering one requires reordering them all.
                String[] eString = {"XianHua", "YiMa", "XingFa", "YuWang",
                        "ChiKe", "TiaoYu"};
                String[] ffString = {"XianHuaText", "YiMaText", "XingFaText",
                        "YuWangText", "ChiKeText", "TiaoYuText"};
                // A true flag stores part 1 of the matching text; a false or missing flag stores
                // null.
                for (int i = 0; i < eString.length; i++) {
                    if (jsonString.optBoolean(eString[i])) {
                        String ggString = jsonString.optString(ffString[i])
                                .split("[^\u4E00-\u9FA5]{3,}")[1];
                        System.out.println(ffString[i] + ": " + ggString);
                        rightExtras[i] = ggString;
                    } else {
                        rightExtras[i] = null;
                    }
                }

                fishYuan = jsonString.optInt("FishYuan");
                fishJian = jsonString.optInt("FishJian");
                // Cast before dividing so odd totals keep their half, e.g. 5 gives 2.5 and not 2.
                fish = (float) (fishYuan + fishJian) / 2;
                Oil = jsonString.optInt("Oil", 0);
                Flag = jsonString.optInt("Flag", 0);

                Water = jsonString.optInt("Water", 0);

                // Reset before counting, because a second parse after updata would otherwise add
                // to the old count.
                partner = 0;
                JSONArray empArray = jsonString.getJSONArray("Partner");
                for (int i = 0; i < empArray.length(); i++) {
                    int k = empArray.optInt(i);
                    // Only positive entries count, e.g. [2, 0, -1, 5] gives 2.
                    if (k > 0)
                        partner++;
                }

                // These local TextViews hide the String fields of the same names, so the field
                // values are read below through this.
                TextView mainShip = findViewById(R.id.ship_main_ship);
                TextView caifuText = findViewById(R.id.ship_caifu_text);
                TextView oilText = findViewById(R.id.ship_oil_text);
                TextView flagText = findViewById(R.id.ship_flag_text);
                TextView waterText = findViewById(R.id.ship_water_text);
                TextView fishText = findViewById(R.id.ship_fish_text);
                TextView partnerText = findViewById(R.id.ship_partner_text);

                ImageView fortu_boat_oil = findViewById(R.id.fortu_boat_oil);
                ImageView fortu_boat_flag = findViewById(R.id.fortu_boat_flag);
                ImageView fortu_boat_water = findViewById(R.id.fortu_boat_water);
                ImageView fortu_boat_fish = findViewById(R.id.fortu_boat_fish);
                ImageView fortu_boat_partner = findViewById(R.id.fortu_boat_partner);
                // Each lookup throws when its count falls outside its array, which ends the parse
                // in the catch before the labels are set.
                BitmapUtil.setImageViewBg(this, fortu_boat_oil, Image02[Oil]);
                BitmapUtil.setImageViewBg(this, fortu_boat_flag, Image01[Flag]);
                BitmapUtil.setImageViewBg(this, fortu_boat_water, Image02[Water]);
                // Rounding up means any fractional average moves to the next image, e.g. 0.5
                // selects Image03[1].
                BitmapUtil.setImageViewBg(this, fortu_boat_fish, Image03[(int) Math.ceil(fish)]);
                BitmapUtil.setImageViewBg(this, fortu_boat_partner, Image04[partner]);

                // Boat ids other than 1 to 4 leave the ship name unchanged.
                switch (resultBoatId) {
                    case 1:
                        mainShip.setText(getString(R.string.boat_result_text4));
                        break;
                    case 2:
                        mainShip.setText(getString(R.string.boat_result_text5));
                        break;
                    case 3:
                        mainShip.setText(getString(R.string.boat_result_text6));
                        break;
                    case 4:
                        mainShip.setText(getString(R.string.boat_result_text7));
                        break;
                }


                // The mountain line is the boat_result_text8 label followed by hillText.
                caifuText.setText(getString(R.string.boat_result_text8) + hillText);
                oilText.setText(this.oilText);
                flagText.setText(this.flagText);
                waterText.setText(this.waterText);
                fishText.setText(this.fishText);
                partnerText.setText(this.partnerText);

                TextView xianhua = findViewById(R.id.ship_xianhua);
                TextView yima = findViewById(R.id.ship_yima);
                TextView xingfa = findViewById(R.id.ship_xingfa);
                TextView yuwang = findViewById(R.id.ship_yuwang);
                TextView chike = findViewById(R.id.ship_chike);
                TextView tiaoyu = findViewById(R.id.ship_tiaoyu);
                // The service icon gets its listener here, so it reacts only after a parse has
                // reached this point.
                ImageView tv_kefu = findViewById(R.id.tv_kefu);
                tv_kefu.setOnClickListener(this);
                TextView[] texts = {xianhua, yima, xingfa, yuwang, chike, tiaoyu};

                String[] aString11 = getResources().getStringArray(
                        R.array.boat_array1);
                String[] aString22 = getResources().getStringArray(
                        R.array.boat_array2);
                // Each label comes from boat_array1 when that extra is present and from
                // boat_array2 when it is null, at the same index.
                for (int i = 0; i < sizeOfExtra; i++) {
                    if (rightExtras[i] != null) {
                        texts[i].setText(aString11[i]);
                    } else {
                        texts[i].setText(aString22[i]);
                    }
                }

                // setViewInfo sets the per-boat visibility first; setViewVisibility then flips
                // frame mode, which after the first parse turns frames on (viewVisible 1 to 2);
                // openFish and the tip dialog follow.
                setViewInfo();
                setViewVisibility();
                openFish();
                showTipDialog();
                // Only network results that parsed fully are written, with the current time in
                // milliseconds, under this userInfo.
                if (!isSaveCache) {
                    CacheDBManage manage = new CacheDBManage(FortuBoatResult.this);
                    manage.addFortuBoatData(userInfo, result,
                            System.currentTimeMillis());
                    manage.closeDb();
                }
                // Asks the runtime for a collection after the large bitmaps are replaced.
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(FortuBoatResult.this,
                        getString(R.string.boat_result_text3),
                        Toast.LENGTH_SHORT).show();
            }
            // Runs after both success and failure of the JSON handling.
            setProgressVisibility(View.GONE);

        }

    }

    /**
     * Routes taps on the controls: the board toggles frame mode, the header and edit buttons open
     * Input for a new user, the right button opens the drawer, the drawer and its close button
     * hide it, return goes through onBackPressed, share snapshots the board, and help opens the
     * description screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_kefu:
                Constant.opeKefu(this);
                break;
            case R.id.fortu_boat_layout:
                MobclickAgent.onEvent(FortuBoatResult.this, "ship_element");
                EventBus.getDefault().post(new FirebaseEventData("ship_element", "财富船-元素点击"));
                setViewVisibility();
                break;
            case R.id.boat_userInfo:
                Intent intent = new Intent(FortuBoatResult.this,
                        Input.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("activity", 3);
                // Request code 0 is sent here; the result is handled by result code in
                // onActivityResult, the same way as for request code 1.
                startActivityForResult(intent, 0);


                overridePendingTransition(R.anim.activity_return_down_anim, 0);

                break;
            // Opening the drawer sends the "boat_analysis" analytics event together with the
            // element-tap events.
            case R.id.fortu_boat_right:
                MobclickAgent.onEvent(FortuBoatResult.this, "boat_analysis");
                rl_drawer_content_marriager.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(FortuBoatResult.this, "ship_element");
                EventBus.getDefault().post(new FirebaseEventData("ship_element", "财富船-元素点击"));
                break;
            case R.id.fortu_boat_window_close:
                rl_drawer_content_marriager.setVisibility(View.GONE);
                break;
            case R.id.rl_drawer_content_marriager:
                rl_drawer_content_marriager.setVisibility(View.GONE);
                break;
            case R.id.activity_return01:

                MobclickAgent.onEvent(FortuBoatResult.this, "ship_element");
                EventBus.getDefault().post(new FirebaseEventData("ship_element", "财富船-元素点击"));
                onBackPressed();
                break;
            // Sharing needs a network and one pending share at a time: isShare blocks further taps
            // until onResume clears it, and the snapshot itself runs as handler message 3.
            case R.id.activity_share:
                if (CheckNet.isNetworkConnected(this)) {
                    if (!isShare) {
                        isShare = true;
                        setProgressVisibility(View.VISIBLE);
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    CheckNet.showOpenNetwork(this);
                }

                break;
            // Does the same as tapping the header, with its own analytics events.
            case R.id.activity_edit01:

                MobclickAgent.onEvent(FortuBoatResult.this, "ship_edit_bazi");
                EventBus.getDefault().post(new FirebaseEventData("ship_edit_bazi", "财富船-切换八字"));
                Intent intent2 = new Intent(FortuBoatResult.this, Input.class);
                intent2.putExtra("userInfo", userInfo);
                intent2.putExtra("activity", 3);
                startActivityForResult(intent2, 0);
                overridePendingTransition(
                        R.anim.activity_return_down_anim, 0);

                break;
            case R.id.fortu_car_help:

                MobclickAgent.onEvent(FortuBoatResult.this, "ship_help");
                EventBus.getDefault().post(new FirebaseEventData("ship_help", "财富船-帮助图标点击"));
                showHelpDialog();
                break;

        }
    }

    /**
     * Clears the fish container and adds one marker per fish at fixed base coordinates scaled by
     * Device.getRate. The first fishYuan markers use the plain image and the next fishJian use the
     * red image, continuing through the same coordinate table. For example 3 and 2 place plain
     * fish at entries 0 to 2 and red fish at entries 3 and 4.
     */
    public void openFish() {

        layout.removeAllViews();
        // 20 个点
        int[] xs = {10, 390, 100, 250, 75, 200, 350, 390, 150, 270, 20,
                380, 110, 240, 85, 210, 340, 410, 160, 380,};
        // Twenty base positions pair with xs by index; each coordinate is multiplied by the device
        // rate before use.
        int[] ys = {20, 35, 50, 40, 20, 30, 25, 35, 40, 25, 10,
                45, 40, 30, 30, 20, 35, 25, 30, 35,};

        // Total marker count; the red loop below also uses it as its upper index.
        int len = fishYuan + fishJian;// 渔人 、渔网鱼点数
        for (int i = 0; i < fishYuan; i++) {
            int x = (int) (xs[i] * Device.getRate(this));
            int y = (int) (ys[i] * Device.getRate(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(x, y, 0, 0);
            ImageView image = new ImageView(this);
            image.setImageResource(R.mipmap.ship_fish);
            layout.addView(image, params);
        }
        // The len <= 20 test sits in the loop condition, so when the total passes 20 no red
        // markers are drawn.
        for (int i = fishYuan; i < len && len <= 20; i++) {
            int x = (int) (xs[i] * Device.getRate(this));
            int y = (int) (ys[i] * Device.getRate(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(x, y, 0, 0);
            ImageView image = new ImageView(this);
            image.setImageResource(R.mipmap.ship_fish_red);
            layout.addView(image, params);
        }
    }

    /**
     * In frame mode a tap opens that icon's detail screen; in plain mode the first tap only turns
     * the frames on.
     */
    class ImageViewOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (viewVisible == 2) {
                openTextWindow(v.getId());
            } else {
                setViewVisibility();
            }
        }
    }

    /**
     * Divides each of the five scores by its largest expected value (8, 5, 8, 10, 7) and returns
     * the index of the largest ratio. The strict comparisons keep the earlier index on a tie. For
     * example Oil 4, Flag 3, Water 8, fish 5 and partner 7 give 0.5, 0.6, 1.0, 0.5 and 1.0, so the
     * result is 2.
     */
    public int getBoatTypeValue() {

        double max;
        int id = 0;
        double[] fs = new double[5];
        fs[0] = (double) Oil / 8;// 桅杆运
        fs[1] = (double) Flag / 5;// 旗帜运
        fs[2] = (double) Water / 8;// 水运
        fs[3] = (double) fish / 10;// 鱼运
        fs[4] = (double) partner / 7;// 伙伴运
        max = fs[0];

        if (max < fs[1]) {
            max = fs[1];
            id = 1;
        }
        if (max < fs[2]) {
            max = fs[2];
            id = 2;
        }
        if (max < fs[3]) {
            max = fs[3];
            id = 3;
        }
        if (max < fs[4]) {
            id = 4;
        }

        // The result is 0 to 4 in the order oil, flag, water, fish, partner.
        return id;
    }

    /**
     * Opens the help text as DescriptionActivity with type 1; it is an activity, not a dialog.
     */
    public void showHelpDialog() {
        Intent intent = new Intent(FortuBoatResult.this, DescriptionActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Builds one DetailedContents intent tagged "ship" with the user string, and the switch adds
     * the title, icon, text and empty url and video_url for the tapped icon. The search string
     * stays the app title except for the main ship, water and fish. An id with no case leaves
     * openState false, so nothing opens.
     */
    public void openTextWindow(int id) {
        System.out.println("点击了图标：-------------------》》");

        boolean openState = false;
        MobclickAgent.onEvent(FortuBoatResult.this, "ship_element");
        EventBus.getDefault().post(new FirebaseEventData("ship_element", "财富船-元素点击"));
        String searchStr = getString(R.string.caifuchuan);
        String title = getString(R.string.caifuchuan);
        Intent intent = new Intent(this, DetailedContents.class);
        intent.putExtra("questionType", "ship");
        intent.putExtra("userString", userInfo);
        switch (id) {
            case R.id.ship_icon_main:
                searchStr = getString(R.string.boat_result_text9);
                intent.putExtra("text", boatText);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                // Chooses the boat name and icon from resultBoatId in the same order as
                // idOfIconShips; other ids keep the app title and send no icon.
                switch (resultBoatId) {
                    case 1:
                        title = getString(R.string.boat_result_text4);
                        intent.putExtra("resid", R.mipmap.ship_icon14);
                        break;
                    case 2:
                        title = getString(R.string.boat_result_text5);
                        intent.putExtra("resid", R.mipmap.ship_icon16);
                        break;
                    case 3:
                        title = getString(R.string.boat_result_text6);
                        intent.putExtra("resid", R.mipmap.ship_icon13);
                        break;
                    case 4:
                        title = getString(R.string.boat_result_text7);
                        intent.putExtra("resid", R.mipmap.ship_icon9);
                        break;

                    default:
                        break;
                }
                openState = true;
                intent.putExtra("title", title);
                break;
            // The four oil and four flag icons share one case each, since only the slot for the
            // current boat is visible.
            case R.id.ship_icon_oil01:
            case R.id.ship_icon_oil02:
            case R.id.ship_icon_oil03:
            case R.id.ship_icon_oil04:
                openState = true;
                title = getString(R.string.boat_result_text10);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_oil);
                intent.putExtra("text", oilInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_flag01:
            case R.id.ship_icon_flag02:
            case R.id.ship_icon_flag03:
            case R.id.ship_icon_flag04:
                openState = true;
                title = getString(R.string.boat_result_text11);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_flag);
                intent.putExtra("text", flagInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            // Opens the full hillText as the mountain's detail.
            case R.id.ship_icon_shan:
                openState = true;
                title = getString(R.string.boat_result_text8);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_shan);
                intent.putExtra("text", hillText.toString());
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_shui:
                searchStr = getString(R.string.company_result_text6);
                openState = true;
                title = getString(R.string.boat_result_text12);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_shui);
                intent.putExtra("text", waterInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_yu:
                searchStr = getString(R.string.boat_result_text13);
                openState = true;
                title = getString(R.string.boat_result_text14);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_yu);
                intent.putExtra("text", fishInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            // All four partner icons open the same partnerInfo text; only the icon resource
            // changes with the boat slot.
            case R.id.ship_icon_huoban01:
                openState = true;
                title = getString(R.string.boat_result_text15);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon14);
                intent.putExtra("text", partnerInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_huoban02:
                openState = true;
                title = getString(R.string.boat_result_text15);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon16);
                intent.putExtra("text", partnerInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_huoban03:
                openState = true;
                title = getString(R.string.boat_result_text15);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon13);
                intent.putExtra("text", partnerInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_huoban04:
                openState = true;
                title = getString(R.string.boat_result_text15);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon9);
                intent.putExtra("text", partnerInfo);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_xianhua:
                openState = true;
                title = getString(R.string.boat_result_text16);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_xianhua);
                intent.putExtra("text", rightExtras[0]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_yima:
                openState = true;
                title = getString(R.string.boat_result_text17);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_yima);
                intent.putExtra("text", rightExtras[1]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_xingfa01:
            case R.id.ship_icon_xingfa02:
            case R.id.ship_icon_xingfa03:
            case R.id.ship_icon_xingfa04:
                openState = true;
                title = getString(R.string.boat_result_text18);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_xingfa);
                intent.putExtra("text", rightExtras[2]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            // Only ids 01 and 03 appear because setView stored just those two views in the net
            // array.
            case R.id.ship_icon_yuwang01:
            case R.id.ship_icon_yuwang03:
                openState = true;
                title = getString(R.string.boat_result_text19);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_yuwang);
                intent.putExtra("text", rightExtras[3]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            // Uses the ship_icon_huoban image as its icon and rightExtras[4] as its text.
            case R.id.ship_icon_chike01:
            case R.id.ship_icon_chike03:
                openState = true;
                title = getString(R.string.boat_result_text20);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_huoban);
                intent.putExtra("text", rightExtras[4]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
            case R.id.ship_icon_tiaoyu:
                openState = true;
                title = getString(R.string.boat_result_text21);
                intent.putExtra("title", title);
                intent.putExtra("resid", R.mipmap.ship_icon_tiaoyu);
                intent.putExtra("text", rightExtras[5]);
                intent.putExtra("url", "");
                intent.putExtra("video_url", "");
                intent.putExtra("srchStr", searchStr);
                break;
        }

        // Starts the detail screen with a scale-in transition only when one of the cases matched.
        if (openState) {
            startActivity(intent);
            overridePendingTransition(R.anim.day_scale_01, 0);
        }
    }

    /**
     * Receives the file path that handler message 3 got from BitmapUtil.saveShareBitmapToView.
     */
    private void startShare(String shareString) {
    }

    /**
     * Ends the analytics page started in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("财富船");
        MobclickAgent.onPause(this);
    }

    /**
     * Switches frame mode: from 2 it hides the frames and sets 1, otherwise it shows them and sets
     * 2. Either way an open right drawer is closed with its slide-out animation.
     */
    public void setViewVisibility() {
        if (viewVisible == 2) {
            hideBg();
            viewVisible = 1;
        } else {
            openFrame();
            viewVisible = 2;
        }
        if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {// 关闭右侧面板
            rl_drawer_content_marriager.setAnimation(AnimationUtils.HideRightAction());
            rl_drawer_content_marriager.setVisibility(View.GONE);
        }
    }

    /**
     * Resets icon visibility for the current boat: the main icon gets its image but stays hidden
     * until frames open, the mountain appears only for non-blank hillText, and oil, flag and
     * partner show only slot resultBoatId - 1. Water and fish are always shown, and each extra
     * appears only when its rightExtras slot is non-null; for example boat 3 with a net extra
     * shows ship_icon_yuwangs[2].
     */
    private void setViewInfo() {
        BitmapUtil.setImageViewBg(this, ship_icon_main, idOfIconShips[resultBoatId - 1]);
        ship_icon_main.setVisibility(View.GONE);
        if (hillText != null && !hillText.trim().equals("")) {

            ship_icon_shan.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < ship_icon_oil0s.length; i++) {
            if (i == resultBoatId - 1) {
                ship_icon_oil0s[i].setVisibility(View.VISIBLE);
            } else {
                ship_icon_oil0s[i].setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < ship_icon_flags.length; i++) {
            if (i == resultBoatId - 1) {
                ship_icon_flags[i].setVisibility(View.VISIBLE);
            } else {
                ship_icon_flags[i].setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < ship_icon_huobans.length; i++) {
            if (i == resultBoatId - 1) {
                ship_icon_huobans[i].setVisibility(View.VISIBLE);
            } else {
                ship_icon_huobans[i].setVisibility(View.GONE);
            }
        }

        ship_icon_shui.setVisibility(View.VISIBLE);
        ship_icon_yu.setVisibility(View.VISIBLE);

        ship_icon_xianhua.setVisibility(View.GONE);
        ship_icon_yima.setVisibility(View.GONE);

        for (int i = 0; i < ship_icon_xingfas.length; i++) {
            ship_icon_xingfas[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < ship_icon_yuwangs.length; i++) {
            ship_icon_yuwangs[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < ship_icon_chikes.length; i++) {
            ship_icon_chikes[i].setVisibility(View.GONE);
        }
        ship_icon_tiaoyu.setVisibility(View.GONE);
        // Extras 2 to 4 use the slot of the current boat, while extras 0, 1 and 5 have a single
        // view each.
        for (int i = 0; i < sizeOfExtra; i++) {
            if (rightExtras[i] != null) {
                switch (i) {
                    case 0:
                        ship_icon_xianhua.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ship_icon_yima.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ship_icon_xingfas[resultBoatId - 1].setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ship_icon_yuwangs[resultBoatId - 1].setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ship_icon_chikes[resultBoatId - 1].setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        ship_icon_tiaoyu.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Leaving frame mode hides the main, mountain and flag icons; the remaining icons only get a
     * transparent background and keep their visibility.
     */
    private void hideBg() {
        ship_icon_main.setVisibility(View.GONE);
        ship_icon_shan.setVisibility(View.GONE);
        for (int i = 0; i < ship_icon_oil0s.length; i++) {
            ship_icon_oil0s[i].setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
        for (int i = 0; i < ship_icon_flags.length; i++) {
            ship_icon_flags[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < ship_icon_huobans.length; i++) {
            ship_icon_huobans[i].setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }

        ship_icon_shui.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ship_icon_yu.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        ship_icon_xianhua.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ship_icon_yima.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        for (int i = 0; i < ship_icon_xingfas.length; i++) {
            ship_icon_xingfas[i].setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
        for (int i = 0; i < ship_icon_yuwangs.length; i++) {
            ship_icon_yuwangs[i].setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
        for (int i = 0; i < ship_icon_chikes.length; i++) {
            ship_icon_chikes[i].setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
        ship_icon_tiaoyu.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * Entering frame mode gives every icon the selector background and shows the main and mountain
     * icons whatever hillText holds; flags show only the current boat's slot, and the other icons
     * keep the visibility that setViewInfo set.
     */
    public void openFrame() {

        ship_icon_main.setBackgroundResource(R.drawable.button03__selector);
        ship_icon_main.setVisibility(View.VISIBLE);
        ship_icon_shan.setBackgroundResource(R.drawable.button03__selector);
        ship_icon_shan.setVisibility(View.VISIBLE);
        for (int i = 0; i < ship_icon_oil0s.length; i++) {
            ship_icon_oil0s[i].setBackgroundResource(R.drawable.button03__selector);
        }
        for (int i = 0; i < ship_icon_flags.length; i++) {
            ship_icon_flags[i].setBackgroundResource(R.drawable.button03__selector);
            if (i == resultBoatId - 1) {
                ship_icon_flags[i].setVisibility(View.VISIBLE);
            } else {
                ship_icon_flags[i].setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < ship_icon_huobans.length; i++) {
            ship_icon_huobans[i].setBackgroundResource(R.drawable.button03__selector);
        }

        ship_icon_shui.setBackgroundResource(R.drawable.button03__selector);
        ship_icon_yu.setBackgroundResource(R.drawable.button03__selector);

        ship_icon_xianhua.setBackgroundResource(R.drawable.button03__selector);
        ship_icon_yima.setBackgroundResource(R.drawable.button03__selector);

        for (int i = 0; i < ship_icon_xingfas.length; i++) {
            ship_icon_xingfas[i].setBackgroundResource(R.drawable.button03__selector);
        }
        for (int i = 0; i < ship_icon_yuwangs.length; i++) {
            ship_icon_yuwangs[i].setBackgroundResource(R.drawable.button03__selector);
        }
        for (int i = 0; i < ship_icon_chikes.length; i++) {
            ship_icon_chikes[i].setBackgroundResource(R.drawable.button03__selector);
        }
        ship_icon_tiaoyu.setBackgroundResource(R.drawable.button03__selector);
    }

    /**
     * Acts only on result code 1, whatever the request code. When Input reports "change", the user
     * is reloaded from preferences through updata(null); otherwise, if no user is set yet, the
     * activity finishes 200 ms later through message 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                MobclickAgent.onEvent(this, "boat_setBazi");
                boolean change = data.getBooleanExtra("change", false);
                if (change) {
                    updata(null);
                } else {
                    if (userInfo == null) {
                        Message message = this.handler.obtainMessage();
                        message.what = 5;
                        handler.sendMessageDelayed(message, 200);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag keeps a worker that has not started its pass from making a request.
        if (isRun)
            isRun = false;
        super.onDestroy();
        System.gc();
    }

    /**
     * The first back press only closes an open drawer; otherwise the activity closes with its exit
     * animation and the worker flag is cleared.
     */
    @Override
    public void onBackPressed() {
        if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {
            rl_drawer_content_marriager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            if (isRun)
                isRun = false;
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
            System.gc();
        }
    }
}
