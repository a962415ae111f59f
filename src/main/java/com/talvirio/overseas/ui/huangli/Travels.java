/*
 * Builds day lists, almanac labels and solar-term dates for a calendar screen. The constructor
 * loads resource string arrays into static fields, so the methods that read them need at least one
 * Travels to have been constructed first. setDataArray and getYMDIndexByString walk the same
 * sequence of days, from 1 January 1970 through the end of next year, so an index from one is a
 * position in the list from the other. The static onYMDIndex holds today's position in that list.
 * Other methods map names to indices through parallel arrays, fill text templates with replaceAll,
 * convert solar-term offsets through Julian day numbers, and query the almanac table over yyyyMMdd
 * ranges.
 */
package com.talvirio.overseas.ui.huangli;

import android.content.Context;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.HuliDate;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.DateFormatter;
import com.talvirio.overseas.db.HuangLiDBManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * All lookup arrays are static, so they are shared by every instance, and each new instance
 * reloads them from its own Context.
 */
public class Travels {
	/**
	 * Used for every getString and getStringArray lookup done after construction.
	 */
	private Context mContext;
	/**公历某月*/
	private static String[] gongliMonth;
	/**农历某月*/
	private static String[] nongliMonth;
	//效验阴阳历后的偏移
	public static int onYMDIndex;

	private static String[] shengXiaoString;//十二生肖
	/**
	 * getDiZhiXiaogChong uses a zodiac's index in shengXiaoString as an index into Zhi, so the two
	 * resource arrays must list their entries in matching order.
	 */
	private static String[] Zhi;//12支
	private static String[] Gan;//10天干
	private static String[] solarTerm;//节气名称

	/**
	 * Each entry is one "||"-separated list, chosen by a week value from 1 to 6 in the
	 * getLiuYunShiKe methods.
	 */
	private static String[] liuYunShiKes,liuYunShiTimes,liuYunShiJiXiongs;//时刻说明，以及时辰的时间，吉凶

	/**
	 * Each entry is one "||"-separated list, chosen by a week value from 1 to 10 in getfMouShi and
	 * getMouShiShuoMing.
	 */
	private static String[] mouShiArrays,mouShiShuoMings;//十种谋事的集合，以及说明

	/**
	 * Returned for type 9. Each of the nine arrays is the previous one with every number raised by
	 * 1 and 9 wrapping to 1; for example, array08 {7,3,...} becomes {8,4,...} here.
	 */
	private static int[] jiuGongFeiXingShuZiArray09= new int[]{8,4,6,7,9,2,3,5,1};//以下九组数字，值日为一白，二黑....九紫时的数字

	/** Years of the almanac, from 1970 through next year. */
	private static final int YEAR_COUNT = Calendar.getInstance().get(Calendar.YEAR) - 1970 + 2;

	/**
	 * Slot positions in the seven-element date-time arrays that toJD reads and setFromJD fills.
	 * getYMDIndexByString also uses the first three as positions in its split "year-month-day"
	 * string.
	 */
	private static final int YEAR = 0;
	private static final int MONTH = 1;
	private static final int DAY = 2;
	private static final int HOURS = 3;
	private static final int MINUTES = 4;
	private static final int SECONDS = 5;
	private static final int MILLIS = 6;

	private static DateFormatter fomatter;

	/**
	 * Returned by getYanTiao: type 1 gives this array, and any other type gives yanTiaoArray02.
	 */
	private static String[] yanTiaoArray01;
	private static String[] yanTiaoArray02;

	/**
	 * Overwrites every static array, so the resources of the most recently constructed instance
	 * are the ones all instances see.
	 */
	public Travels(Context context) {
		super();
		this.mContext = context;
		nongliMonth = context.getResources().getStringArray(R.array.travels_array1);
		gongliMonth = context.getResources().getStringArray(R.array.travels_array2);
		shengXiaoString = context.getResources().getStringArray(R.array.travels_array3);
		Zhi = context.getResources().getStringArray(R.array.chinese_zhi);
		Gan = context.getResources().getStringArray(R.array.chinese_gan);
		solarTerm = context.getResources().getStringArray(R.array.solar_terms);
		liuYunShiKes = context.getResources().getStringArray(R.array.travels_array4);
		liuYunShiTimes = context.getResources().getStringArray(R.array.travels_array5);
		liuYunShiJiXiongs = context.getResources().getStringArray(R.array.travels_array6);
		mouShiArrays = context.getResources().getStringArray(R.array.travels_array7);
		mouShiShuoMings = context.getResources().getStringArray(R.array.travels_array8);

		yanTiaoArray01 = context.getResources().getStringArray(R.array.travels_array9);
		yanTiaoArray02 = context.getResources().getStringArray(R.array.travels_array10);
	}
	
	/**
	 * 设置数据源
	 * @return
	 */

