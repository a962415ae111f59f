/*
 * Lets the user pick an incense from the locally stored items of one tribute type, shown in a
 * five-column grid, and returns the choice to the caller. onCreate loads the data before it builds
 * the grid, so the adapter starts with the filled list. A tap puts the chosen item into the result
 * and closes the screen with a slide animation.
 */
package com.talvirio.overseas.ui.qifu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.XiaongListAdapter;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.MyGridLayoutManager;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.db.XiongDBManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 香选择
 */
public class XiangListActivity extends BaseActivity implements
		MyItemClickListener {
	private RecyclerView recyclerview;
	private XiaongListAdapter mXiaongListAdapter;
	private List<ShongXiang> xiongArray = new ArrayList<ShongXiang>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The analytics event is logged once per creation, while onResume and onPause pair page
		// start and page end under the same name.
		MobclickAgent.onEvent(XiangListActivity.this, "OpenXiangListActivity");
		setContentView(R.layout.xiang_list_activity);
		setTitleVisibility(View.GONE);
		// Loaded before viewInfo so the adapter is built over the filled list.
		getData();
		viewInfo();
		setProgressVisibility(View.GONE);
	}

	private void viewInfo() {
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(this,
				5);
		recyclerview.setLayoutManager(linearLayoutManager);
		mXiaongListAdapter = new XiaongListAdapter(this, xiongArray);
		recyclerview.setAdapter(mXiaongListAdapter);
		mXiaongListAdapter.setOnItemClickListener(this);
		recyclerview.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void onItemClick(View view, int postion, int number) {
		// The position indexes xiongArray directly, so it must match the adapter's order over this
		// same list.
		ShongXiang xiong = xiongArray.get(postion);
		// The launching intent is reused as the result intent with the chosen item added, and it
		// is set with result code 1 before the screen closes.
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ShongXiang", xiong);
		intent.putExtras(bundle);
		setResult(1, intent);
		onBackPressed();
	}

	private void getData() {
		// Cleared first so a repeated call does not duplicate items.
		xiongArray.clear();
		XiongDBManage xiangDB = new XiongDBManage(this);
		List<ShongXiang> xiang = xiangDB.queryXiongByTributeType(
				getString(R.string.gongFeng_text10), 0);
		// The database is closed as soon as the query returns; only the returned list is used
		// after that.
		xiangDB.closeDb();
		xiongArray.addAll(xiang);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenXiangListActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenXiangListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit animation is set right after super so it applies to this close, and finish is
		// then called explicitly.
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
