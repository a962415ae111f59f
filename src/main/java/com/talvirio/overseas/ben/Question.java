/*
 * Holds one question order of the member: id, member id, user string, type, status, source and the
 * add time in two forms. It is a plain holder; only the source is write-only.
 */
package com.talvirio.overseas.ben;

/**
 * One question (Q&A) order of the member.
 */
public class Question {

    /**
     * The numeric question id.
     */
    private int Id;
    private String MemberId;
    private String UserString;
    /**
     * The type is a string, while the status below is an int.
     */
    private String Type;
    private int Status;
    /**
     * The source can be set but has no getter.
     */
    private int Source;
    /**
     * The raw add time; the formatted text is kept separately in AddTime_Str.
     */
    private String AddTime;
    /**
     * The display form of the add time, held separately from AddTime.
     */
    private String AddTime_Str;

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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSource(int source) {
        Source = source;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddTime_Str() {
        return AddTime_Str;
    }

    public void setAddTime_Str(String addTime_Str) {
        AddTime_Str = addTime_Str;
    }
}
