/*
 * Builds date pickers in dialogs or popup windows and keeps the chosen calendar type, leap flag,
 * year, month, day and hour in the shared UsingBean field using. On confirm it formats that bean
 * into a TextView, a callback or a Handler message. Each init method inflates a layout and stores
 * its NumPicker columns, leap check box and calendar controls in fields. It then attaches
 * listeners that re-read every column on each change and pass the result to a newDateSelected
 * overload. Because every init overwrites these fields, one instance should drive one open picker
 * at a time. getTime is a separate path built on WheelView columns, the birthTimes array and two
 * drag flags.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.ArrayWheelAdapter;
import com.talvirio.overseas.adapter.NumericWheelAdapter;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.widgets.CustomRadioBtn;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import com.talvirio.overseas.utils.UnitConverterUtils;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import com.talvirio.overseas.widgets.MyNumPickerView;
import androidx.core.content.ContextCompat;
import com.talvirio.overseas.utils.ViewUtls;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;

public class ShowCalendarDialog {

	/**
	 * Lunar flag used only by initViewByCharacter. Its listeners read this field instead of asking
	 * getCalendarChecked. It is set from the bean's label and by the radio group listener, and it
	 * keeps its value between calls on the same instance.
	 */
	private boolean isnongli=false;


	Lunar mLunar ;

	/**
	 * Snapshot of getTime's wheels. mMonthOfYear stays zero-based. mHourOfDay holds the raw wheel
	 * index after setup but index plus one after a drag finishes, and the convert button
	 * reconciles the two forms.
	 */
	private int mYear;
	private int mMonthOfYear;
	private int mDayOfMonth;
	private int mHourOfDay;

	/**
	 * Shared by the popup-based init methods. Each confirm and root-touch listener dismisses it
	 * and then sets the field to null, so the null check in the touch listener treats a cleared
	 * field as already closed.
	 */
	PopupWindow popupWindow;
	/**
	 * Dialog opened by the Dialog-based init methods and dismissed by their confirm listeners.
	 * getTime declares a local with the same name, so this field is left untouched there.
	 */
	private Dialog InputMeagessDialog;

	private boolean isNoNongLi;

	/**
	 * Activity from the latest init. newDateSelected falls back to it to create a UsingBean when
	 * using is null; the listeners that cast to ICallback use their own captured parameter
	 * instead.
	 */
	private Activity activity;
	/**
	 * Holds the current selection. Each init replaces it with a fresh UsingBean, so earlier
	 * choices are dropped. Column listeners update it through newDateSelected, sex buttons through
	 * setSex, and confirm listeners read it back through UsingBean.combination.
	 */
	private UsingBean using;
	/**
	 * Calendar toggle buttons of the dialog_calendar layout. getCalendarChecked and ButtonClick
	 * read whichever pair the latest init assigned.
	 */
	private CustomRadioBtn nongLiRb;
	private CustomRadioBtn gongLiRb;
	/**
	 * Leap-month box. Listeners hide and uncheck it whenever isLeap reports the selected month as
	 * not leap, and show it otherwise. Its own listener reports only while it is visible.
	 */
	private CheckBox leapCheckBox;

	/**
	 * Columns of the picker opened last. reflashMonth, reflashDay, ButtonClick and every listener
	 * read their selected strings or indexes, so they must be assigned before any of those run.
	 */
	private NumPicker yearNP;
	private NumPicker monthNP;
	private NumPicker dayNP;
	private NumPicker hourNP;

	String gongli;
	String nongli;
	String sexStr;

	/**
	 * Set by getTime's scroll listener when the date-type wheel is on item 1. It holds the year,
	 * month, day and hour joined by the nian, yue and ri separators.
	 */
	String nongliDate;
	private RadioGroup gongli_group;
	private RadioButton nongli_radio;
	private RadioButton gongli_radio;

	/**
	 * Each separator is a single '|', which makes nongliDate a '|'-separated list of four numbers.
	 */
	String nian="|";
	String yue="|";
	String ri="|";

	/**
	 * Filled by getTime's scroll listener. Index 0 is a label, starting as the gongle string when
	 * a constructor had a context; indexes 1 to 4 hold year, one-based month, day and hour as
	 * strings.
	 */
	String [] birthTimes ={"","","","",""};

	/**
	 * Used for string lookups in listeners and helpers. The one-argument constructor accepts null,
	 * but any later getString on a null mContext throws NullPointerException.
	 */
	private Context mContext;

	/** Whether a record's calendar label is solar: 公歷, 公历 or 公曆, as records written by either spelling hold. */
	static boolean isSolar(String cal) {
		// String.matches needs the whole label to match, so a label with extra characters or
		// spaces counts as lunar everywhere isSolar decides. A null label throws
		// NullPointerException.
		return cal.matches("公[歷历曆]");
	}

	/**
	 * A null context is accepted here; birthTimes[0] then stays the empty string it was created
	 * with.
	 */
	public ShowCalendarDialog(Context context){
		this.mContext=context;
		if(context !=null){
			birthTimes[0] =context.getString(R.string.gongle);
		}
	}

	/**
	 * Unlike the one-argument constructor, this one needs a non-null context. When isNeedCallBack
	 * is true, the confirm buttons of the four-argument initView, the CalendarCallBack initView
	 * and initView2 also cast their activity to ICallback and call getTimeStr, so the activity
	 * must implement it or the cast throws ClassCastException.
	 */
	public ShowCalendarDialog(Context context,boolean isNeedCallBack){
		this.isNeedCallBack=isNeedCallBack;
		this.mContext=context;
		birthTimes[0] =context.getString(R.string.gongle);
	}

	/**
	 * Wheel columns used only by getTime and the listeners it creates.
	 */
	WheelView dateTypeWheel;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	/**
	 * Opens a wheel-based date dialog prefilled with the current date and hour and reports only
	 * cancellation to listener. With type 1 it adds the optional sex row, fills the date-type
	 * wheel and enables the convert button. After each drag ends, the scroll listener keeps the
	 * day wheel's range in step with month, year and date type and refreshes the mYear fields and
	 * birthTimes.
	 */
	public void getTime(final Context c, final int wheelLayoutType, final ICallback listener,final boolean isSex)
	{
		LayoutInflater inflater = LayoutInflater.from(c);
		// every type shows the same wheels; only type 1 wires the sex choice and the date-type wheel
		View contentView = inflater.inflate(R.layout.date_layout, null);
		// isSex only makes the row visible; when it is false the row keeps whatever visibility the
		// layout gives it.
		if(wheelLayoutType==1){
			LinearLayout ll_sex = (LinearLayout) contentView.findViewById(R.id.ll_sex_date);
			if(isSex){
				ll_sex.setVisibility(View.VISIBLE);
			}

			RadioButton cb_female = (RadioButton) contentView.findViewById(R.id.cb_sex_male_date);
			RadioButton cb_male = (RadioButton) contentView.findViewById(R.id.cb_sex_female_date);

			cb_female.setChecked(true);

			cb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						sexStr = c.getString(R.string.male1);
					}
				}
			});

			cb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						sexStr = c.getString(R.string.male1);
					}
				}
			});
		}

		// This local shadows the InputMeagessDialog field, so the convert button dismisses this
		// dialog while the field still points at whatever an initView call opened.
		final Dialog InputMeagessDialog = new Dialog(c);
		InputMeagessDialog.setContentView(contentView);
		InputMeagessDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Cancelling is forwarded to listener.canel, so listener must be non-null; confirming
		// through the convert button never calls listener.
		InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				listener.canel();
			}
		});
		InputMeagessDialog.show();
		//Now初始化当前时间
		Calendar c_time = Calendar.getInstance();
		int mAbsYear = c_time.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, which is exactly the month wheel's item index.
		// DAY_OF_MONTH and HOUR_OF_DAY are used minus one below because those wheels start at 1.
		int mAbsMonth = c_time.get(Calendar.MONTH);
		int mAbsDay = c_time.get(Calendar.DAY_OF_MONTH);
		int mAbsHour = c_time.get(Calendar.HOUR_OF_DAY);


        dateTypeWheel =  (WheelView)contentView.findViewById(R.id.date_type);
		// Only type 1 gets an adapter here. Every later read of dateTypeWheel's current item is
		// guarded by the same type check or sits inside the type 1 click listener.
		if(wheelLayoutType == 1)
			dateTypeWheel.setAdapter(new ArrayWheelAdapter<String>(c.getResources().getStringArray(R.array.date_type)));
		yearWheel = (WheelView)contentView.findViewById(R.id.year);
		// Item index is year minus 1900, so item 90 means 1990. The current-item call and every
		// read of mYear add or subtract 1900 to match.
		yearWheel.setAdapter(new NumericWheelAdapter(1900, 2049));
		monthWheel = (WheelView)contentView.findViewById(R.id.month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		monthWheel.setCyclic(false);
		yearWheel.setCurrentItem(mAbsYear-1900);
		monthWheel.setCurrentItem(mAbsMonth);
		dayWheel =  (WheelView)contentView.findViewById(R.id.day);
		hourWheel =  (WheelView)contentView.findViewById(R.id.hour);
		hourWheel.setCyclic(false);
		// Date-type item 1 uses a fixed 30-day range. Otherwise the month length follows the
		// one-based month, and February asks isLeapYear about the wheel's year.
		if(wheelLayoutType == 1 && dateTypeWheel.getCurrentItem() == 1)
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
		else
			switch (monthWheel.getCurrentItem()+1) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
					break;
				case 2:
					// For example, item 100 is 2000, divisible by 400, giving 29 days; item 0 is
					// 1900, divisible by 100 but not 400, giving 28.
					if(isLeapYear(yearWheel.getCurrentItem()+1900))
						dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
					else
						dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
					break;
			}


		dayWheel.setCyclic(false);
		// Item index is day minus one; the adapter chosen above must already be set so the index
		// is checked against the right range.
		dayWheel.setCurrentItem(mAbsDay-1);
		hourWheel.setCyclic(false);
		// Hours are listed as 1 to 24, so an hour of day h selects item h minus one.
		hourWheel.setAdapter(new NumericWheelAdapter(1, 24, "%02d"));
		hourWheel.setCurrentItem(mAbsHour-1);
		// Setup snapshot: the month stays zero-based and the hour is the raw item index. The
		// scroll handler later stores index plus one, and the convert button adds the missing one
		// when no drag has finished.
		mYear=yearWheel.getCurrentItem()+1900;
		mMonthOfYear=monthWheel.getCurrentItem();
		mDayOfMonth=dayWheel.getCurrentItem()+1;
		mHourOfDay=hourWheel.getCurrentItem();

		// The two assignments below leave timeChanged false, so only the scroll-finish handler
		// ever ends with it set to true.
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				System.out.println("whell changed");
				if(!timeScrolled)
				{
					timeChanged = true;
					timeChanged = false;
				}
			}
		};

		yearWheel.addChangingListener(changeListener);
		monthWheel.addChangingListener(changeListener);
		dayWheel.addChangingListener(changeListener);
		hourWheel.addChangingListener(changeListener);

		// timeScrolled is true while a drag is in progress, which makes the change listener skip
		// its body until the drag ends.
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				System.out.println("scroll started");
				timeScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				System.out.println("scroll finished");
				timeScrolled = false;
				// Marks a finished drag, so the convert button stops adding one to mHourOfDay.
				timeChanged = true;
				// The day range is rebuilt after a drag of any wheel, hour included, because the
				// year, month or date type may have changed since the last rebuild.
				if(wheelLayoutType == 1 && dateTypeWheel.getCurrentItem() == 1)
					dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
				else
					switch (monthWheel.getCurrentItem()+1) {
						case 1:
						case 3:
						case 5:
						case 7:
						case 8:
						case 10:
						case 12:
							dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
							break;
						case 2:
							if(isLeapYear(yearWheel.getCurrentItem()+1900))
								dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
							else
								dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
							break;
						case 4:
						case 6:
						case 9:
						case 11:
							dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
							break;
					}

				if(wheelLayoutType == 1 && dateTypeWheel.getCurrentItem() == 1)
				{
					// Evaluation runs left to right, so the year item plus 1900 is integer
					// addition before any string joins. Items 90, 4, 2 and 7 give "1990|5|3|8".
					nongliDate=yearWheel.getCurrentItem()+1900+nian+(monthWheel.getCurrentItem()+1)
							+yue+(dayWheel.getCurrentItem()+1)+ri+(hourWheel.getCurrentItem()+1);
					birthTimes[0] =nongli;
				}

				// Unlike the setup snapshot, the hour here is item plus one, matching the 1 to 24
				// labels.
				mYear=yearWheel.getCurrentItem()+1900;
				mMonthOfYear=monthWheel.getCurrentItem();
				mDayOfMonth=dayWheel.getCurrentItem()+1;
				mHourOfDay=hourWheel.getCurrentItem()+1;

				// birthTimes[2] turns the zero-based mMonthOfYear back into the one-based month.
				birthTimes[1] =String.valueOf(mYear);
				birthTimes[2] =String.valueOf(mMonthOfYear+1);
				birthTimes[3] =String.valueOf(mDayOfMonth);
				birthTimes[4] =String.valueOf(mHourOfDay);
			}
		};
		// One scroll listener serves all four wheels, so dragging any of them refreshes every
		// snapshot field.
		hourWheel.addScrollingListener(scrollListener);
		yearWheel.addScrollingListener(scrollListener);
		monthWheel.addScrollingListener(scrollListener);
		dayWheel.addScrollingListener(scrollListener);
 
		final Button beginconv=(Button)contentView.findViewById(R.id.beginconv);
		
		// Only type 1 gives the convert button a click action; for other types a tap does nothing
		// here.
		if(wheelLayoutType == 1)
		{
			beginconv.setOnClickListener(new View.OnClickListener() {
				
				@Override
	        	public void onClick(View arg0) {
					InputMeagessDialog.dismiss();
					// Date-type item 0 only logs. Other items fix up mHourOfDay when no drag has
					// finished, turning the setup-time zero-based index into the one-based hour
					// the scroll handler would have stored.
					if(dateTypeWheel.getCurrentItem() == 0)
					{
						System.out.println(123);
					}
					else
					{
						System.out.println("timeChanged is  "+ timeChanged+"  "+timeScrolled);
						if (!timeChanged)
						{
							mHourOfDay=mHourOfDay+1;
						}
						System.out.println(456);
					}
				}
			});
		}
		// Both flags are shared fields reset at the end of setup, so a second getTime on the same
		// instance restarts them for both dialogs.
		timeChanged = false;
		timeScrolled = false;
	}
	
	/**
	 * Drag state shared between getTime's listeners and its convert button.
	 */
	boolean timeChanged = false;
	boolean timeScrolled = false;

	/**
	 * Set only by the two-argument constructor; when true it adds an ICallback.getTimeStr call to
	 * three of the confirm listeners.
	 */
	private boolean isNeedCallBack=false;

	/**
	 * getTime calls only canel. The int initView calls canel on cancel and getTimeStr on confirm,
	 * and other variants call getTimeStr after confirming, always with the shared using bean.
	 */
	public interface ICallback {

		public void getTimeStr(UsingBean using);

		public void canel();
	}
	
	/**
	 * Gregorian rule: a year is leap when it is divisible by 4 and not by 100, or divisible by
	 * 400. 1996 and 2000 give true; 1900 and 2100 give false.
	 */
	boolean isLeapYear(int year)
	{
		if((year%4==0 && year%100 !=0) || year%400==0)
		{
			return true;
		}
		return false;
	}

	/**
	 * @param activity 
	 * @param textView 需要改变的textview
	 * @param usingBean 可以为null
	 * @param showSex 是否显示性别
	 */
	public void initView(final Activity activity, final TextView textView, UsingBean usingBean, boolean showSex) {
		// Opens dialog_calendar with years from 1901 to the current year, prefilled from usingBean
		// when given and from now otherwise. On confirm it writes a year, month, day and hour text
		// into textView, with the raw combined string as its tag. The four columns, the calendar
		// buttons and the leap box all feed newDateSelected.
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

		// On confirm, the numeric fifth field of the combined string indexes this array. It must
		// be longer than any value that field can hold, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		String[] timeStrs = activity.getResources().getStringArray(R.array.hehun_dizhis);  //地支表
		using = new UsingBean(activity);
		this.activity = activity;

		ButtonClick clickEvent = new ButtonClick();
		LayoutInflater flater = LayoutInflater.from(activity);
		View mView = flater.inflate(R.layout.dialog_calendar, null);
		// The dialog is shown before its columns are configured. The rest of the setup runs in the
		// same call on the UI thread, so it finishes before any user input can reach the
		// listeners.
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
				InputMeagessDialog.dismiss();
				// substring(3) drops the first three characters of the combined string, and the
				// rest is split on '|'. Fields 0 to 3 are joined with the year, month and day
				// resources; field 4, parsed as an int, selects an entry of timeStrs before the
				// time suffix.
				if(textView != null) {
					String str = UsingBean.combination(activity, using).substring(3);
					System.out.println("选择时的字段: "+ str);
					String strs[] = str.split("[|]");
					StringBuffer sb = new StringBuffer();
					sb.append(strs[0]).append(strs[1]).append(activity.getString(R.string.year))
							.append(strs[2]).append(activity.getString(R.string.month1)).append(strs[3]).append(activity.getString(R.string.day))
							.append(timeStrs[Integer.parseInt(strs[4])]).append(activity.getString(R.string.time));

					textView.setText(sb.toString());
					textView.setTag(str);
				}
				// The captured activity parameter is cast here, so it must implement ICallback
				// whenever isNeedCallBack is true.
				if(isNeedCallBack) {
					((ICallback) activity).getTimeStr(using);
				}
			}
		});

		//获取时间
		Calendar calendar = Calendar.getInstance();
		// The earliest listed year is 1901. With a current year Y the list holds Y minus 1900
		// entries, and the bean's year must lie between 1901 and Y for its index to fall inside
		// that list.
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
		// Each button is registered with addToggle on the other before either is switched.
		// gongLiRb is turned on first as the default calendar, and a bean may switch to nongLiRb
		// below.
		gongLiRb.addToggle(nongLiRb);
		nongLiRb.addToggle(gongLiRb);
		gongLiRb.setOnClickListener(clickEvent);
		nongLiRb.setOnClickListener(clickEvent);
		gongLiRb.turnOn(true);

		ll_sex=(LinearLayout) mView.findViewById(R.id.ll_sex_date);
		if(showSex){
			ll_sex.setVisibility(View.VISIBLE);
		}

		// The bean's values replace the current date. Its month and day are one-based, which the
		// index arithmetic below (minus fromMonth and minus fromDay) expects.
		if (usingBean != null) {
				defaultYear = usingBean.getYear();
				defaultMonth = usingBean.getMonth();
				defaultDay = usingBean.getDay();
				defaultHour = usingBean.getHour(); //接收数据  
			// isSolar picks the button, but the day count and the initial report below compare
			// getCal() with the nongli string exactly. A label matching neither gets the lunar
			// button, a solar day list and a solar first report.
			if (isSolar(usingBean.getCal())) {
				gongLiRb.turnOn(true);
			} else {
				nongLiRb.turnOn(true);
			}
			// The leap box is shown and checked only when the bean is leap; otherwise it keeps the
			// layout's starting visibility until a column change decides.
			if (usingBean.isLeap()) {
				leapCheckBox.setVisibility(android.view.View.VISIBLE);
				leapCheckBox.setChecked(true);
			}
			// The sex listeners are attached only when a bean exists. With showSex and no bean the
			// row is visible, but choosing a sex does not reach using.
			if(showSex){
				RadioButton maleRb = (RadioButton) mView.findViewById(R.id.cb_sex_male_date);
				RadioButton femaleRb = (RadioButton) mView.findViewById(R.id.cb_sex_female_date);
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
				// The listeners are attached before setChecked, so the bean's sex is copied into
				// the fresh using right away. A null getSex() throws NullPointerException here.
				if(usingBean.getSex().equals(activity.getString(R.string.male1))){
					maleRb.setChecked(true);
				}else{
					femaleRb.setChecked(true);
				}
			}
		} 

		yearFromIndex = fromYear;
		// Example: a default year of 1901 gives index 0, and the last slot holds the current year.
		yearNames = new String[toYear - fromYear + 1];
		for (int i = yearFromIndex; i <= toYear; i++) {
			yearNames[i - yearFromIndex] = Integer.toString(i);
		}
		int firstYearIndex = defaultYear - fromYear;

		monthFromIndex = fromMonth;
		monthToIndex = toMonth;
		// monthSub is 11, so monthNames holds "1" to "12" and the selection index is the month
		// minus one.
		int monthSub = monthToIndex - monthFromIndex;
		monthNames = new String[monthSub + 1];
		for (int i = 0; i <= monthSub; i++) {
			monthNames[i] = Integer.toString(i + fromMonth);
		}
		int firstMonthIndex = defaultMonth - fromMonth;

		dayFromIndex = fromDay;
		// Day names run from 1 to the month length. Lunar lengths come from CalendarDealer only
		// when the bean's label equals the nongli string; every other case uses solar lengths.
		if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
			dayNames = new String[CalendarDealer.getDaysInMonthOfNongLi(defaultYear,defaultMonth) - dayFromIndex + 1];
		} else {
			dayNames = new String[CalendarDealer.getDaysInMonth(defaultYear, defaultMonth) - dayFromIndex + 1];
		}
		for (int i = dayFromIndex; i - dayFromIndex < dayNames.length; i++) {
			dayNames[i - dayFromIndex] = Integer.toString(i);
		}
		int firstDayIndex = defaultDay - fromDay;

		String gongzhistr=""+mContext.getString(R.string.time);
		hourNames = new String[24];
		for (int i = 0; i < 24; i++) {
			// Each label is the index, CalendarDealer's name for that hour and the time suffix.
			// Index i is the hour, which is why every listener uses getSelectedIndex on this
			// column as the hour.
			hourNames[i] = i + CalendarDealer.gethourNames(activity,i) +gongzhistr;
		}
		res = mView.getResources();  //获取资源
		dm = res.getDisplayMetrics();  //获取屏幕尺寸信息
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		options = new BitmapFactory.Options();
		bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, options);
		// The background spans a fixed fraction of the screen width and 120dp in height. The
		// column widths and text size below are derived from totalWidth.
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
		// totalWidth / 14 is integer division done before the float factor: a totalWidth of 1000
		// gives 71, times 0.8636364 is about 61.3, and the cast leaves 61.
		int smallNumText = (int) (totalWidth / 14 * 0.8636364f);
		maxScaleYOfYMH = totalHeight;

		yearNP = (NumPicker) mView.findViewById(R.id.year_pick);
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
		// Selection is by index, so it relies on yearNames starting at fromYear; firstYearIndex is
		// defaultYear minus 1901.
		yearNP.setSelectIndex(firstYearIndex);
		// A year change can change the month list, because solar 1901 starts at February, and with
		// it the day list. The order is: rebuild months, read the month, rebuild days, read day
		// and hour, update the leap box, report.
		yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(boolean isChange, int index,
                                         String selectedStr) {
				if (isChange) {
					boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;  //阳历 阴历区别
					int year = Integer.parseInt(selectedStr);
					reflashMonth(isNongLi, year);
					int month = Integer.parseInt(monthNP.getSelectedStr());
					reflashDay(isNongLi, year, month);
					int day = Integer.parseInt(dayNP.getSelectedStr());
					int hour = hourNP.getSelectedIndex();
					// The leap box follows the current year and month. When hidden it is also
					// unchecked, so isChecked below reports false; when shown it keeps the state
					// the user gave it.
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
		// Only the day list depends on the month, so the month list is not rebuilt here; the year
		// and hour are read back from their columns.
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
		// A day change rebuilds nothing. It re-checks the leap state and reports the whole
		// selection again, since every report rewrites all fields of using.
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
		// The index passed in is the hour, 0 to 23, matching the label positions built above.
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

		// Reports only while the box is visible. The listeners hide the box before unchecking it,
		// so those setChecked(false) calls do not trigger a second report.
		leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

		// The first report uses the bean's exact nongli label and leap flag, or solar and not leap
		// without a bean. This way using holds a complete date even when the user confirms without
		// touching a column.
		newDateSelected(usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli)),
				usingBean != null ? usingBean.isLeap() : false, defaultYear, defaultMonth, defaultDay, defaultHour);
 
	}

    //返回相关callback接口，点击确定更新界面传递数据
    public interface CalendarCallBack {
        /**
         * Called on every confirm of the CalendarCallBack variant, whether or not a TextView was
         * given, with the shared using bean.
         */
        public void CalendarSelectcallBack(UsingBean usingBean);
    }

    /**
     * Same dialog as the four-argument initView, but every confirm also calls calendarCallBack,
     * which must be non-null. The bean's label picks the button through isSolar, while lunar day
     * counts and the first report's lunar flag apply only when the label equals the nongli string.
     */
    public void initView(final Activity activity, final TextView text,
                         UsingBean usingBean, boolean isShowSex, CalendarCallBack calendarCallBack) {
        String[] dizhis =  activity.getResources().getStringArray(R.array.hehun_dizhis);
        using = new UsingBean(activity);
        this.activity = activity;
        ButtonClick btnClick = new ButtonClick();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(view);
        InputMeagessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
        InputMeagessDialog.show();

        //是否闰月
        leapCheckBox = (CheckBox) view.findViewById(R.id.leap_checkbox);

        TextView quedingTv = (TextView) view.findViewById(R.id.que_ding_date_btn);
        quedingTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMeagessDialog.dismiss();
                if (text != null) {
                    // After substring(3) and the split on '|', fields 0 to 3 are shown with the
                    // year, month and day labels, and field 4, parsed as an int, indexes dizhis.
                    String fromString = UsingBean.combination(activity, using);
                    fromString = fromString.substring(3);
                    System.out.println("选择时的字段: " + fromString);
                    String[] fromStrings = fromString.split("[|]");
                    StringBuffer sbfSelectedTimeBuffer = new StringBuffer();
                    sbfSelectedTimeBuffer
                            .append(fromStrings[0] + fromStrings[1] + activity.getString(R.string.year) + fromStrings[2]
                                    + activity.getString(R.string.month1) + fromStrings[3] + activity.getString(R.string.day)
                                    + dizhis[Integer.parseInt(fromStrings[4])] + activity.getString(R.string.time));
                    text.setText(sbfSelectedTimeBuffer.toString());
                    text.setTag(fromString);
                }
                // Runs after the TextView update and before the optional ICallback call, so both
                // receive the same bean.
                calendarCallBack.CalendarSelectcallBack(using);
                if (isNeedCallBack) {
                    ((ICallback) activity).getTimeStr(using);
                }
            }
        });

        Calendar c = Calendar.getInstance();
        int minYear = 1901;
        // The year list always ends at the current year, whatever year the bean carries.
        int maxYear = c.get(Calendar.YEAR);
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1,
                day = c.get(Calendar.DATE),
                hour = c.get(Calendar.HOUR_OF_DAY);

        nongLiRb = (CustomRadioBtn) view
                .findViewById(R.id.nongli_radio);
        nongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c, 0xffffffff, 0x00ffffff);
        gongLiRb = (CustomRadioBtn) view
                .findViewById(R.id.gongli_radio);
        gongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xffca943c, 0xff0a7c97, 0xffffffff, 0x00ffffff);
        gongLiRb.addToggle(nongLiRb);
        nongLiRb.addToggle(gongLiRb);
        gongLiRb.setOnClickListener(btnClick);
        nongLiRb.setOnClickListener(btnClick);
        gongLiRb.turnOn(true);
        LinearLayout ll_sex_date = (LinearLayout) view.findViewById(R.id.ll_sex_date);
        if (isShowSex) {
            ll_sex_date.setVisibility(View.VISIBLE);
        }
        // The bean's one-based month and day replace the current date before the lists and indexes
        // are built.
        if (usingBean != null) {
            year = usingBean.getYear();
            month = usingBean.getMonth();
            day = usingBean.getDay();
            hour = usingBean.getHour();

            String cal = usingBean.getCal();
            if (isSolar(cal)) {
                gongLiRb.turnOn(true);
            } else {
                nongLiRb.turnOn(true);
            }
            if (usingBean.isLeap()) {
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }

            if (isShowSex) {
                RadioButton cb_sex_male_date = (RadioButton) view.findViewById(R.id.cb_sex_male_date);
                RadioButton cb_sex_female_date = (RadioButton) view.findViewById(R.id.cb_sex_female_date);
                cb_sex_male_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            if (using == null) {
                                using = new UsingBean(activity);
                            }
                            using.setSex(activity.getString(R.string.male1));
                        }
                    }
                });
                cb_sex_female_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            if (using == null) {
                                using = new UsingBean(activity);
                            }
                            using.setSex("" + mContext.getString(R.string.Female1));
                        }
                    }
                });
                if (usingBean.getSex().equals(activity.getString(R.string.male1))) {
                    cb_sex_male_date.setChecked(true);
                } else {
                    cb_sex_female_date.setChecked(true);
                }
            }
        }

        String[] yearNums = new String[maxYear - minYear + 1];
        // yearNumber is the year minus 1901; a bean year before 1901 or after the current year
        // gives an index outside yearNums.
        final int yearNumber = year - minYear;
        for (int i = 0; i < yearNums.length; i++) {
            yearNums[i] = Integer.toString(i + minYear);
        }

        String[] monthNums = new String[12];
        // January gives index 0 and December 11.
        final int monthNumber = month - 1;
        for (int i = 0; i < monthNums.length; i++) {
            monthNums[i] = Integer.toString(i + 1);
        }

        int dayNumber;
        if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
            // dayNumber is the last index, not the count; the array below adds the one back. For a
            // 30-day month it is 29 and the array has 30 entries.
            dayNumber = CalendarDealer.getDaysInMonthOfNongLi(year, month) - 1;
        } else {
            dayNumber = CalendarDealer.getDaysInMonth(year, month) - 1;
        }
        String[] dayNums = new String[dayNumber + 1];
        // Day minus one, the position of that day in dayNums, which starts at "1".
        final int dayN = day - 1;
        for (int i = 0; i < dayNums.length; i++) {
            dayNums[i] = Integer.toString(i + 1);
        }

        String[] tuishichangNums = new String[24];
        String shichuang = "" + mContext.getString(R.string.time);
        for (int i = 0; i < tuishichangNums.length; i++) {
            // Label index equals the hour of day, so hour can be passed straight to setSelectIndex
            // below.
            tuishichangNums[i] = i + CalendarDealer.gethourNames(activity, i)
                    + shichuang;
        }

        Resources res = view.getResources();
        DisplayMetrics dpMetrics = res.getDisplayMetrics();
        int disWidth = dpMetrics.widthPixels;
        int disHeight = dpMetrics.heightPixels;

        //取出背景图适应宽度，设置
        BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeResource(res,
                R.drawable.date_pick_total_bg, bitmapOption);
        // The background width is a fixed fraction of the screen width and its height is 120dp;
        // width0 and width1 below are fractions of that width.
        int scaleWidth = (int) (disWidth * 0.94166666f);
        float f = scaleWidth;
        int scaleHeight = UnitConverterUtils.dip2px(activity, 120);
        bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(bitmap));
        float width0 = 0.30530974f * f;
        float width1 = f * 0.19247788f;
        // Integer division happens before scaling, and the int cast makes the size a whole number
        // even though it is stored as a float.
        float textSize = (int) (scaleWidth / 14 * 0.8636364f);
        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        float roundRadius = 6f;
        float[] roudeds = new float[]{roundRadius, roundRadius, 0, 0, 0, 0, roundRadius, roundRadius};
        yearNP.setRoundRect(roudeds);
        yearNP.setNums(yearNums, null);
        yearNP.setTextSize(textSize);
        yearNP.setSpecificW(width0);
        yearNP.setSpecificH(scaleHeight);
        // Color.WHITE is 0xFFFFFFFF, the same int as the -1 other dialogs pass here.
        yearNP.setLeftBord(0, Color.WHITE);
        yearNP.setRightBord(0, Color.WHITE);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(yearNumber);
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean isSelected,
                                         int child, String value) {
                if (isSelected) {
                    // The lunar flag is read from the buttons at each change, so a tap on the
                    // other calendar button affects the next column change.
                    boolean nl = getCalendarChecked() == R.id.nongli_radio;
                    int year = Integer.parseInt(value);
                    reflashMonth(nl, year);
                    int month = Integer
                            .parseInt(monthNP.getSelectedStr());
                    reflashDay(nl, year, month);
                    int day = Integer.parseInt(dayNP
                            .getSelectedStr());
                    int hour = hourNP.getSelectedIndex();
                    // Hidden and unchecked when the month is not the lunar leap month, so
                    // leapCheckBox.isChecked() below is false in that case.
                    if (!isLeap(nl, year, month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(nl, leapCheckBox.isChecked(), year, month, day, hour);
                }
            }
        });

        monthNP = (NumPicker) view.findViewById(R.id.month_pick);
        monthNP.setNums(monthNums, null);
        monthNP.setTextSize(textSize);
        monthNP.setSpecificW(width1);
        monthNP.setSpecificH(scaleHeight);
        monthNP.setLeftBord(0, Color.WHITE);
        monthNP.setRightBord(0, Color.WHITE);
        monthNP.setTotalLeftPadding(0);
        monthNP.setTotalRightPadding(0);
        monthNP.setSelectIndex(monthNumber);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean isSelected,
                                         int child, String value) {
                if (isSelected) {
                    boolean nl = getCalendarChecked() == R.id.nongli_radio;
                    int year = Integer.parseInt(yearNP
                            .getSelectedStr());
                    int month = Integer.parseInt(value);
                    reflashDay(nl, year, month);
                    int day = Integer.parseInt(dayNP.getSelectedStr());
                    int hour = hourNP.getSelectedIndex();
                    if (!isLeap(nl, year, month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(nl, leapCheckBox.isChecked(), year, month, day, hour);
                }
            }
        });

        dayNP = (NumPicker) view.findViewById(R.id.day_pick);
        dayNP.setNums(dayNums, null);
        dayNP.setTextSize(textSize);
        dayNP.setSpecificW(width1);
        dayNP.setSpecificH(scaleHeight);
        dayNP.setLeftBord(0, Color.WHITE);
        dayNP.setRightBord(0, Color.WHITE);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(dayN);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean isSelected,
                                         int child, String value) {
                if (isSelected) {
                    boolean nl = getCalendarChecked() == R.id.nongli_radio;
                    int year = Integer.parseInt(yearNP
                            .getSelectedStr());
                    int month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    int day = Integer.parseInt(dayNP
                            .getSelectedStr());
                    int hour = hourNP.getSelectedIndex();
                    if (!isLeap(nl, year, month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(nl, leapCheckBox.isChecked(), year, month, day, hour);
                }
            }
        });

        hourNP = (NumPicker) view.findViewById(R.id.hour_pick);
        hourNP.setRoundRect(new float[]{0, 0, roundRadius, roundRadius, roundRadius, roundRadius, 0, 0});
        hourNP.setNums(tuishichangNums, null);
        hourNP.setTextSize(textSize);
        hourNP.setSpecificW(width0);
        hourNP.setSpecificH(scaleHeight);
        hourNP.setLeftBord(0, Color.WHITE);
        hourNP.setRightBord(0, Color.WHITE);
        hourNP.setTotalLeftPadding(0);
        hourNP.setTotalRightPadding(0);
        hourNP.setSelectIndex(hour);
        hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean isSelected,
                                         int child, String value) {
                if (isSelected) {
                    boolean nl = getCalendarChecked() == R.id.nongli_radio;
                    int year = Integer.parseInt(yearNP
                            .getSelectedStr());
                    int month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    int day = Integer.parseInt(dayNP
                            .getSelectedStr());
                    int hour = child;
                    if (!isLeap(nl, year, month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(nl, leapCheckBox.isChecked(), year, month, day, hour);
                }
            }
        });
        //重写监听事件
        leapCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Visibility guards against the setChecked(false) calls made right after
                        // hiding the box.
                        if (leapCheckBox.getVisibility() == View.VISIBLE) {
                            boolean nl = getCalendarChecked() == R.id.nongli_radio;
                            int year = Integer.parseInt(yearNP
                                    .getSelectedStr());
                            int month = Integer.parseInt(monthNP
                                    .getSelectedStr());
                            int day = Integer.parseInt(dayNP
                                    .getSelectedStr());
                            int hour = hourNP.getSelectedIndex();
                            newDateSelected(nl, isChecked, year, month, day, hour);
                        }
                    }
                });
        // Lunar only when the bean's label equals the nongli string exactly; without a bean the
        // first report is solar and not leap.
        boolean nl = usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli));
        boolean isLeap = usingBean == null ? false : usingBean.isLeap();
        newDateSelected(nl, isLeap, year, month, day, hour);
    }

	/**
	 * Variant that passes the confirmed text to numPickerInterface together with the caller's
	 * type, but only when reminTxt is not null. The first report takes its lunar flag from the
	 * calendar buttons, which the bean's label set through isSolar.
	 */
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
				InputMeagessDialog.dismiss();
				if (text != null) {
					// Strings come from mContext here, so the object must have been built with a
					// non-null context.
					String returnStr = UsingBean.combination(mContext, using);
					returnStr = returnStr.substring(3);
					System.out.println("选择时的字段: " + returnStr);
					String[] dates = returnStr.split("[|]");
					StringBuffer sBuffer = new StringBuffer();
					sBuffer.append(
							dates[0] + dates[1] + mContext.getString(R.string.year) + dates[2] + mContext.getString(R.string.month1) + dates[3] + mContext.getString(R.string.day) + dizhis[Integer.parseInt(dates[4])] + mContext.getString(R.string.time));
					text.setText(sBuffer.toString());
					text.setTag(returnStr);
					// determineButton gets 0, the caller's type and the same text that was set on
					// the TextView.
					numPickerInterface.determineButton(0, type, sBuffer.toString());
				}
			}
		});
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
			// Any calendar value other than a 公歷/公历/公曆 spelling selects nongli.
			if (isSolar(usingBean.getCal())) {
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
		// yearIn is the year minus 1901, the position of that year in yearStrs.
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
		if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli)))
			daySize = CalendarDealer.getDaysInMonthOfNongLi(year, month);
		else
			daySize = CalendarDealer.getDaysInMonth(year, month);
		// daySize - 1 + 1 is daySize: one entry per day, "1" to the month length.
		String[] dayStrs = new String[daySize - 1 + 1];
		int dayIn = day - 1;
		for (int i = 0; i < dayStrs.length; i++) {
			dayStrs[i] = Integer.toString(i + 1);
		}
		String scriptStr = mContext.getString(R.string.time);
		String[] hourStrs = new String[24];
		for (int i = 0; i < 24; i++) {
			hourStrs[i] = i + CalendarDealer.gethourNames(activity, i) + scriptStr;
		}

		Resources resources = view.getResources();
		DisplayMetrics d = resources.getDisplayMetrics();
		int dialogW = d.widthPixels;
		int dialogH = d.heightPixels;


		BitmapFactory.Options optionsOfTotal = new BitmapFactory.Options();
		Bitmap picBm = BitmapFactory.decodeResource(resources, R.drawable.date_pick_total_bg, optionsOfTotal);
		// The background width is a fixed fraction of the display width; year_pick_w and pick_w
		// below are fractions of it, and the height is 120dp.
		int total_w = (int) (dialogW * 0.94166666f);
		int raw_total_w = optionsOfTotal.outWidth;
		int total_h = UnitConverterUtils.dip2px(activity, 120);
		Bitmap scaledPicBm = Bitmap.createScaledBitmap(picBm, total_w, total_h, false);
		View ll_out = view.findViewById(R.id.num_pick_linear);
		BitmapDrawable bg = new BitmapDrawable(scaledPicBm);
		ll_out.setBackgroundDrawable(bg);

		float year_pick_w = total_w * 0.30530974f;
		float pick_w = total_w * 0.19247788f;

		int pick_h = total_h;
		// Example: total_w 1000 gives 1000 / 14 = 71 by integer division, then about 61.3, cast to
		// 61.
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
				// No change reported by the picker means no rebuild and no report.
				if (!changed)
					return;
				boolean isNongLi = getCalendarChecked() == R.id.nongli_radio;
				int year = Integer.parseInt(result);
				// Months are rebuilt before the month is read, so a move to solar 1901 leaves the
				// month picker on the list that starts at "2".
				reflashMonth(isNongLi, year);
				int month = Integer.parseInt(monthNP.getSelectedStr());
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
				// Only the day list depends on the month; the year is read back from its column.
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
				// The hour column's position is the hour itself and is passed straight through.
				newDateSelected(isNongLi, leapCheckBox.isChecked(), year, month, day, index);
			}
		});

		leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

		// The initial report follows the selected calendar radio and the usingBean leap flag.
		// monthIn + 1 equals month.
		newDateSelected(getCalendarChecked() == R.id.nongli_radio, usingBean != null && usingBean.isLeap(),
				year, monthIn + 1, day, hour);

	}

	/**
	 * Variant whose confirm text leaves out the first combined field when mark is 0 and keeps it
	 * otherwise. No callback runs; only the TextView and its tag change.
	 */
	public void initView(final Activity activity, final TextView ed_date,
			UsingBean u, boolean isSex, final int mark) {
		final String dizhis[] = activity.getResources().getStringArray(
				R.array.hehun_dizhis);
		using = new UsingBean(activity);
		this.activity = activity;
		ButtonClick bc = new ButtonClick();
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar,
				null);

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
				InputMeagessDialog.dismiss();
				if (ed_date != null) {
					String tag = UsingBean.combination(mContext, using)
							.substring(3);
					String[] s = tag.split("[|]");
					StringBuffer sb = new StringBuffer();
					// The tag keeps every field either way; only the displayed text differs by
					// mark.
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
		// sel_year follows the bean while cur_year stays the current year, which bounds the year
		// list.
		if (u != null) {
			sel_year = u.getYear();
			cur_month = u.getMonth();
			cur_day = u.getDay();
			cur_hour = u.getHour();
			// Any calendar value other than a 公歷/公历/公曆 spelling switches to the lunar calendar.
			if (isSolar(u.getCal())) {
				gongLiRb.turnOn(true);
				this.isNoNongLi = false;
			} else {
				nongLiRb.turnOn(true);
			}
			if (u.isLeap()) {
				leapCheckBox.setVisibility(View.VISIBLE);
				leapCheckBox.setChecked(true);
			}
			if (isSex) {
				RadioButton male = (RadioButton) v
						.findViewById(R.id.cb_sex_male_date);
				RadioButton female = (RadioButton) v
						.findViewById(R.id.cb_sex_female_date);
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
				if (u.getSex().equals(activity.getString(R.string.male1))) {
					male.setChecked(true);
				} else {
					female.setChecked(true);
				}
			}
		}
		// year_range is cur_year minus 1900, and curI places the selected year by its offset from
		// 1901.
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
		// A solar label and no bean both use solar lengths, with February 1901 starting at day 19
		// as in reflashDay; any other label uses lunar lengths.
		if (u != null) {
			if (isSolar(u.getCal())) {
				if (sel_year == 1901 && cur_month == 2) {
					// If getDaysInMonth(1901, 2) returns 28, resetDay(19, 28) gives ten entries,
					// "19" to "28".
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
		// Sizes here come from the window's default display, not the resources' metrics, and the
		// column height is 140dp.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;
		int h = UnitConverterUtils.dip2px(activity, 140);

		// Year and hour take 30% of the width each and month and day 20% each, so the four add up
		// to the full width; 1080 pixels give about 324 and 216.
		float y_year_ratio = (float) 0.30;
		float y_month_ratio = (float) 0.20;
		float y_day_ratio = (float) 0.20;
		float y_hour_ratio = (float) 0.30;

		float specificW_year = y_year_ratio * w;
		float specificW_month = y_month_ratio * w;
		float specificW_day = y_day_ratio * w;
		float specificW_hour = y_hour_ratio * w;

		// 18dp converted to pixels, so the text size follows screen density rather than the width.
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
					// Lunar only when the lunar button is on; with neither button on,
					// getCalendarChecked falls back to solar.
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(tag);

					// Months first, because solar 1901 drops January and the day list depends on
					// the month.
					reflashMonth(isNongli, nYear);

					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());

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

					// Rebuilds days for the new month before the day is read back, so the reported
					// day comes from the new list.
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
		hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

			public void onSelectedChange(boolean changed, int index, String tag) {
				if (changed) {
					boolean isNongli = getCalendarChecked() == R.id.nongli_radio ? true
							: false;
					int nYear = Integer.parseInt(yearNP.getSelectedStr());
					int nMonth = Integer
							.parseInt(monthNP.getSelectedStr());
					int nDay = Integer.parseInt(dayNP.getSelectedStr());
					// The index is the hour and needs no parsing.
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
				// Reports only while visible, so the uncheck done right after hiding the box is
				// not reported twice.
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

		// Reports the starting selection once, with the radio's calendar and the bean's leap flag.
		newDateSelected(getCalendarChecked() == R.id.nongli_radio, u != null && u.isLeap(),
				sel_year, cur_month, cur_day, cur_hour);
	}

    /**
     * Variant on the dialog_calendar_by_character layout, where a RadioGroup replaces the toggle
     * buttons. The isnongli field, not getCalendarChecked, gives every listener its lunar flag.
     * Confirm always calls mICallback.getTimeStr, so mICallback must be non-null, and the window
     * uses the PopupAnimation style.
     */
    public void initViewByCharacter(final Activity activity, final TextView tvDate, UsingBean b, final ICallback mICallback) {
        final String[] dizhis = activity.getResources().getStringArray(R.array.hehun_dizhis);

        using = new UsingBean(activity);

        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar_by_character, null);

        gongli_group = (RadioGroup) ViewUtls.find(view, R.id.gongli_group);
        gongli_radio = (RadioButton) ViewUtls.find(view, R.id.character_gongli);
        nongli_radio = (RadioButton) ViewUtls.find(view, R.id.character_nongli);

        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(view);
        InputMeagessDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
            }
        });
        // The animation is written into the window attributes before show(), so it also applies
        // when the dialog appears.
        InputMeagessDialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
        InputMeagessDialog.show();
        leapCheckBox = (CheckBox) view.findViewById(R.id.leap_checkbox);
        TextView queding = (TextView) view.findViewById(R.id.que_ding_date_btn);

        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMeagessDialog.dismiss();
                if (tvDate != null) {
                    String combined = UsingBean.combination(mContext, using).substring(3);
                    String[] characters = combined.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    sb.append(characters[0] + characters[1]).append(mContext.getString(R.string.year)).append(characters[2]).append(mContext.getString(R.string.month1)).append(characters[3]).append(mContext.getString(R.string.day)).append(dizhis[Integer.parseInt(characters[4])]).append(mContext.getString(R.string.time));
                    tvDate.setText(sb.toString());
                    tvDate.setTag(combined);
                }
                mICallback.getTimeStr(using);
            }
        });

        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        int year = currentYear;
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        // Without a bean isnongli keeps its current value: false on a new instance, or whatever an
        // earlier call of this method left.
        if (b != null) {
            year = b.getYear();
            month = b.getMonth();
            day = b.getDay();
            hour = b.getHour();
            // Any calendar value other than a 公歷/公历/公曆 spelling is treated as the lunar calendar.
            if (isSolar(b.getCal())) {
                isnongli = false;
                // The group is checked before its listener is attached further down, so these
                // checks do not run that listener's recolouring or day refresh.
                gongli_group.check(R.id.character_gongli);
            } else {
                isnongli = true;
                gongli_group.check(R.id.character_nongli);
            }
            if (b.isLeap()) {
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }
        }
        // Years offered run from 1901 up to the current year
        int yearCount = currentYear - 1901 + 1;
        String[] yearStr = new String[yearCount];
        int yearIndex = year - 1901;
        for (int i = 0; i < yearStr.length; i++) {
            yearStr[i] = 1901 + i + "";
        }
        String[] monthStr = new String[12];
        int monthIndex = month - 1;

        for (int i = 0; i < monthStr.length; i++) {
            monthStr[i] = (i + 1) + "";
        }
        String[] dayStr;
        if (b != null) {
            if (isSolar(b.getCal())) {
                if (year == 1901 && month == 2) {
                    dayStr = resetDay(19, CalendarDealer.getDaysInMonth(year, month));
                } else {
                    dayStr = resetDay(1, CalendarDealer.getDaysInMonth(year, month));
                }

            } else {
                dayStr = resetDay(1, CalendarDealer.getDaysInMonthOfNongLi(year, month));
            }
        } else {
            if (year == 1901 && month == 2) {
                dayStr = resetDay(19, CalendarDealer.getDaysInMonth(year, month));
            } else {
                dayStr = resetDay(1, CalendarDealer.getDaysInMonth(year, month));
            }
        }

        int dayIndex = day - 1;
        // Indexes past the end are clamped, so day 31 in a 30-entry list becomes index 29.
        if (dayIndex >= dayStr.length) {
            dayIndex = dayStr.length - 1;
        }

        String jingquan = "" + mContext.getString(R.string.time);
        String[] hsStr = new String[24];
        for (int i = 0; i < hsStr.length; i++) {
            hsStr[i] = i + CalendarDealer.gethourNames(activity, i) + jingquan;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int wS = dm.widthPixels;

        int npHeight = UnitConverterUtils.dip2px(activity, 140);
        // Year and hour columns get 30% of the screen width, month and day 20%.
        float yW = 0.3f * wS;
        float mW = 0.2f * wS;

        int numSize = UnitConverterUtils.dip2px(activity, 18);

        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        yearNP.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});
        yearNP.setNums(yearStr, null);
        yearNP.setTextSize(numSize);
        yearNP.setSpecificW(yW);
        yearNP.setSpecificH(npHeight);
        yearNP.setLeftBord(0, -1);
        yearNP.setRightBord(0, -1);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(yearIndex);
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean finish, int selectIndex, String str) {

                if (finish) {
                    int y = Integer.parseInt(str);

                    // Reads the field isnongli, so a calendar switch in the group takes effect for
                    // this change and every later one.
                    reflashMonth(isnongli, y);
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    reflashDay(isnongli, y, m);
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    int hr = hourNP.getSelectedIndex();
                    if (!isLeap(isnongli, y, m)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, hr);
                }
            }
        });

        monthNP = (NumPicker) view.findViewById(R.id.month_pick);
        monthNP.setNums(monthStr, null);
        monthNP.setTextSize(numSize);
        monthNP.setSpecificW(mW);
        monthNP.setSpecificH(npHeight);
        monthNP.setLeftBord(0, -1);
        monthNP.setRightBord(0, -1);
        monthNP.setTotalLeftPadding(0);
        monthNP.setTotalRightPadding(0);
        monthNP.setSelectIndex(monthIndex);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean finish, int selectIndex, String str) {
                if (finish) {
                    int y = Integer.parseInt(yearNP.getSelectedStr());
                    int m = Integer.parseInt(str);

                    // Only the day list depends on the month here.
                    reflashDay(isnongli, y, m);
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    int hr = hourNP.getSelectedIndex();
                    if (!isLeap(isnongli, y, m)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, hr);
                }
            }
        });

        dayNP = (NumPicker) view.findViewById(R.id.day_pick);
        dayNP.setNums(dayStr, null);
        dayNP.setTextSize(numSize);
        dayNP.setSpecificW(mW);
        dayNP.setSpecificH(npHeight);
        dayNP.setLeftBord(0, -1);
        dayNP.setRightBord(0, -1);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(dayIndex);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean finish, int selectIndex, String str) {
                if (finish) {
                    int y = Integer.parseInt(yearNP.getSelectedStr());
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    int hr = hourNP.getSelectedIndex();
                    if (!isLeap(isnongli, y, m)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, hr);
                }
            }
        });

        hourNP = (NumPicker) view.findViewById(R.id.hour_pick);
        hourNP.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
        hourNP.setNums(hsStr, null);
        hourNP.setTextSize(numSize);
        hourNP.setSpecificW(yW);
        hourNP.setSpecificH(npHeight);
        hourNP.setLeftBord(0, -1);
        hourNP.setRightBord(0, -1);
        hourNP.setTotalLeftPadding(0);
        hourNP.setTotalRightPadding(0);
        hourNP.setSelectIndex(hour);

        hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean finish, int selectIndex, String str) {
                if (finish) {
                    int y = Integer.parseInt(yearNP.getSelectedStr());
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    if (!isLeap(isnongli, y, m)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    // The hour column's position is passed as the hour.
                    newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, selectIndex);
                }
            }
        });

        leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (leapCheckBox.getVisibility() == View.VISIBLE) {
                    int y = Integer.parseInt(yearNP.getSelectedStr());
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    int hr = hourNP.getSelectedIndex();
                    newDateSelected(isnongli, isChecked, y, m, d, hr);
                }
            }
        });
        // A calendar switch recolours both buttons, rebuilds only the day list for the new
        // calendar, updates the leap box and reports again; the month list is not rebuilt.
        gongli_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.character_gongli) {
                    isnongli = false;
                    gongli_radio.setTextColor(ContextCompat.getColor(activity, R.color.text09));
                    nongli_radio.setTextColor(ContextCompat.getColor(activity, R.color.text08));

                } else {
                    isnongli = true;
                    gongli_radio.setTextColor(ContextCompat.getColor(activity, R.color.text08));
                    nongli_radio.setTextColor(ContextCompat.getColor(activity, R.color.text09));
                }
                // Year from position plus 1901, which matches yearStr starting at 1901.
                int y = yearNP.getSelectedIndex() + 1901;
                int m = Integer.parseInt(monthNP.getSelectedStr());
                reflashDay(isnongli, y, m);
                int d = Integer.parseInt(dayNP.getSelectedStr());
                int hr = hourNP.getSelectedIndex();
                if (!isLeap(isnongli, y, m)) {
                    leapCheckBox.setVisibility(View.INVISIBLE);
                    leapCheckBox.setChecked(false);
                } else {
                    leapCheckBox.setVisibility(View.VISIBLE);
                }
                newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, hr);
            }
        });

        // The first report uses isnongli and the box state left by the bean above, so a leap bean
        // starts as leap.
        newDateSelected(isnongli, leapCheckBox.isChecked(), year, month, day, hour);
    }

    /**
     * Variant whose hour column has one entry per hehun_dizhis item instead of 24 hours, and whose
     * confirm text ends with the dizhis label without the time suffix. No callback runs; only the
     * TextView and its tag change.
     */
    public void mingGeInitView(final Activity activity, final TextView editText,
            UsingBean mUsing) {
        
        String[] dizhis = activity.getResources().getStringArray(R.array.hehun_dizhis);
        this.using = new UsingBean(activity);
        this.activity = activity;
        
        final ButtonClick clickListener = new ButtonClick();
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(v);
        InputMeagessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            	
            }
        });
        InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
        InputMeagessDialog.show();
        
        
        leapCheckBox  = (CheckBox)v.findViewById(R.id.leap_checkbox);
        TextView queding = (TextView) v.findViewById(R.id.que_ding_date_btn);
        queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMeagessDialog.dismiss();
				if(editText != null){
					// Uses mContext for the labels, so the object needs a non-null context.
					String comb = UsingBean.combination(mContext, using);
					comb = comb.substring(3);
					String [] parts = comb.split("[|]");
					StringBuffer s = new StringBuffer().append(parts[0]+parts[1]+
							mContext.getString(R.string.year)+parts[2]+mContext.getString(R.string.month1)+
							parts[3]+mContext.getString(R.string.day)+dizhis[Integer.parseInt(parts[4])]);
					editText.setText(s.toString());
					editText.setTag(comb);
				}
			}
		});
        
        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        
        int nowMouth = c.get(Calendar.MONTH) + 1;
        int nowDay   = c.get(Calendar.DAY_OF_MONTH);
        int nowHour  = c.get(Calendar.HOUR_OF_DAY);
        
        nongLiRb = (CustomRadioBtn)v.findViewById(R.id.nongli_radio);
        nongLiRb.setOnBgResId(R.drawable.bg_search_normal13, R.drawable.bg_search_normal14, 
                0xffca943c, 0xffca943c, 0xffffffff, 0xffffffff);
        gongLiRb =  (CustomRadioBtn)v.findViewById(R.id.gongli_radio);
        gongLiRb.setOnBgResId(R.drawable.bg_search_normal13, R.drawable.bg_search_normal14, 
                0xff0a7c97, 0xff0a7c97, 0xffffffff, 0xffffff);
        gongLiRb.addToggle(nongLiRb);
        nongLiRb.addToggle(gongLiRb);
        gongLiRb.setOnClickListener(clickListener);
        nongLiRb.setOnClickListener(clickListener);
        gongLiRb.turnOn(true);
        // Both branches below replace the 0, so it is never used as a year.
        int nowSelectedYear  = 0;
        int nowSelectedMouth = nowMouth;
        int nowSelectedDay   = nowDay;
        int nowSelectedHour  = nowHour;
        
        //如果填写了条件，根据条件进行初始化
        if(mUsing != null){
        	nowSelectedYear  = mUsing.getYear();
        	nowSelectedMouth = mUsing.getMonth();
        	nowSelectedDay = mUsing.getDay();
        	nowSelectedHour = mUsing.getHour();
        	
        	// Any cal value other than a 公歷/公历/公曆 spelling is treated as lunar.
        	if(isSolar(mUsing.getCal())){
        		gongLiRb.turnOn(true);
        	}else{
        		nongLiRb.turnOn(true);
        	}
        	
        	if(mUsing.isLeap()){
        		leapCheckBox.setVisibility(View.VISIBLE);
        		leapCheckBox.setChecked(true);
        	}
        	
        }else{
        	//获取当前时间，进行初始化
        	nowSelectedYear = nowYear;
        	
        }
       
        
        //创建年数组
        String[] yearDates = new String[nowYear - 1901 + 1];
        for(int i = 0;i < yearDates.length ; i++){
            yearDates[i] = Integer.toString(1901 + i);
        }
        //创建月份数组
        String[] mounthDates = new String[12];
        for(int j = 0 ;j<mounthDates.length;j++){
            mounthDates[j] = Integer.toString(j + 1);
        }
        
        //创建天数数组,对农历和公历进行不同的判断
        
        String[] dayDates = null;
        // A solar bean label and no bean both use solar lengths with the February 1901 start at
        // 19; any other label uses lunar lengths.
        if(mUsing != null){
        	if(isSolar(mUsing.getCal())){
        		if(nowSelectedYear == 1901 && nowSelectedMouth == 2){
        			dayDates = resetDay(19, 
        					CalendarDealer.getDaysInMonth(nowSelectedYear, 
        							nowSelectedMouth));
        		}else{
        			dayDates = resetDay(1, 
        					CalendarDealer.getDaysInMonth(nowSelectedYear, 
        							nowSelectedMouth));
        		}
        	}else{
        		dayDates = resetDay(1, 
        				CalendarDealer.getDaysInMonthOfNongLi(nowSelectedYear, nowSelectedMouth));
        	}
        }else{
        	if(nowSelectedYear == 1901 && nowSelectedMouth == 2){
    			dayDates = resetDay(19, 
    					CalendarDealer.getDaysInMonth(nowSelectedYear, 
    							nowSelectedMouth));
    		}else{
    			dayDates = resetDay(1, 
    					CalendarDealer.getDaysInMonth(nowSelectedYear, 
    							nowSelectedMouth));
    		}
        }
        // Clamped to the last entry, so a day larger than the list selects the final day.
        int dayIndex = nowSelectedDay - 1;
        if(dayIndex >= dayDates.length){
        	dayIndex = dayDates.length - 1;
        }
        
        
        //创建时辰数组
        String[] hourDates = new String[dizhis.length];
        hourDates[0] = "353437389";
        // From index 1 each entry pairs a running number starting at 0 with the dizhis label of
        // the same index; index 0 keeps its own fixed string. The stored hour is the position in
        // this list.
        for(int k = 1 ;k<dizhis.length;k++){
        	hourDates[k] = (k-1)+dizhis[k];
        }
        
        //获取屏幕的宽度与高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        //NumPicker的高度为140dp,宽度为屏幕宽度的0.3或0.2，字体大小为18dp
        int heightNumPicker = UnitConverterUtils.dip2px(activity, 140.0F);
        float widthCommon = screenWidth * 0.3f;
        float widthMounth = screenWidth * 0.2f;
        int fontSize = UnitConverterUtils.dip2px(activity, 18.0F);
        
        //初始化年份NumPicker - yearNP
        yearNP = (NumPicker)v.findViewById(R.id.year_pick);
        //设置圆角矩形左上角和左下角
        yearNP.setRoundRect(new float[] { 6, 6, 0, 0, 0, 0, 6, 6 });
        yearNP.setNums(yearDates, null);
        yearNP.setTextSize(fontSize);
        yearNP.setSpecificW(widthCommon);
        yearNP.setSpecificH(heightNumPicker);
        // (byte)-1 widens to the int -1, the same value other dialogs pass as Color.WHITE.
        yearNP.setLeftBord(0, (byte)-1);
        yearNP.setRightBord(0, (byte)-1);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        // The year list starts at 1901, so the offset from 1901 is the position.
        yearNP.setSelectIndex(nowSelectedYear - 1901);
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener(){

            @Override
            public void onSelectedChange(boolean selectedChanged,
                    int selectedIndex, String selectedStr) {
                if(!selectedChanged){
                    return ;
                }
                
                boolean isNongLi = false;
                int nowSelectedCalendar = getCalendarChecked();
                if(nowSelectedCalendar == R.id.nongli_radio){
                    isNongLi = true;
                }
                int slectedYear = Integer.parseInt(selectedStr);
                // Months first, because the solar 1901 list begins at February, then days for the
                // month read back.
                reflashMonth( isNongLi, slectedYear );
                int sltMonth = Integer.parseInt(monthNP.getSelectedStr());
                reflashDay(isNongLi, slectedYear, sltMonth);
                int sltDay = Integer.parseInt(dayNP.getSelectedStr());
                int hour = hourNP.getSelectedIndex();
                if(!isLeap(isNongLi , slectedYear , sltMonth )){
                    //不是闰月
                    leapCheckBox.setVisibility(View.INVISIBLE);
                    leapCheckBox.setChecked(false);
                }else{
                    leapCheckBox.setVisibility(View.VISIBLE);
                }
                newDateSelected(
                        isNongLi, 
                        leapCheckBox.isChecked(), 
                        slectedYear, 
                        sltMonth, 
                        sltDay, 
                        hour);
                
            }
            
        });
        //初始化月份NumPicker - mounthNP
        monthNP =  (NumPicker)v.findViewById(R.id.month_pick);
        monthNP.setNums(mounthDates, null);
        monthNP.setTextSize(fontSize);
        monthNP.setSpecificW(widthMounth);
        monthNP.setSpecificH(heightNumPicker);
        monthNP.setLeftBord(0, (byte)-1);
        monthNP.setRightBord(0, (byte)-1);
        monthNP.setTotalLeftPadding(0);
        monthNP.setTotalRightPadding(0);
        monthNP.setSelectIndex(nowSelectedMouth - 1);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener(){

            @Override
            public void onSelectedChange(boolean selectedChanged,
                    int selectedIndex, String selectedStr) {
                
                if(!selectedChanged){
                    return ;
                }
                boolean isNongli = false;
                if(getCalendarChecked() == R.id.nongli_radio){
                    isNongli = true;
                }
                int sltYear = Integer.parseInt(yearNP.getSelectedStr());
                int sltMonth = Integer.parseInt(selectedStr);
                // Only days depend on the month; year and hour are read back from their columns.
                reflashDay(isNongli, sltYear, sltMonth);
                int sltDay = Integer.parseInt(dayNP.getSelectedStr());
                int hour = hourNP.getSelectedIndex();
                if(!isLeap(isNongli , sltYear , sltMonth )){
                    //不是闰月
                    leapCheckBox.setVisibility(View.INVISIBLE);
                    leapCheckBox.setChecked(false);
                }else{
                    leapCheckBox.setVisibility(View.VISIBLE);
                }
                newDateSelected(
                        isNongli, 
                        leapCheckBox.isChecked(), 
                        sltYear, 
                        sltMonth, 
                        sltDay, 
                        hour);
            }
            
        });
        //初始化天NumPicker - dayNP
        dayNP =  (NumPicker)v.findViewById(R.id.day_pick);
        dayNP.setNums(dayDates, null);
        dayNP.setTextSize(fontSize);
        dayNP.setSpecificW(widthMounth);
        dayNP.setSpecificH(heightNumPicker);
        dayNP.setLeftBord(0, (byte)-1);
        dayNP.setRightBord(0, (byte)-1);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(dayIndex);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener(){
            @Override
            public void onSelectedChange(boolean selectedChanged,
                    int selectedIndex, String selectedStr) {
                if(!selectedChanged){
                    return ;
                }
                
                boolean isNongLi = false;
                int nowSelectedCalendar = getCalendarChecked();
                if(nowSelectedCalendar == R.id.nongli_radio){
                    isNongLi = true;
                }
                int selectedYear = Integer.parseInt(yearNP.getSelectedStr());
                int selectedMonth = Integer.parseInt(monthNP.getSelectedStr());
                int selectedDay = Integer.parseInt(dayNP.getSelectedStr());
                int hour = hourNP.getSelectedIndex();
                //农历月判断是否闰月
                if(!isLeap(isNongLi , selectedYear , selectedMonth )){
                    //不是闰月
                    leapCheckBox.setVisibility(View.INVISIBLE);
                    leapCheckBox.setChecked(false);
                }else{
                    leapCheckBox.setVisibility(View.VISIBLE);
                }
                newDateSelected(
                        isNongLi, 
                        leapCheckBox.isChecked(), 
                        selectedYear, 
                        selectedMonth, 
                        selectedDay, 
                        hour);
                
            }
        });
        //初始化时辰NumPicker - hourNP
        hourNP =  (NumPicker)v.findViewById(R.id.hour_pick);
        hourNP.setRoundRect(new float[] { 0, 0, 6, 6, 6, 6, 0, 0 });
        hourNP.setNums(hourDates, null);
        hourNP.setTextSize(fontSize);
        hourNP.setSpecificW(widthCommon);
        hourNP.setSpecificH(heightNumPicker);
        hourNP.setLeftBord(0, (byte)-1);
        hourNP.setRightBord(0, (byte)-1);
        hourNP.setTotalLeftPadding(0);
        hourNP.setTotalRightPadding(0);
        System.out.println("现在时间的下标： "+nowSelectedHour);
        // The hour of day or the bean's hour is used as a position in hourDates, whose length is
        // set by dizhis.
        hourNP.setSelectIndex(nowSelectedHour);
        hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener(){
            @Override
            public void onSelectedChange(boolean selectedChanged,
                    int selectedIndex, String selectedStr) {
                if(!selectedChanged){
                    return ;
                }
                boolean isNongLi = false;
                int nowSelectedCalendar = getCalendarChecked();
                if(nowSelectedCalendar == R.id.nongli_radio){
                    isNongLi = true;
                }
                int selectedYear = Integer.parseInt(yearNP.getSelectedStr());
                int selectedMonth = Integer.parseInt(monthNP.getSelectedStr());
                int selectedDay = Integer.parseInt(dayNP.getSelectedStr());
                //农历月判断是否闰月
                if(!isLeap(isNongLi , selectedYear , selectedMonth )){
                    //不是闰月
                    leapCheckBox.setVisibility(View.INVISIBLE);
                    leapCheckBox.setChecked(false);
                }else{
                    leapCheckBox.setVisibility(View.VISIBLE);
                }
                newDateSelected(
                        isNongLi, 
                        leapCheckBox.isChecked(), 
                        selectedYear, 
                        selectedMonth, 
                        selectedDay, 
                        selectedIndex);
                
            }
        });

        leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // Visible only for the lunar leap month, so unchecks done while hiding are not
                // reported.
                if(leapCheckBox.getVisibility() == View.VISIBLE){
                    boolean isNongLi = false;
                    int nowSelectedCalendar = getCalendarChecked();
                    isNongLi = (nowSelectedCalendar == R.id.nongli_radio);
                    int selectedYear = Integer.parseInt(yearNP.getSelectedStr());
                    int selectedMonth = Integer.parseInt(monthNP.getSelectedStr());
                    int selectedDay = Integer.parseInt(dayNP.getSelectedStr());
                    int hour = hourNP.getSelectedIndex();
                    newDateSelected(
                            isNongLi, 
                            isChecked, 
                            selectedYear, 
                            selectedMonth, 
                            selectedDay, 
                            hour);
                }
            }
        });
        
        //最后再进行一次所选择的时间初始化
        newDateSelected(getCalendarChecked() == R.id.nongli_radio,
                mUsing != null && mUsing.isLeap(),
                nowSelectedYear,
                nowSelectedMouth,
                nowSelectedDay,
                nowSelectedHour);
    }

    /**
     * Popup variant on dialog_date with year, month and day only and years from 1970 to next year.
     * It always labels the bean solar through the five-argument newDateSelected. Confirm shows
     * year-month-day from fields 1 to 3, tags the TextView, and saves the text in the private
     * preferences file "zeji_rili" under "rili".
     */
    public void initView(final Activity activity, final TextView text, UsingBean param) {

        using = new UsingBean(activity);

        this.activity = activity;
    /* *****Dialog基本视图******* */
        //创建View和Dialog

    LayoutInflater inflater = LayoutInflater.from(activity);
    final View view = inflater.inflate(R.layout.dialog_date,null);


        // Full-screen focusable popup (last argument true), shown at the bottom of the activity's
        // decor view.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //背景
        popupWindow.setAnimationStyle(R.style.data_selection_window_anim);
        // The colour drawable fills the popup behind the picker.
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(activity, R.color.exit01));
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        // Touches that no child consumes reach this root listener and close the popup. Returning
        // false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        //确定按钮
        TextView aleckDialogBtn = (TextView) view.findViewById(R.id.dialog_date_btn);
        aleckDialogBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cleared after dismissing so the touch listener's null check treats the popup as
                // gone.
                popupWindow.dismiss();
                popupWindow = null;

                if (text != null) {

                    StringBuffer result = new StringBuffer();
                    String tag = UsingBean.combination(mContext, using);
                    tag = tag.substring(3);

                    String[] shuzu = tag.split("[|]");

                    // Only fields 1 to 3 are shown, joined by '-'; field 0 stays only in the tag.
                    result.append(shuzu[1] + "-" + shuzu[2] + "-" + shuzu[3]);

                    text.setText(result.toString());
                    text.setTag(tag);

                    // commit writes synchronously and returns a success flag, which is not checked
                    // here.
                    activity.getSharedPreferences("zeji_rili",Context.MODE_PRIVATE).edit()
                            .putString("rili",result.toString()).commit();
                }
            }

        });


    /* *********DEFINE VARIABLE*********** */
