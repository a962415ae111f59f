/*
 * Works out Chinese calendar values from text and from Gregorian dates, using the stem and branch
 * strings as lookup tables where a character's position is its number. Lunar year, month and day
 * text become numbers, which getChinaChuangTongJRi then turns into a festival name. A Gregorian
 * day is placed in the sixty-day cycle by counting UTC days from a fixed reference day.
 * getRiShangQiShi builds the twelve hours of a day, each with a ten-god pair from getShishenGan
 * and getShishenZhi.
 */
package com.talvirio.overseas.utils;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.talvirio.overseas.ben.LiuRiAndLiuShiBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Calendar helpers of the chart's day and hour lists: reading the parts of a Chinese lunar date
 * (as com.iceyyy.nongli.NongLi writes it, e.g. "二〇二四年正月初五"), the stem-branch of a day and of
 * the hours of a day, the ten gods of a stem or branch against the chart's day stem, and the
 * traditional festival of a lunar date.
 */
public class CalendarUtil {

    public static final String TIAN_GAN = "甲乙丙丁戊己庚辛壬癸";
    public static final String DI_ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String YEAR_DIGITS = "〇一二三四五六七八九";
    private static final String LUNAR_MONTHS = "正二三四五六七八九十冬腊";
    /** Main hidden stem of each branch, in DI_ZHI order. */
    private static final String ZHI_BEN_QI = "癸己甲乙戊丙丁己庚辛戊壬";
    /** Hours of the day by branch, in DI_ZHI order. */
    private static final String[] SHI_CHEN_TIME = {"23-01", "01-03", "03-05", "05-07", "07-09", "09-11",
            "11-13", "13-15", "15-17", "17-19", "19-21", "21-23"};
    /** 1949-10-01 was a 甲子 day. */
    private static final long JIAZI_DAY_EPOCH = daysSinceEpoch(1949, 10, 1);

    private CalendarUtil() {
    }

    /** "二〇二四" (or "2024") -> 2024. */
    public static int formatYearNum(String year) {
        // Characters that are not digits, such as 年, are skipped, so "二〇二四年" reads as 2024 and an
        // empty string as 0.
        int value = 0;
        for (int i = 0; i < year.length(); i++) {
            char c = year.charAt(i);
            int digit = YEAR_DIGITS.indexOf(c);
            if (digit < 0 && c == '零') {
                digit = 0;
            }
            // ASCII digits take the same path, so mixed text such as "二0二4" also gives 2024.
            if (digit < 0 && Character.isDigit(c)) {
                digit = c - '0';
            }
            if (digit >= 0) {
                value = value * 10 + digit;
            }
        }
        return value;
    }

    /** "正" -> 1 ... "冬" -> 11, "腊" (or "臘") -> 12; 0 when not a month. */
    public static int formatMonthNum(String month) {
        String m = month.replace("臘", "腊").replace("月", "").trim();
        // These two-character names are checked first because LUNAR_MONTHS does not contain them,
        // and indexOf would return -1, giving 0.
        if (m.equals("十一")) {
            return 11;
        }
        if (m.equals("十二")) {
            return 12;
        }
        // "一" also means the first month, but LUNAR_MONTHS spells that month 正, so it needs its
        // own case.
        if (m.equals("一")) {
            return 1;
        }
        // A single month character maps to its position plus one: "十" is at 9 and gives 10. An
        // unknown name gives -1 + 1 = 0.
        return LUNAR_MONTHS.indexOf(m) + 1;
    }

    /** "初五" -> 5, "十五" -> 15, "二十" -> 20, "廿三" -> 23, "三十" -> 30. */
    public static int formatDayNum(String day) {
        if (day.length() < 2) {
            return 0;
        }
        // These names are matched whole: in "初十" the character 十 has no unit value, and "二十"
        // starts with a character the switch rejects.
        if (day.equals("初十")) {
            return 10;
        }
        if (day.equals("二十")) {
            return 20;
        }
        if (day.equals("三十")) {
            return 30;
        }
        int tens;
        switch (day.charAt(0)) {
            case '初':
                tens = 0;
                break;
            case '十':
                tens = 10;
                break;
            case '廿':
                tens = 20;
                break;
            case '三':
                tens = 30;
                break;
            default:
                return 0;
        }
        // A second character outside 一 to 九 counts as 0. So "十五" gives 10 + 5 = 15 and "廿三" gives
        // 20 + 3 = 23.
        int unit = "一二三四五六七八九".indexOf(day.charAt(1)) + 1;
        return tens + unit;
    }

