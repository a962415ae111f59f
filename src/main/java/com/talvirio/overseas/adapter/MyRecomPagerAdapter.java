/*
 * Pages recommendation ads ten per page, filling ten fixed icon and name slots in each page
 * layout. getCount reports about a billion pages and positions wrap modulo memberSize, so swiping
 * seems endless in both directions once started mid-range. Each page is inflated fresh, added to
 * the container, and removed again in destroyItem.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.talvirio.overseas.ADViewUtil;
import com.talvirio.overseas.R;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

public class MyRecomPagerAdapter extends PagerAdapter {
    /**
     * Parallel to names: slot n uses icons[n] and names[n], so both arrays need the same length as
     * itemCount.
     */
    private int[] icons = {
            R.id.icon01, R.id.icon02, R.id.icon03, R.id.icon04, R.id.icon05,
            R.id.icon06, R.id.icon07, R.id.icon08, R.id.icon09, R.id.icon10};
    private int[] names = {
            R.id.name01, R.id.name02, R.id.name03, R.id.name04, R.id.name05,
            R.id.name06, R.id.name07, R.id.name08, R.id.name09, R.id.name10};

    List<BaseAdVo> mList;
    Activity mActivity;
    /**
     * Number of real pages; positions are taken modulo this value.
     */
    int memberSize;
    int itemCount = 10;

    public MyRecomPagerAdapter(Activity activity, int memberSize, List<BaseAdVo> list) {
        this.memberSize = memberSize;
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // Zero pages gives an empty pager, which also keeps instantiateItem from dividing by zero;
        // otherwise memberSize plus one billion, which fits in an int.
        return memberSize == 0 ? 0 : memberSize + 1000000000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_main_ecommend_item, null);

        // With memberSize 3 and position 7, pos is 1, so this page shows list items 10 through 19.
        int pos = position % memberSize;
        int end = pos * itemCount + itemCount;
        int viewIndex = 0;

        // Stops at the end of the list, so a short last page leaves the remaining slots as the
        // layout draws them.
        for (int i = pos * itemCount; i < mList.size() && i < end; i++) {
            BaseAdVo data = mList.get(i);
            ImageView iv = view.findViewById(icons[viewIndex]);
            iv.setBackgroundResource(R.drawable.core_background_shadow2);
            GlideUtils.loadImageView(mActivity, data.getImageUrl(), iv);

            TextView name = view.findViewById(names[viewIndex]);
            name.setText(data.getName());

            // The lambda captures this iteration's data, so each slot opens its own ad.
            iv.setOnClickListener(v -> ADViewUtil.openByActivity(mActivity, data));
            viewIndex++;
        }

        container.addView(view);
        return view;
    }

    /**
     * @param container View
     * @param object    要销毁的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its inflated view, so identity comparison matches them.
        return view == object;
    }
}
