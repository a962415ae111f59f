/*
 * Shows the result of a phone-number estimate fetched from a web service. onCreate posts message 0
 * with a 50 ms delay, and handling it runs init, which binds the views. When a network is
 * connected, init starts a worker thread; its single GetTestMobile call comes back to the handler
 * as message 1, and parseData handles it on the main thread. parseData fills six detail rows, the
 * score, the luck icon and the share fields, and sets the favourite icon. The favourite key joins
 * the number and the score. The first back press goes through showPacks.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CesuanAdapter;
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

import org.json.JSONObject;

public class NumberResult extends BaseActivity {

	private InputMethodManager imm;
	private LinearLayout number_result_layout;
	private ImageView number_result_return;
	private TextView tvShare;
	private ImageView activity_share;
	private TextView number_result_number;
	private TextView number_result_score;
	private TextView number_result_jixiong;
	private TextView number_result_ydzy;

	private RecyclerView recyclerView;

	private String phone_number;
	/**
	 * Keeps the worker loop alive; the loop clears it after one request, and onDestroy and the
	 * final back press clear it too.
	 */
	private boolean isRun = false;
	private boolean isCancel = true;
	NameDBManage nameDB;
	/**
	 * -1 until parseData reads a score, and collect ignores taps while it holds that value.
	 */
	int Score = -1;

	//激活的页面是否直接进入结束页
	private boolean ActivityFinish = false;
	private String ActivityDescn;
	private String NextAction;

	private String ShareTitle;
	private String ShareDescn;
	private String ShareUrl;

	private SmallBang mSmallBang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_result);
		nameDB = new NameDBManage(this);
		MobclickAgent.onEvent(NumberResult.this, "useSJHCS");
		setTitleContent(getString(R.string.phone_estimate1), View.GONE, View.VISIBLE);

		phone_number = getIntent().getStringExtra("phone_number");
		imm = (InputMethodManager)this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// View setup runs from the handler rather than directly here.
		handler.sendEmptyMessageDelayed(0, 50);
	}

	/**
	 * Every step sits in one try block, so a failure while binding views hides the progress
	 * indicator.
	 */
	private void init() {
		try {
			number_result_layout = (LinearLayout) findViewById(R.id.number_result_layout);
			number_result_return = (ImageView) findViewById(R.id.activity_return01);
			activity_share = (ImageView) findViewById(R.id.activity_share);
			activity_share.setImageResource(R.mipmap.topsc1);

			mSmallBang = SmallBang.attach2Window(this);

			number_result_number = (TextView) findViewById(R.id.number_result_number);
			number_result_score = (TextView) findViewById(R.id.number_result_score);
			number_result_jixiong = (TextView) findViewById(R.id.number_result_jixiong);
			number_result_ydzy = (TextView) findViewById(R.id.number_result_ydzy);

			recyclerView = (RecyclerView) ViewUtls.find(this, R.id.recycleview);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setFocusable(false);
			recyclerView.setFocusableInTouchMode(false);

			tvShare = (TextView) ViewUtls.find(this, R.id.tv_share);

			DreamOnclick onclick = new DreamOnclick();
			number_result_return.setOnClickListener(onclick);
			ViewUtls.find(this, R.id.iv_qiming).setOnClickListener(onclick);
			ViewUtls.find(this, R.id.iv_share).setOnClickListener(onclick);
			tvShare.setOnClickListener(onclick);
			activity_share.setOnClickListener(onclick);
			number_result_layout.setOnClickListener(onclick);

			// Without a connection, only a toast is shown and no request starts.
			if (CheckNet.isNetworkConnected(NumberResult.this)) {
				// 调用接口
				isRun = true;
				new Thread(run).start();
			} else {
				Toast.makeText(NumberResult.this, getString(R.string.Network_Unavailable1),
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Created with no Looper argument during field setup, so it runs on the main thread. Message 0
	 * runs init, and message 1 passes the "result" string to parseData.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					init();
					break;

				case 1: {
					String result = msg.getData().getString("result");
					parseData(result);
				}
				break;
			}
		}
	};

	/**
	 * Tapping the outer layout hides the soft keyboard; the other cases open the service contact,
	 * go back or toggle the favourite.
	 */
	class DreamOnclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_qiming:
					MobclickAgent.onEvent(NumberResult.this, "NumberResult_Qihao");
					Constant.opeKefu(NumberResult.this);
					break;
				case R.id.activity_return01:
					onBackPressed();
					break;
				case R.id.activity_share:
					//收藏
					collect(v);
					break;
				case R.id.number_result_layout:
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								number_result_layout.getWindowToken(), 0);// 隐藏软键盘
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Toggles the favourite under category "3" with the key number#score, for example "12345#85".
	 * isExist is captured before the toggle, so the end-of-animation toast describes the change
	 * just made.
	 */
	private void collect(View v) {
		if (Score != -1) {
			//计算结果数据
			String field = phone_number + "#" + Score;
			//查询收藏
			final boolean isExist = nameDB.queryCollectExist(field,"3");
			if (isExist) {
				activity_share.setImageResource(R.mipmap.topsc1);
				//取消收藏
				nameDB.cancelCollect(field, "3");
			} else {
				activity_share.setImageResource(R.mipmap.topsc2);
				//添加收藏
				nameDB.addCollecyData(field, "3");
			}
			mSmallBang.bang(v);
			mSmallBang.setmListener(new SmallBangListener() {
				@Override
				public void onAnimationStart() {

				}

				@Override
				public void onAnimationEnd() {
					if (isExist) {
						ToastUtil.showShortToast(getString(R.string.company_result_text2));
					} else {
						ToastUtil.showShortToast(getString(R.string.company_result_text3));
					}
				}
			});
		}
	}

	/**
	 * Runs once: isRun is cleared after the first result is posted. The result string goes into
	 * the message Bundle under "result".
	 */
	Runnable run = new Runnable() {

		@Override
		public void run() {
			while (isRun) {
				String result = WebServiceData.GetTestMobile(
						NumberResult.this, phone_number);
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	};

	/**
	 * Missing keys fall back to the optX defaults; Score defaults to 0, so a parsed response
	 * always enables collect. Any exception is caught, leaves the later fields unset and still
	 * hides the progress indicator.
	 */
	protected void parseData(String result) {
		try {
			JSONObject o = new JSONObject(result);
			UserUtils.setPractice(this, o.optInt("UserPractice"),
					o.optString("PracticeLevel"), o.optString("PracticeLevel2"),
					o.optBoolean("IsUpgrade"), "NumberResult");

			//激活的页面，结果处理
			ActivityFinish = o.optBoolean("ActivityFinish");
			ActivityDescn = o.optString("ActivityDescn");
			NextAction = o.optString("NextAction");

			Score = o.optInt("Score", 0);

			// One row per numeber_array entry; the six des assignments below need at least six
			// entries, or the lookup throws and the rest of parsing is skipped.
			List<CesuanBean> list = new ArrayList<>();
			String[] arr = getResources().getStringArray(R.array.numeber_array);
			for (int i = 0;i < arr.length;i++){
				CesuanBean cesuanBean = new CesuanBean();
				cesuanBean.title = arr[i];
				list.add(cesuanBean);
			}
			// Used only to pick the luck icon; it is not displayed as text.
			String JiXiongStr = o.optString("JiXiongStr", "");// 吉凶
			String QzStr = o.optString("QzStr", "");
			list.get(0).des = QzStr;
			String JiYeStr = o.optString("JiYeStr", "");
			list.get(1).des = JiYeStr;
			String JiaTingStr = o.optString("JiaTingStr", "");
			list.get(2).des = JiaTingStr;
			String JianKang = o.optString("JianKang", "");
			list.get(3).des = JianKang;
			String ShiYueStr = o.optString("ShiYueStr", "");
			list.get(4).des = ShiYueStr;
			String HanYiStr = o.optString("HanYiStr", "");
			list.get(5).des = HanYiStr;

			MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this);
			recyclerView.setLayoutManager(mLayoutManager);
			CesuanAdapter adapter = new CesuanAdapter(this, list);
			recyclerView.setAdapter(adapter);

			String YdzyStr = o.optString("YdzyStr", "");

			number_result_number.setText(phone_number);
			number_result_score.setText("" + Score);

			//判断是否收藏过
			String field = phone_number + "#" + Score;
			boolean queryCollectExist = nameDB.queryCollectExist(field,"3");
			if (queryCollectExist) {
				activity_share.setImageResource(R.mipmap.topsc2);
			} else {
				activity_share.setImageResource(R.mipmap.topsc1);
			}

			//结果颜色提示
			Drawable nav_up = null;
			// Only an exact match with company_result_text9 gives mh_shuji; any other value,
			// including the empty default, gives mh_shuxong.
			if (getString(R.string.company_result_text9).equals(JiXiongStr)) {
				nav_up = getResources().getDrawable(R.mipmap.mh_shuji);
			} else {
				nav_up = getResources().getDrawable(R.mipmap.mh_shuxong);
			}
			// setCompoundDrawables draws with the drawable's own bounds, so they must be set
			// before the call.
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			number_result_jixiong.setCompoundDrawables(null, null, nav_up, null);

			// Each "|" becomes a line break, so "a|b" shows as two lines.
			String YdzyStr2 = YdzyStr.replace("|", "\n");
			number_result_ydzy.setText(YdzyStr2);

			ShareTitle = o.optString("ShareTitle");
			ShareDescn = o.optString("ShareDescn");
			ShareUrl = o.optString("ShareUrl");
		} catch (Exception e) {
			e.printStackTrace();
		}

		setProgressVisibility(View.GONE);
	}


	private void showPacks() {
		if (ActivityFinish) {
			SharedPreferences sp = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			sp.edit().putBoolean("NoviceActivityTestName", true).commit();
			startActivity(new Intent(NumberResult.this, PacksCarryOut.class));
		} else {
			if (NextAction == null || NextAction.equals("") || NextAction.equals("anyType{}")) {
				onBackPressed();
			} else {
				SharedPreferences sp = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
				sp.edit().putBoolean("NoviceActivityTestName", true).commit();
				new PacksDialog(this, ActivityDescn, NextAction).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops a worker loop that has not yet finished its iteration from sending again.
		if (isRun) {
			isRun = false;
		}
		if (nameDB != null) {
			nameDB.closeDb();
			nameDB = null;
		}
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("名号测算-手机号-结果页"); // 保持跟onPageStart一致（matches），不能少于或多于一个
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("名号测算-手机号-结果页");
		MobclickAgent.onResume(this);
	}


	int onBack = 0;

	/**
	 * Same one-time hook as the name result screen. The second pass also clears isRun before
	 * finishing.
	 */
	@Override
	public void onBackPressed() {
		if (onBack == 0) {
			onBack++;
			showPacks();
		} else {
			super.onBackPressed();
			if (isRun) {
				isRun = false;
			}
			overridePendingTransition(R.anim.day_push_right_in01,
					R.anim.day_push_right_out);
			finish();
			System.gc();
		}
	}

}
