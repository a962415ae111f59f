/*
 * Payment screen that sells one of twelve product kinds, chosen by the payType intent extra,
 * either for account credit or through Google Play in-app billing. The credit button starts a
 * one-shot worker Runnable or an ApiHelper call. A worker's reply reaches the main-thread handler
 * as a numbered message. On success the parse methods refresh the cached credit, store an order
 * through OrderDBManage, post EventBus events and open WXPayEntryActivity. The Google path sends
 * message 13 to googlepay, which creates a server pre-order; on Status 1, startPay connects the
 * BillingClient, looks up SKUArray[payType] and launches the purchase tagged with outTradeNo, and
 * onPurchasesUpdated passes each token to GooglePlayCheck, which verifies it with the server,
 * records the order in playParseData and consumes the purchase. The steps share the static Payno
 * and outTradeNo fields and several Constants fields, and the activity finishes itself when it
 * receives any of the result events it subscribes to.
 */
package com.talvirio.overseas.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.BuyCaiYunResultBean;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.googplayutils.IabBroadcastReceiver;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.ClickEventUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that handles clicks for the back icon, the credit button and the third-party payment
 * button, all registered in init. Nearly every branch keys off payType, which indexes the parallel
 * arrays below.
 */
public class Payment extends BaseActivity implements View.OnClickListener {
    private ImageView payment_image01;
    private ImageView payment_image02;
    private ImageView payment_return;
    private TextView pay_type;
    private TextView pay_price;
    private Button payment_layout01;
    private Button pay_but;
    private TextView my_credit;
    private TextView pay_credit;
    private String MemberId;
    /**
     * Price in credit points for this product, compared in creditPay with the balance cached by
     * UserUtils.
     */
    private int payCredit;
    private String userString;
    private int thingId;
    String array;
    /**
     * Product index 0..11, read from the PAY_TYPE extra with 0 as the default. It indexes
     * payCode01, payCode02, payCode03, SKUArray and payTypeNaem, so a value outside that range
     * throws ArrayIndexOutOfBoundsException in init.
     */
    private int payType = 0;
    private double price;
    private int rid;
    private String dreamTime;
    private String dreamMonth;
    private String dreamProcess;
    private String situatios;
    private String manString;
    private String womanString;
    private int brandId;
    private String brandPayno;
    private int brandBuyType;
    /**
     * Set once server verification of a Google purchase succeeds; afterwards a failed check no
     * longer triggers ClickEventUtil.isDoubleClick.
     */
    private boolean isPayResult = false;
    RelativeLayout google_pay_item;
    BillingClient billingClient;
    RelativeLayout paypal_item;
    private String carYear;

    LinearLayout pay_layout;

    private int incenseId;
    /**
     * Static, so every Payment instance in the process sees the same values. Payno holds the order
     * number returned by the pre-order or credit call and is later copied into stored order
     * records.
     */
    private static String Payno;
    private static String outTradeNo;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Recharge codes for the alipay path, indexed by payType; payCode02 serves WeXinPay and
     * payCode03 serves googlepay. For example, payType 2 selects "113", "213" or "713" depending
     * on the channel.
     */
    private String[] payCode01 = { "141", "142", "113", "114", "115", "117", "117", "117", "143", "143","745","747"};
    private String[] payCode02 = { "241", "242", "213", "214", "215", "217", "217", "217", "243", "243","745","747"};
    private String[] payCode03 = { "741", "742", "713", "714", "715", "717", "718", "719", "743", "744","745","747"};
    /**
     * Google Play product ids, indexed by payType and read once in init into sku. For example,
     * payType 8 buys "wealth_tree" and payType 11 buys "reincarnation".
     */
    private String[] SKUArray = { "car_ten", "car_all", "hehun", "", "", "trigram1", "trigram2", "trigram3", "wealth_tree", "wealth_tree_upgrade", "life_caiyun", "reincarnation"};
    private String rechargeType;
    private String body;
    /**
     * Display names from R.array.pay_type, loaded in onCreate before init, which indexes them by
     * payType.
     */
    private String[] payTypeNaem;
    /**
     * True while a Google purchase token is being verified with the server. While it is set, back
     * actions show an alert instead of leaving the page.
     */
    private boolean isChack;
    /**
     * Loop flag for the worker runnables. Each worker clears it after one call, so its while loop
     * runs at most once. If closeRun clears it before a queued worker reaches the check, that
     * worker makes no call.
     */
    private boolean isBuyRun;
    static final int RC_REQUEST = 10001;
    /**
     * Product id used by startPay, fixed in init from SKUArray[payType].
     */
    private String sku;
    /**
     * Created during activity construction on the main thread, so every message is handled there
     * and the parse methods may touch views. Codes 2, 3, 4, 6 and 7 carry pre-order results with
     * arg1 as the channel (0 alipay, 1 WeXinPay, 2 googlepay). Code 8 carries a purchase check,
     * codes 11 to 13 start a channel, and codes 35 to 38 carry credit-purchase results.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String result;
            switch (msg.what) {
                case 2:
                    // Every result-bearing message stores the server reply in its Bundle under the
                    // key "result"; a missing key yields null.
                    result = msg.getData().getString("result");
                    carParseData(result, msg.arg1);
                    break;
                case 3:
                    result = msg.getData().getString("result");
                    hehunParseData(result, msg.arg1);
                    break;
                case 4:
                    result = msg.getData().getString("result");
                    dreamParseData(result, msg.arg1);
                    break;
                case 6:
                    result = msg.getData().getString("result");
                    ShakeBuyParseData(result, msg.arg1);
                    break;
                case 7:
                    result = msg.getData().getString("result");
                    WealthBuyParseData(result, msg.arg1);
                    break;
                case 8:
                    result = msg.getData().getString("result");
                    GooglePlayCheckParseData(result);
                    break;
                case 11:
                    WeXinPay();
                    break;
                case 12:
                    alipay();
                    break;
                case 13:
                    googlepay();
                    break;
                case 35:
                    result = msg.getData().getString("result");
                    upDeviceCreditPay(result);
                    break;
                case 36:
                    result = msg.getData().getString("result");
                    buyData(result);
                    break;
                case 37:
                    result = msg.getData().getString("result");
                    guaBayData(result);
                    break;
                case 38:
                    result = msg.getData().getString("result");
                    bagBayData(result);
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Intent extra keys that callers use to pass the product and its parameters to this activity;
     * init reads them.
     */
    public static final String THING_ID = "thingId";
    public static final String CAR_YEAR = "carYear";
    public static final String GUA_ARRAY = "guaArray";
    public static final String USER_STRING = "userString";
    public static final String PAY_TYPE = "payType";
    public static final String PAY_PRICE = "payPrice";
    public static final String PAY_CREDIT = "payCredit";
    public static final String MAN_STRING = "manString";
    public static final String WOMAN_STRING = "womanString";
    public static final String PAY_NAME = "payName";
    public static final String BRAND_ID = "brandId";
    public static final String BRAND_PAYNO = "brandPayno";
    public static final String BRAND_BUYTYPE = "brandBuyType";

    /**
     * Set by the two radio images, true by default to match the first one's enabled image. The
     * third-party button sends message 13 only while this is true.
     */
    boolean isGooglePay = true;

    ImageView radio_btn_iv_1, radio_btn_iv_2;
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk3mA9SPPHxlBnr8FJF0WzUdp8OuyOe+Ahg0bNO/zzReit4rlKPzSRdat4/61nlYPoWjeQwBgeOCUhQ/WKAyyxlWaNRdITQdAIPTm95OaTWZenUZL/CDX0ALQXHCs34QRfEqvNceUsbXA1WeYfS5cAefOZ6E4L5197ksIZLULXBDPivUZ7GoxnbJ9lqtg/Sv0VlVU+FLwEpVqaoJY9eBvRtec0+0bKUhLdl8B1bZO3JawikVj+j0luD2ZeiXompfcaFi/Qt/6VXKuFQoDQEI9MCQoo3+bLeFdTnybwta7RSmx8NADS6m5t8oPGEVFsi75V0ENr0n0MnyWedll7A9y6QIDAQAB";
    IabBroadcastReceiver mBroadcastReceiver;

