package com.talvirio.overseas.utils;

import android.os.SystemClock;

/**
 * Screen helpers shared by the prayer altars.
 */
public class ActivityUtils {

    /** Taps closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    /**
     * True when this tap follows the last accepted one within 500 ms (a double tap to ignore);
     * otherwise remembers this tap and returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
