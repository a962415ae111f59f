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
 * Bottom dialog for picking a solar or lunar date and hour.
 */
public class ShowCalendarDialog {
    private Context mContext;

    private Dialog InputMeagessDialog;
    private Activity activity;
    private CustomRadioBtn nongLiRb, gongLiRb;

    private CheckBox leapCheckBox;

    private boolean isNeedCallBack;
    private UsingBean using;

    String nongli;
    private NumPicker yearNP, monthNP, dayNP, hourNP;
    private RadioButton nongli_radio;
    private RadioButton gongli_radio;

    public interface ICallback {
        void canel();

        void getTimeStr(UsingBean usingBean);
    }

    //返回相关callback接口，点击确定更新界面传递数据
    public interface CalendarCallBack {
        public void CalendarSelectcallBack(UsingBean usingBean);
    }

    /**
     * Shows the picker dialog. usingBean only seeds the initial values and is not written to. The
     * result is built in a fresh UsingBean held in using. A null text skips the label update.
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
                // The dialog is dismissed before the label and callbacks run. calendarCallBack is
                // always invoked with no null check, so callers must pass one.
                InputMeagessDialog.dismiss();
                if (text != null) {
                    String fromString = UsingBean.combination(activity, using);
                    // Drops the first three characters of the combined string, then splits on "|".
                    // Index 0 is a prefix, indexes 1 to 3 are year, month and day, and index 4 is
                    // an hour index into dizhis. That index must stay within the hehun_dizhis
                    // array.
                    fromString = fromString.substring(3);
                    System.out.println("选择时的字段: " + fromString);
                    String[] fromStrings = fromString.split("[|]");
                    StringBuffer sbfSelectedTimeBuffer = new StringBuffer();
                    sbfSelectedTimeBuffer
                            .append(fromStrings[0] + fromStrings[1] + activity.getString(R.string.year) + fromStrings[2]
                                    + activity.getString(R.string.month1) + fromStrings[3] + activity.getString(R.string.day)
                                    + dizhis[Integer.parseInt(fromStrings[4])] + activity.getString(R.string.time));
                    text.setText(sbfSelectedTimeBuffer.toString());
                    // The tag keeps the trimmed "|" string rather than the display text, so
                    // readers of the tag must split it the same way.
                    text.setTag(fromString);
                }
                calendarCallBack.CalendarSelectcallBack(using);
                // When this flag is set, the hosting activity must implement ICallback or the cast
                // fails.
                if (isNeedCallBack) {
                    ((ICallback) activity).getTimeStr(using);
                }
            }
        });

        // With no bean, the defaults are now. Calendar.MONTH is zero-based, hence the +1, so month
        // stays 1 to 12 here.
        Calendar c = Calendar.getInstance();
        // The year list runs from 1901 to the current year. A seeded year outside that range gives
        // an out-of-range select index.
        int minYear = 1901;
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
        // Solar is the default. A supplied bean can switch it to lunar below.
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

            String cal = usingBean.getCal();
            if (cal.equals(mContext.getString(R.string.gongle))) {
                gongLiRb.turnOn(true);
            } else {
                nongLiRb.turnOn(true);
            }
            // The leap box is only forced visible and checked when the bean is leap. Otherwise it
            // keeps its layout state until a picker listener updates it.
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
                // Both listeners are attached before this setChecked, so the initial sex selection
                // is written into using.
                if (usingBean.getSex().equals(activity.getString(R.string.male1))) {
                    cb_sex_male_date.setChecked(true);
                } else {
                    cb_sex_female_date.setChecked(true);
                }
            }
        }

        String[] yearNums = new String[maxYear - minYear + 1];
        final int yearNumber = year - minYear;
        for (int i = 0; i < yearNums.length; i++) {
            yearNums[i] = Integer.toString(i + minYear);
        }

        String[] monthNums = new String[12];
        final int monthNumber = month - 1;
        for (int i = 0; i < monthNums.length; i++) {
            monthNums[i] = Integer.toString(i + 1);
        }

        int dayNumber;
        // The day list length follows the lunar month length only when the seeded bean is lunar.
        // Otherwise solar month length is used.
        if (usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli))) {
            dayNumber = CalendarDealer.getDaysInMonthOfNongLi(year, month) - 1;
        } else {
            dayNumber = CalendarDealer.getDaysInMonth(year, month) - 1;
        }
        String[] dayNums = new String[dayNumber + 1];
        final int dayN = day - 1;
        for (int i = 0; i < dayNums.length; i++) {
            dayNums[i] = Integer.toString(i + 1);
        }

        // Exactly 24 entries, so an entry's index equals the hour of day. The listeners rely on
        // this by using the selected index as the hour.
        String[] tuishichangNums = new String[24];
        String shichuang = "" + mContext.getString(R.string.time);
        for (int i = 0; i < tuishichangNums.length; i++) {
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
        // For a 1080 px wide screen this gives 1016 px. Two wide pickers (0.3053) plus two narrow
        // ones (0.1925) add up to about 0.996 of that width.
        int scaleWidth = (int) (disWidth * 0.94166666f);
        float f = scaleWidth;
        int scaleHeight = UnitConverterUtils.dip2px(activity, 120);
        // Scaling without filtering stretches the background to exactly this size, ignoring the
        // bitmap's aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(bitmap));
        float width0 = 0.30530974f * f;
        float width1 = f * 0.19247788f;
        // The integer division happens before the multiply. With 1016 px that is 1016 / 14 = 72,
        // times 0.8636 ≈ 62.18, truncated to 62.
        float textSize = (int) (scaleWidth / 14 * 0.8636364f);
        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        float roundRadius = 6f;
        // The year and hour pickers get mirrored radius arrays, so only the outer ends of the row
        // are rounded.
        float[] roudeds = new float[]{roundRadius, roundRadius, 0, 0, 0, 0, roundRadius, roundRadius};
        yearNP.setRoundRect(roudeds);
        yearNP.setNums(yearNums, null);
        yearNP.setTextSize(textSize);
        yearNP.setSpecificW(width0);
        yearNP.setSpecificH(scaleHeight);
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
                    boolean nl = getCalendarChecked() == R.id.nongli_radio;
                    int year = Integer.parseInt(value);
                    // The month and day lists are refreshed before their selections are read. A
                    // year or month change can alter the lists, and reading first could parse a
                    // stale entry.
                    reflashMonth(nl, year);
                    int month = Integer
                            .parseInt(monthNP.getSelectedStr());
                    reflashDay(nl, year, month);
                    int day = Integer.parseInt(dayNP
                            .getSelectedStr());
                    int hour = hourNP.getSelectedIndex();
                    // The checkbox is hidden before it is unchecked. Its own listener then sees it
                    // invisible and skips, so only the call below updates the date.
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
                    // A fresh dayNP read picks up the selection after reflashDay may have
                    // shortened the list.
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
                    // child is the hour index, which matches the 0 to 23 label order.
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
                        // Acts only while visible. Programmatic unchecking while hidden therefore
                        // does not fire a second date update.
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
        // Syncs using with the initial picker state before any user input. Without a bean this
        // means solar and not leap.
        boolean nl = usingBean != null && usingBean.getCal().equals(mContext.getString(R.string.nongli));
        boolean isLeap = usingBean == null ? false : usingBean.isLeap();
        newDateSelected(nl, isLeap, year, month, day, hour);
    }

}
