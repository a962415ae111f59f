/*
 * Models one page of the member's past-and-present-life orders, with the same shape as the
 * wealth-fortune order page. @SerializedName maps the JSON keys "List", "PageCount", "Id", "Payno"
 * and "UserString" onto lower-case fields.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's past-and-present-life (前世今生) orders: "List" of orders and "PageCount".
 */
public class QianshiJinShengOrderBean {

    /**
     * A null value means the "List" key was absent, not that there are no orders; check before
     * iterating.
     */
    @SerializedName("List")
    private List<ListDTO> list;
    /**
     * The total number of pages; it reads 0 when the key is missing.
     */
    @SerializedName("PageCount")
    private int pageCount;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * One order: its id, pay number and the user string it was bought for.
     */
    public static class ListDTO {
        /**
         * The numeric order id, separate from the pay number string.
         */
        @SerializedName("Id")
        private int id;
        @SerializedName("Payno")
        private String payno;
        /**
         * The user string the order was bought for, returned unchanged.
         */
        @SerializedName("UserString")
        private String userString;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPayno() {
            return payno;
        }

        public void setPayno(String payno) {
            this.payno = payno;
        }

        public String getUserString() {
            return userString;
        }

        public void setUserString(String userString) {
            this.userString = userString;
        }
    }
}
