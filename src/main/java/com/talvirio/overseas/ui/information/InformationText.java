/*
 * Shows one article's detail screen: its title, source and time, body blocks (text, images,
 * embedded video), a list of related articles, an ad image, the latest comments, a favourite
 * toggle and a comment box. Each network call runs on a new Thread whose Runnable posts its raw
 * result to the shared handler, tagged with a `what` code. The handler then runs the matching
 * parse method on the thread that built the activity. onCreate loads the article body, and every
 * onResume reloads the comment list. The `is...Run` flags let each worker run its request once and
 * let closeRun stop workers that have not started yet. The field articleId is the state that all
 * requests share; the related-article and ad clicks change it to move to another article.
 */
package com.talvirio.overseas.ui.information;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CommentAdapter;
import com.talvirio.overseas.ben.Comment;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyListView;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceInfoData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 咨询内容
 */
public class InformationText extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the same key that onCreate reads as a literal to get the article id from the launching
     * Intent.
     */
    public static final String ARTICLE_ID = "target_id";
    private ImageView info_text_return, info_text_share, info_text_collect;
    private RelativeLayout progress_layout;
    private LinearLayout progress_layout01, progress_layout02;
    private ScrollView info_text_scrollview;
    private TextView info_title, text_name, text_time;
    private LinearLayout text_content;

    private TextView info_text_listRecommend_title;
    private LinearLayout info_text_listRecommend;
    private ImageView text_button_image;
    private EditText text_Comment_edit;
    private Button text_Comment_but;
    private CommentAdapter adapter;
    private MyListView info_Comment_listview;
    /**
     * Backing list for the comment adapter; parseData1 empties and refills it on each comment
     * reload, so it holds at most one page of comments.
     */
    private ArrayList<Comment> list = new ArrayList<Comment>();
    private LinearLayout info_Comment_image, info_Comment_list_layout;
    private TextView info_Comment_title, info_Comment_look;

    /**
     * One-shot flags for the worker threads. Each Runnable loops while its flag is true, sends one
     * message and clears the flag, so its body runs once. Clearing a flag before the thread starts
     * skips the request. isRun is shared by both the add-favourite and remove-favourite workers.
     */
    private boolean isRun = false, isGetAppRun = false, isArticleRun = false,
            isACIRun = false;
    private String articleId, Title;
    private String imageHead;

    // 图片的宽高
    private int tableWidth, tableHeight;
    // 分享内容
    private LinearLayout info_text_layout;
    /**
     * Summary of the article's first text block, cut to 30 characters plus "..."; setContentText
     * fills it only while it is null or empty.
     */
    private String shareContet;
    /**
     * Value of the launching Intent's "type" extra, 0 when absent; any value above 0 hides the
     * share button and info_text_layout in init.
     */
    private int type = 0;

    // 判断是否收藏
    private boolean IsCollection = false;

    //广告信息
    private String adBase_Type, adBase_Detail;

    /**
     * Sets up the layout and screen measurements, reads the article id, binds views, then starts
     * the article-detail request. The comment list is not requested here, because onResume runs
     * right after onCreate and calls getArticle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_text);
        MobclickAgent.onEvent(this, "OpenInformationText");

        // 隐藏
        setTitleVisibility(View.GONE);
        setProgressVisibility(View.GONE);

        // 获取屏幕的宽高
        Display display = getWindowManager().getDefaultDisplay();

        // Width available to body images: the screen width minus 20dp. For example, 1080px at
        // density 3 gives 1080 - 60 = 1020px. The image resize helpers scale pictures to this
        // width.
        tableWidth = display.getWidth() - UnitConverterUtils.dip2px(this, 20);
        tableHeight = display.getHeight();

        // 获取文章Id
        articleId = getIntent().getStringExtra("target_id");
        // The views must be bound in init before getData runs, since the handler's parse methods
        // write into these view fields.
        type = getIntent().getIntExtra("type", 0);
        init();
        getData();
    }

    /**
     * Binds every view field by id and routes the clicks of seven of them to this activity's
     * onClick switch.
     */
    private void init() {

        info_text_return = (ImageView) findViewById(R.id.info_text_return);
        info_text_share = (ImageView) findViewById(R.id.info_text_share);
        info_text_collect = (ImageView) findViewById(R.id.info_text_collect);
        progress_layout = (RelativeLayout) findViewById(R.id.progress_layout);
        progress_layout01 = (LinearLayout) findViewById(R.id.progress_layout01);
        progress_layout02 = (LinearLayout) findViewById(R.id.progress_layout02);
        info_text_scrollview = (ScrollView) findViewById(R.id.info_text_scrollview);
        info_title = (TextView) findViewById(R.id.info_title);
        text_name = (TextView) findViewById(R.id.text_name);
        text_time = (TextView) findViewById(R.id.text_time);
        text_content = (LinearLayout) findViewById(R.id.text_content);
        info_text_listRecommend_title = (TextView) findViewById(R.id.info_text_listRecommend_title);
        info_text_listRecommend = (LinearLayout) findViewById(R.id.info_text_listRecommend);
        text_button_image = (ImageView) findViewById(R.id.text_button_image);
        text_Comment_edit = (EditText) findViewById(R.id.text_Comment_edit);
        text_Comment_but = (Button) findViewById(R.id.text_Comment_but);
        info_Comment_listview = (MyListView) findViewById(R.id.info_Comment_listview);
        info_Comment_title = (TextView) findViewById(R.id.info_Comment_title);
        info_Comment_image = (LinearLayout) findViewById(R.id.info_Comment_image);
        info_Comment_list_layout = (LinearLayout) findViewById(R.id.info_Comment_list_layout);
        info_Comment_look = (TextView) findViewById(R.id.info_Comment_look);

        info_text_layout = (LinearLayout) findViewById(R.id.info_text_layout);

        // A positive "type" extra removes sharing: both the share icon and info_text_layout are
        // set to GONE.
        if (type > 0) {
            info_text_share.setVisibility(View.GONE);
            info_text_layout.setVisibility(View.GONE);
        }

        info_text_return.setOnClickListener(this);
        info_text_share.setOnClickListener(this);
        info_Comment_look.setOnClickListener(this);
        text_Comment_but.setOnClickListener(this);
        info_text_collect.setOnClickListener(this);
        text_button_image.setOnClickListener(this);
        text_Comment_edit.setOnClickListener(this);
    }

    /**
     * 获取APP信息内容
     */
    private void getData() {
        // Without a connection only a toast is shown and the screen keeps whatever it already
        // displays. With one, the flag is set before the thread starts so that the worker's loop
        // runs.
        if (CheckNet.isNetworkConnected(this)) {
            isGetAppRun = true;
            GetAppArticleDetail run = new GetAppArticleDetail();
            new Thread(run).start();
        } else {
            Toast.makeText(this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Worker that fetches the article detail for the current articleId and posts it to the handler
     * as message 1.
     */
    class GetAppArticleDetail implements Runnable {
        @Override
        public void run() {
            // The loop runs at most once, because the flag is cleared after the message is sent.
            // If closeRun clears the flag first, nothing is fetched.
            while (isGetAppRun) {
                String result = WebServiceInfoData.GetAppArticleDetail(
                        InformationText.this, articleId);

                Message message = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                message.setData(data);
                message.what = 1;
                handler.sendMessage(message);
                isGetAppRun = false;
            }
        }
    }

    /**
     * 获取评论内容
     */
    private void getArticle() {
        // Starts the comment-list worker, which fetches page 1 with 10 comments. It is called from
        // onResume, after a successful comment insert and when a related article is opened.
        if (CheckNet.isNetworkConnected(this)) {
            isArticleRun = true;
            ArticleCommentListSelectAll run = new ArticleCommentListSelectAll();
            new Thread(run).start();
        } else {
            Toast.makeText(this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Worker that fetches the first 10 comments of the current article and posts them as message
     * 2.
     */
    class ArticleCommentListSelectAll implements Runnable {
        @Override
        public void run() {
            while (isArticleRun) {
                String result = WebServiceInfoData
                        .ArticleCommentListSelectAll(1, 10, articleId);
                Message message = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                message.setData(data);
                message.what = 2;
                handler.sendMessage(message);
                isArticleRun = false;
            }
        }
    }

    /**
     * Receives all worker results. Because the activity is built on the main thread, this Handler
     * is bound to that thread's looper, so each parse method below may touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message codes: 1 article detail, 2 comment list, 3 comment-insert result, 5
            // add-favourite result, 6 remove-favourite result. Any other code is ignored.
            switch (msg.what) {
                case 1: {
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                }
                case 2: {
                    String result = msg.getData().getString("result");
                    parseData1(result);
                    break;
                }
                case 3: {
                    String result = msg.getData().getString("result");
                    parseData2(result);
                    break;
                }
                case 5: {
                    String result = msg.getData().getString("result");
                    collectionParseData(result);
                    break;
                }
                case 6: {
                    String result = msg.getData().getString("result");
                    delParseData(result);
                    break;
                }
                default: {
                    break;
                }
            }
            // Returning false leaves the message to the Handler's own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    /**
     * 解析文章内容
     *
     * @param result
     */
    private void parseData(String result) {
        // Parses the article-detail JSON. The body fields come from the first entry of "listBase",
        // while the favourite flag, practice values, related articles and ad come from the
        // top-level object. A failure at any step is caught and the rest is skipped, but the
        // finally block still hides the loading overlay.
        System.out.println("文章内容解析: " + result);
        try {
            JSONObject object = new JSONObject(result);
            JSONObject jsonObject;
            JSONArray listBase = object.optJSONArray("listBase");
            // The article is the first element of "listBase". A missing or empty array throws
            // here, and the catch skips everything below.
            jsonObject = listBase.getJSONObject(0);

            Title = jsonObject.optString("Title");
            text_name.setText(Title);

            // The toolbar shortens long titles. An 11-character title keeps characters 0–8 and
            // adds "...", while a 10-character title is shown whole. The full title always goes
            // into text_name.
            if (Title.length() > 10) {
                info_title.setText(Title.substring(0, 9) + "...");
            } else {
                info_title.setText(Title);
            }

            // The favourite flag from the server decides the icon below and which request the
            // collect button sends next.
            IsCollection = object.optBoolean("IsCollection");

            //修改行值
            int userPractice = object.optInt("UserPractice");
            String PracticeLevel = object.optString("PracticeLevel");
            String PracticeLevel2 = object.optString("PracticeLevel2");
            boolean IsUpgrade = object.optBoolean("IsUpgrade");
            System.out.println("修改行值2: 18");
            // Passes the user's practice values returned with the article to
            // UserUtils.setPractice, together with a source tag.
            UserUtils.setPractice(InformationText.this, userPractice,
                    PracticeLevel, PracticeLevel2, IsUpgrade, "informationText");

            if (IsCollection) {
                info_text_collect.setBackgroundResource(R.mipmap.shouchang2);
            } else {
                info_text_collect.setBackgroundResource(R.mipmap.shouchang1);
            }

            String from = jsonObject.optString("From");
            String created = jsonObject.optString("Created");
            text_time.setText(from + "    " + created);

            // Thumbnail URL, built from a fixed image base address plus the "ThumbImage" path.
            imageHead = "http://admin.app.example/Content/Images"
                    + jsonObject.optString("ThumbImage");
            setContentText(jsonObject
                    .optJSONArray("Content"));
            // Body and related list are rebuilt from scratch, because each of these helpers first
            // removes all views of its container.
            setlistRecommend(object.optJSONArray("listRecommend"));

            // Stores the ad's type and detail for the ad image click and loads the ad picture.
            setAdbase(object.optJSONObject("adBase"));
            // Scrolls back to the top, so that an article opened from the related list or the ad
            // starts at its beginning.
            info_text_scrollview.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so a malformed response never leaves the loading
            // overlay on screen.
            progress_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化评论内容
     *
     * @param result
     */
    @SuppressWarnings("deprecation")
    private void parseData1(String result) {

        // 移除数据前台
        if (list.size() > 0) {
            // Clears the previous page before reparsing, and tells the old adapter so that its
            // list view does not show stale rows.
            list.removeAll(list);
            adapter.notifyDataSetChanged();
        }
        JSONObject object;
        Comment comment;
        try {
            object = new JSONObject(result);
            JSONObject jsonObject = object.optJSONObject("pageBase");
            int TotalCount = jsonObject.optInt("TotalCount");
            // A total below 1 swaps the list for the empty-state image and shows a count of 0.
            // Otherwise the list is shown, and the title carries the server's total, which can
            // exceed the 10 rows loaded.
            if (TotalCount < 1) {
                // 显示新无评论背景
                info_Comment_list_layout.setVisibility(View.GONE);
                info_Comment_image.setVisibility(View.VISIBLE);
                info_Comment_title.setText("最新评论(0)");
            } else {
                info_Comment_list_layout.setVisibility(View.VISIBLE);
                info_Comment_image.setVisibility(View.GONE);
                info_Comment_title.setText("最新评论(" + TotalCount + ")");

                // Each "listBase" entry becomes a Comment holding the nickname, text and creation
                // time.
                JSONArray listBase = object.optJSONArray("listBase");
                for (int i = 0; i < listBase.length(); i++) {
                    comment = new Comment();
                    jsonObject = listBase.getJSONObject(i);
                    comment.setNickName(jsonObject.optString("NickName"));
                    comment.setComment(jsonObject.optString("Comment"));
                    comment.setCreated(jsonObject.optString("Created"));
                    list.add(comment);
                }
                // A new adapter is made and set on every non-empty load. The adapter is assigned
                // only here, so it is null until the first non-empty comment page arrives.
                adapter = new CommentAdapter(this, list);

                info_Comment_listview.setAdapter(adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析评论内容
     *
     * @param result
     */
    private void parseData2(String result) {
        // Handles the comment-insert result by its "Status" code. Codes -3, -2 and -1 each show a
        // toast, and any other code except 1 is silently ignored.
        JSONObject object;
        try {
            object = new JSONObject(result);
            int Status = object.optInt("Status");
            switch (Status) {
                case -3: {
                    Toast.makeText(InformationText.this, "评论功能暂时关闭",
                            Toast.LENGTH_SHORT).show();
                }
                break;
                case -2: {
                    Toast.makeText(InformationText.this, "黑名单用户",
                            Toast.LENGTH_SHORT).show();
                }
                break;
                case -1: {
                    Toast.makeText(InformationText.this,
                            getString(R.string.set_pass_text2),
                            Toast.LENGTH_SHORT).show();
                }
                break;
                // A successful insert reloads the first comment page, so the new comment and the
                // updated total appear.
                case 1: {
                    // INSERT评论数据成功 重新获取评论列表
                    getArticle();

                }
                break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加入文章内容
     *
     * @param Content
     */
    private void setContentText(JSONArray Content) {
        // 移除前台数据
        text_content.removeAllViews();

        // Rebuilds the article body from the "Content" array in order, one view per block, by
        // "Type": "Image", "Text" or "Video". A block with another type adds nothing.
        for (int i = 0; i < Content.length(); i++) {
            JSONObject object = Content.optJSONObject(i);
            String Type = object.optString("Type");
            String Detail = object.optString("Detail");

            if (Detail == null) {
                Detail = "";
            }

            // Image blocks carry their pixel size in "Width" and "Height", which the resize
            // helpers use to fit the picture to tableWidth.
            if ("Image".equals(Type)) {
                // 图片
                int width = object.optInt("Width");
                // 高度
                int height = object.optInt("Height");

                // A "||||" separator splits Detail into an image URL and a caption. For example,
                // "a.jpg||||Caption" gives the URL "a.jpg" and a caption view showing "Caption".
                if (Detail.contains("||||")) {
                    // 返回的是额外图
                    String[] split = Detail.split("\\|\\|\\|\\|");
                    // 图片地址
                    ImageView imageView = new ImageView(InformationText.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    System.out.println("文章图片： " + split[0]);
                    ImageLoader.getInstance().displayImage(split[0], imageView);
                    imageView.setPadding(0,
                            UnitConverterUtils.dip2px(this, 10), 0, 0);

                    // The view is added before it is resized. addView gives it default
                    // LayoutParams, which the resize helpers then read and change; before the add,
                    // getLayoutParams would return null.
                    text_content.addView(imageView);

                    // Wider images shrink to tableWidth and narrower ones grow to it, both keeping
                    // their aspect ratio. An image exactly tableWidth wide keeps the default
                    // LayoutParams.
                    if (width > tableWidth) {
                        // 需要计算
                        setImageViewLayout(imageView, width, height);
                    } else if (width < tableWidth) {
                        setImageViewLayout01(imageView, width, height);
                    }

                    // The caption view is added only when text follows the separator.
                    if (split.length > 1) {
                        // 存在图片配文
                        TextView TextView01 = new TextView(this);
                        TextView01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        TextView01.setTextColor(getResources().getColor(
                                R.color.infor_text01));
                        TextView01.setText(split[1].toString());
                        TextView01.setPadding(0,
                                UnitConverterUtils.dip2px(this, 10), 0, 0);
                        text_content.addView(TextView01);
                    }
                } else {
                    ImageView imageView = new ImageView(InformationText.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.getInstance().displayImage(Detail, imageView);
                    imageView.setPadding(0,
                            UnitConverterUtils.dip2px(this, 10), 0, 0);
                    text_content.addView(imageView);

                    if (width > tableWidth) {
                        // 需要计算
                        setImageViewLayout(imageView, width, height);
                    } else if (width < tableWidth) {
                        setImageViewLayout01(imageView, width, height);
                    }
                }

            }

            // Text blocks become selectable 16sp TextViews, indented with eight leading spaces,
            // and the first text block seen supplies the share summary.
            if ("Text".equals(Type)) {
                // 文本
                TextView textView = new TextView(InformationText.this);
                textView.setTextIsSelectable(true);
                textView.setLineSpacing(10f, 1f);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // The summary is set only while it is empty, so the first text block wins. A
                // 45-character block becomes its first 30 characters plus "...".
                if (shareContet == null || shareContet.equals("")) {
                    if (Detail.length() > 30) {
                        shareContet = Detail.substring(0, 30) + "...";
                    } else {
                        shareContet = Detail;
                    }
                }
                textView.setText("        " + Detail);
                textView.setTextColor(getResources()
                        .getColor(R.color.infor_text01));
                textView.setPadding(0, UnitConverterUtils.dip2px(this, 10), 0, 0);
                text_content.addView(textView);
            }

            // Video blocks are split on "||||". Index 1 is the URL loaded into a WebView, and
            // index 2, when present, is a caption.
            if ("Video".equals(Type)) {
                // 视频
                // 计算webView视图高度
                int deviceWidth = UnitConverterUtils
                        .getDeviceWidth(InformationText.this);
                // The player height is 55% of the device width minus 20dp. For example, 1080px at
                // density 3 gives (1080 - 60) * 0.55 = 561px.
                int wid = deviceWidth - UnitConverterUtils.dip2px(this, 20);
                // Index 0 of the split is not used.
                String[] split = Detail.split("\\|\\|\\|\\|");

                View layout = LayoutInflater.from(InformationText.this).inflate(
                        R.layout.info_list_top_webview, null);
                // The common_video field is overwritten by each video block, so onResume and
                // onPause only resume and pause the last video built.
                common_video = (WebView) layout.findViewById(R.id.common_video);
                ViewGroup.LayoutParams layoutParams = common_video
                        .getLayoutParams();
                // The inflated layout's WebView already has LayoutParams from the XML, so its
                // height can be set before the layout is added.
                layoutParams.height = (int) (wid * 0.55);
                common_video.setLayoutParams(layoutParams);
                // Index 1 is read without a length check, so Detail must contain at least one
                // "||||" separator.
                String vpath = split[1];
                setWebViewInfo(common_video, vpath);
                text_content.addView(layout);

                // A caption exists only when a third segment follows the video URL.
                if (split.length > 2) {
                    // 存在视频配文
                    TextView TextView01 = new TextView(this);
                    TextView01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    TextView01.setText(split[2].toString());
                    TextView01.setTextColor(getResources().getColor(
                            R.color.infor_text01));
                    TextView01.setPadding(0,
                            UnitConverterUtils.dip2px(this, 10), 0, 0);
                    text_content.addView(TextView01);
                }
            }
        }
    }

    /**
     * 内容里面的视频 WebView可以播放
     *
     * @param webView
     */
    private void setWebViewInfo(WebView webView, String vpath) {
        // Sets up the WebView to play embedded video, then loads vpath.
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check; on API 21 and
        // above, mixed HTTP and HTTPS content may load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The cache is bypassed, JavaScript and DOM storage are on, zoom works by gesture with the
        // on-screen controls hidden, and text zoom stays at 100%.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.requestFocusFromTouch();
        webView.requestFocus();
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Loading happens last, after every setting is in place.
        webView.loadUrl(vpath);
    }

    // 如果图片的原始宽大于设备的宽，根据比例算出新的高
    private void setImageViewLayout(ImageView imageView, int width, int height) {
        // 比例
        float count = (float) (width - tableWidth) / (float) width;
        System.out.println("比列：" + count);
        // 要减去的高度
        float jian = count * height;
        System.out.println("要减去的高度" + jian);
        // 高度
        int hei = (int) (height - jian);
        System.out.println("高度" + hei);
        // Example: a 1000x500 image with tableWidth 700 gives the ratio 300/1000 = 0.3. It removes
        // 0.3 * 500 = 150, so the view becomes 700x350, the same as height * tableWidth / width.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = hei;
        layoutParams.width = tableWidth;

        imageView.setLayoutParams(layoutParams);
    }

    // 如果图片的原始宽小于设备的宽，根据比例算出新的高
    private void setImageViewLayout01(ImageView imageView, int width, int height) {
        // 比例
        float count = (float) (tableWidth - width) / (float) width;
        System.out.println("比列：" + count);
        // 要加上的高度
        float jian = count * height;
        System.out.println("要加上的高度" + jian);
        // 高度
        int hei = (int) (height + jian);
        System.out.println("高度" + hei);
        // Example: a 350x200 image with tableWidth 700 gives the ratio 350/350 = 1.0. It adds 200,
        // so the view becomes 700x400 and the aspect ratio is kept. A width of 0 would divide by
        // zero.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = hei;
        layoutParams.width = tableWidth;

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 加载更多相关内容 --- 动态加载
     *
     * @param listRecommend
     */
    private void setlistRecommend(JSONArray listRecommend) {

        // 移除前面数据
        info_text_listRecommend.removeAllViews();
        // An empty array hides both the title and the container; otherwise one inflated row per
        // entry is added.
        if (listRecommend.length() > 0) {
            info_text_listRecommend_title.setVisibility(View.VISIBLE);
            info_text_listRecommend.setVisibility(View.VISIBLE);
            for (int i = 0; i < listRecommend.length(); i++) {
                // Each row has its own try, so a malformed entry skips only that row.
                try {
                    JSONObject object = listRecommend.getJSONObject(i);
                    // Kept final so that the click listener below can capture this row's id.
                    final String ArticleId = object.optString("ArticleId");
                    String Title = object.optString("Title");
                    String Created = object.optString("Created");

                    getLayoutInflater();
                    View layout = LayoutInflater.from(InformationText.this)
                            .inflate(R.layout.list_recommend, null);

                    TextView info_recommend_title = (TextView) layout
                            .findViewById(R.id.info_recommend_title);
                    TextView info_recommend_time = (TextView) layout
                            .findViewById(R.id.info_recommend_time);
                    info_recommend_title.setText(Title);
                    info_recommend_title
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening a related article swaps the current id and reloads
                                    // both the article body and its comments on this same screen,
                                    // without starting a new activity.
                                    articleId = ArticleId;
                                    getData();
                                    getArticle();
                                }
                            });
                    info_recommend_time.setText(Created);
                    info_text_listRecommend.addView(layout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The container was already emptied above, so hiding it here only removes the blank
            // space and the title.
            info_text_listRecommend_title.setVisibility(View.GONE);
            info_text_listRecommend.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the ad's "Type" and "Detail" for the ad image click handler and loads the ad's
     * "Image" URL into the bottom image.
     */
    private void setAdbase(JSONObject jsonObject) {

        adBase_Type = jsonObject.optString("Type");
        adBase_Detail = jsonObject.optString("Detail");
        String Image = jsonObject.optString("Image");

        ImageLoader.getInstance().displayImage(Image, text_button_image);
    }

    /**
     * One click handler for all views registered in init, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_text_collect: {
                // 收藏
                if (IsCollection) {
                    // The collect button toggles: it removes the favourite when IsCollection is
                    // set and adds it otherwise. IsCollection changes only after the server
                    // confirms.
                    cancelCollection(articleId);// 取消
                } else {
                    collection();
                }
                break;
            }
            case R.id.info_Comment_look: {
                // 查看更多评论
                Intent intent = new Intent(InformationText.this,
                        CommentActivity.class);
                // The comment screen receives the article id under the key "articleId".
                intent.putExtra("articleId", articleId);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_sotpt);
                break;
            }
            case R.id.text_button_image: {
                System.out.println("下面广告图片内容:" + adBase_Type);
                // A "News" ad loads the ad's detail as the new article id. Only getData is called
                // here, so the comment list keeps the old article until the next onResume.
                if ("News".equals(adBase_Type)) {
                    articleId = adBase_Detail;
                    getData();
                } else if ("Expert".equals(adBase_Type)) {

                } else if ("Link".equals(adBase_Type)) {
                    // A "Link" ad opens its detail string as a URL in WebViewActivity, under the
                    // key "url_str".
                    Intent intent = new Intent(InformationText.this,
                            WebViewActivity.class);
                    intent.putExtra("url_str", adBase_Detail);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_sotpt);
                }
                break;
            }
            case R.id.info_text_return: {
                onBackPressed();
                break;
            }
            case R.id.text_Comment_edit: {
                // 输入评论内容
                if (UserUtils.isLanded(InformationText.this)) {
                    // When logged in, the field becomes focusable so the user can type a comment.
                    text_Comment_edit.setFocusable(true);
                    text_Comment_edit.setFocusableInTouchMode(true);
                } else {
                    // When not logged in, the login screen opens with type 1. The field is still
                    // made focusable, so typing is possible on return.
                    Intent intent = new Intent(InformationText.this,
                            LoginActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    text_Comment_edit.setFocusable(true);
                    text_Comment_edit.setFocusableInTouchMode(true);
                }
                break;
            }
            case R.id.text_Comment_but: {
                // 评论按钮 --------判断登陆
                if (UserUtils.isLanded(InformationText.this)) {
                    // Sending requires a login; if logged out, tapping the button does nothing.
                    sendMessage();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollection(String atricleIds) {
        // Sends the remove-favourite request for the given id, with member id, collection type 1,
        // source 1, device id and app version. The reply comes back as message 6.
        if (CheckNet.isNetworkConnected(InformationText.this)) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId",
                    SharedWebServerData
                            .getMemberId(InformationText.this)));
            params.add(new BasicNameValuePair("collectionType", "1"));
            params.add(new BasicNameValuePair("articleIdList", atricleIds));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData
                    .getDeviceId(InformationText.this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData
                    .getVersion(InformationText.this)));

            // The progress view stays visible until delParseData hides it.
            setProgressVisibility(View.VISIBLE);
            isRun = true;
            DelArticleCollectionRun run = new DelArticleCollectionRun(params);
            new Thread(run).start();
        } else {
            Toast.makeText(this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Worker that posts the remove-favourite result as message 6. It shares isRun with
     * CollectionRun.
     */
    class DelArticleCollectionRun implements Runnable {
        List<NameValuePair> params;

        DelArticleCollectionRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // Runs the request once, then clears isRun. closeRun does not clear isRun.
            while (isRun) {
                String result = SharedWebServerData.GetIosWebData(
                        "ArticleCollectionDeleteByDevice", params);
                Message message = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                message.setData(data);
                message.what = 6;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * 取消收藏结果
     *
     * @param result
     */
    private void delParseData(String result) {

        // A null result, when no response came back, dismisses the waiting dialog, hides the
        // progress view and leaves the favourite state as it was.
        if (result == null) {
            WaitingDialog.dismiss();
            setProgressVisibility(View.GONE);

            return;
        }
        try {
            int userPractice = 0;
            String PracticeLevel = "";
            String PracticeLevel2 = "";
            boolean IsUpgrade = false;
            int Status = 0;

            // Walks the XML reply with a pull parser, reading the text of the UserPractice,
            // IsUpgrade, Status, PracticeLevel and PracticeLevel2 tags wherever they appear. Other
            // tags are skipped. A non-numeric value in a numeric tag throws, and the catch skips
            // the result handling.
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType(); // 产生第一个事件
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("UserPractice".equals(name)) {
                            // 用户行值
                            userPractice = Integer.parseInt(parser.nextText());
                        } else if ("IsUpgrade".equals(name)) {
                            // 是否晋升
                            IsUpgrade = Boolean
                                    .parseBoolean(parser.nextText());
                        } else if ("Status".equals(name)) {
                            Status = Integer.parseInt(parser.nextText());
                        } else if ("PracticeLevel".equals(name)) {
                            PracticeLevel = parser.nextText();
                        } else if ("PracticeLevel2".equals(name)) {
                            PracticeLevel2 = parser.nextText();
                        }
                        break;
                }
                event = parser.next(); // 下一个标签
            }

            // Only status 1 counts as removed. If the tag is missing, Status stays 0 and the
            // failure toast is shown.
            if (Status == 1) {
                IsCollection = false;
                Toast.makeText(InformationText.this, "取消成功",
                        Toast.LENGTH_SHORT).show();
                info_text_collect.setBackgroundResource(R.mipmap.shouchang1);
                System.out.println("修改行值2: 19");
                UserUtils.setPractice(InformationText.this,
                        userPractice, PracticeLevel, PracticeLevel2, IsUpgrade,
                        "informationText");
            } else {
                Toast.makeText(InformationText.this, "取消失败",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the progress view is hidden even when parsing throws.
        setProgressVisibility(View.GONE);

    }

    /**
     * 收藏
     */
    private void collection() {
        // Sends the add-favourite request for the current articleId with member id, source 1,
        // device id and app version. The reply comes back as message 5.
        if (CheckNet.isNetworkConnected(InformationText.this)) {

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId",
                    SharedWebServerData
                            .getMemberId(InformationText.this)));
            params.add(new BasicNameValuePair("articleId", articleId));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData
                    .getDeviceId(InformationText.this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData
                    .getVersion(InformationText.this)));

            // isRun is shared with the remove request, so both workers read and clear the same
            // flag.
            isRun = true;
            setProgressVisibility(View.VISIBLE);
            CollectionRun run = new CollectionRun(params);
            new Thread(run).start();
        } else {
            Toast.makeText(this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 进行收藏的run
    class CollectionRun implements Runnable {
        List<NameValuePair> params;

        CollectionRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // Runs the request once, then clears isRun.
            while (isRun) {

                String resultString = SharedWebServerData.GetIosWebData(
                        "ArticleCollectionAddByDevice", params);
                Message message = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", resultString);
                message.setData(data);
                message.what = 5;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * 收藏结果 解析Xml
     *
     * @param result
     */
    private void collectionParseData(String result) {
        // A null result dismisses the waiting dialog, hides the progress view and leaves the
        // favourite state as it was.
        if (result == null) {
            WaitingDialog.dismiss();
            setProgressVisibility(View.GONE);

            return;
        }
        try {
            int userPractice = 0;
            String PracticeLevel = "";
            String PracticeLevel2 = "";
            boolean IsUpgrade = false;
            int Status = 0;

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType(); // 产生第一个事件
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("UserPractice".equals(name)) {
                            // 用户行值
                            userPractice = Integer.parseInt(parser.nextText());
                        } else if ("IsUpgrade".equals(name)) {
                            // 是否晋升
                            IsUpgrade = Boolean
                                    .parseBoolean(parser.nextText());
                        } else if ("Status".equals(name)) {
                            Status = Integer.parseInt(parser.nextText());
                        } else if ("PracticeLevel".equals(name)) {
                            PracticeLevel = parser.nextText();
                        } else if ("PracticeLevel2".equals(name)) {
                            PracticeLevel2 = parser.nextText();
                        }
                        break;
                }
                event = parser.next(); // 下一个标签
            }

            // Status 1 marks the article as a favourite, switches the icon and updates practice
            // values. This branch passes the source tag "inforationText".
            if (Status == 1) {
                IsCollection = true;
                Toast.makeText(InformationText.this, "收藏成功",
                        Toast.LENGTH_SHORT).show();
                info_text_collect.setBackgroundResource(R.mipmap.shouchang2);
                System.out.println("修改行值2: 20");
                UserUtils.setPractice(InformationText.this,
                        userPractice, PracticeLevel, PracticeLevel2, IsUpgrade,
                        "inforationText");
            } else if (Status == -1) {
                // Status -1 also sets IsCollection to true and shows a message string, but it
                // leaves the icon unchanged, so the next tap sends a remove request.
                IsCollection = true;
                Toast.makeText(InformationText.this,
                        getString(R.string.friends_yunshi_text2),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(InformationText.this, "收藏失败",
                        Toast.LENGTH_SHORT).show();
            }

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setProgressVisibility(View.GONE);

    }

    /**
     * The most recently built video WebView, or null when the article has no video, paused and
     * resumed together with the activity.
     */
    private WebView common_video = null;

    /**
     * 发送评论信息
     */
    private void sendMessage() {
        // Without a connection, the toast returns early and the typed text stays in the field.
        if (!CheckNet.isNetworkConnected(this)) {
            Toast.makeText(this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String content = text_Comment_edit.getText().toString();
        // Blank or whitespace-only input sends nothing, but the field is cleared either way.
        if (content != null && !content.trim().equals("")) {
            isACIRun = true;
            ArticleCommentInsert run = new ArticleCommentInsert(content);
            new Thread(run).start();
        }
        // 清空
        text_Comment_edit.setText("");
    }

    /**
     * Worker that inserts one comment for the current articleId and posts the result as message 3.
     */
    class ArticleCommentInsert implements Runnable {

        private String comment;

        ArticleCommentInsert(String comment) {
            this.comment = comment;
        }

        @Override
        public void run() {
            while (isACIRun) {
                // The member id and name come from the "ShareLoginTag" preferences and default to
                // empty strings when absent.
                SharedPreferences share = getSharedPreferences("ShareLoginTag",
                        MODE_PRIVATE);
                String MemberId = share.getString("MemberId", "");
                String Name = share.getString("Name", "");
                String result = WebServiceInfoData.ArticleCommentInsert(
                        InformationText.this, articleId, MemberId, Name,
                        comment);
                Message message = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                message.setData(data);
                message.what = 3;
                handler.sendMessage(message);
                isACIRun = false;
            }
        }
    }

    /**
     * 关闭线程
     */
    private void closeRun() {
        // Clearing the flags stops only workers that have not entered their loop yet. A request
        // already in progress still finishes and posts its message. isRun is not cleared here.
        if (isGetAppRun) {
            isGetAppRun = false;
        }
        if (isArticleRun) {
            isArticleRun = false;
        }
        if (isACIRun) {
            isACIRun = false;
        }

    }

    @Override
    protected void onDestroy() {

        // Stops pending workers before the activity is torn down.
        closeRun();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenInformationText");
        MobclickAgent.onResume(this);
        if (common_video != null) {
            common_video.onResume();
        }
        // Reloads comments on every resume, so comments added on the comment screen or after a
        // return from login appear. This is also the first comment load after onCreate.
        getArticle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the embedded video's WebView while the activity is in the background.
        if (common_video != null) {
            common_video.onPause();
        }
        MobclickAgent.onPageEnd("OpenInformationText");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pending workers are stopped, the exit animation is set, and finish is called explicitly
        // after the default back handling.
        closeRun();
        overridePendingTransition(0, R.anim.day_push_right_out);
        finish();
        System.gc();
    }

}
