/*
 * Models a JSON payload for Gson. The outer object holds a list of per-year entries, one nested
 * info object, a list of score entries, and the InLuck, PayNo and Package values; each nested
 * static class mirrors one JSON sub-object. Gson fills the fields by reflection through their
 * @SerializedName keys, so the annotations, not the getter and setter names, are the contract with
 * the JSON. No method computes anything: each accessor reads or writes one field with no checks,
 * so keys missing from the JSON leave Java defaults. The selected flag on each year entry is the
 * only field with no key annotation.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response object. It declares no constructor, so Java supplies a public no-argument
 * one, and Gson can create the object through it before filling fields. Any key missing from the
 * JSON keeps its Java default: null for the two lists, the nested object and the strings, and 0
 * for inLuck. Callers must null-check allYearList, scoreList and carInfo before using them.
 */
public class YearYunBean {

    /**
     * Gson matches keys exactly, including case, so this field takes only "AllYearList"; a payload
     * that sends "allYearList" leaves it null. The declared element type is AllYearListDTO, so
     * each JSON object in the array becomes a typed entry rather than a generic map.
     */
    @SerializedName("AllYearList")
    private List<AllYearListDTO> allYearList;
    /**
     * A single nested object, not a list. A missing "CarInfo" key or an explicit JSON null leaves
     * this field null.
     */
    @SerializedName("CarInfo")
    private CarInfoDTO carInfo;

    /**
     * A primitive int can never be null. A missing key and an explicit JSON null both leave 0,
     * because Gson does not assign null to a primitive field. CarInfoDTO declares its own field
     * under the same "InLuck" key; each is filled only from its own JSON object, and nothing keeps
     * the two equal.
     */
    @SerializedName("InLuck")
    private int inLuck;
    /**
     * Kept as a String, so Gson copies JSON text as given, and a JSON number under this key is
     * read as its string form rather than rejected. The same "PayNo" key also appears on each year
     * entry and in CarInfoDTO as separate fields.
     */
    @SerializedName("PayNo")
    private String payNo;
    /**
     * package is a reserved word in Java and cannot name a field, so the field is packageX and the
     * annotation maps it back to the JSON key "Package". Renaming the field does not affect
     * parsing as long as the annotation stays.
     */
    @SerializedName("Package")
    private String packageX;
    /**
     * Gson builds a fresh ArrayList from the JSON array and keeps the array's order. An empty JSON
     * array gives an empty list, not null; only a missing key or JSON null gives null.
     */
    @SerializedName("ScoreList")
    private List<ScoreListDTO> scoreList;

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or toggling entries through it
     * changes this bean, and code holding the same bean sees those edits. Nothing here
     * synchronizes access.
     */
    public List<AllYearListDTO> getAllYearList() {
        return allYearList;
    }

    /**
     * Replaces the reference outright and accepts null; the previous list is not merged or
     * cleared.
     */
    public void setAllYearList(List<AllYearListDTO> allYearList) {
        this.allYearList = allYearList;
    }

    /**
     * May return null when the key was absent, so check before iterating. Order is the JSON array
     * order; nothing here sorts the list.
     */
    public List<ScoreListDTO> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListDTO> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * Returns the live nested instance, so setters called on the result change what this bean
     * holds.
     */
    public CarInfoDTO getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoDTO carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Reads only the top-level value; CarInfoDTO.getInLuck() reads a different field.
     */
    public int getInLuck() {
        return inLuck;
    }

    public void setInLuck(int inLuck) {
        this.inLuck = inLuck;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }


    public static class AllYearListDTO {
        /**
         * The explicit false matches the Java default. Gson creates each entry through the
         * implicit no-argument constructor, so this initializer runs and every freshly parsed
         * entry starts unselected unless the JSON supplies a matching key. Changing it with
         * setSelected affects only this object.
         */
        private boolean selected=false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Year is a primitive int. A quoted numeric string such as "12" is still accepted, but a
         * value with a fraction or outside int range makes Gson throw a JsonSyntaxException for
         * the whole parse. A missing key yields 0. By contrast, CarInfoDTO stores CurrentYear as a
         * String.
         */
        @SerializedName("Year")
        private int year;
        /**
         * Stored as received; no format or length is checked.
         */
        @SerializedName("GanZhi")
        private String ganZhi;
        /**
         * Per-entry PayNo, separate from the top-level PayNo and CarInfoDTO's PayNo. No code
         * copies one into another.
         */
        @SerializedName("PayNo")
        private String payNo;
        /**
         * Filled from JSON true or false, and false when the key is missing. A JSON string here
         * goes through Boolean.parseBoolean, so "TRUE" gives true and any other text gives false.
         */
        @SerializedName("ClickStatus")
        private boolean clickStatus;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getGanZhi() {
            return ganZhi;
        }

        public void setGanZhi(String ganZhi) {
            this.ganZhi = ganZhi;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        /**
         * Follows the is-prefix convention for booleans; unlike selected, this value comes from
         * the JSON.
         */
        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }
    }

    /**
     * One element of the ScoreList array, holding two names, an int score, the TaiSui string and
     * the int ZhenZheng. No range is enforced, so a negative score, or one above any display
     * scale, is stored exactly as received.
     */
    public static class ScoreListDTO {

        @SerializedName("Name")
        private String name;
        /**
         * An independent second string: it is not derived from Name and may be null while Name is
         * set, or the reverse.
         */
        @SerializedName("Name2")
        private String name2;
        /**
         * Same int rules as Year: a fractional value such as 7.5 aborts the parse with
         * JsonSyntaxException, and a missing key gives 0, which cannot be told apart from a real
         * score of 0.
         */
        @SerializedName("Score")
        private int score;
        /**
         * A String, while the neighbouring ZhenZheng is an int; a JSON number under "TaiSui" is
         * still read as its string form.
         */
        @SerializedName("TaiSui")
        private String taiSui;
        /**
         * Primitive int; 0 stands for both a missing key and an explicit 0.
         */
        @SerializedName("ZhenZheng")
        private int zhenZheng;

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

    }

