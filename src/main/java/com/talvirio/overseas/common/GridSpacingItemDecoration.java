/*
 * Adds no behaviour of its own. Both constructors pass their arguments straight to the library
 * decoration, one with a single spacing and one with separate column and row spacing.
 */
package com.talvirio.overseas.common;

/**
 * The app's name for {@link selnovio.com.mylibrary.urils.GridSpacingItemDecoration}: even gaps
 * between the cells of a grid RecyclerView.
 */
public class GridSpacingItemDecoration extends selnovio.com.mylibrary.urils.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge) {
        super(spanCount, columnSpacing, rowSpacing, includeEdge);
    }
}
