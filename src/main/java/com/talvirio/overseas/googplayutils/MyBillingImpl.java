/*
 * Wraps a Play Billing client: initialize builds the client with this object as its purchase
 * listener and starts an asynchronous connection, and getBillingClient returns that same instance.
 * The field is null until initialize runs, so callers must call initialize first. A successful
 * connection is only logged, and disconnects and purchase updates do nothing here.
 */
package com.talvirio.overseas.googplayutils;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class MyBillingImpl implements PurchasesUpdatedListener {

    private BillingClient billingClient;

    public void initialize(Context activity) {
        //初始化
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this) //监听
                .build();
        //连接谷歌商店
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response code other than OK is ignored, so a failed setup is neither
                // reported nor retried.
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    Log.e("billingClient","onBillingSetupFinished");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }
}
