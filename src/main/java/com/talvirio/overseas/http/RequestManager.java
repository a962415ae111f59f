/*
 * Builds the common request parameters and holds the AES scheme used on request values.
 * getAndroidParams assembles the shared fields and prefers a device id cached in the "Score"
 * preferences over the live one. encryParams then encrypts every value except key and token with
 * MASTER_PASSWORD. desEncrypt reverses the same scheme with DECRYPTION_PASSWORD, and md5 gives a
 * hex digest.
 */
package com.talvirio.overseas.http;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.config.AppUrlConfig;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.GsonUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*****************************************************
 * 处理请求中哪一些是公共的 比如在请求中添加的公共参数
 ****************************************************/
public class RequestManager {


	/**
	 * encrypt uses this string's bytes as both the AES key and the IV, so its byte length must fit
	 * both or encrypt returns null.
	 */
	private static String MASTER_PASSWORD = "MASTER_KEY_HERE_";//主样本
	private static String DECRYPTION_PASSWORD = "DECRYPT_KEY_HERE";//解密密码
	public static final String APP_NAME = "yiqi_overseas";

    public static HashMap<String, String> encryParams(Map<String, String> params) {

        HashMap<String, String> paramsHashMap = new HashMap<>();
        // A value whose encrypt call returns null is left out of the result. A null or empty value
        // is kept as an empty string.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if ("key".equals(key) || "token".equals(key)  ) {
                paramsHashMap.put(key + "", value);
            } else {
                String dvalues = encrypt(value, MASTER_PASSWORD);
                if (null != dvalues) {
                    paramsHashMap.put(key + "", dvalues);
                }
            }
        }
        Log.e("","加密前参数:"+GsonUtils.toJsonString(params.keySet())+"加密后:"+GsonUtils.toJsonString(paramsHashMap));
        return paramsHashMap;
    }
	public static HashMap<String, String> getAndroidParams(Context mContext) {
		// A parse failure of the cached JSON is swallowed, so the live id from getDeviceId is
		// kept.
		String dataResultStr = mContext.getSharedPreferences("Score", Context.MODE_PRIVATE).getString("InitDataResult", null);
		String deviceId = getDeviceId();
		if (dataResultStr != null) {
			try {
				InitResultDataBean resultDataBean = new Gson().fromJson(dataResultStr, InitResultDataBean.class);
				if (resultDataBean != null) {
					deviceId = resultDataBean.getDeviceId();
				}
			} catch (Exception ignored) {
			}
		}

		HashMap<String, String> has = new HashMap<>();
		has.put("key", AppUrlConfig.ANDROID_KEY);
		has.put("fr", getFRName(mContext));
		has.put("memberId", UserUtils.getMemberId(mContext));
		has.put("market", getMarket(mContext));
		has.put("deviceId", deviceId);
		has.put("version", getVersion(mContext));
		has.put("source", getSource());
		return has;
	}

	//获取程序版本
	public static String getVersion(Context mContext) {
		try {
			return DeviceUtils.getVersion(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	//获取应用名
	public static String getFRName(Context mContext) {
		return APP_NAME;
	}

	//获取设备号
	public static String getDeviceId() {
		try {
			return DeviceUtils.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * If the channel meta-data is missing or empty, the result falls back to APP_NAME. Only an
	 * exception yields "google".
	 */
	public static String getMarket(Context mContext) {

		String market;
		try {
			market = DeviceUtils.getAppMetaData(mContext, "UMENG_CHANNEL");
			if (market == null || market.equals("")) {
				market = APP_NAME;
			}
			Log.e("getMarket", "" + market);
			return market;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "google";
	}



	/**
	 * AES加密操作
	 *
	 * @param content  需要加密的内容
	 * @param password 加密密码
	 */
	public static String encrypt(String content, String password) {
		// Empty input returns "" rather than null, so null means the cipher step failed.
		if (content == null || content.equals("")) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			int blockSize = cipher.getBlockSize();
			// getBytes uses the platform default charset, and desEncrypt decodes with the same
			// default.
			byte[] dataBytes = content.getBytes();
			int plaintextLength = dataBytes.length;
			// NoPadding needs whole blocks, so the length is rounded up. With 20 bytes and block
			// size 16, 20 % 16 = 4, giving 20 + 12 = 32. The new array's extra bytes are zero.
			if (plaintextLength % blockSize != 0) {
				plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
			}
			byte[] plaintext = new byte[plaintextLength];
			System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
			SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(), "AES");
			// CBC加密模式
			IvParameterSpec ivspec = new IvParameterSpec(password.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			byte[] encrypted = cipher.doFinal(plaintext);
			BASE64Encoder base64Encoder = new BASE64Encoder();
			return base64Encoder.encode(encrypted);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * AES解密操作
	 *
	 * @param content 需要解密的Base64内容
	 */
	public static String desEncrypt(String content) {
		String password = DECRYPTION_PASSWORD;

		try {
			BASE64Decoder decoder = new BASE64Decoder();
			byte[] encrypted1 = decoder.decodeBuffer(content);
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(), "AES");
			IvParameterSpec ivspec = new IvParameterSpec(password.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

			byte[] original = cipher.doFinal(encrypted1);
			int length = original.length;
			// Strips the zero bytes that encrypt added to fill the last block before the text is
			// built.
			while (length > 0 && original[length - 1] == 0) {
				length--;
			}
			return new String(original, 0, length);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	public static String md5(final String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Pads bytes below 0x10 with a leading zero, so 0x0a gives "0a" and the digest is
			// always 32 hex characters.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

	//来源标识
	private static String getSource() {
		return "1";
	}
}
