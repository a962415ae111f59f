/*
 * Carries the signed-in user's name and member id to a web page over the JS bridge. It has two
 * constructors: one leaves both fields null and the other sets both at once.
 */
package com.talvirio.overseas.ben;

/**
 * Login state handed to a web page over the JS bridge ("getLoginStatus"): user name and member id.
 */
public class NativeToH5LoginBean {

    private String userName;
    private String memberId;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public NativeToH5LoginBean() {
    }

    /**
     * Sets both values at once; null arguments are stored as null.
     */
    public NativeToH5LoginBean(String userName, String memberId) {
        this.userName = userName;
        this.memberId = memberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
