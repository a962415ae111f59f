/*
 * Makes a general SOAP 1.1 call to any operation named by the caller, using the same endpoint,
 * namespace and action helpers as the article calls. Parameter values are sent as their toString()
 * text without encryption, so callers must encrypt them first. The reply is read from the body
 * property "<methodName>Result" and decrypted. Any failure during the call returns null.
 */
package com.talvirio.overseas.webserver;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public class WebServiceUtil {

	/**
	 * Same as the two-argument form with no parameters, so the request body holds only the
	 * operation element.
	 */
	public static String GetData(String methodName) {

		return GetData(methodName, null);
	}

	public static String GetData(String methodName, Map<String, Object> params) {

		String WSDL_URL = UrlIntrface.GetWSDLUrl2(); // 获取链接地址
		HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL_URL);
		httpTransportSE.debug = true;
		String SoapURL = UrlIntrface.GetNameSpace2();
		SoapObject soapObject = new SoapObject(SoapURL, methodName); // 方法名

		if (params != null) {

			for (String key : params.keySet()) {
				// A null map value throws NullPointerException here; this happens outside the try,
				// so the exception reaches the caller rather than producing a null return.
				soapObject.addProperty(key, params.get(key).toString());
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;

		try {

			httpTransportSE.call(UrlIntrface.GetCallUrl2(methodName), envelope);

			String result = "";
			if (envelope.getResponse() != null) {

				SoapObject soapObject2 = (SoapObject) envelope.bodyIn;
				// For example, methodName "GetList" reads the property "GetListResult"; if that
				// property is absent, getProperty throws, the catch logs it, and the method
				// returns null.
				result = soapObject2.getProperty(methodName + "Result").toString();
				result = AESEncryption.desEncrypt(result, UrlIntrface.GetDecryptionPassword());

				return result;
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return null;
	}

}
