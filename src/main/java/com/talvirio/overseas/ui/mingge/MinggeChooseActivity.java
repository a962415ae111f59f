/*
 * Runs a relationship screen where up to eight saved people sit around the signed-in user in a
 * LianXianView, and the user can add, edit or delete people or connect two of them to open a
 * detail screen. Slot data lives in mBeans, is mirrored to a local RenjiDBManager keyed by
 * MemberId, and comes from the server through SharedWebServerData calls run on a thread pool. Each
 * worker Runnable posts the raw reply to myHandler, whose parse methods read every <string>
 * element as JSON, then update mBeans, the database and the view on the UI thread. Picker screens
 * return a RenjiBean through onActivityResult, which puts it in chooseBean at clickPosition before
 * a worker sends it. Connecting two filled ends runs showChoose, then startAnimator, then two
 * slide animations, and the first slide to finish calls goToDetail.
 */
package com.talvirio.overseas.ui.mingge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.RelationFriendBean;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.common.BottomDialog;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.EasyTransitionOptions;
import com.talvirio.overseas.common.LianXianView;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.RenjiDBManager;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 人际关系的首页
 */
public class MinggeChooseActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView ivIntro;
	private ViewStub viewstub;
	private LianXianView lianXianView;
	private RelativeLayout rlContent;
	private RelativeLayout rlLeft;
	private RelativeLayout rlRight;
	private RelativeLayout rlCenter;
	private ImageView iv_center;
	private ImageView iv_centerBg;
	private FrameLayout frameLayout;
	private ProgressBar progressBar1;
	private TextView tvUserIcon;
	private TextView tvUserIcon2;
	private ImageView userIcon;
	private TextView tvSee;
	private ImageView userIcon2;
	private ImageView userIconbg;
	private ImageView userIconbg2;
	/**
	 * Declared and dismissed in stopSetAnimate, but never created here, so the null check there
	 * always skips it.
	 */
	private BottomDialog bottomDialog = null;
	/**
	 * Bottom sheet offering add-from-library, add-from-friends and manual add for an empty slot;
	 * built once in showAddDialog and reused.
	 */
	private BottomDialog bottomDialog2 = null;
	/**
	 * Bottom sheet offering edit, delete and cancel for a filled slot; built once in
	 * showEditDialog and reused.
	 */
	private BottomDialog bottomDialog3 = null;
	/**
	 * Avatar options shared by every ImageLoader call here: one placeholder for loading, empty URI
	 * and failure, memory and disk caching, and a rounded displayer with radius 360 so the images
	 * draw as circles.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.renji_renji_txmale2)
			.showImageForEmptyUri(R.mipmap.renji_renji_txmale2)
			.showImageOnFail(R.mipmap.renji_renji_txmale2).cacheInMemory(true)
			.cacheOnDisc(true)
			.displayer(new RoundedBitmapDisplayer(360)).build();
	/**
	 * True while the comparison overlay inflated from viewstub is showing; onBackPressed and
	 * onResume close the overlay and clear it.
	 */
	private boolean isVsInflate = false;
	private int width = 0;
	private LayoutInflater mLayoutInflater;
	/**
	 * Set once goToDetail has started the detail screen; both slide animations reach goToDetail,
	 * so this flag limits it to one launch per comparison, and onResume clears it.
	 */
	private boolean isGoToDetail = false;
	/**
	 * Slot beans by index 0 to 7, with null meaning an empty slot; position 8 stands for the
	 * signed-in user, whose data comes from userStr, myName and Appavatar, never from this array.
	 */
	private RenjiBean[] mBeans = new RenjiBean[8];
	SharedPreferences share;
	/**
	 * Blocks onBackPressed while the comparison animation runs; showChoose's callers set it and
	 * the slide end listener clears it.
	 */
	private boolean isAnimating = false;
	private View line;
	private boolean isGoMyDataEdit = false;
	private RenjiDBManager dbmanager = null;
	/**
	 * Holds database rows only when getDBData runs.
	 */
	private List<RenjiBean> mList = new ArrayList<RenjiBean>();
	String userStr;
	String Appavatar;
	String myName;
	/**
	 * Key for every local database row; getLocalData fills it once, only when it is still empty.
	 */
	private String MemberId = "";
	/**
	 * Slot the add, edit and delete replies write into; the parse methods read it when the reply
	 * arrives, not when the request was sent.
	 */
	private int clickPosition = -1;
	/**
	 * The two ends of a connection drawn in lianXianView; either may be 8, which means the
	 * signed-in user.
	 */
	private int lianxianPosition1 = -1;
	private int lianxianPosition2 = -1;
	private SelfDialog selfDialog = null;
	private RelativeLayout rlLianxian;
	/**
	 * Request codes for onActivityResult (11 to 13) and message codes for myHandler (14 to 17);
	 * code 1 is used for the today-luck reply.
	 */
	private static final int DATA_FROM_BAZIKU = 11;
	private static final int ADD_DATA_MANUAL = 12;
	private static final int EDIT_DATA_MANUAL = 13;
	private static final int GET_DATA = 14;
	private static final int DELETE_DATA = 15;
	private static final int ADD_DATA = 16;
	private static final int EDIT_DATA = 17;
	/**
	 * Guards the loop in TodayLuckByDeviceRun; onDestroy clears it so a thread that has not yet
	 * started sends nothing.
	 */
	private boolean isRun = false;
	/**
	 * True when a connection was drawn to an empty slot; after that slot is added successfully,
	 * parseAddData starts the comparison without a second drag.
	 */
	private boolean isChooseWithNull = false;
	/**
	 * Set when an option in the add sheet is picked, so the sheet's dismiss listener does not call
	 * reset and drop the pending connection.
	 */
	private boolean isChooseOperation = false;
	/**
	 * Set when the user was the first end of the comparison, so onResume reloads the other end's
	 * slot from the database.
	 */
	private boolean isManWithOther = false;
	/**
	 * Number of times the first-use tip was dismissed, kept in shared preferences; the tip shows
	 * while it is below 3.
	 */
	private int firstTime = 0;
	private RelativeLayout rlTips;
	private ImageView iv_shou;
	/**
	 * The tip ignores taps until the hand animation has finished its first pass.
	 */
	private boolean tipsCanClick = false;
	/**
	 * Keeps the hand animation repeating; cleared when the tip is dismissed.
	 */
	private boolean isAnimate = true;
	/**
	 * Bean being added, edited or deleted; the workers read it on a pool thread, so it must be
	 * assigned before the Runnable is executed.
	 */
	private RenjiBean chooseBean = null;
	/**
	 * Id pairs from the server's DetailList; goToDetail passes unLock when the compared pair is
	 * listed, and it stays null until a non-empty list arrives.
	 */
	private List<RelationFriendBean> relationFriends = null;
	/**
	 * Static flag that any code can set to make the next onResume fetch the list again.
	 */
	public static boolean isNeedRefresh = false;
	
	/**
	 * Created without a Looper argument on the thread that builds the activity, so every parse
	 * method runs on the UI thread and may touch views.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// onDestroy sets dbmanager to null, so replies that arrive after the screen is gone
			// are dropped here.
			if (dbmanager == null) {
				return;
			}
			switch (msg.what) {
			case 1:
				SoapObject result = (SoapObject) msg.obj;
				parseData(result);
				break;
			case GET_DATA:
				String result2 = msg.getData().getString("result");
				parseData2(result2);
				break;
			case DELETE_DATA:
				String result3 = msg.getData().getString("result");
				parseDeleteData(result3);
				break;
			case ADD_DATA:
				String result4 = msg.getData().getString("result");
				parseAddData(result4);
				break;
			case EDIT_DATA:
				String result5 = msg.getData().getString("result");
				parseEditData(result5);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Fetches the full relationship list on a pool thread and hands the reply, which may be null,
	 * to myHandler under the key "result".
	 */
	Runnable runFromNet = new Runnable() {

		@Override
		public void run() {
			String result = SharedWebServerData
					.getMemberRelationshipList(MinggeChooseActivity.this);
			Message message = myHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.what = GET_DATA;
			message.setData(bundle);
			myHandler.sendMessage(message);
		}
	};
	ObjectAnimator anim = null;

	/**
	 * Reads chooseBean when it runs, so showTipsDialog assigns it first.
	 */
	Runnable deleteRun = new Runnable() {
		@Override
		public void run() {
			String result = SharedWebServerData
					.memberRelationshipDelete(MinggeChooseActivity.this,
							chooseBean);
			Message message = myHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.what = DELETE_DATA;
			message.setData(bundle);
			myHandler.sendMessage(message);
		}
	};
	/**
	 * Same reply path as deleteRun; the bean's position is already set to clickPosition by
	 * onActivityResult.
	 */
	Runnable addRun = new Runnable() {
		@Override
		public void run() {
			String result = SharedWebServerData.memberRelationshipAdd(
					MinggeChooseActivity.this, chooseBean);
			Message message = myHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.what = ADD_DATA;
			message.setData(bundle);
			myHandler.sendMessage(message);
		}
	};
	/**
	 * Sends the edited bean, whose id onActivityResult copied from the existing slot so the same
	 * record is changed.
	 */
	Runnable editRun = new Runnable() {
		@Override
		public void run() {
			String result = SharedWebServerData.memberRelationshipEdit(
					MinggeChooseActivity.this, chooseBean);
			Message message = myHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.what = EDIT_DATA;
			message.setData(bundle);
			myHandler.sendMessage(message);
		}
	};

	/**
	 * The reply is XML whose <string> elements each hold a JSON object; Status 1 means success,
	 * and any other value only shows a failure toast.
	 */
	private void parseEditData(String result5) {
		// Null means the request failed before a reply arrived; the finally block below covers
		// every other exit.
		if (result5 == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			XmlPullParser pull = Xml.newPullParser();
			pull.setInput(new StringReader(result5));
			int eventType = pull.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = pull.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("string".equals(name)) {
						String infoData = pull.nextText();
						try {
							JSONObject item = new JSONObject(infoData);
							int status = item.getInt("Status");
							if (status == 1) {
								ToastUtil.showShortToast(getString(R.string.mingge_choose_text1));
								mBeans[clickPosition] = chooseBean;
								dbmanager.updateData(MemberId, mBeans[clickPosition]);
								lianXianView.updateData(clickPosition,
										chooseBean);
								// Pairs that involve the edited person's id are gathered first and
								// removed afterward, so the index loop is not shifted by removals;
								// after this goToDetail no longer passes unLock for those pairs.
								List<RelationFriendBean> lists = new ArrayList<RelationFriendBean>();
								if(relationFriends != null){
									for (int i = 0; i < relationFriends.size(); i++) {
										RelationFriendBean far = relationFriends.get(i);
										if (far.id1 == mBeans[clickPosition].id || far.id2 == mBeans[clickPosition].id) {
											lists.add(far);
										}
									}
								}
								// When relationFriends is null the gathered list is empty, so this
								// loop does nothing.
								for (RelationFriendBean f : lists) {
									relationFriends.remove(f);
								}
								
							} else {
								ToastUtil.showShortToast(getString(R.string.mingge_choose_text2));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;

				}
				eventType = pull.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success, parse error or IO error alike, so the progress indicator never
			// stays on.
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Status 1 means added and carries the new server Id; Status -1 gets its own message, and any
	 * other value gets the generic failure toast.
	 */
	private void parseAddData(String result4) {
		if (result4 == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			XmlPullParser pull = Xml.newPullParser();
			pull.setInput(new StringReader(result4));
			int eventType = pull.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = pull.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("string".equals(name)) {
						String infoData = pull.nextText();
						try {
							JSONObject item = new JSONObject(infoData);
							int status = item.getInt("Status");
							if (status == 1) {
								ToastUtil.showShortToast(getString(R.string.add_success));
								// The server Id must be on the bean before it is stored, because
								// later edits and deletes send this id back.
								chooseBean.id = item.getInt("Id");
								mBeans[clickPosition] = chooseBean;
								dbmanager.addData(MemberId, mBeans[clickPosition]);
								lianXianView.updateData(clickPosition,
										chooseBean);
								// A connection to this empty slot was pending, so the comparison
								// with both ends now filled starts straight away.
								if (isChooseWithNull) {
									isAnimating = true;
									showChoose();
									isChooseWithNull = false;
								}
							} else if (status == -1) {
								ToastUtil.showShortToast(getString(R.string.mingge_choose_text3));
							} else {
								ToastUtil.showShortToast(getString(R.string.add_failure));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;

				}
				eventType = pull.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Status 1 clears the slot in the database by position, in the view and in mBeans; any other
	 * status leaves all three unchanged.
	 */
	private void parseDeleteData(String result3) {
		if (result3 == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			XmlPullParser pull = Xml.newPullParser();
			pull.setInput(new StringReader(result3));
			int eventType = pull.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = pull.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("string".equals(name)) {
						String infoData = pull.nextText();
						try {
							JSONObject item = new JSONObject(infoData);
							int status = item.getInt("Status");
							if (status == 1) {
								ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
								dbmanager.delete(MemberId, clickPosition);
								lianXianView.updateData(clickPosition, null);
								mBeans[clickPosition] = null;
							} else {
								ToastUtil.showShortToast(getString(R.string.mingge_choose_text5));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;

				}
				eventType = pull.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Fills slots from RelationshipList and id pairs from DetailList, both read from the JSON
	 * inside each <string> element.
	 */
	private void parseData2(String result2) {
		if (result2 == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			XmlPullParser pull = Xml.newPullParser();
			pull.setInput(new StringReader(result2));
			int eventType = pull.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = pull.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("string".equals(name)) {
						String infoData = pull.nextText();
						try {
							JSONObject item = new JSONObject(infoData);
							JSONArray relationshipList = item
									.getJSONArray("RelationshipList");
							for (int i = 0; i < relationshipList.length(); i++) {
								RenjiBean rb = new RenjiBean();
								JSONObject jo = relationshipList
										.getJSONObject(i);
								// The server counts positions from 1 and the array from 0, so
								// Position 1 fills mBeans[0] and Position 8 fills mBeans[7].
								rb.position = jo.getInt("Position") - 1;
								rb.headUrl = jo.getString("Avatar");
								rb.bazi = jo.getString("UserString");
								rb.addTime = jo.getString("AddTime");
								rb.type = jo.getString("GuiRenType");
								rb.id = jo.getInt("Id");
								rb.unLock = jo.getBoolean("UnLock");
								mBeans[rb.position] = rb;
								// Each slot in the reply is also written to the local database;
								// slots absent from the reply keep whatever mBeans already held.
								dbmanager.addData(MemberId, mBeans[rb.position]);
							}
							JSONArray detailList = item
									.getJSONArray("DetailList");
							// A new list is made only when DetailList has entries, so an empty
							// DetailList keeps the previous pairs.
							if(detailList != null && detailList.length()>0){
								relationFriends = new ArrayList<RelationFriendBean>();
							}
							for (int j = 0; j < detailList.length(); j++) {
								RelationFriendBean rf = new RelationFriendBean();
								JSONObject job = detailList.getJSONObject(j);
								rf.id1 = job.getInt("Id1");
								rf.id2 = job.getInt("Id2");
								rf.addTime = job.getString("AddTime");
								relationFriends.add(rf);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;

				}
				eventType = pull.next();
			}
			// Pushes all eight slots to the view, even when a JSON error cut the parse short,
			// because that error is caught inside the loop.
			lianXianView.setOtherInfo(mBeans);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * getLocalData must run before initView, which passes the user's avatar, string and name to
	 * lianXianView, and getData runs last because its reply updates lianXianView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mingge_choose);
		
		MobclickAgent.onEvent(MinggeChooseActivity.this, "MingGeInput_OpenActivity");
		
		setTitleText(getString(R.string.mingge_choose_text6));
		width = UnitConverterUtils.getDeviceWidth(this);
		mLayoutInflater = LayoutInflater.from(this);
		dbmanager = new RenjiDBManager(MinggeChooseActivity.this);
		firstTime = SharedPreferencesUtil.getInt(this,
				"firstEnterRenjiTime");
		getLocalData();
		initView();
		// Each tap on the tip adds one to the stored count, so the tip keeps appearing until it
		// has been dismissed three times; the hand animation starts 500 ms after creation.
		if (firstTime < 3) {
			rlTips.setVisibility(View.VISIBLE);
			rlTips.postDelayed(new Runnable() {
				@Override
				public void run() {
					lianXianView.transtateView();
					transtate();
				}
			}, 500);
		}
		getData();
	}

	/**
	 * Offline, only a toast is shown and the progress indicator hidden; slots keep their current
	 * contents.
	 */
	private void getData() {
		if (CheckNet.isNetworkConnected(this)) {
			ThreadPoolManager.getsInstance().execute(runFromNet);
		} else {
			ToastUtil.showShortToast(getString(R.string.main_card_text11));
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Slides the hand icon from 0 to the view's line distance over 800 ms; when it ends it
	 * restarts 500 ms later while isAnimate holds, so it loops until the tip is dismissed.
	 */
	private void transtate() {
		anim = ObjectAnimator.ofFloat(iv_shou, "translationX", 0, lianXianView
				.getLineDistance());
		anim.setDuration(800);
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator paramAnimator) {
				rlTips.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isAnimate) {
							lianXianView.transtateView();
							transtate();
						}
					}
				}, 500);
				// After the first pass completes, taps on the tip are accepted.
				tipsCanClick = true;
				super.onAnimationEnd(paramAnimator);
			}
		});
		anim.setRepeatCount(0);
		anim.start();
	}

	private void getDBData() {
		mList = dbmanager.queryAllData(MemberId);
		for (RenjiBean rb : mList) {
			mBeans[rb.position] = rb;
		}
		lianXianView.setOtherInfo(mBeans);
	}

	/**
	 * Does nothing when no one is signed in, leaving share null; onResume treats a null share as a
	 * sign that user data still has to be loaded.
	 */
	private void getLocalData() {
		if (UserUtils.isLanded(this)) {
			if ("".equals(MemberId)) {
				MemberId = UserUtils.getMemberId(this);
			}
			if (null == share) {
				share = this.getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			}
			Appavatar = share.getString("Appavatar", "");
			myName = share.getString("Name", "");
			// The stored user string is split on "|", with field 0 read as the name and field 1
			// compared against the male and female strings; the literal is used when nothing is
			// stored.
			userStr = share.getString("Userstring",
					"小易|男|公歷|1990|10|21|12|0|否");
		}
	}

	/**
	 * Registers three LianXianView callbacks: a tap on one slot, a connection between two filled
	 * ends, and a connection where one end is empty.
	 */
	private void initView() {
		ViewUtls.find(this, R.id.iv_yunshi).setOnClickListener(this);
		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
		ivIntro = (ImageView) ViewUtls.find(this, R.id.activity_share);
		ivIntro.setVisibility(View.VISIBLE);
		ivIntro.setImageResource(R.mipmap.wenhao2);
		ivIntro.setOnClickListener(this);
		lianXianView = (LianXianView) ViewUtls.find(this, R.id.lianxian);
		rlTips = (RelativeLayout) ViewUtls.find(this, R.id.rl_tips);
		iv_shou = (ImageView) ViewUtls.find(this, R.id.iv_shou);
		rlTips.setOnClickListener(this);
		TextView tvShare = (TextView) ViewUtls.find(this, R.id.tv_title_name);
		tvShare.setText(getString(R.string.mingge_choose_text7) + "，");
		SpannableString ss = new SpannableString(
				getString(R.string.mingge_choose_text8));
		// Only the middle string is coloured; the span covers it from 0 to its full length, and
		// the appended text after it stays in the default colour.
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f0454d")), 0,
				ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvShare.append(ss);
		tvShare.append(getString(R.string.mingge_choose_text9));
		viewstub = (ViewStub) ViewUtls.find(this, R.id.viewstub);

		lianXianView
				.setChooseTwoOperation(new LianXianView.ChooseTwoOperation() {
					@Override
					public void onChooseTwoOperationListener(int position1,
							int position2) {
						lianxianPosition1 = position1;
						lianxianPosition2 = position2;
						isAnimating = true;
						// Both ends are filled, so the comparison starts straight away.
						showChoose();
					}
				});

		lianXianView.setListener(new LianXianView.ClickListener() {

			@Override
			public void onclickListener(int position) {
				if (UserUtils.isLanded(MinggeChooseActivity.this)) {
					clickPosition = position;
					// Position 8 is the user's own node, which opens the profile editor;
					// isGoMyDataEdit makes onResume reload user data and the list afterward.
					if (position == 8) {
						isGoMyDataEdit = true;
						Intent intent = new Intent(
								MinggeChooseActivity.this,
								MydataEdit.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.day_push_left_out);
					}
					else {
						if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
							// An empty slot offers the add sheet and a filled one the edit sheet;
							// both need a network because each choice ends in a server call.
							if (mBeans[position] == null) {
								if (UserUtils
										.isLanded(MinggeChooseActivity.this)) {
									showAddDialog();
								}
							} else {
								showEditDialog();
							}
						}
						else{
							ToastUtil.showShortToast(getString(R.string.main_card_text11));
						}
					}
					// Any tap clears the drawn line, whichever branch ran.
					lianXianView.clearLine();
				} else {
					UserUtils.startChooseLanding(MinggeChooseActivity.this);
				}
			}
		});

		lianXianView
				.setChooseTwoWithNull(new LianXianView.ChooseTwoWithNull() {
					@Override
					public void onChooseTwoWithNullListener(int position1,
							int position2) {
						isChooseWithNull = true;
						lianxianPosition1 = position1;
						lianxianPosition2 = position2;
						// The bean picked from the add sheet is written into position2, the end
						// this callback uses as the slot to fill.
						clickPosition = position2;
						if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
							showAddDialog();
						}else{
							ToastUtil.showShortToast(getString(R.string.main_card_text11));
							// Without a network the pending connection is dropped by reset, which
							// also clears the line.
							reset();
						}
					}
				});
		
		lianXianView.setMainInfo(Appavatar, userStr, myName);
	}

	/**
	 * Hides the previous comparison's views, then after 500 ms clears the line and shrinks
	 * lianXianView; when the shrink ends, it fills and shows the overlay and calls startAnimator.
	 */
	private void showChoose() {
		// The iv_yunshi button stays disabled while the overlay is up; onBackPressed and onResume
		// enable it again.
		ViewUtls.find(this, R.id.iv_yunshi).setClickable(false);
		if (rlLeft != null) {
			rlLeft.setVisibility(View.INVISIBLE);
		}
		if (rlRight != null) {
			rlRight.setVisibility(View.INVISIBLE);
		}
		if (rlCenter != null) {
			iv_center.setImageDrawable(null);
			iv_center.setImageResource(0);
			rlCenter.setVisibility(View.VISIBLE);
		}
		if (rlContent != null) {
			rlContent.setBackgroundDrawable(null);
		}
		if(frameLayout != null){
			frameLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		lianXianView.postDelayed(new Runnable() {

			@Override
			public void run() {
				lianXianView.clearLine();
				lianXianView.scaleSmaller(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator paramAnimator) {
						if (!isVsInflate) {
							// ViewStub leaves its parent when inflated, so a non-null parent means
							// this is the first comparison and the overlay views still have to be
							// looked up; after that the inflated views are only made visible.
							if (viewstub.getParent() != null) {
								viewstub.inflate();
								tvSee = (TextView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.tv_see);
								frameLayout = (FrameLayout) ViewUtls
										.find(MinggeChooseActivity.this,
												R.id.frame);
								line = ViewUtls.find(MinggeChooseActivity.this,
										R.id.line3);
								rlContent = (RelativeLayout) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.rl_content);
								rlLeft = (RelativeLayout) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.rl_left);
								rlRight = (RelativeLayout) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.rl_right);
								rlCenter = (RelativeLayout) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.rl_center);
								iv_center = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.iv_center);
								iv_centerBg = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.iv_center_bg);
								tvUserIcon = (TextView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.tv_user_icon);
								tvUserIcon2 = (TextView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.tv_user_icon2);
								userIcon = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.user_icon);
								userIcon2 = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.user_icon2);
								userIconbg = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.user_iconbg);
								userIconbg2 = (ImageView) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.user_iconbg2);
								rlLianxian = (RelativeLayout) ViewUtls.find(
										MinggeChooseActivity.this,
										R.id.rl_lianxian);
							} else {
								viewstub.setVisibility(View.VISIBLE);
							}
							String url = null;
							String info = null;
							
							// For the user's own node a bare avatar name is prefixed with the
							// avatar base URL, an absolute http or https URL is used as it is, and
							// an empty name gives an empty URL.
							if (lianxianPosition2 == 8) {
								info = userStr;
								if(Appavatar != null && !"".equals(Appavatar)){
									if(Appavatar.startsWith("http://") || Appavatar.startsWith("https://")){
										url = Appavatar;
									}else{
										url = "http://avatar-host.example/images/user/" + Appavatar;
									}
								}else{
									url = "";
								}
							} else {
								url = mBeans[lianxianPosition2].headUrl;
								info = mBeans[lianxianPosition2].bazi;
							}
							if(url != null && !"".equals(url)){
								if(url.startsWith("http://") || url.startsWith("https://")){
									ImageLoader.getInstance().displayImage(url, iv_center, options);
								}else{
									ImageLoader.getInstance().displayImage("file://" + url, iv_center, options);
								}
							}else{
								ImageLoader.getInstance().displayImage("drawable://353240174", iv_center, options);
							}
							// Field 1 of the "|"-separated string picks the ring behind the centre
							// avatar: the male resource, the female resource, or the neutral one
							// for anything else.
							if (info.split("\\|")[1] != null && info.split("\\|")[1].equals(getString(R.string.male1))) {
								iv_centerBg
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.mipmap.renji_txmale));
							} else if (info.split("\\|")[1] != null
									&& info.split("\\|")[1].equals(getString(R.string.Female1))) {
								iv_centerBg
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.mipmap.renji_txfemale));
							} else {
								iv_centerBg
										.setBackgroundDrawable(getResources()
												.getDrawable(R.mipmap.renji_tx));
							}
							tvSee.setOnClickListener(MinggeChooseActivity.this);
							isVsInflate = true;
							// isVsInflate is set before the animation starts, so onBackPressed
							// treats the overlay as open from this point on.
							startAnimator();
						}
						super.onAnimationEnd(paramAnimator);
					}

				});
			}
		}, 500);
	}

	AnimatorSet mAnimatorSet;

	/**
	 * Grows rlContent from scale 0 to 1, spins it 360 degrees and fades it from 0.5 to 1 together
	 * over 1200 ms; when the spin ends both sides are filled and the side views slide apart.
	 */
	public void startAnimator() {
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rlContent,
				"alpha", 0.5f, 1f);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlContent, "scaleX",
				0, 1f);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlContent, "scaleY",
				0, 1f);
		ObjectAnimator animatorObj = ObjectAnimator.ofFloat(rlContent,
				"rotation", 0, 360);
		animatorObj.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				String iconurl = null;
				if(Appavatar != null && !"".equals(Appavatar)){
					if(Appavatar.startsWith("http://") || Appavatar.startsWith("https://")){
						iconurl = Appavatar;
					}else{
						iconurl = "http://avatar-host.example/images/user/" + Appavatar;
					}
				}else{
					iconurl = "";
				}
				// Whichever end is 8 gets the user's avatar, name and string; the other end reads
				// its name from field 0 and gender from field 1 of the slot's string.
				if (lianxianPosition1 == 8) {
					setInfo(userIcon, tvUserIcon, userIconbg, iconurl,
							myName, userStr.split("\\|")[1], true);
					setInfo(userIcon2, tvUserIcon2, userIconbg2,
							mBeans[lianxianPosition2].headUrl,
							mBeans[lianxianPosition2].bazi.split("\\|")[0],
							mBeans[lianxianPosition2].bazi.split("\\|")[1],
							false);
				} else if (lianxianPosition2 == 8) {
					setInfo(userIcon, tvUserIcon, userIconbg,
							mBeans[lianxianPosition1].headUrl,
							mBeans[lianxianPosition1].bazi.split("\\|")[0],
							mBeans[lianxianPosition1].bazi.split("\\|")[1],
							false);
					setInfo(userIcon2, tvUserIcon2, userIconbg2, iconurl,
							myName, userStr.split("\\|")[1], true);
				} else {
					setInfo(userIcon, tvUserIcon, userIconbg,
							mBeans[lianxianPosition1].headUrl,
							mBeans[lianxianPosition1].bazi.split("\\|")[0],
							mBeans[lianxianPosition1].bazi.split("\\|")[1],
							false);
					setInfo(userIcon2, tvUserIcon2, userIconbg2,
							mBeans[lianxianPosition2].headUrl,
							mBeans[lianxianPosition2].bazi.split("\\|")[0],
							mBeans[lianxianPosition2].bazi.split("\\|")[1],
							false);
				}
				// Left slides 180 px left and right 180 px right at the same time; each slide's
				// end listener tries goToDetail, and isGoToDetail keeps it to one launch.
				transtate(rlLeft, -180);
				transtate(rlRight, 180);
				rlCenter.setVisibility(View.GONE);
				rlLeft.setVisibility(View.VISIBLE);
				rlRight.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				scaleLine();
			}
		});
		alphaAnimator.setRepeatCount(0);
		animatorObj.setRepeatCount(0);
		animatorX.setRepeatCount(0);
		animatorY.setRepeatCount(0);
		// 组合动画
		if (mAnimatorSet == null) {
			// The set is made once and reused, and stopSetAnimate sets it back to null so the next
			// call builds a new one.
			mAnimatorSet = new AnimatorSet();
		}
		mAnimatorSet.setDuration(1200);
		mAnimatorSet
				.playTogether(animatorX, animatorY, animatorObj, alphaAnimator);
		mAnimatorSet.start();
	}

	/**
	 * When iconUrl is true the URL is loaded as given, because callers pass the user avatar
	 * already made absolute; otherwise a value that is not http or https is loaded as a local
	 * file.
	 */
	private void setInfo(ImageView iv, TextView tv, ImageView iv2, String url,
			String name, String info, boolean iconUrl) {
		tv.setText(name);
		if(url != null && !"".equals(url)){
			if(iconUrl){
				ImageLoader.getInstance().displayImage(url, iv, options);
			}else{
				if(url.startsWith("http://") || url.startsWith("https://")){
					ImageLoader.getInstance().displayImage(url, iv, options);
				}else{
					ImageLoader.getInstance().displayImage("file://" + url, iv, options);
				}
			}
		}else{
			ImageLoader.getInstance().displayImage("drawable://353240174", iv, options);
		}
		// Only an exact match with the male string gets the male backgrounds; null and every other
		// value, the neutral case included, get the female ones.
		if (info != null && info.equals(getString(R.string.male1))) {
			iv2.setBackgroundDrawable(getResources().getDrawable(
					R.mipmap.renji_txmale));
			tv.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.renji_male));
		} else {
			iv2.setBackgroundDrawable(getResources().getDrawable(
					R.mipmap.renji_txfemale));
			tv.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.renji_female));
		}
	}

	/**
	 * Slides one side view by value pixels over 1000 ms; on end it restores the overlay
	 * backgrounds that showChoose cleared, releases the back button and opens the detail screen if
	 * it is not already open.
	 */
	private void transtate(RelativeLayout rl, int value) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(rl, "translationX", 0,
				value);
		anim.setDuration(1000);
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator paramAnimator) {
				frameLayout.setBackgroundColor(getResources().getColor(
						R.color.halftransparent));
				rlContent.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.background_selector5));
				isAnimating = false;
				if (!isGoToDetail) {
					goToDetail();
				}
				super.onAnimationEnd(paramAnimator);
			}
		});
		anim.setRepeatCount(0);
		anim.start();
	}

	/**
	 * Grows the connecting line horizontally from 0 to full width over 1000 ms, alongside the two
	 * slides.
	 */
	private void scaleLine() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(line, "scaleX", 0, 1);
		anim.setRepeatCount(0);
		anim.setDuration(1000);
		anim.start();
	}

	/**
	 * Handles the screen's own buttons and also the buttons inside both bottom sheets, because
	 * initAddView and initEditView register this activity as their listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_share:
			// 说明页
			MobclickAgent.onEvent(MinggeChooseActivity.this, "mingge_yunshi_share");
			Intent intent = new Intent(this, MingGeIntroduction.class);
			intent.putExtra("activity", 0);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		case R.id.iv_yunshi:
			if (UserUtils.isLanded(MinggeChooseActivity.this)) {
				getTodayLuckByDevice();
			}else{
				UserUtils.startChooseLanding(MinggeChooseActivity.this);
			}
			break;
		// isAnimate is cleared before anim.end(), so the end listener that end() triggers does not
		// queue another pass; the higher count is saved so the tip stops appearing after three
		// dismissals.
		case R.id.rl_tips:
			if (tipsCanClick) {
				isAnimate = false;
				firstTime++;
				SharedPreferencesUtil.putInt(this,
						"firstEnterRenjiTime", firstTime);
				rlTips.setVisibility(View.GONE);
				lianXianView.setViewUnVisibile();
				lianXianView.cancelTranstate();
				if (anim != null) {
					anim.end();
					anim.cancel();
					anim = null;
				}
			}
			break;
		// The library and friend pickers share request code DATA_FROM_BAZIKU, so onActivityResult
		// handles their results the same way.
		case R.id.tv_baziku:
			//人机关系 -- 从八字库添加
			MobclickAgent.onEvent(MinggeChooseActivity.this, "mingge_add_from_baziku");
			if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
				// Set before dismissing the sheet, so its dismiss listener keeps the pending
				// connection for when the picker returns.
				isChooseOperation = true;
				if (null != bottomDialog2) {
					bottomDialog2.dismiss();
				}
				if (UserUtils.isLanded(MinggeChooseActivity.this)) {
					Intent intent2 = new Intent(
							MinggeChooseActivity.this,
							NewBaziLibraryActivity.class);
					intent2.putExtra("intentOpenType", 3);

					startActivityForResult(intent2, DATA_FROM_BAZIKU);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.day_push_left_out);
				} else {
					startActivity(new Intent(MinggeChooseActivity.this,
							LoginActivity.class));
				}
			}else{
				ToastUtil.showShortToast(getString(R.string.connect_network));
			}
			break;
		case R.id.tv_friend:
			//人机关系 -- 从好友列表中添加
			MobclickAgent.onEvent(MinggeChooseActivity.this, "mingge_add_from_haoyou");
			if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
				isChooseOperation = true;
				if (null != bottomDialog2) {
					bottomDialog2.dismiss();
				}
				Intent intent3 = new Intent(MinggeChooseActivity.this,
						FriendChooseActivity.class);
				startActivityForResult(intent3, DATA_FROM_BAZIKU);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}else{
				ToastUtil.showShortToast(getString(R.string.connect_network));
			}
			break;
		case R.id.tv_add:
			//人机关系 -- 手动添加
			MobclickAgent.onEvent(MinggeChooseActivity.this, "mingge_manu_add");
			if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
				isChooseOperation = true;
				if (null != bottomDialog2) {
					bottomDialog2.dismiss();
				}
				Intent intent4 = new Intent(MinggeChooseActivity.this,
						ManualAddFriendActivity.class);
				intent4.putExtra("edit", false);
				startActivityForResult(intent4, ADD_DATA_MANUAL);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}else{
				ToastUtil.showShortToast(getString(R.string.connect_network));
			}
			break;
		// Dismissing runs the sheet's dismiss listener, which may already call reset; calling it
		// again does nothing because reset clears its flags first.
		case R.id.tv_cancel:
			if (bottomDialog2 != null) {
				bottomDialog2.dismiss();
				reset();
			}
			break;
		case R.id.tv_edit:
			if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
				if (bottomDialog3 != null) {
					bottomDialog3.dismiss();
				}
				Intent intent5 = new Intent(MinggeChooseActivity.this,
						ManualAddFriendActivity.class);
				intent5.putExtra("edit", true);
				// The editor receives the slot's current avatar and string so it can prefill them;
				// the result comes back as EDIT_DATA_MANUAL.
				intent5.putExtra("headUrl", mBeans[clickPosition].headUrl);
				intent5.putExtra("userInfo", mBeans[clickPosition].bazi);
				startActivityForResult(intent5, EDIT_DATA_MANUAL);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}else{
				ToastUtil.showShortToast(getString(R.string.connect_network));
			}
			break;
		case R.id.tv_delete:
			if (CheckNet.isNetworkConnected(MinggeChooseActivity.this)) {
				if (bottomDialog3 != null) {
					bottomDialog3.dismiss();
				}
				showTipsDialog();
			}else{
				ToastUtil.showShortToast(getString(R.string.connect_network));
			}
			break;
		case R.id.tv_cancel2:
			if (bottomDialog3 != null) {
				bottomDialog3.dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Drops a pending connection to an empty slot together with its drawn line, and clears the
	 * picker-in-progress flag.
	 */
	private void reset() {
		if (isChooseWithNull) {
			isChooseWithNull = false;
			lianXianView.clearLine();
		}
		if (isChooseOperation) {
			isChooseOperation = false;
		}
	}

	/**
	 * Builds the detail intent for three cases: the user as first end, the user as second end, or
	 * two saved people, each passing both strings, names, avatars and, where found, unLock.
	 */
	private void goToDetail() {
		Intent intent = new Intent(MinggeChooseActivity.this,
				NewMingGeActviity.class);
		if (lianxianPosition1 == 8) {
			isManWithOther = true;
			intent.putExtra("userString", userStr);
			intent.putExtra("otherUserString",
					mBeans[lianxianPosition2].bazi);
			intent.putExtra("userName", myName);
			intent.putExtra("otherUserName",
					mBeans[lianxianPosition2].bazi.split("\\|")[0]);
			if(Appavatar != null && !"".equals(Appavatar)){
				if(!Appavatar.startsWith("http://") && !Appavatar.startsWith("https://")){
					// This overwrites the Appavatar field with the absolute URL; later checks see
					// the http prefix and leave it as it is.
					Appavatar = "http://avatar-host.example/images/user/" + Appavatar;
				}
			}
			intent.putExtra("userUrl", Appavatar);
			intent.putExtra("userOtherUrl",
					mBeans[lianxianPosition2].headUrl);
			intent.putExtra("otherPosition",mBeans[lianxianPosition2]);
		} else if (lianxianPosition2 == 8) {
			intent.putExtra("userString", mBeans[lianxianPosition1].bazi);
			intent.putExtra("otherUserString", userStr);
			intent.putExtra("otherUserName", myName);
			intent.putExtra("userName",
					mBeans[lianxianPosition1].bazi.split("\\|")[0]);
			if(Appavatar != null && !"".equals(Appavatar)){
				if(!Appavatar.startsWith("http://") && !Appavatar.startsWith("https://")){
					Appavatar = "http://avatar-host.example/images/user/" + Appavatar;
				}
			}
			intent.putExtra("userId", mBeans[lianxianPosition1].id);
			intent.putExtra("userOtherId", 0);
			intent.putExtra("userOtherUrl", Appavatar);
			intent.putExtra("userUrl",
					mBeans[lianxianPosition1].headUrl);
			if(relationFriends != null){
				for (RelationFriendBean rf : relationFriends) {
					// The user side is matched as id 0, so unLock is passed only for a pair (this
					// person's id, 0).
					if (rf != null && rf.id1 == mBeans[lianxianPosition1].id && rf.id2 == 0) {
						intent.putExtra("unLock", true);
						break;
					}
				}
			}
		} else {
			intent.putExtra("userString", mBeans[lianxianPosition1].bazi);
			intent.putExtra("otherUserString",
					mBeans[lianxianPosition2].bazi);
			intent.putExtra("userName",
					mBeans[lianxianPosition1].bazi.split("\\|")[0]);
			intent.putExtra("otherUserName",
					mBeans[lianxianPosition2].bazi.split("\\|")[0]);
			intent.putExtra("userId", mBeans[lianxianPosition1].id);
			intent.putExtra("userOtherId", mBeans[lianxianPosition2].id);
			intent.putExtra("userUrl",
					mBeans[lianxianPosition1].headUrl);
			intent.putExtra("userOtherUrl",
					mBeans[lianxianPosition2].headUrl);
			if(relationFriends != null){
				for (RelationFriendBean rf : relationFriends) {
					// The pair must match in this order; a stored pair with the two ids swapped
					// does not unlock.
					if (rf != null && rf.id1 == mBeans[lianxianPosition1].id && rf.id2 == mBeans[lianxianPosition2].id) {
						intent.putExtra("unLock", true);
						break;
					}
				}
			}
		}
		// rlLianxian is the shared view for the transition; setting isGoToDetail afterward lets
		// onResume restore the main view when the user returns.
		EasyTransition.startActivity(intent,
				EasyTransitionOptions.makeTransitionOptions(this, rlLianxian));
		isGoToDetail = true;
	}

	/**
	 * Builds the request with the user string, a day offset of "0" and device, member, source and
	 * version values, then runs it on a new thread rather than the pool.
	 */
	private void getTodayLuckByDevice() {
		if (CheckNet.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("userString", userStr);
			params.put("dateDiff", "0");
			params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(this));
			params.put("memberId", HttpUtilBySofeIOS.getMemberId(this));
			params.put("source", "1");
			params.put("version", HttpUtilBySofeIOS.getVersion(this));
			isRun = true;
			new Thread(new TodayLuckByDeviceRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast("353435718");
		}
	}

	/**
	 * The loop body runs at most once, because it clears isRun after sending; if onDestroy cleared
	 * isRun before the thread started, no request is made.
	 */
	class TodayLuckByDeviceRun implements Runnable {
		Map<String, Object> params;

		TodayLuckByDeviceRun(Map<String, Object> params) {
			this.params = params;
		}

		public void run() {
			while (isRun) {
				SoapObject result = HttpUtilBySofeIOS.GetData(
						"GetTodayLuck201707ForTraditional", params);
				Message message = myHandler.obtainMessage();
				message.obj = result;
				message.what = 1;
				myHandler.sendMessage(message);
				isRun = false;
			}
		}

	}

	/**
	 * A null reply shows a failure toast; otherwise the reply is only written to standard output
	 * and the progress indicator hidden.
	 */
	private void parseData(SoapObject result) {
		if (result == null) {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast(getString(R.string.mingge_choose_text10));
			return;
		}
		try {
			System.out.println("今日运势: " + result.toString());
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
			ToastUtil.showShortToast(getString(R.string.mingge_choose_text10));
			e.printStackTrace();
		}

	}

	/**
	 * Built once and reused; confirming deletes the slot at clickPosition, except for position 8,
	 * the user's own node, where it only closes.
	 */
	private void showTipsDialog() {
		if (selfDialog == null) {
			selfDialog = new SelfDialog(this);
			selfDialog.setTitle(getString(R.string.prompt));
			selfDialog.setYesOnclickListener(getString(R.string.Ensure),
					new SelfDialog.onYesOnclickListener() {
						@Override
						public void onYesClick() {
							selfDialog.dismiss();
							if (clickPosition != 8) {
								setProgressVisibility(View.VISIBLE);
								chooseBean = mBeans[clickPosition];
								ThreadPoolManager.getsInstance()
										.execute(deleteRun);
							}
						}
					});
			selfDialog.setMessage(getString(R.string.mingge_choose_text11));
			selfDialog.setNoOnclickListener(getString(R.string.Cancel),
					new SelfDialog.onNoOnclickListener() {
						@Override
						public void onNoClick() {
							selfDialog.dismiss();
						}
					});
		}

		selfDialog.show();
	}

	/**
	 * isChooseOperation is reset on every show, so closing the sheet without picking an option
	 * drops the pending connection through reset.
	 */
	private void showAddDialog() {
		if (null == bottomDialog2) {
			bottomDialog2 = new BottomDialog(this);
			View view = mLayoutInflater.inflate(R.layout.layout_add_friend,
					null);
			initAddView(view);
			bottomDialog2.setView(view);
		}
		isChooseOperation = false;
		bottomDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				if (!isChooseOperation) {
					reset();
				}
			}
		});
		bottomDialog2.show();
	}

	private void initAddView(View v) {
		ViewUtls.find(v, R.id.tv_baziku).setOnClickListener(this);
		ViewUtls.find(v, R.id.tv_friend).setOnClickListener(this);
		ViewUtls.find(v, R.id.tv_add).setOnClickListener(this);
		ViewUtls.find(v, R.id.tv_cancel).setOnClickListener(this);
	}

	/**
	 * Built on first use and reused; its buttons act on the slot held in clickPosition.
	 */
	private void showEditDialog() {
		if (null == bottomDialog3) {
			bottomDialog3 = new BottomDialog(this);
			View view = mLayoutInflater.inflate(R.layout.layout_mingge_edit,
					null);
			initEditView(view);
			bottomDialog3.setView(view);
		}
		bottomDialog3.show();
	}

	private void initEditView(View v) {
		ViewUtls.find(v, R.id.tv_edit).setOnClickListener(this);
		ViewUtls.find(v, R.id.tv_delete).setOnClickListener(this);
		ViewUtls.find(v, R.id.tv_cancel2).setOnClickListener(this);
	}

	/**
	 * 获取padding住左边的宽度
	 */
	private int getPaddingLeftWidth(int progress) {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		progressBar1.measure(w, h);
		int barWidth = progressBar1.getMeasuredWidth();// 得到进度条的总宽度
		int progressPaddingWidth = barWidth * 4 / 100;
		return progressPaddingWidth * (progress / 2);
	}

	/**
	 * A null share means no user data was loaded at creation, for example when no one was signed
	 * in, so it is loaded and fetched now.
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("人际关系-首页");
		MobclickAgent.onResume(this);
		if (share == null) {
			getLocalData();
			lianXianView.setMainInfo(Appavatar, userStr, myName);
			getData();
		}
		// Returning from the detail screen: the overlay closes, lianXianView grows back after 200
		// ms, and when the user was the first end, the other end's slot is reloaded from the
		// database.
		if (isGoToDetail) {
			ViewUtls.find(this, R.id.iv_yunshi).setClickable(true);
			line.setVisibility(View.GONE);
			lianXianView.postDelayed(new Runnable() {

				@Override
				public void run() {
					lianXianView.scaleBigger();
				}
			}, 200);
			isGoToDetail = false;
			viewstub.setVisibility(View.GONE);
			isVsInflate = false;
			if (isManWithOther) {
				RenjiBean b = dbmanager.queryOneData(MemberId,
						lianxianPosition2);
				if (b != null) {
					lianXianView.updateData(lianxianPosition2, b);
				}
				isManWithOther = false;
			}
		}
		// Back from the profile editor, old pairs are cleared and user data and the list are
		// fetched again.
		if (isGoMyDataEdit) {
			isGoMyDataEdit = false;
			relationFriends = null;
			getLocalData();
			lianXianView.setMainInfo(Appavatar, userStr, myName);
			getData();
		}
		if(isNeedRefresh){
			getData();
			isNeedRefresh = false;
		}
		super.onResume();
	}

	/**
	 * Back presses are ignored during the comparison animation; with the overlay open, the first
	 * press closes it and restores the main view instead of leaving.
	 */
	@Override
	public void onBackPressed() {
		if (!isAnimating) {
			if (isVsInflate) {
				ViewUtls.find(this, R.id.iv_yunshi).setClickable(true);
				lianXianView.scaleBigger();
				isVsInflate = false;
				viewstub.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Ends and drops the comparison animation set and dismisses any open bottom sheet.
	 */
	private void stopSetAnimate() {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
			mAnimatorSet = null;
		}
		if (bottomDialog != null) {
			bottomDialog.dismiss();
		}
		if (bottomDialog2 != null) {
			bottomDialog2.dismiss();
		}
		if (bottomDialog3 != null) {
			bottomDialog3.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// Nulling dbmanager makes myHandler ignore replies still in flight; pending pool tasks and
		// queued messages are cancelled after it.
		stopSetAnimate();
		isRun = false;
		lianXianView.cancelAnim();
		if (dbmanager != null) {
			dbmanager.closeDb();
			dbmanager = null;
		}
		ThreadPoolManager.getsInstance().cancel(runFromNet);
		ThreadPoolManager.getsInstance().cancel(deleteRun);
		ThreadPoolManager.getsInstance().cancel(addRun);
		ThreadPoolManager.getsInstance().cancel(editRun);
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * A picker's OK result places the returned bean at clickPosition and starts the add or edit
	 * request; a cancelled result drops any pending connection.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == DATA_FROM_BAZIKU) {
				chooseBean = (RenjiBean) data.getSerializableExtra("data");
				setProgressVisibility(View.VISIBLE);
				chooseBean.position = clickPosition;
				setProgressVisibility(View.VISIBLE);
				ThreadPoolManager.getsInstance().execute(addRun);
			}
			if (requestCode == ADD_DATA_MANUAL) {
				chooseBean = (RenjiBean) data.getSerializableExtra("data");
				setProgressVisibility(View.VISIBLE);
				chooseBean.position = clickPosition;
				setProgressVisibility(View.VISIBLE);
				ThreadPoolManager.getsInstance().execute(addRun);
			}
			if (requestCode == EDIT_DATA_MANUAL) {
				chooseBean = (RenjiBean) data.getSerializableExtra("data");
				setProgressVisibility(View.VISIBLE);
				chooseBean.position = clickPosition;
				// The edit reply reuses the existing slot's server id so the same record is
				// changed rather than a new one added.
				chooseBean.id = mBeans[clickPosition].id;
				setProgressVisibility(View.VISIBLE);
				ThreadPoolManager.getsInstance().execute(editRun);
			}
		} else if (resultCode == RESULT_CANCELED) {
			reset();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ends the page's analytics session, matching onPageStart in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("人际关系-首页");
		MobclickAgent.onPause(this);
	}

}
