/*
 * Holds display values in public fields, four strings and an int progress, with no accessors or
 * checks.
 */
package com.talvirio.overseas.ben;

/**
 * 五行
 */
public class FiveElements {

    public String Text;
    public int progress;
    public String PowerText;
    public String ShortText;

    public  String DescnText;
}