/*----------默认的年月日是现在的时间年月日-----*/
        Calendar calendar = Calendar.getInstance();
        int dftYear = calendar.get(calendar.YEAR);
        int dftMonth = calendar.get(calendar.MONTH) + 1;
        int dftDay = calendar.get(calendar.DATE);
        //如果外部传递了时间则使用传递的
        if (param != null) {
            dftYear = param.getYear();
            dftMonth = param.getMonth();
            dftDay = param.getDay();
        }

/*-----------设置年月日的可用数字范围------------*/

            //可选年份
            String[] yearNum = new String[calendar.get(Calendar.YEAR) - 1970 + 2];
            // The start index is only valid while dftYear lies in the listed years, 1970 to next
            // year; for example, 1975 gives index 5.
            int yearNumStart = dftYear - 1970;
            // Entries run from 1970 to the current year plus one, since the length is the current
            // year minus 1970 plus 2.
            for (int i = 0; i < yearNum.length; i++) {
                yearNum[i] = Integer.toString(i + 1970);
            }

            //可选月份
            String[] monthNum = new String[12];
            int monthNumStart = dftMonth - 1;//以数组下标位基准(因为选中位置是数组下标)，因为月份起始是从1开始的，所以需要 -1
                for (int i = 0; i < monthNum.length; i++) {
                    monthNum[i] = Integer.toString(i + 1);
                }

        //可选日数
        String[] dayNum;
        int daysCount = 0;
