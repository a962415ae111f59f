/*
 * Holds ten fields, nine Strings and the IsCheck boolean, as a plain bean with getter and setter
 * pairs and no checks.
 */
package com.talvirio.overseas.ben;

public class H5Ben {
    private String Title;
    private String UserString;
    private String Payno;
    /**
     * Money is a String, so arithmetic or numeric comparison needs parsing first. As text, "100"
     * sorts before "20".
     */
    private String Money;
    private String AddTime;
    private boolean IsCheck;
    /**
     * UserString2 is independent of UserString, and neither setter touches the other.
     */
    private String UserString2;
    private String Url;
    private String Type;
    private String Param;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    public String getPayno() {
        return Payno;
    }

    public void setPayno(String payno) {
        Payno = payno;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    /**
     * The accessors are isCheck and setCheck, so the bean property is check while the field is
     * IsCheck.
     */
    public boolean isCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUserString2() {
        return UserString2;
    }

    public void setUserString2(String userString2) {
        UserString2 = userString2;
    }

    public String getParam() {
        return Param;
    }

    public void setParam(String param) {
        Param = param;
    }
}
