/*
 * Calls remote SOAP 1.1 operations for articles, comments and videos, and returns each reply as
 * text. Every public method follows the same path. It builds a new HttpTransportSE from
 * UrlIntrface.GetWSDLUrl2() and a SoapObject in the GetNameSpace2() namespace. It adds arguments
 * that have each gone through AESEncryption.encrypt with GetMasterPassword(), plus the plain
 * GetKey() value. It then makes a blocking call with GetCallUrl2(operation) as the SOAP action and
 * passes the reply through AESEncryption.desEncrypt with GetDecryptionPassword(). A null response
 * or any thrown exception ends in a null return, so callers cannot tell a failure from an empty
 * reply.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;

import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public class WebServiceInfoData {
	/**
	 * These operation names serve both as the SoapObject method name and as the argument to
	 * GetCallUrl2, so the two stay in step.
	 */
	private static final String ARTICLE_LIST = "ArticleListSelectAllForTraditional";//获取资讯文章列表
	private static final String ARTICLE_DETAIL = "ArticleDetailSelectByDeviceForTraditional";//获取资讯文章内容
	static String userString="哈哈|男|公历|1979|10|21|12|0|否";
	/**
	 * Sends only the key property, with no paging or encrypted arguments, to
	 * GetAppArticleIndexList.
	 */
	public static String GetInfoMainData() {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		// With debug on, ksoap2 keeps the raw request and response text on the transport object
		// for inspection.
		httpTransportSE.debug = true;
		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL, "GetAppArticleIndexList"); // 方法名
		try {
			soapObject.addProperty("key", UrlIntrface.GetKey());
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			// dotNet makes ksoap2 write the body in the form .NET ASMX services expect; leaving it
			// off can make the server see empty parameters.
			envelope.dotNet = true;
			httpTransportSE.call(
					UrlIntrface.GetCallUrl2("GetAppArticleIndexList"), envelope);
			String result = "";
			// A null response skips the decrypt step and falls through to the final return null.
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				// The response's string form is the encrypted payload that desEncrypt then turns
				// back into the text returned.
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * page and pageNumber go to the server as pageIndex and pageSize, each converted to its
	 * decimal string and then encrypted.
	 */
	public static String GetAppArticleList(int page, int pageNumber, int typeId) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;

		try {
			String strPage = AESEncryption.encrypt(page + "",
					UrlIntrface.GetMasterPassword());
			String strPageNumber = AESEncryption.encrypt(pageNumber + "",
					UrlIntrface.GetMasterPassword());
			// A typeId of 0 sends an encrypted empty string rather than "0". For example, typeId 0
			// becomes encrypt(""), while typeId 7 becomes encrypt("7").
			String strTypeId = (typeId == 0) ? AESEncryption.encrypt("",
					UrlIntrface.GetMasterPassword()) : AESEncryption.encrypt(
					typeId + "", UrlIntrface.GetMasterPassword());

			String SoapURL = UrlIntrface.GetNameSpace2();
			SoapObject soapObject = new SoapObject(SoapURL, ARTICLE_LIST); // 方法名

			soapObject.addProperty("pageIndex", strPage);
			soapObject.addProperty("pageSize", strPageNumber);
			soapObject.addProperty("typeId", strTypeId);
			// The key is added as returned by GetKey(), not encrypted, unlike the other
			// properties.
			soapObject.addProperty("key", UrlIntrface.GetKey());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(UrlIntrface.GetCallUrl2(ARTICLE_LIST),
					envelope);

			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				// Prints the body's attribute count to standard output before reading the
				// response.
				System.out.println(soapObject2.getAttributeCount());
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	// 获取文章评论列表
	public static String ArticleCommentListSelectAll(int page, int pageNumber,
			String articleId) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;
		try {

			String strPage = AESEncryption.encrypt(page + "",
					UrlIntrface.GetMasterPassword());
			String strPageNumber = AESEncryption.encrypt(pageNumber + "",
					UrlIntrface.GetMasterPassword());
			String strArticleId = AESEncryption.encrypt(articleId,
					UrlIntrface.GetMasterPassword());

			String SoapURL = UrlIntrface.GetNameSpace2();
			SoapObject soapObject = new SoapObject(SoapURL,
					"ArticleCommentListSelectAll"); // 方法名

			soapObject.addProperty("pageIndex", strPage);
			soapObject.addProperty("pageSize", strPageNumber);
			soapObject.addProperty("articleId", strArticleId);
			soapObject.addProperty("key", UrlIntrface.GetKey());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(
					UrlIntrface.GetCallUrl2("ArticleCommentListSelectAll"),
					envelope);

			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	// 获取文章内容
	public static String GetAppArticleDetail(
			Context mContext, String articleId) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;

		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL, ARTICLE_DETAIL); // 方法名
		try {
			String strArticleId = AESEncryption.encrypt(articleId,
					UrlIntrface.GetMasterPassword());

			soapObject.addProperty("deviceId",
					getDeviceId(mContext));
			soapObject.addProperty("memberId",
					getMemberIdCode(mContext));
			soapObject.addProperty("version",
					getVersionCode(mContext));

			soapObject.addProperty("articleId", strArticleId);
			soapObject.addProperty("key", UrlIntrface.GetKey());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(UrlIntrface.GetCallUrl2(ARTICLE_DETAIL),
					envelope);

			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	// 发布文章评论
	public static String ArticleCommentInsert(
			Context mContext, String articleId, String mId,
			String nickName, String comment) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;
		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL,
				"ArticleCommentInsert_201508"); // 方法名
		try {
			String strArticleId = AESEncryption.encrypt(articleId,
					UrlIntrface.GetMasterPassword());
			String strMId = AESEncryption.encrypt(mId,
					UrlIntrface.GetMasterPassword());
			String strNickName = AESEncryption.encrypt(nickName,
					UrlIntrface.GetMasterPassword());
			String strComment = AESEncryption.encrypt(comment,
					UrlIntrface.GetMasterPassword());
			// Logs the encrypted comment text to standard output.
			System.out.println("commentCode:" + strComment);

			soapObject.addProperty("articleId", strArticleId);
			soapObject.addProperty("mId", strMId);
			soapObject.addProperty("nickName", strNickName);
			soapObject.addProperty("commentStr", strComment);
			soapObject.addProperty("version",
					getVersionCode(mContext));
			soapObject.addProperty("key", UrlIntrface.GetKey());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(
					UrlIntrface.GetCallUrl2("ArticleCommentInsert_201508"),
					envelope);
			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	// 获取特色内容
	public static String GetSpecialArticleList(int page, int pageNumber,
			int typeId) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;
		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL, "GetAppArticleSpecialList"); // 方法名
		try {
			String strPage = AESEncryption.encrypt(page + "",
					UrlIntrface.GetMasterPassword());
			String strPageNumber = AESEncryption.encrypt(pageNumber + "",
					UrlIntrface.GetMasterPassword());
			String strTypeId = AESEncryption.encrypt(typeId + "",
					UrlIntrface.GetMasterPassword());
			soapObject.addProperty("pageIndex", strPage);
			soapObject.addProperty("pageSize", strPageNumber);
			soapObject.addProperty("typeId", strTypeId);
			soapObject.addProperty("key", UrlIntrface.GetKey());
			// isRecommend and isHot are sent as plain boolean false, not encrypted strings.
			soapObject.addProperty("isRecommend", false);
			soapObject.addProperty("isHot", false);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(
					UrlIntrface.GetCallUrl2("GetAppArticleSpecialList"), envelope);
			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	// 获取教学视频列表
	public static String GetVideoListint( int typeid) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;
		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL,"GetAppTeachVideoList"); // 方法名
		try {
			// "1" + "" is simply "1"; the same holds for "100" on the next line.
			String strPage = AESEncryption.encrypt("1"+ "",UrlIntrface.GetMasterPassword());
			String strPageNumber = AESEncryption.encrypt("100"+ "",UrlIntrface.GetMasterPassword());
			String strTypeId = AESEncryption.encrypt(typeid + "",UrlIntrface.GetMasterPassword());
			soapObject.addProperty("pageIndex", strPage);
			soapObject.addProperty("pageSize", strPageNumber);
			soapObject.addProperty("typeId", strTypeId);
			soapObject.addProperty("key", UrlIntrface.GetKey());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			envelope.dotNet = true;
			httpTransportSE.call(UrlIntrface.GetCallUrl2("GetAppTeachVideoList"), envelope);
			String result = "";
			if (envelope.getResponse() != null) {
				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				result = envelope.getResponse().toString();
				String _entry_str = AESEncryption.desEncrypt(result,
						UrlIntrface.GetDecryptionPassword());
				return _entry_str;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

	/**
	 * Encrypts the "DeviceId" value stored in SharedPreferencesUtil; if encryption throws, it
	 * returns "".
	 */
	private static String getDeviceId(Context mContext) {

		String DeviceId = "";

			try {
				// Concatenating with "" turns a null stored value into the four-character text
				// "null" before encryption, so a missing id is still sent as a non-empty value.
				DeviceId =AESEncryption.encrypt("" + SharedPreferencesUtil.getString(mContext, "DeviceId"), UrlIntrface.GetMasterPassword());
			} catch (Exception e) {
				e.printStackTrace();
				DeviceId = "";
			}

		return DeviceId;
	}

	/**
	 * Encrypts UserUtils.getMemberId(mContext); any exception, such as one from a missing member
	 * id, produces "".
	 */
	private static String getMemberIdCode(Context mContext) {
		String memberIdCode = "";
		try {
			memberIdCode = AESEncryption
					.encrypt(UserUtils.getMemberId(mContext),
							UrlIntrface.GetMasterPassword());
		} catch (Exception e) {
			e.printStackTrace();
			memberIdCode = "";
		}

		return memberIdCode;
	}

	/**
	 * Encrypts DeviceUtils.getVersion(mContext); any exception produces "".
	 */
	private static String getVersionCode(Context mContext) {
		String version = "";
		try {
			version = AESEncryption.encrypt(DeviceUtils.getVersion(mContext),
							UrlIntrface.GetMasterPassword());
		} catch (Exception e) {
			e.printStackTrace();
			version = "";
		}

		return version;
	}
}
