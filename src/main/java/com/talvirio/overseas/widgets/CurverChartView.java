/*
 * Compound view that inflates a layout holding a line chart and two text views, and draws a
 * smoothed, filled curve from a list of floats. The constructor reads a color and a title from
 * layout attributes, seeds five sample values and calls initView. setData and setBgColor call
 * initView again, and each call posts a full rebuild of the chart to the view's message queue. The
 * color passed to initView picks either the resource colors (0) or a single tint for the line,
 * circles and fill. Every touch is swallowed, so the chart is display-only.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.talvirio.overseas.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurverChartView extends ConstraintLayout {


    private LineChart lineChart;
    /**
     * Starts with five sample values so a curve shows before setData is called; setData replaces
     * the list reference rather than copying the list.
     */
    private List<Float> data = new ArrayList<>();
    private Context mContext;
    private TextView t1;
    private TextView t2;
    /**
     * Holds the color from the layout attribute, or 0 when none was set; setData redraws with it,
     * and setBgColor does not change it.
     */
    private int mColor = 0;

    public CurverChartView(Context context) {
        this(context, null);
    }

    public CurverChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CurverChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        View root = inflate(context, R.layout.curve_chart_view, this);
        lineChart = (LineChart) root.findViewById(R.id.car_chart);
        // Consuming every touch on the chart keeps it from scrolling, zooming or highlighting.
        lineChart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        data.add(75f);
        data.add(70f);
        data.add(65f);
        data.add(85f);
        data.add(68f);
        // Index 0 is read as a color and index 1 as a string from the CurverChartView styleable. A
        // color of 0 counts as unset, so the value text keeps its layout color.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CurverChartView);
        int color = array.getColor(0, 0);
        if (color != 0) {
            mColor = color;
            t1.setTextColor(color);
        }

        String t2_title_name = array.getString(1);
        Log.e("c_title_name", t2_title_name + "");
        if (t2_title_name != null) {
            t2.setText(t2_title_name);
        }

        // Called with the raw attribute color, so 0 here selects the resource color scheme.
        initView(color);

    }

    /**
     * Redraws with the given color only when there is data. The color is not stored, so a later
     * setData goes back to mColor.
     */
    public void setBgColor(int color) {

        if (data == null || data.size() == 0) {
            return;
        }

        initView(color);

    }


    public void setData(List<Float> data) {
        this.data = data;
        initView(mColor);
    }

    public void setValueText(String text) {
        if (t1 != null) {
            t1.setText(text);
        }
    }

    public void setTitleTex(String text) {
        if (t2 != null) {
            t2.setText(text);
        }
    }

    /**
     * Returning false without calling super keeps touch events from reaching any child of this
     * layout.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    public int getmColor() {
        return mColor;
    }

    /**
     * Rebuilds the whole chart on the main thread, posted, on each call. A tcolor of 0 selects the
     * resource colors; any other value colors the line, circles and value text.
     */
    private void initView(int tcolor) {


        try {


            // Posting defers the rebuild to the view's message queue. The data field is read when
            // the runnable runs, so several quick calls each redraw with the latest list but with
            // their own captured color.
            post(new Runnable() {

                @Override
                public void run() {

                    if (lineChart == null) {
                        return;
                    }


                    // Clearing first drops the previous data set, so each call builds the chart
                    // from scratch.
                    lineChart.clear();
                    lineChart.setNoDataText("没有获取到数据哦~");
                    lineChart.setNoDataTextColor(Color.parseColor("#00bcef"));

                    //没有数据时只显示无数据提示
                    if (data == null || data.isEmpty()) {
                        return;
                    }

                    //是否可以缩放,X和Y轴一起缩放
                    lineChart.setScaleEnabled(false);

                    lineChart.setHighlightPerTapEnabled(false);


                    lineChart.getDescription().setEnabled(false);


                    lineChart.setDrawBorders(false);
                    //取消掉我们的比率图例说明
                    lineChart.getLegend().setEnabled(false);

                    //拖动时不高亮
                    lineChart.setHighlightPerDragEnabled(false);
                    lineChart.setExtraBottomOffset(0f);
                    XAxis xAxis = lineChart.getXAxis();
                    // Five empty labels blank out the x-axis text for indices 0 to 4.
                    IndexAxisValueFormatter valueFormatter = new IndexAxisValueFormatter(new String[]{"", "", "", "", ""});
                    xAxis.setValueFormatter(valueFormatter);
                    // 设置X轴网格线颜色
                    xAxis.setGridColor(ContextCompat.getColor(mContext, R.color.bg11));
                    xAxis.setDrawGridLines(false);
                    //隐藏X轴
                    xAxis.setDrawAxisLine(false);
                    // 获取position "TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE"
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTextSize(12f);
                    YAxis leftAxis = lineChart.getAxisLeft();

                    // Only the minimum decides the axis floor. The default values have a minimum
                    // of 65, so the axis runs from 0 to 100. A list such as 40, 80 has a minimum
                    // of 40, so the axis runs from -100 to 100 and the curve sits in the upper
                    // half. The maximum stays 100 whatever the data.
                    float minValue = Collections.min(data);


                    if (minValue <= 50) {
                        leftAxis.setAxisMinimum(-100f);
                    } else {
                        leftAxis.setAxisMinimum(0f);
                    }


                    leftAxis.setAxisMaximum(100f);
                    //网格线
                    leftAxis.setGridColor(ContextCompat.getColor(mContext, R.color.bg11));
                    //不显示y轴
                    leftAxis.setEnabled(false);
                    lineChart.getAxisRight().setEnabled(false);
                    List<Entry> entries = new ArrayList<>();
                    // The list index becomes the x value, so points are evenly spaced in list
                    // order.
                    for (int i = 0; i < data.size(); i++) {
                        entries.add(new Entry(i, data.get(i)));
                    }
                    LineDataSet lineDataSet = new LineDataSet(entries, "");
                    // Both branches below overwrite this line color.
                    lineDataSet.setColor(Color.parseColor("#FFA2A2"));
                    lineDataSet.setLineWidth(1f);
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    if (tcolor == 0) {
                        lineDataSet.setFillColor(ContextCompat.getColor(mContext, R.color.bg15));
                    } else {
                        lineDataSet.setFillColor(tcolor);
                    }


                    // The alpha of 50 out of 255 applies to the flat fill color. When a fill
                    // drawable is set below, the library draws that drawable instead.
                    lineDataSet.setFillAlpha(50);
                    //填充曲线下方区域
                    lineDataSet.setDrawFilled(true);

                    // Only 0 and the three listed colors get a gradient drawable; any other
                    // nonzero color keeps the plain translucent fill color. The three colors
                    // differ, so at most one of these checks matches.
                    if (tcolor == 0) {
                        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                    } else if (tcolor == Color.parseColor("#FF4940")) {
                        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_red));

                    }
                    if (tcolor == Color.parseColor("#4A95FF")) {
                        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_bblue));

                    }
                    if (tcolor == Color.parseColor("#B557FF")) {
                        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_purp));

                    }

                    if (tcolor == 0) {
                        lineDataSet.setColor(ContextCompat.getColor(mContext, R.color.line05));
                        lineDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.line04));
                        lineDataSet.setCircleColorHole(ContextCompat.getColor(mContext, R.color.line04));
                    } else {
                        lineDataSet.setColor(tcolor);
                        lineDataSet.setCircleColor(tcolor);
                        lineDataSet.setCircleColorHole(tcolor);
                    }
                    lineDataSet.setLineWidth(1f);
                    lineDataSet.setCircleRadius(4f);
                    lineDataSet.setCircleHoleRadius(3f);
                    lineDataSet.setDrawCircleHole(true);

                    LineData lineData = new LineData(lineDataSet);

                    if (tcolor == 0) {
                        lineData.setValueTextColor(ContextCompat.getColor(mContext, R.color.line04));
                    } else {
                        lineData.setValueTextColor(tcolor);
                    }

                    lineData.setValueTextSize(5f);
                    // Value labels are off, so the value text color and size above take effect
                    // only if drawing values is turned on.
                    lineData.setDrawValues(false);
                    try {
                        if (lineChart != null) {
                            lineChart.setData(lineData);
                            // The custom renderer replaces the chart's default line renderer each
                            // time data is set.
                            lineChart.setRenderer(new MLineRadarRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28
     * px.
     */
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


}
