/*
 * Declares the Retrofit calls for the common service that ApiHelper.getCommonApi builds with
 * COMMON_KEY and the common base URL; ApiHelper.getCommonParams supplies its base fields. Each
 * method posts a url-encoded form and returns a cold Observable of a BaseVo envelope. Where BaseVo
 * has no type argument, only the envelope is typed and no payload model is declared.
 */
package me.goldze.mvvmhabit.http.api;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.pojo.AddWishVo;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.BuyTributeVo;
import me.goldze.mvvmhabit.pojo.ExpiredStuffVo;
import me.goldze.mvvmhabit.pojo.OfferingVo;
import me.goldze.mvvmhabit.pojo.StuffVo;
import me.goldze.mvvmhabit.pojo.TributeListVo;
import me.goldze.mvvmhabit.pojo.WishDetailVo;
import me.goldze.mvvmhabit.pojo.WishHistoryListVo;
import me.goldze.mvvmhabit.pojo.WishListVo;
import me.goldze.mvvmhabit.pojo.WishWordListVo;
import me.goldze.mvvmhabit.pojo.WorshipListVo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 通用配置
 */
public interface CommonApi {
    /**
     * 查詢供品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("GetOfferingsInfo")
    Observable<BaseVo<TributeListVo>> getTributeList(@FieldMap Map<String, String> params);

    /**
     * 购买贡品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("BuyOfferingsInfo")
    Observable<BaseVo<BuyTributeVo>> buyTribute(@FieldMap Map<String, String> params);

    /**
     * 赠送贡品
     */
    @FormUrlEncoded
    @POST("AdGiveOfferingsInfo")
    Observable<BaseVo<OfferingVo>> getAdGiveOfferingsInfo(@FieldMap Map<String, String> params);


    /**
     * Returns the same TributeListVo model as getTributeList, so both replies share one parser and
     * one shape.
     */
    @FormUrlEncoded
    @POST("UsedOfferingsInfo")
    Observable<BaseVo<TributeListVo>> useTribute(@FieldMap Map<String, String> params);

    /**
     * This call and getMyOfferingsEffectInfo read the member's offerings into different models,
     * StuffVo and ExpiredStuffVo.
     */
    @FormUrlEncoded
    @POST("GetMyOfferingsInfo")
    Observable<BaseVo<StuffVo>> getMyOfferingsInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetMyOfferingsEffectInfo")
    Observable<BaseVo<ExpiredStuffVo>> getMyOfferingsEffectInfo(@FieldMap Map<String, String> params);

    /**
     * 領取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("GiveAdOfferings")
    Observable<BaseVo> receiveGiveAdOfferings(@FieldMap Map<String, String> params);

    /**
     * 受牌位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("WishCourtWorshipInfo202210")
    Observable<BaseVo<WorshipListVo>> getFaith(@FieldMap Map<String, String> params);

    /**
     * 获取愿册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("GetWishCourtMemberWorshipInfo")
    Observable<BaseVo<WishListVo>> getWishList(@FieldMap Map<String, String> params);

    /**
     * 供愿
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberWishCourtVotive")
    Observable<BaseVo> votiveWish(@FieldMap Map<String, String> params);

    /**
     * Like votiveWish and addWishWord, this declares no payload type, so a subscriber can inspect
     * only the envelope.
     */
    @FormUrlEncoded
    @POST("SetMemberWorshipTop")
    Observable<BaseVo> setWishTop(@FieldMap Map<String, String> params);

    /**
     * The reply is typed AddWishVo, while getWishDetail below decodes into WishDetailVo.
     */
    @FormUrlEncoded
    @POST("MemberWishCourtWoshipEdit")
    Observable<BaseVo<AddWishVo>> addEditWish(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("GetMemberWorshipInfo")
    Observable<BaseVo<WishDetailVo>> getWishDetail(@FieldMap Map<String, String> params);

    /**
     * This call and getWishWordList post to paged search endpoints. Any paging or search fields go
     * in the caller's map, because neither method declares other parameters.
     */
    @FormUrlEncoded
    @POST("GetMemberWorshipVotiVeListByPageSearch")
    Observable<BaseVo<WishHistoryListVo>> getWishHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetWishCourtMessageListByPageSearch")
    Observable<BaseVo<WishWordListVo>> getWishWordList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MemberDailyMessageAdd")
    Observable<BaseVo> addWishWord(@FieldMap Map<String, String> params);
}
