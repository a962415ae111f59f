// Stand-in for nongli (com.iceyyy.nongli): turns a Gregorian date "yyyyMMdd" into its Chinese lunar
// date, computed by android.icu's ChineseCalendar (China time). The result is written in Chinese:
// four year digits, 年, an optional 闰 for a leap month, one month character, 月, and the two-character
// day, e.g. 20240210 -> "二〇二四年正月初一", 20230322 -> "二〇二三年闰二月初一".
// Year digits: 〇一二三四五六七八九; months: 正二三四五六七八九十冬腊; days: 初一..初十, 十一..十九, 二十,
// 廿一..廿九, 三十.
package com.iceyyy.nongli;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

public class NongLi {

    private static final String DIGITS = "〇一二三四五六七八九";
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** ChineseCalendar's extended year minus this gives the Gregorian-style number of the lunar year. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    private NongLi() {
    }

    public static String getDate(String yyyyMMdd) {
        if (yyyyMMdd == null || yyyyMMdd.length() != 8) {
            throw new IllegalArgumentException("date must be yyyyMMdd: " + yyyyMMdd);
        }
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));

        TimeZone china = TimeZone.getTimeZone("Asia/Shanghai");
        GregorianCalendar solar = new GregorianCalendar(china);
        solar.clear();
        solar.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar(china);
        lunar.setTimeInMillis(solar.getTimeInMillis());

        int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();
        String y = String.valueOf(lunarYear);
        for (int i = 0; i < y.length(); i++) {
            sb.append(DIGITS.charAt(y.charAt(i) - '0'));
        }
        sb.append('年');
        if (leap) sb.append('闰');
        sb.append(MONTHS.charAt(lunarMonth - 1)).append('月');
        sb.append(dayName(lunarDay));
        return sb.toString();
    }

    private static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10] + UNITS[day % 10 - 1];
    }
}
