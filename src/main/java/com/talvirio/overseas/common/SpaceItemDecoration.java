/*
 * Sets item offsets so every row has space pixels below it and only adapter item 0 also gets space
 * above.
 */
package com.talvirio.overseas.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size (in pixels) between the rows of a RecyclerView: above the first
 * row and below every row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // This uses the adapter position rather than the child index. A view with NO_POSITION
        // (-1), such as one being removed, gets no top gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
