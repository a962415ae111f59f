/*
 * Shows a titled text page with an optional image and an optional question box, and sends the
 * typed question to a web service in exchange for points. onCreate reads every input from the
 * launching Intent and hands off to setView. setView builds the page and restores any saved draft.
 * A submit click goes through checks in onClick, then a confirm dialog, then addQuestion.
 * addQuestion starts an AddQuestionRun thread whose result comes back through handler to parseData
 * on the main thread. isRun is shared between the UI thread and the worker. The locally stored
 * points balance is read before asking and is lowered by 10 after a successful reply.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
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
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailedContents extends Activity implements OnClickListener {
	private View detailed_bg;//背景
	private TextView ship_text_title;//标题
	private LinearLayout layout;
	private ImageView image;//图片
	private String video_url;//视频的地址、
	private String url;
	private TextView bodyView;//内容
	private String title;
	private String text;//字符串
	/**
	 * Drawable resource for the image; 0 (the Intent default) means no image, and setView then
	 * hides the ImageView.
	 */
	private int resid;//图片
	private String srchStr;
	private ImageView close;
	
	private Button question_but;
	private EditText question_content;
	private String userString;
	private String questionType;
	private ImageView btn_deail_body;
	/**
	 * Written by both the worker thread and the UI thread. addQuestion sets it before starting the
	 * worker. The worker clears it after its single request, and onBackPressed clears it when
	 * leaving the screen.
	 */
	private boolean isRun;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detailed_contents);
		MobclickAgent.onEvent(this, "OpenDetailedContents");
		Intent intent=getIntent();
		userString=intent.getStringExtra("userString");
		title=intent.getStringExtra("title");
		resid=intent.getIntExtra("resid", 0);
		text=intent.getStringExtra("text");
		url=intent.getStringExtra("url");
		video_url=intent.getStringExtra("video_url");
		srchStr=intent.getStringExtra("srchStr");
		questionType=intent.getStringExtra("questionType");
		onEventStr=intent.getStringExtra("onEventStr");
		setView();
	}
	private void setView(){
		detailed_bg=findViewById(R.id.detailed_bg);
		ship_text_title=(TextView) findViewById(R.id.ship_text_title);
		btn_deail_body=(ImageView) findViewById(R.id.btn_deail_body);
		image=(ImageView) findViewById(R.id.ship_text_image);
		close=(ImageView) findViewById(R.id.ibtn_close_popup);
		bodyView=(TextView) findViewById(R.id.tv_deail_body);
		layout= (LinearLayout) findViewById(R.id.tv_deail_layout);
		question_but=(Button) findViewById(R.id.question_but);
		question_content=(EditText) findViewById(R.id.question_content);
		LinearLayout question=(LinearLayout) findViewById(R.id.detailed_contents_layout01);
		// The question panel shows only when the stored "question_show" flag is true; a missing
		// flag counts as false and hides it.
		if(SharedPreferencesUtil.getBoolean(this, "question_show", false))
			question.setVisibility(LinearLayout.VISIBLE);
		else
			question.setVisibility(LinearLayout.GONE);
		
		// The leading spaces indent the first line of the body. If the "text" extra is missing,
		// Java string concatenation shows "null" after them.
		bodyView.setText("        "+text);
			ship_text_title.setText(title);
		if(resid!=0)
			image.setBackgroundResource(resid);
		else
			image.setVisibility(View.GONE);
		// The link area is hidden when no "url" extra was passed or it is empty.
		if(url==null||url.equals("")){
			layout.setVisibility(View.GONE);
		}
		// Restores the draft that onBackPressed wrote under the "question" preferences; an empty
		// saved draft is ignored.
		SharedPreferences preferences=getSharedPreferences("question", MODE_PRIVATE);
		String con=preferences.getString("content", null);
		if(con!=null&&!con.equals("")){
			question_content.setText(con);
		}
		btn_deail_body.setOnClickListener(this);
		close.setOnClickListener(this);
		question_but.setOnClickListener(this);
		
		// Posts what=1 so that handler makes detailed_bg visible 500 ms after the page is built.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessageDelayed(msg, 500);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_deail_body:
				Constant.opeKefu(DetailedContents.this);
				break;
			case R.id.ibtn_close_popup:
				onBackPressed();
				break;
			case R.id.question_but:
				MobclickAgent.onEvent(this, "question_but");
				String content=question_content.getText().toString();
				// Checks run in order: empty text, then network, then login, then points balance.
				// The first failing check decides the outcome and nothing is sent.
				if(content==null||content.equals(""))
					Toast.makeText(this, R.string.input_Question_content, Toast.LENGTH_SHORT).show();
				else if(CheckNet.isNetworkConnected(this)){
					if(UserUtils.isLanded(this)){
						SharedPreferences sharedPreferences=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
						long num=sharedPreferences.getLong("Integration", 0);
						// 10 points is both the minimum here and the amount parseData deducts. For
						// example, a balance of 9 opens the recharge dialog, while 10 opens the
						// confirm dialog.
						if(num<10L){//积分不足提醒充值
							showbuyDialog2();
						}else
							showbuyDialog(content);
					}else
						UserUtils.startChooseLanding(this);
				}else
					Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
				break;
		}
	}
	/**
	 * Recharge prompt shown when the balance is below 10, built on the shared buy_dialog layout
	 * with its middle button hidden. but01 opens IntegrationActivity to add points, and but03 only
	 * closes the dialog.
	 */
	private void showbuyDialog2(){
		SharedPreferences sharedPreferences=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		long num=sharedPreferences.getLong("Integration", 0);
		View localView;
		localView=getLayoutInflater().inflate(R.layout.buy_dialog, null);
		TextView text = (TextView)localView.findViewById(R.id.buy_dialog_text);
		text.setText(R.string.Points_not_always);
		Button but01=(Button) localView.findViewById(R.id.buy_dialog_but01);
		Button but02=(Button) localView.findViewById(R.id.buy_dialog_but02);
		Button but03=(Button) localView.findViewById(R.id.buy_dialog_but03);
		but02.setVisibility(View.GONE);
		final Dialog dialog=new Dialog(this, R.style.car_order_dialog);
		dialog.setContentView(localView);
		dialog.show();
		but01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(DetailedContents.this, IntegrationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
		});
		but03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Confirm dialog for a question the user can afford, using the same buy_dialog layout. but01
	 * is relabelled and sends content through addQuestion, but02 goes to IntegrationActivity, and
	 * but03 cancels. Each button dismisses the dialog first.
	 */
	private void showbuyDialog(final String content){
		SharedPreferences sharedPreferences=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		long num=sharedPreferences.getLong("Integration", 0);
		View localView;
		localView=getLayoutInflater().inflate(R.layout.buy_dialog, null);
		TextView text = (TextView)localView.findViewById(R.id.buy_dialog_text);
		text.setText(R.string.detailed_content_text1);
		
		Button but01 = (Button)localView.findViewById(R.id.buy_dialog_but01);
		Button but02=(Button) localView.findViewById(R.id.buy_dialog_but02);
		Button but03=(Button) localView.findViewById(R.id.buy_dialog_but03);
		but01.setText(R.string.question_text1);
		final Dialog dialog=new Dialog(this, R.style.car_order_dialog);
		dialog.setContentView(localView);
		dialog.show();
		but01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {//提问按钮
				dialog.dismiss();
				addQuestion(content);
			}
		});
		but02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				Intent intent = new Intent(DetailedContents.this, IntegrationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
		});
		but03.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Network state is checked again at confirm time. When offline, it asks the user to turn on
	 * the network instead of sending. The question id is passed as an empty string.
	 */
	private void addQuestion(String content){
		if(CheckNet.isNetworkConnected(this)){
			SharedPreferences sharedPreferences=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			String memberId = sharedPreferences.getString("MemberId", "");
			// Must be true before the thread starts, or the worker's while loop exits without
			// sending anything.
			isRun = true;
			AddQuestionRun run = new AddQuestionRun(memberId, userString, questionType, content, "");
			new Thread(run).start();
			// The waiting dialog stays up until parseData dismisses it, on every result path.
			WaitingDialog.show(this);
		}else
			CheckNet.showOpenNetwork(this);
	}
	
	/**
	 * Holds a copy of the request arguments taken at submit time, so later edits to the text box
	 * do not change what is sent.
	 */
	class AddQuestionRun implements Runnable{
		private String memberId;
		private String userString;
		private String type;//问题的类型
		private String content;//问题的主体
		private String id;
		
		
		AddQuestionRun(String memberId, String userString, String type,
				String content, String id) {
			this.memberId = memberId;
			this.userString = userString;
			this.type = type;
			this.content = content;
			this.id = id;
		}


		@Override
		public void run() {
			// The body runs at most once, because isRun is cleared at its end. If onBackPressed
			// clears isRun before the thread reaches this check, no request is made.
			while(isRun){
				String result = WebServiceData.YiWen_AddQuestion(DetailedContents.this, memberId, userString, type, content, id);
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				msg.setData(bundle);
				msg.what = 0;
				// handler belongs to the main thread, because the Activity field is created there,
				// so parseData runs on the UI thread.
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * what=0 carries the web service reply from AddQuestionRun, and what=1 is the delayed reveal
	 * posted by setView.
	 */
	Handler handler=new Handler(new Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what){
				case 0:
					// Drops a reply that arrives after the Activity is destroyed, so no dialog is
					// shown on a dead window.
					if (isDestroyed()) {
						break;
					}
					String result = msg.getData().getString("result");
					parseData(result);
					break;
				case 1:
					detailed_bg.setVisibility(View.VISIBLE);
					break;
			}
			return false;
		}
	});
	/**
	 * A null or blank reply only dismisses the waiting dialog. Any Status other than 1, including
	 * a missing Status that optInt reads as 0, changes nothing.
	 */
	protected void parseData(String result){
		try {
			if(result==null||result.trim().equals("")){
				WaitingDialog.dismiss();
				return;
			}else{
				JSONObject ob = new JSONObject(result);
				int status = ob.optInt("Status");
				if(status==1){
					showQuestionDialog();
					SharedPreferences sharedPreferences=getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
					long num=sharedPreferences.getLong("Integration", 0);
					// Only the locally stored balance is lowered, for example from 25 to 15. It is
					// written with commit, so the change is saved synchronously.
					sharedPreferences.edit().putLong("Integration", (num-10)).commit();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached after a JSONException or a non-1 Status, so the waiting dialog never stays
		// open.
		WaitingDialog.dismiss();
	}
	
	/**
	 * Shown after a successful submit. Clearing the input here means onBackPressed saves an empty
	 * draft instead of the question already sent.
	 */
	private void showQuestionDialog(){
		View localView=LayoutInflater.from(this).inflate(R.layout.ming_ge_diaolg, null);
		final Dialog dialog=new Dialog(this, R.style.car_order_dialog);
		dialog.setCanceledOnTouchOutside(false);//点击外部不取消
		TextView text = (TextView) localView.findViewById(R.id.diaolg_content);
		text.setText(R.string.detailed_content_text2);
		Button but = (Button) localView.findViewById(R.id.diaolg_determine);
		question_content.setText("");
		but.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(localView);
		dialog.show();
	}

	private String onEventStr;
	
	@Override
	public void onBackPressed() {
		// Only stops a worker that has not yet entered its loop; a request already in progress
		// still runs to the end.
		if(isRun)
			isRun = false;
		// The current text is always saved, even when empty, which replaces any older draft;
		// setView skips empty drafts when restoring.
		String content=question_content.getText().toString();
		if(content==null)
			content="";
		SharedPreferences preferences=getSharedPreferences("question", MODE_PRIVATE);
		Editor editor=preferences.edit();
		editor.putString("content", content);
		editor.commit();
		// Ends the screen with finish rather than the default back handling.
		finish();
	}
	
}
