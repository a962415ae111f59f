// Stand-in for the MVVMHabit library's KLog: log lines tagged with the calling class and method,
// written through android.util.Log while logging is switched on with init(true).
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static boolean enabled = true;

    private KLog() {
    }

    /** Switches logging on or off. */
    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void e(Object msg) {
        if (enabled) {
            Log.e(tag(), location() + String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        if (enabled) {
            Log.d(tag(), location() + String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (enabled) {
            Log.i(tag(), location() + String.valueOf(msg));
        }
    }

    /** The stack frame of the caller of the public method. */
    private static StackTraceElement caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 3 ? stack[3] : stack[stack.length - 1];
    }

    private static String tag() {
        String className = caller().getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private static String location() {
        StackTraceElement c = caller();
        return "[ (" + c.getFileName() + ":" + c.getLineNumber() + ")#" + c.getMethodName() + " ] ";
    }
}
