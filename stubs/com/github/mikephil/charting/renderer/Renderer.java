// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): base of the chart renderers; holds
// the chart's ViewPortHandler (drawing area).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {

    protected ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
