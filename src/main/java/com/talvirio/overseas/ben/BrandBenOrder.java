/*
 * An order view of a product. It combines the product fields (name, type, price, upgrade price,
 * effect, explanation) with fields for this order: order number, privacy flag, wish text, chart
 * string, and whether it is realized, wished or upgraded. It implements Serializable so the whole
 * order can travel as one object.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class BrandBenOrder implements Serializable {

    private int BrandId;				//商品包id		int
    private String  Payno;				//订单号		string
    /**
     * A boolean reached through isPrivate and setPrivate; the setter's parameter is named aPrivate
     * because private is a reserved word.
     */
    private  boolean IsPrivate;				//是否私密		bool
    private  String Wish;				//心愿信息		string
    private  String UserString;				//排盘		string
    private  String Name;				//商品名称		string
    private  double Price;				//价格		decimal
    private  double UpgradePrice;				//升级价格		decimal
    private  String Effect;				//功效说明		string
    private  String Explain;				//功效介绍		string
    private int TypeId;//类型id                int
    /**
     * The three status flags below all default to false until a setter or a deserializer sets
     * them.
     */
    private boolean IsRealize;//是否已实现
    private boolean IsWished;//是否已许愿
    private boolean IsUpgraded;//是否开启升级

    /**
     * Boolean accessors in this class take the is/set form without the "Is" prefix, e.g. isWished
     * for IsWished.
     */
    public boolean isWished() {
        return IsWished;
    }

    public void setWished(boolean wished) {
        IsWished = wished;
    }

    public boolean isUpgraded() {
        return IsUpgraded;
    }

    public void setUpgraded(boolean upgraded) {
        IsUpgraded = upgraded;
    }

    public boolean isRealize() {
        return IsRealize;
    }

    public void setRealize(boolean realize) {
        IsRealize = realize;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public String getPayno() {
        return Payno;
    }

    public void setPayno(String payno) {
        Payno = payno;
    }

    public boolean isPrivate() {
        return IsPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        IsPrivate = aPrivate;
    }

    public String getWish() {
        return Wish;
    }

    public void setWish(String wish) {
        Wish = wish;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
