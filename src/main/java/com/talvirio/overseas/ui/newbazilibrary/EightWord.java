package com.talvirio.overseas.ui.newbazilibrary;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.talvirio.overseas.base.Constants;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.utils.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

import org.apache.http.util.TextUtils;

/**
 * Row of the grouped list. It is either a record parsed by Gson, or a header row (itemType ==
 * type_header) that carries only a sort letter.
 */
public class EightWord implements MultiItemEntity, Serializable {
    /**
     * These are the values returned by getItemType(). A new instance has itemType 0, which is
     * type_content, unless set otherwise.
     */
    public static final int type_header = 1;
    public static final int type_content = 0;
    private boolean isShowBirthDay = false;

    public boolean isShowBirthDay() {
        return isShowBirthDay;
    }

    public void setShowBirthDay(boolean showBirthDay) {
        isShowBirthDay = showBirthDay;
    }

    private int birthDayDistance = 0;

    public int getBirthDayDistance() {
        return birthDayDistance;
    }

    public void setBirthDayDistance(int birthDayDistance) {
        this.birthDayDistance = birthDayDistance;
    }

    /**
     * Only ASCII letters count. null, "" and any digit, symbol or non-Latin character all give
     * false.
     */
    public boolean isAlpha(String name) {
        if (name == null) {
            return false;
        }
        return name.matches("[a-zA-Z]+");
    }

    /**
     * Sets the single index letter from getName(), so userString must be set first. The result is
     * "Q" for names starting with 琪. Otherwise it is the upper-cased first character of the
     * getSelling result when that character is A-Z, and "#" in every other case. For example,
     * "zhang" gives "Z" and "3x" gives "#". Header rows keep the letter that sort() gave them.
     */
    public void setSortLetters() {
        //头部项保留已有的字母
        if(getItemType() == 1) {
            sortLetters = sortLetters;
        }else {
            String letter = CharacterParser.getInstance().getSelling(getName());
            // Only the first character is kept; a one-character result is used as it is.
            if (letter != null && letter.length() > 1) {
                letter = letter.substring(0, 1);
            }
            // A null result becomes "", which then fails isAlpha and ends as "#".
            if (StringUtils.isEmpty(letter)) {
                letter = "";
            }
            //當姓氏為琪時，將其排在Q
            Log.e("琪", "" + getName());
            // getName() never returns null, but it can return "", and this guard keeps
            // substring(0, 1) from throwing on it. The early return skips the "#" and letter steps
            // below.
            if (!TextUtils.isEmpty(getName())) {
                if (getName().substring(0, 1).equals("琪")) {
                    sortLetters = "Q";
                    return;
                }

            }
            if (!isAlpha(letter)) {
                sortLetters = "#";
            } else {
                sortLetters = letter.toUpperCase();
            }
        }

    }
    /**
     * Stores the whole getSelling result upper-cased, for example "li" becomes "LI". A null result
     * becomes "". It reads getName(), so userString must be set first.
     */
    public void setLongLetters() {
        String lon = CharacterParser.getInstance().getSelling(getName());

        if (StringUtils.isEmpty(lon)) {
            lon = "";
        }
        longLetters=lon.toUpperCase();
    }


    /**
     * Fields are bound to the server JSON keys through these annotation strings. Renaming a Java
     * field keeps the mapping, but editing an annotation string changes it.
     */
    @SerializedName("AppId")
    private String appId;
    @SerializedName("AddTime")
    private String addTime;
    @SerializedName("CurGongLiBir")
    private long curGongLiBir;
    @SerializedName("CurNongLiBir")
    private long curNongLiBir;
    @SerializedName("Economy")
    private String economy;
    @SerializedName("Education")
    private String education;
    @SerializedName("GanZhi")
    private String ganZhi;
    @SerializedName("GeJu")
    private String geJu;
    @SerializedName("GongLiBirRemind")
    private int gongLiBirRemind;
    @SerializedName("GongLiBirRemindStatus")
    private int gongLiBirRemindStatus;
    @SerializedName("GongLiUserString")
    private String gongLiUserString;
    @SerializedName("GroupLogo")
    private int groupLogo;
    @SerializedName("GroupName")
    private String groupName;
    @SerializedName("Id")
    private int id;
    /**
     * This field has no annotation, so Gson matches it by the exact field name "FriendStatus".
     */
    public int FriendStatus;

    public int getFriendStatus() {
        return FriendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        FriendStatus = friendStatus;
    }

    /*排序*/
    public String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    /**
     * This field is filled locally by setLongLetters(), not taken from the server keys.
     */
    public String longLetters;

    public String getLongLetters() {
        return longLetters;
    }

    public void setLongLetters(String longLetters) {
        this.longLetters = longLetters;
    }

