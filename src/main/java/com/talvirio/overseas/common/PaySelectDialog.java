/*
 * Payment choice dialog that shows an amount with the yuan suffix, an item name, and two radio
 * images that pick one of two options. It never dismisses itself: the close icon and the pay
 * button hand the dialog to MyDialogInterface, which decides what happens next. Touching outside
 * cancels it.
 */
package com.talvirio.overseas.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.overseas.R;

public class PaySelectDialog extends Dialog {
    private ImageView close_dialog;
    private TextView pay_money, pay_name;
    private Button weixin_pay;
    private LinearLayout llPayDes;
    private String payMoney, payName;
    private MyDialogInterface myDialogInterface;
    LinearLayout pay_layout;
    RelativeLayout paypal_item, google_pay_item;
    ImageView radio_btn_iv_1, radio_btn_iv_2;

    /**
     * Decides which option the pay button uses: true, the default, routes to firstButton, and
     * false routes to secondButton. Only the radio image clicks change it.
     */
    boolean isGooglePay = true;

    public PaySelectDialog(Context context, String payMoney, String payName, MyDialogInterface myDialogInterface) {
        super(context, R.style.customDialog);
        this.payMoney = payMoney;
        this.payName = payName;
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        pay_layout = findViewById(R.id.pay_layout);
        google_pay_item = findViewById(R.id.google_pay_item);
        paypal_item = findViewById(R.id.paypal_item);
        radio_btn_iv_1 = findViewById(R.id.radio_btn_iv_1);
        radio_btn_iv_2 = findViewById(R.id.radio_btn_iv_2);
        close_dialog = findViewById(R.id.close_dialog);
        pay_money = findViewById(R.id.pay_money);
        pay_name = findViewById(R.id.pay_name);
        weixin_pay = findViewById(R.id.weixin_pay);
        llPayDes = findViewById(R.id.ll_pay_des);
        pay_money.setText(payMoney + getContext().getString(R.string.yuan));
        pay_name.setText(payName);
        close_dialog.setOnClickListener(view -> myDialogInterface.closeButton(this));

        weixin_pay.setOnClickListener(view -> {
            if (isGooglePay) {
                myDialogInterface.firstButton(this);
            } else {
                myDialogInterface.secondButton(this);
            }
        });

        // The radio images are swapped by hand so that exactly one shows the enabled drawable
        // after a tap; before any tap, their look comes from the layout.
        radio_btn_iv_1.setOnClickListener(view -> {
            isGooglePay = true;
            radio_btn_iv_1.setImageResource(R.mipmap.radio_butoon_enable);
            radio_btn_iv_2.setImageResource(R.mipmap.radio_button_disable);
        });

        radio_btn_iv_2.setOnClickListener(view -> {
            isGooglePay = false;
            radio_btn_iv_2.setImageResource(R.mipmap.radio_butoon_enable);
            radio_btn_iv_1.setImageResource(R.mipmap.radio_button_disable);
        });

        setCanceledOnTouchOutside(true);
    }

    /**
     * llPayDes is found in onCreate, which Dialog runs on first show, so this method must be
     * called after the dialog has been shown.
     */
    public void setLlPayDesVisible(boolean visible) {
        llPayDes.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Each callback receives this dialog so the caller can dismiss it or act on it.
     */
    public interface MyDialogInterface {
        void firstButton(Dialog dialog);

        void secondButton(Dialog dialog);

        void closeButton(Dialog dialog);
    }
}
