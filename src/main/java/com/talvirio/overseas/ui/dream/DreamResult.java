/*
 * Lets the user pick a month, time, process and situation for a dream entry on four NumPicker
 * wheels, then starts DreamResolve with those choices. onCreate loads the option arrays into
 * static fields and reads title1 and title2. It then runs init, which sets the heading, looks up
 * the entry's text in the DREAMDATA table, and sizes and styles the pickers. query also stores the
 * entry's yingyanRate and id in fields, and the start click forwards them together with the picked
 * strings. Each picked index is turned back into a string through the same array the picker was
 * given.
 */
package com.talvirio.overseas.ui.dream;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.db.DreamDBManage;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.widgets.NumPicker;

/**
 * 【梦境选择界面】
 * 
 */
public class DreamResult extends Activity {
	private TextView dream_result_titlel, dream_result_content;
	private Bitmap temp1, temp2;
	private ImageView dream_result_return;
	private NumPicker dream_month_pick, dream_time_pick, dream_process_pick, dream_situation_pick;
	private LinearLayout dream_picker_layout01, dream_picker_layout02, dream_picker_layout03;
	private Button dream_result_start;
	private LinearLayout mlayout;

	/**
	 * Static, so all instances share them; each onCreate reloads them before init hands them to
	 * the pickers and before any click reads them by index.
	 */
	static String[] months, times, process, situations;

