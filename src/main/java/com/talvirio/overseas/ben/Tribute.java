/*
 * Holds one Serializable record of an int Id, String Type, Name2, Label and Descn, and int
 * Duration, IsFree, Credit, Quantity, Sort and hasQuantity values, each read and written as is.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class Tribute implements Serializable {
    /**
     * Fixing serialVersionUID at 1 keeps streams written before a field was added readable;
     * removing or retyping a field can still leave old streams unmatched.
     */
    private static final long serialVersionUID = 1L;

    private int Id;
    private String Type;
    private String Name2;
    private String Label;
    private String Descn;
    private int Duration;
    /**
     * IsFree is an int, not a boolean, so any int value is stored; the class does not limit it to
     * 0 and 1.
     */
    private int IsFree;
    private int Credit;
    private int Quantity;
    /**
     * Sort is stored only; nothing here orders Tribute objects by it.
     */
    private int Sort;
    private int hasQuantity;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String name2) {
        Name2 = name2;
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

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getIsFree() {
        return IsFree;
    }

    public void setIsFree(int isFree) {
        IsFree = isFree;
    }

    public int getCredit() {
        return Credit;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getHasQuantity() {
        return hasQuantity;
    }

    public void setHasQuantity(int hasQuantity) {
        this.hasQuantity = hasQuantity;
    }
}
