/*
 * Shows a browsable list of dream titles read from the local DREAMDATA table, with categories in a
 * left list, the titles of the chosen category in a right list, and an autocomplete search box.
 * onCreate posts message 0 to myHandler, which runs init() to wire the views and load data:
 * queryAllTitleArray caches the titles of each category in list, and query collects every title
 * for autocomplete. A title click, or a search for a title that exists in the table, starts
 * DreamResult with the extras "title1" (category name) and "title2" (title), but only when the
 * network is connected. listIndex is shared state: the category click handler sets it, and the
 * title click handlers use it to read the matching cached list.
 */
package com.talvirio.overseas.ui.dream;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.DreamAdapter;
import com.talvirio.overseas.adapter.DreamGridAdapter;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.DreamDBManage;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class DreamActivity extends BaseActivity {
	private ImageView dreamReturn,dream_menu,searchBut;
	private AutoCompleteTextView searchEdit;
	private String [] titles;
	/**
	 * Holds every title in DREAMDATA, filled by query() and copied into titles for the
	 * autocomplete adapter.
	 */
	private ArrayList<String> titleList=new ArrayList<String>();
	private ListView liftList,rightList;
	/**
	 * Shared by all query methods; each one opens a fresh handle into this field and closes it
	 * again.
	 */
	private static SQLiteDatabase database;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dreamresult);
		MobclickAgent.onEvent(DreamActivity.this, "OpenZGJM");
		// Category names must be loaded before init runs, because the left adapter and both click
		// handlers index this array by category position.
		gitdItemName=getResources().getStringArray(R.array.dream_type);
		setTitleVisibility(View.GONE);
		// Runs init(), including all the database reads, from message 0 on the handler about 50 ms
		// later, so onCreate returns before the lists are built; init hides the progress indicator
		// when it finishes.
		myHandler.sendEmptyMessageDelayed(0, 50);
	}
	
	private void init(){
		dreamReturn=(ImageView) findViewById(R.id.dream_return);
		dream_menu=(ImageView) findViewById(R.id.dream_menu);
		searchEdit=(AutoCompleteTextView) findViewById(R.id.dream_search_edit);
		searchBut=(ImageView) findViewById(R.id.dream_search_but);
		liftList=(ListView) findViewById(R.id.dream_left_list);
		rightList=(ListView) findViewById(R.id.dream_right_list);
		DreamOnclick onclick=new DreamOnclick();
		dreamReturn.setOnClickListener(onclick);
		searchBut.setOnClickListener(onclick);
		dream_menu.setOnClickListener(onclick);
		searchEdit.addTextChangedListener(watcher);
		adapter=new DreamGridAdapter(DreamActivity.this, gitdItemName);
		// Highlights category 0 to match the initial listIndex of 0 and the right list, which
		// starts with typeid "1".
		adapter.setSelectItem(0);
		liftList.setAdapter(adapter);
		liftList.setDivider(null);
		liftList.setOnItemClickListener(new GridOnItemList());
		// Typeid "1" gives the same titles as list.get(0), because queryAllTitleArray stores
		// typeid i at index i-1.
		DreamAdapter dreamAdapter=new DreamAdapter(DreamActivity.this, queryTitleArray("1"));
		rightList.setAdapter(dreamAdapter);
		rightList.setDivider(null);
		rightList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (CheckNet.isNetworkConnected(DreamActivity.this)) {
					Intent intent=new Intent(DreamActivity.this, DreamResult.class);
					// Position indexes list.get(listIndex), which holds the same titles, in the
					// same id order, as the adapter shown for that category.
					intent.putExtra("title1", gitdItemName[listIndex]);
					intent.putExtra("title2", list.get(listIndex).get(position));
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}else {
					CheckNet.showOpenNetwork(DreamActivity.this);
				}
			}
		});
		queryAllTitleArray();
		query();
		titles=titleList.toArray(new String[0]);
		ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(DreamActivity.this, android.R.layout.simple_dropdown_item_1line, titles);
		searchEdit.setAdapter(arrayAdapter);
		// Suggestions appear after the first typed character.
		searchEdit.setThreshold(1);
		setProgressVisibility(View.GONE);
	}
	
	/**
	 * Swaps the right list to a new adapter over the given titles; its listener works like the one
	 * set in init.
	 */
	private void setListView(List<String> list){
		DreamAdapter dreamAdapter=new DreamAdapter(DreamActivity.this, list);
		rightList.setAdapter(dreamAdapter);
		rightList.setDivider(null);
		rightList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (CheckNet.isNetworkConnected(DreamActivity.this)) {
					Intent intent=new Intent(DreamActivity.this, DreamResult.class);
					intent.putExtra("title1", gitdItemName[listIndex]);
					intent.putExtra("title2", DreamActivity.this.list.get(listIndex).get(position));
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}else {
					CheckNet.showOpenNetwork(DreamActivity.this);
				}
			}
		});
	}
	
	
	static String[] gitdItemName;
	ArrayList<List<String>> list=new ArrayList<List<String>>();
	DreamGridAdapter adapter;
	private int listIndex=0;
	/**
	 * For a category click, the right list is replaced by list.get(position) and listIndex is
	 * updated so later title clicks read the same category; for example, position 2 shows the
	 * titles with typeid 3.
	 */
	class GridOnItemList implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			setListView(list.get(position));
			listIndex=position;
			adapter.setSelectItem(position);  
			// Forces the left list to redraw so the highlight moves to the new selection.
			adapter.notifyDataSetInvalidated();
		}
	}
	
	/**
	 * Appends the title of every row to titleList; a second call would add duplicates, since the
	 * list is never cleared.
	 */
	private String query() {
		try {
			database = DreamDBManage.openDatabase(DreamActivity.this);
			Cursor cursor=database.rawQuery("select title from DREAMDATA", null);
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// runs zero times.
			cursor.moveToFirst(); 
			while (!cursor.isAfterLast()) {
				String itemCode=cursor.getString(cursor.getColumnIndex("title"));
				titleList.add(itemCode);
				cursor.moveToNext();	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		database.close();
		return "";
	}
	
	/**
	 * Returns the titles for one typeid ordered by id; if the query throws, the trace is printed
	 * and the titles gathered so far are returned.
	 */
	private List<String> queryTitleArray(String string) {
		List<String> tileList=new ArrayList<String>();
		try {
			database = DreamDBManage.openDatabase(DreamActivity.this);
			Cursor cursor = database.query("DREAMDATA", null,
					"typeid = ?", new String[] {string},
					null, null, "id");
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				String title=cursor.getString(cursor.getColumnIndex("title"));
				tileList.add(title);
				cursor.moveToNext();	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		database.close();
		return tileList;
	}
	/**
	 * Builds list with one entry for each typeid from 1 to 18, stored at index typeid-1. An
	 * exception stops the loop, and only the lists already added are kept.
	 */
	private void queryAllTitleArray(){
		try {
			database = DreamDBManage.openDatabase(DreamActivity.this);
			for (int i = 1; i < 19; i++) {
				List<String> tileList=new ArrayList<String>();
				Cursor cursor = database.query("DREAMDATA", null,
						"typeid = ?", new String[] {i+""},
						null, null, "id");
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					String title=cursor.getString(cursor.getColumnIndex("title"));
					tileList.add(title);
					cursor.moveToNext();	
				}
				list.add(tileList);
			}
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * True when at least one row has exactly this title; search uses it so that text not found in
	 * the table does nothing.
	 */
	public boolean queryName(String title){
		database = DreamDBManage.openDatabase(this);
		Cursor cursor = database.query("DREAMDATA", null, "title=?", new String[]{title}, null, null, null);
		int count=cursor.getCount();
		cursor.close();
		database.close();
		if(count>0){
			return true;
		}else{
			return false;
		}
	}
	class DreamOnclick implements OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.dream_return:
				onBackPressed();
				break;
			case R.id.dream_search_but:
				String queryString = searchEdit.getText().toString();
				// Empty or whitespace-only input is ignored; the trimmed text is both checked and
				// passed on.
				if (queryString == null || queryString.trim().equals("")) {
					return;
				} else {
					if (CheckNet.isNetworkConnected(DreamActivity.this)) {//网络可用
						// Only an exact title match shows progress and posts message 1 carrying
						// the title.
						if (queryName(queryString.trim())) {
							setProgressVisibility(View.VISIBLE);
							Message message=myHandler.obtainMessage();
							message.what=1;
							message.obj=queryString.trim();
							myHandler.sendMessage(message);
						}
					}else {
						CheckNet.showOpenNetwork(DreamActivity.this);
					}
				}
				break;
			case R.id.dream_menu:
				showPopupWindow();
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Shows the search button only while the box has text.
	 */
	TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (searchEdit.getText().length() > 0) {
				searchBut.setVisibility(View.VISIBLE);
			} else {
				searchBut.setVisibility(View.GONE);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
		@Override
		public void afterTextChanged(Editable s) {}
	};
	
	/**
	 * Message 0 builds the screen; message 1 opens DreamResult for a searched title.
	 */
	Handler myHandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				String titlenName = (String) msg.obj;
				Intent intent=new Intent(DreamActivity.this, DreamResult.class);
				// For example, a title found in list.get(4) sends title1 = gitdItemName[4]. When
				// it is not found (-1) or the index is 18 or higher, title1 is left out and only
				// title2 is sent.
				int titleIndex=getArrayIndex(titlenName);
				if (titleIndex!=-1&& titleIndex<18) {
					intent.putExtra("title1", gitdItemName[titleIndex]);
				}
				intent.putExtra("title2", titlenName);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
				setProgressVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	/*
	 * 该title属于哪一个分类
	 */
	private int  getArrayIndex(String titlenName){
		// Scans the categories in order and returns on the first match, so a title listed in
		// several categories maps to the lowest index.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).size(); j++) {
				if (titlenName.equals(list.get(i).get(j))) {
					return i;
				} 
			}
		}
		return -1;
	}
	
	/**
	 * Popup anchored under the menu button: the first item's click does nothing, the second opens
	 * OrderActivity with type 7 when the user is logged in and the login chooser otherwise, and
	 * the third is hidden.
	 */
	private void showPopupWindow() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.car_popupwindow, null);
		final PopupWindow mPopupWindow=new PopupWindow(contentView,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		LinearLayout itemLinear01=(LinearLayout) contentView.findViewById(R.id.car_popup_item01);
		LinearLayout itemLinear02=(LinearLayout) contentView.findViewById(R.id.car_popup_item02);
		LinearLayout itemLinear03=(LinearLayout) contentView.findViewById(R.id.car_popup_item03);

		itemLinear01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		itemLinear02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserUtils.isLanded(DreamActivity.this)) {
					Intent intent=new Intent(DreamActivity.this, OrderActivity.class);
					intent.putExtra("type", 7);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}else {
					UserUtils.startChooseLanding(DreamActivity.this);
				}
			}
		});
		itemLinear03.setVisibility(View.GONE);
		// 这里必须要设置一下背景
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 触摸点击屏幕外面可以消失
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.showAsDropDown(dream_menu, 0, 0);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Named page tracking is paired with the start call in onResume.
		MobclickAgent.onPageEnd("周公解梦-首页");
		MobclickAgent.onPause(DreamActivity.this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("周公解梦-首页");
		MobclickAgent.onResume(DreamActivity.this);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		DreamActivity.this.finish();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		System.gc();
	}
	
}
