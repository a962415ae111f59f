/*
 * Shows a person's yearly fortune. It sends the member id, chosen year, userString and order
 * number to the year endpoint, then fills a score ring, text blocks, positive and negative item
 * lists, a ten-year score line chart and a row of year tabs from the reply. When the reply's
 * package is "all", a second request loads the dayun data with its own tab row, and tapping a tab
 * in either row changes year or secondDaYunYearIndex and repeats that request. Fields such as
 * year, isScrllTo, isScollSecond, dayunList and selectIndex carry state between requests, and
 * every purchase dialog reloads the whole page after a successful payment.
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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
import com.github.mikephil.charting.utils.MPPointD;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.YearDaYunDataBean;
import com.talvirio.overseas.ben.YearYunBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.ProgressDialog;
import com.talvirio.overseas.widgets.ProgressPathRainbow;
import com.talvirio.overseas.widgets.YearDaYunTabAdapter;
import com.talvirio.overseas.widgets.YearPayStyleDialog;
import com.talvirio.overseas.widgets.YearYunTabAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are package-level fields bound in onCreateView; the reply callbacks check one of them
 * (ll_dayun, ll_paycontent) for null and stop before any view work when the view was never
 * created.
 */
public class YunChengYearFragment extends Fragment {

    /**
     * Once the view exists (prs_point_2 is bound in onCreateView), every resume calls
     * UpfamilyUserString with the current userString, so data is requested again each time the
     * page comes back; because onResume follows onCreateView, the first resume also starts a
     * request right after the one onCreateView began.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name, which is how the analytics
        // library matches the start and end of a page visit.
        MobclickAgent.onPageStart("运势-年运");
        if(prs_point_2!=null){
            UpfamilyUserString(userString);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运势-年运");
    }

    private String userString;
    /**
     * Zero means there is no order; GetCarInDailyForTraditional then sends an empty payNo instead
     * of "0".
     */
    private long orderId;
    /**
     * Overlay panels over locked content; paseYearYunData gives each one a click listener that
     * opens the purchase dialog through showBuyYearDialog.
     */
    RelativeLayout mosaic_year_1,mosaic_year_2,mosaic_year_3,mosaic_year_4;//马赛克

    /**
     * userString and orderId are sent with every request; orderId 0 stands for no order. Both are
     * also kept in the arguments, which onCreate reads back when the system recreates the fragment
     * through the empty constructor.
     */
    public YunChengYearFragment(String userString, long orderId){
        this.userString=userString;
        this.orderId=orderId;
        Bundle args=new Bundle();
        args.putString("userString",userString);
        args.putLong("orderId",orderId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values from the arguments replace whatever the constructor set, so the public
        // constructor and the empty one both end with the same userString and orderId.
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            userString=getArguments().getString("userString");
            orderId=getArguments().getLong("orderId");
        }
    }

    /**
     * At most one purchase dialog is kept here; every place that opens one dismisses and drops the
     * previous one first, and UpfamilyUserString closes it before reloading.
     */
    YearPayStyleDialog yearPayStyleDialog=null;

    /**
     * 更新userString
     * @param UserString
     */
    public void UpfamilyUserString(String UserString){
        // A reload follows a successful purchase, so the dialog that started it is closed and
        // dropped before the progress dialog appears.
        if(yearPayStyleDialog!=null){
            yearPayStyleDialog.dismiss();
            yearPayStyleDialog=null;
        }
        showProgessDialog();
        // A different person makes the old dayun tabs meaningless: the list is emptied so the next
        // dayun request falls back to year, the index goes to 0, and isScollSecond makes the next
        // dayun reply rebuild the tab row. The same person keeps the current dayun selection.
        if(!TextUtils.equals(this.userString,UserString)){
            dayunList=new ArrayList<>();
            secondDaYunYearIndex=0;
            isScollSecond=true;
        }
        this.userString=UserString;
        // Makes the next year parse rebuild the year tabs and re-select the current calendar year,
        // so the request asks for that year too.
        isScrllTo=true;
        // The year goes back to the calendar year, matching the tab that the rebuild triggered by
        // isScrllTo will select.
        year=getYear();
        GetCarInDailyForTraditional();
    }

    public void UpfamilyUserString(String UserString,long orderId){
        // orderId is set before delegating so the reload already sends the new order number as
        // payNo.
        this.orderId=orderId;
        UpfamilyUserString(UserString);
    }


