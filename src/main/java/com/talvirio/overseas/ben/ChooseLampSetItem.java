/*
 * One settings row: name, icon resource int, type, boolean flag and target id.
 */
package com.talvirio.overseas.ben;

/**
 * 设置项数据
 */

public class ChooseLampSetItem {

    public String name;
    public int icon;
    public int type;
    public boolean flag;
    public int targetId;

}
