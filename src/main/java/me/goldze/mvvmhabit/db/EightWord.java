/*
 * Holds one person record, parsed from JSON by Gson and stored by Room, which also serves as a row
 * of a letter-grouped list. setSortLetters() derives a one-letter group key from the name, and
 * setLongLetters() derives the full upper-cased spelling. The static sort() adds a header row for
 * each used letter and orders headers and records together with LetterComparator. getName() reads
 * the name from UserString, not from the Name column. Fields marked @Ignore, such as itemType, the
 * checkbox state and the birthday display values, live only in memory and are not stored in the
 * table.
 */
package me.goldze.mvvmhabit.db;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.talvirio.overseas.base.Constants;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.ui.newbazilibrary.LetterComparator;
import com.talvirio.overseas.utils.SPUtil;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

import org.apache.http.util.TextUtils;

/**
 * Row of the grouped list. It is either a record parsed by Gson, or a header row (itemType ==
 * type_header) that carries only a sort letter. The public fields are also the 40 columns of the
 * Room table eight_word (EightWordDao_Impl reads and binds them by these names).
 */
@Entity(tableName = "eight_word")
public class EightWord implements MultiItemEntity, Serializable {
    /**
     * These are the values of itemType. A record built by Gson or Room keeps the default 0, so it
     * is a content row unless set otherwise.
     */
    public static final int type_header = 1;
    public static final int type_content = 0;
    @Ignore
    private boolean isShowBirthDay = false;

    public boolean isShowBirthDay() {
        return isShowBirthDay;
    }

    public void setShowBirthDay(boolean showBirthDay) {
        isShowBirthDay = showBirthDay;
    }

    @Ignore
    private int birthDayDistance = 0;

    public int getBirthDayDistance() {
        return birthDayDistance;
    }

    public void setBirthDayDistance(int birthDayDistance) {
        this.birthDayDistance = birthDayDistance;
    }

    /**
     * True only when the whole string is one or more ASCII letters; null, "", digits or any other
     * character give false. For example, "z" is true and "z1" is false.
     */
    public boolean isAlpha(String name) {
        if (name == null) {
            return false;
        }
        return name.matches("[a-zA-Z]+");
    }

    /**
     * Reads itemType, so that value must be set first: a header row (type 1) keeps its
     * sortLetters, while a content row gets a new key from getName().
     */
    public void setSortLetters() {
        //头部项保留已有的字母
        if(getItemType() == 1) {
            sortLetters = sortLetters;
        }else {
            // Only the first character of the returned spelling is kept: if getSelling returns
            // "zhang", letter becomes "z" and sortLetters ends as "Z".
            String letter = CharacterParser.getInstance().getSelling(getName());
            if (letter != null && letter.length() > 1) {
                letter = letter.substring(0, 1);
            }
            if (StringUtils.isEmpty(letter)) {
                letter = "";
            }
            //當姓氏為琪時，將其排在Q
            Log.e("琪", "" + getName());
            // This name check runs before the isAlpha test and returns early, so it overrides the
            // letter from getSelling; an empty name (getName() returns "") skips it.
            if (!TextUtils.isEmpty(getName())) {
                if (getName().substring(0, 1).equals("琪")) {
                    sortLetters = "Q";
                    return;
                }

            }
            // A null, empty or non-letter result ends in "#", so "#" groups every name whose
            // spelling does not start with an ASCII letter.
            if (!isAlpha(letter)) {
                sortLetters = "#";
            } else {
                sortLetters = letter.toUpperCase();
            }
        }

    }
    /**
     * Stores the whole spelling of getName(), upper-cased: if getSelling returns "zhangsan",
     * longLetters is "ZHANGSAN". An empty spelling gives "".
     */
    public void setLongLetters() {
        String lon = CharacterParser.getInstance().getSelling(getName());

        if (StringUtils.isEmpty(lon)) {
            lon = "";
        }
        longLetters=lon.toUpperCase();
    }


