/*
 * Shows a wealth-fortune result screen for the birth data passed in the "userString" extra.
 * onCreate binds the views and requests yearly data for the current calendar year. paseData fills
 * a horizontal year tab strip, an animated score gauge, the yearly texts and a ten-year line
 * chart. When the response has a non-zero order id, it also shows the full section and requests
 * decade (dayun) data, which paseDayunData draws with its own tab strip. Tab clicks update shared
 * index fields and send the request again; the isScrllTo and isScollSecond flags stop each strip
 * being rebuilt once one of its tabs is clicked.
 */
package com.talvirio.overseas.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.LifeCaiYunBean;
import com.talvirio.overseas.ben.LifeCaiYunDaYunBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.DaYunTabAdapter;
import com.talvirio.overseas.widgets.ProgressPathRainbow;
import com.talvirio.overseas.widgets.YunchengTabLockAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveYunChengResultActivity extends BaseActivity {

    /**
     * View references bound in onCreate; the response callbacks write into them, so they must be
     * bound before any request is sent.
     */
    TextView point_cai_tv;
    TextView cai_desc_tv;
    ProgressPathRainbow prs_point_cai;
    TextView caiyun_t1, caiyun_t2, caiyun_content_1, caiyun_content_2, caiyun_mingge_tv,caiyun_jianyi_tv;
    LinearLayout ll_life_all;
    RelativeLayout mosaic_1_caiyun, mosaic_2_caiyun;
    RecyclerView rv_tab_caiyun;
    TextView chart_score_caiyun_tv, chart_date_caiyun_tv, dayun_c1, dayun_c2, dayun_c3, dayun_c4;
    LineChart lineChart_caiyun;
    RecyclerView rv_tab_caiyun2;

    TextView tv_btn_unlock_jump;
    private String userString;
    /**
     * An order id of zero is sent as an empty string in the yearly request.
     */
    private int orderId;

    /**
     * Year that is requested and shown. onCreate replaces this initial value with the device's
     * current year, and a year tab click replaces it with that tab's year. paseData replaces it
     * with the first tab's year when no tab matches it.
     */
    int year = 2024;
    /**
     * Index of the highlighted year tab; set by a tab click or by the fallback in paseData.
     */
    int selectYearIndex = 0;
    /**
     * Index into tenYearScoreList of the chart point shown in the score and date labels; chart
     * taps change it, and it is kept across later responses.
     */
    int selectIndex = 0;

    TextView tv_dayun_t1, tv_dayun_t2;

    /**
     * Binds every view before the request, because the async callbacks fill them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveyuncheng_result);
        setEditButtonVisibility(View.GONE);
        setTitleText("一生财运");
        point_cai_tv = (TextView) findViewById(R.id.point_cai_tv);
        tv_dayun_t1 = (TextView) findViewById(R.id.tv_dayun_t1);
        tv_dayun_t2 = (TextView) findViewById(R.id.tv_dayun_t2);
        Typeface ddinTypeface = DeviceUtils.getTypeFaceDDIN(this);
        point_cai_tv.setTypeface(ddinTypeface);

        tv_btn_unlock_jump = (TextView) findViewById(R.id.tv_btn_unlock_jump);

        cai_desc_tv = (TextView) findViewById(R.id.cai_desc_tv);
        prs_point_cai = (ProgressPathRainbow) findViewById(R.id.prs_point_cai);
        caiyun_t1 = (TextView) findViewById(R.id.caiyun_t1);
        caiyun_t2 = (TextView) findViewById(R.id.caiyun_t2);
        caiyun_content_2 = (TextView) findViewById(R.id.caiyun_content_2);
        caiyun_content_1 = (TextView) findViewById(R.id.caiyun_content_1);

        ll_life_all = (LinearLayout) findViewById(R.id.ll_life_all);
        mosaic_1_caiyun = (RelativeLayout) findViewById(R.id.mosaic_1_caiyun);
        mosaic_2_caiyun = (RelativeLayout) findViewById(R.id.mosaic_2_caiyun);
        caiyun_mingge_tv = (TextView) findViewById(R.id.caiyun_mingge_tv);
        caiyun_jianyi_tv = (TextView) findViewById(R.id.caiyun_jianyi_tv);
        rv_tab_caiyun = (RecyclerView) findViewById(R.id.rv_tab_caiyun);

        chart_score_caiyun_tv = (TextView) findViewById(R.id.chart_score_caiyun_tv);
        chart_date_caiyun_tv = (TextView) findViewById(R.id.chart_date_caiyun_tv);
        lineChart_caiyun = (LineChart) findViewById(R.id.lineChart_caiyun);

        rv_tab_caiyun2 = (RecyclerView) findViewById(R.id.rv_tab_caiyun2);

        dayun_c1 = (TextView) findViewById(R.id.dayun_c1);
        dayun_c2 = (TextView) findViewById(R.id.dayun_c2);
        dayun_c3 = (TextView) findViewById(R.id.dayun_c3);
        dayun_c4 = (TextView) findViewById(R.id.dayun_c4);

        // Without userString the screen stays empty: a toast is shown and no request is made.
        userString = getIntent().getStringExtra("userString");
        if (userString == null) {
            Toast.makeText(SelnoVioApplication.getInstance().getApplicationContext(), "八字为空值！", Toast.LENGTH_LONG).show();
            return;
        }

        // Must run before the request, since GetLifeCaiYunForTraditional sends this field as the
        // year parameter.
        year = getYear();
        GetLifeCaiYunForTraditional();
    }

    /**
     * Reads the device calendar on every call, so each caller gets the current year rather than a
     * cached one.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Builds the common Android parameters, adds member id, order id, year and userString, and
     * encrypts the map. It then calls the service with the schedulers transformer so the callbacks
     * can touch views. A tab click calls it again with an updated year field.
     */
    void GetLifeCaiYunForTraditional() {
        HashMap<String, String> map = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        map.put("memberId", WebServiceData.getMemberIdCode2(this));
        map.put("shouDong", "");
        // For example, orderId 0 sends "" and orderId 57 sends "57".
        map.put("orderId", orderId == 0 ? "" : "" + orderId);
        map.put("year", "" + year);
        map.put("userString", userString);

        Log.e("GetLifeCaiYunForTraditional-p", "" + map.toString());
        // encryParams returns the map that is actually sent, so the local variable is reassigned
        // rather than reused.
        map = RequestManager.encryParams(map);
        Log.e("GetLifeCaiYunForTraditional-e", "" + map.toString());
        ApiHelper.getServiceApi().GetLifeCaiYunForTraditional(map)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<LifeCaiYunBean>() {

                    @Override
                    protected void onError(String errorMsg) {

                        Log.e("GetLifeCaiYunForTraditional", "" + errorMsg);
                        // The progress view is hidden on both failure and success, so an error
                        // does not leave it showing.
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(LifeCaiYunBean fdata) {

                        // mdata is stored before paseData because paseData reads mdata, not its
                        // argument, to build the chart.
                        mdata = fdata;
                        paseData(fdata);
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * True until the user clicks a year tab. While true, each yearly response rebuilds the tab
     * strip and reselects the year; after a click, only the content below the strip is refreshed.
     */
    boolean isScrllTo = true;
    /**
     * Replaced by the server's list on each rebuild and shared with the tab adapter, which marks
     * selection through setSelectStatus.
     */
    List<LifeCaiYunBean.AllYearListDTO> allYearList = new ArrayList<>();
    /**
     * Circle colors for the chart, one per tenYearScoreList entry: the first color for selectIndex
     * and the second for all others.
     */
    List<Integer> map = new ArrayList<>();
    /**
     * Stays null until a yearly response has been stored in mdata.
     */
    List<LifeCaiYunBean.TenYearScoreListDTO> tenYearScoreList = null;
    YunchengTabLockAdapter yunchengTabLockAdapter;
    LifeCaiYunBean mdata;

    /**
     * Runs on each yearly response. It optionally rebuilds the year tabs, chooses the locked or
     * unlocked layout from the order id, then fills the score, headings, texts and chart.
     */
    private void paseData(LifeCaiYunBean fdata) {

        if (isScrllTo) {
            allYearList.clear();
            allYearList = fdata.getAllYearList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A click marks only the clicked tab as selected and takes its year. It turns off
            // rebuilding and requests that year again, so the strip keeps its scroll position
            // while the content changes.
            yunchengTabLockAdapter = new YunchengTabLockAdapter(allYearList, new YunchengTabLockAdapter.YunchengTabLockOnListener() {
                @Override
                public void onTabClick(int position, List<LifeCaiYunBean.AllYearListDTO> alist) {
                    MobclickAgent.onEvent(LiveYunChengResultActivity.this, "luck_caiyun_nav");
                    EventBus.getDefault().post(new FirebaseEventData("luck_caiyun_nav", "运程-财运-导航切换不同年份"));
                    selectYearIndex = position;
                    year = alist.get(position).getYear();
                    for (int i = 0; i < alist.size(); i++) {
                        if (i == selectYearIndex) {
                            alist.get(i).setSelectStatus(1);
                        } else {
                            alist.get(i).setSelectStatus(0);
                        }
                    }
                    allYearList = alist;
                    isScrllTo = false;
                    yunchengTabLockAdapter.setAllYearList(allYearList);
                    GetLifeCaiYunForTraditional();
                }

                @Override
                public void onTabDissableClick(int positon) {
                    showPayDialog();
                }


            });
            rv_tab_caiyun.setLayoutManager(linearLayoutManager);
            rv_tab_caiyun.setAdapter(yunchengTabLockAdapter);
            boolean isSelect = false;
            int scrollPositon = 0;
            // Selects the tab whose year equals the requested year and scrolls to it. For example,
            // with tabs for years A, B and C and year equal to B, index 1 is selected and scrolled
            // to. If several tabs match, the last match sets the scroll position.
            for (int i = 0; i < allYearList.size(); i++) {
                if (allYearList.get(i).getYear() == year) {
                    allYearList.get(i).setSelectStatus(1);
                    isSelect = true;
                    scrollPositon = i;
                } else {
                    allYearList.get(i).setSelectStatus(0);
                }
            }
            // No tab matches, so the first tab is selected and its year replaces the field; the
            // headings below then use that year. This step reads index 0, so the server list must
            // not be empty.
            if (!isSelect) {
                allYearList.get(0).setSelectStatus(1);
                selectYearIndex = 0;
                year = allYearList.get(0).getYear();
                scrollPositon = 0;
            }
            yunchengTabLockAdapter.notifyDataSetChanged();
            rv_tab_caiyun.scrollToPosition(scrollPositon);
        }
        // An order id of zero means the content is locked. The full section and analysis texts are
        // hidden, the two mosaic overlays and the unlock button are shown, and all three open the
        // payment screen.
        if (fdata.getOrderId() == 0) {
            ll_life_all.setVisibility(View.GONE);
            mosaic_1_caiyun.setVisibility(View.VISIBLE);
            mosaic_2_caiyun.setVisibility(View.VISIBLE);
            caiyun_mingge_tv.setVisibility(View.GONE);
            caiyun_jianyi_tv.setVisibility(View.GONE);

            tv_btn_unlock_jump.setVisibility(View.VISIBLE);
            tv_btn_unlock_jump.setText("一键解锁80年财运");
            tv_btn_unlock_jump.setOnClickListener(view -> {
                showPayDialog();
            });

            mosaic_1_caiyun.setOnClickListener(view -> {
                showPayDialog();
            });
            mosaic_2_caiyun.setOnClickListener(view -> {
                showPayDialog();
            });
        } else {
            // In the unlocked branch, the wealth analysis and advice texts are filled, and the
            // dayun request is sent with the same order id.
            ll_life_all.setVisibility(View.VISIBLE);
            mosaic_1_caiyun.setVisibility(View.GONE);
            mosaic_2_caiyun.setVisibility(View.GONE);
            caiyun_mingge_tv.setVisibility(View.VISIBLE);
            caiyun_jianyi_tv.setVisibility(View.VISIBLE);
            caiyun_jianyi_tv.setText(""+fdata.getWealthAdvise());
            caiyun_mingge_tv.setText(""+fdata.getWealthAnalysis());
            // The button is hidden here, so its new text and its listener take effect only if
            // something makes it visible again.
            tv_btn_unlock_jump.setVisibility(View.GONE);
            tv_btn_unlock_jump.setText("查看圖文版（财富船）");
            tv_btn_unlock_jump.setOnClickListener(view -> {
                Constant.openByActivity(this, "Ship", "");
            });
            // Each unlocked yearly response sends a new dayun request, including responses that
            // follow year tab clicks.
            GetLifeCaiYunDayunForTraditional(fdata.getOrderId());
        }
        point_cai_tv.setText("" + fdata.getScore());
        // The gauge is animated against a fixed maximum of 100, so scores are expected to be on a
        // 0 to 100 scale.
        setPointPrsBar(100, fdata.getScore());

        // Uses the field year, which the fallback above may have changed, rather than a year taken
        // from the response.
        cai_desc_tv.setText(year + "年財運");
        caiyun_t1.setText(year + "年財運简评");
        caiyun_t2.setText(year + "年財運建议");
        caiyun_content_2.setText("" + fdata.getYearWealthAdvise());
        caiyun_content_1.setText("" + fdata.getYearWealthAnalysis());
        // mdata was set to this same response just before the call, so the chart shows this
        // response's ten-year list; tag 0 rebuilds the highlight colors from selectIndex.
        if (mdata != null) {

            tenYearScoreList = mdata.getTenYearScoreList();
            initlineChart_caiyunView(0);
            Log.e("tenYearScoreList", "11");

        }

    }

    /**
     * Animates a float from 0 to curPoint over 500 ms with deceleration and pushes each frame,
     * truncated to int, into the gauge. For example, curPoint 80 climbs quickly at first and
     * settles at 80.
     */
    void setPointPrsBar(int max, int curPoint) {
        if (prs_point_cai == null) {
            return;
        }

        prs_point_cai.setmMaxProgress(max);
        ValueAnimator animator = ObjectAnimator.ofFloat(0.0f, curPoint);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float curValue = (float) animation.getAnimatedValue();
            prs_point_cai.setmCurrentProgress((int) curValue);
        });
        animator.start();

    }

    /**
     * Tag 0 is a full refresh: it resets the score and date labels and the color list from
     * selectIndex. Tag 1 is a redraw after a tap, which reuses the color list the tap handler has
     * just built. Both paths rebuild the chart configuration and data from tenYearScoreList.
     */
    private void initlineChart_caiyunView(int tag) {

        try {
            // Returns early on an empty or missing list, so the chart keeps whatever it showed
            // before.
            if (tenYearScoreList == null || tenYearScoreList.size() == 0) {
                return;
            }
            if (tag == 0) {
                chart_score_caiyun_tv.setText(tenYearScoreList.get(selectIndex).getScore() + "分");
                chart_date_caiyun_tv.setText(tenYearScoreList.get(selectIndex).getName() + "年");


            }
            if (tag == 0) {

                // For example, with 10 entries and selectIndex 2, index 2 gets the first color and
                // the other nine get the second.
                map.clear();
                map = new ArrayList<>();
                for (int i = 0; i < tenYearScoreList.size(); i++) {
                    if (i == selectIndex) {
                        map.add(Color.parseColor("#FFC95A10"));
                    } else {
                        map.add(Color.parseColor("#FFECA237"));
                    }
                }
            }

            // Clears the old data before reconfiguring, so a redraw never mixes in points from an
            // earlier response.
            lineChart_caiyun.clear();
            lineChart_caiyun.setNoDataText("没有获取到数据哦~");

            lineChart_caiyun.setNoDataTextColor(Color.parseColor("#00bcef"));

            lineChart_caiyun.setScaleEnabled(false);

            lineChart_caiyun.getDescription().setEnabled(false);

            lineChart_caiyun.setDrawBorders(false);
            lineChart_caiyun.getLegend().setEnabled(false);   // Hide the legend
            lineChart_caiyun.setHighlightPerDragEnabled(false);

            lineChart_caiyun.setExtraBottomOffset(10);

            Typeface ddinTypeface = DeviceUtils.getTypeFaceDDIN(this);

            // Only indices 0, 3, 6 and 9 get a year label, and the rest get blank strings. Ten
            // entries therefore show four evenly spaced labels without crowding.
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < tenYearScoreList.size(); i++) {
                if (i == 0 || i == 3 || i == 6 || i == 9) {
                    labels.add(tenYearScoreList.get(i).getName() + "");
                } else {
                    labels.add("");
                }
            }

            final XAxis xAxis = lineChart_caiyun.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(12f);
            // Forcing exactly n labels from the axis minimum to maximum puts one label on each
            // integer x from 0 to n-1. IndexAxisValueFormatter then maps each of these to the
            // matching entry in labels.
            xAxis.setLabelCount(tenYearScoreList.size(), true);
            xAxis.setYOffset(10f);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(Color.parseColor("#FF6B7785"));
            xAxis.setTypeface(ddinTypeface);

            // The Y range is fixed at 0 to 100 with three forced labels, giving 0, 50 and 100
            // whatever the scores are.
            YAxis leftAxis = lineChart_caiyun.getAxisLeft();
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(100f);
            leftAxis.setDrawZeroLine(true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(Color.parseColor("#FFF1F5F9"));
            leftAxis.setGridLineWidth(1.2f);
            leftAxis.setLabelCount(3, true);
            leftAxis.setXOffset(15f);
            leftAxis.setTypeface(ddinTypeface);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(Color.parseColor("#FF6B7785"));
            leftAxis.setZeroLineColor(Color.parseColor("#FFF1F5F9"));
            leftAxis.setAxisLineColor(Color.parseColor("#999999"));
            leftAxis.setAxisLineWidth(1f);

            lineChart_caiyun.getAxisRight().setEnabled(false);

            // Each score becomes a float, and its list index becomes its x value; the tap handler
            // relies on this to turn a tap position back into a list index.
            List<Float> changYongDetails = new ArrayList<>();
            for (int i = 0; i < tenYearScoreList.size(); i++) {
                changYongDetails.add(1.0f * tenYearScoreList.get(i).getScore());
            }
            List<Entry> chartData = new ArrayList<>();
            int i = 0;
            for (float value : changYongDetails) {
                float x = i;
                float val = value;
                Entry entry = new Entry(x, val);
                chartData.add(entry);
                i++;
            }

            LineDataSet lineDataSet = new LineDataSet(chartData, "");

            lineDataSet.setColor(Color.parseColor("#FFA2A2"));
            lineDataSet.setDrawCircles(true);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            lineDataSet.setFillColor(ContextCompat.getColor(this, R.color.bg15));
            lineDataSet.setFillAlpha(50);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));

            // This later setColor call replaces the line color set above.
            lineDataSet.setColor(ContextCompat.getColor(this, R.color.line05));
            lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.line04));
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setCircleHoleRadius(4f);
            lineDataSet.setDrawValues(false);
            LineData data = new LineData(lineDataSet);
            data.setValueTextColor(ContextCompat.getColor(this, R.color.line04));
            data.setValueTextSize(9f);

            lineDataSet.setHighLightColor(Color.parseColor("#cccccc"));

            lineDataSet.setLineWidth(4);
            lineDataSet.setDrawCircleHole(false);
            // Highlights the selected year's point
            lineDataSet.setCircleColors(map);
            lineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
            lineDataSet.setHighLightColor(Color.parseColor("#777777"));

            data.setDrawValues(false);
            lineChart_caiyun.setData(data);
            // Only single taps do anything. Drag highlighting and scaling are disabled above, so
            // the other gestures have no effect.
            lineChart_caiyun.setOnChartGestureListener(new OnChartGestureListener() {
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

                    // Converts the tap's pixel position into chart values through the left-axis
                    // transformer and rounds x to the nearest index. For example, x values 3.4 and
                    // 3.6 select indices 3 and 4.
                    float x3 = me.getX();
                    float y3 = me.getY();
                    int xs = (int) Math.round(lineChart_caiyun.getTransformer(YAxis.AxisDependency.LEFT)
                            .getValuesByTouchPoint(x3, y3).x);
                    // Ignore taps outside the plotted years
                    if (xs < 0 || xs >= tenYearScoreList.size()) {
                        return;
                    }
                    // Builds the new color list before redrawing with tag 1, because tag 1 reuses
                    // map instead of rebuilding it.
                    selectIndex = xs;
                    map.clear();
                    map = new ArrayList<>();
                    for (int i = 0; i < tenYearScoreList.size(); i++) {
                        if (i == xs) {
                            map.add(Color.parseColor("#FFC95A10"));
                        } else {
                            map.add(Color.parseColor("#FFECA237"));
                        }
                    }
                    initlineChart_caiyunView(1);
                    chart_score_caiyun_tv.setText(tenYearScoreList.get(xs).getScore() + "分");
                    chart_date_caiyun_tv.setText(tenYearScoreList.get(selectIndex).getName() + "年");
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

        }

    }

    /**
     * Requests the dayun data for a paid order. The first call sends the current year; later calls
     * send the start year of the selected dayun tab. Success hands the bean and the same order id
     * to paseDayunData, so later tab clicks can request again.
     */
    void GetLifeCaiYunDayunForTraditional(int ids) {

        HashMap<String, String> map = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());

        map.put("memberId", WebServiceData.getMemberIdCode2(this));
        map.put("shouDong", "");
        map.put("orderId", "" + ids);
        // dayunList is empty until the first dayun response arrives, so the current year is used
        // then.
        if (dayunList.size() == 0) {
            map.put("year", "" + getYear());
        } else {
            map.put("year", "" + dayunList.get(secondDaYunYearIndex).getStart());
        }

        map = RequestManager.encryParams(map);
        Log.e("GetLuckTab-p", "" + map.toString());

        ApiHelper.getServiceApi().GetLifeCaiYunDayunForTraditional(map)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<LifeCaiYunDaYunBean>() {

                    @Override
                    protected void onError(String errorMsg) {

                        Log.e("GetLifeCaiYunDayunForTraditional", "" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(LifeCaiYunDaYunBean fdata) {
                        Log.e("GetLifeCaiYunDayunForTraditional", "" + fdata);
                        paseDayunData(fdata, ids);

                    }

                });

    }

    /**
     * Server dayun list, shared with the adapter; secondDaYunYearIndex is the selected tab, and
     * its start year is sent on later requests.
     */
    List<LifeCaiYunDaYunBean.DayunListDTO> dayunList = new ArrayList<>();
    int secondDaYunYearIndex = 0;
    DaYunTabAdapter daYunTabAdapter;
    /**
     * True until a dayun tab is clicked; while true, each dayun response rebuilds and reselects
     * the dayun strip.
     */
    boolean isScollSecond = true;

    /**
     * Marks the tab whose inclusive start to end range contains the current year. For example, a
     * tab spanning S to E is selected when S ≤ current year ≤ E. If no range contains it, no tab
     * is marked, and secondDaYunYearIndex keeps its previous value for the scroll and later
     * requests.
     */
    void paseDayunData(LifeCaiYunDaYunBean fdata, int ids) {

        if (isScollSecond) {
            dayunList = fdata.getDayunList();
            for (int i = 0; i < dayunList.size(); i++) {
                if (getYear() >= dayunList.get(i).getStart() && getYear() <= dayunList.get(i).getEnd()) {
                    secondDaYunYearIndex = i;
                    dayunList.get(i).setSelected(1);
                    Log.e("dayunList", "i = " + i + "  true");
                } else {
                    Log.e("dayunList", "i = " + i + "  f");
                    dayunList.get(i).setSelected(0);
                }
            }

            Log.e("dayunList", " getyer =  " + getYear() + "" + "    " + dayunList.toString());

            // A click marks only that tab as selected and turns off rebuilding. It then requests
            // again with the same order id, and the tab's start year is sent.
            daYunTabAdapter = new DaYunTabAdapter(dayunList, new DaYunTabAdapter.DaYunTabOnListener() {
                @Override
                public void onTabClick(int position, List<LifeCaiYunDaYunBean.DayunListDTO> dl) {
                    isScollSecond = false;
                    secondDaYunYearIndex = position;
                    for (int i = 0; i < dl.size(); i++) {
                        if (i == position) {
                            dl.get(i).setSelected(1);
                        } else {
                            dl.get(i).setSelected(0);
                        }
                    }
                    dayunList = dl;
                    daYunTabAdapter.setDayunList(dayunList);
                    GetLifeCaiYunDayunForTraditional(ids);

                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tab_caiyun2.setLayoutManager(linearLayoutManager);
            rv_tab_caiyun2.setAdapter(daYunTabAdapter);
            rv_tab_caiyun2.scrollToPosition(secondDaYunYearIndex);

        }
        // The four texts and the two headings are refreshed on every dayun response, including
        // those that follow tab clicks.
        dayun_c1.setText(""+fdata.getFrontDayunWealthAnalysis());
        dayun_c2.setText(""+fdata.getFrontDayunWealthAdvise());
        dayun_c3.setText(""+fdata.getAfterDayunWealthAnalysis());
        dayun_c4.setText(""+fdata.getAfterDayunWealthAdvise());
        // The two headings name the XingShen fortune for the first five years and for the last
        // five years of the selected dayun.
        String t1= "这步大运前五年看，你走的是"+fdata.getDaYunXingShen1Name()+"運。";
        String t2 ="这步大运后五年看，你走的是"+fdata.getDaYunXingShen2Name()+"運。";
        tv_dayun_t2.setText(""+t2);
        tv_dayun_t1.setText(""+t1);
    }

    /**
     * Records the unlock click with MobclickAgent and posts the same event on EventBus. It then
     * opens Payment with userString, pay type 10, price 188.0 and credit 1800, using request code
     * 0 and a slide-in transition.
     */
    void showPayDialog() {

        MobclickAgent.onEvent(this, "luck_caiyun_unlock");
        EventBus.getDefault().post(new FirebaseEventData("luck_caiyun_unlock", "运程-财运-点击已锁内容"));
        Intent intent = new Intent(LiveYunChengResultActivity.this, Payment.class);
        intent.putExtra("userString", userString);
        intent.putExtra("payType", 10);
        intent.putExtra("payPrice", 188d);
        intent.putExtra("payCredit", 1800);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Shows the progress view provided by BaseActivity.
     */
    void showProgessDialog() {
        setProgressVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress view provided by BaseActivity; the yearly request calls this on both
     * success and error.
     */
    void dismissProgressDialog() {
        setProgressVisibility(View.GONE);
    }


}
