/*
 * Shows the saved-favourites screen as four swipeable pages, each a MinghaoCollectFragment built
 * with list type 1 to 4, under a row of four tab labels. Tapping a label and swiping to a page
 * both end in changeTitle, so the highlighted label follows the visible page. The activity owns
 * one NameDBManage that its pages fetch through getDbManager, and it closes that manager in
 * onDestroy. Analytics events and page timing are reported on create, resume and pause.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FragmentAdapter;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;
import java.util.List;

public class MinghaoCollectActivity extends BaseActivity implements View.OnClickListener{
    private TextView tvRecord01;
    private TextView tvRecord02;
    private TextView tvRecord03;
    private TextView tvRecord04;
    private ViewPager viewPager;
    /**
     * Shared by all four pages. It is created in onCreate, recreated by getDbManager if it is
     * null, and closed and cleared in onDestroy.
     */
    NameDBManage nameDB = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minghao_collect);
        MobclickAgent.onEvent(this, "OPenMh_collect");
        nameDB = new NameDBManage(this);
        setTitleText(getString(R.string.name_collect_text1));
        initView();
        // initView must run first, because setViewPager uses the viewPager field that initView
        // looks up.
        setViewPager();
        setProgressVisibility(View.GONE);
    }

    private void setViewPager() {
        // Page index i holds the fragment of type i+1, which is the mapping that onClick and
        // onPageSelected rely on.
        List<Fragment> list = new ArrayList<Fragment>();
        Fragment fragment1 = MinghaoCollectFragment.newInstance(1);
        Fragment fragment2 = MinghaoCollectFragment.newInstance(2);
        Fragment fragment3 = MinghaoCollectFragment.newInstance(3);
        Fragment fragment4 = MinghaoCollectFragment.newInstance(4);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        FragmentManager fm = getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(fm, list);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers every other page of the four, so no page is torn down when swiped
        // away and each keeps its view and its once-loaded list.
        viewPager.setOffscreenPageLimit(4);
        ViewPageListerner listerner = new ViewPageListerner();
        viewPager.setOnPageChangeListener(listerner);
    }

    private void initView() {
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        tvRecord01 = (TextView)ViewUtls.find(this, R.id.tv_record01);
        tvRecord02 = (TextView)ViewUtls.find(this, R.id.tv_record02);
        tvRecord03 = (TextView)ViewUtls.find(this, R.id.tv_record03);
        tvRecord04 = (TextView)ViewUtls.find(this, R.id.tv_record04);
        viewPager = (ViewPager)ViewUtls.find(this, R.id.viewpager);
        tvRecord01.setOnClickListener(this);
        tvRecord02.setOnClickListener(this);
        tvRecord03.setOnClickListener(this);
        tvRecord04.setOnClickListener(this);
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.tv_record01:
                changeTitle(1);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_record02:
                changeTitle(2);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_record03:
                changeTitle(3);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_record04:
                changeTitle(4);
                viewPager.setCurrentItem(3);
                break;
        }
    }
    /**
     * position is 1-based. setDefault clears all four labels first so only one ends up
     * highlighted, and a value outside 1..4 leaves none highlighted.
     */
    private void changeTitle(int position) {
        setDefault();
        if (position == 1) {
            tvRecord01.setTextColor(getResources().getColor(R.color.white));
            tvRecord01.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
        } else if (position == 2) {
            tvRecord02.setTextColor(getResources().getColor(R.color.white));
            tvRecord02.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
        } else if (position == 3) {
            tvRecord03.setTextColor(getResources().getColor(R.color.white));
            tvRecord03.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
        } else if (position == 4) {
            tvRecord04.setTextColor(getResources().getColor(R.color.white));
            tvRecord04.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
        }
    }

    private void setDefault() {
        tvRecord01.setTextColor(Color.parseColor("#7d5035"));
        tvRecord01.setBackground(null);
        tvRecord02.setTextColor(Color.parseColor("#7d5035"));
        tvRecord02.setBackground(null);
        tvRecord03.setTextColor(Color.parseColor("#7d5035"));
        tvRecord03.setBackground(null);
        tvRecord04.setTextColor(Color.parseColor("#7d5035"));
        tvRecord04.setBackground(null);
    }

    @Override
    protected void onDestroy() {
        if(nameDB!=null){
            nameDB.closeDb();
            nameDB=null;
        }
        super.onDestroy();
    }
    /**
     * Pages call this from getData. It opens a new manager if the field was cleared or never set,
     * so callers get a non-null instance.
     */
    public NameDBManage getDbManager(){
        if (nameDB == null) {
            nameDB = new NameDBManage(this);
        }
        return nameDB;
    }

    class ViewPageListerner implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * arg0 is the 0-based page index, so swiping to page 1 highlights tvRecord02. When a tab
         * click changes the page, this highlights the same label again after onClick's own
         * changeTitle, with no visible difference.
         */
        @Override
        public void onPageSelected(int arg0) {
            changeTitle(arg0+1);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume to bracket the time this screen is in
        // the foreground.
        MobclickAgent.onPageEnd("OPenMh_collect");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OPenMh_collect");
        MobclickAgent.onResume(this);
    }
}
