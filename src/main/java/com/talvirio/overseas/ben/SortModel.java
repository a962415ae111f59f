/*
 * Holds one birth chart of the member's library, with its local and server ids, owner ids, name,
 * user string, type, remark, times, status fields, sort letter and a check flag. It is
 * Serializable, so it can be passed between screens. The library code stores and syncs it, and the
 * list UI reads the sort letter and check flag.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * One birth chart (八字) of the member's library as BaziDBManage stores it and the server syncs it; SortLetters is the first pinyin letter of the name, Checkbox whether the row is ticked.
 */
public class SortModel implements Serializable {

    /**
     * The record id; the chart id below is a separate field that can only be written.
     */
    private int Id;
    /**
     * Has a setter but no getter, so it can be stored here and never read back.
     */
    private int BaziId;
    private String AppId;
    private String MemberId;
    private String Name;
    /**
     * The user string of the chart, stored unchanged.
     */
    private String UserString;
    private String Type;
    private String Remark;
    /**
     * The add time as text, unlike LastUpdateTime, which is a long.
     */
    private String AddTime;
    /**
     * An int status code, separate from FriendStatus.
     */
    private int Status;
    /**
     * A long, so a time in milliseconds fits without overflow.
     */
    private long LastUpdateTime;
    private String SortLetters;
    /**
     * A separate int status for the friend relation, independent of Status.
     */
    private int FriendStatus;
    /**
     * Starts false, so a new row is unticked until setCheckbox(true) is called.
     */
    private boolean Checkbox;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setBaziId(int baziId) {
        BaziId = baziId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public String getSortLetters() {
        return SortLetters;
    }

    /**
     * No check is done here that the value is a single letter.
     */
    public void setSortLetters(String sortLetters) {
        SortLetters = sortLetters;
    }

    public int getFriendStatus() {
        return FriendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        FriendStatus = friendStatus;
    }

    public boolean isCheckbox() {
        return Checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        Checkbox = checkbox;
    }
}
