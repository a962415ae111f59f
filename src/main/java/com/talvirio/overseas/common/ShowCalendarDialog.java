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

public class ShowCalendarDialog {

	private boolean isnongli=false;


	Lunar mLunar ;

	private int mYear;
	private int mMonthOfYear;
	private int mDayOfMonth;
	private int mHourOfDay;

	PopupWindow popupWindow;
	private Dialog InputMeagessDialog;

	private boolean isNoNongLi;

	private Activity activity;
	private UsingBean using;
	private CustomRadioBtn nongLiRb;
	private CustomRadioBtn gongLiRb;
	private CheckBox leapCheckBox;

	private NumPicker yearNP;
	private NumPicker monthNP;
	private NumPicker dayNP;
	private NumPicker hourNP;

	String gongli;
	String nongli;
	String sexStr;

	String nongliDate;
	private RadioGroup gongli_group;
	private RadioButton nongli_radio;
	private RadioButton gongli_radio;

	String nian="|";
	String yue="|";
	String ri="|";

	/**
	 * Slot 0 holds the date-type label; slots 1 to 4 are filled when a scroll finishes.
	 */
	String [] birthTimes ={"","","","",""};

	private Context mContext;

	public ShowCalendarDialog(Context context){
		this.mContext=context;
		// This constructor allows a null context and then leaves the label slot empty.
		if(context !=null){
			birthTimes[0] =context.getString(R.string.gongle);
		}
	}

	public ShowCalendarDialog(Context context,boolean isNeedCallBack){
		this.isNeedCallBack=isNeedCallBack;
		this.mContext=context;
		// Unlike the other constructor, this one needs a non-null context.
		birthTimes[0] =context.getString(R.string.gongle);
	}

