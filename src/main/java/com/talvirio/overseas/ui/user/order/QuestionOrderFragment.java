package com.talvirio.overseas.ui.user.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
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
import com.talvirio.overseas.adapter.QuestionOrderAdapter;
import com.talvirio.overseas.ben.Question;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.ui.question.QuestionAdvisory;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Lists the member's questions with a swipe-right delete action. Loading is driven by
 * Constant.isUPQuestionOrder, which is set on every onCreate and cleared when a load starts.
 */
public class QuestionOrderFragment extends Fragment {


    /**
     * This is static, so it is shared by all instances. Each instance sets it once, on its first
     * onCreate.
     */
    private static int deviceWidth;


    private SwipeRecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;

    private QuestionOrderAdapter adapter;

    private int lastVisibleItem;


    /**
     * The adapter keeps this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<Question> orders = new ArrayList<Question>();

    private LinearLayout order_noOrder;

    String mMemberid;

    private boolean isFirst = true;

    /**
     * 该页面在是否向易问发起网络请求
     */
    private boolean isGetYiwenDataFromNet = false;

    public static final Fragment newInstance() {
        QuestionOrderFragment instance = new QuestionOrderFragment();
        return instance;
    }

    View view = null;
    static final int MSG_GET_DATA=1;
    static final int MSG_CLICK_ORDER_ITEM=2;
    static final int MSG_CANCEL_ORDER=3;
    static final int MSG_QUESTION_NOT_READ_COUNT=4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The member id falls back to "0" when no MemberId is stored.
        if (isFirst){

            deviceWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

            SharedPreferences sp = getActivity().getSharedPreferences("ShareLoginTag",
                    getActivity().MODE_PRIVATE);
            mMemberid = sp.getString("MemberId","0");

            isFirst = false;
        }
        // 提问单
        Constant.isUPQuestionOrder = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The inflated view is kept, so a recreated view reuses the same RecyclerView, adapter and
        // loaded rows instead of building new ones.
        if (view == null) {
            view = inflater.inflate(R.layout.car_order_listview, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
            order_noOrder = (LinearLayout)view.findViewById(R.id.order_noOrder);


            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);

            adapter = new QuestionOrderAdapter(getActivity(),orders);


            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);


            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view,int postion,int type) {

                    // 打开提问详情
                    openQuestionContent(postion);
                }
            });

            mRecyclerView.setAdapter(adapter);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            //设置间距
            int spanSize = UnitConverterUtils.dip2px(getActivity(),11);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spanSize));

        }


        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // 开始刷新
        if (!isRun && Constant.isUPQuestionOrder) {
            Constant.isUPQuestionOrder = false;
            isRun = true;
            pageIndex=1;
            getData();
        }

        // 获取未阅读易问消息
        if (CheckNet.isNetworkConnected(getActivity())){
            // Once any unread-count reply has been handled, even a null one, later resumes do not
            // ask again.
            if (!isGetYiwenDataFromNet)
                yiWenQuestionNotReadCount(mMemberid);
        }
    }

    /**
     *
     * 获取未读易问消息数量
     *
     */
    private void yiWenQuestionNotReadCount(String memberid) {
        // The task is kept so onDestroy can cancel it.
        yiWenQuestionRnu = new YiWenQuestionRnu(memberid);
        ThreadPoolManager.getsInstance().execute(yiWenQuestionRnu);
    }

    /**
     * Worker threads post their results here, so parsing and view updates run on the thread that
     * created the fragment. Every message carries its text under "result", which is null when the
     * request gave nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_GET_DATA:{

                    String result = msg.getData().getString("result");
                    parseData(result);
                }
                break;
                case MSG_CLICK_ORDER_ITEM:
                    int postion = msg.arg1;
                    showDelDialog(postion);//删除
                    break;
                case MSG_CANCEL_ORDER:{
                    String result = msg.getData().getString("result");
                    // arg1 is the list index captured when the delete was requested.
                    int position = msg.arg1;
                    delParseData(result,position);//删除
                }
                break;
                case MSG_QUESTION_NOT_READ_COUNT:{
                    String result = msg.getData().getString("result");
                    YiWenQuestionParseData(result);
                }
                break;
            }
        }
    };


    /**
     * 获取易问未读消息
     * @param result
     */
    private void YiWenQuestionParseData(String result) {
        // 并且获取到了网络数据
        isGetYiwenDataFromNet = true;
        // The flag is set before the null check, so a failed request is not retried on the next
        // resume.
        if (result == null)
            return ;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            int eventCode = parser.getEventType();
            String name = null;
            // Walks the whole document. If several Count tags appear, the last one wins.
            // Non-numeric text throws and is swallowed, which skips setMessageNumber, and so does
            // a host that is not an OrderActivity.
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                name = parser.getName();
                switch (eventCode) {
                    case XmlPullParser.START_TAG:
                        if ("Count".equals(name)){
                            // 易问的消息数量
                            Constant.YiWenQuestion = Integer.parseInt(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventCode = parser.next();
            }

            ((OrderActivity)getActivity()).setMessageNumber();

        } catch (Exception e) {
        }

    }

    private boolean isRun = false;

    Runnable run=new Runnable() {
        @Override
        public void run() {

            // This reads MemberId when the task runs and defaults to "", unlike mMemberid.
            String memberid = getActivity().getSharedPreferences("ShareLoginTag", getActivity().MODE_PRIVATE).getString("MemberId","");
            String result= WebServiceData.YiWen_QuestionInfoList(memberid);
            Message msg=new Message();
            Bundle data=new Bundle();
            data.putString("result", result);
            msg.setData(data);
            msg.what = MSG_GET_DATA;
            handler.sendMessage(msg);
        }
    };


    private void getData() {

        if (CheckNet.isNetworkConnected(getActivity())) {
            // parseData dismisses this dialog on every path: null result, success, or JSON error
            // (through finally).
            WaitingDialog.show(getActivity());
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }

    }

    private int pageIndex = 1;
    private int PageCount = 0;
    private int RecordCount = 0;

    /**
     * Expects a JSON array of question objects. Missing fields become 0 or "". Each item is
     * appended to orders.
     */
    protected void parseData(String result) {
        if (result == null) {
            if (orders.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }
            WaitingDialog.dismiss();
            return;

        }
        try {
            JSONArray jsonArrays = new JSONArray(result);
            for (int i = 0; i < jsonArrays.length(); i++) {
                JSONObject object2 = jsonArrays.optJSONObject(i);

                Question item = new Question();

                item.setId(object2.optInt("Id"));
                item.setMemberId(object2.optString("MemberId"));
                item.setUserString(object2.optString("UserString"));
                item.setType(object2.optString("Type"));
                item.setStatus(object2.optInt("Status"));
                item.setSource(object2.optInt("Source"));
                item.setAddTime(object2.optString("AddTime"));
                item.setAddTime_Str(object2.optString("AddTime_Str"));

                orders.add(item);
            }

            adapter.notifyDataSetChanged();

            // The empty-list placeholder shows only when no rows are held.
            if (orders.size()>0){
                order_noOrder.setVisibility(View.GONE);
            }else{
                order_noOrder.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
        }finally {
            WaitingDialog.dismiss();
        }
    }





    protected void openQuestionContent(int position) {



        int id = orders.get(position).getId();

        // 更新状态
        if (orders.get(position).getStatus() == 0){
            orders.get(position).setStatus(1);
            adapter.notifyDataSetChanged();
            Constant.YiWenQuestion--;
        }

        Intent intent = new Intent(getActivity(), QuestionAdvisory.class);
        // 订单编号
        intent.putExtra("id",id);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.day_push_left_out);
    }


    /**
     * 弹出确认删除的对话框
     *
     * @param postion 需要删除的条目的索引
     */
    private void showDelDialog(final int postion) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.order_text1))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderDel(postion);
                        // This refresh happens before the server replies. The row is removed only
                        // in delParseData.
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.Cancel, null).show();
    }

    /**
     *
     * 删除当前订单
     * @param postion 订单索引
     */
    private void orderDel(int postion) {
        // postion must still be a valid index into orders.
        Question order = orders.get(postion);

        if (CheckNet.isNetworkConnected(getActivity())) {
            WaitingDialog.show(getActivity());
            // The index travels through the task and back in the reply, so it refers to the list
            // as it stood when the delete was requested.
            delTask = new DelcarQuestionOrder(order.getId(),postion);
            ThreadPoolManager.getsInstance().execute(delTask);
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }


    }

    /**
     * 删除订单
     */
    private DelcarQuestionOrder delTask;

    class DelcarQuestionOrder implements Runnable{

        private int orderId;
        private int position;

        DelcarQuestionOrder(int orderId,int position){
            this.orderId = orderId;
            this.position = position;
        }

        @Override
        public void run() {

            String result = WebServiceData.YiWen_DelQuestion(UserUtils.getMemberId(getActivity()),orderId+"");
            Message msg=new Message();
            Bundle data=new Bundle();
            data.putString("result", result);
            msg.setData(data);
            msg.what = MSG_CANCEL_ORDER;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }


    /**
     * Only Status 1 removes the row. Any other status, bad JSON or a null result leaves the list
     * unchanged, and the waiting dialog is dismissed in every case.
     */
    private void delParseData(String result, int position) {
        if (result == null){
            WaitingDialog.dismiss();
            return ;
        }
        try {
            JSONObject object = new JSONObject(result);

            int status = object.optInt("Status");

            if (status == 1){

                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
                orders.remove(position);
                adapter.notifyDataSetChanged();

                if (orders.size()>0){
                    order_noOrder.setVisibility(View.GONE);
                }else{
                    order_noOrder.setVisibility(View.VISIBLE);
                }

                // 更新全部订单
                Constant.isUPOrderAll = true;
            }

        } catch (JSONException e) {
        }


        WaitingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tasks are cancelled and queued messages dropped, so late results do not reach
        // views of a destroyed fragment.
        ThreadPoolManager.getsInstance().cancel(yiWenQuestionRnu);
        ThreadPoolManager.getsInstance().cancel(run);

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * 请求易问结果
     */
    YiWenQuestionRnu yiWenQuestionRnu = null;
    class YiWenQuestionRnu implements Runnable{

        private String memberid;

        YiWenQuestionRnu(String memberid){
            this.memberid = memberid;
        }

        @Override
        public void run() {
            String result= SharedWebServerData.YiWen_QuestionNotReadCount(memberid);
            Message msg = handler.obtainMessage();
            Bundle data=new Bundle();
            data.putString("result", result);
            msg.what = MSG_QUESTION_NOT_READ_COUNT;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     *       将要创建侧滑菜单时调用，在这里
     *       创建菜单的item，加入到菜单中。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {

            // Every swipe button is 70dp wide, read from resources so it scales with density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // Only the right-side menu gets an item, which is why the click handler acts only on
            // RIGHT_DIRECTION.
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        /**
         * RecyclerView的Item的Menu点击监听。
         *
         *
         * @param menuBridge 菜单。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            // 注意：左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // 含义：RecyclerView中的Item索引。
            int position = menuBridge.getPosition();
            // The menu is closed first so the row is not left open behind the confirmation dialog.
            // Deletion uses adapterPosition.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                //删除
                showDelDialog(adapterPosition);
            }
        }
    };

}
