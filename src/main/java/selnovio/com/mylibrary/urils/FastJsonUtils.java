/*
 * Serializes objects to JSON through one shared Gson instance, which may be used from several
 * threads. No builder options are set, so Gson's defaults apply.
 */
package selnovio.com.mylibrary.urils;

import com.google.gson.Gson;

/**
 * Object to JSON text, for handing values to the web pages (done with Gson: field names as
 * declared, null fields left out).
 */
public class FastJsonUtils {

    private static final Gson GSON = new Gson();

    /** JSON text of an object; null gives "null". */
    public static String convertObjectToJSON(Object object) {
        return GSON.toJson(object);
    }
}
