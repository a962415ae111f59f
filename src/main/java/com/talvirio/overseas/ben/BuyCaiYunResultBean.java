/*
 * Result of a payment. It holds an int status, an int order number and a credit amount, plus the
 * payment channel and the user's string, both kept as package-private fields.
 */
package com.talvirio.overseas.ben;

//订单支付成为
public class BuyCaiYunResultBean {

    /**
     * 0:支付失败 1：支付完成 2：重复订单号
     */
    private int Status;
    /**
     * The order number is an int here, while the other order classes hold their order number as a
     * String.
     */
    private int Payno;
    private int Credit;
    /**
     * 支付渠道
     */
    String payEvent;

    /**
     * 客户填写的心愿
     */
    String userString;

    public String getPayEvent() {
        return payEvent;
    }

    public void setPayEvent(String payEvent) {
        this.payEvent = payEvent;
    }

    public String getUserString() {
        return userString;
    }

    public void setUserString(String userString) {
        this.userString = userString;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPayno() {
        return Payno;
    }

    public void setPayno(int payno) {
        Payno = payno;
    }

    public int getCredit() {
        return Credit;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }
}
