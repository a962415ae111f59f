/*
 * Gson fills these private fields from the JSON keys given in @SerializedName, so the Java field
 * names can change freely but the annotation strings must match the payload.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class GodVo {

    @SerializedName("YearZhu")
    private int yearZhu;
    @SerializedName("YueZhu")
    private int yueZhu;
    @SerializedName("DayZhu")
    private int dayZhu;
    @SerializedName("HourZhu")
    private int hourZhu;
    @SerializedName("Descn")
    private String descn;
    @SerializedName("XingShenName")
    private String xingShenName;
    @SerializedName("Url")
    private String url;
    @SerializedName("GoodType")
    private int goodType;

}
