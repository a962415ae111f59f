/*
 * Stand-in for Android-PickerView's LunarCalendar (com.bigkoo.pickerview.utils): converts a Chinese
 * lunar date to the Gregorian date, from the lunar year data of ChinaDate. For example lunar
 * 2024-01-01 is 2024-02-10.
 */
package com.bigkoo.pickerview.utils;

import java.time.LocalDate;

public class LunarCalendar {

    /**
     * The Gregorian {year, month, day} of a lunar date. isLeapMonth picks the leap month when the
     * lunar year's leap month is lunarMonth; otherwise the regular month is meant.
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        ChinaDate.YearInfo info = ChinaDate.yearInfo(lunarYear);
        long offset = 0;
        for (int m = 1; m < lunarMonth && m <= 12; m++) {
            offset += info.monthDays[m];
            if (m == info.leapMonth) {
                offset += info.leapDays;
            }
        }
        if (isLeapMonth && info.leapMonth == lunarMonth && lunarMonth >= 1 && lunarMonth <= 12) {
            offset += info.monthDays[lunarMonth];
        }
        offset += lunarDay - 1;
        LocalDate solar = LocalDate.ofEpochDay(info.newYearEpochDay + offset);
        return new int[]{solar.getYear(), solar.getMonthValue(), solar.getDayOfMonth()};
    }
}
