/*
 * Holds one lucky or unlucky star god of a fortune: its name, an int icon resource, a description,
 * an index and a lucky flag. It is Serializable, so it can be passed between screens.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * One lucky or unlucky star god (吉神/凶神) of a fortune: name, icon resource, description, and the server's index and kind.
 */
public class YSXingSheng implements Serializable {

    private String Name;
    /**
     * An int resource id; it is 0 until set.
     */
    private int Icon;
    private String Description;
    /**
     * The index as sent by the server.
     */
    private int Index;
    /**
     * It has a setter but no getter, so the lucky/unlucky kind is written here and never read
     * back.
     */
    private boolean JiShen;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setJiShen(boolean jiShen) {
        JiShen = jiShen;
    }
}
