/*
 * Shows a day's fortune reading for one user, fetched from a SOAP web service. onCreate reads the
 * user string, day offset and open type from the arguments, and onCreateView binds the widgets in
 * viewInfo before starting the fetch. A worker thread makes the blocking call and posts the result
 * to myHandler, which runs parseData on the main thread to fill the widgets. parseData reports
 * back to the host activity through URIs: the user string joined with "RiZhu", then a hideProgress
 * URI. The host must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.talvirio.overseas.ui.yunshi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.calendar.DiaryActivity;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.widgets.TrendView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 今日运势页面的fragment
 */
public class ToDayYunShiFragment extends Fragment implements View.OnClickListener{
    /**
     * Argument keys; newInstance writes them and onCreate reads them back, so the two must stay in
     * step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Sent as userString in the request and forwarded to the month and tomorrow screens;
     * UpfamilyUserString replaces it and refetches.
     */
    private String familyUserString;
    /**
     * Day offset sent as dateDiff; any value above 0 also hides the tomorrow entry.
     */
    private int dateDiff = 0;
    private int openType = 0;

    private TextView yunShi_score;
    private TextView yunShi_content;
    private TextView yunShi_yi;
    private TextView yunShi_ji;
    private ProgressBar progressBar1,progressBar2,progressBar3;
    private TextView progressBar_value1,progressBar_value2,progressBar_value3;
    private TextView yunShi_love;
    private TextView yunShi_cause;
    private TextView yunShi_health;
    private TextView yunShi_color;
    private TextView yunShi_colorText;
    private TextView yunShi_number;
    private TextView yunShi_numberText;
    private TextView yunShi_direction;
    private TextView yunShi_directionText;
    private TextView yunShi_food;
    private TextView yunShi_foodText;
    private TextView today_date;
    private ImageView cloud_img;
    private ImageView month_yunshi;

    private String MonthLuckUrl;

    private TrendView mTrendView;

    private GifImageView juanzhou_image;
    private Button open_calendar;

    private LinearLayout tomorrow_yunshi;

    /**
     * Percentages computed in parseData as index times 20, truncated.
     */
    private int loveValue,BusinessValue,HealthValue;

    /**
     * Loop guard shared with the worker: set on the main thread before the thread starts, cleared
     * by the worker after its single request.
     */
    private boolean isRun;

    /**
     * Ids of the seven day labels under the trend chart, filled by position from WeekInfoList;
     * parseData looks them up in the activity's views, not this fragment's.
     */
    private int[] trendName={R.id.trend_item_name01, R.id.trend_item_name02,
            R.id.trend_item_name03, R.id.trend_item_name04, R.id.trend_item_name05,
            R.id.trend_item_name06, R.id.trend_item_name07};

    private OnFragmentInteractionListener mListener;

    public ToDayYunShiFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them back
     * whenever the fragment is created.
     */
    public static final Fragment newInstance(String UserString,int dateDiff,int openType) {
        Fragment fragment = new ToDayYunShiFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, UserString);
        bundle.putInt(ARG_PARAM2, dateDiff);
        bundle.putInt(ARG_PARAM3, openType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the user string stays null and both ints stay 0.
        if (getArguments() != null) {
            familyUserString = getArguments().getString(ARG_PARAM1);
            dateDiff = getArguments().getInt(ARG_PARAM2);
            openType = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.activity_to_day_yun_shi, null);
        viewInfo(view);
        // The fetch starts only after viewInfo, because parseData writes to the bound widgets.
        getTodayLuckByDevice();
        return view;
    }

