/*
 * Wraps LocalBroadcastManager for a single action. The instance registers itself for its action,
 * uses a flag to ignore a second registration or unregistration, and forwards matching intents to
 * its callback. Owners pair registBdReceive with unRegisBdReceiver over their lifetime.
 */
package com.talvirio.overseas.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A receiver of one in-app (local) broadcast action that hands each broadcast to a callback.
 * registBdReceive registers it (once, however often it is called) and unRegisBdReceiver
 * unregisters it; sendLocalBroadcast sends an intent to every such receiver of its action.
 */
public class CommonBroadcastReceiver extends BroadcastReceiver {

    /** Receives the broadcasts. */
    public interface BdReceiveCallback {
        void handleBdCallback(Intent intent);
    }

    private final Context mContext;
    private final String mAction;
    private final BdReceiveCallback mCallback;
    private boolean mRegistered;

    public CommonBroadcastReceiver(Context context, String action, BdReceiveCallback callback) {
        // The application context outlives any activity, so holding it does not keep a screen
        // alive. It is used whenever it is present.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAction = action;
        mCallback = callback;
    }

    public void registBdReceive() {
        if (mRegistered) {
            return;
        }
        LocalBroadcastManager.getInstance(mContext).registerReceiver(this, new IntentFilter(mAction));
        mRegistered = true;
    }

    public void unRegisBdReceiver() {
        if (!mRegistered) {
            return;
        }
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(this);
        mRegistered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rechecks the action even though the filter already limits it, and drops broadcasts when
        // no callback was given.
        if (mCallback != null && intent != null && mAction.equals(intent.getAction())) {
            mCallback.handleBdCallback(intent);
        }
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        // Only receivers registered through LocalBroadcastManager in this process get the intent.
        // As in the constructor, the application context is used when available.
        LocalBroadcastManager.getInstance(context.getApplicationContext() != null
                ? context.getApplicationContext() : context).sendBroadcast(intent);
    }
}
