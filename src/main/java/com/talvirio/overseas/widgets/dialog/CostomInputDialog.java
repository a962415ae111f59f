/*
 * Lets the user type a custom note and returns it through a
 * NoteInfoSelectDialog.SelectItemListener, with true as the second argument. Close and cancel both
 * dismiss without reporting anything.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.overseas.R;

public class CostomInputDialog extends Dialog {

    /**
     * Called only from the finish button, never on close or cancel.
     */
    NoteInfoSelectDialog.SelectItemListener selectItemListener;

    public CostomInputDialog(Context context, NoteInfoSelectDialog.SelectItemListener callBack) {
        super(context, R.style.MyDialog);
        this.selectItemListener = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_note_view);
        ImageView mCloseIv = findViewById(R.id.close);
        mCloseIv.setOnClickListener(v -> {
            dismiss();
        });
        TextView mCancelTv = findViewById(R.id.btn_cancel);
        mCancelTv.setOnClickListener(v -> {
            dismiss();
        });
        EditText mInputEt = findViewById(R.id.et_custom);
        TextView mFinishTv = findViewById(R.id.btn_finish);
        mFinishTv.setOnClickListener(v -> {
            String text = mInputEt.getText().toString();
            // Empty input keeps the dialog open and reports nothing. Any non-empty text, even just
            // spaces, is passed on and the dialog closes.
            if (text.length() > 0) {
                selectItemListener.onSelectInfo(text, true);
                dismiss();
            }
        });

    }
}
