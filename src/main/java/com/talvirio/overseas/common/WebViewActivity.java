/*
 * Hosts a JsBridge web view that shows either a remote page (extra "type" 0) or an HTML string
 * passed in the same extra as the URL. Callers open it through the static start overloads. In URL
 * mode, onCreate first adds device and member query parameters, then setWebView configures the
 * view, builds two user-agent strings and registers the bridge handlers the page may call:
 * toLogin, ReloadCredit, OpenApp and GoBack. The member id and login token go into the user agent
 * only for pages on the starting URL's host; shouldOverrideUrlLoading and goBack switch the agent
 * before each load. Pending file-chooser callbacks and the login callback are kept in fields and
 * answered later, in onActivityResult and onResume.
 */
package com.talvirio.overseas.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.NativeToH5LoginBean;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.okhttp.WebServiceData;
import selnovio.com.mylibrary.urils.FastJsonUtils;

/**
 * Relies on title and progress helpers inherited from BaseActivity (setTitleContent, setTitleText,
 * setTitleVisibility, setProgressVisibility).
 */
public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";

    /**
     * Set to null in onDestroy; the back handlers check for null before calling canGoBack.
     */
    private BridgeWebView webView1;

    /**
     * In URL mode this is the URL, rewritten in place by setWebViewUrl before it is loaded; in
     * other modes it is the raw HTML passed to loadData.
     */
    private String urlStr;

    /**
     * Static, so every instance shares it and each onCreate overwrites it; onBack(int) compares
     * against whichever value the last created instance stored.
     */
    private static String fromType = "";

    /**
     * The start overloads put the literal "url_str", which has the same value as this key, so
     * either works.
     */
    public static final String URL_STR = "url_str";

    /**
     * 打开类型 1 跳转首页
     */
    public static final String OPEN_TYPE = "open_type";
    public static final String open_type_order = "open_type_order";
    /**
     * 打开类型
     */
    String open_type_str = "";
    /**
     * Read into action_type and passed on to MainCardActivity as "openType".
     */
    public static final String ACTION_TYPE = "action_type";

    /**
     * 1: 返回时跳转首页
     */
    private int open_type;
    /**
     * 0: 加载url, 其他: 加载html内容
     */
    private int type;
    /**
     * 1:表示是用户协议
     */
    private static String from_type_agreement = "1";
    /**
     * 分享的标题
     */
    public static final String SHARE_TITLE = "shareTitle";
    /**
     * 分享的内容
     */
    public static final String SHARE_CONTENT = "shareContent";

    /**
     * 是否需要处理分享
     */
    public static final String IS_NEED_SHARE = "isNeedShare";

    public static final String IS_SHOW_TITLE = "isShowTitle";

    /**
     * Shown while loading progress is below 100 and hidden at 100, after page start, and 2 s after
     * page finish.
     */
    private ProgressBar progressBar;

    private ImageView web_return;

    /**
     * Defaults to 0 when the extra is absent.
     */
    private int action_type;

    //作为文件上传回调
    ValueCallback<Uri> mUploadMessage;
    /**
     * At most one modern chooser request is pending; a new request first answers the old one with
     * null.
     */
    ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Request code for the image picker; onActivityResult only treats results with this code as
     * file-chooser answers.
     */
    int RESULT_CODE = 0;

    /**
     * Milliseconds; used both as the double-press exit window and as the delay before hiding the
     * progress bar after a page finishes.
     */
    static final int sleepTime = 2000;

    /**
     * True during the 2 s window after a back step that went back in history; message 2 on
     * myHandler resets it.
     */
    private boolean isExit;

    /**
     * Forwards action_type to MainCardActivity, blanks the page with empty HTML, and finishes this
     * activity.
     */
    private void openMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainCardActivity.class);
        intent.putExtra("openType", action_type);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        webView1.loadData("", "text/html; charset=UTF-8", null);

        finish();
    }

    /**
     * Handles the on-screen return button. When history exists, each press goes back one page. The
     * first press arms a 2 s window; a press inside that window goes back and also leaves.
     * Example: a press at 0 s goes back and sets isExit; a press at 1.5 s goes back again and
     * leaves, while a press at 2.5 s only goes back and re-arms the window.
     */
    private void onBack() {
        //WebView可以后退时后退
        if (webView1 != null && webView1.canGoBack()) {
            goBack();
            if (!isExit) {
                isExit = true;
                myHandler.sendEmptyMessageDelayed(2, sleepTime);
            } else {
                if (open_type == 1) {
                    openMainActivity();
                } else {
                    overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
                    finish();
                }
            }
        } else {
            // With no history, leaves at once: to MainCardActivity when open_type is 1, otherwise
            // with a right-slide finish.
            if (open_type == 1) {
                openMainActivity();
            } else {
                overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
                finish();
            }
        }
    }

    /**
     * Lets the caller choose fromType; the value is compared against "1" by onBack(int).
     */
    static public void start(Activity activity, String url, String fromType) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url_str", url);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Marks the page with fromType "1", the value onBack(int) treats as not needing an exit
     * dialog.
     */
    static public void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url_str", url);
        intent.putExtra("fromType", from_type_agreement);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same as the two-argument form, plus a "FullScreen" extra; only the value "1" hides the title
     * bar in onCreate.
     */
    static public void start(String FullScreen, Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url_str", url);
        intent.putExtra("fromType", from_type_agreement);
        intent.putExtra("FullScreen", FullScreen);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        setTitleContent("", View.GONE, View.GONE);
        ContextCompat.getColor(this, R.color.bg01);
        // From Android P a WebView data directory cannot be shared across processes, so a process
        // other than the main one (whose name equals the package) gets its process name as a
        // directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Missing extras default to 0, so open_type 0 and type 0 mean normal finish and URL mode.
        action_type = getIntent().getIntExtra(ACTION_TYPE, 0);
        web_return = findViewById(R.id.activity_return01);
        web_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        Intent i = getIntent();
        webView1 = findViewById(R.id.webView1);
        urlStr = i.getStringExtra(URL_STR);
        Log.e("URL_STR", urlStr + "");
        open_type = i.getIntExtra(OPEN_TYPE, 0);
        fromType = i.getStringExtra("fromType");
        type = i.getIntExtra("type", 0);
        progressBar = findViewById(R.id.progressbar);
        // Must run before setWebView, which reads urlStr to derive appHost, pick the first user
        // agent and load the page; HTML content is left untouched.
        if (type == 0) {
            setWebViewUrl();
        }
        setWebView();
        Log.e("NavMiddleAdListBean", getIntent().getStringExtra("FullScreen") + "");
        // Any value other than "1", including a missing extra, keeps the title bar visible.
        String fullScreen = getIntent().getStringExtra("FullScreen");
        if (fullScreen != null && fullScreen.equals("1")) {
            setTitleVisibility(View.GONE);
        } else {
            setTitleVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds this process's name by matching its pid against the running app processes; returns
     * null for a null context or when no entry matches.
     */
    private String getProcessName(Context cxt) {
        if(cxt==null){
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {


        // Set in both modes, so progress, titles and file inputs work for URL and HTML content
        // alike.
        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //标题不包含网址时才显示
                if (title != null && !title.contains("wpa") && !title.contains("http") && !title.contains("www")) {
                    System.out.println("标题:" + title);
                    currentTitle = title;
                    currentUrl = view.getUrl();
                    // Example: a 15-character title shows as its first 10 characters followed by
                    // "...", while currentTitle keeps the full text.
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    setTitleText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 re-shows the bar if it was hidden, so a new navigation
                // brings it back.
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

            // Not overrides: these are the signatures older WebView versions look up for file
            // inputs. All three store a single-Uri callback and open the image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Answers the previous request with null so that page input is not left waiting
                // before it is replaced.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                pickFile();
                // Returning true claims the request, so the callback must later be answered, which
                // onActivityResult does.
                return true;
            }
        });
        // Only URL mode gets the full settings, the custom user agent, the bridge client, the
        // download listener and the handlers.
        if (type == 0) {
            WebSettings webSettings = webView1.getSettings();
            webView1.requestFocusFromTouch();
            webView1.requestFocus();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //设置webView可以调用JavaScript脚本
            webSettings.setJavaScriptEnabled(true);
            //WebSettings.PluginState是枚举：ON,ON_DEMAND,OFF  设置WebView插件是否能被访问
            webSettings.setPluginState(WebSettings.PluginState.ON);
            //设置webview的渲染权重
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            //获取分辨率
            DisplayMetrics dm = new DisplayMetrics();
            // 120 dpi maps to CLOSE, 160 to MEDIUM and 240 to FAR; any other density, such as 320
            // or 480, keeps the default zoom.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int densityDpi = dm.densityDpi;
            if (densityDpi == 120) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (densityDpi == 160) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (densityDpi == 240) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
            //webview加载h5适配手机分辨率
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //这三行能自动适配不同的分辨率,html 必须有viewport 或者有缩放
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // 设置可以访问文件
            webSettings.setAllowFileAccess(true);
            // 设置焦点
            webSettings.setNeedInitialFocus(true);
            // 支持通过JS打开新窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置支持自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
            // 设置编码格式
            webSettings.setDefaultTextEncodingName("utf-8");
            // Every load goes to the network rather than the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置dom storage enabled
            webSettings.setDomStorageEnabled(true);
            webView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // appUA is the default agent plus the app markers and the Android release; memberUA is
            // appUA with the member id and H5 token appended, because sbUA keeps growing after the
            // first snapshot.
            String defaultUA = webSettings.getUserAgentString();
            StringBuilder sbUA = new StringBuilder();
            sbUA.append(defaultUA)
                    .append(" YiQiFr/yiqi_overseas")
                    .append(" YiQiVersion/").append(Build.VERSION.RELEASE)
                    .append(" YiQiMarket/google");
            appUA = sbUA.toString();
            sbUA.append(" YiQiMemberId/").append(UserUtils.getMemberId(this))
                    .append(" YiQiSyncLoginToken/").append(UserUtils.getH5Token(this));
            memberUA = sbUA.toString();
            // Host of the rewritten start URL; the appended query parameters don't change it, and
            // it is null when no URL was given.
            appHost = urlStr == null ? null : Uri.parse(urlStr).getHost();
            // Chooses the agent for the first page before loadUrl below.
            setUserAgent(urlStr);

            webView1.setWebViewClient(new MyWebViewClient(webView1));
            webView1.setDownloadListener(new MyWebViewDownLoadListener());

            // Keeps only the latest callback in mFunction and opens the login screen; onResume
            // answers the callback once the user is logged in.
            webView1.registerHandler("toLogin", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.e("登录登录");
                    mFunction = function;
                    Intent intentReal = new Intent(WebViewActivity.this, LoginActivity.class);
                    startActivity(intentReal);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });

            // Only logs the data and never calls the callback.
            webView1.registerHandler("ReloadCredit", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.e("刷新App积分", "" + data);

                }
            });

            // Expects JSON with string keys "Type" and "target_id", e.g.
            // {"Type":"x","target_id":"7"}; a missing key or bad JSON throws JSONException, which
            // is printed, and nothing opens.
            webView1.registerHandler("OpenApp", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.e("进入App某一界面", "" + data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String DestinationType = jsonObject.getString("Type");
                        String MessageId = jsonObject.getString("target_id");
                        Constant.openByActivity(WebViewActivity.this, DestinationType, MessageId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Closes the activity directly, with no history step, exit window or transition.
            webView1.registerHandler("GoBack", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    finish();
                }
            });


            webView1.loadUrl(urlStr);//加载url
        } else {
            // HTML mode sets no user agent, no bridge client and no handlers; appUA, memberUA and
            // appHost stay null.
            webView1.getSettings().setDefaultTextEncodingName("utf-8");
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // 这三行能自动适配不同的分辨率
            webView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            //获取分辨率
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int densityDpi = dm.densityDpi;
            if (densityDpi == 120) {
                webView1.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (densityDpi == 160) {
                webView1.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (densityDpi == 240) {
                webView1.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
            webView1.setSaveEnabled(true);

            webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView1.getSettings().setSupportZoom(false);
            // urlStr 在此为html内容
            webView1.loadData(urlStr, "text/html; charset=UTF-8", null);
            // There is no network page to track, so the inherited progress view is hidden straight
            // away.
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * 会员id和登录token只放进打开的网址所在主机(appHost)页面的UA, 其他主机用不带它们的UA; 返回UA是否改变
     * (加载html内容时不设UA). WebViewActivity2也用它
     */
    static boolean setUserAgent(WebView view, String url, String appHost, String appUA, String memberUA) {
        // Example: with appHost "a.b", the URL's host "A.B" matches case-insensitively and gets
        // memberUA; another host, or a URL without a host, gets appUA.
        String host = url == null ? null : Uri.parse(url).getHost();
        String ua = host != null && host.equalsIgnoreCase(appHost) ? memberUA : appUA;
        // Returns false when the agents were never built (HTML mode) or the chosen agent is
        // already active, so callers reload only on a real change.
        if (ua == null || ua.equals(view.getSettings().getUserAgentString())) {
            return false;
        }
        view.getSettings().setUserAgentString(ua);
        return true;
    }

    /**
     * 后退前按上一页的主机设置UA. WebViewActivity2也用它
     */
    static void goBack(WebView view, String appHost, String appUA, String memberUA) {
        // Precondition: the view can go back, because index current-1 must exist; the agent is
        // switched to suit the previous page before navigating to it.
        WebBackForwardList list = view.copyBackForwardList();
        setUserAgent(view, list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl(), appHost, appUA, memberUA);
        view.goBack();
    }

    /**
     * Instance shortcuts that pass this activity's view, host and agents to the static helpers.
     */
    private boolean setUserAgent(String url) {
        return setUserAgent(webView1, url, appHost, appUA, memberUA);
    }

    private void goBack() {
        goBack(webView1, appHost, appUA, memberUA);
    }

    /**
     * Adds memberId and, unless the URL already mentions deviceId, deviceId, version and source=1.
     * Example: "...?x=1" becomes "...?x=1&memberId=M&deviceId=D&version=R&source=1"; a URL ending
     * in "?" gets "memberId=M&deviceId=..."; a URL with no "?" gets "?memberId=M&deviceId=...".
     * Empty or null input is left as is.
     */
    private void setWebViewUrl() {
        if (StringUtils.isEmpty(urlStr)) {
            return;
        }
        String suffix;
        // Substring test on the whole URL, so "deviceId" anywhere in it, path included, suppresses
        // all three suffix parameters.
        if (urlStr.contains("deviceId")) {
            suffix = "";
        } else {
            String suffixFront = "&deviceId=";
            suffix = suffixFront + SharedWebServerData.getDeviceId(this);
            suffix += ("&version=" + Build.VERSION.RELEASE);
            suffix += ("&source=" + "1");
        }
        String memberId = UserUtils.getMemberId(this);
        // Only this branch skips memberId when it is already present; the other two branches
        // always append it.
        if (urlStr.contains("?") && !urlStr.endsWith("?")) {
            if (!urlStr.contains("memberId")) {
                urlStr += ("&memberId=" + memberId);
            }
            urlStr += (suffix);
        } else if (urlStr.endsWith("?")) {
            urlStr += ("memberId=" + memberId);
            urlStr += (suffix);
        } else {
            // A URL with a fragment gets the query appended after the "#".
            urlStr += ("?memberId=" + memberId);
            urlStr += (suffix);
        }
        Log.e("URL_STR2", "" + urlStr);
    }

    /**
     * Pending toLogin callback; cleared once it has been answered.
     */
    private CallBackFunction mFunction;

    /**
     * 后退监听
     */
    private void onBack(int type) {
        //WebView可以后退时后退
        if (webView1 != null && webView1.canGoBack()) {
            // Same 2 s double-press window as onBack(), but leaving always just finishes and never
            // opens MainCardActivity.
            goBack();
            if (!isExit) {
                isExit = true;
                myHandler.sendEmptyMessageDelayed(2, sleepTime);
            } else {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        } else {
            // Only type 1 can ask for confirmation; onBackPressed passes 0, which finishes
            // directly.
            if (type == 1) {
                if (!from_type_agreement.equals(fromType)) {
                    showExitDialog();
                } else {
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                }
            } else {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        }
    }

    /**
     * 提示退出对话框
     */
    private void showExitDialog() {
        // Confirming finishes with a right-slide; cancelling just closes the dialog.
        new AlertDialog.Builder(WebViewActivity.this)
                .setMessage("是否要退出该网页？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
    }

    /**
     * 点击返回按钮执行的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key only steps back in history, with no exit window; with no history the page
        // is blanked and onBackPressed runs onBack(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //重写onKeyDown，当浏览网页，WebView可以后退时后退
            if (webView1 != null && webView1.canGoBack()) {
                goBack();
            } else {
                webView1.loadData("", "text/html; charset=UTF-8", null);
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView1.onResume();
        try {
            webView1.getClass()
                    .getMethod("onResume").invoke(webView1, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 从toLogin打开的登录页登录后回来, 把登录状态交给页面的回调
        if (mFunction != null && UserUtils.isLanded(this)) {
            // Sends the user name and member id as JSON built by FastJsonUtils; if the user comes
            // back without logging in, the callback stays pending for a later resume.
            mFunction.onCallBack(FastJsonUtils.convertObjectToJSON(new NativeToH5LoginBean(UserUtils.getUserName(this), UserUtils.getMemberId(this))));
            // Cleared so the page's callback is answered only once.
            mFunction = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView while the activity is not in the foreground.
        webView1.onPause();
        try {
            webView1.getClass()
                    .getMethod("onPause").invoke(webView1, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy so that later back-handling null checks skip the
        // view.
        super.onDestroy();
        webView1.setVisibility(View.GONE);
        webView1.destroy();
        webView1 = null;
    }

    private void callHandlerByFinishVideo() {
        webView1.callHandler("finishVideo", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e(TAG, "finishVideo---------");
            }
        });
    }

    /**
     * 加载图片
     */
    public void pickFile() {
        // Picks images only; the result returns through onActivityResult with request code
        // RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_CODE);
    }

    //上传文件回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == RESULT_CODE) {
            // A cancelled pick or an empty intent yields null, so both callback kinds receive null
            // instead of an empty array.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                // Clearing both callbacks lets onShowFileChooser start fresh without cancelling an
                // already-answered request.
                mFilePathCallback = null;
            }
            if (null == mUploadMessage) {
                return;
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }


    // 监听点击返回按钮，改为执行此方法
    @Override
    public void onBackPressed() {
        // Routes the system back action through onBack(0).
        onBack(0);
    }

    /**
     * Fetches the URL through WebServiceData and posts the body to myHandler under GET_SING with
     * the key "result1".
     */
    class GetSignData implements Runnable {
        private String url;

        GetSignData(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            WebServiceData.getData(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read on the HTTP library's callback thread, so the text is handed to the UI
                    // thread through the handler rather than used here.
                    String result = response.body().string();

                    // 发送消息通知 UI 线程更新 UI 组件
                    Message message = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("result1", result);
                    message.what = GET_SING;
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Same flow as GetSignData, but tags the message with AUTH_CODE.
     */
    class PutAuthCodeRun implements Runnable {
        private String url;

        PutAuthCodeRun(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            WebServiceData.getData(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    // 发送消息通知 UI 线程更新 UI 组件
                    Message message = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("result1", result);
                    message.what = AUTH_CODE;
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            });
        }
    }

    private static final int GET_SING = 4;

    private static final int AUTH_CODE = 5;

    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper. Message 1 hides the progress view and message 2 closes the exit window.
     */
    Handler myHandler = new Handler() {
        // 重写 handleMessage() 方法，此方法在 UI 线程运行
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setProgressVisibility(View.GONE);
                    break;
                case 2:
                    isExit = false;
                    break;
            }
        }

    };


    /**
     * Last URL reported by onPageStarted; a navigation to that same URL is reloaded with a Referer
     * header.
     */
    private String startUrl;

    /**
     * 不带和带会员id、登录token的UA, 及打开的网址所在主机
     */
    private String appUA;
    private String memberUA;
    private String appHost;

    String currentTitle = "";
    String currentUrl = "";

    private class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        //通过Url跳转的页面
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("连接：" + url);
            // Custom-scheme links open app screens only when the "type" parameter is "app" and
            // "target" is present. These URLs are always consumed, so the WebView never tries to
            // load them.
            if (url.startsWith("yiqicalendar")) {

                Uri ur = Uri.parse(url);
                if (ur != null) {
                    //   yiqicalendar://destination?type=app&target=readinfo&target_id=
                    String DestinationType = ur.getQueryParameter("type");
                    String DestinationOperation = ur.getQueryParameter("target");
                    String MessageId = ur.getQueryParameter("target_id");
                    if (DestinationType != null && DestinationType.equals("app") && DestinationOperation != null) {
                        Constant.openByActivity(WebViewActivity.this, DestinationOperation, MessageId);
                    }
                }
            } else if (url.startsWith("http") || url.startsWith("yy://") || url.startsWith("file:")) {
                // Example: clicking a link to the page currently loading reloads it here with the
                // current URL as Referer, and the load is consumed.
                if ((startUrl != null) && (startUrl.equals(url))) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if (view.getUrl() != null) {
                        extraHeaders.put("Referer", view.getUrl());
                    }
                    view.loadUrl(url, extraHeaders);

                    return true;
                } else if (url.startsWith("http") && setUserAgent(url)) {
                    // 换了主机就换了UA, 按新UA加载
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                try {
                    //其他scheme交给系统ACTION_VIEW处理
                    Intent intent;
                    // Any other scheme is handed to the system; if no app handles it, the
                    // exception is swallowed and the URL is still consumed.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // 调起第三方App失败
                    activityNotFoundException.getMessage();
                }

            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面结束
            super.onPageFinished(view, url);
            // Hides progress 2 s after the page finishes, through message 1.
            Message message = myHandler.obtainMessage();
            message.what = 1;
            myHandler.sendMessageDelayed(message, sleepTime);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 页面开始
            super.onPageStarted(view, url, favicon);
            // Recorded on every page start, including redirects, for the Referer check in
            // shouldOverrideUrlLoading.
            startUrl = url;
            setProgressVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Downloads are not handled inside the WebView; the URL is handed to whatever app handles
     * ACTION_VIEW.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                System.out.println(url);
                // A parse failure or a missing handler activity is printed and otherwise ignored.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
