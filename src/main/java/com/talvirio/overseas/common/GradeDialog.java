/*
 * Dialog that tells the user they reached a practice level and offers a reward screen. The level
 * text is put into a string template, and the matching icon is looked up through UserUtils. The
 * confirm button opens GradeActivity with the level. Analytics events are logged when the dialog
 * is constructed and when it is confirmed.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.user.GradeActivity;
import com.talvirio.overseas.utils.UserUtils;

public class GradeDialog extends Dialog {
	private Activity context;
	private ImageView close_dialog;
	private ImageView grade_icon;
	private TextView dialog_content;
	private Button determine_but;
	private String practiceLevel;
	
	private String grade_text2;
	/**
	 * 0 by default from the two-argument constructor. Only the value 1 changes the Intent that the
	 * confirm button builds.
	 */
	private int type=0;
	public GradeDialog(Activity context, String practiceLevel) {
		super(context, R.style.customDialog);
		this.context = context;
		this.practiceLevel=practiceLevel;
		this.grade_text2 = context.getString(R.string.grade_text2);
		MobclickAgent.onEvent(context, "show_packs_dialog");
	}
	
	public GradeDialog(Activity context, String practiceLevel,int type) {
		super(context, R.style.customDialog);
		this.context = context;
		this.practiceLevel=practiceLevel;
		this.type=type;
		this.grade_text2 = context.getString(R.string.grade_text2);
		MobclickAgent.onEvent(context, "show_packs_dialog");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grade_dialog);
		this.close_dialog=(ImageView) findViewById(R.id.close_dialog);
		this.grade_icon=(ImageView) findViewById(R.id.grade_icon);
		this.dialog_content=(TextView) findViewById(R.id.dialog_content);
		this.determine_but=(Button) findViewById(R.id.determine_but);
		// Every "##" in the template is replaced by the level. practiceLevel must not be null,
		// because String.replace throws NullPointerException on a null replacement.
		grade_text2=grade_text2.replace("##", practiceLevel);
		dialog_content.setText(grade_text2);
		grade_icon.setBackgroundResource(UserUtils.getPracticeLevelByIcon(context,practiceLevel,practiceLevel));
		close_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				closeDialog(GradeDialog .this);
			}
		});
		determine_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MobclickAgent.onEvent(context, "receive_packs");
				Intent intent=new Intent(context,GradeActivity.class);
				intent.putExtra("practiceLevel", practiceLevel);
				// The "activity_type" extra is added only for type 1; otherwise GradeActivity
				// receives just the level.
				if(type==1){
					intent.putExtra("activity_type", type);
				}
				context.startActivity(intent);
			    context.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			    // The dialog closes after GradeActivity is launched, with the slide transition
			    // already applied to the host Activity.
			    closeDialog(GradeDialog.this);
			}
		});
		this.setCanceledOnTouchOutside(true);
	}
	
	private void closeDialog(Dialog mDialog) {
		mDialog.dismiss();
	}
	
}
