/*
 * Hosts two RecordingFragment tabs, built with index 0 and 1, in one container, switching by
 * hiding and showing rather than replacing, so each tab keeps its state. The TYPE extra picks the
 * starting tab. mContent tracks the visible fragment and selectPage the selected tab, and the two
 * must change together. Tags "fragment01" and "fragment02" let the fragments be found again after
 * recreation.
 */
package com.talvirio.overseas.ui.qifufo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;

public class QifuRecording extends BaseActivity implements View.OnClickListener {
	public static final String POSTION = "postion";
	public static final String TYPE = "type";

	private Button fo_type01, fo_type02;
	private Fragment fragment01;
	private Fragment fragment02;
	// 当前Fragment
	private Fragment mContent;
	private FragmentTransaction transaction;
	private FragmentManager manager;
	/**
	 * 0 for the first tab, 1 for the second; onClick ignores taps on the tab already selected.
	 */
	private int selectPage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenQifuRecording");
		setContentView(R.layout.recording_activity);
		setTitleContent(getString(R.string.gongfengFo_text26), View.GONE, View.GONE);
		selectPage = getIntent().getIntExtra(TYPE, 0);
		viewInfo();
		initContent();
		// Tab 0 is already shown by initContent, so only a positive TYPE calls setContontView,
		// e.g. TYPE 1 then hides tab 0 and adds tab 1.
		if (selectPage > 0) {
			setContontView(selectPage);
		}
		setProgressVisibility(View.GONE);
	};

	@SuppressWarnings("deprecation")
	private void initContent() {
		manager = getSupportFragmentManager();
		// Tab 0 is always added first, even when the screen opens on tab 1. It is then hidden by
		// the switch.
		// After recreation the restored fragments are reused and the visible one stays current.
		fragment01 = manager.findFragmentByTag("fragment01");
		fragment02 = manager.findFragmentByTag("fragment02");
		if (fragment01 != null) {
			mContent = fragment01;
			selectPage = 0;
			// The second tab counts as current only if it was restored and is not hidden, i.e. the
			// user had switched to it.
			if (fragment02 != null && !fragment02.isHidden()) {
				mContent = fragment02;
				selectPage = 1;
			}
			return;
		}
		fragment01 = RecordingFragment.newInstance(0);

		FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
		mTransaction.add(R.id.fo_content, fragment01, "fragment01").show(fragment01);
		mContent = fragment01;
		mTransaction.commit();
	}

	@SuppressWarnings("deprecation")
	private void viewInfo() {
		ImageView returnImg = (ImageView) findViewById(R.id.activity_return01);
		fo_type01 = (Button) findViewById(R.id.fo_type01);
		fo_type02 = (Button) findViewById(R.id.fo_type02);

		returnImg.setOnClickListener(this);
		fo_type01.setOnClickListener(this);
		fo_type02.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.fo_type01:
			if (selectPage != 0) {
				selectPage = 0;
				setContontView(0);
			}
			break;
		case R.id.fo_type02:
			if (selectPage != 1) {
				selectPage = 1;
				setContontView(1);
			}
			break;
		}
	}

	@SuppressWarnings({ "deprecation", "deprecation" })
	private void setContontView(int postion) {
		transaction = manager.beginTransaction();
		int mWhite = ContextCompat.getColor(QifuRecording.this, R.color.Text01);
		int mBlue = ContextCompat.getColor(QifuRecording.this, R.color.Text13);
		switch (postion) {
		case 0:
			fo_type01.setBackgroundResource(R.drawable.bg_search_normal11);
			fo_type01.setTextColor(mWhite);
			fo_type02.setBackgroundColor(ContextCompat.getColor(QifuRecording.this, R.color.exit01));
			fo_type02.setTextColor(mBlue);
			if (fragment01 == null) {
				fragment01 = RecordingFragment.newInstance(0);
			}
			switchContent(fragment01, "fragment01");
			break;
		case 1:
			fo_type02.setBackgroundResource(R.drawable.bg_search_normal11);
			fo_type02.setTextColor(mWhite);
			fo_type01.setBackgroundColor(ContextCompat.getColor(QifuRecording.this, R.color.exit01));
			fo_type01.setTextColor(mBlue);
			if (fragment02 == null) {
				fragment02 = RecordingFragment.newInstance(1);
			}
			switchContent(fragment02, "fragment02");
			break;
		}
	}

	@SuppressWarnings("deprecation")
	public void switchContent(Fragment to, String tag) {
		// Switching to the fragment already shown does nothing, so the current one is never hidden
		// by mistake.
		if (mContent != to) {
			FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
			// Each fragment is added once under its tag; later switches only show it again.
			if (!to.isAdded()) { // 先判断是否被add过
				mTransaction.hide(mContent).add(R.id.fo_content, to, tag).commit(); // 隐藏当前的fragment,add下一个到Activity中
			} else {
				mTransaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
			// mContent moves right after commit even though the commit runs later, so the next
			// switch hides the right fragment.
			mContent = to;
		}
	}

	@Override
	public void setProgressVisibility(int visibility) {
		super.setProgressVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenQifuRecording");
		MobclickAgent.onResume(this);
	}

	// 准备切换程序时调用
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenQifuRecording");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies the exit animation before finishing.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
