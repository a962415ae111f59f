/*
 * Shows a practice ranking as striped RecyclerView rows. onBindViewHolder colours each row by
 * whether its position is odd or even. It marks the first three places with badge images and
 * prints the order number for the rest. It then fills in the name, level and practice value from
 * the PracticeRanking at that position. Row clicks and long clicks go to the registered listeners
 * with the row position.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PracticeRanking;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so getItemCount and binding read the caller's list directly.
     */
    List<PracticeRanking> list;
    private int type = 0;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;


    public RankingAdapter(Context mContext, List<PracticeRanking> list) {
        this.mContext  = mContext;
        this.list = list;
    }

    /**
     * Listeners are captured when the holder is created, so only holders made after the setters
     * are called report clicks.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ranking_item, parent, false);

        // 创建一个ViewHolder
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 绑定数据
        PracticeRanking ranking = list.get(position);
        // Even positions are white and odd ones use bg06, so rows 0, 2 and 4 are white and rows 1,
        // 3 and 5 are shaded.
        if (position % 2 == 0) {
            holder.ranking_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.ranking_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg06));
        }
        // The top three come from position, not from getOrderNum, so the list must already be in
        // rank order. Their text is cleared because a reused holder may still show a number from
        // an earlier row.
        if (position == 0) {
            holder.ranking.setBackgroundResource(R.mipmap.ph1);
            holder.ranking.setText("");
        } else if (position == 1) {
            holder.ranking.setBackgroundResource(R.mipmap.ph2);
            holder.ranking.setText("");
        } else if (position == 2) {
            holder.ranking.setBackgroundResource(R.mipmap.ph3);
            holder.ranking.setText("");
        } else {
            // Concatenating with "" gives setText a String whatever type the getter returns.
            // Setting a plain background colour also removes any badge image left on a reused
            // holder.
            holder.ranking.setText(ranking.getOrderNum()+"");
            holder.ranking.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        holder.nickname.setText(ranking.getName());
        holder.grade.setText(ranking.getPracticeLevel2());
        // Like the order number, the practice value is turned into text before display.
        holder.practiceValue.setText(ranking.getPractice()+"");

    }

    @Override
    public int getItemCount() {

        return list.size();
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout ranking_item;
        TextView ranking;
        TextView nickname;
        TextView grade;
        TextView practiceValue;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            ranking_item = (LinearLayout) view.findViewById(R.id.ranking_item);
            ranking = (TextView) view.findViewById(R.id.ranking);
            nickname = (TextView) view.findViewById(R.id.nickname);
            grade = (TextView) view.findViewById(R.id.grade);
            practiceValue = (TextView) view.findViewById(R.id.practiceValue);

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
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so onClick does not also fire for the same
            // touch.
            return true;

        }
    }

}
