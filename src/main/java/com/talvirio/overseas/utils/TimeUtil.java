/*
 * Converts between date strings, millisecond timestamps and display text, and answers questions
 * such as whether a time falls today, within the last hour, or past an expiry date. Most methods
 * build a fresh SimpleDateFormat on each call, using the default time zone and locale, while
 * toDate and isToday(String) share per-thread formatters. Most parsing helpers catch
 * ParseException and return 0, an empty string, null or false instead, but dateToStamp and
 * isEffectiv pass it to the caller. Full timestamps use the yyyy-MM-dd HH:mm:ss pattern and plain
 * dates use yyyy-MM-dd.
 */
package com.talvirio.overseas.utils;

import android.content.Context;

import com.talvirio.overseas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能: 时间计算的工具包
 *
 */
public class TimeUtil {

    /**
     * Returns true only when both bounds are non-empty and the current time lies strictly between
     * them. A current time equal to either bound counts as outside, and an unparseable bound
     * throws ParseException.
     */
    public static boolean isEffectiv(String start_time, String end_time) throws ParseException {
        if (start_time != null && !start_time.isEmpty() && end_time != null && !end_time.isEmpty()) {
            long start_longTime = dateToStamp(start_time);//将日期转为时间戳
            long end_longTime = dateToStamp(end_time);//将日期转为时间戳
            long nowTime = System.currentTimeMillis();
            if (nowTime > start_longTime && nowTime < end_longTime) {
                return true;
            }
        }
        return false;
    }

