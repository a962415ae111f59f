/*
 * Holds seventeen boolean switches as one observable object that Gson can fill from JSON and data
 * binding can read and write. Every field has a @Bindable getter and a setter that stores the
 * value and calls notifyChange(), so a layout bound to any getter refreshes when any setter runs.
 * Gson assigns the fields by reflection and bypasses the setters, so parsing a new instance fires
 * no notifications.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class PaiPanBean extends BaseObservable {
    //真太阳时
    @SerializedName("TrueSolarTime")
    private boolean TrueSolarTime;

    //节气
    @SerializedName("JieQi")
    private boolean JieQi;

    //命宫
    @SerializedName("MingGong")
    private boolean MingGong;

    //胎元
    @SerializedName("TaiYuan")
    private boolean TaiYuan;

    //胎命身
    @SerializedName("TaiMingShen")
    private boolean TaiMingShen;

    //生肖
    @SerializedName("ShengXiao")
    private boolean ShengXiao;

    //十二长生
    @SerializedName("ZhangSheng")
    private boolean ZhangSheng;

    //纳音
    @SerializedName("NaYin")
    private boolean NaYin;

    //空亡
    @SerializedName("KongWang")
    private boolean KongWang;

    //神煞
    @SerializedName("ShengSha")
    private boolean ShengSha;

    //干支关系
    @SerializedName("GanZhiRelationship")
    private boolean GanZhiRelationship;

    //流月
    @SerializedName("LiuYue")
    private boolean LiuYue;

    //日主旺衰
    @SerializedName("RiZhuWangShuai")
    private boolean RiZhuWangShuai;

    //喜用
    @SerializedName("XiYong")
    private boolean XiYong;

    //五行力量
    @SerializedName("WuXingPower")
    private boolean WuXingPower;

    //趋吉避凶
    @SerializedName("Favorable")
    private boolean Favorable;

    //用神生旺状态
    @SerializedName("YongShengTips")
    private boolean YongShengTips;


    /**
     * Leaves all seventeen flags false. Gson uses this constructor before writing fields, so any
     * key missing from the JSON stays false.
     */
    public PaiPanBean() {

    }

    /**
     * Arguments are positional and all boolean, so a call must follow the field order exactly.
     * Swapping two arguments, say jieQi and mingGong, still compiles but stores each value in the
     * other switch. No notifyChange() is called, since nothing can observe the object before
     * construction ends.
     */
    public PaiPanBean(boolean trueSolarTime, boolean jieQi, boolean mingGong, boolean taiYuan, boolean taiMingShen,
                      boolean shengXiao, boolean zhangSheng, boolean naYin, boolean kongWang, boolean shengSha,
                      boolean ganZhiRelationship, boolean liuYue, boolean riZhuWangShuai, boolean xiYong,
                      boolean wuXingPower, boolean favorable, boolean yongShengTips) {
        TrueSolarTime = trueSolarTime;
        JieQi = jieQi;
        MingGong = mingGong;
        TaiYuan = taiYuan;
        TaiMingShen = taiMingShen;
        ShengXiao = shengXiao;
        ZhangSheng = zhangSheng;
        NaYin = naYin;
        KongWang = kongWang;
        ShengSha = shengSha;
        GanZhiRelationship = ganZhiRelationship;
        LiuYue = liuYue;
        RiZhuWangShuai = riZhuWangShuai;
        XiYong = xiYong;
        WuXingPower = wuXingPower;
        Favorable = favorable;
        YongShengTips = yongShengTips;
    }

    @Bindable
    public boolean getTrueSolarTime() {
        return TrueSolarTime;
    }

    /**
     * Calls notifyChange() instead of notifyPropertyChanged with a BR id, so toggling this one
     * flag re-evaluates every binding on the object, not just those reading trueSolarTime.
     */
    public void setTrueSolarTime(boolean trueSolarTime) {
        TrueSolarTime = trueSolarTime;
        notifyChange();
    }

    @Bindable
    public boolean getJieQi() {
        return JieQi;
    }

    public void setJieQi(boolean jieQi) {
        JieQi = jieQi;
        notifyChange();
    }

    @Bindable
    public boolean getMingGong() {
        return MingGong;
    }

    public void setMingGong(boolean mingGong) {
        MingGong = mingGong;
        notifyChange();
    }

    @Bindable
    public boolean getTaiYuan() {
        return TaiYuan;
    }

    public void setTaiYuan(boolean taiYuan) {
        TaiYuan = taiYuan;
        notifyChange();
    }

    @Bindable
    public boolean getTaiMingShen() {
        return TaiMingShen;
    }

    public void setTaiMingShen(boolean taiMingShen) {
        TaiMingShen = taiMingShen;
        notifyChange();
    }

    @Bindable
    public boolean getShengXiao() {
        return ShengXiao;
    }

    public void setShengXiao(boolean shengXiao) {
        ShengXiao = shengXiao;
        notifyChange();
    }

    @Bindable
    public boolean getZhangSheng() {
        return ZhangSheng;
    }

    public void setZhangSheng(boolean zhangSheng) {
        ZhangSheng = zhangSheng;
        notifyChange();
    }

    @Bindable
    public boolean getNaYin() {
        return NaYin;
    }

    public void setNaYin(boolean naYin) {
        NaYin = naYin;
        notifyChange();
    }

    @Bindable
    public boolean getKongWang() {
        return KongWang;
    }

    /**
     * Like every setter here, this notifies even when the value is unchanged, because it never
     * compares against the old value.
     */
    public void setKongWang(boolean kongWang) {
        KongWang = kongWang;
        notifyChange();
    }

    @Bindable
    public boolean getShengSha() {
        return ShengSha;
    }

    public void setShengSha(boolean shengSha) {
        ShengSha = shengSha;
        notifyChange();
    }

    @Bindable
    public boolean getGanZhiRelationship() {
        return GanZhiRelationship;
    }

    public void setGanZhiRelationship(boolean ganZhiRelationship) {
        GanZhiRelationship = ganZhiRelationship;
        notifyChange();
    }

    @Bindable
    public boolean getLiuYue() {
        return LiuYue;
    }

    public void setLiuYue(boolean liuYue) {
        LiuYue = liuYue;
        notifyChange();
    }

    @Bindable
    public boolean getRiZhuWangShuai() {
        return RiZhuWangShuai;
    }

    public void setRiZhuWangShuai(boolean riZhuWangShuai) {
        RiZhuWangShuai = riZhuWangShuai;
        notifyChange();
    }

    @Bindable
    public boolean getXiYong() {
        return XiYong;
    }

    public void setXiYong(boolean xiYong) {
        XiYong = xiYong;
        notifyChange();
    }

    @Bindable
    public boolean getWuXingPower() {
        return WuXingPower;
    }

    public void setWuXingPower(boolean wuXingPower) {
        WuXingPower = wuXingPower;
        notifyChange();
    }

    @Bindable
    public boolean getFavorable() {
        return Favorable;
    }

    public void setFavorable(boolean favorable) {
        Favorable = favorable;
        notifyChange();
    }

    @Bindable
    public boolean getYongShengTips() {
        return YongShengTips;
    }

    /**
     * The last setter follows the same rule: any one change refreshes all seventeen bound
     * properties, so setting many flags in a row triggers one full refresh per call.
     */
    public void setYongShengTips(boolean yongShengTips) {
        YongShengTips = yongShengTips;
        notifyChange();
    }
}
