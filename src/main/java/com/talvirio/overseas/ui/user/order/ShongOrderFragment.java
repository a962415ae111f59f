/*
 * Shows the signed-in user's mall orders in a paged list, fetched 20 at a time by a web call on a
 * background thread. onResume resets the paging counters and asks for page 1, but only until a
 * response has been parsed. The worker thread posts the raw JSON string to myhandler, which parses
 * it on the main thread into the shared mascots list behind the adapter. Scrolling to the bottom
 * while idle raises pageIndex and loads the next page while fewer rows are held than the server's
 * total.
 */
package com.talvirio.overseas.ui.user.order;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MallOrderListAdapter;
import com.talvirio.overseas.ben.MallMascot;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ShangCheng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShongOrderFragment extends Fragment {


    private ListView listview;


    /**
     * Backing list for the adapter, changed only in parseData, which clears it on a refresh and
     * appends to it on a load-more.
     */
    ArrayList<MallMascot> mascots = new ArrayList<MallMascot>();



    MallOrderListAdapter adapter=null;



    private LinearLayout order_noOrder;

    public static final Fragment newInstance() {
        ShongOrderFragment instance = new ShongOrderFragment();
        return instance;
    }

    View view = null;

    /**
     * 该页面在是否向商城发起网络请求
     */
    private boolean isGetDataFromNet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The inflated view is kept in a field and returned again later, so the adapter and
        // listeners are set up only once.
        if (view == null) {
            view = inflater.inflate(R.layout.order_listview, null);
            listview = (ListView) view.findViewById(R.id.order_lsitView);
            order_noOrder = (LinearLayout)view.findViewById(R.id.order_noOrder);

            // The adapter receives the same handler that delivers order results.
            adapter = new MallOrderListAdapter(getActivity(), mascots, myhandler);

            listview.setAdapter(adapter);

            listview.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //下面这句话是判断是否滑到底部的标志


                    if (lastItem == itemsCount && scrollState == this.SCROLL_STATE_IDLE) {


                        // Reached when the last row is on screen, e.g. 20 loaded rows with first
                        // visible 14 plus 6 visible gives lastItem 20; a further page is requested
                        // only if the server total is larger, e.g. 20 < 45.
                        if (itemsCount < TotalCount) {
                            if (!CheckNet.isNetworkConnected(getActivity())) {
                                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
                            }else{
                                // The page number is raised before the request; parseData lowers
                                // it again on a null result or bad JSON, so the next scroll
                                // retries the same page.
                                pageIndex++;
                                getMyOrder(1);
                            }

                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Counts rows up to the bottom edge of the screen, compared with itemsCount to
                    // detect the end of the list.
                    lastItem = firstVisibleItem + visibleItemCount;

                }
            });


            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        if (UserUtils.isLanded(getActivity())){
            // isGetDataFromNet becomes true in parseData, so after any response later resumes do
            // not reload the list.
            if (!isGetDataFromNet){
                lastItem = 0;
                itemsCount = 0;
                TotalCount = 0;
                pageIndex = 1;
                getMyOrder(0);
            }

        }else{
            order_noOrder.setVisibility(View.VISIBLE);// 未登录
        }

    }


    /**
     * 获取我的商城的订单列表
     *
     * @param type 0：刷新 1：加载更多
     */
    public void getMyOrder(int type) {

        // Returning before the dialog is shown means there is nothing to dismiss.
        if (!CheckNet.isNetworkConnected(getActivity())) {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            return;
        }

        WaitingDialog.show(getActivity());
        // The network call runs off the main thread; its result comes back as message what 0 with
        // the load type in arg1.
        new Thread(new GetMallOrderListThread(type)).start();

    }

    /**
     * A Handler built with no looper binds to the creating thread's looper, here the main thread,
     * so parseData can update views.
     */
    Handler myhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String result = msg.getData().getString("result");
                    int type = msg.arg1;
                    parseData(result,type);
                    break;

            }

        }

    };

    /**
     * itemsCount is the list size after the last successful parse; TotalCount is the server's
     * count from pageBase.
     */
    int itemsCount=0,TotalCount=0;
    int lastItem=0;
    int pageIndex=1;

    protected void parseData(String result, int type) {
        isGetDataFromNet = true;
        // A null result counts as a failed request: a load-more page is rolled back and the empty
        // layout shows only if nothing is loaded yet.
        if (result == null) {
            if (type == 1) pageIndex--;

            if (mascots.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }

            WaitingDialog.dismiss();
            return;

        }
        try {
            JSONObject object = new JSONObject(result);

            JSONObject optObject = object.getJSONObject("pageBase");

            // optInt yields 0 when TotalCount is missing, which leads to the empty layout below; a
            // missing pageBase throws and reaches the catch.
            TotalCount = optObject.optInt("TotalCount");

            if (TotalCount < 1){
                order_noOrder.setVisibility(View.VISIBLE);
                WaitingDialog.dismiss();
                return;
            }else{
                // 有数据请求,且是更新数据
                if (mascots.size()>0 && type == 0){
                    // On a refresh (type 0) the old rows are dropped before the new page is added;
                    // a load-more keeps them.
                    mascots.removeAll(mascots);
                }
            }

            JSONArray jsonArrays = object.optJSONArray("listBase");

            for (int i = 0; i < jsonArrays.length(); i++) {
                JSONObject object1 = jsonArrays.getJSONObject(i);

                MallMascot item = new MallMascot();

                item.setPayNo(object1.optString("OrderId"));

                item.setMascotId(object1.optString("MascotId"));

                item.setName(object1.optString("Name"));

                item.setHead(object1.optString("Head"));

                item.setIntroduce(object1.optString("OrderId"));

                item.setMaterial(object1.optString("Material"));
                item.setSize(object1.optString("Size"));


                // optDouble yields NaN and optInt yields 0 when the field is missing.
                item.setPrice(object1.optDouble("Price"));
                item.setNumber(object1.optInt("Number"));
                item.setStructureName(object1.optString("StateName"));

                item.setDate(object1.optString("Uptime"));

                item.setFare(object1.optInt("Fare"));

                mascots.add(item);


            }

            if (mascots.size()>0){

                // Stores the full accumulated size, not the page size, so the bottom check matches
                // the adapter's row count.
                itemsCount = mascots.size();

                order_noOrder.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }else{
                order_noOrder.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            // Rolls back a load-more page that could not be parsed.
            if (type == 1) pageIndex--;
            e.printStackTrace();
        }

        // Reached after both a successful parse and a JSON failure, so the dialog is closed either
        // way.
        WaitingDialog.dismiss();
    }


    /**
     * 获取订单数据
     *
     *
     */
    class GetMallOrderListThread implements Runnable{

        private int type;

        GetMallOrderListThread(int type){
            this.type = type;
        }

        @Override
        public void run() {

            // MemberId is read from the login preferences, with an empty string when it was never
            // stored.
            SharedPreferences sp = getActivity().getSharedPreferences("ShareLoginTag", getActivity().MODE_PRIVATE);

            String MemberId = sp.getString("MemberId", "");

            // Page size is fixed at 20 and sent as strings together with the current pageIndex.
            String result = ShangCheng.GetMallOrderList(pageIndex+"",20+"",MemberId);

            android.os.Message msg = myhandler.obtainMessage();

            Bundle data = new Bundle();
            data.putString("result",result);
            msg.what = 0;
            msg.arg1 = type;
            msg.setData(data);
            myhandler.sendMessage(msg);
        }
    }




    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps parseData from running after the fragment is destroyed.
        if (myhandler != null)
            myhandler.removeCallbacksAndMessages(null);
    }
}
