/*
 * Adds two request helpers on top of the app's device utilities. Each helper turns a missing value
 * into "", so callers can send the value without a null check.
 */
package selnovio.com.mylibrary.urils;

import android.content.Context;

/**
 * The library module's name for the device helpers: the app's
 * {@link com.talvirio.overseas.utils.DeviceUtils} (device id, app meta-data, version, locale),
 * plus the two calls the JSON services send with each request.
 */
public class DeviceUtils extends com.talvirio.overseas.utils.DeviceUtils {

    /** Manifest meta-data key of the distribution channel. */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /** This device's id (IMEI where readable before Android 10, else ANDROID_ID); "" on failure. */
    public static String getDeviceId(Context context) {
        // A null id from the inherited lookup becomes "", and so does any Exception it throws, so
        // no Exception leaves this method.
        try {
            String id = getIMEIDeviceId(context);
            return id == null ? "" : id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The distribution channel from the manifest's UMENG_CHANNEL meta-data; "" when it has none. */
    public static String getMarket(Context context) {
        // Both a missing meta-data entry and a null answer give "".
        String market = getAppMetaData(context, CHANNEL_KEY);
        return market == null ? "" : market;
    }
}
