/*
 * Hosts the order screens, where a vertical title list selects which of twelve order fragments
 * fills order_layout. The selected index comes from the title click listener, the intent's type
 * extra at start, or saved state on restore, and goes to setView, which creates each fragment
 * lazily, keeps it in a field and swaps it in with a replace transaction. On first launch a guide
 * image is shown, and handler messages make it closable after two seconds and hide it after three.
 * Analytics events track opening, pausing and title clicks, and the badge for title 8 is refreshed
 * on each resume.
 */
package com.talvirio.overseas.ui.user.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.OrderTitleAdapter;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.ui.LifeCaiyunOrderFragment;
import com.talvirio.overseas.ui.QianShiJinShengOrderFragment;

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 打开方式
     */
    public static final String OPEN_TYPE = "type";
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * 进入类型
     */
    private int type;
    private ImageView order_return,order_guide;
    /**
     * One cached fragment per title; setView maps titles 9, 10 and 11 to fragment11, fragment12
     * and fragment10.
     */
    private Fragment fragment1, fragment2, fragment3, fragment4, fragment5,
            fragment6, fragment7, fragment8, fragment9,fragment10,fragment11,fragment12;

    private OrderTitleAdapter mAdapter;
    /**
     * Badge counts for the twelve titles, shared with the adapter; only index 8 is updated here,
     * in setMessageNumber.
     */
    private int[] MessagesNumber = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private RecyclerView recyclerview;

    /**
     * Analytics event names indexed by title position, one per title, so a clicked position must
     * stay below 12.
     */
    private String[] onEventStr = {"order_onclick01","order_onclick02",
                                    "order_onclick03","order_onclick04",
                                    "order_onclick05","order_onclick06",
                                    "order_onclick07","order_onclick08",
                                    "order_onclick09","order_onclick10",
                                    "order_onclick11","order_onclick12"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        MobclickAgent.onEvent(this, "OpenOrderActivtiy");
        setTitleContent(getString(R.string.my_order), View.GONE, View.GONE);
        // Read before viewInfo, which uses it to pick the first fragment and the highlighted
        // title; a missing extra gives 0, the first title.
        type = getIntent().getIntExtra(OPEN_TYPE, 0);
        viewInfo();
        setProgressVisibility(View.GONE);
        fragment11 = LifeCaiyunOrderFragment.newInstance();
    }

    private void viewInfo() {
        order_guide = (ImageView) findViewById(R.id.order_guide);
        order_return = (ImageView) findViewById(R.id.activity_return01);
        recyclerview = findViewById(R.id.recyclerview);
        // manager must be set here because setView on the next line uses it.
        manager = getSupportFragmentManager();
        setView(type);
        selectItem = type;
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderTitleAdapter(this, MessagesNumber);
        mAdapter.setItem(selectItem);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {

                // Clicking the title already selected does nothing; otherwise the highlight,
                // analytics event and fragment all follow the new index.
                if (selectItem != postion) {
                    selectItem = postion;
                    mAdapter.setItem(selectItem);
                    mAdapter.notifyDataSetChanged();
                    MobclickAgent.onEvent(OrderActivity.this, onEventStr[postion]);
                    setView(selectItem);
                }
            }
        });
        recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences preferences = getSharedPreferences(
                "order_guide", Context.MODE_PRIVATE);
        // Shown only while the isShow preference is unset; it is marked shown at once with a
        // synchronous commit, so the guide appears on first launch only.
        if (!preferences.getBoolean("isShow", false)) {
            order_guide.setVisibility(View.VISIBLE);
            preferences.edit().putBoolean("isShow", true).commit();
            // Message 2 at 2 seconds only allows tapping the guide away; message 1 at 3 seconds
            // hides it outright.
            Message message02 = handler.obtainMessage();
            message02.what = 2;
            handler.sendMessageDelayed(message02, 2000);// 2秒后允许点击关闭引导图
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessageDelayed(message, 3000);// 3秒后自动隐藏引导图
        }
        order_return.setOnClickListener(this);
        order_guide.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes badge counts each time the screen returns, since the question count is read
        // from a shared static.
        setMessageNumber();
        MobclickAgent.onPageStart("OpenOrderActivtiy");
        MobclickAgent.onResume(this);
    }

    /**
     * Stays false until the first delayed message, so taps in the first two seconds do not close
     * the guide.
     */
    private boolean guideIsOnClick = false;

    /**
     * Built on the main thread as a field, so its callback runs there and may change views;
     * returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    order_guide.setVisibility(View.GONE);
                    guideIsOnClick = true;
                    break;
                case 2:
                    guideIsOnClick = true;
                    break;
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.order_guide:
                // Before message 2 or 1 has arrived the tap is ignored.
                if (guideIsOnClick) {
                    order_guide.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setView(int selectItem01) {
        Log.e("setView", "" + selectItem01);
        // Each case starts a new transaction, builds the fragment only on first use and replaces
        // whatever is in order_layout; later visits reuse the cached instance, and an index
        // outside 0 to 11 changes nothing.
        switch (selectItem01) {
            case 0:
                transaction = manager.beginTransaction();
                if (fragment1 == null) {
                    fragment1 = NewOrderFragment.newInstance("", "");
                }
                transaction.replace(R.id.order_layout, fragment1);
                transaction.commit();

                break;
            case 1:
                transaction = manager.beginTransaction();
                if (fragment2 == null) {
                    // Receives the activity's entry type, as HeHunOrderFragment does below.
                    fragment2 = CarOrderFragment.newInstance(type);
                }
                transaction.replace(R.id.order_layout, fragment2);
                transaction.commit();
                break;
            case 2:
                transaction = manager.beginTransaction();
                if (fragment3 == null) {
                    fragment3 = MonthOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment3);
                transaction.commit();
                break;
            case 3:
                transaction = manager.beginTransaction();
                if (fragment4 == null) {
                    fragment4 = YunShiOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment4);
                transaction.commit();

                break;
            case 4:
                transaction = manager.beginTransaction();
                if (fragment5 == null) {
                    fragment5 = HeHunOrderFragment.newInstance(type);
                }
                transaction.replace(R.id.order_layout, fragment5);
                transaction.commit();

                break;
            case 5:
                transaction = manager.beginTransaction();
                if (fragment6 == null) {
                    fragment6 = QiuGuaOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment6);
                transaction.commit();
                break;
            case 6:
                transaction = manager.beginTransaction();
                if (fragment7 == null) {
                    fragment7 = ShongOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment7);
                transaction.commit();

                break;
            case 7:
                transaction = manager.beginTransaction();
                if (fragment8 == null) {
                    fragment8 = DreamOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment8);
                transaction.commit();
                break;
            case 8:
                transaction = manager.beginTransaction();
                if (fragment9 == null) {
                    fragment9 = QuestionOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment9);
                transaction.commit();

                break;
            case 9:
                transaction = manager.beginTransaction();
                // Title 9 uses fragment11, title 10 uses fragment12 and title 11 uses fragment10.
                if (fragment11 == null) {
                    fragment11 = LifeCaiyunOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment11);
                transaction.commit();
                break;
            case 10:
                transaction = manager.beginTransaction();
                if (fragment12 == null) {
                    fragment12 = QianShiJinShengOrderFragment.newInstance();
                }
                transaction.replace(R.id.order_layout, fragment12);
                transaction.commit();
                break;
            case 11:
                transaction = manager.beginTransaction();
                if (fragment10 == null) {
                    fragment10 = H5OrderFragment.newInstance("", "");
                }
                transaction.replace(R.id.order_layout, fragment10);
                transaction.commit();
                break;
        }
    }

    /**
     * 选择项目
     */
    private int selectItem =0;

    /**
     * 消息提示
     */
    public void setMessageNumber() {
        // Copies the shared question count into slot 8, clamping negatives to 0; for example -2
        // shows 0 and 3 shows 3.
        if (Constant.YiWenQuestion > 0) {
            MessagesNumber[8] = Constant.YiWenQuestion;
        } else {
            MessagesNumber[8] = 0;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenOrderActivtiy");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // While QiuGuaOrderFragment.isInsertOldData is true, back presses are ignored; otherwise
        // the default back runs, the slide-right animation is set and the activity finishes.
        if(!QiuGuaOrderFragment.isInsertOldData){
            super.onBackPressed();
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selected title so a recreated activity can show the same fragment.
        outState.putInt("position", selectItem);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the restored index overrides the entry type and both the title
        // highlight and the fragment are switched to it.
        selectItem = savedInstanceState.getInt("position");
        mAdapter.setItem(selectItem);
        mAdapter.notifyDataSetChanged();
        setView(selectItem);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending guide messages so they cannot touch views after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
