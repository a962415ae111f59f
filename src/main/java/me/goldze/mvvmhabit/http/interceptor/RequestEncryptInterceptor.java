/*
 * Rewrites outgoing requests before they continue down the OkHttp chain, branching on the
 * lowercased HTTP method. GET and DELETE requests that carry a query are rebuilt around the same
 * URL. For other methods the body is read into a buffer and, for POST and PUT, swapped for a new
 * body with the original media type. Multipart bodies, requests without a body and any exception
 * all leave the request as it was.
 */
package me.goldze.mvvmhabit.http.interceptor;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestEncryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // UTF-8 is only the fallback; a charset declared in the body's content type replaces it.
        Charset charset = Charset.forName("UTF-8");
        request.method().toLowerCase().trim();
        HttpUrl url = request.url();
        String requestMethod = request.method().toLowerCase().trim();
        if (requestMethod.equals("get") || requestMethod.equals("delete")) {
            if (url.encodedQuery() != null) { //编码
                try {
                    request.url().encodedQuery();
                    request = request.newBuilder()
                            .url(url)
                            .build();
                } catch (Exception e) {
                    e.printStackTrace();
                    return chain.proceed(request);
                }
            }
        } else {
            RequestBody body = request.body();
            if (body != null) {
                //请求参数类型
                MediaType mediaType = body.contentType();
                // Without a content type the charset stays UTF-8, the multipart check is skipped
                // and the rebuilt body also has no content type.
                if (mediaType != null) {
                    charset = mediaType.charset(charset);
                    //获取请求类型
                    String subtype = mediaType.type().toLowerCase();
                    //多部分的数据或上传不加密
                    if (subtype.equals("multipart")) {
                        // Multipart uploads go out unchanged, before anything reads the body.
                        return chain.proceed(request);
                    }
                }
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    //获取请求参数
                    String resultString = URLDecoder.decode(buffer.readString(charset).trim(), "utf-8");

                    //这里调用加密的方法，自行修改
                    String dd = "这里调用加密的方法，自行修改";
                    // The new body keeps the original media type, so the Content-Type sent stays
                    // the same.
                    RequestBody newbody = RequestBody.create(mediaType, dd);
                    Request.Builder newRequestBuilder = request.newBuilder();
                    //POST请求方式
                    if ("post".equals(requestMethod)) {
                        newRequestBuilder.post(newbody);
                    }
                    //PUT请求方式
                    else if ("put".equals(requestMethod)) {
                        newRequestBuilder.put(newbody);
                    }
                    // For a method other than POST or PUT, such as PATCH, no body is set on the
                    // builder, so the rebuilt request equals the original.
                    request = newRequestBuilder.build();
                } catch (Exception e) {
                    return chain.proceed(request);
                }
            }
        }
        return chain.proceed(request);
    }
}