    private void  viewInfo(View view){
        // The share icon comes from the host activity's layout, so that layout must contain
        // activity_share for its click listener to be set below.
        ImageView shareImage=(ImageView)getActivity().findViewById(R.id.activity_share);
        //今日运势总分
        yunShi_score = (TextView) view.findViewById(R.id.yunShi_score);
        //今日时间
        today_date = (TextView) view.findViewById(R.id.today_date);

        //运势趋势view
        mTrendView = (TrendView) view.findViewById(R.id.trend_view);

        //本月运势图
        month_yunshi = (ImageView) view.findViewById(R.id.month_yunshi);
        month_yunshi.setVisibility(View.GONE);
        //云朵view
        cloud_img = (ImageView) view.findViewById(R.id.cloud_img);
        //今日运势
        yunShi_content = (TextView) view.findViewById(R.id.yunShi_content);
        //运势中宜
        yunShi_yi = (TextView) view.findViewById(R.id.yunShi_yi);
        //运势中忌
        yunShi_ji = (TextView) view.findViewById(R.id.yunShi_ji);

        //爱情运
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
        progressBar3 = (ProgressBar) view.findViewById(R.id.progressBar3);
        progressBar_value1 = (TextView) view.findViewById(R.id.progressBar_value1);
        progressBar_value2 = (TextView) view.findViewById(R.id.progressBar_value2);
        progressBar_value3 = (TextView) view.findViewById(R.id.progressBar_value3);
        yunShi_love = (TextView) view.findViewById(R.id.yunShi_love);
        yunShi_cause = (TextView) view.findViewById(R.id.yunShi_cause);
        yunShi_health = (TextView) view.findViewById(R.id.yunShi_health);

        //今日幸运色
        yunShi_color = (TextView) view.findViewById(R.id.yunShi_color);
        yunShi_colorText = (TextView) view.findViewById(R.id.yunShi_colorText);
        //今日幸运数字
        yunShi_number = (TextView) view.findViewById(R.id.yunShi_number);
        yunShi_numberText = (TextView) view.findViewById(R.id.yunShi_numberText);
        //今日财位
        yunShi_direction = (TextView) view.findViewById(R.id.yunShi_direction);
        yunShi_directionText = (TextView) view.findViewById(R.id.yunShi_directionText);
        //今日健康食物
        yunShi_food = (TextView) view.findViewById(R.id.yunShi_food);
        yunShi_foodText = (TextView) view.findViewById(R.id.yunShi_foodText);

        //日历卷轴
        juanzhou_image = (GifImageView) view.findViewById(R.id.juanzhou_image);

        // 返回 日历 黄历
        open_calendar = (Button) view.findViewById(R.id.open_calendar);

        // 查看明日运程
        tomorrow_yunshi = (LinearLayout) view.findViewById(R.id.tomorrow_yunshi);

        // The ad scroll starts hidden; displayImage only sets its drawable.
        juanzhou_image.setVisibility(View.GONE);
        // The tomorrow entry shows only when dateDiff <= 0 and openType != 0; for example 0 and 1
        // show it, while 1 and 1, or 0 and 0, hide it.
        if (dateDiff > 0 || openType == 0) {
            tomorrow_yunshi.setVisibility(View.GONE);
            System.out.println("View.GONE----------------------->>tomorrow_yunshi");
        } else {
            tomorrow_yunshi.setVisibility(View.VISIBLE);
        }

        // Ad flag, image URL and target URL come from preferences and are read once, when the view
        // is built.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "daily_ad_show", false)) {
            final String adImageUrl = SharedPreferencesUtil.getString(getActivity(), "daily_ad_image");
            final String dailyAdUrl = SharedPreferencesUtil.getString(getActivity(), "daily_ad_url");

            File imageDir = getImageDir(getActivity());
            // The fixed name "gif1" means each download overwrites the previous ad image in the
            // images directory.
            File file = new File(imageDir, "gif1");
            displayImage(adImageUrl, file, juanzhou_image);
            juanzhou_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs an analytics event, then opens the web view with the ad target passed
                    // as "url_str".
                    MobclickAgent.onEvent(getActivity(),"toDayOpenH5");
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url_str", dailyAdUrl);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
            });
        }
        setObectAnimator();
        shareImage.setOnClickListener(this);
        open_calendar.setOnClickListener(this);
        month_yunshi.setOnClickListener(this);
        tomorrow_yunshi.setOnClickListener(this);
    }

    /**
     * The views must already exist, since the refetch ends in parseData writing to them.
     */
    public void UpfamilyUserString(String UserString) {
        familyUserString = UserString;
        getTodayLuckByDevice();
    }

    /**
     * 设置云朵漂浮动画
     */
    private void setObectAnimator() {
        // Moves the cloud from one screen width right to one width left, so it crosses the whole
        // screen once per 30-second pass and then jumps back to the right.
        ObjectAnimator miao = ObjectAnimator.ofFloat(cloud_img, "translationX", Device.getWidth(getActivity()), -Device.getWidth(getActivity()));
        miao.setDuration(30000);
        miao.setInterpolator(new AccelerateDecelerateInterpolator());
        miao.setRepeatCount(ValueAnimator.INFINITE);
        miao.setRepeatMode(ValueAnimator.RESTART);
        miao.start();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below are ignored.
        switch (v.getId()) {
            //返回
            case R.id.activity_return01:
                getActivity().onBackPressed();
                break;

            //我的资料修改
            case R.id.activity_edit01:
                MobclickAgent.onEvent(getActivity(), "MyHuangLi_edit");
                Intent intent = new Intent(getActivity(), MydataEdit.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;

            case R.id.month_yunshi:
                // This screen reads the user string under "userString", while the tomorrow screen
                // uses "UserString"; the key case differs per target.
                Intent intent1=new Intent(getActivity(), MonthShippingInput.class);
                intent1.putExtra("userString",familyUserString);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;

            case R.id.open_calendar: // 日历
                startActivity(new Intent(getActivity(), DiaryActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;

            case R.id.tomorrow_yunshi:
                Intent tmsj = new Intent(getActivity(), TomorrowYunShiActivity.class);
                tmsj.putExtra("UserString", familyUserString);
                startActivity(tmsj);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
        }
    }

    /**
     * 获取今日运势，无网络时提示
     */
    private void getTodayLuckByDevice(){
        // When offline, the toast plus hideProgress stop the host's progress indicator, since no
        // request runs.
        if(CheckNet.isNetworkConnected(getActivity())){
            Map<String, Object> params = new HashMap<String,Object>();
            params.put("userString", familyUserString);
            params.put("dateDiff",dateDiff);
            params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(getActivity()));
            params.put("memberId", HttpUtilBySofeIOS.getMemberId(getActivity()));
            // source is always "1"; device id, member id and version come from the web-service
            // helper.
            params.put("source", "1");
            params.put("version", HttpUtilBySofeIOS.getVersion(getActivity()));
            // Must be true before the thread starts, otherwise the worker's loop body never runs.
            isRun=true;
            new Thread(new TodayLuckByDeviceRun(params)).start();
        }else{
            Toast.makeText(getActivity(), R.string.Network_Unavailable1, Toast.LENGTH_SHORT).show();
            onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
        }
    }

    /**
     * 子线程
     */
    class TodayLuckByDeviceRun implements Runnable{
        /**
         * A fresh map is built for each request and held only by this runnable.
         */
        Map<String, Object> params;

        TodayLuckByDeviceRun(Map<String, Object> params){
            this.params=params;
        }

        public void run(){

            // The body runs once per start, because it clears isRun after posting its message.
            while(isRun){
                // Blocking SOAP call made off the main thread; a null result is forwarded as is
                // and handled in parseData.
                SoapObject result = HttpUtilBySofeIOS.GetData("GetTodayLuck201707ForTraditional",params);
                // what = 1 is the only code myHandler acts on.
                Message msg = myHandler.obtainMessage();
                msg.obj=result;
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, the
     * main thread, so parseData runs where widgets may be touched.
     */
    Handler myHandler=new Handler(){
        public void handleMessage(Message msg)
        {
            if (msg.what ==1) {
                SoapObject object=(SoapObject)msg.obj;
                parseData(object);
            }
        }
    };

    /**
     * 解析返回结果
     * @param result
     */
    private void parseData(SoapObject result){
        // On a null result only the progress is hidden; the widgets keep whatever they showed
        // before.
        if(result == null){
            onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        // Any missing property or parse error jumps to the empty catch. Widgets set before the
        // failure keep their new values, later ones keep their old values, and the progress is
        // still hidden afterwards.
        try {
            System.out.println("今日运势: "+result.toString());
            String Name=result.getProperty("Name").toString();

            String Score = result.getProperty("Score").toString();
            String LuckStr = result.getProperty("LuckStr").toString();
            String RiZhu = result.getProperty("RiZhu").toString();

            // Tells the host "<userString>::<RiZhu>".
            Uri uri = Uri.parse(familyUserString +"::" + RiZhu);
            onButtonPressed(uri);
            //今日运势总分
            yunShi_score.setText(Score);
            // A score of 40 gets fenshu_bg1 and 39 gets fenshu_bg2; a non-numeric score throws and
            // skips everything after it.
            if (Integer.parseInt(Score)>=40){
                yunShi_score.setBackgroundResource(R.mipmap.fenshu_bg1);
            }else {
                yunShi_score.setBackgroundResource(R.mipmap.fenshu_bg2);
            }

            //今日运势
            yunShi_content.setText("        "+LuckStr);

            String GongLiString=result.getProperty("GongLiString").toString();
            String NongLiString=result.getProperty("NongLiString").toString();
            String WeekName=result.getProperty("WeekName").toString();
            //公历日期
            today_date.setText(GongLiString + "  " + WeekName);

            //代表运势的7天分值
            int[] trendNumber=new int[7];
            SoapObject WeekInfoList=(SoapObject)result.getProperty("WeekInfoList");
            for(int i=0;i<WeekInfoList.getPropertyCount();i++){
                SoapObject info=(SoapObject)WeekInfoList.getProperty(i);
                trendNumber[i]=Integer.parseInt(info.getProperty("Score").toString());
                ((TextView)getActivity().findViewById(trendName[i])).setText(info.getProperty("Name").toString());
            }
            setWeekScores(trendNumber);

            SoapObject Goods=(SoapObject)result.getProperty("Goods");
            // Items are joined with "、" and the trailing separator is cut off, so A and B give
            // "A、B、" then "A、B"; an empty list stays "".
            StringBuffer yi=new StringBuffer();
            for(int i=0;i<Goods.getPropertyCount();i++){
                yi.append(Goods.getProperty(i).toString()+"、");
            }
            String yi_content=yi.toString();
            yi_content=yi_content.length()>0?yi_content.substring(0, yi_content.length()-1):yi_content;
            //运势中宜
            yunShi_yi.setText(yi_content);

            SoapObject Bads=(SoapObject)result.getProperty("Bads");
            StringBuffer ji=new StringBuffer();
            for(int i=0;i<Bads.getPropertyCount();i++){
                ji.append(Bads.getProperty(i).toString()+"、");
            }
            String ji_content=ji.toString();
            ji_content=ji_content.length()>0?ji_content.substring(0, ji_content.length()-1):ji_content;
            //运势中忌
            yunShi_ji.setText(ji_content);

            String LoveIndex=result.getProperty("LoveIndex").toString();
            String LoveIndexStr=result.getProperty("LoveIndexStr").toString();
            String BusinessIndex=result.getProperty("BusinessIndex").toString();
            String BusinessIndexStr=result.getProperty("BusinessIndexStr").toString();
            String HealthIndex=result.getProperty("HealthIndex").toString();
            String HealthIndexStr=result.getProperty("HealthIndexStr").toString();

            // 月运势URL
            MonthLuckUrl = result.getProperty("MonthLuckUrl").toString();

            // For example "3.5" becomes 70 and "4.99" becomes 99.8, truncated to 99; a non-numeric
            // index throws into the catch.
            loveValue = (int) (Float.parseFloat(LoveIndex) * 20.0f);
            progressBar1.setProgress(loveValue);
            progressBar_value1.setText(loveValue + "%");
            yunShi_love.setText(LoveIndexStr);

            BusinessValue = (int) (Float.parseFloat(BusinessIndex) * 20.0f);
            progressBar2.setProgress(BusinessValue);
            progressBar_value2.setText(BusinessValue + "%");
            yunShi_cause.setText(BusinessIndexStr);

            HealthValue = (int) (Float.parseFloat(HealthIndex) * 20.0f);
            progressBar3.setProgress(HealthValue);
            progressBar_value3.setText(HealthValue + "%");
            yunShi_health.setText(HealthIndexStr);

            //幸运颜色
            String GoodColor=result.getProperty("GoodColor").toString();
            yunShi_color.setText(GoodColor);
            // The literal token "GoodColor" in the localized template is replaced with the server
            // value.
            String yunshi_text8=getString(R.string.yunshi_text8).replace("GoodColor", GoodColor);
            yunShi_colorText.setText(yunshi_text8);

            //幸运数字
            String GoodNumber=result.getProperty("GoodNumber").toString();
            // Converts the numeral text through Constant.ChineseToArabic, and the int is shown
            // both alone and inside the template.
            int number= Constant.ChineseToArabic(getActivity(),GoodNumber);
            yunShi_number.setText(number+"");
            String yunshi_text9=getString(R.string.yunshi_text9).replace("number", number+"");
            yunShi_numberText.setText(yunshi_text9);

            // 今日财位
            String WealthPosition = result.getProperty("WealthPosition").toString();
            String WealthPosition2=WealthPosition;
            // The short label gets one position per line, while the sentence below keeps the
            // original "、"-separated text.
            if (WealthPosition2.contains("、")) {
                WealthPosition2 = WealthPosition2.replaceAll("、", "\n");
            }
            yunShi_direction.setText(WealthPosition2);
            // Unlike the neighbouring templates this uses replaceAll, so the token is a regex and
            // the value is a replacement string in which "$" or "\" has special meaning.
            String yunshi_text10=getString(R.string.yunshi_text10).replaceAll("WealthPosition", WealthPosition);
            yunShi_directionText.setText(yunshi_text10);

            //今日健康食物  GoodFood
            SoapObject GoodFood=(SoapObject)result.getProperty("GoodFood");

            // Two joins over the same items: newline-separated for the label and "、"-separated for
            // the sentence, each with its last separator trimmed.
            StringBuilder foodAddNewLine = new StringBuilder();
            StringBuilder foodAddPoint = new StringBuilder();
            for(int i=0;i<GoodFood.getPropertyCount();i++){
                String itemString = GoodFood.getProperty(i).toString();
                foodAddNewLine.append(itemString+"\n");
                foodAddPoint.append(itemString + "、");
            }
            String food_foodAddNewLine = foodAddNewLine.toString();
            food_foodAddNewLine=food_foodAddNewLine.length()>0?food_foodAddNewLine.substring(0, food_foodAddNewLine.length()-1):food_foodAddNewLine;
            yunShi_food.setText(food_foodAddNewLine);

            String food_foodAddPoint=foodAddPoint.toString();
            food_foodAddPoint=food_foodAddPoint.length()>0?food_foodAddPoint.substring(0, food_foodAddPoint.length()-1):food_foodAddPoint;
            String yunshi_text11=getString(R.string.yunshi_text11).replace("goodFootStr", food_foodAddPoint);
            yunShi_foodText.setText(yunshi_text11);

            String UserPractice=result.getProperty("UserPractice").toString();
            String PracticeLevel=result.getProperty("PracticeLevel").toString();
            String PracticeLevel2=result.getProperty("PracticeLevel2").toString();
            String IsUpgrade=result.getProperty("IsUpgrade").toString();
            // The experience must be an integer string; it is handed to UserUtils with this
            // fragment's name as the tag.
            int exp=Integer.parseInt(UserPractice);
            boolean flag = Boolean.parseBoolean(IsUpgrade);
            UserUtils.setPractice(getActivity(),exp,PracticeLevel,PracticeLevel2,flag,"ToDayYunShiFragment");

            String ActivityFinish=result.getProperty("ActivityFinish").toString();
            // ksoap2 renders an empty element as "anyType{}", so only non-empty values overwrite
            // the static Constant fields, and earlier values otherwise persist.
            if(ActivityFinish != null && !ActivityFinish.contentEquals("") && !ActivityFinish.equals("anyType{}")){
                Constant.ActivityFinish=ActivityFinish;
            }

            String ActivityDescn=result.getProperty("ActivityDescn").toString();
            if(ActivityDescn != null && !ActivityDescn.contentEquals("") && !ActivityDescn.equals("anyType{}")){
                Constant.ActivityDescn=ActivityDescn;
            }

            String NextAction=result.getProperty("NextAction").toString();
            if(NextAction != null && !NextAction.contentEquals("") && !NextAction.equals("anyType{}")){
                Constant.NextAction = NextAction;
            }

        } catch (Exception e) {
        }
        // Reached after success and after a caught failure alike, so the host always hides its
        // progress once a response arrives.
        onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Integer division runs first: a width of 350 and number 70 give (350/100)=3 times 35, which
     * is 105.
     */
    private int getPaddingLeftWidth(int number) {
        return (progressBar1.getWidth() / 100) * (number / 2);
    }

    /**
     * Hands the seven daily scores to the TrendView for drawing.
     */
    private void setWeekScores(int[] trendScore){
        mTrendView.setTrendNumber(trendScore);
    }


    /**
     * 下载动图
     * @param url 图片路径
     * @param saveFile 保存图片的路径
     */
    public void displayImage(String url, final File saveFile, final GifImageView gifView) {
        // 创建工具类
        HttpUtils httpUtils = new HttpUtils();
        // 利用工具类去访问
        httpUtils.download(url, saveFile.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // 将gif图显示出来
                try {
                    GifDrawable dGif = new GifDrawable(responseInfo.result.getAbsolutePath());
                    gifView.setImageDrawable(dGif);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * 缓存位置
     */
    public File getFilesDir(Context context, String type) {
        // Uses the app-specific external directory for the type when storage is mounted; otherwise
        // it falls back to the internal files directory, which ignores type.
        if (isSdCardExist()) {
            return context.getExternalFilesDir(type);
        } else {
            return context.getFilesDir();
        }
    }

    public File getImageDir(Context context) {
        return getFilesDir(context, "images");
    }

    public boolean isSdCardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * mListener is set only in onAttach, so URIs sent before attaching are dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here guarantees that parseData's progress and user URIs have a receiver.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

}
