/*
 * RecyclerView adapter that shows each entry of a list of year ranges as one clickable tab.
 * onBindViewHolder labels each tab with its start and end year and styles it by the entry's
 * selected flag, and a click reports the position and the whole list to the listener given at
 * construction. setDayunList swaps in a new list and redraws every row.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.YearDaYunDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大运列表类
 */
public class YearDaYunTabAdapter extends RecyclerView.Adapter<YearDaYunTabAdapter.ItemDaYunTabViewHolder> {
    DaYunTabOnListener listener;
    List<YearDaYunDataBean.DayunListDTO> dayunList = new ArrayList<>();

    public YearDaYunTabAdapter(List<YearDaYunDataBean.DayunListDTO> list,DaYunTabOnListener daYunOnListener) {
        this.listener = daYunOnListener;
        // The given list replaces the empty default and is read directly by getItemCount, so
        // changes made to it elsewhere show only after a refresh.
        this.dayunList = list;
    }

    public void setDayunList(List<YearDaYunDataBean.DayunListDTO> dayunList) {
        this.dayunList = dayunList;
        // Rebinds every row, so each tab's style and click position follow the new list.
        notifyDataSetChanged();
    }

    /**
     * 大运切换点击
     */
    public interface DaYunTabOnListener {
        void onTabClick(int position, List<YearDaYunDataBean.DayunListDTO> dayunList);
    }

    @NonNull
    @Override
    public ItemDaYunTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dayun_tab, parent, false);
        return new ItemDaYunTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDaYunTabViewHolder holder, int position) {
        YearDaYunDataBean.DayunListDTO dayunListDTO = dayunList.get(position);
        // The years are joined with " -", so 1990 and 1999 show as "1990 -1999".
        holder.tab_tle2.setText(dayunListDTO.getStartYear() + " -" + dayunListDTO.getEndYear());
        // Only a selected value of exactly 1 gets the highlighted background and text colour; any
        // other value gets the disabled style.
        if (dayunListDTO.getSelected() == 1) {
            holder.tab_tle2.setBackgroundResource(R.drawable.dayun_bg_shape);
            holder.tab_tle2.setTextColor(Color.parseColor("#FFECA237"));
        } else {
            holder.tab_tle2.setBackgroundResource(R.drawable.dayun_tab_dissable_bg_shape);
            holder.tab_tle2.setTextColor(Color.parseColor("#FF6B7785"));
        }
        holder.tab_tle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click is ignored.
                if (listener != null) {
                    listener.onTabClick(position, dayunList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dayunList.size();
    }

    class ItemDaYunTabViewHolder extends RecyclerView.ViewHolder {
        TextView tab_tle2;

        public ItemDaYunTabViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_tle2 = itemView.findViewById(R.id.tab_tle2);
        }
    }
}
