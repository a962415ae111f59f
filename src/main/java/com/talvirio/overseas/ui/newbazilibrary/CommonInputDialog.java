/*
 * Shows a centered dialog with a title, a text field and two buttons, and passes the typed text to
 * a DialogCallBack. The caller chains the setters, then calls build(), which inflates
 * dialog_common_input, copies the stored texts into the views once and wires both buttons; show()
 * comes from Dialog. Text setters called after build() no longer change the views. The callback is
 * read at click time, so it may be set later. The confirm button checks the text before calling
 * back, and both buttons hide the soft keyboard and dismiss.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvirio.overseas.R;

public class CommonInputDialog extends Dialog {
    Context context;
    ViewHolder viewHolder;
    SpannableStringBuilder desc;
    DialogCallBack dialogCallBack;
    String rightText;
    String leftText;
    String titleText;
    Integer iconId;
    String permission;

    public CommonInputDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public CommonInputDialog setDesc(SpannableStringBuilder desc) {
        this.desc = desc;
        return this;
    }

    public CommonInputDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonInputDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public CommonInputDialog setIconId(Integer iconId) {
        this.iconId = iconId;
        return this;
    }


    public CommonInputDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonInputDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Must run after the text setters and before show(): setUi reads the fields only here, and
     * without build() no content view or click listeners are ever set.
     */
    public CommonInputDialog build() {
        initView();
        return this;
    }

    public CommonInputDialog setDialogCallback(DialogCallBack dialogCallback) {
        this.dialogCallBack = dialogCallback;
        return this;
    }

    private void initView() {
        View dialogView = View.inflate(context, R.layout.dialog_common_input, null);
        setContentView(dialogView);
        viewHolder = new ViewHolder(dialogView);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setUi(viewHolder);
        setListener(viewHolder);
    }

    private void setUi(ViewHolder viewHolder) {
        // Each text replaces the layout default only when it is non-empty, so null or "" keeps the
        // layout's own text; desc becomes the starting value of the editable field.
        if (!StringUtils.isEmpty(leftText)) {
            viewHolder.tvCancel.setText(leftText);
        }
        if (!StringUtils.isEmpty(rightText)) {
            viewHolder.tvSure.setText(rightText);
        }
        if (!StringUtils.isEmpty(desc)) {
            viewHolder.et.setText(desc);
        }

        if (!StringUtils.isEmpty(titleText)) {
            viewHolder.tvTitle.setText(titleText);
        }
    }

    private void setListener(ViewHolder viewHolder) {

        // Empty input shows a toast and keeps the dialog open, and so does input longer than 12
        // chars. length() counts UTF-16 units, so 12 characters pass and 13 are refused. For
        // example, "abcdefghijklm" (13) gives the toast and no callback.
        viewHolder.tvSure.setOnClickListener(view -> {
            if (StringUtils.isEmpty(viewHolder.et.getText().toString())) {
                ToastUtils.showShort("請輸入內容");
                return;
            }
            if(!StringUtils.isEmpty(viewHolder.et.getText().toString())) {
                if(viewHolder.et.getText().toString().length() > 12) {
                    ToastUtils.showShort("不能超過12個字符");
                    return;
                }
            }
            // The callback runs before the keyboard is hidden and the dialog dismissed, so if it
            // throws, the dialog stays open.
            if (dialogCallBack != null) {
                dialogCallBack.onSure(viewHolder.et.getText().toString());
            }
            // The keyboard is hidden before dismiss() while the EditText still has a window token.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewHolder.et.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

            CommonInputDialog.this.dismiss();
        });
        // Cancel only hides the keyboard and dismisses; the callback is not called, so the caller
        // gets no signal for a cancel.
        viewHolder.tvCancel.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewHolder.et.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            CommonInputDialog.this.dismiss();
        });
    }

    /**
     * Holds the four views found by id in the inflated layout; it is built once in initView.
     */
    static class ViewHolder {
        TextView tvSure;
        TextView tvCancel;
        EditText et;
        TextView tvTitle;

        ViewHolder(View view) {
            this.tvSure = view.findViewById(R.id.tv_sure);
            this.tvCancel = view.findViewById(R.id.tv_cancel);
            this.et = view.findViewById(R.id.et);
            this.tvTitle = view.findViewById(R.id.tv_title);

        }
    }

    public interface DialogCallBack {
        void onSure(String content);
    }
}
