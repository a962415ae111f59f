/*
 * Provides static helpers that read the current time or a given timestamp through Calendar and
 * turn it into strings in several layouts, or count the days between dates. Several builders join
 * numbers with words from string resources and with an hour-name array indexed by hour of day. One
 * overload parses such a string back into milliseconds. Every method creates its own Calendar and
 * SimpleDateFormat, so the methods share no state.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import com.talvirio.overseas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class MyDate {

	/**
	 * Pattern strings for SimpleDateFormat, for example as the format argument of dateLongToStr;
	 * MM, dd, HH, mm and ss pad to two digits, and HH is a 24-hour clock.
	 */
	public final static String Y_M_D_ = "yyyy-MM-dd";
	public final static String Y_M = "yyyy-MM";
	public final static String Y = "yyyy";
	public final static String Y_M_D = "yyyyMMdd";
	public final static String Y_M_D_H_M_ = "yyyy-MM-dd HH:mm";
	public final static String H_M = "HH:mm";
	public final static String M = "MM";
	public final static String M_D = "MM月dd日";
	public final static String MD_HM = "MM月dd日 HH:mm";
	public final static String M_D_H_M_ = "MM-dd HH:mm";
	public final static String M_D_ = "MM-dd";
	public final static String Y_M_D_H_M_S_ = "yyyy-MM-dd HH:mm:ss";
	public final static String YMD_HM = "yyyy年MM月dd日 HH:mm";

	/**
	 * Month and day are not zero padded, unlike the yyyy-MM-dd pattern; a single-digit month
	 * appears as one digit. getToday builds the same string.
	 */
	public static String getTodayNianYueRi() {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		String dateStr = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
		return dateStr;
	}

	/**
	 * tian is a day offset from now and may be negative; Calendar.add rolls over month and year
	 * boundaries before the result is formatted as yyyyMMdd.
	 */
	public static String getweekNianYueRi(int tian) {
		Date date = new Date();
		Calendar gc1 = new GregorianCalendar();
		gc1.setTime(date);
		gc1.add(Calendar.DAY_OF_MONTH, tian);
		Date sDate = gc1.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(sDate);
	}
	public static String getwNianYueRi(String[] data, int tian) {
		Date date = new Date();
		Calendar gc1 = new GregorianCalendar();
		// data holds year, 1-based month and day as text; the month is reduced by 1 because
		// Calendar months start at 0. The time of day stays at the current time, since set()
		// changes only the date fields.
		gc1.set(Integer.parseInt(data[0]), Integer.parseInt(data[1])-1, Integer.parseInt(data[2]));
		gc1.add(Calendar.DAY_OF_MONTH, tian);
		Date sDate = gc1.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(sDate);
	}
	public static String getwNianYueRi(int[] data, int tian) {
		Date date = new Date();
		Calendar gc1 = new GregorianCalendar();
		// Same as the string overload, with the year, 1-based month and day given as ints.
		gc1.set(data[0], data[1]-1, data[2]);
		gc1.add(Calendar.DAY_OF_MONTH, tian);
		Date sDate = gc1.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(sDate);
	}

	/**
	 * Returns {year, month 1–12, day of month, hour 0–23}.
	 */
	public static int[] getNowNianYueRiShi() {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int[] nianyueri = new int[4];
		nianyueri[0] = calendar.get(Calendar.YEAR);
		nianyueri[1] = calendar.get(Calendar.MONTH) + 1;
		nianyueri[2] = calendar.get(Calendar.DAY_OF_MONTH);
		nianyueri[3] = calendar.get(Calendar.HOUR_OF_DAY);
		return nianyueri;
	}

	public static String getStringNowNianYueRiShi(Context mContext) {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		// hours is indexed by the hour of day 0–23, so the resource array needs at least 24
		// entries.
		String [] hours=mContext.getResources().getStringArray(R.array.hehun_dizhis);

		// The numeric hour is followed directly by its name from the array, for example 15 then
		// hours[15].
		String str = mContext.getString(R.string.gongle) + tYear + mContext.getString(R.string.year)
				+ tMonth + mContext.getString(R.string.month1) + tDay + mContext.getString(R.string.day)
				+ tHour+hours[tHour]+mContext.getString(R.string.time);

		return str;
	}
	public static String getStringNowNianYueRiShi2(Context mContext) {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		String [] hours=mContext.getResources().getStringArray(R.array.hehun_dizhis);

		// Same as the method above, but without the numeric hour before the hour name.
		String str = mContext.getString(R.string.gongle) + tYear + mContext.getString(R.string.year)
				+ tMonth + mContext.getString(R.string.month1) + tDay + mContext.getString(R.string.day)
				+ hours[tHour] +mContext.getString(R.string.time) ;

		return str;
	}
	public static long getStringNowNianYueRiShi(Context mContext,String str){
		// Each field is cut between resource words, starting one character after each marker, so
		// the markers are expected to be single characters. The hour also stops one character
		// before the time word.
		String tYear=str.substring(str.indexOf(mContext.getString(R.string.li))+1,str.indexOf(mContext.getString(R.string.year)));
		String tYMonth=str.substring(str.indexOf(mContext.getString(R.string.year))+1,str.indexOf(mContext.getString(R.string.month1)));
		String tDay=str.substring(str.indexOf(mContext.getString(R.string.month1))+1,str.indexOf(mContext.getString(R.string.day)));
		String tHour=str.substring(str.indexOf(mContext.getString(R.string.day))+1,str.indexOf(mContext.getString(R.string.time))-1);
		Calendar calendar = Calendar.getInstance();
		// Minutes are set to 0, while seconds and milliseconds keep the values of the moment
		// getInstance was called.
		calendar.set(Integer.parseInt(tYear),Integer.parseInt(tYMonth)-1,
				Integer.parseInt(tDay),Integer.parseInt(tHour),0);// 年月日时分
		calendar.setTimeZone(TimeZone.getTimeZone("GMT"));//获取GMT时间
		return calendar.getTimeInMillis();
	}
	public static String getStringNowNianYueRiShi(Context mContext,long tiem) {
		Date todayDate = new Date(tiem);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Hour, minute and second are zero padded, so 9 h 5 min 7 s gives "09:05:07", while month
		// and day stay unpadded.
		String og = tHour+"";
		if (tHour<10){
			og="0"+og;
		}
		int tMin = calendar.get(Calendar.MINUTE);
		String mg = tMin+"";
		if (tMin<10){
			mg="0"+mg;
		}
		int tSec = calendar.get(Calendar.SECOND);
		String sg = tSec+"";
		if (tSec<10){
			sg="0"+sg;
		}
		String str = mContext.getString(R.string.gongle) + tYear + mContext.getString(R.string.year)
				+ tMonth + mContext.getString(R.string.month1) + tDay + mContext.getString(R.string.day)
				+ " " +og + ":" +mg+ ":" +sg;
		return str;
	}

	public static String getUserString(Context mContext,long tiem) {
		Date todayDate = new Date(tiem);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Builds six pipe-separated fields: year, month, day and hour (unpadded), a fixed 0, then
		// the cancel text.
		String str = tYear + "" + "|"+tMonth+"|"+tDay+"|"+tHour+"|"+0+"|"+mContext.getString(R.string.cancel);
		return str;
	}
	public  static String getStringUserInofStr01(Context mContext,String str){
		String [] hours=mContext.getResources().getStringArray(R.array.hehun_dizhis);

		// Expects at least seven pipe-separated fields, with tid[6] parsed as an index into the
		// hour names. Fields 0–2 are joined by spaces and fields 3–5 by dashes.
		String [] tid=str.split("\\|");
		String mStr=tid[0]+" "+tid[1]+" "+tid[2]+" "+tid[3]+"-"+tid[4]+
				"-"+tid[5]+" "+hours[Integer.parseInt(tid[6])]+mContext.getString(R.string.time);
		return mStr;
	}
	public static String getStringNowNianYueRiShiTo(Context mContext) {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		String [] hours=mContext.getResources().getStringArray(R.array.hehun_dizhis);

		 // Same layout as getStringNowNianYueRiShi, without the leading resource word.
		 String str = tYear + mContext.getString(R.string.year)
				+ tMonth + mContext.getString(R.string.month1) + tDay + mContext.getString(R.string.day)
				+ tHour+hours[tHour]+mContext.getString(R.string.time);
		return str;
	}

	public static String getToday() {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		String dateStr = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
		return dateStr;
	}

	public static String getTimeForServer(Context mContext) {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int tYear = calendar.get(Calendar.YEAR);
		int tMonth = calendar.get(Calendar.MONTH) + 1;
		int tDay = calendar.get(Calendar.DAY_OF_MONTH);
		int tHour = calendar.get(Calendar.HOUR_OF_DAY);
		String m=""+tMonth;
		String d=""+tDay;
		String h=""+tHour;
		if (tMonth<10){
			m="0"+tMonth;
		}
		if (tDay<10){
			d="0"+tDay;
		}
		if (tHour<10){
			h="0"+tHour;
		}
		// Builds seven pipe-separated fields: leading word, year, zero-padded month, day and hour,
		// a fixed 0, and the cancel text.
		String str = mContext.getString(R.string.gongle)+"|"+tYear + "|"
				+ m+ "|" + d+ "|" + h+ "|"+0+"|"+mContext.getString(R.string.cancel);
		return str;
	}

	public static long DateDaysWithToday(String DateStr) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting today and reparsing it in DateDays drops the time of day, so only calendar
		// days are compared. The result is never negative.
		return DateDays(simpleDateFormat.format(Calendar.getInstance().getTime()), DateStr);
	}

	/**
	 * 計算两个时间差，返回的是天数
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static long DateDays(Date date1, Date date2) {
		// The count is always positive or zero and keeps whole days only; for example, 47 hours
		// gives 1. Both times are read on the local clock, so a daylight-saving change between
		// them does not shorten the span.
		long d1 = (date1.getTime() + TimeZone.getDefault().getOffset(date1.getTime())) / 1000;
		long d2 = (date2.getTime() + TimeZone.getDefault().getOffset(date2.getTime())) / 1000;
		long diff;
		if (d1 > d2) {
			diff = (d1 - d2) / (3600 * 24);
		}
		else {
			diff = (d2 - d1) / (3600 * 24);
		}
		return diff;
	}
	public static long DateDays(String date1, String date2) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Both strings are parsed at local midnight. Math.round absorbs a 23- or 25-hour day from
		// a daylight-saving change: 90000 s / 86400 = 1.04 rounds to 1. The default lenient parser
		// also accepts unpadded fields, which DateDays2 relies on.
		long d1 = simpleDateFormat.parse(date1).getTime() / 1000;
		long d2 = simpleDateFormat.parse(date2).getTime() / 1000;
		long diff;
		if (d1 > d2) {
			diff = Math.round((d1 - d2) / (double) (3600 * 24));
		}
		else {
			diff = Math.round((d2 - d1) / (double) (3600 * 24));
		}
		return diff;
	}
  

	public static long DateDays2(int year1,int month1,int day1, int year2,int month2,int day2) throws ParseException {
		// Builds unpadded yyyy-M-d strings and counts the whole days between them, in either
		// order.
		String date1=year1+"-"+month1+"-"+day1;
		String date2=year2+"-"+month2+"-"+day2;
		return DateDays(date1, date2);
	}
	/**
	 * 将時間轉成需要的格式
	 * 
	 */
	public static String dateLongToStr(Long date, String format) {
		// An invalid pattern or a null date throws inside the try, so the method then returns the
		// empty string.
		String str = "";
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(date);
			Date d = calendar.getTime();
			str = dateFormat.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 判斷是不是閏年
	 * 
	 */
	public static boolean isLeapYear(int year) {
		// && binds tighter than ||, so a year is a leap year if it is divisible by 4 and not by
		// 100, or divisible by 400: 1900 gives false and 2000 gives true.
		return (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0);// 闰年
	}

	/***
	 * 獲取當前的月份
	 * 
	 */
	public static int getCurrentMonth() {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		// Calendar.MONTH counts from 0, so adding 1 gives 1–12.
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * 獲取當前年
	 * 
	 */
	public static int getCurrentYear() {
		Date todayDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		return calendar.get(Calendar.YEAR);
	}
}
