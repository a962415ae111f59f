/*
 * Shows the computed result for a plate number passed in as three intent extras. A 50 ms delayed
 * handler message runs init on the main thread, which binds the views and, when the network is up,
 * starts a worker thread. That thread keeps only the digits of the third part, calls the web
 * service and posts the JSON back as message 1 for parseData to fill the screen. The favorite icon
 * toggles a local database record keyed by the three parts and the score. The first back press may
 * open a reward screen or dialog, and a later one finishes the activity.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CesuanAdapter;
import com.talvirio.overseas.adapter.MyPagerAdapter;
import com.talvirio.overseas.adapter.PlateAdapter;
import com.talvirio.overseas.ben.CesuanBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.SmallBang;
import com.talvirio.overseas.widgets.SmallBangListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PlateResult extends BaseActivity{
	private ImageView plate_result_return;
	private ImageView activity_share;
	private LinearLayout plate_result;
	private InputMethodManager imm;
	private String plate_text01;
	private String plate_text02;
	private String plate_text03;
	private TextView plate_result_number;
	private TextView number_result_score;
	private TextView plate_result_titletext;
	private RecyclerView recyclerView;
	private TextView plate_result_ydzy;
	private TextView tvShare;
	private SmallBang mSmallBang;
	/**
	 * Letters A to Z, used as the grid labels on the second page of the plate picker.
	 */
	static String[] plate2 = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L","M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };
	/**
	 * These three fields come from the server reply, and showPacks picks its branch from them when
	 * back is first pressed.
	 */
	private boolean ActivityFinish=false;
	private String ActivityDescn;
	private String NextAction;
	/**
	 * Stays -1 until a reply is parsed, and collect returns early on -1, so tapping favorite
	 * before the result arrives does nothing.
	 */
	int Score = -1;
	
	/**
	 * Opened in onCreate and closed and set to null in onDestroy.
	 */
	NameDBManage nameDB;
	private String ShareTitle;
	private String ShareDescn;
	/**
	 * The share fields stay null until parseData runs, so the share buttons do nothing before the
	 * reply arrives.
	 */
	private String ShareUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plate_result);
		
		nameDB = new NameDBManage(PlateResult.this);
		
		MobclickAgent.onEvent(this,"useCPHCS");
		Intent intent = getIntent();
		plate_text01 = intent.getStringExtra("plate_text01");
		plate_text02 = intent.getStringExtra("plate_text02");
		plate_text03 = intent.getStringExtra("plate_text03");
		
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setTitleContent(getString(R.string.plate_estimate1),View.GONE,View.VISIBLE);
		// 延迟初始化界面
		handler.sendEmptyMessageDelayed(0, 50);		
	}

	// 初始化控件并请求测算结果
	private void init() {
		try {
			
			plate_result = (LinearLayout) findViewById(R.id.plate_result);
			plate_result_return = (ImageView) findViewById(R.id.activity_return01);
			activity_share = (ImageView) findViewById(R.id.activity_share);//收藏
			activity_share.setImageResource(R.mipmap.topsc1);
			mSmallBang = SmallBang.attach2Window(this);
			
			plate_result_number = (TextView) findViewById(R.id.plate_result_number);
			number_result_score = (TextView) findViewById(R.id.number_result_score);
			plate_result_titletext = (TextView) findViewById(R.id.plate_result_titletext);
			recyclerView = ViewUtls.find(this, R.id.recycleview);
			recyclerView.setNestedScrollingEnabled(false);  
			recyclerView.setFocusable(false);  
			recyclerView.setFocusableInTouchMode(false);  
			plate_result_ydzy = (TextView) findViewById(R.id.plate_result_ydzy);
			tvShare = ViewUtls.find(this, R.id.tv_share);

			// One listener serves all six clickable views and branches on the view id.
			DreamOnclick dreamOnclick = new DreamOnclick();
			tvShare.setOnClickListener(dreamOnclick);
			ViewUtls.find(this, R.id.iv_qiming).setOnClickListener(dreamOnclick);
			ViewUtls.find(this, R.id.iv_share).setOnClickListener(dreamOnclick);
			plate_result_return.setOnClickListener(dreamOnclick);
			activity_share.setOnClickListener(dreamOnclick);
			plate_result.setOnClickListener(dreamOnclick);
			
			// With no network only a toast shows and no request starts, so Score stays -1 and the
			// result views stay empty.
			if (CheckNet.isNetworkConnected(PlateResult.this)) { 
				isRun = true;
				Thread thread = new Thread(run);
				thread.start();
			} else {
				Toast.makeText(PlateResult.this,
						getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A failure while binding views hides the progress indicator so it does not spin
			// forever.
			setProgressVisibility(View.GONE);
		}
	}

	class DreamOnclick implements View.OnClickListener {
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.activity_return01:
				// 按系统返回键的响应事件
				onBackPressed();
				break;
			case R.id.activity_share:
				collect(v);
				break;
			case R.id.tv_share:
			case R.id.iv_share:
				if (ShareUrl != null) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareTitle);
					// The shared text is the description, one space, then the URL, with the share
					// title also used as the chooser title.
					shareIntent.putExtra(Intent.EXTRA_TEXT, ShareDescn + " " + ShareUrl);
					startActivity(Intent.createChooser(shareIntent, ShareTitle));
				}
				break;
			case R.id.iv_qiming:
				MobclickAgent.onEvent(PlateResult.this,"PlateResult_Qihao");
				Constant.opeKefu(PlateResult.this);			
				break;
			case R.id.plate_result:
				// Tapping the background hides the soft keyboard if an input method is active.
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(plate_result.getWindowToken(), 0);
				}
				break;

			default:
				break;
			}
		}
	}
	/**
	 * Toggles a favorite of type "4" whose key joins the three plate parts and the score with "#".
	 * For example, parts "X", "Y", "123" and score 80 give "X#Y#123#80". The topsc2 icon marks a
	 * saved entry and topsc1 an unsaved one.
	 */
	private void collect(View v){
		if (Score == -1) {
			return;
		}
		final String mSubject = plate_text01 + "#" + plate_text02 + "#" + plate_text03 + "#" + Score;
		
		final boolean isExist = nameDB.queryCollectExist(mSubject,"4");
		
		if (isExist) {
			activity_share.setImageResource(R.mipmap.topsc1);
			nameDB.cancelCollect(mSubject,"4");
		} else {
			activity_share.setImageResource(R.mipmap.topsc2);
			nameDB.addCollecyData(mSubject,"4");
		}
		mSmallBang.bang(v);
		// The toast picks its message from isExist as it was before the toggle, so removal and
		// addition each get their own text once the animation ends.
		mSmallBang.setmListener(new SmallBangListener() {

			@Override
			public void onAnimationEnd() {
 
				if (isExist) {
					ToastUtil.showShortToast(getString(R.string.company_result_text2));
				} else {
					ToastUtil.showShortToast(getString(R.string.company_result_text3));
				}
			}
			
			@Override
			public void onAnimationStart() {
			}
		});
	}
	/**
	 * Runs on the main thread through handler message 1 and hides the progress indicator when it
	 * finishes, whether parsing succeeded or not.
	 */
	protected void parseData(String json) {
		// 返回的结果为空
		if (json == null) {
			// A null reply leaves every result view unfilled and Score at -1.
			setProgressVisibility(View.GONE);
			
			return;
		}
		// json解析
		try {
			JSONObject joResult = new JSONObject(json);
			UserUtils.setPractice(PlateResult.this, joResult.optInt("UserPractice"),joResult.optString("PracticeLevel"),
					joResult.optString("PracticeLevel2"), joResult.optBoolean("IsUpgrade"),"PlateResult");
			ActivityFinish = joResult.optBoolean("ActivityFinish");
			ActivityDescn = joResult.optString("ActivityDescn");
			NextAction = joResult.optString("NextAction");
			// A missing Score becomes 0, so after a parse Score is -1 only if the server sends -1.
			Score = joResult.optInt("Score",0);
			
			final String mSubject = plate_text01 + "#" + plate_text02 + "#" + plate_text03 + "#" + Score;
			
			// Sets the favorite icon from any saved entry with the same key, so a result saved
			// earlier shows as saved.
			final boolean isExist = nameDB.queryCollectExist(mSubject,"4");
			
			if (isExist) {
				activity_share.setImageResource(R.mipmap.topsc2);
			} else {
				activity_share.setImageResource(R.mipmap.topsc1);
			}
			
			//吉凶
			String jixiong = joResult.optString("JiXiongStr", "");
			
			List<CesuanBean> cesuanBeanList = new ArrayList<CesuanBean>();
			// The six text fields go into rows 0 to 5 in this order, so numeber_array needs at
			// least six entries. With fewer, get throws, the catch below swallows it, and the
			// later views stay unfilled.
			String[] numeber_name = getResources().getStringArray(R.array.numeber_array);
			for (int i = 0; i < numeber_name.length; i++) {
				CesuanBean cesuanBean = new CesuanBean();
				cesuanBean.title=numeber_name[i];
				cesuanBeanList.add(cesuanBean);
			}
			// 全真相
			String qztext = joResult.optString("QzStr", "");
			cesuanBeanList.get(0).des=qztext;
			// 基业
			String jytext = joResult.optString("JiYeStr", "");
			cesuanBeanList.get(1).des=jytext;
			// 家庭
			String jttext = joResult.optString("JiaTingStr", "");
			cesuanBeanList.get(2).des=jttext;
			
			// 建康
			String jktext = joResult.optString("JianKang", "");
			cesuanBeanList.get(3).des=jktext;
			// 事业
			String sytext = joResult.optString("ShiYueStr", "");
			cesuanBeanList.get(4).des=sytext;
			// 涵义
			String hytext = joResult.optString("HanYiStr", "");
			cesuanBeanList.get(5).des=hytext;
			
			MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);  
			recyclerView.setLayoutManager(mLinearLayoutManager);   
			CesuanAdapter mCesuanAdapter = new CesuanAdapter(this, cesuanBeanList);
			recyclerView.setAdapter(mCesuanAdapter);
			
			
			plate_result_number.setText(plate_text01
					+ plate_text02 + plate_text03);
			number_result_score.setText(Score+"");
			Drawable drawable;
			// The icon is mh_shuji only when JiXiongStr equals the company_result_text9 string,
			// and mh_shuxong otherwise, including when the key is missing.
			if (getString(R.string.company_result_text9).equals(jixiong)) {
				drawable = getResources().getDrawable(R.mipmap.mh_shuji);
			}else{
				drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			plate_result_titletext.setCompoundDrawables(null,null,drawable,null);
			
			// Each "|" becomes a line break, so "a|b" shows on two lines.
			String ydzy = joResult.optString("YdzyStr", "").replace("|", "\n");
			plate_result_ydzy.setText(ydzy);
			
			ShareTitle = joResult.optString("ShareTitle");
			ShareDescn = joResult.optString("ShareDescn");
			ShareUrl = joResult.optString("ShareUrl");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		setProgressVisibility(View.GONE);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				String json = msg.getData().getString("result");
				parseData(json);
				break;
			}
		}

	};

	/**
	 * Set true by init just before the worker starts, and cleared by the worker after one request,
	 * by onDestroy, and by the final back press.
	 */
	private boolean isRun = false;
	private boolean isCancel = true;
	Runnable run = new Runnable() {

		@Override
		public void run() {
			// The loop body runs at most once, since it clears isRun at its end. If isRun is
			// cleared before the first check, no request is made.
			while (isRun) {
				String plate_code = "";
				// 只保留车牌号中的数字
				Pattern p = Pattern.compile("\\d*");
				Matcher m = p.matcher(plate_text03);
				StringBuffer sb = new StringBuffer();
				while (m.find()) {
					if (!"".equals(m.group())) {
						sb.append(m.group());
					}
				}
				plate_code = sb.toString();

				// A blocking network call on this worker thread, and its return value is posted to
				// the handler whatever it is.
				String progress = WebServiceData.GetTestCarNO(PlateResult.this, plate_code);

				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", progress);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}

		}

	};
	/**
	 * Builds a two-page pager from the same grid layout inflated twice. Page 0 is filled at once
	 * and each page is refilled whenever it is selected.
	 */
	private void showPlatePopupWindow() {
		final LayoutInflater inflater = getLayoutInflater();
		final View popView = inflater.inflate(R.layout.name_plate_dialog, null);
		LinearLayout layout = (LinearLayout) popView.findViewById(R.id.name_plate_dialog_layout);
		ViewPager viewPager = (ViewPager) popView.findViewById(R.id.name_plate_pager);
		// 生成省份简称的视图
		final View view1 = inflater.inflate(R.layout.name_plate_popupwindow, null);
		// 生成一个字母的视图
		final View view2 = inflater.inflate(R.layout.name_plate_popupwindow, null);
		final ArrayList<View> listView = new ArrayList<View>();
		listView.add(view1);
		listView.add(view2);

		MyPagerAdapter contactPagerAdapter = new MyPagerAdapter(listView);
		viewPager.setAdapter(contactPagerAdapter);
		viewPager.setCurrentItem(0);
		setPlateView(view1, 0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					setPlateView(view1, 0);
					break;
				case 1:
					setPlateView(view2, 1);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	// 第一页显示省份简称，第二页显示字母
	private void setPlateView(View v, final int index) {
		// Province labels come from the province_array resource, and only page 0 shows the hint
		// text.
		String[] province_name = getResources().getStringArray(R.array.province_array);
		GridView plateGrid = (GridView) v.findViewById(R.id.name_plate_popu_grid);
		TextView plateText = (TextView) v.findViewById(R.id.name_plate_popu_text);
		if (index == 0) {
			plateGrid.setAdapter(new PlateAdapter(this, province_name));
			plateText.setVisibility(View.VISIBLE);
		} else {
			plateGrid.setAdapter(new PlateAdapter(this, plate2));
			plateText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing isRun stops the worker only if it has not yet entered its loop.
		if (isRun) {
			isRun = false;
		}
		if (nameDB!=null) {
			// Set to null after closing, so the null check avoids a second close.
			nameDB.closeDb();
			nameDB = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page timing started in onResume, so the two must stay paired.
		MobclickAgent.onPageEnd("名号测算-车牌号-结果页");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("名号测算-车牌号-结果页");
		MobclickAgent.onResume(this);
	}

	/**
	 * Counts back presses. At 0, back goes through showPacks. Any later press finishes the
	 * activity with a slide animation.
	 */
	int onBack = 0;
	@Override
	public void onBackPressed() {
		if (onBack==0) {
			onBack++;
			showPacks();
		}else{
			super.onBackPressed();
			isRun = false;
			this.overridePendingTransition(R.anim.day_push_right_in01,
					R.anim.day_push_right_out);
			PlateResult.this.finish();
		}
	};

	private void showPacks() {
		// Both non-default branches save NoviceActivityTestName as true in the ShareLoginTag
		// preferences before showing the reward screen or dialog.
		if (ActivityFinish) {
			final SharedPreferences myprefs = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			myprefs.edit().putBoolean("NoviceActivityTestName", true).commit();
				Intent i1 = new Intent(PlateResult.this, PacksCarryOut.class);
				startActivity(i1);
		}else if (NextAction!=null && !NextAction.equals("") && !NextAction.equals("anyType{}")) {
			final SharedPreferences myprefs = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			myprefs.edit().putBoolean("NoviceActivityTestName", true).commit();
			PacksDialog packsDialog = new PacksDialog(PlateResult.this,ActivityDescn,NextAction);
			packsDialog.show();
		}else {
			// With nothing to show, back is pressed again. onBack is already 1, so this call
			// finishes the activity at once.
			onBackPressed();
		}
		
	}
	
}
