/*
 * Holds one privilege of a practice level: its name, icon URL and alert text. It is Serializable,
 * so it can be passed where Java serialization is used.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * One privilege of a practice level: its name, icon URL and the alert text shown when tapped.
 */
public class PrivilegeItem implements Serializable {

    private String Name;
    private String Icon;
    /**
     * The alert text has a getter but no setter, so it keeps whatever value the object was filled
     * with.
     */
    private String Alert;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getAlert() {
        // Returns null unless the alert was filled in from outside this class.
        return Alert;
    }
}
