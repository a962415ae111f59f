/*
 * Static helpers for a pipe-delimited birth record of nine fields in the order
 * name|sex|calendar|year|month|day|hour|minute|leap, turning it into display text or an
 * EightWordBean. Alongside these are a space-based name splitter, a "#" plus A–Z index array and a
 * day-countdown label for a reminder time. The methods do not call each other and keep no state of
 * their own; the only shared static object is the dayFormat6 formatter.
 */
package com.talvirio.overseas.base;

import com.blankj.utilcode.util.TimeUtils;
import com.talvirio.overseas.ben.EightWordBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

public class Constants {


    //姓名分隔符
    public static String[] spliSpace(String name) {
        // A null name gives an empty array rather than an exception. Splitting on a single space
        // means two spaces in a row produce an empty element, e.g. "Li  Ming" gives ["Li", "",
        // "Ming"].
        if (name == null) return new String[0];
        return name.split(" ");
    }


    /**
     * 27 entries: "#" at index 0, then A to Z at indexes 1 to 26.
     */
    public static final String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    /**
     * A shared static formatter, read by getBirthMindStr.
     */
    public static SimpleDateFormat dayFormat6 = new SimpleDateFormat("MM月dd日");


    /**
     * 提醒的时间
     *
     * @param remindTime
     * @return
     */
    public static String getBirthMindStr(long remindTime) {
        // The calendar below is today's date with hour, minute and second set to zero; its
        // millisecond field is not cleared, but dividing by 1000 later drops it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

        Date currentTime = new Date(System.currentTimeMillis());

        // Calendar是一个抽象类，它用于标识日期。
        Calendar calendar = Calendar.getInstance();

        // HOUR_OF_DAY指示一天中的小时。
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        //首先使日历中的分钟数为0
        calendar.set(Calendar.MINUTE, 0);

        //然后使日历中的秒数为0
        calendar.set(Calendar.SECOND, 0);

        //getTimeInMillis()表示返回 毫秒
        System.out.println(calendar.getTimeInMillis());


        // remindTime is compared in seconds against today's midnight in seconds. Example: midnight
        // plus 2 days and 3 hours gives 183600 seconds, and integer division gives sedDays = 2.
        long differen = remindTime - calendar.getTimeInMillis() / 1000;
        long sedDays = differen / (24 * 60 * 60);


        KLog.e("当前时间戳：" + calendar.getTimeInMillis() / 1000 + "提醒：" + remindTime + "相差" + sedDays);
        String remindStr = TimeUtils.millis2String(remindTime, dayFormat6);

        // Only a positive whole-day difference gives "N天后". Anything under one day ahead, and any
        // past time, falls through to "今天".
        if (sedDays > 0)
            return sedDays + "天后";

        return "今天";
    }


