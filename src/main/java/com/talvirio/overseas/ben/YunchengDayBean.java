/*
 * Holds a parsed daily response in which Gson turns the ScoreList and DayLuckList arrays into
 * lists of the two nested static classes, which callers reach through the getters. ScoreListDTO
 * carries two name strings, an int score and further values under TaiSui and ZhenZheng.
 * DayLuckListDTO carries float index values, each with a matching display string, plus several
 * lists of strings. Getters hand back the stored objects and lists themselves, and setters replace
 * them without copying.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YunchengDayBean {

    /**
     * ScoreList and DayLuckList are independent arrays; nothing here requires them to have the
     * same length or links an element of one to the other, and either is null when its key is
     * absent.
     */
    @SerializedName("ScoreList")
    private List<ScoreListDTO> scoreList;
    @SerializedName("DayLuckList")
    private List<DayLuckListDTO> dayLuckList;

    public List<ScoreListDTO> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListDTO> scoreList) {
        this.scoreList = scoreList;
    }

    public List<DayLuckListDTO> getDayLuckList() {
        return dayLuckList;
    }

    public void setDayLuckList(List<DayLuckListDTO> dayLuckList) {
        this.dayLuckList = dayLuckList;
    }

    /**
     * Name and Name2 are separate keys, each null when absent; Score and ZhenZheng are ints that
     * stay 0 when missing.
     */
    public static class ScoreListDTO {

        @SerializedName("Name")
        private String name;
        @SerializedName("Name2")
        private String name2;
        @SerializedName("Score")
        private int score;
        /**
         * TaiSui keeps whatever text the server sends; nothing here interprets it.
         */
        @SerializedName("TaiSui")
        private String taiSui;
        @SerializedName("ZhenZheng")
        private int zhenZheng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTaiSui() {
            return taiSui;
        }

        public void setTaiSui(String taiSui) {
            this.taiSui = taiSui;
        }

        public int getZhenZheng() {
            return zhenZheng;
        }

        public void setZhenZheng(int zhenZheng) {
            this.zhenZheng = zhenZheng;
        }
    }

    /**
     * Gson creates one of these per element of DayLuckList; it is static, so no enclosing
     * YunchengDayBean is needed.
     */
    public static class DayLuckListDTO {

        @SerializedName("WealthPosition")
        private String wealthPosition;
        @SerializedName("GoodColor")
        private String goodColor;
        @SerializedName("GoodNum")
        private String goodNum;
        @SerializedName("RiZhu")
        private String riZhu;
        @SerializedName("LuckStr")
        private String luckStr;
        /**
         * Each index comes as a float plus a separate Str key; the string is not computed from the
         * float here, so the two can disagree, and a JSON value like 0.1 is stored as the nearest
         * float.
         */
        @SerializedName("HealthIndex")
        private float healthIndex;
        @SerializedName("HealthIndexStr")
        private String healthIndexStr;
        @SerializedName("WealthIndex")
        private float wealthIndex;
        @SerializedName("WealthIndexStr")
        private String wealthIndexStr;
        @SerializedName("LoveIndex")
        private float loveIndex;
        @SerializedName("LoveIndexStr")
        private String loveIndexStr;
        @SerializedName("LikePosition")
        private String likePosition;
        /**
         * GoodFood, Goods, Bads, GoodHour and BadHour are lists of plain strings, null when their
         * key is absent and empty when the JSON array is empty.
         */
        @SerializedName("GoodFood")
        private List<String> goodFood;
        @SerializedName("Goods")
        private List<String> goods;
        @SerializedName("Bads")
        private List<String> bads;
        @SerializedName("GoodHour")
        private List<String> goodHour;
        @SerializedName("BadHour")
        private List<String> badHour;

        public String getLikePosition() {
            return likePosition;
        }

        public void setLikePosition(String likePosition) {
            this.likePosition = likePosition;
        }

        public float getWealthIndex() {
            return wealthIndex;
        }

        /**
         * Takes an int and widens it to the float field, so this setter can only store whole
         * values, such as 3 as 3.0f; Gson writes the field directly and keeps fractional values
         * from the JSON.
         */
        public void setWealthIndex(int wealthIndex) {
            this.wealthIndex = wealthIndex;
        }

        public String getWealthIndexStr() {
            return wealthIndexStr;
        }

        public void setWealthIndexStr(String wealthIndexStr) {
            this.wealthIndexStr = wealthIndexStr;
        }

        public float getLoveIndex() {
            return loveIndex;
        }

        /**
         * This setter takes a float, so a value like 2.5f is stored as given.
         */
        public void setLoveIndex(float loveIndex) {
            this.loveIndex = loveIndex;
        }

        public String getLoveIndexStr() {
            return loveIndexStr;
        }

        public void setLoveIndexStr(String loveIndexStr) {
            this.loveIndexStr = loveIndexStr;
        }

        public float getHealthIndex() {
            return healthIndex;
        }

        /**
         * Widens its int argument the same way as setWealthIndex, so for example 7 becomes 7.0f.
         */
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

        /**
         * List getters return the stored list itself, so callers that modify it change this
         * object's data.
         */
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

        public List<String> getGoodHour() {
            return goodHour;
        }

        public void setGoodHour(List<String> goodHour) {
            this.goodHour = goodHour;
        }

        public List<String> getBadHour() {
            return badHour;
        }

        public void setBadHour(List<String> badHour) {
            this.badHour = badHour;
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
    }
}
