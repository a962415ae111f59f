/*
 * Binds FamilyCloud records to RecyclerView rows showing the name, the start and expiry dates
 * joined by a localized word, the id and the users' info lines. With more than two users, the
 * first two go in order_text03 and the rest in order_text04, which stays hidden until the row's
 * expand icon is tapped. Click listeners are handed to each MyViewHolder when it is created, so
 * they must be set before rows are first laid out. addItem and addMoreItem change the shared list
 * in place and redraw everything.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FamilyCloud;
import com.talvirio.overseas.ben.UserInfoList;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class YuiShiOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Passed unchanged as the third argument of every item click; nothing in this class assigns it
     * after initialization.
     */
    private int showType = 0;
    private Context mContext;
    List<FamilyCloud> mList;
    private LayoutInflater mInflater;
    /**
     * Localized strings read once in the constructor: the word placed between the two dates, and
     * the text shown when a record has no users.
     */
    private String to, neworder_item_text1;

    public YuiShiOrderAdapter(Context mContext, List<FamilyCloud> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
        to = mContext.getString(R.string.to);
        neworder_item_text1 = mContext.getString(R.string.neworder_item_text1);
    }




    /**
     * Each new holder captures the listener fields as they are now; a listener set later only
     * reaches holders created after it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.yunshi_order_list, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            FamilyCloud list = mList.get(position);
            viewHolder.order_title.setText(list.getName());
            viewHolder.order_text01.setText(list.getStartDate() + " " + to + " " + list.getExpireDate());
            viewHolder.order_text02.setText(list.getId() + "");
            List<UserInfoList> userInfoList = list.getUserInfoList();
            // Three cases: more than two users are split across two views behind the expand icon;
            // one or two users fit in order_text03 with no icon; a null or empty list shows the
            // placeholder text. For example, five users put users 0 and 1 in order_text03 and
            // users 2 to 4 in order_text04.
            if (userInfoList != null && userInfoList.size() != 0) {
                if (userInfoList.size() > 2) {
                    viewHolder.unfolded.setVisibility(View.VISIBLE);
                    // Every bind collapses the overflow view, so a reused row starts out
                    // collapsed.
                    viewHolder.order_text04.setVisibility(View.GONE);
                    viewHolder.order_text03.setText(getUserString(userInfoList, 2));
                    viewHolder.order_text04.setText(getUserString(userInfoList));
                } else {
                    viewHolder.unfolded.setVisibility(View.GONE);
                    viewHolder.order_text04.setVisibility(View.GONE);
                    viewHolder.order_text03.setText(getUserString(userInfoList, userInfoList.size()));
                }
            } else {
                viewHolder.unfolded.setVisibility(View.GONE);
                viewHolder.order_text04.setVisibility(View.GONE);
                viewHolder.order_text03.setText(neworder_item_text1);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        TextView order_title, order_text01, order_text02, order_text03, order_text04;
        ImageView unfolded;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            order_title = (TextView) view.findViewById(R.id.order_title);
            order_text01 = (TextView) view.findViewById(R.id.order_text01);
            order_text02 = (TextView) view.findViewById(R.id.order_text02);
            order_text03 = (TextView) view.findViewById(R.id.order_text03);
            order_text04 = (TextView) view.findViewById(R.id.order_text04);
            unfolded = (ImageView) view.findViewById(R.id.unfolded);
            mListener = listener;
            mLongClickListener = longClickListener;
            unfolded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order_text04.getVisibility() == View.GONE){
                        order_text04.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage("drawable://" + 353240918 + "".toLowerCase(), unfolded);
                    }else{
                        ImageLoader.getInstance().displayImage("drawable://" + 353240917 + "".toLowerCase(), unfolded);
                        order_text04.setVisibility(View.GONE);
                    }


                }
            });
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        /**
         * Reports the row's current layout position along with showType; nothing happens if no
         * listener was set when this holder was built.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition(), showType);
            }

        }

        /**
         * Returns true even without a listener, so the long press is always consumed and no
         * ordinary click follows it.
         */
        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * Only affects holders created after this call; see onCreateViewHolder.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    /**
     * Prepends by appending the current items to the caller's list, emptying mList and copying the
     * combined list back, so mList keeps its identity but newDatas is modified too.
     */
    public void addItem(List<FamilyCloud> newDatas) {
        //在list的第一位添加、更新数据
        newDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void addMoreItem(List<FamilyCloud> newDatas) {
        //在list末尾添加数据，并刷新列表
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }


    /**
     * Joins the first i users, one per line, then cuts the trailing newline. Requires i <=
     * size; every caller passes at least 1.
     */
    private String getUserString(List<UserInfoList> userInfoList, int i) {
        StringBuffer userInfo = new StringBuffer();
        for (int j = 0; j < i; j++) {
            userInfo.append(userInfoList.get(j).getUserInfo() + "\n");
        }
        String string = userInfo.toString();
        return string.substring(0, string.length() - 1);
    }

    /**
     * Collects users from index 2 on, the ones not shown in order_text03; unlike the other
     * overload it keeps the trailing newline, and it returns an empty string for two or fewer
     * users.
     */
    private String getUserString(List<UserInfoList> userInfoList) {
        StringBuffer userInfo = new StringBuffer();
        for (int j = 2; j < userInfoList.size(); j++) {
            userInfo.append(userInfoList.get(j).getUserInfo() + "\n");
        }
        return userInfo.toString();
    }

}
