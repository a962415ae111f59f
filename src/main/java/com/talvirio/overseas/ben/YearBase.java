/*
 * Holds one year of the monthly-fortune list: the year as a string and its list of MonthInfo
 * entries.
 */
package com.talvirio.overseas.ben;

import java.util.List;

/**
 * One year of the monthly-fortune list with its months.
 */
public class YearBase {

    private String Year;
    /**
     * It stays null until it is set, so an empty year must be checked before iterating.
     */
    private List<MonthInfo> MonthInfoList;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public List<MonthInfo> getMonthInfoList() {
        return MonthInfoList;
    }

    public void setMonthInfoList(List<MonthInfo> monthInfoList) {
        MonthInfoList = monthInfoList;
    }
}
