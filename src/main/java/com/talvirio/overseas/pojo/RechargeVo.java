/*
 * Describes one recharge option: price, credit and bonus counts, two payment codes and a
 * recommended flag.
 */
package com.talvirio.overseas.pojo;

public class RechargeVo {

    String price;
    String integralCount;
    String givingCount;
    String aliCode;
    String weChatCode;
    boolean recommend;

}
