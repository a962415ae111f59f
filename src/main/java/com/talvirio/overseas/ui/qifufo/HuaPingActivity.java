/*
 * Shows up to six tribute slots loaded from the local database and lets the user offer one to the
 * record named by the intent extras. Tapping a slot checks whether the tribute is free and the
 * user is landed, then a dialog either proceeds or opens the credits screen. Proceeding sends a
 * paid tribute with stock to the server, buys a paid tribute that has none, and for a free tribute
 * either sends it (landed users) or stores it locally. Network calls run on one-shot background
 * threads whose replies come back through the handler by message code: 1 for offering, 2 for
 * buying, 3 for growth actions. On success the chosen Tribute is returned with result code 2 and
 * the screen closes.
 */
package com.talvirio.overseas.ui.qifufo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HuaPingActivity extends BaseActivity implements View.OnClickListener {
	public static final String ARG_PARAM1 = "param1";
	/**
	 * Intent extra keys read in onCreate; a missing FO_ID reads as 0.
	 */
	public static final String FO_LOCAL_ID = "foLocalId";
	public static final String FO_ID = "foId";
	public static final String BUDDHALOG_ID = "buddhaLogId";

	private String foLocalId;
	private int foId;
	private String buddhaLogId;
	private List<Tribute> mList;
	/**
	 * The three id arrays are parallel: index i names the image, label and credit view of slot i,
	 * and that index is also the position in mList.
	 */
	private int[] huaPings = { R.id.hua_ping01, R.id.hua_ping02, R.id.hua_ping03, R.id.hua_ping04,
			R.id.hua_ping05, R.id.hua_ping06 };
	private int[] huaNames = { R.id.hua_name01, R.id.hua_name02, R.id.hua_name03, R.id.hua_name04, R.id.hua_name05,
			R.id.hua_name06 };
	private int[] huaCredits = { R.id.hua_credit01, R.id.hua_credit02, R.id.hua_credit03, R.id.hua_credit04,
			R.id.hua_credit05, R.id.hua_credit06 };
	/**
	 * Filled by viewInfo and sized from huaPings, so all six arrays keep the same length.
	 */
	private ImageView icons[] = new ImageView[huaPings.length];
	private TextView names[] = new TextView[huaPings.length];
	private TextView credits[] = new TextView[huaPings.length];
	/**
	 * isRun is shared by the offering and buying threads, GrowUpIs by the growth thread; each
	 * thread's loop runs once and clears its flag, and a flag cleared before the thread checks it
	 * means nothing is sent.
	 */
	private boolean isRun, GrowUpIs;
	/**
	 * The tribute last picked in selectHuaPing; the dialog callback, startGongHu and both server
	 * parsers read it, so it must be set before any of them runs.
	 */
	private Tribute mTribute;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenHuaPingActivity");
		setContentView(R.layout.hua_ping_activity);
		setTitleVisibility(View.GONE);
		foLocalId = getIntent().getStringExtra(FO_LOCAL_ID);
		foId = getIntent().getIntExtra(FO_ID, 0);
		buddhaLogId = getIntent().getStringExtra(BUDDHALOG_ID);

		// Views must be looked up before getData writes into them.
		viewInfo();
		getData();
		setProgressVisibility(View.GONE);
	};

	private void viewInfo() {
		for (int i = 0; i < huaPings.length; i++) {
			icons[i] = (ImageView) findViewById(huaPings[i]);
			icons[i].setOnClickListener(HuaPingActivity.this);
			names[i] = (TextView) findViewById(huaNames[i]);
			credits[i] = (TextView) findViewById(huaCredits[i]);
		}
	}

	@Override
	public void onClick(View v) {
		// Maps the clicked view back to its slot index; views not in huaPings do nothing.
		for (int i = 0; i < huaPings.length; i++) {
			if (v.getId() == huaPings[i]) {
				selectHuaPing(i);
			}
		}
	}

	private void getData() {
		FoDBManage db = new FoDBManage(HuaPingActivity.this);
		// Filtered by the same type string that startGongHu and parseData later pass to
		// addGongFeng.
		mList = db.queryTributeByType(getString(R.string.gongFeng_text3));
		db.closeDb();
		// An empty or null list still reaches setContentData, which returns on null and loops zero
		// times on empty, leaving the slots untouched.
		if (mList == null || mList.size() == 0) {
			Toast.makeText(HuaPingActivity.this, getString(R.string.estimate_text9), Toast.LENGTH_SHORT).show();
		}
		setContentData();
	}

	private void setContentData() {
		if (mList == null) {
			return;
		}
		System.out.println("mList: " + mList.size());
		for (int i = 0; i < mList.size(); i++) {
			Tribute mTribute = mList.get(i);
			// Landed users see the owned count appended, e.g. label "X" with hasQuantity 3 shows
			// "X(3)"; a count of zero or less shows the bare label.
			if (UserUtils.isLanded(HuaPingActivity.this)) {
				int hm = mTribute.getHasQuantity();
				if (hm > 0) {
					names[i].setText(mTribute.getLabel() + "(" + hm + ")");
				} else {
					names[i].setText(mTribute.getLabel());
				}
			} else {
				names[i].setText(mTribute.getLabel());
			}

			// Tribute id 1 gets a fixed suffix string; every other shows its credit in
			// parentheses, e.g. credit 20 gives name2 + "(20" + unit string + ")".
			if (mTribute.getId() == 1) {
				credits[i].setText(mTribute.getName2() + getString(R.string.gongFeng_text4));
			} else {
				credits[i].setText(
						mTribute.getName2() + "(" + mTribute.getCredit() + getString(R.string.month_pay_text3) + ")");
			}
		}
	}

	private void selectHuaPing(final int position) {
		// Guards taps on slots with no list entry, e.g. with four tributes loaded, tapping the
		// fifth slot (position 4) shows the empty-list toast.
		if (mList == null || mList.size() <= position) {
			Toast.makeText(HuaPingActivity.this, getString(R.string.estimate_text9), Toast.LENGTH_SHORT).show();
			return;
		}

		mTribute = mList.get(position);
		// A non-free tribute needs a landed user; a free one passes for anyone.
		if (mTribute.getIsFree() == 0 && !UserUtils.isLanded(HuaPingActivity.this)) {
			WaitingDialog.showTipDialog(HuaPingActivity.this, getString(R.string.gongFeng_text5));
			return;
		}
		FoUtis.showGongFnDialog(HuaPingActivity.this, mTribute, new FoUtis.MyDialogInterface() {

			@Override
			public void determineButton(int result) {
				// Result 0 from the dialog proceeds with the offering; any other value opens the
				// credits screen instead.
				if (result == 0) {
					IsFree();
				} else {
					// 跳转到积分规则列表
					Intent intent = new Intent(HuaPingActivity.this, IntegrationActivity.class);
					startActivity(intent);
					HuaPingActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			}
		});
	}

	/**
	 * Picks the path for mTribute: paid with stock goes to the server offering, paid without stock
	 * is bought first, free goes to startGongHu.
	 */
	protected void IsFree() {
		if (mTribute.getIsFree() == 0) {
			if (mTribute.getHasQuantity() > 0) {
				saveServer();
			} else {
				// After a successful buy, buyTributeParseData stores the new count and reloads the
				// slots; the user must pick the slot again to offer it.
				buyTribute(mTribute.getId());
			}
		} else {
			startGongHu();
		}
	}

	private void buyTribute(int mTributeId) {
		// isRun is set before the thread starts so its loop body runs once.
		if (CheckNet.isNetworkConnected(HuaPingActivity.this)) {
			String memberId = UserUtils.getMemberId(HuaPingActivity.this);
			isRun = true;
			BuyTributeRun mRun = new BuyTributeRun(memberId, mTributeId);
			new Thread(mRun).start();
			setProgressVisibility(View.VISIBLE);
		} else {
			CheckNet.showOpenNetwork(HuaPingActivity.this);
		}
	}

	/**
	 * Runs on the main thread via handler code 2. A null reply only hides progress. On Status 1 it
	 * saves the practice values, stores the returned Count as the tribute's local quantity and
	 * reloads the slots; any other status shows a different toast. Missing fields read as 0.
	 */
	protected void buyTributeParseData(String resultXML) {
		if (resultXML == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			String results = SharedWebServerData.splitXMLToJSon(resultXML);
			JSONObject jsonData = new JSONObject(results);
			int Status = jsonData.optInt("Status", 0);
			int Count = jsonData.optInt("Count", 0);
			if (Status == 1) {
				Toast.makeText(HuaPingActivity.this, getString(R.string.main_family_text9), Toast.LENGTH_LONG).show();
				UserUtils.setPractice(HuaPingActivity.this, jsonData.optInt("UserPractice"),
						jsonData.optString("PracticeLevel"), jsonData.optString("PracticeLevel2"),
						jsonData.optLong("Credit"), jsonData.optBoolean("IsUpgrade"), 1);
				FoDBManage db = new FoDBManage(HuaPingActivity.this);
				db.upTributeByQuantity(mTribute.getId(), Count);
				db.closeDb();
				// getData rebuilds mList, so mTribute still holds the quantity from before the buy
				// until the slot is picked again.
				getData();
			} else {
				Toast.makeText(HuaPingActivity.this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Progress is hidden after success, any other status, or a parse exception.
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Landed users go through the server; others get a local record with an empty server id and a
	 * growth action for the tribute id, and the result is returned at once without waiting for the
	 * growth reply.
	 */
	protected void startGongHu() {
		// Taken before the branch but used only for the local record.
		long start_time = System.currentTimeMillis();
		if (UserUtils.isLanded(HuaPingActivity.this)) {
			saveServer();
		} else {
			String memberId = UserUtils.getMemberId(HuaPingActivity.this);
			FoDBManage db = new FoDBManage(HuaPingActivity.this);
			db.addGongFeng(memberId, "", foLocalId, foId, mTribute, getString(R.string.gongFeng_text3), start_time);
			db.closeDb();
			GrowUpAction(getString(R.string.gongfengFo_text33), mTribute.getId() + "", "");

			// The launching intent is reused as the result data, keeping its extras, with the
			// Tribute added under "TributeBase".
			Intent intent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("TributeBase", mTribute);
			intent.putExtras(bundle);
			// Result code 2 is also what parseData returns on server success.
			this.setResult(2, intent);
			onBackPressed();
		}
	}

	//当用户做完某些行为时调用
	private void GrowUpAction(final String actionName, final String previousValue, final String currentValue) {
		// Without a network connection the action is not sent and nothing is shown.
		if (CheckNet.isNetworkConnected(HuaPingActivity.this)) {
			GrowUpIs = true;
			GrowUpActionRun mActionRun = new GrowUpActionRun(actionName, previousValue, currentValue);
			new Thread(mActionRun).start();
		}
	}

	/**
	 * A null or unparsable reply is caught and only printed; practice values update only on Status
	 * 1.
	 */
	private void growUpParse(String resultXML) {
		try {
			String results = SharedWebServerData.splitXMLToJSon(resultXML);
			JSONObject jsonData = new JSONObject(results);
			if (jsonData.optInt("Status") == 1) {
				UserUtils.setPracticeByActivity(HuaPingActivity.this, jsonData.optInt("UserPractice"),
						jsonData.optString("PracticeLevel"), jsonData.optString("PracticeLevel2"),
						jsonData.optBoolean("IsUpgrade"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Progress is shown only when a request actually starts; parseData hides it again.
	 */
	private void saveServer() {
		if (CheckNet.isNetworkConnected(HuaPingActivity.this)) {
			String memberId = UserUtils.getMemberId(HuaPingActivity.this);
			addTributeByBuddha(memberId, buddhaLogId, mTribute.getId() + "");
			setProgressVisibility(View.VISIBLE);
		} else {
			CheckNet.showOpenNetwork(HuaPingActivity.this);
		}
	}

	private void addTributeByBuddha(String memberId, String buddhaLogId, String tributeId) {
		isRun = true;
		AddTributeRun mRun = new AddTributeRun(memberId, buddhaLogId, tributeId);
		new Thread(mRun).start();
	}

	/**
	 * Runs on the main thread via handler code 1. Statuses -3 through 0 each show their own toast
	 * and keep the screen open. Status 1 saves practice values, spends one stored unit of a paid
	 * tribute (quantity 3 becomes 2), records the offering locally for landed users, returns the
	 * tribute with result code 2 and closes. Other statuses only hide progress.
	 */
	protected void parseData(String resultXML) {
		if (resultXML == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			String results = SharedWebServerData.splitXMLToJSon(resultXML);
			System.out.println(results);
			JSONObject jsonData = new JSONObject(results);

			int Status = jsonData.optInt("Status");
			switch (Status) {
			case -3:
				Toast.makeText(HuaPingActivity.this, getString(R.string.gongfengFo_text15), Toast.LENGTH_LONG).show();
				break;
			case -2:
				Toast.makeText(HuaPingActivity.this, getString(R.string.gongfengFo_text14), Toast.LENGTH_LONG).show();
				break;
			case -1:
				Toast.makeText(HuaPingActivity.this, getString(R.string.gongfengFo_text13), Toast.LENGTH_LONG).show();
				break;
			case 0:
				Toast.makeText(HuaPingActivity.this, getString(R.string.gongfengFo_text25), Toast.LENGTH_LONG).show();
				break;
			case 1:
				UserUtils.setPracticeByActivity(HuaPingActivity.this, jsonData.optInt("UserPractice"),
						jsonData.optString("PracticeLevel"), jsonData.optString("PracticeLevel2"),
						jsonData.optBoolean("IsUpgrade"));
				int Id = jsonData.optInt("Id");
				String memberId = UserUtils.getMemberId(HuaPingActivity.this);
				long start_time = System.currentTimeMillis();
				FoDBManage db = new FoDBManage(HuaPingActivity.this);
				// Free tributes, and paid ones without stored units, leave the local quantity
				// unchanged.
				if (mTribute.getIsFree() == 0 && mTribute.getHasQuantity() > 0) {
					db.upTributeByQuantity(mTribute.getId(), mTribute.getHasQuantity() - 1);
				}
				// A local record, keyed by the server's Id as a string, is written only when the
				// user is landed.
				if (UserUtils.isLanded(HuaPingActivity.this)) {
					db.addGongFeng(memberId, Id + "", foLocalId, foId, mTribute, getString(R.string.gongFeng_text3),
							start_time);
				}
				db.closeDb();

				Intent intent = getIntent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("TributeBase", mTribute);
				intent.putExtras(bundle);
				this.setResult(2, intent);
				onBackPressed();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Sends one offering request and posts the raw reply to the handler as message 1 under the key
	 * "result".
	 */
	class AddTributeRun implements Runnable {
		private String memberId;
		private String buddhaLogId;
		private String tributeId;

		AddTributeRun(String memberId, String buddhaLogId, String tributeId) {
			this.memberId = memberId;
			this.buddhaLogId = buddhaLogId;
			this.tributeId = tributeId;
			System.out.println("memberId: " + memberId);
			System.out.println("buddhaLogId: " + buddhaLogId);
			System.out.println("tributeId: " + tributeId);
		}

		@Override
		public void run() {
			// The body runs at most once because isRun is cleared at its end; if isRun is already
			// false when the thread starts, nothing is sent.
			while (isRun) {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("memberId", memberId));
				nameValuePairs.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
				nameValuePairs.add(new BasicNameValuePair("tributeId", tributeId));
				nameValuePairs.add(new BasicNameValuePair("source", "1"));
				nameValuePairs.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(HuaPingActivity.this)));
				nameValuePairs.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(HuaPingActivity.this)));

				String result = SharedWebServerData.GetIosWebData("AddTributeByBuddhaByDevice", nameValuePairs);
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * Same one-shot pattern for buying, posting message 2; unlike the offering request it also
	 * sends fr and market values.
	 */
	class BuyTributeRun implements Runnable {
		private String memberId;
		private int tributeId;

		BuyTributeRun(String memberId, int mTributeId) {
			this.memberId = memberId;
			this.tributeId = mTributeId;
		}

		@Override
		public void run() {
			while (isRun) {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("memberId", memberId));
				nameValuePairs.add(new BasicNameValuePair("tributeId", tributeId + ""));
				nameValuePairs.add(new BasicNameValuePair("source", "1"));
				nameValuePairs.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(HuaPingActivity.this)));
				nameValuePairs.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(HuaPingActivity.this)));
				nameValuePairs.add(new BasicNameValuePair("market", SharedWebServerData.getMarket(HuaPingActivity.this)));
				nameValuePairs.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(HuaPingActivity.this)));

				String result = SharedWebServerData.GetIosWebData("BuyTributeByDevice201901", nameValuePairs);
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
				msg.what = 2;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * One-shot growth request posting message 3; it is guarded by GrowUpIs rather than isRun, so
	 * closeeRun does not stop it.
	 */
	class GrowUpActionRun implements Runnable {
		private String previousValue;
		private String currentValue;
		private String actionName;

		GrowUpActionRun(final String actionName, final String previousValue, final String currentValue) {
			this.previousValue = previousValue;
			this.currentValue = currentValue;
			this.actionName = actionName;
		}

		@Override
		public void run() {
			while (GrowUpIs) {
				String result = SharedWebServerData.GrowUpAction(HuaPingActivity.this, actionName, previousValue, currentValue);
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
				msg.what = 3;
				handler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}

	/**
	 * Created on the main thread with the activity, so the parse methods it calls can touch views;
	 * a null reply reaches the parsers as null.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			String result = "";
			switch (msg.what) {
			case 1:
				result = msg.getData().getString("result");
				parseData(result);
				break;
			case 2:
				result = msg.getData().getString("result");
				buyTributeParseData(result);
				break;
			case 3:
				result = msg.getData().getString("result");
				growUpParse(result);
				break;
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenHuaPingActivity");
		MobclickAgent.onResume(this);
	}

	// 准备切换程序时调用
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenHuaPingActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Clearing isRun stops a thread that has not yet entered its loop; one already waiting on
		// the server still posts its reply.
		closeeRun();
		super.onDestroy();
	}

	private void closeeRun() {
		if (isRun) {
			isRun = false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		closeeRun();
		// Applies the exit animation after closeeRun has cleared isRun.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
