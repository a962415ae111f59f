/*
 * Builds a scrolling home screen of cards from a BlockCard list, inflating one layout per card
 * into estimate_content and putting an optional advert after the first card. Cards that need
 * server data start a Runnable on ThreadPoolManager. Each Runnable posts its raw result to the
 * shared handler under its own msg.what code, and the handler calls the matching parse method on
 * the handler's thread to fill the views. The flags isCar, isGuiRun, isFamily, isFriend and
 * isMonth record which cards exist, so onResume, EventBus events, activity results and upBaziData
 * reload only cards that are on screen. The host must implement OnFragmentInteractionListener,
 * which is used to show and hide a progress indicator. The shared userInfo string is read in
 * onCreate, before any card asks for data.
 */
package com.talvirio.overseas.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.BirthdayAdapter;
import com.talvirio.overseas.adapter.CarYearSelectAdapter;
import com.talvirio.overseas.ben.BlockCard;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.CarScoreBase;
import com.talvirio.overseas.ben.CarYearBase;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.GifEvent;
import com.talvirio.overseas.ben.GuiRun;
import com.talvirio.overseas.ben.InfoBean;
import com.talvirio.overseas.ben.MonthPayData;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.ben.YSXingSheng;
import com.talvirio.overseas.common.AddFriendDialog;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.RecycleViewDivider;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.dream.DreamActivity;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.information.InformationActivity;
import com.talvirio.overseas.ui.information.InformationText;
import com.talvirio.overseas.ui.luckybag.LuckyBagActivity;
import com.talvirio.overseas.ui.mingge.FriendChooseActivity;
import com.talvirio.overseas.ui.mingge.ManualAddFriendActivity;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.ui.user.BirthdayListActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.yunshi.FriendsYunShi;
import com.talvirio.overseas.ui.yunshi.InviteContacts;
import com.talvirio.overseas.ui.yunshi.InviteFriends;
import com.talvirio.overseas.ui.yunshi.MainFamilyFragment;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.ui.zeji.ZeJi;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.HttpOk;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.LoginRegist;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.webserver.WebServiceInfoData;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Also acts as the CarYearSelectAdapter callback: the adapter reports the chosen year item through
 * upCarData, which updates the car card's text and scroll position.
 */
public class EstimateFragment extends Fragment implements View.OnClickListener, CarYearSelectAdapter.UPCarDatainterface {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * GIF is the handler code for decoded-GIF events. It is kept apart from the other message
     * codes (1–9, 16, 33). The request codes below are what onActivityResult compares against to
     * pick a follow-up action.
     */
    private static final int GIF = 17;
    private static final int INPUT_DATA = 15;
    private static final int ADD_DATA_MANUAL = 12;
    private static final int EDIT_DATA_MANUAL = 13;
    private static final int DATA_FROM_BAZIKU = 11;
    private static final int EDIT_MY_DATA = 14;

    /**
     * Copied from the arguments bundle in onCreate. No other shown code reads them.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ImageView add_Card;//添加卡片
    private ScrollView my_scrollview;
    private TextView top_input;

    /**
     * Parent of every card view. setContent empties it and refills it, so any card-specific view
     * fields below are replaced each time the cards are rebuilt.
     */
    private LinearLayout estimate_content;//动态添加的内容控件

    //运势
    private LinearLayout yunshi_layout1;//登陆内容
    /**
     * yunshi_layout1 is shown when logged in and this one when logged out. setYunShiContent
     * switches between them.
     */
    private LinearLayout yunshi_layout2;//未登陆内容
    private LinearLayout yunshi_adlayout1;//默认广告
    private GifImageView yunshi_adlayout2;//自定义广告
    private TextView user_naem;//用户名称
    private TextView luck_str;//运势描述
    private TextView luck_score;//运势评分
    private CircleImageView teacher_icon;//老师Icon
    private ImageView play_icon;//播放Icon
    private TextView audio_title;//音频Title
    private TextView audio_time;//音频播放位置
    private Button subscription_but;//订阅音频大师
    private Button open_yunshi;//开启专属运势
    private ObjectAnimator rotation;

    //时运--无车
    private RelativeLayout linechart_layout;//车运图表
    /**
     * The car chart is shown or hidden together with the year list and the button, depending on
     * the Status the server returns.
     */
    private LineChart car_chart;//车运图表
    private ImageView yuncheg_edit;//车运编辑
    private TextView yuncheg_title;//车运Title
    private RecyclerView yuncheg_recyclerView1;//接口数据布局。
    /**
     * Shared by reference with CarYearSelectAdapter. The parse methods clear and refill this same
     * list and never replace it, so the adapter keeps seeing the current data.
     */
    private List<CarYearBase> carList=new ArrayList<>();
    private CarYearSelectAdapter carYearAdapter;//时运数据
    private TextView yuncheg_content;//时运内容
    private Button yuncheg_but;//开启车运
    /**
     * Ten X-axis labels, one for each chart x position 0–9. setScore blanks them and writes the
     * year of each score entry into its slot.
     */
    private String[] quarters = new String[] { "","","","","","","","","","" };//X轴标签
    private List<CarScoreBase> carScoreList=new ArrayList<>();

    //资讯
    private LinearLayout info_list_content;//资讯列表
    /**
     * The banner height is set from the screen width in setNewsContent. The image and its click
     * target come from the adBase object in newsParseData.
     */
    private ImageView info_list_top_image;//Banner图标
    private TextView more_info;//更多资讯

    //生日贵人
    private LinearLayout  birthday_layout1;//空布局
    /**
     * birthday_layout1 is shown when the friend list is empty and this one when it has entries.
     */
    private LinearLayout  birthday_layout2;//含有生日贵人布局
    private BirthdayAdapter mBirthdayAdapter; //生日贵人
    /**
     * The card configuration. setContent builds cards from index 1 onward, so element 0 never
     * produces a card.
     */
    private List<BlockCard> mDataList;//卡片数据

    //贵人
    private int[] guaRenid={R.id.guaren_icon1,R.id.guaren_icon2,R.id.guaren_icon3,R.id.guaren_icon4,R.id.guaren_icon5};
    /**
     * Five slot views, paired by index with guaRenid. Slot i also matches entry i of guiRunList
     * and of the three image arrays. guiRenImgId1 is used for an empty slot (Id "0") and
     * guiRenImgId2 for a filled one. The order must match the order guiRenParseData adds entries.
     */
    private int[] guaRenidbg={R.id.guaren_bg1,R.id.guaren_bg2,R.id.guaren_bg3,R.id.guaren_bg4,R.id.guaren_bg5};
    private ImageView[] guaRenS=new ImageView[5];
    private ImageView[] guaRenbgS=new ImageView[5];
    private List<GuiRun> guiRunList=new ArrayList<>();
    private int[] guiRenImgId1 ={R.mipmap.gyunshi_bangfu2,R.mipmap.gyunshi_zhuanyun2,R.mipmap.gyunshi_caixi2,R.mipmap.gyunshi_fude2,R.mipmap.gyunshi_shilu2};//无贵人
    private int[] guiRenImgId2 ={R.mipmap.gyunshi_bangfu1,R.mipmap.gyunshi_zhuanyun1,R.mipmap.gyunshi_caixi1,R.mipmap.gyunshi_fude1,R.mipmap.gyunshi_shilu1};//有贵人
    private int[] guiRunType ={4,2,0,3,1};
    //贵人详情对话框图标
    private int[] guiRenImgId3 ={R.mipmap.guiren_bftu,R.mipmap.guiren_zytu,R.mipmap.guiren_cxtu,R.mipmap.guiren_fdtu,R.mipmap.guiren_sltu};

    //家人
    private MyFamilyAdapter familAdapter;
    /**
     * Filled by familyParseData. Each Family becomes one MainFamilyFragment page, and monthPayList
     * is passed to every page.
     */
    private List<Family> mFamilyList=new ArrayList<>();
    private List<MonthPayData> monthPayList=new ArrayList<>();
    private LinearLayout family_layout1;//无家人内容。
    private LinearLayout family_layout2;//家人列表内容。
    private ViewPager family_content;//详情内容
    private LinearLayout page_prompt;//圆点提示
    /**
     * Overwritten for each family in familyParseData, so every page receives the value built from
     * the last family parsed.
     */
    private String monthDate;


    private TextView month_title;
    private TextView month_name;
    private TextView month_time;
    private TextView month_score;
    private TextView unlock_description;
    private TextView month_details;
    private Button unlock_but;

    private List<Fragment> familyList=null;
    /**
     * The last selected family page. It is restored when setFamilyListContent rebuilds the pager,
     * as long as it is greater than 0.
     */
    private int familPosition=0;
    private boolean isFamily;
    private FragmentManager manager;


    private BirthdayRemindFriendRun friendListRun;
    private FriendAddRun addFriendRun;
    private List<Friends> friendList=new ArrayList<>();//生日贵人列表
    /**
     * Holds the RenjiBean returned by the friend-choose or manual-add screen, just before
     * FriendAdd sends it.
     */
    private RenjiBean chooseBean=null;//添加贵人

    //广告界面
    private List<GifImageView> gifAdImageviews=new ArrayList<>();
    /**
     * Each flag is reset in setContent and set by the card builder that adds that card. The
     * refresh paths check these flags so they never touch the views of a card that is absent.
     */
    private boolean isCar;
    private boolean isGuiRun;
    private boolean isMonth;
    private FamilyBlockRun familyRun;
    private WeekGuiRenBlockRun guiRenRun;
    private GetNesDataRun nesRun;
    private LuckByDeviceRun luckRun;
    private GetMonthLuckRun monthRun;
    private GetFreeCarRun carRun;
    private GetPayCarForIndexDeviceRun carPayRun;
    private String userInfo;
    /**
     * Index of the highlighted year in the car card. upCarData updates it, and it is reapplied
     * when the card is rebuilt. A click on the same index does not reload.
     */
    private int selectYearItem;//当前车运年份位置
    private boolean isFriend;

    private double price;
    private int credit;
    /**
     * Counts cards added since the last setContent. The middle advert is inserted when it reaches
     * 1, which means right after the first card.
     */
    private int addContentNumber;//已添加卡片数，用于插入广告

    public EstimateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EstimateFragment.
     */
    public static EstimateFragment newInstance(String param1, String param2) {
        // Puts the two strings into the arguments Bundle. The framework keeps that Bundle when it
        // recreates the fragment, and onCreate reads the values back from it.
        EstimateFragment fragment = new EstimateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers with EventBus here and unregisters in onDetach, so onEvent runs only between those
     * calls. getUserInfo runs before the view is built so that the card builders called from
     * viewInfo already have userInfo for their requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        EventBus.getDefault().register(this);
        getUserInfo();
    }

    /**
     * Inflates the root layout and hands it to viewInfo, which builds all the cards before the
     * view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_estimate, container, false);
        viewInfo(view);
        return view;
    }
    /**
     * Activity targets for the eight commonly-used entries. onClick passes indices 0–7 to
     * startActivity(int), and index 4 also requires the user to be logged in.
     */
    private static Class[] classArray={
            NameActivity.class,
            NewBaziHenhunHome.class,
            HuangLiActivity.class,
            NewHealthResultActivity.class,
            YunShiActivity.class,
            DreamActivity.class,
            ZeJi.class,
            NewTemperamentCall.class,
    };

