/*
 * Shows a popup-style detail window for one result item described by intent extras, and lets a
 * logged-in user send a question about it. onCreate leaves at once when offline; otherwise it
 * reads the extras, and setView fills the texts, picks which action views to show and schedules a
 * message that reveals the background 500 ms later. A question is sent only after checks on input,
 * network, login and a stored points balance of at least 10, followed by a confirm dialog.
 * AddQuestionRun then makes the request on a worker thread and posts the reply to the handler, and
 * parseData shows a success dialog and takes 10 points off the stored balance. isRun is shared by
 * the worker and onBackPressed, and onBackPressed saves the typed text as a draft.
 */
package com.talvirio.overseas.ui.car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONException;
import org.json.JSONObject;

//查吉凶的问题详解
public class CarDetailedContents extends Activity implements OnClickListener {
	/**
	 * srchStr is compared with resource strings to decide which action views are shown and what a
	 * tap on them does.
	 */
	private String srchStr, popupcontent,TitleText,windowTitle;
	private EditText question_content;
	private String userString, url;
	private String butText,eventText;//跳转界面按钮的文字
	/**
	 * Set true just before the worker starts and cleared by the worker after one request or by
	 * onBackPressed, so the run loop makes at most one request.
	 */
	private boolean isRun;
	private ImageView colseImg ,resolve1;
	private TextView fortu_car_window_title,fortu_car_window_title_text,content;
	private Button  resolve, question_but;

	/**
	 * Hidden until handler message 1 arrives; tapping it closes the window like the cancel icon.
	 */
	private View detailed_bg;
	
	/**
	 * When there is no url, resolve1 is shown only if srchStr occurs as a substring of this
	 * string.
	 */
	private String xiongShens;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Checked before setContentView, so when offline the activity finishes without inflating
		// any layout.
		if(!CheckNet.isNetworkConnected(this)){
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fortu_car_window);
		MobclickAgent.onEvent(this, "OpenCarDetailedContents");
		xiongShens = getString(R.string.car_result_text25);
		
