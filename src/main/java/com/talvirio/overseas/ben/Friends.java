/*
 * Describes one entry of a friend list as a serializable bean whose thirteen private fields are
 * set and read through accessors and all printed by toString. Besides the record data it keeps
 * sortLetters and the isCheckbox flag, and both are serialized with the rest. No serialVersionUID
 * is declared, so any field change alters the derived one and stops old serialized copies from
 * loading.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * 亲友列表
 */
public class Friends implements Serializable {

    private String Name;
    private String Avatar;
    private int Ranking;
    private int Id;
    /**
     * Score and Ranking are ints here, while Family keeps its Score as a String.
     */
    private int Score;
    private String Sex;
    private String UserString;
    private String WuXing;
    private String Type;//类型
    /**
     * It is never derived from Name here, so it stays null until set.
     */
    private String sortLetters;//显示数据拼音的首字母
    private boolean IsStar;

    /**
     * The explicit false equals the field default. Because the field is not transient, a checked
     * state survives serialization.
     */
    private boolean isCheckbox = false;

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

    public int getRanking() {
        return Ranking;
    }

    public void setRanking(int ranking) {
        Ranking = ranking;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    public String getWuXing() {
        return WuXing;
    }

    public void setWuXing(String wuXing) {
        WuXing = wuXing;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * The accessors drop the is prefix from the field, so the bean property is checkbox while the
     * field is isCheckbox. Likewise isStar and setStar expose the field IsStar under the property
     * name star.
     */
    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
    }

    public boolean isStar() {
        return IsStar;
    }

    public void setStar(boolean star) {
        IsStar = star;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * It is declared after the accessors, yet it is an ordinary instance field that serializes and
     * prints like the others.
     */
    private String BirthDayLeast;

    public String getBirthDayLeast() {
        return BirthDayLeast;
    }

    public void setBirthDayLeast(String birthDayLeast) {
        BirthDayLeast = birthDayLeast;
    }

    @Override
    public String toString() {
        // All thirteen fields appear, with ints and booleans bare and strings in single quotes. A
        // Friends with Id 7 and Score 80 and nothing else set starts Friends{Ranking=0, Id=7,
        // Score=80, Name='null', ...}.
        return "Friends{" +
                "Ranking=" + Ranking +
                ", Id=" + Id +
                ", Score=" + Score +
                ", Name='" + Name + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", Sex='" + Sex + '\'' +
                ", UserString='" + UserString + '\'' +
                ", WuXing='" + WuXing + '\'' +
                ", Type='" + Type + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", IsStar=" + IsStar +
                ", isCheckbox=" + isCheckbox +
                ", BirthDayLeast='" + BirthDayLeast + '\'' +
                '}';
    }
}
