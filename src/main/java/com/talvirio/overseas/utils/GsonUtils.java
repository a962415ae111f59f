/*
 * Serialises any object to JSON text through one shared Gson instance.
 */
package com.talvirio.overseas.utils;

import com.google.gson.Gson;

/**
 * JSON text of request parameters, for logging.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    /** {"a":"1"} for a map holding a=1; null gives "null". */
    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
