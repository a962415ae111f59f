/*
 * Serves ViewPager2 pages from a fixed list of fragments tied to the given activity:
 * createFragment returns the list's fragment at the position, and getItemCount is the list size.
 */
package com.talvirio.overseas.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the bazi library screen: the fragments given, in order (library, friends).
 */
public class NewBaziKuPageAdapter extends FragmentStateAdapter {

    /**
     * Must not be null, since getItemCount reads its size without a check.
     */
    private final List<Fragment> fragments;

    public NewBaziKuPageAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
