/*
 * Shows message categories from MessageBen entries as user_message_item rows. The first row is
 * labeled as the user's own messages and every other row as system messages. Each row shows the
 * first record's content, or a localized no-messages text when the entry has no records, plus an
 * unread badge that is hidden at zero. Localized labels are read once in the constructor, and the
 * listeners set through the setters are given to holders at creation.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MessageBen;
import com.talvirio.overseas.ben.MessageItem;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.MyViewHolder> {

    /**
     * Never assigned here, so it stays 0 and every click reports type 0.
     */
    private int type;
    private List<MessageBen> mList;
    private Context mContext;
    private int item = 0;
    /**
     * Localized labels cached from resources so that binding does not look them up for every row.
     */
    private String my_message, system_message, No_messaage;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public UserMessageAdapter(Context mContext, List<MessageBen> mList) {
        this.mContext = mContext;
        this.mList = mList;
        my_message = mContext.getString(R.string.my_message);
        system_message = mContext.getString(R.string.system_message);
        No_messaage = mContext.getString(R.string.No_messaage);

    }


    @Override
    public UserMessageAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_message_item, viewGroup, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserMessageAdapter.MyViewHolder myViewHolder, final int i) {
        MessageBen bean = mList.get(i);
        // The category depends on position alone: index 0 gets the znx_wode icon and the
        // my_message label, and every other index gets the znx_xitong icon and the system_message
        // label.
        if (i == 0) {
            myViewHolder.message_type_icon.setBackgroundResource(R.mipmap.znx_wode);
            myViewHolder.message_type.setText(my_message);

        } else {
            myViewHolder.message_type_icon.setBackgroundResource(R.mipmap.znx_xitong);
            myViewHolder.message_type.setText(system_message);
        }

        // Defaults to the no-messages text. It is replaced by the first record's content only when
        // the record count is above zero, so get(0) does not run when the count is zero.
        String content = No_messaage;
        if (bean.getRecordCount() > 0) {
            content = bean.getmList().get(0).getContent();
        }
        myViewHolder.message_content.setText(content);

        // The badge shows the unread count as text (3 unread gives "3"). At zero or below it is
        // set to GONE, which removes it from the layout instead of leaving it blank.
        if (bean.getUnReadCount() > 0) {
            myViewHolder.message_count.setVisibility(View.VISIBLE);
            myViewHolder.message_count.setText(bean.getUnReadCount() + "");
        } else {
            myViewHolder.message_count.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row views once and registers itself for both click and long click on the whole
     * row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        ImageView message_type_icon;
        TextView message_type, message_content, message_count, message_time;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);


            message_type_icon = (ImageView) view.findViewById(R.id.message_type_icon);
            message_count = (TextView) view.findViewById(R.id.message_count);
            message_type = (TextView) view.findViewById(R.id.message_type);
            message_content = (TextView) view.findViewById(R.id.message_content);
            message_time = (TextView) view.findViewById(R.id.message_time);
            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Forwards the holder's current position together with the type field.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }

    }


    public void setItem(int item) {
        this.item = item;
    }


    /**
     * Takes effect only for holders created after this call.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

}
