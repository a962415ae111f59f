/*
 * Holds ids, a name, two duration ints, status, location, two long times and a String recordId as
 * a plain bean, each with a getter and setter and no checks. Unlike GuiRen it does not implement
 * Serializable, so ObjectOutputStream rejects it with NotSerializableException.
 */
package com.talvirio.overseas.ben;

public class GuiRenBen {
    private int Id;
    private int GuiRenId; //贵人表的id
    private String GuiRenName;//贵人名称
    private String MemberId; //用户id
    /**
     * NeetDuration and Duration are separate ints, and nothing here compares them or computes one
     * from the other.
     */
    private int NeetDuration;
    private int Duration; //需要供奉时长
    private int Status; //供奉状态
    private int Location; //位置
    /**
     * AddTime and LastUpdateTime are independent longs, and no setter refreshes LastUpdateTime
     * when other fields change.
     */
    private long AddTime; //供奉时间
    private long LastUpdateTime;
    private String recordId; //记录id

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getGuiRenId() {
        return GuiRenId;
    }

    public void setGuiRenId(int guiRenId) {
        GuiRenId = guiRenId;
    }

    public String getGuiRenName() {
        return GuiRenName;
    }

    public void setGuiRenName(String guiRenName) {
        GuiRenName = guiRenName;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getNeetDuration() {
        return NeetDuration;
    }

    public void setNeetDuration(int neetDuration) {
        NeetDuration = neetDuration;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getLocation() {
        return Location;
    }

    public void setLocation(int location) {
        Location = location;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long addTime) {
        AddTime = addTime;
    }

    public long getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
