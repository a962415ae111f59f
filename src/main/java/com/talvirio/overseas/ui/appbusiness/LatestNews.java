/*
 * Shows the home notice text from NoticeContent.IndexNotice as a list. onCreate splits the text
 * into records and fields with resolveIndexNotice and passes the arrays to MainLiftList, the
 * ListView's adapter. The screen has no title bar, and its return icon goes back with a slide
 * animation.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MainLiftList;
import com.talvirio.overseas.ben.NoticeContent;

import java.util.ArrayList;

/**
 * describe：最新消息
 */

public class LatestNews extends Activity {

	private ImageView left_return;
	private ListView main_lift_menu_list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android only accepts window feature requests
		// before the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_slidingmenu_left);
		
		MobclickAgent.onEvent(this,"OpenLeftMenu");

		left_return = findViewById(R.id.left_return);
		main_lift_menu_list = findViewById(R.id.main_lift_menu_list);

		left_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ArrayList<String[]> noticeA = resolveIndexNotice(NoticeContent.IndexNotice);
		MainLiftList mainLiftList = new MainLiftList(this, noticeA);
		main_lift_menu_list.setAdapter(mainLiftList);
	}
	/**
	 * 解析首页消息文本
	 */
	private ArrayList<String[]> resolveIndexNotice(String str) {
		ArrayList<String[]> array = new ArrayList<>();
		// A null notice gives an empty list and so an empty ListView.
		if (str == null) {
			return array;
		}
		System.out.println("广告:  " + str);
		// 解析首页浮动广告
		String[] arr0 = str.split("\\|\\|\\|\\|\\|\\|\\|\\|");
		// 逐条拆分各个字段
		for (int i = 0; i < arr0.length; i++) {
			array.add(arr0[i].split("\\:\\:\\:\\:"));
		}
		return array;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("OpenLeftMenu");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("OpenLeftMenu");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
