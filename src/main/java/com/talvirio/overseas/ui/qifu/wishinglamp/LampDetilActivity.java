/*
 * Shows the detail screen for one wishing lamp passed in as a serialized LampBean, and lets the
 * user turn it off, extend it, relight it once expired, or assign it to chosen targets. Each
 * server call runs as a Runnable on ThreadPoolManager and posts its result string to mHandler
 * under a message code. The handler then runs the matching parse method on the UI thread, which
 * updates lampBean, the views and the stored user data, and sends the "lamp.change.broast" local
 * broadcast. The refreshLamp flag picks relight versus extend in the date panel, the pay request
 * and the result parser. onCreate must load the string arrays and the intent bean before initView
 * indexes them with lampBean.Id - 1.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ChooseLampSetItem;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.menu.CenterMenu;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 灯详情界面
 * */
public class LampDetilActivity extends BaseActivity implements View.OnClickListener {
	public static final String POSITION = "position";
	/**
	 * Intent extra key for the LampBean, used both to read the incoming lamp and to hand the
	 * updated lamp back in result intents.
	 */
	public static final String LAMP_BEAN = "lampBean";
	private LampBean lampBean;
	private ImageView ivLamp;
	MyFrameAnimationView ivFire;
	private TextView tvTitle, tvTime, tvDes1, tvDes2, tvFinishLamp, tvContinueLamp;
	private AnimatorSet mAnimatorSet;
	private ImageView ivTiequan,lampLight;
	private RelativeLayout rlContent;
	private CenterMenu mCenterMenu;
	private List<ChooseLampSetItem> mChooseList;
	private List<QifuBase> mList;
	private TextView activityText;
	private SelfDialog selfDialog = null;
	private SelfDialog selfDialog2 = null;
	private ViewStub vs;
	private String[] mLampIntroduce = null;
	private String[] mLampApplyTo = null;
	private boolean isVsInflate = false;
	/**
	 * Selected duration option, 1 to 4, set by the rl_one, rl_three, rl_six and rl_year clicks. It
	 * defaults to 4 and drives both the point cost in showBuyTipDialog and the value sent by
	 * payRun.
	 */
	private int gongDengType = 4;
	Dialog rechangeCreditDialog = null;
	Dialog rechangeCreditDialog2 = null;
	
	/**
	 * Set when the user leaves the second buy dialog to earn points, so that onResume reopens that
	 * dialog once on return.
	 */
	private boolean isGetCredit = false;
	
	/**
	 * Each flag lets the loop in its Runnable (payRun for isCheckRun, GetBuddhaListRun for
	 * isBLRun) run its body once. The loop clears the flag after the first pass, and onDestroy can
	 * clear isBLRun before the fetch starts.
	 */
	private boolean isCheckRun = false,isBLRun;
	/**
	 * Points needed for the chosen duration, written by showBuyTipDialog and substituted for
	 * "cost" in both buy dialogs. It stays -1 until a duration has been evaluated.
	 */
	long cost = -1;
	
	/**
	 * Day count shown for the lamp: days from StartTime to today plus one, computed in initView.
	 * It stays 0 if StartTime cannot be parsed, and a negative value makes onCreate show the
	 * time-up dialog for a lit lamp.
	 */
	long date = 0;
	
	
	private static final int LAMP_POSITION_SET = 3;
	
	private TextView tvOneMonth,tvThreeMonth,tvSixMonth,tvOneYear,tvdescription;
	private RelativeLayout rLThree,rlOne,rlSix,rlYear;
	private ImageView ivOne,ivThree,ivSix,ivYear;
	private static String[] shenNames ;
	//已过期灯并且用户选择继续点灯
	private boolean refreshLamp = false;
	
	/**
	 * Time-up dialog, built once on first use by showTimeUpDialog and reused afterwards.
	 */
	Dialog mDialog = null;
	
	/**
	 * Result codes returned to the caller: GO_BASE_INFO after a successful relight,
	 * RESULTCOLD_CANCELED when the user declines to relight an expired lamp.
	 */
	public static final int GO_BASE_INFO = 224;
	public static final int RESULTCOLD_CANCELED = 225;
	
	// 是否显示完成按钮
	private boolean isShowFinishBtn = true;
	public static final String IS_SHOW_FINISHBTN = "isShowFinishBtn";
	
	private static final int PAY = 2;
	private static final int PAY_BACK = 101;
	private static final int LAMP_TURN_OFF = 1;
	
	/**
	 * Today's date parts from MyDate.getNowNianYueRiShi. refreshBuyLamp caches them here and
	 * buyData reuses them for the new StartTime.
	 */
	int[] nowNianYueRiShi = null;
	private static final int GET_GONGFENG_FO = 4;

	/**
	 * Lamp images are drawable resources, so neither memory nor disk caching is requested.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()//
			.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
			.cacheOnDisc(false)// 设置下载的图片是否缓存在SD卡中
			.build();
	
	/**
	 * Kept so that onDestroy can cancel the pending buddha-list fetch.
	 */
	GetBuddhaListRun gongfengFoRun = null;
	
