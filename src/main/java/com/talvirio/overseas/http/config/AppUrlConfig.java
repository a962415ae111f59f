/*
 * Reads each service's base URL and key once from ServerSettings, when the class is first loaded.
 */
package com.talvirio.overseas.http.config;

import selnovio.com.mylibrary.nativeinterface.ServerSettings;

/**
 * Base URLs of the app's Retrofit services and their keys. Each key is sent as the "key" field of
 * that service's requests and names the Retrofit that RxHttpUtils caches for it. All values are
 * settings (see ServerSettings): overseas.api.&lt;service&gt;.url and overseas.api.&lt;service&gt;.key.
 */
public class AppUrlConfig {

    /**
     * static final values are fixed at class load, so a setting that changes later is not seen
     * until the process restarts.
     */
    public static final String ANDROID_URL = ServerSettings.get("api.android.url");
    public static final String ANDROID_KEY = ServerSettings.get("api.android.key");

    public static final String ANDROID_URL2 = ServerSettings.get("api.android2.url");
    public static final String ANDROID_KEY2 = ServerSettings.get("api.android2.key");

    public static final String AndroidService_URL = ServerSettings.get("api.androidService.url");
    public static final String AndroidService_KEY = ServerSettings.get("api.androidService.key");

    public static final String TEST_URL = ServerSettings.get("api.test.url");
    public static final String TEST_KEY = ServerSettings.get("api.test.key");

    public static final String SOFT_URL = ServerSettings.get("api.soft.url");
    public static final String SOFT_KEY = ServerSettings.get("api.soft.key");
}
