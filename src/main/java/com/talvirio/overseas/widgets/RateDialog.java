/*
 * The layout is set in the constructor, so both rows exist as soon as the dialog is created,
 * before show(). Nothing here sets their click handling.
 */
package com.talvirio.overseas.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvirio.overseas.R;

/**
 * Asks the user to rate the app: row 1 ("rate it") and row 2 ("tell us what to improve"); the
 * opener sets what each row does. The close mark just dismisses.
 */
public class RateDialog extends Dialog {

    /**
     * Public so the opener can attach listeners directly; no listener is set on either row in this
     * class.
     */
    public RelativeLayout rl_item1;
    public RelativeLayout rl_item2;

    public RateDialog(Activity context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_rate);
        rl_item1 = (RelativeLayout) findViewById(R.id.rl_item1);
        rl_item2 = (RelativeLayout) findViewById(R.id.rl_item2);
        findViewById(R.id.rate_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The back key also cancels, since setCancelable is left at its default.
        setCanceledOnTouchOutside(true);
    }
}