    /**
     * Credit purchase of a trigram reading for payType 5 to 7, run on ThreadPoolManager. It sends
     * thingId and the line array, then posts the reply as message 37 to guaBayData. Clearing
     * isBuyRun at the end limits the loop to a single request.
     */
    Runnable guaPayRun = new Runnable() {
        public void run() {
            while (isBuyRun) {
                String result = WebServiceData.AndroidCreditPayTrigramByMemberIdDevice(Payment.this, thingId, array);
                //主要是把信息传递给主线程
                Message msg = new Message();

                // Built with new Message() rather than obtainMessage, so the handler target is set
                // by sendMessage.
                msg.what = 37;
                Bundle data = new Bundle();

                data.putString("result", result);
                msg.setData(data);
                handler.sendMessage(msg);

                isBuyRun = false;
            }

        }
    };


    /**
     * Reads the intent extras into fields, fixes sku and the on-screen labels, and copies values
     * that later steps read from Constants. It relies on payTypeNaem already being loaded.
     */
    private void init() {

        payment_return = (ImageView) findViewById(R.id.activity_return01);
        pay_type = (TextView) findViewById(R.id.pay_type);
        pay_price = (TextView) findViewById(R.id.pay_price);
        payment_layout01 = (Button) findViewById(R.id.payment_layout01);
        pay_but = (Button) findViewById(R.id.pay_but);
        my_credit = (TextView) findViewById(R.id.my_credit);
        pay_credit = (TextView) findViewById(R.id.pay_credit);
        payType = getIntent().getIntExtra(PAY_TYPE, 0);
        payCredit = getIntent().getIntExtra(PAY_CREDIT, 0);
        // Default 0.0 when the extra is absent. The label shows the double's text, so 12 becomes
        // "12.0" followed by the currency string.
        price = getIntent().getDoubleExtra(PAY_PRICE, 0.0);
        pay_credit.setText(payCredit + "");

        sku = SKUArray[payType];

        pay_type.setText(payTypeNaem[payType]);
        pay_price.setText(price + getString(R.string.yuan));
        switch (payType) {
            case 0:
                body = getString(R.string.android_ten_car);
                userString = getIntent().getStringExtra(USER_STRING);
                carYear = getIntent().getStringExtra(CAR_YEAR);

                Log.e("CAR_YEAR", carYear + "");
                // BuyRow and the stored CarOrder later read this package name, so it must be set
                // before a car purchase starts.
                Constants.packages = "ten";//十神
                Constants.userString = userString;
                break;
            case 1:
                body = getString(R.string.android_all_car);
                userString = getIntent().getStringExtra(USER_STRING);
                Constants.packages = "all";//完整
                Constants.userString = userString;
                break;
            case 2:
                body = getString(R.string.android_hehun);
                manString = getIntent().getStringExtra(MAN_STRING);
                womanString = getIntent().getStringExtra(WOMAN_STRING);
                break;
            case 3:
                body = getString(R.string.android_dream);
                rid = getIntent().getIntExtra("rid", 0);
                dreamTime = getIntent().getStringExtra("time");
                dreamMonth = getIntent().getStringExtra("month");
                dreamProcess = getIntent().getStringExtra("process");
                situatios = getIntent().getStringExtra("situatios");
                break;
            case 4:
                body = getString(R.string.android_xiong);
                incenseId = getIntent().getIntExtra("incenseId", 0);
                break;
            case 5:
            case 6:
            case 7:
                body = getString(R.string.android_gu);
                thingId = getIntent().getIntExtra(THING_ID, 0);
                array = getIntent().getStringExtra(GUA_ARRAY);

                // Copied into Constants because guaBayData and playParseData read the trigram data
                // from there rather than from these fields.
                Constants.array = array;
                Constants.thingId = thingId;
                break;
            case 8:
            case 9:
                body = getIntent().getStringExtra(PAY_NAME);
                brandId = getIntent().getIntExtra(BRAND_ID, 0);
                brandPayno = getIntent().getStringExtra(BRAND_PAYNO);
                brandBuyType = getIntent().getIntExtra(BRAND_BUYTYPE, 0);
                // Replaces the generic type label with the product name passed by the caller plus
                // the bag suffix.
                pay_type.setText(body + getString(R.string.bag));
                break;
            // The life and reincarnation products need only the user string; body stays null for
            // them.
            case 10:
                userString = getIntent().getStringExtra(USER_STRING);
                break;
            case 11:
                userString = getIntent().getStringExtra(USER_STRING);
                break;
        }

        payment_return.setOnClickListener(this);
        payment_layout01.setOnClickListener(this);
        pay_but.setOnClickListener(this);
        // Hidden initially; each payment path shows the progress view again when it starts a
        // request.
        setProgressVisibility(View.GONE);
    }


    /**
     * Any listed result event closes this page. EventBus delivers to subscribers on the posting
     * thread by default, so events this activity posts itself, such as
     * "com.talvirio.overseas.ispay_Car", call finish() during the post.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("com.talvirio.overseas.ispay_Car".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_Dream".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_Incense".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_Shake".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_HeHun".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_Brand".equals(event)) {
            finish();
        } else if ("com.talvirio.overseas.ispay_UP_Brand".equals(event)) {
            finish();
        } else if ("life_caiyun_pay_result".equals(event)) {
            finish();
        } else if ("reincarnation_pay_result".equals(event)) {
            finish();
        } else if ("car_pay_result".equals(event)) {
            finish();
        }
    }


    /**
     * Setup order matters: payTypeNaem must be loaded before init indexes it, and the billing
     * client is only built here. It connects later, in connectGooglePay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        // 友盟，支付页
        MobclickAgent.onEvent(this, "openPayment");
        setTitleContent(getString(R.string.pay_select_text7), View.GONE, View.GONE);
        MemberId = UserUtils.getMemberId(this);
        payTypeNaem = getResources().getStringArray(R.array.pay_type);
        pay_layout = findViewById(R.id.pay_layout);
        google_pay_item = findViewById(R.id.google_pay_item);
        paypal_item = findViewById(R.id.paypal_item);

        radio_btn_iv_1 = findViewById(R.id.radio_btn_iv_1);
        radio_btn_iv_2 = findViewById(R.id.radio_btn_iv_2);

        // The two images form one radio group: each click sets isGooglePay and swaps which image
        // looks enabled.
        radio_btn_iv_1.setOnClickListener((v) -> {
            isGooglePay = true;
            radio_btn_iv_1.setImageResource(R.mipmap.radio_butoon_enable);
            radio_btn_iv_2.setImageResource(R.mipmap.radio_button_disable);
        });

        radio_btn_iv_2.setOnClickListener((v) -> {
            isGooglePay = false;
            radio_btn_iv_2.setImageResource(R.mipmap.radio_butoon_enable);
            radio_btn_iv_1.setImageResource(R.mipmap.radio_button_disable);
        });

        init();
        // Registered here and unregistered in onDestroy, so result events are received for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);

        sb = new StringBuffer();

        initBillingClient();
    }

    /**
     * Refreshes the balance on every resume, so returning from IntegrationActivity after topping
     * up shows the new amount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("openPayment");//统计页面
        MobclickAgent.onResume(this);
        long credit = UserUtils.getCredit(this);
        my_credit.setText(getString(R.string.payment_text8) + credit);
    }

    /**
     * Dispatches the three views wired in init by id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pay_but:
                creditPay();
                break;
            case R.id.payment_layout01:
                // 友盟，三方支付方法
                MobclickAgent.onEvent(this, "paymentType01");
                // Checks connectivity first; without a network only the prompt from CheckNet is
                // shown.
                if (CheckNet.isNetworkConnected(this)) {
                    setProgressVisibility(View.VISIBLE);
                    if (isGooglePay) {
                        // Goes through the handler rather than calling googlepay directly, so the
                        // pre-order starts in a later main-thread message.
                        handler.sendEmptyMessage(13);
                    }
                } else {
                    CheckNet.showOpenNetwork(this);
                }
                break;
            case R.id.activity_return01:
                onBackPressed();
                break;
        }
    }

    /**
     * Pays with account credit. If payCredit exceeds the cached balance, say 300 against 200, the
     * top-up dialog opens. An equal balance passes. A logged-out user is sent to the login
     * chooser. Otherwise the request matching payType starts.
     */
    private void creditPay() {
        long credit = UserUtils.getCredit(this);
        if (payCredit > credit) {
            showPayCreditDialog(payCredit);
        } else {
            if (UserUtils.isLanded(this)) {
                setProgressVisibility(View.VISIBLE);
                if (payType == 1 || payType == 0) {
                    isBuyRun = true;
                    // payType 0 and 1 share BuyRow, which reads the package ("ten" or "all") from
                    // Constants.packages set in init.
                    BuyRow buyRun = new BuyRow(payType, userString);
                    new Thread(buyRun).start();

                } else if (payType == 2) {
                    // 友盟，合婚支付成功
                    MobclickAgent.onEvent(this, "heHun_buySuccess");
                    isBuyRun = true;
                    new Thread(payRun).start();
                } else if (5 == payType || 6 == payType || 7 == payType) {
                    isBuyRun = true;
                    // Trigram and brand purchases run on the shared pool; the car and marriage
                    // purchases above use new Threads.
                    ThreadPoolManager.getsInstance().execute(guaPayRun);
                } else if (8 == payType || 9 == payType) {
                    isBuyRun = true;
                    ThreadPoolManager.getsInstance().execute(new AndroidCreaditBuyWealthBrandRun(brandId, brandBuyType, brandPayno));
                } else if (payType == 10) {
                    // payType 10 and 11 use ApiHelper calls whose callbacks handle the reply
                    // directly instead of through handler messages.
                    buyLifeCaiYun();
                } else if (payType == 11) {
                    buyQianshiData();
                }
            } else {
                UserUtils.startChooseLanding(this);
            }
        }
    }

