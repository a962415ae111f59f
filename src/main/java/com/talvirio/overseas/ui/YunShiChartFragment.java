/*
 * Fetches one day's readings from two backends and fills this screen with them. A SOAP call runs
 * on a worker thread and hands its result back through a Handler; parseData then fills the text
 * views and three five-icon rating rows. A REST call through ApiHelper returns a score list that
 * feeds the YunshiChartView. Both requests start when the view is created, and again when
 * UpfamilyUserString supplies a new user string. The host activity must implement
 * OnFragmentInteractionListener, and it receives a fixed hideProgress content URI whenever the
 * SOAP path ends or cannot start.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.YunshiDataBean;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.calendar.DiaryActivity;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.widgets.YunshiChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * Both response paths write straight into the views that viewInfo binds, so neither request may be
 * started before onCreateView has run viewInfo.
 */
public class YunShiChartFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * the two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * User string sent to the SOAP call. It comes from the arguments or from UpfamilyUserString,
     * and stays null if the fragment was built without arguments.
     */
    private String familyUserString;
    /**
     * Host activity cast in onAttach; onButtonPressed forwards URIs to it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Text views bound once in viewInfo and filled only by parseData.
     */
    TextView yunShi_yi, yunShi_ji, yunShi_color, yunShi_colorText, yunShi_number, yunShi_numberText,
            yunShi_direction, yunShi_directionText, yunShi_food, yunShi_foodText, today_date,yunShi_love,yunShi_cause,yunShi_health;
    TextView yunShi_content;
    TextView open_jishi;

    /**
     * Three rows of five icons each; refImgIndex redraws one whole row per call.
     */
    ImageView caifu_iv1,caifu_iv2,caifu_iv3,caifu_iv4,caifu_iv5;
    ImageView love_iv1,love_iv2,love_iv3,love_iv4,love_iv5;
    ImageView cause_iv1,cause_iv2,cause_iv3,cause_iv4,cause_iv5;
/**
 * Chart whose data comes only from the REST path in getYunshiData.
 */
