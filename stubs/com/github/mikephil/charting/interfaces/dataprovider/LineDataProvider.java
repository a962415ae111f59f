// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): what a line renderer reads from its
// chart: the data, the value-to-pixel transformers, the axes and the visible x range.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();
    Transformer getTransformer(YAxis.AxisDependency axis);
    YAxis getAxis(YAxis.AxisDependency axis);
    float getLowestVisibleX();
    float getHighestVisibleX();
}