/*------------判断是公历还是农历-------------*/
            if (param != null && param.getCal().equals(mContext.getString(R.string.nongli))) {
                daysCount = CalendarDealer.getDaysInMonthOfNongLi(dftYear, dftMonth);
            } else {
                daysCount = CalendarDealer.getDaysInMonth(dftYear, dftMonth);
            }
            // Subtracting and adding one leaves the count unchanged: one entry per day.
            daysCount = daysCount - 1 + 1;
            dayNum = new String[daysCount];
            int dayNumStart = dftDay - 1;

            for (int i = 0; i < dayNum.length; i++) {
                dayNum[i] = Integer.toString(i + 1);
            }



    /* ********DEFINE VARIABLE END************* */



    /* **************控制背景大小********* */
        Resources res = view.getResources();
        DisplayMetrics dpi = res.getDisplayMetrics();
        int window_w = dpi.widthPixels;
        float bg_w_sca = 0.94166666f;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        Bitmap bg_tem = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, ops);


        int bg_w = (int)(window_w * bg_w_sca);
        int bg_h = UnitConverterUtils.dip2px(activity, 120);
        Bitmap bitmap = Bitmap.createScaledBitmap(bg_tem, bg_w, bg_h, false);
        // The decoded bitmap is recycled once the scaled copy exists; the scaled copy stays as the
        // background.
        bg_tem.recycle();

        View linear = view.findViewById(R.id.num_pick_linear);
        Drawable backGround = new BitmapDrawable(bitmap);

        linear.setBackgroundDrawable(backGround);
        // Example: bg_w 1000 gives 71 by integer division and 61 after scaling.
        int textSize = (int)(bg_w/14 * 0.8636364f);


