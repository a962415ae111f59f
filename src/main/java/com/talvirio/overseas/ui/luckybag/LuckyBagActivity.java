/*
 * Shows a three-column grid of lucky-bag brands fetched from a web service and, below it, one list
 * fragment per brand, swapping the fragment when a grid cell is tapped. onCreate builds the views
 * and starts WealthBrandListRun on the shared thread pool. The runnable hands the raw response
 * string to myHandler as message 1, so parseData runs on the UI thread. parseData fills mList,
 * refreshes the adapter, builds fragmentList in the same order and adds the first fragment. Taps
 * then go through setBagListContent and switchContent, which track the visible page in onPosition
 * and mContent.
 */
package com.talvirio.overseas.ui.luckybag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.TopBagAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.LuckyBagBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.GridSpacingItemDecoration;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 福袋主页
 */
public class LuckyBagActivity extends BaseActivity implements View.OnClickListener,
        OnFragmentInteractionListener {

    private ImageView luck_bag;
    private RecyclerView top_recycler;
    /**
     * The same list object is handed to TopBagAdapter, so parseData clears and refills this list
     * in place and then calls notifyDataSetChanged to redraw the grid.
     */
    private List<LuckyBagBen> mList = new ArrayList<>();
    /**
     * Entry j is the BagListFragment for mList entry j; the entries are created only in parseData,
     * so grid positions index straight into this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TopBagAdapter mTopBagAdapter;
    /**
     * The fragment currently shown in bag_content. switchContent hides it before showing another,
     * so it has to be set by initContent before the first tap can switch pages.
     */
    private Fragment mContent;
    /**
     * Index of the selected brand; initContent also uses it in the tag, so the first fragment is
     * tagged "fragment0".
     */
    private int onPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_bag);
        MobclickAgent.onEvent(this, "Open_LuckyBag");
        int titleBgColor = ContextCompat.getColor(this, R.color.bg18);
        setTitleContent(getString(R.string.lucky_bag_text1), View.GONE, View.GONE, titleBgColor);
        viewInfo();
        WealthBrandList();
    }

    /**
     * 初始化组件
     */
    private void viewInfo() {
        ImageView activity_return01 = ViewUtls.find(this, R.id.activity_return01);
        TextView activity_text2 = ViewUtls.find(this, R.id.activity_text2);
        luck_bag = ViewUtls.find(this, R.id.luck_bag);

        activity_text2.setText(getString(R.string.lucky_bag_text2));
        activity_text2.setVisibility(View.VISIBLE);
        activity_return01.setOnClickListener(this);
        activity_text2.setOnClickListener(this);
        luck_bag.setOnClickListener(this);

        top_recycler = ViewUtls.find(this, R.id.top_recycler);
        setTopRecyclerView();
    }

    /**
     * 设置顶部品牌RecyclerView
     */
    private void setTopRecyclerView() {
        //创建三列的网格LayoutManager
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        top_recycler.setLayoutManager(mLayoutManager);

        mTopBagAdapter = new TopBagAdapter(this, mList);
        mTopBagAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                //友盟统计、firebase统计
                MobclickAgent.onEvent(LuckyBagActivity.this, "fudai_index_nav");
                EventBus.getDefault().post(new FirebaseEventData("fudai_index_nav", "福袋-首页-导航点击"));

                // Record the tapped index, let the adapter mark it and redraw every cell, then
                // bring up that brand's fragment.
                onPosition = postion;
                mTopBagAdapter.setItem(onPosition);
                mTopBagAdapter.notifyDataSetChanged();
                //设置背包内容
                setBagListContent(onPosition);
            }
        });
        top_recycler.setAdapter(mTopBagAdapter);

        //禁用嵌套滑动
        top_recycler.setNestedScrollingEnabled(false);
        // Converts 12 dp to pixels for the gaps between the three columns, so the spacing stays
        // the same across screen densities.
        int spacing = UnitConverterUtils.dip2px(this, 12);
        top_recycler.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        top_recycler.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;

            case R.id.activity_text2:
                //我的福袋
                if (UserUtils.isLanded(this)) {
                    startActivity(new Intent(this, MyBagActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                } else {
                    UserUtils.startLongin(this);
                }
                break;
            case R.id.luck_bag:
                //福气树
                startActivity(new Intent(this, LuckyTreeActivity.class));
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
                break;

            default:
                break;
        }
    }

    /**
     * 品牌列表接口
     */
    private WealthBrandListRun run;

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread while the activity is being constructed, so parseData can touch views safely.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data;
            String val;
            switch (msg.what) {
                case 1:
                    // 取得从分线程中发送过来的数据
                    data = msg.getData();
                    val = data.getString("result");
                    parseData(val);
                    break;
            }
        }
    };

    /**
     * One runnable is created and reused for later calls. Without a network the user is prompted
     * and the progress indicator is hidden, because no reply will ever come.
     */
    private void WealthBrandList() {
        if (CheckNet.isNetworkConnected(this)) {
            if (run == null) {
                run = new WealthBrandListRun();
            }
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    class WealthBrandListRun implements Runnable {

        @Override
        public void run() {
            // Runs on a pool thread and may return null or blank text, which parseData treats as
            // no data.
            String str = WebServiceData.WealthBrandList(LuckyBagActivity.this);
            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();// 存放数据
            b.putString("result", str);
            msg.setData(b);
            msg.what = 1; // 标志是哪个线程传数据
            myHandler.sendMessage(msg); // 发送消息
        }
    }

    /**
     * Expects a JSON object whose "List" array Gson maps onto LuckyBagBen items. Blank input
     * returns early, any parse failure is swallowed, and the progress indicator is hidden on every
     * path.
     */
    private void parseData(String str) {
        if (str == null || str.trim().equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject object = new JSONObject(str);
            JSONArray useArray = object.optJSONArray("List");
            // Cleared before refilling so the reply replaces what was shown instead of adding to
            // it; an empty or missing array leaves the grid empty.
            mList.clear();
            if (useArray != null && useArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<LuckyBagBen>>() {
                }.getType();
                List<LuckyBagBen> list = gson.fromJson(useArray.toString(), type);
                if (list.size() > 0) {
                    mList.addAll(list);
                }
            }

            mTopBagAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                // Resets the selection to the first brand to match the fragment added just below.
                onPosition = 0;
                for (int j = 0; j < mList.size(); j++) {
                    Fragment fragment = BagListFragment.newInstance(mList.get(j));
                    fragmentList.add(fragment);
                }

                initContent(fragmentList.get(0));
            }
        } catch (Exception e) {
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Adds the fragment without hiding anything, because nothing is shown yet, and records it as
     * mContent for later switches.
     */
    private void initContent(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        Fragment home_fragment = fragment;
        ft.add(R.id.bag_content, home_fragment, "fragment" + onPosition).show(fragment);
        mContent = home_fragment;
        // The brand list can arrive while the screen is stopped and its state already saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * 设置背包内容
     */
    private void setBagListContent(int position) {
        // Rebuilds a missing entry for the same brand before switching, so switchContent always
        // receives a fragment.
        if (fragmentList.get(position) == null) {
            Fragment fragment = BagListFragment.newInstance(mList.get(position));
            fragmentList.set(position, fragment);
        }
        switchContent(fragmentList.get(position), "fragment" + position);
    }

    /**
     * 替换 content 内容
     */
    public void switchContent(Fragment to, String tag) {
        // Tapping the brand already shown does nothing. The first visit adds the fragment with its
        // tag; later visits only show it. Hidden fragments stay attached, so each keeps its state
        // between switches.
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.bag_content, to, tag)
                        .commit();// 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit();// 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("福袋-首页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("福袋-首页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending brand request when the screen goes away.
        if (run != null) {
            ThreadPoolManager.getsInstance().cancel(run);
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the slide-right transition instead of the default one before the activity closes.
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01,
                R.anim.day_push_right_out);
        finish();
    }

}
