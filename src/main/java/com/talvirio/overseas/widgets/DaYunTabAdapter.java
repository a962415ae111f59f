/*
 * RecyclerView adapter that shows each period in a list as a tab labeled with its start and end. A
 * tab whose selected flag is 1 gets the highlighted background and text color, and every other tab
 * gets the disabled look. A tap changes no flag itself; it reports the position and the whole list
 * to the listener. A new state shows only after a list is passed to setDayunList.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LifeCaiYunDaYunBean;

import java.util.ArrayList;
import java.util.List;

public class DaYunTabAdapter extends RecyclerView.Adapter<DaYunTabAdapter.ItemDaYunTabViewHolder> {

    List<LifeCaiYunDaYunBean.DayunListDTO> dayunList = new ArrayList<>();
    DaYunTabOnListener listener;

    public DaYunTabAdapter(List<LifeCaiYunDaYunBean.DayunListDTO> dayunList, DaYunTabOnListener listener) {
        this.listener = listener;
        this.dayunList = dayunList;
    }

    public void setDayunList(List<LifeCaiYunDaYunBean.DayunListDTO> dayunList) {
        // The list is kept by reference and every row is rebound, because no finer change notice
        // is sent.
        this.dayunList = dayunList;
        notifyDataSetChanged();
    }


    @Override
    public ItemDaYunTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dayun_tab, parent, false);


        return new ItemDaYunTabViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemDaYunTabViewHolder holder, int position) {
        LifeCaiYunDaYunBean.DayunListDTO dayunListDTO = dayunList.get(position);
        // The label is the start, a space, a dash, then the end, for example "5 -14".
        holder.tab_tle2.setText(dayunListDTO.getStart() + " -"+dayunListDTO.getEnd());
        if (dayunListDTO.getSelected() == 1) {
            holder.tab_tle2.setBackgroundResource(R.drawable.dayun_bg_shape);
            holder.tab_tle2.setTextColor(Color.parseColor("#FFECA237"));
        } else {

            holder.tab_tle2.setBackgroundResource(R.drawable.dayun_tab_dissable_bg_shape);
            holder.tab_tle2.setTextColor(Color.parseColor("#FF6B7785"));
        }
        // The listener is set on the text view, not on the whole row, and uses the position
        // captured at bind time. With a null listener, taps do nothing.
        holder.tab_tle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTabClick(position, dayunList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Relies on a non-null list; the constructor and setDayunList both store whatever they are
        // given.
        return dayunList.size();
    }

    class ItemDaYunTabViewHolder extends RecyclerView.ViewHolder {
        TextView tab_tle2;

        public ItemDaYunTabViewHolder(View itemView) {
            super(itemView);
            tab_tle2 = itemView.findViewById(R.id.tab_tle2);
        }


    }
    public interface DaYunTabOnListener {
        void onTabClick(int position,  List<LifeCaiYunDaYunBean.DayunListDTO> dayunList);
    }
}
