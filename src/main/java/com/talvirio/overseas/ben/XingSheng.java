/*
 * Holds a type and number; content stays null until assigned directly.
 */
package com.talvirio.overseas.ben;

public class XingSheng {

    public int type;

    public int number;

    public String content;

    public XingSheng(int type,int num){
        this.type = type;
        this.number = num;
    }
}
