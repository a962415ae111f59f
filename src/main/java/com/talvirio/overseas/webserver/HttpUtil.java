/*
 * Holds endpoint constants for the service root and builds query strings for community links. A
 * logged-in user gets the stored member id and a hash key derived from it. A guest gets empty
 * values, and only when there is search text.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;

import com.talvirio.overseas.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;

public class HttpUtil {

	/**
	 * 服务根地址
	 */
	public static final  String GetCallUrl = "http://wap.fortune.example/";


	/**
	 * 获取WSDL路径
	 */
	public static final  String GetWSDLUrl = GetCallUrl +"IOSServiceV3.asmx";

	/**
	 * 秘钥
	 */
	public static final String Passport = "PASSPORT_PLACEHOLDER";

	/**
	 * 分享上传图片
	 */
	public static final String SHARE_PHOTO_UPLOAD = GetCallUrl + "IOSServiceV3.asmx/SharePhotoUpload";


	public static String toURLEncoded(String paramString)
	{
		if (paramString == null || paramString.equals(""))
		{
			return "";
		}

		try
		{
			// Bytes use the platform default charset but are decoded as UTF-8, so text is
			// unchanged only when the default is UTF-8, as on Android.
			String str = new String(paramString.getBytes(), "UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return "";
	}

	/**
	 * 拼接社区链接的请求参数
	 */
	public static String getUrlStr(Context mContext,String CommunitySearchLink,String srchtxt){
		// Stays empty for a guest with no search text, and when encoding fails.
		String urlStr = "";
		try {
			if(UserUtils.isLanded(mContext)){
				String memberId= mContext.getSharedPreferences("ShareLoginTag",Context.MODE_PRIVATE).getString("MemberId","");
				// The key is the md5 of the member id plus a fixed suffix, so the server can check
				// it against the id.
				String keyS = memberId +"SALT_PLACEHOLDER";
				String key = AESEncryption.md5(keyS);//加密字符
				String  CommunityUrl=mContext.getSharedPreferences("Community",Context.MODE_PRIVATE).getString("CommunityLink","http://203.0.113.10:8081/forum.php?mod=forumdisplay&fid=99");
				// Search text wins: its link is the search prefix plus the text; otherwise the
				// saved community link, or the default forum link, is used.
				String link = URLEncoder.encode( srchtxt!= null && !srchtxt.equals("") ? CommunitySearchLink + srchtxt : CommunityUrl, "utf-8");
				link = link.replace("*", "*");
				link = link.replace("~", "~");
				// URLEncoder writes spaces as '+'; this turns them back into literal spaces in the
				// returned string.
				link = link.replace("+", " ");
				urlStr = "memberId="+memberId+"&Key="+key+"&returnUrl="+link;
			}else if(srchtxt!= null && !srchtxt.equals("")){
				String link = URLEncoder.encode( CommunitySearchLink + srchtxt, "utf-8");
				link = link.replace("*", "*");
				link = link.replace("~", "~");
				link = link.replace("+", " ");
				// Guest form keeps the same three parameter names with empty id and key.
				urlStr = "memberId="+""+"&Key="+""+"&returnUrl="+link;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return urlStr;
	}
}
