// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): a point with double coordinates,
// returned by Transformer when converting between pixels and chart values.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Allocates every time; MPAndroidChart takes points from an object pool.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    public static void recycleInstance(MPPointD instance) {
        // instances are not pooled
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }
}
