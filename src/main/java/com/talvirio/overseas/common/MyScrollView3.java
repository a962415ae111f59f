/*
 * A ScrollView that passes each onScrollChanged to one listener, followed by a bottom check. The
 * check compares the first child's measured height with the scroll offset plus the view's own
 * height.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change, and whether the bottom has been reached, to a
 * listener.
 */
public class MyScrollView3 extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView3 scrollView, int x, int y, int oldx, int oldy);

        /** Called on every scroll change: true when the content's bottom edge is in view. */
        void onScrollBotton(boolean isBotton);
    }

    /**
     * Only one listener is held. Setting a new one replaces the old, and setting null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollView3(Context context) {
        super(context);
    }

    public MyScrollView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // The raw change is reported first and the bottom state after it. Both are sent on
            // every change, not only when the bottom state flips.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            View child = getChildAt(0);
            // With a 2000-px child in an 800-px view, any y of 1200 or more counts as the bottom.
            // With no child, the result is never bottom.
            boolean atBottom = child != null && child.getMeasuredHeight() <= y + getHeight();
            scrollViewListener.onScrollBotton(atBottom);
        }
    }
}
