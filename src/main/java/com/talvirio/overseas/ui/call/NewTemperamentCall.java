/*
 * Shows a five-part temperament reading for a birth-data string. It takes the string from an
 * intent extra or from preferences, then on a 50 ms delayed message binds the views and either
 * replays a cached JSON result or fetches one on a worker thread. Every result, cached or fetched,
 * reaches parseData through handler message 0 on the main thread. parseData fills five
 * FiveElements holders, the percentages and circle bars, marks the strongest and weakest score,
 * and stores fresh server replies in the cache. Click handlers open detail dialogs from the parsed
 * holders, start Input to change the data, or share the parsed link, while onActivityResult and
 * updata rerun the cache-or-fetch path; the flags isRun and isGetData coordinate the worker and
 * the refetch in onResume.
 */
package com.talvirio.overseas.ui.call;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.FiveElements;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Combine_Split_userInfo;
import com.talvirio.overseas.common.DescriptionActivity;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.CustomCircleProgressBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 测性情
 */
public class NewTemperamentCall extends BaseActivity implements View.OnClickListener {
    /**
     * 中和
     */
    private String[] zhongHe;
    /**
     * 五行的强旺
     */
    private String[] guoQiang;
    /**
     * 五行的弱衰
     */
    private String[] guoRuo;
    /**
     * 五行名称
     */
    private String[] wxStr;
    /**
     * 日主名称
     */
    private String[] centerTitle;
    /**
     * Day-master images indexed by the position of the RiZhu name in centerTitle found by
     * parseData; iv_center shows centerTitleImg[centerPostion], so this array follows the order of
     * the call_hour resource array.
     */
    private int[] centerTitleImg = {R.mipmap.shuikui2, R.mipmap.mujia2, R.mipmap.muyi2,
            R.mipmap.huobing2, R.mipmap.huoding2, R.mipmap.tuxu2, R.mipmap.tuji2, R.mipmap.jingeng2,
            R.mipmap.gengjin1, R.mipmap.xin2};

    /**
     * Logo for the center dialog in onClick, looked up with the same centerPostion as the center
     * image.
     */
    private int[] centerTitleImg2 = {R.mipmap.shuikui1, R.mipmap.mujia1, R.mipmap.muyi1,
            R.mipmap.jinseqiu1, R.mipmap.dinghuo1, R.mipmap.tuqiu1, R.mipmap.jitu1, R.mipmap.jingeng2,
            R.mipmap.jingen2, R.mipmap.xin1};

    /**
     * 最强的显示的图片
     */
    private int[] qiangImage = {R.mipmap.qiangmuicon, R.mipmap.ruotuicon1, R.mipmap.qiangjinicon1,
            R.mipmap.qiangshuiicon1, R.mipmap.qianghuoicon1};
    /**
     * 最弱的显示的图片
     */
    private int[] ruoImage = {R.mipmap.ruomuicon1, R.mipmap.huoqiu1, R.mipmap.ruojinicon1,
            R.mipmap.ruoshuiicon1, R.mipmap.ruohuoicon1};

    /**
     * Large strong and weak markers, added by initionizeIds in the order jin, mu, shui, huo, tu.
     * Index i here is index i of elementsData in parseData and of qiangImage, ruoImage, wxStr,
     * zhongHe, guoQiang and guoRuo. The list is empty until message 3 runs.
     */
    private List<ImageView> imageList = new ArrayList<>();

    private TextView temperament_call_userInfo;
    private ImageView iv_mu, iv_huo, iv_jin, iv_shui, iv_tu, iv_center, iv_mu_large, iv_huo_large,
            iv_jin_large, iv_shui_large, iv_tu_large;
    private TextView tvMu, tvHuo, tvJin, tvShui, tvTu;

    private CustomCircleProgressBar am_progressbar_mu, am_progressbar_huo, am_progressbar_jin, am_progressbar_shui, am_progressbar_tu;

    private ImageView iv_ren, iv_zhi, iv_yi, iv_xin, iv_li;

