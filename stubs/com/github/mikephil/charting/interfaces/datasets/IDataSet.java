// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): read access to a data set's entries,
// range and style, as the renderers and the chart use it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** Index of the entry whose x is closest to the given x, or -1 when the set is empty. */
    int getEntryIndexClosestToX(float xValue);
    void calcMinMax();
    String getLabel();
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    int getColor(int index);
    boolean isVisible();
    void setVisible(boolean visible);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    int getValueTextColor();
    void setValueTextColor(int color);
    float getValueTextSize();
    void setValueTextSize(float size);
}
