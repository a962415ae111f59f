/*
 * Plain holder of pre-pay recharge parameters with no accessors or annotations. String fields
 * start null and int fields start 0, and the section comments below group the fields by feature.
 */
package me.goldze.mvvmhabit.pojo;

public class PrePayRechargeVo {

  private int Rid;

  private String PayType;

  private String ClickSource;

  private String PayNo;

  private int BuyType;

  private String CouponCode;

  private String UseBean;

  private String RechargeType;

  private int BrandId;

  // 月大吉大凶日 梦境解析

  private String Situatios;

  private String DreamProcess;

  private String DreamMonth;

  private String DreamTime;

  // 月摇卦

  private String Array;

  // 合盘

  private String ManString;

  private String WomanString;

  // 表白墙

  private String UserString;

  // 奇门遁甲

  private int ThingId;

}
