/*
 * Turns millisecond or second timestamps into date strings with SimpleDateFormat in the device's
 * default time zone. It also measures the length of Base64-encoded audio by writing the bytes to a
 * file on external storage and asking MediaPlayer for its length. Each method builds its own
 * formatter or player, so calls share no state beyond that file.
 */
package com.talvirio.overseas.common;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeRender {
	
	public static String getDate(Long triem){
		String re_StrTime = null;
		// 毫秒时间戳
		Date date = new Date(triem);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		re_StrTime = sdf.format(date);
		
		return re_StrTime;
	}

	public static String getDate01(Long triem){
		String re_StrTime = null;
		// 毫秒时间戳
		Date date = new Date(triem);
		// Pattern HH is a 0–23 hour, so 13:05:00 and 01:05:00 print as
		// 13:05:00 and 01:05:00.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
		re_StrTime = sdf.format(date);

		return re_StrTime;
	}

	public static String getDate02(Long triem){
		String re_StrTime = null;
		// 秒级时间戳，转换为毫秒
		Date date = new Date(triem*1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		re_StrTime = sdf.format(date);

		return re_StrTime;
	}

	public static String getDate03(Long triem){
		String re_StrTime = null;
		// 毫秒时间戳
		Date date = new Date(triem);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		re_StrTime = sdf.format(date);

		return re_StrTime;
	}

    public static String getDate04(Long triem){
        String re_StrTime = null;
        // 毫秒时间戳
        Date date = new Date(triem);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        re_StrTime = sdf.format(date);

        return re_StrTime;
    }
	
	/**
	 * 根据Base64编码的音频数据获得对应的音频文件的时长（分:秒）
	 */
	public static String getDuration(String msg_str){
		// Stays "0" when any IOException below is caught, so callers get "0" instead of an
		// exception.
		String duration = "0";
		//--------------------------------------转码---------------------------------------
		
		byte[] bytex;
		bytex = Base64.decode(msg_str, Base64.DEFAULT);
		// Every call reuses this one path, deleting any earlier copy before writing.
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+  "reverseme.amr");
		// 如果文件存在的话先删除再创建
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			fos.write(bytex);
			fos.close();
			//--------------------------------------获取时长---------------------------------------
			
			MediaPlayer mediaPlayer = new MediaPlayer();
			int duration_int;
			try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(file.getAbsolutePath());
			mediaPlayer.prepare();

			// MediaPlayer reports milliseconds, and integer division drops the remainder: 125400
			// ms becomes 125 s.
			duration_int = mediaPlayer.getDuration()/1000;
			} finally {
				// Runs even when setDataSource or prepare throws, so the player is always
				// released.
				mediaPlayer.release();
			}
			// Seconds are not zero-padded, so 125 s renders as "2:5".
			duration = duration_int/60+":"+duration_int%60;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		return duration;
	}
}
