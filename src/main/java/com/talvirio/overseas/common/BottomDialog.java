/*
 * Shows a caller-supplied view as a full-width sheet pinned to the bottom of the screen, in the
 * MyDialog style, which a tap outside dismisses. setView sets the content and the window's
 * placement in one step, so it is called before the dialog is shown.
 */
package com.talvirio.overseas.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvirio.overseas.R;

/**
 * Sheet at the bottom of the screen, full width, holding the view the caller sets; a tap outside
 * closes it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(true);
    }

    public void setView(View view) {
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
