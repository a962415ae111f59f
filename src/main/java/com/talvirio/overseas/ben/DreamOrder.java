/*
 * Holds one dream record as read or sent by the app. Most fields are strings (member id, title,
 * time, month, process, situation, source, created time, type title, interpretation); id, Rid and
 * the yingyan rate are ints. Every field is reached through a plain getter and setter with no
 * checks.
 */
package com.talvirio.overseas.ben;

public class DreamOrder {
    private String MemberId;
    /**
     * This is the only field besides yingyanRate that starts lowercase, which matters wherever
     * field names are matched to data keys.
     */
    private String title;
    private int Rid;
    private String Time ;
    private String Month;
    private String Process;
    private String Situatios;
    private String Source;
    private String Created;
    /**
     * An int with a default of 0 until it is set.
     */
    private int yingyanRate;
    private int Id;
    private String TypeTitle;
    private String HuaJie;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRid() {
        return Rid;
    }

    public void setRid(int rid) {
        Rid = rid;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getProcess() {
        return Process;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public String getSituatios() {
        return Situatios;
    }

    public void setSituatios(String situatios) {
        Situatios = situatios;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public int getYingyanRate() {
        return yingyanRate;
    }

    public void setYingyanRate(int yingyanRate) {
        this.yingyanRate = yingyanRate;
    }

    public String getTypeTitle() {
        return TypeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        TypeTitle = typeTitle;
    }

    public String getHuaJie() {
        return HuaJie;
    }

    public void setHuaJie(String huaJie) {
        HuaJie = huaJie;
    }
}