    /**
     * Decides whether the row is a header (1) or content (0). sort() and setSortLetters() both
     * read it.
     */
    public int itemType;
    public boolean isCheckbox;
    @SerializedName("MarriageStatus")
    private String marriageStatus;
    @SerializedName("MemberId")
    private int memberId;
    @SerializedName("NongLiBirRemind")
    private int nongLiBirRemind;
    @SerializedName("NongLiBirRemindStatus")
    private int nongLiBirRemindStatus;
    @SerializedName("NongLiUserString")
    private String nongLiUserString;
    @SerializedName("Note")
    private String note;
    @SerializedName("Source")
    private int source;
    @SerializedName("Profession")
    private String profession;
    @SerializedName("PlaceOfResidence")
    private String placeOfResidence;
    @SerializedName("Rizhu")
    private String rizhu;
    @SerializedName("Birthplace")
    private String birthplace;
    @SerializedName("Type")
    private String type;
    @SerializedName("LastUpdateTime")
    private long lastUpdateTime;
    @SerializedName("UserString")
    private String userString;
    @SerializedName("ShowAddServiceStatus")
    private int showAddServiceStatus;
    @SerializedName("UnknownTime")
    private int unknownTime;
    @SerializedName("UnknownMinute")
    private int unknownMinute;
    @SerializedName("TrueSolarTimeStatus")
    private int trueSolarTimeStatus;
    @SerializedName("TrueSolarTimeXiYong")
    private String trueSolarTimeXiYong;
    // 圖片地址
    @SerializedName("ImgPath")
    private String imgPath;
    // 圖片更換時間
    @SerializedName("ImgPathTime")
    private String imgPathTime;
    @SerializedName("XiYong")
    private String xiYong;

    public String getUserString() {
        return userString;
    }

