/*
 * Holds one luck record as Gson decodes it from JSON: each @SerializedName gives the exact key a
 * field is read from and written to, so keys match case-sensitively and declaration order has no
 * effect. The period fields at the top carry the existing comments; after them comes a long run of
 * year-reading fields, many grouped as an Is… flag, a …Text string and sometimes …Tips, …TipsLink
 * or Video… values. Boxed Integer and Boolean fields stay null when a key is absent or null, so
 * callers must check before unboxing. Object fields take whatever JSON shape arrives.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses before assigning fields by
 * reflection. DaYunLiuNian decodes into a list of string lists, so a value like [["a","b"],["c"]]
 * gives two inner lists of sizes 2 and 1.
 */
public class LuckInfoVo {
    // 大运流年
    @SerializedName("DaYunLiuNian")
    private List<List<String>> daYunLiuNian;
    //流年对应日期
    @SerializedName("LiuNianYear")
    private Integer liuNianYear;
    //流年名称
    @SerializedName("LiuNianName")
    private String liuNianName;
    //流年阶段（开始年份）
    @SerializedName("LiuNianBegin")
    private Integer liuNianBegin;
    //流年阶段（结束年份）
    @SerializedName("LiuNianEnd")
    private Integer liuNianEnd;
    //当前大运干支
    @SerializedName("CurrentYear")
    private String currentYear;

    /*****************************年运势实体****************************/
    @SerializedName("PracticeLevel")
    private Object practiceLevel;
    /**
     * Like practiceLevel above, this is typed Object, so Gson picks the Java type from the JSON. A
     * string stays String, any number becomes Double (2 arrives as 2.0), true/false become
     * Boolean, an object becomes a LinkedTreeMap and an array becomes an ArrayList.
     */
    @SerializedName("PracticeLevel2")
    private Object practiceLevel2;
    /**
     * A String field still accepts a JSON number or boolean, which Gson's String adapter turns
     * into text, so 1024 is stored as "1024".
     */
    @SerializedName("PayNo")
    private String payNo;

    // 大运与流年结合的部分内容
    @SerializedName("DaYunXingShen1Name")
    private String daYunXingShen1Name;
    /**
     * The XingShen name and text keys are declared out of order, which has no effect because Gson
     * matches by key name, not position.
     */
    @SerializedName("DaYunXingShen2Text")
    private String daYunXingShen2Text;
    @SerializedName("DaYunXingShen2Name")
    private String daYunXingShen2Name;
    @SerializedName("DaYunXingShen1Text")
    private String daYunXingShen1Text;

