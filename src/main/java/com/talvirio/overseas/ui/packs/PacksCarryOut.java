/*
 * Shows the opened novice red packet screen, records in shared preferences that it has been
 * opened, and offers either closing or going to KaBaoActivity. Each resume sends one
 * MemberFriendRanking request on a background thread. The reply returns to the main thread through
 * myHandler, and parseData converts it and hides the progress indicator on every outcome. The
 * isRun flag is shared by the activity and the worker: it limits each worker to one pass and is
 * cleared in onDestroy.
 */
package com.talvirio.overseas.ui.packs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PacksCarryOut extends BaseActivity implements View.OnClickListener {

	private boolean isRun;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(PacksCarryOut.this, "OpenPacksCarryOut");
		setContentView(R.layout.packs_carry_out);
		setTitleVisibility(View.GONE);
		// 已经打开新手红包
		SharedPreferencesUtil.putBoolean(PacksCarryOut.this, "OpenPacksCarryOut", true);

		viewInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenPacksCarryOut");
		MobclickAgent.onResume(this);

		// This runs on every resume, not only on creation, so returning from KaBaoActivity sends
		// another request.
		getMemberFriendRanking();
	}

	private void viewInfo() {
		ImageView closeBut = (ImageView) findViewById(R.id.close_but);
		TextView lookReward = (TextView) findViewById(R.id.look_reward);

		closeBut.setOnClickListener(this);
		lookReward.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close_but:
				onBackPressed();
				break;
			case R.id.look_reward:
				Intent intent = new Intent(PacksCarryOut.this, KaBaoActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				break;
			default:
				break;
		}
	}

	//*************************************请求服务器数据*******************************//

	private void getMemberFriendRanking() {
		if (CheckNet.isNetworkConnected(PacksCarryOut.this)) {

			List<NameValuePair> paramsRanking = new ArrayList<NameValuePair>();
			paramsRanking.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(PacksCarryOut.this)));
			paramsRanking.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(PacksCarryOut.this)));
			paramsRanking.add(new BasicNameValuePair("source", "1"));
			paramsRanking.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(PacksCarryOut.this)));
			// The flag is set before the thread starts, so the worker's loop condition holds on
			// its first check.
			isRun = true;
			new Thread(new MemberFriendRankingRun(paramsRanking)).start();//好友运势排行

		} else {
			// With no network, no request is made, so the indicator is hidden here instead of in
			// parseData.
			setProgressVisibility(View.GONE);
			Toast.makeText(PacksCarryOut.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 子线程请求MemberFriendRanking
	 */
	class MemberFriendRankingRun implements Runnable {
		List<NameValuePair> params;

		MemberFriendRankingRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// The body clears isRun at its end, so each worker makes at most one request.
			while (isRun) {
				String json = SharedWebServerData.GetIosWebData("MemberFriendRanking", params);
				// The reply travels as the "result" string with what set to 1, which is the only
				// value handleMessage acts on.
				Message msg = myHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", json);
				msg.setData(data);
				msg.what = 1;
				myHandler.sendMessage(msg);

				isRun = false;
			}
		}
	}

	// 使用Handler通知UI成功获取数据
	Handler myHandler = new Handler() {
		// The handler is created with the activity on the main thread, so this runs there and may
		// touch views.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String json = msg.getData().getString("result");
				parseData(json);
			}
		}
	};

	private void parseData(String result) {
		// A null reply from GetIosWebData still hides the indicator before returning.
		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			String results = SharedWebServerData.splitXMLToJSon(result);
			System.out.println(" 好友运势排行:" + results);

			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			// Conversion failures are printed and the indicator is still hidden, so it does not
			// stay visible after a reply.
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenPacksCarryOut");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// The flag is cleared before teardown, so a worker that has not yet checked its loop
		// condition makes no request.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
