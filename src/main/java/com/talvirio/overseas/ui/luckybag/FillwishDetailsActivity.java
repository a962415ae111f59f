/*
 * Shows one lucky-bag order, either passed in as a serialized extra or loaded from the server by
 * its order number (payno). It switches the screen between an unwished layout (plaque image and
 * name) and a wished layout (bag icon, user details, wish text and privacy checkbox). Button
 * clicks lead to the upgrade payment, to marking the wish as fulfilled, or to other screens,
 * depending on the order's wished and realized flags. Server calls run as Runnables on a thread
 * pool and post their JSON back through one Handler, whose parse methods update mBrandBenOrder and
 * the views. EventBus string events after a payment update the order, and the static
 * Constants.lookBrand flag makes onResume open the wish-filling screen.
 */
package com.talvirio.overseas.ui.luckybag;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BrandBenOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.utils.LuckyBagUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Handles clicks for the four views registered in viewInfo: the return image, the wish icon, the
 * pay button and the wish button.
 */
public class FillwishDetailsActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Intent extra key for a serialized BrandBenOrder; when it is absent, the activity loads the
     * order using the PAYNO_ID extra.
     */
    public static final String BRAND_BEN_ORDER = "BrandBenOrder";
    /**
     * Extra key for the order number; it is also used when starting LuckyTreeActivity and
     * FillwishActivity, so they receive the same order.
     */
    public static final String PAYNO_ID = "payno";

    /**
     * The order on screen. It is replaced by the parsed server result and changed in place by the
     * privacy, realize and event handlers, so later clicks see the updated flags.
     */
    private BrandBenOrder mBrandBenOrder;
    /**
     * Order number sent with every server request; overwritten from the order in setBrandContent
     * and from Constants.payNo in onEvent.
     */
    private String payno;

    private ImageView pai_img,// 牌
            bag_icon,// 福袋
            bagu_image,// 包谷
            guang_image,// 光
            quan_image,// 圈
            wdyw_icon,// 我的愿望图标
            yhy_icon;// 已还愿图标
    private Button pay_but;//支付按钮按钮
    private LightView shingstar;// 星星
    private TextView pai_name;//排的名字
    private LinearLayout user_layout, checkBox_layout;
    private TextView user_name, user_sex, user_Wish;//多个对应的名字、男女、符语
    private CheckBox wish_checkBox;
    private Button wish_but;//符语或刷新符语按钮
    /**
     * Guards the checkbox listener. It stays false until setBrandContent finishes, so the
     * setChecked call made while the views are first filled sends no privacy change to the server.
     */
    private boolean isUpdata=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillwish_details);

        // Logs an analytics event each time this screen is created.
        MobclickAgent.onEvent(this, "Open_FillwishDetails");

        setTitleContent(getString(R.string.my_fillwish), View.GONE, View.GONE, ContextCompat.getColor(this, R.color.bg18));
        // getSerializableExtra returns null when the caller did not pass an order object.
        mBrandBenOrder = (BrandBenOrder) getIntent().getSerializableExtra(
                BRAND_BEN_ORDER);
        payno = getIntent().getStringExtra(PAYNO_ID);
        // Registered before any payment event can arrive; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        viewInfo();

        // Fetches the order from the server only when no order object was passed and an order
        // number was; otherwise it renders the passed order directly.
        if (mBrandBenOrder == null && payno.length() > 0) {
            WealthTreeListByPayno(payno);
        } else {
            setBrandContent(mBrandBenOrder);
        }
    }

    /**
     * 查找控件初始化
     */
    private void viewInfo() {
        ImageView return_img = (ImageView) ViewUtls.find(this, R.id.activity_return01);

        pai_img = (ImageView) ViewUtls.find(this, R.id.pai_img);
        bag_icon = (ImageView) ViewUtls.find(this, R.id.bag_icon);
        pai_name = (TextView) ViewUtls.find(this, R.id.pai_name);

        bagu_image = (ImageView) ViewUtls.find(this, R.id.bagu_image);
        guang_image = (ImageView) ViewUtls.find(this, R.id.guang_image);
        quan_image = (ImageView) ViewUtls.find(this, R.id.quan_image);
        wdyw_icon = (ImageView) ViewUtls.find(this, R.id.wdyw_icon);
        yhy_icon = (ImageView) ViewUtls.find(this, R.id.yhy_icon);
        pay_but = (Button) ViewUtls.find(this, R.id.pay_but);

        shingstar = (LightView) ViewUtls.find(this, R.id.shingstar);

        user_layout = (LinearLayout) ViewUtls.find(this, R.id.user_layout);

        user_name = (TextView) ViewUtls.find(this, R.id.user_name);
        user_sex = (TextView) ViewUtls.find(this, R.id.user_sex);
        user_Wish = (TextView) ViewUtls.find(this, R.id.user_Wish);

        checkBox_layout = (LinearLayout) ViewUtls.find(this, R.id.checkBox_layout);
        wish_checkBox = (CheckBox) ViewUtls.find(this, R.id.wish_checkBox);
        wish_but = (Button) ViewUtls.find(this, R.id.wish_but);

        return_img.setOnClickListener(this);
        wdyw_icon.setOnClickListener(this);
        pay_but.setOnClickListener(this);
        wish_but.setOnClickListener(this);

        //CheckBox 隐私
        wish_checkBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Changes before the content is set are ignored, as are changes on a
                        // realized order. A checked box sends 0 and an unchecked one sends 1 as
                        // the private status.
                        if (isUpdata){
                            if (!mBrandBenOrder.isRealize()) {
                                WealthTreeChangePrivate(isChecked ? 0 : 1);
                            }
                        }


                    }
                });
    }

    /**
     * Chooses one of two layouts from isWished, then sets isUpdata and hides the progress view,
     * whichever branch ran.
     */
    private void setBrandContent(BrandBenOrder mBrandBenOrder) {
        // Keeps payno in step with the displayed order, so later requests and intents use this
        // order's number.
        payno = mBrandBenOrder.getPayno();
        if (mBrandBenOrder.isWished()) {
            // 已许愿
            bag_icon.setVisibility(View.VISIBLE);
            int bagIcon = LuckyBagUtils.getBagIcon(mBrandBenOrder.getBrandId());
            bag_icon.setBackgroundResource(bagIcon);

            pai_img.setVisibility(View.INVISIBLE);
            pai_name.setVisibility(View.INVISIBLE);

            user_layout.setVisibility(View.VISIBLE);
            checkBox_layout.setVisibility(View.VISIBLE);
            String userString = mBrandBenOrder.getUserString();
            if (userString != null && !userString.trim().equals("")) {
                // The user string is split on a literal pipe. For a value like "Name|X", Name goes
                // into the name view, and the sex view shows the male label only when X equals the
                // R.string.male1 text; any other X shows the female label.
                String[] strings = userString.split("\\|");
                user_name.setText(strings[0]);
                if (strings[1].equals(getString(R.string.male1))) {
                    user_sex.setText(getString(R.string.male1));
                } else {
                    user_sex.setText(getString(R.string.Female1));
                }
            }
            // The color span covers characters 0 to 3 of the combined string, so only its first
            // three characters take the color parsed from the hex string.
            SpannableString span_str = new SpannableString(getString(R.string.desire) + "："
                    + mBrandBenOrder.getWish());// 愿望、、、
            span_str.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#EA3701")), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            user_Wish.setText(span_str);
            // Upgraded orders show the star view and start the animation instead of offering the
            // pay button.
            if (mBrandBenOrder.isUpgraded()) {
                // 已升级
                shingstar.setVisibility(View.VISIBLE);
                pay_but.setVisibility(View.GONE);
                setAnimator();
            } else {
                // 未升级
                shingstar.setVisibility(View.GONE);
                pay_but.setVisibility(View.VISIBLE);
            }
            // This check runs after the upgrade check, so a realized order hides the pay button
            // even when it is not upgraded. It shows the fulfilled icon and locks the checkbox.
            if (mBrandBenOrder.isRealize()) {
                // 已还愿
                yhy_icon.setVisibility(View.VISIBLE);
                wdyw_icon.setVisibility(View.GONE);
                wish_checkBox.setEnabled(false);
                wish_but.setText(getString(R.string.input_fillwish_text5));
                pay_but.setVisibility(View.GONE);
            } else {
                wish_but.setText(getString(R.string.Locate_my_bag));
                yhy_icon.setVisibility(View.GONE);
                wdyw_icon.setVisibility(View.VISIBLE);
                wish_checkBox.setEnabled(true);
            }
            // setChecked fires the checkbox listener. On the first render isUpdata is still false,
            // so no request is sent.
            wish_checkBox.setChecked(mBrandBenOrder.isPrivate());
        } else {
            // 未许愿
            int paiBg = LuckyBagUtils.getPaiBg(mBrandBenOrder.getBrandId());
            String paiName = LuckyBagUtils.getPaiName(this, mBrandBenOrder.getBrandId());
            // When the utility has no name for this brand id, the order name is stacked
            // vertically, one character per line; for example "ABC" becomes "A\nB\nC\n".
            if (paiName == null) {
                String name = mBrandBenOrder.getName();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < name.length(); i++) {
                    sb.append(name.substring(i, i + 1) + "\n");
                }
                pai_name.setText(sb.toString());
            } else {
                pai_name.setText(paiName + "");
            }
            pai_img.setBackgroundResource(paiBg);

            bag_icon.setVisibility(View.GONE);
            pai_img.setVisibility(View.VISIBLE);
            pai_name.setVisibility(View.VISIBLE);

            user_layout.setVisibility(View.GONE);
            checkBox_layout.setVisibility(View.GONE);
            // The literal placeholder "Name" in the string resource is replaced by the order's
            // name.
            String no_content = getString(R.string.input_fillwish_text6).replace("Name", mBrandBenOrder.getName());
            user_Wish.setText(no_content);
            wish_but.setText(getString(R.string.immediately_lamp));
            wdyw_icon.setVisibility(View.GONE);
            pay_but.setVisibility(View.GONE);
        }
        // From this point on, checkbox toggles by the user reach the server.
        isUpdata = true;
        setProgressVisibility(View.GONE);
    }

    /**
     * 设置动画
     */
    private void setAnimator() {
        // Upgraded look: the ring image is shown and the grain image is swapped for another
        // drawable.
        quan_image.setVisibility(View.VISIBLE);
        bagu_image.setBackgroundResource(R.mipmap.xq_bagg);
        // The glow fades from fully opaque to transparent and back, 800 ms each way, repeating
        // without end because of REVERSE mode.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(guang_image, "alpha", 1, 0);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(800);
        animator.start();

        // 80 dp is converted to pixels; each loop moves the ring up by this distance.
        int distance = UnitConverterUtils.dip2px(this, 80);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(quan_image,
                "translationY", -distance);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(quan_image, "alpha", 1,
                0.1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(quan_image, "scaleX",
                0.6f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(quan_image, "scaleY",
                0.6f, 1);
        translationY.setDuration(3000);
        alpha.setDuration(3000);
        scaleX.setDuration(3000);
        scaleY.setDuration(3000);

        translationY.setRepeatCount(ObjectAnimator.INFINITE);
        translationY.setRepeatMode(ObjectAnimator.RESTART);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.RESTART);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);

        // The chained play().with() calls make all four animators start together. Each runs 3000
        // ms and restarts, so the ring rises, fades to 0.1 alpha and grows from 0.6 to full scale
        // on every loop.
        AnimatorSet set = new AnimatorSet();
        set.play(translationY).with(alpha);
        set.play(alpha).with(scaleX);
        set.play(scaleX).with(scaleY);
        set.start();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids other than the four handled here are ignored.
        switch (view.getId()) {
            case R.id.activity_return01: // 返回按钮
                onBackPressed();
                break;
            case R.id.pay_but: // 支付按钮--升级
                showUpgradeDialog();
                break;
            case R.id.wdyw_icon: // 我的愿望图标
                showHuanYuanDialog();
                break;
            case R.id.wish_but:
                // The wish button has three outcomes: it returns to the bag list for a realized
                // order, opens the tree location for a wished but unrealized order, and opens wish
                // filling for an unwished order.
                if (mBrandBenOrder.isWished()) {
                    if (mBrandBenOrder.isRealize()) {
                        // 已还愿--刷新
                        Intent intent = new Intent(this, LuckyBagActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings back an existing LuckyBagActivity in
                        // the task, removing the activities above it, instead of stacking a new
                        // copy; this screen then finishes.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
                        finish();
                        return;
                    } else {
                        // 已许愿,却未还愿(定位)
                        Intent intent = new Intent(this, LuckyTreeActivity.class);
                        intent.putExtra(PAYNO_ID, payno);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    }
                } else {
                    // 未许愿
                    Intent intent = new Intent(this, FillwishActivity.class);
                    intent.putExtra(PAYNO_ID, payno);
                    // Passes the brand id so the wish-filling screen knows which brand the order
                    // belongs to.
                    intent.putExtra("brandId", mBrandBenOrder.getBrandId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示 在大厅显示愿望已还愿
     */
    private void showHuanYuanDialog() {
        // Confirmation dialog: Cancel only dismisses it, while Complete dismisses it and sends the
        // realize request.
        View dialogView = getLayoutInflater().inflate(R.layout.huan_yuan_dialog,
                null);
        TextView yuan_wang = (TextView) dialogView.findViewById(R.id.yuan_wang);
        Button cancel_but = (Button) dialogView.findViewById(R.id.cancel);
        Button complete_but = (Button) dialogView.findViewById(R.id.complete);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(dialogView);
        dialog.show();

        cancel_but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        complete_but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                WealthTreeRealize();// 已还愿成功
            }

        });
    }

    /**
     * 显示完成还愿
     */
    private void showCompleteDialog() {
        // Shown after a successful realize request; its button opens one of two screens chosen by
        // a stored preference.
        View dialogView = getLayoutInflater().inflate(
                R.layout.complete_huan_yuan_dialog, null);

        ImageView close_img = (ImageView) ViewUtls.find(dialogView, R.id.close_icon);

        Button gongfeng = (Button) dialogView.findViewById(R.id.complete);

        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);

        dialog.setContentView(dialogView);
        dialog.show();

        gongfeng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                int openType = SharedPreferencesUtil.getInt2(
                        FillwishDetailsActivity.this, "open_qifu_type"); // 获取上传的类型
                Intent gongfeng_intent = new Intent();
                // A stored "open_qifu_type" value of 0 opens GonFengDao; any other value opens
                // GongFengFo.
                if (openType == 0) {
                    gongfeng_intent.setClass(FillwishDetailsActivity.this,
                            GonFengDao.class);
                } else {
                    gongfeng_intent.setClass(FillwishDetailsActivity.this,
                            GongFengFo.class);
                }
                startActivity(gongfeng_intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }

        });

        close_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }

    /**
     * 显示 //升级
     */
    private void showUpgradeDialog() {
        View dialogView = getLayoutInflater().inflate(
                R.layout.upgrade_huan_yuan_dialog, null);

        ImageView close_img = (ImageView) dialogView
                .findViewById(R.id.close_icon);
        // This local bag_icon hides the field of the same name; it is the dialog's own image, set
        // to the brand's bag icon.
        ImageView bag_icon = (ImageView) dialogView.findViewById(R.id.bag_icon);
        Button complete_but = (Button) dialogView.findViewById(R.id.complete);
        int bagIcon = LuckyBagUtils.getBagIcon(mBrandBenOrder.getBrandId());
        bag_icon.setBackgroundResource(bagIcon);

        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setContentView(dialogView);
        dialog.show();

        complete_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The credit count is the upgrade price times ten, truncated to an int; for
                // example a price of 1.99 gives 19.900000000000002, which becomes 19.
                int credit = (int) (mBrandBenOrder.getUpgradePrice()*10);
                startPay(credit, mBrandBenOrder.getUpgradePrice());
                //防止多次弹出支付界面
                dialog.dismiss();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 升级支付
     */
    private void startPay(int credits, double price) {
        // Three outcomes: a user who is not logged in is sent to the login chooser; with no
        // network, the network prompt is shown; otherwise Payment is started for a result with
        // request code 0.
        if (UserUtils.isLanded(this)) {// 是否登录
            if (CheckNet.isNetworkConnected(this)) {// 判断有没有网络连接
                Intent intent = new Intent(this, Payment.class);
                // 参数一【入参】
                intent.putExtra("userString", mBrandBenOrder.getUserString()); // 用户消息

                intent.putExtra("brandId", mBrandBenOrder.getBrandId()); // 品牌ID
                intent.putExtra("brandPayno", mBrandBenOrder.getPayno()); // 订单号
                intent.putExtra("brandBuyType", 1); // 1 升级操作

                // 参数二【出参】
                intent.putExtra("payName", mBrandBenOrder.getName()); // 支付名字
                intent.putExtra("payType", 9); // 支付方式
                intent.putExtra("payCredit", credits); // 需要幸运币的数量
                intent.putExtra("payPrice", price); // 升级需要实际金额金额

                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                CheckNet.showOpenNetwork(this);
            }
        } else {
            UserUtils.startChooseLanding(this);
        }
    }

    /**
     * Created on the first load and reused after that; it is cancelled in onDestroy.
     */
    private WealthTreeListByPaynoRun run;

    /**
     * Without a network connection the progress view is hidden here, because no result message
     * will arrive to hide it.
     */
    private void WealthTreeListByPayno(String payno) {
        if (CheckNet.isNetworkConnected(this)) {
            if (null == run) {
                run = new WealthTreeListByPaynoRun(payno);
            }
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * the parse methods can update views. Each runnable passes its reply in the bundle under
     * "result".
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The codes 1, 2 and 3 match the load, privacy and realize runnables; any other code
            // is ignored.
            switch (msg.what) {
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    String result2 = msg.getData().getString("result");
                    privateParseData(result2);
                    break;
                case 3:
                    String result3 = msg.getData().getString("result");
                    realizeParseData(result3);
                    break;
            }
        }
    };

    /**
     * Runs on a pool thread and always posts code 1, even when the result is null; parseData
     * handles the null case.
     */
    class WealthTreeListByPaynoRun implements Runnable {
        String payno;

        WealthTreeListByPaynoRun(String payno) {
            this.payno = payno;
        }

        public void run() {
            String result = WebServiceData.WealthTreeListByPayno(
                    FillwishDetailsActivity.this, payno);
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            msg.setData(bundle);
            msg.what = 1;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * 订单详情解析
     */
    private void parseData(String result) {
        // The reply is parsed as a JSONObject first, then its text is passed to Gson. Malformed
        // JSON throws, and the exception is only printed.
        try {
            if (result != null && !result.trim().equals("")) {
                JSONObject jsonObject = new JSONObject(result);
                BrandBenOrder brandBenOrder = new Gson().fromJson(
                        jsonObject.toString(), BrandBenOrder.class);
                mBrandBenOrder = brandBenOrder;
                setBrandContent(brandBenOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block always runs: it hides the progress view and closes the screen if
            // no order exists after the parse, for example when the reply was empty.
            setProgressVisibility(View.GONE);
            if (mBrandBenOrder == null) {
                // No order could be loaded, so there is nothing to show here.
                finish();
            }
        }
    }

    /**
     * 隐私修改
     */
    private WealthTreeChangePrivateRun privateRun;

    /**
     * A new runnable is created for every toggle, so privateRun refers only to the latest request
     * when onDestroy cancels it.
     */
    private void WealthTreeChangePrivate(int isPrivate) {
        if (CheckNet.isNetworkConnected(this)) {
            setProgressVisibility(View.VISIBLE);
            privateRun = new WealthTreeChangePrivateRun(isPrivate);
            ThreadPoolManager.getsInstance().execute(privateRun);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Sends the current payno with the requested status and posts the reply with code 2.
     */
    class WealthTreeChangePrivateRun implements Runnable {
        int privateStatus;

        WealthTreeChangePrivateRun(int privateStatus) {
            this.privateStatus = privateStatus;
        }

        public void run() {
            String result = WebServiceData.WealthTreeChangePrivate(
                    FillwishDetailsActivity.this, payno, privateStatus);
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            msg.setData(bundle);
            msg.what = 2;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * 隐私修改结果
     */
    private void privateParseData(String result) {
        // Status 1 means the change was accepted, and the local private flag is flipped rather
        // than copied from the checkbox. optInt returns 0 for a missing Status, which is treated
        // as failure and shows the failure toast.
        try {
            if (result != null && !result.trim().equals("")) {
                JSONObject json = new JSONObject(result);
                int status2 = json.optInt("Status");
                if (status2 == 1) {
                    mBrandBenOrder.setPrivate(!mBrandBenOrder.isPrivate());
                    Toast.makeText(this, getString(R.string.input_fillwish_text7), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.input_fillwish_text8), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * 用户确认
     */
    private WealthTreeRealizeRun reslizeRun;

    /**
     * The realize runnable is created once and reused for later confirmations.
     */
    private void WealthTreeRealize() {
        if (CheckNet.isNetworkConnected(this)) {
            setProgressVisibility(View.VISIBLE);
            if (null == reslizeRun) {
                reslizeRun = new WealthTreeRealizeRun();
            }
            ThreadPoolManager.getsInstance().execute(reslizeRun);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Sends only the current payno and posts the reply with code 3.
     */
    class WealthTreeRealizeRun implements Runnable {
        public void run() {
            String result = WebServiceData.WealthTreeRealize(FillwishDetailsActivity.this,
                    payno);
            Message msg = myHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            msg.setData(bundle);
            msg.what = 3;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * 用户确认结果
     */
    private void realizeParseData(String result) {
        // On Status 1, the completion dialog is shown and the realized look from setBrandContent
        // is applied directly, without reloading the order.
        try {
            if (result != null && !result.trim().equals("")) {
                JSONObject json = new JSONObject(result);
                int status = json.optInt("Status");
                if (status == 1) {
                    showCompleteDialog();
                    mBrandBenOrder.setRealize(true);
                    yhy_icon.setVisibility(View.VISIBLE);
                    wdyw_icon.setVisibility(View.GONE);
                    pay_but.setVisibility(View.GONE);
                    wish_checkBox.setEnabled(false);
                    wish_but.setText(getString(R.string.input_fillwish_text5));
                } else {
                    Toast.makeText(this, getString(R.string.input_fillwish_text9), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Handles three event strings. The upgrade event takes the order number from Constants.payNo,
     * marks the order upgraded and starts the star animation. The purchase event stores the number
     * in the order and sets Constants.lookBrand for onResume. The third event closes this screen.
     */
    @Subscribe
    public void onEvent(String yidong) {
        // 获取交易号(刷新品牌还愿)
        if ("com.talvirio.overseas.ispay_UP_Brand".equals(yidong)) {
            payno = Constants.payNo;
            mBrandBenOrder.setUpgraded(true);
            shingstar.setVisibility(View.VISIBLE);
            pay_but.setVisibility(View.GONE);
            setAnimator();
        } else if ("com.talvirio.overseas.ispay_Brand".equals(yidong)) {
            // 获取交易号(刷新品牌已许愿)
            payno = Constants.payNo;
            mBrandBenOrder.setPayno(payno);
            Constants.lookBrand = true;
        } else if ("com.talvirio.overseas.UP_Brand".equals(yidong)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels, through the pool, each runnable this activity
        // still refers to.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (run != null) {
            ThreadPoolManager.getsInstance().cancel(run);// 终止程序的运行
        }
        if (privateRun != null) {
            ThreadPoolManager.getsInstance().cancel(privateRun);// 终止程序的运行
        }
        if (reslizeRun != null) {
            ThreadPoolManager.getsInstance().cancel(reslizeRun);// 终止程序的运行
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Open_FillwishDetails");
        MobclickAgent.onResume(this);

        // The flag is reset before the start, so each purchase event opens the wish-filling screen
        // only once.
        if (Constants.lookBrand) {
            Constants.lookBrand = false;
            Intent intent = new Intent(this, FillwishActivity.class);
            intent.putExtra(PAYNO_ID, payno);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_FillwishDetails");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() { //重写手机上的返回键，finish该页面
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
