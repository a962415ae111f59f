/*
 * Keeps one shared progress dialog on screen while callers have unfinished work, counting show
 * calls against dismiss calls so that only the last matching dismiss closes it. Each show also
 * arms a single six-second timeout on a handler, which force-closes the dialog and resets the
 * count even if dismiss is never called. Two helpers build independent dialogs: an alert with one
 * closing button and a custom tip layout.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.overseas.R;

public class WaitingDialog {

	static ProgressDialog waitingDialog;

	/**
	 * Shows minus dismisses; for example show, show, dismiss leaves 1 and the dialog stays up.
	 */
	private static int nubmer = 0;
	/**
	 * Set while a timeout message is queued so repeated shows do not queue more; cleared when the
	 * handler runs.
	 */
	private static boolean isTimerTask = false;

	public static void show(Context mContext) {


		nubmer++;

		if (!isTimerTask)
			setTimer();

		// Only the first caller creates the dialog; later calls reuse it, and their context and
		// cancel settings are ignored.
		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(mContext);
			waitingDialog.setMessage(mContext.getResources().getString(
					R.string.loading));
			waitingDialog.show();
		}
	}
	/**
	 * 显示点击外部或按返回键都不会消失的进度框
	 */
	public static void showWithOutCanceledOnTouchOutside(Context mContext) {
		nubmer++;
		if (!isTimerTask)
			setTimer();

		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(mContext);
			waitingDialog.setMessage(mContext.getResources().getString(
					R.string.loading));
			waitingDialog.setCanceledOnTouchOutside(false);
			waitingDialog.setCancelable(false);
			waitingDialog.show();
		}
	}

	public static void dismiss() {
		nubmer--;

		// Uses <= 0 so the dialog still closes if dismiss was called more often than show.
		if (waitingDialog != null && nubmer <= 0) {
			if (waitingDialog.isShowing())
				waitingDialog.dismiss();
			waitingDialog = null;
		}

	}

	/**
	 * Timeout path: on message 1 it drops any outstanding count and closes a still-visible dialog.
	 */
	static Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				isTimerTask = false;
				if (waitingDialog != null && waitingDialog.isShowing()) {
					nubmer = 0;
					// Dismisses only while the window is still attached; otherwise the reference
					// is kept.
					if (waitingDialog.getWindow() != null
							&& waitingDialog.getWindow().getWindowManager() != null) {
						waitingDialog.dismiss();
						waitingDialog = null;
					}
				}
			}
		}
	};

	public static void setTimer() {
		isTimerTask = true;
		myHandler.sendEmptyMessageDelayed(1, 6000);
	}

	/**
	 * Plain prompt whose single button, labelled with the cancel string, only closes it.
	 */
	public static void showErrorDialog(Context mContext, String content) {
		new AlertDialog.Builder(mContext)
				.setMessage(content)
				.setTitle(mContext.getString(R.string.prompt))
				.setPositiveButton(R.string.Cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}
	
	
	public static void showTipDialog(Activity mContext, String message){
		
		final Dialog dialog = new Dialog(mContext, R.style.car_order_dialog);
		View Preview = mContext.getLayoutInflater().inflate(R.layout.tip_dialog, null);
		((TextView)Preview.findViewById(R.id.tiptext)).setText(message);
		dialog.setContentView(Preview);
		dialog.show();
		
		Preview.findViewById(R.id.fortu_car_tip_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
