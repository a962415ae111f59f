package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.CustomRadioBtn;
import com.talvirio.overseas.widgets.NumPicker;

import java.util.Calendar;

/**
 * Builds date and option pickers. Each initView call replaces the picker fields, so one instance
 * tracks only the picker shown last.
 */
public class ShowCalendarDialog {

    private Context mContext;
    private Activity activity;

    private NumPicker yearNP;
    private NumPicker monthNP;
    private NumPicker dayNP;

    private CheckBox leapCheckBox;
    private CustomRadioBtn gongLiRb;
    private CustomRadioBtn nongLiRb;
    private RadioButton nongli_radio;
    private UsingBean using;
    String nongli;

    /**
     * Only the year-month-day initView uses this dialog; the other two use popupWindow.
     */
    private Dialog InputMeagessDialog;

    PopupWindow popupWindow;

    // 用来实现 回调的接口类
    public interface  ICallback {

        /**
         * Called on confirm with the bean that the pickers fill.
         */
        void getTimeStr(UsingBean using);

        /**
         * Called when the year-month-day dialog is cancelled.
         */
        void canel ();

    }

    /**
     * Shows the year-month-day picker in a Dialog. activity must implement ICallback because
     * confirm calls getTimeStr and cancel calls canel through a cast. With usingBean null the
     * pickers start on today's date.
     */
    public void initView(final Activity activity, final TextView tv_view, UsingBean usingBean, int num) {
        // The result always goes into a fresh UsingBean. usingBean only seeds the starting
        // positions and is not written here.
        this.using = new UsingBean(activity);
        this.activity = activity;
        new ButtonClick();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null);

        //弹出的dialog
        InputMeagessDialog = new Dialog(activity, R.style.car_order_dialog);
        InputMeagessDialog.setContentView(view);

