/*
 * Wraps a remote form-POST web service as a large set of static request builders. Each public
 * request method packs its arguments into a list of name/value pairs, adds the shared key field,
 * and hands the list to getData. getData posts the list to the service path plus the endpoint name
 * and returns the raw response body as a String. Methods that take a Context use it to fill some
 * of memberId, deviceId and version through getMemberId, getDeviceId and getVersion. The only
 * shared state is constant text, and every request opens its own HTTP client and blocks, so
 * callers must run them off the Android main thread. Failures reach callers as a null return.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.talvirio.overseas.ben.BabyBean;
import com.talvirio.overseas.ben.CompanyName;
import com.talvirio.overseas.ben.PersonReName;
import com.talvirio.overseas.ben.ProductName;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Every field and method is static, so callers use the class name directly and no instance carries
 * state between requests.
 */
public class SharedWebServerData {
	/**
	 * Public tag text. Inside this class the click-log requests hard-code fr as "AndroidApp"
	 * instead, and the order builders take fr from their caller.
	 */
	public static final String FR = "ExampleApp";
	/**
	 * Credential sent as the form field "key" by the request builders. It travels in the POST body
	 * as plain form text alongside the other parameters, so changing it affects every endpoint at
	 * once.
	 */
	private static final String ServerKey = "YOUR_SERVER_KEY";
	/**
	 * Endpoint names used by callers and by some builders below. getData appends them verbatim to
	 * the service path, so each string must match the server method exactly, including suffixes
	 * such as ForTraditional or a trailing number.
	 */
	public static final String ARTICLE_COLLECTION_BY_DEVICE = "ArticleCollectionByDevice";
	public static final String ARTICLE_RECOMMEND_BY_DEVICE = "ArticleRecommendByDevice";// 猜你想看
	public static final String USER_MESSAGE_READ = "UserMessageRead";
	public static final String USER_MESSAGE_DELETE = "UserMessageDelete";
	public static final String USER_MESSAGE_LIST = "UserMessageList";
	/**
	 * Private, unlike most neighbours, so within this code only getCommentSumData posts to it.
	 */
	private static final String GET_COMMENT_SUM_DATA = "GetCommentSumData";
	public static final String UNION_ORDER_LIST = "UnionOrderListForTraditional";
	public static final String CREDIT_TASK_GET = "CreditTaskGet";
	/**
	 * The numeric suffix is part of the endpoint name as sent. Trimming it would address a
	 * different server method.
	 */
	public static final String CREDIT_TASK = "CreditTask201902ForTraditional";
	public static final String CHECK_USER_COUPONS = "CheckUserCoupons";
	public static final String PRIVILEGE_DESCN = "PrivilegeDescn";
	public static final String HTML_ORDER_DELETE = "HtmlOrderDelete";
	public static final String HTML_ORDER_PAGE_LIST = "HtmlOrderPageListForTraditional";
	public static final String ARTICLE_COLLECTION_ADD_BY_DEVICE="ArticleCollectionAddByDevice";
	public static final String ARTICLE_COLLECTION_DELETE_BY_DEVICE="ArticleCollectionDeleteByDevice";
	/**
	 * Paired list/add endpoints. Both keep their numeric suffix, which getData sends unchanged.
	 */
	public static final String FEED_BACK_LIST = "FeedBackList201901";
	public static final String FEED_BACK_ADD = "FeedBackAdd201901";
	public static final String BUY_TRIBUTE = "BuyTributeByDevice201901";
	public static final String GET_TRIBUTE_LOG_LIST = "GetTributeLogListByBuddhaIdForTraditional";
	public static final String CANCEL_BUDDHA = "CancelBuddhaByDevice";
	public static final String ADD_TRIBUTE = "AddTributeByBuddhaByDevice";
	public static final String ADD_BUDDHA = "AddBuddhaByMemberIdDevice";
	public static final String GET_BUDDHA_LIST_BY_MEMBERID = "GetBuddhaListByMemberIdForTraditional";
	public static final String TRI_BUTE_LIST = "TributeListForTraditional";
	public static final String GET_BUDDHA_LIST = "BuddhaListForTraditional";
	public static final String FAMILY_CLOUDDATA_SELECTALL_BY_MEMBERID = "FamilyCloudDataSelectAllByMemberId";
	public static final String GET_SETTING_TIME_BY_DAY = "GetSettingTimeByDay";
	public static final String PRIVILEGE = "Privilege";
	public static final String PRIVILEGE2019 = "Privilege_201902ForTraditional";
	/**
	 * Endpoint text sent verbatim. The odd spelling inside the name is part of what the server
	 * receives.
	 */
	public static final String PRIVILEGE_GIFT_RECEIVED = "PrivilegeGiftReceive";
	// 会员分享
	public static final String MEMBER_GUI_REN_SHARE = "MemberGuiRenShare";
	// 会员关系
	public static  final  String MEMBER_RELATIONSHIP_LIST="MemberRelationshipList";
	/**
	 * These relationship endpoints are the ones the memberRelationship* builders post to. All of
	 * those builders send the same five identity fields before their own.
	 */
	public static  final  String MEMBER_RELATIONSHIP_ADD="MemberRelationshipAdd";
	public static  final  String MEMBER_RELATIONSHIP_EDIT="MemberRelationshipEdit";
	public static  final  String MEMBER_RELATIONSHIP_DELETE="MemberRelationshipDelete";
	public static  final  String MEMBER_RELATIONSHIP_UPDATE_GUIREN="MemberRelationshipUpdateGuiRen";
	public static  final  String MEMBER_RELATIONSHIP_DETAIL_ADD="MemberRelationshipDetailAdd";
	public static  final  String MEMBER_RELATIONSHIP_DETAIL_DELETE="MemberRelationshipDetailDelete";
	public static final String USER_COUPONS = "UserCoupons";
	// 签到
	public static final String USER_SIGN = "UserSign";
	// 修行
	public static final String GRO_UP_ACTION = "GrowUpAction";
	/**
	 * Endpoint text sent verbatim, like the other constants in this block.
	 */
	public static final String UPDATE_MEMBER_BLOCKCARD = "UpdateMemberBlockCard";
	// 手机扩展版
	public static final String SAVE_PHONE_ORDER_DETAILS_EXTEND = "SavePhoneOrderDetailsExtendNew";
	public static final String MEMBER_YUNSHI_FRIEND_LIST = "MemberYunShiFriendList";
	public static final String MEMBER_YUNSHI_FRIEND_DELETE = "MemberYunShiFriendDelete";
	public static final String MEMBER_YUN_SHI_FRIEND_ADD = "MemberYunShiFriendAdd";
	public static final String MEMBER_FRIEND_RANKING = "MemberFriendRanking";
	public static final String GET_SETTING_DAY_BY_MONTH = "GetSettingDayByMonth";
	public static final String GET_SETTING_MONTH = "GetSettingMonths";
	public static final String DREAM_PAGE_LIST_BY_MEMBERID = "DreamPageListByMemberId";
	public static final String FAMILY_CLOUD_DATA_PAGE_BY_MEMBERID = "FamilyCloudDataPageByMemberIdForTraditional";
	public static final String MONTH_CLOUD_DATA_PAGE_BY_MEMBERID = "MonthCloudDataPageByMemberIdForTraditional";
	/**
	 * Same text as the literal endpoint posted by qiuGuaOrderList. The two copies stay equal only
	 * by hand, so an edit to one must be mirrored in the other.
	 */
	public static final String TRIGRAM_CLOUD_DATA_SELECT_ALL_BY_MEMBER_ID = "TrigramCloudDataSelectAllByMemberIdForTraditional";
	public static final String MEMBER_FRIEND_LIST = "MemberFriendList";
	public static final String MEMBER_FRIEND_ADD_LIST = "MemberFriendAddList";
	public static final String MEMBER_FRIEND_GET = "MemberFriendGetForTraditional";
	public static final String MEMBER_FRIEND_ADD = "MemberFriendAdd201709";
	public static final String MEMBER_FRIEND_DELETE = "MemberFriendDelete";
	public static final String MEMBER_FRIEND_EDIT = "MemberFriendEdit201708";
	public static final String MEMBER_FRIEND_LIST_BY_TYPE = "MemberFriendListByType";
	public static final String Member_Friend_Follow = "MemberFriendFollow";
	public static final String ARTICLE_SEARCH_LIST = "ArticleSearchListForTraditional";
	public static final String GET_INDEX_FAST_TEST_TEST_LIST = "GetIndexFastTestList";
	public static final String GET_EXPERT_RANK_LIST = "GetExpertRankList";
	/**
	 * Private, and used by getExpertItemList only.
	 */
	private static final String GET_EXPERT_ITEM_LIST = "GetExpertItemList";
	/**
	 * Used by AndroidDeleteCloudDataGuaByPayNo, which sends the id under the plain field name
	 * "id".
	 */
	public static final String DELECT_CLOUD_DATA_TRIGRAM_BY_PAY_NO = "DeleteCloudDataTrigramByPayno";
	/**
	 * The same text is also posted as a literal by GetOrderCount(String). The Context-taking
	 * getOrderCount uses this constant instead.
	 */
	public static final String GET_ORDER_COUNT = "GetOrderCount";
	/**
	 * UpdateOrderRead(String) posts this text as a literal. updateOrderRead(Context) uses the
	 * constant and adds source, deviceId and version.
	 */
	public static final String UPDATE_ORDER_READ = "UpdateOrderRead";
	public static final String USER_MESSAGE_LIST_GAGING = "UserMessageListGaging";
	public static final String GET_RECOMMEND_EXPERT = "GetRecommendExpert";
	public static final String MEBER_PRACTIOCE = "MemberPracticeList";
	public static final String MONTH_CLOUD_DATA_SELECTALL_BY_MEMBERID = "MonthCloudDataSelectAllByMemberId";
	public static final String DELETE_CLOUD_DATA_FAMILY_BY_PAYNO = "DeleteCloudDataFamilyByPayno";
	public static final String DELETE_CLOUD_DATA_MONTH_BY_PAYNO = "DeleteCloudDataMonthByPayno";
	public static final String MEMBER_BIRTHDAY_REMIND_FRIEND_DELETE = "MemberBirthdayRemindFriendDelete";
	public static final String MEMBER_BIRTHDAY_REMIND_FRIENDLIST_ALL = "MemberBirthdayRemindFriendAllList";
	public static final String MEMBER_BIRTHDAY_REMIND_FRIENDADD = "MemberBirthdayRemindFriendAdd";
	public static final String MEMBER_BIRTHDAY_REMIND_FRIENDLIST = "MemberBirthdayRemindFriendList";
	/**
	 * Endpoint text sent verbatim.
	 */
	public static final String MEMBER_FAMILY_UNLOCK="MemberFamilyUnlock";
	public static final String ADDRESS_LIST = "MemberAddressList";
	public static final String ADD_ADDRESS = "MemberAddressAdd";
	public static final String EDIT_ADDRESS = "MemberAddressEdit";
	public static final String DEL_ADDRESS = "MemberAddressDelete";
	public static final String DIARY_ADD = "DiaryAdd";
	public static final String DIARY_ALL_LIST = "DiaryAllList";
	public static final String DIARY_CONTENT_GET = "DiaryContentGet";
	public static final String DIARY_DELETE = "DiaryDelete";
	public static final String DIARY_MOODADD = "DiaryMoodAdd";
	public static final String DIARY_PAGE_LIST = "DiaryPageList";
	/**
	 * The three practice-task endpoints share the ForTraditional suffix, which is part of the
	 * method name on the server.
	 */
	public static final String PRACTICE_DAILY = "PracticeDailyTaskForTraditional";
	public static final String PRACTICE_NAE_USER = "PracticeNewUserTaskForTraditional";
	public static final String PRACTICE_SPECIAL = "PracticeSpecialTaskForTraditional";

