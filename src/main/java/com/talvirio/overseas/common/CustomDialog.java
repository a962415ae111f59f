/*
 * A bottom sheet with two optional rows and a cancel row, all of whose taps go through onClick to
 * MyDialogInterface. The constructor stores the texts, visibility flags and listener; onCreate
 * inflates the layout, pins the window to the bottom at full width, and applies them. After a tap
 * the dialog stays open unless the listener dismisses it.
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
 * Choice sheet at the bottom of the screen with up to two options and a cancel row (e.g. take a
 * photo / pick from the album). Each row reports to MyDialogInterface with this dialog, and the
 * listener decides whether to close it.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private final String firstText;
    private final boolean showFirst;
    private final String secondText;
    private final boolean showSecond;
    private final MyDialogInterface myDialogInterface;

    /**
     * The texts are shown as given; a false show flag hides that row entirely.
     */
    public CustomDialog(Context context, String firstText, boolean showFirst, String secondText,
                        boolean showSecond, MyDialogInterface myDialogInterface) {
        super(context, R.style.MyDialog);
        this.firstText = firstText;
        this.showFirst = showFirst;
        this.secondText = secondText;
        this.showSecond = showSecond;
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_choice);
        Window window = getWindow();
        if (window != null) {
            // Width fills the screen and height follows the layout, the same placement
            // BottomDialog uses.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView first = (TextView) findViewById(R.id.custom_dialog_first);
        TextView second = (TextView) findViewById(R.id.custom_dialog_second);
        TextView cancel = (TextView) findViewById(R.id.custom_dialog_cancel);
        first.setText(firstText);
        second.setText(secondText);
        first.setVisibility(showFirst ? View.VISIBLE : View.GONE);
        // GONE takes a hidden row out of the layout, so it leaves no gap.
        second.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every row, cancel included, just closes the dialog.
        if (myDialogInterface == null) {
            dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.custom_dialog_first) {
            myDialogInterface.firstButton(this);
        } else if (id == R.id.custom_dialog_second) {
            myDialogInterface.secondButton(this);
        } else {
            myDialogInterface.cancelButton(this);
        }
    }

    /**
     * Each method receives the dialog so that the listener can dismiss it or keep it open. Closing
     * with the back key cancels the dialog without calling cancelButton.
     */
    public interface MyDialogInterface {
        void firstButton(Dialog dialog);

        void secondButton(Dialog dialog);

        void cancelButton(Dialog dialog);
    }
}