    /**
     * 干支文字行转换
     *
     * @param ganZhiString
     * @return
     */
    public static String ganZhi2(String ganZhiString) {
        // The default is eight unset slots. When the input is empty, the loop skips every slot and
        // the result is "".
        String[] ganZhis = new String[8];
        if (!StringUtils.isEmpty(ganZhiString)) {
            // The input is split on "||". String.split drops trailing empty parts, so if the last
            // field is empty the length is 7 and the method returns "".
            ganZhis = ganZhiString.split("\\|\\|");
        }

        String newGanzhi = "";
        if (ganZhis != null && ganZhis.length == 8) {
            for (int i = 0; i < ganZhis.length; i++) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(ganZhis[i])) {
                    // A newline goes after the fourth part. Example: "a||b||c||d||e||f||g||h"
                    // becomes "abcd\nefgh". Empty middle parts are simply skipped.
                    if (i == 3) {
                        newGanzhi += ganZhis[i] + "\n";
                    } else {
                        newGanzhi += ganZhis[i];
                    }
                }
            }
        }
        return newGanzhi;
    }

    public static String userStringToTextString(String userString) {
        String historyBebtxt = "";
        try {

            // The record needs exactly nine pipe fields. Because split drops trailing empties, an
            // empty leap field fails the check. Example: "Wang|男|公历|1990|5|12|8|30|否" gives "Wang
            // 男 公历1990年5月12日8时". Any exception is swallowed and "" is returned.
            if (userString != null && !"".equals(userString) && userString.contains("|") && userString.split("\\|") != null && userString.split("\\|").length == 9) {
                String[] historyBeb = userString.split("\\|");
                String name = historyBeb[0];
                String sex = historyBeb[1];
                String calendar = historyBeb[2];
                String yearS = historyBeb[3];
                String monthS = historyBeb[4];
                String dayS = historyBeb[5];
                String hourS = historyBeb[6];
                String minuteS = historyBeb[7];
                String isleap = historyBeb[8];
                historyBebtxt = name + " " + sex + " " + calendar + yearS + "年" + monthS + "月" + dayS + "日" + hourS + "时";
            }
        } catch (Exception e) {
        }
        return historyBebtxt;
    }

    public static String userStringToTextString2(String userString) {
        String historyBebtxt = "";
        try {
            if (userString != null && !"".equals(userString) && userString.contains("|") && userString.split("\\|") != null && userString.split("\\|").length == 9) {
                String[] historyBeb = userString.split("\\|");
                String name = historyBeb[0];
                String sex = historyBeb[1];
                String calendar = historyBeb[2];
                String yearS = historyBeb[3];
                String monthS = historyBeb[4];
                String dayS = historyBeb[5];
                String hourS = historyBeb[6];
                String minuteS = historyBeb[7];
                String isleap = historyBeb[8];
                // The same checks as userStringToTextString, but without name and sex, so the
                // example above gives "公历1990年5月12日8时".
                historyBebtxt = calendar + yearS + "年" + monthS + "月" + dayS + "日" + hourS + "时";
            }
        } catch (Exception e) {
        }
        return historyBebtxt;
    }


    /**
     * Empty input, or fewer than nine fields, returns a blank bean instead of null. Extra fields
     * beyond nine are ignored.
     */
    public static EightWordBean convertToEightWordBean(String userString) {
        EightWordBean eightWordBean = new EightWordBean();
        if (StringUtils.isEmpty(userString)) {
            return eightWordBean;
        }

        String[] userStringArray = userString.split("\\|");

        if (userStringArray.length < 9) {
            return eightWordBean;
        }

        // Month, day, hour and minute are zero-padded to two digits so the joined string has a
        // fixed width; fields that are already two digits stay as they are.
        if (userStringArray[4].length() == 1) {
            userStringArray[4] = "0" + userStringArray[4];
        }

        if (userStringArray[5].length() == 1) {
            userStringArray[5] = "0" + userStringArray[5];
        }

        if (userStringArray[6].length() == 1) {
            userStringArray[6] = "0" + userStringArray[6];
        }

        if (userStringArray[7].length() == 1) {
            userStringArray[7] = "0" + userStringArray[7];
        }

        // Example: 1990, 5, 12, 8 and 30 join to "199005120830", which is parsed with
        // EightWordBean.DateFormat2. Minute reaches the bean only through this date, because no
        // setter for it is called below.
        Date date = me.goldze.mvvmhabit.utils.TimeUtils.string2Date(userStringArray[3] + userStringArray[4] + userStringArray[5] + userStringArray[6] + userStringArray[7], EightWordBean.DateFormat2);
        eightWordBean.setName(userStringArray[0]);
        eightWordBean.setSex(userStringArray[1]);
        eightWordBean.setDateType(userStringArray[2]);
        eightWordBean.setDate(date);
        String year = userStringArray[3];
        String month = userStringArray[4];
        String day = userStringArray[5];
        String hour = userStringArray[6];
        String minute = userStringArray[7];

        eightWordBean.setYear(year);
        eightWordBean.setMonth(month);
        eightWordBean.setDay(day);
        eightWordBean.setHour(hour);
        // The original unpadded string is stored, not the padded fields.
        eightWordBean.setUserString(userString);

        // Leap is true only when the field is exactly "是"; any other text is treated as false.
        if ("是".equals(userStringArray[8])) {
            eightWordBean.setLeap(true);
        } else {
            eightWordBean.setLeap(false);
        }

        return eightWordBean;
    }
}
