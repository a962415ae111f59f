/*
 * Converts between Gregorian and Chinese lunar dates and computes the sixty-cycle indexes of year,
 * month and day. yearInfo asks ICU's Chinese calendar once per lunar year for its new-year day and
 * month lengths, and caches the result. solarToLunar and lunarToSolar walk that table from the
 * new-year epoch day, using epochDay and fromEpochDay to move between Gregorian dates and day
 * counts in UTC. The year and month cycles turn at solar terms read from SolarTerms, the day cycle
 * counts from a fixed epoch-day offset, and calElement gathers all of these for one date.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.icu.util.TimeZone;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Chinese lunar calendar facts and conversions. The lunar months come from the Chinese calendar of
 * ICU that Android ships (android.icu.util.ChineseCalendar): e.g. lunar 2024-01-01 is 2024-02-10,
 * and lunar 2023 has a leap second month that starts on 2023-03-22. A lunar year is named by the
 * Gregorian year in which it begins.
 */
public class CalendarDealer {

    /** The twelve earthly branches (地支), 子 first. */
    public static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** The ten heavenly stems (天干), 甲 first. */
    public static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    /**
     * Milliseconds in a day. Epoch days are UTC milliseconds divided by this, floored so that days
     * before 1970 come out negative.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** ICU's extended Chinese year of a lunar year that begins in Gregorian year y is y + 2637. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    /**
     * Maps a lunar year to its yearInfo array, filled on first use and never cleared. Callers
     * share the cached arrays, so they must not write to them, and all access goes through the
     * synchronized yearInfo.
     */
    private static final Map<Integer, int[]> YEAR_CACHE = new HashMap<>();

    /**
     * Facts of one lunar year: [0] epoch day of its new year, [1] leap month (0 none), [2] days of
     * the leap month, [3..14] days of months 1 to 12.
     */
    static synchronized int[] yearInfo(int year) {
        int[] info = YEAR_CACHE.get(year);
        if (info != null) {
            return info;
        }
        info = new int[15];
        // GMT keeps the calendar's midnight on a whole multiple of DAY_MS, so the floor division
        // below gives an exact epoch day.
        android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar(TimeZone.GMT_ZONE);
        cc.clear();
        // Month 0 with the leap flag off and day 1 is the first day of the lunar year, its new
        // year.
        cc.set(android.icu.util.ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        cc.set(android.icu.util.ChineseCalendar.MONTH, 0);
        cc.set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, 0);
        cc.set(android.icu.util.ChineseCalendar.DAY_OF_MONTH, 1);
        info[0] = (int) Math.floorDiv(cc.getTimeInMillis(), DAY_MS);
        // Steps month by month from the new year until ICU's extended year changes. This visits 12
        // months, or 13 when the year has a leap month.
        while (cc.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET) {
            int month = cc.get(android.icu.util.ChineseCalendar.MONTH) + 1;
            int length = cc.getActualMaximum(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
            // A leap month carries the same MONTH number as the regular month before it, so only
            // this flag tells them apart. In 2023 the loop sees month 2, then leap month 2.
            if (cc.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1) {
                info[1] = month;
                info[2] = length;
            } else {
                info[2 + month] = length;
            }
            // Adding the month's length lands on day 1 of the next month, which may be a leap
            // month or the next year's first month.
            cc.add(android.icu.util.ChineseCalendar.DAY_OF_MONTH, length);
        }
        YEAR_CACHE.put(year, info);
        return info;
    }

    /** Days since 1970-01-01 of a Gregorian date (month 1 to 12). */
    static long epochDay(int year, int month, int day) {
        // UTC keeps daylight saving and local offsets out of the millisecond count, so every date
        // maps to a whole day.
        GregorianCalendar g = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        g.clear();
        g.set(year, month - 1, day);
        return Math.floorDiv(g.getTimeInMillis(), DAY_MS);
    }

    /** Gregorian {year, month 1-12, day} of an epoch day. */
    static int[] fromEpochDay(long epochDay) {
        GregorianCalendar g = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        g.setTimeInMillis(epochDay * DAY_MS);
        return new int[]{g.get(Calendar.YEAR), g.get(Calendar.MONTH) + 1, g.get(Calendar.DAY_OF_MONTH)};
    }

    /** Lunar {year, month 1-12, day, leap 0/1} of a Gregorian date (month 1 to 12). */
    public static int[] solarToLunar(int year, int month, int day) {
        long ed = epochDay(year, month, day);
        int lunarYear = year;
        // A Gregorian date before this year's lunar new year belongs to the lunar year that began
        // in the previous Gregorian year. For example, 2024-01-15 is before 2024-02-10, so it
        // falls in lunar 2023.
        if (ed < yearInfo(lunarYear)[0]) {
            lunarYear--;
        }
        int[] info = yearInfo(lunarYear);
        long offset = ed - info[0];
        // Walks the months in calendar order, with the leap month right after the regular month of
        // the same number, subtracting each length until the offset fits. For example, 2024-02-10
        // gives offset 0 and so lunar 2024-1-1.
        for (int m = 1; m <= 12; m++) {
            int len = info[2 + m];
            if (offset < len) {
                return new int[]{lunarYear, m, (int) offset + 1, 0};
            }
            offset -= len;
            if (m == info[1]) {
                if (offset < info[2]) {
                    return new int[]{lunarYear, m, (int) offset + 1, 1};
                }
                offset -= info[2];
            }
        }
        // Past the year's last month (cannot happen for consistent data): next year's first day.
        return new int[]{lunarYear + 1, 1, (int) offset + 1, 0};
    }

    /** Gregorian {year, month 1-12, day} of a lunar date; leap picks the leap month when it exists. */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean leap) {
        int[] info = yearInfo(lunarYear);
        long offset = 0;
        // Counts the days before the wanted month: every regular month below lunarMonth, plus the
        // leap month when it follows one of them. For lunar 2023-3-1 that is month 1, month 2 and
        // leap month 2.
        for (int m = 1; m < lunarMonth && m <= 12; m++) {
            offset += info[2 + m];
            if (m == info[1]) {
                offset += info[2];
            }
        }
        // The leap month follows the regular month of the same number, so asking for it skips that
        // regular month as well. If leap is set for a year whose leap month has another number,
        // the flag is ignored.
        if (leap && info[1] == lunarMonth && lunarMonth >= 1 && lunarMonth <= 12) {
            offset += info[2 + lunarMonth];
        }
        // The day is not checked against the month's length, so a larger day runs on into the
        // following month.
        offset += lunarDay - 1;
        return fromEpochDay(info[0] + offset);
    }

