/*
 * Holds a ganzhi and a shishen string, both null until their setters are called.
 */
package com.talvirio.overseas.ben;

public class LiuShiBean {
    private String ganzhi;
    private String shishen;
    public String getGanzhi() {
        return ganzhi;
    }
    public void setGanzhi(String ganzhi) {
        this.ganzhi = ganzhi;
    }
    public String getShishen() {
        return shishen;
    }
    public void setShishen(String shishen) {
        this.shishen = shishen;
    }

}
