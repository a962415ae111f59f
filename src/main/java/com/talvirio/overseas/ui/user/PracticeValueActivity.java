/*
 * Shows the signed-in user's practice level and value, a pager of per-level privilege pages, and
 * three tabs that swap task fragments below them. onCreate fills the header from the
 * "ShareLoginTag" preferences, sets up the first tab, then calls getData, whose worker thread
 * fetches the privilege list once and posts it through handler to taskParseData on the main
 * thread. taskParseData fills privilegeListv, and setImageViewLayoutParams turns each entry into a
 * PracticeValueTopFragemt page, opening at the user's own level held in position. Tab clicks go
 * through onClick, setPageIcon and switchContent, which share mPosition and mContent to hide the
 * current fragment and show or add the chosen one.
 */
package com.talvirio.overseas.ui.user;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FragmentAdapter;
import com.talvirio.overseas.ben.Privilege;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.MyViewPager;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的修行值
 */

public class PracticeValueActivity extends BaseActivity implements View.OnClickListener, OnFragmentInteractionListener {

	private ImageView activity_return01;
	private TextView take_item01,take_item02,take_item03;
	private View take_view01,take_view02,take_view03;
	
	
	private CircleImageView user_icon;
	private TextView user_name, user_grade, user_gradeName;
	
	
	private MyViewPager pvivilege_viewPger;// 与图片轮播相关
	/**
	 * Tab fragments for the three tabs, created lazily or recovered by the tags "fragment01" to
	 * "fragment03" so they survive recreation.
	 */
	Fragment fragment01,fragment02,fragment03;
	private FragmentAdapter fAdapter;
	
	

	private FragmentManager manager;
	/**
	 * The tab fragment currently shown in main_content; switchContent hides it before showing
	 * another, so it must be set once the first fragment is added.
	 */
	private Fragment mContent;
	
	/**
	 * Zero-based index of the user's practice level, used for the header number and as the pager's
	 * starting page.
	 */
	private int position;
	
	private String practiceLevel;

	
	/**
	 * Selected tab index, 0 to 2; switchContent reads this field rather than its argument to build
	 * the tag of a newly added fragment.
	 */
	private int mPosition = 0;
	private List<Fragment> fList = null;
	/**
	 * Privileges from the last successful response; cleared before each parse so a reload does not
	 * duplicate pages.
	 */
	private List<Privilege> privilegeListv = new ArrayList<Privilege>();

	/**
	 * Created while the activity is constructed on the main thread, so it delivers the worker's
	 * result there; only messages with what == 1 carry a "result" string.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Bundle bunde = msg.getData();
				String result = bunde.getString("result");
				taskParseData(result);
			}
		}

	};
	/**
	 * Keeps PracticeListRun's loop going; the worker clears it after one request, so each getData
	 * call sends a single request.
	 */
	private boolean isRun;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		MobclickAgent.onEvent(PracticeValueActivity.this, "PracticeValue_Open");
		setContentView(R.layout.activity_practice_value);
		setTitleVisibility(View.GONE);
		// Fallback level name; viewInfo replaces it with the stored "PracticeLevel" value, which
		// defaults to an empty string.
		practiceLevel=getString(R.string.practice_value_text6);

		// Views must be bound before initContent, because setPageIcon on the restore path changes
		// tab colours and underlines.
		viewInfo();
		initContent(); 
		getData();
		
