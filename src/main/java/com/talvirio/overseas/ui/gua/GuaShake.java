/*
 * Runs a shake-to-draw screen. A worker thread waits one second and posts to the main-thread
 * handler, which starts the coin drop. When the drop ends, the user dismisses a first-time tip (or
 * has done so before), and the accelerometer listener is registered. A strong shake or a tap on
 * `gui` plays the shake animation, then three coins fly off; after six such rounds, or one in
 * one-key mode, completeShake shows either a free `jiegua` button or the paid `llJiegua` panel,
 * depending on thingId. The free path opens GuaResult with a random six-digit string. The paid
 * path goes through the Payment activity, or through a credit purchase whose JSON reply buyData
 * stores as an order before opening the result.
 */
package com.talvirio.overseas.ui.gua;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.service.GuaMusicService;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class GuaShake extends Activity {
	private Vibrator vibrator;
	SensorManager sensorManager;
	TextView middleLabel;
	ImageView jiegua, money, gui, ivCancel, guaJiegua2, guiGuang;
	private ImageView gua_quick;
	TextView tvJieguaDes;
	LinearLayout llJiegua;
	/**
	 * True means music is off. The value is read from the "Music" preferences in initLayout and
	 * flipped by the `gua_quick` button; only while it is false does a shake play `player` and the
	 * music service run.
	 */
	private boolean isStopMusic = true;
	Sensor mAccelerometer;
	RelativeLayout shake_tip;
	/**
	 * Message codes for `handler`; MyThread sleeps according to the code it was built with before
	 * posting it back.
	 */
	final int action_drop1 = 1;
	final int action_shake_tip_gone4 = 4;
	final int action_shake_gui5 = 5;
	static private final int END_SENSOR = 20;
	static private final int SENSOR_SHAKE = 30;
	/**
	 * Set true when the drop animation ends and false in completeShake; a `gui` tap starts a shake
	 * only while this is true and `isShaking` is false, so taps during an animation are ignored.
	 */
	boolean isMoneyDroped = false;
	boolean isShaking = false;
	/**
	 * Number of finished coin swipes, shown as "n/6" and capped at 6.
	 */
	int shakeTime = 0;
	ImageView money1, money2, money3;
	Animation anim1, anim2, anim3, animDefault, anim_shake;
	/**
	 * Static and rebuilt by ini on every shake, so they always hold the latest coin targets.
	 */
	static AnimationSet set1, set2, set3;
	LinearLayout moneys_lin;
	TextView textCount;
	/**
	 * Label array indexed by thingId - 1, like `am_things`, so the "thing" extra must be at least
	 * 1 and no larger than the array length.
	 */
	String[] things = null;
	String[] am_things = {"yaogua1", "yaogua2 ", "yaogua3 ", "yaogua4 ", "yaogua5 ", "yaogua6 ", "yaogua7 ", "yaogua8 ", "yaogua9 ", "yaogua10 ", "yaogua11 ", "yaogua12", "yaogua13", "yaogua14", "yaogua15", "yaogua16", "yaogua17"};
	private int thingId = 0;
	private int qiuguaIndex = 0;
	/**
	 * Keeps the MyThread loop alive; the thread clears it itself after one pass, and back and
	 * destroy also clear it.
	 */
	private boolean isRun = false;
	/**
	 * Set once the tip is dismissed; onResume re-registers the sensor only when this is true, so
	 * the tip screen never reacts to motion.
	 */
	private boolean canShake = false;
	/**
	 * Set by completeShake from thingId. Price is in credits, and showBuyTipDialog sends price /
	 * 10 as the money amount, e.g. 199 becomes 19.9.
	 */
	private int price = 0;
	private int payType = 5;
	Dialog rechangeCreditDialog = null, rechangeCreditDialog2 = null;
	/**
	 * Loop guard for payRun, which clears it after one request.
	 */
	private boolean isCheckRun = false;
	MediaPlayer player;
	/**
	 * Set when showbuyDialog2 sends the user to IntegrationActivity, so onResume reopens that
	 * dialog once on return.
	 */
	private boolean isGetCredit = false;
	private int screenHeight;
	/**
	 * From the IS_ONE_KEY extra: the coin drop is followed by an automatic single shake, and the
	 * counter reads "0/1" then "1/1".
	 */
	private boolean isOneKeyShake = false;
	public static final String IS_ONE_KEY = "IS_ONE_KEY";
	private static final int PAY = 6;
	private static final int PAY_BACK = 200;
	/**
	 * Order number taken from Constants when the payment event arrives; once set, pay() skips
	 * paying and opens the result.
	 */
	private String payNo;
	/**
	 * Random string sent with a credit purchase by payRun and stored with the order by buyData, so
	 * the saved order and the shown result use the same value.
	 */
	private String payArray;
	private AnimatorSet mAnimatorSet;

	/**
	 * Order matters: `things` and `thingId` must be ready before initLayout indexes them, and
	 * initLayout must assign `gui` before its listener is set here. The sensor is not registered
	 * yet; that waits for shakeTipsGone.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gua_shake);
		MobclickAgent.onEvent(this, "OpenGuaShake");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;

		if (things == null) {
			things = getResources().getStringArray(R.array.gua_things);
		}
		thingId = getIntent().getIntExtra("thing", 0);
		qiuguaIndex = getIntent().getIntExtra("qiuguaIndex", 0);
		isOneKeyShake = getIntent().getBooleanExtra(IS_ONE_KEY, false);
		initLayout();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		player = MediaPlayer.create(this, R.raw.ysqg_shaking);
		anim_shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		// Registers for onEvent payment notices; the matching unregister is in onDestroy.
		EventBus.getDefault().register(this);
		isRun = true;
		// The thread sleeps 1000 ms and then posts action_drop1, so the coin drop starts about one
		// second after creation.
		MyThread mythread = new MyThread(action_drop1);
		mythread.start();
		gui.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In one-key mode `gui` only becomes clickable after the single swipe ends, so a
				// tap then reruns completeShake; in normal mode a tap counts as one shake.
				if (isOneKeyShake) {
					completeShake();
				} else if (isMoneyDroped && !isShaking) {
					invokeMusicShake();
				}
			}
		});
		// setOnClickListener makes the view clickable again, so disabling it for one-key mode has
		// to come after the listener is set.
		if (isOneKeyShake) {
			gui.setClickable(false);
		}
		findViewById(R.id.gua_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.gua_shake_record).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order record screen needs a logged-in user; otherwise the login chooser
				// opens.
				if (UserUtils.isLanded(GuaShake.this)) {
					Intent intent = new Intent();
					intent.setClass(GuaShake.this, OrderActivity.class);
					intent.putExtra("type", 5);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} else {
					UserUtils.startChooseLanding(GuaShake.this);
				}
			}
		});
	}


	/**
	 * Created on the main thread, so every branch here may touch views. MyThread, the sensor
	 * listener, completeShake and payRun all post here instead of changing the UI themselves.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case action_drop1:
					startDropMoney();
					break;
				case PAY:
					String buyResult = msg.getData().getString("result");
					buyData(buyResult);
					break;
				case action_shake_tip_gone4:
					System.out.println("handler 4");
					shake_tip.setVisibility(View.GONE);
					break;
				// Posted by completeShake, so the device stops reacting to motion once the draw is
				// done.
				case END_SENSOR:
					if (sensorManager != null) {
						sensorManager.unregisterListener(myListener);
					}
					break;
				case SENSOR_SHAKE:
					invokeMusicShake();
					break;
			}
		}
	};
	/**
	 * An x or y reading above 12 m/s² counts as a shake. z is ignored, so gravity (about 9.8) on a
	 * phone lying flat does not trigger it. Each reading over the limit vibrates 200 ms and posts
	 * its own SENSOR_SHAKE, so one vigorous shake can post several.
	 */
	SensorEventListener myListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent sensorEvent) {
			float[] values = sensorEvent.values;
			float x = values[0];
			float y = values[1];
			float z = values[2];
			if (Math.abs(x) > 12 || Math.abs(y) > 12) {
				vibrator.vibrate(200);
				Message msg = new Message();
				msg.what = SENSOR_SHAKE;
				handler.sendMessage(msg);
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Runs on the main thread with the server reply passed on by payRun. Status 1 saves the order
	 * and opens the result; 0 shows a toast; -1 shows an error dialog; any other status just
	 * closes the waiting dialog. A non-numeric "Id" throws in parseInt and ends in the catch, so
	 * the activity stays open. The waiting dialog is dismissed on every path.
	 */
	private void buyData(String buyResult) {
		if (buyResult == null || buyResult.trim().equals("")) {
			ToastUtil.showShortToast("353437522");
			WaitingDialog.dismiss();
			return;
		}
		try {
			JSONObject jso = new JSONObject(buyResult);
			int status = jso.optInt("Status");
			switch (status) {
				case 1: {
					if (rechangeCreditDialog != null && rechangeCreditDialog.isShowing()) {
						rechangeCreditDialog.dismiss();
					}
					Long creditLong = jso.optLong("Credit");
					int userPractice = jso.optInt("UserPractice");
					String practiceLevel = jso.optString("PracticeLevel");
					String practiceLevel2 = jso.optString("PracticeLevel2");
					boolean isUpgrade = jso.optBoolean("IsUpgrade");
					// Writes the credit balance and practice level from the reply into the user's
					// stored data before the order is saved.
					UserUtils.setPractice(this, userPractice, practiceLevel, practiceLevel2, creditLong, isUpgrade);
					// 存数据库
					String id = jso.optString("Id");
					String memberId = UserUtils.getMemberId(this);
					OrderDBManage orderDB = new OrderDBManage(this);
					GuaBean orderBean = new GuaBean();
					orderBean.guaId = Integer.parseInt(id);
					orderBean.time = System.currentTimeMillis();
					orderBean.thingId = thingId;
					// Stores the readable label for thingId, with the same thingId - 1 indexing
					// used elsewhere.
					orderBean.type = things[thingId - 1];
					orderBean.guaArray = payArray;
					orderDB.addGuaOrder(memberId, orderBean);
					goToResult(false, id, orderBean.guaArray);
					finish();
					break;
				}
				case 0: {
					ToastUtil.showShortToast("353437522");
					WaitingDialog.dismiss();
					break;
				}
				case -1: {
					WaitingDialog.showErrorDialog(this, "353435687");
					WaitingDialog.dismiss();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			WaitingDialog.dismiss();
		}
		WaitingDialog.dismiss();
	}

	void startDropMoney() {
		// The coin falls from its start to half the screen height minus the value dip2px gives for
		// 50; for example, a 1920-pixel screen gives 960 minus that offset. Repeat count 2 means
		// three one-second passes.
		TranslateAnimation a = new TranslateAnimation(0, 0, 0, screenHeight / 2f - UnitConverterUtils.dip2px(this, 50));
		a.setDuration(1000);
		a.setRepeatCount(2);
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				money.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// Picks the next step. One-key mode shakes at once and shows the glow. Otherwise a
			// first visit shows the tip with `gui` disabled until shakeTips runs, and later visits
			// go straight to shakeTipsGone.
			public void onAnimationEnd(Animation animation) {
				money.setVisibility(View.GONE);
				if (!isOneKeyShake) {
					shake_tip.setVisibility(View.VISIBLE);
				}
				isMoneyDroped = true;
				isRun = true;
				if (isOneKeyShake) {
					shakeAnimation();
					guiGuang.setVisibility(View.VISIBLE);
				} else {
					// A missing key reads as true, so a fresh install counts as a first visit.
					boolean isFirstQiuGua = getSharedPreferences("qiuGuaInfo", Activity.MODE_PRIVATE).getBoolean("isFirstQiuGua", true);
					if (!isFirstQiuGua) {
						shakeTipsGone();
					} else {
						shake_tip.setVisibility(View.VISIBLE);
						gui.setClickable(false);
					}
				}
			}
		});
		money.startAnimation(a);
	}

	/**
	 * Turns on both shake inputs together: the tap on `gui` and the accelerometer listener.
	 */
	private void shakeTipsGone() {
		shake_tip.setVisibility(View.GONE);
		gui.setClickable(true);
		canShake = true;
		if (sensorManager != null) {
			sensorManager.registerListener(myListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	void invokeMusicShake() {
		if (!isStopMusic) {
			player.start();
		}
		shakeAnimation();
	}

	/**
	 * `isShaking` stays true until the coin swipe started in onAnimationEnd finishes. The listener
	 * is attached after startAnimation but before the animation can end, so its end callback still
	 * fires.
	 */
	void shakeAnimation() {
		isShaking = true;
		gui.startAnimation(anim_shake);
		anim_shake.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				moneys_lin.setVisibility(View.VISIBLE);
				moneySwipeAnimation();
			}
		});
	}

	/**
	 * Aims each coin at a point 40 px in from the right edge and 36 px up from the bottom, offset
	 * by half the coin size (measured size times Device.getDensity). Example: width 1080, coin at
	 * x 300, half-width 45 gives dx = 1040 - 300 - 45 = 695. View animations do not move layout
	 * positions, so every call reads the same start locations.
	 */
	void ini() {
		int money1Loc[] = new int[2];
		int money2Loc[] = new int[2];
		int money3Loc[] = new int[2];

		money1.getLocationOnScreen(money1Loc);
		money2.getLocationOnScreen(money2Loc);
		money3.getLocationOnScreen(money3Loc);

		money1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int width = (int) (money1.getMeasuredWidth() * Device.getDensity(this));
		int height = (int) (money1.getMeasuredHeight() * Device.getDensity(this));
		int targetX = Device.getWidth(GuaShake.this) - 40;
		int targetY = Device.getHeight(GuaShake.this) - 36;

		// One fade shared by all three sets, so each coin goes from opaque to invisible while it
		// moves; fill-after keeps it hidden at the target.
		animDefault = new AlphaAnimation(1, 0);

		anim1 = new TranslateAnimation(0, targetX - money1Loc[0] - width / 2, 0, targetY - money1Loc[1] - height / 2);
		set1 = new AnimationSet(GuaShake.this, null);
		set1.addAnimation(animDefault);
		set1.addAnimation(anim1);
		set1.setDuration(1500);
		set1.setFillAfter(true);

		anim2 = new TranslateAnimation(0, targetX - money2Loc[0] - width / 2, 0, targetY - money2Loc[1] - height / 2);
		set2 = new AnimationSet(GuaShake.this, null);
		set2.addAnimation(animDefault);
		set2.addAnimation(anim2);
		set2.setDuration(1500);
		set2.setFillAfter(true);

		anim3 = new TranslateAnimation(0, targetX - money3Loc[0] - width / 2, 0, targetY - money3Loc[1] - height / 2);
		set3 = new AnimationSet(GuaShake.this, null);
		set3.addAnimation(animDefault);
		set3.addAnimation(anim3);
		set3.setDuration(1500);
		set3.setFillAfter(true);
	}

	/**
	 * Only set3 gets a listener: the three sets start together with the same 1500 ms duration, so
	 * its end marks the end of the whole swipe.
	 */
	void moneySwipeAnimation() {
		ini();
		money1.startAnimation(set1);
		money2.startAnimation(set2);
		money3.startAnimation(set3);
		set3.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isShaking = false;
				if (isOneKeyShake) {
					completeShake();
					textCount.setText("1/1");
					gui.setClickable(true);
					return;
				}
				// Example: the fifth swipe shows "5/6"; the sixth shows "6/6" and completes the
				// draw. The counter never goes past 6.
				if (shakeTime < 6) shakeTime++;
				textCount.setText(shakeTime + "/6");
				if (shakeTime >= 6) {
					completeShake();
				}
			}
		});
	}

	/**
	 * Clears `isMoneyDroped` at once so `gui` taps stop starting shakes, then waits 500 ms on a
	 * background thread so the last swipe settles before the UI thread shows the outcome.
	 */
	private void completeShake() {
		isMoneyDroped = false;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Things 7, 8, 13, 14 and 15 are paid: 7, 8 and 13 cost 99 with
							// payType 5, 14 costs 360 with type 7, and 15 costs 199 with type 6.
							// They open the `llJiegua` panel. Every other thingId shows the free
							// `jiegua` button.
							if (thingId == 7 || thingId == 8 || thingId == 13 || thingId == 14 || thingId == 15) {
								if (thingId == 7 || thingId == 8) {
									price = 99;
									payType = 5;
								} else {
									switch (thingId) {
										case 13:
											price = 99;
											payType = 5;
											break;
										case 14:
											price = 360;
											payType = 7;
											break;
										case 15:
											price = 199;
											payType = 6;
											break;
										default:
											break;
									}
								}
								llJiegua.setVisibility(View.VISIBLE);
							} else {
								jiegua.setVisibility(View.VISIBLE);
							}
							Message msg = new Message();
							msg.what = END_SENSOR;
							handler.sendMessage(msg);
						}
					});
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Finds views, loads the large bitmaps through BitmapUtil with factor 2, applies the saved
	 * music setting and wires every button. It relies on `things`, `thingId` and `isOneKeyShake`
	 * already being set by onCreate.
	 */
	void initLayout() {
		ImageView gua_shake_bg = (ImageView) findViewById(R.id.gua_shake_bg);
		Bitmap gua_shake_bg_bit = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gua_shake_bg_gui2, 2);
		gua_shake_bg.setImageBitmap(gua_shake_bg_bit);
		System.gc();

		middleLabel = (TextView) findViewById(R.id.gua_shake_middle_label);
		// Same thingId - 1 indexing as `things`; `am_things` gives the analytics event name for
		// the chosen thing.
		middleLabel.setText(things[thingId - 1]);
		MobclickAgent.onEvent(this, am_things[thingId - 1]);

		money = (ImageView) findViewById(R.id.gua_money);
		gui = (ImageView) findViewById(R.id.gua_shake_gui);

		Bitmap gui_bit = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gua_shake_gui, 2);
		gui.setImageBitmap(gui_bit);

		guiGuang = (ImageView) findViewById(R.id.gua_shake_gui_guang);
		Bitmap lan_guang = BitmapUtil.CreateBitamp(getResources(), R.mipmap.lan_guang, 2);
		guiGuang.setImageBitmap(lan_guang);

		System.gc();
		jiegua = (ImageView) findViewById(R.id.gua_jiegua);
		shake_tip = (RelativeLayout) findViewById(R.id.gua_shake_tip);
		gua_quick = (ImageView) findViewById(R.id.gua_quick);
		moneys_lin = (LinearLayout) findViewById(R.id.moneys_con);
		money1 = (ImageView) findViewById(R.id.gua_money1);
		money2 = (ImageView) findViewById(R.id.gua_money2);
		money3 = (ImageView) findViewById(R.id.gua_money3);
		textCount = (TextView) findViewById(R.id.gua_shake_count);
		llJiegua = (LinearLayout) ViewUtls.find(this,R.id.ll_jiegua);
		ivCancel = (ImageView) ViewUtls.find(this,R.id.iv_cancel);
		tvJieguaDes = (TextView) ViewUtls.find(this,R.id.tv_jiegua_des);
		guaJiegua2 = (ImageView) ViewUtls.find(this,R.id.gua_jiegua2);
		if (isOneKeyShake) {
			textCount.setText("0/1");
		}
		SharedPreferences iMusic = getSharedPreferences("Music", Context.MODE_PRIVATE);
		isStopMusic = iMusic.getBoolean("isStopMusic", true);
		if (!isStopMusic) {
			Intent i = new Intent(this, GuaMusicService.class);
			startService(i);
			gua_quick.setBackgroundResource(R.mipmap.qifu_quick01);
		} else {
			gua_quick.setBackgroundResource(R.mipmap.qifu_quick02);
		}
		// Paid things reopen the payment panel. Free things go straight to GuaResult with a random
		// string and close this screen.
		jiegua.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(GuaShake.this, "trigram_detail_middle_btn");
				EventBus.getDefault().post(new FirebaseEventData("trigram_detail_middle_btn", "求卦-摇卦页-解卦按钮"));
				if (thingId == 7 || thingId == 8 || thingId == 13 || thingId == 14 || thingId == 15) {
					llJiegua.setVisibility(View.VISIBLE);
				} else {
					MobclickAgent.onEvent(GuaShake.this, "trigram_detail_middle_btn");
					EventBus.getDefault().post(new FirebaseEventData("trigram_detail_middle_btn", "求卦-摇卦页-解卦按钮"));
					goToResult(true, "", null);
					if (isRun) {
						isRun = false;
					}
					finish();
				}
			}
		});
		// Flips the music setting, starts or stops the service to match, and commits it so the
		// next initLayout starts in the same state.
		gua_quick.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isStopMusic) {
					isStopMusic = false;
					gua_quick.setBackgroundResource(R.mipmap.qifu_quick01);
					Intent intent = new Intent(GuaShake.this, GuaMusicService.class);
					startService(intent);
				} else {
					isStopMusic = true;
					Intent intent = new Intent(GuaShake.this, GuaMusicService.class);
					stopService(intent);
					gua_quick.setBackgroundResource(R.mipmap.qifu_quick02);
				}
				SharedPreferences iMusic = getSharedPreferences("Music", Context.MODE_PRIVATE);
				Editor edit = iMusic.edit();
				edit.putBoolean("isStopMusic", isStopMusic).commit();
			}
		});

		// Closing the panel brings back the `jiegua` button, so the user can reopen the panel
		// later.
		ivCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				llJiegua.setVisibility(View.GONE);
				jiegua.setVisibility(View.VISIBLE);
			}
		});

		// Paying requires login; pay() then either reuses a known order number or opens Payment.
		guaJiegua2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(GuaShake.this, "trigram_detail_middle_btn");
				EventBus.getDefault().post(new FirebaseEventData("trigram_detail_middle_btn", "求卦-摇卦页-解卦按钮"));
				if (UserUtils.isLanded(GuaShake.this)) {
					pay();
				} else {
					UserUtils.startChooseLanding(GuaShake.this);
				}
			}
		});
		if (isOneKeyShake) {
			gui.setClickable(false);
		}
		startAnimator(guiGuang);
	}

	/**
	 * With a null array, a new random string is used, as on the free path. Paid paths pass the
	 * server id and the string tied to that order, and isFree tells GuaResult which case applies.
	 */
	private void goToResult(boolean isFree, String id, String array) {
		String userString = UserUtils.getUserInfo(GuaShake.this);
		if (array == null) {
			array = getRandom();
		}
		Intent intent = new Intent(GuaShake.this, GuaResult.class);
		intent.putExtra("array", array);
		intent.putExtra("thing", thingId);
		intent.putExtra("qiuguaIndex", qiuguaIndex);
		intent.putExtra("userString", userString);
		intent.putExtra("id", id);
		intent.putExtra("isFree", isFree);
		startActivity(intent);
	}

	/**
	 * Six digits, each from 1 to 4, e.g. "314221"; the 6 only sets the buffer's starting capacity.
	 */
	String getRandom() {
		Random r = new Random();
		StringBuffer sbBuffer = new StringBuffer(6);
		for (int i = 0; i < 6; i++) {
			sbBuffer.append(r.nextInt(4) + 1);
		}
		return sbBuffer.toString();
	}

	/**
	 * The sensor is re-registered only after the tip is gone. Returning from a recharge reopens
	 * the purchase dialog. If another screen set Constants.lookOverGua with an order number, the
	 * flag is cleared first so this runs once, then the result for that order opens and this
	 * screen closes.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("求卦-摇卦页");
		//统计时长
		MobclickAgent.onResume(this);
		if (canShake && sensorManager != null) {
			sensorManager.registerListener(myListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}


		if (isGetCredit) {
			showbuyDialog2();
			isGetCredit = false;
		}

		if (Constants.lookOverGua) {
			Constants.lookOverGua = false;
			payNo = Constants.payNo;
			if (payNo != null && payNo.length() > 0) {
				String array = Constants.array;
				goToResult(false, payNo, array);
				finish();
			}
		}
	}

	/**
	 * Stops sensor input and background music while the screen is hidden.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("求卦-摇卦页");
		//统计时长
		MobclickAgent.onPause(this);
		if (sensorManager != null)
			sensorManager.unregisterListener(myListener);
		if (!isStopMusic) {
			Intent intent = new Intent(this, GuaMusicService.class);
			stopService(intent);
		}
	}

	/**
	 * Clearing the flags ends any pending worker loop. removeCallbacksAndMessages(null) drops
	 * queued messages so none reach views after destruction. Ending the set triggers the glow's
	 * end listener, which hides it.
	 */
	protected void onDestroy() {
		if (isRun) {
			isRun = false;
		}
		if (isCheckRun) {
			isCheckRun = false;
		}

		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
			mAnimatorSet = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Clears the worker flags like onDestroy and applies the right-slide exit transition.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (isRun) {
			isRun = false;
		}
		if (isCheckRun) {
			isCheckRun = false;
		}

		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
		System.gc();
	}

	/**
	 * Runs its switch at most once: the last line of the body clears `isRun`, which ends the loop.
	 * If `isRun` is already false when it starts, nothing is posted.
	 */
	class MyThread extends Thread {
		int what = 0;

		public MyThread(int what) {
			this.what = what;
		}

		public void run() {
			super.run();
			while (isRun) {
				switch (what) {
					case action_drop1:
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						handler.sendEmptyMessage(what);
						break;
					case action_shake_gui5:
						handler.sendEmptyMessage(what);
						break;
					case action_shake_tip_gone4:
						try {
							Thread.sleep(1500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						handler.sendEmptyMessage(what);
						break;
				}
				isRun = false;
			}
		}
	}

	/**
	 * Stops the music service on stop as well as on pause whenever music is enabled.
	 */
	protected void onStop() {
		super.onStop();
		if (!isStopMusic) {
			Intent intent = new Intent(this, GuaMusicService.class);
			stopService(intent);
		}
	}

	/**
	 * Saves that the tip was seen, so startDropMoney skips it on later visits, then enables
	 * shaking.
	 */
	public void shakeTips(View v) {
		SharedPreferences iMusic = getSharedPreferences("qiuGuaInfo", Context.MODE_PRIVATE);
		Editor edit = iMusic.edit();
		edit.putBoolean("isFirstQiuGua", false).commit();
		shakeTipsGone();
	}

	/**
	 * An order number received through onEvent means payment is already done, so the result opens
	 * with Constants.array instead of a second payment.
	 */
	private void pay() {
		MobclickAgent.onEvent(this, "gua_buy");
		if (payNo != null && payNo.length() > 0) {
			String array = Constants.array;
			goToResult(false, payNo, array);
			finish();
		} else {
			showBuyTipDialog();
		}
	}

	/**
	 * Needs a network connection. It starts Payment for result code 200 with the credit price, the
	 * money price (price / 10, e.g. 99 becomes 9.9), the pay type and a fresh random string.
	 */
	private void showBuyTipDialog() {
		if (CheckNet.isNetworkConnected(this)) {
			Intent intent = new Intent(this, Payment.class);
			String userInfo = UserUtils.getUserInfo(this);
			intent.putExtra("userString", userInfo);
			intent.putExtra("payType", payType);
			intent.putExtra("payPrice", 1.0 * price / 10);
			intent.putExtra("payCredit", price);
			intent.putExtra("thingId", thingId);
			intent.putExtra("guaArray",getRandom());
			startActivityForResult(intent, 200);
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		} else {
			CheckNet.showOpenNetwork(this);
		}
	}

	/**
	 * Fills the "Credit" and "price" placeholders in the message with the stored balance and the
	 * current price. Confirm runs payRun on the thread pool behind a waiting dialog. Recharge
	 * opens IntegrationActivity and sets `isGetCredit` so onResume shows this dialog again.
	 * Cancel, and a back-press cancel, reopen the payment panel; outside touches do not close it.
	 */
	void showbuyDialog2() {
		SharedPreferences mCreditPreference = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		long userCredit = mCreditPreference.getLong("Integration", 0);
		String buyMessageString = getString(R.string.gua_shake_text1).replace("Credit", "" + userCredit)
				.replace("price", "" + price);
		rechangeCreditDialog2 = DialogUtils.showbuyDialog2(GuaShake.this,
				buyMessageString, new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UserUtils.isLanded(GuaShake.this)) {
							if (CheckNet.isNetworkConnected(GuaShake.this)) {
								WaitingDialog.show(GuaShake.this);
								isCheckRun = true;
								ThreadPoolManager.getsInstance().execute(payRun);
							} else {
								CheckNet.showOpenNetwork(GuaShake.this);
							}
						} else {
							UserUtils.startChooseLanding(GuaShake.this);
						}
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();
						isGetCredit = true;
						Intent intent = new Intent();
						intent.setClass(GuaShake.this, IntegrationActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();
						llJiegua.setVisibility(View.VISIBLE);
					}
				});
		rechangeCreditDialog2.setCanceledOnTouchOutside(false);
		rechangeCreditDialog2.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				llJiegua.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Like showbuyDialog2, but it fills "thingId" with the thing's label. Its recharge button
	 * starts IntegrationActivity for result 200, and onActivityResult handles the return.
	 */
	private void showbuyDialog() {
		SharedPreferences mCreditPreference = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		long userCredit = mCreditPreference.getLong("Integration", 0);
		String buyMessageString = getString(R.string.gua_shake_text2).replace("Credit", "" + userCredit)
				.replace("thingId", "" + things[thingId - 1]);
		rechangeCreditDialog = DialogUtils.showbuyDialog(GuaShake.this,
				buyMessageString, new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(GuaShake.this, IntegrationActivity.class);
						intent.putExtra("isCloseAfterIntegrate", true);
						startActivityForResult(intent, 200);
						overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog.dismiss();
						llJiegua.setVisibility(View.VISIBLE);
					}
				});
		rechangeCreditDialog.setCanceledOnTouchOutside(false);
		rechangeCreditDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				llJiegua.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Runs on a pool thread. It makes a single credit-purchase request, keeps the random string in
	 * `payArray` for buyData, and passes the reply to the main thread as a PAY message under the
	 * "result" key.
	 */
	Runnable payRun = new Runnable() {
		@Override
		public void run() {
			while (isCheckRun) {
				SharedPreferences sp = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
				String userId = sp.getString("MemberId", "");
				payArray = getRandom();
				String buyResult = WebServiceData.AndroidCreditPayTrigramByMemberIdDevice(GuaShake.this, thingId, payArray);
				Message msg = new Message();
				msg.what = PAY;
				Bundle bundle = new Bundle();
				bundle.putString("result", buyResult);
				msg.setData(bundle);
				handler.sendMessage(msg);
				isCheckRun = false;
			}
		}
	};

	/**
	 * 让光效在透明度 1.0 与 0.5 之间循环闪烁
	 * @param v
	 */
	private void startAnimator(final ImageView v) {
		// Fades between full and half opacity forever, and REVERSE makes each pass run back the
		// other way. The one-second set duration applies to each pass. The view is shown on start
		// and hidden only when the animation ends, which happens when onDestroy ends the set.
		ObjectAnimator re = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.5f);
		re.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				v.setVisibility(View.GONE);
			}
		});
		re.setRepeatCount(ValueAnimator.INFINITE);
		re.setRepeatMode(ValueAnimator.REVERSE);

		if (mAnimatorSet == null) {
			mAnimatorSet = new AnimatorSet();
		}
		mAnimatorSet.setDuration(1000);
		// 将多个动画同步运行
		mAnimatorSet.playTogether(re);
		mAnimatorSet.start();
	}

	/**
	 * 订阅方法，收到 ispay_Shake 事件时隐藏解卦面板并记录支付单号
	 */
	@Subscribe
	public void onEvent(String msg) {
		// Because `payNo` is now set, the next pay() goes straight to the result.
		if ("com.talvirio.overseas.ispay_Shake".equals(msg)) {
			llJiegua.setVisibility(View.GONE);
			payNo = Constants.payNo;
		}
	}

	/**
	 * Payment and the IntegrationActivity opened from showbuyDialog both use request code 200, so
	 * an OK from either lands here. A missing or -1 credit extra falls back to the stored balance.
	 * The recharge dialog is closed and Payment is opened again.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			long userCredit;
			if (data != null) {
				userCredit = data.getLongExtra("credit", -1);
			} else {
				userCredit = -1;
			}
			if (userCredit == -1) {
				SharedPreferences mCreditPreference = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
				userCredit = mCreditPreference.getLong("Integration", 0);
			}
			if (rechangeCreditDialog != null && rechangeCreditDialog.isShowing()) {
				rechangeCreditDialog.dismiss();
			}
			showBuyTipDialog();
		}
	}
}
