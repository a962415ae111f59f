/*
 * Supplies RecyclerView rows for the third recommendation style, one row per BaseAdVo, each
 * showing an image in a GifImageView and the item's name. The constructor reads two colours and
 * builds a Universal Image Loader options object. onCreateViewHolder inflates the row and passes
 * the listeners set at that moment to a MyViewHolder, which forwards clicks and long clicks with
 * the row's position. Binding loads the image through GlideUtils and sets the title for each
 * position.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

import selnovio.com.mylibrary.urils.UnitConverterUtils;

/**
 * 推荐风格三
 */
public class RecommendTypeAdapter3 extends RecyclerView.Adapter<RecommendTypeAdapter3.MyViewHolder> {

    private Context mContext;
    private List<BaseAdVo> mList;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private int type;
    private int onPosition;
    private int colo1,colo2;
    /**
     * Display options for Universal Image Loader: the same mipmap is shown while loading, for an
     * empty URI and on failure, and results are cached in memory and on disk with rounded corners.
     */
    DisplayImageOptions options;//图像加载圆角

    public RecommendTypeAdapter3(Context mContext, List<BaseAdVo> list) {
        this.mContext = mContext;
        this.mList = list;
         colo1= ContextCompat.getColor(mContext, R.color.text10);
         colo2=ContextCompat.getColor(mContext, R.color.list_item13);
        // The pixel value that dip2px returns for 12 becomes the corner radius given to
        // RoundedBitmapDisplayer.
        int dip2px = UnitConverterUtils.dip2px(mContext, 12);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.core_mall_cbg)
                .showImageForEmptyUri(R.mipmap.core_mall_cbg)
                .showImageOnFail(R.mipmap.core_mall_cbg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(dip2px))//加载圆角
                .build();
    }

    @Override
    public RecommendTypeAdapter3.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_recommend_type_item3, parent, false);
        // Listeners are captured when the holder is created, so they must be set before the
        // RecyclerView lays out its rows.
        return new RecommendTypeAdapter3.MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecommendTypeAdapter3.MyViewHolder holder, int position) {
        BaseAdVo vo = mList.get(position);
        // Only the image and title are bound; both are set on every call, so a recycled holder
        // shows the new item.
        GlideUtils.loadImageView(mContext,vo.getImageUrl(),holder.iv_image);
        holder.tv_title.setText(vo.getName());

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        GifImageView iv_image;
        TextView tv_title;


        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            iv_image = (GifImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);



            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Sends the adapter's type field as the third argument; it is the same for every
                // row.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returns true, so the long press is consumed even when no listener is set.
            return true;
        }

    }

    public int getOnPosition() {
        return onPosition;
    }

    /**
     * onPosition is kept for callers only; binding does not read it.
     */
    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }
}
