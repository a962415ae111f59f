/*
 * Lazily creates one singleton that holds one OkHttpClient and a cache of Retrofit instances. init
 * stores the Application, builds the client and empties the cache. createApi then looks up or
 * builds the Retrofit for a key and base URL, and makes the service from it. If createApi runs
 * before init, client() builds the client lazily, so requests still work but getContext returns
 * null.
 */
package com.talvirio.overseas.http;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.ResponseDecryptInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's own Retrofit stack (separate from the MVVM part's). One OkHttp client, whose
 * ResponseDecryptInterceptor unwraps (and for the encrypted services decrypts) each answer, serves
 * one Retrofit per service key and base URL; createApi builds a service interface on it with
 * RxJava2 call adapters, and scalar (String) and Gson converters.
 */
public class RxHttpUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RxHttpUtils instance;

    private Application context;
    private volatile OkHttpClient client;
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    private RxHttpUtils() {
    }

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

    /** Called once from the Application; builds the shared client. */
    public RxHttpUtils init(Application app) {
        this.context = app;
        this.client = buildClient();
        // The cache is cleared so that each Retrofit is rebuilt on the new client and none keeps
        // using the old one.
        retrofits.clear();
        return this;
    }

    public Application getContext() {
        return context;
    }

    /** The service interface cls on baseUrl, from the Retrofit cached under key (and that URL). */
    public static <K> K createApi(String key, String baseUrl, Class<K> cls) {
        return getInstance().retrofit(key, baseUrl).create(cls);
    }

    private Retrofit retrofit(String key, String baseUrl) {
        // The cache key is the service key joined with the URL, so the same key with two base URLs
        // yields two Retrofits on the shared client.
        String name = key + "|" + baseUrl;
        Retrofit retrofit = retrofits.get(name);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(name, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient client() {
        // The same double-checked pattern as getInstance, relying on the volatile client field.
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = buildClient();
                }
            }
        }
        return client;
    }

    private static OkHttpClient buildClient() {
        // Connect, read and write each time out after 10 seconds; every call through every cached
        // Retrofit passes the one ResponseDecryptInterceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ResponseDecryptInterceptor())
                .build();
    }
}
