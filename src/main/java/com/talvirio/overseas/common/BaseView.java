/*
 * Drives a self-animating view with a single delayed Runnable posted on the view. Ticks run only
 * while the view is attached, running is true and stopRunning is false. Each tick calls logic()
 * and invalidate(), and onDraw runs init() lazily before the subclass draws. A change in size
 * clears the initialized flag, so the next draw calls init() again. setRunning, setStopRunning and
 * attach restart the tick chain, and detach cancels it.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that animates itself: once it has a size it calls init() and then, every sleepTime
 * milliseconds while it is attached and running, logic() followed by a redraw that calls
 * onDrawSub(Canvas). setRunning(false) pauses the ticks; setStopRunning(true) ends them until
 * setStopRunning(false).
 */
public abstract class BaseView extends View {

    /** Milliseconds between two ticks; subclasses set it in init(). */
    protected int sleepTime = 50;

    private boolean running = true;
    private boolean stopRunning;
    private boolean initialized;
    /**
     * True while a tick is pending; it keeps the number of posted ticks to at most one.
     */
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared first so that schedule() at the end of this run can post the
            // next tick.
            ticking = false;
            // When ticking is not allowed, the chain stops here and is not re-posted. It starts
            // again only through setRunning, setStopRunning or a new attach.
            if (!canTick()) {
                return;
            }
            // logic() is skipped until onDraw has run init() for the current size, so it never
            // works on uninitialised state.
            if (initialized) {
                logic();
                invalidate();
            }
            // The next tick is posted from inside this run, which forms a repeating chain of
            // delayed posts.
            schedule();
        }
    };

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Prepares drawing once the view has its size. */
    protected abstract void init();

    /** Advances the animation by one step. */
    protected abstract void logic();

    /** Draws the current step. */
    protected abstract void onDrawSub(Canvas canvas);

    public void setRunning(boolean running) {
        this.running = running;
        // Calling this with true restarts the chain if it had stopped. Calling it with false posts
        // nothing, and the pending tick ends the chain when it runs.
        schedule();
    }

    public void setStopRunning(boolean stopRunning) {
        this.stopRunning = stopRunning;
        schedule();
    }

    private boolean canTick() {
        // All three conditions must hold; any one of them being false stops the ticks.
        return running && !stopRunning && isAttachedToWindow();
    }

    private void schedule() {
        // The ticking flag stops repeated calls from stacking posts: three setRunning(true) calls
        // in a row still leave only one tick pending.
        if (!ticking && canTick()) {
            ticking = true;
            // A delay of at least 1 ms is used, so a sleepTime of 0 or less posts after 1 ms
            // rather than immediately.
            postDelayed(tick, Math.max(1, sleepTime));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick is removed before the view leaves the window, so no tick runs
        // afterwards.
        removeCallbacks(tick);
        // The flag is reset so that a later attach can post a new tick.
        ticking = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // init() reads the size, so it runs again for a new size.
        initialized = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-size view neither initialises nor draws, so init() never sees a 0 width or
        // height.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Initialisation happens on the first draw after attach or after a size change. For
        // example, a resize from 100x100 to 200x100 calls init() once more before the next
        // onDrawSub.
        if (!initialized) {
            init();
            initialized = true;
        }
        onDrawSub(canvas);
    }
}
