/*
 * Shows a dream interpretation for a dream described by Intent extras, and lets a logged-in user
 * spend points to unlock a paid interpretation. onCreate reads the extras, binds the views, fills
 * the lookup maps and then builds the free text, so mapAdd must run before setContent. Clicking
 * the resolve button checks the local order database, then the stored balance, then opens a
 * confirmation dialog that starts a worker thread. Both worker threads post their raw results to
 * handler, so parsing and UI work run on the main thread. The isRun and GrowUpIs flags are shared
 * with those workers, and each loop runs its body once per start before clearing its flag.
 */
package com.talvirio.overseas.ui.dream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

/**
 * 周公解梦 解梦页面
 */

public class DreamResolve extends Activity {

	private RelativeLayout dream_resolve_animation_layout;
	private ImageView image01;
	private ImageView image02;
	private ImageView image03;
	private OrderDBManage orderDB;

	/**
	 * map holds a score for each dream element from dream_array1, and mapDay holds a day count for
	 * the first eight entries of dream_array2. monthMap01 gives one sentence per month name.
	 * monthMap02 gives the "||"-separated variants for each month, and setContent picks one of
	 * them at random.
	 */
	HashMap<String, Integer> map = new HashMap<String, Integer>();
	HashMap<String, Integer> mapDay = new HashMap<String, Integer>();
	HashMap<String, String> monthMap01 = new HashMap<String, String>();
	HashMap<String, String[]> monthMap02 = new HashMap<String, String[]>();

	private TextView dream_resolve_title, dream_resolve_content;
	private ImageView dream_resolve_return;
	private ImageView dream_resolve_button;
	private Dialog dialog;
	private Button dream_resolve_text;

	private boolean isGetDreamRun = false;
	private boolean isRun = false;

	/**
	 * Set just before the growth-value thread starts and cleared by that thread after its single
	 * request.
	 */
	private boolean GrowUpIs = false; // 修行值

	private String title1; // 大标题
	private String title2; // 小标题
	private String month;
	private String time;
	private String process;
	private String situatios;
	/**
	 * Subtracted from the summed element scores in setContent, so a higher rate lowers the printed
	 * score.
	 */
	private int yingyanRate; // 灵验率
	private int id;
	private String MemberId; // 会员账号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dream_resolve);
		
		//友盟添加事件
		
		MobclickAgent.onEvent(DreamResolve.this,"OpenDreamResolve");

		// Missing string extras come back as null and missing int extras as 0. The lookups in
		// setContent need time, process, situations and month to be real keys.
		Intent intent = getIntent();
		title1 = intent.getStringExtra("title1");
		title2 = intent.getStringExtra("title2");
		month = intent.getStringExtra("month");
		time = intent.getStringExtra("time");
		process = intent.getStringExtra("process");
		situatios = intent.getStringExtra("situations");
		yingyanRate = intent.getIntExtra("yingyanRate", 0);
		id = intent.getIntExtra("id", 0);

