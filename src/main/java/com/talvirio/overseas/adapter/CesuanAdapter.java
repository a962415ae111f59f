/*
 * Shows CesuanBean entries as item_cesuan rows through CesuanHolder, which does the per-row
 * binding. The adapter adds two rules: the last row gets setViewGone, and the bean's title color
 * is used unless it is empty, in which case a fixed default applies.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.viewholder.CesuanHolder;
import com.talvirio.overseas.ben.CesuanBean;

import java.util.List;

public class CesuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mLayoutInflater;
    private List<CesuanBean> mList;
    public CesuanAdapter(Context context, List<CesuanBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CesuanHolder(mLayoutInflater.inflate(R.layout.item_cesuan,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CesuanHolder h= (CesuanHolder) holder;
        h.bindViewHolder(mList.get(position));
        // Only the final position triggers this call; no other row gets a matching call here.
        if(position==mList.size()-1)h.setViewGone();
        // An empty titleColor falls back to #ca943c, and any other value is passed on as given.
        if (!"".equals(mList.get(position).titleColor)){
            h.setTitleColor(mList.get(position).titleColor);
        }else {
            h.setTitleColor("#ca943c");
        }

    }

    @Override
    public int getItemCount() {
        return mList==null? 0:mList.size();
    }

}
