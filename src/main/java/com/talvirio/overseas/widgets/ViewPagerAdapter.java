/*
 * Pager adapter that splits a list of ad items across at most two pages, each a five-column grid.
 * instantiateItem builds a new RecyclerView per page, fills it with that page's slice of mList and
 * returns the view itself as the page key, which isViewFromObject relies on. Each created view is
 * also kept in views for destroyItem.
 */
package com.talvirio.overseas.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.talvirio.overseas.adapter.IvAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;

public class ViewPagerAdapter extends PagerAdapter {
    Activity mActivity;
    public List<BaseAdVo> mList;
    private List<View> views = new ArrayList<>();

    public ViewPagerAdapter(Activity context, List<BaseAdVo> list) {
        mActivity = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // More than 10 items gives two pages, otherwise one; an empty list still gives one empty
        // page.
        return mList.size() > 10 ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView view = new RecyclerView(mActivity);
        // The margins are raw pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 16;
        params.rightMargin = 16;
        view.setLayoutParams(params);
        // With five columns, the first page's 10 items fill two rows.
        view.setLayoutManager(new GridLayoutManager(mActivity, 5));
        view.setItemAnimator(new DefaultItemAnimator());
        List<BaseAdVo> adVoList = new ArrayList<>();
        // Page 0 takes the first min(size, 10) items and page 1 takes everything from index 10 on,
        // with no cap: 23 items give pages of 10 and 13.
        if (position == 0) {
            if (mList.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    adVoList.add(mList.get(i));
                }
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    adVoList.add(mList.get(i));
                }
            }

        } else {
            if (mList.size() > 10) {
                for (int i = 10; i < mList.size(); i++) {
                    adVoList.add(mList.get(i));
                }
            }
        }
        // Each page's adapter gets its own new list of the slice, so items later added to or
        // removed from mList do not reach a page already built.
        IvAdapter miAdapter = new IvAdapter(mActivity, adVoList);
        miAdapter.setOnItemClickListener((adapter, view1, position1) -> {

        });
        view.setAdapter(miAdapter);
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        views.add(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
