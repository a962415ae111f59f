/*
 * Runs email sign-up. Submit checks the email's shape, both password fields and a display name,
 * then, if there is a connection, starts EmailRegisterThread. That thread calls
 * LoginRegist.MemberRegisterSubmit off the main thread and posts the response to handlerRegister.
 * parseData then closes the progress dialog and reacts to the JSON Status; on success,
 * showExitDialog returns the email and password to the caller with result code 1. A result code 1
 * that arrives in onActivityResult is passed on as code 2 with its email.
 */
package com.talvirio.overseas.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.webserver.LoginRegist;

import org.json.JSONException;
import org.json.JSONObject;

public class MailboxRegister extends Activity {
	
	/**
	 * Written on each submit so that showExitDialog returns the values that were last submitted.
	 */
	String password,email;
	private EditText txtName,txtEmail,txtPassword,txtConfirm;
	InputMethodManager imm;
	Button returnBut;
	private Button registerButton;
	private ImageView returnButton;
	private ProgressDialog proDialog01,proDialog02;
	/**
	 * Created on the main thread, so parseData runs on the UI thread. Only what 1 is handled.
	 */
	Handler handlerRegister = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String state = msg.getData().getString("state");
				parseData(state);
				break;
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.mailbox_register);
		MobclickAgent.onEvent(MailboxRegister.this,"OpenMailboxRegister");
		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		txtName = (EditText) findViewById(R.id.email_first_name);
		txtEmail = (EditText) findViewById(R.id.email_first_email);
		txtPassword = (EditText) findViewById(R.id.email_first_setpass);
		txtConfirm = (EditText) findViewById(R.id.email_first_confirmpass);
		registerButton=(Button)findViewById(R.id.email_first_submit);
		registerButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				password = txtPassword.getText().toString();
				String password02 = txtConfirm.getText().toString();
				email = txtEmail.getText().toString();
				String name = txtName.getText().toString();
				// The email check only needs an "@" and a "." anywhere, so "a.b@c" passes. The
				// empty-password, empty-confirmation and mismatch checks then run in that order,
				// and each shows a toast and stops.
				if (email.contains("@") && email.contains(".")) {
					if (password == null || password.trim().equals("")) {
						Toast.makeText(
								MailboxRegister.this,
								getString(R.string.loging_text2),
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (password02 == null || password02.trim().equals("")) {
						Toast.makeText(
								MailboxRegister.this,
								getString(R.string.input_new_password1),
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (!password.equals(password02)) {
						Toast.makeText(
								MailboxRegister.this,
								getString(R.string.maibox_register_text2),
								Toast.LENGTH_SHORT).show();
						return;
					}
					// A blank name does not block sign-up; it falls back to a default string
					// resource.
					if (name==null||name.trim().equals("")) {
						name= getString(R.string.xiaoYi);
					}

					if (CheckNet.isNetworkConnected(MailboxRegister.this)) {
						// The stored "CharacterUserString" is resent with the part before its
						// first "|" replaced by the new name. For example, name "Ann" and stored
						// "Old|x|y" give "Ann|x|y". With nothing stored, an empty string is sent.
						String ss=SharedPreferencesUtil.getString(MailboxRegister.this, "CharacterUserString");
						String cache="";
						if(ss!=null){
							cache=ss;
						}
						if (cache.length()>0) {
							int num=cache.indexOf("|");
							String str2=cache.substring(num);
							cache=name+str2;
						}
						// The progress dialog can be cancelled, but that does not stop the worker
						// thread, and parseData dismisses the dialog anyway.
						proDialog02 = ProgressDialog.show(
								MailboxRegister.this,
								getString(R.string.maibox_register_text3),
								getString(R.string.maibox_register_text4), true,
								true);
						new Thread(new EmailRegisterThread(email, password,name,cache)).start();
					} else {
						CheckNet.showOpenNetwork(MailboxRegister.this);
					}
				} else {
					Toast.makeText(MailboxRegister.this,
							getString(R.string.maibox_register_text1),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		returnButton=(ImageView)findViewById(R.id.first_returnBut);
		returnButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

	}


	class EmailRegisterThread implements Runnable {

		private String name;
		private String userInfo;
		private String email;
		private String password;

		EmailRegisterThread(String email, String password,String name,String userInfo) {
			this.email = email;
			this.password = password;
			this.name = name;
			this.userInfo = userInfo;
			
		}

		@Override
		public void run() {

			// The blocking call runs on this worker thread. Its returned string, which may be
			// null, is posted as "state" with what 1.
			String state = LoginRegist.MemberRegisterSubmit(MailboxRegister.this,
					email, "", password, name, userInfo);
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putString("state", state);
			msg.setData(b);
			msg.what = 1;
			handlerRegister.sendMessage(msg);
		}
	}

	private void parseData(String result) {
		System.out.println("result: " + result);

		// The dialog is dismissed before parsing, so it closes whatever the response contains.
		if (proDialog02 != null) {
			proDialog02.dismiss();
		}

		JSONObject personObj;
		try {
			personObj = new JSONObject(result);
			// A missing Status is treated as -2. The values -2 and -1 show different error toasts,
			// 1 shows the success dialog unless the screen has been left, and any other value shows
			// nothing.
			int Status=personObj.optInt("Status", -2);
			switch (Status) {
			case -2:
				Toast.makeText(MailboxRegister.this, getString(R.string.maibox_register_text7),
						Toast.LENGTH_SHORT).show();
				break;
			case -1:
				Toast.makeText(MailboxRegister.this,
						getString(R.string.maibox_register_text6), Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				// An AlertDialog needs a live activity window, so it is not shown on a finishing
				// activity.
				if (!isFinishing()) {
					showExitDialog(MailboxRegister.this,
							getString(R.string.maibox_register_text5));
				}
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The single button, labelled with the Cancel string, reports success. It puts the email and
	 * password into the launching intent, sets result code 1 and leaves the screen.
	 */
	private void showExitDialog(Context context, String string) {
		new AlertDialog.Builder(context).setMessage(string)
				.setTitle(getString(R.string.prompt))
				.setPositiveButton(getString(R.string.Cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = getIntent();
								intent.putExtra("email", email);
								intent.putExtra("password", password);
								MailboxRegister.this.setResult(1, intent);
								onBackPressed();
								dialog.dismiss();
							}
						}).show();
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed. A press on blank
		// space therefore hides the keyboard for the focused field.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled: its email extra is returned with result code 2 and the
		// screen closes. Any other code is ignored.
		if (resultCode==1) {
			Bundle bundle = data.getExtras();
			String result =bundle.getString("email");
			Intent intent = getIntent();
			intent.putExtra("email", result);
			MailboxRegister.this.setResult(2, intent);
			onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenMailboxRegister");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenMailboxRegister");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MailboxRegister.this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		MailboxRegister.this.finish();
	}

}
