/*
 * Replaces the circle pass of LineChartRenderer and leaves line and fill drawing to the
 * superclass. For each visible data set with circles turned on, it takes only the last entry. It
 * maps that entry to pixels through the set's axis transformer, applying the vertical animation
 * phase, and draws the circle and optional hole there if the point lies inside the viewport.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Line renderer for the small trend cards (CurverChartView): the line and its fill are drawn as
 * usual, but only the last point of each data set, the latest value, gets a circle (with its hole
 * when the set asks for one).
 */
public class MLineRadarRenderer extends LineChartRenderer {

    /**
     * A reused x/y pair, so the draw pass allocates nothing; pointValuesToPixel overwrites it in
     * place.
     */
    private final float[] mCirclesBuffer = new float[2];

    public MLineRadarRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);
            // Empty sets are skipped here, since the last index would otherwise be -1.
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            int last = dataSet.getEntryCount() - 1;
            Entry e = dataSet.getEntryForIndex(last);
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mCirclesBuffer[0] = e.getX();
            // Scaling y by the animation phase makes the dot rise with the line during a vertical
            // animation. At phase 0.5, a value of 80 is plotted as 40.
            mCirclesBuffer[1] = e.getY() * phaseY;
            trans.pointValuesToPixel(mCirclesBuffer);
            // Points outside the viewport, e.g. after zooming or panning away from the newest
            // value, are skipped.
            if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0])
                    || !mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0])
                    || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1])) {
                continue;
            }
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            // Colour for the last entry's index, so per-entry colour lists still apply.
            mRenderPaint.setColor(dataSet.getCircleColor(last));
            c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], radius, mRenderPaint);
            // The hole is drawn only when it fits strictly inside the outer circle. A hole radius
            // of 0, or one at least as large as the circle, leaves a solid dot.
            if (dataSet.isDrawCircleHoleEnabled() && holeRadius > 0f && holeRadius < radius) {
                mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], holeRadius, mCirclePaintInner);
            }
        }
    }
}
