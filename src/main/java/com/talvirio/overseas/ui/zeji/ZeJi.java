/*
 * Shows the category names from R.array.zeji_type as a grid above a ViewPager that holds one
 * ZeJiFragment per category, and keeps the grid selection and the current page in step. onCreate
 * starts a one-shot background request first, then posts message 1 with a 50 ms delay so viewInfo
 * builds the views later on the main thread. The Handler is the hub: case 0 moves the pager after
 * a grid click, case 1 builds the UI, and case 2 parses the worker thread's result. A grid click
 * goes through the handler to setCurrentItem, which fires onPageSelected to scroll the strip and
 * update the grid highlight.
 */
package com.talvirio.overseas.ui.zeji;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.ZeJiAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyGridView;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ZeJi extends BaseActivity{
	
	private String[] allevent;
	private ZeJiAdapter adapter;
	private MyGridView gridview;
	
	private ViewPager viewPager;
	private FragmentManager manager;
	private HorizontalScrollView galleryScroll;
	private ImageView back;
	/**
	 * Indexed by the grid position in handler case 0; its 22 names cover positions 0 through 21.
	 */
	String[] MobclickAgentZiJeItems={"Zeji_item01","Zeji_item02","Zeji_item03","Zeji_item04","Zeji_item05","Zeji_item06",
			"Zeji_item07","Zeji_item08","Zeji_item09","Zeji_item10","Zeji_item11","Zeji_item12",
			"Zeji_item13","Zeji_item14","Zeji_item15","Zeji_item16","Zeji_item17","Zeji_item18",
			"Zeji_item19","Zeji_item20","Zeji_item21","Zeji_item22"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zeji);
		MobclickAgent.onEvent(ZeJi.this,"Open_ZeJi");
		setTitleContent(getString(R.string.zeji_main_text1),View.GONE,View.GONE);
		allevent = this.getResources().getStringArray(R.array.zeji_type);
		GrowUpAction();
		// The network request started above does not touch views, so it is fine for it to finish
		// before the views exist; only case 1 needs viewInfo to run first.
		handler.sendEmptyMessageDelayed(1, 50);//延迟初始化界面
	}
	
	/**
	 * Stays null until handler case 1 runs viewInfo; MyAdapter reads it, so the pager must not get
	 * its adapter earlier.
	 */
	private List<Fragment> list = null;
	protected void viewInfo() {
		
		galleryScroll = (HorizontalScrollView) this.findViewById(R.id.galleryScroll);
		gridview = (MyGridView)findViewById(R.id.zeji_gridview); 
		adapter = new ZeJiAdapter(this, allevent);
		gridview.setAdapter(adapter);
		// Fragments are added in array order, so a page index always equals the grid position of
		// the same category.
		list = new ArrayList<Fragment>();//将事件装入队列
		for(int i=0;i<allevent.length;i++){
			list.add(ZeJiFragment.newInstance(allevent[i]));
		}
		viewPager =(ViewPager)findViewById(R.id.zeji_viewPager);
		manager = getSupportFragmentManager();
		MyAdapter pagerAdapter=new MyAdapter(manager);
		// Keeps up to five pages on each side of the current one alive instead of letting them be
		// destroyed and rebuilt.
		viewPager.setOffscreenPageLimit(5);//预加截一些fragment的项。
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TestPagerListener());
		gridview.setOnItemClickListener(new GridItemOnclick());
		
		back = (ImageView) this.findViewById(R.id.activity_return01);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		setProgressVisibility(View.GONE);
		
	}
	
	
	/**类别点击事件**/
	class GridItemOnclick implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			adapter.setSeclection(arg2);
			adapter.notifyDataSetChanged();
			// Posting to the handler rather than calling setCurrentItem directly runs the page
			// change on the next pass of the main loop; onPageSelected then sets the same
			// selection again.
			Message message=handler.obtainMessage();
			message.what=0;
			message.arg1=arg2;
			handler.sendMessage(message);
		}
	}
	//设置&更新UI
	Handler handler=new Handler(new Handler.Callback(){
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				viewPager.setCurrentItem(msg.arg1);
				MobclickAgent.onEvent(ZeJi.this,MobclickAgentZiJeItems[msg.arg1]);
				break;
			case 1:
				viewInfo();
				break;
			case 2:
				String getData=msg.getData().getString("result");
				growUpParse(getData);//解析信息
				break;
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});
	
	/**翻页事件**/
	class TestPagerListener implements ViewPager.OnPageChangeListener{
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
	
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
			
		@Override
		public void onPageSelected(int arg0) {
			MobclickAgent.onEvent(ZeJi.this, "zeji_type_nav");
			EventBus.getDefault().post(new FirebaseEventData("zeji_type_nav","择吉-类别导航"));
			// Pages 0 to 3 leave the strip at its start; beyond that it shifts 70 dp per page,
			// e.g. page 6 scrolls to dip2px(3*70) = 210 dp.
			if(arg0>3){
				galleryScroll.scrollTo(UnitConverterUtils.dip2px(ZeJi.this,(arg0-3)*70), 0);
			}else{
				galleryScroll.scrollTo(0, 0);
			}
			
			adapter.setSeclection(arg0);
			adapter.notifyDataSetChanged();
			
		}
		
	}

	/**ViewPager适配器**/
	public class MyAdapter extends FragmentPagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}

	}
	//启用线程获得吉日信息
	private boolean GrowUpIs=false;
	private void GrowUpAction(){
		// With no network no thread starts, so message 2 never arrives and the practice data is
		// left unchanged.
		if(CheckNet.isNetworkConnected(ZeJi.this)){
			GrowUpIs=true;
			GrowUpActionRun growUpActionRun=new GrowUpActionRun();
			new Thread(growUpActionRun).start();
		}
	}
	
	class GrowUpActionRun implements Runnable{
		@Override
		public void run() {
			while(GrowUpIs){
				// Blocking call on the worker thread; its raw result is handed to the main thread
				// in a Bundle under "result" as message 2.
				String rResult=SharedWebServerData.GrowUpAction(ZeJi.this,"吉日查询","","");
				Message message=handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", rResult);
				message.setData(bundle);
				message.what=2;
				handler.sendMessage(message);
				GrowUpIs=false;
			}
		}
	}
	/**
	 * Converts the XML reply to JSON; only Status 1 stores the practice values, tagged "Zeji", and
	 * any parse error is printed and ignored.
	 */
	private void growUpParse(String result){
		try{
			String rResult=SharedWebServerData.splitXMLToJSon(result);
			JSONObject jO=new JSONObject(rResult);
			if(jO.optInt("Status")==1){//添加个人成长性修行的
				UserUtils.setPractice(ZeJi.this,jO.optInt("UserPractice"),jO.optString("PracticeLevel"),jO.optString("PracticeLevel2"),jO.optBoolean("IsUpgrade"),"Zeji");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("择吉");
	    MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("择吉");
	    MobclickAgent.onResume(this);
	}
	/**
	 * 监听返回键事件-完成本操作
	 * 把SharedPreferences的rili为空
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		GrowUpIs=false;
		// Clears the stored "rili" value to an empty string, committing synchronously, each time
		// this screen is left by back press.
		SharedPreferences sshared = getSharedPreferences("zeji_rili", MODE_PRIVATE);
		sshared.edit().putString("rili", "").commit();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out); 
		finish();
		System.gc();
	}
	
	
}
