/*
 * Downloads the member's full diary list once and writes each entry into the local database
 * through HuangLiDBManage. onStartCommand sets a preference flag and queues the request on the
 * shared thread pool. The reply is posted to the main-thread handler, converted from its XML
 * wrapper to JSON and saved. Once a non-null reply is handled, whether parsing succeeds or fails,
 * the service stops itself.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.DiaryBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryServer extends Service {

	private DiaryAllList listRun;

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 标记日记已更新
		SharedPreferencesUtil.putBoolean(this, "upDiaryServer_V365", true);
		getDiaryAllList();
		return super.onStartCommand(intent, flags, startId);
	}

	public void getDiaryAllList() {
		if (CheckNet.isNetworkConnected(this)) {
			// Parameters are member id, device id, a fixed source of "1" and the app version, all
			// read from SharedWebServerData.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(DiaryServer.this)));
			params.add(new BasicNameValuePair("deviceId",
					SharedWebServerData.getDeviceId(DiaryServer.this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("version",
					SharedWebServerData.getVersion(DiaryServer.this)));
			listRun = new DiaryAllList(params);
			ThreadPoolManager.getsInstance().execute(listRun);
		} else {
			// Without a network only a short toast is shown and no request is queued.
			Toast.makeText(DiaryServer.this,
					getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Runs the blocking call on a pool thread and hands the raw reply, possibly null, to the
	 * handler as what code 2.
	 */
	class DiaryAllList implements Runnable {
		List<NameValuePair> params;

		DiaryAllList(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("DiaryAllList",
					params);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 2) {
				String result = msg.getData().getString("result");
				listParseData(result);
			}
		}
	};

	/**
	 * 日记数据加载
	 * 
	 * @param result
	 */
	private void listParseData(String result) {
		// This return sits before the try block, so the finally and its stopSelf do not run for a
		// null reply.
		if (result == null) {
			return;
		}
		try {
			String data = SharedWebServerData.splitXMLToJSon(result);
			JSONObject obj = new JSONObject(data);
			// optJSONArray gives null when "List" is missing; the resulting exception is caught
			// below. An empty array writes nothing.
			JSONArray array = obj.optJSONArray("List");
			if (array.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<DiaryBen>>() {
				}.getType();
				List<DiaryBen> list = gson.fromJson(array.toString(), type);
				HuangLiDBManage manage = new HuangLiDBManage(DiaryServer.this);
				for (int i = 0; i < list.size(); i++) {
					DiaryBen ben = list.get(i);
					String riqi = TimeUtil.getRiQi(ben.getDate());
					// The write flag is stored as 1 or 0.
					int write = ben.isWrite() ? 1 : 0;
					manage.upDiary(riqi, ben.getId(), ben.getMood(), write,
							ben.getContent());
				}
				manage.closeDb();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after any parse outcome, so one handled response ends the service.
			stopSelf();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A request still queued or running is passed to the pool for cancellation.
		if (listRun != null) {
			ThreadPoolManager.getsInstance().cancel(listRun);
		}
	}
}