	/**
	 * Central transport for the request builders. It POSTs postLists, form-encoded, to the service
	 * path plus methodParam and returns the body text. A 404 status or any exception (I/O failure,
	 * timeout, encoding) yields null instead of throwing. Any other status code returns its body,
	 * so a server error page comes back as a String.
	 */
	private static String getData(String methodParam, List<NameValuePair> postLists) {
		try {
			// methodParam is appended without URL-encoding, so it must be a plain method name. For
			// example, "GetAppSettings" addresses the GetAppSettings method under the fixed
			// service path.
			String webAddress = "https://api.example/IOSServiceV3.asmx/" + methodParam;
			HttpPost httppost = new HttpPost(webAddress);
			// UTF-8 form encoding keeps non-ASCII values intact. A CJK character occupies three
			// bytes in UTF-8 and is sent as three %XX groups, so names and free text reach the
			// server unchanged.
			httppost.setEntity(new UrlEncodedFormEntity(postLists,"UTF-8"));
			// A new client per call means no cookies, connections or settings carry over from one
			// request to the next.
			DefaultHttpClient client = new DefaultHttpClient();
			// The Firebase Performance wrapper executes the request on the given client and
			// records it as a traced network call. The response it returns is the one read below.
			HttpResponse response = FirebasePerfHttpClient.execute(client, httppost);
			// Only 404 is filtered out. With a status of 500, for example, the body is still read
			// and returned as if it were a normal result.
			if (response.getStatusLine().getStatusCode() != 404) {
				// Reads the whole body into memory as text. The response entity is consumed here,
				// and the caller receives only the String.
				String contactResponse = EntityUtils.toString(response.getEntity());
				return contactResponse;
			}
		} catch (Exception e) {
			// Failures are printed to standard error and otherwise swallowed. The method then
			// falls through to the null return.
			e.printStackTrace();
		}
		// Reached on a 404 or after any caught exception. Callers must therefore treat null as "no
		// usable response".
		return null;
	}

