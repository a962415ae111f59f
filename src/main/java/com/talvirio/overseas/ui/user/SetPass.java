/*
 * Resets a password through an emailed code in two steps. The code button sends the entered email
 * to EmailVerificationForTraditional, and the save button sends email, code and new password to
 * MemberPasswordUpdateByEmailCodeForTraditional. Both calls run on plain threads and post their
 * JSON string to one main-thread handler, as what 2 for the code request and what 3 for the
 * update. The text watcher, onClick and a sixty-second countdown share the flags iscode and
 * isCountDownTimer, which decide whether the code button is active. open_type comes from the
 * launching Intent and is sent as a string with both requests.
 */
package com.talvirio.overseas.ui.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONObject;

/**
 * 修改密码
**/
public class SetPass extends BaseActivity implements OnClickListener {
	private ImageView actvitiy_return;
	private Button saveBut;
	private EditText newpass;
	private EditText ispass;
	private String newStr;
	private EditText user_email;
	private EditText user_codes_text;
	private Button codes_but;
	private String email;
	/**
	 * Countdown length and tick interval in milliseconds: sixty seconds, with one label update per
	 * second.
	 */
	private final long COUNT = 60000;
	private final long INTERVAL = 1000;
	/**
	 * True while the countdown runs, so the text watcher does not restore the active button style
	 * during it.
	 */
	private boolean isCountDownTimer;
	/**
	 * Gates getPhone in onClick. It becomes true once the email field contains @, and it is preset
	 * when the user is already signed in.
	 */
	private boolean iscode;
	public static final String OPEN_TYPE="open_type";
	/**
	 * Read from the OPEN_TYPE extra, defaulting to 1, and sent with both requests.
	 */
	private int open_type = 1;
	private int type = 2;
	private String MemberId = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpass);
		MobclickAgent.onEvent(this, "OpenSetPass");
		open_type = getIntent().getIntExtra(OPEN_TYPE,1);
		setTitleText(getString(R.string.set_pass));
		setShareButtonVisibility(View.GONE);
		setEditButtonVisibility(View.GONE);
		
		actvitiy_return = (ImageView) findViewById(R.id.activity_return01);
		actvitiy_return.setOnClickListener(this);
		saveBut = (Button) findViewById(R.id.setpass_save);
		saveBut.setOnClickListener(this);
		newpass = (EditText) findViewById(R.id.setInfomation_newpass);
		ispass = (EditText) findViewById(R.id.setInfomation_ispass);
		user_email = (EditText) findViewById(R.id.user_phone);
		user_codes_text = (EditText) findViewById(R.id.user_codes_text);
		codes_but = (Button) findViewById(R.id.codes_but);
		user_email.addTextChangedListener(new EditChangedListener());
		codes_but.setOnClickListener(this);
		// The watcher is attached before setText, so prefilling the stored login name also fires
		// it, and it recomputes iscode from that text.
		if(UserUtils.isLanded(this)){
			iscode = true;
			codes_but.setBackgroundResource(R.drawable.background_selector18_host);
			SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			email = preferences.getString("SystemLoginUserName", "");
			user_email.setText(email);
			type = 2;
		}else{
			type = 4;
		}
		setProgressVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.setpass_save:
			getSetPassContent();
			break;
		case R.id.codes_but:
			// Taps while iscode is false do nothing.
			if(iscode){
				getPhone();
			}
			break;
		default:
			break;
		}
	}
	
	class EditChangedListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Only non-empty text containing @ enables the code button, and the active style is
			// withheld during a countdown. Any other text sets iscode false and the inactive style
			// at once.
			if (s.length()>0&&s.toString().contains("@")) {
				iscode = true;
				if(!isCountDownTimer){
					codes_but.setTextColor(getResources().getColor(R.color.white));
					codes_but.setBackgroundResource(R.drawable.background_selector18_host);
				}
			} else {
				iscode = false;
				codes_but.setTextColor(getResources().getColor(R.color.Text11));
				codes_but.setBackgroundResource(R.drawable.background_selector18);
			}
		}

	}

	
	protected void getPhone() {
		email = user_email.getText().toString();
		if(email == null || email.equals("")){
			Toast.makeText(this,getString(R.string.name_input_text13), Toast.LENGTH_SHORT).show();
			return;
		}
			
		//判断邮箱合法性
		if(email.contains("@")&&email.contains(".")){
			SMSVerificationCode();
		}else{
			Toast.makeText(this,getString(R.string.maibox_register_text1), Toast.LENGTH_SHORT).show();
		}
	
	}
	
	/*
	 * 邮寄验证码
	 */
	private void SMSVerificationCode() {
		if(CheckNet.isNetworkConnected(this)){
			setProgressVisibility(View.VISIBLE);
			Runnable runnable = new EmailVerificationForTraditionalRun(email);
			new Thread(runnable).start();
		}else{
			CheckNet.showOpenNetwork(this);
		}
	}
	public class EmailVerificationForTraditionalRun implements Runnable {
		private String phone;
		EmailVerificationForTraditionalRun(String phone) {
			this.phone = phone;
		}
		@Override
		public void run() {
			// The reply, possibly null, is posted to the handler as what 2 under "result".
			String SMSVerificationCodeStr = WebServiceData.EmailVerificationForTraditional(SetPass.this,email,open_type+"");
			Message msg1 = new Message();
			Bundle data1 = new Bundle();
			data1.putString("result", SMSVerificationCodeStr);
			msg1.setData(data1);
			msg1.what = 2;
			handler.sendMessage(msg1);
		}
	}
	
	/**
	 * The Callback runs on the main thread where the handler was created. Returning false lets
	 * Handler.handleMessage run as well.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 2://发送验证码
				Bundle data20 = msg.getData();
				String result20 = data20.getString("result");
				getSMSParseData(result20);
				break;
			case 3://检查验证码
				Bundle data3 = msg.getData();
				String result3 = data3.getString("result");
				checkSMSParseData(result3);
				break;
			default:
				break;
			}
			return false;
		}
	});
	
	/**
	 * 解析发送验证码结果
	 */
	private void getSMSParseData(String result) {
		// The progress view is hidden first, so every exit, empty replies included, clears it.
		setProgressVisibility(View.GONE);
		if(result==null||result.equals("")){
			return;
		}
		try {
			JSONObject mJsonObject = new JSONObject(result);
			// A missing Status reads as 0. Status -1 and unknown codes show set_pass_text2, -2
			// shows set_pass_text3 and 0 shows set_pass_text8. Status 1 shows set_pass_text5 and
			// starts the countdown.
			int status = mJsonObject.optInt("Status",0);
			if(status==-1){
				Toast.makeText(this,getString(R.string.set_pass_text2), Toast.LENGTH_SHORT).show();
			}else if(status==-2){
				Toast.makeText(this,getString(R.string.set_pass_text3), Toast.LENGTH_SHORT).show();
			}else if(status==0){
				Toast.makeText(this,getString(R.string.set_pass_text8), Toast.LENGTH_SHORT).show();
			}else if(status==1){
				Toast.makeText(this,getString(R.string.set_pass_text5), Toast.LENGTH_SHORT).show();
				sendCodes();
			}else{
				Toast.makeText(this,getString(R.string.set_pass_text2), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Disables the button with the inactive style for sixty seconds, showing the remaining whole
	 * seconds on each tick. onFinish re-enables it in the active style, whatever the email field
	 * then holds.
	 */
	private void sendCodes() {
		codes_but.setEnabled(false);
		isCountDownTimer = true;
		codes_but.setTextColor(getResources().getColor(R.color.Text11));
		codes_but.setBackgroundResource(R.drawable.background_selector18);
		new CountDownTimer(COUNT, INTERVAL) {
			@Override
			public void onTick(long millisUntilFinished) {
				codes_but.setText("重新发送"+String.valueOf(millisUntilFinished / 1000)+"s");
			}
			@Override
			public void onFinish() {
				codes_but.setText("获取验证码");
				codes_but.setEnabled(true);
				isCountDownTimer = false;
				codes_but.setTextColor(getResources().getColor(R.color.white));
				codes_but.setBackgroundResource(R.drawable.background_selector18_host);
			}
		}.start();
	}
	/**
	 * 设置密码
	 */
	private void getSetPassContent() {
		// Checks run in order: email present, email contains both @ and ., code not blank, both
		// passwords non-empty after trim, passwords equal. The first check that fails shows a
		// toast and returns. The code is checked trimmed but sent as typed.
		newStr = newpass.getText().toString().trim();
		String isStr = ispass.getText().toString().trim();
		String code = user_codes_text.getText().toString();
		email = user_email.getText().toString();
		if(email == null || email.equals("")){
			Toast.makeText(this,getString(R.string.maibox_register_text1), Toast.LENGTH_SHORT).show();
			return;
		}
		//判断邮箱合法性
		if(email.contains("@")&&email.contains(".")){
		}else{
			Toast.makeText(this,getString(R.string.maibox_register_text1), Toast.LENGTH_SHORT).show();
			return;
		}
		if(code == null || code.trim().equals("")){
			Toast.makeText(this,getString(R.string.set_pass_text6), Toast.LENGTH_SHORT).show();
			return;
		}
		if("".equals(newStr)||"".equals(isStr)){
			Toast.makeText(this, getString(R.string.set_pass_text7), Toast.LENGTH_SHORT).show();
			return;
		}
		if(!newStr.equals(isStr)){
			Toast.makeText(this, getString(R.string.maibox_register_text2), Toast.LENGTH_SHORT).show();
			return;
		}
		// The spinner and the update thread start only with a connection; otherwise only the
		// network prompt appears.
		if(CheckNet.isNetworkConnected(this)){
			setProgressVisibility(View.VISIBLE);
			/**验证验证码修改邮箱密码*/
			Runnable r2 = new CheckSMSVerificationCode(email,code,newStr);
			new Thread(r2).start();
		}else{
			CheckNet.showOpenNetwork(this);
		}
		
	}
	
	/**
	 * Email, code and password are captured when save is pressed, so later edits to the fields do
	 * not change the request; open_type is read from the activity when the thread runs.
	 */
	public class CheckSMSVerificationCode implements Runnable {
		private String email;
		private String code;
		private String password;
		CheckSMSVerificationCode(String email, String code, String password) {
			this.email = email;
			this.code = code;
			this.password = password;
		}

		@Override
		public void run() {
			/**验证验证码修改密码*/
			String result = WebServiceData.MemberPasswordUpdateByEmailCodeForTraditional(SetPass.this, email,open_type+"", code, password);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 3;
			handler.sendMessage(msg);
		}
	}
	/**
	 * 解析检查验证码
	 */
	private void checkSMSParseData(String result) {
		// On Status 1 it toasts input_fillwish_text7, stores the trimmed newStr as
		// SystemLoginPassword in ShareLoginTag and closes the screen. Any other status toasts the
		// server's Msg, which is empty when the field is absent.
		System.out.println("修改密码: "+result);
		setProgressVisibility(View.GONE);
		if(result==null||result.equals("")){
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			int status = obj.optInt("Status",0);
			String msg = obj.optString("Msg","");
			if(status == 1){
				if(CheckNet.isNetworkConnected(this)){
					Toast.makeText(SetPass.this, getString(R.string.input_fillwish_text7), Toast.LENGTH_SHORT).show();
					//本地存储
					getSharedPreferences("ShareLoginTag", MODE_PRIVATE)
					.edit()
					.putString("SystemLoginPassword", newStr)
					.commit();
					finish();
				}else{
					CheckNet.showOpenNetwork(SetPass.this);
				}
			}else{
				Toast.makeText(SetPass.this, msg, Toast.LENGTH_SHORT).show();
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			setProgressVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenSetPass"); 
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenSetPass"); 
		MobclickAgent.onPause(this);
	}
}
