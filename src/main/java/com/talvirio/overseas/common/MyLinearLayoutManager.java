/*
 * A LinearLayoutManager with auto-measure switched on. Vertical scrolling stays off until
 * setScrollEnabled(true) is called.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for lists placed inside a scrolling page: the list measures all its rows
 * so it takes its full height, and it does not scroll by itself (the page scrolls).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts false, unlike MyGridLayoutManager, whose flag starts true.
     */
    private boolean isScrollEnabled = false;

    public MyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lets a wrap_content RecyclerView size itself to all its laid-out rows.
        setAutoMeasureEnabled(true);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
