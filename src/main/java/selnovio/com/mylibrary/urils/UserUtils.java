/*
 * Keeps the signed-in user's profile and a few app flags in Android SharedPreferences, and
 * converts the pipe-delimited birth-info string used across the app. Most getters and setters read
 * or write the preferences file named by SHARE_LOGIN_TAG, so MEMBERID, MOBILE, USERSTRING and the
 * rest share one store; writes go through commit(), which is synchronous. A separate
 * "userInformation" file holds the current "userInfo" string, which putUserInfo or setBaziInfo
 * seed and getUserInfo reads with fallbacks. The string helpers assume nine "|"-separated fields,
 * with month, day and hour at indices 4 to 6.
 */
package selnovio.com.mylibrary.urils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import selnovio.com.mylibrary.common.Constants;
import selnovio.com.mylibrary.common.SharedPreferencesUtil;

/**
 * Stateless holder of static helpers; every method takes the Context or string it works on.
 */
public class UserUtils {
	/**
	 * Each of these strings is a preference key, not a value; renaming one orphans data already
	 * stored under the old key.
	 */
	public static final String LAST_MEMBERID = "LastMemberId";
	public static final String TYPE = "activtiy_type";
	public static final String MEMBERID = "MemberId";
	public static final String NAME = "Name";
	public static final String APPAVATAR = "Appavatar";
	public static final String QQ = "Qq";
	public static final String SINAID = "SinaId";
	public static final String WXID = "WxId";
	public static final String CREDIT = "Integration";
	public static final String EMAIL = "Email";
	public static final String ADDRESS = "Address";
	public static final String BEAN = "Bean";
	public static final String NOVICEACTIVITY_FINISH = "NoviceActivityFinish";
	public static final String NOVICEACTIVITY_DAILYLUCK = "NoviceActivityDailyLuck";
	public static final String NOVICEACTIVITY_TESTNAME = "NoviceActivityTestName";
	public static final String NOVICEACTIVITY_TRIGRAM = "NoviceActivityTrigram";
	public static final String NOVICEACTIVITY_USER = "NoviceActivityUser";
	public static final String LOGIN_STATUS = "LoginStatus";
	public static final String XMPP_ACCOUNT = "XMPPAccount";
	public static final String XMPP_PASSWORD = "XMPPPassword";
	public static final String USER_IMAGE = "http://wap.example/images/user/";
	public static final String LOGIN_TOKEN = "LoginToken";
	public static final String IS_SIGN = "IsSign";
	public static final String COUPON_COUNT = "CouponCount";
	public static final String IS_EXITS_HAOPING_WEALTHTREE_ORDER = "IsExitsHaoPingWealthTreeOrder";
	public static final String SHARE_LOGIN_TAG = "ShareLoginTag";
	public static final String TXID = "TxId";
	public static final String UNIONID = "unionid";
	public static final String DEFAULT_MOBILE = "DefaultMobile";
	public static final String DEFAULT_NAME = "DefaultName";
	public static final String DEFAULT_ADDRESS = "DefaultAddress";
	public static final String UP_TIME = "Uptime";
	public static final String USER_PRACTICE = "Practice";
	public static final String be_expire_credit = "BeExpireCredit";
	public static final String SHOWBLOCK_CARD = "ShowBlockCard";
	public static final String HIDEBLOCK_CARD = "HideBlockCard";
	public static final String ISUPDATE_BAZI = "IsUpdateBazi";
	public static final String USERSTRING = "Userstring";
	/**
	 * Placeholder user string with nine fields; the same literal is repeated inline in
	 * putUserInfo, getUserInfo and setBaziInfo, so a change here must be made there too.
	 */
	public static final String USERINFO = "输入姓名|男|公历|1980|6|15|12|0|否";
	public static final String MAC = "Mac";
	public static final String MOBILE = "Mobile";
	public static final String TOKENS = "Tokens";


