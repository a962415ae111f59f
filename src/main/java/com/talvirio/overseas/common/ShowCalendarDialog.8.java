package com.talvirio.overseas.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

public class ShowCalendarDialog {
    String nongli;
    /* *私有成员变量* */
    private NumPicker yearNP;
    private NumPicker monthNP;
    private NumPicker dayNP;
    private UsingBean using;

    PopupWindow popupWindow;
    private Activity activity;
    private Context mContext;


    /**
     * Builds and shows the full-screen date popup, then writes the confirmed date into text as
     * "fields 1-2-3" and saves it under "rili" in the "zeji_rili" preferences. param, when given,
     * supplies the start date and calendar type; otherwise today is used.
     */
    public void initView(final Activity activity, final TextView text, UsingBean param) {

        using = new UsingBean(activity);

        this.activity = activity;
    /* *****Dialog基本视图******* */
        //创建View和Dialog

    LayoutInflater inflater = LayoutInflater.from(activity);
    final View view = inflater.inflate(R.layout.dialog_date,null);


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //背景
        popupWindow.setAnimationStyle(R.style.data_selection_window_anim);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(activity, R.color.exit01));
        // A background drawable is set so the popup can be dismissed by outside touches and the
        // back key.
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.showAsDropDown(view);


        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // The field is cleared after dismissing so that a later touch does not dismiss
                    // it a second time.
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed, so child views still receive it
                // after the popup is dismissed.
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

                if (text != null) {

                    StringBuffer result = new StringBuffer();
                    String tag = UsingBean.combination(mContext, using);
                    // The first three characters of the combined string are dropped before
                    // splitting; text.setTag below receives this shortened form.
                    tag = tag.substring(3);

                    // The pipe is wrapped in a character class because split takes a regex; a bare
                    // "|" would split between every character. The split must give at least four
                    // fields, since indexes 1 to 3 are read.
                    String[] shuzu = tag.split("[|]");

                    result.append(shuzu[1] + "-" + shuzu[2] + "-" + shuzu[3]);

                    text.setText(result.toString());
                    text.setTag(tag);

                    // commit writes synchronously on this thread; the stored value is the same
                    // dashed string shown in text.
                    activity.getSharedPreferences("zeji_rili",Context.MODE_PRIVATE).edit()
                            .putString("rili",result.toString()).commit();
                }
            }

        });


    /* *********DEFINE VARIABLE*********** */
/*----------默认的年月日是现在的时间年月日-----*/
        Calendar calendar = Calendar.getInstance();
        int dftYear = calendar.get(calendar.YEAR);
        // Calendar.MONTH counts from 0, while the pickers and CalendarDealer work with months 1 to
        // 12.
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
            String[] yearNum = new String[56];
            // The start index is only valid while dftYear lies in the 56 listed years, 1970 to
            // 2025; for example, 1975 gives index 5.
            int yearNumStart = dftYear - 1970;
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
            daysCount = daysCount - 1 + 1;
            dayNum = new String[daysCount];
            // The day picker is indexed from 0; for example, day 15 selects index 14.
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


        // The background spans a fixed share of the screen width; for example, 1080 px wide gives
        // 1016 px.
        int bg_w = (int)(window_w * bg_w_sca);
        int bg_h = UnitConverterUtils.dip2px(activity, 120);
        Bitmap bitmap = Bitmap.createScaledBitmap(bg_tem, bg_w, bg_h, false);
        // The unscaled decode is no longer needed once the scaled copy exists, so its pixel memory
        // is released here.
        bg_tem.recycle();

        View linear = view.findViewById(R.id.num_pick_linear);
        Drawable backGround = new BitmapDrawable(bitmap);

        linear.setBackgroundDrawable(backGround);
        // Integer division by 14 happens before scaling; for example, a width of 1016 gives 72,
        // and 72 * 0.8636364 truncates to 62.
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
                    // Only changes flagged isSlid are handled; any other change recomputes
                    // nothing.
                    if (isSlid) {
                        int year = Integer.parseInt(num);


/*---------先刷新月份，再按所选月份刷新日数---------*/
                        reflashMonth(false,year);

                        int month = Integer.parseInt(monthNP.getSelectedStr());
                        reflashDay(false,year, month);

                        int day = Integer.parseInt(dayNP.getSelectedStr());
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

                        // A new month can change the day count, so days are rebuilt before the
                        // selected day is read.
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

                    // The flag is computed from the current year and month on every change rather
                    // than cached, since either may have moved.
                    boolean isLeap = isLeap(false, year, month);
                    newDateSelected(false, isLeap, year, month, day);
                }
            }
        });


/*-----------------------------*/
        newDateSelected(false, isLeap(false, dftYear, dftMonth), dftYear, dftMonth, dftDay);

    }

    /**
     * Same popup as the TextView overload, but the confirmed date is sent to myHandler as what 1
     * with the string under the "result" bundle key. Here the years offered are only 2014 to 2016.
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

                    String tag = UsingBean.combination(mContext, using);
                    tag = tag.substring(3);

                    String[] shuzu = tag.split("[|]");


                StringBuffer result = new StringBuffer();
                result.append(shuzu[1] + "-" + shuzu[2] + "-" + shuzu[3]);

                // Receivers of this message must read the date under the "result" key.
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
        String[] yearNum = new String[3];
        // Three entries cover 2014 to 2016, so dftYear must fall in that span; for example, 2015
        // gives index 1.
        int yearNumStart = dftYear - 2014;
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
}
