// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): renderer base that works out which
// entries of a data set lie in the visible x range (XBounds), scaled by the x animation phase.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Entry indices to draw: from min to min + range inclusive. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, IDataSet<?> dataSet) {
            float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            // Starts at the first entry at or past low and ends at the last at or before high;
            // MPAndroidChart rounds outward, keeping one entry beyond each edge.
            int first = 0;
            while (first < count - 1 && entryX(dataSet, first) < low) first++;
            int last = count - 1;
            while (last > first && entryX(dataSet, last) > high) last--;
            min = count == 0 ? 0 : first;
            max = count == 0 ? -1 : last;
            range = count == 0 ? -1 : (int) ((max - min) * phaseX);
        }

        private float entryX(IDataSet<?> dataSet, int i) {
            Entry e = dataSet.getEntryForIndex(i);
            return e == null ? 0f : e.getX();
        }
    }
}
