/*
 * Receives a full chart result from JSON through Gson: scores and recommendations as strings or
 * boxed numbers, parallel lists for pillar items, and long text sections. Gson fills the private
 * fields by reflection using their SerializedName keys. The only accessor shown, getSolarTime,
 * substitutes a fixed label when the value is empty. Boxed types such as Integer and Boolean stay
 * null when a key is absent, so code that unboxes them must check first. The two nested classes
 * describe the entries of the relationship and ShenSha detail arrays.
 */
package me.goldze.mvvmhabit.pojo;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaiPanResultVo {

  @SerializedName("SwingScoreName")
  private String swingScoreName;
  /**
   * Integer rather than int, so an absent score is null and can be told apart from a real score of
   * 0.
   */
  @SerializedName("SwingScore")
  private Integer swingScore;
  @SerializedName("GoodColor")
  private String goodColor;
  @SerializedName("GoodShape")
  private String goodShape;
  @SerializedName("GoodNumber")
  private String goodNumber;
  @SerializedName("GoodPosition")
  private String goodPosition;
  /**
   * Boolean fields such as this one are null when the key is missing; unboxing one in a condition
   * would then throw NullPointerException.
   */
  @SerializedName("IsUpgrade")
  private Boolean isUpgrade;
  @SerializedName("Next24String")
  private String next24String;
  @SerializedName("Pre24String")
  private String pre24String;
  @SerializedName("ShowGiveMonthLucky")
  private Boolean showGiveMonthLucky;
  @SerializedName("Popup")
  private Boolean popup;
  @SerializedName("HadTenOrder")
  private Boolean hadTenOrder;
  @SerializedName("ActivityId")
  private Integer activityId;
  /**
   * List fields are null, not empty, when the key is absent; Gson takes the element type from the
   * field's generic declaration.
   */
  @SerializedName("TianGan")
  private List<String> tianGan;
  @SerializedName("DiZhi")
  private List<String> diZhi;
  @SerializedName("TianGanShiShen")
  private List<String> tianGanShiShen;
  @SerializedName("CangGan")
  private List<String> cangGan;
  @SerializedName("CangGanShiShen")
  private List<String> cangGanShiShen;
  @SerializedName("ShiErChangSheng")
  private List<String> shiErChangSheng;
  @SerializedName("NaYin")
  private List<String> naYin;
  /**
   * Two separate keys: KongWangArray as a list and KongWang as a single string; nothing here
   * derives one from the other.
   */
  @SerializedName("KongWangArray")
  private List<String> kongWangArray;
  @SerializedName("KongWang")
  private String kongWang;
  @SerializedName("XiaoYun")
  private List<String> xiaoYun;
  @SerializedName("DaYun")
  private List<String> daYun;
  @SerializedName("DaYunAge")
  private List<Integer> daYunAge;
  /**
   * Nested list where each inner list is one row of strings; for example [["a","b"],["c"]] gives
   * two rows of lengths 2 and 1.
   */
  @SerializedName("DaYunLiuNian")
  private List<List<String>> daYunLiuNian;
  @SerializedName("ShenSha")
  private List<String> shenSha;
  @SerializedName("ShenShaDetail")
  private List<ShenShaDetailBean> shenShaDetail;
  @SerializedName("TaiMingShenTianGan")
  private List<String> taiMingShenTianGan;
  @SerializedName("TaiMingShenDiZhi")
  private List<String> taiMingShenDiZhi;
  @SerializedName("TaiMingShenTianGanShiShen")
  private List<String> taiMingShenTianGanShiShen;
  @SerializedName("TaiMingShenCangGan")
  private List<String> taiMingShenCangGan;
  @SerializedName("TaiMingShenCangGanShiShen")
  private List<String> taiMingShenCangGanShiShen;
  @SerializedName("TaiMingShenShiErChangSheng")
  private List<String> taiMingShenShiErChangSheng;
  @SerializedName("TaiMingShenNaYin")
  private List<String> taiMingShenNaYin;
  @SerializedName("TaiMingShenKongWangArray")
  private List<String> taiMingShenKongWangArray;
  @SerializedName("Name")
  private String name;
  @SerializedName("Sex")
  private String sex;
  @SerializedName("SolarTime")
  private String solarTime;
  /**
   * No SerializedName, so under Gson's default naming the JSON key must be exactly XingShenList,
   * capital X included.
   */
  private List<GodVo> XingShenList;                   //首页星运实体类
  /**
   * Public, unlike its neighbours, so other code can read or write it directly without an
   * accessor.
   */
  @SerializedName("XingShenString")
  public String xingShenString;
  @SerializedName("ShiShenString")
  private String shiShenString;
  @SerializedName("HunYinString")
  private String hunYinString;
  @SerializedName("BoatShortText")
  private String boatShortText;
  @SerializedName("BoatText")
  private String boatText;
  @SerializedName("CaiFuString")
  private String caiFuString;
  /**
   * Declared as Object, so Gson's default mapping applies: a JSON object becomes a map, an array a
   * list, a number a Double and a string a String, and callers must check the runtime type.
   */
  @SerializedName("CaiYunText")
  private Object caiYunText;
  @SerializedName("YungChengYear")
  private String yungChengYear;
  @SerializedName("CarGoodXingShen")
  private Object carGoodXingShen;
  @SerializedName("CarBadXingShen")
  private Object carBadXingShen;
  @SerializedName("CarScore")
  private List<CarScoreVo> carScore;
  @SerializedName("ShengXiaoComment")
  private Object shengXiaoComment;
  @SerializedName("TimeCircleStr")
  private Object timeCircleStr;
  @SerializedName("TimeCircleList")
  private Object timeCircleList;
  @SerializedName("PracticeLevel")
  private String practiceLevel;
  @SerializedName("PracticeLevel2")
  private String practiceLevel2;
  @SerializedName("UserPractice")
  private Integer userPractice;
  @SerializedName("TianGanRelation")
  private String tianGanRelation;
  @SerializedName("DiZhiRelation")
  private String diZhiRelation;
  @SerializedName("GongLiString")
  private String gongLiString;
  @SerializedName("NongLiString")
  private String nongLiString;
  @SerializedName("LiuNian")
  private String liuNian;
  @SerializedName("XiaoYunLiuNian")
  private Object xiaoYunLiuNian;
  @SerializedName("YungChengString")
  private String yungChengString;
  @SerializedName("YungChengShortString")
  private String yungChengShortString;
  @SerializedName("DiZhiRelationship")
  private List<DiZhiRelationshipBean> diZhiRelationship;
  @SerializedName("TianGanRelationship")
  private List<DiZhiRelationshipBean> tianGanRelationship;
  @SerializedName("XingQingString")
  private String xingQingString;
  @SerializedName("DefaultXiYongString")
  private String defaultXiYongString;
  @SerializedName("XiYongString")
  private String xiYongString;
  @SerializedName("YongShenStr")
  private List<PanBookVo> yongShenStr;
  @SerializedName("GanZhiCooperateStr")
  private String ganZhiCooperateStr;
  @SerializedName("WuXingLLString")
  private String wuXingLLString;
  @SerializedName("WuXingLLArray")
  private List<Integer> wuXingLLArray;
  @SerializedName("RiYuan")
  private String riYuan;
  @SerializedName("ShengXiao")
  private String shengXiao;
  @SerializedName("Constellation")
  private String constellation;
  @SerializedName("MingGong")
  private String mingGong;
  @SerializedName("TaiYuan")
  private String taiYuan;
  @SerializedName("ShenGong")
  private String shenGong;
  @SerializedName("HunYinText")
  private Object hunYinText;
  @SerializedName("DanTianText")
  private String danTianText;
  @SerializedName("FateDescnText")
  private String fateDescnText;
  @SerializedName("FateShortDescnText")
  private String fateShortDescnText;
  @SerializedName("FateText")
  private String fateText;
  @SerializedName("ShouDongData")
  private String shouDongData;

  /**
   * StringUtils.isEmpty is true only for null or a zero-length string, so both fall back to the
   * label, while a whitespace-only value such as " " is returned unchanged.
   */
  public String getSolarTime() {
    return !StringUtils.isEmpty(solarTime) ?
            solarTime : "未知地区";
  }

  /**
   * Entry type shared by both the DiZhiRelationship and TianGanRelationship arrays.
   */
  public static class DiZhiRelationshipBean {
    /**
     * FirstGanZhi : 丁亥
     * SecondGanZhi : 庚寅
     * ThirdGanZhi : 乙未
     * FirstGanZhiIndex : 4
     * SecondGanZhiIndex : 7
     * ThirdGanZhiIndex : 2
     * Index : 4
     * ChongHeResult :
     * RelationshipStr : 卯未拱
     */

    @SerializedName("FirstGanZhi")
    private String firstGanZhi;
    @SerializedName("SecondGanZhi")
    private String secondGanZhi;
    @SerializedName("ThirdGanZhi")
    private String thirdGanZhi;
    @SerializedName("FirstGanZhiIndex")
    private Integer firstGanZhiIndex;
    @SerializedName("SecondGanZhiIndex")
    private Integer secondGanZhiIndex;
    @SerializedName("ThirdGanZhiIndex")
    private Integer thirdGanZhiIndex;
    /**
     * Double while the other indexes are Integer, so a JSON 4 arrives here as 4.0 and does not
     * equal an Integer 4 under equals.
     */
    @SerializedName("Index")
    private Double index;
    @SerializedName("ChongHeResult")
    private String chongHeResult;
    @SerializedName("RelationshipStr")
    private String relationshipStr;
  }

  /**
   * Entry type of the ShenShaDetail array; CreateTime is also mapped, although the sample above
   * lists only three keys.
   */
  public static class ShenShaDetailBean {
    /**
     * Id : 33
     * ShenShaName : 将军
     * ShenShaDetail : 将军主掌兵权，能征善战，敢于冲锋陷阵，具有统帅才能。
     */

    @SerializedName("Id")
    private Integer id;
    @SerializedName("ShenShaName")
    private String shenShaName;
    @SerializedName("ShenShaDetail")
    private String shenShaDetail;
    @SerializedName("CreateTime")
    private String createTime;
  }
}
