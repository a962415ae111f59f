/*
 * Stand-in for Umeng push (PushAgent). The real SDK registers with Umeng's push servers through
 * native code; there is no push service here, so registration fails through the callback, as it
 * does on a phone that can't reach the servers. Messages reach the app's UmengMessageService
 * subclass when something starts it with the message body.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }

    public void onAppStart() {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
