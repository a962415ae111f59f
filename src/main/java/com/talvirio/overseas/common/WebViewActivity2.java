/*
 * Shows one page in a jsbridge BridgeWebView. It either loads a URL (intent extra "type" 0) with
 * member, device and version query parameters and extra user-agent tokens added, or, for any other
 * type, renders the url_str extra as inline HTML. Page scripts reach native code through bridge
 * handlers for login, login status, opening app screens and closing. Links using the custom
 * "yiqibaziapp" prefix are routed to activities, and other non-http schemes go to the system. Each
 * finished page is recorded as startUrl and its query string restyles the title bar. Back walks
 * WebView history, and a second press within sleepTime leaves; myHandler clears the isExit flag
 * when that window ends.
 */
package com.talvirio.overseas.common;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.NativeToH5LoginBean;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.HttpUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.urils.FastJsonUtils;

public class WebViewActivity2 extends BaseActivity {
    /**
     * Intent extra key for the page address in URL mode, or for the HTML markup itself when the
     * "type" extra is non-zero.
     */
    public static final String URL_STR = "url_str";

    /**
     * When the open_type extra is 1, leaving this screen opens MainCardActivity instead of just
     * finishing; action_type is then forwarded to it as "openType".
     */
    public static final String OPEN_TYPE = "open_type";
    public static final String ACTION_TYPE = "action_type";

    public static final String SHARE_CONTENT = "shareContent";
    public static final String SHARE_TITLE = "shareTitle";
    public static final String IS_NEED_SHARE = "isNeedShare";

    /**
     * Copied from the "type" extra in onCreate; 0 selects URL mode with full settings and bridge
     * handlers, and any other value selects inline-HTML mode.
     */
    private int type;
    private BridgeWebView webView1;

    /**
     * URL of the last page that finished loading. shouldOverrideUrlLoading compares each
     * navigation against it to add a Referer header.
     */
    private String startUrl;

    /**
     * 不带和带会员id、登录token的UA, 及打开的网址所在主机
     */
    private String appUA;
    private String memberUA;
    private String appHost;

    private ProgressBar progressBar;

    private ImageView shareImage;
    private int action_type;
    private int open_type;

    private String urlStr;
    private String shareContent = null;
    private String shareTitle = null;
    private String webTitle;
    /**
     * Defaults to true, so the share icon stays visible unless the extra or the page's isShare=0
     * query parameter hides it.
     */
    private boolean isNeedShare = true;

    /**
     * Shared by two timers: the window for a second back press and the delay before myHandler
     * hides progress after a page finishes.
     */
    static final int sleepTime = 2000;// 判断是否退出的间隔时间  
    /**
     * True only during the sleepTime window after a back press that moved back in WebView history;
     * a back press inside it leaves the screen.
     */
    private boolean isExit;

    private ImageView web_return;

