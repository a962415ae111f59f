/*
 * Syncs the logged-in member's order history into local storage through a fixed chain of stages:
 * car orders, hehun orders, an upload of locally saved gua records, the gua order list, and
 * finally the dream list. Each network call runs on a ThreadPoolManager worker and returns its raw
 * reply to the handler as a Message whose what code (1 to 5) picks the parse step. On success each
 * parse step starts the next fetch, so the order is set by these calls and not by any queue.
 * MemberId, the gua upload list, its position and the open guaDb are shared across stages. The
 * chain stops early on a null reply, an exception or no network; only the dream stage calls
 * stopSelf.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Xml;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.DreamOrder;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.TimeRender;
import com.talvirio.overseas.db.GuaDBManage;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OrderService extends Service {

	/**
	 * Index into mSqllist of the record whose upload reply is awaited; it starts at 0, only
	 * upLoadNextData advances it, and nothing here resets it.
	 */
	private int oldDataPosition = 0;
	private String MemberId;
	/**
	 * Gua records the local DB still reports as not uploaded; they are sent one at a time in list
	 * order.
	 */
	private List<GuaBean> mSqllist;
	private SaveRun mSaveRun;
	private GuaDBManage guaDb;
	OrderDBManage orderDB;

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only a logged-in member starts the chain; MemberId is read here once and used by every
		// runnable below.
		if (UserUtils.isLanded(this)) {
			MemberId = UserUtils.getMemberId(this);
			getData();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void getData() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(carRun);
		}
	}

	/**
	 * Runs each parse step on the thread the service was created on, so stages never overlap;
	 * msg.what 1 is car, 2 hehun, 3 one upload reply, 4 gua list, 5 dream list.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String result = msg.getData().getString("result");
				parseData01(result);
				break;
			case 2:
				String result2 = msg.getData().getString("result");
				heHunParseData(result2);
				break;
			case 3:
				String result3 = msg.getData().getString("result");
				parseSaveResult(result3);
				break;
			case 4:
				String result4 = msg.getData().getString("result");
				guaParseData(result4);
				break;
			case 5:
				parseData(msg.getData().getString("result"));
				break;
			}

		}
	};

	Runnable carRun = new Runnable() {
		@Override
		public void run() {
			String carStr = WebServiceData.GetAndroidCloudDataCarList(MemberId);
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", carStr);
			msg.setData(bundle);
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private void parseData01(String result) {
		if (result == null) {
			return;
		}
		try {
			JSONObject pJson = new JSONObject(result);
			// A Count of 0 skips storing and goes straight to the hehun stage; with a nonzero
			// Count but no "list" array, jsonArray is null, the loop throws, the catch below
			// swallows it and the chain ends here.
			int maxCount = pJson.optInt("Count");
			if (maxCount == 0) {
				getHeHunData();
				return;
			}
			JSONArray jsonArray = pJson.optJSONArray("list");
			// A new DB manager is opened for this batch and closed before the next stage begins.
			orderDB = new OrderDBManage(this);
			for (int i = 0; i < jsonArray.length(); i++) {
				CarOrder order = new CarOrder();
				JSONObject json01 = jsonArray.getJSONObject(i);
				order.payNo = json01.optString("PayNo");
				order.user = json01.optString("UserString");
				order.packages = json01.optString("Package");
				order.CarId = json01.optString("");
				orderDB.addCarOrder(MemberId, order);
			}
			orderDB.closeDb();
			getHeHunData();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void getHeHunData() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(hehunRun);
		}
	}

	Runnable hehunRun = new Runnable() {
		@Override
		public void run() {
			String hehunStr = WebServiceData
					.GetAndroidCloudDataHehunList(MemberId);
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", hehunStr);
			msg.setData(bundle);
			msg.what = 2;
			handler.sendMessage(msg);
		}
	};

	private void heHunParseData(String result) {
		if (result == null) {
			return;
		}

		try {
			JSONObject pjsonObject = new JSONObject(result);
			int maxCount = pjsonObject.optInt("Count");
			if (maxCount == 0) {
				uploadOldData();
				return;
			}
			// getJSONArray throws JSONException when "list" is missing, which ends the chain in
			// the catch below.
			JSONArray jsonArray = pjsonObject.getJSONArray("list");
			orderDB = new OrderDBManage(this);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json01 = jsonArray.getJSONObject(i);
				HeHunOrder order = new HeHunOrder();
				order.payNo = json01.optString("PayNo");
				// The two party strings are stored as one field joined by "#", e.g. "A" and "B"
				// become "A#B".
				order.name = json01.optString("ManString") + "#"
						+ json01.optString("WomanString");
				order.HehunId = json01.optString("HehunId");
				order.rate = getString(R.string.payment_text6);
				order.RateString = getString(R.string.payment_text7);
				orderDB.addHeHunOrder(MemberId, order);
			}
			orderDB.closeDb();
			uploadOldData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records kept in the "yiqi.gua" preferences file are first copied into the gua DB; then every
	 * unuploaded DB record is sent.
	 */
	private void uploadOldData() {
		SharedPreferences sp = this.getSharedPreferences("yiqi.gua",
				Context.MODE_PRIVATE);
		Object[] values = sp.getAll().values().toArray();
		if (values.length > 0) {
			insertOldData(sp, values);
		} else {
			upLoadSqlOldData();
		}
	}

	private void insertOldData(SharedPreferences sp, Object[] values) {
		GuaDBManage guaDbManage = new GuaDBManage(this);
		for (int i = 0; i < values.length; i++) {
			// Each stored value is split on "#" into gua array, numeric thing id, type and time,
			// in that order; a value with fewer than four parts or a non-numeric second part
			// throws here.
			String data = values[i].toString();
			String[] items = data.split("#");
			GuaBean guaBean = new GuaBean();
			guaBean.setGuaArray(items[0]);
			guaBean.setThingId(Integer.parseInt(items[1]));
			guaBean.setType(items[2]);
			guaBean.setTime(MyDate.getStringNowNianYueRiShi(this, items[3]));
			guaDbManage.addGua(guaBean);
		}
		guaDbManage.closeDb();
		// The preferences are cleared only after every value has been added, so on a later start
		// this branch finds nothing and goes straight to upLoadSqlOldData.
		sp.edit().clear().commit();
		upLoadSqlOldData();
	}

	private void upLoadSqlOldData() {
		guaDb = new GuaDBManage(this);
		guaDb.queryAddress();
		// guaDb stays open across the whole upload sequence; upLoadNextData closes it after the
		// last record.
		mSqllist = guaDb.queryAddressUnUpload();
		if (mSqllist!=null&&mSqllist.size() > 0) {
			uploadOldData(0);
		} else {
			getGuaData();
		}
	}

	/**
	 * Uploads are sequential: one SaveRun is in flight at a time, and the next is started by
	 * upLoadNextData after this one's reply arrives; mSaveRun keeps the latest so onDestroy can
	 * cancel it.
	 */
	private void uploadOldData(int i) {
		GuaBean guaBean = mSqllist.get(i);
		mSaveRun = new SaveRun(guaBean);
		ThreadPoolManager.getsInstance().execute(mSaveRun);
	}

	class SaveRun implements Runnable {
		private GuaBean bean;

		private SaveRun(GuaBean guaBean) {
			this.bean = guaBean;
		}

		@Override
		public void run() {
			// The stored time value is turned into a "yyyy-MM-dd HH:mm:ss" string before it is
			// sent.
			String time = MyDate.dateLongToStr(bean.time,
					"yyyy-MM-dd HH:mm:ss");
			String result = WebServiceData.trigramSave(OrderService.this,
					bean.thingId, bean.guaArray, time);
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.setData(bundle);
			message.what = 3;
			handler.sendMessage(message);
		}
	}

	/**
	 * Every outcome moves on to the next record; only a JSON reply with Status 1 also marks the
	 * current one as uploaded.
	 */
	private void parseSaveResult(String result) {
		if (result == null) {
			upLoadNextData(false);
			return;
		}
		try {
			JSONObject pjsonObject = new JSONObject(result);
			int status = pjsonObject.optInt("Status", 0);
			if (status == 1) {
				upLoadNextData(true);
			} else {
				upLoadNextData(false);
			}
		} catch (JSONException e) {
			upLoadNextData(false);
			e.printStackTrace();
		} catch (Exception e) {
			upLoadNextData(false);
			e.printStackTrace();
		}
	}

	private void upLoadNextData(boolean isUpdate) {
		if (isUpdate) {
			// Only a successful upload passes this record's guaId to guaDb.update.
			guaDb.update(mSqllist.get(oldDataPosition).guaId);
		}
		oldDataPosition++;
		// With three records, the position runs 0, 1, 2, 3; at 3 the DB is closed and the gua
		// order list is fetched.
		if (oldDataPosition < mSqllist.size()) {
			uploadOldData(oldDataPosition);
		} else {
			guaDb.closeDb();
			getGuaData();
		}

	}

	private void getGuaData() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(QiuGuaOrderListRun);
		}
	}

	Runnable QiuGuaOrderListRun = new Runnable() {

		@Override
		public void run() {
			String mResultStr = SharedWebServerData.qiuGuaOrderList(MemberId);
			Message message = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", mResultStr);
			message.what = 4;
			message.setData(data);
			handler.sendMessage(message);
		}
	};

	private void guaParseData(String result) {
		if (result == null) {
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			StringReader sr = new StringReader(result);
			parser.setInput(sr);
			int event = parser.getEventType();
			GuaBean guaOrder = null;
			orderDB = new OrderDBManage(this);
			// For each entry an "Id" tag creates a new GuaBean, "ThingId" and "ThingName" fill it,
			// and "Time" completes it and stores it, so these tags must arrive in that order.
			while (event != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					if ("Id".equals(name)) {
						guaOrder = new GuaBean();
						guaOrder.guaId = Integer.parseInt(parser.nextText());
					} else if ("ThingId".equals(name)) {
						guaOrder.thingId = Integer.parseInt(parser.nextText());
					} else if ("ThingName".equals(name)) {
						guaOrder.type = parser.nextText();
					} else if ("Time".equals(name)) {
						guaOrder.time = TimeUtil
								.getMillisecond(parser.nextText());
						if (guaOrder != null) {
							orderDB.addGuaOrder(MemberId, guaOrder);
							guaOrder = null;
						}
					}
					break;
				}
				event = parser.next();
			}
			orderDB.closeDb();
			getDreamData();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Last stage: the finally block stops the service whether the dream list parsed or not, but a
	 * null reply returns before the try, so stopSelf is not reached then.
	 */
	protected void parseData(String result) {
		if (result == null) {
			return;
		}
		try {
			JSONArray array = new JSONArray(result);
			orderDB = new OrderDBManage(this);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json01 = array.optJSONObject(i);
				DreamOrder bean = new DreamOrder();
				int id = json01.optInt("id");
				// This local MemberId hides the field; the value stored is the one the server row
				// carries.
				String MemberId = json01.optString("MemberId");
				String huaJie = json01.optString("HuaJie");
				bean.setRid(id);
				bean.setMemberId(MemberId);
				bean.setMonth(json01.optString("Month"));
				bean.setProcess(json01.optString("Process"));
				bean.setSituatios(json01.optString("Situatios"));
				bean.setTime(json01.optString("Time"));
				bean.setTypeTitle(json01.optString("TypeTitle"));
				bean.setYingyanRate(json01.optInt("YingYanRate"));
				bean.setHuaJie(huaJie);
				String date = json01.optString("Created");
				// Keeps the digits between "(" and "+", e.g. "/Date(1500000000000+0800)/" gives
				// 1500000000000, parsed as milliseconds; a string missing either character makes
				// substring throw, which the catch swallows, ending the loop.
				date = date.substring(date.indexOf("(") + 1, date.indexOf("+"));
				bean.setCreated(TimeRender.getDate04(Long.parseLong(date)));
				orderDB.addResolveOrder(MemberId, id, huaJie);
			}
			orderDB.closeDb();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			stopSelf();
		}
	}

	Runnable dreamRun = new Runnable() {

		@Override
		public void run() {
			String dreamStr = WebServiceData
					.AndroidDreamListByMemberId(MemberId);
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", dreamStr);
			msg.setData(bundle);
			msg.what = 5;
			handler.sendMessage(msg);
		}
	};

	private void getDreamData() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(dreamRun);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ThreadPoolManager.getsInstance().cancel(carRun);
		ThreadPoolManager.getsInstance().cancel(hehunRun);
		ThreadPoolManager.getsInstance().cancel(mSaveRun);
		ThreadPoolManager.getsInstance().cancel(QiuGuaOrderListRun);
		ThreadPoolManager.getsInstance().cancel(dreamRun);
	}
}
