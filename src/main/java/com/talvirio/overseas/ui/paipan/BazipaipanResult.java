/*
 * Shows a full birth-chart reading for one person, identified by a pipe-separated user string
 * taken from the "nameInfo" extra or from saved preferences. A message posted 50 ms after creation
 * binds the views. The base chart JSON then comes from a local cache or from a background fetch,
 * and parseData uses it to fill the vertical, horizontal and grid layouts, the period pager, the
 * star lists and the score chart. When a paid order exists, queryPayNo starts a second fetch, and
 * ParseData turns that JSON into the year selector and yearly rows. Every background result
 * returns to the UI thread as a numbered message through the shared handler.
 */
package com.talvirio.overseas.ui.paipan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.BaziYearSelectAdapter;
import com.talvirio.overseas.adapter.DaiYuengAdapter;
import com.talvirio.overseas.ben.CarCycleBen;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.CarScore;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.GifEvent;
import com.talvirio.overseas.ben.XingSheng;
import com.talvirio.overseas.ben.YunChengBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.MyGridView;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.service.PlayingMusicServices;
import com.talvirio.overseas.ui.appbusiness.AboutYiqi;
import com.talvirio.overseas.ui.appbusiness.FeedbackActivity;
import com.talvirio.overseas.ui.baziku.addBazi;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpOk;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.RateDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BazipaipanResult extends BaseActivity {

    /**
     * Set once the bottom button bar's hide animation has started, so further downward scrolling
     * does not start it again; cleared whenever the bar is shown again.
     */
    private boolean isViewGONE = false;
    /**
     * mingpanVisibility records which chart layout is on screen: 1 vertical, 2 horizontal, 3 grid.
     * The three layout buttons do nothing when it already matches. bazi_id holds the saved-record
     * id from BaziDBManage, and onResume treats any value above -1 as an existing record.
     */
    private int mingpanVisibility = 1, bazi_id;
    private LinearLayout paipan_top, tuweng, vertical, horizontal, bazi_layout, about_layout;
    private ImageView bazipaipan_return, bazipaipan_edit, bazipaipan_share, zhiding_icon;
    private GifImageView gif_image;
    private LinearLayout bazipaipan_share_layout, bazipaipan_type_layout01, bazipaipan_type_layout02,
            bazipaipan_share_layout02;
    private TextView userName, gongli, nongli, MingGongText, TaiYuanText, shengxiaoText, sexText, wangshuaiText, shapeText,
            houtianText01, houtianText02, houtianText03, houtianText04, houtianText05, wuxingText, shuziText, secaiText, fangweiText,
            mingpan_direction, toweng_direction, mingpan_hu, bazipaipan_con1, bazipaipan_con5, bazipaipan_yer_title,
            bazipaipan_ming_ge_title, bazipaipan_ming_ge_type, bazipaipan_ming_categories, bazipaipan_ming_ge, voice_url, about_us;
    private View bazi_type_view01, bazi_type_view02, bazi_type_view03;
    private Button save_userBazi, houtiansetBut, bazipaipan_setwuxing_revocation, bazipaipan_ming_ge_but, look_car, look_car1, //
            unlock_but;
    private LinearLayout bazi_xiyent_but01, bazi_xiyent_but02, voice_layout, voice_but, bazipaipan_xingsheng01, //
            bazipaipan_xingsheng02, yun_shi_content, yunshi_layout, //
            bazipaipan_setwuxing_layout, bazipaipan_type_layout;
    private GifImageView ad_image;
    private LinearLayout ad_yearlayout;
    private MyScrollView3 myScrollView;
    /**
     * saveType is 0 when this chart is not saved yet and 1 when it is; it is passed to addBazi
     * together with bazi_id. voiceType toggles the voice button between play (0 becomes 1) and
     * pause (1 becomes 0).
     */
    private int saveType = 0, voiceType = 0;

    //命盘（竖盘）年、月、日、时柱
    TextView[] shu_nian_texts = new TextView[7];
    /**
     * Each array holds the seven cells of one pillar in the vertical layout. parseData fills index
     * k of every array from index k of seven different JSON arrays, so a pillar reads down the
     * seven data rows. initionizeIds finds the cells as a base id plus i, which needs each row's
     * seven ids to be consecutive.
     */
    TextView[] shu_yue_texts = new TextView[7];
    TextView[] shu_ri_texts = new TextView[7];
    TextView[] shu_shi_texts = new TextView[7];

    //命盘（横盘）年、月、日、时柱
    TextView[] heng_nian_texts = new TextView[7];
    /**
     * Horizontal-layout counterparts of the vertical arrays. They are filled with the same values,
     * passed through StringAddStr so each character sits on its own line.
     */
    TextView[] heng_yue_texts = new TextView[7];
    TextView[] heng_ri_texts = new TextView[7];
    TextView[] heng_shi_texts = new TextView[7];

    //（土盘）年、月、日、时柱
    private TextView nian1, nian4, nian5, yue1, yue4, yue5, ri1, ri4, ri5, shi1, shi4, shi5;
    /**
     * In the grid layout, cells 1, 4 and 5 of each pillar are text, while cells 2 and 3 are images
     * chosen through yiXZhuMap01.
     */
    private ImageView nian2, nian3, yue2, yue3, ri2, ri3, shi2, shi3;
    /**
     * Maps each stem or branch text from the string resources to its drawable. parseData looks up
     * TianGan and DiZhi values here; a value absent from the map unboxes null and throws into
     * parseData's catch, leaving the remaining views unfilled.
     */
    HashMap<String, Integer> yiXZhuMap01 = new HashMap<String, Integer>();
    /**
     * Keyed by star name and insertion-ordered, so setXingSheng lists stars in the order
     * InfoXingShengMap puts them. Each value carries a count and a text that parseData fills from
     * XingShenString.
     */
    LinkedHashMap<String, XingSheng> goodXingHenMap = new LinkedHashMap<String, XingSheng>();
    /**
     * Maps each star name to its icon drawable; filled once in setXingShen and read by
     * setXingSheng for every star it displays.
     */
    private HashMap<String, Integer> XingHenMap = new HashMap<String, Integer>();

    /**
     * Five indexes into wuXiengArray for the elements shown in houtianText01..05. Slot 0 comes
     * from the second XiYongString part and slot 1 from the first; the settings dialog and
     * showXiYenDialog read the slots in that same swapped order.
     */
    private int[] xiyenIndexs = {0, 0, 0, 0, 0};
    /**
     * Static, so the last parsed values are shared by every instance of this screen. wuXiengArray
     * holds the first character of each of the five ShouDongData parts. xiYenArray pairs each
     * element with the matching shrShengArray label as "element-label", for the spinners.
     */
    private static String[] xiYenArray = new String[5], wuXiengArray = new String[5];
    /**
     * Two label arrays loaded from resources in setXingShen: the first labels the spinner entries,
     * the second supplies the suffix written into the manual override string.
     */
    private static String[] shrShengArray, shrShengArray01;
    BaziDBManage baziDB;
    PersonDBManage erdbM;
    /**
     * Values sent as the "type" extra to PlayingMusicServices by playingmusic; this screen sends
     * PLAT_MUSIC and PAUSE_MUSIC.
     */
    public static final int PLAT_MUSIC = 1;//播放服务的音乐
    public static final int PAUSE_MUSIC = 2;//暂停服务的音乐
    public static final int STOP_MUSIC = 3;//停止服务的音乐
    SharedPreferences UserInformation;
    /**
     * Ids of the five bottom buttons. Index i is paired with bitmaps[i] for its image and with one
     * case in ViewOnclick.
     */
    private static int[] imageViewId = {R.id.bazi_button_item01, R.id.bazi_button_item02, R.id.bazi_button_item03, R.id.bazi_button_item04, R.id.bazi_button_item05};


    /**
     * Parallel lists read by DaiYuengAdapter: the period labels and their start years, one entry
     * per period. The adapter holds these very objects, so parseData empties and refills them in
     * place rather than assigning new lists.
     */
    private ArrayList<String> dayu_array = new ArrayList<String>();
    private ArrayList<String> dayuyea_array = new ArrayList<String>();
    private DaiYuengAdapter daiYuengAdatper;
    private MyAdapter dayunAdapter01;
    private MyGridView viewpager01;
    private ViewPager viewpager02;
    private FragmentManager manager;
    /**
     * One DaYunLiuNianFragment01 per period, shown by viewpager02; the list is rebuilt on each
     * parseData and wrapped in a new MyAdapter.
     */
    private ArrayList<Fragment> liuNianlist = new ArrayList<Fragment>();
    private ArrayAdapter<String> adapter;
    private int[] bitmaps = {R.mipmap.main_itembg04, R.mipmap.main_itembg06, R.mipmap.home_i2, R.mipmap.main_itembg10, R.mipmap.main_itembg11};
    /**
     * payNo is the order number chosen by queryPayNo, or null when there is none. The five text
     * fields are filled by parseData and shown as the bodies of the bottom-button preview dialogs;
     * BoatText and DanTianText get an eight-space indent.
     */
    private String payNo, BoatText = "", HunYinString, YungChengShortString = "", XingQingString, DanTianText = "", PaiPanBottomUrl, PaiPanBottomVoice;
    /**
     * open_type comes from the intent: 1 scrolls to the yearly content once paid data arrives, and
     * 2 scrolls to the fate section once the window has focus. payTypeIndex, credit and price hold
     * the package picked in showPayDialog.
     */
    private int open_type, payTypeIndex, credit;
    private double price;
    public static final String OPEN_TYPE = "open_type";
    /**
     * 0 while the in-page year selector is below the top bar; 1 once it has scrolled under the bar
     * and the pinned copy top_recyclerview is shown. It also decides which of the two selectors
     * leads when their scrolls are mirrored.
     */
    private int showType = 0;
    private LineChart car_chart;

    private List<CarCycleBen> mCarList = new ArrayList<CarCycleBen>();
    private BaziYearSelectAdapter mAdapter;
    private OrderDBManage orderDB;
    /**
     * Position of the last tapped item in mCarList.
     */
    private int selectMonthItem = 0;
    /**
     * X-axis labels for the ten chart points, read by the formatter in setMonthChart and rewritten
     * by setScore. There are ten slots so every index from 0 to 9 has a label.
     */
    private String[] quarters = {"", "", "", "", "", "", "", "", "", ""};
    /**
     * Pipe-separated person string, used as the key for caches, overrides and orders. Field 3 is
     * the birth year: "a|b|c|1990|..." splits so that index 3 is "1990".
     */
    String userInfoInputed = null;
    /**
     * Scroll position at which the bottom bar was last hidden or shown; a movement of 60 px or
     * less from it leaves the bar alone.
     */
    int scrollOldY = 0;
    /**
     * isSaveCache marks data that came from the cache, so parseData does not store it again.
     * isGetData keeps onResume from fetching. isRun guards getDataRun's loop. isShare blocks a
     * second share capture until the next onResume. isShowSelectView enables the selector scroll
     * logic once paid data is shown.
     */
    private boolean saveUser = true, isSaveCache = false, isGetData = false, isXiYen = false, isRun = false, isYunShiRun = false, isShare = false, isShowSelectView;
    /**
     * Handler codes for the voice icon animation: IN advances the icon frame, OUT resets it.
     */
    private static final int PLAYER_VOICE_IN = 0x7;
    private static final int PLAYER_VOICE_OUT = 0x8;
    /**
     * Static loop flag for the playerImage thread; cleared by the OUT message and by onDestroy.
     */
    public static boolean isPlayer;

    /**
     * Handler built while the activity is constructed, so it is bound to the UI thread's looper.
     * It receives every background result and every delayed step as a numbered message, and each
     * case calls the UI method that owns that result.
     */
    Handler handler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Ad GIF bytes forwarded by onEvent(Object).
                case 16:
                    setGifImage(msg);
                    break;
                // Posted 50 ms after onCreate to bind the remaining views and start loading.
                case 20:
                    initionizeIds();
                    break;


                // Base chart JSON, from getDataRun or from the cache lookup.
                case 0:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                // No person string: open the input screen, whose result returns through
                // onActivityResult.
                case 1:
                    Intent intent_input = new Intent(BazipaipanResult.this, Input.class);
                    intent_input.putExtra("activity", 0);
                    startActivityForResult(intent_input, 0);
                    BazipaipanResult.this.overridePendingTransition(R.anim.activity_return_down_anim, 0);
                    break;

                // The page index travels in arg1.
                case 4:
                    int page = msg.arg1;
                    viewpager02.setCurrentItem(page);
                    break;
                // Sent when the input screen returned without a person: stops the workers and
                // closes this screen.
                case 5:
                    closeeRun();
                    finish();
                    break;
                // The share capture runs as a message, so the progress indicator made visible just
                // before it can be drawn first.
                case 6:
                    getShareImge();
                    break;
                case 9:
                    scroViewByMingGe();
                    break;
                case 18:
                    scroViewByItmeTop();
                    break;

                // Paid yearly data from GetBaZiCeSuanRun. arg1 carries the caller's type, and 1
                // means scroll to the content afterwards.
                case 2:
                    String data = msg.getData().getString("result");
                    ParseData(data, msg.arg1);
                    break;
                // Shows frame player_image_index, then advances the index 0 to 1 to 2 and back to
                // 0. With a post every 200 ms, the three frames repeat every 600 ms.
                case PLAYER_VOICE_IN:
                    player_image.setBackgroundResource(player_Inicons[player_image_index]);
                    if (player_image_index >= 2) {
                        player_image_index = 0;
                    } else {
                        player_image_index++;
                    }
                    break;
                // Ends the playing state and sets the icon to the last frame.
                case PLAYER_VOICE_OUT:
                    isPlayer = false;
                    player_image.setBackgroundResource(player_Inicons[2]);
                    break;
            }
            return false;
        }
    });
    /**
     * Decodes the GIF bytes carried by a GifEvent and shows them in the ad slot. Only events whose
     * type is 20, the number passed to HttpOk.doGetData for the ad, are applied. The ad layout
     * becomes visible only after a successful decode.
     */
    private void setGifImage(Message msg) {
        Object object = msg.obj;
        if(object instanceof GifEvent){
            GifEvent gifEvent = (GifEvent) object;
            byte[] gifData = gifEvent.data;
            try {
                GifDrawable gifFromFile = new GifDrawable(gifData);
                if (gifEvent.type == 20) {
                    ad_image.setImageDrawable(gifFromFile);
                    ad_yearlayout.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {}
        }
    }

    /**
     * Background loop that posts PLAYER_VOICE_IN every 200 ms while isPlayer is true. When the
     * flag turns false it leaves the loop and posts PLAYER_VOICE_OUT once.
     */
    Runnable playerImage = new Runnable() {
        @Override
        public void run() {
            while (true) {
                if (isPlayer) {
                    try {
                        Thread.sleep(200);
                        handler.sendEmptyMessage(PLAYER_VOICE_IN);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            handler.sendEmptyMessage(PLAYER_VOICE_OUT);
        }
    };

    /**
     * Reads the open type and the person string, binds the views that onResume needs, and leaves
     * the rest of the setup to message 20. If "nameInfo" is missing or empty, the string is read
     * from the "userInformation" preferences and saveUser stays true; otherwise the "save" extra
     * decides whether the person is stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazipaipan_result);
        MobclickAgent.onEvent(BazipaipanResult.this, "OpenBzpp");
        EventBus.getDefault().register(this);
        Constants.saveOpenCount(this);
        Intent intent = getIntent();
        open_type = intent.getIntExtra(OPEN_TYPE, 0);
        String userInfoInput = intent.getStringExtra("nameInfo");
        if (userInfoInput == null || userInfoInput.equals("")) {
            UserInformation = getSharedPreferences("userInformation", Context.MODE_PRIVATE);
            userInfoInput = UserInformation.getString("userInfo", null);
        } else {
            saveUser = intent.getBooleanExtra("save", true);
        }
        userInfoInputed = userInfoInput;
        setTitleText(BazipaipanResult.this.getString(R.string.app_name));
        // Keeps onResume, which can run before message 20 arrives, from starting a fetch;
        // initionizeIds decides whether a fetch is needed.
        isGetData = true;
        // These views are bound here rather than in initionizeIds because onResume and queryPayNo
        // use them before the delayed binding runs.
        bazipaipan_setwuxing_layout = (LinearLayout) findViewById(R.id.bazipaipan_setwuxing_layout);
        save_userBazi = (Button) findViewById(R.id.save_userBazi);
        yunshi_layout = (LinearLayout) findViewById(R.id.yunshi_layout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        top_recyclerview = (RecyclerView) findViewById(R.id.top_recyclerview);
        yun_shi_content = (LinearLayout) findViewById(R.id.yun_shi_content);
        zhiding_icon = (ImageView) findViewById(R.id.zhiding_icon);
        look_car = (Button) findViewById(R.id.look_car);
        look_car1 = (Button) findViewById(R.id.look_car1);
        about_layout = (LinearLayout) findViewById(R.id.about_layout);
        about_us = (TextView) findViewById(R.id.about_us);
        about_us.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        about_us.getPaint().setAntiAlias(true);
        unlock_but = (Button) findViewById(R.id.unlock_but);
        // Fills the star icon map and the two label arrays that parseData needs.
        setXingShen();
        // Binding and loading continue in initionizeIds when message 20 arrives 50 ms later.
        final Message message = handler.obtainMessage();
        message.what = 20;
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * Maps each of the 24 star-name resource strings to its icon and loads the two label arrays.
     * parseData matches star names against the same resource strings through goodXingHenMap.
     */
    private void setXingShen() {
        XingHenMap.put(getString(R.string.xingShen_item1), R.mipmap.xieng_sheng_tianyigr_img);
        XingHenMap.put(getString(R.string.xingShen_item2), R.mipmap.xieng_sheng_taohua_img);
        XingHenMap.put(getString(R.string.xingShen_item3), R.mipmap.xieng_sheng_yuedegr_img);
        XingHenMap.put(getString(R.string.xingShen_item4), R.mipmap.xieng_sheng_tiandegr_img);
        XingHenMap.put(getString(R.string.xingShen_item5), R.mipmap.xieng_sheng_wenchanggr_img);
        XingHenMap.put(getString(R.string.xingShen_item6), R.mipmap.xieng_sheng_huagaigr_img);
        XingHenMap.put(getString(R.string.xingShen_item7), R.mipmap.xieng_sheng_jiangxinggr_img);
        XingHenMap.put(getString(R.string.xingShen_item8), R.mipmap.xieng_sheng_yima_img);
        XingHenMap.put(getString(R.string.xingShen_item9), R.mipmap.xieng_sheng_lushen_img);
        XingHenMap.put(getString(R.string.xingShen_item10), R.mipmap.xieng_sheng_yinchayangcuo_img);
        XingHenMap.put(getString(R.string.xingShen_item11), R.mipmap.xieng_sheng_kuigang_img);
        XingHenMap.put(getString(R.string.xingShen_item12), R.mipmap.xieng_sheng_guchenguasu_img);
        XingHenMap.put(getString(R.string.xingShen_item13), R.mipmap.xieng_sheng_guchen_img);
        XingHenMap.put(getString(R.string.xingShen_item14), R.mipmap.xieng_sheng_guasu_img);
        XingHenMap.put(getString(R.string.xingShen_item15), R.mipmap.xieng_sheng_yangren_img);
        XingHenMap.put(getString(R.string.xingShen_item16), R.mipmap.xieng_sheng_tianluodiwang_img);
        XingHenMap.put(getString(R.string.xingShen_item17), R.mipmap.xieng_sheng_tianluo_img);
        XingHenMap.put(getString(R.string.xingShen_item18), R.mipmap.xieng_sheng_diwang_img);
        XingHenMap.put(getString(R.string.xingShen_item19), R.mipmap.xieng_sheng_jiesha_img);
        XingHenMap.put(getString(R.string.xingShen_item20), R.mipmap.xieng_sheng_zaisha_img);
        XingHenMap.put(getString(R.string.xingShen_item21), R.mipmap.xieng_sheng_shiedabai_img);
        XingHenMap.put(getString(R.string.xingShen_item22), R.mipmap.xieng_sheng_guluansha_img);
        XingHenMap.put(getString(R.string.xingShen_item23), R.mipmap.xieng_sheng_kongwang_img);
        XingHenMap.put(getString(R.string.xingShen_item24), R.mipmap.xieng_sheng_wangshen_img);
        shrShengArray = getResources().getStringArray(R.array.paipan_array1);
        shrShengArray01 = getResources().getStringArray(R.array.paipan_array2);
    }

    /**
     * Runs on every return to the screen. It shows the reset button only when a manual element
     * override is stored for this person, retries the base fetch if no data has been parsed,
     * refreshes the paid state, and sets the save button to read save or modify.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("八字排盘");
        isShare = false;
        XiYongManage xyDB = new XiYongManage(BazipaipanResult.this);
        String wuXiongString = xyDB.queryWuXiong(userInfoInputed);
        if (wuXiongString == null || wuXiongString.equals("")) {
            bazipaipan_setwuxing_layout.setVisibility(View.GONE);
        } else {
            bazipaipan_setwuxing_layout.setVisibility(View.VISIBLE);
        }

        MobclickAgent.onResume(this);
        // isGetData stays false only when a fetch was needed and no data has arrived, for example
        // after an offline start, so returning to the screen retries.
        if (!isGetData) {
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
        // Checked again each time, so an order paid on another screen shows up on return.
        queryPayNo();
        String mid = "0";
        // Guests look up saved records with member id "0".
        if (UserUtils.isLanded(this)) {
            SharedPreferences share = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            mid = share.getString("MemberId", "0");
        }

        baziDB = new BaziDBManage(BazipaipanResult.this);
        bazi_id = baziDB.querySortModelToBazi(userInfoInputed, mid);
        // querySortModelToBazi returns a row id; any value above -1 means this person is already
        // saved.
        if (bazi_id > -1) {
            save_userBazi.setText(getString(R.string.modify1));
            saveType = 1;
        } else {
            saveType = 0;
            save_userBazi.setText(getString(R.string.save));
        }
        baziDB.closeDb();
    }

    private float topY;

    /**
     * When the window gains focus, computes topY, the window y of the top bar's lower edge: 50 dp
     * plus the status bar height from the platform dimen. For example, at 3x density with a 72 px
     * status bar, topY is about 150 + 72 = 222. With open_type 2 it also scrolls to the fate
     * section after 500 ms, each time focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;

            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            topY = UnitConverterUtils.dip2px(this, 50) + statusBarHeight;

            if (open_type == 2) {
                handler.sendEmptyMessageDelayed(9, 500);
            }
        }

    }

    /**
     * Chooses the order number for this person and switches the page between its locked and paid
     * states. Orders are matched by member id and by the person string in two forms. The first
     * order's number is taken, and any later order whose packages is "all" replaces it: orders
     * (ten, "A"), (all, "B"), (ten, "C") give "B".
     */
    private void queryPayNo() {

        // Clears the paid content first, so a person without an order shows none of the previous
        // person's content.
        recyclerview.setVisibility(View.GONE);
        yun_shi_content.removeAllViews();
        String memberId = UserUtils.getMemberId(this);
        orderDB = new OrderDBManage(this);
        String userInfoCompatible = UserUtils.compatibleUserInfoByOr(userInfoInputed);
        ArrayList<CarOrder> orders = orderDB.queryUserCarOrderPayNO(memberId, userInfoInputed, userInfoCompatible);
        orderDB.closeDb();
        payNo = null;
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                CarOrder order = orders.get(i);
                String packages = order.packages;
                String pays = order.payNo;
                if (payNo == null) {
                    payNo = pays;
                } else {
                    if (packages.equals("all")) {
                        payNo = pays;
                    }
                }
            }

        } else {
            payNo = null;
        }
        // A guest whose string equals the stored tourist string uses the tourist order number.
        if (!UserUtils.isLanded(this)) {
            String TouristString = Constant.TouristUserString;
            if (TouristString != null && TouristString.equals(userInfoInputed)) {
                payNo = Constant.TouristPayNo;
            }
        }
        // Locked state: the unlock button shows, and the yearly preview shows only when the
        // current year exceeds the birth year plus ten. Someone born in 2010 sees it in 2021 (2021
        // > 2020) but not in 2020.
        if (payNo == null || payNo.equals("")) {
            unlock_but.setVisibility(View.VISIBLE);
            if (userInfoInputed != null) {
                // split takes a regex, so the pipe is wrapped in a character class to match it
                // literally. Integer.valueOf throws NumberFormatException when field 3 is not a
                // number.
                String birStr = userInfoInputed.split("[|]")[3];
                int birYear = Integer.valueOf(birStr);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                if (year > birYear + 10) {
                    yunshi_layout.setVisibility(View.VISIBLE);
                } else {
                    yunshi_layout.setVisibility(View.GONE);
                }
            }
            about_layout.setVisibility(View.VISIBLE);
            look_car1.setVisibility(View.GONE);
            top_recyclerview.setVisibility(View.GONE);
        } else {
            // Paid state: fetches the cycle and yearly data starting from year "0", with type 0 so
            // no scroll follows.
            unlock_but.setVisibility(View.GONE);
            //获取大运数据
            getBaZiCeSuan(payNo, "0", 0);
        }
    }

    /**
     * Binds every remaining view, fills the image map and sets the listeners. It then loads the
     * base chart from the cache or the network and builds the chart and the year selector. The
     * whole body sits in one try, so any exception skips the rest and only hides the progress
     * indicator.
     */
    void initionizeIds() {
        try {
            bazipaipan_return = (ImageView) findViewById(R.id.activity_return01);//返回按钮
            gif_image = (GifImageView) findViewById(R.id.gif_image);
            bazipaipan_edit = (ImageView) findViewById(R.id.activity_edit01);//修改按钮
            bazipaipan_share = (ImageView) findViewById(R.id.activity_share);//分享按钮
            bazipaipan_share_layout = (LinearLayout) findViewById(R.id.bazipaipan_share_layout);//截屏View
            bazipaipan_type_layout = (LinearLayout) findViewById(R.id.bazipaipan_type_layout);//排盘方式移除View
            bazipaipan_type_layout01 = (LinearLayout) findViewById(R.id.bazipaipan_type_layout01);//排盘方式移除View
            bazipaipan_type_layout02 = (LinearLayout) findViewById(R.id.bazipaipan_type_layout02);//排盘方式移除View
            bazipaipan_share_layout02 = (LinearLayout) findViewById(R.id.bazipaipan_share_layout02);//排盘方式移除View

            userName = (TextView) findViewById(R.id.bazipaipan_result_name);//姓名
            gongli = (TextView) findViewById(R.id.bazipaipan_result_gongli_value);//公历
            nongli = (TextView) findViewById(R.id.bazipaipan_result_nongli_value);//农历
            vertical = (LinearLayout) findViewById(R.id.bazipaipan_result_shu);//命盘（竖盘）
            horizontal = (LinearLayout) findViewById(R.id.bazipaipan_result_heng);//命盘（横盘）
            tuweng = (LinearLayout) findViewById(R.id.bazipaipan_result_tu);//命盘（土盘）

            paipan_top = (LinearLayout) findViewById(R.id.paipan_top);
            mingpan_direction = (TextView) findViewById(R.id.bazipaipan_result_mingpan_fangxiang);//命盘（竖盘）
            mingpan_hu = (TextView) findViewById(R.id.bazipaipan_result_mingpan_hu);//命盘（横盘）
            toweng_direction = (TextView) findViewById(R.id.bazipaipan_result_mingpan_toweng);//命盘（土盘）
            bazi_type_view01 = findViewById(R.id.bazi_type_view01);
            bazi_type_view02 = findViewById(R.id.bazi_type_view02);
            bazi_type_view03 = findViewById(R.id.bazi_type_view03);

            MingGongText = (TextView) findViewById(R.id.bazipaipan_result_minggeng);//命宫
            TaiYuanText = (TextView) findViewById(R.id.bazipaipan_result_taiyuang);//胎元;
            shengxiaoText = (TextView) findViewById(R.id.bazipaipan_result_shengxiao);//生肖;
            sexText = (TextView) findViewById(R.id.bazipaipan_result_sex);//性别
            wangshuaiText = (TextView) findViewById(R.id.bazipaipan_result_wangshuai);//日元命主（旺衰）
            viewpager01 = (MyGridView) findViewById(R.id.bazipaipan_result_dayun_viewpager01);// 大运
            viewpager02 = (ViewPager) findViewById(R.id.bazipaipan_result_dayun_viewpager02);// 流年
            bazi_xiyent_but01 = (LinearLayout) findViewById(R.id.bazi_xiyent_but01);// 喜用神
            bazi_xiyent_but02 = (LinearLayout) findViewById(R.id.bazi_xiyent_but02);// 忌用神

            houtianText01 = (TextView) findViewById(R.id.bazipaipan_result_houtian01);// 后天喜用神
            houtianText02 = (TextView) findViewById(R.id.bazipaipan_result_houtian02);// 后天喜用神
            houtianText03 = (TextView) findViewById(R.id.bazipaipan_result_houtian03);// 后天喜用神
            houtianText04 = (TextView) findViewById(R.id.bazipaipan_result_houtian04);// 后天喜用神
            houtianText05 = (TextView) findViewById(R.id.bazipaipan_result_houtian05);// 后天喜用神
            houtiansetBut = (Button) findViewById(R.id.bazipaipan_houtian_setbut);// 后天喜用神

            bazipaipan_setwuxing_revocation = (Button) findViewById(R.id.bazipaipan_setwuxing_revocation);// 五行重置
            wuxingText = (TextView) findViewById(R.id.bazipaipan_result_wuxing);// 五行旺衰
            shuziText = (TextView) findViewById(R.id.bazipaipan_result_shuzi);//幸运数字
            secaiText = (TextView) findViewById(R.id.bazipaipan_result_secai);
            fangweiText = (TextView) findViewById(R.id.bazipaipan_result_fangwei);
            shapeText = (TextView) findViewById(R.id.bazipaipan_resul_shape);
            bazipaipan_ming_ge_title = (TextView) findViewById(R.id.bazipaipan_ming_ge_title);//命格TItle
            bazipaipan_ming_ge_type = (TextView) findViewById(R.id.bazipaipan_ming_ge_type);
            bazipaipan_ming_categories = (TextView) findViewById(R.id.bazipaipan_ming_categories);
            bazipaipan_ming_ge = (TextView) findViewById(R.id.bazipaipan_ming_ge);//命格
            bazipaipan_ming_ge_but = (Button) findViewById(R.id.bazipaipan_ming_ge_but);//更多命格

            bazipaipan_yer_title = (TextView) findViewById(R.id.bazipaipan_yer_title);//流年title

            voice_layout = (LinearLayout) findViewById(R.id.voice_layout);//语音背景图
            voice_but = (LinearLayout) findViewById(R.id.voice_but);
            player_image = (ImageView) findViewById(R.id.player_image);//语音播放
            voice_url = (TextView) findViewById(R.id.voice_url);
            voice_url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The voice row and the link row appear only when the preferences hold a non-empty
            // voice path or URL.
            PaiPanBottomUrl = SharedPreferencesUtil.getString(this, "PaiPanBottomUrl");
            PaiPanBottomVoice = SharedPreferencesUtil.getString(this, "PaiPanBottomVoice");
            if (!(PaiPanBottomUrl == null || PaiPanBottomUrl.equals(""))) {
                voice_url.setVisibility(View.VISIBLE);
            }
            if (!(PaiPanBottomVoice == null || PaiPanBottomVoice.equals(""))) {
                voice_but.setVisibility(View.VISIBLE);
            }
            SharedPreferences carInfoShared = getSharedPreferences("shareCar", Context.MODE_PRIVATE);
            // Year used in the section title and passed to the base fetch; "2020" when nothing is
            // stored.
            String carYear = carInfoShared.getString("CarYear", "2020");

            bazipaipan_yer_title.setText(carYear + getString(R.string.paipan_text42));
            bazipaipan_con1 = (TextView) findViewById(R.id.bazipaipan_con1);//当年运程总结文字
            bazipaipan_con5 = (TextView) findViewById(R.id.bazipaipan_con5);//当年利于十神
            bazipaipan_xingsheng01 = (LinearLayout) findViewById(R.id.bazipaipan_xingsheng01);//固运神
            bazipaipan_xingsheng02 = (LinearLayout) findViewById(R.id.bazipaipan_xingsheng02);//凶运神


            // R.id.shu_nian1 + i relies on the seven cell ids of each row being consecutive
            // integers in the generated R class.
            for (int i = 0; i < 7; i++) {
                shu_nian_texts[i] = (TextView) findViewById(R.id.shu_nian1 + i);//竖盘年份数值
                shu_yue_texts[i] = (TextView) findViewById(R.id.shu_yue1 + i);//竖盘月份数值
                shu_ri_texts[i] = (TextView) findViewById(R.id.shu_ri1 + i);//竖盘日期数值
                shu_shi_texts[i] = (TextView) findViewById(R.id.shu_shi1 + i);//竖盘时辰数值

                heng_nian_texts[i] = (TextView) findViewById(R.id.heng_nianzhu1 + i);//横盘年份名称
                heng_yue_texts[i] = (TextView) findViewById(R.id.heng_yuezhu1 + i);//横盘月份名称
                heng_ri_texts[i] = (TextView) findViewById(R.id.heng_rizhu1 + i);//横盘日期名称
                heng_shi_texts[i] = (TextView) findViewById(R.id.heng_shizhu1 + i);//横盘时辰名称
            }
            nian1 = (TextView) findViewById(R.id.bazipaipan_result_tu_nian1);//土盘年干
            nian2 = (ImageView) findViewById(R.id.bazipaipan_result_tu_nian2);
            nian3 = (ImageView) findViewById(R.id.bazipaipan_result_tu_nian3);
            nian4 = (TextView) findViewById(R.id.bazipaipan_result_tu_nian4);
            nian5 = (TextView) findViewById(R.id.bazipaipan_result_tu_nian5);
            yue1 = (TextView) findViewById(R.id.bazipaipan_result_tu_yue1);//土盘月干
            yue2 = (ImageView) findViewById(R.id.bazipaipan_result_tu_yue2);
            yue3 = (ImageView) findViewById(R.id.bazipaipan_result_tu_yue3);
            yue4 = (TextView) findViewById(R.id.bazipaipan_result_tu_yue4);
            yue5 = (TextView) findViewById(R.id.bazipaipan_result_tu_yue5);
            ri1 = (TextView) findViewById(R.id.bazipaipan_result_tu_ri1);//土盘日柱
            ri2 = (ImageView) findViewById(R.id.bazipaipan_result_tu_ri2);
            ri3 = (ImageView) findViewById(R.id.bazipaipan_result_tu_ri3);
            ri4 = (TextView) findViewById(R.id.bazipaipan_result_tu_ri4);
            ri5 = (TextView) findViewById(R.id.bazipaipan_result_tu_ri5);
            shi1 = (TextView) findViewById(R.id.bazipaipan_result_tu_shi1);//土盘时柱
            shi2 = (ImageView) findViewById(R.id.bazipaipan_result_tu_shi2);
            shi3 = (ImageView) findViewById(R.id.bazipaipan_result_tu_shi3);
            shi4 = (TextView) findViewById(R.id.bazipaipan_result_tu_shi4);
            shi5 = (TextView) findViewById(R.id.bazipaipan_result_tu_shi5);
            bazi_layout = (LinearLayout) findViewById(R.id.bazi_layout);//按钮view
            ad_yearlayout = (LinearLayout) findViewById(R.id.ad_yearlayout);
            ad_image = (GifImageView) findViewById(R.id.ad_image);//静态广告
            car_chart = (LineChart) findViewById(R.id.car_chart);//运势曲线图


            // The adapter keeps references to dayu_array and dayuyea_array, which parseData fills
            // later. Tapping a period turns the pager to the same index.
            daiYuengAdatper = new DaiYuengAdapter(BazipaipanResult.this, dayu_array, dayuyea_array);
            viewpager01.setAdapter(daiYuengAdatper);
            viewpager01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View paramView, int postion, long paramLong) {
                    viewpager02.setCurrentItem(postion);
                }
            });

            // The keys are the resource strings for stems and branches, so server values match
            // only when they equal these texts exactly.
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour1), R.mipmap.rizhu_01);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour2), R.mipmap.rizhu_02);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour3), R.mipmap.rizhu_03);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour4), R.mipmap.rizhu_04);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour5), R.mipmap.rizhu_05);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour6), R.mipmap.rizhu_06);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour7), R.mipmap.rizhu_07);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour8), R.mipmap.rizhu_08);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour9), R.mipmap.rizhu_09);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour10), R.mipmap.rizhu_10);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_1), R.mipmap.dizhi_chen);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_2), R.mipmap.dizhi_chou);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_3), R.mipmap.dizhi_hai);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_4), R.mipmap.dizhi_mao);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_5), R.mipmap.dizhi_shen);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_6), R.mipmap.dizhi_si);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_7), R.mipmap.dizhi_wei);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_8), R.mipmap.dizhi_wu);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_9), R.mipmap.dizhi_xu);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_10), R.mipmap.dizhi_yan);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_11), R.mipmap.dizhi_you);
            yiXZhuMap01.put(BazipaipanResult.this.getString(R.string.paipan_hour_12), R.mipmap.dizhi_zi);

            // One listener object serves every clickable view; ViewOnclick switches on the view
            // id.
            ViewOnclick onclick = new ViewOnclick();
            for (int i = 0; i < imageViewId.length; i++) {
                ImageView imageView = (ImageView) findViewById(imageViewId[i]);
                ImageLoader.getInstance().displayImage("drawable://" + bitmaps[i], imageView);
                // When the stored year is the default "2020", the third button gets a different
                // image, given by a fixed resource number.
                if (i == 2) {
                    if (carYear.equals("2020")) {
                        ImageLoader.getInstance().displayImage("drawable://353239595", imageView);
                    }

                }
                imageView.setOnClickListener(onclick);
            }
            // Middle ad, shown only when enabled in the preferences; setViewHeignt4ratio1 sets its
            // height from the device width. A GIF ad stays hidden until its bytes arrive and
            // decode in setGifImage. A static image is shown at once through the image loader.
            boolean isShow = SharedPreferencesUtil.getBoolean(this, "PaiPanMiddleAdShow", false);
            if (isShow) {
                String string = SharedPreferencesUtil.getString(this, "PaiPanMiddleAdImage");
                UnitConverterUtils.setViewHeignt4ratio1(ad_image, UnitConverterUtils.getDeviceWidth(this));
                boolean gif = SharedPreferencesUtil.getInt(this, "PaiPanMiddleAdImageIsGif") == 1;
                if (gif) {
                    ad_yearlayout.setVisibility(View.GONE);
                    HttpOk.doGetData(string, 20);
                } else {
                    ad_yearlayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(string, ad_image);
                }
                ad_image.setOnClickListener(onclick);
            }



            voice_but.setOnClickListener(onclick);
            voice_url.setOnClickListener(onclick);
            save_userBazi.setOnClickListener(onclick);
            bazipaipan_return.setOnClickListener(onclick);
            bazipaipan_edit.setOnClickListener(onclick);
            bazipaipan_share.setOnClickListener(onclick);
            mingpan_direction.setOnClickListener(onclick);
            toweng_direction.setOnClickListener(onclick);
            mingpan_hu.setOnClickListener(onclick);
            bazi_xiyent_but01.setOnClickListener(onclick);
            bazi_xiyent_but02.setOnClickListener(onclick);
            houtiansetBut.setOnClickListener(onclick);
            bazipaipan_setwuxing_revocation.setOnClickListener(onclick);
            bazipaipan_ming_ge_but.setOnClickListener(onclick);
            unlock_but.setOnClickListener(onclick);
            look_car.setOnClickListener(onclick);
            look_car1.setOnClickListener(onclick);
            zhiding_icon.setOnClickListener(onclick);
            about_us.setOnClickListener(onclick);

            myScrollView = (MyScrollView3) findViewById(R.id.bazi_myScrollView);

            // The scroll listener drives three things: the back-to-top icon, the pinned copy of
            // the year selector, and hiding or showing the bottom button bar.
            myScrollView.setScrollViewListener(new MyScrollView3.ScrollViewListener() {

                @Override
                public void onScrollChanged(MyScrollView3 scrollView, int x, final int y, final int oldx,
                                            final int oldy) {

                    // The back-to-top icon shows anywhere except the very top.
                    if (y == 0) {
                        zhiding_icon.setVisibility(View.GONE);
                    } else {
                        zhiding_icon.setVisibility(View.VISIBLE);
                    }

                    // The pinned selector appears once the in-page selector's top reaches topY.
                    // With topY 222 and a selector top at 200, the difference is -22, so showType
                    // turns 1 and the copy shows. Scrolling back until the top is below 222 hides
                    // it again. showType changes only on a crossing, so visibility is not reset on
                    // every event.
                    if (isShowSelectView) {
                        if (recyclerview.getVisibility() == View.VISIBLE) {
                            int[] location = new int[2];
                            recyclerview.getLocationInWindow(location);
                            if ((location[1] - (int) topY) <= 0) {
                                if (showType == 0) {
                                    showType = 1;
                                    top_recyclerview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (showType == 1) {
                                    showType = 0;
                                    top_recyclerview.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            // When the in-page selector is hidden, the yearly content's top is
                            // used instead and only showType changes; zhiding_icon uses showType
                            // to pick its action.
                            int[] location = new int[2];
                            yun_shi_content.getLocationInWindow(location);
                            if ((location[1] - (int) topY) <= 0) {
                                if (showType == 0) {
                                    showType = 1;
                                }
                            } else {
                                if (showType == 1) {
                                    showType = 0;
                                }
                            }
                        }

                    }


                    // Hysteresis of 60 px around scrollOldY. Starting from scrollOldY 100, a
                    // scroll reaching oldy 170 (70 down) hides the bar and moves the anchor to
                    // 170. A later oldy of 105 (65 up) shows the bar again. Smaller moves leave
                    // the bar as it is.
                    if (oldy - scrollOldY > 60) {
                        scrollOldY = oldy;
                        if (bazi_layout.getVisibility() == View.VISIBLE) {
                            if (!isViewGONE) {
                                isViewGONE = true;
                                AnimationUtils.HideBottonAnimation(bazi_layout);
                            }

                        }
                    } else if (oldy - scrollOldY < -60) {
                        scrollOldY = oldy;
                        if (bazi_layout.getVisibility() == View.GONE) {
                            isViewGONE = false;
                            AnimationUtils.showViewAnimation(bazi_layout);
                        }
                    } else {
                        // At the very top, a hidden bar is shown whatever the distance.
                        if (y == 0) {
                            scrollOldY = oldy;
                            if (bazi_layout.getVisibility() == View.GONE) {
                                isViewGONE = false;
                                AnimationUtils.showViewAnimation(bazi_layout);
                            }

                        }
                    }

                }

                // Reaching the bottom also shows a hidden bar.
                @Override
                public void onScrollBotton(boolean isBotton) {
                    //当列表拉到底部时
                    if (isBotton) {
                        if (bazi_layout.getVisibility() == View.GONE) {
                            isViewGONE = false;
                            AnimationUtils.showViewAnimation(bazi_layout);
                        }

                    }
                }
            });


            // Without a person string, message 1 opens the input screen after 300 ms.
            erdbM = new PersonDBManage(BazipaipanResult.this);
            if (userInfoInputed == null) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 300);
            } else {
                // Stores the person unless the intent asked not to.
                if (saveUser) {
                    erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed, 0));
                    erdbM.closeDb();
                }

                // On a cache hit, isSaveCache keeps parseData from writing the same data back, and
                // the result goes through message 0 just like network data. On a miss, the data is
                // fetched on a background thread.
                isGetData = false;
                CacheDBManage cacheDb = new CacheDBManage(BazipaipanResult.this);
                String getString = cacheDb.queryUserinfo(userInfoInputed);
                Pub.setApplicationUserString(userInfoInputed, BazipaipanResult.this);
                cacheDb.closeDb();
                if (getString != null) {
                    isSaveCache = true;
                    isGetData = true;
                    Message message = handler.obtainMessage();
                    Bundle b = new Bundle();
                    b.putString("result", getString);
                    message.setData(b);
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    setProgressVisibility(View.VISIBLE);
                    getDataInfo();
                }

            }

            // setMonthChart must run before setScore is ever called, because setScore reads the
            // data set created there. setYearListContent creates mAdapter, which
            // setCarCycleContent notifies.
            setMonthChart();
            setYearListContent();
            // With a null person string this split throws and the catch ends the setup here, but
            // message 1, queued above, still opens the input screen. Otherwise the yearly preview
            // is hidden only when the current year is below the birth year plus ten.
            String birStr = userInfoInputed.split("[|]")[3];
            int birYear = Integer.valueOf(birStr);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            about_layout.setVisibility(View.VISIBLE);
            look_car1.setVisibility(View.GONE);
            top_recyclerview.setVisibility(View.GONE);
            if (year < birYear + 10) {
                yunshi_layout.setVisibility(View.GONE);
            } else {
                yunshi_layout.setVisibility(View.VISIBLE);
            }

            // Scrolls by the chart header's window position less 20 dp.
            int[] location = new int[2];
            paipan_top.getLocationInWindow(location);
            int lx = location[0];
            int ly = location[1] - UnitConverterUtils.dip2px(this, 20);
            myScrollView.scrollBy(lx, ly);
        } catch (Exception e) {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Turns CarInfoList into YunChengBen objects with Gson and inflates one row per year into
     * yun_shi_content, after removing any earlier rows. Each row shows the name, the score, the
     * summary, the good and bad texts built by GetJiShen and GetXiongShen, and the ZhengShen text.
     * Body texts get an eight-space indent.
     */
    private void setYunChengContent(JSONArray CarInfoList) {
        yun_shi_content.removeAllViews();
        Gson gson = new Gson();
        Type type = new TypeToken<List<YunChengBen>>() {
        }.getType();

        List<YunChengBen> listTemp = gson.fromJson(CarInfoList.toString(), type);
        for (int i = 0; i < listTemp.size(); i++) {
            YunChengBen mYunChengBen = listTemp.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.yun_cheng_item, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView score = (TextView) view.findViewById(R.id.score);
            TextView yun_cheng_text1 = (TextView) view.findViewById(R.id.yun_cheng_text1);
            TextView yun_cheng_text2 = (TextView) view.findViewById(R.id.yun_cheng_text2);
            TextView yun_cheng_text3 = (TextView) view.findViewById(R.id.yun_cheng_text3);
            TextView yun_cheng_text4 = (TextView) view.findViewById(R.id.yun_cheng_text4);
            TextView xing_sheng_name = (TextView) view.findViewById(R.id.xing_sheng_name);


            title.setText(mYunChengBen.getLiuNianName());
            score.setText("" + mYunChengBen.getSwingScore());
            yun_cheng_text1.setText("        " + mYunChengBen.getSwingText2());
            yun_cheng_text2.setText("        " + GetJiShen(mYunChengBen));
            yun_cheng_text3.setText("        " + GetXiongShen(mYunChengBen));

            xing_sheng_name.setText(getString(R.string.luck_item_text4) + "：" + mYunChengBen.getZhengShenName());
            yun_cheng_text4.setText("        " + mYunChengBen.getZhengShenText());
            yun_shi_content.addView(view);
        }
    }

    /**
     * Joins the texts of the favourable items that apply to this year, each followed by a newline.
     * These are the HeXing text when its name equals either of two literal names, each item whose
     * boolean flag is true, and the ZhanXing text when its name equals car_xingshe1. When nothing
     * applies it returns the paipan_text44 placeholder instead of an empty string.
     */
    private String GetJiShen(YunChengBen mYunChengBen) {

        String str = "";

        //吉神集聚：
        if (mYunChengBen.getHeXingName().equals("合星小吉") || mYunChengBen.getHeXingName().equals("合星大吉")) {
            str += mYunChengBen.getHeXingText() + "\n";
        }
        // The order of these checks sets the order of the lines in the result.
        if (mYunChengBen.isTianYiGuiRen()) {
            str += mYunChengBen.getTianYiGuiRenText() + "\n";
        }
        if (mYunChengBen.isYueDe()) {
            str += mYunChengBen.getYueDeText() + "\n";
        }
        if (mYunChengBen.isTianDe()) {
            str += mYunChengBen.getTianDeText() + "\n";
        }
        if (mYunChengBen.isWenChang()) {
            str += mYunChengBen.getWenChangText() + "\n";
        }
        if (mYunChengBen.getZhanXingName().equals(getString(R.string.car_xingshe1))) {
            str += mYunChengBen.getZhanXingText() + "\n";
        }
        if (mYunChengBen.isQingLong()) {
            str += mYunChengBen.getQingLongText() + "\n";
        }
        if (mYunChengBen.isYunSheng()) {
            str += mYunChengBen.getYunShengText() + "\n";
        }
        if (mYunChengBen.isYunShengXiao()) {
            str += mYunChengBen.getYunShengXiaoText() + "\n";
        }
        if (mYunChengBen.isTaoHua()) {
            str += mYunChengBen.getTaoHuaText() + "\n";
        }

        if (str.isEmpty()) {
            str = getString(R.string.paipan_text44);
        }

        return str;
    }

    /**
     * Same scheme as GetJiShen for the unfavourable items: the HeXing text when its name equals
     * car_xingshe4 or car_xingshe5, the ZhanXing text for car_xingshe2 or car_xingshe3, then each
     * flagged item in turn. Returns the paipan_text44 placeholder when none apply.
     */
    private String GetXiongShen(YunChengBen mYunChengBen) {
        String str = "";
        if (mYunChengBen.getHeXingName().equals(getString(R.string.car_xingshe4)) || mYunChengBen.getHeXingName().equals(getString(R.string.car_xingshe5))) {
            str += mYunChengBen.getHeXingText() + "\n";
        }
        if (mYunChengBen.getZhanXingName().equals(getString(R.string.car_xingshe2)) || //
                mYunChengBen.getZhanXingName().equals(getString(R.string.car_xingshe3))) {
            str += mYunChengBen.getZhanXingText() + "\n";
        }
        if (mYunChengBen.isFanTaiSui()) {
            str += mYunChengBen.getFanTaiSuiText() + "\n";
        }
        if (mYunChengBen.isJieSha()) {
            str += mYunChengBen.getJieShaText() + "\n";
        }
        if (mYunChengBen.isKongWang()) {
            str += mYunChengBen.getKongWangText() + "\n";
        }
        if (mYunChengBen.isWangShen()) {
            str += mYunChengBen.getWangShenText() + "\n";
        }
        if (mYunChengBen.isHaiXing()) {
            str += mYunChengBen.getHaiXingText() + "\n";
        }
        if (mYunChengBen.isYiMa()) {
            str += mYunChengBen.getYiMaText() + "\n";
        }

        if (mYunChengBen.isZaiSha()) {
            str += mYunChengBen.getZaiShaText() + "\n";
        }
        if (mYunChengBen.isYangRen()) {
            str += mYunChengBen.getYangRenText() + "\n";
        }

        if (mYunChengBen.isJingChe()) {
            str += mYunChengBen.getJingCheText() + "\n";
        }

        if (mYunChengBen.isYunLuo()) {
            str += mYunChengBen.getYunLuoText() + "\n";
        }
        if (mYunChengBen.isYunLuoXiao()) {
            str += mYunChengBen.getYunLuoXiaoText() + "\n";
        }
        if (mYunChengBen.isSangShen()) {
            str += mYunChengBen.getSangShenText() + "\n";
        }
        if (mYunChengBen.isFengNiu()) {
            str += mYunChengBen.getFengNiuText() + "\n";
        }
        if (mYunChengBen.isXingXing()) {
            str += mYunChengBen.getXingXingText() + "\n";
        }
        if (mYunChengBen.isBaiHu()) {
            str += mYunChengBen.getBaiHuText() + "\n";
        }
        if (mYunChengBen.isYeXing()) {
            str += mYunChengBen.getYeXingText() + "\n";
        }

        if (str.isEmpty()) {
            str = getString(R.string.paipan_text44);
        }

        return str;
    }


    /**
     * Starts the paid cycle and yearly fetch on the shared thread pool, passing the stored manual
     * element override ("" when none). startYear is "0" for the first load and a cycle's first
     * year for later picks. visibile comes back as msg.arg1 to ParseData, where 1 scrolls to the
     * content. Offline, it only prompts for a network.
     */
    public void getBaZiCeSuan(String payNo, String startYear, int visibile) {
        try {
            if (CheckNet.isNetworkConnected(this)) {
                setProgressVisibility(View.VISIBLE);
                XiYongManage xyDB = new XiYongManage(BazipaipanResult.this);
                String wuXiongString = xyDB.queryWuXiong(userInfoInputed);
                xyDB.closeDb();
                if (wuXiongString == null) {
                    wuXiongString = "";
                }
                // Kept in carRun so closeeRun can cancel it.
                carRun = new GetBaZiCeSuanRun(payNo, startYear, wuXiongString, visibile);
                ThreadPoolManager.getsInstance().execute(carRun);
            } else {
                CheckNet.showOpenNetwork(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the paid data: ScoreList redraws the chart, a non-empty CarCycle shows and fills the
     * year selector, and CarInfoList fills the yearly rows. If parsing reaches the end, the about
     * block is swapped for the second view-more button, and type 1 or open_type 1 then scrolls to
     * the content through message 18. The progress indicator is hidden on every path, including
     * null input and parse errors.
     */
    private void ParseData(String desData, int onType) {
        if (desData == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject json = new JSONObject(desData);
            JSONArray CarScore = json.optJSONArray("ScoreList");
            if (CarScore != null && CarScore.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CarScore>>() {
                }.getType();

                List<CarScore> listTemp = gson.fromJson(CarScore.toString(), type);
                setScore(listTemp);
            }
            JSONArray CarCycle = json.optJSONArray("CarCycle");
            if (CarCycle != null && CarCycle.length() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                isShowSelectView = true;
                setCarCycleContent(CarCycle);
            } else {
                isShowSelectView = false;
                recyclerview.setVisibility(View.GONE);
            }

            JSONArray CarInfoList = json.optJSONArray("CarInfoList");
            // optJSONArray returns null for a missing or non-array value; isShowSelectView then
            // turns off the selector scroll logic.
            if (CarInfoList == null || CarInfoList.equals("")) {
                isShowSelectView = false;
            } else {
                isShowSelectView = true;
                setYunChengContent(CarInfoList);
            }
            about_layout.setVisibility(View.GONE);
            look_car1.setVisibility(View.VISIBLE);
            if (onType == 1 || open_type == 1) {
                handler.sendEmptyMessage(18);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Scrolls by the fate title's window y less 50 dp, so the title ends just under the 50 dp top
     * bar. It is posted so it runs after the scroll view's pending work.
     */
    private void scroViewByMingGe() {
        int[] location = new int[2];
        bazipaipan_ming_ge_title.getLocationInWindow(location);
        final int recyY = location[1] - UnitConverterUtils.dip2px(this, 50);
        myScrollView.post(new Runnable() {
            @Override
            public void run() {
                myScrollView.scrollBy(0, recyY);
            }
        });
    }


    /**
     * Each RecyclerView needs its own layout manager, so the in-page selector and its pinned copy
     * get one each.
     */
    private StaggeredGridLayoutManager carManager, topCarManager;
    private RecyclerView recyclerview, top_recyclerview;

    /**
     * Replaces the contents of mCarList, the list the adapter holds, and notifies once. Both
     * selectors share mAdapter, so both refresh.
     */
    private void setCarCycleContent(JSONArray CarCycle) {
        mCarList.clear();
        Gson gson = new Gson();
        Type type = new TypeToken<List<CarCycleBen>>() {
        }.getType();
        List<CarCycleBen> listTemp = gson.fromJson(CarCycle.toString(), type);
        mCarList.addAll(listTemp);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Configures the score chart once: touch off, a 4000 ms x animation, legend and right axis
     * hidden, ten x labels from quarters and a fixed 0..100 left axis in steps of 20. setData
     * seeds it with random placeholder points until setScore supplies real scores.
     */
    private void setMonthChart() {
        car_chart.getDescription().setEnabled(false);
        car_chart.setTouchEnabled(false);
        car_chart.animateX(4000);
        car_chart.setDrawGridBackground(true);
        car_chart.setGridBackgroundColor(ContextCompat.getColor(this, R.color.bg01));
        setData(10, 100);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are the entry indexes 0..9, so the cast picks the quarters slot
                // directly.
                return quarters[(int) value];
            }
        };
        Legend l = car_chart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = car_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        xAxis.setGridColor(ContextCompat.getColor(this, R.color.bg11));
        xAxis.setValueFormatter(formatter);

        xAxis.setTextSize(10f);
        // Passing true forces exactly ten labels, one per point.
        xAxis.setLabelCount(10, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.Text27));

        // Trailing spaces pad the labels away from the plot area.
        final String[] yQuarters = {"0    ", "20    ", "40    ", "60    ", "80    ", "100    "};
        IAxisValueFormatter formatter_y = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are multiples of 20 from 0 to 100, so value / 20 gives an index from
                // 0 to 5; 60 maps to index 3, "60    ".
                return yQuarters[(int) value / 20];
            }
        };
        YAxis leftAxis = car_chart.getAxisLeft();
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.Text27));
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(20f);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.bg11));
        leftAxis.setValueFormatter(formatter_y);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = car_chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawLabels(false);
        car_chart.invalidate();
    }

    /**
     * Builds count entries at x = 0..count-1 with values in [50, 50 + range/2), cut to whole
     * numbers; with range 100, a random 0.4 gives 0.4 × 50 + 50 = 70. Reuses the chart's existing
     * data set when there is one, otherwise creates the styled filled line set that setScore later
     * updates.
     */
    private void setData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * (range / 2f)) + 50f;
            values.add(new Entry(i, (int) val));
        }
        if (car_chart.getData() != null &&
                car_chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) car_chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            car_chart.getData().notifyDataChanged();
            car_chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawFilled(true);
            // A fill alpha of 51 out of 255 is about 20 % opacity.
            set1.setFillAlpha(51);
            set1.setFillColor(ContextCompat.getColor(this, R.color.bg15));
            set1.setColor(ContextCompat.getColor(this, R.color.line05));
            set1.setCircleColor(ContextCompat.getColor(this, R.color.line04));
            set1.setLineWidth(1f);
            set1.setCircleRadius(5f);
            set1.setCircleHoleRadius(4f);
            set1.setDrawCircleHole(true);
            LineData data = new LineData(set1);
            data.setValueTextColor(ContextCompat.getColor(this, R.color.line04));
            data.setValueTextSize(9f);
            car_chart.setData(data);
        }
    }

    /**
     * Sets up the horizontal year selector and its pinned copy with one shared adapter. Tapping an
     * item takes the text before the first '-' of its cycle, so "2020-2029" gives "2020", and
     * fetches that cycle with type 1 so the page scrolls to the content. A cycle without '-' makes
     * substring throw.
     */
    private void setYearListContent() {
        carManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        topCarManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(carManager);
        top_recyclerview.setLayoutManager(topCarManager);

        mAdapter = new BaziYearSelectAdapter(this, mCarList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int postion, int type) {
                selectMonthItem = postion;
                CarCycleBen carCycle = mCarList.get(selectMonthItem);
                String cycle = carCycle.getCycle();
                String carYer = cycle.substring(0, cycle.indexOf("-"));
                getBaZiCeSuan(payNo, carYer, 1);
            }
        });

        recyclerview.setAdapter(mAdapter);
        top_recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        top_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The two selectors mirror each other's horizontal scroll. Only the one on screen, chosen
        // by showType, drives the other, so the scrollBy that each listener makes is not passed
        // back.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isShowSelectView) {
                    if (showType == 0) {
                        top_recyclerview.scrollBy(dx, dy);
                    }
                }
            }
        });
        top_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isShowSelectView) {
                    if (showType == 1) {
                        recyclerview.scrollBy(dx, dy);
                    }
                }
            }
        });
        top_recyclerview.scrollBy(0, 0);

    }

    GetBaZiCeSuanRun carRun;

    /**
     * Background job for the paid fetch. It makes a blocking web service call and sends the
     * result, which may be null, to the handler as message 2 with the caller's type in arg1.
     */
    class GetBaZiCeSuanRun implements Runnable {

        private String payNo, startYear, shouDong;
        private int type;

        GetBaZiCeSuanRun(String payNo, String startYear, String shouDong, int type) {
            this.payNo = payNo;
            this.startYear = startYear;
            this.shouDong = shouDong;
            this.type = type;

        }

        @Override
        public void run() {
            String desData = WebServiceData.GetCarPaidInfoInPaiPanDevice(BazipaipanResult.this, payNo, startYear, //
                    shouDong);
            Message msg = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", desData);
            msg.setData(b);
            msg.what = 2;
            msg.arg1 = type;
            handler.sendMessage(msg);
        }
    }

    /**
     * Starts the base chart fetch on a new thread with the stored manual override and the saved
     * year ("2020" by default). Offline, it hides the progress indicator and prompts for a
     * network. isRun is set before the thread starts so closeeRun can stop it.
     */
    private void getDataInfo() {

        if (CheckNet.isNetworkConnected(BazipaipanResult.this)) {
            XiYongManage xyDB = new XiYongManage(BazipaipanResult.this);
            String wuXiongString = xyDB.queryWuXiong(userInfoInputed);
            xyDB.closeDb();
            isRun = true;
            String carYear = getSharedPreferences("shareCar", Context.MODE_PRIVATE).getString("CarYear", "2020");
            getDataRun r = new getDataRun(wuXiongString, carYear);
            Thread th01 = new Thread(r);
            th01.start();
        } else {
            setProgressVisibility(View.GONE);
            CheckNet.showOpenNetwork(BazipaipanResult.this);
        }
    }

    /**
     * Base chart worker. With no manual override it calls the traditional endpoint, otherwise the
     * override endpoint, and then posts the result as message 0. The loop body runs at most once:
     * it clears isRun at the end, and if closeeRun cleared isRun before the loop began, no request
     * is made.
     */
    class getDataRun implements Runnable {
        private String shouDong, year;

        getDataRun(String shouDong, String year) {
            this.shouDong = shouDong;
            this.year = year;
        }

        @Override
        public void run() {
            while (isRun) {
                String desData = null;
                if (shouDong == null || shouDong.equals("")) {
                    desData = WebServiceData.GetBazipaiData(BazipaipanResult.this, year, userInfoInputed, //
                            "GetBaZiBaseForTraditional");
                } else {
                    desData = WebServiceData.GetBaZiBaseByShouDong(BazipaipanResult.this, year, userInfoInputed,//
                            shouDong);
                }
                // Concatenating with "" logs a null result as "null".
                Log.e("GetBazipaiData", desData + "");
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", desData);
                msg.setData(b);
                msg.what = 0;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    class getGetCarDataRun implements Runnable {
        private String shouDong;

        getGetCarDataRun(String shouDong, String year) {
            this.shouDong = shouDong;
        }

        @Override
        public void run() {
            while (isYunShiRun) {
                isYunShiRun = false;
            }
        }
    }

    /**
     * Switches the screen to a new person string. When none is given, it reads the string again
     * from the "userInformation" preferences, with a built-in default, and stores that person. It
     * then loads the chart from the cache or the network as initionizeIds does and refreshes the
     * paid state.
     */
    public void updata(String userInfo) {
        if (userInfo != null) {
            userInfoInputed = userInfo;
        } else {
            UserInformation = getSharedPreferences("userInformation", Context.MODE_PRIVATE);
            userInfoInputed = UserInformation.getString("userInfo", "小易|男|公歷|1990|10|21|12|0|否");
            erdbM = new PersonDBManage(BazipaipanResult.this);
            erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed, 0));
            erdbM.closeDb();

        }
        setProgressVisibility(View.VISIBLE);
        CacheDBManage cacheDb = new CacheDBManage(BazipaipanResult.this);
        String getString = cacheDb.queryUserinfo(userInfoInputed);
        cacheDb.closeDb();
        Log.e("queryUserinfo", "data =" + userInfo);
        if (getString != null) {
            isSaveCache = true;
            isGetData = true;
            Message message = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", getString);
            message.setData(b);
            message.what = 0;
            handler.sendMessage(message);
        } else {
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
        queryPayNo();
    }

    /**
     * Scrolls the yearly content to just under the top bar. When the in-page selector is visible,
     * it subtracts the selector's height plus 80 dp so the content sits below the pinned copy;
     * otherwise it subtracts 70 dp. showType is reset to 0 afterwards.
     */
    private void scroViewByItmeTop() {
        int[] location = new int[2];
        int recyY = 0;
        if (recyclerview.getVisibility() == View.VISIBLE) {
            yun_shi_content.getLocationInWindow(location);
            recyY = location[1] - recyclerview.getHeight() - UnitConverterUtils.dip2px(this, 80);
        } else {
            yun_shi_content.getLocationInWindow(location);
            recyY = location[1] - UnitConverterUtils.dip2px(this, 70);
        }
        myScrollView.scrollBy(0, recyY);
        showType = 0;
    }

    /**
     * Shows the two-package purchase dialog with package 1 (CAR_PRICE_2, CAR_CREDIT_2)
     * preselected. A package button that is not already chosen switches payTypeIndex, price and
     * credit and swaps the selected and unselected styles. Confirm opens Payment with these values
     * when logged in and online, prompts for a network when offline, or starts login when logged
     * out; the dialog closes in all three cases.
     */
    void showPayDialog() {
        payTypeIndex = 1;
        price = Constants.CAR_PRICE_2;
        credit = Constants.CAR_CREDIT_2;
        View view = getLayoutInflater().inflate(R.layout.fortu_car_paid_info2, null);
        final RelativeLayout btn_combo1_car = (RelativeLayout) view.findViewById(R.id.btn_combo1_car);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        TextView user_bazi = (TextView) view.findViewById(R.id.user_bazi);
        ImageView bazi_edit = (ImageView) view.findViewById(R.id.bazi_edit);
        final ImageView ten_icon = (ImageView) view.findViewById(R.id.ten_icon);
        final TextView ten_text = (TextView) view.findViewById(R.id.ten_text);
        final RelativeLayout btn_combo2_car = (RelativeLayout) view.findViewById(R.id.btn_combo2_car);
        final ImageView all_icon = (ImageView) view.findViewById(R.id.all_icon);
        final TextView all_text = (TextView) view.findViewById(R.id.all_text);
        ImageView car_paid_cancel = (ImageView) view.findViewById(R.id.car_paid_cancel);
        Button close_but = (Button) view.findViewById(R.id.close_but);
        title_text.setText(getString(R.string.paipan_text50));
        user_bazi.setText(getString(R.string.paipan_text51));
        bazi_edit.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(view);
        dialog.show();
        car_paid_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_combo1_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payTypeIndex == 1) {
                    payTypeIndex = 0;
                    credit = Constants.CAR_CREDIT_1;
                    price = Constants.CAR_PRICE_1;
                    btn_combo1_car.setBackgroundResource(R.drawable.background67_selector);
                    ten_icon.setBackgroundResource(R.mipmap.xuanzhong2);
                    ten_text.setTextColor(ContextCompat.getColor(BazipaipanResult.this, R.color.Text26));
                    btn_combo2_car.setBackgroundResource(R.drawable.background66_selector);
                    all_icon.setBackgroundResource(R.mipmap.weixuanzhong);
                    all_text.setTextColor(ContextCompat.getColor(BazipaipanResult.this, R.color.Text25));
                }
                MobclickAgent.onEvent(BazipaipanResult.this, "car_buyTenYears");
            }
        });
        btn_combo2_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payTypeIndex == 0) {
                    payTypeIndex = 1;
                    price = Constants.CAR_PRICE_2;
                    credit = Constants.CAR_CREDIT_2;
                    btn_combo2_car.setBackgroundResource(R.drawable.background67_selector);
                    all_icon.setBackgroundResource(R.mipmap.xuanzhong2);
                    all_text.setTextColor(ContextCompat.getColor(BazipaipanResult.this, R.color.Text26));
                    btn_combo1_car.setBackgroundResource(R.drawable.background66_selector);
                    ten_icon.setBackgroundResource(R.mipmap.weixuanzhong);
                    ten_text.setTextColor(ContextCompat.getColor(BazipaipanResult.this, R.color.Text25));
                }
                MobclickAgent.onEvent(BazipaipanResult.this, "car_buyEightyYears");
            }
        });
        close_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLanded(BazipaipanResult.this)) {
                    if (CheckNet.isNetworkConnected(BazipaipanResult.this)) {
                        Intent intent = new Intent(BazipaipanResult.this, Payment.class);
                        intent.putExtra("userString", userInfoInputed);
                        intent.putExtra("payType", payTypeIndex);
                        intent.putExtra("payCredit", credit);
                        intent.putExtra("payPrice", price);
                        startActivityForResult(intent, 0);
                        BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                                R.anim.day_push_left_out);
                    } else {
                        CheckNet.showOpenNetwork(BazipaipanResult.this);
                    }
                } else {
                    UserUtils.startChooseLanding(BazipaipanResult.this);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared click handler for the whole screen, dispatching on the view id. Screens started with
     * startActivityForResult report back through onActivityResult; the others are plain starts
     * with the same slide animation.
     */
    class ViewOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                // Each of the five bottom buttons opens a preview dialog with the matching text
                // from parseData; the dialog's button then opens the detail screen for this
                // person.
                case R.id.bazi_button_item01:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_bottom_nav_ship");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_bottom_nav_ship", "八字排盘-底部导航-财富"));
                    startActivityDialog(getString(R.string.wealth), BoatText, //
                            getString(R.string.paipan_text45), FortuBoatResult.class, "bazi_openFortuBoat");
                    break;
                case R.id.bazi_button_item02:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_bottom_nav_tree");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_bottom_nav_tree", "八字排盘-底部导航-婚姻"));
                    startActivityDialog(getString(R.string.marriage), HunYinString, //
                            getString(R.string.paipan_text46), MarriageResult2Activity.class, "bazi_openTree");
                    break;
                case R.id.bazi_button_item03:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_bottom_nav_car");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_bottom_nav_car", "八字排盘-底部导航-运程"));
                    startActivityDialog(getString(R.string.bazipaipang_text), YungChengShortString, //
                            getString(R.string.paipan_text47), FortuCarResult.class, "bazi_openCar");
                    break;
                case R.id.bazi_button_item04:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_bottom_nav_power");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_bottom_nav_power", "八字排盘-底部导航-性格"));
                    startActivityDialog(getString(R.string.character_text1), XingQingString, //
                            getString(R.string.paipan_text48), NewTemperamentCall.class, "bazi_openCall");
                    break;
                case R.id.bazi_button_item05:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_bottom_nav_man");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_bottom_nav_man", "八字排盘-底部导航-健康"));
                    startActivityDialog(getString(R.string.health), DanTianText, //
                            getString(R.string.paipan_text49), NewHealthResultActivity.class, "bazi_openHealth");
                    break;
                case R.id.activity_return01:
                    onBackPressed();
                    break;
                case R.id.activity_share:
                    setProgressVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(6);
                    break;
                case R.id.activity_edit01:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_edit_bazi");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_edit_bazi", "八字排盘-切换八字"));
                    intent = new Intent(BazipaipanResult.this, Input.class);
                    intent.putExtra("activity", 0);
                    intent.putExtra("userInfo", userInfoInputed);
                    startActivityForResult(intent, 0);
                    BazipaipanResult.this.overridePendingTransition(R.anim.activity_return_down_anim, 0);
                    break;
                // The three layout tabs: each shows its own indicator and layout and hides the
                // other two, and does nothing if that layout is already shown.
                case R.id.bazipaipan_result_mingpan_fangxiang:
                    if (mingpanVisibility != 1) {
                        mingpanVisibility = 1;
                        bazi_type_view01.setVisibility(View.VISIBLE);
                        bazi_type_view02.setVisibility(View.INVISIBLE);
                        bazi_type_view03.setVisibility(View.INVISIBLE);
                        vertical.setVisibility(View.VISIBLE);
                        horizontal.setVisibility(View.GONE);
                        tuweng.setVisibility(View.GONE);
                    }
                    break;
                case R.id.bazipaipan_result_mingpan_hu:
                    if (mingpanVisibility != 2) {
                        mingpanVisibility = 2;
                        bazi_type_view01.setVisibility(View.INVISIBLE);
                        bazi_type_view02.setVisibility(View.VISIBLE);
                        bazi_type_view03.setVisibility(View.INVISIBLE);
                        vertical.setVisibility(View.GONE);
                        horizontal.setVisibility(View.VISIBLE);
                        tuweng.setVisibility(View.GONE);
                    }
                    break;
                case R.id.bazipaipan_result_mingpan_toweng:
                    if (mingpanVisibility != 3) {
                        mingpanVisibility = 3;
                        bazi_type_view01.setVisibility(View.INVISIBLE);
                        bazi_type_view02.setVisibility(View.INVISIBLE);
                        bazi_type_view03.setVisibility(View.VISIBLE);
                        vertical.setVisibility(View.GONE);
                        horizontal.setVisibility(View.GONE);
                        tuweng.setVisibility(View.VISIBLE);
                    }
                    break;
                // Button 01 shows the element in slot 0, button 02 the element in slot 1.
                case R.id.bazi_xiyent_but01:
                    MobclickAgent.onEvent(BazipaipanResult.this, "bazi_xiYen01");
                    showXiYenDialog(1, "bazi_openXiYen01");
                    break;
                case R.id.bazi_xiyent_but02:
                    MobclickAgent.onEvent(BazipaipanResult.this, "bazi_xiYen02");
                    showXiYenDialog(2, "bazi_openXiYen01");
                    break;
                case R.id.bazipaipan_houtian_setbut:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_shoudong");
                    EventBus.getDefault().post(new FirebaseEventData("paipan_shoudong", "八字排盘-修改喜用按钮"));
                    showSetXiYenDialog();
                    break;
                // Removes this person's manual override, clears every cached chart (not only this
                // person's), and fetches the chart again without the override.
                case R.id.bazipaipan_setwuxing_revocation:
                    bazipaipan_setwuxing_layout.setVisibility(View.GONE);
                    setProgressVisibility(View.VISIBLE);
                    XiYongManage xyDB = new XiYongManage(BazipaipanResult.this);
                    xyDB.delUserInfo(userInfoInputed);
                    xyDB.closeDb();
                    CacheDBManage cacheDB = new CacheDBManage(BazipaipanResult.this);
                    cacheDB.deleteAll();
                    cacheDB.closeDb();
                    getDataInfo();
                    break;
                // saveType and bazi_id tell addBazi whether to insert a new record or modify the
                // existing one.
                case R.id.save_userBazi:
                    MobclickAgent.onEvent(BazipaipanResult.this, "BazipaipanResult_save");
                    intent = new Intent();
                    intent.setClass(BazipaipanResult.this, addBazi.class);
                    intent.putExtra("nameInfo", userInfoInputed);
                    intent.putExtra("saveType", saveType);
                    intent.putExtra("bazi_id", bazi_id);
                    intent.putExtra("activityType", 1);
                    startActivityForResult(intent, 0);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
                case R.id.bazipaipan_ming_ge_but:
                    MobclickAgent.onEvent(BazipaipanResult.this, "bazi_MingGe");
                    if (!CheckNet.isNetworkConnected(BazipaipanResult.this)) {
                        CheckNet.showOpenNetwork(BazipaipanResult.this);
                        return;
                    }
                    intent = new Intent(BazipaipanResult.this, MinggeChooseActivity.class);
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
                // Both view-more buttons open the yearly detail screen for this person.
                case R.id.look_car:
                case R.id.look_car1:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_look_car");
                    intent = new Intent(BazipaipanResult.this, FortuCarResult.class);
                    intent.putExtra("nameInfo", userInfoInputed);
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
                case R.id.unlock_but:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_pay_car");
                    showPayDialog();
                    break;
                case R.id.ad_image:
                    MobclickAgent.onEvent(BazipaipanResult.this, "paipan_ad");
                    String adUrl = SharedPreferencesUtil.getString(BazipaipanResult.this, "PaiPanMiddleAdUrl");
                    intent = new Intent(BazipaipanResult.this, WebViewActivity.class);
                    intent.putExtra("url_str", adUrl);
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
                // While the pinned selector is off (showType 0), scrolls to the top and keeps the
                // copy hidden; while it is on, jumps to the yearly content instead.
                case R.id.zhiding_icon:
                    if (showType == 0) {
                        myScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                myScrollView.fullScroll(View.FOCUS_UP);
                                top_recyclerview.setVisibility(View.INVISIBLE);
                            }
                        });
                    } else {
                        handler.sendEmptyMessage(18);
                    }
                    break;
                // The first press starts the icon animation thread and asks the service to play.
                // The second press resets the icon, which also ends the thread through isPlayer,
                // and asks the service to pause. A press is ignored when no voice is set.
                case R.id.voice_but:
                    MobclickAgent.onEvent(BazipaipanResult.this, "Bzaipaipan_voice");
                    if (PaiPanBottomVoice == null || PaiPanBottomVoice.equals("")) {
                        return;
                    }
                    if (voiceType == 0) {
                        voiceType = 1;
                        isPlayer = true;
                        new Thread(playerImage).start();
                        playingmusic(PLAT_MUSIC);
                    } else {
                        voiceType = 0;
                        handler.sendEmptyMessage(PLAYER_VOICE_OUT);
                        playingmusic(PAUSE_MUSIC);
                    }
                    break;
                case R.id.voice_url:
                    MobclickAgent.onEvent(BazipaipanResult.this, "Bzaipaipan_NoviceSchool");

                    if (PaiPanBottomUrl == null || PaiPanBottomUrl.equals("")) {
                        return;
                    }
                    intent = new Intent(BazipaipanResult.this, WebViewActivity.class);
                    intent.putExtra("url_str", PaiPanBottomUrl);
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
                case R.id.about_us:
                    intent = new Intent(BazipaipanResult.this, AboutYiqi.class);
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                    break;
            }

        }
    }

    /**
     * 启动服务播放音乐
     */
    private void playingmusic(int type) {
        // Sends a command to PlayingMusicServices with the action in the "type" extra;
        // startService delivers it to the running service or starts the service.
        Intent playintent = new Intent(this,
                PlayingMusicServices.class);
        playintent.putExtra("type", type);
        startService(playintent);
    }

    private int player_image_index = 0;
    private ImageView player_image;
    private static int[] player_Inicons = {R.mipmap.recorder_in_bg01, R.mipmap.recorder_in_bg02, R.mipmap.recorder_in_bg03};

    /**
     * 分享图片获取
     */
    private void getShareImge() {
        // Captures bazipaipan_share_layout to an image file and passes its path to startShare.
        // isShare allows one capture until the next onResume. setViewGONE hides the editing
        // controls before the capture, so they do not appear in the image.
        if (CheckNet.isNetworkConnected(this)) {

            if (!isShare) {
                isShare = true;
                setViewGONE();
                String fileName = "baizh_share_icon.jpg";
                String filePath = BitmapUtil.saveShareBitmapToView(this, bazipaipan_share_layout, fileName);
                startShare(filePath);
            }
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    private void startShare(String filePath) {

    }

    /**
     * Confirmation dialog whose OK button opens one of four result screens, chosen by type 1 to 4,
     * and logs the matching event; any other type only closes the dialog.
     */
    private void startPromptDialog(final int type, String prompt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(prompt);
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = null;
                switch (type) {
                    case 1:
                        intent = new Intent(BazipaipanResult.this, FortuCarResult.class);
                        MobclickAgent.onEvent(BazipaipanResult.this, "OpenYcc");
                        break;
                    case 2:
                        intent = new Intent(BazipaipanResult.this, MarriageResult2Activity.class);
                        MobclickAgent.onEvent(BazipaipanResult.this, "OpenHys");
                        break;
                    case 3:
                        intent = new Intent(BazipaipanResult.this, FortuBoatResult.class);
                        MobclickAgent.onEvent(BazipaipanResult.this, "OpenCfc");
                        break;
                    case 4:
                        intent = new Intent(BazipaipanResult.this, NewTemperamentCall.class);
                        MobclickAgent.onEvent(BazipaipanResult.this, "OpenXqc");
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                    BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                            R.anim.day_push_left_out);
                }
            }
        });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Hides the editing and layout-switch controls; setViewVISIBLE below shows the same five views
     * again.
     */
    public void setViewGONE() {
        houtiansetBut.setVisibility(View.GONE);
        bazipaipan_type_layout.setVisibility(View.GONE);
        bazipaipan_type_layout01.setVisibility(View.GONE);
        bazipaipan_type_layout02.setVisibility(View.GONE);
        bazipaipan_share_layout02.setVisibility(View.GONE);
    }

    public void setViewVISIBLE() {
        houtiansetBut.setVisibility(View.VISIBLE);
        bazipaipan_type_layout.setVisibility(View.VISIBLE);
        bazipaipan_type_layout01.setVisibility(View.VISIBLE);
        bazipaipan_type_layout02.setVisibility(View.VISIBLE);
        bazipaipan_share_layout02.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the whole base chart from server or cached JSON: header fields, periods and their
     * years, element settings, fate text, stars, the three pillar layouts and the score chart. It
     * then stores newly fetched data in the cache. Empty input only hides the progress indicator
     * and leaves isGetData false, so onResume retries. Any exception stops the rest of the fill,
     * and the progress indicator is hidden in either case.
     */
    void parseData(String desData) {
        if (desData == null || desData.equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }
        // Set before parsing, so data that fails to parse still does not trigger another fetch on
        // resume.
        isGetData = true;
        XingSheng xingSheng = null;
        try {
            // The ★ characters are removed before JSON parsing, and only from the parsed copy; the
            // copy written to the cache below keeps them.
            JSONObject json = new JSONObject(desData.replace("★", ""));

            // Passes the practice-level fields to UserUtils; optInt and optString give 0 and ""
            // when a field is absent.
            UserUtils.setPractice(this, json.optInt("UserPractice"), json.optString("PracticeLevel"),//
                    json.optString("PracticeLevel2"), json.optBoolean("IsUpgrade"), "BazipaipanResult");

            userName.setText(json.getString("Name"));
            gongli.setText(json.getString("GongLiString"));
            nongli.setText(json.getString("NongLiString"));
            shengxiaoText.setText(json.getString("ShengXiao"));
            sexText.setText(json.getString("Sex"));
            wangshuaiText.setText(json.getString("RiYuan"));
            MingGongText.setText(json.getString("MingGong"));
            TaiYuanText.setText(json.getString("TaiYuan"));
            // getJSONArray and getString throw on a missing key, which ends the fill at that
            // point.
            JSONArray dayuArray = json.getJSONArray("DaYun");
            manager = getSupportFragmentManager();

            // removeAll with the list itself as argument empties it in place, keeping the objects
            // DaiYuengAdapter holds.
            if (dayu_array.size() > 0) {
                dayu_array.removeAll(dayu_array);
            }
            if (dayuyea_array.size() > 0) {
                dayuyea_array.removeAll(dayuyea_array);
            }
            // DaYun holds two strings of periods, with entries separated by two spaces. An entry's
            // first four characters, after trimming, are its year. The label is the character at
            // index 4, a newline, then the rest, all taken from the untrimmed entry. For example,
            // "2001XY" gives year "2001" and label "X\nY".
            String da = dayuArray.getString(0);
            String[] dayus = da.split("  ");
            for (int i = 0; i < dayus.length; i++) {
                String nian = dayus[i].trim().substring(0, 4);
                String yue = dayus[i].substring(4, 5) + "\n" + dayus[i].substring(5);
                dayuyea_array.add(nian);
                dayu_array.add(yue);
            }
            da = dayuArray.getString(1);
            dayus = da.split("  ");
            for (int i = 0; i < dayus.length; i++) {
                String nian = dayus[i].trim().substring(0, 4);
                String yue = dayus[i].substring(4, 5) + "\n" + dayus[i].substring(5);
                dayuyea_array.add(nian);
                dayu_array.add(yue);
            }

            daiYuengAdatper.notifyDataSetChanged();
            liuNianlist.clear();
            int position = 0;
            // DaYunLiuNian holds one array per period: element 0 is skipped and each later string
            // is one year row. The page containing a row that starts with "2019" is shown first,
            // or page 0 if none does.
            JSONArray liuNianArray = json.optJSONArray("DaYunLiuNian");
            for (int i = 0; i < liuNianArray.length(); i++) {
                JSONArray liuNianStr = liuNianArray.getJSONArray(i);
                ArrayList<String> liuNianStrs = new ArrayList<String>();
                for (int j = 1; j < liuNianStr.length(); j++) {
                    String nian = liuNianStr.getString(j);
                    if (nian.substring(0, 4).equals("2019")) {
                        position = i;
                    }
                    liuNianStrs.add(nian);
                }
                liuNianlist.add(DaYunLiuNianFragment01.newInstance(liuNianStrs));
            }
            // A new adapter over the rebuilt list. MyAdapter returns POSITION_NONE, so no fragment
            // from the previous list is reused.
            dayunAdapter01 = null;
            dayunAdapter01 = new MyAdapter(manager, liuNianlist);
            viewpager02.setAdapter(dayunAdapter01);
            viewpager02.setOnPageChangeListener(new OnPageChangeList());
            viewpager02.setCurrentItem(position);
            dayunAdapter01.notifyDataSetChanged();
            // ShouDongData holds at least five parts separated by "||", and the first character of
            // each part is one element. "Aa||Bb||Cc||Dd||Ee" gives A to E, which then label the
            // spinners as "A-" plus the matching shrShengArray entry.
            String shouDongData = json.getString("ShouDongData");
            System.out.println("ShouDongData: " + shouDongData);
            String[] shouDongDataStr = shouDongData.split("\\|\\|");

            wuXiengArray[0] = shouDongDataStr[0].substring(0, 1);
            wuXiengArray[1] = shouDongDataStr[1].substring(0, 1);
            wuXiengArray[2] = shouDongDataStr[2].substring(0, 1);
            wuXiengArray[3] = shouDongDataStr[3].substring(0, 1);
            wuXiengArray[4] = shouDongDataStr[4].substring(0, 1);
            xiYenArray[0] = wuXiengArray[0] + "-" + shrShengArray[0];
            xiYenArray[1] = wuXiengArray[1] + "-" + shrShengArray[1];
            xiYenArray[2] = wuXiengArray[2] + "-" + shrShengArray[2];
            xiYenArray[3] = wuXiengArray[3] + "-" + shrShengArray[3];
            xiYenArray[4] = wuXiengArray[4] + "-" + shrShengArray[4];

            // XiYongString parts are separated by three spaces, and each part loses its first
            // character. Part 1 goes to slot 0 and part 0 to slot 1, for both the indexes and the
            // texts. With parts ["xB","xA",...] and elements A to E, xiyenIndexs[0] = 0 and
            // xiyenIndexs[1] = 1.
            String houtian = json.getString("XiYongString");
            System.out.println("后天喜用： " + houtian);
            String[] houtianArray = houtian.split("   ");
            xiyenIndexs[0] = getXiYonuIndex(houtianArray[1].substring(1));
            xiyenIndexs[1] = getXiYonuIndex(houtianArray[0].substring(1));
            xiyenIndexs[2] = getXiYonuIndex(houtianArray[2].substring(1));
            xiyenIndexs[3] = getXiYonuIndex(houtianArray[3].substring(1));
            xiyenIndexs[4] = getXiYonuIndex(houtianArray[4].substring(1));


            houtianText01.setText(houtianArray[1].substring(1));
            houtianText02.setText(houtianArray[0].substring(1));
            houtianText03.setText(houtianArray[2].substring(1));
            houtianText04.setText(houtianArray[3].substring(1));
            houtianText05.setText(houtianArray[4].substring(1));
            wuxingText.setText(json.getString("WuXingLLString"));
            String shuzi = json.getString("GoodNumber");
            secaiText.setText(json.getString("GoodColor"));
            fangweiText.setText(json.getString("GoodPosition"));
            shapeText.setText(json.getString("GoodShape"));
            bazipaipan_con1.setText(json.optString("YungChengString"));
            bazipaipan_con5.setText(json.optString("ShiShenString"));
            // Indented bodies for the bottom-button preview dialogs.
            BoatText = "        " + json.optString("BoatText");
            HunYinString = json.optString("HunYinString");
            YungChengShortString = json.optString("YungChengShortString");
            XingQingString = json.optString("XingQingString");
            DanTianText = "        " + json.optString("DanTianText");

            String MingGeTitle = json.optString("FateText");
            String MingGeType = json.optString("FateDescnText");
            String MingGeCaetegrious = json.optString("FateShortDescnText");
            // Tabs in the fate description become eight spaces.
            String MingGe = MingGeType.replaceAll("\t", "        ");
            bazipaipan_ming_categories.setText(MingGeCaetegrious);
            bazipaipan_ming_ge_type.setText(MingGeTitle);
            bazipaipan_ming_ge.setText(MingGe);

            // Resets every star's count and text before this parse adds to them.
            InfoXingShengMap();
            // XingShenString has its line breaks and pillar labels removed, then splits on six
            // spaces into "name：text" entries that use a full-width colon. Each entry adds one to
            // that star's count and replaces its text, so a name that appears twice shows two
            // rating stars with the later text. A name missing from goodXingHenMap returns null
            // and throws into the catch.
            String xingShen = json.optString("XingShenString");
            xingShen = xingShen.replace("\r\n", "");
            xingShen = xingShen.replace(BazipaipanResult.this.getString(R.string.paipan_year), "");
            xingShen = xingShen.replace(BazipaipanResult.this.getString(R.string.paipan_month), "");
            xingShen = xingShen.replace(BazipaipanResult.this.getString(R.string.paipan_day), "");
            xingShen = xingShen.replace(BazipaipanResult.this.getString(R.string.paipan_hour), "");
            String[] xingShenStr = xingShen.split("      ");
            for (int i = 0; i < xingShenStr.length; i++) {
                String xingShenStrData = xingShenStr[i].trim();
                if (xingShenStrData.contains("：")) {
                    String XingHenXingShengName = xingShenStrData.substring(0, xingShenStrData.indexOf("："));
                    xingSheng = goodXingHenMap.get(XingHenXingShengName);
                    ++xingSheng.number;
                    xingSheng.content = xingShenStrData.substring(xingShenStrData.indexOf("：") + 1);
                    goodXingHenMap.put(XingHenXingShengName, xingSheng);
                }
            }
            setXingSheng();

            // Seven JSON arrays, each indexed by pillar 0..3. Pillar k of every layout takes
            // element k from each array, in the order read here, whatever the local variable names
            // suggest.
            JSONArray shu_nian = json.getJSONArray("TianGanShiShen");
            JSONArray shu_yue = json.getJSONArray("TianGan");
            JSONArray shu_ri = json.getJSONArray("DiZhi");
            JSONArray shu_shi = json.getJSONArray("CangGan");
            JSONArray heng_nian = json.getJSONArray("CangGanShiShen");
            JSONArray heng_yue = json.getJSONArray("ShiErChangSheng");
            JSONArray heng_ri = json.getJSONArray("NaYin");

            shu_nian_texts[0].setText(shu_nian.getString(0));
            shu_nian_texts[1].setText(shu_yue.getString(0));
            shu_nian_texts[2].setText(shu_ri.getString(0));
            shu_nian_texts[3].setText(shu_shi.getString(0));
            shu_nian_texts[4].setText(heng_nian.getString(0));
            shu_nian_texts[5].setText(heng_yue.getString(0));
            shu_nian_texts[6].setText(heng_ri.getString(0));

            shu_yue_texts[0].setText(shu_nian.getString(1));
            shu_yue_texts[1].setText(shu_yue.getString(1));
            shu_yue_texts[2].setText(shu_ri.getString(1));
            String xiji = shu_shi.getString(1);
            shu_yue_texts[3].setText(xiji);
            shu_yue_texts[4].setText(heng_nian.getString(1));
            shu_yue_texts[5].setText(heng_yue.getString(1));
            shu_yue_texts[6].setText(heng_ri.getString(1));

            // When the day entry of TianGanShiShen equals the paipan_text52 string, that cell
            // keeps its current text; the same test guards the horizontal and grid day cells
            // below.
            if (!shu_nian.getString(2).equals(getString(R.string.paipan_text52))) {
                shu_ri_texts[0].setText(shu_nian.getString(2));
            }
            shu_ri_texts[1].setText(shu_yue.getString(2));
            shu_ri_texts[2].setText(shu_ri.getString(2));
            shu_ri_texts[3].setText(shu_shi.getString(2));
            shu_ri_texts[4].setText(heng_nian.getString(2));
            shu_ri_texts[5].setText(heng_yue.getString(2));
            shu_ri_texts[6].setText(heng_ri.getString(2));

            shu_shi_texts[0].setText(shu_nian.getString(3));
            shu_shi_texts[1].setText(shu_yue.getString(3));
            shu_shi_texts[2].setText(shu_ri.getString(3));
            shu_shi_texts[3].setText(shu_shi.getString(3));
            shu_shi_texts[4].setText(heng_nian.getString(3));
            shu_shi_texts[5].setText(heng_yue.getString(3));
            shu_shi_texts[6].setText(heng_ri.getString(3));


            // The same values as the vertical layout, with StringAddStr putting one character per
            // line.
            heng_nian_texts[0].setText(StringAddStr(shu_nian.getString(0)));
            heng_nian_texts[1].setText(StringAddStr(shu_yue.getString(0)));
            heng_nian_texts[2].setText(StringAddStr(shu_ri.getString(0)));
            heng_nian_texts[3].setText(StringAddStr(shu_shi.getString(0)));
            heng_nian_texts[4].setText(StringAddStr(heng_nian.getString(0)));
            heng_nian_texts[5].setText(StringAddStr(heng_yue.getString(0)));
            heng_nian_texts[6].setText(StringAddStr(heng_ri.getString(0)));

            heng_yue_texts[0].setText(StringAddStr(shu_nian.getString(1)));
            heng_yue_texts[1].setText(StringAddStr(shu_yue.getString(1)));
            heng_yue_texts[2].setText(StringAddStr(shu_ri.getString(1)));
            heng_yue_texts[3].setText(StringAddStr(shu_shi.getString(1)));
            heng_yue_texts[4].setText(StringAddStr(heng_nian.getString(1)));
            heng_yue_texts[5].setText(StringAddStr(heng_yue.getString(1)));
            heng_yue_texts[6].setText(StringAddStr(heng_ri.getString(1)));

            if (!shu_nian.getString(2).equals(getString(R.string.paipan_text52))) {
                heng_ri_texts[0].setText(StringAddStr(shu_nian.getString(2)));
            }
            heng_ri_texts[1].setText(StringAddStr(shu_yue.getString(2)));
            heng_ri_texts[2].setText(StringAddStr(shu_ri.getString(2)));
            heng_ri_texts[3].setText(StringAddStr(shu_shi.getString(2)));
            heng_ri_texts[4].setText(StringAddStr(heng_nian.getString(2)));
            heng_ri_texts[5].setText(StringAddStr(heng_yue.getString(2)));
            heng_ri_texts[6].setText(StringAddStr(heng_ri.getString(2)));

            heng_shi_texts[0].setText(StringAddStr(shu_nian.getString(3)));
            heng_shi_texts[1].setText(StringAddStr(shu_yue.getString(3)));
            heng_shi_texts[2].setText(StringAddStr(shu_ri.getString(3)));
            heng_shi_texts[3].setText(StringAddStr(shu_shi.getString(3)));
            heng_shi_texts[4].setText(StringAddStr(heng_nian.getString(3)));
            heng_shi_texts[5].setText(StringAddStr(heng_yue.getString(3)));
            heng_shi_texts[6].setText(StringAddStr(heng_ri.getString(3)));

            // GoodNumber was read earlier into shuzi and is shown only here, after the layouts.
            shuziText.setText(shuzi);
            // Grid text cells: cell 1 from TianGanShiShen, cell 4 from CangGan, cell 5 from
            // CangGanShiShen.
            nian1.setText(shu_nian.getString(0));
            nian4.setText(shu_shi.getString(0));
            nian5.setText(heng_nian.getString(0));

            yue1.setText(shu_nian.getString(1));
            yue4.setText(shu_shi.getString(1));
            yue5.setText(heng_nian.getString(1));

            if (!(shu_nian.getString(2).equals(getString(R.string.paipan_text52)))) {
                ri1.setText(shu_nian.getString(2));
            }

            ri4.setText(shu_shi.getString(2));
            ri5.setText(heng_nian.getString(2));

            shi1.setText(shu_nian.getString(3));
            shi4.setText(shu_shi.getString(3));
            shi5.setText(heng_nian.getString(3));


            // Grid images: cell 2 from the TianGan value and cell 3 from the DiZhi value, looked
            // up in yiXZhuMap01. get returns an Object, and HashMap.get matches it against the
            // String keys by equals.
            nian2.setBackgroundResource(yiXZhuMap01.get(shu_yue.get(0)));
            nian3.setBackgroundResource(yiXZhuMap01.get(shu_ri.get(0)));
            yue2.setBackgroundResource(yiXZhuMap01.get(shu_yue.get(1)));
            yue3.setBackgroundResource(yiXZhuMap01.get(shu_ri.get(1)));
            ri2.setBackgroundResource(yiXZhuMap01.get(shu_yue.get(2)));
            ri3.setBackgroundResource(yiXZhuMap01.get(shu_ri.get(2)));
            shi2.setBackgroundResource(yiXZhuMap01.get(shu_yue.get(3)));
            shi3.setBackgroundResource(yiXZhuMap01.get(shu_ri.get(3)));

            //运势曲线数据处理
            JSONArray CarScore = json.optJSONArray("CarScore");
            // Scores redraw the chart; without them the preview section is hidden.
            if (CarScore != null && CarScore.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CarScore>>() {
                }.getType();

                List<CarScore> listTemp = gson.fromJson(CarScore.toString(), type);
                setScore(listTemp);
            } else {
                yunshi_layout.setVisibility(View.GONE);
            }
            // Data that came from the cache is not written back again. isSaveCache is set only on a
            // cache hit. Only data that parsed fully is written.
            if (!isSaveCache) {
                // Writes the raw string, with its ★ characters, together with the current time in
                // milliseconds.
                CacheDBManage cacheDB = new CacheDBManage(BazipaipanResult.this);
                cacheDB.addData(userInfoInputed, desData, System.currentTimeMillis());
                cacheDB.closeDb();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Replaces the chart's points with one entry per score at x = 0, 1, 2 and so on, and copies
     * each score's name into quarters as its x label. Labels from an earlier call are cleared
     * first, and only the first ten names fit. It needs the data set created by setData, so
     * setMonthChart must already have run.
     */
    private void setScore(List<CarScore> listTemp) {
        for (int i = 0; i < quarters.length; i++) {
            quarters[i] = "";
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < listTemp.size(); i++) {
            CarScore mCarScore = listTemp.get(i);
            values.add(new Entry(i, mCarScore.getScore()));

            if (i < quarters.length) {
                quarters[i] = mCarScore.getName();
            }
        }
        LineDataSet set1 = (LineDataSet) car_chart.getData().getDataSetByIndex(0);
        set1.setValues(values);
        car_chart.getData().notifyDataChanged();
        car_chart.notifyDataSetChanged();
        car_chart.invalidate();
    }

    /**
     * Puts each character on its own line by adding a newline after every char and dropping the
     * final one: "AB" becomes "A\nB\n" and then "A\nB". null gives "", and an empty string makes
     * substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    private String StringAddStr(String shuString) {
        String daValue = "";
        if (shuString != null) {
            StringBuffer buffer = new StringBuffer();
            char[] strArray = shuString.toCharArray();
            for (int i = 0; i < strArray.length; i++) {
                buffer.append(strArray[i] + "\n");
            }
            daValue = buffer.toString().substring(0, buffer.length() - 1);
        }
        return daValue;
    }

    /**
     * Puts a fresh XingSheng for each of the 24 star names, with 1 as the first constructor
     * argument for items 1 to 9 and 2 for items 10 to 24. Replacing the objects on every call
     * drops the counts and texts of the previous parse. Putting an existing key keeps its
     * position, so the display order stays fixed.
     */
    private void InfoXingShengMap() {
        goodXingHenMap.put(getString(R.string.xingShen_item1), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item2), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item3), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item4), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item5), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item6), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item7), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item8), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item9), new XingSheng(1, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item10), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item11), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item12), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item13), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item14), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item15), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item16), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item17), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item18), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item19), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item20), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item21), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item22), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item23), new XingSheng(2, 0));
        goodXingHenMap.put(getString(R.string.xingShen_item24), new XingSheng(2, 0));
    }

    /**
     * Rebuilds the two star lists in map order, inflating a row for every star with a non-zero
     * count: icon from XingHenMap, name, a rating equal to the count, and the text. Type 1 stars
     * go to the first list and all others to the second. A list that stays empty gets a black
     * placeholder text.
     */
    private void setXingSheng() {
        bazipaipan_xingsheng01.removeAllViews();
        bazipaipan_xingsheng02.removeAllViews();
        Set cs = goodXingHenMap.keySet();
        Iterator it = cs.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            XingSheng xingshengs = goodXingHenMap.get(o);
            if (xingshengs.number != 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.xieng_sheng, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.xing_sheng_image);
                TextView xing_sheng_name = (TextView) view.findViewById(R.id.xing_sheng_name);
                RatingBar xing_sheng_ratingbar = (RatingBar) view.findViewById(R.id.xing_sheng_ratingbar);
                TextView xing_sheng_text = (TextView) view.findViewById(R.id.xing_sheng_text);
                imageView.setBackgroundResource(XingHenMap.get(o));
                xing_sheng_name.setText((String) o);
                xing_sheng_ratingbar.setRating(xingshengs.number);
                xing_sheng_text.setText(xingshengs.content);
                if (xingshengs.type == 1) {
                    bazipaipan_xingsheng01.addView(view);
                } else {
                    bazipaipan_xingsheng02.addView(view);
                }
            }
        }
        if (bazipaipan_xingsheng01.getChildCount() == 0) {
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.paipan_text53));
            textView.setTextColor(Color.BLACK);
            bazipaipan_xingsheng01.addView(textView);
        }

        if (bazipaipan_xingsheng02.getChildCount() == 0) {
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.paipan_text54));
            textView.setTextColor(Color.BLACK);
            bazipaipan_xingsheng02.addView(textView);
        }
    }

    /**
     * Keeps the period grid's highlight in step with the pager: selecting page n highlights period
     * n.
     */
    class OnPageChangeList implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int paramInt) {
        }

        @Override
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

        }

        @Override
        public void onPageSelected(int paramInt) {
            setViewPagerBg(paramInt);
        }

    }

    private void setViewPagerBg(int postion) {
        daiYuengAdatper.setIndex(postion);
        daiYuengAdatper.notifyDataSetChanged();
    }

    /**
     * Shows a text-only dialog titled with one element. Type 2 uses slot 1 of xiyenIndexs with the
     * bazi_wuxing_text2 title; any other type uses slot 0 with the good_wuxing title. The dialog's
     * button is hidden.
     */
    public void showXiYenDialog(int listenerType, final String agentStr) {
        String Title = "";
        String Content = "";
        if (listenerType == 2) {
            String wuXing = wuXiengArray[xiyenIndexs[1]];
            Title = getString(R.string.bazi_wuxing_text2) + //
                    "--" + wuXing;
            Content = "       " + getString(R.string.paipan_text55);
        } else {
            String wuXing = wuXiengArray[xiyenIndexs[0]];
            Title = getString(R.string.good_wuxing) + "--" + wuXing;
            Content = "        " + getString(R.string.paipan_text56);
        }
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        View view = getLayoutInflater().inflate(R.layout.bazi_dialog, null);
        ImageView close = (ImageView) view.findViewById(R.id.bazi_dialog_close);
        TextView title = (TextView) view.findViewById(R.id.bazi_dialog_title);
        TextView content = (TextView) view.findViewById(R.id.bazi_dialog_content);
        Button but = (Button) view.findViewById(R.id.bazi_dialog_but);
        but.setVisibility(View.GONE);
        title.setText(Title);
        content.setText(Content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Lets the user reassign the five elements with five spinners over xiYenArray, preset in the
     * same swapped slot order that parseData uses. ArrayAdapter's item id equals its position, so
     * getSelectedItemId gives the chosen index. shouDongInfo records the starting choice, so a
     * confirm without any change can be detected.
     */
    public void showSetXiYenDialog() {
        int index01, index02, index03, index04, index05;
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        View view = getLayoutInflater().inflate(R.layout.bazi_set_xiyen_dialog, null);
        ImageView close = (ImageView) view.findViewById(R.id.bazi_dialog_close);
        final Spinner dialgo_spinner01 = (Spinner) view.findViewById(R.id.dialgo_spinner01);
        final Spinner dialgo_spinner02 = (Spinner) view.findViewById(R.id.dialgo_spinner02);
        final Spinner dialgo_spinner03 = (Spinner) view.findViewById(R.id.dialgo_spinner03);
        final Spinner dialgo_spinner04 = (Spinner) view.findViewById(R.id.dialgo_spinner04);
        final Spinner dialgo_spinner05 = (Spinner) view.findViewById(R.id.dialgo_spinner05);

        final TextView dialgo_spinner6 = (TextView) view.findViewById(R.id.dialgo_spinner06);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, xiYenArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialgo_spinner01.setAdapter(adapter);
        dialgo_spinner01.setSelection(xiyenIndexs[1]);
        dialgo_spinner02.setAdapter(adapter);
        dialgo_spinner02.setSelection(xiyenIndexs[0]);
        dialgo_spinner03.setAdapter(adapter);
        dialgo_spinner03.setSelection(xiyenIndexs[2]);
        dialgo_spinner04.setAdapter(adapter);
        dialgo_spinner04.setSelection(xiyenIndexs[3]);
        dialgo_spinner05.setAdapter(adapter);
        dialgo_spinner05.setSelection(xiyenIndexs[4]);

        index01 = (int) dialgo_spinner01.getSelectedItemId();
        index02 = (int) dialgo_spinner02.getSelectedItemId();
        index03 = (int) dialgo_spinner03.getSelectedItemId();
        index04 = (int) dialgo_spinner04.getSelectedItemId();
        index05 = (int) dialgo_spinner05.getSelectedItemId();


        // Override string format: label 1, element, shrShengArray01 suffix and "|", repeated for
        // all five slots, then label 6.
        final String shouDongInfo = getString(R.string.xeyeng_text1) + //
                wuXiengArray[index01] + shrShengArray01[index01] + "|"//
                + getString(R.string.xeyeng_text2) + wuXiengArray[index02]//
                + shrShengArray01[index02] + "|" + getString(R.string.xeyeng_text3) + //
                wuXiengArray[index03] + shrShengArray01[index03] + "|" + //
                getString(R.string.xeyeng_text4) + wuXiengArray[index04] + //
                shrShengArray01[index04] + "|"//
                + getString(R.string.xeyeng_text5) + wuXiengArray[index05]//
                + shrShengArray01[index05] + "|" + getString(R.string.xeyeng_text6);
        System.out.println("shouDongInfo: " + shouDongInfo);

        Button but = (Button) view.findViewById(R.id.bazi_dialog_but);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String shouDong;

                int index01 = (int) dialgo_spinner01.getSelectedItemId();
                int index02 = (int) dialgo_spinner02.getSelectedItemId();
                int index03 = (int) dialgo_spinner03.getSelectedItemId();
                int index04 = (int) dialgo_spinner04.getSelectedItemId();
                int index05 = (int) dialgo_spinner05.getSelectedItemId();

                // Every pair of choices is compared, so any two equal choices reject the input;
                // {0,1,2,3,3} shows the repeat message.
                int[] dialogIndexs = {index01, index02, index03, index04, index05};
                boolean isSpinnerRepeat = false;
                for (int i = 0; i < dialogIndexs.length; i++) {
                    for (int j = 0; j < dialogIndexs.length; j++) {
                        if (i != j) {
                            if (dialogIndexs[i] == dialogIndexs[j]) {
                                isSpinnerRepeat = true;
                            }

                        }
                    }
                }

                if (isSpinnerRepeat) {
                    dialgo_spinner6.setVisibility(View.VISIBLE);
                    dialgo_spinner6.setText(BazipaipanResult.this.getString(R.string.xiyen_text3));
                } else {
                    dialgo_spinner6.setVisibility(View.GONE);
                    shouDong = getString(R.string.xeyeng_text1) + //
                            wuXiengArray[index01] + shrShengArray01[index01] + "|"//
                            + getString(R.string.xeyeng_text2) + wuXiengArray[index02]//
                            + shrShengArray01[index02] + "|" + getString(R.string.xeyeng_text3) + //
                            wuXiengArray[index03] + shrShengArray01[index03] + "|" + //
                            getString(R.string.xeyeng_text4) + wuXiengArray[index04] + //
                            shrShengArray01[index04] + "|"//
                            + getString(R.string.xeyeng_text5) + wuXiengArray[index05]//
                            + shrShengArray01[index05] + "|" + getString(R.string.xeyeng_text6);
                    System.out.println("shouDong: " + shouDong);
                    // A changed choice is stored as this person's override, all cached charts are
                    // cleared, and both the base and the paid data are fetched again. An unchanged
                    // choice only shows the paipan_text57 message and keeps the dialog open.
                    if (!shouDongInfo.equals(shouDong)) {
                        XiYongManage xyDB = new XiYongManage(BazipaipanResult.this);
                        xyDB.addUserInfo(userInfoInputed, shouDong);
                        xyDB.closeDb();
                        CacheDBManage cacheDB = new CacheDBManage(BazipaipanResult.this);
                        cacheDB.deleteAll();
                        cacheDB.closeDb();
                        bazipaipan_setwuxing_layout.setVisibility(View.VISIBLE);
                        setProgressVisibility(View.VISIBLE);
                        getDataInfo();
                        queryPayNo();
                        dialog.dismiss();
                    } else {
                        dialgo_spinner6.setVisibility(View.VISIBLE);
                        dialgo_spinner6.setText(BazipaipanResult.this.getString(R.string.paipan_text57));
                    }
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns the position of the trimmed text in wuXiengArray (the first match if it repeats), or
     * 0 when it is absent, so an unknown element maps to the first one.
     */
    private int getXiYonuIndex(String xiYongType) {
        int xiYongIndex = 0;
        for (int i = 0; i < wuXiengArray.length; i++) {
            if (xiYongType.trim().equals(wuXiengArray[i])) {
                xiYongIndex = i;
                break;
            }
        }
        return xiYongIndex;

    }

    /**
     * General preview dialog with a title, a body and a button label. The button logs AgentStr,
     * opens the given screen with this person's string as "nameInfo", and closes the dialog.
     */
    public void startActivityDialog(String title, String contentStr, String butStr, final Class activity, final String AgentStr) {
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        View view = getLayoutInflater().inflate(R.layout.bazi_dialog, null);
        ImageView close = (ImageView) view.findViewById(R.id.bazi_dialog_close);
        TextView titltText = (TextView) view.findViewById(R.id.bazi_dialog_title);
        TextView content = (TextView) view.findViewById(R.id.bazi_dialog_content);
        Button but = (Button) view.findViewById(R.id.bazi_dialog_but);
        titltText.setText(title);
        content.setText(contentStr);
        but.setText(butStr);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MobclickAgent.onEvent(BazipaipanResult.this, AgentStr);
                Intent intent = new Intent(BazipaipanResult.this, activity);
                intent.putExtra("nameInfo", userInfoInputed);
                startActivity(intent);
                BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in,//
                        R.anim.day_push_left_out);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Returns the app's external files directory of the given type while external storage is
     * mounted, otherwise the internal files directory.
     */
    public File getFilesDir(Context context, String type) {
        if (isSdCardExist()) {
            return context.getExternalFilesDir(type);
        } else {
            return context.getFilesDir();
        }
    }

    public File getImageDir(Context context) {
        return getFilesDir(context, "images");
    }

    /**
     * True only when the storage state is MEDIA_MOUNTED, meaning readable and writable.
     */
    public boolean isSdCardExist() {
        if (Environment.getExternalStorageState().equals(//
                Environment.MEDIA_MOUNTED)) {// 可以进行读写操作的状态
            return true;
        }
        return false;
    }

    /**
     * Downloads url into saveFile with xUtils and, on success, decodes the file as a GIF into
     * gifView. Decode errors are printed and download failures do nothing.
     */
    public void displayImage(String url, File saveFile, final GifImageView gifView) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url, saveFile.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                try {
                    GifDrawable gifFromFile = new GifDrawable(responseInfo.result.getAbsolutePath());
                    gifView.setImageDrawable(gifFromFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * EventBus picks the handler by event type. A string equal to the ispay_Car action name takes
     * the order number from Constants.payNo, hides the unlock button and fetches the paid data
     * with type 1, so the page scrolls to it.
     */
    @Subscribe
    public void onEvent(String info) {
        if ("com.talvirio.overseas.ispay_Car".equals(info)) {
            payNo = Constants.payNo;
            unlock_but.setVisibility(View.GONE);
            getBaZiCeSuan(payNo, "0", 1);
        }
    }

    /**
     * Switches on resultCode rather than requestCode; every startActivityForResult here uses
     * request 0. Code 1 from the input screen reloads the saved person when "change" is true, or
     * closes this screen after 200 ms if no person was ever set. Code 3 switches to the "newUser"
     * string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                MobclickAgent.onEvent(BazipaipanResult.this, "bazi_setBazi");
                boolean bool = data.getBooleanExtra("change", false);
                if (bool) {
                    updata(null);
                } else {
                    if (userInfoInputed == null) {
                        Message message = handler.obtainMessage();
                        message.what = 5;
                        handler.sendMessageDelayed(message, 200);
                    }
                }
                break;
            case 3:// 动态刷新页面
                String newUser = data.getStringExtra("newUser");
                updata(newUser);
                break;
        }
    }

    /**
     * Receives every posted event type but uses only GifEvent. It forwards the event to the
     * handler as message 16, so the drawable is set on the UI thread even when the event was
     * posted from a background thread.
     */
    @Subscribe
    public void onEvent(Object object) {
        if (object instanceof GifEvent) {
          Message message = handler.obtainMessage(16);
          message.obj = object;
          handler.sendMessage(message);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("八字排盘");
    }


    /**
     * Stops the workers and the voice animation loop, unregisters from EventBus, and drops queued
     * handler messages so none reach the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        closeeRun();
        isPlayer = false;
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the pool task and clears the worker flags. getDataRun checks isRun at the top of its
     * loop, so a worker that has not started yet makes no request.
     */
    private void closeeRun() {
        if (carRun != null) {
            ThreadPoolManager.getsInstance().cancel(carRun);
        }
        if (isRun) {
            isRun = false;
        }
        if (isYunShiRun) {
            isYunShiRun = false;
        }
        if (isXiYen) {
            isXiYen = false;
        }
    }

    /**
     * Reads two flags from the "Score" preferences. Without IsPass, or once isScore is set, back
     * works as usual with the slide-out animation. With IsPass set and isScore unset, the rating
     * dialog appears instead; this happens only once, because showRateDialog sets isScore right
     * away.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences mShared = getSharedPreferences("Score", Context.MODE_PRIVATE);
        boolean IsScore = mShared.getBoolean("isScore", false);
        boolean IsPass = mShared.getBoolean("IsPass", false);
        if (!IsPass) {
            super.onBackPressed();
            closeeRun();
            overridePendingTransition(R.anim.day_push_right_in01, //
                    R.anim.day_push_right_out);
            finish();
            System.gc();
        } else {
            if (IsScore) {
                super.onBackPressed();
                closeeRun();
                overridePendingTransition(R.anim.day_push_right_in01, //
                        R.anim.day_push_right_out);
                finish();
                System.gc();
            } else {
                showRateDialog();
            }
        }

    }

    /**
     * Marks the rating prompt as shown before displaying it. The first option opens this package's
     * store page through a market URI and shows a toast if no app can open it; the second opens
     * the feedback screen.
     */
    private void showRateDialog() {
        Log.e("showRateDialog3", "showRateDialog");
        SharedPreferences mShared = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putBoolean("isScore", true).commit();
        final RateDialog rateDialog = new RateDialog(this);
        rateDialog.show();
        rateDialog.rl_item1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SharedPreferences mShared = getSharedPreferences("Score", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mShared.edit();
                editor.putBoolean("isScore", true).commit();
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 0);
                } catch (Exception ex) {
                    Toast.makeText(BazipaipanResult.this, getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
                }
                rateDialog.dismiss();
            }
        });

        rateDialog.rl_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences mShared = getSharedPreferences("Score", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mShared.edit();
                editor.putBoolean("isScore", true).commit();
                Intent intent = new Intent(BazipaipanResult.this, FeedbackActivity.class);
                intent.putExtra("openType", 0);
                intent.putExtra("addType", 1);
                startActivity(intent);
                BazipaipanResult.this.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                rateDialog.dismiss();
            }
        });
    }

    /**
     * Pager adapter over a fragment list for the yearly pages. getItemPosition returns
     * POSITION_NONE, so notifyDataSetChanged recreates every page. setFragments removes the old
     * fragments in one transaction, runs it at once, then swaps in the new list.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> list = null;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int paramInt) {
            return list.get(paramInt);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public void setFragments(List<Fragment> list) {
            if (this.list != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.list) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
