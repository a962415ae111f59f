/*
 * Full-screen Activity form of the level-up prompt. It reads the level and a type code from its
 * Intent, fills the "##" template and icon the same way as GradeDialog, and on confirm opens
 * GradeActivity and then closes itself. Close and confirm both leave through onBackPressed.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.user.GradeActivity;
import com.talvirio.overseas.utils.UserUtils;

public class GradeDialogToActivity extends Activity{
	/**
	 * Extra key for the incoming type code. Callers must use this exact spelling, while the extra
	 * forwarded to GradeActivity is "activity_type".
	 */
	public static final String TYPE = "activtiy_type";
	public static final String PRACTICE = "practiceLevel";
	private ImageView close_dialog;
	private ImageView grade_icon;
	private TextView dialog_content;
	private Button determine_but;
	private String practiceLevel;
	private int activtiy_type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.grade_dialog_to_activity);
		MobclickAgent.onEvent(this, "show_packs_dialog");
		
		practiceLevel= getIntent().getStringExtra(PRACTICE);
		// Defaults to 0 when the caller passes no type.
		activtiy_type = getIntent().getIntExtra(TYPE, 0);
		
		close_dialog=(ImageView) findViewById(R.id.close_dialog);
		grade_icon=(ImageView) findViewById(R.id.grade_icon);
		dialog_content=(TextView) findViewById(R.id.dialog_content);
		determine_but=(Button) findViewById(R.id.determine_but);
		String grade_text2= this.getString(R.string.grade_text2);
		// A missing PRACTICE extra leaves practiceLevel null, and String.replace then throws
		// NullPointerException.
		grade_text2=grade_text2.replace("##", practiceLevel);
		dialog_content.setText(grade_text2);
		grade_icon.setBackgroundResource(UserUtils.getPracticeLevelByIcon(this,practiceLevel,practiceLevel));
		close_dialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		determine_but.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(GradeDialogToActivity.this,GradeActivity.class);
				intent.putExtra("practiceLevel", practiceLevel);
				// The type is always forwarded, including the default 0, unlike GradeDialog, which
				// adds it only for type 1.
				intent.putExtra("activity_type", activtiy_type);
				startActivity(intent);
				// Closes this screen right after GradeActivity starts, so Back from GradeActivity
				// does not return here.
				onBackPressed();
				// The analytics event is logged after the screen has been asked to finish; the
				// Activity object is still usable as the context for the event.
				MobclickAgent.onEvent(GradeDialogToActivity.this, "receive_packs");
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
