/*
 * Shows toasts through one shared Toast built with the application context. The first call creates
 * it with its duration, and later calls of either method only replace its text, so the first
 * call's duration stays in force.
 */
package com.talvirio.overseas.utils;

import android.widget.Toast;

import com.talvirio.overseas.SelnoVioApplication;

/**
 * Toast统一管理类
 *
 */
public class ToastUtil {
    private static Toast toast;

    /**
     * 短时间显示Toast
     *
     * @param msg
     */
    public static void showShortToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(SelnoVioApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param msg
     */
    public static void showLongToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(SelnoVioApplication.getInstance(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

}
