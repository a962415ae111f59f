/*
 * Hosts a YunShiChartFragment for tomorrow's fortune, reading the user string from the
 * "UserString" extra and passing it with a day offset of 1 and an open type of 1. The fragment's
 * showProgress and hideProgress URIs toggle the progress view, and any other URI is ignored.
 * onResume and onPause bracket the page for analytics tracking.
 */
package com.talvirio.overseas.ui.yunshi;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.ui.YunShiChartFragment;

public class TomorrowYunShiActivity extends BaseActivity implements OnFragmentInteractionListener {
    private Family mFamily;
    private String UserString;
    public static final String USER_STRING = "UserString";
    private FragmentManager manager;
    private FragmentTransaction transaction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(TomorrowYunShiActivity.this, "OpenTomorrowYunShiActivity");
        setTitleContent(getString(R.string.tomorrow_lucky), View.GONE, View.GONE);
        setContentView(R.layout.tomorrow_yun_shi);
        UserString = getIntent().getStringExtra(USER_STRING);

        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // An offset of 1 asks for the next day's reading.
        Fragment fragmentMain = YunShiChartFragment.newInstance(UserString,1,1);
        transaction.replace(R.id.yunshi_content, fragmentMain);
        transaction.commit();

        ImageView return01 = (ImageView) findViewById(R.id.activity_return01);
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Compared as exact strings; other URIs, such as the user-and-RiZhu notice, fall through
        // with no effect.
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenTomorrowYunShiActivity"); //手动统计页面
        MobclickAgent.onResume(TomorrowYunShiActivity.this);       //统计时长
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenTomorrowYunShiActivity");
        MobclickAgent.onPause(TomorrowYunShiActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition is set right after super.onBackPressed, and finish is then called
        // explicitly.
        this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        TomorrowYunShiActivity.this.finish();
    }
}
