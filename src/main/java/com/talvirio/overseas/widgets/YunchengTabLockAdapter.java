/*
 * Shows each year as a tab with its number and its getGanZhi text followed by 年, and chooses the
 * look and tap behaviour from whether the year has a pay number. Years without one can be tapped
 * only when their click status is set; otherwise they show a lock and report onTabDissableClick.
 * Years with one are never locked, are highlighted when their select status is 1, and always
 * report onTabClick. The adapter changes no state itself, so the listener must update the items
 * and call setAllYearList to redraw.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LifeCaiYunBean;

import java.util.ArrayList;
import java.util.List;

public class YunchengTabLockAdapter extends RecyclerView.Adapter<YunchengTabLockAdapter.YunchenTabLockViewHodel> {

    /**
     * Items are read by index on every bind, so replacing them must go through setAllYearList for
     * the view to be redrawn.
     */
    List<LifeCaiYunBean.AllYearListDTO> allYearList;
    YunchengTabLockOnListener listener;

    public YunchengTabLockAdapter(List<LifeCaiYunBean.AllYearListDTO> allYearList, YunchengTabLockOnListener listener) {
        new ArrayList<>();
        this.listener = listener;
        this.allYearList = allYearList;
    }

    public void setAllYearList(List<LifeCaiYunBean.AllYearListDTO> allYearList) {
        this.allYearList = allYearList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public YunchenTabLockViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuncheng_lock_tab, parent, false);
        return new YunchenTabLockViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YunchenTabLockViewHodel holder, int position) {
        LifeCaiYunBean.AllYearListDTO dto = allYearList.get(position);
        holder.tv_num_year.setText(dto.getYear() + "");
        holder.tv_year.setText(dto.getGanZhi() + "年");
        // An empty pay number selects the unpaid branch. getPayNo must not return null, since
        // equals is called on it.
        if (dto.getPayNo().equals("")) {
            // Every branch sets the background, both text colours, both typefaces, the lock
            // visibility and the click listener, because a recycled row keeps whatever the
            // previous binding left.
            if (dto.isClickStatus()) {
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.tv_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listener is called without a null check, so it must be set before any
                        // row is tapped.
                        listener.onTabClick(position, allYearList);
                    }
                });
                holder.iv_lock.setVisibility(View.GONE);
                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FF6B7785"));
                holder.tv_year.setTextColor(Color.parseColor("#FF6B7785"));
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Locked years report only their position, not the list.
                        listener.onTabDissableClick(position);
                    }
                });
            }
        } else {
            // Paid years are highlighted only when their select status is exactly 1. Any other
            // value draws them plain, but they stay tappable.
            if (dto.getSelectStatus() == 1) {
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.tv_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FF6B7785"));
                holder.tv_year.setTextColor(Color.parseColor("#FF6B7785"));
            }
            holder.iv_lock.setVisibility(View.GONE);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTabClick(position, allYearList);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return allYearList.size();
    }

    /**
     * Holds the lock icon, the year number, the year label and the root layout that takes the tap.
     */
    class YunchenTabLockViewHodel extends RecyclerView.ViewHolder {
        ImageView iv_lock;
        TextView tv_num_year, tv_year;
        RelativeLayout rl_root;

        public YunchenTabLockViewHodel(@NonNull View itemView) {
            super(itemView);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            tv_num_year = itemView.findViewById(R.id.tv_num_year);
            tv_year = itemView.findViewById(R.id.tv_year);
            rl_root = itemView.findViewById(R.id.rl_root);

        }
    }

    /**
     * Taps on locked years are reported separately from taps on open or paid years.
     */
    public interface YunchengTabLockOnListener {
        void onTabDissableClick(int position);

        void onTabClick(int position, List<LifeCaiYunBean.AllYearListDTO> allYearList);
    }
}
