/*
 * Declares Retrofit calls for the soft service that ApiHelper.getSoftApi builds with SOFT_KEY and
 * the soft base URL; ApiHelper.getSoftParams supplies its base fields. All but one post
 * url-encoded forms, and most return the body as a String for the subscriber to parse.
 */
package me.goldze.mvvmhabit.http.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.pojo.BaseVo;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface SoftApi {
    @Multipart
    @POST
    Observable<String> uploadFiles(@Url String url, @Part List<MultipartBody.Part> partList);

    /**
     * 获取收藏文章列表（分页）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ArticleCollectionByDevice202208")
    Observable<String> getArticleCollection(@FieldMap Map<String, String> params);

    /**
     * 获取推荐文章列表
     *
     */
    @FormUrlEncoded
    @POST("ArticleRecommendByDevice202208")
    Observable<String> getArticleRecommend(@FieldMap Map<String, String> params);

    /**
     * 关键字搜索文章
     */
    @FormUrlEncoded
    @POST("ArticleListSelectAllBySearch202208")
    Observable<String> getArticleSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetYiWenPrePay2022")
    Observable<String> getYiWenPrePay2022(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("PracticeDailyTask202202")
    Observable<String> getPracticeDailyTask202202(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("PracticeNewUserTask201902")
    Observable<String> getPracticeNewUserTask201902(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("PracticeSpecialTask201902")
    Observable<String> getPracticeSpecialTask201902(@FieldMap Map<String, String> params);

    /**
     * The payload is typed as a second BaseVo nested inside the envelope.
     */
    @FormUrlEncoded
    @POST("MemberFriendAddList")
    Observable<BaseVo<BaseVo>> addFriend(@FieldMap Map<String, String> params);


}
