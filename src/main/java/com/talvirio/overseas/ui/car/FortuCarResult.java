/*
 * Shows the fortune "car" result screen for a pipe-delimited user string and lets the user buy or
 * unlock further years of it. onCreate picks the user string from the intent or stored
 * preferences, then posts message 20 so setContent runs a moment later and starts the `run`
 * worker. Each worker (run, PayRun, BuyRow, GetValidateCarByPayNo, GrowUpActionRun) does one
 * network call on its own thread and posts the reply to `handler` on the main thread. The handler
 * passes each reply to parseData, upDeviceCreditPay, payNoparseData or growUpParse. parseData
 * fills the car, road, bottom buttons, up to ten DaXingShen and ten XiaoXingShen image slots, and
 * the 80-cell year grid. The purchase state (payNo, packages, gridSizeOfPaying, isbg) decides
 * whether a tapped year loads paid data or opens a purchase dialog.
 */
package com.talvirio.overseas.ui.car;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.YearGridAdapter;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.DaXingShen;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.XiaoXingShen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Combine_Split_userInfo;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.MyGridView;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.appbusiness.FeedbackActivity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.RateDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener. onClick first dispatches on fixed view ids, then
 * compares the clicked id against every DaXingShen and XiaoXingShen slot, so one handler serves
 * both static and data-driven views.
 */
public class FortuCarResult extends BaseActivity implements View.OnClickListener{
	/**
	 * Purchased span in years: 0 for none, 10 for a "ten" package, 80 for any other package. It is
	 * static, so it is reset to 0 in onCreate and whenever the user or order changes.
	 */
	static int gridSizeOfPaying;

	/**
	 * Intent extra keys read in onCreate; callers must use these exact names.
	 */
	public static final String OPEN_TYPE ="open_type";
	public static final String PAYNO ="payNo";
	public static final String PACKAGES  ="packages";
	public static final String NAMEINFO ="nameInfo";

	final String methodName="GetCar";
	/**
	 * Pipe-delimited user record. Field index 3 must parse as an integer birth year, because
	 * setQiYun and showTipDialog read it that way. The string is also the key for the cache, the
	 * order lookups and every web call.
	 */
	String userInfo=null;
	/**
	 * Grid cell (0..79) whose year is currently shown. getYearData sets it to the cell holding the
	 * returned LiuNianYear, and taps on the grid move it.
	 */
	int indexOfGallery=0;
	/**
	 * Grid cell holding CarYear. It stays 0 when no cell matches, which is why getYearData marks
	 * it viewable only when it is above 0.
	 */
	int ThisYearIndes=0;
	/**
	 * Reference width in pixels that computeSampleSize divides by the device width.
	 */
	static final float standardWidth = 480;
	/**
	 * Package of the active order: "ten", "all", or empty when there is none. Every check compares
	 * against "ten"; any other non-empty value counts as the full 80 years.
	 */
	private String packages="";

	/**
	 * Eighty year labels, in 8 rows of 10, cut out of the server's DaYunLiuNian string by
	 * getYearData.
	 */
	String[] yeahsItem=new String[80];
	/**
	 * Per-cell flag, parallel to yeahsItem, that tells the grid click handler whether a year can
	 * be loaded without buying it.
	 */
	Boolean[] isbg = new Boolean[80];// 标记可查看的年份

	/**
	 * Launch mode from the intent. When it is 1, a purchase event also sets Constant.isManiCar.
	 */
	private int open_type;

	private ImageView zhengshen;
	private ImageView car;
	private ImageView frame_car;
	private ImageView frame_zhengshen;
	private RelativeLayout road_layout;
	/**
	 * Header controls. Back, edit, menu and help are wired in setView. car_ad gets its own
	 * listener only when a matching ad is present.
	 */
	private ImageView fortu_back, fortu_edit,fortu_car_menu,car_ad;//运程车头部
	private ImageView fortu_car_help;//帮助
	private Button bottom_btn1, bottom_btn2, bottom_btn3, bottom_btn4,bottom_btn5;
	private Button yexing_btn, liunian_text;

	private RelativeLayout guide_layout1, guide_layout2, guide_layout3;//引导图
	private TextView guide_but1, guide_but2, guide_but3;//引导弹窗
	/**
	 * Same five buttons as bottom_btn1..5, held in an array so parseData can label them in one
	 * loop.
	 */
	private Button[] bottom_buttons = new Button[5];

	/**
	 * Popup texts filled by parseData and passed to showWindow or showSwingDiaog when the matching
	 * element is tapped; they stay null until a result has been parsed.
	 */
	String yexingText,swingName, dayunXingshen1Text, dayunXingshen2Text, roadText, chongheText, zhengshenText,swingText;
	String dayunXingshen1Name, dayunXingshen2Name, roadName, chongheName, liunian;

	PersonDBManage erdbM;
	OrderDBManage orderDB;
	SharedPreferences UserInformation;
	Dialog dialog;

	//设置跳转路径
	private  String url1="http://wap.fortune.example/mascot/lumajiuxing/Default.aspx?";
 	/**
 	 * Link used by DaXingShen or XiaoXingShen entries whose url marker is "url2". The url1 field
 	 * above is the base for the "url1" marker and the YeXing button, and parseData may rebuild it
 	 * with a query string.
 	 */
 	private static final String url2="http://wap.fortune.example/mascot/sangshen/";

	private HorizontalScrollView hs;
	BitmapFactory.Options options;
	/**
	 * Raw Swing value from the last parsed result. Its sign decides in showSwingDiaog whether the
	 * advisory link shows and on which side the scale is padded.
	 */
	int Swing;
	/**
	 * True while the car and ZhengShen frames and the slot backgrounds are shown. restore flips
	 * it; while it is false, tapping a slot only calls restore instead of opening details.
	 */
	private boolean isGone = true;

	private MyGridView yearGrid;
	private RelativeLayout fortu_car_layout;
	YearGridAdapter adapter;

	private TextView userInfo_text;

	/**
	 * Title arrays from resources, indexed by showWindow's popuptype (0, 2, 3 or 4 in this class).
	 * windowTitleCar is indexed by car type 0..3.
	 */
	private String[] windowTitle;
	private String[] windowTitleCar;
	private String[] windowTitleText;

	private InputMethodManager imm;
	private String CarTeachingUrl;
	/**
	 * Per-car-type description texts, optional in the JSON. When absent, tapping the car frame
	 * does nothing.
	 */
	private JSONArray CarTextList;

	private String UserYearString;

	public FortuCarResult(){
	}

	/**
	 * Setup order matters. The screen width is captured for setRoadFrame, EventBus registration
	 * enables onEvent, and the title arrays are loaded before any parse. isGetData is forced true
	 * so the first onResume does not fetch. The real content setup is deferred to handler message
	 * 20, which runs after the first onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fortu_car_result);
		MobclickAgent.onEvent(this, "OpenYcc");

		// Screen width in pixels goes into window_width, which setRoadFrame multiplies by a
		// fraction to place the highway sign.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//获取到屏幕的宽度
		window_width= dm.widthPixels;

		// Paired with the unregister in onDestroy; without it the purchase-complete string event
		// never reaches onEvent.
		EventBus.getDefault().register(this);
		dataInfo();
		gridSizeOfPaying=0;
		Intent intent = getIntent();
		open_type=intent.getIntExtra(OPEN_TYPE, 0);
		payNo = intent.getStringExtra(PAYNO);
		packages = intent.getStringExtra(PACKAGES);
		String n_userInfo = intent.getStringExtra(NAMEINFO);
		// With no nameInfo extra, the stored login string is used, with a built-in default record,
		// so userInfo is never null on this path. saveUser then keeps its default of true.
		if(n_userInfo==null||n_userInfo.equals("")){
			UserInformation=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			userInfo = UserInformation.getString("Userstring", "张三|男|公歷|1990|10|21|12|0|否");
		}else{
			this.userInfo=n_userInfo;
			// A caller-supplied record is saved to the person table in setContent unless the
			// "save" extra is false.
			saveUser=intent.getBooleanExtra("save", true);
		}
		// Must come after userInfo is set: it throws if field 3 is missing or not a number.
		setQiYun();
		isGetData = true;
		super.setTitleVisibility(View.GONE);
		open_text_car = (Button) this.findViewById(R.id.open_text_car);
		open_text_car.setOnClickListener(this);
		// A 50 ms delay lets the activity finish starting before setContent finds views and starts
		// the network fetch.
		Message msg=handler.obtainMessage();
		msg.what=20;
		handler.sendMessageDelayed(msg, 50);
	}
	/**
	 * Loads the title and name arrays from resources. frameTextNames must line up index by index
	 * with frameTextKeys and frameImgDraws, because parseData reads all three with the same index.
	 */
	private void dataInfo(){
		frameTextNames = getResources().getStringArray(R.array.car_array4);
		windowTitle = getResources().getStringArray(R.array.car_array5);
		windowTitleText = getResources().getStringArray(R.array.car_array6);
		windowTitleCar = getResources().getStringArray(R.array.car_array7);
	}


	/**
	 * Runs from handler message 20 on the main thread. It finds a stored order, builds the views,
	 * reads CarYear from the "shareCar" preferences, saves the person if requested, then clears
	 * isGetData and fetches. CarYear must be set before getDataInfo, because the worker sends it
	 * with the request.
	 */
	protected void setContent() {
		computeSampleSize();
		queryPayNo(0);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		setView();

		shareCar=getSharedPreferences("shareCar", MODE_PRIVATE);
		// The year used for the free view, for grid highlighting and for every "is this the
		// current year" check in parseData; it falls back to "2020".
		CarYear=shareCar.getString("CarYear", "2020");
		// The null branch posts message 3, which opens Input for a record; a cancelled Input then
		// returns result code 1 and is handled in onActivityResult.
		if(userInfo==null){
			Message msg=handler.obtainMessage();
			msg.what=3;
			handler.sendMessageDelayed(msg, 300);
		}else{
			if(saveUser){
				erdbM=new PersonDBManage(this);
				erdbM.addPerson(ResolveString.baZiResolve(userInfo,2));
				erdbM.closeDb();
			}

			CacheDBManage db = new CacheDBManage(this);
			db.queryFortuCarUserinfo(userInfo);
			db.closeDb();

			// Cleared before the fetch, so if the fetch fails or returns nothing, the next
			// onResume tries again. parseData sets it back to true once a reply arrives.
			isGetData = false;
			getDataInfo();
		}
	}


	private int window_width;
	private int clickedYear;
	/**
	 * Sets qiYun to true only when the current year is more than ten years past the birth year.
	 * Example: born 1990 in 2001 gives 2001 > 2000, so true; in 2000 it is false. qiYun decides
	 * whether tapping a locked year offers purchase or only shows a toast.
	 */
	private void setQiYun() {
		String[] sp=userInfo.split("[|]");
		int birthyear=Integer.valueOf(sp[3]);
		int curYears=Calendar.getInstance().get(Calendar.YEAR);
		if(curYears>birthyear+10){
			qiYun=true;
		}else{
			qiYun=false;
		}
	}
	/**
	 * Completes the rating flow. When the market page was opened from a rating dialog,
	 * isOpenAppMarket is cleared on the first return so only one return is checked. GrowUpAction
	 * is sent only if more than 20 000 ms passed: returning after 25 s reports it, after 10 s does
	 * not.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if(isOpenAppMarket&&OpenTime>0){
			isOpenAppMarket=false;//app市场
			long time=System.currentTimeMillis()-OpenTime;
			System.out.println("时间差："+time);
			if(time>1000*20){
				GrowUpAction();
			}
		}
	}
	/**
	 * Each resume looks for a stored order again, so purchases made in Payment or OrderActivity
	 * show up. It refetches the car data only when no reply has been handled yet.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("运程车");
		MobclickAgent.onResume(this);
		queryPayNo(1);
		if(!isGetData){
			setProgressVisibility(View.VISIBLE);
			getDataInfo();
		}
	}
	/**
	 * Fills payNo and packages from the local order table, but only when payNo is empty and the
	 * user is logged in. The first order found is taken when packages is empty. After that, a
	 * "ten" package is replaced only by an "all" order. Example: orders ten-A, all-B, ten-C end
	 * with B and "all". In every case the order-text button is shown exactly when payNo is
	 * non-empty.
	 */
	private void queryPayNo(int number) {
		if(payNo==null||payNo.equals("")){
			if(UserUtils.isLanded(this)){
				String memberId=UserUtils.getMemberId(this);
				orderDB = new OrderDBManage(this);
				String compatibleUserInfo=UserUtils.compatibleUserInfoByOr(userInfo);
				// Both the raw record and its compatible form are passed, so orders stored under
				// either spelling of the same user match.
				ArrayList<CarOrder> orderList = orderDB.queryUserCarOrderPayNO(memberId,userInfo,compatibleUserInfo);
				orderDB.closeDb();
				if(orderList.size()>0){
					for(int i=0;i<orderList.size();i++){
						CarOrder carOrder = orderList.get(i);
						String aPackages = carOrder.packages;
						String aPayNO = carOrder.payNo;
						if(packages==null||packages.equals("")){
							payNo=aPayNO;
							packages=aPackages;
						}else{
							if(packages.equals("ten") && aPackages.equals("all")){
								payNo=aPayNO;
								packages=aPackages;
							}
						}
					}
				}
			}
		}
		System.out.println("查询数据后的订单号： "+payNo);
		// open_text_car must already be found, which onCreate guarantees before any call here.
		if(payNo!=null&&payNo.length()>0){
			open_text_car.setVisibility(View.VISIBLE);
		}else{
			open_text_car.setVisibility(View.GONE);
		}
	}
	/**
	 * Starts the fetch worker only when online. isRun is set first because the worker's loop body
	 * runs only while it is true.
	 */
	private void getDataInfo() {
		System.out.println("getDataInfo()----------------------->>");
		if(CheckNet.isNetworkConnected(this)){
			isRun = true;
			new Thread(run).start();
		}else{
			CheckNet.showOpenNetwork(this);
		}
	}


