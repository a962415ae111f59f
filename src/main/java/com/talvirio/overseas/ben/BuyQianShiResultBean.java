/*
 * Result of a payment with the same shape as BuyCaiYunResultBean, except that the order is
 * identified by an int OrderId rather than Payno. Status, credit, payment channel and user string
 * are read and written through the same accessors.
 */
package com.talvirio.overseas.ben;

//订单支付成为
public class BuyQianShiResultBean {

    /**
     * 0:支付失败 1：支付完成 2：重复订单号
     */
    private int Status;
    /**
     * Takes the place of Payno in the sibling result class.
     */
    private int OrderId;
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

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getCredit() {
        return Credit;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }
}
