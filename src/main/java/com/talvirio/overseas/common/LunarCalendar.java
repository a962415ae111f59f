/*
 * Holds one Gregorian day and its lunar fields, computed once in the constructor as an array
 * indexed by the LUNAR_ constants. The name methods turn those fields into Chinese text from fixed
 * tables, and getWeek reads weekday names from a string array. The static cyclicalm methods work
 * straight from a date, with no instance needed.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import com.talvirio.overseas.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The Chinese lunar date of one Gregorian day (from CalendarDealer, which hands on to the ICU
 * Chinese calendar), with the day's stem-branch texts and the year range the month calendar pages
 * through.
 */
public class LunarCalendar {

    /** Field numbers for getLunar. */
    public static final int LUNAR_YEAR = 0;
    public static final int LUNAR_MONTH = 1;
    public static final int LUNAR_DAY = 2;
    /** 1 when the lunar month is a leap month, else 0. */
    public static final int LUNAR_IS_LEAP = 3;

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2100;

    /** Lunar month names 1 to 12 (index 0 unused). */
    public static final String[] MONTH_NAMES = {"", "正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "臘月"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int solarYear;
    private int solarMonth;
    private int solarDay;
    private final int[] lunar;

    /** The lunar date of today. */
    public LunarCalendar() {
        this(new Date());
    }

    /** The lunar date of the day of date (in the default time zone). */
    public LunarCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        solarYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the stored months run 1 to 12.
        solarMonth = c.get(Calendar.MONTH) + 1;
        solarDay = c.get(Calendar.DAY_OF_MONTH);
        lunar = CalendarDealer.solarToLunar(solarYear, solarMonth, solarDay);
    }

    /** A lunar field: LUNAR_YEAR, LUNAR_MONTH (1 to 12), LUNAR_DAY (1 to 30) or LUNAR_IS_LEAP. */
    public int getLunar(int field) {
        // This reads the array filled in the constructor, and the LUNAR_ constants are its
        // indexes.
        return lunar[field];
    }

    public int getSolarYear() {
        return solarYear;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public int getSolarDay() {
        return solarDay;
    }

    /** Month name such as 正月, 閏二月 or 臘月. */
    public String getLunarMonthName() {
        // The month number indexes MONTH_NAMES directly, which is why index 0 is empty. The leap
        // flag only adds the prefix.
        return (lunar[LUNAR_IS_LEAP] == 1 ? "閏" : "") + MONTH_NAMES[lunar[LUNAR_MONTH]];
    }

    /** Day name: 1 初一, 10 初十, 11 十一, 20 二十, 21 廿一, 30 三十. */
    public static String getDayName(int day) {
        // 10, 20 and 30 are special-cased. The general rule would give 十 for 10 and 廿 for 20, and
        // 30 would index past the three-entry tens table.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        String[] tens = {"初", "十", "廿"};
        // The tens place picks 初, 十 or 廿, and the units digit follows: 7 gives 初七, 15 gives 十五, 23
        // gives 廿三.
        return tens[day / 10] + DIGITS[day % 10];
    }

    public String getLunarDayName() {
        return getDayName(lunar[LUNAR_DAY]);
    }

    /** First year of the month calendar's pages. */
    public static int getMinYear() {
        return MIN_YEAR;
    }

    /** The year after the last one of the month calendar's pages. */
    public static int getMaxYear() {
        return MAX_YEAR;
    }

    /** Weekday text of a Calendar.DAY_OF_WEEK value (1 Sunday to 7 Saturday). */
    public String getWeek(Context context, int dayOfWeek) {
        String[] names = context.getResources().getStringArray(R.array.lunar_week_names);
        // floorMod keeps the index within 0 to 6: 1 (Sunday) gives 0, 7 gives 6, 8 gives 0, and 0
        // gives 6.
        return names[Math.floorMod(dayOfWeek - 1, 7)];
    }

    /** Stem and branch of the Gregorian day (month 1 to 12), e.g. 2000-01-01 gives 戊午. */
    public static String cyclicalm(Context context, int year, int month, int day) {
        // CalendarDealer.dayCycle gives the day's place in the cycle, and CalendarDealer.cyclical
        // turns it into the two-character text.
        return CalendarDealer.cyclical(CalendarDealer.dayCycle(year, month, day));
    }

    /** Branch of the Gregorian day (month 1 to 12), e.g. 2000-01-01 gives 午. */
    public static String cyclicalm01(Context context, int year, int month, int day) {
        // The cycle number modulo 12 indexes CalendarDealer.ZHI directly.
        return CalendarDealer.ZHI[CalendarDealer.dayCycle(year, month, day) % 12];
    }
}
