/*
 * Lists H5Ben orders in my_order_list rows showing the user text, the paid project title and the
 * add time, and forwards clicks and long presses to listeners. The constructor's list is kept and
 * changed in place. addItem puts new orders first and addMoreItem appends them, and each does a
 * full refresh. Listeners must be set before rows are created, because holders copy them only when
 * onCreateViewHolder builds them.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.H5Ben;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class H5OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<H5Ben> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private int showType = 0;
    /**
     * Labels read once and joined straight to the values, with no separator added.
     */
    private String pay_project, pay_time;

    public H5OrderAdapter(Context context, List<H5Ben> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        pay_project = context.getString(R.string.pay_project);
        pay_time = context.getString(R.string.pay_time);
    }

    /**
     * Read only when holders are created, so setting them afterwards does not affect holders that
     * already exist.
     */
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.my_order_list, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            H5Ben h5Ben = mList.get(position);
            myViewHolder.myorder_list_text01.setText(h5Ben.getUserString());
            // The title is appended directly after the project label.
            myViewHolder.myorder_list_text02.setText(pay_project + h5Ben.getTitle());
            myViewHolder.myorder_list_text03.setText(pay_time + h5Ben.getAddTime());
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
        TextView myorder_list_text01, myorder_list_text02, myorder_list_text03;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            myorder_list_text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
            myorder_list_text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            myorder_list_text03 = (TextView) view.findViewById(R.id.myorder_list_text03);
            this.mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the layout position, with a fixed 0 as the third argument.
                mListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press so a plain click does not follow it.
            return true;
        }
    }

    /**
     * Example: mList [A,B] and newDatas [C] give newDatas [C,A,B]. mList is emptied and then
     * refilled as [C,A,B]. The list passed in keeps the old items too.
     */
    public void addItem(List<H5Ben> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * New orders go after the existing ones, in the order given.
     */
    public void addMoreItem(List<H5Ben> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }
}
