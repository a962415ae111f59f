/*
 * Stand-in for Android-PickerView's ChinaDate (com.bigkoo.pickerview.utils): Chinese lunar
 * calendar facts for a lunar year (named by the Gregorian year in which it begins): its leap month
 * and the lengths of its months, and the Chinese names of lunar months and days. The month data is
 * computed by the ICU Chinese calendar that Android ships (android.icu.util.ChineseCalendar),
 * e.g. lunar 2024 starts on 2024-02-10 and lunar 2023 has a leap second month.
 */
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChinaDate {

    /** Lunar month names by month number 1 to 12 (index 0 is unused). */
    public static final String[] nStr1 = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** ICU's extended Chinese year of a lunar year that begins in Gregorian year y is y + 2637. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    private static final Map<Integer, YearInfo> CACHE = new HashMap<>();

    /** One lunar year: the epoch day of its new year, the length of each month, its leap month. */
    static final class YearInfo {
        long newYearEpochDay;
        int leapMonth;
        int leapDays;
        final int[] monthDays = new int[13];
    }

    /**
     * This stub computes any year through ICU. The library reads its lunar data from a fixed table
     * that starts at 1900, so it does not cover years outside that table.
     */
    static synchronized YearInfo yearInfo(int year) {
        YearInfo info = CACHE.get(year);
        if (info != null) {
            return info;
        }
        info = new YearInfo();
        ChineseCalendar cc = new ChineseCalendar(TimeZone.GMT_ZONE);
        cc.clear();
        cc.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        cc.set(ChineseCalendar.MONTH, 0);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        info.newYearEpochDay = Math.floorDiv(cc.getTimeInMillis(), DAY_MS);
        while (cc.get(ChineseCalendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET) {
            int month = cc.get(ChineseCalendar.MONTH) + 1;
            boolean leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            int length = cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            if (leap) {
                info.leapMonth = month;
                info.leapDays = length;
            } else {
                info.monthDays[month] = length;
            }
            cc.add(ChineseCalendar.DAY_OF_MONTH, length);
        }
        CACHE.put(year, info);
        return info;
    }

    /** The leap month (1 to 12) of the lunar year, or 0 when it has none. */
    public static int leapMonth(int year) {
        return yearInfo(year).leapMonth;
    }

    /** Days in the leap month of the lunar year (29 or 30), or 0 when it has none. */
    public static int leapDays(int year) {
        return yearInfo(year).leapDays;
    }

    /** Days in the regular month (1 to 12) of the lunar year: 29 or 30; 0 for any other month. */
    public static int monthDays(int year, int month) {
        if (month < 1 || month > 12) {
            return 0;
        }
        return yearInfo(year).monthDays[month];
    }

    /** Name of a lunar day: 1 is 初一, 10 初十, 11 十一, 20 二十, 21 廿一, 30 三十. */
    public static String getChinaDate(int day) {
        if (day < 1 || day > 30) {
            return "";
        }
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        return tens[day / 10] + DIGITS[day % 10];
    }

    /** Names of the days 1 to maxDay of a lunar month. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(getChinaDate(i));
        }
        return days;
    }

    /** Month names of the lunar year in order: 正月 to 腊月, the leap month (闰X月) after its month. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int i = 1; i <= 12; i++) {
            months.add(nStr1[i] + "月");
            if (i == leap) {
                months.add("闰" + nStr1[i] + "月");
            }
        }
        return months;
    }
}
