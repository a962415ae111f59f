/*
 * Help screen for the car feature, opened with an optional teaching-page URL extra. onCreate sets
 * the title through BaseActivity helpers, reads the URL, wires clicks and hides the progress view.
 * Taps go back, open customer service, open DescriptionActivity with type 2, or open the teaching
 * URL in WebViewActivity only when it was supplied. Back plays a right-slide transition and
 * finishes.
 */
package com.talvirio.overseas.ui.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.DescriptionActivity;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.utils.ViewUtls;

//帮助 
public class CarHelpActivity extends BaseActivity implements OnClickListener{
	/**
	 * Intent extra key under which callers pass the teaching page URL.
	 */
	public static final String CAR_TEACHING_URL = "CarTeachingUrl";//教学服务html网页
	private String CarTeachingUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_help);
		setTitleContent(getString(R.string.yunchengche),View.GONE,View.GONE);
		CarTeachingUrl = getIntent().getStringExtra(CAR_TEACHING_URL);
		setViewInfo();
		setProgressVisibility(View.GONE);
	}

	private void setViewInfo() {
		ImageView returnV = (ImageView) ViewUtls.find(this, R.id.activity_return01);//返回键
		// The second title-bar text is turned into a visible customer-service link.
		TextView text2 = (TextView) ViewUtls.find(this, R.id.activity_text2);
		text2.setText(getString(R.string.pay_result_text9));//客服
		text2.setVisibility(View.VISIBLE);
		
		ImageView image1 = (ImageView) ViewUtls.find(this, R.id.image_1);//说明页
		ImageView image2 = (ImageView) ViewUtls.find(this, R.id.image_2);//教学服务
		returnV.setOnClickListener(this);
		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		text2.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_text2:
			Constant.opeKefu(this);
			break;
		case R.id.image_1:
			Intent intent = new Intent(this, DescriptionActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			break;
		case R.id.image_2:
			// Without the extra the URL is null and this tap does nothing.
			if(CarTeachingUrl != null){
				Intent intent2 = new Intent(this, WebViewActivity.class);
				intent2.putExtra("url_str", CarTeachingUrl);
				startActivity(intent2);
				overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
			}
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// The transition is set after super.onBackPressed so that it takes the place of the
		// default exit animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
		this.finish();
	}
}
