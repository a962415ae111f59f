/*
 * Buddha record that Gson fills from the server by field name and that the local database stores.
 * Being Serializable, it can be passed whole through a Bundle or an Intent extra with
 * putSerializable. Private fields have getters and setters, while the sale fields are public and
 * read directly.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * A Buddha that can be worshipped, as the server lists it and FoDBManage stores it.
 */
public class FoBase implements Serializable {

    /**
     * Drives the icon choice in FoAdapter, so the ids must stay stable across lists.
     */
    private int Id;
    private String Name;
    private String Type;
    private String Label;
    private String Descn;
    private int Duration;
    private String CompleteDescn;
    private int Sort;
    /**
     * The sale fields have no accessors; callers read and write them directly, and Gson still
     * fills them from the same-named keys.
     */
    public int IsShowSale;
    /**
     * Text fields are null when the reply omits them, and IsShowSale is then 0.
     */
    public String SaleTitle;
    public String SaleDescn;
    public String SaleUrl;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public String getCompleteDescn() {
        return CompleteDescn;
    }

    public void setCompleteDescn(String completeDescn) {
        CompleteDescn = completeDescn;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
