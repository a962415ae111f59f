/*
 * Finds the moment the sun reaches each 15-degree step of ecliptic longitude in a Gregorian year
 * and returns it as a China-time Calendar. termCalendar estimates a start date from the term's
 * index and converts it to a Julian day. It then corrects that day step by step by the angle still
 * to go, reading the sun's place from apparentLongitude. getSolarTermNum and termOnDay are lookups
 * built on it. Everything is static, and nothing is shared between calls.
 */
package com.talvirio.overseas.common;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The 24 solar terms (节气): the moments the sun's apparent ecliptic longitude reaches a multiple of
 * 15 degrees, computed with the low-precision solar formulas of Meeus (Astronomical Algorithms,
 * ch. 25; error well under an hour), and dated in China Standard Time (UTC+8). For example 立春
 * 2024 falls on 4 February and 冬至 2024 on 21 December.
 */
public class SolarTerms {

    /** Term names in longitude order from 立春 (315 degrees); the same order as zejiDataUtil's enum. */
    public static final String[] TERM_KEYS = {
            "LICHUN", "YUSHUI", "JINGZHE", "CHUNFEN", "QINGMING", "GUYU",
            "LIXIA", "XIAOMAN", "MANGZHONG", "XIAZHI", "XIAOSHU", "DASHU",
            "LIQIU", "CHUSHU", "BAILU", "QIUFEN", "HANLU", "SHUANGJIANG",
            "LIDONG", "XIAOXUE", "DAXUE", "DONGZHI", "XIAOHAN", "DAHAN"};

    /**
     * These names are index-aligned with TERM_KEYS.
     */
    public static final String[] TERM_NAMES = {
            "立春", "雨水", "驚蟄", "春分", "清明", "穀雨",
            "立夏", "小滿", "芒種", "夏至", "小暑", "大暑",
            "立秋", "處暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至", "小寒", "大寒"};

    /**
     * This is a fixed offset with no daylight saving, so China time is always UTC plus eight
     * hours.
     */
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");
    private static final double DAY_MS = 86400000.0;
    /** Julian day of 1970-01-01T00:00Z. */
    private static final double JD_UNIX_EPOCH = 2440587.5;

    /** Index (0 立春 .. 23 大寒) of a term key such as "LICHUN", or -1. */
    public static int indexOf(String key) {
        // A linear, case-sensitive scan. A null or unknown key falls through to -1.
        for (int i = 0; i < TERM_KEYS.length; i++) {
            if (TERM_KEYS[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Day of the month (China time) on which the named term falls in the Gregorian year, e.g.
     * (2024, "LICHUN") gives 4. The terms 小寒 and 大寒 are those of January of that year.
     */
    public static int getSolarTermNum(int year, String name) {
        int index = indexOf(name);
        // An unknown name gives day 0, which no real date has.
        if (index < 0) {
            return 0;
        }
        Calendar c = termCalendar(year, index);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The moment of term index (0 立春 .. 23 大寒) in the Gregorian year, as a calendar in China time.
     * 小寒 (22) and 大寒 (23) are the January terms of that year.
     */
    public static Calendar termCalendar(int year, int index) {
        // This is the target longitude. 立春 (0) is 315, 春分 (3) wraps to 0, 冬至 (21) is 270 and 大寒
        // (23) is 300.
        double longitude = (315 + 15 * index) % 360;
        // Rough date: 立春 about 4 Feb, each term about 15.2 days later; the two January terms.
        int approxMonth;
        int approxDay;
        // Without this branch the formula below would put the January terms past day 365 (index 22
        // gives about day 369) and so into the next year.
        if (index >= 22) {
            approxMonth = 0;
            approxDay = index == 22 ? 6 : 20;
        } else {
            // For example, index 0 gives day 35, which is 4 Feb, and index 21 gives day 354, which
            // is 20 Dec in a common year.
            double dayOfYear = 35 + index * 15.22;
            GregorianCalendar g = new GregorianCalendar(CHINA);
            g.clear();
            g.set(year, 0, 1);
            g.add(Calendar.DAY_OF_YEAR, (int) dayOfYear - 1);
            approxMonth = g.get(Calendar.MONTH);
            approxDay = g.get(Calendar.DAY_OF_MONTH);
        }
        // The guess is midnight UTC on the rough date. It only has to start within days of the
        // answer so the steps converge on this year's crossing.
        GregorianCalendar guess = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        guess.clear();
        guess.set(year, approxMonth, approxDay);
        // Epoch milliseconds divided by ms per day, plus the epoch's Julian day, gives the Julian
        // day. 1970-01-01 gives 2440587.5.
        double jd = guess.getTimeInMillis() / DAY_MS + JD_UNIX_EPOCH;
        // Newton steps: the sun moves about 360/365.2422 degrees a day.
        for (int i = 0; i < 10; i++) {
            // normalize180 keeps each correction short. With target 0 and the sun at 359.5, the
            // raw -359.5 becomes +0.5, which moves about 0.51 days forward instead of almost a
            // year back.
            double diff = normalize180(longitude - apparentLongitude(jd));
            jd += diff * 365.2422 / 360.0;
            // The loop stops once a correction is under a millionth of a degree, about 0.09 s of
            // time. Otherwise it ends after ten steps.
            if (Math.abs(diff) < 1e-6) {
                break;
            }
        }
        Calendar result = Calendar.getInstance(CHINA);
        // Converts back to epoch milliseconds, rounded. The China zone makes DAY_OF_MONTH and
        // MONTH the China date.
        result.setTimeInMillis(Math.round((jd - JD_UNIX_EPOCH) * DAY_MS));
        return result;
    }

    /**
     * Index (0 立春 .. 23 大寒) of the term that falls on the given Gregorian date (China time), or -1
     * when no term falls on that day.
     */
    public static int termOnDay(int year, int month, int day) {
        // Each call computes up to all 24 terms of the year. month is 1-based, unlike
        // Calendar.MONTH.
        for (int i = 0; i < 24; i++) {
            Calendar c = termCalendar(year, i);
            if (c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.DAY_OF_MONTH) == day) {
                return i;
            }
        }
        return -1;
    }

    /** The sun's apparent ecliptic longitude in degrees at the Julian day (UT). */
    static double apparentLongitude(double jd) {
        // Dynamical time runs about 70 s ahead of UT in these years (Delta T).
        double t = (jd + 70.0 / 86400.0 - 2451545.0) / 36525.0;
        // t counts Julian centuries from JD 2451545.0. l0 is the sun's mean longitude in degrees
        // and m its mean anomaly in radians.
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        // This is the equation of centre: the gap between true and mean longitude caused by the
        // orbit's eccentricity.
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // omega is the longitude of the Moon's ascending node. The constant and sine term correct
        // for aberration and nutation, turning true longitude into apparent longitude.
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        // Java's % keeps the sign, so -10 stays -10, then adding 360 gives 350.
        return (lambda % 360 + 360) % 360;
    }

    private static double normalize180(double angle) {
        // The result lies in [-180, 180]. For example, 190 becomes -170 and -200 becomes 160.
        double a = angle % 360;
        if (a > 180) a -= 360;
        if (a < -180) a += 360;
        return a;
    }
}
