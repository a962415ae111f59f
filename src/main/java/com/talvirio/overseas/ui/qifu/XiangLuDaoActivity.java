/*
 * Screen where the user picks an incense item from six burner slots and offers it, saving the
 * offering locally when not logged in or posting it to a web service when logged in. onCreate
 * reads record ids, lists and a location from the launching Intent, binds the slot views, then
 * loads items of one tribute type from the local database and labels the slots. A click leads
 * through selectXiaongLu and a confirmation dialog to IsFree, which either buys more stock,
 * uploads an offering or saves one locally. Worker threads make one web call each and post the
 * reply to handler with a what code, and it is parsed on the main thread. A finished offering ends
 * in saveLocalDB, which returns result code 4 with the chosen item and closes the screen.
 */
package com.talvirio.overseas.ui.qifu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.List;

import org.json.JSONObject;

/**
 * 上香到
 */
public class XiangLuDaoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra keys read in onCreate; the two record ids and the location are copied into each
	 * local record, and the two list strings are sent with each upload.
	 */
	public static final String RECORD_ID_01 = "recordId01";
	public static final String RECORD_ID_02 = "recordId02";
	public static final String DAY_LIST = "daylist";
	public static final String GUI_REN_LOG_LIST = "guiRenLogList";
	public static final String ARG_PARAM1 = "param1";
	public static final String LOCATION = "location";

	// 主香炉
	private Button shang_xiang_but02;
	// 香炉
	private int[] xiaongLus = new int[] { R.id.xiaong_lu01, R.id.xiaong_lu02,
			R.id.xiaong_lu03, R.id.xiaong_lu04, R.id.xiaong_lu05,
			R.id.xiaong_lu06 };
	// 香炉名称
	private int[] xiaongNames = new int[] { R.id.xiaong_name01,
			R.id.xiaong_name02, R.id.xiaong_name03, R.id.xiaong_name04,
			R.id.xiaong_name05, R.id.xiaong_name06 };
	// 香炉积分
	private int[] xiaongCredits = new int[] { R.id.xiaong_credit01,
			R.id.xiaong_credit02, R.id.xiaong_credit03, R.id.xiaong_credit04,
			R.id.xiaong_credit05, R.id.xiaong_credit06 };

	/**
	 * View arrays run parallel to the id arrays above, so index i here shows item i of mList.
	 */
	private ImageView[] icons = new ImageView[6];

	private TextView[] names = new TextView[6];
	private TextView[] credits = new TextView[6];

	/**
	 * Loaded by getData; item 0 belongs to the main button and items 1 and up to slots 1 and up.
	 */
	private List<ShongXiang> mList;
	/**
	 * Item being offered, set by selectXiaongLu or onActivityResult and read later by IsFree, the
	 * upload and saveLocalDB.
	 */
	private ShongXiang mShongXiang;

	/**
	 * Set true before a buy or upload thread starts and cleared by that thread after its one call;
	 * both runnables share this one flag.
	 */
	private boolean isRun;
	private int siangColumn = 0;

	/**
	 * Gates the single pass of GrowUpActionRun.
	 */
	private boolean GrowUpIs;
	private EditText shang_xiang_content;

	private String recordId01;
	private String recordId02;
	private String guiRenLogList;
	private String daylist;

	private int location;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenXiangLuActivity");
		setContentView(R.layout.xiang_lu_dao_activity);
		setTitleVisibility(View.GONE);

		recordId01 = getIntent().getStringExtra(RECORD_ID_01);
		recordId02 = getIntent().getStringExtra(RECORD_ID_02);
		guiRenLogList = getIntent().getStringExtra(GUI_REN_LOG_LIST);
		daylist = getIntent().getStringExtra(DAY_LIST);
		// Location falls back to 0 when the extra is absent.
		location = getIntent().getIntExtra(LOCATION, 0);

		// Views must be bound first, because getData ends in setContentData, which writes into
		// names and credits.
		viewInfo();
		getData();
		setProgressVisibility(View.GONE);
	}

	/**
	 * INIT
	 */
	private void viewInfo() {
		shang_xiang_content = (EditText) findViewById(R.id.shang_xiang_content);
		shang_xiang_but02 = (Button) findViewById(R.id.shang_xiang_but02);

		for (int i = 0; i < xiaongLus.length; i++) {
			icons[i] = (ImageView) findViewById(xiaongLus[i]);
			icons[i].setOnClickListener(this);
			names[i] = (TextView) findViewById(xiaongNames[i]);
			credits[i] = (TextView) findViewById(xiaongCredits[i]);
		}

		shang_xiang_but02.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The main button offers item 0, slot 01 instead opens a list screen for request code 1,
		// and each other slot offers its own index.
		if (v.getId() == R.id.shang_xiang_but02) {
			selectXiaongLu(0);
		} else if (v.getId() == R.id.xiaong_lu01) {
			Intent intent = new Intent(XiangLuDaoActivity.this,
					XiangListActivity.class);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
		} else {
			// Starts at 1 because slot 01 is handled by the branch above.
			for (int i = 1; i < xiaongLus.length; i++) {
				if (v.getId() == xiaongLus[i]) {
					selectXiaongLu(i);
				}
			}
		}
	}

	/**
	 * 读取数据
	 */
	private void getData() {
		// The database is closed straight after the query; only the returned list is kept.
		XiongDBManage XDB = new XiongDBManage(XiangLuDaoActivity.this);
		// 香炉
		mList = XDB.queryXiongByTributeType(getString(R.string.gongFeng_text10),
				1);
		XDB.closeDb();

		setContentData();
	}

	/**
	 * 显示数据
	 */
	private void setContentData() {
		// The stock count of item 0 appears on the button only for a logged-in user; with an empty
		// list the button keeps its layout text.
		if (mList.size() > 0) {
			if (UserUtils.isLanded(XiangLuDaoActivity.this)) {
				shang_xiang_but02.setText(getString(R.string.gongFeng_text16)
						+ mList.get(0).getHasQuantity()
						+ getString(R.string.gongFeng_text17));
			} else {
				shang_xiang_but02.setText(getString(R.string.gongFeng_text18));
			}
		}
		// Item i fills slot i, so slots past the end of mList keep their layout text.
		for (int i = 1; i < mList.size(); i++) {
			ShongXiang shongXiang = mList.get(i);
			if (UserUtils.isLanded(XiangLuDaoActivity.this)) {
				int hasQuantity = shongXiang.getHasQuantity();
				if (hasQuantity > 0) {
					names[i].setText(shongXiang.getName2() + "(" + hasQuantity
							+ ")");
				} else {
					names[i].setText(shongXiang.getName2());
				}
			} else {
				names[i].setText(shongXiang.getName2());
			}
			// Type 0 shows a fixed label; other types show the price with a unit, e.g. price 5
			// gives "(5" plus the unit text plus ")".
			if (shongXiang.getType() == 0) {
				credits[i].setText(getString(R.string.gongFeng_text4));
			} else {
				credits[i].setText("(" + shongXiang.getPrice()
						+ getString(R.string.month_pay_text3) + ")");
			}

		}
	}

	/**
	 * 选择香炉
	 * 
	 * @param id
	 */
	private void selectXiaongLu(final int id) {
		// A slot with no item does nothing: with three items, clicking slot index 4 returns here.
		if (id >= mList.size()) {
			return;
		}
		mShongXiang = mList.get(id);
		// Type 1 items need a logged-in user, so others only get a tip dialog.
		if (mShongXiang.getType() == 1
				&& !UserUtils.isLanded(XiangLuDaoActivity.this)) {
			WaitingDialog.showTipDialog(XiangLuDaoActivity.this,
					getString(R.string.gongFeng_text5));
			return;
		}

		FoUtis.showGongFnDialogByDao(XiangLuDaoActivity.this, mShongXiang,
				new FoUtis.MyDialogInterface() {

					@Override
					public void determineButton(int mBol) {
						// mBol 0 carries on with the offering; any other value opens
						// IntegrationActivity.
						if (mBol == 0) {
							IsFree();
						} else {
							Intent mIntent = new Intent(
									XiangLuDaoActivity.this,
									IntegrationActivity.class);
							startActivity(mIntent);
							overridePendingTransition(R.anim.push_left_in,
									R.anim.day_push_left_out);
						}
					}
				}

		);

	}

	/**
	 * Type 1 with stock posts the offering at once, type 1 without stock buys first, and any other
	 * type goes through startXiaongLu, which picks local or server by login state. A purchase only
	 * refreshes the counts, so the user must select the item again to offer it.
	 */
	protected void IsFree() {
		if (mShongXiang.getType() == 1) {
			if (mShongXiang.getHasQuantity() > 0) {
				mShongXiang.setAddTime(System.currentTimeMillis());
				saveServer(mShongXiang);
			} else {
				// On success the stored stock becomes hasQuantity plus quantity, e.g. 0 + 3 = 3.
				buyTribute(mShongXiang.getId(), mShongXiang.getQuantity(),
						mShongXiang.getHasQuantity());
			}
		} else {
			startXiaongLu();
		}
	}

	/**
	 * 上香
	 */
	protected void startXiaongLu() {
		// Offline users get a local record with upload flag 0 and return id 0.
		if (!UserUtils.isLanded(XiangLuDaoActivity.this)) {
			// 开启一条本地记录
			mShongXiang.setAddTime(System.currentTimeMillis());
			saveLocalDB(0, 0);
		} else {
			// 上香到服务器
			mShongXiang.setAddTime(System.currentTimeMillis());
			saveServer(mShongXiang);
		}

	}

	/**
	 * 保存记录
	 */
	private void saveLocalDB(int upLoadBol, int returnId) {
		// upLoadBol is 1 with the server's ReturnId after a successful upload, and 0 with id 0 for
		// a local-only offering.
		String memberId = UserUtils.getMemberId(XiangLuDaoActivity.this);

		RecordDBOperator RDB = new RecordDBOperator(XiangLuDaoActivity.this);
		// 本日微积分值
		int growUpVal = QiFuUtils.getCurrentData(mShongXiang.getAddTime());
		// 本日积分值
		int VeneratingDayCount = growUpVal;

		// Local daylist hides the field; the date string must hold only digits, or
		// Integer.parseInt throws NumberFormatException.
		String daylist = TimeUtil.getToDate(mShongXiang.getAddTime());
		RDB.insertXiangRecord(memberId, returnId, mShongXiang.getId(),
				mShongXiang.getAddTime(), VeneratingDayCount, "", recordId01,
				recordId02, location, Integer.parseInt(daylist),
				mShongXiang.getTributeType(), upLoadBol);

		// The launching Intent is reused to carry the item back with result code 4, then
		// onBackPressed closes the screen.
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ShongXiang", mShongXiang);
		intent.putExtras(bundle);
		setResult(4, intent);
		onBackPressed();

	}

	/**
	 * 修行动作类型
	 */
	private void GrowUpAction(String Type, String Gold, String Credit) {
		// Offline this does nothing; online one thread makes the call and replies with what code
		// 3.
		if (CheckNet.isNetworkConnected(XiangLuDaoActivity.this)) {
			GrowUpIs = true;
			GrowUpActionRun GU = new GrowUpActionRun(Type, Gold, Credit);
			Thread thread = new Thread(GU);
			thread.start();
		}
	}

	/**
	 * 修行动作类型
	 */
	class GrowUpActionRun implements Runnable {

		private String ext;
		private String ext2;
		private String action;

		GrowUpActionRun(String action, String ext, String ext2) {
			this.ext = ext;
			this.ext2 = ext2;
			this.action = action;

		}

		@Override
		public void run() {
			// The flag is cleared at the end of the body, so the loop runs at most once.
			while (GrowUpIs) {
				String xmlString = SharedWebServerData.GrowUpAction(
						XiangLuDaoActivity.this, action, ext, ext2);
				Message msg = handler.obtainMessage();
				Bundle bData = new Bundle();
				bData.putString("result", xmlString);
				msg.setData(bData);
				msg.what = 3;
				handler.sendMessage(msg);

				GrowUpIs = false;
			}
		}
	}

	/**
	 * 修行动作类型 解析
	 * 
	 * @param data
	 */
	private void growUpParse(String data) {
		try {
			// The reply is converted from XML to JSON; only Status 1 updates the practice values,
			// and other statuses and parse errors are ignored apart from the stack trace.
			String JsonData = SharedWebServerData.splitXMLToJSon(data);
			JSONObject JData = new JSONObject(JsonData);
			int Status = JData.optInt("Status");
			switch (Status) {

			case 1:
				int UserPractice = JData.optInt("UserPractice");
				String PracticeLevel = JData.optString("PracticeLevel");
				String PracticeLevel2 = JData.optString("PracticeLevel2");
				boolean IsUpgrade = JData.optBoolean("IsUpgrade");
				UserUtils.setPracticeByActivity(XiangLuDaoActivity.this,
						UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Offline this shows the network prompt; online the progress view stays visible until
	 * buyTributeParseData hides it.
	 */
	private void buyTribute(int incenseId, int buyCount, int hasQuantity) {
		MobclickAgent.onEvent(this, "DaoPayTribute");
		if (CheckNet.isNetworkConnected(this)) {
			isRun = true;
			BuyTributeRun bt = new BuyTributeRun(incenseId, buyCount,
					hasQuantity);
			Thread thread = new Thread(bt);
			thread.start();
			setProgressVisibility(View.VISIBLE);
		} else {
			CheckNet.showOpenNetwork(this);
		}
	}

	/**
	 * 购买贡品
	 * 
	 */
	class BuyTributeRun implements Runnable {

		private int incenseId;
		private int quantity;
		private int hasQuantity;

		BuyTributeRun(int incenseId, int quantity, int hasQuantity) {
			this.incenseId = incenseId;
			this.quantity = quantity;
			this.hasQuantity = hasQuantity;
		}

		@Override
		public void run() {
			// Only incenseId is sent; quantity and stock ride back in arg1 and arg2 so the handler
			// can work out the new stock.
			while (isRun) {
				String xmlString = WebServiceData.IncenseBuy(
						XiangLuDaoActivity.this, incenseId);

				Message msg = handler.obtainMessage();
				Bundle bData = new Bundle();
				bData.putString("result", xmlString);
				msg.setData(bData);
				msg.what = 2;
				msg.arg1 = quantity;
				msg.arg2 = hasQuantity;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	protected void buyTributeParseData(String data, int quantity,
			int hasQuantity) {
		// A null reply only hides the progress view.
		if (data == null) {
			setProgressVisibility(View.GONE);
			return;
		}

		try {

			// This reply is parsed as JSON directly, unlike growUpParse, which converts XML first.
			JSONObject jData = new JSONObject(data);
			int mStatus = jData.optInt("Status");

			// 1 means bought: toast, update practice and credit, write the new stock and reload
			// the slots; -1 is not enough points, -2 is not logged in, and other codes do nothing.
			switch (mStatus) {
			case 1:
				Toast.makeText(XiangLuDaoActivity.this,
						getString(R.string.main_family_text9), 1).show();
				int userPractice = jData.optInt("UserPractice");
				String practiceLevel = jData.optString("PracticeLevel");
				String practiceLevel2 = jData.optString("PracticeLevel2");
				long credit = jData.optLong("Credit");
				boolean isUpgrade = jData.optBoolean("IsUpgrade");
				UserUtils.setPractice(XiangLuDaoActivity.this, userPractice,
						practiceLevel, practiceLevel2, credit, isUpgrade, 1);

				XiongDBManage XM = new XiongDBManage(XiangLuDaoActivity.this);
				XM.upTributeByQuantity(mShongXiang.getId(), hasQuantity
						+ quantity);
				XM.closeDb();

				getData();
				break;
			case -1:
				WaitingDialog.showErrorDialog(XiangLuDaoActivity.this,
						getString(R.string.Insufficient_points));
				break;

			case -2:
				WaitingDialog.showErrorDialog(XiangLuDaoActivity.this,
						getString(R.string.no_login));
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs for every path, including parse exceptions, so the progress view never stays
			// on.
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * 保存到服务器
	 * 
	 * @param mShongXiang2
	 */
	private void saveServer(ShongXiang mShongXiang2) {
		// Offline shows the network prompt and sends nothing; online starts the upload and shows
		// the progress view.
		if (CheckNet.isNetworkConnected(XiangLuDaoActivity.this)) {
			String memberId = UserUtils.getMemberId(XiangLuDaoActivity.this);

			addTributeByBuddha(memberId, location, mShongXiang2);

			setProgressVisibility(View.VISIBLE);
		} else {
			CheckNet.showOpenNetwork(XiangLuDaoActivity.this);
		}
	}

	/**
	 * 上香上传
	 * 
	 * @param memberId
	 * @param location
	 * @param shongXiang
	 */
	private void addTributeByBuddha(String memberId, int location,
			ShongXiang shongXiang) {
		isRun = true;

		// Ids and the add time go as strings, the two list strings come from the Intent, and
		// content is always sent empty.
		BurnIncenseRun bi = new BurnIncenseRun(memberId, location, ""
				+ shongXiang.getId(), guiRenLogList, daylist,
				"" + shongXiang.getAddTime(), "");
		Thread thread = new Thread(bi);
		thread.start();
	}

	class BurnIncenseRun implements Runnable {

		BurnIncenseRun(String memberId, int location, String incenseId,
				String guiRenList, String daylist, String addtime, String content) {
			this.memberId = memberId;
			this.location = location;
			this.incenseId = incenseId;
			this.guiRenList = guiRenList;
			this.daylist = daylist;
			this.addtime = addtime;
			this.content = content;
		}

		private String memberId;
		private int location;
		private String incenseId;
		private String guiRenList;
		private String daylist;
		private String addtime;
		private String content;

		@Override
		public void run() {
			// One call per start; the reply goes to the handler as what code 1.
			while (isRun) {
				String xmlString = WebServiceData.BurnIncense(
						XiangLuDaoActivity.this, memberId, location, incenseId,
						guiRenList, daylist, addtime, content);
				Message msg = handler.obtainMessage();
				Bundle bData = new Bundle();
				bData.putString("result", xmlString);
				msg.setData(bData);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * 上香 解析
	 * 
	 * @param data
	 */
	protected void parseData(String data) {

		System.out.println("上香上传: " + data);

		// A null reply leaves the screen open with nothing saved.
		if (data == null) {
			return;
		}

		try {
			JSONObject jData = new JSONObject(data);
			int mStatus = jData.optInt("Status");
			// Status 1 updates practice and then saveLocalDB closes the screen; any other status
			// shows a failure toast and stays open.
			switch (mStatus) {
			// 上香
			case 1:
				int userPractice = jData.optInt("UserPractice");
				String practiceLevel = jData.optString("PracticeLevel");
				String practiceLevel2 = jData.optString("PracticeLevel2");
				boolean isUpgrade = jData.optBoolean("IsUpgrade");
				UserUtils.setPractice(XiangLuDaoActivity.this, userPractice,
						practiceLevel, practiceLevel2, isUpgrade,
						"XiangLuDaoAcitivyt");

				saveLocalDB(1, jData.optInt("ReturnId"));
				break;

			default:
				Toast.makeText(XiangLuDaoActivity.this,
						getString(R.string.gongFeng_text19), Toast.LENGTH_SHORT).show();
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenXiangLuActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenXiangLuActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Clearing isRun stops only a loop that has not yet checked it; a web call already running
		// still posts its message.
		closeeRun();
		super.onDestroy();
	}

	private void closeeRun() {
		if (isRun) {
			isRun = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the list screen carries the chosen item, which goes straight to
		// startXiaongLu without the dialog or the login check in selectXiaongLu.
		if (resultCode == 1) {
			mShongXiang = (ShongXiang) data
					.getSerializableExtra("ShongXiang");
			startXiaongLu();
		}
	}

	/**
	 * Created on the main thread, so parsing and view updates run there: code 1 is an upload, 2 a
	 * purchase, 3 a practice action, each with its text under "result".
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				String result1 = msg.getData().getString("result");
				parseData(result1);
				break;
			case 2:
				String result2 = msg.getData().getString("result");
				buyTributeParseData(result2, msg.arg1, msg.arg2);
				break;
			case 3:
				String result3 = msg.getData().getString("result");
				growUpParse(result3);
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		// The right-slide animation plays as the screen closes, and finish makes sure it closes.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}

}
