/*
 * Static notice texts and availability flags shared across the whole process; the strings start
 * null and the flags start at 0 until something assigns them.
 */
package com.talvirio.overseas.ben;

//一些公办数据
public class NoticeContent {

	public static String CreditNotice;
	public static String AlertNotice;
	public static String IndexNotice;
	public static String ShakeNotice;
	public static int IsShakeAvailable;   //摇一摇是否可用
	public static int IsExpertAvailable;   //大师团是否可用
}
