/*
 * Lets the user choose which car-type cards are shown and which are hidden, using two lists loaded
 * from local storage. In the shown list, a right-swipe delete menu moves a card into the hidden
 * list, and tapping a hidden card's edit control moves it back. Both paths change mDataList1 and
 * mDataList2 directly, refresh both adapters and resize the hidden-list container. Saving writes
 * both lists locally when no user is logged in; otherwise it serializes them to JSON and uploads
 * them on a pool thread, and a Handler brings the reply back to the main thread.
 */
package com.talvirio.overseas.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.HaveCarAdapter;
import com.talvirio.overseas.adapter.NotCarAdapter;
import com.talvirio.overseas.ben.BlockCard;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.ItemDragHelperCallback;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.RecycleViewDivider;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/***
 * 设置首页 显示及隐藏碳车相应的模块
 */
public class CarSetActivity extends BaseActivity implements View.OnClickListener {

    private TextView return_but;

    private TextView save_but;

    /**
     * Holds the shown cards; setCarHaveContent also attaches an ItemTouchHelper to it, driven by
     * the adapter's drag callback.
     */
    private SwipeRecyclerView recyclerview1;   // 右边滑动菜单

    /**
     * Holds the hidden cards; nested scrolling is turned off, and its wrapper layout is given an
     * explicit height instead.
     */
    private RecyclerView recyclerview2;

    /**
     * Wrapper whose height is recomputed from the hidden-card count in setRecyclViewHeight after
     * every move between the lists.
     */
    private LinearLayout recyclerview2_layout;

    private SwipeMenu menu;

    /**
     * Shown cards in display order; the showBlockStr JSON sent on save is built from this list.
     */
    private List<BlockCard> mDataList1;

    /**
     * Hidden cards; after filterCar it holds no card whose id also appears in mDataList1.
     */
    private List<BlockCard> mDataList2;

    private HaveCarAdapter mAdapter1;

    private NotCarAdapter mAdapter2;

    /**
     * Set from the JSON at save time and kept so parseData can store exactly what was uploaded
     * once the server confirms it.
     */
    private String ShowBlockCard;          //显示的车型

    private String HideBlockCard;         //隐藏的车型

