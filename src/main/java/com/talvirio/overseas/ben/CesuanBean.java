/*
 * Title and description text, with a title colour string.
 */
package com.talvirio.overseas.ben;

public class CesuanBean {
    //content
    public String title;
    public String des;

    /**
     * Starts as "" rather than null, so it can be read without a null check.
     */
    public String titleColor="";
}