	public static final String SYNCLOGINTOKEN = "SyncLoginToken";
	public static final String SYNCLOGINTOKENEXPIRE = "SyncLoginTokenExpire";
	public static final String USER_TOKEN = "UserToken";

	public static final String IS_MOBILE_EFFECTIVE = "IsMobileEffective";
	public static final String IS_EMAIL_EFFECTIVE = "IsEmailEffective";



	public static final String PRACTICE_LEVEL2 = "PracticeLevel";

	/*
	 * 跟practiceLevel保持一致
	 * */
	public static String[] gradeNames = { "童生", "秀才", "举人", "进士", "探花",
			"榜眼", "状元" };

	/**
	 * Appends whole seconds since the epoch to machineId, e.g. "abc" at 12345 ms gives "abc12";
	 * two calls within one second return the same id.
	 */
	public static String getAppId(String machineId) {
		String paperId = (System.currentTimeMillis() / 1000 + "").replace("\"",
				"");
		String appId = machineId + paperId;
		return appId;
	}
	/**
	 * Same scheme, but the prefix is the stored member id, which is "0" when nobody is signed in.
	 */
	public static String getAppId(Context context) {
		String paperId = System.currentTimeMillis()/1000 + "";
		String appId = getMemberId(context)+paperId;
		return appId;
	}

	/**
	 * Contact categories; getBaziTypeIndex maps a label to its position here.
	 */
	private static String[] typeArray = { "默认", "亲友", "同事", "客户", "名人" };

