/*
 * Reports reaching the top or bottom edge by checking the scroll position after every scroll
 * change and after every vertically clamped over-scroll. A down event makes the parent stop
 * intercepting. The parent clears that request itself when the next gesture begins, so each
 * gesture starts with this view in control.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when it reaches its top or its bottom. While the user drags
 * it, it keeps its parent from taking the touch, so an outer pager only turns once this view has
 * reached an end (the listener then lets the parent intercept again).
 */
public class SmartScrollView extends ScrollView {

    /** Told when the view has scrolled to its top or its bottom. */
    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener mListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyEdges();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A drag that keeps pushing at an end moves nothing and triggers no onScrollChanged. The
        // clamp is therefore how the listener hears that the edge is still reached.
        if (clampedY) {
            notifyEdges();
        }
    }

    /**
     * Runs on every scroll step, so the listener can be told about the same edge many times.
     */
    private void notifyEdges() {
        if (mListener == null) {
            return;
        }
        // Top is checked first, so content shorter than the view reports only top.
        if (getScrollY() <= 0) {
            mListener.onScrolledToTop();
        } else if (getChildCount() > 0
                && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= getChildAt(0).getHeight()) {
            mListener.onScrolledToBottom();
        }
    }
}
