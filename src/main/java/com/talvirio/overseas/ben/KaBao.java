/*
 * Data holder for one coupon in the user's card wallet, with code, two type strings, name,
 * usability flag, usage limit, dates, jump path and amount. Dates and types stay raw strings;
 * nothing here parses or checks them.
 */
package com.talvirio.overseas.ben;

/**
 * 卡包
 */

public class KaBao {
    private String CouCode;//卡券Code
    private String CouType;
    /**
     * Held separately from CouType; this class does not relate the two values.
     */
    private String Type;
    private String CouName;//卡券名称
    private boolean IsUse;//卡券状态，是否可用
    private String UserLimit;//使用要求
    private String CreateDate;//创建时间
    /**
     * Held as text, so expiry is not checked here against CreateDate or the current time.
     */
    private String ValidDate;//有效期
    private String Path;//跳转路径
    /**
     * Being a float, an amount such as 0.1 is kept as its nearest binary value; show it with a
     * fixed number of decimals.
     */
    private float CouMoney;//卡券金额
    public String getCouCode() {
        return CouCode;
    }

    public void setCouCode(String couCode) {
        CouCode = couCode;
    }

    public String getCouType() {
        return CouType;
    }

    public void setCouType(String couType) {
        CouType = couType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCouName() {
        return CouName;
    }

    public void setCouName(String couName) {
        CouName = couName;
    }

    /**
     * Drops the Is prefix, so accessor-based code sees this flag as the property use, not isUse.
     */
    public boolean isUse() {
        return IsUse;
    }

    public void setUse(boolean use) {
        IsUse = use;
    }

    public String getUserLimit() {
        return UserLimit;
    }

    public void setUserLimit(String userLimit) {
        UserLimit = userLimit;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public float getCouMoney() {
        return CouMoney;
    }

    public void setCouMoney(float couMoney) {
        CouMoney = couMoney;
    }
}
