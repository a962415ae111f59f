/*
 * Member fields decoded by Gson. name, sex and useString lack annotations, so lowercase keys match
 * them.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class MemberVo {

    //姓名
    public String name;
    //性别
    public String sex;
    //出生日期
    public String useString;

    @SerializedName("MemberServiceStatus")
    private boolean memberServiceStatus;
}
