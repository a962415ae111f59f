/*
 * Shows a RecyclerView list of YSXingSheng entries, each row with an icon, a name and a
 * description text. The adapter keeps the click and long-click listeners and passes them into
 * every holder at creation time. Setting a listener afterwards does not change holders that
 * already exist, so listeners should be set before the list is first laid out. The holder attaches
 * both handlers to the whole row. It reports clicks with the holder position and a type of 0, and
 * it always consumes long presses.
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
import com.talvirio.overseas.ben.YSXingSheng;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class XingShenAdapter extends RecyclerView.Adapter<XingShenAdapter.MyViewHolder> {

		private Context mContext;
		/**
		 * Held by reference, so any changes to this list must be followed by a notify call for
		 * rows to update.
		 */
		private List<YSXingSheng> list;
		
		// 声明自定义的监听接口的成员变量
	    private MyItemClickListener mItemClickListener;
	    // 声明自定义的长按监听接口的成员变量
        private MyItemLongClickListener mItemLongClickListener;
	    
	    	public XingShenAdapter(Context mContext,List<YSXingSheng> list) {
	    		this.mContext=mContext;
	    		this.list=list;
	    	}
	    	
	    	
	        //重写onCreateViewHolder方法，返回一个自定义的ViewHolder  
	        @Override  
	        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        	// Inflates with the parent's context and attachToRoot false, so the RecyclerView
	        	// itself attaches the row.
	        	View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.xing_shen_item, parent, false);
	            //创建一个ViewHolder  
	            MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);  
	            return holder;  
	        }  
	      
	        //重写onBindViewHolder方法，更新数据  
	        @Override  
	        public void onBindViewHolder(MyViewHolder holder, final int position) {
	        	YSXingSheng ysxs=list.get(position);
	        	ysxs.getIcon();
	        	// getIcon is used as a drawable resource id, so it must name a valid image
	        	// resource or the call fails.
	        	holder.icon.setImageResource(ysxs.getIcon());
	        	holder.name.setText(ysxs.getName());
		      	// Row views are reused, so every field is set on each bind to clear values left
		      	// from an earlier item.
		      	holder.xingshen_text.setText(ysxs.getDescription());
	        }  
	      
	        @Override  
	        public int getItemCount() {  
	            return list.size();  
	        }
	        
	      //自定义的ViewHolder，持有每个Item的的所有界面元素  
	        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener  {
	            
	            ImageView icon;
	            TextView name;
	            TextView xingshen_text;

	            private MyItemClickListener mListener;
	            private MyItemLongClickListener mLongClickListener;

	            public MyViewHolder(View view,MyItemClickListener listener,MyItemLongClickListener longClickListener) {  
	                super(view);  
	              	icon = (ImageView)view.findViewById(R.id.icon);
	                name = (TextView) view.findViewById(R.id.name);
	                xingshen_text = (TextView)view.findViewById(R.id.xingshen_text);
	                
	                // These are the listeners the adapter held when this holder was built. Later
	                // setter calls do not reach them.
	                this.mListener = listener;
	                this.mLongClickListener = longClickListener;

	                // The whole row is clickable, not only the icon or the text.
	                view.setOnClickListener(this);
	                view.setOnLongClickListener(this);
	            }

	            @Override
	            public void onClick(View v) {
	                if (mListener != null) {
	                    // The position is the holder's current position, and the third argument is
	                    // always 0 here.
	                    mListener.onItemClick(v, getPosition(),0);
	                }
	            }

	            @Override
	            public boolean onLongClick(View v) {
	                if (mLongClickListener != null) {
	                    mLongClickListener.onItemLongClick(v, getPosition());
	                }
	                // Always returns true, which consumes the event so a long press never also
	                // triggers onClick.
	                return true;
	            }
	        }
	        
	      //设置item的监听事件的接口  
	        public void setOnItemClickListener(MyItemClickListener listener) {
	    		// Only holders created after this call get the new listener.
	    		this.mItemClickListener=listener;
	    	}
	    	
	    	//设置item长按监听事件的接口
	    	  public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
				    // Same limit as the click setter: existing holders keep their earlier
				    // long-click listener.
				    this.mItemLongClickListener=longClickListener;
	        }
		}
