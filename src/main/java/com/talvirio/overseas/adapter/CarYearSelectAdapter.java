/*
 * Lists CarYearBase entries as car_year_item rows showing age and title, and highlights the entry
 * marked current. Binding the current entry also calls back through UPCarDatainterface with its
 * position and luck string. The owner therefore hears about it each time that row is bound, not
 * just once. Click and long-click listeners are captured by each holder when it is created, so
 * they should be set before the list is first laid out.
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
import com.talvirio.overseas.ben.CarYearBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class CarYearSelectAdapter extends RecyclerView.Adapter<CarYearSelectAdapter.MyViewHolder> {
    private Context mContext;
    private int item = 0;//选中
    private int type;
    private List<CarYearBase> orderList;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private UPCarDatainterface mUPCarDatainterface;

    /**
     * The callback is required, because binding a current entry calls it without a null check.
     */
    public CarYearSelectAdapter(Context mContext, List<CarYearBase> orderList, UPCarDatainterface upCarDatainterface) {
        this.mContext = mContext;
        this.orderList = orderList;
        mUPCarDatainterface = upCarDatainterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.car_year_item, viewGroup, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        CarYearBase carYearBase = orderList.get(i);
        // Colors are resolved on each bind. Text28 marks the current entry and Text29 marks all
        // others.
        int Text28 = ContextCompat.getColor(mContext, R.color.Text28);
        int Text29 = ContextCompat.getColor(mContext, R.color.Text29);
        myViewHolder.year_text.setText(carYearBase.getAge());
        myViewHolder.year_ji.setText(carYearBase.getTitle());
        // Both branches set color and visibility, so a recycled row never keeps the highlight of
        // an earlier entry.
        if (carYearBase.isCurrent()) {
            myViewHolder.year_text.setTextColor(Text28);
            myViewHolder.year_ji.setTextColor(Text28);
            // This fires on every bind of the current row, including rebinds after scrolling or
            // refreshes, and passes the adapter position i.
            mUPCarDatainterface.upCarData(i, carYearBase.getLuckStr());
            myViewHolder.item_view.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.year_text.setTextColor(Text29);
            myViewHolder.year_ji.setTextColor(Text29);
            myViewHolder.item_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    public void setItem(int item) {
        this.item = item;
    }

    //点击事件
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //长点击事件
    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView year_text, year_ji;
        View item_view;

        public MyViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            year_text = itemView.findViewById(R.id.year_text);
            year_ji = itemView.findViewById(R.id.year_ji);
            item_view = itemView.findViewById(R.id.item_view);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //点击事件
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the adapter's type field as the third argument.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        /**长点击事件
         */
        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }

    }

    /**
     * Implemented by the owner to receive the current entry's position and luck text from
     * onBindViewHolder.
     */
    public interface UPCarDatainterface {
        void upCarData(int id, String luck);
    }
}
