/*
 * Shows the signed-in member's dream orders in a paged, swipeable list, loading pages from a web
 * service and removing an order after the user swipes a row and confirms. Network calls run off
 * the main thread, on a new thread for the list or the shared thread pool for deletes, and each
 * posts its raw result string to the fragment's Handler, which routes it by message code to
 * parseData or delParseData on the main thread. pageIndex, PageCount and isRun are shared by the
 * load-more listener, onResume and parseData, and isRun must be cleared on every completion path
 * or loading stops. Constant.isUPDreamOrder works as a flag that makes the next onResume reload
 * from page one.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.DreamNameAdapter;
import com.talvirio.overseas.ben.DreamOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.ui.dream.DreamResolveOrder;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DreamOrderFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and overwritten whenever a new instance runs its
     * first onCreate.
     */
    private static int deviceWidth;
    /**
     * The same list object is handed to the adapter, so it is cleared, appended to and removed
     * from in place and never reassigned; the adapter shows changes after notifyDataSetChanged.
     */
    ArrayList<DreamOrder> orders = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Cached so that onCreateView builds the list, listeners and decoration only once per fragment
     * instance, even when the view is requested again.
     */
    View view = null;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRecyclerView mRecyclerView;
    private DreamNameAdapter adapter;
    /**
     * Read from the "ShareLoginTag" preferences with an empty default; only the delete request
     * uses it, while the list request takes the member id from SharedWebServerData.
     */
    private String MemberId;
    private LinearLayout order_noOrder;
    private int lastVisibleItem;
    /**
     * Next 1-based page to request; parseData advances it only after a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Zero until the first response arrives, so load-more cannot fire before onResume's first load
     * returns, because 1 <= 0 is false.
     */
    private int PageCount = 0;
    private int Count = 10;
    /**
     * True while a list request is in flight; it keeps onResume and load-more from starting
     * overlapping requests.
     */
    private boolean isRun = false;

    public static final Fragment newInstance() {
        DreamOrderFragment f = new DreamOrderFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device width and MemberId are read only once per instance, even if onCreate runs again.
        if (isFirst) {
            deviceWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            SharedPreferences preferences = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            MemberId = preferences.getString("MemberId", "");
            isFirst = false;
        }
        // Setting the flag here makes the onResume that follows creation perform the initial
        // page-one load.
        Constant.isUPDreamOrder = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.car_order_listview, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
            order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            adapter = new DreamNameAdapter(getActivity(), orders);
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int flag) {
                    startDream(postion);
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            int itemView_Space = UnitConverterUtils.dip2px(getActivity(), 11);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(itemView_Space));
            mRecyclerView.useDefaultLoadMore();
            // Puts the footer in the "more to load" state so that scrolling to the end can call
            // onLoadMore.
            mRecyclerView.loadMoreFinish(false, true);
            mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // isRun is set before the request starts, so a second scroll event cannot
                    // start a duplicate page. Once pageIndex passes PageCount, nothing more is
                    // requested.
                    if (!isRun && pageIndex <= PageCount) {
                        isRun = true;
                        getData();
                    }
                }
            });
        }
        return view;
    }

    private void startDream(int postion) {
        // The position indexes orders directly, which relies on the adapter rows matching the list
        // order.
        DreamOrder order = orders.get(postion);
        Intent it = new Intent(getActivity(), DreamResolveOrder.class);
        it.putExtra("title", order.getTypeTitle());
        it.putExtra("month", order.getMonth());
        it.putExtra("time", order.getTime());
        it.putExtra("process", order.getProcess());
        it.putExtra("situations", order.getSituatios());
        it.putExtra("yingyanRate", order.getYingyanRate());
        it.putExtra("id", order.getRid());
        it.putExtra("HuaJie", order.getHuaJie());
        startActivity(it);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every row gets the same single delete item on its right side, with a fixed width
            // taken from a dimension resource.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_red)
                        .setText(getString(R.string.delete))
                        .setTextColor(Color.WHITE)
                        .setTextSize(12)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row is not left open behind the confirmation dialog.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right menu has items, so a right-side click always means delete;
            // menuPosition is not needed.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(adapterPosition);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a reload was flagged and no request is running. Resetting pageIndex to 1
        // makes parseData clear the old rows before appending.
        if (!isRun && Constant.isUPDreamOrder) {
            Constant.isUPDreamOrder = false;
            isRun = true;
            pageIndex = 1;
            getData();
        }
    }

    private void getData() {
        // Callers set isRun before calling. When offline, no result will ever arrive, so isRun and
        // the load-more footer are reset here instead of in parseData.
        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            List<NameValuePair> list = new ArrayList<>();
            list.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
            list.add(new BasicNameValuePair("source", "1"));
            list.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
            list.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
            list.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            // The thread posts its result to the handler with code 1, so parsing and view updates
            // happen on the main thread.
            DreamPageListByMemberIdRun run = new DreamPageListByMemberIdRun(list);
            new Thread(run).start();
        } else {
            isRun = false;
            mRecyclerView.loadMoreFinish(false, true);
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    protected void parseData(String data) {
        // A null result shows the empty view only when there are no rows, and leaves the list and
        // pageIndex as they were.
        if (data == null) {
            if (orders.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            isRun = false;
            mRecyclerView.loadMoreFinish(false, true);
            WaitingDialog.dismiss();
            return;
        }
        try {
            // The response is JSON wrapped in XML. Any conversion or parse error lands in the
            // catch block, which keeps the rows and pageIndex and re-enables load-more.
            String sb = SharedWebServerData.splitXMLToJSon(data);
            JSONObject js = new JSONObject(sb);
            JSONArray jsonArray = js.optJSONArray("List");
            PageCount = js.optInt("PageCount", 0);
            // Clearing only on page one lets a refresh replace the rows while later pages append
            // to them.
            if (pageIndex == 1 && orders.size() > 0) {
                orders.clear();
            }
            // Example: with PageCount 3, loading page 3 moves pageIndex to 4. Since 4 > 3, the
            // footer reports no more data and the listener stops requesting.
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type articleListType = new TypeToken<List<DreamOrder>>() {
                }.getType();
                List<DreamOrder> articles = gson.fromJson(jsonArray.toString(), articleListType);
                orders.addAll(articles);
                pageIndex++;
                if (pageIndex > PageCount) {
                    mRecyclerView.loadMoreFinish(true, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            } else {
                // An empty page ends loading without advancing pageIndex.
                mRecyclerView.loadMoreFinish(true, false);
            }

            if (orders.size() > 0) {
                order_noOrder.setVisibility(View.GONE);
            } else {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            isRun = false;
        } catch (Exception e) {
            isRun = false;
            mRecyclerView.loadMoreFinish(false, true);
        } finally {
            // The waiting dialog shown in getData is dismissed on both success and failure.
            WaitingDialog.dismiss();
        }
    }

    /**
     * 订单删除提示框
     */
    private void showDelDialog(final int position) {
        // The positive button deletes the order at the given position; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.order_text1)).setTitle(getString(R.string.prompt)).setPositiveButton(getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderDel(position);
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .show();
    }

    /**
     * 删除订单的操作
     */
    private void orderDel(int position) {
        // The id is read before the row is removed. The row leaves the list at once, without
        // waiting for the server; when offline it stays removed locally and only a toast is shown.
        int orderId = orders.get(position).getId();
        orders.remove(position);
        adapter.notifyDataSetChanged();
        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            // Kept in a field so onDestroy can cancel it; each new delete replaces the reference.
            delRun = new DelcarOrder(orderId);
            ThreadPoolManager.getsInstance().execute(delRun);
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * 删除订单数据的解析
     */
    private void delParseData(String data) {
        System.out.println("删除订单：" + data);
        // A null response only dismisses the dialog; the locally removed row is not restored.
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }

        try {
            JSONObject js = new JSONObject(data);
            // Status 1 shows a success toast and sets Constant.isUPOrderAll. Any other status
            // passes silently, and the empty view is updated either way.
            int number = js.optInt("Status");
            if (number == 1) {
                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
                Constant.isUPOrderAll = true;
            }
            if (orders.size() > 0) {
                order_noOrder.setVisibility(View.GONE);
            } else {
                order_noOrder.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
        }
        // Reached on a malformed response too, because the JSON error is swallowed above.
        WaitingDialog.dismiss();
    }

    /**
     * ------------------------------网络请求-------------------------------
     */
    DelcarOrder delRun = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending delete and drops queued messages, so no result is parsed into this
        // fragment's views after it is destroyed.
        ThreadPoolManager.getsInstance().cancel(delRun);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created without a Looper, so it runs on the thread that constructs the fragment. Code 1
     * carries a list result, 2 opens the delete dialog for the position in arg1, and 3 carries a
     * delete result.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String data = msg.getData().getString("result");
                    parseData(data);
                    break;
                case 2:
                    int position = msg.arg1;
                    showDelDialog(position);
                    break;
                case 3:
                    String result = msg.getData().getString("result");
                    delParseData(result);
            }
        }
    };

    class DreamPageListByMemberIdRun implements Runnable {
        List<NameValuePair> params;

        DreamPageListByMemberIdRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // The result may be null on failure; parseData treats null as "no data" and keeps the
            // existing rows.
            String data = SharedWebServerData.GetIosWebData("DreamPageListByMemberId", params);
            Message msg = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", data);
            msg.setData(b);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 删除订单
     */
    class DelcarOrder implements Runnable {
        private int orderId;

        DelcarOrder(int orderId) {
            this.orderId = orderId;
        }

        @Override
        public void run() {
            // Sends the member id from preferences together with the order id as text, then posts
            // the reply to the handler with code 3.
            String data = WebServiceData.AndroidDeleteDreamById(MemberId, orderId + "");
            android.os.Message msg = new android.os.Message();
            Bundle b = new Bundle();
            b.putString("result", data);
            msg.setData(b);
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }
}
