/*
 * Shows a name-analysis result screen: it fetches a JSON result for the surname, given name, sex
 * and user info passed in as arguments, then fills name characters, favoured-element panels, three
 * scored sections, a total score and a grid of suggested names. onCreateView binds the views and
 * starts one background request. The worker thread posts the raw response to the handler as
 * message 1. parseData fills the views on the handler's thread and then posts a delayed message 2
 * that reveals the content. onDestroy stops the loop and drops any pending messages.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.NumberAdapter;
import com.talvirio.overseas.adapter.WuxingAdapter;
import com.talvirio.overseas.ben.WuxingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyGridView;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The isRun flag and the handler are shared between the worker thread and the handler's thread,
 * and they link the fetch to the UI update.
 */
public class BaziAnalysisFragment extends Fragment implements View.OnClickListener {
    private TextView tvLikeMost, tvLikeSecond;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private TextView nameResultScore;
    private MyGridView name_result_gridview;
    private TextView name_result_name01, name_result_name02, name_result_name03, name_result_name04, name_result_name_pinyin01,
            name_result_name_pinyin02, name_result_name_pinyin03, name_result_name_pinyin04;
    private LinearLayout progressLayout, llContent;
    /**
     * Request parameters read from the arguments in onCreate and passed unchanged to
     * WebServiceData.GetTestName.
     */
    private String nXing, nMing, nSex;
    private String userInfo;
    private RelativeLayout rlBg;
    private TextView name_three_text01, name_three_text02, name_five_text01, name_five_text02, name_eight_text01, name_eight_text02;
    private TextView tvShare;
    /**
     * Filled from the response in parseData; they stay null until a parse gets that far.
     */
    private String ShareTitle;
    private String ShareDescn;
    private String ShareUrl;
    private ScrollView scrollView;
    private ImageView ivQiming;
    /**
     * Sets no arguments, so nXing, nMing, nSex and userInfo stay null when the request is built.
     */
    public static final Fragment newInstance() {
        BaziAnalysisFragment fragment = new BaziAnalysisFragment();
        return fragment;
    }

