package me.goldze.mvvmhabit.http.upload;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 上传文件
 */

public interface UploadFileApi {

    /**
     * 上传图片集合
     * @param url
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody>uploadFiles(
            @Url String url,
            @Part List<MultipartBody.Part> file);
}
