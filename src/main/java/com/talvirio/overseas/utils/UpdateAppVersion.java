/*
 * Shows an update prompt with release notes. Confirming opens the download address in whatever app
 * handles it. With no address it falls back to this package's store page, and it shows a toast
 * when nothing can open the address.
 */
package com.talvirio.overseas.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talvirio.overseas.R;

/**
 * Tells the user a newer version exists: a dialog with the server's release notes, whose update
 * button opens the download address the server gave (a store or web page).
 */
public class UpdateAppVersion {

    private final Context mContext;
    /**
     * The dialog from the latest update call; it is null until update runs.
     */
    private AlertDialog dialog;

    public UpdateAppVersion(Context context) {
        this.mContext = context;
    }

    /**
     * @param context     where the dialog shows
     * @param downLoadUrl address the update button opens
     * @param copywriting release notes shown as the message
     * @param iconRes     icon of the dialog
     */
    public void update(final Context context, final String downLoadUrl, String copywriting, int iconRes) {
        dialog = new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(R.string.update_version_title)
                .setMessage(copywriting)
                .setCancelable(true)
                .setPositiveButton(R.string.update_version_ok, (d, which) -> {
                    d.dismiss();
                    openDownload(context, downLoadUrl);
                })
                .setNegativeButton(R.string.update_version_later, (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }

    private void openDownload(Context context, String downLoadUrl) {
        if (downLoadUrl == null || downLoadUrl.trim().isEmpty()) {
            // A null or blank address becomes the market: details link for this app's package
            // name.
            downLoadUrl = "market://details?id=" + context.getPackageName();
        }
        // trim also drops any spaces around an address given by the server.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl.trim()));
        // NEW_TASK lets a non-activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.update_version_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
