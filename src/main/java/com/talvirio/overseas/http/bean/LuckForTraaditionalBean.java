/*
 * Holds a luck result as annotated for Gson: an Integer score series, three Float series and one
 * text string, each bound to the key in its annotation. Absent keys leave the field null.
 */
package com.talvirio.overseas.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckForTraaditionalBean {
    /**
     * Scores are Integer while the other three series are Float, so a fractional score cannot be
     * read into this list and makes the parse fail. Nothing here requires the four lists to have
     * equal length.
     */
    @SerializedName("ScoreList")
    private List<Integer> scoreList;
    @SerializedName("LoveList")
    private List<Float> loveList;
    @SerializedName("WealthList")
    private List<Float> wealthList;
    @SerializedName("HealthList")
    private List<Float> healthList;
    @SerializedName("LuckStr")
    private String luckStr;

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public List<Float> getLoveList() {
        return loveList;
    }

    public void setLoveList(List<Float> loveList) {
        this.loveList = loveList;
    }

    public List<Float> getWealthList() {
        return wealthList;
    }

    public void setWealthList(List<Float> wealthList) {
        this.wealthList = wealthList;
    }

    public List<Float> getHealthList() {
        return healthList;
    }

    public void setHealthList(List<Float> healthList) {
        this.healthList = healthList;
    }

    public String getLuckStr() {
        return luckStr;
    }

    public void setLuckStr(String luckStr) {
        this.luckStr = luckStr;
    }

    @Override
    public String toString() {
        return "LuckForTraaditionalBean{" +
                "scoreList=" + scoreList +
                ", loveList=" + loveList +
                ", wealthList=" + wealthList +
                ", healthList=" + healthList +
                ", luckStr='" + luckStr + '\'' +
                '}';
    }
}