	/**
	 * Switches the screen to another user record. With null, it reads the record from the
	 * "userInformation" preferences and saves it as a person. A cached result is replayed through
	 * message 1 with isSaveCache set, so parseData does not write it back. A cache miss fetches
	 * from the network with the spinner shown.
	 */
	public void updata(String userInfo){
		if(userInfo!=null){
			this.userInfo = userInfo;
		}else{
			UserInformation=getSharedPreferences("userInformation", MODE_PRIVATE);
			this.userInfo = UserInformation.getString("userInfo", null);
			erdbM = new PersonDBManage(this);
			erdbM.addPerson(ResolveString.baZiResolve(this.userInfo,2));
			erdbM.closeDb();
		}

		// The header, qiYun and order lookup must change before the data arrives, because
		// parseData and setTearIsBg read qiYun, payNo and packages.
		userInfo_text.setText(Combine_Split_userInfo.combineToShowInText(this, this.userInfo));
		setQiYun();//设置起运
		queryPayNo(0);
		CacheDBManage db = new CacheDBManage(this);
		String data = db.queryFortuCarUserinfo(this.userInfo);
		db.closeDb();

		if(data!=null && !data.equals("")){
			isSaveCache=true;//命盘已经存在
			isGetData = true;
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putString("result", data);
			msg.setData(b);
			msg.what = 1;
			handler.sendMessage(msg);
		}else{
			if(CheckNet.isNetworkConnected(this)){
				isRun = true;
				setProgressVisibility(View.VISIBLE);
				new Thread(run).start();
			}else{
				CheckNet.showOpenNetwork(this);
			}
		}
	}

	/**
	 * Finds and wires every view, hides all twenty slot images until parseData reveals those in
	 * use, starts the first-run guide, and sets up the header ad from the cached init data.
	 */
	private void setView() {
		fortu_car_layout = (RelativeLayout) findViewById(R.id.fortu_car_layout);
		fortu_car_layout.setOnClickListener(this);

		userInfo_text = (TextView) findViewById(R.id.car_result_info);
		fortu_back = (ImageView) findViewById(R.id.fortu_back);
		fortu_edit = (ImageView) findViewById(R.id.fortu_edit);
		fortu_car_menu=(ImageView)findViewById(R.id.fortu_share);
		car_ad = (ImageView) findViewById(R.id.car_ad);
		fortu_car_help=(ImageView)findViewById(R.id.fortu_car_help);

		//设置头部监听
		fortu_back.setOnClickListener(this);
		fortu_edit.setOnClickListener(this);
		fortu_car_menu.setOnClickListener(this);
		userInfo_text.setOnClickListener(this);
		fortu_car_help.setOnClickListener(this);

		//引入控件
		swing_linear = (ImageView) findViewById(R.id.fortu_car_swing_linear);
		fortu_car_yexieng=(ImageView)findViewById(R.id.fortu_car_yexieng);
		yearGrid = (MyGridView) findViewById(R.id.car_gallery);
		hs = (HorizontalScrollView) findViewById(R.id.galleryScroll);
		road_Frame = (ImageView) findViewById(R.id.fortu_car_road_frame01);
		road_Frame02 = (ImageView) findViewById(R.id.fortu_car_road_frame02);
		road_layout = (RelativeLayout) findViewById(R.id.fortu_car_road_layout);

		liunian_text = (Button) findViewById(R.id.car_liunian);
		userInfo_text.setText(Combine_Split_userInfo.combineToShowInText(this, userInfo));
		liunian_text.setOnClickListener(this);

		car = (ImageView)findViewById(R.id.car_result_car);
		frame_car = (ImageView) findViewById(R.id.car_frame_car);
		car_frame_car1 = (ImageView) findViewById(R.id.car_frame_car1);

		frame_car.setOnClickListener(this);
		zhengshen = (ImageView)findViewById(R.id.car_zhengshen);
		frame_zhengshen = (ImageView) findViewById(R.id.car_frame_zhengshen);
		frame_zhengshen.setOnClickListener(this);

		//底部按钮
		bottom_btn1 = (Button) findViewById(R.id.car_bottom1);
		bottom_btn2 = (Button) findViewById(R.id.car_bottom2);
		bottom_btn3 = (Button) findViewById(R.id.car_bottom3);
		bottom_btn4 = (Button) findViewById(R.id.car_bottom4);
		bottom_btn5 = (Button) findViewById(R.id.car_bottom5);
		//引导
		guide_layout1 = (RelativeLayout) ViewUtls.find(this, R.id.guide_layout1);
		guide_layout2 = (RelativeLayout) ViewUtls.find(this, R.id.guide_layout2);
		guide_layout3 = (RelativeLayout) ViewUtls.find(this, R.id.guide_layout3);
		guide_but1 = (TextView) ViewUtls.find(this, R.id.guide_but1);
		guide_but2 = (TextView) ViewUtls.find(this, R.id.guide_but2);
		guide_but3 = (TextView) ViewUtls.find(this, R.id.guide_but3);

		// bottom_buttons must be filled before the first parseData, which labels buttons through
		// this array.
		bottom_buttons[0] = bottom_btn1;
		bottom_buttons[1] = bottom_btn2;
		bottom_buttons[2] = bottom_btn3;
		bottom_buttons[3] = bottom_btn4;
		bottom_buttons[4] = bottom_btn5;

		bottom_btn1.setOnClickListener(this);
		bottom_btn2.setOnClickListener(this);
		bottom_btn3.setOnClickListener(this);
		bottom_btn4.setOnClickListener(this);
		bottom_btn5.setOnClickListener(this);
		//引导
		guide_layout1.setOnClickListener(this);
		guide_layout2.setOnClickListener(this);
		guide_layout3.setOnClickListener(this);
		guide_but1.setOnClickListener(this);
		guide_but2.setOnClickListener(this);
		guide_but3.setOnClickListener(this);

		yexing_btn = (Button) findViewById(R.id.car_btn_yexing);


		// One loop fills both slot arrays, which works because daXingShens and xiaoXingShens both
		// hold ten ids. Each slot starts hidden.
		daXingShenImage = new ImageView[daXingShens.length];
		xiaoXingShenImage = new ImageView[xiaoXingShens.length];
		for(int i=0;i<daXingShens.length;++i){
			daXingShenImage[i] = (ImageView) findViewById(daXingShens[i]);
			daXingShenImage[i].setVisibility(View.GONE);
			xiaoXingShenImage[i] = (ImageView) findViewById(xiaoXingShens[i]);
			xiaoXingShenImage[i].setVisibility(View.GONE);
		}
		//弹出引导
		boolean is_guide =SharedPreferencesUtil.getBoolean(this,"is_car_guide", false);
		// The guide runs once: guide_but1 and guide_but2 step to the next layout, and guide_but3
		// hides the last one and stores is_car_guide.
		if(!is_guide){
			guide_layout1.setVisibility(View.VISIBLE);
		}

		// The init reply cached in the "Score" preferences is parsed with Gson. Only ImageLink ads
		// whose key is "CarTop" affect car_ad, and only the first entry of its ad list is used.
		SharedPreferences scoreData = getSharedPreferences("Score", MODE_PRIVATE);
		String data = scoreData.getString("InitDataResult", null);
		if(data!=null){
			InitResultDataBean result = new Gson().fromJson(data, InitResultDataBean.class);
			if(result.getAdvertisementList()!=null){
				for(InitResultDataBean.AdvertisementListDTO bean:result.getAdvertisementList()){
					if(bean.getAdType().equals("ImageLink")){
						//图片
						if(bean.getKey().equals("CarTop")){
							//运程车头部广告
							String endTime;
							// The end time is parsed in the device's default time zone, and the ad
							// shows only until then. A missing or unparseable end time leaves the
							// visibility as the layout set it.
							DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
							try {
								endTime = bean.getAdList().get(0).getEndTime();
								Date endDate = df.parse(endTime);
								Date nowDate = new Date();
								if(nowDate.getTime()<endDate.getTime()){
									car_ad.setVisibility(View.VISIBLE);
								}else{
									car_ad.setVisibility(View.INVISIBLE);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// When offline, the bundled image is shown. When online, an IsGif
							// value of "1" loads the URL as a GIF cached from source on disk;
							// anything else loads it as a still bitmap.
							if(bean.getAdList()!=null && !bean.getAdList().isEmpty()){
								String imageUrl = bean.getAdList().get(0).getImageUrl();
								if(!CheckNet.isNetworkConnected(this)){
									Glide.with(this).load(R.mipmap.yuncheng).into(car_ad);
								}else{
									if(bean.getAdList().get(0).getIsGif().equals("1")){
										Glide.with(this).load(imageUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(car_ad);
									}else{
										Glide.with(this).load(imageUrl).asBitmap().into(car_ad);
									}
								}
								car_ad.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View baseview) {
										MobclickAgent.onEvent(FortuCarResult.this, "car_ad");
										// The link is read when the user taps, and a null link
										// makes the tap do nothing but log the event.
										String linkUrl = bean.getAdList().get(0).getLinkUrl();
										if(linkUrl!=null){
											Intent intent = new Intent(FortuCarResult.this, WebViewActivity.class);
											intent.putExtra("url_str", linkUrl);
											startActivity(intent);
											overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
										}
									}
								});
							}
						}
					}
				}
			}
		}
	}

