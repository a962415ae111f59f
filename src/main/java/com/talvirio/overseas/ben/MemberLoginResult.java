/*
 * Carries a member's login response as a Serializable bean: profile and contact strings, account
 * flags and times held as strings, a numeric login status, and an XMPP account and password. Most
 * String fields start as empty strings, so their getters return "" rather than null until a setter
 * stores something else.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class MemberLoginResult implements Serializable {

	/**
	 * Status is a String while loginStatus below is an int; the two are set separately and nothing
	 * here keeps them consistent.
	 */
	private String Status="";
	private String MemberId="";
	private String Email="";
	private String Mobile="";
	private String Name="";
	private String Qq="";
	private String Address="";
	private String Userstring="";
	private String Bean="";
	private String Tokens="";
	private String Appavatar="";   //头像
	private String IsMobileEffective="";   //手机是否通过
	private String IsEmailEffective="";   //邮箱是否通过
	private String Uptime="";   //最近登录的时间
	private String birthdate="";   //生日
	/**
	 * Unlike the String fields above, this int starts at 0, and the two XMPP fields below start as
	 * null, so callers reading them must allow for null.
	 */
	private int loginStatus;
	private String XMPPAccount;
	private String XMPPPassword;
	
	public String getBirthdate() {
		return birthdate;
	}
	/**
	 * Each setter stores whatever it receives, including null, which replaces the empty-string
	 * default.
	 */
	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}
	public String getUserstring() {
		return Userstring;
	}
	public void setUserstring(String userstring) {
		Userstring = userstring;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getMemberId() {
		return MemberId;
	}
	public void setMemberId(String memberId) {
		MemberId = memberId;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getQq() {
		return Qq;
	}
	public void setQq(String qq) {
		Qq = qq;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getBean() {
		return Bean;
	}
	public void setBean(String bean) {
		Bean = bean;
	}
	public String getTokens() {
		return Tokens;
	}
	public void setTokens(String tokens) {
		Tokens = tokens;
	}
	public String getAppavatar() {
		return Appavatar;
	}
	public void setAppavatar1(String appavatar) {
		Appavatar = appavatar;
	}
	public String getIsMobileEffective() {
		return IsMobileEffective;
	}
	public void setIsMobileEffective(String isMobileEffective) {
		IsMobileEffective = isMobileEffective;
	}
	public String getIsEmailEffective() {
		return IsEmailEffective;
	}
	public void setIsEmailEffective(String isEmailEffective) {
		IsEmailEffective = isEmailEffective;
	}
	public String getUptime() {
		return Uptime;
	}
	public void setUptime(String uptime) {
		Uptime = uptime;
	}
	public int getLoginStatus() {
		return loginStatus;
	}
	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}
	public String getXMPPAccount() {
		return XMPPAccount;
	}
	public void setXMPPAccount(String xMPPAccount) {
		XMPPAccount = xMPPAccount;
	}
	public String getXMPPPassword() {
		return XMPPPassword;
	}
	public void setXMPPPassword(String xMPPPassword) {
		XMPPPassword = xMPPPassword;
	}
	
	
}
