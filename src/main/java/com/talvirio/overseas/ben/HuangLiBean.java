/*
 * Plain data holder for one day's almanac entry plus the user's diary state for that day, with no
 * logic beyond field access. Each setter stores its argument unchanged and each getter returns it
 * as stored, so callers see null for any text field never set and 0 for any int field never set.
 * The almanac values are mostly free text, while jiaRi, shiChenJiXiong and jiuXingZhiRi are ints.
 * The four diary fields are capitalised and use their own accessors.
 */
package com.talvirio.overseas.ben;

public class HuangLiBean {

    /**
     * 公历
     */

    private String gongli;
    /**
     * 农历
     */
    private String nongli;
    /**
     * 星期
     */
    private String week;
    /**
     * 四柱干支历 年
     */
    private String jiaZiShengXiao;
    /**
     * 节气
     */
    private String jieQi;
    /**
     * 节日
     */
    private String jieRi;
    /**
     * 假日 1.是 0.否
     */
    private int jiaRi;
    /**
     * Like the other text fields it has no default and no formatting, so the getter returns
     * exactly what was set, or null.
     */
    private String taiShen;
    private String jiShen;
    /**
     * 犯冲生肖
     */
    private String beiChongShengXiao;
    /**
     * 凶煞方位
     */
    private String xiongShaFangWei;
    /**
     * 宜
     */
    private String yi;
    /**
     * 忌
     */
    private String ji;

    /**
     * 今日八字
     */
    private String jinRiBaZi;
    /**
     * 财神
     */
    private String caiShen;
    /**
     * 喜神方位
     */
    private String xiShen;
    /**
     * 福神方位
     */
    private String fuShen;
    /**
     * 生门方位
     */
    private String shengMen;
    /**
     * Text set from outside; nothing here parses or checks its content.
     */
    private String jianXingZhiRi;
    /**
     * 犯冲日干
     */
    private String chongRiGan;
    /**
     * 日上起时
     */
    private String riShangQiShi;

    /**
     * 值日星神
     */
    private String zhiRiXingShen;
    /**
     * 星宿值日
     */
    private String xingSuZhiRi;
    /**
     * Kept as a separate field from xiongShaFangWei; setting one never changes the other.
     */
    private String xiongSha;
    /**
     * 当日生肖
     */
    private String dangRiShenXiao;
    /**
     * An int rather than text, so an unset value reads back as 0 and cannot be told apart from a
     * value deliberately set to 0; the same holds for jiuXingZhiRi below.
     */
    private int shiChenJiXiong;

    /**
     * 九星值日
     */
    private int jiuXingZhiRi;

    /**
     * The diary fields start with a capital letter, but their accessors are named getDiaryId,
     * getMood, getIsWrite and getDiaryText, so code working through accessors sees those names.
     */
    private int DiaryId;
    private int Mood;
    private int IsWrite;//是否已经写日记
    /**
     * Null until set, even when IsWrite is 1; the two fields are not kept in step by this class.
     */
    private String DiaryText;

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getJiaZiShengXiao() {
        return jiaZiShengXiao;
    }

