/*
 * Wraps one calendar cell: a date string, the HuangLiBean for it, and a today flag that defaults
 * to false; the bean stays null until its setter is called.
 */
package com.talvirio.overseas.ben;

public class HuliDate {
    private String gongLi;
    private HuangLiBean mHuangLiBean;
    private boolean toDay; //是否为当天

    public String getGongLi() {
        return gongLi;
    }

    public void setGongLi(String gongLi) {
        this.gongLi = gongLi;
    }

    public boolean isToDay() {
        return toDay;
    }

    public void setToDay(boolean toDay) {
        this.toDay = toDay;
    }

    public HuangLiBean getmHuangLiBean() {
        return mHuangLiBean;
    }

    public void setmHuangLiBean(HuangLiBean mHuangLiBean) {
        this.mHuangLiBean = mHuangLiBean;
    }

}