    /**
     * Receives the chosen file in onActivityResult and is cleared after one delivery.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILE_SELECT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        setTitleContent("", View.GONE, View.GONE);
        Intent intent = getIntent();
        urlStr = intent.getStringExtra(URL_STR);
        // Read before anything else because setWebViewUrl and the settings branch below both
        // depend on it.
        type = intent.getIntExtra("type", 0);
        // Only URL mode gets query parameters appended; inline HTML is left untouched.
        if (type == 0) {
            setWebViewUrl();
        }
        System.out.println("加载地址： " + urlStr);

        open_type = intent.getIntExtra(OPEN_TYPE, 0);
        action_type = intent.getIntExtra(ACTION_TYPE, 0);
        shareContent = intent.getStringExtra(SHARE_CONTENT);
        shareTitle = intent.getStringExtra(SHARE_TITLE);
        isNeedShare = intent.getBooleanExtra(IS_NEED_SHARE, true);

        web_return = (ImageView) findViewById(R.id.activity_return01);// 返回键
        shareImage = (ImageView) findViewById(R.id.activity_share);
        if (!isNeedShare) {
            shareImage.setVisibility(View.GONE);
        }

        webView1 = (BridgeWebView) findViewById(R.id.webView1);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Called here with the initial urlStr and again from onPageFinished with each loaded URL,
        // so every page can restyle the title bar.
        setWebViewTitleContent(urlStr);
        webView1.setWebChromeClient(webChromeClient);

        if (type == 0) {
            WebSettings webSettings = webView1.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Available only on API 21 and above; lets an https page load http subresources.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webView1.requestFocusFromTouch();
            // The base agent gets app, OS-release and market tokens. memberUA adds the member id
            // and sync-login token on top, and setUserAgent picks between the two using appHost.
            String mymozilla = webSettings.getUserAgentString() + " YiQiFr/yiqi_overseas"
                    + " YiQiVersion/" + Build.VERSION.RELEASE
                    + " YiQiMarket/google";
            appUA = mymozilla;
            memberUA = mymozilla + " YiQiMemberId/"
                    + UserUtils.getMemberId(this)
                    + " YiQiSyncLoginToken/"
                    + UserUtils.getH5Token(this);
            // appHost stays null when no URL was passed. The setUserAgent helper receives that
            // null together with the URL.
            appHost = urlStr == null ? null : Uri.parse(urlStr).getHost();
            setUserAgent(urlStr);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);// 允许放大镜
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setNeedInitialFocus(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
            // Every load goes to the network; no cached content is used.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setTextZoom(100);// 文字大小不受系统影响
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);

            webView1.requestFocusFromTouch();
            webView1.requestFocus();
            webView1.setWebViewClient(new MyWebViewClient());
            webView1.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView1.setDownloadListener(new MyWebViewDownLoadListener());

            // Starts LoginActivity and returns without calling function, so the page gets no
            // reply; login status must be fetched again through getLoginStatus.
            webView1.registerHandler("toLogin", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.e("登录登录");
                    Intent intent = new Intent(WebViewActivity2.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            // Replies synchronously with the NativeToH5LoginBean, built from the stored user name
            // and member id, serialised to JSON by FastJsonUtils.
            webView1.registerHandler("getLoginStatus", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    function.onCallBack(FastJsonUtils.convertObjectToJSON(new NativeToH5LoginBean(UserUtils.getUserName(WebViewActivity2.this),UserUtils.getMemberId(WebViewActivity2.this))));
                }
            });
            // Logs the payload only; no credit refresh happens on the native side.
            webView1.registerHandler("ReloadCredit", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.e("刷新App积分", "" + data);
                }
            });
            // Expects data to be a JSON object with string keys "Type" and "target_id". A missing
            // key or malformed JSON throws JSONException, which is printed, and no screen opens.
            webView1.registerHandler("OpenApp", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.e("进入App某一界面", "" + data);


                    try {
                        JSONObject	jsonObject = new JSONObject(data);
                        String types=jsonObject.getString("Type");
                        String target_id=jsonObject.getString("target_id");

                        Constant.openByActivity(WebViewActivity2.this, types,
                                target_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Finishes directly, bypassing onBack, so neither the double-press window nor the
            // open_type redirect applies.
            webView1.registerHandler("GoBack", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    finish();
                }
            });

            // The UA was already set from urlStr above, so the first request carries the right
            // agent.
            webView1.loadUrl(urlStr);
        } else {
            webView1.getSettings().setDefaultTextEncodingName("utf-8");
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings()
                    .setJavaScriptCanOpenWindowsAutomatically(true);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            webView1.setSaveEnabled(true);
            webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView1.getSettings().setSupportZoom(false);
            webView1.getSettings().setTextZoom(100);// 文字大小不受系统影响
            webView1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            // In this mode urlStr holds markup, not an address, and is rendered with an explicit
            // UTF-8 content type.
            webView1.loadData(urlStr, "text/html; charset=UTF-8", null);
            setProgressVisibility(View.GONE);
        }

        web_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // The click listener is attached even when the icon is hidden.
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 见WebViewActivity.setUserAgent
     */
    private boolean setUserAgent(String url) {
        // Returns the shared helper's result; shouldOverrideUrlLoading treats true as a signal to
        // reload the URL under the new agent.
        return WebViewActivity.setUserAgent(webView1, url, appHost, appUA, memberUA);
    }

