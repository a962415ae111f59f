/*
 * Passes the Application to the blankj utility library once, before any of its helpers run.
 */
package com.talvirio.overseas.utils;

import android.app.Application;

/**
 * App-wide set-up of the utility library (com.blankj utilcode), whose own start-up provider does
 * not run here: AppUtils and its other helpers need the Application first.
 */
public final class Utils {

    private Utils() {
    }

    public static void init(Application application) {
        com.blankj.utilcode.util.Utils.init(application);
    }
}
