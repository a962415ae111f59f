/*
 * Shows a tree result screen for one person record. The record is a pipe-separated string taken
 * from the launching intent or from saved preferences. Its result JSON comes from a local cache
 * or, on a background thread, from a web service, and is drawn as a tree. Control runs onCreate,
 * then myHandler message 0, then setContent, which posts cached JSON to handler as message 2 or
 * starts the run thread, which posts its reply the same way. Message 2 parses the JSON into bean,
 * sets the branch, leaf, root, flower, fruit, bug and knife views, fills the index bars and the
 * good/bad drawer, and caches a freshly fetched result. The flags isRun, isGetData, isSaveCache
 * and isGone are shared by the thread, both handlers and the lifecycle methods.
 */
package com.talvirio.overseas.ui.tree;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.MarriageTreeResult;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Combine_Split_userInfo;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.DescriptionActivity;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.common.RotateImage;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.ui.appbusiness.FeedbackActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.PopupWindowDetail;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.RateDialog;

import java.text.ParseException;
import java.util.Random;

import me.goldze.mvvmhabit.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every click listener set in setupViews and addListener is this activity, and onClick switches on
 * the view id. Both Handler fields are created while the activity is constructed on the main
 * thread, so their messages run on the UI thread, including those posted from the run thread.
 */
