/*
 * Computes each cell's insets so that the gaps in a grid are even and every column keeps the same
 * width. RecyclerView calls getItemOffsets for every child during layout. The column is the
 * adapter position modulo spanCount, which assumes every item spans exactly one column.
 */
package selnovio.com.mylibrary.urils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid RecyclerView: columnSpacing between columns, rowSpacing
 * between rows, and with includeEdge the same gaps around the outside as well.
 * Example, 3 columns, spacing 12, no edge: the columns get (left, right) insets of (0, 8), (4, 4),
 * (8, 0), so every cell keeps the same width and each gap is 12.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) means a view that is being removed or has not been bound yet; outRect
        // is then left as it was passed in.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Edge case with 3 columns and spacing 12: the left insets are 12, 8 and 4 and the
            // right insets 4, 8 and 12. Every cell loses 16, and each inner gap is 4 + 8 = 12.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            // Only the first row gets a top inset, while every row gets a bottom one, so rows end
            // up rowSpacing apart with the same margin at the top and the bottom.
            if (position < spanCount) {
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing;
        } else {
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }
}