	public List<HuliDate> setDataArray(){
		// Produces one HuliDate per day, with the date stored unpadded as "year-month-day", e.g.
		// "2024-3-5". Only today's entry is flagged, and its list position is saved through
		// setOnYMDIndex.
		List<HuliDate> days=new ArrayList<>();
		Calendar c=Calendar.getInstance();
		int systemToYear=c.get(Calendar.YEAR);
		int systemToMonth=c.get(Calendar.MONTH)+1;//月份是以 0-11存的
		int systemToDay=c.get(Calendar.DAY_OF_MONTH);//日期是从1开始存的

		//最外层以年为大单位
		for(int all=0;all<YEAR_COUNT;all++){
			int allIndex=1970+all;

			for(int i=0;i<12;i++){
				//月份从0开始存的
				int monthIndex=i+1;
				// Zero-based index of the month's last day: a 31-day month gives 30, so j runs
				// from 0 to 30.
				int dayCount=CalendarDealer.getDaysInMonth(allIndex, monthIndex)-1;

				for(int j=0;j<=dayCount;j++){//日期从1开始存的
					HuliDate date=new HuliDate();
					date.setGongLi(allIndex+"-"+monthIndex+"-"+(j+1));

					//标记今天
					if(all==(systemToYear-1970)&&i==(systemToMonth-1)&&j==(systemToDay-1)){
						// The list size before this date is added equals the index the date is
						// about to take.
						setOnYMDIndex(days.size());
						date.setToDay(true);
					}else {
						date.setToDay(false);
					}
					days.add(date);
				}
			}
		}
		return days;
	}

	/**
	 * 根据"年-月-日"格式的日期获取其在数据源中的偏移位置
	 * @param selectedDate
	 * @return
	 */
	public int getYMDIndexByString(String selectedDate) {
		// Expects numeric "year-month-day" parts; Integer.parseInt throws NumberFormatException on
		// anything else.
		String[] datess = selectedDate.split("\\-");
		int onYear = Integer.parseInt(datess[YEAR]);
		int onMonth = Integer.parseInt(datess[MONTH]);
		int onDay = Integer.parseInt(datess[DAY]);
		
		// Counts days in the same order setDataArray adds them, so the result is a list position;
		// for example, "1970-2-1" returns 31.
		int index = 0;
		//最外层以年为大单位
		for (int all = 0; all < YEAR_COUNT; all++) {
			int allIndex = 1970 + all;
		
			for (int i = 0; i < 12; i++) {
				//月份从0开始存的
				int monthIndex = i + 1;
				int dayCount=CalendarDealer.getDaysInMonth(allIndex, monthIndex)-1;
				for (int j = 0; j <=dayCount; j++) {//日期从1开始存的
					//找到所选日期
					if (all == (onYear - 1970) && i == (onMonth - 1) && j == (onDay - 1)) {
						return index;
					}
					index++;
				}
			}
		}

		// A date outside the generated years, or a day beyond its month's length, falls through to
		// 0, the same index as 1970-1-1.
		return 0;

	}

	/**
	 * 用于设置农历换算后 在数据源的哪一位取查看
	 * @param onYMDIndex
	 */
	public void setOnYMDIndex(int onYMDIndex) {
		// Writes the static field, so the value is shared by every instance.
		this.onYMDIndex = onYMDIndex;
	}

	/**
	 * 获取年份数组
	 * @return
	 */
	public String[] getYearArray(Context mcontext){
		// One label per year, the year number followed by the year string; index 0 is 1970.
		String[] stringYears=new String[YEAR_COUNT];
		for (int i = 0; i < YEAR_COUNT; i++) {
			int years=1970+i;
			stringYears[i]=Integer.toString(years)+mcontext.getString(R.string.year);
		}
		return stringYears;
	}

	/**
	 * 根据农历 公历，以及阴历的年份  ，来获取月份的集合
	 * @param checkState,checkYear
	 * @return
	 */
	public String[] getMonth(int checkState,int checkYear){
		// Only checkState 0 selects solar months; any other value is treated as lunar.
		if(checkState==0){//为公历
			return gongliMonth;
		}else{//为农历
			// A result of 0 means the lunar year has no leap month, so the plain twelve names are
			// returned.
			int leapMonth = CalendarDealer.getLeapMonth(checkYear);
			if(leapMonth==0){
				return nongliMonth;
			}else{
				// The leap month is named by prefixing the "run" string to the name of the month
				// it repeats.
				String leapStringMonth = mContext.getString(R.string.run)+nongliMonth[leapMonth-1];
				// Example with leapMonth 4: indices 0 to 3 copy months 1 to 4, index 4 holds the
				// leap label of month 4, and indices 5 to 12 take nongliMonth[4] to [11]. This
				// requires nongliMonth to have at least 12 entries.
				String[] leapNongliMonth=new String[13];
				for(int i=0;i<13;i++){
					if(i<leapMonth){//索引小于 这个月，就直接赋值
						leapNongliMonth[i]=nongliMonth[i];
					}else if(i==leapMonth){
						leapNongliMonth[i]=leapStringMonth;
					}else{//索引大于 这个月，后面的数字顺延一位即可
						leapNongliMonth[i]=nongliMonth[i-1];
					}
				}
				return leapNongliMonth;
			}
		}
	}

	/**
	 * 计算  该生肖在生肖数组中的下标
	 * @param shengxiao
	 * @return
	 */
	public int getShengXiaoIndex(String shengxiao){
		// An unknown name yields 0, the first zodiac. The loop does not stop at a match, so with
		// duplicate names the last match wins.
		int index=0;
		for (int i = 0; i < shengXiaoString.length; i++) {
			if(shengxiao.equals(shengXiaoString[i])){
				index=i;
			}
		}
		return index;
	}

