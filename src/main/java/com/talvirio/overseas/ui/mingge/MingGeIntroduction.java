/*
 * Builds a static help screen whose title bar keeps only its return button. The numbered step list
 * is assembled from a string array into one text view. Back and the return button both close the
 * screen with a right-slide transition, and Umeng analytics is told of each resume and pause.
 */
package com.talvirio.overseas.ui.mingge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * 人际关系说明页: what the relationship chart shows and how to use it. Opened from the chart's
 * title bar with "activity" telling which screen asked (0: MinggeChooseActivity); going back
 * returns RESULT_CANCELED, which leaves the chart as it was.
 */
public class MingGeIntroduction extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingge_introduction);
        setTitleText(getString(R.string.mingge_intro_title));
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
        String[] steps = getResources().getStringArray(R.array.mingge_intro_steps);
        StringBuilder sb = new StringBuilder();
        // Each step gets its one-based number and a line break, e.g. steps {"A","B"} give "1.
        // A\n2. B\n"; the trim() below drops the last break.
        for (int i = 0; i < steps.length; i++) {
            sb.append(i + 1).append(". ").append(steps[i]).append('\n');
        }
        TextView tvSteps = ViewUtls.find(this, R.id.tv_intro_steps);
        tvSteps.setText(sb.toString().trim());
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_return01) {
            // Routed through onBackPressed so the button closes with the same transition as the
            // system Back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