    /**
     * Flat mirror of the CarInfo JSON object, with many fields grouped by name. Some groups pair
     * an IsX boolean with an XText string, sometimes adding XTips and XTipsLink; others pair an
     * int code X with XName and XText. The code never ties the members of a group together, so a
     * flag can be false while its text is filled, and consumers decide which values to read.
     * Fields and accessors are interleaved in no fixed order; Gson matches by key, so declaration
     * order has no effect on parsing.
     */
    public static class CarInfoDTO {

        /**
         * The ChongHe pair has no flag or code, only two strings, each of which may be null.
         */
        @SerializedName("ChongHeName")
        private String chongHeName;
        @SerializedName("ChongHeText")
        private String chongHeText;

        /**
         * The field is named isLuXian and its accessors isIsLuXian and setIsLuXian. Gson ignores
         * those names and binds the key "IsLuXian", so the doubled prefix on the accessors has no
         * effect on parsing. The same naming applies to every IsX flag below.
         */
        @SerializedName("IsLuXian")
        private boolean isLuXian;
        @SerializedName("LuXianText")
        private String luXianText;


        /**
         * ZhengShen follows the int-code pattern. The code and its Name and Text strings are
         * separate JSON values, and nothing here looks up the name from the code.
         */
        @SerializedName("ZhengShen")
        private int zhengShen;
        @SerializedName("ZhengShenName")
        private String zhengShenName;

        @SerializedName("ZhengShenText")
        private String zhengShenText;

        /**
         * The JingChe group adds Tips and TipsLink strings, and VideoJingChe appears further down.
         * The link is stored as plain text with no check, so the code that opens it must handle
         * null or blank values.
         */
        @SerializedName("IsJingChe")
        private boolean isJingChe;
        @SerializedName("JingCheText")
        private String jingCheText;

        @SerializedName("JingCheTips")
        private String jingCheTips;

        @SerializedName("JingCheTipsLink")
        private String jingCheTipsLink;

        /**
         * The FengNiu group has a flag, text, tips and tips link here, plus VideoFengNiu declared
         * later; all are independent JSON values.
         */
        @SerializedName("IsFengNiu")
        private boolean isFengNiu;
        @SerializedName("FengNiuText")
        private String fengNiuText;
        @SerializedName("FengNiuTips")
        private String fengNiuTips;
        @SerializedName("FengNiuTipsLink")
        private String fengNiuTipsLink;

        @SerializedName("IsSangShen")
        private boolean isSangShen;
        @SerializedName("SangShenText")
        private String sangShenText;

        @SerializedName("IsTaoHua")
        private boolean isTaoHua;
        @SerializedName("TaoHuaText")
        private String taoHuaText;

        @SerializedName("IsTianYiGuiRen")
        private boolean isTianYiGuiRen;
        @SerializedName("TianYiGuiRenText")
        private String tianYiGuiRenText;

        /**
         * ZhanXing uses the int-code pattern and also carries Tips, TipsLink and, further down,
         * VideoZhanXing.
         */
        @SerializedName("ZhanXing")
        private int zhanXing;
        @SerializedName("ZhanXingName")
        private String zhanXingName;
        @SerializedName("ZhanXingText")
        private String zhanXingText;
        @SerializedName("ZhanXingTips")
        private String zhanXingTips;
        @SerializedName("ZhanXingTipsLink")
        private String zhanXingTipsLink;

        /**
         * HeXing mirrors the ZhanXing layout: an int code, name, text, tips, tips link, and
         * VideoHeXing declared later.
         */
        @SerializedName("HeXing")
        private int heXing;
        @SerializedName("HeXingName")
        private String heXingName;
        @SerializedName("HeXingText")
        private String heXingText;
        @SerializedName("HeXingTips")
        private String heXingTips;
        @SerializedName("HeXingTipsLink")
        private String heXingTipsLink;

        /**
         * IsYunSheng and IsYunLuo are independent booleans; nothing stops both from being true or
         * both false.
         */
        @SerializedName("IsYunSheng")
        private boolean isYunSheng;
        @SerializedName("YunShengText")
        private String yunShengText;

        /**
         * The YunLuo group also has Tips and TipsLink here, and LinkYunLuo and VideoYunLuo further
         * down. These are separate strings, and the code does not choose between them.
         */
        @SerializedName("IsYunLuo")
        private boolean isYunLuo;
        @SerializedName("YunLuoText")
        private String yunLuoText;

        @SerializedName("YunLuoTips")
        private String yunLuoTips;
        @SerializedName("YunLuoTipsLink")
        private String yunLuoTipsLink;

        @SerializedName("IsXingXing")
        private boolean isXingXing;
        @SerializedName("XingXingText")
        private String xingXingText;

        @SerializedName("IsFanTaiSui")
        private boolean isFanTaiSui;
        @SerializedName("FanTaiSuiText")
        private String fanTaiSuiText;

        @SerializedName("IsWenChang")
        private boolean isWenChang;
        @SerializedName("WenChangText")
        private String wenChangText;

        @SerializedName("IsYiMa")
        private boolean isYiMa;
        @SerializedName("YiMaText")
        private String yiMaText;

        @SerializedName("IsTianDe")
        private boolean isTianDe;
        @SerializedName("TianDeText")
        private String tianDeText;

        @SerializedName("IsYueDe")
        private boolean isYueDe;
        @SerializedName("YueDeText")
        private String yueDeText;

        @SerializedName("IsJieSha")
        private boolean isJieSha;
        @SerializedName("JieShaText")
        private String jieShaText;

        @SerializedName("IsZaiSha")
        private boolean isZaiSha;
        @SerializedName("ZaiShaText")
        private String zaiShaText;

        @SerializedName("IsYangRen")
        private boolean isYangRen;
        @SerializedName("YangRenText")
        private String yangRenText;

        @SerializedName("IsTianLuoDiWang")
        private boolean isTianLuoDiWang;
        @SerializedName("TianLuoDiWangText")
        private String tianLuoDiWangText;

        /**
         * KongWang has a TipsLink here plus LinkKongWang and VideoKongWang below: three separate
         * strings from three keys, with no fallback from one to another.
         */
        @SerializedName("IsKongWang")
        private boolean isKongWang;
        @SerializedName("KongWangText")
        private String kongWangText;
        @SerializedName("KongWangTips")
        private String kongWangTips;
        @SerializedName("KongWangTipsLink")
        private String kongWangTipsLink;

