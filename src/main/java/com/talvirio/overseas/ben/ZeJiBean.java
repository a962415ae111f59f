/*
 * Plain holder pairing a day string with an int dayNubller; nothing in it links the two or checks
 * either value.
 */
package com.talvirio.overseas.ben;

public class ZeJiBean {
    private String day;
    private int dayNubller;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayNubller() {
        return dayNubller;
    }

    public void setDayNubller(int dayNubller) {
        this.dayNubller = dayNubller;
    }
}
