package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

/** 
 * 选择日期对话框
 */
public class ShowCalendarDialog {

	private Context mContext;
 
	public interface ICallback {
		void getTimeStr(UsingBean time);
		void canel();
	}

	private Dialog InputMeagessDialog; 
	private Activity activity;
	private CustomRadioBtn nongLiRb;
	private CustomRadioBtn gongLiRb;  
	private NumPicker yearNP;
	private NumPicker monthNP;
	private NumPicker dayNP;
	private NumPicker hourNP; 
	private RadioButton gongli_radio;
	private RadioButton nongli_radio;
	private CheckBox leapCheckBox;
	private boolean isNeedCallBack;
	String nongli;

	private UsingBean using;
  
	/**
	 * @param activity 
	 * @param textView 需要改变的textview
	 * @param usingBean 可以为null
	 * @param showSex 是否显示性别
	 */
	public void initView(final Activity activity, final TextView textView, UsingBean usingBean, boolean showSex) {
		String[] hourNames;
		final String[] yearNames;
		final String[] monthNames; 
		String[] dayNames;
		int yearFromIndex;
		int monthToIndex;
		int monthFromIndex;
		int dayFromIndex;
		int defaultYear;
		int defaultMonth;
		int defaultDay;
		int defaultHour;
		LinearLayout ll_sex;

		Resources res;
		DisplayMetrics dm;
		Bitmap bit;
		int screenWidth;
		int screenHeight;
		int yearMonthWidth;
		int totalWidth;
		int totalHeight;
		float yearHourWidth;
		float monthDayWidth;
		float maxScaleYOfYMH;
		BitmapFactory.Options options;
		Bitmap dstBitmap;

		String[] timeStrs = activity.getResources().getStringArray(R.array.hehun_dizhis);  //地支表
		using = new UsingBean(activity);
		this.activity = activity;

		ButtonClick clickEvent = new ButtonClick();
		LayoutInflater flater = LayoutInflater.from(activity);
		View mView = flater.inflate(R.layout.dialog_calendar, null);
		InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
		InputMeagessDialog.setContentView(mView);
		InputMeagessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
		InputMeagessDialog.show();
		leapCheckBox = (CheckBox) mView.findViewById(R.id.leap_checkbox);

		TextView submitBtn = (TextView) mView.findViewById(R.id.que_ding_date_btn);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the text is formatted, so a parse failure below
				// still leaves it closed.
				InputMeagessDialog.dismiss();
				if(textView != null) {
					// The first three characters are dropped, and the rest must split on "|" into
					// at least five fields; the fifth must parse as an integer index into the
					// hehun_dizhis array, otherwise parsing or indexing throws.
					String str = UsingBean.combination(activity, using).substring(3);
					System.out.println("选择时的字段: "+ str);
					String strs[] = str.split("[|]");
					StringBuffer sb = new StringBuffer();
					sb.append(strs[0]).append(strs[1]).append(activity.getString(R.string.year))
							.append(strs[2]).append(activity.getString(R.string.month1)).append(strs[3]).append(activity.getString(R.string.day))
							.append(timeStrs[Integer.parseInt(strs[4])]).append(activity.getString(R.string.time));

					textView.setText(sb.toString());
					// The tag keeps the raw "|"-separated string, while the visible text is the
					// formatted year, month, day and time label.
					textView.setTag(str);
				}
				// When this flag is set, the activity must implement ICallback, or the cast throws
				// ClassCastException.
				if(isNeedCallBack) {
					((ICallback) activity).getTimeStr(using);
				}
			}
		});

		//获取时间
		Calendar calendar = Calendar.getInstance();
		int fromYear = 1901;
		int fromMonth = 1;
		int toMonth = 12;
		int fromDay = 1;
		int nowYear = calendar.get(Calendar.YEAR);
		int nowMonth = calendar.get(Calendar.MONTH) + 1;
		int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
		int toYear = nowYear; //当前年
		defaultYear = nowYear;
		defaultMonth = nowMonth;
		defaultDay = nowDay;
		defaultHour = nowHour;

		nongLiRb = (CustomRadioBtn) mView.findViewById(R.id.nongli_radio);
		nongLiRb.setOnBgResId(R.drawable.bg_search_normal13,R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c,0xffffffff,0xffffff);
		gongLiRb = (CustomRadioBtn) mView.findViewById(R.id.gongli_radio);
		gongLiRb.setOnBgResId(R.drawable.bg_search_normal13,R.drawable.bg_search_normal14, 0xffca943c, 0xff0a7c97,0xffffffff,0xffffff);
		gongLiRb.addToggle(nongLiRb);
		nongLiRb.addToggle(gongLiRb);
		gongLiRb.setOnClickListener(clickEvent);
		nongLiRb.setOnClickListener(clickEvent);
		// Gregorian is selected by default; a passed bean below may switch to lunar.
		gongLiRb.turnOn(true);

		ll_sex=(LinearLayout) mView.findViewById(R.id.ll_sex_date);
		if(showSex){
			ll_sex.setVisibility(View.VISIBLE);
		}

		// A null bean keeps today's date and hour as the defaults.
		if (usingBean != null) {
				defaultYear = usingBean.getYear();
				defaultMonth = usingBean.getMonth();
				defaultDay = usingBean.getDay();
				defaultHour = usingBean.getHour(); //接收数据  
			if (usingBean.getCal().equals(mContext.getString(R.string.gongle))) {
				gongLiRb.turnOn(true);
			} else {
				nongLiRb.turnOn(true);
			}
			if (usingBean.isLeap()) {
				leapCheckBox.setVisibility(android.view.View.VISIBLE);
				// The checked-change listener is attached further down, so checking the box here
				// does not call newDateSelected.
				leapCheckBox.setChecked(true);
			}
			if(showSex){
				RadioButton maleRb = (RadioButton) mView.findViewById(R.id.cb_sex_male_date);
				RadioButton femaleRb = (RadioButton) mView.findViewById(R.id.cb_sex_female_date);
				// The sex listeners are attached before the setChecked call below, so the initial
				// selection is also written into using.
				maleRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							if(using==null){
								using = new UsingBean(activity);
							}
							using.setSex(activity.getString(R.string.male1));
						}
					}
				});
				femaleRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							if(using==null){
								using = new UsingBean(activity);
							}
							using.setSex(""+mContext.getString(R.string.Female1));
						}
					}
				});
				if(usingBean.getSex().equals(activity.getString(R.string.male1))){
					maleRb.setChecked(true);
				}else{
					femaleRb.setChecked(true);
				}
			}
		} 

		yearFromIndex = fromYear;
		// The years run from 1901 through the current year inclusive. A toYear of 1910, for
		// example, gives 10 names at indices 0 to 9.
		yearNames = new String[toYear - fromYear + 1];
		for (int i = yearFromIndex; i <= toYear; i++) {
			yearNames[i - yearFromIndex] = Integer.toString(i);
		}
		// The year index is defaultYear - 1901. A saved year before 1901 or after the current year
		// lands outside yearNames.
		int firstYearIndex = defaultYear - fromYear;

		monthFromIndex = fromMonth;
		monthToIndex = toMonth;
		int monthSub = monthToIndex - monthFromIndex;
		monthNames = new String[monthSub + 1];
		// The month names are "1" to "12", so a month's index is month - 1.
		for (int i = 0; i <= monthSub; i++) {
			monthNames[i] = Integer.toString(i + fromMonth);
		}
		int firstMonthIndex = defaultMonth - fromMonth;

		dayFromIndex = fromDay;
		// The day count comes from the lunar month length only when the passed bean is lunar;
		// otherwise the solar month length is used.
		if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
			dayNames = new String[CalendarDealer.getDaysInMonthOfNongLi(defaultYear,defaultMonth) - dayFromIndex + 1];
		} else {
			dayNames = new String[CalendarDealer.getDaysInMonth(defaultYear, defaultMonth) - dayFromIndex + 1];
		}
		for (int i = dayFromIndex; i - dayFromIndex < dayNames.length; i++) {
			dayNames[i - dayFromIndex] = Integer.toString(i);
		}
		// The day index is defaultDay - 1 and must fall below dayNames.length for the default
		// month.
		int firstDayIndex = defaultDay - fromDay;

		String gongzhistr=""+mContext.getString(R.string.time);
		// There are 24 entries, one per hour, so a picker index equals the hour itself. That is
		// why getSelectedIndex() is used as the hour.
		hourNames = new String[24];
		for (int i = 0; i < 24; i++) {
			hourNames[i] = i + CalendarDealer.gethourNames(activity,i) +gongzhistr;
		}
		res = mView.getResources();  //获取资源
		dm = res.getDisplayMetrics();  //获取屏幕尺寸信息
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		options = new BitmapFactory.Options();
		bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, options);
		// The width is about 113/120 of the screen width, so a 1080px screen gives about 1017px.
		totalWidth = (int) (screenWidth * 0.94166666f);
		yearMonthWidth = options.outWidth;
		totalHeight = UnitConverterUtils.dip2px(activity, 120);

		//背景图缩放到选择区域大小
		dstBitmap = Bitmap.createScaledBitmap(bit, totalWidth, totalHeight, false);
		BitmapDrawable bmpDraw = new BitmapDrawable(dstBitmap);
		mView.findViewById(R.id.num_pick_linear).setBackgroundDrawable(bmpDraw);

		//年、时列较宽，月、日列较窄
		yearHourWidth = 0.30530974f * totalWidth;
		monthDayWidth = totalWidth * 0.19247788f;
		// The integer division runs first. For example, 1017 / 14 = 72, and 72 × 0.8636 ≈ 62.18
		// truncates to 62.
		int smallNumText = (int) (totalWidth / 14 * 0.8636364f);
		maxScaleYOfYMH = totalHeight;

		yearNP = (NumPicker) mView.findViewById(R.id.year_pick);
		// Only the outer corners are rounded: left corners on the year column and right corners on
		// the hour column.
		yearNP.setRoundRect(new float[] { 6, 6, 0, 0, 0, 0,  6, 6 });
		yearNP.setNums(yearNames, null);
		yearNP.setTextSize(smallNumText);
		yearNP.setSpecificW(yearHourWidth);
		yearNP.setSpecificH(maxScaleYOfYMH);
		//设置边界线
		yearNP.setLeftBord(0, -1);
		yearNP.setRightBord(0, -1);
		//设置内容的边距
		yearNP.setTotalLeftPadding(0);
		yearNP.setTotalRightPadding(0);
		yearNP.setSelectIndex(firstYearIndex);
		yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(boolean isChange, int index,
                                         String selectedStr) {
				if (isChange) {
					// Months are refreshed before days because the day count depends on both year
					// and month. Month and day are read back from the pickers after each refresh
					// rather than reused.
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;  //阳历 阴历区别
					int year = Integer.parseInt(selectedStr);
					reflashMonth(isNongLi, year);
					int month = Integer.parseInt(monthNP.getSelectedStr());
					reflashDay(isNongLi, year, month);
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					// The leap box is hidden and unchecked when the chosen month has no leap form,
					// so newDateSelected then receives false.
					if(!isLeap(isNongLi, year, month)){
						leapCheckBox.setVisibility(android.view.View.INVISIBLE);
						leapCheckBox.setChecked(false);
					}
					else {
						leapCheckBox.setVisibility(android.view.View.VISIBLE);
					}
					newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
				}
			}
		});

		monthNP = (NumPicker) mView.findViewById(R.id.month_pick);
		monthNP.setNums(monthNames,null);
		monthNP.setTextSize(smallNumText);
		monthNP.setSpecificW(monthDayWidth);
		monthNP.setSpecificH(maxScaleYOfYMH);
		//设置边界线
		monthNP.setLeftBord(0, -1);
		monthNP.setRightBord(0, -1);
		//设置内容的边距
		monthNP.setTotalLeftPadding(0);
		monthNP.setTotalRightPadding(0);
		monthNP.setSelectIndex(firstMonthIndex);
		monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(boolean isChange, int index,
                                         String selectedStr) {
				if (isChange) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(selectedStr);
					reflashDay(isNongLi, year, month);
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					if(!isLeap(isNongLi, year, month)){
						leapCheckBox.setVisibility(android.view.View.INVISIBLE);
						leapCheckBox.setChecked(false);
					}
					else {
						leapCheckBox.setVisibility(android.view.View.VISIBLE);

					}
					newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
				}
			}
		});

		dayNP = (NumPicker) mView.findViewById(R.id.day_pick);
		dayNP.setNums(dayNames,null);
		dayNP.setTextSize(smallNumText);
		dayNP.setSpecificW(monthDayWidth);
		dayNP.setSpecificH(maxScaleYOfYMH);
		//设置边界线
		dayNP.setLeftBord(0, -1);
		dayNP.setRightBord(0, -1);
		//设置内容的边距
		dayNP.setTotalLeftPadding(0);
		dayNP.setTotalRightPadding(0);
		dayNP.setSelectIndex(firstDayIndex);
		dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(boolean isChange, int index,
                                         String selectedStr) {
				if (isChange) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					if(!isLeap(isNongLi, year, month)){
						leapCheckBox.setVisibility(android.view.View.INVISIBLE);
						leapCheckBox.setChecked(false);
					}
					else {
						leapCheckBox.setVisibility(android.view.View.VISIBLE);
					}
					newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
				}
			}
		});
		hourNP = (NumPicker) mView.findViewById(R.id.hour_pick);
		hourNP.setRoundRect(new float[] { 0,0 , 6, 6,  6, 6 ,0 ,0});
		hourNP.setNums(hourNames, null);
		hourNP.setTextSize(smallNumText);
		hourNP.setSpecificW(yearHourWidth);
		hourNP.setSpecificH(maxScaleYOfYMH);
		//设置边界线
		hourNP.setLeftBord(0, -1);
		hourNP.setRightBord(0, -1);
		//设置内容的边距
		hourNP.setTotalLeftPadding(0);
		hourNP.setTotalRightPadding(0);
		hourNP.setSelectIndex(defaultHour);
		hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(boolean isChange, int index, String selectedStr) {
				if (isChange) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = index;
					if(!isLeap(isNongLi, year, month)){
						leapCheckBox.setVisibility(android.view.View.INVISIBLE);
						leapCheckBox.setChecked(false);
					}
					else {
						leapCheckBox.setVisibility(android.view.View.VISIBLE);
					}
					newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, hour);
				}

			}
		});

		leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The listener acts only while the box is visible. The picker listeners hide the
				// box before unchecking it, so that programmatic uncheck does not trigger a second
				// newDateSelected.
				if (leapCheckBox.getVisibility() == android.view.View.VISIBLE) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
					int year = Integer.parseInt(yearNP.getSelectedStr());
					int month = Integer.parseInt(monthNP.getSelectedStr());
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					newDateSelected(isNongLi, isChecked, year, month, day, hour);
				}
			}
		});

		// This pushes the initial selection once. It is treated as lunar only when a bean is given
		// and marked lunar, and as leap only if that bean says so.
		newDateSelected(usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli)),
				usingBean != null ? usingBean.isLeap() : false, defaultYear, defaultMonth, defaultDay, defaultHour);
 
	}
 
}
