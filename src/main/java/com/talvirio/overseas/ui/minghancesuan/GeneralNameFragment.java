/*
 * Shows the result of a name evaluation for the surname, given name, sex and pipe-separated info
 * string passed to newInstance. onCreateView binds the views, fills the title and date header and,
 * if the network is up, starts a worker thread that calls WebServiceData.GetTestName once. The
 * worker posts the raw response to the main-thread handler as message 1. parseData then decodes
 * the JSON into the character table, the five grid sections, a detail list and a total score, and
 * posts message 2 after 200 ms to hide the progress layout and reveal the content. onDestroy
 * clears the run flag and drops pending messages so no queued step touches the views afterwards.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CesuanAdapter;
import com.talvirio.overseas.ben.CesuanBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.MyLinearLayoutManager;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.scrollnumber.MultiScrollNumber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 姓名测试结果
 *
 */
public class GeneralNameFragment extends Fragment implements View.OnClickListener {

    //显示结果前的延时（毫秒）
    final static int sleepTime = 200;
    /**
     * Surname, given name and sex are read from the arguments in onCreate and passed unchanged to
     * the web request; nXing and nMing also build the title text.
     */
    private String nXing; //姓
    private String nMing;   //名
    private String nSex;  //性别
    /**
     * Pipe-separated info string: initView reads fields 2 to 5 from it, and the request receives
     * it unchanged.
     */
    private String userInfo;
    //姓名测评标志
    private Boolean isRun;

    private LinearLayout progressLayout;  //进度条

    /**
     * Result container that stays hidden until message 2 arrives; its layout pass also drives the
     * divider-height listener added in setWGSLData.
     */
    private LinearLayout llContent;
    //显示结果
    private TextView name_result_name_pinyin01;
    private TextView name_result_name_pinyin02;
    private TextView name_result_name_pinyin03;
    private TextView name_result_name_pinyin04;

    private TextView name_result_name01;
    private TextView name_result_name02;
    private TextView name_result_name03;
    private TextView name_result_name04;

    private TextView name_result_simple_stroke01;
    private TextView name_result_simple_stroke02;
    private TextView name_result_simple_stroke03;
    private TextView name_result_simple_stroke04;

    private TextView name_result_kangxi_stroke01;
    private TextView name_result_kangxi_stroke02;
    private TextView name_result_kangxi_stroke03;
    private TextView name_result_kangxi_stroke04;

    private ImageView name_result_five01;
    private ImageView name_result_five02;
    private ImageView name_result_five03;
    private ImageView name_result_five04;

    private TextView name_result_title_text01;
    private TextView name_content_day_text01;
    private TextView name_content_day_text02;
    private TextView name_content_day_text03;



    private TextView name_result_title_text02;
    private TextView name_content_people_text01;
    private TextView name_content_people_text02;
    private TextView name_content_people_text03;

    private TextView name_result_title_text03;
    private TextView name_content_ground_text01;
    private TextView name_content_ground_text02;
    private TextView name_content_ground_text03;


    private TextView name_result_title_text04;
    private TextView name_content_outside_text01;
    private TextView name_content_outside_text02;
    private TextView name_content_outside_text03;


    private TextView name_result_title_text05;
    private TextView name_content_total_text01;
    private TextView name_content_total_text02;
    private TextView name_content_total_text03;

    private MultiScrollNumber name_result_score; //评分

    private ScrollView scrollView;

    private RecyclerView recyclerView;
    /**
     * Filled by initView from fields of userInfo.
     */
    private TextView tvType;
    private TextView tvTime;

    private TextView tvTitle;

    private TextView tvShare;

