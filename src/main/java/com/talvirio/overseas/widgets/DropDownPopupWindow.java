/*
 * Builds and shows a list popup below an anchor view, all within the constructor. The entry equal
 * to currentData is taken out of the caller's list, and the remaining entries go into an
 * AdapterPopLogin. A tap reports the chosen string to the listener and closes the popup. Closing
 * by any route also calls the listener's onDismiss.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.talvirio.overseas.R;

import java.util.List;

public class DropDownPopupWindow extends PopupWindow {
    public DropDownPopupWindow(Context activity, View parent, List<String> data, String currentData, Drawable drawable, boolean isRegister, OnClickListener onClickListener) {
        // The padding is 0 dp, so the popup is exactly as wide as the anchor and is not shifted
        // left.
        final int padding = ConvertUtils.dp2px(0);
        for (int i = 0; i < data.size(); i++) {
            String data1 = data.get(i);
            // Removes the entry from the list that was passed in, so the caller's list changes
            // too.
            if (currentData.equals(data1)) {
                data.remove(data1);
            }
        }
        final AdapterPopLogin popAdapter = new AdapterPopLogin(activity, data,isRegister);
        // The popup that appears is this separate instance, built and shown here, not the object
        // being constructed.
        final PopupWindow popupWindow = new PopupWindow();
        final View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_select_view, null);
        popupWindow.setContentView(rootView);

        popupWindow.setWidth(parent.getWidth() + padding * 2);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable, together with the outside-touchable and focusable settings, lets
        // a tap outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onClickListener != null) {
                    onClickListener.onDismiss();
                }
            }
        });

        ListView listView = rootView.findViewById(R.id.list_view);
        FrameLayout frameLayout = rootView.findViewById(R.id.fl_root);
        frameLayout.setBackground(drawable);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener((parent1, view, position, l) -> {
            onClickListener.onClick(popAdapter.getItem(position));
            // Dismissing after the click also fires onDismiss, so the listener receives onClick
            // and then onDismiss.
            popupWindow.dismiss();
        });
        // When nothing is left to choose, no popup appears, so onDismiss is never called.
        if (popAdapter.getCount() > 0) {
            popupWindow.showAsDropDown(parent, -padding, 0);
        }
    }

    public interface OnClickListener {
        void onClick(String data);

        void onDismiss();
    }
}