	/**
	 * Created while the activity is constructed on the main thread, so every case below runs on
	 * the UI thread. Each worker puts its raw server reply under the "result" key of the message
	 * bundle.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LAMP_TURN_OFF:
				String result1 = msg.getData().getString("result");
				parseData(result1);
				break;
			case PAY:
				String result2 = msg.getData().getString("result");
				// refreshLamp is read when the reply arrives, not when the request was sent, so
				// the parser matches the mode that is current at that moment.
				if (refreshLamp) {
					buyData(result2);
				}else{
					buyData2(result2);
				}
				break;
			case LAMP_POSITION_SET:
				String result3 = msg.getData().getString("result");
				parseLampPositionData(result3);
				break;
			case GET_GONGFENG_FO:
				String result4 = msg.getData().getString("result");
				foParseData(result4);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Fills mChooseList from the buddha-list reply: first one type-0 entry per shenNames item,
	 * with only the first one preselected, then one type-1 entry per returned record. A null
	 * reply, or any exception such as a missing "List" array or a non-numeric Id, clears the list
	 * and rebuilds it from the local database, so partly added entries never survive.
	 */
	private void foParseData(String result) {
		if (result == null) {
			String memberId = UserUtils.getMemberId(LampDetilActivity.this);
			getFoFromDB(memberId);
			return;
		}
		try {
			String splitXMLToJSon = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(splitXMLToJSon);
			// 获取单位列表
			JSONArray JSONlist = jsonObject.optJSONArray("List");

			Gson gson = new Gson();
			Type type = new TypeToken<List<QifuBase>>() {
			}.getType();
			mList = gson.fromJson(JSONlist.toString(), type);
			
			// targetId is the array index. With three names the entries get 0, 1 and 2, which
			// lampSetPositionRun later doubles to 0, 2 and 4.
			for (int i = 0; i < shenNames.length; i++) {
				ChooseLampSetItem chooseLampSetItem = new ChooseLampSetItem();
				chooseLampSetItem.type = 0;
				if (i == 0) {
					chooseLampSetItem.flag = true;
				}else {
					chooseLampSetItem.flag = false;
				}
				chooseLampSetItem.name = getString(R.string.lamp_detil_text1) + shenNames[i] + getString(R.string.lamp_detil_text2);
				chooseLampSetItem.targetId = i;
				mChooseList.add(chooseLampSetItem);
			}
			
			for (int i = 0; i < mList.size(); i++) {
				ChooseLampSetItem chooseLampSetItem = new ChooseLampSetItem();
				chooseLampSetItem.type = 1;
				chooseLampSetItem.flag = false;
				chooseLampSetItem.name = getString(R.string.lamp_detil_text3)+"-"+mList.get(i).getName();
				// Integer.parseInt throws on a non-numeric Id, which sends the whole list to the
				// database fallback in the catch block.
				chooseLampSetItem.targetId = Integer.parseInt(mList.get(i).getId());
				mChooseList.add(chooseLampSetItem);
			}
			
		} catch (Exception e) {
			String memberId = UserUtils.getMemberId(LampDetilActivity.this);
			mChooseList.clear();
			getFoFromDB(memberId);
		}
	}
	
