/*
 * Converts between dp, sp and pixels using the display metrics of the given context, and reads the
 * screen size. The conversions round half up.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp/sp to pixel conversion and screen size.
 */
public class UnitConverterUtils {

    /** dp to px, rounded to the nearest pixel: 10 dp at density 2.75 gives 28. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values. For negative values the cast
        // truncates toward zero, so -10 dp at density 2.0 gives -19.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px to dp, rounded: 28 px at density 2.0 gives 14. */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** sp to px with the font scale, rounded: 16 sp at scaled density 3.0 gives 48. */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sizes converted here follow that
        // setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getDeviceWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel width in the current orientation, so width and height swap on rotation.
        return dm.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Gives a view the height of a 4:1 banner for the given width: 1080 px wide gives 270 px high.
     * A view without layout parameters (inflated with no parent) gets new ones, full width.
     */
    public static void setViewHeignt4ratio1(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 4);
        } else {
            // Integer division drops the remainder: a width of 1082 gives a height of 270.
            lp.height = width / 4;
        }
        view.setLayoutParams(lp);
    }
}
