/*
 * Makes an activity draw under a transparent status bar, and provides a margin setter for pushing
 * views below the bar.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for the full-screen (MVVM) screens: a transparent status bar over the
 * content, and a top margin that moves a title bar out from under it.
 */
public class MyBarUtils {

    /** Lets the content reach under a transparent status bar. */
    public static void translate(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because, while it is set, the window does not draw the
        // colour passed to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces all system UI flags with these two, so a light-status-bar flag set earlier is
        // dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Sets the view's top margin in pixels (no change when its parent gives it no margins). */
    public static void setMargiTop(View view, int top) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = top;
            // Setting the params again requests a new layout, so the new margin takes effect.
            view.setLayoutParams(params);
        }
    }
}
