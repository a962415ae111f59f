/*
 * Supplies RecyclerView rows for the second recommendation style, one row per BaseAdVo in the list
 * passed to the constructor. onCreateViewHolder inflates the row layout and hands the click
 * listeners current at that moment to a MyViewHolder, which keeps them for its whole life.
 * onBindViewHolder then fills the cover image, name and description for the row's position. Clicks
 * and long clicks on a row go back to those listeners with the holder's position.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

import selnovio.com.mylibrary.urils.UnitConverterUtils;

/**
 * 风格二
 */
public class RecommendTypeAdapter2 extends RecyclerView.Adapter<RecommendTypeAdapter2.MyViewHolder> {

    private Context mContext;
    private List<BaseAdVo> mList;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private int type;
    private int onPosition;
    private int colo1,colo2;


    /**
     * The list is held by reference, so changes the caller makes to it appear once the
     * RecyclerView is notified; getItemCount reads its size on every call.
     */
    public RecommendTypeAdapter2(Context mContext, List<BaseAdVo> list) {
        this.mContext = mContext;
        this.mList = list;
        UnitConverterUtils.dip2px(mContext,12);
        colo1= ContextCompat.getColor(mContext, R.color.text10);
        colo2=ContextCompat.getColor(mContext, R.color.list_item13);
    }

    @Override
    public RecommendTypeAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_recommend_type_item2, parent, false);
        // Listeners are read only when a holder is created, so setOnItemClickListener and
        // setOnItemLongClickListener must be called before the RecyclerView builds its rows;
        // holders that already exist keep the listener they were given.
        return new RecommendTypeAdapter2.MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecommendTypeAdapter2.MyViewHolder holder, int position) {
        BaseAdVo vo = mList.get(position);
        // Holders are recycled, so image, title and description are all set on every call and no
        // earlier item's content stays behind.
        GlideUtils.loadImageView(mContext, vo.getImageUrl(), holder.iv_image,12);
        holder.tv_title.setText(vo.getName());
        holder.tv_description.setText(vo.getDescn());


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
         ImageView iv_image;//封面
         TextView tv_title;
         TextView tv_description;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_description = (TextView) view.findViewById(R.id.tv_description);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The third argument is the adapter's type field, which is the same for every row.
                mListener.onItemClick(v, getPosition(),type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so the view does not also deliver a click
            // for it, even when no long-click listener is set.
            return true;
        }

    }

    /**
     * onPosition is only stored and returned here; binding does not read it.
     */
    public int getOnPosition() {
        return onPosition;
    }

    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }
}
