/*
 * Lists BrandBenOrder entries, each showing a brand icon from LuckyBagUtils and the entry's name.
 * Click and long-click listeners are copied into each view holder when it is created, so
 * setOnItemClickListener and setOnItemLongClickListener must be called before the rows are first
 * built. The list passed to the constructor is kept and changed in place: addItem puts new entries
 * in front and addMoreItem appends them, and both redraw every row.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BrandBenOrder;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.LuckyBagUtils;

import java.util.List;

public class MyBagAdapter extends RecyclerView.Adapter<MyBagAdapter.MyViewHolder> {
    private int item = 0;
    /**
     * Never changed in this class, so every click callback receives 0 here.
     */
    private int type = 0;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BrandBenOrder> mList;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private DisplayImageOptions options;

    public MyBagAdapter(Context mContext, List<BrandBenOrder> mList) {
        this.mContext = mContext;
        // Kept by reference, so the add methods also change the caller's list.
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.my_bag_item, parent, false);
        // Listeners are read now; a holder built before a later setter call keeps the old,
        // possibly null, listener.
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final BrandBenOrder info = mList.get(position);

        // The icon is set as the view background, picked by brand id rather than loaded from a
        // URL.
        holder.bag_icon.setBackgroundResource(LuckyBagUtils.getBagIcon(info.getBrandId()));
        holder.bag_name.setText(info.getName());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Acts as its own click and long-click handler, forwarding to the adapter's listeners with the
     * row position.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        private ImageView bag_icon;
        private TextView bag_name;

        public MyViewHolder(View view, MyItemClickListener listener,
                            MyItemLongClickListener longClickListener) {
            super(view);

            bag_icon = (ImageView) view.findViewById(R.id.bag_icon);
            bag_name = (TextView) view.findViewById(R.id.bag_name);

            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the row's position at tap time, not at bind time, so it stays
                // right after the list changes.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            return true;
        }
    }

    public void setItem(int item) {
        this.item = item;
    }

    /**
     * 增加数据
     *
     * @param newDatas 要增加的数据
     */
    public void addItem(List<BrandBenOrder> newDatas) {
        //前面插入数据
        newDatas.addAll(mList);
        // newDatas now holds the new entries followed by the old ones, and mList is emptied and
        // refilled from it; existing [A, B] plus new [C] gives [C, A, B]. The caller's newDatas
        // list is changed too.
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param newDatas 要增加的数据
     */
    public void addMoreItem(List<BrandBenOrder> newDatas) {
        //底部添加数据
        mList.addAll(newDatas);
        // Redraws every row instead of announcing only the inserted range.
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }
}
