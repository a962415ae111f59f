/*
 * Shows the signed-in user's profile summary and routes taps to the related account screens, a
 * store rating flow and logout. Profile fields are re-read from the "ShareLoginTag" preferences on
 * every resume, so edits saved on other screens show when the user comes back. Rating spans
 * lifecycle calls: showSore records the launch time, onStart measures how long the user was away,
 * and after more than twenty seconds a background thread reports the rating action. The thread
 * hands its reply through the handler to growUpParse on the main thread. Logout asks for
 * confirmation, then after a short delay clears the stored login and closes the screen.
 */
package com.talvirio.overseas.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import org.android.agoo.message.MessageService;
import org.json.JSONObject;

public class PersonalCenter extends BaseActivity implements View.OnClickListener {
    private ImageView personal_center_return;//返回按钮
    private CircleImageView my_icon;//头像
    private TextView my_name;//姓名
    private ImageView practice_icon;//实践值icon
    private TextView my_practiceValue;//实践值
    private TextView my_Integration;//积分
    private RelativeLayout personal_center_but01,personal_center_but02,
            personal_center_but03,personal_center_but04,personal_center_but06,
            personal_center_but08;
    private Button personal_center_but09;
    private LinearLayout practiceValue,Integration;
    /**
     * Set by showSore and consumed once in onStart; together with OpenTime it tells whether this
     * return to the screen follows a store launch.
     */
    private boolean  isOpenAppMarket = false;
    /**
     * Keeps the GrowUpActionRun loop alive; it is set just before the thread starts and cleared
     * after its single request.
     */
    private boolean GrowUpIs = false;//修行值活动
    /**
     * Wall-clock milliseconds when the store was opened; 0 means the store was never opened, which
     * keeps onStart from measuring.
     */
    private long OpenTime = 0;
    /**
     * Refreshed in onResume; only a value above 0 lets the password entry open, and any other
     * value makes that tap do nothing.
     */
    private int IsMobileEffective;//手机号码是否绑定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        setContentView(R.layout.personal_center);
        MobclickAgent.onEvent(this, "OpenPrsonalCenter");
        setTitleVisibility(View.GONE);
        infoView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both conditions are needed because onStart also runs on first launch and on returns from
        // other screens; the flag is cleared first so a later return does not count the same store
        // visit again.
        if (isOpenAppMarket && OpenTime > 0){
            isOpenAppMarket = false;
            long TimeLag = (System.currentTimeMillis() - OpenTime);
            System.out.println("时间差：" + TimeLag);
            // The threshold is 20000 ms: a TimeLag of 25000 reports the rating, while a TimeLag of
            // 5000 reports nothing.
            if (TimeLag > 1000 * 20) {
                GrowUpAction();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenPrsonalCenter");
        MobclickAgent.onResume(this);
        // Reloaded here rather than in onCreate so changes saved by the edit or rating screens
        // show on return.
        setUserData();
        System.out.println("onResume()---------------->>");
        // Read again on each resume so a phone binding made elsewhere takes effect for the
        // password entry without recreating the screen.
        IsMobileEffective = UserUtils.getIsMobileEffective(this);
    }
    private void infoView(){
        personal_center_return = (ImageView) findViewById(R.id.personal_center_return);
        my_icon = (CircleImageView) findViewById(R.id.my_icon);
        my_name = (TextView) findViewById(R.id.my_name);
        practice_icon = (ImageView) findViewById(R.id.practice_icon);
        my_practiceValue = (TextView) findViewById(R.id.my_practiceValue);
        practiceValue = (LinearLayout) findViewById(R.id.practiceValue);
        my_Integration = (TextView) findViewById(R.id.my_Integration);
        Integration = (LinearLayout) findViewById(R.id.Integration);
        personal_center_but01 = (RelativeLayout) findViewById(R.id.personal_center_but01);
        personal_center_but02 = (RelativeLayout) findViewById(R.id.personal_center_but02);
        personal_center_but03 = (RelativeLayout) findViewById(R.id.personal_center_but03);
        personal_center_but04 = (RelativeLayout) findViewById(R.id.personal_center_but04);
        personal_center_but06 = (RelativeLayout) findViewById(R.id.personal_center_but06);
        personal_center_but08 = (RelativeLayout) findViewById(R.id.personal_center_but08);
        personal_center_but09 = (Button) findViewById(R.id.personal_center_but09);


        personal_center_return.setOnClickListener(this);
        personal_center_but01.setOnClickListener(this);
        personal_center_but02.setOnClickListener(this);
        personal_center_but03.setOnClickListener(this);
        personal_center_but04.setOnClickListener(this);
        personal_center_but06.setOnClickListener(this);
        personal_center_but08.setOnClickListener(this);
        personal_center_but09.setOnClickListener(this);
        practiceValue.setOnClickListener(this);
        Integration.setOnClickListener(this);

        setProgressVisibility(View.GONE);
    }
    //设置用户数据
    private void setUserData(){
        // Same preferences file that exitLogin writes its signed-out state to.
        SharedPreferences cache = getSharedPreferences(
                "ShareLoginTag", MODE_PRIVATE);
        String url = cache.getString("Appavatar", "");//头像
        // A missing or empty avatar shows the bundled default image through the loader's drawable
        // scheme.
        if (url == null || "".equals(url)){
            //默认头像
            ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.head_portrait01,
                    my_icon);
        }else{
            // Absolute http or https addresses are loaded as stored; anything else is taken as a
            // file name and appended to a fixed image base, so a stored "a.png" becomes that base
            // followed by "a.png".
            if (url.startsWith("http://") || url.startsWith("https://")){
                ImageLoader.getInstance().displayImage(url,
                        my_icon);
            }else{
                url = "http://wap.avatars.example/images/user/" + url;
                ImageLoader.getInstance().displayImage(url,
                        my_icon);
            }
        }
        String name = cache.getString("Name", "");//姓名
        long integration = cache.getLong("Integration", 0);
        int IntegValue = cache.getInt("Practice", 0);//实践值
        String IntegLevel = cache.getString("PracticeLevel", "");//实践值级别
        // Shown as the name, a vertical bar, then the level text; with no cached level the line
        // ends in " | ".
        my_name.setText(name + " | " + IntegLevel);
        my_practiceValue.setText(IntegValue + "");
        my_Integration.setText(integration + "");
        int IcoId = UserUtils.getPracticeLevelByIcon(this, IntegLevel, IntegLevel);
        practice_icon.setBackgroundResource(IcoId);
    }
    @Override
    public void onClick(View v) {
        int Id = v.getId();
        Intent intent = null;
        // Each navigation case opens its screen with the same slide-in animation pair; only the
        // back, rating and logout cases stay on this screen.
        switch (Id){
            case R.id.personal_center_return://返回按钮
                onBackPressed();
                break;
            case R.id.personal_center_but01://编辑我的资料
                intent = new Intent(this, MydataEdit.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.personal_center_but02://给好评
                showSore();
                break;
            case R.id.personal_center_but03://咖宝
                intent = new Intent(this, KaBaoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.personal_center_but04://修行值动态
                intent = new Intent(this, PracticeValue.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.practiceValue://修行值
                intent = new Intent(this, PracticeValueActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.Integration://积分
                intent = new Intent(this, IntegrationActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.personal_center_but06://设置和修改密码
             // With no effective phone binding the tap is ignored and the user gets no feedback.
             if (IsMobileEffective > 0){
                 intent = new Intent(this, SetPass.class);
                 // SetPass receives open_type 1 and decides what it means.
                 intent.putExtra("open_type", 1);
                 startActivity(intent);
                 overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
             }
                break;
            case R.id.personal_center_but08://设置页面
                intent = new Intent(this, MainSetUp.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.personal_center_but09://退出登录
                setProgressVisibility(View.VISIBLE);
                quitLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 活动-修行值-给好评
     */
    private void GrowUpAction(){
        // Without a connection nothing is reported, and the visit is not retried because onStart
        // already cleared isOpenAppMarket.
        if (CheckNet.isNetworkConnected(this)){
            GrowUpIs = true;
            // The network call runs off the main thread; its result comes back through handler as
            // message 1.
            GrowUpActionRun Run = new GrowUpActionRun();
            new Thread(Run).start();
        }
    }
    class GrowUpActionRun implements Runnable{
        @Override
        public void run() {
            // GrowUpIs is cleared at the end of the body, so this loop makes one request per
            // thread start.
            while (GrowUpIs) {
                String jsonStr = SharedWebServerData.
                        GrowUpAction(PersonalCenter.this, "APP好评", "", "");
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", jsonStr);
                msg.setData(data);
                msg.what = 1;
                // The reply travels in the message's Bundle so that growUpParse runs on the
                // handler's thread rather than this worker.
                handler.sendMessage(msg);
                GrowUpIs = false;
            }
        }
    }
    //活动-修行值-给好评解析
    private void growUpParse(String result) {
        try {
            // The reply is first converted from XML-wrapped text to JSON; any parse failure is
            // caught and printed, leaving the stored values unchanged.
            String jsonStr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject joj = new JSONObject(jsonStr);
            int status = joj.optInt("Status");
            // Only Status 1 stores the new practice value, both level strings and the upgrade
            // flag; other statuses are ignored.
            if (status == 1){
                int newPractice = joj.optInt("UserPractice");//当前用户的实践值
                String NewPracticeLevel = joj.optString("PracticeLevel");//当前实践值-级别
                String NewPracticeLevel2 = joj.optString("PracticeLevel2");
                boolean IsUpgrade = joj.optBoolean("IsUpgrade");//是否实践值升级了
                UserUtils.setPractice(this, newPractice, NewPracticeLevel, NewPracticeLevel2,
                        IsUpgrade, "PersionalCenter");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出登录
    private void quitLogin(){
        // Confirming does not log out directly: it posts message 2, and the handler then runs
        // exitLogin.
        new AlertDialog.Builder(this)
                .setTitle(
                        getString(R.string.prompt))
                .setMessage(
                        getString(R.string.maibox_register_text10))
                .setPositiveButton(
                        R.string.Ensure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setProgressVisibility(View.VISIBLE);
                                // exitLogin runs about 300 ms later, through handler, on the main
                                // thread.
                                handler.sendEmptyMessageDelayed(2 , 300);
                            }
                        })
                .setNegativeButton(
                        R.string.Cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }
    //退出登录
    private void exitLogin(){
        SharedPreferences cache = getSharedPreferences(
                "ShareLoginTag", MODE_PRIVATE);
        SharedPreferences.Editor editor = cache.edit();
        // Clearing MemberId and isCache marks the user as signed out; the name, avatar and point
        // values stay in the file.
        editor.putString("MemberId", "");
        editor.putBoolean("isCache", false);
        editor.commit();
        // Sets a shared static flag in Constant before other components are notified.
        Constant.upMainYunShi = true;
        // Broadcasts the UP_DATA action so registered receivers can react to the logout.
        sendBroadcast(new Intent().setAction("android.intent.action.UP_DATA"));
        // Stops the MessageService so no push messages are handled after logout.
        stopService(new Intent(this, MessageService.class));//关闭推送
        // Leaves through onBackPressed so the closing animation matches the back button.
        onBackPressed();
    }
    //打开评分页面
    private void showSore(){
        try {
            // The flag and time are set before launching so that onStart can measure the visit
            // when the user returns.
            isOpenAppMarket = true;
            OpenTime = System.currentTimeMillis();
            // Opens this app's page in an installed store through the market scheme; if no
            // activity can handle it, the exception is caught and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 only reaches onActivityResult, which just logs the codes.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            Toast.makeText(this,  getString(R.string.car_result_text20),
                    Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("------------------------------->>onActivityResult()");
        System.out.println("requestCode: " + requestCode);
        System.out.println("resultCode: " + resultCode);
    }
    /**
     * Created on the activity's main thread, so its messages run there: what 1 carries the rating
     * reply, what 2 triggers logout, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String jsonStr = "";
            switch (msg.what) {
                case 1://活动-修行值-给好评
                    jsonStr = msg.getData().getString("result");
                    growUpParse(jsonStr);
                    break;
                case 2://退出登录
                    exitLogin();
                    break;
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenPrsonalCenter");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing animation mirrors the slide-in pair used when this screen opens other
        // screens.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
