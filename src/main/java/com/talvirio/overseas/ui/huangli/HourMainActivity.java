/*
 * Hosts twelve HourActivity pages in a ViewPager, one per hour slot, all built for the date string
 * from the gongLi extra. onCreate sets the layout and defers view setup by 50 ms through
 * myHandler. setViewInfo builds the pages, attaches MyAdapter and opens on the slot that
 * CalendarDealer.getHour returns for the current hour of day. The hour_prompt view is hidden once
 * another page is selected.
 */
package com.talvirio.overseas.ui.huangli;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CalendarDealer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourMainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView hour_return;
    private TextView hour_prompt;//当前时辰提示语

    private ViewPager hour_viewPager;

    //判断是否为当前时辰
    private int hourIndex;//时辰的索引
    private String gongLi;//公历

    private List<Fragment> list = null;
    private FragmentManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hour_main_actvitiy);
        MobclickAgent.onEvent(this, "OpenHour");
        gongLi = getIntent().getStringExtra("gongLi");
        setEditButtonVisibility(View.GONE);
        setShareButtonVisibility(View.GONE);
        // Setup runs from a message with what 1 after 50 ms. handleMessage ignores any other what,
        // and the view fields stay null until setViewInfo runs.
        Message message = myHandler.obtainMessage();
        message.what = 1;
        myHandler.sendMessageDelayed(message, 50);
    }
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            if(type ==1){
                setViewInfo();
            }
        }
    };

    /**设置控件信息*/
    private void setViewInfo() {
        setTitleText(getString(R.string.hour_result_text3));
        hour_return = (ImageView) findViewById(R.id.activity_return01);
        hour_viewPager = (ViewPager) findViewById(R.id.hour_viewPager);

        hour_prompt  = (TextView) findViewById(R.id.hour_prompt);

        hour_return.setOnClickListener(this);

        list = new ArrayList<>();
        // Page i matches slot i of ShiChen01 in HourActivity, so page 0 covers 23:00 to 01:00.
        for(int i=0; i<12; i++){
            list.add(HourActivity.newInstance(i, gongLi));
        }

        manager= getSupportFragmentManager();
        MyAdapter adapter=new MyAdapter(manager);
        // Pages within five positions of the current one keep their fragments while swiping.
        hour_viewPager.setOffscreenPageLimit(5);//设置viewpager最大缓存5个空间
        hour_viewPager.setAdapter(adapter);
        hour_viewPager.setOnPageChangeListener(new TestPagerListener());

        // hourIndex is stored before setCurrentItem so that onPageSelected can compare later
        // positions with the current slot. It is used as a page position, so it must lie in 0..11.
        hourIndex = CalendarDealer.getHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        hour_viewPager.setCurrentItem(hourIndex);

        setProgressVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
        }
    }

    //判断是否当前时辰提示语(ViewPager滑动监听)
    class TestPagerListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The prompt is only ever hidden here, so returning to the current slot does not show
            // it again.
            if(hourIndex != position){
                hour_prompt.setVisibility(View.GONE);
            }
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm){
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Pages come from the list built in setViewInfo; none are created here.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenHour"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenHour");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the exit uses these animations instead of the default ones.
        overridePendingTransition(R.anim.activity_return_down_anim03, R.anim.activity_up_anim);

    }
}
