/*
 * Adapts a subclass's data to a ViewPager: it counts the pages, creates and refreshes views on
 * demand, and falls back to a single empty-view page when there is no data. Each page object is
 * the view itself, which the pager adds to and removes from the container.
 */
package com.talvirio.overseas.widgets.loopswitch;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of an {@link AutoLoopSwitchBaseView}: a subclass says how many data items there are and
 * builds the page of each; with no data the empty view (if any) is the only page.
 */
public abstract class AutoLoopSwitchBaseAdapter extends PagerAdapter {

    /** Number of data items (pages). */
    public abstract int getDataCount();

    /** Builds the page of the item at position. */
    public abstract View getView(int position);

    /** The data item at position. */
    public abstract Object getItem(int position);

    /** Refreshes a page that is being shown again. */
    public abstract void updateView(View view, int position);

    /** The page shown when there is no data, or null for none. */
    public abstract View getEmptyView();

    private boolean showsEmpty() {
        return getDataCount() == 0 && getEmptyView() != null;
    }

    @Override
    public int getCount() {
        // Zero data with no empty view gives zero pages.
        return showsEmpty() ? 1 : getDataCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = showsEmpty() ? getEmptyView() : getView(position);
        // A view can have only one parent, so a page reused from elsewhere is detached first;
        // otherwise addView would throw.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        // updateView runs every time a page is created, so a reused view gets rebound. The empty
        // page is never updated.
        if (!showsEmpty()) {
            updateView(page, position);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
