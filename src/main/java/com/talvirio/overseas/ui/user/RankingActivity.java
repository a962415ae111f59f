/*
 * Shows a ranking screen built from two sources. The header (avatar, level, score and the
 * user_sign button style) is first painted from values cached in the "ShareLoginTag" preferences.
 * A background thread then requests "MemberPracticeList", and the main-thread handler parses the
 * reply into the list that backs the RecyclerView. Tapping user_sign sends "UserSign" the same
 * way; on Status 1 the code stores IsSign and restyles the button. Each onResume reruns
 * setContent, which repaints the header and fetches the list again, so viewInfo must have bound
 * the views in onCreate before the first resume.
 */
package com.talvirio.overseas.ui.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.RankingAdapter;
import com.talvirio.overseas.ben.PracticeRanking;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.DividerGridItemDecoration;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RankingActivity extends BaseActivity implements OnClickListener{
	private RecyclerView recyclerview;
	private RankingAdapter mAdapter;
	private CircleImageView my_icon;
	private TextView user_sign;
	private TextView my_practiceValue;
	private TextView my_ranking;
	private ImageView activity_return01;
	private ImageView wenhao;
	/**
	 * The adapter is given this same list instance, so parseData changes it in place and then
	 * notifies the adapter instead of replacing it.
	 */
	private List<PracticeRanking> list = new ArrayList<PracticeRanking>();
	/**
	 * Mirrors the stored IsSign flag. setContent reads it, signParseData sets it, and onClick uses
	 * it to decide whether a user_sign tap sends a request.
	 */
	private boolean isSign;
	/**
	 * Both worker runnables read and clear this flag. It is set true just before each thread
	 * starts, so each run loop body executes once.
	 */
	private boolean isRun;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "RankingActivity_Open");
		setContentView(R.layout.ranking_activity);
		setTitleContent(getString(R.string.ranking_text1),View.GONE,View.GONE);
		setProgressVisibility(View.GONE);
		// Only binds views and wires the adapter here; data loading happens in onResume through
		// setContent.
		viewInfo();
	}

	private void viewInfo() {
		activity_return01 = (ImageView) findViewById(R.id.activity_return01);
		TextView activityText = (TextView) findViewById(R.id.activity_text);
		activityText.setVisibility(View.VISIBLE);
		activityText.setText(getString(R.string.ranking_text2));
		my_icon = (CircleImageView) findViewById(R.id.my_icon);
		user_sign = (TextView) findViewById(R.id.user_sign);
		my_practiceValue = (TextView) findViewById(R.id.my_practiceValue);
		my_ranking = (TextView) findViewById(R.id.my_ranking);
		wenhao = (ImageView) findViewById(R.id.wenhao);
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		// The adapter holds the list field itself, so later edits need only notifyDataSetChanged.
		mAdapter = new RankingAdapter(this,list);
		recyclerview.setAdapter(mAdapter);
		
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		recyclerview.addItemDecoration(new DividerGridItemDecoration(this));
		// All four clickable views route to this activity's onClick, which switches on the view
		// id.
		wenhao.setOnClickListener(this);
		activity_return01.setOnClickListener(this);
		user_sign.setOnClickListener(this);
		activityText.setOnClickListener(this);
		setProgressVisibility(View.GONE);
	}
	/**
	 * 查询个人信息
	 */
	private void setContent() {
		// For a signed-in user the header comes from cached preferences; missing keys give false,
		// 0 and an empty level string.
		if(UserUtils.isLanded(this)){
			SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			isSign = preferences.getBoolean("IsSign", false);
			int Practice = preferences.getInt("Practice", 0);
			String PracticeLevel = preferences.getString("PracticeLevel", "");
			// For example, PracticeLevel "L3" with Practice 120 gives "L3", a space, the
			// ranking_text4 label, a full-width colon, then 120.
			my_practiceValue.setText(PracticeLevel+" "+getString(R.string.ranking_text4)+"："+Practice);
			// The signed style uses the _host background with Text14 text; the unsigned style uses
			// the normal background with white text.
			if(isSign){
				user_sign.setBackgroundResource(R.drawable.bg_search_normal12_host);
				user_sign.setText(getString(R.string.ranking_text3));
				user_sign.setTextColor(ContextCompat.getColor(this,R.color.Text14));
			}else{
				user_sign.setBackgroundResource(R.drawable.bg_search_normal12);
				user_sign.setText(getString(R.string.ranking_text5));
				user_sign.setTextColor(ContextCompat.getColor(this,R.color.white));
			}
			String avatar = preferences.getString("Appavatar", "");
			if(avatar!=null&&!"".equals(avatar)){
				if(avatar.startsWith("http://")||avatar.startsWith("https://")){
					ImageLoader.getInstance().displayImage(avatar, my_icon);
				}else{
					ImageLoader.getInstance().displayImage("http://wap.avatars.example/images/user/"+avatar, my_icon);
				}
			}
		}else{
			// A signed-out user gets the bundled portrait as both image and background, a
			// placeholder score text and the unsigned button style.
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.head_portrait01);
			my_icon.setImageBitmap(bitmap);
			my_icon.setBackgroundResource(R.mipmap.head_portrait01);
			my_practiceValue.setText(getString(R.string.ranking_text6));
			user_sign.setBackgroundResource(R.drawable.bg_search_normal12);
			user_sign.setText(getString(R.string.ranking_text5));
			user_sign.setTextColor(ContextCompat.getColor(this,R.color.white));
		}
		// The list is fetched in both branches, so signed-out users still see the ranking.
		getData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_text:
			if(UserUtils.isLanded(this)){
				Intent practiceIntent = new Intent(this,PracticeValueActivity.class);
				startActivity(practiceIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}else {
				UserUtils.startChooseLanding(this);
			}
			break;
		case R.id.user_sign:
			MobclickAgent.onEvent(this, "RankingActivity_sign");
			if(UserUtils.isLanded(this)){
				// When isSign is already true the tap does nothing; only the unsigned state sends
				// a request.
				if(!isSign){
					UserSign();
				}
			}else {
				UserUtils.startChooseLanding(this);
			}
			break;
		case R.id.wenhao://修行值
			showPracticeValueDialog(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views. what 1 carries
	 * the list reply and what 2 the sign reply, each under the "result" key.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1://加载数据
				Bundle data = msg.getData();
				String result = data.getString("result");
				parseData(result);
				break;
			case 2://签到
				Bundle signData = msg.getData();
				String signResult = signData.getString("result");
				signParseData(signResult);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Sends source, memberId, deviceId and version from a new thread. Without a connection it only
	 * shows the network prompt and leaves the progress view hidden.
	 */
	public void UserSign() {
		if(CheckNet.isNetworkConnected(this)){
			setProgressVisibility(View.VISIBLE);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			isRun =true;
			Runnable runnable = new SignRunRun(params);
			new Thread(runnable).start();
		}else{
			CheckNet.showOpenNetwork(RankingActivity.this);
		}
	}


	class SignRunRun implements Runnable {
		private List<NameValuePair> params;
		SignRunRun(List<NameValuePair> params) {
			this.params = params;
		}
		@Override
		public void run() {
			// The reply string may be null; it is posted as what 2, and then clearing the flag
			// ends the loop after a single request.
			while(isRun){
				String result = SharedWebServerData.GetIosWebData("UserSign", params);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 2;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}
	
	
	/**
	 * The raw reply goes through splitXMLToJSon before JSON parsing, and any status other than 1
	 * changes nothing. On success the returned score and levels go to UserUtils, IsSign is stored
	 * so later setContent calls keep the signed style, the button is restyled and a toast is
	 * shown. The finally block hides the progress view even when parsing throws.
	 */
	protected void signParseData(String result) {
		if(result == null){
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			String str = SharedWebServerData.splitXMLToJSon(result);
			JSONObject obj = new JSONObject(str);
			int status = obj.optInt("Status",0);
			if(status == 1){
				UserUtils.setPractice(this, obj.optInt("UserPractice",0), obj.optString("PracticeLevel"), obj.optString("PracticeLevel2"), obj.optBoolean("IsUpgrade"), "RankingActiity");
				isSign = true;
				SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
				SharedPreferences.Editor edit2 = preferences.edit();
				edit2.putBoolean("IsSign", isSign);
				// commit writes synchronously, so the flag is stored before the toast appears.
				edit2.commit();
				user_sign.setBackgroundResource(R.drawable.bg_search_normal12_host);
				user_sign.setText(getString(R.string.ranking_text3));
				user_sign.setTextColor(ContextCompat.getColor(this,R.color.Text14));
				Toast.makeText(this, getString(R.string.ranking_text7), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * 加载数据
	 */
	public void getData() {
		// Uses the same parameter set as UserSign; the reply reaches the handler as what 1.
		if(CheckNet.isNetworkConnected(this)){
			setProgressVisibility(View.VISIBLE);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			isRun =true;
			Runnable runnable = new PracticeListRun(params);
			new Thread(runnable).start();
		}else{
			CheckNet.showOpenNetwork(RankingActivity.this);
		}
	}


	class PracticeListRun implements Runnable {
		private List<NameValuePair> params;
		PracticeListRun(List<NameValuePair> params) {
			this.params = params;
		}
		@Override
		public void run() {
			while(isRun){
				String result = SharedWebServerData.GetIosWebData("MemberPracticeList", params);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", result);
				msg.setData(data);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}


	/**
	 * 解析数据
	 * @param result
	 */
	protected void parseData(String result) {
		if(result==null){
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// Existing rows are cleared and the adapter notified before parsing, so the table
			// stays empty if a later step throws.
			if(list.size()>0){
				list.removeAll(list);
				mAdapter.notifyDataSetChanged();
			}
			String str = SharedWebServerData.splitXMLToJSon(result);
			JSONObject obj = new JSONObject(str);
			int UserPractice = obj.optInt("UserPractice");
			String PracticeLevel = obj.optString("PracticeLevel");
			String PracticeLevel2 = obj.optString("PracticeLevel2");
			// Score and levels are passed to UserUtils whether or not the user is signed in; only
			// the header display below depends on login state.
			UserUtils.setPractice(this, UserPractice, PracticeLevel, PracticeLevel2, obj.optBoolean("IsUpgrade"), "RankingAcitiviy");
			if(UserUtils.isLanded(this)){
				int Ranking = obj.optInt("Ranking");
				// A Ranking of 0, which is also what a missing field reads as, shows
				// ranking_text8. A Ranking of 7 shows ranking_text9, then 7, then ranking_text10.
				if(Ranking==0){
					my_ranking.setText(getString(R.string.ranking_text8));
				}else{
					my_ranking.setText(getString(R.string.ranking_text9)+Ranking+getString(R.string.ranking_text10));
				}
				my_practiceValue.setText(PracticeLevel2+" "+getString(R.string.ranking_text4)+"："+UserPractice);
			}else{
				my_ranking.setText(getString(R.string.ranking_text8));
				my_practiceValue.setText(getString(R.string.ranking_text6));
			}
			// A missing or empty List leaves the table empty. Otherwise Gson maps each entry to
			// PracticeRanking, and the entries are appended.
			JSONArray jsonArray = obj.optJSONArray("List");
			if(jsonArray!=null&&jsonArray.length()>0){
				Gson gson = new Gson();
				Type type = new TypeToken<List<PracticeRanking>>(){}.getType();
				List<PracticeRanking>	fromJson = gson.fromJson(jsonArray.toString(), type);
				if(fromJson!=null&&fromJson.size()>0){
					list.addAll(fromJson);
					mAdapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			setProgressVisibility(View.GONE);
		}
	}
	/**
	 * 修行值对话框
	 */
	private void showPracticeValueDialog(Context mContext){
		// The layout is inflated without a parent and placed in a Dialog styled car_order_dialog.
		// Both close controls dismiss it; close_but also opens PracticeValueActivity or
		// UserUtils.startChooseLanding, depending on login state.
		LayoutInflater inflater = getLayoutInflater();
		@SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.practice_value_dialog,null);
		ImageView close_icon = (ImageView) layout.findViewById(R.id.close_icon);
		Button close_but = (Button) layout.findViewById(R.id.close_but);
		final Dialog dialog = new Dialog(mContext,R.style.car_order_dialog);
		dialog.setContentView(layout);
		dialog.show();
		close_icon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		close_but.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(UserUtils.isLanded(RankingActivity.this)){
					Intent practiceIntent = new Intent(RankingActivity.this,PracticeValueActivity.class);
					startActivity(practiceIntent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}else {
					UserUtils.startChooseLanding(RankingActivity.this);
				}
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("修行值-排名页"); 
		MobclickAgent.onResume(this);
		// Because the refresh runs here, returning from another screen repaints the header and
		// fetches the list again.
		setContent();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("修行值-排名页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onBackPressed() {
		// The reverse slide animation is set after the base back handling, and then finish is
		// called explicitly.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}

}
