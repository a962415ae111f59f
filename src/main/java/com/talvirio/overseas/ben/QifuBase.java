/*
 * Carries one record with string ids, an int BuddhaId, a name, a wish text, two time strings, two
 * long dates, a type, a duration, a status and a list of GongFengBase entries, plus isShowXiong
 * and xiongTime, which start at false and 0. It is Serializable with no serialVersionUID declared,
 * so the JVM derives one from the class shape and adding, removing or retyping a field makes
 * earlier serialized copies unreadable. Getters and setters pass values through unchanged.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;
import java.util.List;

public class QifuBase  implements Serializable {

    /**
     * Id and localId are declared together but set independently; neither setter touches the
     * other.
     */
    private String Id,localId;
    private String MemberId;
    private int BuddhaId;
    private String Name;
    private String Wish;
    private String WorshipTime;
    private String AddTime;
    private long QifuDate;
    private String Type;
    private int Duration;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so later changes to the list show through this object; it stays null until set.
     */
    private List<GongFengBase> LogList;
    private long WorshipDate;
    private int Status;


    /**
     * The bean property here is showXiong (isShowXiong() and setShowXiong()) while the field is
     * isShowXiong, so field-based and accessor-based mappers see different names.
     */
    private boolean isShowXiong = false;
    private int xiongTime = 0;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getBuddhaId() {
        return BuddhaId;
    }

    public void setBuddhaId(int buddhaId) {
        BuddhaId = buddhaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public String getWish() {
        return Wish;
    }

    public void setWish(String wish) {
        Wish = wish;
    }

    public String getWorshipTime() {
        return WorshipTime;
    }

    public void setWorshipTime(String worshipTime) {
        WorshipTime = worshipTime;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public long getQifuDate() {
        return QifuDate;
    }

    public void setQifuDate(long qifuDate) {
        QifuDate = qifuDate;
    }

    public long getWorshipDate() {
        return WorshipDate;
    }

    public void setWorshipDate(long worshipDate) {
        WorshipDate = worshipDate;
    }

    public List<GongFengBase> getLogList() {
        return LogList;
    }

    public void setLogList(List<GongFengBase> logList) {
        LogList = logList;
    }

    public boolean isShowXiong() {
        return isShowXiong;
    }

    public void setShowXiong(boolean showXiong) {
        isShowXiong = showXiong;
    }

    public int getXiongTime() {
        return xiongTime;
    }

    public void setXiongTime(int xiongTime) {
        this.xiongTime = xiongTime;
    }
}
