/*
 * Static helpers that read the current display metrics through a Context's resources. getRate
 * divides the pixel width by DESIGN_WIDTH, so callers can scale offsets laid out for the 480-px
 * design.
 */
package com.talvirio.overseas.common;

import android.content.Context;

/**
 * Screen size in pixels, density, and the scale from the 480-px-wide design the layouts' fixed
 * offsets were drawn for.
 */
public class Device {

    /** Width of the design that fixed pixel offsets refer to. */
    public static final float DESIGN_WIDTH = 480f;

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Screen width over the 480-px design width: a 720-px-wide screen gives 1.5. */
    public static float getRate(Context context) {
        // Float division: a 1080-px-wide screen gives 2.25. widthPixels follows the current
        // orientation, so the rate changes when the screen rotates.
        return getWidth(context) / DESIGN_WIDTH;
    }
}
