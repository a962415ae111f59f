/*
 * Lists month orders in a RecyclerView, each card showing an order id with a prefix, the unlocked
 * month list, and user info turned into display text by UserUtils. Click and long-click listeners
 * are copied into each holder when it is created, so they should be set before the list first lays
 * out; holders created earlier keep what they had. addItem puts new data in front of the existing
 * items and addMoreItem appends it, and both redraw the whole list.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MonthCloudData;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

/**
 * 功能：月运下单页适配器
 */
public class MonthOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<MonthCloudData> mList;
    private LayoutInflater mInflater;

    public MonthOrderAdapter(Context mContext, List<MonthCloudData> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
        // Labels cached for onBindViewHolder; their fields are declared further down.
        Unlocking_month = mContext.getString(R.string.Unlocking_month);
        order_item_text3 = mContext.getString(R.string.order_item_text3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.my_order_list, parent, false);
        // The listener fields are read now, so a listener set after this holder exists never
        // reaches it.
        MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyViewHolder is ever created, so this check always passes here.
        if (holder instanceof MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            MonthCloudData monthCloudData = mList.get(position);
            String userStr = monthCloudData.getUserString();
            myViewHolder.text03.setText(UserUtils.getUserStringToStr(mContext,userStr));
            myViewHolder.text02.setText(Unlocking_month + "：" + monthCloudData.getMonthList());
            myViewHolder.text01.setText(order_item_text3 + monthCloudData.getId());
        }
    }

    private String Unlocking_month,order_item_text3;
    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        TextView text03,text02,text01;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view ,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
            super(view);
            text03 = (TextView) view.findViewById(R.id.myorder_list_text03);
            text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            text01 = (TextView) view.findViewById(R.id.myorder_list_text01);

            mListener = listener;
            mLongClickListener = longClickListener;

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the layout position with 0 as the third argument.
                mListener.onItemClick(view, getLayoutPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * Prepends the new items: for mList [a,b] and newDatas [c], newDatas becomes [c,a,b], mList is
     * emptied and then refilled as [c,a,b]. The caller's list is changed too, so it must be
     * mutable and must not be mList itself.
     */
    public void addItem(List<MonthCloudData> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);

        notifyDataSetChanged();
    }

    /**
     * Appends at the end, then redraws every row rather than just the inserted range.
     */
    public void addMoreItem(List<MonthCloudData> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }
}
