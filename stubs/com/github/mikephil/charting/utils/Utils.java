// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): unit and text helpers shared by
// the chart stand-in classes (dp to pixels through the system display metrics, text measuring).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {

    private Utils() {
    }

    /** Converts a size in dp to pixels with the system display density. */
    public static float convertDpToPixel(float dp) {
        float density = 1f;
        try {
            // Uses the system density without Utils.init; MPAndroidChart returns dp unchanged
            // until init runs.
            density = Resources.getSystem().getDisplayMetrics().density;
        } catch (RuntimeException ignored) {
            // no system resources: keep a density of 1
        }
        return dp * density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        String t = text == null || text.isEmpty() ? "0" : text;
        paint.getTextBounds(t, 0, t.length(), r);
        return r.height();
    }
}
