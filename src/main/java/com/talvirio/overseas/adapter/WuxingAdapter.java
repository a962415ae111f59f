/*
 * Shows WuxingBean items as item_wuxing rows and leaves filling each row to
 * WuxingHolder.bindViewHolder. The adapter owns its list, which starts empty and grows only
 * through addList.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.viewholder.WuxingHolder;
import com.talvirio.overseas.ben.WuxingBean;

import java.util.ArrayList;
import java.util.List;

public class WuxingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WuxingBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WuxingAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WuxingHolder(mLayoutInflater.inflate(R.layout.item_wuxing, viewGroup, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates WuxingHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((WuxingHolder) viewHolder).bindViewHolder(mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends to the existing items and refreshes all rows; adding 3 items to 5 gives 8. The
     * elements are copied into the adapter's own list, so later changes to the argument list do
     * not affect it.
     */
    public void addList(List<WuxingBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }
}
