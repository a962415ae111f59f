/*
 * Stores one record of accumulated data with an id, an add time, an owner user string, and a
 * MonthList kept as a single unparsed String.
 */
package com.talvirio.overseas.ben;

/**
 * 积累数据Model
 *
 */
public class MonthCloudData {
	private int Id;
	private String AddTime;
	/**
	 * Kept as raw text; no parsing or splitting happens in this class.
	 */
	private String MonthList;
	private String UserString;
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public String getMonthList() {
		return MonthList;
	}
	public void setMonthList(String monthList) {
		MonthList = monthList;
	}
	public String getUserString() {
		return UserString;
	}
	public void setUserString(String userString) {
		UserString = userString;
	}
	
	
}
