/*
 * Gson maps one period from the keys Age, Title, StartYear, LuckStr and IsCurrent. All but
 * IsCurrent are kept as text, so StartYear is not parsed as a number.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

/**
 * One ten-year period of the home luck-car card ("DaYunList" of GetFreeCarForIndexDevice /
 * GetPayCarForIndex): its age range, title, start year, luck text and whether it is the current one.
 */
public class CarYearBase {

    @SerializedName("Age")
    private String age;
    @SerializedName("Title")
    private String title;
    @SerializedName("StartYear")
    private String startYear;
    @SerializedName("LuckStr")
    private String luckStr;
    /**
     * Set by the reply, or changed through setCurrent. Title is the only other field with a
     * setter; Age, StartYear and LuckStr come from JSON alone.
     */
    @SerializedName("IsCurrent")
    private boolean isCurrent;

    public String getAge() {
        return age;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getLuckStr() {
        return luckStr;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }
}
