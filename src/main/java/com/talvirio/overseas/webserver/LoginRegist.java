/*
 * Sign-in, third-party login, registration and profile calls. Each one is a thin wrapper that
 * names a web method and its fields for WebServiceData.call.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;

/**
 * SOAP calls for signing in, registering and the member profile, sent like WebServiceData:
 * encrypted values, this install's device fields where a Context is given, and the key. Each
 * returns the decrypted result text (JSON), or null. The server checks the credentials.
 */
public class LoginRegist {

	/**
	 * The Context overload appends deviceId, the stored memberId and version after these two
	 * fields.
	 */
	public static String MemberLogin(Context c, String emailOrMobile, String password) {
		return WebServiceData.call(c, "MemberLogin", "emailOrMobile", emailOrMobile, "password", password);
	}

	/**
	 * Same path as MemberLogin, with a mobile number and a token in place of the password.
	 */
	public static String MobileTokenLogin(Context c, String mobile, String token) {
		return WebServiceData.call(c, "MobileTokenLogin", "mobile", mobile, "token", token);
	}

	/**
	 * The four values are sent in the order given, each encrypted; a null value becomes an empty
	 * string.
	 */
	public static String MemberRegAndLoginBySinaWeibo(Context c, String type, String thirdUID, String thirdName,
			String unionid) {
		return WebServiceData.call(c, "MemberRegAndLoginBySinaWeibo", "type", type, "thirdUID", thirdUID,
				"thirdName", thirdName, "unionid", unionid);
	}

	public static String MemberRegisterSubmit(Context c, String email, String mobile, String password, String name,
			String userString) {
		return WebServiceData.call(c, "MemberRegisterSubmit", "email", email, "mobile", mobile, "password", password,
				"name", name, "userString", userString);
	}

	public static String MemberBaziUpdateByDevice(Context c, String userString) {
		return WebServiceData.call(c, "MemberBaziUpdateByDevice", "userString", userString);
	}

	/** Empty fields are left unchanged by the server. */
	public static String MemberInfoUpdate(Context c, String memberId, String email, String name, String qq,
			String mobile, String userString, String sex, String avatar) {
		// memberId is passed here, so the stored member id is not added. The caller's value is
		// sent even when it is null, as an empty string.
		return WebServiceData.call(c, "MemberInfoUpdate", "memberId", memberId, "email", email, "name", name,
				"qq", qq, "mobile", mobile, "userString", userString, "sex", sex, "avatar", avatar);
	}

	/** The same update without a Context; method names the web method. */
	public static String MemberInfoUpdate(String method, String memberId, String email, String name, String qq,
			String mobile, String userString, String avatar) {
		// Without a Context, no device id or version is sent, and this overload has no sex field.
		return WebServiceData.call(method, "memberId", memberId, "email", email, "name", name, "qq", qq,
				"mobile", mobile, "userString", userString, "avatar", avatar);
	}
}