        @SerializedName("IsWangShen")
        private boolean isWangShen;
        @SerializedName("WangShenText")
        private String wangShenText;

        @SerializedName("IsYunShengXiao")
        private boolean isYunShengXiao;
        @SerializedName("YunShengXiaoText")
        private String yunShengXiaoText;

        @SerializedName("IsYunLuoXiao")
        private boolean isYunLuoXiao;
        @SerializedName("YunLuoXiaoText")
        private String yunLuoXiaoText;

        @SerializedName("IsQingLong")
        private boolean isQingLong;
        @SerializedName("QingLongText")
        private String qingLongText;

        /**
         * BaiHu follows the KongWang layout, with BaiHuTipsLink, LinkBaiHu and VideoBaiHu all kept
         * apart.
         */
        @SerializedName("IsBaiHu")
        private boolean isBaiHu;
        @SerializedName("BaiHuText")
        private String baiHuText;
        @SerializedName("BaiHuTips")
        private String baiHuTips;
        @SerializedName("BaiHuTipsLink")
        private String baiHuTipsLink;


        @SerializedName("IsHaiXing")
        private boolean isHaiXing;
        @SerializedName("HaiXingText")
        private String haiXingText;

        @SerializedName("IsHuaGai")
        private boolean isHuaGai;
        @SerializedName("HuaGaiText")
        private String huaGaiText;

        @SerializedName("IsJiangXing")
        private boolean isJiangXing;
        @SerializedName("JiangXingText")
        private String jiangXingText;
        /**
         * Same "PayNo" key as the outer object and the year entries, but filled only from the
         * CarInfo JSON object.
         */
        @SerializedName("PayNo")
        private String payNo;
        /**
         * CarId and the later Car field are separate ints under different keys, and no code
         * relates them.
         */
        @SerializedName("CarId")
        private int carId;
        /**
         * Held as a raw string; nothing in this class parses its contents.
         */
        @SerializedName("ShouDongData")
        private String shouDongData;
        /**
         * CurrentYear is a String, while Year and LiuNianYear are ints. Comparing them needs a
         * parse by the caller, and Integer.parseInt throws NumberFormatException on null or
         * non-numeric text.
         */
        @SerializedName("CurrentYear")
        private String currentYear;
        /**
         * The same keyword workaround as the outer packageX, but a separate field filled from this
         * object's "Package" key.
         */
        @SerializedName("Package")
        private String packageX;

        /**
         * The accessors sit above the field they use. Java resolves field names anywhere in the
         * class body, so this order is only layout.
         */
        public String getUserString() {
            return userString;
        }

        public void setUserString(String userString) {
            this.userString = userString;
        }

        /**
         * UserString and the later UserYearString are distinct keys and fields; neither is built
         * from the other.
         */
        @SerializedName("UserString")
        private String userString;
        /**
         * Kept as text; no check ties it to any code or name elsewhere in the class.
         */
        @SerializedName("ShengXiao")
        private String shengXiao;

        public String getVideoFengNiu() {
            return videoFengNiu;
        }

        public void setVideoFengNiu(String videoFengNiu) {
            this.videoFengNiu = videoFengNiu;
        }

        /**
         * One of several VideoX strings. Each is read from its own key, and a missing key leaves
         * null rather than an empty string.
         */
        @SerializedName("VideoFengNiu")
        private String videoFengNiu;
        @SerializedName("VideoHeXing")
        private String videoHeXing;
        @SerializedName("VideoJingChe")
        private String videoJingChe;
        @SerializedName("VideoSangShen")
        private String videoSangShen;
        @SerializedName("VideoZhanXing")
        private String videoZhanXing;
        @SerializedName("VideoYinTianNiFeng")
        private String videoYinTianNiFeng;

        /**
         * The LinkX strings cover WangShen, KongWang, BaiHu, YunLuo and YeXing. They are filled
         * independently of the TipsLink fields, so both can be present with different values.
         */
        @SerializedName("LinkWangShen")
        private String linkWangShen;
        @SerializedName("LinkKongWang")
        private String linkKongWang;
        @SerializedName("LinkBaiHu")
        private String linkBaiHu;
        @SerializedName("LinkYunLuo")
        private String linkYunLuo;
        @SerializedName("LinkYeXing")
        private String linkYeXing;

        /**
         * The VideoX strings for WangShen, KongWang, BaiHu, YunLuo and YeXing follow the same rule
         * as the earlier video fields: stored as received, with null when absent.
         */
        @SerializedName("VideoWangShen")
        private String videoWangShen;

        @SerializedName("VideoKongWang")
        private String videoKongWang;
        @SerializedName("VideoBaiHu")
        private String videoBaiHu;
        @SerializedName("VideoYunLuo")
        private String videoYunLuo;
        @SerializedName("VideoYeXing")
        private String videoYeXing;

        /**
         * Separate from UserString above, under its own key.
         */
        @SerializedName("UserYearString")
        private String userYearString;

        /**
         * The flag, tips and product URL are read independently; the URL may be set while the flag
         * is false, and the code does not reconcile them.
         */
        @SerializedName("ShowFanTaiSuiProduct")
        private boolean showFanTaiSuiProduct;
        @SerializedName("FanTaiSuiTips")
        private String fanTaiSuiTips;
        @SerializedName("FanTaiSuiProductUrl")
        private String fanTaiSuiProductUrl;

