/*
 * Describes one luck row decoded by Gson, with year, age, ganZhi, name and related strings.
 * SubList holds rows of the same type, so rows can nest to any depth.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckItemVo {
    /**
     * These five static tags take the values 1 to 5. Gson skips static fields, so they are never
     * read from or written to JSON.
     */
    public static int type_year = 1;
    public static int type_month = 2;
    public static int type_day = 3;
    public static int type_all_month_title = 4;
    public static int type_all_month_content = 5;

    @SerializedName("Year")
    public String year;
    @SerializedName("Age")
    public String age;
    @SerializedName("GanZhi")
    public String ganZhi;

    @SerializedName("Name")
    public String name;
    @SerializedName("ShiShen")
    public String shiShen;
    @SerializedName("NaYin")
    private String naYin;
    @SerializedName("KongWang")
    private String kongWang;
    @SerializedName("CangGan")
    private String cangGan;
    @SerializedName("CangGanShiShen")
    private String cangGanShiShen;
    @SerializedName("ShiErChangSheng")
    private String shiErChangSheng;


    @SerializedName("SubList")
    private List<LuckItemVo> subList;
}
