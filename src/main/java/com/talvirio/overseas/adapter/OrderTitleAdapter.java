/*
 * Draws a row of order category tabs, each with a message-count badge, with labels taken from the
 * Order_title string array. The tab at index item is drawn selected, with a background image and
 * white 17sp text. The other tabs have no background, grey text and a 14sp size. Taps on a tab
 * label go to the listener that was given when the holder was created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.util.TypedValue;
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

public class OrderTitleAdapter extends RecyclerView.Adapter<OrderTitleAdapter.MyViewHolder> {

    private String[] titles;
    private Context mContext;
    private int item;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    private int type;

    /**
     * Indexed by tab position, so it needs at least as many entries as the Order_title array. A
     * shorter array throws during binding.
     */
    private int[] MessagesNumber;

    public OrderTitleAdapter(Context context, int[] MessagesNumber) {
        item = 0;
        mContext = context;
        this.MessagesNumber = MessagesNumber;
        titles = context.getResources().getStringArray(R.array.Order_title);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_title_itme, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置名字
        holder.item_name.setText(titles[position]);
        // The badge text is always set, but the badge is shown only when the count is above 0. A
        // count of 0 or a negative count hides it.
        holder.message_number.setText(MessagesNumber[position] + "");

        if (this.MessagesNumber[position] > 0) {
            holder.message_number.setVisibility(View.VISIBLE);
        } else {
            holder.message_number.setVisibility(View.GONE);
        }

        //设置背景、字体颜色、字体大小
        if (position == item) {
            holder.item_bg.setBackgroundResource(R.mipmap.order_title_bg);
            holder.item_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.item_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            // The background must be cleared here because a recycled holder may still carry the
            // selected image.
            holder.item_bg.setBackground(null);
            holder.item_name.setTextColor(ContextCompat.getColor(mContext, R.color.Text34));
            holder.item_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Only stores the index. The caller must call notifyDataSetChanged or notifyItemChanged for
     * the highlight to move.
     */
    public void setItem(int item) {
        this.item = item;
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        ImageView item_bg;
        TextView item_name, message_number;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            item_bg = view.findViewById(R.id.item_bg);
            item_name = view.findViewById(R.id.item_name);
            message_number = view.findViewById(R.id.message_number);
            mListener = listener;
            mLongClickListener = longClickListener;
            // Only the label reacts to taps, so touches on the background image or the badge
            // outside the label are ignored.
            item_name.setOnClickListener(this);
            item_name.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is never assigned in this class, so the third argument is always 0.
                mListener.onItemClick(v, getPosition(), type);
            }
        }


        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            return true;
        }
    }
}
