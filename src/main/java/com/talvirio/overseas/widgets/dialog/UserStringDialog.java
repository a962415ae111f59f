/*
 * Shows a bottom dialog that collects a name, a gender and a birth moment (a solar or lunar date
 * plus an hour), then returns them as one pipe-separated string. Callers chain the constructor,
 * setUserInfo and setDialogCallBack, then call build(), which inflates the layout and runs init.
 * init prefills the views from the saved string and wires up the pickers. Every picker,
 * calendar-type button and leap checkbox ends in setOnDate, which keeps the text of baziBirthTip
 * and its tag in step, and the confirm button reads only that tag. The fields yearType, the show*
 * values and the selected indexes carry state between init, setNumPicker and the listeners.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogInputBinding;
import com.talvirio.overseas.ui.widget.NumPicker;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.utils.Constant;
import com.talvirio.overseas.utils.DialogUtil;
import com.talvirio.overseas.common.MyDate;

import java.util.Calendar;

import selnovio.com.mylibrary.urils.UnitConverterUtils;

public class UserStringDialog extends Dialog {
    DialogInputBinding binding;
    Activity mActivity;
    String userInfo;
    /**
     * Confirm substitutes this when the name box is blank, and init refuses to prefill this value,
     * so a saved placeholder never appears as typed text.
     */
    final String defaultName = "未知";
    /**
     * Reset on every init path; after that, the radio group listener keeps it current.
     */
    genderEnum gender = genderEnum.男;

    /**
     * The constant names go straight into the result string through the enum's toString. init
     * compares field 1 of a saved string against "男", so the output of one dialog reads back into
     * the next.
     */
    enum genderEnum{
        男,女
    }
    /**
     * Read only when a button is clicked, so it may be set before or after build(); when it is
     * null, both result buttons just dismiss.
     */
    DialogUtil.DialogCallBack dialogCallBack;

    public UserStringDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.mActivity = context;
    }
    /**
     * Call this after setUserInfo, because init reads userInfo once here; a later setUserInfo does
     * not refresh the views.
     */
    public UserStringDialog build() {
        initView();
        return this;
    }
    public UserStringDialog setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }
    public UserStringDialog setDialogCallBack(DialogUtil.DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    /**
     * Forces the root width to the full display width in pixels, dims the rest of the window by
     * 0.8 and pins it to the bottom. Closing by back or by an outside touch dismisses without
     * calling the callback.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_input, null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);

        getWindow().setDimAmount(0.8F);
        getWindow().setGravity(Gravity.BOTTOM);

        init();
    }
    /**
     * Defaults the show* fields to the current date and hour, then overrides them from userInfo.
     * setNumPicker runs last and takes its initial picker positions from these fields.
     */
    private void init() {

        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        showDay = calendar.get(Calendar.DAY_OF_MONTH);
        showHour = calendar.get(Calendar.HOUR_OF_DAY);
        showYear = nowYear;
        if(userInfo!=null){
            // The expected layout is name|sex|type|year|month|day|hourIndex|field7|leap. Any other
            // field count, for example a name that contains "|", falls back to the current time.
            String[] split = userInfo.split("\\|");
            if (split != null && split.length == 9) {
                String name = split[0].toString();
                String sex = split[1].toString();
                // Field 6 is used as an index into Constant.dizhis, so it must parse as an int in
                // range; a non-numeric value throws NumberFormatException here.
                String date = split[2] + split[3] + "年" + split[4] + "月" + split[5] + "日"+Constant.dizhis[Integer.parseInt(split[6])]
                        +"时";

                if (name != null && !"未输入".equals(name) && !"未知".equals(name)) {
                    binding.baziNameInput.setText(name);
                }
                binding.baziBirthTip.setText(date);
                // The tag drops name and sex and keeps the seven date fields, with field 7 copied
                // through unchanged; this is the same seven-field shape that setOnDate writes.
                binding.baziBirthTip.setTag(split[2] + "|" + split[3] + "|" + split[4] + "|" + split[5] + "|" + split[6] + "|" + split[7] + "|" + split[8]);


                // These parses also throw on non-numeric year, month, day or hour fields. The
                // values become the starting picker positions.
                showYear = Integer.parseInt(split[3].toString());
                showMonth = Integer.parseInt(split[4].toString());
                showDay = Integer.parseInt(split[5].toString());
                showHour = Integer.parseInt(split[6].toString());
                if ("公历".equals(split[2])) {
                    binding.slGongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.slNongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.white));
                    binding.gongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    binding.nongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    yearType = 0;
                } else {
                    binding.slGongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.white));
                    binding.slNongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.gongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.nongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    yearType = 1;
                    // For a saved lunar date, the checkbox shows only when CalendarDealer reports
                    // that the year's leap month equals the saved month.
                    if (!isLeap(1, showYear, showMonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                }
                // A saved "是" forces the checkbox visible and checked, even when the month check
                // above hid it.
                if ("是".equals(split[8])) {
                    isMonthLeap = true;
                    binding.leapCheckbox.setChecked(true);
                    binding.leapCheckbox.setVisibility(View.VISIBLE);
                } else {
                    binding.leapCheckbox.setChecked(false);
                    isMonthLeap = false;
                }

                // Any value other than exactly "男" selects female.
                if ("男".equals(sex)) {
                    binding.baziGenderGroup.check(R.id.bazi_gender_boy);
                    gender = genderEnum.男;
                } else {
                    binding.baziGenderGroup.check(R.id.bazi_gender_girl);
                    gender = genderEnum.女;
                }

            } else {
                // The tag takes whatever MyDate.getTimeForServer returns. The calendar-type
                // handlers later split this tag and read up to its seventh field, so the value is
                // expected to have at least seven pipe-separated parts.
                String timeNow = MyDate.getStringNowNianYueRiShi(mActivity);
                String timeForServer = MyDate.getTimeForServer(mActivity);
                binding.baziBirthTip.setText(timeNow);
                binding.baziBirthTip.setTag(timeForServer);
                gender = genderEnum.男;
            }
        }else {
            String timeNow = MyDate.getStringNowNianYueRiShi(mActivity);
            String timeForServer = MyDate.getTimeForServer(mActivity);
            binding.baziBirthTip.setText(timeNow);
            binding.baziBirthTip.setTag(timeForServer);
            gender = genderEnum.男;
        }
        // Listeners are attached only after the prefill above, so the earlier programmatic check()
        // and setChecked() calls fire none of them.
        binding.baziGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.bazi_gender_boy){
                    gender = genderEnum.男;
                }else {
                    gender = genderEnum.女;
                }
            }
        });
        binding.tvCurrentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogCallBack!=null){
                    // The current-time button reports an empty string with code 1 rather than a
                    // value; what code 1 means is left to the callback.
                    dialogCallBack.onSure("",1);
                }
                dismiss();
            }
        });
        //取消
        binding.tvBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        binding.tvBottomConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.baziNameInput.getText().toString();
                // A whitespace-only name counts as blank, but a non-blank name is sent untrimmed.
                if ("".equals (name.trim())){
                    name = defaultName;
                }
                // Produces nine fields, name|gender|type|year|MM|DD|HH|0|leap, the same shape init
                // accepts. For example, a blank name gives "未知|男|公历|1990|05|07|09|0|否".
                String s = name + "|" + gender + "|" + binding.baziBirthTip.getTag().toString();
                if(dialogCallBack!=null){
                    dialogCallBack.onSure(s,0);
                }
                dismiss();
            }
        });
        //是否闰月
        binding.leapCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visibility is the guard. Every other handler hides the checkbox before
                // unchecking it, so that programmatic uncheck skips this branch and does not
                // rewrite the tag.
                if (binding.leapCheckbox.getVisibility() == View.VISIBLE) {
                    int tempyear = Integer.parseInt(binding.yearPick.getSelectedStr());
                    int tempmonth = Integer.parseInt(binding.monthPick.getSelectedStr());
                    int tempday = Integer.parseInt(binding.dayPick.getSelectedStr());
                    int selectedIndex = binding.hourPick.getSelectedIndex();
                    // The hour picker's index is passed as the hour, because the hour labels sit
                    // at an index equal to the hour of day.
                    setOnDate(yearType, isChecked, tempyear, tempmonth, tempday, selectedIndex);
                }
            }
        });
        //公历
        binding.gongliRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the type that is already active does nothing.
                if (yearType != 0) {
                    yearType = 0;
                    binding.slGongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.slNongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.white));
                    binding.gongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    binding.nongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));

                    int tempyear = Integer.parseInt(binding.yearPick.getSelectedStr());
                    int tempmonth = Integer.parseInt(binding.monthPick.getSelectedStr());
                    // The day list is rebuilt for the new calendar type before the day is read
                    // back, so the day passed on comes from the rebuilt list.
                    reflashDay(yearType, tempyear, tempmonth);
                    int tempday = Integer.parseInt(binding.dayPick.getSelectedStr());
                    int selectedIndex = binding.hourPick.getSelectedIndex();
                    // isLeap always returns false for type 0, so switching to solar always hides
                    // and unchecks the leap box.
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, selectedIndex);
                    // After setOnDate the tag already holds the new type and the 0 in field 5;
                    // this reread writes the same fields back. The text is then rebuilt from the
                    // tag, so month and day appear zero-padded, e.g. "公历 1990年05月07日".
                    String[] oldDateTag = binding.baziBirthTip.getTag().toString().split("\\|");
                    binding.baziBirthTip.setTag("公历" + "|" + oldDateTag[1] + "|" + oldDateTag[2] + "|" + oldDateTag[3] + "|" +  oldDateTag[4] + "|" + 0 + "|" + oldDateTag[6]);
                    binding.baziBirthTip.setText(("公历 " + oldDateTag[1] + "年" + oldDateTag[2] + "月" + oldDateTag[3] + "日" + Constant.dizhis[Integer.parseInt(oldDateTag[4])] + "时"));
                }
            }
        });
        //农历
        binding.nongliRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearType != 1) {
                    yearType = 1;
                    binding.slGongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.white));
                    binding.slNongli.setLayoutBackground(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.gongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    binding.nongliRadio.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

                    int tempyear = Integer.parseInt(binding.yearPick.getSelectedStr());
                    int tempmonth = Integer.parseInt(binding.monthPick.getSelectedStr());
                    // Lunar day counts come from CalendarDealer.getDaysInMonthOfNongLi, using the
                    // same year and month numbers without conversion.
                    reflashDay(yearType, tempyear, tempmonth);
                    int tempday = Integer.parseInt(binding.dayPick.getSelectedStr());
                    int selectedIndex = binding.hourPick.getSelectedIndex();
                    // The leap box reappears only when this lunar year's leap month is the
                    // selected month number. Its previous checked state is kept and passed to
                    // setOnDate.
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, selectedIndex);
                    String[] oldDateTag = binding.baziBirthTip.getTag().toString().split("\\|");
                    // Same reread as in the solar branch: the type becomes 农历, field 5 becomes 0,
                    // and the text shows padded month and day.
                    binding.baziBirthTip.setTag("农历" + "|" + oldDateTag[1] + "|" + oldDateTag[2] + "|" + oldDateTag[3] + "|" +  oldDateTag[4] + "|" + 0 + "|" + oldDateTag[6]);
                    binding.baziBirthTip.setText(("农历 " + oldDateTag[1] + "年" + oldDateTag[2] + "月" + oldDateTag[3] + "日" + Constant.dizhis[Integer.parseInt(oldDateTag[4])] + "时"));

                }
            }
        });
        //设置选择时间器
        setNumPicker();
    }



    /**
     * The current year, used as the last entry of the year list.
     */
    private int nowYear;
    /**
     * showMonth is 1 to 12, showDay starts at 1 and showHour is 0 to 23; together with showYear
     * they only set the initial picker positions. Listeners read the pickers directly.
     */
    private int showMonth;
    private int showDay;
    private int showHour;
    private int showYear;
    private int monthSelectedIndex;
    /**
     * getYearArray writes this as a side effect, so that call must come before
     * npYear.setSelectIndex.
     */
    private int yearSelectedIndex;
    /**
     * Set alongside the checkbox by the handlers, but the result string takes its leap flag from
     * the checkbox through setOnDate.
     */
    private boolean isMonthLeap = false;
    /**
     * 0 means solar (公历) and 1 means lunar (农历); isLeap, reflashDay, reflashMonth and setOnDate
     * all branch on it.
     */
    private int yearType = 0;
    private void setNumPicker() {
        final NumPicker npYear = binding.yearPick;
        final NumPicker npMonth = binding.monthPick;
        final NumPicker npDay = binding.dayPick;
        final NumPicker npHour = binding.hourPick;
        // The four pickers share one row, so each is a quarter of the screen width and 120dp tall.
        int width = ScreenUtils.getScreenWidth() / 4;
        int height = UnitConverterUtils.dip2px(mActivity, 120);


        // For example, nowYear 2024 and showYear 1990 give 123 entries from 1902 to 2024, with
        // 1990 at index 88.
        String[] yearArray = getYearArray(nowYear, showYear);
        npYear.setNums(yearArray, null);
        npYear.setRoundRect(new float[]{6, 6, 0, 0, 0, 0, 6, 6});
        npYear.setTextSize(UnitConverterUtils.dip2px(mActivity, 16));
        npYear.setSpecificW(width);
        npYear.setSpecificH(height);
        npYear.setLeftBord(0, -1);
        npYear.setRightBord(0, -1);
        npYear.setTotalLeftPadding(0);
        npYear.setTotalRightPadding(0);
        // A showYear below 1902 or above nowYear produces an index outside the list.
        npYear.setSelectIndex(yearSelectedIndex);

        npYear.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected, int position, String showNum) {

                if (isSelected) {
                    int tempyear = Integer.parseInt(showNum);
                    // The month list is reset first. Month and then day are read back in that
                    // order, because the day list depends on the month just read.
                    reflashMonth(yearType, tempyear);
                    int tempmonth = Integer.parseInt(npMonth.getSelectedStr());
                    reflashDay(yearType, tempyear, tempmonth);
                    int tempday = Integer.parseInt(npDay.getSelectedStr());
                    int i = npHour.getSelectedIndex();
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        isMonthLeap = false;
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }

                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, i);
                }
            }
        });
        String[] monthArray = new String[12];
        // The initial month list is always 1 to 12, so the index is the month minus one.
        monthSelectedIndex = showMonth - 1;
        for (int i = 0; i < monthArray.length; i++) {
            monthArray[i] = Integer.toString(i + 1);
        }
        npMonth.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
        npMonth.setNums(monthArray, null);
        npMonth.setLeftBord(0, -1);
        npMonth.setRightBord(0, -1);
        npMonth.setTextSize(UnitConverterUtils.dip2px(mActivity, 16));
        npMonth.setSpecificW(width);
        npMonth.setSpecificH(height);
        npMonth.setTotalLeftPadding(0);
        npMonth.setTotalRightPadding(0);
        npMonth.setSelectIndex(monthSelectedIndex);
        npMonth.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected, int position, String showNum) {
                if (isSelected) {
                    int tempyear = Integer.parseInt(npYear.getSelectedStr());
                    int tempmonth = Integer.parseInt(showNum);
                    reflashDay(yearType, tempyear, tempmonth);
                    int tempday = Integer.parseInt(npDay.getSelectedStr());
                    int i = npHour.getSelectedIndex();
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, i);
                }
            }
        });
        String[] dayArray;
        // Same choice as reflashDay, but keyed on the show* values: lunar month length from
        // CalendarDealer, and solar February 1901 starting at day 19.
        if (yearType == 1) {
            dayArray = resetDay(1, CalendarDealer.getDaysInMonthOfNongLi(showYear, showMonth));
        } else if (showYear == 1901) {
            if (showMonth == 2) {
                dayArray = resetDay(19, CalendarDealer.getDaysInMonth(showYear, showMonth));
            } else {
                dayArray = resetDay(1, CalendarDealer.getDaysInMonth(showYear, showMonth));
            }
        } else {
            dayArray = resetDay(1, CalendarDealer.getDaysInMonth(showYear, showMonth));
        }
        // Clamps an out-of-range day. For example, showDay 31 with a 30-entry list gives index 29,
        // the last day.
        int indexDay = showDay - 1;
        if (indexDay >= dayArray.length) {
            indexDay = dayArray.length - 1;
        }
        npDay.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
        npDay.setNums(dayArray, null);
        npDay.setTextSize(UnitConverterUtils.dip2px(mActivity, 16));
        npDay.setSpecificW(width);
        npDay.setSpecificH(height);
        npDay.setLeftBord(0, -1);
        npDay.setRightBord(0, -1);
        npDay.setTotalLeftPadding(0);
        npDay.setTotalRightPadding(0);
        npDay.setSelectIndex(indexDay);

        npDay.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected, int position, String showNum) {
                if (isSelected) {
                    int tempyear = Integer.parseInt(npYear.getSelectedStr());
                    int tempmonth = Integer.parseInt(npMonth.getSelectedStr());
                    int tempday = Integer.parseInt(npDay.getSelectedStr());
                    int i = npHour.getSelectedIndex();
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, i);
                }
            }
        });
        String[] hourDay = new String[24];
        // The index equals the hour of day, so a showHour from 0 to 23 selects its entry directly.
        int hourDayIndex = showHour;
        for (int i = 0; i < 24; i++) {
            // Each label is the hour number followed by the name of its two-hour period.
            hourDay[i] = i + CalendarDealer.gethourNames(mActivity, i) + "时";
        }
        npHour.setRoundRect(new float[]{0, 0, 6, 6, 6, 6, 0, 0});
        npHour.setNums(hourDay, null);
        npHour.setLeftBord(0, -1);
        npHour.setRightBord(0, -1);
        npHour.setTextSize(UnitConverterUtils.dip2px(mActivity, 16));
        npHour.setSpecificW(width);
        npHour.setSpecificH(height);
        npHour.setTotalLeftPadding(0);
        npHour.setTotalRightPadding(0);
        npHour.setSelectIndex(hourDayIndex);
        npHour.setOnSelectedChangeLintener(new NumPicker.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(boolean isSelected, int position, String showNum) {

                if (isSelected) {
                    int tempyear = Integer.parseInt(npYear.getSelectedStr());
                    int tempmonth = Integer.parseInt(npMonth.getSelectedStr());
                    int tempday = Integer.parseInt(npDay.getSelectedStr());
                    if (!isLeap(yearType, tempyear, tempmonth)) {
                        binding.leapCheckbox.setVisibility(View.INVISIBLE);
                        binding.leapCheckbox.setChecked(false);
                        isMonthLeap = false;
                    } else {
                        binding.leapCheckbox.setVisibility(View.VISIBLE);
                    }
                    // position here is the same index the other listeners read through
                    // getSelectedIndex.
                    setOnDate(yearType, binding.leapCheckbox.isChecked(), tempyear, tempmonth, tempday, position);
                }
            }
        });
    }
    // 显示文字并写入 tag：类型|年|月|日|时|0|是否闰月
    private void setOnDate(int yearType, boolean leap, int year, int month, int day, int hour) {
        String type = "公历";
        if (yearType == 1) {
            type = "农历";
        }
        String leapShow = "否";
        if (leap) {
            leapShow = "是";
        }
        // The visible text uses unpadded numbers, while the tag below pads them.
        binding.baziBirthTip.setText(type + " " + year + "年" + month + "月" + day + "日" + Constant.dizhis[hour] + "时");
        String monthBC = month + "";
        String dayBC = day + "";
        String hourBC = hour + "";
        if (month < 10) {
            monthBC = "0" + month;
        }
        if (day < 10) {
            dayBC = "0" + day;
        }
        if (hour < 10) {
            hourBC = "0" + hour;
        }
        // Solar 1990, month 5, day 7, hour 9, no leap gives the text "公历 1990年5月7日" + dizhis[9] +
        // "时" and the tag "公历|1990|05|07|09|0|否". Only values under 10 are padded, so month 12
        // stays "12".
        binding.baziBirthTip.setTag(type + "|" + year + "|" + monthBC + "|" + dayBC + "|" + hourBC + "|" + "0" + "|" + leapShow);

    }
    private String[] getYearArray(int nowYear, int showYear) {
        // Counts 1902 through nowYear inclusive; for example, 2024 gives 123 entries.
        int years = (nowYear - 1902) + 1;
        String[] yearArray = new String[years];
        yearSelectedIndex = showYear - 1902;
        for (int i = 0; i < yearArray.length; i++) {
            yearArray[i] = Integer.toString(i + 1902);

        }
        return yearArray;
    }
    /**
     * Only the year listener calls this. Solar 1901 gets months 2 to 12, and every other case gets
     * 1 to 12.
     */
    private void reflashMonth(int yearType, int showYear) {
        String[] monthArray;
        if (yearType == 0) {
            if (showYear == 1901) {
                monthArray = resetMonth(2, 12);
            } else {
                monthArray = resetMonth(1, 12);
            }
        } else {
            monthArray = resetMonth(1, 12);
        }
        binding.monthPick.setNums(monthArray, null);
    }
    /**
     * Picks the day range for the given type, year and month and replaces the day picker's
     * entries.
     */
    private void reflashDay(int yearType, int year, int month) {
        String[] dayArray;
        if (yearType == 1) {
            dayArray = resetDay(1, CalendarDealer.getDaysInMonthOfNongLi(year, month));
        } else {
            if (year == 1901) {
                if (month == 2) {
                    // Solar February 1901 starts at day 19, so a 28-day month yields ten entries,
                    // 19 to 28.
                    dayArray = resetDay(19, CalendarDealer.getDaysInMonth(year, month));
                } else {
                    dayArray = resetDay(1, CalendarDealer.getDaysInMonth(year, month));
                }
            } else {
                dayArray = resetDay(1, CalendarDealer.getDaysInMonth(year, month));
            }

        }
        binding.dayPick.setNums(dayArray, null);
    }
    /**
     * Builds the inclusive range start..days as strings. It needs start ≤ days + 1: start equal to
     * days + 1 gives an empty array, and anything larger throws NegativeArraySizeException.
     */
    private String[] resetDay(int start, int days) {
        String[] arr = new String[days - start + 1];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Integer.toString(i + start);
        }
        return arr;
    }
    /**
     * Same inclusive-range construction as resetDay, for the month picker; for example, (2, 12)
     * gives eleven entries, 2 to 12.
     */
    private String[] resetMonth(int start, int month) {
        String[] arr = new String[month - start + 1];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Integer.toString(i + start);
        }
        return arr;
    }


    /**
     * Solar dates never have a leap month here; only type 1 asks CalendarDealer.
     */
    private boolean isLeap(int yearType, int showYear, int showMonth) {
        if (yearType == 1) {
            int leapMonth = CalendarDealer.getLeapMonth(showYear);
            // A leap-month value of zero or less means the year has none. For example, a value of
            // 4 makes month 4 leap and month 5 not.
            if (leapMonth > 0 && leapMonth == showMonth) {
                return true;
            }
        }
        return false;
    }
}