		// Default MemberId from the login preferences, with "" when absent; the resolve button
		// overwrites it with UserUtils.getMemberId before buying.
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);

		MemberId = sp.getString("MemberId", "");

		init();

		// mapAdd and setContent run synchronously on the main thread, so the waiting dialog is
		// shown and dismissed within this one call.
		WaitingDialog.show(this);

		mapAdd();

		setContent();

		// Only starts a background report; its result arrives later through handler as message 1.
		GrowUpAction();

		WaitingDialog.dismiss();

	}

	// 向Map中添加数据
	private void mapAdd() {

		// Scores are matched to dream_array1 by position. The loop runs to the resource length, so
		// that array must not have more than these 11 entries or the score lookup overruns.
		int[] score = { 30, 15, 20, 5, 25, 5, 10, 30, 20, 10, 5 };

		Resources res = getResources();
		String[] array1 = res.getStringArray(R.array.dream_array1);
		for (int i = 0; i < array1.length; i++) {
			map.put(array1[i], score[i]);
		}

		// The loop count is fixed at 8, so dream_array2 needs at least eight entries. Only the
		// first eight texts get day counts.
		int[] score_day = { 1, 3, 5, 8, 1, 5, 10, 8 };
		String[] array_day = res.getStringArray(R.array.dream_array2);
		for (int i = 0; i < 8; i++) {
			mapDay.put(array_day[i], score_day[i]);
		}

		String[] array2 = res.getStringArray(R.array.month_array);
		String[] array3 = res.getStringArray(R.array.dream_array3);

		// dream_array3 and dream_array4 are indexed by month position, so each must be at least as
		// long as month_array.
		for (int i = 0; i < array2.length; i++) {
			monthMap01.put(array2[i], array3[i]);
		}
		String[] array4 = res.getStringArray(R.array.dream_array4);

		for (int i = 0; i < array2.length; i++) {
			String[] splits = null;
			// The pipes are escaped because split takes a regex; the entry is cut on the literal
			// "||".
			splits = array4[i].split("\\|\\|");
			monthMap02.put(array2[i], splits);
		}

	}

	private void init() {
		// 大标题
		dream_resolve_title = (TextView) findViewById(R.id.dream_resolve_title);
		// 解梦内容
		dream_resolve_content = (TextView) findViewById(R.id.dream_resolve_content);
		// 按钮-返回
		dream_resolve_return = (ImageView) findViewById(R.id.dream_resolve_return);
		// 按钮-解梦
		dream_resolve_button = (ImageView) findViewById(R.id.dream_resolve_button);
		
		dream_resolve_text = (Button) findViewById(R.id.dream_resolve_text);

		dream_resolve_animation_layout = (RelativeLayout) findViewById(R.id.dream_resolve_animation_layout);
		image01 = (ImageView) findViewById(R.id.dream_resolve_animation_img01);
		image02 = (ImageView) findViewById(R.id.dream_resolve_animation_img02);
		image03 = (ImageView) findViewById(R.id.dream_resolve_animation_img03);

		// Without title1 only the subtitle is shown; otherwise both are joined by a dash.
		if (title1 != null) {
			dream_resolve_title.setText(title1 + " —— " + title2);
		} else {
			dream_resolve_title.setText(title2);
		}

		// One listener instance serves all three clickable views and dispatches on the view id.
		DreamOnclick dreamOnClick = new DreamOnclick();
		dream_resolve_return.setOnClickListener(dreamOnClick);
		dream_resolve_button.setOnClickListener(dreamOnClick);
		dream_resolve_text.setOnClickListener(dreamOnClick);
	}

	// 开始解梦
	private void setContent() {
		Random random = new Random();

		// Index 0 to 2 picks the month variant, so every dream_array4 entry must split into at
		// least three parts.
		int index = random.nextInt(3);

		String Event_month01 = getString(R.string.dream_resolve_text1)
				+ this.time + ",";
		// A month missing from monthMap02 gives null, and indexing it throws.
		String Event_month02 = monthMap01.get(month);
		String Event_month03 = monthMap02.get(month)[index];

		String Process = getString(R.string.dream_resolve_text2) + this.process
				+ ",";

		String Situations = getString(R.string.dream_resolve_text3)
				+ this.situatios + ",";

		System.out.println(map.get(this.time) + "|" + map.get(this.process)
				+ "|" + map.get(this.situatios) + "|" + this.yingyanRate);

		// The Integer lookups are unboxed, so a time, process or situation missing from map throws
		// a NullPointerException. Example: lookups of 30, 15 and 20 with yingyanRate 5 give Score
		// 60.
		int Score = map.get(this.time) + map.get(this.process)
				+ map.get(this.situatios) - this.yingyanRate;
		// The day figure adds the mapDay values for time and process only. For example, 1 and 3
		// print as 4.
		String Result = getString(R.string.dream_resolve_text4) + Score
				+ getString(R.string.dream_resolve_text5)
				+ (mapDay.get(this.time) + mapDay.get(this.process))
				+ getString(R.string.dream_resolve_text6);
		String Content = "    " + Event_month01 + Event_month02 + Event_month03
				+ Process + Situations + Result;
		dream_resolve_content.setText(Content);
	}

	// 家行成长值
	private void GrowUpAction() {

		// With no network connection nothing is sent and GrowUpIs stays false.
		if (CheckNet.isNetworkConnected(this)) {

			GrowUpIs = true;
			new Thread(new GrowUpActionRun()).start();

		}

	}

	// 家行成长值
	class GrowUpActionRun implements Runnable {

		@Override
		public void run() {

			while (GrowUpIs) {

				// The request is blocking, which is why it runs off the main thread. It passes the
				// fixed feature label, the dream id as text and the subtitle.
				String endResult = SharedWebServerData.GrowUpAction(
						DreamResolve.this, "周公解梦", id + "", title2);

				// Posts the raw result as what 1 so growUpParse runs on the main thread.
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", endResult);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}

	private void growUpParse(String result) {

		try {

			// The response is XML-wrapped JSON, so it is unwrapped before parsing. Any failure is
			// caught and logged, and the stored practice values stay as they were.
			String endResult = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(endResult);

			int Status = jsonObject.optInt("Status");

			// Only Status 1 updates the practice value, levels and upgrade flag; every other
			// status is ignored.
			if (Status == 1) {
				int Practice = jsonObject.optInt("UserPractice");
				String PracticeLevel = jsonObject.optString("PracticeLevel");
				String PracticeLevel2 = jsonObject.optString("PracticeLevel2");
				boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");
				UserUtils.setPractice(DreamResolve.this, Practice,
						PracticeLevel, PracticeLevel2, IsUpgrade,
						"DreamResolve");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A stored interpretation for this member and dream means it was already bought, so it is
	 * shown again without charging. Otherwise the locally stored balance picks the dialog: 159
	 * points opens the buy dialog, while 160 or more opens the payment confirmation. The server
	 * can still refuse with status -1.
	 */
	public void resolve(String memberId) {

		orderDB = new OrderDBManage(this);
		String resultStr = orderDB.queryResolve(memberId, id + "");
		orderDB.closeDb();

		if (resultStr == null || resultStr.trim().equals("")) {

			SharedPreferences sp = getSharedPreferences("ShareLoginTag", 0);

			long Integration = sp.getLong("Integration", 0);

			if (Integration < 160) {
				showbuyDialog();
			} else {
				showDialog02(memberId, id);
			}

		} else {

			showTipDialog(resultStr);
		}

	}

	/**
	 * Copies the request parameters at construction, so later changes to the activity fields do
	 * not affect a request already in progress.
	 */
	class AndroidCreditPayDreamByMemberId implements Runnable {

		private String MemberId;
		private int rid;
		private String month, time, process, situatios;

		AndroidCreditPayDreamByMemberId(String memberId, int rid, String month,
				String time, String process, String situatios) {

			this.MemberId = memberId;
			this.rid = rid;
			this.month = month;
			this.time = time;
			this.process = process;
			this.situatios = situatios;

		}

		@Override
		public void run() {

			// If isRun is cleared before this check, no request is sent. Once the call starts, its
			// result is still posted even if the activity is closing.
			while (isRun) {

				String resultStr = WebServiceData
						.AndroidCreditPayDreamByMemberId(DreamResolve.this,
								MemberId, rid + "", time, month, process,
								situatios);
				// Uses what 2 so the handler routes the result to parseData2.
				Message msg = new Message();
				msg.what = 2;
				Bundle b = new Bundle();
				b.putString("result", resultStr);
				msg.setData(b);
				handler.sendMessage(msg);
				isRun = false;

			}

		}

	}

	/**
	 * Created while the activity is constructed on the main thread, so callbacks run on the main
	 * looper. Returning false also lets the default handleMessage run, which does nothing here.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			String result = null;
			switch (msg.what) {
			case 1:
				result = msg.getData().getString("result");
				growUpParse(result);
				break;
			case 2:
				result = msg.getData().getString("result");
				parseData2(result);
				break;
			}
			return false;
		}
	});

	/**
	 * Status 1 records the purchase, -1 and -2 show error dialogs, and 0 offers the offering
	 * pages. Any other status does nothing. dismiss sits after the try so the waiting dialog
	 * closes even when parsing throws.
	 */
	protected void parseData2(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);

			int Status = jsonObject.optInt("Status");

			switch (Status) {
			// 状态码：1为支付成功，积分解梦；-1为积分不足
			case 1:
				
				//友盟事件
				MobclickAgent.onEvent(DreamResolve.this,"DreamResolve_buySuccess");
				
				// The server's new credit balance and practice data are handed to UserUtils, so
				// the next balance check in resolve sees the spent points.
				Long Credit = jsonObject.optLong("Credit");
				int Practice = jsonObject.optInt("UserPractice");
				String PracticeLevel = jsonObject.optString("PracticeLevel");
				String PracticeLevel2 = jsonObject.optString("PracticeLevel2");
				boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");
				UserUtils.setPractice(DreamResolve.this, Practice,
						PracticeLevel, PracticeLevel2, Credit, IsUpgrade);

				String HuaJie = jsonObject.optString("HuaJie");
				// 开始动画
				if (!isDestroyed()) {
					showAnimation(HuaJie);
				}

				// 存入数据库
				orderDB = new OrderDBManage(this);
				// Stores the paid text under the current MemberId and dream id, so later resolve
				// calls find it and show it for free.
				orderDB.addResolveOrder(MemberId, id, HuaJie);
				orderDB.closeDb();

				break;

			case 0:

				if (!isDestroyed()) {
					showDialog01();
				}
				break;

			case -1:

				if (!isDestroyed()) {
					WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
				}
				break;

			case -2:

				if (!isDestroyed()) {
					WaitingDialog.showErrorDialog(this, getString(R.string.lamp_introduec_text1));
				}

				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		WaitingDialog.dismiss();
	}

	/**
	 * Runs three steps in a chain: the overlay fades in over 2000 ms, then image02 plays the shake
	 * animation, and when that ends image03 appears and the result dialog opens with its scale
	 * effect (type 2).
	 */
	private void showAnimation(final String HuaJie) {

		final Animation anim_move = AnimationUtils.loadAnimation(DreamResolve.this,
				R.anim.shake);
		anim_move.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				image03.setVisibility(View.VISIBLE);
				showDialog03(2, HuaJie);
			}
		});

		AlphaAnimation animation_alpha = new AlphaAnimation(0.0f, 1.0f);
		animation_alpha.setDuration(2000);
		animation_alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				image02.startAnimation(anim_move);
			}
		});

		dream_resolve_animation_layout.setVisibility(View.VISIBLE);

		dream_resolve_animation_layout.startAnimation(animation_alpha);
		
	}

	/**
	 * Used for an interpretation that was already bought. After the notice is confirmed, the
	 * stored text opens through showDialog03 type 1, which has no scale animation.
	 */
	private void showTipDialog(final String HuaJie) {

		final Dialog dialog = new Dialog(DreamResolve.this,
				R.style.car_order_dialog);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.tip_dialog, null);
		TextView tiptext = (TextView) view.findViewById(R.id.tiptext);
		tiptext.setText(getString(R.string.dream_resolve_text7));
		dialog.setContentView(view);
		dialog.show();

		view.findViewById(R.id.fortu_car_tip_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						showDialog03(1, HuaJie);
					}
				});

	}

	/**
	 * 展示 不够去供奉神灵Dialog
	 */
	private void showDialog01() {

		View v = LayoutInflater.from(DreamResolve.this).inflate(
				R.layout.dream_resolve_dialog, null);
		dialog = new Dialog(DreamResolve.this, R.style.car_order_dialog);

		ImageView dream_resolve_dialog_exit = (ImageView) v
				.findViewById(R.id.dream_resolve_dialog_exit);
		Button dream_resolve_dialog_button01 = (Button) v
				.findViewById(R.id.dream_resolve_dialog_button01);
		Button dream_resolve_dialog_button02 = (Button) v
				.findViewById(R.id.dream_resolve_dialog_button02);

		dream_resolve_dialog_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dream_resolve_dialog_button01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dream_resolve_dialog_button02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

				int type = SharedPreferencesUtil.getInt2(DreamResolve.this,
						"open_qifu_type");
				Intent intent = new Intent();
				if (type == 0) {
					intent.setClass(DreamResolve.this, GonFengDao.class);
				} else {
					intent.setClass(DreamResolve.this, GongFengFo.class);
				}
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}
		});

		dialog.setContentView(v);
		dialog.show();
	}

	/**
	 * MemberId and rid are passed in from resolve, while month, time, process and situatios come
	 * from the activity fields when the button is clicked.
	 */
	private void showDialog02(final String MemberId, final int rid) {

		View v = LayoutInflater.from(DreamResolve.this).inflate(
				R.layout.dream_resolve_dialog02, null);
		dialog = new Dialog(DreamResolve.this, R.style.car_order_dialog);

		ImageView dream_resolve_dialog02_exit = (ImageView) v
				.findViewById(R.id.dream_resolve_dialog02_exit);
		Button dream_resolve_dialog02_but01 = (Button) v
				.findViewById(R.id.dream_resolve_dialog02_but01);
		Button dream_resolve_dialog02_but02 = (Button) v
				.findViewById(R.id.dream_resolve_dialog02_but02);

		dream_resolve_dialog02_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dream_resolve_dialog02_but01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dream_resolve_dialog02_but02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Payment needs both a network connection and a login. Without a login the login
				// chooser opens, and without a network only a toast appears. The dialog closes in
				// every branch.
				if (CheckNet.isNetworkConnected(DreamResolve.this)) {

					if (UserUtils.isLanded(DreamResolve.this)) {

						WaitingDialog.show(DreamResolve.this);
						// isRun must be set before the thread starts, otherwise the worker's loop
						// exits without sending the request.
						isRun = true;
						AndroidCreditPayDreamByMemberId andCreditPay = new AndroidCreditPayDreamByMemberId(
								MemberId, rid, month, time, process, situatios);
						new Thread(andCreditPay).start();
					} else {
						UserUtils.startChooseLanding(DreamResolve.this);
					}
				} else {
					Toast.makeText(DreamResolve.this,
							getString(R.string.Network_Unavailable1),
							Toast.LENGTH_SHORT).show();
				}

				dialog.dismiss();
			}
		});

		dialog.setContentView(v);
		dialog.show();
	}

	/**
	 * Unlike showDialog01, the confirming button always opens GonFengDao, whatever the
	 * open_qifu_type preference holds. It records two analytics events before doing so.
	 */
	public void showQiFuActivityDialog() {

		View view = getLayoutInflater().inflate(R.layout.dream_resolve_jump_dialog, null);
		
		Button jump_dialog01 = (Button) view.findViewById(R.id.start_jump_dialog01);
		Button jump_dialog02 = (Button) view.findViewById(R.id.start_jump_dialog02);
		
		final Dialog dialog = new Dialog(DreamResolve.this, R.style.car_order_dialog);
		dialog.setContentView(view);
		dialog.show();
		
		jump_dialog01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		jump_dialog02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				MobclickAgent.onEvent(DreamResolve.this, "car_openCommunity");

				Intent intent = new Intent();

				intent.setClass(DreamResolve.this, GonFengDao.class);

				MobclickAgent.onEvent(DreamResolve.this, "OpenQifu");

				startActivity(intent);
				
			}
		});

	}

	private void showbuyDialog() {
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", 0);
		
		long Integration = sp.getLong("Integration", 0);
		
		String title = getString(R.string.dream_resolve_text8);
		// The string resource contains the literal word "Integration" as a placeholder. A balance
		// of 120 replaces it with "120".
		title = title.replace("Integration", "" + Integration);

		
		View view = getLayoutInflater().inflate(R.layout.buy_dialog, null);

		TextView tv = (TextView) view.findViewById(R.id.buy_dialog_text);
		tv.setText(title);
		
		Button but01 = (Button) view.findViewById(R.id.buy_dialog_but01);
		Button but02 = (Button) view.findViewById(R.id.buy_dialog_but02);
		Button but03 = (Button) view.findViewById(R.id.buy_dialog_but03);
		
		// Only the first and third buttons are used: the first opens IntegrationActivity and
		// leaves this dialog open behind it, and the third closes it.
		but02.setVisibility(View.GONE);
		
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		dialog.setContentView(view);
		dialog.show();
		
		but01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DreamResolve.this, IntegrationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			}
		});

		but03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * type 2, after a purchase, scales the content from half size to full around its centre in 500
	 * ms; type 1 shows it plainly. The dialog cannot be dismissed by touching outside it. Both
	 * close controls hide the overlay and image03, so the next animation starts from a hidden
	 * state.
	 */
	private void showDialog03(int type, String result) {

		View v = LayoutInflater.from(DreamResolve.this).inflate(
				R.layout.dream_resolve_dialog03, null);
		dialog = new Dialog(DreamResolve.this, R.style.car_order_dialog);
		dialog.setCanceledOnTouchOutside(false);
		ImageView dream_resolve_dialog03_exit = (ImageView) v
				.findViewById(R.id.dream_resolve_dialog03_exit);
		TextView dream_resolve_dialog03_text = (TextView) v
				.findViewById(R.id.dream_resolve_dialog03_text);
		dream_resolve_dialog03_text.setText(result + "\n\n" + getString(R.string.dream_resolve_text9));
		Button dream_resolve_dialog03_button = (Button) v
				.findViewById(R.id.dream_resolve_dialog03_button);
		dream_resolve_dialog03_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dream_resolve_animation_layout.setVisibility(View.GONE);
				image03.setVisibility(View.GONE);
				dialog.dismiss();
			}
		});
		dream_resolve_dialog03_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dream_resolve_animation_layout.setVisibility(View.GONE);
				image03.setVisibility(View.GONE);
				dialog.dismiss();
			}
		});

		if (type == 2) {
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f,
					0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(500);

			v.setAnimation(scaleAnimation);
		}

		dialog.setContentView(v);
		dialog.show();
	}

	/**
	 * Clearing isRun stops a worker that has not yet entered its loop. A request already under way
	 * still posts a result, which parseData2 handles by checking isDestroyed.
	 */
	@Override
	protected void onDestroy() {
		if (isRun) {
			isRun = false;
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("周公解梦-梦境解析页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("周公解梦-梦境解析页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onBackPressed() {

		// super already finishes the activity. The isRun reset and the right-slide transition
		// after it still run.
		super.onBackPressed();

		if (isRun) {
			isRun = false;
		}

		finish();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		System.gc();
	}

	/**
	 * The resolve button reads MemberId from UserUtils before resolving, so the database lookup
	 * and later insert use the current login rather than the value read in onCreate.
	 */
	class DreamOnclick implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dream_resolve_return:

				onBackPressed();
				break;

			case R.id.dream_resolve_button:

				// 友盟
				MobclickAgent.onEvent(DreamResolve.this, "DreamResolve_buy");

				if (UserUtils.isLanded(DreamResolve.this)) {
					MemberId = UserUtils.getMemberId(DreamResolve.this);
					resolve(MemberId);
				} else {
					UserUtils.startChooseLanding(DreamResolve.this);
				}
				break;
				
			case R.id.dream_resolve_text:
				// 跳转到转运页面

				showQiFuActivityDialog();

				break;

			}

		}

	}

}