    /**
     * The lunar date and cycle numbers of a Gregorian date (month 1 to 12): [0] lunar year, [1]
     * lunar month, [2] lunar day, [3] year, [4] month and [5] day in the sixty-cycle (0 is 甲子),
     * [6] 1 when the lunar month is a leap month, else 0.
     */
    public static long[] calElement(Context context, int year, int month, int day) {
        int[] lunar = solarToLunar(year, month, day);
        long[] result = new long[7];
        result[0] = lunar[0];
        result[1] = lunar[1];
        result[2] = lunar[2];
        // The cycle values come from the Gregorian date and the solar terms, not from the lunar
        // date. Around the lunar new year, the lunar year in [0] and the cycle year in [3] can
        // therefore differ.
        result[3] = yearCycle(year, month, day);
        result[4] = monthCycle(year, month, day);
        result[5] = dayCycle(year, month, day);
        result[6] = lunar[3];
        return result;
    }

    /** Sixty-cycle index (0 甲子) of the day: 2000-01-01 is 戊午 (54). */
    public static int dayCycle(int year, int month, int day) {
        // The epoch day is negative for dates before 1970; floorMod below still yields 0 to 59.
        long ed = epochDay(year, month, day);
        // 1970-01-01 was 辛巳 (17).
        return (int) Math.floorMod(ed + 17, 60);
    }

    /** Sixty-cycle index of the year, which turns at 立春 (e.g. 2024 from 4 Feb is 甲辰, 40). */
    public static int yearCycle(int year, int month, int day) {
        int y = year;
        // Term index 0 is this year's 立春. A date before its month and day counts in the previous
        // cycle year.
        Calendar lichun = SolarTerms.termCalendar(year, 0);
        if (month < lichun.get(Calendar.MONTH) + 1
                || (month == lichun.get(Calendar.MONTH) + 1 && day < lichun.get(Calendar.DAY_OF_MONTH))) {
            y--;
        }
        // The formula puts 甲子 at years where y - 4 is divisible by 60, such as 1984. So 2024 gives
        // 40 (甲辰), while 2024-01-20, which is before 立春, gives 39.
        return Math.floorMod(y - 4, 60);
    }

