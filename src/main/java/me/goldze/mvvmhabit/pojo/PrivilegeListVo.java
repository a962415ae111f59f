/*
 * Describes one privilege list item read from JSON. ItemId is a String, so a JSON number such as 5
 * is read as the text "5"; ReportType is an Integer and is null when absent.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class PrivilegeListVo {

  /**
   * ItemId : 5
   * Title : 精华古籍
   * Descn : 64部古籍，320余万字，窥探中华文化精髓
   * TrunType : Tribute
   * TrunPara :
   * ReportType : 0
   * ButtonText : 免费使用
   */

  @SerializedName("ItemId")
  private String itemId;
  @SerializedName("Title")
  private String title;
  @SerializedName("Descn")
  private String descn;
  @SerializedName("ImgUrl")
  private String imgUrl;
  @SerializedName("TrunType")
  private String trunType;
  @SerializedName("TrunPara")
  private String trunPara;
  @SerializedName("ReportType")
  private Integer reportType;
  @SerializedName("ButtonText")
  private String buttonText;

}
