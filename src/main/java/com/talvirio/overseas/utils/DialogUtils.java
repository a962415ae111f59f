/*
 * Builds and shows custom Dialogs from layout resources, all with the car_order_dialog style
 * except the showDialog helpers, which take a theme. Each method inflates its layout, fills text,
 * wires listeners and shows the dialog. The buy dialogs also return the Dialog so callers can
 * dismiss it from their listeners. The showDialog helpers only create and fill the dialog; the
 * caller must call show().
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;

public class DialogUtils {


    /**
     * Reads the service number from SharedPreferences under "csmobile" and shows it. Only the
     * close icon dismisses the dialog itself; the number tap hands the open dialog to the caller,
     * who decides whether to dismiss it.
     */
    public  static void showCustomerServiceDiaolg(final Activity mContext, final MyCustomerServiceDialogInterface myInterface){

        LayoutInflater inflater = mContext.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.customer_service_diaolg, null,
                false);

        ImageView close_icon=(ImageView) dialogView.findViewById(R.id.close_icon);

        TextView TV_phoneNumber=(TextView) dialogView.findViewById(R.id.phoneNumber);

        TextView TV_weXinText=(TextView) dialogView.findViewById(R.id.weXinText);

        String   csmobile = SharedPreferencesUtil.getString(mContext, "csmobile");

        // The displayed text is the stored csmobile, the same value the callback receives.
        TV_phoneNumber.setText(csmobile);

        final Dialog dialogShow=new Dialog(mContext, R.style.car_order_dialog);
        dialogShow.setContentView(dialogView);
        dialogShow.show();

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogShow.dismiss();

            }
        });

        TV_phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // csmobile is captured when the dialog opens, so a value changed in preferences
                // afterwards is not seen here.
                myInterface.phoneNumber(dialogShow,csmobile);
            }
        });

        TV_weXinText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed text, not the TextView content, to the clipboard.
                cmb.setPrimaryClip(ClipData.newPlainText("TAG", "example_support"));
                Toast.makeText(mContext, mContext.getString(R.string.cope_success), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other handlers can still
                // react to it.
                return false;
            }
        });
    }


    /**
     * Both the close icon and the button only dismiss the dialog; no result is reported back.
     */
    public static void showTextDialog(Activity mContext,String TextTitle, String butText,String content){

        LayoutInflater inflater = mContext.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.text_dialog, null,
                false);

        ImageView close_icon=(ImageView) dialogView.findViewById(R.id.close_icon);
        TextView dialog_title=(TextView) dialogView.findViewById(R.id.dialog_title);
        TextView dialog_content=(TextView) dialogView.findViewById(R.id.dialog_content);
        Button dialog_but=(Button) dialogView.findViewById(R.id.dialog_but);

        dialog_title.setText(TextTitle);
        dialog_content.setText(content);
        dialog_but.setText(butText);


        final Dialog dialogShow=new Dialog(mContext, R.style.car_order_dialog);
        dialogShow.setContentView(dialogView);
        dialogShow.show();

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogShow.dismiss();

            }
        });

        dialog_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogShow.dismiss();

            }
        });

    }

    public interface MyCustomerServiceDialogInterface {
        void phoneNumber(Dialog dialogShow, String csmobile);
    }






    /**
     * context must be an Activity, because of the cast below; an Application context throws
     * ClassCastException. The given listeners do not dismiss the dialog, so they must close it
     * through the returned reference.
     */
    public static Dialog showbuyDialog(Context context, String str,
                                       OnClickListener onitemClick, OnClickListener cancelonitemClick) {

        Dialog alertDialog = new Dialog(context, R.style.car_order_dialog);
        Activity mActivity = (Activity) context;


        View view = mActivity.getLayoutInflater().inflate(R.layout.buy_dialog, null);
        TextView title = view.findViewById(R.id.buy_dialog_text);

        Button confirm_btn = view.findViewById(R.id.buy_dialog_but01);
        Button signinorsignup = view.findViewById(R.id.buy_dialog_but02);
        Button cancel_btn = view.findViewById(R.id.buy_dialog_but03);
        // The layout's middle button is hidden, leaving confirm and cancel.
        signinorsignup.setVisibility(View.GONE);

        confirm_btn.setOnClickListener(onitemClick);
        cancel_btn.setOnClickListener(cancelonitemClick);
        alertDialog.setContentView(view);

        title.setText(str);

        alertDialog.show();
        return alertDialog;

    }

    /**
     * Uses all three buttons of the same buy layout, with the same Activity cast precondition. The
     * listeners are attached after show(), which is harmless because they only fire on later taps.
     */
    public static Dialog showbuyDialog2(Context context, String str,
                                        OnClickListener signInClicListener,
                                        OnClickListener signUpClicListener,
                                        OnClickListener cancelonitemClick) {

        Activity mActivity = (Activity) context;


        View view = mActivity.getLayoutInflater().inflate(R.layout.buy_dialog, null);
        TextView title = view.findViewById(R.id.buy_dialog_text);
        title.setText(str);

        Button signIn_btn = view.findViewById(R.id.buy_dialog_but01);
        Button signUp_btn = view.findViewById(R.id.buy_dialog_but02);
        Button cancel_btn = view.findViewById(R.id.buy_dialog_but03);
        Dialog alertDialog = new Dialog(context, R.style.car_order_dialog);
        alertDialog.setContentView(view);
        alertDialog.show();


        signIn_btn.setOnClickListener(signInClicListener);
        signUp_btn.setOnClickListener(signUpClicListener);
        cancel_btn.setOnClickListener(cancelonitemClick);

        return alertDialog;

    }


    /**
     * Creates the dialog without showing it.
     */
    public static Dialog showDialog(Context ctx,View view,int ThemeType) {

        Dialog alertDialog = new Dialog(ctx, ThemeType);


        alertDialog.setContentView(view);

        return alertDialog;
    }

    /**
     * Same as the overload above, but passes the layout params to setContentView so the content
     * size can be given.
     */
    public static Dialog showDialog(Context ctx,View view,int ThemeType,ViewGroup.LayoutParams lp) {

        Dialog alertDialog = new Dialog(ctx, ThemeType);

        alertDialog.setContentView(view, lp);

        return alertDialog;
    }




}
