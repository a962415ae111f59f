/*
 * Checks connectivity through ConnectivityManager and, when there is none, tells the user. On a
 * live activity this is an alert dialog offering the system network settings; otherwise it is a
 * toast. The one-argument showOpenNetwork passes a null cancel listener to the two-argument form.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import com.talvirio.overseas.R;

/**
 * Network state check, and the prompt shown when a request needs the network and there is none.
 */
public class CheckNet {

    /** True when the device has a connected network. A null context counts as not connected. */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // A missing service is treated as no network rather than as an error.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active. A network that exists but is
        // still connecting also counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * Tells the user that there is no network. On a running activity this is a dialog whose
     * positive button opens the system's network settings; elsewhere a toast.
     */
    public static void showOpenNetwork(Context context) {
        showOpenNetwork(context, null);
    }

    /**
     * As {@link #showOpenNetwork(Context)}; the dialog's cancel button also runs onCancel (for
     * example to leave a screen that cannot work offline), and then the dialog can only be left
     * through its buttons.
     */
    public static void showOpenNetwork(final Context context, DialogInterface.OnClickListener onCancel) {
        if (context == null) {
            return;
        }
        // A dialog needs a running activity window. Any other context, or an activity that is
        // finishing, gets the toast instead.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.check_net_title)
                    .setMessage(R.string.check_net_message)
                    .setPositiveButton(R.string.check_net_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            // Started from the activity itself, because this branch runs only for
                            // an Activity context.
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.check_net_cancel, onCancel)
                    .setCancelable(onCancel == null)
                    .show();
        } else {
            Toast.makeText(context, R.string.check_net_message, Toast.LENGTH_SHORT).show();
        }
    }
}
