/*
 * Shows the reading for one cast hexagram, fetched from a web service, and lets the user save it
 * to the server and to a local order database. onCreate reads the intent extras and binds the
 * views. Each onResume starts MyAsyn until a reply has been parsed, and parseResult fills the text
 * views on the main thread. A save runs SaveRun on a thread pool, its reply comes back through
 * mHandler to parseSaveResult, and a success status leads to insertDB. The isFree extra decides
 * which service call fetches the reading, whether a save can start and which analytics page names
 * are logged.
 */
package com.talvirio.overseas.ui.gua;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GuaResult extends Activity implements View.OnClickListener {
	
	private SharedPreferences guaName;
	private ImageView guaResultShare;
	
	TextView date;
	TextView affair;
	TextView bianguaExplain;
	TextView ganzhi;
	TextView daxiang;
	TextView expert;
	TextView guapan;
	TextView middleLabel;
	private long guaTime ;
	private ImageView back_btn;
	private ImageView record_btn;
    private ImageView ivShare;
	SharedPreferences UserInformation = null;
	private ImageView imgAgain;	
	
	/**
	 * Six-character line pattern. onCreate replaces this default with the "array" extra, which is
	 * sent to the services and stored with the order.
	 */
	String array = "111111";
	private int qiuguaIndex = 0;
	private int type;
	int thingId = 1;
	
	String resultthingName;
	
	String[] things = null;
	
	/**
	 * Server id of the reading. It comes from the "id" extra for paid readings and is overwritten
	 * by the save reply's Id; insertDB parses it as an int.
	 */
	private String mId = "";
 
	/**
	 * Limits SaveRun's loop to one pass and tells onDestroy that a save may still be queued on the
	 * thread pool.
	 */
	private boolean isSaveRun = false;
	
	/**
	 * True once the reading counts as stored. Paid readings start true in initIds, and while it
	 * holds, the save button shares instead of saving.
	 */
	private boolean isSave = false;
	
	ImageView imgSave;

	private String userInfoInputed = null;
	
	private boolean isFree = true;
	
	private boolean isComeFromOrder = false;
	
	/**
	 * Set at the start of parseResult, even for an empty reply, so that later onResume calls do
	 * not fetch again.
	 */
	private boolean isGetFromData = false;
	
	/**
	 * 活动结束标识
	 */
	private boolean ActivityFinish;
	
	/**
	 * 活动描叙
	 */
	private String ActivityDescn;
	/**
	 * 活动的下一步动作
	 */
	private String NextAction;
	
	private String ShareTitle;
	
	private String ShareDescn;
	
	private String ShareUrl;
	
	private static final int SHARE = 1;
	
	private static final int SAVE = 2;
	
	public static final String IS_FREE = "isFree";
	
	public static final String IS_COME_FROM_ORDER = "isComeFromOrder";

	private RelativeLayout gua_result_layout;
	
	private String userString ;
	
	/**
	 * Built during activity construction on the main thread, so sendShare and parseSaveResult run
	 * there even when SaveRun posts from a pool thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Bundle data;
			String result;
			switch (msg.what) {
			case SHARE:
				sendShare();
				break;
			case SAVE:
				data = msg.getData();
				result = data.getString("result");
				parseSaveResult(result);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Counts back presses. At 0 the press goes through showPacks; at any later value the activity
	 * closes.
	 */
	private int onBack = 0;
	
	/**
	 * Handles the trigramSave reply. A null reply, a parse error or any Status other than 1 (a
	 * missing Status counts as 0) only shows the failure toast, while Status 1 stores the reading
	 * through insertDB. mId is taken before the status check. The waiting dialog opened by save()
	 * is dismissed on every path.
	 */
	private void parseSaveResult(String result) {
		if (result == null) {
			ToastUtil.showShortToast(getString(R.string.image_utils_text3));
			WaitingDialog.dismiss();
			return;
		} 
		try {
			JSONObject jsonObject = new JSONObject(result);
			
			int status = jsonObject.optInt("Status", 0);
			mId = jsonObject.optString("Id");
			
			if(status ==1){
				insertDB();
			}else {
				ToastUtil.showShortToast(getString(R.string.image_utils_text3));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showShortToast(getString(R.string.image_utils_text3));
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showShortToast(getString(R.string.image_utils_text3));
		}
		WaitingDialog.dismiss();
	}
	
	/**
	 * Writes the current reading to the order database under the MemberId kept in ShareLoginTag,
	 * with an empty id if there is none, then marks it saved and hides the save button. It is
	 * called after a free reading is saved, or from parseResult for a paid reading not opened from
	 * an order. Only free readings get the toast.
	 */
	private void insertDB() {
		SharedPreferences sp = getSharedPreferences("ShareLoginTag",
				MODE_PRIVATE);
		String memberId = sp.getString("MemberId", "");
		isSave = true;
		GuaBean gua = new GuaBean();
		gua.setGuaArray(array);
		gua.setType(resultthingName);
		gua.setThingId(thingId);
		gua.setTime(guaTime);
		gua.setGuaId(Integer.parseInt(mId));
		
		OrderDBManage orderDB = new OrderDBManage(GuaResult.this);
		orderDB.addGuaOrder(memberId, gua);
		orderDB.closeDb();
		imgSave.setImageDrawable(getResources().getDrawable(R.mipmap.qiiugua_fenxiang));
		imgSave.setVisibility(View.GONE);
		if (isFree) {
			ToastUtil.showShortToast(getString(R.string.gua_result_text1));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gua_result_new);
		// things must be loaded before initIds, which indexes it with thingId.
		if (things == null) {
			things = getResources().getStringArray(R.array.gua_things);
		}
		type = getIntent().getIntExtra("type", 0);
		UserInformation = this.getSharedPreferences("userInformation", MODE_PRIVATE);
       userInfoInputed = UserInformation.getString("userInfo", null);
		// init can run before the extras are read because it only binds the layout and share
		// views.
		init();
		
		array = getIntent().getStringExtra("array");

		thingId = getIntent().getIntExtra("thing", 1);
		qiuguaIndex = getIntent().getIntExtra("qiuguaIndex", 0);
		 userString = getIntent().getStringExtra("userString");
		
		guaTime = getIntent().getLongExtra("time", 0);
		
		isFree = getIntent().getBooleanExtra(IS_FREE, true);
		
		isComeFromOrder = getIntent().getBooleanExtra(IS_COME_FROM_ORDER, false);
		
		if (isFree) {
			MobclickAgent.onEvent(GuaResult.this, "OpenFreeGuaResult");
		} else {
			if (!isComeFromOrder) {
				MobclickAgent.onEvent(GuaResult.this, "OpenChargeGuaResult");
			} else {
				MobclickAgent.onEvent(GuaResult.this, "OpenGuaResult");
			}
		}
		
		mId = getIntent().getStringExtra("id");
		
		// initIds must come after the extras because it reads isFree, type and thingId.
		initIds();
		// The dialog stays up until parseResult dismisses it.
		WaitingDialog.show(this);
	}
	private void init() {
		gua_result_layout = (RelativeLayout) findViewById(R.id.gua_result_layout);
		guaResultShare = (ImageView) findViewById(R.id.gua_result_share);
		gua_result_layout.setOnClickListener(this);
		guaResultShare.setOnClickListener(this);
	}
	
	/**
	 * 检查删除位于sdcard上面的分享的字图
	 */
	private static void checkDeleteSharedImg() {
		File oldImg = new File("/sdcard/yiqi.png");
		if (oldImg.exists()) {
			oldImg.delete();
		}
	}
	
	@SuppressWarnings("deprecation")
	void initIds(){
		middleLabel = (TextView) findViewById(R.id.tv_title_name);
		// thingId is 1-based, so the default thing 1 shows things[0].
		middleLabel.setText(things[thingId - 1]);
		back_btn = (ImageView) findViewById(R.id.iv_back);
		back_btn.setOnClickListener(this);
        record_btn = (ImageView) findViewById(R.id.iv_record);
        record_btn.setBackground(getResources().getDrawable(R.mipmap.topdd));
        record_btn.setOnClickListener(this);
        record_btn.setVisibility(View.GONE);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
		date = (TextView) findViewById(R.id.gua_result_date);
		affair = (TextView) findViewById(R.id.gua_result_thing);
		bianguaExplain = (TextView) findViewById(R.id.gua_result_biangua_explain);
		ganzhi = (TextView) findViewById(R.id.gua_result_ganzhi);
		daxiang = (TextView) findViewById(R.id.gua_result_zhuguadaxiang);
		expert = (TextView) findViewById(R.id.gua_result_expert);
		guapan = (TextView) findViewById(R.id.gua_result_guapan);
		
        imgSave = (ImageView) findViewById(R.id.gua_result_save);
		imgSave.setOnClickListener(this);
		// Paid readings count as saved already, so for them the save button acts as share.
		if(!isFree){
			isSave = true;
		}
		
		imgAgain = (ImageView) findViewById(R.id.gua_result_again);
		imgAgain.setOnClickListener(this);
		// Type 1 also hides the cast-again button, and onClick refuses to save for this type.
		if(type == 1){
			imgAgain.setVisibility(View.GONE);
			record_btn.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_share:
			share();
			break;
		case R.id.gua_result_save:
			MobclickAgent.onEvent(this, "trigram_result_save");
			EventBus.getDefault().post(new FirebaseEventData("trigram_result_save", "求卦-结果页-保存卦文按钮"));
			// An unsaved reading is saved unless its type is 1. A saved or paid reading goes to
			// share instead.
			if (!isSave) {
				if (type != 1) {
					save();
				} else {
					ToastUtil.showShortToast(getString(R.string.gua_result_text2));
				}
			}else{
				share();
			}
			
			break;
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.gua_result_again:
			MobclickAgent.onEvent(this, "trigram_result_bottom_again");
			EventBus.getDefault().post(new FirebaseEventData("trigram_result_bottom_again", "求卦-结果页-再摇一卦按钮"));
			onBackPressed();
			break;
		case R.id.gua_result_layout:
			setViewVisibility();
            break;
		default:
			break;
		}
	}

	/**
	 * Shows the waiting dialog and posts SHARE with a 200 ms delay, after which sendShare
	 * dismisses the dialog on the main thread.
	 */
	private void share() {
		MobclickAgent.onEvent(this, "GuaResult_share");
		WaitingDialog.show(this);
		Message mess = mHandler.obtainMessage();
		mess.what = SHARE;
		mHandler.sendMessageDelayed(mess, 200);
	}
	
	private void sendShare() {
		
		WaitingDialog.dismiss();
	}
	
	
	public void setViewVisibility() {

	}
	
	/**
	 * Only a logged-in user with a free reading starts SaveRun. A user who is not logged in is
	 * sent to the login choice, and for a paid reading nothing happens.
	 */
	void save() {
		MobclickAgent.onEvent(this, "GuaResult_save");
		if(UserUtils.isLanded(this)) {
			if (isFree) {
				WaitingDialog.show(this);
				isSaveRun = true;
				mSaveRun = new SaveRun();
				ThreadPoolManager.getsInstance().execute(mSaveRun);
			}
		} else {
			UserUtils.startChooseLanding(this);
		}
	}
	
	private SaveRun mSaveRun;
	
	class SaveRun implements Runnable {

		@Override
		public void run() {
			// The body runs at most once because it clears isSaveRun at its end. The flag also
			// lets onDestroy skip cancelling a save that has finished.
			while (isSaveRun) {
				String date = MyDate.dateLongToStr(guaTime, "yyyy-MM-dd HH:mm:ss");
				
				String result = WebServiceData.trigramSave(GuaResult.this, thingId, array, date);
				
				Message message = mHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				message.setData(bundle);
				message.what = SAVE;
				mHandler.sendMessage(message);
				isSaveRun = false;
			}
		}
	}
	
	/**
	 * Fetches the reading off the main thread. Free readings are requested with array, thingId and
	 * userString, and paid ones are looked up by mId. onPostExecute then hands the reply to
	 * parseResult on the main thread.
	 */
	class MyAsyn extends AsyncTask<Object, Integer, String> {

		@Override
		protected String doInBackground(Object... params) {
			
			String result = null;
			if (isFree) {
				result = WebServiceData.GetGua(GuaResult.this, array, thingId, userString);
			} else {
				result = WebServiceData.GetTrigramByDeviceAndId(GuaResult.this, mId);
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			parseResult(result);
		}

	}
	void parseResult(Object resultStr) {
		
		isGetFromData = true;
		
		String result = "";

		// A null or empty reply only closes the waiting dialog and leaves the views unfilled.
		if (resultStr != null && !resultStr.toString().equals("")) {
			result = resultStr.toString();
		} else {
			WaitingDialog.dismiss();
			return;
		}
		
		try {
			
			JSONObject  jsonObj = new JSONObject(result.replace("new Date", "newDate"));
			int UserPractice = jsonObj.optInt("UserPractice");
			String PracticeLevel = jsonObj.optString("PracticeLevel");
			String PracticeLevel2 = jsonObj.optString("PracticeLevel2");
			
			boolean isUpgrade = jsonObj.optBoolean("IsUpgrade");
			
			System.out.println("修改行值2: 13");
			UserUtils.setPractice(GuaResult.this, UserPractice, PracticeLevel, PracticeLevel2, isUpgrade, "GuaResutl");
			
			ShareTitle = jsonObj.optString("ShareTitle");
			ShareDescn = jsonObj.optString("ShareDescn");
			ShareUrl = jsonObj.optString("ShareUrl");
			ActivityFinish = jsonObj.optBoolean("ActivityFinish");
			ActivityDescn = jsonObj.optString("ActivityDescn");
			NextAction = jsonObj.optString("NextAction");
			
			// The optX reads above fall back to defaults when a key is absent. Each getX from here
			// on throws on a missing key, which sends the whole reply to the error panel.
			resultthingName = jsonObj.getString("ThingName");
			affair.setText(resultthingName);
			boolean isBianGua = jsonObj.getBoolean("IsBianGua");
			// BianGuaExplain is read only when IsBianGua is true.
			if (isBianGua) {
				bianguaExplain.setText("        " + jsonObj.getString("BianGuaExplain"));
			}
			
			String time = jsonObj.getString("TimeBaZi");
			
			ganzhi.setText(time);
			
			String Explain = "";
			Explain = jsonObj.getString("Explain");
			daxiang.setText("        " + Explain);
			
			jsonObj.getString("ThingExplain");
			
			String gua = jsonObj.getString("GuaPan");
			gua = gua.replace(" ", "　");
			gua = gua.replace("▅　　▅", "▅  ▅");
			expert.setText("        " + jsonObj.getString("ThingExplain"));
			guapan.setText(gua);

			String TrigramTime = jsonObj.optString("TrigramTime");

			// A TrigramTime that does not yield a positive value falls back to the current time,
			// so a later insertDB still stores a real time.
			guaTime = TimeUtil.getMillisecond(TrigramTime);
			if (guaTime > 0){
				date.setText(MyDate.getStringNowNianYueRiShi(this, guaTime));
			} else {
				guaTime = System.currentTimeMillis();
				date.setText(TimeUtil.geeYearMonthRi());
			}

			// A paid reading opened from an order is already in the database, so only other paid
			// readings are inserted here.
			if(!isFree){
				if (!isComeFromOrder) {
					insertDB();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while reading the reply, including one thrown by insertDB, inflates the
			// error panel. Its confirm button leads to onBackPressed.
			ViewStub stub = (ViewStub) ViewUtls.find(this, R.id.viewstub);
			stub.inflate();
			ViewUtls.find(this, R.id.view).setVisibility(View.VISIBLE);
			if (isComeFromOrder) {
				((TextView) ViewUtls.find(this, R.id.tv_error_tip)).setText("解析详情失败！");
			} else {
				((TextView) ViewUtls.find(this, R.id.tv_error_tip)).setText(R.string.gua_result_error_tips);
			}
			ViewUtls.find(this, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		WaitingDialog.dismiss();
	}
	
	/**
	 * Runs on the first back press. Until NoviceActivityTrigram is set, it either opens
	 * PacksCarryOut when the activity is finished or shows PacksDialog with NextAction. Both of
	 * these set the flag and keep the screen open. Every other case calls onBackPressed again,
	 * which closes the screen because onBack is already 1.
	 */
	private void showPacks() {
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		boolean b = sp.getBoolean("NoviceActivityTrigram", false);
		if (!b) {
			if (ActivityFinish) {
				sp.edit().putBoolean("NoviceActivityTrigram", true).commit();
				startActivity(new Intent(GuaResult.this , PacksCarryOut.class));
			} else {
				// An empty NextAction, or the literal anyType{}, counts as no next action.
				if (NextAction == null || NextAction.equals("") || NextAction.equals("anyType{}")) {
					onBackPressed();
				} else {
					sp.edit().putBoolean("NoviceActivityTrigram", true).commit();
					new PacksDialog(GuaResult.this, ActivityDescn, NextAction).show();
				}
			}
		} else {
			onBackPressed();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only while connected and only until a reply has been parsed. With no network,
		// the dialog's button closes the screen.
		if (CheckNet.isNetworkConnected(GuaResult.this)) {
			if(!(isGetFromData)){
				new MyAsyn().execute();
			}
		} else {
			CheckNet.showOpenNetwork(GuaResult.this, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
					finish();
					System.gc();
				}
			});
		}
		
		 // These page names must match the onPageEnd calls in onPause, which use the same isFree
		 // and isComeFromOrder choice.
		 if (isFree) {
			 MobclickAgent.onPageStart("OpenFreeGuaResult");
		 } else {
			 if (!isComeFromOrder) {
				 MobclickAgent.onPageStart("OpenChargeGuaResult");
			 } else {
				 MobclickAgent.onPageStart("OpenGuaResult");
			 }
			}
		MobclickAgent.onPageStart("求卦-结果页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (isFree) {
			MobclickAgent.onPageEnd("OpenFreeGuaResult");
		} else {
			if (!isComeFromOrder) {
				MobclickAgent.onPageEnd("OpenChargeGuaResult");
			} else {
				MobclickAgent.onPageEnd("OpenGuaResult");
			}
		}
		MobclickAgent.onPageEnd("求卦-结果页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// The first press only sets onBack to 1 and defers to showPacks. Later presses close the
		// screen with the slide-out animation.
		if (onBack == 0) {
			++onBack;
			showPacks();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			finish();
			System.gc();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a save still queued on the pool and drops pending SHARE and SAVE messages, so
		// none of them reaches the views after destruction.
		if(isSaveRun){
			isSaveRun= false;
			ThreadPoolManager.getsInstance().cancel(mSaveRun);
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}
}
