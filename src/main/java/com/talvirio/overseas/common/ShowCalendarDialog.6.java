package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

/**
 * Dialog helper that edits a UsingBean through four NumPickers, a leap-month checkbox and a
 * calendar switch. Each call rebuilds all views and state.
 */
public class ShowCalendarDialog {

    private Context mContext;


    private boolean isnongli = false;

    private Activity activity;

    private Dialog InputMeagessDialog;

    private NumPicker yearNP;
    private NumPicker monthNP;
    private NumPicker dayNP;
    private NumPicker hourNP;

    private CheckBox leapCheckBox;

    private RadioGroup gongli_group;
    private RadioButton gongli_radio;
    private RadioButton nongli_radio;

    private UsingBean using;

    public interface ICallback {
        void getTimeStr(UsingBean usingBean);

        void canel();
    }

    /**
     * Shows a bottom dialog for picking year, month, day and hour in either calendar. A null b
     * starts from the current time, and a null tvDate skips writing the text.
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
                    // Drops the first three characters, then expects at least five '|'-separated
                    // fields; field 4 must be an integer index into dizhis.
                    String combined = UsingBean.combination(mContext, using).substring(3);
                    String[] characters = combined.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    sb.append(characters[0] + characters[1]).append(mContext.getString(R.string.year)).append(characters[2]).append(mContext.getString(R.string.month1)).append(characters[3]).append(mContext.getString(R.string.day)).append(dizhis[Integer.parseInt(characters[4])]).append(mContext.getString(R.string.time));
                    tvDate.setText(sb.toString());
                    tvDate.setTag(combined);
                }
                // Runs even when tvDate is null, and only after the dialog has been dismissed.
                mICallback.getTimeStr(using);
            }
        });

        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        int year = currentYear;
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        if (b != null) {
            year = b.getYear();
            month = b.getMonth();
            day = b.getDay();
            hour = b.getHour();
            // Any calendar value other than the gongle string is treated as the lunar calendar.
            if (b.getCal().equals(mContext.getString(R.string.gongle))) {
                isnongli = false;
                gongli_group.check(R.id.character_gongli);
            } else {
                isnongli = true;
                gongli_group.check(R.id.character_nongli);
            }
            // The leap box is only shown and checked here when b is leap. Otherwise it keeps its
            // state from the layout until a picker or radio change sets it.
            if (b.isLeap()) {
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }
        }
        // Years offered run from 1901 up to the current year
        int yearCount = currentYear - 1901 + 1;
        String[] yearStr = new String[yearCount];
        // For example, year 2000 gives index 99. A year before 1901 would give a negative index.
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
            if (b.getCal().equals(mContext.getString(R.string.gongle))) {
                // Gregorian February 1901 passes 19 as the first day instead of 1.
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

        // A stored day past the end of the list selects the last entry, e.g. day 31 in a 30-entry
        // list gives index 29.
        int dayIndex = day - 1;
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
        // Year and hour take 30% of the screen width each, month and day 20% each, so together
        // they span the full width; on a 1080 px screen that is 324 px and 216 px.
        float yW = 0.3f * wS;
        float mW = 0.2f * wS;

        int numSize = UnitConverterUtils.dip2px(activity, 18);

        yearNP = (NumPicker) view.findViewById(R.id.year_pick);
        // Only the year and hour pickers get corner radii.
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

                    // Order matters: the month list is refreshed before the month is read, and the
                    // day list before the day is read, so the values passed on come from the
                    // updated lists.
                    reflashMonth(isnongli, y);
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    reflashDay(isnongli, y, m);
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    // The hour is the list index, not the label text; entry i of hsStr stands for
                    // hour i.
                    int hr = hourNP.getSelectedIndex();
                    if (!isLeap(isnongli, y, m)) {
                        // The checkbox is hidden before it is unchecked so that its own listener,
                        // which only acts while the box is visible, skips this change and
                        // newDateSelected runs once, just below.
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
                    // Uses the hour index from the event, since this picker's own selection is
                    // what changed.
                    newDateSelected(isnongli, leapCheckBox.isChecked(), y, m, d, selectIndex);
                }
            }
        });

        leapCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user toggles on a visible box count; programmatic unchecking done after
                // hiding it is ignored here.
                if (leapCheckBox.getVisibility() == View.VISIBLE) {
                    int y = Integer.parseInt(yearNP.getSelectedStr());
                    int m = Integer.parseInt(monthNP.getSelectedStr());
                    int d = Integer.parseInt(dayNP.getSelectedStr());
                    int hr = hourNP.getSelectedIndex();
                    newDateSelected(isnongli, isChecked, y, m, d, hr);
                }
            }
        });
        // Registered after the initial check() above, so preselecting from b does not run this
        // listener or recolor the radio buttons.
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
                // Same value as parsing the year label, since entry i is 1901 + i.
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

        // Pushes the initial selection once so that using holds a date even if the user confirms
        // without touching any picker.
        newDateSelected(isnongli, leapCheckBox.isChecked(), year, month, day, hour);
    }

}