    /**
     * Finds the fixed header views, builds the cards, then wires the header click listeners. The
     * header text and advert are filled later, through message 9.
     */
    private void viewInfo(View cardViews) {
        //顶部按钮
        my_scrollview=(ScrollView)ViewUtls.find(cardViews,R.id.my_scrollview);
        top_input=(TextView)ViewUtls.find(cardViews,R.id.top_input);
        //多布局动态添加
        estimate_content=(LinearLayout)ViewUtls.find(cardViews,R.id.estimate_content);


        //运势
        yunshi_layout1=(LinearLayout)ViewUtls.find(cardViews,R.id.yunshi_layout1);
        yunshi_layout2=(LinearLayout)ViewUtls.find(cardViews,R.id.yunshi_layout2);
        yunshi_adlayout1=(LinearLayout)ViewUtls.find(cardViews,R.id.yunshi_adlayout1);
        user_naem=(TextView)ViewUtls.find(cardViews,R.id.user_naem);
        yunshi_adlayout2=(GifImageView)ViewUtls.find(cardViews,R.id.yunshi_adlayout2);
        teacher_icon=(CircleImageView)ViewUtls.find(cardViews,R.id.teacher_icon);
        play_icon=(ImageView)ViewUtls.find(cardViews,R.id.play_icon);
        audio_title=(TextView)ViewUtls.find(cardViews,R.id.audio_title);
        audio_time=(TextView)ViewUtls.find(cardViews,R.id.audio_time);
        subscription_but=(Button)ViewUtls.find(cardViews,R.id.subscription_but);
        open_yunshi=(Button)ViewUtls.find(cardViews,R.id.open_yunshi);

        //今日运势
        luck_str=(TextView)ViewUtls.find(cardViews,R.id.luck_str);
        luck_score=(TextView)ViewUtls.find(cardViews,R.id.luck_score);

        //车运卡片
        add_Card=(ImageView)ViewUtls.find(cardViews,R.id.add_Card);

        // Reloads the card configuration and builds the cards. onResume repeats these two steps
        // when Constant.isUpCar is set.
        mDataList = Constant.getCarHaveList(getActivity());
        setContent(mDataList);

        add_Card.setOnClickListener(this);
        open_yunshi.setOnClickListener(this);
        subscription_but.setOnClickListener(this);
        yunshi_adlayout2.setOnClickListener(this);
        play_icon.setOnClickListener(this);
        audio_title.setOnClickListener(this);

        // Gives focus to the top view, so the ScrollView starts at the top rather than at a
        // focusable card lower down. Message 9 runs setYunShiContent on the handler 300 ms later,
        // after the views have been attached.
        top_input.setFocusable(true);
        top_input.setFocusableInTouchMode(true);
        top_input.requestFocus();
        handler.sendEmptyMessageDelayed(9, 300);
    }

    /**
     * Fills the header by login state. When logged in and IndexTopDailyAdShow is true, only an
     * "H5" ad type changes the ad views; any other type leaves their visibility as inflated. A GIF
     * ad is downloaded with key 0, which setGifImage reserves for the top advert, and stays hidden
     * until the bytes arrive. A static image is loaded directly. When logged in, the daily-luck
     * request is also started, and its result returns as message 1.
     */
    private void setYunShiContent() {
        if (UserUtils.isLanded(getActivity())) {
            yunshi_layout1.setVisibility(View.VISIBLE);
            yunshi_layout2.setVisibility(View.GONE);
            user_naem.setText(UserUtils.getUserName(getActivity()));
            boolean isShow=SharedPreferencesUtil.getBoolean(getActivity(), "IndexTopDailyAdShow", false);
            if (isShow){
                String adType = SharedPreferencesUtil.getString(getActivity(), "IndexTopDailyAdType");
                String adImage = SharedPreferencesUtil.getString(getActivity(), "IndexTopDailyAdImage");

                if (adType.equals("H5")) {
                    yunshi_adlayout1.setVisibility(View.GONE);
                    //判断类型
                    boolean isGif= SharedPreferencesUtil.getInt(getActivity(), "IndexTopDailyAdImageIsGif")==1;
                    if (isGif){
                        yunshi_adlayout2.setVisibility(View.GONE);
                        HttpOk.doGetData(adImage,0);
                    }else {
                        yunshi_adlayout2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(adImage,yunshi_adlayout2);
                    }
                }
            }else {
                yunshi_adlayout1.setVisibility(View.GONE);
                yunshi_adlayout2.setVisibility(View.GONE);
            }
            GetTodayLuck(UserUtils.getUserstring(getActivity()));
        } else {
            yunshi_layout1.setVisibility(View.GONE);
            yunshi_layout2.setVisibility(View.VISIBLE);
            user_naem.setText(getString(R.string.xiaoYi));
        }
    }

    /**
     * Each Constant flag is cleared before its reload, so it fires once. When isUpCar is set, all
     * cards are rebuilt and the method returns early. Any other flag that was also set stays true
     * and is handled on a later resume. The other reloads run only if their card is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constant.isUpCar){
            Constant.isUpCar=false;
            getUserInfo();
            setYunShiContent();
            mDataList = Constant.getCarHaveList(getActivity());
            setContent(mDataList);
            return;
        }
        if (Constant.isManiCar){
            Constant.isManiCar=false;
            if (isCar){
                upCarGetData();
            }
        }
        if (Constant.upMainYunShi){
            Constant.upMainYunShi=false;
            if (isFamily){
                getFamilyData(userInfo);
            }
        }
        if (Constant.upMainFriend){
            Constant.upMainFriend=false;
            if (isFriend){
                MemberBirthdayRemindFriendList();
            }
        }
    }

    /**
     * A null list is ignored and leaves the current cards in place. Otherwise all card views are
     * removed, and the counter and presence flags are reset before rebuilding. The view then
     * scrolls to the top.
     */
    public void setContent(List<BlockCard> cardStates){
        if (cardStates==null){
            return;
        }
        estimate_content.removeAllViews();
        addContentNumber=0;
        isCar=false;isGuiRun=false;isFamily=false;isFriend=false;isMonth=false;
        // Starts at 1, not 0. For a list [a, b, c, d], cards b, c and d are built in that order,
        // and the advert goes after b.
        for (int i = 1; i < cardStates.size(); i++) {
            BlockCard mBlockCard=cardStates.get(i);
            addContent(mBlockCard,i);
        }
        my_scrollview.fullScroll(ScrollView.FOCUS_UP);
    }


    /**
     * Maps card ids 2–10 to their builders. An unknown id adds no view but still increments
     * addContentNumber, so the advert still follows the first card position even when that card
     * was skipped.
     */
    private void addContent(BlockCard mBlockCard,int index) {
        switch (mBlockCard.getId()){
            case 2: setEstimateContent(mBlockCard.getTitle());break;
            case 3: setYunChengContent(mBlockCard.getTitle());break;
            case 4: setGraphicContent(mBlockCard.getTitle());break;
            case 5: setCommonlyContent(mBlockCard.getTitle());break;
            case 6: setNewsContent(mBlockCard.getTitle());break;
            case 7: setGuaRenContnet(mBlockCard.getTitle());break;
            case 8: setFamilyContent(mBlockCard.getTitle());break;
            case 9: setBirthdayContent(mBlockCard.getTitle());break;
            case 10: setMonthYunShiContnt(mBlockCard.getTitle());break;
        }
        addContentNumber++;
        // The advert is added only after the first card. Its visibility comes from
        // IndexMiddleAdShow, and its height is derived from the device width.
        if (addContentNumber==1){
            //检测广告
            boolean isShow=SharedPreferencesUtil.getBoolean(getActivity(), "IndexMiddleAdShow", false);
            if (isShow){
                String adUrl=SharedPreferencesUtil.getString(getActivity(),"IndexMiddleAdImage");
                View inflate=LayoutInflater.from(getActivity()).inflate(R.layout.ad_view, null);
                GifImageView ad_image=(GifImageView)ViewUtls.find(inflate,R.id.ad_image);
                UnitConverterUtils.setViewHeignt4ratio1(ad_image,UnitConverterUtils.getDeviceWidth(getActivity()));
                boolean isGif=SharedPreferencesUtil.getInt(getActivity(), "IndexMiddleAdImageIsGif")==1;
                // A GIF advert is tagged with the card index, hidden, and queued in
                // gifAdImageviews until its bytes arrive. setGifImage matches on that tag. Card
                // indices start at 1, so the tag never equals key 0, which belongs to the top
                // advert.
                if (isGif){
                    ad_image.setTag(index);
                    ad_image.setVisibility(View.GONE);
                    gifAdImageviews.add(ad_image);
                    HttpOk.doGetData(adUrl,index);
                }else {
                    try {
                        ImageLoader.getInstance().displayImage(adUrl,ad_image);
                    } catch (Exception e) {}
                }
                ad_image.setOnClickListener(this);
                estimate_content.addView(inflate);
            }
        }
    }

    //估算
    private void setEstimateContent(String mTitle) {
        // Builds the fixed card with a list link and four entries. Every click goes to onClick,
        // which tells them apart by view id.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.estimate_utils, null);
        TextView estimate_title = (TextView)ViewUtls.find(v, R.id.estimate_title);
        estimate_title.setText(mTitle);

        TextView estieate_list=(TextView)ViewUtls.find(v, R.id.estieate_list);
        RelativeLayout estimate_layout1=(RelativeLayout)ViewUtls.find(v, R.id.estimate_layout1);
        RelativeLayout estimate_layout2=(RelativeLayout)ViewUtls.find(v, R.id.estimate_layout2);
        RelativeLayout estimate_layout3=(RelativeLayout)ViewUtls.find(v, R.id.estimate_layout3);
        RelativeLayout estimate_layout4=(RelativeLayout)ViewUtls.find(v, R.id.estimate_layout4);
        estieate_list.setOnClickListener(this);
        estimate_layout1.setOnClickListener(this);
        estimate_layout2.setOnClickListener(this);
        estimate_layout3.setOnClickListener(this);
        estimate_layout4.setOnClickListener(this);

        estimate_content.addView(v);
    }

