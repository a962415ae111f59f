/*
 * Product description for one item: id, type, name, sort order, price and upgrade price, effect
 * text and explanation text. It also has a flag for showing a light effect in lists. It implements
 * Serializable so it can be passed on as a serialized object.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class BrandBen  implements Serializable {

    private int Id;				//商品Id		int
    private int TypeId;				//商品类型id		int
    /**
     * The boolean accessors are isShowListLightEffect and setShowListLightEffect, which drop the
     * "Is" prefix of the field name.
     */
    private boolean IsShowListLightEffect;				//显示在列表为光效商品		bool
    private String Name;				//商品名称		string
    private int Sort;				//排序		int
    /**
     * Prices come in as decimal and are held as double; the same applies to UpgradePrice.
     */
    private double Price;				//价格		decimal
    private double UpgradePrice;				//升级价格		decimal
    private String Effect;				//功效说明		string
    private String Explain;				//功效介绍		string


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isShowListLightEffect() {
        return IsShowListLightEffect;
    }

    public void setShowListLightEffect(boolean showListLightEffect) {
        IsShowListLightEffect = showListLightEffect;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getUpgradePrice() {
        return UpgradePrice;
    }

    public void setUpgradePrice(double upgradePrice) {
        UpgradePrice = upgradePrice;
    }

    public String getEffect() {
        return Effect;
    }

    public void setEffect(String effect) {
        Effect = effect;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
