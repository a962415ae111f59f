/*
 * Lists the app's fortune-telling features in a RecyclerView and opens the screen for whichever
 * row is tapped. onCreate sets up the layout, logs an analytics event and styles the title bar,
 * then viewInfo connects the adapter's item click to startActivity(int). That method uses the row
 * position as an index into classArray, with added checks for some rows: row 10 depends on a
 * stored open type and local data or network, rows 7 to 9 need a network connection, and row 12
 * needs a logged-in user. onResume and onPause open and close the analytics page session.
 */
package com.talvirio.overseas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.EstieateAdapter;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.dream.DreamActivity;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.ui.zeji.ZeJi;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * 测算列表界面
 *
 */
public class EstieateListActivity extends BaseActivity {

	/**
	 * Row position maps straight to an index here, so the adapter's positions must stay within
	 * 0..12 and keep this order; for example, row 12 opens YunShiActivity.
	 */
	private static Class[] classArray = new Class[] {
		WishingLampActivity.class,
		NewBaziHenhunHome.class,
		NameActivity.class,
		HuangLiActivity.class,
		ZeJi.class,
		NewHealthResultActivity.class,
		NewTemperamentCall.class,
		DreamActivity.class,
		MinggeChooseActivity.class,
		GuaRound.class,
		GonFengDao.class,
		NewBaZiPaiPanActivity.class,
		YunShiActivity.class
	};
	private String[] nameArray;
	private RecyclerView my_recyelerView;
	private EstieateAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estieate_list);
		MobclickAgent.onEvent(this,"EstieateListActivity");
		setProgressVisibility(View.GONE);
		setTitleContent(getString(R.string.estiteate_list), View.GONE, View.GONE);
		setTitleBgByWhite();
		viewInfo();
	}

	/**
	 * 初始化界面
	 */
	private void viewInfo() {
		nameArray = getResources().getStringArray(R.array.estieate_array);
		((ImageView) ViewUtls.find(this, R.id.activity_return01)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		my_recyelerView = (RecyclerView) ViewUtls.find(this, R.id.my_recyelerView); 
		my_recyelerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new EstieateAdapter(this);
		// The click callback's type argument is ignored and only the row position picks the
		// screen.
		mAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				startActivity(postion);    	
			}
		});
		my_recyelerView.setAdapter(mAdapter);
		my_recyelerView.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * @param position index of the clicked list item
	 */
	private void startActivity(int position) {
		// Row 10 (GonFengDao) opens only when the stored data check passes and either incense data
		// is present or the network is up. The stored open type then picks the target: 0 opens
		// GonFengDao, while -1, 1 and 2 open GongFengFo, and any other value opens nothing.
		if(position == 10){
				int openType = SharedPreferencesUtil.getInt2(this, "open_qifu_type");
				QiFuUtils qiFuUtils = new QiFuUtils(this);
				boolean isData = qiFuUtils.getIsDataToGuiRen();
				boolean isDataToIncense = qiFuUtils.getIsDataToIncense();
				if(isData&&(isDataToIncense||CheckNet.isNetworkConnected(this))){
					Intent intent = null;
					switch (openType) {
					case -1:
						intent = new Intent(this, GongFengFo.class);
						intent.putExtra("isNeedShowTip", true);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
						break;
					case 0:
						intent = new Intent(this, classArray[position]);
						intent.putExtra("isNeedShowTip", true);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
						
						break;
					case 1:
					case 2:
						intent = new Intent(this, GongFengFo.class);
						intent.putExtra("isNeedShowTip", true);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);	
						break;
					default:
						break;
					}
				}else{
					CheckNet.showOpenNetwork(this);
				}
				
			}else if(position == 9||position == 8||position == 7){
				if(CheckNet.isNetworkConnected(this)){
					UserUtils.putUserInfo(this);
					startActivity(new Intent(this,classArray[position]));
					overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
				}else{
					CheckNet.showOpenNetwork(this);
				}
			}else if(position == 12){
				if(UserUtils.isLanded(this)){
					startActivity(new Intent(this,classArray[position]));
					overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
				}else{
					Intent intent = new Intent(this, LoginActivity.class);
					intent.putExtra("type", 2);
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			}else{
				UserUtils.putUserInfo(this);
				startActivity(new Intent(this,classArray[position]));
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause so each visit is timed as one page session.
		MobclickAgent.onPageStart("EstieateListActivity"); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("EstieateListActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onPause();
		// Plays the slide-right exit animation before finish() closes the list.
		overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
		finish();
	}
	
	
	
}