	/**
	 * Returns 0 both for "默认" and for any unknown label, so the caller cannot tell them apart; a
	 * null str throws NullPointerException.
	 */
	public static int getBaziTypeIndex(String str) {
		int index = 0;
		for (int i = 0; i < typeArray.length; i++) {
			if (str.equals(typeArray[i])) {
				index = i;
				break;
			}
		}
		return index;
	}
	/**
	 * Returns the stored int, or 0 when missing; reading a key stored as a String makes getInt
	 * throw, which the catch handles.
	 */
	public static int getIsMobileEffective(Context context){
		int is_mobile_effective = 0;
		try {
			is_mobile_effective = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getInt(IS_MOBILE_EFFECTIVE, 0);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// Legacy String form: "1" maps to 1 and any other value, including the "0"
				// default, maps to 2; if this read fails too the result is 0.
				String is_binded = context.getSharedPreferences(UserUtils.SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(IS_MOBILE_EFFECTIVE, "0");
				is_mobile_effective = "1".equals(is_binded) ? 1 : 2;
			} catch (Exception exception) {
				exception.printStackTrace();
				is_mobile_effective = 0;
			}

		}
		return is_mobile_effective;
	}
	public static void setMobileEffective(Context context,int isMobileEffective){
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putInt(IS_MOBILE_EFFECTIVE,isMobileEffective).commit();
	}
	/**
	 * True only with a non-empty stored mobile and a flag above 0; by the mapping above a legacy
	 * String value other than "1" still counts.
	 */
	public static boolean isBindPhone(Context context) {
		return !StringUtils.isEmpty(getMobile(context)) && getIsMobileEffective(context) > 0;
	}
	/**
	 * Never returns null or empty: a missing key, an empty stored value or a read failure all
	 * yield "0".
	 */
	public static String getMemberId(Context context) {
		String memberId = "0";
		try {
			String tmp = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE)
					.getString(MEMBERID, "0");
			if (tmp != null && !tmp.equals("")) {
				memberId = tmp;
			}
		} catch (Exception e) {
			memberId = "0";
		}
		return memberId;
	}

	/**
	 * Like getMemberId but without the try/catch, so a wrongly typed stored value propagates as an
	 * exception.
	 */
	public static String getLastMemberId(Context context) {
		String memberId = "";
		memberId = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(LAST_MEMBERID, "0");

		return memberId != null && !"".equals(memberId) ? memberId : "0";
	}

	public static String getUserName(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(NAME,
				"");
	}

	public static String getUserstring(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(USERSTRING,
				"");
	}
	/**
	 * Also caches the text before the first "|" as NAME; a string without "|" makes substring(0,
	 * -1) throw before anything is saved.
	 */
	public static void putUserstring(Context context, String userstring) {
		String name = userstring.substring(0, userstring.indexOf("|"));
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putString(USERSTRING, userstring).putString(NAME, name).commit();
	}

	public static String getUserAvatar(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(
				APPAVATAR, "");
	}

	/**
	 * Relative avatar paths get USER_IMAGE prepended, e.g. "a.png" becomes USER_IMAGE + "a.png";
	 * absolute http or https URLs and empty values pass through unchanged.
	 */
	public static String getUserAvatarNew(Context context) {
		String url = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE)
				.getString(APPAVATAR, "");
		if (url != null && !"".equals(url) && !url.startsWith("http://")
				&& !url.startsWith("https://")) {
			url = USER_IMAGE + url;
		}
		return url;
	}

	public static String getMobile(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(MOBILE,
				"");
	}

	public static void setMobile(Context context, String mobile) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putString(MOBILE,mobile).commit();
	}

	public static String getSyncLoginToken(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(SYNCLOGINTOKEN,"");
	}

	/**
	 * Mode 0 is the value of Context.MODE_PRIVATE, so this reads the same file as the other
	 * getters.
	 */
	public static String getSyncLoginTokenExpire(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, 0).getString(SYNCLOGINTOKENEXPIRE,"");
	}

	/**
	 * Signed in means MEMBERID is present, non-empty and not "0"; unlike getMemberId, the default
	 * here is "" rather than "0".
	 */
	public static boolean isLanded(Context context) {
		String memberid = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE)
				.getString(MEMBERID, "");
		return (memberid != null && !"".equals(memberid) && !"0"
				.equals(memberid)) ? true : false;
	}

	/**
	 * Reads "IsPass" through SharedPreferencesUtil rather than the login file, and logs the value
	 * at error level on every call.
	 */
	public static boolean isPass(Context context) {
		boolean isPass = SharedPreferencesUtil.getBoolean(context, "IsPass", false);
		LogUtils.e("是否过审:" + isPass);
		return isPass;
	}

	public static long getCredit(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, 0).getLong(CREDIT,
				0);
	}

	public static int getPractice(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getInt(
				USER_PRACTICE, 0);
	}

	public static String getBeExpireCredit(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, 0).getString(
				UserUtils.be_expire_credit, "");
	}

	/**
	 * Writes the same CREDIT key as upCredit.
	 */
	public static void setCredit(Context context, long credit) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putLong(CREDIT, credit).commit();
	}

	public static int getCouponCount(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, 0).getInt(
				COUPON_COUNT, 0);
	}

	public static void setCouponCount(Context context, int couponCount) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putInt(COUPON_COUNT, couponCount).commit();
	}

	public static boolean getIsExitsHaoPingWealthTreeOrder(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getBoolean(
				IS_EXITS_HAOPING_WEALTHTREE_ORDER, false);
	}

	public static void setIsExitsHaoPingWealthTreeOrder(Context context,
			boolean isExitsHaoPingWealthTreeOrder) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putBoolean(IS_EXITS_HAOPING_WEALTHTREE_ORDER,
				isExitsHaoPingWealthTreeOrder).commit();
	}

	/*
	 * 最低为童生
	 * */
	public static int getPracticeLevelByNumber(String pathstr, String memberid) {
		// Returns the index of the grade name equal to the second argument, or 0; because the loop
		// does not break, a later duplicate would win.
		int level = 0;
		for (int i = 0; i < gradeNames.length; i++) {
			if (gradeNames[i].equals(memberid)) {
				level = i;
			}
		}
		return level;
	}

	/**
	 * Needs a stored string with at least seven fields; an empty USERSTRING splits to one element,
	 * so array[1] throws ArrayIndexOutOfBoundsException.
	 */
	public static String getUserStringToBirth(Context context) {
		String userstring = getUserstring(context);
		String[] array = userstring.split("\\|");
		// Field 6 is parsed as an int and used as an index into Constants.dizhis, so a non-numeric
		// or out-of-range hour throws.
		return array[0]+" "+array[1]+" "+array[2]+array[3]+"年"+array[4]+"月"+array[5]+"日"+Constants.dizhis[Integer.parseInt(array[6])]+"时";
	}


	/**
	 * Omits name and sex, starting from field 2; the same field and index requirements apply.
	 */
	public static String getUserStringToBirth(String userstring) {
		String[] array = userstring.split("\\|");
		return array[2]+array[3]+"年"+array[4]+"月"+array[5]+"日"+Constants.dizhis[Integer.parseInt(array[6])]+"时";
	}

	public static String getUserStringToMonthAndDay(String userstring) {
		String[] array = userstring.split("\\|");
		return array[4] +"月"+array[5]+"日";
	}

	/**
	 * Guarded variant: null, empty or "|"-free input returns "" instead of throwing, though a
	 * string with too few fields still does.
	 */
	public static String getUserStringToStr(String userstring){
		if(userstring != null && !"".equals(userstring) && userstring.contains("|")){
			String[] array = userstring.split("\\|");
			return array[0]+" "+array[1]+" "+array[2]+array[3]+"年"+array[4]+"月"+array[5]+"日"+Constants.dizhis[Integer.parseInt(array[6])]+"时";
		}else{
			return "";
		}
	}

	public static boolean getIsUpdateBazi(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getBoolean(
				ISUPDATE_BAZI, false);
	}
	public static void putIsUpdateBazi(Context context,boolean isUpdate) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putBoolean(ISUPDATE_BAZI,isUpdate).commit();
	}
	public static void putShowBlockCard(Context context,String card) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putString("ShowCard",card).commit();
	}
	/**
	 * The block-card helpers use the literal keys "ShowCard" and "HideCard" in the login file, not
	 * the SHOWBLOCK_CARD or HIDEBLOCK_CARD values.
	 */
	public static String getShowBlockCard(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("ShowCard","");
	}
	public static void putHideBlockCard(Context context,String card) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG,
				Context.MODE_PRIVATE);
		prefs.edit().putString("HideCard",card).commit();
	}
	public static String getHideBlockCard(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("HideCard", "");
	}

	public static void setActionByPhone(Activity mActivity,String mobile,int requestCode) {
		int checkSelfPermission = ContextCompat.checkSelfPermission(mActivity,
				Manifest.permission.CALL_PHONE);
		// Without CALL_PHONE, only the permission request is made and no call is placed on this
		// invocation; requestCode comes back with the permission result.
		if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(mActivity,
					new String[] { Manifest.permission.CALL_PHONE },
					requestCode);
		} else {
			Intent intent = new Intent();
			// ACTION_CALL dials immediately, with no confirmation screen, which is why the granted
			// permission is checked first.
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri.parse("tel:" + mobile));
			mActivity.startActivity(intent);
		}
	}
	/**
	 * Opens the system details page for this app's own package.
	 */
	private static void startAppSettings(Context mContext) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + mContext.getPackageName()));
		mContext.startActivity(intent);
	}

	/**
	 * Only updates local preferences; an empty or null level leaves storage untouched.
	 */
	public static void setPracticeToServer(Context context, int separate,
			String memberId, String level) {
		System.out.println("修改行值1: " + separate + "|" + level);
		if (level == null || "".equals(level))
			return;
		SharedPreferences sl = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		int sl_practice = sl.getInt(USER_PRACTICE, 0);

		// Practice only moves upward: with 3 stored, separate 2 is ignored, while 3 or 5
		// overwrites both the number and the level name.
		if (separate < sl_practice)
			return;
		sl.edit().putInt(USER_PRACTICE, separate).putString(
				UserUtils.PRACTICE_LEVEL2, level).commit();

	}

	/**
	 * Defaults to the first entry of gradeNames when no level has been saved.
	 */
	public static String getPracticeLevel(Context context) {

		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString(
				PRACTICE_LEVEL2, "童生");
	}

	public static boolean getUserSign(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getBoolean(
				IS_SIGN, false);
	}

	/**
	 * These four field getters return "" for null or blank input, but a non-blank string with too
	 * few fields throws when indexed.
	 */
	public static String getDataType(String userInfo) {
		if (userInfo == null || "".equals(userInfo.trim()))
			return "";
		String[] array = userInfo.split("\\|");
		return array[2];
	}

	public static String getName(String userInfo) {
		if (userInfo == null || "".equals(userInfo.trim()))
			return "";
		String[] array = userInfo.split("\\|");
		return array[0];
	}

	public static String getSex(String userInfo) {
		if (userInfo == null || "".equals(userInfo.trim()))
			return "";
		String[] array = userInfo.split("\\|");
		return array[1];
	}

	public static String getBirthday(String userInfo) {
		if (userInfo == null || "".equals(userInfo.trim()))
			return "";
		String[] array = userInfo.split("\\|");
		return array[4] + "月" + array[5] + "日";

	}

	/**
	 * Returns null or "" input unchanged; otherwise it needs at least nine fields, and field 6
	 * must be a valid Constants.dizhis index or this throws.
	 */
	public static String compatibleUserString(String userString) {
		if (userString == null || "".equals(userString)) {
			return userString;
		}
		String[] array = userString.split("\\|");
		String name = array[0].toString();
		String sex = array[1].toString();
		String dataType = array[2];
		String birthYear = array[3];
		String m = array[4];
		String d = array[5];
		String h = Constants.dizhis[Integer.parseInt(array[6])];

		String s_m = array[4];
		String s_d = array[5];
		String s_h = array[6];
		// Padding runs when any of month, day or hour has a single character, e.g. "6|15|12"
		// becomes "06|15|12"; when all three already have two characters the input returns as is,
		// including any fields after index 8.
		if (!(s_m.length() > 1 && s_d.length() > 1 && s_h.length() > 1)) {
			if (s_m.length() == 1)
				s_m = "0" + s_m;
			if (s_d.length() == 1)
				s_d = "0" + s_d;
			if (s_h.length() == 1)
				s_h = "0" + s_h;

			// The rebuild keeps only fields 0 to 8, so extra trailing fields are dropped.
			userString = array[0] + "|" + array[1] + "|" + array[2] + "|"
					+ array[3] + "|" + s_m + "|" + s_d + "|" + s_h + "|"
					+ array[7] + "|" + array[8];
		}
		return userString;
	}

	/**
	 * 用#连接的两份生辰分别处理
	 * */
	public static String compatibleUserInfoByOr(String userInfo) {
		// Only the first two "#"-separated parts are converted; any third part is dropped, and
		// "a#" splits to one element, so array[1] throws.
		if(userInfo==null||"".equals(userInfo))return "";
		if(userInfo.contains("#")){
			String  array[]=userInfo.split("#");
			return compatibleUserInfo(array[0])+"#"+compatibleUserInfo(array[1]);
		}
		return compatibleUserInfo(userInfo);
	}
	/**
	 * 月、日、时：有带前导零的就全部去掉前导零，否则小于10的补零
	 * */
	public static String compatibleUserInfo(String userInfo) {
		if(userInfo==null||"".equals(userInfo))return "";
		// Month, day and hour must parse as ints, and fields 7 and 8 must exist.
		String array[]=userInfo.split("\\|");
		int m=Integer.parseInt(array[4]);
		int d=Integer.parseInt(array[5]);
		int h=Integer.parseInt(array[6]);
		boolean needCompatible=false;
		// A value below 10 written with a leading zero, such as "06", flags the whole string for
		// zero-stripping.
		if(m<10&&array[4].length()>1){
			needCompatible=true;
		}
		if(d<10&&array[5].length()>1){
			needCompatible=true;
		}
		if(h<10&&array[6].length()>1){
			needCompatible=true;
		}
		m=Integer.parseInt(array[4]);
		d=Integer.parseInt(array[5]);
		h=Integer.parseInt(array[6]);
		// The two branches reverse each other: "06|15|12" becomes "6|15|12", while "6|15|12"
		// becomes "06|15|12", so a second call restores the first form.
		if(needCompatible==true){
			return array[0]+"|"+array[1]+"|"+array[2]+"|"+array[3]+"|"+m+"|"+d+"|"+h+"|"+array[7]+"|"+array[8];
		}else{
			String s_m=(m)+"";
			String s_d=d+"";
			String s_h=h+"";
			// Padding applies to each value below 10 separately, e.g. hour 0 becomes "00".
			if(m<10){
				s_m="0"+m;
			}
			if(d<10){
				s_d="0"+d;
			}
			if(h<10){
				s_h="0"+h;
			}
			return array[0]+"|"+array[1]+"|"+array[2]+"|"+array[3]+"|"+s_m+"|"+s_d+"|"+s_h+"|"+array[7]+"|"+array[8];

		}
	}

	public static void UserStringSave() {
	}

	/**
	 * Seeds "userInfo" only when absent or empty, so an existing value is never overwritten here.
	 */
	public static void putUserInfo(Context context) {
		SharedPreferences userInformation = context
				.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		String userString = userInformation.getString("userInfo", null);
		if(userString ==null || "".equals(userString)){
			String var = null;
			if (isLanded(context)) {
				var = getUserstring(context);
			}
			// Fallback order: the signed-in user's USERSTRING, then the "userStr" value in
			// SPUtils' default store, then the placeholder.
			var = (var == null || "".equals(var)) ? SPUtils.getInstance().getString("userStr", "输入姓名|男|公历|1980|6|15|12|0|否") : var;
			userInformation.edit().putString("userInfo", var).commit();
		}
	}

	/**
	 * A null argument is ignored, but an empty string is stored and later treated as unset by
	 * getUserInfo.
	 */
	public static void putUserInfo(Context context, String userInfo) {
		if(userInfo==null)return;
		SharedPreferences userInformation = context
				.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		userInformation.edit().putString("userInfo", userInfo).commit();
	}
	public static String getUserInfo(Context context) {
		SharedPreferences userInformation = context
				.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		String userString = userInformation.getString("userInfo", null);

		// The placeholder counts as unset, so a real "userStr" value takes precedence; when that
		// is also missing, the placeholder is returned anyway.
		if(StringUtils.isEmpty(userString) || "输入姓名|男|公历|1980|6|15|12|0|否".equals(userString)){
			userString =  SPUtils.getInstance().getString("userStr", "输入姓名|男|公历|1980|6|15|12|0|否");
		}

		return userString;
	}
	public static void upCredit(Context context, long credit) {
		SharedPreferences prefs = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		prefs.edit().putLong(CREDIT, credit).commit();
	}

	/**
	 * 设置八字信息
	 * */
	public static void setBaziInfo(Context context) {
		// Writes the placeholder only when no value exists, without consulting USERSTRING or
		// SPUtils the way putUserInfo does.
		SharedPreferences userInformation = context.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		String userInfo = userInformation.getString("userInfo", null);
		if(userInfo==null||"".equals(userInfo)){
			userInformation.edit().putString("userInfo", "输入姓名|男|公历|1980|6|15|12|0|否").commit();
		}
	}

	/**
	 * Reads from its own "shareCar" preferences file and falls back to a fixed year string when
	 * "CarYear" was never saved.
	 */
	public static String getCarYear(Context context) {
		String carYear = "";
		SharedPreferences sp = context.getSharedPreferences("shareCar", Context.MODE_PRIVATE);
		carYear = sp.getString("CarYear", "2022");

		return carYear;
	}
}
