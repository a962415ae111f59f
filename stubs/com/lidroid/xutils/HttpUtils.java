// Stand-in for xUtils 2 (com.lidroid.xutils): HTTP helper; download() fetches a URL on a background
// thread into the target file and reports progress, success (the File) or failure to the callback on
// the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtils {

    private static final int TIMEOUT_MS = 15000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /**
     * This stub returns nothing, so a started download cannot be cancelled and onCancelled is
     * never called, unlike xUtils, whose download returns an HttpHandler that can cancel the
     * request.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                runDownload(url, target, callBack);
            }
        }, "xutils-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void runDownload(String url, String target, final RequestCallBack<File> callBack) {
        final File file = new File(target);
        HttpURLConnection http = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = 200;
            String reason = "OK";
            if (connection instanceof HttpURLConnection) {
                http = (HttpURLConnection) connection;
                http.setInstanceFollowRedirects(true);
                status = http.getResponseCode();
                reason = http.getResponseMessage();
                if (status >= 300) {
                    fail(callBack, new HttpException(status, reason), reason);
                    return;
                }
            }
            final long total = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long current = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 300) {
                        lastReport = now;
                        final long done = current;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) callBack.onLoading(total, done, false);
                            }
                        });
                    }
                }
            }
            final long size = current;
            final ResponseInfo<File> info = new ResponseInfo<>(file, status, reason, total < 0 ? size : total);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onLoading(size, size, false);
                        callBack.onSuccess(info);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
        } finally {
            if (http != null) http.disconnect();
        }
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onFailure(error, msg);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
