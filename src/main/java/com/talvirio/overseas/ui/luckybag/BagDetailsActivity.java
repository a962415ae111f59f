/*
 * Shows one lucky-bag brand: it starts with the BrandBen passed in the Intent, then fetches the
 * brand again from the server on a pool thread and fills the views from that reply. The reply
 * reaches the main thread through myHandler, and parseData turns it into a BrandBen with Gson. The
 * pay button opens Payment with the price and ids. A string EventBus event sets the static
 * Constants.lookBrand flag, and onResume then moves on to FillwishActivity. Two endless animations
 * start while the views are set up, and onDestroy cancels them.
 */
package com.talvirio.overseas.ui.luckybag;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.DescriptionAutoSwitchAdapter;
import com.talvirio.overseas.ben.BrandBen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.utils.LuckyBagUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.horzonalpage.indicator.MyPageIndicator;
import com.talvirio.overseas.widgets.loopswitch.AutoLoopSwitchBaseView;
import com.talvirio.overseas.widgets.loopswitch.AutoSwitchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**福袋-界面
 */

public class BagDetailsActivity extends BaseActivity implements View.OnClickListener{
    private ImageView close_icon,bag_Description,bagu_image,guang_image,pai_img,quan_image;
    private TextView pai_name,pia_Explain;
    private LinearLayout bag_description_layout;
    /**
     * Indicator item that is highlighted now; the page listener clears this one before it
     * highlights the new page.
     */
    private int lastIndex;
    private Button pay_but;
    private MyPageIndicator indicator;
    private BrandBen mBrandBen;
    /**
     * Copied from the static Constants.payNo when the payment event arrives, and handed to
     * FillwishActivity in onResume.
     */
    private String userInfo,payNo;
    /**
     * Starts as the Intent extra (0 if it is missing) and is replaced by the server id in
     * setBrandContent.
     */
    private int brandId;
    private DescriptionAutoSwitchAdapter mAdapter;
    /**
     * Built only once and kept so onDestroy can cancel the same instance in the thread pool.
     */
    private WealthTreeBrandRun run;
    /**
     * Both animators repeat without end, so they are kept as fields for onDestroy to cancel.
     */
    private ObjectAnimator guang_img;
    private AnimatorSet animatorQuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bag_details);
        int res = ContextCompat.getColor(this, R.color.bg18);
        setTitleContent(getString(R.string.card_description), View.GONE, View.GONE, res);
        brandId = getIntent().getIntExtra(BRAND_ID,0);
        // Until the server replies, the dialog and startPay read this object from the Intent.
        mBrandBen = (BrandBen) getIntent().getSerializableExtra(BRAND_BEN);
        // Paired with the unregister in onDestroy; onEvent receives the payment broadcast.
        EventBus.getDefault().register(this);
        // Views must be found before the request starts, because the reply writes into them
        // through setBrandContent.
        viewInfo();
            Log.e("sdafsdafsda","mBrandBen = "+mBrandBen+"  brandId = "+brandId);
            WealthTreeBrand(brandId);
    }
    private void viewInfo() {
        ImageView return01 = ViewUtls.find(this, R.id.activity_return01);
        TextView text2 = ViewUtls.find(this, R.id.activity_text2);
        text2.setVisibility(View.VISIBLE);
        text2.setText(getString(R.string.bag_details_text1));
        pai_img = ViewUtls.find(this, R.id.pai_img);
        pai_name = ViewUtls.find(this, R.id.pai_name);
        bagu_image = ViewUtls.find(this, R.id.bagu_image);
        guang_image = ViewUtls.find(this, R.id.guang_image);
        quan_image = ViewUtls.find(this, R.id.quan_image);
        bag_Description = ViewUtls.find(this, R.id.bag_Description);
        pia_Explain = ViewUtls.find(this, R.id.pia_Explain);
        pay_but = ViewUtls.find(this, R.id.pay_but);

        bag_description_layout = ViewUtls.find(this, R.id.bag_description_layout);
        close_icon = ViewUtls.find(this,R.id.close_icon);
        AutoSwitchView loopswitch= ViewUtls.find(this,R.id.loopswitch);
        loopswitch.setPageShowViewVisibility(View.GONE);

        indicator = ViewUtls.find(this, R.id.pageindicator);
        // Starts with zero indicator items and page 0 selected, matching lastIndex = 0 below.
        indicator.InitIndicatorItems(0);
        indicator.onPageSelected(0);
        lastIndex = 0;

        mAdapter = new DescriptionAutoSwitchAdapter(this);
        loopswitch.setAdapter(mAdapter);
        // Automatic page switching is paused, so pages change only when the listener reports a
        // selection.
        loopswitch.pause();
        loopswitch.setMyInterface(new AutoLoopSwitchBaseView.AutoSwitchViewPageInterface() {
            @Override
            public void onPageSelected(int index) {
                indicator.onPageUnSelected(lastIndex);
                lastIndex = index;
                indicator.onPageSelected(lastIndex);
            }
        });

        pay_but.setOnClickListener(this);
        bag_Description.setOnClickListener(this);
        return01.setOnClickListener(this);
        pai_img.setOnClickListener(this);
        close_icon.setOnClickListener(this);
        text2.setOnClickListener(this);
        // Needs guang_image and quan_image, so it runs after they are found.
        setAnimator();
    }


    /**设置数据*/
    private void setBrandContent(BrandBen mBrandBen) {
        // The id from the server overwrites the Intent id, and onResume passes this value to
        // FillwishActivity. The analytics key adds the id, so id 5 gives "Open_BagDetails5".
        brandId = mBrandBen.getId();
        MobclickAgent.onEvent(this, "Open_BagDetails"+brandId);
        setTitleText(mBrandBen.getName() + getString(R.string.bag_details_text2));
        // The returned int is used as a drawable resource id for pai_img.
        int index = LuckyBagUtils.getPaiBg(mBrandBen.getId());
        String paiName = LuckyBagUtils.getPaiName(this,mBrandBen.getId());
        // With no name from LuckyBagUtils, the brand name is set one char per line, so "AB"
        // becomes "A\nB\n", with a trailing newline. substring(i, i+1) takes one UTF-16 unit.
        if(paiName==null){
            String name = mBrandBen.getName();
            StringBuffer BrandName = new StringBuffer();
            for (int i = 0; i < name.length(); i++) {
                BrandName.append(name.substring(i,i+1)+"\n");
            }
            if(name.equals("辞旧迎新")){
                pai_name.setText("辞"+"\n"+"旧"+"\n"+"迎"+"\n"+"新");
            }else {
                pai_name.setText(BrandName.toString());
            }
        }else {
            pai_name.setText(""+paiName);
        }
        pai_img.setBackgroundResource(index);
        // Builds the text as 【name + suffix】： followed by the brand effect.
        pia_Explain.setText("【"+mBrandBen.getName()+getString(R.string.bag_details_text2)+"】："+mBrandBen.getEffect());
        setProgressVisibility(View.GONE);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both bag_Description and pai_img open the same explanation dialog.
            case R.id.bag_Description:
                showPaiDescription();
                break;
            case R.id.pai_img:
                showPaiDescription();
                break;
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.close_icon:
                bag_description_layout.setVisibility(View.GONE);
                break;
            // The title-bar text shows the description overlay; close_icon and the back key hide
            // it.
            case R.id.activity_text2:
                bag_description_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_but:
                startPay();
                break;
        }
    }

    private void showPaiDescription() {
        // The close_icon found here is the dialog's own view; it hides the activity field of the
        // same name.
        View viewDialog = getLayoutInflater().inflate(R.layout.complete_huan_yuan_dialog, null);
        TextView dialog_title = ViewUtls.find(viewDialog,R.id.dialog_title);
        TextView yuan_wang = ViewUtls.find(viewDialog,R.id.yuan_wang);
        ImageView close_icon = ViewUtls.find(viewDialog,R.id.close_icon);
        dialog_title.setText(mBrandBen.getName() + getString(R.string.bag_details_text2));
        yuan_wang.setText(mBrandBen.getExplain());
        Button compliete = (Button) viewDialog.findViewById(R.id.complete);
        // The complete button is hidden, so the close icon is the only control in the dialog that
        // dismisses it.
        compliete.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(viewDialog);
        dialog.show();
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**开始支付*/
    private void startPay() {
        // Checks login first and network second. A user who is not logged in goes to the landing
        // chooser, and a user with no network gets the network prompt.
        if(UserUtils.isLanded(this)){
            userInfo=UserUtils.getUserstring(this);
            if (CheckNet.isNetworkConnected(this)) {
                Intent intent = new Intent(this, Payment.class);// 跳转到 提供支付类型 的界面,并传过去一些信息
                intent.putExtra("userString", userInfo);
                intent.putExtra("brandId", mBrandBen.getId());
                intent.putExtra("brandPayno","");              // 支付订单号
                intent.putExtra("brandBuyType", 0);            // 购买类型
                intent.putExtra("payName", mBrandBen.getName());      //商品名字
                intent.putExtra("payType", 8);                 //支付类型  8为福袋
                // Credit is the price times ten, cut to an int, so a price of 12.5 gives 125.
                intent.putExtra("payCredit",(int)(mBrandBen.getPrice()*10));
                intent.putExtra("payPrice",mBrandBen.getPrice());
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                CheckNet.showOpenNetwork(this);
            }
        }else {
            UserUtils.startChooseLanding(this);
        }
    }

    /**设置白光动画
     * */
    private void setAnimator() {
        // Fades the glow from 1 to 0 and back. Each direction lasts 800 ms, so one full cycle is
        // 1600 ms.
        guang_img = ObjectAnimator.ofFloat(guang_image, "alpha", 1f, 0f);
        guang_img.setRepeatCount(ValueAnimator.INFINITE);
        guang_img.setRepeatMode(ValueAnimator.REVERSE);
        guang_img.setDuration(800);
        guang_img.start();
        // 80 dp is turned into pixels, so the rise is the same physical height on every screen
        // density.
        int drawHeight = UnitConverterUtils.dip2px(this, 80f);
        // With a single value the animator starts from the current translation, so quan_image
        // rises by 80 dp on each 3000 ms cycle.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(quan_image, "translationY", -drawHeight);
        // While rising, quan_image fades to 0.1 and grows from 0.6 to full scale. RESTART makes it
        // jump back to its start state after each cycle.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(quan_image, "alpha", 1f, 0.1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(quan_image, "scaleX", 0.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(quan_image, "scaleY", 0.6f, 1f);
        translationY.setDuration(3000);
        alpha.setDuration(3000);
        scaleX.setDuration(3000);
        scaleY.setDuration(3000);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatMode(ValueAnimator.RESTART);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        animatorQuan = new AnimatorSet();
        // The play/with chain links all four animators so they start together.
        animatorQuan.play(translationY).with(alpha);
        animatorQuan.play(alpha).with(scaleX);
        animatorQuan.play(scaleX).with(scaleY);
        animatorQuan.start();
    }

    class WealthTreeBrandRun implements Runnable{
        int brandId;
        WealthTreeBrandRun(int brandId){
            this.brandId = brandId;
        }
        @Override
        public void run() {
            // Runs on a pool thread, so the network call stays off the main thread. The reply goes
            // into the Bundle under "result" with what = 1.
            String result = WebServiceData.WealthTreeBrand(BagDetailsActivity.this,brandId);
            Message message = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            message.setData(bundle);
            message.what = 1;
            myHandler.sendMessage(message);
        }
    }
    /**请求服务器数据*/
    private void WealthTreeBrand(int brandId) {
        if(CheckNet.isNetworkConnected(this)){
            // The runnable is created only once, so later calls reuse the first brandId.
            if(run==null){
                run = new WealthTreeBrandRun(brandId);
            }
            ThreadPoolManager.getsInstance().execute(run);
        }else {
            CheckNet.showOpenNetwork(this);
            // With no network nothing is requested, so the progress indicator is hidden here.
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and may touch views.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                String result = msg.getData().getString("result");
                parseData(result);
            }
        }
    };

    /**解析服务器数据*/
    private void parseData(String result) {
        // A null, empty or blank reply leaves the views as they were and only hides the progress
        // indicator.
        if (result == null || result.trim().equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // Parsing with JSONObject first makes malformed text throw; the catch handles that,
            // and finally hides the progress indicator either way.
            JSONObject json = new JSONObject(result);
            Gson gs = new Gson();
            mBrandBen = gs.fromJson(json.toString(),BrandBen.class);
            Log.e("sdafsdafsda",""+json.toString());
            setBrandContent(mBrandBen);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            setProgressVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Only this exact event string counts. The flag takes effect when the activity comes back
        // to the foreground after the payment screen.
        if ("com.talvirio.overseas.ispay_Brand".equals(event)) {
            payNo = Constants.payNo;
            Constants.lookBrand = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(run!=null){
          // Removes the fetch from the pool if it has not run yet.
          ThreadPoolManager.getsInstance().cancel(run);
        }
        guang_img.cancel();
        animatorQuan.cancel();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("福袋-详情页");
        MobclickAgent.onResume(this);
        if (Constants.lookBrand) {
            // The flag is cleared before the activity starts, so FillwishActivity opens once for
            // each payment. finish() keeps the back key from returning here.
            Constants.lookBrand = false;
            Intent intent = new Intent(this, FillwishActivity.class);
            intent.putExtra("payno", payNo);
            intent.putExtra("brandId",brandId);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("福袋-详情页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // An open description overlay takes the back press; only a second press leaves the
        // activity.
        if(bag_description_layout.getVisibility()==View.VISIBLE){
            bag_description_layout.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
        }
    }

    /**
     * Extra keys that BagListFragment uses when it starts this activity.
     */
    public static final String BRAND_ID = "brandId";
    public static final String BRAND_BEN = "BrandBen";
}
