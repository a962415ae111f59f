/*
 * Serializable tribute record with display text, counts, price and status flags; the primitive int
 * and boolean fields default to 0 and false when not set.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * 贡品详情
 */
public class TributeVo implements Serializable {


  /**
   * OfferingsId : b14038ee-d7f7-cb6a-7dd2-ba07450b1d5a
   * Title : 五彩铃铛
   * Descn : 🔔
   * OfferingsName : 魔荣灵珠
   */

  private String OfferingsId;
  private String Title;
  private String ThumbImg;
  private String Descn;
  private String OfferingsName;
  private String EffectStr;
  private int Quantity;
  private int Price;
  private boolean MemberServiceStatus;
  private boolean FreeStatus;
  private String Effect;
  private int OfferingsQuantity;

}
