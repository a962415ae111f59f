/*
 * Reconciles a logged-in member's local worship records with the web service each time the service
 * is started. onStartCommand first ties local records to the current member id and resets the
 * altar preference flags. If the network is up, it then starts three uploads: pending incense
 * records, queued cancellations and GuiRen worship logs. Each upload runs off the main thread and
 * posts its raw reply to the handler under its own what code. The matching parse method updates
 * the local databases when the reply reports Status 1. Cancellations go one at a time through the
 * shared delList queue, and each success sends the next one.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.talvirio.overseas.ben.GongFengBen;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaoGongFenService extends Service {

	private boolean isGetGuiRenData = false;
	
	private BurnIncenseSycRun mBurnIncenseSycRun;
	private CancelGuiRenRun mCancelGuiRenRun;
	/**
	 * delList is the cancellation queue shared by onStartCommand and cancelGongFong; its head is
	 * the record whose cancel request was sent last.
	 */
	private List<GuiRen> delList, newList;
	private long shangxiangTime;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Nothing happens for a user who is not logged in; the method still returns normally.
		if (UserUtils.isLanded(this)) {
			String memberid = UserUtils.getMemberId(this);
			// A null id or "0" skips only the local rebinding and preference reset; the network
			// sync below still runs for any logged-in user.
			if (memberid != null && !memberid.equals("0")) {
				GuiRenRecordDBManage manage = new GuiRenRecordDBManage(this);
				
				// Binds the stored GuiRen and incense records to this member id before the
				// member-id based queries below run.
				manage.upGuiRenMemberId(memberid);
				manage.closeDb();
				RecordDBOperator dbManage = new RecordDBOperator(this);
				dbManage.upShangXiaongByMemberId(memberid);
				
				// 重置各祈福台的显示与供奉标记
				for (int i = 0; i < 6; i = i + 2) {
					// The loop visits i = 0, 2 and 4, so three preference names from
					// getQifutaiPreference with first argument "0" are reset.
					String preGong = QiFuUtils.getQifutaiPreference("0", i);
					SharedPreferences pre = getSharedPreferences(preGong, MODE_PRIVATE);
					// commit writes the file before returning, unlike apply.
					pre.edit().putBoolean("need_show_ranxiang", false).putBoolean("need_show_chashui", false)
							.putBoolean("is_worship_1", false).putBoolean("is_worship_2", false).commit();
				}
			}

			if (CheckNet.isNetworkConnected(this)) {
				// BurnIncenseSyc needs a non-empty list because it trims a trailing comma, hence
				// the size check.
				List<GongFengBen> mylist = new RecordDBOperator(this).getUploadShangXiang(memberid);
				if (mylist.size() > 0) {
					BurnIncenseSyc(memberid, mylist);
				}
				
				GuiRenRecordDBManage manage = new GuiRenRecordDBManage(this);
				// delList is replaced on every start; only its first entry is sent now, and
				// cancelGongFong sends the rest one by one after each success.
				delList = manage.queryGuiRenByCancel(memberid);
				manage.closeDb();
				if (delList.size() > 0) {
					CancelGuiRen(delList.get(0).getId());
				}
				
				
				// These worship records are fetched with no member id argument.
				List<GuiRen> mlist = new RecordDBOperator(this).getWorshipRecordUP();
				if (mlist.size() > 0) {
					MemberGuiRenLogSyc(mlist);
				}
			}
		}
		// Returns the default Service result; nothing in this class stops the service.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 获取用户的供奉记录
	 * @param memberid
	 */
	private void getBurnIncenseLog(String memberid) {
		// Runs the download on a plain thread; the reply reaches MemberBurnIncenseLogParseData
		// through handler code 2.
		MemberBurnIncenseLog log = new MemberBurnIncenseLog(memberid);
		new Thread(log).start();
	}
	
	/**
	 * 获取已供养满的记录
	 * @param memberid
	 */
	private void getFinishGuiRen(String memberid) {
		// Runs the download on a plain thread; the reply reaches MemberFinishGuiRenParseData
		// through handler code 1.
		MemberFinishGuiRen guiren = new MemberFinishGuiRen(memberid);
		new Thread(guiren).start();
	}
	
	
	
	/**
	 * 取消贵人
	 * 
	 */
	protected void CancelGuiRen(int guiRenLogId) {
		// The member id is read again at each call, so every step of a cancellation chain uses the
		// member current at that moment.
		String memberid = UserUtils.getMemberId(this);
		mCancelGuiRenRun = new CancelGuiRenRun(memberid, guiRenLogId);
		// The reply comes back as handler code 13, with the log id carried in arg1.
		ThreadPoolManager.getsInstance().execute(mCancelGuiRenRun);
	}
	
	/**
	 * Handles the reply to one cancel request. On Status 1 it deletes local record serverId, pops
	 * the queue head and sends the next entry. Any other status, a null reply or a parse error
	 * leaves the queue unchanged and ends the chain for this start. Example: with queue [5, 9], a
	 * success for 5 deletes it, leaves [9] and sends 9; a success for 9 then empties the queue.
	 */
	protected void cancelGongFong(String dataString, int serverId) {
		System.out.println("取消供奉: " + dataString);
		if (dataString == null)
			return;

		try {
			JSONObject obj = new JSONObject(dataString);
			// optInt yields 0 when Status is missing or not numeric, and 0 counts as failure.
			int Status = obj.optInt("Status");
			if (Status == 1) {
				GuiRenRecordDBManage manage = new GuiRenRecordDBManage(this);
				manage.delGuiRen(serverId);
				manage.closeDb();
				// Removal is by position: the head is taken to be the record just confirmed.
				if (delList.size() > 0) {
					delList.remove(0);
					if (delList.size() > 0) {
						CancelGuiRen(delList.get(0).getId());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 同步贵人记录
	 */
	private void MemberGuiRenLogSyc(List<GuiRen> mlist) {
		// Joins GuiRen ids into a comma list: ids 4 and 11 give "4,11,", and cutting the last
		// character leaves "4,11". The list must not be empty, since substring(0, -1) on an empty
		// buffer throws.
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		for (int i = 0; i < mlist.size(); i++) {
			GuiRen guiren = mlist.get(i);
			int guiRenId = guiren.getGuiRenId();
			long lastTime = guiren.getAddTime();
			sb.append(guiRenId + ",");
			sb2.append(lastTime + ",");
		}
		
		String guiRenIdList = (sb.toString()).substring(0, sb.length()-1);
		String memberid = UserUtils.getMemberId(this);
		MemberGuiRenLogSycRun mgr = new MemberGuiRenLogSycRun(memberid, guiRenIdList);
		// Uses a plain thread rather than the pool; the reply arrives as handler code 14.
		new Thread(mgr).start();
	}
	
	/**
	 * A Status of 1 triggers UpWorshipRecordAll; any other status, a null reply or bad JSON
	 * changes nothing locally.
	 */
	protected void SycParseData(String dataString) {
		if (dataString == null) {
			return;
		}

		System.out.println("用户同步贵人记录: " + dataString);
		try {
			JSONObject obj = new JSONObject(dataString);
			int Status = obj.optInt("Status");
			if (Status == 1) {
				RecordDBOperator dbManage = new RecordDBOperator(this);
				dbManage.UpWorshipRecordAll();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 香枝同步
	 * @param glist
	 */
	private void BurnIncenseSyc(String memberid, List<GongFengBen> glist) {
		// Builds three parallel comma lists in one order, so position k in each list refers to the
		// same record. Records (tribute 2, time 1000, location 1) and (7, 2000, 3) give "2,7",
		// "1000,2000" and "1,3". The list must be non-empty because each trailing comma is removed
		// by cutting one character.
		System.out.println("开始同步香枝");
		
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		StringBuffer sb3 = new StringBuffer();

		for (int i = 0; i < glist.size(); i++) {
			GongFengBen gongfeng = glist.get(i);
			int tributeId = gongfeng.getTributeId();
			long time = gongfeng.getTime();
			int location = gongfeng.getLocation();
			sb.append(tributeId + ",");
			sb2.append(time + ",");
			sb3.append(location + ",");
		}
		
		String incenselist = (sb.toString()).substring(0, sb.length()-1);
		String addtimelist = (sb2.toString()).substring(0, sb2.length()-1);
		String locationlist = (sb3.toString()).substring(0, sb3.length()-1);

		mBurnIncenseSycRun = new BurnIncenseSycRun(memberid, incenselist, addtimelist, locationlist);
		// The reply comes back as handler code 15 and is parsed by sxparseData.
		ThreadPoolManager.getsInstance().execute(mBurnIncenseSycRun);
	}
	
	
	/**
	 * A Status of 1 marks the current member's incense records through UpShangXiangAll; the member
	 * id is read again here, not taken from the request.
	 */
	protected void sxparseData(String dataString) {
		if (dataString == null)
			return;

		try {
			JSONObject obj = new JSONObject(dataString);
			int Status = obj.optInt("Status");
			if (Status == 1) {
				RecordDBOperator dbManage = new RecordDBOperator(this);
				String memid= UserUtils.getMemberId(this); 
				dbManage.UpShangXiangAll(memid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Parses a JSON array of completed GuiRen records and inserts them in one batch. An empty
	 * array inserts nothing. Any exception, such as a non-object element that leaves obj null,
	 * drops the whole batch before insertion.
	 */
	protected void MemberFinishGuiRenParseData(String dataString) {
		if(dataString==null)
			return;
		
		System.out.println("供养完满的记录:" + dataString);
		try {
			JSONArray jsonArray = new JSONArray(dataString);
			
			List<GuiRen> glist = new ArrayList<GuiRen>();
			if(jsonArray.length()>0){
				for(int i=0;i<jsonArray.length();i++){
					JSONObject obj = jsonArray.optJSONObject(i);
					GuiRen ren = new GuiRen();
					long addtime = obj.optLong("AddTime");
					ren.setAddTime(addtime);
					String GuiRenName = obj.optString("GuiRenName");
					ren.setName(GuiRenName);
					int GuiRenId = obj.optInt("GuiRenId");
					ren.setGuiRenId(GuiRenId);
					int Duration = obj.optInt("Duration");
					ren.setDuration(Duration);
					// The server's LastUpdateTime is stored as the incense time; Id and GuiRenId
					// are kept as two separate fields.
					long LastUpdateTime = obj.optLong("LastUpdateTime");
					ren.setShangxiangTime(LastUpdateTime);
					int Id = obj.optInt("Id");
					ren.setId(Id);
					glist.add(ren);
				}
			}
			
			if(glist.size()>0){
				RecordDBOperator dbManage = new RecordDBOperator(this);
				dbManage.insertWorshiRecord(glist);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Maps each element to a GongFengBen, storing IncenseId as the tribute id, and passes the
	 * batch to upShangXiaong; one bad element drops the whole batch.
	 */
	protected void MemberBurnIncenseLogParseData(String dataString) {
		if(dataString==null)
			return;
		
		try {
			JSONArray jsonArray = new JSONArray(dataString);
			List<GongFengBen> dblist = new ArrayList<GongFengBen>();
			
			if(jsonArray.length()>0){
				for(int i=0;i<jsonArray.length();i++){
					JSONObject obj = jsonArray.optJSONObject(i);
					GongFengBen gfeb = new GongFengBen();
					int Id = obj.optInt("Id");
					gfeb.setId(Id);
					
					int IncenseId = obj.optInt("IncenseId");
					gfeb.setTributeId(IncenseId);
					
					String IncenseName = obj.optString("IncenseName");
					gfeb.setName(IncenseName);
					
					long AddTime = obj.optLong("AddTime");
					gfeb.setTime(AddTime);
					
					String Content = obj.optString("Content");
					gfeb.setContent(Content);
					
					String type = obj.optString("Type");
					gfeb.setType(type);
					
					dblist.add(gfeb);
				}
			}
			
			if(dblist.size()>0){
				RecordDBOperator dbManage = new RecordDBOperator(this);
				dbManage.upShangXiaong(dblist);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Each runnable below makes one blocking web call off the main thread and posts the raw reply,
	 * which may be null, under the "result" key; its what code selects the parser.
	 */
	class MemberFinishGuiRen implements Runnable {
		String memberid;
		MemberFinishGuiRen(String memberid){
			this.memberid = memberid;
		}
		@Override
		public void run() {
			String dataString = WebServiceData.MemberFinishGuiRen(memberid);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", dataString);
			msg.setData(data);
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}
	
	class MemberBurnIncenseLog implements Runnable {
		String memberid;
		MemberBurnIncenseLog(String memberid){
			this.memberid = memberid;
		}
		@Override
		public void run() {
			String dataString = WebServiceData.MemberBurnIncenseLog(memberid);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", dataString);
			msg.setData(data);
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	class BurnIncenseSycRun implements Runnable {
		private String memberId;
		private String incenselist;
		private String addtimelist;
		private String locationlist;
		
		BurnIncenseSycRun(String memberId, String incenselist, String addtimelist,String locationlist) {
			this.memberId = memberId;
			this.incenselist = incenselist;
			this.addtimelist = addtimelist;
			this.locationlist = locationlist;
		}
		
		@Override
		public void run() {
			String dataString = WebServiceData.BurnIncenseSyc(memberId, incenselist, addtimelist, locationlist);
			
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", dataString);
			msg.setData(data);
			msg.what = 15;
			handler.sendMessage(msg);
		}
	}
	
	class MemberGuiRenLogSycRun implements Runnable {
		private String memberId;
		private String guiRenIdList;
		
		MemberGuiRenLogSycRun(String memberId, String guiRenIdList) {
			this.memberId = memberId;
			this.guiRenIdList = guiRenIdList;
		}

		@Override
		public void run() {
			String dataString = WebServiceData.MemberGuiRenLogSyc(memberId, guiRenIdList);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", dataString);
			msg.setData(data);
			msg.what = 14;
			handler.sendMessage(msg);
		}

	}
	
	class CancelGuiRenRun implements Runnable {
		private String memberId;
		private int guiRenLogId;
		
		CancelGuiRenRun(String memberId, int guiRenLogId) {
			this.memberId = memberId;
			this.guiRenLogId = guiRenLogId;
		}

		@Override
		public void run() {
			// The id is sent as a string and is also put in arg1, so cancelGongFong knows which
			// local row to delete without reading it from the reply.
			String dataString = WebServiceData.CancelGuiRen(DaoGongFenService.this, memberId, guiRenLogId + "");
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", dataString);
			msg.setData(data);
			msg.what = 13;
			msg.arg1 = guiRenLogId;
			handler.sendMessage(msg);
		}
		
	}

	/**
	 * The handler is built together with the service on the main thread, so every parse method
	 * runs there, and delList is touched only from that thread. Codes: 1 completed GuiRen, 2
	 * incense log, 13 cancel, 14 GuiRen log sync, 15 incense sync.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 1:
				String data = msg.getData().getString("result");
				MemberFinishGuiRenParseData(data);
				break;

			case 2:
				String data2 = msg.getData().getString("result");
				MemberBurnIncenseLogParseData(data2);
				break;

			case 13:
				String data13 = msg.getData().getString("result");
				int lid = msg.arg1;
				cancelGongFong(data13, lid);
				break;
				
			case 14:
				String data14 = msg.getData().getString("result");
				SycParseData(data14);
				break;
				
			case 15:
				String data15 = msg.getData().getString("result");
				sxparseData(data15);
				break;
			}
		}
	};

}
