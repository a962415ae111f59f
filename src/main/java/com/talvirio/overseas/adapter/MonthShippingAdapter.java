/*
 * Draws one cell per MonthInfo for a month purchase grid, styling each cell by its status string.
 * "pass" and "not open" show a greyed name with a text label, "open" shows a check image whose
 * look depends on selectStatus, and "had" shows a label with another background. Every bind first
 * resets the cell background, since only the selected "open" case changes it. Click and long-click
 * listeners are copied into each holder when it is created, and a click reports the position
 * together with type.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MonthInfo;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class MonthShippingAdapter extends RecyclerView.Adapter<MonthShippingAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * Sent as the third argument of every item click; it starts at 0.
     */
    private int type = 0;

    private List<MonthInfo> monthInfoList;

    public MonthShippingAdapter(Context mContext, List<MonthInfo> monthInfoList) {
        this.mContext = mContext;

        this.monthInfoList = monthInfoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.month_pay_item, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MonthInfo info = monthInfoList.get(position);
        holder.month_item.setText(info.getName());
        // The status must not be null, since equals is called on it. A status matching none of the
        // four strings sets only the name and default background; colour and visibility stay as
        // the recycled holder last showed them.
        String status = info.getStatus();
        // Reset on each bind because the selected "open" branch switches to background64; without
        // it a recycled cell would keep the selected look.
        holder.month_item_bg.setBackgroundResource(R.drawable.background63_selector);
        // "pass" and "not open" share the same grey styling and differ only in the label text.
        if (status.equals("pass")){
            System.out.println("pass");
            holder.month_item.setTextColor(ContextCompat.getColor(mContext, R.color.Text19));
            holder.status_item.setVisibility(View.GONE);
            holder.but_item.setVisibility(View.VISIBLE);
            holder.but_item.setText("已过期");
            holder.but_item.setBackgroundResource(R.drawable.background62_selector);
        }else if (status.equals("not open")){
            System.out.println("not open");
            holder.month_item.setTextColor(ContextCompat.getColor(mContext, R.color.Text19));
            holder.status_item.setVisibility(View.GONE);
            holder.but_item.setVisibility(View.VISIBLE);
            holder.but_item.setText("未开放");
            holder.but_item.setBackgroundResource(R.drawable.background62_selector);
        }else if (status.equals("open")){
            System.out.println("open");
            holder.month_item.setTextColor(ContextCompat.getColor(mContext,R.color.Text15));
            holder.status_item.setVisibility(View.VISIBLE);
            holder.but_item.setVisibility(View.GONE);
            // selectStatus 0 means unselected and shows only the plain check image; any other
            // value also swaps the cell background to the selected one.
            if (info.getSelectStatus() == 0){
                holder.status_item.setBackgroundResource(R.mipmap.yueyun_tcgou);
            }else {
                holder.month_item_bg.setBackgroundResource(R.drawable.background64_selector);
                holder.status_item.setBackgroundResource(R.mipmap.yueyun_tcgou1);
            }
        }else if (status.equals("had")){
            System.out.println("had");
            holder.month_item.setTextColor(ContextCompat.getColor(mContext,R.color.Text15));
            holder.status_item.setVisibility(View.GONE);
            holder.but_item.setVisibility(View.VISIBLE);
            holder.but_item.setText("查看");
            holder.but_item.setBackgroundResource(R.drawable.background61_selector);
        }
    }

    @Override
    public int getItemCount() {
        return monthInfoList.size();
    }

    /**
     * Holds one cell's views and forwards taps to the listeners it was given.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        RelativeLayout month_item_bg;
        TextView month_item;
        ImageView status_item;
        TextView but_item;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);

            month_item_bg = (RelativeLayout) view.findViewById(R.id.month_item_bg);
            month_item = (TextView) view.findViewById(R.id.month_item);
            status_item = (ImageView) view.findViewById(R.id.status_item);
            but_item = (TextView) view.findViewById(R.id.but_item);
            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        //实现OnClickListener接口重写的方法
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press so it does not also count as a click.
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
}
