/*
 * Shows a wheel of 17 sectors that the user turns by dragging around the screen centre, then opens
 * GuaShake with the thing id under the wheel's resting angle. Touches pass from onTouchEvent to
 * the GestureDetector's MyGesture.onScroll. That method picks a direction from a cross product
 * about the centre (x0, y0) and calls rotateGua, which turns the wheel by one 360/17 sector.
 * fromDegree holds the resting angle that goToShake maps through thingIds. While a turn animates,
 * onTouch is false, so touches skip the detector.
 */
package com.talvirio.overseas.ui.gua;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;

import org.greenrobot.eventbus.EventBus;

public class GuaRound extends Activity implements View.OnClickListener {
	private ImageView back, gua_share, gua_img, gua_img2, ivGuaItem, gua_round_start,gua_rond_help, ivGuaGuang,
			ivTraditional, ivOneKey;
	private ImageView gua_ruaround_record;

	String userInfoInputed = null;
	float fromDegree = 0.0f;
	/**
	 * Stays one sector (about 21.18 degrees) ahead of fromDegree, because rotateGua adds the same
	 * delta to both, while fromDegree is the wheel's resting angle.
	 */
	float toDegree = 360.0f / 17;
	final int degreeSection = 30;
	boolean isShowingTip = true;
	boolean key_vol = true;
	private PopupWindow forWhoWindow, volWindow;
	LinearLayout linear_vol;
	final int PROGRESS_CHANGED = 1;
	Animation rotateAnimation;
	SharedPreferences UserInformation;// 登陆后的信息
	/**
	 * Thing ids indexed by the sector number computed in goToShake: sector 0 sends 8, sector 3
	 * sends 13, sector 16 sends 3.
	 */
	int[] thingIds = { 8, 7, 14, 13, 15, 17, 16, 12, 2, 11, 1, 6, 5, 10, 9, 4, 3 };
	private LinearLayout gua_help_layout;

