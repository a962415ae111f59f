/*
 * Holds app-wide values as static members. These include connection settings, broadcast action
 * strings, preference and notification keys, share text, the home label names, hour-to-branch
 * tables, storage paths, and many mutable flags and counters that screens read and write to pass
 * state to each other. The non-final fields are plain process-wide statics, so they start from the
 * defaults shown here after each process start, and any code can change them.
 */
package com.talvirio.overseas.utils;

public class Constant {
	public static final String PARTNER = "";
	public static final String OPENFIRE_IP="";


	public static final int    PORT=5222;
	public static final String DOMAIN_NAME="xmpp.example";
	public static final String ANNOUNCEMENT_NAME=DOMAIN_NAME+"/SelnoVioMobile";
	public static final String UP_MAIN_MODEL="yiqi.bazi.UP_MAIN_MODEL";
	public static final String UP_MAIN_MODEL_REFRESH="yiqi.bazi.UP_MAIN_MODEL_REFRESH";
	public static final String UP_YIQIWENHUA_MAIN_MODEL="yiqi.bazi.UP_YIQIWENHUA_MAIN_MODEL";
	public static final String YIQI_BAZI_BINDING_PHONE="yiqi.bazi.binding.phone";
	public static final String YIQI_BAZI_UP_DIARY="yiqi.bazi.up_diary";
	/**
	 * Mutable state shared across screens; each of these flags starts false and each counter
	 * starts at 0.
	 */
	public static boolean isGetData=false;
	public static int MAIN_INDEX=0;
	public static boolean isDowload = false;
	public static boolean isManiCar=false;
	public static int WishingLampOpenType=0;
	public static int lampBeanPayId=0;
	//是否刷新我的订单列表中的未使用部分
	public static boolean isUPCarOrder =false;
	/**
	 * One flag per order kind, like isUPCarOrder above, each starting false.
	 */
	public static boolean isUPMonthOrder =false;
	public static boolean isUPYunShiOrder =false;
	public static boolean isUPHeHunOrder =false;
	public static boolean isUPGuaOrder =false;
	public static boolean isUPDreamOrder =false;
	public static boolean isUPQuestionOrder =false;
	public static boolean isUPH5Order=false;
	public static boolean isUPOrderAll=false;
	public static boolean isUPWealth=false;
	//通知
	public static final String carOrder = "carOrder";
	public static final String hehunOrder = "hehunOrder";
	public static final String UP_USERSTRING="yiqi.bazi.UP_USERSTRING";
	public static final String UNLOCK_MONTH_LUCK="yiqi.bazi.unlock.monthluck";
	public static final String UP_LAMP_RECORD="yiqi.bazi.UP_LAMP_RECORD";
	public static final String cancel_luck_goods_order_success="cancel_luck_goods_order_success";
	public static final String LAMP_CHANGE_BROAST="lamp.change.broast";
	public static final String LAMP_LIST_SUCCESS="yiqi.bazi.lamp.list.success";
	public static int YiWenQuestion;
	public static boolean isShowPlaying=false;

	/**
	 * 加朋友搜索分享文字描述
	 */
	public static String AddFriendTitle="邀请微信亲友看运势，你就得生日，邀请他一起来玩";
	/**
	 * 加朋友搜索分享文字描述
	 */
	public static String AddFirendShareTitle="邀请你一起看运势";
	/**
	 * 加朋友搜索分享文字描述
	 */
	public static String AddFirendShareDescn="填写基本信息，得最准今日运势！点击这里填写";
	/**
	 * 加朋友搜索分享Url
	 */
	public static String AddFriendUrl="http://m.example/Share/Friend/Default.aspx";
	public static final String sharedBazi="bazi";
    public static final String sharedHehun="hehun";
	public static final String userInfo="nameInfo";
	/**
	 * Null until assigned, as are TouristPackages and TouristPayNo, so readers must handle the
	 * unset case.
	 */
	public static String TouristUserString;
	public static int OrderId;
	public static final int FAMILY_AUTHORITY_NUMBER = 21;
	public static int FamilyNumber=0;  
	public static int friendNumber=0;
	public static boolean upFriend=false;
	public static boolean upMainFriend=false;
	public static boolean upDiary=false;
	public static final String userInformation="userInformation";
	public static final String ACTIVITYKEY="ACTIVITYKEY";
	public static String TouristPackages;
	public static String TouristPayNo;
	public static int ReplyNotReadOrder=0;
	public static int GetNotReadOrder=0;
	
	/**
	 * Sixteen labels in fixed order; any code that picks a label by index depends on this order.
	 */
	public static String[] labelNames={
			"命盘","婚姻树","运程车",
			"财富船","名号测试","老黄历",
			"八字合婚","祈福台","有事求卦",
			"测健康","性情秤","周公解梦",
			"易问","万年历","择吉日","添加"};
	
	/**
	 * 24 entries indexed by an hour from 0 to 23. Indices 0 and 23 give 子, and each later branch
	 * covers an odd hour and the even hour after it; for example, indices 1 and 2 both give 丑.
	 */
	public static final String[] dizhis=new String[]{"子","丑","丑","寅","寅","卯","卯","辰","辰","巳","巳","午","午","未","未",
		"申","申","酉","酉","戌","戌","亥","亥","子"};
	/**
	 * 25 entries: index 0 is 未知, and index h+1 gives the same branch as dizhis[h] with 时 appended.
	 * For example, index 2 gives 丑时, matching dizhis[1].
	 */
	public static final String[] dizhisStr=new String[]{"未知","子时","丑时","丑时","寅时","寅时","卯时","卯时","辰时",
		"辰时","巳时","巳时","午时","午时","未时","未时","申时","申时","酉时","酉时","戌时","戌时","亥时","亥时","子时"};
	/**
	 * Absolute external-storage paths; fileUrl is the file: URI form of filePath, so the two must
	 * change together.
	 */
	public static final String ENCODER="/sdcard/selnovio/Encoder/";
	public static final String fileUrl = "file:///sdcard/yiqi.png";
	public static final String filePath = "/sdcard/yiqi.png";
	public static final String IMAGE_PATH = "/sdcard/selnovio/Picture/";

	public static final String LOGIN_OUT="yiqi.bazi.loginOut_app";

	//以下是给老黄历首页添加项目地址
	public static final String laohuangli="laohuangli";
	public static boolean ExpertFragment=false;

	public static int commentReplyNum = 0;
	public static int SubFollowCount = 0;
	public static int FollowCount = 0;
	public static int SubCount = 0;
	/**
	 * Both stay 0 until assigned.
	 */
	public static int screenwidth;
	public static int screenheight;

	public static int squareIndex;  //广场界面显示子tab类型
	public static int select_bag_type=-1; //背包页面的下标（默认-1情况为是从商城里面过来的）
}