    /**
     * The bundle keys written here must match the keys onCreate reads back, or those fields arrive
     * as null.
     */
    public static final Fragment newInstance(String nXing, String nMing, String nSex, String userInfo) {
        BaziAnalysisFragment fragment = new BaziAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xing", nXing);
        bundle.putString("ming", nMing);
        bundle.putString("sex", nSex);
        bundle.putString("userInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four request fields keep their default null.
        if (getArguments() != null) {
            nXing = getArguments().getString("xing");
            nMing = getArguments().getString("ming");
            nSex = getArguments().getString("sex");
            userInfo = getArguments().getString("userInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null root, so the layout is not attached here and the fragment machinery
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_bazi_analysis, null);
        progressLayout = (LinearLayout) ViewUtls.find(view, R.id.progress_layout);
        llContent = (LinearLayout) ViewUtls.find(view, R.id.ll_content);
        scrollView = (ScrollView) ViewUtls.find(view, R.id.scroll_view);
        name_result_name_pinyin01 = (TextView) ViewUtls.find(view, R.id.name_result_name_pinyin01);
        name_result_name_pinyin02 = (TextView) ViewUtls.find(view, R.id.name_result_name_pinyin02);
        name_result_name_pinyin03 = (TextView) ViewUtls.find(view, R.id.name_result_name_pinyin03);
        name_result_name_pinyin04 = (TextView) ViewUtls.find(view, R.id.name_result_name_pinyin04);
        name_result_name01 = (TextView) ViewUtls.find(view, R.id.name_result_name01);
        name_result_name02 = (TextView) ViewUtls.find(view, R.id.name_result_name02);
        name_result_name03 = (TextView) ViewUtls.find(view, R.id.name_result_name03);
        name_result_name04 = (TextView) ViewUtls.find(view, R.id.name_result_name04);
        tvShare = (TextView) ViewUtls.find(view, R.id.tv_share);
        tvLikeMost = (TextView) ViewUtls.find(view, R.id.tv_like_most);
        tvLikeSecond = (TextView) ViewUtls.find(view, R.id.tv_like_second);
        recyclerView = (RecyclerView) ViewUtls.find(view, R.id.recycleview);
        recyclerView2 = (RecyclerView) ViewUtls.find(view, R.id.recycleview2);
        nameResultScore = (TextView) ViewUtls.find(view, R.id.name_result_score);
        name_three_text01 = (TextView) ViewUtls.find(view, R.id.name_three_text01);
        name_three_text02 = (TextView) ViewUtls.find(view, R.id.name_three_text02);
        name_five_text01 = (TextView) ViewUtls.find(view, R.id.name_five_text01);
        name_five_text02 = (TextView) ViewUtls.find(view, R.id.name_five_text02);
        name_eight_text01 = (TextView) ViewUtls.find(view, R.id.name_eight_text01);
        name_eight_text02 = (TextView) ViewUtls.find(view, R.id.name_eight_text02);
        name_result_gridview = (MyGridView) ViewUtls.find(view, R.id.name_result_gridview);
        rlBg = (RelativeLayout) ViewUtls.find(view, R.id.rl_bg);
        ivQiming = (ImageView) ViewUtls.find(view, R.id.iv_qiming);
        ViewUtls.find(view, R.id.iv_share).setOnClickListener(this);
        ivQiming.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        // Keeps the lists unfocusable inside the ScrollView, and turns off nested scrolling on the
        // first list so it does not scroll apart from its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView2.setFocusable(false);
        recyclerView2.setFocusableInTouchMode(false);
        // Starts a new fetch every time the view is created, for example when the fragment comes
        // back from the back stack.
        getTestName();
        return view;
    }

    private void getTestName() {
        // When offline, only a toast is shown and no thread is started.
        if (CheckNet.isNetworkConnected(getActivity())) {
            // The flag must be set before the thread starts, because the worker's loop tests it
            // first and would otherwise exit without fetching.
            isRun = true;
            progressLayout.setVisibility(View.VISIBLE);
            new Thread(run).start();
        } else {
            Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Written by the main thread in getTestName and onDestroy and read by the worker thread, with
     * no synchronisation.
     */
    private boolean isRun;
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The body runs at most once, because isRun is cleared at its end. If onDestroy clears
            // the flag first, the loop does not start.
            while (isRun) {
                // 从网络上获取取名结果
                String result = WebServiceData.GetTestName(getActivity(), nXing,
                        nMing, userInfo, nSex);
                // 更新UI
                Message msg = handler.obtainMessage();
                // The response string goes to the handler in the message bundle under "result",
                // which case 1 reads back.
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    };
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 carries the raw response to parse. Message 2, posted by parseData after a
            // successful parse, reveals the filled content.
            switch (msg.what) {
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                // Scrolls to the top before showing llContent, so the result opens at its first
                // section.
                case 2:
                    scrollView.scrollTo(0, 0);
                    progressLayout.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delay in milliseconds between the end of parsing and the reveal by message 2.
     */
    static final int sleepTime = 200;// 延迟显示时间

    protected void parseData(String result) {
        // An empty or null response only hides the progress layout, and llContent stays hidden.
        if (result == null || result.equals("")) {
            progressLayout.setVisibility(View.GONE);
        } else {
            try {
                JSONObject jo = new JSONObject(result);
                // These opt reads fall back to 0, "" or false when a key is missing, and the
                // values are passed to UserUtils.setPractice with a caller tag string.
                int UserPractice = jo.optInt("UserPractice");
                String PracticeLevel = jo.optString("PracticeLevel");
                String PracticeLevel2 = jo.optString("PracticeLevel2");
                boolean IsUpgrade = jo.optBoolean("IsUpgrade");
                UserUtils.setPractice(getActivity(), UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade, "BaxiAnalysisFragmet");

                // getJSONArray and getJSONObject throw when a key is missing. The catch below then
                // hides the progress layout without revealing content, and any sections already
                // filled stay as set.
                JSONArray HanZiInfo = jo.getJSONArray("HanZiInfo");
                setNameTabVisibility(HanZiInfo);

                JSONArray WGSLData = jo.getJSONArray("WGSLData");
                String SCDetails = jo.optString("SCDetails", null);

                JSONObject NameBase = jo.getJSONObject("NameBase");
                setNameBase(NameBase);

                JSONObject PointData = jo.getJSONObject("PointData");
                setPointData(PointData);

                // A missing key gives "", which still becomes a one-item list of an empty string
                // in setTuiJianMingZi.
                String tuiJianMingZi = jo.optString("TuiJianMingZi", "");
                setTuiJianMingZi(tuiJianMingZi);

                ShareTitle = jo.optString("ShareTitle");
                ShareDescn = jo.optString("ShareDescn");
                ShareUrl = jo.optString("ShareUrl");

                // Posted only after every section above has been filled, so the reveal never shows
                // a half-built screen.
                Message msg = handler.obtainMessage();
                msg.what = 2;
                handler.sendMessageDelayed(msg, sleepTime);
            } catch (Exception e) {
                // Any failure, including one thrown by the view setters, ends here with only the
                // spinner hidden.
                e.printStackTrace();
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setTuiJianMingZi(String tuiJianMingZi) {
        // Splits on a literal pipe, so "A|B|C" gives three grid items.
        String[] stringArr = tuiJianMingZi.split("\\|");
        List<String> list = Arrays.asList(stringArr);
        NumberAdapter adapter = new NumberAdapter(getActivity(), list);
        name_result_gridview.setAdapter(adapter);
    }

    /**
     * Each of the three sections is built the same way: a fixed label, a coloured score with
     * trailing spaces, then a comment line or a fallback text.
     */
    private void setPointData(JSONObject pointData) {
        int ScPoint = pointData.optInt("ScPoint", 0);
        String ScStr = pointData.optString("ScStr", "");
        int WgPoint = pointData.optInt("WgPoint", 0);
        String WgStr = pointData.optString("WgStr", "");
        int MlPoint = pointData.optInt("MlPoint", 0);
        String BzStr = pointData.optString("BzStr", "");

        // The response separates comment lines with "∞", and each one is turned into a line break
        // before display.
        String scPingYu = ScStr.replace("∞", "\n");
        name_three_text01.setText("姓名与三才配置分析  得分: ");
        // The span covers the score text and its padding and is appended after the plain label, so
        // only the number and its suffix turn red.
        SpannableString ss = new SpannableString(ScPoint + "分     ");
        ForegroundColorSpan colorSpanTextRed = new ForegroundColorSpan(Color.parseColor("#fb8581"));
        ss.setSpan(colorSpanTextRed, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        name_three_text01.append(ss);
        // An empty comment after replacement shows the fallback text instead of an empty prefix.
        if("".equals(scPingYu))
            name_three_text02.setText("暂无评语");
        else
            name_three_text02.setText("评语: "+scPingYu);

        String wgPingYu = WgStr.replace("∞", "\n");
        name_five_text01.setText("姓名与五格数理分析  得分: ");
        ss = new SpannableString(WgPoint + "分     ");
        colorSpanTextRed = new ForegroundColorSpan(Color.parseColor("#fb8581"));
        ss.setSpan(colorSpanTextRed, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        name_five_text01.append(ss);
        if("".equals(wgPingYu))
            name_five_text02.setText("暂无评语");
        else
            name_five_text02.setText("评语: "+wgPingYu);

        String bzPingYu = BzStr.replace("∞", "\n");
        name_eight_text01.setText("姓名与八字分析  得分: ");
        // This score comes from MlPoint, while its comment text comes from BzStr.
        ss = new SpannableString(MlPoint + "分        ");
        colorSpanTextRed = new ForegroundColorSpan(Color.parseColor("#fb8581"));
        ss.setSpan(colorSpanTextRed, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        name_eight_text01.append(ss);
        if("".equals(bzPingYu))
            name_eight_text02.setText("暂无评语");
        else
            name_eight_text02.setText("评语: "+bzPingYu);

        // The total is the plain sum of the three scores, for example 30 + 35 + 25 gives "90".
        // Missing scores count as 0.
        int total = ScPoint + WgPoint + MlPoint;
        String totalStr = total+"";
        nameResultScore.setText(totalStr);
    }

    /**
     * XiYong holds two comma-separated segments, each pipe-separated. Field 0 ends with the
     * element name, fields 1 to 3 form the list header and fields 4 and 5 form the second row.
     */
    private void setNameBase(JSONObject nameBase) {
        // Without XiYong both favoured-element panels are left untouched.
        String XiYong = nameBase.optString("XiYong", null);
        if (XiYong == null) {
            return;
        }
        // The first segment feeds the second-choice panel and the second segment feeds the
        // most-favoured panel.
        String[] WuXing = XiYong.split("\\,");
        // 第一段是次喜五行，第二段是最喜五行
        String[] secondStr = WuXing[0].toString().split("\\|");
        String[] mostStr = WuXing[1].toString().split("\\|");
        // Takes the last two characters of field 0, so "ABCD" gives "CD". The result is trimmed
        // before being matched against the element names.
        String second = secondStr[0].substring(secondStr[0].length() - 2);
        String most = mostStr[0].substring(mostStr[0].length() - 2);
        System.out.println("最喜五行: " + most);
        System.out.println("次喜五行: " + second);
        setWuXing(tvLikeMost, most.trim());

        // Each list holds two rows, a type 3 row joining fields 1 to 3 with pipes and a type 2 row
        // joining fields 4 and 5, which WuxingAdapter presumably uses to pick a row layout.
        List<WuxingBean> mList = new ArrayList<>();
        WuxingBean header = new WuxingBean();
        header.content = mostStr[1] + "|" + mostStr[2] + "|" + mostStr[3];
        header.type = 3;
        mList.add(header);

        WuxingBean center = new WuxingBean();
        center.content = mostStr[4] + "|" + mostStr[5];
        center.type = 2;
        mList.add(center);

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager((getActivity()));
        recyclerView.setLayoutManager(myLinearLayoutManager);
        WuxingAdapter adapter = new WuxingAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.addList(mList);

        // The second list mirrors the first, using secondStr and recyclerView2.
        setWuXing(tvLikeSecond, second.trim());
        List<WuxingBean> otherList = new ArrayList<>();
        WuxingBean header2 = new WuxingBean();
        header2.content = secondStr[1] + "|" + secondStr[2] + "|" + secondStr[3];
        header2.type = 3;
        otherList.add(header2);

        WuxingBean center2 = new WuxingBean();
        center2.content = secondStr[4] + "|" + secondStr[5];
        center2.type = 2;
        otherList.add(center2);
        MyLinearLayoutManager myLinearLayoutManager1 = new MyLinearLayoutManager((getActivity()));
        recyclerView2.setLayoutManager(myLinearLayoutManager1);
        WuxingAdapter adapter1 = new WuxingAdapter(getActivity());
        recyclerView2.setAdapter(adapter1);
        adapter1.addList(otherList);
    }

    /**
     * Compares the trimmed name with five string resources and picks the matching icon, then
     * places it to the right of the text.
     */
    private void setWuXing(TextView tv, String most) {
        Drawable drawable = null;
        if (getString(R.string.company_result_text4).equals(most)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing1);
        } else if (getString(R.string.company_result_text5).equals(most)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing2);

        } else if (getString(R.string.company_result_text6).equals(most)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing3);

        } else if (getString(R.string.company_result_text7).equals(most)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing4);

        } else if (getString(R.string.company_result_text8).equals(most)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing5);

        }
        // drawable stays null when the name matches none of the five resources.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        tv.setCompoundDrawables(null, null, drawable, null); // 设置右侧图标
    }

    /**
     * Clears all eight text views before filling them by position, so a shorter response does not
     * leave text from an earlier fill.
     */
    private void setNameTabVisibility(JSONArray hanZiInfo) {

        name_result_name01.setText("");
        name_result_name02.setText("");
        name_result_name03.setText("");
        name_result_name04.setText("");
        name_result_name_pinyin01.setText("");
        name_result_name_pinyin02.setText("");
        name_result_name_pinyin03.setText("");
        name_result_name_pinyin04.setText("");

        try {
            // Only the first four entries are shown; later indices match no case. Missing JianTi
            // or PinYin fields become empty strings.
            for (int i = 0; i < hanZiInfo.length(); i++) {
                JSONObject jo = hanZiInfo.getJSONObject(i);
                String JianTi = jo.optString("JianTi", "");//简体
                String PinYin = jo.optString("PinYin", "");//拼音

                // Slots 1 and 2 are filled without a visibility change. Slots 3 and 4 are made
                // visible only when their character is non-empty.
                switch (i) {
                    case 0:
                        name_result_name01.setText(JianTi);
                        name_result_name_pinyin01.setText(PinYin);
                        break;
                    case 1:
                        name_result_name02.setText(JianTi);
                        name_result_name_pinyin02.setText(PinYin);
                        break;
                    case 2:
                        name_result_name03.setText(JianTi);
                        name_result_name_pinyin03.setText(PinYin);
                        // This call only sets the views to visible; if a later response leaves the
                        // slot empty, the text is cleared but the views stay visible.
                        if (!"".equals(JianTi)){
                            name_result_name03.setVisibility(View.VISIBLE);
                            name_result_name_pinyin03.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        name_result_name04.setText(JianTi);
                        name_result_name_pinyin04.setText(PinYin);
                        if (!"".equals(JianTi)){
                            name_result_name04.setVisibility(View.VISIBLE);
                            name_result_name_pinyin04.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * iv_share and tvShare also register this listener, but only iv_qiming has a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Records an analytics event and then opens customer service through Constant.opeKefu.
            case R.id.iv_qiming://客服
                MobclickAgent.onEvent(getActivity(), "NameResultActivity_question");
                Constant.opeKefu(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flag stops a worker that has not yet entered its loop, and removing all
        // messages drops a pending fetch result or delayed reveal, so neither reaches views after
        // destruction.
        isRun = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
