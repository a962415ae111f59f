/*
 * Serializable description of a monthly purchase option: credit amount, cycle, type, end date, and
 * whether it can be bought.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class MonthPayData implements Serializable {

	private int Credit;
	private String Cycle;
	private int Type;
	private String EndDate;
	/**
	 * Defaults to false, so an instance whose flag was never set reads as not buyable.
	 */
	private boolean CanBuy;
	
	public int getCredit() {
		return Credit;
	}
	public void setCredit(int credit) {
		Credit = credit;
	}
	public String getCycle() {
		return Cycle;
	}
	public void setCycle(String cycle) {
		Cycle = cycle;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public boolean isCanBuy() {
		return CanBuy;
	}
	public void setCanBuy(boolean canBuy) {
		CanBuy = canBuy;
	}


}
