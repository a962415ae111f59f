/*
 * Groups five public String fields with no accessors, checks or logic.
 */
package com.talvirio.overseas.ben;

public class HeHunOrder {
    //合婚名字
    public String name;
    public String rate;
    public String RateString;

    public String payNo;

    public String HehunId;
}
