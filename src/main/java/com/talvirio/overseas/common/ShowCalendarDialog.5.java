package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.CustomRadioBtn;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

public class ShowCalendarDialog {
	private NumPicker yearNP, monthNP, dayNP, hourNP;
	private CheckBox leapCheckBox;
	private Dialog InputMeagessDialog;
	private boolean isNoNongLi;
	private CustomRadioBtn nongLiRb, gongLiRb;
	private RadioButton gongli_radio, nongli_radio;
	private Context mContext;
	private UsingBean using;
	private Activity activity;

	public void initView(final Activity activity, final TextView ed_date,
			UsingBean u, boolean isSex, final int mark) {
		final String dizhis[] = activity.getResources().getStringArray(
				R.array.hehun_dizhis);
		using = new UsingBean(activity);
		this.activity = activity;
		ButtonClick bc = new ButtonClick();
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar,
				null);

		// The dialog spans the full width, wraps its content height and sits at the bottom of the
		// screen.
		InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
		InputMeagessDialog.setContentView(v);
		InputMeagessDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {

			}
		});

		InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
		InputMeagessDialog.show();
		leapCheckBox = (CheckBox) v.findViewById(R.id.leap_checkbox);
		TextView tv_date_confirm = (TextView) v
				.findViewById(R.id.que_ding_date_btn);
		tv_date_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog closes first. With a null ed_date, confirming only dismisses it.
				InputMeagessDialog.dismiss();
				if (ed_date != null) {
					// The tag is split on "|" and must have at least five fields. The fifth is an
					// index into dizhis. A nonzero mark also puts the first field in front of the
					// year.
					String tag = UsingBean.combination(mContext, using)
							.substring(3);
					String[] s = tag.split("[|]");
					StringBuffer sb = new StringBuffer();
					if (mark != 0) {
						sb.append(s[0] + s[1]
								+ mContext.getString(R.string.year) + s[2]
								+ mContext.getString(R.string.month1) + s[3]
								+ mContext.getString(R.string.day)
								+ dizhis[Integer.parseInt(s[4])]
								+ mContext.getString(R.string.time));
					} else {
						sb.append(s[1] + mContext.getString(R.string.year)
								+ s[2] + mContext.getString(R.string.month1)
								+ s[3] + mContext.getString(R.string.day)
								+ dizhis[Integer.parseInt(s[4])]
								+ mContext.getString(R.string.time));
					}
					ed_date.setText(sb.toString());
					ed_date.setTag(tag);
				}
			}
		});

		Calendar c = Calendar.getInstance();
		int cur_year = c.get(Calendar.YEAR); // 获得当前年份
		int cur_month = c.get(Calendar.MONTH) + 1; // 获得当前月份(首月为0)
		int cur_day = c.get(Calendar.DAY_OF_MONTH);
		int cur_hour = c.get(Calendar.HOUR_OF_DAY); // 时(用24小时制表示)
		nongLiRb = (CustomRadioBtn) v.findViewById(R.id.nongli_radio);
		nongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
				R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c,
				0xffffffff, 0xffffffff);
		gongLiRb = (CustomRadioBtn) v.findViewById(R.id.gongli_radio);
		gongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
				R.drawable.bg_search_normal14, 0xff0a7c97, 0xff0a7c97,
				0xffffffff, 0x00ffffff);
		// Each radio registers the other, so turning one on can switch its partner. Gregorian is
		// on by default.
		gongLiRb.addToggle(nongLiRb);
		nongLiRb.addToggle(gongLiRb);
		gongLiRb.setOnClickListener(bc);
		nongLiRb.setOnClickListener(bc);
		gongLiRb.turnOn(true);
		LinearLayout ll_sex_date = (LinearLayout) v
				.findViewById(R.id.ll_sex_date);
		if (isSex) {
			ll_sex_date.setVisibility(View.VISIBLE);
		}
		// The year list always ends at the current year; only the selection follows the bean
		int sel_year = cur_year;
		// Without a bean, the year, month, day and hour stay at the current time.
		if (u != null) {
			sel_year = u.getYear();
			cur_month = u.getMonth();
			cur_day = u.getDay();
			cur_hour = u.getHour();
			// Any calendar value other than gongle switches to the lunar calendar.
			if (u.getCal().equals(mContext.getString(R.string.gongle))) {
				gongLiRb.turnOn(true);
				this.isNoNongLi = false;
			} else {
				nongLiRb.turnOn(true);
			}
			// The leap box is shown and checked only when the bean is leap. Otherwise it keeps its
			// layout default.
			if (u.isLeap()) {
				leapCheckBox.setVisibility(View.VISIBLE);
				leapCheckBox.setChecked(true);
			}
			if (isSex) {
				RadioButton male = (RadioButton) v
						.findViewById(R.id.cb_sex_male_date);
				RadioButton female = (RadioButton) v
						.findViewById(R.id.cb_sex_female_date);
				// Listeners are attached before the initial setChecked below, so checking the
				// saved sex also writes it into using.
				male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (using == null)
								using = new UsingBean(activity);
							using.setSex(mContext.getString(R.string.male1));
						}
					}
				});
				female
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									if (using == null)
										using = new UsingBean(activity);
									using
											.setSex(mContext
													.getString(R.string.Female1));
								}
							}
						});
				// Any sex value other than male1 selects female.
				if (u.getSex().equals(activity.getString(R.string.male1))) {
					male.setChecked(true);
				} else {
					female.setChecked(true);
				}
			}
		}
		// One entry per year from 1901 through the current year, so the list never offers a future
		// year; in 2024 that is 124 entries. curI is 0-based, so selecting 1901 gives index 0.
		int year_range = cur_year - 1901 + 1;
		String[] year = new String[year_range];
		int curI = sel_year - 1901;
		for (int i = 0; i < year_range; ++i) {
			year[i] = Integer.toString(1901 + i);
		}

		String[] month = new String[12];
		int curJ = cur_month - 1;
		for (int i = 0; i < 12; ++i) {
			month[i] = Integer.toString(i + 1);
		}

		String[] day;
		if (u != null) {
			if (u.getCal().equals(mContext.getString(R.string.gongle))) {
				// In Gregorian mode only, February 1901 lists days starting at 19 instead of 1.
				if (sel_year == 1901 && cur_month == 2) {
					day = resetDay(19, CalendarDealer
							.getDaysInMonth(sel_year, cur_month));
				} else {
					day = resetDay(1, CalendarDealer.getDaysInMonth(sel_year,
							cur_month));
				}
			} else {
				day = resetDay(1, CalendarDealer.getDaysInMonthOfNongLi(
						sel_year, cur_month));
			}
		} else {
			if (sel_year == 1901 && cur_month == 2) {
				day = resetDay(19, CalendarDealer.getDaysInMonth(sel_year,
						cur_month));
			} else {
				day = resetDay(1, CalendarDealer.getDaysInMonth(sel_year,
						cur_month));
			}
		}
		// Turns the 1-based day into an index into the day list.
		int curK = cur_day - 1;
		if (curK > day.length) {
			curK = day.length - 1;
		}

		String time = mContext.getString(R.string.time);
		String[] hour = new String[24];
		for (int i = 0; i < 24; ++i) {
			hour[i] = i + CalendarDealer.gethourNames(activity, i) + time;
		}

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;
		// All pickers share a fixed height of 140 dp in pixels.
		int h = UnitConverterUtils.dip2px(activity, 140);

		// The ratios add up to 1.0, so the four pickers together span the screen width. At 1080 px
		// the widths are 324, 216, 216 and 324.
		float y_year_ratio = (float) 0.30;
		float y_month_ratio = (float) 0.20;
		float y_day_ratio = (float) 0.20;
		float y_hour_ratio = (float) 0.30;

		float specificW_year = (float) (y_year_ratio * w);
		float specificW_month = (float) (y_month_ratio * w);
		float specificW_day = (float) (y_day_ratio * w);
		float specificW_hour = (float) (y_hour_ratio * w);

		float textSize = UnitConverterUtils.dip2px(activity, 18);

		yearNP = (NumPicker) v.findViewById(R.id.year_pick);
		yearNP.setRoundRect(new float[] { 6, 6, 0, 0, 0, 0, 6, 6 });
		yearNP.setNums(year, null);
		yearNP.setTextSize(textSize);
		yearNP.setSpecificW(specificW_year);
		yearNP.setSpecificH(h);
		yearNP.setLeftBord(0, -1);
		yearNP.setRightBord(0, -1);
		yearNP.setTotalLeftPadding(0);
		yearNP.setTotalRightPadding(0);
		yearNP.setSelectIndex(curI);
		yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			public void onSelectedChange(boolean changed, int index, String tag) {
				if (changed) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(tag);

					// Order matters here: months are refreshed first, then the selected month is
					// read, then days are refreshed. The day count depends on both the year and
					// the month.
					reflashMonth(isNongli, nYear);

					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());

					reflashDay(isNongli, nYear, nMonth);
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					int nTime = hourNP.getSelectedIndex();

					// The leap box is unchecked whenever the chosen month has no leap form. A
					// stale check from the previous month is never passed to newDateSelected.
					if (!isLeap(isNongli, nYear, nMonth)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}

					newDateSelected(isNongli, leapCheckBox.isChecked(), nYear,
							nMonth, nDay, nTime);
				}
			}

		});

		monthNP = (NumPicker) v.findViewById(R.id.month_pick);
		monthNP.setNums(month, null);
		monthNP.setTextSize(textSize);
		monthNP.setSpecificW(specificW_month);
		monthNP.setSpecificH(h);
		monthNP.setLeftBord(0, -1);
		monthNP.setRightBord(0, -1);
		monthNP.setTotalLeftPadding(0);
		monthNP.setTotalRightPadding(0);
		monthNP.setSelectIndex(curJ);
		monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			public void onSelectedChange(boolean changed, int index, String tag) {
				if (changed) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(yearNP.getSelectedStr());
					int nMonth = Integer.parseInt(tag);

					reflashDay(isNongli, nYear, nMonth);
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					int nTime = hourNP.getSelectedIndex();

					if (!isLeap(isNongli, nYear, nMonth)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}

					newDateSelected(isNongli, leapCheckBox.isChecked(), nYear,
							nMonth, nDay, nTime);
				}
			}

		});

		dayNP = (NumPicker) v.findViewById(R.id.day_pick);
		dayNP.setNums(day, null);
		dayNP.setTextSize(textSize);
		dayNP.setSpecificW(specificW_day);
		dayNP.setSpecificH(h);
		dayNP.setLeftBord(0, -1);
		dayNP.setRightBord(0, -1);
		dayNP.setTotalLeftPadding(0);
		dayNP.setTotalRightPadding(0);
		dayNP.setSelectIndex(curK);
		dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			public void onSelectedChange(boolean changed, int index, String tag) {
				if (changed) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(yearNP.getSelectedStr());
					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					int nTime = hourNP.getSelectedIndex();

					if (!isLeap(isNongli, nYear, nMonth)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}

					newDateSelected(isNongli, leapCheckBox.isChecked(), nYear,
							nMonth, nDay, nTime);
				}
			}

		});

		hourNP = (NumPicker) v.findViewById(R.id.hour_pick);
		hourNP.setRoundRect(new float[] { 0, 0, 6, 6, 6, 6, 0, 0 });
		hourNP.setNums(hour, null);
		hourNP.setTextSize(textSize);
		hourNP.setSpecificW(specificW_hour);
		hourNP.setSpecificH(h);
		hourNP.setLeftBord(0, -1);
		hourNP.setRightBord(0, -1);
		hourNP.setTotalLeftPadding(0);
		hourNP.setTotalRightPadding(0);
		hourNP.setSelectIndex(cur_hour);
		// Hour labels carry a name and suffix, such as "0" + name + time, so they cannot be
		// parsed. This listener and the others use the index as the hour value.
		hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			public void onSelectedChange(boolean changed, int index, String tag) {
				if (changed) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(yearNP.getSelectedStr());
					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					int nTime = index;

					if (!isLeap(isNongli, nYear, nMonth)) {
						leapCheckBox.setVisibility(View.INVISIBLE);
						leapCheckBox.setChecked(false);
					} else {
						leapCheckBox.setVisibility(View.VISIBLE);
					}

					newDateSelected(isNongli, leapCheckBox.isChecked(), nYear,
							nMonth, nDay, nTime);
				}
			}

		});

		leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The picker listeners hide the box before unchecking it. The visibility check
				// then stops that forced uncheck from reporting a second date.
				if (leapCheckBox.getVisibility() == View.VISIBLE) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(yearNP.getSelectedStr());
					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					int nTime = hourNP.getSelectedIndex();

					newDateSelected(isNongli, isChecked, nYear, nMonth, nDay,
							nTime);
				}
			}
		});

		// Reports the starting selection once, with the lunar and leap flags both false.
		newDateSelected(false, false, sel_year, cur_month, cur_day, cur_hour);
	}
}