    /**
     * Texts for the strongest and weakest element, rebuilt on every parse that gets past the score
     * comparison.
     */
    String guoQiangStr;
    String guoRuoStr;
    /**
     * Replaced by the Gson-parsed "Array" list only when the reply carries a non-empty array;
     * otherwise the earlier list stays.
     */
    List<String> arrayList = new ArrayList<String>();
    /**
     * 中间方框内容的的位置
     */
    private int centerPostion = 0;
    /**
     * 五行背景图片
     */
    private int[] wxImages = {R.mipmap.wx_image01, R.mipmap.wx_image02, R.mipmap.wx_image03,
            R.mipmap.wx_image04, R.mipmap.wx_image05};

    /**
     * Day-master text for the center dialog; while it is null, because nothing was parsed or the
     * reply lacked RiZhuText, a click on iv_center opens nothing.
     */
    private String RiZhuText = null;
    /**
     * One holder per score, filled by parseData: Yi, Ren, Zhi, Li and Xin feed indexes 0 to 4 of
     * elementsData and the jin, mu, shui, huo and tu views respectively.
     */
    private FiveElements Li = new FiveElements();
    private FiveElements Ren = new FiveElements();
    private FiveElements Yi = new FiveElements();
    private FiveElements Zhi = new FiveElements();
    private FiveElements Xin = new FiveElements();
    /**
     * Null until the first parse reaches the share step; after that, optString makes each at least
     * an empty string.
     */
    private String ShareTitle;
    private String ShareDescn;
    private String ShareUrl;

    /**
     * Set just before the worker starts and cleared once its single request is posted, or by back,
     * onDestroy or message 5, which stops a thread that has not yet entered its loop.
     */
    private boolean isRun = false;
    /**
     * False from the start of a request until parseData accepts a non-blank reply; onResume
     * refetches while it is false, so a blank reply or a missing network retries on the next
     * resume.
     */
    private boolean isGetData = false;
    /**
     * Preferences handle, reassigned to whichever file onCreate or updata reads the data string
     * from.
     */
    SharedPreferences UserInformation; // 保存的八字
    PersonDBManage erdbM;
    /**
     * Birth-data string that keys the cache lookup, the request and the stored person.
     */
    String userInfoInputed = null; // 输入的八字信息
    /**
     * Read from the "save" extra only when the data came in through the intent; otherwise it stays
     * true and the person is stored.
     */
    private boolean saveUser = true; // 是否保存该用户
    /**
     * Set when a cached reply is replayed, so parseData does not write that reply back to the
     * cache.
     */
    private boolean isSaveCache = false; // 缓存中是否有数据

