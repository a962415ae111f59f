/*
 * Gson model for a purchase result: a status code, a pay number, credit and practice values, two
 * level labels and an upgrade flag, each read from the capitalized key named in its annotation.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

public class YearYunBuyResultBean {

    /**
     * Integer status, 0 when the key is absent; the shown code gives no meaning to its values.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Payno")
    private String payno;
    @SerializedName("Credit")
    private int credit;
    @SerializedName("UserPractice")
    private int userPractice;
    @SerializedName("PracticeLevel")
    private String practiceLevel;
    @SerializedName("PracticeLevel2")
    private String practiceLevel2;
    /**
     * False when IsUpgrade is absent from the JSON; the getter isIsUpgrade keeps the key's Is
     * prefix.
     */
    @SerializedName("IsUpgrade")
    private boolean isUpgrade;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayno() {
        return payno;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getUserPractice() {
        return userPractice;
    }

    public void setUserPractice(int userPractice) {
        this.userPractice = userPractice;
    }

    public String getPracticeLevel() {
        return practiceLevel;
    }

    public void setPracticeLevel(String practiceLevel) {
        this.practiceLevel = practiceLevel;
    }

    public String getPracticeLevel2() {
        return practiceLevel2;
    }

    public void setPracticeLevel2(String practiceLevel2) {
        this.practiceLevel2 = practiceLevel2;
    }

    public boolean isIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }
}
