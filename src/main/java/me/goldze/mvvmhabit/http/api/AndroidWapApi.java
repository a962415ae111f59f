/*
 * Declares the Retrofit calls for the service that ApiHelper.getAndroidApi builds with ANDROID_KEY
 * and the Android wap base URL; ApiHelper.getAndroidParams supplies its base fields. Every method
 * is a url-encoded form POST whose @FieldMap entries become form fields, and Retrofit rejects a
 * null key or value in that map, so each entry must be filled. Calls typed BaseVo<T> return a
 * decoded envelope, while those typed String leave parsing to the subscriber. All but one return a
 * cold Observable, so nothing is sent until subscription.
 */
package me.goldze.mvvmhabit.http.api;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.pojo.AddEightWordVo;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.GroupListVo;
import me.goldze.mvvmhabit.pojo.GroupVo;
import me.goldze.mvvmhabit.pojo.MemberListVo;
import me.goldze.mvvmhabit.pojo.MemberRightVo;
import me.goldze.mvvmhabit.pojo.MemverRightVo;
import me.goldze.mvvmhabit.pojo.PayInfoVo;
import me.goldze.mvvmhabit.pojo.PrePayResultVo;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import selnovio.com.mylibrary.base.BaseBean;

public interface AndroidWapApi {

    /**
     * The first of many calls here whose body arrives as a String; its layout is not modelled in
     * this interface, so the subscriber must know it.
     */
    @FormUrlEncoded
    @POST("AndroidCreditPayCarByMemberIdDevice202110")
    Observable<String> buyCarbyCredit(@FieldMap Map<String, String> params);
    /**
     * 用户登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberLogin201704")
    Observable<String> memberLogin201704(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetAndroidInitialSetting_V3_7_3")
    Observable<String> init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MobileTokenLogin")
    Observable<String> mobileTokenLogin(@FieldMap Map<String, String> params);

    /**
     * 会员购买
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberServiceBuy")
    Observable<BaseVo<PayInfoVo>> buyMember(@FieldMap Map<String, String> params);

    /**
     * 订单处理完成检测
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("CheckWeiXinOrder")
    Observable<String> checkWeiXinOrder(@FieldMap Map<String, String> params);

    /**
     * 添加命主八字
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("UserStringSave202205")
    Observable<BaseVo<AddEightWordVo>> addEightWord(@FieldMap Map<String, String> params);

    /**
     * 提交日志
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("ToStringListRecord")
    Observable<BaseVo> logEightWord(@FieldMap Map<String, String> params);

    /**
     * 修改/新增命主
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("UserStringListSaveByDevice202205")
    Observable<String> saveEightWord(@FieldMap Map<String, String> params);


    /**
     * 删除命主八字
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("UserStringDelete201604")
    Observable<BaseBean> delEightWord(@FieldMap Map<String, String> params);

    /**
     * 批量修改贵人区配置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberUserStringGroupAddEditDeleteBacth")
    Observable<BaseVo<GroupVo>> editEightWordGroup(@FieldMap Map<String, String> params);

    /**
     * 添加贵人分组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberUserStringGroupSave")
    Observable<BaseVo<GroupVo>> addEightWordGroup(@FieldMap Map<String, String> params);

    /**
     * 删除贵人分组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberUserStringGroupDelete")
    Observable<BaseVo> delEightWordGroup(@FieldMap Map<String, String> params);

    /**
     * 获取所有贵人分组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberUserStringGroupList")
    Observable<BaseVo<GroupListVo>> getEightWordGroup(@FieldMap Map<String, String> params);

    /**
     * 上传用户图片
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("UploadUserImage202203")
    Observable<String> UploadUserImage202203(@FieldMap Map<String, String> params);


    /**
     * MemberRightVo is shared by this call, reviceRight, getMemberRight and getMemberOldEightWord,
     * so a change to that model affects all four replies.
     */
    @FormUrlEncoded
    @POST("GetMemberServiceInfo")
    Observable<BaseVo<MemberRightVo>> getMemberServiceInfo(@FieldMap Map<String, String> params);

