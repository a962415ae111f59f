/*
 * Shows one consultation thread. On start it fetches the thread from the web service on a
 * background thread, then fills the title, the user's profile line and the message list. Sending a
 * question posts it on a second thread; on success the text is appended locally and 10 is deducted
 * from the stored Integration value. Both workers post their reply to the main-thread handler,
 * which routes what 1 to parseData and what 2 to QuParseData. The isRun flag is shared by the
 * workers and onBackPressed, and the UserString and type read from the loaded thread are sent back
 * with every new question.
 */
package com.talvirio.overseas.ui.question;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.QuestionContentAdapter;
import com.talvirio.overseas.ben.QuestionContent;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAdvisory extends Activity implements View.OnClickListener{
	
	private ImageView question_advisor_return;
	
	private TextView question_advisor_title,question_advisor_user;
	
	private Button question_but;
	
	private EditText question_content;
	
	private ListView question_advisor_listview;
	
	/**
	 * Shared with the adapter, so items appended here appear once the adapter is notified or
	 * replaced; both parse methods only ever add to it.
	 */
	ArrayList<QuestionContent> listMsg=new ArrayList<QuestionContent>();
	
	private QuestionContentAdapter adapter;

	/**
	 * MemberId is filled from the ShareLoginTag preferences in infoView; id comes from the intent
	 * extra and defaults to 0.
	 */
	private String MemberId;
	private int id;
	/**
	 * UserString and type stay null until parseData has read the Info object, and addQuestion
	 * sends whatever they hold at that moment.
	 */
	private String UserString;
	private String type;
	

	InputMethodManager imm; 
	
	/**
	 * Set before a worker starts, and cleared by the worker after it posts its reply or by
	 * onBackPressed.
	 */
	private boolean isRun = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.question_advisory);
		
		MobclickAgent.onEvent(QuestionAdvisory.this, "OpenQuestionAdvisory");
		// infoView must run before getData because infoView is what reads MemberId from
		// preferences; in the other order the request would go out with a null MemberId.
		id = getIntent().getIntExtra("id", 0);
		infoView();
		getData(MemberId,id);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
	}
	private void infoView(){
		
		SharedPreferences mShared = getSharedPreferences("ShareLoginTag",
				Context.MODE_PRIVATE);
		MemberId = mShared.getString("MemberId", "");
		
		question_advisor_return = (ImageView)findViewById(R.id.question_advisor_return);
		question_advisor_title = (TextView)findViewById(R.id.question_advisor_title);
		question_advisor_user = (TextView)findViewById(R.id.question_advisor_user);
		
		question_but = (Button)findViewById(R.id.question_but);
		question_content = (EditText)findViewById(R.id.question_content);
		
		question_advisor_listview = (ListView)findViewById(R.id.question_advisor_listview);
		
		question_advisor_return.setOnClickListener(this);
		question_but.setOnClickListener(this);
		
		adapter = new QuestionContentAdapter(this, listMsg);
		question_advisor_listview.setAdapter(adapter);
	}
	/**
	 * The back arrow leaves the screen; the send button submits the typed text, and an empty box
	 * only shows a toast.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.question_advisor_return:
			onBackPressed();
			break;
		case R.id.question_but:
			MobclickAgent.onEvent(QuestionAdvisory.this, "Question_Advisory_but");
			String content=question_content.getText().toString();
			if(content!=null&&!content.equals("")){
				addQuestion(content);
			}else{
				Toast.makeText(QuestionAdvisory.this , R.string.input_Question_content, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	/**
	 * Without a connection only a toast is shown and the waiting dialog never opens; otherwise the
	 * dialog stays up until parseData dismisses it.
	 */
	private void getData(String MemberId, int id) {
		if(CheckNet.isNetworkConnected(QuestionAdvisory.this)){
			WaitingDialog.show(this);
			isRun = true;
			QuestionContentRun mRun = new QuestionContentRun(MemberId ,id);
			Thread mThread = new Thread(mRun);
			mThread.start();
		}else{
			Toast.makeText(QuestionAdvisory.this ,getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
	}
	}
	
		class QuestionContentRun implements Runnable {
			private String MemberId;
			private int id;

			QuestionContentRun(String MemberId,int id) {
				this.MemberId = MemberId;
				this.id = id;
			}

			@Override
			public void run() {
				// The body runs at most once because it clears isRun after posting; if
				// onBackPressed clears the flag before the thread reaches this check, no request
				// is sent.
				while (isRun) {
					String result = WebServiceData
							.YiWen_QuestionContent(MemberId, id);
					Message mMessage = new Message();
					Bundle data = new Bundle();
					data.putString("result", result);

					mMessage.setData(data);
					mMessage.what = 1;
					handler.sendMessage(mMessage);
					isRun = false;
				}
			}

		}

	/**
	 * Created as a field of the activity, so it is bound to the main thread's looper and both
	 * parse methods run on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Bundle data1 = msg.getData();
				String result1 = data1.getString("result");
				parseData(result1);
				break;
			case 2:
				Bundle data2 = msg.getData();
				String result2 = data2.getString("result");
				QuParseData(result2);
				break;
			}
		}
	};
	
	
	/**
	 * A null reply only closes the dialog. Parsing expects an Info object and a ContentList array;
	 * a JSONException stops it at that point and the finally block still closes the dialog.
	 */
	protected void parseData(String jsonStr) {
		if (jsonStr == null) {
			WaitingDialog.dismiss();
			return;
		}
		try {
			JSONObject mysJsonObject = new JSONObject(jsonStr);
			JSONObject objInfo = mysJsonObject.getJSONObject("Info");
			// These id and MemberId are locals; the activity's fields keep the values taken from
			// the intent and preferences.
			int id = objInfo.optInt("id");
			String MemberId= objInfo.optString("MemberId");
			int AdminId= objInfo.optInt("AdminId");
			UserString= objInfo.optString("UserString");
			type= objInfo.optString("Type");
			String AddTime_Str= objInfo.optString("AddTime_Str");
			// Any other Type value leaves the title from the layout unchanged.
			if(type.equals("car")){
				question_advisor_title.setText("运程车咨询");
			}else if(type.equals("tree")){
				question_advisor_title.setText("婚姻树咨询");
			}else if(type.equals("ship")){
				question_advisor_title.setText("财富船咨询");
			}else if(type.equals("man")){
				question_advisor_title.setText("测健康咨询");
			}else if(type.equals("name")){
				question_advisor_title.setText("起名咨询");
			}
			
			if(UserString!=null&&!UserString.equals("")){
				// split takes a regex, so the pipe is escaped to split on a literal |. A value
				// like "N|S|C|Y|M|D|3" gives name N and sex S, then C followed by Y, M and D
				// joined with the year, month and day strings, and 3 passed to Constant.getShiChen
				// before the time string. It needs at least seven parts, the seventh an integer.
				String userstrs[]=UserString.split("\\|");
				String userName= userstrs[0].toString();
				String Sex= userstrs[1].toString();
				String calendarType= userstrs[2];
				String BirthDay=userstrs[2]+"  "+userstrs[3]+getString(R.string.year) + userstrs[4] + getString(R.string.month1) + userstrs[5]
						+ getString(R.string.day) + Constant.getShiChen(QuestionAdvisory.this, Integer.parseInt(userstrs[6])) + getString(R.string.time);
				question_advisor_user.setText(userName + "  " + Sex + "  " + BirthDay);
			}
			// Messages are appended after any already in listMsg, each keeping its Sender code.
			JSONArray array = mysJsonObject.getJSONArray("ContentList");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				QuestionContent Question_Content = new QuestionContent();
				Question_Content.setId(object.optInt("Id"));
				Question_Content.setQid(object.optInt("Qid"));
				Question_Content.setSender(object.optInt("Sender"));
				Question_Content.setContent(object.optString("Content"));
				Question_Content.setAddTime_Str(object.optString("AddTime_Str"));
				listMsg.add(Question_Content);
			}
			question_advisor_listview.setSelection(listMsg.size() - 1);
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
		} finally {
			WaitingDialog.dismiss();
		}
	}
	
	/**
	 * memberId is read from preferences again instead of taken from the field; the thread id is
	 * sent as a decimal string, so id 42 becomes "42".
	 */
	private void addQuestion(String content) {
		if(CheckNet.isNetworkConnected(QuestionAdvisory.this)){
			SharedPreferences pre = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			String memberId = pre.getString("MemberId", "");
			isRun = true;
			AddQuestionRun mRun = new AddQuestionRun(memberId ,UserString,type,content,id+"");
			Thread mThread = new Thread(mRun);
			mThread.start();
			WaitingDialog.show(this);
		}else{
			CheckNet.showOpenNetwork(QuestionAdvisory.this);
		}
	}
	
	class AddQuestionRun implements Runnable {
		private String memberId;
		private String userString;
		private String type;
		private String content;
		private String id;

		AddQuestionRun(String memberId, String userString,String type,String content,String id) {
			this.memberId = memberId;
			this.userString = userString;
			this.type = type;
			this.content = content;
			this.id = id;
		}

		@Override
		public void run() {
			// Same single-pass loop as QuestionContentRun, but the reply is posted as what 2.
			while (isRun) {
				String result = WebServiceData.YiWen_AddQuestion(QuestionAdvisory.this, memberId , userString,type,content,id);
				Message mMessage = Message.obtain();
				Bundle data = new Bundle();
				data.putString("result", result);
				mMessage.setData(data);
				mMessage.what = 2;
				handler.sendMessage(mMessage);
				isRun = false;
			}
		}

	}
	
	/**
	 * Only Status 1 counts as success. The appended message takes the thread id as its Id, Sender
	 * 0, and the text still in the input box when the reply arrives.
	 */
	protected void QuParseData(String jsonStr) {
		try {
			if (jsonStr == null || jsonStr.trim().equals("")) {
				WaitingDialog.dismiss();
				return;
			}
			JSONObject mysJsonObject = new JSONObject(jsonStr);
			int status = mysJsonObject.optInt("Status");
			if(status==1){
				QuestionContent content = new QuestionContent();
				content.setId(id);
				content.setSender(0);
				content.setContent(question_content.getText().toString());
				content.setAddTime_Str(getTime());
				listMsg.add(content);
				question_content.setText("");
				SharedPreferences mShared = getSharedPreferences("ShareLoginTag",Context.MODE_PRIVATE);
				long Integration = mShared.getLong("Integration", 0);
				// Deducts 10 from the stored Integration, which defaults to 0, so 50 becomes 40
				// and an absent value becomes -10.
				mShared.edit().putLong("Integration", Integration-10).commit();
			}
			
			// The adapter is rebuilt and the list scrolled to the end whatever the status; after a
			// JSONException only the dialog and keyboard steps below still run.
			adapter = new QuestionContentAdapter(QuestionAdvisory.this, listMsg);
			question_advisor_listview.setAdapter(adapter);
			question_advisor_listview.setSelection(listMsg.size() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WaitingDialog.dismiss();
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(question_advisor_return.getWindowToken(),0);
		}
	}
	/**
	 * Formats the current time as "yyyy-MM-dd HH:mm:ss" with a trailing space, in the default time
	 * zone; java.sql.Date still carries the full millisecond value, so hours, minutes and seconds
	 * are kept.
	 */
	private String getTime() {
		SimpleDateFormat s = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss ");
		Date mDate = new Date(System.currentTimeMillis());
		return s.format(mDate);
	}
	
	@Override
	public void onBackPressed() {
		// Clearing the flag stops a worker that has not yet entered its loop; a request already
		// under way still posts its reply.
		if (isRun == true) {
			isRun = false;
		}
		overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
		finish();
	}
}
