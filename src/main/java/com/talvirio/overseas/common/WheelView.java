/*
 * Extends the library wheel with two listener lists. Change listeners get the old and new index
 * whenever the current row differs from lastItem. Scroll listeners get a start call on the first
 * touch-down and a finish call at the next selection callback. Both the library's selection
 * callback and setCurrentItem go through notifyChanged, so programmatic and dragged changes are
 * reported alike.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A turning wheel of rows (the date wheels of ShowCalendarDialog). Drawing, dragging and settling
 * are done by the picker library's wheel (com.contrarywind.view.WheelView); this class adds the
 * listeners told when a drag starts, when the wheel comes to rest, and when its current row
 * changes.
 */
public class WheelView extends com.contrarywind.view.WheelView {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * This is the index last reported, which notifyChanged compares against to drop repeats.
     */
    private int lastItem;
    /**
     * True from a touch-down until the next selection callback, so a drag reports start and finish
     * once each.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The wheel stops at its ends instead of wrapping around.
        setCyclic(false);
        setOnItemSelectedListener(index -> {
            notifyChanged(index);
            if (scrolling) {
                scrolling = false;
                // Iterating a copy lets a listener add or remove listeners during the call without
                // a ConcurrentModificationException.
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                    l.onScrollingFinished(this);
                }
            }
        });
    }

    @Override
    public void setAdapter(WheelAdapter adapter) {
        super.setAdapter(adapter);
        // This resets the baseline without notifying, so a new adapter is not reported as a row
        // change.
        lastItem = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        super.setCurrentItem(currentItem);
        // Reports getCurrentItem() instead of the argument, so listeners see the index the wheel
        // holds.
        notifyChanged(getCurrentItem());
    }

    private void notifyChanged(int newItem) {
        int old = lastItem;
        lastItem = newItem;
        // Equal indexes report nothing, so calling setCurrentItem(3) twice notifies only once.
        if (old != newItem) {
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
                l.onChanged(this, old, newItem);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Further downs during the same scroll are ignored. The event still goes on to the library
        // wheel.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
        return super.onTouchEvent(event);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }
}
