/*
 * Turns ViewPager's horizontal paging into vertical paging in two halves. swapXY rescales every
 * incoming touch so that vertical movement looks horizontal to the pager's own gesture code. The
 * page transformer then moves each page so that the pager's horizontal offset becomes a vertical
 * one. Events are swapped back after interception, so children see their original coordinates.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages follow one another from top to bottom: an upward swipe shows the next
 * page. Touches reach the pager with their axes swapped, and each page is moved so that it slides
 * vertically instead of horizontally.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        // Turns off the edge glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Position is the page's offset from the current page, in pages. Pages more than one
            // away are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // Cancel the horizontal slide and slide by the same share of the height.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    /** The event with x and y exchanged (in the view's own size), for the horizontal pager logic. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Keeps the same share of the other axis. On a 1080x1920 view, a touch at (100, 1800)
        // becomes (1012.5, 177.8). An upward swipe lowers y, so the pager sees a leftward swipe
        // and moves to the next page. A zero size gives 0.
        float newX = height == 0 ? 0 : (ev.getY() / height) * width;
        float newY = width == 0 ? 0 : (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice gives the original point back, so the pager's children still receive
        // their own coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
