/*
 * Sends one diary entry to the server for each start command and reports the outcome to the user.
 * onStartCommand reads content, date, type and id from the intent; saveDiary builds the request
 * fields and queues a DiaryAddRun, which calls the "DiaryAdd" endpoint and hands the reply to the
 * handler. On Status 1 the returned DiaryId is kept, an EventBus event is posted and a success
 * toast is shown; any other status shows a failure toast. pending counts requests still waiting
 * for a reply, so the service stops itself only after the last non-null reply.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SaveDiaryService extends Service {

	public static final String CONTENT = "content";
	public static final String DIARY_DATE = "diaryDate";
	public static final String DIARY_ID = "DiaryId";
	public static final String TYPE = "type";
	private String content;
	private String diaryDate;
	private int type;
	private DiaryAddRun run;
	/**
	 * Starts from the intent's DiaryId extra (0 when absent) and is replaced by the id the server
	 * returns on success.
	 */
	private int DiaryId;
	/**
	 * Raised in saveDiary and lowered in the handler, both on the service's main thread, so each
	 * change happens on that one thread.
	 */
	private int pending;

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no diary, so this start is stopped at once.
		if (intent == null) {
			stopSelf(startId);
			return super.onStartCommand(intent, flags, startId);
		}
		content = intent.getStringExtra(CONTENT);
		diaryDate = intent.getStringExtra(DIARY_DATE);
		type = intent.getIntExtra(TYPE, 0);
		DiaryId = intent.getIntExtra(DIARY_ID, 0);
		saveDiary(content, diaryDate, type);
		return super.onStartCommand(intent, flags, startId);
	}

	private void saveDiary(String content, String diaryDate, int type) {
		// Without a network no request is queued and pending is not raised.
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", DiaryId + ""));
			params.add(new BasicNameValuePair("content", content));
			params.add(new BasicNameValuePair("diaryDate", diaryDate));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(this)));
			params.add(new BasicNameValuePair("fr", SharedWebServerData
					.getFRName(this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(this)));
			run = new DiaryAddRun(params, type);
			ThreadPoolManager.getsInstance().execute(run);
			pending++;
		}
	}

	class DiaryAddRun implements Runnable {
		List<NameValuePair> params;
		int type;

		DiaryAddRun(List<NameValuePair> params, int type) {
			this.params = params;
			this.type = type;
		}

		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("DiaryAdd",
					params);
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.setData(bundle);
			message.what = 1;
			// The type travels back to the handler in arg1.
			message.arg1 = type;
			handler.sendMessage(message);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Lowered before parsing, so the check in parseData's finally sees only the
				// requests still in flight.
				pending--;
				String result = msg.getData().getString("result");
				parseData(result, msg.arg1);
				break;
			default:
				break;
			}

		}
	};

	private void parseData(String result, int type) {
		// A null reply returns before the try, so this path skips the stopSelf check.
		if (result == null) {
			return;
		}

		try {
			// The reply is turned from XML into a JSON string before Status and DiaryId are read.
			String xmlString = SharedWebServerData.splitXMLToJSon(result);
			System.out.print("日记: " + xmlString);
			JSONObject pJson = new JSONObject(xmlString);
			int status = pJson.optInt("Status");
			if (status == 1) {
				DiaryId = pJson.optInt("DiaryId");
				EventBus.getDefault().post("yiqi.bazi.up_diary");
				Toast.makeText(this, getString(R.string.gua_result_text1),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, getString(R.string.image_utils_text3),Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Once a non-null result reaches this point and no other request is pending, the
			// service stops itself whatever the outcome.
			if (pending == 0) {
				stopSelf();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (run != null) {
			ThreadPoolManager.getsInstance().cancel(run);
		}
	}
}
