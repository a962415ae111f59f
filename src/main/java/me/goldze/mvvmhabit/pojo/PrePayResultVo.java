/*
 * Holds pre-pay response values, all typed as String, so even amounts such as RechargeMoney are
 * held as text.
 */
package me.goldze.mvvmhabit.pojo;

public class PrePayResultVo {

  private String RechargeMoney;

  private String AlipayBody;

  private String PayType;

  private String NonceStr;

  private String TimeStamp;

  private String Sign;

  private String PrepayId;

  private String PayNo;

  private String OutTradeNo;

  private String Huajie;

  private String YingYanRate;

}