    /**
     * AppId is the table's primary key, so it must be set to a non-null value before a record is
     * inserted.
     */
    @SerializedName("AppId")
    @PrimaryKey
    @NonNull
    public String AppId;
    @SerializedName("AddTime")
    public String AddTime;
    @SerializedName("CurGongLiBir")
    public long CurGongLiBir;
    @SerializedName("CurNongLiBir")
    public long CurNongLiBir;
    @SerializedName("Economy")
    public String Economy;
    @SerializedName("Education")
    public String Education;
    @SerializedName("GanZhi")
    public String GanZhi;
    @SerializedName("GeJu")
    public String GeJu;
    @SerializedName("GongLiBirRemind")
    public int GongLiBirRemind;
    @SerializedName("GongLiBirRemindStatus")
    public int GongLiBirRemindStatus;
    @SerializedName("GongLiUserString")
    public String GongLiUserString;
    @SerializedName("GroupLogo")
    public int GroupLogo;
    @SerializedName("GroupName")
    public String GroupName;
    @SerializedName("Id")
    public int Id;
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

    /**
     * Sets the key directly, as sort() does for header rows; the no-argument setSortLetters()
     * derives it from the name instead.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    public String longLetters;

    public String getLongLetters() {
        return longLetters;
    }

    public void setLongLetters(String longLetters) {
        this.longLetters = longLetters;
    }

    @Ignore
    public int itemType;
    @Ignore
    public boolean isCheckbox;
    @SerializedName("MarriageStatus")
    public String MarriageStatus;
    @SerializedName("MemberId")
    public String MemberId;
    @SerializedName("NongLiBirRemind")
    public int NongLiBirRemind;
    @SerializedName("NongLiBirRemindStatus")
    public int NongLiBirRemindStatus;
    @SerializedName("NongLiUserString")
    public String NongLiUserString;
    @SerializedName("Note")
    public String Note;
    @SerializedName("Source")
    public int Source;
    @SerializedName("Profession")
    public String Profession;
    @SerializedName("PlaceOfResidence")
    public String PlaceOfResidence;
    @SerializedName("Rizhu")
    public String Rizhu;
    @SerializedName("Birthplace")
    public String Birthplace;
    @SerializedName("Type")
    public String Type;
    @SerializedName("LastUpdateTime")
    public long LastUpdateTime;
    @SerializedName("UserString")
    public String UserString;
    @SerializedName("ShowAddServiceStatus")
    @Ignore
    private int showAddServiceStatus;
    @SerializedName("UnknownTime")
    public int UnknownTime;
    @SerializedName("UnknownMinute")
    public int UnknownMinute;
    @SerializedName("TrueSolarTimeStatus")
    public int TrueSolarTimeStatus;
    @SerializedName("TrueSolarTimeXiYong")
    @Ignore
    private String trueSolarTimeXiYong;
    // 圖片地址
    @SerializedName("ImgPath")
    public String ImgPath;
    // 圖片更換時間
    @SerializedName("ImgPathTime")
    public String ImgPathTime;
    @SerializedName("XiYong")
    public String XiYong;
    /**
     * Columns of eight_word that the list reply may leave out: the stored name, the upload state
     * (EightWordDao.getByStatus selects on it) and the shown solar date text.
     */
    @SerializedName("Name")
    public String Name;
    @SerializedName("UpStatus")
    public int UpStatus;
    @SerializedName("ShowGongLiStr")
    public String ShowGongLiStr;

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        this.UserString = userString;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public long getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.LastUpdateTime = lastUpdateTime;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        this.Source = source;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        this.AddTime = addTime;
    }

    public String getGongLiUserString() {
        return GongLiUserString;
    }

    public void setGongLiUserString(String gongLiUserString) {
        this.GongLiUserString = gongLiUserString;
    }

    public String getNongLiUserString() {
        return NongLiUserString;
    }

    public void setNongLiUserString(String nongLiUserString) {
        this.NongLiUserString = nongLiUserString;
    }

    public String getGanZhi() {
        return GanZhi;
    }

    public void setGanZhi(String ganZhi) {
        this.GanZhi = ganZhi;
    }

    public int getGroupLogo() {
        return GroupLogo;
    }

    public void setGroupLogo(int groupLogo) {
        this.GroupLogo = groupLogo;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public String getBirthplace() {
        return Birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.Birthplace = birthplace;
    }

    public String getXiYong() {
        return XiYong;
    }

    public void setXiYong(String xiYong) {
        this.XiYong = xiYong;
    }

    public String getPlaceOfResidence() {
        return PlaceOfResidence;
    }

    public void setPlaceOfResidence(String placeOfResidence) {
        this.PlaceOfResidence = placeOfResidence;
    }

    public String getMarriageStatus() {
        return MarriageStatus;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.MarriageStatus = marriageStatus;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        this.Education = education;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        this.Profession = profession;
    }

    public String getEconomy() {
        return Economy;
    }

    public void setEconomy(String economy) {
        this.Economy = economy;
    }

    public String getRizhu() {
        return Rizhu;
    }

    public void setRizhu(String rizhu) {
        this.Rizhu = rizhu;
    }

    public String getGeJu() {
        return GeJu;
    }

    public void setGeJu(String geJu) {
        this.GeJu = geJu;
    }

    public long getCurGongLiBir() {
        return CurGongLiBir;
    }

    public void setCurGongLiBir(long curGongLiBir) {
        this.CurGongLiBir = curGongLiBir;
    }

    public long getCurNongLiBir() {
        return CurNongLiBir;
    }

    public void setCurNongLiBir(long curNongLiBir) {
        this.CurNongLiBir = curNongLiBir;
    }

    public int getGongLiBirRemindStatus() {
        return GongLiBirRemindStatus;
    }

    public void setGongLiBirRemindStatus(int gongLiBirRemindStatus) {
        this.GongLiBirRemindStatus = gongLiBirRemindStatus;
    }

    public int getGongLiBirRemind() {
        return GongLiBirRemind;
    }

    public void setGongLiBirRemind(int gongLiBirRemind) {
        this.GongLiBirRemind = gongLiBirRemind;
    }

    public int getNongLiBirRemindStatus() {
        return NongLiBirRemindStatus;
    }

    public void setNongLiBirRemindStatus(int nongLiBirRemindStatus) {
        this.NongLiBirRemindStatus = nongLiBirRemindStatus;
    }

    public int getNongLiBirRemind() {
        return NongLiBirRemind;
    }

    public void setNongLiBirRemind(int nongLiBirRemind) {
        this.NongLiBirRemind = nongLiBirRemind;
    }

    public int getUnknownTime() {
        return UnknownTime;
    }

    public void setUnknownTime(int unknownTime) {
        this.UnknownTime = unknownTime;
    }

    public int getUnknownMinute() {
        return UnknownMinute;
    }

    public void setUnknownMinute(int unknownMinute) {
        this.UnknownMinute = unknownMinute;
    }

    public int getTrueSolarTimeStatus() {
        return TrueSolarTimeStatus;
    }

    public void setTrueSolarTimeStatus(int trueSolarTimeStatus) {
        this.TrueSolarTimeStatus = trueSolarTimeStatus;
    }

    public String getTrueSolarTimeXiYong() {
        return trueSolarTimeXiYong;
    }

    public void setTrueSolarTimeXiYong(String trueSolarTimeXiYong) {
        this.trueSolarTimeXiYong = trueSolarTimeXiYong;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        this.ImgPath = imgPath;
    }

    public String getImgPathTime() {
        return ImgPathTime;
    }

    public void setImgPathTime(String imgPathTime) {
        this.ImgPathTime = imgPathTime;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Only sort() sets this to type_header in the shown code. setSortLetters() checks this value,
     * so change it before calling that method.
     */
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
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }
    /**
     * Reads UserString, not the Name field, and the regex "[|]" matches a literal pipe. A null or
     * empty UserString gives "". "|" splits into an empty array because split drops trailing empty
     * strings, so the length check also returns "". "|x" gives "".
     */
    public String getName() {
        // 名字是userString中以|分隔的第一段
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getUserString())) {
            String[] data = this.getUserString().split("[|]");
            if (data.length > 0) {
                return data[0].toString();
            }
        }
        return "";
    }

    /**
     * MemberId is held as text. Null or empty reads as 0, and any other non-numeric value makes
     * Integer.parseInt throw NumberFormatException. The setter stores the decimal form, so 42
     * becomes "42".
     */
    public int getMemberId() {
        return TextUtils.isEmpty(MemberId) ? 0 : Integer.parseInt(MemberId);
    }

    public void setMemberId(int memberId) {
        this.MemberId = String.valueOf(memberId);
    }

    public int getShowAddServiceStatus() {
        return showAddServiceStatus;
    }

    public void setShowAddServiceStatus(int showAddServiceStatus) {
        this.showAddServiceStatus = showAddServiceStatus;
    }

    /**
     * Lists most fields for logging; Name, UpStatus, ShowGongLiStr and the birthday display fields
     * are not included.
     */
    @Override
    public String toString() {
        return "EightWord{" +
                "FriendStatus=" + FriendStatus +
                ", sortLetters='" + sortLetters + '\'' +
                ", longLetters='" + longLetters + '\'' +
                ", itemType=" + itemType +
                ", isCheckbox=" + isCheckbox +
                ", id=" + Id +
                ", memberId=" + MemberId +
                ", userString='" + UserString + '\'' +
                ", type='" + Type + '\'' +
                ", appId='" + AppId + '\'' +
                ", lastUpdateTime=" + LastUpdateTime +
                ", note='" + Note + '\'' +
                ", source=" + Source +
                ", addTime='" + AddTime + '\'' +
                ", gongLiUserString='" + GongLiUserString + '\'' +
                ", nongLiUserString='" + NongLiUserString + '\'' +
                ", ganZhi='" + GanZhi + '\'' +
                ", groupLogo=" + GroupLogo +
                ", groupName='" + GroupName + '\'' +
                ", birthplace='" + Birthplace + '\'' +
                ", xiYong='" + XiYong + '\'' +
                ", placeOfResidence='" + PlaceOfResidence + '\'' +
                ", marriageStatus='" + MarriageStatus + '\'' +
                ", education='" + Education + '\'' +
                ", profession='" + Profession + '\'' +
                ", economy='" + Economy + '\'' +
                ", rizhu='" + Rizhu + '\'' +
                ", geJu='" + GeJu + '\'' +
                ", curGongLiBir=" + CurGongLiBir +
                ", curNongLiBir=" + CurNongLiBir +
                ", gongLiBirRemindStatus=" + GongLiBirRemindStatus +
                ", gongLiBirRemind=" + GongLiBirRemind +
                ", nongLiBirRemindStatus=" + NongLiBirRemindStatus +
                ", nongLiBirRemind=" + NongLiBirRemind +
                ", unknownTime=" + UnknownTime +
                ", unknownMinute=" + UnknownMinute +
                ", trueSolarTimeStatus=" + TrueSolarTimeStatus +
                ", trueSolarTimeXiYong='" + trueSolarTimeXiYong + '\'' +
                ", imgPath='" + ImgPath + '\'' +
                ", imgPathTime='" + ImgPathTime + '\'' +
                ", showAddServiceStatus=" + showAddServiceStatus +
                '}';
    }

    /**
     * Returns a new list of header rows plus all given records, ordered by first sort letter; the
     * input list itself is not reordered. Every record needs its sortLetters set beforehand,
     * because both the header match and the comparator read it. A null or empty input calls
     * SPUtil.setEightWord("") and returns an empty list.
     */
    public static ArrayList<EightWord> sort(List<EightWord> personList) {
        ArrayList<EightWord> allList = new ArrayList<>();
        if (personList!=null&&personList.size()>0){
            // One header is made for each entry of Constants.letters that some record's
            // sortLetters equals exactly. A letter matched by several records still gets one
            // header, and a record whose key is not in Constants.letters gets none.
            for (String letter:Constants.letters){
                boolean isWrite=false;
                for (EightWord person:personList){
                    if (letter.equals(person.getSortLetters())){
                        isWrite=true;
                        break;
                    }
                }
                if (isWrite){
                    // Header rows carry only itemType and sortLetters; every other field keeps its
                    // default, and AppId stays null.
                    EightWord p = new EightWord();
                    p.itemType = EightWord.type_header;//它的itemtype就是头部
                    p.sortLetters=letter;
                    allList.add(p);//将头部的字母put进list
                }
            }
            // Headers are added before the records, and Collections.sort is stable, so a header
            // stays ahead of the records that share its first letter. For example, a header "A", a
            // header "B", a record "B" and a record "A" end as A-header, A-record, B-header,
            // B-record.
            allList.addAll(personList);//将数据源的数据添加进all;
            Collections.sort(allList, new LetterComparator());//根据Letter排序
        }else{
            SPUtil.setEightWord("");
        }
        return allList;
    }



}
