/*
 * Bottom-anchored confirmation dialog that exposes its two buttons as public fields for the caller
 * to wire up. The buttons are looked up in onCreate, so the fields stay null until the dialog has
 * been created, for example by show().
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.talvirio.overseas.R;

/**
 * 退出确认弹窗
 */
public class ExitConfirmDialog extends AppCompatDialog {
    public TextView exitButton;
    public TextView gotoJumpButton;

    public ExitConfirmDialog(Context context) {
        super(context, R.style.Theme_BottomDialog_Base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_confirm);
        this.exitButton = findViewById(R.id.ecit_button);
        this.gotoJumpButton = findViewById(R.id.goto_jump_button);
    }

    /**
     * Resizing in onStart, after the content is set, makes the window span the full width and sit
     * at the bottom, with its height taken from getPeekHeight.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getPeekHeight());
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }


    /**
     * A subclass can override this to return a fixed height instead of wrapping the content.
     */
    @SuppressWarnings("WeakerAccess")
    protected int getPeekHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
