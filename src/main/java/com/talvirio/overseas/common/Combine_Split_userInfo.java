/*
 * Builds one display line from a '|'-separated birth record: name, sex, calendar word plus year,
 * month and day, then the two-hour period and the leap mark when present.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import com.talvirio.overseas.R;

/**
 * Turns a stored birth record "name|sex|calendar|year|month|day|hour index|minute|leap" into the
 * one line the result screens show above their reading, e.g. "Li Ming  Male  Solar 1990-5-12 Wu
 * hour" in the app's own date words.
 */
public class Combine_Split_userInfo {

    private Combine_Split_userInfo() {
    }

    public static String combineToShowInText(Context context, String userInfo) {
        if (userInfo == null || userInfo.trim().equals("")) {
            return "";
        }
        String[] s = userInfo.split("\\|");
        // Fewer than seven fields cannot hold a full date, so the raw fields are shown separated
        // by two spaces instead.
        if (s.length < 7) {
            return userInfo.replace("|", "  ");
        }
        StringBuilder text = new StringBuilder();
        text.append(s[0]).append("  ").append(s[1]).append("  ")
                .append(s[2]).append(s[3]).append(context.getString(R.string.year))
                .append(s[4]).append(context.getString(R.string.month1))
                .append(s[5]).append(context.getString(R.string.day));
        try {
            // A non-numeric hour, or any runtime exception from getShiChen, is caught below, and
            // the line then ends at the day. The minute field s[7] is never shown.
            text.append(Constant.getShiChen(context, Integer.parseInt(s[6].trim())))
                    .append(context.getString(R.string.time));
        } catch (RuntimeException notAnHour) {
            // unknown birth hour: the date alone
        }
        // The leap field counts as set only when it equals the app's R.string.ok text exactly.
        if (s.length > 8 && s[8].equals(context.getString(R.string.ok))) {
            text.append("  ").append(context.getString(R.string.leap_month));
        }
        return text.toString();
    }
}
