/*
 * Lets a user buy credit packs through Google Play Billing and claim credit for tasks fetched from
 * the server. A purchase runs as a chain: the pay button opens PaySelectDialog, its button
 * callback builds an order number and asks the server to create the order, a Status of 1 opens a
 * billing connection, queries the SKU and launches the purchase, and the returned token is sent
 * back to the server before it is consumed. Task data is fetched on plain threads that post raw
 * replies to the handler, which parses them on the UI thread. The fields outTradeNo, mCredit, sku,
 * onPosition and isRun carry state between these steps, and the header shows the cached total
 * stored under "Integration" in the "ShareLoginTag" preferences.
 */
package com.talvirio.overseas.ui.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tuo.customview.VerificationCodeView;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.IntegrationTaskAdapter;
import com.talvirio.overseas.adapter.RechargeAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.IntegrationTaskBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.GridSpacingItemDecoration;
import com.talvirio.overseas.common.MyGridLayoutManager;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.common.PaySelectDialog;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.googplayutils.IabBroadcastReceiver;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.ClickEventUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header and pay button, as the recharge grid's item listener
 * and as the PaySelectDialog callback target, so all three routes feed the same order fields.
 */
public class IntegrationActivity extends BaseActivity implements View.OnClickListener, MyItemClickListener, PaySelectDialog.MyDialogInterface {

    private LinearLayout RecyclerViewlayout01;//推荐
    private LinearLayout RecyclerViewlayout02;//任务
    private TextView my_Integration, integration_type01, integration_type02;
    private View integration_view01, integration_view02;
    /**
     * Labels from the integration_array1 resource, read by the same index as prices when the pay
     * button is pressed and shown in the pay dialog.
     */
    private String[] integralStr;
    private RecyclerView recyclerview, task_recyclerview;
    private RechargeAdapter mAdapter;
    /**
     * Price of the pack chosen at pay time, copied from prices and passed as text to
     * PaySelectDialog.
     */
    private int price;
    private Button pay_but;
    /**
     * Task rows shown by taskAdapter; taskParseData clears and refills this same list object, so
     * every adapter built over it sees the current rows.
     */
    private List<IntegrationTaskBase> list = new ArrayList<>();
    /**
     * Pack prices; a position here is the index shared by SKUArray, integralStr, payCode01 and
     * payCode03, so position 2 means price 118, SKU "credit118" and pay code "130" or "730".
     */
    private int[] prices = {18, 60, 118, 188, 328, 488};
    private PaySelectDialog payDialog;
    /**
     * Server recharge codes by pack position: payCode01 is sent from secondButton and payCode03
     * from firstButton; payCode02 has the same layout.
     */
    private String[] payCode01 = {"101", "102", "130", "104", "131", "107", "107", "108", "109", "110"};
    private String[] payCode02 = {"201", "202", "230", "204", "231", "207", "207", "208", "209", "210"};
    private String[] payCode03 = {"701", "702", "730", "704", "731", "707", "707", "708", "709", "710"};
    private ImageView integration_activity_exit;
    /**
     * Set to 1 by firstButton and 0 by secondButton to record which dialog button started the
     * current order.
     */
    private int payment = 0;

    /**
     * Pack index copied from onPosition when the pay button is pressed; the pay code and price are
     * looked up with it.
     */
    private int integralType = 0;


    private String outTradeNo;

    /**
     * Starts at 0, matching the initial sku taken from SKUArray[0] in init.
     */
    private int onPosition;//选中的充值页面的item


    /**
     * Loop flag shared by both worker runnables; each clears it after one request, so each thread
     * posts at most one message, and onBackPressed also clears it.
     */
    private boolean isRun;

    /**
     * Credit amount from the order reply; playParseData adds it to the cached total once the
     * server confirms the purchase.
     */
    private long mCredit;

    IntegrationTaskAdapter taskAdapter;

    IabBroadcastReceiver mBroadcastReceiver;

    /**
     * 0 while the recharge grid is shown and 1 while the task list is shown; the tab handlers
     * change views only when this differs from the requested tab.
     */
    private int viewType = 0;
    /**
     * Row of the task list last tapped; getTaskParseData marks that row finished when a claim
     * succeeds.
     */
    private int selectPosition = 0; // 选择中的item

    /**
     * Read from the launching intent: IS_SHOW_TASK opens on the task tab, and
     * IS_CLOSE_AFTER_INTEGRATE makes a confirmed purchase return the new total as the activity
     * result.
     */
    private boolean isShowTask = false;
    private boolean isCloseAfterIntegrate = false;