    /**
     * Starts a pre-order for the alipay channel: picks the code from payCode01, creates a fresh
     * outTradeNo and calls the request matching payType with channel 0.
     */
    private void alipay() {
        rechargeType = payCode01[payType];
        // Kept in Constants as well so that code reading Constants.rechargeType sees the channel
        // just chosen.
        Constants.rechargeType = rechargeType;
        outTradeNo = getOutTradeNo(MemberId);
        switch (payType) {
            case 0:
                getCarBuy(MemberId, userString, rechargeType, outTradeNo, 0);
                break;
            case 1:
                getCarBuy(MemberId, userString, rechargeType, outTradeNo, 0);
                break;
            case 2:
                getHehunBuy(MemberId, manString, womanString, rechargeType, outTradeNo, 0);
                break;
            case 3:
                getDreamBuy(MemberId, rid + "", dreamTime, dreamMonth, dreamProcess, situatios, rechargeType, outTradeNo, 0);
                break;
            case 5:
            case 6:
            case 7:
                ShakeBuy(MemberId, thingId, array, rechargeType, outTradeNo, 0);
                break;
            case 8:
            case 9:
                AndroidBuyWealthBrand(brandId, brandBuyType, brandPayno, rechargeType, outTradeNo, 0);
                break;
        }
    }


    /**
     * Same as alipay but with payCode02 and channel 1. For payType 1 the user string is also
     * stored in Constants.payUserString.
     */
    private void WeXinPay() {
        rechargeType = payCode02[payType];
        Constants.rechargeType = rechargeType;
        String out_trade_no = getOutTradeNo(MemberId);
        outTradeNo = out_trade_no;
        switch (payType) {
            case 0:
                getCarBuy(MemberId, userString, rechargeType, out_trade_no, 1);
                break;
            case 1:
                Constants.payUserString = userString;
                getCarBuy(MemberId, userString, rechargeType, outTradeNo, 1);

                break;
            case 2:
                getHehunBuy(MemberId, manString, womanString, rechargeType, out_trade_no, 1);
                break;
            case 3:
                getDreamBuy(MemberId, rid + "", dreamTime, dreamMonth, dreamProcess, situatios, rechargeType, outTradeNo, 1);
                break;
            case 5:
            case 6:
            case 7:
                ShakeBuy(MemberId, thingId, array, rechargeType, out_trade_no, 1);
                break;
            case 8:
            case 9:
                AndroidBuyWealthBrand(brandId, brandBuyType, brandPayno, rechargeType, out_trade_no, 1);
                break;
        }
    }


    /**
     * Starts a Google Play purchase. It takes the recharge code from payCode03, creates
     * outTradeNo, and sends the pre-order matching payType with channel 2. For example, payType 6
     * uses code "718" and later buys SKU "trigram2".
     */
    private void googlepay() {
        rechargeType = payCode03[payType];
        Constants.rechargeType = rechargeType;
        outTradeNo = getOutTradeNo(MemberId);
        Log.e("getOutTradeNo", payType + "");
        switch (payType) {
            case 0:
                getCarBuy(MemberId, userString, rechargeType, outTradeNo, 2);
                break;
            case 1:
                getCarBuy(MemberId, userString, rechargeType, outTradeNo, 2);

                break;
            case 2:
                getHehunBuy(MemberId, manString, womanString, rechargeType, outTradeNo, 2);
                break;
            case 3:
                getDreamBuy(MemberId, rid + "", dreamTime, dreamMonth, dreamProcess, situatios, rechargeType, outTradeNo, 2);
                break;
            case 5:
            case 6:
            case 7:
                ShakeBuy(MemberId, thingId, array, rechargeType, outTradeNo, 2);
                break;
            case 8:
            case 9:
                AndroidBuyWealthBrand(brandId, brandBuyType, brandPayno, rechargeType, outTradeNo, 2);
                break;
            case 10:
                // payType 10 and 11 read outTradeNo and userString from fields instead of taking
                // them as arguments, so outTradeNo must be assigned above first.
                LifeCaiyunBuy202110(rechargeType);
                break;
            case 11:
                ReincarnationBuy(rechargeType);
                break;

        }
    }


    // 预计单 ——————   运程车
    private void getCarBuy(String memberid, String userString, String rechargeType, String out_trade_no, int type) {
        // Creates the car reading pre-order through ApiHelper with encrypted params. The coupon,
        // bean and click-source fields are sent empty. On success the reply goes to the handler as
        // message 2 with arg1 set to the channel, so carParseData runs on the main thread.
        setProgressVisibility(View.VISIBLE);
        WaitingDialog.show(this);
        HashMap<String, String> maps = RequestManager.getAndroidParams(Payment.this);
        maps.put("rechargeType", rechargeType);
        maps.put("userString", userString);
        maps.put("out_trade_no", out_trade_no);
        maps.put("couponCode", "");
        maps.put("useBean", "");
        maps.put("clickSource", "");
        ApiHelper.getAndroidApi().CarBuy201901(RequestManager.encryParams(maps))
                .compose(Transformer.schedulersTransformer(Payment.this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        setProgressVisibility(View.GONE);
                        WaitingDialog.dismiss();
                        Log.e("GooglePlayCheck", errorMsg + " 运程车订单购买 预支付 map = " + maps.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("GooglePlayCheck", "运程车订单购买 预支付 " + " ");
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", data);
                        message.setData(bundle);
                        message.what = 2;
                        message.arg1 = type;
                        handler.sendMessage(message);

                    }
                });

    }

    /**
     * Thread-based variant of the car pre-order. It calls WebServiceData.CarBuy and delivers the
     * reply as message 2 with the channel in arg1, the same as getCarBuy.
     */
    class CarBuyRun implements Runnable {
        private String memberId;
        private String userString;
        private String rechargeType;
        private String out_trade_no;
        private int type;

        CarBuyRun(String memberId, String userString, String rechargeType, String out_trade_no, int type) {
            this.memberId = memberId;
            this.userString = userString;
            this.rechargeType = rechargeType;
            this.out_trade_no = out_trade_no;
            this.type = type;
        }

        @Override
        public void run() {
            String result = WebServiceData.CarBuy(Payment.this, this.memberId, userString, rechargeType, out_trade_no);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 2;
            message.arg1 = type;
            handler.sendMessage(message);
        }
    }


