/*
 * Lets the user compose a wish for an offering to the Buddha figure passed in through the intent,
 * then records that offering. The wish is built from nine toggleable preset phrases plus free
 * text. The action button opens a confirmation dialog; confirming either saves the record locally,
 * when no user is logged in, or sends it to the web service on a background thread. Background
 * results come back to the main thread through the handler, using message code 1 for the offering
 * request and 2 for the growth report. On success the new local record id is returned as activity
 * result 1 and the screen closes.
 */
package com.talvirio.overseas.ui.qifufo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 祈请供养制作愿望
 * 
 * */
public class WishingActivity extends BaseActivity implements View.OnClickListener{
	   public static final String FO_BASE="FoBase";
	   private TextView text_number,wishingBut;//愿望字数
       private EditText xing_yuan_edit;
	   /**
	    * Analytics event names, one per preset phrase, matched by index to textIds.
	    */
	   private String[] onEvents={"selectWishing1","selectWishing2","selectWishing3","selectWishing4",
			   "selectWishing5","selectWishing6","selectWishing7","selectWishing8","selectWishing9"};
		private  int[] textIds={R.id.wishing_text01,R.id.wishing_text02,R.id.wishing_text03,R.id.wishing_text04,R.id.wishing_text05,R.id.wishing_text06,R.id.wishing_text07,R.id.wishing_text08,
				R.id.wishing_text09};//祈愿ID
		private TextView textViews[]=new TextView[9];//所有祈愿数组
		/**
		 * Selection flag per preset phrase, matched by index to textIds and to the xinYuans
		 * phrases that getXinYuanContent joins into the wish.
		 */
		private  boolean status[]={false,false,false,false,false,false,false,false,false};
		/**
		 * Text colours for presets: index 0 when unselected, index 1 when selected.
		 */
		private int colos[]={R.color.Text14,R.color.white};
		private String[] xinYuans;//愿望返回显示效果，
		private FoBase mFoBase;
		@Override
	   public void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   MobclickAgent.onEvent(this, "OpenWishingActivity");
		   setContentView(R.layout.wishing_activity);
		   setTitleContent(getString(R.string.Make_a_wish),View.GONE, View.GONE);
		   // mFoBase must be present in the intent, because the submit button, the dialog and both
		   // save paths dereference it without a check.
		   mFoBase=(FoBase) getIntent().getSerializableExtra(FO_BASE);
		   // The preset phrases come from this resource array in the same order as textIds, so
		   // entry i is the text behind preset view i.
		   xinYuans=getResources().getStringArray(R.array.qifu_fo_array2);
		   viewInfo();
		   setProgressVisibility(View.GONE);
	   }

	private void viewInfo() {
		    ImageView back_icon=(ImageView) findViewById(R.id.activity_return01);
		    wishingBut=(TextView) findViewById(R.id.activity_text);
		    xing_yuan_edit=(EditText) findViewById(R.id.xing_yuan_edit);
		    text_number=(TextView) findViewById(R.id.text_number);
		    wishingBut.setText(getString(R.string.lamp_result_text7));
		    wishingBut.setVisibility(View.VISIBLE);
		    for (int i = 0; i < textIds.length; i++) {
		    	textViews[i]=(TextView) findViewById(textIds[i]);
		    	textViews[i].setOnClickListener(this);
		    }
		    back_icon.setOnClickListener(this);
		    wishingBut.setOnClickListener(this);
		    xing_yuan_edit.addTextChangedListener(new TextWatcher() {
		           @Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					   // The counter shows the live character count against a limit of 100, e.g.
					   // typing 12 characters shows "12/100字".
					   text_number.setText(s.length()+"/100字");
				}
			});
	}
       @Override
       public void onClick(View v) {
	       switch (v.getId()) {
		   case R.id.activity_return01://返回按钮
			    onBackPressed();
			    break;
		   case R.id.activity_text://佛事供养
			   int fo_icon =FoUtis.getFoIcon(mFoBase.getId());//图片
			    String  fo_name=mFoBase.getName();//佛名称
		        int duration=mFoBase.getDuration();//天数
			    showGongFnDialog(fo_name,fo_icon,duration);
			   break;
		   }
		   // Runs after the switch for every click; it only acts when the view is one of the nine
		   // presets, whose ids never match the two switch cases.
		   for (int i = 0; i < textIds.length; i++) {
			if(v.getId()==textIds[i]){
				MobclickAgent.onEvent(this, onEvents[i]);
				// Clicking a preset flips its flag and swaps background and text colour, so a
				// second click deselects it again.
				if(status[i]){//切换选中背景显示
					status[i]=false;
					textViews[i].setBackgroundResource(R.drawable.background48_selector1);
					textViews[i].setTextColor(ContextCompat.getColor(this, colos[0]));
					}else{
						status[i]=true;
						textViews[i].setBackgroundResource(R.drawable.button09_selector_background);
						textViews[i].setTextColor(ContextCompat.getColor(this, colos[1]));
					}
			}
		}
    }
	   /**
	    * 选择完祈愿内容，弹出的对话框
	    * @param fo_name	佛名称
	    * @param fo_icon	图片
	    * @param duration   设置的时长
	    */
	private void showGongFnDialog(String fo_name, int fo_icon, final int duration) {
		View layoutview = getLayoutInflater().inflate(R.layout.fo_fong_fen_dialog, null);
		ImageView close_icon=(ImageView) layoutview.findViewById(R.id.close_icon);
		ImageView fo_icon_ima=(ImageView) layoutview.findViewById(R.id.fo_icon);
		TextView fo_does=(TextView) layoutview.findViewById(R.id.fo_does);
		Button start_qiFu=(Button) layoutview.findViewById(R.id.start_qiFu);
		// The three branches below differ only in the template and in how many characters are
		// painted red.
		fo_icon_ima.setBackgroundResource(fo_icon);
		String qiFu_text=FoUtis.getIntToString(this, duration);
		// A duration of 49 uses its own template and colours 5 characters starting where the
		// gongfengFo_text31 substring first appears.
		if(duration==49){
			String content=getString(R.string.gongfengFo_text29);
			content=content.replace("dayStr", qiFu_text);
			content=content.replaceAll("name", fo_name);
			SpannableStringBuilder style = new SpannableStringBuilder(content);
			String  regex=getString(R.string.gongfengFo_text31);
			ForegroundColorSpan red_span = new ForegroundColorSpan(Color.RED);
			// The span start comes from indexOf on the already filled-in content, so the
			// highlighted text has to occur literally in the final string.
			int start=content.indexOf(regex);
			style.setSpan(red_span, start,(start+5),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式
			fo_does.setText(style);
		}else{
			// Shorter durations colour 1 character from the start of the day text, e.g. duration 7
			// gives start..start+1; durations of 10 or more, e.g. 21, colour start..start+2.
			if(duration<10){
				String content=getString(R.string.gongfengFo_text30);
				content=content.replace("dayStr", qiFu_text);
				content=content.replaceAll("name", fo_name);
				SpannableStringBuilder style = new SpannableStringBuilder(content);
				ForegroundColorSpan red_span = new ForegroundColorSpan(Color.RED);
				int start=content.indexOf(qiFu_text);
				style.setSpan(red_span, start,(start+1),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式
				fo_does.setText(style);
			}else{
				String content=getString(R.string.gongfengFo_text30);
				content=content.replace("dayStr", qiFu_text);
				content=content.replaceAll("name", fo_name);
				SpannableStringBuilder style = new SpannableStringBuilder(content);
				ForegroundColorSpan red_span = new ForegroundColorSpan(Color.RED);
				int start=content.indexOf(qiFu_text);
				style.setSpan(red_span, start,(start+2),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式
				fo_does.setText(style);
			}
		}   
		// The click listeners are attached after show() and capture this dialog, so both buttons
		// dismiss the same instance.
		final Dialog dialog=new Dialog(this,R.style.car_order_dialog);
		dialog.setContentView(layoutview);
		dialog.show();
		close_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		start_qiFu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses before starting the save so the dialog cannot trigger a second
				// submission.
				dialog.dismiss();
				MobclickAgent.onEvent(WishingActivity.this, "selectFo"+mFoBase.getId());//开光单个佛事选择
				startQiFu();
			}
		});
		
	}
	/**
	 * 
	 * 添加祈福供养信息
	 * */
	private void startQiFu() {
		String mMemberid=UserUtils.getMemberId(this);//获取登录用户id
		String content=getXinYuanContent();//愿望；
		long Time=System.currentTimeMillis();//毫秒数；
		// The logged-in path needs network and finishes asynchronously in parseData; the guest
		// path saves to the local database and finishes right away.
		if(UserUtils.isLanded(this)){
			//已登录
			if(CheckNet.isNetworkConnected(this)){
				// The duration sent is always 0, not the duration shown in the dialog.
				addBuddhaByMemberId(mMemberid,mFoBase.getId()+"",content,0);
				setProgressVisibility(View.VISIBLE);
			}else{
				CheckNet.showOpenNetwork(this);
			}
		}else{
			//未登录，存於本地数据库
			FoDBManage dbManage=new FoDBManage(this);
			// A guest record is stored with an empty server id, because there is no server record
			// to link it to.
			String  mLocalId=dbManage.addQifu(mMemberid, "", mFoBase.getId(),content, Time);
			dbManage.closeDb();
			GrowUpAction("佛教佛像",mFoBase.getId()+"",content);
			Intent intent=getIntent();
			intent.putExtra("localId", mLocalId);
			// Result code 1 with the extra "localId" tells the caller which local record was just
			// created.
			WishingActivity.this.setResult(1, intent);
			onBackPressed();
		}
		
	}
	//GrowUpActionRun
	private boolean GrowUpIs;
	/**
	 * Skipped entirely when offline, so the guest save never waits on or fails because of the
	 * report.
	 */
	private void GrowUpAction(String action,String ext,String ext2){
		if(CheckNet.isNetworkConnected(this)){
			GrowUpIs=true;
			GrowUpActionRun run=new GrowUpActionRun(action,ext, ext2);
			new Thread(run).start();
		}
	}

	class GrowUpActionRun implements Runnable{
		private String ext,ext2;
		private String action;
		GrowUpActionRun(String action,String ext,String ext2){
			this.ext=ext;
			this.ext2=ext2;
			this.action=action;
		}
		@Override
		public void run() {
			// The loop body runs once, since the flag is cleared at its end; the loop only keeps
			// the call from running if the flag was already false.
			while (GrowUpIs) {
				String webData=SharedWebServerData.GrowUpAction(WishingActivity.this, action, ext, ext2);
				Message message = handler.obtainMessage();  
				Bundle b=new Bundle();
				b.putString("result", webData);
                message.setData(b);
				message.what = 2;  
				// The reply goes to the handler with code 2 so growUpParse runs on the main
				// thread.
				handler.sendMessage(message);
				GrowUpIs=false;
			}
		}
	}
	/**
	 * Converts the XML reply to JSON and updates the stored practice values only when Status is 1;
	 * any parse failure is caught and ignored apart from the stack trace.
	 */
	private void growUpParse(String webData){
		try {
			String strData=SharedWebServerData.splitXMLToJSon(webData);
			JSONObject job=new JSONObject(strData);
			int status=job.optInt("Status");
			if(status==1){
				int UserPractice=job.optInt("UserPractice");
				String PracticeLevel=job.optString("PracticeLevel");
				String PracticeLevel2=job.optString("PracticeLevel2");
				boolean IsUpgrade=job.optBoolean("IsUpgrade");
				UserUtils.setPracticeByActivity(this, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
 	/**
 	 * Guards the offering request thread; onDestroy clears it through closeeRun.
 	 */
 	private boolean isRun;
	//添加供养信息
	private void addBuddhaByMemberId(String memberId,String buddhaId,String wish,int duration){
		this.isRun=true;
		AddBuddhaRun addbuddha=new AddBuddhaRun(memberId,buddhaId,wish, duration);
		new Thread(addbuddha).start();
	}
	class AddBuddhaRun implements Runnable{
		private String memberId,buddhaId,wish;
		private int duration;
		
		AddBuddhaRun(String msemberId,String buddhaId,String wish,int duration){
			this.memberId=msemberId;
			this.buddhaId=buddhaId;
			this.wish=wish;
			this.duration=duration;
		}
		@Override
		public void run() {
			// One pass only: isRun is cleared at the end. Clearing it from closeeRun does not
			// interrupt a call already in progress, so its message can still be posted after the
			// screen closes.
			while (isRun) {
					List<NameValuePair> pams=new ArrayList<NameValuePair>();
					pams.add(new BasicNameValuePair("memberId", memberId));
					pams.add(new BasicNameValuePair("buddhaId", buddhaId));
					pams.add(new BasicNameValuePair("wish", wish));
					pams.add(new BasicNameValuePair("duration", duration+""));
					// Fixed request fields alongside the caller's values: source "1" and this
					// device's id and version.
					pams.add(new BasicNameValuePair("source", "1"));
					pams.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(WishingActivity.this)));
					pams.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(WishingActivity.this)));
					String webData=SharedWebServerData.GetIosWebData("AddBuddhaByMemberIdDevice", pams);
					Message message = handler.obtainMessage();  
					Bundle b=new Bundle();
					b.putString("result", webData);
	                message.setData(b);
					message.what = 1;  
					handler.sendMessage(message);
					isRun=false;
			}
		}
	}
	
	  /**
	   * Created as a field, so it is bound to the thread that constructs the activity; both worker
	   * threads post here so their results are handled on that thread.
	   */
	  Handler handler = new Handler(){  
	          @Override  
	          public void handleMessage(Message msg) {  
	             super.handleMessage(msg);  
	             Bundle b = msg.getData();  
	             switch (msg.what) {
				case 1:
					String addResult=b.getString("result");
					parseData(addResult);
					break;
                case 2:
					String grdata=b.getString("result");
					growUpParse(grdata);
					break;
	             } 
	         }  
	     };
	protected void parseData(String data) {
		// A null reply only hides the progress indicator, with no message to the user.
		if(data==null){
			setProgressVisibility(View.GONE);
			return;
		}
		try {
		      System.out.println("请佛返回："+data);
			  String strJson=SharedWebServerData.splitXMLToJSon(data);
			  JSONObject job=new JSONObject(strJson);
			  int status=job.optInt("Status");
			  // Only Status 1 saves the record and closes the screen; any other status shows a
			  // failure toast and leaves the screen open so the user can try again.
			  if(status==1){
				  int UserPractice=job.optInt("UserPractice");
				  String PracticeLevel=job.optString("PracticeLevel");
				  String PracticeLevel2=job.optString("PracticeLevel2");
				  boolean IsUpgrade=job.optBoolean("IsUpgrade");
				  UserUtils.setPracticeByActivity(this, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade);
				  int Id=job.optInt("Id");//祈福记录Id
				  String  mMemberid=UserUtils.getMemberId(this);//获取登录用户id
				  // The wish is rebuilt from the current selections and edit text when the reply
				  // arrives, not taken from what was sent.
				  String content=getXinYuanContent();//愿望；
				  long Time=System.currentTimeMillis();//毫秒数；
				  FoDBManage dbManage=new FoDBManage(this);//存供养信息到数据库
				  int gongYang_Id=mFoBase.getId();//供养ID
				  // Stores the server record id alongside the offering, unlike the guest path,
				  // which stores an empty string.
				  String  mLocalId=dbManage.addQifu(mMemberid, Id+"", gongYang_Id,content, Time);//返回数据信息id
				  dbManage.closeDb();
				  Intent intent=getIntent();
				  intent.putExtra("localId", mLocalId);
				  WishingActivity.this.setResult(1, intent);
				  onBackPressed();
			  }else{
				  Toast.makeText(this, getString(R.string.gongfengFo_text32), Toast.LENGTH_LONG).show();
			  }
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs on success, failure and exceptions alike, so the progress indicator shown in
			// startQiFu is always hidden.
			setProgressVisibility(View.GONE);
		}
	}
	/**
	 * Joins the selected phrases in preset order, each followed by a space, then appends the typed
	 * text. For example, presets 1 and 3 selected with "abc" typed gives "p1 p3 abc"; presets only
	 * leaves a trailing space; nothing selected or typed gives "".
	 */
	private String getXinYuanContent() {
		StringBuffer stringBuffer=new StringBuffer();
		for (int i = 0; i < status.length; i++) {
			if(status[i]){
				stringBuffer.append(xinYuans[i]+" ");
			}
		}
		String	mXingYuan=xing_yuan_edit.getText().toString();
		if(stringBuffer.length()>0){
			if(mXingYuan!=null&&mXingYuan.length()>0){
				return stringBuffer.toString()+mXingYuan;
			}else{
				return stringBuffer.toString();
			}
		}else{
			if(mXingYuan!=null&&mXingYuan.length()>0){
				return mXingYuan;
			}else{
				return "";
			}
		}
	}
	 @Override
     public void onResume() {
         super.onResume();
         MobclickAgent.onPageStart("OpenWishingActivity"); 
         MobclickAgent.onResume(this);
     }
   @Override
   public void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("OpenWishingActivity"); 
      MobclickAgent.onPause(this);
    }
   @Override
	public void onDestroy() {
		// Stops the offering thread's loop before teardown; it does not touch GrowUpIs.
		closeeRun();
		super.onDestroy();
	}

	private void closeeRun() {
		if(isRun){
			isRun=false;
		}
	}
	@Override
	public void onBackPressed() {
		// Calls finish() explicitly after setting the slide-out animation, so every close path
		// plays the same transition.
		super.onBackPressed();
		 this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		 finish();
	 }
}