    /**
     * Used by the system when it recreates the fragment: onCreate then reads userString and orderId
     * back from the arguments.
     */
    public YunChengYearFragment(){

    }
    /**
     * Rebuilt on every dayun reply while isScollSecond is true; its tap listener also refers to
     * this field to push the updated list back.
     */
    YearDaYunTabAdapter daYunTabAdapter;
    TextView point_tv_2,ScoreText,chart_date_year_tv,chart_score_year_tv,DaYunXingShen2Name,DaYunXingShen2Text,ChongHeName;
    TextView ChongHeText,DaYunXingShen1Name,DaYunXingShen1Text,RoadName,RoadText,date_tv_2,jishen_content_tv,jishen_name_tv;
    TextView liunian_content_tv,xionshen_content_tv,xionshen_name_tv,liunian_name_tv,SwingText2;
    CardView hehuashen_cv;
    /**
     * prs_point_2 also serves onResume as the signal that the view has been created.
     */
    ProgressPathRainbow prs_point_2,prs_point_year;
    RecyclerView rv_tab_year_2,rv_tab_year_1;
    LineChart year_chart;
    YearYunTabAdapter yearYunTabAdapter;
    TextView point_tv_year,date_tv_year,unlock_life_year_btn;
    LinearLayout ll_dayun,ll_paycontent,ll_lock;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every findViewById below must succeed for the later text updates; the views are only
        // looked up here.
        View layout=inflater.inflate(R.layout.fragment_yuncheng_year,null);
        prs_point_year=layout.findViewById(R.id.prs_point_year);
        prs_point_2=layout.findViewById(R.id.prs_point_2);
        point_tv_2=layout.findViewById(R.id.point_tv_2);
        ScoreText=layout.findViewById(R.id.ScoreText);
        DaYunXingShen2Name=layout.findViewById(R.id.DaYunXingShen2Name);
        DaYunXingShen2Text=layout.findViewById(R.id.DaYunXingShen2Text);
        mosaic_year_1=layout.findViewById(R.id.mosaic_year_1);
        mosaic_year_2=layout.findViewById(R.id.mosaic_year_2);
        mosaic_year_3=layout.findViewById(R.id.mosaic_year_3);
        mosaic_year_4=layout.findViewById(R.id.mosaic_year_4);
        hehuashen_cv=layout.findViewById(R.id.hehuashen_cv);
        ChongHeName=layout.findViewById(R.id.ChongHeName);
        ChongHeText=layout.findViewById(R.id.ChongHeText);
        DaYunXingShen1Name=layout.findViewById(R.id.DaYunXingShen1Name);
        DaYunXingShen1Text=layout.findViewById(R.id.DaYunXingShen1Text);
        RoadName=layout.findViewById(R.id.RoadName);
        RoadText=layout.findViewById(R.id.RoadText);
        rv_tab_year_2=layout.findViewById(R.id.rv_tab_year_2);
        year_chart=layout.findViewById(R.id.year_chart);
        rv_tab_year_1=layout.findViewById(R.id.rv_tab_year_1);
        point_tv_year=layout.findViewById(R.id.point_tv_year);
        liunian_name_tv=layout.findViewById(R.id.liunian_name_tv);
        jishen_content_tv=layout.findViewById(R.id.jishen_content_tv);
        jishen_name_tv=layout.findViewById(R.id.jishen_name_tv);
        liunian_content_tv=layout.findViewById(R.id.liunian_content_tv);
        xionshen_content_tv=layout.findViewById(R.id.xionshen_content_tv);
        xionshen_name_tv=layout.findViewById(R.id.xionshen_name_tv);
        date_tv_2=layout.findViewById(R.id.date_tv_2);
        // The custom number typeface is applied only while attached, since loading it needs the
        // activity.
        if(getActivity()!=null){
            Typeface typeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());
            point_tv_year.setTypeface(typeFaceDDIN);
            point_tv_2.setTypeface(typeFaceDDIN);
        }
        date_tv_year=layout.findViewById(R.id.date_tv_year);
        unlock_life_year_btn=layout.findViewById(R.id.unlock_life_year_btn);
        chart_date_year_tv=layout.findViewById(R.id.chart_date_year_tv);
        chart_score_year_tv=layout.findViewById(R.id.chart_score_year_tv);
        ll_dayun=layout.findViewById(R.id.ll_dayun);
        ll_paycontent=layout.findViewById(R.id.ll_paycontent);
        ll_lock=layout.findViewById(R.id.ll_lock);
        SwingText2=layout.findViewById(R.id.SwingText2);

        // Both rings start animating towards 1 of 100 before any data arrives; real scores replace
        // this in the parse methods.
        setPointPrsBar(prs_point_year,100,1);
        setPointPrsBar(prs_point_2,100,1);

        // The first request of a new view always asks for the current calendar year.
        year=getYear();
        showProgessDialog();
        //请求年运数据接口
        GetCarInDailyForTraditional();
        return layout;
    }

    /**
     * Reads the device clock on each call; it supplies the default year, picks the default year
     * tab and finds the dayun span that contains the current year.
     */
    public int getYear() {
        // 获取日历实例对象
        Calendar mCalendar = Calendar.getInstance();
        // 获取年
        int year = mCalendar.get(Calendar.YEAR);
        return year;
    }

    private void GetCarInDailyForTraditional(){
        // Without an activity there is no member id to send and no context for dialogs, so nothing
        // is requested and the progress dialog, if any, stays as it is.
        if(getActivity()==null){
            return;
        }
        HashMap params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));//会员id
        params.put("shouDong","");//手动方式
        params.put("year",""+year);
        String s="";
        // orderId 0 becomes an empty payNo, any other value its decimal text, for example 12345
        // becomes "12345".
        if(orderId==0){
            s="";
        }else {
            s=""+orderId;
        }
        params.put("payNo",s);//订单编号
        params.put("userString",userString);//userString
        Log.e("GetCarInDailyForTraditional-p",""+params.toString());
        // Only the encrypted map is sent; the plain map is written to the log just before.
        HashMap encryParams = RequestManager.encryParams(params);
        Log.e("GetCarInDailyForTraditional-ep",""+encryParams.toString());
        ApiHelper.getServiceApi().GetCarInDailyForTraditional(encryParams).compose(Transformer.schedulersTransformer(this)).
        subscribe(new DataObserver<YearYunBean>() {
            @Override
            protected void onError(String errorMsg) {
                // Only the progress dialog is closed on failure; the screen keeps whatever the
                // previous reply filled in.
                Log.e("GetCarInDailyForTraditional",""+errorMsg);
                dismissProgressDialog();
            }

            @Override
            protected void onSuccess(YearYunBean fdata) {
                Log.e("GetCarInDailyForTraditional",""+fdata);
                // mdata must be stored before parsing, because paseYearYunData reads the ten-year
                // scores from mdata rather than from its argument.
                mdata=fdata;
                paseYearYunData(fdata);
                dismissProgressDialog();

                if(fdata.getAllYearList()!=null){
                    // If the first year in the tab list comes after the calendar year, year moves
                    // to it; for example a list starting at 2026 with the clock at 2025 sets year
                    // to 2026. This runs after parsing, so it only affects later requests, such as
                    // the dayun request below while dayunList is still empty.
                    if(fdata.getAllYearList().get(0).getYear()>getYear()){
                        year=fdata.getAllYearList().get(0).getYear();
                    }
                }

                // A null ll_dayun means the view was never created; the parse above stopped for
                // the same reason.
                if(ll_dayun==null){
                    return;
                }
                // Package "all" shows the dayun section, loads it with the reply's payNo and turns
                // the footer button into a link to FortuCarResult; any other package hides the
                // dayun section and makes the same button open the purchase dialog.
                if(fdata.getPackageX().equals("all")){
                    ll_dayun.setVisibility(View.VISIBLE);
                    unlock_life_year_btn.setVisibility(View.VISIBLE);
                    //请求大运数据接口
                    GetCarDayunInDailyForTraditional(fdata.getPayNo());
                    // The listener captures this reply, so the opened screen gets the payNo and
                    // package of the latest successful reply together with the current userString.
                    unlock_life_year_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看图文版（运程车）
                            Intent intent=new Intent(getActivity(), FortuCarResult.class);
                            intent.putExtra("nameInfo",userString);
                            intent.putExtra("payNo",fdata.getPayNo());
                            intent.putExtra("packages",fdata.getPackageX());
                            startActivity(intent);

                            // Replaces the default activity transition with the slide-in and
                            // slide-out animations.
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                        }
                    });
                    unlock_life_year_btn.setText("查看圖文版（運程車）");
                }else {
                    ll_dayun.setVisibility(View.GONE);
                    //显示footer
                    unlock_life_year_btn.setVisibility(View.VISIBLE);
                    unlock_life_year_btn.setText("解鎖查看一生運勢");
                    unlock_life_year_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getActivity(),"luck_year_bottom_unlock");
                            EventBus.getDefault().post(new FirebaseEventData("luck_year_bottom_unlock","运程-年运-底部解锁按钮"));

                            if(yearPayStyleDialog!=null){
                                yearPayStyleDialog.dismiss();
                                yearPayStyleDialog=null;
                            }
                            // The third argument is 0 here as in every purchase dialog in this
                            // class; a successful buy reloads with the same userString, so the new
                            // payment state is fetched, and the dialog itself is closed in
                            // UpfamilyUserString.
                            yearPayStyleDialog=new YearPayStyleDialog(getActivity(), userString, 0, fdata.getPackageX(), new YearPayStyleDialog.PayDialogListener() {
                                @Override
                                public void onBuyCallBack(boolean b) {
                                    if(b){
                                        //支付成功
                                        Toast.makeText(getActivity(),getString(R.string.monthShipping_text11),Toast.LENGTH_SHORT).show();
                                        UpfamilyUserString(userString);
                                    }else {
                                        //支付失败
                                        Toast.makeText(getActivity(),getString(R.string.lamp_introduec_text1),Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            yearPayStyleDialog.show();
                        }
                    });
                }

                // An empty payNo means nothing has been paid, so the lock panel replaces the paid
                // content; any non-empty payNo shows the paid content and hides the lock.
                if(fdata.getPayNo().equals("")){
                    ll_lock.setVisibility(View.VISIBLE);
                    ll_paycontent.setVisibility(View.GONE);
                }else {
                    ll_lock.setVisibility(View.GONE);
                    ll_paycontent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取大运数据
     */
    void GetCarDayunInDailyForTraditional(String payNo){
        // Built like the year request, with the same member id and userString, but with the year
        // chosen from the dayun state and the payNo passed in by the caller.
        HashMap params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));//会员id
        params.put("shouDong","");//手动方式
        // Before any dayun list exists the request sends year; afterwards it sends the start year
        // of the selected span, for example index 2 holding the span 2024 to 2033 sends "2024".
        if(dayunList.size()==0){
            params.put("year",""+year);
        }else {
            params.put("year",""+dayunList.get(secondDaYunYearIndex).getStartYear());
        }
        params.put("payNo",payNo);//订单编号
        params.put("userString",userString);//userString
        Log.e("GetCarDayunInDailyForTraditional-p",""+params.toString());
        HashMap encryParams = RequestManager.encryParams(params);
        Log.e("GetCarDayunInDailyForTraditional-ep",""+encryParams.toString());
        ApiHelper.getServiceApi().GetCarDayunInDailyForTraditional(encryParams).compose(Transformer.schedulersTransformer(this)).
        subscribe(new DataObserver<YearDaYunDataBean>() {
            @Override
            protected void onError(String errorMsg) {
                // No progress dialog was opened for this request, so an error only reaches the log
                // and the dayun section keeps its previous content.
                Log.e("GetCarDayunInDailyForTraditional",""+errorMsg);
            }

            @Override
            protected void onSuccess(YearDaYunDataBean fdata) {
                Log.e("GetCarDayunInDailyForTraditional",""+fdata);
                paseDaYunYearData(fdata,payNo);
            }
        });
    }

    /**
     * True means the next dayun reply rebuilds the tab row and picks the span containing the
     * current year; a tab tap sets it to false so later replies only refresh the texts and keep
     * the user's choice.
     */
    boolean isScollSecond=true;

    /**
     * 解析大运数据
     * @param fdata
     * @param payNo
     */
    void paseDaYunYearData(YearDaYunDataBean fdata,String payNo){
        //大运分数
        point_tv_2.setText(""+fdata.getScore());
        // The ring animates from 0 up to the new dayun score on every reply, even when only a tab
        // changed.
        setPointPrsBar(prs_point_2,100,fdata.getScore());
        //大运tablayout
        if(isScollSecond){
            // The rebuilt tabs use the reply's own list object, which the selection flags below
            // are written into.
            dayunList = fdata.getDayunList();
            for(int i=0;i<dayunList.size();i++){
                // The match is inclusive at both ends: with spans 2014 to 2023 and 2024 to 2033
                // and the clock at 2024, index 1 is selected. When no span matches,
                // secondDaYunYearIndex keeps its previous value.
                if(getYear()>=Integer.parseInt(dayunList.get(i).getStartYear())&&getYear()<=Integer.parseInt(dayunList.get(i).getEndYear())){
                    //大于起运年 小于断运年
                    secondDaYunYearIndex=i;
                    dayunList.get(i).setSelected(1);
                    Log.e("dayunList","i = "+i+"  true");
                }else {
                    Log.e("dayunList","i = "+i+"  f");
                    dayunList.get(i).setSelected(0);
                }
            }

            //小于第一个大运数据 就选中第一个数据的位置
            if(getYear()<Integer.parseInt(dayunList.get(0).getStartYear())){
                secondDaYunYearIndex=0;
                dayunList.get(0).setSelected(1);
            }

            Log.e("dayunList"," getyer =  "+getYear()+"    "+dayunList.toString());
            // A tap sets isScollSecond to false, marks only the tapped span as selected, hands the
            // list back to the adapter and requests that span's data, whose reply then skips this
            // rebuild.
            daYunTabAdapter=new YearDaYunTabAdapter(dayunList, new YearDaYunTabAdapter.DaYunTabOnListener() {
                @Override
                public void onTabClick(int posi, List<YearDaYunDataBean.DayunListDTO> dl) {
                    //大运tablayout点击事件
                    isScollSecond=false;
                    secondDaYunYearIndex=posi;
                    for(int i=0;i<dl.size();i++){
                        if(i==posi){
                            dl.get(i).setSelected(1);
                        }else {
                            dl.get(i).setSelected(0);
                        }
                    }
                    dayunList=dl;
                    daYunTabAdapter.setDayunList(dayunList);
                    //再次请求加载大运接口
                    GetCarDayunInDailyForTraditional(payNo);
                }
            });
            LinearLayoutManager manager=new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tab_year_2.setLayoutManager(manager);
            rv_tab_year_2.setAdapter(daYunTabAdapter);
            // Scrolls the horizontal row so the selected span is in view.
            rv_tab_year_2.scrollToPosition(secondDaYunYearIndex);
        }

        //年份+年份
        date_tv_2.setText(""+fdata.getDayunList().get(secondDaYunYearIndex).getStartYear()+"年-"+fdata.getDayunList().get(secondDaYunYearIndex).getEndYear());

        //大运分数解读
        ScoreText.setText(""+fdata.getScoreText());

        //大運路線
        RoadText.setText(""+fdata.getRoadText());
        RoadName.setText(""+fdata.getRoadName());

        //大运星神1
        DaYunXingShen1Name.setText(""+fdata.getDaYunXingShen1Name());
        DaYunXingShen1Text.setText(""+fdata.getDaYunXingShen1Text());

        //大运星神2
        DaYunXingShen2Name.setText(""+fdata.getDaYunXingShen2Name());
        DaYunXingShen2Text.setText(""+fdata.getDaYunXingShen2Text());

        //沖合星神
        if(fdata.getChongHeText()==null||fdata.getChongHeText().equals("")){
            hehuashen_cv.setVisibility(View.GONE);
        }else {
            hehuashen_cv.setVisibility(View.VISIBLE);
            ChongHeName.setText(""+fdata.getChongHeName());
            ChongHeText.setText(""+fdata.getChongHeText());
        }
    }

    void showBuyYearDialog(YearYunBean fdata){
        // Records the same unlock event twice, once through the analytics library and once as an
        // EventBus event carrying the event name and a label.
        MobclickAgent.onEvent(getActivity(),"luck_year_unlock");
        EventBus.getDefault().post(new FirebaseEventData("luck_year_unlock","运程-年运-点击已锁内容"));

        // Any open purchase dialog is replaced rather than stacked.
        if(yearPayStyleDialog!=null){
            yearPayStyleDialog.dismiss();
            yearPayStyleDialog=null;
        }
        yearPayStyleDialog=new YearPayStyleDialog(getActivity(), userString, 0, fdata.getPackageX(), new YearPayStyleDialog.PayDialogListener() {
            @Override
            public void onBuyCallBack(boolean b) {
                if(b){
                    //支付成功
                    Toast.makeText(getActivity(),getString(R.string.monthShipping_text11),Toast.LENGTH_SHORT).show();
                    UpfamilyUserString(userString);
                }else {
                    //支付失败
                    Toast.makeText(getActivity(),getString(R.string.lamp_introduec_text1),Toast.LENGTH_SHORT).show();
                }
            }
        });
        yearPayStyleDialog.show();
    }

    /**
     * Last successful year reply, stored by the year request before parsing; the chart reads its
     * score list from here.
     */
    YearYunBean mdata;
    /**
     * Circle colours for the chart, one per score point, with the point at selectIndex darker than
     * the others; it is rebuilt before every redraw that changes the selection.
     */
    List<Integer> map = new ArrayList<>();
    /**
     * Stays null until the first year reply arrives, and the chart is not drawn while it is null
     * or empty.
     */
    List<YearYunBean.ScoreListDTO> tenYearScoreList = null;

    /**
     * Empty until the first dayun reply and emptied again when the person changes; while empty,
     * the dayun request falls back to year.
     */
    List<YearDaYunDataBean.DayunListDTO> dayunList = new ArrayList<>();
    List<YearYunBean.AllYearListDTO> allYearList =  new ArrayList<>();

    /**
     * 解析年运数据
     * @param fdata
     */
    void paseYearYunData(YearYunBean fdata){

        // A null ll_paycontent means the view was never created, so nothing is bound or drawn.
        if(ll_paycontent==null){
            return;
        }

        // All four overlays are rebound on every reply, so each captures the latest reply and its
        // package for the purchase dialog.
        mosaic_year_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyYearDialog(fdata);
            }
        });

        mosaic_year_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyYearDialog(fdata);
            }
        });

        mosaic_year_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyYearDialog(fdata);
            }
        });

        mosaic_year_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyYearDialog(fdata);
            }
        });

        // Tabs are rebuilt only while isScrllTo is true, that is on the first load and after every
        // UpfamilyUserString; a year tab tap clears it so the reply for the tapped year keeps the
        // existing adapter and selection.
        if(isScrllTo){
            //年运tablayout
            allYearList = fdata.getAllYearList();
            int k=0;
            boolean isHas=false;//当前年份是否在所有年份中
            // Selects the tab equal to the calendar year and remembers its position in k for
            // scrolling; for example years 2023, 2024 and 2025 with the clock at 2024 give k = 1.
            for(int i=0;i<allYearList.size();i++){
                if(allYearList.get(i).getYear()==getYear()){
                    //有当前年份
                    allYearList.get(i).setSelected(true);
                    k=i;
                    isHas=true;
                }else {
                    allYearList.get(i).setSelected(false);
                }
            }
            // With no matching year the first tab is selected and the row scrolls to position 0.
            if(!isHas){
                //当前年份没有选中第一个
                allYearList.get(0).setSelected(true);
                k=0;
            }
            yearYunTabAdapter= new YearYunTabAdapter(allYearList, new YearYunTabAdapter.YearYunTabLockOnListener() {
                @Override
                public void onTabClick(int posit, List<YearYunBean.AllYearListDTO> alist) {
                    //年运已开放 点击事件
                    MobclickAgent.onEvent(getActivity(),"luck_year_nav");
                    EventBus.getDefault().post(new FirebaseEventData("luck_year_nav","运程-年运-导航切换年份"));

                    // An unlocked tab sets year from the tapped item, re-marks the selection,
                    // clears isScrllTo so the rebuild is skipped and requests that year's data.
                    selectYearIndex=posit;
                    year=alist.get(posit).getYear();//当前选中的年份
                    for(int i=0;i<alist.size();i++){
                        if(i==selectYearIndex){
                            alist.get(i).setSelected(true);
                        }else {
                            alist.get(i).setSelected(false);
                        }
                    }
                    allYearList=alist;
                    isScrllTo=false;
                    yearYunTabAdapter.setAllYearList(allYearList);
                    //重新请求加载年运数据接口
                    GetCarInDailyForTraditional();
            }

                @Override
                public void onTabDissableClick(int posit) {
                    //年运未开放 点击事件
                    MobclickAgent.onEvent(getActivity(),"luck_year_unlock");
                    EventBus.getDefault().post(new FirebaseEventData("luck_year_unlock","运程-年运-点击已锁内容"));
                    if(yearPayStyleDialog!=null){
                        yearPayStyleDialog.dismiss();
                        yearPayStyleDialog=null;
                    }
                    yearPayStyleDialog=new YearPayStyleDialog(getActivity(), userString, 0, fdata.getPackageX(), new YearPayStyleDialog.PayDialogListener() {
                        @Override
                        public void onBuyCallBack(boolean b) {
                            if(b){
                                //支付成功
                                Toast.makeText(getActivity(),getString(R.string.monthShipping_text11),Toast.LENGTH_SHORT).show();
                                UpfamilyUserString(userString);
                            }else {
                                //支付失败
                                Toast.makeText(getActivity(),getString(R.string.lamp_introduec_text1),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    yearPayStyleDialog.show();
                }
            });

            LinearLayoutManager manager=new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tab_year_1.setLayoutManager(manager);
            rv_tab_year_1.setAdapter(yearYunTabAdapter);
            yearYunTabAdapter.notifyDataSetChanged();
            // Brings the selected year tab into view in the horizontal row.
            rv_tab_year_1.scrollToPosition(k);
        }

        //流年分数
        point_tv_year.setText(""+fdata.getCarInfo().getSwingScore());
        // The ring animates from 0 to the year's score out of 100 on every reply.
        setPointPrsBar(prs_point_year,100,fdata.getCarInfo().getSwingScore());
        //年份
        date_tv_year.setText(""+fdata.getCarInfo().getLiuNianName());
        SwingText2.setText(""+fdata.getCarInfo().getSwingText2());//标题下的文字
        // 正神
        liunian_name_tv.setText(""+fdata.getCarInfo().getZhengShenName());//正神titile
        liunian_content_tv.setText(""+fdata.getCarInfo().getZhengShenText());//正神内容

        //吉神
        jishenPaseData(fdata);
        //凶神
        xionshenPaseData(fdata);

        //分数数据盘数生命线解析
        if(mdata!=null){
            tenYearScoreList = mdata.getScoreList();//年运十年分数
            inityear_chartView(0);
            Log.e("tenYearScoreList","11");
        }

    }

    /**
     * 凶神
     * @param fdata
     */
    void xionshenPaseData(YearYunBean fdata){
        // Walks the negative flags in a fixed order and appends each present item's name plus "、"
        // to the title and its text plus a space to the content.
        String xionshen_title="";
        String xionshen_content="";
        //警车
        if(fdata.getCarInfo().isIsJingChe()){
            xionshen_title+="警车、";
            xionshen_content+=fdata.getCarInfo().getJingCheText()+" ";
        }
        //疯牛
        if(fdata.getCarInfo().isIsFengNiu()){
            xionshen_title+="疯牛、";
            xionshen_content+=fdata.getCarInfo().getFengNiuText()+" ";
        }
        //丧神
        if(fdata.getCarInfo().isIsSangShen()){
            xionshen_title+="丧神、";
            xionshen_content+=fdata.getCarInfo().getSangShenText()+" ";
        }
        //战星
        if(fdata.getCarInfo().getZhanXing()==1||fdata.getCarInfo().getZhanXing()==3){
            xionshen_title+=fdata.getCarInfo().getZhanXingName()+"、";
            xionshen_content+=fdata.getCarInfo().getZhanXingText()+" ";
        }
        //合星
        if(fdata.getCarInfo().getHeXing()==3||fdata.getCarInfo().getHeXing()==4){
            xionshen_title+=fdata.getCarInfo().getHeXingName()+"、";
            xionshen_content+=fdata.getCarInfo().getHeXingText()+" ";
        }
        //运落
        if(fdata.getCarInfo().isIsYunLuo()){
            xionshen_title+="运落、";
            xionshen_content+=fdata.getCarInfo().getYunLuoText()+" ";
        }
        //刑星
        if(fdata.getCarInfo().isIsXingXing()){
            xionshen_title+="刑星、";
            xionshen_content+=fdata.getCarInfo().getXingXingText()+" ";
        }
        //犯太岁
        if(fdata.getCarInfo().isIsFanTaiSui()){
            xionshen_title+="犯太岁、";
            xionshen_content+=fdata.getCarInfo().getFanTaiSuiText()+" ";
        }
        //劫煞
        if(fdata.getCarInfo().isIsJieSha()){
            xionshen_title+="劫煞、";
            xionshen_content+=fdata.getCarInfo().getJieShaText()+" ";
        }
        //灾煞
        if(fdata.getCarInfo().isIsZaiSha()){
            xionshen_title+="灾煞、";
            xionshen_content+=fdata.getCarInfo().getZaiShaText()+" ";
        }
        //羊刃
        if(fdata.getCarInfo().isIsYangRen()){
            xionshen_title+="羊刃、";
            xionshen_content+=fdata.getCarInfo().getYangRenText()+" ";
        }
        //天罗地网
        if(fdata.getCarInfo().isIsTianLuoDiWang()){
            xionshen_title+="天罗地网、";
            xionshen_content+=fdata.getCarInfo().getTianLuoDiWangText()+" ";
        }
        //空亡
        if(fdata.getCarInfo().isIsKongWang()){
            xionshen_title+="空亡、";
            xionshen_content+=fdata.getCarInfo().getKongWangText()+" ";
        }
        //亡神
        if(fdata.getCarInfo().isIsWangShen()){
            xionshen_title+="亡神、";
            xionshen_content+=fdata.getCarInfo().getWangShenText()+" ";
        }
        //运落小
        if(fdata.getCarInfo().isIsYunLuoXiao()){
            xionshen_title+="运落小、";
            xionshen_content+=fdata.getCarInfo().getYunLuoXiaoText()+" ";
        }
        //白虎
        if(fdata.getCarInfo().isIsBaiHu()){
            xionshen_title+="白虎、";
            xionshen_content+=fdata.getCarInfo().getBaiHuText()+" ";
        }
        //害星
        if(fdata.getCarInfo().isIsHaiXing()){
            xionshen_title+="害星、";
            xionshen_content+=fdata.getCarInfo().getHaiXingText()+" ";
        }
        //路陷
        if(fdata.getCarInfo().isIsLuXian()){
            xionshen_title+="路陷、";
            xionshen_content+=fdata.getCarInfo().getLuXianText()+" ";
        }

        // Drops the last character, the trailing "、": "警车、疯牛、" becomes "警车、疯牛". The content keeps
        // its trailing space.
        if(!xionshen_title.equals("")){
            //去掉末尾的顿号
            xionshen_title=xionshen_title.substring(0,xionshen_title.length()-1);
            xionshen_content_tv.setText(""+xionshen_content);
            xionshen_name_tv.setText(""+xionshen_title);
        }else {
            //无凶神
            xionshen_content_tv.setText("恭喜您本年无凶神。");//凶神内容
            xionshen_name_tv.setText("无");//凶神titile
        }
    }

    /**
     * 吉神
     * @param fdata
     */
    void jishenPaseData(YearYunBean fdata){
        // Same scheme as xionshenPaseData: the flags are checked in a fixed order and the names
        // are joined with "、", the texts with spaces.
        String jishen_name="";
        String jishen_content="";
        //天乙贵人
        if(fdata.getCarInfo().isIsTianYiGuiRen()){
            jishen_name+="天乙貴人、";
            jishen_content+=fdata.getCarInfo().getTianYiGuiRenText()+" ";
        }
        //桃花
        if(fdata.getCarInfo().isIsTaoHua()){
            jishen_name+="桃花、";
            jishen_content+=fdata.getCarInfo().getTaoHuaText()+" ";
        }
        //运升
        if(fdata.getCarInfo().isIsYunSheng()){
            jishen_name+="运升、";
            jishen_content+=fdata.getCarInfo().getYunShengText()+" ";
        }
        //战星
        if(fdata.getCarInfo().getZhanXing()==2){
            jishen_name+=fdata.getCarInfo().getZhanXingName()+"、";
            jishen_content+=fdata.getCarInfo().getZhanXingText()+" ";
        }
        //合星
        if(fdata.getCarInfo().getHeXing()==1||fdata.getCarInfo().getHeXing()==2){
            jishen_name+=fdata.getCarInfo().getHeXingName()+"、";
            jishen_content+=fdata.getCarInfo().getHeXingText()+" ";
        }
        //文昌
        if(fdata.getCarInfo().isIsWenChang()){
            jishen_name+="文昌贵人、";
            jishen_content+=fdata.getCarInfo().getWenChangText()+" ";
        }
        //驿马
        if(fdata.getCarInfo().isIsYiMa()){
            jishen_name+="驿马、";
            jishen_content+=fdata.getCarInfo().getYiMaText()+" ";
        }
        //天德
        if(fdata.getCarInfo().isIsTianDe()){
            jishen_name+="天德星、";
            jishen_content+=fdata.getCarInfo().getTianDeText()+" ";
        }
        //月德
        if(fdata.getCarInfo().isIsYueDe()){
            jishen_name+="月德星、";
            jishen_content+=fdata.getCarInfo().getYueDeText()+" ";
        }
        //运升小
        if(fdata.getCarInfo().isIsYunShengXiao()){
            jishen_name+="运升小、";
            jishen_content+=fdata.getCarInfo().getYunShengXiaoText()+" ";
        }
        //青龙
        if(fdata.getCarInfo().isIsQingLong()){
            jishen_name+="青龙、";
            jishen_content+=fdata.getCarInfo().getQingLongText()+" ";
        }
        //华盖
        if(fdata.getCarInfo().isIsHuaGai()){
            jishen_name+="华盖、";
            jishen_content+=fdata.getCarInfo().getHuaGaiText()+" ";
        }
        //将星
        if(fdata.getCarInfo().isIsJiangXing()){
            jishen_name+="将星、";
            jishen_content+=fdata.getCarInfo().getJiangXingText()+" ";
        }

        // Removes the trailing "、" in the same way as for the negative list.
        if(!jishen_name.equals("")){
            //去掉末尾的顿号
            jishen_name=jishen_name.substring(0,jishen_name.length()-1);

            jishen_name_tv.setText(""+jishen_name);
            jishen_content_tv.setText(""+jishen_content);
        }else {
            //无吉神
            jishen_name_tv.setText("无");//吉神titile
            jishen_content_tv.setText("");//吉神内容
        }
    }

    /**
     * Index into tenYearScoreList of the highlighted point; it is set only by chart taps and kept
     * across redraws and replies.
     */
    int selectIndex=0;//当前选中的分数上的索引；
    /**
     * Type 0 also rewrites the caption texts and rebuilds map from selectIndex; type 1, used after
     * a tap, relies on the caller having rebuilt map and leaves the captions to the caller.
     */
    private void inityear_chartView(int type) {
        // Any exception while building the chart is caught and only logged, leaving the chart as
        // it was left at that point.
        try{
            if(getActivity()==null){
                return;
            }

            // With no scores there is nothing to draw, and the captions and colours are left
            // unchanged.
            if(tenYearScoreList==null||tenYearScoreList.size()==0){
                return;
            }

            if(type==0){
                chart_score_year_tv.setText(""+tenYearScoreList.get(selectIndex).getScore()+"分");
                chart_date_year_tv.setText(""+tenYearScoreList.get(selectIndex).getName()+"年");
            }

            if(type==0){
                // A fresh list gets one colour per score, the darker one at selectIndex.
                map.clear();
                map=new ArrayList<>();
                for(int i=0;i<tenYearScoreList.size();i++){
                    if(i==selectIndex){
                        map.add(Color.parseColor("#FFC95A10"));
                    }else {
                        map.add(Color.parseColor("#FFECA237"));
                    }
                }
            }

            // Drops the previous data so setData below draws only the new series.
            year_chart.clear();
            //没有数据显示
            year_chart.setNoDataText("没有获取到数据哦~");
            year_chart.setNoDataTextColor(Color.parseColor("#00bcef"));

            //设置禁用缩放
            year_chart.setScaleEnabled(false);
            //描述
            year_chart.getDescription().setEnabled(false);
            //图表边框是否显示
            year_chart.setDrawBorders(false);
            //图例
            year_chart.getLegend().setEnabled(false);
            //是否高亮显示
            year_chart.setHighlightPerDragEnabled(false);//左右滑动图表是否高亮显示

            //设置底部padding
            year_chart.setExtraBottomOffset(10f);

            Typeface typeFaceDDIN = DeviceUtils.getTypeFaceDDIN(getActivity());

            //x axis
            List<String> xValList = new ArrayList<>();
            // Only positions 0, 3, 6 and 9 get a year name and every other position an empty
            // string, so ten entries show four labels.
            for(int i=0;i<tenYearScoreList.size();i++){
                if(i==0||i==3||i==6||i==9){
                    xValList.add(""+tenYearScoreList.get(i).getName());
                }else {
                    xValList.add("");
                }
            }
            XAxis xAxis = year_chart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xValList));
            //设置是否显示对应每条点的底部竖线
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //设置x轴文字大小
            xAxis.setTextSize(12f);
            //设置x轴的可见数,就是能显示多少个数值
            xAxis.setLabelCount(tenYearScoreList.size(),true);
            xAxis.setYOffset(10f);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(Color.parseColor("#FF6B7785"));
            xAxis.setTypeface(typeFaceDDIN);

            //y axis
            YAxis axisLeft = year_chart.getAxisLeft();
            // Fixed 0 to 100 range with three forced labels, which gives 0, 50 and 100.
            axisLeft.setAxisMinimum(0f);
            axisLeft.setAxisMaximum(100f);
            axisLeft.setDrawZeroLine(true);
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(Color.parseColor("#FFF1F5F9"));
            axisLeft.setGridLineWidth(1.2f);
            axisLeft.setLabelCount(3, true);
            axisLeft.setXOffset(15f);
            axisLeft.setTypeface(typeFaceDDIN);
            axisLeft.setTextSize(12f);
            axisLeft.setTextColor(Color.parseColor("#FF6B7785"));
            axisLeft.setZeroLineColor(Color.parseColor("#FFF1F5F9"));
            axisLeft.setAxisLineColor(Color.parseColor("#999999"));
            axisLeft.setAxisLineWidth(1f);
            //y轴右边的数字是否显示
            YAxis axisRight = year_chart.getAxisRight();
            axisRight.setEnabled(false);//不显示右侧值

            //设置值区域
            List<Float> yValList = new ArrayList<>();
            // The x value of each entry is its index in the list and the y value its score, so
            // index and list position stay the same for tap lookups.
            for(int i=0;i<tenYearScoreList.size();i++){
                yValList.add(tenYearScoreList.get(i).getScore() * 1f);
            }

            // create a dataset and give it a type
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < yValList.size(); i++) {
                values.add(new Entry(i, yValList.get(i)));
            }

            LineDataSet set1 = new LineDataSet(values,"");
            set1.setColor(Color.parseColor("#FFA2A2"));
            //设置是否画小圆圈
            set1.setDrawCircles(true);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.bg15));
            set1.setFillAlpha(50);
            //设置是否填充
            set1.setDrawFilled(true);
            set1.setFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.line05));
            set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line04));
            set1.setCircleRadius(5f);
            set1.setCircleHoleRadius(4f);
            set1.setDrawValues(false);

            LineData lineData = new LineData(set1);
            //设置字体颜色
            lineData.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.line04));
            lineData.setValueTextSize(9f);

            //设置选中点击的框线颜色
            set1.setHighLightColor(Color.parseColor("#cccccc"));

            set1.setLineWidth(4f);
            set1.setDrawCircleHole(false);
            // One colour per point from map, so the point at selectIndex is drawn darker than the
            // rest.
            set1.setCircleColors(map);
            set1.enableDashedHighlightLine(8f, 8f, 0f);
            set1.setHighLightColor(Color.parseColor("#777777"));

            lineData.setDrawValues(false);
            year_chart.setData(lineData);

            // Only single taps do anything; every other gesture callback is left empty.
            year_chart.setOnChartGestureListener(new OnChartGestureListener() {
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
                    // Converts the tap's pixel position into chart values on the left axis; the x
                    // value is a fractional entry index.
                    MPPointD position = year_chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
                    //四舍五入
                    long round = Math.round(position.x);
                    int i = (int) round;
                    if(i<0||i>=tenYearScoreList.size()){
                        return;
                    }
                    selectIndex=i;
                    // map is rebuilt here because the type 1 redraw below does not rebuild it.
                    map.clear();
                    map=new ArrayList<>();
                    for(int i2=0;i2<tenYearScoreList.size();i2++){
                        if(i2==i){
                            map.add(Color.parseColor("#FFC95A10"));
                        }else {
                            map.add(Color.parseColor("#FFECA237"));
                        }
                    }

                    // The redraw reinstalls this listener along with the new colours; the captions
                    // are updated right after it.
                    inityear_chartView(1);
                    chart_score_year_tv.setText(""+tenYearScoreList.get(i).getScore()+"分");
                    chart_date_year_tv.setText(""+tenYearScoreList.get(selectIndex).getName()+"年");

                    Log.e("onChartSingleTapped",""+map.toString());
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
            Log.e("Exception",""+e.toString());
        }
    }

    /**
     * Overwritten with the calendar year in onCreateView and by UpfamilyUserString, then changed by
     * the year response and by year tab taps.
     */
    int year=2022;
    /**
     * Set from the tapped year tab's position when an unlocked tab is clicked.
     */
    int selectYearIndex=0;//年运当前选中的年份位置；

    /**
     * Index into dayunList of the selected span; it picks the request year and the shown date
     * range.
     */
    int secondDaYunYearIndex=0;//大运当前选中的年份位置；

    /**
     * 设置进度条数据
     * @param bar
     * @param max
     * @param current
     */
    void setPointPrsBar(ProgressPathRainbow bar,int max,int current){
        // A null bar means the view was never created, so no animation starts.
        if(bar==null){
            return;
        }
        // The maximum is set before the animation starts so every frame is drawn against it.
        bar.setmMaxProgress(max);
        //使用属性动画来使数值所见及所得
        ValueAnimator animator = ObjectAnimator.ofFloat(0,current);
        //动画时长
        animator.setDuration(500);
        //new DecelerateInterpolator   动画减速
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bar.setmCurrentProgress((int) (float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
    ProgressDialog progressDialog=null;
    /**
     * Dismisses and drops any earlier dialog before showing a new one, so repeated loads leave at
     * most one showing; none is created while the fragment is detached.
     */
    void showProgessDialog(){
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        progressDialog=null;
        if(getActivity()!=null){
            progressDialog=new ProgressDialog(getActivity(),1);
            progressDialog.show();
        }

    }
    /**
     * Keeps the reference after dismissing; the next showProgessDialog drops and replaces it. The
     * dayun request never calls this.
     */
    void dismissProgressDialog(){
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    /**
     * True on the first load and after every UpfamilyUserString; a year tab tap sets it to false
     * so the reply for the tapped year does not rebuild the tabs.
     */
    boolean isScrllTo=true;
}
