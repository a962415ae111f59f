/*
 * Shows each title as a tab, styled by its selected flag, and forwards taps to the listener with
 * the position and the full list. The adapter never changes selection itself, so the listener must
 * update the flags and hand the list back through setTitles to redraw.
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
import com.talvirio.overseas.ben.YunchengTabBean;

import java.util.List;

public class YunchengTabAdapter extends RecyclerView.Adapter<YunchengTabAdapter.YunchengTabViewHolder> {
    List<YunchengTabBean> titles;
    YunchengTabOnListener listener;

    public YunchengTabAdapter(List<YunchengTabBean> titles, YunchengTabOnListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row; this is the path by which changed selection flags
     * reach the screen.
     */
    public void setTitles(List<YunchengTabBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public YunchengTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuncheng_tab_1, parent, false);
        return new YunchengTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YunchengTabViewHolder holder, int position) {
        YunchengTabBean bean = titles.get(position);
        holder.tab_tle.setText(titles.get(position).getTitle());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's look.
        if (titles.get(position).isSelected()) {
            holder.tab_tle.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
            holder.tab_tle.setTextColor(Color.parseColor("#FFECA237"));
        } else {
            holder.tab_tle.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
            holder.tab_tle.setTextColor(Color.parseColor("#FF6B7785"));
        }
        holder.tab_tle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener may be null, and in that case taps do nothing.
                if (listener != null) {
                    listener.onTabClick(position, titles);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class YunchengTabViewHolder extends RecyclerView.ViewHolder {

        TextView tab_tle;

        public YunchengTabViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_tle = itemView.findViewById(R.id.tab_tle);
        }
    }

    public interface YunchengTabOnListener {
        void onTabClick(int position, List<YunchengTabBean> titles);
    }
}
