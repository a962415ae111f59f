/*
 * Shows a full-screen dialog with a title and an HTML description, both set through chained
 * setters. init copies title and desc into the views once, so setTitle and setDesc must be called
 * before build; later calls change only the fields. Back and outside touches cannot cancel it, but
 * a tap on the root layout or the close icon dismisses it.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogLiuYaoDescBinding;
import com.talvirio.overseas.utils.DialogUtil;

public class LiuYaoDescDialog extends Dialog {
    Activity mActivity;
    DialogUtil.DialogCallBack dialogCallBack;
    String title;
    String desc;


    public LiuYaoDescDialog(Activity context) {
        super(context, R.style.MyDialog);
        mActivity = context;


    }


    public LiuYaoDescDialog build() {
        initView();

        return this;
    }


    public LiuYaoDescDialog setDialogCallBack(DialogUtil.DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    public LiuYaoDescDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public LiuYaoDescDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }


    private void initView() {
        DialogLiuYaoDescBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_liu_yao_desc, null, false);
        setContentView(binding.getRoot());


        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Both dimensions come from the display metrics, so the content covers the whole screen in
        // pixels.
        layoutParams.height = mActivity.getResources().getDisplayMetrics().heightPixels;
        binding.getRoot().setLayoutParams(layoutParams);


        getWindow().setDimAmount(0.8f);//背景透明度
        getWindow().setGravity(Gravity.CENTER);//弹窗位置
        init(binding);
    }


    private void init(DialogLiuYaoDescBinding binding) {
        // The root fills the screen, so a tap anywhere that no child handles closes the dialog,
        // even though setCancelable(false) blocks back and outside dismissal.
        binding.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        binding.tvTitle.setText(title);
        // A null or empty desc leaves the description view with its layout text. Otherwise the
        // string is parsed as HTML.
        if (!StringUtils.isEmpty(desc)) {
            binding.tvDesc.setText(Html.fromHtml(desc));
        }
    }

}
