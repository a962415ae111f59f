/*
 * Collects a wish for the paid order named by the payno extra: a name, a gender from a radio
 * group, a birthday read from the birthday view's tag, the wish text and an anonymity checkbox. On
 * submit, getData checks the three required inputs and joins name, gender and birthday into one
 * '|'-separated string. WealthTreeFillWishes then hands the request to a thread-pool Runnable when
 * a connection is reported. The Runnable calls the web service off the UI thread and posts the raw
 * reply to myHandler, which runs parseData on the handler's thread. A reply with Status 1 posts a
 * refresh event and replaces this screen with FillwishAdminActivity, passing payno and brandId
 * along.
 */
package com.talvirio.overseas.ui.luckybag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的福包加愿
 *
 */


public class FillwishActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra keys read in onCreate; callers must put payno as a String and brandId as an
     * int.
     */
    public static final String PAYNO = "payno";
    public static final String BRAND_ID = "brandId";

    /**
     * Holds a display string from resources, not a code, and it is sent in the request exactly as
     * shown.
     */
    private String gender;// 性别
    private String payno;
    /**
     * Not part of the request; it is only forwarded to FillwishAdminActivity on success and is 0
     * when the extra is absent.
     */
    private int brandId;

    private TextView inpt_name;
    private TextView inpt_birthday;
    private EditText inpt_wish;
    private Button pay_but;
    private RadioGroup mydata_gender_group;
    private CheckBox wish_private;
    ShowCalendarDialog caDialog;
    private UsingBean bean;

    private WealthTreeFillWishesRun run;

    /**
     * Built on the thread that creates the activity, so the Runnable's reply is handled there;
     * only what == 1 is acted on.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = msg.getData().getString("result");
                parseData(result);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillwish);
        MobclickAgent.onEvent(this, "Open_FillwishActivity");

        int colorId = ContextCompat.getColor(this, R.color.bg18);
        setTitleContent(getString(R.string.input_fillwish_text1),View.GONE,View.GONE,colorId);
        payno = getIntent().getStringExtra(PAYNO);
        brandId = getIntent().getIntExtra(BRAND_ID,0);

        viewInfo();

        setProgressVisibility(View.GONE);
    }

    private void viewInfo(){
        ImageView back_but = ViewUtls.find(this, R.id.activity_return01);
        pay_but = ViewUtls.find(this, R.id.pay_but);
        inpt_name = ViewUtls.find(this, R.id.inpt_name);
        inpt_birthday = ViewUtls.find(this, R.id.inpt_birthday);
        inpt_wish = ViewUtls.find(this, R.id.inpt_wish);

        wish_private = ViewUtls.find(this, R.id.wish_private);
        mydata_gender_group = ViewUtls.find(this, R.id.mydata_gender_group);
        caDialog = new ShowCalendarDialog(this);
        // Gender stays the male string unless the radio listener fires, so an untouched group
        // submits male.
        gender = getString(R.string.male1);
        mydata_gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the boy button, including -1 when the group is
                // cleared, maps to female.
                if (checkedId == R.id.mydata_gender_boy){
                    gender = getString(R.string.male1);
                }else {
                    gender = getString(R.string.Female1);
                }
            }
        });

        back_but.setOnClickListener(this);
        pay_but.setOnClickListener(this);
        inpt_birthday.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_return01://退出
                onBackPressed();
                break;
            case R.id.pay_but://确认提交
                getData();
                break;
            case R.id.inpt_birthday://打开日期选择
                caDialog.initView(this,inpt_birthday,bean, false);
                break;
        }
    }

    /**
     * 设置参数-提交
     */
    private void getData(){
        String name = inpt_name.getText().toString();
        if (name.isEmpty()){
            Toast.makeText(this,getString(R.string.register_text2),Toast.LENGTH_SHORT).show();
            return;
        }
        // The birthday counts as chosen only when the view's tag is non-null; the visible text is
        // not checked, and the tag's toString() becomes the date field.
        Object reTime = inpt_birthday.getTag();
        if ( reTime == null){
            Toast.makeText(this,getString(R.string.Manual_add_friend3),Toast.LENGTH_SHORT).show();
            return;
        }
        String wish = inpt_wish.getText().toString();
        if (wish.isEmpty()){
            Toast.makeText(this,getString(R.string.input_fillwish_text2),Toast.LENGTH_SHORT).show();
            return;
        }

        String formDate = reTime.toString();
        //姓名|性别|生日
        String userString = name+"|"+gender+"|"+formDate;

        // 1 marks an anonymous wish and 0 a public one.
        int isPrivate = 0;
        if (wish_private.isChecked()){//匿名许愿
            isPrivate = 1;
        }

        WealthTreeFillWishes(payno,isPrivate,wish,userString);
    }

    /**
     * Sends only when a connection is reported; otherwise it prompts to open the network and hides
     * the progress indicator, and no request is made.
     */
    private void WealthTreeFillWishes(String payno,int isPrivate,String wish,String userString){
        if (CheckNet.isNetworkConnected(this)) {
            run = new WealthTreeFillWishesRun(payno,isPrivate,wish,userString);
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    class WealthTreeFillWishesRun implements Runnable{
        String payno;
        int privateStatus;
        String wish;
        String userString;

        WealthTreeFillWishesRun(String payno,int privateStatus,String wish,String userString) {
            this.payno = payno;
            this.privateStatus = privateStatus;
            this.wish = wish;
            this.userString = userString;
        }

        @Override
        public void run() {
            // Blocking web call on a pool thread; its result is placed in the message Bundle under
            // the key "result", which handleMessage reads back.
            String result = WebServiceData.WealthTreeFillWishes(FillwishActivity.this,payno,privateStatus,wish,userString);

            Message msg = myHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result);
            msg.setData(data);
            msg.what = 1;
            // Posting to myHandler moves parseData back to the handler's thread, where the toasts
            // and activity changes happen.
            myHandler.sendMessage(msg);
        }
    }

    private void parseData(String result) {
        try {
            // A null or blank reply returns silently, and the finally block still hides the
            // progress indicator.
            if (result == null || result.trim().equals("")) {
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when Status is missing or not numeric, so such replies take the
            // failure branch.
            int Status = jsonObject.optInt("Status");
            if (Status == 1) {
                // Posted on the default EventBus before this screen is replaced.
                EventBus.getDefault().post("com.talvirio.overseas.UP_Brand");
                Toast.makeText(this,getString(R.string.input_fillwish_text3),Toast.LENGTH_SHORT).show();

                Intent n_Intent = new Intent(this, FillwishAdminActivity.class);
                n_Intent.putExtra(FillwishAdminActivity.PAYNO, payno);
                n_Intent.putExtra(FillwishAdminActivity.BRAND_ID, brandId);
                startActivity(n_Intent);
                // finish() drops this form, so going back from the success screen does not return
                // here; the slide transition is applied afterwards.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }else {
                Toast.makeText(this,getString(R.string.input_fillwish_text4),Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        } finally {
            // Runs on every path, including a JSON parse exception, which is swallowed without any
            // message to the user.
            setProgressVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Open_FillwishActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_FillwishActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
