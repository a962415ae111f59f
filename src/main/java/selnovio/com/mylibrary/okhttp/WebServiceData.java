/*
 * Sends asynchronous GETs through one static OkHttp client, so all calls share its dispatcher and
 * connection pool. getData returns at once, and the callback later receives the response or the
 * failure.
 */
package selnovio.com.mylibrary.okhttp;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain HTTP GET of a full URL through one shared OkHttp client. The reply comes back on
 * OkHttp's own thread through the caller's Callback.
 */
public class WebServiceData {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void getData(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
