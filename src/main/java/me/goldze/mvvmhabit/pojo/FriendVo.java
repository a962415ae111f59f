/*
 * Gson maps the JSON key named in each @SerializedName onto its private field by reflection. No
 * accessors are shown, so only reflection reads these fields.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class FriendVo {

    @SerializedName("UserString")
    private String userString;
    @SerializedName("Tab")
    private String tab;
    @SerializedName("Tab2")
    private String tab2;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Fr")
    private String fr;
    @SerializedName("Type")
    private String type;
    @SerializedName("Avatar")
    private String avatar;

}
