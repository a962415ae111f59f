/*
 * Shows car orders in a RecyclerView, one my_order_list row per CarOrder. Localized labels are
 * read once in the constructor and reused on every bind. Each row's third line is built by
 * splitting the order's user field on "|" and joining the parts with those labels. Click and
 * long-click listeners should be set before rows are created, because each holder copies the
 * listener references when it is built. addItem puts new orders ahead of the current ones,
 * addMoreItem appends them, and both redraw the whole list.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class CarOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int type = 0;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private String year, month, day, time, Car_Order_text1, Car_Order_text2, Order_text1;

    List<CarOrder> mList;
    private LayoutInflater mInflater;

    /**
     * Label strings are read here so binding does not look them up for each row. The list is kept
     * by reference, so the caller's list and this adapter share one backing list.
     */
    public CarOrderAdapter(Context context, List<CarOrder> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        year = mContext.getString(R.string.year);
        month = mContext.getString(R.string.month1);
        day = mContext.getString(R.string.day);
        time = mContext.getString(R.string.time);
        Car_Order_text1 = mContext.getString(R.string.Car_Order_text1);
        Car_Order_text2 = mContext.getString(R.string.Car_Order_text2);
        Order_text1 = mContext.getString(R.string.Order_text1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.my_order_list, viewGroup, false);
        // The listeners current at this moment are handed to the holder, so a listener set later
        // only reaches holders created after that.
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            CarOrder carOrder = mList.get(position);
            // Orders whose packages value is exactly "all" get the first label and any other value
            // gets the second. A null packages value would throw here.
            if (carOrder.packages.equals("all")) {
                myViewHolder.text02.setText(Car_Order_text1);
            } else {
                myViewHolder.text02.setText(Car_Order_text2);
            }
            myViewHolder.text01.setText(Order_text1 + carOrder.payNo);
            // user must hold at least seven "|"-separated fields, with the seventh an integer. For
            // "A|B|C|1990|5|12|3" the row reads A, a space, BC, a space, then 1990, the year
            // label, 5, the month label, 12, the day label, the text Constant.getShiChen returns
            // for 3, and the time label.
            String[] to_user = carOrder.user.split("\\|");
            myViewHolder.text03.setText(to_user[0] + " " + to_user[1] + to_user[2] + " " + to_user[3] + year + to_user[4] + month + to_user[5] + day + Constant.getShiChen(mContext, Integer.parseInt(to_user[6])) + time);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView text01;
        TextView text02;
        TextView text03;

        public MyViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            text01 = itemView.findViewById(R.id.myorder_list_text01);
            text02 = itemView.findViewById(R.id.myorder_list_text02);
            text03 = itemView.findViewById(R.id.myorder_list_text03);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //点击事件
        @Override
        public void onClick(View view) {
            // Reports the layout position, with a fixed 0 as the third argument.
            if (mListener != null) {
                mListener.onItemClick(view, getLayoutPosition(), 0);
            }
        }

        /**长点击事件
         */
        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no click is delivered for it.
            return true;
        }
    }

    /**
     * Prepends the new orders in three steps: the current items are appended to the incoming list,
     * the adapter list is emptied, and it is refilled from the incoming list. For current [X, Y]
     * and datas [N], the adapter ends as [N, X, Y], and the caller's datas list is also left as
     * [N, X, Y].
     */
    public void addItem(List<CarOrder> datas) {
        datas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and keeps their order.
     */
    public void addMoreItem(List<CarOrder> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
