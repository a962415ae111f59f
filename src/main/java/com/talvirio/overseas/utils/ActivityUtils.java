/*
 * Throttles taps across the whole app with one shared timestamp that every caller of isFastClick
 * updates and reads.
 */
package com.talvirio.overseas.utils;

import android.os.SystemClock;

/**
 * Screen helpers shared by the prayer altars.
 */
public class ActivityUtils {

    /** Taps closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    /**
     * Starting at minus the interval lets the very first tap pass: at uptime 0, 0 - (-500) = 500
     * is not below 500.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    /**
     * True when this tap may act: it comes at least 500 ms after the last accepted one (then it is
     * remembered); false for a tap that follows too soon (a double tap to ignore). Every caller
     * reads it so: GongFengFragment acts only when it returns true ("Each branch acts only when
     * ActivityUtils.isFastClick() returns true"), GonFengDaoFragment returns when it is false.
     */
    public static synchronized boolean isFastClick() {
        // uptimeMillis counts from boot and does not move when the wall clock is changed.
        long now = SystemClock.uptimeMillis();
        // Rejected taps leave the timestamp unchanged. With taps at 1000, 1300 and 1600 ms, the
        // first and third act (600 ms apart) and the second is dropped.
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
