/*
 * Holds one record of ids, text fields, a long AddTime, and int Type, Price, Duration, Quantity
 * and hasQuantity values, each passed through its getter and setter unchanged. It is Serializable
 * without a serialVersionUID, so the JVM computes one from the fields and any change to them
 * breaks reading copies serialized earlier.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class ShongXiang implements Serializable {

    /**
     * Id and IncenseId are ints, while MemberId is a String.
     */
    private int Id;
    private String MemberId;
    private int IncenseId;
    private String Name2;
    private String Label;
    /**
     * AddTime is a long here, whereas QifuBase keeps AddTime as a String, so the value cannot move
     * between them without conversion.
     */
    private long AddTime;
    private int Type;
    private String Descn;
    private String Content;
    /**
     * Price is an int with no sign or range check.
     */
    private int Price;
    private int Duration;
    /**
     * Quantity and hasQuantity are separate ints with no link in this class; setting one leaves
     * the other unchanged.
     */
    private int Quantity;
    private String TributeType;
    private int hasQuantity;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long addTime) {
        AddTime = addTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getIncenseId() {
        return IncenseId;
    }

    public void setIncenseId(int incenseId) {
        IncenseId = incenseId;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String name2) {
        Name2 = name2;
    }

    public String getTributeType() {
        return TributeType;
    }

    public void setTributeType(String tributeType) {
        TributeType = tributeType;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getHasQuantity() {
        return hasQuantity;
    }

    public void setHasQuantity(int hasQuantity) {
        this.hasQuantity = hasQuantity;
    }
}
