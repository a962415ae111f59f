/*
 * Shows a daily fortune screen for either the signed-in user or another user whose string arrives
 * as an Intent extra. Each onResume checks the network and starts a worker thread that makes one
 * SOAP call. The worker posts the result to myHandler, and parseData then fills the score, the
 * seven-day trend, the good and bad lists, three index bars, and the lucky color, number,
 * direction and food. parseData also stores practice data and gift-pack fields, and showPacks
 * reads those pack fields on the first back press. A second back press, or a showPacks call with
 * no pack to show, closes the screen, while a cloud image scrolls across the screen the whole
 * time.
 */
package com.talvirio.overseas.ui.yunshi;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.widgets.TrendView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements View.OnClickListener itself, so every button registered in viewInfo is routed to
 * onClick by view id.
 */
public class ToDayYunShi extends BaseActivity implements View.OnClickListener {

	//userString保存到Bundle的时候需要的key值   
	public static final String USER_STRING = "userString";

	/**
	 * Set true just before the worker starts. The worker clears it after its single request, and
	 * onDestroy also clears it, so a thread that has not yet checked the loop condition skips the
	 * request.
	 */
	private boolean isRun;
	//趋势	
	private TrendView mTrendView = null;
	/**
	 * Seven trend label ids, indexed by a day's position in WeekInfoList. An eighth entry would
	 * throw an ArrayIndexOutOfBoundsException, which the catch in parseData absorbs after the
	 * earlier fields are already set.
	 */
	private int[] trendName = {R.id.trend_item_name01, R.id.trend_item_name02, R.id.trend_item_name03, R.id.trend_item_name04, R.id.trend_item_name05, R.id.trend_item_name06, R.id.trend_item_name07};

	private TextView yunShi_score, yunShi_content;//运势|分数   运势描述
	private TextView today_date;//今日日期
	private ImageView month_yunshi, cloud_img; //本月运势按钮 ； 云  动画
	private TextView yunShi_yi, yunShi_ji;//宜|忌
	private ProgressBar progressBar1, progressBar2, progressBar3;
	private TextView progressBar_value1, progressBar_value2, progressBar_value3;
	private TextView yunShi_love, yunShi_cause, yunShi_health;//爱情运|事业运|健康运

	private TextView yunShi_color, yunShi_colorText;//颜色|今日幸运色为：   
	private TextView yunShi_number, yunShi_numberText;//数字|今日幸运数字为： 
	private TextView yunShi_direction, yunShi_directionText;//方位|今日利于投资方向为： 
	private TextView yunShi_food, yunShi_foodText;//美食|今日适合口味为美食： 


	private String userString;
	/**
	 * Also decides whether the edit button is shown and whether the month screen receives
	 * userString.
	 */
	private int lookType = 0;//表示状态类型  0 -- 表示查看自己的今日运势    1 --表示查看别人的信息
	private GifImageView juanzhou_image;
	private LinearLayout tomorrow_yunshi;//明日运势

	/**
	 * Created on the thread that builds the activity, so handleMessage runs there. Message what 1
	 * carries the worker's SoapObject, which may be null, to parseData, which touches views and
	 * must run on that thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					SoapObject result = (SoapObject) msg.obj;
					parseData(result);
					break;
			}
		}
	};

	//礼包数据存储
	private String ActivityFinish = null;//当前页面是否完成领取礼包领取
	private String ActivityDescn = null;//礼包描述
	private String NextAction = null;//礼包下一步操作

	/**
	 * 0 means the next back press runs showPacks. Any other value lets back close the screen.
	 */
	private int onBack = 0;//判断用户是否第一次点击返回

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(ToDayYunShi.this, "OpenToDayYunShi");

		// viewInfo must run after the layout is set, because it looks up every view by id.
		// onCreate also finishes before onResume, so the views exist before the first fetch.
		setContentView(R.layout.activity_to_day_yun_shi);

		setTitleContent(getString(R.string.mingge_text5), View.VISIBLE, View.GONE);

