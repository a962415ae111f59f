/*
 * Background service that syncs the logged-in member's local records with a web service as a chain
 * of steps: give rows without an app id one, save the rows from querySortModels, send edits, send
 * deletions, pull the server list into the database, then assign and register fresh app ids. Each
 * network call runs on its own thread and posts its response to myHandler with a code from 1 to 5.
 * The handler method for that code starts the next step, so the steps run in sequence. Steps share
 * the db field, reopening and closing it each time, and keep lists between a request and its
 * response. Several steps call stopSelf when offline.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaziService extends Service {
	
	/**
	 * Shared by every step and by UpSortModelTask's background thread; each use opens a new
	 * manager and closes it before the step ends.
	 */
	private BaziDBManage db;
	private CharacterParser characterParser;
	private List<SortModel> addressArray ;
	private List<SortModel> delArray ;
	private List<SortModel> appIdArray ;
	/**
	 * Read once per start from the "ShareLoginTag" preferences; "0" when no member is stored.
	 * Every query and request below is scoped to it.
	 */
	private String MemberId;
	/**
	 * Rebuilt from each server list response in upAllData; it holds the rows parsed from the
	 * latest response.
	 */
	private List<SortModel> list = new ArrayList<>();
	private boolean isAppId=false;
	/**
	 * Counts edit requests scheduled in setData whose responses have not yet reached upParseData.
	 */
	private int editPending;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		characterParser = CharacterParser.getInstance();
    	SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
    	MemberId= preferences.getString("MemberId", "0");
		// Each start command runs the whole chain again from its first step.
		UpAddId();
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * First step: rows that lack an app id get one before anything is sent. If there are none, it
	 * goes straight to the save step.
	 */
	private void UpAddId(){
		db = new BaziDBManage(BaziService.this);
		List<SortModel> addArrays =  db.queryAppIdNUllALL(MemberId);
		db.closeDb();
		if (addArrays.size()>0) {
			// The task sleeps 1.2 s per row, so it runs off the main thread; its onPostExecute
			// continues with UpBaziToServer.
			new UpSortModelTask(MemberId,addArrays).execute();
		}else {
			UpBaziToServer();
		}
		
	}
	/**
	 * Sends rows from querySortModels as one JSON array, one object per row. The response comes
	 * back as code 1 to parseData; with no rows it skips to the edit step.
	 */
	private void UpBaziToServer() {
		db = new BaziDBManage(BaziService.this);
		addressArray = db.querySortModels(MemberId);
		db.closeDb();
		if (addressArray.size()>0) {
			JsonArray lsarry = new JsonArray();
			for (int i = 0; i < addressArray.size(); i++) {
				SortModel sm = addressArray.get(i);
				JsonObject object = new JsonObject();
				object.addProperty("MemberId", MemberId);
				object.addProperty("UserString", sm.getUserString());
				object.addProperty("Note", sm.getRemark());
				object.addProperty("Type", sm.getType());
				object.addProperty("AppId", sm.getAppId());
				lsarry.add(object);
			}
			// When offline the service stops here, and the later steps do not run on this start.
			if (CheckNet.isNetworkConnected(this)) {
				UserStringSaveRun run = new UserStringSaveRun(lsarry.toString());
				new Thread(run).start();
			} else {
				stopSelf();
			}
		}else{
			setData();
		}
		
	}
	/**
	 * setData starts the edit pass when the save returned nothing or no update time; otherwise
	 * UpAddId restarts the chain.
	 */
	protected void parseData(String result) {
		if (result==null||result.equals("")) {
			setData();
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Only a positive lastUpdateTime counts as a successful save. optLong gives 0 when the
			// key is missing, which sends the chain on to setData.
			long lastUpdateTime = jsonObject.optLong("lastUpdateTime");
			String appId = jsonObject.optString("appId");
			if (lastUpdateTime>0) {
				// Every row sent in addressArray is stamped with the same server time, keyed by
				// its app id.
				for (int i = 0; i < addressArray.size(); i++) {
					db = new BaziDBManage(BaziService.this);
					db.upBaziId(addressArray.get(i).getAppId(), lastUpdateTime);
					db.closeDb();
				}
				// Going back to the first step lets the chain pick up rows added meanwhile. It
				// ends once querySortModels returns no rows.
				UpAddId();
			} else {
				setData();
			}
		} catch (Exception e) {
			e.printStackTrace();
			setData();
		}
	}
	/**
	 * Edit step: one request per row from querySortModelBySet. Responses arrive as code 2 in
	 * upParseData, and the last one moves on to delData. With no rows it goes straight to delData.
	 */
	private void setData(){
		try {
			db = new BaziDBManage(BaziService.this);
			List<SortModel> arrlist = db.querySortModelBySet(MemberId);
			db.closeDb();
			if (arrlist.size()>0) {
				for (int i = 0; i < arrlist.size(); i++) {
					SortModel sm = arrlist.get(i);
					// Each edit request starts 1.2 s after the previous one, spacing them out
					// without blocking the thread that called setData.
					if (CheckNet.isNetworkConnected(this)) {
						final UserStringEditRun run = new UserStringEditRun(sm.getId(),sm.getAppId(),sm.getMemberId(),sm.getUserString(),sm.getType(),sm.getRemark());
						editPending++;
						myHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								new Thread(run).start();
							}
						}, 1200L*(i+1));
					} else {
						// An offline row shows the network prompt and is not counted in
						// editPending.
						CheckNet.showOpenNetwork(this);
					}
				}
			}else{
				delData();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	

	@SuppressWarnings("unused")
	protected void upParseData(String result, String appId, int id) {
		// delData starts once, on the last pending edit response, before that response is parsed.
		if (--editPending==0) {
			delData();
		}
		if (result==null||result.equals("")) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			
			int status = jsonObject.optInt("status");
			long lastUpdateTime = jsonObject.optLong("lastUpdateTime");
			// Only status 1 stamps the row, matched by both app id and local id, with the server
			// time.
			if (status==1) {
				db = new BaziDBManage(BaziService.this);
				db.upBaziId(appId,lastUpdateTime, id);
				db.closeDb();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletion step: all rows from querySortModelDel go out in one request, and the response comes
	 * back as code 3. With no rows it goes to the list download.
	 */
	private void delData() {
		db = new BaziDBManage(BaziService.this);
		delArray = db.querySortModelDel(MemberId);
		db.closeDb();
		if (delArray.size()>0) {
			StringBuffer saveBuffer = new StringBuffer();
			String appdId = "";
			for (int i = 0; i < delArray.size(); i++) {
				SortModel sm = delArray.get(i);
				saveBuffer.append(sm.getAppId()+",");
			}
			String str = saveBuffer.toString();
			// Drops the trailing comma; for app ids a1 and a2 the buffer "a1,a2," becomes "a1,a2".
			appdId = str.substring(0,str.length()-1) ; 
			if (CheckNet.isNetworkConnected(this)) {
				UserStringDeleteRun run = new UserStringDeleteRun(MemberId,appdId);
				new Thread(run).start();
			} else {
				stopSelf();
			}
		}else{
			upBaziAll();
		}
	}
	

	@SuppressWarnings("unused")
	protected void delParseData(String result, String appid) {
		// The list download starts before this response is read, so it runs whatever the delete
		// outcome.
		upBaziAll();
		if (result==null||result.equals("")) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.optInt("status");
			// Only status 0 removes the rows locally, and it removes every row in delArray, since
			// one request covered them all.
			if (status==0) {
				db = new BaziDBManage(BaziService.this);
				for (int i = 0; i < delArray.size(); i++) {
					SortModel sm = delArray.get(i);
					String delAppId = sm.getAppId();
					db.delSortModelToAppid(delAppId);
				}
				db.closeDb();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void upBaziAll() {
		if (CheckNet.isNetworkConnected(this)) {
			GetUserStringListRun run = new GetUserStringListRun(MemberId);
			new Thread(run).start();
		} else {
			stopSelf();
		}
		
	}
	/**
	 * Parses the server list into SortModel rows with status 1 and writes each with upDataAll. Any
	 * parse error skips all the writes, and the app id step still follows on every path.
	 */
	protected void upAllData(String result) {
		
		if (result==null||result.equals("")) {
			upMemberIdData();
			return;
		}
		try {
			
			if (list.size()>0) {
				list.removeAll(list);
			}
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				SortModel sm = new SortModel();
				sm.setBaziId(jsonObject.optInt("Id"));
				sm.setMemberId(jsonObject.optString("MemberId"));
				String userString = jsonObject.optString("UserString");
				// The name is the text before the first "|": "abc|xyz" gives "abc". A string
				// without "|" makes substring throw, and the catch then skips the database writes
				// for the whole response.
				String nameString = userString.substring(0, userString.indexOf("|"));
				sm.setUserString(userString);
				sm.setName(nameString);
				sm.setType(jsonObject.optString("Type"));
				String appId = jsonObject.optString("AppId");
				// A missing AppId is stored as "0".
				if (appId==null||appId.equals("")) {
					appId="0";
				}
				sm.setAppId(appId);
				sm.setAddTime(jsonObject.optString("AddTime"));
				sm.setStatus(1);
				sm.setLastUpdateTime(jsonObject.optLong("LastUpdateTime"));
				sm.setRemark(jsonObject.optString("Note"));
				// The sort letter is the first character of the name's pinyin from
				// CharacterParser, or null when getSelling returns null.
				String pinyin = characterParser.getSelling(nameString);
				if (pinyin!=null) {
					if (pinyin.length()>1) {
						pinyin = pinyin.substring(0,1);
					}
				}
				sm.setSortLetters(pinyin);
				list.add(sm);
			}
			db = new BaziDBManage(BaziService.this);
			for (int i = 0; i < list.size(); i++) {
				SortModel sm = list.get(i);
				db.upDataAll(sm);
			}
			db.closeDb();
		} catch (Exception e) {
			e.printStackTrace();
		}
		upMemberIdData();
		
	}
	/**
	 * Last step: rows from querySortModelByAppIdList get new app ids in setAppIdRun, and the
	 * response comes back as code 5 to upAppIdData.
	 */
	private void upMemberIdData() {
		try {
			db = new BaziDBManage(BaziService.this);
			appIdArray = db.querySortModelByAppIdList(MemberId);
			db.closeDb();
			// isAppId tells upAppIdData whether to query again after the server answers; upAppIdData
			// keeps it only when the answer stamps a row.
			if (appIdArray.size()>0) {
				isAppId=true;
				new Thread(new setAppIdRun()).start();
			}else {
				isAppId=false;
				stopSelf();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	protected void upAppIdData(String result) {
		try {
			// An empty response returns before the repeat-or-stop decision at the end of this
			// method.
			if (result==null||result.equals("")) {
				return;
			}
			try {
				// Only an answer that stamps a row lets the query repeat; else it would find and send
				// the same rows again and again.
				isAppId=false;
				JSONArray jsonArray = new JSONArray(result);
				db = new BaziDBManage(BaziService.this);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					String appId = jsonObject.optString("appid");
					long lastTime = jsonObject.optLong("lastUpdateTime");
					if (lastTime>0) {
						// Response entries are matched to appIdArray by position, so entry i
						// stamps the local id of row i. Entries past the end of appIdArray are
						// ignored.
						if (appIdArray.size()>=i+1) {
							SortModel sm = appIdArray.get(i);
							int ID = sm.getId();
							db.upBaziId(appId, lastTime, ID);
							isAppId=true;
						}
					}
				}
				db.closeDb();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The query repeats as long as the last answer stamped a row.
		if (isAppId) {
			upMemberIdData();
		}else {
			stopSelf(); 
		}
		
	}
	/**
	 * Each runnable below makes one blocking web call and posts the result string to myHandler
	 * under its own code. Here it is code 4, handled by upAllData.
	 */
	class GetUserStringListRun implements Runnable {
		private String memberId;
		GetUserStringListRun(String memberId){
			this.memberId=memberId;
		}
		@Override
		public void run() {
			String result = WebServiceData.GetUserStringList(memberId);
			Message msg = myHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", result);
			msg.what = 4;
			msg.setData(b);
			myHandler.sendMessage(msg);
		}
	}
	
	class UserStringEditRun implements Runnable {
		private int id;
		private String appId;
		private String memberId;
		private String userString;
		private String type;
		private String note;
		UserStringEditRun(int id, String appId,String memberId,String userString,String type,String note) {
			this.id=id;
			this.appId=appId;
			this.memberId=memberId;
			this.userString=userString;
			this.type=type;
			this.note=note;
		}
		@Override
		public void run() {
			String result = WebServiceData.UserStringEdit(BaziService.this,appId,memberId,userString,type,note);
			Message msg = myHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", result);
			msg.what = 2;
			// The local id and app id travel with the message, so upParseData can stamp the row
			// the response belongs to.
			msg.arg1=id;
			msg.obj=appId;
			msg.setData(b);
			myHandler.sendMessage(msg);
		}
	}
	class UserStringSaveRun implements Runnable {
		private String content;
		UserStringSaveRun(String content) {
			this.content=content;
		}
		@Override
		public void run() {
			String result = WebServiceData.UserStringSave(BaziService.this,content);
			Message msg = myHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", result);
			msg.what = 1;
			msg.setData(b);
			myHandler.sendMessage(msg);
		}
	}
	class UserStringDeleteRun implements Runnable {
		private String memberId;
		private String appid;
		UserStringDeleteRun() {}
		UserStringDeleteRun(String memberId,String appid) {
			this.memberId=memberId;
			this.appid=appid;
		}
		@Override
		public void run() {
			String result = WebServiceData.UserStringDelete(memberId,appid);
			Message msg = myHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", result);
			// The joined app id string is carried in obj, and delParseData receives it as appid.
			msg.what = 3;
			msg.obj=appid;
			msg.setData(b);
			myHandler.sendMessage(msg);
		}
	}
	class UserStringUpdateAppId201604 implements Runnable {
		private String memberId;
		private String appIds;
		private String userString;
		UserStringUpdateAppId201604() {}
		UserStringUpdateAppId201604(String memberId,String userString,String appIds) {
			this.memberId=memberId;
			this.appIds=appIds;
			this.userString=userString;
		}
		@Override
		public void run() {
			String result = WebServiceData.UserStringUpdateAppId201604(memberId, userString, appIds);
			Message msg = myHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("result", result);
			// Code 5 sends the response to upAppIdData.
			msg.what = 5;
			msg.setData(b);
			myHandler.sendMessage(msg);
			
		}
	}
	/**
	 * Gives every row in appIdArray a fresh app id from UserUtils.getAppId and sends the app ids
	 * and user strings as two comma-joined lists in matching order. Runs on its own thread because
	 * of the 1.2 s sleep after each row.
	 */
	class setAppIdRun implements  Runnable{

		@Override
		public void run() {
			try {
				StringBuffer appIdBuffer = new StringBuffer();
				StringBuffer userStringBuffer = new StringBuffer();
				for (int i = 0; i < appIdArray.size(); i++) {
					SortModel sm = appIdArray.get(i);
					String appId = UserUtils.getAppId(MemberId);
					sm.setAppId(appId);
					appIdBuffer.append(appId + ",");
					userStringBuffer.append(sm.getUserString()+",");
					Thread.sleep(1200);
				}
				String appid = appIdBuffer.toString();
				String userStringList = userStringBuffer.toString();
				// Trailing commas are cut; appIdArray is non-empty here, since upMemberIdData
				// starts this only when it has rows.
				String appidAll = appid.substring(0,appid.length()-1);
				String userStringAll = userStringList.substring(0,userStringList.length()-1);
				
				if (CheckNet.isNetworkConnected(BaziService.this)) {
					UserStringUpdateAppId201604 id201604 = new UserStringUpdateAppId201604(MemberId, userStringAll, appidAll);
					new Thread(id201604).start();
				} else {
					stopSelf();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * Created with no Looper argument during service construction, so it binds to the main
	 * thread's looper. All parse methods and the next steps they start run on the main thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String resultSave = msg.getData().getString("result");
				parseData(resultSave);
				break;
			case 2:
				String resultedit = msg.getData().getString("result");
				String appId = (String)msg.obj;
				upParseData(resultedit,appId,msg.arg1);
				
				break;
			case 3:
				String resultdel = msg.getData().getString("result");
				String appids = (String)msg.obj;
				delParseData(resultdel,appids);
				break;
			case 4:
				String resultup = msg.getData().getString("result");
				upAllData(resultup);
				break;
			case 5:
				String appIds = msg.getData().getString("result");
				upAppIdData(appIds);
				break;
			default:
				break;
			}

		}
	};
	/**
	 * Assigns an app id and the member id to each row lacking one, sleeping 1.2 s per row. It then
	 * hands over to UpBaziToServer on the main thread.
	 */
	private class UpSortModelTask extends AsyncTask<Void,Integer,Boolean>{
		private String MemberId;
		private List<SortModel> list;
		public UpSortModelTask(String memberId, List<SortModel> addArrays) {
			this.MemberId=memberId;
			this.list=addArrays;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				boolean istrue=true;
				db = new BaziDBManage(BaziService.this);
				// Progress step per row; for 4 rows num is 25, and 0, 25, 50 and 75 are published.
				float num =100F/list.size();
				for (int i = 0; i < list.size(); i++) {
					SortModel sm = list.get(i);
					String appIds = UserUtils.getAppId(MemberId);
					db.upMemberId(sm.getId(), MemberId,appIds);
					Thread.sleep(1200);
					publishProgress((int)(num*i));
				}
				db.closeDb();
				return istrue;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		/**
		 * 当后台操作结束时，此方法将会被调用
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The save step runs whether the background work returned true or false.
			UpBaziToServer();
		}
	}
}
