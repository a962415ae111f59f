/*
 * Shows the readings for one of twelve hour slots of a given date. The slot index and the date
 * string arrive as fragment arguments, and fixed text tables load from resources in onCreate.
 * onCreateView finds the views, reads one HourBean for the date from HuangLiDBManage and hands it
 * to setContent, which turns the bean's four codes into per-slot arrays through Travels.
 * setTextContent then takes entry hourIndex from each array. Eight buttons choose the extra text
 * for hour_YuJian_content, and the choice is kept in yuJianIndex so setTextContent can apply it
 * again.
 */
package com.talvirio.overseas.ui.huangli;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HourBean;
import com.talvirio.overseas.db.HuangLiDBManage;

public class HourActivity extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //传递过来的数据

    private int hourIndex;//时辰的索引
    private String gongLi;//公历

    private TextView hour_title_text;
    private TextView hour_text;
    private TextView hour_activity_text01;
    private TextView hour_activity_ji;
    private TextView hour_liuRenshike;
    private TextView hour_liuRenshikeji;
    private TextView hour_liuRenshike_content;
    private TextView hour_MouShi;
    private TextView hour_MouShi_content;
    private TextView hour_YuJian_content;
    /**
     * Filled in setViewInfo from hourYuJianId in the same order, so both hold eight entries, and
     * position i here is the i used by setTextViewBg and setYuJianContent.
     */
    private TextView[] hourYuJianIdView = new  TextView[8];//情事宜

    private String[] shiChenJiXiongArray;

    //判断是第几种情事宜
    private int yuJianIndex;

    /**
     * Static, so every instance shares one copy; each onCreate reassigns them from resources
     * before its views read them at hourIndex.
     */
    private static String[] ShiChen,ShiChen02,QuanHao,ErRe,RouChan,PenTi,NiaoSheng;
    /**
     * Two-hour ranges indexed like hourIndex: entry 0 spans 23:00 to 01:00 and entry 6 spans 11:00
     * to 13:00.
     */
    private static String[] ShiChen01 = {"（23:00 - 01:00）", "（01:00 - 03:00）", "（03:00 - 05:00）", "（05:00 - 07:00）", "（07:00 - 09:00）", "（09:00 - 11:00）",
            "（11:00 - 13:00）","（13:00 - 15:00）", "（15:00 - 17:00）","（17:00 - 19:00）", "（19:00 - 21:00）","（21:00 - 23:00）"};
    /**
     * Built by Travels from the HourBean codes in setContent and read at hourIndex, so each needs
     * at least hourIndex+1 entries.
     */
    private String[] LiuRenShiKe,LiuRenShiKeContent,LiuRenShiKeJx,MouShi,MouShiContent,YanTiao;
    private static String HunChe,SangShi;

    private int[] hourYuJianId = {R.id.hour_YuJian01,R.id.hour_YuJian02,R.id.hour_YuJian03,R.id.hour_YuJian04,
            R.id.hour_YuJian05,R.id.hour_YuJian06,R.id.hour_YuJian07,R.id.hour_YuJian08,};

    private Travels mTravels;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HourActivity.
     */
    public static final Fragment newInstance(int param1, String param2) {
        // param1 comes back as hourIndex and param2 as gongLi, the key later passed to
        // queryHourBean.
        Fragment fragment = new HourActivity();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, hourIndex stays 0 and gongLi stays null, and that null is still
        // passed to queryHourBean.
        if (getArguments() != null) {
            hourIndex = getArguments().getInt(ARG_PARAM1,0);
            gongLi =  getArguments().getString(ARG_PARAM2);
        }
        ShiChen = getResources().getStringArray(R.array.chinese_zhi);//时辰
        ShiChen02 = getResources().getStringArray(R.array.hour_array);//时辰大写
        QuanHao = getResources().getStringArray(R.array.quan_hao);
        ErRe = getResources().getStringArray(R.array.er_re);//占耳热解释
        RouChan = getResources().getStringArray(R.array.rou_chan);
        PenTi = getResources().getStringArray(R.array.pen_ti);//占喷嚏解释
        NiaoSheng = getResources().getStringArray(R.array.niao_sheng);
        HunChe = getString(R.string.hour_result_text1);
        SangShi= getString(R.string.hour_result_text2);
        // Created here because setContent, reached from onCreateView, needs it, and onCreate runs
        // before onCreateView.
        mTravels = new Travels(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hour_activity, null);
        setViewInfo(v);
        return v;
    }

    private void setViewInfo(View v){
        hour_title_text = (TextView) v.findViewById(R.id.hour_title_text);
        hour_text = (TextView) v.findViewById(R.id.hour_text);
        hour_activity_text01 = (TextView) v.findViewById(R.id.hour_activity_text01);
        hour_activity_ji = (TextView) v.findViewById(R.id.hour_activity_ji);
        hour_liuRenshike = (TextView) v.findViewById(R.id.hour_liuRenshike);
        hour_liuRenshikeji = (TextView) v.findViewById(R.id.hour_liuRenshikeji);
        hour_liuRenshike_content = (TextView) v.findViewById(R.id.hour_liuRenshike_content);
        hour_MouShi = (TextView) v.findViewById(R.id.hour_MouShi);
        hour_MouShi_content = (TextView) v.findViewById(R.id.hour_MouShi_content);
        hour_YuJian_content = (TextView) v.findViewById(R.id.hour_YuJian_content);
        // If a button id is absent from the layout, findViewById returns null and
        // setOnClickListener throws.
        for(int i=0; i<hourYuJianId.length; i++){
            hourYuJianIdView[i] = (TextView) v.findViewById(hourYuJianId[i]);
            hourYuJianIdView[i].setOnClickListener(this);
        }

        // The database is closed before rendering. Each view creation repeats the query.
        HuangLiDBManage db =  new HuangLiDBManage(getActivity());
        HourBean mHourBean = db.queryHourBean(gongLi);
        db.closeDb();
        setContent(mHourBean);
    }

    private void setContent(HourBean mHourBean) {
        // Any exception, such as a null bean or a failing Travels lookup, is printed and leaves
        // every text view unset, because setTextContent is the last step.
        try {
            int liuYun = mHourBean.getLiuYunShiKe();
            int mouShi = mHourBean.getMouShi();
            int yanTiao = mHourBean.getYanTiao();
            int shiChenJiXiong = mHourBean.getShiChenJiXiong();

            LiuRenShiKe = mTravels.getLiuYunShiKe(liuYun);
            LiuRenShiKeContent = mTravels.getLiuYunShiKeShuoMing(liuYun);
            LiuRenShiKeJx = mTravels.getLiuYunShiKeJiXiong(liuYun);
            shiChenJiXiongArray = mTravels.getShiChenJiXiong(shiChenJiXiong);
            MouShi =  mTravels.getfMouShi(mouShi);
            MouShiContent = mTravels.getMouShiShuoMing(mouShi);
            YanTiao = mTravels.getYanTiao(yanTiao);

            setTextContent(hourIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case logs its own event, highlights button i, shows its text and stores i for later
        // renders; the third button, for example, gives index 2 and the fixed SangShi text.
        switch (v.getId()) {
            case R.id.hour_YuJian01:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao01");
                setTextViewBg(0);
                setYuJianContent(0);
                yuJianIndex = 0;
                break;

            case R.id.hour_YuJian02:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao02");
                setTextViewBg(1);
                setYuJianContent(1);
                yuJianIndex = 1;
                break;

            case R.id.hour_YuJian03:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao03");
                setTextViewBg(2);
                setYuJianContent(2);
                yuJianIndex = 2;
                break;

            case R.id.hour_YuJian04:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao04");
                setTextViewBg(3);
                setYuJianContent(3);
                yuJianIndex = 3;
                break;

            case R.id.hour_YuJian05:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao05");
                setTextViewBg(4);
                setYuJianContent(4);
                yuJianIndex = 4;
                break;

            case R.id.hour_YuJian06:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao06");
                setTextViewBg(5);
                setYuJianContent(5);
                yuJianIndex = 5;
                break;

            case R.id.hour_YuJian07:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao07");
                setTextViewBg(6);
                setYuJianContent(6);
                yuJianIndex = 6;
                break;

            case R.id.hour_YuJian08:
                MobclickAgent.onEvent(getActivity(), "hour_yujiao08");
                setTextViewBg(7);
                setYuJianContent(7);
                yuJianIndex = 7;
                break;
        }
    }


    /**
     * Indexes 1 and 2 show the same fixed string on every page. The other six read entry
     * hourIndex, so for hourIndex 4, case 3 shows QuanHao[4]. A short or null array only prints a
     * trace and leaves the previous text in place.
     */
    private void setYuJianContent(int index){
        switch (index){
            case 0:
                try {
                    hour_YuJian_content.setText(YanTiao[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    hour_YuJian_content.setText(HunChe);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    hour_YuJian_content.setText(SangShi);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    hour_YuJian_content.setText(QuanHao[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    hour_YuJian_content.setText(ErRe[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    hour_YuJian_content.setText(PenTi[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    hour_YuJian_content.setText(RouChan[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    hour_YuJian_content.setText(NiaoSheng[hourIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    protected void setTextContent(int index) {
        // This call sits outside the try, so a bad index here escapes to setContent's catch before
        // any other view is filled.
        hour_title_text.setText(ShiChen[index]);
        try {
            hour_text.setText(ShiChen02[index]);
            hour_activity_text01.setText(ShiChen01[index]);
            String shiChenJiXiong = shiChenJiXiongArray[index];
            hour_activity_ji.setText(shiChenJiXiong);
            // An entry equal to the company_result_text9 string is drawn red and any other black;
            // both branches set the color, so it never depends on an earlier value.
            if(shiChenJiXiong.equals(getString(R.string.company_result_text9))){
                hour_activity_ji.setTextColor(Color.RED);
            }else{
                hour_activity_ji.setTextColor(Color.BLACK);
            }
            String liuYunShiKeJx = LiuRenShiKeJx[index];
            hour_liuRenshike.setText(LiuRenShiKe[index]);
            hour_liuRenshikeji.setText(liuYunShiKeJx);
            hour_liuRenshike_content.setText(LiuRenShiKeContent[index]);
            hour_MouShi.setText(MouShi[index]);
            hour_MouShi_content.setText(MouShiContent[index]);
            // yuJianIndex starts at 0 as an int field, so the first render already shows
            // YanTiao[hourIndex] before any click.
            if(yuJianIndex != -1){
                setYuJianContent(yuJianIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the button at index gets bg_search_normal25 with white text; the other seven go back to
     * bg_search_normal26 and the numpicker_text01 color, so one button looks selected after each
     * click.
     */
    private void setTextViewBg(int index){
        for(int i =0; i<hourYuJianIdView.length; i++){
            if(index == i){
                hourYuJianIdView[i].setBackgroundResource(R.drawable.bg_search_normal25);
                hourYuJianIdView[i].setTextColor(Color.WHITE);
            }else{
                hourYuJianIdView[i].setBackgroundResource(R.drawable.bg_search_normal26);
                hourYuJianIdView[i].setTextColor(this.getResources().getColor(R.color.numpicker_text01));
            }
        }
    }

}