		viewInfo();
	}

	//初始化数据
	private void viewInfo() {

		ImageView activity_return = (ImageView) findViewById(R.id.activity_return01);
		ImageView activity_share = (ImageView) findViewById(R.id.activity_share);
		ImageView activity_edit = (ImageView) findViewById(R.id.activity_edit01);

		yunShi_score = (TextView) findViewById(R.id.yunShi_score);
		today_date = (TextView) findViewById(R.id.today_date);

		/*趋势*/
		mTrendView = (TrendView) findViewById(R.id.trend_view);

		month_yunshi = (ImageView) findViewById(R.id.month_yunshi);//本月运势
		cloud_img = (ImageView) findViewById(R.id.cloud_img);//云
		yunShi_content = (TextView) findViewById(R.id.yunShi_content);//运势描述

		yunShi_yi = (TextView) findViewById(R.id.yunShi_yi);//宜
		yunShi_ji = (TextView) findViewById(R.id.yunShi_ji);//忌

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);//爱情式进度条
		progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);//事业运进度条
		progressBar3 = (ProgressBar) findViewById(R.id.progressBar3);//健康运进度条

		progressBar_value1 = (TextView) findViewById(R.id.progressBar_value1);//爱情式进度条显示值
		progressBar_value2 = (TextView) findViewById(R.id.progressBar_value2);//事业运进度条显示值
		progressBar_value3 = (TextView) findViewById(R.id.progressBar_value3);//健康运进度条显示值

		yunShi_love = (TextView) findViewById(R.id.yunShi_love);//爱情运数值描述
		yunShi_cause = (TextView) findViewById(R.id.yunShi_cause);//事业运数值描述
		yunShi_health = (TextView) findViewById(R.id.yunShi_health);//健康运数值描述

		yunShi_color = (TextView) findViewById(R.id.yunShi_color);//颜色
		yunShi_colorText = (TextView) findViewById(R.id.yunShi_colorText);//颜色描述
		yunShi_number = (TextView) findViewById(R.id.yunShi_number);//数字
		yunShi_numberText = (TextView) findViewById(R.id.yunShi_numberText);//数字描述
		yunShi_direction = (TextView) findViewById(R.id.yunShi_direction);//方位
		yunShi_directionText = (TextView) findViewById(R.id.yunShi_directionText);//方位描述
		yunShi_food = (TextView) findViewById(R.id.yunShi_food);//美食
		yunShi_foodText = (TextView) findViewById(R.id.yunShi_foodText);//美食描述

		juanzhou_image = (GifImageView) findViewById(R.id.juanzhou_image);//卷轴

		tomorrow_yunshi = (LinearLayout) findViewById(R.id.tomorrow_yunshi);//明日运势

		/**
		 * UserString  查看别人信息 ，
		 */
		userString = getIntent().getStringExtra(USER_STRING);
		// An empty extra is treated the same as no extra, which is own-view mode with the edit
		// button visible.
		if (userString != null && !userString.equals("")) {
			lookType = 1;
			activity_edit.setVisibility(View.GONE);
		} else {
			lookType = 0;
			userString = UserUtils.getUserstring(ToDayYunShi.this);
			activity_edit.setVisibility(View.VISIBLE);
		}

		// The animation is started once per creation and repeats for the activity's lifetime.
		setObectAnimator();

		activity_return.setOnClickListener(this);
		activity_share.setOnClickListener(this);
		month_yunshi.setOnClickListener(this);
		activity_edit.setOnClickListener(this);
		tomorrow_yunshi.setOnClickListener(this);
	}

	//设置ObjectAnimator动画
	private void setObectAnimator() {
		// Moves the cloud from the value Device.getWidth returns to its negative. For a width of
		// 1080, it goes from 1080 to -1080 over 30 seconds, entering from the right and leaving on
		// the left, then restarts.
		ObjectAnimator flyIn = ObjectAnimator.ofFloat(cloud_img, "translationX", new float[]{Device.getWidth(ToDayYunShi.this), -Device.getWidth(ToDayYunShi.this)});
		flyIn.setDuration(30000);
		flyIn.setInterpolator(new AccelerateDecelerateInterpolator());
		flyIn.setRepeatCount(ObjectAnimator.INFINITE);
		flyIn.setRepeatMode(ObjectAnimator.RESTART);
		flyIn.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_return01:
				// Routed through onBackPressed so the gift-pack check runs before the screen
				// closes.
				onBackPressed();
				break;
			case R.id.activity_edit01://编辑
				MobclickAgent.onEvent(ToDayYunShi.this, "MyHuangLi_edit");//今日运势_个人资料修改
				Intent intent_edit = new Intent(ToDayYunShi.this, MydataEdit.class);
				intent_edit.putExtra("type", 1);
				// The edited profile reaches the screen on return because onResume issues a fresh
				// request.
				startActivityForResult(intent_edit, 0);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.month_yunshi: //本月运势
				Intent monthIntent = new Intent(ToDayYunShi.this, MonthShippingInput.class);
				// In own-view mode no extra is added, so only another user's string is forwarded.
				if (lookType == 1) {//查看别人信息
					monthIntent.putExtra("userString", userString);
				}
				startActivity(monthIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.tomorrow_yunshi://明日运势
				Intent tomorrowYunshi = new Intent(ToDayYunShi.this, TomorrowYunShiActivity.class);
				// Always forwards userString, and under the key "UserString" rather than
				// USER_STRING's "userString".
				tomorrowYunshi.putExtra("UserString",userString);
				startActivity(tomorrowYunshi);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
		}
	}


	/**
	 * 每日运势
	 */
	private void getTodayLuckByDevice() {
		// Runs on every resume, so each return to this screen re-requests the data. With no
		// network, the progress indicator is hidden and a toast is shown instead.
		if (CheckNet.isNetworkConnected(ToDayYunShi.this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("userString", userString);
			params.put("dateDiff", "0");
			params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(ToDayYunShi.this));
			params.put("memberId", HttpUtilBySofeIOS.getMemberId(this));
			params.put("source", "1");
			params.put("version", HttpUtilBySofeIOS.getVersion(ToDayYunShi.this));//版本号
			// Must be set before the thread starts, or the worker's while loop would not run at
			// all.
			isRun = true;
			new Thread(new TodayLuckByDeviceRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(ToDayYunShi.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}

	}

	class TodayLuckByDeviceRun implements Runnable {

		Map<String, Object> params;

		TodayLuckByDeviceRun(Map<String, Object> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// Runs at most once per start, because the flag is cleared at the end of the first
			// pass.
			while (isRun) {
				SoapObject result = HttpUtilBySofeIOS.GetData(
						"GetTodayLuck201707ForTraditional", params);
				// Sends even a null result, so parseData can hide the progress indicator on
				// failure.
				Message msg = myHandler.obtainMessage();
				msg.obj = result;
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	private void parseData(SoapObject result) {
		// A null result means the request gave nothing back. The progress indicator is hidden and
		// the views keep their previous contents.
		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			System.out.println("今日运势: " + result.toString());
			String Name = result.getProperty("Name").toString();//运势周运势分数名称
			String score = result.getProperty("Score").toString();
			String LuckStr = result.getProperty("LuckStr").toString();//运势描述

			yunShi_score.setText(score);
			// A score of "40" or more picks fenshu_bg1, so "40" gives bg1 and "39" gives bg2. A
			// non-integer score throws and jumps to the catch, but the score text has already been
			// set.
			if (Integer.parseInt(score) >= 40) {
				yunShi_score.setBackgroundResource(R.mipmap.fenshu_bg1);
			} else {
				yunShi_score.setBackgroundResource(R.mipmap.fenshu_bg2);
			}

			// The eight leading spaces indent the first line of the description.
			yunShi_content.setText("        " + LuckStr);

			//当前日期
			String GongLiString = result.getProperty("GongLiString").toString();//公历日期
			String NongLiString = result.getProperty("NongLiString").toString();//农历日期

			String WeekName = result.getProperty("WeekName").toString();//周名称
			today_date.setText(GongLiString + "  " + WeekName);


			SoapObject weekInfoList = (SoapObject) result.getProperty("WeekInfoList");
			int[] weekScore = new int[7];
			for (int i = 0; i < weekInfoList.getPropertyCount(); i++) {
				SoapObject weekInfo = (SoapObject) weekInfoList.getProperty(i);
				String Score = weekInfo.getProperty("Score").toString();
				weekScore[i] = Integer.parseInt(Score);
				TextView TrendTextView = (TextView) findViewById(trendName[i]);//运势名称   周  一
				TrendTextView.setText(weekInfo.getProperty("Name").toString());
			}
			// Days missing from a shorter list stay 0 in the seven-slot array passed to TrendView.
			setWeekScores(weekScore);

			SoapObject goods = (SoapObject) result.getProperty("Goods");
			// Joins items with "、" and then cuts the trailing separator. For example, ["A","B"]
			// becomes "A、B、" and then "A、B", and an empty list gives "".
			StringBuffer good = new StringBuffer();
			for (int i = 0; i < goods.getPropertyCount(); i++) {
				String goodsString = goods.getProperty(i).toString();
				good.append(goodsString + "、");
			}
			String gd = good.toString();
			if (gd.length() > 0) {
				gd = gd.substring(0, gd.length() - 1);
			}

			yunShi_yi.setText(gd);

			SoapObject bads = (SoapObject) result.getProperty("Bads");
			StringBuffer bad = new StringBuffer();
			for (int i = 0; i < bads.getPropertyCount(); i++) {
				String badsString = bads.getProperty(i).toString();
				bad.append(badsString + "、");
			}
			String bd = bad.toString();
			if (bd.length() > 0) {
				bd = bd.substring(0, bd.length() - 1);
			}

			yunShi_ji.setText(bd);

			String LoveIndex = result.getProperty("LoveIndex").toString();//爱情运
			String LoveIndexStr = result.getProperty("LoveIndexStr").toString();
			String BusinessIndex = result.getProperty("BusinessIndex").toString();//事业运
			String BusinessIndexStr = result.getProperty("BusinessIndexStr").toString();
			String HealthIndex = result.getProperty("HealthIndex").toString();//健康运
			String HealthIndexStr = result.getProperty("HealthIndexStr").toString();

			//爱情式进度条
			float f1 = 20 * Float.parseFloat(LoveIndex);
			int i1 = (int) f1;
			progressBar1.setProgress(i1);
			progressBar_value1.setText(i1 + "%");
			// Moves the percent label along the bar in proportion to the value, using
			// getPaddingLeftWidth.
			progressBar_value1.setPadding(getPaddingLeftWidth(i1), 0, 0, 0);
			yunShi_love.setText(LoveIndexStr);

			//事业运进度条
			float f2 = 20 * Float.parseFloat(BusinessIndex);
			int i2 = (int) f2;
			progressBar2.setProgress(i2);
			progressBar_value2.setText(i2 + "%");
			progressBar_value2.setPadding(getPaddingLeftWidth(i2), 0, 0, 0);
			yunShi_cause.setText(BusinessIndexStr);

			//健康运进度条
			float f3 = 20 * Float.parseFloat(HealthIndex);
			int i3 = (int) f3;
			progressBar3.setProgress(i3);
			progressBar_value3.setText(i3 + "%");
			progressBar_value3.setPadding(getPaddingLeftWidth(i3), 0, 0, 0);
			yunShi_health.setText(HealthIndexStr);

			//颜色
			String GoodColor = result.getProperty("GoodColor").toString();
			yunShi_color.setText(GoodColor);
			// The literal word "GoodColor" in the resource string is the placeholder replaced
			// here.
			String yunShi_colorText_string = getString(R.string.yunshi_text8).replace("GoodColor", GoodColor);
			yunShi_colorText.setText(yunShi_colorText_string);

			//数字
			String GoodNumber = result.getProperty("GoodNumber").toString();
			int GoodNumberStr = Constant.ChineseToArabic(ToDayYunShi.this, GoodNumber);//汉字转数字
			yunShi_number.setText(GoodNumberStr + "");
			// The placeholder here is the literal word "number". The converted int is turned back
			// into text by string concatenation.
			String yunShi_numberText_string = getString(R.string.yunshi_text9).replace("number", GoodNumberStr + "");
			yunShi_numberText.setText(yunShi_numberText_string);

			//方位
			String WealthPosition = result.getProperty("WealthPosition").toString();
			//将"、"替换成换行
			if(WealthPosition.contains("、")){
				// "、" has no special meaning in a regex, so every occurrence becomes a line break.
				// For example, "东、南" shows as two lines.
				WealthPosition = WealthPosition.replaceAll("、","\n");
			}
			yunShi_direction.setText(WealthPosition);
			yunShi_direction.setText(WealthPosition);
			String yunShi_directionText_string = getString(R.string.yunshi_text10);
			yunShi_directionText.setText(yunShi_directionText_string);

			//美食
			SoapObject GoodFood = (SoapObject) result.getProperty("GoodFood");
			StringBuffer goodFood = new StringBuffer();
			StringBuffer goodFoodStr = new StringBuffer();//字符串类型的
			// Builds two forms from the same list: newline-separated for the short field and
			// "、"-separated for the sentence that replaces "goodFootStr". Each form loses its
			// trailing separator below.
			for (int i = 0; i < GoodFood.getPropertyCount(); i++) {
				String food = GoodFood.getProperty(i).toString();
				goodFood.append(food + "\n");
				goodFoodStr.append(food + "、");
			}
			String foodStr = goodFood.toString();
			if (foodStr.length() > 0) {
				foodStr = foodStr.substring(0, foodStr.length() - 1);
			}

			String foodCharStr = goodFoodStr.toString();
			if (foodCharStr.length() > 0) {
				foodCharStr = foodCharStr.substring(0, foodCharStr.length() - 1);
			}

			yunShi_food.setText(foodStr);
			String yunShi_foodText_string = getString(R.string.yunshi_text11).replace("goodFootStr", foodCharStr);
			yunShi_foodText.setText(yunShi_foodText_string);

			String UserPractice = result.getProperty("UserPractice").toString();
			String UserRankName = result.getProperty("PracticeLevel").toString();
			//二级，一级称号
			String UserRankName2 = result.getProperty("PracticeLevel2").toString();
			String IsUpgrade = result.getProperty("IsUpgrade").toString();
			// Boolean.parseBoolean yields true only for "true", ignoring case. A non-integer
			// UserPractice throws here, before any pack field below is updated.
			UserUtils.setPractice(ToDayYunShi.this, Integer.parseInt(UserPractice), UserRankName, UserRankName2, Boolean.parseBoolean(IsUpgrade),"ToDAyYunShi");

			String yunshi_activityFinish = result.getProperty("ActivityFinish").toString();
			// toString never gives null here. The ksoap2 text "anyType{}", which an empty element
			// produces, is treated as no value.
			if (yunshi_activityFinish != null && !yunshi_activityFinish.contentEquals("") && !yunshi_activityFinish.equals("anyType{}")) {
				ActivityFinish = yunshi_activityFinish;
			}
			String yunshi_ActivityDescn = result.getProperty("ActivityDescn").toString();
			if (yunshi_ActivityDescn != null && !yunshi_ActivityDescn.contentEquals("") && !yunshi_ActivityDescn.equals("anyType{}")) {
				ActivityDescn = yunshi_ActivityDescn;
			}
			String yunshi_NextAction = result.getProperty("NextAction").toString();
			if (yunshi_NextAction != null && !yunshi_NextAction.contentEquals("") && !yunshi_NextAction.equals("anyType{}")) {
				NextAction = yunshi_NextAction;
			}
			// The catch below also hides the indicator, so it never stays visible after a parse
			// failure.
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * 根据进度条宽度与百分比值
	 * 算出显示值的左边距
	 */
	private int getPaddingLeftWidth(int px1) {
		// Integer division happens first, so width 650 and value 70 give (650/100) * (70/2) = 6 *
		// 35 = 210. Before layout, or for any width under 100, the result is 0. progressBar1's
		// width is used for all three bars.
		return (progressBar1.getWidth() / 100) * (px1 / 2);
	}

	private void setWeekScores(int[] Scores) {
		mTrendView.setTrendNumber(Scores);
	}

	/**
	 * 整个礼包管理
	 */
	private void showPacks() {
		// Only the exact text "true" counts as finished. Both pack branches record
		// NoviceActivityDailyLuck in the "ShareLoginTag" preferences with a synchronous commit and
		// keep this screen open.
		if (ActivityFinish != null && ActivityFinish.equals("true")) {//全部完成
			SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			Editor loginEditor = sharedPreferences.edit();
			loginEditor.putBoolean("NoviceActivityDailyLuck", true).commit();

			//跳转打包领取页面  礼包领取入口
			Intent carryOutIntent = new Intent(ToDayYunShi.this, PacksCarryOut.class);
			startActivity(carryOutIntent);
		} else if (NextAction != null && !NextAction.equals("") && !NextAction.equals("anyType{}")) {//没有全部完成  但是跳出去的页面
			SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			Editor loginEditor = sharedPreferences.edit();
			loginEditor.putBoolean("NoviceActivityDailyLuck", true).commit();

			PacksDialog dialog = new PacksDialog(ToDayYunShi.this, ActivityDescn, NextAction);
			dialog.show();
		} else {
			// onBack is already 1 by now, so this nested call closes the screen.
			onBackPressed();
		}
	}

	/**
	 * 加载gif图片展示
	 */
	public void displayImage(String fileUrl, File file, final GifImageView view) {

		//下载工具类
		HttpUtils http = new HttpUtils();
		// Downloads the file to the given path and then decodes it as a GIF. A decode error or a
		// failed download leaves the view unchanged.
		http.download(fileUrl, file.getAbsolutePath(), new RequestCallBack<File>() {

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				try {
					GifDrawable gifFromFile = new GifDrawable(responseInfo.result.getAbsolutePath());
					view.setImageDrawable(gifFromFile);
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

			}

		});
	}

	//获取设置图片目录的父目录，该父目录根据sd卡是否存在分别设为外部存储的files目录，或内部存储的files目录
	public File getFilesDir(Context context, String sub) {
		// The sub folder is only used on external storage. Without mounted storage, the plain
		// internal files directory is returned.
		if (isSdCardExist()) {
			return context.getExternalFilesDir(sub);
		} else {
			return context.getFilesDir();
		}
	}

	//获取图片目录
	public File getImageDir(Context context) {
		return getFilesDir(context, "images");
	}

	//判断sd卡是否存在
	public boolean isSdCardExist() {
		// Only MEDIA_MOUNTED counts, so read-only or removed storage selects internal storage.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the page timing that onResume opens under the same name.
		MobclickAgent.onPageEnd("OpenToDayYunShi");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenToDayYunShi");  
	    MobclickAgent.onResume(this);
		/*获取每日运势*/
		getTodayLuckByDevice();
	}

	@Override
	public void onDestroy() {
		// Clearing the flag only matters for a worker that has not yet checked its loop condition.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The first press calls showPacks, which either opens a pack screen or dialog and stays,
		// or calls back here to close. Every later press closes directly.
		if (onBack == 0) {//第一次返回时先处理礼包
			onBack++;
			showPacks();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			finish();
		}

	}


}
