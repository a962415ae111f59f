/*
 * Shows the signed-in member's coupons in a list that is fetched once, when the screen is created.
 * onCreate wires the views and adapter through infoView, then getUserCoupons starts a background
 * thread that calls the web service. The thread posts the raw response to myHandler, which passes
 * it to couponsParseData on the main thread to fill the shared list and refresh the adapter.
 * Tapping an unused, unexpired coupon either copies its code to the clipboard or opens
 * MonthShippingInput with the code and amount. Both help controls open the same description
 * dialog.
 */
package com.talvirio.overseas.ui.user;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.KaBaoAdapter;
import com.talvirio.overseas.ben.KaBao;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class KaBaoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView activity_return,activity_description;
    private RecyclerView task_recyclerview;
    private LinearLayout null_layout;
    private TextView show_help;
    /**
     * Backing list shared with the adapter, which was built with this same instance. New data is
     * only appended to it, so notifyDataSetChanged can show the new rows.
     */
    private List<KaBao> list = new ArrayList<>();
    KaBaoAdapter mAdapter;
    /**
     * Set to true just before the worker thread starts, and cleared by the thread once it has
     * posted its single result.
     */
    private boolean isRun; //用于判断线程是否开启
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kabao_activity);
        MobclickAgent.onEvent(this,"Open_KaBaoActivity");
        setTitleVisibility(View.GONE);
        // infoView must run first, because the response handler later uses mAdapter and
        // null_layout.
        infoView();
        getUserCoupons();

    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Open_KaBaoActivity");
        MobclickAgent.onResume(this);
    }

    private void infoView(){
        activity_return = (ImageView) findViewById(R.id.kabao_return);
        activity_description =(ImageView)findViewById(R.id.activity_description);
        task_recyclerview = (RecyclerView) findViewById(R.id.task_recyclerview);
        null_layout = (LinearLayout) findViewById(R.id.null_layout);
        show_help= (TextView) findViewById(R.id.show_help);
        task_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KaBaoAdapter(this,list);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion,int type) {
                // postion indexes the shared list, which matches the rows only because the adapter
                // shows this same list in the same order.
                final KaBao ben = list.get(postion);
                // A coupon that is used, or that TimeUtil.isOutdate reports as past its valid
                // date, ignores every tap, including the copy button.
                if(ben.isUse()||TimeUtil.isOutdate(ben.getValidDate())){
                    return;
                }
                int id = view.getId();
                // The copy button puts the coupon code on the clipboard. Any other clicked view in
                // the row opens the shipping input screen with the extras "CouCode" and
                // "CouMoney".
                if(id== R.id.cope_but){
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("TAG", ben.getCouCode());
                        cm.setPrimaryClip(clip);
                        Toast.makeText(KaBaoActivity.this, getString(R.string.kabao_text1), Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(KaBaoActivity.this, MonthShippingInput.class);
                    intent.putExtra("CouCode",ben.getCouCode());
                    intent.putExtra("CouMoney",ben.getCouMoney());
                    startActivity(intent);
                    KaBaoActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });
        task_recyclerview.setAdapter(mAdapter);
        task_recyclerview.setItemAnimator(new DefaultItemAnimator());

        activity_return.setOnClickListener(this);
        activity_description.setOnClickListener(this);
        show_help.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.kabao_return){
            KaBaoActivity.this.onBackPressed();
        }else if(id==R.id.activity_description){
            showDescriptionDialog();
        }else if(id==R.id.show_help){
            showDescriptionDialog();
        }
    }

    /**
     *  获取卡包数据
     */
    private void getUserCoupons() {
        // With no connection no thread is started, so the list stays empty and the empty-state
        // view keeps its layout visibility.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            nameValuePairs.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(this)));
            nameValuePairs.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            // The member, device and version come from stored data, and source is always sent as
            // "1".
            nameValuePairs.add(new BasicNameValuePair("source", "1"));
            isRun=true;
            new Thread(new GetUserCouponsRun(nameValuePairs)).start();
        } else {
            setProgressVisibility(View.GONE);
            Toast.makeText(KaBaoActivity.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取卡包数据
     *
     */
    class GetUserCouponsRun implements Runnable {
        List<NameValuePair> nameValuePairs;

        GetUserCouponsRun(List<NameValuePair> nameValuePairs) {
            this.nameValuePairs = nameValuePairs;
        }

        @Override
        public void run() {
            // The body runs once, because it clears isRun after posting. The blocking web call
            // runs here, off the main thread, and its result, which may be null, goes to the
            // handler as "result" with what 1.
            while(isRun){
                String state = SharedWebServerData.GetIosWebData("UserCoupons", nameValuePairs);
                Message msg = myHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", state);
                msg.setData(b);
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }

        }
    }


    /**
     *   解析卡包数据
     * @param result
     */
    private void couponsParseData(String result) {
        if (result!=null){
            try {
                // The response text is first converted to a JSON array string. Gson then maps each
                // element to KaBao, and the TypeToken supplies the runtime type that a generic
                // List needs.
                String json = SharedWebServerData.splitXMLToJSon(result);
                System.out.println(json);
                JSONArray array = new JSONArray(json);
                Gson gson = new Gson();
                Type type = new TypeToken<List<KaBao>>(){}.getType();
                List<KaBao> list01 = gson.fromJson(array.toString(),type);
                // New coupons are appended rather than replacing the old ones, and a null or empty
                // parse leaves the list untouched.
                if (list01!=null&&list01.size()>0){
                    list.addAll(list01);
                    mAdapter.notifyDataSetChanged();
                }
                // The empty-state view follows the size of the whole list. An empty response with
                // no earlier items therefore shows it.
                if(list.size()>0){
                    null_layout.setVisibility(View.GONE);
                }else{
                    null_layout.setVisibility(View.VISIBLE);
                }
                setProgressVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                setProgressVisibility(View.GONE);
            }
        }else{
            setProgressVisibility(View.GONE);
        }
    }

    /**
     *  卡包使用说明
     */
    private void showDescriptionDialog() {
        // Each call inflates a fresh layout and builds a new Dialog, and the close icon and the
        // close button both just dismiss it.
        final View layout = getLayoutInflater().inflate(R.layout.coupon_description, null);
        ImageView ivClose = (ImageView) layout.findViewById(R.id.close_icon);
        Button closeBut = (Button) layout.findViewById(R.id.close_but);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(layout);
        dialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * UI thread, where views may be changed. Only what 1 is handled.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String state = msg.getData().getString("result");
                couponsParseData(state);
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_KaBaoActivity");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed so that the right-slide animation
        // replaces the default close animation.
        KaBaoActivity.this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        KaBaoActivity.this.finish();
    }
}
