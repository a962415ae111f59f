/*
 * Maps one JSON response onto plain Java objects through Gson. Each @SerializedName annotation
 * ties a capitalized JSON key to a camel-case field, and Gson fills the fields directly by
 * reflection, so the getters and setters play no part in parsing. The root holds a code, a message
 * and a Data object. Data holds one wide result object and a list that nests three levels deep
 * (DaYunListDTO, then SubListDTO1, then SubListDTO2); the result object holds several lists of
 * small row classes. No method computes, validates or copies anything: every accessor reads or
 * writes one field, and lists and nested objects are passed around by reference.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree that Gson builds when this class is handed to fromJson. A key missing from the
 * JSON leaves its field at the Java default: null for objects and lists, 0 for int, 0.0 for double
 * and false for boolean. Because of this, every reader must null-check data, and each list below
 * it, before going deeper.
 */
public class PaiPanDataBean {

    /**
     * Bound to the "Code" key. Because the field is an int, a JSON value that is not a whole
     * number (for example 1.5 or "ok") makes Gson throw a JsonSyntaxException for the whole parse,
     * not just for this field. Nothing in this class interprets the number.
     */
    @SerializedName("Code")
    private int code;
    /**
     * Text from the "Message" key. It is null when the key is absent or holds JSON null, so string
     * operations on it need a guard.
     */
    @SerializedName("Message")
    private String message;
    /**
     * The nested "Data" object. When the response carries no such key this stays null, and a
     * chained call such as getData().getPaiPanResult() then throws a NullPointerException.
     */
    @SerializedName("Data")
    private DataDTO data;

    /**
     * Returns 0 both when the JSON said 0 and when the "Code" key was missing; the int alone
     * cannot tell these two cases apart.
     */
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
     * Returns the stored DataDTO itself, not a copy, so any change made through the returned
     * object is seen by every holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; the previous DataDTO is left untouched and is simply
     * no longer reachable from here.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static, as are all the nested classes below, so Java and Gson can create it without
     * an enclosing PaiPanDataBean instance. It groups the single result object with the period
     * list and four top-level scalar keys.
     */
    public static class DataDTO {
        /**
         * Most of the parsed values sit in this one object; PaiPanResultDTO below lists its keys
         * and row types.
         */
        @SerializedName("PaiPanResult")
        private PaiPanResultDTO paiPanResult;
        /**
         * Gson builds an ArrayList of DaYunListDTO and adds elements in the order they appear in
         * the JSON array. This typed, nested structure is separate from the List<String> daYun
         * inside PaiPanResultDTO, and nothing here keeps the two consistent with each other.
         */
        @SerializedName("DaYunList")
        private List<DaYunListDTO> daYunList;
        /**
         * Read as text. If the server sends a JSON number here, Gson's String handling still
         * accepts it and stores its textual form, so 12345 arrives as "12345".
         */
        @SerializedName("PayNo")
        private String payNo;
        /**
         * Named packageX because package is a reserved word in Java and cannot be a field name.
         * The annotation still binds the field to the "Package" key, so the Java name can change
         * freely without affecting parsing.
         */
        @SerializedName("Package")
        private String packageX;
        /**
         * Gson matches key names exactly, including case and spelling. The Java field may be
         * renamed safely, but the annotation string must keep matching the server's key letter for
         * letter, or the field silently stays null.
         */
        @SerializedName("H5ShreaUrl")
        private String h5ShreaUrl;
        /**
         * An int that reads 0 when "InLuck" is absent or JSON null, the same value as an explicit
         * 0, so presence cannot be detected from this field.
         */
        @SerializedName("InLuck")
        private int inLuck;

        public PaiPanResultDTO getPaiPanResult() {
            return paiPanResult;
        }

        public void setPaiPanResult(PaiPanResultDTO paiPanResult) {
            this.paiPanResult = paiPanResult;
        }

        /**
         * Returns the live list, or null when "DaYunList" was absent; loops over it need a null
         * check first. An empty JSON array gives an empty list rather than null.
         */
        public List<DaYunListDTO> getDaYunList() {
            return daYunList;
        }

