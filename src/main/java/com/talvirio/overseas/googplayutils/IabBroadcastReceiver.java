/*
 * Turns the store's purchases-updated broadcast into a call of receivedBroadcast on the listener;
 * the receiver reacts only while the caller has it registered for ACTION.
 */
package com.talvirio.overseas.googplayutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the Play Store's "purchases updated" broadcast (sent when a purchase is made
 * outside the app, e.g. a promo code redeemed in the store); tells its listener to query the
 * purchases again.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

	/** The action the Play Store broadcasts. */
	public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

	public interface IabBroadcastListener {
		void receivedBroadcast();
	}

	private final IabBroadcastListener mListener;

	public IabBroadcastReceiver(IabBroadcastListener listener) {
		mListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with another action, a null intent, or a receiver built with a null listener
		// are ignored.
		if (mListener != null && intent != null && ACTION.equals(intent.getAction())) {
			mListener.receivedBroadcast();
		}
	}
}
