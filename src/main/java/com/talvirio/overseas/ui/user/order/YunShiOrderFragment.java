/*
 * Shows a paged list of FamilyCloud records for the signed-in member in a SwipeRecyclerView, and
 * lets each row be deleted through a right-side swipe menu after a confirmation dialog. Page
 * requests and delete requests run on plain background threads. Each thread posts its raw response
 * to the fragment's Handler: what 1 carries a page and what 3 carries a delete result. The Handler
 * then parses the response and changes orderList, the empty view and the adapter. The isRun flag
 * and the pageIndex/PageCount pair control load-more, and the shared Constant.isUPYunShiOrder flag
 * makes onResume reload from page 1.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.talvirio.overseas.adapter.YuiShiOrderAdapter;
import com.talvirio.overseas.ben.FamilyCloud;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class YunShiOrderFragment extends Fragment {
    //获取屏幕宽度
    public static int deviceWidth;

    /**
     * Read from the "ShareLoginTag" preferences and set to an empty string when no MemberId is
     * stored.
     */
    private String MemberId;
    /**
     * Rows backing the adapter; it is changed only inside Handler callbacks, and each change is
     * followed by notifyDataSetChanged.
     */
    List<FamilyCloud> orderList = new ArrayList<FamilyCloud>();
    YuiShiOrderAdapter adapter;
    /**
     * Makes the display-metrics and preferences setup in onCreate run only once per instance.
     */
    private boolean isFirst = true;

    /**
     * Cached root view, so onCreateView builds the list only once and returns the same view
     * afterwards.
     */
    View view = null;
    /**
     * 1-based number of the next page to request; it advances only when a response contains rows.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the last response; it starts at 0, so load-more sends nothing until a
     * first page has arrived (pageIndex 1 > 0).
     */
    private int PageCount = 0;
    private int Count = 10;
    /**
     * True while a page request is in flight; it keeps load-more and onResume from starting a
     * second overlapping request.
     */
    private boolean isRun = false;
    private SwipeRecyclerView mRecyclerView;
    // 记录listview中最后一个Item
    private int lastVisibleItem;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout order_noOrder;
    /**
     * Receives results from the worker threads. what 1 carries a page response, what 2 opens the
     * delete dialog for row arg1, and what 3 carries a delete response together with the row index
     * in arg1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String result01 = msg.getData().getString("result");
                    parseData01(result01);
                    break;
                case 2:
                    showDelDialog(msg.arg1);
                    break;
                case 3:
                    String result03 = msg.getData().getString("result");
                    delParseData(result03,msg.arg1);
                    break;
            }
        }
    };

    public static final Fragment newInstance() {
        YunShiOrderFragment f = new YunShiOrderFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the width and MemberId once, then sets the shared flag unconditionally so the next
        // onResume fetches page 1.
        if (isFirst) {
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            deviceWidth = dm.widthPixels;
            SharedPreferences sp = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            MemberId = sp.getString("MemberId", "");
            isFirst = false;
        }
        Constant.isUPYunShiOrder = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the existing tree, adapter and listeners are reused instead
        // of being built again.
        if (view == null) {
            view = inflater.inflate(R.layout.car_order_listview, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
            order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            adapter = new YuiShiOrderAdapter(getActivity(), orderList);
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            adapter.setOnItemClickListener(new MyItemClickListener() {

                @Override
                public void onItemClick(View v, int vid, int position) {

                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            int spacingInPixels = UnitConverterUtils.dip2px(getActivity(), 11.0F);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            mRecyclerView.useDefaultLoadMore();
            // Starts the footer in the state "not empty, more available", so scrolling to the end
            // can call onLoadMore.
            mRecyclerView.loadMoreFinish(false, true);
            mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Example: the first response reports PageCount 3 and moves pageIndex to 2.
                    // Pages 2 and 3 then load, pageIndex becomes 4, and 4 > 3 stops further
                    // requests.
                    if (!isRun) {
                        if (pageIndex <= PageCount) {
                            isRun = true;
                            getData();
                        }
                    }
                }
            });
        }

        return view;
    }

    private void getData() {
        // Without a network connection, isRun is cleared so a later scroll or resume can try
        // again; the waiting dialog is never shown in that case.
        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            BasicNameValuePair pageIndexPair = new BasicNameValuePair("pageIndex", pageIndex + "");
            params.add(pageIndexPair);
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            getFamilyOrderRun familyOrderRun = new getFamilyOrderRun(params);
            new Thread(familyOrderRun).start();
        } else {
            isRun = false;
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Makes the blocking web call off the main thread and always posts what 1, even when the
     * result is null.
     */
    class getFamilyOrderRun implements Runnable {
        List<NameValuePair> params;

        getFamilyOrderRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {
            String result;
            result = SharedWebServerData.GetIosWebData("FamilyCloudDataPageByMemberIdForTraditional", params);
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result); //键值对形式
            msg.setData(data);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs on the main thread through the Handler. It merges a page into orderList, updates the
     * load-more footer and the empty view, and always clears isRun and closes the waiting dialog.
     */
    private void parseData01(String result) {
        // With no response, the list is left as it was, and the empty view is shown only when it
        // has no rows.
        if (result == null) {
            WaitingDialog.dismiss();
            isRun = false;
            if (orderList.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            return;
        }
        try {
            // The service returns JSON wrapped in XML, so the wrapper is removed before the JSON
            // is parsed.
            result = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonData = jsonObj.optJSONArray("List");
            PageCount = jsonObj.optInt("PageCount", 0);
            // A page-1 response replaces the list instead of appending to it, which is how
            // onResume refreshes.
            if (pageIndex == 1) {
                if (orderList.size() > 0) {
                    orderList.clear();
                }
            }
            if (jsonData != null && jsonData.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<FamilyCloud>>() {
                }.getType();
                List<FamilyCloud> tempList = gson.fromJson(jsonData.toString(), type);
                orderList.addAll(tempList);
                // Example: with pageIndex 2 and PageCount 2, rows are added, pageIndex becomes 3,
                // and since 3 > 2 the footer is marked as finished.
                pageIndex = pageIndex + 1;
                if (pageIndex > PageCount) {
                    mRecyclerView.loadMoreFinish(true, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            } else {
                // A page with no rows ends load-more and leaves pageIndex unchanged.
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
            // Resetting isRun in finally keeps load-more and onResume working whatever the parse
            // outcome was, including after a swallowed exception.
            isRun = false;
            WaitingDialog.dismiss();
        }
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets one right-side delete item, 70dp wide and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };
    /**
     * Item的Menu点击。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before acting, and only the right-side menu leads to the delete
            // confirmation for that adapter position.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(position);
            }
        }
    };

    /**
     * Only the positive button calls carDel with the captured index; Cancel just closes the
     * dialog.
     */
    private void showDelDialog(final int index) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.order_text1))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                carDel(index);
                            }
                        })
                .setNegativeButton(R.string.Cancel, null).show();
    }

    /**
     * The index comes from the moment of the swipe. An index outside the list makes orderList.get
     * throw, and the catch ignores it, so no request is sent and no dialog is shown.
     */
    private void carDel(int index) {
        try {
            FamilyCloud familyCloud = orderList.get(index);
            if (CheckNet.isNetworkConnected(getActivity())) {
                WaitingDialog.show(getActivity());
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The record is deleted by its id together with the member id from
                // SharedWebServerData.
                params.add(new BasicNameValuePair("id", familyCloud.getId()));
                params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
                DelcarOrder delcarOrderRun = new DelcarOrder(params, index);
                new Thread(delcarOrderRun).start();
            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Carries the row index along with the request, so the Handler can remove the same position
     * once the server confirms.
     */
    class DelcarOrder implements Runnable {
        private List<NameValuePair> params;
        private int index;

        DelcarOrder(List<NameValuePair> params, int index) {
            this.params = params;
            this.index = index;
        }

        public void run() {
            String result;
            result = SharedWebServerData.GetIosWebData("DeleteCloudDataFamilyByPayno", params);

            // <Status>1</Status> 表示已删除，其他值表示删除失败
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result); //键值对形式
            msg.setData(data);
            msg.arg1 = index;
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * A null response only closes the waiting dialog; no toast is shown and the list stays as it
     * is.
     */
    private void delParseData(String result,int index) {
        if (result == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            //实例化XmlPullParser
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            int eventType = parser.getEventType();

            // Walks the XML events until the end of the document and acts only on a Status start
            // tag.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("Status".equals(nodeName)) {
                            // A status of 1 removes the row at the stored index, refreshes the
                            // empty view and sets Constant.isUPOrderAll. Any other number shows
                            // the failure toast instead.
                            int status = Integer.parseInt(parser.nextText());
                            if (status == 1) {
                                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
                                orderList.remove(index);
                                if (orderList.size() > 0) {
                                    order_noOrder.setVisibility(View.GONE);
                                } else {
                                    order_noOrder.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                                Constant.isUPOrderAll = true;
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        }
        // This runs after the try whether parsing succeeded or threw, for example when Status is
        // not a number.
        WaitingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when no request is running and the shared flag is set. The flag is cleared
        // straight away, so later resumes do not reload unless something sets it again.
        if (!isRun) {
            if (Constant.isUPYunShiOrder) {
                Constant.isUPYunShiOrder = false;
                isRun = true;
                // Setting pageIndex back to 1 makes parseData01 clear the old rows before adding
                // the new response.
                pageIndex = 1;
                getData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
