/*
 * Groups three sets of display settings read from JSON under Preferences, PaiPan and Detail, each
 * mapped to its own nested class. Every value is a boxed Integer, so a missing key yields null,
 * and unboxing it throws NullPointerException.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class PaiPanSettingVo {

  @SerializedName("Preferences")
  private PreferencesBean preferences;
  @SerializedName("PaiPan")
  private PaiPanBean paiPan;
  @SerializedName("Detail")
  private DetailBean detail;

  /**
   * Shares its simple name with the top-level PreferencesBean in this package, which uses int and
   * boolean instead; inside this file an unqualified reference resolves to this nested class.
   */
  public static class PreferencesBean {
    @SerializedName("FirstDispaly")
    private Integer firstDispaly;
    @SerializedName("SiZhuColor")
    private Integer siZhuColor;
    @SerializedName("CangGanColor")
    private Integer cangGanColor;
  }

  /**
   * Fifteen keys. Unlike PaiPanDetailBean it has no TaiYuan or TaiMingShen entry, and its values
   * are Integer rather than boolean, so moving values between the two needs an explicit
   * conversion.
   */
  public static class PaiPanBean {
    @SerializedName("TrueSolarTime")
    private Integer trueSolarTime;
    @SerializedName("JieQi")
    private Integer jieQi;
    @SerializedName("MingGong")
    private Integer mingGong;
    @SerializedName("ShengXiao")
    private Integer shengXiao;
    @SerializedName("ZhangSheng")
    private Integer zhangSheng;
    @SerializedName("NaYin")
    private Integer naYin;
    @SerializedName("KongWang")
    private Integer kongWang;
    @SerializedName("ShengSha")
    private Integer shengSha;
    @SerializedName("GanZhiRelationship")
    private Integer ganZhiRelationship;
    @SerializedName("LiuYue")
    private Integer liuYue;
    @SerializedName("RiZhuWangShuai")
    private Integer riZhuWangShuai;
    @SerializedName("XiYong")
    private Integer xiYong;
    @SerializedName("WuXingPower")
    private Integer wuXingPower;
    @SerializedName("Favorable")
    private Integer favorable;
    @SerializedName("YongShengTips")
    private Integer yongShengTips;
  }

  /**
   * Also fifteen keys, but with TaiMingShen in place of PaiPanBean's MingGong, and no TaiYuan.
   */
  public static class DetailBean {
    @SerializedName("TrueSolarTime")
    private Integer trueSolarTime;
    @SerializedName("JieQi")
    private Integer jieQi;
    @SerializedName("TaiMingShen")
    private Integer taiMingShen;
    @SerializedName("ShengXiao")
    private Integer shengXiao;
    @SerializedName("ZhangSheng")
    private Integer zhangSheng;
    @SerializedName("NaYin")
    private Integer naYin;
    @SerializedName("KongWang")
    private Integer kongWang;
    @SerializedName("ShengSha")
    private Integer shengSha;
    @SerializedName("GanZhiRelationship")
    private Integer ganZhiRelationship;
    @SerializedName("LiuYue")
    private Integer liuYue;
    @SerializedName("RiZhuWangShuai")
    private Integer riZhuWangShuai;
    @SerializedName("XiYong")
    private Integer xiYong;
    @SerializedName("WuXingPower")
    private Integer wuXingPower;
    @SerializedName("Favorable")
    private Integer favorable;
    @SerializedName("YongShengTips")
    private Integer yongShengTips;
  }
}
