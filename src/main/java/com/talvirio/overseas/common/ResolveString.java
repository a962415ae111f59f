/*
 * Builds Person records from raw input strings, stamping each with the current local time and the
 * caller's index. One factory keeps the whole string in the first field; the other splits it on
 * '#' into two fields.
 */
package com.talvirio.overseas.common;

import com.talvirio.overseas.ben.Person;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResolveString {

    //八字解析
    public static Person baZiResolve(String inif, int indes) {
        Person person = new Person();
        person.mydata1 = inif;
        person.mydata2 = "";

        person.create_date = getTime();
        person.activityIndes = indes;
        return person;
    }

    //合婚解析
    public static Person heHuResolve(String inif,int indes) {
        // For "a#b#c" the fields get "a" and "b" and "c" is dropped; input with no '#', or nothing
        // after it, has no second piece and throws ArrayIndexOutOfBoundsException.
        String []info = inif.split("#");
        Person person = new Person();
        person.mydata1 = info[0].toString();
        person.mydata2 = info[1].toString();
        person.create_date = getTime();
        person.activityIndes = indes;

        return person;
    }

    //获取当前系统时间
    private static String getTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String   times  = formatter.format(curDate);

        return times;
    }
}