    // 满月大礼部分
    @SerializedName("ShowGiveMonthLucky")
    private Boolean ShowGiveMonthLucky;//是否显示满月赠礼入口
    /**
     * If Car is absent or null this stays null, and unboxing it to int throws
     * NullPointerException. A fractional value such as 1.5 makes Gson fail the whole parse with
     * JsonSyntaxException, as it does for every Integer field here.
     */
    @SerializedName("Car")
    private Integer car;
    @SerializedName("HeXing")
    private Integer heXing;
    @SerializedName("RightRoad")
    private Integer rightRoad;
    /**
     * The Link… fields are Object, so whether each arrives as a string, a map or a list is decided
     * only by the JSON received.
     */
    @SerializedName("LinkYunLuo")
    private Object linkYunLuo;
    @SerializedName("LinkWangShen")
    private Object linkWangShen;
    @SerializedName("LinkBaiHu")
    private Object linkBaiHu;
    @SerializedName("LeftRoad")
    private Integer leftRoad;
    /**
     * Boolean rather than boolean gives three states: true, false, and null for a missing key. Any
     * check that unboxes treats these differently.
     */
    @SerializedName("IsQingLong")
    private Boolean isQingLong;
    @SerializedName("UserPractice")
    private Integer userPractice;
    @SerializedName("HadTenOrder")
    private Boolean hadTenOrder;
    @SerializedName("Popup")
    private Boolean popup;
    @SerializedName("ScoreText")
    private String scoreText;
    @SerializedName("IsFengNiu")
    private Boolean isFengNiu;
    @SerializedName("HaiXingText")
    private String haiXingText;
    @SerializedName("WangShenText")
    private String wangShenText;
    @SerializedName("IsHaiXing")
    private Boolean isHaiXing;
    @SerializedName("JieShaText")
    private String jieShaText;
    @SerializedName("IsZaiSha")
    private Boolean isZaiSha;
    @SerializedName("ZaiShaText")
    private String zaiShaText;
    /**
     * swing is read as an Integer, whereas SwingScore further down is a String, so a numeric score
     * there is kept as text, not parsed.
     */
    @SerializedName("Swing")
    private Integer swing;
    @SerializedName("RoadRatio")
    private Integer roadRatio;
    @SerializedName("KongWangTipsLink")
    private Object kongWangTipsLink;
    @SerializedName("FanTaiSuiText")
    private String fanTaiSuiText;
    @SerializedName("YangRenText")
    private String yangRenText;
    @SerializedName("IsYangRen")
    private Boolean isYangRen;
    @SerializedName("IsXingXing")
    private Boolean isXingXing;
    @SerializedName("HeXingTips")
    private Object heXingTips;
    @SerializedName("TaoHuaText")
    private String taoHuaText;
    @SerializedName("HeXingText")
    private String heXingText;
    @SerializedName("KongWangTips")
    private Object kongWangTips;
    @SerializedName("FengNiuText")
    private String fengNiuText;
    @SerializedName("TianYiGuiRenText")
    private String tianYiGuiRenText;
    @SerializedName("LinkYeXing")
    private Object linkYeXing;
    @SerializedName("IsYeXing")
    private Boolean isYeXing;
    @SerializedName("KongWangText")
    private String kongWangText;
    @SerializedName("SwingName")
    private String swingName;
    @SerializedName("CarName")
    private String carName;
    @SerializedName("CarText")
    private String carText;
    @SerializedName("BaiHuText")
    private String baiHuText;
    @SerializedName("XingXingText")
    private String xingXingText;
    @SerializedName("LinkKongWang")
    private Object linkKongWang;
    @SerializedName("TianLuoDiWangText")
    private String tianLuoDiWangText;
    @SerializedName("FanTaiSuiTips")
    private Object fanTaiSuiTips;
    /**
     * The JSON key Package cannot be a field name because package is a reserved Java word, so the
     * annotation maps it onto packageData.
     */
    @SerializedName("Package")
    private Object packageData;
    @SerializedName("HeXingName")
    private String heXingName;
    @SerializedName("IsSangShen")
    private Boolean isSangShen;
    @SerializedName("RoadText")
    private String roadText;
    @SerializedName("RoadName")
    private String roadName;
    @SerializedName("YunShengText")
    private String yunShengText;
    @SerializedName("LuXianText")
    private String luXianText;
    @SerializedName("ChongHeName")
    private String chongHeName;
    @SerializedName("ChongHeText")
    private String chongHeText;
    @SerializedName("YeXingTips")
    private Object yeXingTips;
    @SerializedName("YeXingTipsLink")
    private Object yeXingTipsLink;
    @SerializedName("IsYunLuo")
    private Boolean isYunLuo;
    @SerializedName("IsYunShengXiao")
    private Boolean isYunShengXiao;
    @SerializedName("IsYunSheng")
    private Boolean isYunSheng;
    @SerializedName("IsKongWang")
    private Boolean isKongWang;
    @SerializedName("InLuck")
    private Integer inLuck;
    @SerializedName("YunLuoXiaoText")
    private String yunLuoXiaoText;
    @SerializedName("IsYunLuoXiao")
    private Boolean isYunLuoXiao;
    @SerializedName("IsTianLuoDiWang")
    private Boolean isTianLuoDiWang;
    @SerializedName("YunLuoText")
    private String yunLuoText;
    @SerializedName("IsFanTaiSui")
    private Boolean isFanTaiSui;
    @SerializedName("JingCheText")
    private String jingCheText;
    @SerializedName("ShouDongData")
    private Object shouDongData;
    @SerializedName("ActivityId")
    private Integer activityId;
    @SerializedName("WenChangText")
    private String wenChangText;
    @SerializedName("IsWenChang")
    private Boolean isWenChang;
    @SerializedName("IsYiMa")
    private Boolean isYiMa;
    @SerializedName("YeXingText")
    private String yeXingText;
    @SerializedName("YeXing")
    private Integer yeXing;
    @SerializedName("YiMaText")
    private String yiMaText;
    @SerializedName("SwingText")
    private String swingText;
    @SerializedName("IsBaiHu")
    private Boolean isBaiHu;
    @SerializedName("IsTaoHua")
    private Boolean isTaoHua;
    @SerializedName("Score")
    private Integer score;
    /**
     * A JSON array here becomes an ArrayList whose elements are again Gson's default types; for
     * example, [{"a":1}] gives one LinkedTreeMap holding 1.0.
     */
    @SerializedName("CarTextList")
    private Object carTextList;
    @SerializedName("SwingScore")
    private String swingScore;
    @SerializedName("YueDeText")
    private String yueDeText;
    @SerializedName("IsYueDe")
    private Boolean isYueDe;
    @SerializedName("Road")
    private Integer road;
    @SerializedName("ZhanXing")
    private Integer zhanXing;
    @SerializedName("IsJieSha")
    private Boolean isJieSha;
    @SerializedName("IsJingChe")
    private Boolean isJingChe;
    @SerializedName("ZhanXingName")
    private String zhanXingName;
    /**
     * The Video… fields from here on are untyped Object values, so code reading them has to cast
     * according to the JSON shape actually received.
     */
    @SerializedName("VideoBaiHu")
    private Object videoBaiHu;
    @SerializedName("VideoFengNiu")
    private Object videoFengNiu;
    @SerializedName("VideoHeXing")
    private Object videoHeXing;
    @SerializedName("VideoJingChe")
    private Object videoJingChe;
    @SerializedName("VideoKongWang")
    private Object videoKongWang;
    @SerializedName("VideoSangShen")
    private Object videoSangShen;
    @SerializedName("VideoWangShen")
    private Object videoWangShen;
    @SerializedName("VideoYeXing")
    private Object videoYeXing;
    @SerializedName("VideoYinTianNiFeng")
    private Object videoYinTianNiFeng;
    @SerializedName("VideoYunLuo")
    private Object videoYunLuo;
    @SerializedName("VideoZhanXing")
    private Object videoZhanXing;
    @SerializedName("SwingText2")
    private String swingText2;
    @SerializedName("IsWangShen")
    private Boolean isWangShen;
    @SerializedName("YunLuoTips")
    private Object yunLuoTips;
    @SerializedName("FanTaiSuiProductUrl")
    private Object fanTaiSuiProductUrl;
    @SerializedName("HeXingTipsLink")
    private Object heXingTipsLink;
    @SerializedName("FengNiuTips")
    private Object fengNiuTips;
    @SerializedName("IsUpgrade")
    private Boolean isUpgrade;
    @SerializedName("ShowFanTaiSuiProduct")
    private Boolean showFanTaiSuiProduct;
    @SerializedName("ZhengShenName")
    private String zhengShenName;
    @SerializedName("YunLuoTipsLink")
    private Object yunLuoTipsLink;
    @SerializedName("UserString")
    private Object userString;
    @SerializedName("UserYearString")
    private Object userYearString;
    @SerializedName("ZhengShenText")
    private String zhengShenText;
    @SerializedName("FengNiuTipsLink")
    private Object fengNiuTipsLink;
    @SerializedName("CarId")
    private Integer carId;
    @SerializedName("JingCheTips")
    private Object jingCheTips;
    @SerializedName("JingCheTipsLink")
    private Object jingCheTipsLink;
    @SerializedName("YunShengXiaoText")
    private String yunShengXiaoText;
    @SerializedName("ShengXiao")
    private String shengXiao;
    @SerializedName("TianDeText")
    private String tianDeText;
    @SerializedName("QingLongText")
    private String qingLongText;
    @SerializedName("ZhanXingText")
    private String zhanXingText;
    @SerializedName("SangShenText")
    private String sangShenText;
    /**
     * List<?> gives Gson no element type, so each element is decoded as Object: [1, "x"] becomes a
     * list holding 1.0 and "x".
     */
    @SerializedName("AllYearList")
    private List<?> allYearList;
    @SerializedName("IsTianDe")
    private Boolean isTianDe;
    @SerializedName("ZhengShen")
    private Integer zhengShen;
    @SerializedName("ZhanXingTips")
    private Object zhanXingTips;
    @SerializedName("ZhanXingTipsLink")
    private Object zhanXingTipsLink;
    @SerializedName("BaiHuTips")
    private Object baiHuTips;
    @SerializedName("IsLuXian")
    private Boolean isLuXian;
    @SerializedName("IsTianYiGuiRen")
    private Boolean isTianYiGuiRen;
    /**
     * Gson skips any JSON key that matches none of these names, so extra keys from the server are
     * ignored rather than failing the parse.
     */
    @SerializedName("BaiHuTipsLink")
    private Object baiHuTipsLink;
}
