/*
 * Retrofit interface that declares the Android service endpoints. Each method maps a relative path
 * onto the base URL that ApiHelper chose when creating the proxy. Each returns an RxJava
 * Observable whose request runs on subscription, and it runs again on every new subscription. GET
 * methods send their map as query parameters. POST methods marked @FormUrlEncoded send it as form
 * fields. getOnsellList instead puts its page number into the path. Purchase, order and fortune
 * endpoints each return their own bean types. Methods that return String hand back the unparsed
 * body.
 */
package com.talvirio.overseas.http.api;

import com.talvirio.overseas.ben.BaZiKuListDataBean;
import com.talvirio.overseas.ben.BaziKuDeleteResult;
import com.talvirio.overseas.ben.BuyCaiYunResultBean;
import com.talvirio.overseas.ben.LifeCaiYunBean;
import com.talvirio.overseas.ben.LifeCaiYunDaYunBean;
import com.talvirio.overseas.ben.LifeCaiYunOrderBean;
import com.talvirio.overseas.ben.LuckyListBean;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.ben.QianShiJinShengBean;
import com.talvirio.overseas.ben.QianshiJinShengOrderBean;
import com.talvirio.overseas.ben.SaveBazikuResultBean;
import com.talvirio.overseas.ben.StatusResult;
import com.talvirio.overseas.ben.YearDaYunDataBean;
import com.talvirio.overseas.ben.YearYunBean;
import com.talvirio.overseas.ben.YearYunBuyResultBean;
import com.talvirio.overseas.ben.YunShiMonthBean;
import com.talvirio.overseas.ben.YunchengDayBean;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.LoginResultBean;
import com.talvirio.overseas.http.bean.LuckForTraaditionalBean;
import com.talvirio.overseas.http.bean.YunshiDataBean;
import com.talvirio.overseas.pojo.OnSellData;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.GroupListVo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/*****************************************************
 * Android接口
 ****************************************************/
public interface AndroidApi {
	/**************************传统版****************************/
    //Android专用初始化
    @GET("GetAndroidInitialSetting_ForOverseas")
    Observable<InitResultDataBean> GetAndroidInitialSetting_ForOverseas(@QueryMap Map<String, String> map);

    /**
     * Same path as GetAndroidInitialSetting_ForOverseas but declared as Observable<String>. The
     * body arrives as raw text instead of an InitResultDataBean, which needs a converter on the
     * Retrofit instance that can produce String.
     */
    @GET("GetAndroidInitialSetting_ForOverseas")
    Observable<String> GetAndroidInitialSetting_ForOverseasString(@QueryMap Map<String, String> map);

    //Android专用开机
    @GET("Openning_ForOverseas")
    Observable<InitResultDataBean> Openning_ForOverseas(@QueryMap Map<String, String> map);

    /**
     * Raw-text twin of Openning_ForOverseas. It hits the same path but skips mapping to
     * InitResultDataBean, so the caller parses the body itself.
     */
    @GET("Openning_ForOverseas")
	Observable<String> Openning_ForOverseasString(@QueryMap Map<String, String> map);


    @GET("MobileOrEmailLoginGetCodeForTraditional")
    Observable<StatusResult> getEmailVerificationCode(@QueryMap Map<String, String> map);

    //用户登录  邮箱登录
    @GET("MobileOrEmailLoginByCodeForTraditional")
    Observable<LoginResultBean> EmailVerificationForTraditional(@QueryMap Map<String, String> map);

    //用户登录  第三方登录
    @GET("MemberRegAndLoginByThirdWithName202207ForTraditional")
    Observable<LoginResultBean> thirdPartyLogin(@QueryMap Map<String, String> map);

    /**
     * 获取五行统计 吉凶神 长生诀
     */
    @POST("GetBaZiBaseByShouDongDeviceForAndroid202305")
    @FormUrlEncoded
    Observable<PaiPanDataBean> GetBaZiBaseByShouDongDeviceForAndroid202305(@FieldMap Map<String, String> map);

    //订单列表
    @GET("UnionOrderListForTraditional")
    Observable<String> UnionOrderListForTraditional(@QueryMap Map<String, String> map);

    //获得流年大运
    @GET("GetLuckTab")
    Observable<LuckyListBean> GetLuckTab(@QueryMap Map<String, String> map);

    /**
     * 获取大运年运
     */
    @GET("GetCarInDailyForTraditional")
    Observable<YearYunBean> GetCarInDailyForTraditional(@QueryMap Map<String, String> map);

    /**
     * 获取大运年运的流年大运
     */
    @GET("GetCarDayunInDailyForTraditional")
    Observable<YearDaYunDataBean> GetCarDayunInDailyForTraditional(@QueryMap Map<String, String> map);


    /**
     * 获取大运年运订单购买
     */
    @GET("AndroidCreditPayCarByMemberIdDevice201901")
    Observable<YearYunBuyResultBean> AndroidCreditPayCarByMemberIdDevice201901(@QueryMap Map<String, String> map);
    /**
     * Monthly purchase sent as a GET query, like the car purchase above. It returns the same
     * YearYunBuyResultBean type, so both purchases share one result shape.
     */
    @GET("AndroidCreditPayMonthByMemberIdDevice201901")
    Observable<YearYunBuyResultBean> AndroidCreditPayMonthByMemberIdDevice201901(@QueryMap Map<String, String> map);

