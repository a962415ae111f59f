/*
 * Lists marriage-matching orders, one row per order, showing the man's and the woman's birth
 * details and the payment number. Both people are packed into one HeHunOrder.name string, which
 * onBindViewHolder splits and formats with labels read once from string resources in the
 * constructor. Click and long-click listeners are handed to each holder when it is created.
 * addItem and addMoreItem edit the shared list and refresh the whole view.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class OrderHeHunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HeHunOrder> mList;
    private Context mContext;
    /**
     * Holders capture this in onCreateViewHolder, so set both listeners before the RecyclerView
     * creates rows. Holders made earlier keep the old value.
     */
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private LayoutInflater mInflater;

    private int showType = 0;
    /**
     * Read once in the constructor so that binding does not look up resources for every row.
     */
    private String Order_text1, year, month, day, time, Man, Woman;

    public OrderHeHunAdapter(Context context, List<HeHunOrder> data) {
        mContext = context;
        mList = data;
        mInflater = LayoutInflater.from(mContext);
        Order_text1 = context.getString(R.string.Order_text1);
        year = context.getString(R.string.year);
        month = context.getString(R.string.month1);
        day = context.getString(R.string.day);
        time = context.getString(R.string.time);
        Man = context.getString(R.string.Man);
        Woman = context.getString(R.string.Woman);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hehun_order_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            //设置名字
            final HeHunOrder hehun = mList.get(position);
            // name must hold two parts joined by '#', man first. Each part needs at least seven
            // '|' fields, and the seventh must be an integer. Fewer fields throw
            // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException. For
            // "A|B|C|1990|5|12|3#…" the man's line reads Man：A B C, then 1990 with the year label,
            // 5 with the month label, 12 with the day label, then the name Constant.getShiChen
            // gives for 3, then the time label.
            String strs[] = hehun.name.split("#");
            String boys[] = strs[0].split("\\|");
            myViewHolder.text01.setText(Man + "：" + boys[0] + " " + boys[1] + " " + boys[2] + " " + boys[3] + year + boys[4] + month + boys[5] + day
                    + Constant.getShiChen(mContext, Integer.parseInt(boys[6])) + time);
            String grils[] = strs[1].split("\\|");
            myViewHolder.text02.setText(Woman + "：" + grils[0] + " " + grils[1] + grils[2] + " " + grils[3] + year + grils[4] + month + grils[5] + day
                    + Constant.getShiChen(mContext, Integer.parseInt(grils[6])) + time);
            myViewHolder.text03.setText(Order_text1 + hehun.payNo);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    /**
     * Puts the new items ahead of the existing ones: the old items are appended to newDatas, mList
     * is emptied, then refilled from newDatas. The caller's newDatas list is changed and ends up
     * holding both sets.
     */
    public void addItem(List<HeHunOrder> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end. Both this and addItem need mList to be a modifiable list.
     */
    public void addMoreItem(List<HeHunOrder> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView text01, text02, text03;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            text01 = view.findViewById(R.id.text01);
            text02 = view.findViewById(R.id.text02);
            text03 = view.findViewById(R.id.text03);

            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the current layout position with a fixed third argument of 0.
                mListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }


        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }

    }
}
