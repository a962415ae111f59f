/*
 * Name text, with an int that selects the kind of name test.
 */
package com.talvirio.overseas.ben;

public class CemingBean {
    public String name;//名字
    public int typeId;//测名类型
}
