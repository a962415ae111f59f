/*
 * Supplies the pages of an auto-looping slideshow, each pairing a remote image with a title and a
 * text. The titles and texts come from two string-array resources loaded in the constructor that
 * takes a Context, and getDataCount takes the page count from the titles. getView inflates a new
 * page on each call, builds the image address by putting a fixed base URL before the relative path
 * at the same index, and loads it through the shared ImageLoader.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.widgets.loopswitch.AutoLoopSwitchBaseAdapter;

/**
 * 描述页面的自动轮播的适配器
 */

public class DescriptionAutoSwitchAdapter extends AutoLoopSwitchBaseAdapter {
    private String uMengTag="";
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.load_icon) // 设置图片下载期间显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .build();

    /**
     * Relative image paths indexed by page position. getView reads the entry at position here, so
     * this array, which has five entries, needs at least as many entries as there are titles.
     */
    private String[] imageArray = new String[]{
            "LuckyBag/fdsm_2.png",
            "LuckyBag/fdsm_3.png",
            "LuckyBag/fdsm_4.png",
            "LuckyBag/fdsm_5.png",
            "LuckyBag/fdsm_1.png",
    };
    private Context mContext;
    private String[] titleArray;
    private String[] contentArray;
    public DescriptionAutoSwitchAdapter(){

    }
    public DescriptionAutoSwitchAdapter(Context context){
        this.mContext = context;
        titleArray = mContext.getResources().getStringArray(R.array.bag_description_title);
        // getView indexes both arrays by the same position, so the content array needs at least as
        // many entries as the title array.
        contentArray = mContext.getResources().getStringArray(R.array.bag_description);
    }
    @Override
    public int getDataCount() {
        return titleArray.length;
    }

    @Override
    public View getView(final int position) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.description_aut_switch_item, null);
        ImageView mImageView = (ImageView) ViewUtls.find(mView, R.id.item_iage);
        TextView mTitleTextView = (TextView) ViewUtls.find(mView, R.id.item_title);
        TextView mContentTextView = (TextView) ViewUtls.find(mView, R.id.item_content);
        String uri = "http://img.sample-fortune.example/Images/App/AndoidTraditional/" + imageArray[position];
        ImageLoader.getInstance().displayImage(uri, mImageView, options);
        mTitleTextView.setText(titleArray[position]);
        mContentTextView.setText(contentArray[position]);
        return mView;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to count minus one return null instead of throwing; a valid position
        // returns the page title.
        if (position >= 0 && position < getDataCount()) {
            return titleArray[position];
        }
        return null;
    }

    @Override
    public void updateView(View view, int position) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public View getEmptyView() {
        return null;
    }
}
