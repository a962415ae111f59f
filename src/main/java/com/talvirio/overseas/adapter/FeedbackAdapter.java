/*
 * Binds FeedBack items to feedback_item rows, showing getContents and getAddTime, and reports a
 * tapped row's layout position to a MyItemClickListener set after construction. The list is kept
 * by reference, and getItemCount reads its size on each call. After changing the list, the caller
 * must notify the adapter for new rows to show.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FeedBack;
import com.talvirio.overseas.common.MyItemClickListener;

import java.util.List;

/**
 * The user's own feedback entries: the text and the time it was sent. A click reports the row's
 * position to the listener.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {

    private List<FeedBack> mList;
    private LayoutInflater mInflater;
    /**
     * Optional; until it is set, taps do nothing.
     */
    private MyItemClickListener mItemClickListener;

    public FeedbackAdapter(Context context, List<FeedBack> list) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself.
        return new MyViewHolder(mInflater.inflate(R.layout.feedback_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FeedBack feedBack = mList.get(position);
        holder.content.setText(feedBack.getContents());
        // Both texts are set on every bind, so a recycled holder never keeps an older entry's
        // text.
        holder.time.setText(feedBack.getAddTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView content, time;

        MyViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.feedback_item_content);
            time = (TextView) view.findViewById(R.id.feedback_item_time);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Passes the position in the current layout; the third argument is always 0.
                mItemClickListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }
    }
}
