/*
 * Holds one month of a year's monthly-fortune list, with its display name, order id, status
 * string, order month and a selection flag. It is collected into a YearBase, one per year.
 */
package com.talvirio.overseas.ben;

/**
 * One month of a year's monthly-fortune list: its order, status and whether the user ticked it (SelectStatus 1).
 */
public class MonthInfo {

    private String Name;
    private String OrderId;
    /**
     * The status is kept as a string, not an int, so it is compared as text.
     */
    private String Status;
    private String OrderMonth;
    /**
     * An int flag; it starts at 0, which means unticked, until a value is set.
     */
    private int SelectStatus;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOrderMonth() {
        return OrderMonth;
    }

    public void setOrderMonth(String orderMonth) {
        OrderMonth = orderMonth;
    }

    public int getSelectStatus() {
        return SelectStatus;
    }

    /**
     * Toggling selection changes only this object; nothing else is updated here.
     */
    public void setSelectStatus(int selectStatus) {
        SelectStatus = selectStatus;
    }
}
