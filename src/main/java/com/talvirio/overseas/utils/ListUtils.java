/*
 * Joins a list of strings into one comma-separated string with no trailing comma.
 */
package com.talvirio.overseas.utils;

import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /** Joins the items with commas: [a, b, c] -> "a,b,c"; null or empty -> "". */
    public static String listToString1(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A separator goes before every item except the first; a null item appears as the text
            // null.
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
