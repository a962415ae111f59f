/*
 * Feeds a ViewPager2 from a fixed list of fragments supplied by the caller, with the page count
 * taken from the list size.
 */
package com.talvirio.overseas.widgets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the fortune hub (day, month, year, wealth, past life): one given fragment per page, in
 * the order of the list.
 */
public class YunshiIndexAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public YunshiIndexAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance held in the list at that position rather than building a
        // new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
