/*
 * Keeps public Serializable fields; unLock starts false until a caller sets it.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class RenjiBean implements Serializable {
    public int id;
    public int position;
    public String type;
    public String bazi;
    public String addTime;
    public String headUrl;
    public boolean unLock = false;
}
