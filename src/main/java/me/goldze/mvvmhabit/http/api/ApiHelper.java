/*
 * Builds the Retrofit service objects and the base request fields for the app's backends. Each
 * getter hands RxHttpUtils.createApi a key, a base URL from AppUrlConfig and the interface to
 * implement. Each params builder returns a fresh mutable HashMap of shared identity fields, which
 * a caller extends with its own fields before passing it to an interface method. encryptParams can
 * then turn such a map into one whose values, apart from key and token, are AES-encrypted.
 */
package me.goldze.mvvmhabit.http.api;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.RxHttpUtils;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;
import selnovio.com.mylibrary.urils.DeviceUtils;
import selnovio.com.mylibrary.urils.UserUtils;

public class ApiHelper {
    /**
     * 获取Soft
     *
     * @return
     */
    public static SoftApi getSoftApi() {
        return RxHttpUtils.createApi(AppUrlConfig.SOFT_KEY, AppUrlConfig.getSoftUrl(), SoftApi.class);
    }

    /**
     * 获取Android
     *
     * @return
     */
    public static AndroidWapApi getAndroidApi() {
        return RxHttpUtils.createApi(AppUrlConfig.ANDROID_KEY, AppUrlConfig.getAndroidWapUrl(), AndroidWapApi.class);
    }

    /**
     * 获取Android
     *
     * @return
     */
    public static AndroidSoftApi getAndroidSoftApi() {
        return RxHttpUtils.createApi(AppUrlConfig.ANDROID_KEY, AppUrlConfig.getAndroidSoftUrl(), AndroidSoftApi.class);
    }

    /**
     * 获取Common
     *
     * @return
     */
    public static CommonApi getCommonApi() {
        return RxHttpUtils.createApi(AppUrlConfig.COMMON_KEY, AppUrlConfig.getCommonUrl(), CommonApi.class);
    }

    public static SoftHostApi getSoftHostApi() {
        return RxHttpUtils.createApi("", AppUrlConfig.getSoftHostUrl(), SoftHostApi.class);
    }

    /**
     * Here the caller chooses the key field, while the other builders fix it; like getSoftParams
     * it also adds source=1. Market, device, version and member values are read again on every
     * call, and the map is not cached.
     */
    public static HashMap<String, String> getSoftHostParams(Context mContext, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("fr", "yiqi");
        params.put("market", DeviceUtils.getMarket(mContext));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("version", AppUtils.getAppVersionName());
        params.put("memberId", UserUtils.getMemberId(mContext));
        params.put("source", "1");
        return params;
    }

    /**
     * Same identity fields as getCommonParams, but keyed with ANDROID_KEY; it sends no source
     * field.
     */
    public static HashMap<String, String> getAndroidParams(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", AppUrlConfig.ANDROID_KEY);
        params.put("fr", "yiqi");
        params.put("market", DeviceUtils.getMarket(mContext));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("version", AppUtils.getAppVersionName());
        params.put("memberId", UserUtils.getMemberId(mContext));
        return params;
    }

    public static HashMap<String, String> getSoftParams(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", AppUrlConfig.SOFT_KEY);
        params.put("fr", "yiqi");
        params.put("market", DeviceUtils.getMarket(mContext));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("version", AppUtils.getAppVersionName());
        params.put("memberId", UserUtils.getMemberId(mContext));
        params.put("source", "1");
        return params;
    }

    public static HashMap<String, String> getCommonParams(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", AppUrlConfig.COMMON_KEY);
        params.put("fr", "yiqi");
        params.put("market", DeviceUtils.getMarket(mContext));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("version", AppUtils.getAppVersionName());
        params.put("memberId", UserUtils.getMemberId(mContext));
        return params;
    }

    /**
     * 加密，"key" 和 "token" 保持原值
     *
     * @param params
     * @return
     */
    public static HashMap<String, String> encryptParams(Map<String, String> params) {
        // Builds a new map and only reads the input, so the caller's map is left unchanged.
        HashMap<String, String> encryptMap = new HashMap<>();
        for (String key : params.keySet()) {
            String value = params.get(key);
            // key and token are copied unencrypted, and every other value is encrypted with the
            // master password. Example: {key:K, token:T, memberId:M} yields key K, token T, and
            // memberId replaced by its ciphertext.
            if ("key".equals(key) || "token".equals(key)) {
                encryptMap.put(key, value);
            } else {
                String encryptValue = AESEncryption.encrypt(value, UrlIntrface.GetMasterPassword());
                // A null result drops the field from the output instead of sending it unencrypted
                // or as null, which Retrofit would reject in a @FieldMap.
                if (encryptValue != null) {
                    encryptMap.put(key, encryptValue);
                }
            }
        }
        // Logs every outgoing field at error level, in HashMap iteration order, which is
        // unspecified.
        String msgStr = "加密后参数:";
        for (Map.Entry<String, String> item : encryptMap.entrySet()) {
            // token 不以明文写入日志
            String logValue = "token".equals(item.getKey()) ? "***" : item.getValue();
            msgStr += "\n" + item.getKey() + ":" + logValue;
        }
        Log.e("encryptParams", msgStr);
        return encryptMap;
    }
}
