/*
 * Lists GuaBean records in my_order_list rows showing the type, a formatted request time and the
 * id, and forwards clicks and long presses to listeners. The list passed to the constructor is
 * kept and changed in place. addItem puts new records in front and addMoreItem appends them, and
 * each is followed by a full refresh. Listeners must be set before rows are created, because each
 * holder copies the listener references when onCreateViewHolder builds it.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class GuaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GuaBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private int showType = 0;
    /**
     * Labels read once in the constructor and reused for every row.
     */
    private String qiugua_time, order_item_text3;

    public GuaAdapter(Context context, List<GuaBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        this.qiugua_time = context.getString(R.string.qiugua_time);
        this.order_item_text3 = context.getString(R.string.order_item_text3);
    }

    /**
     * Read only in onCreateViewHolder, so setting them later does not reach holders that already
     * exist.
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
            GuaBean guaBean = mList.get(position);
            myViewHolder.text03.setText(guaBean.getType());
            long timel = guaBean.getTime();
            // The millisecond timestamp is formatted with the context, as year, month, day and
            // hour according to the helper's name.
            String time = MyDate.getStringNowNianYueRiShi(mContext, timel);
            myViewHolder.text02.setText(qiugua_time + "：" + time);
            // Unlike the time row, no colon is added here, so any separator has to come from the
            // resource string.
            myViewHolder.text01.setText(order_item_text3 + guaBean.getGuaId());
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
        TextView text01, text02, text03;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
            text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            text03 = (TextView) view.findViewById(R.id.myorder_list_text03);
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
            // Returning true consumes the long press, so a normal click does not also fire.
            return true;
        }
    }

    /**
     * Example: mList [A,B] and newDatas [C] give newDatas [C,A,B]. removeAll(mList) then empties
     * mList, and mList is refilled as [C,A,B]. The caller's newDatas list is left holding the old
     * items as well.
     */
    public void addItem(List<GuaBean> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, keeping the order of newDatas.
     */
    public void addMoreItem(List<GuaBean> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }
}