	/**
	 * 计算天干、地支
	 * @return
	 */
	public String cyclicalm(int num)
	{
		// num must be non-negative. The stem cycles every 10 and the branch every 12; for example,
		// num 13 gives Gan[3] and Zhi[1], separated by a newline.
		return Gan[num%10]+"\n"+Zhi[num%12];
	}

	/**
	 *  获取十二个时辰的吉凶
	 * @param i 类型
     * @return
     */
	public String[] getShiChenJiXiong(int i){

		// The twelve hours alternate between the two strings. With i equal to 2, odd positions get
		// company_result_text9 and even positions get xiong; any other i reverses the pattern.
		String[] JiXiongs=new String[12];
		for (int j = 0; j < 12; j++) {
			if(i==2){
				if(j%2!=0){
					JiXiongs[j]=mContext.getString(R.string.company_result_text9);
				}else{
					JiXiongs[j]=mContext.getString(R.string.xiong);
				}
			}else{
				if(j%2!=0){
					JiXiongs[j]=mContext.getString(R.string.xiong);
				}else{
					JiXiongs[j]=mContext.getString(R.string.company_result_text9);
				}
			}
		}

		return JiXiongs;
	}

	/**
	 * 通过type 获取时刻
	 * @param week
	 * @return
	 */
	public String[] getLiuYunShiKe(int week){
		// 0 and values above 6 return null; values from 1 to 6 select entry week-1.
		if(week==0){
			return null;
		}else{
			if(week>6){
				return null;
			}else{
				// split takes a regex, so the pipes are escaped to split on the literal "||".
				String[] shiKes = liuYunShiTimes[week-1].split("\\|\\|");
				return shiKes;
			}
		}
	}


	/**
	 * 通过type 获取时刻吉凶
	 * @param week
	 * @return
	 */
	public String[] getLiuYunShiKeJiXiong(int week){
		if(week==0){
			return null;
		}else{
			if(week>6){
				return null;
			}else{
				String[] shiKes = liuYunShiJiXiongs[week-1].split("\\|\\|");
				return shiKes;
			}
		}
	}

	/**
	 * 通过type 获取时刻说明
	 * @param week
	 * @return
	 */
	public String[] getLiuYunShiKeShuoMing(int week){
		if(week==0){
			return null;
		}else{
			if(week>6){
				return null;
			}else{
				String[] shiKes = liuYunShiKes[week-1].split("\\|\\|");
				return shiKes;
			}
		}
	}

	/**
	 * 通过type 计算谋事种类
	 * @param week
	 * @return
	 */
	public String[] getfMouShi(int week){
		// 0 and values above 10 return null; values from 1 to 10 select entry week-1.
		if(week==0){
			return null;
		}else{
			if(week>10){
				return null;
			}else{
				String[] shiKes = mouShiArrays[week-1].split("\\|\\|");
				return shiKes;
			}
		}
	}

	/**
	 * 通过type 计算谋事种类，说明
	 * @param week
	 * @return
	 */
	public String[] getMouShiShuoMing(int week){
		if(week==0){
			return null;
		}else{
			if(week>10){
				return null;
			}else{
				String[] shiKes = mouShiShuoMings[week-1].split("\\|\\|");
				return shiKes;
			}
		}
	}


	/**
	 * 通过 type 获取对应的言条数组，1为第一组，其余为第二组
	 * @param type
	 * @return
	 */
	public String[] getYanTiao(int type){

		// Only type 1 selects the first group.
		if(type==1){
			return yanTiaoArray01;
		}else{
			return yanTiaoArray02;
		}
	}

	/**
	 * 通过 值日之星是 一白，二黑....来执行值日数字的飞星 数组元素
	 */
	public int[] getJiuGongFeiXingShuZi(int type){
		// Types outside 1 to 9 return null. The shared static array itself is returned, so a
		// caller that changes it alters the result of later calls.
		int[] feixingZi = null;
		switch(type)
		{
			case 1:
				feixingZi= jiuGongFeiXingShuZiArray01;
				break;
			case 2:
				feixingZi=jiuGongFeiXingShuZiArray02;
				break;
			case 3:
				feixingZi= jiuGongFeiXingShuZiArray03;
				break;
			case 4:
				feixingZi= jiuGongFeiXingShuZiArray04;
				break;
			case 5:
				feixingZi= jiuGongFeiXingShuZiArray05;
				break;
			case 6:
				feixingZi= jiuGongFeiXingShuZiArray06;
				break;
			case 7:
				feixingZi= jiuGongFeiXingShuZiArray07;
				break;
			case 8:
				feixingZi= jiuGongFeiXingShuZiArray08;
				break;
			case 9:
				feixingZi= jiuGongFeiXingShuZiArray09;
				break;
		}
		return feixingZi;
	}

	/**二黑
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray02= new int[]{1,6,8,9,2,4,5,7,3};

	/**三碧
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray03= new int[]{2,7,9,1,3,5,6,8,4};

	/**四绿
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray04= new int[]{3,8,1,2,4,6,7,9,5};

	/**五黄
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray05= new int[]{4,9,2,3,5,7,8,1,6};

	/**六白
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray06= new int[]{5,1,3,4,6,8,9,2,7};

	/**七赤
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray07= new int[]{6,2,4,5,7,9,1,3,8};

	/**八白
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray08= new int[]{7,3,5,6,8,1,2,4,9};

	/**
	 * 根据 值日神 的新的本生哪位 读取飞星数组
	 */
	private static int[] jiuGongFeiXingShuZiArray01= new int[]{9,5,7,8,1,3,4,6,2};

