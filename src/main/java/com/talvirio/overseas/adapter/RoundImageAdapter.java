/*
 * Feeds a banner with one full-size, rounded-corner image page per BaseAdVo. onCreateHolder builds
 * the image view in code instead of inflating a layout. onBindView picks a loader by the item's
 * gif flag: 0 goes through GlideUtils, and any other value loads the URL as an animated GIF with
 * Glide.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvirio.overseas.widgets.RoundCornerImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

public class RoundImageAdapter extends BannerAdapter<BaseAdVo, RoundImageAdapter.BannerViewHolder> {
    Context context;
    public RoundImageAdapter(List<BaseAdVo> mDatas,Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context=context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundCornerImageView imageView = new RoundCornerImageView(parent.getContext());
        //注意，必须设置为match_parent
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BaseAdVo data, int position, int size) {
        if(data.getIsGif()==0) {
            GlideUtils.loadImageView(context, data.getImageUrl(), holder.imageView);
        }else {
            Glide.with(context).load(data.getImageUrl()).asGif().into(holder.imageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            // The page view itself is the image view, so no child lookup is needed.
            this.imageView = view;
        }
    }
}
