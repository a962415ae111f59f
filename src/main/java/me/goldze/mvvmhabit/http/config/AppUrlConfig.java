package me.goldze.mvvmhabit.http.config;

import selnovio.com.mylibrary.nativeinterface.ServerSettings;

/**
 * Base URLs and keys of the MVVM part's Retrofit services. A key is sent as the "key" field of its
 * service's requests and names the Retrofit that RxHttpUtils caches for it. All values are
 * settings (see ServerSettings): overseas.habit.&lt;service&gt;.url and overseas.habit.&lt;service&gt;.key.
 */
public class AppUrlConfig {

    public static final String ANDROID_KEY = ServerSettings.get("habit.android.key");
    public static final String COMMON_KEY = ServerSettings.get("habit.common.key");
    public static final String SOFT_KEY = ServerSettings.get("habit.soft.key");
    public static final String content_service_key = ServerSettings.get("habit.contentService.key");

    /** Second Android WAP service; its answers are encrypted like the first one's. */
    public static final String ANDROID_WAP_URL_2 = ServerSettings.get("habit.androidWap2.url");

    public static String getSoftUrl() {
        return ServerSettings.get("habit.soft.url");
    }

    public static String getAndroidWapUrl() {
        return ServerSettings.get("habit.androidWap.url");
    }

    public static String getAndroidSoftUrl() {
        return ServerSettings.get("habit.androidSoft.url");
    }

    public static String getCommonUrl() {
        return ServerSettings.get("habit.common.url");
    }

    /** Host of the content service; SoftHostApi's paths start with "ContentService.asmx/". */
    public static String getSoftHostUrl() {
        return ServerSettings.get("habit.softHost.url");
    }
}
