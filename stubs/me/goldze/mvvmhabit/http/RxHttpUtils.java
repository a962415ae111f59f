// Stand-in for the MVVMHabit library's RxHttpUtils: it keeps the Application and the OkHttpClient
// set through config(), and createApi builds (once per key and base URL) a Retrofit on that
// client with the RxJava2 call adapter and the scalars and Gson converters, and returns the
// service interface from it.
package me.goldze.mvvmhabit.http;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxHttpUtils {
    private static volatile RxHttpUtils instance;
    private static Application context;

    private final HttpConfig config = new HttpConfig();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static RxHttpUtils getInstance() {
        if (instance == null) {
            synchronized (RxHttpUtils.class) {
                if (instance == null) {
                    instance = new RxHttpUtils();
                }
            }
        }
        return instance;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxHttpUtils.getInstance().init(Application) has not been called");
        }
        return context;
    }

    /** The settings of the HTTP layer. */
    public HttpConfig config() {
        return config;
    }

    /**
     * The service interface cls, on the Retrofit kept under key for baseUrl (built on the
     * configured client the first time).
     */
    public static <K> K createApi(String key, String baseUrl, Class<K> cls) {
        return getInstance().retrofit(key, baseUrl).create(cls);
    }

    private synchronized Retrofit retrofit(String key, String baseUrl) {
        String cacheKey = key + "\n" + baseUrl;
        Retrofit retrofit = retrofits.get(cacheKey);
        if (retrofit == null) {
            OkHttpClient client = config.getOkClient();
            if (client == null) {
                client = new OkHttpClient();
                config.setOkClient(client);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(cacheKey, retrofit);
        }
        return retrofit;
    }

    public static class HttpConfig {
        private OkHttpClient okClient;

        /** The client that all services use; services built before this keep the old one. */
        public HttpConfig setOkClient(OkHttpClient okClient) {
            this.okClient = okClient;
            synchronized (getInstance()) {
                getInstance().retrofits.clear();
            }
            return this;
        }

        public OkHttpClient getOkClient() {
            return okClient;
        }
    }
}
