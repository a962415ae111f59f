/*
 * Holds the signed-in member's data: ids, name, profile text, mobile number, birth data and sex.
 * The mobile number, birth and birth tag can only be written; they have setters but no getters.
 */
package com.talvirio.overseas.ben;

/**
 * The signed-in member as UserUtils.getUserData reads it from preferences.
 */
public class UserData {

    /**
     * The member id string.
     */
    private String MemberId;
    private String UserName;
    /**
     * Named Appacater as it stands and stored as a plain string.
     */
    private String Appacater;
    /**
     * Profile text, stored unchanged.
     */
    private String UserInfo;
    /**
     * The mobile number can be set but not read back through this class.
     */
    private String Mobile;
    /**
     * The birth value and its tag below are both write-only strings.
     */
    private String UserBirth;
    private String UserBirthTag;
    /**
     * The sex is a string, not an enum or int, so it is compared as text.
     */
    private String Sex;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAppacater() {
        return Appacater;
    }

    public void setAppacater(String appacater) {
        Appacater = appacater;
    }

    public String getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setUserBirth(String userBirth) {
        UserBirth = userBirth;
    }

    public void setUserBirthTag(String userBirthTag) {
        UserBirthTag = userBirthTag;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }
}
