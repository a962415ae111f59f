/*
 * Builds a popup once in the constructor, holding a RecyclerView of ChooseLampSetItem rows and a
 * confirm button, and shows it centred over the activity. The chained setters only record size,
 * icon, dimming and animation choices, which show applies each time it is called. While the popup
 * is shown, the activity window's alpha is lowered, and the dismiss listener restores it however
 * the popup closes: outside touch, back or dismiss. Item taps go to the adapter's listener; the
 * confirm button calls the confirm listener and does not close the popup.
 */
package com.talvirio.overseas.widgets.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CenterMenuAdapter;
import com.talvirio.overseas.ben.ChooseLampSetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-select menu in a popup window centred on the screen: a list of items whose checked
 * state a tap toggles, and a confirm button. Set up with the chained setters, then show(anchor).
 */
public class CenterMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public interface onConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * Alpha of the whole activity window while the menu is up; dismissal restores 1.
     */
    private static final float DIM_ALPHA = 0.7f;

    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View content;
    private final CenterMenuAdapter mAdapter;
    private final List<ChooseLampSetItem> menuItemList = new ArrayList<>();
    private int popHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private int popWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * 0 means no style was chosen, in which case the popup keeps its default animation.
     */
    private int animationStyle;
    private onConfirmClickListener confirmClickListener;

    public CenterMenu(Activity context) {
        mContext = context;
        // Inflated with no parent, so the root's layout size attributes are not applied; the
        // popup's size comes from popWidth and popHeight.
        content = LayoutInflater.from(context).inflate(R.layout.center_menu_popup, null);
        RecyclerView recyclerView = content.findViewById(R.id.center_menu_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter receives the field's initial value, true. Calling showIcon later pushes any
        // change to it.
        mAdapter = new CenterMenuAdapter(context, this, showIcon);
        recyclerView.setAdapter(mAdapter);
        content.findViewById(R.id.center_menu_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                }
            }
        });
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(content);
        // The popup is focusable, has a background and allows outside touches, so a touch outside
        // it or the back key dismisses it and fires onDismiss.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming that show applied, whatever closed the popup.
                if (dimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
    }

    public CenterMenu setHeight(int height) {
        popHeight = height;
        return this;
    }

    public CenterMenu setWidth(int width) {
        popWidth = width;
        return this;
    }

    public CenterMenu showIcon(boolean show) {
        showIcon = show;
        mAdapter.setShowIcon(show);
        return this;
    }

    public CenterMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public CenterMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public CenterMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    /** Adds the items to the list shown (the items themselves, so their flags are shared). */
    public CenterMenu addMenuList(List<ChooseLampSetItem> list) {
        // Appends rather than replaces, so repeated calls can add duplicates. The adapter gets the
        // same list object each time.
        menuItemList.addAll(list);
        mAdapter.setData(menuItemList);
        return this;
    }

    public CenterMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mAdapter.setOnMenuItemClickListener(listener);
        return this;
    }

    public CenterMenu setOnConfirmClickListener(onConfirmClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    /** Shows the menu centred in the window that holds the anchor. */
    public CenterMenu show(View anchor) {
        // Size is applied on every call, so setters used between shows take effect on the next
        // show.
        mPopupWindow.setWidth(popWidth);
        mPopupWindow.setHeight(popHeight);
        // needAnimationStyle true with no style set keeps the popup's default animation; false
        // forces 0, which means no animation.
        if (needAnimationStyle && animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        } else if (!needAnimationStyle) {
            mPopupWindow.setAnimationStyle(0);
        }
        // A second show while the popup is open only updates size and animation and does not dim
        // twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            if (dimBackground) {
                setBackgroundAlpha(DIM_ALPHA);
            }
        }
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the activity window's own attributes. The popup is a separate window, so it
        // stays fully opaque.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