    /**
     * Created on the main thread, so both message kinds run there and may touch views. Message 1
     * carries the response string under the key "result", and message 2 is the delayed reveal
     * posted by parseData. Other what values are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    //获取数据
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                // Resets the scroll to the top, then swaps the spinner for the content, which
                // parseData has already filled by the time this message is due.
                case 2:
                    //显示数据
                    scrollView.scrollTo(0, 0);
                    progressLayout.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Runs on the worker thread started by getTestName. The loop body executes at most once
     * because isRun is cleared at its end; if onDestroy cleared the flag before the thread reached
     * the check, no request is made. Only the result string crosses back to the main thread,
     * through the handler.
     */
    Runnable run=new Runnable() {
        @Override
        public void run() {
            while (isRun) {
                //获取数据
                String result = WebServiceData.GetTestName(getActivity(), nXing, nMing, userInfo, nSex);
                // obtainMessage returns a pooled Message already targeted at handler. A null
                // result is still sent, and parseData treats it like an empty one.
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);

                message.setData(bundle);
                message.what = 1;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    };

    /**
     * These three fields are filled from the response in parseData and hold empty strings when the
     * keys are missing.
     */
    private String ShareTitle;
    private String ShareDescn;
    private String ShareUrl;

    private View circle;
    /**
     * line is stretched to llWuge's measured height by the layout listener set in setWGSLData.
     */
    private View line;
    private LinearLayout llWuge;

    //解析数据
    protected void parseData(String result) {
        // A null or empty response only hides the spinner, and llContent stays hidden, so the user
        // sees neither a result nor any error text.
        if (result==null || ("").equals(result)) {
            progressLayout.setVisibility(View.GONE);
            return;
        }
        // Any exception in this block lands in the catch below, which hides the spinner and skips
        // the delayed reveal. This covers a missing HanZiInfo, WGSLData or PointData key
        // (getJSONArray and getJSONObject throw), an index error thrown from setSCDetails, and a
        // host activity that is not NewNameResultActivity.
        try {
            JSONObject json=new JSONObject(result);

            //获取用户积分
            int userPractice=json.optInt("UserPractice");

            // optInt, optString and optBoolean fall back to 0, an empty string and false for
            // missing keys, so these account fields do not abort the parse.
            String practiceLevel=json.optString("PracticeLevel");
            String practiceLevel2=json.optString("PracticeLevel2");
            boolean isUpgrade=json.optBoolean("IsUpgrade");
            //更新用户积分
            UserUtils.setPractice(getActivity(),userPractice,practiceLevel,practiceLevel2,isUpgrade,"GeneralNameFragment");

            ((NewNameResultActivity)getActivity()).setActivityFinish(json.optBoolean("ActivityFinish"));
            ((NewNameResultActivity)getActivity()).setActivityDescn(json.optString("ActivityDescn"));
            ((NewNameResultActivity)getActivity()).setNextAction(json.optString("NextAction"));

            //设置汉字数据
            setNameTabVisibility(json.getJSONArray("HanZiInfo"));

            // setNameTabVisibility and setWGSLData catch their own exceptions, but setSCDetails
            // does not. A malformed SCDetails therefore stops the parse before the score, share
            // and reveal steps.
            setWGSLData(json.getJSONArray("WGSLData"));

            // The null fallback lets a missing SCDetails key skip the detail list entirely instead
            // of splitting an empty string.
            setSCDetails(json.optString("SCDetails",null));

            //设置评分
            JSONObject point=json.getJSONObject("PointData");
            // The total is the sum of three parts, each defaulting to 0. For example, ScPoint 30,
            // WgPoint 40 and MlPoint 20 give 90; if all three are missing the score is 0.
            final int score= point.optInt("ScPoint",0)+point.optInt("WgPoint",0)+point.optInt("MlPoint",0);
            name_result_score.setScrollVelocity(10);
            // setNumber runs 500 ms later, after the 200 ms reveal message is due, so the
            // rolling-number animation starts once the content is on screen.
            name_result_score.postDelayed(new Runnable() {
                @Override
                public void run() {
                    name_result_score.setNumber(score);
                }
            },500);

            ((NewNameResultActivity)getActivity()).setScore(score);

            //分享数据
            ShareTitle=json.optString("ShareTitle");
            ShareDescn=json.optString("ShareDescn");
            ShareUrl=json.optString("ShareUrl");


            // H5URL is a static field on NewNameResultActivity. It is assigned before the local
            // broadcast with this action is sent, so any receiver reading it afterwards sees the
            // new value.
            NewNameResultActivity.H5URL =json.optString("H5Url");
            CommonBroadcastReceiver.sendLocalBroadcast(getActivity(), new Intent("com.talvirio.overseas.ui.minghao.webview.url"));

            //延时0.2秒
            Message message = handler.obtainMessage();
            message.what = 2;
            // The content is revealed only on this success path; each failure above either returns
            // or throws before reaching it.
            handler.sendMessageDelayed(message,sleepTime);

        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 五格数理
     * @param WGSLData
     */
    private void setWGSLData(JSONArray WGSLData) {
        // Expects at least six entries. Index 0 holds a combined Number string whose characters
        // feed the first three titles, and indexes 1 to 5 hold the five grids in the order of the
        // sections below. Any exception, such as a short array or a short string, ends the method
        // in the catch and leaves the later sections as they were.
        try {
            String Number1;
            String JiXiong1;
            String QzStr1;
            String WgStr1;
            String HanYi1;
            JSONObject object;

            // The substrings (0,1), (1,2) and (2) split Number so that, for example, "123" gives
            // "1", "2" and "3". A longer value puts everything from the third character into st3,
            // and a value under two characters throws, which skips the whole method.
            Number1=WGSLData.getJSONObject(0).optString("Number");
            String st1 = Number1.substring(0, 1);
            String st2 = Number1.substring(1, 2);
            String st3 = Number1.substring(2);

            // Each one-character piece goes to the TextView overload of setWuXing, which compares
            // it with the five resource strings.
            setWuXing(name_result_title_text01,st1);
            setWuXing(name_result_title_text02,st2);
            setWuXing(name_result_title_text03,st3);

            object=WGSLData.getJSONObject(1);
            Number1=object.optString("Number");
            JiXiong1=object.optString("JiXiongStr");
            QzStr1=object.optString("QzStr");
            WgStr1=object.optString("WgStr");
            HanYi1=object.optString("HanYiStr");

            //天格
            name_result_title_text01.setText(getString(R.string.company_result_text10)+Number1);
            Drawable drawable;
            // An entry whose JiXiongStr equals company_result_text9 gets the mh_shuji icon and
            // color #1dc019. Anything else, including an empty or missing value, gets mh_shuxong
            // and #fb8581.
            if(JiXiong1.equals(getString(R.string.company_result_text9))){
                drawable = getResources().getDrawable(R.mipmap.mh_shuji);
                name_result_title_text01.setTextColor(Color.parseColor("#1dc019"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                // Only the last three characters of QzStr are colored; a 10-character string, for
                // example, gets the span 7 to 10. A string shorter than three gives a negative
                // start, so setSpan throws and the catch skips the remaining grids.
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#1dc019")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_day_text01.setText(spannableWord);
            }else{
                drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
                name_result_title_text01.setTextColor(Color.parseColor("#fb8581"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#fb8581")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_day_text01.setText(spannableWord);
            }
            // setCompoundDrawables draws using the bounds as given, so they are first set to the
            // drawable's own minimum size. The icon goes in the right-hand slot of the title.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name_result_title_text01.setCompoundDrawables(null, null, drawable, null);
            name_content_day_text02.setText(WgStr1);
            // Four spaces are prepended as a manual indent for the meaning text.
            name_content_day_text03.setText("    "+HanYi1);



            //人格
            JSONObject object1=WGSLData.getJSONObject(2);
            // The person, earth, outside and total sections repeat the same steps with array
            // indexes 2, 3, 4 and 5 and their own views. A change to one block has to be copied to
            // the other four.
            Number1=object1.optString("Number");
            JiXiong1=object1.optString("JiXiongStr");
             QzStr1=object1.optString("QzStr");
             WgStr1=object1.optString("WgStr");
             HanYi1=object1.optString("HanYiStr");

            name_result_title_text02.setText(getString(R.string.company_result_text10)+Number1);
            if(JiXiong1.equals(getString(R.string.company_result_text9))){
                drawable = getResources().getDrawable(R.mipmap.mh_shuji);
                name_result_title_text02.setTextColor(Color.parseColor("#1dc019"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#1dc019")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_people_text01.setText(spannableWord);
            }else{
                drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
                name_result_title_text02.setTextColor(Color.parseColor("#fb8581"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#fb8581")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_people_text01.setText(spannableWord);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name_result_title_text02.setCompoundDrawables(null, null, drawable, null);

            name_content_people_text02.setText(WgStr1);
            name_content_people_text03.setText("    "+HanYi1);

            //地格
            JSONObject object2=WGSLData.getJSONObject(3);
            Number1=object2.optString("Number");
            JiXiong1=object2.optString("JiXiongStr");
             QzStr1=object2.optString("QzStr");
             WgStr1=object2.optString("WgStr");
             HanYi1=object2.optString("HanYiStr");

            name_result_title_text03.setText(getString(R.string.company_result_text10)+Number1);
            if(JiXiong1.equals(getString(R.string.company_result_text9))){
                drawable = getResources().getDrawable(R.mipmap.mh_shuji);
                name_result_title_text03.setTextColor(Color.parseColor("#1dc019"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#1dc019")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_ground_text01.setText(spannableWord);
            }else{
                drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
                name_result_title_text03.setTextColor(Color.parseColor("#fb8581"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#fb8581")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_ground_text01.setText(spannableWord);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name_result_title_text03.setCompoundDrawables(null, null, drawable, null);

            name_content_ground_text02.setText(WgStr1);
            name_content_ground_text03.setText("    "+HanYi1);


            //外格
            JSONObject object3=WGSLData.getJSONObject(4);
            Number1=object3.optString("Number");
            JiXiong1=object3.optString("JiXiongStr");
             QzStr1=object3.optString("QzStr");
             WgStr1=object3.optString("WgStr");
             HanYi1=object3.optString("HanYiStr");

            name_result_title_text04.setText(getString(R.string.company_result_text10)+Number1);
            if(JiXiong1.equals(getString(R.string.company_result_text9))){
                drawable = getResources().getDrawable(R.mipmap.mh_shuji);
                name_result_title_text04.setTextColor(Color.parseColor("#1dc019"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#1dc019")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_outside_text01.setText(spannableWord);
            }else{
                drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
                name_result_title_text04.setTextColor(Color.parseColor("#fb8581"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#fb8581")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_outside_text01.setText(spannableWord);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name_result_title_text04.setCompoundDrawables(null, null, drawable, null);

            name_content_outside_text02.setText(WgStr1);
            name_content_outside_text03.setText("    "+HanYi1);

            //总格
            JSONObject object4=WGSLData.getJSONObject(5);
            Number1=object4.optString("Number");
            JiXiong1=object4.optString("JiXiongStr");
             QzStr1=object4.optString("QzStr");
             WgStr1=object4.optString("WgStr");
             HanYi1=object4.optString("HanYiStr");

            name_result_title_text05.setText(getString(R.string.company_result_text10)+Number1);
            if(JiXiong1.equals(getString(R.string.company_result_text9))){
                drawable = getResources().getDrawable(R.mipmap.mh_shuji);
                name_result_title_text05.setTextColor(Color.parseColor("#1dc019"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#1dc019")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_total_text01.setText(spannableWord);
            }else{
                drawable = getResources().getDrawable(R.mipmap.mh_shuxong);
                name_result_title_text05.setTextColor(Color.parseColor("#fb8581"));

                SpannableString spannableWord = new SpannableString(QzStr1);
                spannableWord.setSpan(new ForegroundColorSpan(Color.parseColor("#fb8581")),
                        spannableWord.length() - 3,
                        spannableWord.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name_content_total_text01.setText(spannableWord);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name_result_title_text05.setCompoundDrawables(null, null, drawable, null);

            name_content_total_text02.setText(WgStr1);
            name_content_total_text03.setText("    "+HanYi1);


            //中间线高度
            llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Stretches the divider line to the height of the grid block. The listener is
                    // not removed and fires on every layout pass, but once the line measures
                    // nonzero this check stops further changes. If llWuge itself measures 0, the
                    // assignment simply repeats on the next pass.
                    if (line.getMeasuredHeight() == 0) {

                        int height = llWuge.getMeasuredHeight();

                        ViewGroup.LayoutParams lp =  line.getLayoutParams();
                        lp.height=height;
                        line.setLayoutParams(lp);

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds up to six rows for the RecyclerView from SCDetails. Titles come from
     * general_name_array, colors from the fixed list, and texts from split pieces 0, 1, 6, 4, 11
     * and 10 in that order. The string therefore needs at least 12 pieces, or the index exception
     * propagates to parseData.
     */
    private void setSCDetails(String SCDetails){
        if(SCDetails==null){
            return;
        }
        List<CesuanBean> list=new ArrayList<>();

        String [] array=getResources().getStringArray(R.array.general_name_array);

        String [] colors={"#926838","#926838","#f3175d","#339ae5","#34c730","#ee8a00"};

        // The delimiter is the single character with code 0x221E, with a backslash prefixed so the
        // regex treats it literally. split drops trailing empty pieces, so a string whose last
        // fields are empty can come back shorter than 12 even when all the delimiters are present.
        String []str=SCDetails.split("\\"+(char)0x221E);

        String []detail={"","","","","",""};

        detail[0]=str[0].toString();
        detail[1]=str[1].toString();
        detail[2]=str[6].toString();
        detail[3]=str[4].toString();
        detail[4]=str[11].toString();
        detail[5]=str[10].toString();

        int count=6;

        // Rows are capped at the smaller of six and the title array length. For example, 4 titles
        // give 4 rows, and the last two details are dropped.
        if(array.length<=6) count=array.length;

        for(int i=0;i<count;i++){
            CesuanBean bean=new CesuanBean();
            bean.title=array[i];
            bean.des=detail[i];
            bean.titleColor=colors[i];

            list.add(bean);
        }

        // A new layout manager and adapter replace any earlier ones on each call.
        MyLinearLayoutManager manager=new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        CesuanAdapter adapter=new CesuanAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Clears the four name and pinyin slots first so a shorter name keeps no characters from an
     * earlier fill, then writes HanZiInfo entries 0 to 3 into slots 1 to 4. Entries past the
     * fourth are read but not shown. Missing keys give stroke counts of 0 and empty text.
     */
    private void setNameTabVisibility(JSONArray HanZiInfo) {
        name_result_name01.setText("");
        name_result_name02.setText("");
        name_result_name03.setText("");
        name_result_name04.setText("");

        name_result_name_pinyin01.setText("");
        name_result_name_pinyin02.setText("");
        name_result_name_pinyin03.setText("");
        name_result_name_pinyin04.setText("");


        try {
            for (int i=0;i<HanZiInfo.length();i++) {

                String JianTi;
                String PinYin;
                int JBiHua;
                int KXBiHua;
                String WuXing;

                JSONObject item = HanZiInfo.getJSONObject(i);



                JianTi = item.optString("JianTi","");
                PinYin  = item.optString("PinYin","");
                JBiHua  = item.optInt("JBiHua",0);
                KXBiHua = item.optInt("KXBiHua",0);
                WuXing  = item.optString("WuXing","");

                //显示名字
                switch (i) {
                    case 0: //姓
                        name_result_name01.setText(JianTi);
                        name_result_name_pinyin01.setText(PinYin);
                        name_result_simple_stroke01.setText(JBiHua + "");
                        name_result_kangxi_stroke01.setText(KXBiHua + "");
                        //五行
                        setWuXing(name_result_five01,WuXing);
                        break;

                    case 1: //名1
                        name_result_name02.setText(JianTi);
                        name_result_name_pinyin02.setText(PinYin);
                        name_result_simple_stroke02.setText(JBiHua + "");
                        name_result_kangxi_stroke02.setText(KXBiHua + "");
                        //五行
                        setWuXing(name_result_five02,WuXing);
                        break;

                    case 2: //名2
                        name_result_name03.setText(JianTi);
                        // The third and fourth name slots are only ever made visible here, never
                        // hidden, and only when the character is non-empty.
                        if(!("").equals(JianTi)){
                            name_result_name03.setVisibility(View.VISIBLE);
                        }

                        name_result_name_pinyin03.setText(PinYin);
                        name_result_simple_stroke03.setText(JBiHua + "");
                        name_result_kangxi_stroke03.setText(KXBiHua + "");
                        //五行
                        setWuXing(name_result_five03,WuXing);
                        break;
                    case 3: //名3
                        name_result_name04.setText(JianTi);
                        if(!("").equals(JianTi)){
                            name_result_name04.setVisibility(View.VISIBLE);
                        }

                        name_result_name_pinyin04.setText(PinYin);
                        name_result_simple_stroke04.setText(JBiHua + "");
                        name_result_kangxi_stroke04.setText(KXBiHua + "");
                        //五行
                        setWuXing(name_result_five04,WuXing);
                        break;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    //设置五格五行
    private void setWuXing(TextView textView,String wuxing){
        Drawable drawable=null;

        // Compares wuxing with company_result_text4 through text8 in order, picks the matching
        // five_shu_xing icon, sizes it to its minimum bounds and places it in the left slot of the
        // TextView.
        if (getString(R.string.company_result_text4).equals(wuxing)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing1);
        } else if (getString(R.string.company_result_text5).equals(wuxing)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing2);
        } else if (getString(R.string.company_result_text6).equals(wuxing)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing3);
        } else if (getString(R.string.company_result_text7).equals(wuxing)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing4);
        } else if (getString(R.string.company_result_text8).equals(wuxing)) {
            drawable = getResources().getDrawable(R.mipmap.five_shu_xing5);
        }


        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    //设置五格五行
    private void setWuXing(ImageView imageView, String wuxing){
        // Matching uses equality against the same five resource strings. An unmatched value, such
        // as the empty default from optString, leaves the previous background in place.
        if (wuxing.equals(getString(R.string.company_result_text4))) {
            imageView.setBackgroundResource(R.mipmap.five_shu_xing1);
        } else if (wuxing.equals(getString(R.string.company_result_text5))) {
            imageView.setBackgroundResource(R.mipmap.five_shu_xing2);
        } else if (wuxing.equals(getString(R.string.company_result_text6))) {
            imageView.setBackgroundResource(R.mipmap.five_shu_xing3);
        } else if (wuxing.equals(getString(R.string.company_result_text7))) {
            imageView.setBackgroundResource(R.mipmap.five_shu_xing4);
        } else if (wuxing.equals(getString(R.string.company_result_text8))) {
            imageView.setBackgroundResource(R.mipmap.five_shu_xing5);
        }
    }

    /**
     * No arguments are set, so onCreate leaves the name, sex and info fields null.
     */
    public final static Fragment newInstance() {
        return new GeneralNameFragment();
    }

    /**
     * 参数传递
     *
     * @param xing 姓
     * @param ming 名
     * @param sex 性别
     * @param userInfo 以"|"分隔的用户信息
     */
    public static final Fragment newInstance(String xing, String ming, String sex, String userInfo) {
        Fragment fragment = new GeneralNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xing", xing);
        bundle.putString("ming", ming);
        bundle.putString("sex", sex);
        bundle.putString("userInfo", userInfo);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match the four keys written in the argument newInstance.
        if (getArguments() != null) {
            nXing   = getArguments().getString("xing");
            nMing   = getArguments().getString("ming");
            nSex = getArguments().getString("sex");
            userInfo=getArguments().getString("userInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_general_name, null);


        progressLayout=ViewUtls.find(view,R.id.progress_layout);
        llContent=ViewUtls.find(view,R.id.ll_content);
        scrollView=ViewUtls.find(view,R.id.scroll_view);

        //显示结果
        name_result_name_pinyin01 = ViewUtls.find(view,R.id.name_result_name_pinyin01);
        name_result_name_pinyin02 = ViewUtls.find(view,R.id.name_result_name_pinyin02);
        name_result_name_pinyin03 = ViewUtls.find(view,R.id.name_result_name_pinyin03);
        name_result_name_pinyin04 = ViewUtls.find(view,R.id.name_result_name_pinyin04);

        name_result_name01 = ViewUtls.find(view,R.id.name_result_name01);
        name_result_name02 = ViewUtls.find(view,R.id.name_result_name02);
        name_result_name03 = ViewUtls.find(view,R.id.name_result_name03);
        name_result_name04 = ViewUtls.find(view,R.id.name_result_name04);

        name_result_simple_stroke01 = ViewUtls.find(view,R.id.name_result_simple_stroke01);
        name_result_simple_stroke02 = ViewUtls.find(view,R.id.name_result_simple_stroke02);
        name_result_simple_stroke03 = ViewUtls.find(view,R.id.name_result_simple_stroke03);
        name_result_simple_stroke04 = ViewUtls.find(view,R.id.name_result_simple_stroke04);

        name_result_kangxi_stroke01 = ViewUtls.find(view,R.id.name_result_kangxi_stroke01);
        name_result_kangxi_stroke02 = ViewUtls.find(view,R.id.name_result_kangxi_stroke02);
        name_result_kangxi_stroke03 = ViewUtls.find(view,R.id.name_result_kangxi_stroke03);
        name_result_kangxi_stroke04 = ViewUtls.find(view,R.id.name_result_kangxi_stroke04);

        name_result_five01=ViewUtls.find(view,R.id.name_result_five01);
        name_result_five02=ViewUtls.find(view,R.id.name_result_five02);
        name_result_five03=ViewUtls.find(view,R.id.name_result_five03);
        name_result_five04=ViewUtls.find(view,R.id.name_result_five04);

        name_result_score=ViewUtls.find(view,R.id.name_result_score);

        recyclerView=ViewUtls.find(view,R.id.recycleview);


        name_result_title_text01= ViewUtls.find(view,R.id.name_result_title_text01);
        name_content_day_text01= ViewUtls.find(view,R.id.name_content_day_text01);
        name_content_day_text02= ViewUtls.find(view,R.id.name_content_day_text02);
        name_content_day_text03= ViewUtls.find(view,R.id.name_content_day_text03);



        name_result_title_text02= ViewUtls.find(view,R.id.name_result_title_text02);
        name_content_people_text01= ViewUtls.find(view,R.id.name_content_people_text01);
        name_content_people_text02= ViewUtls.find(view,R.id.name_content_people_text02);
        name_content_people_text03= ViewUtls.find(view,R.id.name_content_people_text03);

        name_result_title_text03= ViewUtls.find(view,R.id.name_result_title_text03);
        name_content_ground_text01= ViewUtls.find(view,R.id.name_content_ground_text01);
        name_content_ground_text02= ViewUtls.find(view,R.id.name_content_ground_text02);
        name_content_ground_text03= ViewUtls.find(view,R.id.name_content_ground_text03);


        name_result_title_text04= ViewUtls.find(view,R.id.name_result_title_text04);
        name_content_outside_text01= ViewUtls.find(view,R.id.name_content_outside_text01);
        name_content_outside_text02= ViewUtls.find(view,R.id.name_content_outside_text02);
        name_content_outside_text03= ViewUtls.find(view,R.id.name_content_outside_text03);


        name_result_title_text05= ViewUtls.find(view,R.id.name_result_title_text05);
        name_content_total_text01= ViewUtls.find(view,R.id.name_content_total_text01);
        name_content_total_text02= ViewUtls.find(view,R.id.name_content_total_text02);
        name_content_total_text03= ViewUtls.find(view,R.id.name_content_total_text03);

        circle=ViewUtls.find(view,R.id.circle);
        line=ViewUtls.find(view,R.id.line);

        llWuge=ViewUtls.find(view,R.id.ll_wuge);


        tvType=ViewUtls.find(view,R.id.tv_type);
        tvTime=ViewUtls.find(view,R.id.tv_time);
        tvTitle=ViewUtls.find(view,R.id.tv_title);

        tvShare=ViewUtls.find(view,R.id.tv_share);


        recyclerView.setNestedScrollingEnabled(false); // 禁止滑动
        recyclerView.setFocusable(false); // 不得到焦点
        recyclerView.setFocusableInTouchMode(false); // 在触摸模式下不得到焦点

        tvShare.setOnClickListener(this);
        ViewUtls.find(view,R.id.iv_share).setOnClickListener(this);

        ViewUtls.find(view,R.id.iv_share2).setOnClickListener(this);
        ViewUtls.find(view,R.id.tv_share2).setOnClickListener(this);

        // initView needs the argument fields from onCreate and the header views bound above.
        // getTestName needs progressLayout, and the handler later needs every bound view, so both
        // calls come after all the lookups.
        initView();

        getTestName();

        return view;
    }

    /**
     * The title is surname plus given name plus company_result_text11. userInfo is split on a
     * literal pipe, escaped for the regex, and fields 2 to 5 fill the type and date. For example,
     * "a|b|T|2000|5|12" shows T, and then 2000, 5 and 12 joined with the year, month and day
     * strings. Fewer than six fields throws here uncaught.
     */
    private void initView(){
        tvTitle.setText(nXing+nMing+getString(R.string.company_result_text11));
        String msg=userInfo;
        // Null or blank info leaves the type and date views unchanged.
        if(msg==null || msg.trim().equals("")){
            return;
        }

        String []str=msg.split("\\|");
        tvType.setText( str[2]);
        tvTime.setText( str[3]+getString(R.string.year)+str[4]+getString(R.string.month1)+str[5]+getString(R.string.day));
    }

    /**
     * 获取测评结果
     */
    private void getTestName() {

        // Without a connection only a toast appears: the progress layout is not shown and no
        // thread starts, so the content stays hidden.
        if (CheckNet.isNetworkConnected(getActivity())) {

            // isRun must be true before the thread starts, because run checks it on entry.
            isRun=true;
            progressLayout.setVisibility(View.VISIBLE);
            //线程开始
            new Thread(run).start();
        } else {
            Toast.makeText(getActivity(),getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Clearing isRun stops a worker that has not yet entered its loop. Removing all handler
     * messages drops a pending result or reveal so neither reaches the views after destruction. A
     * request already in flight is not interrupted.
     */
    @Override
    public void onDestroy() {
        isRun=false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