	GestureDetector detector;
	private AnimatorSet mAnimatorSet;
	String[] things = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gua_round);
		MobclickAgent.onEvent(GuaRound.this, "OpenYsqg");
		things = getResources().getStringArray(R.array.gua_things);
		Intent intent_getName = getIntent();
		// A name passed by the caller wins; otherwise the stored userInfo value is used, which may
		// still be null.
		String nameInfo = intent_getName.getStringExtra("nameInfo");
		if (nameInfo != null) {
			userInfoInputed = nameInfo;
		} else {
			UserInformation = getSharedPreferences("userInformation", MODE_PRIVATE);
			userInfoInputed = UserInformation.getString("userInfo", null);
		}
		detector = new GestureDetector(new MyGesture());
		initIds();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending the set fires the glow listener's onAnimationEnd, which hides the glow view,
		// before the infinite animator is cancelled and dropped.
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
			mAnimatorSet = null;
		}
	}

	/**
	 * 初始化控件、点击事件和转盘中心点，并启动光效动画。
	 */
	void initIds() {
		ImageView gua_round_bg;
		gua_round_bg = (ImageView) findViewById(R.id.gua_round_bg);
		ImageView gua_round_bg2 = (ImageView) findViewById(R.id.gua_round_bg2);
		back = (ImageView) findViewById(R.id.gua_ruaround_back);
		gua_share = (ImageView) findViewById(R.id.gua_ruaround_share);
		gua_ruaround_record = (ImageView) findViewById(R.id.gua_ruaround_record);
		// The record button stays disabled while the first-run help overlay is up; it is enabled
		// below for returning users, or when the overlay is tapped away.
		gua_ruaround_record.setClickable(false);
		gua_img2 = (ImageView) findViewById(R.id.gua_round2);
		BitmapUtil.setImageViewBg(this, gua_img2, R.mipmap.qiugua_1);
		gua_img = (ImageView) findViewById(R.id.gua_round);
		BitmapUtil.setImageViewBg(this, gua_img, R.mipmap.iugua_2);
		ivGuaItem = (ImageView) findViewById(R.id.gua_item);
		gua_round_start = (ImageView) findViewById(R.id.gua_round_start);
		gua_rond_help = (ImageView) findViewById(R.id.gua_rond_help);
		gua_help_layout = (LinearLayout) findViewById(R.id.gua_help_layout);

		ivGuaGuang = (ImageView) ViewUtls.find(this, R.id.gua_guang);
		ivTraditional = (ImageView) ViewUtls.find(this, R.id.iv_traditional);
		ivOneKey = (ImageView) ViewUtls.find(this, R.id.iv_one_key);
		startAnimator(ivGuaGuang);

		back.setOnClickListener(this);
		gua_share.setOnClickListener(this);
		gua_ruaround_record.setOnClickListener(this);
		gua_round_start.setOnClickListener(this);
		gua_rond_help.setOnClickListener(this);
		gua_help_layout.setOnClickListener(this);
		ivOneKey.setOnClickListener(this);
		ivTraditional.setOnClickListener(this);

		// Wheel centre in screen pixels, used by the angle helpers and onScroll; with a 1080x1920
		// screen at density 3, 50dp is 150 px, giving (540, 885).
		x0 = UnitConverterUtils.getDeviceWidth(GuaRound.this) / 2;
		int tempY = UnitConverterUtils.dip2px(GuaRound.this, 50);
		y0 = (UnitConverterUtils.getDeviceHeight(GuaRound.this) - tempY) / 2;

		SharedPreferences qiuGuaInfo = getSharedPreferences("qiuGuaInfo", MODE_PRIVATE);
		boolean isFirstQiuGua = qiuGuaInfo.getBoolean("isFirstQiuGua", true);
		// The flag defaults to true, so the help overlay shows unless isFirstQiuGua was stored as
		// false.
		if (!isFirstQiuGua) {
			gua_help_layout.setVisibility(View.GONE);
			gua_ruaround_record.setClickable(true);
		}
		System.gc();
	}

	private void startAnimator(final ImageView view) {
		// Alpha goes from 1 to 0.5 and back forever, with the 800 ms duration set below; the
		// listener shows the view on start and hides it when the set is ended.
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0.5f);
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
		animator.setRepeatCount(ObjectAnimator.INFINITE);
		animator.setRepeatMode(ObjectAnimator.REVERSE);
		// An existing set is reused, and each call adds another animator to it.
		if (mAnimatorSet == null) {
			mAnimatorSet = new AnimatorSet();
		}
		mAnimatorSet.setDuration(800);
		mAnimatorSet.playTogether(animator);
		mAnimatorSet.start();
	}

	@Override
	public void onClick(View v) {
		Intent intent_record;
		switch (v.getId()) {
		case R.id.gua_rond_help:
			if (gua_help_layout.getVisibility() == View.GONE) {
				gua_help_layout.setVisibility(View.VISIBLE);
			}
			break;
		// Tapping the overlay closes it, and only then is the record button enabled.
		case R.id.gua_help_layout:
			if (gua_help_layout.getVisibility() == View.VISIBLE) {
				gua_help_layout.setVisibility(View.GONE);
				gua_ruaround_record.setClickable(true);
			}
			break;
		case R.id.gua_ruaround_back:
			GuaRound.this.onBackPressed();
			break;
		// The centre and traditional buttons both open a normal shake; only iv_one_key asks for
		// one-key mode. Each button logs the same key to Umeng and posts it through EventBus as
		// FirebaseEventData.
		case R.id.gua_round_start:
			MobclickAgent.onEvent(GuaRound.this, "trigram_index_middle_btn");
			EventBus.getDefault().post(new FirebaseEventData("trigram_index_middle_btn","求卦-首页-中部求卦按钮"));
			goToShake(false);
			break;
		case R.id.iv_traditional:
			MobclickAgent.onEvent(GuaRound.this, "trigram_index_default_btn");
			EventBus.getDefault().post(new FirebaseEventData("trigram_index_default_btn","求卦-首页-底部传统摇卦按钮"));
			goToShake(false);
			break;
		case R.id.iv_one_key:
			MobclickAgent.onEvent(GuaRound.this, "trigram_index_quick_btn");
			EventBus.getDefault().post(new FirebaseEventData("trigram_index_quick_btn","求卦-首页-底部一键摇卦按钮"));
			goToShake(true);
			break;
		case R.id.gua_ruaround_record:
			// Logged-in users open OrderActivity with type 5; others are sent to the login
			// chooser.
			if (UserUtils.isLanded(GuaRound.this)) {
				intent_record = new Intent();
				intent_record.setClass(GuaRound.this, OrderActivity.class);
				intent_record.putExtra("type", 5);
				startActivity(intent_record);
				// 滑动效果
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				UserUtils.startChooseLanding(GuaRound.this);
			}
			break;
		}
	}

	private void goToShake(boolean isOneKeyShake) {
		// qiuguaIndex 0 means asking for oneself; any other value logs the friends event.
		if (qiuguaIndex == 0) {
			MobclickAgent.onEvent(GuaRound.this, "guaRound_own");
		} else {
			MobclickAgent.onEvent(GuaRound.this, "guaRound_friends");
		}
		Intent intent = new Intent(GuaRound.this, GuaShake.class);
		// The sector index is the resting angle folded into 0..359, divided by 21 and capped at
		// 16. For a positive angle, fromDegree 63.53 (three steps) gives 63 / 21 = 3, so
		// thingIds[3] = 13. A negative angle is shifted by 36000 before the modulo: -21.18 becomes
		// 338.82, then 338 / 21 = 16, so thingIds[16] = 3.
		intent.putExtra("thing", thingIds[fromDegree >= 0 ? ((int) fromDegree % 360 / 21) >= 17 ? 16 : ((int) fromDegree % 360 / 21) : (((int) ((fromDegree + 36000) % 360) / 21) % 17) % 17 >= 17 ? 16 : (((int) ((fromDegree + 36000) % 360) / 21) % 17) % 17]);
		intent.putExtra("qiuguaIndex", qiuguaIndex);
		intent.putExtra("IS_ONE_KEY",isOneKeyShake);
		startActivity(intent);
	}

	/**
	 * Angle of a point about the wheel centre, measured from straight up and clockwise in screen
	 * coordinates: a point right of the centre gives PI/2, one below it gives PI.
	 */
	private double angle(float x1, float y1) {
		return Math.atan2(x1 - x0, y0 - y1);
	}

	/**
	 * 计算点相对转盘中心的角度
	 *
	 * @param x1
	 * @param y1
	 * @return 弧度 (-PI~PI)
	 */
	public double angle(double x1, double y1) {
		// Same formula as the float overload, taking doubles.
		return Math.atan2(x1 - x0, y0 - y1);
	}

	/**
	 * Set in initIds from the screen size; they are zero until then.
	 */
	private int x0, y0;

	/**
	 * 旋转卦象
	 */
	void rotateGua(double degree) {
		// Both branches animate from the old resting angle to the new one. A positive delta
		// animates fromDegree to toDegree and then shifts both. A negative delta shifts first,
		// then animates from the new toDegree (the old fromDegree) to the new fromDegree, so at
		// rest 21.18 a backward step animates 21.18 to 0.
		if (degree > 0) {
			rotateAnimation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			fromDegree += degree;
			toDegree += degree;
		} else {
			fromDegree += degree;
			toDegree += degree;
			rotateAnimation = new RotateAnimation(toDegree, fromDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		}
		System.out.println("fromDegree: " + fromDegree);
		System.out.println("toDegree: " + toDegree);
		rotateAnimation.setDuration(300);
		// fillAfter holds the wheel at the end angle, which is why each new animation must start
		// from the previous resting angle.
		rotateAnimation.setFillAfter(true);
		gua_img.startAnimation(rotateAnimation);
		// The wheel and the item image share one animation instance, so they turn together.
		ivGuaItem.startAnimation(rotateAnimation);
		rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The detector is cut off from touches while turning and gets them back when the
				// turn ends.
				onTouch = false;

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				onTouch = true;
			}
		});
	}

	private int qiuguaIndex = 0; // 给自己求卦还是给别人求卦
	private String friendNames = "";
	boolean onTouch = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 with data counts; the name and method are written synchronously to the
		// guaName preferences.
		if (resultCode == 1) {
			if (data != null) {
				friendNames = data.getStringExtra("name");
				String method1 = data.getStringExtra("method");
				guaName = this.getSharedPreferences("guaName", Context.MODE_PRIVATE);
				SharedPreferences.Editor m_edit = guaName.edit();
				m_edit.putString("name", friendNames);
				m_edit.putString("method", method1);
				m_edit.commit();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes whichever popup is open, and finishes the screen only when neither is
		// showing.
		if (forWhoWindow != null && forWhoWindow.isShowing()) {
			forWhoWindow.dismiss();
		} else if (volWindow != null && volWindow.isShowing()) {
			volWindow.dismiss();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			finish();
			System.gc();
		}
	}

	/* 存储姓氏方法的对象 */
	private SharedPreferences guaName;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While onTouch is false, events go to the default handler, so MyGesture never sees drags
		// made during a turn.
		if (onTouch) {
			return detector.onTouchEvent(event);
		} else
			return super.onTouchEvent(event);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Page start and end calls are paired across onResume and onPause for Umeng page tracking.
		MobclickAgent.onPageEnd("求卦-首页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("求卦-首页");
		MobclickAgent.onResume(this);
	}

	/**
	 * 计算两向量夹角弧度 0 1 2类似于arccos 当u，v平行或反平行的时候，u点v的值应该是1或—1，返回值应该是0或pi
	 */
	double getRotateRedian(double x1, double y1, double x2, double y2) {
		// A zero-length vector divides by zero here, and the resulting NaN passes both checks
		// below and is returned.
		double lenU = Math.sqrt(x1 * x1 + y1 * y1);
		double ux = x1 / lenU;
		double uy = y1 / lenU;

		double lenV = Math.sqrt(x2 * x2 + y2 * y2);
		double vx = x2 / lenV;
		double vy = y2 / lenV;

		double uv = ux * vx + uy * vy;
		if (Math.abs(uv - 1.0) <= 0.000001) {
			// 当u，v平行或反平行的时候，u点v的值应该是1或—1，返回值应该是0或pi
			return 0;
		}
		if (Math.abs(1 + uv) <= 0.000001) {
			return Math.PI;
		}
		// acos gives 0..PI. A negative cross product mirrors the result into PI..2PI: u (1,0) with
		// v (0,1) gives PI/2, and with v (0,-1) gives 3PI/2.
		double arc = Math.acos(uv);

		double uvCross = ux * vy - uy * vx;
		if (uvCross < 0) {
			arc = 2 * Math.PI - arc;
		}
		return arc;
	}

	/**
	 * 求两条直线的夹角 0 1 2
	 */
	public double computeRadianPoint1(double x1, double y1, double x2, double y2) {
		// Both points become vectors from the wheel centre, so the result is the angle between
		// them in 0..2PI.
		return getRotateRedian(x1 - x0, y1 - y0, x2 - x0, y2 - y0);
	}

	class MyGesture extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Anchor of the current drag; isX records whether it has been taken yet for this gesture.
		 */
		private double startx = 0;
		private double starty = 0;
		private boolean isX = false;

		@Override
		public void onShowPress(MotionEvent e) {

			super.onShowPress(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			System.out.println("onFling().....");
			return super.onFling(e1, e2, velocityX, velocityY);
		}


		@Override
		public boolean onDown(MotionEvent e) {
			System.out.println("onDown()....");
			// A new touch clears the anchor, so the next scroll starts from its own down point.
			isX = false;
			return super.onDown(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (!isX) {
				startx = e1.getX();// 只是滑动时记录一下点
				starty = e1.getY();
				isX = true;
			}
			// Nothing happens until the finger is more than 60 px from the anchor on either axis.
			// The sign of the cross product of (anchor - centre) and (finger - centre) then picks
			// the direction. With centre (540, 885), anchor (540, 585) and finger (640, 585):
			// 0*(-300) - (-300)*100 = 30000 > 0, a clockwise move over the top, so the wheel turns
			// one sector forward. A zero cross product turns nothing.
			if (e2.getX() - startx > 60 || e2.getX() - startx < -60 || e2.getY() - starty > 60 || e2.getY() - starty < -60) {
				double changeX = e2.getX();
				double changeY = e2.getY();
				if ((startx - x0) * (e2.getY() - y0) - (starty - y0) * (e2.getX() - x0) > 0) {// 与圆点形成向量判断
					rotateGua(360.0f / 17);
				} else if ((startx - x0) * (e2.getY() - y0) - (starty - y0) * (e2.getX() - x0) < 0) {
					rotateGua(-360.0f / 17);
				}
				// 记录新的点
				startx = changeX;
				starty = changeY;
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
		}
	}
}
