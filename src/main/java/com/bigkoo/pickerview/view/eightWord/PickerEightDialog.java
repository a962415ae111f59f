/*
 * A bottom-sheet dialog for picking a birth date and time on five wheels (year, month, day, hour
 * and minute), switching between Gregorian, lunar and four-pillar modes. Callers set a
 * PickerEightWordVo with setUsingBean, and optionally a config and a callback, then call build().
 * build() inflates the layout, fills the wheels from the bean and chooses the starting mode from
 * the bean's calendar string. Each wheel listener writes its parsed value into the selectX fields,
 * and year or month changes go through daysInMonth, which rebuilds the month and day adapters for
 * the current mode. The confirm button copies those fields back into the same bean and hands it to
 * the callback.
 */
package com.bigkoo.pickerview.view.eightWord;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * These fields are the state shared by the wheel listeners, the mode buttons and the confirm
 * handler; nothing is written back to the bean until confirm is tapped.
 */
public class PickerEightDialog extends Dialog {

    /**
     * Used unless setConfig replaces it before build, because build reads the primary color and
     * the button labels from it.
     */
    PickerEightWordConfig config=new PickerEightWordConfig();
    /**
     * The bean is both the source of the initial wheel positions and the object the confirm
     * handler fills in and passes to the callback; it must be set before build.
     */
    PickerEightWordVo usingBean;
    PickerEightWordCallBack callBack;
    Activity mActivity;
    WheelView year;
    WheelView month;//公历农历
    WheelView day;
    WheelView hour;
    WheelView min;

    TextView gong_btn;//公历
    TextView nong_btn;//农历
    TextView sizhu_btn;//四柱


    /**
     * The current selection as numbers: month is 1 to 12 in both modes (a lunar leap month keeps
     * its base number and sets leapCheckboxState), and hour and minute use -1 for the unknown
     * entry.
     */
    int selectYear;
    int selectMonth;
    int selectDay;
    int selectHour;
    int selectMin;

    List<String> yearList=new ArrayList<>();
    List<String> monthList=new ArrayList<>();
    List<String> dayList=new ArrayList<>();
    List<String> hourList=new ArrayList<>();
    List<String> minList=new ArrayList<>();

    /**
     * isLunarCalendar picks which branch of daysInMonth builds the lists and how month and day
     * labels are parsed; leapCheckboxState marks that the selected lunar month is the leap one.
     */
    boolean isLunarCalendar=false;
    boolean leapCheckboxState=false;
    boolean showHeader;
    RelativeLayout rl_picker_layout;

    TextView tv_finish;
    GradientDrawable bgDrawable;

    public PickerEightDialog(Activity activity){
        super(activity, R.style.Theme_BottomDialog_Base);
        this.mActivity=activity;
    }


    public PickerEightDialog setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public PickerEightWordConfig getConfig() {
        return config;
    }

    public PickerEightDialog setConfig(PickerEightWordConfig config) {
        this.config = config;
        return this;
    }

