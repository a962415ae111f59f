package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding or removing fields changes the default
 * serialized form. All fields are public and start null.
 */
public class BabyBean implements Serializable {
    public   String couRecordId;//		录单id
    public   String surName;//			姓氏
    public   String sex;//			性别
    public   String orderNo;//			订单号
    public   String birthDay;//			出生日期（2011-11-11）
    public   String hour;//			出生时辰
    public   String birthWhere;//			出生地点
    public   String fatherName;//			父亲姓名
    public   String motherName;//		母亲姓名
    public   String sisterName;//		兄弟姐妹姓名  用逗号分隔
    public   String usedName;//			已采用名字   用逗号分隔
    public   String avoidWord;//	避讳字
    public   String hopeRequire;//			希望要求
    public   String userInfo;//			购买者信息（姓名+电话）
}
