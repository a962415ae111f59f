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
 * Bottom-anchored dialog for picking a date in either the Gregorian or the lunar calendar. Every
 * picker change is written straight into using, so confirming simply reads that object.
 */
public class ShowCalendarDialog {

    private Dialog InputMeagessDialog;

    private CheckBox leapCheckBox;

    public interface ICallback {
        void getTimeStr(UsingBean using);

        void canel();
    }

    private NumPicker yearNP;
    private NumPicker monthNP;
    private NumPicker dayNP;
    private NumPicker hourNP;
    private CustomRadioBtn nongLiRb;
    private CustomRadioBtn gongLiRb;
    private RadioButton nongli_radio;
    private RadioButton gongli_radio;
    private Activity activity;
    private UsingBean using;
    private Context mContext;
    private boolean isNeedCallBack;
    String nongli;

    /**
     * Rebuilds the day list for the given month. Lunar months always start at day 1. For
     * Gregorian, 1901-02 is the one month whose list starts later.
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
     * Returns the inclusive range first_day..last_day as strings. For example, (19, 28) gives 10
     * entries, "19" to "28". If last_day is below first_day - 1, the array size is negative and
     * this throws.
     */
    private String[] resetDay(int first_day, int last_day) {
        String[] res = new String[last_day - first_day + 1];
        for (int i = 0; i < res.length; i++) {
            res[i] = Integer.toString(i + first_day);
        }
        return res;
    }

    /**
     * A month counts as leap only in lunar mode, and only when the year has a leap month (a value
     * above 0) equal to select_month. Gregorian months are never leap.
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
     * Unlike the other overloads, this one does not create using, so using must already be set.
     */
    private void newDateSelected(int select_year) {
        using.setYear(select_year);
    }

    /**
     * Shows the dialog. If usingBean is given, its date, calendar, leap flag and sex preselect the
     * controls; otherwise today's date is used. On confirm, tv gets a formatted label and its tag
     * gets the raw field string.
     */
    public void initView2(final Activity activity, final TextView tv, final UsingBean usingBean, boolean showSex) {
        using = new UsingBean(activity);
        this.activity = activity;
        ButtonClick btnClick = new ButtonClick();
        View dialogV = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(dialogV);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // width.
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
                    // Drops the first three characters of the combined string, then splits it on
                    // '|'. The brackets make the pipe a literal character rather than regex
                    // alternation. At least four fields must remain, or s[3] throws.
                    String timeTemp = timeStr.substring(3);
                    System.out.println("选择时的字段: " + timeTemp);
                    String[] s = timeTemp.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    sb.append(s[0] + s[1] + mContext.getString(R.string.year) + s[2]
                            + mContext.getString(R.string.month1) + s[3] + mContext.getString(R.string.day));
                    tv.setText(sb.toString());
                    // The tag keeps the unformatted pipe-separated fields so callers can read the
                    // values back without parsing the label.
                    tv.setTag(timeTemp);
                }
                // When enabled, the hosting activity must implement ICallback, or this cast throws
                // ClassCastException.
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
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the month list.
        sel_month = calendar.get(Calendar.MONTH) + 1;
        sel_day = calendar.get(Calendar.DAY_OF_MONTH);
        sel_hour = calendar.get(Calendar.HOUR_OF_DAY);