	private String title1, title2;
	/**
	 * Set only by query from the matched row; both stay 0 when no row matches.
	 */
	private int yingyanRate, id;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dream_result);
		MobclickAgent.onEvent(this, "OpenDreamResult");
		// 赋值
		dataInfo();
		Intent intent = getIntent();
		title1 = intent.getStringExtra("title1");
		title2 = intent.getStringExtra("title2");
		// Shown and dismissed around init on the same thread.
		WaitingDialog.show(this);
		init();
		WaitingDialog.dismiss();
	}

	private void dataInfo() {
		months = this.getResources().getStringArray(R.array.month_array);
		times = this.getResources().getStringArray(R.array.dream_array5);
		process = this.getResources().getStringArray(R.array.dream_array6);
		situations = this.getResources().getStringArray(R.array.dream_array7);
	}

	private void init() {
		dream_result_titlel = (TextView) findViewById(R.id.dream_result_title);
		dream_result_content = (TextView) findViewById(R.id.dream_result_content);
		dream_result_return = (ImageView) findViewById(R.id.dream_result_return);

		dream_month_pick = (NumPicker) findViewById(R.id.dream_month_pick);
		dream_time_pick = (NumPicker) findViewById(R.id.dream_time_pick);
		dream_process_pick = (NumPicker) findViewById(R.id.dream_process_pick);
		dream_situation_pick = (NumPicker) findViewById(R.id.dream_situation_pick);

		dream_picker_layout01 = (LinearLayout) findViewById(R.id.dream_picker_layout01);
		dream_picker_layout02 = (LinearLayout) findViewById(R.id.dream_picker_layout02);
		dream_picker_layout03 = (LinearLayout) findViewById(R.id.dream_picker_layout03);

		dream_result_start = (Button) findViewById(R.id.dream_result_start);
		mlayout = (LinearLayout) findViewById(R.id.dream_result_layout);

		// With title1 present, the heading joins both titles around a fixed string and a dash;
		// without it, only title2 shows.
		if (title1 != null) {
			dream_result_titlel.setText(title1 + getString(R.string.dream_resolve_text10) + " —— " + title2);
		} else {
			dream_result_titlel.setText(title2);
		}

		// 从数据库取出
		String content = query(title2);
		dream_result_content.setText(content);

		// dp sizes converted to pixels: 80 wide for the process and situation pickers, 70 for
		// month and time, 120 high for all pickers, and 15 for text.
		int w = UnitConverterUtils.dip2px(this, 80);
		int smallWidth = UnitConverterUtils.dip2px(this, 70);
		int h = UnitConverterUtils.dip2px(this, 120);
		int fontSize = UnitConverterUtils.dip2px(this, 15);

		temp1 = BitmapFactory.decodeResource(getResources(), R.drawable.date_pick_total_bg, null);
		temp2 = BitmapFactory.decodeResource(getResources(), R.drawable.date_pick_total_bg, null);

		Bitmap temp_midlle1 = Bitmap.createScaledBitmap(temp1, w, h, false);
		// Twice the standard width, used for dream_picker_layout01; layouts 02 and 03 share the
		// single-width copy.
		Bitmap temp_midlle2 = Bitmap.createScaledBitmap(temp2, w * 2, h, false);

		dream_picker_layout01.setBackgroundDrawable(new BitmapDrawable(temp_midlle2));
		dream_picker_layout02.setBackgroundDrawable(new BitmapDrawable(temp_midlle1));
		dream_picker_layout03.setBackgroundDrawable(new BitmapDrawable(temp_midlle1));

		// 释放
		temp1.recycle();
		temp2.recycle();

		// 设置1
		dream_month_pick.setNums(months, null);
		// The month radii have 6 where the time picker's have 0 and the reverse; the process and
		// situation pickers use 6 throughout.
		dream_month_pick.setRoundRect(new float[] { 6f, 6f, 0f, 0f, 0f, 0f, 6f, 6f });
		dream_month_pick.setNums(months, null);
		dream_month_pick.setTextSize(fontSize);
		dream_month_pick.setSpecificW(smallWidth);
		dream_month_pick.setSpecificH(h);
		dream_month_pick.setLeftBord(0f, -1);
		dream_month_pick.setRightBord(0f, -1);
		dream_month_pick.setTotalLeftPadding(0f);
		dream_month_pick.setTotalRightPadding(0f);
		dream_month_pick.setSelectIndex(1);

		// 设置2
		dream_time_pick.setRoundRect(new float[] { 0f, 0f, 6f, 6f, 6f, 6f, 0f, 0f });
		dream_time_pick.setNums(times, null);
		dream_time_pick.setTextSize(fontSize);
		dream_time_pick.setSpecificW(smallWidth);
		dream_time_pick.setSpecificH(h);
		dream_time_pick.setLeftBord(0f, -1);
		dream_time_pick.setRightBord(0f, -1);
		dream_time_pick.setTotalLeftPadding(0f);
		dream_time_pick.setTotalRightPadding(0f);
		dream_time_pick.setSelectIndex(1);

		// 设置3
		dream_process_pick.setRoundRect(new float[] { 6f, 6f, 6f, 6f, 6f, 6f, 6f, 6f });
		dream_process_pick.setNums(process, null);
		dream_process_pick.setTextSize(fontSize);
		dream_process_pick.setSpecificW(w);
		dream_process_pick.setSpecificH(h);
		dream_process_pick.setLeftBord(0f, -1);
		dream_process_pick.setRightBord(0f, -1);
		dream_process_pick.setTotalLeftPadding(0f);
		dream_process_pick.setTotalRightPadding(0f);
		dream_process_pick.setSelectIndex(1);

		// 设置4
		dream_situation_pick.setRoundRect(new float[] { 6f, 6f, 6f, 6f, 6f, 6f, 6f, 6f });
		dream_situation_pick.setNums(situations, null);
		dream_situation_pick.setTextSize(fontSize);
		dream_situation_pick.setSpecificW(w);
		dream_situation_pick.setSpecificH(h);
		dream_situation_pick.setLeftBord(0f, -1);
		dream_situation_pick.setRightBord(0f, -1);
		dream_situation_pick.setTotalLeftPadding(0f);
		dream_situation_pick.setTotalRightPadding(0f);
		dream_situation_pick.setSelectIndex(1);

		// 监听
		DreamOnclick onclick = new DreamOnclick();
		dream_result_return.setOnClickListener(onclick);
		dream_result_start.setOnClickListener(onclick);
		// The root layout shares this listener, but its id has no case, so its clicks fall to
		// default and do nothing.
		mlayout.setOnClickListener(onclick);

	}

	private String query(String title) {
		// Starts empty, so a missing title, no matching row or an exception returns an empty
		// string.
		String content = "";
		try {
			database = DreamDBManage.openDatabase(this);
			// 查询
			Cursor cursor = database.query("DREAMDATA", null, "title=?", new String[] { title }, null, null, null);
			// 光标移动至第一行
			cursor.moveToFirst();
			// 判断是否为表末尾
			while (!cursor.isAfterLast()) {
				// Each row overwrites content, yingyanRate and id, so when several rows match, the
				// last one wins; content gets four leading spaces as an indent.
				content = "    " + cursor.getString(cursor.getColumnIndex("content"));
				yingyanRate = cursor.getInt(cursor.getColumnIndex("yingyanRate"));
				id = cursor.getInt(cursor.getColumnIndex("id"));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// A failure is only printed; the fields keep whatever the rows read so far have set.
			e.printStackTrace();
		}
		// Outside the try, so it runs after success and after a caught exception alike.
		database.close();
		return content;
	}

	private static SQLiteDatabase database;


	protected void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("周公解梦-梦境选择页");
	}

	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("周公解梦-梦境选择页");
	}

	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		System.gc();
	}

	class DreamOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dream_result_return:
				onBackPressed();
				break;
			// 开始解析
			case R.id.dream_result_start:
				// Each selected index is used on the same static array that was given to that
				// picker, which turns it back into the option string.
				String tempMonth = months[dream_month_pick.getSelectedIndex()];
				String tempTime = times[dream_time_pick.getSelectedIndex()];
				String tempProcess = process[dream_process_pick.getSelectedIndex()];
				String tempSituation = situations[dream_situation_pick.getSelectedIndex()];

				// 跳至解梦界面
				Intent intent = new Intent(DreamResult.this, DreamResolve.class);
				// title1 is sent only when non-null; yingyanRate and id are the values query
				// stored, which are 0 if no row matched.
				if (title1 != null) {
					intent.putExtra("title1", title1);
				}
				intent.putExtra("title2", title2);
				intent.putExtra("month", tempMonth);
				intent.putExtra("time", tempTime);
				intent.putExtra("process", tempProcess);
				intent.putExtra("situations", tempSituation);
				intent.putExtra("yingyanRate", yingyanRate);
				intent.putExtra("id", id);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			default:
				break;
			}
		}
	}
}
