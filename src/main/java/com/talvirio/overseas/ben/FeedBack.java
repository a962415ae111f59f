/*
 * Carries one feedback entry as five String fields with getters and setters and no logic.
 */
package com.talvirio.overseas.ben;

public class FeedBack {
    //id
    private String FeedbackId;
    //身份
    private String Identifi;
    //id
    private String MemberId;
    //内容
    private String Contents;
    //时间
    private String AddTime;

    /**
     * Every field, including the ids and AddTime, is a String, so sorting on them is textual
     * rather than numeric or chronological. For example, "10" sorts before "9".
     */
    public String getFeedbackId() {
        return FeedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        FeedbackId = feedbackId;
    }

    public String getIdentifi() {
        return Identifi;
    }

    public void setIdentifi(String identifi) {
        Identifi = identifi;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
