/*
 * Models a three-level JSON response that Gson fills through the @SerializedName keys: the outer
 * object holds Code, Message and Data, Data holds one ResultModel, and ResultModel holds the saved
 * record's fields. A caller reaches the record by getData().getResultModel(), and each link is
 * null when its key is missing or null in the JSON, so both steps need a null check. No field is
 * computed here; every accessor reads or writes one field as is.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

public class SaveBazikuResultBean {

    /**
     * Code and Message come straight from the top-level keys; nothing in this class interprets the
     * code value, and it is 0 when the key is absent.
     */
    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;
    /**
     * Data is null unless the response carries a Data object, which makes it the first link a
     * caller must check.
     */
    @SerializedName("Data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the Data object or null; check it before calling getResultModel().
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static so Gson can create it without an enclosing SaveBazikuResultBean instance; a
     * non-static inner class would need one.
     */
    public static class DataDTO {

        /**
         * The only member of Data; a null here means the response had Data but no ResultModel.
         */
        @SerializedName("ResultModel")
        private ResultModelDTO resultModel;

        public ResultModelDTO getResultModel() {
            return resultModel;
        }

        public void setResultModel(ResultModelDTO resultModel) {
            this.resultModel = resultModel;
        }

        /**
         * Static for the same reason as DataDTO; it carries the record itself, with int fields
         * defaulting to 0 and String fields to null for any key the JSON leaves out.
         */
        public static class ResultModelDTO {

            /**
             * Id and MemberId are ints, so a fractional value or one beyond the int range makes
             * Gson fail the whole parse rather than just this field.
             */
            @SerializedName("Id")
            private int id;
            @SerializedName("MemberId")
            private int memberId;
            /**
             * UserString, the GongLi and NongLi strings and GanZhi are kept as plain text, with no
             * parsing and no check that they agree with each other.
             */
            @SerializedName("UserString")
            private String userString;
            @SerializedName("Type")
            private String type;
            @SerializedName("AppId")
            private String appId;
            /**
             * LastUpdateTime is an int while AddTime below is a String, so the two times arrive in
             * different forms and cannot be compared without converting one.
             */
            @SerializedName("LastUpdateTime")
            private int lastUpdateTime;
            @SerializedName("Note")
            private String note;
            /**
             * Source is an int with no range check; any value the server sends is kept as is.
             */
            @SerializedName("Source")
            private int source;
            @SerializedName("AddTime")
            private String addTime;
            @SerializedName("GongLiUserString")
            private String gongLiUserString;
            @SerializedName("NongLiUserString")
            private String nongLiUserString;
            @SerializedName("GanZhi")
            private String ganZhi;
            /**
             * GroupLogo is an int and GroupName a String; they are stored independently, so
             * nothing here keeps them matched.
             */
            @SerializedName("GroupLogo")
            private int groupLogo;
            @SerializedName("GroupName")
            private String groupName;
            /**
             * Birthplace through Economy are free-form strings stored as received.
             */
            @SerializedName("Birthplace")
            private String birthplace;
            @SerializedName("XiYong")
            private String xiYong;
            @SerializedName("PlaceOfResidence")
            private String placeOfResidence;
            @SerializedName("MarriageStatus")
            private String marriageStatus;
            @SerializedName("Education")
            private String education;
            @SerializedName("Profession")
            private String profession;
            @SerializedName("Economy")
            private String economy;
            /**
             * Rizhu and GeJu are strings taken from the response; nothing here derives them from
             * the other fields.
             */
            @SerializedName("Rizhu")
            private String rizhu;
            @SerializedName("GeJu")
            private String geJu;
            /**
             * CurGongLiBir and CurNongLiBir are ints, each 0 when absent.
             */
            @SerializedName("CurGongLiBir")
            private int curGongLiBir;
            @SerializedName("CurNongLiBir")
            private int curNongLiBir;
            /**
             * Each remind setting comes as a status int plus a value int, one pair for GongLi and
             * one for NongLi; the class does not tie the value to its status, so a caller decides
             * what a 0 in either means.
             */
            @SerializedName("GongLiBirRemindStatus")
            private int gongLiBirRemindStatus;
            @SerializedName("GongLiBirRemind")
            private int gongLiBirRemind;
            @SerializedName("NongLiBirRemindStatus")
            private int nongLiBirRemindStatus;
            @SerializedName("NongLiBirRemind")
            private int nongLiBirRemind;
            /**
             * UnknownTime and UnknownMinute are separate ints; both default to 0 if missing.
             */
            @SerializedName("UnknownTime")
            private int unknownTime;
            @SerializedName("UnknownMinute")
            private int unknownMinute;
            /**
             * TrueSolarTimeStatus is an int stored apart from the TrueSolarTimeXiYong string and
             * from XiYong above; nothing links their values.
             */
            @SerializedName("TrueSolarTimeStatus")
            private int trueSolarTimeStatus;
            @SerializedName("TrueSolarTimeXiYong")
            private String trueSolarTimeXiYong;
            /**
             * ImgPath and ImgPathTime are both Strings, so this time arrives as text rather than a
             * number.
             */
            @SerializedName("ImgPath")
            private String imgPath;
            @SerializedName("ImgPathTime")
            private String imgPathTime;
            /**
             * ShowAddServiceStatus is the last key mapped; a new response key needs its own
             * annotated field, since Gson skips JSON keys that have no matching field.
             */
            @SerializedName("ShowAddServiceStatus")
            private int showAddServiceStatus;

            /**
             * Gives the record's Id; 0 comes back both when the key was missing and when the
             * server sent 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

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

            /**
             * Returns the raw int from LastUpdateTime with no conversion to a date.
             */
            public int getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(int lastUpdateTime) {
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

            public int getCurGongLiBir() {
                return curGongLiBir;
            }

            public void setCurGongLiBir(int curGongLiBir) {
                this.curGongLiBir = curGongLiBir;
            }

            public int getCurNongLiBir() {
                return curNongLiBir;
            }

            public void setCurNongLiBir(int curNongLiBir) {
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

            public int getShowAddServiceStatus() {
                return showAddServiceStatus;
            }

            /**
             * Stores the given int without checking it against any set of allowed values.
             */
            public void setShowAddServiceStatus(int showAddServiceStatus) {
                this.showAddServiceStatus = showAddServiceStatus;
            }
        }
    }
}