        /**
         * UserPractice is an int and the two level strings come from their own keys; neither level
         * is computed from the int here.
         */
        @SerializedName("UserPractice")
        private int userPractice;
        @SerializedName("PracticeLevel")
        private String practiceLevel;
        @SerializedName("PracticeLevel2")
        private String practiceLevel2;
        /**
         * Accessed through isIsUpgrade and setIsUpgrade, following the doubled-prefix naming of
         * the other flags.
         */
        @SerializedName("IsUpgrade")
        private boolean isUpgrade;
        /**
         * Declared as List<?>, so Gson has no element type. By default, JSON objects in the array
         * become LinkedTreeMap instances, numbers become Double, and strings stay String. Reading
         * elements as a specific class needs map access or a second parse.
         */
        @SerializedName("CarTextList")
        private List<?> carTextList;
        /**
         * A duplicate of the outer InLuck key, with the same rule: 0 on a missing key or JSON
         * null, filled only from the CarInfo object.
         */
        @SerializedName("InLuck")
        private int inLuck;
        /**
         * A plain boolean, false when absent; no count or order data backs it in this class.
         */
        @SerializedName("HadTenOrder")
        private boolean hadTenOrder;
        @SerializedName("ShowGiveMonthLucky")
        private boolean showGiveMonthLucky;
        /**
         * Read as received; the class has no logic that acts on it.
         */
        @SerializedName("Popup")
        private boolean popup;
        /**
         * Primitive int, so an absent ActivityId and an explicit 0 look the same to callers.
         */
        @SerializedName("ActivityId")
        private int activityId;
        /**
         * Same "AllYearList" key as the outer field but untyped, so elements here arrive as
         * generic maps rather than AllYearListDTO objects and have no selected flag. The two lists
         * are filled from different JSON objects and are not linked.
         */
        @SerializedName("AllYearList")
        private List<?> allYearList;

        /**
         * Car is an int code paired with the CarName and CarText strings declared after its
         * accessors; the name is not derived from the code.
         */
        @SerializedName("Car")
        private int car;

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarText() {
            return carText;
        }

        public void setCarText(String carText) {
            this.carText = carText;
        }

        @SerializedName("CarName")
        private String carName;
        @SerializedName("CarText")
        private String carText;


        /**
         * The Swing group holds SwingLevel, SwingImgUrl, Swing, SwingName, SwingScore, SwingText
         * and SwingText2, each from its own key. The ints default to 0 and the strings to null
         * when missing.
         */
        public int getSwingLevel() {
            return swingLevel;
        }

        public void setSwingLevel(int swingLevel) {
            this.swingLevel = swingLevel;
        }

        /**
         * Because SwingLevel is an int, a fractional JSON value such as 2.5 fails the whole parse
         * with JsonSyntaxException, while "2" or 2 is stored as 2.
         */
        @SerializedName("SwingLevel")
        private int swingLevel;

        public String getSwingImgUrl() {
            return swingImgUrl;
        }

        public void setSwingImgUrl(String swingImgUrl) {
            this.swingImgUrl = swingImgUrl;
        }

        /**
         * The image URL is stored as text without checks; loading it is left to the caller.
         */
        @SerializedName("SwingImgUrl")
        private String swingImgUrl;

        public int getSwing() {
            return swing;
        }

        public void setSwing(int swing) {
            this.swing = swing;
        }

        public String getSwingName() {
            return swingName;
        }

        public void setSwingName(String swingName) {
            this.swingName = swingName;
        }

        public int getSwingScore() {
            return swingScore;
        }

        public void setSwingScore(int swingScore) {
            this.swingScore = swingScore;
        }

        public String getSwingText() {
            return swingText;
        }

        public void setSwingText(String swingText) {
            this.swingText = swingText;
        }

        /**
         * SwingText2 is a second, independent text value; nothing falls back to SwingText when it
         * is null.
         */
        public String getSwingText2() {
            return swingText2;
        }

        public void setSwingText2(String swingText2) {
            this.swingText2 = swingText2;
        }

        @SerializedName("Swing")
        private int swing;

        @SerializedName("SwingName")
        private String swingName;

        @SerializedName("SwingScore")
        private int swingScore;

        @SerializedName("SwingText")
        private String swingText;

        @SerializedName("SwingText2")
        private String swingText2;


        /**
         * The Road group holds four ints and two strings. No relation among Road, LeftRoad,
         * RightRoad and RoadRatio is enforced or computed here; for example, LeftRoad 30 and
         * RightRoad 50 with RoadRatio 90 are kept exactly as sent.
         */
        @SerializedName("Road")
        private int road;

        @SerializedName("LeftRoad")
        private int leftRoad;

        @SerializedName("RightRoad")
        private int rightRoad;

        /**
         * RoadRatio is an int. A JSON value such as 40 is stored as 40, but 0.4 makes Gson throw
         * because 0.4 is not a whole number, which aborts parsing of the entire response.
         */
        @SerializedName("RoadRatio")
        private int roadRatio;

        @SerializedName("RoadName")
        private String roadName;

        @SerializedName("RoadText")
        private String roadText;

        public int getRoad() {
            return road;
        }

        public void setRoad(int road) {
            this.road = road;
        }

        public int getLeftRoad() {
            return leftRoad;
        }

        public void setLeftRoad(int leftRoad) {
            this.leftRoad = leftRoad;
        }

        public int getRightRoad() {
            return rightRoad;
        }

        public void setRightRoad(int rightRoad) {
            this.rightRoad = rightRoad;
        }

        public int getRoadRatio() {
            return roadRatio;
        }

        public void setRoadRatio(int roadRatio) {
            this.roadRatio = roadRatio;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getRoadText() {
            return roadText;
        }

        public void setRoadText(String roadText) {
            this.roadText = roadText;
        }
        /**
         * Separate from ScoreListDTO.score; this value comes only from the CarInfo object's
         * "Score" key.
         */
        @SerializedName("Score")
        private int score;

        /**
         * Text stored beside Score; it is not generated from the number.
         */
        @SerializedName("ScoreText")
        private String scoreText;




        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }


        public String getScoreText() {
            return scoreText;
        }

        public void setScoreText(String scoreText) {
            this.scoreText = scoreText;
        }

        /**
         * Two fixed name/text slots rather than a list. Gson ignores unknown keys by default, so a
         * JSON key for a third slot is silently dropped.
         */
        @SerializedName("DaYunXingShen1Name")
        private String daYunXingShen1Name;
        @SerializedName("DaYunXingShen1Text")
        private String daYunXingShen1Text;

        @SerializedName("DaYunXingShen2Name")
        private String daYunXingShen2Name;
        @SerializedName("DaYunXingShen2Text")
        private String daYunXingShen2Text;

        public String getDaYunXingShen1Name() {
            return daYunXingShen1Name;
        }

        public void setDaYunXingShen1Name(String daYunXingShen1Name) {
            this.daYunXingShen1Name = daYunXingShen1Name;
        }