    //时运
    private void setYunChengContent(String mtitle) {
        // The view is added first, and the card's views are then stored in fields that the car
        // parse methods use later. The two hint titles are shown only when the user is logged out.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.yuncheng_layout, null);
        estimate_content.addView(v);

        yuncheg_title = (TextView)ViewUtls.find(v, R.id.yuncheg_title);
        TextView title1 = (TextView)ViewUtls.find(v, R.id.title1);
        TextView title2 = (TextView)ViewUtls.find(v, R.id.title2);
        yuncheg_title.setText(mtitle);
        yuncheg_edit = (ImageView)ViewUtls.find(v, R.id.yuncheg_edit);
        yuncheg_recyclerView1 = (RecyclerView)ViewUtls.find(v, R.id.yuncheg_recyclerView1);

        //运势图表
        linechart_layout=(RelativeLayout)ViewUtls.find(v,R.id.linechart_layout);
        car_chart = (LineChart)ViewUtls.find(v, R.id.car_chart);
        yuncheg_content = (TextView)ViewUtls.find(v, R.id.yuncheg_content);
        yuncheg_but = (Button)ViewUtls.find(v, R.id.yuncheg_but);

        //判断是否登录
        if (UserUtils.isLanded(getActivity())){
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
        }else {
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);
        }
        yuncheg_edit.setOnClickListener(this);
        yuncheg_but.setOnClickListener(this);
        //设置recycleview属性
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        yuncheg_recyclerView1.setLayoutManager(manager);
        carYearAdapter = new CarYearSelectAdapter(getActivity(), carList,this);
        carYearAdapter.setItem(selectYearItem);
        // A click on the already-selected year does nothing. Any other year is fetched from the
        // free or the paid endpoint, depending on whether the last queryPayNo found a pay number.
        carYearAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion,int type) {
                if (postion!=selectYearItem){
                    CarYearBase base=carList.get(postion);
                    if (mPayNo==null||mPayNo.equals("")){
                        getFreeCar(userInfo,base.getStartYear());
                    }else {
                        getPayFreeCar(base.getStartYear());
                    }
                }
            }
        });
        yuncheg_recyclerView1.setAdapter(carYearAdapter);
        yuncheg_recyclerView1.setItemAnimator(new DefaultItemAnimator());
        yuncheg_recyclerView1.smoothScrollToPosition(selectYearItem);

        // setMonthChart must run before upCarGetData. setScore reads the chart's data set at index
        // 0, and that data set is created by setData inside setMonthChart.
        setMonthChart();
        isCar=true;
        upCarGetData();
    }
    //引导滚动 1时运卡片 2底部 其他顶部
    public void scrollviewByGuide(int type){
        // Type 1 scrolls to the car card's title, using its window y coordinate plus 20 dp. It
        // needs that card to have been built. Type 2 scrolls to the bottom; any other value
        // scrolls to the top.
        if (type==1){
            int[] location = new int[2];
            yuncheg_title.getLocationInWindow(location);
            my_scrollview.smoothScrollTo(0,location[1]+UnitConverterUtils.dip2px(getActivity(),20));
        }else if (type==2){
            my_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
        }else {
            my_scrollview.fullScroll(ScrollView.FOCUS_UP);
        }
    }
    /**
     * Refreshes mPayNo and packages from the local order database first. It then requests the card
     * with start year "0", through the free path when there is no pay number and the paid path
     * otherwise.
     */
    private void upCarGetData() {
        queryPayNo();
        if (mPayNo==null||mPayNo.equals("")){
            getFreeCar(userInfo,"0");
       }else {
            getPayFreeCar("0");
       }
    }

   /**
    * mPayNo and packages are set only by queryPayNo. They choose the free or paid request and tell
    * showYunChengDialog whether a package was already bought.
    */
   private String mPayNo;
   private String packages;
    /**
     * Both fields are reset, so a logged-out user, or one with no matching orders, ends with null
     * and takes the free path. The database handle is closed right after the query.
     */
    private void queryPayNo(){
        packages=null;
        mPayNo=null;
        if (UserUtils.isLanded(getActivity())){
            String memberId = UserUtils.getMemberId(getActivity());
            OrderDBManage orderDBManage = new OrderDBManage(getActivity());
            String userInfo2= UserUtils.compatibleUserInfoByOr(userInfo);
            ArrayList<CarOrder> list = orderDBManage.queryUserCarOrderPayNO(memberId, userInfo,userInfo2);
            orderDBManage.closeDb();
            if (list.size() > 0) {
                for (int i=0;i<list.size();i++){
                    CarOrder order = list.get(i);
                    String packages2=order.packages;
                    if (packages==null||packages.equals("")){
                        packages=packages2;
                        mPayNo=order.payNo;
                    }else {
                        // The first order sets the package. A later order replaces it only when
                        // the current value is "ten" and the new one is "all". For example,
                        // [ten/A, all/B] gives all/B, [all/B, ten/A] gives all/B, and [ten/A,
                        // ten/C] keeps ten/A.
                        if (packages.equals("ten")&&packages2.equals("all")){
                            packages=packages2;
                            mPayNo=order.payNo;
                        }
                    }
                }
            }
        }
    }
    //图文解盘
    private void setGraphicContent(String mTitla) {
        // Adds a card with three entries. Each click stores userInfo and opens a result screen in
        // onClick.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.graphic_layout, null);
        TextView graphic_title = (TextView)ViewUtls.find(v, R.id.graphic_title);
        graphic_title.setText(mTitla);

        RelativeLayout graphic_type1=(RelativeLayout)ViewUtls.find(v, R.id.graphic_type1);
        LinearLayout graphic_type2=(LinearLayout)ViewUtls.find(v, R.id.graphic_type2);
        ImageView car_icon=(ImageView)ViewUtls.find(v,R.id.car_icon);
        LinearLayout graphic_type3=(LinearLayout)ViewUtls.find(v, R.id.graphic_type3);
        graphic_type1.setOnClickListener(this);
        graphic_type2.setOnClickListener(this);
        graphic_type3.setOnClickListener(this);
        //车运记录
        SharedPreferences shared = getActivity().getSharedPreferences("shareCar", Context.MODE_PRIVATE);
        String oldTime = shared.getString("CarYear", "2020");//记录上次使用
        estimate_content.addView(v);
    }

    //常用工具
    private void setCommonlyContent(String mTitla) {
        // The eight commonly_type entries map to classArray indices 0–7 through onClick.
        // commonly_more opens the full list.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.commonly_used_layout, null);
        TextView commlnly_title = (TextView)ViewUtls.find(v, R.id.commlnly_title);
        commlnly_title.setText(mTitla);
        TextView commonly_more = (TextView)ViewUtls.find(v, R.id.commonly_more);
        LinearLayout commonly_type1 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type1);
        LinearLayout commonly_type2 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type2);
        LinearLayout commonly_type3 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type3);
        LinearLayout commonly_type4 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type4);
        LinearLayout commonly_type5 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type5);
        LinearLayout commonly_type6 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type6);
        LinearLayout commonly_type7 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type7);
        LinearLayout commonly_type8 = (LinearLayout)ViewUtls.find(v, R.id.commonly_type8);

        commonly_more.setOnClickListener(this);
        commonly_type1.setOnClickListener(this);
        commonly_type2.setOnClickListener(this);
        commonly_type3.setOnClickListener(this);
        commonly_type4.setOnClickListener(this);
        commonly_type5.setOnClickListener(this);
        commonly_type6.setOnClickListener(this);
        commonly_type7.setOnClickListener(this);
        commonly_type8.setOnClickListener(this);

        estimate_content.addView(v);
    }

    //资讯
    private void setNewsContent(String mTitla) {
        // The banner height is 0.46 times the screen width minus 20 dp. For example, 1080 px minus
        // 60 px at density 3 gives 1020 × 0.46 = 469 px. Articles and the banner are fetched in
        // the background and arrive as message 3.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.news_layout, null);
        TextView nesw_title = (TextView)ViewUtls.find(v, R.id.nesw_title);
        nesw_title.setText(mTitla);
        info_list_top_image = (ImageView)ViewUtls.find(v, R.id.info_list_top_image);
        info_list_content = (LinearLayout)ViewUtls.find(v, R.id.info_list_content);
        more_info = (TextView)ViewUtls.find(v, R.id.more_info);
        more_info.setOnClickListener(this);
        //Banner高度按屏宽比例
        int width = UnitConverterUtils.getDeviceWidth(getActivity()) - UnitConverterUtils.dip2px(getActivity(), 20);
        ViewGroup.LayoutParams layoutParams = info_list_top_image.getLayoutParams();
        layoutParams.height = (int) (width * 0.46);
        info_list_top_image.setLayoutParams(layoutParams);
        estimate_content.addView(v);
        nesRun=new GetNesDataRun();
        ThreadPoolManager.getsInstance().execute(nesRun);
    }

    //贵人
    private void setGuaRenContnet(String mTitla) {
        // Fills the five slot arrays from this card's layout, so slot clicks and setGuiRenContent
        // act on the newest card. The slot data arrives as message 4.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.gua_ren_layout, null);
        TextView gua_ren_title = (TextView)ViewUtls.find(v, R.id.gua_ren_title);
        gua_ren_title.setText(mTitla);
        TextView add_guaren = (TextView)ViewUtls.find(v, R.id.add_guaren);
        add_guaren.setOnClickListener(this);
        for (int i = 0; i < guaRenid.length; i++) {
            guaRenS[i] = (ImageView)ViewUtls.find(v, guaRenid[i]);
            guaRenS[i].setOnClickListener(this);
            guaRenbgS[i] = (ImageView)ViewUtls.find(v, guaRenidbg[i]);
        }
        estimate_content.addView(v);
        isGuiRun=true;
        WeekGuiRenBlock(userInfo);
    }

    //家人
    private void setFamilyContent(String mTitla) {
        // The family data arrives as message 5. It is requested only when the user is logged in;
        // getFamilyData returns silently otherwise.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.family_layout, null);
        TextView family_title = (TextView)ViewUtls.find(v, R.id.family_title);
        family_title.setText(mTitla);
        TextView add_family = (TextView)ViewUtls.find(v, R.id.add_family);
        family_layout1 = (LinearLayout)ViewUtls.find(v, R.id.family_layout1);
        family_layout2 = (LinearLayout)ViewUtls.find(v, R.id.family_layout2);
        family_content = (ViewPager)ViewUtls.find(v, R.id.family_content);
        page_prompt = (LinearLayout)ViewUtls.find(v, R.id.page_prompt);
        add_family.setOnClickListener(this);
        estimate_content.addView(v);
        isFamily=true;
        getFamilyData(userInfo);
    }

    //生日贵人
    private void setBirthdayContent(String mTitla) {
        // The adapter is bound to friendList, which familyListParseData refills in place. Nested
        // scrolling is turned off, so the outer ScrollView handles scrolling.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.birthday_layout, null);
        TextView birthday_title = (TextView)ViewUtls.find(v, R.id.birthday_title);
        birthday_title.setText(mTitla);
        TextView add_Friend = (TextView)ViewUtls.find(v, R.id.add_Friend);
        birthday_layout1 = (LinearLayout)ViewUtls.find(v, R.id.birthday_layout1);
        birthday_layout2 = (LinearLayout)ViewUtls.find(v, R.id.birthday_layout2);
        RecyclerView birthday_list = (RecyclerView)ViewUtls.find(v, R.id.birthday_list);
        Button add_Friend1 = (Button)ViewUtls.find(v, R.id.add_Friend1);
        TextView open_friendList = (TextView)ViewUtls.find(v, R.id.open_friendList);
        add_Friend.setOnClickListener(this);
        add_Friend1.setOnClickListener(this);
        open_friendList.setOnClickListener(this);
        birthday_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBirthdayAdapter = new BirthdayAdapter(getActivity(), friendList, 1);
        birthday_list.setAdapter(mBirthdayAdapter);
        birthday_list.setItemAnimator(new DefaultItemAnimator());
        birthday_list.addItemDecoration(new RecycleViewDivider(getActivity(), 1));
        birthday_list.setNestedScrollingEnabled(false);
        //固定为5行的高度
        birthday_list.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                if (getChildCount() > 0) {
                    View firstChild = recycler.getViewForPosition(0);
                    measureChild(firstChild, widthSpec, heightSpec);
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), firstChild.getMeasuredHeight() * 5);
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        mBirthdayAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                if (view.getId() == R.id.user_icon) {
                    Friends friends = friendList.get(postion);
                    lookFriendsYunShi(friends);
                }
            }
        });
        estimate_content.addView(v);
        isFriend=true;
        MemberBirthdayRemindFriendList();
    }

    //月运势
    private void setMonthYunShiContnt(String mTitla) {
        // The title uses the user's name when logged in and a fallback string otherwise. The month
        // data arrives as message 16.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.main_moneth_layout, null);

        month_title = (TextView)ViewUtls.find(v, R.id.month_title);
        month_score = (TextView)ViewUtls.find(v, R.id.month_score);
        month_name = (TextView)ViewUtls.find(v, R.id.month_name);
        month_time = (TextView)ViewUtls.find(v, R.id.month_time);
        unlock_description = (TextView)ViewUtls.find(v, R.id.unlock_description);
        month_details = (TextView)ViewUtls.find(v, R.id.month_details);
        unlock_but = (Button)ViewUtls.find(v, R.id.unlock_but);
        unlock_but.setOnClickListener(this);

        if (UserUtils.isLanded(getActivity())){
            month_title.setText(UserUtils.getUserName(getActivity())+getString(R.string.main_card_text8));
        }else {
            month_title.setText(getString(R.string.xiaoYi)+getString(R.string.main_card_text8));
        }

        estimate_content.addView(v);
        isMonth=true;
        GetMonthLuck(userInfo);
    }

    //获取月运势
    private void GetMonthLuck(String userString) {
        // Sends the user string with the device, member, source and version fields. Without a
        // network it shows a toast and leaves the card as inflated.
        if (CheckNet.isNetworkConnected(getActivity())) {
            Map<String,Object> params=new HashMap<>();
            params.put("userString",userString);
            params.put("deviceId",HttpUtilBySofeIOS.getDeviceId(getActivity()));
            params.put("memberId",HttpUtilBySofeIOS.getMemberId(getActivity()));
            params.put("source","1");
            params.put("version",HttpUtilBySofeIOS.getVersion(getActivity()));
            monthRun=new GetMonthLuckRun(params);
            ThreadPoolManager.getsInstance().execute(monthRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A missing property throws. The exception is caught and logged, and views set before that
     * point keep their new text.
     */
    private void monthParseData(SoapObject result) {
        if (result==null){return;}
        try {
            System.out.println("月运势: "+result.toString());
            String nongLiMonth=result.getProperty("NongLiMonth").toString();
            String score=result.getProperty("Score").toString();
            String scoreName=result.getProperty("ScoreName").toString();
            String termName=result.getProperty("TermName").toString();
            String preTerm=result.getProperty("PreTerm").toString();
            String currentTerm=result.getProperty("CurrentTerm").toString();
            String scoreText=result.getProperty("ScoreText").toString();
            String orderId=result.getProperty("OrderId").toString();
            month_score.setText(score);
            month_name.setText(nongLiMonth+getString(R.string.month1)+"("+scoreName+")"+termName);
            month_time.setText(preTerm+"--"+currentTerm);
            unlock_description.setText(scoreText);
            month_details.setText(scoreText);
            // The unlocked state needs a login and an OrderId that is neither "0" nor empty. Both
            // text views hold the same text, and only their visibility changes.
            if (UserUtils.isLanded(getActivity())&&!orderId.equals("0")&&!orderId.equals("")){
                unlock_description.setVisibility(View.GONE);
                month_details.setVisibility(View.VISIBLE);
                unlock_but.setText(R.string.main_card_text9);
            }else {
                unlock_description.setVisibility(View.VISIBLE);
                month_details.setVisibility(View.GONE);
                unlock_but.setText(R.string.family_lock_text11);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //统计图表
    private void setData(int count, float range) {
        // Creates the first data set if the chart has none; otherwise it replaces the values of
        // data set 0. Each value is Math.random() × range/2 + 50, cast to int. With range 100 that
        // gives integers from 50 to 99.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * (range / 2f)) + 50;
            values.add(new Entry(i, (int) val));
        }

        LineDataSet set1;

        if (car_chart.getData() != null &&
                car_chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) car_chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            car_chart.getData().notifyDataChanged();
            car_chart.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            //线显示样式
            set1.setDrawFilled(false);

            // set the filled area
            set1.setFillAlpha(51);
            set1.setFillColor(ContextCompat.getColor(getActivity(),R.color.bg15));

            //设置线和点颜色
            set1.setColor(ContextCompat.getColor(getActivity(),R.color.line05));
            set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.line04));
            set1.setLineWidth(1);///线宽
            set1.setCircleRadius(5f);//点大小
            set1.setCircleHoleRadius(4f);//圆内部大小
            set1.setDrawCircleHole(true);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(ContextCompat.getColor(getActivity(),R.color.line04));
            data.setValueTextSize(9f);

            // set data
            car_chart.setData(data);
        }
    }

    /**
     * The chart does not respond to touch and animates the X axis over 4000 ms. The Y axis runs
     * from 0 to 100 in steps of 20. The legend, the description and the right axis are turned off.
     */
    private void setMonthChart() {
        car_chart.getDescription().setEnabled(false);
        car_chart.setTouchEnabled(false);
        car_chart.animateX(4000);

        car_chart.setDrawGridBackground(true);
        car_chart.setGridBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));

        setData(10, 100);

//X
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
            @Override public String getFormattedValue(float value, AxisBase axis) {
                // The label is looked up by the x position of each entry, so positions 0–9 show
                // the years written by setScore.
                return quarters[(int) value];
            }
        };
        car_chart.getLegend().setEnabled(false);
        XAxis xAxis = car_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(getActivity(),R.color.bg11));
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextSize(10);
        xAxis.setLabelCount(10,true);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text27));

        String[] yQuarters = new String[] { "","","","","","" };//Y
        IAxisValueFormatter yAxisFormatter = new IAxisValueFormatter() {
            @Override public String getFormattedValue(float value, AxisBase axis) {
                // Maps each Y tick to a slot: 0→0, 20→1, … 100→5, which is why the array has six
                // entries.
                return yQuarters[(int) value / 20];
            }
        };
        YAxis leftAxis = car_chart.getAxisLeft();
        leftAxis.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text27));
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(20f);
        leftAxis.setGridColor(ContextCompat.getColor(getActivity(),R.color.bg11));
        leftAxis.setValueFormatter(yAxisFormatter);

        // 轴线
        leftAxis.setDrawAxisLine(true);
        // 是否绘制网格线
        leftAxis.setDrawGridLines(true);

        //去掉右边Y轴
        YAxis right = car_chart.getAxisRight();
        right.setEnabled(false);
        right.setDrawLabels(false);//隐藏右侧label
        car_chart.invalidate();
    }

    /**
     * The switch handles the fixed ids. After it, the loop compares the id against the five slot
     * ids, so slot clicks are handled even though the switch has no case for them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_Card://添加车运卡片
                startActivity(new Intent(getActivity(), CarSetActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);break;
            case R.id.yunshi_adlayout2://运势右边点击
                startActivity(new Intent(getActivity(), LuckyBagActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.subscription_but:
                login();break;
            case R.id.open_yunshi://开启运势
                MobclickAgent.onEvent(getActivity(), "open_Estimate_yunshi");
                if (UserUtils.isLanded(getActivity())) {
                    startActivity(new Intent(getActivity(), YunShiActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    login();
                }
                break;
            case R.id.ad_image:
                MobclickAgent.onEvent(getActivity(), "open_Estimate_ad");
                String url=SharedPreferencesUtil.getString(getActivity(),"IndexMiddleAdUrl");
                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url_str",url);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);break;
            case R.id.unlock_but:
                /**
                 * 付费
                 */
                if (UserUtils.isLanded(getActivity())) {
                    Intent intent1=new Intent(getActivity(), YunShiActivity.class);
                    intent1.putExtra("set_item",2);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    login();
                }
                break;
            case R.id.estieate_list://算命列表
                startActivity(new Intent(getActivity(), EstieateListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.estimate_layout1://八字排盘
                UserUtils.putUserInfo(getActivity());
                MobclickAgent.onEvent(getActivity(), "card_click1");
                startActivity(new Intent(getActivity(), NewBaZiPaiPanActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.estimate_layout2://贡奉
                MobclickAgent.onEvent(getActivity(), "card_click1");
                int qifuType=SharedPreferencesUtil.getInt2(getActivity(),"open_qifu_type");
                QiFuUtils qiFuUtils=new QiFuUtils(getActivity());
                boolean isDataToGuiRen = qiFuUtils.getIsDataToGuiRen();
                boolean isDataToIncense = qiFuUtils.getIsDataToIncense();
                // Requires isDataToGuiRen, plus either isDataToIncense or a network connection.
                // The stored type 0 opens one screen and -1, 1 or 2 open the other. Any other
                // stored value opens nothing.
                if (isDataToGuiRen && (isDataToIncense || CheckNet.isNetworkConnected(getActivity()))) {
                    switch (qifuType){
                        case 0: startActivity(new Intent(getActivity(), GonFengDao.class).putExtra("isNeedShowTip",true));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);break;
                        case -1:
                        case 1:
                        case 2:
                            startActivity(new Intent(getActivity(), GongFengFo.class).putExtra("isNeedShowTip",true));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);break;
                    }
                } else {
                    CheckNet.showOpenNetwork(getActivity());
                }
                break;
            case R.id.estimate_layout3://占卜
                MobclickAgent.onEvent(getActivity(), "card_click1");
                if (CheckNet.isNetworkConnected(getActivity())) {
                    UserUtils.putUserInfo(getActivity());
                    startActivity(new Intent(getActivity(), GuaRound.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    CheckNet.showOpenNetwork(getActivity());
                }
                break;
            case R.id.estimate_layout4://名格
                MobclickAgent.onEvent(getActivity(), "card_click1");
                if (CheckNet.isNetworkConnected(getActivity())) {
                    UserUtils.putUserInfo(getActivity());
                    startActivity(new Intent(getActivity(), MinggeChooseActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    CheckNet.showOpenNetwork(getActivity());
                }
                break;
            case R.id.graphic_type1://车运图文
                MobclickAgent.onEvent(getActivity(), "card_click2");
                UserUtils.putUserInfo(getActivity(),userInfo);
                startActivity(new Intent(getActivity(), FortuCarResult.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.graphic_type2://红鸾运程
                MobclickAgent.onEvent(getActivity(), "card_click2");
                UserUtils.putUserInfo(getActivity(),userInfo);
                startActivity(new Intent(getActivity(), MarriageResult2Activity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.graphic_type3://船运
                MobclickAgent.onEvent(getActivity(), "card_click2");
                UserUtils.putUserInfo(getActivity(),userInfo);
                startActivity(new Intent(getActivity(), FortuBoatResult.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.commonly_more:
                startActivity(new Intent(getActivity(), EstieateListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);break;
            case R.id.commonly_type1:
                startActivity( 0);break;
            case R.id.commonly_type2:
                startActivity( 1);break;
            case R.id.commonly_type3:
                startActivity( 2);break;
            case R.id.commonly_type4:
                startActivity( 3);break;
            case R.id.commonly_type5:
                startActivity( 4);break;
            case R.id.commonly_type6:
                startActivity( 5);break;
            case R.id.commonly_type7:
                startActivity( 6);break;
            case R.id.commonly_type8:
                startActivity( 7);break;
            case R.id.more_info:
                startActivity(new Intent(getActivity(), InformationActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.yuncheg_edit://车运
                MobclickAgent.onEvent(getActivity(), "open_Estimate_edit");
                if (UserUtils.isLanded(getActivity())) {
                    if (UserUtils.getIsUpdateBazi(getActivity())){
                        Intent intent2=new Intent(getActivity(), Input.class);
                        intent2.putExtra("activityType",3);
                        intent2.putExtra("userInfo",userInfo);
                        intent2.putExtra("index",1);
                        startActivityForResult(intent2,INPUT_DATA);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        Intent  intent3=new Intent(getActivity(), MydataEdit.class);
                        intent3.putExtra("type",3);
                        startActivityForResult(intent3,EDIT_MY_DATA);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }
                }else {
                    UserUtils.putUserInfo(getActivity(),userInfo);
                    Intent intent2=new Intent(getActivity(), Input.class);
                    intent2.putExtra("activityType",3);
                    startActivityForResult(intent2,INPUT_DATA);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                }
                break;
            case R.id.yuncheg_but://车运
                MobclickAgent.onEvent(getActivity(), "card_open_Car");
                SharedPreferences shared = getActivity().getSharedPreferences("shareCar", Context.MODE_PRIVATE);
                String CarYear = shared.getString("CarYear", "2020");//记录上次使用
                // isPay comes from the last setScore. When no score entry was paid, a logged-in
                // user gets the purchase dialog, using packages from the last queryPayNo.
                if (isPay){
                    Intent carIntent=new Intent(getActivity(), FortuCarResult.class);
                    carIntent.putExtra("open_type",1);
                    carIntent.putExtra("nameInfo",userInfo);
                    startActivity(carIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }else {
                    if (UserUtils.isLanded(getActivity())) {
                        showYunChengDialog(packages,CarYear);
                    }else {
                        login();
                    }
                }
                break;
            case R.id.add_family://家人
                MobclickAgent.onEvent(getActivity(), "card_click5");
                if (UserUtils.isLanded(getActivity())) {
                    // Constant.FamilyNumber is set by setFamilyListContent to the number of
                    // families. For example, 20 still allows an add, and 21 shows the limit toast.
                    if (Constant.FamilyNumber<21){//限制家人数量
                        addFriend(1);
                    }else {
                        Toast.makeText(getActivity(), getString(R.string.main_card_text10),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    login();
                }
                break;
            case R.id.add_Friend://添加生日贵人
            case R.id.add_Friend1://添加生日贵人
                MobclickAgent.onEvent(getActivity(), "card_click6");
                if (UserUtils.isLanded(getActivity())){
                    openDialog();
                }else {
                    login();
                }
                break;
            case R.id.open_friendList:
                MobclickAgent.onEvent(getActivity(), "card_click6");
                UserUtils.putUserInfo(getActivity());
                startActivity(new Intent(getActivity(), BirthdayListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);break;
            case R.id.add_guaren://添加贵人
                if (UserUtils.isLanded(getActivity())){
                    addFriend(0);
                }else {
                    login();
                }
                break;
        }
        // A slot index past the end of guiRunList means its data has not arrived, and the click is
        // ignored. Id "0" means an empty slot and opens the add flow; any other Id opens the
        // detail dialog.
        for (int i = 0; i < guaRenid.length; i++) {
            if (v.getId()==guaRenid[i]){
                MobclickAgent.onEvent(getActivity(), "card_click4");
                if (UserUtils.isLanded(getActivity())){
                    if (i>=guiRunList.size()){
                        return;
                    }
                    GuiRun run = guiRunList.get(i);
                    String id = run.getId();
                    if (id.equals("0")){
                        addFriend(0);
                    }else {
                        showGuiRenDescnDialog(run,i);
                    }
                }else {
                    login();
                }
            }
        }
    }

    /**
     * Opens the login screen with type 3 and the same slide-in animation used by the other
     * screens.
     */
    private void login(){
        Intent intent=new Intent(getActivity(),LoginActivity.class);
        intent.putExtra("type",3);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Overload used by the commonly-used entries. Only index 4 checks login; the other indices
     * store the user info before launching.
     */
    private void startActivity(int position){
        MobclickAgent.onEvent(getActivity(), "card_click3");
        if (position==4){
            if (UserUtils.isLanded(getActivity())){
                startActivity(new Intent(getActivity(), classArray[position]));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }else {
                login();
            }
        }else {
            UserUtils.putUserInfo(getActivity());
            startActivity(new Intent(getActivity(), classArray[position]));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }

    /**
     * A logged-in user's string comes from UserUtils. Otherwise it is read from the
     * userInformation preference. If the result is null or empty, the UserUtils default is used,
     * so later requests have a value to send.
     */
    private void getUserInfo() {
        if (UserUtils.isLanded(getActivity())) {
            userInfo = UserUtils.getUserstring(getActivity());
        } else {
            SharedPreferences shared = getActivity().getSharedPreferences("userInformation", Context.MODE_PRIVATE);
            userInfo = shared.getString("userInfo", null);
        }
        if (userInfo == null||userInfo.equals("")) {
            userInfo = UserUtils.getUserInfo(getActivity());
        }
    }


    /**
     * 0 selects the first package and 1 the second. close_but sends it to Payment together with
     * the current price and credit.
     */
    private int payTypeIndex;//预购买类型
    /**
     * Opens with the second package selected. When packages is non-empty, the first package's
     * button is hidden, so only the second can be chosen.
     */
    private void showYunChengDialog(String packages,final String year) {

        payTypeIndex=1;
        price=Constants.CAR_PRICE_2;
        credit=Constants.CAR_CREDIT_2;

        View car_paid_view = getActivity().getLayoutInflater().inflate(
                R.layout.fortu_car_paid_info2, null);
        final RelativeLayout btn_combo1_car = car_paid_view.findViewById(R.id.btn_combo1_car);

        TextView user_bazi = (TextView)ViewUtls.find(car_paid_view, R.id.user_bazi);
        ImageView bazi_edit = (ImageView)ViewUtls.find(car_paid_view, R.id.bazi_edit);

        final ImageView ten_icon = car_paid_view.findViewById(R.id.ten_icon);
        final TextView ten_text = car_paid_view.findViewById(R.id.ten_text);
        final RelativeLayout btn_combo2_car = car_paid_view.findViewById(R.id.btn_combo2_car);
        final ImageView all_icon = car_paid_view.findViewById(R.id.all_icon);
        final TextView all_text = car_paid_view.findViewById(R.id.all_text);
        ImageView car_paid_cancel = car_paid_view.findViewById(R.id.car_paid_cancel);
        Button close_but= car_paid_view.findViewById(R.id.close_but);

        user_bazi.setText(UserUtils.getUserStringToBirth(getActivity()));
        if (packages!=null&&!packages.equals("")){//已购买
            btn_combo1_car.setVisibility(View.GONE);
        }else {
            btn_combo1_car.setVisibility(View.VISIBLE);
        }

        final Dialog mDialog = new Dialog(getActivity(), R.style.car_order_dialog);
        mDialog.setContentView(car_paid_view);
        mDialog.show();
        car_paid_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        bazi_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (UserUtils.getIsUpdateBazi(getActivity())){
                    Intent intent2=new Intent(getActivity(), Input.class);
                    intent2.putExtra("activityType",3);
                    intent2.putExtra("userInfo",userInfo);
                    startActivityForResult(intent2,INPUT_DATA);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                }else {
                    Intent  intent3=new Intent(getActivity(), MydataEdit.class);
                    intent3.putExtra("type",3);
                    startActivityForResult(intent3,EDIT_MY_DATA);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                }
            }
        });

        btn_combo1_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each toggle acts only when it changes the selection. It updates payTypeIndex,
                // price and credit together and swaps the highlight between the two buttons.
                if (payTypeIndex == 1) {
                    payTypeIndex = 0;
                    credit=Constants.CAR_CREDIT_1;
                    price=Constants.CAR_PRICE_1;
                    btn_combo1_car.setBackgroundResource(R.drawable.background67_selector);
                    ten_icon.setBackgroundResource(R.mipmap.sydc_choose1);
                    ten_text.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text30));

                    btn_combo2_car.setBackgroundResource(R.drawable.background66_selector);
                    all_icon.setBackgroundResource(R.mipmap.sydc_choose2);
                    all_text.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text25));
                }
                MobclickAgent.onEvent(getActivity(), "main_car_buyTenYears");
            }
        });
        btn_combo2_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (payTypeIndex == 0) {
                    payTypeIndex = 1;
                    price=Constants.CAR_PRICE_2;
                    credit=Constants.CAR_CREDIT_2;
                    btn_combo2_car.setBackgroundResource(R.drawable.background67_selector);
                    all_icon.setBackgroundResource(R.mipmap.sydc_choose1);
                    all_text.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text30));

                    btn_combo1_car.setBackgroundResource(R.drawable.background66_selector);
                    ten_icon.setBackgroundResource(R.mipmap.sydc_choose2);
                    ten_text.setTextColor(ContextCompat.getColor(getActivity(),R.color.Text25));
                }
                MobclickAgent.onEvent(getActivity(), "main_car_buyEightyYears");
            }
        });
        close_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLanded(getActivity())) {
                    if (CheckNet.isNetworkConnected(getActivity())) {
                        Intent intent = new Intent(getActivity(), Payment.class);
                        intent.putExtra("userString", userInfo);
                        intent.putExtra("payType", payTypeIndex);
                        intent.putExtra("carYear", year);
                        intent.putExtra("payCredit",credit);
                        intent.putExtra("payPrice",price);
                        // Request code 0 matches none of the codes onActivityResult checks. The
                        // dialog is dismissed whichever branch runs.
                        startActivityForResult(intent, 0);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    } else {
                        CheckNet.showOpenNetwork(getActivity());
                    }
                } else {
                    login();
                }
                mDialog.dismiss();
            }
        });
    }


    /**
     * openType 1 always opens InviteFriends. Otherwise the first call opens InviteContacts and
     * sets open_invite_contacts, and later calls open InviteFriends.
     */
    private void addFriend(int openType) {
        if (UserUtils.isLanded(getActivity())) {
            Intent intent = new Intent();
            if (openType == 1) {
                intent.setClass(getActivity(), InviteFriends.class);
            } else {
                int isDialog = SharedPreferencesUtil.getInt(getActivity(), "open_invite_contacts");
                if (isDialog > 0) {
                    intent.setClass(getActivity(), InviteFriends.class);
                } else {
                    intent.setClass(getActivity(), InviteContacts.class);
                    SharedPreferencesUtil.putInt(getActivity(), "open_invite_contacts", 1);
                }
            }
            intent.putExtra("open_type", openType);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else {
            login();
        }
    }

    /**
     * The icon is chosen by slot index. Every "XXX" in the description is replaced with the
     * friend's name through replaceAll. The share button only records an analytics event.
     */
    private void showGuiRenDescnDialog(final GuiRun mGuiRun, final int itme) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.gui_run_diaolg, null);
        ImageView gui_run_icon= (ImageView)v.findViewById(R.id.gui_run_icon);//icon
        ImageView close_icon = (ImageView)v.findViewById(R.id.close_icon);//关闭
        TextView gui_run_name = (TextView)v.findViewById(R.id.gui_run_name);//贵人类型
        TextView friend_name = (TextView)v.findViewById(R.id.friend_name);//朋友名称
        TextView gui_run_descn = (TextView)v.findViewById(R.id.gui_run_descn);//内容
        TextView look_gui_ren = (TextView)v.findViewById(R.id.look_gui_ren);//查看贵人
        Button gui_ren_share = (Button)v.findViewById(R.id.gui_ren_share);//分享

        look_gui_ren.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        look_gui_ren.getPaint().setAntiAlias(true);
        gui_run_icon.setBackgroundResource(guiRenImgId3[itme]);
        gui_run_name.setText(getString(R.string.ok)+mGuiRun.getGuiRenName());
        friend_name.setText(mGuiRun.getName());
        String name=mGuiRun.getName();
        gui_run_descn.setText("      "+mGuiRun.getDescn().replaceAll("XXX",name));

        final Dialog mDialog = new Dialog(getActivity(), R.style.car_order_dialog);
        mDialog.setContentView(v);
        mDialog.show();

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        look_gui_ren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookFriendsYunShi(mGuiRun);
            }
        });
        gui_ren_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "connectionGuiRun");
            }
        });
    }
    //查看好友运势
    private void lookFriendsYunShi(GuiRun mGuiRun) {
        // The Id string is parsed with Integer.parseInt, which throws NumberFormatException for
        // non-numeric text. Callers reach this only for slots whose Id is not "0".
        int id=Integer.parseInt(mGuiRun.getId());
        Intent intent = new Intent(getActivity(), FriendsYunShi.class);
        intent.putExtra("user_id",id);
        intent.putExtra("friend_UserString",mGuiRun.getUserString());
        intent.putExtra("friend_Avatar",mGuiRun.getAvatar());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
    }
    //查看好友运势
    private void lookFriendsYunShi(Friends mFriends) {
        // Same target screen as the GuiRun overload, but the friend's id is passed as Friends
        // stores it, with no parsing.
        Intent intent = new Intent(getActivity(), FriendsYunShi.class);
        intent.putExtra("user_id",mFriends.getId());
        intent.putExtra("friend_UserString",mFriends.getUserString());
        intent.putExtra("friend_Avatar",mFriends.getAvatar());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
    }

    /**
     * Choice 1 opens the picker and choice 2 the manual form, both for a result. onActivityResult
     * sends the returned RenjiBean through FriendAdd. Without a network, each choice only shows a
     * toast.
     */
    private void openDialog() {
        AddFriendDialog chooseDialog = new AddFriendDialog(getActivity(), new AddFriendDialog.MyAddFriendDilogInterface() {
            @Override
            public void selectButton(Dialog mDialog,int id) {
                mDialog.dismiss();
                switch (id){
                    case 1:
                        if (CheckNet.isNetworkConnected(getActivity())) {
                            Intent intent=new Intent(getActivity(),FriendChooseActivity.class);
                            startActivityForResult(intent,DATA_FROM_BAZIKU);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                        }else {
                            ToastUtil.showShortToast(getString(R.string.main_card_text11));
                        }
                        break;
                    case 2:
                        if (CheckNet.isNetworkConnected(getActivity())) {
                            Intent intent=new Intent(getActivity(),ManualAddFriendActivity.class);
                            intent.putExtra("edit",false);
                            startActivityForResult(intent,ADD_DATA_MANUAL);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                        }else {
                            ToastUtil.showShortToast(getString(R.string.main_card_text11));
                        }
                        break;
                }
            }
        });
        chooseDialog.show();
    }

    /**
     * 旋转
     */
    private void startRotate() {
        // The first call creates a 30 000 ms linear rotation that repeats forever. Later calls
        // resume the existing animator. stopSetAnimate clears the field, so the next call builds a
        // new one.
        try {
            if (rotation==null){
                rotation = ObjectAnimator.ofFloat(teacher_icon, "rotation", 0.0f,
                        360.0f);
                rotation.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                rotation.setDuration((long) 10000 * 3);// 设置动画时间
                rotation.setRepeatCount(Animation.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.start();
            }else {
                rotation.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing if no rotation has been created yet.
     */
    private void rotatePause(){
        if (rotation!=null){
            rotation.pause();
        }
    }


    /**
     * Strings ask for a reload of the month card, of every card after a user-string change, or of
     * the car card if present. A GifEvent is forwarded as message GIF, so decoding and view
     * updates run on the handler's thread rather than the thread that posted the event.
     */
    @Subscribe
    public void onEvent(Object o) {
        if (o instanceof String) {
            String string = (String) o;
            if ("com.talvirio.overseas.unlock.monthluck".equals(string)) {
                GetMonthLuck(userInfo);
            }else if ("com.talvirio.overseas.UP_USERSTRING".equals(string)){
                upBaziData();
            }else if ("com.talvirio.overseas.ispay_Car".equals(string)){
                if (isCar){
                    upCarGetData();
                }
            }
        }else if (o instanceof GifEvent){
            Message message=handler.obtainMessage(GIF);
            message.obj=o;
            handler.sendMessage(message);
        }
    }

    /**
     * Key 0 fills the top advert. Any other key fills each queued advert whose tag equals it.
     * Bytes that fail to decode throw IOException, which is logged, and the views stay hidden.
     */
    private void setGifImage(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof GifEvent) {
            byte[] data =((GifEvent) obj).data;
            try {
                GifDrawable gifDrawable = new GifDrawable(data);
                if (((GifEvent) obj).type==0){//广告位
                    yunshi_adlayout2.setImageDrawable(gifDrawable);
                    yunshi_adlayout2.setVisibility(View.VISIBLE);
                }else {
                    for (int i = 0; i < gifAdImageviews.size(); i++) {
                        GifImageView gifImageView=gifAdImageviews.get(i);
                        int type = (int) gifImageView.getTag();
                        if (((GifEvent) obj).type==type){
                            gifImageView.setImageDrawable(gifDrawable);
                            gifImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The result arrives as message 1 and is parsed by parseData.
     */
    private void GetTodayLuck(String userString) {
        if (CheckNet.isNetworkConnected(getActivity())) {
            Map<String,Object> params=new HashMap<>();
            params.put("userString",userString);
            params.put("deviceId",HttpUtilBySofeIOS.getDeviceId(getActivity()));
            params.put("memberId",HttpUtilBySofeIOS.getMemberId(getActivity()));
            params.put("source","1");
            params.put("version",HttpUtilBySofeIOS.getVersion(getActivity()));
            luckRun=new LuckByDeviceRun(params);
            ThreadPoolManager.getsInstance().execute(luckRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    //月运势
    class GetMonthLuckRun implements Runnable{
        /**
         * Runs on the pool thread and posts the SoapObject, or null, as message 16.
         */
        Map<String,Object> params;

        GetMonthLuckRun(Map<String, Object> params) {
            this.params = params;
        }
        @Override
        public void run() {
            SoapObject dataObject = HttpUtilBySofeIOS.GetData(HttpUtilBySofeIOS.GET_MONTH_LUCK_FOR_APP_INDEX,params);
            Message msg = handler.obtainMessage();
            msg.obj = dataObject;
            msg.what = 16;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts the daily-luck SoapObject, or null, as message 1.
     */
    class LuckByDeviceRun implements Runnable{
        Map<String,Object> params;

        LuckByDeviceRun(Map<String, Object> params) {
            this.params = params;
        }
        @Override
        public void run() {
            SoapObject dataObject = HttpUtilBySofeIOS.GetData("GetTodayLuck201811ForTraditional",params);
            Message msg = handler.obtainMessage();
            msg.obj = dataObject;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Fills the score and description. A missing property is caught and logged, leaving any text
     * already set.
     */
    private void parseData(SoapObject result) {
        if (result==null){return;}
        try {
            System.out.println("运势: "+result.toString());
            String score=result.getProperty("Score").toString();
            luck_score.setText(score);
            String luckStr=result.getProperty("LuckStr").toString();
            luck_str.setText("        "+luckStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取车运
    private void getFreeCar(String userInfo, String startYear) {
        // Shows the host's progress indicator before starting the request. parseCarData hides it
        // again when message 2 is handled.
        if (CheckNet.isNetworkConnected(getActivity())) {
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            carRun=new GetFreeCarRun(userInfo,startYear);
            ThreadPoolManager.getsInstance().execute(carRun);
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }
    //获取付费车运
    private void getPayFreeCar(String startYear) {
        // Uses mPayNo from the last queryPayNo. The result arrives as message 33 and is parsed by
        // carParseData.
        if (CheckNet.isNetworkConnected(getActivity())) {
            XiYongManage xiYongManage=new XiYongManage(getActivity());
            String wuXiong = xiYongManage.queryWuXiong(userInfo);
            xiYongManage.closeDb();
            carPayRun=new GetPayCarForIndexDeviceRun(mPayNo,startYear);
            ThreadPoolManager.getsInstance().execute(carPayRun);
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }

    //获取车运
    class GetFreeCarRun implements Runnable {
        /**
         * This userInfo field shadows the fragment's field, so the value captured at creation is
         * used even if the fragment's userInfo changes later.
         */
        private String userInfo;
        private String startYear;

        GetFreeCarRun(String userInfo, String startYear) {
            this.userInfo = userInfo;
            this.startYear = startYear;
        }

        @Override
        public void run() {
            XiYongManage xiYongManage=new XiYongManage(getActivity());
            String wuXiong = xiYongManage.queryWuXiong(userInfo);
            xiYongManage.closeDb();
            if (wuXiong==null){
                wuXiong="";
            }
            String message= WebServiceData.GetFreeCarForIndexDevice(getActivity(),userInfo,wuXiong,startYear);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result",message);
            msg.setData(bundle);
            msg.what=2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Status defaults to -1 when missing, and that value matches no branch, so the views stay as
     * they were. Status 1 shows the card and refills both lists. isPay is reset before setScore
     * recomputes it. Status 0 and 2 hide the card with different texts.
     */
    private void parseCarData(String result) {
        if (result==null){
            try {
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            } catch (Exception e) {}
            return;
        }
        try {
            JSONObject jsonObject=new JSONObject(result);
            System.out.println(result);
            int Status=jsonObject.optInt("Status",-1);
            if (Status==1){
                yuncheg_but.setVisibility(View.VISIBLE);
                yuncheg_recyclerView1.setVisibility(View.VISIBLE);
                linechart_layout.setVisibility(View.VISIBLE);

                carList.clear();
                JSONArray jsonArray=jsonObject.optJSONArray("DaYunList");
                if (jsonArray!=null&&jsonArray.length()>0){
                    Gson gson=new Gson();
                    Type type = new TypeToken<List<CarYearBase>>() {}.getType();
                    List<CarYearBase> dayYunList = gson.fromJson(jsonArray.toString(), type);
                    carList.addAll(dayYunList);
                }
                carScoreList.clear();
                // Reset here so a response without a CarList leaves isPay false, and the button
                // then opens the purchase dialog.
                isPay=false;
                JSONArray jsonArray1=jsonObject.optJSONArray("CarList");
                if (jsonArray1!=null&&jsonArray1.length()>0){
                    Gson gson=new Gson();
                    Type type = new TypeToken<List<CarScoreBase>>() {}.getType();
                    List<CarScoreBase> carList = gson.fromJson(jsonArray1.toString(), type);
                    if (carList.size()>0){
                        carScoreList.addAll(carList);
                    }
                    setScore(carList);
                }
                carYearAdapter.notifyDataSetChanged();
            }else if (Status==0){
                yuncheg_content.setText(R.string.main_card_text12);
                yuncheg_recyclerView1.setVisibility(View.GONE);
                linechart_layout.setVisibility(View.GONE);
                yuncheg_but.setVisibility(View.GONE);
            }else if (Status==2){
                yuncheg_content.setText(R.string.main_card_text13);
                yuncheg_recyclerView1.setVisibility(View.GONE);
                linechart_layout.setVisibility(View.GONE);
                yuncheg_but.setVisibility(View.GONE);
            }
            if (mListener!=null){
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            }
        } catch (JSONException e) {

        }
    }


    //获取付费车运
    class GetPayCarForIndexDeviceRun implements Runnable {
        /**
         * The result is posted as message 33 with the response under "result". The element lookup
         * uses the fragment's current userInfo.
         */
        private String payNo;
        private String startYear;

        GetPayCarForIndexDeviceRun(String payNo, String startYear) {
            this.payNo = payNo;
            this.startYear = startYear;
        }

        @Override
        public void run() {
            XiYongManage xiYongManage=new XiYongManage(getActivity());
            String wuXiong = xiYongManage.queryWuXiong(userInfo);
            xiYongManage.closeDb();
            if (wuXiong==null){
                wuXiong="";
            }
            String message= WebServiceData.GetPayCarForIndex(getActivity(),payNo,wuXiong,startYear);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result",message);
            msg.setData(bundle);
            msg.what=33;
            handler.sendMessage(msg);
        }
    }

    /**
     * Unlike parseCarData, a missing Status defaults to 0 here and goes to the "0" branch. Status
     * 1 refills the year and score lists and redraws the chart from carScoreList, but does not
     * change the card's visibility.
     */
    private void carParseData(String result) {
        if (result==null){
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            System.out.println("运程车: "+result.toString());
            JSONObject jsonObject=new JSONObject(result);
            int Status=jsonObject.optInt("Status",0);
            if (Status==1){
                JSONArray jsonArray=jsonObject.optJSONArray("DaYunList");
                carList.clear();
                if (jsonArray!=null&&jsonArray.length()>0){
                    Gson gson=new Gson();
                    Type type = new TypeToken<List<CarYearBase>>() {}.getType();
                    List<CarYearBase> dayYunList = gson.fromJson(jsonArray.toString(), type);
                    carList.addAll(dayYunList);
                }
                carYearAdapter.notifyDataSetChanged();
                carScoreList.clear();
                isPay=false;
                JSONArray jsonArray1=jsonObject.optJSONArray("CarList");
                if (jsonArray1!=null&&jsonArray1.length()>0){
                    Gson gson=new Gson();
                    Type type = new TypeToken<List<CarScoreBase>>() {}.getType();
                    List<CarScoreBase> carList = gson.fromJson(jsonArray1.toString(), type);
                    if (carList.size()>0){
                        carScoreList.addAll(carList);
                    }
                    setScore(carScoreList);
                }
                carYearAdapter.notifyDataSetChanged();
            }else if (Status==0){
                yuncheg_content.setText(R.string.main_card_text12);
                yuncheg_recyclerView1.setVisibility(View.GONE);
                linechart_layout.setVisibility(View.GONE);
                yuncheg_but.setVisibility(View.GONE);
            }else if (Status==2){
                yuncheg_content.setText(R.string.main_card_text13);
                yuncheg_recyclerView1.setVisibility(View.GONE);
                linechart_layout.setVisibility(View.GONE);
                yuncheg_but.setVisibility(View.GONE);
            }
            if (mListener!=null){
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any score entry in the last parse was paid. yuncheg_but uses it to choose between
     * the result screen and the purchase dialog.
     */
    boolean isPay=false;
    /**
     * Entry x is the list position and y is the score. Only the first ten entries get year labels.
     * For example, three scores label positions 0–2, and positions 3–9 stay blank. The button text
     * follows isPay.
     */
    private void setScore(List<CarScoreBase> carList) {
        for (int i = 0; i < quarters.length; i++) {
            quarters[i]="";
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            CarScoreBase base=carList.get(i);
            values.add(new Entry(i, base.getScore()));
            if (i<quarters.length){
                quarters[i]=base.getYear();
            }

            if (base.isPay()){
                isPay=true;
            }
        }
        LineData cardata = car_chart.getData();
        LineDataSet dataSets = (LineDataSet) cardata.getDataSetByIndex(0);
        dataSets.setValues(values);
        cardata.notifyDataChanged();
        car_chart.notifyDataSetChanged();
        car_chart.invalidate();

        if (isPay){
            yuncheg_but.setText(R.string.main_luck_text10);
        }else {
            yuncheg_but.setText(R.string.main_card_text14);
        }
    }

    /**
     * Called by CarYearSelectAdapter. It stores the selected position so that a click on the same
     * year is ignored, shows the text for that year, and scrolls to it.
     */
    @Override
    public void upCarData(int position,String result) {//车运布局切换
        selectYearItem=position;
        yuncheg_content.setText("    "+result);
        yuncheg_recyclerView1.smoothScrollToPosition(selectYearItem);
    }


    /**
     * Returns silently when the user is logged out. The result arrives as message 5.
     */
    public void getFamilyData(String userInfo) {
        if (!UserUtils.isLanded(getActivity())){return;}
        if (CheckNet.isNetworkConnected(getActivity())) {
            Map<String, Object> params = new HashMap<>();
            params.put("userString", userInfo);
            params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(getActivity()));
            params.put("memberId", HttpUtilBySofeIOS.getMemberId(getActivity()));
            params.put("source", "1");
            params.put("version", HttpUtilBySofeIOS.getVersion(getActivity()));
            familyRun=new FamilyBlockRun(params);
            ThreadPoolManager.getsInstance().execute(familyRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each family's avatar is given a base path unless it is empty, is the "anyType{}" text a
     * SoapObject prints for an empty value, or already starts with http. Any failure stops parsing
     * midway and is logged. An empty AppFamilyList shows the empty layout.
     */
    private void familyParseData(SoapObject result) {
        if (result==null){return;}
        try {
            System.out.println("家人: "+result.toString());
            SoapObject appFamilyList= (SoapObject) result.getProperty("AppFamilyList");
            if (appFamilyList.getPropertyCount()>0){
                family_layout1.setVisibility(View.GONE);
                family_layout2.setVisibility(View.VISIBLE);
                mFamilyList.clear();
                for (int i=0;i<appFamilyList.getPropertyCount();i++){
                    SoapObject familyObject = (SoapObject) appFamilyList.getProperty(i);
                    Family mFamily=new Family();
                    mFamily.setId(Integer.parseInt(familyObject.getProperty("Id").toString()));
                    mFamily.setName(familyObject.getProperty("Name").toString());
                    String avatar=familyObject.getProperty("Avatar").toString();
                    if (!avatar.equals("")&&!avatar.equals("anyType{}")&&!avatar.startsWith("http")) {//头像
                        avatar = "http://wap.fortune.example/images/user/"+avatar;
                    }
                    mFamily.setAvatar(avatar);
                    mFamily.setUserString(familyObject.getProperty("UserString").toString());
                    mFamily.setScore(familyObject.getProperty("Score").toString());//评分
                    mFamily.setMonthName(familyObject.getProperty("MonthName").toString());
                    String cycle=familyObject.getProperty("Cycle").toString();
                    mFamily.setCycle(cycle);
                    mFamily.setWarn(familyObject.getProperty("Warn").toString());
                    mFamily.setSwingText(familyObject.getProperty("SwingText").toString());
                    mFamily.setWuXing(familyObject.getProperty("WuXing").toString());
                    mFamily.setQiYun(Boolean.parseBoolean(familyObject.getProperty("QiYun").toString()));
                    mFamily.setPassYun(Boolean.parseBoolean(familyObject.getProperty("PassYun").toString()));
                    String qiyunStr=familyObject.getProperty("QiYunStr").toString();
                    mFamily.setStatus(familyObject.getProperty("Status").toString());
                    mFamily.setQiYunStr(qiyunStr);
                    mFamily.setIsFree(Integer.parseInt(familyObject.getProperty("IsFree").toString()));
                    String nameLIMonth=familyObject.getProperty("NongLiMonth").toString();
                    mFamily.setNongLiMonth(nameLIMonth);
                    // Recomputed for each family, so the value that reaches every page is built
                    // from the last family parsed.
                    monthDate=nameLIMonth+"("+cycle+")";
                    mFamily.setIsLock(Integer.parseInt(familyObject.getProperty("IsLock").toString()));
                    mFamily.setEditCount(Integer.parseInt(familyObject.getProperty("EditCount").toString()));
                    mFamily.setStartDate(familyObject.getProperty("StartDate").toString());
                    SoapObject jiXiongShenList= (SoapObject) familyObject.getProperty("FamilyJiXiongShenList");
                    List<YSXingSheng> ysXingShengList=new ArrayList<>();
                    for (int j=0;j<jiXiongShenList.getPropertyCount();j++){
                        SoapObject jixiongObject = (SoapObject) jiXiongShenList.getProperty(j);
                        YSXingSheng ysXingSheng=new YSXingSheng();
                        ysXingSheng.setIndex(Integer.parseInt(jixiongObject.getProperty("Index").toString()));
                        ysXingSheng.setJiShen(Boolean.parseBoolean(jixiongObject.getProperty("IsJiShen").toString()));
                        ysXingShengList.add(ysXingSheng);
                    }
                    mFamily.setList(ysXingShengList);
                    mFamilyList.add(mFamily);
                }
                SoapObject payFamilyMonthList= (SoapObject) result.getProperty("PayFamilyMonthList");//权限
                // The pay list is replaced only when the response has entries. An empty list keeps
                // whatever the last response held.
                if (payFamilyMonthList.getPropertyCount()>0){
                    monthPayList.clear();
                    for (int i=0;i<payFamilyMonthList.getPropertyCount();i++){
                        MonthPayData monthPayData=new MonthPayData();
                        SoapObject monthObject= (SoapObject) payFamilyMonthList.getProperty(i);
                        monthPayData.setType(Integer.parseInt(monthObject.getProperty("Type").toString()));
                        monthPayData.setCredit(Integer.parseInt(monthObject.getProperty("Credit").toString()));
                        monthPayData.setCycle(monthObject.getProperty("Cycle").toString());
                        monthPayData.setEndDate(monthObject.getProperty("EndDate").toString());
                        monthPayData.setCanBuy(Boolean.parseBoolean(monthObject.getProperty("CanBuy").toString()));
                        monthPayList.add(monthPayData);
                    }
                }
                setFamilyListContent();
            }else {
                family_layout1.setVisibility(View.VISIBLE);
                family_layout2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one page fragment for each family, redraws the dots, and attaches a new adapter that
     * uses the child fragment manager. familPosition is restored if it is greater than 0.
     */
    private void setFamilyListContent() {
        Constant.FamilyNumber =mFamilyList.size();
        familyList=new ArrayList<>();
        for (int i = 0; i < mFamilyList.size(); i++) {
            Family mFamily = mFamilyList.get(i);
            familyList.add(MainFamilyFragment.newInstance(mFamily,monthDate,monthPayList));//个人
        }
        loadPositionImage(familyList.size());
        manager=getChildFragmentManager();
        familAdapter=new MyFamilyAdapter(manager);
        family_content.setAdapter(familAdapter);
        // Keeps up to three pages on each side of the current page alive, so pages are not
        // recreated while swiping.
        family_content.setOffscreenPageLimit(3);
        if (familPosition>0){
            family_content.setCurrentItem(familPosition);
        }
        family_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                familPosition=i;
                changePositionImage(familyList.size(), i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * Adds one dot per page with 10 px padding. Dot 0 starts selected, matching the pager's first
     * page.
     */
    protected void loadPositionImage(int count) {
        page_prompt.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView prompt = new ImageView(getActivity());
            prompt.setPadding(10, 10, 10, 10);
            if (i == 0) {
                prompt.setImageResource(R.mipmap.friend_point01);
            } else {
                prompt.setImageResource(R.mipmap.friend_point02);
            }
            page_prompt.addView(prompt);
        }
    }

    /*切换图样*/
    public void changePositionImage(int count, int aPos) {
        // Expects page_prompt to hold at least count dots, as loadPositionImage creates. The dot
        // at aPos is marked selected and every other dot is cleared.
        for (int i = 0; i < count; i++) {
            ImageView prompt = (ImageView) page_prompt.getChildAt(i);
            if (i != aPos) {
                prompt.setImageResource(R.mipmap.friend_point02);
            } else {
                prompt.setImageResource(R.mipmap.friend_point01);
            }
        }
    }



    /**
     * Reads familyList at call time, so a new list needs a new adapter or a change notification.
     */
    public class MyFamilyAdapter extends FragmentStatePagerAdapter {
        public MyFamilyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int postion) {
            return familyList.get(postion);
        }

        @Override
        public int getCount() {
            return familyList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            return super.instantiateItem(viewGroup, i);
        }
    }

    /**
     * Posts the family SoapObject, or null, as message 5.
     */
    class FamilyBlockRun implements Runnable{
        Map<String,Object> params;

        FamilyBlockRun(Map<String, Object> params) {
            this.params = params;
        }
        @Override
        public void run() {
            SoapObject dataObject = HttpUtilBySofeIOS.GetData("FamilyBlockForTraditional",params);
            Message msg = handler.obtainMessage();
            msg.obj = dataObject;
            msg.what = 5;
            handler.sendMessage(msg);
        }
    }

    //本周贵人
    private void WeekGuiRenBlock(String userString) {
        // The slot data arrives as message 4. Without a network it shows a toast and the slots
        // keep their inflated images.
        if (CheckNet.isNetworkConnected(getActivity())) {
            Map<String,Object> params=new HashMap<>();
            params.put("userString",userString);
            params.put("deviceId",HttpUtilBySofeIOS.getDeviceId(getActivity()));
            params.put("memberId",HttpUtilBySofeIOS.getMemberId(getActivity()));
            params.put("source","1");
            params.put("version",HttpUtilBySofeIOS.getVersion(getActivity()));
            guiRenRun=new WeekGuiRenBlockRun(params);
            ThreadPoolManager.getsInstance().execute(guiRenRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the slot SoapObject, or null, as message 4.
     */
    class WeekGuiRenBlockRun implements Runnable{
        Map<String,Object> params;

        WeekGuiRenBlockRun(Map<String, Object> params) {
            this.params = params;
        }
        @Override
        public void run() {
            SoapObject dataObject = HttpUtilBySofeIOS.GetData("WeekGuiRenBlockForTraditional",params);
            Message msg = handler.obtainMessage();
            msg.obj = dataObject;
            msg.what = 4;
            handler.sendMessage(msg);
        }
    }


    //获取资讯
    class GetNesDataRun implements Runnable{
        /**
         * Posts the article response string under "result" as message 3.
         */
        @Override
        public void run() {
            String weatherData = WebServiceInfoData.GetAppArticleList(1,2,0);
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result",weatherData);
            msg.setData(bundle);
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }
    /**
     * A null result sends message 2 with an empty bundle. The handler passes null to parseCarData,
     * whose only effect is then to hide the progress indicator. A missing listBase or adBase
     * throws, and the exception is caught and logged.
     */
    private void newsParseData(String result) {
        if (result==null){
            handler.sendEmptyMessage(2);
            return;
        }
        try {
            System.out.println(result);
            JSONObject jsonObject=new JSONObject(result);
            JSONArray jsonArray=jsonObject.optJSONArray("listBase");
            if (jsonArray.length()>0){
                Gson gson=new Gson();
                Type type = new TypeToken<List<InfoBean>>() {}.getType();
                List<InfoBean> infoList = gson.fromJson(jsonArray.toString(), type);
                setInfoContext(infoList);
            }

            JSONObject jsonObject2=jsonObject.optJSONObject("adBase");
            final String ImageTypes=jsonObject2.optString("Type");
            final String ImageDetails=jsonObject2.optString("Detail");
            String Images=jsonObject2.optString("Image");
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showStubImage(R.mipmap.mall_cbg)//加载中图、
                    .showImageForEmptyUri(R.mipmap.mall_cbg)
                    .showImageOnFail(R.mipmap.mall_cbg)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
            ImageLoader.getInstance().displayImage(Images.toString(),info_list_top_image,options);
            info_list_top_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "yunShiInformationTop");
                    // The banner's Type selects the action: "News" opens the article with Detail
                    // as its id, "Link" opens Detail as a URI with ACTION_VIEW, and "Expert" or
                    // any other value does nothing.
                    if (ImageTypes.equals("News")){
                        Intent intent=new Intent(getActivity(), InformationText.class);
                        intent.putExtra("target_id",ImageDetails);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_sotpt);
                    }else if (ImageTypes.equals("Expert")){

                    }else if (ImageTypes.equals("Link")){
                        Intent intent= new Intent("android.intent.action.VIEW", Uri.parse(ImageDetails));
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the article rows from scratch. A thumbnail is requested only when the path is
     * non-empty. Each row's click records an analytics event named with the row index and opens
     * the article by its id.
     */
    private void setInfoContext(final List<InfoBean> infoList) {
        info_list_content.removeAllViews();
        DisplayImageOptions build = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ex_icon_coffe)
                .showImageForEmptyUri(R.mipmap.ex_icon_coffe)
                .showImageOnFail(R.mipmap.ex_icon_coffe)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        for (int i = 0; i < infoList.size(); i++) {
            View v= LayoutInflater.from(getActivity()).inflate(R.layout.info_list_item_mina, null);
            ImageView info_list_item_image=(ImageView)v.findViewById(R.id.info_list_item_image);
            TextView info_list_name=(TextView)v.findViewById(R.id.info_list_name);
            TextView info_list_summary=(TextView)v.findViewById(R.id.info_list_summary);
            TextView info_list_Comment=(TextView)v.findViewById(R.id.info_list_Comment);
            final InfoBean mInfoBean=infoList.get(i);
            info_list_name.setText(mInfoBean.getTitle());
            if (mInfoBean.getThumbImage()!=null&&!mInfoBean.getThumbImage().equals("")){
                ImageLoader.getInstance().displayImage("http://admin.fortune.example/Content/Images"+mInfoBean.getThumbImage(),info_list_item_image,build);
            }
            info_list_summary.setText(mInfoBean.getDescr());
            info_list_Comment.setText(mInfoBean.getComment()+"评");
            final int index=i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "yunShiInformation"+index);
                    Intent intent=new Intent(getActivity(), InformationText.class);
                    intent.putExtra("target_id",mInfoBean.getArticleId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_sotpt);
                }
            });

            info_list_content.addView(v);
        }
    }



    //接口数据
    Handler handler=new Handler(){
        // This no-argument Handler binds to the looper of the thread that constructs the fragment,
        // so every parse method below runs there. Codes: 9 header, 1 daily luck, 2 free car, 33
        // paid car, 3 articles, 4 slots, 5 family, 6 add friend, 7 friend list, 8 user update, 16
        // month, GIF advert bytes.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9://运势内容
                    setYunShiContent();
                    break;
                case 1:
                    SoapObject dataObject = (SoapObject) msg.obj;
                    parseData(dataObject);
                    break;
                case 2://免费车运
                    Bundle bundle2 = msg.getData();
                    String carResult = bundle2.getString("result");
                    parseCarData(carResult);
                    break;
                case 33://付费刷新车运
                    Bundle carbundle2 = msg.getData();
                    String carResult2 = carbundle2.getString("result");
                    carParseData(carResult2);
                    break;
                case 3://资讯
                    Bundle bundle = msg.getData();
                    String newResult = bundle.getString("result");
                    newsParseData(newResult);
                    break;
                case 4://贵人
                    SoapObject dataObject2 = (SoapObject) msg.obj;
                    guiRenParseData(dataObject2);
                    break;
                case 5://家人
                    SoapObject dataObject5 = (SoapObject) msg.obj;
                    familyParseData(dataObject5);
                    break;
                case 6:
                    Bundle bundle3 = msg.getData();
                    String addFamily = bundle3.getString("result");
                    addFamilyParseData(addFamily);
                    break;
                case 7:
                    Bundle bundle4 = msg.getData();
                    String friendListaa = bundle4.getString("result");
                    familyListParseData(friendListaa);
                    break;
                case 8:
                    Bundle bundle5 = msg.getData();
                    String updataB = bundle5.getString("result");
                    String userString=bundle5.getString("userString");
                    userDataParseData(updataB,userString);
                    break;
                case 16:
                    SoapObject monthObject = (SoapObject) msg.obj;
                    monthParseData(monthObject);
                    break;
                case GIF:
                    setGifImage(msg);
                    break;
            }
        }
    };

    /**
     * Reads the five slots in a fixed order that matches the index order of the slot views and
     * image arrays. If any slot fails to parse, the list is left partly filled and the slot images
     * are not updated.
     */
    private void guiRenParseData(SoapObject result) {
        if (result==null){return;}
        try {
            System.out.println("贵人: "+result.toString());
            guiRunList.clear();
            SoapObject BangFu= (SoapObject) result.getProperty("BangFu");
            guiRunList.add(analysisGuiRun(BangFu));
            SoapObject ZhuanYun= (SoapObject) result.getProperty("ZhuanYun");
            guiRunList.add(analysisGuiRun(ZhuanYun));
            SoapObject CaiXi= (SoapObject) result.getProperty("CaiXi");
            guiRunList.add(analysisGuiRun(CaiXi));
            SoapObject FuDe= (SoapObject) result.getProperty("FuDe");
            guiRunList.add(analysisGuiRun(FuDe));
            SoapObject ShiLu= (SoapObject) result.getProperty("ShiLu");
            guiRunList.add(analysisGuiRun(ShiLu));
            setGuiRenContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id "0" marks an empty slot: the share URL and user string are set to empty and the other
     * share fields are not read. A filled slot also reads its share title and description.
     */
    private GuiRun analysisGuiRun(SoapObject result) {
        GuiRun mRun=new GuiRun();
        String isNull=result.getProperty("Id").toString();
        mRun.setId(result.getProperty("Id").toString());
        mRun.setName(result.getProperty("Name").toString());
        mRun.setGuiRenName(result.getProperty("GuiRenName").toString());
        mRun.setAvatar(result.getProperty("Avatar").toString());
        mRun.setDescn(result.getProperty("Descn").toString());
        if (isNull.equals("0")){
            mRun.setShareUrl("");
            mRun.setUserString("");
        }else {
            mRun.setShareUrl(result.getProperty("ShareUrl").toString());
            mRun.setUserString(result.getProperty("UserString").toString());
            mRun.setShareTitle(result.getProperty("ShareTitle").toString());
            mRun.setShareDescn(result.getProperty("ShareDescn").toString());
        }
        return mRun;
    }

    /**
     * Slot i takes its image from guiRenImgId2 and shows its background when filled, and takes
     * guiRenImgId1 and hides the background when empty.
     */
    private void setGuiRenContent() {
        for (int i = 0; i < guiRunList.size(); i++) {
            GuiRun itme = guiRunList.get(i);
            String id = itme.getId();
            if (!id.equals("0")){//有用户信息
                guaRenS[i].setImageResource(guiRenImgId2[i]);
                guaRenbgS[i].setVisibility(View.VISIBLE);
            }else {//没有用户
                guaRenS[i].setImageResource(guiRenImgId1[i]);
                guaRenbgS[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the friend-list response under "result" as message 7.
     */
    class BirthdayRemindFriendRun implements Runnable {
        List<NameValuePair> params;

        BirthdayRemindFriendRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String userInfo = SharedWebServerData.GetIosWebData("MemberBirthdayRemindFriendList",params);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", userInfo);
            msg.setData(bundle);
            msg.what = 7;
            handler.sendMessage(msg);
        }
    }

    /**
     * The response is converted from XML to JSON first. friendList is cleared and refilled in
     * place because the adapter holds it. An empty list shows the empty layout. The progress
     * indicator is hidden on both the null path and the success path.
     */
    private void familyListParseData(String result) {
        System.out.println("生日提醒好友列表: " + result);
        if (result == null) {
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject=new JSONObject(json);
            JSONArray jsonArray=jsonObject.optJSONArray("List");
            friendList.clear();
            if (jsonArray!=null&&jsonArray.length()>0){
                Gson gson=new Gson();
                Type type = new TypeToken<List<Friends>>() {}.getType();
                List<Friends> friendBeanList = gson.fromJson(jsonArray.toString(), type);
                friendList.addAll(friendBeanList);
            }
            if (friendList.size() > 0) {
                birthday_layout1.setVisibility(View.GONE);
                birthday_layout2.setVisibility(View.VISIBLE);
                mBirthdayAdapter.notifyDataSetChanged();
            } else {
                birthday_layout1.setVisibility(View.VISIBLE);
                birthday_layout2.setVisibility(View.GONE);
            }
            if (mListener!=null){
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends only member, device, source and version, with no user string. The result arrives as
     * message 7.
     */
    private void MemberBirthdayRemindFriendList() {
        if (CheckNet.isNetworkConnected(getActivity())) {
            List<NameValuePair> params=new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            params.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(getActivity())));
            params.add(new BasicNameValuePair("source","1"));
            params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(getActivity())));
            friendListRun=new BirthdayRemindFriendRun(params);
            ThreadPoolManager.getsInstance().execute(friendListRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Shows the progress indicator and sends the chosen friend's string and avatar. The result
     * arrives as message 6.
     */
    private void FriendAdd(RenjiBean bean) {
        if (CheckNet.isNetworkConnected(getActivity())) {
            List<NameValuePair> params=new ArrayList<>();
            params.add(new BasicNameValuePair("userString",bean.bazi));
            params.add(new BasicNameValuePair("avatar",bean.headUrl));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            params.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(getActivity())));
            params.add(new BasicNameValuePair("source","1"));
            params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(getActivity())));
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            addFriendRun=new FriendAddRun(params);
            ThreadPoolManager.getsInstance().execute(addFriendRun);
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the add response under "result" as message 6.
     */
    class FriendAddRun implements Runnable {
        List<NameValuePair> params;

        FriendAddRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String userInfo = SharedWebServerData.GetIosWebData("MemberBirthdayRemindFriendAdd",params);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", userInfo);
            msg.setData(bundle);
            msg.what = 6;
            handler.sendMessage(msg);
        }
    }

    /**
     * Status 1 shows a success toast and reloads the friend list. Status -1 means the friend
     * already exists, and any other value is a failure. The indicator is hidden at the end; the
     * reload's own parse hides it again when it finishes.
     */
    private void addFamilyParseData(String result) {
        System.out.println("添加生日: " + result);
        if (result == null) {
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("添加友: " + json);
            JSONObject jsonObject = new JSONObject(json);
            int Status = jsonObject.optInt("Status");
            int Id = jsonObject.optInt("Id");
            if (Status == 1) {
                Toast.makeText(getActivity(), getString(R.string.add_success), Toast.LENGTH_LONG).show();
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
                MemberBirthdayRemindFriendList();
            } else if (Status == -1) {
                Toast.makeText(getActivity(), getString(R.string.add_existed), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.add_failure), Toast.LENGTH_LONG).show();
            }
            if (mListener != null) {
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the URI to the host only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Throws when the host does not implement the listener, so mListener is non-null for as long
     * as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clears the listener, stops the rotation and cancels the pending Runnables that have been
     * created. Removing every handler message, including the delayed message 9, stops queued
     * results from touching views after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        mListener = null;
        EventBus.getDefault().unregister(this);
        stopSetAnimate();
        if (luckRun!=null){
            ThreadPoolManager.getsInstance().cancel(luckRun);
        }
        if (monthRun!=null){
            ThreadPoolManager.getsInstance().cancel(monthRun);
        }
        if (nesRun!=null){
            ThreadPoolManager.getsInstance().cancel(nesRun);
        }
        if (guiRenRun!=null){
            ThreadPoolManager.getsInstance().cancel(guiRenRun);
        }
        if (familyRun!=null){
            ThreadPoolManager.getsInstance().cancel(familyRun);
        }
        if (addFriendRun!=null){
            ThreadPoolManager.getsInstance().cancel(addFriendRun);
        }
        if (friendListRun!=null){
            ThreadPoolManager.getsInstance().cancel(friendListRun);
        }
        if (updataRun!=null){
            ThreadPoolManager.getsInstance().cancel(updataRun);
        }
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * end() then cancel() stops the animator. Clearing the field makes the next startRotate build
     * a new one.
     */
    private void stopSetAnimate() {
        if (rotation!=null){
            rotation.end();
            rotation.cancel();
            rotation=null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Both friend screens return a serializable RenjiBean under "data", which is sent
            // through FriendAdd. Edited profile data triggers a full reload.
            if (requestCode == DATA_FROM_BAZIKU) {
                chooseBean= (RenjiBean) data.getSerializableExtra("data");
                FriendAdd(chooseBean);
            }
            if (requestCode == ADD_DATA_MANUAL) {
                chooseBean= (RenjiBean) data.getSerializableExtra("data");
                FriendAdd(chooseBean);
            }
            if (requestCode == EDIT_MY_DATA){
                upBaziData();
            }
            if (requestCode == INPUT_DATA) {
                String userString= data.getStringExtra("userInfo");
                if (CheckNet.isNetworkConnected(getActivity())) {
                    if (UserUtils.isLanded(getActivity())){
                        mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
                        updataRun=new MemberBaziUpdateByDeviceRun(userString);
                        ThreadPoolManager.getsInstance().execute(updataRun);
                    }else {
                        // When logged in, the new string goes to the server and returns as message
                        // 8. When logged out, a non-empty string is saved to the userInformation
                        // preference, where getUserInfo reads it, and all cards are reloaded.
                        if (userString!=null&&userString.length()>0){
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("userInformation", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putString("userInfo",userString).commit();
                        }
                        upBaziData();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Kept in a field so onDetach can cancel a profile update that is still pending.
     */
    private MemberBaziUpdateByDeviceRun updataRun;
    /**
     * Puts the server reply and the submitted string in the same bundle, so userDataParseData can
     * save the string once the server accepts it.
     */
    class MemberBaziUpdateByDeviceRun implements Runnable{
        private String userString;

        MemberBaziUpdateByDeviceRun(String userInfo) {
            this.userString = userInfo;
        }
        public void run() {
            String userInfo= LoginRegist.MemberBaziUpdateByDevice(getActivity(),userString);
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result",userInfo);
            bundle.putString("userString",userString);
            msg.setData(bundle);
            msg.what = 8;
            handler.sendMessage(msg);
        }
    }

    /**
     * Only Status 1 saves the submitted string as the user's and reloads the cards. A JSON error
     * dismisses the waiting dialog instead of hiding the progress indicator.
     */
    protected void userDataParseData(String userInfo,String userString) {
        if (userInfo == null) {
            mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            System.out.println("资料修改：" + userInfo);
            JSONObject jsonObject = new JSONObject(userInfo);
            int Status = jsonObject.optInt("Status");
            if (Status == 1) {
                UserUtils.putUserstring(getActivity(), userString);
                upBaziData();
            }
            if (mListener != null) {
                mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            }
        } catch (JSONException e) {
            WaitingDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Re-reads userInfo first, so every request below sends the new value. The header is
     * refreshed, and each present card is reloaded. The month card's title is rebuilt from the
     * stored user name.
     */
    private void upBaziData() {
        getUserInfo();
        setYunShiContent();
        if (isCar){
            upCarGetData();
        }
        if (isGuiRun){
            WeekGuiRenBlock(userInfo);
        }
        if (isFamily){
            getFamilyData(userInfo);
        }
        if (isMonth){
            month_title.setText(UserUtils.getUserName(getActivity())+getString(R.string.main_card_text8));
            GetMonthLuck(userInfo);
        }
    }
}
