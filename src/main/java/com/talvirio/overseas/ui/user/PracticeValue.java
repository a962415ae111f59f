/*
 * Shows three pages in a swipeable pager under a row of three tabs, each page a TaskFragmet01
 * created with its index 0, 1 or 2. Tab taps and swipes both end in onPageSelected, which stores
 * the index in mPosition and lets setPageIcon highlight the matching tab and underline. Analytics
 * page timing starts on resume and ends on pause, and back closes the screen with a slide-out
 * animation.
 */
package com.talvirio.overseas.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 修行值页面
 * **/
public class PracticeValue extends BaseActivity implements View.OnClickListener{
    private ImageView activity_return01;//返回按钮
    private TextView take_item01, take_item02, take_item03;
    private View take_view01, take_view02, take_view03;
    private ViewPager content_viewPage;
    /**
     * Holds the three pager pages in tab order, so list index i belongs to the tab numbered i + 1.
     */
    private List<Fragment> fList = null;
    private FragmentAdapter fAdapter;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Index of the page shown, 0 to 2; both tab taps and onPageSelected keep it in step, and taps
     * use it to skip the tab already shown.
     */
    private int mPosition = 0;//当前位置


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "PracticeValue_Open");
        setContentView(R.layout.practice_value);
        setTitleContent(getString(R.string.practice_value_text5), View.GONE, View.GONE);
        setProgressVisibility(View.GONE);
        viewInfo();
    }

    private void viewInfo(){
        activity_return01 = (ImageView) findViewById(R.id.activity_return01);
        take_item01 = (TextView) findViewById(R.id.take_item01);
        take_item02 = (TextView) findViewById(R.id.take_item02);
        take_item03 = (TextView) findViewById(R.id.take_item03);
        take_view01 =  findViewById(R.id.take_view01);
        take_view02 =  findViewById(R.id.take_view02);
        take_view03 =  findViewById(R.id.take_view03);
        //viewpage
        content_viewPage = (ViewPager) findViewById(R.id.content_viewPage);
        fList = new ArrayList<Fragment>();
        //添加所有的Fragment
        for (int i = 0; i < 3; i++) {
            fList.add(TaskFragmet01.newInstance(i));
        }
        manager = getSupportFragmentManager();
        // The adapter gets the list in order, so a pager position equals the fragment's index in
        // fList.
        fAdapter = new FragmentAdapter(manager, fList);
        content_viewPage.setAdapter(fAdapter);
        // This listener is the only path that updates the tab highlight, for swipes and tab taps
        // alike.
        content_viewPage.setOnPageChangeListener(new TestPagerListener());
        //设置监听
        activity_return01.setOnClickListener(this);
        take_item01.setOnClickListener(this);
        take_item02.setOnClickListener(this);
        take_item03.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.activity_return01://返回按钮
                onBackPressed();
                break;
            case R.id.take_item01:
                // A tap on the tab already shown does nothing; otherwise the pager moves and
                // onPageSelected then updates the highlight.
                if (mPosition != 0){
                    mPosition = 0;
                    content_viewPage.setCurrentItem(0);
                }
                break;
            case R.id.take_item02:
                if (mPosition != 1){
                    mPosition = 1;
                    content_viewPage.setCurrentItem(1);
                }
                break;
            case R.id.take_item03:
                if (mPosition != 2){
                    mPosition = 2;
                    content_viewPage.setCurrentItem(2);
                }
                break;

        }//end switch
    }


    class TestPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Swipes reach here without any tab tap, so mPosition is also updated here to keep the
            // tap guards correct.
            mPosition = arg0;
            setPageIcon(arg0);
        }

    }
    /**
     * For each position exactly one underline is visible and its tab uses ViewBg05 while the other
     * two use Text15; positions outside 0 to 2 change nothing. For example, position 1 shows
     * take_view02 and colors take_item02.
     */
    private void setPageIcon(int position) {
        switch (position) {
            case 0:
                take_view01.setVisibility(View.VISIBLE);
                take_view02.setVisibility(View.GONE);
                take_view03.setVisibility(View.GONE);
                take_item01.setTextColor(ContextCompat.getColor(this, R.color.ViewBg05));
                take_item02.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                take_item03.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                break;
            case 1:
                take_view01.setVisibility(View.GONE);
                take_view02.setVisibility(View.VISIBLE);
                take_view03.setVisibility(View.GONE);
                take_item01.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                take_item02.setTextColor(ContextCompat.getColor(this, R.color.ViewBg05));
                take_item03.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                break;
            case 2:
                take_view01.setVisibility(View.GONE);
                take_view02.setVisibility(View.GONE);
                take_view03.setVisibility(View.VISIBLE);
                take_item01.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                take_item02.setTextColor(ContextCompat.getColor(this, R.color.Text15));
                take_item03.setTextColor(ContextCompat.getColor(this, R.color.ViewBg05));
                break;
        }//end switch
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visit to this screen is timed as one page view.
        MobclickAgent.onPageStart("PracticeValue_Open");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PracticeValue_Open");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same slide-out pair as PersonalCenter uses, so returning looks the same from either
        // screen.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
