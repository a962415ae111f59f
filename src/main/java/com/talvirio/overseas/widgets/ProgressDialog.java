/*
 * Shows a progress indicator in a dialog built from the progress layout under the customDialog
 * style; the type given to the constructor is kept and read once in onCreate to choose the content
 * background.
 */
package com.talvirio.overseas.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvirio.overseas.R;

public class ProgressDialog extends Dialog {
    Context context;
    RelativeLayout rlcontent;
    int type;

    public ProgressDialog(Context context, int type) {
        super(context, R.style.customDialog);
        this.context = context;
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress);
        rlcontent = findViewById(R.id.rlcontent);
        // Type 1 turns the rlcontent container fully transparent; any other type keeps the
        // layout's own background.
        if (type == 1) {
            rlcontent.setBackgroundColor(Color.parseColor("#00000000"));
            setCancelable(true);
        }
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected int getPeekHeight() {

        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
