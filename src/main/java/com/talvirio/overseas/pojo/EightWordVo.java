/*
 * Holds a person's name, sex, birth date, date type and leap flag, along with shared static date
 * formats and a pipe-delimited default user string.
 */
package com.talvirio.overseas.pojo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EightWordVo {

    /**
     * Its fifth to ninth fields, year, month, day, hour and minute, follow the same order as
     * Eight_Word_DateFormat.
     */
    public final static String DEFAULT_USER_INFO = "小易|男|公历|1990|10|21|12|0|否";

    public static SimpleDateFormat Eight_Word_DateFormat = new SimpleDateFormat(
            "yyyy|MM|dd|HH|mm");

    public static SimpleDateFormat DateFormat1 = new SimpleDateFormat(
            "yyyy年MM月dd日 HH时");
    public static SimpleDateFormat DateFormat3 = new SimpleDateFormat(
            "yyyy年MM月dd日");
    public static SimpleDateFormat DateFormat2 = new SimpleDateFormat(
            "yyyyMMddHHmm");

    private String name;// 姓名
    private String sex;// 性别
    private Date date;// 出生日期
    private String dateType;
    private boolean isLeap;

}