	/**二十四山，冲地支，冲生肖的名称，需要的参数就一个生肖
	 * 通过生肖 计算持地支
	 * @param ShenXiao
	 * @return
	 */
	public String getDiZhiXiaogChong(String ShenXiao){
		// The zodiac's index is reused as a branch index, giving the branch followed by the zodiac
		// name. An unknown zodiac maps to index 0.
		int index = getShengXiaoIndex(ShenXiao);
		return Zhi[index]+ShenXiao;
	}

	/**二十四山，冲地支，冲生肖
	 * 通过生肖 计算被冲地支
	 * @param zhengChongShenXiao
	 * @param beiChongShenXiao
	 * @return
	 */
	public String getDiZhiXiaogChong(String zhengChongShenXiao,String beiChongShenXiao){
		int index = getShengXiaoIndex(zhengChongShenXiao);
		int bChongIndex = getShengXiaoIndex(beiChongShenXiao);
		// Both zodiacs are mapped to their branches by index and then concatenated, the first
		// zodiac's branch before the second's.
		return Zhi[index]+Zhi[bChongIndex];
	}

	/**
	 * 计算二十四上 冲煞方位 说明
	 * @param zhengChongShenXiao
	 * @param beiChongShenXiao
	 * @return
	 */
	public String getZhengChongShuoMing(String zhengChongShenXiao,String beiChongShenXiao){
		// Fills the placeholders of travels_text1 in order. Each later replaceAll also scans the
		// text inserted by earlier ones, and replaceAll treats its first argument as a regex and
		// "$" or "\" in its second as special characters.
		String diZhiXiaogChong = getDiZhiXiaogChong(zhengChongShenXiao, beiChongShenXiao);
		String diZhiXiaogChong1 = getDiZhiXiaogChong(zhengChongShenXiao);
		String strs= mContext.getString(R.string.travels_text1);
		String duiChongShenXiao = strs.replaceAll("beiChongShenXiao", beiChongShenXiao);
		String duiChongDiZhi = duiChongShenXiao.replaceAll("zhengChongShenXiao", zhengChongShenXiao);
		String nameMingZhu = duiChongDiZhi.replaceAll("zhengChongDiZhi", diZhiXiaogChong1);
		String  chongDIZhiNames2= nameMingZhu.replaceAll("diZh", diZhiXiaogChong);
		return chongDIZhiNames2;
	}

	/**
	 * 将一个字符串的第一位拿出来拼接一个\n
	 * @param beiChongShenXiao
	 * @return
	 */
	public String takeApartString(String beiChongShenXiao){
		// Null or empty input returns null. "ab" becomes "a\nb", and a single character "a"
		// becomes "a\n".
		if(beiChongShenXiao!=null&&beiChongShenXiao.length()>0){
			String beiChongShenXiao2=beiChongShenXiao.substring(0, 1)+"\n"+beiChongShenXiao.substring(1);
			return beiChongShenXiao2;
		}
		return null;
	}

	/**
	 * 获取需要转动的角度
	 * @param strings
	 * @return
	 */
	public int getRotationAngle(String strings){
		// The angle is the name's position in the direction array times 45; for example, index 3
		// gives 135. An unmatched name gives 0, and with duplicates the last match wins.
		int rotationAngle=0;
		String[] directions = mContext.getResources().getStringArray(R.array.direction);
		for(int i=0;i<directions.length;i++){
			if(strings.equals(directions[i])){
				rotationAngle=i*45;//0，45，90，135，180，225，270，315
			}
		}
		return rotationAngle;
	}


	/**根据 年月日  获取某一天是一年中的第几周  星期几
	 *
	 */
	public String getWeekStr(int year,int month,int day) {
		// The month is 1-based here and is converted to GregorianCalendar's 0-based month.
		// WEEK_OF_YEAR follows the default locale's first day of week and minimal days rules.
		String weekOfYear="";
		Calendar cal = new GregorianCalendar(year, month-1, day);
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		int week=cal.get(Calendar.WEEK_OF_YEAR);

		// Calendar numbers Sunday as 1, so it maps to travels_text8, while Monday through Saturday
		// (2 to 7) map to travels_text2 through travels_text7. The result starts with "[" and the
		// week number.
		switch (weekDay){
			case 1:
				weekOfYear="["+week+mContext.getString(R.string.travels_text8);
				break;
			case 2:
				weekOfYear="["+week+mContext.getString(R.string.travels_text2);
				break;
			case 3:
				weekOfYear="["+week+mContext.getString(R.string.travels_text3);
				break;
			case 4:
				weekOfYear="["+week+mContext.getString(R.string.travels_text4);
				break;
			case 5:
				weekOfYear="["+week+mContext.getString(R.string.travels_text5);
				break;
			case 6:
				weekOfYear="["+week+mContext.getString(R.string.travels_text6);
				break;
			case 7:
				weekOfYear="["+week+mContext.getString(R.string.travels_text7);
				break;


		}

		return  weekOfYear;
	}

