/*
 * Declares a Retrofit multipart POST whose full target address is given on each call, sending a
 * list of prepared parts and emitting the raw response body.
 */
package com.talvirio.overseas.http.upload;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 实现多文件上传
 */
public interface UploadFileApi {

    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts);
}
