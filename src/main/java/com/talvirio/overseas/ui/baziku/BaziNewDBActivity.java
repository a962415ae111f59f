/*
 * Shows the user's locally stored bazi records as a paged, swipeable list with category buttons
 * and a search panel, and beside it a friends tab backed by FriendsFragment. The intent's type
 * extra (openType) switches it into picker modes where rows are checked and then returned,
 * broadcast or sent to the server. Database reads run in AsyncTasks whose onPostExecute fills
 * SourceDateList or one of the two search lists and advances a page counter; scroll listeners call
 * the same loaders again when the last row is on screen. Network calls run on plain threads and
 * report back through myHandler by message code. onResume reloads from page 0 and, when logged in,
 * offers to assign rows without a member id to the current member.
 */
package com.talvirio.overseas.ui.baziku;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.BaziAdapter;
import com.talvirio.overseas.adapter.BaziSearchAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.service.UPBaziService;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.yunshi.AddFriend;
import com.talvirio.overseas.ui.yunshi.FriendsFragment;
import com.talvirio.overseas.ui.yunshi.InviteFriends;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.swipelist.BaseSwipeListViewListener;
import com.talvirio.overseas.widgets.swipelist.SwipeListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 八字库
 *
 */
public class BaziNewDBActivity extends BaseActivity implements OnClickListener, OnFragmentInteractionListener {

    /**
     * Screen width in pixels, set in onCreate before inifView so reload can compute the swipe
     * offset from it; being static, it is shared by every instance.
     */
    public static int deviceWidth;//屏幕宽度
    public static final String TYPE = "type";
    /**
     * Result code passed to setResult after a successful add in the openType 4 flow, together with
     * the intent that started this screen.
     */
    public static final int ADD_DATA_MANUAL = 12;// 手动添加数据,
    private TextView Title1, Title2;
    private LinearLayout bazi_layout, friend_layout;
    private TextView title_determine;//确定
    private TextView title_cancel;//取消
    private TextView addBazi;//添加
    //搜索
    private LinearLayout bazi_search_layout;//搜索布局
    private ImageView bazi_db_return;//返回
    private EditText bazi_db_search;//关键字
    private Button search_but;//取消搜索
    private LinearLayout search_layout;//搜索-显示/隐藏
    private TextView search_type01, search_type02;//搜索库
    private View search_type01_view, search_type02_view;//搜索库指示符
    private ListView search_listview01, search_listview02;
    private LinearLayout search_label_layout;
    private LinearLayout search_null_layout;

    /**
     * Parallel to labeButs: index i of the id array fills index i of the button array in inifView,
     * and that same index becomes searchTypeIndex when the button is tapped.
     */
    private int[] labeButIds = new int[]{R.id.search_label01, R.id.search_label02, R.id.search_label03, R.id.search_label04, R.id.search_label05};
    private Button[] labeButs = new Button[5];

    private SwipeListView sortListView;
    private BaziAdapter adapter;
    private LinearLayout null_layout;

    //上传数据
    private ProgressBar progress_horizontal;
    private LinearLayout progress_layout;

    /**
     * Parallel to classification_but; the tapped index becomes type, which picks the category
     * string from typeArray for the main list query.
     */
    private int[] classification = new int[]{R.id.classification_but01, R.id.classification_but02, R.id.classification_but03, R.id.classification_but04, R.id.classification_but05};
    private Button[] classification_but = new Button[5];

    /**
     * Category names from a string array resource, indexed by both type and searchTypeIndex, so
     * both indexes must stay within its length.
     */
    private String[] typeArray;

    /**
     * Backs the main BaziAdapter; tasks and selection handlers change it in place and then call
     * notifyDataSetChanged, so it must never be replaced by a new list object.
     */
    private List<SortModel> SourceDateList = new ArrayList<SortModel>();
    /**
     * Rows sent in the last friendAdd request, in the same order as the JSON content array, so
     * upBaziKuByFriend can match the server's IdList to them by index.
     */
    private List<SortModel> addSourceDateList = new ArrayList<SortModel>();
    private List<SortModel> searchList01 = new ArrayList<SortModel>();
    private List<SortModel> searchList02 = new ArrayList<SortModel>();
    /**
     * Reassigned by every task and handler that touches the database; each one that opens it also
     * calls closeDb.
     */
    BaziDBManage db;

    /**
     * True while UpSortModelTask is assigning rows to the member; onBackPressed checks it to ask
     * before leaving.
     */
    private boolean isUpData = false;//是否绑定用户中


    /**
     * Stays "0" unless the user is logged in when onResume reads MemberId from the ShareLoginTag
     * preferences.
     */
    private String memberId = "0";
    //分页
    private int page = 0;
    private final static int pageSize = 20;
    /**
     * lastItem is written in onScroll as first visible index plus visible count; itemsCount is the
     * list size after each load. When the two are equal the last row is on screen.
     */
    private int lastItem;// 当前页面的最后一项
    private int itemsCount;
    /**
     * True only when the last page returned a full pageSize rows, which means more rows may
     * follow.
     */
    private boolean isData = false;//是否继续加载数据

    /**
     * Paging state for the whole-library search list, kept apart from the label search list so
     * switching tabs does not disturb the other's position.
     */
    private int searchPage01 = 0;
    private int searchLastItem01, searchItemsCount01;
    private boolean searchIsData01 = false;

    private int searchPage02 = 0;
    private int searchLastItem02, searchItemsCount02;
    private boolean searchIsData02 = false;
    /**
     * 0 shows search_listview01 and searches the whole library; 1 shows the label layout and
     * filters by the category at searchTypeIndex.
     */
    private int searchType = 0;
    private InputMethodManager imm;

    /**
     * Rows with no member id found in onResume; handed to UpSortModelTask only if the user accepts
     * the prompt.
     */
    List<SortModel> nullMemberId;
    private UpSortModelTask task;
    private boolean isSelectAll = false;
    /**
     * Set before a network thread starts and cleared by the thread after its one request;
     * onDestroy clears it so a thread that has not yet checked it sends nothing.
     */
    private boolean isRun = false;
    /**
     * Holds the last JSON content array sent by friendAdd.
     */
    private JSONArray addArray;

