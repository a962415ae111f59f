/*
 * Holds a member list response decoded by Gson. Fields lacking @SerializedName, such as
 * HistoryUserStringList and AddedUserStringNumber, are matched by their exact field names under
 * Gson's default naming.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*****
 *   会员列表如果有专家状态
 */
public class MemberListVo {
    private List<HistoryUserStringListVo> HistoryUserStringList;
    private int MianUserStringStatus;
    // 会员列表有专家提醒剩余多少排盘次数信息
    @SerializedName("Surplus")
    private Integer surplus;

    @SerializedName("MemberLevel")
    private Integer memberLevel;

    // 会员列表
    @SerializedName("ResultList")
    List<MemberHistoryVo> resultList;

    private Integer AddedUserStringNumber;
}
