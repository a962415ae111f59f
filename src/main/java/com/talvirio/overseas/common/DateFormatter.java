/*
 * Builds the two display texts of one day from a LunarCalendar: the Gregorian year, month and day
 * joined with unit words from string resources, and the lunar month and day names.
 */
package com.talvirio.overseas.common;

import android.content.res.Resources;

import com.talvirio.overseas.R;

/**
 * Texts of one day for the almanac screens: the Gregorian date and the lunar date.
 */
public class DateFormatter {

    private final Resources resources;

    public DateFormatter(Resources resources) {
        this.resources = resources;
    }

    /**
     * [0] the Gregorian date (e.g. 2026年12月15日), [1] the lunar date (e.g. 冬月初七, 閏二月初一).
     */
    public CharSequence[] getFullDateInfo(LunarCalendar lc) {
        // Each number is followed by its unit string and is not zero-padded, so 2026, 12, 5 gives
        // 2026, the year text, 12, the month1 text, 5, then the day text.
        CharSequence solar = lc.getSolarYear() + resources.getString(R.string.year)
                + lc.getSolarMonth() + resources.getString(R.string.month1)
                + lc.getSolarDay() + resources.getString(R.string.day);
        CharSequence lunar = lc.getLunarMonthName() + lc.getLunarDayName();
        return new CharSequence[]{solar, lunar};
    }
}