/*-----------------年nump----------*/
        yearNP = (NumPicker) view.findViewById(R.id.year_pick);

        yearNP.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});

        yearNP.setNums(yearNum, null);
        yearNP.setTextSize(textSize);
        // Only the height is fixed here; no specific width is set for these columns.
        yearNP.setSpecificH(bg_h);
        yearNP.setLeftBord(0, -1);
        yearNP.setRightBord(0, -1);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(yearNumStart);

            yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
                @Override
                public void onSelectedChange(boolean isSlid, int index, String num) {
                    if (isSlid) {
                        int year = Integer.parseInt(num);


/*---------先刷新月份，再按所选月份刷新日数---------*/
                        reflashMonth(false,year);

                        int month = Integer.parseInt(monthNP.getSelectedStr());
                        reflashDay(false,year, month);

                        int day = Integer.parseInt(dayNP.getSelectedStr());
                        // isLeap with false always returns false, so this dialog never reports a
                        // leap month.
                        boolean isLeap = isLeap(false, year, month);
                        newDateSelected(false, isLeap, year, month, day);
                    }
                }
            });

/*-----------------月nump------------*/
        monthNP = (NumPicker) view.findViewById(R.id.month_pick);

            monthNP.setNums(monthNum, null);
            monthNP.setTextSize(textSize);
            monthNP.setSpecificH(bg_h);
            monthNP.setLeftBord(0, -1);
            monthNP.setRightBord(0, -1);
            monthNP.setTotalLeftPadding(0);
            monthNP.setTotalRightPadding(0);
            monthNP.setSelectIndex(monthNumStart);
            monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
                @Override
                public void onSelectedChange(boolean isSlid, int index, String num) {
                    if (isSlid) {
                        int year = Integer.parseInt(yearNP.getSelectedStr());

                        int month = Integer.parseInt(num);

                        reflashDay(false,year, month);
                        int day = Integer.parseInt(dayNP.getSelectedStr());
                        boolean isLeap = isLeap(false, year, month);
                        newDateSelected(false, isLeap, year, month, day);
                    }
                }
            });

