/*
 * Shows a purchase dialog whose content depends on type. With type 0 the user picks one of two
 * options, and pay_btn opens the Payment activity with that option's price and credit. With any
 * other type only the second option shows, and pay_btn buys it at once through the credit API.
 * selectIndex links the row click handlers, refViewSelect and buyYearYun. API purchase results go
 * back through PayDialogListener, while Payment results go to the host Activity, so the context
 * passed in must be an Activity.
 */
package com.talvirio.overseas.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.BuyCaiYunResultBean;
import com.talvirio.overseas.ben.YearYunBuyResultBean;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class YearPayStyleDialog extends Dialog {


    /**
     * ll_then_year_item is the option for selectIndex 0 and item_select_2 is the option for
     * selectIndex 1, as refViewSelect and buyYearYun pair them.
     */
    LinearLayout item_select_2, ll_then_year_item;
    ImageView tag_img, pay_close;


    TextView pay_btn, title_pay, content_desc, item_t_1, item_s_1, price_1, item_t_2, item_s_2, price_2;
    /**
     * Only the value "ten" changes behaviour: with type 0 it hides the index-0 row and preselects
     * index 1. A null x is tolerated by the check in initView.
     */
    String x = "";

    /**
     * Holds 0 or 1 and is read only by buyYearYun. It stays 0 for a non-zero type, where no row
     * handler is attached.
     */
    int selectIndex = 0;

    /**
     * Leaves x empty, so with type 0 both options are shown and index 0 starts selected.
     */
    public YearPayStyleDialog(@NonNull Context context, String userString, int type, PayDialogListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.userString = userString;
        this.type = type;
        this.listener = listener;
    }


    public YearPayStyleDialog(@NonNull Context context, String userString, int type, String x, PayDialogListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.userString = userString;
        this.type = type;
        this.listener = listener;
        this.x = x;
    }

    Context context;
    String userString;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_second);

        item_select_2 = findViewById(R.id.item_select_2);
        ll_then_year_item = findViewById(R.id.ll_then_year_item);
        pay_btn = findViewById(R.id.pay_btn);
        pay_close = findViewById(R.id.pay_close);
        pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tag_img = findViewById(R.id.tag_img);
        title_pay = findViewById(R.id.title_pay);
        content_desc = findViewById(R.id.content_desc);
        item_t_1 = findViewById(R.id.item_t_1);
        item_s_1 = findViewById(R.id.item_s_1);
        price_1 = findViewById(R.id.price_1);

        item_t_2 = findViewById(R.id.item_t_2);
        item_s_2 = findViewById(R.id.item_s_2);
        price_2 = findViewById(R.id.price_2);


        // initView must run after every findViewById above, because it writes into each of these
        // views. Closing through pay_close dismisses the dialog without calling the listener.
        initView();
    }

    private void initView() {
        if (type == 0) {
            // Highlights the index-0 row so that the visible choice matches selectIndex's starting
            // value of 0 until the user taps.
            refViewSelect(0);
            title_pay.setText("解鎖我的流年運程");
            content_desc.setText("80年運勢解讀\n抓住人生最關鍵的幾十年");
            item_t_1.setText("10年運程");
            item_t_2.setText("80年運程");
            item_s_2.setText("3980分");
            item_s_1.setPaintFlags(item_s_1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            item_s_2.setPaintFlags(item_s_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            price_2.setText("3580");
            Log.e("tyX", "" + x);
            // Example: with x "ten" the index-0 row is GONE and selectIndex becomes 1, so pay_btn
            // sends payType 1, payPrice 358.0 and payCredit 3580.
            if (x != null && x.equals("ten")) {
                ll_then_year_item.setVisibility(View.GONE);
                selectIndex = 1;
                refViewSelect(1);
            } else {
                ll_then_year_item.setVisibility(View.VISIBLE);
            }

            tag_img.setImageResource(R.mipmap.ic_pay_1_img);
            pay_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyYearYun();
                }
            });
            ll_then_year_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIndex = 0;
                    refViewSelect(0);
                }
            });
            item_select_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIndex = 1;
                    refViewSelect(1);
                }
            });
        } else {
            // Any non-zero type shows a single option. No row listener is set here, and pay_btn
            // goes to buyLifeCaiYun, which sends no price, so selectIndex has no effect.
            title_pay.setText("解鎖開啟暴富之路");
            content_desc.setText("一生財運幾何\n分析破財原因，規避破財");
            item_t_1.setText("10年財運");
            item_t_2.setText("80年財運");
            item_s_2.setText("3980分");
            price_2.setText("1800");

            item_s_2.setPaintFlags(item_s_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ll_then_year_item.setVisibility(View.GONE);

            tag_img.setImageResource(R.mipmap.ic_pay_2_img);
            pay_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyLifeCaiYun();
                }
            });
        }

    }


    /**
     * Index 0 highlights ll_then_year_item; any other value highlights item_select_2. Only
     * backgrounds change, so callers must set selectIndex themselves to keep the charged option in
     * step.
     */
    void refViewSelect(int index) {
        if (index == 0) {
            ll_then_year_item.setBackgroundResource(R.drawable.bg_pay_select_item_shape);
            item_select_2.setBackgroundResource(R.drawable.bg_pay_ennable_item_shape);
        } else {
            item_select_2.setBackgroundResource(R.drawable.bg_pay_select_item_shape);
            ll_then_year_item.setBackgroundResource(R.drawable.bg_pay_ennable_item_shape);

        }
    }


    /**
     * Passes userString and the chosen option as Intent extras. In both cases payCredit is
     * payPrice times ten (128.0 gives 1280, 358.0 gives 3580). The Activity cast throws
     * ClassCastException for a non-Activity context. The dialog stays open, and the result arrives
     * in that Activity's onActivityResult with request code 0.
     */
    void buyYearYun() {
        Intent i = new Intent(context, Payment.class);
        i.putExtra("userString", userString);
        if (selectIndex == 0) {
            i.putExtra("payType", 0);
            i.putExtra("payPrice", 128.0d);
            i.putExtra("carYear", "");
            i.putExtra("payCredit", 1280);
        } else {
            i.putExtra("payType", 1);
            i.putExtra("payPrice", 358.0d);
            i.putExtra("payCredit", 3580);
        }


        ((Activity) context).startActivityForResult(i, 0);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private String Payno;
    private int payType = 0;
    private String MemberId;


    /**
     * Dismisses and drops any earlier progress dialog first, so repeated taps leave only one
     * showing. The request starts from the base Android params, adds memberId and userString, and
     * is passed through encryParams before sending.
     */
    void buyLifeCaiYun() {

        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context, 0);
        progressDialog.show();

        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("memberId", WebServiceData.getMemberIdCode2(context));
        MemberId = WebServiceData.getMemberIdCode2(context);
        params.put("userString", userString);
        HashMap p = RequestManager.encryParams(params);
        Log.e("GetLuckTab-p", "" + p.toString());

        ApiHelper.getAndroidApi().AndroidCreditBuyLifeCaiYun(p).compose(Transformer.schedulersTransformer(this)).subscribe(new DataObserver<BuyCaiYunResultBean>() {
            @Override
            protected void onError(String errorMsg) {
                Log.e("AndroidCreditBuyLifeCaiYun", "" + errorMsg);
                listener.onBuyCallBack(false);
                progressDialog.dismiss();
                try {
                    Toast.makeText(context, context.getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            protected void onSuccess(BuyCaiYunResultBean yearYunBuyResultBean) {
                progressDialog.dismiss();
                Log.e("AndroidCreditBuyLifeCaiYun", "" + yearYunBuyResultBean);
                // A null body calls no listener method and leaves the dialog open. Status 1
                // reports true and closes the dialog. Any other status reports false and keeps it
                // open for another attempt.
                if (yearYunBuyResultBean != null) {
                    if (yearYunBuyResultBean.getStatus() == 1) {
                        listener.onBuyCallBack(true);
                        YearPayStyleDialog.this.dismiss();
                    } else {
                        listener.onBuyCallBack(false);
                    }
                }
            }
        });

    }

    /**
     * Receives only the outcome of buyLifeCaiYun; buyYearYun and the close button never call it.
     */
    PayDialogListener listener;

    public interface PayDialogListener {
        void onBuyCallBack(boolean isBuy);
    }

    /**
     * Stays null until the first buyLifeCaiYun call, which creates a new instance on each call.
     */
    ProgressDialog progressDialog = null;

    private void upDeviceCreditPay(YearYunBuyResultBean data) {
        long credit = data.getCredit();
        int userPractice = data.getUserPractice();
        String practiceLevel = data.getPracticeLevel();
        String practiceLevel2 = data.getPracticeLevel2();
        boolean isUpgrade = data.isIsUpgrade();
        UserUtils.setPractice((Activity) context, userPractice, practiceLevel, practiceLevel2, credit, isUpgrade);
        Payno = data.getPayno();
        Constants.payNo = Payno;
        Constants.PAY_TYPE = payType + 4;
        EventBus.getDefault().post("com.talvirio.overseas.ispay_Car");
    }


    @Override
    protected void onStart() {
        // Runs each time the dialog is shown, after onCreate. It sets full width, takes the height
        // from getPeekHeight and pins the window to the top of the screen.
        super.onStart();
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight());
        //设置弹窗在顶部居中
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Subclasses can override this to give a fixed height. The default WRAP_CONTENT sizes the
     * window to its layout.
     */
    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
