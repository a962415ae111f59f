/*
 * Horizontal, centred row of small rounded-rectangle views, one per page. InitIndicatorItems
 * rebuilds the row. The view keeps no record of the current dot, so the caller must call
 * onPageUnSelected for the old page and onPageSelected for the new one. Selecting a dot recolours
 * it and doubles its width, which lays out the row again.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under a pager: InitIndicatorItems makes one dot per page; the selected page's
 * dot is long and dark, the others short and light.
 */
public class MyPageIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFFE9B368;
    private static final int NORMAL_COLOR = 0xFFDDDDDD;

    private final float density;

    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cached for dp(), which rounds: 6 dp at density 2.75 is 16.5, rounded to 17 pixels.
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Replaces the dots with count unselected dots. */
    public void InitIndicatorItems(int count) {
        // Clearing first makes repeated calls replace the dots rather than add to them, e.g. when
        // the page count changes.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dp(6), dp(3));
            lp.leftMargin = dp(2);
            lp.rightMargin = dp(2);
            addView(dot, lp);
            // Every dot starts unselected; none is highlighted until onPageSelected is called.
            paint(dot, false);
        }
    }

    public void onPageSelected(int position) {
        // getChildAt returns null past the last dot, so a position beyond the count is ignored.
        View dot = getChildAt(position);
        if (dot != null) {
            paint(dot, true);
        }
    }

    public void onPageUnSelected(int position) {
        View dot = getChildAt(position);
        if (dot != null) {
            paint(dot, false);
        }
    }

    private void paint(View dot, boolean selected) {
        // A new drawable each time, so no two dots share a background whose colour change would
        // affect both.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(2));
        bg.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        dot.setBackground(bg);
        // Selected dots are 12 dp wide and the others 6 dp; the height stays 3 dp.
        ViewGroupParamsWidth(dot, selected ? dp(12) : dp(6));
    }

    private void ViewGroupParamsWidth(View dot, int width) {
        // The cast holds because every dot was added with this layout's LayoutParams.
        LayoutParams lp = (LayoutParams) dot.getLayoutParams();
        lp.width = width;
        dot.setLayoutParams(lp);
    }

    private int dp(int v) {
        return Math.round(v * density);
    }
}
