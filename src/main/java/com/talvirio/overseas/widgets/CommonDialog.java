/*
 * Builds a centred confirm dialog from values gathered by chained setters. build() inflates the
 * layout, applies whichever texts were set and wires the buttons, so the setters must run before
 * build(). Each button dismisses the dialog first and then calls the callback.
 */
package com.talvirio.overseas.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogCommonBinding;

/**
 * A confirm dialog: title, description and two buttons (left cancels, right confirms), each
 * closing the dialog and reporting to the callback. build() must be called before show().
 */
public class CommonDialog extends Dialog {
    private final Activity mActivity;
    /**
     * Optional. When null, the buttons still dismiss the dialog but no one is told.
     */
    private DialogCallBack dialogCallBack;
    private String titleText;
    /**
     * Held as a CharSequence so the spans of the SpannableStringBuilder given to setDesc reach the
     * TextView intact.
     */
    private CharSequence desc;
    private String leftText;
    private String rightText;

    public CommonDialog(Activity context) {
        super(context, R.style.MyDialog);
        mActivity = context;
    }

    public CommonDialog setDialogCallback(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    public CommonDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonDialog setDesc(SpannableStringBuilder desc) {
        this.desc = desc;
        return this;
    }

    public CommonDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CommonDialog build() {
        DialogCommonBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_common, null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Not null only because setContentView has just attached the root with window layout
        // params. The root was inflated without a parent, so it had none before.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Four fifths of the screen width, e.g. 1080 * 4 / 5 = 864 pixels. Multiplying first keeps
        // integer division from making 4 / 5 zero.
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        binding.getRoot().setLayoutParams(layoutParams);
        getWindow().setDimAmount(0.6f);
        getWindow().setGravity(Gravity.CENTER);

        // Texts that were never set leave the layout's own defaults in place.
        if (titleText != null) {
            binding.tvTitle.setText(titleText);
        }
        if (desc != null) {
            binding.tvDesc.setText(desc);
        }
        if (leftText != null) {
            binding.tvCancel.setText(leftText);
        }
        if (rightText != null) {
            binding.tvSure.setText(rightText);
        }
        // The close icon only dismisses the dialog; no callback is called.
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel fires only from this button. The close icon, the back key and an
                // outside touch all close the dialog without calling it.
                dismiss();
                if (dialogCallBack != null) {
                    dialogCallBack.onCancel();
                }
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogCallBack != null) {
                    dialogCallBack.onSure();
                }
            }
        });
        return this;
    }

    public interface DialogCallBack {
        void onSure();

        void onCancel();
    }
}
