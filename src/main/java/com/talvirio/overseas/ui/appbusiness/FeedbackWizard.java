/*
 * Feedback entry screen with two expandable help answers, each opened or closed by tapping its
 * title or arrow. One row opens FeedbackList in bug mode and one button opens it in suggestion
 * mode. Customer service is reached through Constant.opeKefu in two ways: a button and a link
 * inside the prompt text. Each tap records a MobclickAgent event, and onResume and onPause pair
 * the page start and end events. No data is loaded, so onCreate hides the progress indicator right
 * after building the views.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * describe：反馈
 */

public class FeedbackWizard extends BaseActivity implements
		View.OnClickListener {

	private ImageView problem_icon1;
	private ImageView problem_icon2;
	private TextView problem_title1;
	private TextView problem_title2;
	private TextView problem_title3;
	/**
	 * The whole third row is clickable and leads to the bug feedback list.
	 */
	private LinearLayout problem_layout3;
	private TextView problem_content1;
	private TextView problem_content2;
	private TextView feedback_prompt;
	private TextView feedback_but1;
	private TextView feedback_but2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_wizard);
		MobclickAgent.onEvent(this, "FeedbackWizard");
		setTitleContent(getString(R.string.about_text6), View.GONE, View.GONE);

		viewInfo();

		setProgressVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedbackWizard");
		MobclickAgent.onResume(this);
	}

	private void viewInfo() {
		ImageView leftCancel = (ImageView) findViewById(R.id.activity_return01);// 返回按钮

		// Each arrow switches between two images to show whether its answer is open.
		problem_icon1 = (ImageView) ViewUtls.find(this, R.id.problem_icon1);//小箭头
		problem_icon2 = (ImageView) ViewUtls.find(this, R.id.problem_icon2);
		problem_title1 = (TextView) ViewUtls.find(this, R.id.problem_title1);
		problem_title2 = (TextView) ViewUtls.find(this, R.id.problem_title2);
		problem_title3 = (TextView) ViewUtls.find(this, R.id.problem_title3);
		problem_layout3 = (LinearLayout) ViewUtls.find(this, R.id.problem_layout3);

		problem_content1 = (TextView) ViewUtls.find(this, R.id.problem_content1);
		problem_content2 = (TextView) ViewUtls.find(this, R.id.problem_content2);

		feedback_prompt = (TextView) ViewUtls.find(this, R.id.feedback_prompt);
		feedback_but1 = (TextView) ViewUtls.find(this, R.id.feedback_but1);
		feedback_but2 = (TextView) ViewUtls.find(this, R.id.feedback_but2);

		leftCancel.setOnClickListener(this);
		problem_title1.setOnClickListener(this);
		problem_title2.setOnClickListener(this);
		feedback_but1.setOnClickListener(this);
		feedback_but2.setOnClickListener(this);
		problem_icon1.setOnClickListener(this);
		problem_icon2.setOnClickListener(this);
		problem_layout3.setOnClickListener(this);

		// Turns part of the prompt text into a customer-service link.
		callService(getString(R.string.feedback_text24), feedback_prompt);
	}

	/**
	 * describe：添加联系客服的点击事件
	 */
	private void callService(String str, TextView textview) {
		SpannableStringBuilder span = new SpannableStringBuilder(str);
		// The span starts where feedback_wizard_text1 first appears in str and covers four
		// characters. So str must contain that text, because indexOf returns -1 otherwise, and
		// index + 4 must not go past the end of str.
		int index = str.indexOf(getString(R.string.feedback_wizard_text1));
		span.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but6");
				Constant.opeKefu(FeedbackWizard.this);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// The link is drawn in the text06 color and underlined so it stands apart from the
				// rest of the prompt.
				ds.setColor(getResources().getColor(R.color.text06));
				ds.setUnderlineText(true);
			}
		}, index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A transparent highlight stops the TextView from shading the link while it is pressed.
		textview.setHighlightColor(Color.TRANSPARENT);
		textview.setText(span);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
		textview.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// 创建点击响应接口
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.activity_return01:
				onBackPressed();
				break;
			case R.id.problem_icon1:
			case R.id.problem_title1:
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but1");
				// The answer's visibility is the toggle state, and the arrow image is set to match
				// in both branches. For example, a visible answer is hidden and its arrow becomes
				// yijianfankui_jiantou.
				if(problem_content1.getVisibility()==View.VISIBLE){
					problem_content1.setVisibility(View.GONE);
					problem_icon1.setImageResource(R.mipmap.yijianfankui_jiantou);
				}else{
					problem_content1.setVisibility(View.VISIBLE);
					problem_icon1.setImageResource(R.mipmap.yijianfankui_jiantou2);
				}
				break;
			case R.id.problem_icon2:
			case R.id.problem_title2:
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but2");
				if(problem_content2.getVisibility()==View.VISIBLE){
					problem_content2.setVisibility(View.GONE);
					problem_icon2.setImageResource(R.mipmap.yijianfankui_jiantou);
				}else{
					problem_content2.setVisibility(View.VISIBLE);
					problem_icon2.setImageResource(R.mipmap.yijianfankui_jiantou2);
				}
				break;
			case R.id.problem_icon3:
			case R.id.problem_layout3:
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but3");
				intent = new Intent(FeedbackWizard.this, FeedbackList.class);
				// 0 opens the list in bug-report mode, which requests type "Bug".
				intent.putExtra(FeedbackList.OPEN_TYPE, 0);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
				break;
			case R.id.feedback_but1:
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but4");
				intent = new Intent(FeedbackWizard.this, FeedbackList.class);
				// 1 opens the list in suggestion mode, which requests type "Advise".
				intent.putExtra(FeedbackList.OPEN_TYPE, 1);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
				break;
			case R.id.feedback_but2:
				MobclickAgent.onEvent(FeedbackWizard.this, "FeedbackWizard_but5");
				// Same action as the prompt link, logged under a different event name.
				Constant.opeKefu(this);
				break;
		}

	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedbackWizard");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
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
