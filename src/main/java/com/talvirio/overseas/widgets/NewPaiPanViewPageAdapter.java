/*
 * ViewPager2 adapter that hands back fragments from a list the caller supplies, by position,
 * rather than creating new ones.
 */
package com.talvirio.overseas.widgets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the chart screen's ViewPager2: the given fragments, in order.
 */
public class NewPaiPanViewPageAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public NewPaiPanViewPageAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list, so the same position always yields the same
        // fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
