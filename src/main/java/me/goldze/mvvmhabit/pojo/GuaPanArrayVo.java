/*
 * Field-only holder with no accessors, so only reflection reads it. Unlike LiuYaoResultVo's nested
 * class of the same name, it is not Serializable.
 */
package me.goldze.mvvmhabit.pojo;

public class GuaPanArrayVo {

    private int GuaXiangIndex;
    private String GuaXiang;
    private String ShiYing;
    private String DongYao;
    private String LiuShen;
    private String FuLei;
    private int OtherGuaXiangIndex;
    private String OtherGuaXiang;
    private String OtherShiYing;
    private String OtherFuLei;
}