        public String getDaYunXingShen1Text() {
            return daYunXingShen1Text;
        }

        public void setDaYunXingShen1Text(String daYunXingShen1Text) {
            this.daYunXingShen1Text = daYunXingShen1Text;
        }

        public String getDaYunXingShen2Name() {
            return daYunXingShen2Name;
        }

        public void setDaYunXingShen2Name(String daYunXingShen2Name) {
            this.daYunXingShen2Name = daYunXingShen2Name;
        }

        public String getDaYunXingShen2Text() {
            return daYunXingShen2Text;
        }

        public void setDaYunXingShen2Text(String daYunXingShen2Text) {
            this.daYunXingShen2Text = daYunXingShen2Text;
        }

        /**
         * Typed as Object, so by default Gson chooses the Java type from the JSON token: an object
         * becomes LinkedTreeMap, an array becomes ArrayList, a number becomes Double, a string
         * becomes String, a boolean becomes Boolean, and null stays null. Callers must check with
         * instanceof before casting.
         */
        @SerializedName("DaYunLiuNian")
        private Object daYunLiuNian;
        /**
         * LiuNianYear, LiuNianBegin and LiuNianEnd are independent ints. Nothing checks that Begin
         * is at most End, or that Year lies between them, and each defaults to 0 when missing.
         */
        @SerializedName("LiuNianYear")
        private int liuNianYear;

        @SerializedName("LiuNianName")
        private String liuNianName;

        @SerializedName("LiuNianBegin")
        private int liuNianBegin;

        @SerializedName("LiuNianEnd")
        private int liuNianEnd;
        public Object getDaYunLiuNian() {
            return daYunLiuNian;
        }

        public void setDaYunLiuNian(Object daYunLiuNian) {
            this.daYunLiuNian = daYunLiuNian;
        }

        public int getLiuNianYear() {
            return liuNianYear;
        }

        public void setLiuNianYear(int liuNianYear) {
            this.liuNianYear = liuNianYear;
        }

        public String getLiuNianName() {
            return liuNianName;
        }

        public void setLiuNianName(String liuNianName) {
            this.liuNianName = liuNianName;
        }

        public int getLiuNianBegin() {
            return liuNianBegin;
        }

        public void setLiuNianBegin(int liuNianBegin) {
            this.liuNianBegin = liuNianBegin;
        }

        public int getLiuNianEnd() {
            return liuNianEnd;
        }

        public void setLiuNianEnd(int liuNianEnd) {
            this.liuNianEnd = liuNianEnd;
        }


        /**
         * YeXing has both a boolean IsYeXing and an int YeXing under distinct keys, plus text,
         * tips, tips link, LinkYeXing and VideoYeXing, all filled separately.
         */
        @SerializedName("IsYeXing")
        private boolean isYeXing;
        @SerializedName("YeXing")
        private int yeXing;
        @SerializedName("YeXingText")
        private String yeXingText;


        @SerializedName("YeXingTips")
        private String yeXingTips;
        @SerializedName("YeXingTipsLink")
        private String yeXingTipsLink;



        /**
         * Returns the boolean flag; getYeXing below returns the separate int code.
         */
        public boolean isIsYeXing() {
            return isYeXing;
        }

        public void setIsYeXing(boolean isYeXing) {
            this.isYeXing = isYeXing;
        }

        public int getYeXing() {
            return yeXing;
        }

        public void setYeXing(int yeXing) {
            this.yeXing = yeXing;
        }

        public String getYeXingText() {
            return yeXingText;
        }

        public void setYeXingText(String yeXingText) {
            this.yeXingText = yeXingText;
        }

        public String getYeXingTips() {
            return yeXingTips;
        }

        public void setYeXingTips(String yeXingTips) {
            this.yeXingTips = yeXingTips;
        }

        public String getYeXingTipsLink() {
            return yeXingTipsLink;
        }

        public void setYeXingTipsLink(String yeXingTipsLink) {
            this.yeXingTipsLink = yeXingTipsLink;
        }
        public String getChongHeName() {
            return chongHeName;
        }

        public void setChongHeName(String chongHeName) {
            this.chongHeName = chongHeName;
        }

        public String getChongHeText() {
            return chongHeText;
        }

        public void setChongHeText(String chongHeText) {
            this.chongHeText = chongHeText;
        }

        /**
         * From here on, each accessor maps one-to-one to a field declared above, with no
         * conversion, defaulting or null handling.
         */
        public boolean isIsLuXian() {
            return isLuXian;
        }

        public void setIsLuXian(boolean isLuXian) {
            this.isLuXian = isLuXian;
        }

        public String getLuXianText() {
            return luXianText;
        }

        public void setLuXianText(String luXianText) {
            this.luXianText = luXianText;
        }

        /**
         * Returns the raw int code, 0 when the key was absent.
         */
        public int getZhengShen() {
            return zhengShen;
        }

        public void setZhengShen(int zhengShen) {
            this.zhengShen = zhengShen;
        }

        public String getZhengShenName() {
            return zhengShenName;
        }

        public void setZhengShenName(String zhengShenName) {
            this.zhengShenName = zhengShenName;
        }

        public String getZhengShenText() {
            return zhengShenText;
        }

        public void setZhengShenText(String zhengShenText) {
            this.zhengShenText = zhengShenText;
        }

        public boolean isIsJingChe() {
            return isJingChe;
        }

        public void setIsJingChe(boolean isJingChe) {
            this.isJingChe = isJingChe;
        }

        public String getJingCheText() {
            return jingCheText;
        }

        public void setJingCheText(String jingCheText) {
            this.jingCheText = jingCheText;
        }

        public String getJingCheTips() {
            return jingCheTips;
        }

        public void setJingCheTips(String jingCheTips) {
            this.jingCheTips = jingCheTips;
        }

        public String getJingCheTipsLink() {
            return jingCheTipsLink;
        }

        public void setJingCheTipsLink(String jingCheTipsLink) {
            this.jingCheTipsLink = jingCheTipsLink;
        }

        public boolean isIsFengNiu() {
            return isFengNiu;
        }

