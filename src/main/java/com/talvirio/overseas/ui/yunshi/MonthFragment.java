/*
 * Shows a monthly fortune screen for one person and lets the user unlock paid months with points
 * and an optional coupon. Each server call starts on a new thread, and the result comes back
 * through myHandler, which sends it by message code to one of four parse methods on the handler's
 * thread. parseData fills the free summary and the purchasable months in yearList, and when the
 * current month is already bought it chains into getPayMonthLuckForApp, whose luckParseData fills
 * every detail section and the order strip. Dialogs read and toggle the shared yearList, selection
 * indexes and coupon fields, then getUnlockedData prices the selection and payParseData reloads
 * everything after a successful payment. Progress show and hide requests go to the host activity
 * through onButtonPressed.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MonthOrderSelectAdapter;
import com.talvirio.overseas.adapter.MonthShippingAdapter;
import com.talvirio.overseas.adapter.YearSelectAdapter;
import com.talvirio.overseas.ben.MonthInfo;
import com.talvirio.overseas.ben.MonthOrder;
import com.talvirio.overseas.ben.YearBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.TrendView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Fragment that also acts as the click listener for the unlock buttons and the two coupon links;
 * the host activity must implement OnFragmentInteractionListener or onAttach throws.
 */
public class MonthFragment extends Fragment implements OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; changing one side without the
     * other leaves the field at its default.
     */
    public static final String USER_STRING = "userString";
    public static final String ORDER_ID = "order_id";
    public static final String MONTH_LIST = "month_list";
    /**
     * Pipe-delimited person record; setUserCotent reads fields 0 to 6, and the whole string is
     * sent to the server as the userString parameter.
     */
    private String userString;
    /**
     * An orderId above zero makes onCreateView load the paid data of that order; zero, the
     * default, loads the free summary instead.
     */
    private int orderId;
    /**
     * Comma-separated months of the passed order; getMonthListToData picks one of them for the
     * first paid request.
     */
    private String monthList;
    private String mParam1;
    private String mParam2;
    private TextView month_score;
    private MyScrollView3 month_scrollView;

    private TextView user_name;
    private TextView user_sex;
    private TextView user_birth;

    private LinearLayout month_order;
    private RecyclerView order_recyclerview;

    private RelativeLayout trend_layout;
    private TextView trend_title;
    private TrendView trend_view;

    private TextView user_MonthName;
    private TextView user_Monte;

    private TextView month_layout1;
    private RelativeLayout month_layout2;

    private TextView secretlaw_layout1;
    private RelativeLayout secretlaw_layout2;

    private TextView cause_title;
    private LinearLayout cause_layout1;
    private RatingBar study_ratingbar;
    private TextView study_text;
    private RatingBar work_ratingbar;
    private TextView work_text;
    private RatingBar job_ratingbar;
    private TextView job_text;
    private RatingBar help_ratingbar;
    private TextView help_text;
    private RelativeLayout cause_layout2;

    private LinearLayout feeling_layout1;
    private TextView feeling_title;
    private RatingBar marrage_ratingbar;
    private TextView marrage_text;
    private RatingBar love_ratingbar;
    private TextView love_text;
    private RatingBar showlove_ratingbar;
    private TextView showlove_text;
    private RatingBar oldflame_ratingbar;
    private TextView oldflame_text;
    private RelativeLayout feeling_layout2;

    private LinearLayout wealth_layout1;
    private RelativeLayout wealth_layout2;
    private TextView wealth_title;
    private RatingBar mainWealth_ratingbar;
    private TextView mainWealth_text;
    private RatingBar minorWealth_ratingbar;
    private TextView minorWealth_text;
    private RatingBar fund_ratingbar;
    private TextView fund_text;
    private RatingBar consume_ratingbar;
    private TextView consume_text;

    private LinearLayout health_layout1;
    private RelativeLayout health_layout2;
    private TextView health_title;
    private RatingBar health_ratingbar;
    private TextView health_text;
    private RatingBar family_ratingbar;
    private TextView family_text;

    private Button use_promo_code;// 使用优惠券
    private TextView help_promo_code;// 如何获得

    private LinearLayout unlocked_but;
    private LinearLayout unlocked_but1; // 解锁按钮
    private TextView unlocked_text; // 解锁按钮文字

    /**
     * Purchasable months grouped by year, rebuilt from the server by parseData and luckParseData;
     * the pay dialog reads it and stores the user's month selections in it until the next rebuild.
     */
    private List<YearBase> yearList = new ArrayList<YearBase>();

    /**
     * Orders of the person shown in the horizontal order strip; the same list instance is handed
     * to orderAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<MonthOrder> orderList = new ArrayList<MonthOrder>();

    /**
     * Month list of the year currently shown in the pay dialog; it is the same list object as the
     * one held in yearList at selectYearItem.
     */
    private List<MonthInfo> monthInfoList;

    /**
     * Labels under the trend chart, filled from monthNameArray in viewInfo and hidden until
     * setTremdView shows as many as there are scores.
     */
    private TextView[] monthName;
    /**
     * Six label IDs, so the trend chart can name at most six months; setTremdView indexes
     * monthName by score position.
     */
    private int[] monthNameArray = {R.id.month_name1, R.id.month_name2,
            R.id.month_name3, R.id.month_name4, R.id.month_name5,
            R.id.month_name6,};

    private Context mContext;
    private MonthShippingAdapter mAdapter;
    private YearSelectAdapter mYearAdapter;
    private MonthOrderSelectAdapter orderAdapter;

    private RecyclerView recyclerview;// 解锁

    private StaggeredGridLayoutManager manager;

    /**
     * Status of the last coupon check; only the value 1 lets getUnlockedData apply CouMoney to the
     * price.
     */
    private int CouCodeStatus = 0; // 1表示优惠券可用
    /**
     * Coupon code accepted by the server; once set, the unlock buttons open the coupon dialog
     * prefilled with it instead of going straight to month selection.
     */
    private String CouCode;// 优惠券
    /**
     * Price multiplier from the last accepted coupon, for example 0.8 turns 475 points into 380.
     */
    private float CouMoney; // 优惠折扣
    /**
     * Code typed by the user while its check is in flight; it is copied into CouCode only when the
     * check returns status 1, so a rejected code never replaces an accepted one.
     */
    private String pendingCouCode;

    private String ShareTitle;
    private String ShareDescn;
    private String ShareUrl;
    /**
     * Loop flag shared by every worker Runnable; each request sets it true before starting a
     * thread, and the worker clears it after one pass, so each thread sends at most one message.
     */
    private boolean isRun;

    /**
     * Index of the year tab in the pay dialog; reset to 0 when the person changes so it stays
     * within yearList.
     */
    private int selectYearItem = 0;
    /**
     * Index of the highlighted order in the strip; smoothMoveToPosition and luckParseData update
     * it.
     */
    private int selectMonthItem = 0;

    private int scrollOldY = 0;
    private boolean isViewGONE = false;

    /**
     * Handler built with the fragment on the thread that creates it, so the parse methods below
     * run there and may touch views; worker threads only post results here.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 carries the free summary, 2 the paid detail, 3 the payment reply and 4 the
            // coupon check reply; the SOAP results travel in msg.obj, the string results in the
            // message Bundle under "result".
            switch (msg.what) {
                case 1:
                    parseData((SoapObject) msg.obj);
                    break;
                case 2:
                    luckParseData((SoapObject) msg.obj);
                    break;
                case 3:
                    payParseData(msg.getData().getString("result"));
                    break;
                case 4:
                    CouponsParseData(msg.getData().getString("result"));
                    break;
            }
        }
    };

    public MonthFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param userString 用户信息
     * @param orderid    订单号
     * @param monthList  订单月份列表
     * @return A new instance of fragment MonthFragment.
     */
    public static MonthFragment newInstance(String userString, int orderid,
                                            String monthList) {
        // Stores all three values as arguments so they survive the system recreating the fragment;
        // onCreate reads them back.
        MonthFragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        args.putString(USER_STRING, userString);
        args.putInt(ORDER_ID, orderid);
        args.putString(MONTH_LIST, monthList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, leaving
        // userString and monthList null and orderId 0.
        if (getArguments() != null) {
            userString = getArguments().getString(USER_STRING);
            // The raw argument is passed through UserUtils.compatibleUserString, and every later
            // split and request uses the returned value.
            userString = UserUtils.compatibleUserString(getActivity(),
                    userString);
            // A missing key yields 0, which onCreateView treats as having no order.
            orderId = getArguments().getInt(ORDER_ID, 0);
            monthList = getArguments().getString(MONTH_LIST);
        }
        // Cached host context used for toasts, adapters, dialogs and network checks; it is set
        // before onCreateView, which needs it.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.month_shipping, container, false);
        // Views must be bound before any request starts, because the parse methods write straight
        // into these fields.
        viewInfo(view);
        // With an order, its paid detail is fetched directly; otherwise the free summary is
        // fetched, and that may still chain into paid data for the current month.
        if (orderId > 0) {
            // Can be null when monthList is empty, in which case the request carries a null date.
            String month = getMonthListToData();
            getPayMonthLuckForApp(orderId + "", month);
        } else {
            getMonthLuckForApp();
        }

        return view;
    }

    /**
     * 根据传过来的订单月份，取要显示的月份（有当前月份则取当前月份，否则取第一个）
     */
    private String getMonthListToData() {
        // Null or empty input gives null, which the caller passes on as the request date.
        if (monthList == null || monthList.length() == 0) {
            return null;
        }
        // Entries are compared as plain strings, so spaces after the commas would stop a match.
        String[] strs = monthList.split(",");
        String onMonth = TimeUtil.getDataToYearAnd();
        // For monthList "A,B,C" with the current month equal to "B", the loop returns B; if none
        // matches, A is returned.
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals(onMonth)) {
                return onMonth;
            }
        }
        return strs[0];
    }

    private void viewInfo(View view) {

        // Binds every section; each section has a filled layout (suffix 1) and a locked
        // placeholder (suffix 2), and the parse methods switch which of the pair is visible.
        month_scrollView = (MyScrollView3) view
                .findViewById(R.id.month_scrollView);
        // 用户基本信息
        user_name = (TextView) view.findViewById(R.id.user_name);
        user_sex = (TextView) view.findViewById(R.id.user_sex);
        user_birth = (TextView) view.findViewById(R.id.user_birth);
        // 我的订单
        month_order = (LinearLayout) view.findViewById(R.id.month_order);
        order_recyclerview = (RecyclerView) view.findViewById(R.id.order_recyclerview);

        // 月份趋势
        trend_layout = (RelativeLayout) view.findViewById(R.id.trend_layout);
        trend_title = (TextView) view.findViewById(R.id.trend_title);
        trend_view = (TrendView) view.findViewById(R.id.trend_view);
        // 月份分数
        month_score = (TextView) view.findViewById(R.id.month_score);
        user_MonthName = (TextView) view.findViewById(R.id.user_MonthName);
        user_Monte = (TextView) view.findViewById(R.id.user_Monte);
        month_layout1 = (TextView) view.findViewById(R.id.month_layout1);
        month_layout2 = (RelativeLayout) view.findViewById(R.id.month_layout2);
        // 大事提醒
        secretlaw_layout1 = (TextView) view
                .findViewById(R.id.secretlaw_layout1);
        secretlaw_layout2 = (RelativeLayout) view
                .findViewById(R.id.secretlaw_layout2);
        // 事业学业
        cause_title = (TextView) view.findViewById(R.id.cause_title);
        cause_layout1 = (LinearLayout) view.findViewById(R.id.cause_layout1);
        work_ratingbar = (RatingBar) view.findViewById(R.id.work_ratingbar);
        work_text = (TextView) view.findViewById(R.id.work_text);
        study_ratingbar = (RatingBar) view.findViewById(R.id.study_ratingbar);
        study_text = (TextView) view.findViewById(R.id.study_text);
        job_ratingbar = (RatingBar) view.findViewById(R.id.job_ratingbar);
        job_text = (TextView) view.findViewById(R.id.job_text);
        help_ratingbar = (RatingBar) view.findViewById(R.id.help_ratingbar);
        help_text = (TextView) view.findViewById(R.id.help_text);
        cause_layout2 = (RelativeLayout) view.findViewById(R.id.cause_layout2);
        // 感情运势
        feeling_layout1 = (LinearLayout) view
                .findViewById(R.id.feeling_layout1);
        feeling_title = (TextView) view.findViewById(R.id.feeling_title);
        marrage_ratingbar = (RatingBar) view
                .findViewById(R.id.marrage_ratingbar);
        marrage_text = (TextView) view.findViewById(R.id.marrage_text);
        love_ratingbar = (RatingBar) view.findViewById(R.id.love_ratingbar);
        love_text = (TextView) view.findViewById(R.id.love_text);
        showlove_ratingbar = (RatingBar) view
                .findViewById(R.id.showlove_ratingbar);
        showlove_text = (TextView) view.findViewById(R.id.showlove_text);
        oldflame_ratingbar = (RatingBar) view
                .findViewById(R.id.oldflame_ratingbar);
        oldflame_text = (TextView) view.findViewById(R.id.oldflame_text);
        feeling_layout2 = (RelativeLayout) view
                .findViewById(R.id.feeling_layout2);
        // 投资理财
        wealth_layout1 = (LinearLayout) view
                .findViewById(R.id.wealth_layout1);
        wealth_title = (TextView) view.findViewById(R.id.wealth_title);

        mainWealth_ratingbar = (RatingBar) view
                .findViewById(R.id.mainWealth_ratingbar);
        mainWealth_text = (TextView) view.findViewById(R.id.mainWealth_text);
        minorWealth_ratingbar = (RatingBar) view
                .findViewById(R.id.minorWealth_ratingbar);
        minorWealth_text = (TextView) view.findViewById(R.id.minorWealth_text);
        fund_ratingbar = (RatingBar) view.findViewById(R.id.fund_ratingbar);
        fund_text = (TextView) view.findViewById(R.id.fund_text);
        consume_ratingbar = (RatingBar) view
                .findViewById(R.id.consume_ratingbar);
        consume_text = (TextView) view.findViewById(R.id.consume_text);
        wealth_layout2 = (RelativeLayout) view.findViewById(R.id.wealth_layout2);
        // 健康养生
        health_layout1 = (LinearLayout) view.findViewById(R.id.health_layout1);
        health_title = (TextView) view.findViewById(R.id.health_title);
        health_ratingbar = (RatingBar) view
                .findViewById(R.id.health_ratingbar);
        health_text = (TextView) view.findViewById(R.id.health_text);
        family_ratingbar = (RatingBar) view
                .findViewById(R.id.family_ratingbar);
        family_text = (TextView) view.findViewById(R.id.family_text);
        health_layout2 = (RelativeLayout) view.findViewById(R.id.health_layout2);

        use_promo_code = (Button) view.findViewById(R.id.use_promo_code);
        help_promo_code = (TextView) view.findViewById(R.id.help_promo_code);

        // Looked up in the host activity's view tree, not the inflated layout, so the activity
        // layout must contain this ID or the listener assignment below throws.
        unlocked_but = (LinearLayout) getActivity().findViewById(
                R.id.unlocked_but);
        unlocked_but1 = (LinearLayout) view.findViewById(R.id.unlocked_but1);
        unlocked_text = (TextView) view.findViewById(R.id.unlocked_text);

        // Setting flags replaces the paint's existing flags, and anti-aliasing is turned back on
        // on the next line.
        help_promo_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        help_promo_code.getPaint().setAntiAlias(true);// 抗锯齿

        // Needs order_recyclerview bound above, and attaches orderAdapter to the still-empty
        // orderList.
        setOrderListContent();

        // Every label starts hidden so a chart with fewer than six months shows no stale names.
        monthName = new TextView[monthNameArray.length];
        for (int i = 0; i < monthNameArray.length; i++) {
            monthName[i] = (TextView) view.findViewById(monthNameArray[i]);
            monthName[i].setVisibility(View.GONE);
        }

        // Runs after the views are bound because it writes into user_name, user_sex and
        // user_birth.
        setUserCotent();
        // Both unlock buttons share one branch in onClick.
        unlocked_but.setOnClickListener(this);
        unlocked_but1.setOnClickListener(this);
        help_promo_code.setOnClickListener(this);
        use_promo_code.setOnClickListener(this);

    }

    /**
     * 设置用户信息
     */
    private void setUserCotent() {
        // With no person record the header is left as inflated.
        if (userString == null || userString.equals("")) {
            return;
        }
        // split takes a regex, so the pipe is escaped; the record needs at least seven fields, and
        // field 6 must parse as an int or parseInt throws.
        String[] dateString = userString.split("\\|");
        String name = dateString[0].toString(); // 姓名
        String sex = dateString[1].toString(); // 性别
        // Field 6 picks the hour label through Constant.getShiChen; fields 2 to 5 are joined with
        // the localized year, month and day suffixes, then the hour label and time suffix, to form
        // the birth line.
        int type = Integer.parseInt(dateString[6]);
        // 获取年月日
        String date = dateString[2] + dateString[3] + getString(R.string.year)
                + dateString[4] + getString(R.string.month1) + dateString[5]
                + getString(R.string.day) + Constant.getShiChen(getActivity(), type)
                + getString(R.string.time);
        // 赋值
        if (name != null && !name.equals(getString(R.string.hehun_result_text2)) && !name.equals(getString(R.string.month_shipping_input_text1))) {
            // The name is only written when it is not one of the two placeholder strings compared
            // above; otherwise the view keeps its previous text.
            user_name.setText(name);
        }
        user_birth.setText(date);
        user_sex.setText(sex);
    }

    /**
     * Switches to another person; the order is cleared so the next load is the free summary, and
     * the year tab is reset because the new yearList may be shorter.
     */
    public void UpfamilyUserString(String userString2) {
        userString = userString2;
        userString = UserUtils.compatibleUserString(getActivity(), userString);
        // Without this reset, a later unlock or reload could still refer to the previous person's
        // order.
        orderId = 0;
        selectYearItem = 0;
        setUserCotent();
        getMonthLuckForApp();
    }

    @Override
    public void onClick(View v) {
        // Clicks arrive from the activity-level unlock button, the in-layout unlock button and the
        // two coupon controls.
        switch (v.getId()) {
            case R.id.unlocked_but:
            case R.id.unlocked_but1:
                // With a coupon already accepted, the user first sees it in the coupon dialog and
                // can replace or keep it before choosing months.
                if (CouCode != null && !CouCode.equals("")) {
                    showUseCouponDialog();
                } else {
                    // An empty yearList means the summary has not loaded yet, so there is nothing
                    // to choose and a toast is shown instead.
                    if (yearList.size() > 0) {
                        MobclickAgent.onEvent(mContext, "monthUnlockedBut");
                        showPaySelectDialog();
                    } else {
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text1),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.help_promo_code:
                showCouponHelpDialog();
                break;
            case R.id.use_promo_code:
                showUseCouponDialog();
                break;
        }
    }

    /**
     * 选择是否解锁弹窗
     */
    private void showPaySelectDialog() {
        // Builds a fresh dialog each time; the year strip and month grid both read yearList, so
        // selections made earlier stay ticked until the list is rebuilt by a reload.
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.month_pay_dialog, null);
        ImageView close_icon = (ImageView) contentView
                .findViewById(R.id.close_icon);
        RecyclerView year_layout = (RecyclerView) contentView
                .findViewById(R.id.year_layout);
        Button dialog_but = (Button) contentView.findViewById(R.id.dialog_but);
        // Stored in the field so the year click listener can rebuild the month grid of this
        // dialog.
        recyclerview = (RecyclerView) contentView
                .findViewById(R.id.month_recyclerview);
        final Dialog dialog = new Dialog(mContext, R.style.car_order_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        // One horizontal row of year tabs.
        year_layout.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL));

        // The adapter gets the live yearList, and setItem marks the remembered year as selected.
        mYearAdapter = new YearSelectAdapter(mContext, yearList);
        mYearAdapter.setItem(selectYearItem);
        mYearAdapter.setOnItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int postion, int type) {
                // Tapping the already selected year does nothing; any other year moves the
                // highlight and swaps in that year's months.
                if (selectYearItem != postion) {
                    selectYearItem = postion;
                    mYearAdapter.setItem(selectYearItem);
                    mYearAdapter.notifyDataSetChanged();
                    // monthInfoList must be reassigned before setMonthItemContnet, which builds
                    // its adapter from this field.
                    monthInfoList = yearList.get(selectYearItem)
                            .getMonthInfoList();
                    setMonthItemContnet(dialog, recyclerview);
                }
            }
        });
        year_layout.setAdapter(mYearAdapter);
        year_layout.setItemAnimator(new DefaultItemAnimator());

        // Precondition: yearList is non-empty and selectYearItem is in range; both callers check
        // size first and UpfamilyUserString resets the index.
        monthInfoList = yearList.get(selectYearItem).getMonthInfoList();
        setMonthItemContnet(dialog, recyclerview);

        close_icon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The confirm button closes this dialog before getUnlockedData opens the price or top-up
        // dialog.
        dialog_but.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getUnlockedData();
            }
        });
    }

    /**
     * 获得优惠券规则
     */
    private void showCouponHelpDialog() {
        // Static help dialog whose only control closes it.
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.coupon_help_dialog, null);
        ImageView close_icon = (ImageView) contentView
                .findViewById(R.id.close_icon);
        final Dialog dialog = new Dialog(mContext, R.style.car_order_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        close_icon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 使用优惠券
     */
    private void showUseCouponDialog() {
        // Lets the user enter or confirm a coupon; a non-blank entry is checked on the server, a
        // blank one skips straight to month selection.
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.use_coupon_dialog, null);
        ImageView close_icon = (ImageView) contentView
                .findViewById(R.id.close_icon);
        final EditText coupon_input = (EditText) contentView
                .findViewById(R.id.coupon_input);
        Button close_but = (Button) contentView.findViewById(R.id.close_but);
        // Prefills with the accepted code so that confirming sends it for another check.
        if (CouCode != null) {
            coupon_input.setText(CouCode);
        }
        final Dialog dialog = new Dialog(mContext, R.style.car_order_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        close_icon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close_but.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, so the entered text is read from a view that is
                // no longer shown but still holds its content.
                String Coupons = coupon_input.getText().toString();
                // Whitespace-only input counts as empty and falls through to the plain month
                // selection path.
                if (Coupons != null && !Coupons.trim().equals("")) {
                    // 使用优惠券
                    CheckUserCoupons(Coupons);
                } else {
                    if (yearList.size() > 0) {
                        MobclickAgent.onEvent(mContext, "monthUnlockedBut");
                        showPaySelectDialog();
                    } else {
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text1),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 设置月份字体
     *
     * @param dialog
     */
    private void setMonthItemContnet(final Dialog dialog,
                                     final RecyclerView recyclerview) {
        // Four-column grid of the months in monthInfoList; the adapter is recreated on every year
        // change.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new MonthShippingAdapter(mContext, monthInfoList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int postion, int type) {
                // Indexes monthInfoList at the moment of the click, which is the year shown when
                // the grid was last built.
                MonthInfo info = monthInfoList.get(postion);
                String status = info.getStatus();
                // Only "open" months can be ticked; a tap flips getSelectStatus between 0 and 1,
                // and getUnlockedData later counts the ones at 1.
                if (status.equals("open")) {
                    if (info.getSelectStatus() == 0) {
                        info.setSelectStatus(1);
                    } else {
                        info.setSelectStatus(0);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Writes the same list object back into its year, so the ticks remain when the
                    // user switches tabs and returns.
                    yearList.get(selectYearItem).setMonthInfoList(monthInfoList);
                } else if (status.equals("had")) {
                    // A "had" month is already bought: the dialog closes and that month's paid
                    // detail is loaded; any other status ignores the tap.
                    dialog.dismiss();
                    getPayMonthLuckForApp(info.getOrderId(),
                            info.getOrderMonth());
                }
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 获得要解锁的数据
     */
    private void getUnlockedData() {
        // Collects ticked months from every year, not just the visible one, into a comma list and
        // prices them in points.
        StringBuffer sb = new StringBuffer();
        int dateNumber = 0;
        int IntegralNumber = 0; // 积分
        // Each month with select status 1 adds one to the count and "month," to the buffer.
        for (int i = 0; i < yearList.size(); i++) {
            List<MonthInfo> InfoList = yearList.get(i).getMonthInfoList();
            for (int j = 0; j < InfoList.size(); j++) {
                MonthInfo info = InfoList.get(j);
                int status = info.getSelectStatus();
                if (status == 1) {
                    dateNumber++;
                    sb.append(info.getOrderMonth() + ",");
                }
            }
        }

        String date = sb.toString();

        if (dateNumber > 0) {
            // Drops the trailing comma; for ticked months A and B the buffer "A,B," becomes "A,B".
            String dates = date.substring(0, date.length() - 1);
            // Base price is 99 points per month.
            IntegralNumber = dateNumber * 99;

            // Three to five months take 10 percent off and six or more take 20 percent off, with
            // the cast truncating: 4 months give 396 × 0.9 = 356.4, so 356; 6 months give 594 ×
            // 0.8 = 475.2, so 475; 1 or 2 months pay full price.
            if (dateNumber > 2 && dateNumber < 6) {
                IntegralNumber = (int) (IntegralNumber * 0.9);
            } else if (dateNumber > 5) {
                IntegralNumber = (int) (IntegralNumber * 0.8);
            }

            // The coupon multiplies the already discounted total, for example 356 × 0.5 = 178; it
            // is skipped unless the last check returned status 1.
            if (CouCodeStatus == 1 && CouMoney > 0) {// 优惠券
                IntegralNumber = (int) (IntegralNumber * CouMoney);
            }

            // The balance is the locally stored value under "Integration", defaulting to 0 when
            // absent, so a user with no stored value always gets the top-up dialog.
            SharedPreferences login = getActivity().getSharedPreferences(
                    "ShareLoginTag", Activity.MODE_PRIVATE);
            long Credit = login.getLong("Integration", 0);

            // Equality counts as enough: a balance of 356 can pay a price of 356.
            if (Credit < IntegralNumber) {
                showbuyDialog2(dateNumber, IntegralNumber); // 跳转购买积分页面
            } else {
                showbuyDialog(dateNumber, IntegralNumber, dates); // 钱包支付
            }

        } else {
            Toast.makeText(mContext,
                    getString(R.string.monthShipping_text2),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 解锁用钱包
     */
    private void showbuyDialog(int dateNumber, int IntegralNumber,
                               final String dates) {
        // The template's "payNumber" and "integral" tokens are replaced with the month count and
        // price before display.
        String workContent = getString(R.string.monthShipping_text3);
        workContent = workContent.replace("payNumber", dateNumber + "");
        workContent = workContent.replace("integral", IntegralNumber + "");
        // 初始化控件
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.buy_dialog, null);
        TextView buy_dialog_text = (TextView) contentView
                .findViewById(R.id.buy_dialog_text);
        buy_dialog_text.setText(workContent);
        Button buy_dialog_but01 = (Button) contentView
                .findViewById(R.id.buy_dialog_but01);
        Button buy_dialog_but02 = (Button) contentView
                .findViewById(R.id.buy_dialog_but02);
        final Button buy_dialog_but03 = (Button) contentView
                .findViewById(R.id.buy_dialog_but03);

        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        // Pays with the comma list of months; a missing coupon is sent as an empty string and is
        // also stored that way in CouCode.
        buy_dialog_but01.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 使用钱包
                if (CouCode == null) {
                    CouCode = "";
                }
                PayMonthByMemberIdDevice(dates, CouCode);
                dialog.dismiss();
            }
        });

        // Offers to open the points store instead of paying now.
        buy_dialog_but02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent1 = new Intent(mContext,
                        IntegrationActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
                // 积分商城
            }
        });

        // Closes without any request.
        buy_dialog_but03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 解锁用积分 余额不足弹窗
     */
    private void showbuyDialog2(int dateNumber, int IntegralNumber) {
        // Re-reads the balance so the text shows the same value the comparison used a moment
        // earlier.
        SharedPreferences login = getActivity().getSharedPreferences(
                "ShareLoginTag", Activity.MODE_PRIVATE);
        long Credit = login.getLong("Integration", 0);

        // Three tokens are replaced: the current balance, the month count and the required price.
        String workContent = getString(R.string.monthShipping_text5);
        workContent = workContent.replace("Credit", Credit + "");
        workContent = workContent.replace("payNumber", dateNumber + "");
        workContent = workContent.replace("integral", IntegralNumber + "");

        // 初始化控件
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.buy_dialog, null);
        TextView buy_dialog_text = (TextView) contentView
                .findViewById(R.id.buy_dialog_text);
        buy_dialog_text.setText(workContent);
        Button buy_dialog_but01 = (Button) contentView
                .findViewById(R.id.buy_dialog_but01);
        Button buy_dialog_but02 = (Button) contentView
                .findViewById(R.id.buy_dialog_but02);
        final Button buy_dialog_but03 = (Button) contentView
                .findViewById(R.id.buy_dialog_but03);
        // The second button is hidden here; the first button opens the points store instead of
        // paying.
        buy_dialog_but02.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(contentView);
        dialog.show();

        // 购买积分
        buy_dialog_but01.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open after the store opens; only the third button closes it.
                Intent intent1 = new Intent(mContext,
                        IntegrationActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
            }
        });

        buy_dialog_but03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 使用优惠券
     *
     * @param couponsString
     */
    private void CheckUserCoupons(String couponsString) {
        // Sends the code with type "month" and source "1"; offline, only a toast is shown and
        // nothing is stored.
        if (CheckNet.isNetworkConnected(mContext)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("coupons", couponsString));
            // Kept aside until CouponsParseData sees status 1, so the committed code only changes
            // on acceptance.
            pendingCouCode = couponsString;
            params.add(new BasicNameValuePair("type", "month"));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData
                    .getMemberId(mContext)));
            // Must be set before the thread starts or the worker loop would exit without sending.
            isRun = true;
            CheckUserCouponsRun Run = new CheckUserCouponsRun(params);
            new Thread(Run).start();
        } else {
            Toast.makeText(mContext, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用优惠卷
     */
    class CheckUserCouponsRun implements Runnable {

        /**
         * Request parameters built by CheckUserCoupons; the worker only reads them.
         */
        List<NameValuePair> params;

        CheckUserCouponsRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // One pass: the blocking call runs, its string result goes to the handler as code 4,
            // and the flag is cleared to end the loop.
            while (isRun) {
                String result = SharedWebServerData.GetIosWebData(
                        "CheckUserCoupons", params);
                Message msg = myHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 4;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Turns the coupon check reply into state: on status 1 the code and multiplier are stored and
     * month selection opens; every other handled status shows its own toast, and an empty reply
     * shows a generic failure toast.
     */
    void CouponsParseData(String result) {
        if (result != null && !result.equals("")) {
            try {
                System.out.println("购买：" + result);
                // The reply is converted with splitXMLToJSon before JSON parsing; a parse failure
                // lands in the empty catch, so the user sees no message.
                result = SharedWebServerData.splitXMLToJSon(result);
                JSONObject shoppingObject = new JSONObject(result);
                // Stored for every reply, so any non-1 answer stops the coupon multiplier from
                // being applied in getUnlockedData.
                CouCodeStatus = shoppingObject.optInt("Status");
                switch (CouCodeStatus) {
                    case 1:
                        CouCode = pendingCouCode;
                        // If the reply lacks CouMoney, the previous multiplier is kept.
                        CouMoney = (float) shoppingObject.optDouble("CouMoney", CouMoney);
                        showPaySelectDialog();
                        break;
                    case -3:
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text10),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text9),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case -1:
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text8),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        Toast.makeText(mContext,
                                getString(R.string.monthShipping_text7),
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (Exception e) {

            }

        } else {
            Toast.makeText(mContext,
                    getString(R.string.monthShipping_text6),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用钱包
     *
     * @param date_month
     * @param couCode
     */
    private void PayMonthByMemberIdDevice(String date_month, String couCode) {
        // Shows the host's progress indicator, then pays on a worker thread; payParseData hides
        // the indicator again.
        if (CheckNet.isNetworkConnected(mContext)) {
            isRun = true;
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            BuyRow Row = new BuyRow(userString, date_month, couCode);
            new Thread(Row).start();
        } else {
            Toast.makeText(mContext, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用余额
     */
    class BuyRow implements Runnable {

        /**
         * Captures the person, month list and coupon at click time so later field changes do not
         * alter the payment in flight.
         */
        String userString, month, coupon;

        BuyRow(String userString, String month, String coupon) {
            this.userString = userString;
            this.month = month;
            this.coupon = coupon;
        }

        @Override
        public void run() {
            // One pass: the blocking pay call runs and its reply string goes to the handler as
            // code 3.
            while (isRun) {
                String result = WebServiceData.AndroidCreditPayMonthByMemberIdDevice(mContext, userString, month, coupon);
                Message msg = myHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 3;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }

    }

    /**
     * Handles the payment reply; the progress indicator is hidden first, so it closes on success,
     * failure and empty replies alike.
     */
    void payParseData(String result) {
        // Hiding happens before parsing so an exception below cannot leave the indicator showing.
        onButtonPressed(Uri
                .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
        if (result != null && !result.equals("")) {
            try {
                System.out.println("购买：" + result);
                JSONObject shoppingObject = new JSONObject(result);
                int Status = shoppingObject.optInt("Status");
                // Status 1 updates the stored member progress and points, marks the button as
                // unlocked, notifies other screens and reloads; every other status shows the same
                // failure toast.
                if (Status == 1) {
                    int userPractice = shoppingObject.optInt("UserPractice"); // 当前会员修行值
                    String PracticeLevel = shoppingObject
                            .optString("PracticeLevel"); // 新会员级别
                    String PracticeLevel2 = shoppingObject
                            .optString("PracticeLevel2"); // 旧会员级别
                    long Credit = shoppingObject.optLong("Credit"); // 会员积分
                    boolean isUpgrade = shoppingObject.optBoolean("IsUpgrade"); // 会员是否升级
                    // This seven-argument call includes the new point balance, which
                    // getUnlockedData later reads from preferences.
                    UserUtils.setPractice(getActivity(), userPractice,
                            PracticeLevel, PracticeLevel2, Credit, isUpgrade, 1);
                    Toast.makeText(mContext,
                            getString(R.string.monthShipping_text11),
                            Toast.LENGTH_SHORT).show();
                    unlocked_text.setText(getString(R.string.monthShipping_text12));
                    // Posts a plain string event on the default EventBus so other subscribers can
                    // refresh after an unlock.
                    EventBus.getDefault().post("com.talvirio.overseas.unlock.monthluck");
                    // Reloading the free summary rebuilds yearList, clearing the ticks, and chains
                    // into the paid detail when the current month is now bought.
                    getMonthLuckForApp();
                } else if (Status == -1) {
                    Toast.makeText(mContext,
                            getString(R.string.lamp_introduec_text1),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext,
                            getString(R.string.lamp_introduec_text1),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(mContext,
                    getString(R.string.monthShipping_text6),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获得本月运势
     */
    private void getMonthLuckForApp() {
        // Requests the free summary for userString with device, member and version parameters; the
        // result arrives as handler code 1.
        if (CheckNet.isNetworkConnected(mContext)) {
            // 使用自己服务器获取数据
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("userString", userString);
            params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(mContext));
            params.put("memberId", HttpUtilBySofeIOS.getMemberId(mContext));
            params.put("version", HttpUtilBySofeIOS.getVersion(mContext));
            params.put("source", "1");
            isRun = true;
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            GetMonthLuckForAppRun Run = new GetMonthLuckForAppRun(params);
            new Thread(Run).start();
        } else {
            // Offline, the indicator is hidden as well, since a caller may have left it showing.
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            Toast.makeText(mContext, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获得本月运势
     */
    class GetMonthLuckForAppRun implements Runnable {

        Map<String, Object> params;

        GetMonthLuckForAppRun(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // One pass: the SOAP call result, possibly null, is posted as code 1.
            while (isRun) {
                SoapObject result = HttpUtilBySofeIOS.GetData(
                        "GetMonthLuckForAppTraditional", params);
                Message msg = myHandler.obtainMessage();
                msg.obj = result;
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Fills the free view: trend chart, month score and term line, and the purchasable month list;
     * then either loads the paid detail for the current month or switches every section to its
     * locked placeholder.
     */
    private void parseData(SoapObject result) {
        boolean isLuck = false; // 用来判断是否去拿已购买的数据
        String first_orderId = null;
        String first_orderMonth = null;
        // A null result means the call failed, so only the indicator is hidden and the screen is
        // left unchanged.
        if (result == null) {
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            System.out.println(" 本月运势: " + result.toString());
            SoapObject MonthScoreList = (SoapObject) result
                    .getProperty("MonthScoreList");
            // Each entry yields one chart point and one label, in server order.
            int length = MonthScoreList.getPropertyCount();
            int[] Number = new int[length];
            String[] Name = new String[MonthScoreList.getPropertyCount()];
            for (int i = 0; i < MonthScoreList.getPropertyCount(); i++) {
                SoapObject Item = (SoapObject) MonthScoreList.getProperty(i);
                String name = Item.getProperty("Name").toString();
                String score = Item.getProperty("Score").toString();
                int score1 = Integer.parseInt(score);
                Number[i] = score1;
                Name[i] = name;
            }

            // Here the chart is shown even with a single point, unlike luckParseData, which hides
            // it for fewer than two.
            trend_layout.setVisibility(View.VISIBLE);
            trend_title.setText(getString(R.string.family_luck_text1));
            setTremdView(Number, Name);

            String NongLiMonth = result.getProperty("NongLiMonth").toString();
            String Score = result.getProperty("Score").toString();
            String ScoreName = result.getProperty("ScoreName").toString();
            String TermName = result.getProperty("TermName").toString();
            String PreTermStr = result.getProperty("PreTermStr").toString();
            String CurrentTermStr = result.getProperty("CurrentTermStr").toString();

            month_score.setText(Score); // 月份分数
            user_MonthName.setText(NongLiMonth + getString(R.string.month1)
                    + "（" + ScoreName + "）");
            user_Monte.setText(PreTermStr + "—" + CurrentTermStr + " "
                    + TermName);

            // Rebuilt from scratch, so ticks made in the pay dialog are discarded.
            SoapObject YearList = (SoapObject) result.getProperty("YearList");
            yearList.clear();
            // The current month as year-MM, compared below with each OrderMonth string.
            String onYearMonth = getOnYearMonth();
            for (int i = 0; i < YearList.getPropertyCount(); i++) {
                YearBase base = new YearBase();
                SoapObject YearItem = (SoapObject) YearList.getProperty(i);
                base.setYear(YearItem.getProperty("Year").toString());
                SoapObject List = (SoapObject) YearItem.getProperty("List");
                List<MonthInfo> infoList = new ArrayList<MonthInfo>();
                for (int j = 0; j < List.getPropertyCount(); j++) {
                    MonthInfo info = new MonthInfo();
                    SoapObject ListItem = (SoapObject) List.getProperty(j);
                    info.setName(ListItem.getProperty("Name").toString());
                    info.setOrderId(ListItem.getProperty("OrderId").toString());
                    info.setStatus(ListItem.getProperty("Status").toString());
                    System.out.println("Status: "
                            + ListItem.getProperty("Status").toString());
                    String month = ListItem.getProperty("OrderMonth")
                            .toString();
                    info.setOrderMonth(month);
                    String orderId = ListItem.getProperty("OrderId").toString();
                    // An OrderId longer than one character on the current month marks it as
                    // bought; if several match, the last one found is loaded.
                    if (orderId.length() > 1 && onYearMonth.equals(month)) {// 当前月份且已购买，去拿已购买的数据
                        isLuck = true;
                        first_orderId = orderId;
                        first_orderMonth = month;
                    }
                    infoList.add(info);
                }
                base.setMonthInfoList(infoList);
                yearList.add(base);
            }

            // Member progress fields are required; a missing or non-numeric value throws into the
            // catch, which only hides the indicator.
            int userPractice = Integer.parseInt(result.getProperty(
                    "UserPractice").toString()); // 当前会员修行值
            String PracticeLevel = result.getProperty("PracticeLevel")
                    .toString(); // 新会员级别
            String PracticeLevel2 = result.getProperty("PracticeLevel2")
                    .toString(); // 旧会员级别
            boolean isUpgrade = Boolean.parseBoolean(result.getProperty(
                    "IsUpgrade").toString()); // 会员是否升级
            UserUtils.setPractice(getActivity(), userPractice, PracticeLevel,
                    PracticeLevel2, isUpgrade, "MonthFragemtnt");
            // Hidden before a possible chained request, which shows it again.
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));

            // When the current month is bought, its paid detail replaces the placeholders; the
            // order strip is left as it was until that reply arrives.
            if (isLuck) {// 去拿已购买的数据
                System.out.println("去拿已锁的数据----------");
                getPayMonthLuckForApp(first_orderId, first_orderMonth);
            } else {
                // No bought current month: the order strip is hidden and each section shows its
                // locked placeholder instead of content.
                month_order.setVisibility(View.GONE);
                month_layout1.setVisibility(View.GONE);
                month_layout2.setVisibility(View.VISIBLE);
                secretlaw_layout1.setVisibility(View.GONE);
                secretlaw_layout2.setVisibility(View.VISIBLE);
                feeling_layout1.setVisibility(View.GONE);
                feeling_layout2.setVisibility(View.VISIBLE);
                wealth_layout1.setVisibility(View.GONE);
                wealth_layout2.setVisibility(View.VISIBLE);
                health_layout1.setVisibility(View.GONE);
                health_layout2.setVisibility(View.VISIBLE);
                cause_layout1.setVisibility(View.GONE);
                cause_layout2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any parse failure leaves the views as they were and only hides the indicator.
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
        }
    }

    /**
     * 获得本月付费后数据
     *
     * @param orderId
     * @param month
     */
    private void getPayMonthLuckForApp(String orderId, String month) {
        // Requests the paid detail for one order and month; the reply arrives as handler code 2,
        // and offline only a toast is shown.
        if (CheckNet.isNetworkConnected(mContext)) {
            // 使用自己服务器获取数据
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("orderId", orderId);
            params.put("date", month);
            params.put("source", "1");
            params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(mContext));
            params.put("memberId", HttpUtilBySofeIOS.getMemberId(mContext));
            params.put("version", HttpUtilBySofeIOS.getVersion(mContext));
            isRun = true;
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            GetPayMonthLuckForAppRun Run = new GetPayMonthLuckForAppRun(params);
            new Thread(Run).start();
        } else {
            Toast.makeText(mContext, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获得本月付费后运势
     */
    class GetPayMonthLuckForAppRun implements Runnable {

        Map<String, Object> params;

        GetPayMonthLuckForAppRun(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // One pass: the SOAP result, possibly null, is posted as code 2.
            while (isRun) {
                SoapObject result = HttpUtilBySofeIOS.GetData(
                        "GetPayMonthLuckForAppTraditional", params);
                Message msg = myHandler.obtainMessage();
                msg.obj = result;
                msg.what = 2;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Fills every paid section, the order strip and the month list from one reply; the indicator
     * is hidden at the end in all cases, including after an exception.
     */
    private void luckParseData(SoapObject result) {
        if (result == null) {
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            System.out.println("已解锁的本月运势: " + result.toString());
            MobclickAgent.onEvent(getActivity(), "monthResult");
            SoapObject MonthScoreList = (SoapObject) result
                    .getProperty("MonthScoreList");
            int length = MonthScoreList.getPropertyCount();
            int[] Number = new int[length];
            String[] Name = new String[MonthScoreList.getPropertyCount()];
            for (int i = 0; i < MonthScoreList.getPropertyCount(); i++) {
                SoapObject Item = (SoapObject) MonthScoreList.getProperty(i);
                String name = Item.getProperty("Name").toString();
                String score = Item.getProperty("Score").toString();
                int score1 = Integer.parseInt(score);
                Number[i] = score1;
                Name[i] = name;
            }
            // A trend needs at least two points; with one or none the chart area is hidden.
            if (length > 1) {
                setTremdView(Number, Name);
                trend_layout.setVisibility(View.VISIBLE);
                trend_title.setText(getString(R.string.monthShipping_text13));
            } else {
                trend_layout.setVisibility(View.GONE);
            }
            // 月份
            String Score = result.getProperty("Score").toString(); // 月份分数
            String ScoreText = result.getProperty("ScoreText").toString(); // 月份分数内容
            String ScoreName = result.getProperty("ScoreName").toString(); // 月份标题
            String GongLiMonth = result.getProperty("GongLiMonth").toString(); // 公历日期
            String TermName = result.getProperty("TermName").toString(); // 节气
            String NongLiMonth = result.getProperty("NongLiMonth").toString(); // 农历日期

            month_score.setText(Score); // 月份分数
            user_MonthName.setText(NongLiMonth + getString(R.string.month1)
                    + "（" + ScoreName + "）");
            user_Monte.setText(GongLiMonth + " " + TermName);
            // The eight leading spaces act as a first-line indent for each body text; the same
            // prefix is used for every section.
            month_layout1.setText("        " + ScoreText);
            month_layout1.setVisibility(View.VISIBLE);
            month_layout2.setVisibility(View.GONE);

            // 大事提醒
            String HarmText = result.getProperty("HarmText").toString(); // 月份大事内容
            // When HarmText comes back as the text "anyType{}", a fixed fallback string is shown
            // instead.
            if (HarmText.equals("anyType{}")) {
                HarmText = getString(R.string.paipan_text44);
            }
            secretlaw_layout1.setText("        " + HarmText);
            secretlaw_layout1.setVisibility(View.VISIBLE);
            secretlaw_layout2.setVisibility(View.GONE);

            // 事业学业
            String WorkAndStudyName = result.getProperty("WorkAndStudyName")
                    .toString();// 事业学业标题
            String Work = result.getProperty("Work").toString(); // 事业星级
            String WorkText = result.getProperty("WorkText").toString(); // 事业运势
            String Study = result.getProperty("Study").toString(); // 学业星级
            String StudyText = result.getProperty("StudyText").toString(); // 学业运势
            String Job = result.getProperty("Job").toString();// 职场星级
            String JobText = result.getProperty("JobText").toString();// 职场运势
            String Help = result.getProperty("Help").toString(); // 贵人运星级
            String HelpText = result.getProperty("HelpText").toString(); // 贵人运势

            cause_title.setText(getString(R.string.month_shipping_text11) + "("
                    + WorkAndStudyName + ")");
            cause_layout1.setVisibility(View.VISIBLE);
            cause_layout2.setVisibility(View.GONE);
            // Server ratings are halved to fit the star bar, for example "7" gives 3.5 stars; a
            // non-numeric value throws into the catch and stops filling the remaining sections.
            work_ratingbar.setRating((Float.parseFloat(Work)) / 2); // 事业星级
            work_text.setText("        " + WorkText); // 事业运势
            study_ratingbar.setRating((Float.parseFloat(Study)) / 2); // 学业星级
            study_text.setText("        " + StudyText); // 学业运势
            job_ratingbar.setRating((Float.parseFloat(Job)) / 2);// 职场星级
            job_text.setText("        " + JobText);// 职场运势
            help_ratingbar.setRating((Float.parseFloat(Help)) / 2); // 贵人运星级
            help_text.setText("        " + HelpText); // 贵人运势

            // 感情运势
            String MarrageAndLoveName = result.getProperty(
                    "MarrageAndLoveName").toString(); // 感情运势标题
            String Marrage = result.getProperty("Marrage").toString(); // 婚恋星级
            String MarrageText = result.getProperty("MarrageText").toString(); // 婚恋运势
            String Love = result.getProperty("Love").toString(); // 恋爱星级
            String LoveText = result.getProperty("LoveText").toString(); // 恋爱运势
            String ShowLove = result.getProperty("ShowLove").toString(); // 表白星级
            String ShowLoveText = result.getProperty("ShowLoveText")
                    .toString(); // 表白运势
            String OldFlame = result.getProperty("OldFlame").toString(); // 旧情星级
            String OldFlameText = result.getProperty("OldFlameText")
                    .toString(); // 旧情运势

            feeling_layout1.setVisibility(View.VISIBLE);
            feeling_layout2.setVisibility(View.GONE);
            feeling_title.setText(getString(R.string.monthShipping_text14)
                    + "(" + MarrageAndLoveName + ")");
            marrage_ratingbar.setRating((Float.parseFloat(Marrage)) / 2); // 婚恋星级
            marrage_text.setText("        " + MarrageText); // 婚恋运势
            love_ratingbar.setRating((Float.parseFloat(Love)) / 2); // 恋爱星级
            love_text.setText("        " + LoveText); // 恋爱运势
            showlove_ratingbar.setRating((Float.parseFloat(ShowLove)) / 2); // 表白星级
            showlove_text.setText("        " + ShowLoveText); // 表白运势
            oldflame_ratingbar.setRating((Float.parseFloat(OldFlame)) / 2); // 旧情星级
            oldflame_text.setText("        " + OldFlameText); // 旧情运势

            // 投资理财
            String WealthName = result.getProperty("WealthName").toString(); // 投资理财标题
            String MainWealth = result.getProperty("MainWealth").toString(); // 正财星级
            String MainWealthText = result.getProperty("MainWealthText")
                    .toString(); // 正财运势
            String MinorWealth = result.getProperty("MinorWealth").toString(); // 偏财星级
            String MinorWealthText = result.getProperty("MinorWealthText")
                    .toString(); // 偏财运势
            String Fund = result.getProperty("Fund").toString(); // 基金星级
            String FundText = result.getProperty("FundText").toString(); // 基金运势
            String Consume = result.getProperty("Consume").toString(); // 花销星级
            String ConsumeText = result.getProperty("ConsumeText").toString(); // 花销运势

            wealth_title.setText(getString(R.string.month_shipping_text23)
                    + "(" + WealthName + ")");
            wealth_layout1.setVisibility(View.VISIBLE);
            wealth_layout2.setVisibility(View.GONE);
            mainWealth_ratingbar
                    .setRating((Float.parseFloat(MainWealth)) / 2); // 正财星级
            mainWealth_text.setText("        " + MainWealthText); // 正财运势
            minorWealth_ratingbar.setRating((Float.parseFloat(MinorWealth)) / 2); // 偏财星级
            minorWealth_text.setText("        " + MinorWealthText); // 偏财运势
            fund_ratingbar.setRating((Float.parseFloat(Fund)) / 2); // 基金星级
            fund_text.setText("        " + FundText); // 基金运势
            consume_ratingbar.setRating((Float.parseFloat(Consume)) / 2); // 花销星级
            consume_text.setText("        " + ConsumeText); // 花销运势

            // 健康家庭
            String HealthAndFamilyName = result.getProperty(
                    "HealthAndFamilyName").toString();// 健康家庭运势标题
            String Health = result.getProperty("Health").toString(); // 健康星级
            String HealthText = result.getProperty("HealthText").toString(); // 健康运势
            String Family = result.getProperty("Family").toString(); // 家庭星级
            String FamilyText = result.getProperty("FamilyText").toString(); // 家庭运势

            health_title.setText(getString(R.string.month_shipping_text27)
                    + "(" + HealthAndFamilyName + ")");
            health_layout1.setVisibility(View.VISIBLE);
            health_layout2.setVisibility(View.GONE);
            health_ratingbar.setRating((Float.parseFloat(Health)) / 2); // 健康星级
            health_text.setText("        " + HealthText); // 健康运势
            family_ratingbar.setRating((Float.parseFloat(Family)) / 2); // 家庭星级
            family_text.setText("        " + FamilyText); // 家庭运势

            // 我的订单
            SoapObject MonthOrderList = (SoapObject) result
                    .getProperty("MonthOrderList");
            // The reply's month number is matched against order names built as the number plus the
            // localized month suffix, for example 5 followed by that suffix.
            int Month = Integer.parseInt(result.getProperty("Month").toString());
            orderList.clear();
            for (int i = 0; i < MonthOrderList.getPropertyCount(); i++) {
                SoapObject Item = (SoapObject) MonthOrderList.getProperty(i);
                MonthOrder order = new MonthOrder();
                String name = Item.getProperty("Name").toString(); // 名称
                order.setName(name);
                // When no name matches, selectMonthItem keeps its previous value, which may point
                // past the new list.
                if (name.equals(Month + getString(R.string.month1))) {
                    selectMonthItem = i;
                }
                order.setCycle(Item.getProperty("Cycle").toString()); // 状态（Occupy
                // 使用中|
                // Expired
                // 以过期）
                order.setOrderId(Item.getProperty("OrderId").toString());
                String monthStr = Item.getProperty("MonthStr").toString(); // 年月
                order.setOrderMonth(monthStr);
                orderList.add(order);
            }
            // The strip is shown only when the person has orders; the highlight is moved to the
            // matched order.
            if (orderList.size() > 0) {
                month_order.setVisibility(View.VISIBLE);
                orderAdapter.setItem(selectMonthItem);
                // Items 0 to 2 are taken to be visible without scrolling, so only later ones
                // trigger a scroll.
                if (selectMonthItem >= 3) {
                    order_recyclerview.smoothScrollToPosition(selectMonthItem);
                }
                orderAdapter.notifyDataSetChanged();
            } else {
                month_order.setVisibility(View.GONE);
            }

            // 月份列表
            SoapObject YearList = (SoapObject) result.getProperty("YearList");
            // Same rebuild as in parseData but without the current-month check, since paid data is
            // already shown.
            yearList.clear();
            for (int i = 0; i < YearList.getPropertyCount(); i++) {
                YearBase base = new YearBase();
                SoapObject YearItem = (SoapObject) YearList.getProperty(i);
                base.setYear(YearItem.getProperty("Year").toString());
                SoapObject List = (SoapObject) YearItem.getProperty("List");
                List<MonthInfo> infoList = new ArrayList<MonthInfo>();
                for (int j = 0; j < List.getPropertyCount(); j++) {
                    MonthInfo info = new MonthInfo();
                    SoapObject ListItem = (SoapObject) List.getProperty(j);
                    info.setName(ListItem.getProperty("Name").toString());
                    info.setOrderId(ListItem.getProperty("OrderId").toString());
                    info.setStatus(ListItem.getProperty("Status").toString());
                    System.out.println("Status: "
                            + ListItem.getProperty("Status").toString());
                    info.setOrderMonth(ListItem.getProperty("OrderMonth")
                            .toString());
                    infoList.add(info);
                }
                base.setMonthInfoList(infoList);
                yearList.add(base);
            }

            // After any paid reply the unlock button shows its unlocked text.
            unlocked_text.setText(getString(R.string.monthShipping_text12));

            // Share title, text and address are stored in fields for later use.
            ShareTitle = result.getProperty("ShareTitle").toString(); // 共享标题
            ShareDescn = result.getProperty("ShareDescn").toString(); // 共享内容
            ShareUrl = result.getProperty("ShareUrl").toString(); // 共享链接

            int userPractice = Integer.parseInt(result.getProperty(
                    "UserPractice").toString()); // 当前会员修行值
            String PracticeLevel = result.getProperty("PracticeLevel")
                    .toString(); // 新会员级别
            String PracticeLevel2 = result.getProperty("PracticeLevel2")
                    .toString(); // 旧会员级别
            boolean isUpgrade = Boolean.parseBoolean(result.getProperty(
                    "IsUpgrade").toString()); // 会员是否升级
            // Same progress update as in parseData, with a different tag string.
            UserUtils.setPractice(getActivity(), userPractice, PracticeLevel,
                    PracticeLevel2, isUpgrade, "MonthFragment");
        } catch (Exception e) {
        }
        // Runs after both success and the empty catch, so the indicator shown by
        // getPayMonthLuckForApp is always closed.
        onButtonPressed(Uri
                .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
    }

    /**
     * One horizontal row of orders bound to the shared orderList; tapping a different order
     * scrolls, highlights it and loads its paid detail.
     */
    private void setOrderListContent() {
        manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        order_recyclerview.setLayoutManager(manager);
        orderAdapter = new MonthOrderSelectAdapter(mContext, orderList);
        orderAdapter.setItem(selectMonthItem);
        orderAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                // A tap on the highlighted order is ignored, so no duplicate request is sent.
                if (selectMonthItem != postion) {
                    smoothMoveToPosition(order_recyclerview, postion);
                    MonthOrder order = orderList.get(postion);
                    // smoothMoveToPosition has already set selectMonthItem to the tapped index, so
                    // this highlights the new item.
                    orderAdapter.setItem(selectMonthItem);
                    orderAdapter.notifyDataSetChanged();
                    getPayMonthLuckForApp(order.getOrderId(),
                            order.getOrderMonth());
                }
            }
        });
        order_recyclerview.setAdapter(orderAdapter);
        order_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // At setup the list is empty and the index is 0, so this only resets the scroll.
        order_recyclerview.smoothScrollToPosition(selectMonthItem);
    }

    /**
     * @Fields smoothMoveToPosition:滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView,
                                      final int position) {
        // Scrolls one item past the target in the direction of travel so a neighbour stays
        // visible: moving from 2 to 5 scrolls to 6, moving from 5 to 3 scrolls to 2, and moving to
        // 0 scrolls to 0.
        if (position > selectMonthItem) {
            if (position < orderList.size()) {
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
        // Updated last, because the comparison above needs the old index to know the direction.
        selectMonthItem = position;
    }

    /**
     * Hides all six labels, passes the scores to the chart, then shows one label per score; more
     * than six scores would overrun monthName.
     */
    private void setTremdView(int[] monthScore, String[] monthNameArray) {
        for (int i = 0; i < monthName.length; i++) {
            monthName[i].setVisibility(View.GONE);
        }

        trend_view.setTrendNumber(monthScore);
        // Labels are filled in order, so label i always names score i.
        for (int i = 0; i < monthScore.length; i++) {
            monthName[i].setText(monthNameArray[i]);
            monthName[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Current month as year, dash and two-digit month; Calendar.MONTH is zero-based, hence the +1,
     * and months below 10 get a leading zero, so March gives the suffix "-03" and November "-11".
     */
    public String getOnYearMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month > 9) {
            return year + "-" + month;
        } else {
            return year + "-0" + month;
        }
    }


    /**
     * Host callback that receives the show and hide progress URIs; null while detached.
     */
    private OnFragmentInteractionListener mListener;

    public void onButtonPressed(Uri uri) {
        // When detached, replies that arrive late cannot reach the host, so progress requests are
        // dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host context implements the interface; otherwise attaching fails
        // immediately with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached host.
        mListener = null;
    }

}
