/*
 * Shows one of two screens chosen by the OPEN_TYPE extra, which picks both the button text and the
 * background image. With type 0 the button opens PracticeValueActivity; with any other value it
 * acts like the back arrow. Both clicks go through the activity's single onClick.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.user.PracticeValueActivity;

public class YiQiLetter extends  BaseActivity implements View.OnClickListener {
	
	public static final String OPEN_TYPE = "openType";//默认0
	private int openType;// 当前打开类型

	private Button experience_but;
	private ImageView main_about_return,wenan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yiqi_letter);
		setTitleContent(getString(R.string.yiqi_letter), View.GONE,
				View.GONE);
		// Falls back to 0 when the extra is missing, so callers that pass nothing get the
		// PracticeValueActivity variant.
		openType=getIntent().getIntExtra(OPEN_TYPE, 0);
		main_about_return = (ImageView) findViewById(R.id.activity_return01);
		experience_but = (Button) findViewById(R.id.experience_but);
		wenan = (ImageView) findViewById(R.id.wenan);
		
		if(openType==0){
			experience_but.setText(getString(R.string.yiqi_letter_text1));
			wenan.setBackgroundResource(R.mipmap.wenan4);
		}else{
			experience_but.setText(getString(R.string.yiqi_letter_text2));
			wenan.setBackgroundResource(R.mipmap.wenan3);
		}

		main_about_return.setOnClickListener(this);
		experience_but.setOnClickListener(this);

		setProgressVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.experience_but:
			// Uses the openType read in onCreate: 0 moves forward with a left-slide animation, and
			// anything else closes this screen.
			if(openType==0){
				Intent intent = new Intent(YiQiLetter.this,PracticeValueActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			}else{
				onBackPressed();
			}
			
			break;
		default:
			break;

		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("openYiQiLetter"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("openYiQiLetter");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the right-slide exit animation and finishes, matching the left slide used when
		// PracticeValueActivity is opened.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}

}
