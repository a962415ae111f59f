/*
 * Lists three novice tasks and shows each as done or pending, using flags from the "ShareLoginTag"
 * preferences. The flags are reread in onResume, so a task finished on another screen shows as
 * done on return. Tapping a task's button or label opens that task's screen. The packet image
 * checks the same flags again. Once every task counts as done, it opens PacksCarryOut the first
 * time and KaBaoActivity after that, based on the "OpenPacksCarryOut" flag that PacksCarryOut
 * writes. The about link logs an event and opens YiQiLetter with openType 1.
 */
package com.talvirio.overseas.ui.packs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.appbusiness.YiQiLetter;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;

public class PacksTask extends BaseActivity implements View.OnClickListener {

	/**
	 * Each layout is shown when its task is done: 01 pairs with the name test, 02 with the trigram
	 * and 03 with daily luck.
	 */
	private RelativeLayout packs_task_carryOut01 ,packs_task_carryOut02;
	private RelativeLayout packs_task_carryOut03 ;
	/**
	 * Each label is shown while its task is pending, and tapping it opens the same screen as its
	 * measured_but view.
	 */
	private TextView measured_task01,measured_task02,measured_task03;

	private TextView about_us;

	private TextView measured_but01,measured_but02,measured_but03;
	private ImageView demolition_packs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(PacksTask.this, "OpenPacksTask");
		setContentView(R.layout.packs_task);
		setTitleContent("新人见面礼", View.GONE, View.GONE);

		viewInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenPacksTask");
		MobclickAgent.onResume(this);

