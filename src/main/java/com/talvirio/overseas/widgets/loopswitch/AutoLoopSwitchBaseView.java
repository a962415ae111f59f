/*
 * Stacks an auto-switching pager under a row of page dots in one frame and keeps the two in step.
 * setAdapter sizes the dots to the adapter's page count and selects the first one. Each later page
 * selection unselects the dot at shownPage, selects the new one and forwards the index to the
 * listener. pause and resume only pass through to the pager.
 */
package com.talvirio.overseas.widgets.loopswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.talvirio.overseas.widgets.AutoSwitchView;
import com.talvirio.overseas.widgets.MyPageIndicator;

/**
 * A self-switching pager with its own page-dot row (the "page show view") along the bottom. The
 * pager is {@link com.talvirio.overseas.widgets.AutoSwitchView} and the dots are
 * {@link MyPageIndicator}; a listener set with {@link #setMyInterface} hears each page change.
 */
public class AutoLoopSwitchBaseView extends FrameLayout {

    /** Told the index of each page that becomes the current one. */
    public interface AutoSwitchViewPageInterface {
        void onPageSelected(int index);
    }

    protected final AutoSwitchView pager;
    protected final MyPageIndicator pageShowView;
    private AutoSwitchViewPageInterface myInterface;
    /**
     * Index of the dot currently drawn as selected, so the next change knows which dot to
     * unselect.
     */
    private int shownPage;

    public AutoLoopSwitchBaseView(Context context) {
        this(context, null);
    }

    public AutoLoopSwitchBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new AutoSwitchView(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageShowView = new MyPageIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // The dots sit 8 dp above the bottom, for example 24 px at density 3.
        lp.bottomMargin = Math.round(8 * context.getResources().getDisplayMetrics().density);
        addView(pageShowView, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike, so the dots and the listener
                // follow either kind of change.
                pageShowView.onPageUnSelected(shownPage);
                shownPage = position;
                pageShowView.onPageSelected(position);
                if (myInterface != null) {
                    myInterface.onPageSelected(position);
                }
            }
        });
    }

    public void setAdapter(AutoLoopSwitchBaseAdapter adapter) {
        pager.setAdapter(adapter);
        // A new adapter starts on page 0, so the dot state is reset here rather than waiting for a
        // page change that may never come.
        shownPage = 0;
        // One dot per page as the adapter counts them, so the empty-view page gets one dot and no
        // adapter gives none.
        pageShowView.InitIndicatorItems(adapter == null ? 0 : adapter.getCount());
        pageShowView.onPageSelected(0);
    }

    public AutoLoopSwitchBaseAdapter getAdapter() {
        return (AutoLoopSwitchBaseAdapter) pager.getAdapter();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    /** Shows or hides the view's own page dots (VISIBLE, INVISIBLE or GONE). */
    public void setPageShowViewVisibility(int visibility) {
        pageShowView.setVisibility(visibility);
    }

    public void setMyInterface(AutoSwitchViewPageInterface myInterface) {
        this.myInterface = myInterface;
    }

    /** Stops the switching on its own; the user can still swipe. */
    public void pause() {
        pager.pause();
    }

    /** Starts the switching on its own again. */
    public void resume() {
        pager.resume();
    }
}
