/*
 * Shows IntegrationTaskBase entries, each with its description, a status icon and label chosen
 * from getFinish, and its value with a plus sign. Labels are read once from resources in the
 * constructor. Click listeners are copied into each holder at creation, so they must be set before
 * the list is first laid out.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.IntegrationTaskBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class IntegrationTaskAdapter extends
        RecyclerView.Adapter<IntegrationTaskAdapter.MyViewHolder> {
    /**
     * Held by reference and never changed here, so the caller must notify after editing it.
     */
    private List<IntegrationTaskBase> list;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private String Click_receive;
    private String unacommpolished;

    public  IntegrationTaskAdapter(Context context,
                                             List<IntegrationTaskBase> list) {
        mContext = context;
        this.list = list;
        unacommpolished=mContext.getString(R.string.unacommpolished);
        Click_receive=mContext.getString(R.string.Click_receive);

    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        IntegrationTaskBase bean=list.get(i);
        myViewHolder.Descn01.setText(bean.getDescn());
        // A finish value of 1 shows the first icon and clears the second line, while -1 and 0
        // share the second icon and differ only in the label. Any other value sets neither, so a
        // recycled row keeps the icon and label it showed before.
        if(bean.getFinish()==1){
            myViewHolder.finish_icon.setBackgroundResource(R.mipmap.mrrwicon1);
            myViewHolder.Descn02.setText("");
        }else if(bean.getFinish()==-1){
            myViewHolder.finish_icon.setBackgroundResource(R.mipmap.mrrwicon2);
            myViewHolder.Descn02.setText(bean.getDescn());
            // Only this label stays on screen, because it overwrites the text set on the line
            // above; the same holds for the 0 case.
            myViewHolder.Descn02.setText(unacommpolished);
        }else if(bean.getFinish()==0){
            myViewHolder.finish_icon.setBackgroundResource(R.mipmap.mrrwicon2);
            myViewHolder.Descn02.setText(bean.getDescn());
            myViewHolder.Descn02.setText(Click_receive);
        }
        // Example: a value of 10 shows "+10".
        myViewHolder.Value.setText("+"+bean.getValue()+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView finish_icon;
        TextView Descn01;
        TextView Descn02;
        TextView Value;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
            super(view);

            finish_icon = (ImageView) view.findViewById(R.id.finish_icon);
            Descn01 = (TextView) view.findViewById(R.id.Descn01);
            Descn02 = (TextView) view.findViewById(R.id.Descn02);
            Value = (TextView) view.findViewById(R.id.Value);


            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Uses the position at click time and a fixed third argument of 0.
                mListener.onItemClick(v, getPosition(), 0);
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
        // Only holders created after this call get the listener.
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
