/*
 * Serializable set of public String fields for a product order, from order number and creator name
 * to birth details, requirements and contact info. Each field is null until assigned.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class ProductName implements Serializable {
	// 产品公用变量
	public String orderNo;//	订单号
	public String creatorName;//	用户昵称
	public String sex;//	性别
	public String couRecordId;
	public String nameRequire;//	对生辰命名的要求及期望
	public String userInfo;
	public String contactInfo;//	联系方式
	public String remark;//	备注
	public String birthDay;//	生辰
	public String birthWhere;//	出生地
	public String hour;//	出生时间
	public String productRequire;
	public String productInfo;
	
	
	public String parBz;
	

}
