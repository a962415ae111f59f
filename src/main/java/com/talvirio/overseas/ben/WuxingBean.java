/*
 * Plain data holder pairing an integer type code with its text content.
 */
package com.talvirio.overseas.ben;

public class WuxingBean {

    public int type;

    public String content;


}
