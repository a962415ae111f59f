/*
 * Holds a person's birth data after the pipe-separated user string has been split. The name, sex,
 * calendar type and the year, month, day and hour fields are kept as the split strings. The date
 * field holds the instant built from those parts, and userString keeps the unsplit source. The
 * class only stores values; it does no parsing or checking, and the shared DateFormat2 pattern is
 * what turns the joined digits into the Date.
 */
package com.talvirio.overseas.ben;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A person's birth data read from a user string "name|sex|dateType|year|month|day|hour|minute|leap"
 * (see Constants.convertToEightWordBean).
 */
public class EightWordBean {

    /**
     * Pattern of the joined year, month, day, hour and minute fields, e.g. "199005030830".
     */
    public static SimpleDateFormat DateFormat2 = new SimpleDateFormat("yyyyMMddHHmm");

    private String name;// 姓名
    private String sex;// 性别
    /**
     * Example: joined fields "199005030830" read with DateFormat2 give 3 May 1990, 08:30.
     */
    private Date date;// 出生日期
    private String dateType;// 公历 / 农曆
    /**
     * The year to hour fields stay as the split strings, so leading zeros such as "05" are kept.
     */
    private String year;
    private String month;
    private String day;
    private String hour;
    /**
     * Matches the trailing leap field of the user string and marks a leap lunar month.
     */
    private boolean isLeap;
    /**
     * The unsplit source string, so the record can be matched or sent back in its original form.
     */
    private String userString;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public boolean isLeap() {
        return isLeap;
    }

    public void setLeap(boolean leap) {
        isLeap = leap;
    }

    public String getUserString() {
        return userString;
    }

    public void setUserString(String userString) {
        this.userString = userString;
    }
}
