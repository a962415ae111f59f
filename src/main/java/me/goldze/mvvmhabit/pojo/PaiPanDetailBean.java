/*
 * Holds seventeen on/off flags, one per chart item key such as TrueSolarTime or NaYin, and exposes
 * them to Android data binding. Gson fills the private fields through the SerializedName keys, or
 * code builds an instance through the full constructor. Each setter stores its value and then
 * calls notifyChange, which makes every observer of the object re-read all bindable getters.
 * Because the fields are primitive booleans, any key missing from the JSON leaves its flag false
 * rather than null.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class PaiPanDetailBean extends BaseObservable {

  /**
   * TrueSolarTime : false
   * JieQi : false
   * MingGong : false
   * TaiYuan : false
   * TaiMingShen : false
   * ShengXiao : false
   * ZhangSheng : false
   * NaYin : false
   * KongWang : false
   * ShengSha : false
   * GanZhiRelationship : false
   * LiuYue : false
   * RiZhuWangShuai : false
   * XiYong : false
   * WuXingPower : false
   * Favorable : false
   * YongShengTips : false
   */
  @SerializedName("TrueSolarTime")
  private boolean trueSolarTime;
  /**
   * Every field below follows the same pattern: a PascalCase JSON key mapped to a camelCase
   * primitive boolean, so a JSON null or absent value leaves the flag at false.
   */
  @SerializedName("JieQi")
  private boolean jieQi;
  @SerializedName("MingGong")
  private boolean mingGong;
  @SerializedName("TaiYuan")
  private boolean taiYuan;
  @SerializedName("TaiMingShen")
  private boolean taiMingShen;
  @SerializedName("ShengXiao")
  private boolean shengXiao;
  @SerializedName("ZhangSheng")
  private boolean zhangSheng;
  @SerializedName("NaYin")
  private boolean naYin;
  @SerializedName("KongWang")
  private boolean kongWang;
  @SerializedName("ShengSha")
  private boolean shengSha;
  @SerializedName("GanZhiRelationship")
  private boolean ganZhiRelationship;
  @SerializedName("LiuYue")
  private boolean liuYue;
  @SerializedName("RiZhuWangShuai")
  private boolean riZhuWangShuai;
  @SerializedName("XiYong")
  private boolean xiYong;
  @SerializedName("WuXingPower")
  private boolean wuXingPower;
  @SerializedName("Favorable")
  private boolean favorable;
  @SerializedName("YongShengTips")
  private boolean yongShengTips;

  /**
   * No-argument constructor where every flag starts false; Gson can use it to create the object
   * before it sets the fields by reflection.
   */
  public PaiPanDetailBean() {
  }

  /**
   * The seventeen arguments are positional and all the same type, so the compiler cannot catch two
   * swapped flags; their order must match the field declarations, from trueSolarTime through
   * yongShengTips.
   */
  public PaiPanDetailBean(boolean trueSolarTime, boolean jieQi,
                          boolean mingGong, boolean taiYuan,
                          boolean taiMingShen, boolean shengXiao,
                          boolean zhangSheng, boolean naYin,
                          boolean kongWang, boolean shengSha,
                          boolean ganZhiRelationship, boolean liuYue,
                          boolean riZhuWangShuai, boolean xiYong,
                          boolean wuXingPower, boolean favorable,
                          boolean yongShengTips) {
    // Plain assignments with no notifyChange, since no observer can be registered before the
    // constructor returns.
    this.trueSolarTime = trueSolarTime;
    this.jieQi = jieQi;
    this.mingGong = mingGong;
    this.taiYuan = taiYuan;
    this.taiMingShen = taiMingShen;
    this.shengXiao = shengXiao;
    this.zhangSheng = zhangSheng;
    this.naYin = naYin;
    this.kongWang = kongWang;
    this.shengSha = shengSha;
    this.ganZhiRelationship = ganZhiRelationship;
    this.liuYue = liuYue;
    this.riZhuWangShuai = riZhuWangShuai;
    this.xiYong = xiYong;
    this.wuXingPower = wuXingPower;
    this.favorable = favorable;
    this.yongShengTips = yongShengTips;
  }

  @Bindable
  public boolean getTrueSolarTime() {
    return trueSolarTime;
  }

  public void setTrueSolarTime(boolean trueSolarTime) {
    this.trueSolarTime = trueSolarTime;
    // notifyChange signals that all properties changed, not just this one, so every binding on
    // this object re-evaluates; it also fires when the new value equals the old one, because no
    // comparison is made first.
    notifyChange();
  }

  @Bindable
  public boolean getJieQi() {
    return jieQi;
  }

  public void setJieQi(boolean jieQi) {
    this.jieQi = jieQi;
    notifyChange();
  }

  @Bindable
  public boolean getMingGong() {
    return mingGong;
  }

  public void setMingGong(boolean mingGong) {
    this.mingGong = mingGong;
    notifyChange();
  }

  @Bindable
  public boolean getTaiYuan() {
    return taiYuan;
  }

  public void setTaiYuan(boolean taiYuan) {
    this.taiYuan = taiYuan;
    notifyChange();
  }

  @Bindable
  public boolean getTaiMingShen() {
    return taiMingShen;
  }

  public void setTaiMingShen(boolean taiMingShen) {
    this.taiMingShen = taiMingShen;
    notifyChange();
  }

  @Bindable
  public boolean getShengXiao() {
    return shengXiao;
  }

  public void setShengXiao(boolean shengXiao) {
    this.shengXiao = shengXiao;
    notifyChange();
  }

  @Bindable
  public boolean getZhangSheng() {
    return zhangSheng;
  }

  public void setZhangSheng(boolean zhangSheng) {
    this.zhangSheng = zhangSheng;
    notifyChange();
  }

  @Bindable
  public boolean getNaYin() {
    return naYin;
  }

  public void setNaYin(boolean naYin) {
    this.naYin = naYin;
    notifyChange();
  }

  @Bindable
  public boolean getKongWang() {
    return kongWang;
  }

  public void setKongWang(boolean kongWang) {
    this.kongWang = kongWang;
    notifyChange();
  }

  @Bindable
  public boolean getShengSha() {
    return shengSha;
  }

  public void setShengSha(boolean shengSha) {
    this.shengSha = shengSha;
    notifyChange();
  }

  @Bindable
  public boolean getGanZhiRelationship() {
    return ganZhiRelationship;
  }

  public void setGanZhiRelationship(boolean ganZhiRelationship) {
    this.ganZhiRelationship = ganZhiRelationship;
    notifyChange();
  }

  @Bindable
  public boolean getLiuYue() {
    return liuYue;
  }

  public void setLiuYue(boolean liuYue) {
    this.liuYue = liuYue;
    notifyChange();
  }

  @Bindable
  public boolean getRiZhuWangShuai() {
    return riZhuWangShuai;
  }

  public void setRiZhuWangShuai(boolean riZhuWangShuai) {
    this.riZhuWangShuai = riZhuWangShuai;
    notifyChange();
  }

  @Bindable
  public boolean getXiYong() {
    return xiYong;
  }

  public void setXiYong(boolean xiYong) {
    this.xiYong = xiYong;
    notifyChange();
  }

  @Bindable
  public boolean getWuXingPower() {
    return wuXingPower;
  }

  public void setWuXingPower(boolean wuXingPower) {
    this.wuXingPower = wuXingPower;
    notifyChange();
  }

  @Bindable
  public boolean getFavorable() {
    return favorable;
  }

  public void setFavorable(boolean favorable) {
    this.favorable = favorable;
    notifyChange();
  }

  @Bindable
  public boolean getYongShengTips() {
    return yongShengTips;
  }

  public void setYongShengTips(boolean yongShengTips) {
    this.yongShengTips = yongShengTips;
    notifyChange();
  }
}
