/*
 * Holds one record as a serializable bean. Private fields with getters and setters cover the ids,
 * name, texts, duration, times, status and location, and four public Sale fields have no
 * accessors. Values are stored as given, with no checks or links between fields. No
 * serialVersionUID is declared, so the runtime derives it from the class shape and changing fields
 * stops earlier serialized copies from loading.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class GuiRen implements Serializable {
    private int Id; //记录id
    private String Name; //贵人名称
    private String Func; //功能
    private String Descn;
    private int Duration; //显灵时长
    private String CompleteDescn;
    /**
     * AddTime and shangxiangTime are separate longs, so setting one does not change the other, and
     * this code fixes no unit for either.
     */
    private long AddTime; //上香时间
    private int GuiRenId; //贵人表的id
    private int Status; //祈福状态
    private String MemberId; //用户id
    private int Location; //位置

    /**
     * recordId is a String while Id and GuiRenId are ints, so they cannot be compared without
     * converting.
     */
    private String recordId; //id
    private long shangxiangTime;

    /**
     * complete has no declared range and reads 0 until set.
     */
    private int complete;

    /**
     * These four public fields have no getters or setters, so tools that work through bean
     * accessors do not see them. Field-based Java serialization still writes them.
     */
    public int IsShowSale;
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

    public String getFunc() {
        return Func;
    }

    public void setFunc(String func) {
        Func = func;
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

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long addTime) {
        AddTime = addTime;
    }

    public int getGuiRenId() {
        return GuiRenId;
    }

    public void setGuiRenId(int guiRenId) {
        GuiRenId = guiRenId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getLocation() {
        return Location;
    }

    public void setLocation(int location) {
        Location = location;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getShangxiangTime() {
        return shangxiangTime;
    }

    public void setShangxiangTime(long shangxiangTime) {
        this.shangxiangTime = shangxiangTime;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
