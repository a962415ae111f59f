/*
 * Declares Retrofit calls for the service that ApiHelper.getAndroidSoftApi builds with ANDROID_KEY
 * and the Android soft base URL. Each method posts its map as url-encoded form fields and returns
 * a cold RxJava Observable, so the request is sent only when something subscribes.
 */
package me.goldze.mvvmhabit.http.api;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.LuckVo;
import me.goldze.mvvmhabit.pojo.MemberVo;
import me.goldze.mvvmhabit.pojo.PaiPanVo;
import me.goldze.mvvmhabit.pojo.WordInfoVo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AndroidSoftApi {
    @FormUrlEncoded
    @POST("GetBaZiBaseByShouDongDeviceForAndroid202211")
    Observable<BaseVo<PaiPanVo>> getPaiPan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("GetCarPaidInfoInPaiPanDevice202211")
    Observable<BaseVo<LuckVo>> getYearLuck(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetBaZiBaseByUserString")
    Observable<BaseVo<WordInfoVo>> getEightWordInfo(@FieldMap Map<String, String> params);

    /**
     * Unlike the calls above, the body is typed as a plain String rather than a BaseVo envelope,
     * so the subscriber must parse it; getRecentCarPayInfo below works the same way.
     */
    @FormUrlEncoded
    @POST("GetCarAllInfoByShouDongDevice202207")
    Observable<String> getCarAllInfoByShouDongDevice202207(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("GetRecentCarPayInfo")
    Observable<String> getRecentCarPayInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetMemberServiceStatus")
    Observable<BaseVo<MemberVo>> getMarriageMemberRight(@FieldMap Map<String, String> params);

    /**
     * 保存排盘设置，并获取所有排盘设置
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberPaiPanPreferencesSettingEdit")
    Observable<BaseVo<WordInfoVo>> savePaiPanConfig(@FieldMap Map<String, String> params);
}
