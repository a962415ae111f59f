/*
 * Post-processes successful responses. The whole body is buffered and its text is pulled out of a
 * <string xmlns=...> wrapper. For URLs under the configured service bases, that text is also
 * passed through AESEncryption.desEncrypt. The result is put back as a new body with the original
 * content type. Failed responses, responses without a body and any exception while processing
 * return the original response. parseSoftXml is a separate public helper that intercept does not
 * call.
 */
package me.goldze.mvvmhabit.http.interceptor;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.http.config.AppUrlConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public final class ResponseDecryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String bodyString = "";
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) { //判断网络请求是否返回成功
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    BufferedSource source = body.source();
                    // Pulls the whole body into the source's buffer so it can be read here while
                    // the original ResponseBody stays intact.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    // Reading a clone leaves the original buffer full, so the untouched response
                    // returned after an exception can still be consumed.
                    bodyString = buffer.clone().readString(charset);
                    HttpUrl url = response.request().url();
                    Log.e("bodyString", "" + bodyString);
                    Log.e("bodyString-url", "" + url);

                    // Runs for every successful response, whatever its URL; a body without the
                    // wrapper element becomes an empty string.
                    bodyString = parseXml(bodyString);
                    // Matching is by prefix of the full URL text, so any path under one of these
                    // bases goes through desEncrypt.
                    if (url.toString().startsWith(AppUrlConfig.getCommonUrl()) ||
                            url.toString().startsWith(AppUrlConfig.getAndroidWapUrl()) ||
                            url.toString().startsWith(AppUrlConfig.getAndroidSoftUrl()) ||
                            url.toString().startsWith(AppUrlConfig.getSoftHostUrl() + "ContentService.asmx") ||
                            url.toString().startsWith(AppUrlConfig.ANDROID_WAP_URL_2)) {
                        // A null result from desEncrypt makes trim throw; the catch then keeps the
                        // original response.
                        bodyString = AESEncryption.desEncrypt(bodyString, UrlIntrface.GetDecryptionPassword()).trim();
                    }
                    LogUtils.e("响应数据:" + bodyString);

                    if (StringUtils.isEmpty(bodyString))
                        bodyString = "";

                    ResponseBody body1 = ResponseBody.create(contentType, bodyString.trim());
                    response = response.newBuilder().body(body1).build();

                } catch (Exception e) {
                }
            }
        }
        return response;
    }

    private static String parseXml(String result) {
        Pattern pattern = Pattern.compile("<string xmlns=\"(.*?)\">(.*?)</string>");
        Matcher matcher = pattern.matcher(result);
        String str = "";
        // Only the first wrapper is used, and its lazy groups stop at the first closing tag;
        // because '.' skips line breaks, a value spanning lines is not matched. For example,
        // <string xmlns="x">abc</string> gives abc.
        if (matcher.find() && matcher.groupCount() == 2) {
            str = matcher.group(2);
        }

        return str;
    }

    public static String parseSoftXml(String result) {
        Pattern pattern = Pattern.compile("<string xmlns=\"http://soft.appvendor.example/\">(.*?)</string>");
        Matcher matcher = pattern.matcher(result);
        String str = null;
        // Keeps overwriting str, so the last matching element wins; with no match it returns null,
        // not the empty string parseXml gives.
        while (matcher.find()) {

            str = matcher.group(1);

        }

        return str;
    }
}