/*-----------------日nump--------------*/
        dayNP = (NumPicker) view.findViewById(R.id.day_pick);
        dayNP.setNums(dayNum, null);
        dayNP.setTextSize(textSize);
        dayNP.setSpecificH(bg_h);
        dayNP.setLeftBord(0, -1);
        dayNP.setRightBord(0, -1);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(dayNumStart);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSlid, int index, String num) {
                if (isSlid) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(monthNP.getSelectedStr());
                    int day = Integer.parseInt(dayNP.getSelectedStr());

                    boolean isLeap = isLeap(false, year, month);
                    newDateSelected(false, isLeap, year, month, day);
                }
            }
        });


/*-----------------------------*/
        newDateSelected(false, isLeap(false, dftYear, dftMonth), dftYear, dftMonth, dftDay);

    }

    /**
     * Like the TextView popup variant, but shown with showAsDropDown anchored on its own content
     * view and listing years 2014 to next year. On confirm it sends message what 1 to myHandler,
     * which must be non-null, with the year-month-day text under "result".
     */
    public void initView(final Context activity, UsingBean param, final Handler myHandler) {

        using = new UsingBean(activity);

    /* *****Dialog基本视图******* */
        //创建View和Dialog

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_date,null);


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //背景
        popupWindow.setAnimationStyle(R.style.data_selection_window_anim);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(activity, R.color.exit01));
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.showAsDropDown(view);


        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        //确定按钮
        TextView aleckDialogBtn = (TextView) view.findViewById(R.id.dialog_date_btn);
        aleckDialogBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;

                    // substring(3) and the split on '|' mirror the other confirm listeners; fields
                    // 1 to 3 form the result.
                    String tag = UsingBean.combination(mContext, using);
                    tag = tag.substring(3);

                    String[] shuzu = tag.split("[|]");


                StringBuffer result = new StringBuffer();
                result.append(shuzu[1] + "-" + shuzu[2] + "-" + shuzu[3]);

                // obtainMessage takes a Message from the handler's pool with the target already
                // set, so sendMessage delivers it to myHandler.
                Message msg = myHandler.obtainMessage();
                msg.what = 1;

                Bundle bundle = new Bundle();
                bundle.putString("result",result.toString());

                msg.setData(bundle);

                myHandler.sendMessage(msg);
            }

        });


    /* *********DEFINE VARIABLE*********** */
