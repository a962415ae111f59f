/*
 * Holds one chart input (name, sex, calendar, date, time, leap flag) and converts it two ways:
 * copied into a PickerEightWordVo, or joined into and parsed back from a nine-field '|'-separated
 * string. The constructor's Context supplies default sex and calendar text and is kept so getSex
 * and getCal can restore them later. combination and dismantle take their own Context to look up
 * the ok and cancel text that encodes the leap flag. Zero-padded numbers written by combination
 * read back as plain integers.
 */
package com.talvirio.overseas.ben;

import android.content.Context;

import com.bigkoo.pickerview.view.eightWord.PickerEightWordVo;
import com.talvirio.overseas.R;

/**
 * 文件摘要：排盘模型
 */
public class UsingBean {

    /**
     * Starts empty, not null, so combination writes an empty first field and dismantle reads it
     * back as an empty string.
     */
    private String name = "";
    private String sex;
    private String cal;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute = 0;
    private boolean isLeap;
    /**
     * Kept only so getSex and getCal can reload their resource defaults after a null was set.
     */
    private Context mContext;


    /**
     * Fills sex and cal from string resources, so a new bean never has either null; the date and
     * time numbers start at 0.
     */
    public UsingBean(Context context) {
        this.mContext = context;
        sex = context.getString(R.string.male1);
        cal = context.getString(R.string.gongle);
    }

    /**
     * Copies fields directly instead of through the getters, so a sex or cal set to null reaches
     * the VO as null rather than as the default.
     */
    public PickerEightWordVo toPickerEightWordVo() {
        PickerEightWordVo vo = new PickerEightWordVo();
        vo.setName(name);
        vo.setSex(sex);
        vo.setCal(cal);
        vo.setYear(year);
        vo.setMonth(month);
        vo.setDay(day);
        vo.setHour(hour);
        vo.setMinute(minute);
        vo.setLeap(isLeap);
        return vo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        // Null only after setSex(null); the default is then stored in the field, not just
        // returned.
        if (sex==null){
            sex = mContext.getString(R.string.male1);
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCal() {
        if (cal==null){
            cal = mContext.getString(R.string.gongle);
        }
        return cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean isLeap() {
        return isLeap;
    }

    public void setLeap(boolean leap) {
        isLeap = leap;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "UsingBean [" +
                "name=" + name +
                ", sex=" + sex +
                ", cal=" + cal +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", isLeap=" + isLeap +
                "]";
    }

    /**
     * Joins nine fields with '|' in order name, sex, cal, year, month, day, hour, minute, leap
     * text. Example: month 3, day 15, hour 0, minute 5 gives ...|03|15|0|05|...
     */
    public static String combination(Context mContext, UsingBean usingBean) {
        if (usingBean == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        String monthy = usingBean.getMonth()+"";
        String dayy = usingBean.getDay()+"";
        String minuty = usingBean.getMinute()+"";
        String houri = usingBean.getHour()+"";
        // Month and day below 10 get a leading zero, so 0 becomes 00; hour and minute pad only 1
        // to 9, so 0 stays 0.
        if (usingBean.getMonth()<10){
            monthy = "0"+usingBean.getMonth();
        }
        if (usingBean.getDay()<10){
            dayy = "0" +usingBean.getDay();
        }

        if (usingBean.getHour()<10&&usingBean.getHour()>0){
            houri = "0" + usingBean.getHour();
        }

        if (usingBean.getMinute()<10&&usingBean.getMinute()>0){
            minuty = "0" + usingBean.getMinute();
        }
        buffer.append(usingBean.getName());
        buffer.append("|");
        buffer.append(usingBean.getSex());
        buffer.append("|");
        buffer.append(usingBean.getCal());
        buffer.append("|");
        buffer.append(usingBean.getYear());
        buffer.append("|");
        buffer.append(monthy);
        buffer.append("|");
        buffer.append(dayy);
        buffer.append("|");
        buffer.append(houri);
        buffer.append("|");
        buffer.append(minuty);
        buffer.append("|");
        // The leap flag is written as the localized ok or cancel text from the Context passed in.
        if (usingBean.isLeap()) {
            buffer.append(mContext.getString(R.string.ok));
        } else {
            buffer.append(mContext.getString(R.string.cancel));
        }

        return buffer.toString();
    }

    /**
     * Reverses combination; null or empty input yields null. Fewer than nine fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric number field throws NumberFormatException.
     */
    public static UsingBean dismantle(Context mContext, String name) {

        if (name == null || name.equals("")) {
            return null;
        }

        UsingBean mUsingBean = new UsingBean(mContext);

        // The character class makes '|' a literal character instead of regex alternation.
        String[] us = name.split("[|]");

        mUsingBean.setName(us[0]);
        mUsingBean.setSex(us[1]);
        mUsingBean.setCal(us[2]);
        // Integer.valueOf accepts the padded text, so 03 reads back as 3.
        mUsingBean.setYear(Integer.valueOf(us[3]));
        mUsingBean.setMonth(Integer.valueOf(us[4]));
        mUsingBean.setDay(Integer.valueOf(us[5]));
        mUsingBean.setHour(Integer.valueOf(us[6]));
        mUsingBean.setMinute(Integer.valueOf(us[7]));
        // Any ninth field that does not end with the current cancel text counts as leap, not only
        // the ok text.
        if (us[8].endsWith(mContext.getString(R.string.cancel))) {
            mUsingBean.setLeap(false);
        }else {
            mUsingBean.setLeap(true);
        }
        return mUsingBean;
    }

}
