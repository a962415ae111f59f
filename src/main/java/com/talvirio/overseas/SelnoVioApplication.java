/*
 * Sets up process-wide services when the app starts: the image loader, OkHttpUtils with a client
 * that checks servers against the platform's default trust store, the mvvmhabit and app-level HTTP
 * helpers, the crash screen, analytics and push registration. onCreate runs these steps in a fixed
 * order, and instance is assigned partway through that order. Static fields hold the Application
 * and some activity references for other classes to read. A non-empty push token is saved to the
 * "push_token" shared preferences under the key "token".
 */
package com.talvirio.overseas;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.talvirio.overseas.common.ImageCache;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoHomeActivity;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoResultActivity;
import com.talvirio.overseas.service.MyPushIntentService;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.http.RxHttpUtils;
import me.goldze.mvvmhabit.http.config.OkHttpConfig;
import me.goldze.mvvmhabit.http.cookie.store.SPCookieStore;
import me.goldze.mvvmhabit.http.interfaces.BuildHeadersListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.OkHttpClient;

public class SelnoVioApplication extends Application {
    /**
     * Assigned in onCreate; getInstance and getApplication both return it.
     */
    private static SelnoVioApplication instance;
    public static String TAG = "SelnoVio";
    /**
     * Static activity references shared across the app; this class only declares them and never
     * assigns them.
     */
    public static MainCardActivity mainCardActivity;
    public static LiuYaoHomeActivity liuYaoHomeActivity;
    public static LiuYaoResultActivity liuYaoResultActivity;

    public static SelnoVioApplication getInstance() {
        if (null == instance) {
            instance = new SelnoVioApplication();
        }
        return instance;
    }

    /**
     * Created lazily on the first getImageCache call. Because it is static, every caller gets the
     * same cache.
     */
    private static ImageCache mImageCache;

    public ImageCache getImageCache() {
        if (mImageCache == null) {
            mImageCache = new ImageCache();
        }
        return mImageCache;
    }


    /**
     * Builds a TLS client that validates servers against the system CAs, because init with a null
     * KeyStore selects the platform default store. The first trust manager is cast to
     * X509TrustManager since OkHttp's sslSocketFactory overload needs it alongside the factory.
     * Connect and read timeouts are 40 * 1000 = 40000 ms. Any failure is rethrown as a
     * RuntimeException, which would abort onCreate.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{trustManager};
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(40 * 1000L, TimeUnit.MILLISECONDS)
                    .readTimeout(40 * 1000L, TimeUnit.MILLISECONDS);
            builder.sslSocketFactory (sslSocketFactory, trustManager);


            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The crash screen is enabled only in debug builds and stays silent while the app is in the
     * background. It shows error details and a restart button, and uses 2000 ms as the minimum gap
     * between handled crashes.
     */
    private void initConfig() {
        KLog.init(true);
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(AppUtils.isAppDebug())
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.app_icon)
                .apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first so that adapters calling ImageLoader.getInstance().displayImage find
        // it configured.
        initImageLoader(this);
        Utils.init(this);

        // OkHttpUtils gets the 40-second default-trust client, which is separate from the
        // 10-second client built in createOkHttp.
        OkHttpUtils
                .initClient(getUnsafeOkHttpClient());

        initConfig();
        initRxHttpUtils();
        com.talvirio.overseas.http.RxHttpUtils.getInstance().init(this);
        com.talvirio.overseas.utils.Utils.init(this);
        // From here on, getInstance returns this running Application rather than constructing one.
        instance = this;
        PayPalUtil.init(this);

        // The channel comes from the manifest meta-data key UMENG_CHANNEL.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", DeviceUtils.getAppMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous, so the token arrives later through this callback.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                System.out.println("device_token: " + deviceToken);
                // Null or empty tokens are skipped, so any previously stored token is kept. commit
                // writes synchronously.
                if (deviceToken != null && !deviceToken.equals("")) {
                    getSharedPreferences("push_token", Context.MODE_PRIVATE).edit().putString("token", deviceToken).commit();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only printed and nothing retries the registration.
                System.out.println("onFailure: " + s + s1);
            }
        });
        // Incoming push messages are delivered to MyPushIntentService.
        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
    }

    /**
     * Configures the mvvmhabit RxHttpUtils, which is separate from the
     * com.talvirio.overseas.http.RxHttpUtils initialised in onCreate.
     */
    private void initRxHttpUtils() {
        RxHttpUtils.getInstance().init(this).config()
                .setOkClient(createOkHttp());
    }

    /**
     * Each request gets an empty header map. Caching is on with a net cache time of 10, and
     * cookies persist through SPCookieStore. Read, write and connect timeouts are 10 in the
     * builder's units, and debug logging is on.
     */
    private OkHttpClient createOkHttp() {
        return new OkHttpConfig.Builder(this).setHeaders(new BuildHeadersListener() {
            @Override
            public Map<String, String> buildHeaders() {
                Map<String, String> headerMap = new HashMap<>();
                return headerMap;
            }
        })

                .setCache(true)
                .setHasNetCacheTime(10)
                .setCookieType(new SPCookieStore(this))
                .setReadTimeout(10)
                .setWriteTimeout(10)
                .setConnectTimeout(10)
                .setDebug(true).build();
    }


    private android.app.Application getApplication() {
        if (instance == null) {
            instance = new SelnoVioApplication();
        }
        return instance;
    }

    /**
     * Decoded images are held in memory at no more than 480x800, and only one size of each image
     * is kept there. Three threads run at NORM_PRIORITY - 2 = 3. The LRU memory cache holds 5 *
     * 1024 * 1024 = 5,242,880 bytes, and the disk cache holds 50 MB or 100 files under MD5 names.
     * LIFO loads the most recently requested image first. Downloads use a 5000 ms connect timeout
     * and a 30000 ms read timeout.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .memoryCacheSize(5 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(
                        new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }


}
