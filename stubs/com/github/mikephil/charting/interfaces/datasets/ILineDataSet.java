// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): read access to a line data set's
// line, fill, circle and highlight style.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();
    float getCubicIntensity();
    float getLineWidth();
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
    Drawable getFillDrawable();
    float getCircleRadius();
    float getCircleHoleRadius();
    int getCircleColor(int index);
    int getCircleColorCount();
    boolean isDrawCirclesEnabled();
    int getCircleHoleColor();
    boolean isDrawCircleHoleEnabled();
    int getHighLightColor();
    float getHighlightLineWidth();
    DashPathEffect getDashPathEffectHighlight();
}
