/*
 * getItemOffsets reserves room right of and below each cell, and onDraw paints the divider
 * drawable into that room. Both apply the same two rules from the adapter position, the span count
 * and the item count: no right line on a cell that ends a row, and no bottom line in the last row.
 * Because of this the reserved space and the drawing stay in step.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Draws the theme's list divider between the cells of a grid: a line under every row but the last
 * and a line right of every column but the last.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

	private final Drawable mDivider;

	public DividerGridItemDecoration(Context context) {
		// The divider is the theme's android:listDivider. If the theme has none, mDivider is null,
		// so nothing is drawn and size gives 0 offsets.
		TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		mDivider = a.getDrawable(0);
		a.recycle();
	}

	private int size(boolean horizontal) {
		if (mDivider == null) {
			return 0;
		}
		// Horizontal lines take the drawable's height as their thickness and vertical lines its
		// width. A drawable with no intrinsic size (-1) is still given 1 px.
		int s = horizontal ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
		return Math.max(s, 1);
	}

	private int spanCount(RecyclerView parent) {
		RecyclerView.LayoutManager lm = parent.getLayoutManager();
		if (lm instanceof GridLayoutManager) {
			return ((GridLayoutManager) lm).getSpanCount();
		}
		if (lm instanceof StaggeredGridLayoutManager) {
			return ((StaggeredGridLayoutManager) lm).getSpanCount();
		}
		// Any other layout manager counts as one column, and (pos + 1) % 1 is always 0, so no cell
		// gets a right line.
		return 1;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (mDivider == null) {
			return;
		}
		int spans = spanCount(parent);
		int count = parent.getChildCount();
		// Without an adapter, only the children attached now are counted as the total.
		int total = parent.getAdapter() == null ? count : parent.getAdapter().getItemCount();
		for (int i = 0; i < count; i++) {
			View child = parent.getChildAt(i);
			int pos = parent.getChildAdapterPosition(child);
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (!isLastRow(pos, spans, total)) {
				int top = child.getBottom() + lp.bottomMargin;
				mDivider.setBounds(child.getLeft() - lp.leftMargin, top,
						child.getRight() + lp.rightMargin + size(false), top + size(true));
				mDivider.draw(c);
			}
			// Columns are taken as pos % spans. With 3 spans, positions 2, 5 and 8 end a row and
			// get no right line.
			if ((pos + 1) % spans != 0) {
				int left = child.getRight() + lp.rightMargin;
				mDivider.setBounds(left, child.getTop() - lp.topMargin, left + size(false),
						child.getBottom() + lp.bottomMargin);
				mDivider.draw(c);
			}
		}
	}

	private boolean isLastRow(int pos, int spans, int total) {
		// Rows are rounded up: 7 items in 3 spans make 3 rows, so positions 6 and above (row index
		// 2) form the last row.
		int rows = (total + spans - 1) / spans;
		return pos / spans >= rows - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int spans = spanCount(parent);
		int pos = parent.getChildAdapterPosition(view);
		// With no adapter the total is 0, so rows is 0 and every cell counts as the last row,
		// which means no bottom offset.
		int total = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
		int right = (pos + 1) % spans == 0 ? 0 : size(false);
		int bottom = isLastRow(pos, spans, total) ? 0 : size(true);
		outRect.set(0, 0, right, bottom);
	}
}
