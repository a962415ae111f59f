// Stand-in for the MVVMHabit library's GsonUtils: objects to JSON text with Gson.
package me.goldze.mvvmhabit.utils;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
