/*
 * Collects the caller's views for EasyTransition.startActivity. measure turns them into rows of id
 * and on-screen rectangle, taken at the moment it is called. The next screen uses the id to find
 * its own matching view.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of the calling screen that a shared-element transition (EasyTransition) starts from,
 * and their places on screen at the moment the next screen is started.
 */
public class EasyTransitionOptions {

    private final Activity activity;
    private final List<View> views = new ArrayList<>();

    private EasyTransitionOptions(Activity activity, View... views) {
        this.activity = activity;
        for (View v : views) {
            // Null views and views without an id are dropped, because a view can only be matched
            // on the next screen by its id.
            if (v != null && v.getId() != View.NO_ID) {
                this.views.add(v);
            }
        }
    }

    public static EasyTransitionOptions makeTransitionOptions(Activity activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    public Activity getActivity() {
        return activity;
    }

    /** Ids, then left, top, width and height on screen, one row per view. */
    int[][] measure() {
        int[][] rows = new int[views.size()][];
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            int[] at = new int[2];
            // The position is read when measure runs, not when the options are built, so it
            // reflects the layout at the time startActivity is called.
            v.getLocationOnScreen(at);
            rows[i] = new int[]{v.getId(), at[0], at[1], v.getWidth(), v.getHeight()};
        }
        return rows;
    }
}