    //初始化网络图片相关
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.ic_yiwen_default_head)
            .showImageForEmptyUri(R.mipmap.ic_yiwen_default_head)
            .showImageOnFail(R.mipmap.ic_yiwen_default_head).cacheInMemory(true)
            .cacheOnDisc(false).build();

    /**
     * Runs on the main thread through message 0 with either a server reply or a cached one. A null
     * or blank string only hides the progress view and leaves isGetData unchanged. Any exception
     * during parsing is swallowed, so each view keeps whatever was set before the failing step.
     */
    protected void parseData(String result) {
        setProgressVisibility(View.GONE);
        if (result == null || result.trim().equals(""))
            return;

        // Set before parsing, so a malformed but non-blank reply still counts as received and
        // onResume will not refetch it.
        isGetData = true;
        try {
            JSONObject obj = new JSONObject(result);
            // Missing keys reach setPractice as the opt defaults: 0, an empty string and false.
            UserUtils.setPractice(NewTemperamentCall.this,
                    obj.optInt("UserPractice"),
                    obj.optString("PracticeLevel"),
                    obj.optString("PracticeLevel2"),
                    obj.optBoolean("IsUpgrade"),
                    "TemperamentCall");

            // Scores in the index order shared with imageList: Yi goes to 0, Ren to 1, Zhi to 2,
            // Li to 3 and Xin to 4.
            int[] elementsData = new int[5];

            /**
             * 力
             */
            Li.progress = obj.optInt("Li", 0);
            // Text fields fall back to null rather than an empty string, so a missing key keeps
            // the matching dialog in onClick from opening.
            Li.Text = obj.optString("LiText", null);
            Li.DescnText = obj.optString("LiDescnText", null);
            Li.PowerText = obj.optString("LiPowerText", null);
            Li.ShortText = obj.optString("LiShortText", null);
            elementsData[3] = Li.progress;
            tvHuo.setText(Li.progress + "%");
            am_progressbar_huo.setProgress(Li.progress);

            /**
             * 忍
             */
            Ren.progress = obj.optInt("Ren", 0);
            Ren.Text = obj.optString("RenText", null);
            Ren.DescnText = obj.optString("RenDescnText", null);
            Ren.PowerText = obj.optString("RenPowerText", null);
            Ren.ShortText = obj.optString("RenShortText", null);
            elementsData[1] = Ren.progress;
            tvMu.setText(Ren.progress + "%");
            am_progressbar_mu.setProgress(Ren.progress);


            /**
             * 义
             */
            Yi.progress = obj.optInt("Yi", 0);
            Yi.Text = obj.optString("YiText", null);
            Yi.DescnText = obj.optString("YiDescnText", null);
            Yi.PowerText = obj.optString("YiPowerText", null);
            Yi.ShortText = obj.optString("YiShortText", null);
            elementsData[0] = Yi.progress;
            tvJin.setText(Yi.progress + "%");
            am_progressbar_jin.setProgress(Yi.progress);

            /**
             * 志
             */
            Zhi.progress = obj.optInt("Zhi", 0);
            Zhi.Text = obj.optString("ZhiText", null);
            Zhi.DescnText = obj.optString("ZhiDescnText", null);
            Zhi.PowerText = obj.optString("ZhiPowerText", null);
            Zhi.ShortText = obj.optString("ZhiShortText", null);
            elementsData[2] = Zhi.progress;
            tvShui.setText(Zhi.progress + "%");
            am_progressbar_shui.setProgress(Zhi.progress);

            /**
             * 心
             */
            Xin.progress = obj.optInt("Xin", 0);
            Xin.Text = obj.optString("XinText", null);
            Xin.DescnText = obj.optString("XinDescnText", null);
            Xin.PowerText = obj.optString("XinPowerText", null);
            Xin.ShortText = obj.optString("XinShortText", null);
            elementsData[4] = Xin.progress;
            tvTu.setText(Xin.progress + "%");
            am_progressbar_tu.setProgress(Xin.progress);

            /*
             * 日主
             */
            String rz = obj.optString("RiZhu", "");
            // Linear search for the day-master name. With no match, centerPostion and the center
            // image keep their earlier values: 0 and the layout's own image on the first parse.
            for (int j = 0; j < centerTitle.length; j++) {
                if (centerTitle[j].equals(rz)) { // 找到日主坐标
                    centerPostion = j;
                    iv_center.setBackground(getResources().getDrawable(centerTitleImg[j]));
                    break;
                }

            }
            RiZhuText = obj.optString("RiZhuText", null);

            /** 字符串列表 */
            JSONArray jsonArray = obj.optJSONArray("Array");
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                arrayList = gson.fromJson(jsonArray.toString(), type);
            }

            /***** 五行强弱的显示与不显示 *****/
            int htz = 0;// 强
            int k = 0;// 弱
            // Finds the index of the largest and of the smallest score, with both starting at 0;
            // strict comparisons keep the earliest index on ties. Example: {30,20,20,40,40} gives
            // htz 3, because the second 40 does not beat the first, and k 1.
            for (int i = 1; i < elementsData.length; i++) {
                if (elementsData[htz] < elementsData[i]) {
                    htz = i;// 最强
                }
                if (elementsData[k] > elementsData[i]) {
                    k = i; // 最弱
                }
            }

            System.out.println("最强和最弱的:" + (htz) + "|" + (k));
            imageList.get(htz).setBackground(getResources().getDrawable(qiangImage[htz]));
            imageList.get(htz).setVisibility(View.VISIBLE);

            // When all five scores are equal, htz and k are both 0, and this weak image replaces
            // the strong one set just above.
            imageList.get(k).setBackground(getResources().getDrawable(ruoImage[k]));
            imageList.get(k).setVisibility(View.VISIBLE);
            //过强的描述
            guoQiangStr = getString(R.string.call_text1) + "——" + wxStr[htz] + "," + getString(R.string.call_text2) + zhongHe[htz]
                    + "," + getString(R.string.call_text3) + wxStr[htz] + getString(R.string.call_text4)
                    + guoQiang[htz] + getString(R.string.call_text5);
            //过弱的描述
            guoRuoStr = getString(R.string.call_text1) + "——" + wxStr[k] + "," + getString(R.string.call_text2) + zhongHe[k] + ","
                    + getString(R.string.call_text3) + wxStr[k] + getString(R.string.call_text6)
                    + guoRuo[k] + getString(R.string.call_text5);

            //分享内容
            ShareTitle = obj.optString("ShareTitle");
            ShareDescn = obj.optString("ShareDescn");
            ShareUrl = obj.optString("ShareUrl");

            // A result that came from the cache is not written back. Only a server reply that
            // parsed fully is stored, keyed by the user string together with the current time.
            if (!isSaveCache) { // 缓存
                CacheDBManage cdbm = new CacheDBManage(NewTemperamentCall.this);
                cdbm.addCallData(userInfoInputed, result, System.currentTimeMillis());
                cdbm.closeDb();
            }

            // Reached only when no step above threw, so the results layout appears only for a
            // reply parsed to the end.
            ViewUtls.find(this, R.id.relativeLayout).setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }

        // Runs on both the success path and the exception path.
        setProgressVisibility(View.GONE);
    }

    /**
     * Created on the main thread, so worker results and parseData run there. 0 parses a result, 1
     * opens Input, 3 binds views and loads data, 4 shares the result's link, 5 closes the screen.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The worker and both cache replays put the payload under the key "result".
                case 0:
                    String st = msg.getData().getString("result");
                    parseData(st);
                    break;
                // Uses request code 0, the same as the edit buttons. onActivityResult does not
                // tell them apart, and it closes the screen when nothing changed and no data
                // string exists.
                case 1:
                    Intent intent = new Intent(NewTemperamentCall.this, Input.class);
                    if (Pub.getApplicationUserString() != null)
                        intent.putExtra("userInfo", Pub.getApplicationUserString());
                    intent.putExtra("activity", 0);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    break;

                // Posted 50 ms after onCreate.
                case 3:
                    initionizeIds();
                    break;
                // The share click showed the progress view, and it is hidden here. Before any
                // parse, ShareUrl is null and nothing is shared.
                case 4:
                    setProgressVisibility(View.GONE);
                    if (ShareUrl != null) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, ShareTitle);
                        share.putExtra(Intent.EXTRA_TEXT, ShareDescn + " " + ShareUrl);
                        startActivity(Intent.createChooser(share, ShareTitle));
                    }
                    break;
                case 5:
                    if (isRun)
                        isRun = false;
                    NewTemperamentCall.this.finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; that method is
            // empty because the Handler is not subclassed.
            return false;
        }
    });

    Dialog dialog = null;
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // The body clears isRun at its end, so each started thread makes one request. If isRun
            // is cleared before the loop is entered, no request is made.
            while (isRun) {
                // Blocks this worker thread. Whatever comes back is posted as message 0, and
                // parseData discards a null or blank result.
                String result = WebServiceData.GetTreeData(
                        NewTemperamentCall.this, userInfoInputed,
                        "GetPowerForTraditional");
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);

                msg.setData(b);
                msg.what = 0;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Counts the screen opening before any layout work.
        MobclickAgent.onEvent(NewTemperamentCall.this, "OpenXqc");
        setContentView(R.layout.activity_new_temperament_call);
        upStatusBarBg(Color.parseColor("#F4702F"));
        Intent intent = getIntent();
        String userinfo = intent.getStringExtra("nameInfo");

        // Loads the resource arrays before any parse can index them.
        dataInfo(); // 得到  显示的提示 内容
        if (userinfo != null) { // 不为空 当前八字信息
            userInfoInputed = userinfo;
            // 是否保存该用户的信息
            saveUser = intent.getBooleanExtra("save", true);
        } else {
            UserInformation = this.getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
            // With no intent data, the saved string is used, or a built-in default string when
            // nothing is saved.
            userInfoInputed = UserInformation.getString("Userstring", "\u5c0f\u6613|\u7537|\u516c\u6b77|1990|10|21|12|0|\u5426");
        }

        setTitleText(getString(R.string.measure_character));

        // Marking data as present keeps the first onResume, which runs before message 3, from
        // starting a request before the views are bound and the cache is checked.
        isGetData = true;
        // Views are bound and loading starts on a short delayed message instead of directly here.
        handler.sendEmptyMessageDelayed(3, 50);
    }

    /**
     * Loads the per-element text arrays and element names (indexed 0 to 4 like elementsData) and
     * the day-master names that parseData matches against RiZhu.
     */
    private void dataInfo() {
        zhongHe = getResources().getStringArray(R.array.call_array1);
        guoQiang = getResources().getStringArray(R.array.call_array2);
        guoRuo = getResources().getStringArray(R.array.call_array3);

        wxStr = getResources().getStringArray(R.array.wu_xing);
        centerTitle = getResources().getStringArray(R.array.call_hour);

    }

    /**
     * Binds the views and registers clicks, then starts loading. With no data string it opens
     * Input; otherwise it stores the person when saveUser is set, shows the data and replays the
     * cache or fetches.
     */
    private void initionizeIds() {
        temperament_call_userInfo = (TextView) findViewById(R.id.temperament_call_userInfo);
        iv_yi = (ImageView) findViewById(R.id.iv_yi);
        iv_ren = (ImageView) findViewById(R.id.iv_ren);
        iv_zhi = (ImageView) findViewById(R.id.iv_zhi);
        iv_li = (ImageView) findViewById(R.id.iv_li);
        iv_xin = (ImageView) findViewById(R.id.iv_xin);

        am_progressbar_huo = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_huo);
        am_progressbar_jin = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_jin);
        am_progressbar_mu = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_mu);
        am_progressbar_shui = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_shui);
        am_progressbar_tu = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_tu);

        tvHuo = (TextView) ViewUtls.find(this, R.id.tv_huo);
        tvJin = (TextView) ViewUtls.find(this, R.id.tv_jin);
        tvMu = (TextView) ViewUtls.find(this, R.id.tv_mu);
        tvShui = (TextView) ViewUtls.find(this, R.id.tv_shui);
        tvTu = (TextView) ViewUtls.find(this, R.id.tv_tu);


        iv_center = (ImageView) ViewUtls.find(this, R.id.iv_center);
        iv_mu = (ImageView) ViewUtls.find(this, R.id.iv_mu);
        iv_huo = (ImageView) ViewUtls.find(this, R.id.iv_huo);
        iv_shui = (ImageView) ViewUtls.find(this, R.id.iv_shui);
        iv_jin = (ImageView) ViewUtls.find(this, R.id.iv_jin);
        iv_tu = (ImageView) ViewUtls.find(this, R.id.iv_tu);
        /****** 最强、最弱提示的大图 ******/
        iv_mu_large = (ImageView) ViewUtls.find(this, R.id.iv_mu_large);
        iv_huo_large = (ImageView) ViewUtls.find(this, R.id.iv_huo_large);
        iv_shui_large = (ImageView) ViewUtls.find(this, R.id.iv_shui_large);
        iv_jin_large = (ImageView) ViewUtls.find(this, R.id.iv_jin_large);
        iv_tu_large = (ImageView) ViewUtls.find(this, R.id.iv_tu_large);

        // Insertion order fixes the element index: 0 jin, 1 mu, 2 shui, 3 huo, 4 tu.
        imageList.add(iv_jin_large);
        imageList.add(iv_mu_large);
        imageList.add(iv_shui_large);
        imageList.add(iv_huo_large);
        imageList.add(iv_tu_large);

        iv_mu.setOnClickListener(this);
        iv_shui.setOnClickListener(this);
        iv_jin.setOnClickListener(this);
        iv_huo.setOnClickListener(this);
        iv_tu.setOnClickListener(this);
        ImageView iv_bg = (ImageView) ViewUtls.find(this, R.id.iv_bg);
        iv_bg.setImageBitmap(BitmapUtil.CreateBitamp(NewTemperamentCall.this.getResources(), R.mipmap.cxq_bg, 1));

        // 设置title 按钮背景，点击事件
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ViewUtls.find(this, R.id.temperament_call_zzjp).setOnClickListener(this);

        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ImageView activity_edit01 = (ImageView) ViewUtls.find(this, R.id.activity_edit01);
        activity_edit01.setBackground(getResources().getDrawable(R.mipmap.topbj2));
        activity_edit01.setOnClickListener(this);
        ImageView activity_share = (ImageView) ViewUtls.find(this, R.id.activity_share);
        activity_share.setBackground(getResources().getDrawable(R.mipmap.topfx2));
        activity_share.setOnClickListener(this);

        temperament_call_userInfo.setOnClickListener(this);

        iv_center.setOnClickListener(this);
        iv_yi.setOnClickListener(this);
        iv_ren.setOnClickListener(this);
        iv_zhi.setOnClickListener(this);
        iv_li.setOnClickListener(this);
        iv_xin.setOnClickListener(this);


        erdbM = new PersonDBManage(NewTemperamentCall.this);
        // With no data string, Input opens after 300 ms through message 1.
        if (userInfoInputed == null) { // 第一次进入该界面
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 300);
        } else {
            if (saveUser) { // 不是临时用户
                // 添加用户
                erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed,
                        11));
            }

            temperament_call_userInfo.setText(Combine_Split_userInfo.combineToShowInText(this, userInfoInputed));

            CacheDBManage db = new CacheDBManage(NewTemperamentCall.this);
            String callData = db.queryCallUserinfo(userInfoInputed);
            db.closeDb();
            // On a cache hit the reply is replayed through message 0 instead of a direct parseData
            // call, and it is flagged so parseData will not store it again.
            if (callData != null) { // 如果数据库中不为空
                isSaveCache = true;
                isGetData = true;
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", callData);
                message.setData(bundle);
                message.what = 0;
                handler.sendMessage(message);

            } else {
                // On a cache miss the progress view shows until parseData hides it.
                setProgressVisibility(View.VISIBLE);
                getDataInfo();
            }

        }
    }

    /**
     * Hides every strong and weak marker until the next reply picks them again, and clears
     * isGetData so a start that fails leaves onResume to retry.
     */
    private void getDataInfo() {

        for (ImageView imageView : imageList) { //全不显示
            imageView.setVisibility(View.GONE);
        }

        isGetData = false;
        // 请求数据
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            new Thread(run).start();
        } else {
            // Without a network the progress view is hidden and isGetData stays false, so coming
            // back to the screen retries.
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("测性情");
        MobclickAgent.onResume(this);

        // 如果在网络获取数据时选择了其他选项，再次切换回来，重新获取数据
        if (!isGetData) {
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("测性情");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tips dialog and keeps the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
            // Stops a worker that has not yet entered its request loop.
            if (isRun)
                isRun = false;
            overridePendingTransition(
                    R.anim.day_push_right_in01,
                    R.anim.day_push_right_out);
            finish();
            // Requests garbage collection after the screen finishes.
            System.gc();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Clears the worker flag for a thread that has not yet entered its loop.
        isRun = false;
        if (null != handler) {
            // Dropping all callbacks and messages removes pending delayed messages 1, 3 and 5 and
            // queued results, so none of them runs on a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An imgRes of -1 leaves the logo unset, and a color of -1 leaves the title unset. Callers
     * pass Color.parseColor values of opaque colors, and only opaque white, 0xFFFFFFFF, equals -1.
     */
    private void showTipsDialog(int imgRes, String title, String subTitle, String title2, String des, int color) {
        View view = View.inflate(this, R.layout.dialog_temperament_call, null);
        ImageView ivLogo = (ImageView) ViewUtls.find(view, R.id.iv_logo);
        TextView tvTitle = (TextView) ViewUtls.find(view, R.id.tv_title);
        TextView tvSubTitle = (TextView) ViewUtls.find(view, R.id.tv_sub_title);
        TextView tvSubTitle2 = (TextView) ViewUtls.find(view, R.id.tv_sub_title2);
        TextView tvDes = (TextView) ViewUtls.find(view, R.id.tv_des);

        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (imgRes != -1) ivLogo.setBackground(getResources().getDrawable(imgRes));
        if (color != -1) {
            // The title is split at the full-width colon. For "A：B", "A：" is drawn in #333333 and
            // B in the given color. Parts after a second colon are dropped, and a title ending in
            // the colon yields one part and is left unset.
            if (title.contains("：")) {
                String[] strings = title.split("：");
                if (strings.length > 1) {
                    tvTitle.setText(Html.fromHtml("<font color='#333333'>" + strings[0] + "：</font><font color='" + color + "'>" + strings[1] + "</font>"));
                }
            } else {
                tvTitle.setText(title);
                tvTitle.setTextColor(color);
            }

        }


        // Subtitles are hidden for null or empty strings; the center dialog passes "" for both.
        if (subTitle != null && !"".equals(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }


        if (title2 != null && !"".equals(title2)) {
            tvSubTitle2.setText(title2);
            tvSubTitle2.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle2.setVisibility(View.GONE);
        }


        tvDes.setText(des);


        // Kept in the field so back and onDestroy can dismiss it.
        dialog = DialogUtils.showDialog(this, view, R.style.alert_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both edit controls open Input with "activity" 11 and request code 0, and the answer
            // comes back to onActivityResult.
            case R.id.activity_edit01: // 修改八字信息
            case R.id.temperament_call_userInfo: // 修改

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_edit_bazi");
                FirebaseEventData firebaseEventData = new FirebaseEventData("power_edit_bazi", "测性情-切换八字");
                EventBus.getDefault().post(firebaseEventData);

                Intent intent = new Intent(NewTemperamentCall.this, Input.class);
                if (Pub.getApplicationUserString() != null)
                    intent.putExtra("userInfo", Pub.getApplicationUserString());
                intent.putExtra("activity", 11);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.activity_return_down_anim, 0);
                break;

            case R.id.activity_return01: // 结束
                this.onBackPressed();
                break;
            case R.id.activity_share: // 分享

                // The progress view shown here is hidden by message 4.
                setProgressVisibility(View.VISIBLE);
                handler.sendEmptyMessage(4);
                break;
            case R.id.iv_center: //点击元素
                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //日主
                if (RiZhuText != null) {
                    // The logo uses the same index as the center image chosen in parseData.
                    showTipsDialog(centerPostion != -1 ? centerTitleImg2[centerPostion] : -1,
                            getString(R.string.temperament_text1),
                            "",
                            ""
                            , RiZhuText, Color.parseColor("#5E8AD7"));
                }

                break;

            // Each element view and its labelled partner open the same dialog from one holder, and
            // only after a parse has set that holder's ShortText.
            case R.id.iv_li:
            case R.id.iv_huo:

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //火
                if (Li.ShortText != null) {
                    showTipsDialog(R.mipmap.binghuo1, getString(R.string.call_text11),
                            Li.PowerText, Li.DescnText, Li.ShortText, Color.parseColor("#EC4E38"));

                }
                break;
            case R.id.iv_jin:
            case R.id.iv_yi:

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //金
                if (Yi.ShortText != null) {
                    showTipsDialog(R.mipmap.xinjin1, getString(R.string.call_text8), Yi.PowerText, Yi.DescnText,
                            Yi.ShortText, Color.parseColor("#E4BF18"));

                }
                break;
            case R.id.iv_mu:
            case R.id.iv_ren:

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //木
                if (Ren.ShortText != null) {
                    showTipsDialog(R.mipmap.mujia1, getString(R.string.call_text10),
                            Ren.PowerText, Ren.DescnText, Ren.ShortText, Color.parseColor("#6AC39A"));

                }
                break;
            case R.id.iv_shui:
            case R.id.iv_zhi:

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //水
                if (Zhi.ShortText != null) {
                    showTipsDialog(R.mipmap.muqiu1, getString(R.string.call_text9),
                            Zhi.PowerText, Zhi.DescnText, Zhi.ShortText, Color.parseColor("#5E8AD7"));

                }
                break;
            case R.id.iv_tu:
            case R.id.iv_xin:

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_element");
                firebaseEventData = new FirebaseEventData("power_element", "测性情-元素点击");
                EventBus.getDefault().post(firebaseEventData);
                //土
                if (Xin.ShortText != null) {
                    showTipsDialog(R.mipmap.rongtu1, getString(R.string.call_text7),
                            Xin.PowerText, Xin.DescnText, Xin.ShortText, Color.parseColor("#998469"));
                }
                break;
            // Opens DescriptionActivity with type 4 as a new screen.
            case R.id.temperament_call_zzjp: //帮助按钮

                MobclickAgent.onEvent(NewTemperamentCall.this, "power_help");
                firebaseEventData = new FirebaseEventData("power_help", "测性情-帮助图标点击");
                EventBus.getDefault().post(firebaseEventData);

                //帮助信息
                showCallHelpDialog();
                break;
            default:
                break;
        }
    }

    private void showCallHelpDialog() {
        Intent intent = new Intent(NewTemperamentCall.this, DescriptionActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled and requestCode is not checked, so the answers to both
        // Input launches arrive here.
        if (resultCode == 1) { // 返回当前界面
            MobclickAgent.onEvent(NewTemperamentCall.this, "call_setBazi");
            boolean b = data.getBooleanExtra("change", false);
            // A changed selection is reloaded through updata(null). An unchanged one closes the
            // screen only when no data string was ever set.
            if (b) { // 修改过
                updata(null);
            } else {

                if (userInfoInputed == null) { // 之前没选择，返回的结果，则直接退出
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    handler.sendMessageDelayed(msg, 200);
                }
            }

        }

    }

    /**
     * Sets the data string either from the "userInformation" preferences, storing that person, or
     * from newInfo, which is not stored. It then refreshes the shown text and follows the same
     * cache-or-fetch branch as initionizeIds.
     */
    public void updata(String newInfo) {
        if (newInfo == null) { // 从保存的八字读取
            UserInformation = getSharedPreferences("userInformation", MODE_PRIVATE);
            userInfoInputed = UserInformation.getString("userInfo", null);
            erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed, 1));
        } else {
            userInfoInputed = newInfo;
        }

        temperament_call_userInfo.setText(Combine_Split_userInfo.combineToShowInText(this, userInfoInputed));

        CacheDBManage db = new CacheDBManage(NewTemperamentCall.this);
        String callData = db.queryCallUserinfo(userInfoInputed);

        db.closeDb();
        if (callData != null) { // 如果数据库中不为空
            // A cached reply is flagged so parseData will not store it again.
            isSaveCache = true;
            isGetData = true;
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", callData);
            message.setData(bundle);
            message.what = 0;
            handler.sendMessage(message);
        } else {
            // On a cache miss, getDataInfo hides the markers and starts the worker, or leaves a
            // retry to onResume when offline.
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
    }

}
