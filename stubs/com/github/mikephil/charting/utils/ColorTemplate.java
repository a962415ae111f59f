// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): colour constants; COLOR_NONE marks
// "no colour" (for example a transparent circle hole).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** A fully transparent colour used as the "not set" marker. */
    public static final int COLOR_NONE = 0x00112233;
}
