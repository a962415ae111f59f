/*
 * Arranges child views into wrapped rows. onMeasure measures every visible child, breaks the
 * children into rows that fit the inner width, records each row in mRows, and then trims rows past
 * the line limit. onLayout reads those rows back to place the children and gives zero bounds to
 * every child after the last kept row. The setters change the row rules and request a new measure,
 * while select only changes the children's selected state.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit: on one row only when single-line, on at most maxLines rows otherwise (children beyond are
 * hidden), each row centred when lineCenter is set. multiChecked says whether several children
 * may be selected at once: when it is false, selecting a child clears the others' selection.
 */
public class AutoFlowLayout extends ViewGroup {

    private boolean mLineCenter;
    private boolean mSingleLine;
    private int mMaxLines = Integer.MAX_VALUE;
    private boolean mMultiChecked = true;
    /**
     * Rows from the last measure pass, each stored as {first child index, end index exclusive, row
     * width, row height}; onLayout depends on onMeasure having filled it first.
     */
    private final List<int[]> mRows = new ArrayList<>();

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineCenter(boolean lineCenter) {
        mLineCenter = lineCenter;
        requestLayout();
    }

    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        // Clamped so at least one row is always kept; for example, 0 or -3 becomes 1.
        mMaxLines = Math.max(1, maxLines);
        requestLayout();
    }

    public void setMultiChecked(boolean multiChecked) {
        // Only later select calls use this, so no new layout is requested.
        mMultiChecked = multiChecked;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!child.hasOnClickListeners()) {
            // setOnClickListener marks the view clickable even with a null listener, so children
            // added without a listener still become clickable, while children that already have
            // one keep it.
            child.setOnClickListener(null);
        }
    }

    /** Marks one child selected; without multiChecked the others are cleared first. */
    public void select(View child, boolean selected) {
        // In single mode every child, the target included, is cleared before the target is set;
        // deselecting never touches the other children.
        if (selected && !mMultiChecked) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        child.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = mSingleLine ? 1 : mMaxLines;
        mRows.clear();
        int rowWidth = 0;
        int rowHeight = 0;
        int rowStart = 0;
        int usedWidth = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child starts a new row when it would overflow the inner width: widths 120, 120,
            // 120 in 300 give rows [0,2) and [2,3). The rowWidth > 0 test puts a child wider than
            // the limit on a row of its own instead of closing an empty row.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                mRows.add(new int[]{rowStart, i, rowWidth, rowHeight});
                usedWidth = Math.max(usedWidth, rowWidth);
                height += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Closes the last open row, which never reached the overflow test.
        if (rowStart < count) {
            mRows.add(new int[]{rowStart, count, rowWidth, rowHeight});
            usedWidth = Math.max(usedWidth, rowWidth);
            height += rowHeight;
        }
        // Rows past the limit are dropped from the end and their height subtracted, so their
        // children get no place in onLayout.
        while (mRows.size() > lines) {
            int[] dropped = mRows.remove(mRows.size() - 1);
            height -= dropped[3];
        }
        // EXACTLY takes the given width; otherwise the width is the widest row plus padding,
        // capped by the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int shown = 0;
        for (int[] row : mRows) {
            // Centring shifts the row by half the spare width, e.g. an inner width of 300 and a
            // row of 240 give 30; a row wider than the inner width starts at the left padding.
            int left = getPaddingLeft() + (mLineCenter ? Math.max(0, (inner - row[2]) / 2) : 0);
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
            top += row[3];
            // After the loop this holds the end index of the last kept row.
            shown = row[1];
        }
        for (int i = shown; i < getChildCount(); i++) {
            // Children past the kept rows get zero bounds so they do not show at positions from an
            // earlier layout.
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
