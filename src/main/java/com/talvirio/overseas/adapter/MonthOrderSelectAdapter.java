/*
 * Shows selectable month options as rows of name and cycle, with one row highlighted in a
 * different colour and a visible indicator. The highlighted position is kept in item, which starts
 * at 0, and onBindViewHolder compares each row's position against it. setItem changes only that
 * field, so the caller must ask the adapter to refresh before the highlight moves. Clicks and long
 * clicks go to listeners copied into each holder when it is created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MonthOrder;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class MonthOrderSelectAdapter extends RecyclerView.Adapter<MonthOrderSelectAdapter.MyViewHolder> {
    private Context mContext;

    private int type;

    /**
     * Position of the highlighted row; a value outside the list, such as -1, leaves no row
     * highlighted.
     */
    private int item = 0;

    private List<MonthOrder> orderList;

    public MonthOrderSelectAdapter(Context mContext, List<MonthOrder> orderList) {
        this.mContext = mContext;

        this.orderList = orderList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_order_select_item, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.month_name.setText(orderList.get(position).getName());
        holder.month_cycle.setText(orderList.get(position).getCycle());
        int s = ContextCompat.getColor(mContext,R.color.ViewBg11);
        int s1 = ContextCompat.getColor(mContext,R.color.Text15);
        // Both branches set every styled property because holders are recycled, so a row that was
        // once highlighted must be reset explicitly. INVISIBLE rather than GONE keeps the
        // indicator's space, so rows stay the same height.
        if (position == item){
            holder.month_name.setTextColor(s);
            holder.month_cycle.setTextColor(s);
            holder.yunshi_type_view1.setVisibility(View.VISIBLE);
        }else {
            holder.month_name.setTextColor(s1);
            holder.month_cycle.setTextColor(s1);
            holder.yunshi_type_view1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    /**
     * Redraws nothing by itself; call notifyDataSetChanged or notify the old and new positions
     * afterwards.
     */
    public void setItem(int item) {
        this.item = item;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView month_name,month_cycle;
        View yunshi_type_view1;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);

            month_name = (TextView) view.findViewById(R.id.month_name);
            month_cycle = (TextView) view.findViewById(R.id.month_cycle);
            yunshi_type_view1 = view.findViewById(R.id.yunshi_type_view1);
            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        //实现OnClickListener接口重写的方法
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the adapter's type field as the third argument, next to the clicked
                // position.
                mListener.onItemClick(view, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so no click is reported after it.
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
