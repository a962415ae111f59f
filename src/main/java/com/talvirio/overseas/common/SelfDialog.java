/*
 * Shows a Dialog in the MyDialog style whose texts live in String fields and are copied into its
 * TextViews by initData. The setters may run before or after show(). Before onCreate the views are
 * null and initData returns at once; onCreate then calls it again once the layout exists. Each
 * button calls its listener if one is set and dismisses the dialog only when none is, so a
 * listener that wants the dialog closed must call dismiss() itself.
 */
package com.talvirio.overseas.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvirio.overseas.R;

/**
 * Confirm dialog: a title, a message and two buttons. Each button's word and its listener are set
 * together; a button with no listener only closes the dialog. Texts set before show() are applied
 * when the dialog's views are made.
 */
public class SelfDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private TextView yes;
    private TextView no;

    /**
     * These are pending texts. Null means keep what the layout already shows.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * A null str keeps the earlier word but still replaces the listener, so (null, null) leaves
     * the button dismissing only.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
        initData();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self);
        // Touches outside do not close it. The buttons and the Back key still do.
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.self_dialog_title);
        messageTv = (TextView) findViewById(R.id.self_dialog_message);
        yes = (TextView) findViewById(R.id.self_dialog_yes);
        no = (TextView) findViewById(R.id.self_dialog_no);
        // This must come after the findViewById calls, because initData writes into those views.
        // It applies anything set before show().
        initData();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void initData() {
        // titleTv stands in for all four views, since onCreate sets them together.
        if (titleTv == null) {
            return;
        }
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title stores null, which initData treats as nothing to apply.
        titleStr = title == null ? null : title.toString();
        initData();
    }

    @Override
    public void setTitle(int titleId) {
        // This resolves the resource and reuses the CharSequence overload, so both overloads fill
        // the custom title view and neither calls Dialog's own setTitle.
        setTitle(getContext().getString(titleId));
    }

    /**
     * Like the title, a null message leaves the shown text unchanged.
     */
    public void setMessage(String message) {
        messageStr = message;
        initData();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
