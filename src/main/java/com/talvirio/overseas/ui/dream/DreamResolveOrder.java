/*
 * Shows the reading for one chosen dream: the title and HuaJie text arrive as extras, and a
 * paragraph is built from the chosen month, time, process and situation strings. onCreate reads
 * the extras first, then init binds views, mapAdd fills four lookup tables from string arrays, and
 * setContent reads those tables, so that order must hold. The paragraph mixes fixed prefixes,
 * per-month text (one of three variants picked at random), a score and a day count. A button opens
 * a dialog that either just closes or moves on to GonFengDao or GongFengFo according to a stored
 * setting.
 */
package com.talvirio.overseas.ui.dream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;

import java.util.HashMap;
import java.util.Random;

/**
 * 【梦境解析界面】
 * 
 */
public class DreamResolveOrder extends Activity {
	private ImageView dream_resolve_return;
	private TextView dream_resolve_title, dream_resolve_content, dream_content;
	private Button dream_resolve_text;
	// 选项
	private String title, month, time, process, situatios, HuaJie;
	private int yingyanRate,id;

	/**
	 * Score per dream_array1 entry; setContent unboxes the lookups for time, process and
	 * situatios, so each of those strings must be a key here or a NullPointerException results.
	 */
	HashMap<String, Integer> map = new HashMap<String, Integer>();
	/**
	 * Day count per dream_array2 entry; setContent needs both time and process to be keys here.
	 */
	HashMap<String, Integer> mapDay = new HashMap<String, Integer>();
	HashMap<String, String> monthMap01 = new HashMap<String, String>();
	/**
	 * Per-month pieces split on "||"; setContent indexes 0 to 2, so each month's string needs at
	 * least three pieces.
	 */
	HashMap<String, String[]> monthMap02 = new HashMap<String, String[]>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dream_order_view);
		MobclickAgent.onEvent(this, "OpenDreamResolveOrder");

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		month = intent.getStringExtra("month");
		time = intent.getStringExtra("time");
		process = intent.getStringExtra("process");
		situatios = intent.getStringExtra("situations");
		HuaJie = intent.getStringExtra("HuaJie");
		yingyanRate = intent.getIntExtra("yingyanRate", 0);
		id = intent.getIntExtra("id", 0);

		init();
		mapAdd();
		setContent();
	}

	private void mapAdd() {
		String[] timesDay = this.getResources().getStringArray(R.array.month_array);
		// 各选项的分值
		int[] timesInt = { 30, 15, 20, 5, 25, 5, 10, 30, 20, 10, 5 };
		String[] times = this.getResources().getStringArray(R.array.dream_array1);
		for (int i = 0; i < times.length; i++) {
			map.put(times[i], timesInt[i]);
		}

		int[] timesIntDay = new int[] { 1, 3, 5, 8, 1, 5, 10, 8 };
		String[] timesJjabel = this.getResources().getStringArray(R.array.dream_array2);
		// The count is fixed at 8, so dream_array2 and timesIntDay must each hold at least 8
		// entries.
		for (int i = 0; i < 8; i++) {
			mapDay.put(timesJjabel[i], timesIntDay[i]);
		}

		// 每个月的解梦文字01
		String[] monthStr = this.getResources().getStringArray(R.array.dream_array3);
		// month_array, dream_array3 and dream_array4 are matched by index, so the three arrays
		// must line up month for month.
		for (int i = 0; i < timesDay.length; i++) {
			monthMap01.put(timesDay[i], monthStr[i]);
		}

		// 每个月的解梦文字02, 以 "||" 分隔
		String[] monthStr02 = this.getResources().getStringArray(R.array.dream_array4);
		for (int i = 0; i < timesDay.length; i++) {
			// split takes a regex, hence the escaped pipes; "a||b||c" gives three pieces.
			String[] aaa = monthStr02[i].split("\\|\\|");
			monthMap02.put(timesDay[i], aaa);
		}

	}

	private void init() {
		dream_resolve_title = (TextView) findViewById(R.id.dream_resolve_title);
		dream_resolve_content = (TextView) findViewById(R.id.dream_resolve_content);
		dream_content = (TextView) findViewById(R.id.dream_content);
		dream_resolve_return = (ImageView) findViewById(R.id.dream_resolve_return);
		dream_resolve_text = (Button) findViewById(R.id.dream_resolve_text);

		dream_resolve_title.setText(title);
		dream_content.setText(HuaJie);

		DreamOnclick onclick = new DreamOnclick();
		dream_resolve_return.setOnClickListener(onclick);
		dream_resolve_text.setOnClickListener(onclick);
	}

	private void setContent() {
		Random random = new Random();
		// Yields 0, 1 or 2, which picks one of the month's three text variants.
		int rand = random.nextInt(3);
		// 0:时间
		String text00 = getString(R.string.dream_resolve_text1) + time + ",";
		// 1:每个月的解梦文字
		String text01 = monthMap01.get(month);
		// 2:每个月的解梦文字
		String text02 = monthMap02.get(month)[rand];
		// 3:过程
		String text03 = getString(R.string.dream_resolve_text2) + process + ",";
		// 4:情景
		String text04 = getString(R.string.dream_resolve_text3) + situatios + ",";
		// 5:三项分值之和减去应验率, 以及天数
		System.out.println(map.get(time) + "|" + map.get(process) + "|" + map.get(situatios) + "|" + yingyanRate);
		// Example: scores 30, 15 and 20 with yingyanRate 10 give 65 - 10 = 55; the result goes
		// negative if yingyanRate exceeds the sum.
		int number01 = map.get(time) + map.get(process) + map.get(situatios) - yingyanRate;
		// The day figure adds the time and process entries of mapDay, e.g. 8 + 5 = 13.
		String text05 = getString(R.string.dream_resolve_text4) + number01 + getString(R.string.dream_resolve_text5) + (mapDay.get(time) + mapDay.get(process))
				+ getString(R.string.dream_resolve_text6);
		dream_resolve_content.setText("    " + text00 + text01 + text02 + text03 + text04 + text05);
	}

	/**
	 * 显示Dialog页面跳转
	 */
	public void showQiFuActivityDialog() {
		View view = getLayoutInflater().inflate(R.layout.dream_resolve_jump_dialog, null);
		Button tempStart01 = (Button) view.findViewById(R.id.start_jump_dialog01);
		Button tempStart02 = (Button) view.findViewById(R.id.start_jump_dialog02);
		final Dialog dialog = new Dialog(DreamResolveOrder.this, R.style.car_order_dialog);
		dialog.setContentView(view);
		dialog.show();
		tempStart01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		tempStart02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MobclickAgent.onEvent(DreamResolveOrder.this, "car_openCommunity");
				// 0 打开 GonFengDao, 其他打开 GongFengFo
				int tempInt = SharedPreferencesUtil.getInt2(DreamResolveOrder.this, "open_qifu_type");
				Intent intent = new Intent();
				if (tempInt == 0) {
					intent.setClass(DreamResolveOrder.this, GonFengDao.class);
				} else {
					intent.setClass(DreamResolveOrder.this, GongFengFo.class);
				}

				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}
		});
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	protected void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd("周公解梦-梦境解析页");
		MobclickAgent.onPause(this);
	}

	protected void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("周公解梦-梦境解析页");
		MobclickAgent.onResume(this);
	}

	public void onBackPressed() {
		super.onBackPressed();
		// finish comes after the default back handling so that the custom slide transition applies
		// when this screen closes.
		finish();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
	}

	class DreamOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dream_resolve_return:
				onBackPressed();
				break;
			// 解析
			case R.id.dream_resolve_text:
				showQiFuActivityDialog();
				break;
			default:
				break;
			}
		}
	}
}
