/*
 * Shows one month of a user's luck reading: an overall score arc, a header, and four sections of
 * named items, each rated on a five-star row, with a horizontal month tab strip above.
 * onCreateView binds the views, reads the arguments and requests the current month. Each
 * successful response is stored in mYdata and passed to checkMonthListIsPay. That method finds the
 * selected month's entry, masks every section behind mosaics when its orderId is 0 or fills texts
 * and stars otherwise, then rebuilds the tabs. Tab clicks and successful purchases change
 * realMonth, itemIndexYear or userString and request again, so those fields must be set before
 * each request.
 */
package com.talvirio.overseas.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.YunShiMonthBean;
import com.talvirio.overseas.ben.YunchengTabBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.ProgressDialog;
import com.talvirio.overseas.widgets.ProgressPathRainbow;
import com.talvirio.overseas.widgets.YueYunPayDialog;
import com.talvirio.overseas.widgets.YunchengTabAdapter;
import com.talvirio.overseas.widgets.YunchengTabLockAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound only in onCreateView, and the star and rendering methods below use them without
 * null checks, so they must run after it. The two network callbacks check one bound view each
 * before touching any.
 */
public class YunChengMoonFragment extends Fragment {

    /**
     * Text views of the header and the four sections. The _t1 to _t4 views take item names and the
     * matching _desc_tv_ views their texts; both are set only for unlocked months.
     */
    TextView monn_desc_tv, kaiyunjy_tv, date_tv_moon, point_tv;
    TextView cf_tag_tv, jk_tag_tv, jk_t1, jk_t2, jk_desc_tv_1, jk_desc_tv_2, unlock_month_data_btn;
    TextView cf_desc_tv_1, cf_desc_tv_2, cf_desc_tv_3, cf_desc_tv_4;
    TextView cf_t1, cf_t2, cf_t3, cf_t4;
    TextView hl_t1, hl_t2, hl_t3, hl_t4;
    TextView hl_desc_tv_1, hl_desc_tv_2, hl_desc_tv_3, hl_desc_tv_4;
    TextView sy_tag_tv, sy_desc_tv_1, sy_desc_tv_2, sy_desc_tv_3, sy_desc_tv_4;
    TextView sy_t1, sy_t2, sy_t3, sy_t4, zhengti_tv;
    TextView hunlian_tag_tv;
    TextView xiyong_btn;

    /**
     * itemIndexMonth is a flat position in yunchengTabBeanList (year slot times 12 plus month
     * index, as checkMonthListIsPay sets it), while itemIndexYear is a plain calendar year such as
     * 2024, not an index.
     */
    int itemIndexMonth = 0, itemIndexYear;//从0开始
    /**
     * Zero-based month (January is 0). It is used both as the index into a year's month list and,
     * plus one, in request dates. It is set from the clock at view creation and from the tab title
     * on each tab click.
     */
    int realMonth;//真实的当前月

    /**
     * Horizontal strip of month tabs. Its layout manager and adapter are installed together in
     * checkMonthListIsPay on the first response and after a purchase.
     */
    RecyclerView rv_tab_moon;
    YunchengTabAdapter tabAdapter;//  标题
    YunchengTabLockAdapter yunchengTabLockAdapter;//  上锁标题
    /**
     * One entry per month of every year in the latest response, in response order. The list object
     * is replaced on each rebuild and, on each tab click, by the adapter's own list, so an outside
     * reference to it goes stale.
     */
    List<YunchengTabBean> yunchengTabBeanList = new ArrayList<>();
    /**
     * Sent with every request. It is normalised through UserUtils.compatibleUserString when read
     * from the arguments, but UpfamilyUserString stores its parameter as given.
     */
    private String userString;
    /**
     * Content blocks of the four sections, all hidden while the selected month is locked.
     */
    LinearLayout caifu_content_ll, hl_content_ll, sy_content_ll, jk_conten_ll;

    /**
     * Six overlays shown over the sections while the selected month has orderId 0; each forwards
     * its taps to showPayDialog.
     */
    RelativeLayout mosaic_1, mosaic_2, mosaic_3, mosaic_4, mosaic_5, mosaic_6;//马赛克遮盖
    /**
     * Read from ORDER_ID (default 0) and sent as the orderId parameter of every request; nothing
     * here changes it after onCreateView.
     */
    private int orderId;

    /**
     * Score arc, animated against a maximum of 100 to the month's score, or to 1 when the month is
     * locked.
     */
    ProgressPathRainbow prs_point_moon;
    /**
     * moon_point_iv takes the numeric score's place while the month is locked and opens the pay
     * dialog. The iv_sx, iv_sx_hl, iv_sx_cf and iv_sx_jk rows are the second star row of each
     * section, fed by getStudy, getLove, getMinorWealth and getFamily.
     */
    ImageView moon_point_iv, iv_sx_jk_1, iv_sx_jk_2, iv_sx_jk_3, iv_sx_jk_4, iv_sx_jk_5, iv_sx_hl_1, iv_sx_hl_2, iv_sx_hl_3, iv_sx_hl_4, iv_sx_hl_5, iv_sx_cf_1, iv_sx_cf_2, iv_sx_cf_3, iv_sx_cf_4, iv_sx_cf_5, iv_sx_1, iv_sx_2, iv_sx_3, iv_sx_4, iv_sx_5;
    /**
     * First star row of each section: iv_cf_t is fed by getMainWealth, iv_hl_t by getMarrage and
     * iv_sy_t by getWork.
     */
    ImageView iv_cf_t_1, iv_cf_t_2, iv_cf_t_3, iv_cf_t_4, iv_cf_t_5, iv_hl_t_1, iv_hl_t_2, iv_hl_t_3, iv_hl_t_4, iv_hl_t_5, iv_sy_t_1, iv_sy_t_2, iv_sy_t_3, iv_sy_t_4, iv_sy_t_5;

    /**
     * Third and fourth red rows, fed by getFund and getConsume through starRenderred.
     */
    ImageView cf_qz_iv_1, cf_qz_iv_2, cf_qz_iv_3, cf_qz_iv_4, cf_qz_iv_5;
    ImageView cf_gr_iv_1, cf_gr_iv_2, cf_gr_iv_3, cf_gr_iv_4, cf_gr_iv_5;

    /**
     * Third and fourth pink rows, fed by getShowLove and getOldFlame through starRenderPink.
     */
    ImageView hl_qz_iv_1, hl_qz_iv_2, hl_qz_iv_3, hl_qz_iv_4, hl_qz_iv_5;
    ImageView hl_gr_iv_1, hl_gr_iv_2, hl_gr_iv_3, hl_gr_iv_4, hl_gr_iv_5;

    /**
     * Third and fourth blue rows, fed by getJob and getHelp through starRender.
     */
    ImageView sy_qz_iv_1, sy_qz_iv_2, sy_qz_iv_3, sy_qz_iv_4, sy_qz_iv_5;
    ImageView sy_gr_iv_1, sy_gr_iv_2, sy_gr_iv_3, sy_gr_iv_4, sy_gr_iv_5;

    /**
     * Only yellow row with its own prefix, fed by getHealth; the family row uses iv_sx_jk.
     */
    ImageView iv_jk_t_1, iv_jk_t_2, iv_jk_t_3, iv_jk_t_4, iv_jk_t_5;