        /**
         * Stores the caller's list by reference. Later changes to that list through the caller's
         * own variable show through this getter.
         */
        public void setDaYunList(List<DaYunListDTO> daYunList) {
            this.daYunList = daYunList;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        /**
         * Accessor names follow the Java field name, not the JSON key, so callers read the
         * "Package" value through getPackageX.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getH5ShreaUrl() {
            return h5ShreaUrl;
        }

        public void setH5ShreaUrl(String h5ShreaUrl) {
            this.h5ShreaUrl = h5ShreaUrl;
        }

        public int getInLuck() {
            return inLuck;
        }

        public void setInLuck(int inLuck) {
            this.inLuck = inLuck;
        }

        /**
         * A wide, flat record holding nearly all of the response's values. Most fields are Strings
         * or List<String>, several are typed row lists, and four are typed as Object, so their
         * runtime shape depends on the JSON. The accessors appear in a different order from the
         * fields; Gson ignores both orders and matches fields to keys by name only.
         */
        public static class PaiPanResultDTO {
            @SerializedName("Name")
            private String name;
            @SerializedName("Sex")
            private String sex;
            @SerializedName("ShengXiao")
            private String shengXiao;
            @SerializedName("GongLiString")
            private String gongLiString;
            @SerializedName("NongLiString")
            private String nongLiString;
            @SerializedName("Pre24String")
            private String pre24String;
            @SerializedName("Next24String")
            private String next24String;
            /**
             * These string lists (TianGanShiShen, TianGan, DiZhi, CangGan, CangGanShiShen) are
             * each parsed from their own key. Nothing checks that they have equal lengths, so code
             * that indexes them side by side must bound its loop by each list's own size.
             */
            @SerializedName("TianGanShiShen")
            private List<String> tianGanShiShen;
            @SerializedName("TianGan")
            private List<String> tianGan;
            @SerializedName("DiZhi")
            private List<String> diZhi;
            @SerializedName("CangGan")
            private List<String> cangGan;
            @SerializedName("CangGanShiShen")
            private List<String> cangGanShiShen;
            /**
             * A single string, unlike the lists just above it. Like every String here, it is null
             * when its key is missing.
             */
            @SerializedName("RiYuan")
            private String riYuan;
            @SerializedName("XiYongString")
            private String xiYongString;
            @SerializedName("DefaultXiYongString")
            private String defaultXiYongString;
            @SerializedName("WuXingLLString")
            private String wuXingLLString;
            /**
             * Each element must be a whole number. A fractional or non-numeric entry aborts the
             * parse, while a JSON null element becomes a null Integer, which throws a
             * NullPointerException if it is auto-unboxed to int.
             */
            @SerializedName("WuXingLLArray")
            private List<Integer> wuXingLLArray;
            /**
             * GoodNumber is kept as a String even though its name suggests a number, so a JSON
             * number here arrives as its text form and callers needing arithmetic must parse it.
             */
            @SerializedName("GoodNumber")
            private String goodNumber;
            @SerializedName("GoodColor")
            private String goodColor;
            @SerializedName("GoodPosition")
            private String goodPosition;
            @SerializedName("GoodShape")
            private String goodShape;
            /**
             * Plain strings only. The structured period rows, with their ages and sub-lists, are
             * in DataDTO.daYunList instead.
             */
            @SerializedName("DaYun")
            private List<String> daYun;
            @SerializedName("ShiShenString")
            private String shiShenString;
            @SerializedName("XingShenString")
            private String xingShenString;
            @SerializedName("XingQingString")
            private String xingQingString;
            @SerializedName("HunYinString")
            private String hunYinString;
            @SerializedName("CaiFuString")
            private String caiFuString;
            @SerializedName("YungChengString")
            private String yungChengString;
            /**
             * Kept as a String despite the Year in its name. Converting it with Integer.parseInt
             * throws NumberFormatException on null, on "" or on any non-digit text.
             */
            @SerializedName("YungChengYear")
            private String yungChengYear;
            @SerializedName("YungChengShortString")
            private String yungChengShortString;
            @SerializedName("ShouDongData")
            private String shouDongData;
            @SerializedName("ShiErChangSheng")
            private List<String> shiErChangSheng;
            @SerializedName("NaYin")
            private List<String> naYin;
            @SerializedName("MingGong")
            private String mingGong;
            @SerializedName("KongWang")
            private String kongWang;
            /**
             * List form of the value that sits beside the single kongWang string above. They come
             * from two separate keys and are filled independently, so one can be present while the
             * other is null.
             */
            @SerializedName("KongWangArray")
            private List<String> kongWangArray;
            @SerializedName("TaiYuan")
            private String taiYuan;
            /**
             * Gson builds an outer ArrayList of inner ArrayLists. Inner lists may differ in
             * length, and a JSON null in place of an inner array yields a null element in the
             * outer list, which must be checked before indexing into it.
             */
            @SerializedName("DaYunLiuNian")
            private List<List<String>> daYunLiuNian;
            @SerializedName("XiaoYun")
            private List<String> xiaoYun;
            @SerializedName("BoatText")
            private String boatText;
            @SerializedName("BoatShortText")
            private String boatShortText;
            @SerializedName("DanTianText")
            private String danTianText;
            @SerializedName("FateText")
            private String fateText;
            @SerializedName("FateShortDescnText")
            private String fateShortDescnText;
            @SerializedName("FateDescnText")
            private String fateDescnText;
            /**
             * An int, so 0 stands both for a real 0 and for a missing "UserPractice" key.
             */
            @SerializedName("UserPractice")
            private int userPractice;
            @SerializedName("PracticeLevel")
            private String practiceLevel;
            @SerializedName("PracticeLevel2")
            private String practiceLevel2;
            /**
             * The field is named isUpgrade, so the accessor pair built from that name is
             * isIsUpgrade and setIsUpgrade. Gson ignores both and binds the "IsUpgrade" key
             * straight to the field.
             */
            @SerializedName("IsUpgrade")
            private boolean isUpgrade;
            /**
             * Rows of CarScoreDTO in JSON array order; null when "CarScore" is absent.
             */
            @SerializedName("CarScore")
            private List<CarScoreDTO> carScore;
            /**
             * An int score paired with the text label in swingScoreName below. The two come from
             * separate keys, and nothing ties one to the other.
             */
            @SerializedName("SwingScore")
            private int swingScore;
            @SerializedName("SwingScoreName")
            private String swingScoreName;
            @SerializedName("LiuNian")
            private String liuNian;
            /**
             * Same element rules as wuXingLLArray: whole numbers only, and null elements throw
             * when unboxed. Its length is not tied to any other list here.
             */
            @SerializedName("DaYunAge")
            private List<Integer> daYunAge;
            @SerializedName("ShenGong")
            private String shenGong;
            /**
             * Eight List<String> fields share the TaiMingShen prefix and reuse the suffixes of the
             * main lists above (TianGan, DiZhi, NaYin and so on). Each is parsed from its own key,
             * with no length or content check against the others.
             */
            @SerializedName("TaiMingShenTianGan")
            private List<String> taiMingShenTianGan;
            @SerializedName("TaiMingShenDiZhi")
            private List<String> taiMingShenDiZhi;
            @SerializedName("TaiMingShenNaYin")
            private List<String> taiMingShenNaYin;
            @SerializedName("TaiMingShenKongWangArray")
            private List<String> taiMingShenKongWangArray;
            @SerializedName("TaiMingShenShiErChangSheng")
            private List<String> taiMingShenShiErChangSheng;
            @SerializedName("TaiMingShenCangGan")
            private List<String> taiMingShenCangGan;
            @SerializedName("TaiMingShenCangGanShiShen")
            private List<String> taiMingShenCangGanShiShen;
            @SerializedName("TaiMingShenTianGanShiShen")
            private List<String> taiMingShenTianGanShiShen;
            /**
             * A boolean that is false both when the key says false and when it is missing.
             */
            @SerializedName("HadTenOrder")
            private boolean hadTenOrder;
            @SerializedName("Constellation")
            private String constellation;
            @SerializedName("DiZhiRelation")
            private String diZhiRelation;
            @SerializedName("SolarTime")
            private String solarTime;
            /**
             * Names only. The matching rows are in shenShaDetail, but no code links a name here to
             * a ShenShaDetailDTO.shenShaName, and the two lists may differ in length or order.
             */
            @SerializedName("ShenSha")
            private List<String> shenSha;
            @SerializedName("ShenShaDetail")
            private List<ShenShaDetailDTO> shenShaDetail;
            /**
             * Typed as Object, so with Gson's default settings the runtime type follows the JSON
             * token: a LinkedTreeMap for an object, an ArrayList for an array, a Double for any
             * number, or a String, a Boolean or null. Callers must test with instanceof before
             * casting; casting to a bean class throws ClassCastException.
             */
            @SerializedName("CarGoodXingShen")
            private Object carGoodXingShen;
            /**
             * Same Object rules as carGoodXingShen. For example, a JSON value of 2 arrives here as
             * the Double 2.0, not as an Integer.
             */
            @SerializedName("CarBadXingShen")
            private Object carBadXingShen;
            /**
             * Uses TianGanRelationshipInfo, while diZhiRelationship below uses
             * DiZhiRelationshipDTO. The two classes read the same keys but differ in the Java type
             * of Index.
             */
            @SerializedName("TianGanRelationship")
            private List<TianGanRelationshipInfo> tianGanRelationship;
            @SerializedName("DiZhiRelationship")
            private List<DiZhiRelationshipDTO> diZhiRelationship;
            @SerializedName("GanZhiCooperateStr")
            private String ganZhiCooperateStr;
            /**
             * A list of objects despite the Str suffix. Each element's Title, Content and SubItem
             * go to a YongShenStrDTO, and a JSON string in place of the array fails the parse.
             */
            @SerializedName("YongShenStr")
            private List<YongShenStrDTO> yongShenStr;
            @SerializedName("XingShenList")
            private List<XingShenListDTO> xingShenList;
            /**
             * Two int keys; each reads 0 when absent. A value too large for an int, above
             * 2147483647, makes Gson fail the parse.
             */
            @SerializedName("CurGongLiBir")
            private int curGongLiBir;
            @SerializedName("CurNongLiBir")
            private int curNongLiBir;
            @SerializedName("GanZhi")
            private String ganZhi;
            @SerializedName("SolarTimeUserString")
            private String solarTimeUserString;
            /**
             * Small rows holding an id and a text each; see PaiPanPopListDTO.
             */
            @SerializedName("PaiPanPopList")
            private List<PaiPanPopListDTO> paiPanPopList;
            /**
             * This list and fateDetailList read rows with the same Title/Content keys but into two
             * different classes. A List<ShiShenOnFateInfo> cannot be assigned to a
             * List<FateDeailInfo> or the other way round.
             */
            @SerializedName("ShiShenOnFateList")
            private List<ShiShenOnFateInfo> shiShenOnFateList;
            @SerializedName("FateDetailList")
            private List<FateDeailInfo> fateDetailList;
            @SerializedName("ShengXiaoComment")
            private String shengXiaoComment;
            @SerializedName("TimeCircleStr")
            private String timeCircleStr;
            /**
             * Object-typed like carGoodXingShen, sitting beside the plain text in timeCircleStr;
             * the two keys are filled independently.
             */
            @SerializedName("TimeCircleList")
            private Object timeCircleList;
            @SerializedName("CaiYunText")
            private String caiYunText;
            @SerializedName("HunYinText")
            private String hunYinText;
            /**
             * Object-typed, unlike the List<String> xiaoYun above. Its elements, if it is an
             * array, are untyped maps, lists, Doubles or Strings.
             */
            @SerializedName("XiaoYunLiuNian")
            private Object xiaoYunLiuNian;
            @SerializedName("TianGanRelation")
            private String tianGanRelation;
            /**
             * An int, 0 when "ActivityId" is absent, so 0 cannot be used to tell "no activity key"
             * from an explicit 0.
             */
            @SerializedName("ActivityId")
            private int activityId;
            /**
             * Both flags default to false, so a missing key behaves exactly like an explicit false
             * to any code reading them.
             */
            @SerializedName("Popup")
            private boolean popup;
            @SerializedName("ShowGiveMonthLucky")
            private boolean showGiveMonthLucky;

            /**
             * Returns whatever runtime type Gson chose for the JSON value; see the note on
             * carGoodXingShen for the possible types.
             */
            public Object getTimeCircleList() {
                return timeCircleList;
            }

            public void setTimeCircleList(Object timeCircleList) {
                this.timeCircleList = timeCircleList;
            }

            public String getCaiYunText() {
                return caiYunText;
            }

            public void setCaiYunText(String caiYunText) {
                this.caiYunText = caiYunText;
            }

            public String getHunYinText() {
                return hunYinText;
            }

            public void setHunYinText(String hunYinText) {
                this.hunYinText = hunYinText;
            }

            public String getShengXiaoComment() {
                return shengXiaoComment;
            }

            public void setShengXiaoComment(String shengXiaoComment) {
                this.shengXiaoComment = shengXiaoComment;
            }

            public String getTimeCircleStr() {
                return timeCircleStr;
            }

            public void setTimeCircleStr(String timeCircleStr) {
                this.timeCircleStr = timeCircleStr;
            }

            public boolean isShowGiveMonthLucky() {
                return showGiveMonthLucky;
            }

            public void setShowGiveMonthLucky(boolean showGiveMonthLucky) {
                this.showGiveMonthLucky = showGiveMonthLucky;
            }

            public boolean isPopup() {
                return popup;
            }

            public void setPopup(boolean popup) {
                this.popup = popup;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            /**
             * May return a LinkedTreeMap, an ArrayList, a Double, a String, a Boolean or null.
             * Casting straight to a bean class fails at runtime.
             */
            public Object getXiaoYunLiuNian() {
                return xiaoYunLiuNian;
            }

            public void setXiaoYunLiuNian(Object xiaoYunLiuNian) {
                this.xiaoYunLiuNian = xiaoYunLiuNian;
            }

            public String getTianGanRelation() {
                return tianGanRelation;
            }

            public void setTianGanRelation(String tianGanRelation) {
                this.tianGanRelation = tianGanRelation;
            }

            public String getDiZhiRelation() {
                return diZhiRelation;
            }

            public void setDiZhiRelation(String diZhiRelation) {
                this.diZhiRelation = diZhiRelation;
            }

            public String getSolarTime() {
                return solarTime;
            }

            public void setSolarTime(String solarTime) {
                this.solarTime = solarTime;
            }

            public List<String> getShenSha() {
                return shenSha;
            }

            public void setShenSha(List<String> shenSha) {
                this.shenSha = shenSha;
            }

            /**
             * Returns the live list of detail rows, or null; any edits to it change this bean's
             * content directly.
             */
            public List<ShenShaDetailDTO> getShenShaDetail() {
                return shenShaDetail;
            }

            public void setShenShaDetail(List<ShenShaDetailDTO> shenShaDetail) {
                this.shenShaDetail = shenShaDetail;
            }

            public Object getCarGoodXingShen() {
                return carGoodXingShen;
            }

            public void setCarGoodXingShen(Object carGoodXingShen) {
                this.carGoodXingShen = carGoodXingShen;
            }

            public Object getCarBadXingShen() {
                return carBadXingShen;
            }

            public void setCarBadXingShen(Object carBadXingShen) {
                this.carBadXingShen = carBadXingShen;
            }

            /**
             * Returns the list exactly as Gson built it, in JSON order, without sorting by index
             * or anything else.
             */
            public List<TianGanRelationshipInfo> getTianGanRelationship() {
                return tianGanRelationship;
            }

            public void setTianGanRelationship(List<TianGanRelationshipInfo> tianGanRelationship) {
                this.tianGanRelationship = tianGanRelationship;
            }

            public List<DiZhiRelationshipDTO> getDiZhiRelationship() {
                return diZhiRelationship;
            }

            public void setDiZhiRelationship(List<DiZhiRelationshipDTO> diZhiRelationship) {
                this.diZhiRelationship = diZhiRelationship;
            }

            public String getGanZhiCooperateStr() {
                return ganZhiCooperateStr;
            }

            public void setGanZhiCooperateStr(String ganZhiCooperateStr) {
                this.ganZhiCooperateStr = ganZhiCooperateStr;
            }

            public List<YongShenStrDTO> getYongShenStr() {
                return yongShenStr;
            }

            public void setYongShenStr(List<YongShenStrDTO> yongShenStr) {
                this.yongShenStr = yongShenStr;
            }

            public List<XingShenListDTO> getXingShenList() {
                return xingShenList;
            }

            public void setXingShenList(List<XingShenListDTO> xingShenList) {
                this.xingShenList = xingShenList;
            }

            /**
             * The value is whatever int the JSON held; nothing here checks its range or format.
             */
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

            public String getGanZhi() {
                return ganZhi;
            }

            public void setGanZhi(String ganZhi) {
                this.ganZhi = ganZhi;
            }

            public String getSolarTimeUserString() {
                return solarTimeUserString;
            }

            public void setSolarTimeUserString(String solarTimeUserString) {
                this.solarTimeUserString = solarTimeUserString;
            }

            public List<PaiPanPopListDTO> getPaiPanPopList() {
                return paiPanPopList;
            }

            public void setPaiPanPopList(List<PaiPanPopListDTO> paiPanPopList) {
                this.paiPanPopList = paiPanPopList;
            }

            public List<ShiShenOnFateInfo> getShiShenOnFateList() {
                return shiShenOnFateList;
            }

            public void setShiShenOnFateList(List<ShiShenOnFateInfo> shiShenOnFateList) {
                this.shiShenOnFateList = shiShenOnFateList;
            }

            public List<FateDeailInfo> getFateDetailList() {
                return fateDetailList;
            }

            public void setFateDetailList(List<FateDeailInfo> fateDetailList) {
                this.fateDetailList = fateDetailList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getShengXiao() {
                return shengXiao;
            }

            public void setShengXiao(String shengXiao) {
                this.shengXiao = shengXiao;
            }

            public String getGongLiString() {
                return gongLiString;
            }

            public void setGongLiString(String gongLiString) {
                this.gongLiString = gongLiString;
            }

            public String getNongLiString() {
                return nongLiString;
            }

            public void setNongLiString(String nongLiString) {
                this.nongLiString = nongLiString;
            }

            public String getPre24String() {
                return pre24String;
            }

            public void setPre24String(String pre24String) {
                this.pre24String = pre24String;
            }

            public String getNext24String() {
                return next24String;
            }

            public void setNext24String(String next24String) {
                this.next24String = next24String;
            }

            /**
             * Returns the same list object on every call, so two callers share and can both mutate
             * it.
             */
            public List<String> getTianGanShiShen() {
                return tianGanShiShen;
            }

            public void setTianGanShiShen(List<String> tianGanShiShen) {
                this.tianGanShiShen = tianGanShiShen;
            }

            public List<String> getTianGan() {
                return tianGan;
            }

            public void setTianGan(List<String> tianGan) {
                this.tianGan = tianGan;
            }

            public List<String> getDiZhi() {
                return diZhi;
            }

            public void setDiZhi(List<String> diZhi) {
                this.diZhi = diZhi;
            }

            public List<String> getCangGan() {
                return cangGan;
            }

            public void setCangGan(List<String> cangGan) {
                this.cangGan = cangGan;
            }

            public List<String> getCangGanShiShen() {
                return cangGanShiShen;
            }

            public void setCangGanShiShen(List<String> cangGanShiShen) {
                this.cangGanShiShen = cangGanShiShen;
            }

            public String getRiYuan() {
                return riYuan;
            }

            public void setRiYuan(String riYuan) {
                this.riYuan = riYuan;
            }

            public String getXiYongString() {
                return xiYongString;
            }

            public void setXiYongString(String xiYongString) {
                this.xiYongString = xiYongString;
            }

            public String getDefaultXiYongString() {
                return defaultXiYongString;
            }

            public void setDefaultXiYongString(String defaultXiYongString) {
                this.defaultXiYongString = defaultXiYongString;
            }

            public String getWuXingLLString() {
                return wuXingLLString;
            }

            public void setWuXingLLString(String wuXingLLString) {
                this.wuXingLLString = wuXingLLString;
            }

            /**
             * Returns List<Integer>, not int[], so each element read into an int unboxes and
             * throws if that element is null.
             */
            public List<Integer> getWuXingLLArray() {
                return wuXingLLArray;
            }

            public void setWuXingLLArray(List<Integer> wuXingLLArray) {
                this.wuXingLLArray = wuXingLLArray;
            }

            public String getGoodNumber() {
                return goodNumber;
            }

            public void setGoodNumber(String goodNumber) {
                this.goodNumber = goodNumber;
            }

            public String getGoodColor() {
                return goodColor;
            }

            public void setGoodColor(String goodColor) {
                this.goodColor = goodColor;
            }

            public String getGoodPosition() {
                return goodPosition;
            }

            public void setGoodPosition(String goodPosition) {
                this.goodPosition = goodPosition;
            }

            public String getGoodShape() {
                return goodShape;
            }

            public void setGoodShape(String goodShape) {
                this.goodShape = goodShape;
            }

            public List<String> getDaYun() {
                return daYun;
            }

            public void setDaYun(List<String> daYun) {
                this.daYun = daYun;
            }

            public String getShiShenString() {
                return shiShenString;
            }

            public void setShiShenString(String shiShenString) {
                this.shiShenString = shiShenString;
            }

            public String getXingShenString() {
                return xingShenString;
            }

            public void setXingShenString(String xingShenString) {
                this.xingShenString = xingShenString;
            }

            public String getXingQingString() {
                return xingQingString;
            }

            public void setXingQingString(String xingQingString) {
                this.xingQingString = xingQingString;
            }

            public String getHunYinString() {
                return hunYinString;
            }

            public void setHunYinString(String hunYinString) {
                this.hunYinString = hunYinString;
            }

            public String getCaiFuString() {
                return caiFuString;
            }

            public void setCaiFuString(String caiFuString) {
                this.caiFuString = caiFuString;
            }

            public String getYungChengString() {
                return yungChengString;
            }

            public void setYungChengString(String yungChengString) {
                this.yungChengString = yungChengString;
            }

            public String getYungChengYear() {
                return yungChengYear;
            }

            public void setYungChengYear(String yungChengYear) {
                this.yungChengYear = yungChengYear;
            }

            public String getYungChengShortString() {
                return yungChengShortString;
            }

            public void setYungChengShortString(String yungChengShortString) {
                this.yungChengShortString = yungChengShortString;
            }

            public String getShouDongData() {
                return shouDongData;
            }

            public void setShouDongData(String shouDongData) {
                this.shouDongData = shouDongData;
            }

            public List<String> getShiErChangSheng() {
                return shiErChangSheng;
            }

            public void setShiErChangSheng(List<String> shiErChangSheng) {
                this.shiErChangSheng = shiErChangSheng;
            }

            public List<String> getNaYin() {
                return naYin;
            }

            public void setNaYin(List<String> naYin) {
                this.naYin = naYin;
            }

            public String getMingGong() {
                return mingGong;
            }

            public void setMingGong(String mingGong) {
                this.mingGong = mingGong;
            }

            public String getKongWang() {
                return kongWang;
            }

            public void setKongWang(String kongWang) {
                this.kongWang = kongWang;
            }

            public List<String> getKongWangArray() {
                return kongWangArray;
            }

            public void setKongWangArray(List<String> kongWangArray) {
                this.kongWangArray = kongWangArray;
            }

            public String getTaiYuan() {
                return taiYuan;
            }

            public void setTaiYuan(String taiYuan) {
                this.taiYuan = taiYuan;
            }

            /**
             * The caller receives the nested lists themselves; editing an inner list changes what
             * every later call sees.
             */
            public List<List<String>> getDaYunLiuNian() {
                return daYunLiuNian;
            }

            public void setDaYunLiuNian(List<List<String>> daYunLiuNian) {
                this.daYunLiuNian = daYunLiuNian;
            }

            public List<String> getXiaoYun() {
                return xiaoYun;
            }

            public void setXiaoYun(List<String> xiaoYun) {
                this.xiaoYun = xiaoYun;
            }

            public String getBoatText() {
                return boatText;
            }

            public void setBoatText(String boatText) {
                this.boatText = boatText;
            }

            public String getBoatShortText() {
                return boatShortText;
            }

            public void setBoatShortText(String boatShortText) {
                this.boatShortText = boatShortText;
            }

            public String getDanTianText() {
                return danTianText;
            }

            public void setDanTianText(String danTianText) {
                this.danTianText = danTianText;
            }

            public String getFateText() {
                return fateText;
            }

            public void setFateText(String fateText) {
                this.fateText = fateText;
            }

            public String getFateShortDescnText() {
                return fateShortDescnText;
            }

            public void setFateShortDescnText(String fateShortDescnText) {
                this.fateShortDescnText = fateShortDescnText;
            }

            public String getFateDescnText() {
                return fateDescnText;
            }

            public void setFateDescnText(String fateDescnText) {
                this.fateDescnText = fateDescnText;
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

            /**
             * The doubled "Is" follows from the field name. Frameworks that infer bean properties
             * from getter names will see a property called isUpgrade.
             */
            public boolean isIsUpgrade() {
                return isUpgrade;
            }

            public void setIsUpgrade(boolean isUpgrade) {
                this.isUpgrade = isUpgrade;
            }

            /**
             * Null when "CarScore" was absent, and empty when it was an empty array; callers must
             * handle both before iterating.
             */
            public List<CarScoreDTO> getCarScore() {
                return carScore;
            }

            public void setCarScore(List<CarScoreDTO> carScore) {
                this.carScore = carScore;
            }

            public int getSwingScore() {
                return swingScore;
            }

            public void setSwingScore(int swingScore) {
                this.swingScore = swingScore;
            }

            public String getSwingScoreName() {
                return swingScoreName;
            }

            public void setSwingScoreName(String swingScoreName) {
                this.swingScoreName = swingScoreName;
            }

            public String getLiuNian() {
                return liuNian;
            }

            public void setLiuNian(String liuNian) {
                this.liuNian = liuNian;
            }

            public List<Integer> getDaYunAge() {
                return daYunAge;
            }

            public void setDaYunAge(List<Integer> daYunAge) {
                this.daYunAge = daYunAge;
            }

            public String getShenGong() {
                return shenGong;
            }

            public void setShenGong(String shenGong) {
                this.shenGong = shenGong;
            }

            public List<String> getTaiMingShenTianGan() {
                return taiMingShenTianGan;
            }

            public void setTaiMingShenTianGan(List<String> taiMingShenTianGan) {
                this.taiMingShenTianGan = taiMingShenTianGan;
            }

            public List<String> getTaiMingShenDiZhi() {
                return taiMingShenDiZhi;
            }

            public void setTaiMingShenDiZhi(List<String> taiMingShenDiZhi) {
                this.taiMingShenDiZhi = taiMingShenDiZhi;
            }

            public List<String> getTaiMingShenNaYin() {
                return taiMingShenNaYin;
            }

            public void setTaiMingShenNaYin(List<String> taiMingShenNaYin) {
                this.taiMingShenNaYin = taiMingShenNaYin;
            }

            public List<String> getTaiMingShenKongWangArray() {
                return taiMingShenKongWangArray;
            }

            public void setTaiMingShenKongWangArray(List<String> taiMingShenKongWangArray) {
                this.taiMingShenKongWangArray = taiMingShenKongWangArray;
            }

            public List<String> getTaiMingShenShiErChangSheng() {
                return taiMingShenShiErChangSheng;
            }

            public void setTaiMingShenShiErChangSheng(List<String> taiMingShenShiErChangSheng) {
                this.taiMingShenShiErChangSheng = taiMingShenShiErChangSheng;
            }

            public List<String> getTaiMingShenCangGan() {
                return taiMingShenCangGan;
            }

            public void setTaiMingShenCangGan(List<String> taiMingShenCangGan) {
                this.taiMingShenCangGan = taiMingShenCangGan;
            }

            public List<String> getTaiMingShenCangGanShiShen() {
                return taiMingShenCangGanShiShen;
            }

            public void setTaiMingShenCangGanShiShen(List<String> taiMingShenCangGanShiShen) {
                this.taiMingShenCangGanShiShen = taiMingShenCangGanShiShen;
            }

            public List<String> getTaiMingShenTianGanShiShen() {
                return taiMingShenTianGanShiShen;
            }

            public void setTaiMingShenTianGanShiShen(List<String> taiMingShenTianGanShiShen) {
                this.taiMingShenTianGanShiShen = taiMingShenTianGanShiShen;
            }

            public boolean isHadTenOrder() {
                return hadTenOrder;
            }

            public void setHadTenOrder(boolean hadTenOrder) {
                this.hadTenOrder = hadTenOrder;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }


            /**
             * One row of carScore: two names, four int values, a string and one boolean flag.
             * Every int reads 0 when its key is missing.
             */
            public static class CarScoreDTO {
                @SerializedName("Name")
                private String name;
                @SerializedName("Name2")
                private String name2;
                /**
                 * Score and minScore are independent ints. No code here compares them or keeps one
                 * above the other.
                 */
                @SerializedName("Score")
                private int score;
                @SerializedName("TaiSui")
                private String taiSui;
                @SerializedName("ZhenZheng")
                private int zhenZheng;
                /**
                 * An int from "CurDay"; a JSON string that is not a whole number, or "", aborts
                 * the parse.
                 */
                @SerializedName("CurDay")
                private int curDay;
                @SerializedName("MinScore")
                private int minScore;
                /**
                 * As with isUpgrade, the field name starts with is, so its accessors become
                 * isIsUnLocked and setIsUnLocked. Gson reads the "IsUnLocked" key directly into
                 * the field.
                 */
                @SerializedName("IsUnLocked")
                private boolean isUnLocked;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName2() {
                    return name2;
                }

                public void setName2(String name2) {
                    this.name2 = name2;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getTaiSui() {
                    return taiSui;
                }

                public void setTaiSui(String taiSui) {
                    this.taiSui = taiSui;
                }

                public int getZhenZheng() {
                    return zhenZheng;
                }

                public void setZhenZheng(int zhenZheng) {
                    this.zhenZheng = zhenZheng;
                }

                public int getCurDay() {
                    return curDay;
                }

                public void setCurDay(int curDay) {
                    this.curDay = curDay;
                }

                public int getMinScore() {
                    return minScore;
                }

                public void setMinScore(int minScore) {
                    this.minScore = minScore;
                }

                /**
                 * Returns false when the key is missing, the same value an explicit false gives.
                 */
                public boolean isIsUnLocked() {
                    return isUnLocked;
                }

                public void setIsUnLocked(boolean isUnLocked) {
                    this.isUnLocked = isUnLocked;
                }
            }

            /**
             * A detail row with an int id, a name, a text and a creation time, all copied from
             * JSON without checks.
             */
            public static class ShenShaDetailDTO {
                @SerializedName("Id")
                private int id;
                @SerializedName("ShenShaName")
                private String shenShaName;
                /**
                 * Shares its name with the outer list PaiPanResultDTO.shenShaDetail but holds a
                 * single String. There is no clash, because Gson binds each class's own fields
                 * separately.
                 */
                @SerializedName("ShenShaDetail")
                private String shenShaDetail;
                /**
                 * Kept as a String, so no date parsing happens here. Whatever format the server
                 * uses passes through unchanged, and callers wanting a date must parse it
                 * themselves.
                 */
                @SerializedName("CreateTime")
                private String createTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getShenShaName() {
                    return shenShaName;
                }

                public void setShenShaName(String shenShaName) {
                    this.shenShaName = shenShaName;
                }

                public String getShenShaDetail() {
                    return shenShaDetail;
                }

                public void setShenShaDetail(String shenShaDetail) {
                    this.shenShaDetail = shenShaDetail;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
            /**
             * Holds up to three GanZhi strings, each with an int index, plus a result text, a
             * relationship text and an overall Index. An omitted slot leaves its string null and
             * its index 0, so check the string, not the index, to see whether the slot was filled.
             */
            public  static class TianGanRelationshipInfo{

                @SerializedName("ChongHeResult")
                private String chongHeResult;
                @SerializedName("FirstGanZhi")
                private String firstGanZhi;
                @SerializedName("FirstGanZhiIndex")
                private int firstGanZhiIndex;
                /**
                 * An int here, while DiZhiRelationshipDTO reads the same key into a double. A JSON
                 * value such as 2.5 parses there but aborts the parse here.
                 */
                @SerializedName("Index")
                private int index;
                /**
                 * The capitalized field name is legal Java. Because the annotation alone decides
                 * the key, renaming the field to lowercase changes nothing in parsing, provided
                 * the getter and setter are updated with it.
                 */
                @SerializedName("RelationshipStr")
                private String RelationshipStr;
                @SerializedName("SecondGanZhi")
                private String secondGanZhi;
                @SerializedName("SecondGanZhiIndex")
                private int secondGanZhiIndex;
                @SerializedName("ThirdGanZhi")
                private String thirdGanZhi;
                @SerializedName("ThirdGanZhiIndex")
                private int thirdGanZhiIndex;

                public String getFirstGanZhi() {
                    return firstGanZhi;
                }

                public void setFirstGanZhi(String firstGanZhi) {
                    this.firstGanZhi = firstGanZhi;
                }

                /**
                 * Returns 0 when "FirstGanZhiIndex" is absent, the same value as an explicit 0.
                 */
                public int getFirstGanZhiIndex() {
                    return firstGanZhiIndex;
                }

                public void setFirstGanZhiIndex(int firstGanZhiIndex) {
                    this.firstGanZhiIndex = firstGanZhiIndex;
                }

                public String getSecondGanZhi() {
                    return secondGanZhi;
                }

                public void setSecondGanZhi(String secondGanZhi) {
                    this.secondGanZhi = secondGanZhi;
                }

                public int getSecondGanZhiIndex() {
                    return secondGanZhiIndex;
                }

                public void setSecondGanZhiIndex(int secondGanZhiIndex) {
                    this.secondGanZhiIndex = secondGanZhiIndex;
                }

                public String getThirdGanZhi() {
                    return thirdGanZhi;
                }

                public void setThirdGanZhi(String thirdGanZhi) {
                    this.thirdGanZhi = thirdGanZhi;
                }

                public int getThirdGanZhiIndex() {
                    return thirdGanZhiIndex;
                }

                public void setThirdGanZhiIndex(int thirdGanZhiIndex) {
                    this.thirdGanZhiIndex = thirdGanZhiIndex;
                }

                public String getChongHeResult() {
                    return chongHeResult;
                }

                public void setChongHeResult(String chongHeResult) {
                    this.chongHeResult = chongHeResult;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                /**
                 * Returns the capitalized RelationshipStr field; the accessor name is unaffected
                 * by that capital letter.
                 */
                public String getRelationshipStr() {
                    return RelationshipStr;
                }

                public void setRelationshipStr(String relationshipStr) {
                    this.RelationshipStr = relationshipStr;
                }
            }

            /**
             * Reads the same key names as TianGanRelationshipInfo, but Index is a double here.
             * Shared code needs an explicit conversion: for example (int) getIndex() turns 2.7
             * into 2 by truncation, and 3 in the JSON arrives here as 3.0.
             */
            public static class DiZhiRelationshipDTO {
                @SerializedName("FirstGanZhi")
                private String firstGanZhi;
                @SerializedName("FirstGanZhiIndex")
                private int firstGanZhiIndex;
                @SerializedName("SecondGanZhi")
                private String secondGanZhi;
                @SerializedName("SecondGanZhiIndex")
                private int secondGanZhiIndex;
                @SerializedName("ThirdGanZhi")
                private String thirdGanZhi;
                @SerializedName("ThirdGanZhiIndex")
                private int thirdGanZhiIndex;
                @SerializedName("ChongHeResult")
                private String chongHeResult;
                /**
                 * A double accepts both whole and fractional JSON numbers, so this class never
                 * fails on a fractional Index. An absent key reads 0.0.
                 */
                @SerializedName("Index")
                private double index;
                @SerializedName("RelationshipStr")
                private String relationshipStr;

                public String getFirstGanZhi() {
                    return firstGanZhi;
                }

                public void setFirstGanZhi(String firstGanZhi) {
                    this.firstGanZhi = firstGanZhi;
                }

                public int getFirstGanZhiIndex() {
                    return firstGanZhiIndex;
                }

                public void setFirstGanZhiIndex(int firstGanZhiIndex) {
                    this.firstGanZhiIndex = firstGanZhiIndex;
                }

                public String getSecondGanZhi() {
                    return secondGanZhi;
                }

                public void setSecondGanZhi(String secondGanZhi) {
                    this.secondGanZhi = secondGanZhi;
                }

                public int getSecondGanZhiIndex() {
                    return secondGanZhiIndex;
                }

                public void setSecondGanZhiIndex(int secondGanZhiIndex) {
                    this.secondGanZhiIndex = secondGanZhiIndex;
                }

                public String getThirdGanZhi() {
                    return thirdGanZhi;
                }

                public void setThirdGanZhi(String thirdGanZhi) {
                    this.thirdGanZhi = thirdGanZhi;
                }

                public int getThirdGanZhiIndex() {
                    return thirdGanZhiIndex;
                }

                public void setThirdGanZhiIndex(int thirdGanZhiIndex) {
                    this.thirdGanZhiIndex = thirdGanZhiIndex;
                }

                public String getChongHeResult() {
                    return chongHeResult;
                }

                public void setChongHeResult(String chongHeResult) {
                    this.chongHeResult = chongHeResult;
                }

                /**
                 * Comparing this to an int index from TianGanRelationshipInfo with == promotes the
                 * int to double, so 2 == 2.0 holds. A value such as 2.5 equals no int.
                 */
                public double getIndex() {
                    return index;
                }

                public void setIndex(double index) {
                    this.index = index;
                }

                public String getRelationshipStr() {
                    return relationshipStr;
                }

                public void setRelationshipStr(String relationshipStr) {
                    this.relationshipStr = relationshipStr;
                }
            }

            /**
             * A row of the YongShenStr list with three keyed values and one unannotated boolean
             * flag.
             */
            public static class YongShenStrDTO {
                /**
                 * Not annotated, so Gson binds it under the key "isClickState" if the JSON has
                 * one. Otherwise the initializer's false stands, because Gson builds this class
                 * through its implicit no-argument constructor, which runs field initializers.
                 */
                private boolean isClickState  = false;

                /**
                 * A plain read of the flag. Only the setter below changes it, so it stays false
                 * after parsing unless the JSON held an "isClickState" key.
                 */
                public boolean getClickState() {
                    return isClickState;
                }

                /**
                 * The only way to change the flag; it writes the field without qualifying it with
                 * this, since the parameter has a different name.
                 */
                public void setClickState(boolean clickState) {
                    isClickState = clickState;
                }

                @SerializedName("Title")
                private String title;
                @SerializedName("Content")
                private String content;
                /**
                 * Object-typed: a JSON array becomes an ArrayList of untyped values and a JSON
                 * object becomes a LinkedTreeMap. Callers must check the runtime type before using
                 * it.
                 */
                @SerializedName("SubItem")
                private Object subItem;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Returns the raw Object that Gson produced, or null when "SubItem" was absent or
                 * null.
                 */
                public Object getSubItem() {
                    return subItem;
                }

                public void setSubItem(Object subItem) {
                    this.subItem = subItem;
                }
            }

            /**
             * A row with a name, a description, four int values, one int type and a URL string.
             * The four ints each read 0 when their key is missing.
             */
            public static class XingShenListDTO {
                @SerializedName("XingShenName")
                private String xingShenName;
                @SerializedName("Descn")
                private String descn;
                /**
                 * YearZhu, YueZhu, DayZhu and HourZhu are separate ints, with no range check; 0
                 * means either an explicit 0 or an absent key.
                 */
                @SerializedName("YearZhu")
                private int yearZhu;
                @SerializedName("YueZhu")
                private int yueZhu;
                @SerializedName("DayZhu")
                private int dayZhu;
                @SerializedName("HourZhu")
                private int hourZhu;
                /**
                 * An int, so a missing key and an explicit 0 look identical to callers testing its
                 * value.
                 */
                @SerializedName("GoodType")
                private int goodType;
                /**
                 * Kept as a plain String; nothing here parses or checks it as a URL.
                 */
                @SerializedName("Url")
                private String url;

                public String getXingShenName() {
                    return xingShenName;
                }

                public void setXingShenName(String xingShenName) {
                    this.xingShenName = xingShenName;
                }

                public String getDescn() {
                    return descn;
                }

                public void setDescn(String descn) {
                    this.descn = descn;
                }

                public int getYearZhu() {
                    return yearZhu;
                }

                public void setYearZhu(int yearZhu) {
                    this.yearZhu = yearZhu;
                }

                public int getYueZhu() {
                    return yueZhu;
                }

                public void setYueZhu(int yueZhu) {
                    this.yueZhu = yueZhu;
                }

                public int getDayZhu() {
                    return dayZhu;
                }

                public void setDayZhu(int dayZhu) {
                    this.dayZhu = dayZhu;
                }

                public int getHourZhu() {
                    return hourZhu;
                }

                public void setHourZhu(int hourZhu) {
                    this.hourZhu = hourZhu;
                }

                public int getGoodType() {
                    return goodType;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * A two-value row, an int id and a string. An absent Id reads as 0.
             */
            public static class PaiPanPopListDTO {
                @SerializedName("Compared")
                private String compared;
                @SerializedName("Id")
                private int id;

                /**
                 * Returns null when "Compared" was absent or JSON null.
                 */
                public String getCompared() {
                    return compared;
                }

                public void setCompared(String compared) {
                    this.compared = compared;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * A two-key row with Title and Content, the same shape as FateDeailInfo but a separate
             * type.
             */
            public static class ShiShenOnFateInfo {
                @SerializedName("Title")
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Reads the content field declared further down; Java resolves a field regardless
                 * of where in the class it is declared.
                 */
                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Declared after the accessors. Gson finds fields by reflection over the whole
                 * class, so this position has no effect on parsing.
                 */
                @SerializedName("Content")
                private String content;

            }

            /**
             * Holds the same two keys as ShiShenOnFateInfo. Because it is a separate class, code
             * written for one row type cannot take the other without a conversion.
             */
            public static class FateDeailInfo {

                @SerializedName("Title")
                private String title;
                @SerializedName("Content")
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        /**
         * The top tier of the nested period list. Every scalar here is a String, including Year
         * and Age, and SubList leads to the second tier.
         */
        public static class DaYunListDTO {
            /**
             * Year and Age are Strings at this tier, so a JSON number such as 1990 arrives as the
             * text "1990". Arithmetic needs Integer.parseInt, which throws on null, "" or
             * non-digit text.
             */
            @SerializedName("Year")
            private String year;
            @SerializedName("Age")
            private String age;
            @SerializedName("GanZhi")
            private String ganZhi;
            @SerializedName("ShiShen")
            private String shiShen;
            @SerializedName("CangGan")
            private String cangGan;
            @SerializedName("CangGanShiShen")
            private String cangGanShiShen;
            @SerializedName("ShiErChangSheng")
            private String shiErChangSheng;
            @SerializedName("KongWang")
            private String kongWang;
            @SerializedName("NaYin")
            private String naYin;
            @SerializedName("Name")
            private String name;
            /**
             * Typed to SubListDTO1, the second tier. Gson builds an ArrayList in JSON order, or
             * leaves this null when the key is missing.
             */
            @SerializedName("SubList")
            private List<SubListDTO1> subList;

            /**
             * Returns the live second-tier list; changes made to its rows, including their
             * selectState, persist in this object.
             */
            public List<SubListDTO1> getSubList() {
                return subList;
            }

            public void setSubList(List<SubListDTO1> subList) {
                this.subList = subList;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * Returns the text exactly as sent. Comparing ages as Strings orders them by
             * characters, so "9" sorts after "10".
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getGanZhi() {
                return ganZhi;
            }

            public void setGanZhi(String ganZhi) {
                this.ganZhi = ganZhi;
            }

            public String getShiShen() {
                return shiShen;
            }

            public void setShiShen(String shiShen) {
                this.shiShen = shiShen;
            }

            public String getCangGan() {
                return cangGan;
            }

            public void setCangGan(String cangGan) {
                this.cangGan = cangGan;
            }

            public String getCangGanShiShen() {
                return cangGanShiShen;
            }

            public void setCangGanShiShen(String cangGanShiShen) {
                this.cangGanShiShen = cangGanShiShen;
            }

            public String getShiErChangSheng() {
                return shiErChangSheng;
            }

            public void setShiErChangSheng(String shiErChangSheng) {
                this.shiErChangSheng = shiErChangSheng;
            }

            public String getKongWang() {
                return kongWang;
            }

            public void setKongWang(String kongWang) {
                this.kongWang = kongWang;
            }

            public String getNaYin() {
                return naYin;
            }

            public void setNaYin(String naYin) {
                this.naYin = naYin;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The second tier. It reads the same keys as DaYunListDTO, with Year and Age still
             * Strings, plus one unannotated boolean.
             */
            public static class SubListDTO1 {
                @SerializedName("Year")
                private String year;
                @SerializedName("Age")
                private String age;
                @SerializedName("GanZhi")
                private String ganZhi;
                @SerializedName("ShiShen")
                private String shiShen;
                @SerializedName("CangGan")
                private String cangGan;
                @SerializedName("CangGanShiShen")
                private String cangGanShiShen;
                @SerializedName("ShiErChangSheng")
                private String shiErChangSheng;
                @SerializedName("KongWang")
                private String kongWang;
                @SerializedName("NaYin")
                private String naYin;
                @SerializedName("Name")
                private String name;
                /**
                 * Typed to SubListDTO2, the third tier, built in JSON order.
                 */
                @SerializedName("SubList")
                private List<SubListDTO2> subList;
                /**
                 * Not annotated: Gson fills it only from a JSON key literally named "selectState",
                 * otherwise it starts false. Nothing in this class sets it except the setter.
                 */
                private boolean selectState;

                public boolean isSelectState() {
                    return selectState;
                }

                /**
                 * The only writer of selectState. It affects just this row object; no other row's
                 * flag is cleared here.
                 */
                public void setSelectState(boolean selectState) {
                    this.selectState = selectState;
                }

                /**
                 * Null when the key was absent, and empty for an empty JSON array.
                 */
                public List<SubListDTO2> getSubList() {
                    return subList;
                }

                public void setSubList(List<SubListDTO2> subList) {
                    this.subList = subList;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getGanZhi() {
                    return ganZhi;
                }

                public void setGanZhi(String ganZhi) {
                    this.ganZhi = ganZhi;
                }

                public String getShiShen() {
                    return shiShen;
                }

                public void setShiShen(String shiShen) {
                    this.shiShen = shiShen;
                }

                public String getCangGan() {
                    return cangGan;
                }

                public void setCangGan(String cangGan) {
                    this.cangGan = cangGan;
                }

                public String getCangGanShiShen() {
                    return cangGanShiShen;
                }

                public void setCangGanShiShen(String cangGanShiShen) {
                    this.cangGanShiShen = cangGanShiShen;
                }

                public String getShiErChangSheng() {
                    return shiErChangSheng;
                }

                public void setShiErChangSheng(String shiErChangSheng) {
                    this.shiErChangSheng = shiErChangSheng;
                }

                public String getKongWang() {
                    return kongWang;
                }

                public void setKongWang(String kongWang) {
                    this.kongWang = kongWang;
                }

                public String getNaYin() {
                    return naYin;
                }

                public void setNaYin(String naYin) {
                    this.naYin = naYin;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The third tier. Year and Age switch to int here, so Gson parses a numeric string
                 * such as "1990" into 1990, but a non-numeric string, including "", aborts the
                 * parse.
                 */
                public static class SubListDTO2 {
                    /**
                     * Date and JieQiDate are kept as raw Strings with no date parsing; their
                     * formats pass through unchanged.
                     */
                    @SerializedName("Date")
                    private String date;
                    /**
                     * A wildcard list where the typed nesting stops. Its elements follow Gson's
                     * untyped rules (LinkedTreeMap, ArrayList, Double, String, Boolean or null).
                     */
                    @SerializedName("SubList")
                    private List<?> subList;
                    @SerializedName("Year")
                    private int year;
                    @SerializedName("Age")
                    private int age;
                    @SerializedName("GanZhi")
                    private String ganZhi;
                    @SerializedName("ShiShen")
                    private String shiShen;
                    @SerializedName("CangGan")
                    private String cangGan;
                    @SerializedName("CangGanShiShen")
                    private String cangGanShiShen;
                    @SerializedName("ShiErChangSheng")
                    private String shiErChangSheng;
                    @SerializedName("KongWang")
                    private String kongWang;
                    @SerializedName("NaYin")
                    private String naYin;
                    @SerializedName("Name")
                    private String name;
                    @SerializedName("JieQiDate")
                    private String jieQiDate;

                    public String getJieQiDate() {
                        return jieQiDate;
                    }

                    public void setJieQiDate(String jieQiDate) {
                        this.jieQiDate = jieQiDate;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    /**
                     * Through a List<?> reference, nothing but null can be added. Callers read
                     * each element as Object and must check its type.
                     */
                    public List<?> getSubList() {
                        return subList;
                    }

                    /**
                     * Accepts a list of any element type, so after this call getSubList may hold
                     * values unlike anything Gson would have produced.
                     */
                    public void setSubList(List<?> subList) {
                        this.subList = subList;
                    }

                    /**
                     * Unlike the String year of the two tiers above, this returns an int, so code
                     * walking all three tiers must convert between the two types.
                     */
                    public int getYear() {
                        return year;
                    }

                    public void setYear(int year) {
                        this.year = year;
                    }

                    /**
                     * Returns 0 when "Age" was missing, the same as an explicit 0.
                     */
                    public int getAge() {
                        return age;
                    }

                    public void setAge(int age) {
                        this.age = age;
                    }

                    public String getGanZhi() {
                        return ganZhi;
                    }

                    public void setGanZhi(String ganZhi) {
                        this.ganZhi = ganZhi;
                    }

                    public String getShiShen() {
                        return shiShen;
                    }

                    public void setShiShen(String shiShen) {
                        this.shiShen = shiShen;
                    }

                    public String getCangGan() {
                        return cangGan;
                    }

                    public void setCangGan(String cangGan) {
                        this.cangGan = cangGan;
                    }

                    public String getCangGanShiShen() {
                        return cangGanShiShen;
                    }

                    public void setCangGanShiShen(String cangGanShiShen) {
                        this.cangGanShiShen = cangGanShiShen;
                    }

                    public String getShiErChangSheng() {
                        return shiErChangSheng;
                    }

                    public void setShiErChangSheng(String shiErChangSheng) {
                        this.shiErChangSheng = shiErChangSheng;
                    }

                    public String getKongWang() {
                        return kongWang;
                    }

                    public void setKongWang(String kongWang) {
                        this.kongWang = kongWang;
                    }

                    public String getNaYin() {
                        return naYin;
                    }

                    public void setNaYin(String naYin) {
                        this.naYin = naYin;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