		Intent intent = getIntent();
		userString = intent.getStringExtra("userString");
		TitleText = intent.getStringExtra("TitleText");
		windowTitle  = intent.getStringExtra("windowTitle");
		popupcontent = intent.getStringExtra("popupcontent");
		srchStr = intent.getStringExtra("srchStr");
		butText = intent.getStringExtra("butText");
		url = intent.getStringExtra("url");
		eventText = intent.getStringExtra("eventText");
		// setView reads the extras stored above, so it must run after them.
		setView();

	}

	private void setView() {
		colseImg = (ImageView) findViewById(R.id.fortu_car_window_cancel);
		detailed_bg = findViewById(R.id.detailed_bg);
		fortu_car_window_title = (TextView) findViewById(R.id.fortu_car_window_title);
		fortu_car_window_title_text = (TextView) findViewById(R.id.fortu_car_window_title_text);
		content = (TextView) findViewById(R.id.fortu_car_window_text3);
		resolve = (Button) findViewById(R.id.fortu_car_resolve);
		resolve1 = (ImageView) findViewById(R.id.fortu_car_resolve1);
		
		question_but = (Button) findViewById(R.id.question_but);
		question_content = (EditText) findViewById(R.id.question_content);
		LinearLayout ll = (LinearLayout) findViewById(R.id.detailed_contents_layout01);
		// The question area is shown only when the stored flag "question_show" is true; it
		// defaults to hidden.
		boolean tag = SharedPreferencesUtil.getBoolean(this, "question_show", false);
		if(tag){
			ll.setVisibility(View.VISIBLE);
		}else{
			ll.setVisibility(View.GONE);
		}
		fortu_car_window_title_text.setText(TitleText);
		fortu_car_window_title.setText(windowTitle);
		// With a url, the button shows butText or a default label, resolve is shown only when
		// srchStr equals car_result_text12, and resolve1 is always shown.
		if(url != null  && !url.equals("")){
			if (butText != null && !butText.equals("")) {
				resolve.setText(butText);
			} else {
				resolve.setText(getString(R.string.car_result_text26));
			}
			if(srchStr.equals(getString(R.string.car_result_text12))){
				resolve.setVisibility(View.VISIBLE);
			}else{
				resolve.setVisibility(View.GONE);
			}
			resolve1.setVisibility(View.VISIBLE);
		}else{
			resolve.setVisibility(View.GONE);
			if(xiongShens.contains(srchStr)){
				resolve1.setVisibility(View.VISIBLE);
			}else{
				resolve1.setVisibility(View.GONE);
			}
		}
		
		// Only the text before the first "<br" is shown, e.g. "abc<br/>def" shows "abc".
		if (popupcontent.contains("<br")) {
			String con = popupcontent.substring(0, popupcontent.indexOf("<br"));
			content.setText(con);
		} else {
			content.setText(popupcontent);
		}
		
		question_but.setOnClickListener(this);
		detailed_bg.setOnClickListener(this);
		colseImg.setOnClickListener(this);
		resolve.setOnClickListener(this);
		resolve1.setOnClickListener(this);
		
		// Message 1, delivered after 500 ms, makes the background view visible.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessageDelayed(msg, 500);
	}
	
	/**
	 * Created at field initialisation on the main thread, so both cases run on the UI thread; what
	 * 0 carries the server reply under "result", and what 1 reveals the background.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message message) {
			int taf = message.what;
			switch (taf) {
			case 0:
				// The worker's reply can arrive after the window has closed, so it is dropped once
				// the activity is destroyed.
				if (isDestroyed()) {
					break;
				}
				Bundle data = message.getData();
				String result = data.getString("result");
				parseData(result);
				break;
			case 1:
				detailed_bg.setVisibility(View.VISIBLE);
			default:
				break;
			}
			return false;
		}
	});
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the background and the cancel icon go through onBackPressed, which also saves the
		// draft.
		case R.id.detailed_bg:
			onBackPressed();
			break;
		case R.id.fortu_car_window_cancel://叉号
			onBackPressed();
			break;
		case R.id.fortu_car_resolve://跳转界面
		case R.id.fortu_car_resolve1:
			if(eventText!= null)
			MobclickAgent.onEvent(this, eventText);//友盟自定义事件统计-查吉凶-获取策略根据不同按钮的动作名称
			// The web page opens only when a url is present and srchStr matches car_result_text12;
			// every other case opens customer service, and the window closes afterwards in either
			// case.
			if (url != null && !url.equals("")) {
				if(srchStr.equals(getString(R.string.car_result_text12))){//跳转界面
					Intent intent = new Intent(this, WebViewActivity.class);
					intent.putExtra("url_str", url);
					intent.putExtra("title", getString(R.string.car_result_text12));
					MobclickAgent.onEvent(this, "car_taiSui");//友盟自定义事件统计-查吉凶-太岁处理
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}else{
					Constant.opeKefu(this);
				}
			}else{
				Constant.opeKefu(this);//打开客服
			}
			onBackPressed();
			break;
		case R.id.question_but://向达人提问
			MobclickAgent.onEvent(this, "car_question");//友盟自定义事件统计-查吉凶-向达人提问
			String questionStr = question_content.getText().toString();
			// Empty input shows a toast and stops before any network or login check.
			if(questionStr == null || questionStr.equals("")){
				Toast.makeText(this, R.string.input_Question_content, Toast.LENGTH_SHORT).show();
				return;
			}
			if(!CheckNet.isNetworkConnected(this)){
				Toast.makeText(this, this.getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
				return;
			}
			boolean islogn = UserUtils.isLanded(this);
			if(islogn){
				SharedPreferences sharedPreferences3 = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
				// The balance comes from the "ShareLoginTag" preferences; e.g. 9 points opens the
				// not-enough-points dialog, while 10 opens the confirm dialog.
				long inte = sharedPreferences3.getLong("Integration", 0);
				if(inte < 10){
					showbuyDialog2();
				}else{
					showbuyDialog(questionStr);
				}
			}else{
				// A user who is not logged in is sent to the login chooser instead.
				UserUtils.startChooseLanding(this);
			}
			break;
		default:
			break;
		}

	}
	
	//积分不足
		private void showbuyDialog2() {
			// Not-enough-points dialog: the middle button is hidden, the first opens the points
			// screen and leaves the dialog up, and the third only dismisses it.
			SharedPreferences sharedPreferences3 = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			//积分数量
			long inte = sharedPreferences3.getLong("Integration", 0);
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.buy_dialog, null);
			TextView buy_dialog_text = (TextView)layout.findViewById(R.id.buy_dialog_text);
			buy_dialog_text.setText(R.string.Points_not_always);
			Button buy_dialog_but01 = (Button) layout.findViewById(R.id.buy_dialog_but01);
			Button buy_dialog_but02 = (Button) layout.findViewById(R.id.buy_dialog_but02);
			Button buy_dialog_but03 = (Button) layout.findViewById(R.id.buy_dialog_but03);
			buy_dialog_but02.setVisibility(View.GONE);
			final Dialog dialog = new Dialog(CarDetailedContents.this, R.style.car_order_dialog);
			
			dialog.setContentView(layout);
			dialog.show();
			buy_dialog_but01.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CarDetailedContents.this, IntegrationActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
				}
			});
			buy_dialog_but03.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
		}
	
	/**
	 * Confirm dialog: the first button dismisses and sends the question, the second opens the
	 * points screen, and the third cancels.
	 */
	private void   showbuyDialog(final String questionStr) {
		SharedPreferences sharedPreferences3 = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		//积分数量
		long inte = sharedPreferences3.getLong("Integration", 0);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.buy_dialog, null);
		TextView buy_dialog_text = (TextView)layout.findViewById(R.id.buy_dialog_text);
		buy_dialog_text.setText(R.string.detailed_content_text1);
		Button buy_dialog_but01 = (Button) layout.findViewById(R.id.buy_dialog_but01);
		Button buy_dialog_but02 = (Button) layout.findViewById(R.id.buy_dialog_but02);
		Button buy_dialog_but03 = (Button) layout.findViewById(R.id.buy_dialog_but03);
		buy_dialog_but01.setText(R.string.question_text1);
		final Dialog dialog = new Dialog(CarDetailedContents.this, R.style.car_order_dialog);
		
		dialog.setContentView(layout);
		dialog.show();
		buy_dialog_but01.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				addQuestion(questionStr);
			}
		});
		buy_dialog_but02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(CarDetailedContents.this, IntegrationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			}
		});
		buy_dialog_but03.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	}
	
	private void addQuestion(String content) {
		if(CheckNet.isNetworkConnected(this)){
			SharedPreferences sharedPreferences = CarDetailedContents.this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			String memberId =sharedPreferences.getString("MemberId", "");
			// Must be true before the thread starts, or its loop makes no request.
			isRun = true;
			String type = "car";
			// The question is always sent with type "car" and an empty id.
			String id = "";
			AddQuestionRun yiwenRun = new AddQuestionRun(memberId, userString, type, content, id);
			new Thread(yiwenRun).start();
			// Stays up until parseData dismisses it when the reply arrives.
			WaitingDialog.show(this);
		}else{
			CheckNet.showOpenNetwork(this);
		}
	
	}

	/**
	 * Holds the request values given to it; run makes one blocking web call off the UI thread and
	 * posts the result to the handler as message 0. If isRun is already false when run begins, no
	 * request is made.
	 */
	class AddQuestionRun implements Runnable {
		private String memberId , userString ,type,  content, id;
		AddQuestionRun(String memberId , String userString , String type, String content, String id){
			this.memberId = memberId;
			this.userString = userString;
			this.type = type;
			this.content = content;
			this.id = id;
		}
		
		@Override
		public void run() {
			while (isRun) {
				String resultr = WebServiceData.YiWen_AddQuestion(
						CarDetailedContents.this, memberId, userString, type, content, id);
				Message msg = Message.obtain();
				Bundle data = new Bundle();
				data.putString("result", resultr);
				msg.setData(data);
				msg.what = 0;
				handler.sendMessage(msg);
				// Clearing the flag ends the loop after a single pass.
				isRun = false;
			}
		}
	}

	protected void parseData(String result) {
		try {
			// A null or blank reply just closes the waiting dialog.
			if(result == null || result.trim().equals("")){
				WaitingDialog.dismiss();
				return;
			}
			JSONObject jso = new JSONObject(result);
			// optInt gives 0 for a missing field, so only an explicit Status of 1 counts as
			// success.
			int status = jso.optInt("Status");
			if(status == 1){
				showQuestionDialog();
				SharedPreferences sharedPreferences = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
				long inte = sharedPreferences.getLong("Integration", 0);
				// The local balance drops by the same 10 points that onClick requires, e.g. 25
				// becomes 15, without asking the server again.
				sharedPreferences.edit().putLong("Integration", (inte - 10)).commit();
			}
		} catch (JSONException e) {}
		// Reached after success, after a non-1 status, and after a JSON error, so the waiting
		// dialog always closes.
		WaitingDialog.dismiss();
	}
	
	private void showQuestionDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.ming_ge_diaolg,null);
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		// The dialog closes only through its button.
		dialog.setCanceledOnTouchOutside(false);
		TextView textView = (TextView) layout
				.findViewById(R.id.diaolg_content);
		String contens2 = "提问成功，专家会尽解答您的问题。回复内容在“个人中心->我的订单->咨询订单”中可查看";
		textView.setText(contens2);
		// Clearing the input means the draft saved on back is empty after a successful question.
		question_content.setText("");
		Button diaolg_determine = (Button) layout
				.findViewById(R.id.diaolg_determine);
		diaolg_determine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(layout);
		dialog.show();
	}
	@Override
	public void onBackPressed() {
		// Clearing the flag stops a worker that has not reached its loop yet; a request already
		// under way still posts its reply, which the handler drops once the activity is destroyed.
		if(isRun){
			isRun = false;
		}
		String questionStr = question_content.getText().toString();
		if(questionStr == null){
			questionStr = "";
		}
		// The draft goes under "content" in the "question" preferences and is written even when
		// empty, replacing any earlier draft.
		SharedPreferences quesSh = getSharedPreferences("question", Context.MODE_PRIVATE);
		quesSh.edit().putString("content", questionStr).commit();
		finish();
	}
}
