/*
 * Holds one day or hour entry: date, ganzhi and shishen set through the public constructor, then
 * gongli, nongli and a selection flag set later through setters.
 */
package com.talvirio.overseas.ben;

public class LiuRiAndLiuShiBean {

    /*
     * "Date":"20181215","Ganzhi":"丁亥","ShiShen":"甲寅"
     * */
    private String date; //日期
    private String ganzhi; //干支
    private String shishen; //十神
    private String gongli;
    private String nongli;
    /**
     * Package-private, so classes in this package may read it directly; it starts false.
     */
    boolean isSelect; //是否选中
    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Private, so code in other classes must use the three-argument constructor.
     */
    private LiuRiAndLiuShiBean(){}
    public LiuRiAndLiuShiBean(String date,String ganzhi,String shishen){
        this.date=date;
        this.ganzhi=ganzhi;
        this.shishen=shishen;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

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
