/*
 * Shows one family member's fortune for a chosen month in a Fragment, and lets the user unlock
 * that month for free or by paying credits. onCreate reads the member, month index and start date
 * from the arguments. onCreateView binds the views and starts a worker thread that calls a SOAP
 * service. The worker posts the result to the Handler, and parseData fills the header, trend
 * chart, car and road scene, lucky and unlucky lists, the month list sent to the host activity,
 * and the pay options. IsShowResult from the server decides whether details show or tapping them
 * starts the unlock flow, and a successful unlock or purchase reloads the data. The host activity
 * must be FamilyYnuShiActivity, because the code casts getActivity() to it.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.XingShenAdapter;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.FamilyMonth;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.MonthPayData;
import com.talvirio.overseas.ben.UserData;
import com.talvirio.overseas.ben.YSXingSheng;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.TrendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Implementing View.OnClickListener lets a single onClick handle every tappable view, told apart
 * by view id.
 */
public class FamilyYnuShi extends Fragment implements View.OnClickListener {
	/**
	 * Bundle keys that newInstance writes and onCreate reads back: member, month position and
	 * start date.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_PARAM3 = "param3";
	/**
	 * Six month-label ids. setTremdView writes monthNameView[i] for each month name, so MonthList
	 * from the server must have at most six entries.
	 */
	private int[] monthViewID = { R.id.month_name1, R.id.month_name2, R.id.month_name3, R.id.month_name4, R.id.month_name5, R.id.month_name6 };
	private TextView[] monthNameView = new TextView[6];
	/**
	 * Display names for lucky entries, matched by index to jiShenArr: entry i of the flags uses
	 * titleArr[i].
	 */
	private String[] titleArr;
	/**
	 * Display names for unlucky entries, matched by index to XiongShenArr.
	 */
	private String[] XiongShenNameArr;
	/**
	 * Static, so every instance shares it and each onCreate overwrites it. setCarIcon looks up the
	 * server's CarName here, and the index it finds selects the images in carDrawIds and
	 * frameCarDrawIds.
	 */
	private static String[] carNames;
	/**
	 * Name and text of the month's swing, read from FamilyCar. They label car_liunian and fill its
	 * detail dialog once unlocked.
	 */
	private String SwingName;
	private String SwingText;
	private Family mFamily;
	/**
	 * Index of the current month in the month list. parseData moves it to the entry the server
	 * marks IsCurrent.
	 */
	private int onPostion;
	/**
	 * Month requested from the service, as "year-month". onCreate sets it from the arguments and
	 * upContent replaces it.
	 */
	private String StartDate;
	// 友情提示
	private SelfDialog mSelfDialog;
	// 吉神内容
	private String[] jiShenArr = { "IsTianYi", "IsTaoHua", "IsWenChang", "IsTianDe", "IsYueDe", "HeXingXiaoJi", "HeXingDaJi", "ZhanXingXiaoJi", "IsHuaGai", "IsJiangXing", "IsYunQi" };
	/**
	 * FamilyCar property names that hold each lucky entry's text. The eleven entries line up by
	 * index with jiShenArr and jiShenImgArr.
	 */
	private String[] jiShenTextArr = { "TianYiText", "TaoHuaText", "WenChangText", "TianDeText", "YueDeText", "HeXingXiaoJiText", "HeXingDaJiText", "ZhanXingXiaoJiText", "HuaGaiText", "JiangXingText", "YunQiText" };
	/**
	 * Icons for the eleven lucky entries, matched by index to jiShenArr. parseData copies the icon
	 * into each YSXingSheng it builds.
	 */
	private int[] jiShenImgArr = { R.mipmap.car_frame_tianyiguiren, R.mipmap.car_frame_taohua, R.mipmap.car_frame_wenchang, R.mipmap.car_frame_tiande, R.mipmap.car_frame_yuede, R.mipmap.car_frame_hexing1, R.mipmap.car_frame_hexing2, R.mipmap.car_frame_zhanxing2, R.mipmap.car_frame_huagai, R.mipmap.car_frame_jiangxing, R.mipmap.car_frame_yunsheng };
	// 凶神
	private String[] XiongShenArr = { "IsZaiSha", "IsYangRen", "IsTianDiNet", "IsPoliceCar", "IsKongWang", "IsWangShen", "IsBaiHu", "IsDaoZi", "IsYunLuo", "HeXingXiaoXiong", "HeXingDaXiong", "ZhanXingXiaoXiong", "ZhanXingDaXiong", "IsFanTaiSui", "IsJieSha", "IsLuXian", "IsYiMa" };
	/**
	 * FamilyCar property names with the text for each of the seventeen unlucky flags in
	 * XiongShenArr, matched by index.
	 */
	private String[] XiongShenStrArr = { "ZaiShaText", "YangRenText", "TianDiNetText", "PoliceCarText", "KongWangText", "WangShenText", "BaiHuText", "DaoZiText", "YunLuoText", "HeXingXiaoXiongText", "HeXingDaXiongText", "ZhanXingXiaoXiongText", "ZhanXingDaXiongText", "FanTaiSuiText", "JieShaText", "LuXianText", "YiMaText" };
	/**
	 * Icons for the seventeen unlucky flags, matched by index to XiongShenArr.
	 */
	private int[] XiongShenImgArr = { R.mipmap.car_frame_zaisha, R.mipmap.car_frame_yangren, R.mipmap.car_frame_tianluodiwang, R.mipmap.car_frame_jingche, R.mipmap.car_frame_kongwang, R.mipmap.car_frame_wangshen, R.mipmap.car_frame_baihu, R.mipmap.car_frame_yangren, R.mipmap.car_frame_yunluo, R.mipmap.car_frame_hexing3, R.mipmap.car_frame_hexing4, R.mipmap.car_frame_zhanxing1, R.mipmap.car_frame_zhanxing3, R.mipmap.car_frame_fantaisui, R.mipmap.car_frame_jiesha, R.mipmap.car_frame_luxian, R.mipmap.car_frame_yima };
	/**
	 * Twenty-eight swing backgrounds, picked by swingImg in parseData. For the index to stay
	 * between 0 and 27, Swing must fall between -14 and 14.
	 */
	private String[] swingBgs = { "Car/car_swing1.jpg", "Car/car_swing2.jpg", "Car/car_swing3.jpg", "Car/car_swing4.jpg", "Car/car_swing5.jpg", "Car/car_swing6.jpg", "Car/car_swing7.jpg", "Car/car_swing8.jpg", "Car/car_swing9.jpg", "Car/car_swing10.jpg", "Car/car_swing11.jpg", "Car/car_swing12.jpg", "Car/car_swing13.jpg", "Car/car_swing14.jpg", "Car/car_swing15.jpg", "Car/car_swing16.jpg", "Car/car_swing17.jpg", "Car/car_swing18.jpg", "Car/car_swing19.jpg", "Car/car_swing20.jpg", "Car/car_swing21.jpg", "Car/car_swing22.jpg", "Car/car_swing23.jpg", "Car/car_swing24.jpg", "Car/car_swing25.jpg", "Car/car_swing26.jpg", "Car/car_swing27.jpg", "Car/car_swing28.jpg" };
	/**
	 * Used only for the swing background. It shows car_weather_bg while the image loads and caches
	 * the image in memory and on disk.
	 */
	DisplayImageOptions bgOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.car_weather_bg).cacheInMemory(true).cacheOnDisk(true).build();
	// 用户信息
	private UserData userData;
	private Button unlocked_but;
	// 控件信息
	private LinearLayout unlocked_layout;
	/**
	 * Buttons under the car scene: the swing detail, the past-years screen and sharing.
	 * share_monthCar only changes visibility in this code.
	 */
	private Button car_liunian, look_yerCar, share_monthCar;
	private CircleImageView friend_icon;
	/**
	 * Custom scroll view that reports scroll deltas and reaching the bottom. viewInfo uses these
	 * reports to hide or show unlocked_layout.
	 */
	private MyScrollView3 myScrollview;
	private TextView family_name, family_relationship, family_MonthName, family_Cycle;
	private ImageView family_edit;
	private TextView family_dateType, family_Birthday, family_score;
	private TextView yunShi_title01, yunShi_content01, yunShi_content02, ji_shen_null, xing_shen_null;
	private TextView family_car_date;
	private RecyclerView yunShi_jiSheng, yunShi_xiongSheng;
	/**
	 * Both adapters wrap the jiShen and xionShen lists below. parseData refills those same list
	 * objects, so the adapters stay attached.
	 */
	private XingShenAdapter jiShenAdapter, xingShenAdapter;
	private List<YSXingSheng> jiShen = new ArrayList<YSXingSheng>();
	private List<YSXingSheng> xionShen = new ArrayList<YSXingSheng>();
	// 车
	private RelativeLayout car_layout, road_icon, road_icon02_layout;
	private ImageView car_result_car, car_frame_car, swing_bg, road_Frame, road_Frame02;
	private ImageView road_icon01, road_icon02;
	private RelativeLayout road_layout;
	// 路
	private double[] pers = { 0.8, 0.6, 0.4, 0.2, 0.5 };
	private int[] higHwayIndex = { 1, 1, 3, 4, 0, 2, 3, 4, 0, 1, 3, 4, 0, 1, 2, 4, 0, 1, 2, 3 };
	/**
	 * Road images indexed by LRoad - 1 and RRoad - 1, so both values must be between 1 and 5.
	 */
	private int[] roadBgs = { R.mipmap.car_road1, R.mipmap.car_road2, R.mipmap.car_road3, R.mipmap.car_road4, R.mipmap.car_road5 };
	/**
	 * Screen width in pixels minus dip2px(40). setRoadFrame uses it as the base for the second
	 * road's offset.
	 */
	private int window_width;
	// 车id
	int[] carDrawIds = { R.mipmap.car_car1, R.mipmap.car_car2, R.mipmap.car_car3, R.mipmap.car_car4 };
	// 车id
	int[] frameCarDrawIds = { R.mipmap.car_frame_car1_default, R.mipmap.car_frame_car2_default, R.mipmap.car_frame_car3_default, R.mipmap.car_frame_car4_default };
	// 吉神控件id
	int[] daXingShens = { R.id.car_daxingshen01, R.id.car_daxingshen02, R.id.car_daxingshen03, R.id.car_daxingshen04, R.id.car_daxingshen05, R.id.car_daxingshen06, R.id.car_daxingshen07, R.id.car_daxingshen08, R.id.car_daxingshen09, R.id.car_daxingshen10 };
	/**
	 * Lucky icon slots in the car frame, filled in viewInfo. parseData shows the first
	 * jiShen.size() of them and hides the rest.
	 */
	ImageView[] daXingShenImage;
	// 凶神控件id
	int[] xiaoXingShens = { R.id.car_xiaoxingshen01, R.id.car_xiaoxingshen02, R.id.car_xiaoxingshen03, R.id.car_xiaoxingshen04, R.id.car_xiaoxingshen05, R.id.car_xiaoxingshen06, R.id.car_xiaoxingshen07, R.id.car_xiaoxingshen08, R.id.car_xiaoxingshen09, R.id.car_xiaoxingshen10 };
	/**
	 * Unlucky icon slots, filled and shown the same way for xionShen.
	 */
	ImageView[] xiaoXingShenImage;
	/**
	 * Highlight state toggled by restore. true means the frame car is visible and the filled slots
	 * use the selector background.
	 */
	private boolean isGone;
	// 分享
	private String ShareTitle, ShareDescn, ShareUrl;
	/**
	 * Overlays shown over the detail sections while the month is locked, and hidden by
	 * setFamilyYunshiContent once unlocked.
	 */
	private RelativeLayout yunShi_Unlock01;
	private RelativeLayout yunShi_Unlock02;
	private RelativeLayout yunShi_Unlock03;
	private RelativeLayout yunShi_Unlock04;
	/**
	 * Draws the monthly scores passed in by setTremdView.
	 */
	private TrendView mTrendView;
	/**
	 * Scroll Y at the last show or hide of unlocked_layout. The next change only happens after
	 * moving more than 60 px away from it.
	 */
	private int scrollOldY = 0;
	/**
	 * Set when a hide animation has started. Further upward scroll events do not start it again
	 * until a show resets it.
	 */
	private boolean isViewGONE = false;
	/**
	 * Detail texts for the car and the road. parseData swaps in a default string when the server
	 * sends an empty value.
	 */
	private String CarText, RoadText;
	/**
	 * Unlock state from the server. When false, the detail sections are hidden and tapping them
	 * opens the unlock prompt instead of the text.
	 */
	private boolean IsShowResult;
	// 购买
	private List<MonthPayData> monthPayList = new ArrayList<MonthPayData>();
	/**
	 * Price and type of the selected option. payType is 4, 5 or 6 for the first, second or third
	 * option, and 0 when nothing can be bought. The initial 130 stays only until the pay dialog
	 * sets a choice.
	 */
	private int payCredit = 130, payType;
	/**
	 * End date of the selected option, sent with the purchase.
	 */
	private String endDate;
	private int[] dateArray = new int[2];
	
	/**
	 * Puts the arguments in a Bundle so they survive when the framework recreates the Fragment.
	 * StartDate must begin with "year-month", because onCreate splits it on '-'.
	 */
	public static final FamilyYnuShi newInstance(Family mFamily, int onPostion,String StartDate) {
		FamilyYnuShi fragment = new FamilyYnuShi();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, mFamily);
		args.putInt(ARG_PARAM2, onPostion);
		args.putString(ARG_PARAM3, StartDate);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework recreates Fragments through this no-argument constructor, so all inputs must
	 * go through the arguments set in newInstance.
	 */
	public FamilyYnuShi() {
		// Required empty public constructor
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mFamily and StartDate stay null, and onCreateView then uses mFamily.
		// Create the Fragment only through newInstance.
		if (getArguments() != null) {
			 mFamily = (Family) getArguments().getSerializable(ARG_PARAM1);
			 onPostion=getArguments().getInt(ARG_PARAM2);
			 StartDate=getArguments().getString(ARG_PARAM3);
			 // "2017-11" gives dateArray {2017, 11}. "2017-11-01" gives the same, because only the
			 // first two parts are read. A part that is not a number throws NumberFormatException
			 // here.
			 String[] split = StartDate.split("-");
			 dateArray[0]=Integer.parseInt(split[0]);
			 dateArray[1]=Integer.parseInt(split[1]);
		}
		// These string arrays must have the same order and length as the flag and car arrays they
		// are indexed against.
		titleArr = getResources().getStringArray(R.array.car_array1);
		XiongShenNameArr = getResources().getStringArray(R.array.car_array2);
		carNames = getResources().getStringArray(R.array.car_array3);
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Example: with widthPixels 1080 and dip2px returning 120 for 40, window_width is 960.
		window_width = metrics.widthPixels - UnitConverterUtils.dip2px(getActivity(), 40);
		// Read once. Its getUserInfo() is sent as userString on every reload.
		userData = UserUtils.getUserData(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The views must be bound before the first request, because parseData writes into them
		// when the Handler delivers the result. The first load passes isUpTitle 1.
		View view = inflater.inflate(R.layout.family_ynu_shi, null);
		// 初始化控件信息
		viewInfo(view);
		// 获取人运势
		getFamilyLuck(userData.getUserInfo(), mFamily.getUserString(), StartDate, 1);
		return view;
	}

	/**
	 * Binds every view and sets both RecyclerViews on the shared lists. It also registers this
	 * Fragment as the click listener for all tappable views and adds the scroll listener that
	 * hides or shows the unlock bar.
	 */
	private void viewInfo(View view) {
		friend_icon = (CircleImageView) view.findViewById(R.id.friend_icon);
		family_name = (TextView) view.findViewById(R.id.family_name);
		family_relationship = (TextView) view.findViewById(R.id.family_relationship);
		family_edit = (ImageView) view.findViewById(R.id.family_edit);
		family_dateType = (TextView) view.findViewById(R.id.family_dateType);
		family_Birthday = (TextView) view.findViewById(R.id.family_Birthday);
		family_score = (TextView) view.findViewById(R.id.family_score);
		family_MonthName = (TextView) view.findViewById(R.id.family_MonthName);
		family_Cycle = (TextView) view.findViewById(R.id.family_Cycle);
		yunShi_title01 = (TextView) view.findViewById(R.id.yunShi_title01);
		yunShi_content01 = (TextView) view.findViewById(R.id.yunShi_content01);
		yunShi_jiSheng = (RecyclerView) view.findViewById(R.id.yunShi_jiSheng);
		yunShi_xiongSheng = (RecyclerView) view.findViewById(R.id.yunShi_xiongSheng);
		ji_shen_null = (TextView) view.findViewById(R.id.ji_shen_null);
		xing_shen_null = (TextView) view.findViewById(R.id.xing_shen_null);
		yunShi_content02 = (TextView) view.findViewById(R.id.yunShi_content02);
		yunShi_Unlock01 = (RelativeLayout) view.findViewById(R.id.yunShi_Unlock01);
		yunShi_Unlock02 = (RelativeLayout) view.findViewById(R.id.yunShi_Unlock02);
		yunShi_Unlock03 = (RelativeLayout) view.findViewById(R.id.yunShi_Unlock03);
		yunShi_Unlock04 = (RelativeLayout) view.findViewById(R.id.yunShi_Unlock04);
		unlocked_layout = (LinearLayout) view.findViewById(R.id.unlocked_layout);
		unlocked_but = (Button) view.findViewById(R.id.unlocked_but);
		myScrollview = (MyScrollView3) view.findViewById(R.id.myScrollview);
		car_layout = (RelativeLayout) view.findViewById(R.id.car_layout);
		swing_bg = (ImageView) view.findViewById(R.id.swing_bg);
		road_Frame = (ImageView) view.findViewById(R.id.fortu_car_road_frame01);
		road_Frame02 = (ImageView) view.findViewById(R.id.fortu_car_road_frame02);
		road_layout = (RelativeLayout) view.findViewById(R.id.fortu_car_road_layout);
		family_car_date = (TextView) view.findViewById(R.id.family_car_date);
		car_liunian = (Button) view.findViewById(R.id.car_liunian);
		look_yerCar = (Button) view.findViewById(R.id.look_yerCar);
		share_monthCar = (Button) view.findViewById(R.id.share_monthCar);
		road_icon = (RelativeLayout) view.findViewById(R.id.road_icon);
		road_icon01 = (ImageView) view.findViewById(R.id.road_icon01);
		road_icon02 = (ImageView) view.findViewById(R.id.road_icon02);
		road_icon02_layout = (RelativeLayout) view.findViewById(R.id.road_icon02_layout);
		car_result_car = (ImageView) view.findViewById(R.id.car_result_car);
		car_frame_car = (ImageView) view.findViewById(R.id.car_frame_car);
		mTrendView=(TrendView) view.findViewById(R.id.trend_view);
		// Fills the six month labels from monthViewID in order. setTremdView writes month i into
		// monthNameView[i].
		for (int i = 0; i < monthViewID.length; i++) {
			monthNameView[i] = (TextView) view.findViewById(monthViewID[i]);
		}
		yunShi_jiSheng.setLayoutManager(new MyLinearLayoutManager(getActivity()));
		yunShi_xiongSheng.setLayoutManager(new MyLinearLayoutManager(getActivity()));
		// The adapters hold the lists themselves, not copies. Replacing jiShen or xionShen with a
		// new list would disconnect them from the adapters, so parseData clears and refills them
		// instead.
		jiShenAdapter = new XingShenAdapter(getActivity(), jiShen);
		xingShenAdapter = new XingShenAdapter(getActivity(), xionShen);
		yunShi_jiSheng.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		yunShi_xiongSheng.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		yunShi_jiSheng.setAdapter(jiShenAdapter);
		yunShi_xiongSheng.setAdapter(xingShenAdapter);
		yunShi_jiSheng.setItemAnimator(new DefaultItemAnimator());
		yunShi_xiongSheng.setItemAnimator(new DefaultItemAnimator());
		// One loop fills both slot arrays using daXingShens.length, which works because both id
		// arrays have ten entries.
		daXingShenImage = new ImageView[daXingShens.length];
		xiaoXingShenImage = new ImageView[xiaoXingShens.length];
		for (int i = 0; i < daXingShens.length; i++) {
			daXingShenImage[i] = (ImageView) view.findViewById(daXingShens[i]);
			xiaoXingShenImage[i] = (ImageView) view.findViewById(xiaoXingShens[i]);
			daXingShenImage[i].setOnClickListener(this);
			xiaoXingShenImage[i].setOnClickListener(this);
		}
		// This listener only acts while the month is locked (IsShowResult false). Once unlocked,
		// setFamilyYunshiContent has hidden unlocked_layout and scrolling leaves it alone.
		myScrollview.setScrollViewListener(new MyScrollView3.ScrollViewListener() {

			@Override
			public void onScrollChanged(MyScrollView3 scrollView, int x, int y, int oldX, int oldY) {
				if (!IsShowResult) {
					// Example: scrollOldY is 0 and oldY reaches 75. The difference 75 is above 60,
					// so the bar hides and scrollOldY becomes 75. Scrolling back to oldY 10 gives
					// -65, below -60, so the bar shows again.
					if (oldY - scrollOldY > 60) {// 向上滑动 ,隐藏
						scrollOldY = oldY;
						if (unlocked_layout.getVisibility() == View.VISIBLE && !isViewGONE) {
							isViewGONE = true;
							AnimationUtils.HideBottonAnimation(unlocked_layout);
						}
					} else if (oldY - scrollOldY < -60 || y == 0) {// 向下滑动或回到顶部 ,显示
						scrollOldY = oldY;
						if (unlocked_layout.getVisibility() == View.GONE) {
							isViewGONE = false;
							AnimationUtils.showViewAnimation(unlocked_layout);
						}
					}
				}
			}

			@Override
			public void onScrollBotton(boolean isBotton) {
				// Reaching the bottom brings the bar back, so the unlock button can be reached at
				// the end of the content.
				if (isBotton) {
					if (unlocked_layout.getVisibility() == View.GONE && !IsShowResult) {
						isViewGONE = false;
						AnimationUtils.showViewAnimation(unlocked_layout);
					}
				}
			}
		});
		car_frame_car.setOnClickListener(this);
		family_edit.setOnClickListener(this);
		friend_icon.setOnClickListener(this);
		car_layout.setOnClickListener(this);
		road_icon.setOnClickListener(this);
		look_yerCar.setOnClickListener(this);
		share_monthCar.setOnClickListener(this);
		car_liunian.setOnClickListener(this);
		unlocked_but.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Fixed ids are handled by the switch. The icon slots are matched by the loops below,
		// because their ids sit in arrays. No slot id matches a switch case, so only one branch
		// acts on each tap.
		switch (v.getId()) {
		case R.id.car_layout:
			// Tapping the car area toggles the highlight state through restore.
			restore();
			break;
		case R.id.car_frame_car:
			// The car text dialog opens whether or not the month is unlocked. CarText always has
			// text here after a successful load.
			DialogUtils.showTextDialog(getActivity(), getString(R.string.family_yunshi_text1), getString(R.string.know), CarText);
			break;
		case R.id.car_liunian:
			// The swing and road details only open once unlocked. Otherwise the same unlock prompt
			// appears as for the icon slots.
			if (IsShowResult) {
				DialogUtils.showTextDialog(getActivity(), SwingName, getString(R.string.know), SwingText);
			} else {
				showUnlockDialg();
			}
			
			break;
		case R.id.road_icon:
			if (IsShowResult) {
				DialogUtils.showTextDialog(getActivity(), getString(R.string.family_yunshi_text2), getString(R.string.know), RoadText);
			} else {
				showUnlockDialg();
			}
			
			break;
		case R.id.family_edit:
			// 编辑亲友
			editFamily();
			break;
		case R.id.friend_icon:
			// 编辑亲友
			editFamily();
			break;
		case R.id.look_yerCar:
			// 往年车辆运势
			Intent intent = new Intent();
			intent.setClass(getActivity(), FortuCarResult.class);
			// The past-years screen gets the member's user string as "nameInfo".
			intent.putExtra("nameInfo", mFamily.getUserString());
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		case R.id.unlocked_but:
			// Goes straight to the free or paid unlock choice, without the confirmation dialog
			// that showUnlockDialg shows first.
			UnlockMonth(onPostion);
			break;
		}
		for (int i = 0; i < daXingShens.length; i++) {
			if (v.getId() == daXingShens[i]) {
				// Slots at or past the list size are hidden, so this check only lets taps on
				// filled slots open a dialog.
				if (i < jiShen.size()) {
					if (IsShowResult) {
						YSXingSheng mSheng = jiShen.get(i);
						DialogUtils.showTextDialog(getActivity(), mSheng.getName(), getString(R.string.know), mSheng.getDescription());
					} else {
						showUnlockDialg();
					}
				}
				
			}
		}
		for (int i = 0; i < xiaoXingShens.length; i++) {
			if (v.getId() == xiaoXingShens[i]) {
				if (i < xionShen.size()) {
					if (IsShowResult) {
						YSXingSheng mSheng = xionShen.get(i);
						DialogUtils.showTextDialog(getActivity(), mSheng.getName(), getString(R.string.know), mSheng.getDescription());
					} else {
						showUnlockDialg();
					}
				}
				
			}
		}
	}

	// 收起
	private void restore() {
		// restore flips isGone. From false it shows the framed car and gives the filled slots the
		// selector background. From true it hides the framed car and paints those slots with
		// exit01. Only the first jiShen.size() and xionShen.size() slots change.
		int color = ContextCompat.getColor(getActivity(), R.color.exit01);
		if (isGone) {
			isGone = false;
			car_frame_car.setVisibility(View.GONE);
			for (int i = 0; i < jiShen.size(); i++) {
				daXingShenImage[i].setBackgroundColor(color);
			}
			for (int i = 0; i < xionShen.size(); i++) {
				xiaoXingShenImage[i].setBackgroundColor(color);
			}
		} else {
			isGone = true;
			car_frame_car.setVisibility(View.VISIBLE);
			for (int i = 0; i < jiShen.size(); i++) {
				daXingShenImage[i].setBackgroundResource(R.drawable.button03__selector);
			}
			for (int i = 0; i < xionShen.size(); i++) {
				xiaoXingShenImage[i].setBackgroundResource(R.drawable.button03__selector);
			}
		}
	}

	// 编辑亲友
	private void editFamily() {
		// Opens AddFriend with type 3, addType 1 and the member id, using request code 0. The
		// edited member comes back through onActivityResult.
		Intent intent = new Intent(getActivity(), AddFriend.class);
		intent.putExtra("type", 3);
		intent.putExtra("addType", 1);
		intent.putExtra("UserId", mFamily.getId());
		startActivityForResult(intent, 0);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}

	/**
	 * A single flag shared by all three worker threads. Each request sets it to true just before
	 * starting its thread, and the worker clears it after posting, so in the normal flow each loop
	 * body runs once. onDestroy also clears it.
	 */
	private boolean isRun, isUpData;

	// 全线程处理部分
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SoapObject result = (SoapObject) msg.obj;
				parseData(result, msg.arg1);
				break;
			case 2:
				String result2 = msg.getData().getString("result");
				UnlockParseData(result2);
				break;
			case 3:
				String result3 = msg.getData().getString("result");
				payParseData(result3);
				break;
			default:
				break;
			}
		}
	};

	// 获取亲友运势的线程
	class FamilyLuckRun implements Runnable {
		Map<String, Object> params;
		int isUpTitle;

		FamilyLuckRun(Map<String, Object> params, int isUpTitle) {
			this.params = params;
			this.isUpTitle = isUpTitle;
		}

		@Override
		public void run() {
			while (isRun) {
				SoapObject result = HttpUtilBySofeIOS.GetData("GetFamilyLuckWeek201711ForTraditional", params);
				Message msg = handler.obtainMessage();
				msg.obj = result;
				msg.what = 1;
				// isUpTitle passes through the message unchanged. parseData forwards it to the
				// host's upPayListData.
				msg.arg1 = isUpTitle;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	// 获取该亲友的运势
	private void getFamilyLuck(String userString, String FamiliyUserString, String StartDate2, int isUpTitle) {
		if (CheckNet.isNetworkConnected(getActivity())) {
			Map<String, Object> params = new HashMap<String, Object>();
			// The id always comes from mFamily. FamiliyUserString is the caller's current user
			// string, which onActivityResult may have just updated.
			params.put("id", mFamily.getId());
			params.put("userString", userString);
			params.put("familyUserString", FamiliyUserString);
			params.put("date", StartDate2);
			System.out.println("date: "+StartDate2);
			params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(getActivity()));
			params.put("memberId", HttpUtilBySofeIOS.getMemberId(getActivity()));
			params.put("source", "1");
			params.put("version", HttpUtilBySofeIOS.getVersion(getActivity()));
			isRun = true;
			new Thread(new FamilyLuckRun(params, isUpTitle)).start();
		} else {
			((FamilyYnuShiActivity) getActivity()).setProgressVisibility(View.GONE);
			Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	// 解析数据
	private void parseData(SoapObject result, int isUpTitle) {
		if (result == null) {
			((FamilyYnuShiActivity) getActivity()).setProgressVisibility(View.GONE);
			return;
		}
		try {
			System.out.println("家人运势: "+result.toString());
			String FamilyName = result.getProperty("FamilyName").toString();
			String Tab = result.getProperty("Tab").toString();
			String Tab2 = result.getProperty("Tab2").toString();
			String Birthday = result.getProperty("Birthday").toString();
			String WuXing = result.getProperty("WuXing").toString();
			String ShengXiao = result.getProperty("ShengXiao").toString();
			String Score = result.getProperty("Score").toString();
			String MonthName = result.getProperty("MonthName").toString();
			String PreTermStr = result.getProperty("PreTermStr").toString();
			String CurrentTermStr = result.getProperty("CurrentTermStr").toString();
			String Cycle = result.getProperty("Cycle").toString();
			// Boolean.parseBoolean gives true only for "true" in any case. Anything else,
			// including an empty value, keeps the month locked.
			IsShowResult = Boolean.parseBoolean(result.getProperty("IsShowResult").toString());
			setFamilyYunshiContent();
			family_name.setText(FamilyName);
			// An avatar is shown only when it is non-null, non-empty and not "anyType{}", the text
			// ksoap2 gives for an empty element.
			if (mFamily.getAvatar()!=null&&!mFamily.getAvatar().equals("")&&!mFamily.getAvatar().equals("anyType{}")) {
				ImageLoader.getInstance().displayImage(mFamily.getAvatar(), friend_icon);
			}else {
				UserUtils.getUserAvatarByResourceId(getActivity(), WuXing);
			}
			
			// Tab2 takes priority over Tab for the relationship label.
			if (Tab2 != null && !Tab2.equals("")) {
				family_relationship.setText(Tab2);
			} else {
				family_relationship.setText(Tab);
			}
			if (mFamily.getUserString() != null) {
				// Shows the third '|' field of the user string: "x|y|z" shows "z". With fewer than
				// three fields the index throws, and the outer catch ends parsing.
				String dateInfo = mFamily.getUserString().split("\\|")[2];
				family_dateType.setText(dateInfo);
			}
			family_Birthday.setText(Birthday + "  " + WuXing + "  " + ShengXiao);
			family_score.setText(Score);
			// Scores of 40 or more get haoyou_yunshi1 and lower scores get haoyou_yunshi2. For
			// example, 40 picks the first and 39 the second. A Score that is not an integer
			// throws.
			if (Integer.parseInt(Score)>=40) {
				family_score.setBackgroundResource(R.mipmap.haoyou_yunshi1);
			}else {
				family_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
			}
			family_MonthName.setText(MonthName);
			family_Cycle.setText(PreTermStr + "~" + CurrentTermStr);
			// 解析月份信息
			SoapObject monthList = (SoapObject) result.getProperty("MonthList");
			// Both arrays are sized from MonthList's property count, so month i's score and name
			// stay paired for setTremdView.
			int[] score = new int[monthList.getPropertyCount()];
			String[] monthString = new String[monthList.getPropertyCount()];
			for (int i = 0; i < monthList.getPropertyCount(); i++) {
				SoapObject monthInfo = (SoapObject) monthList.getProperty(i);
				String Name = monthInfo.getProperty("Name").toString();
				int Score2 = Integer.parseInt(monthInfo.getProperty("Score").toString());
				score[i] = Score2;
				monthString[i] = Name;
			}
			setTremdView(score, monthString);
			// 解析家人车运势信息
			SoapObject FamilyCar = (SoapObject) result.getProperty("FamilyCar");
			SwingName = FamilyCar.getProperty("SwingName").toString();
			SwingText = FamilyCar.getProperty("SwingText").toString();
			String Warn = FamilyCar.getProperty("Warn").toString();
			String CarName = FamilyCar.getProperty("CarName").toString();
			CarText = FamilyCar.getProperty("CarText").toString();
			String RoadType = FamilyCar.getProperty("RoadType").toString();
			String Swing = FamilyCar.getProperty("Swing").toString();
			String LRoad = FamilyCar.getProperty("LRoad").toString();
			String RRoad = FamilyCar.getProperty("RRoad").toString();
			RoadText = FamilyCar.getProperty("RoadText").toString();
			// Empty car or road texts, sent either as "" or as "anyType{}", become the same
			// default string. This keeps their detail dialogs from opening blank.
			if (CarText.equals("anyType{}") || CarText.equals("")) {
				CarText = getString(R.string.family_yunshi_text3);
			}
			if (RoadText.equals("anyType{}") || RoadText.equals("")) {
				RoadText = getString(R.string.family_yunshi_text3);
			}
			yunShi_title01.setText(getString(R.string.family_luck_text3) + "：" + SwingName);
			yunShi_content01.setText(SwingText);
			// An empty warning is replaced by the default warning text before being shown.
			if (Warn.equals("anyType{}") || Warn.equals("")) {
				Warn = getString(R.string.family_yunshi_text4);
			}
			if (Warn.equals("anyType{}") || Warn.equals("")) {
				Warn = getString(R.string.family_yunshi_text4);
			}
			yunShi_content02.setText(Warn);
			String ShareContent = CarText;
			String ShareContent2 = RoadText;
			if (ShareContent.length() > 58) {
				ShareContent = ShareContent.substring(0, 58);
			}
			if (ShareContent2.length() > 58) {
				ShareContent = ShareContent2.substring(0, 48);
			}
			// 吉神列表
			jiShen.clear();
			for (int i = 0; i < jiShenArr.length; i++) {
				String Value = FamilyCar.getProperty(jiShenArr[i]).toString();
				if (Value.equals("true")) {
					YSXingSheng mSheng = new YSXingSheng();
					mSheng.setName(titleArr[i]);
					mSheng.setDescription(FamilyCar.getProperty(jiShenTextArr[i]).toString());
					mSheng.setIcon(jiShenImgArr[i]);
					jiShen.add(mSheng);
				}
			}
			// With entries, the placeholder hides, and the list shows only when unlocked, since
			// setFamilyYunshiContent already hid it otherwise. With no entries, the placeholder
			// shows and the list hides whatever the lock state.
			if (jiShen.size() > 0) {
				ji_shen_null.setVisibility(View.GONE);
				jiShenAdapter.notifyDataSetChanged();
				if (IsShowResult) {
					yunShi_jiSheng.setVisibility(View.VISIBLE);
				}
			} else {
				ji_shen_null.setVisibility(View.VISIBLE);
				yunShi_jiSheng.setVisibility(View.GONE);
			}
			// 凶神列表
			xionShen.clear();
			for (int i = 0; i < XiongShenArr.length; i++) {
				String Value = FamilyCar.getProperty(XiongShenArr[i]).toString();
				if (Value.equals("true")) {
					System.out.println("IsXingSheng: "+XiongShenArr[i]);
					YSXingSheng mSheng = new YSXingSheng();
					mSheng.setName(XiongShenNameArr[i]);
					mSheng.setDescription(FamilyCar.getProperty(XiongShenStrArr[i]).toString());
					mSheng.setIcon(XiongShenImgArr[i]);
					xionShen.add(mSheng);
				}
			}
			if (xionShen.size() > 0) {
				xing_shen_null.setVisibility(View.GONE);
				xingShenAdapter.notifyDataSetChanged();
				if (IsShowResult) {
					yunShi_xiongSheng.setVisibility(View.VISIBLE);
				}
				
			} else {
				xing_shen_null.setVisibility(View.VISIBLE);
				yunShi_xiongSheng.setVisibility(View.GONE);
			}
			// Maps Swing to a background index. Negative values use 14 + Swing and others use 13 +
			// Swing. Examples: -14 gives 0, -1 gives 13, 0 gives 13, 1 gives 14 and 14 gives 27.
			// So -1 and 0 share an image.
			int swingImg = 0;
			if (Integer.parseInt(Swing) < 0) {
				swingImg = 14 + Integer.parseInt(Swing);
			} else {
				swingImg = 13 + Integer.parseInt(Swing);
			}
			// The button label uses the text of Cycle up to its first space, then the swing name.
			// The full Cycle goes in family_car_date.
			String[] date = Cycle.split(" ");
			family_car_date.setText(Cycle);
			car_liunian.setText(date[0] + " " + SwingName);
			// The background is loaded by appending the swingBgs path to a fixed image host, with
			// bgOptions for the placeholder and caching.
			String url = "http://img.fortune.example/Images/App/AndoidTraditional/" + swingBgs[swingImg];
			ImageLoader.getInstance().displayImage(url, swing_bg, bgOptions);
			// 车的路线
			setRoadFrame(Integer.parseInt(RoadType), Integer.parseInt(LRoad), Integer.parseInt(RRoad));
			// 车的图片
			setCarIcon(CarName);
			// Every slot is hidden first, so slots left over from an earlier load with more
			// entries do not stay visible.
			for (int i = 0; i < daXingShenImage.length; i++) {
				daXingShenImage[i].setVisibility(View.GONE);
				xiaoXingShenImage[i].setVisibility(View.GONE);
			}
			// Filled slots get the selector background, as in restore's isGone true state, while
			// isGone itself keeps its current value.
			for (int i = 0; i < jiShen.size(); i++) {
				YSXingSheng mYSXingSheng = jiShen.get(i);
				daXingShenImage[i].setBackgroundResource(R.drawable.button03__selector);
				daXingShenImage[i].setImageResource(mYSXingSheng.getIcon());
				daXingShenImage[i].setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < xionShen.size(); i++) {
				YSXingSheng mYSXingSheng = xionShen.get(i);
				xiaoXingShenImage[i].setBackgroundResource(R.drawable.button03__selector);
				xiaoXingShenImage[i].setImageResource(mYSXingSheng.getIcon());
				xiaoXingShenImage[i].setVisibility(View.VISIBLE);
			}
			// 解析数据
			SoapObject FamilyMonthList = (SoapObject) result.getProperty("FamilyMonthList");
			System.out.println("FamilyMonthList: "+FamilyMonthList);
			mlist.clear();
			if (FamilyMonthList.getPropertyCount() > 0) {
				for (int i = 0; i < FamilyMonthList.getPropertyCount(); i++) {
					SoapObject mSoapObject2 = (SoapObject) FamilyMonthList.getProperty(i);
					FamilyMonth mFamilyMonth = new FamilyMonth();
					int Year = Integer.parseInt(mSoapObject2.getProperty("Year").toString());
					int Month = Integer.parseInt(mSoapObject2.getProperty("Month").toString());
					mFamilyMonth.setYear(Year);
					mFamilyMonth.setMonth(Month);
					boolean IsCurrent = Boolean.parseBoolean(mSoapObject2.getProperty("IsCurrent").toString());
					if (IsCurrent) {
						if (onPostion != i) {
							onPostion = i;
						}
					}
					mFamilyMonth.setPay(Boolean.parseBoolean(mSoapObject2.getProperty("IsPay").toString()));
					mlist.add(mFamilyMonth);
				}
			}
			System.out.println("加载到的下标onPostion:" + onPostion);
			((FamilyYnuShiActivity) getActivity()).upPayListData(isUpTitle,mlist, onPostion);
			// 月份购买信息
			SoapObject PayFamilyMonthList = (SoapObject) result.getProperty("PayFamilyMonthList");
			monthPayList.clear();
			if (PayFamilyMonthList.getPropertyCount() > 0) {
				for (int i = 0; i < PayFamilyMonthList.getPropertyCount(); i++) {
					MonthPayData mMonthPayData = new MonthPayData();
					SoapObject mSoapObject2 = (SoapObject) PayFamilyMonthList.getProperty(i);
					mMonthPayData.setType(Integer.parseInt(mSoapObject2.getProperty("Type").toString()));
					mMonthPayData.setCredit(Integer.parseInt(mSoapObject2.getProperty("Credit").toString()));
					mMonthPayData.setCycle(mSoapObject2.getProperty("Cycle").toString());
					mMonthPayData.setEndDate(mSoapObject2.getProperty("EndDate").toString());
					mMonthPayData.setCanBuy(Boolean.parseBoolean(mSoapObject2.getProperty("CanBuy").toString()));
					monthPayList.add(mMonthPayData);
				}
			}
			// 是否有升级修为
			String UserPractice = result.getProperty("UserPractice").toString();
			String PracticeLevel = result.getProperty("PracticeLevel").toString();
			String PracticeLevel2 = result.getProperty("PracticeLevel2").toString();
			String IsUpgrade = result.getProperty("IsUpgrade").toString();
			// 分享设置
			ShareTitle=result.getProperty("ShareTitle").toString();
			ShareDescn=result.getProperty("ShareDescn").toString();
			ShareUrl=result.getProperty("ShareUrl").toString();
			System.out.println("ShareTitle:"+ShareTitle);
			System.out.println("ShareDescn:"+ShareDescn);
			System.out.println("ShareUrl:"+ShareUrl);
			
			int userPractice = Integer.parseInt(UserPractice);
			boolean isUpgrade = Boolean.parseBoolean(IsUpgrade);
			UserUtils.setPractice(getActivity(), userPractice, PracticeLevel, PracticeLevel2, isUpgrade, "FamilyYunShi");
			// Together with the next statement, which hides the host's progress, this is only
			// reached when every step above succeeded.
			isUpData = false;
			((FamilyYnuShiActivity) getActivity()).setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 车的图片
	private void setCarIcon(String CarName) {
		for (int i = 0; i < carNames.length; i++) {
			if (CarName.equals(carNames[i])) {
				ImageLoader.getInstance().displayImage("drawable://" + carDrawIds[i], car_result_car);
				ImageLoader.getInstance().displayImage("drawable://" + frameCarDrawIds[i], car_frame_car);
			}
		}
	}

	// 车的路线
	private void setRoadFrame(int roadId, int LRoad, int RRoad) {
		if (roadId <= 0) {
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[LRoad - 1], road_Frame);
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[LRoad - 1], road_icon01);
			// 显示一条道路
			road_layout.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[LRoad - 1], road_Frame);
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[LRoad - 1], road_icon01);
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[RRoad - 1], road_Frame02);
			ImageLoader.getInstance().displayImage("drawable://" + roadBgs[RRoad - 1], road_icon02);
			// 显示两条道路
			road_layout.setVisibility(View.VISIBLE);
			double per = pers[roadId - 1];
			int padding = (int) (window_width * per);
			// The small road icon uses the same share of dip2px(35), so both offsets scale
			// together.
			int padding2 = (int) (UnitConverterUtils.dip2px(getActivity(), 35) * per);
			road_layout.setPadding(padding, 0, 0, 0);
			road_icon02_layout.setPadding(padding2, 0, 0, 0);
		}
	}
	// 设置运势趋势图和月份名称
	private void setTremdView(int[] Score, String[] monthString) {
		mTrendView.setTrendNumber(Score);
		for (int i = 0; i < monthString.length; i++) {
			monthNameView[i].setText(monthString[i]);
		}
	}
	// 显示解锁对话框
		private void showUnlockDialg() {
			if (mSelfDialog == null) {
				mSelfDialog = new SelfDialog(getActivity());
				mSelfDialog.setTitle(R.string.prompt);
				mSelfDialog.setMessage(getString(R.string.main_fragment_text5));
				mSelfDialog.setYesOnclickListener(getString(R.string.Ensure), new SelfDialog.onYesOnclickListener() {
					
					@Override
					public void onYesClick() {
						mSelfDialog.dismiss();
						// 获取购买家人个数
						int family_buy_number = SharedPreferencesUtil.getInt(getActivity(), "family_lock_number");
						System.out.println("还有几个： " + family_buy_number);
						if (family_buy_number > 0) {
							// 显示免费解锁对话框
							showLockPromptDialog();
						} else {
							// 显示付费对话框
							showPayPromptDialog();
						}
						
					}
				});
				mSelfDialog.setNoOnclickListener(getString(R.string.Cancel), new SelfDialog.onNoOnclickListener() {

					@Override
					public void onNoClick() {
						mSelfDialog.dismiss();
					}
				});
			}
			mSelfDialog.show();
		}
		
		/**
		 * Builds a new free-unlock dialog each time, with the member's name and birth text. The
		 * underlined link closes it and opens the edit screen. The unlock button closes it and
		 * starts MemberFamilyUnlock.
		 */
		private void showLockPromptDialog() {
			View layout = getActivity().getLayoutInflater().inflate(R.layout.family_lock_promot_diaolg, null);
			ImageView close_icon = (ImageView) layout.findViewById(R.id.close_icon);
			TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
			TextView dialog_descn = (TextView) layout.findViewById(R.id.dialog_descn);
			TextView edit_bazi = (TextView) layout.findViewById(R.id.edit_bazi);
			Button lock_but = (Button) layout.findViewById(R.id.lock_but);
			dialog_title.setText(getString(R.string.main_family_text3) + mFamily.getName()  + getString(R.string.main_family_text4));
			dialog_descn.setText(getString(R.string.main_family_text5) + mFamily.getName() + getString(R.string.main_family_text6) + UserUtils.getUserStringToBirth(getActivity(), mFamily.getUserString()) + "，解锁后该家人出生日期与性别不能修改，请问是否解锁？");
			edit_bazi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
			edit_bazi.getPaint().setAntiAlias(true);// 去除锯齿
			
			final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
			dialog.setContentView(layout);
			dialog.show();
			close_icon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			edit_bazi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					editFamily();
				}
			});
			lock_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					MemberFamilyUnlock();
				}
			});
		}
		
		// 解锁亲友
		private void MemberFamilyUnlock() {
			if (CheckNet.isNetworkConnected(getActivity())) {
				WaitingDialog.show(getActivity());
				String orderId=SharedPreferencesUtil.getString(getActivity(), "family_lock_order");
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("orderId", orderId));
				params.add(new BasicNameValuePair("friendId", mFamily.getId()+""));
				params.add(new BasicNameValuePair("source","1"));
	 			params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(getActivity())));
				params.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(getActivity())));
				params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(getActivity())));
				isRun=true;
				UnlockRun mUnlockRun=new UnlockRun(params);
				new Thread(mUnlockRun).start();
			} else {
				CheckNet.showOpenNetwork(getActivity());
			}
		}
		
		/**
		 * Posts the raw unlock response as "result" with what 2. The Handler passes it to
		 * UnlockParseData.
		 */
		class UnlockRun implements Runnable {
			List<NameValuePair> params;
			UnlockRun(List<NameValuePair> params) {
				this.params=params;
			}

			@Override
			public void run() {
				while (isRun) {
					String result = SharedWebServerData.GetIosWebData("MemberFamilyUnlock", params);
					Message msg = handler.obtainMessage();
					Bundle data = new Bundle();
					data.putString("result", result);
					msg.setData(data);
					msg.what = 2;
					handler.sendMessage(msg);
					isRun = false;
				}
			}
		}
		
		/**
		 * Converts the XML response to JSON before reading Status. optInt gives 0 when Status is
		 * missing, which counts as failure. On status 1 it marks the member unlocked, lowers the
		 * stored free count by one (for example from 2 to 1), reloads with isUpTitle 0 and sets
		 * both Constant flags.
		 */
		void UnlockParseData(String result) {
			WaitingDialog.dismiss();
			if (result != null && !result.equals("")) {
				
				try {
					
					System.out.println("解锁：" + result);
					String json = SharedWebServerData.splitXMLToJSon(result);
					JSONObject mJsonObject = new JSONObject(json);
					int type = mJsonObject.optInt("Status");
					if (type == 1) {
						Toast.makeText(getActivity(), getString(R.string.monthShipping_text11), Toast.LENGTH_LONG).show();
						mFamily.setIsLock(0);
						int family_buy_number = SharedPreferencesUtil.getInt(getActivity(), "family_lock_number");
						family_buy_number = family_buy_number - 1;
						SharedPreferencesUtil.putInt(getActivity(), "family_lock_number", family_buy_number);
						// The reload uses StartDate, so it fetches the month most recently chosen
						// through upContent.
						getFamilyLuck(userData.getUserInfo(), mFamily.getUserString(), StartDate, 0);
						Constant.upMainYunShi = true;
						Constant.upFriend = true;
					} else {
						Toast.makeText(getActivity(), getString(R.string.main_family_text10), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
			}
		}
		
		/**
		 * Shows the paid-unlock options. An empty monthPayList stops with a toast. Otherwise
		 * entries 0, 1 and 2 are read, so the server must send three options. The first option is
		 * selected by default when it can be bought.
		 */
		private void showPayPromptDialog() {
			//友盟统计
			MobclickAgent.onEvent(getActivity(), "Unlock_FamilyYnuShi");
			int selectColor = ContextCompat.getColor(getActivity(), R.color.Text15);
			int gonlorColor = ContextCompat.getColor(getActivity(), R.color.Text14);
			if (monthPayList.size() == 0) {
				Toast.makeText(getActivity(), getString(R.string.main_family_text2), Toast.LENGTH_SHORT).show();
				return;
			}
			View layout = getActivity().getLayoutInflater().inflate(R.layout.family_pay_month_diaolg, null);
			// 绑定控件
			ImageView close_icon = (ImageView) layout.findViewById(R.id.close_icon);
			final LinearLayout pay_type01 = (LinearLayout) layout.findViewById(R.id.pay_type01);
			final LinearLayout pay_type02 = (LinearLayout) layout.findViewById(R.id.pay_type02);
			final LinearLayout pay_type03 = (LinearLayout) layout.findViewById(R.id.pay_type03);
			final ImageView select_icon01 = (ImageView) layout.findViewById(R.id.select_icon01);
			final ImageView select_icon02 = (ImageView) layout.findViewById(R.id.select_icon02);
			final ImageView select_icon03 = (ImageView) layout.findViewById(R.id.select_icon03);
			final TextView unlocked_date01 = (TextView) layout.findViewById(R.id.unlocked_date01);
			final TextView unlocked_date02 = (TextView) layout.findViewById(R.id.unlocked_date02);
			final TextView unlocked_date03 = (TextView) layout.findViewById(R.id.unlocked_date03);
			final TextView select_Credit01 = (TextView) layout.findViewById(R.id.select_Credit01);
			final TextView select_Credit02 = (TextView) layout.findViewById(R.id.select_Credit02);
			final TextView select_Credit03 = (TextView) layout.findViewById(R.id.select_Credit03);
			final MonthPayData mMonthPayData1 = monthPayList.get(0);
			final MonthPayData mMonthPayData2 = monthPayList.get(1);
			final MonthPayData mMonthPayData3 = monthPayList.get(2);
			unlocked_date01.setText(mMonthPayData1.getCycle());
			unlocked_date02.setText(mMonthPayData2.getCycle());
			unlocked_date03.setText(mMonthPayData3.getCycle());
			select_Credit01.setText(mMonthPayData1.getCredit() + getString(R.string.month_pay_text3));
			select_Credit02.setText(mMonthPayData2.getCredit() + getString(R.string.month_pay_text3));
			select_Credit03.setText(mMonthPayData3.getCredit() + getString(R.string.month_pay_text3));
			final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
			dialog.setContentView(layout);
			dialog.show();
			// 第一项不可购买时全部置灰
			if (!mMonthPayData1.isCanBuy()) {
				payType=0;
				unlocked_date01.setTextColor(gonlorColor);
				unlocked_date02.setTextColor(gonlorColor);
				unlocked_date03.setTextColor(gonlorColor);
				select_Credit01.setTextColor(gonlorColor);
				select_Credit02.setTextColor(gonlorColor);
				select_Credit03.setTextColor(gonlorColor);
				pay_type01.setBackgroundResource(R.drawable.background59_selector2);
				pay_type02.setBackgroundResource(R.drawable.background59_selector2);
				pay_type03.setBackgroundResource(R.drawable.background59_selector2);
				select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
			} else {
				// The default choice is the first option: payType 4 with its credit and end date.
				// Tapping the pay button right away buys it.
				payType=4;
				payCredit = mMonthPayData1.getCredit();
				endDate = mMonthPayData1.getEndDate();
				pay_type01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The selection is tracked through payCredit. An option whose credit
						// equals the current payCredit counts as already selected, and tapping it
						// changes nothing.
						if (payCredit != mMonthPayData1.getCredit()) {
							payCredit = mMonthPayData1.getCredit();
							payType=4;
							endDate = mMonthPayData1.getEndDate();
							pay_type01.setBackgroundResource(R.drawable.background59_selector1);
							pay_type02.setBackgroundResource(R.drawable.background59_selector2);
							pay_type03.setBackgroundResource(R.drawable.background59_selector2);
							select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
							select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
							select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
						}
					}
				});
				// 判断是否可以购买第二项
				if (!mMonthPayData2.isCanBuy()) {
					unlocked_date02.setTextColor(gonlorColor);
					unlocked_date03.setTextColor(gonlorColor);
					select_Credit02.setTextColor(gonlorColor);
					select_Credit03.setTextColor(gonlorColor);
					pay_type02.setBackgroundResource(R.drawable.background59_selector2);
					pay_type03.setBackgroundResource(R.drawable.background59_selector2);
					select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
					select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				}
				pay_type02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!mMonthPayData2.isCanBuy()) {
							Toast.makeText(getActivity(), getString(R.string.family_yunshi_text5), Toast.LENGTH_SHORT).show();
							return;
						}
						if (payCredit != mMonthPayData2.getCredit()) {
							payCredit = mMonthPayData2.getCredit();
							endDate = mMonthPayData2.getEndDate();
							payType=5;
							pay_type01.setBackgroundResource(R.drawable.background59_selector2);
							pay_type02.setBackgroundResource(R.drawable.background59_selector1);
							pay_type03.setBackgroundResource(R.drawable.background59_selector2);
							select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
							select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
							select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);

						}
					}
				});
				// Greys only the third option when it alone cannot be bought.
				if (!mMonthPayData3.isCanBuy()) {
					unlocked_date03.setTextColor(gonlorColor);
					select_Credit03.setTextColor(gonlorColor);
					pay_type03.setBackgroundResource(R.drawable.background59_selector2);
					select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				}
				pay_type03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!mMonthPayData3.isCanBuy()) {
							Toast.makeText(getActivity(), getString(R.string.family_yunshi_text5), Toast.LENGTH_SHORT).show();
							return;
						}
						if (payCredit != mMonthPayData3.getCredit()) {
							payCredit = mMonthPayData3.getCredit();
							endDate = mMonthPayData3.getEndDate();
							payType=6;
							pay_type01.setBackgroundResource(R.drawable.background59_selector2);
							pay_type02.setBackgroundResource(R.drawable.background59_selector2);
							pay_type03.setBackgroundResource(R.drawable.background59_selector1);
							select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
							select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
							select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
						}
					}
				});
				// Pay closes the dialog and buys with whatever payCredit, payType and endDate the
				// last selection left in the fields.
				Button pay_but = (Button) layout.findViewById(R.id.pay_but);
				pay_but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						payFamilyByLack(payCredit, mFamily.getId() + "", mFamily.getName(), payType + "", endDate);
					}
				});
			}
			// Closing starts no purchase. The last selection stays in the fields.
			close_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					pay_type03.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (payCredit != mMonthPayData3.getCredit()) {
								payCredit = mMonthPayData3.getCredit();
								endDate = mMonthPayData3.getEndDate();
								payType=6;
								pay_type01.setBackgroundResource(R.drawable.background59_selector2);
								pay_type02.setBackgroundResource(R.drawable.background59_selector2);
								pay_type03.setBackgroundResource(R.drawable.background59_selector1);
								select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
								select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
								select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze1);

							}
						}
					});
				}
			});
		}
		
		/**
		 * The purchase goes ahead only when the balance is strictly greater than the price. With a
		 * balance of 130 and a price of 130, the low-credit prompt appears instead. The parameters
		 * shadow the fields of the same names.
		 */
		private void payFamilyByLack(int payCredit,String friendId,String name,String type,String endDate) {
			// 积分足够时购买，否则弹出积分不足提示
			if (UserUtils.getCredit(getActivity())>payCredit) {
				if (CheckNet.isNetworkConnected(getActivity())) {
					WaitingDialog.show(getActivity());
					isRun=true;
					new Thread(new BuyRow(friendId, name, type, endDate)).start();
				} else {
					CheckNet.showOpenNetwork(getActivity());
				}
			}else {
				payCreditPromptDialog();
			}
		}
		// 购买
		class BuyRow implements Runnable {
			private String friendId, name, type,endDate;
			BuyRow(String friendId, String name, String type,String endDate) {
				this.friendId = friendId;
				this.name = name;
				this.type = type;
				this.endDate=endDate;
			}
			@Override
			public void run() {
				while (isRun) {
					String result = WebServiceData.AndroidCreditPayFamilyMonthByMemberIdDevice(getActivity(), friendId, name, type,endDate);
					Message msg = handler.obtainMessage();
					Bundle data = new Bundle();
					data.putString("result", result);
					msg.setData(data);
					msg.what = 3;
					handler.sendMessage(msg);
					isRun = false;
				}
			}
		}
		/**
		 * Parses the response as JSON directly, unlike the unlock reply, which is converted from
		 * XML first. Status 1 unlocks the member and reloads with isUpTitle 0. The stored
		 * free-unlock count is left unchanged.
		 */
		void payParseData(String result) {
			WaitingDialog.dismiss();
			if (result != null && !result.equals("")) {
				try {
					System.out.println("购买：" + result);
					JSONObject data = new JSONObject(result);
					int status = data.optInt("Status");
					if (status == 1) {
						Toast.makeText(getActivity(), getString(R.string.main_family_text9), Toast.LENGTH_SHORT).show();
						mFamily.setIsLock(0);
						getFamilyLuck(userData.getUserInfo(), mFamily.getUserString(), StartDate, 0);
						Constant.upMainYunShi = true;
						Constant.upFriend = true;
					} else {
						Toast.makeText(getActivity(), getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
			}
		}
		// 设置运势显示
		private void setFamilyYunshiContent() {
			if (IsShowResult) {
				yunShi_content01.setVisibility(View.VISIBLE);
				yunShi_jiSheng.setVisibility(View.VISIBLE);
				yunShi_xiongSheng.setVisibility(View.VISIBLE);
				yunShi_content02.setVisibility(View.VISIBLE);
				unlocked_layout.setVisibility(View.GONE);
				share_monthCar.setVisibility(View.VISIBLE);
				yunShi_Unlock01.setVisibility(View.GONE);
				yunShi_Unlock02.setVisibility(View.GONE);
				yunShi_Unlock03.setVisibility(View.GONE);
				yunShi_Unlock04.setVisibility(View.GONE);
			} else {
				yunShi_content01.setVisibility(View.GONE);
				yunShi_jiSheng.setVisibility(View.GONE);
				yunShi_xiongSheng.setVisibility(View.GONE);
				yunShi_content02.setVisibility(View.GONE);
				// INVISIBLE, not GONE, so the share button keeps its space and the row does not
				// shift while locked.
				share_monthCar.setVisibility(View.INVISIBLE);
				yunShi_Unlock01.setVisibility(View.VISIBLE);
				yunShi_Unlock02.setVisibility(View.VISIBLE);
				yunShi_Unlock03.setVisibility(View.VISIBLE);
				yunShi_Unlock04.setVisibility(View.VISIBLE);
				unlocked_layout.setVisibility(View.VISIBLE);
			}
		}
		// 积分不足提示
		private void payCreditPromptDialog() {
			String str = getString(R.string.main_family_text8);
			View mView = getActivity().getLayoutInflater().inflate(R.layout.buy_dialog, null);
			TextView text = (TextView) mView.findViewById(R.id.buy_dialog_text);
			text.setText(str);
			Button buy_dialog_but01 = (Button) mView.findViewById(R.id.buy_dialog_but01);
			Button buy_dialog_but02 = (Button) mView.findViewById(R.id.buy_dialog_but02);
			Button buy_dialog_but03 = (Button) mView.findViewById(R.id.buy_dialog_but03);
			buy_dialog_but02.setVisibility(View.GONE);
			final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
			dialog.setContentView(mView);
			dialog.show();
			buy_dialog_but01.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent(getActivity(), IntegrationActivity.class);
					startActivity(mIntent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			});
			buy_dialog_but03.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	// 月份列表
	private List<FamilyMonth> mlist = new ArrayList<FamilyMonth>();
	
	// 按所选月份重新获取运势
	public void upContent(FamilyMonth mFamilyMonth) {
		// The chosen month is kept in the StartDate field, so reloads after an unlock, a payment
		// or an edit ask for that month again. dateArray keeps the value given at creation.
		// Year and month are joined without zero padding.
		StartDate=mFamilyMonth.getYear()+"-"+mFamilyMonth.getMonth();
		// isUpTitle 1 here, as on the first load, is passed on to the host's upPayListData after
		// parsing.
		getFamilyLuck(userData.getUserInfo(), mFamily.getUserString(), StartDate, 1);
	}

	// 解锁当前月份
	public void UnlockMonth(int postion) {
		int family_buy_number = SharedPreferencesUtil.getInt(getActivity(), "family_lock_number");
		System.out.println("还有几个： " + family_buy_number);
		if (family_buy_number > 0) {
			// 显示免费解锁对话框
			showLockPromptDialog();
		} else {
			// 显示付费对话框
			showPayPromptDialog();
		}
	}
	@Override
	public void onDestroy() {
		// Clearing isRun makes a worker that has not yet entered its loop skip its request.
		isRun = false;
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked. Code 1 means the edit screen returned a Friends object under
		// "Friend", so data must be non-null. Its user string and avatar are copied into mFamily
		// before the reload, so the header and fortune match the edited details.
		switch (resultCode) {
		case 1:
			Friends mFriends = (Friends) data.getSerializableExtra("Friend");
			mFamily.setUserString(mFriends.getUserString());
			mFamily.setAvatar(mFriends.getAvatar());
			getFamilyLuck(userData.getUserInfo(), mFamily.getUserString(), StartDate, 1);
			break;
		}
	}
	/**
	 * Puts equal space on the left, right and bottom of each item. Only the item at position 0
	 * also gets top space, so the gap between two items is one space, not two.
	 */
	public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
		private int space;
		
		public SpacesItemDecoration(int space) {
			this.space = space;
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.left = space;
			outRect.right = space;
			outRect.bottom = space;
			// 第一个item设置顶部间距
			if (parent.getChildPosition(view) == 0) {
				outRect.top = space;
			}
		}
	}

}
