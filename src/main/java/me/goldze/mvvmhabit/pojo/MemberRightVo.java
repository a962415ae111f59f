/*
 * Holds member rights data decoded by Gson, including the PrivilegeList entries and the history
 * list. Unannotated fields are matched by their exact field names.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberRightVo {
    // 是否显示排盘次数需要剩余多少排盘次数
    @SerializedName("Surplus")
    private Integer surplus;


    @SerializedName("MemberLevel")
    private Integer memberLevel;
    // 专家时间
    @SerializedName("ExpertTime")
    private String expertTime;
    // 单独购买排盘有金额和名字History字段
    @SerializedName("UserStringNumber")
    private Integer userStringNumber;
      private List<HistoryUserStringListVo> HistoryUserStringList;
      /**
       * MianUserStringStatus and ContinuePopStatus are primitive int, so a missing key reads as 0,
       * the same as an explicit 0.
       */
      private int MianUserStringStatus;
      // 有时候是状态0和1
      private int ContinuePopStatus;
    @SerializedName("UrlLink")
      private String urlLink;
    @SerializedName("UserString")
      private String userString;

    // 权限列表
    @SerializedName("PrivilegeList")
      private List<PrivilegeListVo> privilegeList;

}