    /**
     * The caller adds any call-specific fields to the map from ApiHelper.getAndroidParams, since
     * the method declares no other parameters.
     */
    @FormUrlEncoded
    @POST("MemberBaziUpdateByDevice202205")
    Observable<String> MemberBaziUpdateByDevice(@FieldMap Map<String, String> params);

    /**
     * 获取批量添加成员与八字的关系
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("MemberServiceUserStringList202209")
    Observable<BaseVo<MemberListVo>> getMemberList(@FieldMap Map<String, String> params);

    /**
     * 系统消息记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("GetMemberServiceRecordListByType")
    Observable<BaseVo<MemberListVo>> getMemberUseList(@FieldMap Map<String, String> params);

    /**
     * Raw BaseVo: no payload type is declared, so only the envelope is typed;
     * enbaleMemberOldEightWord and switchCurrentEight work the same way.
     */
    @FormUrlEncoded
    @POST("BatchUpdateBirthDayRemindDay")
    Observable<BaseVo> batchUpdateBirthDayRemindDay(@FieldMap Map<String, String> params);

    /**
     * 文章列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("ArticleListSelectAll202208")
    Observable<String> getArticleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ArticleDetailSelectByDevice202103")
    Observable<String> getArticleDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetAllLifeCaiYun202207")
    Observable<String> getWealth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MemberLastGuiRen201806")
    Observable<String> getGuiRenList(@FieldMap Map<String, String> params);

    /**
     * The lamp calls that follow, apart from getLamp, return String bodies, and getLampDetail and
     * getLampDetailCall post to the same path.
     */
    @FormUrlEncoded
    @POST("LampList202207")
    Observable<String> lampList202207(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("LampContinue202210")
    Observable<String> lampContinue202210(@FieldMap Map<String, String> params);

    /**
     * The reply is MemverRightVo, a type separate from MemberRightVo despite the near-identical
     * name; getLuckBag shares it.
     */
    @FormUrlEncoded
    @POST("MemberServiceLampChoose202207")
    Observable<BaseVo<MemverRightVo>> getLamp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("LampChoose202110")
    Observable<String> lampChoose202110(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("LampListByMemberId202207")
    Observable<String> lampListByMemberId202207(@FieldMap Map<String, String> params);

    /**
     * Same endpoint as getLampDetailCall below; this form is cold and sends the request on
     * subscription.
     */
    @FormUrlEncoded
    @POST("LampDtail202207")
    Observable<String> getLampDetail(@FieldMap Map<String, String> params);

    /**
     * Returns a Retrofit Call instead of an Observable, run with execute() on the calling thread
     * or enqueue() for a callback; a Call instance can run only once, so clone() it to repeat the
     * request.
     */
    @FormUrlEncoded
    @POST("LampDtail202207")
    Call<String> getLampDetailCall(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MemberServiceBuyWealthBrand")
    Observable<BaseVo<MemverRightVo>> getLuckBag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("OrdinaryMemberReceivePrivilege")
    Observable<BaseVo<MemberRightVo>> reviceRight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("VipMemberPrivilegeInfo202209")
    Observable<BaseVo<MemberRightVo>> getMemberRight(@FieldMap Map<String, String> params);

    /**
     * Replies with MemberListVo, the model that getMemberList and getMemberUseList also return.
     */
    @FormUrlEncoded
    @POST("MemberServiceUserStringAdd")
    Observable<BaseVo<MemberListVo>> addMemberEightWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("SetHistoryMemberServiceUserStringEnable")
    Observable<BaseVo> enbaleMemberOldEightWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetMemberServiceUserStringHistoryList")
    Observable<BaseVo<MemberRightVo>> getMemberOldEightWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MemberServiceCententToggleUserString")
    Observable<BaseVo> switchCurrentEight(@FieldMap Map<String, String> params);

    /**
     * The reply is decoded into PrePayResultVo, unlike buyCarbyCredit and checkWeiXinOrder, which
     * return String bodies.
     */
    @FormUrlEncoded
    @POST("PrepaymentOrder202212")
    Observable<BaseVo<PrePayResultVo>> prepaymentOrder202212(@FieldMap Map<String, String> params);
}
