/*
 * Signs a member in by emailed code, password, Google or Facebook, then turns the server's JSON
 * reply into saved account state and opens the main screen. Password login runs
 * LoginRegist.MemberLogin on a worker thread and posts the raw reply to myHandler, which calls
 * longinParseData on the main thread. Code, Google and Facebook logins go through ApiHelper
 * observers instead; their typed results are turned back into JSON with Gson and fed to the same
 * longinParseData. The pwdLoginType flag, flipped by the mode switch, picks which request the
 * login button sends and how errors are worded. The isLoginRun and isSinaLoginRun flags gate the
 * worker loops, and closeRun clears them on back or destroy.
 */
package com.talvirio.overseas.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.ben.MemberLoginResult;
import com.talvirio.overseas.ben.StatusResult;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.LoginResultBean;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.service.AppavatarServer;
import com.talvirio.overseas.service.BaziService;
import com.talvirio.overseas.service.DaoGongFenService;
import com.talvirio.overseas.service.DiaryServer;
import com.talvirio.overseas.service.OrderService;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.LoginRegist;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the Google, Facebook, forgot-password and login
 * buttons; the register and back buttons get separate anonymous listeners in initViews.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = LoginActivity.class.getName();

	private EditText txtName;

	private EditText txtPassword;
	private ImageView cancel;

	/**
	 * Set to 1 by the login button and stored as LoginStatus by longinParseData. login() maps 2, 3
	 * and 4 to type strings, and a positive value is one condition for uploading UserIcon as the
	 * avatar. Google and Facebook logins leave it unchanged.
	 */
	private int loginType = 0;

	private Button btnLogin;
	private Button registerBut;
	private TextView forget_password;

	private ImageView btnLoginSina;


	private ImageView wexin_but;

	private ImageView qq_but;

	private CallbackManager callbackManager;
	private boolean isGEtWXData = false;
	/**
	 * Loop condition of SinaLoginHanlder: set true just before its thread starts and cleared after
	 * one request, or earlier by closeRun.
	 */
	private boolean isSinaLoginRun = false;
	/**
	 * Loop condition of LoginHanlder, with the same set-then-clear pattern as isSinaLoginRun.
	 */
	private boolean isLoginRun = false;
	private boolean isCreditUpRun = false;

	/**
	 * Read from the "type" intent extra in onCreate; after a successful login, 1, 3 and any other
	 * value take different exit routes in longinParseData.
	 */
	private int type;

	/**
	 * Read from the "DeviceId" preference only when the login button is pressed, so it stays null
	 * until the first press; both code requests send it under the key "deviecId".
	 */
	private String deviecId;// 设备ID

	private LinearLayout lonin_layout;

	public static final String RONGYUN_OUT = "RONGYUN_OUT";

	/**
	 * From the RONGYUN_OUT extra; when true, onBackPressed also starts MainCardActivity in a
	 * cleared task before finishing.
	 */
	private boolean isRongyunOut = false;

	MemberLoginResult result;

	/**
	 * Built without a Looper argument, so it binds to the thread that creates the activity (the
	 * main thread), and handleMessage can touch views. Message what 0 carries the login reply
	 * under "result".
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {

				case 0:
					String data = msg.getData().getString("result");

					longinParseData(data);

					break;

			}
		}

	};
	/**
	 * Login with Facebook
	 */
	ImageView facebook_login;

	/**
	 * Both are set by LoginHanlder from the text fields; password is saved as SystemLoginPassword,
	 * so other login paths save whatever value it last held.
	 */
	String emailOrMobile;
	String password;

	/**
	 * Fallback avatar: longinParseData stores and uploads it only when the server's Appavatar is
	 * empty and it is non-empty.
	 */
	private String UserIcon;
	CheckBox checkBox_login;


	/**
	 * Google 登陆
	 */
	ImageView google_login;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentView(R.layout.login);

		// Both sign-in SDKs are set up before any button can be tapped; googleLogin and
		// onActivityResult need mGoogleSignInClient and callbackManager to exist.
		initFaceBookLoginSDK();
		initGoogleLoginSDK();

		initViews();

		// Prefills the user name from the last successful login; it must follow initViews, which
		// finds txtName.
		initStart();

		pwd_email_item = findViewById(R.id.pwd_email_item);
		get_email_code_tv = findViewById(R.id.get_email_code_tv);
		pwd_email_tv = findViewById(R.id.pwd_email_tv);
		pwd_iv = findViewById(R.id.pwd_iv);
		pwd_email_iv = findViewById(R.id.pwd_email_iv);

		// Taps during a running countdown do nothing. Otherwise the countdown starts before the
		// request, so a second tap is blocked even while the first request is still pending.
		get_email_code_tv.setOnClickListener(v -> {
			if (isCountTime) {

			} else {
				startCountTime();
				getEmailCode();

			}
		});

		// The screen starts in code mode (pwdLoginType false), so the field first accepts at most
		// 6 characters.
		txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

		// Clears the field so typed text does not carry over between password and code. The branch
		// tests the current mode, then flips it: starting from false, the field switches to a
		// masked 20-character password and the flag becomes true.
		pwd_email_item.setOnClickListener(v -> {
			txtPassword.setText("");

			if (!pwdLoginType) {
				get_email_code_tv.setVisibility(View.GONE);
				pwd_email_tv.setText("驗證碼登錄");
				pwd_email_iv.setImageResource(R.mipmap.email_item);
				pwd_iv.setBackgroundResource(R.mipmap.ic_login_but_bg01);
				txtPassword.setHint("請輸入密碼");
				registerBut.setVisibility(View.VISIBLE);
				txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
				txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				// Masks the typed password; the code branch below uses
				// HideReturnsTransformationMethod so the digits stay visible.
				txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				get_email_code_tv.setVisibility(View.VISIBLE);
				registerBut.setVisibility(View.GONE);
				pwd_email_tv.setText("賬號登錄");
				pwd_email_iv.setImageResource(R.mipmap.pwd_item);
				pwd_iv.setBackgroundResource(R.mipmap.yanzhenma_iv);
				txtPassword.setHint("請輸入驗證碼");
				txtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
				txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
				txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			pwdLoginType = !pwdLoginType;
		});

		setTitleContent(getString(R.string.kabao_text2), View.GONE, View.GONE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Analytics event for opening this screen; onResume and onPause add page timing.
		MobclickAgent.onEvent(LoginActivity.this, "OpenLogin");

		type = getIntent().getIntExtra("type", 0);
		isRongyunOut = getIntent().getBooleanExtra(RONGYUN_OUT, false);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		login_authinfo = findViewById(R.id.login_authinfo);
		checkBox_login = findViewById(R.id.checkBox_login);

		// The consent text gets two tappable ranges, each opening WebViewActivity with a document
		// address passed as the "url_str" extra.
		SpannableString spanString = new SpannableString(getString(R.string.authinfo));
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#EAB569"));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(@NonNull View widget) {
				Log.e("updateDrawState", "clik");

				Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
				intent.putExtra("url_str", "https://m.app.example/agreement/overseas/Policy.html");
				startActivity(intent);
			}
		};

		// Characters 3 up to 9 (six characters) of the string resource become the first link.
		spanString.setSpan(clickableSpan, 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#EAB569"));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(@NonNull View widget) {
				Log.e("updateDrawState", "clik");

				Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
				intent.putExtra("url_str", "https://m.app.example/agreement/overseas/Privacy.html");
				startActivity(intent);
			}
		};

		// The second link runs from index 10 to the length of the text the view already holds from
		// its layout, because setText is only called below.
		spanString.setSpan(clickableSpan1, 10, login_authinfo.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
		// hides the press colour.
		login_authinfo.setMovementMethod(LinkMovementMethod.getInstance());
		login_authinfo.setHighlightColor(Color.TRANSPARENT);
		login_authinfo.setText(spanString, TextView.BufferType.SPANNABLE);

		setProgressVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenLogin"); //统计页面
		MobclickAgent.onResume(this);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		facebook_login = findViewById(R.id.facebook_login);
		facebook_login.setOnClickListener(this);
		google_login = findViewById(R.id.google_login);
		google_login.setOnClickListener(this);

		registerBut = findViewById(R.id.register);
		lonin_layout = findViewById(R.id.lonin_layout);
		txtName = findViewById(R.id.uername);
		txtPassword = findViewById(R.id.password);
		btnLogin = findViewById(R.id.login);
		btnLogin.setOnClickListener(this);
		forget_password = findViewById(R.id.forget_password);
		forget_password.setOnClickListener(this);

		registerBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, MailboxRegister.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
		});

		cancel = findViewById(R.id.activity_return01);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}

		});
	}

	@Override
	public void onClick(View v) {
		// Every button handled here, including forgot-password, needs a network connection first.
		if (!CheckNet.isNetworkConnected(LoginActivity.this)) {

			Toast.makeText(LoginActivity.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
			return;
		}
		switch (v.getId()) {

			/**
			 * google_3 登陆 button
			 */
			case R.id.google_login:
				// The Google, Facebook and login buttons all require the consent box;
				// forgot-password does not check it.
				if (checkBox_login.isChecked()) {
					setProgressVisibility(View.VISIBLE);
					googleLogin();
				} else {
					ToastUtil.showShortToast(getString(R.string.login_fail_info));
				}
				break;

			/**
			 * Facebook_3 登陆 button
			 */
			case R.id.facebook_login:
				if (checkBox_login.isChecked()) {
					setProgressVisibility(View.VISIBLE);
					facebookLogin();
				} else {
					ToastUtil.showShortToast(getString(R.string.login_fail_info));
				}

				break;
			case R.id.forget_password:
				Intent intent = new Intent(LoginActivity.this, SetPass.class);
				intent.putExtra("open_type", 2);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.login:

				if (checkBox_login.isChecked()) {
				} else {
					ToastUtil.showShortToast(getString(R.string.login_fail_info));
					return;
				}

				// Empty name is checked before empty password or code. The prompt for a missing
				// second field depends on the mode: the string resource in password mode, a code
				// prompt otherwise.
				if ("".equals(txtName.getText().toString())) {
					ToastUtil.showShortToast(getString(R.string.loging_text1));
					return;
				}

				if ("".equals(txtPassword.getText().toString())) {
					if (pwdLoginType) {
						ToastUtil.showShortToast(getString(R.string.loging_text2));
					} else {
						ToastUtil.showShortToast("請輸入驗證碼");
					}

					return;
				}
				setProgressVisibility(View.VISIBLE);
				// isLoginRun must be true before the thread starts, since LoginHanlder's loop does
				// nothing once it is false.
				loginType = 1;
				isLoginRun = true;

				// Read before emailVerifyLogin, which copies deviecId into its request map.
				deviecId = SharedPreferencesUtil.getString(LoginActivity.this, "DeviceId");
				if (pwdLoginType) {
					new Thread(new LoginHanlder()).start();
				} else {
					emailVerifyLogin();
				}


				// Hides the keyboard once the request has been sent, by the login layout's window
				// token.
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(lonin_layout.getWindowToken(), 0);
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Shows msg in a one-button dialog whose width is 90% of the display width, for example 972
	 * pixels on a 1080-pixel screen; the height wraps the content.
	 */
	private void showMsgDialog(String msg) {
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
		TextView textView = dialogLayout.findViewById(R.id.contentTv);
		textView.setText(msg);
		Button button = dialogLayout.findViewById(R.id.button_confirm);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogLayout);
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = (int) (d.getWidth() * 0.9);

		dialog.getWindow().setLayout(p.width, WindowManager.LayoutParams.WRAP_CONTENT);

		dialog.show();
	}

	/**
	 * Maps loginType 2, 3 and 4 to "sina", "tx" and "wx", with "" for any other value, then runs
	 * one SinaLoginHanlder request on a new thread. The reply reaches longinParseData through
	 * myHandler. info is not passed on.
	 */
	private void login(String nickName, String id, final HashMap<String, Object> info, final String unionid) {
		String type = "";
		switch (loginType) {
			case 2:
				type = "sina";
				break;
			case 3:
				type = "tx";
				break;
			case 4:
				type = "wx";
				break;
		}

		isSinaLoginRun = true;
		SinaLoginHanlder sinaHanlder = new SinaLoginHanlder(type, id, nickName, unionid);
		new Thread(sinaHanlder).start();

		setProgressVisibility(View.VISIBLE);

	}

	/**
	 * Sends device details and the member id, encrypted by RequestManager, for initial settings.
	 * On success the raw reply goes into Pub.initDataStr and the "Score" preferences before
	 * parsing.
	 */
	void refInitData(String MemberId) {
		DeviceInfo deviceInfo = DeviceUtils.getDeviceInfo(this);

		String imei = deviceInfo.getImei();
		String brand = deviceInfo.getBrand();
		String model = deviceInfo.getModel();
		String sdk = deviceInfo.getSdk() + "";
		String systemVersion = deviceInfo.getSystemVersion();

		HashMap<String, String> map = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
		map.put("imei", imei);
		map.put("brand", brand);
		map.put("model", model);
		map.put("sdk", sdk);
		map.put("systemVersion", systemVersion);
		map.put("memberId", MemberId);

		ApiHelper.getAndroidApi().GetAndroidInitialSetting_ForOverseasString(RequestManager.encryParams(map)).compose(Transformer.schedulersTransformer(LoginActivity.this)).subscribe(new DataObserver<String>() {
			@Override
			protected void onError(String errorMsg) {
				Log.e("GetAndroidInitialSetting_ForOverseas", "onError = " + errorMsg);
			}

			@Override
			protected void onSuccess(String data) {
				Pub.initDataStr = data;
				SharedPreferences sharedPreferences = getSharedPreferences("Score", MODE_PRIVATE);
				sharedPreferences.edit().putString("InitDataResult", data).commit();
				try {
					// getString, getBoolean and getJSONArray throw when a key is missing. The
					// first missing key ends the block, so any later values are not written; the
					// raw reply above is already saved.
					JSONObject jsonObject = new JSONObject(data);
					Log.e("jsonObject", "" + jsonObject.getString("MemberLogOffUrl"));
					sharedPreferences.edit().putString("MemberLogOffUrl", jsonObject.getString("MemberLogOffUrl")).commit();
					sharedPreferences.edit().putBoolean("HasNewH5Order", jsonObject.getBoolean("HasNewH5Order")).commit();
					SharedPreferencesUtil.putString(LoginActivity.this, "newIndexModuleList", jsonObject.getJSONArray("IndexModuleList").toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.e("GetAndroidInitialSetting_ForOverseas", "" + data);
			}
		});

	}

	/**
	 * 处理登录返回数据
	 */
	private void longinParseData(String data) {
		// A null reply hides the progress indicator and returns without a message.
		if (data == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {

			JSONObject BackData = new JSONObject(data);
			int Status = BackData.optInt("Status");
			// Equivalent to Status > 0, so any positive status counts as success. optInt gives 0
			// when Status is missing, which falls to the generic failure toast.
			if (Status == 1 || Status > 0) {
				// The settings request starts before any of the member data below is saved.
				refInitData(BackData.optString("MemberId", ""));

				SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
				// Removes IsMobileEffective here; the big commit below writes it back as an int.
				sharedPreferences.edit().remove("IsMobileEffective").commit();

				// 赋值变量区
				long integration = BackData.optLong("Credit");

				boolean IsRegister = BackData.optBoolean("IsRegister");

				String Appavatar = BackData.optString("Appavatar", "");

				String oldMemberId = UserUtils.getLastMemberId(this);

				String newMemberId = BackData.optString("MemberId", "");

				boolean isRefresh = false;

				// A login as a different member from the last recorded one sets isRefresh, unless
				// that last id was "0". For example, old "123" and new "456" gives true, so
				// goToMainHost restarts the main screen in a cleared task; old "0" or the same id
				// gives false.
				if (!"0".equals(oldMemberId) && !newMemberId.equals(oldMemberId)) {
					isRefresh = true;
				}

				String level2 = BackData.optString("PracticeLevel2");

				// Writes the whole profile in one commit. getString on SyncLoginToken throws when
				// the key is missing, which skips the commit and lands in the catch block, so none
				// of these values are saved. The user name comes from txtName and the password
				// from the password field.
				sharedPreferences.edit().putString("MemberId", BackData.optString("MemberId", "")).putBoolean("isCache", true).putString("SyncLoginToken", BackData.getString("SyncLoginToken")).putInt("LoginStatus", loginType).putString("LastMemberId", BackData.optString("MemberId", "")).putString("SinaId", BackData.optString("SinaId", "")).putString("TxId", BackData.optString("TxId", "")).putString("WxId", BackData.optString("WxId", "")).putString("SystemLoginUserName", (txtName).getText().toString()).putString("SystemLoginPassword", password).putString("Email", BackData.optString("Email", "")).putString("Mobile", BackData.optString("Mobile", "")).putLong("Integration", integration).putString("Name", BackData.optString("Name", "")).putString("Qq", BackData.optString("Qq", "")).putString("Address", BackData.optString("Address", "")).putString("Userstring", BackData.optString("Userstring", "")).putString("Bean", BackData.optString("Bean", "")).putString("Tokens", BackData.optString("Tokens", "")).putString("Mac", BackData.optString("Mac", "")).putString("Appavatar", BackData.optString("Appavatar", "")).putString("IsEmailEffective", BackData.optString("IsEmailEffective", "")).putInt("IsMobileEffective", BackData.optInt("IsMobileEffective", 0)).putString("Uptime", BackData.optString("Uptime", "")).putInt("Practice", BackData.optInt("UserPractice", 0)).putString("PracticeLevel", BackData.optString("PracticeLevel2")).putString("DefaultName", BackData.optString("DefaultName")).putString("DefaultMobile", BackData.optString("DefaultMobile")).putString("DefaultAddress", BackData.optString("DefaultAddress")).putBoolean("IsSign", BackData.optBoolean("IsSign")).putBoolean("NoviceActivityUser", BackData.optBoolean("NoviceActivityUser")).putBoolean("NoviceActivityFinish", BackData.optBoolean("NoviceActivityFinish")).putBoolean("NoviceActivityTestName", BackData.optBoolean("NoviceActivityTestName")).putBoolean("NoviceActivityDailyLuck", BackData.optBoolean("NoviceActivityDailyLuck")).putBoolean("NoviceActivityTrigram", BackData.optBoolean("NoviceActivityTrigram")).putBoolean("IsUpdateBazi", BackData.optBoolean("IsUpdateBazi")).putString("ShowCard", BackData.optString("ShowBlockCard", "")).putString("HideCard", BackData.optString("HideBlockCard", "")).putString("xmppAccount", BackData.optString("XMPPAccount", "")).putString("xmppPassword", BackData.optString("XMPPPassword", "")).commit();
				BackData.optString("MemberId", "0");
				// When the server has no avatar but a third-party icon is known and loginType is
				// positive, the icon is saved and AppavatarServer is started with its path and the
				// new member id.
				if (null == Appavatar || (Appavatar.equals("") && UserIcon != null && !UserIcon.equals("") && loginType > 0)) {
					sharedPreferences.edit().putString("Appavatar", UserIcon).commit();
					Intent kService = new Intent(LoginActivity.this, AppavatarServer.class);
					kService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					kService.putExtra("appavatarPath", UserIcon);
					kService.putExtra("MemberId", newMemberId);
					startService(kService);
				}
				Constant.isUpCar = true;
				Constant.upMainYunShi = true;

				Constant.isLoginResult = true;

				// Posts a plain String event, so only EventBus subscribers that take a String
				// receive it.
				EventBus.getDefault().post("com.talvirio.overseas.app.login.success.broast");

				// Deletes every cached row and closes the database before the new session's
				// services start.
				CacheDBManage mManage = new CacheDBManage(LoginActivity.this);
				mManage.deleteAll();
				mManage.closeDb();
				SharedPreferencesUtil.putBoolean(LoginActivity.this, "isUpOrder", true);

				// OrderService, BaziService, DaoGongFenService and DiaryServer are all started for
				// the new member, and the UP_DATA broadcast follows.
				Intent OrderService = new Intent(LoginActivity.this, OrderService.class);
				OrderService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startService(OrderService);
				// 启动云服务
				Intent kService = new Intent(LoginActivity.this, BaziService.class);
				kService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startService(kService);

				startService(new Intent(LoginActivity.this, DaoGongFenService.class));

				startService(new Intent(LoginActivity.this, DiaryServer.class));

				sendBroadcast(new Intent().setAction("android.intent.action.UP_DATA"));

				Constant.isDisconnect = false;

				boolean HasGuiRen = BackData.optBoolean("HasGuiRen");
				// When HasGuiRen is false (including when it is missing), DaoGongFenService gets a
				// second start request, which Android delivers as another onStartCommand if the
				// service is running.
				if (!HasGuiRen) {
					startService(new Intent(LoginActivity.this, DaoGongFenService.class));
				}

				Toast.makeText(LoginActivity.this, getString(R.string.loging_text3), Toast.LENGTH_SHORT).show();

				// Type 1 starts BaziService again, then either restarts the main screen
				// (isRefresh) or finishes. Type 3 goes back. Any other type restarts the main
				// screen or goes back. Every branch that does not return falls through to open
				// MainCardActivity.
				if (type == 1) {
					startService(new Intent(LoginActivity.this, BaziService.class));
					if (goToMainHost(isRefresh)) {
						return;
					}
					this.finish();
				} else if (type == 3) {
					Constant.isUpCar = true;
					this.onBackPressed();
				} else {
					if (goToMainHost(isRefresh)) {
						return;
					}
					this.onBackPressed();
				}

				startActivity(new Intent(LoginActivity.this, MainCardActivity.class));

				finish();


			} else if (Status == -1) {
				// Status -1 and -2 show the same message, worded by the login mode.
				if (pwdLoginType) {
					showMsgDialog(getString(R.string.loginPassword_error));
				} else {
					showMsgDialog("驗證碼錯誤！");
				}

				setProgressVisibility(View.GONE);
			} else if (Status == -2) {
				if (pwdLoginType) {
					showMsgDialog(getString(R.string.loginPassword_error));
				} else {
					showMsgDialog("驗證碼錯誤！");
				}

				setProgressVisibility(View.GONE);
			} else {
				// Any other non-positive status, including 0 for a missing field, shows the
				// failure text with the code appended.
				Toast.makeText(LoginActivity.this, getString(R.string.loging_text5) + "\n code =" + Status, Toast.LENGTH_SHORT).show();
				setProgressVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Returns true after starting MainCardActivity in a new, cleared task and finishing; returns
	 * false without side effects, so the caller picks its own exit.
	 */
	private boolean goToMainHost(boolean isRefresh) {
		if (isRefresh) {
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, MainCardActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			LoginActivity.this.finish();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Prefills the user name saved by the last successful login; the saved password is read but
	 * not put into the field.
	 */
	private void initStart() {
		SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		String username = sharedPreferences.getString("SystemLoginUserName", "");
		String password = sharedPreferences.getString("SystemLoginPassword", "");
		if (!"".equals(username)) {
			(txtName).setText(username);
		}
		if (!"".equals(password)) {
		}

	}

	/**
	 * Used after registration returns result code 2, to fill in the new account's phone and
	 * password.
	 */
	private void initStart(String phone, String password) {
		if (!"".equals(phone)) {
			(txtName).setText(phone);
		}
		if (!"".equals(password)) {
			(txtPassword).setText(password);
		}

	}

	/**
	 * 当点击屏幕空白处时，隐藏输入法
	 */
	InputMethodManager imm;

	TextView get_email_code_tv;
	TextView pwd_email_tv;
	ImageView pwd_iv;
	ImageView pwd_email_iv;
	LinearLayout pwd_email_item;


	/**
	 * The activity only gets touches that no child view consumed, so a tap on empty space hides
	 * the keyboard of the focused field.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// Clearing the run flags keeps a worker that has not reached its loop from sending a
		// request. Cancelling the countdown stops TimerTask ticks from touching views after
		// destroy.
		closeRun();
		setProgressVisibility(View.GONE);
		closeCountTimeTask();
		super.onDestroy();
	}

	/**
	 * Sets all four run flags to false; each if leaves the result the same as a plain assignment.
	 */
	private void closeRun() {
		if (isGEtWXData) {
			isGEtWXData = false;
		}

		if (isSinaLoginRun) {
			isSinaLoginRun = false;
		}



		if (isLoginRun) {
			isLoginRun = false;
		}



		if (isCreditUpRun) {
			isCreditUpRun = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenLogin");
		MobclickAgent.onPause(this);
	}

	/**
	 * Always clears the run flags and finishes with the slide-out animation; with isRongyunOut it
	 * first reopens the main screen in a cleared task.
	 */
	@Override
	public void onBackPressed() {
		closeRun();
		if (isRongyunOut) {
			Intent intent = new Intent(LoginActivity.this, MainCardActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the Facebook callbackManager first, which handles only requests
		// that Facebook's login started; Google sign-in is matched by RC_SIGN_IN.
		Log.e(TAG, "onActivityResult requestCode=" + requestCode + "resultCode=" + resultCode);
		//将返回结果传入Facebook对象对应方法里面进行处理
		callbackManager.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			handleSignInResult(task);

		}
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 comes back from the registration screen started with request code 0 and
		// carries "phone" and "password" extras.
		if (resultCode == 2) {
			String phone = data.getStringExtra("phone");
			String password = data.getStringExtra("password");
			initStart(phone, password);
		}
	}

	/**
	 * Logs out any valid Facebook token on each start, so a Facebook tap always goes through the
	 * login flow and produces a new token.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
		Log.e("isLoggedIn", "LoginActivity " + isLoggedIn);
		if (isLoggedIn) {
			LoginManager.getInstance().logOut();
		}
	}

	/**
	 * Google_1 SDK
	 */
	private GoogleSignInClient mGoogleSignInClient;
	private String googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
	/**
	 * Request code for the Google sign-in intent; onActivityResult compares against it.
	 */
	private int RC_SIGN_IN = 990099;

	/**
	 * Google_3 拿到 token
	 *
	 * @param completedTask
	 */
	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		// getResult throws ApiException when sign-in failed or was cancelled. A network error
		// shows the network message, any other code shows "error" plus the code, and
		// updateUI(null) then does nothing.
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			updateUI(account);
		} catch (ApiException e) {
			Log.e(TAG + "-error", "signInResult:failed code=" + e.getStatusCode() + "msg = " + e.getMessage());

			setProgressVisibility(View.GONE);
			if (e.getStatusCode() == GoogleSignInStatusCodes.NETWORK_ERROR) {
				Toast.makeText(LoginActivity.this, getResources().getString(R.string.Network_Unavailable1), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(LoginActivity.this, "error" + e.getStatusCode(), Toast.LENGTH_LONG).show();
			}
			updateUI(null);
		}
	}

	/**
	 * Sends the provider name ("google" or "fb") and its token with empty userString, avatar and
	 * unionID. Gson names JSON keys after LoginResultBean's fields, so longinParseData finds
	 * Status and the other keys only if those fields serialize under the same names.
	 */
	private void thirdPartyLogin(String type, String token) {
		HashMap<String, String> map = RequestManager.getAndroidParams(LoginActivity.this.getApplication());
		map.put("userString", "");
		map.put("avatar", "");
		map.put("type", type);
		map.put("unionID", "");
		map.put("token", token);
		Log.e(TAG + "RequestManager", "type = " + type);
		ApiHelper.getAndroidApi().thirdPartyLogin(RequestManager.encryParams(map))
				.compose(Transformer.schedulersTransformer(LoginActivity.this))
				.subscribe(new DataObserver<LoginResultBean>() {
					@Override
					protected void onError(String errorMsg) {
						Log.e(TAG + "Login-error", errorMsg);
						Toast.makeText(LoginActivity.this, getString(R.string.loging_text5), Toast.LENGTH_SHORT)
								.show();
						setProgressVisibility(View.GONE);
					}

					@Override
					protected void onSuccess(LoginResultBean data) {
						Log.e(TAG + "thirdPartyLogin", data.toString());
						Gson gson = new Gson();
						String result = gson.toJson(data);
						longinParseData(result);
					}
				});
	}

	/**
	 * Only the ID token is sent to the server; the other account fields are read just for the log.
	 * A null account means sign-in failed, and nothing is sent.
	 */
	private void updateUI(GoogleSignInAccount account) {
		if (account != null) {
			// Signed in successfully
			String personName = account.getDisplayName();
			String personGivenName = account.getGivenName();
			String personFamilyName = account.getFamilyName();
			String personEmail = account.getEmail();
			String personId = account.getId();
			// Non-null only because initGoogleLoginSDK requests an ID token for server_client_id.
			String idToken = account.getIdToken();
			personGivenName = account.getGivenName();
			Uri personPhoto = account.getPhotoUrl();
			Log.e(TAG, "personName = " + personName + "givenName    personGivenName = " + personGivenName + " personFamilyName = " + personFamilyName +
					"  personEmail= " + personEmail + "  personId = " + personId);
			thirdPartyLogin("google", idToken);
		}
	}


	/**
	 * The result comes back through onActivityResult with RC_SIGN_IN.
	 */
	void googleLogin() {
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		startActivityForResult(signInIntent, RC_SIGN_IN);
	}


	/**
	 * Asks for the profile and email permissions; the outcome reaches the callback registered in
	 * initFaceBookLoginSDK through callbackManager in onActivityResult.
	 */
	void facebookLogin() {
		LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email"));
	}

	void initGoogleLoginSDK() {
		// Configure sign-in to request the user's ID, email address, and basic
		// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.server_client_id))
				.requestEmail().requestId().requestProfile().build();
		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
	}

	void initFaceBookLoginSDK() {
		// Facebook SDK
		callbackManager = CallbackManager.Factory.create();
		// Callback registration
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(final LoginResult loginResult) {
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						String email;
						// A null profile object means the Graph request failed; progress is hidden
						// and no server login happens.
						if (object == null) {
							//获取用户信息失败
							setProgressVisibility(View.GONE);
							return;
						}
						email = object.optString("email");
						object.optString("first_name");
						object.optString("last_name");
						Log.e("log", "LoginActivity - email----" + email);
						Log.e("log", "LoginActivity - getLoginInfo::---" + object.toString());
						Log.e("log", "LoginActivity - getLoginInfo::---" + response.toString());

						AccessToken accessToken = loginResult.getAccessToken();
						String userid = accessToken.getUserId();
						String facebookToken = accessToken.getToken();
						Log.e("log", "LoginActivity - accessToken：：：" + accessToken);
						Log.e("log", "LoginActivity - userid:::" + userid);
						if (accessToken != null) {
							thirdPartyLogin("fb", facebookToken);
						}
					}
				});
				Bundle parameters = new Bundle();
				parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
				request.setParameters(parameters);
				request.executeAsync();
			}

			@Override
			public void onCancel() {
				Log.e("log", "LoginActivity - fb  onCancel：：：");
				System.out.println("LoginActivity - fb  onCance");
				setProgressVisibility(View.GONE);
			}

			@Override
			public void onError(FacebookException exception) {
				Log.e("log", "LoginActivity - fb  onError：：：" + exception.getMessage());
				Toast.makeText(LoginActivity.this, getString(R.string.loging_text5), Toast.LENGTH_SHORT)
						.show();
				setProgressVisibility(View.GONE);
			}
		});
	}

	/**
	 * 验证码倒计时，每秒更新一次按钮文字
	 */
	void startCountTime() {
		if (isCountTime) {
			return;
		}
		isCountTime = true;
		// Cancels any timer left over before a new one is made, so only one timer updates the
		// label.
		closeCountTimeTask();
		countTime = 60;
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(() -> {
					if (countTime <= 0) {
						isCountTime = false;
						get_email_code_tv.setText("獲取驗證碼");
						closeCountTimeTask();
					} else {
						get_email_code_tv.setText(countTime + "S");
						countTime--;
					}
				});
			}
		};
		timer.schedule(timerTask, 0L, 1000L);
	}


	/**
	 * false is code mode (the start state) and true is password mode; the mode switch flips it and
	 * the login button branches on it.
	 */
	boolean pwdLoginType = false;

	/**
	 * Asks the server to email a code for the account in the name field. The field's current
	 * content goes as "code" and the type is fixed at "0". A status string of "1" means the email
	 * was sent; any other status is shown with the server's message.
	 */
	public void getEmailCode() {
		HashMap<String, String> map = RequestManager.getAndroidParams(LoginActivity.this.getApplication());
		map.put("account", txtName.getText().toString());
		map.put("code", txtPassword.getText().toString());
		map.put("type", "0");
		map.put("deviecId", deviecId);
		ApiHelper.getAndroidApi().getEmailVerificationCode(RequestManager.encryParams(map))
				.compose(Transformer.schedulersTransformer(LoginActivity.this))
				.subscribe(new DataObserver<StatusResult>() {
					@Override
					protected void onError(String errorMsg) {
						Log.e(TAG + "Login-error", errorMsg + " map = " + map.keySet());
						Toast.makeText(LoginActivity.this, getString(R.string.loging_text5), Toast.LENGTH_SHORT)
								.show();
						setProgressVisibility(View.GONE);
					}

					@Override
					protected void onSuccess(StatusResult data) {
						setProgressVisibility(View.GONE);
						if ("1".equals(data.getStatus())) {
							ToastUtil.showShortToast("發送成功！");
						} else {
							ToastUtil.showShortToast("發送失敗！ " + data.getMsg());
						}
					}
				});
	}

	/**
	 * Seconds left, decremented by each tick while positive; startCountTime resets it to 60.
	 */
	int countTime = 60;

	/**
	 * True while the countdown runs; it blocks new code requests and repeated startCountTime
	 * calls.
	 */
	boolean isCountTime = false;

	/**
	 * Cancels and drops both the timer and its task. The null checks let it run more than once,
	 * from startCountTime, the final tick and onDestroy.
	 */
	void closeCountTimeTask() {
		if (timer != null) {
			timer.cancel();
		}
		timer = null;

		if (timerTask != null) {
			timerTask.cancel();
		}

		timerTask = null;
	}

	Timer timer;
	TimerTask timerTask;


	/**
	 * Logs in with the account and the emailed code. The typed result goes through Gson back to
	 * JSON so longinParseData handles it like the password reply.
	 */
	public void emailVerifyLogin() {
		HashMap<String, String> map = RequestManager.getAndroidParams(LoginActivity.this.getApplication());
		map.put("account", txtName.getText().toString());
		map.put("code", txtPassword.getText().toString());
		map.put("deviecId", deviecId);
		ApiHelper.getAndroidApi().EmailVerificationForTraditional(RequestManager.encryParams(map))
				.compose(Transformer.schedulersTransformer(LoginActivity.this))
				.subscribe(new DataObserver<LoginResultBean>() {
					@Override
					protected void onError(String errorMsg) {
						Log.e(TAG + "Login-error", errorMsg);
						Toast.makeText(LoginActivity.this, getString(R.string.loging_text5), Toast.LENGTH_SHORT)
								.show();
						setProgressVisibility(View.GONE);
					}

					@Override
					protected void onSuccess(LoginResultBean data) {
						setProgressVisibility(View.GONE);
						Log.e(TAG + "thirdPartyLogin", data.toString());
						Gson gson = new Gson();
						String result = gson.toJson(data);
						longinParseData(result);
					}
				});
	}


	/**
	 * Sends one password login, since the loop clears isLoginRun after the first pass. If closeRun
	 * cleared the flag before the thread checked it, nothing is sent. The reply, which may be
	 * null, is posted to myHandler as what 0.
	 */
	class LoginHanlder implements Runnable {

		public void run() {

			while (isLoginRun) {
				emailOrMobile = txtName.getText().toString();
				password = txtPassword.getText().toString();
				String data = LoginRegist.MemberLogin(LoginActivity.this, emailOrMobile, password);
				Message m = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", data);
				m.what = 0;
				m.setData(b);
				myHandler.sendMessage(m);
				isLoginRun = false;
			}

		}
	}

	/**
	 * Holds the provider type, third-party id, name and union id for one LoginRegist request,
	 * posted to myHandler as what 0 like the password login.
	 */
	class SinaLoginHanlder implements Runnable {

		private String type;
		private String thirdUID;
		private String thirdName;
		private String unionid;

		SinaLoginHanlder(String type, String thirdUID, String thirdName, String unionid) {
			this.type = type;
			this.thirdUID = thirdUID;
			this.thirdName = thirdName;
			this.unionid = unionid;
		}

		public void run() {

			// Runs once per start because the flag is cleared after the request; closeRun clearing
			// it first means no request is sent.
			while (isSinaLoginRun) {
				String data = LoginRegist.MemberRegAndLoginBySinaWeibo(LoginActivity.this, type, thirdUID, thirdName, unionid);

				Message m = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", data);
				m.what = 0;
				m.setData(b);
				myHandler.sendMessage(m);
				isSinaLoginRun = false;
			}

		}
	}

	/**
	 * Consent text view that onCreate fills with the two tappable document links.
	 */
	TextView login_authinfo;


}
