/*
 * Declares Retrofit calls for the host-level service that ApiHelper.getSoftHostApi builds from
 * AppUrlConfig.getSoftHostUrl. Every path starts with ContentService.asmx/, which Retrofit
 * resolves relative to that base URL. Request maps come from ApiHelper.getSoftHostParams, which
 * leaves the key to the caller. Each call posts a url-encoded form and returns a cold Observable.
 */
package me.goldze.mvvmhabit.http.api;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.bean.PaiPanDialogDataBean;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.FourColDateVo;
import me.goldze.mvvmhabit.pojo.LiuYaoCollectVo;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;
import me.goldze.mvvmhabit.pojo.LiuyaoHomeVo;
import me.goldze.mvvmhabit.pojo.SaveLiuYaoResponVo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SoftHostApi {
    @FormUrlEncoded
    @POST("ContentService.asmx/TrigramLiuYao202304")
    Observable<BaseVo<LiuYaoResultVo>> getLiuYaoResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ContentService.asmx/GetTrigramLiuYaoCollectList202304")
    Observable<BaseVo<LiuYaoCollectVo>> getLiuYaoCollectList(@FieldMap Map<String, String> params);

    /**
     * This call and getPaiPanPopContent return their beans directly, with no BaseVo envelope
     * around them.
     */
    @FormUrlEncoded
    @POST("ContentService.asmx/BaZiReverseForAndroid")
    Observable<FourColDateVo> getDateByFourCol(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ContentService.asmx/GetPaiPanPopContentByTitle")
    Observable<PaiPanDialogDataBean> getPaiPanPopContent(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("ContentService.asmx/TrigramLiuYaoShortCutInput")
    Observable<BaseVo<LiuyaoHomeVo>> getLiuYaoHome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ContentService.asmx/SaveTrigramLiuYaoRemarks")
    Observable<BaseVo<SaveLiuYaoResponVo>> saveLiuYaoRemark(@FieldMap Map<String, String> params);

    /**
     * The delete reply is typed LiuYaoResultVo, the same model getLiuYaoResult returns, while
     * delLiuYaoRemark declares no payload type.
     */
    @FormUrlEncoded
    @POST("ContentService.asmx/DeleteTrigramLiuYaoCollect")
    Observable<BaseVo<LiuYaoResultVo>> delLiuYaoCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ContentService.asmx/DeleteTrigramLiuYaoRemark")
    Observable<BaseVo> delLiuYaoRemark(@FieldMap Map<String, String> params);
}
