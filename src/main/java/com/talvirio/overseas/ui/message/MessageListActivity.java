/*
 * Shows the user's message groups fetched from a web service: one row for personal messages and
 * one for system messages. It also lets the user mark every message as read or delete them all.
 * Each request runs once on a new background thread and posts its raw reply to the main-thread
 * handler under a what code: 1 for the list, 4 for read, 5 for delete. The popup menu posts codes
 * 2 and 3 to start the read request or the delete confirmation. The parse methods change mList in
 * place, store the unread total in shared preferences and notify the adapter, which reads that
 * same list. The list is reloaded on every onResume.
 */
package com.talvirio.overseas.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.UserMessageAdapter;
import com.talvirio.overseas.ben.MessageBen;
import com.talvirio.overseas.ben.MessageItem;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * @Description: 建立消息列表
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener{
	private ImageView message_return,message_menu;
	private LinearLayout message_noMsg;
	private Handler handler;
	/**
	 * Loop flag read by all three worker Runnables. It is set true just before each thread starts,
	 * and each worker clears it after posting one reply, so its while loop runs at most once.
	 * onDestroy clears it too.
	 */
	private boolean isRun = false;
	private RecyclerView message_list;
	private UserMessageAdapter adapter;
	private PopupWindow popuWindow = null;
	/**
	 * The adapter is built with this exact list instance, so it must only be changed in place
	 * (clear, add, addAll) and then followed by notifyDataSetChanged.
	 */
	private List<MessageBen> mList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		MobclickAgent.onEvent(MessageListActivity.this, "openMessageListActivity");
		setTitleVisibility(View.GONE);
		viewInfo();

		// Created on the main thread with the default constructor, so messages run on the main
		// looper. The handler exists before getData runs in onResume, so workers always have a
		// target.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Codes 1, 4 and 5 carry a server reply under the "result" key. Codes 2 and 3 are
				// posted by the popup menu items and carry no data.
				switch (msg.what) {
				case 1:
					Bundle b1 = msg.getData();
					String result1 = b1.getString("result");
					parseData(result1);
					break;
				case 2:
					UserMessageRead();
					break;
				case 3:
					showDelMessageDialog();
					break;
				case 4:
					Bundle b4 = msg.getData();
		            String result4 = b4.getString("result");
					readParseData(result4);
					break;
				case 5:
					Bundle b5 = msg.getData();
					String result5 = b5.getString("result");
					delParseData(result5,msg.arg1);
					break;
				}
			}

		};
	}

	/**
	 * Binds the views and connects the adapter to mList. The list starts empty and is filled by
	 * parseData.
	 */
	private void viewInfo() {
		message_return=(ImageView) findViewById(R.id.message_return);
		message_menu=(ImageView) findViewById(R.id.message_menu);
		message_list=(RecyclerView) findViewById(R.id.message_list);
		message_noMsg=(LinearLayout) findViewById(R.id.message_noMsg);
		message_list.setLayoutManager(new LinearLayoutManager(MessageListActivity.this));
		adapter = new UserMessageAdapter(MessageListActivity.this,mList);
		message_list.setAdapter(adapter);
		adapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				// Only groups with at least one record open the detail screen. Placeholder rows,
				// built with RecordCount 0 when the server has nothing, ignore taps. The extra
				// passes the group's message type on.
				if(mList.get(postion).getRecordCount() > 0){
					Intent intent = new Intent(MessageListActivity.this, MessageContentList.class);
					intent.putExtra("message_type", mList.get(postion).getMessageType());
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);

				}
			}
		});
		message_list.setItemAnimator(new DefaultItemAnimator());
		message_return.setOnClickListener(this);
		message_menu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.message_return:
				onBackPressed();
				break;
			case R.id.message_menu:
				// The menu button toggles the popup: a showing popup is dismissed and dropped,
				// otherwise a new one is built and shown.
				if(popuWindow!=null&&popuWindow.isShowing()){
					popuWindow.dismiss();
					popuWindow=null;
				}else{
					showPopupWindow();
				}
				break;
		}
	}

	private void showPopupWindow() {
		View popupView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.message_popupwindow, null);
		TextView popuBut01 = (TextView) popupView.findViewById(R.id.popu_but01);
		TextView popuBut02 = (TextView) popupView.findViewById(R.id.popu_but02);
        if (null == popuWindow) {
			popuWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        popuBut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// Posting to the handler instead of calling directly runs the action after
                    	// this click returns. Item one marks all as read and item two asks before
                    	// deleting all.
                    	handler.sendEmptyMessage(2);
                    	popuWindow.dismiss();
						popuWindow = null;
                    }
        });
        popuBut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						handler.sendEmptyMessage(3);
						popuWindow.dismiss();
						popuWindow = null;
                    }
        });

		// Touches outside the popup may dismiss it. A background drawable is set alongside because
		// PopupWindow relies on one for outside-touch dismissal.
		popuWindow.setOutsideTouchable(true);
		ColorDrawable cd = new ColorDrawable(0xff000000);
        popuWindow.setBackgroundDrawable(cd);
        popuWindow.setFocusable(false);
        popuWindow.showAsDropDown(message_menu,0,0);
	}

	/**
	 * Sends the list request only when a network is connected; its reply comes back as code 1 to
	 * parseData. Offline, it hides the progress view and shows a toast.
	 */
	private void getData() {
		if (CheckNet.isNetworkConnected(MessageListActivity.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(MessageListActivity.this)));

			isRun=true;
			new Thread(new GetUserMessageListRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(MessageListActivity.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A null reply only hides progress, so the rows already shown stay as they were.
	 */
	private void parseData(String result) {
		if (null==result) {
			setProgressVisibility(View.GONE);
			return;
		}
		// Snapshot taken before clearing. If any step throws, such as malformed JSON or a missing
		// MyMessageList object giving a null, the catch restores these rows.
		List<MessageBen> oldList = new ArrayList<>(mList);
		try {
			if(mList.size() > 0){
				mList.clear();
			}
            // The reply is XML-wrapped; this helper turns it into a JSON string before parsing.
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonO = new JSONObject(json);
            System.out.println(jsonO.toString());

            JSONObject jsonO1 = jsonO.optJSONObject("MyMessageList");
            JSONArray array = jsonO1.optJSONArray("List");
			// optInt gives 0 when a key is absent, so a missing count makes that group a
			// placeholder.
			int UnReadCount = jsonO1.optInt("UnReadCount");

			int RecordCount = jsonO1.optInt("RecordCount");

			// Either branch appends exactly one entry, so the personal group is always row 0. Only
			// when records exist is the List array turned into MessageItem objects with Gson.
			if(RecordCount > 0){
				MessageBen messageBen = new MessageBen();
				Gson gson1 = new Gson();
				Type itemType = new TypeToken<List<MessageItem>>(){}.getType();
				List<MessageItem> items = gson1.fromJson(array.toString(),itemType);
				messageBen.setmList(items);

				messageBen.setUnReadCount(UnReadCount);

				messageBen.setRecordCount(RecordCount);

				messageBen.setMessageType(0);

				mList.add(messageBen);
			} else{
				MessageBen messageBen = new MessageBen();
				messageBen.setRecordCount(0);
				messageBen.setPageCount(0);
				messageBen.setUnReadCount(0);
				messageBen.setMessageType(0);
				mList.add(messageBen);
			}

			JSONObject jsonO2 = jsonO.optJSONObject("SystemMessageList");
			JSONArray array1 = jsonO2.optJSONArray("List");
			int SystemUnReadCount = jsonO2.optInt("UnReadCount");

			int SystemRecordCount = jsonO2.optInt("RecordCount");
			// Same handling as the personal group; this entry is appended second.
			if(SystemRecordCount > 0){
				MessageBen messageBen1 = new MessageBen();
				Gson gson2 = new Gson();
				Type itemType = new TypeToken<List<MessageItem>>(){}.getType();
				List<MessageItem> items = gson2.fromJson(array1.toString(),itemType);
				messageBen1.setmList(items);

				messageBen1.setUnReadCount(SystemUnReadCount);

				messageBen1.setRecordCount(SystemRecordCount);

				messageBen1.setMessageType(1);

				mList.add(messageBen1);
			} else{
				MessageBen messageBen = new MessageBen();
				messageBen.setRecordCount(0);
				messageBen.setPageCount(0);
				messageBen.setUnReadCount(0);
				messageBen.setMessageType(0);
				mList.add(messageBen);
			}

			// Stores the combined unread total. For example, 3 personal plus 2 system unread
			// stores 5.
			SharedPreferencesUtil.putInt(MessageListActivity.this,"UnReadMessageCount",UnReadCount+SystemUnReadCount);

			// Both groups were appended above, so on this path the empty-state view is hidden and
			// the adapter refreshed.
			if(mList.size() > 0){
				message_noMsg.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			} else{
				message_noMsg.setVisibility(View.VISIBLE);
			}

			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			mList.clear();
			mList.addAll(oldList);
			adapter.notifyDataSetChanged();
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Asks the server to mark all messages read. The id is left empty and all is "1". Progress
	 * stays visible until readParseData hides it.
	 */
	private void UserMessageRead() {
		if (CheckNet.isNetworkConnected(MessageListActivity.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", ""));
			params.add(new BasicNameValuePair("all", "1"));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(MessageListActivity.this)));

			isRun=true;
			setProgressVisibility(View.VISIBLE);
			new Thread(new UserMessageReadRun(params)).start();
		} else {
			Toast.makeText(MessageListActivity.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only Status 1 counts as success. It then zeroes the stored count and every group's unread
	 * count. Any other status or an exception leaves the data unchanged, and progress is hidden
	 * either way.
	 */
	private void readParseData(String result) {
		if (null==result) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonO = new JSONObject(json);
            System.out.println("设置已读： "+jsonO.toString());

			if(jsonO.optInt("Status",0) == 1){
				//设置为已读状态
				SharedPreferencesUtil.putInt(MessageListActivity.this,"UnReadMessageCount", 0);
				for(int i=0;i< this.mList.size();i++){
					mList.get(i).setUnReadCount(0);
				}
				adapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		setProgressVisibility(View.GONE);
	}

	/**
	 * Worker for the mark-all-read request; its reply is posted as code 4.
	 */
	class UserMessageReadRun implements Runnable {
		List<NameValuePair> params;
		int position;
		UserMessageReadRun(List<NameValuePair> params){
			this.params=params;
			this.position = position;
		}
		@Override
		public void run() {
			while(isRun){
				String r = SharedWebServerData.GetIosWebData("UserMessageRead", params);

				// The reply goes through the handler so that parsing and view updates run on the
				// main thread, not on this worker.
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", r);
				msg.setData(bundle);
				msg.what=4;
				handler.sendMessage(msg);
				isRun=false;
			}
		}
	}

	/**
	 * Worker for the list request; its reply is posted as code 1.
	 */
	class GetUserMessageListRun implements Runnable {
		List<NameValuePair> params;
		GetUserMessageListRun(List<NameValuePair> params){
			this.params=params;
		}
		@Override
		public void run() {
			while(isRun){
				String r = SharedWebServerData.GetIosWebData("UserMessageList", params);

				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", r);
				msg.setData(bundle);
				msg.what=1;
				handler.sendMessage(msg);

				isRun=false;
			}
		}

	}

	/**
	 * Confirmation before deleting all. Only the positive button starts messageDel; Cancel just
	 * closes the dialog.
	 */
	private void showDelMessageDialog(){

		AlertDialog.Builder builder=new AlertDialog.Builder(MessageListActivity.this);
		builder.setMessage("您确定清除所有消息吗？");
		builder.setTitle(getString(R.string.prompt));
		builder.setPositiveButton("清除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				messageDel();
	}
		});
		builder.setNegativeButton(R.string.Cancel, null);
		builder.show();
	}

	/**
	 * Sends the same parameter set as the read request, to the delete call. Offline, it only shows
	 * a toast.
	 */
	private void messageDel(){
		if (CheckNet.isNetworkConnected(MessageListActivity.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", ""));
			params.add(new BasicNameValuePair("all", "1"));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(MessageListActivity.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(MessageListActivity.this)));

			isRun=true;
			setProgressVisibility(View.VISIBLE);
			new Thread(new UserMessageDeleteRun(params)).start();
		} else {
			Toast.makeText(MessageListActivity.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Worker for the delete-all request; its reply is posted as code 5.
	 */
	class UserMessageDeleteRun implements Runnable {
		List<NameValuePair> params;
		UserMessageDeleteRun(List<NameValuePair> params){
			this.params=params;
		}
		@Override
		public void run() {
			while(isRun){
				String r = SharedWebServerData.GetIosWebData("UserMessageDelete", params);

				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", r);
				msg.setData(bundle);
				msg.what=5;
				handler.sendMessage(msg);
				isRun=false;
			}
		}
	}

	/**
	 * On Status 1 it clears the rows, zeroes the stored unread count and shows the empty-state
	 * view. Any other status shows a failure toast. Progress is hidden on every path.
	 */
	private void delParseData(String result, int status) {
		if (null==result) {
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonO = new JSONObject(json);

			if(jsonO.optInt("Status", 0) == 1){
				SharedPreferencesUtil.putInt(MessageListActivity.this,"UnReadMessageCount", 0);

				if(mList.size() > 0){
					mList.clear();
					adapter.notifyDataSetChanged();
				}

				message_noMsg.setVisibility(View.VISIBLE);
			}else{
				Toast.makeText(MessageListActivity.this, getString(R.string.clear_failure), Toast.LENGTH_SHORT).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("openMessageListActivity");
		MobclickAgent.onResume(this);
		getData();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("openMessageListActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onDestroy() {
		// Cleared before the activity is torn down, so a worker that has not reached its loop
		// check yet sends no request.
		isRun=false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The slide-right animation is set right after the back call so it applies to this closing
		// screen.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
