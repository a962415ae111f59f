/*
 * Binds a list of order records into RecyclerView rows, each showing a decoded user string, a
 * fixed label and an order number built from a prefix string plus the record id. The adapter holds
 * the click and long-click listeners and hands them to each view holder when it is created. The
 * list can be replaced, prepended to or appended to, and each of these is followed by a full
 * refresh.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.QianshiJinShengOrderBean;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

public class QianShiOrderAdapet extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mInflater;//加载ViewHolder视图
    /**
     * Swaps in the given list by reference and redraws every row.
     */
    public void setmList(List<QianshiJinShengOrderBean.ListDTO> list)
    {
        this.mList=list;
        notifyDataSetChanged();
    }
    List<QianshiJinShengOrderBean.ListDTO> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;//声明自定义的接口
    private MyItemLongClickListener mItemLongClickListener;
    public QianShiOrderAdapet(Context mContext, List<QianshiJinShengOrderBean.ListDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
        this.Unlocking_month=mContext.getString(R.string.Unlocking_month);
        this.order_item_text3=mContext.getString(R.string.order_item_text3);
    }
private String Unlocking_month;
    private String order_item_text3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.my_order_list,parent,false);
        // Listeners are copied into the holder here, so a listener set after rows exist reaches
        // only holders created afterwards; set them before the list is shown.
        MyViewHolder holder=new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
        return holder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hold, int position) {
        if (hold instanceof MyViewHolder) {
            MyViewHolder mHolder = (MyViewHolder) hold;
            QianshiJinShengOrderBean.ListDTO mBean = mList.get(position);

            String userString = mBean.getUserString();
            mHolder.text03.setText(UserUtils.getUserStringToStr(mContext, userString));
            mHolder.text02.setText("前世今生");
            mHolder.text01.setText(order_item_text3  +mBean.getId());
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or counting rows fails.
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener=listener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener listener){
        this.mItemLongClickListener=listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener{
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView text01;//订单

        TextView text02;

        TextView text03;//八字
        public MyViewHolder(View view ,MyItemClickListener listener, MyItemLongClickListener longClickListener){
            super(view);
            text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
            text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            text03 = (TextView) view.findViewById(R.id.myorder_list_text03);
            this.mListener=listener;
            this.mLongClickListener=longClickListener;
            view.setOnClickListener(this);//为itemView设置监听器
            view.setOnLongClickListener(this);

        }
        @Override
        public void onClick(View v) {
            if(mListener!=null){
                // The third argument is always 0 from this adapter.
                mListener.onItemClick(v,getLayoutPosition(),0);//将点击事件回调给外部设置的监听器
            }
        }
        @Override
        public boolean onLongClick(View arg0) {
            if(mLongClickListener!=null){
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so the ordinary click is not delivered as
            // well.
            return true;
        }
    }
    //添加数据到列表前面
    public void addItem(List<QianshiJinShengOrderBean.ListDTO>  newDatas) {
        // Prepends by building the merged list inside the caller's list: with current [A, B] and
        // new [C], newDatas becomes [C, A, B], and mList is then emptied and refilled in that
        // order. Both lists must be mutable, and the caller's list is left changed.
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }
    //添加数据
    public void addMoreItem(List<QianshiJinShengOrderBean.ListDTO>  newDatas) {
        // Appends to the end of the current list, which must be mutable.
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }
}
