/*
 * Shows the current member's saved gua orders as a paged list with swipe-to-delete, backed by a
 * local OrderDBManage table. getData reads pages of ten rows. It runs when onResume finds
 * Constant.isUPGuaOrder set, or when the load-more listener posts message 2 to myHandler after one
 * second, and isRun keeps two loads from overlapping. A delete goes through a confirmation dialog,
 * then a DelcarOrder task on the thread pool that calls the web service, then a DELETE_ORDER
 * message back on myHandler. There delParseData removes the row locally only when the XML reply
 * has Status 1.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.talvirio.overseas.adapter.GuaAdapter;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.db.GuaDBManage;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.ui.gua.GuaResult;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QiuGuaOrderFragment extends Fragment {


    /**
     * Message codes handled by myHandler, together with the literal 1 (show the delete dialog for
     * msg.arg1) and 2 (load the next page).
     */
    private static final int DELETE_ORDER = 3;
    private static final int GET_DATA_FROM_SQLLITE = 4;
    private LinearLayout order_noOrder;
    private LinearLayoutManager mLinearLayoutManager;
    /* 数据源 */
    ArrayList<GuaBean> orders = new ArrayList<>();

    DelcarOrder delRun = null;
    /**
     * Id of the gua whose deletion is in progress: delGua sets it, delParseData uses it to delete
     * the local row, and a successful delete resets it to -1.
     */
    private int mGuaId = -1;
    private Context mContext;
    private SwipeRecyclerView mRecyclerView;
    private GuaAdapter adapter;
    private String mMemberId;
    public static boolean isInsertOldData = false;
    private int oldDataPosition = 0;
    List<GuaBean> mSqllist = null;
    GuaDBManage guaDb = null;
    private boolean isSaveRun = false;
    /**
     * Static, so the screen width in pixels read in onCreate is shared by every instance of this
     * fragment.
     */
    private static int deviceWidth;
    private boolean isFirst = true;
    private boolean isGetDataFromNet = false;
    //最后一个的位置
    private int lastVisibleItem;
    OrderDBManage orderDB;
    View view = null;
    /**
     * Next page number passed to queryGua: onResume resets it to 0 for a full refresh, and each
     * getData call increments it.
     */
    private int pageIndex = 0;
    /**
     * True while a page load is running, so a load-more request or resume that arrives meanwhile
     * does not start a second load.
     */
    private boolean isRun = false;
    private int pageCount = 10;
    /**
     * Records whether the last page came back full, meaning more rows may follow.
     */
    private boolean isCount = true;
    /**
     * A Handler made without a Looper binds to the creating thread's looper, so results posted by
     * the worker task are applied to orders and the adapter on that thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DELETE_ORDER:
                    // DELETE_ORDER carries the server reply and the list position captured when
                    // the delete was confirmed.
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    int position = data.getInt("position");
                    delParseData(result, position);
                    break;
                case GET_DATA_FROM_SQLLITE:
                    WaitingDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    showNothingTips();
                    break;
                case 1:
                    //删除卦
                    int position2 = msg.arg1;
                    showDelDialog(position2);
                    break;
                case 2:
                    //加载更多
                    if (!isRun){
                        isRun=true;
                        getData();
                    }
                    break;
            }
        }
    };
    /**
     * RecyclerView的Item创建，侧滑菜单就是在这里面创建。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            // The button width comes from the dp_70 dimension in pixels, so it scales with screen
            // density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete)) // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(12) // 文字大小。
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 根据其它的Item的高度来设置。
            // Only the right-side menu gets an item, so a swipe reveals a single delete button
            // from the right edge.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * RecyclerView的OnItem点击事件，这里也包括侧滑菜单的点击事件。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition();

            // Only right-menu clicks act, because the left menu is never given items.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(adapterPosition);
            }
        }
    };

    /**
     * Walks the XML reply with a pull parser until END_DOCUMENT and acts only on a Status start
     * tag. Status 1 deletes the local row by member and mGuaId, removes the list row and raises
     * Constant.isUPOrderAll. Any other status shows the failure toast. A null reply only dismisses
     * the waiting dialog.
     */
    private void delParseData(String result, int position) {
        //解析开始
        if (result == null) {
            WaitingDialog.dismiss();
            return;
        }
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            xmlPullParser.setInput(new StringReader(result)); //设置输入
            int eventType = xmlPullParser.getEventType();
            orderDB = new OrderDBManage(mContext);
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("Status".equals(nodeName)) {
                            // nextText returns the element's text, so a reply containing
                            // <Status>1</Status> yields 1 and counts as success.
                            int status = Integer.parseInt(xmlPullParser.nextText());
                            if (status == 1) {
                                ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
                                orderDB.delGua(mMemberId, mGuaId + "");
                                // position is the index captured when deletion was confirmed, so
                                // it names the same row only while orders keeps its order.
                                orders.remove(position);
                                adapter.notifyDataSetChanged();
                                mGuaId = -1;
                                if (orders.size() > 0) {
                                    order_noOrder.setVisibility(View.GONE);
                                } else {
                                    order_noOrder.setVisibility(View.VISIBLE);
                                }

                                Constant.isUPOrderAll = true;
                            } else {
                                ToastUtil.showShortToast(getString(R.string.mingge_choose_text5));
                            }
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
            // The database opened above is closed once the whole reply has been read.
            orderDB.closeDb();
            showNothingTips();

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //解析结束
        WaitingDialog.dismiss();
    }


    /**
     * Worker task for the server delete. It copies guaId and position when created, so the request
     * is not affected if mGuaId changes later. It hands the reply back through myHandler so the
     * list is changed on the handler's thread.
     */
    class DelcarOrder implements Runnable {
        private int guaId;
        private int position;

        DelcarOrder(int guaId, int position) {
            this.guaId = guaId;
            this.position = position;
        }

        @Override
        public void run() {
            // The reply may be null; delParseData treats null as nothing to parse.
            String result = SharedWebServerData.AndroidDeleteCloudDataGuaByPayNo(mMemberId, guaId + "");
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            bundle.putInt("position", position);
            msg.setData(bundle);
            msg.what = DELETE_ORDER;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Stores the row's guaId in mGuaId. With a network connection it shows the waiting dialog and
     * submits a DelcarOrder; without one it only shows a toast. Any exception, such as an
     * out-of-range position, is printed and the delete is dropped.
     */
    private void delGua(int position) {
        try {
            mGuaId = orders.get(position).guaId;
            if (CheckNet.isNetworkConnected(mContext)) {
                WaitingDialog.show(mContext);
                delRun = new DelcarOrder(mGuaId, position);
                ThreadPoolManager.getsInstance().execute(delRun);
            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty-state layout when orders is empty and hides it otherwise.
     */
    private void showNothingTips() {
        if (orders.size() > 0) {
            order_noOrder.setVisibility(View.GONE);
        } else {
            order_noOrder.setVisibility(View.VISIBLE);
        }
    }

    public static Fragment newInstance() {
        QiuGuaOrderFragment sf = new QiuGuaOrderFragment();
        return sf;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        if (isFirst) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            deviceWidth = dm.widthPixels;
            mMemberId = UserUtils.getMemberId(getActivity());
            orderDB = new OrderDBManage(mContext);
        }

        // Raising this flag makes the first onResume after creation load page 0.
        Constant.isUPGuaOrder = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree and adapter are built once per fragment instance and reused when
        // onCreateView runs again. Inflating with a null parent means the layout's root layout_
        // parameters are not resolved against the container.
        if (view == null) {
            view = inflater.inflate(R.layout.car_order_listview, null);
            mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.order_list);
            order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            // 布局管理器。
            mRecyclerView.setLayoutManager(mLinearLayoutManager);

            // 设置菜单创建器。
            adapter = new GuaAdapter(getActivity(), orders);
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

            // 设置菜单Item点击监听。
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion,int type) {
                    openQiuGuaContent(postion);
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Item spacing of 11dp, converted to pixels for the current screen.
            int space = UnitConverterUtils.dip2px(getActivity(), 11.0F);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
            // 加载更多。
            mRecyclerView.useDefaultLoadMore();
            // Starts in the state "not empty, more to load" so the load-more footer can trigger.
            mRecyclerView.loadMoreFinish(false, true);
            mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Waits one second, then message 2 runs getData on the handler's thread.
                    myHandler.sendEmptyMessageDelayed(2, 1000);
                }
            });

        }

        return view;
    }

    /**
     * 从数据库加载历史数据
     */
    private void getData() {
        // Page 0 is a full refresh, so existing rows are cleared; later pages are appended.
        if (pageIndex==0){
            if (orders.size()>0){
                orders.clear();
            }
        }
        orderDB = new OrderDBManage(getActivity());
        ArrayList<GuaBean> mOrders = orderDB.queryGua(mMemberId, pageIndex, pageCount);
        if (mOrders.size()>0){
            orders.addAll(mOrders);
            // A short page marks the end: 7 rows with pageCount 10 sets isCount false and tells
            // the list there is nothing more to load.
            if (mOrders.size()<pageCount){
                //数据总数不够
                isCount=false;
                mRecyclerView.loadMoreFinish(true, false);
            }else {
                isCount=true;
                mRecyclerView.loadMoreFinish(false, true);
            }
        }else {
            //加载不到数据库数据
            isCount=false;
            mRecyclerView.loadMoreFinish(true, false);
        }
        orderDB.closeDb();
        // The page number advances even when the query returned no rows.
        pageIndex++;
        adapter.notifyDataSetChanged();
        if (orders.size()>0){
            order_noOrder.setVisibility(View.GONE);
        }else {
            order_noOrder.setVisibility(View.VISIBLE);
        }
        // Clearing the guard lets the next load-more or resume start a load.
        isRun=false;
    }

    /**
     * Opens GuaResult for the tapped order with its gua array, thing id, time, a user string
     * formatted from that time, and its id as a string. type is 1, isFree is false and
     * isComeFromOrder is true.
     */
    private void openQiuGuaContent(int position) {
        GuaBean guaOrder = orders.get(position);
        String userString = MyDate.getUserString(getActivity(), guaOrder.time);
        Intent intent = new Intent(mContext, GuaResult.class);
        intent.putExtra("type", 1);
        intent.putExtra("array", guaOrder.guaArray);
        intent.putExtra("thing", guaOrder.thingId);
        intent.putExtra("userString", userString);
        intent.putExtra("time", guaOrder.time);
        intent.putExtra("id", guaOrder.getGuaId() + "");
        intent.putExtra("isFree", false);
        //判断是否是从订单页进入的卦结果页面
        intent.putExtra("isComeFromOrder", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 only when no load is running and the flag is raised. The flag is
        // cleared first, so each raise causes one reload.
        if (!isRun){
            if (Constant.isUPGuaOrder) {
                Constant.isUPGuaOrder = false;
                isRun=true;
                pageIndex=0;
                getData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the database handle, cancels the last delete task and removes queued handler
        // messages, so no delete reply or delayed load-more reaches the destroyed fragment.
        if (orderDB != null) {
            orderDB.closeDb();
        }


        ThreadPoolManager.getsInstance().cancel(delRun);
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Asks for confirmation before deleting; only the positive button calls delGua, and cancel
     * just dismisses. Both the swipe menu and message 1 come here.
     */
    private void showDelDialog(final int position) {
        new AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.order_text1))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delGua(position);
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .show();
    }
}
