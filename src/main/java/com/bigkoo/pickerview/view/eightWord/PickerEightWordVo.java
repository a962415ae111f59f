/*
 * Stores a person's birth data as plain fields with getters and setters that check nothing, so
 * every value, including -1 for hour or minute, is kept exactly as given. All fields are Strings
 * or primitives, so the whole object can go through Java serialization, for example as an Intent
 * extra.
 */
package com.bigkoo.pickerview.view.eightWord;

import java.io.Serializable;

/**
 * The date and time PickerEightDialog opens on and hands back: calendar ("公历" or "农历"), year,
 * month, day, hour and minute (-1 means unknown), and whether the lunar month is a leap month.
 */
public class PickerEightWordVo implements Serializable {
    /**
     * name and sex are plain strings with no format that this class enforces.
     */
    private String name;
    private String sex;
    /**
     * cal is compared as a string by readers, so it must match the calendar names exactly.
     */
    private String cal;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * A primitive boolean defaults to false, so a month counts as not leap unless setLeap(true) is
     * called.
     */
    private boolean leap;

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

    public String getCal() {
        return cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isLeap() {
        return leap;
    }

    public void setLeap(boolean leap) {
        this.leap = leap;
    }
}
