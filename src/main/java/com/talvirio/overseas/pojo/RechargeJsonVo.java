/*
 * Groups recharge request options: payment type, bean use, coupon, click source, order type and
 * two generic values.
 */
package com.talvirio.overseas.pojo;

public class RechargeJsonVo {

    private String PayType;
    private boolean UseBean;
    private String CouponCode;
    private String ClickSource;
    private String OrderType;
    private String Value1;
    private String Value2;

}