    /**
     * 见WebViewActivity.goBack
     */
    private void goBack() {
        WebViewActivity.goBack(webView1, appHost, appUA, memberUA);
    }

    /**
     * Expects urlStr to be non-null. Each parameter is added only when its name does not already
     * occur anywhere in the lowercased URL, as a plain substring check, so "sourceType" in a path
     * also suppresses source=1. Example: "p?a=1" with none present gives
     * "p?a=1&memberid=M&deviceId=D&version=V&source=1". A trailing "?" gives "p?memberid=M&…", and
     * no "?" gives "p?memberid=M&…". The result is then passed through HttpUtils.toURLDecoded.
     */
    private void setWebViewUrl() {
        String memberid = UserUtils.getMemberId(this);
        String params = "";
        if (!urlStr.toLowerCase().contains("deviceid")) {
            params += "&deviceId=" + HttpUtilBySofeIOS.getDeviceId(this);
        }

        if (!urlStr.toLowerCase().contains("version")) {
            params += "&version=" + HttpUtilBySofeIOS.getVersion(this);
        }

        if (!urlStr.toLowerCase().contains("source")) {
            params += "&source=1";
        }
        // Has a query with content: append with "&" and keep any existing memberid. The other two
        // branches always add memberid, because a URL without a real query cannot already carry
        // it.
        if ((urlStr.contains("?")) && (!urlStr.endsWith("?"))) {
            if (!urlStr.toLowerCase().contains("memberid")) {
                urlStr += "&memberid=" + memberid;
            }
            urlStr += params;
        } else if (urlStr.endsWith("?")) {
            urlStr += "memberid=" + memberid;
            urlStr += params;
        } else {
            urlStr += "?memberid=" + memberid;
            urlStr += params;
        }
        urlStr = HttpUtils.toURLDecoded(urlStr);
    }

    /**
     * Message 1 comes from onPageFinished after sleepTime and hides progress. Message 2 comes from
     * onBack after sleepTime and closes the exit window.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 进度条隐藏
                    setProgressVisibility(View.GONE);
                    break;
                case 2:
                    isExit = false;//取消退出
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * With history available, every press steps back. The first press also opens the sleepTime
     * window. A press inside the window steps back and then leaves, through MainCardActivity when
     * open_type is 1 or by finishing otherwise. With no history, the screen leaves on the first
     * press.
     */
    private void onBack() {
        if (webView1 != null && webView1.canGoBack()) {
            goBack();
            if (!isExit) {
                isExit = true;
                myHandler.sendEmptyMessageDelayed(2, sleepTime);// 不回退，设置两秒倒计时  
            } else {
                if (open_type == 1) {
                    openMainActivity();
                } else {
                    overridePendingTransition(R.anim.day_push_right_in01,
                            R.anim.day_push_right_out);
                    finish();
                }
            }
        } else {

            if (open_type == 1) {
                openMainActivity();
            } else {
                overridePendingTransition(R.anim.day_push_right_in01,
                        R.anim.day_push_right_out);
                finish();
            }
        }
    }

    /**
     * 跳转到面板
     */
    private void openMainActivity() {
        // action_type travels as "openType" so the main screen can decide what to show.
        Intent intent = new Intent();
        intent.setClass(this, MainCardActivity.class);
        intent.putExtra("openType", action_type);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        // Blanks the WebView before finishing so the old page stops rendering during the exit
        // animation.
        webView1.loadData("", "text/html; charset=UTF-8", null);
        finish();
    }

