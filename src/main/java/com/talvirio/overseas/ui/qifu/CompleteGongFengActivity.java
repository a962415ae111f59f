/*
 * Shows a completion screen for one or two GuiRen records whose ids arrive as the "guiren_id"
 * intent extra. All GuiRen rows are loaded from the database once, and each id then selects a
 * picture from a fixed resource table and a description and name by searching that list. The user
 * then closes the screen, or picks one of two buttons that hand the launching intent back as
 * result code 5 or 6. Analytics events are recorded on create, resume and pause.
 */
package com.talvirio.overseas.ui.qifu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.db.GuiRenDBManage;

import java.util.ArrayList;
import java.util.List;

public class CompleteGongFengActivity extends Activity {

	private ImageView complate_close;
	private Button btn_jxgf;
	private Button btn_shareweibo;
	private ImageView img_gr;
	private TextView text_gr;
	private LinearLayout complate_layout01;
	private ImageView img_gr01;
	private TextView text_gr01;
	private TextView title;
	public GuiRenDBManage guiRenDB;
	private List<GuiRen> guiRenList = new ArrayList<GuiRen>();
	private long time;
	private String guirenNo;
	private int RecordId;
	private int guiren_index;

	/**
	 * Index is the GuiRen id: 0 maps to lianpeng and 1 to 16 map to btn_gr_01 to btn_gr_16. Any id
	 * used as an index here must be between 0 and 16.
	 */
	private int[] guiren_pic_ids = { R.mipmap.lianpeng,
			R.mipmap.btn_gr_01, R.mipmap.btn_gr_02, R.mipmap.btn_gr_03,
			R.mipmap.btn_gr_04, R.mipmap.btn_gr_05, R.mipmap.btn_gr_06,
			R.mipmap.btn_gr_07, R.mipmap.btn_gr_08, R.mipmap.btn_gr_09,
			R.mipmap.btn_gr_10, R.mipmap.btn_gr_11, R.mipmap.btn_gr_12,
			R.mipmap.btn_gr_13, R.mipmap.btn_gr_14, R.mipmap.btn_gr_15,
			R.mipmap.btn_gr_16};

	/**
	 * Back finishes the activity and still passes the key to the superclass. No result is set, so
	 * the caller gets the default result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				finish();
				break;
			}
		}
		return super.onKeyDown(keyCode,event);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.complate_gongfeng);
		/**
		 * 统计分析
		 */
		MobclickAgent.onEvent(
				CompleteGongFengActivity.this,
				"OpenCompleteGongFengActivity");
		
		complate_close = (ImageView) findViewById(R.id.complate_close);
		img_gr = (ImageView) findViewById(R.id.img_gongfengyuanman);
		text_gr = (TextView) findViewById(R.id.text_gongfengyuanman);
		
		complate_layout01 = (LinearLayout) findViewById(R.id.complate_layout01);
		img_gr01 = (ImageView) findViewById(R.id.img_gongfengyuanman01);
		text_gr01 = (TextView) findViewById(R.id.text_gongfengyuanman01);
		
		title = (TextView) findViewById(R.id.complate_gongfeng_title);
		
		btn_jxgf = (Button) findViewById(R.id.btn_jxgf);
		btn_shareweibo = (Button) findViewById(R.id.btn_shareweibo);
		
		// Rows are copied into memory and the database is closed at once. getComplete and
		// guirenNames search only this copy.
		guiRenDB = new GuiRenDBManage(this);
		guiRenList = guiRenDB.queryGuiRen();
		guiRenDB.closeDb();

		Intent intent = getIntent();
		// The value is either one integer or two integers joined by a comma. Integer.parseInt
		// throws NumberFormatException on any non-numeric part.
		guirenNo = intent.getStringExtra("guiren_id");
		time = intent.getLongExtra("worshipTime", 0);
		// Defaults to 1 when absent. It is not used for display, only passed back by the btn_jxgf
		// button.
		guiren_index = intent.getIntExtra("guiren_index", 1);

		int guiren_position = 0;
		// Example: "3,0" splits into 3 and 0. Slot one gets btn_gr_03 and the description for id
		// 3, while slot two keeps its layout contents because 0 is not above zero.
		if(guirenNo.contains(","))
		{
			complate_layout01.setVisibility(View.VISIBLE);

			String[] guirenList = guirenNo.split("\\,");
			int toudong = Integer.parseInt(guirenList[0]);
			int diban = Integer.parseInt(guirenList[1]);
			// An id of zero or less leaves that slot's image and text as the layout defines them,
			// but the title still uses its name.
			if(toudong > 0)
			{
				img_gr.setBackgroundResource(guiren_pic_ids[toudong]);
				text_gr.setText(Html.fromHtml(getComplete(toudong)));
			}
			if(diban > 0)
			{
				img_gr01.setBackgroundResource(guiren_pic_ids[diban]);
				text_gr01.setText(Html.fromHtml(getComplete(diban)));
			}

			// The title lists both names separated by "、". The name is empty for an id that has no
			// matching record.
			title.setText(getString(R.string.gongFeng_text1)
					+ guirenNames(toudong) + "、" +
							 guirenNames(diban)
					+ getString(R.string.gongFeng_text2));
		}else{
			complate_layout01.setVisibility(View.GONE);

			guiren_position = Integer.parseInt(guirenNo);
			if(guiren_position > 0){
				img_gr.setBackgroundResource(guiren_pic_ids[guiren_position]);
				text_gr.setText(Html.fromHtml(getComplete(guiren_position)));
			}
			title.setText(getString(R.string.gongFeng_text1)
					+ guirenNames(guiren_position)
					+ getString(R.string.gongFeng_text2));
		}


		OnClickList oc = new OnClickList();
		
		complate_close.setOnClickListener(oc);
		btn_jxgf.setOnClickListener(oc);
		btn_shareweibo.setOnClickListener(oc);
	}

	/**
	 * Linear search that returns the first record with a matching id. It returns "" when none
	 * matches, so Html.fromHtml gets empty text.
	 */
	private String getComplete(int id) {
		
		for(int i=0;i<guiRenList.size();i++)
		{
			if(guiRenList.get(i).getId() == id)
			{
				return guiRenList.get(i).getCompleteDescn();
			}
		}
		
		return "";
	}
	
	/**
	 * Same search as getComplete but returns the display name. It returns "" when no record
	 * matches.
	 */
	private String guirenNames(int id) {
		
		for(int i=0;i<guiRenList.size();i++)
		{
			if(guiRenList.get(i).getId() == id)
			{
				return guiRenList.get(i).getName();
			}
		}
		
		return "";
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 统计分析
		 */
		MobclickAgent.onPageStart("OpenCompleteGongFengActivity"); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		/**
		 * 统计分析
		 */
		MobclickAgent.onPageEnd("OpenCompleteGongFengActivity");
		MobclickAgent.onPause(this);
	}
	
	class OnClickList implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Result 5 means the btn_jxgf button was pressed and 6 means share was pressed. Close
			// and Back set no result.
			switch (v.getId()) {
			case R.id.complate_close:
				finish();
				break;
			case R.id.btn_jxgf:
				// Reuses the launching intent, so the caller gets back all of its original extras
				// along with guiren_index.
				Intent jxgf = getIntent();
				jxgf.putExtra("guiren_index", guiren_index);
				setResult(5, jxgf);
				finish();
				break;
			case R.id.btn_shareweibo:
				Intent intent=getIntent();
				setResult(6, intent);
				finish();
				break;

			default:
				break;
			}
		
		}
		
	}

}
