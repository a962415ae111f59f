/*
 * Static helpers around the SharedPreferences file named by SHARE_LOGIN_TAG, which holds the
 * signed-in member's id, name, avatar, mobile, birth-chart string, practice score and level,
 * credit and sign-in flag. Getters read a key with a fixed default, and setters write with
 * commit(). Several methods split the pipe-delimited birth-chart string by field index and join
 * the pieces with localized year, month, day and time labels. Login state is derived from MemberId
 * being non-empty and not "0", and exitLogin clears that id along with caches, databases and
 * tokens. Default chart text lives in a separate "userInformation" preference file.
 */
package com.talvirio.overseas.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.UserData;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.GradeDialog;
import com.talvirio.overseas.common.GradeDialogToActivity;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.ui.user.LoginActivity;

import org.android.agoo.message.MessageService;
import org.greenrobot.eventbus.EventBus;

public class UserUtils {
	public final static String SHARE_LOGIN_TAG = "ShareLoginTag";
	/**
	 * getPracticeLevelByIcon indexes this array with a position in grade_array, so grade_array may
	 * list at most seven levels; a match at index seven or higher would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[] gradeIcons = { R.mipmap.tq_icon1, R.mipmap.tq_icon2, R.mipmap.tq_icon3, R.mipmap.tq_icon4,
			R.mipmap.tq_icon5, R.mipmap.tq_icon6, R.mipmap.tq_icon7 };

	/**
	 * 生成订单号
	 */
	public static String getAppId(String MemberId) {

		// Joins the id with the current epoch time in whole seconds; for example, member "42" at
		// second 1000 gives "421000". Two calls by the same member within one second therefore
		// return the same string.
		return MemberId + System.currentTimeMillis() / 1000;
	}

	/**
	 * 获取八字排盘下标
	 */
	public static int getBaziTypeIndex(Context mContext, String typeStr) {
		// The scan returns the first matching position. An unmatched string returns 0, the same
		// result as a match on the first entry, and a null typeStr throws NullPointerException.
		String typeArray[] = mContext.getResources().getStringArray(R.array.biziku_type);
		for (int i = 0; i < typeArray.length; i++) {
			if (typeStr.equals(typeArray[i])) {
				return i;
			}
		}
		return 0;
	}

