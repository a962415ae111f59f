/*
 * Requests a page of a member's mall orders. With no Context, only the three given fields and the
 * key are sent.
 */
package com.talvirio.overseas.webserver;

/**
 * SOAP calls of the mall (shop) service, sent like WebServiceData: encrypted values plus the key,
 * returning the decrypted result text.
 */
public class ShangCheng {

	public static String GetMallOrderList(String pageIndex, String pageSize, String memberId) {
		return WebServiceData.call("GetMallOrderList", "pageIndex", pageIndex, "pageSize", pageSize,
				"memberId", memberId);
	}
}
