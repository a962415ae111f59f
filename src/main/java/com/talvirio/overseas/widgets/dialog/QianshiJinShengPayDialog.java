/*
 * Shows the dialog_pay_qianshi layout in the customDialog style as a full-width sheet at the top
 * of the screen. Its two buttons act as a yes or no for the caller's listener.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talvirio.overseas.R;

/**
 * Offer to unlock the past-life (前世今生) reading. The buy button reports true to the listener,
 * which starts the payment; closing reports false and dismisses. Nothing is bought here.
 */
public class QianshiJinShengPayDialog extends Dialog {

    public interface OnBuyListener {
        void onBuy(boolean buy);
    }

    private final OnBuyListener listener;

    public QianshiJinShengPayDialog(Context context, OnBuyListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_qianshi);
        findViewById(R.id.pay_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuy(false);
            }
            dismiss();
        });
        findViewById(R.id.buy_btn).setOnClickListener(v -> {
            // Buying leaves the dialog open, so the listener or the caller decides when to dismiss
            // it.
            if (listener != null) {
                listener.onBuy(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window size and gravity are set in onStart, once the dialog is being shown, so the
        // window fills the width and wraps its height.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }
}