    /**
     * Registers with EventBus so string events reach onEvent, and reads the intent flags before
     * init because init uses isShowTask to pick the starting tab. The billing client is only built
     * here; the connection to Google Play is opened later, once per purchase, in connectGooglePay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integration_activity);
        MobclickAgent.onEvent(this, "openIntegralVC");// 积分充值页面
        setTitleVisibility(View.GONE);
        upStatusBarBgTransparent();
        EventBus.getDefault().register(this);
        integralStr = getResources().getStringArray(R.array.integration_array1);
        isCloseAfterIntegrate = getIntent().getBooleanExtra(IS_CLOSE_AFTER_INTEGRATE, false);
        isShowTask = getIntent().getBooleanExtra(IS_SHOW_TASK, false);
        init();
        initBillingClient();//初始化
        setProgressVisibility(View.GONE);
    }

    public static final String PUBLIC_KEY = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";//公钥
    BillingClient billingClient;
    public static final String TAG = "YiQiGooglePay";

    //初始化
    private void initBillingClient() {
        // Builds the client with one listener that receives the outcome of each purchase launched
        // by buyIt: success sends each token to the server through GooglePlayCheck, while a cancel
        // or any other code hides the progress view.
        billingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {

            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                int code = billingResult.getResponseCode();
                String msg = billingResult.getDebugMessage();
                Log.e(TAG, "onPurchasesUpdated：code = " + code + "    msg = " + msg);
                // Any purchases returned are logged whatever the response code, before the code is
                // checked.
                if (list != null) {
                    for (Purchase purchase : list) {
                        Log.e(TAG, "onPurchasesUpdated：" + purchase.toString());
                    }
                }
                // Success needs both an OK code and a non-null list; an OK code with a null list
                // falls to the error branch below and shows its toast.
                if (code == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase purchase : list) {
                        String token = purchase.getPurchaseToken();
                        Log.e(TAG, "支付成功 token = " + token + "  \n outTradeNo = " + outTradeNo);
                        Log.e("firstButton 1   ", " " + outTradeNo + "  token = " + token);
                        // A purchase with a null token is only logged and never sent to the
                        // server.
                        if (token != null) {
                            // The server check is started on the UI thread; when the list holds
                            // several purchases, each token is checked against the same
                            // outTradeNo.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("firstButton 2   ", " " + outTradeNo);
                                    GooglePlayCheck(token);
                                }
                            });
                        } else {
                            Log.e(TAG, "getDeveloperPayload()  token = null");
                        }
                    }
                } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.e(TAG, "支付取消");
                    uiThreadShowToast("支付取消");
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                    });
                } else {
                    // Handle any other error codes.
                    Log.e(TAG, "支付失败：code = " + code + "    msg = " + msg);
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                        // ITEM_ALREADY_OWNED hides the progress view silently; every other error
                        // code also shows its code and debug message.
                        if (code != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                            Toast.makeText(IntegrationActivity.this, "支付失败! error-code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).enablePendingPurchases().build();
    }


    /**
     * Shows a long toast from any thread; "" + msg turns a null message into the text null.
     */
    void uiThreadShowToast(String msg) {
        try {
            runOnUiThread(() -> Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consuming the purchase lets the same in-app product be bought again. The result is only
     * logged, so a failed consume is not retried in this class.
     */
    void handlePurchase(String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        ConsumeResponseListener listener = (billingResult, purchaseToken1) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "handlePurchase 产品消费成功! token = " + purchaseToken);
            } else {
                Log.e(TAG, "handlePurchase 产品消费失败! token = " + purchaseToken);
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Opens a fresh billing connection for each purchase and continues to checkSku only when setup
     * returns OK. Every failure path here, in checkSku, in buyIt and in the purchase listener
     * hides the progress view and calls setIsCloseProgress(false), undoing the two calls at the
     * top.
     */
    private void connectGooglePay(String sku) {
        setProgressVisibility(View.VISIBLE);
        setIsCloseProgress(true);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int code = billingResult.getResponseCode();
                if (code != BillingClient.BillingResponseCode.OK) {
                    String msg = billingResult.getDebugMessage();
                    Log.e(TAG, "连接到GooglePay失败    code = " + code + "    msg = " + msg);
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                        Toast.makeText(IntegrationActivity.this, "连接到GooglePay失败 code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
                    });
                    return;
                }
                Log.e(TAG, "连接到GooglePay成功");
                // checkSku runs inside the setup callback, so the SKU query starts only after a
                // successful connection.
                checkSku(sku);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "连接到GooglePay失败，请重试");
                runOnUiThread(() -> {
                    setProgressVisibility(View.GONE);
                    setIsCloseProgress(false);
                    Toast.makeText(IntegrationActivity.this, "GooglePay connected onFail", Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    /**
     * Queries details for the single in-app SKU and buys the first result. A non-OK code, a null
     * list or an empty list ends the attempt with a toast that names the SKU.
     */
    private void checkSku(String sku) {
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                int code = billingResult.getResponseCode();
                if (code != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
                    String msg = billingResult.getDebugMessage();
                    Log.e(TAG, "查询商品失败    code = " + code + "    msg = " + msg);
                    runOnUiThread(() -> {
                        setProgressVisibility(View.GONE);
                        setIsCloseProgress(false);
                        ToastUtil.showLongToast("查询商品失败,请检查账号地区是否可获取商品 code = " + code + "    msg = " + msg + " skid = " + sku);
                    });
                    return;
                }
                Log.e(TAG, "查询商品成功");
                buyIt(list.get(0));
            }
        });
    }

    private void buyIt(SkuDetails skuDetails) {
        Log.e("firstButton 3    ", " " + outTradeNo);
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setObfuscatedAccountId(outTradeNo).setSkuDetails(skuDetails).build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, billingFlowParams);
        int code = responseCode.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            String msg = responseCode.getDebugMessage();
            Log.e(TAG, "购买商品失败    code = " + code + "    msg = " + msg);
            runOnUiThread(() -> {
                setProgressVisibility(View.GONE);
                setIsCloseProgress(false);
                Toast.makeText(IntegrationActivity.this, "购买商品失败! error-code = " + code + "msg = " + msg, Toast.LENGTH_LONG).show();
            });
            return;
        }
        Log.e(TAG, "购买商品" + skuDetails.toString());
    }