YunshiChartView yunshiChartView;
    /**
     * Day offset taken from the arguments, 0 by default. It goes to the SOAP request and to the
     * chart's setDay; the REST request always sends "0" instead.
     */
    private int mDateDiff = 0;
    /**
     * Read from the arguments, 0 by default; nothing else in this class reads it.
     */
    private int openType = 0;

    /**
     * Builds the fragment with its three values in an arguments Bundle, so onCreate can restore
     * them when the system recreates the fragment.
     */
    public static final Fragment newInstance(String UserString, int dateDiff, int openType) {
        Fragment fragment = new YunShiChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, UserString);
        bundle.putInt(ARG_PARAM2, dateDiff);
        bundle.putInt(ARG_PARAM3, openType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the user string and reissues both requests. The SOAP call picks up the new string
     * through familyUserString, while the REST call takes it as a parameter with a fixed dateDiff
     * of "0". Views must already be bound, since both responses write into them.
     */
    public void UpfamilyUserString(String UserString) {
        familyUserString = UserString;
        getTodayLuckByDevice();
        getYunshiData(HttpUtilBySofeIOS.getMemberId(getActivity()), UserString, String.valueOf(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, the defaults stay in place: a null user string and zero for both
        // ints.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            familyUserString = getArguments().getString(ARG_PARAM1);
            mDateDiff = getArguments().getInt(ARG_PARAM2);
            openType = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not applied here.
        View view = inflater.inflate(R.layout.fragment_yunshi, null);
        // Binding has to come before the two requests below, because their callbacks use these
        // views.
        viewInfo(view);
        getTodayLuckByDevice();
        // The REST call takes its member id and user string from the stored login preferences. The
        // SOAP call instead uses familyUserString and HttpUtilBySofeIOS.getMemberId.
        SharedPreferences Pre = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        String MemberId = Pre.getString("MemberId", "0");
        String userString = Pre.getString("Userstring", "");
        // A stored empty id is sent as "0", the same as the default for a missing key.
        if (MemberId.equals("")) {
            MemberId = "0";
        }
        getYunshiData(MemberId, userString, String.valueOf(0));
        return view;
    }

    /**
     * Looks up every view the two response paths write to and wires the button that opens
     * DiaryActivity. The chart is given mDateDiff here, before any data arrives.
     */
    private void viewInfo(View v) {

        caifu_iv1 = (ImageView) v.findViewById(R.id.caifu_iv1);
        caifu_iv2 = (ImageView) v.findViewById(R.id.caifu_iv2);
        caifu_iv3 = (ImageView) v.findViewById(R.id.caifu_iv3);
        caifu_iv4 = (ImageView) v.findViewById(R.id.caifu_iv4);
        caifu_iv5 = (ImageView) v.findViewById(R.id.caifu_iv5);
        love_iv1 = (ImageView) v.findViewById(R.id.love_iv1);
        love_iv2 = (ImageView) v.findViewById(R.id.love_iv2);
        love_iv3 = (ImageView) v.findViewById(R.id.love_iv3);
        love_iv4 = (ImageView) v.findViewById(R.id.love_iv4);
        love_iv5 = (ImageView) v.findViewById(R.id.love_iv5);
        cause_iv1 = (ImageView) v.findViewById(R.id.cause_iv1);
        cause_iv2 = (ImageView) v.findViewById(R.id.cause_iv2);
        cause_iv3 = (ImageView) v.findViewById(R.id.cause_iv3);
        cause_iv4 = (ImageView) v.findViewById(R.id.cause_iv4);
        cause_iv5 = (ImageView) v.findViewById(R.id.cause_iv5);

        yunshiChartView = (YunshiChartView) v.findViewById(R.id.chart_view);

        yunShi_content = (TextView) v.findViewById(R.id.yunShi_content);//综合运势
        yunShi_yi = (TextView) v.findViewById(R.id.yunShi_yi);//运势宜忌-宜
        yunShi_ji = (TextView) v.findViewById(R.id.yunShi_ji);//运势宜忌-忌
        yunShi_color = (TextView) v.findViewById(R.id.yunShi_color);//幸运色
        yunShi_colorText = (TextView) v.findViewById(R.id.yunShi_colorText);//幸运色介绍
        yunShi_number = (TextView) v.findViewById(R.id.yunShi_number);//幸运数字
        yunShi_numberText = (TextView) v.findViewById(R.id.yunShi_numberText);//幸运数字介绍
        yunShi_direction = (TextView) v.findViewById(R.id.yunShi_direction);//幸运方位
        yunShi_directionText = (TextView) v.findViewById(R.id.yunShi_directionText);//幸运方位介绍
        yunShi_food = (TextView) v.findViewById(R.id.yunShi_food2);//幸运美食
        yunShi_foodText = (TextView) v.findViewById(R.id.yunShi_foodText);//幸运美食介绍
        today_date = (TextView) v.findViewById(R.id.today_date);

        yunShi_love = (TextView) v.findViewById(R.id.yunShi_love);//爱情运
        yunShi_cause = (TextView) v.findViewById(R.id.yunShi_cause);//事业运
        yunShi_health = (TextView) v.findViewById(R.id.yunShi_health);// 健康运


        open_jishi = (TextView) v.findViewById(R.id.open_jishi);
        // Opening the diary starts a new activity with a custom slide transition; this fragment
        // stays in place behind it.
        open_jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiaryActivity.class);
                startActivity(intent);
                // Must follow startActivity so the enter and exit animations apply to that
                // transition.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });

        //初始化运势图表
        yunshiChartView.setDay(mDateDiff);
    }

    /**
     * Set true just before the worker thread starts and cleared by the worker after one request,
     * so its loop body runs only once per start.
     */
    private boolean isRun;

    /**
     * Starts the SOAP request only when a network is connected. Otherwise it shows a toast and
     * sends the host the hideProgress URI at once, so the host is signalled on both branches.
     */
    private void getTodayLuckByDevice() {
        if (CheckNet.isNetworkConnected(getActivity())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userString", familyUserString);
            map.put("dateDiff", mDateDiff);
            map.put("deviceId", HttpUtilBySofeIOS.getDeviceId(getActivity()));
            map.put("memberId", HttpUtilBySofeIOS.getMemberId(getActivity()));
            // Values passed as constants to the service along with the user, day offset, device,
            // member and app version.
            map.put("source", "1");
            map.put("version", HttpUtilBySofeIOS.getVersion(getActivity()));
            isRun = true;
            // The blocking SOAP call runs off the calling thread; its result comes back through
            // myHandler.
            new Thread(new TodayLuckByDeviceRun(map)).start();
        } else {
            Toast.makeText(getActivity(), R.string.Network_Unavailable1, Toast.LENGTH_SHORT)
                    .show();
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
        }
    }

    /**
     * Worker that makes one SOAP request with a fixed parameter map and posts the result, which
     * may be null, to myHandler as message 1.
     */
    class TodayLuckByDeviceRun implements Runnable {

        Map<String, Object> params;

        TodayLuckByDeviceRun(Map<String, Object> map) {
            this.params = map;
        }

        @Override
        public void run() {
            // The body clears isRun at its end, so the loop runs once unless isRun is set again
            // during the request.
            while (isRun) {
                SoapObject result = HttpUtilBySofeIOS.GetData(
                        "GetTodayLuck201707ForTraditional", params);
                // Posting through the handler moves parsing onto the handler's thread. View
                // updates must not run on this worker thread.
                Message msg = myHandler.obtainMessage();
                msg.obj = result;
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it dispatches on the looper of the thread that
     * constructs the fragment. Only message 1 is handled; any other code is ignored.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                SoapObject result = (SoapObject) msg.obj;
                parseData(result);
            }
        }
    };

    /**
     * Turns one SOAP response into screen text. A null result returns early; otherwise every step
     * runs inside one try, so a missing property or a number that fails to parse stops the rest,
     * leaves later views unchanged, and is only printed. Either way, the host gets the
     * hideProgress URI.
     */
    private void parseData(SoapObject result) {
        if (result == null) {
            onButtonPressed(Uri
                    .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
            return;
        }
        try {
            // getProperty on a name the response lacks throws, which jumps to the catch below and
            // skips all remaining updates.
            String Name = result.getProperty("Name").toString();
            String Score = result.getProperty("Score").toString();
            String LuckStr = result.getProperty("LuckStr").toString();
            String RiZhu = result.getProperty("RiZhu").toString();
            String GongLiString = result.getProperty("GongLiString").toString();
            String NongLiString = result.getProperty("NongLiString").toString();

            String WeekName = result.getProperty("WeekName").toString();
            String LoveIndex = result.getProperty("LoveIndex").toString();
            String LoveIndexStr = result.getProperty("LoveIndexStr").toString();
            String BusinessIndex = result.getProperty("BusinessIndex").toString();
            String BusinessIndexStr = result.getProperty("BusinessIndexStr").toString();
            String HealthIndex = result.getProperty("HealthIndex").toString();
            String HealthIndexStr = result.getProperty("HealthIndexStr").toString();


            //七日运势图表
            SoapObject WeekInfoList = (SoapObject) result.getProperty("WeekInfoList");
            int[] scoreList = new int[7];
            // Each entry's Score must parse as an int; a non-numeric value throws
            // NumberFormatException and ends parsing here.
            for (int i = 0; i < WeekInfoList.getPropertyCount(); i++) {
                SoapObject WeekInfo = (SoapObject) WeekInfoList.getProperty(i);
                String ScoreDetail = WeekInfo.getProperty("Score").toString();
                scoreList[i] = Integer.parseInt(ScoreDetail);
                Log.e("SoapObject", "" + ScoreDetail);


            }



            // Row 1 takes HealthIndex, row 2 LoveIndex and row 3 BusinessIndex. Each value must
            // parse as a float and should be a multiple of 0.5 from 0 to 5, or its row keeps its
            // old icons.
            refImgIndex(1, Float.parseFloat(HealthIndex));
            refImgIndex(2, Float.parseFloat(LoveIndex));
            refImgIndex(3, Float.parseFloat(BusinessIndex));


            // Shows the Gregorian date string and the week name, joined by two spaces.
            String today_date = GongLiString + "  " + WeekName;
            this.today_date.setText(today_date);

            this.yunShi_health.setText(HealthIndexStr);
            this.yunShi_love.setText(LoveIndexStr);
            this.yunShi_cause.setText(BusinessIndexStr);

            yunShi_content.setText("" + LuckStr);//综合运势介绍
            // Joins every item with "、" and then cuts off the last character, which removes the
            // trailing separator. For example, items A and B give "A、B、", then "A、B". An empty
            // list gives an empty string, and the length check skips the cut.
            SoapObject list = (SoapObject) result.getProperty("Goods");
            StringBuffer text1 = new StringBuffer();
            for (int i = 0; i < list.getPropertyCount(); i++) {
                text1.append(list.getProperty(i).toString() + "、");
            }
            String strGoods = text1.toString();
            String yi = "";
            if (strGoods.length() > 0)
                yi = strGoods.substring(0, strGoods.length() - 1);
            yunShi_yi.setText(yi);//运势宜忌-宜

            SoapObject list2 = (SoapObject) result.getProperty("Bads");
            StringBuffer text2 = new StringBuffer();
            for (int i = 0; i < list2.getPropertyCount(); i++) {
                text2.append(list2.getProperty(i).toString() + "、");
            }
            String strBads = text2.toString();
            String ji = "";
            if (strBads.length() > 0)
                ji = strBads.substring(0, strBads.length() - 1);
            yunShi_ji.setText(ji);//运势宜忌-忌

            // Any line breaks in the color value are shown as "、" after the label. The intro text
            // below replaces the literal placeholder GoodColor in the resource string with the raw
            // value.
            String goodColor = result.getProperty("GoodColor").toString();
            yunShi_color.setText(getResources().getString(R.string.lucky_color) + goodColor.replace("\n", "、"));//幸运色

            String colorText = getString(R.string.yunshi_text8).replace("GoodColor", goodColor);
            yunShi_colorText.setText(colorText);//幸运色介绍

            String goodNumber = result.getProperty("GoodNumber").toString();
            // The service value is passed to Constant.ChineseToArabic, and the returned int is
            // what both the label and the intro text show. In the intro, it replaces the
            // placeholder "number".
            int luckyNum = Constant.ChineseToArabic(getActivity(), goodNumber);
            yunShi_number.setText(getResources().getString(R.string.lucky_num) + luckyNum);//幸运数字
            String numberText = getString(R.string.yunshi_text9).replace("number", "" + luckyNum);
            yunShi_numberText.setText(numberText);//幸运数字介绍

            String wealthPosition = result.getProperty("WealthPosition").toString();
            String wealthPositionLines = wealthPosition;
            // Turning "、" into line breaks and back again leaves the display unchanged: "A、B"
            // becomes "A\nB" and then "A、B" again. The only net effect is that line breaks already
            // in the value are shown as "、".
            if (wealthPosition.contains("、"))
                wealthPositionLines = wealthPosition.replaceAll("、", "\n");
            yunShi_direction.setText(getResources().getString(R.string.lucky_position) + wealthPositionLines.replace("\n", "、"));//财神方位
            // replaceAll treats its second argument as a regex replacement, so the value is
            // substituted for every WealthPosition placeholder in the template.
            String directionText = getString(R.string.yunshi_text10).replaceAll("WealthPosition", wealthPosition);
            yunShi_directionText.setText(directionText);//财神方位介绍

            // Builds two joins of the same items, one with line breaks and one with "、", and
            // strips the trailing separator from each. Items A and B give "A\nB" and "A、B"; an
            // empty list gives two empty strings.
            SoapObject list5 = (SoapObject) result.getProperty("GoodFood");
            StringBuffer text5 = new StringBuffer();
            StringBuffer text6 = new StringBuffer();
            for (int i = 0; i < list5.getPropertyCount(); i++) {
                String appStr = list5.getProperty(i).toString();
                text5.append(appStr + "\n");
                text6.append(appStr + "、");
            }
            String strFoods = text5.toString();
            if (strFoods.length() > 0)
                strFoods = strFoods.substring(0, strFoods.length() - 1);
            String strFood = text6.toString();
            String strFoodsText = "";
            if (strFood.length() > 0)
                strFoodsText = strFood.substring(0, strFood.length() - 1);
            // The line-break join is shown with its breaks turned back into "、", so the label text
            // matches the "、" join used in the intro text.
            yunShi_food.setText(getResources().getString(R.string.lucky_food) + strFoods.replace("\n", "、"));//幸运美食
            Log.e("goodFoot", strFoods);

            // Replaces the placeholder goodFootStr in the resource template with the foods joined
            // by "、".
            String foodText = getString(R.string.yunshi_text11).replace("goodFootStr", strFoodsText);
            yunShi_foodText.setText(foodText);//幸运美食介绍

            // The new-user gift's step, which YunShiActivity.showPacks reads, kept as
            // ToDayYunShiFragment keeps it: an empty or "anyType{}" value leaves the stored one.
            String ActivityFinish = result.getProperty("ActivityFinish").toString();
            if (!ActivityFinish.isEmpty() && !ActivityFinish.equals("anyType{}")) {
                Constant.ActivityFinish = ActivityFinish;
            }
            String ActivityDescn = result.getProperty("ActivityDescn").toString();
            if (!ActivityDescn.isEmpty() && !ActivityDescn.equals("anyType{}")) {
                Constant.ActivityDescn = ActivityDescn;
            }
            String NextAction = result.getProperty("NextAction").toString();
            if (!NextAction.isEmpty() && !NextAction.equals("anyType{}")) {
                Constant.NextAction = NextAction;
            }

        } catch (Exception e) {
            // Failures are only printed, and execution continues to the host signal below, so the
            // host hears the same URI after a full or a partial parse.
            e.printStackTrace();
        }
        // Placed after the try so it runs on both success and caught failure; only the null-result
        // branch above sends it earlier and returns.
        onButtonPressed(Uri
                .parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
    }


    /**
     * Does nothing while mListener is null, which is the case until onAttach has run.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, rather than later when a URI is sent.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Sends the REST request with the member id, user string and day offset added to the common
     * Android parameters, encrypted by RequestManager. Only the score list from the response is
     * used, to refill the chart.
     */
    void getYunshiData(String uid, String userString, String dateDiff) {
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("userString", userString);
        params.put("memberId", uid);
        params.put("dateDiff", dateDiff);
        // The response is delivered through Transformer.schedulersTransformer, which receives this
        // fragment; the observer below then handles success or error.
        ApiHelper.getServiceApi().GetTodayLuck(RequestManager.encryParams(params))
                .compose(Transformer.schedulersTransformer(this)).subscribe(new DataObserver<YunshiDataBean>() {
            @Override
            protected void onError(String errorMsg) {

                // Errors are logged and shown as a toast; the chart keeps whatever data it already
                // had.
                Log.e("getYunshiData-error", errorMsg);
                // Any exception from building the toast, such as the fragment no longer having an
                // activity, is swallowed so it cannot escape the callback.
                try {
                    Toast.makeText(getActivity(),errorMsg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            protected void onSuccess(YunshiDataBean data) {
                // Only the score list is used from the response; riZhu is read but not applied to
                // any view.
                Log.e("getYunshiData",data.toString());

                String riZhu = data.getRiZhu();
                // With a null score list, the chart is left as it was. Otherwise each Integer is
                // widened to a Float, so 80 becomes 80.0f.
                if(data.getScoreList()!=null){
                    List<Float> integerList = new ArrayList<>();
                    for(Integer integer:data.getScoreList()){
                        integerList.add(1.0f*integer);
                    }
                    // Data is set before setDay, and setDay receives this fragment's own
                    // mDateDiff, not the "0" sent in the request.
                    yunshiChartView.setDataList(integerList);
                    yunshiChartView.setDay(mDateDiff);
                }



            }
        });
    }


    /**
     * Redraws one five-icon row from a rating that moves in steps of 0.5. The whole part gives the
     * number of filled icons, a .5 adds one half icon, and the rest are disabled. For example, 3.5
     * gives three filled icons, a half fourth icon and a disabled fifth. Each branch tests exact
     * equality, which works because parseFloat returns exact values for multiples of 0.5. Any
     * other index, or a type other than 1 to 3, changes nothing.
     */
    void refImgIndex(int type,float index){

        Log.e("refImgIndex","type = "+type +"   index = "+index);
        // Type 1 draws the caifu_iv row, which parseData feeds with HealthIndex.
        if(type==1){


            // Zero disables all five icons, so a row showing a higher earlier score is fully
            // reset.
            if(index == 0.0f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            // Half steps put the half icon in the position just after the filled ones: 0.5 gives a
            // half first icon and four disabled ones.
            if(index== 0.5f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_falf);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            // Whole-number literals compare against the float after widening, so an index of 1.0f
            // matches here.
            if(index== 1){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 1.5f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_falf);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 2){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 2.5f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_falf);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 3){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_disable);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 3.5f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_falf);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 4){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_disable);

            }
            if(index== 4.5f){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_falf);

            }
            if(index== 5){
                caifu_iv1.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv2.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv3.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv4.setImageResource(R.mipmap.ic_caifu_fill);
                caifu_iv5.setImageResource(R.mipmap.ic_caifu_fill);

            }

        }


        // Type 2 draws the love_iv row with the ic_love icons, using the same 0.5-step mapping as
        // type 1.
        if(type==2){

            if(index == 0.0f){
                love_iv1.setImageResource(R.mipmap.ic_love_disable);
                love_iv2.setImageResource(R.mipmap.ic_love_disable);
                love_iv3.setImageResource(R.mipmap.ic_love_disable);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 0.5f){
                love_iv1.setImageResource(R.mipmap.ic_love_falf);
                love_iv2.setImageResource(R.mipmap.ic_love_disable);
                love_iv3.setImageResource(R.mipmap.ic_love_disable);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 1){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_disable);
                love_iv3.setImageResource(R.mipmap.ic_love_disable);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 1.5f){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_falf);
                love_iv3.setImageResource(R.mipmap.ic_love_disable);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 2){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_disable);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 2.5f){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_falf);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 3){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_fill);
                love_iv4.setImageResource(R.mipmap.ic_love_disable);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 3.5f){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_fill);
                love_iv4.setImageResource(R.mipmap.ic_love_falf);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 4){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_fill);
                love_iv4.setImageResource(R.mipmap.ic_love_fill);
                love_iv5.setImageResource(R.mipmap.ic_love_disable);
            }
            if(index== 4.5f){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_fill);
                love_iv4.setImageResource(R.mipmap.ic_love_fill);
                love_iv5.setImageResource(R.mipmap.ic_love_falf);
            }
            if(index== 5){
                love_iv1.setImageResource(R.mipmap.ic_love_fill);
                love_iv2.setImageResource(R.mipmap.ic_love_fill);
                love_iv3.setImageResource(R.mipmap.ic_love_fill);
                love_iv4.setImageResource(R.mipmap.ic_love_fill);
                love_iv5.setImageResource(R.mipmap.ic_love_fill);
            }


        }


        // Type 3 draws the cause_iv row with the ic_shiye icons, using the same mapping; parseData
        // feeds it with BusinessIndex.
        if(type==3){


            if(index == 0.0f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 0.5f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_falf);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 1){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 1.5f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_falf);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 2){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 2.5f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_falf);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 3){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_disable);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 3.5f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_falf);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 4){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_disable);
            }
            if(index== 4.5f){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_falf);
            }
            if(index== 5){
                cause_iv1.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv2.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv3.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv4.setImageResource(R.mipmap.ic_shiye_fill);
                cause_iv5.setImageResource(R.mipmap.ic_shiye_fill);
            }


        }

    }
}
