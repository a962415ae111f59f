/*
 * A GridLayoutManager with auto-measure switched on and a flag that can block vertical scrolling.
 * An IndexOutOfBoundsException thrown during layout is caught, so it does not crash the page.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager for grids placed inside a scrolling page: it measures all its rows so the
 * grid takes its full height, and a caller may switch vertical scrolling off.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure lets a wrap_content RecyclerView take its size from the children laid out
        // in it.
        setAutoMeasureEnabled(true);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal grid still returns false here even when
        // scrolling is enabled.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The data changed between measure and layout; the next layout pass shows it.
        }
    }
}
