/*
 * Shows a bottom-anchored, full-width dialog offering seven choices. A tap reports the choice's
 * number, 1 to 7, through the DialogCallBack and closes the dialog. build must be called to
 * inflate and wire the views. The callback can be set before or after build, because the click
 * listener reads the field only at tap time.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogChooseGuaWayBinding;
import com.talvirio.overseas.utils.DialogUtil;

public class ChooseGuaWayDialog extends Dialog {
    Activity mActivity;
    DialogUtil.DialogCallBack dialogCallBack;


    public ChooseGuaWayDialog(Activity context) {
        super(context, R.style.MyDialog);
        mActivity = context;


    }


    public ChooseGuaWayDialog build() {
        initView();
        return this;
    }


    public ChooseGuaWayDialog setDialogCallBack(DialogUtil.DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    private void initView() {
        DialogChooseGuaWayBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_choose_gua_way, null, false);
        setContentView(binding.getRoot());


        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The root was inflated without a parent, so its layout params are read only after
        // setContentView has attached it. The width is then forced to the screen's pixel width.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);


        getWindow().setDimAmount(0.8f);//背景透明度
        getWindow().setGravity(Gravity.BOTTOM);//弹窗位置
        init(binding);
    }


    private void init(DialogChooseGuaWayBinding binding) {

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });


        TextView[] tvs = {binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6, binding.tv7};
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap is ignored and the dialog stays open.
                if (dialogCallBack != null) {
                    dialogCallBack.onSure("", (Integer) v.getTag());
                    dismiss();
                }
            }
        };

        for (int i = 0; i < tvs.length; i++) {
            // Tags start at 1, so tv1 reports 1 and tv7 reports 7.
            tvs[i].setTag(i + 1);
            tvs[i].setOnClickListener(onClickListener);
        }
    }
}