    public PickerEightDialog setCallBack(PickerEightWordCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Copies the bean's fields into the selection state; it must be called before build, because
     * initWheelView and the initial mode choice read the bean directly.
     */
    public PickerEightDialog setUsingBean(PickerEightWordVo usingBean) {
        this.usingBean = usingBean;
        selectYear=usingBean.getYear();
        selectMonth=usingBean.getMonth();
        selectDay=usingBean.getDay();
        selectHour=usingBean.getHour();
        selectMin=usingBean.getMinute();
        leapCheckboxState=usingBean.isLeap();
        return this;
    }


    /**
     * This is the only place the views are created, so the setters that feed intiView must run
     * before it.
     */
    public PickerEightDialog build(){
        intiView();
        return this;
    }



    private void intiView() {
        View view=View.inflate(mActivity,R.layout.pickerview_eight_word_time,null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.width=mActivity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        getWindow().setGravity(Gravity.BOTTOM);




        sizhu_btn=findViewById(R.id.sizhu_btn);

        rl_picker_layout=findViewById(R.id.rl_picker_layout);
        gong_btn=findViewById(R.id.gong_btn);

        nong_btn=findViewById(R.id.nong_btn);
        tv_finish=findViewById(R.id.tv_finish);

        // Builds a filled rounded rectangle (radius 16 px, zero stroke width) in the config's
        // primary color as the highlight behind the active mode button; Color.parseColor throws if
        // the color string is malformed.
        bgDrawable = createRectangleDrawable( Color.parseColor(config.getPrimaryColor()), Color.parseColor(config.getPrimaryColor()), 0, 16);

        // Mode codes are 0 for Gregorian, 1 for lunar and 2 for four pillars; only the Gregorian
        // button also clears the leap flag.
        gong_btn.setOnClickListener(v -> {
            setLunarCalendar(0);
            leapCheckboxState=false;
        });
        nong_btn.setOnClickListener(v -> {
            setLunarCalendar(1);
        });
        sizhu_btn.setOnClickListener(v -> {
            setLunarCalendar(2);
        });

        // The calendar string comes from isLunarCalendar alone, so confirming in four-pillar mode
        // records whichever of Gregorian or lunar was active before. The callback is optional, and
        // the dialog is dismissed either way.
        tv_finish.setOnClickListener(v -> {
            usingBean.setCal((isLunarCalendar?"农历":"公历"));
            usingBean.setYear(selectYear);
            usingBean.setMonth(selectMonth);
            usingBean.setDay(selectDay);
            usingBean.setHour(selectHour);
            usingBean.setLeap(leapCheckboxState);
            usingBean.setMinute(selectMin);
            if(callBack!=null){
                callBack.onPicker(usingBean);
            }
            dismiss();
        });
        // The wheels must exist before setLunarCalendar runs, since it rebuilds the month and day
        // adapters through daysInMonth. Any calendar string other than "公历" opens in lunar mode,
        // and a null one throws.
        initWheelView();
        setLunarCalendar(usingBean.getCal().equals("公历")?0:1);
        if(leapCheckboxState=usingBean.isLeap()){
            month.setCurrentItem(selectMonth);
        }

        setText();

    }

    private void setText(){

        gong_btn.setText(config.getGongliStr());
        nong_btn.setText(config.getNongliStr());
        sizhu_btn.setText(config.getSiZhuStr());
        tv_finish.setText(config.getConfirmStr());

    }


    /**
     * Fills each wheel's label list, attaches an adapter and a listener, and then positions the
     * wheels from the bean; each listener turns a wheel index back into a number by stripping the
     * unit character from its label.
     */
    void initWheelView(){
        Calendar cal= Calendar.getInstance();
        int year1 = cal.get(Calendar.YEAR);
        // The list runs from 1901 through the current year, so a year's wheel index is the year
        // minus 1901 (1990 sits at 89).
        for(int i=1901;i<=year1;i++){
            yearList.add(i+"年");
        }

        year=findViewById(R.id.year);
        year.setAdapter(new ArrayWheelAdapter(yearList));
        year.setCyclic(true);
        year.setTextColorOut(Color.LTGRAY);
        year.setTextColorCenter(0xff333333);

        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // For example, "1990年" becomes 1990. Recomputing the days catches February
                // changing between 28 and 29 days and, in lunar mode, a different month list for
                // the new year.
                selectYear=Integer.parseInt(yearList.get(index).replace("年",""));
                daysInMonth(selectMonth, selectYear);

            }
        });
        year.setLineSpacingMultiplier(2.2f);
        year.setItemsVisibleCount(5);
        year.setDividerColor(0x30fbad3a);



        for(int i=1;i<13;i++){
            monthList.add(i+"月");
        }
        month=findViewById(R.id.month);
        month.setAdapter(new ArrayWheelAdapter(monthList));
        month.setCyclic(true);
        month.setTextColorOut(Color.LTGRAY);
        month.setTextColorCenter(0xff333333);
        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(!isLunarCalendar)
                selectMonth=Integer.parseInt(monthList.get(index).replace("月",""));
                else {
                    // A lunar label containing 闰 is the leap month and shares its base month
                    // number, so only the flag tells the two apart; a leap fourth month becomes
                    // selectMonth 4 with leapCheckboxState true.
                    if(monthList.get(index).indexOf("闰")!=-1){
                        leapCheckboxState=true;
                    }else {
                        leapCheckboxState=false;
                    }

                    String replace = monthList.get(index).replace("月", "").replace("闰", "");
                    selectMonth=getFormatMonth(replace);
                }

