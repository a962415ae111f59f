/*
 * Holds one relative's record as a mutable bean of twenty private fields, each with a getter and
 * setter, plus a toString that prints them all. Nothing validates, derives or links fields, so
 * each value is whatever the last setter stored, and unset fields keep Java defaults (null, 0,
 * false). Serializable lets a whole instance, including its list of YSXingSheng items, be written
 * by object serialization. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding, removing or retyping a field stops earlier serialized copies from
 * loading.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;
import java.util.List;

/**
 * 亲友信息
 */
public class Family implements Serializable {
    //亲友的id
    private int Id;
    //亲友名字
    private String Name;
    //亲友头像
    private String Avatar;
    //亲友的八字信息
    private String UserString;
    //分数
    private String Score;
    //农历时间
    private String NongLiMonth;
    /**
     * MonthName and Cycle are stored as free text, and nothing here checks them against
     * NongLiMonth or against each other.
     */
    private String MonthName;
    private String Cycle;
    //注意
    private String Warn;

    private String SwingText;
    //五行
    private String WuXing;
    /**
     * Both flags read false until set. Their getters use the is prefix, so bean tools see
     * properties named qiYun and passYun.
     */
    private boolean QiYun;
    private boolean PassYun;

    /**
     * QiYunStr is kept apart from the QiYun flag, so setting one never updates the other.
     */
    private String QiYunStr;
    //状态
    private String Status;
    //是否免费查看
    private int IsFree;
    //是否锁定
    private int IsLock;
    //剩余编辑次数
    private int EditCount;
    /**
     * Serializing a Family also serializes this list, so the list's class and each element must be
     * serializable, or writeObject throws NotSerializableException.
     */
    private List<YSXingSheng> list;
    /**
     * StartDate is kept as a String and is never parsed or compared here.
     */
    private String StartDate;


    /**
     * The field is named Id, but the accessor pair exposes a bean property named id. Code that
     * maps by field name and code that maps by property name therefore see different keys.
     */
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

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    /**
     * Score is a String here while Friends keeps Score as an int, so moving a value between the
     * two needs parsing or formatting.
     */
    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }

    public String getCycle() {
        return Cycle;
    }

    public void setCycle(String cycle) {
        Cycle = cycle;
    }

    public String getWarn() {
        return Warn;
    }

    public void setWarn(String warn) {
        Warn = warn;
    }

    public String getSwingText() {
        return SwingText;
    }

    public void setSwingText(String swingText) {
        SwingText = swingText;
    }

    public String getWuXing() {
        return WuXing;
    }

    public void setWuXing(String wuXing) {
        WuXing = wuXing;
    }

    public boolean isQiYun() {
        return QiYun;
    }

    public void setQiYun(boolean qiYun) {
        QiYun = qiYun;
    }

    public boolean isPassYun() {
        return PassYun;
    }

    public void setPassYun(boolean passYun) {
        PassYun = passYun;
    }

    public String getQiYunStr() {
        return QiYunStr;
    }

    public void setQiYunStr(String qiYunStr) {
        QiYunStr = qiYunStr;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * IsFree, IsLock and EditCount are plain ints with no range checks, so negative or any other
     * values are stored as given.
     */
    public int getIsFree() {
        return IsFree;
    }

    public void setIsFree(int isFree) {
        IsFree = isFree;
    }

    public String getNongLiMonth() {
        return NongLiMonth;
    }

    public void setNongLiMonth(String nongLiMonth) {
        NongLiMonth = nongLiMonth;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int isLock) {
        IsLock = isLock;
    }

    public int getEditCount() {
        return EditCount;
    }

    /**
     * Nothing here decrements or bounds the count.
     */
    public void setEditCount(int editCount) {
        EditCount = editCount;
    }

    public List<YSXingSheng> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getList, toString and serialization.
     */
    public void setList(List<YSXingSheng> list) {
        this.list = list;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration, with NongLiMonth after
        // IsFree. Strings are wrapped in single quotes, so a null string prints as 'null', the
        // same as the text null. For example, Id 3 and Name A with nothing else set gives
        // Family{Id=3, Name='A', Avatar='null', ..., QiYun=false, ...}. The list part uses the
        // list's own toString.
        return "Family{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", UserString='" + UserString + '\'' +
                ", Score='" + Score + '\'' +
                ", MonthName='" + MonthName + '\'' +
                ", Cycle='" + Cycle + '\'' +
                ", Warn='" + Warn + '\'' +
                ", SwingText='" + SwingText + '\'' +
                ", WuXing='" + WuXing + '\'' +
                ", QiYun=" + QiYun +
                ", PassYun=" + PassYun +
                ", QiYunStr='" + QiYunStr + '\'' +
                ", Status='" + Status + '\'' +
                ", IsFree=" + IsFree +
                ", NongLiMonth='" + NongLiMonth + '\'' +
                ", IsLock=" + IsLock +
                ", EditCount=" + EditCount +
                ", list=" + list +
                ", StartDate='" + StartDate + '\'' +
                '}';
    }
}
