/*
 * Shows a paged list of web orders fetched from a remote service, with tap-to-open and
 * swipe-to-delete. onResume and the load-more footer call getData, which starts
 * HtmlOrderPageListRun on a new thread. Its reply comes back through handler message 1 to
 * parseData01 on the handler's thread, which appends rows to mOrders, advances pageIndex and
 * updates the footer. A delete goes from the swipe menu to showDelDialog and delOrder, then runs
 * HtmlOrderDelete on the thread pool, and message 2 hands the reply to delParseData. The isRun
 * flag keeps page requests from overlapping.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.H5OrderAdapter;
import com.talvirio.overseas.ben.H5Ben;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class H5OrderFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built over mOrders itself, so list changes made here show up after a notifyDataSetChanged
     * call.
     */
    H5OrderAdapter adapter;
    ArrayList<H5Ben> mOrders = new ArrayList<H5Ben>();
    private SwipeRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private String mParam1;
    private String mParam2;
    private LinearLayout order_noOrder;
    /**
     * One-based number of the next page to request. parseData01 raises it only after a page that
     * returned rows.
     */
    private int pageIndex = 1;
    private int Count = 10;
    /**
     * Total page count from the last reply, 0 until one arrives. While it is 0, pageIndex 1 is
     * greater than it, so load-more requests nothing.
     */
    private int PageCount = 0;
    /**
     * True while a page request is in flight. Callers set it before getData, and it is cleared by
     * the offline branch of getData or by parseData01.
     */
    private boolean isRun = false;
    HtmlOrderDelete delRun = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. what 1
     * carries a page reply, and what 2 carries a delete reply with the row index in arg1.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle b = msg.getData();
                    String result = b.getString("result");
                    parseData01(result);
                    break;
                case 2:
                    Bundle b2 = msg.getData();
                    String result2 = b2.getString("result");
                    delParseData(result2, msg.arg1);
                    break;
            }
        }
    };

    public static H5OrderFragment newInstance(String param1, String param2) {
        H5OrderFragment fragment = new H5OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Raising the shared refresh flag makes the first onResume load page 1. Other code can
        // raise it again to ask for a reload.
        Constant.isUPH5Order = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_order_listview, null);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
        order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
        // The empty view stays visible until a reply brings rows.
        order_noOrder.setVisibility(View.VISIBLE);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new H5OrderAdapter(getActivity(), mOrders);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                // The click position indexes mOrders directly, because the adapter shows that same
                // list.
                H5Ben mH5Order = mOrders.get(postion);
                openOrderContent(mH5Order);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int spacingInPixels = UnitConverterUtils.dip2px(getActivity(), 11);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mRecyclerView.useDefaultLoadMore();
        // Marks the list as not empty with more to load, so the footer can trigger onLoadMore.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips the request while one is running or when every page is already loaded. For
                // example, after page 3 of 3, pageIndex is 4, which is greater than 3.
                if (isRun || pageIndex > PageCount) {
                    return;
                }
                isRun = true;
                getData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so later resumes reuse the list until something
        // raises the flag again. Old rows stay on screen until parseData01 clears them for the
        // page 1 reply.
        if (!isRun && Constant.isUPH5Order) {
            Constant.isUPH5Order = false;
            isRun = true;
            pageIndex = 1;
            getData();
        }
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The right-hand swipe menu holds a single delete item, 70dp wide and the full height
            // of the row.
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
            // Only the right menu has items, so only a right-side tap leads to deletion.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // adapterPosition is used as the index into mOrders.
                showDelDialog(adapterPosition);
            }
        }
    };

    private void openOrderContent(H5Ben mH5Order) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url_str", mH5Order.getUrl());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Requests page pageIndex on a new thread; the reply reaches parseData01 through handler
     * message 1. When offline, a toast is shown and isRun is cleared.
     */
    private void getData() {
        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            List<NameValuePair> p2 = new ArrayList<NameValuePair>();
            // Sends the current pageIndex, so a reload starts again at 1 because onResume resets
            // it.
            p2.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
            p2.add(new BasicNameValuePair("isCheck", "1"));
            p2.add(new BasicNameValuePair("types", ""));
            p2.add(new BasicNameValuePair("source", "1"));
            p2.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
            p2.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
            p2.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            // Each page request gets its own new thread.
            HtmlOrderPageListRun mHtmlOrderPageListRun = new HtmlOrderPageListRun(p2);
            Thread hellostart = new Thread(mHtmlOrderPageListRun);
            hellostart.start();
        } else {
            isRun = false;
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * A null result dismisses the wait dialog, shows the empty view only when there are no rows and
     * leaves the list as it was.
     */
    private void parseData01(String result) {
        if (result == null) {
            isRun = false;
            WaitingDialog.dismiss();
            if (mOrders.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            return;
        }
        try {
            System.out.println(result);
            // The service returns XML-wrapped text, which is turned into JSON before parsing.
            result = SharedWebServerData.splitXMLToJSon(result);
            JSONObject mJson = new JSONObject(result);
            JSONArray mJsonArray = mJson.optJSONArray("List");
            // A missing PageCount becomes 0, which blocks any further load-more.
            PageCount = mJson.optInt("PageCount", 0);
            // Old rows are dropped only when the page 1 reply arrives, so a refresh replaces the
            // list instead of appending to it.
            if (pageIndex == 1 && mOrders.size() > 0) mOrders.clear();
            if (mJsonArray != null && mJsonArray.length() > 0) {
                Gson gson = new Gson();
                Type type01 = new TypeToken<List<H5Ben>>() {
                }.getType();
                List<H5Ben> list = gson.fromJson(mJsonArray.toString(), type01);
                mOrders.addAll(list);
                // Pre-increments to the next page and then compares. With pageIndex 2 and
                // PageCount 2, it becomes 3, which is greater than 2, so load-more is turned off.
                // With PageCount 5, 3 is not greater than 5, so the footer stays active.
                if (++pageIndex > PageCount)
                    mRecyclerView.loadMoreFinish(true, false);//禁用加载更多，并没有数据
                else mRecyclerView.loadMoreFinish(false, true);
            } else {
                // An empty page turns the footer off and leaves pageIndex unchanged.
                mRecyclerView.loadMoreFinish(true, false);//禁用FooterView
            }
            if (mOrders.size() > 0) order_noOrder.setVisibility(View.GONE);
            else order_noOrder.setVisibility(View.VISIBLE);
            // The adapter is notified once, after the clear and the append.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // isRun is cleared and the wait dialog dismissed whether or not parsing threw.
        isRun = false;
        WaitingDialog.dismiss();
    }

    private void showDelDialog(final int adapterPosition) {
        // Asks for confirmation before deleting. The captured position is passed unchanged to
        // delOrder.
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.order_text1))//提示内容
                .setTitle(getString(R.string.prompt))//提示标题
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        delOrder(adapterPosition);
                    }
                })
                .setNegativeButton(R.string.Cancel, null).show();
    }

    private void delOrder(int adapterPosition) {
        // The row is read before the network check, so adapterPosition must be a valid index into
        // mOrders even when offline.
        H5Ben mH5Order = mOrders.get(adapterPosition);
        if (CheckNet.isNetworkConnected(getActivity())) {
            List<NameValuePair> pm = new ArrayList<NameValuePair>();
            pm.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            pm.add(new BasicNameValuePair("types", mH5Order.getType()));
            // The order's payno is sent as orderId, together with its type.
            pm.add(new BasicNameValuePair("orderId", mH5Order.getPayno()));
            pm.add(new BasicNameValuePair("source", "1"));
            pm.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
            pm.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
            WaitingDialog.show(getActivity());
            // Keeps the runnable in delRun and runs it on the shared thread pool, not on a new
            // thread.
            delRun = new HtmlOrderDelete(pm, adapterPosition);
            ThreadPoolManager.getsInstance().execute(delRun);
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Runs on a background thread and makes a blocking service call. A null result is passed on
     * and handled by parseData01.
     */
    class HtmlOrderPageListRun implements Runnable {
        List<NameValuePair> params;

        HtmlOrderPageListRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String result = SharedWebServerData
                    .GetIosWebData("HtmlOrderPageListForTraditional", params);
            // Takes a message from the handler's pool and puts the raw reply in a Bundle under
            // "result".
            Message msg = handler.obtainMessage();
            Bundle b1 = new Bundle();
            b1.putString("result", result);
            msg.setData(b1);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Carries the row position, so the reply can remove the row that was chosen when the delete
     * was requested.
     */
    class HtmlOrderDelete implements Runnable {
        List<NameValuePair> params;
        int adapterPosition;

        HtmlOrderDelete(List<NameValuePair> params, int adapterPosition) {
            this.params = params;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void run() {
            String result = SharedWebServerData
                    .GetIosWebData("HtmlOrderDelete", params);
            Message msg = handler.obtainMessage();
            Bundle b1 = new Bundle();
            b1.putString("result", result);
            msg.setData(b1);
            msg.what = 2;
            msg.arg1 = adapterPosition;
            handler.sendMessage(msg);
        }
    }

    /**
     * A null reply only dismisses the wait dialog, leaving the list unchanged.
     */
    private void delParseData(String result, int adapterPosition) {
        if (result == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            result = SharedWebServerData.splitXMLToJSon(result);
            JSONObject mJson = new JSONObject(result);
            // Only Status 1 counts as success. A missing Status becomes 0, which shows the failure
            // toast.
            int Status = mJson.optInt("Status", 0);
            if (Status == 1) {
                // Removes by the index recorded at request time.
                mOrders.remove(adapterPosition);
                adapter.notifyDataSetChanged();
                if (mOrders.size() > 0) order_noOrder.setVisibility(View.GONE);
                else order_noOrder.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4),
                        Toast.LENGTH_SHORT).show();
                // Raises a shared flag so other order views know a change happened.
                Constant.isUPOrderAll = true;
            } else {
                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        } finally {
            // The finally block dismisses the wait dialog on every path, including a parse
            // exception that the empty catch swallows.
            WaitingDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
