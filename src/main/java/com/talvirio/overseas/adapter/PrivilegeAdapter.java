/*
 * Shows a list of PrivilegeItem entries as RecyclerView rows, each with an icon and a name that
 * may run over several lines. The constructor builds one set of image display options, and every
 * row shares it. onCreateViewHolder inflates privilege_item and gives the holder the listeners set
 * at that moment. onBindViewHolder fills the holder from the list entry at its position. Clicks
 * and long clicks on a row go back out through those listeners with the row's position.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PrivilegeItem;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

/**
 * 服务项
 */
public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so getItemCount and binding read the caller's list as it is at that
     * moment.
     */
    List<PrivilegeItem> getPrivilegeList;
    /**
     * Passed as the third argument of onItemClick; nothing in this class changes it from 0.
     */
    private int type = 0;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private DisplayImageOptions options;


    public PrivilegeAdapter(Context mContext, List<PrivilegeItem> getPrivilegeList) {
        this.mContext  = mContext;
        this.getPrivilegeList = getPrivilegeList;
        // Built once and reused for every bind: jiazai shows while loading, for an empty URI and
        // on failure, memory and disk caching are both on, and corners are rounded with radius 20.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jiazai)
                .showImageForEmptyUri(R.mipmap.jiazai)
                .showImageOnFail(R.mipmap.jiazai)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
    }

    /**
     * The listeners are read when the holder is made, so setOnItemClickListener and
     * setOnItemLongClickListener only reach holders created after those calls.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.privilege_item, parent, false);

        // 创建一个ViewHolder
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 绑定数据

        PrivilegeItem tempp = getPrivilegeList.get(position);
        ImageLoader.getInstance().displayImage(tempp.getIcon(), holder.privilege_icon, options);
        String pname = tempp.getName();

        System.out.println(pname);
        // Each "###" in the name becomes a line break, so "A###B" shows as A above B; "###" has no
        // regex metacharacters, so replaceAll matches it literally.
        if(pname.contains("###")){
            pname = pname.replaceAll("###","\n");
        }

        holder.privilege_name.setText(pname);

    }

    @Override
    public int getItemCount() {

        return getPrivilegeList.size();
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView privilege_name;
        ImageView privilege_icon;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            privilege_name = (TextView) view.findViewById(R.id.privilege_name);
            privilege_icon = (ImageView) view.findViewById(R.id.privilege_icon);

            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so the same touch does not also fire
            // onClick.
            return true;

        }
    }

}
