/*
 * Shows up to three QifuBase records as pages of GongFengFragment in a ViewPager, with three
 * indicator icons, a duration label, background music through the FoBgMusic service and a pop-up
 * menu. Worker threads and ThreadPoolManager tasks call the web service and post the raw replies
 * to the shared handler, which parses each one on the main thread according to its message code.
 * The FoBase and Tribute catalogs are cached through FoDBManage and refetched per locale. A
 * logged-in member's records come from the server and local records are uploaded to fill free
 * slots; a guest's records come from the local database. mlist is the shared model: initContent,
 * addQiFu and delQiFu rebuild fList from it, and setPageIcon reads it for the indicators and the
 * label.
 */
package com.talvirio.overseas.ui.qifufo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FragmentAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.ben.HasTribute;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.service.FoBgMusic;
import com.talvirio.overseas.service.GongFengService;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.ChooseQifuTypeActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GongFengFo extends BaseActivity implements OnClickListener {

	private ImageView qifu_return;
	private ImageView qifu_menu;
	private ImageView qifu_quick;
	private Button switch_qifu;
	private TextView qifu_Duration;
	/**
	 * Request code for ChooseQifuTypeActivity; onActivityResult acts only on results that carry
	 * this code.
	 */
	private int qifuType = 300;
	private ViewPager content_viewPage;
	private FragmentManager manager;
	private FragmentAdapter fAdapter;
	/**
	 * Pages handed to FragmentAdapter; the adapter is built with this same list object, so it is
	 * emptied and refilled in place before notifyDataSetChanged, except in delQiFu, which builds a
	 * new adapter.
	 */
	private List<Fragment> fList = null;
	/**
	 * Model behind the pages: at most three QifuBase records, padded with a null placeholder at
	 * the end while fewer than three are set, and that placeholder becomes an empty page. It stays
	 * null until a record list is loaded, so methods that read it must run after getGongFengFo or
	 * qifuParseData has filled it.
	 */
	private List<QifuBase> mlist;
	private FragmentTransaction transaction;
	private String[] fTages = { "Fragment01", "Fragment02", "Fragment03" };
	/**
	 * Intent extra open_qifu_type; 0 makes the switch button just go back, while any other value
	 * opens GonFengDao.
	 */
	private int openType;
	private TextView huozhiyuanwang_text;
	private LinearLayout guangxiao_layout;
	private ImageView guangxiao01, guangxiao02, guangxiao03;
	private final static int MUSIC_WHAT = 6;
	/**
	 * True when music is muted. The music button persists it under IS_MUSIC, but the menu's lamp
	 * item and lookRecording set it only in memory, so onPause leaves the service alone.
	 */
	private boolean isStopMusic;
	/**
	 * Set by onPause when it stops playing music, so that getMusic on the next resume knows to
	 * start it again.
	 */
	private boolean isOnRestarMusic;

	public static final String IS_NEED_SHOW_TIP = "isNeedShowTip";
	private static final String IS_MUSIC = "isMusic";
	/**
	 * Read from the IS_NEED_SHOW_TIP extra; when true, viewInfo may show the guide overlay instead
	 * of going straight to the one-time process dialog.
	 */
	private boolean isNeedShowTips;

	//引导页
	private ImageView ivGlide;
	private View view_glide;
	//页码
	private int[] foPages = { R.id.fo_page01, R.id.fo_page02, R.id.fo_page03 };
	/**
	 * Indicator views looked up from foPages; index i belongs to page i, and setPageIcon shows
	 * only the first mlist.size() of them.
	 */
	private ImageView[] foPageImages = new ImageView[3];
	/**
	 * Current page, updated by indicator clicks and by TestPagerListener; upXiongTime rewrites the
	 * label only when it matches this value.
	 */
	private int mPosition = 0;
	/**
	 * Menu window; the click paths that dismiss it also set it back to null, so the menu button
	 * can open a fresh one.
	 */
	PopupWindow popuWindow = null;
	/**
	 * Indicator backgrounds for an empty slot: index 0 when the slot is not selected, index 1 when
	 * it is.
	 */
	private int[] foImageBg = {R.mipmap.xfo_fo, R.mipmap.xfo_fo1};

	/**
	 * Handler codes for the lamp list reply and the lamp finish reply.
	 */
	private static final int GET_USER_LAMB=9;
	private static final int LAMP_FINISH = 8;
	private boolean isShare = false;
	/**
	 * Set once the screen is leaving; initContent then skips the adapter refresh and the indicator
	 * update.
	 */
	private boolean isFinish = false;
	/**
	 * Preference key suffixes; the locale string is prepended, so each locale keeps its own
	 * last-fetch time.
	 */
	private static final String GET_BUDDHA_LIST_TIME = "getBuddhaListTime";
	private static final String GET_TRIBUTE_LIST_TIME = "getTributeListTime";
	/**
	 * Ids of the lamp records with Status 2, each followed by a comma. lampFinishRun sends them,
	 * and a Status 1 reply clears the field.
	 */
	private String lampLogId;
	/**
	 * Options for the guide image: the same fallback image for loading, empty and failed URIs, and
	 * no memory or disk caching.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.gongdeng_tantishi)
			.showImageForEmptyUri(R.mipmap.gongdeng_tantishi)
			.showImageOnFail(R.mipmap.gongdeng_tantishi).cacheInMemory(false)
			.cacheOnDisc(false).build();
	/**
	 * Receives the replies that worker threads post. The no-argument Handler binds to the looper
	 * of the thread that constructs the activity, so the parsing and view updates below run there.
	 * Codes: 1 FoBase catalog, 2 Tribute catalog, 3 member records, 4 owned tributes, 5 upload
	 * reply with the local id in obj, 6 music start, 7 share, 8 lamp finish, 9 lamp list.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String json1 = msg.getData().getString("result");
				parseData(json1);
				break;
			case 2:
				String json2 = msg.getData().getString("result");
				tributeParseData(json2);
				break;
			case 3:
				String json3 = msg.getData().getString("result");
				qifuParseData(json3);
				break;
			case 4:
				String json4 = msg.getData().getString("result");
				getHasparseData(json4);
				break;
			case 5:
				String json5 = msg.getData().getString("result");
				String localId = (String) msg.obj;
				buddhaParseData(json5, localId);
				break;
			case MUSIC_WHAT:
				startMusic();
				break;
			case 7:
				String obj = (String) msg.obj;
				// shareQifu builds obj as the id, a literal pipe, then the name; split takes a
				// regex, so the pipe is escaped.
				String[] split = obj.split("\\|");
				showShareDialog(content_viewPage, split[0], split[1]);
				break;
			case LAMP_FINISH:
				lampFinishParse(msg.getData().getString("result"));
				break;
			case GET_USER_LAMB:
				parseUserLampData(msg.getData().getString("result"));
				break;
			}
		}
	};

	/**
	 * Only Status 1 clears lampLogId; other statuses or a parse error leave the ids pending.
	 */
	private void lampFinishParse(String json) {
		if (json==null){
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			int status = jsonObject.getInt("Status");
			if (status == 1){
				lampLogId = "";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the current lampLogId. The confirm button of the time-up dialog starts it when a
	 * network is available, and the reply returns as LAMP_FINISH.
	 */
	Runnable lampFinishRun =new Runnable() {
		@Override
		public void run() {
			String json = WebServiceData.lampFinish(GongFengFo.this,lampLogId);
			Message message = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", json);
			message.what = LAMP_FINISH;
			message.setData(b);
			handler.sendMessage(message);
		}
	};

	/**
	 * Fetches the member's lamp list off the main thread; getUserLampList starts it from onCreate,
	 * and the reply arrives as GET_USER_LAMB.
	 */
	Runnable userLampListRunFromNet=new Runnable() {
		@Override
		public void run() {
			String json = WebServiceData.getUserLampList(GongFengFo.this);
			Message message = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", json);
			message.what = GET_USER_LAMB;
			message.setData(b);
			handler.sendMessage(message);
		}
	};

	/**
	 * Collects the entries with Status 2: their names are joined by commas for the dialog and
	 * their ids are stored in lampLogId. For entries A with Id 5 and B with Id 7, both with Status
	 * 2, the message gets "A,B" and lampLogId becomes "5,7,". The dialog opens only when at least
	 * one entry matched.
	 */
	private void parseUserLampData(String json) {
		if (json==null){
			return;
		}
		System.out.print(json);
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("List");
			StringBuffer sb = new StringBuffer();
			StringBuffer sb2 = new StringBuffer();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				int status = jsonObject2.getInt("Status");
				String id = jsonObject2.getString("Id");
				String lampName = jsonObject2.getString("LampName");
				if (status == 2){
					sb.append(lampName);
					sb.append(",");
					sb2.append(id);
					sb2.append(",");
				}
			}
			lampLogId=sb2.toString();//点灯记录
			String substring = "";
			// Drops the trailing comma. A buffer holding only "," (one empty name) leaves
			// substring empty, and showTimeUpDialog swaps that for a default string.
			if (sb.length()>1){
				substring = sb.substring(0, sb.length() - 1);
			}
			if (lampLogId!=null&&!"".equals(lampLogId)){
				showTimeUpDialog(substring);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows a full-width dialog listing the lamp names; its single button closes it and, when a
	 * network is available, reports the lamps as finished through lampFinishRun.
	 */
	public void showTimeUpDialog(String lampName) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.getDecorView().setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = Device.getWidth(this);
		wl.gravity = Gravity.CENTER;
		wl.dimAmount = 0.4f;

		window.setAttributes(wl);

		View view = View.inflate(this, R.layout.dialog_lamps_timeup, null);
		TextView tvMessage = (TextView) ViewUtls.find(view, R.id.message);

		if (lampName == null || "".equals(lampName)) {
			lampName = getString(R.string.wishing_lamp_text4);
		}
		// Replaces the literal text name in the gongFeng_text6 template with the lamp names.
		tvMessage.setText(getString(R.string.gongFeng_text6).replace("name", lampName));

		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(tvMessage.getText().toString());
		// Colors lampName.length() characters starting at offset 3; these line up with the names
		// only when the placeholder starts at offset 3 of the template.
		spanBuilder.setSpan(new ForegroundColorSpan(Color.RED), 3, 3+lampName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvMessage.setText(spanBuilder);

		ViewUtls.find(view, R.id.yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				if (CheckNet.isNetworkConnected(GongFengFo.this)) {
					ThreadPoolManager.getsInstance().execute(lampFinishRun);
				}

			}
		});

		dialog.setContentView(view);
		// Outside touches and the back key do not close it, so the confirm button is the only way
		// out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * viewInfo must run first because it creates fList and fAdapter, and getGongFengFo uses them
	 * at once through setQifuContent for a guest. The four loads that follow start independently
	 * and report back through the handler.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(GongFengFo.this, "OpenGongFengFo");
		setContentView(R.layout.gong_feng_fo);
		setTitleVisibility(View.GONE);
		openType = getIntent().getIntExtra("open_qifu_type", 0);
		isNeedShowTips =getIntent().getBooleanExtra(IS_NEED_SHOW_TIP, false);

		viewInfo();
		//获取佛
		getBuddhaList();
		//获取供品
		getTributeList();
		//获取请佛与随喜记录
		getGongFengFo();
		//获取消息中心的点灯信息
		getUserLampList();
	}

	/**
	 * Requests the lamp list only when a network is available; offline, this visit does no lamp
	 * check.
	 */
	private void getUserLampList() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(userLampListRunFromNet);
		}
	}

	@Override
	public int getStatusBarColor() {
		return ContextCompat.getColor(this, R.color.red_900A13);
	}

	/**
	 * Binds the views and listeners, chooses between the guide overlay and the one-time process
	 * dialog, and sets up the empty pager. The guide shows while the stored enterQifuTime is below
	 * 3, and each tap on it adds one, so it keeps appearing until it has been tapped away three
	 * times.
	 */
	private void viewInfo() {
		qifu_return = (ImageView) findViewById(R.id.qifu_return);
		qifu_menu = (ImageView) findViewById(R.id.qifu_menu);
		qifu_quick = (ImageView) findViewById(R.id.qifu_quick);
		switch_qifu = (Button) findViewById(R.id.switch_qifu);
		qifu_Duration = (TextView) findViewById(R.id.qifu_Duration);
		content_viewPage = (ViewPager) findViewById(R.id.content_viewPage);

		// foPages and foPageImages both have three entries, so each index maps one layout id to
		// one view.
		for (int i = 0; i < foPages.length; i++) {
			foPageImages[i] = (ImageView) findViewById(foPages[i]);
			foPageImages[i].setOnClickListener(this);
		}

		guangxiao_layout = (LinearLayout) findViewById(R.id.guangxiao_layout);
		guangxiao01 = (ImageView) findViewById(R.id.guangxiao01);
		guangxiao02 = (ImageView) findViewById(R.id.guangxiao02);
		guangxiao03 = (ImageView) findViewById(R.id.guangxiao03);

		//引导页
		view_glide = ViewUtls.find(this, R.id.view_glide);
		ivGlide = (ImageView) ViewUtls.find(this, R.id.iv_glide);

		if (isNeedShowTips) {
			//首次进入
			boolean isFirstEnterQifu = SharedPreferencesUtil.getBoolean(GongFengFo.this, "isFirstEnterQifu", true);
				int enterQifuTime = SharedPreferencesUtil.getInt(GongFengFo.this, "enterQifuTime");
				if (enterQifuTime < 3) {
					//显示引导页
					ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.qifu_glide2, ivGlide, options);

					// Stores qifuType 2 in preferences, the same value that the menu's lamp item
					// writes.
					SharedPreferencesUtil.putInt(GongFengFo.this, "qifuType", 2);
					ivGlide.setVisibility(View.VISIBLE);
					view_glide.setVisibility(View.VISIBLE);
				} else {
					// isOpenGongFengFo is written before the dialog opens, so the process dialog
					// appears only once for as long as the preferences are kept.
					boolean isOpenGongFengFo = SharedPreferencesUtil.getBoolean(GongFengFo.this, "isOpenGongFengFo", false);
					if (!isOpenGongFengFo) {
						SharedPreferencesUtil.putBoolean(GongFengFo.this, "isOpenGongFengFo", true);
						showProcessDialog();
					}
				}
		}else {
			boolean isOpenGongFengFo = SharedPreferencesUtil.getBoolean(GongFengFo.this, "isOpenGongFengFo", false);
			if (!isOpenGongFengFo){
				SharedPreferencesUtil.putBoolean(GongFengFo.this, "isOpenGongFengFo", true);
				showProcessDialog();
			}
		}

		ivGlide.setOnClickListener(this);

		huozhiyuanwang_text = (TextView) findViewById(R.id.huozhiyuanwang_text);
		fList = new ArrayList<Fragment>();
		manager = getSupportFragmentManager();
		fAdapter = new FragmentAdapter(manager, fList);
		content_viewPage.setAdapter(fAdapter);
		// A limit of 3 keeps every page alive, since there are never more than three, so swiping
		// does not destroy the fragments.
		content_viewPage.setOffscreenPageLimit(3);
		content_viewPage.setOnPageChangeListener(new TestPagerListener());
		/**
		 * 获取音乐的开关状态
		 */
		isStopMusic = SharedPreferencesUtil.getBoolean(GongFengFo.this, IS_MUSIC, false);
		handler.sendEmptyMessageAtTime(MUSIC_WHAT, 5000);

		qifu_return.setOnClickListener(this);
		qifu_menu.setOnClickListener(this);
		guangxiao_layout.setOnClickListener(this);
		qifu_quick.setOnClickListener(this);
		switch_qifu.setOnClickListener(this);

	}

	/**
	 * Handles MUSIC_WHAT: starts FoBgMusic unless muted and sets the music button's image to
	 * match.
	 */
	private void startMusic() {
		if (!isStopMusic) {
			//播放音乐
			startService(new Intent(GongFengFo.this, FoBgMusic.class));
			qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
		} else {
			qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
		}
	}

	/**
	 * Builds one GongFengFragment per mlist slot, after first padding mlist with a null
	 * placeholder when it holds fewer than three. For mlist [A] it becomes [A, null] and two pages
	 * are made. mlist must be non-null here.
	 */
	private void initContent() {
		if (mlist.size() < 3) {
			//在祈福页面最后按钮点击祈福
			mlist.add(null);
		}
		if (fList!= null && fList.size()>0){
			// Empties fList in place because fAdapter was built with this same list object.
			fList.removeAll(fList);
		}
		for (int i = 0; i < mlist.size(); i++) {
			fList.add(GongFengFragment.newInstance(i, mlist.get(i)));
		}
		// 如果没有关闭这个页面，没有点击返回键，会一直执行的。
		if (!isFinish) {
			fAdapter.notifyDataSetChanged();
			infoPageView();
			setPageIcon(0);
		}
	}

	/**
	 * Routes the clicks from the indicators, the back, menu, music and switch buttons,
	 * guangxiao_layout and the guide overlay.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fo_page01:
			// Tapping the current page's indicator returns early, so the pager and icons are not
			// reset when nothing changes.
			if (mPosition == 0) {
				return;
			}
			mPosition = 0;
			setPageIcon(0);
			content_viewPage.setCurrentItem(0);
			break;
		case R.id.fo_page02:
			if (mPosition == 1) {
				return;
			}
			mPosition = 1;
			setPageIcon(1);
			content_viewPage.setCurrentItem(1);
			break;
		case R.id.fo_page03:
			if (mPosition == 2) {
				return;
			}
			mPosition = 2;
			setPageIcon(2);
			content_viewPage.setCurrentItem(2);
			break;
		case R.id.qifu_return:
			onBackPressed();
			break;
		case R.id.qifu_menu:
			MobclickAgent.onEvent(GongFengFo.this, "Fo_Huajian");
			// The menu button toggles: a showing window is dismissed and forgotten, and otherwise
			// showPopupWindow shows one.
			if (popuWindow != null && popuWindow.isShowing()) {
				popuWindow.dismiss();
				popuWindow = null;
			} else {
				showPopupWindow();
			}
			break;
		case R.id.qifu_quick:
			MobclickAgent.onEvent(GongFengFo.this, "qifu_fo_music");
			EventBus.getDefault().post(new FirebaseEventData("qifu_fo_music","祈福台-佛教-音乐开关"));
			// Flips the mute flag, the button image and the service together, then stores the flag
			// so later visits start in the same state.
			if (isStopMusic){
				isStopMusic = false;
				qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
				//播放音乐
				startService(new Intent(GongFengFo.this, FoBgMusic.class));
			} else {
				isStopMusic = true;
				qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
				//停止音乐
				stopService(new Intent(GongFengFo.this, FoBgMusic.class));
			}
			SharedPreferencesUtil.putBoolean(GongFengFo.this, IS_MUSIC, isStopMusic);
			break;
		case R.id.switch_qifu:
			//切换
			if (openType == 0) {
				onBackPressed();
			} else {
				Intent jumpQifuIntent = new Intent(GongFengFo.this, GonFengDao.class);
				jumpQifuIntent.putExtra("open_qifu_type", 1);
				startActivity(jumpQifuIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
			break;
		case R.id.guangxiao_layout:
			guangxiao_layout.setVisibility(View.GONE);
			break;
		// Closing the guide counts one viewing in enterQifuTime and, if the process dialog has
		// never been shown, shows it now.
		case R.id.iv_glide:
			ivGlide.setVisibility(View.GONE);
			view_glide.setVisibility(View.GONE);
			SharedPreferencesUtil.putBoolean(GongFengFo.this, "isFirstEnterQifu", false);
			int enterQifuTime = SharedPreferencesUtil.getInt(GongFengFo.this, "enterQifuTime");
			SharedPreferencesUtil.putInt(GongFengFo.this,"enterQifuTime",(enterQifuTime+1));

			boolean isOpenGongFengFo = SharedPreferencesUtil.getBoolean(GongFengFo.this, "isOpenGongFengFo", false);
			if (!isOpenGongFengFo){
				SharedPreferencesUtil.putBoolean(GongFengFo.this, "isOpenGongFengFo", true);
				showProcessDialog();
			}
			break;
		default:
			break;
		}
	}

	// 页面切换监听
	class TestPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Keeps mPosition and the indicator icons in step with page changes made by swiping.
		 */
		@Override
		public void onPageSelected(int s) {
			mPosition = s;
			setPageIcon(s);
		}
	}

	/**
	 * Shows one indicator per mlist slot and picks its image from whether it is selected and
	 * whether it holds a record. For the selected slot it also sets qifu_Duration:
	 * gongfengFo_text5 with xiongTime while showXiong is on and xiongTime is positive, otherwise
	 * gongfengFo_text6 with the duration and a day suffix, or gongfengFo_text6 alone for an empty
	 * slot. The parameter hides the field of the same name; call infoPageView first so that slots
	 * beyond mlist stay hidden.
	 */
	private void setPageIcon(int mPosition) {
		for (int i = 0; i < mlist.size(); i++) {
			//重新显示出来
			if (foPageImages != null && foPageImages.length > i) {
				foPageImages[i].setVisibility(View.VISIBLE);
			}
			QifuBase qifuBase = mlist.get(i);
			if (mPosition == i) {
				//当前点，1
				if (qifuBase != null) {
					//new 有佛的，状态1
					int foPageHostIcon = FoUtis.getFoPageHostIcon(qifuBase.getBuddhaId());
					foPageImages[i].setBackgroundResource(foPageHostIcon);
					int xiongTime = qifuBase.getXiongTime();
					if (qifuBase.isShowXiong() && xiongTime > 0){
						qifu_Duration.setText(getString(R.string.gongfengFo_text5)+xiongTime+getString(R.string.Score));
					}else {
						qifu_Duration.setText(getString(R.string.gongfengFo_text6)
								+ qifuBase.getDuration()
								+ getString(R.string.day_str));
					}
				}else {
					//new 无佛的，新图片
					qifu_Duration.setText(getString(R.string.gongfengFo_text6));
					foPageImages[i].setBackgroundResource(foImageBg[1]);
				}
			} else {
				//以前点，新图片
				if (qifuBase !=null){
					//old 有佛的，状态2
					int foPageIcon = FoUtis.getFoPageIcon(qifuBase.getBuddhaId());
					foPageImages[i].setBackgroundResource(foPageIcon);
				}else {
					//老的，无佛的，新图片
					foPageImages[i].setBackgroundResource(foImageBg[0]);
				}
			}
		}
	}

	
	/**
	 * Fetches the catalog only when none is stored for the current locale (a time of 0) or
	 * fo_jiao_up_data is true, which is also its default, so a fresh install fetches. parseData
	 * clears the flag after storing. Offline, nothing is fetched and the stored catalog stays in
	 * use.
	 */
	private void getBuddhaList() {
		long getBuddhaListTime = SharedPreferencesUtil.getLong(this, DeviceUtils.getLocales(this)+GET_BUDDHA_LIST_TIME);
		boolean foJiaoUpData = SharedPreferencesUtil.getBoolean(this, "fo_jiao_up_data", true);
		if (getBuddhaListTime == 0 || foJiaoUpData) {
			//从网上获取
			if (CheckNet.isNetworkConnected(this)) {
				// isRun is also set by addBuddhaByMemberId and cleared by closeeRun; if the loop
				// check sees false, no request is sent.
				isRun = true;
				BuddhaListRun buddhaListRun = new BuddhaListRun();
				Thread thread = new Thread(buddhaListRun);
				thread.start();
			}
		}
	}

	/**
	 * With a stored catalog and no pending update, only the owned quantities are refreshed.
	 * Otherwise the whole catalog is fetched, and tributeParseData refreshes the owned quantities
	 * afterwards.
	 */
	private void getTributeList() {
		long currentTimeMillis = System.currentTimeMillis();
		long getTributeListTime = SharedPreferencesUtil.getLong(this, DeviceUtils.getLocales(this)+GET_TRIBUTE_LIST_TIME);
		boolean foJiaoUpData = SharedPreferencesUtil.getBoolean(this, "fo_jiao_up_data", true);
		if (getTributeListTime != 0 && !foJiaoUpData) {
			//本地已有供品，只获取已拥有的供品
			GetHasTribute();
		} else {
			//第一次加载
			if (CheckNet.isNetworkConnected(this)) {
				isTRun = true;
				getTributeList getTribrunable = new getTributeList();
				Thread thread = new Thread(getTribrunable);
				thread.start();
			}
		}
	}

	/**
	 * Turns the XML reply into a JSON array, maps it to FoBase with Gson and writes it to the
	 * database. The timestamp and flag are written only for a non-empty list, so an empty reply
	 * makes the next visit fetch again. Any exception is logged, and the stored time and flag are
	 * then not updated.
	 */
	protected void parseData(String json) {
		if (json == null) {
			return;
		}
		try {
			//把服务器返回来的xml转成json字符串
			String json1 = SharedWebServerData.splitXMLToJSon(json);
			JSONArray jsonArray1 = new JSONArray(json1);
			if(jsonArray1.length()>0){
				Gson gson = new Gson();
				Type type = new TypeToken<List<FoBase>>() {
				}.getType();
				// This local fList hides the field and holds FoBase records, not fragments.
				List<FoBase> fList = gson.fromJson(json1, type);
				if (fList.size() > 0) {
					FoDBManage foDBManage = new FoDBManage(this);
					foDBManage.addFoList(fList);
					foDBManage.closeDb();
					long currentTimeMillis = System.currentTimeMillis();
					SharedPreferencesUtil.putLong(this,DeviceUtils.getLocales(this)+GET_BUDDHA_LIST_TIME,currentTimeMillis);
					SharedPreferencesUtil.putBoolean(this, "fo_jiao_up_data", false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same steps as parseData for Tribute records, then refreshes the owned quantities
	 * whenever the reply parsed, even if it held no records.
	 */
	protected void tributeParseData(String json) {
		if (json == null) {
			return;
		}
		try {
			//把服务器返回来的xml转成json字符串
			String json1 = SharedWebServerData.splitXMLToJSon(json);
			JSONArray jsonArray1 = new JSONArray(json1);
			if(jsonArray1.length()>0){
				Gson gson = new Gson();
				Type type = new TypeToken<List<Tribute>>() {
				}.getType();
				List<Tribute> tribute = gson.fromJson(json1, type);
				   if (tribute.size() > 0) {
					   FoDBManage foDBManage = new FoDBManage(this);
					   foDBManage.addTributeList(tribute);
					   foDBManage.closeDb();

					   long currentTimeMillis = System.currentTimeMillis();
					   SharedPreferencesUtil.putLong(this,DeviceUtils.getLocales(this)+GET_TRIBUTE_LIST_TIME,currentTimeMillis);
					   SharedPreferencesUtil.putBoolean(this, "fo_jiao_up_data", false);
				   }
			}
			GetHasTribute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isRun;
	/**
	 * The flag is cleared at the end of each pass, and if closeeRun clears it before the first
	 * check, no request is made. The reply goes to the handler as code 1.
	 */
	class BuddhaListRun implements Runnable {

		@Override
		public void run() {
			while (isRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("source", "1"));
				String json = SharedWebServerData.GetIosWebData("BuddhaListForTraditional", params);
				Message message = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", json);
				message.setData(b);
				message.what = 1;
				handler.sendMessage(message);
				isRun = false;
			}
		}

	}
	
	private boolean isTRun;
	/**
	 * Uses the same pattern under isTRun for the Tribute catalog; the reply is code 2.
	 */
	class getTributeList implements Runnable {

		@Override
		public void run() {
			while (isTRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("source", "1"));
				String json = SharedWebServerData.GetIosWebData("TributeListForTraditional", params);
				Message message = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", json);
				message.setData(b);
				message.what = 2;
				handler.sendMessage(message);
				isTRun = false;
			}
		}

	}
	/**
	 * Logged in and online: requests status 0, page 1 of the member's records from the server.
	 * Logged in and offline: shows the network prompt and leaves mlist null, so no pages are
	 * built. Guest: loads the in-progress records stored for this member id, attaches each
	 * record's entries from today and builds the pages at once.
	 */
	private void getGongFengFo() {
		String userId = UserUtils.getMemberId(GongFengFo.this);
		boolean landed = UserUtils.isLanded(GongFengFo.this);
		//判断是否登陆
		if (landed) 
		{   //获取网络请佛数据
			if (CheckNet.isNetworkConnected(this)) {
				getBuddhaListByMemberId(userId,0, 1); //第一次获取分页条数
			} else {
				CheckNet.showOpenNetwork(this);
				setProgressVisibility(View.GONE);
			}
		} else {
			//获取本地祈福数据
			FoDBManage foDBManage = new FoDBManage(this);
			mlist = foDBManage.queryQiFuByIng(userId);
			foDBManage.closeDb();
			for (int i = 0; i < mlist.size(); i++) {
				//获取用户的请佛记录
				QifuBase qifuBase = mlist.get(i);
				FoDBManage foDBManage02 = new FoDBManage(this);
				List<GongFengBase> queryGongFengByToDay = foDBManage02.queryGongFengByToDay(userId,qifuBase.getLocalId());
				if (queryGongFengByToDay.size() > 0) {
					qifuBase.setLogList(queryGongFengByToDay);
				}
				foDBManage02.closeDb();
			}

			setQifuContent();

		}
	}
	 
	/**
	 * Builds the pages, then hides the progress indicator.
	 */
	private void setQifuContent() {
		
		initContent();
		setProgressVisibility(View.GONE);
	}


	/**
	 * The arguments are member id, status, then page index, in the same order as the
	 * GetBuddhaListRun constructor.
	 */
	private void getBuddhaListByMemberId(String memberId, int i, int j) {
		isBLRun = true;
		GetBuddhaListRun getBuddhaListRun = new GetBuddhaListRun(memberId, i,j);
		Thread thread = new Thread(getBuddhaListRun);
		thread.start();
	}

	private boolean isBLRun;
	/**
	 * Sends memberId, status and pageIndex to GetBuddhaListByMemberIdForTraditional under the
	 * isBLRun flag; the reply is code 3.
	 */
	class GetBuddhaListRun implements Runnable {
		private String memberId;
		private int pageIndex;
		private int status;
		GetBuddhaListRun(String memberId,int status, int pageIndex) {
			this.memberId = memberId;
			this.status = status;
			this.pageIndex = pageIndex;
		}

		@Override
		public void run() {
			while (isBLRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("memberId", memberId));
				params.add(new BasicNameValuePair("status",""+ status));
				params.add(new BasicNameValuePair("pageIndex",""+ pageIndex));
				String json = SharedWebServerData.GetIosWebData("GetBuddhaListByMemberIdForTraditional", params);
				Message message = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", json);
				message.setData(b);
				message.what = 3;
				handler.sendMessage(message);
				isBLRun = false;
			}
		}

	};
	/**
	 * Replaces mlist with the server's List and keeps only the first three records. It then builds
	 * the pages, uploads local records into the free slots, and stores the name and duration of
	 * the longest-running record. The progress indicator is hidden on every path, including a null
	 * reply.
	 */
	protected void qifuParseData(String json) {
		if (json == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			
			//把服务器返回来的xml转成json字符串
			String json1 = SharedWebServerData.splitXMLToJSon(json);
			JSONObject jsonObject = new JSONObject(json1);
			JSONArray jsonArray = jsonObject.optJSONArray("List");
			Gson gson = new Gson();
			Type type = new TypeToken<List<QifuBase>>() {
			}.getType();
			mlist = gson.fromJson(jsonArray.toString(), type);
			if (mlist.size() > 3) {
				// 只保留前三个
				for (int i = mlist.size() - 1; i >= 3; i--) {
					mlist.remove(i);
				}
			}
			setQifuContent();
			// Runs after setQifuContent because the null placeholder that initContent adds is what
			// synchronizeFo counts as a free slot.
			synchronizeFo();
			addPhshFoData(mlist);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Saves the name and duration of the record with the largest duration, skipping null slots;
	 * ties keep the earlier record. For durations 7, a null slot and 21, the third record wins. An
	 * empty list leaves the stored values untouched, while a list of only null slots stores an
	 * empty name and 0.
	 */
	private void addPhshFoData(List<QifuBase> list){
		if (list.size() == 0) {
			return;
		}
		String FoName = "";
		int duration = 0;
		for (int i = 0; i < list.size(); i++) {
			QifuBase qifuBase = list.get(i);
			if (qifuBase != null) {
				if (i > 0) {
					if (qifuBase.getDuration() > duration) {
						duration = qifuBase.getDuration();
						FoName = qifuBase.getName();
					}
				} else {
					duration = qifuBase.getDuration();
					FoName = qifuBase.getName();
				}
			}
		}
		SharedPreferencesUtil.putString(this, "Buddhism_name", FoName);
		SharedPreferencesUtil.putInt(this, "Buddhism_duration", duration);
	}

	/**
	 * 当从网络获取的最后一个为无祈福的对象，检查本地的
	 * 是否有符合条件的祈福进行同步到服务器
	 */
	private void synchronizeFo() {

		// Runs unless mlist holds exactly three slots with a record in the last one.
		if (mlist.size() != 3 || mlist.get(mlist.size() - 1) == null) {
			FoDBManage foDBManage = new FoDBManage(this);
			// Reads the in-progress records stored under member id "0".
			List<QifuBase> qiFuByIng = foDBManage.queryQiFuByIng(0 + "");
			foDBManage.closeDb();
			if (qiFuByIng == null || qiFuByIng.size() == 0) {
				return;
			}

			// isAdd counts the free slots: 3 minus the size, plus one for a null last slot. [A,
			// null] gives 3 - 2 + 1 = 2, and [null] gives 3 - 1 + 1 = 3.
			int isAdd = 0;
			if (mlist != null && mlist.size() > 0) {
				isAdd = 3 - mlist.size();
				if (mlist.get(mlist.size()-1) == null) {
					isAdd++;
				}
			} else {
				isAdd = 3;
			}
			List<QifuBase> mList = new ArrayList<>();
			for (int i = 0; i < qiFuByIng.size(); i++) {
				// Picks, in query order, up to isAdd local records whose buddhaId is not already
				// in mlist.
				if (!getQifuBaseByIsRepeat(qiFuByIng.get(i)) && mList.size() < isAdd) {
					mList.add(qiFuByIng.get(i));
					if (mList.size() >= isAdd) {
						break;
					}
				}
			}
			String userId = UserUtils.getMemberId(GongFengFo.this);
			for (int i =0; i<mList.size(); i++) {
				QifuBase qifuBase = mList.get(i);
				// Each picked record is uploaded on its own thread, and buddhaParseData handles
				// the reply, matched by local id.
				addBuddhaByMemberId(userId,qifuBase.getBuddhaId()+"",qifuBase.getWish(),qifuBase.getDuration(),qifuBase.getLocalId());
			}
		}
	}


	/**
	 * Starts one AddBuddhaRun thread after setting isRun, the same flag that BuddhaListRun checks.
	 */
	private void addBuddhaByMemberId(String memberId,String id, String wish, int duration, String localId) {

		isRun = true;
		AddBuddhaRun srun = new AddBuddhaRun(memberId,id, wish, duration, localId);
		Thread thread = new Thread(srun);
		thread.start();
	}

	/**
	 * Uploads one record to AddBuddhaByMemberId and posts code 5 with the local id in obj, so the
	 * reply can be tied back to its local record.
	 */
	class AddBuddhaRun implements Runnable {
		private String buddhaId;
		private String wish;
		private int duration;
		private String localId;
		private String memberId;

		AddBuddhaRun(String memberId,String buddhaId, String wish, int duration, String localId) {
			this.memberId = memberId;
			this.buddhaId = buddhaId;
			this.localId = localId;
			this.wish = wish;
			this.duration = duration;
		}

		@Override
		public void run() {
			while (isRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("memberId", memberId));
				params.add(new BasicNameValuePair("buddhaId", buddhaId));
				params.add(new BasicNameValuePair("wish", wish));
				params.add(new BasicNameValuePair("duration", duration + ""));
				params.add(new BasicNameValuePair("source", "1"));
				String json = SharedWebServerData.GetIosWebData("AddBuddhaByMemberId",
						params);
				Message message = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", json);
				message.setData(b);
				message.what = 5;
				message.obj = localId;
				handler.sendMessage(message);
				isRun = false;
			}
		}

	}

	/**
	 * On Status 1, it stores the server Id and member id on the local record, puts the record into
	 * the pages through addmList, and starts GongFengService with the local id and the server Id.
	 * Any other status changes nothing but still hides the progress indicator.
	 */
	protected void buddhaParseData(String json, String localId) {
		if (json == null) {
			return;
		}
		try {
			//把服务器返回来的xml转成json字符串
			String json1 = SharedWebServerData.splitXMLToJSon(json);
			JSONObject jsonObject = new JSONObject(json1);
			int status = jsonObject.optInt("Status");
			if (status == 1) {
				int serverId = jsonObject.optInt("Id");
				String userId = UserUtils.getMemberId(GongFengFo.this);
				FoDBManage foDBManage = new FoDBManage(this);
				foDBManage.upQiFuByMemberIdAndServerId(localId, userId,serverId);
				foDBManage.closeDb();
				// 重新获取最新祈福
				addmList(localId);
				Intent intent = new Intent(this, GongFengService.class);
				intent.putExtra("localId", localId);
				intent.putExtra("buddhaLogId", serverId);
				startService(intent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}
	/**
	 * 获取最新数据
	 * @param localId 本地祈福id
	 */
	private void addmList(String localId) {

		// Reloads the record by local id, attaches today's entries stored under member "0", and
		// places it in the last slot, drawing page 0's indicator as selected.
		FoDBManage foDBManage = new FoDBManage(this);
		QifuBase fData = foDBManage.queryQiFuByLocalId(localId);
		foDBManage.closeDb();
		if (fData != null) {
			FoDBManage foDBManage02 = new FoDBManage(this);
			List<GongFengBase> queryGongFengByToDay = foDBManage02.queryGongFengByToDay( "0",localId );
			if (queryGongFengByToDay.size() > 0) {
				fData.setLogList(queryGongFengByToDay);
			}
			foDBManage02.closeDb();
			addQiFu(fData, 0);
		}
	}

	/**
	 * 对象是否重复
	 */
	private boolean getQifuBaseByIsRepeat(QifuBase foQiFuBase) {
		// True when any record in mlist has the same buddhaId; null slots are skipped and the scan
		// runs to the end.
		boolean isRepeat = false;
		for (int i = 0; i < mlist.size(); i++) {
			QifuBase queryQiFuByMemberIdAndLoaclId = mlist.get(i);
			if (queryQiFuByMemberIdAndLoaclId != null && queryQiFuByMemberIdAndLoaclId.getBuddhaId() == foQiFuBase.getBuddhaId()) {
				isRepeat = true;
			}
		}
		return isRepeat;
	}
	
	
	/**
	 * Owned quantities are requested only for a logged-in member; a guest gets no request and no
	 * prompt. Logged in but offline, the network prompt is shown.
	 */
	private void GetHasTribute() {

		if (UserUtils.isLanded(GongFengFo.this)) {
			if (CheckNet.isNetworkConnected(this)) {
				String userId = UserUtils.getMemberId(GongFengFo.this);
				isHasRun = true;
				GetHasTributeRun getHasTributeRun = new GetHasTributeRun(userId);
				Thread thread = new Thread(getHasTributeRun);
				thread.start();
			} else {
				CheckNet.showOpenNetwork(GongFengFo.this);
			}
		}
	}

	/**
	 * Posts the reply from GetHasTributeListByMemberId as code 4, under the isHasRun flag.
	 */
	class GetHasTributeRun implements Runnable {
		private String userId;

		GetHasTributeRun(String userId) {
			this.userId = userId;
		}

		@Override
		public void run() {
			while (isHasRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("memberId", userId));
				String json = SharedWebServerData.GetIosWebData("GetHasTributeListByMemberId",
						params);
				Message message = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", json);
				message.setData(b);
				message.what = 4;
				handler.sendMessage(message);
				isHasRun = false;
			}
		}

	}
	private boolean isHasRun;

	/**
	 * Resets the local tribute quantities first, then writes the server's quantity for each listed
	 * tribute, so a tribute missing from the reply keeps the reset value. A missing or empty List
	 * still triggers the reset. FoUtis.isUpTribute is cleared so onResume does not fetch again.
	 */
	protected void getHasparseData(String json) {
		if (json == null) {
			return;
		}
		FoDBManage foDBManage = null;
		try {
			//把服务器返回来的xml转成json字符串
			String json1 = SharedWebServerData.splitXMLToJSon(json);
			JSONObject jsonObject = new JSONObject(json1);
			JSONArray jsonArray = jsonObject.optJSONArray("List");
			foDBManage = new FoDBManage(this);
			// 重置本地供品的数量
			foDBManage.upTributeByQuantityIfno();

			if (jsonArray != null && jsonArray.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<HasTribute>>() {
				}.getType();
				List<HasTribute> resultList = gson.fromJson(jsonArray.toString(),type);
				for (int i = 0; i < resultList.size(); i++) {
					HasTribute hasTribute = resultList.get(i);
					foDBManage.upTributeByQuantity(
							hasTribute.getTributeId(),
							hasTribute.getQuantity());
				}
			}
			foDBManage.closeDb();
			if (FoUtis.isUpTribute) {
				FoUtis.isUpTribute = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows guangxiao_layout with the given text (null becomes empty) above a fixed suffix.
	 * Meanwhile guangxiao01 rotates linearly from 0 to 40 degrees and back, and guangxiao02 from
	 * 40 to 0 and back. Each pass takes 2000 ms and repeats once in reverse, so the layer stays
	 * about 4 seconds before anim01's end listener hides it; clicking the layer hides it sooner.
	 */
	public void guangxiaoAnimator(String is) {
		if (is == null)
			is = "";
		huozhiyuanwang_text.setText(is + "\n已获知愿望");
		ObjectAnimator anim01 = ObjectAnimator.ofFloat(guangxiao01, "rotation",
				0f, 40f);
		ObjectAnimator anim02 = ObjectAnimator.ofFloat(guangxiao02, "rotation",
				40f, 0f);

		anim01.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				guangxiao_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				guangxiao_layout.setVisibility(View.GONE);
			}
		});
		anim01.setDuration(2000);
		anim02.setDuration(2000);
		anim01.setRepeatCount(1);
		anim01.setRepeatMode(ObjectAnimator.REVERSE);
		anim02.setRepeatCount(1);
		anim02.setRepeatMode(ObjectAnimator.REVERSE);
		anim01.setInterpolator(new LinearInterpolator());
		anim02.setInterpolator(new LinearInterpolator());
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(anim01).with(anim02);
		animatorSet.start();

	}

	/**
	 * Inflates the menu with the lamp, record and share items, and hides the third button. A
	 * window is created only while popuWindow is null, so an existing one is reused. It is not
	 * focusable, and its background lets outside touches close it.
	 */
	private void showPopupWindow() {
		
		View view = LayoutInflater.from(GongFengFo.this).inflate(R.layout.qifu_popupwindow, null);
		//点击事件
		TextView but01 = (TextView) view.findViewById(R.id.qiuf_popu_but01);
		TextView but02 = (TextView) view.findViewById(R.id.qiuf_popu_but02);
		TextView but03 = (TextView) view.findViewById(R.id.qiuf_popu_but03);
		TextView tvWishingLamp = (TextView) view.findViewById(R.id.tv_wishing_lamp);
		tvWishingLamp.setText(getString(R.string.wishing_lamp_text1));
		but03.setVisibility(View.GONE);
		// 创建一个PopuWidow对象
		if(popuWindow==null) {
			popuWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, false);
		}

		tvWishingLamp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(GongFengFo.this,"Wish_choose");
				// Sets the mute flag only in memory, so onPause neither stops FoBgMusic nor flags
				// a restart; getMusic later reloads the stored value.
				isStopMusic = true;
				SharedPreferencesUtil.putInt(GongFengFo.this,"qifuType",2);
				Intent intent = new Intent();
				intent.setClass(GongFengFo.this, ChooseQifuTypeActivity.class);
				startActivityForResult(intent, qifuType);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

				popuWindow.dismiss();
				popuWindow = null;
			}
		});
		but01.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popuWindow.dismiss();
				popuWindow = null;
				lookRecording();
			}
		});

		but02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popuWindow.dismiss();
				popuWindow = null;
				// Sharing needs a logged-in member and a record on the current page; otherwise a
				// toast is shown.
				if (UserUtils.isLanded(GongFengFo.this)) {
					//获取用户的请佛记录
					if (mlist == null || mlist.size() <= mPosition) {
						Toast.makeText(GongFengFo.this,
								getString(R.string.gongfengFo_text7), Toast.LENGTH_LONG).show();
						return;
					}
					QifuBase qifuBase = mlist.get(mPosition);
					if (qifuBase == null) {
						Toast.makeText(GongFengFo.this, getString(R.string.gongfengFo_text7),Toast.LENGTH_LONG).show();
						return;
					}
					// Shares using the record's Id rather than its buddhaId.
					String buddhaId = qifuBase.getId();
					String buddhis = qifuBase.getName();
					shareQifu(buddhaId, buddhis);
				} else {
					Toast.makeText(GongFengFo.this, getString(R.string.gongfengFo_text8), Toast.LENGTH_LONG).show();
				}
			}
		});

		// 设置允许在外点击消失
		popuWindow.setOutsideTouchable(true);
		// 设置弹出窗体的背景
		ColorDrawable dw = new ColorDrawable(0xFF000000);
		popuWindow.setBackgroundDrawable(dw);
		popuWindow.setFocusable(false);
		// 显示窗口(菜单位于按钮下面)
		popuWindow.showAsDropDown(qifu_menu, 0, 0);
	}
	
	
	/**
	 * When online, it shows progress, sets isShare so that onResume hides the progress on return,
	 * and posts code 7 carrying the id and name joined by a pipe, so showShareDialog opens from
	 * the handler.
	 */
	protected void shareQifu(String buddhaId, String buddhis) {
		
		if (CheckNet.isNetworkConnected(this)) {
			isShare = true;
			setProgressVisibility(View.VISIBLE);
			Message m = handler.obtainMessage();
			m.what = 7;
			m.obj = buddhaId+"|"+buddhis;
			handler.sendMessage(m);
		} else {
			CheckNet.showOpenNetwork(GongFengFo.this);
		}
	}
	protected void sendjWeiBo(String saveBitmapToView, String url) {
		
	}
	
	private void openQQ(String saveBitmapToView, String url) {
		
	}
	private void sendWeiXin(String saveBitmapToView, int i ,String url) {

	};
	
	/**
	 * Each option closes the dialog, saves a bitmap of the given view under the name plus
	 * _icon.jpg, and passes that path and a link ending in the id to its send method. WechatShare
	 * passes 1 and WechatCircleShare passes 2 to sendWeiXin.
	 */
	protected void showShareDialog(final View view, String buddhaId, final String buddhis) {
		final String Url = "http://m.share-site.example/Share/Buddha/Default.aspx?id="+buddhaId;
		FoSelectShareDialog dialog = new FoSelectShareDialog(GongFengFo.this, new FoSelectShareDialog.MyDialogInterface() {
			
			@Override
			public void weiboShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(GongFengFo.this, view,buddhis+"_icon.jpg");
				sendjWeiBo(imagePath, Url);
			}
			
			@Override
			public void qqShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(GongFengFo.this, view,buddhis+"_icon.jpg");
				openQQ(imagePath, Url);
			}
			
			@Override
			public void WechatShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(GongFengFo.this, view,buddhis+"_icon.jpg");
				sendWeiXin(imagePath, 1, Url);
			}
			
			@Override
			public void WechatCircleShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(GongFengFo.this, view,buddhis+"_icon.jpg");
				sendWeiXin(imagePath, 2, Url);
			}
		});
		dialog.show();
	}

	/**
	 * Opens QifuRecording; the in-memory mute flag keeps onPause from stopping the music or
	 * flagging a restart.
	 */
	protected void lookRecording() {
		isStopMusic = true;
		Intent gLIntent = new Intent(GongFengFo.this, QifuRecording.class);
		startActivity(gLIntent);
		overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}

	/**
	 * Removes a slot, re-pads with a null placeholder, and rebuilds the pager with a new adapter
	 * at page 0. For [A, B, C], deleting 1 gives [A, C] and then [A, C, null]. For a logged-in
	 * member, synchronizeFo then uploads local records into the freed slot. mlist must keep at
	 * least one slot after the removal.
	 */
	public void delQiFu(int position) {
		mlist.remove(position);

		if (mlist.get(mlist.size() - 1) != null && mlist.size() < 3) {
			mlist.add(null);
		}
		content_viewPage.removeAllViewsInLayout();
		fList.clear();
		for (int i = 0; i < mlist.size(); i++) {
			fList.add(GongFengFragment.newInstance(i, mlist.get(i)));
		}
		fAdapter = new FragmentAdapter(manager, fList);
		content_viewPage.setAdapter(fAdapter);
		content_viewPage.setCurrentItem(0);
		content_viewPage.setOnPageChangeListener(new TestPagerListener());
		fAdapter.notifyDataSetChanged();
		infoPageView();
		setPageIcon(0);
		setProgressVisibility(View.GONE);
		// 当删除是登陆状态下，直接执行同步方法
		if (UserUtils.isLanded(this)) {
			synchronizeFo();
		}
	}
	
	/**
	 * Puts the record into the last slot, which is expected to be the null placeholder, then pads
	 * again if room is left: [A, null] becomes [A, B, null], while [A, B, null] becomes [A, B, C].
	 * flag is the page whose indicator is drawn as selected; the pager's current item is not
	 * changed.
	 */
	public void addQiFu(QifuBase qifuBase, int flag) {
		mlist.set(mlist.size() - 1, qifuBase);

		if (mlist.size() < 3) {
			mlist.add(null);
		}
		if (fList!= null && fList.size()>0){
			fList.removeAll(fList);
		}
		for (int i = 0; i < mlist.size(); i++) {	
    		fList.add(GongFengFragment.newInstance(i, mlist.get(i)));
		}
		fAdapter.notifyDataSetChanged();
		infoPageView();
		setPageIcon(flag);
	};

	/**
	 * Records a tribute on the record at offset: it sets the worship time, appends a GongFengBase
	 * stamped with the current time, and stores the log list back. A tribute whose type equals the
	 * gongFeng_text10 string also starts a count of 60 with showXiong on and writes it to
	 * qifu_Duration whatever page is shown. It also takes time0 as the new duration when time0 is
	 * positive. A null slot is ignored.
	 */
	public void addTribute(Tribute mTribute, int offset, int time0) {
		QifuBase qifuBase = mlist.get(offset);
		if (qifuBase != null) {
			String nowTime = TimeUtil.getNowDate();
			qifuBase.setWorshipTime(nowTime);
			List<GongFengBase> lsgf = qifuBase.getLogList();
			if (lsgf == null) {
				lsgf = new ArrayList<>();
			}
			GongFengBase base = new GongFengBase();
			base.setTributeId(mTribute.getId());
			base.setName(mTribute.getName2());
			base.setType(mTribute.getType());
			base.setGongFengDate(System.currentTimeMillis());
			lsgf.add(base);

			if (mTribute.getType().equals(getString(R.string.gongFeng_text10))){
				//说明是香，开启随喜功德
				System.out.println("上了香：-------------------》》");
				qifuBase.setXiongTime(60);
				qifuBase.setShowXiong(true);
				qifu_Duration.
						setText(getString(R.string.gongfengFo_text5)+60
								+getString(R.string.Score));

				//上完香更新时长
				if (time0 > 0){
					qifuBase.setDuration(time0);
				}
			}

			qifuBase.setLogList(lsgf);
		}
	}

	/**
	 * Turns the count off when it is negative, or above 60 while on: 45 with showXion true stays
	 * on, and 61 turns it off. The record at offset is updated, and the label changes only when
	 * offset is the current page. offset must index a non-null record.
	 */
	public void upXiongTime(int offset, boolean showXion, int xiongTime){
		if (xiongTime < 0){
			showXion = false;
		}else if (xiongTime>60 && showXion){
			showXion = false;
		}
		if (mlist!=null && mlist.size()>0){
			QifuBase qifuBase = mlist.get(offset);
			qifuBase.setShowXiong(showXion);
			qifuBase.setXiongTime(xiongTime);
			System.out.println("mPosition: "+mPosition);
			System.out.println("position: "+offset);
			if (mPosition == offset){
				if (showXion) {
					qifu_Duration.
							setText(getString(R.string.gongfengFo_text5)+xiongTime
									+getString(R.string.Score));
				}else {
					qifu_Duration.setText(
							getString(R.string.gongfengFo_text6)
									+ qifuBase.getDuration()
									+ getString(R.string.day_str));

				}
			}
		}
	}

	/**
	 * Hides all three indicators; setPageIcon then shows only those backed by mlist, so indicators
	 * for missing slots stay hidden.
	 */
	private void infoPageView() {
		for (int i = 0; i < foPageImages.length; i++) {
			foPageImages[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Lets other classes set this activity's progress indicator through setProgressVisibility.
	 */
	public void setMainProgressVisibility(int visibility) {
		setProgressVisibility(visibility);
	}

	/**
	 * Both the close icon and the start button only dismiss the dialog.
	 */
	public void showProcessDialog() {
		
		View view = getLayoutInflater().inflate(R.layout.fo_process_dialog, null);
		ImageView imageView = (ImageView)view.findViewById(R.id.close_icon);
		Button buttton = (Button)view.findViewById(R.id.start_qiFu);
		final Dialog mDialog = new Dialog(this, R.style.car_order_dialog);
		mDialog.setContentView(view );
		
		mDialog.show();
		
		imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		
		buttton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	/**
	 * Refreshes the indicators and the duration label for the given page without moving the pager.
	 */
	public void setDuration(int movePosition) {
		setPageIcon(movePosition);
	}

	/**
	 * Returns each slot's buddhaId, or -1 for a null slot: [A with 5, B with 9, null] gives {5, 9,
	 * -1}.
	 */
	public int[] getQifuList() {
		int[] qifuIds = new int[mlist.size()];
		for (int i = 0; i < mlist.size(); i++) {
			QifuBase qifuBase = mlist.get(i);
			if (qifuBase != null) {
				qifuIds[i] = qifuBase.getBuddhaId();
			} else {
				qifuIds[i] = -1;
			}
		}
		return qifuIds;
	}

	public void setIsStopMusic(boolean isStopMusic) {
		this.isStopMusic = isStopMusic;
	}

	/**
	 * Restores the music state through getMusic, hides progress left over from sharing, and
	 * refetches owned tributes when FoUtis.isUpTribute has been set.
	 */
	@Override
	public void onResume() {
		super.onResume();

		getMusic();

		if (isShare) {
			isShare = false;
			setProgressVisibility(View.GONE);
		}
		if (FoUtis.isUpTribute) {
			GetHasTribute();
		}
		MobclickAgent.onPageStart("祈福台-佛教首页");
		MobclickAgent.onPause(this);
	}

	public void showMemory() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = manager.getMemoryClass();
		int largeMemoryClass = manager.getLargeMemoryClass();
		Float totalMemory = Runtime.getRuntime().totalMemory() * 1.0f / (1024 * 1024);
		Float freeMemory = Runtime.getRuntime().freeMemory() * 1.0f / (1024 * 1024);
		Float maxMemory = Runtime.getRuntime().maxMemory() * 1.0f / (1024 * 1024);

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("totalMemory: " + totalMemory + "\n");
		stringBuilder.append("totalMemory: " + totalMemory+ "\n");
		stringBuilder.append("maxMemory: " + maxMemory + "\n");

	}

	/**
	 * Stops FoBgMusic only while unmuted, and sets isOnRestarMusic so the next resume restarts it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("祈福台-佛教首页");
		MobclickAgent.onPause(this);
		//暂停音乐
		if (!isStopMusic) {
			stopService(new Intent(GongFengFo.this, FoBgMusic.class));
			isOnRestarMusic = true;
		}
	}

	/**
	 * Stops pending requests and drops the handler messages already queued before the activity is
	 * torn down.
	 */
	@Override
	protected void onDestroy() {
		closeeRun();
		if (handler!= null){
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}



	/**
	 * Clearing the four flags makes a worker thread that has not yet checked its loop skip its
	 * request; a request already sent still posts its reply. The two pooled runnables are passed
	 * to ThreadPoolManager.cancel.
	 */
	private void closeeRun() {

		if (isRun) {
			isRun = false;
		}
		if (isTRun) {
			isTRun = false;
		}
		if (isBLRun) {
			isBLRun = false;
		}
		if (isHasRun) {
			isHasRun = false;
		}
		ThreadPoolManager.getsInstance().cancel(userLampListRunFromNet);
		ThreadPoolManager.getsInstance().cancel(lampFinishRun);
	}

	/**
	 * 返回当前界面时，恢复音乐的开关状态
	 */
	private void getMusic() {
		// Reloads the stored mute flag, which drops any in-memory change made by the menu or
		// lookRecording, and restarts the music only when onPause stopped it.
		isStopMusic = SharedPreferencesUtil.getBoolean(GongFengFo.this, IS_MUSIC, false);
		if (isOnRestarMusic) {
			isOnRestarMusic = false;
			if (!isStopMusic) {
				//播放音乐
				startService(new Intent(GongFengFo.this, FoBgMusic.class));
				qifu_quick.setBackgroundResource(R.mipmap.qifu_quick01);
			} else {
				qifu_quick.setBackgroundResource(R.mipmap.qifu_quick02);
			}
		}
	}

	/**
	 * Stops requests before finishing and stops the music unless muted; while the in-memory mute
	 * flag is set, the service is not stopped here.
	 */
	@Override
	public void finish() {
		closeeRun();
		super.finish();
		if (!isStopMusic) {
			stopService(new Intent(GongFengFo.this, FoBgMusic.class));
		}
	}

	/**
	 * A showing menu is dismissed and the method returns before the rest. Otherwise it frees the
	 * guide image, stops requests, sets the exit animation, sets isFinish and finishes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (popuWindow!=null && popuWindow.isShowing()){
			popuWindow.dismiss();
			popuWindow = null;
			return;
		}
		//回收引导页图片
		ivGlide.setImageBitmap(null);
		ivGlide.setImageResource(0);

		closeeRun();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		isFinish =true;
		finish();
		System.gc();
	}

	/**
	 * 返回的界面
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code qifuType are handled. 301 opens GonFengDao and 302 opens
		// WishingLampActivity; each first restores the music state and then closes this screen.
		// Other result codes do nothing.
		if (requestCode == qifuType) {
			switch (resultCode){
				case 301:
					getMusic();
					Intent intent = new Intent(GongFengFo.this, GonFengDao.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					isFinish =true;
					onBackPressed();
					break;
				case 302:
					MobclickAgent.onEvent(GongFengFo.this, "qifu_fo_lamp");
					EventBus.getDefault().post(new FirebaseEventData("qifu_fo_lamp","祈福台-佛教-左上角灯点击"));
					getMusic();
					Intent intent2 = new Intent(GongFengFo.this, WishingLampActivity.class);
					startActivity(intent2);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					isFinish =true;
					onBackPressed();
					break;
			}
		}
	}

}
