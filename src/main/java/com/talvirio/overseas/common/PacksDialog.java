/*
 * Dialog that shows a message and one action button, with the caller's type string setting both
 * the button label and what the button opens. The close icon and an outside touch only dismiss the
 * dialog. The action button starts the matching activity from the host, sends the host a back
 * press, and then dismisses the dialog.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;

public class PacksDialog extends Dialog {
    private ImageView close_dialog;
    private TextView determi_text, determi_but;
    /**
     * The host must be an Activity because the action button starts activities, sets transitions
     * and calls onBackPressed on it.
     */
    private Activity mContext;
    private String content, type;

    public PacksDialog(Activity context, String content, String type) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.content = content;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packs_dialog);
        close_dialog = (ImageView) findViewById(R.id.close_dialog);
        determi_text = (TextView) findViewById(R.id.determi_text);
        determi_but = (TextView) findViewById(R.id.determi_but);
        determi_text.setText(content);
        // "carryOut" gets its own label and every other type gets the common one; type must not be
        // null, since equals is called on it.
        if (type.equals("carryOut")) {
            determi_but.setText(R.string.packs_dialog_text2);
        } else {
            determi_but.setText(R.string.packs_dialog_text1);
        }
        close_dialog.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(PacksDialog.this);
            }
        });

        determi_but.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types map to screens: "dayLuck" opens YunShiActivity, "testName" opens
                // NameActivity and "qiuGua" opens GuaRound, each with a slide-in transition.
                // "carryOut" opens PacksCarryOut after an analytics event and without a custom
                // transition. Any other type opens nothing but still closes the host and the
                // dialog.
                if (type.equals("dayLuck")) {
                    Intent intent = new Intent(mContext, YunShiActivity.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else if (type.equals("testName")) {
                    Intent intent = new Intent(mContext, NameActivity.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else if (type.equals("qiuGua")) {
                    Intent intent = new Intent(mContext, GuaRound.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else if (type.equals("carryOut")) {
                    MobclickAgent.onEvent(mContext, "openPacks");
                    Intent intent = new Intent(mContext, PacksCarryOut.class);
                    mContext.startActivity(intent);
                }
                // The host activity then receives a back press, which with default Activity
                // behavior finishes it, so the host is left behind as the new screen opens.
                mContext.onBackPressed();
                closeDialog(PacksDialog.this);
            }
        });

        setCanceledOnTouchOutside(true);
    }

    private void closeDialog(Dialog mDialog) {
        mDialog.dismiss();
    }
}
