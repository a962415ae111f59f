package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.talvirio.overseas.widgets.MyNumPickerView;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

public class ShowCalendarDialog {

	private CustomRadioBtn gongLiRb, nongLiRb;
	private CheckBox leapCheckBox;
	private NumPicker yearNP, monthNP, dayNP, hourNP;

	private boolean isNoNongLi;

	private Context mContext;

	private Activity activity;
	private Dialog InputMeagessDialog;
	private RadioButton nongli_radio;
	private RadioButton gongli_radio;
	private UsingBean using; // 返回值

	String nongli;

	public void initView(final Activity activity, TextView reminTxt, UsingBean usingBean, boolean isShowSex,
						 final MyNumPickerView.MyNumPickerInterface numPickerInterface, final int type) {
		final String[] dizhis = activity.getResources().getStringArray(R.array.hehun_dizhis);
		this.using = new UsingBean(activity);
		this.activity = activity;
		final TextView text = reminTxt;
		ButtonClick btnClick = new ButtonClick();

		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
		// 将布局设置给Dialog
		InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);

		InputMeagessDialog.setContentView(view);

		InputMeagessDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Cancelling reports nothing. Only the confirm button updates text and the callback.
		InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);

		InputMeagessDialog.show();

		leapCheckBox = (CheckBox) view.findViewById(R.id.leap_checkbox);

		// 确定日期选择
		((TextView) view.findViewById(R.id.que_ding_date_btn)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog closes even when text is null. In that case no label is set and the
				// callback is not called.
				InputMeagessDialog.dismiss();
				if (text != null) {
					String returnStr = UsingBean.combination(mContext, using);
					// The first three characters of the combined string are dropped. What remains
					// must hold at least five "|"-separated fields, and the fifth must parse as an
					// index into dizhis.
					returnStr = returnStr.substring(3);
					System.out.println("选择时的字段: " + returnStr);
					String[] dates = returnStr.split("[|]");
					StringBuffer sBuffer = new StringBuffer();
					sBuffer.append(
							dates[0] + dates[1] + mContext.getString(R.string.year) + dates[2] + mContext.getString(R.string.month1) + dates[3] + mContext.getString(R.string.day) + dizhis[Integer.parseInt(dates[4])] + mContext.getString(R.string.time));
					text.setText(sBuffer.toString());
					// The tag keeps the raw "|"-separated fields, so the chosen date can be read
					// back without parsing the display label.
					text.setTag(returnStr);
					numPickerInterface.determineButton(0, type, sBuffer.toString());
				}
			}
		});
		// Without a usingBean the pickers start at the current date and hour.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		nongLiRb = (CustomRadioBtn) view.findViewById(R.id.nongli_radio);
		nongLiRb.setOnBgResId(R.drawable.bg_search_normal13, R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c,
				0xffffffff, 0xffffffff);
		gongLiRb = (CustomRadioBtn) view.findViewById(R.id.gongli_radio);
		gongLiRb.setOnBgResId(R.drawable.bg_search_normal13, R.drawable.bg_search_normal14, 0xff0a7c97, 0xff0a7c97,
				0xffffffff, 0xffffff);
		gongLiRb.addToggle(nongLiRb);
		nongLiRb.addToggle(gongLiRb);
		gongLiRb.setOnClickListener(btnClick);
		nongLiRb.setOnClickListener(btnClick);
		gongLiRb.turnOn(true);
		LinearLayout ll_sex_date = (LinearLayout) view.findViewById(R.id.ll_sex_date);
		if (isShowSex) {
			ll_sex_date.setVisibility(View.VISIBLE);
		}
		if (usingBean != null) {

			year = usingBean.getYear();
			month = usingBean.getMonth();
			day = usingBean.getDay();
			hour = usingBean.getHour();
			// Any calendar value other than the gongle string selects nongli.
			if (usingBean.getCal().equals(mContext.getString(R.string.gongle))) {
				isNoNongLi = false;
				gongLiRb.turnOn(true);
			} else {
				isNoNongLi = true;
				nongLiRb.turnOn(true);
			}

			if (usingBean.isLeap()) {
				leapCheckBox.setVisibility(View.VISIBLE);
				leapCheckBox.setChecked(true);
			}
			if (isShowSex) {
				RadioButton cb_male = (RadioButton) view.findViewById(R.id.cb_sex_male_date);
				final RadioButton cb_femal = (RadioButton) view.findViewById(R.id.cb_sex_female_date);
				cb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b) {
							if (ShowCalendarDialog.this.using == null) {
								ShowCalendarDialog.this.using = new UsingBean(activity);
							}
							ShowCalendarDialog.this.using.setSex(activity.getString(R.string.male1));
						}
					}
				});
				cb_femal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b) {
							if (ShowCalendarDialog.this.using == null) {
								ShowCalendarDialog.this.using = new UsingBean(activity);
							}
							ShowCalendarDialog.this.using.setSex(mContext.getString(R.string.Female1));
						}
					}
				});
				// Any stored sex other than male1 checks the female button.
				if (usingBean.getSex().equals(activity.getString(R.string.male1))) {
					cb_male.setChecked(true);
				} else {
					cb_femal.setChecked(true);
				}

			}

		}

		// the year list always runs up to the current year
		int minYear = 1901, maxYear = calendar.get(Calendar.YEAR);
		String[] yearStrs = new String[maxYear - minYear + 1];
		int yearIn = year - minYear;
		for (int i = 0; i < yearStrs.length; i++) {
			yearStrs[i] = Integer.toString(minYear + i);
		}

		String[] monthStrs = new String[12];
		int monthIn = month - 1;
		for (int i = 0; i < 12; i++) {
			monthStrs[i] = Integer.toString(i + 1);
		}

		int daySize;
		// The day count follows nongli only when usingBean says so. With no usingBean it uses the
		// gregorian month length.
		if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli)))
			daySize = CalendarDealer.getDaysInMonthOfNongLi(year, month);
		else
			daySize = CalendarDealer.getDaysInMonth(year, month);
		String[] dayStrs = new String[daySize - 1 + 1];
		// The starting day must not exceed daySize, or dayIn falls outside dayStrs.
		int dayIn = day - 1;
		for (int i = 0; i < dayStrs.length; i++) {
			dayStrs[i] = Integer.toString(i + 1);
		}
		String scriptStr = mContext.getString(R.string.time);
		String[] hourStrs = new String[24];
		for (int i = 0; i < 24; i++) {
			// Labels carry text after the number, so listeners use the picker index, not the
			// label, as the hour (0..23).
			hourStrs[i] = i + CalendarDealer.gethourNames(activity, i) + scriptStr;
		}

		Resources resources = view.getResources();
		DisplayMetrics d = resources.getDisplayMetrics();
		int dialogW = d.widthPixels;
		int dialogH = d.heightPixels;


		BitmapFactory.Options optionsOfTotal = new BitmapFactory.Options();
		Bitmap picBm = BitmapFactory.decodeResource(resources, R.drawable.date_pick_total_bg, optionsOfTotal);
		// The picker strip is 94.17% of the screen width, so a 1080 px screen gives 1016 px after
		// truncation.
		int total_w = (int) (dialogW * 0.94166666f);
		int raw_total_w = optionsOfTotal.outWidth;
		int total_h = UnitConverterUtils.dip2px(activity, 120);
		Bitmap scaledPicBm = Bitmap.createScaledBitmap(picBm, total_w, total_h, false);
		View ll_out = view.findViewById(R.id.num_pick_linear);
		BitmapDrawable bg = new BitmapDrawable(scaledPicBm);
		ll_out.setBackgroundDrawable(bg);

		// Year and hour columns get 30.53% each and month and day 19.25% each. Together they cover
		// 99.56% of total_w.
		float year_pick_w = total_w * 0.30530974f;
		float pick_w = total_w * 0.19247788f;

		int pick_h = (int) (total_h);
		// total_w / 14 is integer division before scaling, so 1016 gives 72, then 62 after
		// scaling.
		int fontSize = (int) (total_w / 14 * 0.8636364f);

		yearNP = (NumPicker) view.findViewById(R.id.year_pick);
		yearNP.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});
		yearNP.setNums(yearStrs, null);
		yearNP.setTextSize(fontSize);
		yearNP.setSpecificW(year_pick_w);
		yearNP.setSpecificH(pick_h);
		yearNP.setLeftBord(0, Color.WHITE);
		yearNP.setRightBord(0, Color.WHITE);
		yearNP.setTotalLeftPadding(0);
		yearNP.setTotalRightPadding(0);
		yearNP.setSelectIndex(yearIn);
		yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean changed, int index, String result) {
				if (!changed)
					return;
				boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
				int year = Integer.parseInt(result);
				// The month list is refreshed before the month is read, and the day list before
				// the day, because both depend on the year. Reading in another order can return a
				// value from the old list.
				reflashMonth(isNongLi, year);
				int month = Integer.parseInt(monthNP.getSelectedStr());
				reflashDay(isNongLi, year, month);
				int day = Integer.parseInt(dayNP.getSelectedStr());
				int hour = hourNP.getSelectedIndex();
				// Setting the box invisible before unchecking it matters. The leap listener
				// ignores changes while the box is hidden, so unchecking here does not send a
				// second update.
				if (!isLeap(isNongLi, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
			}
		});

		monthNP = (NumPicker) view.findViewById(R.id.month_pick);
		monthNP.setNums(monthStrs, null);
		monthNP.setTextSize(fontSize);
		monthNP.setSpecificW(pick_w);
		monthNP.setSpecificH(pick_h);
		monthNP.setLeftBord(0, Color.WHITE);
		monthNP.setRightBord(0, Color.WHITE);
		monthNP.setTotalLeftPadding(0);
		monthNP.setTotalRightPadding(0);
		monthNP.setSelectIndex(monthIn);
		monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean changed, int index, String result) {
				if (!changed)
					return;
				boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
				int year = Integer.parseInt(yearNP.getSelectedStr());
				int month = Integer.parseInt(result);
				// A new month can change the day count, so the day is read only after reflashDay.
				reflashDay(isNongLi, year, month);
				int day = Integer.parseInt(dayNP.getSelectedStr());
				int hour = hourNP.getSelectedIndex();
				if (!isLeap(isNongLi, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
			}
		});

		dayNP = (NumPicker) view.findViewById(R.id.day_pick);
		dayNP.setNums(dayStrs, null);
		dayNP.setTextSize(fontSize);
		dayNP.setSpecificW(pick_w);
		dayNP.setSpecificH(pick_h);
		dayNP.setLeftBord(0, Color.WHITE);
		dayNP.setRightBord(0, Color.WHITE);
		dayNP.setTotalLeftPadding(0);
		dayNP.setTotalRightPadding(0);
		dayNP.setSelectIndex(dayIn);
		// Changing only the day leaves the month and day lists as they are, so nothing is
		// refreshed here.
		dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean changed, int index, String result) {
				if (!changed)
					return;
				boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
				int year = Integer.parseInt(yearNP.getSelectedStr());
				int month = Integer.parseInt(monthNP.getSelectedStr());
				int day = Integer.parseInt(dayNP.getSelectedStr());
				int hour = hourNP.getSelectedIndex();
				if (!isLeap(isNongLi, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
			}
		});

		hourNP = (NumPicker) view.findViewById(R.id.hour_pick);
		hourNP.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
		hourNP.setNums(hourStrs, null);
		hourNP.setTextSize(fontSize);
		hourNP.setSpecificW(year_pick_w);
		hourNP.setSpecificH(pick_h);
		hourNP.setLeftBord(0, Color.WHITE);
		hourNP.setRightBord(0, Color.WHITE);
		hourNP.setTotalLeftPadding(0);
		hourNP.setTotalRightPadding(0);
		hourNP.setSelectIndex(hour);
		hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			@Override
			public void onSelectedChange(boolean changed, int index, String result) {
				if (!changed)
					return;
				boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
				int year = Integer.parseInt(yearNP.getSelectedStr());
				int month = Integer.parseInt(monthNP.getSelectedStr());
				int day = Integer.parseInt(dayNP.getSelectedStr());
				if (!isLeap(isNongLi, year, month)) {
					leapCheckBox.setVisibility(View.INVISIBLE);
					leapCheckBox.setChecked(false);
				} else {
					leapCheckBox.setVisibility(View.VISIBLE);
				}
				// The index is used as the hour because the result string holds the labelled text.
				newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, index);
			}
		});

		leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only user toggles on a visible box send an update. Programmatic unchecking while
				// the box is hidden is skipped.
				if (leapCheckBox.getVisibility() == View.VISIBLE) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					newDateSelected(isNongLi, isChecked, year, month, day, hour);
				}
			}
		});

		// The initial report passes false for both nongli and leap, whatever usingBean selected.
		// monthIn + 1 equals month.
		newDateSelected(false, false, year, monthIn + 1, day, hour);

	}
}
