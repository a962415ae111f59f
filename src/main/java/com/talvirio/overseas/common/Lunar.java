/*
 * An immutable lunar date, computed once in the constructor from CalendarDealer.solarToLunar. That
 * call returns year, month, day and a leap flag of 1 in that order. toString reuses
 * LunarCalendar's month names and day-name rule.
 */
package com.talvirio.overseas.common;

import java.util.Calendar;

/**
 * A Chinese lunar date (year, month, day and leap flag) of a Gregorian day, with its Chinese text.
 */
public class Lunar {

    private final int year;
    private final int month;
    private final int day;
    private final boolean leap;

    /** The lunar date of the calendar's day. */
    public Lunar(Calendar cal) {
        // Calendar.MONTH counts from 0, so 1 is added to pass a month of 1 to 12.
        int[] l = CalendarDealer.solarToLunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
        year = l[0];
        month = l[1];
        day = l[2];
        leap = l[3] == 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isLeap() {
        return leap;
    }

    /** e.g. 閏二月初一. */
    @Override
    public String toString() {
        return (leap ? "閏" : "") + LunarCalendar.MONTH_NAMES[month] + LunarCalendar.getDayName(day);
    }
}
