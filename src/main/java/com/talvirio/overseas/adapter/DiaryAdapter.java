/*
 * Binds diary entries into RecyclerView rows that show the day, the month name and the text. Each
 * row splits the entry's date string on dashes and turns the month number into a month name
 * through TimeUtil. Each holder captures the click and long-click listeners when it is created, so
 * they must be set before the list first creates rows.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.DiaryItem;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.List;

/**
 * 日记列表适配器
 *
 */

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.MyViewHolder> {
    private MyItemClickListener mItemClickListener;// 点击监听
    private MyItemLongClickListener mItemLongClickListener;
    private Context mContext;
    private List<DiaryItem> mDataList;
    private int type;
    private int item = 0;

    public DiaryAdapter(Context mContext, List<DiaryItem> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(DiaryAdapter.MyViewHolder holder, final int position) {
        DiaryItem item = mDataList.get(position);
        // Needs at least three dash-separated parts. A date of the form xxxx-03-07 shows "07" as
        // the day and passes 3 to getMonthByChinese; a month part that is not a number makes
        // parseInt throw.
        String[] date = item.getDate().split("-");//yyyy-MM-dd
        String day = date[2];
        String month = date[1];
        holder.diary_day.setText(day);
        holder.diary_month.setText(TimeUtil.getMonthByChinese(mContext, Integer.parseInt(month)));
        holder.diry_content.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setItem(int item) {
        this.item = item;
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        private TextView diary_day, diary_month, diry_content;
        public MyViewHolder(View itemView,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
            super(itemView);
            diary_day = (TextView) itemView.findViewById(R.id.diary_day);
            diary_month = (TextView) itemView.findViewById(R.id.diary_month);
            diry_content = (TextView) itemView.findViewById(R.id.diry_content);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is passed as the third argument; no code in this class assigns it, so it
                // keeps its default of 0.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view,getPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

}
