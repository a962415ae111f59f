/*
 * Shows the service terms screen and lets the user cancel their account from it. onCreate reads
 * openType from the intent, and type 0 adds a header link to PrivacyPolicy. The last four
 * characters of one text line form a clickable span that opens a confirmation dialog when
 * UserUtils.isLanded is true and calls UserUtils.startLongin otherwise. Confirming with the
 * checkbox ticked runs MemberCancelRun on the ThreadPoolManager pool, which posts the server reply
 * to myHandler. parseData then runs on the main thread and hides the progress indicator on every
 * path.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONObject;

public class ServiceTerms extends BaseActivity{
	
	public static final String OPENTYPE = "openType";//0==来自条款界面 1==来自隐私界面
	/**
	 * Set once in onCreate from the OPENTYPE extra, and 0 when the extra is absent.
	 */
	public int openType=0;
	
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and handles MemberCancelRun's what==1 message there; other what values are ignored.
	 */
	private Handler myHandler = new Handler(){
    	public void handleMessage(Message msg) {
    		if (msg.what == 1) {
    			String result=msg.getData().getString("result");
    			parseData(result);
    		}
    	};
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	MobclickAgent.onEvent(this, "OpenServiceTerms");
    	setContentView(R.layout.service_terms);
    	setTitleContent(getString(R.string.feedback_text25), View.GONE, View.GONE);
    	openType=getIntent().getIntExtra(ServiceTerms.OPENTYPE, 0);
    	ImageView  return_but=(ImageView) findViewById(R.id.activity_return01);
    	TextView logoutText = (TextView) findViewById(R.id.logout_text);
    	// Only openType 0 shows and wires the header text; any other value leaves that view as the
    	// layout defines it.
    	if(openType==0){//0==来自条款界面
    		TextView activity_text=(TextView) findViewById(R.id.activity_text);
    		activity_text.setText(getString(R.string.feedback_text26));
    		activity_text.setVisibility(View.VISIBLE);
    		activity_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(ServiceTerms.this,PrivacyPolicy.class);
		    		startActivity(intent);
		    		overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
					
				}
			});
    	}
    	
    	// feedback_text27 must be at least four characters long, because the span covers its final
    	// four characters, from length-4 to length.
    	String str=getString(R.string.feedback_text27);
    	SpannableString spannable = new SpannableString(str);
        // 2.设置要设置的不同样式
        spannable.setSpan(new ClickableSpan() {
        	
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the span text opaque black and underlined instead of in the default link
                // color.
                ds.setColor(0xFF000000);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
            	// 注销帐号
            	if (UserUtils.isLanded(ServiceTerms.this)) {
            		showLogoutDialog();//显示dialog
            	}else{
            		UserUtils.startLongin(ServiceTerms.this);
            	}
            }
        }
        , spannable.length()-4, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 3.加载到控件上
        logoutText.setHighlightColor(Color.TRANSPARENT);
        logoutText.setText(spannable);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the span would be
        // drawn but never receive onClick.
        logoutText.setMovementMethod(LinkMovementMethod.getInstance());
        
        return_but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
		// Nothing is loaded on start, so the progress indicator is hidden right away.
		setProgressVisibility(View.GONE);
    }
    
    private void showLogoutDialog() {
    	View view = getLayoutInflater().inflate(R.layout.logout_dialog, null);
		TextView dialogText = (TextView) view.findViewById(R.id.logout_text);
		Button cancelButton = (Button) view.findViewById(R.id.cancel);
		Button completeButton = (Button) view.findViewById(R.id.complete);
		final CheckBox logout_checkbox = (CheckBox) view.findViewById(R.id.logout_checkbox);
		String str=getString(R.string.feedback_text28);
		SpannableString spannable = new SpannableString(str);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EA3701"));
		// Colors characters 48 through 53, since the end index is exclusive; feedback_text28 needs
		// at least 54 characters or setSpan throws.
		spannable.setSpan(span, 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		dialogText.setText(spannable);
		
		final Dialog dialog=new Dialog(this,R.style.car_order_dialog);
		dialog.setContentView(view);
		dialog.show();
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		completeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request is sent only when the checkbox is ticked; otherwise a toast is shown
				// and the dialog stays open.
				if (logout_checkbox.isChecked()) {
					dialog.dismiss();
					MemberCancel();// 确定注销
				} else {
					Toast.makeText(ServiceTerms.this, getString(R.string.feedback_text29), Toast.LENGTH_SHORT).show();
				}

			}
		});
	}
    /**
     * Created on first use and reused for later requests, and kept in a field so onDestroy can
     * pass it to ThreadPoolManager.cancel.
     */
    private MemberCancelRun run;
    private void MemberCancel() {
		// Without a network the request is skipped and CheckNet.showOpenNetwork is called instead;
		// the progress indicator is shown only when the task is queued, because parseData is what
		// hides it.
		if (CheckNet.isNetworkConnected(this)) {
			setProgressVisibility(View.VISIBLE);
			if (run == null) {
				run = new MemberCancelRun();
			}
			ThreadPoolManager.getsInstance().execute(run);
		} else {
			CheckNet.showOpenNetwork(this);
		}
	}
    
	class MemberCancelRun implements Runnable {
		public void run() {
			// Runs on a pool thread, so it reaches the UI only through myHandler; the reply,
			// possibly null, travels in the message bundle under "result".
			String rString = WebServiceData.MemberCancel(ServiceTerms.this);
			Message msg = myHandler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", rString);
			msg.setData(data);
			msg.what = 1;
			myHandler.sendMessage(msg);
		}
	}
	
	private void parseData(String rString) {
		// A null or blank reply hides the progress indicator and returns without any toast.
		if (rString == null || rString.trim().equals("")) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(rString);
			// Status is 0 when absent, so only an explicit 1 counts as success and calls
			// UserUtils.exitLogin; any other value shows the failure toast.
			if (jsonObject.optInt("Status", 0) == 1) {
				Toast.makeText(this, getString(R.string.feedback_text30), Toast.LENGTH_LONG).show();
				UserUtils.exitLogin(ServiceTerms.this);
			} else {
				Toast.makeText(this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_LONG).show();

			}
		} catch (Exception e) {

		}finally{
			// Runs on every path, including when the reply is not valid JSON and the exception is
			// swallowed.
			setProgressVisibility(View.GONE);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (run!=null){
			ThreadPoolManager.getsInstance().cancel(run);
		}
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenServiceTerms");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenServiceTerms");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onBackPressed() {
		// Sets the slide-out animation right after super.onBackPressed, then calls finish
		// explicitly.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}

}
