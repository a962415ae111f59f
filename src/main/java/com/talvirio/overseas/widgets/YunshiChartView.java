/*
 * Draws a single smoothed, filled line chart of float values inside an inflated layout, using
 * MPAndroidChart with a custom SLineChartRender. The constructor seeds five default values and
 * calls initView. initView rebuilds the axes, the data set and the renderer from the data list
 * each time it runs. setDataList replaces the list and runs initView again. setDay forwards a
 * position to the renderer made by the latest initView, so it must be called after any setDataList
 * for its effect to stay.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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

public class YunshiChartView extends ConstraintLayout {

    private LineChart lineChart;
    TextView t1, t2, t3;
    TextView num1, num2, num3;
    /**
     * Values are plotted in order, and each point's x value is its index. The list must hold at
     * least one value whenever initView runs, because Collections.min throws on an empty list.
     */
    private List<Float> data = new ArrayList<>();
    private Context mContext;
    /**
     * A new renderer is made on every initView, so an index set through setDay goes back to 1 when
     * the data changes.
     */
    SLineChartRender mrender;

    public YunshiChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflates the layout with this view as parent, so the findViewById calls below search the
        // inflated children.
        View inflate = View.inflate(context, R.layout.yunshi_chart_view, this);
        lineChart = inflate.findViewById(R.id.car_chart);
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        num3 = findViewById(R.id.num3);
        // Five default values are added before initView, so the first draw has data and
        // Collections.min has a minimum to find.
        data.add(6f);
        data.add(6f);
        data.add(35f);
        data.add(40f);
        data.add(25f);
        initView();
    }

    public YunshiChartView(Context context) {
        this(context, null);
    }

    public YunshiChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Copies the given values into data and redraws. An empty list makes initView throw
     * NoSuchElementException.
     */
    public void setDataList(List<Float> list) {
        data.clear();
        data.addAll(list);
        initView();
    }


    /**
     * Maps positions 0, 1 and 2 to renderer index 1, 2 and 3. Any other value leaves the current
     * index as it is.
     */
    public void setDay(int po) {
        if (po == 0) {
            mrender.setIndex(1);
        } else if (po == 1) {
            mrender.setIndex(2);
        } else if (po == 2) {
            mrender.setIndex(3);
        }
    }

    private void initView() {
        // Clears the earlier data, so a repeat call from setDataList does not build on the old
        // chart.
        lineChart.clear();

        lineChart.setNoDataText("没有获取到数据哦~");
        lineChart.setNoDataTextColor(Color.parseColor("#00bcef"));
        //禁止缩放
        lineChart.setScaleEnabled(false);
        //设置是点一次还是点两次 ， true选中一次就会出陈出虚线
        lineChart.setHighlightPerTapEnabled(false);
        //设置描述
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setExtraBottomOffset(5f);
        XAxis xAxis = lineChart.getXAxis();
        // Five empty labels keep the x axis blank for indices 0 to 4.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new String[]{"", "", "", "", ""}));
        xAxis.setGridColor(ContextCompat.getColor(mContext, R.color.bg11));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴字体大小
        xAxis.setTextSize(12f);
        YAxis axisLeft = lineChart.getAxisLeft();

        // The y range starts at -100 when any value is under 50, and at 0 otherwise. With the
        // defaults the minimum is 6, which gives a -100 to 100 range and puts every point in the
        // upper half.
        boolean status = Collections.min(data) < 50;
        if (status) {
            axisLeft.setAxisMinimum(-100f);
        } else {
            axisLeft.setAxisMinimum(0f);
        }
        axisLeft.setAxisMaximum(100f);
        axisLeft.setGridColor(ContextCompat.getColor(mContext, R.color.bg11));
        axisLeft.setEnabled(false);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        //一个LineDataSet就是一条线
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new Entry(i, data.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(list, "");
        lineDataSet.setColor(Color.parseColor("#FFA2A2"));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setFillColor(ContextCompat.getColor(mContext, R.color.bg15));
        lineDataSet.setFillAlpha(50);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));


        lineDataSet.setColor(ContextCompat.getColor(mContext, R.color.line05));//线的颜色
        lineDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.line04));//设置拐点样式。
        lineDataSet.setLineWidth(1f);//设置线宽
        lineDataSet.setCircleRadius(5f);//设置焦点圆心的大小
        lineDataSet.setCircleHoleRadius(4f);//设置拐点中心空心的半径
        lineDataSet.setDrawCircleHole(true);
        LineData mLineData = new LineData(lineDataSet);
        mLineData.setValueTextColor(ContextCompat.getColor(mContext, R.color.line04));
        mLineData.setValueTextSize(9f);
        mLineData.setDrawValues(false);
        lineChart.setData(mLineData);

        // A fresh renderer bound to this chart's animator and viewport. setIndex(1) makes the
        // starting state the same as setDay(0).
        mrender = new SLineChartRender(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());

        mrender.setIndex(1);

        lineChart.setRenderer(mrender);

        Log.e("computeHight", "" + lineChart.getLineData().getDataSets().size());
    }


    /**
     * 格式化字符串，除去.0的数字
     *
     * @param str 传入的字符串
     * @return 返回的字符串
     */
    private String strsfomart(String str) {
        // Only a dot after the first character triggers trimming. "12.50" becomes "12.5", and
        // "3.0" becomes "3." and then "3". "100" has no dot, so it keeps its zeros.
        if (str.indexOf(".") > 0) {
            // 去掉多余的0
            str = str.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    private int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 10.3dp gives
        // 20.6 + 0.5 = 21.1, which is returned as 21.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