        public void setIsFengNiu(boolean isFengNiu) {
            this.isFengNiu = isFengNiu;
        }

        public String getFengNiuText() {
            return fengNiuText;
        }

        public void setFengNiuText(String fengNiuText) {
            this.fengNiuText = fengNiuText;
        }

        public String getFengNiuTips() {
            return fengNiuTips;
        }

        public void setFengNiuTips(String fengNiuTips) {
            this.fengNiuTips = fengNiuTips;
        }

        public String getFengNiuTipsLink() {
            return fengNiuTipsLink;
        }

        public void setFengNiuTipsLink(String fengNiuTipsLink) {
            this.fengNiuTipsLink = fengNiuTipsLink;
        }

        public boolean isIsSangShen() {
            return isSangShen;
        }

        public void setIsSangShen(boolean isSangShen) {
            this.isSangShen = isSangShen;
        }

        public String getSangShenText() {
            return sangShenText;
        }

        public void setSangShenText(String sangShenText) {
            this.sangShenText = sangShenText;
        }

        public boolean isIsTaoHua() {
            return isTaoHua;
        }

        public void setIsTaoHua(boolean isTaoHua) {
            this.isTaoHua = isTaoHua;
        }

        public String getTaoHuaText() {
            return taoHuaText;
        }

        public void setTaoHuaText(String taoHuaText) {
            this.taoHuaText = taoHuaText;
        }

        public boolean isIsTianYiGuiRen() {
            return isTianYiGuiRen;
        }

        public void setIsTianYiGuiRen(boolean isTianYiGuiRen) {
            this.isTianYiGuiRen = isTianYiGuiRen;
        }

        public String getTianYiGuiRenText() {
            return tianYiGuiRenText;
        }

        public void setTianYiGuiRenText(String tianYiGuiRenText) {
            this.tianYiGuiRenText = tianYiGuiRenText;
        }

        /**
         * The int code, independent of getZhanXingName; a caller wanting consistent display must
         * pick one source.
         */
        public int getZhanXing() {
            return zhanXing;
        }

        public void setZhanXing(int zhanXing) {
            this.zhanXing = zhanXing;
        }

        public String getZhanXingName() {
            return zhanXingName;
        }

        public void setZhanXingName(String zhanXingName) {
            this.zhanXingName = zhanXingName;
        }

        public String getZhanXingText() {
            return zhanXingText;
        }

        public void setZhanXingText(String zhanXingText) {
            this.zhanXingText = zhanXingText;
        }

        public String getZhanXingTips() {
            return zhanXingTips;
        }

        public void setZhanXingTips(String zhanXingTips) {
            this.zhanXingTips = zhanXingTips;
        }

        public String getZhanXingTipsLink() {
            return zhanXingTipsLink;
        }

        public void setZhanXingTipsLink(String zhanXingTipsLink) {
            this.zhanXingTipsLink = zhanXingTipsLink;
        }

        /**
         * Returns the stored int with no mapping to HeXingName.
         */
        public int getHeXing() {
            return heXing;
        }

        public void setHeXing(int heXing) {
            this.heXing = heXing;
        }

        public String getHeXingName() {
            return heXingName;
        }

        public void setHeXingName(String heXingName) {
            this.heXingName = heXingName;
        }

        public String getHeXingText() {
            return heXingText;
        }

        public void setHeXingText(String heXingText) {
            this.heXingText = heXingText;
        }

        public String getHeXingTips() {
            return heXingTips;
        }

        public void setHeXingTips(String heXingTips) {
            this.heXingTips = heXingTips;
        }

        public String getHeXingTipsLink() {
            return heXingTipsLink;
        }

        public void setHeXingTipsLink(String heXingTipsLink) {
            this.heXingTipsLink = heXingTipsLink;
        }

        public boolean isIsYunSheng() {
            return isYunSheng;
        }

        public void setIsYunSheng(boolean isYunSheng) {
            this.isYunSheng = isYunSheng;
        }

        public String getYunShengText() {
            return yunShengText;
        }

        public void setYunShengText(String yunShengText) {
            this.yunShengText = yunShengText;
        }

        public boolean isIsYunLuo() {
            return isYunLuo;
        }

        public void setIsYunLuo(boolean isYunLuo) {
            this.isYunLuo = isYunLuo;
        }

        public String getYunLuoText() {
            return yunLuoText;
        }

        public void setYunLuoText(String yunLuoText) {
            this.yunLuoText = yunLuoText;
        }

        public String getYunLuoTips() {
            return yunLuoTips;
        }

        public void setYunLuoTips(String yunLuoTips) {
            this.yunLuoTips = yunLuoTips;
        }

        public String getYunLuoTipsLink() {
            return yunLuoTipsLink;
        }

        public void setYunLuoTipsLink(String yunLuoTipsLink) {
            this.yunLuoTipsLink = yunLuoTipsLink;
        }

        public boolean isIsXingXing() {
            return isXingXing;
        }

        public void setIsXingXing(boolean isXingXing) {
            this.isXingXing = isXingXing;
        }

        public String getXingXingText() {
            return xingXingText;
        }

        public void setXingXingText(String xingXingText) {
            this.xingXingText = xingXingText;
        }

        public boolean isIsFanTaiSui() {
            return isFanTaiSui;
        }

        public void setIsFanTaiSui(boolean isFanTaiSui) {
            this.isFanTaiSui = isFanTaiSui;
        }

        public String getFanTaiSuiText() {
            return fanTaiSuiText;
        }

        public void setFanTaiSuiText(String fanTaiSuiText) {
            this.fanTaiSuiText = fanTaiSuiText;
        }

        public boolean isIsWenChang() {
            return isWenChang;
        }

        public void setIsWenChang(boolean isWenChang) {
            this.isWenChang = isWenChang;
        }

        public String getWenChangText() {
            return wenChangText;
        }

        public void setWenChangText(String wenChangText) {
            this.wenChangText = wenChangText;
        }

        public boolean isIsYiMa() {
            return isYiMa;
        }

        public void setIsYiMa(boolean isYiMa) {
            this.isYiMa = isYiMa;
        }

        public String getYiMaText() {
            return yiMaText;
        }

        public void setYiMaText(String yiMaText) {
            this.yiMaText = yiMaText;
        }

