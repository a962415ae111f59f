/*
 * Adds a showShort alias that forwards to the inherited showShortToast.
 */
package com.talvirio.overseas.utils;

/**
 * The name the request observers use for {@link ToastUtil}: one shared toast whose text a new
 * message replaces.
 */
public class ToastUtils extends ToastUtil {

    public static void showShort(String msg) {
        showShortToast(msg);
    }
}