public class MarriageResult2Activity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so all instances share these seven branch views, and each setupViews call rebinds
	 * them to the newest layout. controlBranchBack indexes it by position in the JSON Branch
	 * array.
	 */
	private static ImageView[] treeBranch = new ImageView[7];

	/**
	 * Leaf icons indexed by LeafType minus one: LeafType 1 maps to leaf1 and 12 to leaf12, so
	 * valid types are 1 to 12. The same resource id is shown on leafImage and rotated into the
	 * leaves drawn on the tree.
	 */
	private static int[] leafImageArray = new int[] { R.mipmap.leaf1,
			R.mipmap.leaf2, R.mipmap.leaf3, R.mipmap.leaf4, R.mipmap.leaf5,
			R.mipmap.leaf6, R.mipmap.leaf7, R.mipmap.leaf8, R.mipmap.leaf9,
			R.mipmap.leaf10, R.mipmap.leaf11, R.mipmap.leaf12 };
	/*
	 * 放置树叶的数组 ，总计40片树叶
	 */
	private static ImageView[] leafArray = new ImageView[40];
	/*
	 * 11张主根图片
	 */
	private static int[] mainRoots = new int[] { R.mipmap.main0, R.mipmap.main1,
			R.mipmap.main2, R.mipmap.main3, R.mipmap.main4, R.mipmap.main5,
			R.mipmap.main6, R.mipmap.main7, R.mipmap.main8, R.mipmap.main9,
			R.mipmap.main10 };
	/*
	 * 7张大根图片
	 */
	private static int[] bigRoots = new int[] { R.mipmap.big0, R.mipmap.big1,
			R.mipmap.big2, R.mipmap.big3, R.mipmap.big4, R.mipmap.big5,
			R.mipmap.big6 };
	/*
	 * 6张普通根的图片
	 */
	private static int[] normalRoots = new int[] { R.mipmap.normal1,
			R.mipmap.normal2, R.mipmap.normal3, R.mipmap.normal4,
			R.mipmap.normal5, R.mipmap.normal6 };

	/*
	 * 14张小根
	 */

	private static int[] smallRoots = new int[] { R.mipmap.small1,
			R.mipmap.small2, R.mipmap.small3, R.mipmap.small4, R.mipmap.small5,
			R.mipmap.small6, R.mipmap.small7, R.mipmap.small8, R.mipmap.small9,
			R.mipmap.small10, R.mipmap.small11, R.mipmap.small12,
			R.mipmap.small13, R.mipmap.small14 };

	/**
	 * Toggles the right-hand drawer rl_drawer_content_marriager open and closed.
	 */
	private Button ibtn_analysis_right;
	/**
	 * Image views bound in setupViews. The four tree_root_* views show the layers chosen in
	 * setRoot. tree_mianxiang shows one of two facings picked from the second pipe-separated field
	 * of nameInfo. xiao_bugImage01 and 02 show the small bugs.
	 */
	private ImageView marriage_return, marriage_share, marriage_edit,
			marriage_result_window_close, tree_car_help,
			xiao_bugImage01, tree_mianxiang, flower_xiao_tao,
			tree_root_main, tree_root_big, tree_root_normal, tree_root_small,xiao_bugImage02;
	/**
	 * Floating ad image. It is loaded and given a click handler in onCreate only when a current
	 * TreeMiddleImgAdv ad is found; otherwise it keeps its layout content.
	 */
	ImageView float_ad_iv;
	/**
	 * Shows nameInfo formatted by Combine_Split_userInfo, and tapping it opens the input screen.
	 */
	private TextView info;
	private LinearLayout marriage_result_window_layout;
	/**
	 * Tree element buttons. Each gets its click listener in addListener only after a result has
	 * parsed. Their visibility comes from the control* methods; their clickable state and
	 * background come from restore.
	 */
	private ImageButton rootImage, trunkImage, appleImage, knifeImage,
			branchImage, bugImage, flowerDaTao, leafImage,
			flower2Image, flower1Image;
	private ImageView treeImage;
	/**
	 * Bars and labels for the five indices, both filled from bean by setHappyText.
	 */
	private ProgressBar stableIndexBar, happyIndexBar, charmIndexBar,
			manToWomanIndexBar, womanToManIndexBar;
	private TextView stableIndexText, charmIndexText, happyIndexText,
			manToWomanIndexText, womanToManIndexText;

	/**
	 * Last index values shown by setHappyText. wang holds whichever of the two cross indices is on
	 * screen.
	 */
	private int wending = 0, meili = 0, xingFu = 0, wang = 0;
	/**
	 * Pipe-separated person record. It keys the cache, the XiYong lookup and the web request, and
	 * its second field picks the tree facing.
	 */
	private String nameInfo = null;
	private ProgressDialog progressDialog;
	/**
	 * Display state flipped by restore. It starts true, so the first restore after a result
	 * switches the tree buttons to their shown, clickable state.
	 */
	private boolean isGone = true;

	/**
	 * Read from the "save" extra, default true; when true, setContent stores the person through
	 * erdbM before loading. The preferences path in onCreate does not change it, so it stays true
	 * there.
	 */
	private boolean saveUser = true;
	/**
	 * Created in setContent. updata(null) also uses it, so it must not run before setContent.
	 */
	PersonDBManage erdbM;
	/**
	 * Holds whichever preferences file was read last: ShareLoginTag in onCreate, or
	 * userInformation in updata.
	 */
	SharedPreferences UserInformation;

	/**
	 * True when the result being shown came from the cache; message 2 then skips writing it back.
	 */
	private boolean isSaveCache = false;
	/**
	 * True once a result is on screen or a load is not yet wanted. onCreate sets it so the first
	 * onResume does not fetch before setContent has bound the views. A cache miss in setContent
	 * clears it, so later resumes retry.
	 */
	private boolean isGetData = false;
	private boolean isBranck;
	private PopupWindow popupWindow_detail;
	private View view_popupWindow_detail;
	private Button show_popup;

	/**
	 * Set by controlFruit; the apple popup in onClick shows appleArray[appleIndex], so the popup
	 * icon matches the apple on the tree.
	 */
	private int appleIndex = 0;
	/**
	 * Fruit icons in the order of the Fruit codes kong, mi, qing, ku, as mapped in controlFruit.
	 */
	private int[] appleArray = new int[] { R.mipmap.icon_bitterpill,
			R.mipmap.icon_redapple, R.mipmap.icon_cyanapple,
			R.mipmap.icon_blackapple };

	/**
	 * The thread clears it after its single request, and onDestroy, onBackPressed and message 5
	 * clear it too. The run loop checks it, so clearing it before the thread enters the loop skips
	 * the request.
	 */
	private boolean isRun = false; // 请求数据是否在运行
	private boolean isShare = false; // 防止用户快速重复点击分享

	/**
	 * Link for the big and small bug popups and for the bug rescue button in the drawer.
	 */
	private static final String url1 = "http://h5.m.taobao.com/awp/core/detail.htm?id=16368067958";
	/**
	 * Link for the knife popup and the knife rescue button in the drawer.
	 */
	private static final String url2 = "http://h5.m.taobao.com/awp/core/detail.htm?spm=a1z10.5-c.w4002-11208104267.26.N6LdbW&id=23388500320";
	/**
	 * Link for the leaf popup of leaf types other than 1, 3, 9, 10 and 11, and for the leaf5 and
	 * leaf7 rescue buttons.
	 */
	private static final String url3 = "http://h5.m.taobao.com/awp/core/detail.htm?id=16844368326";

	/**
	 * Optional video strings from the result JSON, passed as they are to the knife, bug and leaf
	 * popups.
	 */
	private String VideoKnife;
	private String VideoBug;
	private String VideoBlackGrayLeaf;

	/**
	 * Root of the tree layout. Tapping it calls restore, and its drawing is what message 1 saves
	 * as the share image.
	 */
	private RelativeLayout rl_root;

	/**
	 * Holds the good and bad lists built by showAnalysis. Back, restore and the close button hide
	 * it before doing anything else.
	 */
	private RelativeLayout rl_drawer_content_marriager;// 右侧抽屉

	/**
	 * Reads the person record, then leaves setContent to myHandler 50 ms later instead of calling
	 * it here. An intent extra "nameInfo" wins over the saved ShareLoginTag record, and only the
	 * intent path reads the "save" flag.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.marriage_result2);
		float_ad_iv = findViewById(R.id.float_ad_iv);
		MobclickAgent.onEvent(this, "OpenHys");
		// bean must exist before any message 2 arrives, because setContent can post one straight
		// from the cache.
		bean = new MarriageTreeResult();
		Intent intent2 = getIntent();
		String name_Info = intent2.getStringExtra("nameInfo");
		Log.e("name_Info",""+name_Info);
		if (name_Info != null) {
			nameInfo = name_Info;
			saveUser = intent2.getBooleanExtra("save", true);
		} else {
			// Without the extra, the saved login record is used, falling back to a built-in
			// default string.
			UserInformation = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			nameInfo = UserInformation.getString("Userstring",
					"小易|男|公歷|1990|10|21|12|0|否");
		}
		// Stops the first onResume, which runs before the delayed setContent, from calling
		// getDataInfo; setContent decides whether to fetch.
		isGetData = true;

		String hunyin = getString(R.string.hunyinshu);
		setTitleText(hunyin);// 设置标题栏
		// Message 0 runs setContent from a later main-thread message than the one running onCreate
		// and onResume.
		Message msg = myHandler.obtainMessage();
		msg.what = 0;
		myHandler.sendMessageDelayed(msg, 50);
		InitResultDataBean initBean;
		// Only the first ad of the "TreeMiddleImgAdv" entry is used, and only while its start and
		// end times are current. A ParseException from the time check, or an empty ad list, leaves
		// the ad unset.
		String string = getSharedPreferences("Score", MODE_PRIVATE).getString("InitDataResult" ,null);
		if (string!=null){
			initBean = new Gson().fromJson(string,InitResultDataBean.class);
			if (initBean.getAdvertisementList()!=null){
				// The loop does not stop at a match, so if several entries share the
				// TreeMiddleImgAdv key, each current one reloads the image and replaces the click
				// listener, and the last one wins.
				for (InitResultDataBean.AdvertisementListDTO ad :initBean.getAdvertisementList()) {
					if ("TreeMiddleImgAdv".equals(ad.getKey())){
						try {
							if (TimeUtil.isEffectiv(ad.getAdList().get(0).getStartTime(),ad.getAdList().get(0).getEndTime())){
								GlideUtils.loadImageView(this,ad.getAdList().get(0).getImageUrl(),float_ad_iv);
								// The listener rereads ad.getAdList().get(0) on each tap. Link and
								// H5 types open WebViewActivity with the link as url_str; every
								// other type goes to Constant.openByActivity, with a null link
								// passed as an empty string.
								float_ad_iv.setOnClickListener(v -> {
									if ("Link".equals(ad.getAdList().get(0).getType())||
											"H5".equals(ad.getAdList().get(0).getType())){
										Intent intent = new Intent(this, WebViewActivity.class);
										intent.putExtra("url_str", ad.getAdList().get(0).getLinkUrl());
										startActivity(intent);
										overridePendingTransition(R.anim.push_left_in,
												R.anim.day_push_left_out);
									}else {
										Constant.openByActivity(this,ad.getAdList().get(0).getType(),ad.getAdList().get(0).getLinkUrl()== null?"":ad.getAdList().get(0).getLinkUrl());
									}
								});
							}
						} catch (ParseException | IndexOutOfBoundsException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

	/**
	 * Runs once from myHandler message 0. It binds the views, then either asks for input or loads
	 * the record's result: a cached JSON string is posted to handler as message 2 at once,
	 * otherwise a network fetch starts.
	 */
	protected void setContent() {
		setupViews();
		erdbM = new PersonDBManage(this);
		if (nameInfo == null) {

			// With no record, message 3 opens the input screen after 300 ms with request code 1.
			Message msg = handler.obtainMessage();
			msg.what = 3;
			handler.sendMessageDelayed(msg, 300);

		} else {
			// Stores the parsed person before loading. With save false, the record is shown but
			// not stored.
			if (saveUser)
				erdbM.addPerson(ResolveString.baZiResolve(nameInfo, 1));
			CacheDBManage cacheDBManage = new CacheDBManage(this);
			// The cache is keyed by the full nameInfo string, so a change to any field gives a
			// different key and a fresh fetch.
			String result = cacheDBManage.queryMarriageUserinfo(nameInfo);
			cacheDBManage.closeDb();
			if (result == null || result.trim().equals("")) {// 没有缓存时联网获取
				// Marks data as missing, so onResume retries if this fetch cannot start or has not
				// finished.
				isGetData = false;
				getDataInfo();
			} else {
				isSaveCache = true;
				isGetData = true;
				// A cached result takes the same message 2 path as a network reply.
				Message msg = Message.obtain();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 2;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("婚姻树");
		MobclickAgent.onResume(this);
		// Clears the share guard set in onClick, so sharing works again after the user comes back.
		isShare = false;

		// Retries on each resume while no data has been loaded.
		if (!isGetData) {
			setProgressVisibility(View.VISIBLE);
			getDataInfo();
		}
	}

	private void getDataInfo() {
		// Without a network the user is asked to enable it and the progress is hidden.
		// isGetData stays false, so the next onResume tries again.
		if(CheckNet.isNetworkConnected(this)) {
			// isRun must be set before the thread starts, because run only executes its body while
			// the flag is true.
			isRun = true;
			new Thread(run).start();
		}else{
			CheckNet.showOpenNetwork(this);
			setProgressVisibility(View.GONE);
		}
	}

	/*
	 * 更新用户信息，传null时从本地保存的用户信息中读取
	 */
	public void updata(String resolvedUserInfo) {
		// A non-null argument replaces nameInfo without storing the person. Null rereads the
		// record from the userInformation preferences and stores it through erdbM. The cache
		// lookup that follows mirrors setContent: a hit goes through message 2, a miss fetches.
		if (resolvedUserInfo != null)
			nameInfo = resolvedUserInfo;
		else {
			UserInformation = getSharedPreferences("userInformation", MODE_PRIVATE);
			nameInfo = UserInformation.getString("userInfo", null);
			erdbM.addPerson(ResolveString.baZiResolve(nameInfo, 1));
		}
		info.setText(Combine_Split_userInfo.combineToShowInText(this, nameInfo));

		CacheDBManage cacheDBManage = new CacheDBManage(this);
		String result = cacheDBManage.queryMarriageUserinfo(nameInfo);
		cacheDBManage.closeDb();
		if (result == null || result.trim().equals("")) {// 没有缓存时联网获取
			getDataInfo();
		} else {
			isSaveCache = true;
			isGetData = true;
			Message msg = Message.obtain();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Background request. The while loop runs its body at most once, because the body clears isRun
	 * at the end; if isRun is already false when the thread starts, no request is made. With no
	 * XiYong number stored for nameInfo, GetTreeData is called with GetTreeForTraditional;
	 * otherwise GetTreeByShouDong gets that number. The reply is posted as message 2 whether or
	 * not it is null.
	 */
	Runnable run = new Runnable() {

		public void run() {
			while (isRun) {
				XiYongManage xiYongManage = new XiYongManage(
						MarriageResult2Activity.this);
				String xiyongNumberStr = xiYongManage.queryWuXiong(nameInfo);
				xiYongManage.closeDb();
				final String result;
				if (xiyongNumberStr == null || xiyongNumberStr.equals("")) {
					result = WebServiceData.GetTreeData(MarriageResult2Activity.this, nameInfo, "GetTreeForTraditional");
				} else {
					result = WebServiceData.GetTreeByShouDong(MarriageResult2Activity.this,nameInfo,xiyongNumberStr);
				}
				Message msg = Message.obtain();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 2;
				handler.sendMessage(msg);
				isRun = false;
			}

		}
	};

	/**
	 * Main-thread dispatcher: 2 renders a JSON result, 3 opens the input screen, 5 stops the
	 * request and finishes. After any of them, unless message 2 returned early on an empty result,
	 * restore flips the tree buttons once.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		public boolean handleMessage(Message msg) {

			if (msg.what == 2) {
				try {
					String result = msg.getData().getString("result");
					// An empty or blank reply returns here, before the cache write, the tip dialog
					// and restore.
					if (result == null || result.trim().equals("")) {
						progressDialog.dismiss();
						return false;
					}
					JSONObject info = new JSONObject(result);
					// The practice fields use opt* getters, so a missing key gives 0, an empty
					// string or false. The tree fields below use get*, and any missing one throws
					// JSONException into the catch, leaving the rest of the tree as it was.
					int UserPractice = info.optInt("UserPractice");
					String PracticeLevel = info.optString("PracticeLevel");
					String PracticeLevel2 = info.optString("PracticeLevel2");
					boolean IsUpgrade = info.optBoolean("IsUpgrade");
					UserUtils.setPractice(MarriageResult2Activity.this,
							UserPractice, PracticeLevel, PracticeLevel2,
							IsUpgrade, "MarriageResult2Activity");

					/*
					 * 控制树的面向
					 */

					String userInfo[] = nameInfo.split("\\|");
					// The second pipe-separated field of nameInfo is compared with R.string.male1
					// to choose between the two facing images.
					if (userInfo[1]
							.equals(getString(R.string.male1))) {
						tree_mianxiang
								.setBackgroundResource(R.mipmap.tree_mianxiang02);
					} else {
						tree_mianxiang
								.setBackgroundResource(R.mipmap.tree_mianxiang01);
					}

					/*
					 * 控制树分枝的显示
					 */
					JSONArray branchs = info.getJSONArray("Branch");
					// Entry i controls treeBranch[i], so the array must hold at most seven
					// entries, and each must be a string or the cast throws.
					String[] branchResult = new String[branchs.length()];
					for (int i = 0; i < branchs.length(); i++) {
						branchResult[i] = (String) branchs.get(i);
					}
					controlBranchBack(branchResult);
					bean.setBranchText(info.getString("BranchText"));
					/*
					 * 树叶的类型和数量
					 */
					int LeafType = info.getInt("LeafType");
					int LeafNum = info.getInt("LeafNum");
					bean.setLeafType(LeafType);
					bean.setLeafText(info.getString("LeafText"));
					controlTreeLeafType(LeafType, LeafNum);

					/** 树干 **/
					bean.setTrunk(info.getInt("Trunk"));
					bean.setTrunkText(info.getString("TrunkText"));
					/*
					 * 树主根
					 */
					bean.setRootMain(info.getInt("RootMain"));
					bean.setRootMainText(info.getString("RootMainText"));
					/*
					 * 大根
					 */
					bean.setRootBig(info.getInt("RootBig"));
					bean.setRootBigText(info.getString("RootBigText"));
					/*
					 * 中根
					 */
					bean.setRootNormal(info.getInt("RootNormal"));
					bean.setRootNormalText(info.getString("RootNormalText"));
					
					
					/*
					 * 小根
					 */
					bean.setRootSmall(info.getInt("RootSmall"));
					bean.setRootSmallText(info.getString("RootSmallText"));
					setRoot();
					/** 才智树花 **/
					bean.setFlowerCaiZhi(info.getInt("FlowerShui"));
					bean.setFlowerCaiZhiText(info.getString("FlowerShuiText"));
					bean.setFlowerDaTao(info.getInt("FlowerDaTao"));
					bean.setFlowerDaTaoText(info.getString("FlowerDaTaoText"));
					bean.setFlowerXiaoTao(info.getInt("FlowerXiaoTao"));
					bean.setFlowerXiaoTaoText(info
							.getString("FlowerXiaoTaoText"));
					// controlFlowerDaTao runs as soon as the peach flower values are set; the
					// other control* calls wait until every field has been read.
					controlFlowerDaTao();
					/** 亲水树花 **/
					bean.setFlowerShui(info.getInt("FlowerCaiZhi"));
					bean.setFlowerShuiText(info.getString("FlowerCaiZhiText"));
					/**
					 * 果子
					 */
					bean.setFruit(info.getString("Fruit"));
					bean.setFruitText(info.getString("FruitText"));
					/** 大虫子 **/
					bean.setBugBig(info.getInt("BugBig"));
					bean.setBugBigText(info.getString("BugBigText"));
					/** 小虫子（0.无,1.普通小虫,2.恶性小虫） **/
					bean.setBugSmall(info.getInt("BugSmall"));
					bean.setBugSmallText(info.getString("BugSmallText"));
					/** 刀（0.无） **/
					bean.setKnife(info.getInt("Knife"));
					bean.setKnifeText(info.getString("KnifeText"));
					bean.setStableIndex(info.getInt("StableIndex"));
					bean.setHappyIndex(info.getInt("HappyIndex"));
					/** 魅力值 **/
					bean.setCharmIndex(info.getInt("CharmIndex"));
					bean.setManToWomanIndex(info.getInt("ManToWomanIndex"));
					bean.setWomanToManIndex(info.getInt("WomanToManIndex"));
					bean.setGoodWords(info.getString("GoodWords"));
					
					bean.setGoodInfoClean(info.getString("GoodInfoClean"));
					bean.setBadInfoClean(info.getString("BadInfoClean"));
					bean.setIsShowAds(info.getBoolean("IsShowAds"));
					
					// A missing key leaves these null rather than throwing, so a result without
					// videos still renders.
					VideoKnife = info.optString("VideoKnife",null);
					VideoBug = info.optString("VideoBug",null);
					VideoBlackGrayLeaf = info.optString("VideoBlackGrayLeaf",null);
					
					// Rendering order: indices, flower, fruit, bug and knife visibility, then the
					// drawer lists, then the tree button listeners, which are attached only after
					// a full parse.
					setHappyText();
					controlFlowerCaiZhi(); // 用于控制树中间是否有花
					controlFlowerShui();
					controlFruit();
					controlBug();
					controlKnife();
					
					showAnalysis();
					addListener();
					// For a network result, this is where isGetData becomes true. A parse failure
					// leaves it false, so the next onResume fetches again.
					isGetData = true;
					// The result is written only while isSaveCache is false. Both cache-hit paths
					// set it true before posting, so a cached result is not written back. Entries
					// are keyed by nameInfo with the current time. Only a result that parsed fully is
					// written.
					if (!isSaveCache) {
						CacheDBManage cacheDBManage = new CacheDBManage(
								MarriageResult2Activity.this);
						cacheDBManage.addMarriageData(nameInfo, result,
								System.currentTimeMillis());
						cacheDBManage.closeDb();
					}

				} catch (Exception e) {
					// Failures are only logged; the progress is still hidden and the tip dialog
					// still shown below.
					e.printStackTrace();
				}
				setProgressVisibility(View.GONE);
				showTipDialog();
			}
			if (msg.what == 3) {
				// Started with request code 1; the input screen's answer arrives in
				// onActivityResult.
				Intent i = new Intent(MarriageResult2Activity.this, Input.class);
				i.putExtra("userInfo", nameInfo);
				i.putExtra("activity", 1);
				startActivityForResult(i, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}
			if (msg.what == 5) {
				// Clears isRun so a thread not yet in its loop makes no request, then closes the
				// screen.
				if (isRun)
					isRun = false;
				finish();
			}

			// Runs after every message except an empty message 2, so each loaded result flips the
			// button state. Starting from isGone true, the first result shows the buttons; a
			// second load in the same session hides them again until rl_root is tapped.
			restore();
			return false;
		}
	});
	
	
	/**
	 * Shows a prompt after each load until the user taps the negative button, which stores
	 * dialog=true in marriageDialogShared. The positive button only closes it, so it appears again
	 * next time. Any exception while building or showing it is swallowed.
	 */
	void showTipDialog(){
		SharedPreferences sharedPreferences = getSharedPreferences("marriageDialogShared", MODE_PRIVATE);
		Boolean dialog = sharedPreferences.getBoolean("dialog",false);
		if (!dialog) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.tree_result_text6));
				builder.setTitle(getString(R.string.prompt));
				builder.setPositiveButton(getString(R.string.Ensure), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(getString(R.string.boat_result_text2), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// commit writes synchronously, so the flag is saved before the dialog
						// closes.
						sharedPreferences.edit().putBoolean("dialog",true).commit();
						dialog.dismiss();
					}
				});
				builder.show();
			}catch (Exception e){
			}
		}
	}

	/*
	 * 主界面树
	 */
	private void setupViews() {

		// Runs once from setContent, before any result can arrive. The views used by message 2 and
		// restore are found here, so neither may run before it.
		info = (TextView) findViewById(R.id.marriage_result_info);
		info.setText(Combine_Split_userInfo.combineToShowInText(this, nameInfo));

		marriage_return = (ImageView) findViewById(R.id.activity_return01);
		marriage_share = (ImageView) findViewById(R.id.activity_share);
		marriage_edit = (ImageView) findViewById(R.id.activity_edit01);
		tree_car_help = (ImageView) findViewById(R.id.tree_car_help);
		ibtn_analysis_right = (Button) findViewById(R.id.ibtn_analysis_right);

		marriage_result_window_layout = (LinearLayout) findViewById(R.id.marriage_result_window_layout);
		marriage_result_window_close = (ImageView) findViewById(R.id.marriage_result_window_close);
		rl_drawer_content_marriager = (RelativeLayout) findViewById(R.id.rl_drawer_content_marriager);

		xiao_bugImage01 = (ImageView) findViewById(R.id.xiao_bugImage01);
		xiao_bugImage02 = (ImageView) findViewById(R.id.xiao_bugImage02);

		/** 面向 **/
		tree_mianxiang = (ImageView) findViewById(R.id.tree_mianxiang);

		// 小桃花
		flower_xiao_tao = (ImageView) findViewById(R.id.flower_xiao_tao);

		tree_root_main = (ImageView) findViewById(R.id.tree_root_main);
		tree_root_big = (ImageView) findViewById(R.id.tree_root_big);
		tree_root_normal = (ImageView) findViewById(R.id.tree_root_normal);
		tree_root_small = (ImageView) findViewById(R.id.tree_root_small);
		
		rl_root = (RelativeLayout) findViewById(R.id.rl_root);
		
		for (int i = 0; i < 7; i++) {
			// Branch views are looked up as R.id.branch1 + i, which relies on branch1 to branch7
			// having consecutive ids in that order. The leaf loop below relies on the same for
			// leaf1 to leaf40.
			treeBranch[i] = (ImageView) findViewById(R.id.branch1+i);
		}
		
		for (int i = 0; i < 40; i++) {
			leafArray[i] = (ImageView) findViewById(R.id.leaf1 + i);
		}

		/** 树根 **/
		rootImage = (ImageButton) findViewById(R.id.rootImage);
		/** 树干 **/
		trunkImage = (ImageButton) findViewById(R.id.trunkImage);
		/*** 树上苹果 **/
		appleImage = (ImageButton) findViewById(R.id.appleImage);
		/** 树上刀 **/
		knifeImage = (ImageButton) findViewById(R.id.knifeImage);
		/** 树上分支 **/
		branchImage = (ImageButton) findViewById(R.id.branchImage);
		/** 树上大虫子 **/
		bugImage = (ImageButton) findViewById(R.id.bugImage);
		/**树上大桃花 **/
		flowerDaTao = (ImageButton) findViewById(R.id.flower_da_tao);

		leafImage = (ImageButton) findViewById(R.id.leafImage);
		flower2Image = (ImageButton) findViewById(R.id.flower2Image);
		flower1Image = (ImageButton) findViewById(R.id.flower1Image);

		/** 树干背景 **/
		treeImage = (ImageView) findViewById(R.id.treeImage);

		stableIndexBar = (ProgressBar) findViewById(R.id.stableIndexBar);
		happyIndexBar = (ProgressBar) findViewById(R.id.happyIndexBar);
		charmIndexBar = (ProgressBar) findViewById(R.id.charmIndexBar);
		manToWomanIndexBar = (ProgressBar) findViewById(R.id.manToWomanIndexBar);
		womanToManIndexBar = (ProgressBar) findViewById(R.id.womanToManIndexBar);

		stableIndexText = (TextView) findViewById(R.id.stableIndexText);
		charmIndexText = (TextView) findViewById(R.id.charmIndexText);
		happyIndexText = (TextView) findViewById(R.id.happyIndexText);
		manToWomanIndexText = (TextView) findViewById(R.id.manToWomanIndexText);
		womanToManIndexText = (TextView) findViewById(R.id.womanToManIndexText);

		show_popup = (Button) findViewById(R.id.btn_show_popup);
		ImageView tree_earth = (ImageView) findViewById(R.id.tree_earth);
		// Earth, trunk and branch bitmaps are decoded once through BitmapUtil.CreateBitamp with
		// argument 2, and branch image k goes to treeBranch[k-1].
		Bitmap earthBitmap = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.tree_earth, 2);
		tree_earth.setImageBitmap(earthBitmap);

		Bitmap treeBitmap = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.tree, 2);
		treeImage.setImageBitmap(treeBitmap);
		/*
		 * 以下是树枝的背景
		 */
		Bitmap branchBitmap1 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_01, 2);
		Bitmap branchBitmap2 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_02, 2);
		Bitmap branchBitmap3 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_03, 2);
		Bitmap branchBitmap4 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_04, 2);
		Bitmap branchBitmap5 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_05, 2);
		Bitmap branchBitmap6 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_06, 2);
		Bitmap branchBitmap7 = BitmapUtil.CreateBitamp(getResources(),
				R.mipmap.treeimage_07, 2);

		treeBranch[0].setImageBitmap(branchBitmap1);
		treeBranch[1].setImageBitmap(branchBitmap2);
		treeBranch[2].setImageBitmap(branchBitmap3);
		treeBranch[3].setImageBitmap(branchBitmap4);
		treeBranch[4].setImageBitmap(branchBitmap5);
		treeBranch[5].setImageBitmap(branchBitmap6);
		treeBranch[6].setImageBitmap(branchBitmap7);

		// System.gc only asks the runtime to collect. The same call follows each batch of bitmap
		// work in this class.
		System.gc();

		// Only the header, help, share, drawer and info listeners are set here; the tree element
		// buttons wait for addListener after a result parses.
		marriage_return.setOnClickListener(this);
		marriage_edit.setOnClickListener(this);
		marriage_share.setOnClickListener(this);
		tree_car_help.setOnClickListener(this);
		rl_root.setOnClickListener(this);
		ibtn_analysis_right.setOnClickListener(this);
		marriage_result_window_layout.setOnClickListener(this);
		marriage_result_window_close.setOnClickListener(this);
		info.setOnClickListener(this);

		
	}

	

	/**
	 * 设置百分比，魅力等数字指数
	 * 
	 */
	protected void setHappyText() {
		// Reads the indices from bean, so it must run after message 2 has filled them. Each label
		// is a resource string, a full-width colon, and the number.
		wending = bean.getStableIndex();

		meili = bean.getCharmIndex();

		xingFu = bean.getHappyIndex();

		stableIndexText.setText(getString(R.string.tree_result_text1)
				+ "：" + wending);
		charmIndexText.setText(getString(R.string.tree_result_text2)
				+ "：" + meili);
		happyIndexText.setText(getString(R.string.tree_result_text3)
				+ "：" + xingFu);

		// These two bars are set before the checks below because the checks read getProgress back.
		// ProgressBar clamps to its range, so a negative index reads as 0 and hides the bar.
		manToWomanIndexBar.setProgress(bean.getManToWomanIndex());
		womanToManIndexBar.setProgress(bean.getWomanToManIndex());

		// 男女运
		if (manToWomanIndexBar.getProgress() == 0) {
			wang = bean.getWomanToManIndex();
			womanToManIndexText.setText(getString(R.string.tree_result_text4) + "："
					+ wang);
			manToWomanIndexBar.setVisibility(View.GONE);
			manToWomanIndexText.setVisibility(View.GONE);
		} else {
			wang = bean.getManToWomanIndex();
			manToWomanIndexText.setText(getString(R.string.tree_result_text5) + "："
					+ wang);
			manToWomanIndexBar.setVisibility(View.VISIBLE);
			manToWomanIndexText.setVisibility(View.VISIBLE);
		}

		// The second bar hides on its own zero, independent of the first, so both are hidden when
		// both indices are 0.
		if (womanToManIndexBar.getProgress() == 0) {
			womanToManIndexBar.setVisibility(View.GONE);
			womanToManIndexText.setVisibility(View.GONE);
		} else {
			womanToManIndexBar.setVisibility(View.VISIBLE);
			womanToManIndexText.setVisibility(View.VISIBLE);
		}

		// All five bars are set here; the two cross bars get the same values they already received
		// above.
		stableIndexBar.setProgress(bean.getStableIndex());
		charmIndexBar.setProgress(bean.getCharmIndex());
		happyIndexBar.setProgress(bean.getHappyIndex());
		manToWomanIndexBar.setProgress(bean.getManToWomanIndex());
		womanToManIndexBar.setProgress(bean.getWomanToManIndex());

	}

	/*
	 * 添加点击事件 公用点击事件
	 */
	private void addListener() {
		// Called on each successful message 2; setting the same listener again replaces it.
		// xiao_bugImage02 gets no listener, so only the first small bug opens a popup.
		rootImage.setOnClickListener(this);
		trunkImage.setOnClickListener(this);
		appleImage.setOnClickListener(this);
		knifeImage.setOnClickListener(this);
		branchImage.setOnClickListener(this);
		bugImage.setOnClickListener(this);
		xiao_bugImage01.setOnClickListener(this);
		flowerDaTao.setOnClickListener(this);
		flower_xiao_tao.setOnClickListener(this);
		leafImage.setOnClickListener(this);
		flower2Image.setOnClickListener(this);
		flower1Image.setOnClickListener(this);
	}

	/**
	 * Draws the four root layers from bean. Main is a direct index into 11 images (0 to 10) and
	 * big into 7 (0 to 6). Normal (1 to 6) and small (1 to 14) are 1-based, so RootNormal 3 shows
	 * normalRoots[2], normal3. Main 11 or more, big 7 or more, or normal and small at 0 or above
	 * their counts leave that view's previous image.
	 */
	protected void setRoot() {
		/*
		 * 主根
		 */
		int main = bean.getRootMain();
		int big = bean.getRootBig();
		int normal = bean.getRootNormal();
		int small = bean.getRootSmall();
		if(main < 11){
			Bitmap mainTree = BitmapUtil.CreateBitamp(getResources(),
					mainRoots[main], 2);
			tree_root_main.setImageBitmap(mainTree);
			System.gc();
		}
		
		if(big < 7){
			Bitmap bigTree = BitmapUtil.CreateBitamp(getResources(),
					bigRoots[big], 2);
			tree_root_big.setImageBitmap(bigTree);
			System.gc();
		}
		
		if(normal >0 &&normal < 7){
			Bitmap normalTree = BitmapUtil.CreateBitamp(getResources(),
					normalRoots[normal-1], 2);
			tree_root_normal.setImageBitmap(normalTree);
			System.gc();
		}
		
		if(small>0 &&small < 15){
			Bitmap smallTree = BitmapUtil.CreateBitamp(getResources(),
					smallRoots[small-1], 2);
			tree_root_small.setImageBitmap(smallTree);
			System.gc();
		}
	}

	/*
	 * 用随机旋转角度的树叶图片填充指定数量的树叶
	 */
	public void controlLeafNumber(int leafNumber, Resources res, int index) {
		// Builds six rotated copies of the leaf drawable (0, 25, 335, 45, 315 and 180 degrees) and
		// gives each of the first leafNumber leaf views a random one, so two loads with the same
		// data can differ. leafNumber must be 0 to 40, and 0 sets none. index is a drawable id,
		// not an array position.
		Bitmap[] leafBitmapArray = new Bitmap[6];
		leafBitmapArray[0] = RotateImage.rotateImgForDegrees(res, index, 0);
		leafBitmapArray[1] = RotateImage.rotateImgForDegrees(res, index, 25);
		leafBitmapArray[2] = RotateImage.rotateImgForDegrees(res, index, 335);
		leafBitmapArray[3] = RotateImage.rotateImgForDegrees(res, index, 45);
		leafBitmapArray[4] = RotateImage.rotateImgForDegrees(res, index, 315);
		leafBitmapArray[5] = RotateImage.rotateImgForDegrees(res, index, 180);

		Random r = new Random();
		for (int i = 0; i < leafNumber; i++) {
			int j = r.nextInt(6);
			leafArray[i].setImageBitmap(leafBitmapArray[j]);
		}
		// Clearing the local array drops only these references; the leaf views still hold their
		// bitmaps.
		for (int i = 0; i < leafBitmapArray.length; i++) {
			leafBitmapArray[i] = null;
		}
		System.gc();
	}

	/*
	 * 清空所有树叶图片
	 */
	private void leaf1ImageInfo() {
		// Clears all 40 slots, so a result with fewer leaves than the last one leaves no old
		// leaves behind.
		for (int i = 0; i < leafArray.length; i++) {
			leafArray[i].setImageBitmap(null);
		}
		System.gc();
	}

	/*
	 * 根据树叶类型设置按钮图片并填充树上的树叶
	 */
	public void controlTreeLeafType(int leafType, int leafNum) {
		leaf1ImageInfo(); // 先把树之前所有的叶子都置为空
		// Example: LeafType 5 with LeafNum 12 shows leaf5 on the button and fills leafArray[0] to
		// [11]. LeafType 0 hides the button and leaves every slot empty.
		if (leafType > 0) {
			// 类型从1开始，数组下标需减1
			int index = leafImageArray[leafType - 1];
			leafImage.setImageResource(index);
			Resources res = getResources();
			controlLeafNumber(leafNum, res, index);
			leafImage.setVisibility(View.VISIBLE);
		} else {
			leafImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides flower1Image when the stored type is 0; any other value, negative included, shows it.
	 * The result reports which happened.
	 */
	public boolean controlFlowerCaiZhi() {
		int flowerType = bean.getFlowerCaiZhi();
		if (flowerType == 0) {
			flower1Image.setVisibility(View.GONE);
			return false;
		}
		flower1Image.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Two independent switches: each peach flower view shows for any non-zero value and hides for
	 * 0.
	 */
	public void controlFlowerDaTao() {
		int FlowerDaTao = bean.getFlowerDaTao();
		if (FlowerDaTao == 0) {
			flowerDaTao.setVisibility(View.GONE);
		} else {
			flowerDaTao.setVisibility(View.VISIBLE);
		}

		int FlowerXiaoTao = bean.getFlowerXiaoTao();
		if (FlowerXiaoTao == 0) {
			flower_xiao_tao.setVisibility(View.GONE);
		} else {
			flower_xiao_tao.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same rule as controlFlowerCaiZhi, applied to flower2Image.
	 */
	public boolean controlFlowerShui() {
		int flowerType = bean.getFlowerShui();
		if (flowerType == 0) {
			flower2Image.setVisibility(View.GONE);
			return false;
		}
		flower2Image.setVisibility(View.VISIBLE);
		return true;
	}
	
	/*
	 * 根据果子类型设置果子图片
	 */
	public void controlFruit() {

		// Maps the Fruit code to appleIndex and the icon: kong 0, mi 1, qing 2, ku 3. An unknown
		// code keeps the previous appleIndex and icon, but the apple is still made visible.
		if (bean.getFruit().equals("kong")) {
			appleIndex = 0;
			appleImage.setImageResource(MarriageResult2Activity.this.appleArray[0]);
		} else if (bean.getFruit().equals("mi")) {
			appleIndex = 1;
			appleImage.setImageResource(MarriageResult2Activity.this.appleArray[1]);
		} else if (bean.getFruit().equals("qing")) {
			appleIndex = 2;
			appleImage.setImageResource(MarriageResult2Activity.this.appleArray[2]);
		} else if (bean.getFruit().equals("ku")) {
			appleIndex = 3;
			appleImage.setImageResource(MarriageResult2Activity.this.appleArray[3]);
		}
		appleImage.setVisibility(View.VISIBLE);
	}

	/**
	 * BugBig hides bugImage only when 0. BugSmall 2 shows both small bugs, 1 shows only the first,
	 * and any other value hides both.
	 */
	public void controlBug() {
		if (bean.getBugBig() == 0) {
			bugImage.setVisibility(View.GONE);
		} else {
			bugImage.setVisibility(View.VISIBLE);
		}

		/** 控制恶性小虫，和普通小虫 **/

		/** （0.无,1.普通小虫,2.恶性小虫） **/
		if (bean.getBugSmall() == 2) {
			xiao_bugImage01.setVisibility(View.VISIBLE);
			xiao_bugImage02.setVisibility(View.VISIBLE);
		} else if (bean.getBugSmall() == 1) {
			xiao_bugImage01.setVisibility(View.VISIBLE);
			xiao_bugImage02.setVisibility(View.GONE);
		} else {
			xiao_bugImage01.setVisibility(View.GONE);
			xiao_bugImage02.setVisibility(View.GONE);
		}
	}

	/**
	 * Knife 0 hides the knife, and any other value shows it.
	 */
	public boolean controlKnife() {
		int knifeType = bean.getKnife();
		if (knifeType == 0) {
			knifeImage.setVisibility(View.GONE);
			return false;
		}
		knifeImage.setVisibility(View.VISIBLE);
		return true;
	}

	/** isControl 为 true 时隐藏分枝按钮 **/
	public boolean controlBranch(boolean isControl) {
		// Called only from restore: true when the tree buttons go into the hidden state, false
		// when they come back.
		if (isControl) {
			branchImage.setVisibility(View.GONE);
			return false;
		}
		branchImage.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Values below 1 hide trunkImage. It is called from restore when the buttons are shown.
	 */
	public boolean controlTrunk() {
		int trunkType = bean.getTrunk();
		if (trunkType < 1) {
			trunkImage.setVisibility(View.GONE);
			return false;
		}
		trunkImage.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * rootImage hides only when all four root values are 0; any single non-zero root shows it.
	 */
	public boolean controlRoot() {

		if (bean.getRootMain() == 0 && bean.getRootNormal() == 0
				&& bean.getRootBig() == 0 && bean.getRootSmall() == 0) {
			rootImage.setVisibility(View.GONE);
			return false;
		}

		rootImage.setVisibility(View.VISIBLE);
		return true;

	}

	/**
	 * Entry i controls treeBranch[i]: "none" hides it, and any other text shows it. Branch views
	 * past the array's length keep their previous visibility.
	 */
	private void controlBranchBack(String[] branch) {
		for (int i = 0; i < branch.length; i++) {
			System.out.println("branch: " + branch[i]);
			if (branch[i].toString().equals("none")) {
				treeBranch[i].setVisibility(View.GONE);
			} else {
				treeBranch[i].setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Each tree element tap logs the tree_element analytics event and posts a FirebaseEventData on
	 * EventBus. It then opens PopupWindowDetail with a title, icon, bean text, optional link and
	 * video, a second label, nameInfo and an event tag. The bug and peach flower cases skip the
	 * popup when their text is null or empty.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_share:// 分享按钮
			// isShare blocks further taps until onResume clears it. Message 1 makes myHandler save
			// rl_root as an image on the main thread.
			if (!isShare) {
				isShare = true;
				setProgressVisibility(View.VISIBLE);
				myHandler.sendEmptyMessage(1);
			}
			break;
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.tree_car_help: // 帮助按钮
			MobclickAgent.onEvent(this, "tree_help");
			FirebaseEventData firebaseEventData=new FirebaseEventData("tree_help", "婚姻树-帮助图标点击");
			EventBus.getDefault().post(firebaseEventData);
			showTreeHelpDialog();
			break;
		// Uses request code 0, as does the info text, while message 3 uses 1. onActivityResult
		// only checks the result code, so all three are handled the same.
		case R.id.activity_edit01:// 切换八字按钮
			MobclickAgent.onEvent(this, "tree_edit_bazi");
			EventBus.getDefault().post(new FirebaseEventData("tree_edit_bazi", "婚姻树-切换八字"));
			Intent i = new Intent(this, Input.class);
			i.putExtra("userInfo", nameInfo);
			i.putExtra("activity", 1);
			startActivityForResult(i, 0);
			/** 其次采用动画过渡 **/
			overridePendingTransition(R.anim.activity_return_down_anim, 0);
			break;
		case R.id.rootImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text7), R.mipmap.icon_root,
					bean.getRootMainText(), null, null,
					getString(R.string.tree_result_text8), nameInfo,
					"tree_zhuanYun");
			break;
		case R.id.trunkImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text9), R.mipmap.icon_trunk,
					bean.getTrunkText(), null, null,
					getString(R.string.tree_result_text10), nameInfo,
					"tree_zhuanYun");
			break;
		case R.id.appleImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			// The icon comes from appleIndex, so the popup matches the apple set by controlFruit.
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text11),
					MarriageResult2Activity.this.appleArray[appleIndex],
					bean.getFruitText(), null, null,
					getString(R.string.tree_result_text12), nameInfo,
					"tree_zhuanYun");
			break;
		case R.id.knifeImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			MobclickAgent.onEvent(this, "open_knife_Description");
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text13), R.mipmap.icon_knife,
					bean.getKnifeText(), url2, VideoKnife,
					getString(R.string.tree_result_text14), nameInfo,
					"open_knife_zhuanYun");
			break;
		case R.id.branchImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text15),
					R.mipmap.icon_branch, bean.getBranchText(), null, null,
					getString(R.string.tree_result_text15), nameInfo,
					"tree_zhuanYun");

			break;
		case R.id.bugImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			String bugBigText = bean.getBugBigText();
			if (bugBigText != null && !bugBigText.equals("")) {
				MobclickAgent.onEvent(this, "open_insect_Description,");
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text16),
						R.mipmap.icon_bug, bugBigText, url1, VideoBug,
						getString(R.string.tree_result_text17), nameInfo,
						"open_insect_zhuanYun,");
			}

			break;

		case R.id.xiao_bugImage01:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			String bugSmallText = bean.getBugSmallText();
			MobclickAgent.onEvent(this, "open_insect_Description");
			if (bugSmallText != null && !bugSmallText.equals("")) {
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text16),
						R.mipmap.icon_bug, bugSmallText, url1, VideoBug,
						getString(R.string.tree_result_text17), nameInfo,
						"open_insect_zhuanYun,");
			}
			break;
		case R.id.flower_da_tao:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			String flowerDaTaoText = bean.getFlowerDaTaoText();
			if (flowerDaTaoText != null && !flowerDaTaoText.equals("")) {
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text18),
						R.mipmap.icon_flower3, flowerDaTaoText, null, null,
						getString(R.string.tree_result_text18), nameInfo,
						"tree_zhuanYun");
			}
			break;
		case R.id.flower_xiao_tao:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			String flowerXiaoTaoText = bean.getFlowerXiaoTaoText();
			if (flowerXiaoTaoText != null && !flowerXiaoTaoText.equals("")) {
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text19),
						R.mipmap.icon_flower3, flowerXiaoTaoText, null, null,
						getString(R.string.tree_result_text19), nameInfo,
						"tree_zhuanYun");
			}
			break;
		case R.id.leafImage:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			int leafText = bean.getLeafType();
			// Leaf types 1, 3, 9, 10 and 11 get the plain popup. Every other type gets the url3
			// link, the VideoBlackGrayLeaf video and different labels. Both branches index
			// leafImageArray by LeafType minus one, which needs LeafType of at least 1; leafImage
			// is hidden otherwise, so it cannot be tapped.
			if (leafText == 1 || leafText == 3 || leafText == 9
					|| leafText == 10 || leafText == 11) {
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text23),
						leafImageArray[bean.getLeafType() - 1],
						bean.getLeafText(), null, null,
						getString(R.string.tree_result_text23), nameInfo,
						"tree_zhuanYun");
			} else {
				MobclickAgent.onEvent(this, "open_leaf_Description");
				PopupWindowDetail.showPopupWindowDetail(this,
						getString(R.string.tree_result_text21),
						leafImageArray[bean.getLeafType() - 1],
						bean.getLeafText(), url3, VideoBlackGrayLeaf,
						getString(R.string.tree_result_text22), nameInfo,
						"open_leaf_zhuanYun,");
			}
			break;

		case R.id.flower2Image:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text20),
					R.mipmap.icon_flower1, bean.getFlowerShuiText(), null, null,
					getString(R.string.hunyinshu), nameInfo, "tree_zhuanYun");
			break;

		case R.id.flower1Image:
			MobclickAgent.onEvent(this, "tree_element");
			firebaseEventData=new FirebaseEventData("tree_element", "婚姻树-元素点击");
			EventBus.getDefault().post(firebaseEventData);
			PopupWindowDetail.showPopupWindowDetail(this,
					getString(R.string.tree_result_text24),
					R.mipmap.icon_flower2, bean.getFlowerCaiZhiText(), null,
					null, getString(R.string.hunyinshu), nameInfo,
					"tree_zhuanYun");
			break;

		case R.id.marriage_result_info:
			Intent inputIntent = new Intent(MarriageResult2Activity.this,
					Input.class);
			inputIntent.putExtra("userInfo", nameInfo);
			inputIntent.putExtra("activity", 1);
			startActivityForResult(inputIntent, 0);
			/** 其次采用动画过渡 **/
			overridePendingTransition(R.anim.activity_return_down_anim, 0);
			break;

		case R.id.marriage_result_window_close: 
			//抽屉隐藏
			if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {
				// This button only closes the drawer and never opens it.
				rl_drawer_content_marriager.setVisibility(View.GONE);
			} 
			break;

		case R.id.ibtn_analysis_right:
			// 抽屉打开或隐藏
			MobclickAgent.onEvent(this, "tree_analysis");
			if (rl_drawer_content_marriager.getVisibility() == View.GONE) {
				rl_drawer_content_marriager.setVisibility(View.VISIBLE);
			} else {
				rl_drawer_content_marriager.setVisibility(View.GONE); // 抽屉隐藏
			}

			break;
		case R.id.rl_root:
			restore(); // 切换树上元素的显示状态
			break;
		}
	}

	/**
	 * Opens the tree description screen without waiting for a result.
	 */
	private void showTreeHelpDialog() {
		// 打开树木说明
		Intent intent = new Intent(this, DescriptionActivity.class);
		startActivity(intent);
		// 其次采用动画过渡
		overridePendingTransition(R.anim.push_left_in,
				R.anim.day_push_left_out);
	}


	/**
	 * 右侧抽屉包含内容（树元素）
	 */
	protected void showAnalysis() {

		// 利好（树元素）
		LinearLayout ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
		// Rebuilds both drawer lists from bean on each load; removeAllViews stops a reload from
		// appending to the old rows. Each entry is "key:text". The key picks the icon, and the
		// part between the first colon and any second one is the row text: "root:abc" adds an
		// icon_root row reading abc. Unknown keys add no row, and an entry without a colon makes
		// goods[1] throw.
		ll_goods.removeAllViews();
		String[] goodInfoCleans = bean.getGoodInfoCleans();

		for (int i = 0; i < bean.getGoodInfoCleans().length; i++) {
			String[] goods = goodInfoCleans[i].split(":");
			if (goods[0].equals("root")) {// 树根
				View good = setAnalysis(R.mipmap.icon_root, goods[1],
						false, null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("mi")) {// 苹果
				View good = setAnalysis(R.mipmap.icon_redapple, goods[1],
						false, null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("xiaotao")) {// 小桃花
				View good = setAnalysis(R.mipmap.icon_flower3, goods[1],
						false, null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("caizhi")) {// 才智花
				View good = setAnalysis(R.mipmap.icon_flower1, goods[1],
						false, null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("leaf1")) {// 树叶1
				View good = setAnalysis(R.mipmap.leaf1, goods[1], false,
						null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("leaf3")) {// 树叶3
				View good = setAnalysis(R.mipmap.leaf3, goods[1], false,
						null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("leaf4")) {// 树叶4
				View good = setAnalysis(R.mipmap.leaf4, goods[1], false,
						null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("leaf6")) {// 树叶6
				View good = setAnalysis(R.mipmap.leaf6, goods[1], false,
						null);
				if (good != null) {
					ll_goods.addView(good);
				}
			} else if (goods[0].equals("leaf12")) {// 树叶12
				View good = setAnalysis(R.mipmap.leaf12, goods[1], false,
						null);
				if (good != null) {
					ll_goods.addView(good);
				}
			}
		}

		// 利空（树元素）
		LinearLayout ll_bads = (LinearLayout) findViewById(R.id.ll_bads);
		ll_bads.removeAllViews();
		String[] badInfoCleans = bean.getBadInfoCleans();
		// An empty bad list still gets one row with the paipan_text44 text and resId 0, which
		// keeps the icon's space but makes it invisible. The good list has no such placeholder.
		if (badInfoCleans.length == 0) {
			View bad = setAnalysis(0,
					getString(R.string.paipan_text44),
					false, null);
			if (bad != null) {
				ll_bads.addView(bad);
			}
		} else {
			for (int i = 0; i < bean.getBadInfoCleans().length; i++) {
				String[] bads = badInfoCleans[i].split(":");
				// knife, bug, leaf5 and leaf7 rows always show the rescue button with their link.
				// shui, datao, leaf2 and leaf8 show it only when IsShowAds is true, and its null
				// link makes a tap do nothing. Apple and empty-fruit rows never show it.
				if (bads[0].equals("knife")) {// 刀
					View bad = setAnalysis(R.mipmap.icon_knife, bads[1],
							true, url2);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("bug")) {// 虫子
					View bad = setAnalysis(R.mipmap.icon_bug, bads[1],
							true, url1);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("qing")) {// 青苹果
					View bad = setAnalysis(R.mipmap.icon_cyanapple,
							bads[1], false, null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("kong")) {// 空果
					View bad = setAnalysis(R.mipmap.icon_bitterpill,
							bads[1], false, null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("ku")) {// 黑苹果
					View bad = setAnalysis(R.mipmap.icon_blackapple,
							bads[1], false, null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("shui")) {// 亲水花
					View bad = setAnalysis(R.mipmap.icon_flower2, bads[1],
							bean.getIsShowAds(), null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("datao")) {// 大桃花
					View bad = setAnalysis(R.mipmap.icon_flower3, bads[1],
							bean.getIsShowAds(), null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("leaf2")) {// 树叶2
					View bad = setAnalysis(R.mipmap.leaf2, bads[1],
							bean.getIsShowAds(), null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("leaf5")) {// 树叶5
					View bad = setAnalysis(R.mipmap.leaf5, bads[1], true,
							url3);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("leaf7")) {// 树叶7
					View bad = setAnalysis(R.mipmap.leaf7, bads[1], true,
							url3);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				} else if (bads[0].equals("leaf8")) {// 树叶8
					View bad = setAnalysis(R.mipmap.leaf8, bads[1],
							bean.getIsShowAds(), null);
					if (bad != null) {
						ll_bads.addView(bad);
					}
				}
			}
		}
	}

	/**
	 * Inflates one drawer row without a parent, and the caller adds it. resId 0 leaves the icon
	 * invisible but still taking space. The rescue button opens WebViewActivity with url and the
	 * car_result_text26 title. inflate does not return null, so the callers' null checks always
	 * pass.
	 */
	private View setAnalysis(int resId, String text1, boolean isShowBtn,
			final String url) {
		final View view = LayoutInflater.from(this).inflate(
				R.layout.marriage_result2_pupop_analysis_item, null);
		ImageView apple = (ImageView) view.findViewById(R.id.imb_apple);
		TextView text = (TextView) view.findViewById(R.id.tv_explain_text);
		Button btn = (Button) view.findViewById(R.id.btn_rescue);
		if (resId == 0) {// 先占位
			apple.setVisibility(View.INVISIBLE);
		} else {
			apple.setImageResource(resId);
		}
		text.setText(text1);

		if (isShowBtn) {
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (url != null) {
						Intent intent = new Intent(
								MarriageResult2Activity.this,
								WebViewActivity.class);
						intent.putExtra("url_str", url);
						intent.putExtra("title",
								getString(R.string.car_result_text26));
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
					}
				}
			});
		} else {
			btn.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * 切换树上元素的显示状态
	 */
	protected void restore() {
		// isGone ^ true flips the flag. In the hidden state the element buttons get the
		// btn_icon_bg2 background and stop taking taps, and branch, trunk and root are hidden.
		// Other visibility already set by the control methods is kept.
		isGone = isGone ^ true;// 异或
		if (isGone) {
			flower1Image.setBackgroundResource(R.mipmap.btn_icon_bg2);
			// addListener runs before restore in message 2, and setOnClickListener makes a view
			// clickable, so these setClickable(false) calls are what block taps in the hidden
			// state.
			flower1Image.setClickable(false);
			flowerDaTao.setBackgroundResource(R.mipmap.btn_icon_bg2);
			flowerDaTao.setClickable(false);
			flower_xiao_tao.setBackgroundResource(R.mipmap.btn_icon_bg2);
			flower_xiao_tao.setClickable(false);
			flower2Image.setBackgroundResource(R.mipmap.btn_icon_bg2);
			flower2Image.setClickable(false);
			appleImage.setBackgroundResource(R.mipmap.btn_icon_bg2);
			appleImage.setClickable(false);
			bugImage.setBackgroundResource(R.mipmap.btn_icon_bg2);
			bugImage.setClickable(false);
			xiao_bugImage01.setBackgroundResource(R.mipmap.btn_icon_bg2);
			xiao_bugImage01.setClickable(false);
			knifeImage.setBackgroundResource(R.mipmap.btn_icon_bg2);
			knifeImage.setClickable(false);
			controlBranch(true);
			branchImage.setBackgroundResource(R.mipmap.btn_icon_bg2);
			branchImage.setClickable(false);
			trunkImage.setVisibility(View.GONE);
			rootImage.setVisibility(View.GONE);
			leafImage.setBackgroundResource(R.mipmap.btn_icon_bg2);
			leafImage.setClickable(false);
		} else {
			// leafImage is made visible here only when LeafType is above 0. Branch is always shown,
			// while trunk and root follow the data through controlTrunk and controlRoot.
			leafImage.setVisibility(bean.getLeafType() > 0 ? View.VISIBLE : View.GONE);
			leafImage.setBackgroundResource(R.drawable.button03__selector);
			leafImage.setClickable(true);
			flower1Image.setBackgroundResource(R.drawable.button03__selector);
			flower1Image.setClickable(true);
			flowerDaTao.setBackgroundResource(R.drawable.button03__selector);
			flowerDaTao.setClickable(true);
			flower_xiao_tao.setBackgroundResource(R.drawable.button03__selector);
			flower_xiao_tao.setClickable(true);
			flower2Image.setBackgroundResource(R.drawable.button03__selector);
			flower2Image.setClickable(true);
			appleImage.setBackgroundResource(R.drawable.button03__selector);
			appleImage.setClickable(true);
			bugImage.setBackgroundResource(R.drawable.button03__selector);
			bugImage.setClickable(true);
			xiao_bugImage01.setBackgroundResource(R.drawable.button03__selector);
			xiao_bugImage01.setClickable(true);
			knifeImage.setBackgroundResource(R.drawable.button03__selector);
			knifeImage.setClickable(true);
			controlBranch(false);
			branchImage.setBackgroundResource(R.drawable.button03__selector);
			branchImage.setClickable(true);
			controlTrunk();
			controlRoot();
		}
		// Both states close the drawer, so tapping rl_root or loading a result hides it.
		if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {
			rl_drawer_content_marriager.setVisibility(View.GONE);
		}
	}

	/**
	 * Ends the analytics page started in onResume; both calls use the same page name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("婚姻树");
		MobclickAgent.onPause(this);
	}
	

	/**
	 * Parsed result shared by the handler, the control methods, restore and onClick. It is created
	 * in onCreate and stays empty until message 2 fills it.
	 */
	private MarriageTreeResult bean;

	/**
	 * Only result code 1 is handled, whatever the request code. If the input screen reports
	 * change=true, updata(null) reloads from the saved userInformation record. Otherwise, if there
	 * is still no record, message 5 closes this screen after 200 ms.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == 1) {
			MobclickAgent.onEvent(this, "tree_setBazi");
			boolean changed = intent.getBooleanExtra("change", false);
			if (changed) {
				updata(null);
			} else {
				if (nameInfo == null) {
					Message msg = handler.obtainMessage();
					msg.what = 5;
					handler.sendMessageDelayed(msg, 200);
				}
			}
		}
	}

	/**
	 * Clearing isRun only stops a thread that has not reached its loop; a request already running
	 * still posts its message 2 to handler.
	 */
	@Override
	protected void onDestroy() {
		if (isRun)
			isRun = false;
		super.onDestroy();
		System.gc();

	}

	/**
	 * The drawer is closed first if it is open; otherwise the screen finishes with a slide-right
	 * transition. When Score/IsPass is true and isScore is still false, the rating dialog appears
	 * instead and the screen stays. Example: with IsPass true and isScore false, the first back
	 * shows the dialog, which sets isScore true, so the next back finishes.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences preferencesScore = getSharedPreferences("Score", MODE_PRIVATE);
		boolean isPass=preferencesScore.getBoolean("IsPass",false);
		Log.e("isPasssss",""+isPass);
		if(!isPass){
			if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {
				rl_drawer_content_marriager.setVisibility(View.GONE);
			}else {
				super.onBackPressed();
				if (isRun){
					isRun = false;
				}
				// Called right after super.onBackPressed to replace the exit animation with the
				// slide-right pair.
				overridePendingTransition(R.anim.day_push_right_in01,
						R.anim.day_push_right_out);
				finish();
			}

		}else{
			boolean isScore =preferencesScore.getBoolean("isScore", false);
			if(isScore){
				if (rl_drawer_content_marriager.getVisibility() == View.VISIBLE) {
					rl_drawer_content_marriager.setVisibility(View.GONE);
				}else {
					super.onBackPressed();
					if (isRun){
						isRun = false;
					}
					overridePendingTransition(R.anim.day_push_right_in01,
							R.anim.day_push_right_out);
					finish();
				}
			}else{
				showRateDialog();
			}

		}
	}


	private void showRateDialog(){
		Log.e("showRateDialog1","showRateDialog");
		getSharedPreferences("Score", MODE_PRIVATE).edit().putBoolean("isScore", true).commit();

		final RateDialog  rateDialog = new RateDialog(MarriageResult2Activity.this);
		rateDialog.show();
		rateDialog.rl_item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MarriageResult2Activity.this.getSharedPreferences("Score", MODE_PRIVATE).edit().putBoolean("isScore", true).commit();

				try {
					Uri uri = Uri.parse("market://details?id=" + MarriageResult2Activity.this.getPackageName());
					Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
					goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivityForResult(goMarket, 0);
				} catch (Exception exception) {
					Toast.makeText(MarriageResult2Activity.this,
							getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
				}
				rateDialog.dismiss();
			}
		});
		rateDialog.rl_item2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MarriageResult2Activity.this.getSharedPreferences("Score", MODE_PRIVATE).edit().putBoolean("isScore", true).commit();
				Intent i = new Intent(MarriageResult2Activity.this,
						FeedbackActivity.class);
				i.putExtra("openType", 0);
				i.putExtra("addType", 1);
				startActivity(i);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);

				rateDialog.dismiss();
			}
		});
	}

	private void startShare(final String shareImagePath) {
	}


	/**
	 * Main-thread handler for deferred work: 0 runs setContent, and 1 saves rl_root to
	 * tree_share_icon.jpg through BitmapUtil and passes the returned path to startShare.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 0:
					setContent();
                    break;
				case 1:
                    /*
                     * 保存分享图片并请求分享
                     */
					String path = BitmapUtil.saveShareBitmapToView(MarriageResult2Activity.this, rl_root, "tree_share_icon.jpg");
					startShare(path);
					break;
					default:break;
			}
		}
	};
}