	/**
	 * 根据十天干 和十二地支 获得 胎神 说明
	 * @return
	 */
	public String getTaiShenShuoMing(String tiangGan,String Dizhi){



		// Each helper returns a pair, and only element [1] is inserted into the template. If a
		// value matches none of the compared strings, that element stays null.
		String[] taiShenTiangGan = getTaiShenTiangGanFangWei(tiangGan);//获取当前 天干 的胎神位置

		String[] taiShenDizhi = getTaiShenDizhiFangWei(Dizhi);

		// The sixty-cycle name is looked up as the stem and branch concatenated.
		String[] taiShenJiaZi = getTaiShenJiaZiFangWei(tiangGan + Dizhi);


		String strs= mContext.getString(R.string.travels_text9);
		String toStrs=strs.replaceAll("taiShenTiangGanFangWei",taiShenTiangGan[1]);
		String toDiZhis=toStrs.replaceAll("taiShenDizhiFangWei",taiShenDizhi[1]);
		String toJiaZis=toDiZhis.replaceAll("taiShenJiaZiFangWei",taiShenJiaZi[1]);
		return toJiaZis;
	}

	/**
	 * 根据十天干中的其中某一个，获取 此天干（指日期） 胎神 方位
	 * @param tiangGan
	 * @return
     */
	private String[] getTaiShenTiangGanFangWei(String tiangGan) {
		// Stems n and n+5 (paipan_hour1 and paipan_hour6, and so on) share a result, giving five
		// groups. With no match, both elements remain null.
		String[] string=new String[2];
		if(tiangGan.equals(mContext.getString(R.string.paipan_hour1))||tiangGan.equals(mContext.getString(R.string.paipan_hour6))){
			string[0]=mContext.getString(R.string.travels_text10);
			string[1]= mContext.getString(R.string.travels_text11);
		}else if(tiangGan.equals(mContext.getString(R.string.paipan_hour2))||tiangGan.equals(mContext.getString(R.string.paipan_hour7))){
			string[0]=mContext.getString(R.string.travels_text12);
			string[1]= mContext.getString(R.string.travels_text13);
		}else if(tiangGan.equals(mContext.getString(R.string.paipan_hour3))||tiangGan.equals(mContext.getString(R.string.paipan_hour8))){
			string[0]=mContext.getString(R.string.travels_text14);
			string[1]= mContext.getString(R.string.travels_text15);
		}else if(tiangGan.equals(mContext.getString(R.string.paipan_hour4))||tiangGan.equals(mContext.getString(R.string.paipan_hour9))){
			string[0]=mContext.getString(R.string.travels_text16);
			string[1]= mContext.getString(R.string.travels_text17);
		}else if(tiangGan.equals(mContext.getString(R.string.paipan_hour5))||tiangGan.equals(mContext.getString(R.string.paipan_hour10))){
			string[0]=mContext.getString(R.string.travels_text18);
			string[1]= mContext.getString(R.string.travels_text19);
		}
		return string;
	}

	/**
	 * 根据 十二地支的其中某一个 获得对应胎神的地方位
	 * @param Dizhi
	 * @return
	 */
	private String[] getTaiShenDizhiFangWei(String Dizhi){

		// Branches n and n+6 share a result, giving six groups. The array is reloaded from
		// resources on every call.
		String[] chinese_Zhi = mContext.getResources().getStringArray(R.array.chinese_zhi);

		String[] string=new String[2];
		if(Dizhi.equals(chinese_Zhi[0])||Dizhi.equals(chinese_Zhi[6])){
			string[0]=mContext.getString(R.string.travels_text20);
			string[1]= mContext.getString(R.string.travels_text21);
		}else if(Dizhi.equals(chinese_Zhi[1])||Dizhi.equals(chinese_Zhi[7])){
			string[0]=mContext.getString(R.string.travels_text22);
			string[1]=mContext.getString(R.string.travels_text23);
		}else if(Dizhi.equals(chinese_Zhi[2])||Dizhi.equals(chinese_Zhi[8])){
			string[0]=mContext.getString(R.string.travels_text24);
			string[1]=mContext.getString(R.string.travels_text25);
		}else if(Dizhi.equals(chinese_Zhi[3])||Dizhi.equals(chinese_Zhi[9])){
			string[0]=mContext.getString(R.string.travels_text26);
			string[1]=mContext.getString(R.string.travels_text27);
		}else if(Dizhi.equals(chinese_Zhi[4])||Dizhi.equals(chinese_Zhi[10])){
			string[0]=mContext.getString(R.string.travels_text28);
			string[1]= mContext.getString(R.string.travels_text29);
		}else if(Dizhi.equals(chinese_Zhi[5])||Dizhi.equals(chinese_Zhi[11])){
			string[0]=mContext.getString(R.string.travels_text30);
			string[1]=mContext.getString(R.string.travels_text31);
		}
		return string;
	}