    /**
     * 设置标题数据
     */
    private void setWebViewTitleContent(String url) {
        // A "fullScreen" extra of 1 skips all title-bar work, including the per-page restyling
        // from onPageFinished.
        Intent intent = getIntent();
        int isFullScreen = intent.getIntExtra("fullScreen", 0);
        if (isFullScreen == 1) {
            return;
        }
        setXShow();

        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Colors are hex without '#': tilBc "ff8800" becomes Color.parseColor("#ff8800")
                // and paints both the title bar and the status bar.
                String bgColor = uri.getQueryParameter("tilBc");
                String wzColor = uri.getQueryParameter("tilTc");
                String isShare = uri.getQueryParameter("isShare");
                String shareText = uri.getQueryParameter("tilRightText");
                String shareType = uri.getQueryParameter("tilRightType");
                String shareUrl = uri.getQueryParameter("tilRightUrl");
                // Only the exact value "0" hides the share icon; nothing here shows it again.
                if (isShare != null && isShare.equals("0")) {
                    shareImage.setVisibility(View.GONE);
                }
                if (bgColor != null && bgColor.length() > 0) {
                    int rgb = Color.parseColor("#" + bgColor);
                    View title_layout = ViewUtls.find(WebViewActivity2.this,
                            R.id.base_title_layout01);
                    title_layout.setBackgroundColor(rgb);

                    upStatusBarBg(rgb);

                }
                // The right-hand text is shown only when tilTc is present, and it takes the same
                // color as the title. Without tilTc it is hidden even if tilRightText is set.
                if (wzColor != null && wzColor.length() > 0) {
                    int rgb = Color.parseColor("#" + wzColor);
                    TextView tilText = (TextView) ViewUtls.find(
                            WebViewActivity2.this, R.id.activity_title01);
                    tilText.setTextColor(rgb);

                    /** 右边头条 **/
                    if (shareText != null && shareText.length() > 0) {
                        final TextView activity_text2 = (TextView) ViewUtls
                                .find(WebViewActivity2.this,
                                        R.id.activity_text2);
                        activity_text2.setVisibility(View.VISIBLE);
                        activity_text2.setText(shareText);
                        activity_text2.setTextColor(rgb);

                        if (shareUrl != null && shareUrl.length() > 0) {
                            activity_text2
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            activity_text2
                                                    .setVisibility(View.GONE);
                                            setUserAgent("https://" + shareUrl);
                                            webView1.loadUrl("https://"
                                                    + shareUrl);
                                        }
                                    });
                        }
                    }
                } else {
                    TextView activity_text2 = (TextView) ViewUtls
                            .find(WebViewActivity2.this, R.id.activity_text2);
                    activity_text2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the toLogin bridge handler, passes type 2 to LoginActivity.
     */
    private void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView1.onResume();
        try {
            // Looks up the public no-argument onResume on the runtime class. A lookup or
            // invocation failure is only printed.
            Method m = webView1.getClass().getMethod("onResume");
            m.invoke(webView1, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView1.onPause();

        try {
            // Same reflective pattern as onResume; any failure is printed, and the direct onPause
            // call above has already run.
            Method m = webView1.getClass().getMethod("onPause");
            m.invoke(webView1, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(url);
            if (url.startsWith("yiqibaziapp")) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String type = uri.getQueryParameter("type");
                    String target = uri.getQueryParameter("target");
                    String targetId = uri.getQueryParameter("target_id");
                    if (type != null && type.equals("app")
                            && target != null) {
                        // "Lamp" opens WishingLampActivity with record and tip display turned off,
                        // and "Share" is consumed with no action.
                        if (target.equals("Lamp")) {
                            Intent intent = new Intent(
                                    WebViewActivity2.this,
                                    WishingLampActivity.class);
                            intent.putExtra("isShowRecord", false);
                            intent.putExtra("isNeedShowTip", false);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,
                                    R.anim.day_push_left_out);
                            return true;
                        } else if (target.equals("Share")) {
                            return true;
                        } else {
                            // For the analytics targets the event id is uMeng plus a fixed suffix;
                            // uMeng "banner" gives "banner_to_home_course_click", and an absent
                            // uMeng yields "null_…". course_main finishes this screen, then posts
                            // the course string on the default EventBus.
                            if ("course_main".equals(target)) {
                                String uMeng = uri.getQueryParameter("uMeng");
                                MobclickAgent.onEvent(WebViewActivity2.this, uMeng + "_to_home_course_click");
                                System.out.println("-----------------" + uMeng + "_to_home_course_click");
                                finish();
                                EventBus.getDefault().post("com.talvirio.yiwendashi.ui.home.COURSE");
                            } else if ("dongtai_detail".equals(target)) {
                                String uMeng = uri.getQueryParameter("uMeng");
                                MobclickAgent.onEvent(WebViewActivity2.this, uMeng + "_to_dongtai_detail_click");
                                System.out.println("-----------------" + uMeng + "_to_dongtai_detail_click");
                                goToFreeFastTest();
                                return true;
                            } else if ("toll_fast_test".equals(target)) {
                                String uMeng = uri.getQueryParameter("uMeng");
                                MobclickAgent.onEvent(WebViewActivity2.this, uMeng + "_to_toll_fast_test_click");
                                System.out.println("-----------------" + uMeng + "_to_toll_fast_test_click");
                                goToTollFastTest();
                                return true;
                            } else if ("free_fast_test_detail".equals(target)) {
                                String uMeng = uri.getQueryParameter("uMeng");
                                String expertId = uri.getQueryParameter("expertId");
                                String expertName = uri.getQueryParameter("expertName");
                                MobclickAgent.onEvent(WebViewActivity2.this, uMeng + "_to_free_fast_test_detail_click");
                                System.out.println("-----------------" + uMeng + "_to_free_fast_test_detail_click");
                                // expertId must be a decimal integer string, otherwise
                                // Integer.parseInt throws NumberFormatException. target_id is
                                // passed as the order id.
                                goToFreeFastTestDetail(targetId, Integer.parseInt(expertId));
                                return true;
                            } else {
                                // Any other target is resolved by Constant.openByActivity using
                                // target and target_id.
                                Constant.openByActivity(WebViewActivity2.this, target,
                                        targetId);
                            }

                        }
                    }
                }
                // Reached for app-prefix URLs that are unparsed, lack type=app or a target, or
                // fall through from course_main, so the WebView never loads these.
                return true;
            } else if (!url.startsWith("http")) {
                // Schemes such as tel: or market: are opened in another app; when no app handles
                // them the exception is dropped and the load is still consumed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
                return true;
            } else {


                // Navigating to the page that last finished loading is reissued with the current
                // page as Referer. The super result is returned afterwards, and for the base
                // WebViewClient that is false.
                if (startUrl != null && startUrl.equals(url)) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if (view.getUrl() != null) {
                        // 本次重定向的请求地址
                        extraHeaders.put("Referer", view.getUrl());
                    }

                    view.loadUrl(url, extraHeaders);
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (setUserAgent(url)) {
                    // 换了主机就换了UA, 按新UA加载
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Recorded before the title-bar pass so the next navigation can be compared with this
            // page.
            startUrl = url;
            super.onPageFinished(view, url);
            setWebViewTitleContent(url);

            // Progress is hidden only after sleepTime, two seconds after the page finishes.
            Message message = myHandler.obtainMessage();
            message.what = 1;
            myHandler.sendMessageDelayed(message, sleepTime);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setProgressVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early, and the pending upload callback keeps its value.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FILE_SELECT_CODE:
                Uri uri = data.getData();
                // The callback is cleared after delivery so a result is sent to it only once.
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
                break;
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // webTitle keeps the full title; only the displayed copy is shortened.
            webTitle = title;
            // Titles starting with "wpa" are not shown. Longer titles are cut to 10 characters:
            // "Daily Horoscope Reading" becomes "Daily Horo...".
            if (title != null && !title.startsWith("wpa")) {
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }
                setTitleText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; below 100 it is made visible again if hidden, so a new
            // load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    };

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void goToFreeFastTest() {

    }

    private void goToTollFastTest() {

    }

    private void goToFreeFastTestDetail(String orderId, int expertId) {

    }
}
