/*
 * Shows a CommonDialog with a title, a styled description and two button labels, wired to the
 * caller's callback. The nested DialogCallBack interface is not used by showCommon, which takes
 * CommonDialog.DialogCallBack instead.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.talvirio.overseas.widgets.CommonDialog;

public class DialogUtil {
    public void showCommon(Activity mActivity, String title, String left, String right, SpannableStringBuilder spannableStringBuilder, CommonDialog.DialogCallBack mDialogCallBack){
        CommonDialog commonDialog=new CommonDialog(mActivity);
       // The setters chain on the dialog, and build() must run before show() so that the texts and
       // callback set above are applied.
       commonDialog.setDialogCallback(mDialogCallBack).setTitleText(title)
               .setDesc(spannableStringBuilder)
               .setLeftText(left)
               .setRightText(right).build().show();
    }

    /**
     * Only onSure must be implemented; onCancel has an empty default.
     */
    public interface DialogCallBack{
        /**
         * 确定回调
         * @param url
         * @param position
         */
        void onSure(String url, int position);

        /**
         * 取消回调
         */
        default void onCancel(){}
    }
}
