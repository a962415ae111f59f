/*
 * Bottom-anchored, full-width share dialog with four image buttons. Each button forwards a tap to
 * one method of the MyDialogInterface passed to the constructor, along with the dialog itself. The
 * dialog does not dismiss itself when a button is tapped; tapping outside it cancels it.
 */
package com.talvirio.overseas.ui.qifufo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvirio.overseas.R;

public class FoSelectShareDialog extends Dialog {

    private ImageView share_but01;
    private ImageView share_but02;
    private ImageView share_but03;
    private ImageView share_but04;
    private MyDialogInterface myDialogInterface;

    /**
     * Buttons map to these methods out of declaration order: the first calls qqShare, the second
     * WechatShare, the third WechatCircleShare and the fourth weiboShare.
     */
    public interface MyDialogInterface {
        void WechatCircleShare(Dialog dialog);

        void WechatShare(Dialog dialog);

        void qqShare(Dialog dialog);

        void weiboShare(Dialog dialog);
    }

    /**
     * The callback is called on every button tap without a null check, so it must be non-null.
     */
    public FoSelectShareDialog(Context context, MyDialogInterface myDialogInterface) {
        super(context, R.style.customDialog);
        this.myDialogInterface = myDialogInterface;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fo_select_share);
        share_but01 = (ImageView) findViewById(R.id.share_but01);
        share_but02 = (ImageView) findViewById(R.id.share_but02);
        share_but03 = (ImageView) findViewById(R.id.share_but03);
        share_but04 = (ImageView) findViewById(R.id.share_but04);

        share_but01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialogInterface.qqShare(FoSelectShareDialog.this);

            }
        });
        share_but02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialogInterface.WechatShare(FoSelectShareDialog.this);

            }
        });
        share_but03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialogInterface.WechatCircleShare(FoSelectShareDialog.this);

            }
        });
        share_but04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialogInterface.weiboShare(FoSelectShareDialog.this);

            }
        });

        // Together with bottom gravity, match-parent width and wrap-content height, these settings
        // make the window a sheet along the bottom edge; they are set in onCreate, after the
        // content view.
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setWindowAnimations(R.style.PopupAnimation);
    }

}
