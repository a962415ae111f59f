/*
 * Renders one altar page, chosen by onPage, where the user enshrines up to two figures (left slot
 * onPage, right slot onPage + 1) and places offerings: a vase pair, two plates, a teapot, an
 * incense burner and a wishing lamp. State comes from local databases and from a SharedPreferences
 * file keyed by member id and page. Network calls run as Runnables on ThreadPoolManager and post
 * their results to handler, whose message codes select the parse method. onCreateView loads the
 * slots and today's offerings and starts blinking hints on empty positions. onResume reloads saved
 * state, resets the per-day flags when the day changes, restarts the one-hour incense countdown
 * and fetches lamp data. Choices made in other activities come back through onActivityResult by
 * result code, and the first incense of a day adds a worship day to each enshrined figure.
 */
package com.talvirio.overseas.ui.qifu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.GongFengBen;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.GuiRenBen;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.utils.ActivityUtils;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class GonFengDaoFragment extends Fragment implements OnClickListener {
	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	/**
	 * Altar index from the arguments; it selects the left slot (onPage), the right slot (onPage +
	 * 1), the preference file, and the entries of shenXianIcon, shenNames and shenDescriptions.
	 */
	private int onPage;
	private String mParam2;
	private RelativeLayout activity_title;
	private ImageView shen_xian_icon;
	private RelativeLayout guang_layout;
	private ImageView guang_view01, guang_view02, guang_view03;
	private TextView text_ranxiang_tag;
	private ProgressBar ranxiangProgress;
	private TextView text_ranxiang_schedule;
	/**
	 * Set while mFoGuangAnimatorSet runs; onActivityResult checks it so incense does not restart a
	 * halo that is already running.
	 */
	private boolean isFoGuang = false;
	private AnimatorSet mFoGuangAnimatorSet;
	/**
	 * Read once in onCreate; it names the per-page preference file and keys the database queries
	 * and upload tasks.
	 */
	private String memberid;
	private boolean isLightLamp = false;
	/**
	 * 供奉
	 */
	private RelativeLayout gui_ren_leftView;
	private RelativeLayout gui_ren_rightView;
	private ImageView btn_gr_light;
	private ImageView btn_gr_right;
	/**
	 * guirenNO_1 and guirenNO_2 hold the enshrined figure ids, 0 meaning an empty slot; they index
	 * guiren_pic_ids and guiren_pic_host directly, so ids must stay within 0..16.
	 */
	private int guirenNO_1 = 0;
	private int guirenNO_2 = 0;
	/**
	 * Days each slot's figure has been worshipped; calWorshipDays raises them and compares them
	 * with the catalogue duration.
	 */
	private int worshipTimes_1 = 0;
	private int worshipTimes_2 = 0;
	/**
	 * Local record ids of the two slots; guiRenLog01 and guiRenLog02 hold each record's getId(),
	 * and a value of 0 makes getGruRneData report the slot through ChoiceGuiRen.
	 */
	private String recordId01 = "";
	private String recordId02 = "";
	private ImageView gui_ren_left, gui_ren_right;
	private ImageView gui_ren_left_bg1, gui_ren_left_bg2, gui_ren_right_bg1, gui_ren_right_bg2;
	/**
	 * 供果
	 */
	private View huaping_left_layout, huaping_right_layout;
	private ImageView huaping_left, huaping_right;
	private ImageView huaping_icon_left_bg, huaping_icon_right_bg;
	private ImageView huaping_icon_left, huaping_icon_right;
	private ImageView panzi_letf, panzi_icon_letf_bg, panzi_icon_letf, panzi_right, panzi_icon_right_bg, panzi_icon_right;
	private RelativeLayout panzi_left_layout, panzi_right_layout, chahu_layout, xianglu_layout;
	private MyFrameAnimationView flames_image;
	/**
	 * Hint animator sets, one per offering position, created on first use and reused; mAnimatorSet
	 * blinks the empty figure slots and lAnimatorSet drives the lamp glow.
	 */
	AnimatorSet mAnimatorSet = null;
	AnimatorSet lAnimatorSet = null;
	AnimatorSet huaPingAnimatorSet = null;
	AnimatorSet panziAnimatorSet = null;
	AnimatorSet panziRAnimatorSet = null;
	AnimatorSet chahuAnimatorSet = null;
	AnimatorSet xianluAnimatorSet = null;
	/**
	 * 茶壶
	 */
	private ImageView chahu, chahu_bg;
	private ImageView img_teawater_01, img_teawater_02, img_teawater_03;
	private ImageView img_watering_01, img_watering_02, img_watering_03;
	/**
	 * 香炉
	 */
	private ImageView xianglu;
	private ImageView xiang_icon_bg, xiang_icon;
	private LinearLayout smoke_layout;
	private boolean isUpRun;
	/**
	 * 供奉记录
	 */
	private int guiRenLog01, guiRenLog02;

	/**
	 * Static, so it is shared by every instance and replaced by the most recent onCreate;
	 * flowPresentation indexes it with positions 1 to 4.
	 */
	private static String[] flowStr;

	private String[] shenNames;
	private String[] shenDescriptions;
	/** 贵人添加的时间 */
	private long guirenAddTime1, guirenAddTime2;
	/** 各供奉位是否已供奉 */
	private boolean[] isAndmin = { false, false, false, false, false, false, false };
	/**
	 * isRunning gates the minute-tick loop of message 4; it is set before each first post and
	 * cleared once the incense has burnt out.
	 */
	private boolean isRun, isRunning;
	/**
	 * shared and editor are reopened several times on the same file name; editor is always taken
	 * from the shared instance current at that point.
	 */
	private SharedPreferences shared;
	private Editor editor;

	/** 上次供奉的日子 */
	private int lastWorshipDay;
	/**
	 * Whether today's incense has already been counted for each slot; persisted as is_worship_1
	 * and is_worship_2 and cleared by onResume when isNewDay(lastWorshipDay) is true.
	 */
	private boolean isWorship_1, isWorship_2;

	public GuiRenDBManage guiRenDB;
	public XiongDBManage xiangDB;

	/** 是否显示燃香中 */
	private boolean isShowXiang;
	/** 上香的时间 */
	private long shangxiangTime;
	/** 是否供奉 */
	private boolean isGongXiang;

	private String xiangContent;

	private int xiang_index;
	
	private boolean isShowXiongToday;
	
	private int errorNum;
	/** 上香周期时间(一小时) */
	private static final int XIANG_LAST_TIME = 60 * 60 * 1000;
	MyFrameAnimationView ivFire;
	LightView shiningStar;
	private ImageView ivLamp, lampLight;
	private LampBean lampBean = null;
	private CommonBroadcastReceiver mReciver = null;
	private OnFragmentInteractionListener mListener;
	/** 神像图标 */
	private int[] shenXianIcon = {R.mipmap.daodetianzun1, 0, R.mipmap.xunbaotianzun1, 0, R.mipmap.yuanshitianzun1};
	/** 网络任务 */
	private ChoiceGuiRenRun mChoiceGuiRenRun;
	/**
	 * The latest task of each kind is kept in a field only so onDetach can pass it to
	 * ThreadPoolManager.cancel.
	 */
	private GrowUpActionRun mGrowUpActionRun;
	private CancelGuiRenRun mCancelGuiRenRun;
	private MemberGuiRen mMemberGuiRen;
	private ShongXiang mShongXiang;
	private BurnIncenseRun mBurnIncenseRun;
	/** 贵人图标 */
	private int[] guiren_pic_ids = {R.mipmap.lianpeng, R.mipmap.btn_gr_01, R.mipmap.btn_gr_02, R.mipmap.btn_gr_03, R.mipmap.btn_gr_04, R.mipmap.btn_gr_05, R.mipmap.btn_gr_06,
			R.mipmap.btn_gr_07, R.mipmap.btn_gr_08, R.mipmap.btn_gr_09, R.mipmap.btn_gr_10, R.mipmap.btn_gr_11, R.mipmap.btn_gr_12, R.mipmap.btn_gr_13, R.mipmap.btn_gr_14,
			R.mipmap.btn_gr_15, R.mipmap.btn_gr_16};
	/**
	 * Both arrays have 17 entries indexed by figure id; entry 0 is the image a cleared slot gets,
	 * and the _host set replaces the normal image while the halo is active.
	 */
	private int[] guiren_pic_host = {R.mipmap.lianpeng, R.mipmap.btn_gr_01_l, R.mipmap.btn_gr_02_l, R.mipmap.btn_gr_03_l, R.mipmap.btn_gr_04_l, R.mipmap.btn_gr_05_l, R.mipmap.btn_gr_06_l,
			R.mipmap.btn_gr_07_l, R.mipmap.btn_gr_08_l, R.mipmap.btn_gr_09_l, R.mipmap.btn_gr_10_l, R.mipmap.btn_gr_11_l, R.mipmap.btn_gr_12_l, R.mipmap.btn_gr_13_l, R.mipmap.btn_gr_14_l,
			R.mipmap.btn_gr_15_l, R.mipmap.btn_gr_16_l};

	/**
	 * Figure catalogue loaded in getGruRneData; calWorshipDays reads the target duration of figure
	 * n at index n - 1, so the list order must follow ids starting at 1.
	 */
	private List<GuiRen> guiRenList = new ArrayList<GuiRen>();

	private List<ShongXiang> shaongXiangList = new ArrayList<ShongXiang>();
	/**
	 * Images loaded through this option set are cached neither in memory nor on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).build();
	/**
	 * Offset of the default time zone at epoch instant 0, fixed once when the class loads;
	 * onResume adds it before dividing by DAY_LEN_IN_MM to turn a timestamp into a day count.
	 */
	static final int TIME_ZONE_OFFSET = Calendar.getInstance().getTimeZone().getOffset(0);
	/**
	 * 86,400,000 ms, one day.
	 */
	static final int DAY_LEN_IN_MM = 86400000;
	private static final int REQUEST_LAMPRESULT = 301;
	/**
	 * Passed to the host listener with "true" appended before any picker activity opens.
	 */
	private static final String MUSIC_URL = "app://com.talvirio.overseas.ui.qifu/music?isStopMusic=";
	/**
	 * Bound to the looper of the thread that builds the fragment, so worker Runnables post their
	 * JSON here and all parsing and view updates run on that thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result;
			switch (msg.what) {
				case 0:// 上香
					Bundle data = msg.getData();
					result = data.getString("result");
					String guiRenLogIds = data.getString("guiRenLogIds");
					shangXiongParseData(result, guiRenLogIds, msg.arg1);
					break;
				case 2:
					result = msg.getData().getString("result");
					break;
				case 3:
					result = msg.getData().getString("result");
					break;
				// Each message 4 updates the countdown and posts one successor a minute later;
				// once updateRanXiangStatus clears isShowXiang the chain ends and isRunning drops.
				case 4:// 更新燃香剩余时间
					if (isRunning) {
						updateRanXiangStatus();
						if (isShowXiang) {
							sendMessageDelayed(Message.obtain(this, 4), 1000 * 60);
						} else {
							isRunning = false;
						}
					}
					break;
				case 5:// 获取供奉信息
					result = msg.getData().getString("result");
					MemberGuiRenParseData(result);
					break;
				case 7:
					result = msg.getData().getString("result");
					break;
				case 8:// 选择贵人
					result = msg.getData().getString("result");
					ChoiceGuiRenData(result, msg.arg1);
					break;
				case 13:// 取消供奉
					result = msg.getData().getString("result");
					cancelGongFong(result, msg.arg1, msg.arg2);
					break;
				case 14:// 同步供奉记录
					result = msg.getData().getString("result");
					SycParseData(result);
					break;
				// Lamp codes 23 to 25 are declared further down and do not clash with the literal
				// codes above.
				case GET_LAMB:
					result = msg.getData().getString("result");
					lampListParse(result);
					break;
				case LAMP_FINISH:
					result = msg.getData().getString("result");
					lampFinishParse(result);
					break;
				case GET_USER_LAMB:
					result = msg.getData().getString("result");
					parseUserLampData(result);
					break;
				case 16://成长值推进
					result = msg.getData().getString("result");
					growUpParse(result);
					break;
				default:
					break;
			}
		}
	};

	public GonFengDaoFragment() {
		// Required empty public constructor
	}

	/**
	 * Standard factory: the altar index and a string travel in the arguments Bundle so they
	 * survive fragment recreation.
	 */
	public static GonFengDaoFragment newInstance(int param1, String param2) {
		GonFengDaoFragment fragment = new GonFengDaoFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Loads the three string arrays once; shenNames and shenDescriptions are indexed by onPage in
	 * showGongFnDialog.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			onPage = getArguments().getInt(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
		flowStr = getResources().getStringArray(R.array.qifu_array1);
		shenNames = getResources().getStringArray(R.array.qifu_array2);
		shenDescriptions = getResources().getStringArray(R.array.qifu_array3);
		memberid = UserUtils.getMemberId(getActivity());
	}

	/**
	 * viewInfo must run first because getGruRneData and getGongGuoData set images and animations
	 * on the views it finds; getGruRneData also opens the preference file that onResume reads.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gon_feng_dao, container, false);
		viewInfo(rootView);
		// 获取贵人信息
		getGruRneData();
		// 获取供奉信息
		getGongGuoData();
		return rootView;
	}

	/**
	 * Order matters: getActivityData loads lastWorshipDay, shangxiangTime and the flags that
	 * FoGuangAnimator and the new-day checks below use.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 获取供奉ID
		getActivityData();
		// 设置佛光
		FoGuangAnimator();

		// On a new day both slots may be counted again, so the flags are cleared in memory and on
		// disk; the slot hint restarts only when neither slot holds a figure.
		if (isNewDay(lastWorshipDay)) {
			isWorship_1 = false;
			isWorship_2 = false;
			shared.edit().putBoolean("is_worship_1", false).putBoolean("is_worship_2", false).commit();
			if (guirenNO_1 > 0 || guirenNO_2 > 0) {
			} else {
				startAnimator(gui_ren_left_bg1, gui_ren_right_bg1, gui_ren_left_bg2, gui_ren_right_bg2);
			}
			
		}

		// Day count of the last incense: for example with an offset of 28,800,000 and
		// shangxiangTime 0 it gives (0 + 28,800,000) / 86,400,000 = 0, which isNewDay compares
		// with today's value.
		if (isNewDay((int) ((shangxiangTime + TIME_ZONE_OFFSET) / DAY_LEN_IN_MM))) {
			isGongXiang = false;
			isShowXiang = false;
			// Clears the incense flags for the new day, then ShowCompleteDialog shows any
			// completion recorded by calWorshipDays.
			shared = getActivity().getSharedPreferences(QiFuUtils.getQifutaiPreference(memberid, onPage), Activity.MODE_PRIVATE);
			editor = shared.edit();
			editor.putBoolean("need_show_ranxiang", isShowXiang).putBoolean("need_show_chashui", isGongXiang).commit();
			ShowCompleteDialog();
		}

		// Restarts the countdown at once, since message 4 reschedules itself only while the
		// incense still burns.
		if (isShowXiang) {
			isRunning = true;
			handler.sendMessageDelayed(Message.obtain(handler, 4), 0);
		}
		// 获取愿灯列表
		getLampList();
		// 获取待处理的用户灯列表
		getUserLampList();
	}

	/**
	 * 获得用户灯的列表
	 */
	private void getUserLampList() {
		// Runs only when connected; offline there is no cached copy of the user's lamps.
		if (CheckNet.isNetworkConnected(getActivity())) {
			ThreadPoolManager.getsInstance().execute(userLampListRunFromNet);
		}
	}

	/**
	 * Runs on a pool thread and posts the raw response as GET_USER_LAMB for parseUserLampData.
	 */
	Runnable userLampListRunFromNet = new Runnable() {
		@Override
		public void run() {
			String reslult = WebServiceData.getUserLampList(getActivity());
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", reslult);
			msg.what = GET_USER_LAMB;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	};
	/** 本次支付的条目记录号 */
	String mPayId = "";

	/**
	 * 解析获得的用户灯列表
	 */
	private void parseUserLampData(String result) {
		// Collects the lamps whose Status is 2; for example entries (2, "a", "X"), (1, "b", "Y"),
		// (2, "c", "Z") give the names "X,Z" and mPayId "a,c,", keeping the trailing comma.
		if (result == null) {
			return;
		}
		System.out.print(result);
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("List");
			
			StringBuffer sb = new StringBuffer();
			StringBuffer sb2 = new StringBuffer();
			
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				int status = obj.getInt("Status");
				String id = obj.getString("Id");
				String lampName = obj.getString("LampName");
				if (status == 2) {
					sb.append(lampName).append(",");
					sb2.append(id).append(",");
				}
			}
			mPayId = sb2.toString();
			// Drops the trailing comma from the name list; an empty buffer gives "".
			String lampName = sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "";
			// The dialog appears only when at least one lamp has Status 2.
			if(mPayId!=null&&!"".equals(mPayId)) {
				showTimeUpDialog(lampName);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 供奉时间到
	 */
	public void showTimeUpDialog(String LangpName) {
		// Full-width transparent dialog that cannot be cancelled by touch or back, so it closes
		// only through the yes button, which reports mPayId.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = Device.getWidth(getActivity());
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.4f;
		window.setAttributes(lp);
		View rootView = View.inflate(getActivity(), R.layout.dialog_lamps_timeup, null);
		TextView message = (TextView) ViewUtls.find(rootView, R.id.message);
		// An empty or missing name falls back to the generic lamp text so the span below still has
		// a length.
		if(LangpName==null||"".equals(LangpName)) {
			LangpName = getString(R.string.wishing_lamp_text4);
		}
		// The resource text carries the literal placeholder "name", which is replaced by the lamp
		// names.
		message.setText(getString(R.string.gongFeng_text6).replace("name", LangpName));
		SpannableStringBuilder builder = new SpannableStringBuilder(message.getText().toString());
		// Colours LangpName.length() characters from offset 3, which covers the name only when the
		// placeholder sits at index 3 of the resource text; setSpan throws if 3 plus the length
		// passes the end of the text.
		builder.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + LangpName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
		message.setText(builder);

		ViewUtls.find(rootView, R.id.yes).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses first; when offline nothing is reported, so mPayId keeps its ids and
				// the server entries stay at Status 2.
				dialog.dismiss();
				// 通知服务器供奉完成
				if (CheckNet.isNetworkConnected(getActivity())) {
					ThreadPoolManager.getsInstance().execute(lampFinishRun);
				}
			}
		});

		dialog.setContentView(rootView);
		dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
		dialog.setCancelable(false);// 设置点击屏幕和点击返回键Dialog都不消失
		dialog.show();
	}

	/**
	 * Reads mPayId when it runs, not when it is queued.
	 */
	Runnable lampFinishRun = new Runnable() {
		@Override
		public void run() {
			String reslult = WebServiceData.lampFinish(getActivity(), mPayId);
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", reslult);
			msg.what = LAMP_FINISH;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	};

	/**
	 * A Status of 1 clears mPayId; any other status or a JSON error leaves it for a later report.
	 */
	private void lampFinishParse(String result) {
		if (result == null) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			int status = obj.getInt("Status");
			if (status == 1) {// 供奉时间到处理成功以后-mPayId置为空
				mPayId = "";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static final int GET_LAMB = 23;
	private static final int GET_USER_LAMB = 25;
	private static final int LAMP_FINISH = 24;

	/**
	 * 获取慧灯列表，无网络时读取本地保存的设置
	 */
	private void getLampList() {
		if (CheckNet.isNetworkConnected(getActivity())) {
			ThreadPoolManager.getsInstance().execute(lampListRun);
		} else {
			ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
			/** 读取保存的慧灯设置的参数 */
			lampBean = (LampBean) SharedPreferencesUtil.getBean("daoLampSetting");
			if (lampBean != null) {
				lampLight();
			}
		}
	}

	/**
	 * 点亮慧灯并保存慧灯的设置数据
	 */
	private void lampLight() {
		if (lampBean.Status == 1 || lampBean.Status == 0) {
			isLightLamp = true;
			ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp, options);
			ivFire.setVisibility(View.VISIBLE);
			shiningStar.setVisibility(View.VISIBLE);
			lampLight.setVisibility(View.VISIBLE);

			// lAnimatorSet is reused until stopSetAnimate sets it to null, after which the next
			// lit lamp builds a new one.
			if (lAnimatorSet == null) {
				lAnimatorSet = new AnimatorSet();
			}
			AnimateUtil.startAnimator(lAnimatorSet, lampLight);
			/** 保存慧灯的设置信息 */
			SharedPreferencesUtil.saveBean(lampBean, "daoLampSetting");
		} else {
			lampBean = null;
			ivFire.setVisibility(View.INVISIBLE);
			shiningStar.setVisibility(View.INVISIBLE);
			lampLight.setVisibility(View.INVISIBLE);
			stopSetAnimate();
			ImageLoader.getInstance().displayImage("drawable://353240138", ivLamp, options);
		}
	}

	/**
	 * 停止动画
	 */
	private void stopSetAnimate() {
		if (lAnimatorSet != null) {
			lAnimatorSet.end();
			lAnimatorSet.cancel();
			lAnimatorSet = null;
		}
	}

	/**
	 * Runs on a pool thread and posts the response as GET_LAMB.
	 */
	Runnable lampListRun = new Runnable() {
		@Override
		public void run() {
			String reslult = WebServiceData.getLampSuspensionListByMemberId(getActivity());
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", reslult);
			msg.what = GET_LAMB;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	};

	/**
	 * A null response resets the lamp to the default image; the drawable lookup is wrapped because
	 * the fragment may no longer have resources.
	 */
	private void lampListParse(String result) {
		if (result == null) {
			ivFire.setVisibility(View.INVISIBLE);
			shiningStar.setVisibility(View.INVISIBLE);
			lampLight.setVisibility(View.INVISIBLE);
			stopSetAnimate();
			try {
				ivLamp.setImageDrawable(getResources().getDrawable(R.mipmap.qifu_default_lamp));
			} catch (Exception e) {
			}
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			JSONObject topModel = null;
			try {
				// getJSONObject throws when TopModel is missing, so the catch leaves topModel null
				// and only the List is used.
				topModel = obj.getJSONObject("TopModel");
			} catch (Exception e) {
			}
			if (topModel != null) {
				if (lampBean == null) {
					lampBean = new LampBean();
				}
				lampBean.payId = topModel.getString("Id");// 灯订单ID
				setLampSuspension(topModel);
			}

			JSONArray dataJsonArray = obj.getJSONArray("List");
			JSONObject bean = null;
			// 寻找本台对应的灯并设置相关参数
			for (int j = 0; j < dataJsonArray.length(); j++) {
				bean = dataJsonArray.getJSONObject(j);
				if (bean != null && "dao".equals(bean.getString("Position")) && bean.getInt("TargetId") == onPage) {
					if (lampBean == null) {
						lampBean = new LampBean();
					}
					lampBean.payId = bean.getString("LampLogId");// 灯订单ID
					setLampSuspension(bean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 设置Lamp值 */
	private void setLampSuspension(JSONObject obj) throws JSONException {
		lampBean.Id = obj.getInt("LampId");// ---保存Id
		lampBean.LampName = obj.getString("LampName");// --保存名称
		lampBean.StartTime = obj.getString("StartTime");
		lampBean.EndTime = obj.getString("EndTime");
		lampBean.Status = obj.getInt("Status");
		lampBean.Wish = obj.getString("Wish");
		lampBean.WishUserName = obj.getString("WishUserName");
		lampBean.WishUserSex = obj.getString("WishUserSex");
		lampBean.WishForUser = obj.getString("WishForUser");
		lampLight();
	}

	/** 供奉ID */
	private void getActivityData() {
		lastWorshipDay = shared.getInt("last_worship_day", 0);
		GuiRenRecordDBManage guiRenDB = new GuiRenRecordDBManage(getActivity());
		GuiRen left_gr = guiRenDB.queryGuiRenToMemberIdByLeft(memberid, onPage);
		GuiRen right_gr = guiRenDB.queryGuiRenToMemberIdByRight(memberid, onPage + 1);
		// 设置贵人索引号
		if (left_gr != null) {
			guirenNO_1 = left_gr.getGuiRenId();
			recordId01 = left_gr.getRecordId();
			guiRenLog01 = left_gr.getId();
			worshipTimes_1 = left_gr.getDuration();
			guirenAddTime1 = left_gr.getAddTime();
			gui_ren_left.setBackgroundResource(guiren_pic_ids[guirenNO_1]);
			// The right record is taken together with the left one only when it holds a different
			// figure id.
			if (right_gr != null && right_gr.getGuiRenId() != left_gr.getGuiRenId()) {
				guirenNO_2 = right_gr.getGuiRenId();
				recordId02 = right_gr.getRecordId();
				guiRenLog02 = right_gr.getId();
				worshipTimes_2 = right_gr.getDuration();
				guirenAddTime2 = right_gr.getAddTime();
				gui_ren_right.setBackgroundResource(guiren_pic_ids[guirenNO_2]);
			}
		} else if (right_gr != null) {
			guirenNO_2 = right_gr.getGuiRenId();
			recordId02 = right_gr.getRecordId();
			guiRenLog02 = right_gr.getId();
			worshipTimes_2 = right_gr.getDuration();
			gui_ren_right.setBackgroundResource(guiren_pic_ids[guirenNO_2]);
			guirenAddTime2 = right_gr.getAddTime();
		}

		// Restores the incense state: whether the countdown shows, the time of the last incense,
		// and whether incense was offered.
		isShowXiang = shared.getBoolean("need_show_ranxiang", false);
		shangxiangTime = shared.getLong("shangxiang_time", 0);
		isGongXiang = shared.getBoolean("is_shangxiang", false);
		isWorship_1 = shared.getBoolean("is_worship_1", false);
		isWorship_2 = shared.getBoolean("is_worship_2", false);
	}

	/**
	 * activity_title comes from the host activity rather than the fragment layout;
	 * startTeaAnimation uses its height to convert screen positions.
	 */
	private void viewInfo(View rootView) {
		activity_title = (RelativeLayout) getActivity().findViewById(R.id.qifu_header_menu_cnt);
		shen_xian_icon = (ImageView) rootView.findViewById(R.id.shen_xian_icon);
		guang_layout = (RelativeLayout) rootView.findViewById(R.id.guang_layout);
		guang_view01 = (ImageView) rootView.findViewById(R.id.guang_view01);
		guang_view02 = (ImageView) rootView.findViewById(R.id.guang_view02);
		guang_view03 = (ImageView) rootView.findViewById(R.id.guang_view03);
		text_ranxiang_tag = (TextView) rootView.findViewById(R.id.text_ranxiang_tag);
		text_ranxiang_schedule = (TextView) rootView.findViewById(R.id.text_ranxiang_scheldule);
		ranxiangProgress = (ProgressBar) rootView.findViewById(R.id.progress_ranxiang_schedule);
		// 添加供奉
		gui_ren_leftView = (RelativeLayout) rootView.findViewById(R.id.gui_ren_leftView);
		gui_ren_rightView = (RelativeLayout) rootView.findViewById(R.id.gui_ren_rightView);
		btn_gr_light = (ImageView) rootView.findViewById(R.id.btn_gr_light);
		gui_ren_left = (ImageView) rootView.findViewById(R.id.gui_ren_left);
		gui_ren_left_bg1 = (ImageView) rootView.findViewById(R.id.gui_ren_left_bg1);
		gui_ren_left_bg2 = (ImageView) rootView.findViewById(R.id.gui_ren_left_bg2);
		btn_gr_right = (ImageView) rootView.findViewById(R.id.btn_gr_right);
		gui_ren_right = (ImageView) rootView.findViewById(R.id.gui_ren_right);
		gui_ren_right_bg1 = (ImageView) rootView.findViewById(R.id.gui_ren_right_bg1);
		gui_ren_right_bg2 = (ImageView) rootView.findViewById(R.id.gui_ren_right_bg2);
		// 添加供果
		huaping_left_layout = rootView.findViewById(R.id.huaping_left_layout);
		huaping_left = (ImageView) rootView.findViewById(R.id.huaping_left);
		huaping_icon_left_bg = (ImageView) rootView.findViewById(R.id.huaping_icon_left_bg);
		huaping_right_layout = rootView.findViewById(R.id.huaping_right_layout);
		huaping_icon_left = (ImageView) rootView.findViewById(R.id.huaping_icon_left);
		huaping_right = (ImageView) rootView.findViewById(R.id.huaping_right);
		huaping_icon_right_bg = (ImageView) rootView.findViewById(R.id.huaping_icon_right_bg);
		huaping_icon_right = (ImageView) rootView.findViewById(R.id.huaping_icon_right);
		panzi_left_layout = (RelativeLayout) rootView.findViewById(R.id.panzi_letf_layout);
		panzi_letf = (ImageView) rootView.findViewById(R.id.panzi_letf);
		panzi_icon_letf_bg = (ImageView) rootView.findViewById(R.id.panzi_icon_letf_bg);
		panzi_icon_letf = (ImageView) rootView.findViewById(R.id.panzi_icon_letf);
		panzi_right_layout = (RelativeLayout) rootView.findViewById(R.id.panzi_right_layout);
		panzi_right = (ImageView) rootView.findViewById(R.id.panzi_right);
		panzi_icon_right_bg = (ImageView) rootView.findViewById(R.id.panzi_icon_right_bg);
		panzi_icon_right = (ImageView) rootView.findViewById(R.id.panzi_icon_right);
		flames_image = (MyFrameAnimationView) rootView.findViewById(R.id.flames_image);

		// 添加茶壶
		chahu = (ImageView) rootView.findViewById(R.id.chahu);
		chahu_bg = (ImageView) rootView.findViewById(R.id.chahu_bg);
		chahu_layout = (RelativeLayout) rootView.findViewById(R.id.chahu_layout);
		img_teawater_01 = (ImageView) rootView.findViewById(R.id.img_teawater_01);
		img_teawater_02 = (ImageView) rootView.findViewById(R.id.img_teawater_02);
		img_teawater_03 = (ImageView) rootView.findViewById(R.id.img_teawater_03);

		img_watering_01 = (ImageView) rootView.findViewById(R.id.img_teawatering_01);
		img_watering_02 = (ImageView) rootView.findViewById(R.id.img_teawatering_02);
		img_watering_03 = (ImageView) rootView.findViewById(R.id.img_teawatering_03);
		// 添加香炉
		xianglu_layout = (RelativeLayout) rootView.findViewById(R.id.xianglu_layout);
		xiang_icon = (ImageView) rootView.findViewById(R.id.xiang_icon);
		xiang_icon_bg = (ImageView) rootView.findViewById(R.id.xiang_icon_bg);
		xianglu = (ImageView) rootView.findViewById(R.id.xianglu);
		smoke_layout = (LinearLayout) rootView.findViewById(R.id.smoke_layout);

		// 愿灯
		ivLamp = (ImageView) rootView.findViewById(R.id.iv_lamp);
		lampLight = (ImageView) rootView.findViewById(R.id.lamp_light);
		ivFire = (MyFrameAnimationView) rootView.findViewById(R.id.iv_fire);
		shiningStar = (LightView) rootView.findViewById(R.id.shingstar);

		/** 神像头像 */
		int bg_id = shenXianIcon[onPage];
		String icon = "drawable://" + bg_id;
		ImageLoader.getInstance().displayImage(icon.toLowerCase(), shen_xian_icon);
		// 添加火焰
		addFlameView();
		// 添加监听
		shen_xian_icon.setOnClickListener(this);
		gui_ren_leftView.setOnClickListener(this);
		gui_ren_rightView.setOnClickListener(this);
		huaping_left_layout.setOnClickListener(this);
		huaping_right_layout.setOnClickListener(this);
		panzi_left_layout.setOnClickListener(this);
		panzi_right_layout.setOnClickListener(this);
		chahu_layout.setOnClickListener(this);
		xianglu_layout.setOnClickListener(this);
		ivLamp.setOnClickListener(this);
	}

	/**
	 * 根据上香时间设置佛光动画
	 */
	protected void FoGuangAnimator() {
		long longTime = System.currentTimeMillis();
		long sx1 = longTime - shangxiangTime;
		// A figure added before the last incense gives a negative difference, for example
		// -3,600,000 for one hour earlier, and then shows its highlighted image.
		long gr1 = guirenAddTime1 - shangxiangTime;
		boolean isTrue_1 = (gr1 < 0) ? true : false;
		long gr2 = guirenAddTime2 - shangxiangTime;
		boolean isTrue_2 = (gr2 < 0) ? true : false;
		long day3 = 3 * 24 * 60 * 60 * 1000l;
		long faceDay = -5 * 60 * 1000l;// 上香的时间5分钟的误差
		if (sx1 <= day3 && sx1 >= faceDay) {// 启动动画
			startFoGuangAnimator();
			if (guirenNO_1 > 0 && isTrue_1) {
				gui_ren_left.setBackgroundResource(guiren_pic_host[guirenNO_1]);
			} else {
				gui_ren_left.setBackgroundResource(guiren_pic_ids[guirenNO_1]);
			}
			if (guirenNO_2 > 0 && isTrue_2) {
				gui_ren_right.setBackgroundResource(guiren_pic_host[guirenNO_2]);
			} else {
				gui_ren_right.setBackgroundResource(guiren_pic_ids[guirenNO_2]);
			}
		} else {
			stopFoGuangAnimator();
			if (guirenNO_1 > 0) {
				gui_ren_left.setBackgroundResource(guiren_pic_ids[guirenNO_1]);
			}
			if (guirenNO_2 > 0) {
				gui_ren_right.setBackgroundResource(guiren_pic_ids[guirenNO_2]);
			}
		}
	}

	/**
	 * 启动佛光动画
	 */
	private void startFoGuangAnimator() {
		if (mFoGuangAnimatorSet != null) {
			stopFoGuangAnimator();
		}
		isFoGuang = true;
		try {
			ObjectAnimator obj1 = ObjectAnimator.ofFloat(guang_view01, "rotation", 0, 360);
			ObjectAnimator obj3 = ObjectAnimator.ofFloat(guang_view03, "rotation", 360, 0);
			obj1.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					guang_layout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					guang_layout.setVisibility(View.GONE);
				}
			});
			obj1.setDuration(15000);
			obj3.setDuration(15000);

			obj1.setRepeatCount(ValueAnimator.INFINITE);
			obj1.setRepeatMode(ValueAnimator.REVERSE);
			obj3.setRepeatCount(ValueAnimator.INFINITE);
			obj3.setRepeatMode(ValueAnimator.REVERSE);
			obj1.setInterpolator(new LinearInterpolator());
			obj3.setInterpolator(new LinearInterpolator());

			mFoGuangAnimatorSet = new AnimatorSet();
			mFoGuangAnimatorSet.play(obj1).with(obj3);
			mFoGuangAnimatorSet.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 停止佛光动画
	 */
	private void stopFoGuangAnimator() {
		System.out.println("停止佛光动画---------------->>");
		isFoGuang = false;
		if (mFoGuangAnimatorSet != null) {
			mFoGuangAnimatorSet.end();
			mFoGuangAnimatorSet.cancel();
			mFoGuangAnimatorSet = null;
		}
	}

	/** 供奉信息 */
	private void getGruRneData() {
		shared = getActivity().getSharedPreferences(QiFuUtils.getQifutaiPreference(memberid, onPage), Activity.MODE_PRIVATE);
		editor = shared.edit();

		guiRenDB = new GuiRenDBManage(getActivity());
		guiRenList = guiRenDB.queryGuiRen();
		guiRenDB.closeDb();

		GuiRenRecordDBManage guiRenDB = new GuiRenRecordDBManage(
				getActivity());
		GuiRen left_gr = guiRenDB.queryGuiRenToMemberIdByLeft(memberid,onPage);
		GuiRen right_gr = guiRenDB.queryGuiRenToMemberIdByRight(memberid,onPage + 1);
		guiRenDB.closeDb();
		if (left_gr != null) {
			guirenNO_1 = left_gr.getGuiRenId();
			recordId01 = left_gr.getRecordId();
			guiRenLog01 = left_gr.getId();
			worshipTimes_1 = left_gr.getDuration();
			gui_ren_left.setBackgroundResource(guiren_pic_ids[guirenNO_1
					]);
		}

		if (right_gr != null) {
			guirenNO_2 = right_gr.getGuiRenId();
			recordId02 = right_gr.getRecordId();
			guiRenLog02 = right_gr.getId();
			worshipTimes_2 = right_gr.getDuration();
			gui_ren_right.setBackgroundResource(guiren_pic_ids[guirenNO_2
					]);
		}

		// Blinks the empty-slot hint only when both slots are empty; otherwise position 0 of
		// isAndmin is marked as filled.
		if ((guirenNO_1 <= 0 && guirenNO_2 <= 0)) {
			startAnimator(gui_ren_left_bg1, gui_ren_right_bg1, gui_ren_left_bg2, gui_ren_right_bg2);
		} else {
			isAndmin[0] = true;
		}

		// A slot record with id 0 has not been reported yet, so it is sent with the current day
		// count; ChoiceGuiRen does nothing when offline or not logged in.
		if (guirenNO_1 > 0 && guiRenLog01 == 0) {
			ChoiceGuiRen(onPage, guirenNO_1, worshipTimes_1);
		}
		if (guirenNO_2 > 0 && guiRenLog02 == 0) {
			ChoiceGuiRen(onPage + 1, guirenNO_2, worshipTimes_2);
		}
	}

	/** 供奉记录 */
	private void getGongGuoData() {
		RecordDBOperator mRecordDBOperator = new RecordDBOperator(getActivity());
		int currentData = Integer.parseInt(TimeUtil.getToDate(System.currentTimeMillis()));
		List<ShongXiang> sxList = mRecordDBOperator.getXiangRecord(memberid, currentData, onPage);
		if (sxList != null) {
			for (int i = 0; i < sxList.size(); i++) {
				setGongFengBase(sxList.get(i));
			}
		}

		setAnimator();
	}

	/** 设置动画 */
	private void setAnimator() {
		if (!isAndmin[1])
			startAnimatorByHuaPing(huaping_left, huaping_right, huaping_icon_left_bg, huaping_icon_right_bg);

		if (!isAndmin[2])
			startAnimatorByPanzi(panzi_letf, panzi_icon_letf_bg);

		if (!isAndmin[3])
			startAnimatorByPanziRight(panzi_right, panzi_icon_right_bg);

		if (!isAndmin[4])
			startAnimatorChahu(chahu, chahu_bg);

		if (!isAndmin[5])
			startAnimatorXianlu(xianglu, xiang_icon_bg);

	}

	/** 设置供奉信息 */
	private void setGongFengBase(ShongXiang mShongXiang) {

		String tributeType = mShongXiang.getTributeType();
		int iconId = mShongXiang.getId();

		int imgId = 0;
		if (iconId != 44) {
			imgId = FoUtis.getTributeIconByDao(iconId);
		}

		if (tributeType.equals(getString(R.string.gongFeng_text3))) {// 花瓶

			huaping_icon_left.setBackgroundResource(imgId);
			huaping_icon_right.setBackgroundResource(imgId);

			isAndmin[1] = true;

		} else if (tributeType.equals(getString(R.string.gongFeng_text7))) {// 盘子

			panzi_icon_letf.setBackgroundResource(imgId);
			isAndmin[2] = true;

		} else if (tributeType.trim().equals(getString(R.string.gongFeng_text8))) {// 盘子

			panzi_icon_right.setBackgroundResource(imgId);
			isAndmin[3] = true;

		} else if (tributeType.equals(getString(R.string.gongFeng_text9))) {// 茶壶

			img_teawater_01.setVisibility(View.VISIBLE);
			img_teawater_02.setVisibility(View.VISIBLE);
			img_teawater_03.setVisibility(View.VISIBLE);

			isAndmin[4] = true;

		} else if (tributeType.equals(getString(R.string.gongFeng_text10))) {// 香炉
			// Saves the incense day and time, and shows smoke and the countdown when it was lit
			// under an hour ago; for example 20 minutes ago gives 1,200,000 < 3,600,000.
			isShowXiongToday = true;
			shangxiangTime = mShongXiang.getAddTime();
			shared = getActivity().getSharedPreferences(QiFuUtils.getQifutaiPreference(memberid, onPage), Activity.MODE_PRIVATE);
			editor = shared.edit();
			int currentData = QiFuUtils.getCurrentData(shangxiangTime);
			editor.putInt("last_worship_day", currentData).putLong("shangxiang_time", shangxiangTime).commit();
			
			long time = System.currentTimeMillis() - shangxiangTime;
			if (time < XIANG_LAST_TIME && time > -300000) { // 时差5分钟
				System.out.println("今天有上香: " + onPage);
				isShowXiang = true;
				xiang_icon.setBackgroundResource(imgId);
				startSmokeAnimator();
				isRunning = true;
				handler.sendMessageDelayed(Message.obtain(handler, 4), 0);
			} else {
				isShowXiang = false;
			}
			isAndmin[5] = true;
			shared = getActivity().getSharedPreferences(QiFuUtils.getQifutaiPreference(memberid, onPage), Activity.MODE_PRIVATE);
			editor = shared.edit();
			editor.putBoolean("need_show_ranxiang", isShowXiang).commit();
		}

	}

	/**
	 * Each branch goes on only when ActivityUtils.isFastClick() returns true; pickers open with
	 * startActivityForResult and answer through onActivityResult by result code.
	 */
	@Override
	public void onClick(View v) {

		Intent mIntent;
		switch (v.getId()) {
			case R.id.shen_xian_icon:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				showGongFnDialog();
				break;
			case R.id.gui_ren_leftView:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				// A filled slot opens its detail dialog; an empty one stops music and opens the
				// figure picker for that slot's location.
				if (guirenNO_1 != 0) {
					openWorshiDetailWindow(onPage);
				} else {
					// 供奉时停止音乐
					onButtonPressed(Uri.parse(MUSIC_URL + true));
					mIntent = new Intent();
					mIntent.setClass(getActivity(), GongFenActivity.class);
					mIntent.putExtra("fengTaiID", onPage);
					startActivityForResult(mIntent, 0);
				}
				break;
			case R.id.gui_ren_rightView:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				if (guirenNO_2 != 0) {
					openWorshiDetailWindow(onPage + 1);
				} else {
					// 供奉时停止音乐
					onButtonPressed(Uri.parse(MUSIC_URL + true));
					mIntent = new Intent();
					mIntent.setClass(getActivity(), GongFenActivity.class);
					mIntent.putExtra("fengTaiID", onPage + 1);
					startActivityForResult(mIntent, 0);
				}
				break;
			case R.id.huaping_left_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				if (!isAndmin[1]) {
					selectHuaping();
				} else {
					flowPresentation(1);
				} 
				break;
			case R.id.huaping_right_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				if (!isAndmin[1]) {
					selectHuaping();
				} else {
					flowPresentation(1);
				} 
				break;
			case R.id.panzi_letf_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				if (!isAndmin[2]) {
					selectPanZi(0);
				} else {
					flowPresentation(2);
				}
				break;
			case R.id.panzi_right_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				if (!isAndmin[3]) {
					selectPanZi(1);
				} else {
					flowPresentation(3);
				}
				break;
			case R.id.chahu_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				// Until the teapot is marked, a tap builds a tea offering with id 44 and the
				// current time; the mark is set only when the pouring animation ends, about 11.6 s
				// later.
				if (!isAndmin[4]) {
					mShongXiang = new ShongXiang();
					mShongXiang.setId(44);
					mShongXiang.setName2(getString(R.string.gongFeng_text9));
					mShongXiang.setType(0);
					mShongXiang.setTributeType(getString(R.string.gongFeng_text9));
					mShongXiang.setAddTime(System.currentTimeMillis());
					mShongXiang.setDescn("");
					mShongXiang.setLabel("");
					// Logged in, the offering goes to the server and is stored and animated only
					// after a Status 1 reply; a guest stores it locally and animates at once.
					if (UserUtils.isLanded(getActivity())) {
						saveServer(mShongXiang);
					} else {
						String memberId = UserUtils.getMemberId(getActivity());
						RecordDBOperator mRecordDBOperator = new RecordDBOperator(getActivity());
						int data = QiFuUtils.getCurrentData(mShongXiang.getAddTime());
						String addtime = TimeUtil.getToDate(mShongXiang.getAddTime());
						// The final argument is 0 here and 1 in shangXiongParseData after the
						// server accepts the offering.
						mRecordDBOperator.insertXiangRecord(memberId, 0, mShongXiang.getId(), mShongXiang.getAddTime(),
								data, "", recordId01, recordId02, onPage, Integer.parseInt(addtime), mShongXiang.getTributeType(), 0);
						startTeaAnimation();
					}

					Tribute mTribute = new Tribute();
					mTribute.setId(25);
					mTribute.setName2(getString(R.string.gongFeng_text9));
					mTribute.setType(getString(R.string.gongFeng_text9));
				} else {
					flowPresentation(4);
				}
				break;
			case R.id.xianglu_layout:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				// Incense can be offered again only once the current stick has burnt out.
				if (!isShowXiang) {
					selectXiongLu();
				} else {
					Toast.makeText(getActivity(), getString(R.string.gongFeng_text11), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.iv_lamp:
				if (!ActivityUtils.isFastClick()) {
					return;
				}
				startActivity(new Intent(getActivity(), WishingLampActivity.class));
				break;
		}
	}

	private void addFlameView() {
		flames_image.setVisibility(View.VISIBLE);
	}

	private void removeFlameView() {
		flames_image.setVisibility(View.GONE);
	}

	/**
	 * Shows the notice for an already filled position, indexed 1 to 4 in the same order as
	 * isAndmin.
	 */
	private void flowPresentation(int id) {
		Toast.makeText(getActivity(), flowStr[id], Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sends both slot record ids and the log and day lists built by QiFuUtils; the picker answers
	 * with result code 2.
	 */
	private void selectHuaping() {
		try {
			// 供奉时停止音乐
			onButtonPressed(Uri.parse(MUSIC_URL + true));
			Intent mIntent = new Intent(getActivity(), DaoHuaPingActivity.class);
			mIntent.putExtra("recordId01", recordId01);
			mIntent.putExtra("recordId02", recordId02);
			mIntent.putExtra("guiRenLogList", QiFuUtils.getGuiRenLogList(guirenNO_1, guiRenLog01, guirenNO_2, guiRenLog02));
			mIntent.putExtra("daylist", QiFuUtils.getDaylist(guirenNO_1, guiRenLog01, worshipTimes_1, guirenNO_2, guiRenLog02, worshipTimes_2));
			mIntent.putExtra("location", onPage);
			startActivityForResult(mIntent, 1);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the vase hint before showing the chosen icon on both vases.
	 */
	private void setHuaping(ShongXiang mShongXiang) {
		isAndmin[1] = true;
		stopAnimator(huaPingAnimatorSet, huaping_left, huaping_icon_left_bg, huaping_right, huaping_icon_right_bg);
		int iconId = FoUtis.getTributeIconByDao(mShongXiang.getId());
		huaping_icon_left.setBackgroundResource(iconId);
		huaping_icon_right.setBackgroundResource(iconId);
	}

	/**
	 * type 0 opens the picker for the left plate and 1 for the right; the result arrives as code
	 * 3.
	 */
	private void selectPanZi(int type) {
		try {
			// 供奉时停止音乐
			onButtonPressed(Uri.parse(MUSIC_URL + true));
			Intent mIntent = new Intent(getActivity(), GongGuoDaoActivity.class);
			mIntent.putExtra("type", type);
			mIntent.putExtra("recordId01", recordId01);
			mIntent.putExtra("recordId02", recordId02);
			mIntent.putExtra("guiRenLogList", QiFuUtils.getGuiRenLogList(guirenNO_1, guiRenLog01, guirenNO_2, guiRenLog02));
			mIntent.putExtra("daylist", QiFuUtils.getDaylist(guirenNO_1, guiRenLog01, worshipTimes_1, guirenNO_2, guiRenLog02, worshipTimes_2));
			mIntent.putExtra("location", onPage);
			startActivityForResult(mIntent, 1);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setShuiGuo(ShongXiang mShongXiang) {
		isAndmin[2] = true;
		stopAnimator(panziAnimatorSet, panzi_letf, panzi_icon_letf_bg);
		int iconId = FoUtis.getTributeIconByDao(mShongXiang.getId());
		panzi_icon_letf.setBackgroundResource(iconId);
	}

	private void setGaoDian(ShongXiang mShongXiang) {
		isAndmin[3] = true;
		stopAnimator(panziRAnimatorSet, panzi_right, panzi_icon_right_bg);
		int iconId = FoUtis.getTributeIconByDao(mShongXiang.getId());
		panzi_icon_right.setBackgroundResource(iconId);
	}

	/**
	 * Moves the teapot over each of three pour markers, tilts 45 degrees, grows that cup's water,
	 * rights itself and finally returns; the steps add up to 2000 + 3 × 2400 + 2 × 700 + 1000 =
	 * 11,600 ms.
	 */
	private void startTeaAnimation() {
		// 标题高
		int yOffset = ViewUtls.getHeight(activity_title) + ViewUtls.getStatusBarHeight(getActivity());
		// 控件尺寸宽
		int width = UnitConverterUtils.dip2px(getActivity(), 40);
		// 控件尺寸高
		int height = UnitConverterUtils.dip2px(getActivity(), 5);
		// 缩减坐标尺寸
		int wh = UnitConverterUtils.dip2px(getActivity(), 10);
		// 茶壶高
		float y = ViewUtls.getHeight(chahu_layout);
		// 茶壶宽
		float x = ViewUtls.getWidth(chahu_layout);
		// 获取茶壶初始坐标位置（屏幕绝对位置）
		int[] location = new int[2];
		// Screen positions include the status and title bars, so yOffset is subtracted from each y
		// before it is used as the Y property.
		chahu_layout.getLocationOnScreen(location);
		float xx = location[0];
		float yy = location[1];
		// 获取茶壶倒水位
		int[] location_w1 = new int[2];
		img_watering_01.getLocationOnScreen(location_w1);
		int[] location_w2 = new int[2];
		img_watering_02.getLocationOnScreen(location_w2);
		int[] location_w3 = new int[2];
		img_watering_03.getLocationOnScreen(location_w3);
		// 获取倒水位坐标
		float y1 = location_w1[1];
		float x1 = location_w1[0];
		float w1 = ViewUtls.getWidth(img_watering_01);
		float h1 = ViewUtls.getHeight(img_watering_01);
		float x2 = location_w2[0];
		float x3 = location_w3[0];
		// 茶壶坐标赋值
		ObjectAnimator obj_m1 = ObjectAnimator.ofFloat(chahu_layout, "X", x1 + w1 - wh);
		ObjectAnimator obj_m2 = ObjectAnimator.ofFloat(chahu_layout, "Y", y1 - y + wh - yOffset);

		ObjectAnimator obj_m3 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 360, 315);
		ObjectAnimator obj_m4 = ObjectAnimator.ofFloat(img_teawater_01, "scaleX", 0, 1);
		ObjectAnimator obj_m5 = ObjectAnimator.ofFloat(img_teawater_01, "scaleY", 0, 1);
		ObjectAnimator obj_m6 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 315, 360);

		ObjectAnimator obj_m7 = ObjectAnimator.ofFloat(chahu_layout, "X", x2 + w1 - wh);
		ObjectAnimator obj_m8 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 360, 315);
		ObjectAnimator obj_m9 = ObjectAnimator.ofFloat(img_teawater_02, "scaleX", 0, 1);
		ObjectAnimator obj_m10 = ObjectAnimator.ofFloat(img_teawater_02, "scaleY", 0, 1);
		ObjectAnimator obj_m11 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 315, 360);

		ObjectAnimator obj_m12 = ObjectAnimator.ofFloat(chahu_layout, "X", x3 + w1 - wh);
		ObjectAnimator obj_m13 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 360, 315);
		ObjectAnimator obj_m14 = ObjectAnimator.ofFloat(img_teawater_03, "scaleX", 0, 1);
		ObjectAnimator obj_m15 = ObjectAnimator.ofFloat(img_teawater_03, "scaleY", 0, 1);
		ObjectAnimator obj_m16 = ObjectAnimator.ofFloat(chahu_layout, "rotation", 315, 360);

		ObjectAnimator obj_m17 = ObjectAnimator.ofFloat(chahu_layout, "x", xx);
		ObjectAnimator obj_m18 = ObjectAnimator.ofFloat(chahu_layout, "Y", yy - yOffset);

		obj_m1.setDuration(2000);
		obj_m2.setDuration(2000);

		obj_m3.setDuration(700);
		obj_m4.setDuration(1000);
		obj_m5.setDuration(1000);
		obj_m6.setDuration(700);
		obj_m7.setDuration(700);

		obj_m8.setDuration(700);
		obj_m9.setDuration(1000);
		obj_m10.setDuration(1000);
		obj_m11.setDuration(700);
		obj_m12.setDuration(700);

		obj_m13.setDuration(700);
		obj_m14.setDuration(1000);
		obj_m15.setDuration(1000);
		obj_m16.setDuration(700);
		obj_m17.setDuration(1000);
		obj_m18.setDuration(1000);

		// Each tilt end shows its pour stream and cup, and each grow end hides the stream again.
		obj_m3.addListener(new AnimatorListenerAdapter() {
			// 动画结束，显示倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_01.setVisibility(View.VISIBLE);
				img_teawater_01.setVisibility(View.VISIBLE);
			}
		});
		obj_m5.addListener(new AnimatorListenerAdapter() {
			// 动画结束，隐藏倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_01.setVisibility(View.INVISIBLE);
			}
		});
		obj_m8.addListener(new AnimatorListenerAdapter() {
			// 动画结束，显示倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_02.setVisibility(View.VISIBLE);
				img_teawater_02.setVisibility(View.VISIBLE);
			}
		});
		obj_m10.addListener(new AnimatorListenerAdapter() {
			// 动画结束，隐藏倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_02.setVisibility(View.INVISIBLE);
			}
		});
		obj_m13.addListener(new AnimatorListenerAdapter() {
			// 动画结束，显示倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_03.setVisibility(View.VISIBLE);
				img_teawater_03.setVisibility(View.VISIBLE);
			}
		});
		obj_m15.addListener(new AnimatorListenerAdapter() {
			// 动画结束，隐藏倒水
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				img_watering_03.setVisibility(View.INVISIBLE);
			}
		});
		// The return to the start point completes the offering by calling selectChaHu.
		obj_m17.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			// 茶壶归位后完成供茶
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				selectChaHu();
			}
		});
		// A local set, separate from the mAnimatorSet field used for the slot hint.
		AnimatorSet mAnimatorSet = new AnimatorSet();
		// Each play(x).after(y) chains one step to the previous one, and play(x).with(y) pairs
		// moves and scales that run together.
		mAnimatorSet.play(obj_m1).with(obj_m2);
		mAnimatorSet.play(obj_m3).after(obj_m2);
		mAnimatorSet.play(obj_m4).after(obj_m3);
		mAnimatorSet.play(obj_m4).with(obj_m5);
		mAnimatorSet.play(obj_m6).after(obj_m5);
		mAnimatorSet.play(obj_m7).after(obj_m6);

		mAnimatorSet.play(obj_m8).after(obj_m7);
		mAnimatorSet.play(obj_m9).after(obj_m8);
		mAnimatorSet.play(obj_m9).with(obj_m10);
		mAnimatorSet.play(obj_m11).after(obj_m10);
		mAnimatorSet.play(obj_m12).after(obj_m11);

		mAnimatorSet.play(obj_m13).after(obj_m12);
		mAnimatorSet.play(obj_m14).after(obj_m13);
		mAnimatorSet.play(obj_m14).with(obj_m15);
		mAnimatorSet.play(obj_m16).after(obj_m15);

		mAnimatorSet.play(obj_m17).after(obj_m16);
		mAnimatorSet.play(obj_m17).with(obj_m18);
		mAnimatorSet.start();
	}

	/**
	 * Records the analytics event, marks the teapot as filled and stops its hint.
	 */
	private void selectChaHu() {
		MobclickAgent.onEvent(getActivity(), "select_tea");
		isAndmin[4] = true;
		stopAnimator(chahuAnimatorSet, chahu, chahu_bg);

	}

	/**
	 * Sends each day count plus one, the value calWorshipDays reaches when this incense is the
	 * slot's first of the day; the picker answers with result code 4.
	 */
	private void selectXiongLu() {
		try {
			// 供奉时停止音乐
			onButtonPressed(Uri.parse(MUSIC_URL + true));
			Intent mIntent = new Intent(getActivity(), XiangLuDaoActivity.class);
			mIntent.putExtra("recordId01", recordId01);
			mIntent.putExtra("recordId02", recordId02);
			mIntent.putExtra("guiRenLogList", QiFuUtils.getGuiRenLogList(guirenNO_1, guiRenLog01, guirenNO_2, guiRenLog02));
			mIntent.putExtra("daylist",
					QiFuUtils.getDaylist(guirenNO_1, guiRenLog01, worshipTimes_1 + 1, guirenNO_2, guiRenLog02, worshipTimes_2 + 1));
			mIntent.putExtra("location", onPage);
			startActivityForResult(mIntent, 1);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * shangxiangTime is first set to now, then replaced by the offering's own add time before
	 * calWorshipDays writes it.
	 */
	private void setXiongLu(ShongXiang mShongXiang) {
		isAndmin[5] = true;
		stopAnimator(xianluAnimatorSet, xianglu, xiang_icon_bg);
		shangxiangTime = System.currentTimeMillis();
		int iconId = FoUtis.getTributeIconByDao(mShongXiang.getId());
		xiang_icon.setBackgroundResource(iconId);
		startSmokeAnimator();

		shangxiangTime = mShongXiang.getAddTime();
		isShowXiang = true;
		isRunning = true;
		isGongXiang = true;
		handler.sendMessageDelayed(Message.obtain(handler, 4), 0);
		calWorshipDays();
	}

	/** 计算供奉天数 */ 
	private void calWorshipDays() {
		if (isGongXiang) {
			if (guirenNO_1 != 0) {
				if (!isWorship_1) {
					worshipTimes_1++;
					GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
					dm.upGuiRenByDuration(recordId01,
							worshipTimes_1);
					isWorship_1 = true;
					editor.putBoolean("is_worship_1", true);
					editor.commit();

					// Figure n's target duration is read from guiRenList at index n - 1.
					int maxDuration = guiRenList.get(guirenNO_1 - 1).getDuration();
					if (worshipTimes_1 >= maxDuration) {

						dm.upGuiRenComplete(recordId01);
						dm.closeDb();

						editor.putBoolean("isComplete", true).putString("CompletePosition", "" + 0).putString("CompleteId", "" + guirenNO_1)
								.putString("CompleteRecordId", recordId01);
						editor.commit();

						// Reads the incense time last saved to preferences; the new shangxiangTime
						// is written only by the block at the end of this method.
						long addtime = shared.getLong("shangxiang_time", 0);
						RecordDBOperator mRecordDBOperator = new RecordDBOperator(getActivity());
						mRecordDBOperator.insertWorshiRecord(guirenNO_1, addtime, guiRenLog01, 0, maxDuration, 0);
						// Pending worship records are synced only when logged in and online; the
						// list is checked to be non-empty because MemberGuiRenLogSyc trims one
						// character.
						if (UserUtils.isLanded(getActivity())) {
							if (CheckNet.isNetworkConnected(getActivity())) {
								List<GuiRen> mlist = mRecordDBOperator.getWorshipRecordUP();
								if (mlist.size() > 0) {
									MemberGuiRenLogSyc(mlist);
								}
							}
						}
					} else {
						dm.closeDb();
					}
				}
			}
			if (guirenNO_2 != 0) {
				if (!isWorship_2) {
					worshipTimes_2++;
					GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
					dm.upGuiRenByDuration(recordId02,
							worshipTimes_2);
					isWorship_2 = true;
					editor.putBoolean("is_worship_2", true);
					editor.commit();
					int maxDuration = guiRenList.get(guirenNO_2 - 1).getDuration();
					if (worshipTimes_2 >= maxDuration) {
						dm.upGuiRenComplete(recordId02);
						dm.closeDb();
						// When the left slot also completed, the positions become "0,1" and the
						// ids and record ids are joined with commas so both appear in one dialog.
						if (shared.getBoolean("isComplete", false)) {
							String completeId = shared.getString("CompleteId", "0");
							String completeRecordId = shared.getString("CompleteRecordId", "0");
							editor.putBoolean("isComplete", true).putString("CompletePosition", "0,1")
									.putString("CompleteId", completeId + "," + guirenNO_2).putString("CompleteRecordId", completeRecordId + "," + recordId02);
							editor.commit();
						} else {
							editor.putBoolean("isComplete", true).putString("CompletePosition", "" + 1).putString("CompleteId", "" + guirenNO_2)
									.putString("CompleteRecordId", recordId02);
							editor.commit();
						}
						long addtime = shared.getLong("shangxiang_time", 0);
						RecordDBOperator mRecordDBOperator = new RecordDBOperator(getActivity());
						mRecordDBOperator.insertWorshiRecord(guirenNO_2, addtime, guiRenLog02, 0, maxDuration, 0);
						if (UserUtils.isLanded(getActivity())) {
							if (CheckNet.isNetworkConnected(getActivity())) {
								List<GuiRen> mlist = mRecordDBOperator.getWorshipRecordUP();
								if (mlist.size() > 0) {
									MemberGuiRenLogSyc(mlist);
								}
							}
						}
					} else {
						dm.closeDb();
					}
				}
			}
			// Saves today as the last worship day so onResume resets the flags only on a later
			// day.
			int currentDay = QiFuUtils.getCurrentData(System.currentTimeMillis());
			editor.putInt("last_worship_day", currentDay).commit();
		}

		// Runs even when isGongXiang is false, saving the incense time and flags to the per-page
		// file.
		shared = getActivity().getSharedPreferences(QiFuUtils.getQifutaiPreference(memberid, onPage), Activity.MODE_PRIVATE);
		editor = shared.edit();
		editor.putLong("shangxiang_time", shangxiangTime).putBoolean("is_shangxiang", isGongXiang).putBoolean("need_show_ranxiang", isShowXiang)
				.commit();
		editor.commit();
	}

	/**
	 * 奉请完成
	 */
	private void ShowCompleteDialog() {
		if (shared.getBoolean("isComplete", false)) {
			editor.putBoolean("isComplete", false);
			editor.commit();

			String completePosition = shared.getString("CompletePosition", "" + 0);
			String completeId = shared.getString("CompleteId", "0");
			String completeRecordId = shared.getString("CompleteRecordId", "0");

			GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
			dm.delCompleteGuiRen();
			dm.closeDb();
			int toPage = 1;
			// Combined case: for record ids "r1,r2", each slot whose current record id matches is
			// emptied, and the page index becomes 3.
			if (completePosition.contains(",")) {
				completePosition.split("\\,");
				completeId.split("\\,");
				String[] recordIds = completeRecordId.split("\\,");
				if (recordIds[0].equals(recordId01)) {
					btn_gr_light.setBackgroundResource(guiren_pic_ids[0]);
					editor.putBoolean("is_worship_1", false);
					editor.commit();

					guirenNO_1 = 0;
					recordId01 = "0";
					guiRenLog01 = 0;
					worshipTimes_1 = 0;
				}
				if (recordIds[1].equals(recordId02)) {
					btn_gr_right.setBackgroundResource(guiren_pic_ids[0]);
					editor.putBoolean("is_worship_2", false);
					editor.commit();

					guirenNO_2 = 0;
					recordId02 = "0";
					guiRenLog02 = 0;
					worshipTimes_2 = 0;
				}
				toPage = 3;
			} else {
				// Position "0" with a known left record gives page 1 even if the record id
				// differs; any other position falls to the right slot.
				if (completePosition.equals("0") && recordId01 != null) {
					toPage = 1;
					if (recordId01.equals(completeRecordId)) {
						btn_gr_light.setBackgroundResource(guiren_pic_ids[0]);
						editor.putBoolean("is_worship_1", false);
						editor.commit();
						guirenNO_1 = 0;
						recordId01 = "0";
						guiRenLog01 = 0;
						worshipTimes_1 = 0;
					}
				} else if (recordId02 != null) {
					toPage = 2;
					if (recordId02.equals(completeRecordId)) {
						btn_gr_right.setBackgroundResource(guiren_pic_ids[0]);
						editor.putBoolean("is_worship_2", false);
						editor.commit();
						guirenNO_2 = 0;
						recordId02 = "0";
						guiRenLog02 = 0;
						worshipTimes_2 = 0;
					}
				} else {
					toPage = 0;
				}
			}
			Intent mIntent = new Intent(getActivity(), CompleteGongFengActivity.class);
			mIntent.putExtra("guiren_id", completeId);
			mIntent.putExtra("guiren_index", toPage);
			mIntent.putExtra("worshipTime", shared.getLong("shangxiang_time", 0));
			startActivityForResult(mIntent, 0);
		}
	}

	/**
	 * 上传供奉到服务器
	 */
	private void saveServer(ShongXiang mShongXiang) {
		if (CheckNet.isNetworkConnected(getActivity())) {
			String guiRenLog = QiFuUtils.getGuiRenLogList(guirenNO_1, guiRenLog01, guirenNO_2, guiRenLog02);
			String daylist = QiFuUtils.getDaylist(guirenNO_1, guiRenLog01, worshipTimes_1, guirenNO_2, guiRenLog02, worshipTimes_2);
			mBurnIncenseRun = new BurnIncenseRun(memberid, mShongXiang.getId() + "", onPage, guiRenLog, daylist, mShongXiang.getAddTime() + "", "");
			ThreadPoolManager.getsInstance().execute(mBurnIncenseRun);
		} else {
			CheckNet.showOpenNetwork(getActivity());
		}
	}

	/**
	 * Carries the upload parameters to a pool thread and posts the reply as message 0 with the log
	 * list attached; arg1 is left at 0.
	 */
	class BurnIncenseRun implements Runnable {
		private String memberId, incenseId, guiRenList, daylist, addtime, content;
		private int location;

		BurnIncenseRun(String memberId, String incenseId, int location,
				String guiRenList, String daylist, String addtime,
				String content) {
			this.memberId = memberId;
			this.location = location;
			this.incenseId = incenseId;
			this.guiRenList = guiRenList;
			this.daylist = daylist;
			this.addtime = addtime;
			this.content = content;
		}

		@Override
		public void run() {
			String mResult = WebServiceData.BurnIncense(getActivity(),
					memberId, location, incenseId, guiRenList, daylist, addtime,
					content);
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			bl.putString("guiRenLogIds", guiRenList);
			msg.setData(bl);
			msg.what = 0;
			handler.sendMessage(msg);
		}

	}

	/**
	 * 上香
	 * @param result
	 */
	protected void shangXiongParseData(String result, String guiRenLogIds,
			int mtype) {
		System.out.println("上香上传: " + result);
		if (result == null) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			int status = obj.optInt("Status");
			if (status == 1) {
				int userPractice = obj.optInt("UserPractice");
				String practiceName = obj.optString("PracticeLevel");
				String practiceName2 = obj.optString("PracticeLevel2");
				boolean isUpgrade = obj.optBoolean("IsUpgrade");
				UserUtils.setPractice(getActivity(),userPractice,practiceName,practiceName2,isUpgrade,"GonFengDaoFragment");
				int returnId = obj.optInt("ReturnId");
				String memberId = UserUtils.getMemberId(getActivity());
				RecordDBOperator mRecordDBOperator = new RecordDBOperator(
						getActivity());
				int data = QiFuUtils.getCurrentData(mShongXiang.getAddTime());
				String addtime = TimeUtil.getToDate(mShongXiang.getAddTime());
				mRecordDBOperator.insertXiangRecord(memberId, returnId,
						mShongXiang.getId(), mShongXiang.getAddTime(), data, "",
						recordId01, recordId02, onPage,
						Integer.parseInt(addtime),
						mShongXiang.getTributeType(),
						1);
				startTeaAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 左盘子提示动画
	 */
	private void startAnimatorByPanzi(final ImageView panzi, final ImageView bg) {
		final ObjectAnimator obj = ObjectAnimator.ofFloat(panzi, "alpha", 1f, 0f);
		obj.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				panzi.setVisibility(View.GONE);
				bg.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				panzi.setVisibility(View.VISIBLE);
				bg.setVisibility(View.VISIBLE);
			}
		});
		obj.setRepeatCount(ValueAnimator.INFINITE);
		obj.setRepeatMode(ValueAnimator.REVERSE);

		if (panziAnimatorSet == null) {
			panziAnimatorSet = new AnimatorSet();
		}
		panziAnimatorSet.setDuration(600);
		panziAnimatorSet.playTogether(obj);
		panziAnimatorSet.start();
	}

	/**
	 * 右盘子提示动画
	 */
	private void startAnimatorByPanziRight(final ImageView panzi, final ImageView bg) {
		final ObjectAnimator obj = ObjectAnimator.ofFloat(panzi, "alpha", 1f, 0f);
		obj.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				panzi.setVisibility(View.GONE);
				bg.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				panzi.setVisibility(View.VISIBLE);
				bg.setVisibility(View.VISIBLE);
			}
		});
		obj.setRepeatCount(ValueAnimator.INFINITE);
		obj.setRepeatMode(ValueAnimator.REVERSE);

		if (panziRAnimatorSet == null) {
			panziRAnimatorSet = new AnimatorSet();
		}
		panziRAnimatorSet.setDuration(600);
		panziRAnimatorSet.playTogether(obj);
		panziRAnimatorSet.start();
	}

	private void startAnimatorChahu(final ImageView panzi, final ImageView bg) {
		final ObjectAnimator obj = ObjectAnimator.ofFloat(panzi, "alpha", 1f, 0f);
		obj.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				panzi.setVisibility(View.GONE);
				bg.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				panzi.setVisibility(View.VISIBLE);
				bg.setVisibility(View.VISIBLE);
			}
		});
		obj.setRepeatCount(ValueAnimator.INFINITE);
		obj.setRepeatMode(ValueAnimator.REVERSE);

		if (chahuAnimatorSet == null) {
			chahuAnimatorSet = new AnimatorSet();
		}
		chahuAnimatorSet.setDuration(600);
		chahuAnimatorSet.playTogether(obj);
		chahuAnimatorSet.start();
	}

	private void startAnimatorXianlu(final ImageView panzi, final ImageView bg) {
		final ObjectAnimator obj = ObjectAnimator.ofFloat(panzi, "alpha", 1f, 0f);
		obj.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				panzi.setVisibility(View.GONE);
				bg.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				panzi.setVisibility(View.VISIBLE);
				bg.setVisibility(View.VISIBLE);
			}
		});
		obj.setRepeatCount(ValueAnimator.INFINITE);
		obj.setRepeatMode(ValueAnimator.REVERSE);

		if (xianluAnimatorSet == null) {
			xianluAnimatorSet = new AnimatorSet();
		}
		xianluAnimatorSet.setDuration(600);
		xianluAnimatorSet.playTogether(obj);
		xianluAnimatorSet.start();
	}

	/**
	 * 供奉
	 */
	private void startAnimator(final ImageView left, final ImageView right,
			final ImageView bg_left, final ImageView bg_right) {
		try {
			final ObjectAnimator obj1 = ObjectAnimator.ofFloat(left, "alpha",
					1f, 0f);
			obj1.setRepeatCount(ValueAnimator.INFINITE);
			obj1.setRepeatMode(ValueAnimator.REVERSE);

			final ObjectAnimator obj2 = ObjectAnimator.ofFloat(right, "alpha",
					1f, 0f);
			obj2.setRepeatCount(ValueAnimator.INFINITE);
			obj2.setRepeatMode(ValueAnimator.REVERSE);

			obj1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					left.setVisibility(View.GONE);
					right.setVisibility(View.GONE);
					bg_left.setVisibility(View.GONE);
					bg_right.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					left.setVisibility(View.VISIBLE);
					right.setVisibility(View.VISIBLE);
					bg_left.setVisibility(View.VISIBLE);
					bg_right.setVisibility(View.VISIBLE);
				}
			});

			if (mAnimatorSet == null) {
				mAnimatorSet = new AnimatorSet();
			}
			mAnimatorSet.setDuration(600);
			mAnimatorSet.playTogether(obj1, obj2);
			mAnimatorSet.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 花瓶
	 */
	private void startAnimatorByHuaPing(final ImageView left,
			final ImageView right, final ImageView bg_left,
			final ImageView bg_right) {
		try {
			final ObjectAnimator obj1 = ObjectAnimator.ofFloat(left, "alpha",
					1f, 0f);
			obj1.setRepeatCount(ValueAnimator.INFINITE);
			obj1.setRepeatMode(ValueAnimator.REVERSE);

			final ObjectAnimator obj2 = ObjectAnimator.ofFloat(right, "alpha",
					1f, 0f);
			obj2.setRepeatCount(ValueAnimator.INFINITE);
			obj2.setRepeatMode(ValueAnimator.REVERSE);

			obj1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					left.setVisibility(View.GONE);
					right.setVisibility(View.GONE);
					bg_left.setVisibility(View.GONE);
					bg_right.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					left.setVisibility(View.VISIBLE);
					right.setVisibility(View.VISIBLE);
					bg_left.setVisibility(View.VISIBLE);
					bg_right.setVisibility(View.VISIBLE);
				}
			});

			if (huaPingAnimatorSet == null) {
				huaPingAnimatorSet = new AnimatorSet();
			}
			huaPingAnimatorSet.setDuration(400);
			huaPingAnimatorSet.playTogether(obj1, obj2);
			huaPingAnimatorSet.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends and cancels the set without dropping it, so the matching start method can reuse it; the
	 * views are hidden afterwards.
	 */
	private void stopAnimator(AnimatorSet mAnimatorSet, ImageView left2, ImageView bg_left) {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
		}

		left2.clearAnimation();
		bg_left.clearAnimation();

		left2.setAnimation(null);
		bg_left.setAnimation(null);

		left2.setVisibility(View.GONE);
		bg_left.setVisibility(View.GONE);
	}

	private void stopAnimator(AnimatorSet mAnimatorSet, ImageView left, ImageView right, ImageView left2, ImageView right2) {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
		}

		left.clearAnimation();
		right.clearAnimation();
		left2.clearAnimation();
		right2.clearAnimation();

		left.setAnimation(null);
		right.setAnimation(null);
		left2.setAnimation(null);
		right2.setAnimation(null);

		left.setVisibility(View.GONE);
		right.setVisibility(View.GONE);
		left2.setVisibility(View.GONE);
		right2.setVisibility(View.GONE);
	}

	private void startSmokeAnimator() {
		smoke_layout.setVisibility(View.VISIBLE);
	}

	private void stopSmokeAnimator() {
		smoke_layout.setVisibility(View.GONE);
	}

	/** 更新燃香状态*/
	private void updateRanXiangStatus() {
		try {
			long time = System.currentTimeMillis() - shangxiangTime;
			if (time < XIANG_LAST_TIME && time > -300000l) {
				int progress = (int) ((XIANG_LAST_TIME - time) / 3.6E06 * 100.0);
				ranxiangProgress.setProgress(progress);
				text_ranxiang_schedule.setText(progress + "%");
				text_ranxiang_tag.setVisibility(View.VISIBLE);
				ranxiangProgress.setVisibility(View.VISIBLE);
				text_ranxiang_schedule.setVisibility(View.VISIBLE);
				isShowXiang = true;
				long mMins = time / (1000 * 60);
			} else {
				text_ranxiang_tag.setVisibility(View.INVISIBLE);
				ranxiangProgress.setVisibility(View.INVISIBLE);
				text_ranxiang_schedule.setVisibility(View.INVISIBLE);
				isShowXiang = false;
				xiang_icon.setBackgroundResource(R.mipmap.dj_xianglu1);
				stopSmokeAnimator();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reports a figure choice; the slot location returns in arg1 so ChoiceGuiRenData can pick the
	 * left or right record.
	 */
	class ChoiceGuiRenRun implements Runnable {
		int location, guiRenId, day;

		ChoiceGuiRenRun(int location, int guiRenId, int day) {
			this.location = location;
			this.guiRenId = guiRenId;
			this.day = day;
		}

		@Override
		public void run() {
			String mResult = WebServiceData.ChoiceGuiRen(getActivity(),
					location, guiRenId, day);
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			msg.setData(bl);
			msg.what = 8;
			msg.arg1 = location;
			handler.sendMessage(msg);
		}

	}
	
	/**
	 * The reply is XML wrapped and passes through splitXMLToJSon in growUpParse.
	 */
	class GrowUpActionRun implements Runnable {
		private String action, ext, ext2;

		GrowUpActionRun(String action, String ext, String ext2) {
			this.ext = ext;
			this.ext2 = ext2;
			this.action = action;
		}

		@Override
		public void run() {
			String mResult = SharedWebServerData.GrowUpAction(getActivity(), action, ext, ext2);
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			msg.setData(bl);
			msg.what = 16;
			handler.sendMessage(msg);
		}

	}
	
	/**成长值推进*/
	private void growUpParse(String result) {
		try {
			String jsonResult = SharedWebServerData.splitXMLToJSon(result);
			JSONObject obj = new JSONObject(jsonResult);
			int status = obj.optInt("Status");
			if(status == 1) {
				int userPractice = obj.optInt("UserPractice");
				String practiceName = obj.optString("PracticeLevel");
				String practiceName2 = obj.optString("PracticeLevel2");
				boolean isUpgrade = obj.optBoolean("IsUpgrade");
				UserUtils.setPractice(getActivity(),userPractice,practiceName,practiceName2,isUpgrade,"GonFengDAoFragment");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 保存服务器返回的贵人记录号 */
	protected void ChoiceGuiRenData(String result, int location) {
		if (result == null) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			int status = obj.optInt("Status");
			if (status == 1) {
				int guiRenLog_Id = obj.optInt("Id");
				int userPractice = obj.optInt("UserPractice");
				String practiceName = obj.optString("PracticeLevel");
				String practiceName2 = obj.optString("PracticeLevel2");
				boolean isUpgrade = obj.optBoolean("IsUpgrade");
				UserUtils.setPractice(getActivity(),userPractice,practiceName,practiceName2,isUpgrade,"GonFengDaoFragment");
				String recordId = location == onPage ? recordId01 : recordId02;
				GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
				dm.upGuiRenServerId(recordId, guiRenLog_Id);
				dm.closeDb();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Log id and type return in arg1 and arg2 so cancelGongFong knows which local row to delete.
	 */
	class CancelGuiRenRun implements Runnable {
		private String memberId;
		private int guiRenLogId, type;

		CancelGuiRenRun(String memberId, int guiRenLogId, int type) {
			this.memberId = memberId;
			this.guiRenLogId = guiRenLogId;
			this.type = type;
		}

		@Override
		public void run() {
			String mResult = WebServiceData.CancelGuiRen(getActivity(),
					memberId, guiRenLogId + "");
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			msg.setData(bl);
			msg.what = 13;
			msg.arg1 = guiRenLogId;
			msg.arg2 = type;
			handler.sendMessage(msg);
		}

	}

	protected void CancelGuiRen(int guiRenLogId, int type) {
		mCancelGuiRenRun = new CancelGuiRenRun(memberid, guiRenLogId, type);
		ThreadPoolManager.getsInstance().execute(mCancelGuiRenRun);
	}

	/** 删除供奉计划缓存 */
	protected void cancelGongFong(String result, int id, int type) {
		System.out.println("取消供奉: " + result);
		if (result == null) {
			return;
		}
		try {
			JSONObject obsj = new JSONObject(result);
			int status = obsj.optInt("Status");
			if (status == 1) {
				int userPractice = obsj.optInt("UserPractice");
				String practiceName = obsj.optString("PracticeLevel");
				String practiceName2 = obsj.optString("PracticeLevel2");
				boolean isUpgrade = obsj.optBoolean("IsUpgrade");
				UserUtils.setPractice(getActivity(),userPractice,practiceName,practiceName2,isUpgrade,"GonFengDAoFragment");
				new GuiRenRecordDBManage(getActivity()).delGuiRen(id);
				getMemberGuiRen();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls mListener directly to show progress, so it must run while the fragment is attached.
	 */
	private void getMemberGuiRen() {
		mMemberGuiRen = new MemberGuiRen(memberid);
		ThreadPoolManager.getsInstance().execute(mMemberGuiRen);
		mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
	}

	class MemberGuiRen implements Runnable {
		private String memberId;

		MemberGuiRen(String memberId) {
			this.memberId = memberId;
		}

		@Override
		public void run() {
			String mResult = WebServiceData
					.MemberLastGuiRen(getActivity());
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			msg.setData(bl);
			msg.what = 5;
			handler.sendMessage(msg);
		}

	}

	/**
	 * Each array entry is one location with optional Left and Right figures and a TributeLogList;
	 * the figures are upserted, and each tribute gets its location, day, upload flag 1, figure ids
	 * and member id before being saved in one batch.
	 */
	protected void MemberGuiRenParseData(String result) {
		if (result == null) {
			mListener.onFragmentInteraction(
					Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
			return;
		}
		try {
			JSONArray array = new JSONArray(result);
			GuiRenBen leftBen, rightBen;
			JSONObject json, left, right, tribute;

			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					json = array.optJSONObject(i);
					int location = json.optInt("Location");
					leftBen = null;
					rightBen = null;
					left = json.optJSONObject("Left");
					right = json.optJSONObject("Right");
					Gson gson = new Gson();
					Type type;
					List<GongFengBen> list;
					if (left != null && left.length() > 0) {
						leftBen = gson.fromJson(left.toString(),
								GuiRenBen.class);
						QiFuUtils.upGuiRen(getActivity(), leftBen);
					}

					if (right != null && right.length() > 0) {
						rightBen = gson.fromJson(right.toString(),
								GuiRenBen.class);
						QiFuUtils.upGuiRen(getActivity(), rightBen);
					}

					JSONArray array_tribute = json
							.optJSONArray("TributeLogList");
					if (array_tribute != null && array_tribute.length() > 0) {
						gson = new Gson();
						type = new TypeToken<List<GongFengBen>>() {
						}.getType();
						list = gson.fromJson(array_tribute.toString(), type);
						for (int j = 0; j < list.size(); j++) {
							GongFengBen mGongFengBen = list.get(j);
							mGongFengBen.setLocation(location);
							mGongFengBen.setData(QiFuUtils
									.getCurrentData(mGongFengBen.getTime()));
							mGongFengBen.setUpload(1);
							mGongFengBen
									.setRecordIdL(leftBen != null ? leftBen
											.getGuiRenId() : 0);
							mGongFengBen
									.setRecordIdR(rightBen != null ? rightBen
											.getGuiRenId() : 0);
							mGongFengBen.setDateInt(Integer.parseInt(TimeUtil
									.getToDate(mGongFengBen.getTime())));
							mGongFengBen.setMemberId(memberid);
						}
						if (list.size() > 0) {
							RecordDBOperator mRecordDBOperator = new RecordDBOperator(
									getActivity());
							mRecordDBOperator.upShangXiaong(list);
						}
					}
				}
			}

			// Rebuilds the slot fields from the refreshed database, then reports any records still
			// lacking a log id.
			getGruRneData();

			if (guirenNO_1 > 0 && guiRenLog01 == 0) {
				ChoiceGuiRen(onPage, guirenNO_1, worshipTimes_1);
			}
			if (guirenNO_2 > 0 && guiRenLog02 == 0) {
				ChoiceGuiRen(onPage + 1, guirenNO_2, worshipTimes_2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The progress indicator is hidden after success or failure; a null reply hides it early.
		mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
	}

	/**
	 * 同步供奉记录
	 * @param mlist
	 */
	private void MemberGuiRenLogSyc(List<GuiRen> mlist) {
		// Joins the figure ids with commas and trims the last one, so "3," "7," becomes "3,7"; the
		// list must not be empty.
		StringBuffer sb = new StringBuffer();
		StringBuffer sdf = new StringBuffer();
		for (int i = 0; i < mlist.size(); i++) {
			GuiRen mGuiRen = mlist.get(i);
			int guiRenId = mGuiRen.getGuiRenId();
			long addTime = mGuiRen.getAddTime();
			sb.append(guiRenId + ",");
			sdf.append(addTime + ",");
		}
		String ids = sb.toString().substring(0, sb.length() - 1);
		MemberGuiRenLogSycRun run = new MemberGuiRenLogSycRun(memberid, ids);
		// Runs on a plain thread, not the pool, so onDetach cannot cancel it.
		new Thread(run).start();
		mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
	}

	class MemberGuiRenLogSycRun implements Runnable {
		private String memberId, guiRenIdList;

		MemberGuiRenLogSycRun(String memberId, String guiRenIdList) {
			this.memberId = memberId;
			this.guiRenIdList = guiRenIdList;
		}

		@Override
		public void run() {
			String mResult = WebServiceData.MemberGuiRenLogSyc(memberId,
					guiRenIdList);
			Message msg = handler.obtainMessage();
			Bundle bl = new Bundle();
			bl.putString("result", mResult);
			msg.setData(bl);
			msg.what = 14;
			handler.sendMessage(msg);
		}

	}

	/**
	 * Uses the application context, so marking every worship record as uploaded does not depend on
	 * getActivity().
	 */
	protected void SycParseData(String result) {
		if (result == null) {
			onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			int status = json.optInt("Status");
			if (status == 1) {
				RecordDBOperator mRecordDBOperator = new RecordDBOperator(
						SelnoVioApplication.getInstance());
				mRecordDBOperator.UpWorshipRecordAll();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
	}

	/**
	 * 供奉细节
	 */
	private void openWorshiDetailWindow(final int fengtaiID) {
		final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.gongfengstate, null);
		TextView gong_feng_title = (TextView) rootView.findViewById(R.id.gong_feng_title);
		ImageView gong_feng_close = (ImageView) rootView.findViewById(R.id.gong_feng_close);
		Button btn_cancelgf = (Button) rootView.findViewById(R.id.btn_cancelgf);
		Button btn_continuegf = (Button) rootView.findViewById(R.id.btn_continuegf);
		ImageView img_grstate = (ImageView) rootView.findViewById(R.id.img_grstate);
		TextView text_grstate_ifo = (TextView) rootView.findViewById(R.id.text_grstate_ifo);
		TextView tv_sale_des = (TextView) ViewUtls.find(rootView, R.id.tv_sale_des);
		String state = "";
		if (fengtaiID == onPage) {
			img_grstate.setBackgroundResource(guiren_pic_ids[guirenNO_1]);
			state = QiFuUtils.getWorshiDetailStr(getActivity(), guirenNO_1, worshipTimes_1, gong_feng_title, tv_sale_des);
		} else {
			img_grstate.setBackgroundResource(guiren_pic_ids[guirenNO_2]);
			state = QiFuUtils.getWorshiDetailStr(getActivity(), guirenNO_2, worshipTimes_2, gong_feng_title, tv_sale_des);
		}
		text_grstate_ifo.setText(state);
		gong_feng_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		btn_continuegf.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		btn_cancelgf.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				closeGuiRen(fengtaiID);
				dialog.dismiss();
			}
		});

		dialog.setContentView(rootView);
		dialog.show();
	}

	/**
	 * A reported slot (log id above 0) is marked cancelled locally and, when logged in and online,
	 * on the server; an unreported one is just deleted by record id. The slot then shows the empty
	 * image.
	 */
	private void closeGuiRen(int fengtaiID) {

		if (fengtaiID == onPage) {

			if (guiRenLog01 > 0) {
				GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
				dm.cancelGuiRen(guiRenLog01);
				dm.closeDb();
				if (UserUtils.isLanded(getActivity())) {
					if (CheckNet.isNetworkConnected(getActivity())) {
						CancelGuiRen(guiRenLog01, 0);
					}
				}
			} else {
				GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
				dm.delGuiRenByRecordId(recordId01);

				dm.closeDb();
			}
			guirenNO_1 = 0;
			guiRenLog01 = 0;
			worshipTimes_1 = 0;
			recordId01 = null;
			gui_ren_left.setBackgroundResource(guiren_pic_ids[0]);
		} else {
			if (guiRenLog02 > 0) {
				GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
				dm.cancelGuiRen(guiRenLog02);
				dm.closeDb();
				if (UserUtils.isLanded(getActivity())) {
					if (CheckNet.isNetworkConnected(getActivity())) {
						CancelGuiRen(guiRenLog02, 0);
					}
				}
			} else {
				GuiRenRecordDBManage dm = new GuiRenRecordDBManage(getActivity());
				dm.delGuiRenByRecordId(recordId02);
				dm.closeDb();
			}
			guirenNO_2 = 0;
			guiRenLog02 = 0;
			worshipTimes_2 = 0;
			recordId02 = null;
			gui_ren_right.setBackgroundResource(guiren_pic_ids[0]);
		}
	}

	/** 供奉贵人 */
	private void saveGuiRen(GuiRen mGuiRen) {
		InfoQiFu(mGuiRen);
		if (mGuiRen.getLocation() == onPage) {
			final ObjectAnimator obj1 = ObjectAnimator.ofFloat(btn_gr_light,
					"scaleX", 0.8f, 1f);
			final ObjectAnimator obj2 = ObjectAnimator.ofFloat(btn_gr_light,
					"scaleY", 0.8f, 1f);
			obj1.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					btn_gr_light.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					btn_gr_light.setVisibility(View.INVISIBLE);
				}

			});
			obj1.setRepeatCount(4);
			obj2.setRepeatCount(4);
			obj1.setRepeatMode(ValueAnimator.REVERSE);
			obj2.setRepeatMode(ValueAnimator.REVERSE);

			AnimatorSet m1 = new AnimatorSet();
			m1.setDuration(1000);
			m1.playTogether(obj1, obj2);
			m1.start();

		} else if (mGuiRen.getLocation() == onPage + 1) {
			final ObjectAnimator obj1 = ObjectAnimator.ofFloat(btn_gr_right,
					"scaleX", 0.8f, 1f);
			final ObjectAnimator obj2 = ObjectAnimator.ofFloat(btn_gr_right,
					"scaleY", 0.8f, 1f);
			obj1.setRepeatCount(4);
			obj2.setRepeatCount(4);
			obj1.setRepeatMode(ValueAnimator.REVERSE);
			obj2.setRepeatMode(ValueAnimator.REVERSE);
			obj1.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					btn_gr_right.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					btn_gr_right.setVisibility(View.INVISIBLE);
				}

			});

			AnimatorSet m2 = new AnimatorSet();
			m2.setDuration(1000);
			m2.playTogether(obj1, obj2);
			m2.start();
		}
	}

	/** 上传所选贵人 */
	private void ChoiceGuiRen(int location, int guiRenId, int day) {
		if (CheckNet.isNetworkConnected(getActivity()) && UserUtils.isLanded(getActivity())) {
			mChoiceGuiRenRun = new ChoiceGuiRenRun(location, guiRenId, day);
			ThreadPoolManager.getsInstance().execute(mChoiceGuiRenRun);
		}
	}
	
	/** 成长值推进 */
	private void GrowUpAction(String action, String ext, String ext2) {
		if (CheckNet.isNetworkConnected(getActivity())) {
			mGrowUpActionRun = new GrowUpActionRun(action, ext, ext2);
			ThreadPoolManager.getsInstance().execute(mGrowUpActionRun);
		}
	}

	/** 设置供奉信息 */
	private void InfoQiFu(GuiRen mGuiRen) {
		isGongXiang = false;
		if (mGuiRen.getLocation() == onPage) {
			int guiRenId = mGuiRen.getGuiRenId();
			gui_ren_left.setBackgroundResource(guiren_pic_ids[guiRenId
					]);

			isWorship_1 = false;
			worshipTimes_1 = mGuiRen.getDuration();
			guiRenLog01 = mGuiRen.getId();
			guirenNO_1 = guiRenId;
			guiRenLog01 = mGuiRen.getId();
			recordId01 = mGuiRen.getRecordId();

		} else {
			int guiRenId = mGuiRen.getGuiRenId();
			gui_ren_right.setBackgroundResource(guiren_pic_ids[guiRenId
					]);

			isWorship_2 = false;
			worshipTimes_2 = mGuiRen.getDuration();
			guiRenLog02 = mGuiRen.getId();
			guirenNO_2 = guiRenId;
			guiRenLog02 = mGuiRen.getId();
			recordId02 = mGuiRen.getRecordId();
		}
	}

	/** 是否已是新的一天 */
	private boolean isNewDay(int lWDay) {
		int nowTime = QiFuUtils.getCurrentData(System.currentTimeMillis());
		if (nowTime != lWDay) {
			return true;
		}
		return false;
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	/**
	 * The host must implement OnFragmentInteractionListener, since music and progress signals go
	 * through it.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			mListener = (OnFragmentInteractionListener) context;
		} catch (ClassCastException e) {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Cancels each stored task and drops the listener; the lamp Runnables are fields, so their
	 * current instances are cancelled too.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		ThreadPoolManager.getsInstance().cancel(mChoiceGuiRenRun);
		ThreadPoolManager.getsInstance().cancel(mGrowUpActionRun);
		ThreadPoolManager.getsInstance().cancel(mCancelGuiRenRun);
		ThreadPoolManager.getsInstance().cancel(mMemberGuiRen);
		ThreadPoolManager.getsInstance().cancel(mBurnIncenseRun);
		ThreadPoolManager.getsInstance().cancel(lampListRun);
		ThreadPoolManager.getsInstance().cancel(lampFinishRun);
		ThreadPoolManager.getsInstance().cancel(userLampListRunFromNet);
		mListener = null;
	}

	/**
	 * Switches on resultCode, not requestCode, and codes 1 to 5 read extras from data, so those
	 * pickers must return an Intent.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent mIntent;
		GuiRen mGuiRen;
		ShongXiang mShongXiang;
		switch (resultCode) {
			case 1:// 供奉成功
				mGuiRen = (GuiRen) data.getSerializableExtra("GuiRen");
				saveGuiRen(mGuiRen);
				isAndmin[0] = true;
				// 停止提示动画
				stopAnimator(mAnimatorSet, gui_ren_left_bg1, gui_ren_right_bg1, gui_ren_left_bg2, gui_ren_right_bg2);
				break;
			case 2://供果--花瓶
				mShongXiang = (ShongXiang) data.getSerializableExtra("ShongXiang");
				setHuaping(mShongXiang);
				String event1_umeng = "Tribute" + mShongXiang.getId();
				MobclickAgent.onEvent(getActivity(), event1_umeng);
				break;
			case 3://供果--果盘
				mShongXiang = (ShongXiang) data.getSerializableExtra("ShongXiang");
				if (mShongXiang.getTributeType().equals(getString(R.string.gongFeng_text7))) {
					setShuiGuo(mShongXiang);
				} else {
					setGaoDian(mShongXiang);
				}
				String event2_umeng = "Tribute" + mShongXiang.getId();
				MobclickAgent.onEvent(getActivity(), event2_umeng);
				break;
			// Incense lit: starts the halo if it is off and shows the highlighted figure images.
			case 4://供果--香炉
				mShongXiang = (ShongXiang) data.getSerializableExtra("ShongXiang");
				setXiongLu(mShongXiang);

				if (isFoGuang == false) {
					startFoGuangAnimator();
					if (guirenNO_1 > 0) {
						gui_ren_left.setBackgroundResource(guiren_pic_host[guirenNO_1]);
					}
					if (guirenNO_2 > 0) {
						gui_ren_right.setBackgroundResource(guiren_pic_host[guirenNO_2]);
					}
				}
				SharedPreferencesUtil.putInt(getActivity(), "open_qifu_type", 0);

				int id3 = mShongXiang.getId();
				// The analytics id is raised to at least 19: id 12 logs "Tribute19" and id 23 logs
				// "Tribute23".
				String event3_umeng = "Tribute" + (id3 < 19 ? 19 : id3);
				MobclickAgent.onEvent(getActivity(), event3_umeng);
				break;
			// Completion follow-up: reopens the figure picker for the slot named by guiren_index,
			// 1 for left and otherwise right.
			case 5:// 供奉完成

				int guiren_index = data.getIntExtra("guiren_index",1);
				mIntent = new Intent();
				mIntent.setClass(getActivity(), GongFenActivity.class);
				mIntent.setClass(getActivity(), GongFenActivity.class);
				if (guiren_index == 1) {// 第一个供奉
					mIntent.putExtra("fengTaiID", onPage);
				} else {//第二个供奉
					mIntent.putExtra("fengTaiID", onPage + 1);
				}
				startActivityForResult(mIntent, 0);
				break;
			// Refreshes from the server unless both slots are filled, and only when logged in and
			// online.
			case 6:
				if (guirenNO_1 != 0 && guirenNO_2 != 0) {
				} else {
					if (UserUtils.isLanded(getActivity())) {
						if (CheckNet.isNetworkConnected(getActivity())) {
							getMemberGuiRen();
						}
					}
				}
				break;
		}
	}

	/**
	 * Shows the page's deity image, name and description by onPage; both close controls only
	 * dismiss.
	 */
	private void showGongFnDialog() {
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.dao_content_dialog, null);
		ImageView close_icon = (ImageView) rootView.findViewById(R.id.close_icon);
		ImageView fo_icon = (ImageView) rootView.findViewById(R.id.fo_icon);
		TextView fo_Duration = (TextView) rootView.findViewById(R.id.fo_Duration);
		TextView fo_Description = (TextView) rootView.findViewById(R.id.fo_Description);
		Button close_but = (Button) rootView.findViewById(R.id.close_but);
		TextView tv_sale_des = (TextView) ViewUtls.find(rootView, R.id.tv_sale_des);

		String bg_id = "drawable://" + shenXianIcon[onPage];
		ImageLoader.getInstance().displayImage(bg_id.toLowerCase(), fo_icon);

		fo_Duration.setText(shenNames[onPage]);
		fo_Description.setText(shenDescriptions[onPage]);
		final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
		dialog.setContentView(rootView);
		dialog.show();
		close_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		close_but.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
	}

}
