/*
 * Lists orders stored in a local database for the member whose id is read from the "ShareLoginTag"
 * preferences, ten rows per page, with tap-to-open and swipe-to-delete. onResume or a delayed
 * load-more message calls getData, which queries OrderDBManage on the calling thread and appends
 * the page to orders. A delete goes from the swipe menu to showDelDialog and HeHunDel, runs
 * DelcarOrder on the thread pool to delete remotely, and message 3 hands the reply to
 * delParseData. On success, delParseData also deletes the local row. The inflated view is kept in
 * a field and reused, and onDestroy cancels the pending delete and drops queued messages.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.OrderHeHunAdapter;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.ui.hehun.NewHehunResultActivity;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HeHunOrderFragment extends Fragment {
    private SwipeRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private static int deviceWidth;
    private String MemberId;
    private LinearLayout order_noOrder;
    private OrderHeHunAdapter adapter;
    ArrayList<HeHunOrder> orders = new ArrayList<HeHunOrder>();
    OrderDBManage orderDB;
    /**
     * Makes onCreate read the screen width and MemberId only once for this instance.
     */
    private boolean isFirst = true;
    View view = null;
    DelcarOrder delRun;
    /**
     * Zero-based page number passed to the database query. It rises by one after every getData
     * call.
     */
    private int pageIndex = 0;
    /**
     * Page size. A page with fewer rows than this marks the end of the data.
     */
    private int pageCount = 10;//pageSize
    /**
     * Whether another page may exist. It is cleared after a short page or an empty page, which
     * stops load-more.
     */
    private boolean isCount = true;
    private boolean isRun = false;
    private int type;
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Loads only when no load is running and more rows may exist.
                    if (!isRun && isCount) {
                        isRun = true;
                        getData();
                    }
                    break;
                case 2:
                    // arg1 holds the row index for which the delete dialog opens.
                    int position = msg.arg1;
                    showDelDialog(position);
                    break;
                case 3:
                    Bundle b3 = msg.getData();
                    String result3 = b3.getString("result");
                    delParseData(result3, msg.arg1);
                    break;
            }
        }
    };

    public static final Fragment newInstance(int type) {
        Fragment f = new HeHunOrderFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("type", type);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            deviceWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            SharedPreferences SP = getActivity().getSharedPreferences(
                    "ShareLoginTag", Context.MODE_PRIVATE);
            MemberId = SP.getString("MemberId", "");
            isFirst = false;
        }
        // Raising the shared refresh flag makes the next onResume reload from page 0.
        Constant.isUPHeHunOrder = true;// 表示合婚订单需要刷新
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // type is read again from the arguments on every call, even when the cached view is
        // reused.
        type = getArguments().getInt("type");
        // The view tree, adapter and listeners are built only once. Later calls return the same
        // view with its list state intact.
        if (view == null) {
            view = inflater.inflate(R.layout.car_order_listview, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
            order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            adapter = new OrderHeHunAdapter(getActivity(), orders);
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type) {
                    startHeHun(postion);
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            int spacingInPixels = UnitConverterUtils.dip2px(getActivity(), 11);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            mRecyclerView.useDefaultLoadMore();
            mRecyclerView.loadMoreFinish(false, true);
            mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Waits one second before the handler checks the guards and runs getData.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delete task on the pool and removes every queued handler message, so no load
        // or delete reply is handled after destruction.
        ThreadPoolManager.getsInstance().cancel(delRun);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public void startHeHun(int i) {
        HeHunOrder mOrder = orders.get(i);
        String name = mOrder.name;
        String payNo = mOrder.payNo;
        Intent intent = new Intent(getActivity(), NewHehunResultActivity.class);
        // Passes the payNo of the tapped order with example set to 0.
        intent.putExtra("payNo", payNo);
        intent.putExtra("example", 0);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRun && Constant.isUPHeHunOrder) {
            Constant.isUPHeHunOrder = false;
            isRun = true;
            // The reload restarts at page 0, and getData clears the old rows for that page.
            pageIndex = 0;
            getData();
        }
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(adapterPosition);
            }
        }
    };

    private void getData() {
        // The list is cleared only for page 0, so a reload replaces rows while later pages append.
        if (pageIndex == 0 && orders.size() > 0) orders.clear();
        orderDB = new OrderDBManage(getActivity());
        // Returns the page at pageIndex with up to pageCount rows for MemberId.
        ArrayList<HeHunOrder> mList = orderDB.queryHeHunOrder(MemberId, pageIndex, pageCount);
        if (mList.size() > 0) {
            orders.addAll(mList);
            // Example: with a page size of 10 and 7 rows returned, isCount becomes false and
            // load-more is turned off.
            if (mList.size() < pageCount) {//禁用加载更多，并没有数据
                isCount = false;
                mRecyclerView.loadMoreFinish(true, false);
            } else {
                isCount = true;
                mRecyclerView.loadMoreFinish(false, true);
            }
        } else {
            // An empty page clears isCount, so the footer stays but the handler guard blocks
            // further loads.
            isCount = false;
            mRecyclerView.loadMoreFinish(false, true);
        }
        orderDB.closeDb();
        // pageIndex advances even after an empty page.
        pageIndex++;
        adapter.notifyDataSetChanged();
        if (orders.size() > 0) order_noOrder.setVisibility(View.GONE);
        else order_noOrder.setVisibility(View.VISIBLE);
        // getData runs synchronously, so isRun is true only for the length of this call.
        isRun = false;
    }

    private void showDelDialog(final int position) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.order_text1))// 提示内容
                .setTitle(getString(R.string.prompt))// 提示标题
                .setPositiveButton(getString(R.string.delete),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                HeHunDel(position);
                            }
                        })
                .setNegativeButton(R.string.Cancel, null).show();
    }

    private void HeHunDel(int position) {
        try {
            // An out-of-range position throws here and is caught and printed, and no request is
            // made.
            HeHunOrder mOrder = orders.get(position);
            if (CheckNet.isNetworkConnected(getActivity())) {
                WaitingDialog.show(getActivity());
                delRun = new DelcarOrder(mOrder.payNo, position);
                ThreadPoolManager.getsInstance().execute(delRun);
            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the thread pool, deletes the order remotely by MemberId and payNo, and posts the
     * reply as message 3 with the row index in arg1.
     */
    class DelcarOrder implements Runnable {
        private String payNo;
        private int position;

        DelcarOrder(String payNo, int position) {
            this.payNo = payNo;
            this.position = position;
        }

        @Override
        public void run() {
            String result = WebServiceData.AndroidDeleteCloudDataHehunByPayno(MemberId, payNo);
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 3;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }

    private void delParseData(String result, int position) {
        if (result == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            // The reply is parsed directly as JSON.
            JSONObject mJson = new JSONObject(result);
            // Status 1 means success. A missing Status reads as 0 and leaves the list unchanged.
            int Status = mJson.optInt("Status");
            if (Status == 1) {
                orderDB = new OrderDBManage(getActivity());
                // The local database row is deleted before the in-memory row is removed, because
                // the payNo is read through the same index.
                orderDB.DelHeHunOrder(orders.get(position).payNo);
                orderDB.closeDb();
                orders.remove(position);
                adapter.notifyDataSetChanged();
                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
                Constant.isUPOrderAll = true;
            }
            // The empty view is refreshed whether or not the delete succeeded.
            if (orders.size() > 0) order_noOrder.setVisibility(View.GONE);
            else order_noOrder.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismisses the wait dialog after a normal parse or a caught JSONException.
        WaitingDialog.dismiss();
    }
}
