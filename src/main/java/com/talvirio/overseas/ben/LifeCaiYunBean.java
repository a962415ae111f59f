/*
 * Maps a lifetime-wealth JSON response through Gson's SerializedName keys into an overall score,
 * text advice and analysis, an order id and two nested lists. AllYearListDTO holds per-year
 * entries and TenYearScoreListDTO holds scores for age ranges, as in the sample with Name 10-20
 * and Score 70. Each nested class also carries a field that is not annotated, so the screen can
 * mark a selection on the parsed objects. Keys absent from the JSON leave ints at 0 and strings
 * and lists at null.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeCaiYunBean {

    /**
     * Score : 85
     * YearWealthAdvise :
     * YearWealthAnalysis :
     * WealthAnalysis : 勇於向上攀援的人，生命力旺盛。没有像虬枝那樣可居可止的空间。因此，也无法得其安身之处。柔和安详之中。
     * WealthAdvise : 需要有工作能力和表现能力，才能将心中的想法大胆的说出来。如此方有助紧紧搭住中央要领，成就中流砥柱之格局。
     * OrderId : 2
     * TenYearScoreList : [{"Score":70,"Name":"10-20"},{"Score":45,"Name":"20-30"},{"Score":68,"Name":"30-40"},{"Score":88,"Name":"40-50"},{"Score":83,"Name":"50-60"},{"Score":37,"Name":"60-70"},{"Score":44,"Name":"70-80"},{"Score":32,"Name":"80-90"},{"Score":44,"Name":"90-100"}]
     */

    @SerializedName("Score")
    private int score;
    /**
     * The capitalised JSON key is mapped onto the lower-camel field; renaming the field is safe,
     * but changing the annotation value breaks the mapping.
     */
    @SerializedName("YearWealthAdvise")
    private String yearWealthAdvise;
    @SerializedName("YearWealthAnalysis")
    private String yearWealthAnalysis;
    @SerializedName("WealthAnalysis")
    private String wealthAnalysis;
    @SerializedName("WealthAdvise")
    private String wealthAdvise;
    @SerializedName("OrderId")
    private int orderId;
    /**
     * Null when the response lacks AllYearList, so callers must check before iterating.
     */
    @SerializedName("AllYearList")
    private List<AllYearListDTO> allYearList;
    @SerializedName("TenYearScoreList")
    private List<TenYearScoreListDTO> tenYearScoreList;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getYearWealthAdvise() {
        return yearWealthAdvise;
    }

    public void setYearWealthAdvise(String yearWealthAdvise) {
        this.yearWealthAdvise = yearWealthAdvise;
    }

    public String getYearWealthAnalysis() {
        return yearWealthAnalysis;
    }

    public void setYearWealthAnalysis(String yearWealthAnalysis) {
        this.yearWealthAnalysis = yearWealthAnalysis;
    }

    public String getWealthAnalysis() {
        return wealthAnalysis;
    }

    public void setWealthAnalysis(String wealthAnalysis) {
        this.wealthAnalysis = wealthAnalysis;
    }

    public String getWealthAdvise() {
        return wealthAdvise;
    }

    public void setWealthAdvise(String wealthAdvise) {
        this.wealthAdvise = wealthAdvise;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored list itself, so changes made through it, such as setting selectStatus on
     * one entry, are visible to every holder of this bean.
     */
    public List<AllYearListDTO> getAllYearList() {
        return allYearList;
    }

    public void setAllYearList(List<AllYearListDTO> allYearList) {
        this.allYearList = allYearList;
    }

    /**
     * Entries keep the order they had in the JSON array; nothing here sorts them by age range.
     */
    public List<TenYearScoreListDTO> getTenYearScoreList() {
        return tenYearScoreList;
    }

    public void setTenYearScoreList(List<TenYearScoreListDTO> tenYearScoreList) {
        this.tenYearScoreList = tenYearScoreList;
    }

    /**
     * One year entry: a Gson-mapped click flag, pay number, GanZhi label and year, plus a local
     * selection field.
     */
    public static class AllYearListDTO {
        /**
         * ClickStatus : false
         * GanZhi : 壬寅年
         * Year : 2022
         */

        @SerializedName("ClickStatus")
        private boolean clickStatus;
        /**
         * Not in the sample above; stays null when the response omits PayNo.
         */
        @SerializedName("PayNo")
        private String payNo;
        @SerializedName("GanZhi")
        private String ganZhi;
        @SerializedName("Year")
        private int year;
        /**
         * Not annotated, so Gson maps it only from a selectStatus key; otherwise it keeps the
         * initial 0 because Gson runs the implicit no-arg constructor. Code can set it on one
         * entry to mark the chosen year.
         */
        private int selectStatus=0;//当前选中的年份

        public int getSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getGanZhi() {
            return ganZhi;
        }

        public void setGanZhi(String ganZhi) {
            this.ganZhi = ganZhi;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }
    }

    public static class TenYearScoreListDTO {
        /**
         * Score : 70
         * Name : 10-20
         */

        @SerializedName("Score")
        private int score;
        /**
         * The age range is kept as text such as 10-20, so callers must split on the hyphen to get
         * numeric bounds.
         */
        @SerializedName("Name")
        private String name;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
