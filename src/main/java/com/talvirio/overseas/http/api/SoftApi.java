/*
 * Retrofit interface for the software-info service, bound to SOFT_URL by ApiHelper.getSoftApi.
 */
package com.talvirio.overseas.http.api;

import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.pojo.BaseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/*****************************************************
 * 软件信息http接口
 ****************************************************/
public interface SoftApi {

	//获取验证码
    @GET("GetSMSVerificationCode202011")
    Observable<BaseVo> sendCode(@QueryMap Map<String, String> map);

    @POST("GetBaZiBaseForTraditional")
    @FormUrlEncoded
    Observable<PaiPanDataBean> GetBaZiBaseForTraditional(@FieldMap Map<String, String> map);



    @Multipart
    @POST
    Observable<String> uploadFiles(
            @Url String url,
            @Part List<MultipartBody.Part> partList);

}
