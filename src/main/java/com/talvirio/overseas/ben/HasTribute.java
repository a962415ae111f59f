/*
 * Holds Id, MemberId, TributeId, Quantity, TributeName, AddTime and Type as a plain bean with
 * getter and setter pairs and no checks.
 */
package com.talvirio.overseas.ben;

public class HasTribute {
    private int Id;
    private String MemberId;
    private int TributeId;
    private int Quantity;
    private String TributeName;
    private String AddTime;
    private String Type;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getQuantity() {
        return Quantity;
    }

    /**
     * Quantity is stored as given, so zero or negative values pass through unchanged, and nothing
     * here adds to or subtracts from it.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getTributeId() {
        return TributeId;
    }

    public void setTributeId(int tributeId) {
        TributeId = tributeId;
    }

    public String getTributeName() {
        return TributeName;
    }

    public void setTributeName(String tributeName) {
        TributeName = tributeName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAddTime() {
        return AddTime;
    }

    /**
     * AddTime is a String and is never parsed here.
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