		setProgressVisibility(View.GONE);
	}

	private void viewInfo() {
		activity_return01 = (ImageView) findViewById(R.id.yushi_return);
		user_icon = (CircleImageView) ViewUtls.find(this, R.id.user_icon);
		user_name = (TextView) ViewUtls.find(this, R.id.user_name);
		user_grade = (TextView) ViewUtls.find(this, R.id.user_grade);
		user_gradeName = (TextView) ViewUtls.find(this, R.id.user_gradeName);
		take_item01=(TextView) findViewById(R.id.take_item01);
		take_item02=(TextView) findViewById(R.id.take_item02);
		take_item03=(TextView) findViewById(R.id.take_item03);
		take_view01=findViewById(R.id.take_view01);
		take_view02=findViewById(R.id.take_view02);
		take_view03=findViewById(R.id.take_view03);
		
		
		pvivilege_viewPger = (MyViewPager) findViewById(R.id.pvivilege_viewPger);
		

		// Header data comes from values cached at login, so it shows before the network request
		// returns.
		SharedPreferences share = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		practiceLevel = share.getString("PracticeLevel", "");
		String appavatar = share.getString("Appavatar", "");
		int practice = share.getInt("Practice", 0);

		// Absolute URLs are used as stored; any other value is treated as a file name under the
		// server's user image path.
		if (appavatar.startsWith("http://") || appavatar.startsWith("https://")) {
			ImageLoader.getInstance().displayImage(appavatar, user_icon);
		} else {
			ImageLoader.getInstance().displayImage("http://wap.example/images/user/" + appavatar, user_icon);
		}
		
		// The same level name is passed for both arguments; the returned index drives the "lvN"
		// text and the pager's start page.
		position = UserUtils.getPracticeLevelByNumber(this, practiceLevel, practiceLevel);
		user_name.setText(UserUtils.getUserName(this));
		// Displayed level is one-based: an index of 2 shows "3" and "lv3".
		user_grade.setText(position +1 + "");
		user_gradeName.setText("lv" + (position +1)+ "  " + practiceLevel + "  当前修行值：" + practice);
		
		activity_return01.setOnClickListener(this);
		take_item01.setOnClickListener(this);
		take_item02.setOnClickListener(this);
		take_item03.setOnClickListener(this);
	}
	
	private void initContent() {
		// After recreation the restored fragments are reused and the visible one stays current.
		FragmentManager restored = getSupportFragmentManager();
		fragment01 = restored.findFragmentByTag("fragment01");
		fragment02 = restored.findFragmentByTag("fragment02");
		fragment03 = restored.findFragmentByTag("fragment03");
		// A restored fragment01 means fragments already exist; the tab whose fragment is not
		// hidden becomes current, and setPageIcon reselects it so mContent and the tab styling
		// agree.
		if (fragment01 != null) {
			mContent = fragment01;
			if (fragment02 != null && !fragment02.isHidden()) {
				mPosition = 1;
			} else if (fragment03 != null && !fragment03.isHidden()) {
				mPosition = 2;
			}
			setPageIcon(mPosition);
			return;
		}
		// First start: only the first tab's fragment is added; the other two are created when
		// their tab is first tapped.
		fragment01 = TaskFragmet01.newInstance(0);
		FragmentTransaction ft = restored.beginTransaction();
		ft.add(R.id.main_content, fragment01, "fragment01").show(fragment01);
		mContent = fragment01;
		ft.commit();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.yushi_return) {
			onBackPressed();
		}
		 else if(id ==R.id.take_item01){
			 // Tapping the tab already selected does nothing, so no empty fragment transaction is
			 // made.
			 if (mPosition != 0) {
					mPosition = 0;
					setPageIcon(mPosition);
				}
		}
		else if(id ==R.id.take_item02){
			 if (mPosition != 1) {
					mPosition = 1;
					setPageIcon(mPosition);
				}
		}
		else if(id ==R.id.take_item03){
			 if (mPosition != 2) {
					mPosition = 2;
					setPageIcon(mPosition);
				}
		}
	}
	
	/**
	 * The parameter shadows the field of the same name; callers set the field first because
	 * switchContent reads the field for the new fragment's tag.
	 */
	private void setPageIcon(int mPosition) {
		 switch (mPosition) {
		case 0:
			take_view01.setVisibility(View.VISIBLE);
			take_view02.setVisibility(View.GONE);
			take_view03.setVisibility(View.GONE);
			take_item01.setTextColor(ContextCompat.getColor(this, R.color.text10));
			take_item02.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			take_item03.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			
			// Null only when the fragment was neither created earlier nor restored; the index
			// passed to newInstance picks that tab's content.
			if (fragment01 == null) {
				fragment01 = TaskFragmet01.newInstance(mPosition);
			}
			switchContent(fragment01);
			break;
		case 1:
			take_view01.setVisibility(View.GONE);
			take_view02.setVisibility(View.VISIBLE);
			take_view03.setVisibility(View.GONE);
			take_item01.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			take_item02.setTextColor(ContextCompat.getColor(this, R.color.text10));
			take_item03.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			
			 if (fragment02 == null) {
			 fragment02 = TaskFragmet01.newInstance(mPosition); }
			switchContent(fragment02);
			break;
		case 2:
			take_view01.setVisibility(View.GONE);
			take_view02.setVisibility(View.GONE);
			take_view03.setVisibility(View.VISIBLE);
			take_item01.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			take_item02.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
			take_item03.setTextColor(ContextCompat.getColor(this, R.color.text10));
			if (fragment03 == null) {
				fragment03 = TaskFragmet01.newInstance(mPosition);
			}
			switchContent(fragment03);
			break;
		default:
			break;
		}
	}

	/**
	 * Hides rather than replaces, so each tab fragment keeps its state while another is shown;
	 * switching to the already visible fragment is a no-op.
	 */
	public void switchContent(Fragment to) {
		if (mContent != to) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (!to.isAdded()) { // 先判断是否被add过
				// The tag follows mPosition, e.g. mPosition 1 gives "fragment02", the tag
				// initContent looks up after recreation.
				transaction.hide(mContent).add(R.id.main_content, to, "fragment0" + (mPosition + 1)).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
			mContent = to;
		}
	}
	/**
	 * Without a connection no request is sent and a prompt to open the network is shown instead.
	 */
	public void getData() {
		if (CheckNet.isNetworkConnected(PracticeValueActivity.this)) {
			setProgressVisibility(View.VISIBLE);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			params.add(new BasicNameValuePair("source", "1"));

			// Must be set before the thread starts, or its loop would exit without sending
			// anything.
			isRun = true;
			PracticeListRun runnable = new PracticeListRun(params);
			new Thread(runnable).start();
		} else {
			CheckNet.showOpenNetwork(this);
		}
	}

	/**
	 * 获取数据
	 */
	class PracticeListRun implements Runnable {
		private List<NameValuePair> params;

		PracticeListRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// Runs once: the request result, possibly null, is posted to the main thread and isRun
			// is then cleared.
			while (isRun) {
				String result = SharedWebServerData.GetIosWebData("Privilege_201902ForTraditional", params);
				Message msg = handler.obtainMessage(); // 定义一个Message对象，下面给msg赋值
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				msg.setData(bundle);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * A null result only hides the progress indicator; parse failures are printed and swallowed,
	 * and the finally block hides the indicator in every case.
	 */
	protected void taskParseData(String result) {
		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// Removing the list from itself empties it before the new entries are added.
			if (privilegeListv.size() > 0) {
				privilegeListv.removeAll(privilegeListv);
			}
			// The response is converted from XML to JSON before parsing.
			String json = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jobj = new JSONObject(json);
			// Overwrites the level name with the server's value; position is not recomputed here,
			// so the header and starting page keep the values from preferences.
			practiceLevel =jobj.optString("practiceLevel2");
			JSONArray jarr = jobj.optJSONArray("List");
			if (jarr != null && jarr.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<Privilege>>() {
				}.getType();
				List<Privilege> devicefList = gson.fromJson(jarr.toString(), type);
				if (devicefList != null) {
					privilegeListv.addAll(devicefList);
					setImageViewLayoutParams();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			setProgressVisibility(View.GONE);
		}
	}
	
	// 为每个等级创建顶部Fragment并设置到ViewPager
	private void setImageViewLayoutParams() {
		// One page per privilege, in response order; the loop index becomes the page's index,
		// which that page compares with the user's level.
		fList = new ArrayList<Fragment>();
		for (int i = 0; i < privilegeListv.size(); i++) {
			Privilege pri = privilegeListv.get(i);
			
			fList.add(PracticeValueTopFragemt.newInstance(pri,i));
		}
		
		manager = getSupportFragmentManager();
		fAdapter = new FragmentAdapter(manager, fList);
		pvivilege_viewPger.setAdapter(fAdapter);
		// Keeps up to six pages on each side of the current one alive, so a seven-level list never
		// rebuilds its pages while swiping.
		pvivilege_viewPger.setOffscreenPageLimit(6);
		// Opens on the user's own level, e.g. index 2 shows the third privilege page.
		pvivilege_viewPger.setCurrentItem(position);
		pvivilege_viewPger.addOnPageChangeListener(new TestPagerListener());
	}


	/**
	 * Empty listener; page changes have no effect on the rest of the activity.
	 */
	class TestPagerListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			
		}

	}

	/**
	 * Child fragments request the progress indicator be shown or hidden through two fixed URIs;
	 * any other URI is ignored.
	 */
	@Override
	public void onFragmentInteraction(Uri uri) {
		if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
			setProgressVisibility(View.VISIBLE);
		} else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
			setProgressVisibility(View.GONE);
		}
	}
	
	/**
	 * Page start and end analytics are paired across onResume and onPause.
	 */
	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修行值-我的修行值页");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("修行值-我的修行值页");
        MobclickAgent.onPause(this);
    }
    
    /**
     * Applies the right-slide exit animation after the default back handling, then finishes the
     * activity.
     */
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