    /**
     * Handles a car pre-order reply. On Status 1 it saves Payno both statically and in Constants,
     * sets Constants.PAY_TYPE to payType + 4 (payType 1 gives 5), and starts the Google purchase;
     * any other Status shows a toast. A reply that fails to parse is caught and only printed.
     */
    protected void carParseData(String cresult, int type) {
        setProgressVisibility(View.GONE);
        try {
            JSONObject carObject = new JSONObject(cresult);
            int carStatus = carObject.optInt("Status");
            if (carStatus == 1) {
                Payno = carObject.optString("Payno");
                Constants.payNo = Payno;
                Constants.PAY_TYPE = payType + 4;
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.generate_order), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marriage-match pre-order on a new thread; the reply returns as message 3 for hehunParseData.
     */
    private void getHehunBuy(String memberid, String manString, String womanString, String rechargeType, String out_trade_no, int type) {
        setProgressVisibility(View.VISIBLE);
        HehunBuyRun run = new HehunBuyRun(memberid, manString, womanString, rechargeType, out_trade_no, type);
        new Thread(run).start();
    }

    class HehunBuyRun implements Runnable {
        private String memberId, manString, womanString, rechargeType, out_trade_no;
        private int type;

        HehunBuyRun(String memberId, String manString, String womanString, String rechargeType, String out_trade_no, int type) {
            this.memberId = memberId;
            this.manString = manString;
            this.womanString = womanString;
            this.rechargeType = rechargeType;
            this.out_trade_no = out_trade_no;
            this.type = type;
        }

        @Override
        public void run() {
            String result = WebServiceData.HehunBuy(Payment.this, memberId, manString, womanString, rechargeType, out_trade_no);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 3;
            message.arg1 = type;
            handler.sendMessage(message);
        }
    }

    /**
     * Same handling as carParseData, for the marriage-match pre-order reply.
     */
    protected void hehunParseData(String hResult, int type) {
        System.out.println(hResult);
        setProgressVisibility(View.GONE);
        try {
            JSONObject hehunObject = new JSONObject(hResult);
            int hehunStauts = hehunObject.optInt("Status");
            if (hehunStauts == 1) {
                Payno = hehunObject.optString("Payno");
                Constants.payNo = Payno;
                Constants.PAY_TYPE = payType + 4;
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.generate_order), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dream pre-order on a new thread; rid was already turned into a string by the caller, and the
     * reply returns as message 4.
     */
    private void getDreamBuy(String memberid, String rid, String dreamTime, String dreamMonth, String dreamProcess, String situatios, String rechargeType, String out_trade_no, int type) {
        setProgressVisibility(View.VISIBLE);
        DreamBuyRun run = new DreamBuyRun(memberid, rid, dreamTime, dreamMonth, dreamProcess, situatios, rechargeType, out_trade_no, type);
        new Thread(run).start();
    }

    class DreamBuyRun implements Runnable {
        private String memberId, int_ConformID, timeDream, monthDream, situatios, dreamProcess, rechargeType, out_trade_no;
        private int type;

        DreamBuyRun(String memberId, String int_ConformID, String timeDream, String monthDream, String dreamProcess, String situatios, String rechargeType, String out_trade_no, int type) {
            this.memberId = memberId;
            this.int_ConformID = int_ConformID;
            this.timeDream = timeDream;
            this.monthDream = monthDream;
            this.dreamProcess = dreamProcess;
            this.situatios = situatios;
            this.rechargeType = rechargeType;
            this.out_trade_no = out_trade_no;
            this.type = type;
        }

        @Override
        public void run() {
            String result = WebServiceData.DreamBuy(Payment.this, memberId, int_ConformID, timeDream, monthDream, dreamProcess, situatios, rechargeType, out_trade_no);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 4;
            message.arg1 = type;
            handler.sendMessage(message);
        }
    }

    /**
     * On Status 1 this stores the returned "Huajie" text in Constants.HuaJie rather than a Payno,
     * then starts the Google purchase.
     */
    protected void dreamParseData(String dResult, int type) {
        setProgressVisibility(View.GONE);
        System.out.println(dResult);
        try {
            JSONObject dreamObject = new JSONObject(dResult);
            int dreamStatus = dreamObject.optInt("Status");
            if (dreamStatus == 1) {
                Constants.HuaJie = dreamObject.optString("Huajie");
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.dream_generate_order), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trigram pre-order on a new thread; thingId is sent as text and the reply returns as message
     * 6.
     */
    private void ShakeBuy(String memberid, int thingId, String array, String rechargeType, String out_trade_no, int type) {
        setProgressVisibility(View.VISIBLE);
        ShakeBuyRun run = new ShakeBuyRun(memberid, thingId + "", array, rechargeType, out_trade_no, type);
        new Thread(run).start();
    }

    class ShakeBuyRun implements Runnable {
        private String memberId, thingId, array, rechargeType, out_trade_no;
        private int type;

        ShakeBuyRun(String memberId, String thingId, String array, String rechargeType, String out_trade_no, int type) {
            this.memberId = memberId;
            this.thingId = thingId;
            this.array = array;
            this.rechargeType = rechargeType;
            this.out_trade_no = out_trade_no;
            this.type = type;
        }

        @Override
        public void run() {
            String result = WebServiceData.ShakeBuy(Payment.this, memberId, thingId, array, rechargeType, out_trade_no);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 6;
            message.arg1 = type;
            handler.sendMessage(message);
        }
    }

    /**
     * Same handling as carParseData, for the trigram pre-order reply; the Payno saved here is
     * later parsed as an int when the order is recorded.
     */
    protected void ShakeBuyParseData(String result, int type) {
        System.out.println("：" + result);
        setProgressVisibility(View.GONE);
        System.out.println(result);
        try {
            JSONObject dreamObject = new JSONObject(result);
            int dreamStatus = dreamObject.optInt("Status");
            if (dreamStatus == 1) {
                Payno = dreamObject.optString("Payno");
                Constants.payNo = Payno;
                Constants.PAY_TYPE = payType + 4;
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.dream_generate_order), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brand pre-order on a new thread; the caller's brandPayno is sent as payNo and the reply
     * returns as message 7.
     */
    private void AndroidBuyWealthBrand(int brandId, int buyType, String payNo, String rechargeType, String out_trade_no, int type) {
        setProgressVisibility(View.VISIBLE);
        AndroidBuyWealthBrandRun run = new AndroidBuyWealthBrandRun(brandId, buyType, payNo, rechargeType, out_trade_no, type);
        new Thread(run).start();
    }

    class AndroidBuyWealthBrandRun implements Runnable {
        private int brandId, buyType;
        private String payNo, rechargeType, out_trade_no;
        private int type;

        AndroidBuyWealthBrandRun(int brandId, int buyType, String payNo, String rechargeType, String out_trade_no, int type) {
            this.brandId = brandId;
            this.buyType = buyType;
            this.payNo = payNo;
            this.rechargeType = rechargeType;
            this.out_trade_no = out_trade_no;
            this.type = type;
        }

        @Override
        public void run() {
            String result = WebServiceData.AndroidBuyWealthBrand(Payment.this, brandId + "", buyType + "", payNo, rechargeType, out_trade_no);
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 7;
            message.arg1 = type;
            handler.sendMessage(message);
        }
    }

    /**
     * Same handling as carParseData, plus brandBuyType is copied to Constants so later steps know
     * whether this is a first purchase or an upgrade.
     */
    protected void WealthBuyParseData(String result, int type) {
        setProgressVisibility(View.GONE);
        System.out.println(result);
        try {
            JSONObject dreamObject = new JSONObject(result);
            int dreamStatus = dreamObject.optInt("Status");
            if (dreamStatus == 1) {
                Payno = dreamObject.optString("Payno");
                Constants.payNo = Payno;
                Constants.PAY_TYPE = payType + 4;
                Constants.brandBuyType = brandBuyType;
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.dream_generate_order), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an order number as a 12-digit yyMMddHHmmss timestamp, then a random 0..99 (one or two
     * digits), then part of the member id. For ids of 4 or more characters, the three characters
     * before the last are used: "123456" gives "345". A shorter id is used whole. MemberId must
     * not be null.
     */
    public String getOutTradeNo(String MemberId) {
        String substring;
        if (MemberId.length() >= 4) {
            substring = MemberId.substring(MemberId.length() - 4, MemberId.length() - 1);
        } else {
            substring = MemberId;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt(100);
        key = key + substring;
        return key;
    }

    /**
     * Shows the not-enough-credit dialog. The placeholders "Credit", "Integration" and "payType"
     * in the pay_prompt resource are replaced by the balance, the required amount and the product
     * name, and the text is rendered as HTML. For example, 120 and 300 fill the first two.
     */
    private void showPayCreditDialog(int Integration) {
        long Credit = UserUtils.getCredit(this);
        String a = this.getString(R.string.pay_prompt);
        a = a.replace("Credit", Credit + "");
        a = a.replace("Integration", Integration + "");
        a = a.replace("payType", payTypeNaem[payType]);
        View v = this.getLayoutInflater().inflate(R.layout.credit_pay_dialog, null);

        TextView tv = (TextView) v.findViewById(R.id.content_text);
        tv.setText(Html.fromHtml(a));
        Button dialog_close = (Button) v.findViewById(R.id.dialog_close);
        Button dialog_but = (Button) v.findViewById(R.id.dialog_but);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(v);
        dialog.show();
        // The confirm button opens the credit top-up screen; the close button only dismisses.
        dialog_but.setOnClickListener((v1) -> {
            dialog.dismiss();
            startActivity(new Intent(this, IntegrationActivity.class));
            overridePendingTransition(R.anim.push_left_in,
                    R.anim.day_push_left_out);
        });

        dialog_close.setOnClickListener((v1) -> {
            dialog.dismiss();
        });
    }


    //    设备积分支付
    private void upDeviceCreditPay(String result) {
        // Handles message 35, the car credit purchase. On Status -2 or -1 it shows an error
        // dialog. On Status 1 it saves the new level and credit, stores a CarOrder, posts the car
        // events and opens the result screen. Other Status values only hide the progress.
        if (result == null) {
            Toast.makeText(this, getString(R.string.pay_failure), Toast.LENGTH_SHORT).show();
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int Status = object.optInt("Status");
            switch (Status) {
                case -2:
                    WaitingDialog.showErrorDialog(this, getString(R.string.no_login));
                    break;
                case -1:
                    WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
                    break;
                case 1:

                    long Credit = object.optLong("Credit");
                    UserUtils.setPractice(this,
                            object.optInt("UserPractice"),
                            object.optString("PracticeLevel"),
                            object.optString("PracticeLevel2"),
                            Credit,
                            object.optBoolean("IsUpgrade"));
                    // The Payno from this reply becomes the stored order's payNo;
                    // Constants.packages still holds the package chosen in init.
                    Payno = object.optString("Payno");
                    Constants.payNo = Payno;
                    Constants.PAY_TYPE = payType + 4;
                    CarOrder carOrder;
                    carOrder = new CarOrder();
                    carOrder.CarId = "";
                    carOrder.packages = Constants.packages;
                    carOrder.payNo = Payno;
                    carOrder.user = userString;

                    OrderDBManage orderDB = new OrderDBManage(this);
                    orderDB.addCarOrder(MemberId, carOrder);
                    orderDB.closeDb();
                    // Because this activity is itself subscribed, this post runs onEvent and
                    // finish() here, before the result screen below starts.
                    EventBus.getDefault().post("com.talvirio.overseas.ispay_Car");

                    BuyCaiYunResultBean resultBean = new BuyCaiYunResultBean();
                    resultBean.setUserString(userString);
                    resultBean.setPayEvent("car_pay_result");
                    EventBus.getDefault().post(resultBean);

                    Intent intent = new Intent(this, WXPayEntryActivity.class);
                    intent.putExtra("pay_status", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setProgressVisibility(View.GONE);
    }


    //    设备积分支付
    private void buyData(String result) {
        // Handles message 36, the marriage-match credit purchase. Statuses -2, -1 and 0 show an
        // error and hide the progress. Status 1 updates the level and credit, stores a HeHunOrder
        // named from Constants.userInfos, posts the HeHun event and opens the result screen.
        if (result == null || result.trim().equals("")) {
            ToastUtil.showShortToast(getString(R.string.pay_failure));
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int Status = object.optInt("Status");
            switch (Status) {
                case -2:
                    WaitingDialog.showErrorDialog(this, getString(R.string.no_login));
                    setProgressVisibility(View.GONE);
                    break;
                case -1:
                    WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
                    setProgressVisibility(View.GONE);
                    break;
                case 0:
                    ToastUtil.showShortToast(getString(R.string.pay_failure));
                    setProgressVisibility(View.GONE);
                    break;
                case 1:
                    Long Credit = object.optLong("Credit");
                    int userPractice = object.optInt("UserPractice");
                    String PracticeLevel = object.optString("PracticeLevel");
                    String PracticeLevel2 = object.optString("PracticeLevel2");
                    Boolean IsUpgrade = object.optBoolean("IsUpgrade");
                    // 更新当前修为等级
                    UserUtils.setPractice(this, userPractice, PracticeLevel, PracticeLevel2, Credit, IsUpgrade);

                    Payno = object.optString("Payno");
                    Constants.payNo = Payno;
                    Constants.PAY_TYPE = payType + 4;
                    UserUtils.getMemberId(this);

                    HeHunOrder hehunOrder;
                    hehunOrder = new HeHunOrder();
                    hehunOrder.payNo = Payno;
                    hehunOrder.HehunId = "";
                    hehunOrder.name = Constants.userInfos;
                    hehunOrder.rate = getString(R.string.Obtain);
                    hehunOrder.RateString = getString(R.string.check_order1);

                    OrderDBManage orderDB = new OrderDBManage(this);
                    orderDB.addHeHunOrder(MemberId, hehunOrder);
                    orderDB.closeDb();
                    EventBus.getDefault().post("com.talvirio.overseas.ispay_HeHun");
                    Intent heHunIntent = new Intent(this, WXPayEntryActivity.class);
                    heHunIntent.putExtra("pay_status", 1);
                    startActivity(heHunIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
        setProgressVisibility(View.GONE);
    }


    //    设备积分支付
    private void guaBayData(String result) {
        // Handles message 37, the trigram credit purchase; this path uses WaitingDialog rather
        // than the progress view. The order number comes from the "Id" field instead of "Payno".
        if (result == null || result.trim().equals("")) {
            ToastUtil.showShortToast(getString(R.string.pay_failure));
            WaitingDialog.dismiss();
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int Status = object.optInt("Status");
            switch (Status) {
                case -1:
                    WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
                    WaitingDialog.dismiss();
                    break;
                case 0:
                    ToastUtil.showShortToast(getString(R.string.pay_failure));
                    WaitingDialog.dismiss();
                    break;
                case 1:

                    Long Credit = object.optLong("Credit");
                    int userPractice = object.optInt("UserPractice");
                    String PracticeLevel = object.optString("PracticeLevel");
                    String PracticeLevel2 = object.optString("PracticeLevel2");
                    Boolean IsUpgrade = object.optBoolean("IsUpgrade");
                    // 更新当前修为等级
                    UserUtils.setPractice(this, userPractice, PracticeLevel, PracticeLevel2, Credit, IsUpgrade);

                    Payno = object.optString("Id");
                    Constants.payNo = Payno;

                    Constants.PAY_TYPE = payType + 4;
                    String array = Constants.array;
                    int thingId = Constants.thingId;
                    String[] thingsName = getResources().getStringArray(R.array.gua_things);
                    String memberId = UserUtils.getMemberId(this);
                    OrderDBManage orderDB = new OrderDBManage(this);
                    GuaBean gua = new GuaBean();
                    // The Id must be numeric. Otherwise the NumberFormatException is caught below,
                    // and no order is stored and no result screen opens.
                    gua.guaId = Integer.parseInt(Payno);
                    gua.time = System.currentTimeMillis();
                    gua.thingId = thingId;
                    // thingId is 1-based. For example, thingId 3 picks thingsName[2], so 0 or a
                    // value past the array length throws and is caught below.
                    gua.type = thingsName[thingId - 1];
                    gua.guaArray = array;
                    orderDB.addGuaOrder(memberId, gua);
                    orderDB.closeDb();
                    EventBus.getDefault().post("com.talvirio.overseas.ispay_Shake");
                    Intent heHunIntent = new Intent(this, WXPayEntryActivity.class);
                    heHunIntent.putExtra("pay_status", 1);
                    startActivity(heHunIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            WaitingDialog.dismiss();
        }
        WaitingDialog.dismiss();
    }


    //    设备积分支付
    private void bagBayData(String result) {
        // Handles message 38, the brand credit purchase. On Status 1 it posts the brand or upgrade
        // event according to brandBuyType (0 means first purchase). Only payType 8 opens the
        // result screen, and both brand types then go back.
        if (result == null || result.trim().equals("")) {
            ToastUtil.showShortToast(getString(R.string.pay_failure));
            WaitingDialog.dismiss();
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int Status = object.optInt("Status");
            switch (Status) {
                case -1:
                    WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
                    WaitingDialog.dismiss();
                    break;
                case 0:
                    ToastUtil.showShortToast(getString(R.string.pay_failure));
                    WaitingDialog.dismiss();
                    break;
                case 1:

                    Long Credit = object.optLong("Credit");
                    int userPractice = object.optInt("UserPractice");
                    String PracticeLevel = object.optString("PracticeLevel");
                    String PracticeLevel2 = object.optString("PracticeLevel2");
                    Boolean IsUpgrade = object.optBoolean("IsUpgrade");
                    // 更新当前修为等级
                    UserUtils.setPractice(this, userPractice, PracticeLevel, PracticeLevel2, Credit, IsUpgrade);

                    Payno = object.optString("Payno");
                    Constants.payNo = Payno;

                    Constants.PAY_TYPE = payType + 4;

                    if (brandBuyType == 0) {
                        EventBus.getDefault().post("com.talvirio.overseas.ispay_Brand");
                    } else {
                        EventBus.getDefault().post("com.talvirio.overseas.ispay_UP_Brand");
                    }
                    if (payType == 8) {
                        Intent heHunIntent = new Intent(this, WXPayEntryActivity.class);
                        heHunIntent.putExtra("pay_status", 1);
                        startActivity(heHunIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                        finish();
                    }
                    onBackPressed();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            WaitingDialog.dismiss();
        }
        WaitingDialog.dismiss();
    }


    /**
     * Google-path pre-order for payType 10, using the userString and outTradeNo fields set
     * earlier. On success the reply goes to deviceCreditRecharge, which starts the billing flow
     * when Status is 1.
     */
    protected void LifeCaiyunBuy202110(String rechargeType) {
        WaitingDialog.show(this);
        HashMap<String, String> maps = RequestManager.getAndroidParams(this);
        maps.put("rechargeType", rechargeType);
        maps.put("userString", userString);
        maps.put("out_trade_no", outTradeNo);
        maps.put("couponCode", "");
        maps.put("useBean", "");
        maps.put("clickSource", "");
        ApiHelper.getAndroidApi().LifeCaiyunBuy202110(RequestManager.encryParams(maps))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        setProgressVisibility(View.GONE);
                        WaitingDialog.dismiss();
                        Log.e("GooglePlayCheck", errorMsg + " 预支付 map = " + maps.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("GooglePlayCheck", " 预支付  ");
                        deviceCreditRecharge(data);
                    }
                });
    }

    /**
     * Google-path pre-order for payType 11; same as LifeCaiyunBuy202110 except that a successful
     * reply also replaces outTradeNo.
     */
    void ReincarnationBuy(String rechargeType) {
        WaitingDialog.show(this);
        HashMap<String, String> maps = RequestManager.getAndroidParams(this);
        maps.put("rechargeType", rechargeType);
        maps.put("userString", userString);
        maps.put("out_trade_no", outTradeNo);
        maps.put("couponCode", "");
        maps.put("useBean", "");
        maps.put("clickSource", "");
        ApiHelper.getAndroidApi().ReincarnationBuy(RequestManager.encryParams(maps))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        setProgressVisibility(View.GONE);
                        WaitingDialog.dismiss();
                        Log.e("ReincarnationBuy", errorMsg + " 预支付 map = " + maps.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.e("ReincarnationBuy", " 预支付   前世今生预支付接口");
                        try {
                            JSONObject object = new JSONObject(data);
                            int status = object.optInt("Status", 0);
                            // getString throws when "Payno" is missing. That happens before the
                            // Status check, so the exception is caught and outTradeNo keeps its
                            // local value.
                            Log.e("ReincarnationBuy", " 预支付 前世今生预支付接口 返回 Payno =  " + object.getString("Payno"));
                            // the server's order number replaces the local one
                            if (status == 1) {
                                outTradeNo = object.getString("Payno");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when the reply could not be parsed above; deviceCreditRecharge
                        // then applies its own checks.
                        deviceCreditRecharge(data);
                    }
                });
    }

    /**
     * Starts the Google purchase when the pre-order reply has Status 1; a missing Status counts as
     * 0. A null reply or any other Status shows the info_text3 toast. Every path ends by
     * dismissing WaitingDialog.
     */
    private void deviceCreditRecharge(String result) {
        Log.e(TAG, "预支付: " + result);
        if (result == null) {
            Toast.makeText(this, getString(R.string.info_text3), Toast.LENGTH_SHORT).show();
            WaitingDialog.dismiss();
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("Status", 0) == 1) {
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.info_text3), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WaitingDialog.dismiss();
    }


    /**
     * Credit purchase for payType 11 through ApiHelper with the member id and user string. On
     * Status 1 the reply bean is tagged with the user string and the "reincarnation_pay_result"
     * event, posted, and the page finishes. A null bean only dismisses the dialog.
     */
    void buyQianshiData() {
        WaitingDialog.show(this);
        HashMap<String, String> androidParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        androidParams.put("memberId", MemberId);
        androidParams.put("userString", userString);
        HashMap encryParams = RequestManager.encryParams(androidParams);
        Log.e("GetLuckTab-p", "" + encryParams.toString());
        ApiHelper.getAndroidApi().AndroidCreditBuyReincarnation(encryParams)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<BuyCaiYunResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("BuyQianShiResult", "" + errorMsg);
                        WaitingDialog.dismiss();
                        WaitingDialog.showErrorDialog(Payment.this, getString(R.string.lamp_introduec_text1) + "!發生錯誤");
                        Toast.makeText(Payment.this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(BuyCaiYunResultBean fdata) {
                        WaitingDialog.dismiss();
                        Log.e("BuyQianShiResult", "" + fdata);
                        if (fdata != null) {
                            if (fdata.getStatus() == 1) {
                                fdata.setUserString(userString);
                                fdata.setPayEvent("reincarnation_pay_result");
                                EventBus.getDefault().post(fdata);
                                finish();
                            } else {
                                WaitingDialog.showErrorDialog(Payment.this, getString(R.string.lamp_introduec_text1));
                                Toast.makeText(Payment.this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    /**
     * Credit purchase for payType 10; same flow as buyQianshiData but tagged with
     * "life_caiyun_pay_result".
     */
    void buyLifeCaiYun() {
        WaitingDialog.show(this);
        HashMap<String, String> androidParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        androidParams.put("memberId", MemberId);
        androidParams.put("userString", userString);
        HashMap encryParams = RequestManager.encryParams(androidParams);
        Log.e("GetLuckTab-p", "" + encryParams.toString());
        ApiHelper.getAndroidApi().AndroidCreditBuyLifeCaiYun(encryParams)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<BuyCaiYunResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("AndroidCreditBuyLifeCaiYun", "" + errorMsg);
                        WaitingDialog.dismiss();
                        WaitingDialog.showErrorDialog(Payment.this, getString(R.string.lamp_introduec_text1) + "!發生錯誤");
                        Toast.makeText(Payment.this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(BuyCaiYunResultBean fdata) {
                        WaitingDialog.dismiss();
                        Log.e("AndroidCreditBuyLifeCaiYun", "" + fdata);
                        if (fdata != null) {
                            if (fdata.getStatus() == 1) {
                                fdata.setUserString(userString);
                                fdata.setPayEvent("life_caiyun_pay_result");
                                EventBus.getDefault().post(fdata);
                                finish();
                            } else {
                                WaitingDialog.showErrorDialog(Payment.this, getString(R.string.lamp_introduec_text1));
                                Toast.makeText(Payment.this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    StringBuffer sb;

    /**
     * Worker for the brand credit purchase. It sends brand id, buy type and pay number once, and
     * posts the reply as message 38 to bagBayData.
     */
    class AndroidCreaditBuyWealthBrandRun implements Runnable {
        int brandId;
        int buyType;
        String payno;

        AndroidCreaditBuyWealthBrandRun(int brandId, int buyType, String payno) {
            this.brandId = brandId;
            this.buyType = buyType;
            this.payno = payno;
        }

        @Override
        public void run() {
            while (isBuyRun) {
                String result = WebServiceData.AndroidCreaditBuyWealthBrand(Payment.this, brandId, buyType, payno);
                Message message = new Message();
                message.what = 38;
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                message.setData(bundle);
                handler.sendMessage(message);
                isBuyRun = false;
            }
        }
    }

    /**
     * Worker for the car credit purchase (payType 0 and 1). It sends the member id, the user
     * string and the package read from Constants at run time, and posts the reply as message 35 to
     * upDeviceCreditPay.
     */
    class BuyRow implements Runnable {
        private String userInfo;
        private int payType;

        BuyRow(int payType, String userInfo) {
            this.payType = payType;
            this.userInfo = userInfo;
        }


        @Override
        public void run() {
            while (isBuyRun) {
                String packages = Constants.packages;
                String result = WebServiceData.AndroidCreditPayCarByMemberId(Payment.this, MemberId, userInfo, packages);
                //主要是把信息传递给主线程
                Message message = handler.obtainMessage();

                Bundle bundle = new Bundle();

                bundle.putString("result", result);
                message.setData(bundle);
                message.what = 35;
                handler.sendMessage(message);

                isBuyRun = false;
            }
        }
    }


    /**
     * Worker for the marriage-match credit purchase; posts the reply as message 36 to buyData.
     */
    Runnable payRun = new Runnable() {
        public void run() {
            while (isBuyRun) {
                String result = WebServiceData.AndroidCreditPayHehunByMemberId(Payment.this, MemberId, manString, womanString);
                //主要是把信息传递给主线程
                Message msg = new Message();

                msg.what = 36;
                Bundle data = new Bundle();

                data.putString("result", result);
                msg.setData(data);
                handler.sendMessage(msg);

                isBuyRun = false;
            }

        }
    };


    /**
     * Clearing the flag only stops workers that have not yet made their request; a request already
     * in flight still completes and posts its message.
     */
    private void closeRun() {//终止计费支付线程
        if (isBuyRun) {
            isBuyRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before EventBus unregistration so a queued worker is stopped as soon as the
        // activity is going away.
        closeRun();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; Google purchase outcomes arrive through the PurchasesUpdatedListener set
        // in initBillingClient instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page-view span opened in onResume.
        MobclickAgent.onPageEnd("openPayment");//统计页面
        MobclickAgent.onPause(this);
    }


    /**
     * While a purchase is being verified the back key shows the payment_text9 alert instead of
     * leaving. In both cases the event is still passed to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChack) {
                complain(getString(R.string.payment_text9));
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving is blocked while isChack is set. Otherwise the page finishes with the right-slide
     * transition.
     */
    @Override
    public void onBackPressed() {
        if (isChack) {
            complain(getString(R.string.payment_text9));
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
        }
    }


    /**
     * Returns a fixed key=value fragment naming RSA, with the value in quotes.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Builds the billing client and its purchase listener; it is not connected until
     * connectGooglePay. The Google Play Billing library requires enablePendingPurchases before
     * build.
     */
    private void initBillingClient() {

        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                        // Response codes follow BillingClient.BillingResponseCode: 0 is OK, 1 is
                        // USER_CANCELED and 7 is ITEM_ALREADY_OWNED.
                        int code = billingResult.getResponseCode();
                        String msg = billingResult.getDebugMessage();

                        Log.e(TAG, "onPurchasesUpdated：code = " + code + "    msg = " + msg);

                        if (list != null) {

                            for (Purchase p : list) {
                                Log.e(TAG, "onPurchasesUpdated：" + p.toString());
                            }
                        }
                        // Each returned purchase with a token is verified separately, all against
                        // the same outTradeNo.
                        if (code == 0 && list != null) {
                            for (Purchase p : list) {
                                String token = p.getPurchaseToken();
                                Log.e(TAG, "支付成功 token = " + token + "  \n outTradeNo = " + outTradeNo);
                                if (token != null) {
                                    // runOnUiThread keeps GooglePlayCheck on the main thread,
                                    // where it changes views and fields.
                                    runOnUiThread(() -> GooglePlayCheck(token));
                                } else {
                                    Log.e(TAG, "getDeveloperPayload()  token = null");
                                }
                            }
                        } else if (code == 1) {
                            Log.e(TAG, "支付取消");
                            runOnUiThread(() -> {
                                Toast.makeText(Payment.this, "支付取消", Toast.LENGTH_LONG).show();
                                setProgressVisibility(View.GONE);
                                // Undoes the setIsCloseProgress(true) made in connectGooglePay.
                                setIsCloseProgress(false);
                            });

                        } else {
                            Log.e(TAG, "支付失败：code = " + code + "    msg = " + msg);
                            runOnUiThread(() -> {
                                setProgressVisibility(View.GONE);
                                setIsCloseProgress(false);
                                // Code 7 (item already owned) is not toasted; only the progress is
                                // cleared.
                                if (code != 7) {
                                    Toast.makeText(Payment.this, "支付失败! error-code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    /**
     * Entry point for the billing flow after a successful pre-order. Without a network it only
     * prompts the user.
     */
    private void startPay() {
        MobclickAgent.onEvent(Payment.this, "paymentType03");
        if (CheckNet.isNetworkConnected(this)) {
            connectGooglePay(sku);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Starts a connection on each purchase attempt. The progress view is locked before connecting,
     * and every failure branch below unlocks it.
     */
    private void connectGooglePay(final String skuId) {
        setProgressVisibility(View.VISIBLE);
        setIsCloseProgress(true);

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int code = billingResult.getResponseCode();
                if (code == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "连接到GooglePay成功");
                    // Only a successful connection goes on to the product query.
                    checkSku(skuId);
                } else {
                    String msg = billingResult.getDebugMessage();
                    Log.e(TAG, "连接到GooglePay失败    code = " + code + "    msg = " + msg);
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                        Toast.makeText(Payment.this, "连接到GooglePay失败! error-code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "连接到GooglePay失败，请重试");
                runOnUiThread(() -> {
                    setProgressVisibility(View.GONE);
                    setIsCloseProgress(false);
                    Toast.makeText(Payment.this, "GooglePay connected onFail", Toast.LENGTH_LONG).show();
                });
            }
        });

    }

    /**
     * Looks up the details of the single in-app product id. An OK result with at least one entry
     * launches the purchase with the first entry. An error, a null list or an empty one shows a
     * toast that includes the id.
     */
    private void checkSku(final String id) {

        List<String> strings = new ArrayList<>();
        strings.add(id);

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder()
                .setSkusList(strings)
                .setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                int code = billingResult.getResponseCode();
                if (code == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    Log.e(TAG, "查询商品成功");
                    buyIt(list.get(0));
                } else {
                    String msg = billingResult.getDebugMessage();
                    Log.e(TAG, "查询商品失败    code = " + code + "    msg = " + msg + " id =" + id);
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                        Toast.makeText(Payment.this, "查询商品失败,请检查账号地区是否可获取商品 code = " + code + "    msg = " + msg + " skid = " + id, Toast.LENGTH_LONG).show();
                    });
                }
            }
        });

    }

    private void buyIt(SkuDetails skuDetails) {

        BillingFlowParams build = BillingFlowParams
                .newBuilder()
                .setObfuscatedAccountId(outTradeNo)
                .setSkuDetails(skuDetails)
                .build();


        BillingResult result = billingClient.launchBillingFlow(this, build);

        int code = result.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            String msg = result.getDebugMessage();
            Log.e(TAG, "购买商品失败    code = " + code + "    msg = " + msg);
            // Posted to the UI thread because buyIt runs from the product-query callback.
            runOnUiThread(() -> {
                setProgressVisibility(View.GONE);
                setIsCloseProgress(false);
                Toast.makeText(Payment.this, "购买商品失败! error-code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
            });

        } else {
            Log.e(TAG, "购买商品" + skuDetails.toString());
        }
    }

    /**
     * Consumes the purchase so the same in-app product can be bought again; unconsumed items make
     * later attempts return code 7. The outcome is only logged.
     */
    void handlePurchase(String token) {

        ConsumeParams build = ConsumeParams.newBuilder().setPurchaseToken(token).build();

        ConsumeResponseListener listener = (result, purchaseToken) -> {
            int code = result.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "handlePurchase 产品消费成功! token = " + token);

            } else {
                Log.e(TAG, "handlePurchase 产品消费失败! token = " + token);
            }
        };

        billingClient.consumeAsync(build, listener);
    }

    /**
     * Sends the purchase token and outTradeNo to the server for verification. isChack is set
     * first, so the back actions are blocked until GooglePlayCheckParseData clears it.
     */
    private void GooglePlayCheck(String token) {
        setProgressVisibility(View.VISIBLE);
        setIsCloseProgress(true);
        isChack = true;
        HashMap<String, String> maps = RequestManager.getAndroidParams(this);
        maps.put("payno", outTradeNo);
        maps.put("token", token);
        Log.e("GooglePlayCheck", maps.toString());
        ApiHelper.getAndroidApi().GooglePlayCheck(RequestManager.encryParams(maps))
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // On a transport error the progress is hidden and the token is neither
                        // parsed nor consumed.
                        setProgressVisibility(View.GONE);
                        Log.e("GooglePlayCheck", errorMsg + " map = " + maps.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Consumption follows the parse whatever Status the server returned.
                        GooglePlayCheckParseData(data);
                        handlePurchase(token);
                    }
                });
    }

    /**
     * Also reached through handler message 8. It unlocks the progress and clears isChack. On
     * Status 1 it marks the purchase as done and records it through playParseData. Otherwise it
     * hides the progress and, if no earlier check succeeded, calls ClickEventUtil.isDoubleClick.
     */
    protected void GooglePlayCheckParseData(String result) {
        setProgressVisibility(View.VISIBLE);
        setIsCloseProgress(false);
        isChack = false;
        setProgressVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("Status");
            if (status == 1) {
                runOnUiThread(() -> {
                    isPayResult = true;
                    playParseData();
                });

            } else {
                runOnUiThread(() -> {
                    setProgressVisibility(View.GONE);
                    if (!isPayResult) {
                        ClickEventUtil.isDoubleClick();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a verified Google purchase and announces it. Car, marriage-match and trigram
     * purchases are stored in OrderDBManage. Each payType posts its event, payType 10 and 11 also
     * post a result bean. The result screen then opens and the page finishes. payType 8 and 9
     * first go back as well.
     */
    private void playParseData() {
        switch (payType) {
            case 0:
            case 1:
                CarOrder carOrder = new CarOrder();
                carOrder.CarId = "";
                carOrder.packages = Constants.packages;
                carOrder.payNo = Payno;
                carOrder.user = userString;

                OrderDBManage orderDB = new OrderDBManage(Payment.this);
                orderDB.addCarOrder(MemberId, carOrder);
                orderDB.closeDb();
                // Delivered synchronously to this activity's own onEvent, which calls finish() at
                // this point.
                EventBus.getDefault().post("com.talvirio.overseas.ispay_Car");

                BuyCaiYunResultBean resultBean = new BuyCaiYunResultBean();
                resultBean.setUserString(userString);
                resultBean.setPayEvent("car_pay_result");
                EventBus.getDefault().post(resultBean);
                EventBus.getDefault().post("car_pay_result");
                break;
            case 2:
                HeHunOrder hehunOrder = new HeHunOrder();
                hehunOrder.payNo = Payno;
                hehunOrder.HehunId = "";
                // The marriage-match name comes from Constants.userInfos, which callers set before
                // opening this page.
                hehunOrder.name = Constants.userInfos;

                hehunOrder.rate = getString(R.string.payment_text6);
                hehunOrder.RateString = getString(R.string.payment_text7);

                OrderDBManage orderDB1 = new OrderDBManage(Payment.this);
                orderDB1.addHeHunOrder(MemberId, hehunOrder);
                orderDB1.closeDb();

                EventBus.getDefault().post("com.talvirio.overseas.ispay_HeHun");
                break;
            case 3:
                EventBus.getDefault().post("com.talvirio.overseas.ispay_Dream");
                break;
            case 4:
                EventBus.getDefault().post("com.talvirio.overseas.ispay_Incense");
                break;
            case 5:
            case 6:
            case 7:

                // Payno was saved by ShakeBuyParseData and must be numeric for the parse below;
                // thingId is 1-based as in guaBayData.
                String guaOrderID = Payno;
                String guaOrderArray = Constants.array;
                int thingId = Constants.thingId;
                String[] thingsName = getResources().getStringArray(R.array.gua_things);
                String memberId = UserUtils.getMemberId(Payment.this);


                OrderDBManage orderDBGua = new OrderDBManage(Payment.this);
                GuaBean gua = new GuaBean();
                gua.guaId = Integer.parseInt(guaOrderID);
                gua.time = System.currentTimeMillis();
                gua.thingId = thingId;
                gua.type = thingsName[thingId - 1];
                gua.guaArray = guaOrderArray;

                orderDBGua.addGuaOrder(memberId, gua);
                orderDBGua.closeDb();
                EventBus.getDefault().post("com.talvirio.overseas.ispay_Shake");
                break;
            case 8:
                EventBus.getDefault().post("com.talvirio.overseas.ispay_Brand");
                break;
            case 9:
                EventBus.getDefault().post("com.talvirio.overseas.ispay_UP_Brand");
                break;
        }

        // Brand purchases go back before showing the result screen, so the brand event and the
        // back navigation both run before the new screen starts.
        if (payType == 8 || 9 == payType) {
            onBackPressed();
            Intent heHunIntent = new Intent(this, WXPayEntryActivity.class);
            heHunIntent.putExtra("pay_status", 1);
            startActivity(heHunIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            finish();
            finish();
        } else {

            Log.e("BuyCaiYunResultBean", "1111");
            // payType 10 and 11 post a tagged result bean as well as the plain event string, so
            // subscribers listening for either type are notified.
            if (payType == 10) {
                BuyCaiYunResultBean resultBean = new BuyCaiYunResultBean();
                resultBean.setUserString(userString);
                resultBean.setPayEvent("life_caiyun_pay_result");
                EventBus.getDefault().post(resultBean);
                EventBus.getDefault().post("life_caiyun_pay_result");
            } else if (payType == 11) {
                BuyCaiYunResultBean resultBean = new BuyCaiYunResultBean();
                resultBean.setUserString(userString);
                resultBean.setPayEvent("reincarnation_pay_result");
                EventBus.getDefault().post(resultBean);
                EventBus.getDefault().post("reincarnation_pay_result");
            }
            Intent heHunIntent = new Intent(this, WXPayEntryActivity.class);
            heHunIntent.putExtra("pay_status", 1);
            startActivity(heHunIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            finish();
            finish();
        }
        // Clears the progress view locked in connectGooglePay after the order is recorded.
        setProgressVisibility(View.GONE);
    }


    /**
     * Log tag shared by the billing and verification messages in this activity.
     */
    public static final String TAG = "YiQiGooglePay2";

    /**
     * Logs the message with the tag and then shows it in an alert.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert(message);
    }

    /**
     * Simple message dialog; the OK button has no listener, so pressing it only closes the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }


}
