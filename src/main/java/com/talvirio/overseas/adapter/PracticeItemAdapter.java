/*
 * Shows a list of PrivilegeItem entries, each with a name and an icon loaded by Universal Image
 * Loader. Holders get the click and long-click listeners when they are created and report the row
 * position back to them. The list passed to the constructor is kept by reference and read directly
 * for both the count and binding.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PrivilegeItem;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class PracticeItemAdapter extends RecyclerView.Adapter<PracticeItemAdapter.MyViewHolder> {

    private List<PrivilegeItem> PrivilegeList;
    private Context mContext;
    private int item;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    private int type;

    public PracticeItemAdapter(Context context, List<PrivilegeItem> PrivilegeList) {
        item = 0;
        mContext = context;
        this.PrivilegeList = PrivilegeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PrivilegeItem item = PrivilegeList.get(position);
        // Uses the global ImageLoader instance, which must be initialised before the first bind.
        ImageLoader.getInstance().displayImage(item.getIcon(), holder.item_icon);
        String name = item.getName();
        // Names use "###" as a line-break marker, so "Daily###Bonus" is shown on two lines. name
        // must not be null. replaceAll treats its pattern as a regex, but '#' has no special
        // meaning there, so it matches literally.
        if (name.contains("###")) {
            name = name.replaceAll("###", "\n");
        }
        holder.item_name.setText(name);
    }

    @Override
    public int getItemCount() {
        return PrivilegeList.size();
    }

    public void setItem(int item) {
        this.item = item;
    }

    /**
     * Read when holders are created, so set it before the list first lays out. Later calls do not
     * reach existing holders.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        ImageView item_icon;
        TextView item_name;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            item_icon = (ImageView) view.findViewById(R.id.item_icon);
            item_name = (TextView) view.findViewById(R.id.item_name);
            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is never assigned in this class, so the third argument is always 0.
                mListener.onItemClick(v, getPosition(), type);
            }
        }


        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so the normal click does not fire as well.
            return true;
        }
    }
}