        public boolean isIsTianDe() {
            return isTianDe;
        }

        public void setIsTianDe(boolean isTianDe) {
            this.isTianDe = isTianDe;
        }

        public String getTianDeText() {
            return tianDeText;
        }

        public void setTianDeText(String tianDeText) {
            this.tianDeText = tianDeText;
        }

        public boolean isIsYueDe() {
            return isYueDe;
        }

        public void setIsYueDe(boolean isYueDe) {
            this.isYueDe = isYueDe;
        }

        public String getYueDeText() {
            return yueDeText;
        }

        public void setYueDeText(String yueDeText) {
            this.yueDeText = yueDeText;
        }

        public boolean isIsJieSha() {
            return isJieSha;
        }

        public void setIsJieSha(boolean isJieSha) {
            this.isJieSha = isJieSha;
        }

        public String getJieShaText() {
            return jieShaText;
        }

        public void setJieShaText(String jieShaText) {
            this.jieShaText = jieShaText;
        }

        public boolean isIsZaiSha() {
            return isZaiSha;
        }

        public void setIsZaiSha(boolean isZaiSha) {
            this.isZaiSha = isZaiSha;
        }

        public String getZaiShaText() {
            return zaiShaText;
        }

        public void setZaiShaText(String zaiShaText) {
            this.zaiShaText = zaiShaText;
        }

        public boolean isIsYangRen() {
            return isYangRen;
        }

        public void setIsYangRen(boolean isYangRen) {
            this.isYangRen = isYangRen;
        }

        public String getYangRenText() {
            return yangRenText;
        }

        public void setYangRenText(String yangRenText) {
            this.yangRenText = yangRenText;
        }

        public boolean isIsTianLuoDiWang() {
            return isTianLuoDiWang;
        }

        public void setIsTianLuoDiWang(boolean isTianLuoDiWang) {
            this.isTianLuoDiWang = isTianLuoDiWang;
        }

        public String getTianLuoDiWangText() {
            return tianLuoDiWangText;
        }

        public void setTianLuoDiWangText(String tianLuoDiWangText) {
            this.tianLuoDiWangText = tianLuoDiWangText;
        }

        public boolean isIsKongWang() {
            return isKongWang;
        }

        public void setIsKongWang(boolean isKongWang) {
            this.isKongWang = isKongWang;
        }

        public String getKongWangText() {
            return kongWangText;
        }

        public void setKongWangText(String kongWangText) {
            this.kongWangText = kongWangText;
        }

        public String getKongWangTips() {
            return kongWangTips;
        }

        public void setKongWangTips(String kongWangTips) {
            this.kongWangTips = kongWangTips;
        }

        public String getKongWangTipsLink() {
            return kongWangTipsLink;
        }

        public void setKongWangTipsLink(String kongWangTipsLink) {
            this.kongWangTipsLink = kongWangTipsLink;
        }

        public boolean isIsWangShen() {
            return isWangShen;
        }

        public void setIsWangShen(boolean isWangShen) {
            this.isWangShen = isWangShen;
        }

        public String getWangShenText() {
            return wangShenText;
        }

        public void setWangShenText(String wangShenText) {
            this.wangShenText = wangShenText;
        }

        public boolean isIsYunShengXiao() {
            return isYunShengXiao;
        }

        public void setIsYunShengXiao(boolean isYunShengXiao) {
            this.isYunShengXiao = isYunShengXiao;
        }

        public String getYunShengXiaoText() {
            return yunShengXiaoText;
        }

        public void setYunShengXiaoText(String yunShengXiaoText) {
            this.yunShengXiaoText = yunShengXiaoText;
        }

        public boolean isIsYunLuoXiao() {
            return isYunLuoXiao;
        }

        public void setIsYunLuoXiao(boolean isYunLuoXiao) {
            this.isYunLuoXiao = isYunLuoXiao;
        }

        public String getYunLuoXiaoText() {
            return yunLuoXiaoText;
        }

        public void setYunLuoXiaoText(String yunLuoXiaoText) {
            this.yunLuoXiaoText = yunLuoXiaoText;
        }

        public boolean isIsQingLong() {
            return isQingLong;
        }

        public void setIsQingLong(boolean isQingLong) {
            this.isQingLong = isQingLong;
        }

        public String getQingLongText() {
            return qingLongText;
        }

        public void setQingLongText(String qingLongText) {
            this.qingLongText = qingLongText;
        }

        public boolean isIsBaiHu() {
            return isBaiHu;
        }

        public void setIsBaiHu(boolean isBaiHu) {
            this.isBaiHu = isBaiHu;
        }

        public String getBaiHuText() {
            return baiHuText;
        }

        public void setBaiHuText(String baiHuText) {
            this.baiHuText = baiHuText;
        }

        public String getBaiHuTips() {
            return baiHuTips;
        }

        public void setBaiHuTips(String baiHuTips) {
            this.baiHuTips = baiHuTips;
        }

        public String getBaiHuTipsLink() {
            return baiHuTipsLink;
        }

        public void setBaiHuTipsLink(String baiHuTipsLink) {
            this.baiHuTipsLink = baiHuTipsLink;
        }

        public boolean isIsHaiXing() {
            return isHaiXing;
        }

        public void setIsHaiXing(boolean isHaiXing) {
            this.isHaiXing = isHaiXing;
        }

        public String getHaiXingText() {
            return haiXingText;
        }

        public void setHaiXingText(String haiXingText) {
            this.haiXingText = haiXingText;
        }

        public boolean isIsHuaGai() {
            return isHuaGai;
        }

        public void setIsHuaGai(boolean isHuaGai) {
            this.isHuaGai = isHuaGai;
        }

        public String getHuaGaiText() {
            return huaGaiText;
        }

        public void setHuaGaiText(String huaGaiText) {
            this.huaGaiText = huaGaiText;
        }

        public boolean isIsJiangXing() {
            return isJiangXing;
        }

        public void setIsJiangXing(boolean isJiangXing) {
            this.isJiangXing = isJiangXing;
        }

        public String getJiangXingText() {
            return jiangXingText;
        }

        public void setJiangXingText(String jiangXingText) {
            this.jiangXingText = jiangXingText;
        }

