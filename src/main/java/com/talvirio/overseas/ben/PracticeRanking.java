/*
 * One entry in a practice ranking: rank number, member id, name, practice value and two level
 * strings, stored as received.
 */
package com.talvirio.overseas.ben;

/**
 * 修行排行实体类
 *
 */
public class PracticeRanking {
	
	/**
	 * OrderNum and Practice are ints that default to 0, so an unset entry reads as rank 0 with
	 * practice 0. The class does not check rank order or uniqueness.
	 */
	private int OrderNum;      //排名
	private String MemberId;
	private String Name;
	private int Practice;
	private String PracticeLevel;
	private String PracticeLevel2;
	
	public int getOrderNum() {
		return OrderNum;
	}
	public void setOrderNum(int orderNum) {
		OrderNum = orderNum;
	}
	public String getMemberId() {
		return MemberId;
	}
	public void setMemberId(String memberId) {
		MemberId = memberId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getPractice() {
		return Practice;
	}
	public void setPractice(int practice) {
		Practice = practice;
	}
	public String getPracticeLevel() {
		return PracticeLevel;
	}
	public void setPracticeLevel(String practiceLevel) {
		PracticeLevel = practiceLevel;
	}
	public String getPracticeLevel2() {
		return PracticeLevel2;
	}
	public void setPracticeLevel2(String practiceLevel2) {
		PracticeLevel2 = practiceLevel2;
	}
	
	
}
