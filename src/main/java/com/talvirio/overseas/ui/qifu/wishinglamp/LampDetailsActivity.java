/*
 * Shows one lamp passed in through the intent and lets a logged-in user buy one of four offering
 * periods with points. The period is picked in a panel that is inflated on first use and stored in
 * gongDengType. showBuyTipDialog turns that period into a cost and compares it with the stored
 * points balance, then shows either a recharge dialog or a confirm dialog. Confirming runs payRun
 * on a pool thread, and its web result comes back through mHandler to buyData. On success buyData
 * fills in lampBean and returns it to the caller with RESULT_OK before finishing.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONObject;

public class LampDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvOneMonth;
	private TextView tvThreeMonth;
	private TextView tvSixMonth;
	private TextView tvOneYear;

	private RelativeLayout rlOne;
	private RelativeLayout rLThree;
	private RelativeLayout rlSix;
	private RelativeLayout rlYear;

	private ImageView ivOne;
	private ImageView ivThree;
	private ImageView ivSix;
	private ImageView ivYear;
	private ImageView ivLamp;
	private MyFrameAnimationView ivFire;
	private TextView tvTitle;
	private TextView tvDes1;
	private TextView tvDes2;
	private TextView tvContinueLamp;
	private TextView tvFinishLamp;
	private TextView tvTime;
	private TextView tvdescription;
	private ViewStub vs;
	private RelativeLayout rlContent;

	/**
	 * True while the period panel is shown. It is set when the panel opens and cleared on cancel
	 * or confirm.
	 */
	private boolean isVsInflate = false;
	private LampBean lampBean;

	/**
	 * The same extra key is used both to read the incoming bean and to hand the updated bean back
	 * in the result intent.
	 */
	public final static String LAMP_BEAN = "lampBean";

	/**
	 * Filled by initVs, or lazily by buyData. Index 0 is treated as the year (it goes to
	 * isLeapYear), and indexes 0 to 2 are joined into displayed dates.
	 */
	int[] nowNianYueRiShi = null;
	/**
	 * Period choice 1 to 4, set by the four panel rows. The default of 4 means confirming without
	 * picking a row buys the costliest option, 5200 points.
	 */
	private int gongDengType = 4;
	/**
	 * Points price of the chosen period, set by showBuyTipDialog and inserted into both dialog
	 * messages; it stays -1 until that first runs.
	 */
	long cost = -1;

	/**
	 * Kept as fields so their own buttons, buyData and onActivityResult can dismiss them later.
	 */
	Dialog rechangeCreditDialog = null, rechangeCreditDialog2 = null;

	/**
	 * Caching in memory and on disc is turned off, so the lamp image is decoded each time it is
	 * displayed.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(false).cacheOnDisc(false)
			.build();

	private ImageView lampLight;
	private AnimatorSet mAnimatorSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_lamp_detail);

		getIntentData();

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are reported in onResume and onPause, so each visible stretch of the
		// page is counted once.
		MobclickAgent.onPageStart("许愿灯-灯介绍页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("许愿灯-灯介绍页");
	}

	private void getIntentData() {
		// initView dereferences lampBean right away, so the launching intent must carry a LampBean
		// under LAMP_BEAN.
		lampBean = (LampBean) this.getIntent().getSerializableExtra(LAMP_BEAN);
	}

	private void initView() {
		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);

		rlContent = ViewUtls.find(this, R.id.rl_content);
		ivLamp = ViewUtls.find(this, R.id.iv_lamp);
		ivFire = ViewUtls.find(this, R.id.iv_fire);
		tvTitle = ViewUtls.find(this, R.id.tv_title);
		tvTime = ViewUtls.find(this, R.id.tv_time);
		tvTime.setVisibility(View.GONE);
		tvDes1 = ViewUtls.find(this, R.id.tv_des1);
		tvDes2 = ViewUtls.find(this, R.id.tv_des2);
		tvFinishLamp = ViewUtls.find(this, R.id.tv_finish_lamp);
		tvFinishLamp.setVisibility(View.GONE);
		tvContinueLamp = ViewUtls.find(this, R.id.tv_continue_lamp);
		tvContinueLamp.setText(getString(R.string.gong_deng_text10));
		lampLight = ViewUtls.find(this, R.id.lamp_light);
		// The AnimatorSet is reused if it already exists, so the glow animation on lampLight is
		// not started twice on one set.
		if(mAnimatorSet == null)
			mAnimatorSet = new AnimatorSet();
		AnimateUtil.startAnimator(mAnimatorSet, lampLight);

		tvContinueLamp.setOnClickListener(this);

		vs = ViewUtls.find(this, R.id.viewstub);

		tvTitle.setText(lampBean.LampName);
		tvDes1.setText(getString(R.string.lamp_introduec_text2) + "："
				+ lampBean.Introduce);
		tvDes2.setText(getString(R.string.lamp_introduec_text3) + "："
				+ lampBean.ApplyTo);

		ViewUtls.useSpan(tvDes1, "#ECB493");
		ViewUtls.useSpan(tvDes2, "#ECB493");

		ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id -1], ivLamp,
				options);

		// Nothing loads on open, so the base activity's progress indicator is hidden at once.
		setProgressVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.tv_continue_lamp:
			//点灯按钮
			MobclickAgent.onEvent(this, Constants.lamp_tag[lampBean.Id - 1 ] + "_DianDeng");
			// A user who is not logged in is sent to the login chooser, and the period panel is
			// not opened.
			if (!UserUtils.isLanded(this)) {
				UserUtils.startChooseLanding(this);
				break;
			}

			// A ViewStub has a parent only until it is inflated. So the first tap inflates the
			// panel and wires it once through initVs. Later taps call setVisibility on the stub,
			// which it forwards to the inflated layout.
			if (vs.getParent() != null) {
				vs.inflate();
				initVs();
			} else {
				vs.setVisibility(View.VISIBLE);
			}

			isVsInflate = true;
			break;

		// This view and the rows and button below exist only in the stub layout, so these cases
		// can fire only after initVs has registered them.
		case R.id.iv_cancel:
			vs.setVisibility(View.GONE);
			isVsInflate = false;
			break;
		case R.id.rl_one:
			// setDefault clears all four rows first, so only the row tapped last looks selected
			// and gongDengType matches it.
			setDefault();
			rlOne.setBackground(getResources().getDrawable(
					R.drawable.background02_selected));
			ivOne.setBackground(getResources().getDrawable(
					R.mipmap.gd_goumagx));
			gongDengType = 1;
			break;
		case R.id.rl_three:
			setDefault();
			rLThree.setBackground(getResources().getDrawable(
					R.drawable.background02_selected));
			tvThreeMonth.setFocusable(true);
			ivThree.setBackground(getResources().getDrawable(
					R.mipmap.gd_goumagx));
			gongDengType = 2;
			break;
		case R.id.rl_six:
			setDefault();
			rlSix.setBackground(getResources().getDrawable(
					R.drawable.background02_selected));
			tvSixMonth.setFocusable(true);
			ivSix.setBackground(getResources()
					.getDrawable(R.mipmap.gd_goumagx));
			gongDengType = 3;
			break;
		case R.id.rl_year:
			setDefault();
			rlYear.setBackground(getResources().getDrawable(
					R.drawable.background02_selected));
			tvOneYear.setFocusable(true);
			ivYear.setBackground(getResources().getDrawable(
					R.mipmap.gd_goumagx));
			gongDengType = 4;
			break;
		case R.id.tv_gongqing:
			vs.setVisibility(View.GONE);
			isVsInflate = false;

			// Login is checked again because the session may have ended while the panel was open.
			if (!UserUtils.isLanded(this)) {
				UserUtils.startChooseLanding(this);
				break;
			}

			SharedPreferences preferences = this.getSharedPreferences(
					"ShareLoginTag", Context.MODE_PRIVATE);
			// The points balance is read from the ShareLoginTag preferences and is 0 if no value
			// is stored.
			long integration = preferences.getLong("Integration", 0);

			showBuyTipDialog(integration);

			break;

		default:
			break;
		}
	}

	/**
	 * Must run right after the stub is inflated, because every view it looks up lives in the stub
	 * layout. Each option shows a range from today to an end date offset by a fixed number of
	 * days.
	 */
	private void initVs() {
		ViewUtls.find(this, R.id.iv_cancel).setOnClickListener(this);
		ViewUtls.find(this, R.id.tv_gongqing).setOnClickListener(this);

		tvOneMonth = ViewUtls.find(this, R.id.tv_one_month);
		tvThreeMonth = ViewUtls.find(this, R.id.tv_three_month);
		tvdescription = ViewUtls.find(this, R.id.tv_description);
		tvSixMonth = ViewUtls.find(this, R.id.tv_six_month);
		tvOneYear = ViewUtls.find(this, R.id.tv_one_year);

		rlOne = ViewUtls.find(this, R.id.rl_one);
		rLThree = ViewUtls.find(this, R.id.rl_three);
		rlSix = ViewUtls.find(this, R.id.rl_six);
		rlYear = ViewUtls.find(this, R.id.rl_year);

		ivOne = ViewUtls.find(this, R.id.iv_one);
		ivThree = ViewUtls.find(this, R.id.iv_three);
		ivSix = ViewUtls.find(this, R.id.iv_six);
		ivYear = ViewUtls.find(this, R.id.iv_year);

		rlOne.setOnClickListener(this);
		rLThree.setOnClickListener(this);
		rlSix.setOnClickListener(this);
		rlYear.setOnClickListener(this);

		String LampBottomWord = SharedPreferencesUtil.getString(this,
				"LampBottomWord");
		// Stored bottom text replaces the layout's default only when it is present and non-empty.
		if (LampBottomWord != null && !LampBottomWord.equals(""))
			tvdescription.setText(LampBottomWord);

		nowNianYueRiShi = MyDate.getNowNianYueRiShi();
		String nowDate = nowNianYueRiShi[0] + "/" + nowNianYueRiShi[1] + "/"
				+ nowNianYueRiShi[2];
		// The end date for the first option is today plus 29 days, and for the second today plus
		// 89 days. initDate needs at least eight characters from getwNianYueRi.
		String newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 29);
		tvOneMonth.setText(nowDate + " - " + initDate(newDate));
		newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 89);
		tvThreeMonth.setText(nowDate + " - " + initDate(newDate));

		int nYear = nowNianYueRiShi[0] + 1;
		// The third option ends 364 days on, or 365 days on when the year after the current one is
		// a leap year.
		if (MyDate.isLeapYear(nYear))
			newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 365);
		else
			newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 364);
		tvSixMonth.setText(nowDate + " - " + initDate(newDate));

		// The fourth option ends 365 * 3 - 1 = 1094 days on, or 1095 days on when any of the next
		// three years is a leap year.
		if (MyDate.isLeapYear(nYear)
				|| MyDate.isLeapYear(nowNianYueRiShi[0] + 2)
				|| MyDate.isLeapYear(nowNianYueRiShi[0] + 3))
			newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 365 * 3);
		else
			newDate = MyDate.getwNianYueRi(nowNianYueRiShi, 365 * 3 - 1);
		tvOneYear.setText(nowDate + " - " + initDate(newDate));
	}

	private String initDate(String date) {
		// The string is split by position into characters 0-3, 4-5 and 6-7, so "12345678" becomes
		// "1234/56/78". A string shorter than eight characters throws
		// StringIndexOutOfBoundsException.
		return date.substring(0, 4) + "/" + date.substring(4, 6) + "/"
				+ date.substring(6, 8);
	}

    /**
     * Restores the unselected background and check icon on all four rows and clears the selected
     * state of their labels. It reads fields that initVs sets, so it is only reached from row
     * clicks after inflation.
     */
    public void setDefault() {
        rlOne.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rLThree.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rlSix.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rlYear.setBackground(getResources().getDrawable(R.drawable.background02_selector));

        tvOneMonth.setSelected(false);
        tvThreeMonth.setSelected(false);
        tvSixMonth.setSelected(false);
        tvOneYear.setSelected(false);

        ivOne.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivThree.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivSix.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivYear.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
    }

	/**
	 * 展示交易提示框
	 * @param credit 用户当前积分
	 */
	private void showBuyTipDialog(long credit){
		// The periods cost 1 = 200, 2 = 560, 3 = 2200 and 4 = 5200 points. For example, type 2
		// with 500 points gives 500 < 560, so the recharge dialog appears. With 560 or more points
		// the confirm dialog appears.
		switch (gongDengType) {
		case 1:
			cost = 200;
			break;
		case 2:
			cost = 560;
			break;
		case 3:
			cost = 2200;
			break;
		case 4:
			cost = 5200;
			break;
		}

		if(credit < cost){
			showbuyDialog();
		}else {
			showbuyDialog2();
		}
	}

	private void showbuyDialog() {
		// The message template gets its "Credit" and "cost" placeholders replaced with the stored
		// balance and the current cost.
		SharedPreferences preferences = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		final long Integration = preferences.getLong("Integration", 0);
		rechangeCreditDialog = DialogUtils.showbuyDialog(this, getString(R.string.lamp_introduec_text4).replace("Credit", Integration + "").replace("cost", cost + ""),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Recharge opens IntegrationActivity for result under PAY_BACK, with
						// isCloseAfterIntegrate set. onActivityResult then rechecks the new
						// balance, and this dialog stays open until that happens.
						Intent intent = new Intent();
						intent.setClass(LampDetailsActivity.this,
								IntegrationActivity.class);
						intent.putExtra("isCloseAfterIntegrate", true);
						startActivityForResult(intent, PAY_BACK);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.day_push_left_out);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog.dismiss();
					}
				});
	}

	void showbuyDialog2() {
		SharedPreferences preferences = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		final long Integration = preferences.getLong("Integration", 0);
		rechangeCreditDialog2 = DialogUtils.showbuyDialog2(this, getString(R.string.lamp_introduec_text5).replace("Credit", Integration + "").replace("cost", cost + ""),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// After confirming, login and network are checked again before payRun is
						// queued. The dialog stays open until buyData dismisses it on success.
						if (!UserUtils.isLanded(LampDetailsActivity.this)) {
							UserUtils.startChooseLanding(LampDetailsActivity.this);
						} else {
							if (CheckNet.isNetworkConnected(LampDetailsActivity.this)) {
								setProgressVisibility(View.VISIBLE);

								ThreadPoolManager.getsInstance().execute(payRun);
							} else {
								CheckNet.showOpenNetwork(LampDetailsActivity.this);
							}
						}
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();

						// This second button dismisses the dialog and opens the points page
						// without waiting for a result, so no recheck follows when the user
						// returns.
						Intent intent = new Intent();
						intent.setClass(LampDetailsActivity.this, IntegrationActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();
					}
				});
	}

	/**
	 * PAY is the message code for payment results. PAY_BACK is the request code for the recharge
	 * screen.
	 */
	private final static int PAY = 2, PAY_BACK = 101;

	/**
	 * The handler is built while the activity is constructed, which happens on the main thread, so
	 * buyData runs there and may touch views.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case PAY:
				String result = msg.getData().getString("result");
				buyData(result);
				break;
			}
			return false;
		}
	});

	Runnable payRun = new Runnable() {

		@Override
		public void run() {
			// The web call runs off the UI thread. It reads gongDengType when it runs, so it uses
			// the period selected at the moment of confirming.
			String result = WebServiceData.getLampChoose(LampDetailsActivity.this,
					lampBean.Id, gongDengType);

			Message msg = new Message();
			msg.what = PAY;
			Bundle b = new Bundle();
			b.putString("result", result);
			msg.setData(b);
			mHandler.sendMessage(msg);
		}
	};

	private void buyData(String result) {
		// A null or blank reply counts as a failed purchase.
		if (result == null || result.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			// A missing Status reads as 0, which is treated as a failure. Status -1 means too few
			// points and 1 means success. Any other value only hides the progress indicator.
			int status = json.optInt("Status");
			switch (status) {
			case -1:
				WaitingDialog.showErrorDialog(this,
						getString(R.string.Insufficient_points));

				setProgressVisibility(View.GONE);
				break;
			case 0:
				ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
				setProgressVisibility(View.GONE);
				break;
			case 1:
				// On success the confirm dialog is closed, and the user's practice level and new
				// point balance are saved through UserUtils.
				rechangeCreditDialog2.dismiss();
				Long credit = json.optLong("Credit");
				int userPractice = json.optInt("UserPractice");
				String practiceLevel = json.optString("PracticeLevel");
				String practiceLevel2 = json.optString("PracticeLevel2");
				boolean isUpgrade = json.optBoolean("IsUpgrade");
				UserUtils.setPractice(LampDetailsActivity.this, userPractice,
						practiceLevel, practiceLevel2, credit.longValue(),
						isUpgrade);

				String payId = json.optString("Id");
				lampBean.payId = payId;
				// getString throws if EndTime is missing, and the catch below then reports a
				// failure.
				lampBean.EndTime = json.getString("EndTime");
				if(nowNianYueRiShi == null)
					nowNianYueRiShi = MyDate.getNowNianYueRiShi();
				// StartTime is today joined with "-", unlike the "/" used in the panel.
				String startTime = nowNianYueRiShi[0] + "-" + nowNianYueRiShi[1] + "-" + nowNianYueRiShi[2];
				lampBean.StartTime = startTime;
				// Status and all wish fields are reset, so the caller receives a fresh lamp with
				// no wish details yet.
				lampBean.Status = 0;
				lampBean.WishUserSex = "";
				lampBean.Wish = "";
				lampBean.WishUserName = "";
				lampBean.WishForUser = "";

				gotoBaseInfo();
				break;
			}
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
		}

		// The progress indicator is hidden on every path, including success, where the activity is
		// already finishing.
		setProgressVisibility(View.GONE);
	}

	private void gotoBaseInfo() {
		// The launching intent is reused as the result data, so the caller gets the updated bean
		// back under LAMP_BEAN.
		Intent intent = getIntent();
		intent.putExtra(LAMP_BEAN, lampBean);
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ThreadPoolManager.getsInstance().cancel(payRun);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == RESULT_OK){
			switch (requestCode) {
				case PAY_BACK:
					// -1 marks a result with no "credit" extra. In that case the balance falls
					// back to the stored preference.
					long credit = -1;
					if(data != null)
						credit = data.getLongExtra("credit", -1);
					if (credit == -1) {
						SharedPreferences preferences = this.getSharedPreferences(
								"ShareLoginTag", Context.MODE_PRIVATE);
						credit = preferences.getLong("Integration", 0);
					}

					// The recharge dialog is closed if it is still open, and the price check runs
					// again. Enough points now leads straight to the confirm dialog.
					if(rechangeCreditDialog != null && rechangeCreditDialog.isShowing())
						rechangeCreditDialog.dismiss();

					showBuyTipDialog(credit);
					break;
			}
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
}
