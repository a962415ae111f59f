/*
 * Stand-in for Umeng's common SDK (UMConfigure). The served Umeng AARs can't run on the JVM: their
 * classes fail bytecode verification and push needs native code. Umeng is an analytics and push
 * service that is not rebuilt here: this plain stand-in keeps the settings and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean encryptEnabled;
    private static String appKey;

    /**
     * Only the app key is kept; the real SDK also uses channel and push secret.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }
}
