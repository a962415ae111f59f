/*
 * Holds one Yunshi result as annotated for Gson, binding each field to the key named in its
 * annotation rather than to the Java name. It pairs numeric indexes with separate text fields, and
 * adds a score list, three string lists and several single strings. Absent keys leave the lists
 * and strings null and the numbers at zero. The accessors only read and assign fields.
 */
package com.talvirio.overseas.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YunshiDataBean {
    /**
     * Like the score list in the luck bean above, elements are Integer, so a fractional value here
     * fails to parse.
     */
    @SerializedName("ScoreList")
    private List<Integer> scoreList;
    @SerializedName("WealthIndex")
    private int wealthIndex;
    /**
     * Each index has its own Str field, and nothing here derives one from the other. The number
     * and its text can therefore disagree, or one can be null while the other is set.
     */
    @SerializedName("WealthIndexStr")
    private String wealthIndexStr;
    /**
     * LoveIndex is a double while WealthIndex and HealthIndex are ints, so only this index can
     * keep a fraction. A fractional WealthIndex or HealthIndex makes Gson fail instead of
     * rounding.
     */
    @SerializedName("LoveIndex")
    private double loveIndex;
    @SerializedName("LoveIndexStr")
    private String loveIndexStr;
    @SerializedName("HealthIndex")
    private int healthIndex;
    @SerializedName("HealthIndexStr")
    private String healthIndexStr;
    @SerializedName("LuckStr")
    private String luckStr;
    /**
     * The three String lists are null, not empty, when their keys are missing, so callers
     * iterating them must check for null first.
     */
    @SerializedName("GoodFood")
    private List<String> goodFood;
    @SerializedName("Goods")
    private List<String> goods;
    @SerializedName("Bads")
    private List<String> bads;
    @SerializedName("GoodColor")
    private String goodColor;
    /**
     * GoodNum is text, not a number, so whatever it holds is kept exactly as sent and never parsed
     * here.
     */
    @SerializedName("GoodNum")
    private String goodNum;
    @SerializedName("WealthPosition")
    private String wealthPosition;
    @SerializedName("RiZhu")
    private String riZhu;

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public int getWealthIndex() {
        return wealthIndex;
    }

    public void setWealthIndex(int wealthIndex) {
        this.wealthIndex = wealthIndex;
    }

    public String getWealthIndexStr() {
        return wealthIndexStr;
    }

    public void setWealthIndexStr(String wealthIndexStr) {
        this.wealthIndexStr = wealthIndexStr;
    }

    public double getLoveIndex() {
        return loveIndex;
    }

    public void setLoveIndex(double loveIndex) {
        this.loveIndex = loveIndex;
    }

    public String getLoveIndexStr() {
        return loveIndexStr;
    }

    public void setLoveIndexStr(String loveIndexStr) {
        this.loveIndexStr = loveIndexStr;
    }

    public int getHealthIndex() {
        return healthIndex;
    }

    public void setHealthIndex(int healthIndex) {
        this.healthIndex = healthIndex;
    }

    public String getHealthIndexStr() {
        return healthIndexStr;
    }

    public void setHealthIndexStr(String healthIndexStr) {
        this.healthIndexStr = healthIndexStr;
    }

    public String getLuckStr() {
        return luckStr;
    }

    public void setLuckStr(String luckStr) {
        this.luckStr = luckStr;
    }

    public List<String> getGoodFood() {
        return goodFood;
    }

    public void setGoodFood(List<String> goodFood) {
        this.goodFood = goodFood;
    }

    public List<String> getGoods() {
        return goods;
    }

    public void setGoods(List<String> goods) {
        this.goods = goods;
    }

    public List<String> getBads() {
        return bads;
    }

    public void setBads(List<String> bads) {
        this.bads = bads;
    }

    public String getGoodColor() {
        return goodColor;
    }

    public void setGoodColor(String goodColor) {
        this.goodColor = goodColor;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getWealthPosition() {
        return wealthPosition;
    }

    public void setWealthPosition(String wealthPosition) {
        this.wealthPosition = wealthPosition;
    }

    public String getRiZhu() {
        return riZhu;
    }

    public void setRiZhu(String riZhu) {
        this.riZhu = riZhu;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order. Because loveIndex is a double, a value of 3
        // prints as loveIndex=3.0, while the int indexes print as wealthIndex=3.
        return "YunshiDataBean{" +
                "scoreList=" + scoreList +
                ", wealthIndex=" + wealthIndex +
                ", wealthIndexStr='" + wealthIndexStr + '\'' +
                ", loveIndex=" + loveIndex +
                ", loveIndexStr='" + loveIndexStr + '\'' +
                ", healthIndex=" + healthIndex +
                ", healthIndexStr='" + healthIndexStr + '\'' +
                ", luckStr='" + luckStr + '\'' +
                ", goodFood=" + goodFood +
                ", goods=" + goods +
                ", bads=" + bads +
                ", goodColor='" + goodColor + '\'' +
                ", goodNum='" + goodNum + '\'' +
                ", wealthPosition='" + wealthPosition + '\'' +
                ", riZhu='" + riZhu + '\'' +
                '}';
    }
}
