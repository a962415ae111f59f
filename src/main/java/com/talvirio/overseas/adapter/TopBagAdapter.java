/*
 * Lays out LuckyBagBen categories as top_bag_item tabs showing their type name, and marks one tab
 * as selected through its background. The selected index is kept in item and changed with setItem;
 * setItem does not notify, so the caller must refresh the adapter afterwards. addItem prepends and
 * addMoreItem appends; both modify the list passed to the constructor and redraw all rows. Clicks
 * report the row position and the type field.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LuckyBagBen;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class TopBagAdapter extends RecyclerView.Adapter<TopBagAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<LuckyBagBen> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Index of the selected tab; the default 0 selects the first tab.
     */
    private int item = 0;
    /**
     * Never assigned in this class, so it stays 0 and is passed as the third argument of every
     * click callback.
     */
    private int type = 0;

    public TopBagAdapter(Context context, List<LuckyBagBen> Datas) {
        mContext = context;
        mList = Datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public TopBagAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.top_bag_item, viewGroup, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TopBagAdapter.MyViewHolder myViewHolder, final int i) {

        LuckyBagBen integralbean = mList.get(i);
        // The selected tab gets ypg_wxz2 and every other tab gets ypg_wxz. Both branches set a
        // background, so a recycled tab never keeps an earlier one.
        if (item == i) {
            myViewHolder.item_name.setBackgroundResource(R.mipmap.ypg_wxz2);

        } else {
            myViewHolder.item_name.setBackgroundResource(R.mipmap.ypg_wxz);
        }
        myViewHolder.item_name.setText(integralbean.getTypeName());

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView item_name;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            item_name = view.findViewById(R.id.item_name);
            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * Only stores the index; call notifyDataSetChanged or similar afterwards to redraw the
     * selection.
     */
    public void setItem(int item) {
        this.item = item;
    }


    /**
     * Puts the new items in front of the existing ones. The old items are appended to newDatas,
     * the backing list is emptied, and it is then refilled from newDatas; existing [A,B] plus new
     * [C] gives [C,A,B]. The caller's newDatas list is changed as well.
     */
    public void addItem(List<LuckyBagBen> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }


    /**
     * Appends after the existing items; [A,B] plus [C] gives [A,B,C].
     */
    public void addMoreItem(List<LuckyBagBen> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Listeners are captured when holders are created, so set them before the list first lays out
     * rows.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }


}
