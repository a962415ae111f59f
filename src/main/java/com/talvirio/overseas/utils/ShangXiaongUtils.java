/*
 * Schedules and cancels two daily repeating wake-up alarms that broadcast fixed intent actions,
 * SHONGXIONG and FOSHONGXIONG, one per reminder. Each reminder's on/off flag and time are kept in
 * its own private SharedPreferences file. getStartAlarmTiem computes a first trigger time in epoch
 * milliseconds that can be passed to a start method, and the set methods store the switch and
 * time. Start and cancel build an identical PendingIntent (request code 0, same action, same
 * flags), so AlarmManager treats them as the same alarm. Instance() creates the single instance
 * lazily on first call.
 */
package com.talvirio.overseas.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class ShangXiaongUtils {


    private static ShangXiaongUtils mShangXiaongUtils;
    private static final String QIFU_PUSH = "QiFuPush";
    private static final String BUDDHISM_PUSH = "BuddhismPush";
    private static String isTaoismAlarmPush = "isTaoismAlarmPush";
    private static String isBuddhismAlarmPush = "isBuddhismAlarmPush";
    private static String pushTime = "push_time";

    private ShangXiaongUtils() {

    }

    public static ShangXiaongUtils Instance() {
        if (mShangXiaongUtils == null) {
            mShangXiaongUtils = new ShangXiaongUtils();
        }
        return mShangXiaongUtils;
    }

    /**
     * Replaces any earlier Taoism alarm: it cancels the matching PendingIntent, then repeats it
     * daily from startTiem, a wall-clock time that wakes the device.
     */
    public void startTaoismAlarm(Context con, long startTiem) {
        System.out.println("启动定时器-----------------------------");
        PendingIntent servicePendingIntent;
        int flags;
        // FLAG_IMMUTABLE exists from API 23 (M), so older versions get only FLAG_UPDATE_CURRENT;
        // the same choice is repeated in each method that rebuilds this PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        servicePendingIntent = PendingIntent.getBroadcast(con, 0, new Intent("com.talvirio.overseas.service.SHONGXIONG"),
                flags);
        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(servicePendingIntent);
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; on newer Android versions setRepeating
        // delivery can be inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTiem, 1000 * 60 * 60 * 24, servicePendingIntent);

    }

    /**
     * Same as startTaoismAlarm but for the FOSHONGXIONG action; both use request code 0, and the
     * different action keeps the two PendingIntents apart.
     */
    public void startBuddhismAlarm(Context con, long startTiem) {
        PendingIntent servicePendingIntent;
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        servicePendingIntent = PendingIntent.getBroadcast(con, 0, new Intent("com.talvirio.overseas.service.FOSHONGXIONG"),
                flags);

        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(servicePendingIntent);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTiem, 1000 * 60 * 60 * 24, servicePendingIntent);

    }


    /**
     * 取消定时器
     *
     * @param con
     */
    public void cancelTaoismAlarm(Context con) {
        // Turns the stored switch off first, then rebuilds the PendingIntent with the start
        // method's action, request code and flags so the cancel matches the scheduled alarm.
        setIsTaoismPush(con, false);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent servicePendingIntent = PendingIntent.getBroadcast(con, 0, new Intent("com.talvirio.overseas.service.SHONGXIONG"),
                flags);

        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(servicePendingIntent);
    }

    public void cancelBuddhismAlarm(Context con) {
        // Same steps as cancelTaoismAlarm, using the Buddhism action and preference file.
        setIsBuddhismPush(con, false);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent servicePendingIntent = PendingIntent.getBroadcast(con, 0, new Intent("com.talvirio.overseas.service.FOSHONGXIONG"),
                flags);

        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(servicePendingIntent);

    }

    // 推送的开关是否打开
    public static boolean getIsTaoismPush(Context context) {
        // Defaults to true: a reminder counts as on until false is stored.
        return context.getSharedPreferences(QIFU_PUSH, Context.MODE_PRIVATE).getBoolean(isTaoismAlarmPush, true);
    }

    public static void setIsTaoismPush(Context context, boolean isPush) {
        // commit() writes synchronously and returns only after the preference file is saved.
        context.getSharedPreferences(QIFU_PUSH, Context.MODE_PRIVATE).edit().putBoolean(isTaoismAlarmPush, isPush).commit();

    }

    public static boolean getIsBuddhismPush(Context context) {
        return context.getSharedPreferences(BUDDHISM_PUSH, Context.MODE_PRIVATE).getBoolean(isBuddhismAlarmPush, true);
    }

    public static void setIsBuddhismPush(Context context, boolean isPush) {
        context.getSharedPreferences(BUDDHISM_PUSH, Context.MODE_PRIVATE).edit().putBoolean(isBuddhismAlarmPush, isPush).commit();

    }


    public static long getTaoismAlarmPushTime(Context context) {
        // Returns 0 if no time was saved; "push_time" lives in two different preference files, so
        // each reminder keeps its own time.
        return context.getSharedPreferences(QIFU_PUSH, Context.MODE_PRIVATE).getLong(pushTime, 0);
    }


    public static long getBuddhismAlarmPushTime(Context context) {
        return context.getSharedPreferences(BUDDHISM_PUSH, Context.MODE_PRIVATE).getLong(pushTime, 0);
    }


    public static void setTaoismAlarmPush(Context context, boolean ispush, long time) {


        // Switch and time go through one editor and one commit, so both are saved together.
        context.getSharedPreferences(QIFU_PUSH, Context.MODE_PRIVATE).edit()
                .putBoolean(isTaoismAlarmPush, ispush)
                .putLong(pushTime, time).commit();


    }


    public static void setBuddhismAlarmPush(Context context, boolean ispush, long time) {


        context.getSharedPreferences(BUDDHISM_PUSH, Context.MODE_PRIVATE).edit()
                .putBoolean(isBuddhismAlarmPush, ispush)
                .putLong(pushTime, time).commit();


    }


    /**
     * Picks a first trigger in the future from the current time, keeping the current minutes and
     * seconds; hours 06 to 18 take the last branch.
     */
    public static long getStartAlarmTiem() {
        long startTiem = 0;
        Calendar calendar = Calendar.getInstance();
        int gets = Calendar.HOUR_OF_DAY;
        int hour = calendar.get(gets);
        if (hour < 6) {
            System.out.println("通知推送-------------------》》");
            // Example at 03:20: nextHour = 6; plus one day plus six hours gives 09:20 the next
            // day, 30 hours ahead.
            int nextHour = 9 - hour;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.HOUR_OF_DAY, nextHour);
            startTiem = calendar.getTimeInMillis();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minites = calendar.get(Calendar.MINUTE);
        } else if (hour > 18) {

            // Example at 20:15: nextHour = -11; plus one day minus eleven hours gives 09:15 the
            // next day.
            int nextHour = 9 - hour;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.HOUR_OF_DAY, nextHour);
            startTiem = calendar.getTimeInMillis();

            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minites = calendar.get(Calendar.MINUTE);

        } else {

            // From 06:00 through 18:59 the result is exactly one day ahead, at the same clock
            // time.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            startTiem = calendar.getTimeInMillis();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minites = calendar.get(Calendar.MINUTE);
        }

        return startTiem;
    }

    /**
     * Null or empty input, or input without ':', gives 09:mm today with the current minutes kept.
     * "HH:mm" sets today's hour and minute; seconds stay from now. An "HH:mm" result earlier than
     * now moves to the same time tomorrow; the 09:mm default is still returned as-is. Non-numeric
     * parts throw NumberFormatException.
     */
    public static long getStartAlarmTiem(String TaoismRemind) {
        long startTiem = 0;

        if (TaoismRemind == null || TaoismRemind.equals("")) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            startTiem = calendar.getTimeInMillis();
        } else {
            if (TaoismRemind.contains(":")) {
                String[] ss = TaoismRemind.split(":");
                // "7:30" splits to ["7","30"], and parts after the second are ignored; "7:" splits
                // to ["7"], so ss[1] throws ArrayIndexOutOfBoundsException.
                int hours = Integer.parseInt(ss[0]);
                int minites = Integer.parseInt(ss[1]);
                Calendar calendar = Calendar.getInstance();
                long now = calendar.getTimeInMillis();
                // Calendar is lenient by default, so out-of-range values roll over: "25:00"
                // becomes 01:00 on the next day.
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minites);
                // A strictly earlier time moves one day ahead (at 14:00, "08:30" gives 08:30
                // tomorrow); the current hour and minute give exactly now, which stays today.
                if (calendar.getTimeInMillis() < now) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                startTiem = calendar.getTimeInMillis();
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                startTiem = calendar.getTimeInMillis();
            }
        }


        return startTiem;
    }

}
