/*
 * Shows a centered confirm dialog with a description and two buttons, and reports which button was
 * pressed through a boolean callback. The setters store the texts, and build() inflates
 * dialog_eight_word, copies the texts into the views once and wires both buttons. Text setters
 * must therefore come before build(), while the callback may be set at any time before a click.
 * Both buttons dismiss the dialog after calling back.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvirio.overseas.R;

public class EightWordDialog extends Dialog {
    Context context;
    ViewHolder viewHolder;
    SpannableStringBuilder desc;
    DialogCallBack dialogCallBack;
    String rightText;
    String leftText;
    Integer iconId;
    String permission;

    public EightWordDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public EightWordDialog setDesc(SpannableStringBuilder desc) {
        this.desc = desc;
        return this;
    }

    public EightWordDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public EightWordDialog setIconId(Integer iconId) {
        this.iconId = iconId;
        return this;
    }


    public EightWordDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public EightWordDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public EightWordDialog build() {
        initView();
        return this;
    }

    public EightWordDialog setDialogCallback(DialogCallBack dialogCallback) {
        this.dialogCallBack = dialogCallback;
        return this;
    }

    private void initView() {
        View dialogView = View.inflate(context, R.layout.dialog_eight_word, null);
        setContentView(dialogView);
        viewHolder = new ViewHolder(dialogView);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setUi(viewHolder);
        setListener();
    }

    /**
     * Each text replaces the layout default only when it is non-empty; a null or empty desc leaves
     * the layout's text in place.
     */
    private void setUi(ViewHolder viewHolder) {
        if (!StringUtils.isEmpty(leftText)) {
            viewHolder.tvCancel.setText(leftText);
        }
        if (!StringUtils.isEmpty(rightText)) {
            viewHolder.tvSure.setText(rightText);
        }
        if (!StringUtils.isEmpty(desc)) {
            viewHolder.tvDesc.setText(desc);
        }
    }

    private void setListener() {

        // Confirm sends true and cancel sends false, each before dismiss(). With no callback set,
        // both buttons just close the dialog. Closing the dialog any way other than these two
        // buttons calls neither.
        viewHolder.tvSure.setOnClickListener(view -> {
            if (dialogCallBack != null) {
                dialogCallBack.onSure(true);
            }
            dismiss();
        });
        viewHolder.tvCancel.setOnClickListener(view -> {
            if (dialogCallBack != null) {
                dialogCallBack.onSure(false);
            }
            dismiss();
        });
    }

    static class ViewHolder {
        TextView tvSure;
        TextView tvCancel;
        TextView tvDesc;

        ViewHolder(View view) {
            this.tvSure = view.findViewById(R.id.tv_sure);
            this.tvCancel = view.findViewById(R.id.tv_cancel);
            this.tvDesc = view.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Reports the choice: true for the tv_sure button and false for the tv_cancel button.
     */
    public interface DialogCallBack {
        void onSure(boolean isSure);
    }
}
