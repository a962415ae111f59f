/*
 * Shows BrandBen items as bags with a name, an icon chosen by LuckyBagUtils from the item id, a
 * background that cycles through three images by position, and an optional light effect. Each
 * holder copies the click and long-click listeners for the whole row when it is created, so the
 * setters must be called before rows exist. The data can be replaced with addMoreAll or prepended
 * with addItem, and both redraw every row.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BrandBen;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.LuckyBagUtils;

import java.util.List;

public class BagAdapter extends RecyclerView.Adapter<BagAdapter.MyViewHolder>{
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext;
    private List<BrandBen> mList;
    private DisplayImageOptions options;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private int item = 0;
    private LayoutInflater mInflater;
    private int type = 0;
    private int load_more_status=0;
    public BagAdapter(Context context,List<BrandBen> list){
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bag_item, parent, false);
        return new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BrandBen brandBen = mList.get(position);
        holder.bag_name.setText(brandBen.getName());
        // The light views are shown only when the item's flag is set. invalidate makes the
        // LightView redraw, and GONE removes the views' space when the flag is off.
        if (brandBen.isShowListLightEffect()) {
            holder.bag_guang.setVisibility(View.VISIBLE);
            holder.shingstar.setVisibility(View.VISIBLE);
            holder.shingstar.invalidate();
        } else {
            holder.bag_guang.setVisibility(View.GONE);
            holder.shingstar.setVisibility(View.GONE);
        }
        // Positions 0, 1, 2, 3 give remainders 0, 1, 2, 0, which map to ypg_p1, ypg_p2, ypg_p3,
        // ypg_p1.
        int y = position % 3;
        if (y == 0) {
            holder.bag_bg.setBackgroundResource(R.mipmap.ypg_p1);
        } else if (y == 2) {
            holder.bag_bg.setBackgroundResource(R.mipmap.ypg_p3);
        } else {
            holder.bag_bg.setBackgroundResource(R.mipmap.ypg_p2);
        }
        holder.bag_icon.setBackgroundResource(LuckyBagUtils.getBagIcon(brandBen.getId()));
    }

    @Override
    public int getItemCount() {

            return mList.size();

    }

    public void setItem(int i){
        item = i;
    }
    /**
     * Stores the status and redraws every row.
     */
    public void changeMoreStatus(int status){
        load_more_status=status;
        this.notifyDataSetChanged();
    }
    /**
     * Puts the new items first. For example, mList [A,B] and newDatas [C] become [C,A,B]. The
     * caller's newDatas list is modified along the way, and mList must be mutable.
     */
    public void addItem(List<BrandBen> newDatas) {
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        BagAdapter.this.notifyDataSetChanged();
    }
    /**
     * Replaces the reference, so the adapter now tracks the caller's list and stops using the old
     * one.
     */
    public void addMoreAll(List<BrandBen> newDatas){
        mList = newDatas;
        BagAdapter.this.notifyDataSetChanged();
    }
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener listener){
        this.mItemLongClickListener = listener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        private ImageView bag_bg;
        private ImageView bag_guang;
        private ImageView bag_icon;
        private TextView bag_name;
        private LightView shingstar;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener){
            super(view);

                bag_bg = (ImageView) view.findViewById(R.id.bag_bg);
                bag_guang = (ImageView) view.findViewById(R.id.bag_guang);
                bag_icon = (ImageView) view.findViewById(R.id.bag_icon);
                bag_name = (TextView) view.findViewById(R.id.bag_name);
                shingstar = (LightView) view.findViewById(R.id.shingstar);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes type, which this class leaves at 0.
                mListener.onItemClick(v, getPosition(),type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {

            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Consumes the long press so no click follows it.
            return true;
        }
    }
}
