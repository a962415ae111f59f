/*
 * Shows a compatibility result for a man and a woman, fetched from a web service and drawn into
 * text labels and nine circular progress bars. onCreate reads the mode and payment number from the
 * Intent, then posts a delayed message whose handler binds the views and starts the fetch. The
 * fetch runs in MyAs off the main thread and passes its JSON string to parseData on the main
 * thread, which fills the views. The same handler also opens the system share chooser once onClick
 * has checked that the user is logged in.
 */
package com.talvirio.overseas.ui.hehun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合婚结果页
 */
public class NewHehunResultActivity extends BaseActivity implements
		View.OnClickListener {


	/**
	 * Intent extra keys. EXAMPLE selects the mode (0, 1 or 2), and MAN_STRING and WOMEN_STRING are
	 * read only in mode 2.
	 */
	public static final String EXAMPLE = "example";
	public static final String PAY_NO = "payNo";
	public static final String MAN_STRING = "manString";
	public static final String WOMEN_STRING = "womanString";

	/**
	 * Mode read from the Intent. It picks the title, which service call MyAs makes, whether
	 * parseData saves practice data, and whether the free-result flag is stored.
	 */
	private int example;
	private String payNo;
	private TextView tv_bname;
	private TextView tv_gname;
	private TextView tv_score;
	private TextView tv_zhiliang;
	private TextView tv_zongping;
	private TextView tv_zf;
	private TextView tv_qz;
	private TextView tv_zf_content;
	private TextView tv_qz_content;
	private TextView tv_hhxfzs_content;
	private TextView tv_hhwdzs_content;
	private TextView tv_hwq_content;
	private TextView tv_xlmq_content;
	private TextView tv_hbhz_content;
	private TextView tv_lgwq_content;
	private TextView tv_lpwf_content;
	private TextView tv_znsw_content;
	private TextView tv_jthm_content;
	private CustomCircleProgressBar am_progressbar_xfzs;
	private CustomCircleProgressBar am_progressbar_wdzs;
	private CustomCircleProgressBar am_progressbar_hwq;
	private CustomCircleProgressBar am_progressbar_xlmq;
	private CustomCircleProgressBar am_progressbar_hbhz;
	private CustomCircleProgressBar am_progressbar_lgwq;
	private CustomCircleProgressBar am_progressbar_lpwf;
	private CustomCircleProgressBar am_progressbar_znsw;
	private CustomCircleProgressBar am_progressbar_jthm;

	/**
	 * Both lists are filled in the same order in initView, so index i pairs one bar with its text
	 * view; parseData relies on this pairing.
	 */
	private List<CustomCircleProgressBar> circleProgressBars = new ArrayList<CustomCircleProgressBar>();
	private List<TextView> textviews = new ArrayList<TextView>();

	//获取男女姓名的字符串
	private String ManString,WomanString;

	/**
	 * Overall score and its rating text, set by parseData from "Rate" and "RateString".
	 */
	int mRate = 0;
	String mRateString = "";
	/**
	 * Message 0 builds the page. Message 5 hides the spinner and sends SHARE_URL as plain text
	 * through a chooser.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					initView();
					break;
				case 5:
					setProgressVisibility(View.GONE);
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, SHARE_URL);
					startActivity(Intent.createChooser(share, getString(R.string.bazihehun)));
					break;

				default:
					break;
			}
			return false;
		}

	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hehun_result);
		MobclickAgent.onEvent(this, "OpenBzhhR");
		getIntentData();
		setTitleContent(getString(R.string.bazihehun),View.GONE,View.GONE);
		// The 50 ms delay defers view binding until after onCreate returns; onDestroy removes this
		// message if the activity ends first.
		handler.sendEmptyMessageDelayed(0, 50);
	}

	private static final String SHARE_URL = "http://m.share.example/Share/AppOrder/Hehun.aspx?fr=android";
	private void getIntentData() {
		// example defaults to 0 when the extra is missing. payNo may be null, which MyAs treats as
		// having no data.
		example = this.getIntent().getIntExtra(EXAMPLE, 0);
		payNo = this.getIntent().getStringExtra(PAY_NO);
	}

	private void initView() {
		// The share icon and the back button both route their clicks to onClick.
		ImageView img = (ImageView) ViewUtls.find(this, R.id.activity_share);
		img.setBackground(getResources().getDrawable(R.mipmap.topfx2));
		img.setOnClickListener(this);

		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		tv_bname = (TextView) ViewUtls.find(this, R.id.tv_bname);
		tv_gname = (TextView) ViewUtls.find(this, R.id.tv_gname);
		tv_score = (TextView) ViewUtls.find(this, R.id.tv_score);
		tv_zhiliang = (TextView) ViewUtls.find(this, R.id.tv_zhiliang);
		tv_zongping = (TextView) ViewUtls.find(this, R.id.tv_zongping);
		tv_zf = (TextView) ViewUtls.find(this, R.id.tv_zf);
		tv_zf_content = (TextView) ViewUtls.find(this, R.id.tv_zf_content);
		tv_qz = (TextView) ViewUtls.find(this, R.id.tv_qz);
		tv_qz_content = (TextView) ViewUtls.find(this, R.id.tv_qz_content);
		tv_hhxfzs_content = (TextView) ViewUtls.find(this,
				R.id.tv_hhxfzs_content);
		tv_hhwdzs_content = (TextView) ViewUtls.find(this,
				R.id.tv_hhwdzs_content);
		tv_hwq_content = (TextView) ViewUtls.find(this, R.id.tv_hwq_content);
		tv_xlmq_content = (TextView) ViewUtls.find(this, R.id.tv_xlmq_content);
		tv_hbhz_content = (TextView) ViewUtls.find(this, R.id.tv_hbhz_content);
		tv_lgwq_content = (TextView) ViewUtls.find(this, R.id.tv_lgwq_content);
		tv_lpwf_content = (TextView) ViewUtls.find(this, R.id.tv_lpwf_content);
		tv_znsw_content = (TextView) ViewUtls.find(this, R.id.tv_znsw_content);
		tv_jthm_content = (TextView) ViewUtls.find(this, R.id.tv_jthm_content);

		textviews.add(tv_hhxfzs_content);
		textviews.add(tv_hhwdzs_content);
		textviews.add(tv_hwq_content);
		textviews.add(tv_xlmq_content);
		textviews.add(tv_hbhz_content);
		textviews.add(tv_lgwq_content);
		textviews.add(tv_lpwf_content);
		textviews.add(tv_znsw_content);
		textviews.add(tv_jthm_content);

		am_progressbar_xfzs = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_xfzs);
		am_progressbar_wdzs = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_wdzs);
		am_progressbar_hwq = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_hwq);
		am_progressbar_xlmq = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_xlmq);
		am_progressbar_hbhz = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_hbhz);
		am_progressbar_lgwq = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_lgwq);
		am_progressbar_lpwf = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_lpwf);
		am_progressbar_znsw = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_znsw);
		am_progressbar_jthm = (CustomCircleProgressBar) ViewUtls.find(this,
				R.id.am_progressbar_jthm);
		circleProgressBars.add(am_progressbar_xfzs);
		circleProgressBars.add(am_progressbar_wdzs);
		circleProgressBars.add(am_progressbar_hwq);
		circleProgressBars.add(am_progressbar_xlmq);
		circleProgressBars.add(am_progressbar_hbhz);
		circleProgressBars.add(am_progressbar_lgwq);
		circleProgressBars.add(am_progressbar_lpwf);
		circleProgressBars.add(am_progressbar_znsw);
		circleProgressBars.add(am_progressbar_jthm);

		getDataInfo();
	}

	private void getDataInfo() {
		// With no network, the spinner is hidden, a prompt to open the network is shown, and
		// nothing is fetched. A mode other than 0, 1 or 2 leaves the title unchanged and starts no
		// request.
		if (CheckNet.isNetworkConnected(this)) {
			if (example == 0) {
				setTitleText(getString(R.string.my_order));
				new MyAs(example, payNo, null, null).execute();
				setProgressVisibility(View.VISIBLE);
			} else if (example == 1) {
				setTitleText(getString(R.string.instance_order));
				new MyAs(example, payNo, null, null).execute();
				setProgressVisibility(View.VISIBLE);
			} else if (example == 2) {
				setTitleText(getString(R.string.lamp_result_text9));
				String manString = getIntent().getStringExtra(MAN_STRING);
				String womanString = getIntent().getStringExtra(WOMEN_STRING);
				// Mode 2 passes the two name strings from the Intent to the free service instead
				// of using the payment number.
				new MyAs(example, payNo, manString, womanString).execute();
				setProgressVisibility(View.VISIBLE);
			}
		} else {
			setProgressVisibility(View.GONE);
			CheckNet.showOpenNetwork(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_return01:
				finish();
				break;
			case R.id.activity_share:
				MobclickAgent.onEvent(this, "BzhhR_share");
				// Sharing needs a logged-in user; otherwise the login chooser opens and nothing is
				// shared. The spinner shown in the else branch is hidden again by message 5.
				if (!UserUtils.isLanded(this)) {
					UserUtils.startChooseLanding(this);
				} else {
					setProgressVisibility(View.VISIBLE);
					handler.sendEmptyMessage(5);
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("合婚-结果页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("合婚-结果页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Clearing all pending messages stops a delayed initView or share from running after the
		// activity is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();

	}

	/**
	 * Modes 0 and 1 fetch a paid result by payment number, and mode 2 fetches a free result by the
	 * two name strings. The task holds its own copies of these values, taken when it is built.
	 */
	class MyAs extends AsyncTask<Void, String, String> {
		private int example;
		private String payNo;
		private String manString;
		private String womanString;

		MyAs(int example, String payNo, String manString, String womanString) {
			this.manString = manString;
			this.womanString = womanString;
			this.example = example;
			this.payNo = payNo;
		}

		@Override
		protected String doInBackground(Void... params) {
			if (example < 2) {
				// A null or empty payNo skips the service call and returns null, which parseData
				// treats as no data after hiding the spinner.
				if (payNo == null || payNo.equals("")) {
					return null;
				} else {
					return WebServiceData.GetHehunCombo(
							NewHehunResultActivity.this, payNo);
				}
			} else {
				return WebServiceData.GetHeHunForFree(
						NewHehunResultActivity.this, manString, womanString);
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			parseData(result);
		}
	}

	void parseData(String result) {
		// The spinner is hidden first, so it disappears even when the result is empty or parsing
		// fails.
		setProgressVisibility(View.GONE);
		if (result == null || result.equals("")) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			System.out.println("查看结果:" + example);
			// Practice info is saved for modes 0 and 2 but not for mode 1.
			if (example != 1) {
				// 解析练习信息
				int UserPractice = jsonObject.optInt("UserPractice");
				String PracticeLevel = jsonObject.optString("PracticeLevel");
				String PracticeLevel2 = jsonObject.optString("PracticeLevel2");
				boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");
				UserUtils.setPractice(this, UserPractice, PracticeLevel,
						PracticeLevel2, IsUpgrade, "HeHunExample");
			}

			ManString = jsonObject.optString("ManString");
			WomanString = jsonObject.optString("WomanString");
			// The name fields are separated by '|' and only the first part is shown; for example
			// "A|B" splits into ["A","B"] and "A" is used. A missing field gives "", which splits
			// into [""], so index 0 always exists.
			String[] manStrings = ManString.split("\\|");
			String[] womentrings = WomanString.split("\\|");

			SpannableString ss = new SpannableString(manStrings[0]);
			ss.setSpan(
					new ForegroundColorSpan(Color.parseColor("#E33737")),
					0,
					ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// append keeps any text the view already holds and adds the name after it in the
			// highlight colour.
			tv_bname.append(ss);
			SpannableString ss2 = new SpannableString(womentrings[0]);
			ss2.setSpan(
					new ForegroundColorSpan(Color.parseColor("#E33737")),
					0,
					ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_gname.append(ss2);
			tv_zf.setText(manStrings[0]
					+ getString(R.string.hehun_result_text1));
			tv_qz.setText(womentrings[0]
					+ getString(R.string.hehun_result_text1));

			mRate = jsonObject.optInt("Rate");

			// The score text is the integer followed by the unit string, so a Rate of 85 reads
			// "85" plus R.string.Score. optInt gives 0 when the key is missing.
			SpannableString ss3 = new SpannableString(mRate
					+ getString(R.string.Score));
			ss3.setSpan(
					new ForegroundColorSpan(Color.parseColor("#E33737")),
					0,
					ss3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_score.append(ss3);
			// Unlike the opt calls above, getString and getJSONArray throw when the key is
			// missing. The catch below then leaves the views filled only up to that point.
			mRateString=jsonObject.getString("RateString");
			SpannableString ss4 = new SpannableString(mRateString);

			ss4.setSpan(
					new ForegroundColorSpan(Color.parseColor("#E33737")),
					0,
					ss4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_zhiliang.append(ss4);
			String GeneralComment = jsonObject.getString("GeneralComment");
			SpannableString ss5 = new SpannableString(GeneralComment);
			ss5.setSpan(
					new ForegroundColorSpan(Color.parseColor("#222222")),
					0,
					ss5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_zongping.append(ss5);
			JSONArray jsonArray = jsonObject.getJSONArray("arrResult");
			int length = jsonArray.length();
			// Each entry i is a two-element array, [progress int, text], and it goes to bar i and
			// text view i. The loop stops before the last entry, so with 10 entries indices 0 to 8
			// fill all nine pairs. An index of nine or more makes get throw, and the catch ends
			// parsing.
			for (int i = 0; i < length - 1; i++) {
				JSONArray arrJson = jsonArray.getJSONArray(i);
				CustomCircleProgressBar mCustomCircleProgressBar = circleProgressBars
						.get(i);
				mCustomCircleProgressBar.setProgress(arrJson.getInt(0));
				mCustomCircleProgressBar.setIsShowPercentage(false);
				textviews.get(i).setText(arrJson.getString(1));
			}

			// Only the free mode records in the "HeHunFree" preferences that a result was
			// received; commit writes the value synchronously.
			if (example == 2) {
				// 先保存起来
				SharedPreferences sharedPreferences = this
						.getSharedPreferences("HeHunFree",
								Context.MODE_PRIVATE);
				sharedPreferences.edit().putBoolean("isgetData", true)
						.commit();
			}
		} catch (Exception e) {
			// Any JSON or index error is printed and otherwise ignored, which leaves the views
			// partly filled.
			e.printStackTrace();
		}
	}
}
