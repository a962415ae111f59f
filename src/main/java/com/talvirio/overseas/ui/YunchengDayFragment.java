/*
 * Shows a daily fortune screen for today and the next two days, all drawn from one server response
 * and switched locally. onCreateView binds the views, takes the user string from the constructor
 * or arguments (otherwise from stored preferences) and calls getYunshiData. getYunshiData rebuilds
 * the three day tabs, resets the selection to today and posts an encrypted request; on success the
 * response is kept in mdata and drawn by initView. The tab callback and the bottom next button
 * only change selectDayIndex and redraw from mdata, and a chart tap only updates the chart's own
 * score and date labels. A new request is made only from onCreateView or UpfamilyUserString.
 */
package com.talvirio.overseas.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.YunchengDayBean;
import com.talvirio.overseas.ben.YunchengTabBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.calendar.DiaryActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.widgets.BarPercentView;
import com.talvirio.overseas.widgets.ProgressDialog;
import com.talvirio.overseas.widgets.ProgressPathRainbow;
import com.talvirio.overseas.widgets.YunchengTabAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class YunchengDayFragment extends Fragment {
    /**
     * Bundle keys: param1 holds the user string, param2 the day offset and param3 the open type,
     * all read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Animated bars for the selected day's wealth, love and health indexes, in that order; each
     * index is scaled from a 0–5 range to a percentage.
     */
    BarPercentView barpercent1;
    BarPercentView barpercent2;
    BarPercentView barpercent3;
    /**
     * Plots every entry of the score list, with the circle at selectDayIndex drawn in a darker
     * colour.
     */
    LineChart lineChart;
    /**
     * Text for the wealth, love and health index descriptions, matching barpercent1 to
     * barpercent3.
     */
    TextView yunShi_cause;
    TextView yunShi_2;
    TextView yunShi_3;
    /**
     * Score ring; initView sets its maximum to 100 and animates its progress up to the day's
     * score.
     */
    ProgressPathRainbow prs_point;
    /**
     * 日期
     */
    TextView date_tv;
    /**
     * 分数值
     */
    TextView point_tv;
    /**
     * 分数
     */
    TextView chart_score_tv;
    /**
     * 几号
     */
    TextView chart_date_tv;
    /**
     * 吉时时辰
     */
    TextView jishi_tv;

    /**
     * Receives the day's goods list, joined with spaces.
     */
    TextView shiyi_tv;
    /**
     * Receives the day's bads list, joined with spaces.
     */
    TextView ji_ms_tv;
    /**
     * 今日运势文本
     */
    TextView today_msg;
    /**
     * 幸运数字
     */
    TextView num_tv;
    /**
     * 选择数字吉利文本
     */
    TextView num_content;
    /**
     * 幸运颜色文本
     */
    TextView color_content;
    /**
     * 今日宜吃的文本
     */
    TextView food_content;
    /**
     * 今日宜吃
     */
    TextView food_tv;
    /**
     * 今日幸运颜色
     */
    TextView color_tv;

    /**
     * 十二个时辰
     */
    TextView js_1;
    TextView js_2;
    TextView js_3;
    TextView js_4;
    TextView js_5;
    TextView js_6;
    TextView js_7;
    TextView js_8;
    TextView js_9;
    TextView js_10;
    TextView js_11;
    TextView js_12;
    /**
     * ImageViews paired with js_1 to js_12; getjiShiJ hides all twelve and then shows only the one
     * for the current two-hour band, p_1 for the band from 23:00 to 1:00.
     */
    ImageView p_1;
    ImageView p_2;
    ImageView p_3;
    ImageView p_4;
    ImageView p_5;
    ImageView p_6;
    ImageView p_7;
    ImageView p_8;
    ImageView p_9;
    ImageView p_10;
    ImageView p_11;
    ImageView p_12;
    /**
     * Steps to the next day; it is hidden once the third day is selected, so selectDayIndex cannot
     * pass 2 through this button.
     */
    TextView btn_browse_next;
    TextView open_jishi;
    /**
     * User string sent with the request; set by the one-argument constructor, onCreate, the
     * fallback in onCreateView or UpfamilyUserString.
     */
    private String familyUserString;
    /**
     * Member id read from preferences in onCreateView.
     */
    String uid;

    TextView taohuawei_content;
    TextView caiwei_content;

    TextView taohuawei_tv;
    TextView caiwei_tv;

    /**
     * Horizontal tab strip; every getYunshiData call creates a new adapter and attaches it here.
     */
    RecyclerView rv_tab;
    YunchengTabAdapter tabAdapter;
    /**
     * Last successful response. It stays null until the first request succeeds, so until then the
     * next button does nothing and initView returns early.
     */
    YunchengDayBean mdata;
    /**
     * Day offset read from param2 in onCreate; the request itself always sends dateDiff as 0.
     */
    private int mDateDiff = 0;

    /**
     * Tab beans shared with the adapter. After getYunshiData this is the same list object as
     * yunchengTabBeanList, and the tab callback replaces it with the list the adapter passes back.
     */
    List<YunchengTabBean> mtitles;
    private int openType = 0;
    /**
     * Index of the day shown, 0 for today up to 2 for the day after tomorrow. It indexes
     * dayLuckList, scoreList and the tab list, so those lists need at least selectDayIndex + 1
     * entries.
     */
    int selectDayIndex = 0;

    /**
     * Current loading dialog, or null when there was no activity to show it in.
     */
    ProgressDialog progressDialog = null;

    List<YunchengTabBean> yunchengTabBeanList = new ArrayList<>();
    /**
     * Scrolled back to the top after the next button changes the day.
     */
    NestedScrollView sv;

    /**
     * Duration in milliseconds of the three index bar animations; the score ring uses its own 500
     * ms.
     */
    public final int ANIMATOR_DURATION = 2000;

    /**
     * Sets the field directly as well as the argument, so the string is already there before
     * onCreate runs.
     */
    public YunchengDayFragment(String UserString) {
        this.familyUserString = UserString;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, UserString);
        setArguments(args);
    }

    /**
     * With this constructor every value comes from the arguments Bundle read in onCreate. If none
     * was saved, familyUserString stays null and onCreateView falls back to the stored string.
     */
    public YunchengDayFragment() {
    }

    /**
     * Replaces the user string and fetches again, taking the member id from HttpUtilBySofeIOS
     * rather than from the preferences read in onCreateView. The view goes back to today, and the
     * dialog closes in either request callback. If this runs before onCreateView, the tab strip is
     * skipped and the response is only stored in mdata.
     */
    public void UpfamilyUserString(String UserString){
        showProgessDialog();
        this.familyUserString = UserString;
        getYunshiData(HttpUtilBySofeIOS.getMemberId(getActivity()), UserString);
    }

    /**
     * Values put in the arguments Bundle are read back in onCreate, including after the framework
     * recreates the fragment through the no-argument constructor. The one-argument constructor
     * keeps its UserString there too; dateDiff and openType then read back as 0.
     */
    public YunchengDayFragment(String UserString, int dateDiff, int openType) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, UserString);
        args.putInt(ARG_PARAM2, dateDiff);
        args.putInt(ARG_PARAM3, openType);
        setArguments(args);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so the analytics
        // library can pair the start with the end.
        MobclickAgent.onPageStart("运势-日运");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运势-日运");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when a constructor with parameters set them or they were restored;
        // a missing key yields null for the string and 0 for the ints.
        if (getArguments() != null) {
            familyUserString = getArguments().getString(ARG_PARAM1);
            mDateDiff = getArguments().getInt(ARG_PARAM2);
            openType = getArguments().getInt(ARG_PARAM3);

        }
    }

    /**
     * Closes any dialog still showing before making a new one, so repeated calls leave at most one
     * open. With no activity the field stays null and nothing is shown.
     */
    void showProgessDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity(), 1);
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or the dialog is already closed.
     */
    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_yuncheng, null);
        chart_score_tv = view.findViewById(R.id.chart_score_tv);
        chart_date_tv = view.findViewById(R.id.chart_date_tv);
        prs_point = view.findViewById(R.id.prs_point);
        lineChart = view.findViewById(R.id.day_chart);
        barpercent1 = view.findViewById(R.id.barpercent1);
        barpercent2 = view.findViewById(R.id.barpercent2);
        barpercent3 = view.findViewById(R.id.barpercent3);

        yunShi_cause = view.findViewById(R.id.yunShi_cause);
        btn_browse_next = view.findViewById(R.id.btn_browse_next);
        taohuawei_content = view.findViewById(R.id.taohuawei_content);
        caiwei_content = view.findViewById(R.id.caiwei_content);

        jishi_tv = view.findViewById(R.id.jishi_tv);
        today_msg = view.findViewById(R.id.today_msg);
        shiyi_tv = view.findViewById(R.id.shiyi_tv);
        ji_ms_tv = view.findViewById(R.id.ji_ms_tv);
        yunShi_2 = view.findViewById(R.id.yunShi_2);
        yunShi_3 = view.findViewById(R.id.yunShi_3);

        num_tv = view.findViewById(R.id.num_tv);
        num_content = view.findViewById(R.id.num_content);
        color_content = view.findViewById(R.id.color_content);
        food_content = view.findViewById(R.id.food_content);

        food_tv = view.findViewById(R.id.food_tv);
        color_tv = view.findViewById(R.id.color_tv);

        taohuawei_tv = view.findViewById(R.id.taohuawei_tv);
        caiwei_tv = view.findViewById(R.id.caiwei_tv);

        js_1 = view.findViewById(R.id.js_1);
        js_2 = view.findViewById(R.id.js_2);
        js_3 = view.findViewById(R.id.js_3);
        js_4 = view.findViewById(R.id.js_4);
        js_5 = view.findViewById(R.id.js_5);
        js_6 = view.findViewById(R.id.js_6);
        js_7 = view.findViewById(R.id.js_7);
        js_8 = view.findViewById(R.id.js_8);
        js_9 = view.findViewById(R.id.js_9);
        js_10 = view.findViewById(R.id.js_10);
        js_11 = view.findViewById(R.id.js_11);
        js_12 = view.findViewById(R.id.js_12);

        p_1 = view.findViewById(R.id.p_1);
        p_2 = view.findViewById(R.id.p_2);
        p_3 = view.findViewById(R.id.p_3);
        p_4 = view.findViewById(R.id.p_4);
        p_5 = view.findViewById(R.id.p_5);
        p_6 = view.findViewById(R.id.p_6);
        p_7 = view.findViewById(R.id.p_7);
        p_8 = view.findViewById(R.id.p_8);
        p_9 = view.findViewById(R.id.p_9);
        p_10 = view.findViewById(R.id.p_10);
        p_11 = view.findViewById(R.id.p_11);
        p_12 = view.findViewById(R.id.p_12);

        rv_tab = view.findViewById(R.id.rv_tab);
        point_tv = view.findViewById(R.id.point_tv);
        // The DDIN typeface is applied to the score and lucky-number text here, and to the chart
        // axes in initLineChartView.
        Typeface mTypeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());
        point_tv.setTypeface(mTypeFaceDDIN);
        num_tv.setTypeface(mTypeFaceDDIN);
        date_tv = view.findViewById(R.id.date_tv);
        sv = view.findViewById(R.id.sv);

        /**
         * 下一个日运势
         */
        btn_browse_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "luck_day_bottom_next");
            EventBus.getDefault().post(new FirebaseEventData("luck_day_bottom_next", "运程-日运-底部切换明日运势按钮"));
                // The analytics events above fire on every click; without a response there is
                // nothing to redraw, so the rest is skipped.
                if (mdata != null) {
                    // Example: from index 1 a click makes it 2, selects the third tab and hides
                    // this button.
                    selectDayIndex++;
                    for (int j = 0; j < mtitles.size(); j++) {
                        if (j == selectDayIndex) {
                            mtitles.get(j).setSelected(true);
                        } else {
                            mtitles.get(j).setSelected(false);
                        }
                    }
                    if (selectDayIndex < 2) {
                        btn_browse_next.setVisibility(View.VISIBLE);
                    } else {
                        btn_browse_next.setVisibility(View.GONE);
                    }
                    // Gives the updated selection flags to the adapter before initView redraws
                    // from the stored response.
                    yunchengTabBeanList = mtitles;
                    tabAdapter.setTitles(yunchengTabBeanList);
                    initView(mdata);
                    sv.scrollTo(0, 0);
                }
            }
        });

        open_jishi = view.findViewById(R.id.open_jishi);
        open_jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "luck_day_note");
                EventBus.getDefault().post(new FirebaseEventData("luck_day_note", "运程-日运-记事"));
                // Relies on getActivity() being non-null at click time; the slide transition is
                // applied right after startActivity.
                Intent intent = new Intent(getActivity(), DiaryActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

            }
        });
        // A string given through the constructor or arguments is used for this first request;
        // otherwise familyUserString takes the stored value. When nothing is stored,
        // the member id defaults to "0" and the user string to a built-in sample.
        SharedPreferences shareLogin = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        //取登录信息
        String memberid = shareLogin.getString("MemberId", "0");
        //取用户参数串
        String userString = familyUserString = familyUserString != null ? familyUserString : shareLogin.getString("Userstring", "张三|男|公歷|1990|10|21|12|0|否");
        // Kept only in this field; the request below is passed memberid directly.
        uid = memberid;
        // The dialog opened here is closed in either callback of getYunshiData.
        showProgessDialog();
        getYunshiData(memberid, userString);
        return view;
    }


    void getYunshiData(String uid, String userString) {
        // Every fetch starts back on today, with fresh tab beans where only the first one is
        // selected.
        selectDayIndex = 0;
        yunchengTabBeanList.clear();
        yunchengTabBeanList = null;
        yunchengTabBeanList = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        strings.add("今日");
        strings.add("明日");
        strings.add("後日");

        for (int i = 0; i < strings.size(); i++) {
            YunchengTabBean yunchengTabBean = new YunchengTabBean();
            if (i == 0) {
                yunchengTabBean.setSelected(true);
            } else {
                yunchengTabBean.setSelected(false);
            }
            yunchengTabBean.setTitle(strings.get(i));
            yunchengTabBeanList.add(yunchengTabBean);
        }
        // mtitles and yunchengTabBeanList now refer to the same list; the next button changes the
        // selection flags through mtitles.
        mtitles = yunchengTabBeanList;
        // The callback takes the adapter's list, marks only the tapped position as selected, shows
        // the next button unless the last tab was tapped, and redraws for that day. Unlike the
        // next button it does not scroll to the top, and the day content is not redrawn while
        // mdata is still null.
        tabAdapter = new YunchengTabAdapter(yunchengTabBeanList, new YunchengTabAdapter.YunchengTabOnListener() {
            @Override
            public void onTabClick(int position, List<YunchengTabBean> titles) {
                MobclickAgent.onEvent(getActivity(), "luck_day_nav");
                EventBus.getDefault().post(new FirebaseEventData("luck_day_nav", "运程-日运-导航切换今明后日"));
                mtitles = titles;
                for (int j = 0; j < titles.size(); j++) {
                    if (j == position) {
                        titles.get(j).setSelected(true);
                    } else {
                        titles.get(j).setSelected(false);
                    }
                }
                if (position < 2) {
                    btn_browse_next.setVisibility(View.VISIBLE);
                } else {
                    btn_browse_next.setVisibility(View.GONE);
                }
                yunchengTabBeanList = titles;
                tabAdapter.setTitles(yunchengTabBeanList);
                selectDayIndex = position;
                initView(mdata);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // rv_tab is null when this runs before onCreateView, for example from UpfamilyUserString;
        // the adapter is then only kept in the field.
        if (rv_tab != null) {
            rv_tab.setLayoutManager(layoutManager);
            rv_tab.setAdapter(tabAdapter);
        }

        // The common Android parameters are extended with the user string, the member id and
        // dateDiff, and RequestManager encrypts the whole map before sending.
        HashMap<String, String> paramsMap = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        //命主参数串
        paramsMap.put("userString", userString);
        //用户的memberId
        paramsMap.put("memberId", uid);
        // Always 0: the tabs and the chart take their days from this one response by index, and no
        // other offset is requested.
        paramsMap.put("dateDiff", String.valueOf(0));
        // 请求接口获取数据
        ApiHelper.getServiceApi().GetTodayLuck202209ForTraditional(RequestManager.encryParams(paramsMap))
                .compose(Transformer.schedulersTransformer(YunchengDayFragment.this))
                .subscribe(new DataObserver<YunchengDayBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("getYunshiData-error", errorMsg);
                        // Any exception while closing the dialog or showing the toast is caught
                        // and ignored, so the error then remains only in the log.
                        try {
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    protected void onSuccess(YunchengDayBean data) {
                        Log.e("getYunshiData", data.toString());
                        // mdata must be set before initView, because initLineChartView reads the
                        // score list from mdata and not from its argument.
                        mdata = data;
                        initView(data);
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Formats today plus flag days as yyyy-MM-dd for the chart's date label; negative values count
     * back. Calendar.add carries into the next month or year, so adding 2 to the last day of a
     * month gives the second day of the next month.
     */
    String getDateDay(int flag) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        if (flag == 0) {
            return df.format(calendar.getTime());
        } else {
            calendar.add(Calendar.DATE, flag);
            return df.format(calendar.getTime());
        }

    }

    /**
     * 日期
     */
    String getDayStr(int flag) {
        // Only 0 and 1 are handled explicitly; any other flag, including 3 or a negative value,
        // shows the date two days ahead. The weekday from getWeek is taken from the same shifted
        // calendar and follows after two spaces.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        if (flag == 0) {
            return df.format(calendar.getTime()) + getWeek(calendar.get(Calendar.DAY_OF_WEEK));
        } else if (flag == 1) {
            calendar.add(Calendar.DATE, 1);
            return df.format(calendar.getTime()) + getWeek(calendar.get(Calendar.DAY_OF_WEEK));
        } else {
            calendar.add(Calendar.DATE, 2);
            return df.format(calendar.getTime()) + getWeek(calendar.get(Calendar.DAY_OF_WEEK));
        }

    }

    /**
     * Redraws everything for selectDayIndex. Both callers pass mdata, which the chart part also
     * reads directly. It returns before touching views when they are not bound yet or when no data
     * has arrived. The lists below are indexed without bounds checks, so a response with fewer
     * than selectDayIndex + 1 entries throws here; the chart catches its own exceptions.
     */
    private void initView(YunchengDayBean data) {
        if (date_tv == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // The chart is redrawn first with flag 0, which also resets the chart's score and date
        // labels to the selected day.
        initLineChartView(0);
        date_tv.setText("" + getDayStr(selectDayIndex));

        List<YunchengDayBean.DayLuckListDTO> dayLuckList = data.getDayLuckList();
        List<YunchengDayBean.ScoreListDTO> scoreList = data.getScoreList();
        yunShi_cause.setText("" + dayLuckList.get(selectDayIndex).getWealthIndexStr());
        yunShi_2.setText("" + dayLuckList.get(selectDayIndex).getLoveIndexStr());
        yunShi_3.setText("" + dayLuckList.get(selectDayIndex).getHealthIndexStr());


        // Joins the goods list with single spaces, so [a, b, c] becomes "a b c"; an empty list
        // leaves the text empty.
        String time = "";
        for (int i = 0; i < dayLuckList.get(selectDayIndex).getGoods().size(); i++) {
            if (i == 0) {
                time = dayLuckList.get(selectDayIndex).getGoods().get(i);

            } else {
                time = time + " " + dayLuckList.get(selectDayIndex).getGoods().get(i);

            }
        }
        // The bads list is joined the same way and shown in ji_ms_tv.
        String shiyi = "";
        for (int i = 0; i < dayLuckList.get(selectDayIndex).getBads().size(); i++) {
            if (i == 0) {
                shiyi = dayLuckList.get(selectDayIndex).getBads().get(i);
            } else {
                shiyi = shiyi + " " + dayLuckList.get(selectDayIndex).getBads().get(i);
            }
        }

        shiyi_tv.setText("" + time);
        ji_ms_tv.setText("" + shiyi);
        today_msg.setText("" + dayLuckList.get(selectDayIndex).getLuckStr());
        // The score is written as text and also drives the ring, whose maximum is 100.
        point_tv.setText("" + scoreList.get(selectDayIndex).getScore());

        setPointPrsBar(100, scoreList.get(selectDayIndex).getScore());
        // Index values are on a 0–5 scale: a wealth index of 3 animates its bar to 3 * 100 / 5 =
        // 60.
        setPercentViewProgress(barpercent1, 5, dayLuckList.get(selectDayIndex).getWealthIndex());
        setPercentViewProgress(barpercent2, 5, dayLuckList.get(selectDayIndex).getLoveIndex());
        setPercentViewProgress(barpercent3, 5, dayLuckList.get(selectDayIndex).getHealthIndex());

        // getjiShiJ also moves the visible marker to the current band. The check uses the device's
        // current hour even when tomorrow or the day after is selected, and it picks the
        // favourable or the unfavourable sentence.
        if (dayLuckList.get(selectDayIndex).getGoodHour().contains(getjiShiJ())) {
            jishi_tv.setText(getjiShiContent());
        } else {
            jishi_tv.setText(getjiShiBadContent());
        }

        //js_1
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_1);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_2);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_3);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_4);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_5);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_6);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_7);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_8);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_9);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_10);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_11);
        isJIshi(dayLuckList.get(selectDayIndex).getGoodHour(), js_12);

        // The direction texts go into the short fields as they are, and into the sentence
        // builders, which colour them inside the sentence.
        caiwei_tv.setText("" + dayLuckList.get(selectDayIndex).getWealthPosition());
        taohuawei_tv.setText("" + dayLuckList.get(selectDayIndex).getLikePosition());

        caiwei_content.setText(getCaiWeiPositionSp(dayLuckList.get(selectDayIndex).getWealthPosition()));
        // The concatenation passes a String to the builder, whatever type getLikePosition returns.
        taohuawei_content.setText(getTaohuaPositionSp(dayLuckList.get(selectDayIndex).getLikePosition() + ""));
        num_tv.setText("" + dayLuckList.get(selectDayIndex).getGoodNum());
        color_tv.setText("" + dayLuckList.get(selectDayIndex).getGoodColor());

        num_content.setText(getNumLuckySp(dayLuckList.get(selectDayIndex).getGoodNum()));
        color_content.setText(getColorSp(dayLuckList.get(selectDayIndex).getGoodColor()));

        // Foods are joined with commas rather than spaces; the joined text is both shown and
        // coloured inside the food sentence.
        String shiwu = "";
        for (int i = 0; i < dayLuckList.get(selectDayIndex).getGoodFood().size(); i++) {
            if (i == 0) {
                shiwu = dayLuckList.get(selectDayIndex).getGoodFood().get(i);
            } else {
                shiwu = shiwu + "," + dayLuckList.get(selectDayIndex).getGoodFood().get(i);
            }
        }

        food_tv.setText("" + shiwu);
        food_content.setText(getFoodSp(shiwu));

    }

    /**
     * Colours the food names inside a fixed sentence. For example, a joined string of 3 characters
     * is coloured from index 21 to 24. Offsets count UTF-16 units, which here equal characters.
     */
    SpannableStringBuilder getFoodSp(String string) {
        String content = "精气神充足，身心健康，运势才会好，今日宜吃" + string + "等食物，可通过饮食的五行能量补充生命活力，改善运气。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FF231815"));
        // 食物名称紧跟在 21 个字的前缀之后
        sp.setSpan(gradeSpan, 21, 21 + string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;

    }

    /**
     * The prefix before the colour name is 11 characters, so a one-character colour is coloured
     * from 11 to 12 and the 色系 after it stays plain.
     */
    SpannableStringBuilder getColorSp(String string) {
        String content = "今天建议穿戴或搭配使用" + string + "色系的服装、鞋子、包包、饰品等，有助于提升个人形象，带来好运。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FF231815"));
        sp.setSpan(gradeSpan, 11, 11 + string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * The number is wrapped in the same quote character on both sides, and the span covers the
     * quotes. The 29-character prefix ends at 幸运数, so the number "7" becomes a 3-character piece
     * coloured from 29 to 32.
     */
    SpannableStringBuilder getNumLuckySp(String string) {
        String num = "“" + string + "“";
        String content = "今日如有玩游戏选数字、选福利彩票、选出行路线等情况，幸运数" + num + "或许能帮助你提升好运指数。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FFECA237"));
        sp.setSpan(gradeSpan, 29, 29 + num.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }


    /**
     * The span starts after the 6-character prefix 今日桃花位在 and runs for the position's length; a
     * 2-character direction is coloured from 6 to 8.
     */
    SpannableStringBuilder getTaohuaPositionSp(String string) {

        String content = "今日桃花位在" + string + "宜向此方位出行、寻求贵人帮助，或在此方位开会、交谈、工作，催旺人缘桃花运。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FFEB5086"));
        sp.setSpan(gradeSpan, 6, 6 + string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Same pattern with the 5-character prefix 今日财位在; the position must be non-null, because its
     * length sets the end of the span.
     */
    SpannableStringBuilder getCaiWeiPositionSp(String string) {

        String content = "今日财位在" + string + "方位，宜向此方出行、求财，或在此方位谈业务合作、打牌、玩麻将，吸收财气，催旺金钱运势;";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FFECA237"));
        sp.setSpan(gradeSpan, 5, 5 + string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Colours a two-hour label by whether its current text equals an entry of jis. The match is on
     * the whole label text, so the layout text and the response entries must use the same wording.
     */
    void isJIshi(List<String> jis, TextView textView) {
        String string = textView.getText().toString();
        if (jis.contains(string)) {
            textView.setTextColor(Color.parseColor("#FFE5684C"));
        } else {
            textView.setTextColor(Color.parseColor("#ff231815"));
        }

    }

    /**
     * Maps the device's current hour to one of twelve two-hour bands and returns the band's name.
     * As a side effect it hides all twelve markers and then shows the one for that band.
     */
    String getjiShiJ() {
        String shiChenName = "";
        GregorianCalendar stime = new GregorianCalendar();
        int hour = stime.get(Calendar.HOUR_OF_DAY);
        p_1.setVisibility(View.INVISIBLE);
        p_2.setVisibility(View.INVISIBLE);
        p_3.setVisibility(View.INVISIBLE);
        p_4.setVisibility(View.INVISIBLE);
        p_5.setVisibility(View.INVISIBLE);
        p_6.setVisibility(View.INVISIBLE);
        p_7.setVisibility(View.INVISIBLE);
        p_8.setVisibility(View.INVISIBLE);
        p_9.setVisibility(View.INVISIBLE);
        p_10.setVisibility(View.INVISIBLE);
        p_11.setVisibility(View.INVISIBLE);
        p_12.setVisibility(View.INVISIBLE);
        // Bands run from an odd hour up to the next odd hour: hour 14 gives 未 and shows p_8. Hours
        // 23 and 0 match no range and fall to the last branch, giving 子 with p_1.
        if (hour >= 1 && hour < 3) {
            shiChenName = "丑";
            p_2.setVisibility(View.VISIBLE);
        } else if (hour >= 3 && hour < 5) {
            shiChenName = "寅";
            p_3.setVisibility(View.VISIBLE);
        } else if (hour >= 5 && hour < 7) {
            shiChenName = "卯";
            p_4.setVisibility(View.VISIBLE);
        } else if (hour >= 7 && hour < 9) {
            shiChenName = "辰";
            p_5.setVisibility(View.VISIBLE);
        } else if (hour >= 9 && hour < 11) {
            shiChenName = "巳";
            p_6.setVisibility(View.VISIBLE);
        } else if (hour >= 11 && hour < 13) {
            shiChenName = "午";
            p_7.setVisibility(View.VISIBLE);
        } else if (hour >= 13 && hour < 15) {
            shiChenName = "未";
            p_8.setVisibility(View.VISIBLE);
        } else if (hour >= 15 && hour < 17) {
            shiChenName = "申";
            p_9.setVisibility(View.VISIBLE);
        } else if (hour >= 17 && hour < 19) {
            shiChenName = "酉";
            p_10.setVisibility(View.VISIBLE);
        } else if (hour >= 19 && hour < 21) {
            shiChenName = "戌";
            p_11.setVisibility(View.VISIBLE);
        } else if (hour >= 21 && hour < 23) {
            shiChenName = "亥";
            p_12.setVisibility(View.VISIBLE);
        } else {
            shiChenName = "子";
            p_1.setVisibility(View.VISIBLE);
        }

        return shiChenName;
    }

    /**
     * 此刻丑时(1:00~3:00)是吉时，宜顺势而为，把握有利时机，优先去做重要紧急之事，容易取得成功。
     */
    SpannableStringBuilder getjiShiContent() {
        // Reads the clock again instead of reusing getjiShiJ, with the same band boundaries. The
        // coloured part starts after 此刻, at index 2. For hour 14 the name 未时(13:00~15:00) has 15
        // characters, so indexes 2 to 17 are coloured.
        String shiChenName = "";
        GregorianCalendar stime = new GregorianCalendar();
        int hour = stime.get(Calendar.HOUR_OF_DAY);
        if (hour >= 1 && hour < 3) {
            shiChenName = "丑时(1:00~3:00)";
        } else if (hour >= 3 && hour < 5) {
            shiChenName = "寅时(3:00~5:00)";
        } else if (hour >= 5 && hour < 7) {
            shiChenName = "卯时(5:00~7:00)";
        } else if (hour >= 7 && hour < 9) {
            shiChenName = "辰时(7:00~9:00)";
        } else if (hour >= 9 && hour < 11) {
            shiChenName = "巳时(9:00~11:00)";
        } else if (hour >= 11 && hour < 13) {
            shiChenName = "午时(11:00~13:00)";
        } else if (hour >= 13 && hour < 15) {
            shiChenName = "未时(13:00~15:00)";
        } else if (hour >= 15 && hour < 17) {
            shiChenName = "申时(15:00~17:00)";
        } else if (hour >= 17 && hour < 19) {
            shiChenName = "酉时(17:00~19:00)";
        } else if (hour >= 19 && hour < 21) {
            shiChenName = "戌时(19:00~21:00)";
        } else if (hour >= 21 && hour < 23) {
            shiChenName = "亥时(21:00~23:00)";
        } else {
            shiChenName = "子时(23:00~1:00)";
        }
        String content = "此刻" + shiChenName + "是吉时，宜顺势而为，把握有利时机，优先去做重要紧急之事，容易取得成功。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#FFECA237"));
        sp.setSpan(gradeSpan, 2, 2 + shiChenName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Same bands and span as getjiShiContent, with the unfavourable sentence and a blue span
     * colour.
     */
    SpannableStringBuilder getjiShiBadContent() {
        String shiChenName = "";
        GregorianCalendar stime = new GregorianCalendar();
        int hour = stime.get(Calendar.HOUR_OF_DAY);
        if (hour >= 1 && hour < 3) {
            shiChenName = "丑时(1:00~3:00)";
        } else if (hour >= 3 && hour < 5) {
            shiChenName = "寅时(3:00~5:00)";
        } else if (hour >= 5 && hour < 7) {
            shiChenName = "卯时(5:00~7:00)";
        } else if (hour >= 7 && hour < 9) {
            shiChenName = "辰时(7:00~9:00)";
        } else if (hour >= 9 && hour < 11) {
            shiChenName = "巳时(9:00~11:00)";
        } else if (hour >= 11 && hour < 13) {
            shiChenName = "午时(11:00~13:00)";
        } else if (hour >= 13 && hour < 15) {
            shiChenName = "未时(13:00~15:00)";
        } else if (hour >= 15 && hour < 17) {
            shiChenName = "申时(15:00~17:00)";
        } else if (hour >= 17 && hour < 19) {
            shiChenName = "酉时(17:00~19:00)";
        } else if (hour >= 19 && hour < 21) {
            shiChenName = "戌时(19:00~21:00)";
        } else if (hour >= 21 && hour < 23) {
            shiChenName = "亥时(21:00~23:00)";
        } else {
            shiChenName = "子时(23:00~1:00)";
        }
        String content = "此刻" + shiChenName + "是凶时，谨言慎行，不可冲动做决策或重要之事，避免失败困阻。";

        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        ForegroundColorSpan gradeSpan = new ForegroundColorSpan(Color.parseColor("#4d8ade"));
        sp.setSpan(gradeSpan, 2, 2 + shiChenName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Sets the ring maximum, then animates progress from 0 up to mCurrent over 500 ms, slowing
     * toward the end. Each frame's float is truncated to int, and the last frame reaches exactly
     * mCurrent. Returns without animating when the ring view is absent.
     */
    void setPointPrsBar(int mMax, int mCurrent) {

        if (prs_point == null) {
            return;
        }
        prs_point.setmMaxProgress(mMax);

        ValueAnimator functionMap_front_line_anim = ObjectAnimator.ofFloat(new float[]{0, mCurrent});
        functionMap_front_line_anim.setDuration(500);
        functionMap_front_line_anim.setInterpolator(new DecelerateInterpolator());
        functionMap_front_line_anim.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            prs_point.setmCurrentProgress((int) val);

        });
        functionMap_front_line_anim.start();
    }


    /**
     * Animates the bar's "percentage" property by name, which ObjectAnimator resolves to a
     * setPercentage(float) setter on the view. It runs from 0 to percent scaled against max, over
     * ANIMATOR_DURATION.
     */
    private void setPercentViewProgress(BarPercentView barpercent, int max, float percent) {

        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(barpercent, "percentage",
                new float[]{0, percent * 100 / max});
        mAnimator.setDuration(ANIMATOR_DURATION);
        mAnimator.start();
    }


    /**
     * 折线图各点的圆点颜色
     */
    List<Integer> map = new ArrayList<>();

    /**
     * Builds the score chart from mdata. Flag 0, from initView, also writes the selected day's
     * score and date labels. Flags 0 and 1 both rebuild the circle colours so that the point at
     * selectDayIndex is darker. Every exception inside, such as a null mdata or a short score
     * list, is caught and logged, so a chart failure does not stop initView.
     */
    private void initLineChartView(int flag) {
        if (getActivity() == null) {
            return;
        }
        try {
            List<YunchengDayBean.ScoreListDTO> scoreListDtos = mdata.getScoreList();
            if (flag == 0) {
                chart_score_tv.setText(scoreListDtos.get(selectDayIndex).getScore() + "分");
                chart_date_tv.setText("" + getDateDay(selectDayIndex));
            }

            // Example: with selectDayIndex 1 and five scores, the colours are light, dark, light,
            // light, light.
            if (flag == 0 || flag == 1) {
                map.clear();
                map = new ArrayList<>();
                for (int i = 0; i < scoreListDtos.size(); i++) {
                    if (i == selectDayIndex) {
                        map.add(Color.parseColor("#FFC95A10"));
                    } else {
                        map.add(Color.parseColor("#FFECA237"));
                    }
                }

            }
            // The old data is cleared before the styles and the new data set are applied, so each
            // call rebuilds the chart from scratch.
            lineChart.clear();
            lineChart.setNoDataText("没有获取到数据哦~");//设置空表时显示的文字内容
            lineChart.setNoDataTextColor(Color.parseColor("#00bcef"));//设置空表时显示的文字颜色
            lineChart.setScaleEnabled(false);//默认是打开的，设置为false就能让X轴和Y轴不能被单独缩放了
            lineChart.getDescription().setEnabled(false);//设置描述
            lineChart.setDrawBorders(false);//边界线
            lineChart.getLegend().setEnabled(false);//图例
            lineChart.setHighlightPerDragEnabled(false);//禁用拖动高亮
            lineChart.setExtraBottomOffset(10);//距控件底部的距离
            if (getActivity() == null) {
                return;
            }
            Typeface mTypeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());

            List<String> months = new ArrayList<>();

            // Only some x positions get labels: index 0 shows 今日, indexes 4, 9 and 14 show the
            // item's name, and the rest are blank. A 15-entry list therefore shows four labels.
            for (int i = 0; i < scoreListDtos.size(); i++) {
                if (i == 0) {
                    months.add("今日");
                } else if (i == 4 || i == 9 || i == 14) {
                    months.add("" + scoreListDtos.get(i).getName());
                } else {
                    months.add("");

                }

            }

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(months));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(12);
            // Forcing the label count to the number of points puts one label slot at each entry,
            // so the index formatter lines up with the data.
            xAxis.setLabelCount(scoreListDtos.size(), true);
            xAxis.setYOffset(10);
            xAxis.setTextSize(12);
            xAxis.setTextColor(Color.parseColor("#FF6B7785"));
            xAxis.setTypeface(mTypeFaceDDIN);

            YAxis axisLeft = lineChart.getAxisLeft();
            // A fixed 0–100 range with three forced labels places them at 0, 50 and 100.
            axisLeft.setAxisMinimum(0f);
            axisLeft.setAxisMaximum(100f);
            axisLeft.setDrawZeroLine(true);
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(Color.parseColor("#FFF1F5F9"));
            axisLeft.setGridLineWidth(1.2f);
            axisLeft.setLabelCount(3, true);
            axisLeft.setXOffset(15);
            axisLeft.setTypeface(mTypeFaceDDIN);
            axisLeft.setTextSize(12);
            axisLeft.setTextColor(Color.parseColor("#FF6B7785"));
            axisLeft.setZeroLineColor(Color.parseColor("#FFF1F5F9"));
            axisLeft.setAxisLineColor(Color.parseColor("#999999"));
            axisLeft.setAxisLineWidth(1f);
            /**
             * 设置YAxis为左轴的时候不显示右轴
             */
            YAxis axisRight = lineChart.getAxisRight();
            axisRight.setEnabled(false);

            List<Float> valsComp1 = new ArrayList<>();

            // Each score becomes a point at x equal to its index, so x 0 is today and x n is n
            // days later; the tap handler passes that index to getDateDay.
            for (int i = 0; i < scoreListDtos.size(); i++) {
                valsComp1.add(1.0f * scoreListDtos.get(i).getScore());
            }


            List<Entry> xVals = new ArrayList<>();
            for (int i = 0; i < valsComp1.size(); i++) {
                Entry entry = new Entry(i, valsComp1.get(i));
                xVals.add(entry);
            }

            LineDataSet oneDataSet = new LineDataSet(xVals, "");
            oneDataSet.setColor(Color.parseColor("#FFA2A2"));
            //是否显示点
            oneDataSet.setDrawCircles(true);
            // 改为贝塞尔曲线
            oneDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            oneDataSet.setFillColor(ContextCompat.getColor(getActivity(), R.color.bg15));//设置LineChart填充区域颜色
            oneDataSet.setFillAlpha(50);  //设置LineChart填充区域颜色透明度
            oneDataSet.setDrawFilled(true);   //设置chart是否填充线与轴之间的区域。默认false
            oneDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
            oneDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.line05));
            oneDataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line04));
            oneDataSet.setCircleRadius(5.0f);
            oneDataSet.setCircleHoleRadius(4.0f);
            oneDataSet.setDrawValues(false);

            LineData lineData = new LineData(oneDataSet);
            lineData.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.line04));
            lineData.setValueTextSize(9f);
            oneDataSet.setHighLightColor(Color.parseColor("#cccccc"));
            oneDataSet.setLineWidth(4f);
            oneDataSet.setDrawCircleHole(false);
            // Circle colours come from map, one per point, in order.
            oneDataSet.setCircleColors(map);
            oneDataSet.enableDashedHighlightLine(8f, 8f, 0f);
            oneDataSet.setHighLightColor(Color.parseColor("#777777"));
            lineData.setDrawValues(false);
            lineChart.setData(lineData);

            // Setting the listener replaces the one from the previous call; only single taps do
            // anything.
            lineChart.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                }

                @Override
                public void onChartLongPressed(MotionEvent me) {

                }

                @Override
                public void onChartDoubleTapped(MotionEvent me) {

                }

                @Override
                public void onChartSingleTapped(MotionEvent me) {
                    float x = me.getX();
                    float y = me.getY();
                    // Converts the touch pixel to chart values through the left axis and rounds x
                    // to the nearest point index, so a value of 2.6 becomes 3. Taps outside 0 to
                    // size − 1 are ignored.
                    int position = (int) Math.round(lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                            .getValuesByTouchPoint(x, y).x);
                    if (position < 0 || position >= scoreListDtos.size()) {
                        return;
                    }
                    map.clear();
                    map = new ArrayList<>();
                    for (int i = 0; i < scoreListDtos.size(); i++) {
                        if (i == position) {
                            map.add(Color.parseColor("#FFC95A10"));
                        } else {
                            map.add(Color.parseColor("#FFECA237"));
                        }
                    }
                    // Redraws the chart with flag 1, then writes the tapped point's score and date
                    // (today plus position days) into the chart labels.
                    initLineChartView(1);
                    chart_score_tv.setText(scoreListDtos.get(position).getScore() + "分");
                    chart_date_tv.setText("" + getDateDay(position));
                    Log.e("onChartSingleTapped", "" + map.toString());
                }

                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                }

                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                }

                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                }
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

    }


    /**
     * 获取星期
     *
     * @param dayOfWeek
     * @return
     */
    String getWeek(int dayOfWeek) {
        // Maps a Calendar DAY_OF_WEEK constant to its Chinese weekday, with two leading spaces so
        // it stands apart from the date; any other value gives an empty string.
        String week = "";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                week = "  " + "星期天";
                break;
            case Calendar.MONDAY:
                week = "  " + "星期一";
                break;
            case Calendar.TUESDAY:
                week = "  " + "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "  " + "星期三";
                break;
            case Calendar.THURSDAY:
                week = "  " + "星期四";
                break;
            case Calendar.FRIDAY:
                week = "  " + "星期五";
                break;
            case Calendar.SATURDAY:
                week = "  " + "星期六";
                break;
        }
        return week;
    }
}
