/*
 * Shows a list of Friends as an avatar and name per row in a RecyclerView. Avatars load through
 * the shared ImageLoader, which uses a placeholder while loading, for an empty URI and on failure;
 * entries without a usable URL show the placeholder drawable directly. Each holder copies the
 * click listeners when it is created, so the setters must be called before rows are built.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class AddedFriendsAdapter extends RecyclerView.Adapter<AddedFriendsAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Holds the caller's list by reference, so outside changes show up after a notify call.
     */
    private List<Friends> addedList;
    private DisplayImageOptions options;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    public AddedFriendsAdapter(Context context, List<Friends> list){
        mContext = context;
        addedList = list;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.head_portrait01)
                .showImageForEmptyUri(R.mipmap.head_portrait01).showImageOnFail(R.mipmap.head_portrait01).cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    public AddedFriendsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.added_friends,parent, false);
        return new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(AddedFriendsAdapter.MyViewHolder holder, int position) {
        Friends friends = addedList.get(position);
        String  imgUrl = friends.getAvatar();
        // An "anyType{}" avatar is treated the same as a missing URL.
        if(imgUrl!=null&&!imgUrl.equals("")&&!friends.getAvatar().equals("anyType{}")){
        ImageLoader.getInstance().displayImage(imgUrl,holder.user_icon,options);
        }else{
            String shareUrl = "drawable://" + R.mipmap.head_portrait01;
            ImageLoader.getInstance().displayImage(shareUrl.toLowerCase(),holder.user_icon);
        }
        holder.user_name.setText(friends.getName());
    }

    @Override
    public int getItemCount() {
        return addedList.size();
    }
    /**
     * Holders created before this call keep the listener they were given, which may be null.
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener listener){
        this.mItemLongClickListener = listener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        CircleImageView user_icon;
        TextView user_name;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener){
            super(view);
            user_icon = (CircleImageView)view.findViewById(R.id.user_icon);
            user_name = (TextView)view.findViewById(R.id.user_name);
            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // Clicks register only on the avatar, while long presses register on the whole row.
            user_icon.setOnClickListener(this);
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
        public boolean onLongClick(View arg0) {

            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