	WheelView dateTypeWheel;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	public void getTime(final Context c, final int wheelLayoutType, final ICallback listener,final boolean isSex)
	{
		LayoutInflater inflater = LayoutInflater.from(c);
		// only type 1 inflates a layout
		View contentView = null;
		if(wheelLayoutType==1){
			contentView = inflater.inflate(R.layout.date_layout, null);;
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

		final Dialog InputMeagessDialog = new Dialog(c);
		InputMeagessDialog.setContentView(contentView);
		InputMeagessDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		InputMeagessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				// Cancelling the dialog (back key or outside tap) reports through the callback's
				// canel.
				listener.canel();
			}
		});
		InputMeagessDialog.show();
		//Now初始化当前时间
		Calendar c_time = Calendar.getInstance();
		int mAbsYear = c_time.get(Calendar.YEAR);
		int mAbsMonth = c_time.get(Calendar.MONTH);
		int mAbsDay = c_time.get(Calendar.DAY_OF_MONTH);
		int mAbsHour = c_time.get(Calendar.HOUR_OF_DAY);


        dateTypeWheel =  (WheelView)contentView.findViewById(R.id.date_type);
		if(wheelLayoutType == 1)
			dateTypeWheel.setAdapter(new ArrayWheelAdapter<String>(c.getResources().getStringArray(R.array.date_type)));
		yearWheel = (WheelView)contentView.findViewById(R.id.year);
		yearWheel.setAdapter(new NumericWheelAdapter(1900, 2049));
		monthWheel = (WheelView)contentView.findViewById(R.id.month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		monthWheel.setCyclic(false);
		// Year wheel index = year - 1900 over 1900..2049, so 2024 sits at index 124.
		yearWheel.setCurrentItem(mAbsYear-1900);
		// Calendar.MONTH is 0-based, the same as the wheel index, so it is used without adjusting.
		// The wheel shows index+1.
		monthWheel.setCurrentItem(mAbsMonth);
		dayWheel =  (WheelView)contentView.findViewById(R.id.day);
		hourWheel =  (WheelView)contentView.findViewById(R.id.hour);
		hourWheel.setCyclic(false);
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
					// February has 29 days only when isLeapYear holds for the selected year.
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
		dayWheel.setCurrentItem(mAbsDay-1);
		hourWheel.setCyclic(false);
		hourWheel.setAdapter(new NumericWheelAdapter(1, 24, "%02d"));
		hourWheel.setCurrentItem(mAbsHour-1);
		mYear=yearWheel.getCurrentItem()+1900;
		mMonthOfYear=monthWheel.getCurrentItem();
		mDayOfMonth=dayWheel.getCurrentItem()+1;
		mHourOfDay=hourWheel.getCurrentItem();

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

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				System.out.println("scroll started");
				// This blocks the changing listener from acting while a drag is in progress.
				timeScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				System.out.println("scroll finished");
				timeScrolled = false;
				timeChanged = true;
				// The day adapter is rebuilt after every finished scroll so the day count follows
				// the newly chosen month and year. Date type 1 always gets 30 days.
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
					// Evaluation runs left to right, so index+1900 is summed as ints before the
					// first string joins it. The month, day and hour need brackets or their +1
					// would become text. For example, 2024, month 5, day 12 and hour 8 give
					// "2024|5|12|8".
					nongliDate=yearWheel.getCurrentItem()+1900+nian+(monthWheel.getCurrentItem()+1)
							+yue+(dayWheel.getCurrentItem()+1)+ri+(hourWheel.getCurrentItem()+1);
					birthTimes[0] =nongli;
				}

				mYear=yearWheel.getCurrentItem()+1900;
				mMonthOfYear=monthWheel.getCurrentItem();
				mDayOfMonth=dayWheel.getCurrentItem()+1;
				mHourOfDay=hourWheel.getCurrentItem()+1;

				// The array holds the label in [0], then year, 1-based month, day and hour as
				// text. For example, index 124 gives "2024".
				birthTimes[1] =String.valueOf(mYear);
				birthTimes[2] =String.valueOf(mMonthOfYear+1);
				birthTimes[3] =String.valueOf(mDayOfMonth);
				birthTimes[4] =String.valueOf(mHourOfDay);
			}
		};
		hourWheel.addScrollingListener(scrollListener);
		yearWheel.addScrollingListener(scrollListener);
		monthWheel.addScrollingListener(scrollListener);
		dayWheel.addScrollingListener(scrollListener);
 
		final Button beginconv=(Button)contentView.findViewById(R.id.beginconv);
		
		if(wheelLayoutType == 1)
		{
			beginconv.setOnClickListener(new View.OnClickListener() {
				
				@Override
	        	public void onClick(View arg0) {
					InputMeagessDialog.dismiss();
					if(dateTypeWheel.getCurrentItem() == 0)
					{
						System.out.println(123);
					}
					else
					{
						System.out.println("timeChanged is  "+ timeChanged+"  "+timeScrolled);
						if (!timeChanged)
						{
							// Until a scroll finishes, mHourOfDay still holds the raw hour-wheel
							// index from the setup. Adding 1 here matches the +1 that
							// onScrollingFinished applies, so both paths give an hour from 1 to
							// 24.
							mHourOfDay=mHourOfDay+1;
						}
						System.out.println(456);
					}
				}
			});
		}
		// These flags are instance fields shared by every call, so they are cleared after wiring
		// so a new dialog starts unscrolled.
		timeChanged = false;
		timeScrolled = false;
	}
	
	boolean timeChanged = false;
	boolean timeScrolled = false;

	private boolean isNeedCallBack=false;

	public interface ICallback {

		public void getTimeStr(UsingBean using);

		public void canel();
	}
	
	/**
	 * Gregorian rule: divisible by 4 and not by 100, or divisible by 400. So 2024 and 2000 are
	 * leap years and 1900 is not.
	 */
	boolean isLeapYear(int year)
	{
		if((year%4==0 && year%100 !=0) || year%400==0)
		{
			return true;
		}
		return false;
	}


}
