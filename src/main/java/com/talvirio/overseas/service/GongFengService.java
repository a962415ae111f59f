/*
 * Uploads locally stored offerings for one buddha log id to the web service. The caller supplies a
 * local id and a buddha log id as intent extras. UpData reads the matching offerings from
 * FoDBManage, UpGongFengTask joins their ids and times into comma lists, and a worker thread makes
 * one TributeByBuddhaSyc call whose reply goes to myHandler. The service stops after that reply is
 * handled, or at once when offerings exist but there is no network.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class GongFengService extends Service {

	private String localId;
	private int buddhaLogId;
	
	/**
	 * Extra keys that callers must use when starting this service.
	 */
	public static final String LOCAL_ID = "localId";
	public static final String BUDDHA_LOG_ID = "buddhaLogId";
	
	private boolean isRun = false;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as on a restart after the process was killed, carries no extras, so this
		// start is stopped and not rescheduled.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		localId = intent.getStringExtra(LOCAL_ID);
		// A missing buddha log id defaults to 0 and is sent as "0".
		buddhaLogId = intent.getIntExtra(BUDDHA_LOG_ID, 0);
		System.out.println("localId: " + localId);
		System.out.println("buddhaLogId: " + buddhaLogId);
		
		UpData();
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 更新拜过的佛供奉数据
	 */
	private void UpData() {
		String memberId = UserUtils.getMemberId(this);
		FoDBManage manage = new FoDBManage(this);
		// Offerings are queried with the fixed first argument "0" and the local id from the
		// intent.
		List<GongFengBase> mlist = manage.queryGongFengAll("0", localId);
		manage.closeDb();
		System.out.println("更新佛供奉数据：" + mlist.size());
		// With no offerings nothing is sent and the service keeps running.
		if (mlist.size() > 0) {
			UpGongFengTask(memberId, buddhaLogId, mlist);
		}
	}
	
	private void UpGongFengTask(String MemberId, int buddhaLogId, List<GongFengBase> mlist){
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		for (int i = 0; i < mlist.size(); i++) {
			GongFengBase base = mlist.get(i);
			int tributeId = base.getTributeId();
			long time = base.getGongFengDate();
			sb.append(tributeId + ",");
			sb2.append(time + ",");
		}
		
		String tributeIdList = "";
		String timeList = "";
		// The trailing comma is trimmed only when something was appended: ids 3 and 8 with times
		// 100 and 200 give "3,8" and "100,200".
		if (sb.length() > 0) {
			tributeIdList = (sb.toString()).substring(0, sb.length()-1);
			timeList = (sb2.toString()).substring(0, sb2.length() -1);
		}
		if (CheckNet.isNetworkConnected(this)) {
			// isRun is set before the thread starts, so the loop body runs once.
			isRun = true;
			TributeByBuddhaSycRun run = new TributeByBuddhaSycRun(MemberId, buddhaLogId + "", tributeIdList, timeList);
			new Thread(run).start();
		} else {
			// stopSelf() without a start id stops the service even if later start commands are
			// pending.
			stopSelf();
		}
	}
	
	/**
	 * Built with the service on the main thread, so parseData runs there.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String data = msg.getData().getString("result");
				parseData(data);
			}
		}
	};

	protected void parseData(String dataString) {
		if (dataString == null) {
			return ;
		}

		try {
			String data = SharedWebServerData.splitXMLToJSon(dataString);
			System.out.println("量添加贡品: " + data);
			// The reply is parsed only to check that it is a JSON array; the result is discarded,
			// and the service stops either way.
			new JSONArray(data);
			
			stopSelf();
		} catch (Exception e) {
			e.printStackTrace();
			stopSelf();
		}
	}

	/**
	 * 量添加贡品
	 * 
	 *
	 */
	class TributeByBuddhaSycRun implements Runnable {
		private String memberId, buddhaLogId, tributeIdList, timeList;

		TributeByBuddhaSycRun(String memberId, String buddhaLogId, String tributeIdList, String timeList) {
			this.memberId = memberId;
			this.buddhaLogId = buddhaLogId;
			this.tributeIdList = tributeIdList;
			this.timeList = timeList;
			
			System.out.println("memberId: " + memberId);
			System.out.println("buddhaLogId: " + buddhaLogId);
			System.out.println("tributeIdList: " + tributeIdList);
			System.out.println("timeList: " + timeList);
		}

		@Override
		public void run() {
			// The body runs once: isRun is cleared at its end, after the reply is posted.
			while (isRun) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("memberId", memberId));
				params.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
				params.add(new BasicNameValuePair("tributeIdList", tributeIdList));
				params.add(new BasicNameValuePair("timeList", timeList));
				params.add(new BasicNameValuePair("source", "1"));
				String dataString = SharedWebServerData.GetIosWebData("TributeByBuddhaSyc", params);
				Message msg = myHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", dataString);
				msg.setData(data);
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}
}