    /**
     * Intent extra keys: the first two are read in onCreate, and CREDIT carries the new total back
     * to the caller in playParseData.
     */
    public static final String IS_SHOW_TASK = "isShowTask";
    public static final String IS_CLOSE_AFTER_INTEGRATE = "isCloseAfterIntegrate";
    public static final String CREDIT = "credit";

    /**
     * Binds views and listeners, shows the cached credit only for a signed-in user, selects the
     * first pack's SKU to match onPosition 0 and starts loading the task list.
     */
    private void init() {
        integration_activity_exit = (ImageView) findViewById(R.id.activity_return);
        my_Integration = (TextView) findViewById(R.id.my_Integration);
        integration_type01 = (TextView) findViewById(R.id.integration_type01);
        integration_type02 = (TextView) findViewById(R.id.integration_type02);
        integration_view01 = findViewById(R.id.integration_view01);
        integration_view02 = findViewById(R.id.integration_view02);
        RecyclerViewlayout01 = (LinearLayout) findViewById(R.id.RecyclerViewlayout01);
        RecyclerViewlayout02 = (LinearLayout) findViewById(R.id.RecyclerViewlayout02);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        pay_but = (Button) findViewById(R.id.pay_but);
        task_recyclerview = (RecyclerView) findViewById(R.id.task_recyclerview);
        setRechargeRecyclerView();
        // The credit shown here is the locally cached total; no request is made for it.
        if (UserUtils.isLanded(this)) {
            SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
            long credit = preferences.getLong("Integration", 0);
            my_Integration.setText("" + credit);
        }
        integration_activity_exit.setOnClickListener(this);
        integration_type01.setOnClickListener(this);
        integration_type02.setOnClickListener(this);
        pay_but.setOnClickListener(this);
        if (isShowTask) {
            showTask();
        }
        sku = SKUArray[0];
        getData();
    }

