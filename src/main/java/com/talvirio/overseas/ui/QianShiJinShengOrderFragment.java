/*
 * Shows a paged list of this member's orders in a SwipeRecyclerView, with a right-swipe delete
 * item on each row, and opens QianShiResultActivity for a tapped row. getData checks the network,
 * then GetLifeCaiyunOrderList asks for one page. Its success callback fills orderList, which the
 * adapter shares, then moves pageIndex and PageCount forward and tells the list whether more pages
 * exist. That state, together with isRun, gates the load-more listener. A delete goes through
 * showDelDialog, carDel and DeleteLifeCaiyunOrder, which remove the row by position once the
 * server reports status "1". A Handler also takes messages from two Runnables and routes them to
 * parseData01 and delParseData, which parse XML replies into the same list and flags.
 */
package com.talvirio.overseas.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.LifeCaiYunOrderBean;
import com.talvirio.overseas.ben.QianshiJinShengOrderBean;
import com.talvirio.overseas.ben.StatusResult;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.QianShiOrderAdapet;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class QianShiJinShengOrderFragment extends Fragment {
    /**
     * 订单
     */
    private SwipeRecyclerView mRecyclerView;
    /**
     * Wraps orderList itself, so every change to orderList must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    QianShiOrderAdapet adapter;
    /**
     * Positions here match adapter positions; the click handler, carDel and both delete replies
     * index into this list by that position.
     */
    List<QianshiJinShengOrderBean.ListDTO> orderList = new ArrayList<>();
    /**
     * Empty-state view, shown whenever orderList is empty after a reply. It is non-null only once
     * onCreateView has run, which onResume relies on.
     */
    private LinearLayout order_noOrder;
    /**
     * pageIndex starts at 1, goes up by one per page loaded in GetLifeCaiyunOrderList, and goes
     * back to 1 in onResume, which reloads the first page.
     */
    private int pageIndex = 1;//分页 查询时传入的页数
    /**
     * Starts at 0, so before the first reply the load-more guard (pageIndex 1 > PageCount 0)
     * blocks any extra load; each reply overwrites it.
     */
    private int PageCount = 0;//分页 查询返回结果的总页数
    private int Count = 10;//分页 查询每页展示的数量
    /**
     * Set true by the load-more listener and the flag branch of onResume before they request; the
     * reply handlers set it back to false. The getData calls in onCreateView and the first
     * onResume branch leave it unchanged.
     */
    private boolean isRun = false;//是否执行查询
    /**
     * Makes the width and member-id setup in onCreate run once per fragment instance.
     */
    private boolean isFirst = true;
    private String MemberId;
    private LinearLayoutManager mLinearLayoutManager;
    private int lastVisibleItem = 0;
    /**
     * Static, so every instance and any other class share the last measured screen width in
     * pixels.
     */
    public static int deviceWidth;//设备的宽
    /**
     * Cached root view, so a second onCreateView on the same instance returns the existing
     * hierarchy and skips list setup and the first load.
     */
    View view = null;

    @Nullable
    public static final Fragment newInstance() {
        // No arguments Bundle is attached; the fragment reads everything it needs from the
        // Activity and shared state.
        Fragment fragment = new QianShiJinShengOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            // Reads the display metrics of the hosting Activity, so this needs an attached
            // Activity, which holds in onCreate.
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            deviceWidth = dm.widthPixels;// 屏幕宽（像素，如：480px）
            MemberId = UserUtils.getMemberId(getActivity());
            isFirst = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs the setup once per instance; later calls only return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.qianshijinsheng_view, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list3);
            order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder3);
            //线性显示
            // 2. 创建一个垂直的线性布局管理器 mLinearLayoutManager
            mLinearLayoutManager = new LinearLayoutManager(getActivity());

            // 3. 设置RecyclerView 的布局方式为线性布局
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            // 4. 创建RecyclerView 的Adapter
            adapter = new QianShiOrderAdapet(getActivity(), orderList);
            // 5. 为RecyclerView 设置侧滑菜单和Adapter
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            // Maps the tapped position to orderList and passes that row's userString as the
            // "userString" extra, the key QianShiResultActivity reads.
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type) {
                    QianshiJinShengOrderBean.ListDTO dto = orderList.get(postion);
                    Intent intent2 = new Intent(getActivity(), QianShiResultActivity.class);
                    intent2.putExtra("userString", dto.getUserString());
                    startActivity(intent2);
                    // Must follow startActivity so the slide animation applies to that transition.
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                }
            });
            mRecyclerView.setAdapter(adapter);
            // 6. 设置RecyclerView条目之间的间隔
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Spacing of 11 dp is converted to pixels because SpaceItemDecoration is given a pixel
            // value.
            int spacingInPixels = UnitConverterUtils.dip2px(getActivity(), 11);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            // First load with pageIndex 1, so a success replaces the list.
            getData();
            // Marks the list as not empty and with no more pages until the first reply reports the
            // real page state.
            mRecyclerView.loadMoreFinish(false, false);
            mRecyclerView.useDefaultLoadMore();
            mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Does nothing while a request runs or once every page is loaded.
                    if (isRun || pageIndex > PageCount) {
                        return;
                    }
                    // Set before getData so that further scroll-to-end events are ignored until
                    // this page's reply clears it.
                    isRun = true;
                    getData();
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // order_noOrder is non-null only after onCreateView has run, so every resume after the
        // view exists reloads the list from its first page.
        if (order_noOrder != null) {
            pageIndex = 1;
            // Because a page-1 success clears orderList before adding, this reload and the one
            // from onCreateView can both answer without duplicating rows.
            getData();
        }

        // The flag is cleared before the reload, so one resume uses it up. isRun goes back to
        // false when the reply comes.
        if (!isRun && Constant.isUPMonthOrder) {
            Constant.isUPMonthOrder = false;
            pageIndex = 1;
            isRun = true;
            getData();
        }

    }

    private void getData() {
        boolean isnetWork = CheckNet.isNetworkConnected(getActivity());
        if (isnetWork) {
            // The request is only queued here, and the dialog opens right after; both reply
            // callbacks dismiss it. Offline, only a toast appears and no state changes.
            GetLifeCaiyunOrderList();
            WaitingDialog.show(getActivity());
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    //获取前世今生订单列表
    void GetLifeCaiyunOrderList() {
        // Skips the call if the fragment is detached, since the member id and the dialog need the
        // Activity.
        if (getActivity() == null)
            return;
        HashMap<String, String> p = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        p.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        // Asks for page pageIndex. A success for page 1 replaces the whole list, a later page is
        // added to it.
        final int page = pageIndex;
        p.put("pageIndex", "" + page);
        // Only the map returned by encryParams is sent; the plain map p is not used after this.
        HashMap<String, String> params = RequestManager.encryParams(p);
        Log.e("ReincarnationCloudDataPageByMemberId-p", "" + params.toString());
        // Replies come back to the DataObserver callbacks below, which touch views and orderList
        // directly.
        ApiHelper.getAndroidApi().ReincarnationCloudDataPageByMemberId(params).compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<QianshiJinShengOrderBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("ReincarnationCloudDataPageByMemberId", "" + errorMsg);
                        // pageIndex is left as it was, so the next load-more asks for the same
                        // page again.
                        isRun = false;
                        WaitingDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(QianshiJinShengOrderBean fdata) {
                        WaitingDialog.dismiss();
                        isRun = false;
                        // Uses the page captured when the request was sent rather than pageIndex,
                        // so a reset to 1 made while the request is in flight does not change
                        // which reply clears the list.
                        if (page == 1) {
                            orderList.clear();
                        }
                        orderList.addAll(fdata.getList());
                        PageCount = fdata.getPageCount();
                        // Derived from page, not incremented, so two replies for the same page
                        // both set it to page + 1. For example, page 2 gives 3.
                        pageIndex = page + 1;
                        // With PageCount 3, loading page 3 makes pageIndex 4: everything is loaded.
                        mRecyclerView.loadMoreFinish(pageIndex > PageCount, pageIndex <= PageCount);
                        // Toggles the empty-state view on the merged list, so a later empty page
                        // does not hide rows that are already loaded.
                        if (orderList.size() > 0) {
                            order_noOrder.setVisibility(View.GONE);
                        } else {
                            order_noOrder.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        Log.e("ReincarnationCloudDataPageByMemberId", "" + (orderList.size() > 0));
                    }
                });
    }

    /**
     * 获取订单列表
     */
    class GetMonthOrderRun implements Runnable {
        List<NameValuePair> params;

        GetMonthOrderRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {
            String data = SharedWebServerData.GetIosWebData("MonthCloudDataPageByMemberIdForTraditional", params);

            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", data);// 这是数据
            msg.setData(bundle);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * A null reply only dismisses the dialog and shows the empty state; isRun and the list are
     * left unchanged.
     */
    private void parseData01(String data) {
        if (data == null) {
            WaitingDialog.dismiss();
            order_noOrder.setVisibility(View.VISIBLE);
            return;
        }
        try {
            // The XML reply is turned into JSON text first, so the fields are then read as JSON
            // keys "List" and "PageCount".
            String xmlToJson = SharedWebServerData.splitXMLToJSon(data);// 将XML转成JSON语句
            JSONObject jsonData = new JSONObject(xmlToJson);

            JSONArray listJson = jsonData.optJSONArray("List");
            // A missing PageCount gives 0, which makes any pageIndex count as past the end.
            PageCount = jsonData.optInt("PageCount", 0);
            // Page 1 replaces the list, as in GetLifeCaiyunOrderList.
            if (pageIndex == 1 && orderList.size() > 0) {
                orderList.clear();
            }

            if (listJson != null && listJson.length() > 0) {
                Gson gson = new Gson();
                // TypeToken keeps the generic element type that Gson needs to build list items
                // instead of generic maps.
                Type type = new TypeToken<List<LifeCaiYunOrderBean.ListDTO>>() {
                }.getType();
                List orders = (List) gson.fromJson(listJson.toString(), type);
                orderList.addAll(orders);
                // Advances only when the page had rows; an empty page is treated as the end of the
                // data.
                pageIndex++;
                if (pageIndex > PageCount) {
                    //已加载全部数据
                    mRecyclerView.loadMoreFinish(true, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            } else {
                // An empty or missing "List" marks everything as loaded, so load-more stops.
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (orderList.size() > 0) {
                order_noOrder.setVisibility(View.GONE);
            } else {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        } finally {
            // Runs even when parsing throws, so the load-more guard and the dialog are always
            // released.
            isRun = false;
            WaitingDialog.dismiss();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // what 1 carries a list reply, what 2 carries a row position in arg1 to confirm a
                // delete, and what 3 carries a delete reply with the row position in arg1.
                case 1:
                    String data = msg.getData().getString("result");
                    parseData01(data);
                    break;
                case 2:
                    int arg1 = msg.arg1;
                    showDelDialog(arg1);

                    break;

                case 3:
                    String str1 = msg.getData().getString("result");
                    delParseData(str1, msg.arg1);
                    break;
            }
        }
    };
    /**
     * Gives every row one right-side delete item of dp_70 width that fills the row height; the
     * left menu stays empty.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 各种文字和图标属性设置。
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped menu before the dialog opens, so the row is back in place when the
            // user decides.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only the right menu has an item, so this check limits the action to that delete
            // item.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(adapterPosition);
            }

        }
    };
    //删除订单提示
    private void showDelDialog(int arg1) {
        // The position is captured by the positive-button listener and used only if the user
        // confirms.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getString(R.string.order_text1));
        alertDialog.setTitle(R.string.prompt);
        alertDialog.setPositiveButton(getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        carDel(arg1);
                    }
                });
        // A null listener makes Cancel just close the dialog.
        alertDialog.setNegativeButton(R.string.Cancel, null);
        alertDialog.show();
    }

    private void carDel(int arg1) {
        try {
            // A position outside orderList throws here, and the empty catch ends the call without
            // a request or a toast.
            QianshiJinShengOrderBean.ListDTO dto = orderList.get(arg1);
            boolean isnetWork = CheckNet.isNetworkConnected(getActivity());
            if (isnetWork) {
                // The row's numeric id is sent as text, and the position goes along so the success
                // callback can remove the same row.
                DeleteLifeCaiyunOrder(dto.getId() + "", arg1);
                WaitingDialog.show(getActivity());
            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }

        } catch (Exception e) {
        }
    }

    //    删除订单
    void DeleteLifeCaiyunOrder(String id, int index) {
        // Skips the call when detached, because the callbacks need the Activity for toasts and
        // strings.
        if (getActivity() == null)
            return;
        HashMap<String, String> p = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        p.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        p.put("id", id);
        HashMap<String, String> params = RequestManager.encryParams(p);
        Log.e("DeleteCloudDataReincarnationByPayno-p", "" + params.toString());
        ApiHelper.getAndroidApi().DeleteCloudDataReincarnationByPayno(params).compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<StatusResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("DeleteCloudDataReincarnationByPayno", "" + errorMsg);
                        WaitingDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(StatusResult fdata) {
                        WaitingDialog.dismiss();
                        // Status "1" means deleted. Any other status only shows the failure toast
                        // and leaves the list unchanged.
                        if (fdata.getStatus().equals("1")) {
                            Toast.makeText(getActivity(),
                                    getString(R.string.mingge_choose_text4),
                                    Toast.LENGTH_LONG).show();
                            // Removes by the position captured when the dialog was confirmed, then
                            // refreshes the whole adapter.
                            orderList.remove(index);
                            if (orderList.size() > 0) {
                                order_noOrder.setVisibility(View.GONE);
                            } else {
                                order_noOrder.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // Raised only after a successful delete; the shared static flag stays
                            // set until other code reads and clears it.
                            Constant.isUPOrderAll = true;
                        } else {
                            Toast.makeText(
                                    getActivity(),
                                    getString(R.string.mingge_choose_text5),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    class DelcarOrder implements Runnable {
        private List<NameValuePair> params;
        private int index;

        DelcarOrder(List<NameValuePair> params, int index) {
            this.params = params;
            this.index = index;
        }

        public void run() {
            String data = SharedWebServerData.GetIosWebData(
                    "DeleteCloudDataMonthByPayno", params);
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", data);
            msg.setData(bundle);
            msg.arg1 = index;
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * A null reply just dismisses the dialog, leaving the list unchanged.
     */
    private void delParseData(String data, int index) {
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(new StringReader(data));

            int eventType = parser.getEventType();//得到事件类型
            String tagName;
            // Walks every parser event, but only a START_TAG named "Status" has an effect. Its
            // text decides between removing the row and showing the failure toast.
            while (eventType != XmlPullParser.END_DOCUMENT) {//直到文档的末尾处结束循环
                tagName = parser.getName(); //获得当前节点的名称

                switch (eventType) {
                    case XmlPullParser.START_TAG://节点元素开始
                        if ("Status".equals(tagName)) {
                            String status1 = parser.nextText();
                            // Text that is not a number throws here. The catch below swallows it,
                            // and the dialog is still dismissed after the try.
                            int status = Integer.parseInt(status1);
                            if (status == 1) {
                                Toast.makeText(getActivity(),
                                        getString(R.string.mingge_choose_text4),
                                        Toast.LENGTH_LONG).show();
                                orderList.remove(index);
                                if (orderList.size() > 0) {
                                    order_noOrder.setVisibility(View.GONE);
                                } else {
                                    order_noOrder.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                                Constant.isUPOrderAll = true;
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        getString(R.string.mingge_choose_text5),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG://节点元素结束
                        break;
                    default:
                        break;
                }
                eventType = parser.next(); //进入下一个元素
            }

        } catch (Exception e) {

        }
        // Sits outside the try, so it runs whether parsing succeeds or throws.
        WaitingDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
