// Stand-in for the MVVMHabit library's (RxHttpUtils) OkHttpConfig: its Builder makes the
// OkHttpClient that the Retrofit services use, with the headers from the BuildHeadersListener on
// every request, the response unwrapping and decrypting of the app's ResponseDecryptInterceptor,
// a cookie jar, a disk cache whose GET answers are kept for the given number of seconds, the
// given timeouts (in seconds) and, in debug, a log line per call.
package me.goldze.mvvmhabit.http.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.HeaderInterceptor;
import me.goldze.mvvmhabit.http.interceptor.ResponseDecryptInterceptor;
import me.goldze.mvvmhabit.http.interfaces.BuildHeadersListener;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpConfig {
    private static final String TAG = "OkHttpConfig";
    private static final long CACHE_SIZE = 100L * 1024 * 1024;

    public static class Builder {
        private final Context context;
        private BuildHeadersListener headersListener;
        private boolean cache;
        private int netCacheTime;
        private CookieJar cookieJar;
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        /** Supplies the headers added to every request. */
        public Builder setHeaders(BuildHeadersListener listener) {
            this.headersListener = listener;
            return this;
        }

        /** Whether answers are kept in a disk cache. */
        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /** How many seconds a cached GET answer is used again without asking the server. */
        public Builder setHasNetCacheTime(int seconds) {
            this.netCacheTime = seconds;
            return this;
        }

        /** The cookie store, e.g. an SPCookieStore. */
        public Builder setCookieType(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setReadTimeout(long seconds) {
            this.readTimeout = seconds;
            return this;
        }

        public Builder setWriteTimeout(long seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (headersListener != null) {
                final BuildHeadersListener listener = headersListener;
                builder.addInterceptor(new HeaderInterceptor() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        return listener.buildHeaders();
                    }
                });
            }
            builder.addInterceptor(new ResponseDecryptInterceptor());
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            if (cache) {
                builder.cache(new Cache(new File(context.getCacheDir(), "RxHttpCache"), CACHE_SIZE));
                if (netCacheTime > 0) {
                    final int maxAge = netCacheTime;
                    builder.addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            if (!"GET".equals(chain.request().method())) {
                                return response;
                            }
                            return response.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, max-age=" + maxAge)
                                    .build();
                        }
                    });
                }
            }
            if (debug) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        long start = System.nanoTime();
                        Log.d(TAG, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
            builder.readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);
            return builder.build();
        }
    }
}
