/*
 * Shows a bottom sheet for entering a title of at most 20 characters, with a three-column grid of
 * preset phrases that append to the input. setTitleList must be called before build, because init
 * hands that list to the TextAdapter once. A text watcher trims overflow and updates an n/20
 * counter. The submit button returns the current text with -1 through the DialogCallBack and
 * dismisses the dialog.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.DialogLiuYaoTitleBinding;
import com.talvirio.overseas.utils.DialogUtil;
import com.talvirio.overseas.widgets.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiuYaoTitleDialog extends Dialog {
    Activity mActivity;
    DialogUtil.DialogCallBack dialogCallBack;
    /**
     * Starts empty, so building without setTitleList gives an empty phrase grid.
     */
    List<String> titleList = new ArrayList<>();


    public LiuYaoTitleDialog(Activity context) {
        super(context, R.style.MyDialog);
        mActivity = context;


    }


    public LiuYaoTitleDialog build() {
        initView();
        return this;
    }

    public LiuYaoTitleDialog setTitleList(List<String> titles) {
        this.titleList = titles;
        return this;
    }

    public LiuYaoTitleDialog setDialogCallBack(DialogUtil.DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;

        return this;
    }


    private void initView() {
        DialogLiuYaoTitleBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.dialog_liu_yao_title, null, false);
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


    private void init(DialogLiuYaoTitleBinding binding) {

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputValue = binding.etInput.getText().toString();
                // On overflow the text is cut to its first 20 characters and the cursor moves to
                // the end. setText fires this method again, but the second pass sees exactly 20
                // characters and skips the cut, so it does not recur.
                if (!StringUtils.isEmpty(inputValue) && inputValue.length() > 20) {
                    ToastUtils.showShort("请填写20字以内的标题");
                    binding.etInput.setText(binding.etInput.getText().toString().substring(0, 20));
                    binding.etInput.setSelection(binding.etInput.getText().toString().length());
                }
                // Runs on every change after any trim, so the counter never shows more than 20.
                binding.tvInputNumber.setText(binding.etInput.getText().toString().length() + "/20");

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        binding.slSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is submitted too. With no callback set, the tap does nothing and the
                // dialog stays open.
                String inputValue = binding.etInput.getText().toString();
                if (dialogCallBack != null) {
                    dialogCallBack.onSure(inputValue, -1);
                    dismiss();
                }


            }
        });


        TextAdapter textAdapter = new TextAdapter(R.layout.item_liuyao_text, titleList);
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appends the tapped phrase to the current text. For example, 18 typed characters
                // plus a 4-character phrase make 22, which the watcher cuts back to 20 with a
                // toast.
                binding.etInput.setText(binding.etInput.getText().toString() + titleList.get(position));

            }
        });

        binding.rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rv.setAdapter(textAdapter);


    }
}
