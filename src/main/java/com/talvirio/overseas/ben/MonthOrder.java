/*
 * Holds one monthly-fortune order: a name, its cycle, the order id and the month. All four fields
 * are strings and are stored unchanged.
 */
package com.talvirio.overseas.ben;

/**
 * One monthly-fortune order: name, cycle, order id and month.
 */
public class MonthOrder {

    private String Name;
    /**
     * The cycle is stored as free text; nothing here parses or checks it.
     */
    private String Cycle;
    private String OrderId;
    /**
     * Both the id and the month are text, so a blank or null value passes through unchanged.
     */
    private String OrderMonth;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCycle() {
        return Cycle;
    }

    public void setCycle(String cycle) {
        Cycle = cycle;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderMonth() {
        return OrderMonth;
    }

    public void setOrderMonth(String orderMonth) {
        OrderMonth = orderMonth;
    }
}
