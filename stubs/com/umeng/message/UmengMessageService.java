/*
 * Stand-in for Umeng push's message service (see com.umeng.message.PushAgent): a service that hands
 * each intent it is started with (the message in the "body" extra) to onMessage.
 */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