/*----------默认的年月日是现在的时间年月日-----*/
        Calendar calendar = Calendar.getInstance();
        int dftYear = calendar.get(calendar.YEAR);
        int dftMonth = calendar.get(calendar.MONTH) + 1;
        int dftDay = calendar.get(calendar.DATE);
        //如果外部传递了时间则使用传递的
        if (param != null) {
            dftYear = param.getYear();
            dftMonth = param.getMonth();
            dftDay = param.getDay();
        }

/*-----------设置年月日的可用数字范围------------*/

        //可选年份
        String[] yearNum = new String[calendar.get(Calendar.YEAR) - 2014 + 2];
        // The entries cover 2014 to next year, so dftYear must fall in that span; for example,
        // 2015 gives index 1.
        int yearNumStart = dftYear - 2014;
        // Entries run from 2014 to the current year plus one.
        for (int i = 0; i < yearNum.length; i++) {
            yearNum[i] = Integer.toString(i + 2014);
        }

        //可选月份
        String[] monthNum = new String[12];
        int monthNumStart = dftMonth - 1;//以数组下标位基准(因为选中位置是数组下标)，因为月份起始是从1开始的，所以需要 -1
                for (int i = 0; i < monthNum.length; i++) {
                    monthNum[i] = Integer.toString(i + 1);
                }

        //可选日数
        String[] dayNum;
        int daysCount = 0;
/*------------判断是公历还是农历-------------*/
            if (param != null && param.getCal().equals(mContext.getString(R.string.nongli))) {
                daysCount = CalendarDealer.getDaysInMonthOfNongLi(dftYear, dftMonth);
            } else {
                daysCount = CalendarDealer.getDaysInMonth(dftYear, dftMonth);
            }
        daysCount = daysCount - 1 + 1;
        dayNum = new String[daysCount];
        int dayNumStart = dftDay - 1;

        for (int i = 0; i < dayNum.length; i++) {
            dayNum[i] = Integer.toString(i + 1);
        }



    /* ********DEFINE VARIABLE END************* */



    /* **************控制背景大小********* */
        Resources res = view.getResources();
        DisplayMetrics dpi = res.getDisplayMetrics();
        int window_w = dpi.widthPixels;
        float bg_w_sca = 0.94166666f;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        Bitmap bg_tem = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, ops);


        int bg_w = (int)(window_w * bg_w_sca);
        int bg_h = UnitConverterUtils.dip2px(activity, 120);
        Bitmap bitmap = Bitmap.createScaledBitmap(bg_tem, bg_w, bg_h, false);
        bg_tem.recycle();

        View linear = view.findViewById(R.id.num_pick_linear);
        Drawable backGround = new BitmapDrawable(bitmap);

        linear.setBackgroundDrawable(backGround);
        int textSize = (int)(bg_w/14 * 0.8636364f);


/*-----------------年nump----------*/
        yearNP = (NumPicker) view.findViewById(R.id.year_pick);

        yearNP.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});

        yearNP.setNums(yearNum, null);
        yearNP.setTextSize(textSize);
        yearNP.setSpecificH(bg_h);
        yearNP.setLeftBord(0, -1);
        yearNP.setRightBord(0, -1);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(yearNumStart);

        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSlid, int index, String num) {
                if (isSlid) {
                    int year = Integer.parseInt(num);


/*---------先刷新月份，再按所选月份刷新日数---------*/
                    reflashMonth(false,year);

                    int month = Integer.parseInt(monthNP.getSelectedStr());
                    reflashDay(false,year, month);

                    int day = Integer.parseInt(dayNP.getSelectedStr());
                    boolean isLeap = isLeap(false, year, month);
                    // The solar-only overload keeps the bean's label solar whatever isLeap
                    // returns.
                    newDateSelected(false, isLeap, year, month, day);
                }
            }
        });

/*-----------------月nump------------*/
        monthNP = (NumPicker) view.findViewById(R.id.month_pick);

        monthNP.setNums(monthNum, null);
        monthNP.setTextSize(textSize);
        monthNP.setSpecificH(bg_h);
        monthNP.setLeftBord(0, -1);
        monthNP.setRightBord(0, -1);
        monthNP.setTotalLeftPadding(0);
        monthNP.setTotalRightPadding(0);
        monthNP.setSelectIndex(monthNumStart);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSlid, int index, String num) {
                if (isSlid) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());

                    int month = Integer.parseInt(num);

                    reflashDay(false,year, month);
                    int day = Integer.parseInt(dayNP.getSelectedStr());
                    boolean isLeap = isLeap(false, year, month);
                    newDateSelected(false, isLeap, year, month, day);
                }
            }
        });

/*-----------------日nump--------------*/
        dayNP = (NumPicker) view.findViewById(R.id.day_pick);
        dayNP.setNums(dayNum, null);
        dayNP.setTextSize(textSize);
        dayNP.setSpecificH(bg_h);
        dayNP.setLeftBord(0, -1);
        dayNP.setRightBord(0, -1);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(dayNumStart);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSlid, int index, String num) {
                if (isSlid) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(monthNP.getSelectedStr());
                    int day = Integer.parseInt(dayNP.getSelectedStr());

                    boolean isLeap = isLeap(false, year, month);
                    newDateSelected(false, isLeap, year, month, day);
                }
            }
        });


