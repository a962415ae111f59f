package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID. All fields are public Strings that start null.
 */
public class CompanyName  implements Serializable {
    public   String couRecordId;//		录单id
    public   String orderNo;			//	订单号
    public   String sex;//		性别
    /**
     * The date is held as text, and no format is checked in this class.
     */
    public   String birthDay;//		出生日期（2011-11-11）
    public   String hour;//		出生时辰
    public   String birthWhere;//		出生地点
    public   String caInfo;//			姓义字影
    public   String nameRequire;//			姓名要求
    public   String comType;//			公司类型
    public   String industry;//			所属行业
    public   String capital;//			注册资金
    public   String location;//			公司地点
    public   String parNum;//			合伙人数
    public   String parBz;//			设置收费标准
    public   String contactInfo;//			联系方式
}
