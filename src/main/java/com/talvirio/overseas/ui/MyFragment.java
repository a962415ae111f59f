/*
 * Profile tab: onResume fills the header from the "ShareLoginTag" preferences for a logged-in
 * user, or with guest defaults otherwise. It also shows a badge from Constant.YiWenQuestion and
 * reveals a notice when the "Score" preferences set HasNewH5Order. onCreateView binds the views
 * and gives each tappable one the same MainOnClick, which switches on the view id and starts the
 * target activity; for gated entries it sends users who are not logged in to the login screen.
 * onHiddenChanged calls onResume when the fragment is shown again, because show and hide
 * transactions do not run the lifecycle callbacks. onPause ends the page tracking that onResume
 * starts.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.ui.appbusiness.AboutYiqi;
import com.talvirio.overseas.ui.appbusiness.FeedbackWizard;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MainSetUp;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.user.PracticeValueActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.UserUtils;

import java.util.Random;

public class MyFragment extends Fragment{



    private LinearLayout practiceValue;
    private LinearLayout integration;
    private CircleImageView user_icon;
    private ImageView user_gradeIcon;
    private TextView user_name,user_grade,user_integration,user_practiceValue,
            main_orders,user_kabao,user_baziku,get_integration,
            user_feedback,user_about,user_setup,order_number;
    /**
     * Login preferences; they are loaded in onResume, and only for a logged-in user.
     */
    SharedPreferences share;
    SharedPreferences shareXmpp;

    RelativeLayout order_toast_layout;

    private static final int READ_CONTACTS_REQUEST_CODE =  101;
    private static final String phoneNumber = "4001234567";

    /**
     * Five entries that getQQUrl picks from at random.
     */
    private String[] qqStr = new String[]{
            "100000001",
            "100000002",
            "100000003",
            "100000004",
            "100000005",
    };

    /**
     * Set only through the one-argument constructor or newInstance. A fragment re-created by the
     * system through the empty constructor has null here, and refNewOrderH5Msg then does nothing.
     */
    MainCardActivity mainCardActivity;

    public MyFragment(){

    }
    public MyFragment(MainCardActivity mainCardActivity) {
        this.mainCardActivity = mainCardActivity;
    }

    public static final MyFragment newInstance(MainCardActivity mainCardActivity) {
        MyFragment f = new MyFragment(mainCardActivity);
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This only ever makes the notice visible; nothing in this class hides it again. It runs from
     * onCreateView once order_toast_layout is bound and from every onResume. The null check covers
     * a call before the view exists, and any exception from the preferences read is printed and
     * ignored.
     */
    public void refNewOrderH5Msg(){
        if(mainCardActivity!=null){
            try {
                SharedPreferences sharedPreferences = mainCardActivity.getSharedPreferences("Score", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("HasNewH5Order", false)) {
                    if (order_toast_layout != null) {
                        order_toast_layout.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, null);

        //用户信息绑定
        user_icon = view.findViewById(R.id.user_icon);
        user_name = view.findViewById(R.id.user_name);
        user_grade = view.findViewById(R.id.user_grade);
        practiceValue =  view.findViewById(R.id.practiceValue);
        user_gradeIcon =  view.findViewById(R.id.user_gradeIcon);
        user_practiceValue =  view.findViewById(R.id.user_practiceValue);
        integration =  view.findViewById(R.id.integration);
        user_integration =  view.findViewById(R.id.user_integration);
        order_toast_layout = view.findViewById(R.id.order_toast_layout);
        refNewOrderH5Msg();

        get_integration = view.findViewById(R.id.get_integration);
        //服务信息绑定
        main_orders = view.findViewById(R.id.main_orders);
        order_number = view.findViewById(R.id.order_number);
        user_kabao = view.findViewById(R.id.user_kabao);
        user_baziku =  view.findViewById(R.id.user_baziku);
        //帮助信息绑定
        user_feedback =  view.findViewById(R.id.user_feedback);
        user_about =  view.findViewById(R.id.user_about);
        //设置绑定
        user_setup =  view.findViewById(R.id.user_setup);
        //点击事件绑定
        MainOnClick mainOnClick = new MainOnClick();
        user_icon.setOnClickListener(mainOnClick);
        practiceValue.setOnClickListener(mainOnClick);
        integration.setOnClickListener(mainOnClick);
        main_orders.setOnClickListener(mainOnClick);
        user_kabao.setOnClickListener(mainOnClick);
        user_baziku.setOnClickListener(mainOnClick);
        get_integration.setOnClickListener(mainOnClick);

        user_feedback.setOnClickListener(mainOnClick);
        user_about.setOnClickListener(mainOnClick);
        user_setup.setOnClickListener(mainOnClick);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding does nothing; showing again re-runs onResume, so login state, badge and notice
        // are refreshed.
        if(hidden){
        }else{
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause; because onHiddenChanged calls
        // onResume, it also starts again on each show.
        MobclickAgent.onPageStart("我的");
        refNewOrderH5Msg();

        System.out.println("UserData--->>onResume：");


        // Example: a count of 3 shows "3" on the badge; zero or a negative count hides it.
        if(Constant.YiWenQuestion>0){
            order_number.setVisibility(View.VISIBLE);
            order_number.setText(""+Constant.YiWenQuestion);
        }else{
            order_number.setVisibility(View.GONE);
        }
        if (UserUtils.isLanded(getActivity())) {
            // The preferences are read again on every resume, so values saved by other screens
            // appear on return.
            share = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            String img = share.getString("Appavatar", "");
            // An empty avatar value loads nothing, so the view keeps its current image.
            if (img != null && !"".equals(img)) {
                // 完整地址直接加载，否则拼接头像目录
                if (img.startsWith("http://") || img.startsWith("https://")) {
                    ImageLoader.getInstance().displayImage(img, user_icon);
                } else {
                    ImageLoader.getInstance().displayImage("http://wap.fortune-app.example/images/user/" + img, user_icon);
                }

            }
            String Name = share.getString("Name", "");
            // Integration is read as a long and Practice as an int; the stored types must match,
            // or the SharedPreferences getters throw ClassCastException.
            long Integration = share.getLong("Integration", 0);
            int Practice = share.getInt("Practice", 0);
            // PracticeLevel falls back to the practice_value_text6 string and is passed twice to
            // each UserUtils lookup, which returns the level index and the badge icon.
            String PracticeLevel = share.getString("PracticeLevel", getString(R.string.practice_value_text6));
            int level = UserUtils.getPracticeLevelByNumber(getActivity(), PracticeLevel, PracticeLevel);
            user_gradeIcon.setBackgroundResource(UserUtils.getPracticeLevelByIcon(getActivity(), PracticeLevel, PracticeLevel));

            user_name.setText(Name);
            // The label shows the index plus one; for example, an index of 2 gives "Lv3 | "
            // followed by the level name.
            user_grade.setText("Lv" + (level + 1) + " | " + PracticeLevel);
            user_practiceValue.setText(Practice + "");
            user_integration.setText(Integration + "");
        } else {
            user_name.setText("游客 | 童生");
            user_grade.setText("Lv0 | 童生");
            user_practiceValue.setText(0 + "");
            user_integration.setText(0 + "");
            ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.head_portrait01, user_icon);
        }
    }

    //跳转登录页
    private void startChooseLanding() {
        // Opens the login screen with type 2 and a left-push transition; getActivity() must be
        // non-null, which holds for clicks made while the fragment is attached.
        Intent intent_chooseLanding = new Intent(getActivity(), LoginActivity.class);
        intent_chooseLanding.putExtra("type", 2);
        startActivity(intent_chooseLanding);
        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }

    /**
     * nextInt(5) gives 0 to 4; the guard turns any index past the last entry into 0, so a shorter
     * qqStr still yields a valid entry instead of an out-of-bounds error.
     */
    public String getQQUrl() {
        Random random = new Random();
        int index = random.nextInt(5);
        if(index>qqStr.length-1){
            index = 0;
        }
        return "http://www.fortune-service.example/Interface/qq?qq=" + qqStr[index];
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume for the tracking pair
        // to close.
        MobclickAgent.onPageEnd("我的");
    }

    /**
     * Gated entries check UserUtils.isLanded on each tap, so a login made while the tab is open
     * applies to the next tap.
     */
    class MainOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()){
                case R.id.libao_icon:
                    if(UserUtils.isLanded(getActivity())){
                        intent =  new Intent(getActivity(), PracticeValueActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;


                case R.id.practiceValue:
                    // A logged-in tap opens PracticeValueActivity with push_left_in and
                    // day_push_left_out; a guest goes through startChooseLanding, which uses
                    // push_left_out instead.
                    if(UserUtils.isLanded(getActivity())){
                        intent =  new Intent(getActivity(), PracticeValueActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;

                case R.id.integration://我的积分
                    // The integration row and get_integration both open IntegrationActivity with
                    // payment set to 2.
                    if(UserUtils.isLanded(getActivity())){
                        intent = new Intent(getActivity(), IntegrationActivity.class);
                        intent.putExtra("payment",2);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;
                case R.id.get_integration://积分钱包
                    if(UserUtils.isLanded(getActivity())){
                        intent = new Intent(getActivity(), IntegrationActivity.class);
                        intent.putExtra("payment",2);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;
                case R.id.main_orders://我的订单
                    if(UserUtils.isLanded(getActivity())){
                        intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;
                case R.id.user_icon://头像
                    if(UserUtils.isLanded(getActivity())){
                        intent = new Intent(getActivity(), MydataEdit.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;

                case R.id.user_kabao://卡包
                    if(UserUtils.isLanded(getActivity())){
                        intent = new Intent(getActivity(), KaBaoActivity.class);
                       
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        startChooseLanding();
                    }
                    break;
                case R.id.user_baziku://八字库
                    if(UserUtils.isLanded(getActivity())){
                        // Unlike the other gated entries, a guest tapping here gets a plain
                        // LoginActivity start with no type extra and no transition.
                        intent = new Intent(getActivity(), NewBaziLibraryActivity.class);

                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                    break;

                case R.id.user_feedback://意见反馈
                    // Feedback, about and settings are open to guests and skip the login check.
                    intent = new Intent(getActivity(), FeedbackWizard.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    break;
                case R.id.user_about://关于
                    intent = new Intent(getActivity(), AboutYiqi.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    break;

                case R.id.user_setup://设置
                    intent = new Intent(getActivity(), MainSetUp.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    break;

            }
        }
    }

}
