/*
 * Serves ViewPager pages from a list of fragments given once at construction: getCount gives the
 * number of pages and getItem returns the fragment at that index of the list.
 */
package com.talvirio.overseas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments: page i shows fragment i of the list.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fList;

	public FragmentAdapter(FragmentManager fm, List<Fragment> fList) {
		super(fm);
		this.fList = fList;
	}

	@Override
	public Fragment getItem(int position) {
		return fList.get(position);
	}

	@Override
	public int getCount() {
		// A null list means no pages, so getItem is never asked for a position.
		return fList == null ? 0 : fList.size();
	}
}