        nongLiRb = ((CustomRadioBtn) dialogV.findViewById(R.id.nongli_radio));
        nongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xffca943c, 0xffca943c, 0xffffffff, 0xffffffff);
        gongLiRb = ((CustomRadioBtn) dialogV.findViewById(R.id.gongli_radio));
        gongLiRb.setOnBgResId(R.drawable.bg_search_normal13,
                R.drawable.bg_search_normal14, 0xff0a7c97, 0xff0a7c97, 0xffffffff, 0x00ffffff);
        // Each button lists the other as its toggle partner so only one stays on. Gregorian is the
        // default.
        gongLiRb.addToggle(nongLiRb);
        nongLiRb.addToggle(gongLiRb);
        gongLiRb.setOnClickListener(btnClick);
        nongLiRb.setOnClickListener(btnClick);
        gongLiRb.turnOn(true);

        LinearLayout llCalendarType = (LinearLayout) dialogV.findViewById(R.id.ll_sex_date);
        if (showSex) {
            llCalendarType.setVisibility(View.VISIBLE);
        }
        if (usingBean != null) {
            sel_year = usingBean.getYear();
            sel_month = usingBean.getMonth();
            sel_day = usingBean.getDay();
            sel_hour = usingBean.getHour();

            // Any calendar string other than the Gregorian one is treated as lunar.
            if (usingBean.getCal().equals(mContext.getString(R.string.gongle))) {
                gongLiRb.turnOn(true);
            } else {
                nongLiRb.turnOn(true);
            }
            // This checkbox is set before its listener is attached further down, so it does not
            // rewrite using here.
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
                // Any sex other than male selects the female button.
                if (usingBean.getSex().equals(activity.getString(R.string.male1))) {
                    cbMale.setChecked(true);
                } else {
                    cbFemale.setChecked(true);
                }
            }

        }


        // Years run from 1901 to the current year inclusive, so year Y sits at index Y - 1901, and
        // 1901 is index 0.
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
        // The day count follows the saved calendar type. The list starts at 1, so a day's index is
        // day - 1.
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

        // The hour index equals the hour of day, 0 to 23.
        int selHI = sel_hour;
        final String Ftime = mContext.getString(R.string.time);
        String[] hour_nums = new String[24];
        for (int i = 0; i < hour_nums.length; i++) {
            // Labels combine the number, an hour name and a suffix, so they are not plain
            // integers. The listeners therefore read the hour by index instead of parsing the
            // string.
            hour_nums[i] = i + CalendarDealer.gethourNames(activity, i) + Ftime;
        }

        Resources res = dialogV.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap src = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, options);
        // The background is about 94% of the screen width, roughly 1017 px on a 1080 px screen, at
        // a fixed 120 dp height.
        int bg_width = (int) (width * .94166666f);
        int src_width = options.outWidth;
        int bg_height = UnitConverterUtils.dip2px(activity, 120.0f);

        // Filtering is off, so the scaling uses nearest-neighbour sampling.
        Bitmap total_bg = Bitmap.createScaledBitmap(src, bg_width, bg_height, false);
        dialogV.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(total_bg));

        // The wide year and hour columns get about 30.5% each, and month and day about 19.2% each.
        // For a 1000 px background that is 305 + 192 + 192 + 305 = 994 px.
        float sq_width = .30530974f * bg_width;
        float narrow_width = bg_width * .19247788f;
        // bg_width / 14 is integer division done before the multiply. For example, 1000 / 14 = 71,
        // times 0.8636 is about 61.3, cast to 61.
        float digit_text_size = (int) (bg_width / 14 * .8636364f);
        float sq_height = bg_height;

        yearNP = (NumPicker) dialogV.findViewById(R.id.year_pick);
        // Year and hour are the outer columns, so they get mirrored corner-radius arrays.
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
                // Only settled selections are handled. Intermediate scroll positions are ignored.
                if (isExact) {
                    boolean isNongli = getCalendarChecked() == R.id.nongli_radio;
                    int select_year = Integer.parseInt(nums);
                    // The month list is rebuilt first and the day list second. Selected values are
                    // read only after each rebuild, so they come from the new lists.
                    reflashMonth(isNongli, select_year);

                    int select_month = Integer
                            .parseInt(monthNP.getSelectedStr());
                    reflashDay(isNongli, select_year, select_month);
                    int select_day = Integer
                            .parseInt(dayNP.getSelectedStr());
                    int select_hour = hourNP.getSelectedIndex();
                    if (!isLeap(isNongli, select_year, select_month)) {
                        // The checkbox is hidden before it is unchecked. The leap listener then
                        // sees it invisible and skips its own update, and a leap flag never
                        // carries over to a month without a leap.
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
        // The hour column is hidden but still configured, so its index keeps feeding setHour.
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
                // The visibility check ignores the programmatic unchecking done when the month has
                // no leap. Only user toggles on a visible box update using.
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
        // Seeds using with the starting selection, so confirming without touching any picker still
        // produces a date.
        newDateSelected(false, false, sel_year, sel_month, sel_day, sel_hour);


    }


    private class ButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            switch (vid) {
                case R.id.gongli_radio:
                case R.id.nongli_radio:
                    CustomRadioBtn r = (CustomRadioBtn) v;
                    // Clicking the calendar type that is already active does nothing.
                    if (r.isOn())
                        return;
                    else {
                        r.turnOn(true);
                    }
                    boolean isNongli = r.getId() == R.id.nongli_radio;
                    // This inverts the year list construction, where index 0 is 1901.
                    int select_year = yearNP.getSelectedIndex() + 1901;
                    int select_month = Integer.parseInt(monthNP
                            .getSelectedStr());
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
                    break;
                default:
                    break;
            }
        }
    }

    public interface CalendarCallBack {
        void CalendarSelectcallBack(UsingBean using);
    }


}
