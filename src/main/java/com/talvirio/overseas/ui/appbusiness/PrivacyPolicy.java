/*
 * Privacy policy screen whose own logic is a tappable contact link at the end of a fixed sentence;
 * tapping it calls Constant.opeKefu. The return icon goes back with a slide animation.
 * MobclickAgent receives page start and end events in onResume and onPause.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.ViewUtls;

public class PrivacyPolicy extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenPrivacyPolicy");
        setContentView(R.layout.activity_privacy_policy);
        setTitleContent(getString(R.string.feedback_text25), View.GONE, View.GONE);
        ImageView left_return = (ImageView) findViewById(R.id.activity_return01);
        TextView privacy_tv_kefu = (TextView) ViewUtls.find(this, R.id.tv_kefu);
        // The leading spaces indent the sentence like a paragraph.
        SpannableString ss1 = new SpannableString("        当您对本条款有任何疑问，请点击联系我们。");
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Opaque black, given in ARGB, and underlined to mark the link.
                ds.setColor(0xFF000000);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                Constant.opeKefu(PrivacyPolicy.this);
            }
        }, ss1.length() - 5, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the TextView from shading the link while it is pressed.
        privacy_tv_kefu.setHighlightColor(Color.TRANSPARENT);
        privacy_tv_kefu.setText(ss1);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        privacy_tv_kefu.setMovementMethod(LinkMovementMethod.getInstance());
        left_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 加载完毕，隐藏进度条
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenPrivacyPolicy");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenPrivacyPolicy");
        MobclickAgent.onResume(this);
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
