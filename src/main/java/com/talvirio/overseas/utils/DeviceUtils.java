/*
 * Collects device identity and app details, and loads bundled fonts. getDeviceInfo builds a
 * DeviceInfo from Build fields and an id cached in SharedPreferences under "imei". When there is
 * no cached id, it asks getIMEI and may fall back to Installation.id. getDeviceInfo also sets the
 * shared mPermissionsChecker that getIMEI reads, so getDeviceInfo must run before getIMEI.
 * getIMEIDeviceId is a separate path that uses ANDROID_ID on Android 10 and later, and the
 * telephony id below that.
 */
package com.talvirio.overseas.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.common.Installation;
import com.talvirio.overseas.common.SharedPreferencesUtil;

import java.util.Locale;

public class DeviceUtils {



    /**
     * The permission set that getDeviceInfo and getIMEI pass to
     * PermissionsChecker.lacksPermissions.
     */
    static final String[] PERMISSIONS = new String[]{

            Manifest.permission.READ_PHONE_STATE,

    };

    /**
     * Replaced on each getDeviceInfo call and read by getIMEI, so it holds the checker built from
     * the most recent getDeviceInfo context.
     */
    private static PermissionsChecker mPermissionsChecker;




    /**
     * Uses the application instance as the context. Any exception from the lookup is printed and
     * turned into "".
     */
    public static String getDeviceId() {
        String deviceId = "";
        try {
            deviceId = getIMEIDeviceId(SelnoVioApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * On Q and later, returns Settings.Secure.ANDROID_ID without touching telephony. On M through
     * P it returns "" when READ_PHONE_STATE is not granted.
     */
    public static String getIMEIDeviceId(Context context) {
        String deviceId;
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {

                return "";
            }
            // A non-null getDeviceId picks the telephony path: getImei on O and later, getDeviceId
            // before that. A null result falls back to ANDROID_ID instead.
            if (mTelephony.getDeviceId() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = mTelephony.getImei();
                } else {
                    deviceId = mTelephony.getDeviceId();
                }
            } else {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId;
    }



    /**
     * 获取设备信息，IMEI 会缓存到 SharedPreferences
     *
     * @param context
     * @return
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        int sdk = Build.VERSION.SDK_INT;
        String systemVersion = Build.VERSION.RELEASE;
        mPermissionsChecker = new PermissionsChecker(context);

        DeviceInfo info = new DeviceInfo();
        // A non-empty cached value is returned as is, so the lookups below run only while the
        // stored id is missing or empty.
        String imei = SharedPreferencesUtil.getString(context,"imei");
        if (imei == null || imei.equals("")) {
            imei = getIMEI(context);
            // An id that is null, blank or starts with "0000" is treated as unusable.
            if (imei == null || imei.trim().equals("") || imei.startsWith("0000")) {
                // The installation id is tried only if the authority-dialog flag is set or
                // READ_PHONE_STATE is already granted. Otherwise imei keeps the getIMEI result,
                // which is then stored.
                if (SharedPreferencesUtil.getBoolean(context, "isShowAuthorityDialog", false) || !mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    String installationId = Installation.id(context);
                    if (installationId != null && !installationId.trim().equals("") && !installationId.startsWith("0000")) {
                        imei = installationId;
                    } else {
                        imei = "";
                    }
                }
            }
            // An empty result is stored too, but the empty check above makes the next call look it
            // up again.
            SharedPreferencesUtil.putString(context, "imei", imei);
        }
        info.setImei(imei);
        info.setBrand(brand);
        info.setModel(model);
        info.setSdk(sdk);
        info.setSystemVersion(systemVersion);
        return info;
    }

    /**
     * 获取IMEI码  <uses-permission android:name="android.permission.READ_PHONE_STATE" /> 需要这个权限
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {

            // mPermissionsChecker is set by getDeviceInfo, and any exception here is caught below,
            // leaving "".
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                return imei;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager.getDeviceId();
            }
            // Normalises a null or blank telephony id to "" so callers only need the empty check.
            if (imei == null || imei.trim().equals("")) {
                imei = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }


    /**
     * 获取版本名称
     *
     * @param mContext
     * @return
     */
    public static String getVersion(Context mContext) {
        // Returns "" if the package lookup fails.
        String verName = "";
        try {
            PackageInfo packInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            verName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verName;
    }



    /**
     * 获取应用程序元数据
     *
     * @param ctx     上下文对象
     * @param dataKey 元数据的键
     * @return 元数据的值
     */
    public static String getAppMetaData(Context ctx, String dataKey) {
        // Returns null for a null context, an empty key, a key that is absent, or a package that
        // cannot be found. Bundle.getString also gives null when the stored value is not a String.
        String dataValue = null;
        if (ctx == null || TextUtils.isEmpty(dataKey)) {
            return dataValue;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo && null != applicationInfo.metaData) {
                    dataValue = applicationInfo.metaData.getString(dataKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return dataValue;
    }

    public static boolean isAndroidLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Builds "language-country" from the first configured locale, using the locale list on N and
     * later and the single locale field before that. For example, English in the US gives "en-US",
     * and a locale with no country gives "en-".
     */
    public static String getLocales(Context mContext){
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        } else{
            locale =  mContext.getResources().getConfiguration().locale;
        }
        String language=locale.getLanguage()+"-"+locale.getCountry();
        return language;
    }

    public static Typeface getTypeFaceByYanTi(Context mContext) {
        AssetManager mgr=mContext.getAssets();
        // The locale string is computed and discarded; the font file is the same whatever the
        // locale.
        getLocales(mContext);
        return Typeface.createFromAsset(mgr, "fonts/yanti2.ttf");
    }

    public static Typeface getTypeFaceLisHu(Context mContext) {
        AssetManager mgr=mContext.getAssets();
        getLocales(mContext);
        return Typeface.createFromAsset(mgr, "fonts/lishu2.ttf");
    }

    public static Typeface getTypeFaceDDIN(Context mContext) {
        if(mContext==null){
            // A null context is replaced with the application instance so the asset manager is
            // still available.
            mContext= SelnoVioApplication.getInstance();
        }
        AssetManager mgr=mContext.getAssets();
        getLocales(mContext);
        return Typeface.createFromAsset(mgr, "fonts/D-DIN-Bold.ttf");
    }
}
