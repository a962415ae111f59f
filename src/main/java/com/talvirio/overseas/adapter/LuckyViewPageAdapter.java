package com.talvirio.overseas.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talvirio.overseas.ui.LuckyOpenListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed pages, each a LuckyOpenListFragment built with its index 0, 1 or 2. Every
 * createFragment call builds a new instance and keeps it in place of the one held for that index.
 */
public class LuckyViewPageAdapter extends FragmentStateAdapter {

    private List<LuckyOpenListFragment> fragmentList = new ArrayList<>();

    public LuckyViewPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentList.add(new LuckyOpenListFragment(0));
        fragmentList.add(new LuckyOpenListFragment(1));
        fragmentList.add(new LuckyOpenListFragment(2));
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LuckyOpenListFragment fragment = new LuckyOpenListFragment(position);
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    /**
     * Returns null for an index of 3 or more. A negative index throws IndexOutOfBoundsException
     * from the list.
     */
    public  LuckyOpenListFragment  getLucyListFragment(int index){

        LuckyOpenListFragment fragment  = null;
        if(index >= fragmentList.size()){
            return  null;
        }else {
            fragment = fragmentList.get(index);
        }
        return fragment;
    }
}
