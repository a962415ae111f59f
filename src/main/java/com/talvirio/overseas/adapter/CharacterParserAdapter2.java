/*
 * Binds a list of Friends into RecyclerView rows that show an avatar, a name and a selection mark,
 * with a letter heading above the first row of each sort-letter group. For each row,
 * onBindViewHolder gets the row's letter code from getSectionForPosition and the first row with
 * that letter from getPositionForSection, and shows the heading only when the two positions match.
 * Avatars load through the shared ImageLoader with placeholder options fixed in the constructor.
 * Row clicks and long clicks go to listeners that each view holder captures when it is created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的好友选择列表适配器
 */

public class CharacterParserAdapter2 extends RecyclerView.Adapter<CharacterParserAdapter2.MyViewHolder> {

    private MyItemClickListener mItemClickListener;// 点击监听
    private MyItemLongClickListener mItemLongClickListener;
    private List<Friends> list = new ArrayList<Friends>();
    private Context mContext;
    /**
     * Built once in the constructor: the same head portrait is shown while loading, for an empty
     * URI and on failure, and loaded images are cached in memory and on disk.
     */
    private DisplayImageOptions options;// DisplayImageOptions是用于设置图片显示的类


    public CharacterParserAdapter2(Context context, List<Friends> list) {
        super();
        this.mContext = context;
        // The caller's list is kept by reference, not copied, so changes to it show only after a
        // notify call such as the one in updateListView.
        this.list = list;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_portrait01) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.head_portrait01) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.head_portrait01) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.character_parser, parent, false);
        // The listeners are handed over here, so setOnItemClickListener and
        // setOnItemLongClickListener must run before rows are first created; holders made earlier
        // keep whatever listener, possibly null, was set at that time.
        MyViewHolder vh = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Friends mContent = list.get(position);
        // 获得ASCII值
        int section = getSectionForPosition(position);
        // 获得按顺序排列的ASCII值第一次出现的位置，如果没有则返回-1
        int position1 = getPositionForSection(section);
        // 当前位置是该字母第一次出现的位置时显示分类字母
        if (position == position1) {
            // Example: with sort letters A, A, B, row 1 gets section 65, but the first A is at row
            // 0, so its heading is hidden; row 2 gets 66, matches itself and shows B. A heading
            // appears only at a letter's first index, so rows that share a letter are expected to
            // sit together.
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mContent.getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        // 加载图片
        if (mContent.getAvatar()!= null && !mContent.getAvatar().equals("") && !mContent.getAvatar().equals("anyType{}")) {
            // A null, empty or "anyType{}" avatar skips this call and takes the fixed drawable URI
            // in the else branch instead.
            ImageLoader.getInstance().displayImage(mContent.getAvatar(), holder.user_icon, options);
        }else{
            ImageLoader.getInstance().displayImage("drawable://353240174", holder.user_icon, options);
        }

        holder.user_name.setText(mContent.getName());// 显示姓名

        // In this list the status mark is always shown and the add button always hidden. The
        // mark's image follows isCheckbox, so a selection change shows only after the item is
        // changed and the row is rebound.
        holder.status_img.setVisibility(View.VISIBLE);
        holder.add_user.setVisibility(View.GONE);
        if (!mContent.isCheckbox()) {//没有选中
            holder.status_img.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
        } else {//选中之后
            holder.status_img.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 当数据发生变化时,调用此方法来更新列表
     */
    public void updateListView(List<Friends> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, for example 65 for "A"; an empty sort
        // string makes charAt(0) throw.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Runs a linear scan on every bind, comparing the uppercased first letter of each entry
        // with section and returning the first match. If nothing matches it returns -1, which
        // never equals a valid position, so no heading is shown.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取首字母
     */
    private String getAlpha(String str) {
        // Takes the first character after trimming and uppercases it; anything outside A–Z, such
        // as a digit or a Chinese character, becomes "#". Example: " bob" gives "B".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    public int getCount() {
        return this.list.size();
    }



    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView catalog;
        CircleImageView user_icon;
        TextView user_name;
        ImageView status_img;
        Button add_user;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            catalog = (TextView) view.findViewById(R.id.catalog);
            user_icon = (CircleImageView) view.findViewById(R.id.user_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            status_img = (ImageView) view.findViewById(R.id.status_img);
            add_user = (Button) view.findViewById(R.id.add_user);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // The hidden add button shares the row's click handler, so a click on it reports the
            // same position with 0 as the third argument.
            add_user.setOnClickListener(this);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), 0);
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
