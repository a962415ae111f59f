/*
 * Shows a two-tab record screen: a ViewPager holding two GongDengFragment pages (indexes 0 and 1),
 * with two text tabs that mirror the selected page. Tapping a tab restyles the tabs and moves the
 * pager. Swiping moves the other way: onPageSelected restyles the tabs to match the new page. The
 * activity creates one LampDBManager in onCreate, hands it out through getDb and closes it on back
 * press. Analytics page timing starts in onResume and ends in onPause.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.db.LampDBManager;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;
import java.util.List;

public class WishingLampRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and closed in onBackPressed, but the field is not set back to null
     * there.
     */
    private LampDBManager db = null;
    private TextView tvRecord01, tvRecord02;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishing_lamp_record);
        MobclickAgent.onEvent(this,"OpenLampRecord");
        db = new LampDBManager(this);
        setTitleText(getString(R.string.wishing_lamp_text2));
        initView();
        // Must run after initView, because it uses the viewPager field that initView assigns; in
        // the reverse order setAdapter would be called on null.
        setViewPager();
    }

    private void setViewPager() {
        Fragment fragmnet01, fragmnet02;

        List<Fragment> list = new ArrayList<>();
        fragmnet01 = GongDengFragment.newInstance(0);
        fragmnet02 = GongDengFragment.newInstance(1);
        list.add(fragmnet01);
        list.add(fragmnet02);

        FragmentManager mManager = this.getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(mManager, list);
        viewPager.setAdapter(adapter);
        // Only two pages exist, so a limit of 2 keeps both alive and neither is rebuilt when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        ViewPageListerner sListerner = new ViewPageListerner();
        // The listener keeps the tab styling in step when the user swipes instead of tapping a
        // tab.
        viewPager.setOnPageChangeListener(sListerner);
    }

    private void initView() {
        View view = ViewUtls.find(this, R.id.activity_edit01);
        view.setVisibility(View.GONE);
        view = ViewUtls.find(this, R.id.activity_share);
        view.setVisibility(View.GONE);
        View iconView = ViewUtls.find(this, R.id.activity_return01);
        iconView.setOnClickListener(this);
        tvRecord01 = (TextView) ViewUtls.find(this, R.id.tv_record01);
        tvRecord02 = (TextView) ViewUtls.find(this, R.id.tv_record02);
        viewPager = (ViewPager) ViewUtls.find(this, R.id.viewpager);
        tvRecord01.setOnClickListener(this);
        tvRecord02.setOnClickListener(this);
        setProgressVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.tv_record01:
                // changeTitle takes 1-based tab numbers while the pager uses 0-based indexes, so
                // tab 1 goes with item 0.
                changeTitle(1);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_record02:
                changeTitle(2);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * position 1 styles the first tab as selected and position 2 the second; any other value
     * changes nothing. The selected tab gets white text on the selected oval drawable, and the
     * other gets the brown text colour with its background cleared.
     */
    private void changeTitle(int position) {
        if (position == 1) {
            tvRecord01.setTextColor(getResources().getColor(R.color.white));
            tvRecord01.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
            tvRecord02.setTextColor(Color.parseColor("#7d5035"));
            tvRecord02.setBackground(null);
        } else if (position == 2) {
            tvRecord02.setTextColor(getResources().getColor(R.color.white));
            tvRecord02.setBackground(getResources().getDrawable(R.drawable.oval_gongdeng_record_selected));
            tvRecord01.setTextColor(Color.parseColor("#7d5035"));
            tvRecord01.setBackground(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The database is closed before control passes to the base back handling.
        if (db != null)
            db.closeDb();
        super.onBackPressed();
    }

    /**
     * Returns the shared manager. If db is null, a new manager is returned but not stored, so it
     * is neither reused by later calls nor closed by onBackPressed.
     */
    public LampDBManager getDb() {
        if (db == null)
            return new LampDBManager(this);
        return db;
    }


    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("许愿灯-点灯记录页");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("许愿灯-点灯记录页");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    // 内部适配器类
    public class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        /**
         * Serves fragments straight from the given list by position, and getCount is the list
         * size, so this screen has exactly two pages.
         */
        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    // 内部监听器类
    class ViewPageListerner implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Turns the zero-based page into the 1-based tab number, e.g. page 1 gives
            // changeTitle(2), which highlights the second tab.
            changeTitle(position + 1);
        }
    }
}
