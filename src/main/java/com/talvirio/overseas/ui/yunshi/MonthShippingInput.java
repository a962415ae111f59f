/*
 * Collects a name, gender and birth time for the monthly fortune screen, then opens MonthShipping
 * with that user string. When one of the member's monthly orders matches, it also passes that
 * order's id and month list. On creation the form is filled from an intent user string or a saved
 * one, a hidden WebView may run a one-time order sync whose result pages are caught by
 * MyWebViewClient, and getData starts a background fetch of the member's monthly orders. Worker
 * threads only post raw server text to myHandler, which parses it on the main thread into
 * orderList. verification reads that list, so a tap before the fetch returns finds no order.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Xml;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MonthCloudData;
import com.talvirio.overseas.ben.UserInfoList;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;

public class MonthShippingInput extends BaseActivity implements View.OnClickListener {

    /**
     * Set to 1 when the launching intent supplies a user string and to 0 when the saved user
     * string is used instead; only viewInfo assigns it.
     */
    private int lookType = 0;//0：用户 1：查看

    /**
     * Intent extra key for the pipe-separated user string; it is read from the launching intent
     * and also used to hand the built string to MonthShipping.
     */
    public static final String USER_STRING="userString";

    /**
     * Coupon code and amount extras; both are read from the launching intent and forwarded to
     * MonthShipping only when the code is non-empty.
     */
    public static final String COU_CODE="CouCode";
    public static final String COU_MONEY="CouMoney";

    /**
     * Holds either the male or the female resource string, kept in step with the radio group, and
     * becomes the second field of the user string built in verification.
     */
    private String gender;
    private TextView user_birth;
    private EditText input_name;
    private RadioGroup user_gender_group;
    private RelativeLayout synchronize_layout;
    private TextView prompt_layout_text;
    private ProgressBar synchronize_progressBar;
    private WebView synchronize_webView;
    private ImageView synchronize_close;
    private LinearLayout order_prompt;

    private String userString;
    ShowCalendarDialog caDialog;

    private String CouCode;
    private float CouMoney;
    /**
     * Birth data handed to the calendar dialog; only setUserBean creates it, so it stays null when
     * no user string was available.
     */
    private UsingBean mUsingBean = null;

    /**
     * Set true before each worker thread starts and cleared in onDestroy; MemberFriendRankingRun
     * loops only while it is true.
     */
    private boolean isRun;

    /**
     * Monthly orders from the latest parsed reply; parseData01 replaces it on the main thread and
     * verification searches it.
     */
    List<MonthCloudData> orderList = new ArrayList<MonthCloudData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.month_shipping_input);

        MobclickAgent.onEvent(this, "OpenMonthShippingInput");

        setTitleContent(getString(R.string.my_card_text3), View.GONE, View.VISIBLE);

        gender = getString(R.string.male1);

        viewInfo();

        // The fetch runs on its own thread, so orderList is still empty when onCreate returns.
        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("每月运势-首页");
        MobclickAgent.onResume(this);

        // Resumes the sync WebView when the activity returns to the foreground; an exception from
        // the reflective call is only printed.
        synchronize_webView.onResume();
        try {
            final Method m = synchronize_webView.getClass().getMethod("onResume");
            m.invoke(synchronize_webView,new Object[]{});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, configures the sync WebView, fills the form from a user string or from the
     * current time, and starts the sync unless it was already marked done.
     */
    private void viewInfo(){
        caDialog = new ShowCalendarDialog(this, false);

        ImageView returnButton = (ImageView)findViewById(R.id.activity_return01);
        ImageView shareButton = (ImageView)findViewById(R.id.activity_share);
        shareButton.setImageResource(R.mipmap.topdd);

        synchronize_layout = (RelativeLayout)findViewById(R.id.synchronize_layout);
        prompt_layout_text = (TextView)findViewById(R.id.prompt_layout_text);
        synchronize_close = (ImageView) findViewById(R.id.synchronize_close);
        synchronize_progressBar = (ProgressBar)findViewById(R.id.synchronize_progressBar);

        user_birth = (TextView)findViewById(R.id.user_birth);
        user_gender_group = (RadioGroup)findViewById(R.id.user_gender_group);
        input_name = (EditText)findViewById(R.id.input_name);
        Button measuredButton = (Button)findViewById(R.id.month_shipping_Measured);

        synchronize_webView = (WebView)findViewById(R.id.synchronize_webView);
        order_prompt = (LinearLayout) findViewById(R.id.order_prompt);
        VebViewInfo();

        // The order hint shows on each creation until it has been tapped twice in total, e.g.
        // count 0 shows it, a tap stores 1, the next visit shows it again, a second tap stores 2
        // and it stays hidden.
        if (SharedPreferencesUtil.getInt(this, "MonthOrderPrompt") < 2){
            order_prompt.setVisibility(View.VISIBLE);
        }

        userString = getIntent().getStringExtra(USER_STRING);

        CouCode = getIntent().getStringExtra(COU_CODE);
        CouMoney = getIntent().getFloatExtra(COU_MONEY, 0f);

        // A non-empty intent string means an existing user is being viewed; otherwise the saved
        // user string, which may also be null or empty, is used.
        if (userString !=null && !userString.equals("")){
            lookType = 1;
        }else {
            lookType = 0;
            userString = UserUtils.getUserstring(this);
        }


        if (userString !=null && !userString.equals("")){
            userString = UserUtils.compatibleUserString(this,userString);

            // Expected layout after compatibleUserString is at least nine pipe-separated fields:
            // name, sex, calendar, year, month, day, hour index and two more fields. Fewer fields
            // throw ArrayIndexOutOfBounds, and a non-numeric hour throws NumberFormatException.
            String names[] = userString.split("\\|");

            setUserBean(names);

            String name = names[0].toString();
            String sex = names[1].toString();
            // Builds the display text, e.g. fields c, 1990, 5, 12 and 3 give c + "1990" + year
            // label + "5" + month label + "12" + day label + the Constant.getShiChen text for 3 +
            // time label.
            String time = names[2]+names[3]+getString(R.string.year)+names[4]+
                    getString(R.string.month1)+names[5]+getString(R.string.day)+
                    Constant.getShiChen(this,Integer.parseInt(names[6]))+getString(R.string.time);

            // Two resource strings are treated as placeholder names and are not copied into the
            // name field, so the user must type a real name.
            if (name !=null && !name.equals(getString(R.string.hehun_result_text2)) &&
                    !name.equals(getString(R.string.month_shipping_input_text1))){
                input_name.setText(name);
            }

            user_birth.setText(time);

            // The tag keeps fields 2 to 8 joined by pipes, e.g. "c|1990|5|12|3|f7|f8".
            // verification appends it to name and gender, which rebuilds the same nine-field
            // layout.
            String tag = names[2]+"|"+names[3]+"|"+names[4]+"|"+names[5]+"|"+names[6]+"|"+names[7]+"|"+names[8];
            user_birth.setTag(tag);

            // Any sex value other than the male string selects the girl button.
            if (sex.equals(getString(R.string.male1))){
                user_gender_group.check(R.id.user_boy);
                gender = getString(R.string.male1);
            }else {
                user_gender_group.check(R.id.user_girl);
                gender = getString(R.string.Female1);
            }
        }else {
            // With no user string the birth field starts at the current time, and mUsingBean stays
            // null.
            String time = MyDate.getStringNowNianYueRiShi(this);
            String tag = MyDate.getTimeForServer(this);

            user_birth.setText(time);
            user_birth.setTag(tag);

            gender = getString(R.string.male1);
        }

        // Keeps gender in step with the radio buttons, so verification always uses the current
        // choice.
        user_gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.user_boy){
                    gender = getString(R.string.male1);
                }else {
                    gender = getString(R.string.Female1);
                }
            }
        });

        // The sync banner is skipped once any path has stored is_synchronize_month as true;
        // otherwise the sync starts right away with the progress bar shown.
        if (SharedPreferencesUtil.getBoolean(this, "is_synchronize_month",false)){
            synchronize_layout.setVisibility(View.GONE);
        }else {
            prompt_layout_text.setText(getString(R.string.month_shipping_input_text2));
            synchronize_progressBar.setVisibility(View.VISIBLE);
            startSynchronize();
        }

        returnButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        user_birth.setOnClickListener(this);
        synchronize_close.setOnClickListener(this);
        measuredButton.setOnClickListener(this);
        order_prompt.setOnClickListener(this);

    }

    /**
     * Sets up the hidden sync page: JavaScript and DOM storage are on, and the cache is bypassed
     * so each load asks the server for a fresh sync result.
     */
    private void VebViewInfo(){

        WebSettings synchronizeWebSettings = synchronize_webView.getSettings();
        synchronize_webView.requestFocusFromTouch();
        synchronizeWebSettings.setJavaScriptEnabled(true);
        synchronizeWebSettings.setPluginState(WebSettings.PluginState.ON);
        synchronizeWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        synchronizeWebSettings.setUseWideViewPort(true);
        synchronizeWebSettings.setLoadWithOverviewMode(true);
        synchronizeWebSettings.setSupportZoom(true);
        synchronizeWebSettings.setBuiltInZoomControls(true);
        synchronizeWebSettings.setDisplayZoomControls(false);
        synchronizeWebSettings.setAllowFileAccess(true);
        synchronizeWebSettings.setNeedInitialFocus(true);
        synchronizeWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        synchronizeWebSettings.setLoadsImagesAutomatically(true);
        synchronizeWebSettings.setDefaultTextEncodingName("utf-8");
        synchronizeWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        synchronizeWebSettings.setDomStorageEnabled(true);
        synchronizeWebSettings.setPluginState(WebSettings.PluginState.ON);

        synchronize_webView.requestFocusFromTouch();
        synchronize_webView.requestFocus();
        // The custom client is what turns the sync page's final navigation into a call to
        // orderSycSuccess.
        synchronize_webView.setWebViewClient(new MyWebViewClient());

    }

    /**
     * Maps the three sync result pages to orderSycSuccess codes: -1 for not found, 0 for failure
     * and 1 for success.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("加载网页："+url);
            // Matching uses contains, so the page name is found anywhere in the URL, including
            // with a query string. Returning true stops the WebView from loading the result page
            // itself.
            if (url.contains("MonthOrderSycNotFound.htm")){
                orderSycSuccess(-1);
                return true;
            }else if (url.contains("MonthOrderSycFail.htm")){
                orderSycSuccess(0);
                return true;
            }else if(url.contains("MonthOrderSycSuccess.htm")){
                orderSycSuccess(1);
                return true;
            }
            // Any other URL is handled by the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Dispatches taps for every view that viewInfo registered with this activity as listener.
        switch (view.getId()){
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.activity_share:
                MobclickAgent.onEvent(this, "monthOpenOrder");
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.user_birth://生辰
                // Opens the calendar dialog on user_birth with the current birth bean; the bean is
                // null when the form was filled from the current time.
                caDialog.initView(MonthShippingInput.this, user_birth, mUsingBean,false);
                break;
            case R.id.month_shipping_Measured:
                verification();
                break;
            case R.id.synchronize_close:
                showCloseSynchronize();
                break;
            case R.id.order_prompt:
                // Adds one to the stored tap count and hides the hint for this visit; see the
                // check in viewInfo for when it stops showing.
                SharedPreferencesUtil.putInt(this, "MonthOrderPrompt",
                        SharedPreferencesUtil.getInt(this, "MonthOrderPrompt")+1);
                order_prompt.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Loads the sync page for the current member; the retry link in orderSycSuccess calls this
     * again to restart the sync.
     */
    private void startSynchronize(){
        String url = Constant.MonthOrderSynUrl+"?memberId="+ UserUtils.getMemberId(this);
        synchronize_webView.loadUrl(url);
    }

    /**
     * Replaces the banner text with a message that holds a clickable part. Only the not-found case
     * (-1) and a tap on the success link store the sync as done; a failure (0) leaves it pending
     * so the sync starts again on the next creation.
     */
    private void orderSycSuccess(int type){
        switch (type){
            case 0://同步失败
                synchronize_progressBar.setVisibility(View.GONE);
                SpannableString str2 = new SpannableString(getString(R.string.month_shipping_input_text4));
                ClickableSpan click2= new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(MonthShippingInput.this,R.color.Text21));
                        ds.setUnderlineText(true);
                    }
                    @Override
                    public void onClick(View view) {
                        prompt_layout_text.setText(getString(R.string.month_shipping_input_text5));
                        synchronize_progressBar.setVisibility(View.VISIBLE);
                        startSynchronize();
                    }
                };
                // The retry link covers everything from character offset 11 to the end, so this
                // string resource must be at least 11 characters long or setSpan throws.
                str2.setSpan(click2, 11, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                prompt_layout_text.setHighlightColor(Color.TRANSPARENT);
                prompt_layout_text.setText(str2);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps; the
                // transparent highlight hides the press colour.
                prompt_layout_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 1://同步成功
                synchronize_progressBar.setVisibility(View.GONE);
                SpannableString str = new SpannableString(getString(R.string.month_shipping_input_text6));
                ClickableSpan click= new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(MonthShippingInput.this,R.color.Text21));
                        ds.setUnderlineText(true);
                    }
                    @Override
                    public void onClick(View view) {
                        // The sync is marked done only when the user follows the link to the order
                        // list, not when success is first shown.
                        SharedPreferencesUtil.putBoolean(MonthShippingInput.this, "is_synchronize_month",true);
                        synchronize_layout.setVisibility(View.GONE);
                        Intent intent = new Intent(MonthShippingInput.this, OrderActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    }
                };
                // Only the three characters from offset 8 to 11 of this resource are clickable.
                str.setSpan(click, 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                prompt_layout_text.setHighlightColor(Color.TRANSPARENT);
                prompt_layout_text.setText(str);
                prompt_layout_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case -1://未找到同步
                // A not-found result is stored as done at once, so the banner will not appear on
                // later visits; its link opens the support contact.
                SharedPreferencesUtil.putBoolean(this, "is_synchronize_month",true);
                synchronize_progressBar.setVisibility(View.GONE);
                SpannableString str0 = new SpannableString(getString(R.string.month_shipping_input_text3));
                ClickableSpan click0= new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(MonthShippingInput.this,R.color.Text21));
                        ds.setUnderlineText(true);
                    }
                    @Override
                    public void onClick(View view) {
                        Constant.opeKefu(MonthShippingInput.this);
                    }
                };
                str0.setSpan(click0, 11, str0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                prompt_layout_text.setHighlightColor(Color.TRANSPARENT);
                prompt_layout_text.setText(str0);
                prompt_layout_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }


    /**
     * Without a network the user is only warned, and orderList stays empty, so verification cannot
     * attach an existing order.
     */
    private void getData() {
        boolean isnet = CheckNet.isNetworkConnected(this);
        if (isnet) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("source","1"));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            isRun = true;

            GetMonthOrderRun getMonthOrderRun = new GetMonthOrderRun(params);
            new Thread(getMonthOrderRun).start();

        } else {
            ToastUtil.showShortToast(""+getString(R.string.Network_Unavailable1));

        }
    }

    /**
     * 每月运势订单列表
     */
    class GetMonthOrderRun implements Runnable {
        List<NameValuePair> params;

        GetMonthOrderRun(List<NameValuePair> params) {
            this.params = params;
        }

        /**
         * Runs the blocking web call off the main thread and posts the raw reply, possibly null,
         * to myHandler so parsing and list updates happen on the main thread.
         */
        public void run() {

            String jstr = SharedWebServerData.GetIosWebData("MonthCloudDataSelectAllByMemberId",
                    params);
            Message msg = myHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", jstr);
            msg.setData(data);
            // Code 2 routes the reply to parseData01; code 1 is used by MemberFriendRankingRun.
            msg.what = 2;
            myHandler.sendMessage(msg);
        }
    }


    /**
     * Parses the order XML into orderList: each MonthCloudDataResult element opens a new
     * MonthCloudData, its child tags fill fields through nextText, and its end tag adds it to the
     * list. A null reply leaves the previous list untouched.
     */
    private void parseData01(String result){

        if (result==null){
            setProgressVisibility(View.GONE);
            return;
        }

        try {

            // Cleared before parsing, so a second reply replaces the list rather than adding
            // duplicates. An exception part way through leaves only the orders completed before
            // it.
            orderList.clear();

            XmlPullParser parser= Xml.newPullParser();
            StringReader sr=new StringReader(result);

            parser.setInput(sr);

            MonthCloudData monthOrder = null;
            int event=parser.getEventType();//获得当前事件
            while(event!=XmlPullParser.END_DOCUMENT)//不等于文档末尾 就一直循环
            {
                String tagName=parser.getName();
                switch(event)
                {
                    case XmlPullParser.START_TAG:
                        if ("MonthCloudDataResult".equals(tagName)){
                            monthOrder = new MonthCloudData();
                        }else if ("Id".equals(tagName)){
                            // Child tags are only expected inside a result element; outside one
                            // monthOrder is null, and the exception stops parsing. A non-numeric
                            // Id also ends parsing.
                            monthOrder.setId(Integer.parseInt(parser.nextText()));
                        }else if ("UserString".equals(tagName)){
                            monthOrder.setUserString(parser.nextText());
                        }else if ("MonthList".equals(tagName)){
                            monthOrder.setMonthList(parser.nextText());
                        }else if ("AddTime".equals(tagName)){
                            monthOrder.setAddTime(parser.nextText());
                        }else if ("UserInfo".equals(tagName)){
                            UserInfoList userInfoList = new UserInfoList();
                            userInfoList.setUserInfo(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("MonthCloudDataResult".equals(tagName)){
                            orderList.add(monthOrder);
                            monthOrder = null;
                        }
                        break;
                }
                event=parser.next();//下一步
            }
            setProgressVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }

    }

    /**
     * Builds the user string from the form, looks for a matching order and opens MonthShipping. An
     * empty or blank name only shows a toast.
     */
    private void verification(){
        String name = input_name.getText().toString();
        if (name == null || name.trim().equals("")){
            Toast.makeText(this, getString(R.string.input_your_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // E.g. name "A", the male string and tag "c|1990|5|12|3|f7|f8" give "A|" + male string +
        // "|c|1990|5|12|3|f7|f8".
        String userString = name+"|"+gender+"|"+user_birth.getTag().toString();

        int id = 0;
        String monthList = null;
        // The loop does not stop at the first hit, so when several orders match, the last one in
        // the list supplies id and monthList.
        for (int i=0;i<orderList.size();i++) {
            MonthCloudData order = orderList.get(i);

            String mlist = order.getMonthList();
            String userStr = order.getUserString();
            String userULocal = UserUtils.compatibleUserInfo(userStr);

            // An order matches on its exact stored string, or on its compatibleUserInfo form when
            // TimeUtil.isMonthListByOrder also accepts its month list. A null stored user string
            // would throw here.
            if (userStr.equals(userString) || (userULocal.equals(userString) && TimeUtil.isMonthListByOrder(mlist))){
                id = order.getId();
                monthList = order.getMonthList();
            }
        }

        Intent intent = new Intent(this, MonthShipping.class);
        intent.putExtra(USER_STRING, userString);
        if (CouCode !=null && !CouCode.equals("")){
            intent.putExtra(COU_CODE, CouCode);
            intent.putExtra(COU_MONEY, CouMoney);
        }
        // Order extras are sent only for a positive id, so a matched order with id 0 is treated
        // like no match.
        if (id>0){
            intent.putExtra("order_id",id);
            intent.putExtra("month_list",monthList);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Created on the thread that builds the activity, so both worker replies are parsed on the
     * main thread where orderList and the views are touched.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    String result01 = msg.getData().getString("result");
                    parseData01(result01);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Starts a one-shot feedback list request on a worker thread, or hides the progress and shows
     * a toast when offline.
     */
    private void getFeedBackList(){
        boolean isnet = CheckNet.isNetworkConnected(this);
        if(isnet){
            List < NameValuePair > params = new ArrayList < NameValuePair > ();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("identifi", SharedWebServerData.getDeviceId(this)));

            isRun = true;
            MemberFriendRankingRun getNetDate = new MemberFriendRankingRun(params);
            new Thread(getNetDate).start();
        }else{
            setProgressVisibility(View.GONE);
            Toast.makeText(this,getString(R.string.Network_Unavailable1),Toast.LENGTH_SHORT).show();
        }
    }

    class MemberFriendRankingRun implements Runnable {
        List < NameValuePair > params;
        MemberFriendRankingRun(List < NameValuePair > params) {
            this.params = params;
        }
        public void run() {
            // Runs at most once per start, since it clears isRun after posting. If onDestroy
            // cleared the flag before the thread ran, no request is made.
            while (isRun) {
                String jstr = SharedWebServerData.GetIosWebData("FeedBackList201901", params);
                Message msg = myHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", jstr);
                msg.setData(data);
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Converts the XML reply to a JSON string, logs it and builds a JSONArray from it. A null
     * reply or a parse failure only hides the progress.
     */
    private void parseData(String result){
        if (result==null){
            setProgressVisibility(View.GONE);
            return;
        }

        try {

            String jsonstr = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("反馈列表:" + jsonstr);
            JSONArray arr = new JSONArray(jsonstr);

            setProgressVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Copies sex, calendar, year, month, day and hour from the split user string into the bean,
     * creating the bean only once. A non-numeric field throws NumberFormatException.
     */
    private void setUserBean(String [] user){
        if (mUsingBean == null) {
            mUsingBean = new UsingBean(this);
        }
        mUsingBean.setSex(user[1]);
        mUsingBean.setCal(user[2]);
        mUsingBean.setYear(Integer.parseInt(user[3]));
        mUsingBean.setMonth(Integer.parseInt(user[4]));
        mUsingBean.setDay(Integer.parseInt(user[5]));
        mUsingBean.setHour(Integer.parseInt(user[6]));
        // The leap flag is true for any value of field 8 other than the cancel resource string.
        mUsingBean.setLeap(!getString(R.string.cancel).equals(user[8]));
    }

    /**
     * Asks before hiding the sync banner. Confirming stores the sync as done, so the banner stays
     * hidden on later visits; Cancel leaves everything unchanged.
     */
    private void showCloseSynchronize(){
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.month_shipping_text35))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(R.string.Ensure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                synchronize_layout.setVisibility(View.GONE);
                                SharedPreferencesUtil.putBoolean(MonthShippingInput.this, "is_synchronize_month",true);
                            }
                        }).setNegativeButton(R.string.Cancel, null).show();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("每月运势-首页");
        MobclickAgent.onPause(this);

        // Pauses the sync WebView while the activity is in the background; an exception from the
        // reflective call is only printed.
        synchronize_webView.onPause();
        try {
            final Method m = synchronize_webView.getClass().getMethod("onPause");
            m.invoke(synchronize_webView,new Object[]{});
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the flag here stops a pending MemberFriendRankingRun from issuing its request
        // after the activity is gone.
        isRun = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The custom slide-out animation is set after the default back handling, and finish makes
        // sure the activity closes.
        super.onBackPressed();//回退
        overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
        finish();
    }


}
