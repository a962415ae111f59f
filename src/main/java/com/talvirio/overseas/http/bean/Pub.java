/*
 * Static holder read and written by the screens without any locking. The user string is cached in
 * memory and stored in private SharedPreferences, so it survives restarts. The colour table is
 * filled once in the static initializer. The initial-settings JSON is parsed anew on each
 * getDatamsg call. The menu helpers resolve resources by name at run time.
 */
package com.talvirio.overseas.http.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * App-wide state shared by the screens: the birth string ("userString") of the chart being worked
 * on, the raw initial settings from the server, the unknown-time flags of the current chart, and
 * the colour of each stem, branch and element in the chart views.
 */
public class Pub {

    /**
     * The preferences file name and key; reading and writing must use the same pair, or the stored
     * string is lost after a restart.
     */
    private static final String PREFS = "Pub";
    private static final String KEY_USER_STRING = "ApplicationUserString";

    /** Raw JSON of GetAndroidInitialSetting_ForOverseas, as last received. */
    public static String initDataStr;

    /** 1 when the current chart's birth hour is unknown, else 0. */
    public static int unknownTime;

    /** 1 when the current chart's birth minute is unknown, else 0. */
    public static int unknownMinute;

    /** Text colour ("#rrggbb") of each heavenly stem, earthly branch and of the five elements. */
    public static HashMap<String, String> paiPanColorStr = new HashMap<>();

    /** Image resource of a chart item by name; filled by the screens that have such images. */
    public static HashMap<String, Integer> paiPanImgRes = new HashMap<>();

    private static String applicationUserString;

    static {
        // Each element shares one colour value with its stems and branches, so "寅" gets the same
        // value as "木".
        String wood = "#2E9E4F", fire = "#E0312B", earth = "#A0672C", metal = "#D19A00", water = "#2A6FD6";
        putAll(wood, "木", "甲", "乙", "寅", "卯");
        putAll(fire, "火", "丙", "丁", "巳", "午");
        putAll(earth, "土", "戊", "己", "辰", "戌", "丑", "未");
        putAll(metal, "金", "庚", "辛", "申", "酉");
        putAll(water, "水", "壬", "癸", "亥", "子");
    }

    /**
     * put replaces an existing entry, so a name listed in two groups would keep the later group's
     * colour.
     */
    private static void putAll(String color, String... names) {
        for (String name : names) {
            paiPanColorStr.put(name, color);
        }
    }

    /** The birth string of the chart in use; after a restart, the one last set. */
    public static String getApplicationUserString() {
        // SharedPreferences are read only while the cached value is null. The result stays null if
        // the Application instance is not there yet or nothing was saved, and the next call then
        // tries again.
        if (applicationUserString == null) {
            SelnoVioApplication app = SelnoVioApplication.getInstance();
            if (app != null) {
                applicationUserString = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .getString(KEY_USER_STRING, null);
            }
        }
        return applicationUserString;
    }

    /** Makes userString the chart in use and keeps it for the next start. */
    public static void setApplicationUserString(String userString, Context context) {
        // Memory is updated even when context is null; in that case the value is simply not kept
        // past a restart. apply() writes in the background.
        applicationUserString = userString;
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            editor.putString(KEY_USER_STRING, userString).apply();
        }
    }

    /** The Q&A line of the initial settings ("DataMsg"), or "" when there is none. */
    public static String getDatamsg() {
        // Both missing settings and JSON that fails to parse give "", so callers never receive
        // null.
        if (initDataStr == null) {
            return "";
        }
        try {
            return new JSONObject(initDataStr).optString("DataMsg", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Title of a menu entry: the string resource "menu_&lt;type&gt;", else the type itself. */
    public static String getMenuTitle(Context context, String type) {
        if (context == null || type == null) {
            return type;
        }
        // The type is lowercased to form the name, e.g. "Bazi" looks up "menu_bazi"; getIdentifier
        // returns 0 when there is no such resource.
        int id = context.getResources().getIdentifier("menu_" + type.toLowerCase(), "string",
                context.getPackageName());
        return id != 0 ? context.getString(id) : type;
    }

    /** Bundled icon of a menu entry: the drawable "menu_&lt;type&gt;", else the app icon. */
    public static int getImgID(String type) {
        SelnoVioApplication app = SelnoVioApplication.getInstance();
        if (app != null && type != null) {
            int id = app.getResources().getIdentifier("menu_" + type.toLowerCase(), "drawable",
                    app.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        // The fallback covers a null type, a missing Application instance and an unknown name
        // alike.
        return R.mipmap.app_icon;
    }
}
