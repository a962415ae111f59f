/*
 * Shows a bottom-sheet dialog for picking a date and time: on the solar or lunar tab with five
 * wheels, or on the four-pillar tab by filling eight stem and branch cells. The constructor copies
 * the passed UsingBean into the select* fields, and the wheel listeners keep those fields current.
 * Switching tabs goes through setLunarCalendar, which either rebuilds the month and day lists for
 * the current mode (daysInMonth) or converts the selected date into the other calendar
 * (refLunardaysInMonth). Confirming writes the fields back into the bean, and setReturnData writes
 * a summary into tv_show, hands the bean to the callback and dismisses. Views exist only after
 * onCreate, so setSiZhuGregorian and setGotoBaizkuGone depend on it having run.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.iceyyy.nongli.NongLi;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.utils.CalendarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

public class NewCalendarSelectorDialog extends AppCompatDialog {

    /**
     * 公历按钮
     */
    TextView gong_btn;
    /**
     * 农历按钮
     */
    TextView nong_btn;
    /**
     * 四柱按钮
     */
    TextView sizhu_btn;

    WheelView year, month, day, hour, min;

    TextView tv_finish;
    TextView tv_word_lib;

    List<String> yearList = new ArrayList<>();
    List<String> monthList = new ArrayList<>();
    List<String> dayList = new ArrayList<>();
    List<String> hourList = new ArrayList<>();
    List<String> minList = new ArrayList<>();

    Activity mContext;

    boolean isLunarCalendar = false;//是否是农历
    int selectYear;//选中的年
    int selectMonth;//选中的月
    int selectDay;//选中的天
    int selectHour;//选中的小时
    int selectMin;//选中的分钟
    boolean leapCheckboxState;//是否是闰月

    UsingBean usingBean;
    TextView tv_show, tv_male, tv_female;
    NewCalendarCallBack callBack;

    /**
     * Host hooks: calendarSelectcallBack receives the filled bean on confirm, getGregorian
     * receives the eight pillar characters joined as "XX|XX|XX|XX", and toEightWordLib is called
     * when the word-library text is tapped.
     */
    public interface NewCalendarCallBack {
        void calendarSelectcallBack(UsingBean bean);

        //选中四柱
        void getGregorian(String nian);

        void toEightWordLib();

        void onPicker(UsingBean bean);
    }

    boolean showHeader = false;

    /**
     * The bean must be non-null and carry a non-null calendar label, because getCal() is
     * dereferenced here. Any label other than "公歷" starts the dialog in lunar mode.
     */
    public NewCalendarSelectorDialog(boolean showHeader, Activity context, TextView tv_show, UsingBean usingBean, NewCalendarCallBack callBack) {
        super(context, R.style.Theme_BottomDialog_Base);
        this.mContext = context;
        this.tv_show = tv_show;
        this.usingBean = usingBean;
        this.callBack = callBack;
        this.showHeader = showHeader;
        // Seeds every selection field from the bean so that confirming without touching a wheel
        // returns the same values.
        Log.e("leapCheckboxState", "" + usingBean.isLeap());
        selectYear = usingBean.getYear();
        selectMonth = usingBean.getMonth();
        selectDay = usingBean.getDay();
        selectHour = usingBean.getHour();
        selectMin = usingBean.getMinute();
        leapCheckboxState = usingBean.isLeap();
        isLunarCalendar = !usingBean.getCal().equals("公歷");
    }

    /**
     * Safe to call before onCreate only because of the null check; before then the view does not
     * exist and the call does nothing.
     */
    public void setGotoBaizkuGone() {
        if (tv_word_lib != null) {
            tv_word_lib.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since initView looks up every child view by id.
        setContentView(R.layout.pickerview_custom_time_2);

        Log.e("monthDays", "init" + ChinaDate.monthDays(2023, 2));
        Log.e("leapCheckboxStateTAG", "init " + usingBean.isLeap());
        initView();
        // Opens on the tab that matches the bean's calendar. Passing false rebuilds the lists
        // without converting, because the bean's values are already in that calendar.
        setLunarCalendar(usingBean.getCal().equals("公歷") ? 0 : 1, false);
        // On the solar path, daysInMonth clears leapCheckboxState, so the flag is restored from
        // the bean afterwards.
        leapCheckboxState = usingBean.isLeap();

        // For a leap month the wheel is placed at index selectMonth instead of selectMonth - 1.
        // This is the slot just after the regular month, the same indexing refLunardaysInMonth
        // uses for leap months.
        if (leapCheckboxState) {
            month.setCurrentItem(selectMonth);
        }
    }

    /**
     * The four-pillar cell being edited. chooseTianGan, chooseDiZhi and the two UI helpers all
     * read its tag as the cell index, so it must be set by a cell tap before any option is chosen.
     */
    TextView currentColTv;
    int[] tianGanId = {R.id.tv_tian_gan0, R.id.tv_tian_gan1, R.id.tv_tian_gan2, R.id.tv_tian_gan3, R.id.tv_tian_gan4,
            R.id.tv_tian_gan5, R.id.tv_tian_gan6, R.id.tv_tian_gan7, R.id.tv_tian_gan8, R.id.tv_tian_gan9};
    int[] diZhiId = {R.id.tv_dizhi0, R.id.tv_dizhi1, R.id.tv_dizhi2, R.id.tv_dizhi3, R.id.tv_dizhi4, R.id.tv_dizhi5};
    /**
     * Eight cells in pillar order. For cell index c, c / 2 is the pillar and c % 2 picks stem (0)
     * or branch (1). For example, cell 5 is the branch of pillar 2.
     */
    int[] fourColIds = {R.id.tv_four0, R.id.tv_four1, R.id.tv_four2, R.id.tv_four3, R.id.tv_four4, R.id.tv_four5, R.id.tv_four6, R.id.tv_four7};
    /**
     * Marks which cells the user has actually chosen. Cells start with the placeholder text from
     * defaul_fourCol, so this array, not the text, decides whether confirm accepts the pillars.
     */
    boolean[] fillFourColed = {false, false, false, false, false, false, false, false};
    String[] defaul_fourCol = {"庚", "申", "癸", "未", "庚", "子", "壬", "午"};
    LinearLayout ll_tian_gan, ll_di_zhi, rl_four_col, ll_four_col_date, ll_four_col_date_add;

    RelativeLayout rl_picker_layout;
    /**
     * Ten stems in a fixed order. chooseTianGan treats even indexes as yang and pairs them with
     * yanDizhi, and odd indexes with yinDizhi, so reordering changes which branches are offered.
     */
    ArrayList<String> tianGan = new ArrayList() {{
        add("甲");
        add("乙");
        add("丙");
        add("丁");
        add("戊");
        add("己");
        add("庚");
        add("辛");
        add("壬");
        add("癸");
    }};
    /**
     * Six yang branches, shown on the branch panel after an even-indexed stem is chosen. Index i
     * lines up with diZhiTvs position i.
     */
    ArrayList<String> yanDizhi = new ArrayList() {{
        add("子");
        add("寅");
        add("辰");
        add("午");
        add("申");
        add("戌");
    }};
    /**
     * Six yin branches, shown after an odd-indexed stem is chosen.
     */
    ArrayList<String> yinDizhi = new ArrayList() {{
        add("丑");
        add("卯");
        add("巳");
        add("未");
        add("酉");
        add("亥");
    }};
    ArrayList<TextView> tianGanTvs = new ArrayList<>();
    ArrayList<TextView> diZhiTvs = new ArrayList<>();
    ArrayList<TextView> fourColTvs = new ArrayList<>();
    GradientDrawable bgDrawable;
    EditText et_input;

    private void initView() {
        // The dialog can be dismissed by back or by touching outside, and nothing in the shown
        // code reacts to dismissal, so the bean is left unchanged in that case.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        sizhu_btn = findViewById(R.id.sizhu_btn);
        LinearLayout rlSex = findViewById(R.id.ll_header);
        // The name and sex header is shown only when showHeader is set. The same flag makes
        // setReturnData require a name.
        rlSex.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        rl_picker_layout = findViewById(R.id.rl_picker_layout);
        rl_four_col = findViewById(R.id.rl_four_col);
        gong_btn = findViewById(R.id.gong_btn);
        nong_btn = findViewById(R.id.nong_btn);
        tv_finish = findViewById(R.id.tv_finish);
        tv_word_lib = findViewById(R.id.tv_to_word_lib);
        ll_four_col_date = findViewById(R.id.ll_four_col_date);
        ll_four_col_date_add = findViewById(R.id.ll_four_col_date_add);
        // Cancelling the candidate-date list clears pickingFourColDate so that the next confirm
        // validates the pillars again instead of showing the pick-a-date toast.
        findViewById(R.id.tv_four_col_cancel).setOnClickListener(view -> {
            ll_four_col_date.setVisibility(View.GONE);
            pickingFourColDate = false;
        });
        ll_female = findViewById(R.id.ll_female);
        tv_female = findViewById(R.id.tv_female);
        tv_male = findViewById(R.id.tv_male);
        et_input = findViewById(R.id.et_input);
        if (!StringUtils.isEmpty(usingBean.getName())) {
            et_input.setText("" + usingBean.getName());
        }
        ll_male = findViewById(R.id.ll_male);
        ll_sex = findViewById(R.id.ll_sex);
        // Defaults the tag to male before setSex runs. setSex then overwrites it from the bean's
        // value.
        ll_sex.setTag("男");


        ll_male.setOnClickListener(v -> {
            setSex("男");
        });
        ll_female.setOnClickListener(v -> {
            setSex("女");
        });
        setSex(usingBean.getSex());

        //点击关闭按钮取消
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });

        ll_tian_gan = findViewById(R.id.ll_tian_gan);
        ll_di_zhi = findViewById(R.id.ll_di_zhi);

        for (int i = 0; i < tianGanId.length; i++) {
            TextView view = findViewById(tianGanId[i]);
            // The index is kept in the tag and read back in the listener, so each cell resolves to
            // its own position in tianGan.
            view.setTag(i);
            view.setOnClickListener(v -> {
                chooseTianGan((Integer) view.getTag());
            });
            view.setText(tianGan.get(i));
            tianGanTvs.add(view);
        }

        for (int i = 0; i < diZhiId.length; i++) {
            TextView view = findViewById(diZhiId[i]);
            view.setTag(i);
            view.setOnClickListener(v -> {
                chooseDiZhi((Integer) view.getTag());
            });
            // Branch cells start with yang labels. chooseTianGan relabels them to the yang or yin
            // set each time a stem is picked.
            view.setText(yanDizhi.get(i));
            diZhiTvs.add(view);
        }

        for (int i = 0; i < fourColIds.length; i++) {
            TextView view = findViewById(fourColIds[i]);
            view.setText(defaul_fourCol[i]);
            view.setTag(i);
            view.setOnClickListener(v -> {
                // Tapping a cell makes it current, then shows the stem panel for even cells or the
                // branch panel for odd cells, with the background of that pillar.
                int col = (Integer) view.getTag();
                currentColTv = fourColTvs.get(col);
                setCurrentColSelectingUi();
                int zhu = col / 2;//第几柱
                int ty = col % 2;//是否是天干  0天干 1地支
                boolean isTianGan = ty == 0 ? true : false;
                ll_tian_gan.setVisibility(isTianGan ? View.VISIBLE : View.GONE);
                // For a filled cell, the option whose label equals the cell text is highlighted. A
                // branch is only found if its label is in the set currently on the branch panel,
                // which depends on the last stem chosen.
                if (fillFourColed[col]) {//把已经填好的选中
                    String current = currentColTv.getText().toString();
                    if (isTianGan) {
                        for (int i1 = 0; i1 < tianGanTvs.size(); i1++) {
                            if (tianGanTvs.get(i1).getText().toString().equals(current)) {
                                tianGanTvs.get(i1).setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
                            } else {
                                tianGanTvs.get(i1).setBackground(null);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < diZhiTvs.size(); i1++) {
                            if (diZhiTvs.get(i1).getText().toString().equals(current)) {
                                diZhiTvs.get(i1).setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
                            } else {
                                diZhiTvs.get(i1).setBackground(null);
                            }
                        }
                    }
                }
                int dizhiBg = R.mipmap.bg_dizhi_1;
                int tianganBg = R.mipmap.bg_tiangan_1;
                // Picks a background per pillar 0 to 3. The defaults before the switch also cover
                // pillar 0.
                switch (zhu) {
                    case 0:
                        dizhiBg = R.mipmap.bg_dizhi_1;
                        tianganBg = R.mipmap.bg_tiangan_1;
                        break;
                    case 1:
                        dizhiBg = R.mipmap.bg_dizhi_2;
                        tianganBg = R.mipmap.bg_tiangan_2;
                        break;
                    case 2:
                        dizhiBg = R.mipmap.bg_dizhi_3;
                        tianganBg = R.mipmap.bg_tiangan_3;
                        break;
                    case 3:
                        dizhiBg = R.mipmap.bg_dizhi_4;
                        tianganBg = R.mipmap.bg_tiangan_4;
                        break;
                }
                ll_tian_gan.setBackground(mContext.getDrawable(tianganBg));
                ll_di_zhi.setBackground(mContext.getDrawable(dizhiBg));

                ll_di_zhi.setVisibility(isTianGan ? View.GONE : View.VISIBLE);
            });
            fourColTvs.add(view);
        }

        // Solid rectangle with no border (stroke width 0) and corner radius 16, in the same colour
        // for fill and stroke.
        bgDrawable = createRectangleDrawable(Color.parseColor("#e9b368"), Color.parseColor("#e9b368"), 0, 16);
        gong_btn.setOnClickListener(v -> {
            // On the four-pillar tab, the picker switches back and converts only if the selection
            // is lunar. On the other tabs, it converts only when leaving lunar mode.
            if (currentTab == 2) {
                setLunarCalendar(0, isLunarCalendar);
                leapCheckboxState = false;
            } else {
                if (isLunarCalendar) {
                    setLunarCalendar(0, true);
                    leapCheckboxState = false;
                }
            }
        });

        nong_btn.setOnClickListener(v -> {
            // On the four-pillar tab the date is converted only when the selection is currently
            // solar. Otherwise the lunar tab is entered and its lists are rebuilt without
            // conversion.
            if (currentTab == 2) {
                setLunarCalendar(1, !isLunarCalendar);
            } else {
                if (!isLunarCalendar) {
                    setLunarCalendar(1, true);
                }
            }
        });
        sizhu_btn.setOnClickListener(v -> {
            setLunarCalendar(2, false);
        });

        //点击确定
        tv_finish.setOnClickListener(v -> {
            // On the date tabs, confirm copies all selection fields into the bean. An hour or
            // minute of -1 stands for the "未知" wheel entry.
            if (currentTab != 2) {
                usingBean.setCal(isLunarCalendar ? "農曆" : "公歷");
                usingBean.setYear(selectYear);
                usingBean.setMonth(selectMonth);
                usingBean.setDay(selectDay);
                usingBean.setHour(selectHour);
                usingBean.setLeap(leapCheckboxState);
                usingBean.setMinute(selectMin);
                setReturnData();
            } else {
                ll_tian_gan.setVisibility(View.GONE);
                ll_di_zhi.setVisibility(View.GONE);
                // While candidate dates from setSiZhuGregorian are on screen, confirm only asks
                // the user to pick one of them.
                if (pickingFourColDate) {
                    Toast.makeText(mContext, "請選擇一個四柱對應的日期", Toast.LENGTH_SHORT).show();
                } else {
                    // allSelected depends only on fillFourColed. The string always gets all eight
                    // cell texts, placeholders included.
                    boolean allSelected = true;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < fourColTvs.size(); i++) {
                        TextView view = fourColTvs.get(i);
                        if (fillFourColed[i]) {
                            view.setTextColor(mContext.getColor(R.color.colorPrimary));
                            view.setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
                        } else {
                            view.setTextColor(mContext.getColor(R.color.text_main));
                            view.setBackground(mContext.getDrawable(R.drawable.circle_border_gary));
                            allSelected = false;
                        }
                        if (view.getText() != null && view.getText().toString() != null && view.getText().length() > 0) {
                            stringBuilder.append(view.getText().toString());
                            // A separator after cells 1, 3 and 5 splits the text into pillars.
                            // With the default cell texts, the result would be 庚申|癸未|庚子|壬午.
                            if (i == 1 || i == 3 || i == 5) {
                                stringBuilder.append("|");
                            }
                        }
                    }
                    if (allSelected) {

                        if (callBack != null) {
                            // setSiZhuGregorian stores the caller's list itself, so this clear()
                            // empties that same list object before a new lookup is requested.
                            fourColDateList.clear();
                            callBack.getGregorian(stringBuilder.toString());
                        }
                    } else {
                        Toast.makeText(mContext, "請選擇完整四柱訊息", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        tv_word_lib.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.toEightWordLib();
            }
        });


        initWheelView();
        leapCheckboxState = usingBean.isLeap();
    }

    List<String> fourColDateList = new ArrayList<>();

    //显示匹配的时间
    boolean pickingFourColDate = false;
    LinearLayout ll_female, ll_male, ll_sex;

    /**
     * Shows one row per candidate string and sets pickingFourColDate, which blocks confirm until a
     * row is tapped or the list is cancelled. Each string must match fmt.
     */
    public void setSiZhuGregorian(List<String> gregorian) {
        this.fourColDateList = gregorian;
        pickingFourColDate = true;
        ll_four_col_date.setVisibility(View.VISIBLE);
        ll_four_col_date_add.removeAllViews();
        // The first string that fails to parse ends the loop. Rows added before it stay visible,
        // and the exception is swallowed.
        try {
            for (int i = 0; i < gregorian.size(); i++) {
                String gongli = gregorian.get(i);
                Date date = fmt.parse(gongli);
                String showtime = tdf.format(date);
                TextView view = new TextView(mContext);
                // Height 90 and top margin 16 are raw pixels, because LayoutParams take pixel
                // values.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 90);
                params.topMargin = 16;
                view.setLayoutParams(params);
                view.setGravity(Gravity.CENTER);
                view.setText(showtime);
                view.setBackground(mContext.getDrawable(R.drawable.shape_bg_gary_r8));
                view.setTextColor(mContext.getColor(R.color.text_main));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped row is returned as a solar, non-leap date. For example,
                        // "2020-08-15 12:30:00" becomes year 2020, month 8, day 15, hour 12,
                        // minute 30 in the bean.
                        pickingFourColDate = false;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int y = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 months
                        // used everywhere else in the dialog.
                        int m = calendar.get(Calendar.MONTH) + 1;
                        int d = calendar.get(Calendar.DAY_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_WEEK);
                        int h = calendar.get(Calendar.HOUR_OF_DAY);
                        int mi = calendar.get(Calendar.MINUTE);
                        usingBean.setCal("公歷");
                        usingBean.setYear(y);
                        usingBean.setMonth(m);
                        usingBean.setDay(d);
                        usingBean.setHour(h);
                        usingBean.setLeap(false);
                        usingBean.setMinute(mi);
                        setReturnData();
                    }
                });
                ll_four_col_date_add.addView(view);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * fmt parses the candidate strings and tdf produces the row label. For example, 2020-08-15
     * 12:00:00 is shown as 公歷2020年08月15日12時. Both use the device's default locale and time zone.
     */
    DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat tdf = new SimpleDateFormat("公歷yyyy年MM月dd日HH時");

    /**
     * Updates tv_show first, then checks the name, then delivers the bean and dismisses. The
     * display text is therefore already updated even when a missing name stops the return.
     */
    private void setReturnData() {
        if (tv_show != null) {
            //刷新界面
            StringBuffer sb = new StringBuffer();
            // Months and days are zero-padded but minutes are not, and the leap marker comes from
            // leapCheckboxState, not from the bean. For example, 公歷, 2023, 5, 9, 14:30 gives
            // 公歷2023年05月09日14時30分, and an hour of -1 shows " 未知時".
            sb
                    .append(usingBean.getCal())
                    .append(usingBean.getYear()).append("年")
                    .append(leapCheckboxState ? "闰" : "")
                    .append(usingBean.getMonth() < 10 ? "0" + usingBean.getMonth() : usingBean.getMonth()).append("月")
                    .append(usingBean.getDay() < 10 ? "0" + usingBean.getDay() : usingBean.getDay()).append("日")
                    .append(usingBean.getHour() == -1 ? " 未知" : usingBean.getHour()).append("時")
                    .append(usingBean.getMinute() != -1 ? usingBean.getMinute() : " 未知").append("分");
            tv_show.setText(sb.toString());
        }
        // With the header shown, an empty name stops here: the dialog stays open and the callback
        // is not called.
        if (showHeader) {
            String et = et_input.getText().toString();
            if (et == null || et.length() == 0) {
                Toast.makeText(mContext, "請輸入姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            usingBean.setName(et);
            // Sex comes from the ll_sex tag that setSex keeps in step with the highlighted option.
            usingBean.setSex((String) ll_sex.getTag());
        }
        //返回数据
        if (callBack != null) {
            callBack.calendarSelectcallBack(usingBean);
        }
        dismiss();
    }

    /**
     * Fills the current stem cell, then moves the current cell to the branch of the same pillar
     * and opens the branch panel with the branches that match the stem's yin or yang.
     */
    private void chooseTianGan(int i) {
        ll_tian_gan.setVisibility(View.GONE);
        ll_di_zhi.setVisibility(View.VISIBLE);
        // Stem parity picks the branch set. For example, 甲 (index 0) offers 子寅辰午申戌 and 乙 (index 1)
        // offers 丑卯巳未酉亥.
        boolean isYang = i % 2 == 0;
        for (int ii = 0; ii < diZhiTvs.size(); ii++) {
            if (isYang) {
                diZhiTvs.get(ii).setText(yanDizhi.get(ii));
            } else {
                diZhiTvs.get(ii).setText(yinDizhi.get(ii));
            }
        }
        setCurrentColSelectedUi(tianGanTvs.get(i).getText().toString());
        int current = (int) currentColTv.getTag();
        // Stem cells have even indexes 0 to 6, so current + 1 is the branch cell of the same
        // pillar and stays within 0 to 7.
        currentColTv = fourColTvs.get(current + 1);
        if (fillFourColed[current + 1]) {//把已经填好的选中
            String current1 = currentColTv.getText().toString();
            for (int i1 = 0; i1 < diZhiTvs.size(); i1++) {
                if (diZhiTvs.get(i1).getText().toString().equals(current1)) {
                    diZhiTvs.get(i1).setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
                } else {
                    diZhiTvs.get(i1).setBackground(null);
                }
            }
        }
        // Repaints so that the branch cell the user moved to shows the selecting style.
        setCurrentColSelectingUi();
    }

    /**
     * Fills the current branch cell and closes the panel. The current cell does not advance, so
     * the next pillar needs another tap.
     */
    private void chooseDiZhi(int i) {
        ll_di_zhi.setVisibility(View.GONE);
        setCurrentColSelectedUi(diZhiTvs.get(i).getText().toString());
    }

    private void setCurrentColSelectingUi() {
        // Every cell is first reset to filled or empty styling, so only one cell at a time carries
        // the selecting style.
        for (int i = 0; i < fourColTvs.size(); i++) {
            TextView view = fourColTvs.get(i);
            if (fillFourColed[i]) {
                view.setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
            } else {
                view.setBackground(mContext.getDrawable(R.drawable.circle_border_gary));
            }
        }
        currentColTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        currentColTv.setTextColor(mContext.getColor(R.color.colorPrimary));
        currentColTv.setBackground(mContext.getDrawable(R.drawable.eight_four_selecting));
    }

    private void setCurrentColSelectedUi(String tvt) {
        int current = (int) currentColTv.getTag();
        // Marking the cell filled is what lets the pillar-tab confirm pass for this cell.
        fillFourColed[current] = true;
        currentColTv.setText(tvt);
        currentColTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        currentColTv.setTextColor(mContext.getColor(R.color.colorPrimary));
        currentColTv.setBackground(mContext.getDrawable(R.drawable.eight_four_selected));
    }

    /**
     * Any value other than "男", null included, selects female. The tag set here is the value
     * setReturnData writes into the bean.
     */
    private void setSex(String sex) {
        if ("男".equals(sex)) {//男
            ll_sex.setTag("男");
            tv_male.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_male.setTextColor(mContext.getColor(R.color.colorPrimary));
            ll_male.setBackground(mContext.getDrawable(R.drawable.selected_eight_word));
            tv_female.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_male_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_male.setCompoundDrawables(drawable, null, null, null);
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_female_unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_female.setCompoundDrawables(drawable, null, null, null);
            tv_female.setTextColor(mContext.getColor(R.color.text_99));
            ll_female.setBackground(mContext.getDrawable(R.drawable.unselected_eight_word));
        } else {//女
            ll_sex.setTag("女");
            tv_female.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_female.setTextColor(mContext.getColor(R.color.colorPrimary));
            ll_female.setBackground(mContext.getDrawable(R.drawable.selected_eight_word));
            tv_male.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_male_unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_male.setCompoundDrawables(drawable, null, null, null);
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_female_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_female.setCompoundDrawables(drawable, null, null, null);
            tv_male.setTextColor(mContext.getColor(R.color.text_99));
            ll_male.setBackground(mContext.getDrawable(R.drawable.unselected_eight_word));
        }
    }

    /**
     * @Description: 初始化滚轮
     * @Params:
     * @Return:
     */
    void initWheelView() {
        // Years run from 1901 to the current year. The same 1901 is the index offset used when
        // positioning the year wheel, so a year outside this range has no matching wheel slot.
        Calendar calendar = Calendar.getInstance();
        int minYear = 1901, maxYear = calendar.get(Calendar.YEAR);
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(i + "年");
        }
        year = (WheelView) findViewById(R.id.year);
        year.setAdapter(new ArrayWheelAdapter<String>(yearList));
        year.setCyclic(true);
        year.setTextColorOut(0xFFCCCCCC);
        year.setTextColorCenter(0xFF333333);
        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Labels like "1990年" are parsed back to 1990. The day list is then refreshed,
                // because a new year can change the length of the selected month.
                selectYear = Integer.parseInt(yearList.get(index).replace("年", ""));
                daysInMonth(selectMonth, selectYear);
            }
        });
        year.setLineSpacingMultiplier(2.2f);
        year.setDividerColor(0x30FBAD3A);//分割线颜色
        year.setMyset(true);

        int maxMonth = 12;
        for (int i = 1; i < maxMonth + 1; i++) {
            monthList.add(i + "月");
        }
        month = (WheelView) findViewById(R.id.month);
        month.setAdapter(new ArrayWheelAdapter<String>(monthList));
        month.setCyclic(true);
        month.setTextColorOut(0xFFCCCCCC);
        month.setTextColorCenter(0xFF333333);
        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (!isLunarCalendar) {
                    // Solar labels such as "5月" parse directly to 5 and make no change to the leap
                    // flag here.
                    selectMonth = Integer.parseInt(monthList.get(index).replace("月", ""));
                } else {
                    // In lunar mode the 闰 marker in the label sets the leap flag. For a label such
                    // as 闰四月, stripping 月 and 闰 leaves 四, which getFormatMonth maps to 4.
                    if (monthList.get(index).indexOf("闰") != -1) {
                        leapCheckboxState = true;
                    } else {
                        leapCheckboxState = false;
                    }
                    selectMonth = getFormatMonth(monthList.get(index).replace("月", "").replace("闰", ""));
                }
                daysInMonth(selectMonth, selectYear);//刷新天
            }
        });
        month.setLineSpacingMultiplier(2.2f);
        month.setDividerColor(0x30FBAD3A);//分割线颜色
        month.setMyset(true);

        // A temporary 30-day list. setLunarCalendar in onCreate replaces it with the real length
        // of the selected month.
        int maxDay = 30;
        day = (WheelView) findViewById(R.id.day);
        for (int i = 1; i < maxDay + 1; i++) {
            dayList.add(i + "日");
        }
        day.setAdapter(new ArrayWheelAdapter<String>(dayList));
        day.setCyclic(true);
        day.setTextColorOut(0xFFCCCCCC);
        day.setTextColorCenter(0xFF333333);
        day.setLineSpacingMultiplier(2.2f);
        day.setDividerColor(0x30FBAD3A);//分割线颜色
        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (!isLunarCalendar) {
                    selectDay = Integer.parseInt(dayList.get(index).replace("日", ""));
                } else {
                    // Lunar day labels are not numeric, so they are turned back into a day number
                    // by their position in the current month's label list.
                    selectDay = getFormatDay(dayList.get(index));
                }
            }
        });
        day.setMyset(true);

        final String[] dizhis = mContext.getResources().getStringArray(R.array.hehun_dizhis);
        hour = (WheelView) findViewById(R.id.hour);
        int maxHour = 23;
        // Index 0 is "未知" and index k is hour k - 1. For example, index 15 holds 14 followed by
        // dizhis[14] and 時. The resource array therefore needs at least 24 entries.
        for (int i = -1; i < maxHour + 1; i++) {
            if (i == -1) {
                hourList.add("未知");
            } else {
                hourList.add(i + dizhis[i] + "時");
            }
        }
        hour.setAdapter(new ArrayWheelAdapter<String>(hourList));
        hour.setCyclic(true);
        hour.setLineSpacingMultiplier(2.2f);
        hour.setTextColorOut(0xFFCCCCCC);
        hour.setTextColorCenter(0xFF333333);
        hour.setDividerColor(0x30FBAD3A);//分割线颜色
        hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (hourList.get(index).equals("未知")) {
                    selectHour = -1;
                } else {
                    Log.e("selectHour", "index = " + index + "  " + dizhis[index - 1]);
                    // Strips 時 and the branch text stored for that hour, leaving the number. For
                    // example, index 15 parses back to 14.
                    selectHour = Integer.parseInt(hourList.get(index).replace("時", "").replace(dizhis[index - 1], ""));
                }
            }
        });
        hour.setMyset(true);


        int maxMin = 59;
        min = (WheelView) findViewById(R.id.min);
        // Same layout as the hour wheel: index 0 is "未知" and index k is minute k - 1, padded to
        // two digits, so "05分" parses back to 5.
        for (int i = -1; i < maxMin + 1; i++) {
            if (i == -1) {
                minList.add("未知");
            } else {
                minList.add((i < 10 ? "0" + i : i) + "分");
            }
        }
        min.setAdapter(new ArrayWheelAdapter<String>(minList));
        min.setCyclic(true);
        min.setLineSpacingMultiplier(2.2f);
        min.setTextColorOut(0xFFCCCCCC);
        min.setTextColorCenter(0xFF333333);
        min.setDividerColor(0x30FBAD3A);//分割线颜色
        min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (minList.get(index).equals("未知")) {
                    selectMin = -1;
                } else {
                    selectMin = Integer.parseInt(minList.get(index).replace("分", ""));
                }
            }
        });
        min.setMyset(true);


        // Positions follow the list layouts. For example, 1990-05-09 14:30 gives year index 89,
        // month 4, day 8, hour 15 and minute 31, while -1 for hour or minute selects index 0,
        // "未知".
        year.setCurrentItem(usingBean.getYear() - minYear);
        month.setCurrentItem(usingBean.getMonth() - 1);
        day.setCurrentItem(usingBean.getDay() - 1);
        if (usingBean.getHour() == -1) {
            hour.setCurrentItem(0);
        } else {
            hour.setCurrentItem(usingBean.getHour() + 1);
        }
        if (usingBean.getMinute() == -1) {
            min.setCurrentItem(0);
        } else {
            min.setCurrentItem(usingBean.getMinute() + 1);
        }
    }

    int currentTab = 0;//0 公历 1 农历 2 四柱

    /**
     * @Description: 点击 公历 农历 四柱
     * @Params:
     * @Return:
     */
    void setLunarCalendar(int i, boolean b) {
        // Tab 0 is solar, 1 is lunar and 2 is four-pillar. Tab 2 leaves isLunarCalendar as it was,
        // so the wheels behind it keep their last calendar.
        currentTab = i;
        Log.e("setLunarCalendar", "i = " + i + " b = " + b);
        if (i == 0) {//公历
            isLunarCalendar = false;
            gong_btn.setTextColor(Color.parseColor("#ffffff"));
            nong_btn.setTextColor(Color.parseColor("#FFFBAD3A"));
            sizhu_btn.setTextColor(Color.parseColor("#FEAC46"));
            gong_btn.setBackgroundResource(R.drawable.bg_orange_candar_r8_shape);
            nong_btn.setBackground(null);
            sizhu_btn.setBackground(null);

            rl_picker_layout.setVisibility(View.VISIBLE);
            rl_four_col.setVisibility(View.GONE);
            ll_tian_gan.setVisibility(View.GONE);
            ll_di_zhi.setVisibility(View.GONE);
        } else if (i == 1) {//农历
            isLunarCalendar = true;
            gong_btn.setTextColor(Color.parseColor("#FEAC46"));
            nong_btn.setTextColor(Color.parseColor("#ffffff"));
            sizhu_btn.setTextColor(Color.parseColor("#FEAC46"));

            gong_btn.setBackground(null);
            nong_btn.setBackgroundResource(R.drawable.bg_orange_candar_r8_shape);
            sizhu_btn.setBackground(null);

            rl_picker_layout.setVisibility(View.VISIBLE);
            rl_four_col.setVisibility(View.GONE);
            ll_tian_gan.setVisibility(View.GONE);
            ll_di_zhi.setVisibility(View.GONE);
        } else {
            gong_btn.setTextColor(Color.parseColor("#FEAC46"));
            nong_btn.setTextColor(Color.parseColor("#FEAC46"));
            sizhu_btn.setTextColor(Color.parseColor("#ffffff"));
            gong_btn.setBackground(null);
            nong_btn.setBackground(null);
            sizhu_btn.setBackgroundResource(R.drawable.bg_orange_candar_r8_shape);

            // INVISIBLE rather than GONE keeps the wheel area's space, so the dialog does not
            // change height when the pillar grid is shown.
            rl_picker_layout.setVisibility(View.INVISIBLE);
            rl_four_col.setVisibility(View.VISIBLE);
        }
        // b = true converts the current selection into the mode just set. False only rebuilds the
        // month and day lists around the existing values.
        if (b) {
            refLunardaysInMonth(selectMonth, selectYear);
        } else {
            daysInMonth(selectMonth, selectYear);
        }
    }

    /**
     * @Description: 刷新某年某月显示月和日数量
     * @Params:
     * @Return:
     */
    int daysInMonth(int m, int y) {
        // Rebuilds the month list and the day list for month m of year y in the current mode, and
        // clamps selectDay to the new length. It does not convert between calendars.
        if (!isLunarCalendar) {
            monthList.clear();
            monthList = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthList.add(i + "月");
            }
            month.setAdapter(new ArrayWheelAdapter<String>(monthList));

            //计算天数
            Calendar calendar = Calendar.getInstance();
            // Day 1 is set before asking for the month's length, so a leftover day cannot roll the
            // Calendar into the next month. For example, y = 2024, m = 2 gives 29.
            calendar.set(y, m - 1, 1);
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Log.e("daysInMonth", daysInMonth + " " + isLunarCalendar);
            dayList.clear();
            dayList = new ArrayList<>();
            for (int i = 1; i <= daysInMonth; i++) {
                dayList.add(i + "日");
            }
            day.setAdapter(new ArrayWheelAdapter<String>(dayList));
            // Clamps an out-of-range day. For example, day 31 after moving to April becomes 30,
            // and the wheel moves to index 29.
            if (selectDay > daysInMonth) {
                selectDay = daysInMonth;
                day.setCurrentItem(daysInMonth - 1);
            }

            // Solar dates have no leap months, so the flag is dropped whenever the solar lists are
            // rebuilt.
            leapCheckboxState = false;
            return daysInMonth;
        } else {
            monthList.clear();
            monthList = ChinaDate.getMonths(y);
            month.setAdapter(new ArrayWheelAdapter<String>(monthList));
            dayList.clear();
            // The leap month's own length is used only when the year has a leap month and the flag
            // is set. Otherwise the regular length of month m is used.
            if (ChinaDate.leapMonth(y) != 0 && leapCheckboxState) {//该年有闰月并且是闰月
                dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(y));
            } else {
                dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(y, m));
            }
            day.setAdapter(new ArrayWheelAdapter<String>(dayList));
            int daysInMonth = dayList.size();
            if (selectDay > daysInMonth) {
                selectDay = daysInMonth;
                day.setCurrentItem(daysInMonth - 1);
            }
            // The lunar path returns monthDays(y, m), the regular month's length, even when the
            // day list was built from the leap month.
            return ChinaDate.monthDays(y, m);
        }
    }

    /**
     * @Description: 切换农历公历时刷新某年某月显示月和日数量  这个方法会同时改变 selectYear selectMonth selectDay
     * @Params:
     * @Return:
     */
    void refLunardaysInMonth(int m, int y) {//农历转公历 m y 必须用当前
        // Converts the selected date into the mode just set and moves all wheels to it. m, y and
        // selectDay are read in the old calendar and replaced by their converted values.
        if (!isLunarCalendar) {//公历 先把月后面的 闰  去掉
            monthList.clear();
            monthList = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthList.add(i + "月");
            }
            month.setAdapter(new ArrayWheelAdapter<String>(monthList));
            Log.e("leapCheckboxStateTAG", "农历y = " + y + " m = " + m + " d = " + selectDay + " " + leapCheckboxState);
            int limitYear = 0;
            // The year passed to lunarToSolar is capped at 2099.
            if (y > 2099) {
                limitYear = 2099;
            } else {
                limitYear = y;
            }

            //先转当前日期
            int[] solar = LunarCalendar.lunarToSolar(limitYear, m, selectDay, leapCheckboxState);
            selectYear = solar[0];
            selectMonth = solar[1];
            selectDay = solar[2];
            // Year index is year - 1901, matching the list built in initWheelView.
            year.setCurrentItem(selectYear - 1901);
            month.setCurrentItem(selectMonth - 1);
            Calendar calendar = Calendar.getInstance();
            calendar.set(selectYear, selectMonth - 1, selectDay);
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Log.e("leapCheckboxStateTAG2", "公历y = " + selectYear + " m = " + selectMonth + " d = " + selectDay + "   days = " + daysInMonth);
            dayList.clear();
            dayList = new ArrayList<>();
            for (int i = 1; i <= daysInMonth; i++) {
                dayList.add(i + "日");
            }
            day.setAdapter(new ArrayWheelAdapter<String>(dayList));
            day.setCurrentItem(selectDay - 1);
        } else {//农历的话 
            monthList.clear();
            monthList = ChinaDate.getMonths(y);
            month.setAdapter(new ArrayWheelAdapter<String>(monthList));
            Log.e("leapCheckboxStateTAG3", "公历y = " + y + " m = " + m + " d = " + selectDay + " ");
            long[] calElements;
            StringBuffer sb = new StringBuffer();
            // Builds a yyyyMMdd key for the solar date. For example, 2023, 5, 9 becomes
            // "20230509".
            sb.append(y).append(m < 10 ? "0" + m : m).append(selectDay < 10 ? "0" + selectDay : selectDay);

            // Despite its name, this array holds the lunar year, month and day parsed from
            // NongLi's result. calElements index 6 carries the leap flag, and indexes 3 to 5 stay
            // 0.
            int[] solar = null;
            String lunar = NongLi.getDate(sb.toString());
            calElements = new long[7];
            calElements[0] = CalendarUtil.formatYearNum(lunar.substring(0, 4));
            solar = new int[3];
            solar[0] = CalendarUtil.formatYearNum(lunar.substring(0, 4));
            // The result is cut at fixed offsets: four characters of year, then either a leap
            // marker at index 5 with the month at 6 and the day at 8 to 10, or the month at 5 and
            // the day at 7 to 9.
            if (lunar.substring(5, 6).contains("闰")) {
                calElements[1] = CalendarUtil.formatMonthNum(lunar.substring(6, 7));
                calElements[2] = CalendarUtil.formatDayNum(lunar.substring(8, 10));
                calElements[6] = 1;
                solar[1] = CalendarUtil.formatMonthNum(lunar.substring(6, 7));
                solar[2] = CalendarUtil.formatDayNum(lunar.substring(8, 10));
            } else {
                calElements[1] = CalendarUtil.formatMonthNum(lunar.substring(5, 6));
                calElements[2] = CalendarUtil.formatDayNum(lunar.substring(7, 9));
                calElements[6] = 0;
                solar[1] = CalendarUtil.formatMonthNum(lunar.substring(5, 6));
                solar[2] = CalendarUtil.formatDayNum(lunar.substring(7, 9));
            }
            Log.e("leapCheckboxStateTAG4", "农历y = " + solar[0] + " m = " + solar[1] + " d = " + solar[2] + " ");
            Log.e("leapCheckboxStateTAG5", lunar);
            dayList.clear();
            // The leap test uses y, the solar year, while the regular month length uses the
            // converted lunar year.
            if (ChinaDate.leapMonth(y) != 0 && calElements[6] == 1) {//该年有闰月并且是闰月
                dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(y));
            } else {
                dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(solar[0], solar[1]));
            }
            day.setAdapter(new ArrayWheelAdapter<String>(dayList));
            for (int i = 0; i < 7; i++) {
                Log.e("calElements", "" + calElements[i]);
            }
            year.setCurrentItem(solar[0] - 1901);

            if (calElements[6] == 1) {
                leapCheckboxState = true;
            } else {
                leapCheckboxState = false;
            }

            // Month wheel index in a year with leap month L: months up to L that are not leap use
            // month - 1, the leap month uses L, and later months shift by one. For example, with L
            // = 4: 3 → 2, 4 → 3, leap 4 → 4, 6 → 6.
            if (monthList.size() <= 12 || ChinaDate.leapMonth(y) == 0) {//没闰月
                month.setCurrentItem(solar[1] - 1);
            } else {//有闰月
                if (ChinaDate.leapMonth(y) >= solar[1] && calElements[6] == 1) {//是闰月
                    month.setCurrentItem(solar[1]);
                } else if (ChinaDate.leapMonth(y) >= solar[1] && calElements[6] == 0) {//不是闰月，在闰月前
                    month.setCurrentItem(solar[1] - 1);

                } else {//在闰月后
                    month.setCurrentItem(solar[1]);
                }

            }


            // Day labels are listed in order from the first day, so day d sits at index d - 1.
            day.setCurrentItem(solar[2] - 1);

            // The selection fields are updated last, after every wheel has been placed on the
            // converted date.
            selectYear = solar[0];
            selectMonth = solar[1];
            selectDay = solar[2];
        }
    }


    /**
     * @Description: 农历月份格式化
     * @Params:
     * @Return:
     */
    int getFormatMonth(String m) {
        // Maps a lunar month name to 1 to 12: 正 is 1 and 冬 and 腊 are 11 and 12. A name not in the
        // table returns -1.
        String[] months = new String[]{"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
        List<String> monthsList = Arrays.asList(months);
        int index = monthsList.indexOf(m);
        Log.e("getFormatMonth", "" + index);
        return index;
    }

    /**
     * @Description:  农历天格式化
     * @Params:
     * @Return:
     */
    int getFormatDay(String d) {
        List<String> dafaultList = new ArrayList<>();
        // Rebuilds the same label list daysInMonth shows (the leap month's length if the year has
        // one and the flag is set) and returns the 1-based position. A label that is not found
        // gives 0.
        dafaultList = ChinaDate.getLunarDays(ChinaDate.leapMonth(selectYear) != 0 && leapCheckboxState ? ChinaDate.leapDays(selectYear) : ChinaDate.monthDays(selectYear, selectMonth));
        int index = dafaultList.indexOf(d);
        Log.e("getFormatDay", "" + (index + 1));

        return index + 1;
    }


    /**
     * The window is sized in onStart, after the content is set, so it spans the full width, sits
     * at the bottom and takes the height from getPeekHeight.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getPeekHeight()
            );
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Builds a rectangle with the given fill, border and corner radius. If any step throws, a
     * plain GradientDrawable with default settings is returned instead.
     */
    public static GradientDrawable createRectangleDrawable(int solidColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            /*shape为矩形*/
            gd.setShape(GradientDrawable.RECTANGLE);
            /*填充颜色*/
            gd.setColor(solidColor);
            /*strokeWidth,strokeColor为边框，radius为圆角弧度*/
            gd.setStroke(strokeWidth, strokeColor);
            gd.setCornerRadius(radius);
        } catch (Exception e) {
            gd = new GradientDrawable();
        }
        return gd;


    }

    /**
     * Wraps the content by default. Subclasses can override this to give the bottom sheet a fixed
     * height.
     */
    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
