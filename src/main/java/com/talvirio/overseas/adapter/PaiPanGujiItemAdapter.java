/*
 * Lists classical-book entries from a paipan result as chips, each entry carrying its own click
 * state. Binding colours a chip yellow with white text when its state is set, and grey otherwise.
 * A tap marks only the tapped entry as selected and redraws all rows. It then hands the position
 * and the entry's content to the GujiItemOnClickListener passed to the constructor.
 */
package com.talvirio.overseas.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;

import java.util.ArrayList;
import java.util.List;

public class PaiPanGujiItemAdapter extends RecyclerView.Adapter<PaiPanGujiItemAdapter.PaiPanGujiItemViewHolder> {

    List<PaiPanDataBean.DataDTO.PaiPanResultDTO.YongShenStrDTO> yongShenStrList = new ArrayList<>();
    GujiItemOnClickListener listener;

    @NonNull
    @Override
    public PaiPanGujiItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guji_book_view, parent, false);
        return new PaiPanGujiItemViewHolder(view);
    }

    public PaiPanGujiItemAdapter(GujiItemOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the old list is emptied,
     * replaced by the given reference and the view refreshed. From then on the adapter reads the
     * caller's list directly.
     */
    public void setYongShenStrList(List<PaiPanDataBean.DataDTO.PaiPanResultDTO.YongShenStrDTO> yongShenStrList) {
        if (yongShenStrList != null) {
            this.yongShenStrList.clear();
            this.yongShenStrList = yongShenStrList;
            notifyDataSetChanged();
            Log.e("setYongShenStrList", "size = " + this.yongShenStrList.size());
        }

    }


    @Override
    public void onBindViewHolder(@NonNull PaiPanGujiItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PaiPanDataBean.DataDTO.PaiPanResultDTO.YongShenStrDTO yongShenStrDTO = yongShenStrList.get(position);
        holder.guji_name.setText(yongShenStrDTO.getTitle() + "");
        if (yongShenStrDTO.getClickState()) {
            holder.guji_select_bg.setBackgroundResource(R.drawable.bg_yellow_r10_shape);
            holder.guji_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.guji_select_bg.setBackgroundResource(R.drawable.bg_grey_f2f2f2_r10_shape);
            holder.guji_name.setTextColor(Color.parseColor("#999999"));

        }
        holder.guji_select_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even a change of selection.
                if (listener != null) {
                    // Sets each entry's state so that only the tapped index is true. For example,
                    // tapping index 2 in a list of four leaves the states false, false, true,
                    // false.
                    for (int i = 0; i < yongShenStrList.size(); i++) {
                        if (position == i) {
                            yongShenStrList.get(i).setClickState(true);
                        } else {
                            yongShenStrList.get(i).setClickState(false);
                        }
                    }

                    // A full refresh is needed so that the previously selected chip is redrawn
                    // grey as well as the new one yellow.
                    PaiPanGujiItemAdapter.this.notifyDataSetChanged();
                    listener.onItemClick(position, yongShenStrDTO.getContent());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return yongShenStrList.size();
    }

    class PaiPanGujiItemViewHolder extends RecyclerView.ViewHolder {
        TextView guji_name, guji_select_bg;
        ImageView guji_img;
        RelativeLayout root_view;

        public PaiPanGujiItemViewHolder(@NonNull View itemView) {
            super(itemView);
            guji_select_bg = itemView.findViewById(R.id.guji_select_bg);
            guji_name = itemView.findViewById(R.id.guji_name);
            guji_img = itemView.findViewById(R.id.guji_img);
            root_view = itemView.findViewById(R.id.root_view);

        }
    }

    /**
     * Called after the selection has been updated, with the tapped index and that entry's content.
     */
    public interface GujiItemOnClickListener {
        void onItemClick(int position, String content);
    }
}
