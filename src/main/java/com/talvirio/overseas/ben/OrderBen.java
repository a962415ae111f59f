/*
 * Serializable bean for one order: pay number, type and type title, user strings, timestamps,
 * expiry, URL and parameter, a list of UserInfoList entries, and further strings and ints stored
 * as received. Strings start null, and the int fields YingYanRate and Rid start at 0. No setter
 * validates or converts its input.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;
import java.util.List;

public class OrderBen implements Serializable {
	private String PayNo;            //订单号
	private String Type;
	private String UserString;
	private String UserString2;
	private String String2;
	private String AddTime;
	private String Name;
	/**
	 * The field has the same name as its element type. Inside the type argument, UserInfoList
	 * still resolves to the type, but a bare UserInfoList in an expression within this class means
	 * the field. Serializing an order also serializes this list, so the list and its elements must
	 * be Serializable at that time.
	 */
	private List <UserInfoList> UserInfoList;
	private String ExpireDate;
	private String Url;
	private String Param;
	private String Month;
	private String Time;
	private String Process;
	private String Situatios;
	private int YingYanRate;
	private String HuaJie;
	
	private int Rid;
	
	private String TypeTitle;
	
	
	
	public String getPayNo() {
		return PayNo;
	}
	public void setPayNo(String payNo) {
		PayNo = payNo;
	}

	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getUserString() {
		return UserString;
	}
	public void setUserString(String userString) {
		UserString = userString;
	}
	
	public String getString2() {
		return String2;
	}
	public void setString2(String string2) {
		String2 = string2;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public List<UserInfoList> getUserInfoList() {
		// Returns the stored list itself, so changes made through it show up in this order.
		return UserInfoList;
	}
	public void setUserInfoList(List<UserInfoList> userInfoList) {
		UserInfoList = userInfoList;
	}
	public String getExpireDate() {
		return ExpireDate;
	}
	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getUserString2() {
		return UserString2;
	}
	public void setUserString2(String userString2) {
		UserString2 = userString2;
	}
	public String getParam() {
		return Param;
	}
	public void setParam(String param) {
		Param = param;
	}
	public String getMonth() {
		return Month;
	}
	public void setMonth(String month) {
		Month = month;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getProcess() {
		return Process;
	}
	public void setProcess(String process) {
		Process = process;
	}
	public String getSituatios() {
		return Situatios;
	}
	public void setSituatios(String situatios) {
		Situatios = situatios;
	}
	public int getYingYanRate() {
		return YingYanRate;
	}
	public void setYingYanRate(int yingYanRate) {
		YingYanRate = yingYanRate;
	}
	public String getHuaJie() {
		return HuaJie;
	}
	public void setHuaJie(String huaJie) {
		HuaJie = huaJie;
	}
	public int getRid() {
		return Rid;
	}
	public void setRid(int rid) {
		Rid = rid;
	}
	public String getTypeTitle() {
		return TypeTitle;
	}
	public void setTypeTitle(String typeTitle) {
		TypeTitle = typeTitle;
	}
}
