// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): a line chart View. It lays out a
// content area inside offsets for the axis labels, scales its LineData's x/y range into it (axis
// ranges fixed or from the data), and draws grid background, grid/axis/zero lines, the data through
// its renderer (lines, fills, circles, values), a tapped value's highlight lines, axis labels,
// description and legend; with no data it shows the no-data text. Touches are turned into gestures
// for the OnChartGestureListener; animateX reveals the lines from left to right.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View directly, while MPAndroidChart's LineChart is a ViewGroup under BarLineChartBase
 * and Chart; there is also no setOnChartValueSelectedListener here, so selections reach no
 * listener.
 */
public class LineChart extends View implements LineDataProvider {

    protected LineData mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected DataRenderer mRenderer;
    protected ChartTouchListener mChartTouchListener;
    protected OnChartGestureListener mGestureListener;

    private String mNoDataText = "No chart data available.";
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private boolean mScaleEnabled = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;
    private float mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset, mExtraLeftOffset;
    private float mMinOffset = 15f;

    private ILineDataSet mHighlightSet;
    private Entry mHighlightEntry;

    private Paint mInfoPaint;
    private Paint mGridBackgroundPaint;
    private Paint mBorderPaint;
    private Paint mLinePaint;
    private Paint mLabelPaint;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mDescription = new Description();
        mLegend = new Legend();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new ChartTouchListener(this);

        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));

        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Redraws now on the main thread, or posts the redraw from any other thread. */
    private void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        mHighlightSet = null;
        mHighlightEntry = null;
        notifyDataSetChanged();
        refresh();
    }

    public LineData getData() { return mData; }

    @Override
    public LineData getLineData() { return mData; }

    /** Removes the data; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        mHighlightSet = null;
        mHighlightEntry = null;
        refresh();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes axis ranges and offsets after the data changed. */
    public void notifyDataSetChanged() {
        prepare();
    }

    // ---- parts ----

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Description getDescription() { return mDescription; }
    public void setDescription(Description desc) { if (desc != null) mDescription = desc; }
    public Legend getLegend() { return mLegend; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
            refresh();
        }
    }

    /**
     * The whole x-axis range counts as visible here; MPAndroidChart derives the lowest and highest
     * visible x from the content edges of the current viewport, so after zooming or dragging it
     * returns a narrower range.
     */
    @Override
    public float getLowestVisibleX() { return mXAxis.mAxisMinimum; }

    @Override
    public float getHighestVisibleX() { return mXAxis.mAxisMaximum; }

    // ---- settings ----

    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderColor(int color) { mBorderPaint.setColor(color); }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundPaint.setColor(color); }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleEnabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTap = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTap; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }
    public boolean isHighlightPerDragEnabled() { return mHighlightPerDrag; }
    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }
    public void setExtraTopOffset(float offset) { mExtraTopOffset = Utils.convertDpToPixel(offset); }
    public void setExtraRightOffset(float offset) { mExtraRightOffset = Utils.convertDpToPixel(offset); }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = Utils.convertDpToPixel(offset); }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = Utils.convertDpToPixel(offset); }
    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }
    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }
    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); }

    // ---- layout ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        prepare();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void applyTextStyle(Paint p, com.github.mikephil.charting.components.ComponentBase c) {
        p.setTypeface(c.getTypeface());
        p.setTextSize(c.getTextSize());
        p.setColor(c.getTextColor());
    }

    /** Axis ranges, label values, content offsets and value-to-pixel transformers. */
    protected void prepare() {
        if (mData == null) return;
        mData.notifyDataChanged();
        if (mData.getEntryCount() == 0) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();

        float left = 0f, right = 0f, top = 0f, bottom = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * 2f;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyTextStyle(mLabelPaint, mXAxis);
            float h = Utils.calcTextHeight(mLabelPaint, "Q") + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (mLegend.isEnabled() && hasLegendEntries()) {
            applyTextStyle(mLabelPaint, mLegend);
            bottom += Math.max(mLegend.getFormSize(), Utils.calcTextHeight(mLabelPaint, "Q")) + mLegend.getYOffset() * 2f;
        }
        left += mExtraLeftOffset;
        right += mExtraRightOffset;
        top += mExtraTopOffset;
        bottom += mExtraBottomOffset;
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));

        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    private float maxLabelWidth(AxisBase axis) {
        applyTextStyle(mLabelPaint, axis);
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, Utils.calcTextWidth(mLabelPaint, axis.getFormattedLabel(i)));
        }
        return max;
    }

    private boolean hasLegendEntries() {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) return true;
        }
        return false;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A chart whose data has no entries also gets the no-data text here; MPAndroidChart shows
        // that text only when the data is null, and otherwise draws an empty chart with its axes.
        if (isEmpty()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (!mViewPortHandler.hasChartDimens()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
        }
        // Data ranges, labels and offsets are recomputed on every frame here, so axis changes show
        // after a plain redraw; MPAndroidChart takes the data min and max in notifyDataSetChanged
        // unless auto-scaling of min/max is turned on.
        prepare();

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }

        drawXAxisLines(canvas);
        drawYAxisLines(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYAxisLines(canvas, mAxisRight, mRightAxisTransformer);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mHighlightSet != null && mRenderer instanceof LineChartRenderer) {
            ((LineChartRenderer) mRenderer).drawHighlighted(canvas, mHighlightSet, mHighlightEntry);
        }
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);

        drawXAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYAxisLabels(canvas, mAxisRight, mRightAxisTransformer);

        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawXAxisLines(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = mLeftAxisTransformer.xValueToPixel(mXAxis.mEntries[i]);
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mLinePaint);
            }
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
    }

    private void drawYAxisLines(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(axis.getGridLineWidth());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = trans.yValueToPixel(axis.mEntries[i]);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
            mLinePaint.setColor(axis.getZeroLineColor());
            mLinePaint.setStrokeWidth(axis.getZeroLineWidth());
            float y = trans.yValueToPixel(0f);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT
                    ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    private void drawXAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyTextStyle(mLabelPaint, mXAxis);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float textHeight = Utils.calcTextHeight(mLabelPaint, "Q");
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mLeftAxisTransformer.xValueToPixel(mXAxis.mEntries[i]);
            if (x < 0 || x > getWidth()) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) continue;
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawText(label, x, mViewPortHandler.contentBottom() + mXAxis.getYOffset() + textHeight, mLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawText(label, x, mViewPortHandler.contentTop() - mXAxis.getYOffset(), mLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                c.drawText(label, x, mViewPortHandler.contentBottom() - mXAxis.getYOffset(), mLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                c.drawText(label, x, mViewPortHandler.contentTop() + mXAxis.getYOffset() + textHeight, mLabelPaint);
            }
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        applyTextStyle(mLabelPaint, axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset()
                : mViewPortHandler.contentRight() + axis.getXOffset();
        float half = Utils.calcTextHeight(mLabelPaint, "A") / 2f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getFormattedLabel(i);
            if (label == null) continue;
            float y = trans.yValueToPixel(axis.mEntries[i]);
            c.drawText(label, x, y + half + axis.getYOffset(), mLabelPaint);
        }
    }

    private void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) return;
        applyTextStyle(mLabelPaint, mDescription);
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset(),
                getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset(), mLabelPaint);
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mData == null || !hasLegendEntries()) return;
        applyTextStyle(mLabelPaint, mLegend);
        // Every labelled set gets a filled square, all in one unwrapped row at the bottom-left of
        // the content; MPAndroidChart's legend follows its form, alignment, orientation and
        // word-wrap settings.
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        float form = mLegend.getFormSize();
        float x = mViewPortHandler.contentLeft();
        float baseline = getHeight() - mLegend.getYOffset();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) continue;
            formPaint.setColor(set.getColor());
            c.drawRect(x, baseline - form, x + form, baseline, formPaint);
            x += form + mLegend.getXOffset();
            c.drawText(set.getLabel(), x, baseline, mLabelPaint);
            x += Utils.calcTextWidth(mLabelPaint, set.getLabel()) + mLegend.getXOffset() * 2f;
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mData == null || !mTouchEnabled) return false;
        return mChartTouchListener.onTouch(this, event);
    }

    /**
     * Highlights the entry nearest to the touch point (or, when toggle is set and it is already
     * highlighted, removes the highlight).
     */
    public void highlightTouch(float x, float y, boolean toggle) {
        // MPAndroidChart selects through its ChartHighlighter and highlightValue and reports to a
        // value-selected listener; this stub only keeps one highlighted entry and calls nothing.
        if (mData == null) return;
        ILineDataSet bestSet = null;
        Entry best = null;
        float bestDist = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointD value = trans.getValuesByTouchPoint(x, y);
            int index = set.getEntryIndexClosestToX((float) value.x);
            Entry e = set.getEntryForIndex(index);
            if (e == null) continue;
            MPPointD px = trans.getPixelForValues(e.getX(), e.getY());
            float d = (float) Math.hypot(px.x - x, px.y - y);
            if (d < bestDist) {
                bestDist = d;
                best = e;
                bestSet = set;
            }
        }
        if (toggle && best != null && best == mHighlightEntry) {
            mHighlightSet = null;
            mHighlightEntry = null;
        } else {
            mHighlightSet = bestSet;
            mHighlightEntry = best;
        }
        refresh();
    }

    public Entry getHighlightedEntry() { return mHighlightEntry; }
}
