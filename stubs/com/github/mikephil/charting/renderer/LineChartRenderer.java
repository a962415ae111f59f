// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): draws a line chart's data sets onto
// the canvas: each line (linear, stepped, cubic or horizontal bezier) with its filled area, the
// circles at the entries, the value texts and the highlight lines of a selected entry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

public class LineChartRenderer extends LineRadarRenderer {

    protected LineDataProvider mChart;
    /** Paint for the inner (hole) circles. */
    protected Paint mCirclePaintInner;

    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();
    private final Path mCirclePath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    /**
     * Draws straight onto the canvas it is given; MPAndroidChart first renders the data into a
     * cached bitmap and then draws that bitmap.
     */
    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** Pixel positions of the entries in the current x bounds, y scaled by the y phase. */
    private float[] visiblePoints(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        int n = Math.max(0, mXBounds.range + 1);
        float phaseY = mAnimator.getPhaseY();
        float[] pts = new float[n * 2];
        int k = 0;
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null) break;
            pts[k++] = e.getX();
            pts[k++] = e.getY() * phaseY;
        }
        if (k < pts.length) {
            float[] shorter = new float[k];
            System.arraycopy(pts, 0, shorter, 0, k);
            pts = shorter;
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = visiblePoints(dataSet);
        if (pts.length < 2) return;

        buildLinePath(dataSet, pts, mLinePath);

        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            float fillY = mChart.getTransformer(dataSet.getAxisDependency())
                    .yValueToPixel(getFillLinePosition(dataSet));
            mFillPath.reset();
            mFillPath.addPath(mLinePath);
            mFillPath.lineTo(pts[pts.length - 2], fillY);
            mFillPath.lineTo(pts[0], fillY);
            mFillPath.close();
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                drawFilledPath(c, mFillPath, drawable);
            } else {
                drawFilledPath(c, mFillPath, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        // No dash effect is applied and the whole line takes one colour; MPAndroidChart uses the
        // set's dash path effect and, in linear mode with several colours, strokes each segment in
        // its own colour.
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(mLinePath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    /** The y value the area under the line is filled down (or up) to. */
    protected float getFillLinePosition(ILineDataSet dataSet) {
        // The set's fill formatter is never asked here, unlike MPAndroidChart, which takes the
        // fill line position from it.
        YAxis axis = mChart.getAxis(dataSet.getAxisDependency());
        if (dataSet.getYMax() > 0 && dataSet.getYMin() < 0) return 0f;
        if (axis == null) return Math.min(0f, dataSet.getYMin());
        return dataSet.getYMin() >= 0 ? axis.getAxisMinimum() : axis.getAxisMaximum();
    }

    private void buildLinePath(ILineDataSet dataSet, float[] pts, Path path) {
        path.reset();
        path.moveTo(pts[0], pts[1]);
        int n = pts.length / 2;
        LineDataSet.Mode mode = dataSet.getMode();
        for (int i = 1; i < n; i++) {
            float px = pts[2 * (i - 1)], py = pts[2 * (i - 1) + 1];
            float cx = pts[2 * i], cy = pts[2 * i + 1];
            if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px + (cx - px) / 2f;
                path.cubicTo(mid, py, mid, cy, cx, cy);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float intensity = dataSet.getCubicIntensity();
                int pp = Math.max(i - 2, 0), nx = Math.min(i + 1, n - 1);
                float ppx = pts[2 * pp], ppy = pts[2 * pp + 1];
                float nxx = pts[2 * nx], nxy = pts[2 * nx + 1];
                float c1x = px + (cx - ppx) * intensity, c1y = py + (cy - ppy) * intensity;
                float c2x = cx - (nxx - px) * intensity, c2y = cy - (nxy - py) * intensity;
                path.cubicTo(c1x, c1y, c2x, c2y, cx, cy);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(cx, py);
                path.lineTo(cx, cy);
            } else {
                path.lineTo(cx, cy);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    /** Draws a circle (with its hole) at each entry of every set that shows circles. */
    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        float phaseY = mAnimator.getPhaseY();
        float[] buffer = new float[2];
        List<ILineDataSet> dataSets = lineData.getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean drawHole = dataSet.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            boolean transparentHole = drawHole && dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null) break;
                buffer[0] = e.getX();
                buffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(buffer);
                if (!mViewPortHandler.isInBoundsRight(buffer[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(buffer[0]) || !mViewPortHandler.isInBoundsY(buffer[1])) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(j));
                if (transparentHole) {
                    mCirclePath.reset();
                    mCirclePath.setFillType(Path.FillType.EVEN_ODD);
                    mCirclePath.addCircle(buffer[0], buffer[1], radius, Path.Direction.CW);
                    mCirclePath.addCircle(buffer[0], buffer[1], holeRadius, Path.Direction.CCW);
                    c.drawPath(mCirclePath, mRenderPaint);
                } else {
                    c.drawCircle(buffer[0], buffer[1], radius, mRenderPaint);
                    if (drawHole) {
                        mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                        c.drawCircle(buffer[0], buffer[1], holeRadius, mCirclePaintInner);
                    }
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            // There is no check against the chart's maximum visible value count, which
            // MPAndroidChart makes before drawing any values.
            if (!dataSet.isVisible() || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) continue;
            mValuePaint.setColor(dataSet.getValueTextColor());
            mValuePaint.setTextSize(dataSet.getValueTextSize());
            mXBounds.set(mChart, dataSet);
            float[] pts = visiblePoints(dataSet);
            // MPAndroidChart lifts values by 1.75 times the circle radius, halved when circles are
            // off, instead of the radius plus 2 dp.
            float lift = (dataSet.isDrawCirclesEnabled() ? dataSet.getCircleRadius() : 0f)
                    + Utils.convertDpToPixel(2f);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsRight(pts[i])) break;
                if (!mViewPortHandler.isInBoundsLeft(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) continue;
                Entry e = dataSet.getEntryForIndex(mXBounds.min + i / 2);
                if (e == null) break;
                // Always one decimal in the US locale; MPAndroidChart formats through the set's
                // value formatter.
                c.drawText(String.format(Locale.US, "%.1f", e.getY()), pts[i], pts[i + 1] - lift, mValuePaint);
            }
        }
    }

    /** Draws the crossing highlight lines through the entry of the data set. */
    public void drawHighlighted(Canvas c, ILineDataSet set, Entry e) {
        // Both lines are always drawn here; MPAndroidChart draws each only when the set's vertical
        // or horizontal highlight indicator is enabled.
        if (set == null || e == null) return;
        float[] p = {e.getX(), e.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
        if (!mViewPortHandler.isInBoundsX(p[0]) || !mViewPortHandler.isInBoundsY(p[1])) return;
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        path.moveTo(p[0], mViewPortHandler.contentTop());
        path.lineTo(p[0], mViewPortHandler.contentBottom());
        c.drawPath(path, mHighlightPaint);
        path.reset();
        path.moveTo(mViewPortHandler.contentLeft(), p[1]);
        path.lineTo(mViewPortHandler.contentRight(), p[1]);
        c.drawPath(path, mHighlightPaint);
    }
}
