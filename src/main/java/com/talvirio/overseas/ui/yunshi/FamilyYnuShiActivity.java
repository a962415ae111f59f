/*
 * Hosts one family member's fortune screen with two tabs: a daily chart fragment and a monthly
 * fragment with a horizontal strip of selectable months. onCreate reads the intent extras, builds
 * both fragments in viewInfo, then shows the requested tab through setContontView. The monthly
 * fragment calls upPayListData to fill the month strip. Tapping a paid month rebuilds the monthly
 * fragment for that month, and tapping an unpaid one asks the current monthly fragment to unlock
 * it. The first back press may show a one-time gift screen or dialog from showPacks, and a later
 * press closes the activity.
 */
package com.talvirio.overseas.ui.yunshi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FamilyMonthSelectAdapter;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.FamilyMonth;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.ui.YunShiChartFragment;
import com.talvirio.overseas.ui.packs.PacksCarryOut;

import java.util.ArrayList;
import java.util.List;

public class FamilyYnuShiActivity extends BaseActivity
        implements View.OnClickListener,
        OnFragmentInteractionListener {
    private FragmentManager manager;
    /**
     * Each fragment change starts a new transaction here, because a committed FragmentTransaction
     * cannot be committed again.
     */
    private FragmentTransaction transaction;
    private TextView today_yunshi;
    private TextView month_yunshi;
    private LinearLayout todayYunshi_content;
    private LinearLayout monthYunshi_content;
    /**
     * 0 selects the daily tab and 1 the monthly tab; the intent default of 1 opens the monthly
     * tab.
     */
    private int open_type = 1;
    // 当前状态
    private Fragment mContent;

    public static final String OPEN_TYPE = "open_type";
    public static final String MY_FAMILY = "my_family";
    public static final String IS_UNLOCK = "isUnlock";
    private boolean isUnlock;
    private RecyclerView month_recyclerview;
    /**
     * Index of the highlighted month in mlist; smoothMoveToPosition compares the new position
     * against it to choose the scroll direction.
     */
    private int selectMonthItem;
    private List<FamilyMonth> mlist = new ArrayList<>();
    private Family mFamily;
    private Fragment fragment01 = null;
    private FamilyYnuShi fragment02 = null;
    /**
     * Counts back presses: 0 means the gift check in onBackPressed has not run yet.
     */
    private int onBack = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenFamilyYnuShiActivity");
        setContentView(R.layout.family_ynu_shi_activity);
        setTitleVisibility(View.GONE);
        open_type = getIntent().getIntExtra(OPEN_TYPE, 1);
        // The MY_FAMILY extra must be present, because viewInfo and upContent read mFamily with no
        // null check.
        mFamily = (Family) getIntent().getSerializableExtra(MY_FAMILY);
        isUnlock = getIntent().getBooleanExtra(IS_UNLOCK, false);
        // viewInfo must run before setContontView, since it assigns the tab views and the fragment
        // manager that setContontView uses.
        viewInfo();
        setContontView(open_type);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenFamilyYnuShiActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    private void viewInfo() {
        ImageView family_return = (ImageView) findViewById(R.id.family_return);
        today_yunshi = (TextView) findViewById(R.id.today_yunshi);
        month_yunshi = (TextView) findViewById(R.id.month_yunshi);
        todayYunshi_content = (LinearLayout) findViewById(R.id.todayYunshi_content);
        monthYunshi_content = (LinearLayout) findViewById(R.id.monthYunshi_content);
        month_recyclerview = (RecyclerView) findViewById(R.id.month_recyclerview);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if (fragment01 == null) {
            // fragment01 is still null on the first call, so the daily chart is built once, here,
            // from the member's user string.
            fragment01 = YunShiChartFragment.newInstance(mFamily.getUserString(), 0, 1);
        }
        transaction.replace(R.id.todayYunshi_content, fragment01);
        transaction.commit();
        // Loads the monthly fragment for the first month, position 0, starting at the family's
        // start date.
        upContent(0, mFamily.getStartDate());
        family_return.setOnClickListener(this);
        today_yunshi.setOnClickListener(this);
        month_yunshi.setOnClickListener(this);

    }


    /**
     * 更具点击的月份  更新运势内容
     *
     * @param onPostion 选的月份 开始位置
     * @param StartDate 选的月份 开始时间
     */
    private void upContent(int onPostion, String StartDate) {
        // Replaces the monthly fragment with a new instance and keeps it in fragment02, so
        // UnlockMonth can reach the fragment on screen.
        transaction = manager.beginTransaction();
        fragment02 = FamilyYnuShi.newInstance(mFamily, onPostion, StartDate);
        transaction.replace(R.id.monthYunshi, fragment02);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.family_return:
                onBackPressed();
                break;
            case R.id.today_yunshi:
                // A tap on the tab that is already shown does nothing, so the analytics event and
                // the view switch run only on a real change.
                if (open_type != 0) {
                    MobclickAgent.onEvent(this, "OpenFamilyToDayYunShi");
                    setContontView(0);
                }
                break;
            case R.id.month_yunshi:
                if (open_type != 1) {
                    MobclickAgent.onEvent(this, "OpenFamilyJiXiong");
                    setContontView(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 吉凶 运势界面
     *
     * @param i
     */
    private void setContontView(int i) {

        // Stores the tab before anything else so that onClick's repeat-tap check matches what is
        // shown.
        open_type = i;
        transaction = manager.beginTransaction();

        int onSelect = ContextCompat.getColor(FamilyYnuShiActivity.this, R.color.white);
        int outSelect = ContextCompat.getColor(FamilyYnuShiActivity.this, R.color.Text35);

        switch (i) {
            case 0:
                MobclickAgent.onPageStart("OpenFamilyTodayYnuShi"); //统计页面
                today_yunshi.setTextColor(onSelect);
                month_yunshi.setTextColor(outSelect);

                todayYunshi_content.setVisibility(View.VISIBLE);
                monthYunshi_content.setVisibility(View.GONE);
                break;
            case 1:

                MobclickAgent.onPageStart("OpenFamilyMonthYnuShi"); //统计页面
                today_yunshi.setTextColor(outSelect);
                month_yunshi.setTextColor(onSelect);

                todayYunshi_content.setVisibility(View.GONE);
                monthYunshi_content.setVisibility(View.VISIBLE);

                // When the monthly tab is shown again, the strip scrolls back to the highlighted
                // month.
                upTitleIndex();

                break;

            default:
                break;
        }

    }

    /**
     * 更新标题栏内容
     */
    private void upTitleIndex() {

        smoothMoveToPosition(month_recyclerview, selectMonthItem);

    }


    /**
     * 刷新标题栏信息
     */
    FamilyMonthSelectAdapter mAdapter;


    /**
     * 更新 标题
     *
     * @param isUpTitle  是否 刷新 标题 1 刷新  其他不 刷新
     * @param onlist
     * @param selectItem 剩下 点击的位置
     */
    public void upPayListData(final int isUpTitle, List<FamilyMonth> onlist, final int selectItem) {

        // With isUpTitle 1 the call only fills an empty strip; once mlist has items it keeps the
        // existing months and selection. Any other value always replaces them.
        if (isUpTitle == 1)
            if (mlist.size() > 0)
                return;


        mlist.clear();
        mlist.addAll(onlist);
        selectMonthItem = selectItem;
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL);
        month_recyclerview.setLayoutManager(mStaggeredGridLayoutManager);
        mAdapter = new FamilyMonthSelectAdapter(this, mlist);
        mAdapter.setItem(selectMonthItem);
        smoothMoveToPosition(month_recyclerview, selectMonthItem);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int viewType) {
                // A tap on the month that is already highlighted is ignored.
                if (selectMonthItem != postion) {
                    FamilyMonth familyMonth = mlist.get(postion);
                    if (familyMonth.isPay()) {
                        // The scroll runs before selectMonthItem is updated, because
                        // smoothMoveToPosition needs the old selection to tell forward from
                        // backward.
                        smoothMoveToPosition(month_recyclerview, postion);
                        selectMonthItem = postion;
                        mAdapter.setItem(selectMonthItem);
                        mAdapter.notifyDataSetChanged();
                        // Builds the start date as year, a dash, then month, from the tapped
                        // item's fields.
                        String startDate = familyMonth.getYear() + "-" + familyMonth.getMonth();
                        upContent(postion, startDate);
                    } else {
                        // For an unpaid month the highlight and content stay unchanged; only the
                        // unlock request is sent.
                        UnlockMonth(postion);
                    }
                }

            }
        });

        month_recyclerview.setAdapter(mAdapter);
        month_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Scrolls one item past the selection so that the next month is visible too.
        month_recyclerview.smoothScrollToPosition(selectMonthItem + 1);

    }

    /**
     * Scrolls so that a neighbour of the target stays in view. Moving forward targets position +
     * 1, or position itself when position is not below mlist.size(). Moving back or staying put
     * targets position − 1, never below 0. Example: selection 2 and a tap on 5 with 12 months
     * scrolls to 6; a tap on 1 scrolls to 0.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 点击的位置 在原位置后面
        if (position > selectMonthItem) {
            // 更具位置 判断移动
            if (position < mlist.size()) {//向后移动一位
                mRecyclerView.smoothScrollToPosition(position + 1);
            } else {

                mRecyclerView.smoothScrollToPosition(position);
            }
        } else {
            if (position > 0) {
                mRecyclerView.smoothScrollToPosition(position - 1);
            } else {

                mRecyclerView.smoothScrollToPosition(0);
            }

        }

    }

    // 解锁月运势
    private void UnlockMonth(int postion) {
        // The fallback fragment is built from the highlighted month's date, not from the date of
        // the tapped month.
        FamilyMonth familyMonth = mlist.get(selectMonthItem);
        // Creates a monthly fragment only if none exists yet, so fragment02 is never null at the
        // unlock call below.
        if (fragment02 == null) {
            String startDate = familyMonth.getYear() + "-" + familyMonth.getMonth();
            fragment02 = FamilyYnuShi.newInstance(mFamily, postion, startDate);
        }
        fragment02.UnlockMonth(postion);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenFamilyYnuShi"); //统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Fragments toggle the progress indicator by sending one of two fixed URIs; these are
        // matched as whole strings, and any other URI is ignored.
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        super.setProgressVisibility(visibility);
    }

    /**
     * 显示豪礼
     */
    public void showPacks() {
        SharedPreferences sharedPrefs = getSharedPreferences(
                "ShareLoginTag", MODE_PRIVATE);
        // The gift is offered at most once: both branches that offer it first set this flag, and
        // once it is true the method does nothing.
        boolean packsShown = sharedPrefs.getBoolean("NoviceActivityDailyLuck", false);
        if (!packsShown)// 自己主页 每日运势 不在显示
        {
            // When the activity is marked finished, the flag is set and the gift completion screen
            // opens.
            if (Constant.ActivityFinish != null && Constant.ActivityFinish.equals("true")) {
                sharedPrefs.edit().putBoolean("NoviceActivityDailyLuck", true).commit();
                Intent intentPrents = new Intent(FamilyYnuShiActivity.this,
                        PacksCarryOut.class);
                startActivity(intentPrents);
            } else {
                // An empty NextAction or the value "anyType{}" counts as no pending action.
                if (Constant.NextAction != null && !Constant.NextAction.equals("")
                        && !Constant.NextAction.equals("anyType{}")) {
                    sharedPrefs.edit().putBoolean("NoviceActivityDailyLuck", true).commit();
                    PacksDialog packsDialog = new PacksDialog(
                            FamilyYnuShiActivity.this,
                            Constant.ActivityDescn,
                            Constant.NextAction
                    );
                    packsDialog.show();
                } else {
                    // With no gift to offer, this calls back into onBackPressed; onBack is already
                    // 1 by then, so the activity closes.
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only runs the gift check, and fragment01 is always set after onCreate.
        // If the gift was already shown, showPacks does nothing and the screen stays open until a
        // second press.
        if (onBack == 0) {
            onBack++;
            this.onBack = onBack;
            if (fragment01 != null) {
                showPacks();
            }
        } else {
            super.onBackPressed();
            // The slide animation must be set right after the activity starts finishing, before
            // finish() below, so the exit uses the right-side slide.
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
        }
    }
}
