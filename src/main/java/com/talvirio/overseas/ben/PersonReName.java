/*
 * Serializable set of public String fields describing a person and an order. Each field is null
 * until assigned and is never checked here.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class PersonReName implements Serializable {

    public String orderNo;//	订单号
    public String birthDay;//	生辰
    public String birthWhere;//	出生地
    public String hour;//	出生时间
    public String sex;//	性别
    public String surName;//	姓
    public String usedName;//	用过的名字
    public String avoidWord;//	避讳字
    public String hopeRequire;//	对生辰命名的要求及期望
    public String userInfo;
    public String couRecordId;
    public String marital;
}
