/*
 * Supplies one CalendarPagerFragment per month across the LunarCalendar year range. It keeps
 * recently created fragments in a map so the host can reach them by page position. getCount gives
 * (max year - min year) * 12 pages.
 */
package com.talvirio.overseas.adapter;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvirio.overseas.common.LunarCalendar;
import com.talvirio.overseas.ui.calendar.CalendarPagerFragment;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    public LinkedHashMap<Integer, CalendarPagerFragment> map = new LinkedHashMap<>();
    private Handler myHandler;

    public CalendarPagerAdapter(FragmentManager fm, Handler handler) {
        super(fm);
        this.myHandler = handler;
    }

    @Override
    public CalendarPagerFragment getItem(int position) {
        CalendarPagerFragment frag = CalendarPagerFragment.create(position,myHandler);
        // The size check runs before the put, so once eviction starts the map settles at 21
        // entries: 21 drops to 20, and the new fragment makes 21 again.
        if (map.size() > 20) {
            removeOne();
        }
        // Putting an existing position replaces its fragment but keeps that key's original place
        // in the insertion order.
        map.put(position, frag);
        return frag;
    }

    @Override
    public int getCount() {
        return (LunarCalendar.getMaxYear() - LunarCalendar.getMinYear()) * 12;
    }

    public CalendarPagerFragment getFragemnt(int position) {
        // Returns null for a page never created or already evicted, so callers must check the
        // result.
        return map.get(position);//如果map移除了该fragment，则返回为null
    }

    /**
     * Removes the oldest inserted key, but only when that key is nonzero.
     */
    private void removeOne() {
        int first = 0;
        Iterator<Integer> iter = map.keySet().iterator();
        if (iter.hasNext()) {
            first = iter.next();
        }
        if (first != 0) {
            map.remove(first);
        }
    }
}