    //充值页
    private void setRechargeRecyclerView() {
        // Two-column grid of packs built from prices, with 10dp spacing between cells and nested
        // scrolling turned off.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 2);//创建布局管理
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new RechargeAdapter(this, prices);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //添加分割线
        int spacingInPixels = UnitConverterUtils.dip2px(this, 10);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        recyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a new adapter over list each time tasks are parsed. A tap opens showKeFuDialog only
     * for an unfinished task (getFinish() below 1) whose description equals the kefu_text1 string;
     * any other tap only records selectPosition.
     */
    private void setTaskRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);//创建布局管理
        task_recyclerview.setLayoutManager(layoutManager);
        taskAdapter = new IntegrationTaskAdapter(this, list);//创建适配器
        taskAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                IntegrationTaskBase base = list.get(postion);
                selectPosition = postion;
                if (base.getFinish() < 1 && base.getDescn().equals(getString(R.string.kefu_text1))) {
                    MobclickAgent.onEvent(IntegrationActivity.this, "integration_task_kefu");
                    showKeFuDialog(base.getValue());
                }
            }
        });
        task_recyclerview.setAdapter(taskAdapter);
        task_recyclerview.setItemAnimator(new DefaultItemAnimator());//设置默认的动画。
        // Fixes the list height at four rows of 52dp, that is 208dp, whatever the number of tasks.
        setTaskListHeight(task_recyclerview, 4);
    }

    /**
     * Sends a task claim on a worker thread: type names the task, val and val2 carry its input,
     * and value is the reward text kept for the success dialog. Without a network it only shows
     * the CheckNet prompt and sends nothing.
     */
    private void CreditTaskGet(String type, String val, String val2, String value) {
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("val", val));
            params.add(new BasicNameValuePair("val2", val2));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("source", "1"));
            isRun = true;
            setProgressVisibility(View.VISIBLE);
            CreditTaskGetRun run = new CreditTaskGetRun(params, type, value);
            new Thread(run).start();
        } else
            CheckNet.showOpenNetwork(this);
    }

    /**
     * Performs one blocking CreditTaskGet request and posts the raw reply as message 4, together
     * with the task type and reward value that getTaskParseData needs.
     */
    class CreditTaskGetRun implements Runnable {
        private List<NameValuePair> params;
        private String type;
        private String value;

        CreditTaskGetRun(List<NameValuePair> params, String type, String value) {
            this.params = params;
            this.type = type;
            this.value = value;
        }

        public void run() {
            // The loop body runs at most once, because isRun is cleared after the first post.
            while (isRun) {
                String josBack = SharedWebServerData.GetIosWebData("CreditTaskGet", params);
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", josBack);
                bundle.putString("type", type);
                bundle.putString("value", value);
                message.setData(bundle);
                message.what = 4;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the main thread while the activity is built, so handleMessage runs on the UI
     * thread and the parse methods it calls can update views. Codes 3 and 4 come from the two
     * runnables in this class; codes 2 and 5 send a raw reply to the order and purchase-check
     * parsers.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2: {
                    String josDeviceCreditRecharge = msg.getData().getString("result");
                    deviceCreditRecharge(josDeviceCreditRecharge);
                    break;
                }

                case 3:
                    String josCreditTaskGet = msg.getData().getString("result");
                    taskParseData(josCreditTaskGet);
                    break;
                case 4:
                    Bundle data = msg.getData();
                    String daijson = data.getString("result");
                    String type = data.getString("type");
                    String value = data.getString("value");
                    getTaskParseData(daijson, type, value);
                    break;
                case 5:// 积分
                    String josCheckPay = msg.getData().getString("result");
                    GooglePlayCheckParseData(josCheckPay);
                    break;
            }
        }
    };


    /**
     * Shows the contact id stored under AdminWeChat with a copy button and a code entry. A submit
     * with at least four characters claims the task as AdminWeChatAdd with the entered code and
     * closes the dialog; a shorter or null entry only shows a toast.
     */
    private void showKeFuDialog(final String value) {
        String webchat = SharedPreferencesUtil.getString(this, "AdminWeChat");  // 微信号
        View dialog_layout = getLayoutInflater().inflate(R.layout.add_kefu_dialog, null);
        TextView close_but = (TextView) ViewUtls.find(dialog_layout, R.id.close_but);
        TextView weixin_id = (TextView) ViewUtls.find(dialog_layout, R.id.weixin_id);
        Button copy_but = (Button) ViewUtls.find(dialog_layout, R.id.copy_but);
        VerificationCodeView verificationcodeview = (VerificationCodeView) ViewUtls.find(dialog_layout, R.id.verificationcodeview);
        Button submit_but = (Button) ViewUtls.find(dialog_layout, R.id.submit_but);
        weixin_id.setText(webchat);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(dialog_layout);
        dialog.show();
        close_but.setOnClickListener(view -> dialog.dismiss());
        copy_but.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", webchat);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, getString(R.string.cope_success), Toast.LENGTH_SHORT).show();
        });
        submit_but.setOnClickListener(view -> {
            String content = verificationcodeview.getInputContent();
            if (content == null || content.length() < 4) {
                Toast.makeText(this, getString(R.string.integration_text9), Toast.LENGTH_SHORT).show();
            } else {
                CreditTaskGet("AdminWeChatAdd", content, "", value);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the reward value with a plus sign, so value "20" reads "+20", and one button that
     * closes the dialog.
     */
    private void showReceiveIntegralDialog(String value) {
        View dialog_layout = getLayoutInflater().inflate(R.layout.receive_integral_dialog, null);
        TextView integral_price = (TextView) ViewUtls.find(dialog_layout, R.id.integral_price);
        Button success_but = (Button) ViewUtls.find(dialog_layout, R.id.success_but);
        integral_price.setText("+" + value);

        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(dialog_layout);
        dialog.show();
        success_but.setOnClickListener(view -> dialog.dismiss());
    }

    // recyclerView -- item
    @Override
    public void onItemClick(View view, int postion, int type) {
        // Pack grid tap: the highlight and sku change only when a different position is chosen;
        // tapping the selected pack again only sends the analytics events.
        MobclickAgent.onEvent(this, "credit_item");// 积分充值
        EventBus.getDefault().post(new FirebaseEventData("credit_item", "积分充值-选择不同积分"));
        if (onPosition != postion) {
            onPosition = postion;
            mAdapter.setOnPosition(onPosition);
            mAdapter.notifyDataSetChanged();
            sku = SKUArray[onPosition];
        }
    }

    private String sku;
    /**
     * Play product ids by pack position; sku holds the entry for onPosition, set in init and on
     * each grid tap that changes the selection.
     */
    private String[] SKUArray = {"credit18", "credit60", "credit118", "credit188", "credit328", "credit488", "credit488", "credit488", "credit488", "credit488"};

    //充值页面
    @Override
    public void firstButton(Dialog mDialog) {
        // Starts an order with the payCode03 codes: a fresh outTradeNo from the stored member id,
        // then the order request. An empty stored member id still yields an order number, made
        // from the time and random parts alone.
        mDialog.dismiss();
        payment = 1;
        Log.e("firstButton", " init before 4   " + outTradeNo);
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
        String memberId = preferences.getString("MemberId", "");
        outTradeNo = getOutTradeNo(memberId);
        Log.e("firstButton", " init 5   " + outTradeNo);
        String payCode = payCode03[integralType];
        AndroidDeviceCreditRechargeByMemberId201601(memberId, outTradeNo, payCode);
    }

    //充值页面
    @Override
    public void secondButton(Dialog mDialog) {
        // Same order path as firstButton, but with the payCode01 codes and payment 0.
        mDialog.dismiss();
        payment = 0;
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
        String memberId = preferences.getString("MemberId", "");
        outTradeNo = getOutTradeNo(memberId);
        String payCode = payCode01[integralType];
        AndroidDeviceCreditRechargeByMemberId201601(memberId, outTradeNo, payCode);
    }

    //充值页面
    @Override
    public void closeButton(Dialog mDialog) {
        // Dismisses without starting an order and drops the dialog reference.
        mDialog.dismiss();
        payDialog = null;
    }

    /**
     * The back icon goes through onBackPressed so the isChack check applies. The first tab
     * restores the recharge grid only when the task tab is showing. The pay button copies the
     * selected position into integralType, then opens the pay dialog for a signed-in user or the
     * login prompt otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return:
                onBackPressed();
                break;
            case R.id.integration_type01:// 推荐 -- type01
                if (viewType != 0) {
                    viewType = 0;
                    RecyclerViewlayout01.setVisibility(View.VISIBLE);
                    integration_view01.setVisibility(View.VISIBLE);
                    RecyclerViewlayout02.setVisibility(View.GONE);
                    integration_view02.setVisibility(View.INVISIBLE);
                    integration_type01.setTextColor(ContextCompat.getColor(this, R.color.text10));
                    integration_type02.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
                }
                break;
            case R.id.integration_type02:// 任务 -- type02
                showTask();
                break;
            case R.id.pay_but:// 立即充值
                MobclickAgent.onEvent(this, "credit_pay");// 积分充值
                EventBus.getDefault().post(new FirebaseEventData("credit_pay", "积分充值-立即支付按钮"));
                integralType = onPosition;
                price = prices[integralType];

                String chose_type = integralStr[integralType];
                if (UserUtils.isLanded(this)) {
                    payDialog = new PaySelectDialog(this, price + "", chose_type, this);
                    payDialog.show();
                } else {
                    startChooseLanding();
                }
                break;
            default:
                break;
        }
    }

    // 任务 -- 推荐事件
    private void showTask() {
        // Switches to the task tab; the analytics event is sent on every call, while the views
        // change only when the task tab is not already shown.
        MobclickAgent.onEvent(this, "integration_task");// 积分任务
        if (viewType != 1) {
            viewType = 1;
            RecyclerViewlayout01.setVisibility(View.GONE);
            integration_view01.setVisibility(View.INVISIBLE);
            RecyclerViewlayout02.setVisibility(View.VISIBLE);
            integration_view02.setVisibility(View.VISIBLE);
            integration_type01.setTextColor(ContextCompat.getColor(this, R.color.list_item13));
            integration_type02.setTextColor(ContextCompat.getColor(this, R.color.text10));
        }
    }

    //预支付
    protected void AndroidDeviceCreditRechargeByMemberId201601(String memberId, String outtradeno, String payCode) {
        // Asks the server to create the order before Play billing starts, sending the pay code and
        // outTradeNo in the common parameter map. The WaitingDialog shown here is closed by
        // onError, or on success by deviceCreditRecharge.
        WaitingDialog.show(this);
        final HashMap params = RequestManager.getAndroidParams(this);
        params.put("rechargeType", payCode);
        params.put("out_trade_no", outtradeno);
        ApiHelper.getAndroidApi().AndroidDeviceCreditRechargeByMemberId201901(RequestManager.encryParams(params)).compose(Transformer.schedulersTransformer(this)).subscribe(new DataObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                setProgressVisibility(View.GONE);
                WaitingDialog.dismiss();
                Log.e("GooglePlayCheck", errorMsg + " 预支付 map = " + params.toString());
            }

            @Override
            protected void onSuccess(String data) {
                Log.e("GooglePlayCheck", " 预支付  ");
                deviceCreditRecharge(data);
            }
        });
    }


    /**
     * Builds an order number from a 12-digit yyMMddHHmmss timestamp, a random 0–99 that adds one
     * or two digits, and part of the member id. For ids of four or more characters the substring
     * takes three characters ending one before the last, so "123456" gives "345"; shorter ids are
     * used whole.
     */
    public String getOutTradeNo(String MemberId) {
        int beginIndex = MemberId.length() - 4;
        int endIndex = MemberId.length() - 1;
        String member_ID = MemberId;
        if (MemberId.length() >= 4) {
            member_ID = MemberId.substring(beginIndex, endIndex);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        return format.format(new Date()) + new Random().nextInt(100) + member_ID;
    }

    //预支付 成功回调
    private void deviceCreditRecharge(String json) {
        // Parses the order reply: only Status 1 stores Credit into mCredit and starts the Play
        // purchase, a missing Status reads as 0 and shows the info_text3 toast, and a null reply
        // shows that toast without parsing.
        Log.e(TAG, "预支付: " + json);
        if (json == null) {
            Toast.makeText(this, getString(R.string.info_text3), Toast.LENGTH_SHORT).show();
            WaitingDialog.dismiss();
            return;
        }
        try {
            JSONObject josbOblack = new JSONObject(json);
            int Status = josbOblack.optInt("Status", 0);
            if (Status == 1) {
                mCredit = josbOblack.optLong("Credit");
                startPay();
            } else {
                Toast.makeText(this, getString(R.string.info_text3), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after each parse outcome, including caught exceptions, so the waiting dialog
        // closes for every non-null reply.
        WaitingDialog.dismiss();
    }

    /**
     * Checks the network again before opening the billing connection for the current sku.
     */
    private void startPay() {
        if (CheckNet.isNetworkConnected(this)) {
            connectGooglePay(sku);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Sends the Play token with outTradeNo as payno for server checking. On success the reply is
     * parsed and the token consumed; on error only the progress view is hidden and the purchase
     * stays unconsumed.
     */
    private void GooglePlayCheck(String token) {
        Log.e("firstButton", " 8 " + outTradeNo);
        final HashMap params = RequestManager.getAndroidParams(this);
        params.put("payno", outTradeNo);
        params.put("token", token);
        Log.e("GooglePlayCheck", params.toString());
        ApiHelper.getAndroidApi().GooglePlayCheck(RequestManager.encryParams(params)).compose(Transformer.schedulersTransformer(this)).subscribe(new DataObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                setProgressVisibility(View.GONE);
                Log.e("GooglePlayCheck", errorMsg + " map = " + params.toString());
            }

            @Override
            protected void onSuccess(String data) {
                GooglePlayCheckParseData(data);
                // Consumption runs after the parse, whatever Status the server returned.
                handlePurchase(token);
            }
        });
    }


    /**
     * While true, back navigation shows an error alert instead of leaving;
     * GooglePlayCheckParseData sets it to false.
     */
    private boolean isChack;


    // 积分  成功回调
    protected void GooglePlayCheckParseData(String josjos2) {
        // Hides the progress view for the whole purchase attempt, then credits the user only when
        // the server's Status is 1. A reply that is not valid JSON is logged and grants nothing;
        // any other Status calls ClickEventUtil.isDoubleClick on the UI thread.
        setProgressVisibility(View.GONE);
        setIsCloseProgress(false);
        int Status = 0;
        isChack = false;
        try {
            JSONObject jososRes = new JSONObject(josjos2);
            Status = jososRes.optInt("Status");
            Log.e(TAG, "GooglePlayCheckParseData() = " + josjos2);
            Log.e("GooglePlayCheckParseData", "Status     ==   " + Status);
            if (Status == 1) {
                playParseData();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClickEventUtil.isDoubleClick();
                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Adds mCredit to the cached total with a synchronous commit, so a cached 100 and an mCredit
     * of 60 store 160. With isCloseAfterIntegrate the total is returned under CREDIT and finish()
     * is requested, but finish() does not return, so the header update and the WXPayEntryActivity
     * launch with pay_status 1 below still run.
     */
    private void playParseData() {
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
        long credit = preferences.getLong("Integration", 0);
        preferences.edit().putLong("Integration", mCredit + credit).commit();
        if (isCloseAfterIntegrate) {
            Intent intent = new Intent();
            intent.putExtra(CREDIT, mCredit + credit);
            setResult(RESULT_OK, intent);
            finish();
        }
        my_Integration.setText("" + (credit + mCredit));
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("pay_status", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Shows a one-button dialog with the given text; the ok view dismisses it.
     */
    private void showTipDialog(String tip) {
        final Dialog tipDialog = new Dialog(this, R.style.car_order_dialog);
        View tv = getLayoutInflater().inflate(R.layout.tip_dialog, null);
        TextView tiptext = (TextView) tv.findViewById(R.id.tiptext);
        tiptext.setText(tip);
        tipDialog.setContentView(tv);
        tipDialog.show();
        tv.findViewById(R.id.fortu_car_tip_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Prompts a signed-out user and, on confirm, opens LoginActivity with type 2; cancel only
     * closes the prompt.
     */
    private void startChooseLanding() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.user_utils_text1)).setTitle(getString(R.string.prompt)).setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {// 确定
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //登陆界面跳转
                Intent intent = new Intent(IntegrationActivity.this, LoginActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }).setNegativeButton(R.string.Cancel, null).show();
    }

    /**
     * Sets a fixed height of size rows at 52dp each, converted to pixels.
     */
    private void setTaskListHeight(RecyclerView mRvOrder, int size) {
        int height = UnitConverterUtils.dip2px(this, 52) * size;
        ViewGroup.LayoutParams layoutParams = mRvOrder.getLayoutParams();
        layoutParams.height = height;
        mRvOrder.setLayoutParams(layoutParams);
    }

    /**
     * Performs one blocking CreditTask201902ForTraditional request and posts the raw reply, which
     * may be null, as message 3 for taskParseData.
     */
    class PracticeListRun implements Runnable {

        private List<NameValuePair> params;

        PracticeListRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {

            while (isRun) {
                String josBack = SharedWebServerData.GetIosWebData("CreditTask201902ForTraditional", params);
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", josBack);
                message.setData(bundle);
                message.what = 3;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * Loads the task list for this member and device on a worker thread; it is called from init,
     * from onResume and after a phone-binding event. Without a network only the CheckNet prompt
     * appears.
     */
    public void getData() {
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("source", "1"));
            isRun = true;
            setProgressVisibility(View.VISIBLE);
            PracticeListRun run = new PracticeListRun(params);
            new Thread(run).start();
        } else
            CheckNet.showOpenNetwork(this);
    }

    /**
     * Replaces the task rows with the server's list: the reply goes through splitXMLToJSon and
     * Gson maps the resulting array to IntegrationTaskBase. Old rows are cleared first, and
     * taskAdapter is notified only then, because a non-empty list means setTaskRecyclerView has
     * already run. An empty or unparsable reply leaves the list empty, and finally hides the
     * progress view in every case.
     */
    protected void taskParseData(String josData) {
        if (josData == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            if (list.size() > 0) {
                list.removeAll(list);
                taskAdapter.notifyDataSetChanged();
            }
            String josJson = SharedWebServerData.splitXMLToJSon(josData);
            JSONArray josArr = new JSONArray(josJson);
            if (josArr.length() > 0) {
                List<IntegrationTaskBase> integrationTasks = new Gson().fromJson(josJson, new TypeToken<List<IntegrationTaskBase>>() {
                }.getType());
                if (integrationTasks != null && integrationTasks.size() > 0) {
                    list.addAll(integrationTasks);
                    setTaskRecyclerView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Handles a task claim reply. Status 1 stores the returned Credit and practice fields through
     * UserUtils.setPractice, shows the new credit, marks the row at selectPosition finished and
     * shows the reward dialog with value. Other statuses show a toast only for MobileBind with -1
     * or -2 and AdminWeChatAdd with -1.
     */
    protected void getTaskParseData(String json, String type, String value) {
        if (json == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            json = SharedWebServerData.splitXMLToJSon(json);
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("Status");
            if (status == 1) {
                long credit = jsonObject.optLong("Credit");
                int practiceId = jsonObject.optInt("UserPractice");
                String practiceName = jsonObject.optString("PracticeLevel");
                String practiceNamea = jsonObject.optString("PracticeLevel2");
                boolean isUpgrade = jsonObject.optBoolean("IsUpgrade");
                UserUtils.setPractice(this, practiceId, practiceName, practiceNamea, credit, isUpgrade);
                my_Integration.setText("" + credit);
                list.get(selectPosition).setFinish(1);
                taskAdapter.notifyDataSetChanged();
                showReceiveIntegralDialog(value);

            } else {
                if (type.equals("MobileBind")) {
                    if (status == -2) {
                        Toast.makeText(this, getString(R.string.integration_text7), Toast.LENGTH_SHORT).show();
                    } else if (status == -1) {
                        Toast.makeText(this, getString(R.string.integration_text6), Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("AdminWeChatAdd")) {
                    if (status == -1) {
                        Toast.makeText(this, getString(R.string.integration_text8), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * EventBus string events: a phone-binding event reloads the task list, and an up_Credit event
     * redraws the header from the cached total.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("com.talvirio.overseas.binding.phone".equals(msg)) {
            getData();
        } else if ("com.talvirio.overseas.up_Credit".equals(msg)) {// 更新积分
            upCredit();
        }
    }

    /**
     * Redraws the header from the cached total for a signed-in user; no request is made.
     */
    private void upCredit() {
        if (UserUtils.isLanded(this)) {
            SharedPreferences preferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
            long credit = preferences.getLong("Integration", 0);
            my_Integration.setText("" + credit);
        }
    }

    /**
     * Logs the message and shows it in an alert with a single OK button.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Request code matched in onActivityResult.
     */
    static final int RC_REQUEST = 10001; // 随机数，用于请求谷歌支付

    /**
     * For RC_REQUEST results with data, a successful result reads productId from
     * INAPP_PURCHASE_DATA and only prints it; no credit is granted here, and bad JSON is caught
     * and logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_REQUEST && data != null) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == RESULT_OK) {
                // 支付成功
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    System.out.println("You have bought the " + sku + ". Excellent choice,adventurer!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each return to the foreground reloads the tasks and redraws the cached credit, so changes
     * made in other screens appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        upCredit();
        MobclickAgent.onPageStart("积分充值页");//  友盟  积分充值vc
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber registered in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("积分充值页");
        MobclickAgent.onPause(this);
    }

    /**
     * The back key goes through the same isChack check as onBackPressed before the default key
     * handling runs.
     */
    @Override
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
     * When isChack is false, leaves with the right-slide animation and clears isRun, so a worker
     * thread that has not yet entered its loop posts nothing.
     */
    @Override
    public void onBackPressed() {
        if (isChack) {
            complain(getString(R.string.payment_text9));
        } else {
            super.onBackPressed();
            isRun = false;
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
        }
    }

}
