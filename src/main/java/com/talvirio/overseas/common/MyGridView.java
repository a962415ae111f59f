/*
 * Works like GridViewNoScroll. Only the height spec is replaced, so the grid reports the height of
 * all its rows and the parent does the scrolling.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures tall enough to show all its rows, so that it can sit inside a
 * ScrollView or HorizontalScrollView (year strips, day-pillar grids, video grids).
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the largest a MeasureSpec can carry beside its two mode bits. AT_MOST lets
        // GridView stop at its content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