/*-----------------------------*/
        newDateSelected(false, isLeap(false, dftYear, dftMonth), dftYear, dftMonth, dftDay);
    }

    /**
     * Dialog variant on dialog_date shown at the top, with year, month and day columns and years
     * from 1901 to a hundred past the current year. Cancel and confirm both cast activity to
     * ICallback, so the activity must implement it.
     */
    public void initView(final Activity activity, final TextView tv_view, UsingBean usingBean, int num) {
        this.using = new UsingBean(activity);
        this.activity = activity;
        new ButtonClick();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null);

        //弹出的dialog
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(view);

        Window dialogWindow = InputMeagessDialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // TOP gravity places this dialog at the top of the screen, unlike the bottom-aligned
        // dialogs.
        dialogWindow.setGravity(Gravity.TOP);

        InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((ICallback)activity).canel();
            }
        });
        InputMeagessDialog.show();

        leapCheckBox = (CheckBox) view.findViewById(R.id.leap_checkbox);

        //确定按钮
        TextView que_ding_date_btn = (TextView) view.findViewById(R.id.que_ding_date_btn);
        que_ding_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMeagessDialog.dismiss();
                if (tv_view != null) {
                    // The tag keeps everything after the first three characters of the combined
                    // string. Of its "|" fields, index 2 and 3 are shown as month-day with the day
                    // padded to two digits, so "x|y|3|7" displays "3-07".
                    String useUsingStr = UsingBean.combination(mContext, using).substring(3);

                    // 按 "|" 拆分，显示为 月-日，日补足两位
                    String[] strArr = useUsingStr.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    if (strArr[3].length() < 2) {
                        strArr[3] = "0" + strArr[3];
                    }
                    sb.append(strArr[2] + "-" + strArr[3]);

                    tv_view.setText(sb.toString());
                    tv_view.setTag(useUsingStr);

                }

                ((ICallback)activity).getTimeStr(using);


            }
        });


        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        int year = nowYear;
        int month = nowMonth;
        int day = nowDay;

        if (usingBean != null){

            year = usingBean.getYear();
            month = usingBean.getMonth();
            day = usingBean.getDay();

            // The box state comes from the bean, but the first report below passes false for leap;
            // the first box change then reports the box's own state.
            if (usingBean.isLeap()){
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }

        }

        String[] allYears = null;
        // 年份范围：1901 ~ 当前年份 + 100
        allYears = new String[nowYear - 1901 + 100 + 1];
        // yearIndex is the year minus 1901, with the list reaching a hundred years past now.
        int yearIndex = year - 1901;
        for (int i = 0; i < allYears.length; i++) {
            allYears[i] = Integer.toString(1901 + i);
        }

        String[] noli_allMonths = new String[12];
        int monthIndex = month - 1;
        for (int i = 0; i < noli_allMonths.length; i++) {
            noli_allMonths[i] = Integer.toString(i+1);
        }

        int days;
        if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
            days = CalendarDealer.getDaysInMonthOfNongLi(year, month);
        }
        else {
            days = CalendarDealer.getDaysInMonth(year, month);
        }
        // [1, days] 的日数组
        String[] gongli_allDays = new String[days];
        for (int i = 0; i < gongli_allDays.length; i++) {
            gongli_allDays[i] = Integer.toString(i+1);
        }
        int dayIndex = day - 1;

        Resources res = view.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // 代表整个控件宽度与高度的背景层
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, opts);

        int pW = (int) (width * 0.94166666f);
        // The height scales with the width ratio: pW 1000 and an outWidth of 500 give 1000 / 500 *
        // 199 = 398.
        int pH = (int) (pW * 1.0f/opts.outWidth * 199);

        Bitmap zaimBmp = Bitmap.createScaledBitmap(bit, pW, pH, false);
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(zaimBmp));

        float wLen1 = pW * 0.19247788f;
        float h = pH + 0.0f;

        // Integer division then scaling, cast to int: pW 1000 gives 61.
        float wLen3 = (int) (pW / 14 * 0.8636364f);

        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        yearNP.setRoundRect(new float[] { 6.0f, 6.0f, 0, 0, 0, 0, 6.0f, 6.0f });
        // 设置显示的字符串
        yearNP.setNums(allYears, null);
        // 设置字符串的大小
        yearNP.setTextSize(wLen3);
        // 设置宽和高
        yearNP.setSpecificW(pW * 0.30530974f);
        yearNP.setSpecificH(h);
        // 设置左右两端的边框和padding
        yearNP.setLeftBord(0.0f, -1);
        yearNP.setRightBord(0.0f, -1);
        yearNP.setTotalLeftPadding(0.0f);
        yearNP.setTotalRightPadding(0.0f);
        // 设置默认显示位置
        yearNP.setSelectIndex(yearIndex);
        // 设置选中监听器
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {
                    int year = Integer.parseInt(content);

                    // 根据年份，限定月的范围
                    reflashMonth(false, year);

                    // 根据年以及之前选择的月，限定日的范围
                    reflashDay(false, year, Integer.parseInt(monthNP.getSelectedStr()));

                    // 决定是否显示闰月checkbox
                    if (!isLeap(false, year, Integer.parseInt(monthNP.getSelectedStr()))) {

                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }

                    // 传递日期结果
                    newDateSelected(false, leapCheckBox.isChecked(), year, Integer.parseInt(monthNP.getSelectedStr()), Integer.parseInt(dayNP.getSelectedStr()));
                }
            }
        });

        monthNP = (NumPicker) view.findViewById(R.id.month_pick);
        monthNP.setNums(noli_allMonths, null);
        monthNP.setTextSize(wLen3);
        monthNP.setSpecificW(wLen1);
        monthNP.setSpecificH(h);
        monthNP.setLeftBord(0.0f, -1);
        monthNP.setRightBord(0.0f, -1);
        monthNP.setTotalLeftPadding(0.0f);
        monthNP.setTotalRightPadding(0.0f);
        monthNP.setSelectIndex(monthIndex);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(content);

                    // 根据年以及选择的月，限定日的范围
                    reflashDay(false, year, month);
                    int day = Integer.parseInt(dayNP.getSelectedStr());

                    // 决定是否显示闰月checkbox
                    if (!isLeap(false, year, month)) {

                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }

                    // 传递日期结果
                    newDateSelected(false, leapCheckBox.isChecked(), year, month, day);
                }
            }
        });

        dayNP = (NumPicker) view.findViewById(R.id.day_pick);
        dayNP.setNums(gongli_allDays, null);
        dayNP.setTextSize(wLen3);
        dayNP.setSpecificW(wLen1);
        dayNP.setSpecificH(h);
        dayNP.setLeftBord(0.0f, -1);
        dayNP.setRightBord(0.0f, -1);
        dayNP.setTotalLeftPadding(0.0f);
        dayNP.setTotalRightPadding(0.0f);
        dayNP.setSelectIndex(dayIndex);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(monthNP.getSelectedStr());
                    int day = Integer.parseInt(dayNP.getSelectedStr());


                    // 决定是否显示闰月checkbox
                    if (!isLeap(false, year, month)) {

                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }

                    // 传递日期结果
                    newDateSelected(false, leapCheckBox.isChecked(), year, month, day);
                }
            }
        });

        // 闰月选择框，选择监听器
        leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (leapCheckBox.getVisibility() == View.VISIBLE) {

                    // 判断当前选中的历法
                    boolean isNyear = getCalendarChecked() == R.id.nongli_radio;

                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(monthNP.getSelectedStr());
                    int day = Integer.parseInt(dayNP.getSelectedStr());

                    // 传递日期结果
                    newDateSelected(isNyear, isChecked, year, month, day);
                }
            }
        });

        // The first report is solar and not leap, with the date chosen above.
        newDateSelected(false, false, year, month, day);
    }

    /**
     * Popup variant on dialog_nianli with year and month columns only and years from 1901 to a
     * hundred past now. Confirm shows fields 1 and 2 joined by '-', with the second padded to two
     * digits, tags the TextView, and only then sends empty message 0 to mHandler.
     */
    public void initView(final Activity activity, final TextView tv_view, UsingBean usingBean,final Handler mHandler) {
        this.using = new UsingBean(activity);
        this.activity = activity;
        new ButtonClick();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_nianli, null);

        // PopupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.data_selection_window_anim);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity, R.color.exit01));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });

        //确定按钮
        TextView que_ding_date_btn = (TextView) view.findViewById(R.id.que_ding_date_btn);
        que_ding_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                if (tv_view != null) {
                    String useUsingStr = UsingBean.combination(mContext, using).substring(3);

                    // 按 "|" 拆分，显示为 月-日，日补足两位
                    String[] strArr = useUsingStr.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    // A one-character field gets a leading zero, so "7" displays as "07".
                    if (strArr[2].length() < 2) {
                        strArr[2] = "0" + strArr[2];
                    }
                    sb.append(strArr[1] + "-" + strArr[2]);

                    tv_view.setText(sb.toString());
                    tv_view.setTag(useUsingStr);

                    mHandler.sendEmptyMessage(0);

                }


            }
        });


        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;

        int year = nowYear;
        int month = nowMonth;

        if (usingBean != null){

            year = usingBean.getYear();
            month = usingBean.getMonth();

        }

        String[] allYears = null;
        // 年份范围：1901 ~ 当前年份 + 100
        allYears = new String[nowYear - 1901 + 100 + 1];
        int yearIndex = year - 1901;
        for (int i = 0; i < allYears.length; i++) {
            allYears[i] = Integer.toString(1901 + i);
        }

        String[] noli_allMonths = new String[12];
        int monthIndex = month - 1;
        for (int i = 0; i < noli_allMonths.length; i++) {
            noli_allMonths[i] = Integer.toString(i+1);
        }

        Resources res = view.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        Bitmap bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, new BitmapFactory.Options());

        int pW = (int) (width * 0.94166666f);
        // The height here is a fixed 120dp instead of being scaled from the image width.
        int pH = UnitConverterUtils.dip2px(activity, 120.0f);

        Bitmap zaimBmp = Bitmap.createScaledBitmap(bit, pW, pH, false);
        // 原图缩放后即释放，缩放后的图片作为背景保留
        bit.recycle();
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(zaimBmp));

        float wLen1 = pW * 0.19247788f;
        float h = pH + 0.0f;

        float wLen3 = (int) (pW / 14 * 0.8636364f);

        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        yearNP.setRoundRect(new float[] { 6.0f, 6.0f, 0, 0, 0, 0, 6.0f, 6.0f });
        // 设置显示的字符串
        yearNP.setNums(allYears, null);
        // 设置字符串的大小
        yearNP.setTextSize(wLen3);
        // 设置宽和高
        yearNP.setSpecificW(pW * 0.30530974f);
        yearNP.setSpecificH(h);
        // 设置左右两端的边框和padding
        yearNP.setLeftBord(0.0f, -1);
        yearNP.setRightBord(0.0f, -1);
        yearNP.setTotalLeftPadding(0.0f);
        yearNP.setTotalRightPadding(0.0f);
        // 设置默认显示位置
        yearNP.setSelectIndex(yearIndex);
        // 设置选中监听器
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {
                    int year = Integer.parseInt(content);

                    // 根据年份，限定月的范围
                    reflashMonth(false, year);

                    // Solar-only, so isLeap gives false and the bean is never leap here.
                    boolean isLeap = isLeap(false, year, Integer.parseInt(monthNP.getSelectedStr()));
                    newDateSelected(false, isLeap, year, Integer.parseInt(monthNP.getSelectedStr()));

                }
            }
        });

        monthNP = (NumPicker) view.findViewById(R.id.month_pick);
        monthNP.setNums(noli_allMonths, null);
        monthNP.setTextSize(wLen3);
        monthNP.setSpecificW(wLen1);
        monthNP.setSpecificH(h);
        monthNP.setLeftBord(0.0f, -1);
        monthNP.setRightBord(0.0f, -1);
        monthNP.setTotalLeftPadding(0.0f);
        monthNP.setTotalRightPadding(0.0f);
        monthNP.setSelectIndex(monthIndex);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {
                    int year = Integer.parseInt(yearNP.getSelectedStr());
                    int month = Integer.parseInt(content);

                    boolean isLeap = isLeap(false, year, month);
                    // The four-argument newDateSelected stores only the leap flag, a solar label,
                    // year and month; this dialog never writes the bean's day or hour.
                    newDateSelected(false, isLeap, year, month);

                }
            }
        });

        newDateSelected(false, false, year, month);
    }

    /**
     * Popup variant that reuses the year column as a single list of the caller's options. On
     * confirm the EditText shows the selected option and its tag holds the combined string of
     * using. Changes call only the one-argument newDateSelected.
     */
    public void initView(final Activity activity, final EditText tv_view, UsingBean usingBean,  final String[] options) {
        this.using = new UsingBean(activity);
        this.activity = activity;
        new ButtonClick();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_content, null);

        // PopupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.data_selection_window_anim);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity, R.color.exit01));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });

        //确定按钮
        TextView que_ding_date_btn = (TextView) view.findViewById(R.id.que_ding_date_btn);
        que_ding_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                if (tv_view != null) {
                    String useUsingStr = UsingBean.combination(mContext, using).substring(3);

                    yearNP.getSelectedIndex();
                    // 显示当前选中的选项
                    String selected = options[yearNP.getSelectedIndex()];

                    tv_view.setText(selected);
                    tv_view.setTag(useUsingStr);

                }


            }
        });


        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);

        Resources res = view.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, opts);

        int pW = (int) (width * 0.94166666f);
        // The height scales with the width ratio: pW 1000 and an outWidth of 500 give 1000 / 500 *
        // 300 = 600.
        int pH = (int) (pW * 1.0f/opts.outWidth * 300);

        Bitmap zaimBmp = Bitmap.createScaledBitmap(bit, pW, pH, false);
        // 原图缩放后即释放，缩放后的图片作为背景保留
        bit.recycle();
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(zaimBmp));

        float h = pH;

        float wLen3 = (int) (pW / 14 * 0.8636364f);

        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        yearNP.setRoundRect(new float[] { 6.0f, 6.0f, 0, 0, 0, 0, 6.0f, 6.0f });
        // 设置显示的字符串
        yearNP.setNums(options, null);
        // 设置字符串的大小
        yearNP.setTextSize(wLen3);
        // 设置宽和高
        yearNP.setSpecificW(pW * 0.30530974f);
        yearNP.setSpecificH(h);
        // 设置左右两端的边框和padding
        yearNP.setLeftBord(0.0f, -1);
        yearNP.setRightBord(0.0f, -1);
        yearNP.setTotalLeftPadding(0.0f);
        yearNP.setTotalRightPadding(0.0f);
        // 设置默认显示位置
        yearNP.setSelectIndex(1);
        // 设置选中监听器
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean selected, int selIndex, String content) {
                if (selected) {

                    // Passes the option position, which newDateSelected(int) stores with setYear.
                    newDateSelected(selIndex);

                }
            }
        });

        // The first call stores the current year, not a position; the first change replaces it
        // with a position.
        newDateSelected(nowYear);
    }

    // 当前选中的历法按钮ID
    private int getCalendarChecked(){

        // Solar wins when gongLiRb is on, and solar is also the fallback when neither is on. Both
        // buttons must have been assigned by an earlier init, or the isOn calls throw
        // NullPointerException.
        if(gongLiRb.isOn())   return R.id.gongli_radio;
        else if(nongLiRb.isOn())   return R.id.nongli_radio;
        else    return R.id.gongli_radio;

    }

    // 重置月份：公历 1901 年从 2 月开始
    private void reflashMonth(boolean isNongLi, int year) {
        // Example: solar 1901 gives "2" to "12", eleven entries; lunar 1901 and every other year
        // give twelve.
        String[] newMonth;
        if (!isNongLi && year == 1901) {
            newMonth = resetMonth(2, 12);
        } else {
            newMonth = resetMonth(1, 12);
        }
        monthNP.setNums(newMonth, null);
    }

    // 重置月份的月数组
    private String[] resetMonth(final int min, final int max) {
        // Inclusive range as strings: min 2 and max 12 give 11 entries, position i holding i +
        // min.
        String[] newMonth = null;
        newMonth = new String[max - min + 1];
        for (int i = 0; i < newMonth.length; i++) {
            newMonth[i] = Integer.toString(i + min);
        }
        return newMonth;
    }

    /**
     * Rebuilds the day column for the given calendar. Callers read dayNP.getSelectedStr() right
     * after, so the picker's selection after setNums decides which day is reported.
     */
    private void reflashDay(boolean isNongli, int select_year, int select_month) {
        String[] day_nums;
        if (isNongli) {
            int size = CalendarDealer.getDaysInMonthOfNongLi(select_year, select_month);
            day_nums = resetDay(1, size);
        } else {
            // the selectable range begins on 19 Feb 1901
            if (select_year == 1901 && select_month == 2) {
                day_nums = resetDay(19, CalendarDealer.getDaysInMonth(select_year, select_month));
            } else {
                day_nums = resetDay(1, CalendarDealer.getDaysInMonth(select_year, select_month));
            }
        }
        dayNP.setNums(day_nums, null);
    }

    /**
     * Inclusive range: resetDay(19, 28) gives ten entries, "19" to "28". A last_day below
     * first_day - 1 gives a negative size and NegativeArraySizeException.
     */
    private String[] resetDay(int first_day, int last_day) {
        String[] res = new String[last_day - first_day + 1];
        for (int i = 0; i < res.length; i++) {
            res[i] = Integer.toString(i + first_day);
        }
        return res;
    }

    /**
     * Leap months exist here only for the lunar calendar. getLeapMonth values of 0 or below never
     * match; if it returns 4, month 4 is leap and month 5 is not.
     */
    private boolean isLeap(boolean isNongli, int select_year, int select_month) {
        if (isNongli) {
            int leapmonth = CalendarDealer.getLeapMonth(select_year);
            if ((leapmonth > 0) && (leapmonth == select_month)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes every field of using, creating it from activity when null. The lunar flag chooses the
     * nongli or gongle string as the bean's cal label, and the hour is the hour column's position.
     */
    private void newDateSelected(boolean isNongli, boolean isLeap, int select_year, int select_month, int select_day, int select_hour) {
        if (null == using) {
            using = new UsingBean(activity);
        }
        if (isLeap) {
            using.setLeap(true);
        } else {
            using.setLeap(false);
        }
        if (isNongli) {
            using.setCal("" + mContext.getString(R.string.nongli));
        } else {
            using.setCal("" + mContext.getString(R.string.gongle));
        }
        using.setYear(select_year);
        using.setMonth(select_month);
        using.setDay(select_day);
        using.setHour(select_hour);
    }

    /**
     * Like the six-argument form without the hour, but it always labels the bean gongle, whatever
     * isNongli says.
     */
    private void newDateSelected(boolean isNongli, boolean isLeap, int select_year, int select_month, int select_day) {
        if (null == using) {
            using = new UsingBean(activity);
        }
        if (isLeap) {
            using.setLeap(true);
        } else {
            using.setLeap(false);
        }
        using.setCal("" + mContext.getString(R.string.gongle));
        using.setYear(select_year);
        using.setMonth(select_month);
        using.setDay(select_day);

    }

    /**
     * Year and month only, and also always gongle; day and hour keep whatever the bean already
     * held.
     */
    private void newDateSelected(boolean isNongli, boolean isLeap, int select_year, int select_month) {
        if (null == using) {
            using = new UsingBean(activity);
        }
        if (isLeap) {
            using.setLeap(true);
        } else {
            using.setLeap(false);
        }
        using.setCal("" + mContext.getString(R.string.gongle));
        using.setYear(select_year);
        using.setMonth(select_month);
    }

    /**
     * Sets only the year and, unlike the other overloads, does not create using, which must
     * already exist.
     */
    private void newDateSelected(int select_year) {
        using.setYear(select_year);
    }

    /**
     * Same dialog as the four-argument initView, but with the year, month and day captions shown
     * and the hour column hidden. The hour is still stored from now or the bean, the confirm text
     * has no hour part, and ICallback is called when isNeedCallBack is true.
     */
    public void initView2(final Activity activity, final TextView tv, final UsingBean usingBean, boolean showSex) {
        using = new UsingBean(activity);
        this.activity = activity;
        ButtonClick btnClick = new ButtonClick();
        View dialogV = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(dialogV);
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT.
        InputMeagessDialog.getWindow().setLayout(-1, -2);

        InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        InputMeagessDialog.getWindow().setGravity(Gravity.BOTTOM);
        InputMeagessDialog.show();

        leapCheckBox = (CheckBox) dialogV.findViewById(R.id.leap_checkbox);

        TextView yesBtn = (TextView) dialogV.findViewById(R.id.que_ding_date_btn);

        dialogV.findViewById(R.id.tv_month).setVisibility(View.VISIBLE);
        dialogV.findViewById(R.id.tv_year).setVisibility(View.VISIBLE);
        dialogV.findViewById(R.id.tv_day).setVisibility(View.VISIBLE);

        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                InputMeagessDialog.dismiss();
                if (tv != null) {
                    String timeStr = UsingBean.combination(mContext, using);
                    String timeTemp = timeStr.substring(3);
                    System.out.println("选择时的字段: " + timeTemp);
                    String[] s = timeTemp.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    sb.append(s[0] + s[1] + mContext.getString(R.string.year) + s[2]
                            + mContext.getString(R.string.month1) + s[3] + mContext.getString(R.string.day));
                    tv.setText(sb.toString());
                    tv.setTag(timeTemp);
                }
                if (isNeedCallBack) {
                    ((ICallback) activity).getTimeStr(using);
                }
            }
        });

        int sel_year;
        int sel_month;
        int sel_day;
        int sel_hour;

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        sel_year = nowYear;
        sel_month = calendar.get(Calendar.MONTH) + 1;
        sel_day = calendar.get(Calendar.DAY_OF_MONTH);
        sel_hour = calendar.get(Calendar.HOUR_OF_DAY);

        nongLiRb = ((CustomRadioBtn) dialogV.findViewById(R.id.nongli_radio));
        nongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c, 0xffffffff, 0xffffffff);
        gongLiRb = ((CustomRadioBtn) dialogV.findViewById(R.id.gongli_radio));
        gongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xff0a7c97, 0xff0a7c97, 0xffffffff, 0x00ffffff);
        gongLiRb.addToggle(nongLiRb);
        nongLiRb.addToggle(gongLiRb);
        gongLiRb.setOnClickListener(btnClick);
        nongLiRb.setOnClickListener(btnClick);
        gongLiRb.turnOn(true);

        // This view is the sex row, shown only with showSex.
        LinearLayout llCalendarType = (LinearLayout) dialogV.findViewById(R.id.ll_sex_date);
        if (showSex) {
            llCalendarType.setVisibility(View.VISIBLE);
        }
        if (usingBean != null) {
            sel_year = usingBean.getYear();
            sel_month = usingBean.getMonth();
            sel_day = usingBean.getDay();
            sel_hour = usingBean.getHour();

            if (isSolar(usingBean.getCal())) {
                gongLiRb.turnOn(true);
            } else {
                nongLiRb.turnOn(true);
            }
            if (usingBean.isLeap()) {
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }

            if (showSex) {
                RadioButton cbMale = (RadioButton) dialogV.findViewById(R.id.cb_sex_male_date);
                RadioButton cbFemale = (RadioButton) dialogV.findViewById(R.id.cb_sex_female_date);
                cbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            if (using == null) {
                                using = new UsingBean(activity);
                            }
                            using
                                    .setSex(activity.getString(R.string.male1));
                        }
                    }
                });
                cbFemale
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton arg0,
                                                         boolean isChecked) {
                                if (isChecked) {
                                    if (using == null) {
                                        using = new UsingBean(activity);
                                    }
                                    using.setSex(""
                                            + mContext.getString(R.string.Female1));
                                }
                            }
                        });
                if (usingBean.getSex().equals(activity.getString(R.string.male1))) {
                    cbMale.setChecked(true);
                } else {
                    cbFemale.setChecked(true);
                }
            }

        }


        String[] year_nums = new String[nowYear - 1901 + 1];
        int selYI = sel_year - 1901;
        for (int i = 0; i < year_nums.length; i++) {
            year_nums[i] = Integer.toString(i + 1901);
        }
        String[] month_nums = new String[12];
        int selMI = sel_month - 1;
        for (int i = 0; i < month_nums.length; i++) {
            month_nums[i] = Integer.toString(i + 1);
        }
        String[] day_nums;
        // Lunar lengths only when the bean's label equals the nongli string; otherwise solar
        // lengths.
        if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
            day_nums = new String[CalendarDealer.getDaysInMonthOfNongLi(sel_year,
                    sel_month) - 1 + 1];
        } else {
            day_nums = new String[CalendarDealer.getDaysInMonth(sel_year, sel_month) - 1 + 1];
        }
        int selDI = sel_day - 1;
        for (int i = 0; i < day_nums.length; i++) {
            day_nums[i] = Integer.toString(i + 1);
        }

        int selHI = sel_hour;
        final String Ftime = mContext.getString(R.string.time);
        String[] hour_nums = new String[24];
        for (int i = 0; i < hour_nums.length; i++) {
            hour_nums[i] = i + CalendarDealer.gethourNames(activity, i) + Ftime;
        }

        Resources res = dialogV.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap src = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, options);
        int bg_width = (int) (width * .94166666f);
        int src_width = options.outWidth;
        int bg_height = UnitConverterUtils.dip2px(activity, 120.0f);

        Bitmap total_bg = Bitmap.createScaledBitmap(src, bg_width, bg_height, false);
        dialogV.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(total_bg));

        float sq_width = .30530974f * bg_width;
        float narrow_width = bg_width * .19247788f;
        // Integer division then scaling, cast to int: bg_width 1000 gives 61.
        float digit_text_size = (int) (bg_width / 14 * .8636364f);
        float sq_height = bg_height;

        yearNP = (NumPicker) dialogV.findViewById(R.id.year_pick);
        yearNP.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});
        yearNP.setNums(year_nums, null);
        yearNP.setTextSize(digit_text_size);
        yearNP.setSpecificW(sq_width);
        yearNP.setSpecificH(sq_height);
        yearNP.setLeftBord(0, Color.WHITE);
        yearNP.setRightBord(0, Color.WHITE);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(selYI);
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isExact, int index, String nums) {
                if (isExact) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;
                    int select_year = Integer.parseInt(nums);
                    reflashMonth(isNongli, select_year);

                    int select_month = Integer
                            .parseInt(monthNP.getSelectedStr());
                    reflashDay(isNongli, select_year, select_month);
                    int select_day = Integer
                            .parseInt(dayNP.getSelectedStr());
                    int select_hour = hourNP.getSelectedIndex();
                    if (!isLeap(isNongli, select_year, select_month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isNongli, leapCheckBox.isChecked(),
                            select_year, select_month, select_day, select_hour);
                }
            }
        });

        monthNP = (NumPicker) dialogV.findViewById(R.id.month_pick);
        monthNP.setNums(month_nums, null);
        monthNP.setTextSize(digit_text_size);
        monthNP.setSpecificW(narrow_width);
        monthNP.setSpecificH(sq_height);
        monthNP.setLeftBord(0, Color.WHITE);
        monthNP.setRightBord(0, Color.WHITE);
        monthNP.setTotalLeftPadding(0);
        monthNP.setTotalRightPadding(0);
        monthNP.setSelectIndex(selMI);
        monthNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isExact, int index, String nums) {
                if (isExact) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;

                    int select_year = Integer
                            .parseInt(yearNP.getSelectedStr());
                    int select_month = Integer.parseInt(nums);
                    reflashDay(isNongli, select_year, select_month);
                    int select_day = Integer.parseInt(dayNP.getSelectedStr());
                    int select_hour = hourNP.getSelectedIndex();
                    if (!isLeap(isNongli, select_year, select_month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isNongli, leapCheckBox.isChecked(),
                            select_year, select_month, select_day, select_hour);
                }
            }
        });

        dayNP = (NumPicker) dialogV.findViewById(R.id.day_pick);
        dayNP.setNums(day_nums, null);
        dayNP.setTextSize(digit_text_size);
        dayNP.setSpecificW(narrow_width);
        dayNP.setSpecificH(sq_height);
        dayNP.setLeftBord(0, Color.WHITE);
        dayNP.setRightBord(0, Color.WHITE);
        dayNP.setTotalLeftPadding(0);
        dayNP.setTotalRightPadding(0);
        dayNP.setSelectIndex(selDI);
        dayNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isExact, int index, String nums) {
                if (isExact) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;

                    int select_year = Integer
                            .parseInt(yearNP.getSelectedStr());
                    int select_month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    int select_day = Integer.parseInt(dayNP.getSelectedStr());
                    int select_hour = hourNP.getSelectedIndex();
                    if (!isLeap(isNongli, select_year, select_month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isNongli, leapCheckBox.isChecked(),
                            select_year, select_month, select_day, select_hour);
                }
            }
        });

        hourNP = (NumPicker) dialogV.findViewById(R.id.hour_pick);
        // GONE removes the column from layout, but it is still configured so its selected index
        // keeps supplying the hour.
        hourNP.setVisibility(View.GONE);
        hourNP.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
        hourNP.setNums(hour_nums, null);
        hourNP.setTextSize(digit_text_size);
        hourNP.setSpecificW(sq_width);
        hourNP.setSpecificH(sq_height);
        hourNP.setLeftBord(0, Color.WHITE);
        hourNP.setRightBord(0, Color.WHITE);
        hourNP.setTotalLeftPadding(0);
        hourNP.setTotalRightPadding(0);
        hourNP.setSelectIndex(selHI);
        hourNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isExact, int index, String nums) {
                if (isExact) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;

                    int select_year = Integer
                            .parseInt(yearNP.getSelectedStr());
                    int select_month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    int select_day = Integer.parseInt(dayNP.getSelectedStr());
                    int select_hour = index;
                    if (!isLeap(isNongli, select_year, select_month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isNongli, leapCheckBox.isChecked(),
                            select_year, select_month, select_day, select_hour);
                }
            }
        });
        leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (leapCheckBox.getVisibility() == View.VISIBLE) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;
                    int select_year = Integer
                            .parseInt(yearNP.getSelectedStr());
                    int select_month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    int select_day = Integer.parseInt(dayNP.getSelectedStr());
                    int select_hour = hourNP.getSelectedIndex();
                    newDateSelected(isNongli, arg1, select_year, select_month,
                            select_day, select_hour);
                }
            }
        });
        // The first report uses the buttons for the lunar flag and the bean's leap flag.
        newDateSelected(getCalendarChecked() == R.id.nongli_radio, usingBean != null && usingBean.isLeap(),
                sel_year, sel_month, sel_day, sel_hour);


    }

    /**
     * Handles taps on either calendar button. A tap on the button already on is ignored; otherwise
     * the button is turned on, the day list is rebuilt for that calendar, the leap box is updated
     * and the selection reported. The month list is left as it is.
     */
    private class ButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            switch (vid) {
                case R.id.gongli_radio:
                case R.id.nongli_radio:
                    CustomRadioBtn r = (CustomRadioBtn) v;
                    if (r.isOn())
                        return;
                    else {
                        r.turnOn(true);
                    }
                    boolean isNongli = r.getId() == R.id.nongli_radio;
                    // Year from position plus 1901; every dialog that attaches this listener
                    // starts its year list at 1901.
                    int select_year = yearNP.getSelectedIndex() + 1901;
                    int select_month = Integer.parseInt(monthNP
                            .getSelectedStr());
                    reflashDay(isNongli, select_year, select_month);
                    int select_day = Integer.parseInt(dayNP.getSelectedStr());
                    // The hour column's position is the hour, even when the column is hidden as in
                    // initView2.
                    int select_hour = hourNP.getSelectedIndex();
                    if (!isLeap(isNongli, select_year, select_month)) {
                        leapCheckBox.setVisibility(View.INVISIBLE);
                        leapCheckBox.setChecked(false);
                    } else {
                        leapCheckBox.setVisibility(View.VISIBLE);
                    }
                    newDateSelected(isNongli, leapCheckBox.isChecked(),
                            select_year, select_month, select_day, select_hour);
                    break;
                default:
                    break;
            }
        }
    }


}
