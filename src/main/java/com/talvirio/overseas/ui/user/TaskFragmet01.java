/*
 * Shows one tab of a task list whose server method is picked by the tab index passed to
 * newInstance, and refetches it on every onResume. getData builds the request parameters and
 * starts a PracticeListRun thread, which posts the raw reply to the handler with what 1; parseData
 * then runs on the main thread, replaces the shared list and rebuilds the adapter. Tapping an
 * unfinished task either opens the app market page for this package or hands the task's highlight
 * to TaskUtils. If the fragment starts again more than 20 seconds after the market was opened,
 * GrowUpAction reports this on a second thread (what 2), and growUpParse stores the returned
 * practice data and reloads the list.
 */
package com.talvirio.overseas.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.TaskAdapter;
import com.talvirio.overseas.ben.TaskBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.utils.TaskUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class TaskFragmet01 extends Fragment implements View.OnClickListener {
	
	private static final String ARG_PARAM1 = "param1"; 
	
	private RecyclerView task_recyclerview;
	private List<TaskBase> list = new ArrayList<>();
	private String method;
	private int  position = 0;
	private boolean isRun;
	private Button privilege_but;
	
	private boolean isOpenAppMarket = false;
	private boolean GrowUpIs = false;
	private long OpenTime = 0;
	
	/**
	 * Keeps the tab index in the fragment's arguments, so onCreate can read it back through
	 * getArguments even after the fragment is recreated.
	 */
	public static final Fragment newInstance(int param1) {  
		Fragment fragment = new TaskFragmet01();
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_PARAM1, param1);
		fragment.setArguments(bundle);
		return fragment;
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) { 
			position = getArguments().getInt(ARG_PARAM1);
		}
		// Indexes 0, 1 and 2 each select one of three server method names; any other index leaves
		// method null, and getData still sends that null with the request.
		switch (position) {
		case 0:
			method = "PracticeDailyTaskForTraditional";
			break;

		case 1:
			method = "PracticeNewUserTaskForTraditional";
			break;
			
		case 2:
			method = "PracticeSpecialTaskForTraditional";
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Measures how long the user stayed away after showSore. For example, returning after
		// 25000 ms passes the 20000 ms threshold and triggers GrowUpAction, while 15000 ms only
		// clears the flag. The flag is cleared first so a later onStart cannot report the same
		// visit twice.
		if (isOpenAppMarket && OpenTime > 0) {
			isOpenAppMarket = false;
			long time = System.currentTimeMillis() - OpenTime;
			System.out.println("时间差：" + time);
			if (time > 20000) {
				GrowUpAction();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the list is fetched on first display and again after returning
		// from any activity this fragment launched.
		getData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.task_fragmet01, null);
		 
		viewInfo(view);
		
		return view;
	}


	private void viewInfo(View view) {
		task_recyclerview = (RecyclerView) view.findViewById(R.id.task_recyclerview);
		privilege_but = (Button) view.findViewById(R.id.privilege_but);
		privilege_but.setOnClickListener(this);
	}
	
	
	/**
	 * Called after each successful parse; it creates a new layout manager and a new adapter over
	 * the shared list each time instead of updating the existing adapter.
	 */
	private void setTaskRecyclerView() {
		MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(getActivity());
		task_recyclerview.setLayoutManager(mLinearLayoutManager);
		
		TaskAdapter adapter = new TaskAdapter(getActivity(), list);
		adapter.setOnItemClickListener(new MyItemClickListener() {
			public void onItemClick(View view, int postion,int type) {
				
				// postion indexes list, which is the same instance the adapter displays.
				TaskBase task = list.get(postion);
				boolean finished = task.getFinish();
				if (!finished) {// 未完成
					String highlight = task.getHighlight();
					// Android 应用好评
					if(highlight.equals(getString(R.string.Praise))){
						showSore();
						
					}else{
						TaskUtils.TaskToActivity(getActivity(), highlight);
					}
				}
				
			}
		});
		
		task_recyclerview.setAdapter(adapter);
		task_recyclerview.setItemAnimator(new DefaultItemAnimator());
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.privilege_but) {
			Intent privilege_intent = new Intent(getActivity(), PrivilegeActivity.class);
			startActivity(privilege_intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		}
	}
	
	/**
	 * Android 应用好评
	 */
	private void showSore() {
		try{  
			// The flag and timestamp are set before the launch so onStart can measure the time
			// away; they stay set even if the launch throws.
			isOpenAppMarket = true;
			OpenTime = System.currentTimeMillis();
			Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());  
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
			startActivityForResult(intent, 0);  
		}catch (Exception e) {
			// Shown when the market URI cannot be opened, for example when no installed app
			// handles it.
			Toast.makeText(getActivity(), getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
		}  
	}
	
	private void GrowUpAction() {
		if (CheckNet.isNetworkConnected(getActivity())) {
			// Must be set before the thread starts; GrowUpActionRun's loop checks it, runs once
			// and then clears it.
			GrowUpIs = true;
			GrowUpActionRun growUpAction = new GrowUpActionRun();
			new Thread(growUpAction).start();
		}
	}
	
	private void growUpParse(String datas) {
		try {
			// The reply is converted from XML to a JSON string first. Only Status 1 updates the
			// stored practice data; any other status, and any parse error, only prints a stack
			// trace.
			datas = SharedWebServerData.splitXMLToJSon(datas);
			JSONObject object = new JSONObject(datas);
			int status = object.optInt("Status");
			if (status ==1) {
				int UserPractice = object.optInt("UserPractice");
				String PracticeLevel = object.optString("PracticeLevel");
				String PracticeLevel2 = object.optString("PracticeLevel2");
				boolean IsUpgrade = object.optBoolean("IsUpgrade");

				UserUtils.setPractice(getActivity(), UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade, "TaskFragment01");
				
				// Refetches the list so each task's finished state matches the reported action.
				getData();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void getData() {
		if (CheckNet.isNetworkConnected(getActivity())) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
			params.add(new BasicNameValuePair("source", "1"));
			
			
			// Must be true before the thread starts, or PracticeListRun's loop would not run at
			// all.
			isRun = true;
			PracticeListRun run = new PracticeListRun(params);
			new Thread(run).start();
		} else {
			// With no network no request is made, and the current list stays on screen.
			CheckNet.showOpenNetwork(getActivity());
		}
	}
	
	protected void parseData(String datas) {
		if (datas == null) {
			return;
		}
		try {

			// Old items are removed and the adapter notified before parsing, so a parse failure or
			// an empty array leaves an empty list. A null reply returns earlier and keeps the old
			// items.
			if (list.size() > 0) {
				list.removeAll(list);
				if (task_recyclerview != null && task_recyclerview.getAdapter() != null) {
					task_recyclerview.getAdapter().notifyDataSetChanged();
				}
			}

			datas = SharedWebServerData.splitXMLToJSon(datas);
			JSONArray array = new JSONArray(datas);

			if (array.length() > 0) {
				// The same string is parsed twice: JSONArray only checks that it is non-empty, and
				// Gson maps it to TaskBase objects.
				TypeToken<List<TaskBase>> typeToken = new TypeToken<List<TaskBase>>() {};
				List<TaskBase> fromJson = new Gson().fromJson(datas, typeToken.getType());
				if (fromJson != null && fromJson.size() > 0) {
					list.addAll(fromJson);
					// 显示数据
					setTaskRecyclerView();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Makes exactly one request on a background thread: the loop sets isRun to false after its
	 * first pass, so it exits.
	 */
	class PracticeListRun implements Runnable {
		private List<NameValuePair> params;
		
		PracticeListRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			while (isRun) {

				String GetLoginInfor = SharedWebServerData.GetIosWebData(method, params);
				// The result goes through the handler so that parseData runs on the thread that
				// created the handler, not on this worker.
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", GetLoginInfor);
				message.setData(bundle);
				message.what = 1;
				handler.sendMessage(message);
				isRun = false;
			}

		}
	}
	
	
	/**
	 * Runs once like PracticeListRun, guarded by GrowUpIs; it sends a fixed action label and calls
	 * getActivity from the background thread.
	 */
	class GrowUpActionRun implements Runnable {
		
		@Override
		public void run() {
			while (GrowUpIs) {

				String GetLoginInfor = SharedWebServerData.GrowUpAction(getActivity(), "APP好评", "", "");
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", GetLoginInfor);
				message.setData(bundle);
				message.what = 2;
				handler.sendMessage(message);
				GrowUpIs = false;
			}

		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Bound to the thread that creates the fragment. what 1 carries the task-list reply and what 2
	 * the action-report reply, both under the key result.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// 处理数据
				String datas = msg.getData().getString("result");
				parseData(datas);
				break;

			case 2:
				// 处理数据
				String growUp = msg.getData().getString("result");
				growUpParse(growUp);
				break;

			default:
				break;
			}
		}
	};
	
	

}
