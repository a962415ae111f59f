/*
 * Calls operations on a SOAP service and returns the response object, or null on any failure.
 * Callers pass one of the method-name constants with a parameter map. GetData turns each entry
 * into a string property, appends the fixed key, and sends a SOAP 1.1 envelope to the service's
 * asmx endpoint. The remaining helpers URL-encode text and read device id, member id and app
 * version through other utilities.
 */
package com.talvirio.overseas.webserver;

import android.content.Context;
import android.util.Log;

import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * WebService 请求帮助类
 */
public class HttpUtilBySofeIOS {
	/**
	 * 服务根地址
	 */
	public static final  String GetCallUrl = "http://soft.fortune.example/";


	/**
	 * 密匙
	 */
	public static final String KEY = "API_KEY_PLACEHOLDER";

	/**
	 * Operation names passed as methodName; each becomes both the request element and part of the
	 * SOAPAction.
	 */
	public final static String GET_FRIEND_LUCK = "GetFriendLuckForTraditional";
	public final static String GET_FAMILY_LUCK = "GetFamilyLuckWeek201711ForTraditional";

	public final static String GET_MONTH_LUCK_FOR_APP = "GetMonthLuckForAppTraditional";
	public final static String GET_PAY_MONTH_LUCK_FOR_APP = "GetPayMonthLuckForAppTraditional";
	//天时每日运势
	public final static   String GET_TODAY_LUCKBYDEVICE = "GetTodayLuck201707ForTraditional";
	public final static  String MY_DAIL_YLUCK ="MyDailyLuck201708";
	//获取首页的运势信息
	public final static String  GET_MONTH_LUCK_FOR_APP_INDEX ="GetMonthLuckForAppIndexTraditional";

	//天时方位
	public final static String  GET_TODAY_LUCKBY_DEVICE="GetTodayLuck201811ForTraditional";
	//获取每周贵人方位
	public final static  String WEEK_GUIREN_BLOCK="WeekGuiRenBlockForTraditional";
	//获取正缘方位 
	public final static  String FAMILY_BLOCK="FamilyBlockForTraditional";

	/**
	 * 获取WSDL路径
	 */
	public static final  String GetWSDLUrl = GetCallUrl +"IOSService.asmx";



	public static SoapObject GetData(String methodName, Map<String, Object> pMap)
	{

		// Logs every call's parameters at error level.
		Log.e("GetData-params","methodName ="+methodName+"   params ="+String.valueOf(pMap));
		// Transport targets the asmx endpoint under the root address.
		HttpTransportSE ht = new HttpTransportSE(GetWSDLUrl);
		// Debug mode makes the transport keep the raw request and response dumps.
		ht.debug = true;
		// The root address doubles as the XML namespace of the request.
		SoapObject request = new SoapObject(GetCallUrl, methodName);
		if(pMap != null){
			Set<String> keySet = pMap.keySet(); 
			for(String key : keySet) {
				try {
					// A null value throws on toString and is swallowed, so that entry is simply
					// left out.
					request.addProperty( key, pMap.get( key ).toString() );
				} catch ( Exception e ) {
				}
			}
		}
		// Appended after caller entries; a caller key named "key" would be sent as well, not
		// replaced.
		request.addProperty("key", KEY);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		// Marks the envelope for a .NET-style service, the kind behind an asmx endpoint.
		envelope.dotNet = true;
		try{
			// SOAPAction is namespace plus method name, for example the root address followed by
			// MyDailyLuck201708.
			ht.call(GetCallUrl+methodName, envelope);
			if(envelope.getResponse() != null){
				// A primitive response fails this cast, falls into the generic catch, and yields
				// null.
				SoapObject	obj	= (SoapObject) envelope.getResponse();
				return obj;
			}
		}catch(IOException e){
			e.printStackTrace();
		}catch(XmlPullParserException e){
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}


	public static  String toURLEncoded(String paramString)
	{
		if(paramString == null || paramString.equals(""))
		{
			return "";
		}

		try
		{
			String str = new String(paramString.getBytes(), "UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		}
		catch(Exception localException)
		{
			localException.printStackTrace();
		}
		return "";
	}

	public static String getDeviceId(Context mContext){
		String deviceId = SharedPreferencesUtil.getString(mContext,"DeviceId");
		// When nothing is stored, the literal text "DeviceId" is returned rather than null.
		if(deviceId ==null) return "DeviceId";
		return deviceId;
	}

	public static String getMemberId(Context mContext){
		return UserUtils.getMemberId(mContext);
	}

	public static String getVersion(Context mContext){
		return DeviceUtils.getVersion(mContext);
	}
}