    public void setUserString(String userString) {
        this.userString = userString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getGongLiUserString() {
        return gongLiUserString;
    }

    public void setGongLiUserString(String gongLiUserString) {
        this.gongLiUserString = gongLiUserString;
    }

    public String getNongLiUserString() {
        return nongLiUserString;
    }

    public void setNongLiUserString(String nongLiUserString) {
        this.nongLiUserString = nongLiUserString;
    }

    public String getGanZhi() {
        return ganZhi;
    }

    public void setGanZhi(String ganZhi) {
        this.ganZhi = ganZhi;
    }

    public int getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(int groupLogo) {
        this.groupLogo = groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getXiYong() {
        return xiYong;
    }

    public void setXiYong(String xiYong) {
        this.xiYong = xiYong;
    }

    public String getPlaceOfResidence() {
        return placeOfResidence;
    }

    public void setPlaceOfResidence(String placeOfResidence) {
        this.placeOfResidence = placeOfResidence;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getRizhu() {
        return rizhu;
    }

    public void setRizhu(String rizhu) {
        this.rizhu = rizhu;
    }

    public String getGeJu() {
        return geJu;
    }

    public void setGeJu(String geJu) {
        this.geJu = geJu;
    }

    public long getCurGongLiBir() {
        return curGongLiBir;
    }

    public void setCurGongLiBir(long curGongLiBir) {
        this.curGongLiBir = curGongLiBir;
    }

    public long getCurNongLiBir() {
        return curNongLiBir;
    }

    public void setCurNongLiBir(long curNongLiBir) {
        this.curNongLiBir = curNongLiBir;
    }

    public int getGongLiBirRemindStatus() {
        return gongLiBirRemindStatus;
    }

    public void setGongLiBirRemindStatus(int gongLiBirRemindStatus) {
        this.gongLiBirRemindStatus = gongLiBirRemindStatus;
    }

    public int getGongLiBirRemind() {
        return gongLiBirRemind;
    }

    public void setGongLiBirRemind(int gongLiBirRemind) {
        this.gongLiBirRemind = gongLiBirRemind;
    }

    public int getNongLiBirRemindStatus() {
        return nongLiBirRemindStatus;
    }

    public void setNongLiBirRemindStatus(int nongLiBirRemindStatus) {
        this.nongLiBirRemindStatus = nongLiBirRemindStatus;
    }

    public int getNongLiBirRemind() {
        return nongLiBirRemind;
    }

    public void setNongLiBirRemind(int nongLiBirRemind) {
        this.nongLiBirRemind = nongLiBirRemind;
    }

    public int getUnknownTime() {
        return unknownTime;
    }

    public void setUnknownTime(int unknownTime) {
        this.unknownTime = unknownTime;
    }

    public int getUnknownMinute() {
        return unknownMinute;
    }

    public void setUnknownMinute(int unknownMinute) {
        this.unknownMinute = unknownMinute;
    }

    public int getTrueSolarTimeStatus() {
        return trueSolarTimeStatus;
    }

    public void setTrueSolarTimeStatus(int trueSolarTimeStatus) {
        this.trueSolarTimeStatus = trueSolarTimeStatus;
    }

    public String getTrueSolarTimeXiYong() {
        return trueSolarTimeXiYong;
    }

    public void setTrueSolarTimeXiYong(String trueSolarTimeXiYong) {
        this.trueSolarTimeXiYong = trueSolarTimeXiYong;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPathTime() {
        return imgPathTime;
    }

    public void setImgPathTime(String imgPathTime) {
        this.imgPathTime = imgPathTime;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        // 名字是userString中以|分隔的第一段
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getUserString())) {
            // The character class is needed because a bare "|" is regex alternation. For example,
            // "Wang|1990" gives "Wang". The length check covers input such as "|", where trailing
            // empty parts are dropped and the array is empty.
            String[] data = this.getUserString().split("[|]");
            if (data.length > 0) {
                return data[0].toString();
            }
        }
        return "";
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getShowAddServiceStatus() {
        return showAddServiceStatus;
    }

    public void setShowAddServiceStatus(int showAddServiceStatus) {
        this.showAddServiceStatus = showAddServiceStatus;
    }

    @Override
    public String toString() {
        return "EightWord{" +
                "FriendStatus=" + FriendStatus +
                ", sortLetters='" + sortLetters + '\'' +
                ", longLetters='" + longLetters + '\'' +
                ", itemType=" + itemType +
                ", isCheckbox=" + isCheckbox +
                ", id=" + id +
                ", memberId=" + memberId +
                ", userString='" + userString + '\'' +
                ", type='" + type + '\'' +
                ", appId='" + appId + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", note='" + note + '\'' +
                ", source=" + source +
                ", addTime='" + addTime + '\'' +
                ", gongLiUserString='" + gongLiUserString + '\'' +
                ", nongLiUserString='" + nongLiUserString + '\'' +
                ", ganZhi='" + ganZhi + '\'' +
                ", groupLogo=" + groupLogo +
                ", groupName='" + groupName + '\'' +
                ", birthplace='" + birthplace + '\'' +
                ", xiYong='" + xiYong + '\'' +
                ", placeOfResidence='" + placeOfResidence + '\'' +
                ", marriageStatus='" + marriageStatus + '\'' +
                ", education='" + education + '\'' +
                ", profession='" + profession + '\'' +
                ", economy='" + economy + '\'' +
                ", rizhu='" + rizhu + '\'' +
                ", geJu='" + geJu + '\'' +
                ", curGongLiBir=" + curGongLiBir +
                ", curNongLiBir=" + curNongLiBir +
                ", gongLiBirRemindStatus=" + gongLiBirRemindStatus +
                ", gongLiBirRemind=" + gongLiBirRemind +
                ", nongLiBirRemindStatus=" + nongLiBirRemindStatus +
                ", nongLiBirRemind=" + nongLiBirRemind +
                ", unknownTime=" + unknownTime +
                ", unknownMinute=" + unknownMinute +
                ", trueSolarTimeStatus=" + trueSolarTimeStatus +
                ", trueSolarTimeXiYong='" + trueSolarTimeXiYong + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", imgPathTime='" + imgPathTime + '\'' +
                ", showAddServiceStatus=" + showAddServiceStatus +
                '}';
    }

    /**
     * Returns a new list with one header row for each letter in Constants.letters that at least
     * one person has, followed by every person, sorted by first letter. Each person needs
     * sortLetters set beforehand. A letter missing from Constants.letters gets no header, and a
     * null letter matches no header. Null or empty input returns an empty list and stores ""
     * through SPUtil.setEightWord.
     */
    public static ArrayList<EightWord> sort(List<EightWord> personList) {
        ArrayList<EightWord> allList = new ArrayList<>();
        if (personList!=null&&personList.size()>0){
            for (String letter:Constants.letters){
                boolean isWrite=false;
                for (EightWord person:personList){
                    if (letter.equals(person.getSortLetters())){
                        isWrite=true;
                        break;
                    }
                }
                if (isWrite){
                    EightWord p = new EightWord();
                    p.itemType = EightWord.type_header;//它的itemtype就是头部
                    p.sortLetters=letter;
                    allList.add(p);//将头部的字母put进list
                }
            }
            // Headers go in before persons on purpose. Collections.sort is stable and a header
            // compares equal to the persons with its letter, so each header stays ahead of its
            // group.
            allList.addAll(personList);//将数据源的数据添加进all;
            Collections.sort(allList, new LetterComparator());//根据Letter排序
        }else{
            SPUtil.setEightWord("");
        }
        return allList;
    }



}
