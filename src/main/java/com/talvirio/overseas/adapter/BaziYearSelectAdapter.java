/*
 * Shows CarCycleBen entries as tappable year labels and highlights each entry whose isCurrent flag
 * is 1. Each holder receives the click listener when it is created, and a tap reports the holder's
 * position back through MyItemClickListener. Which entry is current comes only from the beans, so
 * the caller updates them and refreshes to move the highlight.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.CarCycleBen;
import com.talvirio.overseas.common.MyItemClickListener;

import java.util.List;

public class BaziYearSelectAdapter extends RecyclerView.Adapter<BaziYearSelectAdapter.MyViewHolder> {

    private Context mContext;
    private List<CarCycleBen> orderList;
    private int item = 0;
    private int type;
    public BaziYearSelectAdapter(Context context, List<CarCycleBen> orderList) {
        this.mContext = context;
        this.orderList = orderList;
    }
    private MyItemClickListener mItemClickListener;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bazi_year_item, parent, false);
        // The listener is copied into the holder here, so setOnItemClickListener must be called
        // before the list first creates holders. Holders made earlier keep a null listener and
        // ignore taps.
        MyViewHolder holder = new MyViewHolder(view,mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        int select_color= ContextCompat.getColor(mContext,R.color.white);
        int color1= ContextCompat.getColor(mContext,R.color.Text15);
        CarCycleBen order =orderList.get(position);
        holder.year_text.setText(order.getCycle());
        // Both branches set the colour and the background because holders are reused; without the
        // else, a recycled label would keep a previous row's highlight.
        if(order.getIsCurrent()==1){
            holder.year_text.setTextColor(select_color);
            holder.year_text.setBackgroundResource(R.drawable.background69_selector);
        }else{
            holder.year_text.setTextColor(color1);
            holder.year_text.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public void setItem(int item){
        this.item = item;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MyItemClickListener mListener;
        TextView year_text;
        Drawable defaultBackground;

        public MyViewHolder(@NonNull View itemView,final MyItemClickListener listener) {
            super(itemView);
            year_text = (TextView) itemView.findViewById(R.id.year_text);
            // Captures the layout's own background before any binding, so the non-current branch
            // can put it back.
            defaultBackground = year_text.getBackground();
            mListener = listener;
            year_text.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mListener!=null){
                // getPosition reports the holder's current position, not the position it was bound
                // with.
                mListener.onItemClick(view,getPosition(),type);
            }
        }
    }
}