    /**
     * Bundle keys shared by the constructors and onCreateView. The inputs travel as arguments
     * rather than fields because the framework keeps a fragment's arguments when it recreates the
     * fragment.
     */
    public static final String USER_STRING = "userString";
    public static final String ORDER_ID = "order_id";
    public static final String MONTH_LIST = "month_list";
    /**
     * Read from MONTH_LIST. It is null when the fragment was built with the two-argument or
     * no-argument constructor.
     */
    private String monthList;

    /**
     * Stores all three inputs as arguments; none of them is read until onCreateView.
     */
    public YunChengMoonFragment(String userString, int orderId, String monthList) {
        Bundle args = new Bundle();
        args.putString(USER_STRING, userString);
        args.putInt(ORDER_ID, orderId);
        args.putString(MONTH_LIST, monthList);
        setArguments(args);
    }

    /**
     * Same as the three-argument form but without MONTH_LIST, so monthList ends up null.
     */
    public YunChengMoonFragment(String userString, int orderId) {
        Bundle args = new Bundle();
        args.putString(USER_STRING, userString);
        args.putInt(ORDER_ID, orderId);
        setArguments(args);
    }

    /**
     * With no arguments set, onCreateView skips reading them, so requests go out with userString
     * null and orderId 0. The framework needs this public no-argument form to recreate the
     * fragment.
     */
    public YunChengMoonFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Label matches the one passed to onPageEnd in onPause so the analytics page timing pairs
        // up.
        MobclickAgent.onPageStart("运势-月运");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing begun in onResume under the same label.
        MobclickAgent.onPageEnd("运势-月运");
    }

    /**
     * Reloads the currently selected month for a new user string. It shows the progress dialog,
     * stores the string, then requests year itemIndexYear and month realMonth plus one; for
     * example, 2024 with realMonth 2 gives "2024-03". The response re-renders through
     * checkMonthListIsPay like any other, and the tab strip is rebuilt only if isScrllTo is set.
     */
    public void UpfamilyUserString(String UserString) {
        showProgessDialog();
        userString = UserString;
        // realMonth is zero-based, so one is added to get the calendar month the request expects.
        GetMonthLuckForAppTraditional(getMonthToIndex(itemIndexYear, realMonth + 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. All the view lookups below must finish before the first
        // request, because its callback writes into these views.
        View view = inflater.inflate(R.layout.fragment_yuncheng_moon, null);
        // Header views: the month title, the advice text, the term date range and the score
        // number.
        monn_desc_tv = view.findViewById(R.id.monn_desc_tv);
        kaiyunjy_tv = view.findViewById(R.id.kaiyunjy_tv);
        date_tv_moon = view.findViewById(R.id.date_tv_moon);
        moon_point_iv = view.findViewById(R.id.moon_point_iv);

        point_tv = view.findViewById(R.id.point_tv);
        cf_tag_tv = view.findViewById(R.id.cf_tag_tv);

        // Wealth content block; checkMonthListIsPay uses it being non-null as its sign that the
        // views are bound.
        caifu_content_ll = view.findViewById(R.id.caifu_content_ll);
        hunlian_tag_tv = view.findViewById(R.id.hunlian_tag_tv);

        sy_desc_tv_1 = view.findViewById(R.id.sy_desc_tv_1);
        sy_desc_tv_2 = view.findViewById(R.id.sy_desc_tv_2);
        sy_desc_tv_3 = view.findViewById(R.id.sy_desc_tv_3);
        sy_desc_tv_4 = view.findViewById(R.id.sy_desc_tv_4);

        jk_tag_tv = view.findViewById(R.id.jk_tag_tv);
        jk_conten_ll = view.findViewById(R.id.jk_conten_ll);

        jk_t1 = view.findViewById(R.id.jk_t1);
        jk_t2 = view.findViewById(R.id.jk_t2);
        jk_desc_tv_1 = view.findViewById(R.id.jk_desc_tv_1);
        jk_desc_tv_2 = view.findViewById(R.id.jk_desc_tv_2);
        // Bottom unlock button, visible only while the selected month is locked.
        unlock_month_data_btn = view.findViewById(R.id.unlock_month_data_btn);

        iv_jk_t_1 = view.findViewById(R.id.iv_jk_t_1);
        iv_jk_t_2 = view.findViewById(R.id.iv_jk_t_2);
        iv_jk_t_3 = view.findViewById(R.id.iv_jk_t_3);
        iv_jk_t_4 = view.findViewById(R.id.iv_jk_t_4);
        iv_jk_t_5 = view.findViewById(R.id.iv_jk_t_5);

        // Current month as "yyyy-MM", replacing the field's initial value.
        lastMonthStr = getMonth();

        iv_sx_jk_1 = view.findViewById(R.id.iv_sx_jk_1);
        iv_sx_jk_2 = view.findViewById(R.id.iv_sx_jk_2);
        iv_sx_jk_3 = view.findViewById(R.id.iv_sx_jk_3);
        iv_sx_jk_4 = view.findViewById(R.id.iv_sx_jk_4);
        iv_sx_jk_5 = view.findViewById(R.id.iv_sx_jk_5);

        iv_cf_t_1 = view.findViewById(R.id.iv_cf_t_1);
        iv_cf_t_2 = view.findViewById(R.id.iv_cf_t_2);
        iv_cf_t_3 = view.findViewById(R.id.iv_cf_t_3);
        iv_cf_t_4 = view.findViewById(R.id.iv_cf_t_4);
        iv_cf_t_5 = view.findViewById(R.id.iv_cf_t_5);

        iv_sx_cf_1 = view.findViewById(R.id.iv_sx_cf_1);
        iv_sx_cf_2 = view.findViewById(R.id.iv_sx_cf_2);
        iv_sx_cf_3 = view.findViewById(R.id.iv_sx_cf_3);
        iv_sx_cf_4 = view.findViewById(R.id.iv_sx_cf_4);
        iv_sx_cf_5 = view.findViewById(R.id.iv_sx_cf_5);

        cf_qz_iv_1 = view.findViewById(R.id.cf_qz_iv_1);
        cf_qz_iv_2 = view.findViewById(R.id.cf_qz_iv_2);
        cf_qz_iv_3 = view.findViewById(R.id.cf_qz_iv_3);
        cf_qz_iv_4 = view.findViewById(R.id.cf_qz_iv_4);
        cf_qz_iv_5 = view.findViewById(R.id.cf_qz_iv_5);

        cf_gr_iv_1 = view.findViewById(R.id.cf_gr_iv_1);
        cf_gr_iv_2 = view.findViewById(R.id.cf_gr_iv_2);
        cf_gr_iv_3 = view.findViewById(R.id.cf_gr_iv_3);
        cf_gr_iv_4 = view.findViewById(R.id.cf_gr_iv_4);
        cf_gr_iv_5 = view.findViewById(R.id.cf_gr_iv_5);


        iv_sy_t_1 = view.findViewById(R.id.iv_sy_t_1);
        iv_sy_t_2 = view.findViewById(R.id.iv_sy_t_2);
        iv_sy_t_3 = view.findViewById(R.id.iv_sy_t_3);
        iv_sy_t_4 = view.findViewById(R.id.iv_sy_t_4);
        iv_sy_t_5 = view.findViewById(R.id.iv_sy_t_5);

        sy_qz_iv_1 = view.findViewById(R.id.sy_qz_iv_1);
        sy_qz_iv_2 = view.findViewById(R.id.sy_qz_iv_2);
        sy_qz_iv_3 = view.findViewById(R.id.sy_qz_iv_3);
        sy_qz_iv_4 = view.findViewById(R.id.sy_qz_iv_4);
        sy_qz_iv_5 = view.findViewById(R.id.sy_qz_iv_5);

        sy_gr_iv_1 = view.findViewById(R.id.sy_gr_iv_1);
        sy_gr_iv_2 = view.findViewById(R.id.sy_gr_iv_2);
        sy_gr_iv_3 = view.findViewById(R.id.sy_gr_iv_3);
        sy_gr_iv_4 = view.findViewById(R.id.sy_gr_iv_4);
        sy_gr_iv_5 = view.findViewById(R.id.sy_gr_iv_5);

        cf_desc_tv_1 = view.findViewById(R.id.cf_desc_tv_1);
        cf_desc_tv_2 = view.findViewById(R.id.cf_desc_tv_2);
        cf_desc_tv_3 = view.findViewById(R.id.cf_desc_tv_3);
        cf_desc_tv_4 = view.findViewById(R.id.cf_desc_tv_4);
        cf_t1 = view.findViewById(R.id.cf_t1);
        cf_t2 = view.findViewById(R.id.cf_t2);
        cf_t3 = view.findViewById(R.id.cf_t3);
        cf_t4 = view.findViewById(R.id.cf_t4);

        iv_sx_1 = view.findViewById(R.id.iv_sx_1);
        iv_sx_2 = view.findViewById(R.id.iv_sx_2);
        iv_sx_3 = view.findViewById(R.id.iv_sx_3);
        iv_sx_4 = view.findViewById(R.id.iv_sx_4);
        iv_sx_5 = view.findViewById(R.id.iv_sx_5);

        iv_hl_t_1 = view.findViewById(R.id.iv_hl_t_1);
        iv_hl_t_2 = view.findViewById(R.id.iv_hl_t_2);
        iv_hl_t_3 = view.findViewById(R.id.iv_hl_t_3);
        iv_hl_t_4 = view.findViewById(R.id.iv_hl_t_4);
        iv_hl_t_5 = view.findViewById(R.id.iv_hl_t_5);


        hl_qz_iv_1 = view.findViewById(R.id.hl_qz_iv_1);
        hl_qz_iv_2 = view.findViewById(R.id.hl_qz_iv_2);
        hl_qz_iv_3 = view.findViewById(R.id.hl_qz_iv_3);
        hl_qz_iv_4 = view.findViewById(R.id.hl_qz_iv_4);
        hl_qz_iv_5 = view.findViewById(R.id.hl_qz_iv_5);

        iv_sx_hl_1 = view.findViewById(R.id.iv_sx_hl_1);
        iv_sx_hl_2 = view.findViewById(R.id.iv_sx_hl_2);
        iv_sx_hl_3 = view.findViewById(R.id.iv_sx_hl_3);
        iv_sx_hl_4 = view.findViewById(R.id.iv_sx_hl_4);
        iv_sx_hl_5 = view.findViewById(R.id.iv_sx_hl_5);

        hl_desc_tv_1 = view.findViewById(R.id.hl_desc_tv_1);
        hl_desc_tv_2 = view.findViewById(R.id.hl_desc_tv_2);
        hl_desc_tv_3 = view.findViewById(R.id.hl_desc_tv_3);
        hl_desc_tv_4 = view.findViewById(R.id.hl_desc_tv_4);

        hl_gr_iv_1 = view.findViewById(R.id.hl_gr_iv_1);
        hl_gr_iv_2 = view.findViewById(R.id.hl_gr_iv_2);
        hl_gr_iv_3 = view.findViewById(R.id.hl_gr_iv_3);
        hl_gr_iv_4 = view.findViewById(R.id.hl_gr_iv_4);
        hl_gr_iv_5 = view.findViewById(R.id.hl_gr_iv_5);


        hl_t1 = view.findViewById(R.id.hl_t1);
        hl_t2 = view.findViewById(R.id.hl_t2);
        hl_t3 = view.findViewById(R.id.hl_t3);
        hl_t4 = view.findViewById(R.id.hl_t4);

        // Month tab strip; its layout manager and adapter are attached only after a response
        // arrives.
        rv_tab_moon = view.findViewById(R.id.rv_tab_moon);


        sy_tag_tv = view.findViewById(R.id.sy_tag_tv);
        hl_content_ll = view.findViewById(R.id.hl_content_ll);
        sy_t1 = view.findViewById(R.id.sy_t1);
        sy_t2 = view.findViewById(R.id.sy_t2);
        sy_t3 = view.findViewById(R.id.sy_t3);
        sy_t4 = view.findViewById(R.id.sy_t4);

        // The six overlays placed over locked content; all are toggled together in
        // checkMonthListIsPay.
        mosaic_1 = view.findViewById(R.id.mosaic_1);
        mosaic_2 = view.findViewById(R.id.mosaic_2);
        mosaic_3 = view.findViewById(R.id.mosaic_3);
        mosaic_4 = view.findViewById(R.id.mosaic_4);
        mosaic_5 = view.findViewById(R.id.mosaic_5);
        mosaic_6 = view.findViewById(R.id.mosaic_6);

        zhengti_tv = view.findViewById(R.id.zhengti_tv);

        sy_content_ll = view.findViewById(R.id.sy_content_ll);
        prs_point_moon = view.findViewById(R.id.prs_point_moon);
        xiyong_btn = view.findViewById(R.id.xiyong_btn);

        // The default selection is the current month and year. realMonth comes from a fresh date,
        // while the year comes from the Calendar captured when the fragment object was built.
        realMonth = getMonthNum();
        itemIndexYear = ca.get(Calendar.YEAR);

        Log.e("itemIndexYear", "" + itemIndexYear);
        // The typeface helper needs a Context, so the custom score font is skipped when the
        // fragment is not attached.
        if (getActivity() != null) {
            Typeface fontfamily = DeviceUtils.getTypeFaceDDIN(getActivity());
            point_tv.setTypeface(fontfamily);
        }

        // Absent arguments leave userString, orderId and monthList at null, 0 and null.
        if (getArguments() != null) {
            userString = getArguments().getString(USER_STRING);
            if (getActivity() != null) {
                // Normalisation needs a Context; when detached, the raw argument is kept.
                userString = UserUtils.compatibleUserString(getActivity(), userString);
            }
            // A missing ORDER_ID gives 0, which is also what gets sent as the orderId parameter.
            orderId = getArguments().getInt(ORDER_ID, 0);
            monthList = getArguments().getString(MONTH_LIST);
        }
        // Only records the tap, once to MobclickAgent and once as a FirebaseEventData posted on
        // the default EventBus; no other action is taken here.
        xiyong_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "luck_month_edit_xiyong");//运势-月运-修改喜用
                EventBus.getDefault().post(new FirebaseEventData("luck_month_edit_xiyong", "运程-月运-修改喜用"));
            }
        });
        // Bottom unlock button: the same flow as showPayDialog, but logged under its own event
        // name.
        unlock_month_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "luck_month_bottom_unlock");//运势-月运-底部解锁月运按钮
                EventBus.getDefault().post(new FirebaseEventData("luck_month_bottom_unlock", "运程-月运-底部解锁月运按钮"));
                // mYdata is null until the first successful response, so taps before then do
                // nothing beyond logging.
                if (mYdata == null) {
                    return;
                }
                List<YunShiMonthBean.YearListDTO> data = mYdata.getYearList();
                // Drops any earlier dialog, dismissing it first if it is still showing, so at most
                // one pay dialog is held at a time.
                if (yueYunPayDialog != null) {
                    if (yueYunPayDialog.isShowing()) {
                        yueYunPayDialog.dismiss();
                    }
                    yueYunPayDialog = null;
                }
                Log.e("yueYunPayDialog", "yueYunPayDialog= " + itemIndexYear);
                // The dialog receives the full year list plus the current selection (realMonth
                // zero-based, itemIndexYear as a calendar year) and the user string.
                yueYunPayDialog = new YueYunPayDialog(getActivity(), data, realMonth, itemIndexYear, userString, new YueYunPayDialog.YueYunPayDialogListener() {
                    @Override
                    public void onBuyCallBack(boolean isBuy, String link, int selectOrderId) {
                        // On purchase, isScrllTo makes the reload rebuild the tab adapter and
                        // scroll to the selected month, and UpfamilyUserString refetches the same
                        // month. Otherwise only a toast is shown and nothing is reloaded.
                        if (isBuy) {
                            isScrllTo = true;
                            refTT = true;
                            // getString needs the fragment attached when the dialog calls back.
                            Toast.makeText(getActivity(), getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
                            // Reuses the current userString, so only the request and the full tab
                            // rebuild follow.
                            UpfamilyUserString(userString);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                yueYunPayDialog.show();

            }
        });
        // Shown before the first request and closed by the request's onError, or after rendering
        // in onSuccess.
        showProgessDialog();
        // The first load uses today's "yyyy-MM", the same format getMonthToIndex builds for later
        // loads.
        GetMonthLuckForAppTraditional(getMonth());
        initView();
        // The locked-score icon and all six mosaics open the same pay dialog.
        moon_point_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mosaic_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });

        return view;
    }

    /**
     * Opens the month purchase dialog when locked content is tapped. It logs first, so the tap is
     * counted even when mYdata is still null and the method returns early. Otherwise it replaces
     * any existing dialog and, on a successful purchase, reloads the selected month with a rebuilt
     * tab strip.
     */
    void showPayDialog() {
        MobclickAgent.onEvent(getActivity(), "luck_month_unlock");//运势-月运-点击已锁内容
        EventBus.getDefault().post(new FirebaseEventData("luck_month_unlock", "运程-月运-点击已锁内容"));

        if (mYdata == null) {
            return;
        }
        // The dialog gets every year from the last response, not only the selected one.
        List<YunShiMonthBean.YearListDTO> data = mYdata.getYearList();
        if (yueYunPayDialog != null) {
            if (yueYunPayDialog.isShowing()) {
                yueYunPayDialog.dismiss();
            }
            yueYunPayDialog = null;
        }
        yueYunPayDialog = new YueYunPayDialog(getActivity(), data, realMonth, itemIndexYear, userString, new YueYunPayDialog.YueYunPayDialogListener() {
            @Override
            public void onBuyCallBack(boolean isBuy, String link, int selectOrderId) {
                // isBuy chooses between reload-with-rebuild and a plain toast; link and
                // selectOrderId are not used here.
                if (isBuy) {
                    isScrllTo = true;
                    refTT = true;
                    Toast.makeText(getActivity(), getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
                    UpfamilyUserString(userString);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                }
            }
        });
        yueYunPayDialog.show();
    }

    /**
     * Builds the request date as "year-MM", padding months below 10 with a zero: (2024, 3) gives
     * "2024-03" and (2024, 11) gives "2024-11". Callers pass a one-based month, that is, realMonth
     * plus one. A 0 would yield "2024-00", since there is no range check.
     */
    String getMonthToIndex(int year, int month) {
        Log.e("getMonthToIndex", "year = " + year + " moth = " + month);
        if (month >= 10) {
            return "" + year + "-" + month;
        }
        return "" + year + "-0" + month;
    }

    /**
     * Today's year and month as "yyyy-MM", for example "2024-03", using the default locale and
     * time zone.
     */
    String getMonth() {
        // 获取当前年月
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");

        return df.format(new Date());

    }

    /**
     * Zero-based current month: the two-digit month is parsed and reduced by one, so "03" gives 2
     * and "12" gives 11.
     */
    int getMonthNum() {
        return Integer.parseInt(new SimpleDateFormat("MM").format(new Date())) - 1;
    }

    /**
     * Renders one response and returns at once if the views are not bound. For the year entry
     * equal to itemIndexYear, it sets itemIndexMonth from the entry's position and realMonth,
     * reads that year's month at index realMonth, and treats orderId 0 as locked. It then rebuilds
     * the tab list and either installs a new adapter or updates the existing one. If no year
     * matches, section visibility and itemIndexMonth stay as they were.
     */
    void checkMonthListIsPay(YunShiMonthBean fdata) {
        if (caifu_content_ll == null) {
            return;
        }
        // Each year's month list must have more than realMonth entries, since get(realMonth) is
        // called on the matched year.
        for (int i = 0; i < fdata.getYearList().size(); i++) {
            if (fdata.getYearList().get(i).getYear() == itemIndexYear) {
                // The year's position becomes a 12-month offset, and every position from 2 up uses
                // 24. Example: years [2023, 2024, 2025], itemIndexYear 2024 and realMonth 4 give
                // itemIndexMonth 12 + 4 = 16, which is the tab for May 2024 when every year lists
                // 12 months.
                if (i == 0) {
                    itemIndexMonth = realMonth;
                } else if (i == 1) {
                    itemIndexMonth = realMonth + 12;
                } else {
                    itemIndexMonth = realMonth + 24;
                }
                Log.e("GetMonthLuckForAppTraditional", "itemIndexMonth = " + itemIndexMonth + "  month = " + fdata.getYearList().get(i).getList().get(realMonth).getOrderMonth() + "orderId = " + fdata.getYearList().get(i).getList().get(realMonth).getOrderId());
                // orderId 0 on the selected month means it has not been bought. Mosaics and the
                // unlock button are shown, and every section text, tag and content block is
                // hidden.
                if (fdata.getYearList().get(i).getList().get(realMonth).getOrderId() == 0) {
                    Log.e("GetMonthLuckForAppTraditional", "111 = 0");
                    // The lock icon takes the score's place; INVISIBLE keeps the number's layout
                    // space, unlike the GONE used for the sections.
                    moon_point_iv.setVisibility(View.VISIBLE);
                    point_tv.setVisibility(View.INVISIBLE);
                    // Locked months still animate the arc, but only to 1 of 100, and the number
                    // stays hidden.
                    setPointPrsBar(prs_point_moon, 100, 1);
                    mosaic_1.setVisibility(View.VISIBLE);
                    mosaic_2.setVisibility(View.VISIBLE);
                    mosaic_3.setVisibility(View.VISIBLE);
                    mosaic_4.setVisibility(View.VISIBLE);
                    mosaic_5.setVisibility(View.VISIBLE);
                    mosaic_6.setVisibility(View.VISIBLE);
                    // Section contents and titles use GONE, collapsing their space while locked.
                    sy_content_ll.setVisibility(View.GONE);
                    hl_content_ll.setVisibility(View.GONE);
                    caifu_content_ll.setVisibility(View.GONE);
                    jk_tag_tv.setVisibility(View.GONE);
                    jk_conten_ll.setVisibility(View.GONE);
                    cf_tag_tv.setVisibility(View.GONE);
                    zhengti_tv.setVisibility(View.GONE);
                    kaiyunjy_tv.setVisibility(View.GONE);
                    sy_tag_tv.setVisibility(View.GONE);
                    hunlian_tag_tv.setVisibility(View.GONE);
                    unlock_month_data_btn.setVisibility(View.VISIBLE);
                } else {
                    // Unlocked: the numeric score replaces the lock icon and the arc animates to
                    // it, so a score of 72 fills 72 of 100.
                    moon_point_iv.setVisibility(View.INVISIBLE);
                    point_tv.setVisibility(View.VISIBLE);
                    point_tv.setText("" + fdata.getScore());
                    setPointPrsBar(prs_point_moon, 100, fdata.getScore());

                    mosaic_1.setVisibility(View.GONE);
                    mosaic_2.setVisibility(View.GONE);
                    mosaic_3.setVisibility(View.GONE);
                    mosaic_4.setVisibility(View.GONE);
                    mosaic_5.setVisibility(View.GONE);
                    mosaic_6.setVisibility(View.GONE);
                    sy_content_ll.setVisibility(View.VISIBLE);
                    hl_content_ll.setVisibility(View.VISIBLE);

                    zhengti_tv.setVisibility(View.VISIBLE);
                    kaiyunjy_tv.setVisibility(View.VISIBLE);
                    sy_tag_tv.setVisibility(View.VISIBLE);

                    // These texts go through "" + value, so a null getter result is shown as the
                    // text null rather than failing.
                    zhengti_tv.setText("" + fdata.getScoreText());
                    kaiyunjy_tv.setText("" + fdata.getHarmText());

                    // Career section: tag, then four name and text pairs for work, study, job and
                    // help.
                    sy_tag_tv.setText("" + fdata.getWorkAndStudyName());
                    sy_t1.setText("" + fdata.getWorkName());
                    sy_desc_tv_1.setText("" + fdata.getWorkText());
                    sy_t2.setText("" + fdata.getStudyName());
                    sy_desc_tv_2.setText("" + fdata.getStudyText());
                    sy_t3.setText("" + fdata.getJobName());
                    sy_desc_tv_3.setText("" + fdata.getJobText());
                    sy_t4.setText("" + fdata.getHelpName());
                    sy_desc_tv_4.setText("" + fdata.getHelpText());
                    // Career ratings in order work, study, job and help go to rows 0 to 3 of
                    // starRender, on the 1 to 10 scale the star methods draw.
                    starRender(fdata.getWork(), 0);
                    starRender(fdata.getStudy(), 1);
                    starRender(fdata.getJob(), 2);
                    starRender(fdata.getHelp(), 3);

                    // Unlike its neighbours, the love tag is passed to setText directly, without
                    // "" +.
                    hunlian_tag_tv.setVisibility(View.VISIBLE);
                    hunlian_tag_tv.setText(fdata.getMarrageAndLoveName());
                    hl_t1.setText("" + fdata.getMarrageName());
                    hl_desc_tv_1.setText("" + fdata.getMarrageText());
                    hl_t2.setText("" + fdata.getLoveName());
                    hl_desc_tv_2.setText("" + fdata.getLoveText());
                    hl_t3.setText("" + fdata.getShowLoveName());
                    hl_desc_tv_3.setText("" + fdata.getShowLoveText());
                    hl_t4.setText("" + fdata.getOldFlameName());
                    hl_desc_tv_4.setText("" + fdata.getOldFlameText());
                    // Love ratings in order marriage, love, showLove and oldFlame go to rows 0 to
                    // 3 of starRenderPink.
                    starRenderPink(fdata.getMarrage(), 0);
                    starRenderPink(fdata.getLove(), 1);
                    starRenderPink(fdata.getShowLove(), 2);
                    starRenderPink(fdata.getOldFlame(), 3);

                    caifu_content_ll.setVisibility(View.VISIBLE);

                    cf_tag_tv.setVisibility(View.VISIBLE);
                    cf_tag_tv.setText("" + fdata.getWealthName());
                    cf_t1.setText("" + fdata.getMainWealthName());
                    cf_desc_tv_1.setText("" + fdata.getMainWealthText());
                    cf_t2.setText("" + fdata.getMinorWealthName());
                    cf_desc_tv_2.setText("" + fdata.getMinorWealthText());
                    cf_t3.setText("" + fdata.getFundName());
                    cf_desc_tv_3.setText("" + fdata.getFundText());
                    cf_t4.setText("" + fdata.getConsumeName());
                    cf_desc_tv_4.setText("" + fdata.getConsumeText());
                    // Wealth ratings in order main wealth, minor wealth, fund and consume go to
                    // rows 0 to 3 of starRenderred.
                    starRenderred(fdata.getMainWealth(), 0);
                    starRenderred(fdata.getMinorWealth(), 1);
                    starRenderred(fdata.getFund(), 2);
                    starRenderred(fdata.getConsume(), 3);

                    jk_conten_ll.setVisibility(View.VISIBLE);
                    jk_tag_tv.setVisibility(View.VISIBLE);

                    jk_tag_tv.setText("" + fdata.getHealthAndFamilyName());
                    jk_t1.setText("" + fdata.getHealthName());
                    jk_desc_tv_1.setText("" + fdata.getHealthText());
                    jk_t2.setText("" + fdata.getFamilyName());
                    jk_desc_tv_2.setText("" + fdata.getFamilyText());
                    // The health section has only two rows, health and family.
                    starRenderyellow(fdata.getHealth(), 0);
                    starRenderyellow(fdata.getFamily(), 1);

                    unlock_month_data_btn.setVisibility(View.GONE);
                }
            }
        }
        // The tab list is rebuilt from scratch with one tab per month entry, years in response
        // order. The title uses the entry's position (j + 1), while the stored month and year come
        // from the entry, so a later tab click requests the entry's own month.
        yunchengTabBeanList.clear();
        yunchengTabBeanList = new ArrayList<>();
        // Three years of twelve entries give 36 tabs, laid out in the same year-slot order
        // itemIndexMonth assumes.
        for (int i = 0; i < fdata.getYearList().size(); i++) {
            YunShiMonthBean.YearListDTO monbean = fdata.getYearList().get(i);
            for (int j = 0; j < monbean.getList().size(); j++) {
                YunchengTabBean uendata = new YunchengTabBean();
                uendata.setSelected(false);
                uendata.setTitle("" + (j + 1) + "月");
                uendata.setMonth(monbean.getList().get(j).getMonth());
                uendata.setYear(fdata.getYearList().get(i).getYear());
                yunchengTabBeanList.add(uendata);
            }
        }
        // Fallback when the response lists no months: a single tab for the current month and year.
        // It is marked selected, but the loop below keeps it selected only when itemIndexMonth is
        // 0.
        if (yunchengTabBeanList.size() == 0) {
            YunchengTabBean uendata = new YunchengTabBean();
            uendata.setSelected(true);
            uendata.setTitle("" + (getMonthNum() + 1) + "月");
            uendata.setMonth(getMonthNum() + 1);
            uendata.setYear(getYear());
            yunchengTabBeanList.add(uendata);
        }
        // Only the tab at itemIndexMonth ends up selected; if that index is past the end of the
        // list, none is.
        for (int i = 0; i < yunchengTabBeanList.size(); i++) {
            if (i == itemIndexMonth) {
                yunchengTabBeanList.get(i).setSelected(true);
            } else {
                yunchengTabBeanList.get(i).setSelected(false);
            }
        }
        // isScrllTo is true on the first response and after a purchase; then a new adapter and a
        // horizontal layout manager are installed and the strip scrolls to the selection. After a
        // tab click it is false, so only the titles are swapped and the user's scroll position
        // stays.
        if (isScrllTo) {
            tabAdapter = new YunchengTabAdapter(yunchengTabBeanList, new YunchengTabAdapter.YunchengTabOnListener() {
                @Override
                public void onTabClick(int pos, List<YunchengTabBean> titles) {
                    // The tab switch is logged to both analytics channels before any state
                    // changes.
                    MobclickAgent.onEvent(getActivity(), "luck_month_nav");//运势-月运-导航切换不同月份
                    EventBus.getDefault().post(new FirebaseEventData("luck_month_nav", "运程-月运-导航切换不同月份"));
                    itemIndexMonth = pos;
                    // Titles carry one-based months; subtracting one restores the zero-based
                    // realMonth used for indexing.
                    realMonth = titles.get(pos).getMonth() - 1;
                    itemIndexYear = titles.get(pos).getYear();
                    for (int i = 0; i < yunchengTabBeanList.size(); i++) {
                        if (i == itemIndexMonth) {
                            yunchengTabBeanList.get(i).setSelected(true);
                        } else {
                            yunchengTabBeanList.get(i).setSelected(false);
                        }
                    }
                    // Adopts the adapter's list so later selection updates act on the list it
                    // shows.
                    yunchengTabBeanList = titles;
                    // Keeps the coming response from rebuilding the adapter, so the strip does not
                    // jump back.
                    isScrllTo = false;
                    GetMonthLuckForAppTraditional(getMonthToIndex(itemIndexYear, realMonth + 1));

                }
            });
            // When detached, the adapter is built but not attached; tabAdapter still keeps it for
            // the setTitles path.
            if (getActivity() == null) {
                return;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tab_moon.setLayoutManager(linearLayoutManager);
            rv_tab_moon.setAdapter(tabAdapter);
            // Brings the selected month into view; this happens only when the adapter is freshly
            // installed.
            rv_tab_moon.scrollToPosition(itemIndexMonth);
        } else {
            tabAdapter.setTitles(yunchengTabBeanList);
        }
    }

    /**
     * Current calendar year from a new Calendar, used by the empty-list fallback tab.
     */
    public int getYear() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        return year;
    }

    /**
     * Last successful response. Both pay-dialog entry points read it, and it is kept even when the
     * views are gone.
     */
    YunShiMonthBean mYdata;
    /**
     * Captured when the fragment object is created; onCreateView takes the default year from it.
     */
    Calendar ca = Calendar.getInstance();
    /**
     * Overwritten with the current month in onCreateView.
     */
    String lastMonthStr = "2022-10";

    /**
     * isScrllTo chooses a rebuild with scroll over a title update in checkMonthListIsPay. It
     * starts true so the first response creates tabAdapter, which the update path needs. refTT is
     * set alongside it after a purchase.
     */
    boolean refTT = false, isScrllTo = true;
    /**
     * The pay dialog currently held, replaced each time one is opened.
     */
    YueYunPayDialog yueYunPayDialog;

    /**
     * Requests one month's reading, where date is "yyyy-MM", and sends nothing when the fragment
     * is detached. The parameters are the common Android map plus memberId, date, an empty
     * shouDong, orderId as text and userString, and they pass through RequestManager.encryParams
     * before the call. Errors are only logged and close the progress dialog; success stores and
     * renders the data.
     */
    private void GetMonthLuckForAppTraditional(String date) {
        if (getActivity() == null) {
            return;
        }
        // Starts from the shared parameter map for the application instance; the keys added below
        // overwrite any same-named entry.
        HashMap<String, String> paramsMap = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        paramsMap.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        paramsMap.put("date", date);
        // shouDong is always sent empty from this screen.
        paramsMap.put("shouDong", "");
        // orderId goes as decimal text, "0" when none was passed in.
        paramsMap.put("orderId", orderId + "");
        paramsMap.put("userString", userString);

        HashMap<String, String> encrypMap = RequestManager.encryParams(paramsMap);
        Log.e("GetMonthLuckForAppTraditional-p", "" + paramsMap.toString());
        Log.e("GetMonthLuckForAppTraditional-e", "" + encrypMap.toString());
        ApiHelper.getServiceApi().GetMonthLuckForAppTraditional(encrypMap)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<YunShiMonthBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On error the screen keeps whatever it showed before, and no retry is
                        // made.
                        Log.e("GetMonthLuckForAppTraditional", "" + errorMsg);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(YunShiMonthBean fdata) {
                        Log.e("GetMonthLuckForAppTraditional", "" + fdata);
                        // Stored before the view check so the pay dialogs can still use it.
                        mYdata = fdata;
                        // The views are gone, so the method returns without rendering and without
                        // closing the progress dialog.
                        if (monn_desc_tv == null) {
                            return;
                        }
                        // The header reads "<getMonthTianGanDiZhi>月-<getScoreName>" and the date
                        // line "<getPreTermStr>至<getCurrentTermStr>".
                        monn_desc_tv.setText(fdata.getMonthTianGanDiZhi() + "月-" + fdata.getScoreName());
                        date_tv_moon.setText(fdata.getPreTermStr() + "至" + fdata.getCurrentTermStr());

                        // Renders first, then closes the progress dialog.
                        checkMonthListIsPay(fdata);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * At most one progress dialog is referenced; showProgessDialog replaces it.
     */
    ProgressDialog progressDialog = null;

    /**
     * Closes and drops any previous dialog before creating a new one, so repeated loads do not
     * stack dialogs. When detached, nothing is shown and the field stays null.
     */
    void showProgessDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity(), 1);
            progressDialog.show();
        }
    }

    /**
     * Hides the dialog but keeps the reference; the next showProgessDialog discards it.
     */
    void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sets the arc's maximum to i, then animates its current value from 0 to score over 500 ms
     * with a decelerating curve. Each frame truncates the animated float to int, so a score of 72
     * steps through whole values up to 72. A null view is ignored. Callers here always pass 100 as
     * the maximum.
     */
    void setPointPrsBar(ProgressPathRainbow progressPathdaYun, int i, int score) {
        if (progressPathdaYun == null) {
            return;
        }
        // The maximum is set before animating so every progress value is measured against it.
        progressPathdaYun.setmMaxProgress(i);
        // Called through ObjectAnimator, ofFloat with only values yields a plain ValueAnimator
        // over floats from 0 to score.
        ValueAnimator mValueAnimator = ObjectAnimator.ofFloat(0, score);
        mValueAnimator.setDuration(500);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override

            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a boxed Float because ofFloat was used; the casts unbox it
                // and then truncate toward zero.
                int score = (int) (float) ((Float) animation.getAnimatedValue());
                // This local score shadows the parameter and is the current frame's value.
                progressPathdaYun.setmCurrentProgress(score);
            }
        });
        mValueAnimator.start();
    }

    /**
     * Draws a 0 to 10 score as five pink stars on row i: 0 marriage, 1 love, 2 showLove, 3
     * oldFlame. The row is first reset to star_pink_empty. Each 2 points fill a star with
     * star_pink_fill, and an odd score puts star_pink_falf on the next star. For example, 7 gives
     * three filled, the fourth star_pink_falf and the fifth empty. Scores outside 1 to 10 leave
     * all five empty, and an i outside 0 to 3 changes nothing.
     */
    void starRenderPink(int score, int i) {
        if (i == 0) {
            iv_hl_t_1.setImageResource(R.mipmap.star_pink_empty);
            iv_hl_t_2.setImageResource(R.mipmap.star_pink_empty);
            iv_hl_t_3.setImageResource(R.mipmap.star_pink_empty);
            iv_hl_t_4.setImageResource(R.mipmap.star_pink_empty);
            iv_hl_t_5.setImageResource(R.mipmap.star_pink_empty);

            // Each case writes its stars out in full: case n fills the first n / 2 stars and, for
            // odd n, marks star (n + 1) / 2 with the odd image.
            switch (score) {
                // 1 is the lowest score drawn, showing a single star_pink_falf.
                case 1:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 2:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 3:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 4:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 5:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 6:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 7:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_4.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 8:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_4.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 9:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_4.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_5.setImageResource(R.mipmap.star_pink_falf);
                    break;
                // 10 is the top, with all five stars filled.
                case 10:
                    iv_hl_t_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_4.setImageResource(R.mipmap.star_pink_fill);
                    iv_hl_t_5.setImageResource(R.mipmap.star_pink_fill);
                    break;
            }
        } else if (i == 1) {
            // Row 1 (iv_sx_hl) is reset before its switch; the score mapping is the same as row 0.
            iv_sx_hl_1.setImageResource(R.mipmap.star_pink_empty);
            iv_sx_hl_2.setImageResource(R.mipmap.star_pink_empty);
            iv_sx_hl_3.setImageResource(R.mipmap.star_pink_empty);
            iv_sx_hl_4.setImageResource(R.mipmap.star_pink_empty);
            iv_sx_hl_5.setImageResource(R.mipmap.star_pink_empty);

            switch (score) {
                case 1:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 2:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 3:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 4:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 5:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 6:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 7:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_4.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 8:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_4.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 9:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_4.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_5.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 10:
                    iv_sx_hl_1.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_2.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_3.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_4.setImageResource(R.mipmap.star_pink_fill);
                    iv_sx_hl_5.setImageResource(R.mipmap.star_pink_fill);
                    break;
            }
        } else if (i == 2) {
            // Row 2 (hl_qz) is reset before its switch; same mapping.
            hl_qz_iv_1.setImageResource(R.mipmap.star_pink_empty);
            hl_qz_iv_2.setImageResource(R.mipmap.star_pink_empty);
            hl_qz_iv_3.setImageResource(R.mipmap.star_pink_empty);
            hl_qz_iv_4.setImageResource(R.mipmap.star_pink_empty);
            hl_qz_iv_5.setImageResource(R.mipmap.star_pink_empty);

            switch (score) {
                case 1:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 2:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 3:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 4:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 5:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 6:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 7:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_4.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 8:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 9:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_5.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 10:
                    hl_qz_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    hl_qz_iv_5.setImageResource(R.mipmap.star_pink_fill);
                    break;
            }
        } else if (i == 3) {
            // Row 3 (hl_gr) is reset before its switch; same mapping.
            hl_gr_iv_1.setImageResource(R.mipmap.star_pink_empty);
            hl_gr_iv_2.setImageResource(R.mipmap.star_pink_empty);
            hl_gr_iv_3.setImageResource(R.mipmap.star_pink_empty);
            hl_gr_iv_4.setImageResource(R.mipmap.star_pink_empty);
            hl_gr_iv_5.setImageResource(R.mipmap.star_pink_empty);

            switch (score) {
                case 1:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 2:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 3:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 4:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 5:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 6:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 7:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_4.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 8:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    break;
                case 9:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_5.setImageResource(R.mipmap.star_pink_falf);
                    break;
                case 10:
                    hl_gr_iv_1.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_2.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_3.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_4.setImageResource(R.mipmap.star_pink_fill);
                    hl_gr_iv_5.setImageResource(R.mipmap.star_pink_fill);
                    break;
            }
        }
    }

    /**
     * Blue version for the career section: rows 0 work, 1 study, 2 job, 3 help. The mapping
     * matches the pink one: reset to star_blue_empty, one star_blue_fill per two points, and
     * star_blue_falf for an odd remainder. For example, 4 fills the first two stars and leaves
     * three empty, while 0 or 11 leaves all five empty.
     */
    void starRender(int score, int i) {
        if (i == 0) {
            iv_sy_t_1.setImageResource(R.mipmap.star_blue_empty);
            iv_sy_t_2.setImageResource(R.mipmap.star_blue_empty);
            iv_sy_t_3.setImageResource(R.mipmap.star_blue_empty);
            iv_sy_t_4.setImageResource(R.mipmap.star_blue_empty);
            iv_sy_t_5.setImageResource(R.mipmap.star_blue_empty);

            // An unmatched score falls through every case, leaving the row as reset.
            switch (score) {
                case 1:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 2:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 3:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 4:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 5:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 6:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 7:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_4.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 8:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_4.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 9:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_4.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_5.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 10:
                    iv_sy_t_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_4.setImageResource(R.mipmap.star_blue_fill);
                    iv_sy_t_5.setImageResource(R.mipmap.star_blue_fill);
                    break;
            }
        } else if (i == 1) {
            // Row 1 (iv_sx) is reset before its switch; same mapping as row 0.
            iv_sx_1.setImageResource(R.mipmap.star_blue_empty);
            iv_sx_2.setImageResource(R.mipmap.star_blue_empty);
            iv_sx_3.setImageResource(R.mipmap.star_blue_empty);
            iv_sx_4.setImageResource(R.mipmap.star_blue_empty);
            iv_sx_5.setImageResource(R.mipmap.star_blue_empty);

            switch (score) {
                case 1:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 2:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 3:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 4:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 5:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 6:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 7:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_4.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 8:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_4.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 9:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_4.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_5.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 10:
                    iv_sx_1.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_2.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_3.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_4.setImageResource(R.mipmap.star_blue_fill);
                    iv_sx_5.setImageResource(R.mipmap.star_blue_fill);
                    break;
            }
        } else if (i == 2) {
            // Row 2 (sy_qz) is reset before its switch; same mapping.
            sy_qz_iv_1.setImageResource(R.mipmap.star_blue_empty);
            sy_qz_iv_2.setImageResource(R.mipmap.star_blue_empty);
            sy_qz_iv_3.setImageResource(R.mipmap.star_blue_empty);
            sy_qz_iv_4.setImageResource(R.mipmap.star_blue_empty);
            sy_qz_iv_5.setImageResource(R.mipmap.star_blue_empty);

            switch (score) {
                case 1:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 2:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 3:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 4:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 5:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 6:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 7:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_4.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 8:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 9:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_5.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 10:
                    sy_qz_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    sy_qz_iv_5.setImageResource(R.mipmap.star_blue_fill);
                    break;
            }
        } else if (i == 3) {
            // Row 3 (sy_gr) is reset before its switch; same mapping.
            sy_gr_iv_1.setImageResource(R.mipmap.star_blue_empty);
            sy_gr_iv_2.setImageResource(R.mipmap.star_blue_empty);
            sy_gr_iv_3.setImageResource(R.mipmap.star_blue_empty);
            sy_gr_iv_4.setImageResource(R.mipmap.star_blue_empty);
            sy_gr_iv_5.setImageResource(R.mipmap.star_blue_empty);

            switch (score) {
                case 1:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 2:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 3:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 4:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 5:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 6:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 7:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_4.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 8:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    break;
                case 9:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_5.setImageResource(R.mipmap.star_blue_falf);
                    break;
                case 10:
                    sy_gr_iv_1.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_2.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_3.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_4.setImageResource(R.mipmap.star_blue_fill);
                    sy_gr_iv_5.setImageResource(R.mipmap.star_blue_fill);
                    break;
            }
        }
    }

    /**
     * Red version for the wealth section: rows 0 main wealth, 1 minor wealth, 2 fund, 3 consume.
     * Its odd-score image is star_red_half and its full image star_red_fill. For example, 9 fills
     * four stars and puts star_red_half on the fifth.
     */
    void starRenderred(int score, int i) {

        if (i == 0) {
            iv_cf_t_1.setImageResource(R.mipmap.star_red_empty);
            iv_cf_t_2.setImageResource(R.mipmap.star_red_empty);
            iv_cf_t_3.setImageResource(R.mipmap.star_red_empty);
            iv_cf_t_4.setImageResource(R.mipmap.star_red_empty);
            iv_cf_t_5.setImageResource(R.mipmap.star_red_empty);

            switch (score) {
                case 1:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_half);
                    break;
                case 2:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 3:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_half);
                    break;
                case 4:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 5:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_half);
                    break;
                case 6:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 7:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_4.setImageResource(R.mipmap.star_red_half);
                    break;
                case 8:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_4.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 9:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_4.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_5.setImageResource(R.mipmap.star_red_half);
                    break;
                case 10:
                    iv_cf_t_1.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_2.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_3.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_4.setImageResource(R.mipmap.star_red_fill);
                    iv_cf_t_5.setImageResource(R.mipmap.star_red_fill);
                    break;
            }
        } else if (i == 1) {
            // Row 1 (iv_sx_cf) is reset before its switch; same mapping as row 0.
            iv_sx_cf_1.setImageResource(R.mipmap.star_red_empty);
            iv_sx_cf_2.setImageResource(R.mipmap.star_red_empty);
            iv_sx_cf_3.setImageResource(R.mipmap.star_red_empty);
            iv_sx_cf_4.setImageResource(R.mipmap.star_red_empty);
            iv_sx_cf_5.setImageResource(R.mipmap.star_red_empty);

            switch (score) {
                case 1:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_half);
                    break;
                case 2:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 3:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_half);
                    break;
                case 4:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 5:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_half);
                    break;
                case 6:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 7:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_4.setImageResource(R.mipmap.star_red_half);
                    break;
                case 8:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_4.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 9:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_4.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_5.setImageResource(R.mipmap.star_red_half);
                    break;
                case 10:
                    iv_sx_cf_1.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_2.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_3.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_4.setImageResource(R.mipmap.star_red_fill);
                    iv_sx_cf_5.setImageResource(R.mipmap.star_red_fill);
                    break;
            }
        } else if (i == 2) {
            // Row 2 (cf_qz) is reset before its switch; same mapping.
            cf_qz_iv_1.setImageResource(R.mipmap.star_red_empty);
            cf_qz_iv_2.setImageResource(R.mipmap.star_red_empty);
            cf_qz_iv_3.setImageResource(R.mipmap.star_red_empty);
            cf_qz_iv_4.setImageResource(R.mipmap.star_red_empty);
            cf_qz_iv_5.setImageResource(R.mipmap.star_red_empty);

            switch (score) {
                case 1:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_half);
                    break;
                case 2:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 3:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_half);
                    break;
                case 4:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 5:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_half);
                    break;
                case 6:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 7:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_4.setImageResource(R.mipmap.star_red_half);
                    break;
                case 8:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_4.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 9:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_4.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_5.setImageResource(R.mipmap.star_red_half);
                    break;
                case 10:
                    cf_qz_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_4.setImageResource(R.mipmap.star_red_fill);
                    cf_qz_iv_5.setImageResource(R.mipmap.star_red_fill);
                    break;
            }
        } else if (i == 3) {
            // Row 3 (cf_gr) is reset before its switch; same mapping.
            cf_gr_iv_1.setImageResource(R.mipmap.star_red_empty);
            cf_gr_iv_2.setImageResource(R.mipmap.star_red_empty);
            cf_gr_iv_3.setImageResource(R.mipmap.star_red_empty);
            cf_gr_iv_4.setImageResource(R.mipmap.star_red_empty);
            cf_gr_iv_5.setImageResource(R.mipmap.star_red_empty);

            switch (score) {
                case 1:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_half);
                    break;
                case 2:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 3:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_half);
                    break;
                case 4:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 5:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_half);
                    break;
                case 6:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 7:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_4.setImageResource(R.mipmap.star_red_half);
                    break;
                case 8:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_4.setImageResource(R.mipmap.star_red_fill);
                    break;
                case 9:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_4.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_5.setImageResource(R.mipmap.star_red_half);
                    break;
                case 10:
                    cf_gr_iv_1.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_2.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_3.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_4.setImageResource(R.mipmap.star_red_fill);
                    cf_gr_iv_5.setImageResource(R.mipmap.star_red_fill);
                    break;
            }
        }
    }


    /**
     * Yellow version for the health section, with only two rows: 0 health (iv_jk_t) and 1 family
     * (iv_sx_jk); any other i does nothing. Full stars use star_yellow_hiff and odd remainders
     * star_yellow_half. For example, 5 gives two star_yellow_hiff, then star_yellow_half, then two
     * empty.
     */
    void starRenderyellow(int score, int i) {
        if (i == 0) {
            iv_jk_t_1.setImageResource(R.mipmap.star_yellow_empty);
            iv_jk_t_2.setImageResource(R.mipmap.star_yellow_empty);
            iv_jk_t_3.setImageResource(R.mipmap.star_yellow_empty);
            iv_jk_t_4.setImageResource(R.mipmap.star_yellow_empty);
            iv_jk_t_5.setImageResource(R.mipmap.star_yellow_empty);

            switch (score) {
                case 1:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 2:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 3:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 4:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 5:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 6:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 7:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_4.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 8:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_4.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 9:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_4.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_5.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 10:
                    iv_jk_t_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_4.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_jk_t_5.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
            }
        } else if (i == 1) {
            // Row 1 (iv_sx_jk) is reset before its switch; same mapping as row 0.
            iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_empty);
            iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_empty);
            iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_empty);
            iv_sx_jk_4.setImageResource(R.mipmap.star_yellow_empty);
            iv_sx_jk_5.setImageResource(R.mipmap.star_yellow_empty);

            switch (score) {
                case 1:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 2:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 3:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 4:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 5:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 6:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 7:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_4.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 8:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_4.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
                case 9:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_4.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_5.setImageResource(R.mipmap.star_yellow_half);
                    break;
                case 10:
                    iv_sx_jk_1.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_2.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_3.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_4.setImageResource(R.mipmap.star_yellow_hiff);
                    iv_sx_jk_5.setImageResource(R.mipmap.star_yellow_hiff);
                    break;
            }
        }
    }


    /**
     * Called at the end of onCreateView's setup; its body is empty, so the call has no effect.
     */
    private void initView() {


    }

}
