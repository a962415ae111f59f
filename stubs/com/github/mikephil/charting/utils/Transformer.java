// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): maps chart values (x, y) to pixels
// inside the ViewPortHandler's content area and back (for touch points).
package com.github.mikephil.charting.utils;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window that fills the content area: x from xChartMin over deltaX, y likewise. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        // A zero or NaN range becomes 1 here; MPAndroidChart instead sets the scale to zero when
        // it comes out infinite.
        mXRange = deltaX == 0 || Float.isNaN(deltaX) ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0 || Float.isNaN(deltaY) ? 1f : deltaY;
    }

    public float xValueToPixel(float x) {
        // Maps only the value window; MPAndroidChart also applies the viewport's zoom and pan
        // matrix, which this stub does not model.
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float yValueToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    /** Converts pairs of (x, y) values in place to pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xValueToPixel(pts[i]);
            pts[i + 1] = yValueToPixel(pts[i + 1]);
        }
    }

    /** Converts pairs of pixel positions in place to (x, y) values. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float w = mViewPortHandler.contentWidth();
            float h = mViewPortHandler.contentHeight();
            pixels[i] = mXMin + (w == 0 ? 0 : (pixels[i] - mViewPortHandler.contentLeft()) / w * mXRange);
            pixels[i + 1] = mYMin + (h == 0 ? 0 : (mViewPortHandler.contentBottom() - pixels[i + 1]) / h * mYRange);
        }
    }

    /** The chart values under the given touch point. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] p = {x, y};
        pixelsToValue(p);
        return MPPointD.getInstance(p[0], p[1]);
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(xValueToPixel(x), yValueToPixel(y));
    }
}
