/*
 * Hosts two record lists as fragments in one container, switched by two tab buttons, and shows or
 * hides the shared progress indicator when a fragment signals through fixed URI strings. The first
 * list is shown on start, and every tab tap builds a fresh fragment that replaces whatever the
 * container holds.
 */
package com.talvirio.overseas.ui.qifu;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.OnFragmentInteractionListener;

public class QiFiRecordActivity extends BaseActivity implements View.OnClickListener, OnFragmentInteractionListener{
	private ImageView record_return;
	private Button record_btu01;
	private Button record_btu02;
	
	private FragmentManager manager;// fragment管理器
	/**
	 * A new transaction is begun for each tab switch and committed once; the field keeps only the
	 * latest.
	 */
	private FragmentTransaction transaction;// fragment事务
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qifi_record_activity);
		setTitleVisibility(View.GONE);
		MobclickAgent.onEvent(this, "OpenQiFiRecordActivity");
		
		findView();
		setOnListener();
		manager = getSupportFragmentManager();
		// Needs manager set first, since setView begins a transaction on it.
		setView(0);

		setProgressVisibility(View.GONE);
	}
	private void findView() {
		record_return = (ImageView) findViewById(R.id.record_return);
		record_btu01 = (Button) findViewById(R.id.record_btu01);
		record_btu02 = (Button) findViewById(R.id.record_btu02);
	}
	
	private void setOnListener(){
		record_return.setOnClickListener(this);
		record_btu01.setOnClickListener(this);
		record_btu02.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.record_btu01:
			setView(0);
			break;
		case R.id.record_btu02:
			setView(1);
			break;
		case R.id.record_return:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	/**
	 * State 0 or 1 picks the fragment; the chosen button gets the highlight image and the other a
	 * plain colour.
	 */
	private void setView(final int state){
		transaction = manager.beginTransaction();
		switch (state) {
		case 0:
			MobclickAgent.onEvent(this, "QiFiRecord_frigment01");
			record_btu01.setBackgroundResource(R.mipmap.qifi_record_bg01);
			record_btu02.setBackgroundColor(this.getResources().getColor(R.color.exit01));
			// A new instance each time, so switching tabs rebuilds the list rather than restoring
			// the earlier one.
			SXRecordActivity sXRecordActivity = new SXRecordActivity();
			transaction.replace(R.id.record_content, sXRecordActivity, "SXRecordActivity");
			transaction.commit();
			break;
		case 1:
			MobclickAgent.onEvent(this, "QiFiRecord_frigment02");
			record_btu02.setBackgroundResource(R.mipmap.qifi_record_bg01);
			record_btu01.setBackgroundColor(this.getResources().getColor(R.color.exit01));
			GRRecordActivity gRActivity = new GRRecordActivity();
			transaction.replace(R.id.record_content, gRActivity, "GRRecordActivity");
			transaction.commit();
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenQiFiRecordActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenQiFiRecordActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onFragmentInteraction(Uri uri) {
		// Fragments request progress changes with these two exact URI strings; any other URI is
		// ignored.
		String string = uri.toString();
		if(string.equals("content://com.talvirio.calendar.ui.memo/showProgress")){
			setProgressVisibility(View.VISIBLE);
		}else if(string.equals("content://com.talvirio.calendar.ui.memo/hideProgress")){
			setProgressVisibility(View.GONE);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, 
				R.anim.day_push_right_out);
		finish();
	}

}