        /**
         * Reads this object's PayNo only, not the top-level or per-year values.
         */
        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        /**
         * Returns CarId; getCar returns a different int.
         */
        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getShouDongData() {
            return shouDongData;
        }

        public void setShouDongData(String shouDongData) {
            this.shouDongData = shouDongData;
        }

        /**
         * Returns the raw string, possibly null; parse it before comparing it with int years.
         */
        public String getCurrentYear() {
            return currentYear;
        }

        public void setCurrentYear(String currentYear) {
            this.currentYear = currentYear;
        }

        /**
         * Reads this object's own packageX, distinct from the outer class's field of the same
         * name.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getShengXiao() {
            return shengXiao;
        }

        public void setShengXiao(String shengXiao) {
            this.shengXiao = shengXiao;
        }

        public String getVideoHeXing() {
            return videoHeXing;
        }

        public void setVideoHeXing(String videoHeXing) {
            this.videoHeXing = videoHeXing;
        }

        public String getVideoJingChe() {
            return videoJingChe;
        }

        public void setVideoJingChe(String videoJingChe) {
            this.videoJingChe = videoJingChe;
        }

        public String getVideoSangShen() {
            return videoSangShen;
        }

        public void setVideoSangShen(String videoSangShen) {
            this.videoSangShen = videoSangShen;
        }

        public String getVideoZhanXing() {
            return videoZhanXing;
        }

        public void setVideoZhanXing(String videoZhanXing) {
            this.videoZhanXing = videoZhanXing;
        }

        public String getVideoYinTianNiFeng() {
            return videoYinTianNiFeng;
        }

        public void setVideoYinTianNiFeng(String videoYinTianNiFeng) {
            this.videoYinTianNiFeng = videoYinTianNiFeng;
        }


        /**
         * Link getters return the stored string unchanged, possibly null or empty; nothing checks
         * the format.
         */
        public String getLinkWangShen() {
            return linkWangShen;
        }

        public void setLinkWangShen(String linkWangShen) {
            this.linkWangShen = linkWangShen;
        }

        public String getLinkKongWang() {
            return linkKongWang;
        }

        public void setLinkKongWang(String linkKongWang) {
            this.linkKongWang = linkKongWang;
        }

        public String getLinkBaiHu() {
            return linkBaiHu;
        }

        public void setLinkBaiHu(String linkBaiHu) {
            this.linkBaiHu = linkBaiHu;
        }

        public String getLinkYunLuo() {
            return linkYunLuo;
        }

        public void setLinkYunLuo(String linkYunLuo) {
            this.linkYunLuo = linkYunLuo;
        }

        public String getLinkYeXing() {
            return linkYeXing;
        }

        public void setLinkYeXing(String linkYeXing) {
            this.linkYeXing = linkYeXing;
        }



        /**
         * Video getters, like the link getters, return the raw strings with no fallback between
         * the VideoX and LinkX values.
         */
        public String getVideoWangShen() {
            return videoWangShen;
        }

        public void setVideoWangShen(String videoWangShen) {
            this.videoWangShen = videoWangShen;
        }



        public String getVideoKongWang() {
            return videoKongWang;
        }

        public void setVideoKongWang(String videoKongWang) {
            this.videoKongWang = videoKongWang;
        }

        public String getVideoBaiHu() {
            return videoBaiHu;
        }

        public void setVideoBaiHu(String videoBaiHu) {
            this.videoBaiHu = videoBaiHu;
        }
        public String getVideoYunLuo() {
            return videoYunLuo;
        }

        public void setVideoYunLuo(String videoYunLuo) {
            this.videoYunLuo = videoYunLuo;
        }

        public String getVideoYeXing() {
            return videoYeXing;
        }

        public void setVideoYeXing(String videoYeXing) {
            this.videoYeXing = videoYeXing;
        }
        public String getUserYearString() {
            return userYearString;
        }

        public void setUserYearString(String userYearString) {
            this.userYearString = userYearString;
        }

        /**
         * Returns the flag alone; it does not check whether FanTaiSuiProductUrl is set.
         */
        public boolean isShowFanTaiSuiProduct() {
            return showFanTaiSuiProduct;
        }

        public void setShowFanTaiSuiProduct(boolean showFanTaiSuiProduct) {
            this.showFanTaiSuiProduct = showFanTaiSuiProduct;
        }

        public String getFanTaiSuiTips() {
            return fanTaiSuiTips;
        }

        public void setFanTaiSuiTips(String fanTaiSuiTips) {
            this.fanTaiSuiTips = fanTaiSuiTips;
        }

        public String getFanTaiSuiProductUrl() {
            return fanTaiSuiProductUrl;
        }

        public void setFanTaiSuiProductUrl(String fanTaiSuiProductUrl) {
            this.fanTaiSuiProductUrl = fanTaiSuiProductUrl;
        }


        /**
         * Returns the int as parsed; the practice level strings must be read separately.
         */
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

        /**
         * Returns the untyped list itself, so callers can mutate it, and its elements are generic
         * values rather than DTOs.
         */
        public List<?> getCarTextList() {
            return carTextList;
        }

        public void setCarTextList(List<?> carTextList) {
            this.carTextList = carTextList;
        }

        /**
         * Reads CarInfo's InLuck; the outer bean's getInLuck reads another field.
         */
        public int getInLuck() {
            return inLuck;
        }

        public void setInLuck(int inLuck) {
            this.inLuck = inLuck;
        }

        public boolean isHadTenOrder() {
            return hadTenOrder;
        }

        public void setHadTenOrder(boolean hadTenOrder) {
            this.hadTenOrder = hadTenOrder;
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

        /**
         * Returns 0 both for a missing key and for a real 0.
         */
        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Unlike the outer getAllYearList, which returns List<AllYearListDTO>, this returns
         * List<?>, so elements must be cast or converted before use.
         */
        public List<?> getAllYearList() {
            return allYearList;
        }

        /**
         * Accepts a list of any element type. Storing AllYearListDTO objects here is allowed, and
         * Gson would serialize them under this key like any other list.
         */
        public void setAllYearList(List<?> allYearList) {
            this.allYearList = allYearList;
        }

    }
}
