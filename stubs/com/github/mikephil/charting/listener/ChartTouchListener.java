// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): turns touches on a chart into
// gestures (tap, double tap, long press, fling, drag), tells the chart's OnChartGestureListener, and
// highlights the tapped value when the chart allows it.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected final LineChart mChart;
    protected GestureDetector mGestureDetector;
    private float mDownX;
    private float mDownY;

    public ChartTouchListener(LineChart chart) {
        mChart = chart;
    }

    public ChartGesture getLastGesture() { return mLastGesture; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(mChart.getContext(), this);
        }
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastGesture = ChartGesture.NONE;
                mDownX = event.getX();
                mDownY = event.getY();
                if (l != null) l.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = android.view.ViewConfiguration.get(mChart.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    // A drag only records the gesture and may highlight here; nothing pans or
                    // zooms, whereas the library's line chart listener moves the viewport while
                    // dragging is enabled.
                    if (mLastGesture == ChartGesture.NONE) mLastGesture = ChartGesture.DRAG;
                    if (mChart.isHighlightPerDragEnabled()) mChart.highlightTouch(event.getX(), event.getY(), false);
                }
                break;
            default:
                break;
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (l != null) l.onChartGestureEnd(event, mLastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled()) mChart.highlightTouch(e.getX(), e.getY(), true);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap only reports to the listener in this stub; the library's line chart
        // listener also zooms in around the tap when double-tap zoom is enabled.
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
