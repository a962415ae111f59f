/*
 * Holds payment parameters: status, signature, nonce, prepay id, timestamp, credit amount and an
 * Alipay body string.
 */
package com.talvirio.overseas.pojo;

/**
 * 备注：微信支付参数
 */

public class PayParamVo {

    private String Status;

    private String Sign;
    private String NonceStr;
    private String PrepayId;
    private String TimeStamp;
    private int RechargeCredit;

    private String AlipayBody;

}
