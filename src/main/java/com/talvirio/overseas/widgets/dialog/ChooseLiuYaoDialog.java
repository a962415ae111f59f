/*
 * Shows a bottom-anchored, full-width dialog with four row layouts as options. A tap passes the
 * row's position, starting at 0, to the DialogCallBack and dismisses the dialog. build inflates
 * the layout and wires the rows. The callback is read only at tap time, so it can be set before or
 * after build.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogChooseLiuYaoBinding;
import com.talvirio.overseas.utils.DialogUtil;

public class ChooseLiuYaoDialog extends Dialog {
    Activity mActivity;
    DialogUtil.DialogCallBack dialogCallBack;


    public ChooseLiuYaoDialog(Activity context) {
        super(context, R.style.MyDialog);
        mActivity = context;


    }


    public ChooseLiuYaoDialog build() {
        initView();
        return this;
    }


    public ChooseLiuYaoDialog setDialogCallBack(DialogUtil.DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    private void initView() {
        DialogChooseLiuYaoBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_choose_liu_yao, null, false);
        setContentView(binding.getRoot());


        setCanceledOnTouchOutside(true);
        setCancelable(true);

        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);


        getWindow().setDimAmount(0.8f);//背景透明度
        getWindow().setGravity(Gravity.BOTTOM);//弹窗位置
        init(binding);
    }


    private void init(DialogChooseLiuYaoBinding binding) {
        // Only guaView1 and guaView3 are given type 1. The other gua views keep whatever their
        // layout sets.
        binding.guaView1.setGuaType(1);
        binding.guaView3.setGuaType(1);


        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        LinearLayout[] lls = {binding.ll1, binding.ll2, binding.ll3, binding.ll4};
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no callback set does nothing and leaves the dialog open.
                if (dialogCallBack != null) {
                    dialogCallBack.onSure("", (Integer) v.getTag());
                    dismiss();
                }
            }
        };

        for (int i = 0; i < lls.length; i++) {
            // Tags here start at 0, so ll1 reports 0 and ll4 reports 3, unlike the tags in
            // ChooseGuaWayDialog, which start at 1.
            lls[i].setTag(i);
            lls[i].setOnClickListener(onClickListener);
        }
    }
}
