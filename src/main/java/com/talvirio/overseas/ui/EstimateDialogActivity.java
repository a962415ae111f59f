/*
 * Shows a dialog-style help screen whose panel appears 1.3 seconds after creation, then lets the
 * user go back with a result, switch to an expert panel, or open CharacterActivity. Each expert
 * button records a category and a service id, then requests a recommended expert on the shared
 * thread pool. The worker sends the raw response back to the main-thread handler as message 2, and
 * parseData turns it into fields. The progress indicator is shown before the request and hidden in
 * parseData whether parsing works or not.
 */
package com.talvirio.overseas.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.ui.character.CharacterActivity;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 运势测算
 *
 */
public class EstimateDialogActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent extra key for the caller; onCreate reads it into open_type, with 0 as the default.
	 */
	public static final String OPEN_TYPE = "open_type";
	private ImageView close_icon;
	private GifImageView icon_gif;
	private LinearLayout dialog_layout;
	private LinearLayout help_layout;
	private LinearLayout expert_layout;
	private TextView help_but2,help_but3,help_but4,help_but5,help_but6;
	private TextView expert_but1,expert_but2,expert_but3,expert_but4,expert_but5;
	private GetRecommendExpertRun run;
	/**
	 * Index into expertTypes, 0 to 3, set by expert buttons 1 to 4 in that order.
	 */
	private int expertType;
	private String[] expertTypes = {"婚恋感情","事业工作","财运旺衰","命运详批"};
	private int open_type,ExpertId,onServiceId;
	private String ExpertName;
	/**
	 * Reset to 1 on each expert choice and raised by one after a response parses, so a single
	 * success gives 2.
	 */
	private int onFlag;
	/**
	 * Comes from the response, and is 1 when the field is absent.
	 */
	private int FlagAllCount;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimate_dialog);
		setTitleVisibility(View.GONE);
		open_type = getIntent().getIntExtra(OPEN_TYPE, 0);
		viewInfo();
	}

	/**
	 * 初始化界面
	 */
	private void viewInfo() {
		close_icon = (ImageView) ViewUtls.find(this, R.id.close_icon);
		icon_gif = (GifImageView) ViewUtls.find(this, R.id.icon_gif);
		dialog_layout = (LinearLayout) ViewUtls.find(this, R.id.dialog_layout);
		
		help_layout = (LinearLayout) ViewUtls.find(this, R.id.help_layout);
		expert_layout = (LinearLayout) ViewUtls.find(this, R.id.expert_layout);
		
		help_but2 = (TextView) ViewUtls.find(this, R.id.help_but2);
		help_but3 = (TextView) ViewUtls.find(this, R.id.help_but3);
		help_but4 = (TextView) ViewUtls.find(this, R.id.help_but4);
		help_but5 = (TextView) ViewUtls.find(this, R.id.help_but5);
		help_but6 = (TextView) ViewUtls.find(this, R.id.help_but6);
		
		expert_but1 = (TextView) ViewUtls.find(this, R.id.expert_but1);
		expert_but2 = (TextView) ViewUtls.find(this, R.id.expert_but2);
		expert_but3 = (TextView) ViewUtls.find(this, R.id.expert_but3);
		expert_but4 = (TextView) ViewUtls.find(this, R.id.expert_but4);
		expert_but5 = (TextView) ViewUtls.find(this, R.id.expert_but5);
		
		help_but5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		help_but5.getPaint().setAntiAlias(true);//抗锯齿
		expert_but5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		expert_but5.getPaint().setAntiAlias(true);//抗锯齿
		
		close_icon.setOnClickListener(this);
		help_but2.setOnClickListener(this);
		help_but3.setOnClickListener(this);
		help_but4.setOnClickListener(this);
		help_but5.setOnClickListener(this);
		help_but6.setOnClickListener(this);
		expert_but1.setOnClickListener(this);
		expert_but2.setOnClickListener(this);
		expert_but3.setOnClickListener(this);
		expert_but4.setOnClickListener(this);
		expert_but5.setOnClickListener(this);
		
		// Message 1 makes dialog_layout visible after a 1300 ms delay.
		handler.sendEmptyMessageDelayed(1, 1300);
		setProgressVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_icon:
			EstimateDialogActivity.this.onBackPressed();
			break;
		case R.id.help_but2:
			// Returns the incoming intent with result code 12, or 13 for help_but3, so the caller
			// can tell the two buttons apart in its onActivityResult.
			setResult(12, getIntent());
			EstimateDialogActivity.this.onBackPressed();
			break;
		case R.id.help_but3:
			setResult(13, getIntent());
			EstimateDialogActivity.this.onBackPressed();
			break;
		case R.id.help_but4:
			// Replaces the help panel with the expert panel in the same screen.
			help_layout.setVisibility(View.GONE);
			expert_layout.setVisibility(View.VISIBLE);
			break;
		case R.id.help_but5:
			EstimateDialogActivity.this.onBackPressed();
			break;
		case R.id.help_but6:
			startActivity(new Intent(this, CharacterActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.expert_but1:
			// Each category has a fixed service id: button 1 uses 43, button 2 uses 77, button 3
			// uses 60 and button 4 uses 47, all sent with flag 1.
			expertType = 0;onFlag = 1;
			onServiceId = 43;
			GetRecommendExpert(43, 1);
			expert_layout.setVisibility(View.GONE);
			break;
		case R.id.expert_but2:
			expertType = 1;onFlag = 1;
			onServiceId = 77;
			GetRecommendExpert(77, 1);
			expert_layout.setVisibility(View.GONE);
			break;
		case R.id.expert_but3:
			expertType = 2;onFlag = 1;
			onServiceId = 60;
			GetRecommendExpert(60, 1);
			expert_layout.setVisibility(View.GONE);
			break;
		case R.id.expert_but4:
			expertType = 3;onFlag = 1;
			onServiceId = 47;
			GetRecommendExpert(47, 1);
			expert_layout.setVisibility(View.GONE);
			break;
		case R.id.expert_but5:
			EstimateDialogActivity.this.onBackPressed();
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Runs only when a connection exists. It sends the values as text form pairs, for example
	 * serviceId=43 and flag=1. With no connection it shows a toast and sends no request.
	 */
	private void GetRecommendExpert(int serviceId, int flag){
		if(CheckNet.isNetworkConnected(this)){
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("serviceId", "" + serviceId));
			list.add(new BasicNameValuePair("flag", "" + flag));
			setProgressVisibility(View.VISIBLE);
			run = new GetRecommendExpertRun(list);
			ThreadPoolManager.getsInstance().execute(run);
		}else{
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Created during construction on the main thread, so its no-argument constructor ties it to
	 * the main looper, and both the delayed reveal and parsing run on the UI thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				dialog_layout.setVisibility(View.VISIBLE);
				break;
			case 2:
				String result = msg.getData().getString("result");
				parseData(result);
				break;
			default:
				break;
			}
		};
	};
	
	
	/**
	 * Makes the blocking web call off the main thread and passes the raw string under key "result"
	 * with what=2. The UI is only changed once the handler receives it.
	 */
	class GetRecommendExpertRun implements Runnable {
		List<NameValuePair> params;
		GetRecommendExpertRun(List<NameValuePair> params){
			this.params = params;
		}
		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("GetRecommendExpert", params);
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			msg.setData(bundle);
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * A null response just hides the progress indicator. Otherwise the XML-wrapped reply becomes a
	 * JSON string and its fields are read, with ExpertId falling back to 0 when missing. Any parse
	 * exception is swallowed, and the finally block always hides the indicator.
	 */
	private void parseData(String result){
		if(result == null){
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			result = SharedWebServerData.splitXMLToJSon(result); 
			System.out.println("老师推荐接口: " + result);
			JSONObject json = new JSONObject(result);
			ExpertId = json.optInt("ExpertId", 0);
			ExpertName = json.optString("ExpertName");
			String ExpertStar = json.optString("ExpertStar");
			String OrderCount = json.optString("OrderCount");
			String Price = json.optString("Price");
			String GodPecent = json.optString("GodPecent");
			String ExpertShowImg = json.optString("ExpertShowImg");
			FlagAllCount = json.optInt("FlagAllCount", 1);
			onFlag += 1;
		} catch (Exception e) {
			
		}finally{
			setProgressVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The base handling runs first, then finish() ensures the activity closes.
		super.onBackPressed();
		finish();
	}
	
	

}
