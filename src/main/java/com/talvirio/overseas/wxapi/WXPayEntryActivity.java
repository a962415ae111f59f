/*
 * Shows the result screen after a WeChat payment. onCreate reads the status extra and, through
 * setViewInfo, sets the status text and icon. setViewInfo also chooses one of two result layouts
 * from Constants.PAY_TYPE, shows the stored admin WeChat ID with a copy button, and builds four
 * recommendation rows that launch activities by index. Leaving through the back arrow, the
 * complete button or the back key runs complete(), which sets shared Constants flags when paid. A
 * separate order check runs WebServiceData on a worker thread and posts the result to the handler.
 * parseData then records success in the local pay database and in the stored credit.
 */
package com.talvirio.overseas.wxapi;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.PayDBManage;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra key read once in onCreate; setViewInfo handles -2 (unknown), -1 (failed) and 1
     * (success).
     */
    public static final String  PAY_STATUS = "pay_status";
    /**
     * Index i here matches index i of nameArray, iconArray and descriptionArray, so row i's button
     * launches classArray[i].
     */
    private static Class[] classArray;
    private Button complete_but,cope_but,advisory_kefu;
    private TextView weixin_id;
    private int pay_status;
    private ImageView pay_status_icon;
    private TextView pay_status_text;
    private LinearLayout pay_result_layout1,pay_result_layout2;
    private LinearLayout recommend_list;
    /**
     * Set only from the launch status in setViewInfo; complete() reads it to decide whether to set
     * the Constants flags.
     */
    private boolean isPay = false;//默认没有支付成功

    /**
     * These three arrays and classArray must stay the same length and order, because the loop runs
     * to nameArray.length and indexes all of them.
     */
    private String[] nameArray = {"名号测算","人际测算","心愿祈福","心愿点灯"};
    private int[] iconArray = {R.mipmap.sy_icon8,R.mipmap.sy_icon4,R.mipmap.sy_icon2,R.mipmap.sy_icon16};
    private String[] descriptionArray = {"结合生辰八字和五格数理 免费测姓名、手机号等",
            "解读人与人之间的命理关系影响 找到贵人 事半功倍",
            "每日供奉，祈福消灾，持之以恒",
            "诚心祈愿，祝心想事成"};

    static {
        classArray = new Class[]{
                NameActivity.class,
                MinggeChooseActivity.class,
                GonFengDao.class,
                WishingLampActivity.class
        };
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        setTitleContent("支付详情",8,8);
        // If the extra is missing, this defaults to 0, which no switch case handles, so the status
        // text and icon keep their layout defaults.
        pay_status = getIntent().getIntExtra(PAY_STATUS, 0);
        setViewInfo();
        setProgressVisibility(View.GONE);
    }
    private void setViewInfo(){
        ImageView return01 = (ImageView) ViewUtls.find(this,R.id.activity_return01);
        pay_result_layout1 = (LinearLayout) ViewUtls.find(this,R.id.pay_result_layout1);
        pay_result_layout2 = (LinearLayout) ViewUtls.find(this,R.id.pay_result_layout2);
        pay_status_icon = (ImageView) ViewUtls.find(this,R.id.pay_status_icon);
        pay_status_text = (TextView) ViewUtls.find(this,R.id.pay_status_text);
        complete_but = (Button) ViewUtls.find(this,R.id.complete_but);

        weixin_id = (TextView) ViewUtls.find(this,R.id.weixin_id);
        cope_but = (Button) ViewUtls.find(this,R.id.cope_but);
        advisory_kefu = (Button) ViewUtls.find(this,R.id.advisory_kefu);
        recommend_list = (LinearLayout) ViewUtls.find(this,R.id.recommend_list);

        // PAY_TYPE 10 shows the second result layout; every other value shows the first.
        if(Constants.PAY_TYPE == 10){
            pay_result_layout1.setVisibility(View.GONE);
            pay_result_layout2.setVisibility(View.VISIBLE);
        }else{
            pay_result_layout2.setVisibility(View.GONE);
            pay_result_layout1.setVisibility(View.VISIBLE);
        }

        // This is the text the copy button later reads, so an empty stored value disables copying.
        String weixinNO = SharedPreferencesUtil.getString(this,"AdminWeChat");
        weixin_id.setText(weixinNO);
        for (int i = 0; i <nameArray.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.pay_estieate_item,null);
            ImageView estieate_icon = (ImageView) view.findViewById(R.id.estieate_icon);
            TextView estieate_name = (TextView) view.findViewById(R.id.estieate_name);
            TextView go_tv = (TextView) view.findViewById(R.id.description);
            Button create_order_but = (Button) view.findViewById(R.id.estieate_but);

            estieate_icon.setBackgroundResource(iconArray[i]);
            estieate_name.setText(nameArray[i]);
            go_tv.setText(descriptionArray[i]);
            // The anonymous listener can only capture a final local, so each row keeps its own
            // index rather than the loop variable.
            final int index = i;
            create_order_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(index);
                }
            });
            recommend_list.addView(view);
        }

        // A status other than -2, -1 or 1 falls through with isPay left false.
        switch (pay_status) {
            case -2: //支付结果未知
                isPay = false;
                pay_status_text.setText("支付结果确认中");
                pay_status_icon.setImageResource(R.mipmap.zfwctsicon2);
                break;
            case -1://微信支付失败
                isPay = false;
                pay_status_text.setText("支付失败");
                pay_status_icon.setImageResource(R.mipmap.zfwctsicon2);
                break;
            case 1://微信支付成功
                isPay = true;
                pay_status_text.setText("支付成功");
                pay_status_icon.setImageResource(R.mipmap.pay_success_icon);
                break;

        }

        // The back arrow and the complete button both route to complete() in onClick, so both set
        // the flags before leaving.
        return01.setOnClickListener( this );
        complete_but.setOnClickListener( this );
        cope_but.setOnClickListener( this );
        advisory_kefu.setOnClickListener( this );
    }
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.advisory_kefu:
                Constant.opeKefu(this);//点击客服
                break;
            case R.id.cope_but://复制微信号
                String WXStr = weixin_id.getText().toString();
                // An empty ID is skipped, so neither the clipboard nor the toast is touched.
                if(WXStr.length() > 0){
                    ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", WXStr));
                    Toast.makeText(WXPayEntryActivity.this,getString(R.string.cope_success),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_return01:
            case R.id.complete_but:
                complete();
                break;

        }
    }


    private void complete(){
        // The flags change only after a successful launch status: PAY_TYPE 6 sets lookOverHeHun,
        // 9, 10 or 11 set lookOverGua, and any other type sets nothing.
        if(isPay){
            if (Constants.PAY_TYPE == 6) {
                Constants.lookOverHeHun = true;
            }  else if(Constants.PAY_TYPE == 9 || Constants.PAY_TYPE == 10 || Constants.PAY_TYPE == 11){

                Constants.lookOverGua = true;
            }
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through complete() so the flags are set before leaving; the event is
        // still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            complete();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Index 2 needs the GuiRen data, plus either the incense data or a network connection;
     * open_qifu_type then chooses the target. Values -1, 1 and 2 open GongFengFo, 0 opens
     * classArray[2], and any other value opens nothing. Index 1 needs a network connection. Index
     * 1 and every index other than 2 upload user info before opening classArray[index].
     */
    private void startActivity(int index) {
        if(index == 2){
            int fuPictureType = SharedPreferencesUtil.getInt2(this,"open_qifu_type");
            QiFuUtils qiFuUtils = new QiFuUtils(this);
            boolean isDataToGuiRen = qiFuUtils.getIsDataToGuiRen();
            boolean isDataToIncense = qiFuUtils.getIsDataToIncense();
            // For example, with GuiRen data present but incense data missing, the prompt appears
            // only when offline; with GuiRen data missing, it always appears.
            if(!isDataToGuiRen || (!isDataToIncense && !CheckNet.isNetworkConnected(this))) {
                CheckNet.showOpenNetwork(this);//数据不可用时提醒进行网络设置
                return;
            }
            switch (fuPictureType) {
                case -1: //默认加载固定图片
                case 1://固定图片
                case 2://随机图片
                    Intent intent_ = new Intent(this, GongFengFo.class);
                    intent_.putExtra("isNeedShowTip",true);
                    startActivity(intent_);
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    break;
                case 0://自定义上传图片
                    Intent intent = new Intent(this,classArray[index ]);
                    intent.putExtra("isNeedShowTip",true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    break;
            }
        }else if(index == 1){
            if(!CheckNet.isNetworkConnected(this)){
                CheckNet.showOpenNetwork(this);//未开启网络则提醒进行网络设置
                return;
            }
            //个人资料有修改过的获取上传
            UserUtils.putUserInfo(this);
            startActivity(new Intent(this,classArray[index]));
            overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
        }else{
            //个人资料有修改过的获取上传
            UserUtils.putUserInfo(this);
            startActivity(new Intent(this,classArray[index]));
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }
    /**
     * This Handler is created as the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views. Message 1 carries a verification result for parseData; 2, 3
     * and 4 set fixed status texts.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    String outTradeNo = data.getString("outTradeNo");
                    parseData(result,outTradeNo);
                    break;
                case 2:
                    pay_status_text.setText("支付失败!");
                    pay_status_icon.setImageResource(R.mipmap.zfwctsicon2);
                    break;
                case 3:
                    pay_status_text.setText("您取消了支付");
                    pay_status_icon.setImageResource(R.mipmap.zfwctsicon2);
                    break;
                case 4:
                    pay_status_text.setText("支付成功");
                    pay_status_icon.setImageResource(R.mipmap.pay_success_icon);
                    break;
            }
        }
    };
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; pay_status is read only in
        // onCreate.
        setIntent(intent);
    }
    /** 验证微信订单后台处理状态*/
    protected void CheckWeiXinOrder(String memberId,String outTradeNo) {
        // The waiting dialog stays up until parseData dismisses it, once the worker's message
        // arrives.
        WaitingDialog.show(this);
        CheckWeiXinOrderRun run = new CheckWeiXinOrderRun(memberId, outTradeNo);
        new Thread(run).start();
    }
    /**微信支付成功后验证订单状态*/
    class CheckWeiXinOrderRun implements Runnable{
        private String memberId,outTradeNo;
        CheckWeiXinOrderRun(String memberId,String outTradeNo){
            this.memberId = memberId;
            this.outTradeNo = outTradeNo;
        }
        @Override
        public void run() {
            // The result may be null, which parseData treats as a failed update.
            String result = WebServiceData.CheckWeiXinOrder(memberId,outTradeNo);
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result);
            data.putString("outTradeNo", outTradeNo);
            msg.what = 1;
            msg.setData(data);
            // The outTradeNo travels with the result so parseData can mark that same order in the
            // database.
            handler.sendMessage(msg);
        }
    }

    /**解析验证微信订单结果*/
    protected void parseData(String result,String outTradeNo) {
        WaitingDialog.dismiss();
        // A null result shows the tip dialog, and its OK button leaves the screen.
        if(result == null){
            showTipDialog("积分更新失败，请退出软件重新进入，进行更新。");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // optInt yields 0 when Status is missing or not a number, which takes the failure
            // branch.
            int status = json.optInt("Status");
            if(status == 1){//订单处理成功 ok
                // A missing Credit stores 0 as the Integration value below.
                long optLong = json.optLong("Credit", 0L);
                SharedPreferences login_Share = getSharedPreferences(
                        "ShareLoginTag", MODE_PRIVATE);
                // The member ID comes from the login preferences, or "" if it was never saved; it
                // selects the order row to update.
                String memberId = login_Share.getString("MemberId", "");
                PayDBManage manage = new PayDBManage(this);
                manage.upPayStatus(memberId,outTradeNo,1);//将当前订单设置为成功状态
                // The database is closed right after the single update, so each call opens its own
                // PayDBManage.
                manage.closeDb();
                // commit() writes synchronously on the main thread, so the new credit is saved
                // before the status text changes.
                login_Share.edit().putLong("Integration", optLong).commit();
                pay_status_text.setText("支付成功");
                pay_status_icon.setImageResource(R.mipmap.pay_success_icon);
            }else{
                showTipDialog("积分更新失败，请退出软件重新进入，进行更新。");
            }
        } catch (JSONException e) {
            // On malformed JSON the failure is only logged: the waiting dialog is already
            // dismissed and the status display is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * 显示提示弹窗
     */
    private void showTipDialog(String tipStr) {
        // The dialog's OK button both dismisses it and leaves the activity through onBackPressed.
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        View view = getLayoutInflater().inflate(R.layout.tip_dialog, null);
        TextView tiptext = (TextView) view.findViewById(R.id.tiptext);
        tiptext.setText(tipStr);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.fortu_car_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // complete(), the tip dialog and the back key all leave through here, so the screen always
        // ends with finish().
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null){
            // 清空消息队列
            handler.removeCallbacksAndMessages( null );
        }
    }
}
