/*
 * Recycler adapter that binds each order bean to a three-line row and forwards row taps to a
 * listener the caller sets. A tap reports the row's layout position, with a fixed 0 as the
 * listener's third argument.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LifeCaiYunOrderBean;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

/**
 * Rows of the lifetime-wealth (一生财运) order list: order number, product name and the person the
 * order was bought for. Keeps the caller's list, so the caller's changes show after
 * notifyDataSetChanged.
 */
public class LifeCaiYunOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    private final List<LifeCaiYunOrderBean.ListDTO> mList;
    private final Context mContext;
    /**
     * Prefix read once here and prepended to every order id in onBindViewHolder, instead of
     * looking up the resource for each row.
     */
    private final String order_item_text3;
    private MyItemClickListener mItemClickListener;

    public LifeCaiYunOrderAdapter(Context mContext, List<LifeCaiYunOrderBean.ListDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
        this.order_item_text3 = mContext.getString(R.string.order_item_text3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.my_order_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        MyViewHolder holder = (MyViewHolder) hold;
        // The position always lies within getItemCount. A null list gives a count of 0, so binding
        // never reaches a null list.
        LifeCaiYunOrderBean.ListDTO bean = mList.get(position);
        holder.text01.setText(order_item_text3 + bean.getId());
        // The second line is the same fixed product name on every row; the bean is not consulted
        // for it.
        holder.text02.setText(mContext.getString(R.string.life_caiyun_order_name));
        // UserUtils turns the bean's user string into the text shown.
        holder.text03.setText(UserUtils.getUserStringToStr(mContext, bean.getUserString()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text01;
        TextView text02;
        TextView text03;

        MyViewHolder(View view) {
            super(view);
            text01 = view.findViewById(R.id.myorder_list_text01);
            text02 = view.findViewById(R.id.myorder_list_text02);
            text03 = view.findViewById(R.id.myorder_list_text03);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getLayoutPosition is the position as currently laid out, which can differ from
                // the adapter position while updates are pending.
                mItemClickListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }
    }
}