    public void setJiaZiShengXiao(String jiaZiShengXiao) {
        this.jiaZiShengXiao = jiaZiShengXiao;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    public String getJieQi() {
        return jieQi;
    }

    public void setJieQi(String jieQi) {
        this.jieQi = jieQi;
    }

    public String getJieRi() {
        return jieRi;
    }

    public void setJieRi(String jieRi) {
        this.jieRi = jieRi;
    }

    /**
     * Returns the raw int; the 1/0 meaning in the field comment is not enforced, so any other
     * value set is returned as is.
     */
    public int getJiaRi() {
        return jiaRi;
    }

    public void setJiaRi(int jiaRi) {
        this.jiaRi = jiaRi;
    }

    public String getBeiChongShengXiao() {
        return beiChongShengXiao;
    }

    public void setBeiChongShengXiao(String beiChongShengXiao) {
        this.beiChongShengXiao = beiChongShengXiao;
    }

    public String getXiongShaFangWei() {
        return xiongShaFangWei;
    }

    public void setXiongShaFangWei(String xiongShaFangWei) {
        this.xiongShaFangWei = xiongShaFangWei;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getJinRiBaZi() {
        return jinRiBaZi;
    }

    public void setJinRiBaZi(String jinRiBaZi) {
        this.jinRiBaZi = jinRiBaZi;
    }

    public String getCaiShen() {
        return caiShen;
    }

    public void setCaiShen(String caiShen) {
        this.caiShen = caiShen;
    }

    public String getXiShen() {
        return xiShen;
    }

    public void setXiShen(String xiShen) {
        this.xiShen = xiShen;
    }

    public String getFuShen() {
        return fuShen;
    }

    public void setFuShen(String fuShen) {
        this.fuShen = fuShen;
    }

    public String getShengMen() {
        return shengMen;
    }

    public void setShengMen(String shengMen) {
        this.shengMen = shengMen;
    }

    public String getTaiShen() {
        return taiShen;
    }

    public void setTaiShen(String taiShen) {
        this.taiShen = taiShen;
    }

    public String getJiShen() {
        return jiShen;
    }

    public void setJiShen(String jiShen) {
        this.jiShen = jiShen;
    }

    public String getXiongSha() {
        return xiongSha;
    }

    public void setXiongSha(String xiongSha) {
        this.xiongSha = xiongSha;
    }

    public String getZhiRiXingShen() {
        return zhiRiXingShen;
    }

    public void setZhiRiXingShen(String zhiRiXingShen) {
        this.zhiRiXingShen = zhiRiXingShen;
    }

    public String getJianXingZhiRi() {
        return jianXingZhiRi;
    }

    public void setJianXingZhiRi(String jianXingZhiRi) {
        this.jianXingZhiRi = jianXingZhiRi;
    }

    public String getXingSuZhiRi() {
        return xingSuZhiRi;
    }

    public void setXingSuZhiRi(String xingSuZhiRi) {
        this.xingSuZhiRi = xingSuZhiRi;
    }

    public String getDangRiShenXiao() {
        return dangRiShenXiao;
    }

    public void setDangRiShenXiao(String dangRiShenXiao) {
        this.dangRiShenXiao = dangRiShenXiao;
    }

    public String getChongRiGan() {
        return chongRiGan;
    }

    public void setChongRiGan(String chongRiGan) {
        this.chongRiGan = chongRiGan;
    }

    public String getRiShangQiShi() {
        return riShangQiShi;
    }

    public void setRiShangQiShi(String riShangQiShi) {
        this.riShangQiShi = riShangQiShi;
    }

    public int getJiuXingZhiRi() {
        return jiuXingZhiRi;
    }

    public void setJiuXingZhiRi(int jiuXingZhiRi) {
        this.jiuXingZhiRi = jiuXingZhiRi;
    }

    public int getShiChenJiXiong() {
        return shiChenJiXiong;
    }

    public void setShiChenJiXiong(int shiChenJiXiong) {
        this.shiChenJiXiong = shiChenJiXiong;
    }

    public int getDiaryId() {
        return DiaryId;
    }

    /**
     * Assigns without this. because the parameter is lower-case and the field upper-case; giving
     * the parameter the field's exact name would turn this into a self-assignment and leave the
     * field at 0.
     */
    public void setDiaryId(int diaryId) {
        DiaryId = diaryId;
    }

    public int getMood() {
        return Mood;
    }

    /**
     * Stores any int; this class defines no range for mood values.
     */
    public void setMood(int mood) {
        Mood = mood;
    }

    public String getDiaryText() {
        return DiaryText;
    }

    public void setDiaryText(String diaryText) {
        DiaryText = diaryText;
    }

    /**
     * Returns 0 by default, the same value reported for an entry whose diary has not been written.
     */
    public int getIsWrite() {
        return IsWrite;
    }

    public void setIsWrite(int isWrite) {
        IsWrite = isWrite;
    }
}