    /**
     * Kept in a field so onDestroy can hand the same task to the pool's cancel call.
     */
    private UpdateMemberBlockCardRun run;  //保存设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_set);
        MobclickAgent.onEvent(this, "CarSetActivity");
        // The progress indicator stays hidden until an upload starts.
        setProgressVisibility(View.GONE);
        setTitleVisibility(View.GONE);//隐藏标题栏
        viewInfo();
    }

    private void viewInfo() {
        return_but = ViewUtls.find(this, R.id.return_but);
        save_but = ViewUtls.find(this, R.id.save_but);
        recyclerview1 = ViewUtls.find(this, R.id.recyclerview1);
        recyclerview2 = ViewUtls.find(this, R.id.recyclerview2);
        recyclerview2_layout = (LinearLayout) ViewUtls.find(this, R.id.recyclerview2_layout);

        // Both lists must be loaded before filterCar and the adapter setup, since all of them read
        // these fields.
        mDataList1 = Constant.getCarHaveList(this);
        mDataList2 = Constant.getCarNotList(this);


        // Filtering runs before the adapters are built, so a card already shown never also appears
        // in the hidden list.
        filterCar();
        setCarHaveContent();
        // mAdapter2 is only created here, but the swipe-menu listener that uses it runs only on
        // user taps after setup is done.
        setCarNotContent();

        return_but.setOnClickListener(this);
        save_but.setOnClickListener(this);
    }

    /**
     * 检查设备是否存在NavigationBar
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        // Starts from the framework's own boolean resource; a result of 0 means it was not found,
        // and the default false is kept.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // SystemProperties is not public SDK API, so it is reached by reflection; any failure is
        // swallowed and the resource value is returned.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // The property overrides the resource: "1" means no navigation bar, "0" forces one,
            // and any other value keeps the earlier result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }


    /**
     * 过滤数据 List2 中如果有List1中的元素  移除  List2
     */
    private void filterCar() {

        // Decrementing i after a removal re-checks the same index, which now holds the next card.
        // Example: hidden ids [3,4,6], shown contains 4; at i=1 card 4 is removed, i drops to 0,
        // the loop raises it to 1, and card 6 is checked.
        for (int i = 0; i < mDataList2.size(); i++) {
            if (isContent(mDataList2.get(i))) {
                mDataList2.remove(i);
                i--;
            }
        }

    }


    private boolean isContent(BlockCard mBlockCard) {

        for (int i = 0; i < mDataList1.size(); i++) {
            // Matching is by id alone, so two cards with the same id count as the same card
            // whatever their titles.
            if (mDataList1.get(i).getId() == mBlockCard.getId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_but:
                onBackPressed();
                break;

            case R.id.save_but:

                //上传设置  登录与未登录
                if (UserUtils.isLanded(this)) {
                    // Logged-in path: both lists are serialized in their current order, and the
                    // strings are kept in fields for parseData.
                    Gson g = new Gson();
                    ShowBlockCard = g.toJson(mDataList1);
                    List<BlockCard> mylist = mDataList2;
                    Gson h = new Gson();
                    HideBlockCard = h.toJson(mylist);
                    if (HideBlockCard == null) {
                        HideBlockCard = "";
                    }

                    // The screen is left only after the server reports success in parseData; a
                    // failure keeps the user here with the edits intact.
                    UpdateMemberBlockCard(ShowBlockCard, HideBlockCard);
                } else {
                    // Offline path for guests: the lists are stored locally and the shared isUpCar
                    // flag is set, just as the success path in parseData does.
                    Constant.putCarHaveList(this, mDataList1);
                    Constant.putCarNotList(this, mDataList2);

                    Constant.isUpCar = true;
                    onBackPressed();
                }

                break;
        }
    }


    /**
     * 已选中车型
     */
    private void setCarHaveContent() {
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mAdapter1 = new HaveCarAdapter(this, mDataList1);
        recyclerview1.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview1.setOnItemMenuClickListener(mMenuItemClickListener);

        ItemDragHelperCallback callback = new ItemDragHelperCallback(mAdapter1);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerview1);
        mAdapter1.setItemDragHelperCallback(callback);// 实现ItemDragHelperCallback中导出的接口，进行交换
        mAdapter1.setItemDragHelper(helper);  //设置ItemTouchHelper  在适配器中实现
        recyclerview1.setAdapter(mAdapter1);
        recyclerview1.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerview1.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, this.getResources().getColor(R.color.list_item08)));

        //监听事件
        mAdapter1.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                switch (view.getId()) {
                    case R.id.car_edit:
                        // Tapping a row's edit control opens its right menu in code, so delete is
                        // reachable without swiping.
                        recyclerview1.smoothOpenRightMenu(postion);
                        break;
                }
            }
        });

    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Only the right side gets an item, a 70dp-wide delete button as tall as the row, so
            // the listener below only ever sees right-side menus.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem menu1 = new SwipeMenuItem(CarSetActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(menu1);// 添加菜单到右侧。

            // 注意，哪边不想要菜单，那么不要添加。
        }
    };


    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row is not left open after the lists change.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。

            int id = mDataList1.get(adapterPosition).getId();
            String title = mDataList1.get(adapterPosition).getTitle();
            // Cards with ids 1, 2 and 5 cannot leave the shown list. Example: deleting the card
            // with id 5 only shows its title with the not-deletable message, and both lists stay
            // unchanged.
            if (id == 1 || id == 2 || id == 5) {
                Toast.makeText(CarSetActivity.this, title + "不能被删除", Toast.LENGTH_SHORT).show();
            } else {
                int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // The card is added to the hidden list before it is removed from the shown
                    // list, because after removal get(adapterPosition) would return the next card.
                    mDataList2.add(mDataList1.get(adapterPosition));
                    mDataList1.remove(adapterPosition);
                    mAdapter1.notifyDataSetChanged();
                    mAdapter2.notifyDataSetChanged();
                    setRecyclViewHeight();
                }
            }

        }
    };


    /**
     * 未选中车型
     */

    private void setCarNotContent() {


        System.out.println("mDataList2: " + mDataList2);

        recyclerview2.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mAdapter2 = new NotCarAdapter(this, mDataList2);
        mAdapter2.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                switch (view.getId()) {
                    case R.id.car_edit:
                        // Same order as the delete path: the card is appended to the end of the
                        // shown list before it is removed from the hidden list. Example: hidden
                        // [A,B], tap B, shown gains B at its end and hidden becomes [A].
                        mDataList1.add(mDataList2.get(postion));
                        mDataList2.remove(postion);
                        mAdapter1.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();

                        setRecyclViewHeight();

                        break;
                }
            }
        });

        recyclerview2.setAdapter(mAdapter2);
        recyclerview2.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerview2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        recyclerview2.setNestedScrollingEnabled(false);

        // Sized once at setup; both move paths call this again after every change.
        setRecyclViewHeight();

    }

    /**
     * 设置nolist高度
     */
    private void setRecyclViewHeight() {
        // Example: three hidden cards give dip2px(24) plus 3 × dip2px(47), about 165dp; an empty
        // hidden list leaves only the 24dp part. The height assumes every hidden row is 47dp tall.
        int mHeight1 = UnitConverterUtils.dip2px(this, 24.0f);  //setlay 高度
        int mHeight2 = UnitConverterUtils.dip2px(this, 47.0f) * mDataList2.size(); //recyclerview 高度

        ViewGroup.LayoutParams layoutParams = recyclerview2_layout.getLayoutParams();
        layoutParams.height = mHeight1 + mHeight2;
        recyclerview2_layout.setLayoutParams(layoutParams);
    }


    /**
     * 上传设置车型
     */
    private void UpdateMemberBlockCard(String showBlockStr, String hideBlockStr) {

        // Without a network only a toast is shown; no progress indicator appears and nothing is
        // sent.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("showBlockStr", showBlockStr));
            params.add(new BasicNameValuePair("hideBlockStr", hideBlockStr));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            // The progress indicator is shown before the task is queued; parseData hides it on
            // every path.
            setProgressVisibility(View.VISIBLE);
            run = new UpdateMemberBlockCardRun(params);
            ThreadPoolManager.getsInstance().execute(run);

        } else {
            Toast.makeText(this, R.string.Network_Unavailable1, Toast.LENGTH_SHORT).show();
        }
    }


    //上传设置车型
    class UpdateMemberBlockCardRun implements Runnable {
        List<NameValuePair> params;

        UpdateMemberBlockCardRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // Runs on a pool thread and blocks on the request; a null result is handled in
            // parseData.
            String result = SharedWebServerData.GetIosWebData("UpdateMemberBlockCard", params);
            // Views and toasts must be touched on the main thread, so the result is passed to the
            // Handler rather than used here.
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }


    /**
     * Created during field initialization on the main thread, so handleMessage and therefore
     * parseData run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 更新界面
                String result = msg.getData().getString("result");
                parseData(result);
            }
        }

    };


    private void parseData(String result) {

        System.out.println("设置: " + result);
        // A null result just hides the progress indicator, with no message to the user.
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }

        try {
            // The reply text is passed through splitXMLToJSon, and that result is parsed as a JSON
            // object.
            String sr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject recvObject = new JSONObject(sr);
            // optInt yields 0 when Status is missing or not a number, so such replies fall to the
            // failure toast.
            int status = recvObject.optInt("Status");
            if (status == 1) {
                Toast.makeText(CarSetActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                //存模块到本地
                UserUtils.putShowBlockCard(this, ShowBlockCard);
                UserUtils.putHideBlockCard(this, HideBlockCard);
                Constant.isUpCar = true;
                onBackPressed();
            } else {
                Toast.makeText(CarSetActivity.this, getString(R.string.lamp_detil_text4), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // A malformed reply is only printed; the finally block still hides the progress
            // indicator.
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired for analytics.
        MobclickAgent.onPageStart("CarSetActivity");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CarSetActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the upload task to the pool's cancel call when the screen is destroyed.
        ThreadPoolManager.getsInstance().cancel(run);
    }

    @Override
    public void onBackPressed() {
        super.onPause();
        // The slide-out transition is set before finish; both the return button and a completed
        // save leave the screen through here.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
