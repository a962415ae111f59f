/*
 * Hosts a five-page fortune screen: a ViewPager2 holds the day, month, year, caiyun and
 * reincarnation fragments, and a header shows the person whose readings are on display. The person
 * list, friendList, is fetched on a worker thread and handed back through myHandler. It is then
 * parsed on the main thread, with the logged-in user put at index 0 and server friends after it.
 * Picking a person, returning from an edit or add screen, or receiving a purchase event over
 * EventBus passes a userString to the fragments through UpfamilyUserString. selectPosition tracks
 * the person being shown and editPosition the one that edit and remove act on; both index into
 * friendList.
 */
package com.talvirio.overseas.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.YSUserListAdapter;
import com.talvirio.overseas.ben.BuyCaiYunResultBean;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.UserData;
import com.talvirio.overseas.common.BottomDialog;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.OnItemClickListener;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.YunshiDataBean;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.mingge.FriendChooseActivity;
import com.talvirio.overseas.ui.mingge.ManualAddFriendActivity;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.ui.yunshi.AddFriend;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.YunshiIndexAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewYunShiActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Shared by the edit sheet and the add sheet; the dismiss listener sets it back to null, so
     * the next show call inflates the layout that call asks for instead of reusing the old one.
     */
    private BottomDialog bottomDialog = null;
    /**
     * The adapter reads this same list instance, so every change must be followed by
     * notifyDataSetChanged; getListParseData rebuilds it in place rather than replacing it.
     */
    List<Family> friendList = new ArrayList<Family>();// 好友列表
    private CircleImageView user_icon;
    private RelativeLayout user_switch;
    private TextView user_name;
    private TextView user_dateType;
    private ImageView user_update_iv;
    private RecyclerView user_recyclerview;
    /**
     * Index in friendList of the person the header and fragments show; 0 is the logged-in user,
     * which onResume and the user_icon click treat specially.
     */
    private int selectPosition = 0;
    private YSUserListAdapter mAdapter;
    private UserData mUserData;
    private LinearLayout user_list_layout;
    private LinearLayout user_list_bottom_layout;
    private TextView user_Birthday;
    /**
     * Start page from the set_item extra, default 0; it is used directly as the pager index and as
     * the changeVpFragment case, so a value outside 0 to 4 leaves the tab styling unchanged.
     */
    int contentIndex;
    private String userString;
    private DisplayImageOptions options;
    /**
     * friendList index that edit, remove and the tab clicks act on; above 0 means a friend entry,
     * 0 means the logged-in user.
     */
    private int editPosition = 0;
    /**
     * 0 when a removal starts from a list item's edit button, 1 when it starts from the header
     * icon; removeParseData resets the selection to the user only for 1.
     */
    private int delType;
    /**
     * Request code for the friend chooser and bazi library screens; onActivityResult branches on
     * resultCode, not on this value.
     */
    private static final int DATA_FROM_BAZIKU = 11;
    public static final String USER_STRING = "userString";
    YunChengQianshiFragment yunChengQianshiFragment;
    YunChenCaiyunFragment yunChenCaiyunFragment;
    YunchengDayFragment yunchengDayFragment;
    YunChengMoonFragment yunChengMoonFragment;
    YunChengYearFragment yunChengYearFragment;
    LinearLayout tab_item1, tab_item2, tab_item3, tab_item4, tab_item5;
    TextView yunshi_type1, yunshi_type2, yunshi_type3, yunshi_type4, yunshi_type5;
    View yunshi_type_view1, yunshi_type_view2, yunshi_type_view3, yunshi_type_view4, yunshi_type_view5;
    ImageView iv_tab_1, iv_tab_2, iv_tab_3, iv_tab_4, iv_tab_5;
    ViewPager2 yunshi_vp;
    /**
     * Registers with EventBus before the views are built so purchase results reach onMessageEvent.
     * It then picks the starting userString from the USER_STRING extra, falling back to the stored
     * user when the extra is null or empty. initView must run before getYunShiFriendList, because
     * the list reply is applied to the adapter that initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_yunshi);
        EventBus.getDefault().register(this);

        setTitleVisibility(View.GONE);
        setProgressVisibility(View.GONE);
        // commit writes synchronously on the main thread; the stored value is the current time in
        // epoch milliseconds under TimeStampTag.
        getSharedPreferences("Score",MODE_PRIVATE).edit().putLong("TimeStampTag",new Date().getTime()).commit();

        contentIndex = getIntent().getIntExtra("set_item", 0);
        options = UserUtils.getDisplayImageOptions();
        userString = getIntent().getStringExtra(USER_STRING);
        if (userString == null || userString.equals("")) {
            userString = UserUtils.getUserstring(this);
        }
        initView();
        getYunShiFriendList();

    }


    /**
     * Routes results by resultCode rather than requestCode. 1 with a Friend extra means a person
     * was picked, and RESULT_OK with data means the user's own data changed. 12 means the friend
     * list must be reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==0){
            Log.e("payResult = ","1111111111111");

        }
        // The picked person's userString goes to every fragment, and the header name and rizhu
        // line are updated directly; friendList, selectPosition and the avatar are left as they
        // were.
        if (resultCode == 1 && data!=null && data.getSerializableExtra("Friend")!=null) {
            Friends must = (Friends)data.getSerializableExtra("Friend");
            Log.e("DATA_FROM_BAZIKU","requestCode = "+requestCode+" resultCode = "+resultCode+" data =" + must);

            if (yunchengDayFragment!=null)
                yunchengDayFragment.UpfamilyUserString(must.getUserString());
            if (yunChengMoonFragment!=null)
                yunChengMoonFragment.UpfamilyUserString(must.getUserString());
            if (yunChenCaiyunFragment!=null)
                yunChenCaiyunFragment.UpfamilyUserString(must.getUserString());
            if (yunChengQianshiFragment!=null)
                yunChengQianshiFragment.UpfamilyUserString(must.getUserString());
            if (yunChengYearFragment!=null)
                yunChengYearFragment.UpfamilyUserString(must.getUserString());

            if (user_name!=null) {
                user_name.setText(""+must.getName());
                // getrizhu rewrites user_Birthday when its request returns; the date shown is
                // derived from the picked person's userString.
                getrizhu(UserUtils.getMemberId(this), must.getUserString(), "0", UserUtils.getBirthday(this, must.getUserString()));
            }
        }else if (resultCode == RESULT_OK && data!= null){
            Log.e("DATA_FROM_BAZIKU","name = "+UserUtils.getUserstring(this));

            // This local shadows the userString field, which is not changed here; onResume is
            // where the field is refreshed from storage.
            String userString = UserUtils.getUserstring(this);

            if (TextUtils.isEmpty(userString)) return;
            if (yunchengDayFragment!=null)
                yunchengDayFragment.UpfamilyUserString(userString);
            if (yunChengMoonFragment!=null)
                yunChengMoonFragment.UpfamilyUserString(userString);
            if (yunChenCaiyunFragment!=null)
                yunChenCaiyunFragment.UpfamilyUserString(userString);
            if (yunChengQianshiFragment!=null)
                yunChengQianshiFragment.UpfamilyUserString(userString);
            if (yunChengYearFragment!=null)
                yunChengYearFragment.UpfamilyUserString(userString);
        }
        // Checked separately from the chain above, so a resultCode of 12 always reaches here and
        // triggers a fresh server request whose reply rebuilds friendList.
        if (resultCode == 12){ //反馈列表刷新数据
            getYunShiFriendList();
        }
    }
    /**
     * Runs on the main thread through EventBus. Each payEvent value maps to one fragment:
     * life_caiyun_pay_result to the caiyun page, reincarnation_pay_result to the reincarnation
     * page, car_pay_result to the year page. That fragment is reloaded with the userString carried
     * by the event, not the person in the header. Any other payEvent only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyCaiYunResultBean baseTabIndex) {
        Log.e("life_caiyun_pay_result","11111");

        if ("life_caiyun_pay_result".equals(baseTabIndex.getPayEvent())){
            Toast.makeText(this, this.getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
            //购买完成刷新数据
            if (yunChenCaiyunFragment!=null)
                yunChenCaiyunFragment.UpfamilyUserString(baseTabIndex.getUserString());
        }
        if ("reincarnation_pay_result".equals(baseTabIndex.getPayEvent())){
            Toast.makeText(this, this.getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
            //购买完成刷新数据
            if (yunChengQianshiFragment!=null)
                yunChengQianshiFragment.UpfamilyUserString(baseTabIndex.getUserString());
        }


        if ("car_pay_result".equals(baseTabIndex.getPayEvent())){
            Toast.makeText(this, this.getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
            //购买完成刷新数据
            if (yunChengYearFragment!=null)
                yunChengYearFragment.UpfamilyUserString(baseTabIndex.getUserString());
        }


    }

    /**
     * Binds the tab row and pager first, then the header and list views, so changeVpFragment and
     * setUserContent find their views. The five fragment fields are created here with the starting
     * userString; they are the same instances later refreshed through UpfamilyUserString.
     */
    private void initView() {

        yunshi_vp = findViewById(R.id.yunshi_vp);
        iv_tab_1 = findViewById(R.id.iv_tab_1);
        iv_tab_2 = findViewById(R.id.iv_tab_2);
        iv_tab_3 = findViewById(R.id.iv_tab_3);
        iv_tab_4 = findViewById(R.id.iv_tab_4);
        iv_tab_5 = findViewById(R.id.iv_tab_5);
        yunshi_type1 = findViewById(R.id.yunshi_type1);
        yunshi_type2 = findViewById(R.id.yunshi_type2);
        yunshi_type3 = findViewById(R.id.yunshi_type3);
        yunshi_type4 = findViewById(R.id.yunshi_type4);
        yunshi_type5 = findViewById(R.id.yunshi_type5);
        yunshi_type_view1 = findViewById(R.id.yunshi_type_view1);
        yunshi_type_view2 = findViewById(R.id.yunshi_type_view2);
        yunshi_type_view3 = findViewById(R.id.yunshi_type_view3);
        yunshi_type_view4 = findViewById(R.id.yunshi_type_view4);
        yunshi_type_view5 = findViewById(R.id.yunshi_type_view5);
        tab_item1 = findViewById(R.id.tab_item1);
        tab_item2 = findViewById(R.id.tab_item2);
        tab_item3 = findViewById(R.id.tab_item3);
        tab_item4 = findViewById(R.id.tab_item4);
        tab_item5 = findViewById(R.id.tab_item5);

        // Swiping is off, so pages change only through the tab clicks below and the initial
        // setCurrentItem.
        yunshi_vp.setUserInputEnabled(false);

        // Each tab click logs an analytics event and posts a FirebaseEventData on EventBus. It
        // then switches page without animation, restyles the tabs and re-applies the person at
        // editPosition. Index order is 0 day, 1 month, 2 year, 3 caiyun, 4 reincarnation, matching
        // the fragments list built below. selectUser(editPosition) also makes that entry the shown
        // person when it differs from selectPosition.
        tab_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(NewYunShiActivity.this,"luck_tab_day");
                EventBus.getDefault().post(new FirebaseEventData("luck_tab_day","\u8fd0\u7a0b-tab-\u65e5\u8fd0"));
                Log.e("setUserInputEnabled","1");
                yunshi_vp.setCurrentItem(0,false);
                changeVpFragment(0);
                selectUser(editPosition);
            }
        });

        tab_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(NewYunShiActivity.this,"luck_tab_month");
                EventBus.getDefault().post(new FirebaseEventData("luck_tab_month","\u8fd0\u7a0b-tab-\u6708\u8fd0"));
                Log.e("setUserInputEnabled","2");
                yunshi_vp.setCurrentItem(1,false);
                changeVpFragment(1);
                selectUser(editPosition);
            }
        });
        tab_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(NewYunShiActivity.this,"luck_tab_year");
                EventBus.getDefault().post(new FirebaseEventData("luck_tab_year","\u8fd0\u7a0b-tab-\u5e74\u8fd0"));
                yunshi_vp.setCurrentItem(2,false);
                changeVpFragment(2);
                selectUser(editPosition);

            }
        });
        tab_item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(NewYunShiActivity.this,"luck_tab_caiyun");
                EventBus.getDefault().post(new FirebaseEventData("luck_tab_caiyun","\u8fd0\u7a0b-tab-\u8d22\u8fd0"));
                yunshi_vp.setCurrentItem(3,false);
                changeVpFragment(3);
                selectUser(editPosition);
            }
        });
        tab_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(NewYunShiActivity.this,"luck_tab_reincarnation");
                EventBus.getDefault().post(new FirebaseEventData("luck_tab_reincarnation","\u8fd0\u7a0b-tab-\u524d\u4e16\u4eca\u751f"));
                yunshi_vp.setCurrentItem(4,false);
                changeVpFragment(4);
                selectUser(editPosition);
            }
        });

        // The year fragment takes a long as its second argument and the others an int; all start
        // from the userString resolved in onCreate.
        yunchengDayFragment = new YunchengDayFragment(userString);
        yunChengMoonFragment = new YunChengMoonFragment(userString,0);
        yunChenCaiyunFragment = new YunChenCaiyunFragment(userString,0);
        yunChengQianshiFragment = new YunChengQianshiFragment(userString,0);
        yunChengYearFragment = new YunChengYearFragment(userString,0L);

        new YunChengQianshiFragment();
        // The order of these adds defines the page indexes used by the tab clicks, contentIndex
        // and changeVpFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(yunchengDayFragment);
        fragments.add(yunChengMoonFragment);
        fragments.add(yunChengYearFragment);
        fragments.add(yunChenCaiyunFragment);
        fragments.add(yunChengQianshiFragment);

        YunshiIndexAdapter yunshiIndexAdapter = new YunshiIndexAdapter(this,fragments);
        yunshi_vp.setAdapter(yunshiIndexAdapter);
        // Keeps the tab styling in step with page changes reported by the pager; the tab clicks
        // also call changeVpFragment themselves, which just applies the same styling again.
        yunshi_vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeVpFragment(position);
            }
        });
        // Setting the limit to the page count keeps all five pages created and attached, so
        // UpfamilyUserString calls act on pages that are not on screen as well.
        yunshi_vp.setOffscreenPageLimit(fragments.size());

        // changeVpFragment is also called directly, so the tabs are styled even if the pager
        // reports no page change for the start index.
        yunshi_vp.setCurrentItem(contentIndex,false);
        changeVpFragment(contentIndex);




        user_recyclerview = (RecyclerView) findViewById(R.id.user_recyclerview);
        user_icon = (CircleImageView) findViewById(R.id.user_icon);
        user_switch = (RelativeLayout) findViewById(R.id.user_switch);
        user_name = (TextView) findViewById(R.id.user_name);
        user_dateType = (TextView) findViewById(R.id.user_dateType);
        user_update_iv = (ImageView) findViewById(R.id.user_update_iv);
        user_list_bottom_layout = (LinearLayout) findViewById(R.id.user_list_bottom_layout);
        user_Birthday = (TextView) findViewById(R.id.user_Birthday);
        user_list_layout = (LinearLayout) findViewById(R.id.user_list_layout);
        ImageView yushi_return = (ImageView) findViewById(R.id.yushi_return);
        ImageView yushi_order = (ImageView) findViewById(R.id.yushi_order);
        ImageView yushi_share = (ImageView) findViewById(R.id.yushi_share);

        // setUserLiset must come before any list reply arrives, because getListParseData uses
        // mAdapter; setUserContent(null) fills the header from the logged-in user's stored data.
        setUserLiset();
        setUserContent(null);
        yushi_return.setOnClickListener(this);
        yushi_order.setOnClickListener(this);
        yushi_share.setOnClickListener(this);
        user_icon.setOnClickListener(this);
        user_switch.setOnClickListener(this);
        user_update_iv.setOnClickListener(this);
        user_list_bottom_layout.setOnClickListener(this);
    }

    /**
     * 显示修改或删除好友的Dialog
     */
    private void showEditDialog() {
        // The edit layout is inflated only when no sheet is held; its edit, remove and cancel
        // buttons are routed to this activity's onClick.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_friend, null);
            ViewUtls.find(view, R.id.tv_edit).setOnClickListener(this);
            ViewUtls.find(view, R.id.tv_remove).setOnClickListener(this);
            ViewUtls.find(view, R.id.tv_cancel).setOnClickListener(this);
            bottomDialog.setView(view);
        }
        // Clearing the field on dismiss lets the next showEditDialog or showAddDialog build its
        // own layout.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomDialog = null;
            }
        });
        bottomDialog.show();
    }


    /**
     * Balances the register in onCreate so EventBus holds no reference to the destroyed activity
     * and posts nothing to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Opens the order list with the same left-push transition used for every screen this activity
     * starts.
     */
    private void openMonthYuShiOrder() {
        Intent intent = new Intent(this, OrderActivity.class);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.push_left_in,
                R.anim.day_push_left_out);
    }
    /**
     * One click handler for the header buttons and for the buttons inside both bottom sheets,
     * dispatched on view id. The add paths check the network first and only show a toast when
     * offline. Editing opens AddFriend for a friend (editPosition above 0) or MydataEdit for the
     * logged-in user, in both cases with request code 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yushi_order://订单
                openMonthYuShiOrder();
                break;
            case R.id.yushi_return://返回
                onBackPressed();
                break;
            // Opens the manual add screen with open_type 1 and edit false; onActivityResult
            // handles its result by resultCode.
            case R.id.tv_add://手动相加
                MobclickAgent.onEvent(this,"mingge_manu_add");
                if (CheckNet.isNetworkConnected(this)) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    Intent intent = new Intent(this, ManualAddFriendActivity.class);
                    intent.putExtra("open_type", 1);
                    intent.putExtra("edit", false);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                } else {
                    ToastUtil.showShortToast(getString(R.string.main_card_text11));
                }
                break;
            case R.id.tv_cancel:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                break;
            case R.id.tv_edit:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // Index 0 is the logged-in user, edited on MydataEdit with type 1; a higher index
                // is a friend, passed to AddFriend by its id with type 3.
                if (editPosition > 0) {
                    Family mFamily = friendList.get(editPosition);
                    Intent editintent = new Intent(this, AddFriend.class);
                    editintent.putExtra("type", 3);
                    editintent.putExtra("addType", 0);
                    editintent.putExtra("UserId", mFamily.getId());
                    editintent.putExtra("edit", false);
                    startActivityForResult(editintent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    MobclickAgent.onEvent(NewYunShiActivity.this, "MyHuangLi_edit");
                    Intent editintent = new Intent(this, MydataEdit.class);
                    editintent.putExtra("type", 1);
                    startActivityForResult(editintent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.tv_remove:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // The logged-in user at index 0 cannot be removed, so a toast is shown instead of
                // the confirm dialog.
                if (editPosition > 0) {
                    showRemoveDialog(delType);
                } else {
                    Toast.makeText(this, this.getString(R.string.yunshi_text2), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_friend:
                MobclickAgent.onEvent(this,"mingge_add_from_haoyou");
                if (CheckNet.isNetworkConnected(this)) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    Intent intent = new Intent(this, FriendChooseActivity.class);
                    intent.putExtra("open_type", 1);
                    // onActivityResult treats resultCode 1 with a Friend extra as a picked person
                    // and sends its userString to the fragments.
                    startActivityForResult(intent, DATA_FROM_BAZIKU);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                } else {
                    ToastUtil.showShortToast(getString(R.string.main_card_text11));
                }
                break;
            case R.id.tv_baziku:
                MobclickAgent.onEvent(this,"mingge_add_from_baziku");
                if (CheckNet.isNetworkConnected(this)) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    // The bazi library is opened only for a logged-in member; otherwise the login
                    // screen starts without asking for a result.
                    if (UserUtils.isLanded(this)) {
                        Intent intent = new Intent(this, NewBaziLibraryActivity.class);
                        intent.putExtra("intentOpenType", 4);
                        startActivityForResult(intent, DATA_FROM_BAZIKU);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.day_push_left_out);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } else {
                    ToastUtil.showShortToast(getString(R.string.main_card_text11));
                }
                break;
            // Hides the person list panel that the user_switch click shows.
            case R.id.user_list_bottom_layout://关闭
                user_list_layout.setVisibility(View.GONE);
                break;
            case R.id.user_switch:
                MobclickAgent.onEvent(this,"luck_change");
                EventBus.getDefault().post(new FirebaseEventData("luck_change","\u8fd0\u52bf-\u5207\u6362\u7528\u6237"));
                user_list_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.user_update_iv:

                MobclickAgent.onEvent(this,"luck_editbazi");
                EventBus.getDefault().post(new FirebaseEventData("luck_editbazi","\u8fd0\u52bf-\u4fee\u6539\u516b\u5b57"));
                // Clamps editPosition to the last index when the list has shrunk since it was set;
                // for example editPosition 4 with a 3-entry list becomes 2. Index 0 skips this and
                // edits the user.
                if (editPosition > 0) {
                    if (editPosition >= friendList.size())
                        editPosition = friendList.size() - 1;
                    Family mFamily = friendList.get(editPosition);
                    Intent editintent = new Intent(this, AddFriend.class);
                    editintent.putExtra("type", 3);
                    editintent.putExtra("addType", 0);
                    editintent.putExtra("UserId", mFamily.getId());
                    editintent.putExtra("edit", false);
                    startActivityForResult(editintent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    MobclickAgent.onEvent(NewYunShiActivity.this, "MyHuangLi_edit");
                    Intent editintent = new Intent(this, MydataEdit.class);
                    editintent.putExtra("type", 1);
                    startActivityForResult(editintent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            // For the logged-in user (selectPosition 0) this goes straight to MydataEdit. For a
            // friend it copies selectPosition into editPosition and sets delType 1, so a removal
            // from this sheet moves the selection back to the user afterwards.
            case R.id.user_icon:
                MobclickAgent.onEvent(NewYunShiActivity.this, "MyHuangLi_edit");
                if (selectPosition == 0) {
                    Intent editintent = new Intent(this, MydataEdit.class);
                    editintent.putExtra("type", 1);
                    startActivityForResult(editintent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    delType = 1;
                    editPosition = selectPosition;
                    showEditDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation; only the positive button acts, reading the entry at editPosition when
     * clicked and passing its id and type to removeUser, while the negative button just closes the
     * dialog.
     */
    private void showRemoveDialog(final int type) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.yunshi_text3))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(getString(R.string.yunshi_text4), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Family mFamily = friendList.get(editPosition);
                        removeUser(mFamily.getId(), type);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_text2),
                        null
                )
                .show();
    }

    /**
     * 删除好友
     */
    private void removeUser(int id, int type) {
        // Builds the form parameters for MemberYunShiFriendDelete and runs the request on a new
        // thread; the reply comes back to myHandler as message 4 with type in arg1. Offline, only
        // a toast is shown and nothing changes.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("id", "" + id));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            MemberYunShiFriendDeleteRun mbr = new MemberYunShiFriendDeleteRun(params, type);
            new Thread(mbr).start();
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * A single-row horizontal staggered grid shows friendList as a strip. The adapter reports
     * three kinds of click: an item's edit button, the add item, and the item itself. A plain item
     * click selects that person and hides the panel.
     */
    private void setUserLiset() {

        user_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mAdapter = new YSUserListAdapter(this, friendList);
        user_recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.user_edit) {
                    editPosition = position;
                    delType = 0;
                    showEditDialog();
                } else if (view.getId() == R.id.ys_user_add) {
                    // Adding is allowed while friendList holds at most 6 entries, so it can grow
                    // to 7, the user plus 6 friends; at 7 or more a toast is shown instead of the
                    // add sheet.
                    if (friendList.size() <= 6) {
                        showAddDialog();
                    } else {
                        Toast.makeText(NewYunShiActivity.this, NewYunShiActivity.this.getString(R.string.yunshi_text1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    editPosition = position;
                    selectUser(position);
                    user_list_layout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Ends the analytics page and session for this screen, matching the calls at the end of
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("OpenYunShiActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Re-reads the logged-in user into the header when that user is shown, so edits saved on
     * another screen appear on return. It also refreshes the userString field from storage. When
     * Constant.upMainYunShi is set, the flag is cleared and the friend list is reloaded once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (selectPosition == 0)
            setUserContent(null);
        if (userString != null) {
            String newString = UserUtils.getUserstring(this);
            if (!userString.equals(newString)) {

                userString = newString;
            }
        }
        if (Constant.upMainYunShi) {
            Constant.upMainYunShi = false;
            getYunShiFriendList();
        }
        MobclickAgent.onPageStart("OpenYunShiActivity");
        MobclickAgent.onResume(this);

    }

    /**
     * Makes position the shown person: the adapter highlight changes only when the index differs.
     * selectPosition is then clamped to the last entry, and the header and all five fragments get
     * that person's userString. With an empty friendList it stops after the highlight, leaving
     * header and fragments as they were. For example, position 5 with 3 entries shows entry 2.
     */
    private void selectUser(int position) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (position != selectPosition) {
            selectPosition = position;
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        }
        if (friendList.size() == 0)
            return;
        if (selectPosition >= friendList.size())
            selectPosition = friendList.size() - 1;
        Family mFamily = friendList.get(selectPosition);
        setUserContent(mFamily);



        if (yunchengDayFragment!=null)
            yunchengDayFragment.UpfamilyUserString(mFamily.getUserString());
        if (yunChengMoonFragment!=null)
            yunChengMoonFragment.UpfamilyUserString(mFamily.getUserString());
        if (yunChenCaiyunFragment!=null)
            yunChenCaiyunFragment.UpfamilyUserString(mFamily.getUserString());
        if (yunChengQianshiFragment!=null)
            yunChengQianshiFragment.UpfamilyUserString(mFamily.getUserString());
        if (yunChengYearFragment!=null)
            yunChengYearFragment.UpfamilyUserString(mFamily.getUserString());
    }

    /**
     * Same lifecycle as showEditDialog: an add sheet is inflated only when none is held, and
     * dismissing clears the field.
     */
    private void showAddDialog() {
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_add_friend, null);
            initAddView(view);
            bottomDialog.setView(view);
        }
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomDialog = null;
            }
        });
        bottomDialog.show();
    }

    /**
     * Routes the bazi library, friend, manual add and cancel buttons of the add sheet to onClick.
     */
    private void initAddView(View view) {
        ViewUtls.find(view, R.id.tv_baziku).setOnClickListener(this);
        ViewUtls.find(view, R.id.tv_friend).setOnClickListener(this);
        ViewUtls.find(view, R.id.tv_add).setOnClickListener(this);
        ViewUtls.find(view, R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Runs on the main thread from myHandler, and a null result only hides the progress view. On
     * Status 1 the entry at editPosition is removed. Type 0 (list edit button) just refreshes the
     * list; type 1 (header icon) also moves the selection and header back to the user at index 0.
     * Parse errors are printed and progress is hidden either way.
     */
    private void removeParseData(String result, int type) {
        if (result == null) {

            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String jsonStr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optInt("Status") == 1) {
                // editPosition is read when the reply arrives, not when the request started, so it
                // has to still point at the entry that was sent for deletion.
                friendList.remove(editPosition);
                if (type == 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    selectPosition = 0;
                    mAdapter.setSelectPosition(selectPosition);
                    mAdapter.notifyDataSetChanged();
                    setUserContent(null);
                }
                Toast.makeText(this, this.getString(R.string.yunshi_text6), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, this.getString(R.string.yunshi_text7), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setProgressVisibility(View.GONE);

    }

    /**
     * Fills the header from a friend entry, or from stored UserData when mFamily is null. An
     * avatar without an http or https prefix is treated as a file name appended to the app's image
     * path. The rizhu line first shows the cached value, then getrizhu fetches it for this person
     * and rewrites the line.
     */
    private void setUserContent(Family mFamily) {
        if (mFamily != null) {
            String pictureUrl = mFamily.getAvatar();
            // Null is mapped to an empty string so the startsWith checks below cannot throw.
            if (pictureUrl == null || "".equals(pictureUrl)) {
                pictureUrl = "";
            }
            if (pictureUrl.startsWith("http://") || pictureUrl.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(pictureUrl, user_icon, options);
            } else {
                ImageLoader.getInstance().displayImage(
                        "http://wap.fortune-app.example/images/user/" + pictureUrl, user_icon, options);
            }
            Log.e("mFamily",mFamily.toString());
            user_name.setText(mFamily.getName());
            user_dateType.setText(UserUtils.getDataType(mFamily.getUserString()));
            // rizhu here is whatever the previous getrizhu stored, which may belong to another
            // person, until the new request returns.
            String date = UserUtils.getBirthday(this, mFamily.getUserString()) + "  " + this.getString(R.string.yunshi_text5) + rizhu;
            user_Birthday.setText(date);
            getrizhu(""+UserUtils.getMemberId(this), mFamily.getUserString(), "0", UserUtils.getBirthday(this, mFamily.getUserString()));
        } else {
            // mUserData is re-read from storage on each call, so onResume shows edits made to the
            // user's own data.
            mUserData = UserUtils.getUserData(this);
            String pictureUrl = mUserData.getAppacater();
            if (pictureUrl == null || "".equals(pictureUrl)) {
                pictureUrl = "";
            }
            if (pictureUrl.startsWith("http://") || pictureUrl.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(pictureUrl, user_icon, options);
            } else {
                ImageLoader.getInstance().displayImage(
                        "http://wap.fortune-app.example/images/user/" + pictureUrl, user_icon, options);
            }

            user_name.setText(mUserData.getUserName());
            user_dateType.setText(UserUtils.getDataType(mUserData.getUserInfo()));
            String date = UserUtils.getBirthday(this, mUserData.getUserInfo()) + "  " + this.getString(R.string.yunshi_text5) + rizhu;
            user_Birthday.setText(date);
            getrizhu(""+UserUtils.getMemberId(this), UserUtils.getUserstring(this), "0", UserUtils.getBirthday(this, mUserData.getUserInfo()));
        }
    }

    /**
     * Last rizhu returned by getrizhu, shared by every header update; empty until the first
     * request succeeds.
     */
    private String rizhu = "";

    /**
     * Adds userString, memberId and dateDiff to the common Android parameters and sends them
     * encrypted to GetTodayLuck, composed with Transformer.schedulersTransformer. On success the
     * rizhu field is cached and user_Birthday is rebuilt from the caller's date. On error it only
     * logs, so the line keeps its earlier text.
     */
    void getrizhu(String memberId, String userstring, String datediff, String
            date) {
        HashMap<String, String> map = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        map.put("userString", userstring);
        map.put("memberId", memberId);
        map.put("dateDiff", datediff);

        ApiHelper.getServiceApi().GetTodayLuck(RequestManager.encryParams(map))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<YunshiDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("getYunshiData-error", errorMsg);
                    }

                    @Override
                    protected void onSuccess(YunshiDataBean data) {
                        Log.e("getYunshiData", data.toString());
                        // This local shadows the field; the next line copies it across so later
                        // setUserContent calls can show it before their own request returns.
                        String rizhu = data.getRiZhu();
                        NewYunShiActivity.this.rizhu = rizhu;
                        String text = date + "  " + NewYunShiActivity.this.getString(R.string.yunshi_text5) + NewYunShiActivity.this.rizhu;
                        user_Birthday.setText(text);
                    }
                });
    }

    /**
     * Runs on the main thread from myHandler and rebuilds friendList in place: the logged-in user
     * first, then the server's List array decoded with Gson. selectPosition is not changed by a
     * reload, so the highlight stays on the same index. A null result leaves the list untouched.
     */
    private void getListParseData(String result) {
        if (result == null) {

            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // The list is cleared before parsing, so malformed JSON leaves it holding only the
            // user entry added next, and the adapter is not notified in that case.
            friendList.clear();
            friendList.add(UserUtils.ConversionToFamily(this));
            String jsonStr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObjects = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObjects.optJSONArray("List");
            System.out.println(jsonArray);
            // Friends are appended only when the server returns at least one; the adapter is
            // refreshed either way.
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Family>>() {}.getType();
                // The TypeToken keeps the generic element type, so Gson builds Family objects
                // rather than maps.
                List<Family> list = gson.fromJson(jsonArray.toString(), type);
                friendList.addAll(list);
            }
            mAdapter.setSelectPosition(selectPosition);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


        setProgressVisibility(View.GONE);

    }

    /**
     * 获取用户列表
     */
    private void getYunShiFriendList() {
        // Sends memberId, deviceId, source 1 and version to MemberYunShiFriendList on a new
        // thread; GetYunShiFriendListRun posts the reply to myHandler as message 3, which calls
        // getListParseData. Offline, only a toast is shown.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData
                    .getMemberId(NewYunShiActivity.this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData
                    .getDeviceId(NewYunShiActivity.this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData
                    .getVersion(NewYunShiActivity.this)));

            GetYunShiFriendListRun mbr = new GetYunShiFriendListRun(params);
            new Thread(mbr).start();

        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }

    }

    /**
     * Styles the tab row for the given page. The chosen tab shows its icon and marker view, with
     * text colour #FF231815 in bold. The other four hide both and use #FF6B7785 in normal weight.
     * Positions outside 0 to 4 change nothing.
     */
    void changeVpFragment(int position){

        switch (position){
            case 0:
                iv_tab_1.setVisibility(View.VISIBLE);
                iv_tab_2.setVisibility(View.GONE);
                iv_tab_3.setVisibility(View.GONE);
                iv_tab_4.setVisibility(View.GONE);
                iv_tab_5.setVisibility(View.GONE);
                yunshi_type_view1.setVisibility(View.VISIBLE);
                yunshi_type_view2.setVisibility(View.GONE);
                yunshi_type_view3.setVisibility(View.GONE);
                yunshi_type_view4.setVisibility(View.GONE);
                yunshi_type_view5.setVisibility(View.GONE);
                yunshi_type1.setTextColor(Color.parseColor("#FF231815"));
                yunshi_type2.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type3.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type4.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type5.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yunshi_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                iv_tab_1.setVisibility(View.GONE);
                iv_tab_2.setVisibility(View.VISIBLE);
                iv_tab_3.setVisibility(View.GONE);
                iv_tab_4.setVisibility(View.GONE);
                iv_tab_5.setVisibility(View.GONE);
                yunshi_type_view1.setVisibility(View.GONE);
                yunshi_type_view2.setVisibility(View.VISIBLE);
                yunshi_type_view3.setVisibility(View.GONE);
                yunshi_type_view4.setVisibility(View.GONE);
                yunshi_type_view5.setVisibility(View.GONE);
                yunshi_type1.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type2.setTextColor(Color.parseColor("#FF231815"));
                yunshi_type3.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type4.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type5.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yunshi_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                iv_tab_1.setVisibility(View.GONE);
                iv_tab_2.setVisibility(View.GONE);
                iv_tab_3.setVisibility(View.VISIBLE);
                iv_tab_4.setVisibility(View.GONE);
                iv_tab_5.setVisibility(View.GONE);
                yunshi_type_view1.setVisibility(View.GONE);
                yunshi_type_view2.setVisibility(View.GONE);
                yunshi_type_view3.setVisibility(View.VISIBLE);
                yunshi_type_view4.setVisibility(View.GONE);
                yunshi_type_view5.setVisibility(View.GONE);
                yunshi_type1.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type2.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type3.setTextColor(Color.parseColor("#FF231815"));
                yunshi_type4.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type5.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yunshi_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                iv_tab_1.setVisibility(View.GONE);
                iv_tab_2.setVisibility(View.GONE);
                iv_tab_3.setVisibility(View.GONE);
                iv_tab_4.setVisibility(View.VISIBLE);
                iv_tab_5.setVisibility(View.GONE);
                yunshi_type_view1.setVisibility(View.GONE);
                yunshi_type_view2.setVisibility(View.GONE);
                yunshi_type_view3.setVisibility(View.GONE);
                yunshi_type_view4.setVisibility(View.VISIBLE);
                yunshi_type_view5.setVisibility(View.GONE);
                yunshi_type1.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type2.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type3.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type4.setTextColor(Color.parseColor("#FF231815"));
                yunshi_type5.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yunshi_type5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:
                iv_tab_1.setVisibility(View.GONE);
                iv_tab_2.setVisibility(View.GONE);
                iv_tab_3.setVisibility(View.GONE);
                iv_tab_4.setVisibility(View.GONE);
                iv_tab_5.setVisibility(View.VISIBLE);
                yunshi_type_view1.setVisibility(View.GONE);
                yunshi_type_view2.setVisibility(View.GONE);
                yunshi_type_view3.setVisibility(View.GONE);
                yunshi_type_view4.setVisibility(View.GONE);
                yunshi_type_view5.setVisibility(View.VISIBLE);
                yunshi_type1.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type2.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type3.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type4.setTextColor(Color.parseColor("#FF6B7785"));
                yunshi_type5.setTextColor(Color.parseColor("#FF231815"));
                yunshi_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yunshi_type5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

        }
    }

    /**
     * Makes the blocking GetIosWebData call off the main thread and hands the raw reply, which may
     * be null, to myHandler as what 3 under the key result.
     */
    class GetYunShiFriendListRun implements Runnable {
        List<NameValuePair> params;

        GetYunShiFriendListRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String result = SharedWebServerData.GetIosWebData("MemberYunShiFriendList", params);

            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 3;
            myHandler.sendMessage(msg);
        }

    }

    /**
     * Created during activity construction on the main thread with the no-argument constructor, so
     * it uses the main looper. Both parse methods therefore run where they may touch views and
     * friendList. what 3 carries the list reply and what 4 the delete reply, with the removal type
     * in arg1.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    String list = msg.getData().getString("result");
                    getListParseData(list);
                    break;
                case 4:
                    String result = msg.getData().getString("result");
                    removeParseData(result, msg.arg1);
                    break;
            }

        }
    };

    /**
     * Works like the list runnable but posts what 4 and puts type in arg1, so removeParseData
     * knows whether to reset the selection after a removal.
     */
    class MemberYunShiFriendDeleteRun implements Runnable {
        List<NameValuePair> params;
        private int type;

        MemberYunShiFriendDeleteRun(List<NameValuePair> params, int type) {
            this.params = params;
            this.type = type;
        }

        @Override
        public void run() {
            Message msg = myHandler.obtainMessage();
            String result = SharedWebServerData.GetIosWebData("MemberYunShiFriendDelete", params);
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 4;
            msg.arg1 = type;
            myHandler.sendMessage(msg);
        }

    }

}
