/*
 * Shows FamilyMonth items as a selectable bar. The field item holds the selected position and
 * starts at 0. onBindViewHolder colours that row ViewBg11 and shows its yunshi_type_view1 marker,
 * while other rows get Text15 and an invisible marker. The lock image shows on months whose isPay
 * is false. A click only reports the position: the listener must call setItem and then notify the
 * adapter, since setItem redraws nothing.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FamilyMonth;
import com.talvirio.overseas.common.MyItemClickListener;

import java.util.List;

/**
 * Month bar of the family fortune: one row per month ("year-month"), the selected row highlighted,
 * and a lock mark on the months that are not paid yet.
 */
public class FamilyMonthSelectAdapter extends RecyclerView.Adapter<FamilyMonthSelectAdapter.MyViewHolder> {
    private Context mContext;
    private List<FamilyMonth> monthList;
    /**
     * Selected position; with an empty list, or a value past the end, no row is highlighted.
     */
    private int item = 0;
    private MyItemClickListener mItemClickListener;

    public FamilyMonthSelectAdapter(Context mContext, List<FamilyMonth> monthList) {
        this.mContext = mContext;
        this.monthList = monthList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_month_select_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FamilyMonth month = monthList.get(position);
        // Year and month are joined with a hyphen and no zero padding, so a month of 3 shows as 3,
        // not 03.
        holder.month_name.setText(month.getYear() + "-" + month.getMonth());
        holder.month_lock.setVisibility(month.isPay() ? View.GONE : View.VISIBLE);
        // Colour and marker are set on every bind, because a recycled holder keeps the look of the
        // row it last showed.
        int color = ContextCompat.getColor(mContext, position == item ? R.color.ViewBg11 : R.color.Text15);
        holder.month_name.setTextColor(color);
        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows
        // stay the same size.
        holder.yunshi_type_view1.setVisibility(position == item ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    /** Marks the selected row; the caller notifies the adapter to redraw. */
    public void setItem(int item) {
        this.item = item;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView month_name;
        ImageView month_lock;
        View yunshi_type_view1;

        MyViewHolder(View view) {
            super(view);
            month_name = view.findViewById(R.id.month_name);
            month_lock = view.findViewById(R.id.month_lock);
            yunshi_type_view1 = view.findViewById(R.id.yunshi_type_view1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getAdapterPosition may be NO_POSITION during a pending update; that value is
                // passed on unchecked.
                mItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
