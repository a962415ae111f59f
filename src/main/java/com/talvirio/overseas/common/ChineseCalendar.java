/*
 * Adapts CalendarDealer's lunar-to-Gregorian conversion to the long[] result the date picker
 * expects.
 */
package com.talvirio.overseas.common;

/**
 * Lunar to Gregorian conversion for the almanac's date picker (the work is done by CalendarDealer on
 * the ICU Chinese calendar).
 */
public class ChineseCalendar {

    /**
     * Gregorian {year, month 1-12, day} of a lunar date; isLeap picks the leap month when the lunar
     * year's leap month is lunarMonth. Lunar 2024-1-1 gives {2024, 2, 10}; lunar 2023 leap 2-1
     * gives {2023, 3, 22}.
     */
    public static long[] sCalendarLundarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        // Leap handling, unchecked day numbers and the lunar-year lookup all come from
        // CalendarDealer.lunarToSolar; the ints are only widened to long here.
        int[] solar = CalendarDealer.lunarToSolar(lunarYear, lunarMonth, lunarDay, isLeap);
        return new long[]{solar[0], solar[1], solar[2]};
    }
}