	// 提交生日
	public static String YiWenMemberInit(String userId) {
		// Default member id. A null or empty userId is replaced by "0", so "" sends memberid=0
		// while "57" sends memberid=57.
		String userid = "0";
		// The null check comes first so that equals is never called on null.
		if (userId != null && !userId.equals("")) {
			userid = userId;
		}
		// getData already catches its own failures, so this catch only sees exceptions raised
		// while the pair list is built. Either way the method returns null.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			// Field name is the lowercase "memberid". YiWen_QuestionNotReadCount uses "memberId",
			// and form field names go out exactly as written.
			postLists.add(new BasicNameValuePair("memberid", userid));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenMemberInit", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取默认一问设置
	public static String YiWenMemberMessageInit(String userId) {
		String userid = "0";
		if (userId != null && !userId.equals("")) {
			userid = userId;
		}
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberid", userid));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenMemberMessageInit", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 推送未回复信息
	public static String YiWen_QuestionNotReadCount(String userId) {
		// Same "0" fallback as the two methods above, but sent under the camel-case name
		// "memberId".
		String userid = "0";
		if (userId != null && !userId.equals("")) {
			userid = userId;
		}
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", userid));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWen_QuestionNotReadCount", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// 获取咨询方式
	public static String GetYiWenMethod() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetYiWenMethod", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paged order query. pageIndex and pageSize are converted to decimal text, and currentFlag is
	 * sent as "status". Unlike YiWenMemberInit, userId is not defaulted, so a null id is passed
	 * into the pair unchanged.
	 */
	public static String YiWenMemberOrder(String userId, int pageIndex,
			int pageSize, int currentFlag) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			// int to String by concatenation. For example, pageIndex 3 becomes "3" and a negative
			// index becomes "-3"; no range check is made.
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			postLists.add(new BasicNameValuePair("pageSize", pageSize + ""));
			postLists.add(new BasicNameValuePair("memberId", userId));
			postLists.add(new BasicNameValuePair("status", currentFlag + ""));
			// addTime is always sent as an empty string, whatever the caller passes.
			postLists.add(new BasicNameValuePair("addTime", ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenMemberOrder", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the order id as given, together with the key.
	 */
	public static String YiWenOrderReadStatusUpdate(String orderid) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderid", orderid));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenOrderReadStatusUpdate", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 一问所有产品
	public static String ServiceList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("ServiceList_2016", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts to "ExpertAllServiceList_2016". It differs from ExpertServiceList below only in the
	 * endpoint name.
	 */
	public static String ExpertAllServiceList(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("ExpertAllServiceList_2016", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取专家信息
	public static String ExpertServiceList(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("ExpertServiceList_2016", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 添加聊天记录
	public static String MemberAddConsult(Context context, String memberId,
			int id, String content) {
		// context is used only to read the app version. id is sent as itemId, content as
		// serviceItem, with isHorizontal fixed to the capitalised "True" and source fixed to "1".
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("itemId", id + ""));
			postLists.add(new BasicNameValuePair("serviceItem", content));
			postLists.add(new BasicNameValuePair("isHorizontal", "True"));
			// getVersion returns "" if the version lookup throws, so the request still goes out
			// with an empty version field.
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MemberAddConsult", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 礼物
	public static String CustomGiftToExpert(Context context, String memberid,
			String expertid, String giftCredit, int giftid, String message) {
		// giftCredit is passed through as text, while giftid is converted from int. The same
		// isHorizontal, version and source fields as MemberAddConsult follow.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberid", memberid));
			postLists.add(new BasicNameValuePair("expertid", expertid));
			postLists.add(new BasicNameValuePair("giftCredit", giftCredit));
			postLists.add(new BasicNameValuePair("giftid", giftid + ""));
			postLists.add(new BasicNameValuePair("message", message));
			postLists.add(new BasicNameValuePair("isHorizontal", "True"));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("CustomGiftToExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends expertId and memberId exactly as given; neither is defaulted.
	 */
	public static String GetMemberCurrentYiWenService(String expertId,
			String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetMemberCurrentYiWenService", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取某专家信息
	public static String XMPPExpertInfoSelectByExpertId(String expertid) {

		try {
			// Prints the requested expert id to standard output before the request is built.
			System.out.println("根据ExpertId获取专家信息: " + expertid);
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertid));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("XMPPExpertInfoSelectByExpertId", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The int order id becomes its decimal text; for example, 1024 is sent as "1024".
	 */
	public static String YiWenOrderInfo(int orderid) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderid", orderid + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenOrderInfo", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Appends a message to an order. orderId becomes text, the message goes in "content", and
	 * "type" is always "member".
	 */
	public static String YiWenOrderAddConsult(int orderId,
			String serviceItemDetail) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderid", orderId + ""));
			postLists.add(new BasicNameValuePair("content", serviceItemDetail));
			postLists.add(new BasicNameValuePair("type", "member"));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenOrderAddConsult", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single-field request keyed by the order id.
	 */
	public static String YiWenFinishOrder(int orderid) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderid", orderid + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("YiWenFinishOrder", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Cuts the payload out of a string-element response by taking the text between the first "\">"
	 * and the first "</string>". A null argument or a missing end tag throws here rather than
	 * returning null, so callers check getData's result before calling this.
	 */
	public static String splitXMLToJSon(String html) {
		// Example: for <string xmlns="x">{"a":1}</string>, indexOf finds the quote-bracket closing
		// the opening tag, and +2 skips those two characters. The result is {"a":1}. With a bare
		// <string> tag and no quote-bracket, indexOf returns -1 and the start becomes 1.
		String strJSon = html.substring(html.indexOf("\">") + 2,
				html.indexOf("</string>"));
		return strJSon;
	}

	/**
	 * Posts to "GetAdListV2_AndroidAppMiddle", a different endpoint from GetAdListV2_App below.
	 */
	public static String GetAdList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetAdListV2_AndroidAppMiddle", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same key-only request as GetAdList, sent to "GetAdListV2_AndroidApp".
	 */
	public static String GetAdListV2_App() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetAdListV2_AndroidApp", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取四宫格接口
	public static String GetFourPalaceList() {
		// The endpoint name "GetAndroidAppFourPalaceList" differs from the method name.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetAndroidAppFourPalaceList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取窥天机
	public static String GetFortuneSettingList() {
		// Key-only list request.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetFortuneSettingList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * One of three key-only settings calls, alongside getAppSettingsNew and Get2019AppSettings.
	 * Each addresses its own endpoint.
	 */
	public static String GetAppSettings() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetAppSettings", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only. getServiceItemListV2 further down targets "GetServiceItemListV2" instead.
	 */
	public static String GetServiceItemList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetServiceItemList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取专家列表
	public static String GetSelectExpertList(int serviceId) {
		// The int serviceId is sent as text; for example, 12 is sent as "12".
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSelectExpertList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The first argument goes out under the name "serviceId" and the request posts to
	 * "GetExpertDetailNew".
	 */
	public static String GetExpertDetail(int id, int expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", id + ""));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetExpertDetailNew", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Click-log variant of GetExpertDetail. It adds the caller's ipAddress and a fixed fr of
	 * "AndroidApp", the pattern shared by every *_UserClickLog builder here.
	 */
	public static String GetExpertDetailNew_UserClickLog(int id, int expertId,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", id + ""));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetExpertDetailNew_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Here id is sent as "expertId", not "serviceId". Paging values become decimal text.
	 */
	public static String GetCommentList(int id, int pageSize, int pageIndex) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", id + ""));
			postLists.add(new BasicNameValuePair("pageSize", pageSize + ""));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Posts to "MakePhoneOrder". Ints and the price are stringified, and all String arguments,
	 * including fr, pass through unchanged.
	 */
	public static String MakePhoneOrderRun(String memberId, String memberName,
			int expertId, String expertName, String mobile, int serviceId,
			String serviceName, double price, String consultHour, String fr) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists
					.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists
					.add(new BasicNameValuePair("expertName", expertName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			// double concatenation uses Java's double formatting, so 88 becomes "88.0", 0.5
			// becomes "0.5", and 10000000.0 becomes "1.0E7".
			postLists.add(new BasicNameValuePair("price", price + ""));
			postLists.add(new BasicNameValuePair("consultHour", consultHour));
			postLists.add(new BasicNameValuePair("fr", fr));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakePhoneOrder", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Superset of MakePhoneOrderRun: the same fields plus couRecordId, zixunDate and
	 * expertSetting, posted to "MakePhoneOrderV2_1".
	 */
	public static String makePhoneOrderV2_1(String memberId,
			String memberName, int expertId, String expertName, String mobile,
			int serviceId, String serviceName, double price,
			String consultHour, String fr, String couRecordId,
			String zixunDate, String expertSetting) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists
					.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists
					.add(new BasicNameValuePair("expertName", expertName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("price", price + ""));
			postLists.add(new BasicNameValuePair("consultHour", consultHour));
			postLists.add(new BasicNameValuePair("fr", fr));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("zixunDate", zixunDate));
			postLists.add(new BasicNameValuePair("expertSetting", expertSetting));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakePhoneOrderV2_1", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Key-only list request.
	 */
	public static String GetOnlineServiceList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetOnlineServiceList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * The int id is sent under the name "serviceId".
	 */
	public static String GetItemDetailShow(int id) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", id + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetItemDetailShow", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Unlike the phone orders, serviceId is a String here. orderDetailJson travels as one form
	 * field, so the caller must supply it already serialised; the form entity only percent-encodes
	 * it.
	 */
	public static String MakeOnlineOrder(String memberId, String memberName,
			String mobile, String serviceId, String serviceName,
			String orderDetailJson, String fr) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists
					.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("orderDetailJson",
					orderDetailJson));
			postLists.add(new BasicNameValuePair("fr", fr));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakeOnlineOrder", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Sends id as serviceId, expertid unchanged, and cateType as decimal text.
	 */
	public static String GetServiceContent(int id, String expertid,
			int cateType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", id + ""));
			postLists.add(new BasicNameValuePair("expertId", expertid));
			postLists.add(new BasicNameValuePair("cateType", cateType + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetServiceContent", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Prints every argument, including mobile, birth details and desc, to standard output. It then
	 * posts the same eleven values plus the key to "SavePhoneOrderDetailsExtend", not to the
	 * constant ending in "New".
	 */
	public static String SavePhoneOrderDetailsExtend(String orderNo,
			String couRecordId, String mobile, String uname, String birthDay,
			String hour, String birthWhere, String sex, String desc,
			String zixunDate, String expertSetting) {
		try {
			System.out.println("orderNo: " + orderNo);
			System.out.println("couRecordId: " + couRecordId);
			System.out.println("mobile: " + mobile);
			System.out.println("uname: " + uname);
			System.out.println("birthDay: " + birthDay);
			System.out.println("hour: " + hour);
			System.out.println("birthWhere: " + birthWhere);
			System.out.println("sex: " + sex);
			System.out.println("desc: " + desc);
			System.out.println("zixunDate: " + zixunDate);
			System.out.println("expertSetting: " + expertSetting);
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("uname", uname));
			postLists.add(new BasicNameValuePair("birthDay", birthDay));
			postLists.add(new BasicNameValuePair("hour", hour));
			postLists.add(new BasicNameValuePair("birthWhere", birthWhere));
			postLists.add(new BasicNameValuePair("sex", sex));
			postLists.add(new BasicNameValuePair("desc", desc));
			postLists.add(new BasicNameValuePair("zixunDate", zixunDate));
			postLists.add(new BasicNameValuePair("expertSetting", expertSetting));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("SavePhoneOrderDetailsExtend", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Same three fields as GetUserCouponsListNew; the two differ only in endpoint.
	 */
	public static String GetUserCouponsList(String memberId, String mobile,
			String userType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("userType", userType));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetUserCouponsList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * int parameters are stringified. Note the argument order (memberId, orderType, pageSize,
	 * pageIndex), which differs from getMemberOrderListV2.
	 */
	public static String GetMemberOrderList(String memberId, int orderType,
			int pageSize, int pageIndex) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderType", orderType + ""));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageSize", pageSize + ""));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetMemberOrderList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * fr is fixed to "AndroidApp" here rather than taken from the caller.
	 */
	public static String GetYiWenPrePay(String orderNo) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetYiWenPrePay", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Pairs an order number with a coupon record id.
	 */
	public static String SaveOnlineOrderDetails(String orderNo,
			String couRecordId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("SaveOnlineOrderDetails", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	public static String CheckIsGrabByOrderNo(String orderNo) {
		// Prints before entering try, so the print runs even when building the request later
		// fails.
		System.out.println("orderNo: " + orderNo);
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("CheckIsGrabByOrderNo", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	public static String GetOrderDetail(String orderNo) {
		try {
			// Logs the order number to standard output, then sends it with the key.
			System.out.println("orderNo: " + orderNo);
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetOrderDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Single-field request keyed by order number.
	 */
	public static String AgreeService(String orderNo) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("AgreeService", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Both values are printed outside the try. opeType is passed through as text, with no check on
	 * its value.
	 */
	public static String ChangeOrderStatus(String orderNo, String opeType) {
		System.out.println("orderNo: " + orderNo);
		System.out.println("opeType: " + opeType);
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("opeType", opeType));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("ChangeOrderStatus", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Single-field request keyed by order number.
	 */
	public static String ReChooseExpert(String orderNo) {
		System.out.println("orderNo: " + orderNo);
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("ReChooseExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * score is an int sent as decimal text; no range is enforced before sending.
	 */
	public static String MakeComment(String orderNo, int score, String content) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("score", score + ""));
			postLists.add(new BasicNameValuePair("content", content));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakeComment", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Single-field request keyed by order number.
	 */
	public static String GetOrderReply(String orderNo) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetOrderReply", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Takes the member id directly and sends only memberId and key. getOrderCount(Context) reads
	 * the id itself and also sends source, deviceId and version.
	 */
	public static String GetOrderCount(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetOrderCount", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Caller-supplied id variant. Compare updateOrderRead(Context), which adds the device and
	 * version fields.
	 */
	public static String UpdateOrderRead(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("UpdateOrderRead", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Same request as getSettingMonths further down: a key-only post to "GetSettingMonths".
	 */
	public static String GetSettingMonths() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSettingMonths", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Sends expertId and month. The lowercase getSettingDayByMonth also adds source=1.
	 */
	public static String GetSettingDayByMonth(String expertId, String month) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("month", month));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSettingDayByMonth", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	};

	/**
	 * Same three fields as getSettingTimeByDay further down, added in a different order.
	 */
	public static String GetSettingTimeByDay(String expertId, String month,
			String day) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("month", month));
			postLists.add(new BasicNameValuePair("day", day));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSettingTimeByDay", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Appends the service key to the caller's list and posts it to the given method
	public static String GetIosWebData(String method,
			List<NameValuePair> postLists) {
		try {
			// The key is appended to the caller's own list, so the list must be mutable. An
			// immutable list throws, is caught, and yields null. Reusing the same list for a
			// second call sends "key" twice.
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData(method, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 修行
	public static String GrowUpAction(Context context, String action,
			String ext,
			String ext2) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("action", action));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("ext", ext));
			postLists.add(new BasicNameValuePair("ext2", ext2));
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			// The prints run after the list is built and call the helpers again, so each helper
			// runs twice per request. A printed value can differ from the sent one if the stored
			// value changes in between.
			System.out.println("action: " + action);
			System.out.println("ext: " + ext);
			System.out.println("ext2: " + ext2);
			System.out.println("memberId: " + getMemberId(context));
			System.out.println("deviceId: " + getDeviceId(context));
			System.out.println("version: " + getVersion(context));
			
			return getData("GrowUpAction", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads the "DeviceId" entry from shared preferences. "" is returned only when that read
	 * throws; otherwise the helper's result, whatever it is, is returned as is.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = "";
		try {
			deviceId = SharedPreferencesUtil.getString(context, "DeviceId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * Returns UserUtils' member id. The "0" default survives only when that lookup throws.
	 */
	public static String getMemberId(Context context) {
		String memberId = "0";
		try {
			memberId = UserUtils.getMemberId(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberId;
	}

	/**
	 * Returns the app version name, or "" when DeviceUtils throws.
	 */
	public static String getVersion(Context context) {
		String currentVersionName = "";
		try {
			currentVersionName = DeviceUtils.getVersion(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentVersionName;
	}

	/**
	 * Ignores context and returns the same constant channel name on every call.
	 */
	public static String getFRName(Context context) {
		return "example_channel";
	}

	public static String getMarket(Context context) {
		try {
			// Reads the channel from the app's manifest meta-data.
			String market = DeviceUtils.getAppMetaData(context, "UMENG_CHANNEL");
			// Null is checked before equals. A missing or empty entry falls back to the fixed
			// channel name, so "" from meta-data becomes that name.
			if (market == null || market.equals("")) {
				market = "example_channel";
			}
			return market;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An exception yields "", not the fallback name, so the two failure paths return different
		// values.
		return "";
	}

	public static String qiuGuaOrderList(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			// Literal endpoint equal to TRIGRAM_CLOUD_DATA_SELECT_ALL_BY_MEMBER_ID. memberId is
			// sent unchanged along with source=1.
			return getData("TrigramCloudDataSelectAllByMemberIdForTraditional", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String AndroidDeleteCloudDataGuaByPayNo(String memberId, String id) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("id", id));
			// Sends memberId and the caller's id text to the constant endpoint; nothing is
			// converted.
			return getData(DELECT_CLOUD_DATA_TRIGRAM_BY_PAY_NO, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 朋友列表
	public static  String getMemberRelationshipList(Context context){
		// Identity-only request: memberId, deviceId and version are read from context, with a
		// fixed source of "1".
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			return getData(MEMBER_RELATIONSHIP_LIST, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Adds a relationship entry from a RenjiBean. A null bean throws inside the try and the method
	 * returns null without any request being sent.
	 */
	public static String memberRelationshipAdd(Context context, RenjiBean bean){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			// The parentheses make the sum happen before concatenation, so position 0 is sent as
			// "1". Without them, "" + 0 + 1 would give "01".
			postLists.add(new BasicNameValuePair("position", "" + (bean.position + 1)));
			postLists.add(new BasicNameValuePair("avatar", bean.headUrl));
			postLists.add(new BasicNameValuePair("userString", bean.bazi));
			return getData(MEMBER_RELATIONSHIP_ADD, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Identifies the entry by bean.id and resends avatar and userString. Unlike the add call, no
	 * position is sent.
	 */
	public static String memberRelationshipEdit(Context context, RenjiBean bean){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("id", ""+bean.id ));
			postLists.add(new BasicNameValuePair("avatar", bean.headUrl));
			postLists.add(new BasicNameValuePair("userString", bean.bazi));
			return getData(MEMBER_RELATIONSHIP_EDIT, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Sends only the identity fields and bean.id. The other bean fields are not read.
	 */
	public static String memberRelationshipDelete(Context context, RenjiBean bean){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("id", ""+bean.id ));
			return getData(MEMBER_RELATIONSHIP_DELETE, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * guirenType is sent under the field name "guiRenType", with a capital R, along with bean.id.
	 */
	public static String memberRelationshipUpdateGuiren(Context context, RenjiBean bean,String guirenType){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("guiRenType", guirenType ));
			postLists.add(new BasicNameValuePair("id", ""+bean.id ));
			return getData(MEMBER_RELATIONSHIP_UPDATE_GUIREN, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Both ints are stringified (id1 5 becomes "5") and sent together with the two user strings.
	 */
	public static String memberRelationshipDetailAdd(Context context, int id1, int id2, String userString,String otherUserString){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("id1", ""+id1 ));
			postLists.add(new BasicNameValuePair("id2", ""+id2 ));
			postLists.add(new BasicNameValuePair("userString", userString ));
			postLists.add(new BasicNameValuePair("otherUserString", otherUserString ));
			return getData(MEMBER_RELATIONSHIP_DETAIL_ADD, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Sends only id1 after the identity fields.
	 */
	public static String memberRelationshipDetaildelete(Context context, int id1){
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			postLists.add(new BasicNameValuePair("id1", ""+id1 ));
			return getData(MEMBER_RELATIONSHIP_DETAIL_DELETE, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取日期
	public static String getSettingMonths() {
		// Key-only post to GET_SETTING_MONTH, equivalent to GetSettingMonths above.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData(GET_SETTING_MONTH, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取日期个数
	public static String getSettingDayByMonth(String expertId, String month) {
		// Adds source=1, which GetSettingDayByMonth does not send.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("month", month));
			return getData(GET_SETTING_DAY_BY_MONTH, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same fields as GetSettingTimeByDay, with the key added first.
	 */
	public static String getSettingTimeByDay(String expertId, String month, String day) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("month", month));
			postLists.add(new BasicNameValuePair("day", day));
			return getData(GET_SETTING_TIME_BY_DAY, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 更新已读未读
	public static String updateOrderRead(Context context) {
		// Marks orders read for the member resolved from context. It sends the same identity block
		// as the relationship calls.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			return getData(UPDATE_ORDER_READ, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取没读的私信条数
	public static String getOrderCount(Context context) {
		// Context-based unread-count request. It sends the identity block to GET_ORDER_COUNT.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", getMemberId(context)));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("source", "1"));
			postLists.add(new BasicNameValuePair("deviceId", getDeviceId(context)));
			postLists.add(new BasicNameValuePair("version", getVersion(context)));
			return getData(GET_ORDER_COUNT, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request to GET_INDEX_FAST_TEST_TEST_LIST.
	 */
	public static String getIndexFastTestList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData(GET_INDEX_FAST_TEST_TEST_LIST, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * rankType is passed through unchanged.
	 */
	public static String getExpertRankList(String rankType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("rankType", rankType));
			return getData(GET_EXPERT_RANK_LIST, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts to the private GET_COMMENT_SUM_DATA endpoint.
	 */
	public static String getCommentSumData(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData(GET_COMMENT_SUM_DATA, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts to the private GET_EXPERT_ITEM_LIST endpoint.
	 */
	public static String getExpertItemList(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData(GET_EXPERT_ITEM_LIST, postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same fields and types as GetCommentList, but the first parameter is named expertId and the
	 * request goes to "GetCommentListV2".
	 */
	public static String GetCommentListV2(int expertId, int pageSize, int pageIndex) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists.add(new BasicNameValuePair("pageSize", pageSize + ""));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetCommentListV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like GetSelectExpertList, plus rankType.
	 */
	public static String GetSelectExpertListNew(int serviceId, String rankType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("rankType", rankType));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSelectExpertListNew", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * testType is passed through unchanged.
	 */
	public static String GetFastTestList(String testType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("testType", testType));
			return getData("GetFastTestList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * int paging values are converted to decimal text.
	 */
	public static String GetSelectedFastTestList(int pageIndex, int pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			postLists.add(new BasicNameValuePair("pageSize", pageSize + ""));
			return getData("GetSelectedFastTestList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same three fields as GetUserCouponsList, sent to "GetUserCouponsListNew".
	 */
	public static String GetUserCouponsListNew(String memberId, String mobile, String userType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("userType", userType));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetUserCouponsListNew", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * testPrice is a String here and is sent as given, so its formatting is up to the caller. The
	 * double price in the phone orders comes out as text such as "88.0".
	 */
	public static String makeFastTest(String memberId, String memberName, String mobile,
			String serviceId, String serviceName, String testPrice, String suggest,
			String fr) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("testPrice", testPrice));
			postLists.add(new BasicNameValuePair("suggest", suggest));
			postLists.add(new BasicNameValuePair("fr", fr));
			return getData("MakeFastTest", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Detail record for a fast-test order, including couRecordId. saveMakeFastDetailV2 sends the
	 * same fields without couRecordId.
	 */
	public static String saveMakeFastDetail(String orderNo, String couRecordId, String uname,
			String birthDay, String hour, String birthWhere, String sex, String marry,
			String fastTitle) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("uname", uname));
			postLists.add(new BasicNameValuePair("birthDay", birthDay));
			postLists.add(new BasicNameValuePair("hour", hour));
			postLists.add(new BasicNameValuePair("birthWhere", birthWhere));
			postLists.add(new BasicNameValuePair("sex", sex));
			postLists.add(new BasicNameValuePair("marry", marry));
			postLists.add(new BasicNameValuePair("fastTitle", fastTitle));
			return getData("SaveMakeFastDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Order creation with fields passed through unchanged; make88OrderV2 adds couRecordId.
	 */
	public static String make88Order(String memberId, String memberName, String mobile,
			String serviceId, String serviceName, String fr) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("fr", fr));
			return getData("Make88Order", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like saveMakeFastDetail, but sends desc in place of fastTitle.
	 */
	public static String save88OrderDetail(String orderNo, String couRecordId, String uname,
			String birthDay, String hour, String birthWhere, String sex, String desc,
			String marry) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("uname", uname));
			postLists.add(new BasicNameValuePair("birthDay", birthDay));
			postLists.add(new BasicNameValuePair("hour", hour));
			postLists.add(new BasicNameValuePair("birthWhere", birthWhere));
			postLists.add(new BasicNameValuePair("sex", sex));
			postLists.add(new BasicNameValuePair("desc", desc));
			postLists.add(new BasicNameValuePair("marry", marry));
			return getData("Save88OrderDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paging values arrive as Strings and are sent without conversion or validation.
	 */
	public static String getFastTestCommentList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetFastTestCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds serviceType to the String paging pair.
	 */
	public static String getFastTestExampleList(String pageIndex, String pageSize,
			String serviceType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("serviceType", serviceType));
			return getData("GetFastTestExampleList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging only.
	 */
	public static String getSelectedOnlineOrderList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetSelectedOnlineOrderList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * All four arguments are Strings in the order (orderType, memberId, pageIndex, pageSize). That
	 * order differs from GetMemberOrderList, and the compiler will not flag swapped arguments.
	 */
	public static String getMemberOrderListV2(String orderType, String memberId,
			String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("orderType", orderType));
			return getData("GetMemberOrderListV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single-field request keyed by order number.
	 */
	public static String getCase(String orderNo) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			return getData("GetCase", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * serviceId is a String here, sent as given.
	 */
	public static String GetRelationFastTestList(String serviceId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			return getData("GetRelationFastTestList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single-field request keyed by fastId.
	 */
	public static String getFastTestDetail(String fastId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("fastId", fastId));
			return getData("GetFastTestDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only settings request to "GetAppSettingsNew".
	 */
	public static String getAppSettingsNew() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetAppSettingsNew", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Plain list request. GetExpertSchoolList_UserClickLog below adds ipAddress and fr.
	 */
	public static String getExpertSchoolList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetExpertSchoolList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant with a fixed fr of "AndroidApp".
	 */
	public static String GetExpertSchoolList_UserClickLog(String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetExpertSchoolList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 课程详情
	public static String getExpertSchoolDetail(String schoolId, String orderNo, String memberId) {
		// Sends schoolId, orderNo and memberId as given; none are defaulted.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("GetExpertSchoolDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getExpertSchoolDetail, adding ipAddress and fr.
	 */
	public static String GetExpertSchoolDetail_UserClickLog(String schoolId, String orderNo, String memberId,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetExpertSchoolDetail_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String getSchoolExampleList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetSchoolExampleList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant. fr is added before ipAddress, but the same fields are sent.
	 */
	public static String GetSchoolExampleList_UserClickLog(String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			return getData("GetSchoolExampleList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 专访
	public static String getInterviewList(String pageIndex, String pageSize) {
		// String paging request.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetInterviewList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getInterviewList.
	 */
	public static String GetInterviewList_UserClickLog(String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetInterviewList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 测试列表
	public static String getFastTestListByServiceType(String serviceType, String pageIndex,
			String pageSize) {
		// serviceType plus String paging, all passed through unchanged.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("serviceType", serviceType));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetFastTestListByServiceType", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * makeFastTest plus couRecordId, posted to "MakeFastTestV2".
	 */
	public static String makeFastTestV2(String memberId, String memberName, String mobile,
			String serviceId, String serviceName, String testPrice, String suggest,
			String fr, String couRecordId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("testPrice", testPrice));
			postLists.add(new BasicNameValuePair("suggest", suggest));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("fr", fr));
			return getData("MakeFastTestV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * make88Order plus couRecordId, posted to "Make88OrderV2".
	 */
	public static String make88OrderV2(String memberId, String memberName, String mobile,
			String serviceId, String serviceName, String fr, String couRecordId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("fr", fr));
			return getData("Make88OrderV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String saveMakeFastDetailV2(String orderNo, String uname, String birthDay,
			String hour, String birthWhere, String sex, String marry, String fastTitle) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("uname", uname));
			postLists.add(new BasicNameValuePair("birthDay", birthDay));
			postLists.add(new BasicNameValuePair("hour", hour));
			postLists.add(new BasicNameValuePair("birthWhere", birthWhere));
			postLists.add(new BasicNameValuePair("sex", sex));
			postLists.add(new BasicNameValuePair("marry", marry));
			postLists.add(new BasicNameValuePair("fastTitle", fastTitle));
			return getData("SaveMakeFastDetailV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String save88OrderDetailV2(String orderNo, String uname, String birthDay,
			String hour, String birthWhere, String sex, String desc, String marry) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("uname", uname));
			postLists.add(new BasicNameValuePair("birthDay", birthDay));
			postLists.add(new BasicNameValuePair("hour", hour));
			postLists.add(new BasicNameValuePair("birthWhere", birthWhere));
			postLists.add(new BasicNameValuePair("sex", sex));
			postLists.add(new BasicNameValuePair("desc", desc));
			postLists.add(new BasicNameValuePair("marry", marry));
			return getData("Save88OrderDetailV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only settings request.
	 */
	public static String getFastAnswerSetting() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetFastAnswerSetting", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the member's question text together with serviceId and ipAddress.
	 */
	public static String getMatchingExpertList(String memberId, String question,
			String serviceId, String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("question", question));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));

			return getData("GetMatchingExpertList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The parameter ip is sent under the field name "ipAddress".
	 */
	public static String hideMatchingExpert(String memberId, String serviceId,
			String ip, String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("ipAddress", ip));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("HideMatchingExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends memberId and expertId.
	 */
	public static String cancleFollowExpertInExpertMain(String memberId, String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("CancleFollowExpertInExpertMain", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * memberId is sent under the field name "userId", unlike the other follow calls.
	 */
	public static String cancleFollowExpertInSchoolDetail(String memberId, String schoolId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("userId", memberId));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			return getData("CancleFollowExpertInSchoolDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends both schoolId and expertId together with opeType, which is passed through unchanged.
	 */
	public static String followExpert(String schoolId, String expertId, String memberId,
			String mobile, String opeType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("opeType", opeType));

			return getData("FollowExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of followExpert, adding ipAddress and fr.
	 */
	public static String FollowExpert_UserClickLog(String schoolId, String expertId, String memberId,
			String mobile,String opeType,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("opeType", opeType));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("FollowExpert_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Query taking memberId, schoolId and expertId.
	 */
	public static String getMemberSubFollowStatus(String memberId, String schoolId,
			String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetMemberSubFollowStatus", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The id is sent under "userId".
	 */
	public static String getCenterUnReadCount(String userId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("userId", userId));
			return getData("GetCenterUnReadCount", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single expertId field.
	 */
	public static String GetExpertMainAppSetting(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetExpertMainAppSetting", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single expertId field.
	 */
	public static String getExpertMainV2(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetExpertMainV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single expertId field.
	 */
	public static String getInterviewByExpertId(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetInterviewByExpertId", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getInterviewByExpertId.
	 */
	public static String GetInterviewByExpertId_UserClickLog(String expertId,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetInterviewByExpertId_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * MakePhoneOrderRun's fields plus couRecordId. makePhoneOrderV2_1 then adds zixunDate and
	 * expertSetting on top.
	 */
	public static String makePhoneOrderV2(String memberId, String memberName, int expertId,
			String expertName, String mobile, int serviceId, String serviceName, double price,
			String consultHour, String fr, String couRecordId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists.add(new BasicNameValuePair("expertName", expertName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("price", price + ""));
			postLists.add(new BasicNameValuePair("consultHour", consultHour));
			postLists.add(new BasicNameValuePair("fr", fr));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakePhoneOrderV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like makePhoneOrderV2 without consultHour. price uses the same double-to-text formatting, so
	 * 30 becomes "30.0".
	 */
	public static String makeChatOrderV2(String memberId, String memberName, int expertId,
			String expertName, String mobile, int serviceId, String serviceName, double price,
			String fr, String couRecordId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("expertId", expertId + ""));
			postLists.add(new BasicNameValuePair("expertName", expertName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("serviceId", serviceId + ""));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("price", price + ""));
			postLists.add(new BasicNameValuePair("fr", fr));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("MakeChatOrderV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * showType is passed through unchanged.
	 */
	public static String getTopServiceList(String showType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("showType", showType));
			return getData("GetTopServiceList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Five pass-through Strings. The click-log variants below add fr, and the V2 variant also adds
	 * entranceFlag.
	 */
	public static String getSelectExpertListV2(String showType, String rankType,
			String memberId, String serviceId, String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("showType", showType));
			postLists.add(new BasicNameValuePair("rankType", rankType));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			return getData("GetSelectExpertListV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * getSelectExpertListV2 plus a fixed fr of "AndroidApp".
	 */
	public static String GetSelectExpertListV2_UserClickLog(String showType, String rankType,
			String memberId, String serviceId, String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("showType", showType));
			postLists.add(new BasicNameValuePair("rankType", rankType));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetSelectExpertListV2_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds entranceFlag after fr and posts to "GetSelectExpertListV2_UserClickLogV2".
	 */
	public static String GetSelectExpertListV2_UserClickLogV2(String showType, String rankType,
			String memberId, String serviceId, String ipAddress,String entranceFlag) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("showType", showType));
			postLists.add(new BasicNameValuePair("rankType", rankType));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			postLists.add(new BasicNameValuePair("entranceFlag", entranceFlag));
			return getData("GetSelectExpertListV2_UserClickLogV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String getFastTestListV2() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetFastTestListV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the comment content together with order, school and member identifiers.
	 */
	public static String makeSchoolComment(String memberId, String memberName, String orderNo,
			String schoolId, String content, String mobile) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("content", content));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			return getData("MakeSchoolComment", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 课程报名
	public static String makeSchoolOrder(String memberId, String memberName, String mobile,
			String schoolId, String couRecordId, String fr) {
		// Sends member, school and coupon fields; fr comes from the caller.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("memberName", memberName));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("couRecordId", couRecordId));
			postLists.add(new BasicNameValuePair("fr", fr));
			return getData("MakeSchoolOrder", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 课程报名详情
	public static String getSchoolOrderList(String memberId, String pageIndex, String pageSize) {
		// String paging for one member.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetSchoolOrderList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 课程评论列表
	public static String getSchoolCommentList(String schoolId, String pageIndex, String pageSize) {
		// Sends schoolId and String paging; pageSize is added before pageIndex.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			return getData("GetSchoolCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 结束咨询
	public static String overTalking(String orderNo) {
		// Single-field request keyed by order number.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			return getData("OverTalking", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 催单
	public static String remiderExpert(String orderNo, String serviceName, String expertId,
			String userName) {
		// sendType is always "18" and is not derived from any argument. The other four values pass
		// through unchanged.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("userName", userName));
			postLists.add(new BasicNameValuePair("sendType", "18"));
			return getData("RemiderExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 催单
	public static String cuiDan(String orderNo) {
		// Only orderNo is sent, unlike remiderExpert.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			return getData("CuiDan", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keyed by the expert and member pair.
	 */
	public static String getChatOrderDetail(String expertId, String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("GetChatOrderDetail", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request to "GetServiceItemListV2".
	 */
	public static String getServiceItemListV2() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			
			return getData("GetServiceItemListV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends status and String paging.
	 */
	public static String GetSchoolItemList(String status, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("status", status));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetSchoolItemList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of GetSchoolItemList.
	 */
	public static String GetSchoolItemList_UserClickLog(String status, String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("status", status));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetSchoolItemList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging; the endpoint text keeps the spelling used in the method name.
	 */
	public static String getHotExpetSchoolList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetHotExpetSchoolList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getHotExpetSchoolList.
	 */
	public static String GetHotExpetSchoolList_UserClickLog(String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetHotExpetSchoolList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paged overload. The no-argument getExpertSchoolRecommendList posts to the same endpoint with
	 * only the key.
	 */
	public static String getExpertSchoolRecommendList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetExpertSchoolRecommendList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends status and String paging.
	 */
	public static String getExpertSchoolListByStatus(String status, String pageIndex,
			String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("status", status));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetExpertSchoolListByStatus", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paged list for one member.
	 */
	public static String getCommentReplyList(String memberId, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetCommentReplyList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single memberId field.
	 */
	public static String updateCommentReplyRead(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("UpdateCommentReplyRead", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paged list for one member.
	 */
	public static String getFollowList(String memberId, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetFollowList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same fields as getFollowList, sent to "GetSubList".
	 */
	public static String getSubList(String memberId, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetSubList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keyed by followId; opeType is passed through unchanged.
	 */
	public static String cancleFollowExpert(String followId, String opeType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("followId", followId));
			postLists.add(new BasicNameValuePair("opeType", opeType));
			return getData("CancleFollowExpert", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single memberId field.
	 */
	public static String getUnReadCommentReplyCount(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("GetUnReadCommentReplyCount", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds showType to memberId.
	 */
	public static String getOrderCountByType(String memberId, String showType) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("showType", showType));
			return getData("GetOrderCountByType", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single memberId field, like GetOrderCount(String), but sent to "GetOrderCountV2".
	 */
	public static String getOrderCountV2(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("GetOrderCountV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the older read-update calls, this one also sends an order number.
	 */
	public static String updateOrderReadV2(String memberId, String orderNo) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("orderNo", orderNo));
			return getData("UpdateOrderReadV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keyed by the school and expert pair.
	 */
	public static String getExpertSchoolAppSetting(String schoolId, String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetExpertSchoolAppSetting", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keyed by followId.
	 */
	public static String updateSubFollowRead(String followId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("followId", followId));
			return getData("UpdateSubFollowRead", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String getTopExpertStarList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetTopExpertStarList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends starType and String paging.
	 */
	public static String getExpertListByStar(String starType, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("starType", starType));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetExpertListByStar", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getExpertListByStar.
	 */
	public static String GetExpertListByStar_UserClickLog(String starType, String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("starType", starType));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetExpertListByStar_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Overload without paging. It sends only the key to the same endpoint as the paged version.
	 */
	public static String getExpertSchoolRecommendList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetExpertSchoolRecommendList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of the unpaged recommend list.
	 */
	public static String GetExpertSchoolRecommendList_UserClickLog(String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetExpertSchoolRecommendList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single expertId field.
	 */
	public static String getExpertSettingList(String expertId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			return getData("GetExpertSettingList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends starType and serviceId.
	 */
	public static String getExpertListByStarServiceId(String starType, String serviceId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("starType", starType));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			return getData("GetExpertListByStarServiceId", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * addDays is a String sent as given, so the caller formats the number.
	 */
	public static String GetExpertSettingListWeekly(String expertId, String addDays) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("addDays", addDays));
			return getData("GetExpertSettingListWeekly", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging request.
	 */
	public static String getRealTimeCommentList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetRealTimeCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Click-log variant of getRealTimeCommentList.
	 */
	public static String GetRealTimeCommentList_UserClickLog(String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetRealTimeCommentList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single memberId field.
	 */
	public static String GetUserTokenByMemberID(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("GetUserTokenByMemberID", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends postId and memberId.
	 */
	public static String GetExpertPostShow(String postId, String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("GetExpertPostShow", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Despite the method name, this posts to "GetExpertPostList_UserClickLog" and always includes
	 * ipAddress and fr.
	 */
	public static String GetExpertPostList(String memberId, String expertId, String pageIndex,
			String pageSize, String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("expertId", expertId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetExpertPostList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 点赞
	public static String AddGiveRecord(String linkId, String linkType, String memberId) {
		// linkId and linkType are passed through. CancleGiveRecord sends the identical fields to
		// its own endpoint.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("linkId", linkId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("linkType", linkType));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("AddGiveRecord", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 取消点赞
	public static String CancleGiveRecord(String linkId, String linkType, String memberId) {
		// Mirror of AddGiveRecord.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("linkId", linkId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("linkType", linkType));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("CancleGiveRecord", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 评论列表
	public static String GetPostCommentList(String memberId, String postId, String pageIndex,
			String pageSize) {
		// Paged comments for one post.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetPostCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String GetPostCommentReplyList(String memberId, String commentId,
			String pageIndex, String pageSize) {
		// Paged replies keyed by commentId.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("commentId", commentId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetPostCommentReplyList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 发表评论
	public static String MakePostComment(String memberId, String postId, String content) {
		// Sends the comment text for one post.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("content", content));
			return getData("MakePostComment", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 收藏
	public static String AddPostCollection(String postId, String memberId, String ipAddress) {
		// Posts to "AddPostCollection_UserClickLog", so ipAddress and fr are included.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("AddPostCollection_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts to the click-log endpoint "GetAllExpertPostList_UserClickLog".
	 */
	public static String GetAllExpertPostList(String memberId, String pageIndex, String pageSize,String ipAddress) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("fr", "AndroidApp"));
			return getData("GetAllExpertPostList_UserClickLog", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 评论评论
	public static String MakePostCommentReply(String memberId, String postId,
			String commentId, String content) {
		// Sends both postId and the parent commentId along with the text.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("commentId", commentId));
			postLists.add(new BasicNameValuePair("content", content));
			return getData("MakePostCommentReply", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The parameter ip is sent under "ipAddress".
	 */
	public static String AddUserPhone(String memberId, String mobile, String ip) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("ipAddress", ip));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			return getData("AddUserPhone", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 取消收藏
	public static String CanclePostCollectionById(String collectId) {
		// Removes a collection entry by its own id. CanclePostCollection below uses the post and
		// member pair instead.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("collectId", collectId));
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("CanclePostCollectionById", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Alternative to CanclePostCollectionById, keyed by the post and member pair.
	 */
	public static String CanclePostCollection(String postId, String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("postId", postId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("CanclePostCollection", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Paged list of a member's collected posts.
	 */
	public static String GetPostCollectList(String memberId, String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("GetPostCollectList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single serviceId field.
	 */
	public static String GetTopService(String serviceId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("GetTopService", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String GetTopRollOrderList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("GetTopRollOrderList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String GetHunLianGuestBookList(String pageIndex, String pageSize) {
		// String paging request.
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetHunLianGuestBookList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * serviceId is an int converted by "" + serviceId, so 7 becomes "7". keyWord is passed through
	 * unchanged.
	 */
	public static String getAllAskList(String pageIndex, String pageSize, int serviceId,String keyWord) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("serviceId", "" + serviceId));
			postLists.add(new BasicNameValuePair("keyWord", keyWord));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetAllAskList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String GetShiYeExpertList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("GetShiYeExpertList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging request.
	 */
	public static String GetBuyRollOrderList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetBuyRollOrderList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging request.
	 */
	public static String GetShiYeCommentList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetShiYeCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends schoolId, memberId and String paging.
	 */
	public static String GetSchoolCommentListWithGive(String schoolId, String memberId,
			String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("schoolId", schoolId));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));

			return getData("GetSchoolCommentListWithGive", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends commentId and memberId. CancleGiveRecordSchool sends the same pair to its own
	 * endpoint.
	 */
	public static String AddGiveRecordSchool(String commentId, String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("commentId", commentId));
			postLists.add(new BasicNameValuePair("memberId", memberId));

			return getData("AddGiveRecordSchool", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Mirror of AddGiveRecordSchool.
	 */
	public static String CancleGiveRecordSchool(String commentId, String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("commentId", commentId));
			postLists.add(new BasicNameValuePair("memberId", memberId));

			return getData("CancleGiveRecordSchool", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts to "AddUserPhoneIntentionV2". All nine String arguments are sent unchanged.
	 */
	public static String AddUserPhoneIntention(String memberId, String ipAddress, String mobile,
			String expertId, String expertName, String serviceId, String serviceName,
			String cateTypeName, String fr) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));
			postLists.add(new BasicNameValuePair("ipAddress", ipAddress));
			postLists.add(new BasicNameValuePair("mobile", mobile));
			postLists.add(new BasicNameValuePair("expertId", expertId));

			postLists.add(new BasicNameValuePair("expertName", expertName));
			postLists.add(new BasicNameValuePair("serviceId", serviceId));
			postLists.add(new BasicNameValuePair("serviceName", serviceName));
			postLists.add(new BasicNameValuePair("cateTypeName", cateTypeName));
			postLists.add(new BasicNameValuePair("fr", fr));

			return getData("AddUserPhoneIntentionV2", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single memberId field.
	 */
	public static String GetChatOrderExpertList(String memberId) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("memberId", memberId));

			return getData("GetChatOrderExpertList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only request.
	 */
	public static String Get2019YunShiExpertList() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();

			postLists.add(new BasicNameValuePair("key", ServerKey));

			return getData("Get2019YunShiExpertList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Key-only settings request.
	 */
	public static String Get2019AppSettings() {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			return getData("Get2019AppSettings", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging request.
	 */
	public static String GetFastTestRealList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("GetFastTestRealList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String paging request.
	 */
	public static String Get2019YunShiCommentList(String pageIndex, String pageSize) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("pageIndex", pageIndex));
			postLists.add(new BasicNameValuePair("pageSize", pageSize));
			return getData("Get2019YunShiCommentList", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies eleven BabyBean fields into the form. A null bean throws inside the try, so the
	 * method returns null without sending anything.
	 */
	public static String SaveDetail_BaoBao(BabyBean order) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", order.orderNo));
			postLists.add(new BasicNameValuePair("surName", order.surName));
			postLists.add(new BasicNameValuePair("usedName", order.usedName));
			postLists.add(new BasicNameValuePair("sex", order.sex));
			postLists.add(new BasicNameValuePair("birthDay", order.birthDay));
			postLists.add(new BasicNameValuePair("hour", order.hour));
			postLists.add(new BasicNameValuePair("birthWhere", order.birthWhere));
			postLists.add(new BasicNameValuePair("fatherName", order.fatherName));
			postLists.add(new BasicNameValuePair("motherName", order.motherName));
			postLists.add(new BasicNameValuePair("sisterName", order.sisterName));
			postLists.add(new BasicNameValuePair("avoidWord", order.avoidWord));
			postLists.add(new BasicNameValuePair("hopeRequire", order.hopeRequire));
			return getData("SaveDetail_BaoBao", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like SaveDetail_BaoBao, but with marital in place of the parent and sibling names.
	 */
	public static String SaveDetail_ReName(PersonReName order) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", order.orderNo));
			postLists.add(new BasicNameValuePair("surName", order.surName));
			postLists.add(new BasicNameValuePair("usedName", order.usedName));
			postLists.add(new BasicNameValuePair("sex", order.sex));
			postLists.add(new BasicNameValuePair("marital", order.marital));
			postLists.add(new BasicNameValuePair("birthDay", order.birthDay));
			postLists.add(new BasicNameValuePair("hour", order.hour));
			postLists.add(new BasicNameValuePair("birthWhere", order.birthWhere));
			postLists.add(new BasicNameValuePair("avoidWord", order.avoidWord));
			postLists.add(new BasicNameValuePair("hopeRequire", order.hopeRequire));
			return getData("SaveDetail_ReName", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies the CompanyName fields. The null-bean case behaves as in SaveDetail_BaoBao.
	 */
	public static String SaveDetail_CompanyName(CompanyName order) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", order.orderNo));
			postLists.add(new BasicNameValuePair("location", order.location));
			postLists.add(new BasicNameValuePair("capital", order.capital));
			postLists.add(new BasicNameValuePair("industry", order.industry));
			postLists.add(new BasicNameValuePair("comType", order.comType));
			postLists.add(new BasicNameValuePair("birthDay", order.birthDay));
			postLists.add(new BasicNameValuePair("hour", order.hour));
			postLists.add(new BasicNameValuePair("parNum", order.parNum));
			postLists.add(new BasicNameValuePair("parBz", order.parBz));
			postLists.add(new BasicNameValuePair("caInfo", order.caInfo));
			postLists.add(new BasicNameValuePair("birthWhere", order.birthWhere));

			postLists.add(new BasicNameValuePair("nameRequire", order.nameRequire));
			// contactInfo is always sent empty, whatever the bean holds.
			postLists.add(new BasicNameValuePair("contactInfo", ""));
			postLists.add(new BasicNameValuePair("sex", order.sex));
			return getData("SaveDetail_CompanyName", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies the ProductName fields. A null bean yields null, as in the other SaveDetail builders.
	 */
	public static String SaveDetail_ProductName(ProductName order) {
		try {
			List<NameValuePair> postLists = new ArrayList<NameValuePair>();
			postLists.add(new BasicNameValuePair("key", ServerKey));
			postLists.add(new BasicNameValuePair("orderNo", order.orderNo));
			postLists.add(new BasicNameValuePair("productInfo", order.productInfo));
			postLists.add(new BasicNameValuePair("creatorName", order.creatorName));
			postLists.add(new BasicNameValuePair("sex", order.sex));
			postLists.add(new BasicNameValuePair("birthDay", order.birthDay));
			postLists.add(new BasicNameValuePair("hour", order.hour));
			postLists.add(new BasicNameValuePair("birthWhere", order.birthWhere));
			postLists.add(new BasicNameValuePair("parBz", order.parBz));
			postLists.add(new BasicNameValuePair("productRequire", order.productRequire));
			postLists.add(new BasicNameValuePair("nameRequire", order.nameRequire));
			// contactInfo is always sent empty here too.
			postLists.add(new BasicNameValuePair("contactInfo", ""));
			
			postLists.add(new BasicNameValuePair("remark", order.remark));
			return getData("SaveDetail_ProductName", postLists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