    /**
     * Besides 0 and 1 the code also handles 2 (single choice, then AddFriend), 3 (return the
     * chosen row), 4 (upload it as a friend) and 5 (broadcast it locally and close).
     */
    private int openType = 0;//0=默认  1=添加

    private int type = 0;
    private int searchTypeIndex = 0;
    /**
     * Read from the intent's isPaipan extra; in openType 3 it adds a change flag to the result and
     * stores the chosen user string through Pub.
     */
    boolean isPaipan = false;
    private FriendsFragment mfragemnt;
    private int showType = 0;//0=八字库 1=好友列表


    /**
     * isPaipan and openType are read before inifView, which uses openType for visibility and to
     * build the adapter, and deviceWidth is set first because inifView calls reload. The friends
     * fragment is attached last, into friend_layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_new_db_activity);
        MobclickAgent.onEvent(this, "BaziDBActivity_Opne");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        deviceWidth = dm.widthPixels;
        typeArray = getResources().getStringArray(R.array.biziku_type);
        setTitleVisibility(View.GONE);
        isPaipan = getIntent().getBooleanExtra("isPaipan", false);
        openType = getIntent().getIntExtra(TYPE, 0);
        inifView();
        setFriendsContent();
    }

    /**
     * Adds a new FriendsFragment under tag fragment01 with commit, which throws if state has
     * already been saved; it runs from onCreate, before that can happen.
     */
    private void setFriendsContent() {
        mfragemnt = FriendsFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.friend_layout, mfragemnt, "fragment01").show(mfragemnt);
        transaction.commit();
    }

    /**
     * Same attach as setFriendsContent but under tag fragment and with commitAllowingStateLoss,
     * which does not throw after state is saved but may lose the transaction on restore.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mfragemnt = FriendsFragment.newInstance("", "");
        transaction.add(R.id.friend_layout, mfragemnt, "fragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows mfragemnt and so assumes it was already added to the fragment manager.
     */
    private void changeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(mfragemnt);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each return to the screen reloads: the member id is read when logged in, rows without an
     * owner are checked, then page 0 of the main list and the current search are fetched again.
     * onActivityResult runs before onResume, so this also refreshes the list after the add screen
     * returns.
     */
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("八字库-首页");
        MobclickAgent.onResume(this);
        if (UserUtils.isLanded(this)) {
            SharedPreferences sharedPreferencesLand = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            memberId = sharedPreferencesLand.getString("MemberId", "0");

            // The database is opened and closed around this single query, before the dialog can
            // start the migration task.
            db = new BaziDBManage(this);
            nullMemberId = db.queryMemberIdNUllALL();
            db.closeDb();

            // Only shows a prompt; the migration itself starts from the dialog's positive button.
            if (nullMemberId.size() > 0) {
                //提示数据迁移
                showUPMemberIdData();
            }
        }
        // Resetting page makes GetSortModelTask clear SourceDateList before adding rows, instead
        // of appending a duplicate first page.
        page = 0;
        getData();

        //刷新数据
        searchPage01 = 0;
        searchPage02 = 0;
        // Only the list matching the current searchType is fetched; setSearchType resets and
        // reloads the other one when the user switches tabs.
        getSearch(bazi_db_search.getText().toString());
    }

    /**
     * Finds the views, applies the openType layout, wires click, item click, scroll and text
     * listeners, and creates the three adapters over the lists that the tasks fill.
     */
    private void inifView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bazi_db_return = (ImageView) findViewById(R.id.activity_return);
        Title1 = (TextView) findViewById(R.id.Title1);
        Title2 = (TextView) findViewById(R.id.Title2);
        bazi_layout = (LinearLayout) findViewById(R.id.bazi_layout);
        friend_layout = (LinearLayout) findViewById(R.id.friend_layout);


        title_determine = (TextView) findViewById(R.id.title_determine);

        title_cancel = (TextView) findViewById(R.id.title_cancel);
        addBazi = (TextView) findViewById(R.id.bazi_db_add);
        sortListView = (SwipeListView) findViewById(R.id.bazi_db_listview);
        null_layout = (LinearLayout) findViewById(R.id.null_layout);
        progress_layout = (LinearLayout) findViewById(R.id.progress_layout);
        progress_horizontal = (ProgressBar) findViewById(R.id.progress_horizontal);
        bazi_search_layout = (LinearLayout) findViewById(R.id.bazi_search_layout);
        // openType 1 shows confirm and select-all and hides add and the friends tab; 2 drops
        // select-all; 3, 4 and 5 also hide the search bar; any other value shows add and the
        // friends tab without confirm or cancel.
        if (openType == 1) {
            title_determine.setVisibility(View.VISIBLE);
            title_cancel.setVisibility(View.VISIBLE);

            addBazi.setVisibility(View.GONE);
            Title2.setVisibility(View.GONE);
        } else if (openType == 2) {
            title_determine.setVisibility(View.VISIBLE);
            title_cancel.setVisibility(View.GONE);

            addBazi.setVisibility(View.GONE);
            Title2.setVisibility(View.GONE);
        } else if (openType == 3) {
            title_determine.setVisibility(View.VISIBLE);
            title_cancel.setVisibility(View.GONE);

            addBazi.setVisibility(View.GONE);
            Title2.setVisibility(View.GONE);

            bazi_search_layout.setVisibility(View.GONE);
        } else if (openType == 4) {
            title_determine.setVisibility(View.VISIBLE);
            title_cancel.setVisibility(View.GONE);

            addBazi.setVisibility(View.GONE);
            Title2.setVisibility(View.GONE);

            bazi_search_layout.setVisibility(View.GONE);
        } else if (openType == 5) {
            title_determine.setVisibility(View.VISIBLE);
            title_cancel.setVisibility(View.GONE);

            addBazi.setVisibility(View.GONE);
            Title2.setVisibility(View.GONE);

            bazi_search_layout.setVisibility(View.GONE);
        } else {
            title_determine.setVisibility(View.GONE);
            title_cancel.setVisibility(View.GONE);

            addBazi.setVisibility(View.VISIBLE);
            Title2.setVisibility(View.VISIBLE);
        }

        // Every category button shares this activity as listener; onClick tells them apart by id
        // in the loop after its switch.
        for (int i = 0; i < classification.length; i++) {
            classification_but[i] = (Button) findViewById(classification[i]);
            classification_but[i].setOnClickListener(this);
        }

        search_layout = (LinearLayout) findViewById(R.id.search_layout);
        bazi_db_search = (EditText) findViewById(R.id.bazi_db_search);
        search_but = (Button) findViewById(R.id.search_but);

        search_type01 = (TextView) findViewById(R.id.search_type01);
        search_type02 = (TextView) findViewById(R.id.search_type02);
        search_type01_view = findViewById(R.id.search_type01_view);
        search_type02_view = findViewById(R.id.search_type02_view);

        search_listview01 = (ListView) findViewById(R.id.search_listview01);
        search_listview02 = (ListView) findViewById(R.id.search_listview02);
        search_label_layout = (LinearLayout) findViewById(R.id.search_label_layout);
        search_null_layout = (LinearLayout) findViewById(R.id.search_null_layout);
        for (int i = 0; i < labeButIds.length; i++) {
            labeButs[i] = (Button) findViewById(labeButIds[i]);
            labeButs[i].setOnClickListener(this);
        }

        // The search adapters wrap searchList01 and searchList02 themselves, so GetSerachTask only
        // has to change those lists and notify.
        sortAdapter01 = new BaziSearchAdapter(this, searchList01);
        search_listview01.setAdapter(sortAdapter01);
        sortAdapter02 = new BaziSearchAdapter(this, searchList02);
        search_listview02.setAdapter(sortAdapter02);


        bazi_db_return.setOnClickListener(this);
        Title1.setOnClickListener(this);
        Title2.setOnClickListener(this);

        null_layout.setOnClickListener(this);
        addBazi.setOnClickListener(this);
        bazi_db_search.setOnClickListener(this);
        search_type01.setOnClickListener(this);
        search_type02.setOnClickListener(this);
        search_but.setOnClickListener(this);
        bazi_search_layout.setOnClickListener(this);

        title_determine.setOnClickListener(this);
        title_cancel.setOnClickListener(this);

        //侧滑设置
        adapter = new BaziAdapter(this, SourceDateList, openType, myHandler);
        sortListView.setAdapter(adapter);
        //侧滑监视事件
        reload();
        sortListView.setSwipeListViewListener(new TestBaseSwipeListViewListener());

        // Plain item clicks open the chart in every mode; picker-mode selection goes through the
        // swipe listener's front view click instead.
        sortListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortModel mSortModel = SourceDateList.get(position);
                lookBazi(mSortModel);
            }
        });
        search_listview01.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortModel mSortModel = searchList01.get(position);

                lookBazi(mSortModel);
            }
        });
        search_listview02.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortModel mSortModel = searchList02.get(position);
                lookBazi(mSortModel);
            }
        });

        sortListView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page when scrolling stops with the last row visible and isData
                // says more may exist. With 20 rows loaded, first visible 13 and 7 visible,
                // lastItem is 20, equal to itemsCount, so page 1 is requested.
                if (lastItem == itemsCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE && isData) {
                    getData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only records the position; the load decision waits for the idle state in
                // onScrollStateChanged.
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });


        search_listview01.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same end-of-list paging for the library search, reusing the current search text
                // so the next page matches the shown results.
                if (searchLastItem01 == searchItemsCount01 && scrollState == OnScrollListener.SCROLL_STATE_IDLE && searchIsData01) {
                    getSearch(bazi_db_search.getText().toString());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                searchLastItem01 = firstVisibleItem + visibleItemCount;
            }
        });


        search_listview02.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same end-of-list paging for the label search list.
                if (searchLastItem02 == searchItemsCount02 && scrollState == OnScrollListener.SCROLL_STATE_IDLE && searchIsData02) {
                    getSearch(bazi_db_search.getText().toString());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                searchLastItem02 = firstVisibleItem + visibleItemCount;
            }
        });


        bazi_db_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change resets both search page counters and starts a new search on the
                // full text, so each keystroke replaces results from page 0.
                searchPage01 = 0;
                searchPage02 = 0;
                String mString = s.toString();
                getSearch(mString);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setProgressVisibility(View.GONE);//加载框隐藏
    }

    //更新数据
    private void upData() {
        // isUpData is set before the task starts so that a back press during the migration asks
        // for confirmation; onPostExecute clears it again.
        isUpData = true;
        task = new UpSortModelTask(memberId, nullMemberId);
        task.execute();
    }


    private void reload() {
        // Swipe only toward the left reveals the row menu, with no animation and no open on long
        // press.
        sortListView.setSwipeMode(3);
        // 设置滑动时菜单的左侧或右侧有效
        sortListView.setSwipeActionLeft(0);
        // Leaves a strip of the row visible when swiped open: the screen width minus
        // UnitConverterUtils.dip2px of 120 for this context.
        sortListView.setOffsetLeft(deviceWidth - UnitConverterUtils.dip2px(this, 120));
        sortListView.setAnimationTime(0); // 动画时间

        sortListView.setSwipeOpenOnLongPress(false);
    }

    @Override
    public void onClick(View v) {
        // Fixed ids are handled in the switch; category and label buttons fall through it
        // untouched and are matched by the two loops after it.
        switch (v.getId()) {
            case R.id.Title1://八字库
                MobclickAgent.onEvent(this, "baziku_nav_bazi");
                EventBus.getDefault().post(new FirebaseEventData("baziku_nav_bazi", "八字库-导航-八字库"));
                // The showType check skips recoloring and layout changes when the tapped tab is
                // already shown.
                if (showType != 0) {
                    showType = 0;
                    Title1.setTextColor(ContextCompat.getColor(this, R.color.white));
                    Title2.setTextColor(ContextCompat.getColor(this, R.color.Text35));
                    bazi_layout.setVisibility(View.VISIBLE);
                    friend_layout.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.Title2://好友列表
                MobclickAgent.onEvent(this, "baziku_nav_friend");
                EventBus.getDefault().post(new FirebaseEventData("baziku_nav_friend", "八字库-导航-好友列表"));
                if (showType != 1) {
                    showType = 1;
                    Title1.setTextColor(ContextCompat.getColor(this, R.color.Text35));
                    Title2.setTextColor(ContextCompat.getColor(this, R.color.white));
                    bazi_layout.setVisibility(View.GONE);
                    friend_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_return:
                this.onBackPressed();
                break;
            case R.id.bazi_db_add://添加
                MobclickAgent.onEvent(this, "baziku_new");
                EventBus.getDefault().post(new FirebaseEventData("baziku_new", "八字库-新增"));

                // On the friends tab the add button opens InviteFriends; on the library tab it
                // opens the add screen for a result, and onActivityResult reloads on result code 1
                // or 2.
                if (showType > 0) {
                    Intent intent2 = new Intent(this, InviteFriends.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                } else {
                    MobclickAgent.onEvent(this, "BaziDBActivity_Add");
                    Intent intent = new Intent(this, addBazi.class);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.bazi_db_search://搜索
                MobclickAgent.onEvent(this, "baziku_search");
                EventBus.getDefault().post(new FirebaseEventData("baziku_search", "八字库-搜索"));

                // Tapping the field or its surrounding layout opens the search panel only when it
                // is hidden, so repeated taps do not log extra layout changes.
                if (search_layout.getVisibility() == View.GONE) {
                    search_layout.setVisibility(View.VISIBLE);
                    search_but.setVisibility(View.VISIBLE);
                    bazi_search_layout.setGravity(Gravity.LEFT);
                    bazi_db_search.setHint(getString(R.string.search_text1));
                }
                break;
            case R.id.bazi_search_layout://搜索-文本框布局
                MobclickAgent.onEvent(this, "baziku_search");
                EventBus.getDefault().post(new FirebaseEventData("baziku_search", "八字库-搜索"));

                if (search_layout.getVisibility() == View.GONE) {
                    search_layout.setVisibility(View.VISIBLE);
                    search_but.setVisibility(View.VISIBLE);
                    bazi_search_layout.setGravity(Gravity.LEFT);
                    bazi_db_search.setHint(getString(R.string.search_text1));
                }
                break;
            case R.id.search_but://搜索取消
                // Clearing the text fires the TextWatcher, which starts a new search with blank
                // text; blank text falls back to a category listing.
                if (search_layout.getVisibility() == View.VISIBLE) {
                    search_layout.setVisibility(View.GONE);
                    search_but.setVisibility(View.GONE);
                    bazi_search_layout.setGravity(Gravity.CENTER);
                    bazi_db_search.setText("");
                    bazi_db_search.setHint(getString(R.string.search_text1));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(bazi_db_search.getWindowToken(), 0);
                    }
                }
                break;
            case R.id.search_type01://搜索八字库
                if (searchType != 0) {
                    setSearchType(0);
                }
                break;
            case R.id.search_type02://搜索标签
                if (searchType != 1) {
                    setSearchType(1);
                }
                break;
            case R.id.title_cancel://取消
                // Toggles the select-all state and relabels the button: while everything is
                // selected it offers Cancel, otherwise select all.
                if (isSelectAll) {
                    isSelectAll = false;
                    title_cancel.setText(getString(R.string.all_secect));
                } else {
                    isSelectAll = true;
                    title_cancel.setText(getString(R.string.Cancel));
                }
                setCheckboxAll(isSelectAll);
                break;
            case R.id.title_determine://确定
                // openType 1 sends every checked row to the server as friends through friendAdd.
                if (openType == 1) {
                    friendAdd();
                } else if (openType == 3) {
                    // The loop stops at the first checked row, leaving sortModel on it and
                    // isSelected set.
                    SortModel sortModel = null;
                    for (int i = 0; i < SourceDateList.size(); i++) {
                        sortModel = SourceDateList.get(i);
                        if (sortModel.isCheckbox()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if (SourceDateList.size() == 0) {
                        return;
                    } else if (isSelected) {

                        // Returns the chosen row's user string in a RenjiBean with position -1
                        // under the data extra, with RESULT_OK, then closes.
                        RenjiBean mRenjiBean = new RenjiBean();
                        mRenjiBean.bazi = sortModel.getUserString();
                        mRenjiBean.position = -1;
                        mRenjiBean.headUrl = "";
                        mRenjiBean.type = "";
                        Intent mIntent = new Intent();
                        if (isPaipan) {
                            mIntent.putExtra("change", true);
                            Pub.setApplicationUserString(sortModel.getUserString(), this);
                        }
                        mIntent.putExtra("data", mRenjiBean);
                        setResult(RESULT_OK, mIntent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    } else {
                        ToastUtil.showShortToast(this.getString(R.string.bazi_db_text3));
                        return;
                    }
                } else if (openType == 4) {
                    //添加八字至占星好友
                    SortModel sortModel = getSortModel();
                    // getSortModel returns the first checked row or null; an empty list returns
                    // silently before the null check can show the toast.
                    if (SourceDateList.size() == 0) {
                        return;
                    }
                    if (sortModel == null) {
                        ToastUtil.showShortToast(this.getString(R.string.bazi_db_text3));
                        return;
                    }
                    // The progress view is hidden again in addParseData, which handles the
                    // thread's result through message code 5.
                    setProgressVisibility(View.VISIBLE);

                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
                    params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
                    params.add(new BasicNameValuePair("source", "1"));
                    params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
                    params.add(new BasicNameValuePair("avatar", ""));
                    params.add(new BasicNameValuePair("userString", sortModel.getUserString()));
                    // isRun must be true before the thread starts, because the thread's loop
                    // checks it once before sending.
                    isRun = true;
                    FriendYunShiAddRun mAddadd = new FriendYunShiAddRun(params);
                    new Thread(mAddadd).start();
                } else if (openType == 5) {
                    SortModel sortModel = getSortModel();
                    if (SourceDateList.size() == 0) {
                        return;
                    }
                    if (sortModel == null) {
                        ToastUtil.showShortToast(this.getString(R.string.bazi_db_text3));
                        return;
                    }
                    setProgressVisibility(View.VISIBLE);
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process get it; MemberId falls back to "0" when the row has none.
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    if (sortModel != null && sortModel.getMemberId() != null) {
                        intent.putExtra("MemberId", sortModel.getMemberId());
                    } else {
                        intent.putExtra("MemberId", "0");
                    }

                    intent.putExtra("UserString", sortModel.getUserString());
                    intent.putExtra("name", sortModel.getName());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    setProgressVisibility(View.GONE);
                    finish();
                } else {
                    // Reached in practice for openType 2, since modes 0 and unknown values hide
                    // this button: opens AddFriend with addType openType minus one and the checked
                    // row as the Phone extra.
                    SortModel mSortModel = getSortModel();
                    if (mSortModel != null) {
                        Intent _intent = new Intent(this, AddFriend.class);
                        _intent.putExtra("type", 2);
                        _intent.putExtra("addType", openType - 1);
                        _intent.putExtra("Phone", mSortModel);
                        startActivity(_intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    } else {
                        Toast.makeText(this, this.getString(R.string.bazi_db_text4), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }

        // A category button sets type, restarts from page 0, recolors the buttons and reloads the
        // main list.
        for (int i = 0; i < classification.length; i++) {
            if (v.getId() == classification[i]) {
                type = i;
                page = 0;
                setButBg();
                getData();
            }
        }
        // A label button changes the category for label search, resets only its page counter and
        // reruns the search with the current searchType.
        for (int i = 0; i < labeButIds.length; i++) {
            if (v.getId() == labeButIds[i]) {
                searchTypeIndex = i;
                searchPage02 = 0;
                setLabeButBg(searchTypeIndex);
                getSearch(bazi_db_search.getText().toString());

            }
        }
    }

    //设置标签按钮背景
    private void setLabeButBg(int type) {
        // type here is the parameter, not the field: the button at that index gets the selected
        // look and all others the normal one.
        int color01 = getResources().getColor(R.color.ViewBg05);
        int color02 = getResources().getColor(R.color.Text10);
        for (int i = 0; i < labeButs.length; i++) {
            if (i == type) {
                labeButs[i].setBackgroundResource(R.drawable.bg_search_normal55);
                labeButs[i].setTextColor(color01);
            } else {
                labeButs[i].setBackgroundResource(R.drawable.bg_search_normal55_host);
                labeButs[i].setTextColor(color02);
            }
        }
    }

    //设置按钮背景
    private void setButBg() {
        // Reads the field type, so it must be called after type is updated in onClick.
        for (int i = 0; i < classification_but.length; i++) {
            if (type == i) {
                classification_but[i].setBackgroundResource(R.drawable.bg_search_normal80);
                classification_but[i].setTextColor(getResources().getColor(R.color.huang_li_text01));
            } else {
                classification_but[i].setBackgroundColor(ContextCompat.getColor(this, R.color.exit01));
                classification_but[i].setTextColor(ContextCompat.getColor(this, R.color.numpicker_text01));
            }
        }
    }

    /**
     * Assigns the current member and its app id to each given row, one row per second, and shows
     * progress in progress_horizontal; onPostExecute reports the outcome.
     */
    private class UpSortModelTask extends AsyncTask<Void, Integer, Boolean> {
        private List<SortModel> list;
        private String memberId;

        UpSortModelTask(String memberId, List<SortModel> list) {
            this.memberId = memberId;
            this.list = list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_layout.setVisibility(View.VISIBLE);

            setProgressBarVisibility(true);//显示加载框
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isTrue = false;
            try {
                db = new BaziDBManage(BaziNewDBActivity.this);
                // Progress step per row. With 4 rows f is 25 and the published values are 0, 25,
                // 50 and 75; the task only starts when nullMemberId is not empty.
                float f = (float) 100 / (float) list.size();
                for (int i = 0; i < list.size(); i++) {
                    SortModel mSortModel = list.get(i);
                    String appId = UserUtils.getAppId(memberId);
                    db.upMemberId(mSortModel.getId(), memberId, appId);
                    // A one second pause per row, so 10 rows take at least 10 seconds;
                    // cancel(true) interrupts this sleep, and the InterruptedException lands in
                    // the catch, returning false.
                    Thread.sleep(1000);
                    publishProgress((int) (i * f));
                }
                // Reached only when every row was updated; an exception skips the close and leaves
                // isTrue false.
                db.closeDb();
                isTrue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isTrue;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progress_horizontal.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Clears isUpData so a back press leaves normally, hides the progress layout, and on
            // success asks whether to reload the list.
            super.onPostExecute(result);
            isUpData = false;
            progress_layout.setVisibility(View.GONE);
            if (result) {
                showUPDataCarryOut();
            } else {
                Toast.makeText(BaziNewDBActivity.this, BaziNewDBActivity.this.getString(R.string.bazi_db_text5), Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Fetches search data for a member and user string through WebServiceData and posts the raw
     * string under result with message code 1.
     */
    class UserStringSearch implements Runnable {
        private String memberId;
        private String userString;


        UserStringSearch() {
        }

        UserStringSearch(String memberId, String userString) {
            this.memberId = memberId;
            this.userString = userString;
        }

        @Override
        public void run() {
            String jsonString = WebServiceData.UserStringSearch(BaziNewDBActivity.this, memberId, userString);
            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", jsonString);
            msg.what = 1;
            msg.setData(b);
            myHandler.sendMessage(msg);
        }

    }

    private void getSearch(String mString) {
        // Progress is zeroed before each search; the task reads searchPage01 or searchPage02 from
        // the activity when it runs, not when it is created.
        progress_horizontal.setProgress(0);
        new GetSerachTask(memberId, mString, searchType, searchTypeIndex).execute();
    }

    private void getData() {
        progress_horizontal.setProgress(0);
        // Loads the next page of the main list for the current memberId; page and type are read
        // when the task runs.
        new GetSortModelTask(memberId).execute();
    }

    private class GetSortModelTask extends AsyncTask<Void, Void, List<SortModel>> {
        private String memberId;

        GetSortModelTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<SortModel> doInBackground(Void... arg0) {
            db = new BaziDBManage(BaziNewDBActivity.this);
            // Reads the activity's page and type at run time, so changes made before the task runs
            // take effect.
            List<SortModel> list = db.querySortModels(memberId, typeArray[type], page, pageSize);
            return list;
        }

        @Override
        protected void onPostExecute(List<SortModel> currentSourceDateList) {
            // Page 0 replaces the list contents; later pages append to them.
            if (SourceDateList.size() > 0 && page == 0) {
                SourceDateList.removeAll(SourceDateList);
            }
            if (currentSourceDateList.size() > 0) {
                page++;
                SourceDateList.addAll(currentSourceDateList);
                null_layout.setVisibility(View.GONE);
                // A short page ends paging. Example: with pageSize 20, a page of 7 rows sets
                // isData to false, so scrolling to the end loads nothing more.
                if (currentSourceDateList.size() < pageSize) {
                    isData = false;
                } else {
                    isData = true;
                }
            } else {
                // An empty result on any page shows null_layout and stops further paging.
                isData = false;
                null_layout.setVisibility(View.VISIBLE);
            }
            // itemsCount is compared with lastItem in the scroll listener to detect the end of the
            // list.
            itemsCount = SourceDateList.size();
            adapter.notifyDataSetChanged();

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }


    class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {

        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            // In browse mode a front tap opens the chart; in picker modes it posts code 3 so
            // selectDialog toggles the row on the UI thread.
            if (openType == 0) {
                SortModel mSortModel = SourceDateList.get(position);
                lookBazi(mSortModel);
            } else {
                Message msg = myHandler.obtainMessage();
                msg.what = 3;
                msg.arg1 = position;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {
            // Dismiss only refreshes the adapter; the list itself is changed in delBazi.
            for (int position : reverseSortedPositions) {
            }
            adapter.notifyDataSetChanged();
        }
    }

    //查看八字
    public void lookBazi(SortModel mSortModel) {
        MobclickAgent.onEvent(BaziNewDBActivity.this, "baiziku_view");
        EventBus.getDefault().post(new FirebaseEventData("baiziku_view", "八字库-列表查看"));

        // The user string is written with commit, which saves synchronously, before the chart
        // screen starts, and is also passed as the nameInfo extra.
        String mString = mSortModel.getUserString();
        Intent intent = new Intent(this, NewBaZiPaiPanActivity.class);
        SharedPreferences sharedPreferences01 = getSharedPreferences(
                "userInformation",
                Context.MODE_PRIVATE);
        sharedPreferences01.edit()
                .putString("userInfo",
                        mString).commit();
        intent.putExtra("nameInfo", mString);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    //删除八字
    private void delBaziDialog(final int position) {
        // Deletion runs only after the user confirms; position indexes SourceDateList as it is at
        // confirmation time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.bazi_db_text7));
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Ensure, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delBazi(position);
            }
        });
        builder.setNegativeButton(R.string.Cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //选择八字

    private void selectDialog(final int position) {
        // openType 1 toggles the row and recomputes the select-all label; 2 checks only the tapped
        // row; 3, 4 and 5 keep at most one row checked.
        if (openType == 1) {
            if (SourceDateList.get(position).isCheckbox()) {
                SourceDateList.get(position).setCheckbox(false);
            } else {
                SourceDateList.get(position).setCheckbox(true);
            }
            setSelectStatus();
        } else if (openType == 2) {
            for (int i = 0; i < SourceDateList.size(); i++) {
                if (i == position) {
                    SourceDateList.get(i).setCheckbox(true);
                } else {
                    SourceDateList.get(i).setCheckbox(false);
                }
            }
        } else if (openType == 3 || openType == 4 || openType == 5) {
            if (SourceDateList.get(position).isCheckbox()) {
                SourceDateList.get(position).setCheckbox(false);
            } else {
                SourceDateList.get(position).setCheckbox(true);
                // Checking a row unchecks the row clicked before it. Example: checking 2 records
                // lastClickPosition 2; checking 5 then unchecks 2 and records 5.
                if (lastClickPosition != -1) {
                    if (lastClickPosition != position) {
                        SourceDateList.get(lastClickPosition).setCheckbox(false);
                    }
                }
            }
            // Recorded even when the tap unchecked the row, so the next check compares against
            // this position.
            lastClickPosition = position;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * isSelected records that a checked row was found in openType 3; lastClickPosition is the last
     * tapped index in the single-choice modes, -1 before any tap.
     */
    private boolean isSelected = false;
    private int lastClickPosition = -1;

    private void setSelectStatus() {
        // Rows that are already friends (friend status 1) count as selected; an empty list also
        // ends in the select-all state.
        boolean success = true;
        for (int i = 0; i < SourceDateList.size(); i++) {
            SortModel mSortModel = SourceDateList.get(i);
            if (mSortModel.getFriendStatus() == 1 || mSortModel.isCheckbox()) {

            } else {
                success = false;
                break;
            }
        }
        if (success) {
            isSelectAll = true;
            title_cancel.setText(getString(R.string.Cancel));
        } else {
            isSelectAll = false;
            title_cancel.setText(getString(R.string.all_secect));
        }
    }

    //全选-反选
    private void setCheckboxAll(boolean isAll) {
        // Sets every row, including rows that are already friends, then redraws.
        for (int i = 0; i < SourceDateList.size(); i++) {
            SourceDateList.get(i).setCheckbox(isAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked row in list order, or null when none is checked.
     */
    private SortModel getSortModel() {
        for (int i = 0; i < SourceDateList.size(); i++) {
            SortModel mSortModel = SourceDateList.get(i);
            if (mSortModel.isCheckbox()) {
                return mSortModel;
            }
        }
        return null;
    }


    /**
     * Sends the astrology friend add request and posts the raw response under result with message
     * code 5.
     */
    class FriendYunShiAddRun implements Runnable {

        List<NameValuePair> params;


        FriendYunShiAddRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // The body runs at most once because it clears isRun at the end; if isRun is already
            // false when the thread starts, no request is made.
            while (isRun) {
                String jsonString = SharedWebServerData.GetIosWebData("MemberYunShiFriendAdd", params);
                Message msg = myHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", jsonString);
                msg.setData(b);
                msg.what = 5;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }

    }


    /**
     * 添加好友并发送
     */
    private void friendAdd() {
        try {
            // Builds one JSON object per checked row, with the user string and fixed empty fields,
            // and records the same rows in addSourceDateList in matching order.
            JSONArray jsonArray = new JSONArray();
            addSourceDateList.clear();
            for (int i = 0; i < SourceDateList.size(); i++) {
                SortModel mSortModel = SourceDateList.get(i);
                if (mSortModel.isCheckbox()) {
                    addSourceDateList.add(mSortModel);
                    JSONObject jsContent = new JSONObject();
                    jsContent.put("UserString", mSortModel.getUserString());
                    jsContent.put("Mobile", "");
                    jsContent.put("Avatar", "");
                    jsContent.put("Type", "");
                    jsContent.put("Tab", "");
                    jsContent.put("Tab2", "");
                    jsContent.put("Fr", "八字库");
                    jsonArray.put(jsContent);
                }
            }
            // With no checked rows it shows a toast and sends nothing.
            if (jsonArray.length() == 0) {
                Toast.makeText(this, getString(R.string.invite_friends_text4), Toast.LENGTH_LONG).show();
                return;
            }
            addArray = jsonArray;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("content", jsonArray.toString()));

            // isRun is set before the thread starts and the progress view is shown; parseData
            // hides it again through message code 4.
            isRun = true;
            setProgressVisibility(View.VISIBLE);

            FriendAddRun mAddadd = new FriendAddRun(params);
            new Thread(mAddadd).start();


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the friend list add request and posts the raw response under result with message code
     * 4.
     */
    class FriendAddRun implements Runnable {
        List<NameValuePair> params;


        FriendAddRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // Like FriendYunShiAddRun, the loop body runs at most once.
            while (isRun) {
                String jsonString = SharedWebServerData.GetIosWebData("MemberFriendAddList", params);
                Message msg = myHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", jsonString);
                msg.setData(b);
                msg.what = 4;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }

    }

    /**
     * 解析数据
     */
    private void parseData(String result) {
        // A null result only hides the progress view; no toast is shown.
        if (result == null) {// 如果没网、服务器异常则直接返回
            setProgressVisibility(View.GONE);
        } else {
            try {
                // The response goes through SharedWebServerData.splitXMLToJSon before JSON
                // parsing; any parse error lands in the catch, which also hides the progress view.
                String jsonString = SharedWebServerData.splitXMLToJSon(result);
                System.out.println("添加v好友：" + jsonString);
                JSONObject jsonObject2 = new JSONObject(jsonString);
                // Status 1 marks success: it sets Constant.upFriend, marks the rows from IdList as
                // friends in the database and leaves the screen.
                if (jsonObject2.optInt("Status") == 1) {
                    Toast.makeText(this, this.getString(R.string.add_success), Toast.LENGTH_LONG).show();
                    Constant.upFriend = true;
                    upBaziKuByFriend(jsonObject2.optJSONArray("IdList"));
                    this.onBackPressed();
                } else {
                    Toast.makeText(this, this.getString(R.string.add_failure), Toast.LENGTH_LONG).show();
                }

                setProgressVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
                setProgressVisibility(View.GONE);
            }
        }

    }


    /**
     * 更新八字库数据
     */
    private void upBaziKuByFriend(JSONArray jsonArray) {
        // Marks as friends the rows whose matching entry in IdList is nonzero, relying on IdList
        // following the order of the content array that friendAdd built from addSourceDateList.
        BaziDBManage db = new BaziDBManage(this);
        for (int i = 0; i < jsonArray.length(); i++) {
            // Example: IdList [15, 0, 22] marks the first and third rows that were sent; the
            // second row keeps its status.
            if (jsonArray.optInt(i) != 0) {
                db.upFriendStatus(addSourceDateList.get(i), 1);
            }

        }
        db.closeDb();
    }

    /**
     * 删除八字
     */
    private void delBazi(int position) {
        // The row is removed from the list and the adapter is refreshed before the database is
        // changed, so the screen updates at once.
        SortModel mSortModel = SourceDateList.get(position);
        SourceDateList.remove(position);
        sortListView.closeOpenedItems();
        adapter.notifyDataSetChanged();

        String appId = mSortModel.getAppId();
        // A row with an app id other than "0" is marked with status 3 and, when online and logged
        // in, UPBaziService is started with type 2; a row without one is deleted locally.
        if (appId != null && !appId.equals("0")) {
            db = new BaziDBManage(this);
            db.upBaziId("" + mSortModel.getId(), 3);
            db.closeDb();

            if (CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)) {
                Intent intentup = new Intent(this, UPBaziService.class);
                intentup.putExtra("type", 2);
                intentup.putExtra("MemberId", memberId);
                intentup.putExtra("appid", appId);
                startService(intentup);
            }
        } else {
            db = new BaziDBManage(this);
            db.delSortModel("" + mSortModel.getId());
            db.closeDb();
        }
    }


    //更新会员ID的数据
    private void showUPMemberIdData() {
        // Confirming starts upData; cancelling leaves the rows without a member until the next
        // onResume asks again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.bazi_db_text6));
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Ensure, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                upData();
            }
        });
        builder.setNegativeButton(R.string.Cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //绑定用户-执行完毕
    private void showUPDataCarryOut() {
        // Confirming resets to page 0 and reloads, so the rows that were just assigned appear.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.bazi_db_text1));
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Ensure, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                page = 0;
                getData();
            }
        });
        builder.setNegativeButton(R.string.Cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //未完成退出
    private void showUPDataExit() {
        // Shown by onBackPressed during the migration; confirming cancels a running task, clears
        // isUpData so onBackPressed takes the normal path, then leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.bazi_db_text2));
        builder.setTitle(getString(R.string.prompt));
        builder.setPositiveButton(R.string.Ensure, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (task != null) {
                    if (task.getStatus() == AsyncTask.Status.RUNNING) {
                        // cancel(true) interrupts the background sleep; a cancelled task calls
                        // onCancelled instead of onPostExecute.
                        task.cancel(true); // 如果Task还在运行，则先取消它
                    }
                }
                isUpData = false;
                onBackPressed();
            }
        });
        builder.setNegativeButton(R.string.Cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //搜索库
    private BaziSearchAdapter sortAdapter01, sortAdapter02;

    /**
     * Switches the search tab colors and visible list, resets that tab's page counter and reruns
     * the search with the current text.
     */
    private void setSearchType(int type) {
        System.out.println("-------------------");
        int color01 = getResources().getColor(R.color.ViewBg05);
        int color02 = getResources().getColor(R.color.ViewBg04);
        int color03 = getResources().getColor(R.color.Text10);
        switch (type) {
            case 0:
                searchType = 0;
                search_type01.setTextColor(color01);
                search_type01_view.setBackgroundColor(color01);
                search_type02.setTextColor(color03);
                search_type02_view.setBackgroundColor(color02);

                search_listview01.setVisibility(View.VISIBLE);
                search_label_layout.setVisibility(View.GONE);

                String str = bazi_db_search.getText().toString();
                searchPage01 = 0;
                getSearch(str);

                break;
            case 1:
                searchType = 1;
                search_type01.setTextColor(color03);
                search_type01_view.setBackgroundColor(color02);
                search_type02.setTextColor(color01);
                search_type02_view.setBackgroundColor(color01);

                search_listview01.setVisibility(View.GONE);
                search_label_layout.setVisibility(View.VISIBLE);
                searchPage02 = 0;
                getSearch(bazi_db_search.getText().toString());
                break;
        }
    }

    private class GetSerachTask extends AsyncTask<Void, Void, List<SortModel>> {
        /**
         * Query text, tab and label index are captured when the task is created; the page counters
         * are read from the activity in doInBackground.
         */
        private String memberId, searchStr;
        private int searchType = 0;
        private int searchTypeIndex = 0;
        private String[] typeArray;

        GetSerachTask(String memberId, String searchStr, int searchType, int searchTypeIndex) {
            this.memberId = memberId;
            this.searchStr = searchStr;
            this.searchType = searchType;
            this.searchTypeIndex = searchTypeIndex;
            // Loads its own copy of the category array instead of reading the activity's
            // typeArray.
            typeArray = BaziNewDBActivity.this.getResources().getStringArray(R.array.biziku_type);
        }


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<SortModel> doInBackground(Void... arg0) {
            db = new BaziDBManage(BaziNewDBActivity.this);
            List<SortModel> list = null;
            // Non-blank text runs a text search, filtered by label when searchType is 1. Blank
            // text falls back to a category listing: tab 0 uses the main list's category type, tab
            // 1 the label at searchTypeIndex.
            if (searchStr != null && !searchStr.trim().equals("")) {
                if (searchType == 0) {
                    list = db.searchSortModels(memberId, searchStr, searchPage01, pageSize);
                } else {
                    list = db.searchSortModels(memberId, searchStr, typeArray[searchTypeIndex], searchPage02, pageSize);
                }
            } else {
                if (searchType == 0) {
                    list = db.querySortModels(memberId, typeArray[type], searchPage01, pageSize);
                } else {
                    list = db.querySortModels(memberId, typeArray[searchTypeIndex], searchPage02, pageSize);
                }
            }

            return list;
        }

        @Override
        protected void onPostExecute(List<SortModel> currentSourceDateList) {
            if (searchType == 0) {
                if (searchList01.size() > 0 && searchPage01 == 0) {
                    searchList01.removeAll(searchList01);
                }
                // Unlike the main list, the counter advances even when the page is empty. Example:
                // a blank result on page 0 still moves searchPage01 to 1.
                searchPage01++;
                if (currentSourceDateList.size() > 0) {
                    search_null_layout.setVisibility(View.GONE);
                    searchList01.addAll(currentSourceDateList);
                    // A page shorter than pageSize stops paging for this tab; a full page of 20
                    // allows the next one.
                    if (currentSourceDateList.size() < pageSize) {
                        searchIsData01 = false;
                    } else {
                        searchIsData01 = true;
                    }
                } else {
                    search_null_layout.setVisibility(View.VISIBLE);
                }
                // Compared with searchLastItem01 in the scroll listener to detect the end of the
                // list.
                searchItemsCount01 = searchList01.size();
                sortAdapter01.notifyDataSetChanged();
            } else {
                if (searchList02.size() > 0 && searchPage02 == 0) {
                    searchList02.removeAll(searchList02);
                }
                // The label tab follows the same rules, using searchPage02 and searchIsData02.
                searchPage02++;
                if (currentSourceDateList.size() > 0) {
                    search_null_layout.setVisibility(View.GONE);
                    searchList02.addAll(currentSourceDateList);
                    if (currentSourceDateList.size() < pageSize) {
                        searchIsData02 = false;
                    } else {
                        searchIsData02 = true;
                    }
                } else {
                    search_null_layout.setVisibility(View.VISIBLE);
                }
                searchItemsCount02 = searchList02.size();
                sortAdapter02.notifyDataSetChanged();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Both checks compare the full URI string exactly, so any other URI from the fragment is
        // ignored.
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        }
    }


    protected void onPause() {
        // Ends the analytics page and session opened in onResume, keeping them paired.
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("八字库-首页");
        MobclickAgent.onPause(this);
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs on the UI
     * thread and can touch views posted to it from worker threads.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 2 and 3 carry a list position in arg1; codes 4 and 5 carry the server
                // response under result.
                case 2:
                    delBaziDialog(msg.arg1);
                    break;
                case 3:
                    selectDialog(msg.arg1);
                    break;
                case 4:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 5:
                    String result5 = msg.getData().getString("result");
                    addParseData(result5);
                    break;
            }
        }
    };

    //添加好友执行完毕

    /**
     * 解析数据
     */
    private void addParseData(String result) {
        // A null result only hides the progress view; no toast is shown.
        if (result == null) {// 如果没网、服务器异常则直接返回
            setProgressVisibility(View.GONE);
        } else {
            try {
                String jsonString = SharedWebServerData.splitXMLToJSon(result);
                System.out.println("添加友: " + jsonString);
                JSONObject jsonObject2 = new JSONObject(jsonString);
                // Status 1 returns ADD_DATA_MANUAL with the starting intent and leaves; any other
                // status shows the failure toast and stays.
                if (jsonObject2.optInt("Status") == 1) {
                    Toast.makeText(this, this.getString(R.string.add_success), Toast.LENGTH_LONG).show();
                    setResult(ADD_DATA_MANUAL, getIntent());
                    this.onBackPressed();
                } else {
                    Toast.makeText(this, this.getString(R.string.add_failure), Toast.LENGTH_LONG).show();
                }
                setProgressVisibility(View.GONE);


            } catch (Exception e) {
                e.printStackTrace();
                setProgressVisibility(View.GONE);
            }
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and the request code is ignored; codes 1 and 2 both reload,
        // and onResume, which runs after this, reloads from page 0.
        switch (resultCode) {
            case 1:
                getData();
                break;
            case 2:
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops a network thread that has not yet checked isRun; a request already in flight still
        // finishes and posts its message.
        isRun = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // During the migration the user must confirm first; otherwise the screen closes with the
        // slide-out animation.
        if (isUpData) {
            showUPDataExit();
        } else {
            super.onBackPressed();
            this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            this.finish();
            System.gc();
        }
    }
}