    public static String getNowDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * getToDate() and getOnDate() produce the same yyyy-MM-dd text for the current day.
     */
    public static String getToDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * Takes epoch milliseconds and returns a compact date without separators, the same shape that
     * getRiQi produces from a dashed date.
     */
    public static String getToDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(time);
    }

    public static String getOnDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(System.currentTimeMillis());
    }

    public static String geeYearMonthRi() {
        // Formats the current moment as a full date-time with Chinese unit characters between the
        // fields.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH時mm分ss秒");
        return formatter.format(System.currentTimeMillis());
    }


    public static String geeYearMonth(long triem) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(triem);
    }

    /**
     * Parses a full timestamp string and reformats it as month and day. Unparseable input prints
     * the stack trace and returns an empty string.
     */
    public static String geeYearMonth(String triem) {
        String currenttime = "";
        String temp = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        long time = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(triem));
            time = calendar.getTimeInMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
            currenttime = formatter.format(time);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return currenttime;
    }

    /**
     * Removes the dashes from a yyyy-MM-dd date by parsing and reformatting it; unparseable input
     * returns an empty string.
     */
    public static String getRiQi(String triem) {
        String currenttime = "";
        String temp = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        long time = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(triem));
            time = calendar.getTimeInMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            currenttime = formatter.format(time);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return currenttime;
    }

    /**
     * 把时间转化为毫秒
     *
     * @param date
     * @return
     */
    public static long getMillisecond(String date) {
        // Null input and unparseable input both yield 0, so callers cannot tell a failed parse
        // from the epoch itself.
        if (date == null)
            return 0;

        String temp = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        long time = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            time = calendar.getTimeInMillis();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return time;
    }


    /**
     * Date-only variant: the result is local midnight at the start of the given day.
     */
    public static long getMillisecond1(String date) {
        if (date == null)
            return 0;

        String temp = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        long time = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            time = calendar.getTimeInMillis();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return time;
    }

    /**
     * 把时间转化为毫秒
     *
     * @return
     */
    public static long getMillisecond(String date, String formet) {
        if (date == null)
            return 0;

        // The caller supplies the pattern. An invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException, which is not caught here.
        String temp = formet;
        SimpleDateFormat format = new SimpleDateFormat(temp);
        long time = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            time = calendar.getTimeInMillis();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return time;
    }

    /**
     * 获取时间
     *
     * @param triem
     * @return
     */
    public static String getDate(Long triem) {
        // The Long is unboxed here, so a null argument raises NullPointerException.
        Date date = new Date(triem);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 获取时间
     *
     * @param triem
     * @return
     */
    public static String getDate01(Long triem) {
        Date date = new Date(triem);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * 返回给定毫秒数经 Calendar 转换后的时间戳
     */
    public static long getMillisecondToMillisecond(long time) {
        // Setting and then reading the same Calendar returns the input instant unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断当前时间是否是同一天
     *
     * @param WorshipTime
     * @return
     */
    public static boolean isToday(long WorshipTime) {
        // A value of 0 is treated as no recorded time and is never today.
        if (WorshipTime == 0) {
            return false;
        }

        boolean b = false;
        String temp = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(temp);

        // Both instants are formatted to day strings in the default time zone, so the match is by
        // local calendar day, not by a 24-hour window.
        String today = format.format(System.currentTimeMillis());
        String date = format.format(WorshipTime);

        if (date != null && today.equals(date)) {
            b = true;
        }

        return b;
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance instead of
     * sharing one across threads.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * 判断当前时间是否是同一天
     *
     * @param WorshipTime
     * @return
     */
    public static boolean isToday(String WorshipTime) {
        boolean b = false;
        // toDate expects the full date-time pattern. A date-only string fails to parse, gives null
        // and makes the result false.
        Date time = toDate(WorshipTime);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }


    /**
     * 根据时间戳判断是否为今天
     *
     * @param timeStamp
     * @return
     */
    public static boolean isTodayFormTimeStamp(long timeStamp) {
        // Compares the year, month and day fields of the two local calendars; adding 1 to both
        // months does not change the equality test.
        Date date = new Date(timeStamp);

        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(date);
        int mYear = nowTime.get(Calendar.YEAR);
        int mMonth = nowTime.get(Calendar.MONTH) + 1;
        int mdDay = nowTime.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int mNYear = today.get(Calendar.YEAR);
        int mNMonth = today.get(Calendar.MONTH) + 1;
        int mNdDay = today.get(Calendar.DAY_OF_MONTH);

        if (mYear == mNYear && mMonth == mNMonth && mdDay == mNdDay) {
            return true;
        } else {
            return false;
        }
    }

    public static Date toDate(String sdate) {
        try {
            // Returns null instead of throwing when the text does not match yyyy-MM-dd HH:mm:ss.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isTohour(String date, long TimeMillis) {
        long time = getMillis(date, TimeMillis);
        // The window is one hour, 1000*60*60 = 3600000 ms. A time 90 minutes ago gives 5400000 and
        // returns false, while any future time gives a negative difference and returns true.
        long a = System.currentTimeMillis() - time;
        if (a > 1000 * 60 * 60) {
            return false;
        }
        return true;
    }

    public static long getMillis(String date, long TimeMillis) {
        // Both inputs are printed to standard output on every call.
        System.out.println("date: " + date);
        System.out.println("TimeMillis: " + TimeMillis);
        // The string takes priority when it is present and not "0". A string that then fails to
        // parse still yields 0 from getMillisecond, not the fallback millis.
        if (date != null && !date.equals("") && !date.equals("0")) {
            return getMillisecond(date);
        }
        return TimeMillis;
    }


    /**
     * 获取今天日期
     *
     * @param addTime
     */
    public static String getDataToDay(Context mContext, String addTime) {
        String date = "";
        // 声明一个SimpleDateFormat对象，并且指定它的格式。
        SimpleDateFormat sdf_2 = new SimpleDateFormat("yyyy-MM-dd");
        // The day of month read here is overwritten after parsing, so only the parsed date's day
        // is returned.
        Calendar cl_2 = Calendar.getInstance();
        int cl_int_2 = cl_2.get(Calendar.DATE);
        String todata = sdf_2.format(cl_2.getTime());
        try {
            cl_2.setTime(sdf_2.parse(addTime));
            date = sdf_2.format(cl_2.getTime());
            cl_int_2 = cl_2.get(Calendar.DATE);
            // Equal day strings return the localized today label. Otherwise the unpadded day of
            // month is returned, so the fifth gives "5"; unparseable input returns an empty
            // string.
            if (todata.equals(date)) {
                return mContext.getString(R.string.today);//今天
            }
            return cl_int_2 + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断月份列表中是否包含本月
     *
     * @param monthList
     * @return
     */
    public static boolean isMonthListByOrder(String monthList) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String nowMonth = month + "";
        // Zero-pads single-digit months so the key matches the yyyy-MM form; month 3 becomes 03.
        if (month < 10) {
            nowMonth = "0" + month;
        }

        String nowDate = year + "-" + nowMonth;
        // Entries are compared exactly after splitting on commas, so an entry with surrounding
        // spaces never matches. A null list throws NullPointerException at split.
        String[] split = monthList.split(",");
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals(nowDate)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isOutdate(String validityTime) {
        long currentTimeMillis = 0;
        long validityTimeMillis = 0;
        String temp = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        try {
            Calendar calendar = Calendar.getInstance();
            currentTimeMillis = calendar.getTimeInMillis();
            // The validity date parses to local midnight, so the result turns true just after that
            // midnight, already during the validity day itself. Unparseable input returns false.
            calendar.setTime(format.parse(validityTime));
            validityTimeMillis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return currentTimeMillis > validityTimeMillis;

    }

    /**
     * 效验时间是否过期,效验是否已经是当天
     *
     * @param
     * @return
     */
    public static boolean isOutdate2(String validityTime) {
        long currentTimeMillis = 0;
        long validityTimeMillis = 0;
        String temp = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(temp);
        try {
            Calendar calendar = Calendar.getInstance();
            currentTimeMillis = calendar.getTimeInMillis();
            calendar.setTime(format.parse(validityTime));
            validityTimeMillis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Differs from isOutdate only when the current time equals local midnight of the validity
        // day to the millisecond.
        return currentTimeMillis >= validityTimeMillis;
    }


    /**
     * 获取日期年月，截取作为索引，唯一值
     *
     * @return
     */
    public static String getDataToYearAnd() {
        String date = "";
        // 声明一个SimpleDateFormat对象，并且指定它的格式。
        SimpleDateFormat sdf_2 = new SimpleDateFormat("yyyy-MM");
        long date1 = System.currentTimeMillis();
        // Produces the same yyyy-MM shape that isMonthListByOrder builds for the current month.
        date = sdf_2.format(date1);
        return date;
    }

    /**
     * 字符串日期转时间戳
     *
     * @param s
     * @return
     * @throws ParseException
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike the other parsers, this one lets a ParseException propagate to the caller.
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }



    public static boolean isExpired(long times) {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        long currentTimeMillis = calendar.getTimeInMillis();

        calendar.setTimeInMillis(times);
        int oldYears = calendar.get(Calendar.YEAR);
        // Any time in a different calendar year counts as expired, even if it is only minutes away
        // across the year boundary.
        if (currentYear != oldYears) {
            return true;
        }
        long l = currentTimeMillis - times;

        // Seven days is 86400000*7 = 604800000 ms, which still fits in int range. A future time
        // within the current year gives a negative difference and is not expired.
        if (l > 86400000 * 7) {
            return true;
        }
        return false;
    }

    /**
     * 根据月份获取月份文字
     *
     * @param month
     * @return
     */
    public static String getMonthByChinese(Context mContext, int month) {

        // Months 1 to 12 map to array indexes 0 to 11, so month 1 reads index 0; any other value
        // returns an empty string.
        if (month < 1 || month > 12) {
            return "";
        }
        return mContext.getResources().getStringArray(R.array.Month_array)[month - 1];//月份0-11所引起来的
    }

    public static String getDate2(Long triem) {
        Date date = new Date(triem);
        // Formats only the time of day and drops the date.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }
}