    /**
     * Sixty-cycle index of the month, whose branch turns at each 節 term (寅 month from 立春); its
     * stem follows the year stem (甲 and 己 years start at 丙寅).
     */
    public static int monthCycle(int year, int month, int day) {
        // Months counted from the 寅 month beginning at 立春 of the solar year.
        int monthsFromYin = -1;
        // monthsFromYin ends as the number of 節 terms after 立春 that the date has reached: 0 for
        // the 寅 month, up to 11. If even 立春 is still ahead, it stays -1.
        for (int k = 0; k < 12; k++) {
            // The 節 terms are the even indexes from 立春; index 22 (小寒) belongs to January of the
            // next year in this counting.
            int termIndex = k * 2;
            Calendar c = termIndex < 22 ? SolarTerms.termCalendar(year, termIndex)
                    : SolarTerms.termCalendar(year + 1, termIndex);
            // A term that falls on the date itself counts as reached, because before is strict.
            // The loop stops at the first term still ahead.
            if (before(year, month, day, c)) {
                break;
            }
            monthsFromYin = k;
        }
        int yearForStem = year;
        if (monthsFromYin < 0) {
            // Before 立春: the 丑 month (or 子 before 小寒) of the previous solar year.
            Calendar xiaohan = SolarTerms.termCalendar(year, 22);
            // In this counting from 寅, 10 is 子 and 11 is 丑. The stem is then taken from the
            // previous year, the year those months belong to.
            monthsFromYin = before(year, month, day, xiaohan) ? 10 : 11;
            yearForStem = year - 1;
        }
        int yearStem = Math.floorMod(yearForStem - 4, 10);
        // For example, 2024 has yearStem 0 (甲) and firstStem 2 (丙). A date in its 寅 month gives
        // stem 2 and branch 2, and the search below returns 2, which is 丙寅.
        int firstStem = (yearStem % 5) * 2 + 2; // 甲/己 -> 丙(2), 乙/庚 -> 戊(4) ...
        int stem = (firstStem + monthsFromYin) % 10;
        int branch = (2 + monthsFromYin) % 12;
        // The cycle index n has n % 10 == stem and n % 12 == branch.
        for (int n = 0; n < 60; n++) {
            // Stem and branch always have the same parity, since firstStem is even and both add
            // monthsFromYin. So exactly one n in 0 to 59 matches, and the return 0 after the loop
            // is never reached.
            if (n % 10 == stem && n % 12 == branch) {
                return n;
            }
        }
        return 0;
    }

    private static boolean before(int year, int month, int day, Calendar c) {
        int cy = c.get(Calendar.YEAR), cm = c.get(Calendar.MONTH) + 1, cd = c.get(Calendar.DAY_OF_MONTH);
        // Compares year, then month, then day, so the result is true only for a date strictly
        // earlier than the term's day.
        if (year != cy) return year < cy;
        if (month != cm) return month < cm;
        return day < cd;
    }

    /** Stem and branch text of a sixty-cycle index, e.g. 0 is 甲子 and 54 is 戊午. */
    public static String cyclical(int num) {
        // floorMod lets negative indexes wrap: -1 gives 癸亥, the same as 59.
        return GAN[Math.floorMod(num, 10)] + ZHI[Math.floorMod(num, 12)];
    }

    /** Days in the Gregorian month (month 1 to 12). */
    public static int getDaysInMonth(int year, int month) {
        // Built in the default time zone; only the month's length is read, and that does not
        // depend on the zone.
        GregorianCalendar g = new GregorianCalendar(year, month - 1, 1);
        return g.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days (29 or 30) in the regular lunar month (1 to 12) of the lunar year; 0 for other months. */
    public static int getDaysInMonthOfNongLi(int year, int month) {
        // Guards the table's indexes: month 0 would otherwise read the leap length from [2].
        if (month < 1 || month > 12) {
            return 0;
        }
        return yearInfo(year)[2 + month];
    }

    /** Days in the leap month of the lunar year, or 0 when it has none. */
    public static int getDaysInLeapMonth(int year) {
        return yearInfo(year)[2];
    }

    /** The leap month (1 to 12) of the lunar year, or 0 when it has none; 2023 gives 2. */
    public static int getLeapMonth(int year) {
        return yearInfo(year)[1];
    }

    /**
     * Index (0 子 to 11 亥) of the two-hour period (時辰) an hour of the day (0 to 23) falls in: 子 runs
     * from 23:00 to 01:00, 丑 from 01:00 to 03:00, and so on.
     */
    public static int getHour(int hourOfDay) {
        // Adding one hour groups 23:00 with midnight. Hour 23 gives 24 / 2 = 12, and 12 % 12 = 0
        // (子); hour 22 gives 11 (亥); hours 1 and 2 give 1 (丑).
        return ((hourOfDay + 1) / 2) % 12;
    }

    /** Branch name of the two-hour period of an hour of the day: 0 and 23 give 子, 1 and 2 give 丑. */
    public static String gethourNames(Context context, int hourOfDay) {
        return ZHI[getHour(hourOfDay)];
    }
}
