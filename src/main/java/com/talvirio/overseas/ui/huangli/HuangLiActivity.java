/*
 * Shows a flip-through daily almanac that starts on today's page, and lets the user jump to
 * another day through a Gregorian/lunar date-picker dialog. Setup is deferred: onCreate posts
 * RUN_INFOVIEW to myHandler, and the view, adapter and flip listener are built when that message
 * runs. myHandler also takes page taps from the adapter, the share request and the result of the
 * one-shot background network call. The dialog's three NumberPickers, the shared days array,
 * yearType and dialogDate are kept in step by setDays and setDayText. Confirming the dialog turns
 * dialogDate into a page index and flips to it.
 */
package com.talvirio.overseas.ui.huangli;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.Formatter;
import android.widget.NumberPicker.OnScrollListener;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.HuangLiAdapter;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.HuliDate;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.ChineseCalendar;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.FlipView.OnFlipListener;
import se.emilsjolander.flipview.FlipView.OnOverFlipListener;
import se.emilsjolander.flipview.OverFlipMode;

public class HuangLiActivity extends BaseActivity implements OnClickListener,
		OnFlipListener, OnOverFlipListener {
	/**
	 * Supplies the page data list, today's index, year/month labels and week strings used
	 * throughout; created in onCreate before any of those uses.
	 */
	private Travels mTravels;
	private ImageView return_today;
	private TextView mani_title_name;
	private FlipView huang_li_flip_view;
	private HuangLiAdapter adapter = null;
	/**
	 * Taken from the "nameInfo" intent extra when present, otherwise from the "userInfo"
	 * preference, which may be null.
	 */
	String userInfoInputed = null;
	SharedPreferences UserInformation;
	private String gongLi;
	private String nongLi = "";
	/**
	 * Set true before the background thread starts and read by its loop, so the loop body runs
	 * once; onBackPressed also clears it.
	 */
	private boolean GrowUpIs = false;
	/**
	 * Guards against starting a second share while one is pending; cleared again in onResume.
	 */
	private boolean isShare = false;
	// 日期下拉选项
	private TextView datepicker_daytext;
	/**
	 * Shared by the dialog listeners: rebuilt for the chosen year and calendar type, then shown by
	 * monthNP.
	 */
	private static String[] months;
	private NumberPicker yearNP, monthNP, dayNP;
	private String[] years;

	private static String daystr;
	private static String[] chineseNumber;
	/**
	 * Fixed at 31 slots so it is always long enough to be the displayed-values array for any day
	 * range; unused slots hold "".
	 */
	private static String[] days = new String[31];
	/**
	 * Gregorian "year-month-day" of the picker's current choice, written by setDayText and read
	 * when the dialog is confirmed; stays null until setDayText first runs.
	 */
	private String dialogDate = null;
	private static List<HuliDate> dataArray;
	/**
	 * Tracks whether the current page is today's page, updated on every flip.
	 */
	private boolean istoDay = true;

	long startTime = 0L;
	long endTime = 0L;
	float startY = 0.0F;
	float endY = 0.0F;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 友盟 **/
		MobclickAgent.onEvent(this, "HuangLiActivity_open");
		/** 友盟 **/
		setContentView(R.layout.huang_li);
		daystr = getString(R.string.day);
		mTravels = new Travels(this);
		chineseNumber = getResources().getStringArray(R.array.nongli_day);

		// The extra takes priority, so the "userInformation" preferences are only opened when no
		// name was passed in.
		String nameInfo = getIntent().getStringExtra("nameInfo");
		if (nameInfo != null) {
			userInfoInputed = nameInfo;
		} else {
			UserInformation = getSharedPreferences("userInformation",
					Context.MODE_PRIVATE);
			userInfoInputed = UserInformation.getString("userInfo", null);
		}
		SharedPreferences MemberIdSP = getSharedPreferences("ShareLoginTag",
				Context.MODE_PRIVATE);
		String MemberId = MemberIdSP.getString("MemberId", null);
		if (MemberId != null) {
			if (MemberId.equals("")) {
			}
		}
		setTitleVisibility(View.GONE);
		// Runs before the view is built; its result comes back through myHandler as GROWUP_FRESH.
		GrowUpAction();
		// The view is built 50 ms later from the handler rather than inline, so the flip view and
		// adapter are created on a later pass of the main loop.
		Message message = myHandler.obtainMessage();
		message.what = RUN_INFOVIEW;
		myHandler.sendMessageDelayed(message, 50);

	}

	/**
	 * Starts the background call only when a network is connected; otherwise nothing is sent and
	 * GrowUpIs stays false.
	 */
	private void GrowUpAction() {
		if (CheckNet.isNetworkConnected(this)) {
			GrowUpIs = true;
			GrowUpActionRun run = new GrowUpActionRun();
			new Thread(run).start();
		}

	}

	/**
	 * Runs the network call off the main thread and posts the raw result back, so parsing and
	 * preference writes happen on the main thread.
	 */
	class GrowUpActionRun implements Runnable {

		@Override
		public void run() {
			while (GrowUpIs) {

				String ff = SharedWebServerData.GrowUpAction(
						HuangLiActivity.this, "万年历", "", "");
				Message message = myHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", ff);
				message.setData(bundle);
				message.what = GROWUP_FRESH;
				myHandler.sendMessage(message);
				// Clearing the flag ends the loop after one pass, so each GrowUpAction call makes
				// at most one request.
				GrowUpIs = false;
			}

		}

	}

	/**
	 * Converts the XML reply to JSON and stores the practice values only when Status is 1; any
	 * other status is ignored, and any parse failure is printed and swallowed.
	 */
	private void growUpParse(String xmlString) {
		try {
			String resultString = SharedWebServerData
					.splitXMLToJSon(xmlString);
			JSONObject jsonObject = null;
			jsonObject = new JSONObject(resultString);
			int status = jsonObject.optInt("Status");
			if (status == 1) {
				int userPractice = jsonObject.optInt("UserPractice");
				String practiceLevel = jsonObject.optString("PracticeLevel");
				String practiceLevel2 = jsonObject.optString("PracticeLevel2");
				boolean isUpgrade = jsonObject.optBoolean("IsUpgrade");
				UserUtils.setPractice(HuangLiActivity.this, userPractice,
						practiceLevel, practiceLevel2, isUpgrade,
						"HuangLiAcitivyt");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called once from the RUN_INFOVIEW message; return_today and huang_li_flip_view are null
	 * until it runs, so returnToDay and the flip callbacks depend on it having run.
	 */
	private void infoView() {

		huang_li_flip_view = (FlipView) findViewById(R.id.huang_li_flip_view);
		ImageView huang_li_return = (ImageView) findViewById(R.id.huang_li_return);
		ImageView huangLi_share = (ImageView) findViewById(R.id.huangLi_share);
		mani_title_name = (TextView) findViewById(R.id.mani_title_name);
		return_today = (ImageView) findViewById(R.id.return_today);
		huang_li_return.setOnClickListener(this);
		huangLi_share.setOnClickListener(this);
		mani_title_name.setOnClickListener(this);
		return_today.setOnClickListener(this);

		// 公历日期
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		// Builds the key format used everywhere here, "year-month-day" without zero padding, e.g.
		// 2024, March, 5 gives "2024-3-5"; showDatePickerDialog and onFlippedToPage split it on
		// "-".
		gongLi = year + "-" + month + "-" + day;

		dataArray = mTravels.setDataArray();
		// The adapter gets myHandler so its pages can post RUN_HULI_TASK (with the page position
		// in arg1) or RUN_HOURVIEW.
		adapter = new HuangLiAdapter(HuangLiActivity.this, dataArray,
				myHandler);
		huang_li_flip_view.setAdapter(adapter);
		huang_li_flip_view.setOnFlipListener(this);
		huang_li_flip_view.setOnOverFlipListener(this);

		// Starts the shared day labels out blank before any picker fills them.
		for (int i = 0; i < days.length; i++) {
			days[i] = "";
		}

		// Moves to today's page once the adapter is attached, then the progress indicator is
		// hidden.
		returnToDay();
		setProgressVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.huang_li_return:
			onBackPressed();
			break;
		case R.id.huangLi_share:
			/** 友盟 **/
			MobclickAgent.onEvent(this, "HuangLiActivity_share");
			/** 友盟 **/
			setProgressVisibility(View.VISIBLE);
			// Sent through the handler rather than run here, so the progress indicator set just
			// above is shown before the flip view is captured as a bitmap.
			myHandler.sendEmptyMessage(RUN_SHARE);
			break;
		case R.id.mani_title_name:// 选择日期
			/** 友盟 **/
			MobclickAgent.onEvent(this, "HuangLiActivity_dateSelect");
			/** 友盟 **/
			try {
				// Opens the picker on the currently shown day; a malformed gongLi throws from
				// parseInt and is only printed.
				showDatePickerDialog(gongLi);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.return_today:
			/** 友盟 **/
			MobclickAgent.onEvent(this, "HuangLiActivity_toDay");
			/** 友盟 **/
			returnToDay();
			break;

		}
	}

	/**
	 * Message codes handled by myHandler; toTheDay asks for the picker summary text to be
	 * refreshed.
	 */
	public final static int RUN_HOURVIEW = 2;
	public final static int RUN_HULI_TASK = 1;
	public final static int RUN_SHARE = 11;
	public final static int GROWUP_FRESH = 3;
	public final static int toTheDay = 0;

	public final static int RUN_INFOVIEW = 20;
	/**
	 * Runs on the main thread; page taps, share, the network result, deferred setup and picker
	 * refreshes all pass through here.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = null;
			Intent intent = null;
			switch (msg.what) {
			case RUN_HULI_TASK:// 单天万年历视图
				intent = new Intent(HuangLiActivity.this,
						HuangLiXianDaiWen.class);
				intent.putExtra("gongLi", gongLi);
				// arg1 carries the page position set by the adapter, forwarded together with the
				// current page's date.
				intent.putExtra("position", msg.arg1);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_down_anim,
						R.anim.activity_up_anim2);
				break;
			case RUN_HOURVIEW:// 时辰
				intent = new Intent(HuangLiActivity.this, HourMainActivity.class);
				intent.putExtra("gongLi", gongLi);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_down_anim,
						R.anim.activity_up_anim2);

				break;
			case RUN_SHARE:
				// Saves the current flip-view image under a fixed file name and passes its path
				// on.
				String shareImage = BitmapUtil.saveShareBitmapToView(HuangLiActivity.this, huang_li_flip_view,"huang_share_icon.jpg");
				getShareImageView(shareImage);
				break;
			case GROWUP_FRESH:
				result = msg.getData().getString("result");
				growUpParse(result);
				break;
			case RUN_INFOVIEW:
				infoView();
				break;
			case toTheDay:
				setDayText();
				break;
			}
		}

	};

	/**
	 * 分享
	 * 
	 * @param shareImage
	 */
	protected void getShareImageView(String shareImage) {

		// Without a network, the progress indicator is hidden and the user is asked to turn the
		// network on; with one, isShare allows one share at a time.
		if (CheckNet.isNetworkConnected(HuangLiActivity.this)) {
			if (!isShare) {
				isShare=true;
				startShare(shareImage);
			}
		} else {
			setProgressVisibility(View.GONE);
			CheckNet.showOpenNetwork(HuangLiActivity.this);
		}
	}

	private void startShare(String shareImage) {
	}

	@Override
	public void onFlippedToPage(FlipView v, int position, long id) {
		// Asks the adapter for more items while the page is more than five from the end of
		// dataArray, passing the current position and a count of 2.
		if (position < dataArray.size() - 5) {
			adapter.addItems(position, 2);
		}
		// Travels.onYMDIndex is today's page index, so the return-to-today button shows only away
		// from it.
		if (Travels.onYMDIndex == position) {
			istoDay = true;
			return_today.setVisibility(View.GONE);
		} else {
			istoDay = false;
			return_today.setVisibility(View.VISIBLE);
		}
		gongLi = dataArray.get(position).getGongLi();
		String[] fString = gongLi.split("\\-");
		// Title shows only year and month, e.g. "2024-3-5" gives the parts "2024" and "3" with
		// their unit strings.
		mani_title_name.setText(fString[0] + getString(R.string.year)
				+ fString[1] + getString(R.string.month1));
		HuangLiBean mHuangLiBean = dataArray.get(position).getmHuangLiBean();
		// A page without a bean leaves nongLi at the previous page's value.
		if (mHuangLiBean != null) {
			nongLi = mHuangLiBean.getNongli();
		}
	}

	/**
	 * Flips only when today's index is greater than 0, so an index of 0 leaves the current page;
	 * the button is hidden in either case.
	 */
	private void returnToDay() {
		if (Travels.onYMDIndex > 0) {
			huang_li_flip_view.flipTo(Travels.onYMDIndex);
		}
		if (return_today.getVisibility() == View.VISIBLE) {
			return_today.setVisibility(View.GONE);
		}
	}

	/**
	 * Calendar type for the dialog: 0 is Gregorian and 1 is lunar, matching the setDays branches;
	 * reset to 0 each time the dialog opens.
	 */
	private int yearType = 0;

	private void showDatePickerDialog(String dayString) {
		yearType = 0;
		int year;
		int month;
		int day;
		// dayString must be "year-month-day"; null falls back to today.
		if (dayString != null) {
			String[] dT = dayString.split("\\-");
			year = Integer.parseInt(dT[0]);
			month = Integer.parseInt(dT[1]);
			day = Integer.parseInt(dT[2]);
		} else {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DATE);
		}

		View view = LayoutInflater.from(this).inflate(
				R.layout.hunagli_datepicker, null);
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		dialog.setCanceledOnTouchOutside(true);

		final LinearLayout datepicker_butLayout01 = (LinearLayout) view
				.findViewById(R.id.datepicker_butLayout01);
		final Button datepicker_gongli = (Button) view
				.findViewById(R.id.datepicker_gongli);
		final Button datepicker_nongli = (Button) view
				.findViewById(R.id.datepicker_nongli);
		datepicker_daytext = (TextView) view
				.findViewById(R.id.datepicker_daytext);
		Button dateDialogCancelBut = (Button) view
				.findViewById(R.id.datepicker_but01);
		Button dateDialogConfirmBut = (Button) view
				.findViewById(R.id.datepicker_but02);

		datepicker_gongli.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (yearType != 0) {
					yearType = 0;
					datepicker_butLayout01
							.setBackgroundResource(R.mipmap.date_picker_dailog_but01);
					datepicker_gongli.setTextColor(getResources().getColor(
							R.color.huang_li_text01));
					datepicker_nongli.setTextColor(getResources().getColor(
							R.color.huang_li_text02));
					int yearPosition = yearNP.getValue();
					String yearString = years[yearPosition];

					// Drops the year label's last character so the remaining digits parse as the
					// year.
					String ss = yearString.substring(0, yearString.length() - 1);

					int y = Integer.parseInt(ss);
					months = mTravels.getMonth(yearType, y);

					monthNP.setDisplayedValues(months);
					monthNP.setMinValue(0);
					// For lunar months, the maximum index is 11 when the last label equals the
					// run_month string and 12 otherwise.
					if (yearType == 0) {
						monthNP.setMaxValue(11);
					} else {
						if (months[months.length - 1]
								.equals(getString(R.string.run_month))) {
							monthNP.setMaxValue(11);
						} else {
							monthNP.setMaxValue(12);
						}
					}

					int monthPosition = monthNP.getValue();

					// setDays refills the shared days array in place, so the day picker gets its
					// new labels and range from that one call.
					int daysCount = setDays(yearType, y, monthPosition + 1);
					dayNP.setDisplayedValues(days);
					dayNP.setMaxValue(daysCount - 1);
					dayNP.setValue(0);

					// The summary text refreshes 500 ms later through the handler, after the
					// pickers have taken their new values.
					Message m = myHandler.obtainMessage();
					m.what = toTheDay;
					myHandler.sendMessageDelayed(m, 500);
				}
			}
		});
		// Mirrors the Gregorian handler with yearType 1: months come from mTravels for the lunar
		// calendar and day labels from chineseNumber.
		datepicker_nongli.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (yearType != 1) {
					yearType = 1;
					datepicker_butLayout01
							.setBackgroundResource(R.mipmap.date_picker_dailog_but02);
					datepicker_gongli.setTextColor(getResources().getColor(
							R.color.huang_li_text02));
					datepicker_nongli.setTextColor(getResources().getColor(
							R.color.huang_li_text01));
					int yearPosition = yearNP.getValue();
					String yearString = years[yearPosition];
					String ss = yearString.substring(0, yearString.length() - 1);
					int y = Integer.parseInt(ss);
					months = mTravels.getMonth(yearType, y);

					monthNP.setDisplayedValues(months);
					monthNP.setMinValue(0);
					if (yearType == 0) {
						monthNP.setMaxValue(11);
					} else {
						if (months[months.length - 1]
								.equals(getString(R.string.run_month))) {
							monthNP.setMaxValue(11);
						} else {
							monthNP.setMaxValue(12);
						}
					}
					int monthPosition = monthNP.getValue();
					int daysCount = setDays(yearType, y, monthPosition + 1);
					dayNP.setMaxValue(daysCount - 1);
					dayNP.setDisplayedValues(days);
					dayNP.setValue(0);

					Message m = myHandler.obtainMessage();
					m.what = toTheDay;
					myHandler.sendMessageDelayed(m, 500);
				}

			}
		});
		// Cancelling moves the flip view back to today's page, so it does not stay wherever the
		// user was before opening the dialog.
		dateDialogCancelBut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				returnToDay();
				dialog.dismiss();
			}
		});
		dateDialogConfirmBut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// dialogDate is null only if setDayText never ran; then confirming just closes the
				// dialog.
				if (dialogDate != null) {
					int Index = mTravels.getYMDIndexByString(dialogDate);
					huang_li_flip_view.flipTo(Index);
				}
			}
		});

		yearNP = (NumberPicker) view.findViewById(R.id.year_pick);
		yearNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		monthNP = (NumberPicker) view.findViewById(R.id.month_pick);
		monthNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		dayNP = (NumberPicker) view.findViewById(R.id.day_pick);
		dayNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		years = mTravels.getYearArray(this);

		yearNP.setDisplayedValues(years);
		yearNP.setMinValue(0);
		yearNP.setMaxValue(years.length - 1);
		// Treats picker position 0 as 1970, e.g. 2024 selects position 54; this assumes
		// getYearArray starts at 1970.
		int yearP = year - 1970;
		yearNP.setValue(yearP);
		yearNP.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				// Rebuilds months and days only when the scroll stops, which avoids recalculating
				// on every intermediate value.
				if (scrollState == SCROLL_STATE_IDLE) {
					int yearPosition = yearNP.getValue();
					String yearString = years[yearPosition];
					String ss = yearString.substring(0, yearString.length() - 1);

					int y = Integer.parseInt(ss);
					months = mTravels.getMonth(yearType, y);

					monthNP.setDisplayedValues(months);
					monthNP.setMinValue(0);

					if (yearType == 0) {
						monthNP.setMaxValue(11);
					} else {
						if (months[months.length - 1]
								.equals(getString(R.string.run_month))) {
							monthNP.setMaxValue(11);
						} else {
							monthNP.setMaxValue(12);
						}
					}
					int monthPosition = monthNP.getValue();
					int daysCount = setDays(yearType, y, monthPosition + 1);
					dayNP.setMaxValue(daysCount - 1);
					dayNP.setDisplayedValues(days);
					dayNP.setValue(0);

					Message m = myHandler.obtainMessage();
					m.what = toTheDay;
					myHandler.sendMessageDelayed(m, 500);
				}
			}
		});

		// Each opening starts in Gregorian mode, so twelve plain month labels are built here and
		// the lunar branch below does not run.
		months = new String[12];
		for (int i = 0; i < 12; i++) {
			months[i] = (i + 1) + getString(R.string.month1);
		}
		monthNP.setDisplayedValues(months);
		monthNP.setMinValue(0);
		if (yearType == 0) {
			monthNP.setMaxValue(11);
		} else {
			if (months[months.length - 1].equals(getString(R.string.run_month))) {
				monthNP.setMaxValue(11);
			} else {
				monthNP.setMaxValue(12);
			}
		}
		monthNP.setValue(month - 1);
		monthNP.setFormatter(new Formatter() {

			@Override
			public String format(int value) {
				String tmpStr = String.valueOf(value);
				// Only logs the value; the shown labels come from the displayed values set above.
				System.out.println("monthNP" + tmpStr);
				return tmpStr;
			}
		});
		monthNP.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					int yearPosition = yearNP.getValue();
					String yearString = years[yearPosition];
					String ss = yearString.substring(0, yearString.length() - 1);

					int y = Integer.parseInt(ss);

					// Converts the zero-based picker index to a 1-based month before asking
					// setDays for the day count.
					int monthPosition = monthNP.getValue() + 1;

					int daysCount = setDays(yearType, y, monthPosition);
					dayNP.setDisplayedValues(days);
					dayNP.setMaxValue(daysCount - 1);
					dayNP.setValue(0);

					Message m = myHandler.obtainMessage();
					m.what = toTheDay;
					myHandler.sendMessageDelayed(m, 500);
				}
			}
		});

		int daysCount = setDays(yearType, year, month);
		int dp = day - 1;
		// Clamps the index only when it is greater than 31; any in-range day is used as it is.
		if (dp > days.length)
			dp = days.length - 1;
		dayNP.setDisplayedValues(days);
		dayNP.setMinValue(0);
		dayNP.setMaxValue(daysCount - 1);
		dayNP.setValue(dp);

		dayNP.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					Message m = myHandler.obtainMessage();
					m.what = toTheDay;
					myHandler.sendMessageDelayed(m, 500);
				}
			}
		});
		// Fills the summary text and dialogDate for the starting values before the dialog is
		// shown.
		setDayText();
		dialog.setContentView(view);
		dialog.show();

	}

	/**
	 * y is the calendar type (0 Gregorian, otherwise lunar), t the year, monthPosition the 1-based
	 * picker month; fills the first daysCount slots of days with labels, blanks the rest and
	 * returns the count.
	 */
	public static int setDays(int y, int t, int monthPosition) {
		int daysCount = 0;
		String[] chineseDays = null;
		int count = 0;

		if (y == 0) {// 公历
			daysCount = CalendarDealer.getDaysInMonth(t, monthPosition);
			for (int i = 0; i < days.length; i++) {
				if (i < daysCount) {
					days[i] = (i + 1) + daystr;
				} else {
					days[i] = "";
				}
			}
		} else {// 农历
			int runMonth = CalendarDealer.getLeapMonth(t);
			// In a year with a leap month, positions after it map down one, e.g. leap month 4:
			// position 5 asks for month 4 and position 6 for month 5.
			if (runMonth > 0 && monthPosition > runMonth) {
				count = CalendarDealer.getDaysInMonthOfNongLi(t,
						monthPosition - 1);
			} else {
				count = CalendarDealer
						.getDaysInMonthOfNongLi(t, monthPosition);
			}
			// Lunar labels come from the nongli_day resource array, so it needs at least daysCount
			// entries.
			chineseDays = chineseNumber;
			daysCount = count;
			for (int i = 0; i < days.length; i++) {
				if (i < daysCount) {
					days[i] = chineseDays[i];
				} else {
					days[i] = "";
				}
			}
		}
		return daysCount;
	}

	/**
	 * Reads all three pickers, writes the summary text and stores the Gregorian date in dialogDate
	 * for the confirm button.
	 */
	protected void setDayText() {
		int yearPosition = yearNP.getValue();
		String yearString = years[yearPosition];
		String ss = yearString.substring(0, yearString.length() - 1);

		int year = Integer.parseInt(ss);
		int month = monthNP.getValue() + 1;
		int day = dayNP.getValue() + 1;
		if (yearType == 0) {// 公历
			dialogDate = year + "-" + month + "-" + day;
			long[] rightV = CalendarDealer.calElement(HuangLiActivity.this,
					year, month, day);
			String weekStr = mTravels.getWeekStr(year, month, day);
			// Index 6 of calElement's result picks the leap-month template (huangli_text2) instead
			// of the year unit; indices 0 to 2 are the lunar year, month and day shown.
			if (rightV[6] > 0) {// 闰月
				datepicker_daytext.setText(getString(R.string.nongli)
						+ rightV[0] + getString(R.string.huangli_text2)
						+ rightV[1] + getString(R.string.month1) + rightV[2]
						+ getString(R.string.day) + " " + weekStr);
			} else {
				datepicker_daytext.setText(getString(R.string.nongli)
						+ rightV[0] + getString(R.string.year) + rightV[1]
						+ getString(R.string.month1) + rightV[2]
						+ getString(R.string.day) + " " + weekStr);
			}

		} else {// 农历
			boolean isRun = false;
			int runYue = CalendarDealer.getLeapMonth(year);
			if (runYue > 0) {
				// Turns the picker month into a lunar month and leap flag, e.g. leap month 4:
				// picker month 5 is leap month 4, picker month 6 is month 5.
				if (month == (runYue + 1)) {
					isRun = true;
				} else {
					isRun = false;
				}
				if (month > runYue) {
					month = month - 1;
				}
			} else {
				isRun = false;
			}
			// Converts to a Gregorian date; indices 0 to 2 of the result are year, month and day,
			// and they drive both the weekday and dialogDate.
			long[] rightV = ChineseCalendar.sCalendarLundarToSolar(
					year, month, day, isRun);

			String weekStr = mTravels.getWeekStr((int) rightV[0],
					(int) rightV[1], (int) rightV[2]);
			datepicker_daytext.setText(getString(R.string.nongli) + "： "
					+ rightV[0] + getString(R.string.year) + rightV[1]
					+ getString(R.string.month1) + rightV[2]
					+ getString(R.string.day) + " " + weekStr);

			dialogDate = rightV[0] + "-" + rightV[1] + "-" + rightV[2];
		}
	}

	@Override
	public void onOverFlip(FlipView v, OverFlipMode mode,
			boolean overFlippingPrevious, float overFlipDistance,
			float flipDistancePerPage) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("黄历-首页");
		MobclickAgent.onResume(this);
		// Coming back, for example after a share screen, clears the share lock and hides the
		// progress indicator so sharing can be started again.
		if (isShare) {
			isShare = false;
			setProgressVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("黄历-首页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the flag so the background loop will not run another pass after the screen
		// closes.
		GrowUpIs = false;
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}

}
