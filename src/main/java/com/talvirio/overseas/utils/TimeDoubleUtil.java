/*
 * Throttles clicks: isDouble returns true only when at least 500 ms have passed since its previous
 * call, and every call, accepted or not, restarts that interval.
 */
package com.talvirio.overseas.utils;

/**
 * 防止双击的工具
 *
 */
public class TimeDoubleUtil {
    private static long lastClickTime;
    private static long MIN_CLICK_DELAY_TIME = 500;
    public static boolean isDouble(){
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
