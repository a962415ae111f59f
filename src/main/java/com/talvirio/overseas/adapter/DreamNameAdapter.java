/*
 * Binds DreamOrder items to RecyclerView rows of my_order_list and forwards row clicks to a
 * MyItemClickListener. Two label strings are read from resources once in the constructor and
 * prefixed to each order's purchase time and id at bind time. The list is kept by reference, so
 * the caller changes it and notifies the adapter.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.DreamOrder;
import com.talvirio.overseas.common.MyItemClickListener;

import java.util.List;

/**
 * The paid dream analyses of the orders screen in the my_order_list row: the dream's title, the
 * time it was bought and its order number.
 */
public class DreamNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DreamOrder> mList;
    private LayoutInflater mInflater;
    private String qiugua_time, order_item_text3;
    /**
     * May be set at any time after construction; until then, clicks do nothing.
     */
    private MyItemClickListener mItemClickListener;

    public DreamNameAdapter(Context context, List<DreamOrder> list) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        this.qiugua_time = context.getString(R.string.qiugua_time);
        this.order_item_text3 = context.getString(R.string.order_item_text3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.my_order_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DreamOrder order = mList.get(position);
        myViewHolder.text03.setText(order.getTitle());
        // text02 gets the time label, a full-width colon and the created time. text01 gets the
        // order label followed directly by the id, with no separator.
        myViewHolder.text02.setText(qiugua_time + "：" + order.getCreated());
        myViewHolder.text01.setText(order_item_text3 + order.getId());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text01, text02, text03;

        MyViewHolder(View view) {
            super(view);
            text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
            text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            text03 = (TextView) view.findViewById(R.id.myorder_list_text03);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getLayoutPosition gives the row's place in the current layout. The third
                // argument is always 0.
                mItemClickListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }
    }
}
