/*
 * Shows the member's lucky bag orders in a three-column grid. onCreate builds the views, registers
 * with EventBus and starts a fetch on the thread pool. The Runnable posts the JSON reply to
 * myHandler, and the handler parses it on the main thread into mList. mList is the list shared
 * with MyBagAdapter, and parsing also toggles the empty view. A matching String event repeats the
 * fetch; tapping an item opens FillwishDetailsActivity, and the button returns to
 * LuckyBagActivity.
 */
package com.talvirio.overseas.ui.luckybag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MyBagAdapter;
import com.talvirio.overseas.ben.BrandBenOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyBagActivity extends BaseActivity implements View.OnClickListener {
	
	private RecyclerView bag_recycler;
	
	private LinearLayout no_data;
	
	private Button fillwish_but;
	
	/**
	 * The adapter holds this same instance, so it is only changed in place (clear, addAll) and
	 * then followed by notifyDataSetChanged.
	 */
	List<BrandBenOrder> mList = new ArrayList<>();
	
	private MyBagAdapter mBagAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bag);
		MobclickAgent.onEvent(this,"Open_MyBagActivity");
		int colorId = ContextCompat.getColor(this, R.color.bg18);
		setTitleContent(getString(R.string.lucky_bag_text2),View.GONE,View.GONE,colorId);
		viewInfo();
		EventBus.getDefault().register(this);
		WealthTreeListByMemberId();
	}
	
	/**
	 * 初始化控件.
	 */
	private void viewInfo() {
		ImageView return01 = ViewUtls.find(this,R.id.activity_return01);
		bag_recycler = ViewUtls.find(this,R.id.bag_recycler);
		no_data = ViewUtls.find(this,R.id.no_data);
		fillwish_but = ViewUtls.find(this,R.id.fillwish_but);
		return01.setOnClickListener(this);
		fillwish_but.setOnClickListener(this);
		setBayRecyclerView();
	}
	
	/**
	 * 设置bag列表
	 */
	private void setBayRecyclerView() {
		// Three cells per row.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		bag_recycler.setLayoutManager(layoutManager);
		mBagAdapter = new MyBagAdapter(this, mList);
		mBagAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion,int modifi) {
				Intent intent = new Intent(MyBagActivity.this, FillwishDetailsActivity.class);
				// The position indexes mList directly, which matches the grid because the adapter
				// renders this same list.
				intent.putExtra("payno", mList.get(postion).getPayno());
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			}
		});
		bag_recycler.setAdapter(mBagAdapter);
		bag_recycler.setItemAnimator(new DefaultItemAnimator());
		bag_recycler.setNestedScrollingEnabled(false);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_return01:
				onBackPressed();
				break;
			case R.id.fillwish_but:
				Intent intent = new Intent(this, LuckyBagActivity.class);
				// With CLEAR_TOP and SINGLE_TOP, an existing LuckyBagActivity in the task is
				// reused and the activities above it are removed, rather than a new copy being
				// stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
				finish();
				break;
		}
	}
	
	/**
	 * 得到福袋列表
	 */
	private WealthTreeListByMemberIdRun run;
	/**
	 * One Runnable is created and reused for every refresh, so onDestroy can cancel it through the
	 * same reference. When offline, only the network prompt is shown and the progress indicator is
	 * hidden.
	 */
	private void WealthTreeListByMemberId() {
		if (CheckNet.isNetworkConnected(this)) {
			if (run == null) {
				run = new WealthTreeListByMemberIdRun();
			}
			ThreadPoolManager.getsInstance().execute(run);
		}else {
			CheckNet.showOpenNetwork(this);
			setProgressVisibility(View.GONE);
		}
	}
	
	class WealthTreeListByMemberIdRun implements Runnable {
		@Override
		public void run() {
			// This runs on a pool thread, so the result is handed to myHandler, keeping parsing
			// and view changes on the main thread.
			String jsonData = WebServiceData.WealthTreeListByMemberId(MyBagActivity.this);
			Message msg = myHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", jsonData);
			msg.setData(bundle);
			msg.what = 1;
			myHandler.sendMessage(msg);
		}
	}
	
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, here the main
	 * thread, because fields initialise when the activity is created.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					parseData(msg.getData().getString("result"));
					break;
			}
		}
	};
	
	/**
	 * 处理数据
	 */
	private void parseData(String parse) {
		// A null or blank reply keeps the current list and empty-view state and only hides
		// progress.
		if (parse == null || parse.trim().equals("")) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			JSONObject object = new JSONObject(parse);
			JSONArray array = object.optJSONArray("List");
			// The list is cleared before the array check, so a reply with no "List" key or an
			// empty array shows no_data instead of stale items.
			mList.clear();
			if (array != null && array.length()>0) {
				Gson gson = new Gson();
				Type list = new TypeToken<List<BrandBenOrder>>() {}.getType();
				List<BrandBenOrder> order = gson.fromJson(array.toString(),list);
				if (order.size()>0) {
					mList.addAll(order);
				}
			}
			mBagAdapter.notifyDataSetChanged();
			if (mList.size()>0) {
				no_data.setVisibility(View.GONE);
			}else {
				no_data.setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {}finally {
			setProgressVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 接收刷新消息事件
	 */
	@Subscribe
	public void onEvent(String aString) {
		// Any other string posted on the bus is ignored.
		if ("com.talvirio.overseas.UP_Brand".equals(aString)) {
			WealthTreeListByMemberId();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so a destroyed page receives no further
		// refresh events.
		EventBus.getDefault().unregister(this);
		if (run != null) {
			ThreadPoolManager.getsInstance().cancel(run);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("福袋-我的福袋页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("福袋-我的福袋页");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit animation mirrors the one used when leaving through the fill-wish button.
		overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
		finish();
	}
}
