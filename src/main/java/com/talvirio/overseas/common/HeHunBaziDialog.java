/*
 * Dialog that collects a male and a female name and birthday and hands them to the caller as two
 * strings. Each birthday field opens a shared ShowCalendarDialog aimed at that field. verification
 * checks the inputs in a fixed order and stops at the first empty one with a toast. The dialog
 * never dismisses itself; closing and confirming are both passed to the caller's
 * MyDialogInterface, which decides what happens to the dialog.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.overseas.R;

public class HeHunBaziDialog extends Dialog{
	private ImageView close_dialog;
	private TextView male_birthday,female_birthday;
	private EditText male_name,female_name;
	private Button determine_but;
	private Activity context;
	private MyDialogInterface mMyDialogInterface;
	/**
	 * A single calendar picker, built in the constructor, serves both birthday fields; each click
	 * passes initView the TextView to target.
	 */
	ShowCalendarDialog caDialog;
	
	public HeHunBaziDialog(Activity context, MyDialogInterface mMyDialogInterface) {
		super(context, R.style.customDialog);
		this.context = context;
		this.mMyDialogInterface=mMyDialogInterface;
		caDialog = new ShowCalendarDialog(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hehun_bazi_dialog);
		close_dialog=(ImageView) findViewById(R.id.close_dialog);
		male_name=(EditText) findViewById(R.id.male_name);
		male_birthday=(TextView) findViewById(R.id.male_birthday);
		female_name=(EditText) findViewById(R.id.female_name);
		female_birthday=(TextView) findViewById(R.id.female_birthday);
		determine_but=(Button) findViewById(R.id.determine_but);
		
		male_birthday.setOnClickListener(new View.OnClickListener() {//男生日期选择
			@Override
			public void onClick(View arg0) {
				caDialog.initView(context, male_birthday, null, false);
			}
		});
		female_birthday.setOnClickListener(new View.OnClickListener() {//女生日期选择
			@Override
			public void onClick(View arg0) {
				caDialog.initView(context, female_birthday, null, false);
			}
		});
		close_dialog.setOnClickListener(new View.OnClickListener() {//关闭对话框
			@Override
			public void onClick(View arg0) {
				// Dismissal is left to the callback, so a caller that ignores closeButton leaves
				// the dialog open.
				mMyDialogInterface.closeButton(HeHunBaziDialog.this);
			}
		});
		determine_but.setOnClickListener(new View.OnClickListener() {//确认按钮
			@Override
			public void onClick(View arg0) {
				verification();//验证
			}

		});
		// Touching outside still closes the dialog directly, without calling closeButton.
		this.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Order of checks: male name, female name, male birthday, female birthday. Whitespace-only
	 * names and dates count as empty because of trim.
	 */
	private void verification(){
		String male_username=male_name.getText().toString();
		String female_username=female_name.getText().toString();
		if(male_username==null||male_username.trim().equals("")){
			Toast.makeText(context, R.string.man_input_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		if(female_username==null||female_username.trim().equals("")){
			Toast.makeText(context, R.string.girl_input_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		String maleBirthday=male_birthday.getText().toString();
		String female_Birthday=female_birthday.getText().toString();
		if(maleBirthday==null||maleBirthday.trim().equals("")){
			Toast.makeText(context, R.string.input_Male_birth, Toast.LENGTH_SHORT).show();
			return;
		}
		if(female_Birthday==null||female_Birthday.trim().equals("")){
			Toast.makeText(context, R.string.input_womale_birth, Toast.LENGTH_SHORT).show();
			return;
		}
		// The payload takes the date from the view's tag, not its visible text, so the tag must
		// have been set when the date was picked. A name "A" becomes "A|" plus the male label,
		// "|", and the tag's string.
		String male=male_username+"|"+context.getString(R.string.male1)+"|"+male_birthday.getTag().toString();
		String female=female_username+"|"+context.getString(R.string.Female1)+"|"+female_birthday.getTag().toString();
		mMyDialogInterface.determineButton(this,male,female);
	}
	
	/**
	 * Callback contract: closeButton for the close icon, and determineButton with the two
	 * "name|gender|tag" strings after validation passes.
	 */
	public interface MyDialogInterface{
		public void closeButton(Dialog dialog);
		public void determineButton(Dialog dialog,String male,String female);
	}
}
