/*
 * Shows the home page's recommended categories as a RecyclerView of images, one for each BaseAdVo
 * in mlist. Each bind loads the item's image URL into the row's ImageView through GlideUtils,
 * passing 12 as the last argument. Clicks and long clicks report the row position to the listeners
 * the holder took when it was created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

/**
 *@description: 首页推荐类别
 */
public class RecommendTypeAdapter extends RecyclerView.Adapter<RecommendTypeAdapter.MyViewHolder> {

    private Context mContext;
    private int type;

    /**
     * Held by reference, so getItemCount and binding read the caller's list directly.
     */
    private List<BaseAdVo> mlist;
    //标记被点击的position
    private int onPosition;
    private int colo1,colo2;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;


    public RecommendTypeAdapter(Context mContext,List<BaseAdVo> mlist) {
        this.mContext  = mContext;
        this.mlist =mlist;
        colo1 = ContextCompat.getColor(mContext, R.color.text10);
        colo2 = ContextCompat.getColor(mContext, R.color.list_item13);
    }

    /**
     * Listeners are read when the holder is made, so setOnItemClickListener and
     * setOnItemLongClickListener only reach holders created after those calls.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_recommend_type_item, parent, false);
        // 创建一个ViewHolder
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 绑定数据
        BaseAdVo bean = mlist.get(position);
        // The image is the only view bound, and it is loaded again on every bind, so a reused
        // holder always shows the image for its current position.
        GlideUtils.loadImageView(mContext,bean.getImageUrl(),holder.iv_image,12);

    }

    @Override
    public int getItemCount() {

        return mlist.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView iv_image;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is never assigned in this class, so the third argument is always 0.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so the same touch does not also trigger
            // onClick.
            return true;
        }
    }

    public int getOnPosition() {
        return onPosition;
    }

    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }

}
