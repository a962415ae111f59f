/*
 * Binds a list of FoBase records to RecyclerView cells. onCreateViewHolder inflates a fresh
 * fo_adapter_item cell, and onBindViewHolder fills its picture and name from the record at that
 * position. Each holder listens for clicks itself and forwards them to whichever listener was set
 * last. The list is kept by reference, so a change to it shows only after the caller notifies the
 * adapter.
 */
package com.talvirio.overseas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.utils.FoUtis;

import java.util.List;

/**
 * Grid of the Buddhas one may enshrine: each cell shows the Buddha's picture and name; a tap
 * reports the cell's position.
 */
public class FoAdapter extends RecyclerView.Adapter<FoAdapter.MyViewHolder> {

    /**
     * Kept as the caller's list itself; a null list yields zero items instead of throwing.
     */
    private final List<FoBase> mList;
    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped.
     */
    private MyItemClickListener mItemClickListener;

    public FoAdapter(List<FoBase> list) {
        mList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fo_adapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FoBase fo = mList.get(position);
        // The picture is chosen from the record's id, not from its position, so reordering the
        // list keeps each Buddha's own icon.
        holder.fo_icon.setImageResource(FoUtis.getFoIcon(fo.getId()));
        holder.fo_name.setText(fo.getName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView fo_icon;
        private final TextView fo_name;

        MyViewHolder(View view) {
            super(view);
            fo_icon = view.findViewById(R.id.fo_icon);
            fo_name = view.findViewById(R.id.fo_name);
            // The holder is the click listener so that onClick can ask for the position at tap
            // time, rather than use one captured at bind time that may be stale after inserts or
            // removals.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the cell is
                // being removed, so the listener should check for it. The third argument is always
                // 0.
                mItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
