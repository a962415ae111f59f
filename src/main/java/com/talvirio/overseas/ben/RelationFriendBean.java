/*
 * Holds two int ids and an add-time string in public fields.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class RelationFriendBean implements Serializable {
    public int id1;
    public int id2;
    public String addTime;
}
