/*
 * Binds a list of ShongXiang records to RecyclerView rows that show only each record's getName2
 * text. Click and long-click listeners are stored on the adapter and handed to each holder when it
 * is created. Holders keep whatever listener was set at that moment, so the setters must run
 * before rows are first created. A click passes the row view, its position and a type of 0. A long
 * press is always consumed.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class XiaongListAdapter extends RecyclerView.Adapter<XiaongListAdapter.MyViewHolder> {  
    private Context mContext;  
    /**
     * The list is kept by reference and read directly, so changes made to it must be followed by a
     * notify call before rows reflect them.
     */
    List<ShongXiang> ItemList;

	private MyItemClickListener mItemClickListener;
	private MyItemLongClickListener mItemLongClickListener;
    
    public XiaongListAdapter(Context mContext, List<ShongXiang> itemList) {
        this.mContext = mContext;  
        this.ItemList = itemList;  
    }  
  
    @Override  
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiaong_item, parent, false);  
        // The listeners are copied into the holder here. A listener set later reaches only holders
        // created after that.
        return new MyViewHolder(view, mItemClickListener,mItemLongClickListener);  
    }  
  
    @Override  
    public void onBindViewHolder(MyViewHolder holder, int position) {  
    	ShongXiang shongXiang=ItemList.get(position);
    	holder.xiong_name.setText(shongXiang.getName2());
    }  
  
    @Override  
    public int getItemCount() {  
        return ItemList.size();
    }  
    
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

    	 TextView xiong_name;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {  
            super(view); 
            xiong_name = (TextView) view.findViewById(R.id.xiong_name);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;

            // Both listeners go on the whole row view, so a tap anywhere in the row is reported.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The third argument is always 0 in this adapter.
                mListener.onItemClick(v, getPosition(),0);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            return true;
        }
    }
    
    /**
     * Takes effect only for holders created after this call. Existing holders keep the listener
     * they were built with.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
		this.mItemClickListener=listener;
	}
	
	public void setOnItemLongClickListener(MyItemLongClickListener longClickListener){
		this.mItemLongClickListener=longClickListener;
    }
}
