/*
 * Shows a bottom dialog with three text buttons: add from the library, add by hand, or cancel.
 * Clicks go to the single onClick, which passes this dialog and the button code to the listener.
 * Cancel, and any other view wired to this listener, dismisses the dialog here.
 */
package com.talvirio.overseas.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvirio.overseas.R;

/**
 * Bottom sheet asking how to add a friend: from the bazi library (button id 1) or by entering the
 * data by hand (button id 2). The choice goes to the listener with this dialog, which the listener
 * dismisses; cancel just closes it.
 */
public class AddFriendDialog extends Dialog implements View.OnClickListener {

    /** Receives the dialog and the chosen button: 1 from the library, 2 entered by hand. */
    public interface MyAddFriendDilogInterface {
        void selectButton(Dialog mDialog, int id);
    }

    /**
     * Final and possibly null; with a null listener the two choices do nothing and the dialog
     * stays open.
     */
    private final MyAddFriendDilogInterface mListener;

    public AddFriendDialog(Context context, MyAddFriendDilogInterface listener) {
        // The bottom-dialog theme is passed to the base constructor, so it applies before the
        // layout is set.
        super(context, R.style.Theme_BottomDialog_Base);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.add_friend_dialog);
        TextView fromLibrary = findViewById(R.id.add_friend_library);
        TextView byHand = findViewById(R.id.add_friend_manual);
        TextView cancel = findViewById(R.id.add_friend_cancel);
        fromLibrary.setOnClickListener(this);
        byHand.setOnClickListener(this);
        cancel.setOnClickListener(this);
        Window window = getWindow();
        // getWindow can return null, so the layout and gravity are set only when a window exists.
        if (window != null) {
            // Full width with wrapped height, placed at the bottom, so the dialog appears as a
            // sheet along the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_friend_library) {
            // The dialog is passed with the code so that the listener can dismiss it.
            if (mListener != null) mListener.selectButton(this, 1);
        } else if (id == R.id.add_friend_manual) {
            if (mListener != null) mListener.selectButton(this, 2);
        } else {
            // Every other clicked id lands here, which covers the cancel button.
            dismiss();
        }
    }
}
