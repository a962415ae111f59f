/*
 * Shows a daily-luck screen for the signed-in owner or for a saved friend. It switches between a
 * today, tomorrow, day-after, month and web page fragment, all in R.id.main_content. A horizontal
 * list holds the owner at index 0, followed by friends loaded from the server, and tapping an
 * entry refills the header and pushes that person's user string into the chart and month
 * fragments. Friend listing and removal run on background threads and post their raw results to
 * myHandler, which parses them on the UI thread. A header request fills in the rizhu value on the
 * birthday line. A first back press may show a one-time promotion before the screen closes.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.YSUserListAdapter;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.MonthCloudData;
import com.talvirio.overseas.ben.UserData;
import com.talvirio.overseas.common.BottomDialog;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.OnItemClickListener;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.YunshiDataBean;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.YunShiChartFragment;
import com.talvirio.overseas.ui.mingge.FriendChooseActivity;
import com.talvirio.overseas.ui.mingge.ManualAddFriendActivity;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content area R.id.main_content always shows mContent, and switching tabs hides it rather than
 * removing it, so each cached fragment keeps its state while another tab is in front.
 */
public class YunShiActivity extends BaseActivity implements
        View.OnClickListener, OnFragmentInteractionListener {
    /**
     * Intent extra holding the tab index to open first, using the same numbering as contentIndex;
     * a missing extra or 0 leaves the today tab that initContent adds.
     */
    public static final String SET_ITEM = "set_item";
    public static final String USER_STRING = "userString";
    private static final int EDIT_DATA_MANUAL = 13;
    private static final int DATA_FROM_BAZIKU = 11;
    /**
     * Lazily created tab fragments: 01 today, 02 tomorrow, 03 month, 04 day after tomorrow, and 05
     * the web page for tab index 3. onResume nulls all five when the stored profile changes.
     */
    Fragment fragment01;
    Fragment fragment02;
    Fragment fragment03;
    Fragment fragment04;
    Fragment fragment05;
    private RecyclerView user_recyclerview;
    private YSUserListAdapter mAdapter;
    private LinearLayout user_list_layout, user_list_bottom_layout;
    private CircleImageView user_icon;
    private TextView user_name;
    private TextView user_dateType, user_Birthday;
    private TextView yunshi_type1, yunshi_type2, yunshi_type3, yunshi_type4, yunshi_type5;
    private RelativeLayout user_switch;
    private Fragment mContent;
    /**
     * Current tab index: 0 today, 1 tomorrow, 2 month, 3 web page, 4 day after tomorrow. Index 3
     * is drawn on the yunshi_type4 label and index 4 on yunshi_type5, so the indices do not follow
     * the label numbers.
     */
    private int contentIndex = 0;
    private int dateDiff = 0;
    /**
     * Both are indexes into friendList, where 0 is the owner. selectPosition is the person
     * currently shown. editPosition is the entry that a later edit or remove click acts on.
     */
    private int selectPosition = 0, editPosition = 0;
    private LinearLayout unlocked_but;
    private String userString;
    private String storedUserString;
    private List<MonthCloudData> orderList = new ArrayList<MonthCloudData>();
    private String monthList = null;
    /**
     * 0 when the edit dialog was opened from a list item's edit button, 1 when it was opened from
     * the header icon; removeParseData uses it to decide how the selection moves after a delete.
     */
    private int delType;
    /**
     * The same list object is handed to YSUserListAdapter, so any change here only reaches the
     * screen after a notifyDataSetChanged call.
     */
    List<Family> friendList = new ArrayList<>();
    private UserData mUserData;
    /**
     * Last rizhu value received, appended to the birthday line. setUserContent prints the old
     * value at once and getrizhu overwrites it when the request succeeds.
     */
    private String rizhu = "";
    private boolean isRun;
    private DisplayImageOptions options;
    /**
     * Back-press counter: 0 means the next back press may show the promotion, and any other value
     * lets onBackPressed close the activity.
     */
    private int onBack = 0;
    private NestedScrollView nested_scrollView;
    private ImageView user_update_iv;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and the parse
     * methods it calls can safely touch views and the adapter.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 3 is posted by GetYunShiFriendListRun with the raw friend list response,
                // which may be null.
                case 3:
                    String result = msg.getData().getString("result");
                    getListParseData(result);
                    break;
                // what 4 is posted by MemberYunShiFriendDeleteRun, and arg1 carries delType so
                // that removeParseData knows where the delete came from.
                case 4:
                    String resultDelete = msg.getData().getString("result");
                    removeParseData(resultDelete, msg.arg1);
                    break;
            }
        }
    };
    /**
     * Scroll offset at which the unlock button was last hidden or shown; the next toggle is
     * measured against it.
     */
    private int scrollOldY = 0;
    /**
     * Set when the hide animation starts, so further downward scrolling does not restart it while
     * the button is still fading out.
     */
    private boolean isViewGONE = false;

    /**
     * Order matters here: user_Birthday must be found before viewInfo, because viewInfo calls
     * setUserContent, which writes that view. initContent must also add fragment01 before
     * setViewContent runs, because switchContent hides mContent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenYunShiActivity");
        setContentView(R.layout.activity_scrolling);
        // 登录的时间的提示
        SharedPreferences Score = getSharedPreferences("Score", MODE_PRIVATE);
        // Saves the time this screen was opened under TimeStampTag in the Score preferences.
        Score.edit().putLong("TimeStampTag", new Date().getTime()).commit();
        user_Birthday = (TextView) findViewById(R.id.user_Birthday);
        setTitleVisibility(View.GONE);
        viewInfo();
        initContent();

        // Example: SET_ITEM 2 opens the month tab straight away, over the today fragment that
        // initContent already added. With 0 the tab colours stay as the layout defines them.
        int item = getIntent().getIntExtra(SET_ITEM, 0);
        contentIndex = item;
        if (item > 0) {
            setViewContent(item);
        }
        // Loads the friends asynchronously; until the result arrives, friendList is empty and the
        // adapter has nothing to draw.
        getYunShiFriendList();
    }

    private void viewInfo() {
        ImageView yushi_return = (ImageView) findViewById(R.id.yushi_return);
        ImageView yushi_order = (ImageView) findViewById(R.id.yushi_order);
        ImageView yushi_share = (ImageView) findViewById(R.id.yushi_share);
        user_icon = (CircleImageView) findViewById(R.id.user_icon);
        user_switch = (RelativeLayout) findViewById(R.id.user_switch);
        user_name = (TextView) findViewById(R.id.user_name);
        user_dateType = (TextView) findViewById(R.id.user_dateType);
        user_list_layout = (LinearLayout) findViewById(R.id.user_list_layout);
        user_list_bottom_layout = (LinearLayout) findViewById(R.id.user_list_bottom_layout);
        user_recyclerview = (RecyclerView) findViewById(R.id.user_recyclerview);

        yunshi_type1 = (TextView) findViewById(R.id.yunshi_type1);
        yunshi_type2 = (TextView) findViewById(R.id.yunshi_type2);
        yunshi_type3 = (TextView) findViewById(R.id.yunshi_type3);
        yunshi_type4 = (TextView) findViewById(R.id.yunshi_type4);
        yunshi_type5 = (TextView) findViewById(R.id.yunshi_type5);
        unlocked_but = (LinearLayout) findViewById(R.id.unlocked_but);
        nested_scrollView = (NestedScrollView) findViewById(R.id.nested_scrollView);
        user_update_iv = (ImageView) findViewById(R.id.user_update_iv);

        setScrollViewListener();

        options = UserUtils.getDisplayImageOptions();
        // An intent-supplied user string wins. Otherwise the stored profile string is used.
        // storedUserString keeps the stored value so that onResume can detect a later profile
        // edit.
        userString = getIntent().getStringExtra("userString");
        storedUserString = UserUtils.getUserstring(this);
        if (userString == null || userString.equals(""))
            userString = storedUserString;
        // The adapter must exist before setUserContent runs and before any friend list result
        // comes back, since both rely on mAdapter.
        setUserLiset();
        setUserContent(null);

        yushi_return.setOnClickListener(this);
        yushi_order.setOnClickListener(this);
        yushi_share.setOnClickListener(this);
        user_icon.setOnClickListener(this);
        yunshi_type5.setOnClickListener(this);
        yunshi_type1.setOnClickListener(this);
        yunshi_type2.setOnClickListener(this);
        yunshi_type3.setOnClickListener(this);
        yunshi_type4.setOnClickListener(this);
        user_switch.setOnClickListener(this);
        user_update_iv.setOnClickListener(this);
        user_list_bottom_layout.setOnClickListener(this);
    }

    /**
     * Active only on the month tab. Scrolling down more than 60 px since the last toggle hides the
     * unlock button. Scrolling up more than 60 px, or reaching the top, shows it again.
     */
    private void setScrollViewListener() {
        nested_scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int alpha = 0;
            int count = 0;
            float scale = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (contentIndex == 2) {
                    // Example: with scrollOldY 0, an oldScrollY of 80 gives 80 > 60 and hides the
                    // button, and 80 becomes the new baseline. A later oldScrollY of 10 gives -70
                    // < -60 and shows it again.
                    if ((oldScrollY - scrollOldY) > 60) {
                        scrollOldY = oldScrollY;
                        if (unlocked_but.getVisibility() == View.VISIBLE) {
                            // Hiding is skipped when it has already started, even if the view is
                            // still technically VISIBLE during the animation.
                            if (!isViewGONE) {
                                isViewGONE = true;
                                AnimationUtils.HideBottonAnimation(unlocked_but);
                            }
                        }
                    } else if ((oldScrollY - scrollOldY) < -60 || scrollY == 0) {
                        // Updating the baseline before the visibility check means even a no-op
                        // toggle resets the 60 px threshold.
                        scrollOldY = oldScrollY;
                        if (unlocked_but.getVisibility() == View.GONE) {
                            isViewGONE = false;
                            AnimationUtils.showViewAnimation(unlocked_but);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the person picker as a single horizontal row and sends clicks to one of three
     * actions, chosen by the id of the clicked child view.
     */
    private void setUserLiset() {
        user_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL));
        // Passing friendList by reference lets every later change to the list show up after
        // notifyDataSetChanged, without creating a new adapter.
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
                    // The limit counts the owner too: with 6 entries the add dialog still opens,
                    // while with 7 or more a toast is shown instead.
                    if (friendList.size() <= 6) {
                        showAddDialog();
                    } else {
                        Toast.makeText(YunShiActivity.this, getString(R.string.yunshi_text1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A tap on the item body both selects the person and records them as the edit
                    // target, then closes the picker panel.
                    editPosition = position;
                    selectUser(position);
                    user_list_layout.setVisibility(View.GONE);
                }

            }
        });
    }

    //选择用户
    private void selectUser(int position) {
        // Any open add or edit sheet is closed first, because a selection replaces the context the
        // sheet was opened for.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (position != selectPosition) {
            selectPosition = position;
            mAdapter.setSelectPosition(selectPosition);
            mAdapter.notifyDataSetChanged();
        }
        // Requires friendList to hold an entry at selectPosition. Index 0 is the owner entry from
        // UserUtils.ConversionToFamily, so selectUser(0) falls back to the owner.
        Family mFamily = friendList.get(selectPosition);
        setUserContent(mFamily);
        // Only fragments that already exist are updated. Fragments created later get their user
        // string from setViewContent, and the web page fragment is never updated.
        if (fragment01 != null) {
            ((YunShiChartFragment) fragment01).UpfamilyUserString(mFamily.getUserString());
        }
        if (fragment02 != null) {
            ((YunShiChartFragment) fragment02).UpfamilyUserString(mFamily.getUserString());
        }
        if (fragment04 != null) {
            ((YunShiChartFragment) fragment04).UpfamilyUserString(mFamily.getUserString());
        }
        if (fragment03 != null) {
            ((MonthFragment) fragment03).UpfamilyUserString(mFamily.getUserString());
        }
    }

    /**
     * Puts fragment01 into the content area as the only fragment there and makes it mContent,
     * which switchContent needs before it can hide anything.
     */
    private void initContent() {
        if (fragment01 == null) {
            fragment01 = YunShiChartFragment.newInstance(userString, dateDiff, 0);
        }
        FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
        // Removes fragments left in main_content, such as ones the system restored or ones from an
        // earlier initContent call in onResume, so they do not stack under the new fragment01.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.main_content) {
                backStackRecord.remove(restored);
            }
        }
        // The tag fragment01 is fixed, while dateDiff is still 0 here, so the first fragment
        // always shows today.
        backStackRecord.add(R.id.main_content, fragment01, "fragment01").show(fragment01);
        mContent = fragment01;
        backStackRecord.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles the header, the tab labels, the person picker and both bottom sheets, since the
     * sheets' buttons are registered with this same listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yushi_return:
                // On the web page tab, the header back arrow steps back through the page history
                // instead of leaving the screen.
                if (contentIndex == 3) {
                    if (fragment05 != null) {
                        ((FindFragment) fragment05).webviewBack();
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
                break;
            case R.id.yushi_order:
                openMonthYuShiOrder();
                break;
            case R.id.yunshi_type1:
                if (contentIndex != 0) {
                    MobclickAgent.onEvent(YunShiActivity.this, "YunShiActivity_toDay");
                    setViewContent(0);
                }
                break;
            case R.id.yunshi_type2:
                if (contentIndex != 1) {
                    MobclickAgent.onEvent(YunShiActivity.this, "YunShiActivity_tomorrow");
                    setViewContent(1);
                }
                break;
            case R.id.yunshi_type3:
                if (contentIndex != 2) {
                    MobclickAgent.onEvent(YunShiActivity.this, "YunShiActivity_month");
                    setViewContent(2);
                }
                break;
            case R.id.yunshi_type5:
                if (contentIndex != 4) {
                    MobclickAgent.onEvent(YunShiActivity.this, "YunShiActivity_after_tomorrow");
                    setViewContent(4);
                }
                break;
            // The yunshi_type4 label opens another screen through Constant.openByActivity instead
            // of switching to tab 3. In the shown code, tab 3 is only reached through the SET_ITEM
            // extra.
            case R.id.yunshi_type4:
                Constant.openByActivity(YunShiActivity.this, "Car", "");
                MobclickAgent.onEvent(YunShiActivity.this, "YunShiActivity_openYun");
                break;
            case R.id.user_icon:
                MobclickAgent.onEvent(YunShiActivity.this, "MyHuangLi_edit");
                // The owner edits their own data directly. For a friend, the header opens the edit
                // sheet with delType 1, targeting the currently selected entry.
                if (selectPosition == 0) {
                    Intent mingge = new Intent(this, MydataEdit.class);
                    mingge.putExtra("type", 1);
                    startActivityForResult(mingge, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    delType = 1;
                    editPosition = selectPosition;
                    showEditDialog();
                }
                break;
            case R.id.user_switch:
                user_list_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.user_update_iv:

                Intent mingge = new Intent(this, MydataEdit.class);
                mingge.putExtra("type", 1);
                startActivityForResult(mingge, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                break;
            case R.id.user_list_bottom_layout:
                user_list_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                break;
            // Both add routes need a network connection and close the sheet before leaving. The
            // manual route uses request code 0, and onActivityResult ignores the request code
            // anyway.
            case R.id.tv_add:
                MobclickAgent.onEvent(YunShiActivity.this, "mingge_manu_add");
                if (CheckNet.isNetworkConnected(this)) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    Intent manual = new Intent(this, ManualAddFriendActivity.class);
                    manual.putExtra("open_type", 1);
                    manual.putExtra("edit", false);
                    startActivityForResult(manual, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    ToastUtil.showShortToast(getString(R.string.main_card_text11));
                }

                break;
            case R.id.tv_friend:

                MobclickAgent.onEvent(YunShiActivity.this, "mingge_add_from_haoyou");
                if (CheckNet.isNetworkConnected(this)) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    Intent home = new Intent(this, FriendChooseActivity.class);
                    home.putExtra("open_type", 1);
                    // DATA_FROM_BAZIKU is only passed as the request code; the friend list is
                    // reloaded by result code 12, whatever code was used.
                    startActivityForResult(home, DATA_FROM_BAZIKU);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    ToastUtil.showShortToast(getString(R.string.main_card_text11));
                }
                break;
            case R.id.tv_edit:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // Index 0 is the owner, who is edited in MydataEdit; any other index opens the
                // friend editor with that entry's id.
                if (editPosition > 0) {
                    Family mFamily = friendList.get(editPosition);
                    Intent ming = new Intent(this, AddFriend.class);
                    ming.putExtra("type", 3);
                    ming.putExtra("addType", 0);
                    ming.putExtra("UserId", mFamily.getId());
                    ming.putExtra("edit", false);
                    startActivityForResult(ming, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    MobclickAgent.onEvent(YunShiActivity.this, "MyHuangLi_edit");
                    Intent editDate = new Intent(this, MydataEdit.class);
                    editDate.putExtra("type", 1);
                    startActivityForResult(editDate, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.tv_remove:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // The owner at index 0 cannot be removed and gets a toast instead; anyone else
                // gets a confirmation dialog first.
                if (editPosition > 0) {
                    showRemoveDialog(delType);
                } else {
                    Toast.makeText(this, getString(R.string.yunshi_text2), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * type is the delType captured when the dialog opens, so a later change to delType does not
     * affect this delete.
     */
    private void showRemoveDialog(final int type) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.yunshi_text3)).setTitle(getString(R.string.prompt))
                .setPositiveButton(getString(R.string.yunshi_text4), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reads editPosition when the user confirms, not when the dialog opens, so
                        // the entry must still be at that index.
                        Family mFamily = friendList.get(editPosition);
                        removeUser(mFamily.getId(), type);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_text2), null).show();
    }

    /**
     * Shared by the add and edit sheets. Each dismissal sets it back to null, so the next show
     * call inflates a fresh layout for its own purpose.
     */
    private BottomDialog bottomDialog = null;

    private void showAddDialog() {
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_add_friend, null);
            initAddView(inflate);
            bottomDialog.setView(inflate);
        }
        // The dismiss listener is set on every call, including reuse of an existing dialog, so the
        // field is always cleared when the dialog closes.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomDialog = null;
            }
        });
        bottomDialog.show();
    }

    private void showEditDialog() {
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_edit_friend, null);
            View edit = ViewUtls.find(inflate, R.id.tv_edit);
            edit.setOnClickListener(this);
            View remove = ViewUtls.find(inflate, R.id.tv_remove);
            remove.setOnClickListener(this);
            View cancel = ViewUtls.find(inflate, R.id.tv_cancel);
            cancel.setOnClickListener(this);
            bottomDialog.setView(inflate);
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
     * Connects the add sheet's buttons to onClick, where each one is handled by its view id.
     */
    private void initAddView(View view) {
        View tv_baziku = ViewUtls.find(view, R.id.tv_baziku);
        tv_baziku.setOnClickListener(this);
        View tv_friend = ViewUtls.find(view, R.id.tv_friend);
        tv_friend.setOnClickListener(this);
        View tv_add = ViewUtls.find(view, R.id.tv_add);
        tv_add.setOnClickListener(this);
        View tv_cancel = ViewUtls.find(view, R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

    }

    private void showUserListDailog() {
        user_list_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the month tab before opening the order list with type 2, so the month view is in
     * front when the user comes back.
     */
    private void openMonthYuShiOrder() {
        if (contentIndex != 2) {
            setViewContent(2);
        }
        Intent orderViewIntent = new Intent(YunShiActivity.this,
                OrderActivity.class);
        orderViewIntent.putExtra("type", 2);
        startActivity(orderViewIntent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Highlights the chosen tab label in ViewBg11 and resets the others to Text15. It then shows
     * the cached fragment for that tab, creating it on first use. Unknown values change nothing.
     */
    private void setViewContent(int type) {
        int ViewBg11 = ContextCompat.getColor(this, R.color.ViewBg11);
        int color = ContextCompat.getColor(this, R.color.Text15);
        switch (type) {
            case 0:
                contentIndex = 0;
                yunshi_type1.setTextColor(ViewBg11);
                yunshi_type2.setTextColor(color);
                yunshi_type3.setTextColor(color);
                yunshi_type4.setTextColor(color);
                yunshi_type5.setTextColor(color);
                unlocked_but.setVisibility(View.GONE);
                if (fragment01 == null) {
                    fragment01 = YunShiChartFragment.newInstance(userString, 0, 0);
                }
                switchContent(fragment01);
                break;
            case 1:
                contentIndex = 1;
                yunshi_type1.setTextColor(color);
                yunshi_type2.setTextColor(ViewBg11);
                yunshi_type3.setTextColor(color);
                yunshi_type4.setTextColor(color);
                yunshi_type5.setTextColor(color);
                unlocked_but.setVisibility(View.GONE);
                if (fragment02 == null) {
                    fragment02 = YunShiChartFragment.newInstance(userString, 1, 1);
                }
                switchContent(fragment02);
                break;
            case 2:
                contentIndex = 2;
                yunshi_type1.setTextColor(color);
                yunshi_type2.setTextColor(color);
                yunshi_type3.setTextColor(ViewBg11);
                yunshi_type4.setTextColor(color);
                yunshi_type5.setTextColor(color);
                unlocked_but.setVisibility(View.VISIBLE);
                // The month fragment is built for the selected friend when one is chosen. The
                // chart tabs are always built from userString and are switched to a friend later
                // by selectUser.
                String zhUserString = userString;
                if (selectPosition > 0) {
                    Family family = friendList.get(selectPosition);
                    zhUserString = family.getUserString();

                }
                if (fragment03 == null) {
                    fragment03 = MonthFragment.newInstance(zhUserString, 0, monthList);
                }
                switchContent(fragment03);
                break;
            case 3:
                contentIndex = 3;
                yunshi_type1.setTextColor(color);
                yunshi_type2.setTextColor(color);
                yunshi_type3.setTextColor(color);
                yunshi_type4.setTextColor(ViewBg11);
                yunshi_type5.setTextColor(color);
                unlocked_but.setVisibility(View.GONE);
                // The page address comes from the DailyLuckAdUrl preference and is read once, when
                // the fragment is first created.
                if (fragment05 == null) {
                    fragment05 = FindFragment.newInstance(SharedPreferencesUtil.getString(this, "DailyLuckAdUrl"));
                }
                switchContent(fragment05);
                break;
            // Tomorrow and the day after pass 1,1 and 2,2 to YunShiChartFragment.newInstance,
            // while today passes 0,0.
            case 4:
                contentIndex = 4;
                yunshi_type1.setTextColor(color);
                yunshi_type2.setTextColor(color);
                yunshi_type3.setTextColor(color);
                yunshi_type4.setTextColor(color);
                yunshi_type5.setTextColor(ViewBg11);
                unlocked_but.setVisibility(View.GONE);
                if (fragment04 == null) {
                    fragment04 = YunShiChartFragment.newInstance(userString, 2, 2);
                }
                switchContent(fragment04);
                break;
        }
    }


    /**
     * Switch the fragment contained in this Activity dynamically
     *
     * @param to the fragment to show
     */
    public void switchContent(Fragment to) {
        // Switching to the fragment that is already shown does nothing, so repeated tab taps do
        // not start a new transaction.
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // isAdded tells whether the fragment is already in the manager. Adding it twice would
            // fail, so a fragment that is already added is only shown.
            if (!to.isAdded()) { // fragment not added yet
                transaction.hide(mContent).add(R.id.main_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            // mContent is updated right after commit, even though the transaction itself runs
            // later, so the next switch hides the right fragment.
            mContent = to;
        }
    }

    /**
     * Requests the luck data for one person and only stores its rizhu. getrizhu sends the same
     * request and also refreshes the birthday line.
     */
    void getYunshiData(final String uid, String userString, String dateDiff) {
        HashMap<String, String> androidParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        androidParams.put("userString", userString);
        androidParams.put("memberId", uid);
        androidParams.put("dateDiff", dateDiff);
        ApiHelper.getServiceApi().GetTodayLuck(RequestManager.encryParams(androidParams))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<YunshiDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("getYunshiData-error", errorMsg);
                    }

                    @Override
                    protected void onSuccess(YunshiDataBean data) {
                        Log.e("getYunshiData", data.toString());

                        String riZhu = data.getRiZhu();
                        rizhu = riZhu;
                    }
                });
    }


    /**
     * Two fixed URIs toggle the progress indicator. Any other URI is read as a payload in the form
     * userString::rizhu, which refreshes the birthday line.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        } else {
            String userData = uri.toString();
            Log.e("onFragmentInteraction", "userData = " + userData);
            // Example: a payload S::R sets rizhu to R and shows the birthday derived from S. The
            // text after the separator must not be empty, because split drops trailing empty
            // strings, and then there is no split[1].
            if (userData.contains("::")) {
                String[] split = userData.split("::");
                rizhu = split[1];
                String userInfoType = UserUtils.getBirthday(this, split[0]);
                user_Birthday.setText(userInfoType + "  " + getString(R.string.yunshi_text5) + rizhu);
            }
        }
    }

    //删除用户
    private void removeUser(int id, int type) {
        // The delete parameters are built on the UI thread, and the blocking web call runs on its
        // own thread, which reports back through myHandler.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new BasicNameValuePair("id", "" + id));
            list.add(new BasicNameValuePair("memberId", SharedWebServerData
                    .getMemberId(this)));
            list.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            list.add(new BasicNameValuePair("source", "1"));
            list.add(new BasicNameValuePair("version", SharedWebServerData
                    .getVersion(this)));
            isRun = true;
            new Thread(new MemberYunShiFriendDeleteRun(list, type)).start();
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Background job for one friend deletion. It sends the web call's result, which may be null,
     * back to the UI thread with what 4.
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
            String StrResult = SharedWebServerData.GetIosWebData(
                    "MemberYunShiFriendDelete", params);
            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", StrResult);
            msg.setData(b);
            msg.what = 4;
            // Carries delType through the message, because the handler has no other link to the
            // dialog that started the delete.
            msg.arg1 = type;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Parses the delete response. On status 1 it drops the entry from the local list, keeping it
     * in step with the server. The progress indicator is hidden on every path.
     */
    private void removeParseData(String result, int type) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String jsonStr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject = new JSONObject(jsonStr);
            int status = jsonObject.optInt("Status");
            if (status == 1) {
                // Removes by index, using the editPosition captured by the edit sheet, so a reload
                // of the list between confirming and the response would shift the target.
                friendList.remove(editPosition);
                // Type 0 came from the list's edit button, so the list is redrawn and the
                // selection falls back to the owner only if that friend was selected, or moves
                // up one if an earlier entry went. Type 1 came from the header, so selection and
                // header fall back to the owner.
                if (type == 0) {
                    // Example: with selectPosition 3, removing index 1 moves the selection to 2,
                    // which is still the same friend; removing index 5 leaves it at 3.
                    if (editPosition == selectPosition) {
                        selectUser(0);
                    } else if (editPosition < selectPosition) {
                        selectPosition--;
                        mAdapter.setSelectPosition(selectPosition);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    selectUser(0);
                }
                Toast.makeText(this, getString(R.string.yunshi_text6), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.yunshi_text7), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, after a failed status, and after a parse exception.
        setProgressVisibility(View.GONE);
    }

    /**
     * Fetches the friend list on a background thread. With no network, only a toast is shown and
     * the current list is kept.
     */
    private void getYunShiFriendList() {
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> list = new ArrayList<>();
            list.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            list.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            list.add(new BasicNameValuePair("source", "1"));
            list.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            isRun = true;
            new Thread(new GetYunShiFriendListRun(list)).start();
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Background job for the friend list request. It posts the raw result, which may be null, with
     * what 3.
     */
    class GetYunShiFriendListRun implements Runnable {
        List<NameValuePair> params;

        GetYunShiFriendListRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String StrResult = SharedWebServerData.GetIosWebData("MemberYunShiFriendList", params);
            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", StrResult);
            msg.setData(b);
            msg.what = 3;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Rebuilds friendList from scratch with the owner first and the server entries after, which is
     * why index 0 is treated as the owner everywhere else.
     */
    private void getListParseData(String result) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // If the response throws during parsing after this point, the list holds just the
            // owner entry, and the adapter is not notified.
            friendList.clear();
            friendList.add(UserUtils.ConversionToFamily(this));
            String jsonStr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.optJSONArray("List");
            System.out.println(String.valueOf(jsonArray));
            // A missing or empty List array leaves only the owner entry in the picker.
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Family>>() {
                }.getType();
                List<Family> data = gson.fromJson(jsonArray.toString(), type);
                friendList.addAll(data);
            }
            // The previous selection index is kept. After a reload it points at whichever entry
            // now sits at that position.
            mAdapter.setSelectPosition(selectPosition);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setProgressVisibility(View.GONE);
    }


    /**
     * Ends the analytics page timing that onResume starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenYunShiActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * If the stored user string differs from the one last seen, the profile was edited elsewhere. The
     * cached fragments are dropped and the today tab is rebuilt with the new data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the owner header on every resume, in case the owner's profile was edited on
        // another screen. A selected friend's header is left alone.
        if (selectPosition == 0) {
            setUserContent(null);
        }
        // Compares with TextUtils.equals, so it also handles a stored string that is null. A
        // difference rebuilds the tabs, starting from today.
        if (userString != null) {
            String zhUserString = UserUtils.getUserstring(this);
            if (!TextUtils.equals(storedUserString, zhUserString)) {
                storedUserString = zhUserString;
                userString = zhUserString;
                fragment01 = null;
                fragment02 = null;
                fragment03 = null;
                fragment04 = null;
                fragment05 = null;
                monthList = null;
                initContent();
                setViewContent(0);
            }
        }

        // Flag set elsewhere to ask for a reload. It is cleared before the request so that the
        // reload runs once.
        if (Constant.upMainYunShi) {
            Constant.upMainYunShi = false;
            getYunShiFriendList();
        }
        MobclickAgent.onPageStart("OpenYunShiActivity");
        MobclickAgent.onResume(this);

    }

    /**
     * Same request as getYunshiData. On success it stores rizhu and rewrites the birthday line
     * using the day text passed in. On error the line keeps the older rizhu.
     */
    void getrizhu(final String uid, String userString, String dateDiff, final String day) {
        HashMap<String, String> androidParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        androidParams.put("userString", userString);
        androidParams.put("memberId", uid);
        androidParams.put("dateDiff", dateDiff);
        ApiHelper.getServiceApi().GetTodayLuck(RequestManager.encryParams(androidParams))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<YunshiDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("getYunshiData-error", errorMsg);
                    }

                    @Override
                    protected void onSuccess(YunshiDataBean data) {
                        Log.e("getYunshiData", data.toString());

                        String riZhu = data.getRiZhu();
                        rizhu = riZhu;

                        // The line is rebuilt from day instead of being read back from the view,
                        // so this late reply replaces whatever setUserContent wrote.
                        String ssData = day + "  " + getString(R.string.yunshi_text5) + rizhu;
                        user_Birthday.setText(ssData);
                    }
                });
    }


    /**
     * 设置正在是用的用户
     */
    private void setUserContent(Family mFamily) {
        // A null argument shows the owner from UserUtils.getUserData; otherwise the given Family
        // is shown. Both paths fill the header and then start getrizhu for that person with
        // dateDiff "0".
        if (mFamily != null) {
            String picpath = mFamily.getAvatar();
            // A null avatar becomes empty so that the startsWith checks below cannot fail. An
            // empty value then loads the fixed base path alone.
            if (picpath == null || "".equals(picpath))
                picpath = "";

            // Full http or https addresses are loaded as they are; anything else is treated as a
            // file name under the app's fixed image path.
            if (picpath.startsWith("http://") || picpath.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(picpath, user_icon, options);
            } else
                ImageLoader.getInstance().displayImage("http://wap.example/images/user/"
                        + picpath, user_icon, options);
            Log.e("mFamily", mFamily.toString());
            user_name.setText(mFamily.getName());
            user_dateType.setText(UserUtils.getDataType(mFamily.getUserString()));
            String str = UserUtils.getBirthday(this, mFamily.getUserString())
                    + "  " + getString(R.string.yunshi_text5) + rizhu;
            user_Birthday.setText(str);

            getrizhu(mFamily.getId() + "", mFamily.getUserString(), "0", UserUtils.getBirthday(this, mFamily.getUserString()));

        } else {
            // Kept in mUserData so the owner's details are read once per call and reused for the
            // avatar, name and birthday.
            mUserData = UserUtils.getUserData(this);
            String picpath = mUserData.getAppacater();

            if (picpath == null || "".equals(picpath))
                picpath = "";
            if (picpath.startsWith("http://") || picpath.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(picpath, user_icon, options);
            } else
                ImageLoader.getInstance().displayImage("http://wap.example/images/user/"
                        + picpath, user_icon, options);
            user_name.setText(mUserData.getUserName());
            user_dateType.setText(UserUtils.getDataType(mUserData.getUserInfo()));
            String str = UserUtils.getBirthday(this, mUserData.getUserInfo())
                    + "  " + getString(R.string.yunshi_text5) + rizhu;
            user_Birthday.setText(str);

            // The owner request takes its user string from UserUtils.getUserstring, while the
            // birthday text comes from mUserData.getUserInfo.
            getrizhu(mUserData.getMemberId() + "", UserUtils.getUserstring(this), "0", UserUtils.getBirthday(this, mUserData.getUserInfo()));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back key handling mirrors the header back arrow: on the web page tab it steps back through
     * the page history and returns false; otherwise it runs onBackPressed and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (contentIndex == 3) {
                if (fragment05 != null) {
                    ((FindFragment) fragment05).webviewBack();
                    return false;
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // *********************************************************
    // 活动有礼

    public void showPacks() {
        // Shows the daily-luck promotion at most once: the NoviceActivityDailyLuck flag is written
        // before PacksCarryOut or the dialog opens. When there is nothing to show, it goes back
        // instead.
        SharedPreferences sharedata_status_showBanner = getSharedPreferences(
                "ShareLoginTag", MODE_PRIVATE);
        boolean DailyLuck = sharedata_status_showBanner.getBoolean(
                "NoviceActivityDailyLuck", false);
        if (DailyLuck == false) {
            // A finished activity opens the PacksCarryOut screen. Otherwise, a non-empty
            // NextAction other than anyType{} opens PacksDialog with ActivityDescn.
            if (Constant.ActivityFinish != null
                    && Constant.ActivityFinish.equals("true")) {
                sharedata_status_showBanner.edit()
                        .putBoolean("NoviceActivityDailyLuck", true).commit();
                Intent show = new Intent(this, PacksCarryOut.class);
                startActivity(show);
            } else if (Constant.NextAction != null
                    && !Constant.NextAction.equals("")
                    && !Constant.NextAction.equals("anyType{}")) {
                sharedata_status_showBanner.edit()
                        .putBoolean("NoviceActivityDailyLuck", true).commit();
                PacksDialog packsDialog = new PacksDialog(this,
                        Constant.ActivityDescn, Constant.NextAction);
                packsDialog.show();
            } else {
                // onBack is already 1 when this runs from the first back press, so onBackPressed
                // now closes the activity instead of looping back here.
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Example: on the first press onBack goes from 0 to 1 and showPacks runs. If a promotion
     * opens, the screen stays, and the next press closes it. If none is due, showPacks presses
     * back again and the screen closes at once. Without fragment01, the first press does nothing
     * visible.
     */
    @Override
    public void onBackPressed() {
        if (onBack == 0) {
            onBack++;
            if (fragment01 != null) {
                showPacks();
            }
        } else {
            // The exit animation is set right after super, and finish is called explicitly once
            // the default back handling has run.
            super.onBackPressed();
            overridePendingTransition(R.anim.day_push_right_in01,
                    R.anim.day_push_right_out);
            finish();
        }
    }

    /**
     * Any returned screen that sets result code 12 reloads the friend list, whichever request
     * started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 12) {
            getYunShiFriendList();
        }

    }


}