    /** Days of a Gregorian month (month 1-12). */
    public static int getDaysOfMonth(int year, int month) {
        // GregorianCalendar counts months from 0, hence month - 1. February of a leap year gives
        // 29.
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Stem-branch of a Gregorian day (month 1-12; a month of 13 is January of the next year). */
    public static String getLiuRiJiaZi(int year, int month, int day) {
        if (month > 12) {
            // Folds months past 12 into later years. Month 13 gives (13 - 1) / 12 = 1 extra year
            // and (13 - 1) % 12 + 1 = 1, so January; month 14 becomes February. Months of 12 or
            // less are not folded here.
            year += (month - 1) / 12;
            month = (month - 1) % 12 + 1;
        }
        // floorMod keeps the index between 0 and 59 even for days before the reference day, where
        // the difference is negative.
        int index = (int) Math.floorMod(daysSinceEpoch(year, month, day) - JIAZI_DAY_EPOCH, 60L);
        return jiaZi(index);
    }

    /** The n-th (0-59) pair of the sixty-day cycle. */
    public static String jiaZi(int index) {
        // Stem and branch advance together: index 10 gives 甲 (10 % 10 = 0) with 戌 (10 % 12 = 10).
        return "" + TIAN_GAN.charAt(index % 10) + DI_ZHI.charAt(index % 12);
    }

    /**
     * clear() zeroes the time fields, so the millis are an exact UTC midnight and dividing by
     * 86,400,000 gives a whole day count, negative before 1970. JIAZI_DAY_EPOCH is computed
     * through this same method when the class loads, so both sides of the subtraction are counted
     * the same way.
     */
    private static long daysSinceEpoch(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 86400000L;
    }

    /**
     * Ten god of stem gan seen from the day stem riGan, in one character: 比 劫 食 傷 才 財 殺 官 梟 印.
     */
    public static String getShishenGan(String riGan, String gan) {
        int me = TIAN_GAN.indexOf(riGan);
        int other = TIAN_GAN.indexOf(gan);
        // An unknown stem in either argument gives an empty string.
        if (me < 0 || other < 0) {
            return "";
        }
        // Stems come in pairs per element, so index / 2 is the element and index % 2 the polarity.
        int meElement = me / 2;
        int otherElement = other / 2;
        boolean samePolarity = me % 2 == other % 2;
        // Elements in TIAN_GAN order: wood, fire, earth, metal, water; each produces the next.
        int relation = Math.floorMod(otherElement - meElement, 5);
        // For example, riGan 甲 (index 0, element 0) and gan 庚 (index 6, element 3) give (3 - 0)
        // mod 5 = 3 with the same polarity, so 殺.
        switch (relation) {
            case 0:
                return samePolarity ? "比" : "劫";
            case 1:
                return samePolarity ? "食" : "傷";
            case 2:
                return samePolarity ? "才" : "財";
            case 3:
                return samePolarity ? "殺" : "官";
            default:
                return samePolarity ? "梟" : "印";
        }
    }

    /** Ten god of a branch: that of its main hidden stem. */
    public static String getShishenZhi(String riGan, String zhi) {
        int index = DI_ZHI.indexOf(zhi);
        if (index < 0) {
            return "";
        }
        // The branch's position picks its hidden stem from ZHI_BEN_QI at the same position: 子 (0)
        // looks up 癸.
        return getShishenGan(riGan, String.valueOf(ZHI_BEN_QI.charAt(index)));
    }

    /**
     * The twelve hours of a day whose stem is dayGan (子 hour first): the hour stem starts from
     * 甲 for 甲/己 days, 丙 for 乙/庚, 戊 for 丙/辛, 庚 for 丁/壬 and 壬 for 戊/癸. Each hour carries its
     * time span, stem-branch and ten gods against the chart's day stem riGan.
     */
    public static List<LiuRiAndLiuShiBean> getRiShangQiShi(String riGan, String dayGan) {
        List<LiuRiAndLiuShiBean> list = new ArrayList<>();
        int dayStem = TIAN_GAN.indexOf(dayGan);
        if (dayStem < 0) {
            return list;
        }
        // Day stems five apart share a starting hour stem: 乙 is index 1, and (1 % 5) * 2 = 2 gives
        // 丙; 己 is index 5 and gives 0, so 甲.
        int firstStem = (dayStem % 5) * 2;
        for (int i = 0; i < 12; i++) {
            // The stem keeps counting from its start through the twelve hours and wraps at ten,
            // while the branch runs from 子 to 亥.
            String gan = String.valueOf(TIAN_GAN.charAt((firstStem + i) % 10));
            String zhi = String.valueOf(DI_ZHI.charAt(i));
            // An unknown riGan leaves the ten-god text empty but the hours are still listed; an
            // unknown dayGan gives an empty list.
            String shishen = getShishenGan(riGan, gan) + getShishenZhi(riGan, zhi);
            list.add(new LiuRiAndLiuShiBean(zhi + "時 " + SHI_CHEN_TIME[i], gan + zhi, shishen));
        }
        return list;
    }

    /** Index (0 子 ... 11 亥) of the hour now. */
    public static int getLiuShiIndex() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Uses the device's time zone. Hour 23 gives (23 + 1) / 2 = 12, which wraps to 0 (子) as
        // hour 0 does; hours 1 and 2 give 1 (丑), matching the spans in SHI_CHEN_TIME.
        return ((hour + 1) / 2) % 12;
    }

    /** Traditional festival of a lunar date, or "" when there is none. */
    public static String getChinaChuangTongJRi(int lunarYear, int lunarMonth, int lunarDay) {
        // Month and day combine into one key, month * 100 + day, so the fifteenth of the eighth
        // month is 815.
        switch (lunarMonth * 100 + lunarDay) {
            case 101:
                return "春節";
            case 115:
                return "元宵";
            case 202:
                return "龍抬頭";
            case 505:
                return "端午";
            case 707:
                return "七夕";
            case 715:
                return "中元";
            case 815:
                return "中秋";
            case 909:
                return "重陽";
            case 1208:
                return "臘八";
            case 1223:
                return "小年";
            default:
                break;
        }
        // The last evening falls on the final day of the twelfth month, whose length
        // ChinaDate.monthDays gives for that year; this is the only use of lunarYear.
        if (lunarMonth == 12 && lunarDay == ChinaDate.monthDays(lunarYear, 12)) {
            return "除夕";
        }
        return "";
    }
}
