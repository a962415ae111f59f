/*
 * Shows a list of ShiShenOnFateInfo entries in a RecyclerView, one item_shishen_view row per
 * entry. The caller hands over the whole list through setShiShenOnFateList, which replaces the
 * backing list and redraws every row. Binding then reads each entry by position to fill a title
 * view and a content view.
 */
package com.talvirio.overseas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;

import java.util.ArrayList;
import java.util.List;

public class ShiShenLunMingAdapter extends RecyclerView.Adapter<ShiShenLunMingAdapter.ShiShenLunMingViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     * setShiShenOnFateList swaps in the caller's list object itself rather than copying it.
     */
    List<PaiPanDataBean.DataDTO.PaiPanResultDTO.ShiShenOnFateInfo> shiShenOnFateList=new ArrayList<>();
    @Override
    public ShiShenLunMingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shishen_view,viewGroup, false);
        return new ShiShenLunMingViewHolder(view);
    }

    public void setShiShenOnFateList(List<PaiPanDataBean.DataDTO.PaiPanResultDTO.ShiShenOnFateInfo> shiShenList){
        this.shiShenOnFateList = shiShenList;
        // Full refresh: every visible row is rebound from the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ShiShenLunMingViewHolder myViewHolder, final int position) {
        PaiPanDataBean.DataDTO.PaiPanResultDTO.ShiShenOnFateInfo info = shiShenOnFateList.get(position);
        // The content text is the title directly followed by the content, with no separator; a
        // title "A" and content "B" display as "AB".
        myViewHolder.content_tv.setText(info.getTitle()+info.getContent());
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null to setText.
        myViewHolder.shishen_title_tv.setText(""+info.getTitle());

    }

    @Override
    public int getItemCount() {
        return shiShenOnFateList.size();
    }

    class ShiShenLunMingViewHolder extends RecyclerView.ViewHolder{
        TextView content_tv,shishen_title_tv;

        public ShiShenLunMingViewHolder(@NonNull View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
            shishen_title_tv = itemView.findViewById(R.id.shishen_title_tv);
        }
    }
}
