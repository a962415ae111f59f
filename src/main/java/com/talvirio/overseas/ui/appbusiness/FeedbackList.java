/*
 * Shows the user's earlier feedback of one kind, bug reports when the OPEN_TYPE extra is 0 and
 * suggestions otherwise, and lets the user open an entry or write a new one. While the static
 * isGetData flag is set, each onResume fetches the list on a background thread. That thread posts
 * the raw response to myHandler, whose handleMessage calls parseData on the main thread. parseData
 * refills mlist, the list behind the adapter, and switches the empty-state layout. The static
 * isShowDialog flag, when set before resume, shows a one-time explanation dialog and is then
 * cleared.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FeedbackAdapter;
import com.talvirio.overseas.ben.FeedBack;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class FeedbackList extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key read in onCreate. 0 selects bug feedback and any other value selects
	 * suggestions; the same value is passed on to FeedbackActivity as addType.
	 */
	public static final String OPEN_TYPE = "open_type";

	/**
	 * Read and cleared in onResume, so the description dialog appears once each time the flag is
	 * set; being static, it can be set before this screen resumes.
	 */
	public static boolean isShowDialog = false;

	/**
	 * Controls the request loop in MemberFriendRankingRun; it is set true just before the thread
	 * starts, and the loop clears it after its single pass.
	 */
	private boolean isRun;

	/**
	 * Static and set true in onCreate, with nothing here clearing it, so every onResume, including
	 * the first, starts a new fetch.
	 */
	public static boolean isGetData = false;

	private RecyclerView feedback_list;
	private LinearLayout beedback_but;
	/**
	 * The adapter holds this same list, so parseData changes it in place and then notifies the
	 * adapter rather than replacing it.
	 */
	private List<FeedBack> mlist = new ArrayList<>();
	private FeedbackAdapter mFeedbackAdapter;
	private LinearLayout no_data_layout;
	private ImageView no_data_icon;
	private TextView no_data_text;

	private int openType;
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_feedback_list);
		MobclickAgent.onEvent(this, "OpenFeedbackList");
		setTitleContent(getString(R.string.about_text6), View.GONE, View.GONE);

		// A missing extra defaults to 0, the bug-report mode.
		openType = getIntent().getIntExtra(OPEN_TYPE, 0);

		viewInfo();

		isGetData = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("OpenFeedbackList");
		MobclickAgent.onResume(this);

		if (isGetData) {
			setProgressVisibility(View.VISIBLE);
			// For example, openType 1 sends type "Advise". The progress shown here is hidden later
			// by parseData or by the offline branch of getFeedBackList.
			getFeedBackList(openType == 0 ? "Bug" : "Advise");
		}

		if (isShowDialog) {
			isShowDialog = false;
			showDescriptionDialog();
		}
	}

	private void viewInfo() {
		ImageView leftCancel = (ImageView) findViewById(R.id.activity_return01);// 返回按钮
		beedback_but = findViewById(R.id.beedback_but);

		feedback_list = findViewById(R.id.feedback_list);
		no_data_layout = findViewById(R.id.no_data_layout);
		no_data_icon = findViewById(R.id.no_data_icon);
		no_data_text = findViewById(R.id.no_data_text);

		feedback_list.setLayoutManager(new LinearLayoutManager(this));

		mFeedbackAdapter = new FeedbackAdapter(this, mlist);
		mFeedbackAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View convertView, int postion, int itemType) {
				//点击条目跳转到反馈页面
				lookFeedback(postion);
			}
		});
		feedback_list.setAdapter(mFeedbackAdapter);
		feedback_list.setItemAnimator(new DefaultItemAnimator());

		leftCancel.setOnClickListener(this);
		beedback_but.setOnClickListener(this);

		// Title, empty-state icon and empty-state text follow the same 0-versus-other split as the
		// request type.
		if (openType == 0) {
			setTitleText(getString(R.string.feedback_text10));
			no_data_icon.setBackgroundResource(R.mipmap.bugfankui_bug);
			no_data_text.setText(getString(R.string.feedback_text18));
		} else {
			setTitleText(getString(R.string.feedback_text13));
			no_data_icon.setBackgroundResource(R.mipmap.tigehaojianyi_jianyi);
			no_data_text.setText(getString(R.string.feedback_text19));
		}
	}

	// 创建点击响应接口
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.beedback_but:
			Intent intent = new Intent(FeedbackList.this, FeedbackActivity.class);
			// openType 0 asks FeedbackActivity for a blank entry, while lookFeedback passes 1
			// together with the existing content.
			intent.putExtra("openType", 0);
			intent.putExtra("addType", openType);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		}

	}

	// 获取反馈列表
	private void getFeedBackList(String type) {
		// With no network no thread starts, so the progress has to be hidden here or it would stay
		// visible.
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("identifi", SharedWebServerData
					.getDeviceId(this)));
			params.add(new BasicNameValuePair("appName", SharedWebServerData
					.getFRName(this)));
			params.add(new BasicNameValuePair("fr", SharedWebServerData
					.getMarket(this)));
			params.add(new BasicNameValuePair("type", type));
			isRun = true;

			// Runs the blocking web call off the main thread; the result comes back through
			// myHandler.
			MemberFriendRankingRun runa = new MemberFriendRankingRun(params);
			new Thread(runa).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
					.show();
		}
	}

	// 发送请求，得到反馈列表
	class MemberFriendRankingRun implements Runnable {

		List<NameValuePair> params;

		MemberFriendRankingRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// The body clears isRun at its end, so it makes one request and posts one message. A
			// null response is still posted and is handled by parseData.
			while (isRun) {
				String strResult = SharedWebServerData.GetIosWebData(
						"FeedBackList201901", params);

				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", strResult);
				msg.setData(b);
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	/**
	 * Created with the activity on the main thread, so handleMessage, and through it parseData and
	 * the view updates, run on that thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String result = msg.getData().getString("result");
				parseData(result);
			}
		}
	};

	// 解析服务器返回的数据
	private void parseData(String result) {
		// A null response leaves the previous list and the empty-state visibility as they were and
		// only hides the progress.
		if (null == result) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// The response is first converted by splitXMLToJSon, and the result must then parse as
			// a JSON array of FeedBack objects.
			String nowText = SharedWebServerData.splitXMLToJSon(result);
			// Cleared before parsing, so a response that fails to parse leaves the list empty. The
			// catch block then notifies the adapter so the rows match, though the empty-state
			// layout is not updated on that path.
			mlist.clear();
			JSONArray precontent = new JSONArray(nowText);
			// An empty array skips Gson and leaves mlist empty, which makes the empty-state layout
			// visible below.
			if (precontent.length() > 0) {
				Gson gson = new Gson();
				Type listType = new TypeToken<List<FeedBack>>() {
				}.getType();
				List<FeedBack> list = gson.fromJson(precontent.toString(),
						listType);
				mlist.addAll(list);
			}
			mFeedbackAdapter.notifyDataSetChanged();

			if (mlist.size() > 0) {
				no_data_layout.setVisibility(View.GONE);
			} else {
				no_data_layout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			mFeedbackAdapter.notifyDataSetChanged();
			setProgressVisibility(View.GONE);
		} finally {
			// Runs on every path, so the progress is hidden whether parsing succeeds or throws.
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * describe：点击建议打开反馈界面的
	 */
	private void lookFeedback(int postion) {
		// postion indexes mlist, the same list the adapter shows, so it matches the tapped row.
		FeedBack fback = mlist.get(postion);
		Intent intent = new Intent(FeedbackList.this, FeedbackActivity.class);
		intent.putExtra("openType", 1);
		intent.putExtra("addType", openType);
		intent.putExtra("feedback_content", fback.getContents());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in,
				R.anim.day_push_left_out);
	}

	/**
	 * 显示描述弹出框
	 */
	private void showDescriptionDialog() {
		String content;
		String title;
		// The dialog texts follow openType: 0 uses texts 22 and 20, any other value uses 23 and
		// 21.
		if (openType == 0) {
			content = getString(R.string.feedback_text22);
			title = getString(R.string.feedback_text20);
		} else {
			content = getString(R.string.feedback_text23);
			title = getString(R.string.feedback_text21);
		}
		new AlertDialog.Builder(FeedbackList.this)
				.setMessage(content)
				.setTitle(title)
				.setPositiveButton(R.string.Ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						}).setNegativeButton(getString(R.string.Cancel),
				null).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenFeedbackList");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Only stops further passes of the request loop; a request already under way still
		// finishes and posts its result.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the right-slide exit animation in place of the default transition.
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