	public static int getIsMobileEffective(Context context) {
		int isMobileEffective = 0;// 0代表未获取到，1代表为真，2代表为假
		try {
			// getInt throws ClassCastException if the key was stored with another type; the catch
			// branch then re-reads it as a String.
			isMobileEffective = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getInt("IsMobileEffective",
					0);
		} catch (Exception e) {
			e.printStackTrace();
			boolean IsMobileEffective = false;
			try {
				// In the string form, "1" maps to 1 and any other value maps to 2. If that read
				// also fails, the result is 0.
				IsMobileEffective = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE)
						.getString("IsMobileEffective", "0").equals("1");
			} catch (Exception e1) {
				e1.printStackTrace();
				return 0;
			}
			return IsMobileEffective ? 1 : 2;
		}
		return isMobileEffective;
	}

	/**
	 * 获取当前用户id
	 */
	public static String getMemberId(Context context) {
		String memberId = "0";
		try {
			// "0" is the not-logged-in marker, and an empty value is normalized to it. Any
			// exception is swallowed, which also leaves "0".
			memberId =  context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("MemberId", "0");
			if (memberId == null || memberId.equals("")) {
				memberId = "0";
			}
		} catch (Exception e) {

		}
		return memberId;
	}
	/**
	 * 获取H5的Token
	 */
	public static String getH5Token(Context context) {
		// Returns "" when no SyncLoginToken has been saved.
		String token =  context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("SyncLoginToken", "");
		return token;
	}
	/**
	 * 上一次登录的用户id
	 */
	public static String getLastMemberId(Context context) {
		String memberId = "0";
		// Same "0" normalization as getMemberId, but with no try/catch, so read errors propagate
		// to the caller.
		memberId = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("LastMemberId", "0");
		if (memberId == null || memberId.equals("")) {
			memberId = "0";
		}
		return memberId;
	}

	/**
	 * 获取当前用户名
	 */
	public static String getUserName(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("Name",
				"");
	}

	/**
	 * 获取当前用户命盘信息
	 */
	public static String getUserstring(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("Userstring",
				"");
	}

	/**
	 * 保存当前用户命盘信息
	 */
	public static void putUserstring(Context context,String Userstring) {
			// commit() writes synchronously before returning; getUserstring and getUserData read
			// this key.
			context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).edit().putString("Userstring",Userstring).commit();
	}

	/**
	 * 获取当前用户头像路径
	 */
	public static String getUserAvatar(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("Appavatar","");
	}

	public final static String USER_IMAGE = "http://wap.portal.example/images/user/";

	/**
	 * MemberId defaults to "0", avatar and Userstring default to null, and Name and Mobile default
	 * to "".
	 */
	public static UserData getUserData(Context context) {
		UserData data = new UserData();
		SharedPreferences sp = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		data.setMemberId(sp.getString("MemberId", "0"));
		data.setUserName(sp.getString("Name", ""));
		data.setAppacater(sp.getString("Appavatar", null));

		String userInfo = sp.getString("Userstring", null);
		data.setUserInfo(userInfo);
		data.setMobile(sp.getString("Mobile", ""));
		if (userInfo != null && !userInfo.trim().equals("")) {
			// The pattern is escaped because a bare "|" is regex alternation. The code below reads
			// indices up to 8, so the chart must have at least nine fields.
			String[] str = userInfo.split("\\|");
			// For fields "s|x|A|B|C|D|E|F|G" this gives A+B+year-label, a space, C+month-label,
			// D+day-label, then E+time-label.
			data.setUserBirth(str[2] + str[3] + context.getString(R.string.year) + " " + str[4] + context.getString(R.string.month1)
					+ str[5] + context.getString(R.string.day) + str[6] + context.getString(R.string.time));
			// The birth tag keeps fields 2 through 8 re-joined with "|", and the sex comes from
			// field 1.
			data.setUserBirthTag(str[2] + "|" + str[3] + "|" + str[4] + "|" + str[5] + "|" + str[6] + "|" + str[7] + "|" + str[8]);
			data.setSex(str[1]);
		}
		return data;

	}

	/**
	 * 判断当前是否登入状态
	 */
	public static boolean isLanded(Context context) {
		String memberId = "";
		memberId = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("MemberId", "");
		// Returns false for an absent, empty or "0" id, the values that exitLogin and getMemberId
		// use for no user.
		if (memberId == null || memberId.equals("") || memberId.equals("0")) {
			return false;
		}
		return true;
	}

	/**
	 * 开启登入页面
	 */
	public static void startLongin(final Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("type", 2);
		// The cast below throws ClassCastException unless the context is an Activity.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}

	/**
	 * 开启登入页面
	 */
	public static void startChooseLanding(final Context context) {
		// Only the positive button opens LoginActivity, passing type 2 like startLongin but with a
		// different exit animation. The negative button just dismisses the dialog.
		new AlertDialog.Builder(context).setMessage(context.getString(R.string.user_utils_text1)).setTitle(context.getString(R.string.prompt))
				.setPositiveButton(R.string.Ensure, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, LoginActivity.class);
						intent.putExtra("type", 2);
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}).setNegativeButton(R.string.Cancel, null).show();
	}

	/**
	 * 获取缘分
	 */
	public static long getCredit(Context context) {
		// Reads the value that the Integration-taking setPractice overload stores; it is 0 until
		// one has been saved.
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getLong("Integration",0);
	}

	/**
	 * 根据实践等级，获取图标资源Id
	 * @param mContext
	 *            上下文
	 * @param practiceLevel
	 *            当前等级
	 * @param PracticeLevel2
	 *            旧等级
	 * @return
	 */
	public static int getPracticeLevelByIcon(Context mContext, String practiceLevel, String PracticeLevel2) {
		// The match is on PracticeLevel2 only, and the loop does not break, so the last matching
		// index wins. A null or unknown level leaves index 0, which is the first icon.
		int index = 0;
		String[] gradeArray = mContext.getResources().getStringArray(R.array.grade_array);
		for (int i = 0; i < gradeArray.length; i++) {
			if (gradeArray[i].equals(PracticeLevel2)) {
				index = i;
			}
		}
		return gradeIcons[index];
	}

	/**
	 * 根据实践等级，获取等级下标
	 *
	 * @param mContext
	 *            上下文
	 * @param practiceLevel
	 *            当前等级
	 * @param PracticeLevel2
	 *            旧等级
	 * @return
	 */
	public static int getPracticeLevelByNumber(Context mContext, String practiceLevel, String PracticeLevel2) {
		// Same lookup as getPracticeLevelByIcon, but it returns the grade_array position instead
		// of an icon id, with 0 for no match.
		int index = 0;
		String[] gradeArray = mContext.getResources().getStringArray(R.array.grade_array);
		for (int i = 0; i < gradeArray.length; i++) {
			if (gradeArray[i].equals(PracticeLevel2)) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * 获取当前用户命盘信息并转化为 生日格式
	 */
	public static String getUserStringToBirth(Context mContext) {
		// Uses the stored chart. An empty or missing value splits to a single field, so the
		// indexing below throws ArrayIndexOutOfBoundsException.
		String userstring = getUserstring(mContext);
		// Fields 0 and 1 are printed with spaces, fields 2 to 5 get labels, and field 6 must parse
		// as an int so Constant.getShiChen can turn it into text. A non-numeric field 6 throws
		// NumberFormatException.
		String[] birthinfo = userstring.split("\\|");
		// 1995 1 29 03
		return birthinfo[0] + " " + birthinfo[1] + " " + birthinfo[2] + birthinfo[3] + mContext.getString(R.string.year)
				+ birthinfo[4] + mContext.getString(R.string.month1) + birthinfo[5] + mContext.getString(R.string.day)
				+ Constant.getShiChen(mContext, Integer.parseInt(birthinfo[6])) + mContext.getString(R.string.time);
	}

	/**
	 * 获取当前用户命盘信息并转化为 生日格式
	 */
	public static String getUserStringToBirth(Context mContext, String userString) {
		// Same format as the one-argument overload but without fields 0 and 1. The caller must
		// pass a chart of at least seven fields.
		String[] birthinfo = userString.split("\\|");
		// 1995 1 29 03
		return birthinfo[2] + birthinfo[3] + mContext.getString(R.string.year) + birthinfo[4] + mContext.getString(R.string.month1)
				+ birthinfo[5] + mContext.getString(R.string.day) + Constant.getShiChen(mContext, Integer.parseInt(birthinfo[6]))
				+ mContext.getString(R.string.time);
	}

	/**
	 * 获取当前用户命盘信息并转化为 生日格式
	 */
	public static String getUserStringToMonthAndDay(Context mContext, String userString) {
		// Uses only field 4 with the month label and field 5 with the day label.
		String[] birthinfo = userString.split("\\|");
		// 1995 1 29 03
		return birthinfo[4] + mContext.getString(R.string.month1) + birthinfo[5] + mContext.getString(R.string.day);
	}

	/**
	 * 根据八字字符串，获取具体生日
	 **/
	public static String getUserStringToStr(Context mContext, String userString) {
		// Unlike the overloads above, it returns "" for null, empty or pipe-free input instead of
		// throwing. Valid input gives the same text as the one-argument getUserStringToBirth.
		if (null != userString && !userString.equals("") && userString.contains("|")) {// UserString="1（#1|1990|12|21|0|0|0|0）#1|1995|9|19|0|0|0|1"
			String[] birthinfo = userString.split("\\|");
			String time = birthinfo[0] + " " +
					birthinfo[1]+ " " +
					birthinfo[2] + birthinfo[3] + mContext.getString(R.string.year) +
						birthinfo[4] + mContext.getString(R.string.month1) +
						birthinfo[5] + mContext.getString(R.string.day)+
							Constant.getShiChen(mContext, Integer.parseInt(birthinfo[6])) + mContext.getString(R.string.time);
			return time;
		}
		return "";
	}

	/**
	 * 更新排盘
	 */
	public static boolean getIsUpdateBazi(Context context) {
		// Defaults to false when putIsUpdateBazi has never been called.
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getBoolean("IsUpdateBazi", false);
	}

	/**
	 * 保存是否更新排盘
	 * @param IsUpdateBazi
	 */
	public static void putIsUpdateBazi(Context context, boolean IsUpdateBazi) {
		context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).edit().putBoolean("IsUpdateBazi", IsUpdateBazi)
				.commit();
	}
	/**
	 * 保存用户显示的身份证信息
	 * @param ShowBlockCard
	 */
	public static void putShowBlockCard(Context context, String ShowBlockCard) {
		// The shown and hidden card values sit under separate keys, "ShowCard" and "HideCard";
		// each getter defaults to "".
		context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).edit().putString("ShowCard", ShowBlockCard)
				.commit();
	}
	/**
	 * 获取用户显示的身份证信息
	 */
	public static String getShowBlockCard(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("ShowCard", "");
	}
	/**
	 * 保存用户隐藏的身份证信息
	 * @param HideBlockCard
	 */
	public static void putHideBlockCard(Context context, String HideBlockCard) {
		context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).edit().putString("HideCard", HideBlockCard)
				.commit();
	}
	/**
	 * 获取用户隐藏的身份证信息
	 */
	public static String getHideBlockCard(Context context) {
		return context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getString("HideCard", "");
	}

	/**
	 * 拨打电话
	 */
	public static void setActionByPhone(final Activity context, String tel, int permission) {// 跳转到电话界面
		// Without CALL_PHONE permission it only requests it, using the caller's request code, and
		// does not dial. The number is dialed only on a later call made once the permission is
		// granted.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.CALL_PHONE }, permission);
		} else {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + tel));
			context.startActivity(intent);
		}
	}
	// 打开应用详情设置页
	private static void startAppSettings(Context mContext) {
		// Opens the system details page for this app's own package name.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + mContext.getPackageName()));
		mContext.startActivity(intent);
	}
	/**
	 * 保存行值
	 */
	public static void setPracticeToServer(Context mContext, int Practice, String practiceLevel, String PracticeLevel2) {
		System.out.println("修改行值1: " + Practice + "|" + PracticeLevel2);
		// The condition reduces to PracticeLevel2 being non-null and non-empty; otherwise nothing
		// is stored.
		if (!(PracticeLevel2 == null) && PracticeLevel2 != null && !PracticeLevel2.equals("")) {// 证明需要改
			SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
			// The new score must be at least the stored one, which defaults to 0. For example,
			// with 50 stored, 40 returns early while 50 overwrites the level.
			if (Practice < sp.getInt("Practice", 0)) {// 行值分数要大,不然视为不需要修改
				return;
			}
			// Score and level go in one commit, so they stay paired.
			sp.edit().putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2).commit();
		}
	}

	/**
	 * 改变行值
	 */
	public static void setPractice(Activity mContext, int Practice, String practiceLevel, String PracticeLevel2,boolean IsUpgrade,String Name) {
		System.out.println("修改行值2: " + Practice + "|" + PracticeLevel2+Name);
		// Same guard and score rule as setPracticeToServer. The dialog appears only after a
		// successful write when IsUpgrade is true.
		if (!(PracticeLevel2 == null) && PracticeLevel2 != null && !PracticeLevel2.equals("")) {// 证明需要改
			SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
			if (Practice < sp.getInt("Practice", 0)) {// 行值分数要大,不然视为不需要修改
				return;
			}
			sp.edit().putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2).commit();
			if (IsUpgrade) {
				GradeDialog d = new GradeDialog(mContext, PracticeLevel2);
				d.show();
			}
		}
	}

	/**
	 * 改变行值
	 */
	public static void setPracticeByActivity(Activity mContext, int Practice, String practiceLevel, String PracticeLevel2,boolean IsUpgrade) {
		System.out.println("修改行值3: " + Practice + "|" + PracticeLevel2);
		// Same guard as setPractice; the upgrade is shown by starting GradeDialogToActivity rather
		// than a dialog.
		if (!(PracticeLevel2 == null) && PracticeLevel2 != null && !PracticeLevel2.equals("")) {// 证明需要改
			SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
			if (Practice < sp.getInt("Practice", 0)) {// 行值分数要大,不然视为不需要修改
				return;
			}
			sp.edit().putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2).commit();
			if (IsUpgrade) {
				Intent intent = new Intent(mContext, GradeDialogToActivity.class);
				intent.putExtra("practiceLevel", PracticeLevel2);
				// Passes the extra key exactly as spelled, "activtiy_type", with value 1.
				intent.putExtra("activtiy_type", 1);
				mContext.startActivity(intent);
			}
		}
	}


	/**
	 * 改变行值
	 */
	public static void setPractice(Activity mContext, int Practice, String practiceLevel, String PracticeLevel2, long Integration,
			boolean IsUpgrade) {
		System.out.println("修改行值4: " + Practice + "|" + PracticeLevel2);
		// This overload has no level guard or score comparison. It always writes, even a lower
		// score or a null level, and also stores the Integration value that getCredit reads.
		SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		sp.edit().putLong("Integration", Integration).putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2)
				.commit();
		if (IsUpgrade) {
			GradeDialog d = new GradeDialog(mContext, PracticeLevel2);
			d.show();
		}
		// Re-reads Practice after commit to log the value now stored.
		System.out.println("修改行值: " + sp.getInt("Practice", 0));

	}

	/**
	 * 改变行值
	 */
	public static void setPractice(Activity mContext, int Practice, String practiceLevel, String PracticeLevel2, long Integration,
								   boolean IsUpgrade,int tyep) {
		System.out.println("修改行值5: " + Practice + "|" + PracticeLevel2);
		SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		sp.edit().putLong("Integration", Integration).putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2)
				.commit();
		if (IsUpgrade) {
			// Same unconditional write as the overload above; the extra tyep argument is passed
			// through to GradeDialog.
			GradeDialog d = new GradeDialog(mContext, PracticeLevel2,tyep);
			d.show();
		}
	}
	/**
	 * 改变行值,修改签到状态
	 */
	public static void setPractice(Activity mContext, int Practice, String practiceLevel, String PracticeLevel2, boolean isSign,
			boolean IsUpgrade) {
		System.out.println("修改行值6: " + Practice + "|" + PracticeLevel2);
		SharedPreferences sp = mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		// Unconditional write that also stores IsSign, which getUserSign reads.
		sp.edit().putBoolean("IsSign", isSign).putInt("Practice", Practice).putString("PracticeLevel", PracticeLevel2).commit();
		if (IsUpgrade) {
			GradeDialog d = new GradeDialog(mContext, PracticeLevel2);
			d.show();
		}
	}

	/**
	 * 获取签到情况
	 */
	public static boolean getUserSign(Context mContext) {
		return mContext.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE).getBoolean("IsSign", false);
	}

	/**
	 * 根据用户数据获取五行，及相应的图标id
	 * @param mContext
	 *            上下文
	 * @param wuXing
	 *            五行
	 * @return
	 */
	public static int getUserAvatarByResourceId(Context mContext, String wuXing) {
		// Labels are tested in a fixed order and the first one contained in wuXing wins. Anything
		// matching none of the four, including "", yields earth, and a null wuXing throws
		// NullPointerException.
		if (wuXing.equals(mContext.getString(R.string.company_result_text4))
				|| wuXing.contains(mContext.getString(R.string.company_result_text4))) {
			return R.mipmap.metal;
		} else if (wuXing.equals(mContext.getString(R.string.company_result_text5))
				|| wuXing.contains(mContext.getString(R.string.company_result_text5))) {
			return R.mipmap.wood;
		} else if (wuXing.equals(mContext.getString(R.string.company_result_text6))
				|| wuXing.contains(mContext.getString(R.string.company_result_text6))) {
			return R.mipmap.water;
		} else if (wuXing.equals(mContext.getString(R.string.company_result_text7))
				|| wuXing.contains(mContext.getString(R.string.company_result_text7))) {
			return R.mipmap.fire;
		} else {
			return R.mipmap.earth;
		}
	}

	/**
	 * 阳历，阴历标识
	 */
	public static String getDataType(String userInfo) {
		String type = "";
		if (userInfo != null && !userInfo.trim().equals("")) {
			String[] str = userInfo.split("\\|");
			// Returns field 2 as is, or "" for null or blank input.
			type = str[2];
		}
		return type;
	}

	/**
	 * 获取生日的月和日
	 */
	public static String getBirthday(Context mContext, String userInfo) {
		String Birthday = "";
		if (userInfo != null && !userInfo.trim().equals("")) {
			String[] str = userInfo.split("\\|");
			// Builds field 4 plus month-label and field 5 plus day-label, or "" for null or blank
			// input.
			Birthday = str[4] + mContext.getString(R.string.month1) + str[5] + mContext.getString(R.string.day);
		}
		return Birthday;
	}

	/**
	 * 当前用户命盘信息转化为Family类
	 */
	public static Family ConversionToFamily(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_LOGIN_TAG, Context.MODE_PRIVATE);
		// Userstring defaults to null here, so the Family can carry a null chart while avatar and
		// name default to "".
		String userInfo = sp.getString("Userstring", null);
		Family fa = new Family();
		fa.setAvatar(sp.getString("Appavatar", ""));
		fa.setName(sp.getString("Name", ""));
		fa.setUserString(userInfo);
		return fa;
	}

	/**
	 * 获得显示的对象
	 */
	public static DisplayImageOptions getDisplayImageOptions() {
		// The same placeholder image is used while loading, for an empty URI and on failure.
		return new DisplayImageOptions.Builder().showStubImage(R.mipmap.head_portrait01)// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.head_portrait01)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.head_portrait01) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.build();
	}

	/**
	 * 兼容命盘字符串，使其返回统一格式字符串（两位数不变，一位数则增加一为数0）
	 * @return:String 1880476#1|1926|4|7|10|10|16|0#1|1925|4|4|5|5|18|0
	 *            1|1|2018|8|01|01|2|0
	 */
	public static String compatibleUserString(Context mContext, String userString) {
		String newUserInfo = null;
		// Null or empty input is returned as given, not as "".
		if (userString != null && !userString.equals("")) {
			String[] userInfo = userString.split("\\|");// 1#1|1990|8|01|01|2|0
			// 1998 12 11 11 10 10 7 0
			String sex = userInfo[0];
			String type = userInfo[1];
			String birthYear = userInfo[2];
			String birthYeartime = userInfo[3];
			String year = mContext.getString(R.string.year);
			String birthMonth = userInfo[4];// 生日month
			String month = userInfo[4];
			String monthtime = mContext.getString(R.string.month1);// 生日month
			String day = userInfo[5];
			String daytime = mContext.getString(R.string.day);// 生日日
			String birthHour = userInfo[6];// 生日时信息
			// Field 6 is parsed here before the length check below, so a non-numeric hour throws
			// even when the string would have been returned unchanged.
			String hourzh = Constant.getShiChen(mContext, Integer.parseInt(userInfo[6]));
			String hour = userInfo[6];
			String time = mContext.getString(R.string.time);
			// 1#1|1926|9|5|10|10|12|0
			if (birthMonth.length() > 1 && day.length() > 1 && birthHour.length() > 1) {// 如果长度>1证明是正常数据，返回
				return userString;
			} else {
				// For example, month "3", day "15" and hour "7" become "03", "15" and "07". Fields
				// past index 8 are dropped from the rebuilt string.
				if (birthMonth.length() == 1) {
					month = "0" + birthMonth;
				}
				if (day.length() == 1) {
					day = "0" + day;
				}
				if (birthHour.length() == 1) {
					hour = "0" + birthHour;
				}
				newUserInfo = userInfo[0] + "|" + userInfo[1] + "|" + userInfo[2] + "|" + userInfo[3] + "|" + month + "|" + day + "|"
						+ hour + "|" + userInfo[7] + "|" + userInfo[8];
			}
		} else {// 如果为空返回空
			return userString;
		}
		return newUserInfo;
	}

	/**
	 * 兼容命盘字符串，使其返回统一格式字符串（两位数不变，一位数则增加一为数0）
	 * 
	 * @param userInfo
	 *            1#1|1926|9|5|10|10|12|0#1|1925|9|4|10|10|10|1
	 * @return:String 1880476#1|1926|4|7|10|10|16|0#1|1925|4|4|5|5|18|0 1|1|2018|8|01|01|2|0
	 */
	public static String compatibleUserInfoByOr(String userInfo) {
		String newUserInfo = null;
		if (userInfo != null && !userInfo.equals("")) {
			// Only the first two "#"-separated parts are normalized and rejoined, and any later
			// parts are dropped. Both parts need the nine pipe fields that compatibleUserInfo
			// indexes.
			if (userInfo.contains("#")) {
				String[] userInfo2 = userInfo.split("#");
				String myUserInfo = compatibleUserInfo(userInfo2[0]);
				String baUserInfo = compatibleUserInfo(userInfo2[1]);
				newUserInfo = myUserInfo + "#" + baUserInfo;
			} else {
				newUserInfo = compatibleUserInfo(userInfo);
			}
		} else {// 如果为空返回空
			// Unlike compatibleUserString, null or empty input returns "" rather than the input.
			return "";
		}
		return newUserInfo;
	}

	/**
	 * 兼容命盘字符串，使其返回统一格式字符串
	 * 
	 * @param userInfo
	 *            1#1|1926|9|5|10|10|12|0
	 * @return:String 1880476#1|1926|4|7|10|10|16|0#1|1925|4|4|5|5|18|0 1|1|2018|8|01|01|2|0
	 */
	public static String compatibleUserInfo(String userInfo) {
		String newUserInfo = null;
		if (userInfo != null && !userInfo.equals("")) {
			String[] userInfo2 = userInfo.split("\\|");// 1#1|1990|8|01|01|2|0
			// Month, day and hour must be numeric; otherwise Integer.parseInt throws
			// NumberFormatException.
			int month = Integer.parseInt(userInfo2[4]);
			int day = Integer.parseInt(userInfo2[5]);
			int hour = Integer.parseInt(userInfo2[6]);
			boolean compatible = false;
			// A value under 10 written with more than one character, such as "03", marks the
			// string as padded. Once that flag is true, the later checks short-circuit.
			if (month < 10 && userInfo2[4].length() > 1) {// 月份小于10，并且表示错位
				compatible = true;
			}
			if (compatible || day < 10 && userInfo2[5].length() > 1) {// 天小于10，并且表示错位
				compatible = true;
			}
			if (compatible || hour < 10 && userInfo2[6].length() > 1) {// 时辰小于10，并且表示错位
				compatible = true;
			}
			if (compatible) {// 将类型转化
				// Padded input is rewritten from the parsed ints without padding. For example,
				// "03|15|07" becomes "3|15|7".
				newUserInfo = userInfo2[0] + "|" + userInfo2[1] + "|" + userInfo2[2] + "|" + userInfo2[3] + "|" + month + "|" + day
						+ "|" + hour + "|" + userInfo2[7] + "|" + userInfo2[8];
			} else {// 如果未错将两位数个位数加0
				// Unpadded input gets zero-padding, so "3|15|7" becomes "03|15|07". Repeated calls
				// therefore alternate between the two forms.
				String monthStr = "" + month;
				String dayStr = "" + day;
				String hourStr = "" + hour;
				if (month < 10) {
					monthStr = "0" + month;
				}
				if (day < 10) {
					dayStr = "0" + day;
				}
				if (hour < 10) {
					hourStr = "0" + hour;
				}
				newUserInfo = userInfo2[0] + "|" + userInfo2[1] + "|" + userInfo2[2] + "|" + userInfo2[3] + "|" + monthStr + "|" + dayStr
						+ "|" + hourStr + "|" + userInfo2[7] + "|" + userInfo2[8];
			}
		} else {// 如果为空返回空
			return "";
		}
		return newUserInfo;
	}

	/**
	 * 保存当前用户命盘信息
	 */
	public static void putUserInfo(Context mContext) {
		// Writes to the "userInformation" file, not SHARE_LOGIN_TAG, and stores the default chart
		// only when none is saved; an existing value is left alone.
		SharedPreferences baziInfo = mContext.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		String userInfo = baziInfo.getString("userInfo", null);
		if (userInfo == null || userInfo.equals("")) {
			userInfo = getUserInfo(mContext);
			baziInfo.edit().putString("userInfo", userInfo).commit();
		}
	}

	/**
	 * 获取默认命盘信息
	 */
	public static String getUserInfo(Context mContext) {
		// The default chart text comes from the userInfo string resource.
		return mContext.getString(R.string.userInfo);
	}

	/**
	 * 保存当前用户命盘信息
	 */
	public static void putUserInfo(Context mContext, String userInfo) {
		// Always writes, substituting the default for null or empty input, so a saved chart is
		// overwritten.
		SharedPreferences baziInfo = mContext.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
		if (userInfo == null || userInfo.equals("")) {
			userInfo = getUserInfo(mContext);
		}
		baziInfo.edit().putString("userInfo", userInfo).commit();
	}

	/**
	 * 退出应用
	 */
	public static void exitLogin(Context mContext) {
		// Setting MemberId to "" makes isLanded return false and getMemberId return "0".
		mContext.getSharedPreferences(UserUtils.SHARE_LOGIN_TAG, Context.MODE_PRIVATE).edit().putString("MemberId", "")
				.putBoolean("isCache", false).commit();
		// Sets the static flags upMainYunShi and isUpCar in Constant to true before clearing the
		// stores below.
		Constant.upMainYunShi = true;
		Constant.isUpCar = true;
		mContext.getSharedPreferences("Score", Context.MODE_PRIVATE).edit().putBoolean("HasNewH5Order", false)
		.commit();//退出用户取消H5新订单数
		// Each database manager is created, used and closed within this call, so no handle
		// outlives logout.
		CacheDBManage cacheDb = new CacheDBManage(mContext);
		cacheDb.deleteAll();
		cacheDb.closeDb();

		HuangLiDBManage mHuangLiDBManage = new HuangLiDBManage(mContext);
		mHuangLiDBManage.diaryInfo();
		mHuangLiDBManage.closeDb();
		// Receivers registered for "android.intent.action.UP_DATA" are told to refresh their
		// screens.
		mContext.sendBroadcast(new Intent().setAction("android.intent.action.UP_DATA"));//发送界面更新广播

		mContext.stopService(new Intent(mContext, MessageService.class));
		// The event is a plain String, so only EventBus subscribers that accept String events
		// receive it.
		EventBus.getDefault().post("com.talvirio.overseas.loginOut_app");
		// The login token entries are cleared through SharedPreferencesUtil, and loginType is
		// reset to 0.
		SharedPreferencesUtil.putString(mContext,"loginToken","");
		SharedPreferencesUtil.putString(mContext,"Login_Token","");
		SharedPreferencesUtil.putString(mContext,"LoginTokenExpire","");
		SharedPreferencesUtil.putInt(mContext,"loginType",0);
	}

	public static void UserStringSave() {
	}
}
