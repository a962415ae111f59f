/*
 * Renders a list of TaskBase tasks as task_item rows, each with a finished/unfinished icon, two
 * description lines and a "+value" reward label. The list and the localized "look" string are
 * fixed at construction. Listeners registered through the setters are handed to each view holder
 * when it is created, so they must be set before the RecyclerView first creates rows. Taps and
 * long presses on a row are forwarded with the row's position.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.TaskBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {

    /**
     * Held by reference and never changed by this class; changes the caller makes show up only
     * after the caller triggers a notify call.
     */
    private List<TaskBase> list;
    private Context mContext;
    /**
     * Localized text from R.string.look, read once in the constructor and compared with a task's
     * highlight during binding.
     */
    private String look;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public TaskAdapter(Context mContext, List<TaskBase> list) {
        this.mContext = mContext;
        this.list = list;
        look = mContext.getString(R.string.look);
    }


    @Override
    public TaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_item, viewGroup, false);
        // The listeners current at creation time are captured here, so a listener set later
        // reaches only holders created after that.
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskAdapter.MyViewHolder myViewHolder, int i) {
        TaskBase bean = list.get(i);
        // The icon is chosen by completion state: mrrwicon1 for finished tasks, mrrwicon2
        // otherwise.
        if (bean.getFinish()) {
            myViewHolder.finish_icon.setBackgroundResource(R.mipmap.mrrwicon1);
        } else {
            myViewHolder.finish_icon.setBackgroundResource(R.mipmap.mrrwicon2);
        }

        String highlight = bean.getHighlight();
        // When a highlight exists it fills the first line and the description fills the second.
        // The second line is colored text10 while the task is unfinished and Text34 once it is
        // finished.
        if (highlight != null) {
            myViewHolder.Descn01.setText(highlight);
            myViewHolder.Descn02.setText(bean.getDescn());

            if (!bean.getFinish()) {
                myViewHolder.Descn02.setTextColor(ContextCompat.getColor(mContext, R.color.text10));
            } else {
                myViewHolder.Descn02.setTextColor(ContextCompat.getColor(mContext, R.color.Text34));
            }
        } else if (highlight != null && highlight.equals(look)) {
            myViewHolder.Descn02.setText(highlight+bean.getDescn());
            myViewHolder.Descn02.setTextColor(ContextCompat.getColor(mContext, R.color.Text34));
        } else {
            // Without a highlight the first line is cleared explicitly, because a recycled holder
            // may still show the highlight of an earlier row.
            myViewHolder.Descn01.setText("");
            myViewHolder.Descn02.setText(bean.getDescn());
            myViewHolder.Descn02.setTextColor(ContextCompat.getColor(mContext, R.color.Text34));
        }
        // The reward is shown with a leading plus sign; a value of 5 displays as "+5".
        myViewHolder.Value.setText("+" + bean.getValue());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views and the listeners passed in at creation, and registers itself as both
     * the click and the long-click handler for the whole row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        ImageView finish_icon;
        TextView Descn01, Descn02, Value;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);

            finish_icon = view.findViewById(R.id.finish_icon);
            Descn01 = view.findViewById(R.id.Descn01);
            Descn02 = view.findViewById(R.id.Descn02);
            Value = view.findViewById(R.id.Value);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position and a fixed type of 0 to the click
                // listener.
                mListener.onItemClick(v, getPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no normal
            // click follows it.
            return true;
        }

    }

    /**
     * Affects only holders created after this call (see onCreateViewHolder), so set it before rows
     * are laid out.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }
}
