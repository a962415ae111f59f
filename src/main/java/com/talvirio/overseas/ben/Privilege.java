/*
 * Serializable bean describing a privilege level: gift description, status, result and tips, a
 * name, info text, a list of PrivilegeItem entries, a range string, and the practice still needed
 * to reach the next level.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;
import java.util.List;

public class Privilege implements Serializable {
	private String GiftDescn2;   //礼物描述
	private int GiftStatus;
	private String GiftResult;   //礼物结果
	private String Name2;
	private String GiftTips2;   //礼物提示
	private String Info2;
	/**
	 * The getter and setter pass the list reference through unchanged. Serializing a Privilege
	 * also serializes this list, so the list and its items must be Serializable at that time.
	 */
	private List<PrivilegeItem> PrivilegeList;
	private String Range;
	/**
	 * Defaults to 0, like GiftStatus; no sign or range is enforced.
	 */
	private int NextPractice;    //距离下一等级
	
	public String getRange() {
		return Range;
	}
	public void setRange(String range) {
		Range = range;
	}
	public List<PrivilegeItem> getPrivilegeList() {
		return PrivilegeList;
	}
	public void setPrivilegeList(List<PrivilegeItem> privilegeList) {
		PrivilegeList = privilegeList;
	}
	public String getInfo2() {
		return Info2;
	}
	public void setInfo2(String info2) {
		Info2 = info2;
	}
	public String getGiftTips2() {
		return GiftTips2;
	}
	public void setGiftTips2(String giftTips2) {
		GiftTips2 = giftTips2;
	}
	public int getGiftStatus() {
		return GiftStatus;
	}
	public void setGiftStatus(int giftStatus) {
		GiftStatus = giftStatus;
	}
	public String getGiftResult() {
		return GiftResult;
	}
	public void setGiftResult(String giftResult) {
		GiftResult = giftResult;
	}
	public String getName2() {
		return Name2;
	}
	public void setName2(String name2) {
		Name2 = name2;
	}
	public String getGiftDescn2() {
		return GiftDescn2;
	}
	public void setGiftDescn2(String giftDescn2) {
		GiftDescn2 = giftDescn2;
	}
	public int getNextPractice() {
		return NextPractice;
	}
	public void setNextPractice(int nextPractice) {
		NextPractice = nextPractice;
	}
	
	
}
