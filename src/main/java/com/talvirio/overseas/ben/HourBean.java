/*
 * Holds four int values and the String gongli, each behind a getter and setter with no range
 * checks.
 */
package com.talvirio.overseas.ben;

public class HourBean {
    /**
     * All four ints read 0 until set, so an unset value and a real zero look the same to readers.
     */
    private int shiChenJiXiong;
    private int mouShi;
    private int yanTiao;
    private int liuYunShiKe;
    /**
     * gongli is the only String field and stays null until set.
     */
    private String gongli;

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public int getLiuYunShiKe() {
        return liuYunShiKe;
    }

    public void setLiuYunShiKe(int liuYunShiKe) {
        this.liuYunShiKe = liuYunShiKe;
    }

    public int getMouShi() {
        return mouShi;
    }

    public void setMouShi(int mouShi) {
        this.mouShi = mouShi;
    }

    public int getYanTiao() {
        return yanTiao;
    }

    public void setYanTiao(int yanTiao) {
        this.yanTiao = yanTiao;
    }

    public int getShiChenJiXiong() {
        return shiChenJiXiong;
    }

    public void setShiChenJiXiong(int shiChenJiXiong) {
        this.shiChenJiXiong = shiChenJiXiong;
    }
}
