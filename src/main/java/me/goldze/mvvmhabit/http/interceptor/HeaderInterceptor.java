/*
 * Adds caller-supplied headers to each outgoing OkHttp request. A subclass returns a name-to-value
 * map from buildHeaders(), which is read once per request and merged into the request's existing
 * headers.
 */
package me.goldze.mvvmhabit.http.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> headerMap = buildHeaders();
        // A null or empty map sends the original request untouched.
        if (headerMap == null || headerMap.isEmpty()) {
            return chain.proceed(request);
        }
        Request newRequest = request.newBuilder()
                .headers(buildHeaders(request, headerMap))
                .build();
        return chain.proceed(newRequest);
    }

    private Headers buildHeaders(Request request, Map<String, String> headerMap) {
        Headers headers = request.headers();
        if (headers != null) {
            Headers.Builder builder = headers.newBuilder();
            for (String key : headerMap.keySet()) {
                // add appends rather than replaces, so a name already on the request keeps its old
                // value and gains a second one; an existing Accept header plus an Accept entry in
                // the map yields two Accept lines.
                builder.add(key, headerMap.get(key));
            }
            headers = builder.build();
        }
        return headers;
    }

    /**
     * 重写这个方法添加请求头
     *
     * @return 返回请求头
     */
    public abstract Map<String, String> buildHeaders();
}