	/**
	 * Handles the reply to the assign-targets request. Status 1 stores lampBean under "lampId" and
	 * broadcasts the change with the bean attached. Status 0 shows a toast and -1 shows an error
	 * dialog, while any other status does nothing visible. The progress indicator is hidden on
	 * every path.
	 */
	private void parseLampPositionData(String result) {
		if (result == null || result.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text4));
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			switch (json.optInt("Status")) {
			case 1:
				ToastUtil.showShortToast(getString(R.string.lamp_detil_text5));
				SharedPreferencesUtil.saveBean(lampBean, "lampId");
				Intent intent = new Intent();
				intent.putExtra("lampBean", lampBean);
				intent.setAction("lamp.change.broast");
				CommonBroadcastReceiver.sendLocalBroadcast(this, intent);
				break;
			case 0:
				ToastUtil.showShortToast(getString(R.string.lamp_detil_text4));
				break;
			case -1:
				WaitingDialog.showErrorDialog(LampDetilActivity.this, getString(R.string.lamp_detil_text4));
			}
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text4));
		}
		setProgressVisibility(View.GONE);
	}
	
	/**
	 * Handles the pay reply when an expired lamp is relit. On Status 1 it refreshes the user's
	 * points and level, takes the new payment Id and EndTime, resets StartTime to today, sets
	 * Status to 0 and clears the wish fields. It then broadcasts, returns the bean with
	 * GO_BASE_INFO and closes the screen. A missing "EndTime" makes getString throw, which ends in
	 * the failure toast.
	 */
	private void buyData(String result) {
		if (result == null || result.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			switch (json.optInt("Status")) {
			case 1:
				// Not null here, because payRun is only started from the confirm button of
				// rechangeCreditDialog2.
				rechangeCreditDialog2.dismiss();
				refreshLamp = false;
				Long credit = json.optLong("Credit");
				int userPractice = json.optInt("UserPractice");
				String practiceLevel = json.optString("PracticeLevel");
				String practiceLevel2 = json.optString("PracticeLevel2");
				boolean isUpgrade = json.optBoolean("IsUpgrade");
				UserUtils.setPractice(LampDetilActivity.this, userPractice,
						practiceLevel, practiceLevel2, credit, isUpgrade);

				String id = json.optString("Id");
				lampBean.payId = id;
				
				lampBean.payId = "" + id;
				lampBean.EndTime = json.getString("EndTime");

				// Normally already set by refreshBuyLamp, which runs every time the panel opens in
				// relight mode. Parts {Y, 3, 5} give "Y-3-5", without zero padding.
				if (nowNianYueRiShi == null) {
					nowNianYueRiShi = MyDate.getNowNianYueRiShi();
				}
				String startTime = "" + nowNianYueRiShi[0] + "-"
						+ nowNianYueRiShi[1] + "-"
						+ nowNianYueRiShi[2];
				lampBean.StartTime = startTime;
				lampBean.Status = 0;
				lampBean.WishUserSex = "";
				lampBean.Wish = "";
				lampBean.WishUserName = "";
				lampBean.WishForUser = "";
				//通知其他界面改变灯的信息
				Intent intent = new Intent();
				intent.setAction("lamp.change.broast");
				CommonBroadcastReceiver.sendLocalBroadcast(this, intent);
				
				Intent intent2 = new Intent();
				intent2.putExtra(LampDetilActivity.LAMP_BEAN, lampBean);
				LampDetilActivity.this.setResult(GO_BASE_INFO, intent2);
				finish();
				break;
			case -1:
				WaitingDialog.showErrorDialog(LampDetilActivity.this, getString(R.string.Insufficient_points));
				break;
			case 0:
				ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
				break;
			}
		} catch (Exception e) {
			ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
			setProgressVisibility(View.GONE);
		}

		setProgressVisibility(View.GONE);
	}
	
	/**
	 * Handles the pay reply when a lit lamp is extended. On Status 1 only the points, level and
	 * EndTime change, and the screen stays open so the user sees the confirmation toast. Any
	 * status other than 1 or 0 is ignored.
	 */
	private void buyData2(String result) {
		if (result == null || result.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text6));
			setProgressVisibility(View.GONE);
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			switch (json.optInt("Status")) {
			case 1:
				// Only the confirm dialog is closed. The duration panel remains visible until the
				// user closes it.
				rechangeCreditDialog2.dismiss();
				Long credit = json.optLong("Credit");
				int userPractice = json.optInt("UserPractice");
				String practiceLevel = json.optString("PracticeLevel");
				String practiceLevel2 = json.optString("PracticeLevel2");
				boolean isUpgrade = json.optBoolean("IsUpgrade");
				UserUtils.setPractice(LampDetilActivity.this, userPractice,
						practiceLevel, practiceLevel2, credit, isUpgrade);

				lampBean.EndTime = json.getString("EndTime");
				ToastUtil.showShortToast(getString(R.string.lamp_detil_text7));
				//通知其他页面刷新数据
				Intent intent = new Intent();
				intent.putExtra("lampBean", lampBean);
				intent.setAction("lamp.change.broast");
				CommonBroadcastReceiver.sendLocalBroadcast(this, intent);
				break;
			case 0:
				ToastUtil.showShortToast(getString(R.string.lamp_detil_text6));
				break;
			}
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text6));
		}

		setProgressVisibility(View.GONE);
 	}
	
	/**
	 * Handles the turn-off reply. Status 1 switches the screen to the extinguished look, marks the
	 * lamp Status -1 and opens the time-up dialog, so the user can relight the lamp or leave.
	 */
	private void parseData(String result) {
		if (result == null) {
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text8));
			setProgressVisibility(View.GONE);			
			return;
		}
		
		try {
			JSONObject json = new JSONObject(result);
			switch (json.optInt("Status")) {
			case 1:
				ivFire.setVisibility(View.GONE);
				lampLight.setVisibility(View.GONE);
				//动画关闭
				if (mAnimatorSet != null) {
					mAnimatorSet.end();
					mAnimatorSet.cancel();
					mAnimatorSet = null;
				}
				tvFinishLamp.setText(getString(R.string.lamp_detil_text9));
				// The finish button cannot be pressed again once the lamp is off.
				tvFinishLamp.setClickable(false);
				lampBean.Status = -1;
				showTimeUpDialog();
				break;
			case 0:
				ToastUtil.showShortToast(getString(R.string.lamp_detil_text8));
				break;
			}
		} catch (Exception e) {
			ToastUtil.showShortToast(getString(R.string.lamp_detil_text8));
			setProgressVisibility(View.GONE);
		}
	}
	
	/**
	 * Runs on a pool thread and turns every flagged entry of mChooseList into a JSON object.
	 * Type-0 entries are sent as "dao" with their index doubled, and type-1 entries as "fo" with
	 * the record Id, all in one array. With nothing flagged the array is "[]", but
	 * showChooseDialog only starts this Runnable after it has found a flagged entry.
	 */
	Runnable lampSetPositionRun = new Runnable() {
		
		@Override
		public void run() {
			JSONArray jsonArray = new JSONArray();
			
			for (ChooseLampSetItem selectPerson : mChooseList) {
				if (selectPerson.flag) {
					if (selectPerson.type == 0) {
						try {
							JSONObject json = new JSONObject();
							json.put("Type", "dao");
							// Example: the second name entry has targetId 1 and is sent as
							// TargetId 2.
							json.put("TargetId", selectPerson.targetId*2);
							jsonArray.put(json);
						} catch (JSONException e) {
						}
					}else if (selectPerson.type == 1){
						try {
							JSONObject json = new JSONObject();
							json.put("Type", "fo");
							json.put("TargetId", selectPerson.targetId);
							jsonArray.put(json);
						} catch (JSONException e) {
						}
					}
				}
			}
			
			String assignType = jsonArray.toString();
			String result = WebServiceData.lampSetPosition(LampDetilActivity.this, lampBean.payId+"", assignType);
			Message message = new Message();
			message.what = LAMP_POSITION_SET;
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.setData(bundle);
			mHandler.sendMessage(message);
		}
	};
	
	
	
	/**
	 * Sends the turn-off request for the current payment Id and posts the reply under
	 * LAMP_TURN_OFF for parseData.
	 */
	Runnable lampTurnOffRunnable = new Runnable() {
		
		@Override
		public void run() {
			String result = WebServiceData.lampTurnOff(LampDetilActivity.this, lampBean.payId);
			Message message = mHandler.obtainMessage();
			Bundle bundle = new Bundle(); 
			bundle.putString("result", result);
			message.what = LAMP_TURN_OFF;
			message.setData(bundle);
			mHandler.sendMessage(message);
		}
	};
	
	/**
	 * Order matters here. The arrays and the intent bean are read first because the analytics tag
	 * and initView index them with lampBean.Id - 1. mChooseList is created before getGongFengFo
	 * because the offline path fills it at once. The expiry check comes after initView because it
	 * needs date.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lamp_detail);
		
		//灯解介绍
		mLampIntroduce = getResources().getStringArray(R.array.lamp_introduce);
		//适用事宜
		mLampApplyTo = getResources().getStringArray(R.array.lamp_applyTo);
		shenNames = getResources().getStringArray(R.array.dao_shen);
		getIntentData();
		/**点开灯介绍界面**/
		MobclickAgent.onEvent(this, "Open"+Constants.lamp_tag[lampBean.Id-1]+"Detail");
		String memberId = UserUtils.getMemberId(this);
		
		//上面列表
		mChooseList = new ArrayList<ChooseLampSetItem>();
		//获取功德佛
		getGongFengFo(memberId);
		
		initView();
		
		//灯已过期时提示
		if (lampBean.Status == 0 || lampBean.Status == 1) {
			if (date < 0) {
				showTimeUpDialog();
			}
		}else{
			showTimeUpDialog();
		}
	}
	
	/**
	 * When online, the list is fetched in the background (status 0, page 1) and filled when
	 * GET_GONGFENG_FO arrives. When offline, it is filled at once from the database.
	 */
	private void getGongFengFo(String memberId) {
		if (CheckNet.isNetworkConnected(this)) {
			getBuddhaListByMemberId(memberId, 0, 1);
		}else{
			getFoFromDB(memberId);
		}
	}

	/**
	 * 本地数据库获取
	 * @param memberId
	 */
	private void getFoFromDB(String memberId) {
		FoDBManage foDBManage = new FoDBManage(this);
		mList = foDBManage.queryQiFuByIng(memberId);
		
		for (int i = 0; i <mList.size() + 1; i++) {
			ChooseLampSetItem chooseLampSetItem = new ChooseLampSetItem();
			
			if (i == 0) {
				chooseLampSetItem.type = 0;
				chooseLampSetItem.flag = true;
				chooseLampSetItem.name = getString(R.string.lamp_detil_text10) ;
				chooseLampSetItem.targetId = i;
				mChooseList.add(chooseLampSetItem);
				continue;
			}
			
			FoBase quertFodById = foDBManage.queryFoById(mList.get(i - 1).getBuddhaId());
			chooseLampSetItem.type = 1;
			chooseLampSetItem.flag = false;
			chooseLampSetItem.name =getString(R.string.lamp_detil_text3)+"-"+quertFodById.getName();
			chooseLampSetItem.targetId = Integer.parseInt(mList.get(i - 1).getId());
			mChooseList.add(chooseLampSetItem);
		}
		foDBManage.closeDb();
	}

	/**
	 * 获取供灯的功德佛
	 * @param memberId
	 */
	private void getBuddhaListByMemberId(String memberId, int type, int page) {
		isBLRun = true;
		gongfengFoRun = new GetBuddhaListRun(memberId, type, page);
		ThreadPoolManager.getsInstance().execute(gongfengFoRun);
	}
	
	/**
	 * The loop body runs at most once, because it clears isBLRun after posting. If onDestroy
	 * clears the flag before the pool starts the task, no request is sent.
	 */
	class GetBuddhaListRun implements Runnable {
		private String memberId;
		private int status;
		private int pageIndex;
		GetBuddhaListRun(String memberId, int status, int pageIndex) {
			this.memberId = memberId;
			this.status = status;
			this.pageIndex = pageIndex;
		}
		@Override
		public void run() {
			while (isBLRun) {
				List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
				requestParams.add(new BasicNameValuePair("memberId", memberId));
				requestParams.add(new BasicNameValuePair("status", status + ""));
				requestParams.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
				String intfName = "GetBuddhaListByMemberIdForTraditional";
				String result = SharedWebServerData.GetIosWebData(intfName, requestParams);
				
				Message message = mHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				message.setData(bundle);
				message.what = GET_GONGFENG_FO;
				mHandler.sendMessage(message);
				isBLRun = false;
			}
		}
	}
	
	/**
	 * IS_SHOW_FINISHBTN defaults to true, which gives the normal detail view. False opens the
	 * duration panel at once in extend mode.
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		lampBean = (LampBean) intent.getSerializableExtra(LAMP_BEAN);
		isShowFinishBtn = intent.getBooleanExtra(IS_SHOW_FINISHBTN, true);
	}
	
	/**
	 * Binds the header and lamp views, starts the glow animation, and fills the title and
	 * description from the per-lamp arrays. It computes date, swaps in the unlit image and hides
	 * the controls for an expired lamp, and writes the day-count line.
	 */
	private void initView() {
		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
		activityText = (TextView) ViewUtls.find(this, R.id.activity_text);
		rlContent = (RelativeLayout) ViewUtls.find(this, R.id.rl_content);
		
		activityText.setText(getString(R.string.lamp_detil_text11));
		activityText.setTextColor(Color.WHITE);
		activityText.setOnClickListener(this);
		
		ivLamp = (ImageView) ViewUtls.find(this, R.id.iv_lamp);
		ivFire = (MyFrameAnimationView) ViewUtls.find(this, R.id.iv_fire);
		tvTitle = (TextView) ViewUtls.find(this, R.id.tv_title);
		tvTime = (TextView) ViewUtls.find(this, R.id.tv_time);
		tvDes1 = (TextView) ViewUtls.find(this, R.id.tv_des1);
		tvDes2 = (TextView) ViewUtls.find(this, R.id.tv_des2);
		tvFinishLamp = (TextView) ViewUtls.find(this, R.id.tv_finish_lamp);
		tvContinueLamp = (TextView) ViewUtls.find(this, R.id.tv_continue_lamp);
		lampLight = (ImageView) ViewUtls.find(this, R.id.lamp_light);
		
		if (mAnimatorSet == null) {
			mAnimatorSet = new AnimatorSet();
		}
		// Started for every lamp. For an expired lamp the glow view is hidden below, but the
		// animator keeps running until parseData or onDestroy stops it.
		AnimateUtil.startAnimator(mAnimatorSet,lampLight);
		tvFinishLamp.setOnClickListener(this);
		tvContinueLamp.setOnClickListener(this);
		ivTiequan = (ImageView) ViewUtls.find(this, R.id.iv_tiequan);
		vs = (ViewStub) ViewUtls.find(this, R.id.viewstub);
		
		tvTitle.setText(lampBean.LampName);
		tvDes1.setText(getString(R.string.lamp_introduec_text2)+"："+mLampIntroduce[lampBean.Id - 1]);
		tvDes2.setText(getString(R.string.lamp_introduec_text3)+"："+mLampApplyTo[lampBean.Id - 1]);
		ViewUtls.useSpan(tvDes1, "#ECB493");
		ViewUtls.useSpan(tvDes2, "#ECB493");
		
		//默认状态
		ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1],
				ivLamp, options);
		try {
			// Adding one counts the start day itself as day 1. On ParseException date keeps its
			// previous value, which is 0 on first entry.
			date = MyDate.DateDaysWithToday(lampBean.StartTime) + 1;
		} catch (ParseException e) {
		}
		
		//点亮状态，否则为已经过期的状态
		if (lampBean.Status == 0 || lampBean.Status == 1) {
			
			ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1],
					ivLamp, options);
		}else {
			ivFire.setVisibility(View.GONE);
			lampLight.setVisibility(View.GONE);
			activityText.setVisibility(View.GONE);
			tvFinishLamp.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage("drawable://" + Constants.default_lamp[lampBean.Id - 1],
					ivLamp, options);
		}
		
		tvTime.setText(getString(R.string.lamp_detil_text12)+lampBean.LampName + date + getString(R.string.day_str));
		tvFinishLamp.setText(getString(R.string.lamp_detil_text13) +lampBean.LampName);
		
		String dateStr = date + "";
		String string = tvTime.getText().toString();
		SpannableStringBuilder builder2 = new SpannableStringBuilder(string);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
		// Colours red the characters from index 7 to 7 plus the length of the day count. With date
		// 12 that is indices 7 and 8, which matches the number only when the text before it is
		// exactly seven characters long.
		builder2.setSpan(redSpan, 7, 7 + dateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvTime.setText(builder2);
		
		if (isShowFinishBtn) {
			tvFinishLamp.setVisibility(View.VISIBLE);
			activityText.setVisibility(View.VISIBLE);
		}else{
			tvFinishLamp.setVisibility(View.GONE);
			activityText.setVisibility(View.GONE);
			refreshLamp = false;//初始化为false
			// Opening the panel straight away in extend mode: refreshLamp is forced false so
			// continueBuyLamp fills the date ranges from EndTime.
			showBuyDialog();
		}
		
		
		setProgressVisibility(View.GONE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_continue_lamp:
			MobclickAgent.onEvent(this, Constants.lamp_tag[lampBean.Id-1]+"Continue");
			refreshLamp = false;
			showBuyDialog();
			setProgressVisibility(View.GONE);
			break;
		// Confirm in the duration panel: closes the panel and re-enables the header. A logged-in
		// user's stored "Integration" points are then compared with the cost of the chosen
		// duration.
		case R.id.tv_gongqing:
			vs.setVisibility(View.GONE);
			isVsInflate = false;
			activityText.setClickable(true);
			ViewUtls.find(this, R.id.activity_return01).setClickable(true);
			if (UserUtils.isLanded(this)) {
				SharedPreferences preferences = getSharedPreferences("ShareLoginTag", 0);
				long creditPoints = preferences.getLong("Integration", 0);
				showBuyTipDialog(creditPoints);
			}else{
				UserUtils.startChooseLanding(this);
			}
			
			break;
		// Closing the panel while relighting returns to the time-up dialog, so the user must still
		// choose to relight or leave.
		case R.id.iv_cancel:
			vs.setVisibility(View.GONE);
			isVsInflate = false;
			activityText.setClickable(true);
			ViewUtls.find(this, R.id.activity_return01).setClickable(true);
			if (refreshLamp) {
				showTimeUpDialog();
			}
			break;
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.tv_finish_lamp:
			MobclickAgent.onEvent(this, Constants.lamp_tag[lampBean.Id-1]+"Finish");
			showFinishDialog(lampBean.LampName);
			break;
		case R.id.activity_text:
			showChooseDialog();
			break;
			
		// Each duration option first resets all four through setDefault, then highlights itself
		// and stores its number, 1 to 4, in gongDengType.
		case R.id.rl_one:
			setDefault();
			rlOne.setBackground(getResources().getDrawable(R.drawable.background02_selected));
			ivOne.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
			gongDengType = 1;
			break;
		case R.id.rl_three:
			setDefault();
			rLThree.setBackground(getResources().getDrawable(R.drawable.background02_selected));
			tvThreeMonth.setFocusable(true);
			ivThree.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
			gongDengType = 2;
			break;
		case R.id.rl_six:
			setDefault();
			rlSix.setBackground(getResources().getDrawable(R.drawable.background02_selected));
			tvSixMonth.setFocusable(true);
			ivSix.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
			gongDengType = 3;
			break;
		case R.id.rl_year:
			setDefault();
			rlYear.setBackground(getResources().getDrawable(R.drawable.background02_selected));
			tvOneYear.setFocusable(true);
			ivYear.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
			gongDengType = 4;
			break;
		}
	}

	

	/**
	 * The menu is built once and reused, with mChooseList as its items. Confirm only acts on a lit
	 * lamp and needs at least one flagged entry; it then shows progress, submits
	 * lampSetPositionRun and closes the menu. Without a network it prompts the user to enable one.
	 */
	private void showChooseDialog() {
		if (mCenterMenu == null) {
			int width;
			int height;
			// Integer division happens before the multiplication: a width of 1080 gives 108 * 9 =
			// 972.
			width = UnitConverterUtils.getDeviceWidth(this) / 10 * 9;
			height = UnitConverterUtils.getDeviceHeight(this) / 10 * 7;
			mCenterMenu = new CenterMenu(this);
			mCenterMenu.setHeight(height).setWidth(width)
					.showIcon(false).dimBackground(true)
					.needAnimationStyle(false)
					.setAnimationStyle(R.style.TRM_ANIM_STYLE)
					.addMenuList(mChooseList)
					.setOnMenuItemClickListener(new CenterMenu.OnMenuItemClickListener() {
						@Override
						public void onMenuItemClick(int position) {
					}
			}).setOnConfirmClickListener(new CenterMenu.onConfirmClickListener() {
				
				@Override
				public void onConfirmClick() {
					// For an expired lamp confirm does nothing and the menu stays open.
					if (lampBean.Status == 0 || lampBean.Status == 1) {
						boolean flag = false;
						for (ChooseLampSetItem chooseLampSetItem : mChooseList) {
							if (chooseLampSetItem.flag) {
								flag = true;
							}
						}
						if (flag) {
							if (CheckNet.isNetworkConnected(LampDetilActivity.this)) {
								setProgressVisibility(View.VISIBLE);
								ThreadPoolManager.getsInstance().execute(lampSetPositionRun);
								mCenterMenu.dismiss();
							}else{
								CheckNet.showOpenNetwork(LampDetilActivity.this);
							}
						}else {
							ToastUtil.showShortToast(getString(R.string.lamp_detil_text14));
						}
					}
				}
			});
			
		}
		mCenterMenu.show(rlContent);
	}
	
	/**
	 * The panel is inflated and bound once: a non-null parent means the stub has not yet replaced
	 * itself. This must happen before refreshBuyLamp or continueBuyLamp, which write to the text
	 * views that initVs binds.
	 */
	private void showBuyDialog() {
		if (vs.getParent() != null) { // 不为空，说明ViewStub还未加载
			vs.inflate();
			initVs();
		} else {
			vs.setVisibility(View.VISIBLE);
		}
		if (refreshLamp) {
			//刷新已经过期的灯
			refreshBuyLamp();
		}else {
			//续灯
			continueBuyLamp();
		}
		
		// The header stays disabled while the panel is open. isVsInflate tells onBackPressed to
		// close the panel before leaving the screen.
		activityText.setClickable(false);
		ViewUtls.find(this, R.id.activity_return01).setClickable(false);
		isVsInflate = true;
	}
	
	/**
	 * Maps the duration to points (1 → 200, 2 → 560, 3 → 2200, 4 → 5200); any other value keeps
	 * the previous cost. Too few points opens the recharge dialog, otherwise the confirm dialog
	 * opens. Example: 1000 points with option 2 costs 560, so the confirm dialog is shown.
	 */
	private void showBuyTipDialog(long credit) {
		switch (gongDengType) {
		case 1:			
			cost = 200;
			break;
		case 2:
			cost = 560;
			break;
		case 3:
			cost = 2200;
			break;
		case 4:
			cost = 5200;
			break;
		}

		if (credit < cost) {
			showbuyDialog();
		} else {
			showbuyDialog2();//积分足够需要显示积分数量
		}
	}

	/**
	 * Recharge dialog, built anew on each call. The text shows the stored point total in place of
	 * "Credit" and the cost in place of "cost". Its first button opens IntegrationActivity for
	 * PAY_BACK, which onActivityResult handles.
	 */
	private void showbuyDialog() {
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", 0);
		long credit = sp.getLong("Integration", 0);
		
		String alertStr = getString(R.string.lamp_introduec_text4);
		alertStr = alertStr.replace("Credit", "" + credit).replace("cost", "" + cost);
		rechangeCreditDialog = DialogUtils.showbuyDialog(this, alertStr,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent2 = new Intent();
						intent2.setClass(LampDetilActivity.this, IntegrationActivity.class);
						intent2.putExtra("isCloseAfterIntegrate", true);
						startActivityForResult(intent2, PAY_BACK);
						overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (refreshLamp) {
							showTimeUpDialog();
						}
						rechangeCreditDialog.dismiss();
					}
				});
		
		rechangeCreditDialog.setCanceledOnTouchOutside(false);
		rechangeCreditDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning false leaves the back key unconsumed, so the dialog still handles back
				// itself after the time-up dialog is queued.
				if (keyCode == KeyEvent.KEYCODE_BACK && refreshLamp) { 
					showTimeUpDialog();
		        }
				return false;
			}
		});
	}

	
	
	/**
	 * Confirm dialog, built anew on each call. Its first button starts payRun once the user is
	 * logged in and online. Its second button goes to earn points and sets isGetCredit, so
	 * onResume reopens this dialog. Its third button cancels, returning to the time-up dialog when
	 * relighting.
	 */
	void showbuyDialog2() {
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", 0);
		long credit = sp.getLong("Integration", 0);
		String alertStr = getString(R.string.lamp_introduec_text5);
		alertStr = alertStr.replace("Credit", "" + credit).replace("cost", "" + cost);
		
		rechangeCreditDialog2 = DialogUtils.showbuyDialog2(this, alertStr, 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UserUtils.isLanded(LampDetilActivity.this)) {
							if (CheckNet.isNetworkConnected(LampDetilActivity.this)) {
								setProgressVisibility(View.VISIBLE);
								// Must be set before submitting, or payRun's loop would exit
								// without sending anything.
								isCheckRun = true;
								ThreadPoolManager.getsInstance().execute(payRun);
							}else{
								CheckNet.showOpenNetwork(LampDetilActivity.this);
							}
						}else{
							UserUtils.startChooseLanding(LampDetilActivity.this);
						}
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();
						isGetCredit = true;
						Intent intent2 = new Intent();
						intent2.setClass(LampDetilActivity.this, IntegrationActivity.class);
						startActivity(intent2);
						overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rechangeCreditDialog2.dismiss();
						if (refreshLamp) {
							showTimeUpDialog();
						}
					}
				});
		
		rechangeCreditDialog2.setCanceledOnTouchOutside(false);
		rechangeCreditDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && refreshLamp) { 
					showTimeUpDialog();
		        }
				return false;
			}
		});
	}


	/**
	 * Sends a single purchase request, with refreshLamp and gongDengType read when the task runs.
	 * Relighting sends the lamp Id; extending also sends the current payment Id. The reply is
	 * posted under PAY and parsed by buyData or buyData2.
	 */
	Runnable payRun = new Runnable() {
		@Override
		public void run() {
			while (isCheckRun) {
				String result = null;
				if (refreshLamp) {
					result = WebServiceData.getLampChoose(LampDetilActivity.this, lampBean.Id, gongDengType);
				}else{
					result = WebServiceData.lampContinue(LampDetilActivity.this, lampBean.payId, lampBean.Id+"", gongDengType+"");
				}
				Message message = new Message();
				Bundle bundle = new Bundle(); 
				bundle.putString("result", result);
				message.what = PAY;
				message.setData(bundle);
				mHandler.sendMessage(message);
				isCheckRun = false;
			} 
	     }
	};

	/**
	 * Binds the panel's views and click handlers, and is only valid right after the stub has been
	 * inflated. A non-empty "LampBottomWord" stored in preferences replaces the panel's
	 * description text.
	 */
	private void initVs() {
		
		ViewUtls.find(this, R.id.iv_cancel).setOnClickListener(this);
		ViewUtls.find(this, R.id.tv_gongqing).setOnClickListener(this);
		
		tvOneMonth = (TextView) ViewUtls.find(this, R.id.tv_one_month);
		tvdescription = (TextView) ViewUtls.find(this, R.id.tv_description);
		tvThreeMonth = (TextView) ViewUtls.find(this, R.id.tv_three_month);
		tvSixMonth = (TextView) ViewUtls.find(this, R.id.tv_six_month);
		tvOneYear = (TextView) ViewUtls.find(this, R.id.tv_one_year);
		
		rlOne = (RelativeLayout) ViewUtls.find(this, R.id.rl_one);
		rLThree = (RelativeLayout) ViewUtls.find(this, R.id.rl_three);
		rlSix = (RelativeLayout) ViewUtls.find(this, R.id.rl_six);
		rlYear = (RelativeLayout) ViewUtls.find(this, R.id.rl_year);
		
		ivOne = (ImageView) ViewUtls.find(this, R.id.iv_one);
		ivThree = (ImageView) ViewUtls.find(this, R.id.iv_three);
		ivSix = (ImageView) ViewUtls.find(this, R.id.iv_six);
		ivYear = (ImageView) ViewUtls.find(this, R.id.iv_year);
		
		rlOne.setOnClickListener(this);
		rLThree.setOnClickListener(this);
		rlSix.setOnClickListener(this);
		rlYear.setOnClickListener(this);
		
		String lampBottomWord = SharedPreferencesUtil.getString(this, "LampBottomWord");
		if (lampBottomWord != null && !lampBottomWord.equals("")) {
			tvdescription.setText(lampBottomWord);
		}
		
		
	}

	/**
	 * Fills the four duration rows with ranges that start today. The ranges are inclusive, so 29
	 * and 89 added days give 30-day and 90-day spans. The third row adds 365 days if next year is
	 * a leap year, otherwise 364. The fourth adds 1095 days if any of the next three years is a
	 * leap year, otherwise 1094.
	 */
	private void refreshBuyLamp() {
		nowNianYueRiShi = MyDate.getNowNianYueRiShi();
		//一个月后的日期
		String year_month_day = nowNianYueRiShi[0] + "/"+nowNianYueRiShi[1] + "/" + nowNianYueRiShi[2];
		// getwNianYueRi returns a compact eight-digit year-month-day string, which initDate turns
		// into slash form.
		String oneMonth_year_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 29);
		tvOneMonth.setText(year_month_day + " - " + initDate(oneMonth_year_month_day));
		
		//3个月后的日期
		String threeMonth_year_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 89);
		tvThreeMonth.setText(year_month_day+ " - " + initDate(threeMonth_year_month_day));
		
		//一年后的日期
		String sixMonth_year_month_day = null;
		int i = nowNianYueRiShi[0] + 1;
		if (MyDate.isLeapYear(i)) {
			sixMonth_year_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 365);
		}else{
			sixMonth_year_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 364);
		}
		tvSixMonth.setText(year_month_day+ " - " + initDate(sixMonth_year_month_day));
		
		//三年后的日期
		String oneYear_month_day;
		int j = nowNianYueRiShi[0] + 2;
		int k = nowNianYueRiShi[0] + 3;
		if (MyDate.isLeapYear(i) || MyDate.isLeapYear(j) || MyDate.isLeapYear(k)) {
			oneYear_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 365 * 3);
		}else{
			oneYear_month_day = MyDate.getwNianYueRi(nowNianYueRiShi, 365 * 3-1);
		}
		tvOneYear.setText(year_month_day + " - " + initDate(oneYear_month_day));

	}
	/**
	 * Same four ranges as refreshBuyLamp, but starting the day after the current EndTime, so an
	 * extension begins where the lamp's time runs out. The leap-year checks use the year of that
	 * new start day.
	 */
	private void continueBuyLamp() {
		// EndTime must begin with a dash-separated date before its first space; anything else
		// fails in the split or in the date helper.
		String[] split = lampBean.EndTime.split(" ");
		String[] split2 = split[0].split("-");
		//结束日期的第二天
		String startTime = MyDate.getwNianYueRi(split2, 1);
		
		// Splitting the formatted start date again gives zero-padded year, month and day parts,
		// which serve as the base for the offsets below.
		String[] time_32 = initDate(startTime).split("/");
		
		//一个月后的日期
		String oneMonth_year_month_day = MyDate.getwNianYueRi(time_32, 29);
		tvOneMonth.setText(initDate(startTime) + " - " + initDate(oneMonth_year_month_day));
		
		//3个月后的日期
		String threeMonth_year_month_day = MyDate.getwNianYueRi(time_32, 89);
		tvThreeMonth.setText(initDate(startTime)+ " - " + initDate(threeMonth_year_month_day));
		
		//一年后的日期
		String sixMonth_year_month_day = null;
		int i = Integer.parseInt(time_32[0]) + 1;
		if (MyDate.isLeapYear(i)) {
			sixMonth_year_month_day = MyDate.getwNianYueRi(time_32, 365);
		}else{
			sixMonth_year_month_day = MyDate.getwNianYueRi(time_32, 364);
		}
		tvSixMonth.setText(initDate(startTime)+ " - " + initDate(sixMonth_year_month_day));
		
		//三年后的日期
		String oneYear_month_day;
		int j = Integer.parseInt(time_32[0]) + 2;
		int k = Integer.parseInt(time_32[0]) + 3;
		if (MyDate.isLeapYear(i) || MyDate.isLeapYear(j) || MyDate.isLeapYear(k)) {
			oneYear_month_day = MyDate.getwNianYueRi(time_32, 365 * 3);
		}else{
			oneYear_month_day = MyDate.getwNianYueRi(time_32, 365 * 3-1);
		}
		tvOneYear.setText(initDate(startTime) + " - " + initDate(oneYear_month_day));

	}

	/**
	 * 时间格式化
	 * @param date
	 */
	private String initDate(String date) {
		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6, 8);
		return year+"/"+month+"/"+day;
	}

	
	/**
	 * Puts all four duration rows back to the unselected background and the empty tick icon before
	 * one of them is highlighted.
	 */
	public void setDefault() {
		rlOne.setBackground(getResources().getDrawable(R.drawable.background02_selector));
		rLThree.setBackground(getResources().getDrawable(R.drawable.background02_selector));
		rlSix.setBackground(getResources().getDrawable(R.drawable.background02_selector));
		rlYear.setBackground(getResources().getDrawable(R.drawable.background02_selector));
		tvOneMonth.setSelected(false);
		tvThreeMonth.setSelected(false);
		tvSixMonth.setSelected(false);
		tvOneYear.setSelected(false);
		//打钩
		ivOne.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
		ivThree.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
		ivSix.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
		ivYear.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
	}
	
	/**
	 * Built on the first call and reused, so the message keeps the lamp name passed that first
	 * time. Confirm submits lampTurnOffRunnable and shows progress; its reply reaches parseData.
	 */
	private void showFinishDialog(String lampName) {
		if (selfDialog2 == null) {
			selfDialog2 = new SelfDialog(this);
			selfDialog2.setTitle(getString(R.string.prompt));
			selfDialog2.setMessage(getString(R.string.lamp_detil_text13) + lampName +getString(R.string.lamp_detil_text17));
			selfDialog2.setYesOnclickListener(getString(R.string.Ensure), new SelfDialog.onYesOnclickListener() {
				@Override
				public void onYesClick() {
					selfDialog2.dismiss();
					if (CheckNet.isNetworkConnected(LampDetilActivity.this)) {
						ThreadPoolManager.getsInstance().execute(lampTurnOffRunnable);
						setProgressVisibility(View.VISIBLE);
					}else{
						CheckNet.showOpenNetwork(LampDetilActivity.this);
					}
				}
			});
			selfDialog2.setNoOnclickListener(getString(R.string.dialog_text2), new SelfDialog.onNoOnclickListener() {
				@Override
				public void onNoClick() {
					selfDialog2.dismiss();
				}
			});
		}
		selfDialog2.show();
	}
	
	/**
	 * Built once and reused, so the text keeps the lamp name and day count from the moment it was
	 * first shown. It cannot be dismissed by back or an outside touch. One button returns
	 * RESULTCOLD_CANCELED, broadcasts and finishes. The other switches to relight mode and opens
	 * the duration panel.
	 */
	public void showTimeUpDialog() {
		if (mDialog == null) {
			mDialog = new Dialog(this);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = mDialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = Device.getWidth(LampDetilActivity.this);
			attributes.gravity = Gravity.CENTER;
			attributes.dimAmount = 0.4f;
			window.setAttributes(attributes);
			View inflate = View.inflate(LampDetilActivity.this, R.layout.dialog_lamp_timeup, null);
			ImageView ivLampLogo = (ImageView) ViewUtls.find(inflate, R.id.iv_lamp_logo);
			ImageView ivCancel = (ImageView) ViewUtls.find(inflate, R.id.iv_cancel);
			TextView tvLampDes = (TextView) ViewUtls.find(inflate, R.id.tv_lamp_des);
			TextView tvGoonLamp = (TextView) ViewUtls.find(inflate, R.id.tv_goon_lamp);
			
			String str = getString(R.string.lamp_detil_text18);
			// The template's "LampName" and "date" placeholders are replaced before the red span
			// is applied.
			str = str.replace("LampName", lampBean.LampName).replace("date", date+"");
			tvLampDes.setText(str);
			
			ImageLoader.getInstance().displayImage("drawable://" + Constants.default_lamp[lampBean.Id - 1],
					ivLampLogo, options);
			
			SpannableStringBuilder builder2 = new SpannableStringBuilder(tvLampDes.getText().toString());
			ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
			// Colours red the characters at indices 3 to 5 of the finished description.
			builder2.setSpan(redSpan, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvLampDes.setText(builder2);
			
			ivCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent2 = new Intent();
					intent2.putExtra(LampDetilActivity.LAMP_BEAN, lampBean);
					LampDetilActivity.this.setResult(RESULTCOLD_CANCELED, intent2);
					//已过期,取消点灯 广播告诉许灯列表
					Intent intent = new Intent();
					intent.setAction("lamp.change.broast");
					CommonBroadcastReceiver.sendLocalBroadcast(LampDetilActivity.this, intent);
					mDialog.dismiss();
					finish();
				}
			});
			tvGoonLamp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					refreshLamp = true;
					showBuyDialog();
					setProgressVisibility(View.GONE);
				}
			});
			
			mDialog.setContentView(inflate);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
		}
		mDialog.show();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("许愿灯-灯介绍页");
		MobclickAgent.onResume(this);
		super.onResume();
		// Runs after the return from IntegrationActivity, so the confirm dialog shows the updated
		// point total.
		if (isGetCredit) {
			showbuyDialog2();
			isGetCredit = false;
		}
		
	}
	
	/**
	 * Only a PAY_BACK result with RESULT_OK is handled. A missing "credit" extra leaves -1, which
	 * falls back to the stored point total. The recharge dialog is closed, and the cost check runs
	 * again with the new total.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PAY_BACK:
				long credit = -1;
				if (intent != null) {
					credit = intent.getLongExtra("credit", -1);
				}
				if (credit == -1) {
					SharedPreferences sp = getSharedPreferences(
							"ShareLoginTag", 0);
					credit = sp.getLong("Integration", 0);
				}
				
				if (rechangeCreditDialog != null && rechangeCreditDialog.isShowing()) {
					rechangeCreditDialog.dismiss();
				}
				showBuyTipDialog(credit);
				break;
			}
		}
	}
	
	/**
	 * Closes the topmost layer first: an open SelfDialog, then the choose menu and the duration
	 * panel. In relight mode each of these returns to the time-up dialog. The screen itself goes
	 * back only when the panel is not open, even if the menu was just closed.
	 */
	@Override
	public void onBackPressed() {
		if (selfDialog != null && selfDialog.isShowing()) {
			selfDialog.dismiss();
			if (refreshLamp) {
				showTimeUpDialog();
			}
		} else if (selfDialog2 != null && selfDialog2.isShowing()) {
			selfDialog2.dismiss();
			if (refreshLamp) {
				showTimeUpDialog();
			}
		} else {
			if (mCenterMenu != null && mCenterMenu.isShowing()) {
				mCenterMenu.dismiss();
			}
			if (isVsInflate) {
				vs.setVisibility(View.GONE);
				isVsInflate = false;
				activityText.setClickable(true);
				ViewUtls.find(this, R.id.activity_return01).setClickable(true);
				if (refreshLamp) {
					showTimeUpDialog();
				}
			} else {
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Dismisses the time-up dialog, stops the glow animation, and clears isBLRun so an unstarted
	 * buddha-list fetch sends nothing. It then asks the pool to cancel all four background tasks.
	 */
	@Override
	protected void onDestroy() {
	
		if (selfDialog != null) {
			selfDialog = null;
		}
		if (selfDialog2 != null) {
			selfDialog2 = null;
		}
		if (rechangeCreditDialog != null) {
			rechangeCreditDialog = null;
		}
		if (rechangeCreditDialog2 != null) {
			rechangeCreditDialog2 = null;
		}
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mDialog = null;
		}
		//关闭动画
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
			mAnimatorSet = null;
		}
		if (isBLRun) {
			isBLRun = false;
		}
		ThreadPoolManager.getsInstance().cancel(lampSetPositionRun);
		ThreadPoolManager.getsInstance().cancel(payRun);
		ThreadPoolManager.getsInstance().cancel(lampTurnOffRunnable);
		ThreadPoolManager.getsInstance().cancel(gongfengFoRun);
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Ends the analytics page started in onResume under the same page name.
		MobclickAgent.onPageEnd("许愿灯-灯介绍页");
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
