/*
 * Shows the paginated comments of one article, whose id arrives in the launching intent under
 * "articleId", and lets a logged-in user post a new comment. Each network call runs on a plain
 * background thread, and that thread posts the raw response to `handler`. Message `what` 1 routes
 * to `parseData`, which appends a page of comments, and `what` 2 routes to `parseData1`, which
 * reacts to the posting status. `pageIndex`, `itemsCount`, `TotalCount` and `lastItem` are shared
 * between the scroll listener, the parsers and the list-loading runnable, and together they drive
 * paging. A waiting dialog is shown before each request and dismissed by the parser that handles
 * its reply.
 */
package com.talvirio.overseas.ui.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CommentAdapter;
import com.talvirio.overseas.ben.Comment;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceInfoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends Activity implements View.OnClickListener{
	private ListView comment_activity_listview;
	private ArrayList<Comment> list = new ArrayList<Comment>();
	private CommentAdapter adapter;
	private ImageView comment_activity_return;
	private Button Comment_send_but;
	private EditText Comment_send_text;
	/**
	 * Sent unchanged with both the list request and the insert request.
	 */
	private String articleId;//咨询文章ID
	/**
	 * Page number for the next list request. It advances only after a page parses, and goes back
	 * to 1 after a successful post.
	 */
	int pageIndex=1;
	/**
	 * Number of comments held in `list` across all loaded pages; set after each parse.
	 */
	int itemsCount;
	/**
	 * Server-reported total number of comments, read from `pageBase.TotalCount`.
	 */
	int TotalCount;
	/**
	 * Position just past the last visible row, updated on every scroll.
	 */
	int lastItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment_activity);
		MobclickAgent.onEvent(this, "OpenCommentActivity");
		articleId = getIntent().getStringExtra("articleId");
		init();
		if (list.size() > 0) { //清空集合，预防数据有重叠
		    list.removeAll(list);
		  }
		getData();
	}
	/**
	 * 初始化数据
	 */
	private void init() {
		comment_activity_return = (ImageView) findViewById(R.id.comment_activity_return);
		Comment_send_but = (Button) findViewById(R.id.Comment_send_but);
		Comment_send_text = (EditText) findViewById(R.id.Comment_send_text);
		comment_activity_listview = (ListView) findViewById(R.id.comment_activity_listview);
		// The adapter shares the `list` instance, so rows appended in `parseData` appear once
		// `notifyDataSetChanged` is called.
		adapter = new CommentAdapter(CommentActivity.this,list);
		comment_activity_listview.setAdapter(adapter);
		comment_activity_return.setOnClickListener(this);
		Comment_send_but.setOnClickListener(this);
		Comment_send_text.setOnClickListener(this);
		comment_activity_listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires only when scrolling stops with the last loaded row visible. Example: with
				// 20 rows loaded, first visible 12 and 8 visible, `lastItem` is 20, which equals
				// `itemsCount`.
				if (lastItem == itemsCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Stops paging once every comment is loaded. With `TotalCount` 45 and pages of
					// 20, pages 2 and 3 load, after which 45 < 45 is false.
					if (itemsCount < TotalCount) {
		    			if(!CheckNet.isNetworkConnected(CommentActivity.this)){  
		    		        Toast.makeText(CommentActivity.this, CommentActivity.this.getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		    		        return;
		    			}
					    getData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
			    lastItem = firstVisibleItem + visibleItemCount;
			}
		});
	}
	
	/**
	 * 获取评论列表
	 */
	private void getData() {
		if(CheckNet.isNetworkConnected(this)){
			WaitingDialog.show(this);
			// The runnable reads `pageIndex` at run time, so the page it fetches is whatever the
			// parser last left there.
			Runnable runnable = new ArticleCommentListSelectAll();
			new Thread(runnable).start();
		}else{
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}
	//评论列表数据解析
	 private void parseData(String result){
	   // A null response keeps all paging state and only closes the dialog.
	   if(result == null){
		   WaitingDialog.dismiss();
		   return;
	   }
	   JSONObject CommentJson = null;
	   try {
		   CommentJson = new JSONObject(result);	
		   // Malformed JSON or a missing key lands in the catch below. `pageIndex` is then not
		   // advanced, so the next scroll asks for the same page again.
		   JSONObject  obj = CommentJson.optJSONObject("pageBase");
		   TotalCount = obj.optInt("TotalCount");
		   JSONArray array = CommentJson.optJSONArray("listBase");
		   JSONObject json = null;
		   for(int i=0; i< array.length(); i++){
			   Comment comment = new Comment();
			   json = array.getJSONObject(i);
			   comment.setNickName(json.optString("NickName"));
			   comment.setComment(json.optString("Comment"));
			   comment.setCreated(json.optString("Created"));
			   list.add(comment);
		   }
		   // Counts rows across all pages, so the scroll check compares against the whole list
		   // rather than the latest page.
		   itemsCount = list.size();
		   adapter.notifyDataSetChanged();
		   pageIndex++;
	    } catch (Exception e) {
		  e.printStackTrace();
        }
	   // Reached after both success and failure, so the dialog never stays open after a reply.
	   WaitingDialog.dismiss();
   }
	 
	 //发送评论数据解析
	 private void parseData1(String result){
	   if(result == null){
		   WaitingDialog.dismiss();
		   return;
	   }
	   JSONObject CommentJson = null;
	   try {
		   CommentJson = new JSONObject(result);	
		   // A missing `Status` reads as 0, which, like any other unlisted code, shows nothing.
		   int state = CommentJson.optInt("Status");//状态码
		   switch(state){
		   case -3://评论功能暂时关闭
			   Toast.makeText(CommentActivity.this, "评论功能暂时关闭", Toast.LENGTH_SHORT).show();
			   break;
		   case -2:
			   Toast.makeText(CommentActivity.this, "黑名单用户", Toast.LENGTH_SHORT).show();
			   break;
		   case -1:
			   Toast.makeText(CommentActivity.this, CommentActivity.this.getString(R.string.set_pass_text2), Toast.LENGTH_SHORT).show();
			   break;
		   case 1:
			   // A successful post reloads from page 1 so the new comment shows up. Clearing first
			   // keeps earlier pages from being appended a second time.
			   pageIndex =1;
			   if (list.size() > 0) { // 清空集合，预防数据有重叠
					list.removeAll(list);
				}
			   getData();
			   break;
		   }
		   
	    } catch (JSONException e) {
		  e.printStackTrace();
       }
	   WaitingDialog.dismiss();
   }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_activity_return://返回
			onBackPressed();
			break;
		case R.id.Comment_send_but://发表评论
			// When not logged in, tapping send does nothing.
			if(UserUtils.isLanded(CommentActivity.this)){
				sendMessage();
			}
			break;
		case R.id.Comment_send_text://输入框
			// Tapping the input while logged out opens the login screen with `type` 1 and still
			// makes the field focusable.
			if(UserUtils.isLanded(CommentActivity.this)){
				Comment_send_text.setFocusable(true);
				Comment_send_text.setFocusableInTouchMode(true);
			}else{
				Intent intent = new Intent(CommentActivity.this, LoginActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
		        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
		        Comment_send_text.setFocusable(true);
				Comment_send_text.setFocusableInTouchMode(true);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 发送评论，并且隐藏软键盘
	 */
	private void sendMessage() {
		if(!CheckNet.isNetworkConnected(this)){
	        Toast.makeText(CommentActivity.this, CommentActivity.this.getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
	        return;
		}
		String comment = Comment_send_text.getText().toString();
		// Blank or whitespace-only text sends nothing, but the keyboard is still hidden and the
		// field cleared below.
		if (comment!=null && !comment.trim().equals("")) {
			WaitingDialog.show(this);
			Runnable runnable = new ArticleCommentInsert(comment);
			new Thread(runnable).start();
		}
		//隐藏键盘 
		  ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				  Comment_send_text.getWindowToken(),0);
		 // 清空评论 
		  Comment_send_text.setText("");
	}
	
	/** 
	 * 发表评论
	 * 
	 */
	class ArticleCommentInsert implements Runnable {
		private String comment;
		ArticleCommentInsert(String comment){
			this.comment=comment;
		}
		@Override
		public void run() {
			// Member id and name come from the "ShareLoginTag" preferences; each one is an empty
			// string when absent.
			SharedPreferences preferences = CommentActivity.this.getSharedPreferences("ShareLoginTag",Context.MODE_PRIVATE);
			String MembId = preferences.getString("MemberId", "");
			String MemberName = preferences.getString("Name", "");
			String result = WebServiceInfoData.ArticleCommentInsert(
					CommentActivity.this, articleId, MembId, MemberName, comment);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			// `what` 2 routes the reply to `parseData1`.
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * 评论列表
	 * 
	 */
	class ArticleCommentListSelectAll implements Runnable {
		@Override
		public void run() {
			// Pages are fixed at 20 comments.
			String result = WebServiceInfoData.ArticleCommentListSelectAll(
					pageIndex, 20, articleId);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * A `Handler` built without a looper binds to the thread that creates the activity, the main
	 * thread. The parsers therefore touch views and the list on the UI thread.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what){
			case 1:
				String result = msg.getData().getString("result");
				parseData(result);
				break;
			case 2:
				String result1 = msg.getData().getString("result");
				parseData1(result1);
				break;
			}
			return false;
		}
	});
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page tracking that `onResume` starts.
		MobclickAgent.onPageEnd("OpenCommentActivity");
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenCommentActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets the exit animation after `super.onBackPressed()`.
		overridePendingTransition(0, R.anim.day_push_right_out);
		finish();
		System.gc();
	}
}
