/*
 * Pairs the userString and otherUserString inputs with the jsonData text kept for them, plus an
 * int _id and two int markers; no parsing or checking happens here.
 */
package com.talvirio.overseas.ben;

public class FateData {

    private int _id;
    private String userString;//八字信息
    private String otherUserString;//合婚别人八字信息
    private String jsonData;//本次请求得到的数据
    /**
     * Both markers are ints rather than booleans and read 0 until set. Nothing here gives any
     * value a special meaning.
     */
    private int isRelationship;//是否是关联人
    private int isGueiRn;//是否是贵人

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUserString() {
        return userString;
    }

    public void setUserString(String userString) {
        this.userString = userString;
    }

    public String getOtherUserString() {
        return otherUserString;
    }

    public void setOtherUserString(String otherUserString) {
        this.otherUserString = otherUserString;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }


    public int getIsRelationship() {
        return isRelationship;
    }

    public void setIsRelationship(int isRelationship) {
        this.isRelationship = isRelationship;
    }

    public int getIsGueiRn() {
        return isGueiRn;
    }

    public void setIsGueiRn(int isGueiRn) {
        this.isGueiRn = isGueiRn;
    }
}
