/*
 * Shows one person's wealth-luck reading for a chosen year and, once unlocked, their ten-year luck
 * periods, from two server requests. onCreateView binds the views and calls
 * GetLifeCaiYunForTraditional; its response goes to paseData, which builds the year tabs, the
 * text, the score bar and the ten-year chart. If the response has an order id, paseData also calls
 * GetLifeCaiYunDayunForTraditional, whose result paseDayunData turns into period tabs and four
 * texts. Tab taps change year or secondDaYunYearIndex and request again, with isScrllTo and
 * isScollSecond set false so the tab lists are not rebuilt.
 */
package com.talvirio.overseas.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.LifeCaiYunBean;
import com.talvirio.overseas.ben.LifeCaiYunDaYunBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.DaYunTabAdapter;
import com.talvirio.overseas.widgets.ProgressDialog;
import com.talvirio.overseas.widgets.ProgressPathRainbow;
import com.talvirio.overseas.widgets.YearPayStyleDialog;
import com.talvirio.overseas.widgets.YunchengTabLockAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YunChenCaiyunFragment extends Fragment {


    /**
     * Year sent with the main request; onCreateView replaces it with the calendar year, and it is
     * later set by year-tab taps or by the fallback in paseData.
     */
    int year = 2024;
    /**
     * Index of the tapped year tab; paseData's fallback resets it to 0.
     */
    int selectYearIndex = 0;
    TextView caiyun_mingge_tv;
    TextView caiyun_jianyi_tv;
    RecyclerView rv_tab_caiyun;
    RecyclerView rv_tab_caiyun2;
    TextView point_cai_tv;
    TextView chart_score_caiyun_tv;
    TextView chart_date_caiyun_tv;
    LineChart lineChart_caiyun;
    TextView tv_btn_unlock_jump;
    TextView cai_desc_tv;
    ProgressPathRainbow prs_point_cai;
    TextView caiyun_t1;
    TextView caiyun_t2;
    TextView tv_dayun_t1;
    TextView tv_dayun_t2;


    TextView caiyun_content_2;
    TextView caiyun_content_1;

    RelativeLayout mosaic_1_caiyun;
    RelativeLayout mosaic_2_caiyun;

    TextView dayun_c1;
    TextView dayun_c2;
    TextView dayun_c3;
    TextView dayun_c4;

    LinearLayout ll_life_all;

    /**
     * Sent as an empty string when 0; paseData then branches on the order id in the response, not
     * this field.
     */
    private int orderId;
    private String userString;
    /**
     * Index of the highlighted point on the ten-year chart; set only by chart taps and never reset
     * on reload, so the same position stays highlighted when another year loads.
     */
    int selectIndex = 0;
    /**
     * When true, the next main response rebuilds the year tab list and scrolls to the selected
     * year; a year-tab tap sets it false so the list and scroll position stay as they are.
     */
    boolean isScrllTo = true;
    List<LifeCaiYunBean.AllYearListDTO> allYearList = new ArrayList<>();
    YearPayStyleDialog yearPayStyleDialog = null;
    /**
     * Index into dayunList of the selected period, whose start year is sent with the period
     * request once the list is filled.
     */
    int secondDaYunYearIndex = 0;
    /**
     * When true, the next period response rebuilds the period tabs and reselects the period
     * holding the current year; a period-tab tap sets it false.
     */
    boolean isScollSecond = true;
    List<LifeCaiYunDaYunBean.DayunListDTO> dayunList = new ArrayList<>();
    ProgressDialog progressDialog = null;
    YunchengTabLockAdapter yunchengTabLockAdapter;
    DaYunTabAdapter daYunTabAdapter;
    /**
     * Last successful main response; it is assigned before paseData runs, so paseData always finds
     * it non-null.
     */
    LifeCaiYunBean mdata;

    public YunChenCaiyunFragment() {
    }

    /**
     * userString and orderId are also kept in the arguments, which onCreate reads back when the
     * system recreates the fragment through the empty constructor.
     */
    public YunChenCaiyunFragment(String userString, int orderId){
        this.userString = userString;
        this.orderId = orderId;
        Bundle args = new Bundle();
        args.putString("userString", userString);
        args.putInt("orderId", orderId);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors; with the empty one and no arguments the fields keep their
        // defaults, a null userString and orderId 0.
        if(getArguments() != null){
            userString = getArguments().getString("userString");
            orderId = getArguments().getInt("orderId");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Each new view starts again from the calendar year, whatever year was selected before.
        year = getYear();
        View rootView = inflater.inflate(R.layout.fragment_yuncheng_caiyun, null);


        point_cai_tv = rootView.findViewById(R.id.point_cai_tv);
        tv_dayun_t1 = rootView.findViewById(R.id.tv_dayun_t1);
        tv_dayun_t2 = rootView.findViewById(R.id.tv_dayun_t2);
        if(getActivity() != null) {
            Typeface typeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());
            point_cai_tv.setTypeface(typeFaceDDIN);
        }

        tv_btn_unlock_jump = rootView.findViewById(R.id.tv_btn_unlock_jump);
        cai_desc_tv = rootView.findViewById(R.id.cai_desc_tv);
        prs_point_cai = rootView.findViewById(R.id.prs_point_cai);

        caiyun_t1 = rootView.findViewById(R.id.caiyun_t1);
        caiyun_t2 = rootView.findViewById(R.id.caiyun_t2);
        caiyun_content_2 = rootView.findViewById(R.id.caiyun_content_2);
        caiyun_content_1 = rootView.findViewById(R.id.caiyun_content_1);
        ll_life_all  = rootView.findViewById(R.id.ll_life_all);

        mosaic_1_caiyun = rootView.findViewById(R.id.mosaic_1_caiyun);
        mosaic_2_caiyun = rootView.findViewById(R.id.mosaic_2_caiyun);

        caiyun_mingge_tv = rootView.findViewById(R.id.caiyun_mingge_tv);
        caiyun_jianyi_tv = rootView.findViewById(R.id.caiyun_jianyi_tv);
        rv_tab_caiyun = rootView.findViewById(R.id.rv_tab_caiyun);


        chart_score_caiyun_tv = rootView.findViewById(R.id.chart_score_caiyun_tv);
        chart_date_caiyun_tv = rootView.findViewById(R.id.chart_date_caiyun_tv);
        lineChart_caiyun = rootView.findViewById(R.id.lineChart_caiyun);
        rv_tab_caiyun2 = rootView.findViewById(R.id.rv_tab_caiyun2);



        dayun_c1 =  rootView.findViewById(R.id.dayun_c1);
        dayun_c2 =  rootView.findViewById(R.id.dayun_c2);
        dayun_c3 =  rootView.findViewById(R.id.dayun_c3);
        dayun_c4 =  rootView.findViewById(R.id.dayun_c4);



        // The first load starts as soon as the views are bound; paseData returns early if
        // rv_tab_caiyun were still null.
        showProgessDialog();
        GetLifeCaiYunForTraditional();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("运势-财运");
        // point_cai_tv is non-null only after onCreateView, so this reloads on every resume once
        // the view exists, including the first.
        if(point_cai_tv != null) {
            UpfamilyUserString(userString);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运势-财运");
    }

    /**
     * Reloads for the given user string; showProgessDialog first closes any dialog still open from
     * an earlier request.
     */
    public void UpfamilyUserString(String UserString) {
        showProgessDialog();
        // Only a different user string drops the period list and its selection, so the next period
        // request goes back to the current year and rebuilds the period tabs.
        if(!TextUtils.equals(this.userString, UserString)){
            dayunList = new ArrayList<>();
            secondDaYunYearIndex = 0;
            isScollSecond = true;
        }
        this.userString = UserString;
        // year is not reset here, so the reload asks for the year last selected, and the year tabs
        // are rebuilt around it.
        isScrllTo = true;
        GetLifeCaiYunForTraditional();
    }




    public int getYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }
    /**
     * Without an attached activity nothing is sent, and no dialog was shown either, because
     * showProgessDialog makes one only when an activity is present.
     */
    void GetLifeCaiYunForTraditional(){
        if(getActivity() == null){
             return;
        }

        HashMap model = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        model.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        model.put("shouDong", "");
        // An order id of 0 is sent as an empty string instead of the digit.
        model.put("orderId", orderId == 0 ? "" : orderId  + "");
        model.put("year", year + "");
        model.put("userString", userString );

        Log.e("GetLifeCaiYunForTraditional-p",""+model.toString());
        // The plain map is logged first, then replaced by the map that encryParams returns, and
        // that map is what gets sent.
        model = RequestManager.encryParams(model);
        Log.e("GetLifeCaiYunForTraditional-e",""+model.toString());

        ApiHelper.getServiceApi().GetLifeCaiYunForTraditional(model)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<LifeCaiYunBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("GetLifeCaiYunForTraditional", errorMsg + "");
                        // On failure mdata keeps the previous response and the screen is left as
                        // it was.
                        dismissProgressDialog();
                    }
                    @Override
                    protected void onSuccess(LifeCaiYunBean fdata) {
                        mdata = fdata;
                         paseData(fdata);
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Circle colours for the chart, one per point in tenYearScoreList order; the highlighted index
     * gets the darker colour, and setCircleColors reads the list at redraw time.
     */
    List<Integer> map = new ArrayList();

    List<LifeCaiYunBean.TenYearScoreListDTO> tenYearScoreList = null;
    /**
     * Fills the screen from one main response: optionally rebuilds the year tabs, then shows
     * locked or unlocked content, the score, the year texts and the chart.
     */
    private void paseData(LifeCaiYunBean fdata) {
    if(rv_tab_caiyun == null){return;}

        if(isScrllTo  == true){
            // The old list is cleared before the field points to the response's list, and a new
            // adapter is built around it.
            allYearList.clear();
            allYearList = fdata.getAllYearList();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            yunchengTabLockAdapter = new YunchengTabLockAdapter(allYearList, new YunchengTabLockAdapter.YunchengTabLockOnListener() {
                @Override
                public void onTabClick(int position, List<LifeCaiYunBean.AllYearListDTO> alist) {

                    MobclickAgent.onEvent(getActivity(),  "luck_caiyun_nav");
                    EventBus.getDefault().post(new FirebaseEventData("luck_caiyun_nav", "运程-财运-导航切换不同年份"));

                    // The tapped year becomes the requested year, its tab is marked selected and
                    // the others cleared, and a new request is sent without rebuilding the tab
                    // list.
                    selectYearIndex = position;
                    year  = alist.get(position).getYear();
                    for(int i = 0; i<alist.size(); i++){
                        if(i == selectYearIndex){
                            alist.get(i).setSelectStatus(1);
                        }else{
                            alist.get(i).setSelectStatus(0);
                        }
                    }
                    allYearList = alist;
                    isScrllTo = false;
                    yunchengTabLockAdapter.setAllYearList(allYearList);
                    GetLifeCaiYunForTraditional();
                }
                @Override
                public void onTabDissableClick(int positon) {
                    // Locked year tabs open the payment screen instead of loading.
                    showPayDialog();
                }
            });
            rv_tab_caiyun.setLayoutManager(manager);
            rv_tab_caiyun.setAdapter(yunchengTabLockAdapter);
            // Marks the tab whose year equals the requested year; if several match, the last one
            // sets the scroll position.
            boolean isCheck = false;
            int selectIndex = 0;
            for(int i = 0 ;i<allYearList.size(); i++){
                if(allYearList.get(i).getYear() == year){
                    allYearList.get(i).setSelectStatus(1);
                    selectIndex = i;
                    isCheck = true;
                }else{
                    allYearList.get(i).setSelectStatus(0);
                }
            }
            // If no tab holds the requested year, the first tab is selected and its year becomes
            // the requested year, so the labels below show it. This fallback reads entry 0, so it
            // needs a non-empty year list.
            if(!isCheck){
                allYearList.get(0).setSelectStatus(1);
                selectYearIndex = 0;
                year = allYearList.get(0).getYear();
                selectIndex = 0;
            }
            yunchengTabLockAdapter.notifyDataSetChanged();
            rv_tab_caiyun.scrollToPosition( selectIndex);
        }


        // An order id of 0 in the response means locked: the mosaic covers and unlock button show,
        // and taps on them open payment. Any other id shows the full analysis and starts the
        // period request with that id.
        if(fdata.getOrderId() == 0){
            ll_life_all.setVisibility(View.GONE);
            mosaic_1_caiyun.setVisibility(View.VISIBLE);
            mosaic_2_caiyun.setVisibility(View.VISIBLE);
            caiyun_mingge_tv.setVisibility(View.GONE);
            caiyun_jianyi_tv.setVisibility(View.GONE);
            tv_btn_unlock_jump.setVisibility(View.VISIBLE);
            tv_btn_unlock_jump.setText("一键解锁80年财运");
            tv_btn_unlock_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayDialog();
                }
            });
            mosaic_1_caiyun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayDialog();
                }
            });
            mosaic_2_caiyun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayDialog();
                }
            });
        }else{
            ll_life_all.setVisibility(View.VISIBLE);
            mosaic_1_caiyun.setVisibility(View.GONE);
            mosaic_2_caiyun.setVisibility(View.GONE);
            caiyun_mingge_tv.setVisibility(View.VISIBLE);
            caiyun_jianyi_tv.setVisibility(View.VISIBLE);
              caiyun_jianyi_tv.setText("" + fdata.getWealthAdvise());
            caiyun_mingge_tv.setText("" + fdata.getWealthAnalysis());
            // In this branch the button is hidden, though its text and click action are still
            // replaced.
            tv_btn_unlock_jump.setVisibility(View.GONE);
            tv_btn_unlock_jump.setText("查看圖文版（财富船）");
            tv_btn_unlock_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.openByActivity(getActivity(), "Ship", "");
                }
            });
            GetLifeCaiYunDayunForTraditional(fdata.getOrderId()) ;
        }




        point_cai_tv.setText("" +  fdata.getScore());
        // The bar's maximum is fixed at 100, so a score of 72 animates to 72 out of 100.
        setPointPrsBar(100, fdata.getScore());
        // These labels use year, which by now is the tapped year or the first tab's year after the
        // fallback.
        cai_desc_tv.setText(year + "年財運");
        caiyun_t1.setText(year + "年財運简评");
        caiyun_t2.setText(year +"年財運建议");


        caiyun_content_2.setText("" + fdata.getYearWealthAdvise());
        caiyun_content_1.setText("" + fdata.getYearWealthAnalysis());



        // The chart is rebuilt with tag 0, which refreshes its labels and colours from
        // selectIndex.
        if(mdata != null){
            tenYearScoreList = mdata.getTenYearScoreList();
            initlineChart_caiyunView(0);
            Log.e("tenYearScoreList", "11" );
        }

    }




    /**
     * Logs the unlock tap to both analytics paths, then opens the payment activity for the current
     * user string with fixed pay type, price and credit values, sliding it in from the left.
     */
    void showPayDialog(){
        MobclickAgent.onEvent(getActivity(),  "luck_caiyun_unlock");
        EventBus.getDefault().post(new FirebaseEventData("luck_caiyun_unlock", "运程-财运-点击已锁内容"));
        Intent intent = new Intent(getActivity(), Payment.class);
        intent.putExtra("userString", userString);
        intent.putExtra("payType", 10);
        intent.putExtra("payPrice", 188.0);
        intent.putExtra("payCredit", 1800);
        startActivityForResult(intent, 0);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * Requests the period data for the given order id; the same id is captured by the period-tab
     * listener for later requests.
     */
    void GetLifeCaiYunDayunForTraditional(int ids){
        HashMap model = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        model.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        model.put("shouDong", "");
        model.put("orderId", "" + ids);
        // The first request, or the first after the user string changes, asks for the calendar
        // year; later ones ask for the start year of the selected period.
        if(dayunList.size() == 0){
            model.put("year", getYear() + "");
        }else{
            model.put("year", dayunList.get(secondDaYunYearIndex).getStart() + "");
        }
        model = RequestManager.encryParams(model);
        Log.e("GetLuckTab-p",""+model.toString());
        ApiHelper.getServiceApi().GetLifeCaiYunDayunForTraditional(model)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<LifeCaiYunDaYunBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the period views keep their previous text and no dialog is
                        // touched.
                        Log.e("GetLifeCaiYunDayunForTraditional", errorMsg + "");
                    }
                    @Override
                    protected void onSuccess(LifeCaiYunDaYunBean fdata) {
                        Log.e("GetLifeCaiYunDayunForTraditional", fdata + "");
                        paseDayunData(fdata,  ids);
                    }
                });

    }


    /**
     * Rebuilds the period tabs when isScollSecond is true, then always fills the four period texts
     * and the two sentences naming the luck of the first and last five years.
     */
    void paseDayunData(LifeCaiYunDaYunBean fdata , int ids){


        //第二个tab大运布局
        if(isScollSecond == true){
            // Each period covers start to end inclusive; the one holding the calendar year is
            // selected. If none holds it, secondDaYunYearIndex keeps its previous value while
            // every period is marked unselected.
            dayunList = fdata.getDayunList();
            for(int i = 0; i<dayunList.size(); i++){
                if(getYear() >= dayunList.get(i).getStart() && getYear() <= dayunList.get(i).getEnd() ){
                    secondDaYunYearIndex = i;
                    dayunList.get(i).setSelected(1);
                    Log.e("dayunList","i = "+ i + "  true");
                }else{
                    Log.e("dayunList","i = "+ i + "  f");
                    dayunList.get(i).setSelected(0);
                }
            }
            Log.e("dayunList"," getyer =  "+ getYear() +"    "  + dayunList.toString());

            //第二个tab大运毓意
            daYunTabAdapter = new DaYunTabAdapter(dayunList, new DaYunTabAdapter.DaYunTabOnListener() {
                @Override
                public void onTabClick(int position, List<LifeCaiYunDaYunBean.DayunListDTO> dl) {
                    // Tapping a period marks it alone as selected and requests data for its start
                    // year with the same order id; the tab list is not rebuilt on that response.
                    isScollSecond = false;
                    secondDaYunYearIndex = position;
                    for(int i=0; i<dl.size(); i++){
                        if(i==position){
                            dl.get(i).setSelected(1);
                        }else{
                            dl.get(i).setSelected(0);
                        }
                    }
                    dayunList = dl;
                    daYunTabAdapter.setDayunList(dayunList);
                    GetLifeCaiYunDayunForTraditional( ids) ;
                }
            });
            LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
            manager2.setOrientation(RecyclerView.HORIZONTAL);
            rv_tab_caiyun2.setLayoutManager(manager2);
            rv_tab_caiyun2.setAdapter(daYunTabAdapter);
            // Scrolls the new tab list to the period found to hold the current year.
            rv_tab_caiyun2.scrollToPosition( secondDaYunYearIndex);
        }




        dayun_c1.setText(""  + fdata.getFrontDayunWealthAnalysis());
        dayun_c2.setText(""  + fdata.getFrontDayunWealthAdvise());
        dayun_c3.setText(""  + fdata.getAfterDayunWealthAnalysis());
        dayun_c4.setText(""  + fdata.getAfterDayunWealthAdvise());

        // Both sentences are built from the response's two names, and null names are joined into
        // the text as they are.
        String s = "这步大运前五年看，你走的是"+fdata.getDaYunXingShen1Name() + "運。";
        String s1 = "这步大运后五年看，你走的是"+fdata.getDaYunXingShen2Name() + "運。";

      tv_dayun_t2.setText(""  + s1);
      tv_dayun_t1.setText(""  + s);



    }



    /**
     * Keeps at most one tracked dialog: an open one is dismissed before a new one replaces it, and
     * with no activity the field stays null.
     */
    void showProgessDialog(){
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
        if(getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity(), 1);
            progressDialog.show();
        }

    }
    /**
     * Only hides the dialog; the object stays in the field until the next showProgessDialog.
     */
    void dismissProgressDialog(){
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }





    /**
     * Sets the maximum at once, then animates the current value from 0 to current over 500 ms,
     * slowing toward the end; each frame truncates the float to an int before passing it to the
     * bar.
     */
    void setPointPrsBar(int max, int current){
        if(prs_point_cai == null){ return;}

        prs_point_cai.setmMaxProgress(max);

        ValueAnimator animator = ObjectAnimator.ofFloat(0, current);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            prs_point_cai.setmCurrentProgress((int) animatedValue);
        });
        animator.start();
    }




    /**
     * Redraws the ten-year chart from tenYearScoreList. Tag 0 also resets the two labels and the
     * colour list from selectIndex; tag 1, used after a tap, keeps the colour list the tap handler
     * just built.
     */
    private void initlineChart_caiyunView(int tag){
        if(getActivity() == null){ return;}
        try{
            // A null or empty list leaves the chart as it was.
            if(tenYearScoreList == null || tenYearScoreList.size() == 0){ return;}

            if(tag == 0){
                // selectIndex must be below the list size; an index out of range is caught below
                // and the chart is left as it was.
                chart_score_caiyun_tv.setText("" + tenYearScoreList.get(selectIndex).getScore() + "分");
                chart_date_caiyun_tv.setText("" + tenYearScoreList.get(selectIndex).getName() +"年");
            }

            if(tag == 0){
                map.clear();
                map = new ArrayList<>();
                for(int i = 0; i<tenYearScoreList.size(); i++){
                    if(i == selectIndex){
                        map.add(Color.parseColor("#FFC95A10"));
                    }else{
                        map.add(Color.parseColor("#FFECA237"));
                    }
                }
            }

            // The chart is cleared and fully configured again on every call, so repeated calls
            // don't stack settings or data.
            lineChart_caiyun.clear();
            lineChart_caiyun.setNoDataText("没有获取到数据哦~");
            lineChart_caiyun.setNoDataTextColor(Color.parseColor("#00bcef"));
            lineChart_caiyun.setScaleEnabled(false);
            lineChart_caiyun.getDescription().setEnabled(false);
            lineChart_caiyun.setDrawBorders(false);
            lineChart_caiyun.getLegend().setEnabled(false);
            lineChart_caiyun.setHighlightPerDragEnabled(false);
            lineChart_caiyun.setExtraBottomOffset(10f);
            Typeface typeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());


            final List<String> xValues = new ArrayList<>();
            for (int i = 0; i < tenYearScoreList.size(); i++) {
                // Only indices 0, 3, 6 and 9 get a name; the rest get an empty label, so ten
                // points show four labels.
                if(i == 0 || i == 3 || i == 6 || i == 9){
                    xValues.add(""+tenYearScoreList.get(i).getName());
                }else{
                    xValues.add("");
                }
            }




            XAxis xAxis = lineChart_caiyun.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(12f);
            // Forcing one label per point makes label i fall on x = i, which is how
            // IndexAxisValueFormatter picks xValues.get(i).
            xAxis.setLabelCount(tenYearScoreList.size(), true);
            xAxis.setYOffset(10f);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(Color.parseColor("#FF6B7785"));
            xAxis.setTypeface(typeFaceDDIN);

            // left y-axis
            YAxis leftAxis = lineChart_caiyun.getAxisLeft();
            // The score axis is fixed to 0 through 100 for every data set.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(100f);
            leftAxis.setDrawZeroLine(true);

            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(Color.parseColor("#FFF1F5F9"));
            leftAxis.setGridLineWidth(1.2f);
            // Three forced labels over 0 to 100 place them at 0, 50 and 100.
            leftAxis.setLabelCount(3, true);
            leftAxis.setXOffset(15f);
            leftAxis.setTypeface(typeFaceDDIN);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(Color.parseColor("#FF6B7785"));
            leftAxis.setZeroLineColor(Color.parseColor("#FFF1F5F9"));
            leftAxis.setAxisLineColor(Color.parseColor("#999999"));
            leftAxis.setAxisLineWidth(1f);

            // right y-axis
            lineChart_caiyun.getAxisRight().setEnabled(false);

            final List<Float> yValAge = new ArrayList<>();

            for(int i = 0; i<tenYearScoreList.size(); i++){
                yValAge.add(tenYearScoreList.get(i).getScore() * 1.0f);
            }


            final List<Entry> yVals = new ArrayList<>();
            for (int i = 0; i < yValAge.size(); i++) {
                // Each point's x is its list index, matching the index-based labels and the tap
                // lookup.
                yVals.add(new Entry(i, yValAge.get(i)));
            }
            LineDataSet dataSetY = new LineDataSet(yVals, "");
            dataSetY.setColor(Color.parseColor("#FFA2A2"));
            dataSetY.setDrawCircles(true);


            dataSetY.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSetY.setFillColor(ContextCompat.getColor(getActivity(), R.color.bg15));
            dataSetY.setFillAlpha(50);
            dataSetY.setDrawFilled(true);
            dataSetY.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
            dataSetY.setColor(ContextCompat.getColor(getActivity(), R.color.line05));
            dataSetY.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line04));
            dataSetY.setCircleRadius(5f);
            dataSetY.setCircleHoleRadius(4f);
            dataSetY.setDrawValues(false);
            LineData lineData = new LineData(dataSetY);
            lineData.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.line04));
            lineData.setValueTextSize(9f);
            dataSetY.setHighLightColor(Color.parseColor("#cccccc"));
            dataSetY.setLineWidth(4f);
            dataSetY.setDrawCircleHole(false);
            // map must hold one colour per point; it was built just before this call in tag 0 or
            // in the tap handler.
            dataSetY.setCircleColors(map);
            dataSetY.enableDashedHighlightLine(8f, 8f, 0f);
            dataSetY.setHighLightColor(Color.parseColor("#777777"));
            lineData.setDrawValues(false);
            lineChart_caiyun.setData(lineData);




            // The listener is replaced on each redraw; only a single tap does anything.
            lineChart_caiyun.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                }

                @Override
                public void onChartLongPressed(MotionEvent me) {

                }

                @Override
                public void onChartDoubleTapped(MotionEvent me) {

                }

                @Override
                public void onChartSingleTapped(MotionEvent me) {
                    float x = me.getX();
                    float y = me.getY();
                    // The tap's pixel position is turned into chart values on the left axis, and x
                    // is rounded to the nearest index, so a tap at x = 3.6 selects point 4.
                    int index =(int) Math.round(lineChart_caiyun.getTransformer(YAxis.AxisDependency.LEFT)
                            .getValuesByTouchPoint(x, y).x);
                    // taps on the chart margins map outside the data range
                    if(index < 0 || index >= tenYearScoreList.size()){
                        return;
                    }
                    // Stores the tapped index so that later tag-0 redraws keep highlighting it.
                    selectIndex = index;
                    map.clear();
                    map = new ArrayList<>();
                    for(int i = 0; i<tenYearScoreList.size(); i++){
                        if(i == index){
                            map.add(Color.parseColor("#FFC95A10"));
                        }else{
                            map.add(Color.parseColor("#FFECA237"));
                        }
                    }


                    // Tag 1 redraws with the new colours without rebuilding them or the labels,
                    // which are set just after from the tapped point.
                    initlineChart_caiyunView(1);


                    chart_score_caiyun_tv.setText("" + tenYearScoreList.get(index).getScore() + "分");
                    chart_date_caiyun_tv.setText("" + tenYearScoreList.get(selectIndex).getName() +"年");
                    Log.e("onChartSingleTapped","" + map.toString());

                }
                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                }
                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                }
                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                }
            });

        }catch (Exception e){

        }

    }
}
