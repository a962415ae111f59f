/*
 * Advances the pager one page per interval from a main-thread handler. schedule posts the single
 * switchTask only while the view is attached, not paused and has an adapter, and each run re-arms
 * the timer. Attaching, setting an adapter, resume and lifting a finger re-arm it; detaching and
 * pause cancel it. While the touching flag is set, runs skip the turn.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that turns to the next page on its own every few seconds while it is on screen,
 * wrapping from the last page to the first. Touching it pauses the switching until the finger
 * lifts.
 */
public class AutoSwitchView extends ViewPager {

    /** Time each page stays before the next one shows. */
    public static final long SWITCH_INTERVAL_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean attached;
    private boolean touching;
    private boolean paused;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // While a finger is down the run skips the turn but still reschedules itself.
            if (adapter != null && !touching) {
                int count = adapter.getCount();
                if (count > 1) {
                    int next = (getCurrentItem() + 1) % count;
                    // Wrapping jumps without animation, e.g. with 3 pages page 2 goes to 0 at
                    // once, while forward steps scroll smoothly.
                    setCurrentItem(next, next != 0);
                }
            }
            schedule();
        }
    };

    public AutoSwitchView(Context context) {
        super(context);
    }

    public AutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one run pending, so repeated calls restart the interval
        // instead of stacking runs.
        handler.removeCallbacks(switchTask);
        if (attached && !paused && getAdapter() != null) {
            handler.postDelayed(switchTask, SWITCH_INTERVAL_MS);
        }
    }

    /** Stops the switching on its own until {@link #resume}; the user can still swipe. */
    public void pause() {
        paused = true;
        handler.removeCallbacks(switchTask);
    }

    public void resume() {
        paused = false;
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Cancelled so the handler stops turning pages once the view leaves the window.
        handler.removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Touches are seen here before any child or intercept handling, so the flag tracks every
        // gesture on the pager.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Restarts the full interval from the moment the finger lifts.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