        Window dialogWindow = InputMeagessDialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.TOP);

        // Cancelling the dialog reports canel. Dismissing it through the confirm button does not
        // reach this listener.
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

                // The dialog is dismissed first. getTimeStr below is called even when tv_view is
                // null.
                InputMeagessDialog.dismiss();
                if (tv_view != null) {
                    // The tag keeps everything after the first three characters of the combined
                    // string. Of its "|" fields, index 1 and 2 are shown as month-day with the day
                    // padded to two digits, so "x|3|7" displays "3-07".
                    String useUsingStr = UsingBean.combination(mContext, using).substring(3);

                    // 按 "|" 拆分，显示为 月-日，日补足两位
                    String[] strArr = useUsingStr.split("[|]");
                    StringBuffer sb = new StringBuffer();
                    if (strArr[2].length() < 2) {
                        strArr[2] = "0" + strArr[2];
                    }
                    sb.append(strArr[1] + "-" + strArr[2]);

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

            if (usingBean.isLeap()){
                leapCheckBox.setVisibility(View.VISIBLE);
                leapCheckBox.setChecked(true);
            }

        }

        String[] allYears = null;
        // 年份范围：1901 ~ 当前年份 + 100
        allYears = new String[nowYear - 1901 + 100 + 1];
        // year must lie in 1901..nowYear+100 so yearIndex points inside allYears. For example,
        // nowYear 2024 gives 224 entries, and year 2024 sits at index 123.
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
        // A stored lunar date takes its day count from the lunar month length; anything else takes
        // the Gregorian one.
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
        // day must not exceed days, the length of the day list built for that month.
        int dayIndex = day - 1;

        Resources res = view.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // 代表整个控件宽度与高度的背景层
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bit = BitmapFactory.decodeResource(res, R.drawable.date_pick_total_bg, opts);

        // The picker area is about 94% of the screen width, for example about 1017 px on a 1080 px
        // screen.
        int pW = (int) (width * 0.94166666f);
        // The height keeps the background bitmap's aspect at 199 px per unit of its decoded width;
        // decodeResource fills opts.outWidth. With pW 1017 and outWidth 339, pH is 3 * 199 = 597.
        int pH = (int) (pW * 1.0f/opts.outWidth * 199);

        Bitmap zaimBmp = Bitmap.createScaledBitmap(bit, pW, pH, false);
        view.findViewById(R.id.num_pick_linear).setBackgroundDrawable(new BitmapDrawable(zaimBmp));

        // The month and day columns each take about 19.2% of pW, and the year column about 30.5%.
        float wLen1 = pW * 0.19247788f;
        float h = pH + 0.0f;

        // pW / 14 is integer division done before scaling, so pW 1017 gives 72 * 0.8636364 =
        // 62.18, stored as 62.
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
                    // The month list is reset before the day range because reflashDay, the
                    // checkbox and the result all read the month picker's selection after that
                    // reset.
                    int year = Integer.parseInt(content);

                    // 根据年份，限定月的范围
                    reflashMonth(false, year);

                    // 根据年以及之前选择的月，限定日的范围
                    reflashDay(false, year, Integer.parseInt(monthNP.getSelectedStr()));

                    // 决定是否显示闰月checkbox
                    if (!isLeap(false, year, Integer.parseInt(monthNP.getSelectedStr()))) {

                        // Hide the box before unchecking it. The leap box listener ignores changes
                        // while the box is not visible, so this order stops setChecked(false) from
                        // sending a second date result.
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
                    // Read the day only after reflashDay has rebuilt the day list for the new
                    // month.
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
                // Changes made while the box is hidden are ignored, so only a toggle of a visible
                // box sends a result.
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

        // Sends the starting date once, as Gregorian and non-leap, before any picker is moved.
        newDateSelected(false, false, year, month, day);
    }


    /**
     * Shows a year-month picker with no day column in a full-screen PopupWindow. On confirm,
     * tv_view gets month-day text and mHandler receives message 0; no ICallback method is called
     * here.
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
        popupWindow.showAsDropDown(view);
        // Any touch on the root view dismisses the popup. Returning false leaves the touch
        // unconsumed.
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
                // The field is nulled after dismiss so the root touch listener skips a popup that
                // is already closed.
                popupWindow.dismiss();
                popupWindow = null;
                if (tv_view != null) {
                    String useUsingStr = UsingBean.combination(mContext, using).substring(3);

                    // 按 "|" 拆分，显示为 月-日，日补足两位
                    String[] strArr = useUsingStr.split("[|]");
                    StringBuffer sb = new StringBuffer();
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
        // Here the background height is a fixed 120 dp rather than following the bitmap's aspect
        // ratio.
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

                    // The leap flag passed on is computed from year and month, not read from a
                    // checkbox. This layout's result carries only year and month.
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
                    newDateSelected(false, isLeap, year, month);

                }
            }
        });

        newDateSelected(false, false, year, month);
    }



    /**
     * Shows a single column of options in a PopupWindow. On confirm, tv_view shows the option at
     * the picker's selected index, and its tag gets the same combined string as the date pickers.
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
        popupWindow.showAsDropDown(view);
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
        // Same aspect rule as the date dialog but 300 px per unit of bitmap width, so this column
        // is about 1.5 times taller (300/199).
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

                    newDateSelected(selIndex);

                }
            }
        });

        newDateSelected(nowYear);
    }

    // 当前选中的历法按钮ID
    private int getCalendarChecked(){

        // Falls back to the Gregorian id when neither button is on.
        if(gongLiRb.isOn())   return R.id.gongli_radio;
        else if(nongLiRb.isOn())   return R.id.nongli_radio;
        else    return R.id.gongli_radio;

    }

    // 重置月份：公历 1901 年从 2 月开始
    private void reflashMonth(boolean isNongLi, int year) {
        String[] newMonth;
        if (!isNongLi && year == 1901) {
            // Gregorian 1901 lists only months 2 through 12, which is eleven entries.
            newMonth = resetMonth(2, 12);
        } else {
            newMonth = resetMonth(1, 12);
        }
        monthNP.setNums(newMonth, null);
    }

    // 重置月份的月数组
    private String[] resetMonth(final int min, final int max) {
        // Gives max - min + 1 entries counting up from min, so (2, 12) yields "2".."12". A max
        // below min - 1 makes a negative array size and throws.
        String[] newMonth = null;
        newMonth = new String[max - min + 1];
        for (int i = 0; i < newMonth.length; i++) {
            newMonth[i] = Integer.toString(i + min);
        }
        return newMonth;
    }
}
