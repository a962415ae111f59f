// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): the legend (a colour square and the
// label of each data set) that the chart draws below its content while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Kept in pixels here; the library keeps form size in dp.
     */
    private float mFormSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f);

    public float getFormSize() { return mFormSize; }
    public void setFormSize(float size) { mFormSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(size); }
}
