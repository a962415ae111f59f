/*
 * Maps a major-luck-period JSON response through Gson's SerializedName keys into two name strings,
 * four advice and analysis texts for the periods before and after, and a list of periods. Each
 * DayunListDTO holds a Start and End age plus a selected field that is not annotated, so the
 * screen can mark one period. Keys missing from the JSON leave strings and the list null.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeCaiYunDaYunBean {

    /**
     * DaYunXingShen1Name : 元
     * DaYunXingShen2Name : 空
     * FrontDayunWealthAdvise : 人所望，車所彭。這現象就像河水奔流到海中。好像作小結雖則堅實而作卻實際的循環不已，勞勞碌碌，所得殊少。
     * FrontDayunWealthAnalysis : 小心从事，易入残缺。满盈招损，到须越谦战战兢兢。以期安全无损，才是上策。
     * AfterDayunWealthAdvise : 进一步循拜表现自己。凸显自己的意见而大肆活动，亦不算是心有不平。自然是异常安分指愿。
     * AfterDayunWealthAnalysis : 勇於向上攀援的人，生命力旺盛。没有像虬枝那樣可居可止的空间。因此，也无法得其安身之处。柔和安详之中。
     * DayunList : [{"Start":1,"End":11},{"Start":11,"End":21},{"Start":21,"End":31},{"Start":31,"End":41},{"Start":41,"End":51},{"Start":51,"End":61},{"Start":61,"End":71},{"Start":71,"End":81},{"Start":81,"End":91}]
     */

    @SerializedName("DaYunXingShen1Name")
    private String daYunXingShen1Name;
    /**
     * Kept apart from daYunXingShen1Name; both map their own capitalised keys.
     */
    @SerializedName("DaYunXingShen2Name")
    private String daYunXingShen2Name;
    @SerializedName("FrontDayunWealthAdvise")
    private String frontDayunWealthAdvise;
    /**
     * Paired with FrontDayunWealthAdvise; the After fields below carry the matching texts for the
     * other side.
     */
    @SerializedName("FrontDayunWealthAnalysis")
    private String frontDayunWealthAnalysis;
    @SerializedName("AfterDayunWealthAdvise")
    private String afterDayunWealthAdvise;
    @SerializedName("AfterDayunWealthAnalysis")
    private String afterDayunWealthAnalysis;
    /**
     * Null if DayunList is absent; when present, entries keep the order of the JSON array.
     */
    @SerializedName("DayunList")
    private List<DayunListDTO> dayunList;

    public String getDaYunXingShen1Name() {
        return daYunXingShen1Name;
    }

    public void setDaYunXingShen1Name(String daYunXingShen1Name) {
        this.daYunXingShen1Name = daYunXingShen1Name;
    }

    public String getDaYunXingShen2Name() {
        return daYunXingShen2Name;
    }

    public void setDaYunXingShen2Name(String daYunXingShen2Name) {
        this.daYunXingShen2Name = daYunXingShen2Name;
    }

    public String getFrontDayunWealthAdvise() {
        return frontDayunWealthAdvise;
    }

    public void setFrontDayunWealthAdvise(String frontDayunWealthAdvise) {
        this.frontDayunWealthAdvise = frontDayunWealthAdvise;
    }

    public String getFrontDayunWealthAnalysis() {
        return frontDayunWealthAnalysis;
    }

    public void setFrontDayunWealthAnalysis(String frontDayunWealthAnalysis) {
        this.frontDayunWealthAnalysis = frontDayunWealthAnalysis;
    }

    public String getAfterDayunWealthAdvise() {
        return afterDayunWealthAdvise;
    }

    public void setAfterDayunWealthAdvise(String afterDayunWealthAdvise) {
        this.afterDayunWealthAdvise = afterDayunWealthAdvise;
    }

    public String getAfterDayunWealthAnalysis() {
        return afterDayunWealthAnalysis;
    }

    public void setAfterDayunWealthAnalysis(String afterDayunWealthAnalysis) {
        this.afterDayunWealthAnalysis = afterDayunWealthAnalysis;
    }

    /**
     * Returns the stored list itself, so setSelected on an element changes what every holder of
     * this bean sees.
     */
    public List<DayunListDTO> getDayunList() {
        return dayunList;
    }

    public void setDayunList(List<DayunListDTO> dayunList) {
        this.dayunList = dayunList;
    }

    /**
     * One period bounded by Start and End ages from the JSON; this class does not check that Start
     * is below End.
     */
    public static class DayunListDTO {
        /**
         * Start : 1
         * End : 11
         */

        @SerializedName("Start")
        private int start;
        /**
         * In the sample each End equals the next Start, e.g. 1 to 11 then 11 to 21, so age 11 lies
         * in two entries unless callers treat End as exclusive.
         */
        @SerializedName("End")
        private int end;
        /**
         * Not annotated, so it fills only from a selected key; otherwise it keeps the initial 0.
         * Code sets it to flag the chosen period.
         */
        private int selected=0;//是否选中

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
