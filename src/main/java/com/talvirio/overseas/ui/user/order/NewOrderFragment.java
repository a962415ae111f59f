/*
 * Shows the signed-in user's orders of several kinds in one paged, swipeable list and lets the
 * user open or delete each one. The list loads when onResume sees Constant.isUPOrderAll set, and
 * more pages load as the user scrolls. getData requests one page, and parseData01 merges it into
 * mOrders, updates PageCount and pageIndex, and toggles the load-more footer and the empty-state
 * view. Deleting goes from the swipe menu to a confirm dialog, then delOrder picks a background
 * Runnable by order type. That Runnable posts its raw result to the handler with a what code, and
 * a per-code parse method removes the row, updates the local database and sets Constant refresh
 * flags. mOrders, pageIndex, PageCount, isRun and delOrder are shared between these paths.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;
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
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.NewOrderAdapter;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.ben.OrderBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.config.AppUrlConfig;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.dream.DreamResolveOrder;
import com.talvirio.overseas.ui.gua.GuaResult;
import com.talvirio.overseas.ui.hehun.NewHehunResultActivity;
import com.talvirio.overseas.ui.yunshi.MonthShipping;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NewOrderFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Backing list handed to NewOrderAdapter; loading and deleting both change it and then call
     * notifyDataSetChanged. Click and swipe positions index straight into it.
     */
    ArrayList<OrderBen> mOrders = new ArrayList<>();
    NewOrderAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRecyclerView mRecyclerView;
    private LinearLayout order_noOrder;
    /**
     * pageIndex is the 1-based page to request next and goes up by one after each non-empty page.
     * PageCount is the server's page total from the latest response and starts at 0. For example,
     * with PageCount 3, pages 1, 2 and 3 leave pageIndex at 4, so load-more stops.
     */
    private int pageIndex = 1, Count = 10, PageCount = 0;
    /**
     * Keeps list requests from overlapping. It is set before getData and cleared once the request
     * ends, whether it succeeds or fails.
     */
    private boolean isRun = false;
    /**
     * Order most recently confirmed for deletion. The parse methods read its type and payNo when
     * the result arrives, so starting a second deletion before the first answers replaces it.
     */
    private OrderBen delOrder;
    /**
     * Routes background results back onto the thread that built the fragment, keyed by what: 1 is
     * a list page, 2 a JSON delete result (Car, Hehun, Dream, Question), 3 an XML delete result
     * (Month, Family), 4 a Trigram delete and 6 an H5 delete. The no-argument Handler binds to the
     * creating thread's looper, which is where views may be touched.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            switch (msg.what) {
                case 1:
                    String UnionOrderListForTraditionalResult = msg.getData().getString("result");
                    parseData01(UnionOrderListForTraditionalResult);
                    break;
                case 2:
                    String delResult = msg.getData().getString("result");
                    delParseData(delResult, msg.arg1);
                    break;
                case 3:
                    String monthDelResult = msg.getData().getString("result");
                    monthDelParseData(monthDelResult, msg.arg1);
                    break;
                case 4:
                    data = msg.getData();
                    String guaResult = data.getString("result");
                    // Trigram results carry the row position in the bundle, not in arg1 like the
                    // other delete codes.
                    int position = data.getInt("position");
                    delGuaParseData(guaResult, position);
                    break;
                case 6:
                    String delH5Result = msg.getData().getString("result");
                    delH5ParseData(delH5Result, msg.arg1);
                    break;
            }
        }
    };


    /**
     * Gives every row one right-side Delete item, 70dp wide, whose height fills the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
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


    /**
     * Only the right-side menu exists and it holds just Delete, so any right-direction click means
     * delete. The menu is closed first so the row slides back before the dialog appears.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(adapterPosition);
            }
        }
    };

    public NewOrderFragment() {
    }

    /**
     * Preferred way to build the fragment, because a Bundle set through setArguments survives
     * recreation by the system while constructor fields do not.
     */
    public static NewOrderFragment newInstance(String param1, String param2) {
        NewOrderFragment fragment = new NewOrderFragment();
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
        // Raising the shared flag makes the first onResume load page 1; other screens can set it
        // again to force a reload when the user comes back.
        Constant.isUPOrderAll = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_order_listview, null);
        mRecyclerView = view.findViewById(R.id.order_list);
        order_noOrder = view.findViewById(R.id.order_noOrder);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets mOrders itself, so later list changes only need a notify call.
        adapter = new NewOrderAdapter(getActivity(), mOrders);

        // 设置侧滑菜单
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置侧滑菜单点击事件
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        // A tap opens the detail screen for the order at that position, chosen by its type.
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, int TypeValue) {
                OrderBen mOrderBen = mOrders.get(postion);
                openActivity(mOrderBen);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 11dp gap between rows, converted to pixels for the decoration.
        int space = UnitConverterUtils.dip2px(getActivity(), 11);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));

        //加载更多
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.loadMoreFinish(false, true);//第一个是否显示数据为空，第二个是否有数据
        // Requests the next page only when no request is in flight and pages remain. Because
        // PageCount is 0 until the first response, scrolling cannot load anything before
        // onResume's first load has finished.
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isRun && pageIndex <= PageCount) {
                    isRun = true;
                    getData();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per raised flag. Resetting pageIndex to 1 makes parseData01 clear mOrders
        // before adding, so the list is replaced, not appended to.
        if (!isRun && Constant.isUPOrderAll) {
            Constant.isUPOrderAll = false;
            isRun = true;
            pageIndex = 1;
            getData();
        }
    }

    /**
     * Starts the detail screen matching the order's type string and passes each screen the fields
     * it reads. Question, Family and any unknown type do nothing. The Month and Trigram branches
     * call Integer.parseInt on payNo and on userString, so those fields must be numeric strings
     * for those types.
     */
    private void openActivity(OrderBen mOrderBen) {
        String type = mOrderBen.getType();
        if (type.equals("Car")) {
            Intent intent = new Intent(getActivity(), FortuCarResult.class);
            String nameInfo = mOrderBen.getUserString();
            intent.putExtra("nameInfo", nameInfo);
            intent.putExtra("payNo", mOrderBen.getPayNo());
            intent.putExtra("packages", mOrderBen.getString2());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (type.equals("Month")) {
            Intent intent = new Intent(getActivity(), MonthShipping.class);
            intent.putExtra("userString", mOrderBen.getUserString());
            intent.putExtra("order_id", Integer.parseInt(mOrderBen.getPayNo()));
            intent.putExtra("month_list", mOrderBen.getString2());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (type.equals("Trigram")) {
            // addTime is turned into milliseconds once and used both to build the user string and
            // as the time extra.
            long millisecond1 = TimeUtil.getMillisecond1(mOrderBen.getAddTime());
            String userSting = MyDate.getUserString(getActivity(), millisecond1);
            Intent intent = new Intent(getActivity(), GuaResult.class);
            intent.putExtra("type", 1);
            intent.putExtra("array", "");
            intent.putExtra("thing", Integer.parseInt(mOrderBen.getUserString()));
            intent.putExtra("userString", userSting);
            intent.putExtra("time", millisecond1);
            intent.putExtra("id", mOrderBen.getPayNo());
            intent.putExtra("isFree", false);
            intent.putExtra("isComeFromOrder", true);
            startActivity(intent);
        } else if (type.equals("Dream")) {
            Intent intent = new Intent(getActivity(), DreamResolveOrder.class);
            intent.putExtra("title", mOrderBen.getTypeTitle());
            intent.putExtra("month", mOrderBen.getMonth());
            intent.putExtra("time", mOrderBen.getTime());//解梦时间
            intent.putExtra("process", mOrderBen.getProcess());
            intent.putExtra("situations", mOrderBen.getSituatios());
            intent.putExtra("yingyanRate", mOrderBen.getYingYanRate());
            intent.putExtra("id", mOrderBen.getRid());
            intent.putExtra("HuaJie", mOrderBen.getHuaJie());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (type.equals("Question")) {

        } else if (type.equals("Hehun")) {
            Intent intent = new Intent(getActivity(), NewHehunResultActivity.class);
            intent.putExtra("payNo", mOrderBen.getPayNo());
            intent.putExtra("example", 0);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (type.equals("Family")) {

        } else if (type.equals("H5")) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url_str", mOrderBen.getUrl());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Builds the request from the shared Android parameters plus this device's details and the
     * current page, then sends it through Rx, with scheduling tied to this fragment. On success
     * parseData01 clears isRun, on error it is cleared here, and with no network it is cleared at
     * once so a later trigger can retry.
     */
    private void getData() {
        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            DeviceInfo deviceInfo = DeviceUtils.getDeviceInfo(getActivity());
            String imei = deviceInfo.getImei();
            String brand = deviceInfo.getBrand();
            String model = deviceInfo.getModel();
            String sdk = deviceInfo.getSdk() + "";
            String systemVersion = deviceInfo.getSystemVersion();
            HashMap androidParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
            androidParams.put("imei", imei);
            androidParams.put("brand", brand);
            // The page number is the only paging input; no page size is sent.
            androidParams.put("pageIndex", pageIndex + "");
            androidParams.put("source", "1");
            androidParams.put("model", model);
            androidParams.put("sdk", sdk);
            androidParams.put("systemVersion", systemVersion);
            androidParams.put("key", AppUrlConfig.ANDROID_KEY2);
            ApiHelper.getAndroidApi2().UnionOrderListForTraditional(androidParams)
                    .compose(Transformer.schedulersTransformer(NewOrderFragment.this))
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            isRun = false;
                            WaitingDialog.dismiss();
                            Log.e("UnionOrderListForTraditional", "onError = " + errorMsg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            Log.e("UnionOrderListForTraditional-data", "" + data);
                            WaitingDialog.dismiss();
                            parseData01(data);
                        }
                    });
        } else {
            isRun = false;
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Turns one list response into rows. A null response shows the empty view and dismisses the
     * dialog, then returns straight away.
     */
    private void parseData01(String data) {
        if (data == null) {
            WaitingDialog.dismiss();
            order_noOrder.setVisibility(View.VISIBLE);
            return;
        }
        try {
            JSONArray array = null;
            System.out.println(data);
            JSONObject object = new JSONObject(data);
            Log.e("parseData01", "" + object.toString());
            array = object.optJSONArray("List");
            // Refreshed on every response and 0 when absent, which then stops load-more.
            PageCount = object.optInt("PageCount", 0);
            // Clearing only on page 1 makes a reload replace the rows while later pages append to
            // them.
            if (pageIndex == 1 && mOrders.size() > 0)
                mOrders.clear();
            if (null != array && array.length() > 0) {

                Gson mGson = new Gson();
                Type type = new TypeToken<List<OrderBen>>() {
                }.getType();
                // Gson maps each array element onto an OrderBen by field name.
                List<OrderBen> list = mGson.fromJson(array.toString(), type);
                mOrders.addAll(list);
                // For example, with PageCount 2: the first page moves pageIndex from 1 to 2, and
                // since 2 > 2 is false, load-more stays on. The second page moves it to 3, and
                // since 3 > 2, the footer shows the end.
                pageIndex++;
                if (pageIndex > PageCount) {
                    mRecyclerView.loadMoreFinish(true, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }

            } else {
                // A missing or empty List is treated as the last page.
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (mOrders.size() > 0) {
                order_noOrder.setVisibility(View.GONE);
            } else {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("parseData01", "" + e.getMessage());
        }
        isRun = false;
        WaitingDialog.dismiss();
    }

    /**
     * Asks for confirmation; position is fixed when the dialog opens and is passed unchanged to
     * delOrder.
     */
    private void showDelDialog(final int position) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.order_text1))
                .setTitle(getString(R.string.prompt)).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                delOrder(position);
            }
        }).setNegativeButton(R.string.Cancel, null).show();
    }


    /**
     * Remembers the order in delOrder and starts the delete call for its type. Car and Hehun share
     * DelcarOrder with different remote method names. Month and Family share MontyDelcarOrder,
     * which runs on a new Thread instead of the pool. Trigram, Dream, Question and H5 each have
     * their own Runnable. Every Runnable returns the position so the result can remove the right
     * row, and any exception here is swallowed.
     */
    private void delOrder(int position) {
        try {
            delOrder = mOrders.get(position);
            if (CheckNet.isNetworkConnected(getActivity())) {
                WaitingDialog.show(getActivity());
                String type = delOrder.getType();
                if (type.equals("Car")) {
                    delRun = new DelcarOrder("AndroidDeleteCloudDataCarByPayno", delOrder.getPayNo(), position);
                    ThreadPoolManager.getsInstance().execute(delRun);
                } else if (type.equals("Month")) {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("id", delOrder.getPayNo()));
                    params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
                    MontyDelcarOrder mMontyDelcarOrder = new MontyDelcarOrder("DeleteCloudDataMonthByPayno", params, position);
                    new Thread(mMontyDelcarOrder).start();
                } else if (type.equals("Trigram")) {
                    delguaRun = new DelGuaOrder(delOrder.getPayNo(), position);
                    ThreadPoolManager.getsInstance().execute(delguaRun);
                } else if (type.equals("Dream")) {//删除解梦云端
                    delDreamRun = new DreamDelcarOrder(delOrder.getPayNo(), position);
                    ThreadPoolManager.getsInstance().execute(delDreamRun);
                } else if (type.equals("Question")) {
                    questionRun = new DelcarQuestionOrder(delOrder.getPayNo(), position);
                    ThreadPoolManager.getsInstance().execute(questionRun);
                } else if (type.equals("Hehun")) {
                    delRun = new DelcarOrder("AndroidDeleteCloudDataHehunByPayno", delOrder.getPayNo(), position);
                    ThreadPoolManager.getsInstance().execute(delRun);
                } else if (type.equals("Family")) {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("id", delOrder.getPayNo()));
                    params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
                    MontyDelcarOrder mMontyDelcarOrder = new MontyDelcarOrder("DeleteCloudDataFamilyByPayno", params, position);
                    new Thread(mMontyDelcarOrder).start();
                } else if (type.equals("H5")) {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
                    // In this branch the order type sent is always the string H5.
                    params.add(new BasicNameValuePair("types", delOrder.getType()));
                    params.add(new BasicNameValuePair("orderId", delOrder.getPayNo()));
                    params.add(new BasicNameValuePair("source", "1"));
                    params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
                    params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
                    WaitingDialog.show(getActivity());
                    delgH5Run = new HtmlOrderDelete(params, position);
                    ThreadPoolManager.getsInstance().execute(delgH5Run);
                }

            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles what 2. When the JSON Status is 1, it deletes the local copy for Car, Dream or
     * Hehun, raises that type's refresh flag, removes row p and shows the success toast. Any other
     * status removes nothing and shows no message.
     */
    private void delParseData(String data, int p) {
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            // optInt returns 0 for a missing Status, so that counts as a failure.
            if (object.optInt("Status") == 1) {
                String type = delOrder.getType();
                if (type.equals("Car")) {
                    OrderDBManage mOrderDBManage = new OrderDBManage(getActivity());
                    mOrderDBManage.DelCarOrder(delOrder.getPayNo());
                    // Each branch opens its own OrderDBManage and closes it straight after the
                    // single delete.
                    mOrderDBManage.closeDb();
                    Constant.isUPCarOrder = true;
                } else if (type.equals("Dream")) {//解梦
                    OrderDBManage mOrderDBManage = new OrderDBManage(getActivity());
                    mOrderDBManage.DelDreamOrder(delOrder.getPayNo());
                    mOrderDBManage.closeDb();
                    Constant.isUPDreamOrder = true;
                } else if (type.equals("Hehun")) {//合婚
                    OrderDBManage mOrderDBManage = new OrderDBManage(getActivity());
                    mOrderDBManage.DelHeHunOrder(delOrder.getPayNo());
                    mOrderDBManage.closeDb();
                    Constant.isUPHeHunOrder = true;
                } else if (type.equals("Question")) {//问题解析
                    Constant.isUPQuestionOrder = true;
                }
                // p is the position captured when the dialog was confirmed; it indexes mOrders as
                // the list stands when the result arrives.
                mOrders.remove(p);
                if (mOrders.size() > 0) {
                    order_noOrder.setVisibility(View.GONE);
                } else {
                    order_noOrder.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
            }
        } catch (JSONException e) {

        }
        WaitingDialog.dismiss();
    }

    /**
     * Handles what 3 by walking the XML with a pull parser until END_DOCUMENT. At each Status
     * start tag it parses the text as an int: 1 removes the row and raises the refresh flag, and
     * anything else shows the failure toast. A parse error or non-numeric status is swallowed, and
     * the dialog is still dismissed.
     */
    private void monthDelParseData(String data, int po) {
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            StringReader read = new StringReader(data);
            parser.setInput(read); //设置输入流

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("Status".equals(nodeName)) {
                            // nextText moves the parser to the matching end tag, and the next() at
                            // the bottom of the loop continues from there.
                            int status = Integer.parseInt(parser.nextText());

                            if (status == 1) {
                                Toast.makeText(getActivity(),
                                        getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
                                mOrders.remove(po);
                                if (mOrders.size() > 0) {
                                    order_noOrder.setVisibility(View.GONE);
                                } else {
                                    order_noOrder.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                                // Family raises the YunShi flag and Month raises the Month flag;
                                // other types raise none.
                                String type = delOrder.getType();
                                if (type.equals("Family")) {
                                    Constant.isUPYunShiOrder = true;
                                } else if (type.equals("Month")) {
                                    Constant.isUPMonthOrder = true;
                                }
                            } else {
                                Toast.makeText(getActivity(),
                                        getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                }

                eventType = parser.next();
            }
        } catch (Exception e) {

        }
        WaitingDialog.dismiss();
    }

    /**
     * Handles what 4 with the same XML walk as monthDelParseData. On Status 1 it also removes the
     * local Trigram record, keyed by member id and payNo, through one OrderDBManage opened before
     * the loop. The finally block dismisses the dialog on every path that reaches the try.
     */
    private void delGuaParseData(String data, int po) {
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            StringReader read = new StringReader(data);
            parser.setInput(read); //设置输入流
            int eventType = parser.getEventType();
            OrderDBManage mOrderDBManage = new OrderDBManage(getActivity());
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("Status".equals(nodeName)) {
                            int status = Integer.parseInt(parser.nextText());
                            if (status == 1) {
                                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
                                // The local record is removed only after the server reports
                                // success.
                                mOrderDBManage.delGua(UserUtils.getMemberId(getActivity()), delOrder.getPayNo());
                                mOrders.remove(po);
                                if (mOrders.size() > 0) {
                                    order_noOrder.setVisibility(View.GONE);
                                } else {
                                    order_noOrder.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                                Constant.isUPGuaOrder = true;
                            } else {
                                ToastUtil.showShortToast(getString(R.string.mingge_choose_text5));
                            }

                        }
                        break;
                }

                eventType = parser.next();
            }
            mOrderDBManage.closeDb();
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
        } finally {
            WaitingDialog.dismiss();
        }
    }

    private void delH5ParseData(String data, int p) {
        if (data == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            // The XML reply is turned into a JSON string first, so Status can be read with optInt,
            // defaulting to 0.
            String json = SharedWebServerData.splitXMLToJSon(data);
            JSONObject object = new JSONObject(json);

            int status = object.optInt("Status", 0);
            if (status == 1) {
                mOrders.remove(p);
                adapter.notifyDataSetChanged();
                if (mOrders.size() > 0) {
                    order_noOrder.setVisibility(View.GONE);
                } else {
                    order_noOrder.setVisibility(View.VISIBLE);
                }
                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_SHORT).show();
                // Raises the H5 refresh flag only on success; a failure just shows the toast.
                Constant.isUPH5Order = true;
            } else {
                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        } finally {
            WaitingDialog.dismiss();
        }
    }

    /**
     * Removes the last DelcarOrder handed to the pool, if one was created, by calling the pool's
     * cancel.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (delRun != null) {
            ThreadPoolManager.getsInstance().cancel(delRun);
        }
    }

    /**
     * Latest Question delete task, kept in a field like the other delete tasks.
     */
    private DelcarQuestionOrder questionRun = null;

    /**
     * Deletes a Question order remotely through YiWen_DelQuestion, using member id and order id,
     * and reports back as what 2 with the position in arg1, so delParseData handles it.
     */
    class DelcarQuestionOrder implements Runnable {

        private String orderid;
        private int position;

        DelcarQuestionOrder(String orderid, int p) {
            this.orderid = orderid;
            this.position = p;
        }

        /**
         * Runs on a worker thread; the blocking web call happens here, and only the Message goes
         * to the handler.
         */
        public void run() {
            String DelQuestionResult = WebServiceData.YiWen_DelQuestion(
                    UserUtils.getMemberId(getActivity()), orderid);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", DelQuestionResult);
            message.setData(bundle);
            message.what = 2;
            message.arg1 = position;
            handler.sendMessage(message);
        }
    }

    /**
     * Latest Car or Hehun delete task; onDetach passes it to the pool's cancel.
     */
    private DelcarOrder delRun = null;

    /**
     * Deletes by pay number through a remote method name supplied by delOrder, and posts what 2
     * with the index in arg1.
     */
    class DelcarOrder implements Runnable {
        private String payno, methodName;
        private int index;

        DelcarOrder(String method, String payno, int index) {
            this.payno = payno;
            this.methodName = method;
            this.index = index;
        }

        public void run() {
            String DelResult = WebServiceData.AndroidDeleteByPayno(
                    getActivity(), methodName, payno);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", DelResult);
            message.setData(bundle);
            message.what = 2;
            message.arg1 = index;
            handler.sendMessage(message);
        }
    }

    /**
     * Fetches a list page through GetIosWebData with the given parameters and posts it as what 1,
     * which the handler passes to parseData01. obtainMessage takes a Message from the handler's
     * pool instead of allocating a new one.
     */
    class UnionOrderListRun implements Runnable {
        List<NameValuePair> params;

        UnionOrderListRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {
            String UnionOrderListForTraditionalResult = SharedWebServerData
                    .GetIosWebData("UnionOrderListForTraditional",
                            params);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", UnionOrderListForTraditionalResult);
            message.setData(bundle);
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Latest Trigram delete task handed to the pool.
     */
    private DelGuaOrder delguaRun = null;

    /**
     * Deletes a Trigram order by pay number for the current member and posts what 4, with the
     * position stored in the bundle.
     */
    class DelGuaOrder implements Runnable {

        private String payno;
        private int position;

        DelGuaOrder(String payno, int p) {
            this.payno = payno;
            this.position = p;
        }

        public void run() {
            String DelGuaPayNoResult = SharedWebServerData
                    .AndroidDeleteCloudDataGuaByPayNo(
                            UserUtils.getMemberId(getActivity()), payno);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", DelGuaPayNoResult);
            bundle.putInt("position", position);
            message.setData(bundle);
            message.what = 4;
            handler.sendMessage(message);
        }
    }

    /**
     * Latest Dream delete task handed to the pool.
     */
    private DreamDelcarOrder delDreamRun = null;

    /**
     * Deletes a Dream order by id for the current member; it posts what 2, so delParseData handles
     * it like Car and Hehun results.
     */
    class DreamDelcarOrder implements Runnable {

        private String orderid;
        private int position;

        DreamDelcarOrder(String orderid, int p) {
            this.orderid = orderid;
            this.position = p;
        }

        public void run() {
            String mAndroidDeleteDreamById = WebServiceData.AndroidDeleteDreamById(
                    UserUtils.getMemberId(getActivity()), orderid);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", mAndroidDeleteDreamById);
            message.setData(bundle);
            message.what = 2;
            message.arg1 = position;
            handler.sendMessage(message);
        }
    }

    /**
     * Calls the given remote method with prebuilt name-value parameters; used for Month and
     * Family. It posts what 3 so the reply is read as XML by monthDelParseData.
     */
    class MontyDelcarOrder implements Runnable {
        private String methodName;
        private List<NameValuePair> params;
        private int index;

        MontyDelcarOrder(String method, List<NameValuePair> params, int i) {
            this.methodName = method;
            this.params = params;
            this.index = i;
        }

        public void run() {
            String MontyOrderDelResult = SharedWebServerData.GetIosWebData(
                    methodName, params);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", MontyOrderDelResult);
            message.setData(bundle);
            message.arg1 = index;
            message.what = 3;
            handler.sendMessage(message);
        }
    }

    /**
     * Latest H5 delete task handed to the pool.
     */
    private HtmlOrderDelete delgH5Run = null;

    /**
     * H5应用详情订单删除
     */
    class HtmlOrderDelete implements Runnable {
        /**
         * Parameters built in the H5 branch of delOrder: member, type, order id, source, device
         * and version.
         */
        List<NameValuePair> params;
        int adapterPosition;

        HtmlOrderDelete(List<NameValuePair> values, int p) {
            this.params = values;
            this.adapterPosition = p;
        }

        @Override
        public void run() {
            // Calls HtmlOrderDelete and posts the reply as what 6, with the row position in arg1,
            // for delH5ParseData.
            String htmlOrder = SharedWebServerData.GetIosWebData("HtmlOrderDelete", params);
            Message m = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", htmlOrder);
            m.setData(b);
            m.what = 6;
            m.arg1 = adapterPosition;
            handler.sendMessage(m);
        }
    }


}
