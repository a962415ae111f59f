/*
 * Percent-decodes text as UTF-8, so "a%20b+c" becomes "a b c"; null or empty input returns an
 * empty string.
 */
package com.talvirio.overseas.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringEscapeUtils {

    public static String HTMLDecode(String escapeStr) {
        String result = "";

        try {
            if (escapeStr != null && !escapeStr.equals("")) {
                // A malformed % escape throws IllegalArgumentException, which the catch below does
                // not handle.
                result = URLDecoder.decode(escapeStr,   "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
