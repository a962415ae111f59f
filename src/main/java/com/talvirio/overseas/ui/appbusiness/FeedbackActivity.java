/*
 * Collects a bug report or suggestion and posts it to the server, or shows an earlier report
 * read-only. A tap on submit calls verification, which checks the text, builds the request
 * parameters and starts FeedBackAddRun on a new thread. That thread calls the "FeedBackAdd201901"
 * service and posts the reply to myHandler as message 1, and parseData then handles it on the UI
 * thread. A second path starts in showSore, which opens the app market and records the time. When
 * the user comes back more than 20 seconds later, onStart starts GrowUpActionRun, whose reply
 * arrives as message 2 and is handled by growUpParse. The isRun and GrowUpIs flags must be set
 * before each thread starts, because each thread loops only while its flag is true.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	private EditText feedback_content;
	private Button feedback_submit;
	private boolean isRun;
	/**
	 * Intent extra keys that callers use to choose the mode, the text to show and the report type.
	 */
	public static final String OPEN_TYPE = "openType";
	public static final String FEEDBACK_CONTENT = "feedback_content";// 反馈内容
	public static final String ADD_TYPE = "addType";
	private String content;
	/**
	 * openType 1 means read-only detail mode. addType 0 means a bug report, and any other value
	 * means a suggestion.
	 */
	private int openType, addType;
	/**
	 * These three fields link showSore to onStart: the flag marks a market visit and OpenTime
	 * holds the time it started in milliseconds.
	 */
	private boolean isOpenAppMarket = false;
	private boolean GrowUpIs = false;
	private long OpenTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		MobclickAgent.onEvent(this, "OpenFeedbackActivity");
		setTitleContent(getString(R.string.about_text6), View.GONE, View.VISIBLE);
		openType = getIntent().getIntExtra(OPEN_TYPE, 0);
		addType = getIntent().getIntExtra(ADD_TYPE, 0);
		content = getIntent().getStringExtra(FEEDBACK_CONTENT);
		viewInfo();
	}

	private void viewInfo() {
		ImageView back_icon = (ImageView) findViewById(R.id.activity_return01);
		ImageView shareIMG = (ImageView) findViewById(R.id.activity_share);
		shareIMG.setImageResource(R.mipmap.tigehaojianyi_kefu);
		feedback_content = (EditText) findViewById(R.id.feedback_content);
		feedback_submit = (Button) findViewById(R.id.feedback_submit);
		// In detail mode the passed text is shown in a disabled field, and both the submit button
		// and the support icon are hidden, so nothing can be sent.
		if (openType == 1) {// 1展示的是反馈消息详情
			feedback_content.setText(content);
			feedback_content.setEnabled(false);
			feedback_submit.setVisibility(View.GONE);
			shareIMG.setVisibility(View.GONE);
		} else {
			shareIMG.setVisibility(View.VISIBLE);
		}
		if (addType == 0) {// 0添加为Bug反馈，1添加为优化反馈
			setTitleText(getString(R.string.feedback_text10));
			feedback_content.setHint(getString(R.string.feedback_text16));
		} else {
			setTitleText(getString(R.string.feedback_text15));
			feedback_content.setHint(getString(R.string.feedback_text17));
		}

		back_icon.setOnClickListener(this);
		feedback_submit.setOnClickListener(this);
		shareIMG.setOnClickListener(this);
		setProgressVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		switch (v_id) {
		case R.id.activity_share:
			Constant.opeKefu(FeedbackActivity.this);
			break;
		case R.id.activity_return01:

			onBackPressed();
			break;
		case R.id.feedback_submit:// 提交后台
			// addType maps to the server's type value: 0 becomes "Bug" and, for example, 1 or 2
			// becomes "Advise".
			String Type = (addType == 0) ? "Bug" : "Advise";
			verification(Type);
			break;

		default:
			break;
		}

	}

	private void verification(String type) {
		String content = feedback_content.getText().toString();
		// Text that is empty or only whitespace, such as "   ", stops here with a toast and no
		// request.
		if (content == null || content.trim().equals("")) {
			Toast.makeText(this, getString(R.string.input_conent),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId",
					SharedWebServerData.getMemberId(this)));
			// The device id is sent twice, under both "identifi" and "deviceId".
			params.add(new BasicNameValuePair("identifi",
					SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("content", content));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("deviceId",
					SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version",
					SharedWebServerData.getVersion(this)));
			params.add(new BasicNameValuePair("appName",
					SharedWebServerData.getFRName(this)));
			params.add(new BasicNameValuePair("fr",
					SharedWebServerData.getMarket(this)));
			params.add(new BasicNameValuePair("type", type));// Bug,Advise
			// isRun is set before the thread starts; if it were false, FeedBackAddRun would skip
			// its loop and send nothing.
			isRun = true;
			setProgressVisibility(View.VISIBLE);
			new Thread(new FeedBackAddRun(params)).start();
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 处理反馈提交与成长值请求的结果
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String resultStr1 = msg.getData().getString("result");
				parseData(resultStr1);
				break;
			case 2:
				String resultStr2 = msg.getData().getString("result");
				growUpParse(resultStr2);
				break;
			}

		}
	};

	class FeedBackAddRun implements Runnable {
		List<NameValuePair> params;

		FeedBackAddRun(List<NameValuePair> p) {
			params = p;
		}

		public void run() {
			// The body runs at most once, because it clears isRun at the end. If onDestroy clears
			// the flag before the thread reaches this check, no request is sent.
			while (isRun) {
				String result = SharedWebServerData.GetIosWebData(
						"FeedBackAdd201901", params);
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	private void parseData(String resultStr1) {
		// A null reply only hides the progress indicator and shows no message.
		if (resultStr1 == null) {
			setProgressVisibility(View.GONE);
			return;
		} else {
			try {
				String jsonDataStr = SharedWebServerData
						.splitXMLToJSon(resultStr1);
				JSONObject json = new JSONObject(jsonDataStr);
				// A missing "Status" counts as 0, which is treated as a failure and shows the
				// toast.
				int status = json.optInt("Status", 0);
				if (status == 1) {
					feedback_content.setText("");
					// On success the screen closes, and two static flags are then set on
					// FeedbackList.
					onBackPressed();

					FeedbackList.isGetData = true;
					FeedbackList.isShowDialog = true;
				} else {
					Toast.makeText(this, getString(R.string.maibox_register_text7),
							Toast.LENGTH_SHORT).show();
				}
				setProgressVisibility(View.GONE);
			} catch (Exception e) {
				setProgressVisibility(View.GONE);
			}
		}

	}

	private void showSuccessDisolg() {
		View layout = getLayoutInflater().inflate(
				R.layout.feedback_success_dialog, null);
		ImageView close_icon = (ImageView) layout
				.findViewById(R.id.close_icon);
		TextView close_text = (TextView) layout.findViewById(R.id.close_text);
		Button dialog_but = (Button) layout.findViewById(R.id.dialog_but);
		// 添加下划线
		close_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		close_text.getPaint().setAntiAlias(true);
		// close_icon only dismisses the dialog, close_text dismisses it and closes the screen, and
		// dialog_but dismisses it and opens the market.
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		dialog.setContentView(layout);
		dialog.show();
		close_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		close_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				onBackPressed();
			}
		});
		dialog_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showSore();
			}
		});

	}

	/**
	 * 打开应用市场
	 */
	private void showSore() {
		try {
			// Set before the market starts, so that onStart can tell when the user has come back
			// from it.
			isOpenAppMarket = true;
			OpenTime = System.currentTimeMillis();
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 0);
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.car_result_text20),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Only the first onStart after a market visit is checked, because the flag is cleared
		// here.
		if (isOpenAppMarket && OpenTime > 0) {
			isOpenAppMarket = false;
			long poorTime = System.currentTimeMillis() - OpenTime;
			System.out.println("时间差：" + poorTime);
			// The limit is 20 * 1000 = 20000 ms. A return after 25000 ms asks for growth points,
			// while a return after 5000 ms does nothing.
			if (poorTime > (20 * 1000))
				GrowUpAction();// 增加成长值
		}
	}

	/**
	 * 增加成长值
	 */
	private void GrowUpAction() {
		// Without a network connection the request is skipped, and because the market flag is
		// already cleared it is not retried.
		if (CheckNet.isNetworkConnected(this)) {
			GrowUpIs = true;
			GrowUpActionRun run = new GrowUpActionRun();
			new Thread(run).start();
		}
	}

	class GrowUpActionRun implements Runnable {
		@Override
		public void run() {
			while (GrowUpIs) {
				String resultGrowUp = SharedWebServerData.GrowUpAction(
						FeedbackActivity.this, "APP好评", "", "");
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", resultGrowUp);
				msg.setData(b);
				msg.what = 2;
				myHandler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}

	/**
	 * 解析增加成长值返回数据
	 */
	private void growUpParse(String resultGrowUp) {
		try {
			String jsonStr = SharedWebServerData
					.splitXMLToJSon(resultGrowUp);
			JSONObject json = new JSONObject(jsonStr);
			// A missing "Status" gives 0, so only an explicit 1 updates the user's practice
			// values.
			int status = json.optInt("Status");
			if (status == 1) {
				int UserPractice = json.optInt("UserPractice");
				String PracticeLevel = json.optString("PracticeLevel");
				String PracticeLevel2 = json.optString("PracticeLevel2");
				boolean IsUpgrade = json.optBoolean("IsUpgrade");

				// The four reply fields and the tag "FeedbackActivity" are passed to
				// UserUtils.setPractice.
				UserUtils.setPractice(this, UserPractice, PracticeLevel,
						PracticeLevel2, IsUpgrade, "FeedbackActivity");

			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenFeedbackActivity");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenFeedbackActivity");
		MobclickAgent.onPause(this);
	}

	public void onDestroy() {
		// Clearing isRun here stops a submit thread that has not yet reached its loop check. A
		// thread that is already inside the loop still finishes its request.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}

}
