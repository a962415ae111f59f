package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.CustomRadioBtn;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

/**
 * Builds a bottom-anchored dialog with year, month, day and hour pickers and a Gregorian/lunar
 * toggle. The user's choices are kept in `using`, and the confirm button writes that result into a
 * TextView.
 */
public class ShowCalendarDialog {

    
    private CustomRadioBtn nongLiRb ;//农历
    
    private CustomRadioBtn gongLiRb;//公历
    
    private RadioButton nongli_radio,gongli_radio;//农历   公历
    
    private Dialog InputMeagessDialog ;
    private Context mContext;
    private UsingBean using;
    private Activity activity;
    private CheckBox leapCheckBox;
    
    private NumPicker yearNP;
    private NumPicker monthNP;
    private NumPicker dayNP;
    private NumPicker hourNP;
    
    /**
     * If mUsing is null, the pickers open on today's date in Gregorian mode; otherwise they open
     * on mUsing's values. If editText is null, the confirm button only dismisses the dialog.
     */
    public void mingGeInitView(final Activity activity, final TextView editText,
            UsingBean mUsing) {
        
        String[] dizhis = activity.getResources().getStringArray(R.array.hehun_dizhis);
        // `using` is the only source the confirm button reads. mUsing only seeds the initial
        // picker positions.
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
				// The dialog closes before the text is built. The result comes from `using`, not
				// from the pickers.
				InputMeagessDialog.dismiss();
				if(editText != null){
					String comb = UsingBean.combination(mContext, using);
					// The first three characters are dropped. The rest must split into at least
					// five fields, and field 4 must be a decimal index into dizhis. Fewer fields
					// throw ArrayIndexOutOfBoundsException.
					comb = comb.substring(3);
					// "[|]" is a character class, so the pipe is matched literally. A bare "|"
					// would split between every character.
					String [] parts = comb.split("[|]");
					StringBuffer s = new StringBuffer().append(parts[0]+parts[1]+
							mContext.getString(R.string.year)+parts[2]+mContext.getString(R.string.month1)+
							parts[3]+mContext.getString(R.string.day)+dizhis[Integer.parseInt(parts[4])]);
					editText.setText(s.toString());
					// The tag keeps the raw combined string apart from the displayed text.
					editText.setTag(comb);
				}
			}
		});
        
        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        
        // Calendar.MONTH counts from 0. Adding 1 gives 1..12, which matches the month labels and
        // setSelectIndex(month - 1).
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
        // Gregorian is the default. When mUsing is given, this is overridden at 120 or 122.
        gongLiRb.turnOn(true);
        int nowSelectedYear  = 0;
        int nowSelectedMouth = nowMouth;
        int nowSelectedDay   = nowDay;
        int nowSelectedHour  = nowHour;
        
        //如果填写了条件，根据条件进行初始化
        if(mUsing != null){
        	// Month and day are 1-based here, like the picker labels. The hour is a picker index.
        	nowSelectedYear  = mUsing.getYear();
        	nowSelectedMouth = mUsing.getMonth();
        	nowSelectedDay = mUsing.getDay();
        	nowSelectedHour = mUsing.getHour();
        	
        	// Any cal value other than the gongle string is treated as lunar.
        	if(mUsing.getCal().equals(mContext.getString(R.string.gongle))){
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
        // Years run from 1901 up to the current year inclusive, and index i is year 1901 + i. For
        // 2024 that is 124 entries, and year 1990 is index 89 (see setSelectIndex at 212).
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
        if(mUsing != null){
        	if(mUsing.getCal().equals(mContext.getString(R.string.gongle))){
        		// For Gregorian February 1901, the day list starts at 19, so index 0 is day 19
        		// rather than day 1.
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
        		// Lunar mode takes its month length from getDaysInMonthOfNongLi, not the Gregorian
        		// one.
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
        // A stored day past the month's end falls back to the last entry. For example, day 31 in a
        // 30-day month selects index 29.
        int dayIndex = nowSelectedDay - 1;
        if(dayIndex >= dayDates.length){
        	dayIndex = dayDates.length - 1;
        }
        
        
        //创建时辰数组
        String[] hourDates = new String[dizhis.length];
        hourDates[0] = "353437389";
        // Entry k is (k - 1) followed by dizhis[k]. The hour is passed on as the picker index,
        // never parsed from the label.
        for(int k = 1 ;k<dizhis.length;k++){
        	hourDates[k] = (k-1)+dizhis[k];
        }
        
        //获取屏幕的宽度与高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        //NumPicker的高度为140dp,宽度为屏幕宽度的0.3或0.2，字体大小为18dp
        int heightNumPicker = UnitConverterUtils.dip2px(activity, 140.0F);
        // Year and hour each take 0.3 of the width, and month and day each take 0.2, so together
        // they fill the width. On a 1080 px screen that is 324 px and 216 px.
        float widthCommon = (float)(screenWidth * 0.3f);
        float widthMounth = (float)(screenWidth * 0.2f);
        int fontSize = UnitConverterUtils.dip2px(activity, 18.0F);
        
        //初始化年份NumPicker - yearNP
        yearNP = (NumPicker)v.findViewById(R.id.year_pick);
        //设置圆角矩形左上角和左下角
        yearNP.setRoundRect(new float[] { 6, 6, 0, 0, 0, 0, 6, 6 });
        yearNP.setNums(yearDates, null);
        yearNP.setTextSize(fontSize);
        yearNP.setSpecificW(widthCommon);
        yearNP.setSpecificH(heightNumPicker);
        yearNP.setLeftBord(0, (byte)-1);
        yearNP.setRightBord(0, (byte)-1);
        yearNP.setTotalLeftPadding(0);
        yearNP.setTotalRightPadding(0);
        yearNP.setSelectIndex(nowSelectedYear - 1901);
        yearNP.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener(){

            @Override
            public void onSelectedChange(boolean selectedChanged,
                    int selectedIndex, String selectedStr) {
                // Callbacks that report no change are ignored, so nothing is recomputed.
                if(!selectedChanged){
                    return ;
                }
                
                boolean isNongLi = false;
                int nowSelectedCalendar = getCalendarChecked();
                if(nowSelectedCalendar == R.id.nongli_radio){
                    isNongLi = true;
                }
                int slectedYear = Integer.parseInt(selectedStr);
                // The order matters: the month list is refreshed first, then the day list is built
                // from the refreshed month, and only then is the day read. Reading the day earlier
                // could pick a day the new month doesn't have.
                reflashMonth( isNongLi, slectedYear );
                int sltMonth = Integer.parseInt(monthNP.getSelectedStr());
                reflashDay(isNongLi, slectedYear, sltMonth);
                int sltDay = Integer.parseInt(dayNP.getSelectedStr());
                int hour = hourNP.getSelectedIndex();
                // Whenever the chosen month has no leap variant, the box is hidden and unchecked,
                // so an earlier leap choice does not carry over.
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
        // Rounding only the right-hand corners here, and only the left-hand ones on yearNP, makes
        // the four pickers read as one rounded strip.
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
        // The hour is used directly as an index. Calendar.HOUR_OF_DAY gives 0..23, so dizhis needs
        // more entries than the largest hour passed in.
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
                // This acts only while the box is visible. The listeners set it INVISIBLE before
                // calling setChecked(false), so that uncheck does not send a second
                // newDateSelected. Keep that order.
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
        newDateSelected(false,
                false,
                nowSelectedYear,
                nowSelectedMouth,
                nowSelectedDay,
                nowSelectedHour);
    }
    
}
