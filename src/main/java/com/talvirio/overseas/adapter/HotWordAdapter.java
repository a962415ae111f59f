/*
 * Shows a list of strings as tappable hot-word items. Taps and long presses on each word's text
 * view go to listeners along with the item position. The list belongs to the caller, and the
 * adapter has no methods to change it. Listeners must be set before holders are created, because
 * each holder copies them when onCreateViewHolder builds it.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class HotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, used as given. Changes made to it are shown only after the caller
     * notifies the adapter.
     */
    List<String> mList;
    private Context mContext;

    public HotWordAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_word_item, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, and it holds because onCreateViewHolder only ever returns
        // MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.hot_word.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView hot_word;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            this.hot_word = (TextView) view.findViewById(R.id.hot_word);
            this.mListener = listener;
            mLongClickListener = longClickListener;
            // Only the word's text view listens for touches, so a tap elsewhere in the item layout
            // is not reported.
            hot_word.setOnClickListener(this);
            hot_word.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder position with a fixed 0 as the third argument.
                mListener.onItemClick(v, getPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press so no click is sent after it.
            return true;
        }
    }
}
