/*
 * Lets the user enter a name, gender and birth date and hour in either the solar or the lunar
 * calendar, then hands the result back as one pipe-separated string. Four number pickers feed
 * every change into setOnDate, which rewrites both the visible summary in birth_tip and its tag, a
 * fixed-format "type|year|MM|DD|HH|0|leapFlag" string. Calculation later prefixes that tag with
 * name and gender, and either saves it to SharedPreferences and returns a result, or returns it
 * directly, depending on the INDEX extra. Saved or passed-in info seeds the pickers at startup,
 * and the form view is revealed after a short delayed handler message.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

public class Input extends Activity implements View.OnClickListener {
	/**
	 * Key used both as the intent extra and as the SharedPreferences key under which the full
	 * "name|gender|type|year|month|day|hour|0|leap" string is kept.
	 */
	public static final String USER_INFO = "userInfo";
	/**
	 * Value 1 relabels the start button; value 3 makes a finished entry return RESULT_OK with the
	 * info attached, any other value returns result code 1.
	 */
	public static final String OPEN_TYPE = "activityType";
	/**
	 * When this extra is 1, Calculation returns the info through the intent without writing it to
	 * SharedPreferences.
	 */
	public static final String INDEX = "index";

	private SharedPreferences UserInformation;

	private View input_view;
	private Button nongli_radio, gongli_radio, start, input_return;
	private EditText name_input;
	/**
	 * Seed values for the pickers: today's date and hour unless a saved entry is parsed in init,
	 * which overwrites them.
	 */
	private int showYear, showMonth, showDay, showHour;
	private int windows_width;

	private int activityType;
	private int activityIndex;

	private TextView birth_tip;
	private RadioGroup genderGroup;
	private String gender;

	private NumPicker yearNP, monthNP, dayNP, hourNP;
	private Intent intent;

	// 0是公历1是农历
	private int yearType = 0;

	private int nowYear;

	/**
	 * yearSelectedIndex is filled as a side effect of getYearArray and must be read only after
	 * that call.
	 */
	private int monthSelectedIndex, yearSelectedIndex;

	private CheckBox leapCheckBox;
	private boolean isMonthLeap = false;

	private String defaultName;

	/**
	 * Split on "|" in init, which expects at least nine fields: name, gender, calendar type, year,
	 * month, day, hour, a fixed field and the leap flag.
	 */
	private String userInfo = null;
	BaziDBManage db;

	/**
	 * Delay in milliseconds before myHandler makes the form visible.
	 */
	static final int sleepTime = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.input);

		MobclickAgent.onEvent(Input.this, "OpenInputActivity");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		windows_width = dm.widthPixels;

		intent = getIntent();
		activityType = intent.getIntExtra(OPEN_TYPE, 0);
		activityIndex = intent.getIntExtra(INDEX, 0);

		// Falls back to the value saved in SharedPreferences when the extra is missing or empty;
		// if neither exists userInfo stays null and init fills in today's date.
		userInfo = intent.getStringExtra(USER_INFO);
		Log.e("Input", "" + userInfo);
		if (userInfo == null || userInfo.equals("")) {
			UserInformation = getSharedPreferences("userInformation",
					Context.MODE_PRIVATE);
			userInfo = UserInformation.getString(USER_INFO, null);

		}
		Calendar calender = Calendar.getInstance();
		nowYear = calender.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added to get 1 to 12.
		showMonth = calender.get(Calendar.MONTH) + 1;
		showDay = calender.get(Calendar.DAY_OF_MONTH);
		showHour = calender.get(Calendar.HOUR_OF_DAY);

		showYear = nowYear;
		defaultName = getString(R.string.xiaoYi);
		// init must run before the delayed message is sent, because the handler touches
		// input_view, which init looks up.
		init();
		Message message = myHandler.obtainMessage();
		message.what = 0;
		myHandler.sendMessageDelayed(message, sleepTime);
	}

	/**
	 * Opens this screen with three extras that this class does not read itself; OPEN_TYPE and
	 * INDEX are absent, so both default to 0.
	 */
	public static void startLiuYao(Context context) {
		Intent intent = new Intent(context, Input.class);
		intent.putExtra("from", "");
		intent.putExtra("showBazi", false);
		intent.putExtra("showLiuYao", true);

		context.startActivity(intent);
	}

	private void init() {
		input_view = findViewById(R.id.input_view);
		input_return = (Button) findViewById(R.id.input_return);
		name_input = (EditText) findViewById(R.id.bazi_name_input);
		start = (Button) findViewById(R.id.bazi_start);
		birth_tip = (TextView) findViewById(R.id.bazi_birth_tip);
		genderGroup = (RadioGroup) findViewById(R.id.bazi_gender_group);
		leapCheckBox = (CheckBox) findViewById(R.id.leap_checkbox);
		gongli_radio = (Button) findViewById(R.id.gongli_radio);
		nongli_radio = (Button) findViewById(R.id.nongli_radio);
		yearNP = (NumPicker) findViewById(R.id.year_pick);
		monthNP = (NumPicker) findViewById(R.id.month_pick);
		dayNP = (NumPicker) findViewById(R.id.day_pick);
		hourNP = (NumPicker) findViewById(R.id.hour_pick);
		if (activityType == 1)
			start.setText(getString(R.string.Ensure));

		if (userInfo != null) {
			// The split uses an escaped pipe because split takes a regex and a bare "|" would
			// split between every character.
			String[] user = userInfo.split("\\|");
			String gettingName = user[0].toString();
			String gettingGender = user[1].toString();
			String gettingDate = user[2]
					+ user[3]
					+ getString(R.string.year)
					+ user[4]
					+ getString(R.string.month1)
					+ user[5]
					+ getString(R.string.day)
					+ Constant.getShiChen(this, Integer.parseInt(user[6]))
					+ getString(R.string.time);
			if (gettingName != null)
				name_input.setText(gettingName);
			birth_tip.setText(gettingDate);
			// The tag keeps fields 2 to 8 only, in the same layout setOnDate writes, so the name
			// and gender are not duplicated in it.
			birth_tip.setTag(user[2] + "|" + user[3] + "|" + user[4] + "|"
					+ user[5] + "|" + user[6] + "|" + user[7] + "|" + user[8]);
			showYear = Integer.parseInt(user[3].toString());
			showMonth = Integer.parseInt(user[4].toString());
			showDay = Integer.parseInt(user[5].toString());
			showHour = Integer.parseInt(user[6].toString());
			// Any type other than a Gregorian spelling (公歷, 公历 or 公曆) is treated as lunar.
			if (ShowCalendarDialog.isSolar(user[2])) {
				gongli_radio.setBackgroundResource(R.drawable.bg_search_normal13);
				nongli_radio
						.setBackgroundResource(R.drawable.bg_search_normal14);
				gongli_radio.setTextColor(ContextCompat.getColor(Input.this,R.color.white));
				nongli_radio.setTextColor(ContextCompat.getColor(Input.this,R.color.Text20));
				yearType = 0;
			} else {
				gongli_radio.setBackgroundResource(R.drawable.bg_search_normal14);
				nongli_radio
						.setBackgroundResource(R.drawable.bg_search_normal13);
				gongli_radio.setTextColor(ContextCompat.getColor(Input.this,R.color.Text20));
				nongli_radio.setTextColor(ContextCompat.getColor(Input.this,R.color.white));
				yearType = 1;
				// isLeap is only ever true for lunar input, so the leap box is shown only when
				// this lunar year's leap month is the restored month.
				if ((!isLeap(yearType, showYear, showMonth))) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
					isMonthLeap = false;
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
			}

			// The leap flag is stored as the "ok" string when set; restoring the box here fires no
			// setOnDate, because the checkbox listener is attached only further down.
			if (user[8].equals(getString(R.string.ok))) {
				isMonthLeap = true;
				leapCheckBox.setChecked(true);
				leapCheckBox.setVisibility(View.VISIBLE);
			} else {
				leapCheckBox.setChecked(false);
				isMonthLeap = false;
			}
			if (gettingGender.equals(getString(R.string.male1))) {
				genderGroup.check(R.id.bazi_gender_boy);
				gender = getString(R.string.male1);
			} else {
				genderGroup.check(R.id.bazi_gender_girl);
				gender = getString(R.string.Female1);
			}

		} else {
			// Without saved info the summary and tag start from the current time as formatted by
			// MyDate.
			String date = MyDate.getStringNowNianYueRiShi(this);
			String value = MyDate.getTimeForServer(this);
			birth_tip.setText(date);
			birth_tip.setTag(value);
			gender = getString(R.string.male1);
		}
		input_return.setOnClickListener(this);
		start.setOnClickListener(this);
		gongli_radio.setOnClickListener(this);
		nongli_radio.setOnClickListener(this);

		input_view.setOnClickListener(this);
		genderGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.bazi_gender_boy) {
							gender = getString(R.string.male1);
						} else {
							gender = getString(R.string.Female1);
						}
					}
				});

		leapCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The picker handlers hide the box before unchecking it, so this guard
						// keeps an unchecked-while-hidden event from rewriting the date a second
						// time.
						if (leapCheckBox.getVisibility() == View.VISIBLE) {
							int year = Integer.parseInt(yearNP
									.getSelectedStr());
							int month = Integer.parseInt(monthNP
									.getSelectedStr());
							int day = Integer
									.parseInt(dayNP.getSelectedStr());
							// The hour picker lists 24 entries starting at hour 0, so its selected
							// index is the hour itself.
							int hour = hourNP.getSelectedIndex();
							setOnDate(yearType, isChecked, year, month, day,
									hour);
						}
					}
				});
		setNumPicker();
	}

	private void setNumPicker() {
		// A quarter of the screen width, so the four pickers sit side by side across the screen.
		int width = windows_width / 4;
		int height = UnitConverterUtils.dip2px(Input.this, 120);
		int textSize = UnitConverterUtils.dip2px(Input.this, 16);
		// getYearArray also sets yearSelectedIndex, which setSelectIndex uses a few lines below,
		// so this order is needed.
		String mYears[] = getYearArray(nowYear, showYear);
		yearNP.setNums(mYears, null);
		yearNP.setRoundRect(new float[] { 6, 6, 0, 0, 0, 0, 6, 6 });
		yearNP.setTextSize(textSize);
		yearNP.setSpecificW(width);
		yearNP.setSpecificH(height);
		yearNP.setLeftBord(0, -1);
		yearNP.setRightBord(0, -1);
		yearNP.setTotalLeftPadding(0);
		yearNP.setTotalRightPadding(0);
		yearNP.setSelectIndex(yearSelectedIndex);
		yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean state, int index, String num) {
				if (state == true) {
					int year = Integer.parseInt(num);
					// The month list is rebuilt first and the day list second, so the month and
					// day read back afterwards come from lists that already match the new year.
					reflashMonth(yearType, year);
					int month = Integer.parseInt(monthNP.getSelectedStr());
					reflashDay(yearType, year, month);
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					// Hiding the box before unchecking it keeps the checkbox listener quiet;
					// setOnDate below then writes the date once with the current leap state.
					if (!isLeap(yearType, year, month)) {
						isMonthLeap = false;
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}
					setOnDate(yearType, leapCheckBox.isChecked(), year, month,
							day, hour);

				}
			}
		});
		String months[] = new String[12];
		// Months run "1" to "12", so the zero-based index is the month minus one.
		monthSelectedIndex = showMonth - 1;
		for (int i = 0; i < 12; i++) {
			months[i] = Integer.toString(i + 1);
		}
		monthNP.setRoundRect(new float[] { 0, 0, 6, 6, 6, 6, 0, 0 });
		monthNP.setNums(months, null);
		monthNP.setLeftBord(0, -1);
		monthNP.setRightBord(0, -1);
		monthNP.setTextSize(textSize);
		monthNP.setSpecificW(width);
		monthNP.setSpecificH(height);
		monthNP.setTotalLeftPadding(0);
		monthNP.setTotalRightPadding(0);
		monthNP.setSelectIndex(monthSelectedIndex);
		monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean state, int index, String num) {
				if (state == true) {
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(num);
					reflashDay(yearType, year, month);
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					if (!isLeap(yearType, year, month)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
						isMonthLeap = false;
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}
					setOnDate(yearType, leapCheckBox.isChecked(), year, month,
							day, hour);
				}
			}
		});

		// Lunar months take their length from CalendarDealer's lunar table; solar February 1901
		// starts at day 19, so for example a 28-day month gives the ten entries "19" to "28".
		String days[] = null;
		if (yearType == 1) {
			days = resetDay(1, CalendarDealer.getDaysInMonthOfNongLi(showYear,
					showMonth));
		} else if (showYear == 1901 && showMonth == 2) {
			days = resetDay(19,
					CalendarDealer.getDaysInMonth(showYear, showMonth));
		} else {
			days = resetDay(1,
					CalendarDealer.getDaysInMonth(showYear, showMonth));
		}

		int cur = showDay - 1;
		if (cur > days.length) {
			cur = days.length - 1;
		}
		dayNP.setRoundRect(new float[] { 0, 0, 6, 6, 6, 6, 0, 0 });
		dayNP.setNums(days, null);
		dayNP.setTextSize(textSize);
		dayNP.setSpecificW(width);
		dayNP.setSpecificH(height);
		dayNP.setLeftBord(0, -1);
		dayNP.setRightBord(0, -1);
		dayNP.setTotalLeftPadding(0);
		dayNP.setTotalRightPadding(0);
		dayNP.setSelectIndex(cur);
		dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean state, int index, String num) {
				if (state == true) {
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					if (!isLeap(yearType, year, month)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
						isMonthLeap = false;
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}
					setOnDate(yearType, leapCheckBox.isChecked(), year, month,
							day, hour);
				}
			}
		});

		// Each hour label is the hour number, its name from CalendarDealer and the time suffix,
		// e.g. entry 9 is "9" plus the name for 9 plus the suffix.
		String shi = "" + getString(R.string.time);
		int hour = showHour;
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = i + CalendarDealer.gethourNames(this, i) + shi;
		}

		hourNP.setRoundRect(new float[] { 0, 0, 6, 6, 6, 6, 0, 0 });
		hourNP.setNums(hours, null);
		hourNP.setLeftBord(0, -1);
		hourNP.setRightBord(0, -1);
		hourNP.setTextSize(textSize);
		hourNP.setSpecificW(width);
		hourNP.setSpecificH(height);
		hourNP.setTotalLeftPadding(0);
		hourNP.setTotalRightPadding(0);
		hourNP.setSelectIndex(hour);
		hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean state, int index, String num) {
				if (state == true) {
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					// The index is used directly as the hour, since entry i of the list is hour i.
					int hour = index;
					if (!isLeap(yearType, year, month)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
						isMonthLeap = false;
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}
					setOnDate(yearType, leapCheckBox.isChecked(), year, month,
							day, hour);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bazi_start:
			Calculation();
			break;
		case R.id.gongli_radio:
			// Acts only when the calendar type actually changes, so a repeated tap on the active
			// button does nothing.
			if (yearType != 0) {
				yearType = 0;
				gongli_radio.setBackgroundResource(R.drawable.bg_search_normal13);
				nongli_radio.setBackgroundResource(R.drawable.bg_search_normal14);
				gongli_radio.setTextColor(ContextCompat.getColor(Input.this, R.color.white));
				nongli_radio.setTextColor(ContextCompat.getColor(Input.this, R.color.Text20));
				int year = Integer.parseInt(yearNP.getSelectedStr());
				int month = Integer.parseInt(monthNP.getSelectedStr());
				// Only the day list is rebuilt on this switch; the month list is left as it is.
				reflashDay(yearType, year, month);
				int day = Integer.parseInt(dayNP.getSelectedStr());
				int hour = hourNP.getSelectedIndex();
				if (!isLeap(yearType, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
					isMonthLeap = false;
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				setOnDate(yearType, leapCheckBox.isChecked(), year, month, day,
						hour);
				// Rebuilds the tag and summary from the fields setOnDate just wrote, replacing the
				// type with the solar string and keeping the leap flag in field 6.
				String[] dates = birth_tip.getTag().toString().split("\\|");
				birth_tip.setTag(getString(R.string.gongle) + "|" + dates[1]
						+ "|" + dates[2] + "|" + dates[3] + "|" + dates[4]
						+ "|0|" + dates[6]);
				birth_tip
						.setText(getString(R.string.gongle)
								+ " "
								+ dates[1]
								+ getString(R.string.year)
								+ dates[2]
								+ getString(R.string.month1)
								+ dates[3]
								+ getString(R.string.day)
								+ Constant.getShiChen(this,
										Integer.parseInt(dates[4]))
								+ getString(R.string.time));
			}
			break;
		case R.id.nongli_radio:
			if (yearType != 1) {
				yearType = 1;
				gongli_radio.setBackgroundResource(R.drawable.bg_search_normal14);
				nongli_radio.setBackgroundResource(R.drawable.bg_search_normal13);
				gongli_radio.setTextColor(ContextCompat.getColor(Input.this, R.color.Text20));
				nongli_radio.setTextColor(ContextCompat.getColor(Input.this, R.color.white));
				int year = Integer.parseInt(yearNP.getSelectedStr());
				int month = Integer.parseInt(monthNP.getSelectedStr());
				reflashDay(yearType, year, month);
				int day = Integer.parseInt(dayNP.getSelectedStr());
				int hour = hourNP.getSelectedIndex();
				if (!isLeap(yearType, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
					isMonthLeap = false;
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				setOnDate(yearType, leapCheckBox.isChecked(), year, month, day,
						hour);
				// Same rebuild as the solar case, with the lunar type string and the recomputed
				// leap flag.
				String[] dates = birth_tip.getTag().toString().split("\\|");
				birth_tip.setTag(getString(R.string.nongli) + "|" + dates[1]
						+ "|" + dates[2] + "|" + dates[3] + "|" + dates[4]
						+ "|0|" + dates[6]);
				birth_tip
						.setText(getString(R.string.nongli)
								+ " "
								+ dates[1]
								+ getString(R.string.year)
								+ dates[2]
								+ getString(R.string.month1)
								+ dates[3]
								+ getString(R.string.day)
								+ Constant.getShiChen(this,
										Integer.parseInt(dates[4]))
								+ getString(R.string.time));
			}
			break;
		case R.id.input_return:
			onBackPressed();
			break;
		case R.id.input_view:
			// Tapping the surrounding area closes the screen just like the return button.
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds "name|gender|" plus the birth_tip tag and routes it back to the caller.
	 */
	private void Calculation() {
		// 输出birth_tip里的date，即date的tag
		String name = name_input.getText().toString();
		// A blank or whitespace-only name is replaced by the default name string.
		if (name.trim().equals(""))
			name = defaultName;
		String inputInfo = name + "|" + gender + "|"
				+ birth_tip.getTag().toString();
		if (activityIndex != 1)
			returnActivity(inputInfo);
		else
			returnValue(inputInfo);
		// Runs after the return call has already set the result and finished the activity.
		Pub.setApplicationUserString(inputInfo, this);
	}

	/**
	 * Writes and reports the new info only when it differs from what the screen was opened with.
	 */
	protected void returnActivity(String inputInfo) {
		// Identical input skips both the write and setResult, so the caller receives no result
		// data in that case.
		if (inputInfo != null && !inputInfo.equals(userInfo)) {
			UserInformation = getSharedPreferences("userInformation",
					Context.MODE_PRIVATE);
			// commit writes synchronously, so the stored value is in place before the activity
			// finishes.
			UserInformation.edit().putString(USER_INFO, inputInfo).commit();
			intent = getIntent();
			intent.putExtra("change", true);
			input_view.setVisibility(View.GONE);
			// Only type 3 gets RESULT_OK with the info attached; other types get result code 1
			// with just the "change" flag.
			if (activityType == 3) {
				intent.putExtra(USER_INFO, inputInfo);
				setResult(Activity.RESULT_OK, intent);
			} else {
				setResult(1, intent);
			}
		}
		onBackPressed();
	}

	/**
	 * Always returns the info with the "change" flag and never writes SharedPreferences.
	 */
	protected void returnValue(String inputInfo) {
		intent = getIntent();
		intent.putExtra("change", true);
		intent.putExtra(USER_INFO, inputInfo);
		input_view.setVisibility(View.GONE);
		if (activityType == 3) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			setResult(1, intent);
		}
		onBackPressed();
	}

	/**
	 * Lists every year from 1901 up to nowYear; with nowYear 2024 that is 124 entries, and
	 * showYear 1990 gives index 89.
	 */
	private String[] getYearArray(int nowYear, int showYear) {
		String[] ret = new String[nowYear - 1901 + 1];
		yearSelectedIndex = showYear - 1901;
		for (int i = 0; i < ret.length; i++) {
			ret[i] = Integer.toString(1901 + i);
		}
		return ret;
	}

	/**
	 * Solar 1901 offers months 2 to 12 only; every other case offers 1 to 12.
	 */
	private void reflashMonth(int yearType, int year) {
		String[] months;
		if (yearType == 0 && year == 1901) {
			months = resetMonth(2, 12);
		} else {
			months = resetMonth(1, 12);
		}
		monthNP.setNums(months, null);
	}

	/**
	 * Chooses day counts the same way setNumPicker does, swapping the list without touching the
	 * selection.
	 */
	private void reflashDay(int yearType, int year, int month) {
		String days[] = null;
		if (yearType == 1) {
			days = resetDay(1,
					CalendarDealer.getDaysInMonthOfNongLi(year, month));
		} else if (year == 1901 && month == 2) {
			days = resetDay(19, CalendarDealer.getDaysInMonth(year, month));
		} else {
			days = resetDay(1, CalendarDealer.getDaysInMonth(year, month));
		}
		dayNP.setNums(days, null);
	}

	/**
	 * Builds consecutive day labels from minD to maxD inclusive, e.g. (1, 30) gives thirty entries
	 * "1" to "30".
	 */
	private String[] resetDay(int minD, int maxD) {
		String[] ret = new String[maxD - minD + 1];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = Integer.toString(i + minD);
		}
		return ret;
	}

	/**
	 * Same inclusive range builder as resetDay, used for month labels.
	 */
	private String[] resetMonth(int min, int max) {
		String[] ret = new String[max - min + 1];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = Integer.toString(i + min);
		}
		return ret;
	}

	/**
	 * True only for lunar input where CalendarDealer reports a positive leap month equal to the
	 * given month; solar input is always false.
	 */
	private boolean isLeap(int yearType, int year, int month) {

		boolean flag = false;
		if (yearType == 1) {
			int leapMonth = CalendarDealer.getLeapMonth(year);
			if (leapMonth > 0 && leapMonth == month) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Writes the readable summary and the fixed-format tag that Calculation later appends to name
	 * and gender.
	 */
	private void setOnDate(int yearType, boolean isLeap, int year, int month,
						   int day, int hour) {
		String type = "";
		if (yearType == 1) {
			type = "" + getString(R.string.nongli);
		} else {
			type = getString(R.string.gongle);
		}
		String isLeapMon = "";
		if (isLeap)
			isLeapMon = getString(R.string.ok);
		else
			isLeapMon = getString(R.string.cancel);

		birth_tip.setText(type + " " + year + getString(R.string.year) + month
				+ getString(R.string.month1) + day + getString(R.string.day)
				+ CalendarDealer.gethourNames(this, hour)
				+ getString(R.string.time));
		String sMonth = month + "";
		String sDay = day + "";
		String sHour = hour + "";
		// Month, day and hour are padded to two digits and the year is not, so (solar, not leap,
		// 1990, 3, 7, 9) gives "<solar>|1990|03|07|09|0|<cancel>".
		if (month < 10)
			sMonth = "0" + sMonth;
		if (day < 10)
			sDay = "0" + sDay;
		if (hour < 10)
			sHour = "0" + sHour;

		// 设定一个特定的格式化的date
		birth_tip.setTag(type + "|" + year + "|" + sMonth + "|" + sDay + "|"
				+ sHour + "|0|" + isLeapMon);
	}

	/**
	 * Message 0, sent once from onCreate, makes the form visible after the delay.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0)
				input_view.setVisibility(View.VISIBLE);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenInputActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenInputActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		input_view.setVisibility(View.GONE);
		overridePendingTransition(0, R.anim.activity_up_anim);
		finish();
	}

}
