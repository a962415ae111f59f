/*
 * Holds one task row: a description, an int Finish flag and a Value kept as a String, so a sample
 * value such as 1 arrives as text that callers must parse.
 */
package com.talvirio.overseas.ben;

public class IntegrationTaskBase {

    /**
     * Descn : 完善个人资料
     * Finish : 1
     * Value : 1
     */

    private String Descn;
    private int Finish;
    private String Value;

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public int getFinish() {
        return Finish;
    }

    public void setFinish(int finish) {
        Finish = finish;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
