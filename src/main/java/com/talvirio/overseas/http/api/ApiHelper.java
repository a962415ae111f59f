/*
 * Chooses which base URL and key a SoftApi or AndroidApi proxy is built for, and leaves
 * construction to RxHttpUtils.createApi. getAndroidApi, getAndroidApi2, getTestApi and
 * getServiceApi all return AndroidApi, so the same endpoint methods reach whichever server the
 * chosen configuration names. encryptParams encrypts request values through AESEncryption, using
 * the password that UrlIntrface supplies.
 */
package com.talvirio.overseas.http.api;

import android.util.Log;

import com.talvirio.overseas.http.RxHttpUtils;
import com.talvirio.overseas.http.config.AppUrlConfig;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.GsonUtils;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/*****************************************************
 * Api 管理类 手动添加
 ****************************************************/
public class ApiHelper {

    //获取软件http配置的api
    public static SoftApi getSoftApi() {
        return RxHttpUtils.createApi(AppUrlConfig.SOFT_KEY,AppUrlConfig.SOFT_URL ,SoftApi.class);
    }


    //获取Android配置的api
    public static AndroidApi getAndroidApi() {
        return RxHttpUtils.createApi(AppUrlConfig.ANDROID_KEY,AppUrlConfig.ANDROID_URL ,AndroidApi.class);
    }


    //获取Android配置2的api
    public static AndroidApi getAndroidApi2() {
        return RxHttpUtils.createApi(AppUrlConfig.ANDROID_KEY2,AppUrlConfig.ANDROID_URL2 ,AndroidApi.class);
    }



    //获取Android配置的测试api
    public static AndroidApi getTestApi() {
        return RxHttpUtils.createApi(AppUrlConfig.TEST_KEY, AppUrlConfig.TEST_URL , AndroidApi.class);
    }
    //获取服务api
    public static AndroidApi getServiceApi() {
        return RxHttpUtils.createApi(AppUrlConfig.AndroidService_KEY, AppUrlConfig.AndroidService_URL , AndroidApi.class);
    }



    //加密
    public static HashMap<String, String> encryptParams(Map<String, String> params) {

        HashMap<String, String> paramsHashMap = new HashMap<>();
        for (String key : params.keySet()) {
            String value = params.get(key);
            // As in RequestManager.encryParams, key and token stay readable. Any other value whose
            // encryption returns null is dropped from the map.
            if ("key".equals(key) || "token".equals(key)) {
                paramsHashMap.put(key + "", value);
            } else {
                String dvalues = AESEncryption.encrypt(value,UrlIntrface.GetMasterPassword());
                if (null != dvalues) {
                    paramsHashMap.put(key + "", dvalues);
                }
            }
        }
        Log.e("encryptParams加密前参数:",""+GsonUtils.toJsonString(params.keySet()));
        String str = "加密后参数:";
        // Logs every encrypted key and value on its own line after the plain key names.
        for (Map.Entry entry : paramsHashMap.entrySet()) {
            str += "\n"+entry.getKey()+":"+entry.getValue();
        }
        Log.e("encryptParams",str);
        return paramsHashMap;
    }
}
