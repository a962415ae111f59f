/*
 * Lists SearchBen titles, one TextView row each, and forwards taps and long presses with the row
 * position to listeners set on the adapter. The listeners are copied into each holder when it is
 * created, so they must be set before the list first lays out rows.
 */
package com.talvirio.overseas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.SearchBen;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class MainSearchAdapter extends RecyclerView.Adapter<MainSearchAdapter.MyViewHolder> {

    private List<SearchBen> mList;

    public MainSearchAdapter(List<SearchBen> list) {
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        // Passes the listeners held at this moment, and the holder keeps them for its whole life.
        MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
              SearchBen searchBen =  mList.get(position);
              holder.search_text.setText(searchBen.getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView  search_text;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder( View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
             search_text= (TextView) itemView.findViewById(R.id.search_text);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The third argument is always 0 here.
                mListener.onItemClick(view, getPosition(), 0);
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        }
    }


    /**
     * Read only in onCreateViewHolder; changing them later reaches newly created holders only.
     */
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longinClickListener) {
        mItemLongClickListener = longinClickListener;
    }

}