	/**
	 * The sixty jiazi strings are split into twelve runs of consecutive ids (1–7, 8–9, 10–11,
	 * 12–17 and so on, up to 56–60), and each run maps to one direction pair. With no match, both
	 * elements remain null.
	 */
	private String[] getTaiShenJiaZiFangWei(String jiaZi){

		String[] string=new String[2];
		if(jiaZi.equals(mContext.getString(R.string.jiazi_str1))||jiaZi.equals(mContext.getString(R.string.jiazi_str2))||jiaZi.equals(mContext.getString(R.string.jiazi_str3))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str4))||jiaZi.equals(mContext.getString(R.string.jiazi_str5))||jiaZi.equals(mContext.getString(R.string.jiazi_str6))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str7))
				){
			string[0]=mContext.getString(R.string.direction_str1);
			string[1]= mContext.getString(R.string.direction_str2);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str8))||jiaZi.equals(mContext.getString(R.string.jiazi_str9))
				){
			string[0]=mContext.getString(R.string.direction_str3);
			string[1]=mContext.getString(R.string.direction_str4);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str10))||jiaZi.equals(mContext.getString(R.string.jiazi_str11))
				){
			string[0]=mContext.getString(R.string.direction_str5);
			string[1]=mContext.getString(R.string.direction_str6);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str12))||jiaZi.equals(mContext.getString(R.string.jiazi_str13))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str14))||jiaZi.equals(mContext.getString(R.string.jiazi_str15))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str16))||jiaZi.equals(mContext.getString(R.string.jiazi_str17))){
			string[0]=mContext.getString(R.string.direction_str7);
			string[1]=mContext.getString(R.string.direction_str8);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str18))||jiaZi.equals(mContext.getString(R.string.jiazi_str19))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str20))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str21))||jiaZi.equals(mContext.getString(R.string.jiazi_str22))
				){
			string[0]=mContext.getString(R.string.direction_str9);
			string[1]= mContext.getString(R.string.direction_str10);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str23))||jiaZi.equals(mContext.getString(R.string.jiazi_str24))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str25))||jiaZi.equals(mContext.getString(R.string.jiazi_str26))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str27))){
			string[0]=mContext.getString(R.string.direction_str11);
			string[1]=mContext.getString(R.string.direction_str12);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str28))||jiaZi.equals(mContext.getString(R.string.jiazi_str29))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str30))||jiaZi.equals(mContext.getString(R.string.jiazi_str31))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str32))||jiaZi.equals(mContext.getString(R.string.jiazi_str33))){
			string[0]=mContext.getString(R.string.direction_str13);
			string[1]=mContext.getString(R.string.direction_str14);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str34))||jiaZi.equals(mContext.getString(R.string.jiazi_str35))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str36))||jiaZi.equals(mContext.getString(R.string.jiazi_str37))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str38))){
			string[0]=mContext.getString(R.string.direction_str15);
			string[1]= mContext.getString(R.string.direction_str16);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str39))||jiaZi.equals(mContext.getString(R.string.jiazi_str40))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str41))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str42))||jiaZi.equals(mContext.getString(R.string.jiazi_str43))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str44))
				){
			string[0]=mContext.getString(R.string.direction_str17);
			string[1]=mContext.getString(R.string.direction_str18);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str45))||jiaZi.equals(mContext.getString(R.string.jiazi_str46))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str47))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str48))||jiaZi.equals(mContext.getString(R.string.jiazi_str49))
				){
			string[0]=mContext.getString(R.string.direction_str19);
			string[1]=mContext.getString(R.string.direction_str20);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str50))||jiaZi.equals(mContext.getString(R.string.jiazi_str51))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str52))||jiaZi.equals(mContext.getString(R.string.jiazi_str53))||
				jiaZi.equals(mContext.getString(R.string.jiazi_str54))||jiaZi.equals(mContext.getString(R.string.jiazi_str55))
				){
			string[0]=mContext.getString(R.string.direction_str21);
			string[1]=mContext.getString(R.string.direction_str22);
		}else if(jiaZi.equals(mContext.getString(R.string.jiazi_str56))||jiaZi.equals(mContext.getString(R.string.jiazi_str57))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str58))
				||jiaZi.equals(mContext.getString(R.string.jiazi_str59))||jiaZi.equals(mContext.getString(R.string.jiazi_str60))
				){
			string[0]=mContext.getString(R.string.direction_str23);
			string[1]= mContext.getString(R.string.direction_str24);
		}
		return string;
	}

	/**
	 * 根据吉凶神获得其对应的说明
	 * @param jixiongshen
	 * @return
	 */
	public String getZhiRiXiongShenShuoMing(String jixiongshen){
		// Returns the description at the index of the name in the parallel value array. An unknown
		// name returns "", and with duplicate names the last match wins.
		String msg="";
		String[] zhirixiongshen = mContext.getResources().getStringArray(R.array.zhiRiXiongShen);
		String[] zhiRiXiongShen_value = mContext.getResources().getStringArray(R.array.zhiRiXiongShen_value);
		for(int i=0;i<zhirixiongshen.length;i++){
			if(jixiongshen.equals(zhirixiongshen[i])){
				msg=zhiRiXiongShen_value[i];
			}
		}
		return msg;
	}


	/**
	 * Result is {year, month, day, hour, minute, second, -1}. It adds whole tropical years since
	 * 1900 and the term's offset within the year to the Julian day of the 1900 base term, then
	 * converts the total back to a date.
	 */
	public int[] CalculateSolarTermsByExp(String year,String solarterm)
	{
		double tDoubleJD;
		int termidx = 0;
		int y = Integer.parseInt(year);
		termidx = getJieQiIndex(solarterm);
		if (termidx < 0 || termidx > 24)
		{
			return null;
		}

		y -= 1900;
		// s_stAccInfo is in seconds, so dividing by 86400 turns the offset into days.
		tDoubleJD = y * 365.24219878 + s_stAccInfo[termidx] / 86400.0;

		return setFromJD(base1900_SlightColdJD + tDoubleJD);
	}

	private int getJieQiIndex(String jieqi){
		// An unknown term name yields 0, the first term, and with duplicate names the last match
		// wins.
		int index=0;
		for (int i = 0; i < solarTerm.length; i++) {
			if(solarTerm[i].equals(jieqi)){
				index=i;
			}
		}

		return index;
	}

	public String sTerm(int y, int n)
	{
		Calendar cal = Calendar.getInstance();
		// The base is local time in the default time zone. Milliseconds are not cleared by set, so
		// they keep the value they had when getInstance was called.
		cal.set(1900,0,6,2,5,0);
		long time = cal.getTime().getTime();
		// Adds one tropical year in milliseconds, 31556925974.7, per year after 1900, plus the
		// term's offset in minutes converted to milliseconds. n must be between 0 and 23.
		time = (long) ((y - 1900) * 31556925974.7 + sTermInfo[n] * 60000L + time);

		cal.setTime(new Date(time));
		// Hour, minute and second are unpadded, so y 1900 with n 0 gives "1900-01-06 2:5:0".
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd H:m:s");
		return sim.format(cal.getTime());
	}

	private double toJD(int[] DT) {
		// Builds a day value from the slot array and passes it to JD.
		double jd = JD(DT[YEAR], DT[MONTH], DT[DAY] + ((DT[SECONDS] / 60 + DT[MINUTES]) / 60 + DT[HOURS]) / 24);
		return jd;
	}

	/**
	 * Converts a calendar date, with a fractional day, to a Julian day number. Example:
	 * 2000-01-01.5 gives a=19, b=-13, c=2452653, e=428, and jd=2451545.0.
	 */
	private double JD(int y, int m, double d) {
		int a, b, c, e;
		double f = 0;
		double jd;

		// 588829 equals 1582*372 + 10*31 + 15, so dates from 15 October 1582 onward get the
		// Gregorian correction.
		if ( y * 372 + m * 31 + (int) Math.floor(d) >= 588829 )
			f = 1;

		// January and February are treated as months 13 and 14 of the previous year.
		if ( m <= 2)
		{
			m += 12;
			y--;
		}
		a = 0;
		b = 0;
		if (f != 0)
		{
			// Gregorian century correction; for a year in the 2000s, a is 20 and b is 2-20+5 =
			// -13.
			a = (int) Math.floor(y / 100);
			b = 2 - a + (int) Math.floor(a / 4);
		}

		c = (int) Math.floor((y + 4716) * 365.25);
		e = (int) Math.floor((m + 1) * 30.6001);

		// Subtracting 1524.5 makes the result start at midnight instead of noon.
		jd = b + c + e + d - 1524.5;

		return jd;
	}

	/**
	 * Inverse of JD. JD 2451545.0 gives Z=2451545, alpha=15, B=2453082, C=6715, E=14 and day 1, so
	 * the result is {2000, 1, 1, 12, 0, 0, -1}. The last slot is never set.
	 */
	private int[] setFromJD(double jd) {

		int Z;
		double F, A2, alpha, B, C, D, E, G, month_, day_;
		int year_;

		int[] DT = {-1, -1, -1, -1, -1, -1, -1};
		// The half day moves the day boundary to midnight, so Z is the whole day and F the time of
		// day.
		jd += 0.5;
		Z = (int) Math.floor(jd);
		F = jd - Z;
		// 2299161 is the first Gregorian day, so only later dates get the century correction.
		if (Z >= 2299161)
		{
			alpha = (int) Math.floor((Z - 1867216.25) / 36524.25);
			A2 = Z + 1 + alpha - (int) Math.floor(alpha / 4);
		}

		else

			A2 = Z;

		B = (int) A2 + 1524;

		C = (int) Math.floor((B - 122.1) / 365.25);

		D = (int) (365.25 * C);

		E = (int) Math.floor((B - D) / 30.601);		//月

		day_ = B - D - (int) Math.floor(E * 30.601);	//日

		// E values of 14 and 15 are January and February, which belong to the following year.
		if (E > 13)
		{
			month_ = E - 13;							//月
			year_ = (int) (C - 4715);					//年
		}
		else
		{
			month_ = E - 1;
			year_ = (int) (C - 4716);
		}
		// The fraction of the day is split into hours and minutes by flooring, and the seconds are
		// rounded to the nearest whole value.
		G = F * 24;
		DT[3] = (int) Math.floor(G);
		G = (G - DT[3]) * 60;
		DT[4] = (int) Math.floor(G);
		G = (G - DT[4]) * 60;
		DT[5] = (int) Math.floor(G + 0.5);
		DT[0] = year_;
		DT[1] = (int) month_;
		DT[2] = (int) day_;
		return DT;
	}

	/**
	 * 从起始日期开始查询约35或42天的黄历数据，不足时补齐
	 * @param conetxt
	 * @param calendar 起始日期
	 * @return
	 */
	public List<HuangLiBean> getMonthDate(Context conetxt, Calendar calendar) {
		// Advances the caller's Calendar in place, so it ends past the queried range.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy年MM月dd");
		String startDate = format.format(calendar.getTime());
		calendar.add(Calendar.DATE, 35);
		String endDay = dayFormat.format(calendar.getTime());
		//结束日大于22号时再多取一周
		if (Integer.parseInt(endDay.substring(endDay.indexOf(conetxt.getString(R.string.month1)) + 1)) > 22) {
			calendar.add(Calendar.DATE, 7);
		}
		String endDate = format.format(calendar.getTime());
		System.out.println("开始" + startDate);
		System.out.println("结束" + endDate);
		// Rows with riqi from startDate inclusive up to endDate exclusive.
		List<HuangLiBean> huangLiBeanList = getHuangLiBeanList(conetxt, startDate, endDate);
		int size = huangLiBeanList.size();
		// Fewer than 35 rows are topped up toward 35 with rows strictly after endDate. Sizes of 37
		// to 41 are topped up toward 42, while 35, 36 and 42 or more are returned unchanged.
		if (size < 35) {
			int addDays = 35 - size;
			System.out.println("补了几天数据：" + addDays);
			calendar.add(Calendar.DATE, addDays);
			huangLiBeanList.addAll(getHuangLiBeanListByAddEnd(conetxt, endDate, format.format(calendar.getTime())));
		} else if (size > 36 && size < 42) {
			int addDays = 42 - size;
			System.out.println("补了几天数据：" + addDays);
			calendar.add(Calendar.DATE, addDays);
			huangLiBeanList.addAll(getHuangLiBeanListByAddEnd(conetxt, endDate, format.format(calendar.getTime())));
		}
		System.out.println("这个月有多少天数据：" + huangLiBeanList.size());
		return huangLiBeanList;
	}

	private List<HuangLiBean> getHuangLiBeanList(Context conetxt, String startDate, String endDate) {
		// riqi is compared with the unquoted yyyyMMdd digits, so the comparison is numeric. A new
		// database manager is opened and closed on each call.
		String sql = "select * from wan_nian_li_new where riqi>=" + startDate + "  and riqi <" + endDate
				+ " order by riqi asc";
		HuangLiDBManage manage = new HuangLiDBManage(conetxt);
		List<HuangLiBean> list = manage.queryZeJiBean(sql);
		manage.closeDb();
		return list;
	}

	private List<HuangLiBean> getHuangLiBeanListByAddEnd(Context conetxt, String startDate, String endDate) {
		// The start bound is exclusive here, unlike getHuangLiBeanList, where it is inclusive.
		String sql = "select * from wan_nian_li_new where riqi>" + startDate + "  and riqi <" + endDate
				+ " order by riqi asc";
		HuangLiDBManage manage = new HuangLiDBManage(conetxt);
		List<HuangLiBean> list = manage.queryZeJiBean(sql);
		manage.closeDb();
		return list;
	}

	/**
	 * 从起始日期开始查询42天的黄历数据
	 * @param conetxt
	 * @param calendar 起始日期
	 * @return
	 */
	public List<HuangLiBean> getMonthDateBy42(Context conetxt, Calendar calendar) {
		// Covers 42 days from the start date inclusive. The caller's Calendar is moved 42 days
		// forward.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String startDate = format.format(calendar.getTime());
		calendar.add(Calendar.DATE, 42);
		String sql = "select * from wan_nian_li_new where riqi>=" + startDate + "  and riqi<" + format.format(calendar.getTime())
				+ " order by riqi asc";
		HuangLiDBManage manage = new HuangLiDBManage(conetxt);
		List<HuangLiBean> list = manage.queryZeJiBean(sql);
		manage.closeDb();
		return list;
	}

	/**二十四节气 通用计算 以1900小寒为起始*/
	static double[] s_stAccInfo = {
			0.0, 1.2724944E06, 2.5480206E06, 3.8301438E06, 5.1202266E06, 6.4208658E06,
			7.7320188E06, 9.0552726E06, 1.0388958E07, 1.17330654E07, 1.30842924E07, 1.4441592E07,
			1.58005608E07, 1.71593472E07, 1.85137662E07, 1.98620022E07, 2.12010054E07, 2.25296598E07,
			2.38468452E07, 2.5152606E07, 2.64476874E07, 2.77334514E07, 2.90119212E07, 3.02854776E07
	};
	/**
	 * Julian day of the 1900 base term, which falls about 02:04 on 6 January 1900, close to the
	 * base time used by sTerm.
	 */
	static double base1900_SlightColdJD = 2.415025586076389E06;

	/**
	 * Minutes from the 1900 base to each of the 24 terms. Consecutive entries differ by about
	 * 21200 minutes, roughly 14.7 days.
	 */
	static int[] sTermInfo = {
			0, 21208, 42467, 63836, 85337, 107014,
			128867, 150921, 173149, 195551, 218072, 240693,
			263343, 285989, 308563, 331033, 353350, 375494,
			397447, 419210, 440795, 462224, 483532, 504758,
	};

}
