/*
 * An Android screen that lists the user's messages, personal or system depending on an intent
 * extra, loading them page by page from a web service. Listing, deleting and marking messages read
 * all work the same way: the code builds name-value parameters, starts a new Thread whose Runnable
 * calls the service and posts the reply to the shared handler with a code (1 list, 3 delete, 4
 * read), and the handler calls the matching parse method on the main thread. Those parse methods
 * update mList, refresh the adapter and adjust the unread count stored in shared preferences. Code
 * 2 comes from the menu popup and opens a delete confirmation. More pages load when the list is
 * scrolled to its end.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MessageItemAdapter;
import com.talvirio.overseas.ben.MessageItem;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.information.InformationText;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.ui.yunshi.ToDayYunShi;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.swipelist.BaseSwipeListViewListener;
import com.talvirio.overseas.widgets.swipelist.SwipeListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MessageContentList extends BaseActivity implements
		View.OnClickListener {

	private SwipeListView message_list;
	/**
	 * Holds every loaded page in server order. The adapter is given this same list, so any change
	 * here must be followed by notifyDataSetChanged on the main thread before the rows update.
	 */
	private List<MessageItem> mList = new ArrayList<MessageItem>();
	private ImageView message_return, message_menu; // 返回按钮
	/**
	 * Screen width in pixels. viewInfo sets it before calling reload, which uses it to size the
	 * swipe offset.
	 */
	public static int deviceWidth;
	/**
	 * Shared by all three worker runnables. Each request method sets it true just before starting
	 * its thread, and each runnable clears it after posting, so the loop body runs once. If it is
	 * cleared before a thread reaches its loop, as onDestroy does, that request is skipped.
	 */
	private boolean isRun;
	private MessageItemAdapter adapter;
	private LinearLayout message_noMsg;
	public static final String MESSAGE_TYPE = "message_type";
	/**
	 * Read from the intent extra, defaulting to 0. It picks the title and is sent as the isSystem
	 * parameter on every request.
	 */
	private int message_type;
	/**
	 * True while a page request is in flight, which stops the scroll listener from starting a
	 * second one. parseData resets it after a page is parsed, and getData resets it when offline.
	 */
	private boolean isGetData;
	/**
	 * Next page to request, starting at 1. parseData increments it after each parsed page and
	 * clears the list only while it is still 1.
	 */
	private int pageIndex = 1;
	/**
	 * Page total from the last parsed response; paging continues while it is at least pageIndex.
	 */
	private int PageCount = 0;
	private int lastItem; // 最后一条数据在列表中的位置
	private int itemsCount; // 数据集合总数
	/**
	 * Null whenever no menu popup is open. The toggle and both popup buttons reset it so the next
	 * tap builds a window again.
	 */
	private PopupWindow popuWindow = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_content_list);
		MobclickAgent.onEvent(this, "openMessageContentList");
		message_type = getIntent().getIntExtra(MESSAGE_TYPE, 0);
		setTitleVisibility(View.GONE);
		viewInfo();
		getData();
	}

	private void viewInfo() {
		deviceWidth = getResources().getDisplayMetrics().widthPixels;
		message_return = (ImageView) findViewById(R.id.message_return);
		message_menu = (ImageView) findViewById(R.id.message_menu);
		TextView message_title = (TextView) findViewById(R.id.message_title);
		// Type 0 gets the personal-messages title; any other value gets the system-messages title.
		if (message_type == 0) {
			message_title.setText("我的消息");
		} else {
			message_title.setText("系统消息");
		}
		message_list = (SwipeListView) findViewById(R.id.message_list);
		message_noMsg = (LinearLayout) findViewById(R.id.message_noMsg);
		// The adapter receives the list and the same handler the worker threads post to.
		adapter = new MessageItemAdapter(MessageContentList.this, mList,
				handler);
		message_list.setAdapter(adapter);
		message_list.setSwipeListViewListener(new TestBaseSwipeListViewListener());
		reload();
		message_list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Fetch the next page only when scrolling has stopped with the final row on
				// screen, more pages remain and no request is pending. For example, with PageCount
				// 3, pageIndex goes 2, 3, 4, and loading stops once it passes 3.
				if (lastItem == itemsCount && scrollState == SCROLL_STATE_IDLE) {
					if (PageCount >= pageIndex) {
						if (!isGetData) {
							isGetData = true;
							getData();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// This is one past the index of the last visible row. With 20 rows loaded, first
				// visible 12 and 8 visible, it gives 20, which equals itemsCount, so the next idle
				// state loads more.
				lastItem = firstVisibleItem + visibleItemCount;
			}
		});
		message_return.setOnClickListener(this);
		message_menu.setOnClickListener(this);
	}

	private void reload() {
		message_list.setSwipeMode(3);
		message_list.setSwipeActionLeft(0);
		// The left offset leaves 70 dp of the row showing when it is swiped open. If 70 dp
		// converts to 210 px on a 1080 px screen, the offset is 870 px.
		message_list.setOffsetLeft(deviceWidth
				- UnitConverterUtils.dip2px(this, 70)); // 左侧距离
		message_list.setAnimationTime(0);
		message_list.setSwipeOpenOnLongPress(false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_return:
			onBackPressed();
			break;
		case R.id.message_menu:
			// The menu button toggles the popup: it closes an open one, otherwise it shows one.
			if (popuWindow != null && popuWindow.isShowing()) {
				popuWindow.dismiss();
				popuWindow = null;
			} else {
				showPopupWindow();
			}
			break;
		}
	}

	private void showPopupWindow() {

		View contentView = LayoutInflater.from(MessageContentList.this)
				.inflate(R.layout.message_popupwindow, null);
		TextView but01 = (TextView) contentView.findViewById(R.id.popu_but01);
		TextView but02 = (TextView) contentView.findViewById(R.id.popu_but02);
		// A window is created only when none exists, so a window left over after an outside-touch
		// dismissal is shown again.
		if (popuWindow == null) {
			popuWindow = new PopupWindow(contentView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		}
		but01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popuWindow.dismiss();
				popuWindow = null;
				// Marks every message read. With all=1, position 0 is used only to take an id from
				// the first row.
				UserMessageRead(1, 0);
			}
		});
		but02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Does not delete directly; it posts code 2 with arg1=1 so the handler opens the
				// clear-all confirmation.
				Message msg = handler.obtainMessage();
				msg.what = 2;
				msg.arg1 = 1;
				msg.arg2 = 0;
				handler.sendMessage(msg);
				popuWindow.dismiss();
				popuWindow = null;
			}
		});
		// 控制popupwindow点击屏幕其他地方消失
		popuWindow.setOutsideTouchable(true);
		// Outside touches close the window only when a background drawable is set, so this is
		// needed for the setting above.
		ColorDrawable dw = new ColorDrawable(0xff000000);
		popuWindow.setBackgroundDrawable(dw);// 设置背景
		popuWindow.setFocusable(false);
		popuWindow.showAsDropDown(message_menu, 0, 0);
	}

	private void showContentDialog(final MessageItem mMessageItem) {
		final SelfDialog selfDialog = new SelfDialog(this);
		selfDialog.setTitle(mMessageItem.getTitle());
		selfDialog.setMessage(mMessageItem.getContent());
		selfDialog.setYesOnclickListener(getString(R.string.Ensure),
				new SelfDialog.onYesOnclickListener() {
					@Override
					public void onYesClick() {
						selfDialog.dismiss();
						// Only "Link" items act on confirm, opening the item's para value as a URL
						// in the web view; other types just close the dialog.
						String type = mMessageItem.getType();
						if (type.equals("Link")) {
							Intent intent = new Intent(MessageContentList.this,
									WebViewActivity.class);
							intent.putExtra("url_str", mMessageItem.getPara());
							startActivity(intent);
							MessageContentList.this.overridePendingTransition(
									R.anim.push_left_in,
									R.anim.day_push_left_out);
						} else if (type.equals("None")) {

						}
					}
				});

		selfDialog.setNoOnclickListener(getString(R.string.Cancel),
				new SelfDialog.onNoOnclickListener() {
					@Override
					public void onNoClick() {
						selfDialog.dismiss();
					}
				});
		selfDialog.show();
	}

	/**
	 * Fetches one page of the list off the main thread and posts the raw reply, which may be null,
	 * under "result" with code 1.
	 */
	class GetUserMessageListRun implements Runnable {
		List<NameValuePair> params;

		GetUserMessageListRun(List<NameValuePair> params) {
			this.params = params;
		}

		public void run() {
			while (isRun) {
				String result = SharedWebServerData.GetIosWebData(
						"UserMessageListGaging", params);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * Requests the page at the current pageIndex. When offline it shows a toast instead and clears
	 * isGetData, so a later scroll can retry.
	 */
	private void getData() {
		if (CheckNet.isNetworkConnected(MessageContentList.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(MessageContentList.this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("isSystem", message_type + ""));
			params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(MessageContentList.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(MessageContentList.this)));
			isRun = true;
			isGetData = true;
			new Thread(new GetUserMessageListRun(params)).start();
		} else {
			isGetData = false;
			setProgressVisibility(View.GONE);
			Toast.makeText(MessageContentList.this,
					getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void parseData(String result) {

		// A null reply only hides the progress indicator; the list and pageIndex stay as they
		// were.
		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			// Page 1 replaces the current rows instead of being appended to them.
			if (pageIndex == 1) {
				if (mList.size() > 0) {
					mList.clear();
				}
			}
			// The reply is converted to JSON text whose "List" array holds the messages and whose
			// "PageCount" holds the page total.
			String xmlStr = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(xmlStr);
			JSONArray jsonArray = jsonObject.optJSONArray("List");
			PageCount = jsonObject.optInt("PageCount");

			Gson gson = new Gson();
			Type myType = new TypeToken<List<MessageItem>>() {
			}.getType();
			// Gson maps each array element onto a MessageItem. If "List" is absent, jsonArray is
			// null, and the toString call throws into the catch block, leaving pageIndex
			// unchanged.
			List<MessageItem> mMessageItems = gson.fromJson(
					jsonArray.toString(), myType);
			if (mMessageItems.size() > 0) {
				mList.addAll(mMessageItems);
			}
			// itemsCount is what the scroll listener compares lastItem with.
			itemsCount = mList.size();

			if (itemsCount > 0) {
				message_noMsg.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			} else {
				message_noMsg.setVisibility(View.VISIBLE);
			}
			isGetData = false;
			pageIndex++;
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}

	}

	class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {

		@Override
		public void onClickFrontView(int position) {
			super.onClickFrontView(position);
			// position indexes mList directly, so it must match the adapter's row order.
			MessageItem mItem = mList.get(position);
			if (!mItem.isRead()) {
				UserMessageRead(0, position);
			}
			String type = mItem.getType();
			if (type.equals("Daily")) {
				Intent intent = new Intent(MessageContentList.this,
						ToDayYunShi.class);
				startActivity(intent);
				MessageContentList.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.day_push_left_out);
			} else if (type.equals("QiFu")) {
				int qifuType = SharedPreferencesUtil.getInt(
						MessageContentList.this, "open_qifu_type");

				// The stored open_qifu_type counts only when getInt2 returns -1 for qifuType; any
				// other value forces 0, which opens GonFengDao.
				if (SharedPreferencesUtil.getInt2(MessageContentList.this,
						"qifuType") == -1) {
					qifuType = qifuType;
				} else {
					qifuType = 0;
				}

				if (qifuType == 0) {
					Intent intent = new Intent(MessageContentList.this,
							GonFengDao.class);
					intent.putExtra("isNeedShowTip", true);
					startActivity(intent);
					MessageContentList.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.day_push_left_out);
				} else {
					Intent intent = new Intent(MessageContentList.this,
							GongFengFo.class);
					intent.putExtra("isNeedShowTip", true);
					startActivity(intent);
					MessageContentList.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.day_push_left_out);
				}
			} else if (type.equals("Article")) {
				// For articles, para carries the target id passed to the article screen.
				String id = mItem.getPara();
				Intent intent = new Intent(MessageContentList.this,
						InformationText.class);
				intent.putExtra("target_id", id);
				startActivity(intent);
				MessageContentList.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.day_push_left_out);
			} else if (type.equals("Month")) {
				Intent intent = new Intent(MessageContentList.this,
						MonthShippingInput.class);
				startActivity(intent);
				MessageContentList.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.day_push_left_out);
			} else {
				showContentDialog(mItem);
			}
		}

		@Override
		public void onDismiss(int[] reverseSortedPositions) {
			for (int position : reverseSortedPositions) {
			}
			// A dismissal only refreshes the adapter; mList is left as is.
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Type 0 asks to delete one message and any other type asks to clear all. Only the positive
	 * button continues to messageDel; cancel just closes.
	 */
	private void showDelMessageDialog(final int type, final int position) {
		String title = "";
		if (type == 0) {
			title = "您确定删除这条消息吗？";
		} else {
			title = "您确定清除全部消息吗？";
		}
		new AlertDialog.Builder(MessageContentList.this).setMessage(title)
				.setTitle(getString(R.string.prompt))
				.setPositiveButton(getString(R.string.delete),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int paramInt) {

								messageDel(type, position);
							}
						}).setNegativeButton(R.string.Cancel, null).show();
	}

	/**
	 * Sends a delete request for one message (all=0) or all of them (all=1). An empty list returns
	 * early because the id is read from the row at position.
	 */
	private void messageDel(int all, int position) {
		if (mList.isEmpty()) {
			return;
		}
		MessageItem mItem = mList.get(position);
		if (CheckNet.isNetworkConnected(MessageContentList.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", mItem.getId() + ""));
			params.add(new BasicNameValuePair("all", all + ""));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("isSystem", message_type + ""));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(MessageContentList.this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(MessageContentList.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(MessageContentList.this)));
			isRun = true;
			// The progress indicator shown here is hidden on every path through delParseData.
			setProgressVisibility(View.VISIBLE);
			new Thread(new UserMessageDeleteRun(params, all, position)).start();

		} else {
			Toast.makeText(MessageContentList.this,
					getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Runs the delete call off the main thread and posts code 3 with all and position in arg1 and
	 * arg2, so delParseData knows what to remove.
	 */
	class UserMessageDeleteRun implements Runnable {
		List<NameValuePair> params;
		int all, position;
		UserMessageDeleteRun(List<NameValuePair> params, int all, int position) {
			this.params = params;
			this.all = all;
			this.position = position;
		}

		public void run() {
			while (isRun) {
				String result = SharedWebServerData.GetIosWebData(
						"UserMessageDelete", params);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 3;
				msg.arg1 = all;
				msg.arg2 = position;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * Applies a delete reply: Status 1 means success, and anything else leaves the list unchanged
	 * and shows a toast.
	 */
	private void delParseData(String result, int all, int position1) {

		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			String xmlStr = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(xmlStr);
			int Status = jsonObject.optInt("Status", 0);
			if (Status == 1) {
				if (all == 0) {
					message_list.closeOpenedItems();
					// The unread check happens before removal. For example, deleting an unread row
					// while the stored count is 5 leaves 4.
					if (!mList.get(position1).isRead()) {
						SharedPreferencesUtil.putInt(
								MessageContentList.this,
								"UnReadMessageCount",
								SharedPreferencesUtil.getInt(
										MessageContentList.this,
										"UnReadMessageCount") - 1);
					}
					// Removal uses the position captured when the request started.
					mList.remove(position1);
					itemsCount = mList.size();
				} else {
					mList.clear();
					itemsCount = 0;
					SharedPreferencesUtil.putInt(MessageContentList.this,
							"UnReadMessageCount", 0);
				}

				if (itemsCount > 0) {
					message_noMsg.setVisibility(View.GONE);
				} else {
					message_noMsg.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(MessageContentList.this,
						getString(R.string.mingge_choose_text5),
						Toast.LENGTH_SHORT).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}

	}

	/**
	 * Runs on the main thread and is the only place where worker results reach the list and views;
	 * what selects the action, with arg1 and arg2 carrying all and position.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 1:
				String result = msg.getData().getString("result");
				parseData(result);
				break;
			case 2:
				int type = msg.arg1;
				int position = msg.arg2;
				showDelMessageDialog(type, position);
				break;
			case 3:
				String result2 = msg.getData().getString("result");
				int all2 = msg.arg1;
				int position2 = msg.arg2;
				delParseData(result2, all2, position2);
				break;
			case 4:
				String result3 = msg.getData().getString("result");
				int all3 = msg.arg1;
				int position3 = msg.arg2;
				readParseData(result3, all3, position3);
				break;
			}
		}
	};

	/**
	 * Marks one message (all=0) or all messages (all=1) read on the server. Unlike a delete, no
	 * progress indicator is shown.
	 */
	private void UserMessageRead(int all, int position) {
		if (mList.isEmpty()) {
			return;
		}
		MessageItem mItem = mList.get(position);
		if (CheckNet.isNetworkConnected(MessageContentList.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", mItem.getId() + ""));
			params.add(new BasicNameValuePair("all", all + ""));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("isSystem", message_type + ""));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(MessageContentList.this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(MessageContentList.this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(MessageContentList.this)));
			isRun = true;
			new Thread(new UserMessageReadRun(params, position, all)).start();
		} else {
			Toast.makeText(MessageContentList.this,
					getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
					.show();
		}
	}

	class UserMessageReadRun implements Runnable {
		List<NameValuePair> params;
		int position, all;
		UserMessageReadRun(List<NameValuePair> params, int position, int all) {
			this.params = params;
			this.position = position;
			this.all = all;

		}

		public void run() {
			while (isRun) {
				String result = SharedWebServerData.GetIosWebData(
						"UserMessageRead", params);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 4;
				msg.arg1 = all;
				msg.arg2 = position;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * A null reply, a failed Status or a parse error changes nothing, so the row stays unread
	 * locally.
	 */
	private void readParseData(String result, int all, int position) {

		if (result == null) {
			return;
		}

		try {
			String xmlStr = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(xmlStr);
			System.out.println("设置已读： " + jsonObject.toString());
			int Status = jsonObject.optInt("Status", 0);
			if (Status == 1) {
				// For a single read, the stored count drops by one and that row is flagged.
				// Marking all read sets the count to 0 and flags every loaded row.
				if (all == 0) {
					SharedPreferencesUtil.putInt(MessageContentList.this,
							"UnReadMessageCount",
							SharedPreferencesUtil.getInt(
									MessageContentList.this,
									"UnReadMessageCount") - 1);
					mList.get(position).setRead(true);
					adapter.notifyDataSetChanged();
				} else {
					SharedPreferencesUtil.putInt(MessageContentList.this,
							"UnReadMessageCount", 0);
					for (int i = 0; i < mList.size(); i++) {
						mList.get(i).setRead(true);
					}
					adapter.notifyDataSetChanged();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("openMessageContentList");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("openMessageContentList");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Clearing isRun makes any worker that has not yet reached its loop skip its request.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The custom transition is applied right after super so the closing screen animates to the
		// right.
		super.onBackPressed();
		MessageContentList.this.overridePendingTransition(
				R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
