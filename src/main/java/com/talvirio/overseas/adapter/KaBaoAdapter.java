/*
 * Lists KaBao entries, each with its type, name, validity range, code and a button whose label and
 * color show whether the entry is used, expired or open. Expiry is checked through
 * TimeUtil.isOutdate on every bind, so a rebind can move an open entry to expired. Clicks are
 * wired to two child views rather than the whole row. Both click kinds go to listeners that each
 * holder copies when it is built.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.KaBao;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.List;

public class KaBaoAdapter extends
        RecyclerView.Adapter<KaBaoAdapter.MyViewHolder> {
    /**
     * Held by reference and never changed here, so the caller must notify after editing it.
     */
    private List<KaBao> list;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Labels are read once in the constructor, so binding does no resource lookups.
     */
    private String Validity_period;
    private String to;
    private String Used;
    private String expired;
    private String cope;

    public  KaBaoAdapter(Context context,
                                             List<KaBao> list) {
        mContext = context;
        this.list = list;
        Validity_period=mContext.getString(R.string.Validity_period);
        to=mContext.getString(R.string.to);
        Used=mContext.getString(R.string.Used);
        expired=mContext.getString(R.string.expired);
        cope=mContext.getString(R.string.cope);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kabao_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        KaBao bean=list.get(i);
        myViewHolder.kabao_title.setText(bean.getType());
        myViewHolder.kabao_offer.setText(bean.getCouName());
        // Built as the period label, a full-width colon, the creation date, a space, the "to"
        // label, two spaces and the valid date, e.g. label：A to  B.
        myViewHolder.kabao_time.setText(Validity_period+"："+bean.getCreateDate()+" "+to+"  "+bean.getValidDate());
        myViewHolder.kabao_key.setText(bean.getCouCode());
        // The used check comes first, so a used entry shows the used label even when it is also
        // past its date. Used and expired share one color, and only the open state uses the other.
        if(bean.isUse()){
            myViewHolder.cope_but.setText(Used);
            myViewHolder.cope_but.setTextColor(ContextCompat.getColor(mContext,R.color.button_11));
        }else{
            // The valid date string goes to TimeUtil.isOutdate exactly as stored in the bean.
            if (TimeUtil.isOutdate(bean.getValidDate())) {
                myViewHolder.cope_but.setText(expired);
                myViewHolder.cope_but.setTextColor(ContextCompat.getColor(mContext,R.color.button_11));
            }else{
                myViewHolder.cope_but.setText(cope);
                myViewHolder.cope_but.setTextColor(ContextCompat.getColor(mContext,R.color.button_12));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        RelativeLayout show_content;
        TextView kabao_title;
        TextView kabao_offer;
        TextView kabao_time;
        TextView kabao_key;
        Button cope_but;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
            super(view);

            show_content = (RelativeLayout) view.findViewById(R.id.show_content);
            kabao_title = (TextView) view.findViewById(R.id.kabao_title);
            kabao_offer = (TextView) view.findViewById(R.id.kabao_offer);
            kabao_time = (TextView) view.findViewById(R.id.kabao_time);
            kabao_key = (TextView) view.findViewById(R.id.kabao_key);
            cope_but = (Button) view.findViewById(R.id.cope_but);


            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // Clicks are caught only on show_content and cope_but, and the clicked view is passed
            // on so the listener can tell them apart, e.g. by id. The row root gets only the
            // long-press listener.
            show_content.setOnClickListener(this);
            cope_but.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the layout position and a fixed third argument of 0.
                mListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }


    /**
     * 设置Item点击监听
     * @param listener
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        // Only holders created after this call get the listener; existing ones keep what they had.
        this.mItemClickListener = listener;
    }

    /**
     * 设置Item长按事件
     * @param longClickListener
     */
    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener){
        this.mItemLongClickListener = longClickListener;
    }
}
