/*
 * Holds payment parameters read from JSON, all as Strings, so any key missing from the response
 * leaves its field null.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

public class PayInfoVo {

  /**
   * TimeStamp :
   * PrepayId :
   * NonceStr :
   * Sign :
   * AlipayBody :
   */

  @SerializedName("TimeStamp")
  private String timeStamp;
  @SerializedName("PrepayId")
  private String prepayId;
  @SerializedName("NonceStr")
  private String nonceStr;
  @SerializedName("Sign")
  private String sign;
  @SerializedName("AlipayBody")
  private String alipayBody;
}