	 /**
	  * Dispatches on the clicked view's id. Both the header info text and the edit icon open Input
	  * with request code 0; its result is handled by resultCode in onActivityResult. Ids that
	  * match no case fall through to the two slot loops below.
	  */
	 @Override
	 public void onClick(View v) {//点击事件处理
		switch (v.getId()) {
		case R.id.fortu_back:
			this.onBackPressed();
			break;
		case R.id.car_result_info://点击信息进行八字修改
		case R.id.fortu_edit:
			MobclickAgent.onEvent(this, "car_edit_bazi");
			EventBus.getDefault().post(new FirebaseEventData("car_edit_bazi","运程车-切换八字"));
			Intent intent = new Intent(this, Input.class);
			intent.putExtra("activity", 2);
			intent.putExtra("userInfo", userInfo);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.activity_return_down_anim, 0);
			break;
		case R.id.fortu_car_layout://还原
			restore();
			break;
		case R.id.fortu_car_help://帮助
			MobclickAgent.onEvent(this, "car_help");
			EventBus.getDefault().post(new FirebaseEventData("car_help","运程车-帮助图标点击"));
			showCarHelpDialog();
			break;
		case R.id.car_frame_car://运程车方框
			MobclickAgent.onEvent(this, "car_middle_element");
			EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
			if(CarTextList != null && CarTextList.length()>0){
				// carId is 1-based in the JSON, so subtracting 1 gives the 0..3 index used by
				// windowTitleCar and carbgs.
				showCarDialog(carId-1,CarTextList);
			}
			break;
		case R.id.car_frame_zhengshen://正神方框
			MobclickAgent.onEvent(this, "car_middle_element");
			EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
			// popuptype 2 picks the ZhengShen entries of windowTitle and windowTitleText; the
			// bottom buttons use 3 and the slots use 4.
			showWindow(2, zhengshenText,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_liunian://底部车轮
			MobclickAgent.onEvent(this, "car_middle_element");
			EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
			// Passes the raw Swing field, not SwingId, so the dialog sees the sign the server
			// sent.
			showSwingDiaog(Swing, swingName, swingText);
			break;
		case R.id.car_bottom1://底部按钮
			MobclickAgent.onEvent(this, "car_bottom_element");
			EventBus.getDefault().post(new FirebaseEventData("car_bottom_element","运程车-底部-元素点击"));
			// The first bottom button shows the score text; buttons 2 to 5 show the texts parsed
			// for their labels.
			showWindow(3, scoreText,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_bottom2://底部按钮
			MobclickAgent.onEvent(this, "car_bottom_element");
			EventBus.getDefault().post(new FirebaseEventData("car_bottom_element","运程车-底部-元素点击"));
			showWindow(3, dayunXingshen1Text,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_bottom3://底部按钮
			MobclickAgent.onEvent(this, "car_bottom_element");
			EventBus.getDefault().post(new FirebaseEventData("car_bottom_element","运程车-底部-元素点击"));
			showWindow(3, dayunXingshen2Text,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_bottom4://底部按钮
			MobclickAgent.onEvent(this, "car_bottom_element");
			EventBus.getDefault().post(new FirebaseEventData("car_bottom_element","运程车-底部-元素点击"));
			showWindow(3, roadText,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_bottom5://底部按钮
			MobclickAgent.onEvent(this, "car_bottom_element");
			EventBus.getDefault().post(new FirebaseEventData("car_bottom_element","运程车-底部-元素点击"));
			showWindow(3, chongheText,getString(R.string.yunchengche),null,null,"car_zhuanYun");
			break;
		case R.id.car_btn_yexing:
			MobclickAgent.onEvent(this, "car_middle_element");
			EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
			// The YeXing popup links to url1, which parseData may have extended with the collected
			// codes for the current year.
			showWindow(0,yexingText,"夜行",getString(R.string.car_result_text26),url1,"open_yeXing_zhuanYun");
			break;
		case R.id.fortu_share://操作设置
			showPopupWindow();
			break;
		case R.id.guide_but1:
			guide_layout1.setVisibility(View.GONE);
			guide_layout2.setVisibility(View.VISIBLE);
			break;
		case R.id.guide_but2:
			guide_layout2.setVisibility(View.GONE);
			guide_layout3.setVisibility(View.VISIBLE);
			break;
		case R.id.guide_but3:
			guide_layout3.setVisibility(View.GONE);
			SharedPreferencesUtil.putBoolean(this,"is_car_guide", true);
			break;
		case R.id.open_text_car:
			MobclickAgent.onEvent(this, "open_car_text");
			Intent intent2 = new Intent(this, NewBaZiPaiPanActivity.class);
			intent2.putExtra("open_type", 1);
			intent2.putExtra("nameInfo", userInfo);
			startActivity(intent2);
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		}

		// Slot i maps to entry i of daXingShenTexts and both event lists, because parseData fills
		// slots and lists in the same order. The event names are read only when the lists reach
		// that index. A url marker of "url1" or "url2" becomes the current link field; any other
		// value, such as a product URL, is passed on unchanged.
		for(int i=0;i<daXingShenImage.length;++i){
			if(daXingShenImage[i].getId() == v.getId()){
				if(isGone){
					String eventText1 = null;
					if(onEventText1.size()>i){
						eventText1 = onEventText1.get(i);
					}
					String eventText2 = null;
					if(onEventText2.size()>i){
						eventText2 = onEventText2.get(i);
					}
					DaXingShen bean = daXingShenTexts.get(i);
					String url = null;
					if(bean.getUrl()!=null){
						if(bean.getUrl().equals("url2"))
							url = url2;
						else if(bean.getUrl().equals("url1"))
							url = url1;
						else url = bean.getUrl();
					}
					if(eventText1!=null){
						MobclickAgent.onEvent(this, eventText1);
					}
					showWindow(4,bean.getContent(),bean.getName(),bean.getTitle(),url,eventText2);
				}else{
					restore();
				}
			}
		}
		// XiaoXingShen slots read their event names without a size check, since parseData adds to
		// both x event lists every time it adds a bean.
		for(int i=0;i<xiaoXingShenImage.length;++i){
			if(xiaoXingShenImage[i].getId() == v.getId()){
				if(isGone){
					XiaoXingShen bean = xiaoXingShenTexts.get(i);
					String eventText1 = xonEventText1.get(i);
					String eventText2 = xonEventText2.get(i);
					String url = null;
					if(bean.getUrl()!=null){
						if(bean.getUrl().equals("url2"))
							url = url2;
						else if(bean.getUrl().equals("url1"))
							url = url1;
						else url = bean.getUrl();
					}
					if(eventText1!=null){
						MobclickAgent.onEvent(this, eventText1);
					}
					showWindow(4,bean.getContent(),bean.getName(),null,url,eventText2);
				}else{
					restore();
				}
			}
		}

	}
	static final String hehuajishen="HeHuaJiShen";

	/**
	 * Shows the swing dialog. A non-zero Swing2 gives level |Swing2|-1, and the scale is padded by
	 * 20 dip per level. Example: Swing2 = 5 gives level 4 and 80 dip of left padding; Swing2 = -5
	 * gives the same 80 dip on the right. Swing2 = 0 shows level 0 with no padding.
	 */
	private void showSwingDiaog(int Swing2, String swingName2, String swingText2) {
		MobclickAgent.onEvent(this, "car_middle_element");
		EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
		View dialogview = getLayoutInflater().inflate(R.layout.my_swing_dialog, null);
		TextView swing_name = (TextView) ViewUtls.find(dialogview, R.id.swing_name);
		ImageView dialog_close = (ImageView) ViewUtls.find(dialogview, R.id.dialog_close);
		TextView swing_content = (TextView) ViewUtls.find(dialogview, R.id.swing_content);
		TextView swing_advisory = (TextView) ViewUtls.find(dialogview, R.id.swing_advisory);
		LinearLayout scale_layout = (LinearLayout) ViewUtls.find(dialogview, R.id.scale_layout);
		LinearLayout scale_view = (LinearLayout) ViewUtls.find(dialogview, R.id.scale_view);
		TextView scale_text = (TextView) ViewUtls.find(dialogview, R.id.scale_text);

		swing_name.setText("天象喜忌："+swingName2 );
		swing_content.setText("        "+swingText2);
		swing_advisory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		swing_advisory.getPaint().setAntiAlias(true);//抗锯齿
		// The advisory link appears only for a negative Swing and opens customer service through
		// Constant.opeKefu.
		if(Swing<0){
			swing_advisory.setVisibility(View.VISIBLE);
		}else{
			swing_advisory.setVisibility(View.GONE);
		}
		int def_width=0;
		if(Swing2==0){
			scale_text.setText(Swing2+"级");
			def_width=0;
		}else{
			def_width=Math.abs(Swing2)-1;
			scale_text.setText(def_width+"级");
			def_width=def_width*20;
		}
		final int finalWidth=def_width;//dip
		// The padding is set after the first layout pass, so the view is laid out when it is
		// applied. The listener removes itself so the padding is applied only once.
		scale_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				scale_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// The sign of the field Swing picks the padding side: zero and positive pad left,
				// negative pads right.
				if(Swing>-1){
					scale_view.setPadding(UnitConverterUtils.dip2px(FortuCarResult.this, finalWidth),0, 0, 0);
				}else{
					scale_view.setPadding(0,0, UnitConverterUtils.dip2px(FortuCarResult.this, finalWidth), 0);
				}
			}
		});


		final Dialog carDialog =new Dialog(this,R.style.car_order_dialog);
		carDialog.setContentView(dialogview);
		carDialog.show();
		swing_advisory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				carDialog.dismiss();
				Constant.opeKefu(FortuCarResult.this);
			}
		});
		dialog_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				carDialog.dismiss();
			}
		});
	}

	/**
	 * Cartype is the user's own car as a 0-based index. The dialog opens on that tab, and tapping
	 * any of the four tabs swaps the icon and text. Only the user's own type gets the
	 * car_result_text2 prefix in the title, which marks which car is theirs.
	 */
	private void showCarDialog(final int Cartype,final JSONArray CarTextList){
		View dialogView = getLayoutInflater().inflate(R.layout.my_car_dialog, null);
		final TextView my_car = (TextView) ViewUtls.find(dialogView, R.id.my_car);
		ImageView close = (ImageView) ViewUtls.find(dialogView, R.id.dialog_close);
		final ImageView my_car_icon = (ImageView) ViewUtls.find(dialogView, R.id.my_car_icon);
		final TextView car_content = (TextView) ViewUtls.find(dialogView, R.id.car_content);
		final LinearLayout[] car_types={(LinearLayout) ViewUtls.find(dialogView, R.id.car_type1),
				(LinearLayout) ViewUtls.find(dialogView, R.id.car_type2),
				(LinearLayout) ViewUtls.find(dialogView, R.id.car_type3),
				(LinearLayout) ViewUtls.find(dialogView, R.id.car_type4)
		};
		final ImageView[] car_icons={(ImageView) ViewUtls.find(dialogView, R.id.car_icon1),
				(ImageView) ViewUtls.find(dialogView, R.id.car_icon2),
				(ImageView) ViewUtls.find(dialogView, R.id.car_icon3),
				(ImageView) ViewUtls.find(dialogView, R.id.car_icon4)
		};
		final TextView[] car_names={(TextView) ViewUtls.find(dialogView, R.id.car_name1),
				(TextView) ViewUtls.find(dialogView, R.id.car_name2),
				(TextView) ViewUtls.find(dialogView, R.id.car_name3),
				(TextView) ViewUtls.find(dialogView, R.id.car_name4)};
		final TextView[] car_proportions={(TextView) ViewUtls.find(dialogView, R.id.car_proportion1),
				(TextView) ViewUtls.find(dialogView, R.id.car_proportion2),
				(TextView) ViewUtls.find(dialogView, R.id.car_proportion3),
				(TextView) ViewUtls.find(dialogView, R.id.car_proportion4)};

		// windowTitleCar and carbgs need at least four entries, since Cartype and the tab handlers
		// index up to 3.
		String Cartitle =getString(R.string.car_result_text2)+windowTitleCar[Cartype];
		my_car.setText(Cartitle);
		my_car_icon.setBackgroundResource(carbgs[Cartype]);

		setCarColor(car_types,car_icons,car_names,car_proportions,car_content,CarTextList,Cartype);

		// The four tab handlers differ only in their index. Each one compares it with Cartype to
		// decide whether the prefix is added.
		car_types[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Cartype==0){
					String Cartitle = getString(R.string.car_result_text2) + windowTitleCar[0];
					my_car.setText(Cartitle);
				}else{
					String Cartitle = windowTitleCar[0];
					my_car.setText(Cartitle);
				}

				my_car_icon.setBackgroundResource(carbgs[0]);
				setCarColor(car_types,car_icons,car_names,car_proportions,car_content,CarTextList,0);
			}
		});
		car_types[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Cartype==1){
					String Cartitle = getString(R.string.car_result_text2) + windowTitleCar[1];
					my_car.setText(Cartitle);
				}else{
					String Cartitle = windowTitleCar[1];
					my_car.setText(Cartitle);
				}

				my_car_icon.setBackgroundResource(carbgs[1]);
				setCarColor(car_types,car_icons,car_names,car_proportions,car_content,CarTextList,1);
			}
		});
		car_types[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Cartype==2){
					String Cartitle = getString(R.string.car_result_text2) + windowTitleCar[2];
					my_car.setText(Cartitle);
				}else{
					String Cartitle = windowTitleCar[2];
					my_car.setText(Cartitle);
				}

				my_car_icon.setBackgroundResource(carbgs[2]);
				setCarColor(car_types, car_icons, car_names, car_proportions, car_content,CarTextList,2);
			}
		});
		car_types[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Cartype==3){
					String Cartitle = getString(R.string.car_result_text2) + windowTitleCar[3];
					my_car.setText(Cartitle);
				}else{
					String Cartitle = windowTitleCar[3];
					my_car.setText(Cartitle);
				}

				my_car_icon.setBackgroundResource(carbgs[3]);
				setCarColor(car_types,car_icons,car_names,car_proportions,car_content,CarTextList,3);

			}
		});

		// The dialog is created after the tab handlers, which reach the views through final
		// locals; only the close button needs the Dialog itself.
		final Dialog carPop =new Dialog(this,R.style.car_order_dialog);
		carPop.setContentView(dialogView);
		carPop.show();
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				carPop.dismiss();
			}
		});
	}
	/**
	 * Shows the text for Cartype and highlights its tab. The selected tab gets the frame
	 * background, its carIcon2 image and the zeji_view04 color; the others get no background,
	 * their carIcon1 image and gray text. All four view arrays and both icon arrays must have the
	 * same length.
	 */
	private void setCarColor(LinearLayout[] car_types,ImageView[] car_icons,TextView[] car_names,TextView[] car_proportions,TextView car_content,
							 JSONArray CarTextList,int Cartype){
		int Transparent = ContextCompat.getColor(this,R.color.zeji_view04);
		int gray = ContextCompat.getColor(this,R.color.zeji_text02);
		// optString returns an empty string for a missing index, so a short CarTextList shows
		// blank text instead of throwing.
		car_content.setText("        "+CarTextList.optString(Cartype));

		for(int i=0;i<car_icons.length;i++){
			if(i==Cartype){
				car_types[i].setBackgroundResource(R.mipmap.ycc_carframe);
				car_icons[i].setBackgroundResource(carIcon2[i]);
				car_names[i].setTextColor(Transparent);
				car_proportions[i].setTextColor(Transparent);
			}else{
				car_types[i].setBackground(null);
				car_icons[i].setBackgroundResource(carIcon1[i]);
				car_names[i].setTextColor(gray);
				car_proportions[i].setTextColor(gray);
			}
		}
	}

	/**
	 * Image resources indexed by car type 0..3: carIcon1 unselected, carIcon2 selected, carbgs the
	 * large icon.
	 */
	private int[] carIcon1 = new int[]{R.mipmap.ycc_car8,R.mipmap.ycc_car10,R.mipmap.ycc_car6,R.mipmap.ycc_car12};
	private int[] carIcon2 = new int[]{R.mipmap.ycc_car7,R.mipmap.ycc_car9,R.mipmap.ycc_car5,R.mipmap.ycc_car11};
	private int[] carbgs = new int[]{R.mipmap.ycc_car1,R.mipmap.ycc_car2,R.mipmap.ycc_car3,R.mipmap.ycc_car4};

	private void showCarHelpDialog() {
		Intent intent = new Intent(this, CarHelpActivity.class);
		// The help link comes from the stored preference, not from the CarTeachingUrl parsed into
		// the field.
		intent.putExtra("CarTeachingUrl", SharedPreferencesUtil.getString(this, "CarTeachingUrl"));
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}

	/**
	 * Opens CarDetailedContents with the texts, link and event name. Every call also logs the
	 * middle-element event, so a tap on a bottom button records both the bottom and the middle
	 * event. popuptype 1 would take the title from windowTitleCar by carId instead of windowTitle.
	 */
	private void showWindow(int popuptype,String popupcontent,final String srchStr,String butText,final String url,String eventText) {
		MobclickAgent.onEvent(this, "car_middle_element");
		EventBus.getDefault().post(new FirebaseEventData("car_middle_element","运程车-中部-元素点击"));
		String windowTitle_str = popuptype==1?windowTitleCar[carId-1]:windowTitle[popuptype];
		String TitleText_str = windowTitleText[popuptype];
		Intent it = new Intent(this, CarDetailedContents.class);
		it.putExtra("userString", userInfo);
		it.putExtra("TitleText", TitleText_str);
		it.putExtra("windowTitle", windowTitle_str);

		it.putExtra("popupcontent", popupcontent);
		it.putExtra("srchStr", srchStr);

		it.putExtra("butText", butText);
		it.putExtra("url", url);
		it.putExtra("eventText", eventText);
		startActivity(it);
		overridePendingTransition(R.anim.day_scale_01, 0);
	}

	/**
	 * Sets inSampleSize to standardWidth divided by the device width, rounded. A 320-pixel screen
	 * gives 1.5, which rounds to 2; a 1080-pixel screen gives 0.44, which rounds to 0, and
	 * BitmapFactory treats any value of 1 or less as no subsampling.
	 */
	private void computeSampleSize() {
		float scaleWidth = standardWidth / Device.getWidth(this);
		options = new BitmapFactory.Options();
		options.inSampleSize = Math.round(scaleWidth);
	}
	String score,scoreText,zhengshenName;
	String carName,carText;
	/**
	 * carId (1..4) and zhengshenId (1..10) come from the last parse and index the image arrays
	 * after subtracting 1.
	 */
	int carId,zhengshenId;
	/**
	 * Hexings is indexed by HeXing-1 (1..4) and ZhanXings by ZhanXing-1 (1..3).
	 */
	int[] Hexings=new int[]{R.mipmap.car_frame_hexing1,R.mipmap.car_frame_hexing2,R.mipmap.car_frame_hexing3,R.mipmap.car_frame_hexing4};
	int[] ZhanXings=new int[]{R.mipmap.car_frame_zhanxing1,R.mipmap.car_frame_zhanxing2,R.mipmap.car_frame_zhanxing3};

	/**
	 * Parallel lists, one index per visible slot: bean, open-event name, detail-event name and
	 * image id. They are refilled on every parse and hold at most ten entries per group.
	 */
	ArrayList<DaXingShen> daXingShenTexts = new ArrayList<DaXingShen>();
	ArrayList<String> onEventText1 = new ArrayList<String>();
	ArrayList<String> onEventText2 = new ArrayList<String>();
	ArrayList<XiaoXingShen> xiaoXingShenTexts = new ArrayList<XiaoXingShen>();
	ArrayList<String> xonEventText1 = new ArrayList<String>();
	ArrayList<String> xonEventText2 = new ArrayList<String>();
	/**
	 * The image ids of the slots filled by the last parse; their sizes tell the next parse how
	 * many slots to hide.
	 */
	List<Integer> dalist = new ArrayList<Integer>();
	List<Integer> xiaolist = new ArrayList<Integer>();

	/**
	 * Applies one JSON reply on the main thread. A missing key read with getString or getInt
	 * throws, as does a bad index. The catch then only shows a toast, and the later slot reveal,
	 * link rebuild and cache write do not happen. isGetData is set before parsing, so a reply that
	 * fails to parse is not fetched again on resume.
	 */
	void parseData(String data){
		if(data!=null&&!data.equals("")){
			isGetData = true;
			try{
				// The parallel lists are cleared together; removeAll on the list itself empties
				// it.
				if(daXingShenTexts.size()>0){
					daXingShenTexts.removeAll(daXingShenTexts);
					onEventText1.removeAll(onEventText1);
					onEventText2.removeAll(onEventText2);
				}if(xiaoXingShenTexts.size()>0){
					xiaoXingShenTexts.removeAll(xiaoXingShenTexts);
					xonEventText1.removeAll(xonEventText1);
					xonEventText2.removeAll(xonEventText2);
				}
				// Collects short codes for the current year, each followed by a comma. At the end
				// the trailing comma is stripped and the codes go into the url1 query.
				StringBuffer blstr = new StringBuffer();
				JSONObject json = new JSONObject(data);
				//行值设置
				int UserPractice = json.optInt("UserPractice");
				String PracticeLevel = json.optString("PracticeLevel");
				String PracticeLevel2 = json.optString("PracticeLevel2");
				boolean IsUpgrade = json.optBoolean("IsUpgrade");
				System.out.println("修改行值2: 1");
				UserUtils.setPractice(this,UserPractice,PracticeLevel,PracticeLevel2,IsUpgrade,"FortuCarResult");

				String LiuNianYear = json.getString("LiuNianYear");
				// Swing keeps the raw value; SwingId is shifted into 0..27 to pick one of the 28
				// swingBgs images.
				SwingId = json.getInt("Swing");
				int SwingScore = json.getInt("SwingScore");
				Swing = SwingId;

				//判断流年年份，在同一年 才加log  blstr
				if(Swing<0 && CarYear.equals(LiuNianYear)){
					// Both branches read SwingText. The branch only decides whether the "ytnf"
					// code is added: the swing must be negative and the result year must equal
					// CarYear.
					swingText = json.getString("SwingText");
					blstr.append("ytnf,");
				}else{
					swingText = json.getString("SwingText");
				}
				// Negatives add 14 and others add 13. Example: -14 gives 0, -1 gives 13, 0 also
				// gives 13, 1 gives 14 and 14 gives 27, so -1 and 0 share one image.
				if(SwingId<0){
					SwingId=SwingId+14;
				}else{
					SwingId=SwingId+13;
				}
				// Universal Image Loader fetches the remote background and shows the
				// car_weather_bg placeholder while loading, caching in memory and on disk.
				ImageLoader.getInstance().displayImage("http://img.fortune.example/Images/App/AndoidTraditional/"+swingBgs[SwingId], swing_linear,bgOptions);
				// A non-zero YeXing (1..3) shows the button and image and adds "yx". That code
				// reaches url1 only when the year check at the end passes.
				int YeXing = json.getInt("YeXing");
				if(YeXing!=0){
					yexing_btn.setVisibility(View.VISIBLE);
					yexing_btn.setOnClickListener(this);
					yexingText  =json.getString("YeXingText");
					ImageLoader.getInstance().displayImage("drawable://" + yexingSwingBgs[(YeXing-1)], fortu_car_yexieng);
					fortu_car_yexieng.setVisibility(View.VISIBLE);
					blstr.append("yx,");
				}else{
					yexing_btn.setVisibility(View.GONE);
					fortu_car_yexieng.setVisibility(View.GONE);
				}

				// optInt returns 0 for a missing Road, and setRoadFrame treats 0 as 1.
				int RoadId = json.optInt("Road");
				setRoadFrame(RoadId);
				liunian = json.getString("LiuNianName");
				swingName = json.getString("SwingName");
				// The wheel label keeps a two-character name whole, takes characters 2 and 3 of a
				// name longer than four characters, and keeps three- or four-character names
				// whole. Example: a six-character name shows its third and fourth characters.
				String zhengShenName = swingName;
				if(swingName.length()==2){
					zhengShenName=swingName;
				}else if(swingName.length()>4){
					zhengShenName  =  swingName.substring(2,4);
				}
				liunian_text.setText(zhengShenName+"\n"+SwingScore+getString(R.string.Score));
				String dayunLiunian = json.getString("DaYunLiuNian");
				System.out.println("dayunLiunian: "+dayunLiunian);
				// Rebuilds the 80-cell grid and sets indexOfGallery, which the selection and
				// scroll below depend on.
				getYearData(dayunLiunian,LiuNianYear);

				yearGrid.setSelection(indexOfGallery);

				// Treats 5200 dip as the width of 80 cells, 65 dip each. The scroll keeps two
				// cells to the left of the selection: index 10 scrolls 8 cells, about 520 dip.
				// Posting it waits until the scroll view has been laid out.
				final int dp5200 = UnitConverterUtils.dip2px(this, 5200);
				hs.post(new Runnable() {
					@Override
					public void run() {
						if(indexOfGallery>=2)
							hs.scrollTo((indexOfGallery-2) * dp5200 / 80,0);
					}
				});

				int LiuNianBegin = json.optInt("LiuNianBegin");
				int LiuNianEnd = json.optInt("LiuNianEnd");
				score = json.getString("Score");
				scoreText = json.getString("ScoreText");
				dayunXingshen1Name = json.getString("DaYunXingShen1Name");
				dayunXingshen1Text = json.getString("DaYunXingShen1Text");
				dayunXingshen2Name = json.getString("DaYunXingShen2Name");
				dayunXingshen2Text = json.getString("DaYunXingShen2Text");
				roadName = json.getString("RoadName");
				roadText = json.getString("RoadText");
				chongheName = json.getString("ChongHeName");
				chongheText = json.getString("ChongHeText");
				roadText = json.getString("RoadText");
				scoreText = json.getString("ScoreText");

				UserYearString = json.optString("UserYearString");

				// The first button shows the year range and score. The other four take the names
				// read above, in the order the click cases expect.
				String[] names =new String[]{
						LiuNianBegin+getString(R.string.car_result_text4)+LiuNianEnd+getString(R.string.car_result_text5)+":"+score,
						dayunXingshen1Name, dayunXingshen2Name, roadName, chongheName};
				for(int i=0; i<5; ++i){
					bottom_buttons[i].setText(names[i]);
				}
				if(chongheText.equals("")){
					// INVISIBLE keeps the button's space in the row.
					bottom_buttons[4].setVisibility(View.INVISIBLE);
				}else{
					bottom_buttons[4].setVisibility(View.VISIBLE);
				}

				//设置车
				carId = json.getInt("Car");
				// Car and ZhengShen fields are required; carId must be 1..4 for the image arrays
				// below.
				carName = json.getString("CarName");
				carText = json.getString("CarText");
				// CarTextList is optional and stays null when absent, which the car-frame click
				// checks for.
				CarTextList = json.optJSONArray("CarTextList");

				CarTeachingUrl = json.optString("CarTeachingUrl");


				// The same frame bitmap goes into both frame views.
				Bitmap b=	BitmapUtil.readBitMap(this, carDrawIds[carId-1]);
				car.setImageBitmap(b);

				Bitmap b2=	BitmapUtil.readBitMap(this, frameCarDrawIds[carId-1]);
				frame_car.setImageBitmap(b2);
				car_frame_car1.setImageBitmap(b2);

				zhengshenId = json.getInt("ZhengShen");
				zhengshenName = json.getString("ZhengShenName");
				zhengshenText = json.getString("ZhengShenText");
				// zhengshenId must be 1..10 to fit both ZhengShen image arrays.
				zhengshen.setImageResource(zhengShenDrawIds[zhengshenId-1]);
				frame_zhengshen.setImageResource(frame_zhengShenDrawIds[zhengshenId-1]);
				//重置
				if(dalist.size()!=0){
					// Hides the slots shown by the previous parse; dalist still holds one entry
					// per slot used then.
					for(int i=0;i<dalist.size();++i){
						daXingShenImage[i].setVisibility(View.GONE);
					}
					dalist.removeAll(dalist);
				}
				if(xiaolist.size()!=0){
					for(int i=0;i<xiaolist.size();++i){
						xiaoXingShenImage[i].setVisibility(View.GONE);
					}
					xiaolist.removeAll(xiaolist);
				}
				// The counts restart at zero; each accepted entry takes the next slot until the
				// ten slots of its group are used.
				daCount=0;
				xiaoCount=0;

				//大行神
				String fengniuText = json.getString("FengNiuText");
				// Every DaXingShen block follows one pattern. The key must exist, but a blank
				// value skips the block. An accepted value appends a bean, two event names and an
				// image id while fewer than ten slots are used. For the current year, some blocks
				// also add a code and the "url1" marker.
				if(fengniuText!=null&&!fengniuText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(fengniuText);
						bean.setName(getString(R.string.car_result_text6));
						// Links and codes apply only when the result year equals CarYear, so
						// results for other years open without a link.
						if(CarYear.equals(LiuNianYear)){
							blstr.append("fn,");
							bean.setUrl("url1");
						}
						daXingShenTexts.add(bean);
						onEventText1.add("open_fengNiu");
						onEventText2.add("open_fengNiu_zhuanYun");
						dalist.add(R.mipmap.car_frame_fengniu);
						daCount +=1;
					}
				}

				String jingcheText = json.getString("JingCheText");
				if(jingcheText!=null&&!jingcheText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(jingcheText);
						bean.setName(getString(R.string.car_result_text7));
						if(CarYear.equals(LiuNianYear)){
							blstr.append("jc,");
							bean.setUrl("url1");
						}
						daXingShenTexts.add(bean);
						onEventText1.add("open_jingChe");
						onEventText2.add("open_jingChe_zhuanYun");
						dalist.add(R.mipmap.car_frame_jingche);
						daCount +=1;
					}
				}
				String taohuaText = json.getString("TaoHuaText");
				if(taohuaText!=null&&!taohuaText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(taohuaText);
						bean.setName(getString(R.string.yunchengche));
						daXingShenTexts.add(bean);
						onEventText1.add("car_TaoHua");
						onEventText2.add("car_zhuanYun");
						dalist.add(R.mipmap.car_frame_taohua);
						daCount +=1;
					}
				}
				String tianyiguirenText = json.getString("TianYiGuiRenText");
				if(tianyiguirenText!=null&&!tianyiguirenText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(tianyiguirenText);
						bean.setName(getString(R.string.yunchengche));
						daXingShenTexts.add(bean);
						onEventText1.add("open_TianYi");
						onEventText2.add("car_zhuanYun");
						dalist.add(R.mipmap.car_frame_tianyiguiren);
						daCount +=1;
					}
				}
				String sangshenText = json.getString("SangShenText");
				if(sangshenText!=null&&!sangshenText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(sangshenText);
						bean.setName(getString(R.string.car_result_text8));
						if(CarYear.equals(LiuNianYear)){
							bean.setUrl("url2");
						}
						daXingShenTexts.add(bean);
						onEventText1.add("open_sangShen");
						onEventText2.add("open_sangShen_zhuanYun");
						dalist.add(R.mipmap.car_frame_sangshen);
						daCount +=1;
					}
				}
				String zhanxingText = json.getString("ZhanXingText");
				// ZhanXing is required even when the text is blank, and it must be 1..3 when the
				// text is present. Type 2 never gets a link.
				int ZhanXing = json.getInt("ZhanXing");
				if(zhanxingText!=null&&!zhanxingText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(zhanxingText);
						bean.setName(getString(R.string.car_result_text9));
						if(ZhanXing!=2 && CarYear.equals(LiuNianYear)){
							blstr.append("zx,");
							bean.setUrl("url1");
						}

						daXingShenTexts.add(bean);
						onEventText1.add("open_zhanXiong");
						onEventText2.add("open_zhanXiong_zhuanYun");
						dalist.add(ZhanXings[ZhanXing-1]);
						daCount +=1;
					}
				}
				String hexingText = json.getString("HeXingText");
				// HeXing is required and must be 1..4 when text is present; only values above 2
				// get a link for the current year.
				int HeXing = json.getInt("HeXing");
				if(hexingText!=null&&!hexingText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(hexingText);
						bean.setName(getString(R.string.car_result_text10));
						if(HeXing>2 && CarYear.equals(LiuNianYear)){
							blstr.append("hx,");
							bean.setUrl("url1");
						}

						daXingShenTexts.add(bean);
						onEventText1.add("open_heXing");
						onEventText2.add("open_heXing_zhuanYun");
						dalist.add(Hexings[HeXing-1]);
						daCount +=1;
					}
				}
				String xingxingText = json.getString("XingXingText");
				if(xingxingText!=null&&!xingxingText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(xingxingText);
						bean.setName(getString(R.string.yunchengche));
						daXingShenTexts.add(bean);
						onEventText1.add("open_XingXing");
						onEventText2.add("car_zhuanYun");
						dalist.add(R.mipmap.car_frame_xingxing);
						daCount +=1;
					}
				}
				String yunshengText = json.getString("YunShengText");
				if(yunshengText!=null&&!yunshengText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(yunshengText);
						bean.setName(getString(R.string.yunchengche));
						daXingShenTexts.add(bean);
						onEventText1.add("open_YunSheng");
						onEventText2.add("car_zhuanYun");
						dalist.add(R.mipmap.car_frame_yunsheng);
						daCount +=1;
					}
				}
				String yunluoText = json.getString("YunLuoText");
				if(yunluoText!=null&&!yunluoText.trim().equals("")){
					if(daCount<daXingShens.length){
						DaXingShen bean = new DaXingShen();
						bean.setContent(yunluoText);
						bean.setName(getString(R.string.car_result_text11));
						daXingShenTexts.add(bean);
						onEventText1.add("open_yunLuo");
						if(CarYear.equals(LiuNianYear)){
							blstr.append("yl,");
							bean.setUrl("url1");
						}
						onEventText2.add("open_yunLuo_zhuanYun");
						dalist.add(R.mipmap.car_frame_yunluo);
						daCount +=1;
					}
				}
				boolean IsFanTaiSui = json.optBoolean("IsFanTaiSui", false);
				// The four keys in this block are required only when IsFanTaiSui is true and a
				// slot is free.
				if(IsFanTaiSui && daCount<daXingShens.length){
					// These keys are read only inside this block, so a reply without them parses
					// as long as IsFanTaiSui is false or all slots are full.
					String fantaiSuiText = json.getString("FanTaiSuiText");
					String ShengXiao = json.getString("ShengXiao");
					boolean ShowFanTaiSuiProduct = json.optBoolean("ShowFanTaiSuiProduct", false);
					String FanTaiSuiProductUrl = json.getString("FanTaiSuiProductUrl");
					DaXingShen bean = new DaXingShen();
					bean.setContent(fantaiSuiText);
					bean.setName(getString(R.string.car_result_text12));
					// The product title replaces the ShengXiao placeholder in car_result_text13.
					// The product URL is stored as the bean's url itself, which onClick passes on
					// unchanged.
					if(ShowFanTaiSuiProduct && CarYear.equals(LiuNianYear)){
						bean.setTitle (getString(R.string.car_result_text13).replace("ShengXiao", ShengXiao));
						bean.setUrl(FanTaiSuiProductUrl);
					}
					onEventText1.add("open_taiSui1");
					onEventText2.add("open_taiSui1_zhuanYun");
					daXingShenTexts.add(bean);
					dalist.add(R.mipmap.car_frame_fantaisui);
					daCount +=1;
				}

				//小行神
				String baihuText = json.getString("BaiHuText");
				// XiaoXingShen blocks follow the DaXingShen pattern with their own count and the x
				// event lists, capped at ten slots.
				if(baihuText!=null&&!baihuText.trim().equals("")){
					if(xiaoCount<xiaoXingShens.length){
						XiaoXingShen bean = new XiaoXingShen();
						bean.setName(getString(R.string.car_result_text14));
						bean.setContent(baihuText);
						if(CarYear.equals(LiuNianYear)){
							blstr.append("bh,");
							bean.setUrl("url1");
						}
						xiaoXingShenTexts.add(bean);
						xonEventText1.add("open_baiHu");
						xonEventText2.add("open_baiHu_zhuanYun");
						xiaolist.add(R.mipmap.car_frame_baihu);
						xiaoCount +=1;
					}
				}
				String kongwangText = json.getString("KongWangText");
				if(kongwangText!=null&&!kongwangText.trim().equals("")){
					if(xiaoCount<xiaoXingShens.length){
						XiaoXingShen bean = new XiaoXingShen();
						bean.setName(getString(R.string.car_result_text15));
						bean.setContent(kongwangText);
						if(CarYear.equals(LiuNianYear)){
							blstr.append("kw,");
							bean.setUrl("url1");
						}
						xiaoXingShenTexts.add(bean);
						xonEventText1.add("open_kongWang");
						xonEventText2.add("open_kongWang_zhuanYun");
						xiaolist.add(R.mipmap.car_frame_kongwang);
						xiaoCount +=1;
					}
				}
				String yimaText = json.getString("YiMaText");
				if(yimaText!=null&&!yimaText.trim().equals("")){
					if(xiaoCount<xiaoXingShens.length){
						XiaoXingShen bean = new XiaoXingShen();
						bean.setName(getString(R.string.yunchengche));
						bean.setContent(yimaText);
						xiaoXingShenTexts.add(bean);
						xonEventText1.add("open_YiMa");
						xonEventText2.add("car_zhuanYun");
						xiaolist.add(R.mipmap.car_frame_yima);
						xiaoCount +=1;
					}
				}


				// The twelve keys are all required; their values fill the remaining XiaoXingShen
				// slots in key order. frameTextKeys, frameTextNames and frameImgDraws must stay
				// parallel.
				for(int i=0;i<frameTextKeys.length;++i){
					String itemText = json.getString(frameTextKeys[i]);
					if(itemText!=null&&!itemText.trim().equals("")){
						if(xiaoCount<xiaoXingShens.length){
							XiaoXingShen bean = new XiaoXingShen();
							bean.setContent(itemText);
							bean.setName(frameTextNames[i]);
							xiaoXingShenTexts.add(bean);
							xonEventText1.add("open_carItem");
							xonEventText2.add("car_zhuanYun");
							xiaolist.add(frameImgDraws[i]);
							xiaoCount +=1;
						}
					}
				}

				// Only the first daCount and xiaoCount slots are revealed and wired, matching the
				// entries in the lists.
				for(int i=0;i<daCount;++i){
					daXingShenImage[i].setVisibility(View.VISIBLE);
					daXingShenImage[i].setImageResource(dalist.get(i));
					daXingShenImage[i].setOnClickListener(this);
					daXingShenImage[i].setBackgroundResource(R.drawable.bg_search_normal6_host);
				}
				for(int i=0;i<xiaoCount;++i){
					xiaoXingShenImage[i].setVisibility(View.VISIBLE);
					xiaoXingShenImage[i].setImageResource(xiaolist.get(i));
					xiaoXingShenImage[i].setOnClickListener(this);
					xiaoXingShenImage[i].setBackgroundResource(R.drawable.bg_search_normal6_host);
				}
				//设置鹿码九星连接地址
				if(CarYear.equals(LiuNianYear) && blstr.length()>0){
					String blstr2 = blstr.toString();
					blstr2="blstr="+blstr2.substring(0, blstr2.length()-1);
					url1="http://wap.fortune.example/mascot/lumajiuxing/Default.aspx?"+blstr2+"&userstring="+userInfo;
				}

				// The tip appears after every successful parse, while the user is not yet past the
				// start age.
				showTipDialog();
				System.out.println("去提示-----------------");
				// Results taken from the cache in updata set isSaveCache, so they are not written to
				// the cache again. Only a result that parsed fully is written.
				if(!isSaveCache){
					CacheDBManage db = new CacheDBManage(this);
					db.addFortuCarData(userInfo, data, System.currentTimeMillis());
					db.closeDb();
				}
				// Hiding the spinner here means only a fully parsed reply clears it; the catch and
				// the empty-reply branch only show toasts.
				setProgressVisibility(View.GONE);
				System.gc();
			}catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.data_exception, Toast.LENGTH_SHORT).show();
			}
		}else{
			// A null or empty reply, such as a failed request, ends here with a toast.
			Toast.makeText(this, getString(R.string.car_result_text3), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Twelve JSON keys; parseData reads each one and pairs it by index with frameTextNames and
	 * frameImgDraws.
	 */
	String[] frameTextKeys = new String[]{
			"WenChangText","TianDeText","YueDeText","JieShaText",
			"ZaiShaText","YangRenText","TianLuoDiWangText","WangShenText",
			"YunShengXiaoText","YunLuoXiaoText","QingLongText","HaiXingText"
	};
	int[] frameImgDraws = new int[]{
			R.mipmap.car_frame_wenchang, R.mipmap.car_frame_tiande, R.mipmap.car_frame_yuede, R.mipmap.car_frame_jiesha,
			R.mipmap.car_frame_zaisha, R.mipmap.car_frame_yangren, R.mipmap.car_frame_tianluodiwang, R.mipmap.car_frame_wangshen,
			R.mipmap.car_frame_yunsheng, R.mipmap.car_frame_yunluoxiao, R.mipmap.car_frame_qinglong, R.mipmap.car_frame_haixing
	};
	private String[] frameTextNames;
	/**
	 * Images indexed by carId-1 (four entries) and zhengshenId-1 (ten entries).
	 */
	int[] carDrawIds=new int[]{R.mipmap.car_car1,R.mipmap.car_car2,R.mipmap.car_car3,R.mipmap.car_car4};
	int[] frameCarDrawIds=new int[]{R.mipmap.car_frame_car1_default,R.mipmap.car_frame_car2_default,R.mipmap.car_frame_car3_default,R.mipmap.car_frame_car4_default};
	int[] frame_zhengShenDrawIds= new int[]{
			R.mipmap.car_frame_zhengshen1_default,R.mipmap.car_frame_zhengshen2_default,R.mipmap.car_frame_zhengshen3_default,
			R.mipmap.car_frame_zhengshen4_default,R.mipmap.car_frame_zhengshen5_default,R.mipmap.car_frame_zhengshen6_default,
			R.mipmap.car_frame_zhengshen7_default,R.mipmap.car_frame_zhengshen8_default,R.mipmap.car_frame_zhengshen9_default,
			R.mipmap.car_frame_zhengshen10_default};
	//路
	private void setRoadFrame(int road){
		// Road 0 counts as road 1. Roads 1..5 show roadBgs[road-1] with no sign. Higher roads pick
		// a background from ((road-6)%20)/4, a sign from higHwayIndex, and a left offset from
		// pers[(road-6)/20]. pers has four entries, so roads up to 85 fit.
		if(road==0){
			road=1;
		}
		if(road<=5){
			Bitmap b=	BitmapUtil.CreateBitamp(getResources(), roadBgs[road-1],2);
			road_Frame.setImageBitmap(b);
			road_layout.setVisibility(View.GONE);
		}else{
			// Example: road 6 gives background 0, sign entry 1 (higHwayIndex[0] = 1) and offset
			// 0.2 of the width, 216 px on a 1080-pixel screen. Road 25 gives background 4 and sign
			// entry 20. Road 26 starts the next block of 20 at offset 0.4.
			int road_index= (road-6)%20/4;
			// The modulo gives 0 for every twentieth road; that 0 becomes 20 so the index below
			// stays in 0..19.
			int zhihouRoad=(road-5)%20;
			//对高速路索引再封装
			if(zhihouRoad==0)
				zhihouRoad=20;
			int logo_road_index=higHwayIndex[zhihouRoad-1];
			double road_per= pers[(road-6)/20];
			int road_logo_left =(int) (road_per*window_width);
			Bitmap b=	BitmapUtil.CreateBitamp(getResources(), roadBgs[road_index],2);
			road_Frame.setImageBitmap(b);
			road_layout.setVisibility(View.VISIBLE);
			road_layout.setPadding(road_logo_left, 0, 0, 0);
			Bitmap b2=	BitmapUtil.CreateBitamp(getResources(), roadBgs[logo_road_index],2);
			road_Frame02.setImageBitmap(b2);
		}
		System.gc();
	}
	/**
	 * pers is the fraction of the screen width used as the sign's left padding for each block of
	 * 20 roads; higHwayIndex maps the position within a block to a roadBgs index.
	 */
	private double[] pers=new double[]{0.2,0.4,0.5,0.8};//路牌位置
	private int[] higHwayIndex =  new int[]{1,1,3,4,0,2,3,4,0,1,3,4,0,1,2,4,0,1,2,3};//高速路牌对应数字
	private int[] roadBgs=new int[]{R.mipmap.car_road1,R.mipmap.car_road2,R.mipmap.car_road3,R.mipmap.car_road4,R.mipmap.car_road5};
	int[] yexingSwingBgs = new int[]{R.mipmap.car_yexing1,R.mipmap.car_yexing2,R.mipmap.car_yexing3};

	int SwingId;
	private Button open_text_car;

	/**
	 * Builds the 80 year cells from the DaYunLiuNian string. The string is first stripped of every
	 * character except CJK ideographs, digits and '|'. Cell (j,i) takes 6 characters starting at
	 * j*62+2+i*6: cell 0 is [2,8) and cell 10 is [64,70). The stripped string needs at least 496
	 * characters, otherwise substring throws into parseData's catch.
	 */
	void getYearData(String yearStr,String liunianYearStr){
		ThisYearIndes=0;
		String putLiu = Pattern.compile("[^\u4e00-\u9fa5|\\d]").matcher(yearStr).replaceAll("");
		for(int j=0; j<8 ;j++){
			for(int i=0; i <10 ; i++){
				yeahsItem[j*10+i]=putLiu.substring(j*62+2+i*6, j*62+8+i*6);
				// A cell is matched by containment, and the last matching cell wins for both the
				// result year and CarYear.
				if(yeahsItem[j*10+i].contains(liunianYearStr)){
					indexOfGallery=j*10+i;
				}
				if(yeahsItem[j*10+i].contains(CarYear)){
					ThisYearIndes=j*10+i;
				}
			}
		}
		// setTearIsBg marks the purchased years before the current-year cell is marked, so that
		// cell stays viewable even without a purchase.
		setTearIsBg();
		if(ThisYearIndes>0 && ThisYearIndes<80){
			isbg[ThisYearIndes]=true;
		}
		if(adapter!=null)
			adapter = null;
		// A new adapter is built on every parse so the grid shows the new labels and flags.
		adapter = new YearGridAdapter(this, yeahsItem,  isbg);

		yearGrid.setAdapter(adapter);

		if(indexOfGallery>=0 && indexOfGallery<80){
			yearGrid.setSelection(indexOfGallery);
			adapter.setOnPosition(indexOfGallery);
			adapter.notifyDataSetChanged();
		}
		// The click handler also reads qiYun, isbg and gridSizeOfPaying, which later updates
		// change without rebuilding the grid.
		yearGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MobclickAgent.onEvent(FortuCarResult.this, "car_nav");
				EventBus.getDefault().post(new FirebaseEventData("car_nav","运程车-年份导航"));
				// The tapped year is cell 0's four-digit year plus the position, so the cells must
				// hold consecutive years. Example: cell 0 starting "1990" and position 35 gives
				// 2025.
				clickedYear = Integer.parseInt(yeahsItem[0].substring(0, 4))+position;
				// Tapping the CarYear cell refetches the free data unless it is already selected.
				// Only then does the selection move.
				if(position==ThisYearIndes){
					if(position!=indexOfGallery){
						if(CheckNet.isNetworkConnected(FortuCarResult.this)){
							setProgressVisibility(View.VISIBLE);
							isRun = true;
							new Thread(run).start();
							indexOfGallery=position;
							adapter.setOnPosition(indexOfGallery);
							adapter.notifyDataSetChanged();
						}else{
							Toast.makeText(FortuCarResult.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
						}
					}
				}else if(gridSizeOfPaying==10){//购买的当前十年
					//查询一下，是否在购买的十年范围内
					if(isbg[position]){
						// With a ten-year package, viewable cells load paid data for the tapped
						// year through PayRun. Locked cells offer only the full package, and only
						// when qiYun is true.
						setProgressVisibility(View.VISIBLE);
						isPayRun = true;
						PayRun payRun = new PayRun(clickedYear+"");
						new Thread(payRun).start();
						indexOfGallery=position;
					}else{
						if(qiYun){
							showPayDialog(false,clickedYear+"");
						}else{
							Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text16), Toast.LENGTH_SHORT).show();
						}
					}
				}else if(gridSizeOfPaying==80){//购买的当前80年
					// With any other package every year loads through PayRun without a check.
					setProgressVisibility(View.VISIBLE);
					isPayRun = true;
					PayRun payRun = new PayRun(clickedYear+"");
					new Thread(payRun).start();
					indexOfGallery=position;
				}else{//没有购买
					// Without a purchase, the CarYear cell and the ten cells after it offer the
					// ten-year option as well; other cells offer only the full package. Both need
					// qiYun, otherwise a toast explains.
					if(position>=ThisYearIndes && position<=ThisYearIndes+10){
						if(qiYun){
							showPayDialog(true,clickedYear+"");
						}else{
							Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text16), Toast.LENGTH_SHORT).show();
						}
					}else{
						if(qiYun){
							showPayDialog(false,clickedYear+"");
						}else{
							Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text16), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
	}



	/**
	 * gridSizeOfPaying
	 * 按已购买的套餐标记可查看的年份
	 */
	private void setTearIsBg() {
		// With no order, every cell is locked and gridSizeOfPaying is left unchanged. A "ten"
		// order unlocks years after the four-digit year at the start of payNo, up to ten years
		// later: "2020…" unlocks 2021 to 2030. Any other package unlocks all 80 cells.
		if(packages==null||packages.equals("")||payNo==null||payNo.equals("") ){
			for(int i=0;i<isbg.length;i++){
				isbg[i]=false;
			}
		}else{
			if(packages.equals("ten")){
				gridSizeOfPaying=10;
				// payNo must start with four digits, and every cell label with a four-digit year,
				// or parseInt throws.
				int startyear = Integer.parseInt(payNo.substring(0,4));
				int topyear=startyear+10;//结束的年份
				for(int i=0;i<isbg.length;i++){
					int yearval=Integer.parseInt(yeahsItem[i].substring(0, 4));//当前年份
					if(yearval>startyear&&yearval<=topyear){
						isbg[i]=true;
					}else{
						isbg[i]=false;
					}
				}
			}else{//八十年
				gridSizeOfPaying=80;
				for(int i=0;i<isbg.length;i++){
					isbg[i]=true;
				}
			}
		}
		// The adapter holds the same isbg array, so a refresh is enough to show the new flags.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Shows an alert only while the current year is at most ten years past the birth year, which
	 * is exactly when qiYun is false.
	 */
	void showTipDialog(){
		System.out.println("showTipDialog()-----------------");
		String[] sp=userInfo.split("[|]");
		int birthyear=Integer.valueOf(sp[3]);
		int curYears=Calendar.getInstance().get(Calendar.YEAR);
		if(curYears<=birthyear+10){
			AlertDialog.Builder builder =new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.car_result_text17));
			builder.setTitle(getString(R.string.prompt));
			builder.setPositiveButton(getString(R.string.Ensure),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		}
	}
	/**
	 * Purchase choice for the pay dialog: 0 is the ten-year package with CAR_PRICE_1 and
	 * CAR_CREDIT_1, 1 is the full package with the _2 values.
	 */
	private int payTypeIndex=1;
	private double price;
	private int credit;

	/**
	 * Opens the purchase dialog, always preselecting the full package. isShowBuyTen shows or hides
	 * the ten-year tile. carYear is forwarded to Payment so the purchased year can be loaded
	 * afterwards.
	 */
	void showPayDialog(boolean isShowBuyTen,final String carYear){
		payTypeIndex=1;
		price=Constants.CAR_PRICE_2;
		credit= Constants.CAR_CREDIT_2;
		View paidview=getLayoutInflater().inflate(R.layout.fortu_car_paid_info2, null);
		final RelativeLayout btn_combo1_car=(RelativeLayout)paidview.findViewById(R.id.btn_combo1_car);//十年的 view
		TextView title_text=(TextView)paidview.findViewById(R.id.title_text);
		TextView user_bazi=(TextView)paidview.findViewById(R.id.user_bazi);
		ImageView bazi_edit01=(ImageView)paidview.findViewById(R.id.bazi_edit);
		final ImageView ten_icon=(ImageView)paidview.findViewById(R.id.ten_icon);
		final TextView ten_text=(TextView)paidview.findViewById(R.id.ten_text);
		final RelativeLayout btn_combo2_car=(RelativeLayout)paidview.findViewById(R.id.btn_combo2_car);
		final ImageView all_icon=(ImageView)paidview.findViewById(R.id.all_icon);
		final TextView all_text=(TextView)paidview.findViewById(R.id.all_text);
		ImageView car_paid_cancel=(ImageView)paidview.findViewById(R.id.car_paid_cancel);
		Button close_but=(Button)paidview.findViewById(R.id.close_but);
		title_text.setText(getString(R.string.paipan_text50));
		user_bazi.setText(getString(R.string.paipan_text51));

		bazi_edit01.setVisibility(View.GONE);
		if(isShowBuyTen){
			btn_combo1_car.setVisibility(View.VISIBLE);
		}else{
			btn_combo1_car.setVisibility(View.GONE);
		}

		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		dialog.setContentView(paidview);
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
				// Each tile switches the choice only when the other tile is selected, so repeated
				// taps just log the event again.
				if(payTypeIndex==1){
					payTypeIndex=0;
					credit= Constants.CAR_CREDIT_1;
					price=Constants.CAR_PRICE_1;
					btn_combo1_car.setBackgroundResource(R.drawable.background67_selector);
					ten_icon.setBackgroundResource(R.mipmap.sydc_choose1);
					ten_text.setTextColor(ContextCompat.getColor(FortuCarResult.this,R.color.Text30));

					btn_combo2_car.setBackgroundResource(R.drawable.background66_selector);
					all_icon.setBackgroundResource(R.mipmap.sydc_choose2);
					all_text.setTextColor(ContextCompat.getColor(FortuCarResult.this,R.color.Text25));
				}
				MobclickAgent.onEvent(FortuCarResult.this, "car_buyTenYears");
			}
		});
		btn_combo2_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(payTypeIndex==0){
					payTypeIndex=1;
					price=Constants.CAR_PRICE_2;
					credit= Constants.CAR_CREDIT_2;
					btn_combo2_car.setBackgroundResource(R.drawable.background67_selector);
					all_icon.setBackgroundResource(R.mipmap.sydc_choose1);
					all_text.setTextColor(ContextCompat.getColor(FortuCarResult.this,R.color.Text30));

					btn_combo1_car.setBackgroundResource(R.drawable.background66_selector);
					ten_icon.setBackgroundResource(R.mipmap.sydc_choose2);
					ten_text.setTextColor(ContextCompat.getColor(FortuCarResult.this,R.color.Text25));
				}
				MobclickAgent.onEvent(FortuCarResult.this, "car_buyEightyYears");
			}
		});

		close_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A logged-in user who is online goes to Payment with request code 0. A logged-out
				// user goes to the login chooser. The dialog is dismissed either way.
				if(UserUtils.isLanded(FortuCarResult.this)){
					if(CheckNet.isNetworkConnected(FortuCarResult.this)){
						Intent it=new Intent(FortuCarResult.this,Payment.class);
						it.putExtra("userString", userInfo);
						it.putExtra("payType", payTypeIndex);
						it.putExtra("carYear", carYear);
						it.putExtra("payCredit", credit);
						it.putExtra("payPrice", price);
						startActivityForResult(it, 0);
						overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					}else{
						CheckNet.showOpenNetwork(FortuCarResult.this);
					}
				}else{
					UserUtils.startChooseLanding(FortuCarResult.this);
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Asks to pay with points. The stored point balance replaces the "Credit" placeholder. buyTen
	 * equal to 1 means "ten"; any other value means "all".
	 */
	private void showbuyDialog(final int buyTen,final String carYear) {
		SharedPreferences sp = this.getSharedPreferences("ShareLoginTag",MODE_PRIVATE);
		long credit = sp.getLong("Integration", 0);
		String buyMessage ;
		final String payType;
		if(buyTen==1){
			buyMessage = getString(R.string.car_result_text18).replace("Credit", credit+"");
			payType="ten";
		}else{
			buyMessage = getString(R.string.car_result_text19).replace("Credit", credit+"");
			payType="all";
		}
		View view = getLayoutInflater().inflate(R.layout.buy_dialog, null);

		TextView text = (TextView) view.findViewById(R.id.buy_dialog_text);
		text.setText(buyMessage);
		Button buy = (Button) view.findViewById(R.id.buy_dialog_but01);
		Button zhifu = (Button) view.findViewById(R.id.buy_dialog_but02);
		Button close = (Button) view.findViewById(R.id.buy_dialog_but03);

		final Dialog pdialog =new Dialog(this,R.style.car_order_dialog);
		pdialog.setContentView(view);
		pdialog.show();
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if(UserUtils.isLanded(FortuCarResult.this)){
					setProgressVisibility(View.VISIBLE);
					// The flag is set before the thread starts so BuyRow's loop body runs; the
					// reply comes back as message 4.
					isBuyRun=true;
					BuyRow carPayRowRun = new BuyRow(payType,userInfo,carYear);
					new Thread(carPayRowRun).start();
				}else{
					UserUtils.startChooseLanding(FortuCarResult.this);
				}
				pdialog.dismiss();
			}
		});
		// The second button opens the points screen instead of buying.
		zhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pdialog.dismiss();
				Intent intent = new Intent(FortuCarResult.this,IntegrationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pdialog.dismiss();
			}
		});
	}

	/**
	 * Handles the points-purchase reply. Null means the request failed. Status -2 and -1 show
	 * not-logged-in and insufficient-points errors. Status 1 stores the new points, order number
	 * and package, saves the order locally and loads the purchased year. Any other status only
	 * hides the spinner.
	 */
	private void upDeviceCreditPay(String data,String currpackages,String carYear2){//更新积分显示
		System.out.println(" 购买运程车后数据处理: "+data);
		if(data==null){
			Toast.makeText(this, getString(R.string.pay_failure) , Toast.LENGTH_SHORT).show();
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			JSONObject json = new JSONObject(data);
			int Status = json.optInt("Status");
			if(Status==-2){
				WaitingDialog.showErrorDialog(FortuCarResult.this,getString(R.string.no_login));
			}else if(Status==-1){
				WaitingDialog.showErrorDialog(FortuCarResult.this,getString(R.string.Insufficient_points));
			}else if(Status==1){
				long Credit = json.optLong("Credit");
				int UserPractice = json.optInt("UserPractice");
				String PracticeLevel = json.optString("PracticeLevel");
				String PracticeLevel2 = json.optString("PracticeLevel2");
				boolean IsUpgrade = json.optBoolean("IsUpgrade");
				UserUtils.setPractice(this,UserPractice,PracticeLevel,PracticeLevel2,Credit,IsUpgrade);

				// The server's Payno replaces payNo, and the package the user chose becomes
				// packages before the order is saved, so later queryPayNo and setTearIsBg calls
				// see the purchase.
				payNo = json.optString("Payno");//更新订单号码
				packages=currpackages;//十年 八十年
				String memberId = UserUtils.getMemberId(this);
				CarOrder carOrder = new CarOrder();
				carOrder.CarId = "";
				carOrder.packages = packages;
				carOrder.payNo = payNo;
				carOrder.user = userInfo;
				orderDB = new OrderDBManage(this);
				orderDB.addCarOrder(memberId, carOrder);
				orderDB.closeDb();
				setPayContent(packages,carYear2);
				Toast.makeText(this, getString(R.string.main_family_text9), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {//数据异常
			e.printStackTrace();
		}
		setProgressVisibility(View.GONE);
	}
	/**
	 * update view
	 * @param currpackages
	 */
	private void setPayContent(String currpackages,String carYear2) {
		// Marks the cells from ThisYearIndes to ThisYearIndes+gridSizeOfPaying inclusive, counted
		// from the current-year cell rather than from payNo. Example: ThisYearIndes 30 with "ten"
		// unlocks cells 30..40; with "all" it unlocks 30..79. Then it loads carYear2 through
		// PayRun.
		if(currpackages.equals("ten")){
			gridSizeOfPaying=10;
			MobclickAgent.onEvent(this, "car_buyTenYearSuccess");
		}else{
			gridSizeOfPaying=80;
			MobclickAgent.onEvent(this, "car_buyEightyYearSuccess");
		}
		for(int i=0;i<isbg.length;i++){
			if(i<ThisYearIndes||i>ThisYearIndes+gridSizeOfPaying){
				isbg[i]=false;
			}else{
				isbg[i]=true;
			}
		}
		// adapter must already exist, so this can run only after a parse has built the grid.
		adapter.notifyDataSetChanged();
		WaitingDialog.show(this);
		isPayRun = true;
		PayRun payRun = new PayRun(carYear2);
		new Thread(payRun).start();
	}

	/*
	 * 关闭进度弹窗
	 */
	void closeProgress(){
		try {
			if(mProgress!=null){
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 切换车框、正神框与行神背景的显示
	 */
	private void restore(){
		// Toggles between the framed view and a plain one. Hiding removes both frames and makes
		// the used slot backgrounds transparent; showing brings both back. Only the first daCount
		// and xiaoCount slots are touched.
		if(isGone){
			isGone = false;
			frame_car.setVisibility(View.GONE);
			frame_zhengshen.setVisibility(View.GONE);
			for(int i=0;i<daCount;++i){
				daXingShenImage[i].setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
			}
			for(int i=0;i<xiaoCount;++i){
				xiaoXingShenImage[i].setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
			}
		}else{
			isGone = true;
			frame_car.setVisibility(View.VISIBLE);
			frame_zhengshen.setVisibility(View.VISIBLE);
			for(int i=0;i<daCount;++i){
				daXingShenImage[i].setBackgroundResource(R.drawable.bg_search_normal6_host);
			}
			for(int i=0;i<xiaoCount;++i){
				xiaoXingShenImage[i].setBackgroundResource(R.drawable.bg_search_normal6_host);
			}
		}
	}

	private ImageView car_frame_car1;
	private ImageView road_Frame;
	private ImageView road_Frame02;

	/**
	 * Number of DaXingShen and XiaoXingShen slots in use after the last parse; restore and the
	 * reveal loops stop at these counts.
	 */
	private int daCount=0;
	private int xiaoCount=0;
	/**
	 * Ten ids per group; their lengths are the cap on entries per group in parseData.
	 */
	int[] daXingShens = {
			R.id.car_daxingshen01,R.id.car_daxingshen02,R.id.car_daxingshen03,R.id.car_daxingshen04,
			R.id.car_daxingshen05,R.id.car_daxingshen06,R.id.car_daxingshen07,R.id.car_daxingshen08,
			R.id.car_daxingshen09,R.id.car_daxingshen10,
	};
	int[] xiaoXingShens = new int[]{
			R.id.car_xiaoxingshen01,R.id.car_xiaoxingshen02,R.id.car_xiaoxingshen03,R.id.car_xiaoxingshen04,
			R.id.car_xiaoxingshen05,R.id.car_xiaoxingshen06,R.id.car_xiaoxingshen07,R.id.car_xiaoxingshen08,
			R.id.car_xiaoxingshen09,R.id.car_xiaoxingshen10,
	};
	Animation bottonShowAction,topShowAction;
	Animation bottonHideAction,topHideAction;

	ImageView[] daXingShenImage;
	ImageView[] xiaoXingShenImage;

	private ProgressDialog mProgress;

	/**
	 * Whether setContent saves the user record as a person; only a "save" extra of false turns it
	 * off.
	 */
	private boolean saveUser = true;


	//行值
	SharedPreferences shareCar=null;
	/**
	 * The year string compared with each reply's LiuNianYear and with the grid labels, and sent
	 * with every free-data request.
	 */
	private String CarYear="";

	/**
	 * Set by setQiYun: true once the user is more than ten years past the birth year, which allows
	 * purchase dialogs.
	 */
	private boolean qiYun = false;

	private ImageView swing_linear;

	private ImageView fortu_car_yexieng;
	/**
	 * When true, parseData does not write the reply to the cache; updata sets it for replies
	 * replayed from the cache.
	 */
	private boolean isSaveCache=false;
	/**
	 * True once a reply has been handled or when onCreate blocks the first onResume; false makes
	 * onResume refetch.
	 */
	private boolean isGetData=false;
	/**
	 * 28 image names indexed by SwingId after the +13 or +14 shift in parseData.
	 */
	private String[] swingBgs=new String[]{
			"Car/car_swing1.jpg","Car/car_swing2.jpg","Car/car_swing3.jpg","Car/car_swing4.jpg","Car/car_swing5.jpg","Car/car_swing6.jpg",
			"Car/car_swing7.jpg","Car/car_swing8.jpg","Car/car_swing9.jpg","Car/car_swing10.jpg","Car/car_swing11.jpg","Car/car_swing12.jpg",
			"Car/car_swing13.jpg","Car/car_swing14.jpg","Car/car_swing15.jpg","Car/car_swing16.jpg","Car/car_swing17.jpg","Car/car_swing18.jpg",
			"Car/car_swing19.jpg","Car/car_swing20.jpg","Car/car_swing21.jpg","Car/car_swing22.jpg","Car/car_swing23.jpg","Car/car_swing24.jpg",
			"Car/car_swing25.jpg","Car/car_swing26.jpg","Car/car_swing27.jpg","Car/car_swing28.jpg",
	};
	DisplayImageOptions bgOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.car_weather_bg)
			.cacheInMemory(true).cacheOnDisk(true).build();

	/**
	 * Each worker loops only while its flag is true and clears the flag after posting once.
	 * Setting the flag before starting a thread allows one request, and closeRun clears every flag
	 * so a thread that has not yet entered its loop posts nothing.
	 */
	private boolean isRun=false;//常规过机板
	private boolean isPayRun=false;//本十年购买过机板
	private boolean isBuyRun=false;//购买十年八十年请求板
	private boolean isPayNo=false;//输入订单号过机板
	private boolean GrowUpIs=false;//APP好评加经验


	/**
	 * Created with the activity, so its callbacks run on the main thread. Codes: 1 and 2 parse car
	 * data, 3 opens Input, 4 handles a points purchase, 5 stops workers and finishes, 6 shows a
	 * data error, 7 checks an entered order number, 8 handles the growth reply, and 20 runs
	 * setContent.
	 */
	Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Bundle b=null;
			String data=null;
			switch (msg.what) {
			case 1://命盘数据返回
				b= msg.getData();
				data = b.getString("result");
				parseData(data);
				break;
			case 2://支付后返回
				b= msg.getData();
				data = b.getString("result");
				parseData(data);
				break;
			case 3://输入八字
				Intent intent = new Intent(FortuCarResult.this, Input.class);
				intent.putExtra("activity", 2);
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case 4://购买本大运流年
				b = msg.getData();
				data = b.getString("result");
				String year = b.getString("year");
				String currpackages=b.getString("packages");
				upDeviceCreditPay(data,currpackages,year);
				break;
			case 5:
				closeRun();
				finish();
				break;
			case 6://数据异常
				WaitingDialog.showErrorDialog(FortuCarResult.this, getString(R.string.car_result_text1));
				break;
			case 7:
				b = msg.getData();
				data = b.getString("result");
				String payNoStr = b.getString("payNoStr");
				payNoparseData(data,payNoStr);
				break;
			case 8:
				b = msg.getData();
				data = b.getString("result");
				growUpParse(data);
				break;
			case 20:
				setContent();
				break;
			}
			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		}
	});

	static class Holder{
		static TextView text1;
		static TextView text2;
	}

	/**
	 * Fetches the free car data once. A hand-set XiYong value stored for this user switches the
	 * request to GetCarByShouDong. The reply, even null, is posted as message 1, and parseData
	 * reports an empty one.
	 */
	Runnable run=new Runnable() {
		@Override
		public void run() {
			while(isRun){
				String returnMessage = null;
				// The local database is queried on this worker thread, just before the network
				// call.
				XiYongManage db = new XiYongManage(FortuCarResult.this);
				String wuXiong = db.queryWuXiong(userInfo);
				db.closeDb();
				if(wuXiong!=null&&!wuXiong.equals("")){
					returnMessage = WebServiceData.GetCarByShouDong(FortuCarResult.this, userInfo, wuXiong,CarYear);
				}else{
					returnMessage = WebServiceData.GetfortuCarData(FortuCarResult.this, userInfo,CarYear);
				}

				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("result", returnMessage);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun=false;
			}
		}
	};

	private String payNo;

	/**
	 * ZhengShen images indexed by zhengshenId-1; they must stay parallel with
	 * frame_zhengShenDrawIds.
	 */
	int[] zhengShenDrawIds= new int[]{R.mipmap.car_zhengshen1,R.mipmap.car_zhengshen2,R.mipmap.car_zhengshen3,R.mipmap.car_zhengshen4,
			R.mipmap.car_zhengshen5,R.mipmap.car_zhengshen6,R.mipmap.car_zhengshen7,R.mipmap.car_zhengshen8,R.mipmap.car_zhengshen9,
			R.mipmap.car_zhengshen10};

	/**
	 * Ends the analytics page started in onResume; the two calls must stay paired.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("运程车");
		MobclickAgent.onPause(this);
	}

	/**
	 * Clearing the flags first stops workers that have not started yet from posting to a finished
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		closeRun();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		System.gc();
	}

	/**
	 * Time the market page was opened from a rating dialog; onStart measures the time since then.
	 */
	private long OpenTime=0;

	private boolean isShowScore=false;
	private boolean isOpenAppMarket=false;//app市场
	/**
	 * Stores isScore right away, so the dialog is shown only once even if dismissed. The first
	 * item opens the store page and arms the onStart timer; a missing store app ends in a toast.
	 * The second item opens feedback.
	 */
	private void showRateDialog() {
		Log.e("showRateDialog2","showRateDialog");
		getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
		final RateDialog rateDialog = new RateDialog(this);
		rateDialog.show();
		rateDialog.rl_item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//好评
				getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
				isShowScore=true;
				try{
					Uri uri=Uri.parse("market://details?id="+getPackageName());
					Intent intent=new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FortuCarResult.this.startActivityForResult(intent,0);
					isOpenAppMarket=true;
					OpenTime=System.currentTimeMillis();
				}catch(Exception e){
					Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
				}
				rateDialog.dismiss();
			}
		});
		rateDialog.rl_item2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//留言
				getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
				isShowScore=true;
				Intent intent = new Intent(FortuCarResult.this, FeedbackActivity.class);
				intent.putExtra("openType", 0);
				intent.putExtra("addType", 1);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				rateDialog.dismiss();
			}
		});
	}
	/**
	 * A rating dialog with three choices. The first opens the store and arms the onStart timer,
	 * the second opens the store without arming it, and the third leaves the screen. Each choice
	 * stores isScore so the prompt is not repeated.
	 */
	private void showSoreDialog(){
		View paidview=getLayoutInflater().inflate(R.layout.sore_dialog, null);
		Button buy = (Button) paidview.findViewById(R.id.buy_dialog_but01);
		Button zhifu = (Button) paidview.findViewById(R.id.buy_dialog_but02);
		Button close = (Button) paidview.findViewById(R.id.buy_dialog_but03);
		final Dialog orderDialog =new Dialog(this,R.style.car_order_dialog);
		orderDialog.setContentView(paidview);
		orderDialog.show();
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
				isShowScore=true;
				try{
					Uri uri=Uri.parse("market://details?id="+getPackageName());
					Intent intent=new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FortuCarResult.this.startActivityForResult(intent,0);
					isOpenAppMarket=true;
					OpenTime=System.currentTimeMillis();
				}catch(Exception e){
					Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
				}
				orderDialog.dismiss();
			}
		});
		zhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
				isShowScore=true;
				try{
					Uri uri=Uri.parse("market://details?id="+getPackageName());
					Intent intent=new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FortuCarResult.this.startActivity(intent);
				}catch(Exception e){
					Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
				}
				orderDialog.dismiss();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSharedPreferences("Score",MODE_PRIVATE).edit().putBoolean("isScore", true).commit();// true 代表不弹出
				isShowScore=true;
				//点返回关闭activity
				FortuCarResult.this.onBackPressed();
				orderDialog.dismiss();
			}
		});
	}
	/**
	 * Shows the menu under the header icon. The first item only checks the network, the second
	 * opens the order list for logged-in users, and the third opens order-number entry.
	 */
	private void showPopupWindow() {
		//加载弹出界面
		View popupWindow_view = LayoutInflater.from(FortuCarResult.this).inflate(R.layout.car_popupwindow, null,false);
		final PopupWindow pop = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,false);
		LinearLayout car_popup_item01 = (LinearLayout) popupWindow_view.findViewById(R.id.car_popup_item01);
		LinearLayout car_popup_item02 = (LinearLayout) popupWindow_view.findViewById(R.id.car_popup_item02);
		LinearLayout car_popup_item03 = (LinearLayout) popupWindow_view.findViewById(R.id.car_popup_item03);

		car_popup_item01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				if(!CheckNet.isNetworkConnected(FortuCarResult.this)){
					CheckNet.showOpenNetwork(FortuCarResult.this);
				}
			}
		});
		car_popup_item02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				if(UserUtils.isLanded(FortuCarResult.this)){
					Intent car_order =new Intent();
					car_order.setClass(FortuCarResult.this, OrderActivity.class);
					car_order.putExtra("type",1);
					startActivityForResult(car_order, 0);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}else{
					UserUtils.startChooseLanding(FortuCarResult.this);
				}
			}
		});
		car_popup_item03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				showInputOrder();
			}
		});
		// A background drawable together with focusable and outside-touchable makes a tap outside
		// dismiss the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true); 
		pop.setOutsideTouchable(true);
		pop.showAsDropDown(fortu_car_menu, 0, 0);
	}

	private Dialog inPutOrderDialog;
	/**
	 * The dialog is kept in a field so payNoparseData can dismiss it once the order number is
	 * accepted.
	 */
	public void showInputOrder() {
		inPutOrderDialog =new Dialog(this,R.style.car_order_dialog);
		View dialogview = getLayoutInflater().inflate(R.layout.order_input_dialog, null);
		final EditText order_edittext = (EditText) dialogview.findViewById(R.id.order_edittext);
		Button order_but = (Button) dialogview.findViewById(R.id.order_but);
		ImageView close = (ImageView) dialogview.findViewById(R.id.order_dialog_close);

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				inPutOrderDialog.dismiss();
			}
		});
		order_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(imm.isActive()){
					imm.hideSoftInputFromWindow(fortu_car_layout.getWindowToken(), 0);
				}
				// Blank input is rejected with a toast. Otherwise the text is sent untrimmed, and
				// the reply returns as message 7.
				String payNoStr = order_edittext.getText().toString();
				if(payNoStr==null||payNoStr.trim().equals("")){
					Toast.makeText(FortuCarResult.this, getString(R.string.car_result_text21), Toast.LENGTH_SHORT).show();
				}else{
					if(CheckNet.isNetworkConnected(FortuCarResult.this)){
						isPayNo=true;
						setProgressVisibility(View.VISIBLE);
						GetValidateCarByPayNo carRun = new GetValidateCarByPayNo(payNoStr);
						new Thread(carRun).start();
					}else{
						CheckNet.showOpenNetwork(FortuCarResult.this);
					}
				}
			}
		});
		inPutOrderDialog.setContentView(dialogview);
		inPutOrderDialog.show();
	}

	/**
	 * Handles the order-number check. Status 1 closes the dialog and adopts the order's number,
	 * package and user string, then reloads through updata. Logged-in users get the order saved
	 * locally; guests get it kept in Constant's static fields. Other statuses show a toast.
	 */
	protected void payNoparseData(String data,String payNoStr){
		if(data==null||data.equals("")){
			Toast.makeText(this, getString(R.string.car_result_text22), Toast.LENGTH_SHORT).show();
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			JSONObject json = new JSONObject(data);
			int Status = json.optInt("Status");
			if(Status==1){
				inPutOrderDialog.dismiss();
				inPutOrderDialog = null;
				Toast.makeText(this, getString(R.string.car_result_text23), Toast.LENGTH_SHORT).show();
				// payNo and packages are set before updata, so its queryPayNo skips the local
				// lookup, and the grid rebuilt during the reload uses this order.
				payNo = payNoStr;
				packages = json.optString("Package");
				String userString = json.optString("UserString");
				gridSizeOfPaying=0;
				updata(userString);
				if(UserUtils.isLanded(this)){
					String memberId = UserUtils.getMemberId(this);
					OrderDBManage db = new OrderDBManage(this);
					CarOrder carOrder = new CarOrder();
					carOrder.payNo = payNoStr;
					carOrder.user = userString;
					carOrder.packages = packages;
					carOrder.CarId = "";
					db.addCarOrder(memberId, carOrder);
					db.closeDb();
				}else{
					Constant.TouristPayNo = payNo;
					Constant.TouristUserString = userString;
					Constant.TouristPackages = packages;
				}
			}else{
				Toast.makeText(this, getString(R.string.car_result_text24), Toast.LENGTH_SHORT).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports the rating action once and posts the reply as message 8 for growUpParse.
	 */
	class GrowUpActionRun implements Runnable{
		@Override
		public void run() {
			while (GrowUpIs) {
				String returnMessage = SharedWebServerData.GrowUpAction(FortuCarResult.this,"APP好评","","");
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", returnMessage);
				msg.setData(b);
				msg.what = 8;
				handler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}


	/**
	 * Loads paid data for one year with the current payNo. The request also uses the stored XiYong
	 * value when there is one. A null or empty reply breaks out without posting; otherwise the
	 * reply goes through parseData as message 2.
	 */
	class PayRun implements Runnable{
		private String year;
		PayRun(String year){
			this.year=year;
		}


		@Override
		public void run() {
			while(isPayRun){
				XiYongManage db = new XiYongManage(FortuCarResult.this);
				String wuXiong = db.queryWuXiong(userInfo);
				db.closeDb();
				String returnMessage = null;
				if(wuXiong!=null&&!wuXiong.equals("")){
					returnMessage = WebServiceData.GetCarPaidInfoByShouDong(FortuCarResult.this, payNo, year,wuXiong);
				}else{
					returnMessage = WebServiceData.GetCarPaidInfo(FortuCarResult.this, payNo, year);
				}
				if(returnMessage==null||returnMessage.equals("")){
					break;
				}
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("result", returnMessage);
				msg.setData(b);
				msg.what = 2;
				handler.sendMessage(msg);
				isPayRun=false;
			}
		}
	}

	/**
	 * Buys a package with points. Its own userInfo field holds the record captured when the task
	 * was built. The member id comes from the "ShareLoginTag" preferences, and the reply, year and
	 * package are posted as message 4.
	 */
	class BuyRow implements Runnable{
		private String payType;
		private String carYear2;
		private String userInfo;
		BuyRow(String payType,String userInfo,String year){
			this.payType=payType;
			this.userInfo=userInfo;
			this.carYear2=year;
		}
		@Override
		public void run() {
			while(isBuyRun){
				SharedPreferences sp = getSharedPreferences("ShareLoginTag",MODE_PRIVATE);
				String memberId = sp.getString("MemberId","");

				String returnMessage = WebServiceData.AndroidCreditPayCarByMemberId(FortuCarResult.this,  memberId, userInfo, this.payType);
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", returnMessage);
				b.putString("year", this.carYear2);
				b.putString("packages", this.payType);
				msg.setData(b);
				msg.what = 4;
				handler.sendMessage(msg);
				isBuyRun=false;
			}
		}
	}

	/**
	 * Checks an entered order number and posts the reply with that number as message 7.
	 */
	class GetValidateCarByPayNo implements Runnable{
		private String payNo;
		GetValidateCarByPayNo(String payNo){
			this.payNo=payNo;
		}

		@Override
		public void run() {
			while(isPayNo){
				String returnMessage = WebServiceData.GetValidateCarByPayNo(payNo);

				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("result", returnMessage);
				b.putString("payNoStr", payNo);
				msg.setData(b);
				msg.what = 7;
				handler.sendMessage(msg);
				isPayNo=false;
			}
		}
	}

	/**
	 * Back leaves at once unless the stored IsPass is true. Then the user leaves only when a
	 * rating choice was made this session or isScore is true. isScore also counts as true once
	 * MarketShow exceeds a non-zero AndroidMarketShow. Otherwise MarketShow is increased and the
	 * rating dialog opens; since that dialog stores isScore, the next back press leaves.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences scoreData = getSharedPreferences("Score", MODE_PRIVATE);
		boolean isScore = scoreData.getBoolean("isScore", false);
		int AndroidMarketShow = scoreData.getInt("AndroidMarketShow",0);//安卓市场
		int MarketShow = scoreData.getInt("MarketShow",0);
		if(AndroidMarketShow!=0){
			if(!isScore){
				if(MarketShow>AndroidMarketShow){
					isScore=true;
				}
			}

		}

		boolean IsPass = scoreData.getBoolean("IsPass", false);
		if(!IsPass){
			super.onBackPressed();
			closeRun();
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			finish();
			//对内存进行回收一下
			System.gc();
		}else{
			if(isShowScore ||isScore){
				super.onBackPressed();
				closeRun();
				overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
				finish();
				//对内存进行回收一下
				System.gc();
			}else{
				MarketShow=MarketShow+1;
				scoreData.edit().putInt("MarketShow", MarketShow).commit();
				showRateDialog();
			}
		}
	}

	/*
	 * 关闭运行中的程序
	 * */
	private void closeRun(){
		// Clears all five worker flags.
		if(isRun){
			isRun =false;
		}if(isPayRun){
			isPayRun =false;
		}if(isBuyRun){
			isBuyRun =false;
		}if(isPayNo){
			isPayNo =false;
		}if(GrowUpIs){
			GrowUpIs =false;
		}
	}

	/**
	 * EventBus subscriber for string events. The ispay_Car event applies the purchase kept in
	 * Constants and loads the last tapped grid year ("0" if none was tapped). With the default
	 * thread mode it runs on the posting thread, and setPayContent updates views, so the event
	 * must be posted from the main thread.
	 */
	@Subscribe
	public void onEvent(String event) {
		if("com.talvirio.overseas.ispay_Car".equals(event)){
			userInfo=Constants.userString;
			payNo = Constants.payNo;//更新订单号码
			packages=Constants.packages;//十年 八十年
			setPayContent(packages,""+clickedYear);
			if(open_type==1){
				Constant.isManiCar=true;
			}
		}
	}

	/**
	 * Starts the growth report only when online; otherwise nothing is sent.
	 */
	private void GrowUpAction() {
		if(CheckNet.isNetworkConnected(this)){
			GrowUpIs = true;
			GrowUpActionRun GrowUp = new GrowUpActionRun();
			new Thread(GrowUp).start();
		}
	}

	/**
	 * Converts the XML reply to JSON with SharedWebServerData. Only status 1 updates the stored
	 * practice level; any parse error is printed and ignored.
	 */
	private void growUpParse(String data){
		try {
			String returnMessage =SharedWebServerData.splitXMLToJSon(data);
			JSONObject jsonObject = new JSONObject(returnMessage);
			int status =jsonObject.optInt("Status");
			if(status==1){
				int UserPractice = jsonObject.optInt("UserPractice");
				String PracticeLevel = jsonObject.optString("PracticeLevel");
				String PracticeLevel2 = jsonObject.optString("PracticeLevel2");
				boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");
				UserUtils.setPractice(this,UserPractice,PracticeLevel,PracticeLevel2,IsUpgrade,"FortuCarResult");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Switches on resultCode, not requestCode, so any activity returning 1 or 3 is handled here.
	 * Both cases read extras from data, so those results must carry an Intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1://点击切换之后的情况
			MobclickAgent.onEvent(this, "car_setBazi");
			// A changed record clears the purchase state and reloads from the stored record. An
			// unchanged result with no user finishes the screen through message 5 after 200 ms.
			Boolean isChange = data.getBooleanExtra("change", false);
			if(isChange){
				//更新后获取运程车
				gridSizeOfPaying=0;
				payNo = "";//支付
				packages = "";
				updata(null);
			}else{
				if(userInfo==null){
					Message msg=handler.obtainMessage();
					msg.what=5;
					handler.sendMessageDelayed(msg, 200);
				}
			}
			break;
		case 3://输入订单号进入
			// An order-number result brings its own user, order number and package, which updata
			// then loads.
			userInfo = data.getStringExtra("nameInfo");
			payNo = data.getStringExtra("payNo");
			packages = data.getStringExtra("packages");
			updata(userInfo);
			break;
		default:
			break;
		}
	}

}
