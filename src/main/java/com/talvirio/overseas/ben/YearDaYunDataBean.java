/*
 * Gson model for a response with a score, several name and text pairs, and a list of period
 * entries. Each @SerializedName maps a capitalized JSON key onto a camelCase field. Keys missing
 * from the JSON leave fields at their Java defaults, so score reads 0 and the strings and
 * dayunList read null. Each DayunListDTO also has a selected value with no annotated key, which
 * the client sets after parsing.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearDaYunDataBean {

    /**
     * Without the annotation Gson would look for a key named score; the annotation makes it read
     * Score instead.
     */
    @SerializedName("Score")
    private int score;
    @SerializedName("ScoreText")
    private String scoreText;
    @SerializedName("RoadName")
    private String roadName;
    @SerializedName("RoadText")
    private String roadText;
    @SerializedName("DaYunXingShen1Name")
    private String daYunXingShen1Name;
    @SerializedName("DaYunXingShen1Text")
    private String daYunXingShen1Text;
    @SerializedName("DaYunXingShen2Name")
    private String daYunXingShen2Name;
    @SerializedName("DaYunXingShen2Text")
    private String daYunXingShen2Text;
    @SerializedName("ChongHeName")
    private String chongHeName;
    @SerializedName("ChongHeText")
    private String chongHeText;
    /**
     * Null when the DayunList key is absent, so callers must check it before iterating.
     */
    @SerializedName("DayunList")
    private List<DayunListDTO> dayunList;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreText() {
        return scoreText;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getRoadText() {
        return roadText;
    }

    public void setRoadText(String roadText) {
        this.roadText = roadText;
    }

    public String getDaYunXingShen1Name() {
        return daYunXingShen1Name;
    }

    public void setDaYunXingShen1Name(String daYunXingShen1Name) {
        this.daYunXingShen1Name = daYunXingShen1Name;
    }

    public String getDaYunXingShen1Text() {
        return daYunXingShen1Text;
    }

    public void setDaYunXingShen1Text(String daYunXingShen1Text) {
        this.daYunXingShen1Text = daYunXingShen1Text;
    }

    public String getDaYunXingShen2Name() {
        return daYunXingShen2Name;
    }

    public void setDaYunXingShen2Name(String daYunXingShen2Name) {
        this.daYunXingShen2Name = daYunXingShen2Name;
    }

    public String getDaYunXingShen2Text() {
        return daYunXingShen2Text;
    }

    public void setDaYunXingShen2Text(String daYunXingShen2Text) {
        this.daYunXingShen2Text = daYunXingShen2Text;
    }

    public String getChongHeName() {
        return chongHeName;
    }

    public void setChongHeName(String chongHeName) {
        this.chongHeName = chongHeName;
    }

    public String getChongHeText() {
        return chongHeText;
    }

    public void setChongHeText(String chongHeText) {
        this.chongHeText = chongHeText;
    }

    /**
     * Returns the field itself, not a copy, so edits through it, such as setting selected, change
     * this bean's entries.
     */
    public List<DayunListDTO> getDayunList() {
        return dayunList;
    }

    public void setDayunList(List<DayunListDTO> dayunList) {
        this.dayunList = dayunList;
    }

    /**
     * One period entry; start and end years stay strings, so numeric comparison needs parsing
     * first.
     */
    public static class DayunListDTO {

        @SerializedName("StartYear")
        private String startYear;
        @SerializedName("EndYear")
        private String endYear;
        /**
         * Filled from the IsCurrent key; the getter isIsCurrent keeps the key's Is prefix after
         * the is.
         */
        @SerializedName("IsCurrent")
        private boolean isCurrent;

        /***选中的，前端存进去的**/
        private int selected = 0;

        /**
         * Reads 0 on parsed entries because the class keeps its implicit no-arg constructor, which
         * Gson runs, so the initializer applies.
         */
        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getStartYear() {
            return startYear;
        }

        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }

        public String getEndYear() {
            return endYear;
        }

        public void setEndYear(String endYear) {
            this.endYear = endYear;
        }

        public boolean isIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(boolean isCurrent) {
            this.isCurrent = isCurrent;
        }
    }
}
