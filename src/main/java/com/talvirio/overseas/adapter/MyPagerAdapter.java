/*
 * Pages a ViewPager over views built by the caller. instantiateItem puts the view for a position
 * into the pager's container and returns that view as the page key; isViewFromObject matches keys
 * by identity, and destroyItem detaches the view again. The same View objects come back each time
 * a page is shown again.
 */
package com.talvirio.overseas.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of ready-made views: page i shows view i.
 */
public class MyPagerAdapter extends PagerAdapter {

    private final List<View> mListViews;

    public MyPagerAdapter(List<View> listViews) {
        this.mListViews = listViews;
    }

    @Override
    public int getCount() {
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListViews.get(position);
        // A view can have only one parent, and adding it while still attached throws
        // IllegalStateException, so it is added only when detached.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