                daysInMonth(selectMonth, selectYear);
            }
        });
        month.setLineSpacingMultiplier(2.2f);
        month.setItemsVisibleCount(5);
        month.setDividerColor(0x30fbad3a);


        day=findViewById(R.id.day);
        // Thirty days serve as a placeholder; daysInMonth replaces this list with the real count
        // once the mode is set.
        for(int i=1;i<=30;i++){
            dayList.add(i+"日");
        }
        day.setAdapter(new ArrayWheelAdapter(dayList));
        day.setCyclic(true);
        day.setTextColorOut(Color.LTGRAY);
        day.setTextColorCenter(0xff333333);
        day.setLineSpacingMultiplier(2.2f);
        day.setItemsVisibleCount(5);
        day.setDividerColor(0x30fbad3a);
        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(!isLunarCalendar)
                    selectDay=Integer.parseInt(dayList.get(index).replace("日",""));
                else {
                    // Lunar day labels are not numeric, so the day number comes from the label's
                    // position in the rebuilt lunar day list.
                    selectDay=getFormatDay(dayList.get(index));
                }
                
            }
        });

        String [] dizhis = mActivity.getResources().getStringArray(R.array.hehun_dizhis);
        hour=findViewById(R.id.hour);
        // Index 0 holds 未知 (unknown), so hour h sits at index h + 1 and its label joins h with
        // dizhis[h]; hehun_dizhis must hold at least 24 entries.
        for(int i=-1;i<24;i++){
            if(i==-1){
                hourList.add("未知");
            }else {
                hourList.add(i + dizhis[i] + "時");
            }
        }
        hour.setAdapter(new ArrayWheelAdapter(hourList));
        hour.setCyclic(true);
        hour.setLineSpacingMultiplier(2.2f);
        hour.setItemsVisibleCount(5);
        hour.setTextColorOut(Color.LTGRAY);
        hour.setTextColorCenter(0xff333333);
        hour.setDividerColor(0x30fbad3a);
        hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(hourList.get(index).equals("未知")){
                    selectHour=-1;
                }else{
                    Log.e("selectHour","index = "+index+"  "+dizhis[index-1]);
                    // Index k holds hour k - 1, so dizhis[index-1] is the text to strip before
                    // parsing the leading number.
                    selectHour=Integer.parseInt(hourList.get(index).replace("時","").replace(dizhis[index-1],""));
                }
            }
        });

        min=findViewById(R.id.min);
        // Minutes use the same layout as hours: index 0 is unknown and minute m sits at m + 1.
        // Labels are padded to two digits, so "05分" parses back to 5.
        for(int i=-1;i<60;i++){
            if(i==-1){
                minList.add("未知");
            }else {
                minList.add((i<10?"0":"")+i+"分");
            }
        }
        min.setAdapter(new ArrayWheelAdapter(minList));
        min.setCyclic(true);
        min.setLineSpacingMultiplier(2.2f);
        min.setItemsVisibleCount(5);
        min.setTextColorOut(Color.LTGRAY);
        min.setTextColorCenter(0xff333333);
        min.setDividerColor(0x30fbad3a);
        min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(minList.get(index).equals("未知")){
                    selectMin=-1;
                }else{
                    selectMin=Integer.parseInt( minList.get(index).replace("分",""));
                }


            }
        });

        // Positions follow the list layouts: the year minus 1901, the month minus 1, the day minus
        // 1, and the hour or minute plus 1 to step over the unknown entry (a value of -1 maps to
        // 0).
        year.setCurrentItem(usingBean.getYear()-1901);
        int monthIndex=usingBean.getMonth()-1;
        // In lunar mode the month list holds a year's leap month as its own entry, so months after
        // a nonzero ChinaDate.leapMonth sit one place further down.
        if(!usingBean.getCal().equals("公历")&&ChinaDate.leapMonth(usingBean.getYear())!=0&&usingBean.getMonth()>ChinaDate.leapMonth(usingBean.getYear())){
            monthIndex++;
        }
        month.setCurrentItem(monthIndex);
        day.setCurrentItem(usingBean.getDay()-1);
        if(usingBean.getHour()==-1){
            hour.setCurrentItem(0);
        }else {
            hour.setCurrentItem(usingBean.getHour()+1);
        }
        if(usingBean.getMinute()==-1){
            min.setCurrentItem(0);
        }else {
            min.setCurrentItem(usingBean.getMinute()+1);
        }


    }

    //0为公历，1为农历
    void setLunarCalendar(int dataType){
        // Mode 2 only restyles the buttons and hides the wheels with INVISIBLE, which keeps their
        // space. isLunarCalendar keeps its previous value, so the rebuild below still uses the
        // last date mode.
        if(dataType==0){
            isLunarCalendar=false;
            gong_btn.setTextColor(Color.parseColor("#ffffff"));
            nong_btn.setTextColor(Color.parseColor("#FFFBAD3A"));
            sizhu_btn.setTextColor(Color.parseColor("#FEAC46"));
            gong_btn.setBackground(bgDrawable);
            gong_btn.setBackground(bgDrawable);
            nong_btn.setBackground(null);
            sizhu_btn.setBackground(null);
            rl_picker_layout.setVisibility(View.VISIBLE);

        }else if(dataType==1){
            isLunarCalendar=true;

            gong_btn.setTextColor(Color.parseColor("#FEAC46"));
            nong_btn.setTextColor(Color.parseColor("#ffffff"));
            sizhu_btn.setTextColor(Color.parseColor("#FEAC46"));
            gong_btn.setBackground(null);
            nong_btn.setBackground(bgDrawable);
            sizhu_btn.setBackground(null);
            rl_picker_layout.setVisibility(View.VISIBLE);
        }else{


            gong_btn.setTextColor(Color.parseColor("#FEAC46"));
            nong_btn.setTextColor(Color.parseColor("#FEAC46"));
            sizhu_btn.setTextColor(Color.parseColor("#ffffff"));

            gong_btn.setBackground(null);
            nong_btn.setBackground(null);
            sizhu_btn.setBackground(bgDrawable);
            rl_picker_layout.setVisibility(View.INVISIBLE);

        }
        // Every mode switch rebuilds the month and day lists for the current selection, so the
        // wheels match the calendar now shown.
        daysInMonth(selectMonth, selectYear);
    }


    /**
     * The parameters shadow the wheel fields, hence this.month for the wheel. The method returns
     * the month's day count, from Calendar in Gregorian mode and from ChinaDate.monthDays in lunar
     * mode (the regular month, even when the leap one is selected).
     */
    int daysInMonth(int month, int year) {
        if(!isLunarCalendar) {

            monthList.clear();
            monthList=new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthList.add(i + "月");
            }
            this.month.setAdapter(new ArrayWheelAdapter(monthList));
            Calendar mCalendar= Calendar.getInstance();
            // Day 1 is valid in every month, so the lenient Calendar cannot roll into the next
            // month; getActualMaximum then gives the month's length, for example 29 for February
            // 2024.
            mCalendar.set(year, month-1, 1);
            int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            Log.e("daysInMonth",days+" "+isLunarCalendar);

            dayList.clear();
            dayList=new ArrayList<>();
            for (int i = 1; i <= days; i++) {
                dayList.add(i + "日");
            }
            day.setAdapter(new ArrayWheelAdapter(dayList));
            // Clamps a day past the new month's end; day 31 moving to April becomes 30 at index
            // 29.
            if(selectDay>days){
                selectDay=days;
                day.setCurrentItem(days-1);
            }

            // Gregorian months have no leap variant, so this branch always clears the flag.
            leapCheckboxState=false;

            return days;
        }else {


            monthList.clear();
            monthList=ChinaDate.getMonths(year);
            this.month.setAdapter(new ArrayWheelAdapter(monthList));
            int days = ChinaDate.monthDays(year, month);

            Log.e("daysInMonth",days+" "+isLunarCalendar);

            dayList.clear();


            // The leap month's own length comes from ChinaDate.leapDays, used only when the leap
            // flag is set and the selected month is that year's leap month.
            if(!leapCheckboxState||ChinaDate.leapMonth(year)!=month){
                dayList= ChinaDate.getLunarDays(ChinaDate.monthDays(year, month));
            }else {
                dayList= ChinaDate.getLunarDays(ChinaDate.leapDays(year));
            }

            day.setAdapter(new ArrayWheelAdapter(dayList));
            // The clamp uses the regular month's length even when the day list was built for the
            // leap month.
            if(selectDay>days){
                selectDay=days;
                day.setCurrentItem(days-1);
            }

            return ChinaDate.monthDays(year, month);
        }
    }

    /**
     * Maps a lunar month name to 1 through 12 by its position: the placeholder at position 0 makes
     * 正 map to 1 and 腊 to 12, and an unknown name gives -1.
     */
    int getFormatMonth(String monthStr){
        List<String> asList=Arrays.asList("","正","二","三","四","五","六","七","八","九","十","冬","腊");
        int indexOf = asList.indexOf(monthStr);

        Log.e("getFormatMonth",""+indexOf);
        return indexOf;
    }

    /**
     * Rebuilds the lunar day list for the current year, month and leap flag, and returns the
     * label's position counted from 1; a label that is not found gives 0.
     */
    int getFormatDay(String monthStr){
        List<String> asList=new ArrayList<>();

        List<String> dayList0;
        if(!leapCheckboxState||ChinaDate.leapMonth(selectYear)!=selectMonth){
            dayList0= ChinaDate.getLunarDays(ChinaDate.monthDays(selectYear,selectMonth));
        }else {
            dayList0= ChinaDate.getLunarDays(ChinaDate.leapDays(selectYear));
        }
        asList=dayList0;
        int indexOf = asList.indexOf(monthStr)+1;

        Log.e("getFormatDay",""+indexOf);
        return indexOf;
    }

    public void setSiZhuGregorian(List<String> gregorian){


    }

    /**
     * Each time the dialog starts, the window is sized to full width and to the height from
     * getPeekHeight and pinned to the bottom center; subclasses can override getPeekHeight.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight());
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * If any setter throws, a default GradientDrawable is returned instead of propagating the
     * exception.
     */
    public static GradientDrawable createRectangleDrawable(int solidColor, int strokeColor, int strokeWidth, float cornerRadius){

        GradientDrawable drawable;
        try {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(solidColor);
            drawable.setStroke(strokeWidth, strokeColor);
            drawable.setCornerRadius( cornerRadius);
        } catch (Exception e) {
            drawable = new GradientDrawable();
        }

        return drawable;
    }
}
