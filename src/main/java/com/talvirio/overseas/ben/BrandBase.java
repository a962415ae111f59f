/*
 * A purchased item entry. It links a record id to the product (BrandId) and its type, along with
 * the order number, the user's chart string, the wish text and whether upgrade is on.
 */
package com.talvirio.overseas.ben;

public class BrandBase {
    private int Id;				//id			int
    private int BrandId;				//对应商品id		int
    private int TypeId;//类型id                int
    private String Name;
    private String Payno;				//订单编号		string
    private String UserString;				//排盘的UserString  string
    /**
     * Reached through isUpgraded and setUpgraded, not through a getIsUpgraded/setIsUpgraded pair.
     */
    private boolean IsUpgraded;				//是否开启升级		bool
    private String Wish;				//填写的心愿		string

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getPayno() {
        return Payno;
    }

    public void setPayno(String payno) {
        Payno = payno;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    public boolean isUpgraded() {
        return IsUpgraded;
    }

    public void setUpgraded(boolean upgraded) {
        IsUpgraded = upgraded;
    }

    public String getWish() {
        return Wish;
    }

    public void setWish(String wish) {
        Wish = wish;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
