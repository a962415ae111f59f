/*
 * Every public method feeds into one of the two call overloads. props pairs each field name with
 * its enc-encrypted value in insertion order. The Context overload then appends deviceId, memberId
 * when it is absent, and version. Both overloads end with the plain key before passing the map to
 * WebServiceUtil.GetData. The public methods only choose the web method name and the field list.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;

import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/**
 * Blocking SOAP calls, one static method per web method of the app's service. Each method sends
 * its arguments as properties, every value AES-encrypted with the master password, followed by
 * the plain "key"; methods given a Context also send the device id, member id (unless the caller
 * passes one) and app version. The call goes through WebServiceUtil.GetData, so each method returns
 * the decrypted "<Method>Result" text, or null on any error. Call these from a worker thread.
 */
public class WebServiceData {

	/** AES-encrypts a value as text with the master password; a null value or a failure gives "". */
	private static String enc(Object value) {
		// A null argument is sent as an empty string rather than left out, so the field is still
		// present.
		if (value == null) {
			return "";
		}
		try {
			// Numbers go through String.valueOf first, so a thingId of 3 is encrypted as the text
			// 3.
			String s = AESEncryption.encrypt(String.valueOf(value), UrlIntrface.GetMasterPassword());
			return s == null ? "" : s;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Builds the ordered properties from name/value pairs, encrypting each value. */
	private static Map<String, Object> props(Object... namesAndValues) {
		Map<String, Object> params = new LinkedHashMap<>();
		// Reads the arguments two at a time. With an odd count the last unmatched item is skipped,
		// so (a, 1, b) sends only a.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			// Names must be Strings, or the cast throws ClassCastException. A repeated name keeps
			// its first position but takes the later value.
			params.put((String) namesAndValues[i], enc(namesAndValues[i + 1]));
		}
		return params;
	}

	/** Calls a method with the given name/value pairs and the key. */
	static String call(String method, Object... namesAndValues) {
		Map<String, Object> params = props(namesAndValues);
		// The key is added after the encrypted fields and is sent without encryption.
		params.put("key", UrlIntrface.GetKey());
		return WebServiceUtil.GetData(method, params);
	}

	/** Like call, adding the device id, member id (if not given) and version of this install. */
	static String call(Context c, String method, Object... namesAndValues) {
		Map<String, Object> params = props(namesAndValues);
		// These install fields come after the caller's fields, so the caller's order comes first.
		params.put("deviceId", enc(SharedPreferencesUtil.getString(c, "DeviceId")));
		// A memberId given by the caller is kept even when its value was null and became empty.
		// For example, DeviceDailyCreditUpdate's id is sent instead of the stored one.
		if (!params.containsKey("memberId")) {
			params.put("memberId", enc(UserUtils.getMemberId(c)));
		}
		params.put("version", enc(DeviceUtils.getVersion(c)));
		params.put("key", UrlIntrface.GetKey());
		return WebServiceUtil.GetData(method, params);
	}

	/** The plain member id of the signed-in user ("0" when signed out), for callers that encrypt it. */
	public static String getMemberIdCode2(Context c) {
		return UserUtils.getMemberId(c);
	}

	/** The plain base fields of the Android service (key, fr, memberId, market, deviceId, version, source). */
	public static Map<String, String> getWapParams(Context c) {
		// Delegates to RequestManager, so these fields come from that class and not from call.
		return RequestManager.getAndroidParams(c);
	}

	// ---- start, device, member ----

	public static String getinfoData(Context c, DeviceInfo info) {
		// Each DeviceInfo field is encrypted separately; a getter that returns null sends an empty
		// value.
		return call(c, "getinfoData", "imei", info.getImei(), "brand", info.getBrand(), "model", info.getModel(),
				"sdk", info.getSdk(), "systemVersion", info.getSystemVersion());
	}

	public static String GetLogoImg(Context c) {
		// Carries only the install fields and the key that the Context overload adds.
		return call(c, "GetLogoImg");
	}

	public static String GetVersion(String method) {
		// The caller names the web method; only the key is sent.
		return call(method);
	}

	public static String LoactionLog(Context c, String lat, String lng) {
		// The coordinates are passed as text and encrypted like any other value.
		return call(c, "LoactionLog", "lat", lat, "lng", lng);
	}

	public static String DeviceDailyCreditUpdate(Context c, String method, String memberId) {
		// The caller supplies the method name; the explicit memberId stops the stored one from
		// being added.
		return call(c, method, "memberId", memberId);
	}

	public static String UpdateUmengToken(String memberId, String token) {
		// No Context is used, so only memberId, token and the key are sent.
		return call("UpdateUmengToken", "memberId", memberId, "token", token);
	}

	public static String CheckWeiXinOrder(String memberId, String outTradeNo) {
		// memberId and outTradeNo are sent with no device fields.
		return call("CheckWeiXinOrder", "memberId", memberId, "outTradeNo", outTradeNo);
	}

	public static String MemberCancel(Context c) {
		// The account is identified only by the install fields, including the stored memberId.
		return call(c, "MemberCancel");
	}

	public static String EmailVerificationForTraditional(Context c, String email, String type) {
		// memberId is not among the fields, so the stored member id is appended.
		return call(c, "EmailVerificationForTraditional", "email", email, "type", type);
	}

	public static String MemberPasswordUpdateByEmailCodeForTraditional(Context c, String email, String type,
			String code, String password) {
		// The new password is encrypted like the other fields before it is sent.
		return call(c, "MemberPasswordUpdateByEmailCodeForTraditional", "email", email, "type", type, "code", code,
				"password", password);
	}

	public static String GetAppArticleAd(int typeId, String method) {
		// typeId is an int and is turned into text before encryption; the caller supplies the
		// method name.
		return call(method, "typeId", typeId);
	}

	// ---- bazi records ----

	public static String GetUserStringList(String memberId) {
		// Works from the given memberId alone, with no device fields.
		return call("GetUserStringList", "memberId", memberId);
	}

	public static String UserStringSave(Context c, String content) {
		// The content string is sent as one encrypted value, and the stored member id is added.
		return call(c, "UserStringSave", "content", content);
	}

	public static String UserStringEdit(Context c, String appId, String memberId, String userString, String type,
			String note) {
		// memberId is passed explicitly, so the stored one is not appended; five fields come
		// before deviceId and version.
		return call(c, "UserStringEdit", "appId", appId, "memberId", memberId, "userString", userString, "type", type,
				"note", note);
	}

	/**
	 * The fields go in the order memberId, then appId.
	 */
	public static String UserStringDelete(String memberId, String appId) {
		return call("UserStringDelete", "memberId", memberId, "appId", appId);
	}

	public static String UserStringUpdateAppId201604(String memberId, String userString, String appIds) {
		// appIds is one text value, encrypted as a whole.
		return call("UserStringUpdateAppId201604", "memberId", memberId, "userString", userString, "appIds", appIds);
	}

	public static String UserStringSearch(Context c, String memberId, String userString) {
		// memberId is given explicitly, so the stored one is not appended.
		return call(c, "UserStringSearch", "memberId", memberId, "userString", userString);
	}

	// ---- readings computed from a birth string ----

	public static String GetBazipaiData(Context c, String year, String userString, String method) {
		// One method body serves several web methods chosen by the caller, all of which take year
		// and userString.
		return call(c, method, "year", year, "userString", userString);
	}

	public static String GetBaZiBaseByShouDong(Context c, String year, String userString, String shouDong) {
		// The shouDong variants add that one field to the same request shape.
		return call(c, "GetBaZiBaseByShouDong", "year", year, "userString", userString, "shouDong", shouDong);
	}

	public static String GetTreeData(Context c, String userString, String method) {
		// A method named by the caller with a single userString field plus the install fields.
		return call(c, method, "userString", userString);
	}

	public static String GetTreeByShouDong(Context c, String userString, String shouDong) {
		// Same shape as GetTreeData with an extra shouDong field, but under a fixed method name.
		return call(c, "GetTreeByShouDong", "userString", userString, "shouDong", shouDong);
	}

	public static String GetManByShouDong(Context c, String userString, String shouDong) {
		return call(c, "GetManByShouDong", "userString", userString, "shouDong", shouDong);
	}

	public static String GetShipByShouDong(Context c, String userString, String shouDong) {
		return call(c, "GetShipByShouDong", "userString", userString, "shouDong", shouDong);
	}

	public static String GetFateByDevice(Context c, String userString, String method) {
		return call(c, method, "userString", userString);
	}

	public static String GetFateRelationship(Context c, String userString, String otherUserString) {
		// Sends two birth strings, the user's first, for a reading on the pair.
		return call(c, "GetFateRelationship", "userString", userString, "otherUserString", otherUserString);
	}

	public static String GetFateRelationshipJiXing(Context c, String userString, String otherUserString) {
		return call(c, "GetFateRelationshipJiXing", "userString", userString, "otherUserString", otherUserString);
	}

	public static String GetDailyLuck_20151229(Context c, String method, String userString) {
		// Unlike the other calls that take a method name, method comes before userString in the
		// parameter list.
		return call(c, method, "userString", userString);
	}

	public static String GetTestName(Context c, String surname, String name, String userString, String sex) {
		// The four fields go in the order surname, name, userString, sex.
		return call(c, "GetTestName", "surname", surname, "name", name, "userString", userString, "sex", sex);
	}

	public static String GetTestCarNO(Context c, String carNo) {
		return call(c, "GetTestCarNO", "carNo", carNo);
	}

	public static String GetTestMobile(Context c, String mobile) {
		return call(c, "GetTestMobile", "mobile", mobile);
	}

	public static String GetTestCompany(Context c, String companyName) {
		return call(c, "GetTestCompany", "companyName", companyName);
	}

	// ---- car ----

	public static String GetfortuCarData(Context c, String userString, String year) {
		// The field order is userString then year, the reverse of GetBazipaiData.
		return call(c, "GetfortuCarData", "userString", userString, "year", year);
	}

	public static String GetCarByShouDong(Context c, String userString, String shouDong, String year) {
		return call(c, "GetCarByShouDong", "userString", userString, "shouDong", shouDong, "year", year);
	}

	public static String GetCarPaidInfo(Context c, String payNo, String year) {
		// Paid readings are fetched by payNo instead of by a birth string.
		return call(c, "GetCarPaidInfo", "payNo", payNo, "year", year);
	}

	public static String GetCarPaidInfoByShouDong(Context c, String payNo, String year, String shouDong) {
		return call(c, "GetCarPaidInfoByShouDong", "payNo", payNo, "year", year, "shouDong", shouDong);
	}

	public static String GetCarPaidInfoInPaiPanDevice(Context c, String payNo, String year, String shouDong) {
		return call(c, "GetCarPaidInfoInPaiPanDevice", "payNo", payNo, "year", year, "shouDong", shouDong);
	}

	public static String GetFreeCarForIndexDevice(Context c, String userString, String shouDong, String year) {
		// Same three fields in the same order as GetCarByShouDong, under a different method name.
		return call(c, "GetFreeCarForIndexDevice", "userString", userString, "shouDong", shouDong, "year", year);
	}

	public static String GetPayCarForIndex(Context c, String payNo, String shouDong, String year) {
		return call(c, "GetPayCarForIndex", "payNo", payNo, "shouDong", shouDong, "year", year);
	}

	public static String GetValidateCarByPayNo(String payNo) {
		// No Context is used, so only payNo and the key are sent.
		return call("GetValidateCarByPayNo", "payNo", payNo);
	}

	public static String GetAndroidCloudDataCarList(String memberId) {
		return call("GetAndroidCloudDataCarList", "memberId", memberId);
	}

	public static String AndroidDeleteCloudDataCarByPayno(String memberId, String payNo) {
		// Deletes by memberId and payNo, with no install fields.
		return call("AndroidDeleteCloudDataCarByPayno", "memberId", memberId, "payNo", payNo);
	}

	// ---- hehun ----

	public static String GetHeHunData(Context c, String manString, String womanString) {
		// The man's string is sent first and the woman's second, matching the field names.
		return call(c, "GetHeHunData", "manString", manString, "womanString", womanString);
	}

	public static String GetHeHunForFree(Context c, String manString, String womanString) {
		// Sends the same two strings as GetHeHunData, to a separate web method.
		return call(c, "GetHeHunForFree", "manString", manString, "womanString", womanString);
	}

	public static String GetHehunCombo(Context c, String payNo) {
		return call(c, "GetHehunCombo", "payNo", payNo);
	}

	public static String GetAndroidCloudDataHehunList(String memberId) {
		return call("GetAndroidCloudDataHehunList", "memberId", memberId);
	}

	public static String AndroidDeleteCloudDataHehunByPayno(String memberId, String payNo) {
		// A delete with no Context, keyed on memberId and payNo.
		return call("AndroidDeleteCloudDataHehunByPayno", "memberId", memberId, "payNo", payNo);
	}

	// ---- dream ----

	public static String AndroidDreamListByMemberId(String memberId) {
		// Lists by memberId alone; no device id is attached.
		return call("AndroidDreamListByMemberId", "memberId", memberId);
	}

	public static String AndroidDeleteDreamById(String memberId, String id) {
		// id is text here, unlike the int id of YiWen_QuestionContent.
		return call("AndroidDeleteDreamById", "memberId", memberId, "id", id);
	}

	// ---- orders ----

	public static String AndroidDeleteByPayno(Context c, String method, String payNo) {
		// The caller picks which delete method runs; every variant sends payNo plus the install
		// fields.
		return call(c, method, "payNo", payNo);
	}

	// ---- credit payments and purchases ----

	public static String AndroidCreditPayCarByMemberId(Context c, String memberId, String userString, String packages) {
		// memberId is passed explicitly, so the stored id is not added; packages is sent as one
		// text value.
		return call(c, "AndroidCreditPayCarByMemberId", "memberId", memberId, "userString", userString,
				"packages", packages);
	}

	public static String AndroidCreditPayHehunByMemberId(Context c, String memberId, String manString,
			String womanString) {
		return call(c, "AndroidCreditPayHehunByMemberId", "memberId", memberId, "manString", manString,
				"womanString", womanString);
	}

	public static String AndroidCreditPayDreamByMemberId(Context c, String memberId, String id, String time,
			String month, String process, String situation) {
		// Six fields in a fixed order; any null among them is sent as an empty value.
		return call(c, "AndroidCreditPayDreamByMemberId", "memberId", memberId, "id", id, "time", time,
				"month", month, "process", process, "situation", situation);
	}

	public static String AndroidCreditPayMonthByMemberIdDevice(Context c, String userString, String month,
			String coupon) {
		// No memberId field is passed, so the stored one is appended after deviceId.
		return call(c, "AndroidCreditPayMonthByMemberIdDevice", "userString", userString, "month", month,
				"coupon", coupon);
	}

	public static String AndroidCreditPayFamilyMonthByMemberIdDevice(Context c, String friendId, String name,
			String type, String endDate) {
		return call(c, "AndroidCreditPayFamilyMonthByMemberIdDevice", "friendId", friendId, "name", name,
				"type", type, "endDate", endDate);
	}

	public static String AndroidCreditPayTrigramByMemberIdDevice(Context c, int thingId, String array) {
		// thingId is an int, encrypted from its decimal text.
		return call(c, "AndroidCreditPayTrigramByMemberIdDevice", "thingId", thingId, "array", array);
	}

	public static String AndroidCreaditBuyWealthBrand(Context c, int brandId, int buyType, String payNo) {
		// brandId and buyType are ints here, while AndroidBuyWealthBrand takes them as text; both
		// end up as encrypted text.
		return call(c, "AndroidCreaditBuyWealthBrand", "brandId", brandId, "buyType", buyType, "payNo", payNo);
	}

	public static String AndroidBuyWealthBrand(Context c, String brandId, String buyType, String payNo,
			String rechargeType, String outTradeNo) {
		return call(c, "AndroidBuyWealthBrand", "brandId", brandId, "buyType", buyType, "payNo", payNo,
				"rechargeType", rechargeType, "outTradeNo", outTradeNo);
	}

	public static String CarBuy(Context c, String memberId, String userString, String rechargeType,
			String outTradeNo) {
		// The purchase calls carry rechargeType and outTradeNo after the item fields.
		return call(c, "CarBuy", "memberId", memberId, "userString", userString, "rechargeType", rechargeType,
				"outTradeNo", outTradeNo);
	}

	public static String HehunBuy(Context c, String memberId, String manString, String womanString,
			String rechargeType, String outTradeNo) {
		// memberId is explicit, so only deviceId and version follow the six fields.
		return call(c, "HehunBuy", "memberId", memberId, "manString", manString, "womanString", womanString,
				"rechargeType", rechargeType, "outTradeNo", outTradeNo);
	}

	public static String DreamBuy(Context c, String memberId, String id, String time, String month, String process,
			String situation, String rechargeType, String outTradeNo) {
		// Eight fields, the longest caller field list in this class.
		return call(c, "DreamBuy", "memberId", memberId, "id", id, "time", time, "month", month,
				"process", process, "situation", situation, "rechargeType", rechargeType, "outTradeNo", outTradeNo);
	}

	public static String ShakeBuy(Context c, String memberId, String thingId, String array, String rechargeType,
			String outTradeNo) {
		// thingId is text here, although the credit payment and GetGua take it as an int.
		return call(c, "ShakeBuy", "memberId", memberId, "thingId", thingId, "array", array,
				"rechargeType", rechargeType, "outTradeNo", outTradeNo);
	}

	// ---- gua ----

	public static String GetGua(Context c, String array, int thingId, String userString) {
		// array comes before thingId here, unlike the credit payment for the same trigram.
		return call(c, "GetGua", "array", array, "thingId", thingId, "userString", userString);
	}

	public static String GetTrigramByDeviceAndId(Context c, String id) {
		return call(c, "GetTrigramByDeviceAndId", "id", id);
	}

	public static String trigramSave(Context c, int thingId, String array, String date) {
		// date is sent as the text given; no formatting happens here.
		return call(c, "trigramSave", "thingId", thingId, "array", array, "date", date);
	}

	// ---- questions ----

	public static String YiWen_AddQuestion(Context c, String memberId, String userString, String type,
			String content, String id) {
		// An id is passed along with the content; whether it is empty is up to the caller.
		return call(c, "YiWen_AddQuestion", "memberId", memberId, "userString", userString, "type", type,
				"content", content, "id", id);
	}

	public static String YiWen_QuestionInfoList(String memberId) {
		return call("YiWen_QuestionInfoList", "memberId", memberId);
	}

	public static String YiWen_QuestionContent(String memberId, int id) {
		// The question id is an int, converted to text before encryption.
		return call("YiWen_QuestionContent", "memberId", memberId, "id", id);
	}

	public static String YiWen_DelQuestion(String memberId, String id) {
		return call("YiWen_DelQuestion", "memberId", memberId, "id", id);
	}

	// ---- lucky bag and wealth tree ----

	public static String WealthBrandList(Context c) {
		// Sends no fields of its own, only the install fields and the key.
		return call(c, "WealthBrandList");
	}

	public static String WealthTreeBrand(Context c, int brandId) {
		return call(c, "WealthTreeBrand", "brandId", brandId);
	}

	public static String WealthTreeListByMemberId(Context c) {
		return call(c, "WealthTreeListByMemberId");
	}

	public static String WealthTreeListByPayno(Context c, String payNo) {
		// The stored memberId is sent along with payNo.
		return call(c, "WealthTreeListByPayno", "payNo", payNo);
	}

	public static String WealthTreeListRandom(Context c, String brandId) {
		// brandId is text here but an int in WealthTreeBrand.
		return call(c, "WealthTreeListRandom", "brandId", brandId);
	}

	public static String WealthTreeFillWishes(Context c, String payNo, int privateStatus, String wish,
			String userString) {
		// privateStatus is an int, like brandId, and is sent as encrypted decimal text.
		return call(c, "WealthTreeFillWishes", "payNo", payNo, "privateStatus", privateStatus, "wish", wish,
				"userString", userString);
	}

	public static String WealthTreeChangePrivate(Context c, String payNo, int privateStatus) {
		return call(c, "WealthTreeChangePrivate", "payNo", payNo, "privateStatus", privateStatus);
	}

	public static String WealthTreeRealize(Context c, String payNo) {
		return call(c, "WealthTreeRealize", "payNo", payNo);
	}

	// ---- Taoist altar: incense and guiren ----

	public static String GuiRenList() {
		// Needs no member data: only the key is sent.
		return call("GuiRenList");
	}

	public static String IncenseList() {
		return call("IncenseList");
	}

	public static String IncenseLogList(Context c) {
		return call(c, "IncenseLogList");
	}

	public static String IncenseBuy(Context c, int incenseId) {
		return call(c, "IncenseBuy", "incenseId", incenseId);
	}

	public static String BurnIncense(Context c, String memberId, int location, String incenseId, String guiRenList,
			String dayList, String addTime, String content) {
		// memberId is explicit, so only deviceId and version are appended. location is an int, and
		// the other six fields are text.
		return call(c, "BurnIncense", "memberId", memberId, "location", location, "incenseId", incenseId,
				"guiRenList", guiRenList, "dayList", dayList, "addTime", addTime, "content", content);
	}

	public static String BurnIncenseSyc(String memberId, String incenseList, String addTimeList, String locationList) {
		// Each list field is one text value, encrypted as a whole.
		return call("BurnIncenseSyc", "memberId", memberId, "incenseList", incenseList, "addTimeList", addTimeList,
				"locationList", locationList);
	}

	public static String MemberBurnIncenseLog(String memberId) {
		return call("MemberBurnIncenseLog", "memberId", memberId);
	}

	public static String MemberBurnIncenseLogByPage(String memberId, int pageIndex) {
		// pageIndex is an int here but text in lampHistoryByMemberId.
		return call("MemberBurnIncenseLogByPage", "memberId", memberId, "pageIndex", pageIndex);
	}

	public static String ChoiceGuiRen(Context c, int location, int guiRenId, int day) {
		// All three fields are ints; the stored memberId is appended because none is given.
		return call(c, "ChoiceGuiRen", "location", location, "guiRenId", guiRenId, "day", day);
	}

	public static String CancelGuiRen(Context c, String memberId, String guiRenLogId) {
		return call(c, "CancelGuiRen", "memberId", memberId, "guiRenLogId", guiRenLogId);
	}

	public static String MemberLastGuiRen(Context c) {
		return call(c, "MemberLastGuiRen");
	}

	public static String MemberFinishGuiRen(String memberId) {
		// No Context is used, so nothing beyond memberId and the key is sent.
		return call("MemberFinishGuiRen", "memberId", memberId);
	}

	public static String MemberFinishGuiRenByPage(String memberId, int pageIndex) {
		return call("MemberFinishGuiRenByPage", "memberId", memberId, "pageIndex", pageIndex);
	}

	public static String MemberGuiRenLogSyc(String memberId, String guiRenIdList) {
		return call("MemberGuiRenLogSyc", "memberId", memberId, "guiRenIdList", guiRenIdList);
	}

	// ---- wishing lamps ----

	public static String getLampList(Context c) {
		return call(c, "getLampList");
	}

	public static String getUserLampList(Context c) {
		return call(c, "getUserLampList");
	}

	public static String getLampSuspensionListByMemberId(Context c) {
		return call(c, "getLampSuspensionListByMemberId");
	}

	public static String lampHistoryByMemberId(Context c, String type, String pageIndex) {
		// pageIndex arrives as text and is encrypted unchanged.
		return call(c, "lampHistoryByMemberId", "type", type, "pageIndex", pageIndex);
	}

	public static String getLampChoose(Context c, int lampId, int gongDengType) {
		return call(c, "getLampChoose", "lampId", lampId, "gongDengType", gongDengType);
	}

	public static String getLampLighting(Context c, String payId, String hope, String name, String forName,
			String sex) {
		// Five text fields in the order payId, hope, name, forName, sex.
		return call(c, "getLampLighting", "payId", payId, "hope", hope, "name", name, "forName", forName, "sex", sex);
	}

	public static String lampContinue(Context c, String payId, String lampId, String gongDengType) {
		// lampId and gongDengType are text here but ints in getLampChoose.
		return call(c, "lampContinue", "payId", payId, "lampId", lampId, "gongDengType", gongDengType);
	}

	public static String lampSetPosition(Context c, String payId, String assignType) {
		return call(c, "lampSetPosition", "payId", payId, "assignType", assignType);
	}

	public static String lampTurnOff(Context c, String payId) {
		return call(c, "lampTurnOff", "payId", payId);
	}

	public static String lampFinish(Context c, String payIds) {
		// payIds is one text value, encrypted as a whole.
		return call(c, "lampFinish", "payIds", payIds);
	}
}
