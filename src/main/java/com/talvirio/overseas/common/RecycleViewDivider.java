/*
 * Adds a line after every child of a RecyclerView. getItemOffsets reserves mDividerHeight pixels
 * below each item (vertical lists) or to its right (horizontal lists), and onDraw paints into that
 * gap. The first constructor loads the theme's list divider drawable. The second discards that
 * drawable and paints a solid rectangle with its own Paint instead. drawLine uses whichever of the
 * two is set, so the two sources are never drawn together.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line between the rows (VERTICAL) or columns (HORIZONTAL) of a list: the system list
 * divider by default, or a line of the given height and colour.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * This is a one-entry attribute set, so index 0 of the styled array is the theme's
     * listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Paint mPaint;
    private Drawable mDivider;
    /**
     * This thickness in px is used both for the reserved gap and for the drawn line. The default
     * of 2 stays when the theme drawable is missing or reports no intrinsic height.
     */
    private int mDividerHeight = 2;
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        // The TypedArray is read once and recycled right away, so it must not be touched after
        // recycle().
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // A drawable whose intrinsic height is -1, such as a plain colour, keeps the 2 px default.
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    /**
     * @param dividerHeight line thickness in px
     * @param dividerColor  line colour
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // The delegated constructor checks the orientation and loads the theme drawable. That
        // drawable is then dropped so that drawLine falls through to mPaint.
        this(context, orientation);
        mDivider = null;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Every item gets the gap, the last one included, so a line is also drawn after the final row
     * or column.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A vertical list stacks rows, so its dividers are horizontal lines. A horizontal list
        // gets vertical lines.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        // Lines span the content width inside the padding, and only the children currently laid
        // out are visited.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line starts just past the child's bottom margin, where the decoration inset
            // begins. For example, bottom 300, margin 8 and height 2 paint y 308 to 310.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            drawLine(canvas, left, top, right, bottom);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors drawHorizontalLines: the line starts past the right margin and spans
            // the padded height.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            drawLine(canvas, left, top, right, bottom);
        }
    }

    private void drawLine(Canvas canvas, int left, int top, int right, int bottom) {
        // The drawable wins when it is present. With neither the drawable nor the paint set,
        // nothing is painted, but the gap is still reserved.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        } else if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