    /**
     * 保存商品类型json
     */
    @POST("UserStringSave202306")
    @FormUrlEncoded
    Observable<SaveBazikuResultBean> UserStringSave202306(@FieldMap Map<String, String> map);


    /**
     * 获取平台分组
     */
    @POST("MemberUserStringGroupList202306")
    @FormUrlEncoded
    Observable<BaseVo<GroupListVo>> MemberUserStringGroupList202306(@FieldMap Map<String, String> map);

    /**
     * 分组批量新增、编辑、删除
     */
    @POST("MemberUserStringGroupAddEditDeleteBacth202306")
    @FormUrlEncoded
    Observable<BaseVo<GroupListVo>> MemberUserStringGroupAddEditDeleteBacth202306(@FieldMap Map<String, String> map);


    /**
     * 获取商品类型json
     */
    @POST("GetUserStringList202306")
    @FormUrlEncoded
    Observable<BaZiKuListDataBean> GetUserStringList202306(@FieldMap Map<String, String> map);


    //今日运势
    @GET("GetTodayLuck202207ForTraditional")
    Observable<YunshiDataBean> GetTodayLuck(@QueryMap Map<String, String> map);

    //运程日
    @GET("GetTodayLuck202209ForTraditional")
    Observable<YunchengDayBean> GetTodayLuck202209ForTraditional(@QueryMap Map<String, String> map);

    //运程日流月月份信息
    @GET("GetMonthLuckForAppTraditional")
    Observable<YunShiMonthBean> GetMonthLuckForAppTraditional(@QueryMap Map<String, String> map);

    //今日运势五行+吉凶神
    @GET("GetFiveTodayLuckForTraditional")
    Observable<LuckForTraaditionalBean> GetFiveTodayLuckForTraditional(@QueryMap Map<String, String> map);



    //财运
    @GET("GetLifeCaiYunForTraditional")
    Observable<LifeCaiYunBean> GetLifeCaiYunForTraditional(@QueryMap Map<String, String> map);

    //财运大运
    @GET("GetLifeCaiYunDayunForTraditional")
    Observable<LifeCaiYunDaYunBean> GetLifeCaiYunDayunForTraditional(@QueryMap Map<String, String> map);
    //财运购买
    @GET("AndroidCreditBuyLifeCaiYun")
    Observable<BuyCaiYunResultBean> AndroidCreditBuyLifeCaiYun(@QueryMap Map<String, String> map);

    //前世今生
    @GET("GetReincarnationForTraditional")
    Observable<QianShiJinShengBean> GetReincarnationForTraditional(@QueryMap Map<String, String> map);
    //前世今生购买信息
    @GET("AndroidCreditBuyReincarnation")
    Observable<BuyCaiYunResultBean> AndroidCreditBuyReincarnation(@QueryMap Map<String, String> map);

    //财运订单
    @GET("GetLifeCaiyunOrderList")
    Observable<LifeCaiYunOrderBean> GetLifeCaiyunOrderList(@QueryMap Map<String, String> map);
    //删除财运订单
    @GET("DeleteLifeCaiyunOrder")
    Observable<StatusResult> DeleteLifeCaiyunOrder(@QueryMap Map<String, String> map);
    //前世今生订单
    @GET("ReincarnationCloudDataPageByMemberId")
    Observable<QianshiJinShengOrderBean> ReincarnationCloudDataPageByMemberId(@QueryMap Map<String, String> map);
    //删除前世今生订单
    @GET("DeleteCloudDataReincarnationByPayno")
    Observable<StatusResult> DeleteCloudDataReincarnationByPayno(@QueryMap Map<String, String> map);

    //删除四柱数据
    @FormUrlEncoded
    @POST("UserStringDelete")
    Observable<BaziKuDeleteResult> UserStringDelete(@FieldMap Map<String, String> map);
    /**************************海外版******************************/

    //海外版充值
    @GET("AndroidDeviceCreditRechargeByMemberId201901")
    Observable<String> AndroidDeviceCreditRechargeByMemberId201901(@QueryMap Map<String, String> map);
    /**
     * 财运海外版购买
     */
    @GET("LifeCaiyunBuy202110")
    Observable<String> LifeCaiyunBuy202110(@QueryMap Map<String, String> map);
    /**
     * 大运年运 购买
     */
    @GET("CarBuy201901")
    Observable<String> CarBuy201901(@QueryMap Map<String, String> map);

    /**
     * 前世今生 购买
     */
    @GET("ReincarnationBuy")
    Observable<String> ReincarnationBuy(@QueryMap Map<String, String> map);

    /**
     * 谷歌购买
     */
    @GET("GooglePlayCheck")
    Observable<String> GooglePlayCheck(@QueryMap Map<String, String> map);

    //在售列表
    @GET("onSell/{page}")
    Observable<OnSellData> getOnsellList(@Path("page") int page);

}