		setViewContent();
	}

	private void viewInfo() {
		ImageView activityReturn = (ImageView) findViewById(R.id.activity_return01);
		packs_task_carryOut01 = (RelativeLayout) findViewById(R.id.packs_task_carryOut01);
		packs_task_carryOut02 = (RelativeLayout) findViewById(R.id.packs_task_carryOut02);
		packs_task_carryOut03 = (RelativeLayout) findViewById(R.id.packs_task_carryOut03);
		measured_but01= (TextView) findViewById(R.id.measured_but01);
		measured_but02 = (TextView) findViewById(R.id.measured_but02);
		measured_but03 = (TextView) findViewById(R.id.measured_but03);
		measured_task01 = (TextView) findViewById(R.id.measured_task01);
		measured_task02 = (TextView) findViewById(R.id.measured_task02);
		measured_task03 = (TextView) findViewById(R.id.measured_task03);
		demolition_packs= (ImageView) findViewById(R.id.demolition_packs);
		about_us= (TextView) findViewById(R.id.about_us);

		about_us.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		measured_but01.setOnClickListener(this);
		measured_but02.setOnClickListener(this);
		measured_but03.setOnClickListener(this);

		measured_task01.setOnClickListener(this);
		measured_task02.setOnClickListener(this);
		measured_task03.setOnClickListener(this);

		demolition_packs.setOnClickListener(this);
		about_us .setOnClickListener(this);

		activityReturn.setOnClickListener(this);

		// No data is loaded on this screen, so the progress indicator is hidden once the views are
		// wired.
		setProgressVisibility(View.GONE);

	}

	private void setViewContent(){
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
        // All four flags default to false, so with nothing stored every task shows as pending.
        boolean noviceActivityFinish = preferences.getBoolean("NoviceActivityFinish", false);
        boolean noviceActivityTestName=preferences.getBoolean("NoviceActivityTestName",false);
        boolean noviceActivityDailyLuck=preferences.getBoolean("NoviceActivityDailyLuck",false);
        boolean noviceActivityTrigram=preferences.getBoolean("NoviceActivityTrigram",false);

		// NoviceActivityFinish overrides the single-task flags. For example, with Finish false,
		// TestName true and the other two false, only the first done layout shows, and labels 02
		// and 03 stay visible.
		if(noviceActivityFinish){
			//已经完成任务
			packs_task_carryOut01.setVisibility(View.VISIBLE);
			measured_task01.setVisibility(View.GONE);
			packs_task_carryOut02.setVisibility(View.VISIBLE);
			measured_task02.setVisibility(View.GONE);
			packs_task_carryOut03.setVisibility(View.VISIBLE);
			measured_task03.setVisibility(View.GONE);
		} else{
			//未完成任务
			if(noviceActivityTestName){
				packs_task_carryOut01.setVisibility(View.VISIBLE);
				measured_task01.setVisibility(View.GONE);
			}else{
				packs_task_carryOut01.setVisibility(View.GONE);
				measured_task01.setVisibility(View.VISIBLE);
			}
			// The second pair follows the trigram flag and the third follows the daily luck flag,
			// matching the screens onClick opens for 02 and 03.
			if(noviceActivityTrigram){
				packs_task_carryOut02.setVisibility(View.VISIBLE);
				measured_task02.setVisibility(View.GONE);
			}else{
				packs_task_carryOut02.setVisibility(View.GONE);
				measured_task02.setVisibility(View.VISIBLE);
			}
			if(noviceActivityDailyLuck){
				packs_task_carryOut03.setVisibility(View.VISIBLE);
				measured_task03.setVisibility(View.GONE);
			}else{
				packs_task_carryOut03.setVisibility(View.GONE);
				measured_task03.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.measured_but01:
			// Each button shares a case with its label, so both lead to the same task screen.
			case R.id.measured_task01:
				Intent nameTest = new Intent(PacksTask.this, NameActivity.class);
				startActivity(nameTest);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.measured_but02:
			case R.id.measured_task02:
				Intent guaRoundtest = new Intent(PacksTask.this, GuaRound.class);
				startActivity(guaRoundtest);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.measured_but03:
			case R.id.measured_task03:
				Intent dailyLuck = new Intent(PacksTask.this, YunShiActivity.class);
				startActivity(dailyLuck);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
            case R.id.demolition_packs:
				openKaBao();
				break;
			case R.id.about_us:
				MobclickAgent.onEvent(this, "packsOpenAbout");
				Intent aboutUs = new Intent(PacksTask.this, YiQiLetter.class);
				aboutUs.putExtra("openType", 1);
				startActivity(aboutUs);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			case R.id.activity_return01:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	/**
	 * 健全打开红包条件（容错处理）
	 */
	private void openKaBao(){
		SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		boolean noviceFinish=preferences.getBoolean("NoviceActivityFinish",false);
		boolean noviceTestName=preferences.getBoolean("NoviceActivityTestName",false);
		boolean noviceDailyLuck=preferences.getBoolean("NoviceActivityDailyLuck",false);
		boolean noviceTrigram=preferences.getBoolean("NoviceActivityTrigram",false);

		// The tasks count as done if the overall flag is set or all three task flags are set. For
		// example, TestName and Trigram true with DailyLuck and Finish false falls through to the
		// toast.
		if(noviceFinish || (noviceTestName&&noviceDailyLuck&&noviceTrigram)){
			// This flag is read through SharedPreferencesUtil, the same helper PacksCarryOut uses
			// to set it in onCreate. After that screen has opened once, the image leads straight
			// to KaBaoActivity.
			boolean openRedPackets = SharedPreferencesUtil.getBoolean(PacksTask.this, "OpenPacksCarryOut", false);
			if (openRedPackets) {
				Intent openKaBao = new Intent(PacksTask.this, KaBaoActivity.class);
				startActivity(openKaBao);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			} else {
				// No custom transition is applied here, unlike the other screens this activity
				// opens.
				Intent openPacksCarryOut = new Intent(PacksTask.this, PacksCarryOut.class);
				startActivity(openPacksCarryOut);
			}

		}else{
			Toast.makeText(PacksTask.this, "请完成新手任务", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This ends the page and session timing started in onResume.
		MobclickAgent.onPageEnd("OpenPacksTask");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The animation is set after super.onBackPressed, so this slide-right exit replaces the
		// default one.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
